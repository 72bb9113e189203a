/*
 * Records which pricing option the user picks in a ShuffleUpgradeDialog radio group. It maps the
 * checked radio id to a position in the dialog's pricingOptions list and stores the option at that
 * position as the dialog's selectedPricing.
 */
package dialogListeners;

import android.widget.RadioGroup;

import com.vallevel.rbtsdkui.dialog.custom.ShuffleUpgradeDialog;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;

import java.util.List;

public final class ShuffleUpgradeSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final ShuffleUpgradeDialog dialog;

    public ShuffleUpgradeSelectionListener(ShuffleUpgradeDialog shuffleUpgradeDialog) {
        this.dialog = shuffleUpgradeDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ShuffleUpgradeDialog shuffleUpgradeDialog = this.dialog;
        List<PricingIndividualDTO> list = shuffleUpgradeDialog.pricingOptions;
        // When the option list is null or empty, nothing is recorded and any earlier selection
        // stays as it was.
        if (list == null || list.size() <= 0) return;
        // Radio button ids start at 1 and follow the order of the pricing options
        int position = 1;
        for (PricingIndividualDTO pricingIndividualDTO : shuffleUpgradeDialog.pricingOptions) {
            // For example, a checkedId of 2 passes over the first option and selects the second.
            // An id of 0, of -1, or greater than the list size matches no option and leaves
            // selectedPricing unchanged.
            if (checkedId != position++) continue;
            shuffleUpgradeDialog.selectedPricing = pricingIndividualDTO;
            return;
        }
    }
}
