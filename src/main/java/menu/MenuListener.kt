package menu

/** Told of a tap on a menu entry; isSubMenu when the entry opens its children. */
interface MenuListener {
    fun onMenuItemClick(menuItems: MenuItem, isSubMenu: Boolean)
}
