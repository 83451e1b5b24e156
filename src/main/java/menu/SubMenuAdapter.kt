package menu

/** A sub-menu's entries; each opens its screen. */
class SubMenuAdapter(listener: MenuListener) : MenuAdapter(listener) {
    override fun isSubMenu(item: MenuItem): Boolean = false
}
