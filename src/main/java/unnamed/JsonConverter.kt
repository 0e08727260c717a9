package unnamed

import com.google.gson.Gson

/** Object to JSON (Gson, so Gson reads it back). */
class JsonConverter {
    /**
     * A new Gson per call with default settings, so null fields are left out.
     */
    fun toJson(obj: Any): String = Gson().toJson(obj)
}
