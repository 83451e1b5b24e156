package requests

/** Asks for the app settings of the platform the app runs on. */
data class SliderRequest(val platform: String = "android")
