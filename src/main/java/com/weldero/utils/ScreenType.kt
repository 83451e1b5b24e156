package com.weldero.utils

/** The screens NavigationActivity opens by its "index" extra. */
enum class ScreenType(val index: Int) {
    SETTINGS(20), QR_FRAGMENT(21), EDIT_BENEFICIARY(22), ADD_BENEFICIARY(23), CHANGE_PASSWORD(24), SUCCESS_FRAGMENT(25)
}
