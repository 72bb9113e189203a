/*
 * Lays out the My Family landing as a scaffold: a top bar built from the nav controller, and a
 * body built from every state holder, consumer and callback this object was made with. The object
 * is itself the content lambda that a caller hosts with a BoxScope and a loading flag. Each time
 * it runs without skipping, it reads window insets from the composer, wraps new top bar and body
 * objects as composable lambdas under fixed keys, and passes them with the insets to the scaffold.
 * It keeps no state of its own; all mutable state lives in the holders it passes on.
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
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

/**
 * Content lambda taking a BoxScope, a loading flag, the composer and the change mask. Every
 * captured value is handed on unchanged to the top bar and body lambdas, so any new body state
 * must also be added as a constructor parameter here.
 */
internal class MyFamilyLandingContent(
    val context: Context,
    val selectedContacts: MutableState<Any?>,
    val dialogVisible: MutableState<Any?>,
    val searchVisible: MutableState<Any?>,
    val contactsState: MutableState<Any?>,
    val pickerState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val addMemberState: MutableState<Any?>,
    val removeMemberState: MutableState<Any?>,
    val refreshState: MutableState<Any?>,
    val sheetState: MutableState<Any?>,
    val eligibilityState: State<Any?>,
    val familyState: State<Any?>,
    val purchaseState: State<Any?>,
    val offerState: State<Any?>,
    val packState: State<Any?>,
    val memberState: State<Any?>,
    val limitState: State<Any?>,
    val loadingState: State<Any?>,
    val successState: State<Any?>,
    val retryState: State<Any?>,
    val navController: NavHostController,
    val actionConsumer: AutoUserActionConsumer<Any?>,
    val packActionConsumer: AutoUserActionConsumer<Any?>,
    val roamingActionConsumer: AutoUserActionConsumer<Any?>,
    val verifyActionConsumer: AutoUserActionConsumer<Any?>,
    val removeActionConsumer: AutoUserActionConsumer<Any?>,
    val shareActionConsumer: AutoUserActionConsumer<Any?>,
    val viewModel: MyFamilyViewModel,
    val query: String,
    val onDismiss: () -> Unit,
    val resultRef: Ref.ObjectRef<Any?>,
) : Function4<BoxScope, Boolean, Composer, Int, Unit> {
    /**
     * The skip test first needs (changed and 0x81) == 128, since the infix 'and' binds tighter
     * than '=='. With changed = 0x80 that gives 128, so the composer is asked. With 0x81 it gives
     * 129 and with 0 it gives 0, so both rebuild the scaffold without asking.
     */
    override fun invoke(
        scope: BoxScope,
        isLoading: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x81 == 128) && composer.t()) {
            composer.x()
        } else {
            // Each pass through this branch builds new top bar and body objects, handing on the
            // state holder objects themselves rather than their current values. The body's
            // arguments go by position, and many neighbours share a type (ten MutableState<Any?>,
            // ten State<Any?>, six consumers). Swapping two could therefore still compile yet wire
            // a state to the wrong use, so keep the list in constructor order. The top bar is
            // built only from navController.
            val insets = WindowInsetsKt.d(
                WindowInsets_androidKt.b(composer),
                WindowInsets_androidKt.a(composer)
            )
            // Arguments are positional: the top bar lambda comes second, insets ninth, and the
            // body lambda last before the composer. The integer passed with each lambda should
            // stay fixed between recompositions so that lambda's remembered state is kept.
            ScaffoldKt.a(
                null,
                ComposableLambdaKt.c(
                    463241771,
                    MyFamilyLandingTopBarContent(navController),
                    composer
                ),
                null,
                null,
                null,
                0,
                0L,
                0L,
                insets,
                ComposableLambdaKt.c(
                    -262855232,
                    MyFamilyLandingBodyContent(
                        context, selectedContacts, dialogVisible, searchVisible, contactsState,
                        pickerState, errorState, addMemberState, removeMemberState, refreshState,
                        sheetState, eligibilityState, familyState, purchaseState, offerState,
                        packState, memberState, limitState, loadingState, successState, retryState,
                        navController, actionConsumer, packActionConsumer, roamingActionConsumer,
                        verifyActionConsumer, removeActionConsumer, shareActionConsumer, viewModel,
                        query, onDismiss, resultRef
                    ),
                    composer
                ),
                composer,
                805306416,
                253
            )
        }
    }
}
