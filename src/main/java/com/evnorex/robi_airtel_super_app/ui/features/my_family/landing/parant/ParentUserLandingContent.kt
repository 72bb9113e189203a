/*
 * Builds the parent's My Family landing as a tab row over a horizontal pager with three pages,
 * where the page index picks the TabType entry and so the content. Tabs and swipes share one pager
 * state: a tab tap animates the pager, and the tab row reads the pager's current page, so the two
 * stay in step. Purchases start from rows built inside the buy page.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.ManageContent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share.ShareContent
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import kotlinx.coroutines.launch

/**
 * The parent's landing, its pages in TabType's order: a "buy" page (the family packs on offer), a
 * "share packs" page (the purchased packs) and a "manage" page (members and packs), starting on
 * selectedTab. Every action but a pack's purchase goes to the caller.
 */
@Composable
fun ParentUserLandingContent(
    familyName: String?,
    familyEligibility: EligibilityResponse,
    familyMembers: List<ContactUiModel>?,
    familyPacks: List<Offer>?,
    purchasedPacks: List<Offer>?,
    rateCutter: RateCutterUiModel?,
    updateUserInfo: () -> Unit,
    selectedPack: FamilyResponse?,
    isDataVolumeSharingDialogVisible: Boolean,
    selectedTab: Int,
    isLoading: Boolean,
    onConfirmBtnClick: () -> Unit,
    onCloseIconClick: () -> Unit,
    addedMembersContactUiModels: List<ContactUiModel>,
    isDataVolShared: Boolean,
    isShareBtnEnabled: Boolean,
    onMemberSelectedClick: (ContactUiModel) -> Unit,
    onMemberSharingPermissionToggle: (ContactUiModel) -> Unit,
    onAddMemberBtnClick: () -> Unit,
    onRemoveMemberBtnClick: () -> Unit,
    onSharePackBtnClick: (Offer) -> Unit,
    onPackDetailsBtnClick: (Offer) -> Unit
) {
    // The title order must match TabType's declared order, because the pager maps page n to
    // TabType.entries[n]. The page count comes from this list, so adding a title without a TabType
    // entry would make that lookup go out of range.
    val titles = listOf(stringResource(R.string.buy_pack), stringResource(R.string.share_packs), stringResource(R.string.manage_members))
    // selectedTab is clamped into 0..2, so 5 opens the manage page and -1 the buy page. The
    // initial page is read only when the state is first remembered, so a later selectedTab does
    // not move the pager.
    val pagerState = rememberPagerState(initialPage = selectedTab.coerceIn(0, titles.size - 1)) { titles.size }
    // Scroll animations run in this composition-bound scope, so they are cancelled if the landing
    // leaves composition.
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth()) {
        TabRow(selectedTabIndex = pagerState.currentPage) {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(title) }
                )
            }
        }
        // Any page that is neither buy nor share falls to the manage branch.
        HorizontalPager(state = pagerState) { page ->
            if (TabType.entries[page] == TabType.buy) {
                // A null offer list renders nothing on the buy tab; each row opens its pack's purchase.
                if (familyPacks != null) {
                    // The analytics manager and nav controller are read here, inside the
                    // composable page, and handed to each row's content object.
                    val analyticsManager = currentAnalyticsManager()
                    val navController = currentNavHostController()
                    LazyColumn(
                        contentPadding = PaddingValues(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each row object gets the whole offer list plus its own index, and runs
                        // with the LazyItemScope as its receiver.
                        items(familyPacks.size) { OfferItemContent(familyPacks, analyticsManager, navController)(this, it) }
                    }
                }
            } else if (TabType.entries[page] == TabType.share) {
                // With no pack to share, "buy" moves to the buy page, where the family packs are bought.
                ShareContent(
                    offers = purchasedPacks,
                    familyResponse = selectedPack,
                    onBuyPack = { scope.launch { scrollToFirstPage(pagerState) } }
                )
            } else {
                // The member limit becomes the manage page's index, or 0 when the eligibility has
                // none. The dialog-visible flag is what enables editing, and the confirm callback
                // runs on the delete icon.
                ManageContent(
                    isParentView = true,
                    index = familyEligibility.memberLimit ?: 0,
                    isLoading = isLoading,
                    onDeleteIconClick = onConfirmBtnClick,
                    onCloseIconClick = onCloseIconClick,
                    rateCutter = rateCutter,
                    contactUiModels = addedMembersContactUiModels,
                    canEdit = isDataVolumeSharingDialogVisible,
                    isEnabled = isShareBtnEnabled,
                    onClick = onMemberSelectedClick,
                    onCheck = onMemberSharingPermissionToggle,
                    addComponentOnClick = onAddMemberBtnClick,
                    deleteComponentOnClick = onRemoveMemberBtnClick,
                    packs = purchasedPacks,
                    sharePack = onSharePackBtnClick,
                    onPackDetails = onPackDetailsBtnClick
                )
            }
        }
    }
}
