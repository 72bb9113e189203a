/*
 * DispatchLambda is a one-argument callback whose tag picks one of several unrelated jobs:
 * recording a permission request into state, filling a LazyListScope with tabbed, share,
 * notification or brand items, sending analytics and navigating for a nav-bar entry, or applying a
 * picked contact's number. The four generic slots first, second, third and state hold the captured
 * objects, and each branch casts them to the types it needs. The caller must pass objects that
 * match the tag, or invocation throws a ClassCastException. Tags 0 to 5 have their own branches,
 * and any other tag falls through to the brand-list branch.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.evnorex.robi_airtel_super_app.ui.components.fileDownload

import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.util.a
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.gen_utils.extractPhoneNumber
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedIndexedItemsDefault1
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedIndexedItemsDefault2
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedIndexedItemsDefault3
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedItemsDefault1
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedItemsDefault3
import com.evnorex.robi_airtel_super_app.ui.components.tabSystem.TabbedItemsDefault4
import com.evnorex.robi_airtel_super_app.ui.features.getLocalizedString
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.UiActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share.ShareItemsDefault1
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share.ShareItemsDefault3
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share.ShareItemsDefault4
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationContentLambda
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationItemsDefault1
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationItemsDefault2
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationItemsDefault3
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationItemsDefault4
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandItemsDefault1
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandItemsDefault3
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandItemsDefault4
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateWithPopUpToCurrent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NavBarData
import lambdas.IndexedKeyLambda

/** Single-argument lambda whose behaviour is chosen by [tag]. */
class DispatchLambda(
    val tag: Int,
    val first:  Any?,
    val state: Any?,
    val second:  Any?,
    val third:  Any?,
) : (Any) -> Unit {

    /**
     * Takes state fourth, typed as a MutableState, and forwards everything to the primary
     * constructor with the tag moved to the front.
     */
    constructor(first: Any?, second: Any?, third: Any?, state: MutableState<*>?, tag: Int) :
        this(tag, first, state, second, third)

    /**
     * The argument's runtime type depends on the tag: a String for 0, a NavBarData for 2, a
     * Contact for 3, and a LazyListScope for 1, 4, 5 and every other tag.
     */
    override fun invoke(it: Any) {
        when (tag) {
            0 -> {
            val permissionsList=it as String
            // Above API 29 (Q) the value goes straight into state with no permission check, so on
            // API 30 (30 > 29) state is set at once. At or below Q, the accompanist permission
            // status in first decides what happens.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                (state as MutableState<String?>).value =permissionsList
            } else {
                val permission = first as MutablePermissionState
                when (val status = permission.status) {
                    is PermissionStatus.Granted -> {
                        (state as MutableState<String?>).value =permissionsList
                    }
                    is PermissionStatus.Denied -> {
                        // In both denied cases, second keeps the pending value. With a rationale,
                        // third is set to true and the request is left to whatever observes it.
                        // Without a rationale, the system request is launched right away.
                        if (status.shouldShowRationale) {
                            (second as MutableState<String?>).value =permissionsList
                            (third as MutableState<Boolean>).value =true
                        } else {
                            (second as MutableState<String?>).value =permissionsList
                            permission.launchPermissionRequest()
                        }
                    }
                }
            }
            }
            // Emits two runs into the same list: first the plain items from first, then the
            // TabbedData items from second. Their counts add up, so 3 items plus 4 tab items give
            // 7 rows.
            1-> {
                val scope = it as LazyListScope
                val data=first as List<Any?>

                scope.items(
                count = data.size,
                contentType = TabbedItemsDefault3(TabbedItemsDefault1,data),
                itemContent = TabbedItemsDefault4(data),
                )
                // Only the second run gets keys. It also receives third as the TextStyle and state
                // as a nullable-string MutableState for its item content.
                val data2=(second as TabbedData).list
                scope.items(
                    count = data2.size,
                    key = TabbedIndexedItemsDefault1(IndexedKeyLambda(16), data2)
                    ,
                    contentType = TabbedIndexedItemsDefault2(data2),
                    itemContent = TabbedIndexedItemsDefault3(
                        data2,
                        third as TextStyle,
                        state as MutableState<String?>
                    ),
                )
            }
            2->{
                val data=it as NavBarData
                // State itself may be null. A null state or a null value is treated the same as a
                // Guest user.
                val type = (state as State<UserType?>?)?.value
                val baseRoute = getLocalizedString(data.title, second as Context).lowercase()
                // For example, a title localized to "Offers" is lowercased to "offers". It becomes
                // "Guest_offers" for a guest or unknown user and stays "offers" otherwise.
                val adjustedRoute = if (type == null || type ==UserType.Guest) "Guest_$baseRoute" else baseRoute
                (first as AnalyticsManager).trackEvent(adjustedRoute, listOf(AnalyticsType.CleverTap,AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), bundleOf())
                // The route is tracked before navigating. The boolean passed to
                // navigateWithPopUpToCurrent is false only for the SuperDeals route.
                navigateWithPopUpToCurrent(third as NavHostController, data, data !is HomeTabRoute.SuperDeals)
            }
            3->{
                // A contact with a null number yields an empty string. The same value goes to both
                // callbacks before focus is cleared and the state flag is set to false.
                val number = (it as Contact).number?.extractPhoneNumber().orEmpty()
                (first as (String) -> Unit).invoke(number)
                (second as (String) -> Unit).invoke(number)
                (third as FocusManager).clearFocus()
                (state as MutableState<Boolean>).value=false
            }
            // Here state holds an AnalyticsManager rather than a MutableState, and third may be a
            // null FamilyResponse.
            4-> {
                val scope = it as LazyListScope
                val data=first as List<Any?>

                scope.items(
                count = data.size,
                contentType = ShareItemsDefault3(ShareItemsDefault1,data),
                itemContent = ShareItemsDefault4(

                    friends=data,
                    analyticsManager=state as AnalyticsManager,
                    navController= second as NavHostController,
                    validation = third as FamilyResponse?,

                    ),
                )

            }
            5->{
                val scope = it as LazyListScope
                val data=first as List<Any?>
                // The notification items are keyed. Third, second and state are the item, link and
                // reference-id click handlers, in that order.
                scope.items(
                    count = data.size,
                    key = NotificationItemsDefault2(UiActionHandler(12),data),
                    contentType = NotificationItemsDefault3(NotificationItemsDefault1,data),
                    itemContent = NotificationItemsDefault4(

                        list=data,
                        onItemClick=third as (Any?) -> Unit,
                        onLinkClick=second as (String) -> Unit,
                        onRefIdClick=state as (String) -> Unit,
                    ),
                )
                // Added after the items, so it renders below the last notification, even when the
                // list is empty.
                scope.item { NotificationContentLambda() }
            }
            else->{
                val scope = it as LazyListScope
                // First must be a SectionResponse. When its items are null, the list is empty and
                // no brand items are emitted.
                val data= first as SectionResponse
                val data2=data.items?.let { items -> a(items) } ?: emptyList()
                scope.items(
                    count = data2.size,
                    contentType = BrandItemsDefault3(BrandItemsDefault1,data2),
                    itemContent = BrandItemsDefault4(
                        data2,
                        state as NavHostController,
                        second as UriHandler,
                        third as Context
                        )
                )
            }
        }
    }
}
