/*
 * The host implements the abstract members, and every other member is a default that forwards to
 * one of them. For example, openFragment, showDetails and openDetails all end in showFragment, and
 * setToolBarTitle, setToolbarTitle and updateToolbar all end in setTitle. An implementer overrides
 * only the abstract members, and callers may use any alias.
 */
package com.zenvotor.noorlibrary.callbacks

import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.zenvotor.noorlibrary.base.DialogType
import com.zenvotor.noorlibrary.ui.adapter.SurahListAdapter

/**
 * What a page fragment asks of its host (DetailsActivity): the toolbar title and action buttons,
 * opening another page or a URL, messages, dialogs and permissions.
 */
interface DetailsCallBack {
    fun setTitle(title: String?)

    fun setToolBarTitleSpan(title: SpannableStringBuilder?, action: (() -> Unit)?)

    fun setActionButtonVisibility(isVisible: Boolean, buttonType: ActionButtonType?, buttonRes: Int?)

    fun setActionOfActionButton(action: () -> Unit, actionButtonType: ActionButtonType)

    fun setActionButtonTag(tag: String, buttonType: ActionButtonType)

    fun showFragment(fragment: Fragment)

    /** Adds the page on top without putting it on the back stack. */
    fun addFragment(fragment: Fragment)

    fun openUrl(url: String)

    fun showMessage(message: String)

    fun requestPermission(nameOfPermision: String, action: () -> Unit)

    /**
     * The parameters mirror BaseActivity.showAppDialog, plus binding and textName. All but
     * dialogType default to null, so callers pass named arguments, as showOptions does.
     */
    fun showDialog(
        dialogType: DialogType,
        surahListAdapter: SurahListAdapter? = null,
        binding: View? = null,
        actionWithSingleParam: ((String) -> Unit)? = null,
        actionOneWithNoParameter: (() -> Unit)? = null,
        actionTwoWithNoParameter: (() -> Unit)? = null,
        title: String? = null,
        description: String? = null,
        numberAyah: String? = null,
        textAyah: String? = null,
        textName: String? = null,
        divisionCallbackFunc: ((String, Int, String) -> Unit)? = null,
    )

    fun setToolBarTitle(title: String?) = setTitle(title)

    fun setToolbarTitle(title: String?) = setTitle(title)

    fun showToastMessage(message: String) = showMessage(message)

    fun openFragment(fragment: Fragment) = showFragment(fragment)

    fun showDetails(fragment: Fragment) = showFragment(fragment)

    fun openDetails(fragment: Fragment) = showFragment(fragment)

    /**
     * Both buttonType and buttonRes default to null, so setActionButton(false) makes the same call
     * as toggleToolBarActionIconsVisibility(false).
     */
    fun setActionButton(isVisible: Boolean, buttonType: ActionButtonType? = null, buttonRes: Int? = null) =
        setActionButtonVisibility(isVisible, buttonType, buttonRes)

    fun updateActionButton(isVisible: Boolean, buttonType: ActionButtonType?, buttonRes: Int?) =
        setActionButtonVisibility(isVisible, buttonType, buttonRes)

    fun setActionButtonListener(action: () -> Unit, buttonType: ActionButtonType) =
        setActionOfActionButton(action, buttonType)

    fun setActionButtonAction(action: () -> Unit, buttonType: ActionButtonType) =
        setActionOfActionButton(action, buttonType)

    fun setActionButtonClickListener(action: () -> Unit, buttonType: ActionButtonType) =
        setActionOfActionButton(action, buttonType)

    fun updateToolbar(title: String?) = setTitle(title)

    /** A list dialog; onClick gets the picked entry's key, index and label. */
    fun showOptions(dialogType: DialogType, view: View?, onClick: (String, Int, String) -> Unit) =
        showDialog(dialogType, binding = view, divisionCallbackFunc = onClick)

    /** Shows or hides all three action buttons. */
    fun toggleToolBarActionIconsVisibility(isVisible: Boolean) = setActionButtonVisibility(isVisible, null, null)
}
