/*
 * Renders the Axentec business page from a list of corporate sections fetched through
 * AxentecViewModel. On first composition it binds a fetch of the ViewModel's cached sections to an
 * action consumer, then reads that consumer's state. The Scaffold's top bar pops the back stack.
 * Its body passes the state to commonRetryWrapper together with a shimmer and a content lambda,
 * and the content lambda draws each section as an AxentecPacksSection.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateItemResponse
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.commonRetryWrapper
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.SectionList
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.model.SectionUIModel
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs.AxentecPacksSection
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController

@Composable
fun AxentecHomePage(modifier: Modifier) {
    // The ViewModel comes from Hilt, so its scope and fetcher belong to the ViewModel rather than
    // to this composition.
    val viewModel: AxentecViewModel = hiltViewModel()
    // The consumer is given the ViewModel's scope instead of a composition scope.
    val fetchAction = autoUserActionConsumer<List<SectionUIModel<CorporateItemResponse>>>(
        scope = viewModel.viewModelScope
    )

    // Keying on Unit binds the fetch once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        fetchAction.bindAction {
            viewModel.cachedSectionsFetcher.fetchData(false)
        }
    }
    // The state read here is what commonRetryWrapper uses to pick its shimmer or content branch.
    val fetchState = fetchAction.consumerState()

    // Used only by the back arrow, which pops the current destination.
    val navController = currentNavHostController()

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                modifier = Modifier.statusBarsPadding(),
                title = stringResource(R.string.axentec_business_b2b),
                onNavigate = { navController.popBackStack() },
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->

        commonRetryWrapper(
            state = fetchState.value,
            content = { data ->
                if (data != null) {
                    // When data is null the content lambda draws nothing.
                    Column(
                        modifier = Modifier.padding(innerPadding).navigationBarsPadding().fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Spacer(Modifier.height(16.dp))

                        // Section and horizontal padding are zero, so spacing comes from the 24 dp
                        // bottom padding on each section.
                        SectionList(
                            modifier = modifier,
                            sectionPadding = 0.dp,
                            horizontalPadding = 0.dp,
                            sections = data,
                        ) {
                            // A null section name becomes an empty title, and the section link is
                            // passed on unchanged.
                            AxentecPacksSection(title = it.section.sectionName ?: "", modifier = modifier.padding(bottom = 24.dp), link = it.section.sectionLink)
                        }
                    }
                }
            },
            shimmer = {  ShimmerPlaceholder(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp)
                    .navigationBarsPadding()
            ) },
        )
    }
}
