package responses

import slider.SliderItem

/** One advertisement of the login slider. */
data class Advertisement(override val title: String?, override val imageUrl: String?) : SliderItem
