/*
 * Packs many different click actions into one Function0: the constructor chosen sets kind, and
 * invoke() switches on kind to decide how the five untyped Object fields are cast and used. The
 * same field plays a different role per kind. For example, handler is a UriHandler in kind 1, a
 * Function0 in kind 6 and an Activity in kind 7. Most branches hand a Link to
 * Compose_utilsKt.handleLinkClick together with the NavHostController, UriHandler and Context,
 * then run a follow-up callback. Others show a toast, track an analytics event, set Compose state
 * flags or drive a permission flow. Any kind outside 0 to 8 falls through to the permission flow
 * after the switch.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.R;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.GiftClaimResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchNavigationItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchSuggestions;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.SplashActivity;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.WaqtData;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.WaqtTimeComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchNavItemData;
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view.GuestLoginCardUiData;
import com.evnorex.robi_airtel_super_app.ui.features.offers.SpecialOfferListComposableKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.LocaleSpecificExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ClickActionLambda implements Function0<Unit> {
    /**
     * Selects the branch of invoke(). Four constructors hard-code it (0, 1, 6, 7), and the three
     * generic ones take it as an argument.
     */
    public final int kind;
    /**
     * These fields are untyped so every kind can share them. Their real type is fixed only by the
     * cast in invoke(), so a non-null object of the wrong type for a kind fails there with
     * ClassCastException rather than at construction.
     */
    public final Object callback;
    public final Object data;
    /**
     * Holds a MutableState, not a controller, in kind 3 and in the fallthrough permission branch.
     */
    public final Object navController;
    public final Object context;
    public final Object handler;

    /**
     * Kind 1: follows the Button's link, then runs callback.
     */
    public ClickActionLambda(NavHostController navController, Button data, UriHandler handler, Context context, Function0 callback) {
        this.kind = 1;
        this.navController = navController;
        this.data = data;
        this.handler = handler;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Kind 6: a gift-claim button, where handler is the Function0 run afterwards and callback is
     * the UriHandler.
     */
    public ClickActionLambda(GiftClaimResponse data, Function0 handler, NavHostController navController, UriHandler callback, Context context) {
        this.kind = 6;
        this.data = data;
        this.handler = handler;
        this.navController = navController;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Kind 7: a guest login card, where handler is the optional Activity finished after restarting
     * at SplashActivity.
     */
    public ClickActionLambda(GuestLoginCardUiData data, Context context, Activity handler, NavHostController navController, UriHandler callback) {
        this.kind = 7;
        this.data = data;
        this.context = context;
        this.handler = handler;
        this.navController = navController;
        this.callback = callback;
    }

    /**
     * Argument order fits kinds 4 and 5, whose branches read handler as the UriHandler and
     * callback as the follow-up object.
     */
    public ClickActionLambda(Object data, NavHostController navController, UriHandler handler, Context context, Object callback, int kind) {
        this.kind = kind;
        this.data = data;
        this.navController = navController;
        this.handler = handler;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Argument order fits kinds 2 and 8, where handler carries the Link or menu item and callback
     * is the UriHandler.
     */
    public ClickActionLambda(Object data, NavHostController navController, Object handler, UriHandler callback, Context context, int kind) {
        this.kind = kind;
        this.data = data;
        this.navController = navController;
        this.handler = handler;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Argument order fits kind 3 and the fallthrough branch, which read navController and context
     * as MutableState flags.
     */
    public ClickActionLambda(Object data, Object handler, Object callback, MutableState navController, MutableState context, int kind) {
        this.kind = kind;
        this.data = data;
        this.handler = handler;
        this.callback = callback;
        this.navController = navController;
        this.context = context;
    }

    /**
     * Kind 0: opens a URL in the in-app browser. data is the URL, callback is a State read as a
     * fallback, and handler is the second String given to InAppBrowserRoute.
     */
    public ClickActionLambda(String data, State callback, NavHostController navController, String handler, Context context) {
        this.kind = 0;
        this.data = data;
        this.callback = callback;
        this.navController = navController;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        // Shared scratch variable, reused by several branches for a looked-up string.
        String string;
        switch (this.kind) {
            case 0: {
                String url = (String)this.data;
                // The explicit URL wins, and the State is read only when data is null. So a
                // non-null but empty data string is never replaced: for example, "" skips the
                // State, is blank, and goes straight to the toast.
                if (url == null) {
                    State state = (State)this.callback;
                    url = state != null ? (String)state.getValue() : null;
                }
                // A null or blank URL shows a short toast.
                // A usable URL with a null controller does nothing at all.
                if (!(url == null || StringsKt.isBlank((CharSequence)url))) {
                    NavHostController navHostController = (NavHostController)this.navController;
                    if (navHostController != null) {
                        // A new HeaderObject is built on every click.
                        navHostController.navigate(new RootRoute.InAppBrowserRoute(url, (String)this.handler, new RootRoute.InAppBrowserRoute.HeaderObject()));
                    }
                } else {
                    Context context = (Context)this.context;
                    // getString is called on context directly, so kind 0 needs a non-null Context
                    // whenever the URL is unusable.
                    string = ((Context)this.context).getString(R.string.something_went_wrong_please_try_again);
                    Toast.makeText((Context)context, (CharSequence)string, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The link is followed only when navController, the Button and its Link are all
                // non-null, and a missing piece skips it silently. The callback after this block
                // runs either way, so it must be non-null for kind 1.
                Object object = this.navController;
                if (object != null) {
                    object = (Button)this.data;
                    if (object != null) {
                        object = ((Button)object).getLink();
                        if (object != null) {
                            Compose_utilsKt.handleLinkClick((Link)object, (NavHostController)this.navController, (UriHandler)this.handler, (Context)this.context, false);
                        }
                    }
                }
                ((Function0)this.callback).invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                // Empty Bundle: the namaz_time event carries no parameters and is sent to the four
                // listed analytics targets.
                Bundle bundle = BundleKt.bundleOf();
                Object object = CollectionsKt.listOf((Object)((Object)AnalyticsType.CleverTap), (Object)((Object)AnalyticsType.MoEngage), (Object)((Object)AnalyticsType.Facebook), (Object)((Object)AnalyticsType.TikTok));
                ((AnalyticsManager)this.data).trackEvent("namaz_time", (List<? extends AnalyticsType>)object, bundle);
                object = (NavHostController)this.navController;
                // object is reassigned inside the condition to hold the Link from handler, so
                // handleLinkClick runs only when both the controller and the Link are non-null.
                if (object != null && (object = (Link)this.handler) != null) {
                    Compose_utilsKt.handleLinkClick((Link)object, (NavHostController)this.navController, (UriHandler)this.callback, (Context)this.context, false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // An existing Azan goes to the handler function. Without one, on API 31 (S) and
                // above, canScheduleExactAlarms decides which state flag is set. Below S that
                // method doesn't exist, so the navController flag is set directly.
                Azan azan = ((WaqtData)this.data).getAzan();
                if (azan != null) {
                    Function1 action = (Function1)this.handler;
                    action.invoke(azan);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // callback must be a non-null AlarmManager whenever the Azan is missing on API
                    // 31 or later.
                    AlarmManager alarmManager = (AlarmManager)this.callback;
                    if (alarmManager.canScheduleExactAlarms()) {
                        WaqtTimeComposableKt.setFlag((MutableState)this.navController, true);
                    } else {
                        WaqtTimeComposableKt.setFlagState((MutableState)this.context, true);
                    }
                } else {
                    WaqtTimeComposableKt.setFlag((MutableState)this.navController, true);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Object object = this.data;
                SearchNavItemData navItemData = (SearchNavItemData)object;
                // getSearchNavigationItem() is dereferenced without a null check. The link is
                // handled before the recent search is recorded, and the search is recorded even
                // when there is no link.
                object = navItemData.getSearchNavigationItem().getLink();
                if (object != null) {
                    Compose_utilsKt.handleLinkClick((Link)object, (NavHostController)this.navController, (UriHandler)this.handler, (Context)this.context, false);
                }
                object = navItemData.getSearchNavigationItem();
                String title = ((SearchNavigationItem)object).getTitle();
                string = ((SearchNavigationItem)object).getSearchable();
                // A null searchable is stored as "", while title is passed on exactly as returned.
                string = string != null ? string : "";
                ((SearchViewModel)this.callback).addToRecentSearch(title, (String)string, false);
                return Unit.INSTANCE;
            }
            case 5: {
                Object object = (SearchSuggestions)this.data;
                // A suggestion with a link navigates. One without a link passes its title to
                // callback instead, with "" for a null title: a title "data pack" with no link
                // calls callback("data pack").
                if (((SearchSuggestions)object).getLink() != null) {
                    Compose_utilsKt.handleLinkClick(((SearchSuggestions)object).getLink(), (NavHostController)this.navController, (UriHandler)this.handler, (Context)this.context, false);
                } else {
                    String title = ((SearchSuggestions)object).getTitle();
                    string = title != null ? title : "";
                    Function1 action = (Function1)this.callback;
                    action.invoke(string);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Object object = (GiftClaimResponse)this.data;
                object = ((GiftClaimResponse)object).getButton();
                // The Link is looked up null-safely through the Button, and handler runs in both
                // branches, after the link when there is one.
                Link link = object != null ? ((Button)object).getLink() : null;
                Function0 function0 = (Function0)this.handler;
                if (link == null) {
                    function0.invoke();
                } else {
                    // Re-reads the link from data, and it is non-null here because the check above
                    // found it.
                    Compose_utilsKt.handleLinkClick(((GiftClaimResponse)this.data).getButton().getLink(), (NavHostController)this.navController, (UriHandler)this.callback, (Context)this.context, false);
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // getButton() is dereferenced without a null check, so the card must carry a
                // Button. A link is followed only when navController is non-null.
                Button button = ((GuestLoginCardUiData)this.data).getButton();
                Link link = button.getLink();
                if (link == null) {
                    Context context = (Context)this.context;
                    Activity activity = (Activity)this.handler;
                    // The Intent is built from and started through context.
                    // finishAffinity is then called only if an activity was supplied.
                    context.startActivity(new Intent(context, (Class)SplashActivity.class));
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                } else {
                    Object object = (NavHostController)this.navController;
                    if (object != null) {
                        object = button.getLink();
                        Compose_utilsKt.handleLinkClick((Link)object, (NavHostController)this.navController, (UriHandler)this.callback, (Context)this.context, false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // event runs first and unconditionally. handler is cast to a
                // HomeMoreMenuResponse.Item.Item_2 only when navController is non-null.
                Function0 event = (Function0)this.data;
                event.invoke();
                NavHostController navHostController = (NavHostController)this.navController;
                if (navHostController != null) {
                    Link link = ((HomeMoreMenuResponse.Item.Item_2)this.handler).getLink();
                    if (link != null) {
                        Compose_utilsKt.handleLinkClick((Link)link, (NavHostController)this.navController, (UriHandler)this.callback, (Context)this.context, false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The checks run in order: location state first, then whether data's permission status
        // is granted. launchPermissionRequest() is called on the callback permission state only when both pass. A disabled
        // location only sets the context state to true and stops there.
        if (!SpecialOfferListComposableKt.isLocationEnabled((MutableState)this.navController)) {
            ((MutableState)this.context).setValue(Boolean.TRUE);
        } else if (!PermissionsUtilKt.isGranted(((MutablePermissionState)this.data).getStatus())) {
            // A permission that isn't granted leads to openAppSettings on the Activity in handler,
            // and nothing happens when handler is null.
            Activity activity = (Activity)this.handler;
            if (activity != null) {
                LocaleSpecificExtensionsKt.openAppSettings(activity);
            }
        } else {
            ((MutablePermissionState)this.callback).launchPermissionRequest();
        }
        return Unit.INSTANCE;
    }
}
