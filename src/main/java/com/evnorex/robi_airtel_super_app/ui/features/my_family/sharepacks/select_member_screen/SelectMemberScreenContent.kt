/*
 * Draws the member-picking step of pack sharing: a header with the caller's own part number and
 * the selected amount, an optional warning, a rounded card listing members, and a bottom button.
 * SelectMemberScreenContent gets its State holders and the PackShareViewmodel from outside and
 * reads them during composition, so changes to those states recompose the parts that read them.
 * Each listed contact's flags come from the viewmodel's contactStates map, keyed by
 * contact.number. Per-contact click handlers are ToggleContactAction objects built from those same
 * inputs. The bottom button navigates to PackShareRoute.SharePackRoute once selectedCount is above
 * zero.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * Holds no Compose state of its own: every value shown is read from the passed State objects at
 * composition time, so the caller owns and updates them. ownIndex is a plain Int, so it only
 * changes when a new instance is built.
 */
internal class SelectMemberScreenContent(
    private val ownIndex: Int,
    private val selectedIndex: State<Int>,
    private val selectedContact: State<Contact?>,
    private val contacts: State<List<Contact>>,
    private val packShareViewmodel: PackShareViewmodel,
    private val navController: NavHostController,
    private val selectedCount: State<Int>
) {
    /**
     * Called like a function from the screen's scaffold. innerPadding is applied first, then a
     * further 24dp at the top.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height the bottom button box leaves over, so
            // the button stays pinned at the bottom while the list area shrinks or grows.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // ownIndex is converted to Float only because formatNumber takes a Float; for
                    // example, 3 is passed as 3.0f.
                    Text(
                        text = stringResource(R.string.part_o_part, formatNumber(ownIndex.toFloat())),
                        color = hintColor(),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Text(
                        text = stringResource(
                            R.string.gb_selected,
                            formatNumber(selectedIndex.value.toFloat())
                        ),
                        color = Color(0xFF9AA4B2),
                        style = MaterialTheme.typography.textMdLight
                    )
                }
                // The warning row appears only when the two indices are equal. With ownIndex 3 and
                // selectedIndex 3 it is shown; with 3 and 2 it is hidden. It is re-checked
                // whenever a change to selectedIndex recomposes this block.
                if (ownIndex == selectedIndex.value) {
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_badge_warning),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = disabledColor()
                        )

                        Text(
                            text = stringResource(R.string.equal_distribution_warning),
                            color = disabledColor(),
                            style = MaterialTheme.typography.textXsMedium
                        )
                    }
                }

                // This is the header half of the member card, with only the top corners rounded.
                // The list column below uses the same background with only the bottom corners
                // rounded, so the two read as one card split by the divider.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .background(
                            color = pickByTheme(
                                outlineColor(),
                                iconColor()
                            ),
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_pp_pock_icon),
                            contentDescription = null,
                            tint = Color(0xFFED1C24)
                        )

                        Text(stringResource(R.string.total_allocation))
                    }

                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = pickByTheme(Color(0xFFF5F5F5), dividerColor())
                    )
                }

                // Modifier order matters here. The 24dp bottom padding comes before background, so
                // it leaves a gap outside the card, while the 8dp padding after background stays
                // inside the card's fill. weight(1f) makes the scrollable list take the remaining
                // height under the header.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 24.dp)
                        .background(
                            color = pickByTheme(
                                outlineColor(),
                                iconColor()
                            ),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 16.dp,
                                bottomEnd = 16.dp
                            )
                        )
                        .weight(1f)
                        .padding(bottom = 8.dp)
                ) {
                    // The already chosen contact, when there is one, is drawn first and always
                    // marked as selected. With a null value nothing is drawn here.
                    selectedContact.value?.let {
                        MemberCard(
                            contact = it,
                            isSelected = true
                        )
                    }
                    contacts.value.forEach { contact ->
                        // Contacts without a tracked share state are not listed
                        val contactStateFlow = packShareViewmodel.contactStates[contact.number]
                        if (contactStateFlow != null) {
                            // collectAsStateWithLifecycle collects only while the lifecycle is at
                            // least STARTED. The returned State is remembered at this call site,
                            // so it stays the same object across recompositions and serves as a
                            // stable key for the remember below.
                            val contactState = contactStateFlow.collectAsStateWithLifecycle()
                            // Previously selected contacts get a null onClick, so they get no
                            // handler. Others get a ToggleContactAction remembered on the five
                            // inputs, so a new one is built only when one of them changes.
                            MemberCard(
                                contact,
                                contactState.value.isSelected,
                                contactState.value.isPreviouslySelected,
                                onClick = if (contactState.value.isPreviouslySelected) null else remember(
                                    ownIndex,
                                    packShareViewmodel,
                                    contact,
                                    selectedIndex,
                                    contactState
                                ) {
                                    ToggleContactAction(
                                        ownIndex,
                                        packShareViewmodel,
                                        contact,
                                        selectedIndex,
                                        contactState
                                    )
                                }
                            )
                        }
                    }
                }
            }

            // This bottom bar has rounded top corners. It sits outside the weighted column, so it
            // keeps its own height and never scrolls away.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = outlineColor(),
                        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
                    )
                    .padding(horizontal = 24.dp)
                    .padding(top = 46.dp, bottom = 28.dp),
                contentAlignment = Alignment.Center
            ) {
                // The button gets a handler only while at least one member is selected. With zero
                // selections onClick is null. The action (open the share amounts screen) is
                // remembered per navController, so it is rebuilt only when the controller changes.
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = if (selectedCount.value > 0) remember(
                        navController,
                    ) {
                        { navController.navigate(PackShareRoute.SharePackRoute()) }
                    } else null,
                    text = stringResource(R.string.share_now)
                )
            }
        }
    }
}
