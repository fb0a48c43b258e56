// Stand-in for the Conductor app's two servers: the school lookup (/lookup) and the school's API (/api/...),
// with student photos under /photos/. Its state is loaded from a seed file (stubs/backend/seed.json); see README.md.
package conductor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class BackendStub implements HttpHandler {
    /** The server's state: the seed as loaded, then changed by the calls (synchronize on the stub to read it). */
    public final JsonObject db;
    private final Path photos;
    private final HttpServer server;
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private String message;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendStub(int port, Path seed) throws IOException {
        db = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        photos = seed.toAbsolutePath().getParent().resolve("photos");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the state of the seed file. */
    public static BackendStub start(int port, Path seed) throws IOException {
        return new BackendStub(port, seed);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json"));
        System.out.println("Backend stub on http://127.0.0.1:" + stub.port() + "/  lookup: http://127.0.0.1:" + stub.port() + "/lookup");
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        if (path.startsWith("/photos/")) {
            Path file = photos.resolve(Paths.get(path.substring(8)).getFileName().toString());
            if (!Files.isRegularFile(file)) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            out = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            JsonObject res = new JsonObject();
            try {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                String host = ex.getRequestHeaders().getFirst("Host");
                message = "Success";
                JsonElement data = call(path.replaceFirst("^/(api/)?", "").replaceAll("/$", ""),
                        body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), ex.getRequestHeaders().getFirst("ls"),
                        "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/");
                res.addProperty("code", 200);
                res.addProperty("message", message);
                res.add("data", data);
            } catch (Fail f) {
                res.addProperty("code", f.code);
                res.addProperty("message", f.getMessage());
            } catch (RuntimeException e) {
                res.addProperty("code", 400);
                res.addProperty("message", "Bad request: " + e.getMessage());
            }
            log(ex.getRequestMethod() + " " + path + " -> " + res.get("code") + " " + res.get("message"));
            status = res.get("code").getAsInt();
            out = res.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement call(String name, JsonObject req, String token, String base) {
        switch (name) {
            case "lookup":
                find("schools", "code", str(req, "school_code"), 404, "Invalid school code");
                return obj("base_url", base);
            case "getAppConfig":
                device(req);
                return obj("config_Info", db.get("config"));
            case "getAppVersionInfo":
                return obj("version_info", db.get("version"));
            case "getcountries":
                return obj("countries", db.get("countries"));
            case "mobileAdminLogin": {
                JsonObject admin = find("admins", "email", str(req, "email"), 401, "Invalid email or password");
                if (!str(admin, "password").equals(str(req, "password"))) throw new Fail(401, "Invalid email or password");
                JsonArray schools = new JsonArray();
                for (JsonElement id : admin.getAsJsonArray("schools")) schools.add(find("schools", "id", id.getAsString(), 404, "Unknown school"));
                return obj("user_id", admin.get("id"), "schools", schools);
            }
            case "updateDeviceDetails": {
                JsonObject admin = find("admins", "id", str(req, "user_id"), 401, "Unknown user");
                if (!admin.getAsJsonArray("schools").contains(req.get("school_id"))) throw new Fail(403, "Not an admin of this school");
                String id = String.format("DEV%03d", db.getAsJsonArray("devices").size() + 1);
                record("devices", obj("devcie_id", id, "deviceName", req.get("deviceName"), "school_id", req.get("school_id"), "user_id", req.get("user_id")));
                message = "Device registered successfully";
                return obj("devcie_id", id);
            }
            case "ConductorLogin": {
                JsonObject conductor = conductor(req);
                JsonElement size = db.getAsJsonObject("config").get("otp_size");
                StringBuilder otp = new StringBuilder();
                while (otp.length() < (size == null ? 6 : size.getAsInt())) otp.append(random.nextInt(10));
                conductor.addProperty("otp", otp.toString());
                log("SMS to " + str(req, "phone_number") + ": your OTP is " + otp);
                message = "OTP sent";
                return obj("user_name", conductor.get("name"));
            }
            case "verifyConductorLoginOtp": {
                JsonObject conductor = conductor(req);
                if (str(req, "otp") == null || !str(req, "otp").equals(str(conductor, "otp"))) throw new Fail(401, "Invalid OTP");
                conductor.remove("otp");
                conductor.addProperty("auth_token", UUID.randomUUID().toString());
                return obj("conductorInfo", obj("conductor_name", conductor.get("name"), "id", conductor.get("id"),
                        "auth_token", conductor.get("auth_token")), "user_name", conductor.get("name"));
            }
            case "getTripDetailsForLogin":
                return trips("conductor_id", find("conductors", "auth_token", token, 403, "Session expired, please login again").get("id"));
            case "getTripDetails":
                device(req);
                return trips("bus_id", find("buses", "access_id", str(req, "access_id"), 404, "Invalid access id").get("id"));
            case "getStudentsList": {
                JsonObject trip = trip(req);
                JsonArray list = new JsonArray();
                for (JsonElement id : trip.getAsJsonArray("students")) {
                    JsonObject student = find("students", "student_id", id.getAsString(), 404, "Unknown student").deepCopy();
                    JsonObject status = trip.getAsJsonObject("student_status").getAsJsonObject(id.getAsString());
                    student.addProperty("status", status == null ? "NONE" : str(status, "status"));
                    student.addProperty("boarding_sequence", list.size() + 1);
                    if (student.has("photo")) student.addProperty("photo", base + "photos/" + str(student, "photo"));
                    list.add(student);
                }
                return obj("student_list", list);
            }
            case "updateStudentTripStatus": {
                JsonObject trip = trip(req);
                if (!trip.getAsJsonArray("students").contains(req.get("student_id"))) throw new Fail(404, "Student is not on this trip");
                int event = req.has("event") ? req.get("event").getAsInt() : 0;
                String status = event == 2 ? "PICK" : event == 3 ? "DROP" : event == 4 ? "ABSENT" : null;
                if (status == null) throw new Fail(400, "Invalid event");
                JsonObject entry = obj("status", status, "time", req.get("event_time"), "event_type", req.get("event_type"),
                        "latitude", req.get("latitude"), "longitude", req.get("longitude"));
                trip.getAsJsonObject("student_status").add(str(req, "student_id"), entry);
                log("trip " + str(trip, "trip_id") + " student " + str(req, "student_id") + ": " + entry);
                return new JsonPrimitive("Status updated");
            }
            case "bulkDropoutStudent": {
                JsonObject trip = trip(req);
                if (!trip.get("bus_id").equals(req.get("bus_id"))) throw new Fail(400, "The bus does not run this trip");
                int count = 0;
                for (String id : trip.getAsJsonObject("student_status").keySet()) {
                    JsonObject status = trip.getAsJsonObject("student_status").getAsJsonObject(id);
                    if (!"PICK".equals(str(status, "status"))) continue;
                    status.addProperty("status", "DROP");
                    status.addProperty("time", now());
                    status.addProperty("event_type", "Bulk");
                    count++;
                }
                log("trip " + str(trip, "trip_id") + ": bulk drop of " + count + " students");
                return new JsonPrimitive(count + " students dropped");
            }
            case "updateTripStatus": {
                JsonObject trip = trip(req);
                int status = req.has("trip_status") ? req.get("trip_status").getAsInt() : -1;
                if (status != 0 && status != 1) throw new Fail(400, "Invalid trip status");
                if (status == 1 && trip.get("trip_status").getAsInt() != 0) throw new Fail(400, "The trip has not started");
                if (status == 0 && trip.get("trip_status").getAsInt() == 1) trip.add("student_status", new JsonObject());
                trip.addProperty("trip_status", status);
                log("trip " + str(trip, "trip_id") + (status == 0 ? " started" : " ended") + " at " + now()
                        + " (" + req.get("latitude") + ", " + req.get("longitude") + ")");
                return new JsonPrimitive(status == 0 ? "Trip started" : "Trip ended");
            }
            case "getTripStatus":
                return obj("trip_status", obj("status", trip(req).get("trip_status")));
            case "getDirectionResponse": {
                JsonObject trip = trip(req);
                List<JsonObject> stops = new ArrayList<>();
                stops.add(trip.getAsJsonObject("source"));
                for (JsonElement id : trip.getAsJsonArray("students")) {
                    JsonObject location = find("students", "student_id", id.getAsString(), 404, "Unknown student").getAsJsonObject("location");
                    if (location != null) stops.add(location);
                }
                stops.add(trip.getAsJsonObject("destination"));
                JsonArray legs = new JsonArray();
                for (int i = 1; i < stops.size(); i++) legs.add(polyline(stops.get(i - 1), stops.get(i)));
                return obj("direction_response", legs);
            }
            case "technicalSupportConductor":
                record("support", req);
                message = "Your message has been sent to support";
                return new JsonPrimitive("Ticket " + db.getAsJsonArray("support").size());
            case "SOS":
                record("sos", req);
                message = "SOS sent";
                return new JsonPrimitive("SOS " + db.getAsJsonArray("sos").size());
            case "getNotificationListConductor": {
                String tripId = str(trip(req), "trip_id");
                JsonArray list = new JsonArray();
                for (JsonElement n : db.getAsJsonArray("notifications")) {
                    String forTrip = str(n.getAsJsonObject(), "trip_id");
                    if (forTrip == null || forTrip.equals(tripId)) list.add(n);
                }
                return obj("notification_list", list);
            }
            case "updateDeviceInfo":
                trip(req);
                record("device_info", req);
                return new JsonPrimitive("Device info updated");
            case "locationUpdate":
                trip(req);
                record("locations", req);
                return new JsonPrimitive("Location updated");
            default:
                throw new Fail(404, "Unknown call " + name);
        }
    }

    private JsonObject trips(String key, JsonElement value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("trips")) {
            JsonObject trip = e.getAsJsonObject();
            if (!value.equals(trip.get(key))) continue;
            JsonObject detail = trip.deepCopy();
            detail.remove("students");
            detail.remove("student_status");
            detail.add("bus_no", find("buses", "id", str(trip, "bus_id"), 404, "Unknown bus").get("bus_no"));
            detail.add("conductor", find("conductors", "id", str(trip, "conductor_id"), 404, "Unknown conductor").get("name"));
            detail.addProperty("totalStudents", String.valueOf(trip.getAsJsonArray("students").size()));
            list.add(detail);
        }
        if (list.size() == 0) throw new Fail(404, "No trips found");
        return obj("trip_detail", list);
    }

    private JsonObject find(String table, String key, String value, int code, String error) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (value != null && value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        throw new Fail(code, error);
    }

    private JsonObject trip(JsonObject req) {
        return find("trips", "trip_id", str(req, "trip_id"), 404, "Invalid trip");
    }

    private void device(JsonObject req) {
        find("devices", "devcie_id", str(req, "imei_number"), 401,
                "This device is not registered. Please ask the transport admin to register it.");
    }

    private JsonObject conductor(JsonObject req) {
        for (JsonElement e : db.getAsJsonArray("conductors")) {
            JsonObject c = e.getAsJsonObject();
            if ((str(c, "country_code") + str(c, "phone")).equals(str(req, "phone_number"))) return c;
        }
        throw new Fail(404, "Phone number is not registered");
    }

    private void record(String table, JsonObject entry) {
        entry.addProperty("time", now());
        if (!db.has(table)) db.add(table, new JsonArray());
        db.getAsJsonArray(table).add(entry);
        log(table + ": " + entry);
    }

    private JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** Google's encoded polyline format: deltas of lat/lng * 1e5, zig-zag, 5-bit chunks + 63. */
    static String polyline(JsonObject... points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (JsonObject p : points) {
            long lat = Math.round(p.get("latitude").getAsDouble() * 1e5), lng = Math.round(p.get("longitude").getAsDouble() * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }
}
