/*
 * A sealed set of states that the beneficiary view model publishes. The add and list fragments
 * each handle a subset and skip the rest through their else branches.
 */
package com.weldero.revmap.presentation.benficariesServices

import beneficiaries.BeneficiaryModel
import com.weldero.core.model.other.Region

/** The beneficiary screens' state. */
sealed class FinanceRequestState {
    object Initial : FinanceRequestState()
    data class Loading(val value: Boolean) : FinanceRequestState()
    data class ErrorMessage(val message: String) : FinanceRequestState()
    /**
     * Carries the call to run again. It is a plain class, not a data class, so two instances are
     * equal only when they are the same object.
     */
    class RetryableError(val retry: () -> Unit) : FinanceRequestState()
    data class Created(val date: String) : FinanceRequestState()
    data class CreateFromSuccessError(val message: String) : FinanceRequestState()
    data class Deleted(val date: String?, val beneficiary: BeneficiaryModel) : FinanceRequestState()
    data class Success(val date: String?) : FinanceRequestState()
    data class RegionLoaded(val regions: List<Region>) : FinanceRequestState()
    data class LoadError(val message: String) : FinanceRequestState()
    data class BeneficiariesLoaded(val beneficiaries: List<BeneficiaryModel>?) : FinanceRequestState()
}
