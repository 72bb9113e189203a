/*
 * Picks one of three landing layouts for the family feature from the member type in the
 * eligibility response: parent, child, or none. The caller owns all state and callbacks, and this
 * function only routes the relevant subset to the chosen layout. The parent branch also sends a
 * one-time view analytics event and turns the raw rate cutter into a UI model. The child branch
 * gets the raw rate cutter, while the no-type branch gets only the family packs and the create
 * action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.RateCutter
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.ChildLandingContent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.newuser.NewUserLandingContent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.ParentUserLandingContent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

/**
 * Holds no state of its own. Each flag, list and callback comes from the caller, and in each
 * composition only the branch matching eligibilityResponse.type uses its share of them.
 */
@Composable
internal fun MyFamilyLandingContent(
    screenPadding: Modifier,
    currentFamilyName: String?,
    eligibilityResponse: EligibilityResponse,
    familyPacks: List<Offer>?,
    createFamily: () -> Unit,
    primaryContact: Contact?,
    leaveFromFamily: () -> Unit,
    remainingDays: Long?,
    secondaryContact: Contact?,
    updateProfile: () -> Unit,
    rateCutter: RateCutter?,
    purchasedPacks: List<Offer>?,
    isLoading: Boolean,
    requestPack: () -> Unit,
    goToUpdateInfoScreen: () -> Unit,
    addedMembers: List<ContactUiModel>?,
    subscribedPack: FamilyResponse?,
    isDataVolumeBottomSheetShowing: Boolean,
    familyMembersSelectedTab: Int,
    isPostingRequest: Boolean,
    onDeleteIconClick: () -> Unit,
    onCloseIconClick: () -> Unit,
    contactUiModels: List<ContactUiModel>,
    isDataVolShared: Boolean,
    isShareBtnEnabled: Boolean,
    onClick: (member: ContactUiModel) -> Unit,
    onCheck: (ContactUiModel) -> Unit,
    addComponentOnClick: () -> Unit,
    deleteComponentOnClick: () -> Unit,
    sharePack: (Offer) -> Unit,
    onPackDetails: (Offer) -> Unit
) {
    // The caller's screenPadding modifier becomes the column modifier, so padding and any other
    // modifiers set by the caller apply to whichever layout is drawn.
    Column(
        modifier = screenPadding,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The when has no else because it covers parent, child and null. For null, familyPacks
        // feeds both the pager and the package list, and monthlyBaseCost is passed as null.
        when (eligibilityResponse.type) {
            MemberType.parent -> {
                // The analytics manager is read during composition and then captured by the effect
                // below.
                val analytics = currentAnalyticsManager()
                // Reports a view event with the current member count once the parent landing is shown
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs only when this branch enters composition. The
                    // count therefore reflects contactUiModels at that moment: with 3 members it
                    // reports 3, and it is not re-sent if the list later grows.
                    val eventData = bundleOf(
                        "family_member_count" to contactUiModels.size,
                        "start_date" to ""
                    )
                    // The same event name and bundle go to all four listed analytics targets in
                    // one call.
                    analytics.trackEvent(
                        "view",
                        listOf(
                            AnalyticsType.CleverTap,
                            AnalyticsType.MoEngage,
                            AnalyticsType.Facebook,
                            AnalyticsType.TikTok
                        ),
                        eventData
                    )
                }
                // A null rateCutter gives a null model. Otherwise a null volume becomes an empty
                // string, and validity is passed through intOrZero before being turned into a
                // string.
                val currentFamilyRateCutterUiModel = rateCutter?.let {
                    RateCutterUiModel(
                        volume = rateCutter.volume.orEmpty(),
                        validity = rateCutter.validity.intOrZero().toString()
                    )
                }
                // Some names differ between the two layers. The parent view's loading flag comes
                // from isPostingRequest, its confirm button from onDeleteIconClick, and its member
                // list from addedMembers, while contactUiModels feeds the sharing list.
                ParentUserLandingContent(
                    familyName = currentFamilyName,
                    familyEligibility = eligibilityResponse,
                    familyMembers = addedMembers,
                    familyPacks = familyPacks,
                    purchasedPacks = purchasedPacks,
                    rateCutter = currentFamilyRateCutterUiModel,
                    updateUserInfo = goToUpdateInfoScreen,
                    selectedPack = subscribedPack,
                    isDataVolumeSharingDialogVisible = isDataVolumeBottomSheetShowing,
                    selectedTab = familyMembersSelectedTab,
                    isLoading = isPostingRequest,
                    onConfirmBtnClick = onDeleteIconClick,
                    onCloseIconClick = onCloseIconClick,
                    addedMembersContactUiModels = contactUiModels,
                    isDataVolShared = isDataVolShared,
                    isShareBtnEnabled = isShareBtnEnabled,
                    onMemberSelectedClick = onClick,
                    onMemberSharingPermissionToggle = onCheck,
                    onAddMemberBtnClick = addComponentOnClick,
                    onRemoveMemberBtnClick = deleteComponentOnClick,
                    onSharePackBtnClick = sharePack,
                    onPackDetailsBtnClick = onPackDetails
                )
            }

            // isLoading is used only here. It is inverted into enabled, so while loading is true
            // the child layout's actions are disabled. leaveFromFamily is wired to the
            // parent-request action and updateProfile to the child-request action.
            MemberType.child -> {
                ChildLandingContent(
                    parentContact = primaryContact,
                    childContact = secondaryContact,
                    expiryTime = remainingDays,
                    rateCutter = rateCutter,
                    packs = purchasedPacks,
                    enabled = !isLoading,
                    requestPack = requestPack,
                    onParentRequest = leaveFromFamily,
                    onChildRequest = updateProfile
                )
            }

            null -> {
                // Used when no member type is set: the family packs on offer and the create button.
                NewUserLandingContent(
                    monthlyBaseCost = null,
                    createFamily = createFamily,
                    pagerOffer = familyPacks,
                    availablePackages = familyPacks
                )
            }
        }
    }
}
