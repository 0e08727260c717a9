package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.privivel.engine.http.api.ResponseException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converter of the server's answer envelope `{"code":1000,"msg":"...","data":...}`.
 * - Beans that declare `code` themselves (the WeChat results) get the whole body whatever the code: their callers read it.
 * - Beans that declare `data` themselves (IntResult, CheckCollectResult, ...) get the whole body on success.
 * - Every other type gets `data` on success.
 * On another code than [SUCCESS] (except for the beans with `code`) a [ResponseException] (code, msg) is thrown.
 */
object ConverterFactories {

    const val SUCCESS = 1000

    @JvmStatic
    fun create(): Converter.Factory = EnvelopeConverterFactory(Gson())

    private class EnvelopeConverterFactory(val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val raw = TypeToken.get(type).rawType
            val ownsCode = declaresField(raw, "code")
            val ownsData = declaresField(raw, "data")
            return Converter<ResponseBody, Any?> { body ->
                val root = body.use { JsonParser.parseString(it.string()) }.asJsonObject
                val code = root.get("code")?.asInt ?: SUCCESS
                when {
                    ownsCode -> gson.fromJson(root, type)
                    code != SUCCESS -> throw ResponseException(code, message(root))
                    ownsData -> gson.fromJson(root, type)
                    else -> data(root.get("data"), raw, type)
                }
            }
        }

        private fun message(root: JsonObject): String {
            val msg = root.get("msg")
            return if (msg == null || msg.isJsonNull) "" else msg.asString
        }

        /** `data` as [type]; an absent or null `data` becomes an empty value of that type. */
        private fun data(data: JsonElement?, raw: Class<*>, type: Type): Any? {
            if (data != null && !data.isJsonNull) return gson.fromJson(data, type)
            return when {
                raw == String::class.java -> ""
                raw == Int::class.javaObjectType || raw == Int::class.javaPrimitiveType -> 0
                raw == Long::class.javaObjectType || raw == Long::class.javaPrimitiveType -> 0L
                raw == Boolean::class.javaObjectType || raw == Boolean::class.javaPrimitiveType -> false
                raw == Any::class.java -> Any()
                Collection::class.java.isAssignableFrom(raw) -> gson.fromJson("[]", type)
                else -> gson.fromJson("{}", type)
            }
        }

        private fun declaresField(raw: Class<*>, name: String): Boolean {
            if (raw.name.startsWith("java.")) return false
            var c: Class<*>? = raw
            while (c != null && c != Any::class.java) {
                if (c.declaredFields.any { it.name == name }) return true
                c = c.superclass
            }
            return false
        }
    }
}
