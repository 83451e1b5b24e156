package x8

/** A Haseb payment's quote: the reference that confirms it, the merchant, the amount and its fee. */
data class Commission(
    val reference: String,
    val receiverName: String?,
    val amount: Double,
    val fee: Double,
    val currency: String?
)
