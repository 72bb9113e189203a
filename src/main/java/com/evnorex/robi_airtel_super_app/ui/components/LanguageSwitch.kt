/*
 * Provides a two-segment pill that toggles the app language between English and Bangla.
 * LanguageSwitch keeps the selected locale tag in remembered state and renders one LanguageItem
 * per locale. Each LanguageItem compares its own tag against that state to decide how it looks. A
 * tap anywhere flips the locale through LocaleHelper and recreates the activity. It then updates
 * the state, passes the new tag to the view model when one exists, and calls onSwitch.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.GuestLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun LanguageItem(
    locals: SupportedLocals,
    selectedLang: String,
    primaryColor: Color,
    secondaryColor: Color,
    modifier: Modifier = Modifier
) {
    // Selection is plain string equality between the passed tag and this item's tag.
    val selected = selectedLang == locals.local

    // A single transition drives both colors so they animate in step. Selected shows
    // secondaryColor text on a primaryColor fill; unselected shows primaryColor text on a
    // transparent background.
    val transition = updateTransition(selected, label = "selected state")
    val textColor by transition.animateColor { isSelected -> if (isSelected) secondaryColor else primaryColor }
    val bgColor by transition.animateColor { isSelected -> if (isSelected) primaryColor else Color.Transparent }

    // The caller's modifiers come first, before the fixed width, minimum height and animated
    // background.
    Row(
        modifier = modifier.then(
            Modifier
                .width(82.5.dp)
                .defaultMinSize(minHeight = 32.dp)
                .background(bgColor)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The check icon animates in and out, shifting the centered text as it appears.
        AnimatedVisibility(visible = selected) {
            Icon(
                painter = painterResource(id = R.drawable.checked),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = secondaryColor
            )
        }
        Text(
            text = locals.displayText,
            style = MaterialTheme.typography.bodyMedium.copy(textColor)
        )
    }
}

@Composable
fun LanguageSwitch(
    modifier: Modifier,
    primaryColor: Color,
    secondaryColor: Color,
    borderColor: Color,
    onSwitch: (String) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val viewModel = runUnlessInspecting { hiltViewModel<GuestLandingViewModel>() }

    val context = LocalContext.current
    // In inspection mode the stored locale is never read and Bangla is shown as selected.
    val localTag = if (LocalInspectionMode.current) LocaleHelper.banglaLocaleTag else null
    // A blank stored locale falls back to Bangla. With no remember keys, only switchLanguage
    // changes this value afterwards.
    val selectedLang =
        remember { mutableStateOf(localTag ?: LocaleHelper.getAppLocale(context).ifBlank { LocaleHelper.banglaLocaleTag }) }

    // Reads the stored locale again instead of the state. A stored English tag becomes Bangla; any
    // other value, including the empty fallback, becomes English.
    suspend fun switchLanguage() {
        val currentLang =
            LocaleHelper.getAppLocale(context).ifEmpty { LocaleHelper.banglaLocaleTag }
        val newLang = if (currentLang == SupportedLocals.ENGLISH.local) {
            SupportedLocals.Bangla.local
        } else {
            SupportedLocals.ENGLISH.local
        }
        // The new locale is saved before recreate is requested. The state change, view model
        // update and callback still run in this coroutine after the recreate call.
        LocaleHelper.setAppLocale(context, newLang)
        (context as? Activity)?.recreate()
        selectedLang.value = newLang
        viewModel?.updateLanguage(context, selectedLang.value)
        onSwitch(selectedLang.value)
    }

    // The whole row is one click target, so tapping either segment toggles the language rather
    // than picking the tapped one. Clipping with the border's shape keeps the segment fills inside
    // the rounded outline.
    Row(
        modifier = modifier
            .border(1.dp, borderColor, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .clickable { scope.launch { switchLanguage() } },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Equal weights give each segment half of the row's width.
        LanguageItem(
            locals = SupportedLocals.ENGLISH,
            selectedLang = selectedLang.value,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        LanguageItem(
            locals = SupportedLocals.Bangla,
            selectedLang = selectedLang.value,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}
