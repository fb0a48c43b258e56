#!/bin/bash
# Runs Debian's aapt (v1) once over the app's res and every extracted AAR's res:
#  - R.java for the app package and, through --extra-packages, for every library package
#    (each AAR's AndroidManifest.xml package attribute), into R_DIR
#  - a resource apk, TARGET_DIR/resources.ap_
# Framework resources: Debian's android-framework-res (API 29).
#
# usage: aapt.sh [TARGET_DIR [AAR_DIR [R_DIR]]]     (called by the pom at generate-sources)
set -euo pipefail
cd "$(dirname "$0")"

TARGET=${1:-target}
AAR_DIR=${2:-$TARGET/aar}
R_DIR=${3:-$TARGET/generated-sources/r}
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt.sh: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# aapt v1 cannot read two constructs that AGP/aapt2-era AARs contain; rewrite them in the extracted
# copies (idempotent; only files that contain them are touched):
#  1. <id name="x"/> in values (lifecycle-runtime 2.3.1, lifecycle-viewmodel 2.3.1, savedstate 1.1.0)
#       -> <item type="id" name="x"/>       (aapt: "Found tag id where item is expected")
#  2. a format on a framework attr inside declare-styleable (constraintlayout 2.0.4:
#     <attr format="float" name="android:alpha"/>) -> <attr name="android:alpha"/>
#                                            (aapt: Attribute "android:alpha" has already been defined)
normalize() {
  local f
  { grep -lE '<id[[:space:]]|<attr[^>]*format="[^"]*"[^>]*name="android:|<attr[^>]*name="android:[^"]*"[^>]*format="' \
      "$AAR_DIR"/*/res/values*/*.xml 2>/dev/null || true; } | while read -r f; do
    echo "aapt.sh: rewriting aapt2-only syntax in $f"
    perl -0pi -e '
      s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
      s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")\s*/>}{<attr $1/>}g;
      s{<attr\s+(name="android:[^"]*")\s+format="[^"]*"\s*/>}{<attr $1/>}g;
    ' "$f"
  done
}
normalize

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)

# aapt v1 has no "navigation" resource type ("invalid resource directory name: ... navigation"; it came
# with aapt2). So the app's res is compiled from a generated copy, target/aapt-app-res, in which
# res/navigation*/ becomes res/xml*/ and every @navigation/ reference becomes @xml/. After aapt ran,
# each R.java gets an R.navigation class with the same ids as the moved R.xml entries, so code keeps
# using R.navigation.x (NavInflater reads any XML resource id; only getResourceTypeName() says "xml").
APP_RES_GEN="$TARGET/aapt-app-res"
rm -rf "$APP_RES_GEN"
mkdir -p "$APP_RES_GEN"
cp -R "$APP_RES"/. "$APP_RES_GEN"/
nav_names=()
for nd in "$APP_RES_GEN"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$APP_RES_GEN/xml${nd##*/navigation}"
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -e "$f" ] || continue
    if [ -e "$xd/${f##*/}" ]; then
      echo "aapt.sh: ${f##*/} exists in both res/navigation and res/xml; rename one" >&2
      exit 1
    fi
    mv "$f" "$xd/"
    nav_names+=("$(basename "$f" .xml)")
  done
  rmdir "$nd"
done
if [ ${#nav_names[@]} -gt 0 ]; then
  echo "aapt.sh: res/navigation -> res/xml for aapt v1: ${nav_names[*]}"
  { grep -rl '@navigation/' "$APP_RES_GEN" || true; } | xargs -r perl -pi -e 's{\@navigation/}{\@xml/}g'
fi
APP_RES="$APP_RES_GEN"

res_args=(-S "$APP_RES")
pkgs=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # a library's classes use its R only where it has resources (a non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
# aapt v1 also rejects @id/x references to ids that no file has declared yet (aapt2 allows forward
# references; material 1.4.0's timepicker layouts use them, and so does a navigation graph's
# app:startDestination="@id/..." or an action's app:destination): declare every @id/x that the app's or
# a library's xml references in one generated values file, added as the last (lowest-priority) res dir.
IDS_RES="$TARGET/aapt-ids-res"
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@id/[A-Za-z0-9_]+:?' --include='*.xml' "$APP_RES" "$AAR_DIR"/*/res 2>/dev/null || true; } \
    | grep -v ':$' | sed 's|^@id/||' | sort -u | sed 's|.*|    <item type="id" name="&"/>|'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
res_args+=(-S "$IDS_RES")

# com.digitaleye.driverapp: BuildConfig.APPLICATION_ID, the package of the R that two app sources name
pkgs+=(com.digitaleye.driverapp)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$R_DIR"
mkdir -p "$R_DIR"

echo "aapt.sh: app $app_pkg, $(( ${#res_args[@]} / 2 - 2 )) library res dirs, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$R_DIR" \
  -F "$TARGET/resources.ap_" \
  --min-sdk-version 21 --target-sdk-version 29 \
  --extra-packages "$extra"

# R.navigation alias class (see above): copy the moved R.xml fields into a new nested class
if [ ${#nav_names[@]} -gt 0 ]; then
  NAV_NAMES="$(printf '%s\n' "${nav_names[@]}" | sort -u | paste -sd' ' -)" \
    find "$R_DIR" -name R.java -exec perl -0pi -e '
      my %n = map { $_ => 1 } split / /, $ENV{NAV_NAMES};
      my ($xml) = /(public static final class xml \{.*?\n    \})/s;
      my @f = grep { /int (\w+)=/ && $n{$1} } split /\n/, ($xml // "");
      my $cls = "    public static final class navigation {\n" . join("\n", @f) . "\n    }\n";
      s/\n\}\s*\z/\n$cls}\n/ unless /class navigation \{/;
    ' {} +
fi

# each R.java is a full copy of every id; its javadoc is most of its size and only slows the compilers
find "$R_DIR" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*\*.*?\*/\n?}{}gs'
echo "aapt.sh: $(find "$R_DIR" -name R.java | wc -l) R.java files in $R_DIR"
