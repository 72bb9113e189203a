/*
 * Reports roaming as active, with its tenure, only when the passport lookup returns an ACTIVE
 * status, and a null result or any other status yields RoamingInfo.Inactive.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatus

class GetRoamingInfoUseCase {

    suspend operator fun invoke(): RoamingInfo = getRoamingInfo()

    private suspend fun getRoamingInfo(): RoamingInfo =
        getRoamingPassport().let { passportResult ->
            if (passportResult?.status == PassportStatus.ACTIVE)
                RoamingInfo.Active(
                    getRoamingPassportTenure()
                )
            else
                RoamingInfo.Inactive
        }
}
