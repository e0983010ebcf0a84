// Stand-in for the maker's base library class com.cookie.base.config.ConfigManager (served nowhere): the service
// configuration that switches each ad on or off, read from assets/ad_config.json, which ships with the app.
package com.cookie.base.config

import android.content.Context
import org.json.JSONObject

class ConfigManager(context: Context) {
    private val switches =
        JSONObject(context.assets.open("ad_config.json").bufferedReader().use { it.readText() })

    /** True only where the settings file switches key on; a key it does not list is off. */
    fun isEnabled(key: String): Boolean = switches.optBoolean(key, false)
}
