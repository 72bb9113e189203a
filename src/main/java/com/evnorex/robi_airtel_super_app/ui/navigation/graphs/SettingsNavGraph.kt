/*
 * Registers the account settings destinations: the delete-account flow (landing, reconsider, OTP),
 * the add-account flow (phone prompt, OTP, success), payment method landing and selection, and two
 * string routes for the result of adding a payment method. Typed routes whose arguments need
 * custom types pass their route's typeMap; the rest pass emptyMap. Only the payment-method landing
 * accepts deep links. Several destinations are plain functions called with the
 * AnimatedContentScope receiver and the back stack entry. The two result screens are reached by
 * building their route string with an optional invoiceId query.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.failed.PaymentMethodFailedScreenSingletons
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.SuccessScreenLambda
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.ComposableSingletons as PaymentMethodLandingSingletons
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.SelectPaymentMethodScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import kotlinx.serialization.builtins.nullable

/** Account settings: deletion, added accounts and payment methods. */
fun NavGraphBuilder.settingsGraph() {
    // SettingsLambda1 receives the animation scope and back stack entry, and this route declares
    // no custom argument types.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.DeleteAccountLandingRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = { SettingsLambda1(this, it) },
    )
    // The reconsider and OTP routes of the deletion flow carry arguments that need their own
    // typeMap. The landing route needs none.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.ReconsiderDeletionRoute>(
        typeMap = SettingsRoute.ReconsiderDeletionRoute.typeMap,
        deepLinks = emptyList(),
        content = { SettingsLambda2(this, it) },
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.DeleteAccountOtpRoute>(
        typeMap = SettingsRoute.DeleteAccountOtpRoute.typeMap,
        deepLinks = emptyList(),
        content = { DeleteAccountOtpDestination(this, it) },
    )
    // The add-account flow runs prompt, then OTP, then success. Only the OTP step passes a
    // typeMap.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.PhoneNumberPromptRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = { PhoneNumberPromptDestination(this, it) },
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.OtpForAddAccountRoute>(
        typeMap = SettingsRoute.OtpForAddAccountRoute.typeMap,
        deepLinks = emptyList(),
        content = { OtpForAddAccountDestination(this, it) },
    )
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.AddAccountSuccessRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = { AddAccountSuccessDestination(this, it) },
    )
    // Three alias names all resolve to the payment-method landing screen.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.PaymentMethodLandingRoute>(
        typeMap = emptyMap(),
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
            "manage-payment",
            "quick_payments",
            "quickpayment"
        ),
        content = PaymentMethodLandingSingletons.PaymentMethodLandingScreenKt.routeContentLambda,
    )
    // SelectPaymentMethodScreen takes no arguments, so the back stack entry is not used.
    composable<com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute.SelectPaymentMethodRoute>(
        typeMap = emptyMap(),
        deepLinks = emptyList(),
        content = { SelectPaymentMethodScreen() },
    )
    // `invoiceId` is optional here. Navigating to "payment_method/add/success"
    // with no query string still matches, and the screen receives null.
    composable(
        route = "payment_method/add/success?invoiceId\u003d{invoiceId}",
        arguments = listOf(
            navArgument("invoiceId") {
                type = NavType.StringType
                // nullable must stay true: a null default on a non-nullable argument is rejected
                // when the argument is built.
                nullable = true
                defaultValue = null
            },
        ),
        content = SuccessScreenLambda.content,
    )
    // Mirrors the success route: the same optional, nullable `invoiceId`, but a
    // different screen.
    composable(
        route = "payment_method/add/failed?invoiceId\u003d{invoiceId}",
        arguments = listOf(
            navArgument("invoiceId") {
                // The same nullable rule applies here; dropping `nullable = true` while keeping a
                // null default fails at graph build.
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
        ),
        content = PaymentMethodFailedScreenSingletons.screenLambda,
    )
}
