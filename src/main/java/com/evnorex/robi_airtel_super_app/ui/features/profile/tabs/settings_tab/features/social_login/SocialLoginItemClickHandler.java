/*
 * Click callback for one list entry. With a non-null item it sets the visibility flag to true and
 * stores the item as the selection. With a null item it instead passes a block built from the
 * activity and view model to the consumer's bindAction. The index decides which of two block
 * classes is bound in the null case.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SocialLoginListItem;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialLoginItemClickHandler implements Function0<Unit> {
    /**
     * Chooses the branch in invoke: 0 takes the first case, and every other value, including
     * negative ones, falls to default.
     */
    public final int index;
    public final SocialLoginListItem $item;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final MutableState<Boolean> $dialogVisible$inlined;
    public final MutableState<SocialLoginListItem> $selectedItem$inlined;
    public final Activity $activity;
    public final SocialLoginPageViewModel $viewModel;

    public SocialLoginItemClickHandler(SocialLoginListItem socialLoginListItem, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, MutableState<Boolean> mutableState, MutableState<SocialLoginListItem> mutableState2, Activity activity, SocialLoginPageViewModel viewModel, int index) {
        this.index = index;
        this.$item = socialLoginListItem;
        this.$consumer = autoUserActionConsumer;
        this.$dialogVisible$inlined = mutableState;
        this.$selectedItem$inlined = mutableState2;
        this.$activity = activity;
        this.$viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Both branches treat a non-null item the same way and differ only in the class bound for
        // a null item. For example, index 0 binds the $1$1$1$1$1$1 block, and index 1 or 5 binds
        // the $2$1$1 block.
        switch (this.index) {
            case 0:
                SocialLoginListItem socialLoginListItem = this.$item;
                if (socialLoginListItem != null) {
                    this.$dialogVisible$inlined.setValue(Boolean.TRUE);
                    this.$selectedItem$inlined.setValue(socialLoginListItem);
                    break;
                } else {
                    // The activity is passed on exactly as captured. This path does not check it
                    // for null, unlike SocialLoginActivityAction.
                    this.$consumer.bindAction(new SocialLoginPageKt$SocialLoginPage$1$2$1$1$1$1$1$1(this.$activity, this.$viewModel, null));
                    break;
                }
            default:
                SocialLoginListItem socialLoginListItem2 = this.$item;
                if (socialLoginListItem2 != null) {
                    this.$dialogVisible$inlined.setValue(Boolean.TRUE);
                    this.$selectedItem$inlined.setValue(socialLoginListItem2);
                    break;
                } else {
                    this.$consumer.bindAction(new SocialLoginPageKt$SocialLoginPage$1$2$1$1$1$2$1$1(this.$activity, this.$viewModel, null));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
