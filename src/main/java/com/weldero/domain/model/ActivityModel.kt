/*
 * The dashboard's states as a sealed hierarchy, so a when over ActivityModel must cover every
 * subclass or add an else. Initial, SessionEnded, Failure and Offline carry no data.
 */
package com.weldero.domain.model

import model.DashboardDetailsModel

/** The dashboard's state, set by DashboardViewModel and shown by DashboardActivity. */
sealed class ActivityModel {
    object Initial : ActivityModel()
    data class Loading(val value: Boolean) : ActivityModel()
    data class Error(val message: String) : ActivityModel()
    data class Message(val message: String) : ActivityModel()
    data class Success(val details: DashboardDetailsModel?) : ActivityModel()
    object SessionEnded : ActivityModel()
    object Failure : ActivityModel()
    object Offline : ActivityModel()
    /**
     * Holds the statement lines to show, and may hold null.
     */
    data class Statement(val data: List<StatementLine>?) : ActivityModel()
}
