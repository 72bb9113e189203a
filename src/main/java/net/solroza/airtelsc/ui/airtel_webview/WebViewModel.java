/*
 * View model with no state or behavior beyond BaseViewModel.
 */
package net.solroza.airtelsc.ui.airtel_webview;

import net.solroza.airtelsc.core.BaseViewModel;

public final class WebViewModel extends BaseViewModel {
    public static final int $stable = 0;
}
