package w8

/** A Haseb payment to quote: the paying account, the merchant's account (iban), the amount and a note. */
data class CommissionRequest(
    val accountNumber: String,
    val iban: String,
    val referenceNo: String,
    val note: String?,
    val isEncrypted: Boolean,
    val amount: String? = null
)
