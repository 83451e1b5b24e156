/*
 * Fetches the dashboard details and saves them locally as a DashboardResponse under the stored
 * user id. It returns without saving anything when the fetch is not an ApiResult.Success, or when
 * the stored user id is absent or not a whole number.
 */
package collector

import com.weldero.core.model.dashboard.response.DashboardResponse
import com.weldero.core.model.response.Account
import com.weldero.data.local.PreferencesHelper
import com.weldero.domain.model.ApiResult
import com.weldero.domain.usecase.DashboardUseCase
import com.weldero.domain.usecase.LocalCases

/** Keeps the user's dashboard details on the device, where the Haseb screen finds the saved accounts. */
class DataCollector(
    private val useCase: DashboardUseCase,
    private val localCases: LocalCases,
    private val preferences: PreferencesHelper
) {

    suspend fun collect() {
        val details = (useCase.dashboardDetails() as? ApiResult.Success)?.data ?: return
        val userId = preferences.userId?.toIntOrNull() ?: return
        val accounts = details.accounts.map {
            // Each saved account holds the balance as text and the currency in the second, third
            // and fourth slots. The remaining text fields are empty and the flag is false.
            Account(it.balance.toString(), it.currency, it.currency, it.currency, it.accountNumber, "", "", "", "", "",
                "", "", "", "", false)
        }
        localCases.saveDashboardDetails(DashboardResponse(userId, details.customerName, accounts, details.customerName))
    }
}
