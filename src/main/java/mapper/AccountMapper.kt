package mapper

import com.weldero.domain.model.AccountBalance
import com.weldero.ui.dashboard.DashboardScreen

/** The dashboard's account cards from the details it holds. */
object AccountMapper {
    fun toAccountList(model: DashboardScreen): List<AccountBalance> = model.dashboardDetails?.accounts ?: emptyList()
}
