package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.`ComposableSingletons$BillingAddressScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.otp.`ComposableSingletons$OtpVerificationForBillingAddressScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.success.`ComposableSingletons$BillingAddressUpdateSuccessScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address.`ComposableSingletons$BillingAddressUpdateScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.detail.`ComposableSingletons$EBillDetailScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.`ComposableSingletons$EmailSubscriptionForEBillScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp.`ComposableSingletons$OtpVerificationForEBillEmailSubscriptionScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.success.`ComposableSingletons$EmailSubscriptionSuccessForEBillKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.landing.`ComposableSingletons$EBillLandingScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills.`ComposableSingletons$ViewEBillsScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails.`ComposableSingletons$PurchasedPackDetailsKt`
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.`ComposableSingletons$FamilyPackPurchaseScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.`ComposableSingletons$FamilyPackPurchaseSuccessFailedScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.pack_share_success_screen.`ComposableSingletons$PackShareSuccessScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen.`ComposableSingletons$SelectMemberScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen.`ComposableSingletons$SharePackScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen.`ComposableSingletons$ShareConfirmationScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.failed.`ComposableSingletons$PaymentMethodFailedScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.`ComposableSingletons$PaymentMethodSuccessScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.`ComposableSingletons$PaymentMethodLandingScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.`ComposableSingletons$SelectPaymentMethodScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.bill_detail.`ComposableSingletons$RoamingBillDetailScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.otp.`ComposableSingletons$OtpVerificationForRoamingBillEmailSubscriptionScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt.`ComposableSingletons$EmailSubscriptionForRoamingBillScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.success.`ComposableSingletons$EmailSubscriptionSuccessForRoamingBillScreenKt`
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.`ComposableSingletons$RoamingBillsScreenKt`
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.`ComposableSingletons$AutoPayNavGraphKt`
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.`ComposableSingletons$MyFamilyGraphKt`
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.`ComposableSingletons$SettingsGraphKt`
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import kotlin.reflect.KClass
import kotlin.time.InstantKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull

/** Navigation graph builders, nav option blocks and transition/helper lambdas, selected by [caseIndex]. */
class NavGraphLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each caseIndex makes this one class act as a different lambda: a nav-options block, a
        // popUpTo block, a graph builder, an enter/exit transition, an offset function or a
        // serializer lookup. Callers cast an instance to the function type they need, and the cast
        // only holds if the index matches that shape; a wrong argument type for the chosen case
        // throws ClassCastException. An index outside 0..28 falls through to `else` and returns
        // Unit.
        return when (caseIndex) {
            0 -> {
                (p1 as NavOptionsBuilder).run {
                    // With single top, navigating to the destination already on top of the stack
                    // reuses it instead of pushing a duplicate.
                    launchSingleTop = true
                }

            }

            1 -> {
                (p1 as PopUpToBuilder).run {
                    // Inclusive also pops the popUpTo target itself, not just the entries above
                    // it.
                    inclusive = true
                }

            }

            2 -> {
                (p1 as NavOptionsBuilder).run {
                    // The popUpTo block is case 4, where inclusive is false. The autopay landing
                    // screen therefore stays on the back stack and only the screens above it are
                    // removed. Case 1 would remove the landing screen too.
                    popUpTo(
                        AutoPayRoute.AutoPayLandingRoute,
                        NavGraphLambda(4) as PopUpToBuilder.() -> Unit
                    )
                }

            }

            3 -> {
                (p1 as NavGraphBuilder).run {
                    // Only the landing screen has a deep link, "autopay". The other autopay
                    // screens have empty lists and can only be reached by navigating inside the
                    // app.
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayLandingRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("autopay", null),
                        content = `ComposableSingletons$AutoPayNavGraphKt`.autolambda6,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayConfigureRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$AutoPayNavGraphKt`.lambda6,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayConfigureWithDataRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$AutoPayNavGraphKt`.lambda11,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayModifyRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$AutoPayNavGraphKt`.lambda16,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayPaymentSelectionRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$AutoPayNavGraphKt`.lambda21,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayDeleteSuccessRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$AutoPayNavGraphKt`.lambda26,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute.AutoPayCompleteRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$AutoPayNavGraphKt`.lambda31,
                    )
                    // The route is a plain string. `rawJsonString` has no declared argument, so
                    // Navigation treats it as a string. The value fills one path segment, so a
                    // caller has to URI-encode the JSON, because any "/" in it would stop the
                    // route from matching.
                    composable(
                        route = "autopay_success/{rawJsonString}",
                        content = `ComposableSingletons$AutoPayNavGraphKt`.lambda36,
                    )
                }

            }

            4 -> {
                (p1 as PopUpToBuilder).run {
                    inclusive = false
                }

            }

            5 -> {
                (p1 as NavGraphBuilder).run {
                    // Both spellings, "e_bill_landing" and "ebill_landing", are registered, so a
                    // link using either one opens this screen. Removing one would break links that
                    // still use it.
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EBillLandingRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
                            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                                addAll(deepLinksProvider.toNavDeepLinks("e_bill_landing", null))
                                addAll(deepLinksProvider.toNavDeepLinks("ebill_landing", null))
                            }
                        },
                        content = `ComposableSingletons$EBillLandingScreenKt`.routeLambda,
                    )
                    // As with the landing route, "e_bill" and "ebill" both open the bill list.
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.ViewBillsRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
                            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                                addAll(deepLinksProvider.toNavDeepLinks("e_bill", null))
                                addAll(deepLinksProvider.toNavDeepLinks("ebill", null))
                            }
                        },
                        content = `ComposableSingletons$ViewEBillsScreenKt`.viewBillsRouteContent,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EBillDetailRoute>(
                        deepLinks = emptyList(),
                        typeMap = emptyMap(),
                        content = `ComposableSingletons$EBillDetailScreenKt`.routeContent,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EmailSubscriptionRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
                            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                                addAll(deepLinksProvider.toNavDeepLinks("bills_via_email", null))
                            }
                        },
                        content = `ComposableSingletons$EmailSubscriptionForEBillScreenKt`.routeContent,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.BillingAddressRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
                            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                                addAll(deepLinksProvider.toNavDeepLinks("bill_via_post", null))
                            }
                        },
                        content = `ComposableSingletons$BillingAddressScreenKt`.routeContent,
                    )
                    // A route class whose properties are not primitive needs its typeMap, which
                    // supplies a NavType for each custom-typed property. With emptyMap() here, the
                    // typed `composable` call throws when the graph is built. The same holds for
                    // every route below that passes a `typeMap`.
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.OtpVerificationForEmailSubscriptionRoute>(
                        typeMap = EBillRoute.OtpVerificationForEmailSubscriptionRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$OtpVerificationForEBillEmailSubscriptionScreenKt`.otpVerificationLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.OtpVerificationForBillingAddressRoute>(
                        typeMap = EBillRoute.OtpVerificationForBillingAddressRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$OtpVerificationForBillingAddressScreenKt`.otpScreenLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.BillingAddressUpdateSuccessRoute>(
                        typeMap = EBillRoute.BillingAddressUpdateSuccessRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$BillingAddressUpdateSuccessScreenKt`.routeContentLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.BillingAddressUpdateRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$BillingAddressUpdateScreenKt`.routeContent,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute.EmailSubscriptionSuccessRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$EmailSubscriptionSuccessForEBillKt`.routeLambda,
                    )
                }

            }

            6 -> {
                (p1 as NavGraphBuilder).run {
                    // `instance!!` throws NullPointerException if the provider is not set before
                    // this builder runs. The same precondition applies to every
                    // `DeepLinksProvider.instance!!` in this class.
                    val deepLinksProvider = DeepLinksProvider.instance!!
                    val context = deepLinksProvider.context
                    // The paths are built from two string resources resolved through the
                    // provider's context each time this builder runs. They are then turned into
                    // typed deep links for the landing route below.
                    val familyPlanPaths = deepLinksProvider.buildUrlPatterns(
                        context.getString(2131952745),
                        context.getString(2131952746)
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyLandingRoute>(
                        typeMap = emptyMap(),
                        deepLinks = familyPlanPaths.map {
                            // Typed `navDeepLink<T>` lets properties of MyFamilyLandingRoute be
                            // filled from the matched URI, which the untyped `createDeepLinks`
                            // lists do not.
                            navDeepLink<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyLandingRoute>(it)
                        },
                        content = `ComposableSingletons$MyFamilyGraphKt`.screenLambda1,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyBuyPackRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("family_plan_buy_pack", null),
                        content = `ComposableSingletons$MyFamilyGraphKt`.screenLambda2,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilySharePackRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("family_plan_share_pack", null),
                        content = `ComposableSingletons$MyFamilyGraphKt`.screenLambda3,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyManageRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("family_plan_manage_pack", null),
                        content = `ComposableSingletons$MyFamilyGraphKt`.screenLambda4,
                    )
                    // `deepLinks` is omitted, so the default empty list applies, which matches the
                    // `emptyList()` the other routes pass.
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyDetailRoute>(
                        typeMap = emptyMap(),
                        content = `ComposableSingletons$MyFamilyGraphKt`.screenLambda5,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.UpdateFamilyInfoRouteRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$MyFamilyGraphKt`.screenLambda6,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.ManageMemberRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$MyFamilyGraphKt`.screenLambda7,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.MyFamilyPackPurchaseRoute>(
                        typeMap = MyFamilyRoute.MyFamilyPackPurchaseRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$FamilyPackPurchaseScreenKt`.purchaseRouteLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute>(
                        typeMap = MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$FamilyPackPurchaseSuccessFailedScreenKt`.successFailedRouteLambda,
                    )
                    // String route with query parameters. `isSuccess` is a non-nullable boolean
                    // with no default, so every navigate call must include it. `invoiceId`,
                    // `familyPack` and `familyMemberType` may be left out and then arrive as null.
                    composable(
                        route = "family-pack-purchase/purchaseStatus?isSuccess\u003d{isSuccess}&invoiceId\u003d{invoiceId}&familyPack\u003d{familyPack}&familyMemberType\u003d{familyMemberType}",
                        arguments = listOf(
                            navArgument("isSuccess") {
                                type = NavType.BoolType
                            },
                            navArgument("invoiceId") {
                                type = NavType.StringType
                                nullable = true
                                defaultValue = null
                            },
                            navArgument("familyPack") {
                                type = NavType.StringType
                                nullable = true
                                defaultValue = null
                            },
                            navArgument("familyMemberType") {
                                type = NavType.StringType
                                nullable = true
                                defaultValue = null
                            },
                        ),
                        content = `ComposableSingletons$FamilyPackPurchaseSuccessFailedScreenKt`.successFailedArgsRouteLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute.PurchasedPackDetailsRoute>(
                        typeMap = MyFamilyRoute.PurchasedPackDetailsRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$PurchasedPackDetailsKt`.purchasedPackDetailsRouteContent,
                    )
                    // The nested pack-share graph starts at SelectMemberRoute built with its
                    // default arguments. Case 7 must keep registering that route, or the graph has
                    // no start destination.
                    navigation<PackShareGraph>(
                        startDestination = PackShareRoute.SelectMemberRoute(),
                        builder = NavGraphLambda(7) as NavGraphBuilder.() -> Unit,
                    )
                }

            }

            // Builds the nested pack-share graph. SelectMemberRoute must stay in this list because
            // case 6 names it as the start destination.
            7 -> {
                (p1 as NavGraphBuilder).run {
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.SelectMemberRoute>(
                        typeMap = PackShareRoute.SelectMemberRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SelectMemberScreenKt`.routeContent,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.ShareConfirmationRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$ShareConfirmationScreenKt`.shareConfirmationRouteLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.SharePackRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SharePackScreenKt`.sharePackRouteLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.DirectToSharePackRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SharePackScreenKt`.directSharePackRouteLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute.PackShareSuccessRoute>(
                        typeMap = PackShareRoute.PackShareSuccessRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$PackShareSuccessScreenKt`.successLambda2,
                    )
                }

            }

            8 -> {
                (p1 as NavGraphBuilder).run {
                    // The hyphen and underscore spellings both open the roaming bill list.
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.BillsRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.let { deepLinksProvider ->
                            mutableListOf<androidx.navigation.NavDeepLink>().apply {
                                addAll(deepLinksProvider.toNavDeepLinks("roaming-ebill", null))
                                addAll(deepLinksProvider.toNavDeepLinks("roaming_ebill", null))
                            }
                        },
                        content = `ComposableSingletons$RoamingBillsScreenKt`.billsRouteLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.BillDetailRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$RoamingBillDetailScreenKt`.billDetailLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.EmailSubscriptionRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$EmailSubscriptionForRoamingBillScreenKt`.routeContent,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.OtpVerificationForEmailSubscriptionRoute>(
                        typeMap = RoamingBillRoute.OtpVerificationForEmailSubscriptionRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$OtpVerificationForRoamingBillEmailSubscriptionScreenKt`.otpVerificationLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute.EmailSubscriptionSuccessRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$EmailSubscriptionSuccessForRoamingBillScreenKt`.routeLambda,
                    )
                }

            }

            // Cases 9 to 12 form two pairs. Forward navigation uses 9 and 10: the new screen
            // enters from the right and the old one leaves to the left. Going back uses 11 and 12,
            // which mirror those directions. Each slide lasts 300 ms.
            9 -> slideInHorizontally(
                animationSpec = tween(300),
                initialOffsetX = NavGraphLambda(14) as (Int) -> Int
            )

            10 -> slideOutHorizontally(
                animationSpec = tween(300),
                targetOffsetX = NavGraphLambda(13) as (Int) -> Int
            )

            11 -> slideInHorizontally(
                animationSpec = tween(300),
                initialOffsetX = NavGraphLambda(13) as (Int) -> Int
            )

            12 -> slideOutHorizontally(
                animationSpec = tween(300),
                targetOffsetX = NavGraphLambda(14) as (Int) -> Int
            )

            // Pixel offset for the left side. The width argument is ignored.
            13 -> -1000

            // Pixel offset for the right side. The width argument is ignored.
            14 -> 1000

            15 -> {
                (p1 as NavGraphBuilder).run {
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.DeleteAccountLandingRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SettingsGraphKt`.lambda1,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.ReconsiderDeletionRoute>(
                        typeMap = SettingsRoute.ReconsiderDeletionRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SettingsGraphKt`.lambda2,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.DeleteAccountOtpRoute>(
                        typeMap = SettingsRoute.DeleteAccountOtpRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SettingsGraphKt`.lambda3,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.PhoneNumberPromptRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SettingsGraphKt`.lambda5,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.OtpForAddAccountRoute>(
                        typeMap = SettingsRoute.OtpForAddAccountRoute.typeMap,
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SettingsGraphKt`.lambda6,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.AddAccountSuccessRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SettingsGraphKt`.lambda7,
                    )
                    // Three alias names all resolve to the payment-method landing screen.
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.PaymentMethodLandingRoute>(
                        typeMap = emptyMap(),
                        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
                            "manage-payment",
                            "quick_payments",
                            "quickpayment"
                        ),
                        content = `ComposableSingletons$PaymentMethodLandingScreenKt`.routeContentLambda,
                    )
                    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.SelectPaymentMethodRoute>(
                        typeMap = emptyMap(),
                        deepLinks = emptyList(),
                        content = `ComposableSingletons$SelectPaymentMethodScreenKt`.routeLambda,
                    )
                    // `invoiceId` is optional here. Navigating to "payment_method/add/success"
                    // with no query string still matches, and the screen receives null.
                    composable(
                        route = "payment_method/add/success?invoiceId\u003d{invoiceId}",
                        arguments = listOf(
                            navArgument("invoiceId") {
                                type = NavType.StringType
                                nullable = true
                                defaultValue = null
                            },
                        ),
                        content = `ComposableSingletons$PaymentMethodSuccessScreenKt`.successScreenLambda,
                    )
                    // Mirrors the success route: the same optional, nullable `invoiceId`, but a
                    // different screen.
                    composable(
                        route = "payment_method/add/failed?invoiceId\u003d{invoiceId}",
                        arguments = listOf(
                            navArgument("invoiceId") {
                                type = NavType.StringType
                                nullable = true
                                defaultValue = null
                            },
                        ),
                        content = `ComposableSingletons$PaymentMethodFailedScreenKt`.screenLambda,
                    )
                }

            }

            // Cases 16 and 17 are no-op lambdas that always return Unit.
            16 -> Unit
            17 -> Unit

            18 -> InstantKt.f(p1 as Char)
            19 -> InstantKt.e(p1 as Char)
            20 -> InstantKt.a(p1 as Char)
            21 -> InstantKt.d(p1 as Char)
            22 -> InstantKt.c(p1 as Char)
            23 -> InstantKt.b(p1 as Char)
            // A safe cast returns null for any element that is not a CoroutineDispatcher, so this
            // case never throws.
            24 -> p1 as? CoroutineDispatcher
            // As in case 24, a non-matching element gives null instead of an exception.
            25 -> p1 as? ExecutorCoroutineDispatcher
            // A constant 1000 as a Long, returned whatever the argument.
            26 -> 1000L
            27 -> {
                // A generated serializer is tried first. Only an interface falls back to
                // PolymorphicSerializer, which resolves the concrete subtype at runtime. Any other
                // class with no serializer yields null, and the caller must handle that null.
                val kClass = p1 as KClass<Any>
                kClass.serializerOrNull() ?: if (kClass.isInterface()) {
                    PolymorphicSerializer(
                        kClass
                    )
                } else {
                    null
                }
            }

            28 -> {
                // Same lookup as case 27, but the result is wrapped with `.nullable`. The `?.`
                // keeps the fallback: a class with no serializer that is not an interface still
                // yields null, not a nullable wrapper around nothing.
                val kClass = p1 as KClass<Any>
                (kClass.serializerOrNull() ?: if (kClass.isInterface()) {
                    PolymorphicSerializer(
                        kClass
                    )
                } else {
                    null
                })?.nullable
            }

            else -> Unit
        }


    }
}
