package beneficiaries

/** The server's answer to a beneficiary change: the beneficiary and when it was changed. */
data class BeneficiaryResponse(val beneficiaryId: String?, val date: String?)
