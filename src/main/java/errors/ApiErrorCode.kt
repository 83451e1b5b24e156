package errors

/** Error codes the screens handle; UNAUTHORIZED is an expired login. */
enum class ApiErrorCode(private val code: Int) {
    UNAUTHORIZED(401);

    fun code(): Int = code
}
