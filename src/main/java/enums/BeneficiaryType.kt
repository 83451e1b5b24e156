package enums

/** The beneficiary list a menu screen offers in its second tab; value is the OperationType key. */
enum class BeneficiaryType(val value: String) {
    HASEB("haseb")
}
