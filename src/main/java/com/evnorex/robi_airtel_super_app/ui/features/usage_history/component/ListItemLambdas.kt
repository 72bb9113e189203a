/*
 * Builds a fixed sample usage-history list from hard-coded Bengali entries. Each LazyItemScope
 * lambda passes fixed text, an icon resource and a trailing valueTemplate composable to
 * UsageHistoryItem. listContentLambda then places four of these rows, in order, inside a
 * LazyColumn. Nothing here reads state or external data, so the list always shows the same four
 * rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.R

val iconItemLambda: @Composable () -> Unit = {
    TintedResourceIcon(
        id = R.drawable.ic_category_audio_call,
    )
}

val bonusItemLambda: @Composable LazyItemScope.() -> Unit = {
    UsageHistoryItem(
        id = 0,
        category = "বোনাস",
        title = "শুপার বোনাস",
        icon = R.drawable.ic_native_coin,
        date = "সেপ্টেম্বর ১৮, ২০২৪",
        dateRate = "এখন রাত ৯ঃ৫২ বাজে",
        value = "+২০০০২৩৯",
        subtitle = "",
        imageUrl = null,
        valueTemplate = iconItemLambda,
    )
}

/**
 * valueTemplate points to a lambda declared further down the file. That property is read only when
 * this composable runs, after the file's top-level values have been initialized.
 */
val bonusItemAltLambda: @Composable LazyItemScope.() -> Unit = {
    UsageHistoryItem(
        id = 1,
        category = "বোনাস",
        title = "শুপার বোনাস",
        icon = R.drawable.blood_donation,
        date = "সেপ্টেম্বর ১৮, ২০২৪",
        dateRate = "এখন রাত ৯ঃ৫২ বাজে",
        value = "+২০০০২৩৯ ALSD",
        subtitle = "জহগহজগ ADALSKDASL",
        imageUrl = null,
        valueTemplate = bonusItemExtraLambda,
    )
}

val bonusItemExtraLambda: @Composable () -> Unit = {
    TintedResourceIcon(
        id = R.drawable.ic_category_audio_call,
    )
}

val bonusPackLambda: @Composable LazyItemScope.() -> Unit = {
    UsageHistoryItem(
        id = 2,
        category = "বোনাস প্যাকেজ",
        title = "বিশাল শুপার ডুপার বোনাস",
        icon = R.drawable.in_app_notification,
        date = "সেপ্টেম্বর ১৮, ২০২৪",
        dateRate = "এখন রাত ৯ঃ৫২ বাজে",
        value = "+২০০০২৩৯ asjdlask",
        subtitle = "সকলাসহডকালসহ জহগহজগ ",
        imageUrl = null,
        valueTemplate = bonusPackAltLambda,
    )
}

val bonusPackAltLambda: @Composable () -> Unit = {
    TintedResourceIcon(
        id = R.drawable.ic_category_audio_call,
    )
}

val bonusPackSubLambda: @Composable LazyItemScope.() -> Unit = {
    UsageHistoryItem(
        id = 2,
        category = "বোনাস প্যাকেজ",
        title = "বিশাল শুপার ডুপার বোনাস",
        icon = R.drawable.in_app_notification,
        date = "সেপ্টেম্বর ১৮, ২০২৪",
        dateRate = "এখন রাত ৯ঃ৫২ বাজে",
        value = "+২০০০২৩৯ ",
        subtitle = "সকলাসহডকালসহ ",
        imageUrl = null,
        valueTemplate = placeholderLambda,
    )
}

/**
 * Passes null for both ImageAvatar arguments. This gives bonusPackSubLambda a trailing avatar in
 * place of the TintedResourceIcon used by the other rows.
 */
val placeholderLambda: @Composable () -> Unit = {
    ImageAvatar(null, null)
}

/**
 * Each item block supplies the LazyItemScope receiver that the row lambdas require. Calling them
 * outside an item block would not compile.
 */
val listContentLambda: @Composable () -> Unit = {
    LazyColumn {
        item { bonusItemLambda() }
        item { bonusItemAltLambda() }
        item { bonusPackLambda() }
        item { bonusPackSubLambda() }
    }
}
