/*
 * Prepares a reference string, fetches a commission, sends a Haseb request and loads saved YER
 * accounts, and publishes every outcome on one LiveData of FinanceRequestState.
 * getSavedYERAccounts reads dashboard details from local storage. It sets reference, calls
 * prepareReference(false) to post ReferenceReady, and then posts SavedAccounts. prepareReference
 * also sets isStaticQr, which buildRequest sends as isEncrypted, so it should run before
 * fetchCommission. userAccount must be assigned before buildRequest is called.
 */
package com.weldero.ui.mfloosservice.revamp.haseb

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import com.weldero.utils.ReferenceCipher
import com.weldero.data.local.PreferencesHelper
import kotlinx.coroutines.launch
import com.weldero.domain.usecase.LocalCases
import com.weldero.domain.model.UserAccount
import w8.CommissionRequest
import w8.ReferenceRequest
import x8.Commission
import x8.HasebResponse
import com.weldero.domain.usecase.MfloosServiceUseCase
import com.weldero.domain.model.ApiResult

class HasebViewModel(
    private val useCase: MfloosServiceUseCase,
    private val localCases: LocalCases,
    private val preferenceHelper: PreferencesHelper
) : BaseViewModel() {

    private val uiState = MutableLiveData<FinanceRequestState>(FinanceRequestState.Idle)
    fun getUiState(): LiveData<FinanceRequestState> = uiState

    lateinit var commission: Commission
    lateinit var userAccount: UserAccount

    private fun postError(message: String) {
        uiState.value = FinanceRequestState.ShowError(message)
    }

    private fun postLoading(isLoading: Boolean) {
        uiState.value = FinanceRequestState.Loading(isLoading)
    }

    /**
     * This holds the last output of prepareReference, either the twice-encoded value or its
     * encrypted form.
     */
    private var referenceEncoded: String = ""
    /**
     * This stays empty until getSavedYERAccounts fills it. An empty value makes prepareReference
     * use the session account number instead.
     */
    private var reference: String = ""
    private var isStaticQr = false
    /**
     * buildRequest turns a null iban or referenceNumber into an empty string but passes note and
     * amount through as they are, null included.
     */
    var iban: String? = null
    var referenceNumber: String? = null
    var note: String? = null
    var amount: String? = null

    fun prepareReference(isStatic: Boolean) {
        try {
            isStaticQr = isStatic
            // Falls back to the session's account number when no reference was loaded
            val baseAccount = reference.ifBlank {
                preferenceHelper.userAccount.accountNumber.toString()
            }
            // The base string goes through encode twice. For static references, encrypt is then
            // applied to that twice-encoded result.
            val referenceDecoded = ReferenceCipher.encode(ReferenceCipher.encode(baseAccount))
            referenceEncoded = referenceDecoded
            // Static references are additionally encrypted
            if (isStaticQr) referenceEncoded = ReferenceCipher.encrypt(referenceDecoded)
            uiState.value = FinanceRequestState.ReferenceReady(referenceEncoded)

        } catch (e: Exception) {
            Log.d("Exception", " " + e.message)
        }
    }

    fun fetchCommission() {
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.getHasebCommission(buildRequest())
            postLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    // The nullable cast means a null payload posts CommissionLoaded(null) instead
                    // of throwing. A payload of another type throws ClassCastException.
                    uiState.value = FinanceRequestState.CommissionLoaded(result.data as Commission?)
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
                is ApiResult.NetworkError -> uiState.value =
                    FinanceRequestState.Retry { fetchCommission() }


            }
        }
    }

    fun buildRequest(): CommissionRequest = CommissionRequest(
        accountNumber = userAccount.accountId.toString(),
        iban = iban.orEmpty(), referenceNo = referenceNumber.orEmpty(), note = note,
        isEncrypted = isStaticQr, amount = amount
    )

    fun sendHaseb(reference: String) {
        val request = ReferenceRequest(reference)
        viewModelScope.launch {
            postLoading(true)
            val result = useCase.sendHaseb(request)
            postLoading(false)
            // As with fetchCommission, a network failure posts Retry, and the lambda resends the
            // same reference.
            when (result) {
                is ApiResult.Success -> {
                    uiState.value = FinanceRequestState.HasebSent(result.data as HasebResponse?)
                }

                is ApiResult.ApiError, is ApiResult.FailedTransfer -> postError(result.message.toString())
                is ApiResult.NetworkError -> uiState.value =
                    FinanceRequestState.Retry { sendHaseb(reference) }

            }
        }
    }

    fun getSavedYERAccounts() {
        // Loading(true) is posted synchronously before the coroutine starts. Loading(false)
        // follows the local read whatever the read returns.
        postLoading(true)
        viewModelScope.launch {
            val savedDashboardDetails =
                localCases.getDashboardDetails(userId = preferencesHelper.userId.toString())
            postLoading(false)

            // If there are no details or no accounts, nothing follows Loading(false), and
            // reference keeps its earlier value.
            if (savedDashboardDetails != null && savedDashboardDetails.accounts.isNotEmpty()) {

                // If accountDetails or its number is missing, the empty string makes
                // prepareReference fall back to the session account number.
                reference = savedDashboardDetails.accountDetails?.accountNumber?.toString().orEmpty()
                // The ReferenceReady that prepareReference posts is followed at once by
                // SavedAccounts on the same LiveData.
                prepareReference(false)
                val savedAccounts =
                    savedDashboardDetails.accounts.filter {
                        // The filter keeps accounts whose upper-cased currency contains "YER". For
                        // example, "yer" and "YER-SAV" match but "USD" does not. A null currency
                        // throws at the !! operator.
                        it.currency!!.uppercase().contains("YER")
                    }.toCollection(ArrayList())

                uiState.value = FinanceRequestState.SavedAccounts(savedAccounts)


            }


        }


    }
}
