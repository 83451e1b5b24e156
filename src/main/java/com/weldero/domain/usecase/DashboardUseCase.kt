package com.weldero.domain.usecase

import com.weldero.core.model.response.revamp.NewLoginResponse
import com.weldero.data.local.PreferencesHelper
import com.weldero.data.remote.ApiClient
import com.weldero.domain.model.AccountBalance
import com.weldero.domain.model.ApiResult
import com.weldero.domain.model.AppSettings
import com.weldero.domain.model.ForgotPasswordRequest
import com.weldero.domain.model.OpenAccountResponse
import com.weldero.domain.model.PinRequest
import com.weldero.domain.model.ResetPasswordResponse
import com.weldero.domain.model.SlidersResponse
import com.weldero.domain.model.StatementLine
import com.weldero.domain.model.UserAccount
import model.DashboardDetailsModel
import model.OtpCheckRequest
import model.OtpResendRequest
import models.ResponseStatus
import password.ChangePasswordRequest
import requests.LoginRequest
import requests.SliderRequest
import session.SessionTimeoutRequest

/** The server calls of the login, OTP, forgotten-password, dashboard, PIN-pass and settings screens. */
class DashboardUseCase(
    private val client: ApiClient,
    private val localCases: LocalCases,
    private val preferences: PreferencesHelper
) {

    suspend fun getAppSettings(request: SliderRequest): ApiResult<AppSettings> =
        client.post("getAppSettings", request)

    suspend fun getSliders(): ApiResult<SlidersResponse> = client.post("getSliders", null)

    /**
     * The answer's user is kept as the signed-in one. With isRegisterFinger the server enables
     * fingerprint login and, on success, the user code and encoded password are kept on the device
     * for it and the fingerprint login is turned on.
     */
    suspend fun login(request: LoginRequest, isRegisterFinger: Boolean): ApiResult<ResetPasswordResponse?> {
        val result = client.post<ResetPasswordResponse?>("login", request, "registerFinger" to isRegisterFinger)
        if (result is ApiResult.Success) {
            result.data?.let { keepUser(it) }
            if (isRegisterFinger) {
                localCases.save(NewLoginResponse(id = request.userId.toInt(), userName = request.smsContext))
                preferences.isFingerprintEnabled = true
            }
        }
        return result
    }

    /**
     * Keeps the user of a login answer where the screens read it: userId, userAccount and the
     * stored answer (the same user's PIN-pass settings stay); status NONE is a full login.
     */
    private fun keepUser(answer: ResetPasswordResponse) {
        preferences.userId = answer.userId
        preferences.userAccount = UserAccount(id = answer.userId, accountNumber = answer.accountNumber)
        val id = answer.userId?.toIntOrNull() ?: 0
        preferences.saveResetPasswordResponse((preferences.resetPasswordResponse().takeIf { it.id == id }
            ?: NewLoginResponse(id = id)).apply { message = answer.message })
        preferences.isLoggedIn = answer.status == ResponseStatus.NONE.code
    }

    suspend fun resetPassword(request: ForgotPasswordRequest): ApiResult<ResetPasswordResponse> =
        client.post("resetPassword", request)

    /** A confirmed device completes the login of the answer's user. */
    suspend fun checkDeviceOtp(request: OtpCheckRequest): ApiResult<ResetPasswordResponse> =
        client.post<ResetPasswordResponse>("checkDeviceOtp", request).also { result ->
            if (result is ApiResult.Success) result.data?.let { keepUser(it) }
        }

    suspend fun resetPasswordOtp(request: OtpCheckRequest): ApiResult<ResetPasswordResponse> =
        client.post("resetPasswordOtp", request)

    suspend fun checkPasswordOtp(request: OtpCheckRequest): ApiResult<ResetPasswordResponse> =
        client.post("checkPasswordOtp", request)

    suspend fun resendOtp(request: OtpResendRequest): ApiResult<ResetPasswordResponse> =
        client.post("resendOtp", request)

    /** Asks for a password change; the server sends the OTP that checkPasswordOtp checks. */
    suspend fun execute(request: ChangePasswordRequest): ApiResult<ResetPasswordResponse> =
        client.post("changePassword", request)

    suspend fun savePin(request: PinRequest): ApiResult<OpenAccountResponse> = client.post("savePin", request)

    suspend fun disablePin(): ApiResult<OpenAccountResponse> = client.post("disablePin", null)

    suspend fun updateSessionTimeout(request: SessionTimeoutRequest): ApiResult<ResetPasswordResponse> =
        client.post("updateSessionTimeout", request)

    suspend fun dashboardDetails(): ApiResult<DashboardDetailsModel> = client.post("dashboardDetails", null)

    suspend fun accountBalance(accountNumber: String): ApiResult<AccountBalance> =
        client.post("accountBalance", null, "accountNumber" to accountNumber)

    suspend fun accountStatement(accountNumber: String): ApiResult<List<StatementLine>> =
        client.post("accountStatement", null, "accountNumber" to accountNumber)
}
