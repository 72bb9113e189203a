/*
 * Asks the easy plan repository to send a gift verification OTP and returns its response, which
 * may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel

suspend fun purchaseDetailsSendOtpEffect(model: EasyPlanViewModel): SendOtpResponse? {
    return model.easyPlanRepository.sendGiftVerificationOtp()
}
