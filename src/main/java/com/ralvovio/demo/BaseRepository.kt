package com.ralvovio.demo

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ralvovio.presentation.exception.HttpAuthException
import com.ralvovio.presentation.exception.HttpAuthExpireException
import com.ralvovio.presentation.exception.HttpResponseException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The Retrofit service [S] on RemoteConfigManager.getHostBase(), rebuilt when that host changes.
 *
 * Panel envelope: every answer is a JSON object `{"ret":1,"msg":"...", <payload fields>}`, the payload fields at the
 * top level in the shape of the endpoint's bean/entity (e.g. tickets `{"ret":1,"data":{"data":[...]}}`, sign-in
 * `{"ret":1,"msg":"..","cookie":["uid=1","key=.."], <user fields>}`). `"ret":0` fails with HttpResponseException(msg);
 * HTTP 401 -> HttpAuthExpireException, 403 -> HttpAuthException, other non-2xx -> HttpResponseException (msg from the
 * body when it is JSON). Path markers, cut from the URL before sending: `__need_token` sends the saved session cookie
 * (`Cookie: uid=1; key=..`), `__raw_json` skips the ret check, `__maybe_text` hands a non-JSON body on as `{"txt": body}`.
 */
abstract class BaseRepository<S> {
    private var host: String? = null
    private var service: S? = null

    /**
     * Reads S from the direct superclass, so a subclass must extend BaseRepository<Concrete>
     * itself; an extra generic layer breaks this cast.
     */
    @Suppress("UNCHECKED_CAST")
    private val serviceClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<S>

    @Synchronized
    fun requestService(): S {
        val base = RemoteConfigManager.getHostBase()
        // Rebuilt when the host changes so calls reach the current base; every rebuild shares the
        // same OkHttpClient.
        if (service == null || host != base) {
            // Retrofit requires a base URL that ends in '/'.
            service = Retrofit.Builder().baseUrl(if (base.endsWith("/")) base else "$base/").client(client)
                .addConverterFactory(FastJsonConverter).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(serviceClass)
            host = base
        }
        return service!!
    }

    private companion object {
        const val NEED_TOKEN = "__need_token"
        const val RAW_JSON = "__raw_json"
        const val MAYBE_TEXT = "__maybe_text"
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(PanelInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    private object PanelInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            var url = chain.request().url().toString()
            val marks = listOf(NEED_TOKEN, RAW_JSON, MAYBE_TEXT).filter { url.contains(it) }
            // Every occurrence of each marker is removed before the request is sent.
            marks.forEach { url = url.replace(it, "") }
            val request = chain.request().newBuilder().url(url)
            if (NEED_TOKEN in marks) SessionHolder.instance().cookie()?.let { request.header("Cookie", it) }
            val response = chain.proceed(request.build())
            // The body can be read only once; reading it in full here is why a new body is
            // attached below.
            val text = response.body()?.string() ?: ""
            // A JSON array or non-JSON text leaves json null, and that skips the ret check.
            val json = try { JSON.parse(text) as? JSONObject } catch (e: Exception) { null }
            val msg = json?.getString("msg") ?: response.message()
            val code = response.code()
            when {
                code == HttpURLConnection.HTTP_UNAUTHORIZED -> throw HttpAuthExpireException(code, msg)
                code == HttpURLConnection.HTTP_FORBIDDEN -> throw HttpAuthException(code, msg)
                !response.isSuccessful -> throw HttpResponseException(code, msg)
                // Checked only after the HTTP status; a body with no ret key counts as success.
                json != null && RAW_JSON !in marks && json.containsKey("ret") && json.getIntValue("ret") == 0 ->
                    throw HttpResponseException(code, msg)
            }
            // For example, a body of hello under __maybe_text becomes {"txt":"hello"}.
            val body = if (json == null && MAYBE_TEXT in marks) JSONObject(mapOf<String, Any>("txt" to text)).toJSONString() else text
            return response.newBuilder().body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), body)).build()
        }
    }

    private object FastJsonConverter : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, Any> { body -> body.use { JSON.parseObject<Any>(it.string(), type) } }
    }
}
