package operations

/** The kinds of beneficiary; key() is the type the server keeps them under. */
enum class OperationType(private val key: String) {
    ACCOUNT("account"), MOMAIZ("momaiz"), NAME("name"), HASEB("haseb");

    fun key(): String = key
}
