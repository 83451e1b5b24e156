package com.weldero.ui.dashboard

import com.weldero.data.local.PreferencesHelper
import model.DashboardDetailsModel

/** What the dashboard holds between loads: the last details and the user's settings. */
class DashboardScreen(val settings: PreferencesHelper) {
    var dashboardDetails: DashboardDetailsModel? = null
    val userId: String? get() = settings.userId
}
