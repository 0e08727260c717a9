package unnamed

import android.os.Build
import com.privivel.engine.app.AppContext
import com.privivel.engine.utils.ILog
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest

/** Plain client headers of every request. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("platform", "android")
            .header("systemVersion", Build.VERSION.SDK_INT.toString())
            .header("appVersion", "2.1.0")
            .build()
        return chain.proceed(request)
    }
}

/** Sends the logged-in user's token (`AppContext.token`, "<id>_<token>") in the header `token`. */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppContext.instance.token
        if (token.isEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}

/**
 * Signs a request: header `timestamp` (ms) and header `sign` = MD5 hex of the form fields (or, without a form,
 * the query parameters) sorted by name as `name=value&...`, followed by `timestamp=<timestamp>`.
 */
class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val params = sortedMapOf<String, String>()
        val body = request.body
        if (body is FormBody) {
            for (i in 0 until body.size) params[body.name(i)] = body.value(i)
        } else {
            for (name in request.url.queryParameterNames) params[name] = request.url.queryParameter(name) ?: ""
        }
        val timestamp = System.currentTimeMillis().toString()
        val plain = params.entries.joinToString("") { "${it.key}=${it.value}&" } + "timestamp=$timestamp"
        return chain.proceed(
            request.newBuilder()
                .header("timestamp", timestamp)
                .header("sign", md5(plain))
                .build()
        )
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** Logs each request and its answer (method, URL, status, time) through ILog. */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        ILog.d("http --> ${request.method} ${request.url}")
        val start = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            ILog.e("http <-- failed ${request.url}", e)
            throw e
        }
        ILog.d("http <-- ${response.code} ${request.url} (${System.currentTimeMillis() - start}ms)")
        return response
    }
}
