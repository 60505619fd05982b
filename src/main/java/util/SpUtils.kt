/*
 * Wraps one private SharedPreferences file, chosen by name, for reading and writing ints and
 * booleans. Each put writes through apply, so the value is readable at once while the disk write
 * happens later.
 */
package util

import android.content.Context

class SpUtils(context: Context, name: String) {
    private val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, def: Int) = sp.getInt(key, def)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
