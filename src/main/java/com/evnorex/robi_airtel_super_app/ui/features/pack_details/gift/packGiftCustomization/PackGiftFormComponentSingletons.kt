/*
 * Holds composable lambdas for the gift form screen. scaffoldLambda passes formListLambda to a
 * Material3 Scaffold as its content, so the Scaffold hands its inner padding to the list. The list
 * is a full-size LazyColumn with 8 dp gaps between items. Its items are added by
 * PackGiftFormPreviews. The spacer and label lambdas are LazyItemScope item bodies, and each label
 * shows one string resource.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R

internal object PackGiftFormComponentSingletons {
  /**
   * A Spacer with a bare Modifier has no size of its own, so the space around it comes only from
   * the column's 8 dp spacing.
   */
  val spacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier)
  }

  val formTitleItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    PackGiftFormLabel(stringResource(R.string.enter_number_of_gift_recipient))
  }

  val spacerItemLambda2: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier)
  }

  val formTitleItemLambda2: @Composable (LazyItemScope.() -> Unit) = {
    PackGiftFormLabel(stringResource(R.string.enter_gift_recipient_number))
  }

  val spacerItemLambda3: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier)
  }

  val formTitleItemLambda3: @Composable (LazyItemScope.() -> Unit) = {
    PackGiftFormLabel(stringResource(R.string.enter_the_gift_message_here))
  }

  /**
   * The padding comes after fillMaxSize, so the Scaffold's inner padding shrinks the list inside
   * the full-size area and keeps items out of the space the Scaffold reserves.
   */
  val formListLambda: @Composable ((PaddingValues) -> Unit) = { paddingValues: PaddingValues ->
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // This LazyListScope is passed on so that PackGiftFormPreviews can add its items directly
      // into this column.
      PackGiftFormPreviews(this)
    }
  }

  val scaffoldLambda: @Composable (() -> Unit) = {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = formListLambda
    )
  }
}
