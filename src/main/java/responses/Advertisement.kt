package responses

/** One advertisement of the login slider. */
data class Advertisement(val title: String?, val imageUrl: String?)
