package com.ralvovio.demo

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives a context whose resources follow the app's default locale. */
object LocaleWrapper {
    fun wrap(base: Context?): Context? {
        if (base == null) return null
        val config = Configuration(base.resources.configuration)
        config.setLocale(Locale.getDefault())
        return base.createConfigurationContext(config)
    }
}
