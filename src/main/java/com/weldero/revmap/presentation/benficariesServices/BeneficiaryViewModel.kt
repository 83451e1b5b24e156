/*
 * Holds the form fields for one beneficiary and runs the create, delete, update, list and region
 * requests through the repository and common cases. Every outcome is published on one
 * FinanceRequestState stream. Each request method launches a coroutine in viewModelScope, posts
 * Loading(true), awaits the result, posts Loading(false), and then maps each ApiResult variant to
 * a state. A network error becomes a RetryableError whose lambda calls the same method again. The
 * UI must set the mutable fields, above all operationType, before calling a request method,
 * because request bodies and repository arguments are read from them.
 */
package com.weldero.revmap.presentation.benficariesServices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import requests.BeneficiaryRequest
import com.weldero.core.utility.BaseViewModel
import beneficiaries.BeneficiaryDetails
import beneficiaries.BeneficiaryModel
import kotlinx.coroutines.launch
import repositories.BeneficiaryRepository
import operations.OperationType
import com.weldero.domain.model.UserAccount
import com.weldero.domain.usecase.CommonCases
import com.weldero.domain.model.ApiResult

class BeneficiaryViewModel(private val case: BeneficiaryRepository,
                           private val commonCases: CommonCases): BaseViewModel() {


    /**
     * There is one stream, starting at Initial, so each new state replaces the last one and
     * observers see only the latest.
     */
    private val stateLiveData = MutableLiveData<FinanceRequestState>(FinanceRequestState.Initial)
    /**
     * This uses LiveData.setValue, so it must run on the main thread, which viewModelScope's
     * dispatcher provides.
     */
    private fun postErrorMessage(message: String) {
        stateLiveData.value = FinanceRequestState.ErrorMessage(message)
    }
    val state: LiveData<FinanceRequestState> get() = stateLiveData

    private fun postLoading(isLoading: Boolean) {
        stateLiveData.value = FinanceRequestState.Loading(isLoading)
    }
    /**
     * customerId for every request body is read from this account.
     */
    var customer: UserAccount? = null
    /**
     * This is passed to the repository through toString(), so an unset value is sent as the text
     * "null".
     */
    var operationType: String? = null
    var name: String? = null
    var accountNumber: String? = null
    var reference: String? = null
    var nickname: String? = null
    var bankCode: String? = null
    /**
     * This supplies beneficiaryId to every update body, and also the names in the MOMAIZ case.
     */
    var selectedBeneficiary: BeneficiaryModel? = null
    var address: String? = null
    var city: String? = null

    /**
     * bfList goes to the repository unchanged, and a retry reuses the same list.
     */
    fun createBeneficiary(bfList: List<BeneficiaryModel>){
        viewModelScope.launch {
                postLoading(true)
                // The body is built inside the coroutine, so it reflects the field values at that
                // point.
                val beneficiaryModel=buildBeneficiaryModel()
                val result=case.createBeneficiary(
                    beneficiaryModel, operationType.toString(), bfList)
                // Loading is cleared before branching, so every result variant ends the loading
                // state.
                postLoading(false)
                when (result) {
                    is ApiResult.ApiError -> {
                        postErrorMessage(result.message.toString())
                    }

                    is ApiResult.FailedTransfer -> {
                        postErrorMessage(result.message.toString())
                    }
                    is ApiResult.NetworkError -> {
                        // The lambda captures bfList, and a retry rebuilds the body from the
                        // current fields.
                        stateLiveData.value = FinanceRequestState.RetryableError {
                            createBeneficiary(bfList)
                        }

                    }

                    is ApiResult.Success -> {
                        // If data or date is null, toString() yields the text "null" as the
                        // Created payload.
                        stateLiveData.value =
                            FinanceRequestState.Created(result.data?.date.toString())
                    }
                }
        }
    }
    /**
     * This builds the body from the given details and not from the view model fields, and it
     * passes an empty list. API failures post CreateFromSuccessError instead of ErrorMessage, so
     * the success screen can tell its own failure apart.
     */
    fun createBeneficiaryFromSuccessScreen(beneficiary: BeneficiaryDetails) {

        val beneficiaryModel = BeneficiaryRequest(
            customerId = beneficiary.customerId,
            fullName = beneficiary.fullName,
            nickName = beneficiary.nickName,
            address = beneficiary.address,
            city = beneficiary.city,
            bankCode = beneficiary.bankCode,
            reference = beneficiary.reference,
            accountNumber = beneficiary.accountNumber
        )

        viewModelScope.launch {
            postLoading(true)
            val result = case.createBeneficiary(
                beneficiaryModel,
                beneficiary.operationType.toString(),
                emptyList()
            )
            postLoading(false)
            when (result) {
                is ApiResult.ApiError -> {
                    stateLiveData.value = FinanceRequestState.CreateFromSuccessError(result.message.toString())
                }
                is ApiResult.FailedTransfer -> {
                    stateLiveData.value = FinanceRequestState.CreateFromSuccessError(result.message.toString())
                }
                is ApiResult.NetworkError -> {
                    stateLiveData.value = FinanceRequestState.RetryableError {
                        createBeneficiaryFromSuccessScreen(beneficiary)
                    }
                }
                is ApiResult.Success -> {
                    stateLiveData.value = FinanceRequestState.Created(result.data?.date.toString())
                }
            }
        }
    }


    /**
     * The target is identified only by beneficiaryId, sent as a string, and operationType picks
     * the endpoint scope.
     */
    fun deleteBeneficiary(beneficiaryModel: BeneficiaryModel){
        viewModelScope.launch {

                postLoading(true)
                val result=case.deleteBeneficiary(operationType.toString(),beneficiaryModel.beneficiaryId.toString())
                postLoading(false)
                when (result) {
                    is ApiResult.ApiError -> {
                        postErrorMessage(result.message.toString())
                    }
                    is ApiResult.FailedTransfer -> {
                        postErrorMessage(result.message.toString())
                    }
                    is ApiResult.NetworkError -> {
                        stateLiveData.value = FinanceRequestState.RetryableError {
                            deleteBeneficiary(beneficiaryModel)
                        }

                    }

                    is ApiResult.Success -> {
                        // Deleted carries the removed model so the observer knows which entry went
                        // away.
                        stateLiveData.value =
                            FinanceRequestState.Deleted( result.data?.date,beneficiaryModel)
                    }
                }
        }
    }
    fun updateBeneficiary(){
        // The body is built before the coroutine starts, and a retry through updateBeneficiary()
        // builds it again from the current fields.
        val beneficiaryModel=buildModelForOperationType()
        viewModelScope.launch {

                postLoading(true)
                // If operationType matches none of the four keys, the builder returns null and !!
                // throws a NullPointerException.
                val result=case.updateBeneficiary(operationType.toString(),beneficiaryModel!!)
                postLoading(false)
                when (result) {
                    is ApiResult.ApiError -> {
                        postErrorMessage(result.message.toString())
                    }
                    is ApiResult.FailedTransfer -> {
                        postErrorMessage(result.message.toString())
                    }
                    is ApiResult.NetworkError -> {
                        stateLiveData.value = FinanceRequestState.RetryableError {
                            updateBeneficiary()
                        }
                    }
                    is ApiResult.Success -> {
                        // Update success posts Success, unlike create, which posts Created.
                        stateLiveData.value =
                            FinanceRequestState.Success(result.data?.date)
                    }
                }
        }
    }
    /**
     * Region errors share the same stream, so a failure here replaces any beneficiary state the UI
     * was showing.
     */
    fun getRegion(){
        viewModelScope.launch {
                postLoading(true)
                val result=commonCases.getRegion()
                postLoading(false)
                when (result) {
                    is ApiResult.ApiError -> {
                        postErrorMessage(result.message.toString())
                    }
                    is ApiResult.FailedTransfer -> {
                        postErrorMessage(result.message.toString())
                    }
                    is ApiResult.NetworkError -> {
                        stateLiveData.value = FinanceRequestState.RetryableError {
                            getRegion()
                        }
                    }
                    is ApiResult.Success -> {
                        // !! throws if a Success result carries null data.
                        stateLiveData.value =
                            FinanceRequestState.RegionLoaded(result.data!!)
                    }
                }

        }
    }
    private fun buildBeneficiaryModel():BeneficiaryRequest{
        // The arguments are positional up to accountNumber, so their order must match the
        // BeneficiaryRequest constructor. customerId is passed as is here, while the update bodies
        // use toString().
        val beneficiaryModel = BeneficiaryRequest(customer?.customerId,name,nickname,
         address,city,bankCode,reference, accountNumber = accountNumber)
        return beneficiaryModel
    }
    // Fills only the fields that the current operation type updates
    private fun buildModelForOperationType():BeneficiaryRequest?{
        // For example, with ACCOUNT the body holds only customerId, bankCode and beneficiaryId,
        // and every other field keeps the constructor's default.
        var beneficiaryModel: BeneficiaryRequest?=null
        when(operationType){
            OperationType.ACCOUNT.key()->{
                beneficiaryModel = BeneficiaryRequest(
                    customerId = customer?.customerId.toString(),
                    bankCode = this.bankCode,
                    beneficiaryId = selectedBeneficiary?.beneficiaryId
                )
            }
           // MOMAIZ takes fullName and nickName from selectedBeneficiary and not from the edited
           // name fields. It also sends address, city and reference.
           OperationType.MOMAIZ.key()->{
               beneficiaryModel = BeneficiaryRequest(
                   customerId = customer?.customerId.toString(),
                   fullName = selectedBeneficiary?.fullName,
                   nickName = selectedBeneficiary?.nickName,
                   address = address,
                   city = city,
                   reference = this.reference,
                   beneficiaryId = selectedBeneficiary?.beneficiaryId
               )
            }

            // NAME sends the edited name, nickname, address and city, but not bankCode, reference
            // or accountNumber.
            OperationType.NAME.key()->{
                beneficiaryModel = BeneficiaryRequest(
                    customerId = customer?.customerId.toString(),
                    fullName = name,
                    nickName = nickname,
                    address = address,
                    city = city,
                    beneficiaryId = selectedBeneficiary?.beneficiaryId
                )
            }
            // HASEB changes only the account number of the selected beneficiary.
            OperationType.HASEB.key()->{
                beneficiaryModel = BeneficiaryRequest(
                    customerId = customer?.customerId.toString(),
                    beneficiaryId = selectedBeneficiary?.beneficiaryId,
                    accountNumber = accountNumber
                )
            }
        }
        // This stays null when no branch matches.
        return beneficiaryModel
    }
    /**
     * List failures post LoadError instead of ErrorMessage, so the screen can show a load-specific
     * error.
     */
    fun getBeneficiariesList(){
        viewModelScope.launch {
                postLoading(true)
                val result=case.getBeneficiaries(operationType.toString())
                postLoading(false)
                when (result) {
                    is ApiResult.ApiError -> {
                        stateLiveData.value =
                            FinanceRequestState.LoadError(result.message.toString())
                    }
                    is ApiResult.FailedTransfer -> {
                        stateLiveData.value =
                            FinanceRequestState.LoadError(result.message.toString())
                    }
                    is ApiResult.NetworkError -> {

                            // A retry calls getBeneficiariesList() again and reads operationType
                            // as it is at that moment.
                            stateLiveData.value = FinanceRequestState.RetryableError { getBeneficiariesList() }

                    }
                    is ApiResult.Success -> {
                        // result.data is passed without a null check, so BeneficiariesLoaded may
                        // receive null.
                        stateLiveData.value =
                            FinanceRequestState.BeneficiariesLoaded(result.data)
                    }
                }
         }
    }



}
