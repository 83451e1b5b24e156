/*
 * Drives an account-opening form: the screen writes the applicant's entries into the public
 * fields, the look-up methods fetch KYC attributes, location lists and dropdown options through
 * the use case, and each outcome is published as one BankingServicesUiState value on uiState. Most
 * network methods follow the same sequence on viewModelScope: emit Loading(true), await the
 * use-case call, emit Loading(false), then map the ApiResult to a success state, an error state or
 * a Retry that re-invokes the same method with the same arguments. Once userAccount and both ID
 * spinners are set, buildOpenHasebRequest copies the fields into openHasebRequest for
 * postOpenHasebAccount to send, while postUploadDocuments sends a document list one item at a time
 * and can resume from a given index.
 */
package com.weldero.ui.mfloosservice.revamp.openhasebaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldero.core.utility.BaseViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import r8.UserAccount
import w8.DocumentRequest
import w8.FeesRequest
import w8.OpenHasebRequest
import x8.DropDownSpinner
import x8.RegionModel
import x8.Spinner
import x9.MfloosServiceUseCase
import z8.ApiResult

class HasebOpenAccountViewModel(
    private val useCase: MfloosServiceUseCase
) : BaseViewModel() {

    // ── Session / user context ────────────────────────────────────────────

    lateinit var userAccount:       UserAccount
    /**
     * Must be assigned before buildOpenHasebRequest runs, because its selectedValue becomes the
     * request's idTypeCode; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var idTypeSpinner:     Spinner
    /**
     * Same precondition as idTypeSpinner; its selectedValue becomes nationalityCode.
     */
    lateinit var nationalityIdSpinner: Spinner
    var regionModel: RegionModel?   = null
    /**
     * Replaced with a new object on each buildOpenHasebRequest call, so holding a reference to an
     * earlier instance will not show later field edits.
     */
    lateinit var openHasebRequest:  OpenHasebRequest
    val documents: MutableList<DocumentRequest> = mutableListOf()

    // ── Personal info ─────────────────────────────────────────────────────

    var firstName:      String? = null
    var fatherName:     String? = null
    var middleName:     String? = null
    var lastName:       String? = null
    var motherName:     String? = null
    var dateOfBirth:    String? = null
    var placeOfBirth:   String? = null
    var email:          String? = null
    var phoneNumber:    String? = null
    var secondaryPhone: String? = null

    // ── Location / codes ──────────────────────────────────────────────────

    var governorateCode: String? = null
    var districtCode:    String? = null
    var zoneCode:        String? = null
    var branchCode:      String? = null
    var villageCode:     String? = null
    var address:         String? = null
    var occupation:      String? = null



    /**
     * A single stream carries loading, results, errors and retries, so each new value replaces the
     * previous one; an inactive observer receives only the latest value when it becomes active.
     */
    private val state = MutableLiveData<BankingServicesUiState>(BankingServicesUiState.Initial)
    /**
     * Exposed as read-only LiveData so only this class can emit states.
     */
    val uiState: LiveData<BankingServicesUiState>
        get() = state

    // ── Internal helpers ──────────────────────────────────────────────────

    private fun setLoading(isLoading: Boolean) {
        // Loading(false) is emitted just before the outcome state, so an active observer sees the
        // spinner stop and then the result.
        state.value = BankingServicesUiState.Loading(isLoading)
    }

    private fun showError(message: String) {
        // The generic error state used by every call except getKycAttributes.
        state.value = BankingServicesUiState.Error(message)
    }

    // ── KYC ───────────────────────────────────────────────────────────────

    fun getKycAttributes() {
        // viewModelScope runs on the main thread, which allows the direct state.value assignments,
        // and cancels the call when the ViewModel is cleared.
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getKycAttributes()
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.KycLoaded(result.data!!)
                // KYC failures get their own KycError state instead of the generic Error, letting
                // the screen handle them apart; message is force-unwrapped, so an error result
                // must carry a message.
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    state.value = BankingServicesUiState.KycError(result.message!!)
                // The Retry lambda calls this method again, giving the screen a way to repeat the
                // request after a connectivity failure without knowing which call failed.
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getKycAttributes() }
            }
        }
    }

    // ── Geographic / dropdown look-ups ────────────────────────────────────

    fun getGovernates() {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getGovernorates()
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.GovernatesLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getGovernates() }
            }
        }
    }

    /**
     * Takes a governorate code, so the district list depends on a governorate picked earlier from
     * GovernatesLoaded.
     */
    fun getDistricts(governateCode: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getDistricts(governateCode)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.DistrictsLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getDistricts(governateCode) }
            }
        }
    }

    /**
     * Branches are fetched per zone code, so getZones must supply a zone before this can be called
     * meaningfully.
     */
    fun getBranches(zoneCode: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getBranches(zoneCode)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.BranchesLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getBranches(zoneCode) }
            }
        }
    }

    fun getZones() {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getZones()
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.ZonesLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getZones() }
            }
        }
    }

    /**
     * Fetches the next level below a district; its codes feed getVillages.
     */
    fun getOzlas(districtCode: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getOzlas(districtCode)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.OzlasLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getOzlas(districtCode) }
            }
        }
    }

    fun getVillages(ozlaCode: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getVillages(ozlaCode)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.VillagesLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getVillages(ozlaCode) }
            }
        }
    }

    /**
     * The spinner is passed back unchanged inside DropDownLoaded so the observer knows which
     * control to fill when several dropdowns share this call.
     */
    fun getDropDownItems(drpDownCode: String, spinner: DropDownSpinner) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getDropDownItems(drpDownCode)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.DropDownLoaded(result.data!!, spinner)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getDropDownItems(drpDownCode, spinner) }
            }
        }
    }

    /**
     * Uses the same use-case call as getDropDownItems but emits IdTypeLoaded, so the ID-type list
     * is routed to its dedicated control.
     */
    fun getIDTypeDropDownItems(drpDownCode: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getDropDownItems(drpDownCode)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.IdTypeLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getIDTypeDropDownItems(drpDownCode) }
            }
        }
    }

    /**
     * Like getIDTypeDropDownItems, but the result is emitted as IdNationalityLoaded.
     */
    fun getIDNationalityDropDownItems(drpDownCode: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getDropDownItems(drpDownCode)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.IdNationalityLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getIDNationalityDropDownItems(drpDownCode) }
            }
        }
    }

    // ── Open Hasab Account ────────────────────────────────────────────────

    fun getOpenHasebFees() {
        // Built before launching, so it captures the field values at the moment of the call; a
        // later Retry calls this method again and rebuilds it from whatever the fields hold then.
        val feesRequest = FeesRequest().also {
            // Requires userAccount to be set; otherwise this throws synchronously in the caller,
            // before any loading state is emitted.
            it.accountNumber = userAccount.accountNumber
            it.email         = email
            it.lastName      = lastName
        }
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.getOpenHasebFees(feesRequest)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.FeesLoaded(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message!!)
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { getOpenHasebFees() }
            }
        }
    }

    /**
     * Builds a fully-populated [OpenHasebRequest] from the ViewModel's field values and
     * the current session data.  The result is stored in [openHasebRequest] and ready to
     * be passed directly to [postOpenHasebAccount].
     */
    fun buildOpenHasebRequest() {
        // Each call starts from a fresh OpenHasebRequest rather than updating the previous one.
        openHasebRequest = OpenHasebRequest()
        openHasebRequest.firstName        = firstName
        openHasebRequest.middleName       = middleName
        openHasebRequest.fatherName       = fatherName
        openHasebRequest.dateOfBirth      = dateOfBirth
        openHasebRequest.placeOfBirth     = placeOfBirth
        openHasebRequest.motherName       = motherName
        openHasebRequest.phoneNumber      = phoneNumber
        // The two codes come from the spinners' current selections, not from stored fields, so the
        // request reflects whatever is selected when this runs.
        openHasebRequest.idTypeCode       = idTypeSpinner.selectedValue
        openHasebRequest.nationalityCode  = nationalityIdSpinner.selectedValue
        openHasebRequest.governorateCode  = governorateCode
        openHasebRequest.districtCode     = districtCode
        openHasebRequest.zoneCode         = zoneCode
        openHasebRequest.branchCode       = branchCode
        openHasebRequest.address          = address
        openHasebRequest.villageCode      = villageCode
        openHasebRequest.occupation       = occupation
        openHasebRequest.secondaryPhone   = secondaryPhone
        openHasebRequest.lastName         = lastName
        openHasebRequest.email            = email
        // Account number and customer id come from the session account, not from the form fields.
        openHasebRequest.accountNumber    = userAccount.accountNumber
        openHasebRequest.customerId       = userAccount.customerId
    }

    /**
     * Takes the request as a parameter instead of reading openHasebRequest, so the Retry lambda
     * resends exactly the same object.
     */
    fun postOpenHasebAccount(request: OpenHasebRequest) {
        viewModelScope.launch {
            setLoading(true)
            val result = useCase.postOpenHasebAccount(request)
            setLoading(false)
            when {
                result is ApiResult.Success -> state.value =
                    BankingServicesUiState.OpenAccountSuccess(result.data!!)
                result is ApiResult.ApiError || result is ApiResult.FailedTransfer ->
                    showError(result.message.toString())
                result is ApiResult.NetworkError ->
                    state.value = BankingServicesUiState.Retry { postOpenHasebAccount(request) }
            }
        }
    }

    /**
     * startIndex is the position to resume from; earlier documents count as already sent. With
     * three documents and startIndex 1, the counter starts at 1 and reaches 3 after the second and
     * third uploads succeed.
     */
    fun postUploadDocuments(requests: List<DocumentRequest>, startIndex: Int) {
        viewModelScope.launch {
            // Loading is set once for the whole batch and cleared only on completion, error or
            // network failure; with an empty list or startIndex at or beyond the size the loop
            // does not run and Loading(true) remains the current state.
            setLoading(true)
            // This counter is created fresh for each call and starts at startIndex, since the
            // documents before it were sent by an earlier call.
            val successCount = AtomicInteger(startIndex)
            val total = requests.size

            // Uploads run one after another because each suspend call finishes before the next
            // iteration starts.
            for (i in startIndex until total) {
                // apply changes the request object in place, so the flag stays set on the caller's
                // list item; only the item at index total - 1 is marked.
                val document = requests[i].apply { if (i == total - 1) isLastDocument = true }
                val result   = useCase.postUploadDocument(document)
                when {
                    result is ApiResult.Success -> {
                        val count = successCount.incrementAndGet()
                        // The completion state is emitted only when the counter equals the list
                        // size, and it carries the response of the final upload.
                        if (count == total) {
                            setLoading(false)
                            state.value = BankingServicesUiState.DocumentsUploaded(result.data!!)
                        }
                    }
                    result is ApiResult.ApiError || result is ApiResult.FailedTransfer -> {
                        setLoading(false)
                        showError(result.message.toString())
                    }
                    result is ApiResult.NetworkError -> {
                        setLoading(false)
                        // The failing index is copied so the Retry lambda resumes at this
                        // document, not at the start.
                        val idx = i
                        state.value = BankingServicesUiState.Retry {
                            postUploadDocuments(requests, idx)
                        }
                        // Leaves the coroutine so no later document is sent until the Retry is
                        // invoked.
                        return@launch
                    }
                }
            }
        }
    }
}
