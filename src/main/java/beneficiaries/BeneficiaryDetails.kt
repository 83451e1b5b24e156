package beneficiaries

/** The receiver of a finished payment, as the success screen offers to save it. */
data class BeneficiaryDetails(
    val customerId: String?,
    val fullName: String?,
    val nickName: String?,
    val address: String?,
    val city: String?,
    val bankCode: String?,
    val reference: String?,
    val accountNumber: String?,
    val operationType: String?
)
