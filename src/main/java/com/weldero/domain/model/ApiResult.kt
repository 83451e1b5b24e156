package com.weldero.domain.model

/**
 * The outcome of one server call: the answer's data, or why there is none. data, message and code
 * sit on the base type so callers read them after an `is A, is B ->` branch.
 */
sealed class ApiResult<out T>(val data: T?, val message: String?, val code: Int?) {

    /** The server did what was asked; data is its answer. */
    class Success<out T>(data: T?) : ApiResult<T>(data, null, null)

    /** The server refused, with its message and code. */
    class ApiError<out T>(message: String?, code: Int?) : ApiResult<T>(null, message, code)

    /** The server took a money transfer but it failed, with its message and code. */
    class FailedTransfer<out T>(message: String?, code: Int?) : ApiResult<T>(null, message, code)

    /** The server could not be reached or its answer could not be read. */
    class NetworkError<out T>(message: String?, code: Int?) : ApiResult<T>(null, message, code)

    fun data(): T? = data

    fun message(): String? = message

    val error: String? get() = message

    fun errorMessage(): String? = message
}
