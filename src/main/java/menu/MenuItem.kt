package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One menu entry, sent as the "menuItem" extra (JSON): a screen (fragmentClassName, the fragment
 * NavigationActivity creates) or a sub-menu (children). beneficiaryType adds the beneficiaries tab.
 */
data class MenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes val icon: Int = 0,
    val id: Int = 0,
    val children: List<MenuItem>? = null,
    val fragmentClassName: String? = null,
    val beneficiaryType: String? = null,
    val isSubMenu: Boolean = false
) {
    /** The screen the dashboard opens: the fragment's class name. */
    val destination: String? get() = fragmentClassName
}

/** The dashboard's name for a menu entry. */
typealias MenuItemModel = MenuItem
