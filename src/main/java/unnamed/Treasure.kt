/*
 * Each call to get builds a new dynamic proxy over one SharedPreferences file, and the method name
 * of every interface call routes it to a write, a typed read or an Object method. Writes go
 * through one editor per call and are applied in the background. Reads look at the getter's
 * declared return type: primitive getters read with a default of false or 0, and all other types
 * are decoded from stored JSON by the one shared Gson.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.lang.reflect.Type

/**
 * SharedPreferences behind a settings interface (LoginSettings, UserSettings, SearchHistorySp):
 * `getX()`/`isX()` read the key `x`, `setX(v)` writes it. Strings and primitives are stored as they are,
 * other values as Gson JSON. One preferences file per interface; with [id], one per interface and id.
 */
object Treasure {

    private val gson = Gson()

    @JvmStatic
    @JvmOverloads
    fun <T> get(context: Context?, interfaceClass: Class<T>, id: String? = null): T {
        // With id "42", UserSettings gets the file UserSettings_42. A null or empty id gives the
        // plain interface name, so those two cases share one file.
        val name = if (id.isNullOrEmpty()) interfaceClass.simpleName else "${interfaceClass.simpleName}_$id"
        val sp = context!!.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        val proxy = Proxy.newProxyInstance(interfaceClass.classLoader, arrayOf(interfaceClass)) { self, method, args ->
            val methodName = method.name
            when {
                // Object methods are answered here without touching the preferences: equality is
                // identity, and toString names the file.
                method.declaringClass == Any::class.java -> when (methodName) {
                    "equals" -> self === args?.get(0)
                    "hashCode" -> System.identityHashCode(self)
                    else -> "Treasure($name)"
                }
                // A setter needs exactly one argument. A set-named method of any other arity
                // matches none of the branches below and throws.
                methodName.startsWith("set") && args?.size == 1 -> {
                    val key = key(methodName.substring(3))
                    val editor = sp.edit()
                    when (val value = args[0]) {
                        // Passing null deletes the key, so a later read gives the type's default
                        // (null, false or 0), not a stored null.
                        null -> editor.remove(key)
                        is String -> editor.putString(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                        else -> editor.putString(key, gson.toJson(value))
                    }
                    // apply() writes to disk in the background, but a read straight after already
                    // sees the new value in the preferences' in-memory map.
                    editor.apply()
                    null
                }
                // The get and is prefixes name the same key, so isActive and getActive both read
                // the key active.
                methodName.startsWith("get") -> read(sp, key(methodName.substring(3)), method.genericReturnType)
                methodName.startsWith("is") -> read(sp, key(methodName.substring(2)), method.genericReturnType)
                else -> throw UnsupportedOperationException("Treasure: $methodName")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return proxy as T
    }

    /**
     * setDownloadModel and getDownloadModel both map to the key downloadModel.
     */
    private fun key(suffix: String) = suffix.replaceFirstChar { it.lowercaseChar() }

    /**
     * A missing key gives false or 0 even to a boxed Integer or Boolean getter, never null. Any
     * other return type, such as a List<String>, is decoded from JSON with its generic type kept.
     */
    private fun read(sp: android.content.SharedPreferences, key: String, type: Type): Any? = when (type) {
        String::class.java -> sp.getString(key, null)
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> sp.getBoolean(key, false)
        java.lang.Integer.TYPE, java.lang.Integer::class.java -> sp.getInt(key, 0)
        java.lang.Long.TYPE, java.lang.Long::class.java -> sp.getLong(key, 0L)
        java.lang.Float.TYPE, java.lang.Float::class.java -> sp.getFloat(key, 0f)
        else -> sp.getString(key, null)?.let { gson.fromJson<Any>(it, type) }
    }
}
