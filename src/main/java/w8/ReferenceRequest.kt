package w8

/** Confirms the Haseb payment quoted under this reference. */
data class ReferenceRequest(val reference: String)
