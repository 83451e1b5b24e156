package repositories

import beneficiaries.BeneficiaryModel
import beneficiaries.BeneficiaryResponse
import com.weldero.data.remote.ApiClient
import com.weldero.domain.model.ApiResult
import requests.BeneficiaryRequest

/** The beneficiaries the server keeps for the customer, one list per type. */
class BeneficiaryRepository(private val client: ApiClient) {

    /** A beneficiary already in the shown list (same account or reference) is not sent again. */
    suspend fun createBeneficiary(request: BeneficiaryRequest, type: String, list: List<BeneficiaryModel>): ApiResult<BeneficiaryResponse> {
        val number = request.accountNumber ?: request.reference
        if (number != null && list.any { it.accountNumber == number || it.reference == number }) {
            return ApiResult.ApiError("$number is already one of your beneficiaries", null)
        }
        return client.post("addBeneficiary", request, "type" to type)
    }

    suspend fun updateBeneficiary(type: String, request: BeneficiaryRequest): ApiResult<BeneficiaryResponse> =
        client.post("updateBeneficiary", request, "type" to type)

    suspend fun deleteBeneficiary(type: String, beneficiaryId: String): ApiResult<BeneficiaryResponse> =
        client.post("deleteBeneficiary", null, "type" to type, "beneficiaryId" to beneficiaryId)

    suspend fun getBeneficiaries(type: String): ApiResult<List<BeneficiaryModel>> =
        client.post("beneficiaries", null, "type" to type)
}
