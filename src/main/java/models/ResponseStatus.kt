package models

/** The login answer's status when nothing more is asked of the customer. */
enum class ResponseStatus(val code: Int) {
    NONE(0)
}
