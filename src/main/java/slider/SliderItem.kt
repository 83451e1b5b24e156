package slider

/** A picture of the login screen's slider. */
interface SliderItem {
    val title: String?
    val imageUrl: String?
}
