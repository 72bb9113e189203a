/*
 * Builds the contact picker's lazy list by adding two items to the given LazyListScope, each
 * wrapping a composable made from this class's captured state and view model. The query string and
 * paging items passed on each call go only to the contact item content. The footer content gets
 * the shared picker state, view model, context, selected set and limit state. Both contents read
 * the same selectedState and limitState, so one selection drives both.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.paging.compose.LazyPagingItems
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

internal class ContactPickerListContent(
    val actionConsumer: AutoUserActionConsumer<Any?>,
    val viewModel: MyFamilyViewModel,
    val resultRef: Ref.ObjectRef<Any?>,
    val selectedState: State<Any?>,
    val limitState: State<Any?>,
    val context: Context,
    val searchQueryState: MutableState<Any?>,
) : Function4<LazyListScope, MutableState<Any?>, String, LazyPagingItems<Any?>, Unit> {
    override fun invoke(
        scope: LazyListScope,
        state: MutableState<Any?>,
        query: String,
        pagingItems: LazyPagingItems<Any?>
    ) {
        // Keyed contact list item, then an unkeyed footer item
        androidx.compose.foundation.lazy.a_2.b(
            scope,
            "0184",
            ComposableLambdaImpl(
                ContactPickerItemContent(
                    query, actionConsumer, viewModel, pagingItems, resultRef, state, selectedState,
                    limitState, context, searchQueryState
                ),
                -1583959062,
                true
            ),
            2
        )
        // Added after the keyed item so the footer comes last. It is not given the query or the
        // paging items.
        androidx.compose.foundation.lazy.a_2.b(
            scope,
            null,
            ComposableLambdaImpl(
                ContactPickerFooterContent(state, viewModel, context, selectedState, limitState),
                -411523487,
                true
            ),
            3
        )
    }
}
