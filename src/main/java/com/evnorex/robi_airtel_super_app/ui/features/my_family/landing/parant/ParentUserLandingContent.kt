package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.ManageContent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share.ShareContent
import kotlinx.coroutines.launch

/**
 * The parent's landing: a "share packs" page (the purchased packs) and a "manage" page (members
 * and packs), starting on selectedTab. Every action goes to the caller.
 */
@Composable
fun ParentUserLandingContent(
    familyName: String?,
    familyEligibility: EligibilityResponse,
    familyMembers: List<ContactUiModel>?,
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
    val titles = listOf(stringResource(R.string.share_packs), stringResource(R.string.manage_members))
    val pagerState = rememberPagerState(initialPage = selectedTab.coerceIn(0, titles.size - 1)) { titles.size }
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
        HorizontalPager(state = pagerState) { page ->
            if (page == 0) {
                // With no pack to share, "buy" moves to the manage page, where the packs are bought.
                ShareContent(
                    offers = purchasedPacks,
                    familyResponse = selectedPack,
                    onBuyPack = { scope.launch { pagerState.animateScrollToPage(1) } }
                )
            } else {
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
