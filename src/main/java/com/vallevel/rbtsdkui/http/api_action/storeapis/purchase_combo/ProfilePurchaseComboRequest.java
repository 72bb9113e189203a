/*
 * Purchase combo request that changes only the schedule it builds: a PLAYRANGE schedule whose type
 * and id come from Configuration.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

public class ProfilePurchaseComboRequest extends PurchaseComboRequest {

    public ProfilePurchaseComboRequest(ComboApiBillingInfoDto billingInfo, PurchaseComboRequestParameters parameters, BaselineCallback callback) {
        super(billingInfo, parameters, callback);
    }

    @Override
    public final ScheduleDTO createSchedule() {
        ScheduleDTO schedule = new ScheduleDTO(APIRequestParameters.ScheduleType.PLAYRANGE, Configuration.scheduleType);
        // The numeric scheduleID from Configuration is stored as its decimal string.
        schedule.setId(String.valueOf(Configuration.scheduleID));
        // The play duration is filled from the userId of the parameters passed to the constructor.
        schedule.setPlayDuration(this.parameters.userId);
        return schedule;
    }
}
