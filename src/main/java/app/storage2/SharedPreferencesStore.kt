/*
 * Implements the preference store over two SharedPreferences files. Typed primitives, plain
 * strings and cookies go to defaultPrefs, while lists, non-null strings and the subscribed flag go
 * to secondaryPrefs. A value must therefore be read with the getter paired to its setter. Every
 * write uses apply(), so the in-memory value changes at once and the disk write happens
 * asynchronously.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class SharedPreferencesStore(
    context: Context,
    private val defaultPrefs: SharedPreferences,
    private val secondaryPrefs: SharedPreferences
) : PreferenceStore {
    
    override fun getCookies(): List<Any> {
        val jsonString = defaultPrefs.getString("cookies", null)
        return if (jsonString != null) {
            // Gson parses into a raw List, so elements come back as generic JSON types such as
            // maps, strings and doubles, not the class that was saved.
            Gson().fromJson(jsonString, List::class.java) as List<Any>
        } else {
            kotlin.collections.emptyList()
        }
    }

    override fun saveCookies(cookies: List<Any>) {
        val editor = defaultPrefs.edit()
        val jsonString = Gson().toJson(cookies, List::class.java)
        // This writes the same key and file that getCookies reads, and it replaces the whole
        // previous list.
        editor.putString("cookies", jsonString)
        editor.apply()
    }

    override fun <T> saveList(key: String?, list: List<T>?) {
        val editor = secondaryPrefs.edit()
        val jsonString = Gson().toJson(list, List::class.java)
        editor.putString(key, jsonString)
        editor.apply()
    }

    override fun getList(key: String?): List<Any> {
        val jsonString = secondaryPrefs.getString(key, null)
        // A list saved as null is stored as the literal null and reads back empty.
        return if (jsonString != null) {
            Gson().fromJson(jsonString, List::class.java) as List<Any>? ?: kotlin.collections.emptyList()
        } else {
            kotlin.collections.emptyList()
        }
    }

    override fun putNonNullString(key: String, value: String) {
        // This writes to secondaryPrefs, so the value is read back with getNonNullString;
        // getString reads defaultPrefs and would not see it.
        val editor = secondaryPrefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun setSubscribed(v: Boolean) {
        val editor = secondaryPrefs.edit()
        // The flag lives in secondaryPrefs, so putBoolean("subscribed", …) writes to defaultPrefs
        // and does not change isSubscribed().
        editor.putBoolean("subscribed", v)
        editor.apply()
    }

    override fun putBoolean(key: String?, value: Boolean) {
        val editor = defaultPrefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun putInt(key: String?, value: Int) {
        val editor = defaultPrefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    override fun putLong(key: String?, value: Long) {
        val editor = defaultPrefs.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    override fun putString(key: String?, value: String) {
        val editor = defaultPrefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun getNonNullString(key: String, defValue: String): String {
        // defValue is non-null, so a missing key yields defValue; for example,
        // getNonNullString("x", "a") returns "a".
        return secondaryPrefs.getString(key, defValue) ?: ""
    }

    override fun isSubscribed(): Boolean {
        return secondaryPrefs.getBoolean("subscribed", false)
    }

    override fun getBoolean(key: String?): Boolean {
        // A missing key reads as false, because this getter takes no default.
        return defaultPrefs.getBoolean(key, false)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        // If the key holds a value of another type, SharedPreferences throws a ClassCastException
        // instead of returning defValue.
        return defaultPrefs.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return defaultPrefs.getLong(key, defValue)
    }

    override fun getString(key: String?, defValue: String): String {
        return defaultPrefs.getString(key, defValue) ?: ""
    }
}
