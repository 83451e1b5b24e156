package model

import com.weldero.domain.model.AccountBalance

/** The dashboard's details: the customer, the main account and all the customer's accounts. */
data class DashboardDetailsModel(
    val customerName: String?,
    val account: AccountBalance?,
    val accounts: List<AccountBalance>
)
