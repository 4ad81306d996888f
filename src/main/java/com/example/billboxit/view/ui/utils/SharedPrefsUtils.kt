/*
 * Every method goes through prefs(), which opens the same private preferences file from the given
 * context. Setters write with apply, so a get just after a set already sees the new value.
 */
package com.example.billboxit.view.ui.utils

import android.content.Context
import android.content.SharedPreferences

/** Reads and writes the app's settings, all kept in one preferences file. */
class SharedPrefsUtils {
    companion object {
        private const val PREFS_FILE = "billboxit_prefs"

        /**
         * A null context throws at !!, despite the nullable parameter.
         */
        private fun prefs(context: Context?): SharedPreferences =
            context!!.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

        fun getStringPreference(context: Context?, key: String, defaultValue: String): String? =
            prefs(context).getString(key, defaultValue)

        fun setStringPreference(context: Context?, key: String, value: String) {
            // apply updates memory at once and writes to disk in the background.
            prefs(context).edit().putString(key, value).apply()
        }

        /**
         * Reading an int from a key stored as a string throws ClassCastException, so WARD must
         * always be written with setIntegerPreference.
         */
        fun getIntegerPreference(context: Context?, key: String, defaultValue: Int): Int =
            prefs(context).getInt(key, defaultValue)

        fun setIntegerPreference(context: Context?, key: String, value: Int) {
            prefs(context).edit().putInt(key, value).apply()
        }

        fun clearPreferences(context: Context?) {
            // Removes every key in the file, including the token and user id.
            prefs(context).edit().clear().apply()
        }
    }
}
