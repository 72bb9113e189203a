/*
 * Navigation click handler whose branch is chosen by $type. Type 0 builds an
 * UpdateFamilyInfoRouteRoute from the eligibility response held in $valueState. Any other value
 * builds a TermsAndConditionsRoute from the VasPack held there. Either route is passed to
 * NavController.u along with the captured nav controller, null and 6. The state's value is cast
 * without a check, so it must match the type used.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int $type;
    public final NavHostController $navController;
    public final State $valueState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$type) {
            case 0: {
                EligibilityResponse eligibilityResponse = (EligibilityResponse) this.$valueState.getValue();
                // Both route strings fall back to an empty string. For example, a response whose
                // name is set but whose picture is null yields (name, ""), and a null response
                // yields ("", "").
                String str = "";
                String familyName = eligibilityResponse != null ? eligibilityResponse.getFamilyName() : null;
                if (familyName == null) {
                    familyName = str;
                }
                // The state is read a second time here rather than reusing the first value.
                EligibilityResponse eligibilityResponse2 = (EligibilityResponse) this.$valueState.getValue();
                String familyPicture = eligibilityResponse2 != null ? eligibilityResponse2.getFamilyPicture() : null;
                if (familyPicture != null) {
                    str = familyPicture;
                }
                NavController.u(this.$navController, new MyFamilyRoute.UpdateFamilyInfoRouteRoute(familyName, str), null, 6);
                return Unit.INSTANCE;
            }
            default: {
                // A null pack gives a null offer, which is put into the route unchanged.
                VasPack vasPack = (VasPack) this.$valueState.getValue();
                Offer offer = vasPack != null ? vasPack.toOffer() : null;
                // 30 marks every argument after the offer as defaulted
                NavController.u(this.$navController, new PackDetailsRoute.TermsAndConditionsRoute(offer, null, null, null, null, 30, null), null, 6);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * $type is fixed at construction, so the same instance always takes the same branch.
     */
    public NavigateAction(NavHostController navHostController, State state, int type) {
        this.$type = type;
        this.$navController = navHostController;
        this.$valueState = state;
    }
}
