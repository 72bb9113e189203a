/*
 * Replays one of seven composable calls chosen by caseIndex: AsyncImage, TopAppBar,
 * UnderlineInputField, UnderlineValueInputField, AutoPayPaymentMethods, ProfileSection or
 * TabItemComponent. Each constructor stores its call's ten arguments in the shared slots value,
 * first to seventh and flag, plus the two masks. invoke then casts the slots back in that call's
 * order. Slot meaning differs per case, so a slot read in one branch must have been filled by the
 * matching constructor, or the cast would not hold.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import coil.transform.Transformation;

import com.evnorex.robi_airtel_super_app.brand_ui.components.TabItemComponentKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;
import com.evnorex.robi_airtel_super_app.data.model.UserType;
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components.AutoPayPaymentMethodsKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeUserInfo;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionConfig;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiCaseComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the image, 1 the top bar, 2 and 3 the underline fields, 4
     * the payment methods, 5 the profile section, and anything else a tab item.
     */
    public final int caseIndex;
    public final Modifier modifier;
    /**
     * Untyped slots whose content depends on caseIndex; each constructor sets its own mapping.
     */
    public final Object value;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The one boolean argument of each call, such as placeholder, enabledImeAction, readOnly,
     * isEligibleForSadad, showBannerSlider or selected.
     */
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changedFlags;
    /**
     * Default mask, passed through unchanged as the last argument of every call.
     */
    public final int defaultFlags;

    /**
     * Case 4: the list state goes in value, then method, methods, savedMethod and savedMethods go
     * in first to fourth, and the three click handlers in fifth to seventh, matching the
     * AutoPayPaymentMethods order.
     */
    public MultiCaseComposableLambda(Modifier modifier, LazyListState listState, Method method, List methods, SavedMethod savedMethod, List savedMethods, boolean isEligibleForSadad, Function1 onPaymentClick, Function1 onSavedMethodDelete, Function1 onSavedSadadCardDelete, int changedFlags, int defaultFlags) {
        this.caseIndex = 4;
        this.modifier = modifier;
        this.value = listState;
        this.first = method;
        this.second = methods;
        this.third = savedMethod;
        this.fourth = savedMethods;
        this.flag = isEligibleForSadad;
        this.fifth = onPaymentClick;
        this.sixth = onSavedMethodDelete;
        this.seventh = onSavedSadadCardDelete;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Case 0: imageUrl goes in value, width and height in first and second, and the remaining
     * arguments in third to seventh in parameter order, with placeholder in flag.
     */
    public MultiCaseComposableLambda(Modifier modifier, String imageUrl, Integer width, Integer height, ContentScale contentScale, boolean placeholder, ColorFilter colorFilter, Transformation transformation, Painter errorPlaceholder, Function0 onSuccess, int changedFlags, int defaultFlags) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.value = imageUrl;
        this.first = width;
        this.second = height;
        this.third = contentScale;
        this.flag = placeholder;
        this.fourth = colorFilter;
        this.fifth = transformation;
        this.sixth = errorPlaceholder;
        this.seventh = onSuccess;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Case 1: the slot order differs from the parameters, with leftIcon in sixth and searchQuery
     * in seventh. invoke reads sixth before first, so TopAppBar still gets them in parameter
     * order.
     */
    public MultiCaseComposableLambda(Modifier modifier, boolean enabledImeAction, String label, Painter leftIcon, Function2 leftIconContent, Modifier rightIcon, Function2 rightIconContent, Function3 onRightIconAction, OnBackPressedDispatcher trailingContent, Function0 searchQuery, int changedFlags, int defaultFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.flag = enabledImeAction;
        this.value = label;
        this.sixth = leftIcon;
        this.first = leftIconContent;
        this.second = rightIcon;
        this.third = rightIconContent;
        this.fourth = onRightIconAction;
        this.fifth = trailingContent;
        this.seventh = searchQuery;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Case 6, which invoke handles in its default branch: badge goes in second and iconRes in
     * first. invoke swaps them back so TabItemComponent receives badge before iconRes, and badge
     * is passed uncast as Object.
     */
    public MultiCaseComposableLambda(Modifier modifier, String label, boolean selected, Object badge, Integer iconRes, Images images, ContentScale contentScale, Modifier itemModifier, TextStyle textStyle, Function1 onClick, int changedFlags, int defaultFlags) {
        this.caseIndex = 6;
        this.modifier = modifier;
        this.value = label;
        this.flag = selected;
        this.second = badge;
        this.first = iconRes;
        this.fourth = images;
        this.third = contentScale;
        this.fifth = itemModifier;
        this.sixth = textStyle;
        this.seventh = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Shared by cases 2 and 3 through the caseIndex argument: 2 expects label to be a String for
     * UnderlineInputField, and 3 a TextFieldValue for UnderlineValueInputField. All other slots
     * map in parameter order.
     */
    public MultiCaseComposableLambda(Modifier modifier, Object label, boolean readOnly, Function1 onValueChange, Function1 onCtaClick, Function2 ctaLabel, Function2 suffixText, Function1 onCheckChange, KeyboardOptions keyboardOptions, TextStyle enabledTextStyle, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.value = label;
        this.flag = readOnly;
        this.first = onValueChange;
        this.second = onCtaClick;
        this.third = ctaLabel;
        this.fourth = suffixText;
        this.fifth = onCheckChange;
        this.sixth = keyboardOptions;
        this.seventh = enabledTextStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Case 5: userInfo goes in value and modifier comes second, as ProfileSection takes them.
     * onLogoClick is stored in seventh and the other four click handlers in third to sixth; invoke
     * reads seventh first to restore the order.
     */
    public MultiCaseComposableLambda(HomeUserInfo userInfo, Modifier modifier, UserType userType, boolean showBannerSlider, ProfileSectionConfig homePageData, Function0 onLogoClick, Function0 onNotificationClick, Function0 onDashboardButtonClick, Function0 onProfileClick, Function0 onInvoiceClick, int changedFlags, int defaultFlags) {
        this.caseIndex = 5;
        this.value = userInfo;
        this.modifier = modifier;
        this.first = userType;
        this.flag = showBannerSlider;
        this.second = homePageData;
        this.seventh = onLogoClick;
        this.third = onNotificationClick;
        this.fourth = onDashboardButtonClick;
        this.fifth = onProfileClick;
        this.sixth = onInvoiceClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch has the same framing. The changed argument is only cast to Number and
        // ignored, the saved mask gets bit 0 set and is normalized by updateChangedFlags (16
        // becomes 17), and the call's result is dropped in favour of Unit.
        int i = this.caseIndex;
        Composer composer = (Composer) composerArg;
        switch (i) {
            case 0: {
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AsyncImageKt.AsyncImage(this.modifier, (String)this.value, (Integer)this.first, (Integer)this.second, (ContentScale)this.third, this.flag, (ColorFilter)this.fourth, (Transformation)this.fifth, (Painter)this.sixth, (Function0)this.seventh, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TopAppBarsKt.TopAppBar(this.modifier, this.flag, (String)this.value, (Painter)this.sixth, (Function2)this.first, (Modifier)this.second, (Function2)this.third, (Function3)this.fourth, (OnBackPressedDispatcher)this.fifth, (Function0)this.seventh, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UnderlineInputFieldKt.UnderlineInputField(this.modifier, (String)this.value, this.flag, (Function1)this.first, (Function1)this.second, (Function2)this.third, (Function2)this.fourth, (Function1)this.fifth, (KeyboardOptions)this.sixth, (TextStyle)this.seventh, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here value must hold a TextFieldValue, unlike case 2, where the same slot is a
                // String.
                UnderlineInputFieldKt.UnderlineValueInputField(this.modifier, (TextFieldValue)this.value, this.flag, (Function1)this.first, (Function1)this.second, (Function2)this.third, (Function2)this.fourth, (Function1)this.fifth, (KeyboardOptions)this.sixth, (TextStyle)this.seventh, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AutoPayPaymentMethodsKt.AutoPayPaymentMethods(this.modifier, (LazyListState)this.value, (Method)this.first, (List)this.second, (SavedMethod)this.third, (List)this.fourth, this.flag, (Function1)this.fifth, (Function1)this.sixth, (Function1)this.seventh, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // modifier is the second argument here, the only call in this class where it does
                // not come first.
                ProfileSectionKt.ProfileSection((HomeUserInfo)this.value, this.modifier, (UserType)this.first, this.flag, (ProfileSectionConfig)this.second, (Function0)this.seventh, (Function0)this.third, (Function0)this.fourth, (Function0)this.fifth, (Function0)this.sixth, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Reached for caseIndex 6 and for any value outside 0 to 5.
                TabItemComponentKt.TabItemComponent(this.modifier, (String)this.value, this.flag, this.second, (Integer)this.first, (Images)this.fourth, (ContentScale)this.third, (Modifier)this.fifth, (TextStyle)this.sixth, (Function1)this.seventh, composer, changed, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
