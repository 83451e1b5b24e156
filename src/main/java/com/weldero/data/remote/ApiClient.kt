package com.weldero.data.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.weldero.domain.model.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ralvenor.krm.com.WeldeRo.data.HttpService
import java.lang.reflect.Type

/**
 * The newer screens' HTTP client: posts a request as JSON to the base URL + "api/" + method, through
 * HttpService and its one base-URL setting, and reads the answer {code, message, token, data}.
 * Code 0 is success; the token of an answer opens the session that later requests carry.
 */
class ApiClient(private val context: Context) {

    suspend inline fun <reified T> post(method: String, request: Any?, vararg extra: Pair<String, Any?>): ApiResult<T> =
        post(method, request, object : TypeToken<T>() {}.type, extra)

    suspend fun <T> post(method: String, request: Any?, type: Type, extra: Array<out Pair<String, Any?>>): ApiResult<T> =
        withContext(Dispatchers.IO) {
            val body = if (request == null) JsonObject() else gson.toJsonTree(request).asJsonObject
            extra.forEach { body.add(it.first, gson.toJsonTree(it.second)) }
            token?.let { body.addProperty("token", it) }
            val answer = try {
                JsonParser.parseString(HttpService().request(2, body.toString(), "api/$method", context)).asJsonObject
            } catch (e: RuntimeException) {
                return@withContext ApiResult.NetworkError<T>(e.message, null)
            }
            val code = answer.get("code")?.asInt ?: -1
            val message = answer.get("message")?.takeIf { !it.isJsonNull }?.asString
            if (code != 0) {
                return@withContext ApiResult.ApiError<T>(message, code)
            }
            answer.get("token")?.takeIf { !it.isJsonNull }?.let { token = it.asString }
            ApiResult.Success<T>(gson.fromJson<T>(answer.get("data"), type))
        }

    companion object {
        private val gson = Gson()

        /** The session token of the last answer that opened one. */
        @Volatile
        var token: String? = null
    }
}
