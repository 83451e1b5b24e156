package com.weldero.domain.usecase

import com.weldero.data.remote.ApiClient
import com.weldero.domain.model.ApiResult
import w8.CommissionRequest
import w8.ReferenceRequest
import x8.Commission
import x8.HasebResponse

/** The Haseb screen's server calls: a payment's commission, then the payment of that quote. */
class MfloosServiceUseCase(private val client: ApiClient) {

    suspend fun getHasebCommission(request: CommissionRequest): ApiResult<Commission> =
        client.post("hasebCommission", request)

    suspend fun sendHaseb(request: ReferenceRequest): ApiResult<HasebResponse> = client.post("haseb", request)
}
