/*
 * Renders the body of the My Family landing screen as a content lambda that receives the
 * scaffold's inner padding. While isLoadingState holds true, only a full-size box with a centered
 * progress indicator is emitted. Otherwise the landing content is drawn when eligibility data is
 * present, then the opt-out and delete-member dialogs, then the contact picker when showLimitState
 * holds true. Every callback passed down is a small handler object built over the same State
 * holders, view model, nav controller and action consumers, so a click changes shared state that
 * the next pass reads back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.RateCutter
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManagerKt
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposableKt
import com.evnorex.robi_airtel_super_app.ui.components.ComposeGroupHelper
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.NavActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerScreenKt
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.OptOutFromFamilyPopUpKt
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.DeleteMemberPopUpKt
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.SheetDismissAction
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.ComplaintStateAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import kotlin.jvm.internal.Ref
import lambdas.FamilyMemberAction

/**
 * Scaffold content of the My Family landing screen: a loading indicator, or the landing
 * content together with the opt-out and delete-member dialogs and the contact picker.
 */
internal class MyFamilyLandingScreenInnerContent(
    val context: Context,
    val isLoadingState: MutableState<Boolean>,
    val canAddState: MutableState<Boolean>,
    val canDeleteState: MutableState<Boolean>,
    val sheetVisibleState: MutableState<Boolean>,
    val showDeleteState: MutableState<Boolean>,
    val sheetStateHolder: MutableState<*>,
    val showOptOutState: MutableState<Boolean>,
    val showDeleteMemberState: MutableState<Boolean>,
    val showLimitState: MutableState<Boolean>,
    val inviteTriggerState: MutableState<*>,
    val contactState: State<Contact?>,
    val membersState: State<List<ContactUiModel>?>,
    val pickerContactsState: State<*>,
    val eligibilityState: State<EligibilityResponse?>,
    val familyResponseState: State<FamilyResponse?>,
    val packListState: State<List<*>?>,
    val ownerContactState: State<Contact?>,
    val rateCutterState: State<RateCutter?>,
    val offerListState: State<List<*>?>,
    val packsState: State<List<*>?>,
    val navController: NavHostController,
    val optOutConsumer: AutoUserActionConsumer<Any?>,
    val deleteMemberConsumer: AutoUserActionConsumer<Any?>,
    val pickConsumer: AutoUserActionConsumer<Any?>,
    val selectConsumer: AutoUserActionConsumer<Any?>,
    val actionConsumer: AutoUserActionConsumer<Any?>,
    val pickerConsumer: AutoUserActionConsumer<Any?>,
    val viewModel: MyFamilyViewModel,
    val headerText: String,
    val onDismiss: () -> Unit,
    val resultRef: Ref.ObjectRef<*>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    // Derives a dirty mask from changed and may skip all drawing. Otherwise it remembers the
    // analytics manager and takes exactly one of two branches: the progress box, or the landing,
    // dialog and picker sections.
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // Bits 6 of changed are tested first. When both are clear, the mask gains 4 if
        // composer.N(innerPadding) is true and 2 otherwise. For example, changed = 0 with N false
        // gives dirty = 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.N(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // 0x13 is 19, so the test keeps bits 1, 2 and 16 and requires exactly 2 and 16. For
        // example, dirty = 18 passes and then defers to composer.t(), while dirty = 2 or dirty =
        // 22 always draws.
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.x()
        } else {
            // Read on every pass, including the loading one. The delete-confirm handler and the
            // contact-selection handler receive it, and it is part of their change checks, so a
            // new manager instance rebuilds both.
            val manager = AnalyticsManagerKt.rememberAnalyticsManager(composer)
            // Loading and content are exclusive. Neither the dialogs nor the picker are emitted
            // while this flag is true, even if their own visibility states are set.
            if (isLoadingState.value) {
                composer.O(1503366968)
                // Full-size box with the progress indicator centered
                val center = Alignment.Companion.f
                val fillMaxSize = SizeKt.c
                val policy = BoxKt.d(center, false)
                val compoundKeyHash = composer.I()
                val localMap = composer.C()
                val modifier = ComposedModifierKt.c(composer, fillMaxSize)
                val nodeFactory = ComposeUiNode.Companion.b
                // If the applier returned by composer.u() is not an Applier, the call after
                // ComposablesKt.b() throws, and no node is emitted for this box.
                if (composer.u() !is Applier<*>) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.s()
                if (composer.n()) {
                    composer.v(nodeFactory)
                } else {
                    composer.D()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                val setCompositeKeyHash = ComposeUiNode.Companion.g
                // The hash from composer.I() is passed on when composer.n() is true, or when
                // composer.g() returns something other than that same hash.
                if (composer.n() || composer.g() != compoundKeyHash) {
                    androidx.camera.core.impl.g.I(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                // The progress composable gets null and false for its leading arguments and 7 as
                // its final integer, with this composer threaded through.
                CommonProgressComposableKt.CommonProgressComposable(null, false, false, composer, 0, 7)
                composer.M()
                composer.G()
            } else {
                composer.O(1504197489)
                // --- Layout Section ---
                val eligibility = eligibilityState.value
                composer.O(1572533516)
                val companion = Composer.a
                // With no eligibility response the whole landing content is skipped, but the
                // dialog and picker sections below still run.
                if (eligibility != null) {
                    val packList = packListState.value
                    val contact = contactState.value
                    // Each of these reads can be null. They are passed through unchanged, apart
                    // from the few that get defaults below.
                    val deleteAfter = eligibilityState.value?.deleteAfter
                    val ownerContact = ownerContactState.value
                    val rateCutter = rateCutterState.value
                    val offers = offerListState.value
                    // Null or missing counts give false. For example, a remaining count of 2 gives
                    // true and 0 gives false.
                    val canRequest = eligibilityState.value?.remainingRequestCount?.let { it.toInt() > 0 } ?: false
                    val packs = packsState.value
                    val familyResponse = familyResponseState.value
                    // Defaults to 0 here, whereas the picker section defaults a missing limit to
                    // 1.
                    val memberLimit = eligibilityState.value?.memberLimit ?: 0
                    val addMembers = membersState.value
                    // Compares the member count minus one with the limit, and also needs
                    // canAddState. For example, 3 members with limit 3 gives 2 < 3, so it is
                    // enabled if canAdd is true. With 4 members, 3 < 3 is false. A null list
                    // always gives false.
                    val isAddEnabled = if (addMembers != null) {
                        addMembers.size - 1 < (eligibilityState.value?.memberLimit ?: 0) && canAddState.value
                    } else {
                        false
                    }
                    val deleteMembers = membersState.value
                    // Needs more than one entry plus canDeleteState. A list with a single entry,
                    // or a null list, yields false.
                    val isClearAllEnabled = if (deleteMembers != null) {
                        deleteMembers.size > 1 && canDeleteState.value
                    } else {
                        false
                    }
                    // Falls back to an empty list so the content always receives a non-null member
                    // list.
                    val associatedContacts = membersState.value ?: emptyList()
                    val isShowingResultsSheet = sheetVisibleState.value
                    val isDeleteMode = showDeleteState.value
                    // The scaffold's inner padding is applied first, and the result is padded
                    // again with 16f as the first amount and 0.0f as the second.
                    val paddedModifier = PaddingKt.e(innerPadding, Modifier.j)
                    val contentModifier = PaddingKt.h(paddedModifier, 16f, 0.0f, 2)

                    // Handler pattern used throughout: a value is read back from the composer and
                    // compared by identity with the empty sentinel. A handler is built only when
                    // that value is the sentinel or a listed change check reports true. Otherwise
                    // the value read back is passed down as it is.
                    var onSheetDismiss: Any? = com.google.common.base.a_2.g(composer, 1694200309, companion)
                    val empty = Composer.Companion.b
                    if (onSheetDismiss === empty) {
                        // Uses the same class and inputs as onSheetClose below; only the trailing
                        // 5 versus 6 differs.
                        onSheetDismiss = SheetDismissAction(onDismiss, sheetStateHolder, 5)
                        composer.H(onSheetDismiss)
                    }
                    var onShowOptOut: Any? = com.google.common.base.a_2.f(composer, 1694207914)
                    if (onShowOptOut === empty) {
                        // ComplaintStateAction appears three times in this method, with codes 27,
                        // 28 and 29, each over a different visibility state: opt-out here, then
                        // delete-member, then the picker limit state.
                        onShowOptOut = ComplaintStateAction(showOptOutState, 27)
                        composer.H(onShowOptOut)
                    }
                    // Rebuilt when the nav controller check reports a change, so navigation never
                    // goes through a handler built for a previous controller.
                    val homeNavChanged = ComposeGroupHelper.changedInGroup(composer, 1694216605, navController)
                    var onHomeNavigate: Any? = composer.g()
                    if (homeNavChanged || onHomeNavigate === empty) {
                        onHomeNavigate = HomeNavigationAction(navController, 12)
                        composer.H(onHomeNavigate)
                    }
                    composer.G()
                    composer.O(1694234425)
                    // All four checks are combined with a non-short-circuit or, so each one is
                    // evaluated on every pass.
                    val addChanged = composer.N(actionConsumer) or composer.l(viewModel) or composer.N(contactState) or
                        composer.l(context)
                    var onAddClick: Any? = composer.g()
                    if (addChanged || onAddClick === empty) {
                        // Gets contactState itself rather than its current value, together with
                        // the action consumer, view model and context.
                        onAddClick = FamilyActionHandler(actionConsumer, viewModel, context, contactState)
                        composer.H(onAddClick)
                    }
                    val eligibilityNavChanged =
                        ComposeGroupHelper.changedInGroup(composer, 1694263999, navController) or
                            composer.N(eligibilityState)
                    var onEligibilityNavigate: Any? = composer.g()
                    if (eligibilityNavChanged || onEligibilityNavigate === empty) {
                        // Receives the eligibilityState holder, not the eligibility value captured
                        // above, plus a trailing 0.
                        onEligibilityNavigate = EligibilityNavigationAction(navController, eligibilityState, 0)
                        composer.H(onEligibilityNavigate)
                    }
                    var onShowDeleteMember: Any? = com.google.common.base.a_2.f(composer, 1694308071)
                    if (onShowDeleteMember === empty) {
                        onShowDeleteMember = ComplaintStateAction(showDeleteMemberState, 29)
                        composer.H(onShowDeleteMember)
                    }
                    composer.G()
                    composer.O(1694312996)
                    // The only input checked is the view model. canAddState, canDeleteState and
                    // sheetVisibleState are passed in but never trigger a rebuild.
                    val packEditChanged = composer.l(viewModel)
                    var onPackEditClick: Any? = composer.g()
                    if (packEditChanged || onPackEditClick === empty) {
                        // Same class and inputs as onCancelEdit below; only the trailing 0 versus
                        // 1 separates the edit and cancel behaviour.
                        onPackEditClick = FamilyActionHandler(viewModel, canAddState, canDeleteState, sheetVisibleState, 0)
                        composer.H(onPackEditClick)
                    }
                    val balanceNavChanged = ComposeGroupHelper.changedInGroup(composer, 1694358442, navController)
                    var onBalanceNavigate: Any? = composer.g()
                    if (balanceNavChanged || onBalanceNavigate === empty) {
                        // Passed to the content as a one-argument callback, unlike most handlers
                        // here, which are zero-argument.
                        onBalanceNavigate = NavActionHandler(navController, 4)
                        composer.H(onBalanceNavigate)
                    }
                    composer.G()
                    composer.O(1694325174)
                    val memberActionChanged = composer.l(viewModel) or composer.l(navController)
                    var onMemberAction: Any? = composer.g()
                    if (memberActionChanged || onMemberAction === empty) {
                        // Built over the view model, nav controller and sheetVisibleState, with 14
                        // as its code. It is rebuilt if either the view model or the nav
                        // controller check reports true.
                        onMemberAction = FamilyMemberAction(viewModel, 14, navController, sheetVisibleState)
                        composer.H(onMemberAction)
                    }
                    var onSheetClose: Any? = com.google.common.base.a_2.f(composer, 1694382230)
                    if (onSheetClose === empty) {
                        // Shares onDismiss and sheetStateHolder with onSheetDismiss, so both the
                        // dismiss and close paths act on the same sheet holder.
                        onSheetClose = SheetDismissAction(onDismiss, sheetStateHolder, 6)
                        composer.H(onSheetClose)
                    }
                    composer.G()
                    composer.O(1694388810)
                    val cancelEditChanged = composer.l(viewModel)
                    var onCancelEdit: Any? = composer.g()
                    if (cancelEditChanged || onCancelEdit === empty) {
                        onCancelEdit = FamilyActionHandler(viewModel, canAddState, canDeleteState, sheetVisibleState, 1)
                        composer.H(onCancelEdit)
                    }
                    // Both pack handlers depend on the nav controller and familyResponseState, and
                    // differ only by the trailing 0 for RnB and 1 for change pack.
                    val rnbPackChanged = ComposeGroupHelper.changedInGroup(composer, 1694400602, navController) or
                        composer.N(familyResponseState)
                    var onRnBPackClick: Any? = composer.g()
                    if (rnbPackChanged || onRnBPackClick === empty) {
                        onRnBPackClick = PackNavigationAction(navController, familyResponseState, 0)
                        composer.H(onRnBPackClick)
                    }
                    val changePackChanged = ComposeGroupHelper.changedInGroup(composer, 1694419359, navController) or
                        composer.N(familyResponseState)
                    var onChangePackClick: Any? = composer.g()
                    if (changePackChanged || onChangePackClick === empty) {
                        onChangePackClick = PackNavigationAction(navController, familyResponseState, 1)
                        composer.H(onChangePackClick)
                    }
                    composer.G()
                    // Every read-back handler is Any? here and gets cast to a function type. A
                    // value of any other type would fail the cast with ClassCastException at this
                    // call. The trailing integers are passed on unchanged.
                    MyFamilyLandingContentKt.MyFamilyLandingContent(
                        contentModifier,
                        headerText,
                        eligibility,
                        packList,
                        onSheetDismiss as Function0<*>,
                        contact,
                        onShowOptOut as Function0<*>,
                        deleteAfter,
                        ownerContact,
                        onHomeNavigate as Function0<*>,
                        rateCutter,
                        offers,
                        canRequest,
                        onAddClick as Function0<*>,
                        onEligibilityNavigate as Function0<*>,
                        packs,
                        familyResponse,
                        isShowingResultsSheet,
                        memberLimit,
                        isDeleteMode,
                        onShowDeleteMember as Function0<*>,
                        onPackEditClick as Function0<*>,
                        associatedContacts,
                        isAddEnabled,
                        isClearAllEnabled,
                        onBalanceNavigate as Function1<*, *>,
                        onMemberAction as Function1<*, *>,
                        onSheetClose as Function0<*>,
                        onCancelEdit as Function0<*>,
                        onRnBPackClick as Function1<*, *>,
                        onChangePackClick as Function1<*, *>,
                        composer,
                        1597440,
                        0,
                        12582918,
                        0
                    )
                }
                composer.G()

                // --- Dialogs Section ---
                val isOptOutVisible = showOptOutState.value
                // Dialogs are emitted whenever loading is false, whether or not eligibility
                // exists. Their visibility comes from the flags passed in.
                var onOptOutDismiss: Any? = com.google.common.base.a_2.g(composer, 1572771536, companion)
                val empty = Composer.Companion.b
                if (onOptOutDismiss === empty) {
                    // DialogVisibilityAction codes 0 and 1 act on showOptOutState, and codes 2 and
                    // 3 below act on showDeleteMemberState.
                    onOptOutDismiss = DialogVisibilityAction(showOptOutState, 0)
                    composer.H(onOptOutDismiss)
                }
                var onOptOutCancel: Any? = com.google.common.base.a_2.f(composer, 1572774096)
                if (onOptOutCancel === empty) {
                    onOptOutCancel = DialogVisibilityAction(showOptOutState, 1)
                    composer.H(onOptOutCancel)
                }
                composer.G()
                composer.O(1572776646)
                val optOutConsumerChanged = composer.N(optOutConsumer)
                // Rebuilt if contactState, the opt-out consumer, the view model or the nav
                // controller reports a change. The handler also receives showOptOutState.
                val optOutChanged = composer.N(contactState) or optOutConsumerChanged or composer.l(viewModel) or
                    composer.l(navController)
                var onOptOutConfirm: Any? = composer.g()
                if (optOutChanged || onOptOutConfirm === empty) {
                    onOptOutConfirm =
                        ConfirmActionHandler(optOutConsumer, contactState, viewModel, navController, showOptOutState)
                    composer.H(onOptOutConfirm)
                }
                composer.G()
                // Always composed in this branch; the visibility flag is handed to the pop-up
                // rather than used to skip the call.
                OptOutFromFamilyPopUpKt.OptOutFromFamilyPopUp(
                    isOptOutVisible,
                    onOptOutDismiss as Function0<*>,
                    onOptOutCancel as Function0<*>,
                    onOptOutConfirm as Function0<*>,
                    composer,
                    432
                )

                val isDeleteMemberVisible = showDeleteMemberState.value
                val members = membersState.value
                // Contacts of the members checked for removal
                val selectedRemovalList = if (members != null) {
                    // Only entries whose isCheckedState equals Status.CHECKED contribute their
                    // contact. For example, three members with two checked give a two-contact
                    // list, and a null list gives an empty one.
                    members.filter { it.isCheckedState == Status.CHECKED }.map { it.contact }
                } else {
                    emptyList()
                }
                composer.O(1572801997)
                var onDeleteDismiss: Any? = composer.g()
                if (onDeleteDismiss === empty) {
                    onDeleteDismiss = DialogVisibilityAction(showDeleteMemberState, 2)
                    composer.H(onDeleteDismiss)
                }
                var onDeleteCancel: Any? = com.google.common.base.a_2.f(composer, 1572804461)
                if (onDeleteCancel === empty) {
                    onDeleteCancel = DialogVisibilityAction(showDeleteMemberState, 3)
                    composer.H(onDeleteCancel)
                }
                composer.G()
                composer.O(1572808005)
                // Unlike the opt-out handler, this one depends on the analytics manager and
                // membersState, not on the nav controller.
                val deleteChanged = composer.N(membersState) or composer.l(manager) or
                    composer.N(deleteMemberConsumer) or composer.l(viewModel)
                var onDeleteConfirm: Any? = composer.g()
                if (deleteChanged || onDeleteConfirm === empty) {
                    // Receives the membersState holder, the delete consumer, the view model and
                    // showDeleteMemberState.
                    val handler = ConfirmActionHandler(
                        manager,
                        deleteMemberConsumer,
                        membersState,
                        viewModel,
                        showDeleteMemberState
                    )
                    composer.H(handler)
                    onDeleteConfirm = handler
                }
                composer.G()
                // The selected contacts are recomputed on every pass, so the pop-up always gets
                // the current checked set.
                DeleteMemberPopUpKt.DeleteMemberPopUp(
                    isDeleteMemberVisible,
                    selectedRemovalList,
                    onDeleteDismiss as Function0<*>,
                    onDeleteCancel as Function0<*>,
                    onDeleteConfirm as Function0<*>,
                    composer,
                    3456
                )

                // --- Bottom Sheet Picker Section ---
                if (showLimitState.value) {
                    // The picker section runs only when showLimitState is true. The title comes
                    // from the my_family_limit_title string resource.
                    val title = StringResources_androidKt.b(composer, R.string.my_family_limit_title)
                    val memberLimit = eligibilityState.value?.memberLimit ?: 1
                    // Slots are the limit minus the active members. For example, limit 5 and 3
                    // active give 2. With no eligibility and no family response, the result is 1 -
                    // 0 = 1.
                    val activeMemberCount = familyResponseState.value?.activeMemberCount ?: 0
                    // Calculate how many members can still be added
                    val availableSlots = memberLimit - activeMemberCount
                    composer.O(1573105551)
                    var inviteEffect: Any? = composer.g()
                    if (inviteEffect === empty) {
                        // Built once, when the read-back value is the empty sentinel. It is
                        // created with inviteTriggerState and null, and has no change checks.
                        inviteEffect = InviteTriggerLambda(inviteTriggerState, null)
                        composer.H(inviteEffect)
                    }
                    composer.G()
                    // Constructed fresh on every pass, without the read-back pattern. It bundles
                    // the picker consumer, view model, resultRef, both response states, context
                    // and inviteTriggerState.
                    val onDirectInviteSelect = ContactPickerListContent(
                        pickerConsumer,
                        viewModel,
                        resultRef,
                        eligibilityState,
                        familyResponseState,
                        context,
                        inviteTriggerState
                    )
                    composer.O(1572864904)
                    var onPickerDismiss: Any? = composer.g()
                    if (onPickerDismiss === empty) {
                        // Shares showLimitState with the enclosing if, so the picker section can
                        // be left by changing that state.
                        onPickerDismiss = ComplaintStateAction(showLimitState, 28)
                        composer.H(onPickerDismiss)
                    }
                    composer.G()
                    composer.O(1572965215)
                    val refreshChanged = composer.l(viewModel)
                    var onDeletePhoneNumber: Any? = composer.g()
                    if (refreshChanged || onDeletePhoneNumber === empty) {
                        // Passed to the picker as its three-argument callback. It is rebuilt only
                        // when the view model check reports true.
                        onDeletePhoneNumber = ContactsRefreshLambda(viewModel, null)
                        composer.H(onDeletePhoneNumber)
                    }
                    composer.G()
                    composer.O(1572873852)
                    // Five checks are combined: both consumers, the view model, the nav controller
                    // and the analytics manager.
                    val pickChanged = composer.N(pickConsumer) or composer.l(viewModel) or
                        composer.l(navController) or composer.l(manager) or composer.N(selectConsumer)
                    var onPickupContact: Any? = composer.g()
                    if (pickChanged || onPickupContact === empty) {
                        // Also receives sheetStateHolder, the same holder the sheet-dismiss
                        // actions use, so selecting a contact and dismissing the sheet work on
                        // shared state.
                        onPickupContact = ContactSelectionHandler(
                            pickConsumer,
                            manager,
                            selectConsumer,
                            sheetStateHolder,
                            viewModel,
                            navController
                        )
                        composer.H(onPickupContact)
                    }
                    composer.G()
                    // availableSlots is passed as computed, together with fixed values: null,
                    // true, 0L, 1 and true in their positions. pickerContactsState is passed as
                    // the State holder itself.
                    ContactPickerScreenKt.ContactPickerScreen(
                        null,
                        title,
                        null,
                        pickerContactsState,
                        inviteEffect as Function3<*, *, *, *>,
                        onDirectInviteSelect,
                        true,
                        0L,
                        onPickerDismiss as Function0<*>,
                        availableSlots,
                        1,
                        true,
                        onDeletePhoneNumber as Function3<*, *, *, *>,
                        onPickupContact as Function1<*, *>,
                        composer,
                        102236160,
                        54,
                        133
                    )
                }
                composer.G()
            }
        }
    }
}
