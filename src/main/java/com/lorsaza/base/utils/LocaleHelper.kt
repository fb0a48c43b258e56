/*
 * Builds a context whose resources use a chosen language. wrap sets that language as the JVM
 * default locale, then writes it into the base resources' configuration with the setter that suits
 * the device's API level. It also sets the layout direction, creates a context from that
 * configuration and wraps it in a LocaleHelper. An empty language skips every change and wraps the
 * base context unchanged.
 */
package com.lorsaza.base.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

class LocaleHelper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(base: Context, language: String): ContextWrapper {
            var context = base
            val res = context.resources
            val configuration = res.configuration
            if (language != "") {
                val locale = Locale(language)
                Locale.setDefault(locale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setSystemLocale(configuration, locale)
                } else {
                    setSystemLocaleLegacy(configuration, locale)
                }
                configuration.setLayoutDirection(locale)
                // createConfigurationContext returns a new context, so the wrapper gets this one
                // and not the original base.
                context = context.createConfigurationContext(configuration)
            }
            return LocaleHelper(context)
        }

        fun getSystemLocaleLegacy(config: Configuration): Locale {
            return config.locale
        }

        fun getSystemLocale(config: Configuration): Locale {
            // Index 0 is the first, highest-priority entry of the configuration's locale list.
            return config.locales[0]
        }

        fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
            config.locale = locale
        }

        fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }
    }
}
