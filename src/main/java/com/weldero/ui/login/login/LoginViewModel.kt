/*
 * Drives the login screen by holding form fields and turning them, together with system and device
 * information, into LoginRequest objects that are sent through DashboardUseCase. Every outcome is
 * reported as a UiState value on one LiveData. Construction at once starts an FCM token lookup and
 * an app-settings check, so observers can see loading, update-dialog and token states before any
 * user action. The password and fingerprint paths both end in startLogin, which also records the
 * request as JSON. fastHasebLogin is a separate call whose success emits SuccessHasebLogin.
 */
package com.weldero.ui.login.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.WeldeRo.R
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.weldero.core.utility.BaseViewModel
import com.weldero.core.utility.DeviceUtils
import com.weldero.core.utility.TimeProvider
import com.weldero.utils.ErrorMessages
import com.weldero.utils.SystemInfoUtils
import device.DeviceIdentity
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.LocalCases
import com.weldero.domain.model.ResetPasswordResponse
import models.ResponseStatus
import com.weldero.domain.model.ApiResult
import requests.ClientInfo
import requests.LoginRequest
import requests.SliderRequest
import responses.Advertisement
import security.SecureCodec
import com.weldero.domain.usecase.DashboardUseCase

/**
 * The Context is kept for the model's lifetime and is read on every request build for system info,
 * hashes and the device id, and for localized strings.
 */
class LoginViewModel(
    val useCases: DashboardUseCase,
    private val context: Context,
    private val localCases: LocalCases,
    private val messages: ErrorMessages,
) : BaseViewModel() {

    /* ── Form state ─────────────────────────────────────────── */
    var password: String? = null
    /**
     * Callers set these before doLogin. Each is passed through toString() when a request is built,
     * so an unset one becomes the text null.
     */
    var userId: String? = null
    var deviceToken: String? = null
    var deviceModel: String? = null

    /* ── Request snapshot ───────────────────────────────────── */
    var requestJson: String? = null
        /**
         * Only startLogin writes this, so it holds the last request that went through that path
         * and never one from fastHasebLogin.
         */
        private set

    /* ── Private mutable ───────────────────────────────────── */
    private val mutableState = MutableLiveData<UiState>(UiState.Idle)

    /* ── Public immutable ──────────────────────────────────── */
    val state: LiveData<UiState> get() = mutableState

    /**
     * Both calls run on construction and write to the same mutableState, so their states
     * interleave in whatever order the work finishes.
     */
    init {
        // The lookup is callback based and may complete before or after the settings fetch.
        registerFcmToken()
        launchPrerequisites()
    }

    /* ═══════════════════════════════════════════════════════
       Public actions
       ═══════════════════════════════════════════════════════ */

    /**
     * Build LoginRequest from current form state and execute login.
     */
    fun doLogin(register:Boolean) {
        // The request is built inside the coroutine from the form fields as they are at that
        // moment.
        viewModelScope.launch {
            val request = buildLoginRequest()
            startLogin(request,register)
        }
    }

    /**
     * Full fingerprint login path:
     * 1. Fetch local credentials
     * 2. Rebuild LoginRequest with fingerprint flags
     * 3. If loginByHaseb is true, execute the Haseb fast-login, else the normal login
     * Without stored credentials a fingerprint registration message is shown.
     */
    fun doLoginWithFingerDetails(register: Boolean, loginByHaseb: Boolean) {
        viewModelScope.launch {
            // This is null when nothing is stored, which leads to the registration message below.
            val localModel  = localCases.getLocalCredentials()
            val systemInfo  = SystemInfoUtils.getSystemInfo(context)
            // As a side effect this overwrites the password and userId fields.
            val loginModel  = getFingerLoginRequest(systemInfo, localModel)

            if (loginModel != null) {
                // The Haseb branch launches its own coroutine and ignores register. The other
                // branch suspends here until startLogin finishes.
                if (loginByHaseb) {
                    fastHasebLogin(loginModel)
                } else {
                    startLogin(loginModel, register)
                }
            } else {
                mutableState.value =
                    UiState.ShowMessage(context.getString(R.string.fingerprintregsiter))
            }
        }
    }

    /**
     * Fast (Haseb) login; emits SuccessHasebLogin when the response status is NONE.
     */
    @JvmOverloads
    fun fastHasebLogin(request: LoginRequest = buildLoginRequest()) {

        viewModelScope.launch {
            // Loading is switched off before the result is inspected, so every branch starts with
            // the indicator hidden.
            mutableState.value = UiState.IsLoading(true)
            // isRegisterFinger is always false here, and requestJson is not updated on this path.
            val result = useCases.login(request, false)
            mutableState.value = UiState.IsLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // A Success carrying null data emits nothing before the Idle below.
                    result.data?.let { response ->
                        if (response.status==ResponseStatus.NONE.code) {
                            // Success needs status equal to ResponseStatus.NONE.code. Any other
                            // code shows messages.generalError instead.
                            mutableState.value = UiState.SuccessHasebLogin(response)
                        } else mutableState.value = UiState.ShowMessage(messages.generalError)
                    }
                    // LiveData setValue delivers each value to active observers at once. An
                    // observer that is inactive at this point sees only this Idle.
                    mutableState.value = UiState.Idle
                }

                is ApiResult.ApiError,
                is ApiResult.FailedTransfer,
                is ApiResult.NetworkError ->
                    mutableState.value = UiState.ShowMessage(result.message.toString())
            }
        }
    }

    /* ═══════════════════════════════════════════════════════
       Internal core operations
       ═══════════════════════════════════════════════════════ */

    private fun getFingerLoginRequest(
        systemInfo: Pair<String, String>,
        localModel: ResetPasswordResponse?,
    ): LoginRequest? {
        // let returns a non-null LoginRequest, so the elvis branch runs only when localModel is
        // null.
        localModel?.let {
            // Overwrites the form's password and userId with the stored ones, so a later doLogin
            // reuses them.
            password = SecureCodec.decode(it.username.toString())
            userId   = it.userId.toString()
            // Differs from buildLoginRequest only in authScope (2 here, 1 there) and in where
            // userId and password come from.
            return LoginRequest(
                userId          = userId.toString(),
                password        = deviceToken.toString(),
                version         = "106.0.0",
                appUnique       = DeviceUtils.Hasher.appUnique(context),
                smsContext      = SecureCodec.encode(password.toString()),
                clientInfo      = ClientInfo(
                    sdkInt    = systemInfo.second,
                    flavor    = systemInfo.first,
                    authScope = 2,
                    uid       = DeviceIdentity.uniqueId(context),
                ),
                wtf = DeviceUtils.Hasher.digest("$password|${TimeProvider.now()}"),
                ema = deviceModel.toString(),
            )
        } ?: return null
    }

    /**
     * This reads the same mutable fields as getFingerLoginRequest. smsContext carries the encoded
     * form password, while the request's password slot carries deviceToken. wtf hashes
     * "password|time" using TimeProvider.now(). For example, password abc gives the digest of
     * "abc|" followed by the current time, so two builds differ.
     */
    private fun buildLoginRequest(): LoginRequest {
        // The first element of the pair goes to flavor and the second to sdkInt.
        val si = SystemInfoUtils.getSystemInfo(context)
        return LoginRequest(
            userId           = userId.toString(),
            password         = deviceToken.toString(),
            version          = "106.0.0",
            appUnique        = DeviceUtils.Hasher.appUnique(context),
            smsContext       = SecureCodec.encode(password.toString()),
            clientInfo       = ClientInfo(
                sdkInt    = si.second,
                flavor    = si.first,
                authScope = 1,
                uid       = DeviceIdentity.uniqueId(context),
            ),
            wtf = DeviceUtils.Hasher.digest("$password|${TimeProvider.now()}"),
            ema = deviceModel.toString(),
        )
    }

    /** Shared login dispatch – snapshots request body, emits state, toggles loading. */
    private suspend fun startLogin(request: LoginRequest,isRegisterFinger: Boolean) {
        mutableState.value = UiState.IsLoading(true)
        val response = useCases.login(request, isRegisterFinger)
        // This is recorded after the network call whatever its outcome, so failed logins also
        // leave their JSON here.
        requestJson =  Gson().toJson(request)
        mutableState.value = UiState.IsLoading(false)

        // Success emits SuccessLogin even when data is null. Every error variant shows its message
        // through toString().
        when (response) {
            is ApiResult.Success ->
                mutableState.value = UiState.SuccessLogin(response.data)
            is ApiResult.ApiError,
            is ApiResult.FailedTransfer,
            is ApiResult.NetworkError ->
                mutableState.value = UiState.ShowMessage(response.message.toString())
        }
    }

    /**
     * Wires up FCM token retrieval.
     */
    private fun registerFcmToken() {
        // continueWith maps the instance-id result to its token string. If the lookup failed,
        // reading it.result throws inside the continuation, which makes the mapped task fail.
        FirebaseInstanceId.getInstance().instanceId.continueWith { it.result?.token.toString() }
            .addOnCompleteListener { task -> onFcmTokenComplete(task) }
    }

    private fun onFcmTokenComplete(task: Task<String>) {
        // Failed or cancelled tasks emit nothing, and the current state is left as it is.
        if (!task.isSuccessful) return
        // Observers keep the token for the next login.
        mutableState.value = UiState.UpdateFcmToken(task.result.toString())
    }


    /** App-settings fetch on screen entry; shows the update dialog when required. */
    private fun launchPrerequisites() {
        viewModelScope.launch {
            mutableState.value = UiState.IsLoading(true)
            // The request is a SliderRequest built with its default arguments.
            val appSettingsResult = useCases.getAppSettings(SliderRequest())
            mutableState.value = UiState.IsLoading(false)
            when (appSettingsResult) {
                is ApiResult.Success -> {
                    // Null data is handled like a response that needs no update.
                    if (appSettingsResult.data!=null){
                        val appSettings = appSettingsResult.data
                        // Only a required update shows the dialog. Any other setting emits nothing
                        // after the loading flag clears.
                        if (appSettings.isRequired)
                            mutableState.value = UiState.ShowUpdateDialog(appSettings.message)
                    }
                }

                is ApiResult.ApiError,
                is ApiResult.FailedTransfer,
                    /* errors silently ignored on prerequisites */
                is ApiResult.NetworkError    -> Unit
            }
        }
    }

    /**
     * Nothing in this class calls this, so the screen must trigger it. Any non-success result
     * still emits SuccessGetSlider(null), so observers get exactly one state per call.
     */
    fun loadLoginSlider() {
        viewModelScope.launch {
            val result = useCases.getSliders()
            when(result){
                is ApiResult.Success -> mutableState.value =  UiState.SuccessGetSlider(result.data?.sliders)
                else -> mutableState.value =  UiState.SuccessGetSlider(null)
            }
        }
    }

    /* ═══════════════════════════════════════════════════════
       UI State
       ═══════════════════════════════════════════════════════ */

    sealed class UiState {
        /** Idle / no pending action */
        object Idle : UiState()

        /** Show or hide the loading indicator */
        data class IsLoading(val isLoading: Boolean) : UiState()

        /** A helpful object, which prompt you to show dialog or display messages to the user. */
        data class ShowMessage(val message: String) : UiState()

        /** Normal login succeeded */
        data class SuccessLogin(val response: ResetPasswordResponse?) : UiState()

        /** Haseb fast-login succeeded */
        data class SuccessHasebLogin(private val response: ResetPasswordResponse?) : UiState()

        /** FCM token ready */
        data class UpdateFcmToken(val token: String) : UiState()

        /** Success Getting Slider */
        data class SuccessGetSlider(val advertisement: List<Advertisement>?) : UiState()

        /** App update available – carry the server message (nullable) */
        data class ShowUpdateDialog(val message: String?) : UiState()
    }
}
