package requests

/** A beneficiary to add or (by beneficiaryId) update; only the fields given are changed. */
data class BeneficiaryRequest(
    val customerId: String? = null,
    val fullName: String? = null,
    val nickName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val bankCode: String? = null,
    val reference: String? = null,
    val accountNumber: String? = null,
    val beneficiaryId: String? = null
)
