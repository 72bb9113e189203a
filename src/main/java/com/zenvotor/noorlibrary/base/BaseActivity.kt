/*
 * Each dialog it builds is stored both in the shared companion field, so a page can close it, and
 * in this activity's own field, so onDestroy can dismiss it. Permission requests go through a
 * launcher created with the activity, and the waiting action runs only from its result.
 */
package com.zenvotor.noorlibrary.base

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.ui.adapter.SurahListAdapter
import com.zenvotor.noorlibrary.util.getStateList

/**
 * A Noor page host: the toolbar, the app's dialogs (confirm, alert, division list), messages and
 * the location permission that prayer and Ramadan times need.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Shared by every page activity. Reading dialog before any showAppDialog call throws, because
     * it is lateinit.
     */
    companion object {
        /** The dialog shown last (a page closes it from its own callback). */
        lateinit var dialog: Dialog

        /** The division picked last in the division list. */
        var selectedDivisionPosition: Int = 0
    }

    /**
     * Only one action waits at a time, so a second request made before the answer replaces the
     * first.
     */
    private var pendingPermissionAction: (() -> Unit)? = null

    private var shownDialog: Dialog? = null

    /**
     * Registered as a field initializer because the Activity Result API needs it before the
     * activity starts. The action is cleared on either answer, so it never runs later.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) pendingPermissionAction?.invoke()
        pendingPermissionAction = null
    }

    open fun getContentLayoutId(): Int = getBaseLayoutId()

    fun getBaseLayoutId(): Int = LayoutIds.activity_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity. If the shared
        // reference still points to it, an empty application-context Dialog takes its place, so
        // the field stays initialized.
        shownDialog?.let {
            it.dismiss()
            if (dialog === it) dialog = Dialog(applicationContext)
        }
        shownDialog = null
        super.onDestroy()
    }

    /** The toolbar starts with no action buttons; a page shows the ones it uses. */
    fun setupToolbar() {
        listOf(ViewIds.btnCustomActionOne, ViewIds.btnCustomActionTwo, ViewIds.btnCustomActionThree).forEach {
            // A safe call, because a layout may lack some of these buttons.
            findViewById<View>(it)?.visibility = View.GONE
        }
    }

    /** Runs action once the location permission is granted (asks for it first if needed). */
    fun runWithPermission(action: () -> Unit) {
        // When the permission is already granted, action runs at once and synchronously.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            pendingPermissionAction = action
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog is built according to dialogType.
     */
    fun showAppDialog(
        dialogType: DialogType,
        surahListAdapter: SurahListAdapter? = null,
        actionWithSingleParam: ((String) -> Unit)? = null,
        actionOneWithNoParameter: (() -> Unit)? = null,
        actionTwoWithNoParameter: (() -> Unit)? = null,
        title: String? = null,
        description: String? = null,
        numberAyah: String? = null,
        textAyah: String? = null,
        divisionCallback: ((String, Int, String) -> Unit)? = null,
    ) {
        val builder = MaterialAlertDialogBuilder(this)
        when (dialogType) {
            DialogType.DialogTypeConfirm -> builder
                .setTitle(title)
                .setMessage(listOfNotNull(description, numberAyah, textAyah).joinToString("\n"))
                .setPositiveButton(android.R.string.ok) { _, _ -> actionOneWithNoParameter?.invoke() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> actionTwoWithNoParameter?.invoke() }

            DialogType.DialogTypeAlert -> builder
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok) { _, _ -> actionOneWithNoParameter?.invoke() }

            // Rows show each state's stateValue, and the preselected row comes from
            // selectedDivisionPosition, which is only read here. A pick calls divisionCallback
            // with key, index and label, then actionWithSingleParam with the key. A single-choice
            // pick does not close the dialog.
            DialogType.DivisionList -> {
                val states = getStateList()
                builder.setTitle(title)
                    .setSingleChoiceItems(states.map { it.stateValue }.toTypedArray(), selectedDivisionPosition) { _, index ->
                        val state = states[index]
                        divisionCallback?.invoke(state.state, index, state.stateValue)
                        actionWithSingleParam?.invoke(state.state)
                    }
            }
        }
        // Both references are set before show, so onDestroy can find this dialog.
        dialog = builder.create()
        shownDialog = dialog
        dialog.show()
    }
}
