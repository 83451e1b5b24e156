/*
 * Builds the dashboard menu as a tree of MenuItem values and flattens it for search. getMenuItems
 * makes a new tree on each call, and getSearchMap walks it depth-first, keying each screen entry
 * by its title in the context's language.
 */
package menu

import android.content.Context
import com.WeldeRo.R
import com.weldero.ui.mfloosservice.revamp.haseb.HasebFragment
import com.weldero.ui.otherservices.changepassword.ChangePasswordFragment
import com.weldero.ui.settings.SettingsFragment
import enums.BeneficiaryType

/** The dashboard's menu: the screens the app holds, and a search map from their titles. */
object MenuData {

    /**
     * Entries with children carry no fragmentClassName, so only their children reach the search
     * map.
     */
    fun getMenuItems(): List<MenuItem> = listOf(
        MenuItem(R.string.haseb, R.drawable.app_icon, 1, fragmentClassName = HasebFragment::class.java.name,
            beneficiaryType = BeneficiaryType.HASEB.value),
        MenuItem(R.string.dash_other_services, R.drawable.app_icon, 2, isSubMenu = true, children = listOf(
            MenuItem(R.string.face_ChangePassword, R.drawable.app_icon, 3,
                fragmentClassName = ChangePasswordFragment::class.java.name),
            MenuItem(R.string.action_settings, R.drawable.app_icon, 4,
                fragmentClassName = SettingsFragment::class.java.name)
        ))
    )

    /** Every screen of the menu and its sub-menus under its title. */
    fun getSearchMap(context: Context): Map<String, MenuItem> {
        val map = LinkedHashMap<String, MenuItem>()
        fun add(items: List<MenuItem>) {
            items.forEach { item ->
                if (item.fragmentClassName != null) map[context.getString(item.titleRes)] = item
                // Recursion reaches any depth; two screens with the same title keep only the later
                // one.
                item.children?.let { add(it) }
            }
        }
        add(getMenuItems())
        return map
    }
}
