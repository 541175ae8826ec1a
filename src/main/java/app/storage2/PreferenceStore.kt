/*
 * Declares a key-value settings store with typed put and get pairs, list and cookie persistence,
 * and a subscribed flag. Getters either take a default or fall back to one.
 */
package app.storage2

interface PreferenceStore {
    fun getCookies(): List<Any>
    fun saveCookies(cookies: List<Any>)
    
    /**
     * saveList accepts any element type, but getList returns List<Any>, so callers must cast the
     * elements they read back.
     */
    fun <T> saveList(key: String?, list: List<T>?)
    fun getList(key: String?): List<Any>
    
    fun putNonNullString(key: String, value: String)
    
    fun setSubscribed(v: Boolean)
    
    fun putBoolean(key: String?, value: Boolean)
    
    fun putInt(key: String?, value: Int)
    
    fun putLong(key: String?, value: Long)
    
    fun putString(key: String?, value: String)
    
    fun isSubscribed(): Boolean
    
    fun getBoolean(key: String?): Boolean
    
    fun getInt(key: String?, defValue: Int): Int
    
    fun getLong(key: String?, defValue: Long): Long
    
    fun getString(key: String?, defValue: String = ""): String
    fun getNonNullString(key: String, defValue: String = ""): String
}
