package com.weldero.domain.usecase

import com.weldero.core.model.other.Region
import com.weldero.data.remote.ApiClient
import com.weldero.domain.model.ApiResult

/** Lists the screens share: the regions (cities) a beneficiary's address is chosen from. */
class CommonCases(private val client: ApiClient) {

    suspend fun getRegion(): ApiResult<List<Region>> = client.post("regions", null)
}
