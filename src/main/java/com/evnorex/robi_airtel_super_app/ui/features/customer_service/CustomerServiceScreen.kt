/*
 * Renders the customer-service screen: a top bar, a list of service items and a row of social
 * links, each filled from its own view-model call. When the screen is first composed it binds one
 * call to each of two autoUserActionConsumer instances, and it reads their results back through
 * state.value on every recomposition. Loading callbacks write two remembered flags. One flag swaps
 * the whole content for a spinner. The other lays a spinner over the content. Two remembered click
 * handlers are passed into CustomerServiceContent, and the item handler also receives the refresh
 * consumer and the view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialUiModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun CustomerServiceScreen(viewModel: FeedbackViewModel = hiltViewModel()) {
    val rootNavController = rootNavHostController()
    val uri = LocalUriHandler.current
    val context = LocalContext.current

    // These are remembered mutable states, so a write from an onLoading callback triggers
    // recomposition. The services flag hides the content, while the refresh flag only overlays it.
    val isCustomerServiceLoading = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }

    val customerServicesConsumer = autoUserActionConsumer<ArrayList<CustomerServiceUiModel>>(
        onLoading = { isCustomerServiceLoading.value = it }
    )
    // This consumer is never bound in this function; it reaches the item click handler, so only
    // that handler's actions can raise the refresh overlay.
    val refreshConsumer = autoUserActionConsumer(
        onLoading = { isRefreshing.value = it }
    )

    val socialServicesConsumer = autoUserActionConsumer<ArrayList<SocialUiModel>>()

    // These values are nullable and are replaced with empty lists when passed to the content.
    val socialServices = socialServicesConsumer.state.value
    val customerServices = customerServicesConsumer.state.value

    // The handler is rebuilt whenever any of these keys changes, so it never holds an outdated
    // controller, context or consumer.
    val itemClickHandler = remember(
        uri,
        rootNavController,
        viewModel,
        context,
        refreshConsumer
    ) {
        CustomerServiceItemClickHandler(
            context,
            uri,
            rootNavController,
            refreshConsumer,
            viewModel
        )
    }


    // The constant 0 is not a key, so only a change in the URI handler, controller or context
    // recreates this handler.
    val clickHandler = remember(
        uri,
        rootNavController,
        context
    ) {
        CustomerServiceClickHandler(
            rootNavController,
            uri,
            context,
            0
        )
    }

    fun loadCustomerServices() {
        customerServicesConsumer.bindAction {
            viewModel.getCustomerServices()
        }
    }

    fun loadSocialServiceUrl() {
        socialServicesConsumer.bindAction {
            viewModel.getSocialServiceLink()
        }
    }

    // The Unit key runs this block once each time the screen enters composition, and the
    // social-link call is bound before the services call.
    LaunchedEffect(Unit) {
        loadSocialServiceUrl()
        loadCustomerServices()
    }

    Scaffold(
        topBar = { ComposableSingletonsCustomerServiceScreen.topAppBar() },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // While services load, the social links are hidden too, even if they have already
            // arrived.
            if (isCustomerServiceLoading.value) {
                CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
            } else {
                // Only the content gets the scaffold's inner padding; both spinners are centred in
                // the full-size Box.
                CustomerServiceContent(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp),
                    customerServiceUiModels = customerServices ?: emptyList(),
                    onServiceClick = itemClickHandler,
                    socialUiModels = socialServices ?: emptyList(),
                    onSocialClick = clickHandler,
                )
            }

            // Overlay shown while a refresh action is running
            if (isRefreshing.value) {
                CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
