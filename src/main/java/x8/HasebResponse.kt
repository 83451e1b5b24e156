package x8

/** A Haseb payment done: its message, transaction number, the merchant's account and the new balance. */
data class HasebResponse(
    val message: String?,
    val transactionNo: String?,
    val receiverAccount: String?,
    val balance: Double
)
