/*
 * Shows a form for cancelling one VAS subscription. Cancellation reasons are requested once
 * through the view model, and the form is drawn only after they arrive. On submit, an unsubscribe
 * request is built from the item and the chosen reason, and a non-null repository result moves the
 * user to the success route. The back action only pops the stack, and no navigation happens when
 * the nav controller is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe

import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasUnSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeReason
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun UnsubscribeScreen(
    vasItem: VasItem?,
    model: UnsubscribeViewModel = hiltViewModel()
) {
    // When the name is null, the form receives an empty string instead.
    val userName by model.userName.collectAsStateWithLifecycle()
    val reasonConsumer = autoUserActionConsumer<List<VasUnsubscribeReason>>()
    val unsubscribeActionConsumer = autoUserActionConsumer<Unit?>()

    // Keying the effect on Unit binds the reasons request once, when the composable enters
    // composition, so recompositions do not load them again.
    LaunchedEffect(Unit) {
        reasonConsumer.bindAction { model.getUnsubscribeReason() }
    }

    val reasons = reasonConsumer.state.value

    // Null while the composable is rendered in inspection mode
    val navController: NavHostController? = runUnlessInspecting { rootNavHostController() }

    Scaffold(
        topBar = ComposableSingletons.UnsubscribeScreenLambdas.topAppBarLambda,
        content = { innerPadding ->
            if (vasItem != null) {
                // Until the reasons consumer holds a list, and also whenever vasItem is null, the
                // content area stays empty below the top bar.
                if (reasons != null) {
                    UnsubscribeForm(
                        modifier = Modifier.padding(innerPadding),
                        item = vasItem,
                        userName = userName ?: "",
                        cancellationReasons = reasons,
                        goBack = {
                            navController?.popBackStack()
                        },
                        next = { reason ->
                            unsubscribeActionConsumer.bindAction {
                                // The request combines the item's provider, product and id with
                                // the id of the selected reason.
                                val request = VasUnSubscribeRequest(
                                    providerId = vasItem.provider,
                                    unsubscribeReasonId = reason.id,
                                    productId = vasItem.productId,
                                    vasId = vasItem.id
                                )
                                // Popping first takes the form off the stack, so going back from
                                // the success screen skips it; a null result leaves the user on
                                // the form.
                                model.vasRepository.unsubscribeVas(request)?.let {
                                    navController?.popBackStack()
                                    navController?.navigate(VasRoute.UnsubscribeSuccessRoute(it))
                                }
                            }
                        }
                    )
                }
            }
        }
    )
}
