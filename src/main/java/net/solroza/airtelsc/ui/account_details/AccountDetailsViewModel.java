/*
 * View model with no state or behavior beyond BaseViewModel.
 */
package net.solroza.airtelsc.ui.account_details;

import net.solroza.airtelsc.core.BaseViewModel;

public final class AccountDetailsViewModel extends BaseViewModel {
    public static final int $stable = 0;
}
