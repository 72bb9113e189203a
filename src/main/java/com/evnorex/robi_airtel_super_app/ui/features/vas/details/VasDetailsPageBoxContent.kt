/*
 * Renders the details screen for one VAS item as a Scaffold with a top bar, a bottom bar built
 * from the shared loading, selection, error and refresh state holders, and a body drawn from
 * vasItemState. The class is itself a composable function value, so it can be passed wherever a
 * BoxScope content lambda taking a Boolean is expected. The body shows the icon, name,
 * description, a prompt and a one-column package grid. The grid content and the bottom bar both
 * get selectedPackage, so a package picked in the grid is read through the same state holder.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItemPackage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.vasPackageGridContent
import com.evnorex.robi_airtel_super_app.ui.theme.descriptionStyle
import com.evnorex.robi_airtel_super_app.ui.theme.labelStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/** Scaffold with the VAS item details, shown inside the page's progress container. */
internal class VasDetailsPageBoxContent(
    private val loading: Boolean,
    private val packageSelection: MutableState<Boolean>,
    private val selectedPackage: MutableState<VasItemPackage?>,
    private val autoUserActionConsumer: AutoUserActionConsumer<Any?>,
    private val viewModel: VasDetailsViewModel,
    private val errorState: MutableState<String?>,
    private val navController: NavHostController,
    private val route: String,
    private val refreshState: MutableState<Boolean>,
    private val vasItemState: MutableState<VasItem?>
) : @Composable (BoxScope.(Boolean) -> Unit) {

    /**
     * The function type has a BoxScope receiver, so the box scope arrives here as the first
     * argument.
     */
    @Composable
    override fun invoke(boxScope: BoxScope, isLoading: Boolean) {
        // This is rebuilt on each recomposition of invoke and used as the Scaffold bottom bar. It
        // gets the same MutableState holders as this class, so writes made through either are seen
        // by the other.
        val content =
            VasDetailsPageContent(
                loading,
                packageSelection,
                selectedPackage,
                autoUserActionConsumer,
                viewModel,
                errorState,
                navController,
                route,
                refreshState
            )

        // The body lambda reads vasItemState.value, so a change to the item recomposes the body.
        // While the item is null the body draws nothing and only the bars show.
        Scaffold(
            topBar = vasDetailsTopBar,
            bottomBar = content,
            content = {
                val item = vasItemState.value
                if (item != null) {
                    // padding(it) applies the Scaffold inner padding first, so the column sits
                    // between the top and bottom bars. The extra 32 dp top and 16 dp side padding
                    // are then added inside that.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(it)
                            .padding(top = 32.dp).padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon is drawn at 59 dp, with the circular placeholder drawable
                        // passed as the error image.
                        item.icon.ToComposable(
                            modifier = Modifier.size(59.dp),
                            error = R.drawable.ic_vas_placeholder_circle,
                        )

                        // A null name or description becomes an empty string, so the Text is still
                        // laid out and the column spacing stays the same.
                        Text(
                            item.name ?: "",
                            modifier = Modifier.padding(top = 6.dp),
                            style = MaterialTheme.typography.titleMedium,
                            color = primaryTextColor()
                        )

                        Text(
                            item.description ?: "",
                            style = descriptionStyle(MaterialTheme.typography),
                            color = primaryTextColor()
                        )

                        Text(
                            modifier = Modifier.padding(top = 12.dp),
                            text = stringResource(R.string.select_a_package_below),
                            style = labelStyle(MaterialTheme.typography)
                        )

                        // A null package list shows no grid at all. Null entries inside the list
                        // are dropped before the grid sees them, and an empty list still creates
                        // the grid.
                        item.packages?.filterNotNull()?.let {
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(1),
                                modifier = Modifier
                                    .padding(top = 32.dp),
                                contentPadding = PaddingValues(bottom = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                content = remember(it, selectedPackage) {
                                    // remember compares its keys by equality. Although
                                    // filterNotNull makes a new list on every recomposition, the
                                    // grid content is reused while the packages stay equal and the
                                    // same selectedPackage holder is passed.
                                    vasPackageGridContent(
                                        it,
                                        selectedPackage
                                    )
                                }
                            )
                        }

                    }
                }
            }
        )
    }
}
