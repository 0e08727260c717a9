/*
 * Each put turns a file or a byte array into a request body, checks the cancellation signal once,
 * then enqueues an asynchronous POST on one shared OkHttp client. Every outcome reaches the
 * handler through a post to the main looper: a missing file, a cancellation, a network failure or
 * an HTTP answer.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Uploads a file or bytes to the object store under a key, with a token the API issued
 * (getUploadToken / getCoverUploadToken): POST `<engine.upload.host>upload?key=<key>&token=<token>`, raw body.
 * The handler gets a [ResponseInfo] and the JSON answer on the main thread.
 */
class UploadManager private constructor() {

    /**
     * One client is shared by all uploads. It allows 10 s to connect and 60 s of silence while
     * writing the body or reading the answer.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .build()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun put(filePath: String, key: String, token: String, handler: UploadCompleteHandler, options: UploadOptions?) {
        val file = File(filePath)
        // A missing file is reported as NETWORK_ERROR without a request being made, and the
        // handler is still called later, never before put returns.
        if (!file.exists()) {
            mainHandler.post { handler.complete(key, ResponseInfo(ResponseInfo.NETWORK_ERROR, "file not exists: $filePath"), JSONObject()) }
            return
        }
        put(file.asRequestBody(mediaType(options)), key, token, handler, options)
    }

    fun put(data: ByteArray, key: String, token: String, handler: UploadCompleteHandler, options: UploadOptions?) {
        put(data.toRequestBody(mediaType(options)), key, token, handler, options)
    }

    /**
     * With no options or no MIME type, the body goes as application/octet-stream. A malformed type
     * gives null, and the body is then sent without a Content-Type.
     */
    private fun mediaType(options: UploadOptions?) =
        (options?.mimeType ?: "application/octet-stream").toMediaTypeOrNull()

    private fun put(body: RequestBody, key: String, token: String, handler: UploadCompleteHandler, options: UploadOptions?) {
        // The signal is asked only here, so cancelling after this point does not stop the enqueued
        // request.
        if (options?.cancellationSignal?.isCancelled == true) {
            mainHandler.post { handler.complete(key, ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user"), JSONObject()) }
            return
        }
        // The property's value must end with a slash, because "upload" is appended to it directly.
        // A malformed value makes toHttpUrl throw on the caller's thread, and the handler is then
        // not called.
        val url = (System.getProperty("engine.upload.host", "https://upload.qiniup.com/") + "upload").toHttpUrl()
            .newBuilder()
            .addQueryParameter("key", key)
            .addQueryParameter("token", token)
            .build()
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            // Failures with no response, such as no connection or a timeout, arrive here and are
            // reported as NETWORK_ERROR with the exception's text.
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { handler.complete(key, ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString()), JSONObject()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after the body is read once, and a missing body counts
                // as empty text.
                val text = response.use { it.body?.string() ?: "" }
                val json = try {
                    JSONObject(text)
                } catch (e: Exception) {
                    JSONObject()
                }
                // For a status such as 401 with the body {"error":"bad token"}, the error is "bad
                // token". A body without an error field gives the raw text instead.
                val error = if (response.code == 200) null else json.optString("error", text)
                mainHandler.post {
                    // Progress is reported only once, as 1.0, just before complete on a 200.
                    // Nothing is reported while the body is sent.
                    if (response.code == 200) options?.progressHandler?.progress(key, 1.0)
                    handler.complete(key, ResponseInfo(response.code, error), json)
                }
            }
        })
    }

    companion object {
        private val manager by lazy { UploadManager() }

        @JvmStatic
        fun getSingleton(): UploadManager = manager
    }
}
