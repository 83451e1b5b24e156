package beneficiaries

/** A saved beneficiary as the server lists it. */
data class BeneficiaryModel(
    val beneficiaryId: String?,
    val fullName: String?,
    val nickName: String? = null,
    val accountNumber: String? = null,
    val reference: String? = null,
    val address: String? = null,
    val city: String? = null,
    val bankCode: String? = null
)
