package com.weldero.domain.usecase

import com.weldero.core.model.dashboard.response.DashboardResponse
import com.weldero.core.model.response.revamp.NewLoginResponse
import com.weldero.data.local.dao.ActivityModelDao
import com.weldero.data.local.dao.DashboardDao
import com.weldero.domain.model.ResetPasswordResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the app keeps on the device between sessions: the login answer and the dashboard details. */
class LocalCases(
    private val loginDao: ActivityModelDao,
    private val dashboardDao: DashboardDao
) {

    /** The credential kept for the fingerprint login (user code, encoded password), or null when none is kept. */
    suspend fun getLocalCredentials(): ResetPasswordResponse? = withContext(Dispatchers.IO) {
        loginDao.getLoginResponse()?.let { ResetPasswordResponse(userId = it.id.toString(), username = it.userName) }
    }

    suspend fun saveResetResponse(response: NewLoginResponse) =
        withContext(Dispatchers.IO) { loginDao.save(response) }

    suspend fun save(response: NewLoginResponse) = saveResetResponse(response)

    suspend fun clearLocalSession() = withContext(Dispatchers.IO) { loginDao.clear() }

    suspend fun getDashboardDetails(userId: String): DashboardResponse? =
        withContext(Dispatchers.IO) { dashboardDao.getDashboardDetails(userId) }

    suspend fun saveDashboardDetails(details: DashboardResponse) =
        withContext(Dispatchers.IO) { dashboardDao.save(details) }
}
