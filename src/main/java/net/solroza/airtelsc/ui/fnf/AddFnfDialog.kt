/*
 * Collects a mobile number in a dialog fragment and hands it, with a type of "partner" or "fnf",
 * to a confirm listener. The number can be typed, or tapping the disabled input starts a contacts
 * flow: permission check, then the system contact picker, then a query of that contact's phone
 * rows, then a chooser that fills the input. numberAdapter is shared between the chooser and its
 * item callbacks, which read the tapped entry back by index. create sets partnerLimitEnabled and
 * the listener before the dialog is shown. On confirm, the listener runs and the dialog closes
 * only when the input yields a valid number.
 */
package net.solroza.airtelsc.ui.fnf

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import net.solroza.airtelsc.databinding.DialogAddFnfBinding
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.core.showAlertDialog
import net.solroza.airtelsc.extension.formatMobileNumber
import net.solroza.airtelsc.extension.getContactPhotoUri
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.openAppSystemSettings
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.R

class AddFnfDialog : CoreBaseDialogFragment<DialogAddFnfBinding>() {

    /**
     * Starts false and is never reassigned here, so setCancelable(false) applies and taps on the
     * root do not dismiss.
     */
    private var cancelable = false
    private var crossVisible = true
    /**
     * Null keeps the icon gravity from the layout, and viewDidCreated only overrides it when a
     * value is set.
     */
    private var negativeIconGravity: Int? = null
    private var positiveIconGravity: Int? = null
    /**
     * When true, the partner checkbox cannot stay checked (see onPartnerCheckedChanged).
     */
    private var partnerLimitEnabled = false
    /**
     * Passed to confirmListener in the contactName position, with notes in the displayName
     * position.
     */
    var displayName = ""
    var notes = ""
    private val sourceScreen = "default"
    var selectedContactId: String? = null
    var selectedImage: Bitmap? = null
    /**
     * When true, the placeholder profile image is not set after a failed contact photo lookup, so
     * an image already shown stays.
     */
    var defaultImageShown = false
    /**
     * Rebuilt by each chooser list, because the selection callbacks read items back from it by
     * position.
     */
    private var numberAdapter: ArrayAdapter<Any>? = null
    private var onCloseClick: (() -> Unit)? = null
    private var confirmListener: ((
        mobileNumber: String,
        texType: String,
        imagePath: Bitmap?,
        contactName: String,
        displayName: String,
        sourceScreen: String
    ) -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    override fun createBinding(layoutInflater: LayoutInflater): DialogAddFnfBinding {
        return DialogAddFnfBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "AddFnfDialog"

        /**
         * Values are assigned on the new instance before it is returned, so viewDidCreated and the
         * checkbox handler see them.
         */
        fun create(
            partnerLimitEnabled: Boolean,
            confirmListener: ((
                mobileNumber: String,
                texType: String,
                imagePath: Bitmap?,
                contactName: String,
                displayName: String,
                sourceScreen: String
            ) -> Unit)?
        ): AddFnfDialog {

            return AddFnfDialog().apply {
                this.partnerLimitEnabled = partnerLimitEnabled
                setConfirmListener(confirmListener)
            }
        }
    }

    /**
     * Config fields are applied first, then listeners are wired. The content container gets a
     * do-nothing listener so taps on it do not fall through to the root, whose handler may
     * dismiss.
     */
    override fun viewDidCreated() {
        setCancelable(cancelable)
        binding.ivCross.isVisible = crossVisible
        positiveIconGravity?.let { binding.btnConfirm.iconGravity = it }
        negativeIconGravity?.let { binding.btnCancel.iconGravity = it }
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        binding.btnCancel.setOnClickListener(::onCancelButtonClick)
        binding.ivCross.setOnClickListener(::onCloseButtonClick)
        binding.contentContainer.setOnClickListener(::onNoOpClick)
        binding.root.setOnClickListener(::onRootClick)
        binding.mobileNumberInput.apply {
            // A click on the disabled input starts the contact permission and picker flow, not
            // text entry.
            setOnDisabledClick { requestContactPermission() }
            setHintText(getString(R.string.enter_mobile_number))
        }
        binding.profileImageContainer.setOnClickListener(::onPickImageClick)
        binding.cbPartner.setOnCheckedChangeListener(::onPartnerCheckedChanged)

    }

    fun getDialogBinding(): DialogAddFnfBinding {
        return binding
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleCameraResult(result.data)
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleGalleryResult(result.data)
        }
    }

    /**
     * Launchers are registered in property initializers, so registration happens while the
     * fragment is constructed, before it reaches CREATED, as the Activity Result API requires.
     * Results are forwarded only when resultCode is RESULT_OK.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCameraResult(result)
    }

    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onGalleryResult(result)
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onContactPermissionResult(isGranted)
    }

    /**
     * getColumnIndex can return -1, which the Range lint flags. Any failure in either query is
     * caught and only printed, so the input is left as it was.
     */
    @SuppressLint("Range")
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        try {
            uri?.let {
                val cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    it.moveToFirst()
                    val contactId: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val hasPhone: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    // HAS_PHONE_NUMBER is stored as text. "1" leads to a second query of the Phone
                    // table for rows whose CONTACT_ID matches; any other value does nothing.
                    if (hasPhone.toInt() == 1) {
                        val phoneCursor = requireActivity().contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(contactId),
                            null
                        )
                        phoneCursor?.use { phone ->
                            val phoneNumberList = mutableListOf<String>()
                            // The chooser is shown only if at least one phone row exists. Each
                            // NUMBER is collected in cursor order.
                            if (phone.moveToFirst()) {
                                while (!phone.isAfterLast) {
                                    val number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))!!
                                    phoneNumberList.add(number)
                                    phone.moveToNext()
                                }
                                showNumberChooser(phoneNumberList)

                            }
                        }
                    }

                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onPartnerCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // Unchecking never triggers the toast. Resetting isChecked to false calls this listener
        // again with isChecked false, which falls through.
        if (isChecked && partnerLimitEnabled) {
            "Cannot Add any more priyo numbers".showToast()
            binding.cbPartner.isChecked = false
        }
    }


    /**
     * AlertDialog closes itself after a list item is tapped, so nothing here dismisses it.
     */
    private fun onNumberSelected(dialog: DialogInterface, which: Int) {
        val selectedItem = numberAdapter!!.getItem(which) as String
        val sanitizedNumber = selectedItem.replace(" ", "").replace("-", "")
        // Longer entries are cut down to their last 11 characters
        if (sanitizedNumber.length > 13) {
            binding.mobileNumberInput.setMobileNumber(
                sanitizedNumber.substring(
                    sanitizedNumber.length - 11,
                    sanitizedNumber.length
                )
            )
        } else {
            binding.mobileNumberInput.setMobileNumber(sanitizedNumber)
        }
        try {
            // The contact photo is looked up by the cleaned number. On success the add-photo icon
            // is hidden. On any failure the placeholder is shown unless defaultImageShown.
            val bitmap = MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                Uri.parse(requireContext().getContactPhotoUri(sanitizedNumber))
            )
            binding.ivProfile.setImageBitmap(bitmap)
            binding.ivAddPhoto.isVisible = false
        } catch (ex: Exception) {
            if (!defaultImageShown) {
                binding.ivProfile.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
            }
            ex.printStackTrace()
        }

    }

    private fun showNumberChooser(phoneNumberList: MutableList<String>) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.select_one_number))
        // A single number skips the chooser. It is formatted with formatMobileNumber, and a null
        // result leaves the input unchanged. The placeholder is set before the photo lookup, so it
        // stays if the lookup fails. The lookup uses the unformatted entry.
        if (phoneNumberList.size == 1) {
            val sanitizedNumber = phoneNumberList.first().formatMobileNumber()
            if (sanitizedNumber != null) {
                binding.mobileNumberInput.setMobileNumber(sanitizedNumber)
            }
            if (!defaultImageShown) {
                binding.ivProfile.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
            }
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    requireActivity().contentResolver,
                    Uri.parse(requireContext().getContactPhotoUri(phoneNumberList.first()))
                )
                binding.ivProfile.setImageBitmap(bitmap)
                binding.ivAddPhoto.isVisible = false
            } catch (ex: Exception) {
                if (!defaultImageShown) {
                    binding.ivProfile.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
                }
                ex.printStackTrace()
            }
        } else if (phoneNumberList.size > 0) {
            // The list is copied with toList for the adapter. onNumberSelected reads the tapped
            // entry from numberAdapter by index.
            numberAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                phoneNumberList.toList()
            )
            builder.setNegativeButton(
                getString(R.string.cancel)
            ) { dialog: DialogInterface, which: Int ->
                cancelNumberChooser(
                    dialog,
                    which
                )
            }
            builder.setAdapter(numberAdapter) { dialog: DialogInterface, which: Int ->
                onNumberSelected(
                    dialog,
                    which
                )
            }
            builder.show()
        } else {
            // An empty list clears the input and shows a one-item list holding the text "No number
            // found", so the user still sees a dialog.
            binding.mobileNumberInput.setMobileNumber("")
            phoneNumberList.add("No number found")

            numberAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1, phoneNumberList.toList()
            )
            builder.setAdapter(numberAdapter) { dialog: DialogInterface, which: Int ->
                onNoNumberSelected(
                    dialog,
                    which
                )
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                cancelNoNumberDialog(
                    dialog,
                    which
                )
            }
            builder.show()
            if (!defaultImageShown) {
                binding.ivProfile.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
            }
        }
    }

    private fun onNoNumberSelected(
        dialog: DialogInterface,
        which: Int
    ) {
        val selectedItem = numberAdapter!!.getItem(which) as String

    }

    private fun cancelNoNumberDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun cancelNumberChooser(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Error display is requested before validation. The listener runs and the dialog dismisses
        // only when getTheNumberIfValid returns a non-null number; otherwise the dialog stays
        // open. Arguments go in order: number, type from the checkbox, selectedImage, displayName,
        // notes, sourceScreen.
        binding.mobileNumberInput.showInvalidError()
        binding.mobileNumberInput.getTheNumberIfValid()?.let { mobileNumber ->
            confirmListener?.invoke(
                mobileNumber,
                if (binding.cbPartner.isChecked) "partner" else "fnf",
                this.selectedImage,
                displayName,
                notes,
                sourceScreen
            )
            this.dismiss()
        }
    }

    private fun onCancelButtonClick(view: View?) {
        // The dialog is dismissed before the optional callback runs; onCloseButtonClick uses the
        // same order.
        this.dismiss()
        onCancelClick?.invoke()
    }

    private fun onCloseButtonClick(view: View?) {
        this.dismiss()
        onCloseClick?.invoke()
    }

    // Swallows clicks on the content so they don't reach the root dismiss handler
    private fun onNoOpClick(view: View?) {
    }

    private fun onPickImageClick(view: View?) {
        onUploadClick()
    }

    private fun onRootClick(view: View?) {
        // Tapping outside the content area dismisses only when cancelable is true.
        if (cancelable) this.dismiss()
    }

    private fun onContactPermissionResult(granted: Boolean) {
        if (granted) {
            // null is the PickContact input. The picked contact's Uri arrives in
            // contactPickerLauncher's callback.
            contactPickerLauncher.launch(null)
        } else {
            "Contact permission is required".logWarning(TAG)
            // On denial the rationale dialog offers a jump to the app's system settings, where the
            // permission can still be granted.
            showRationaleDialog()
        }
    }

    private fun requestContactPermission() {
        // With the permission already granted, the picker opens directly. Both other branches
        // launch the same permission request, and its result goes to onContactPermissionResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            contactPickerLauncher.launch(null)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_CONTACTS)) {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun showRationaleDialog() {
        showAlertDialog(
            getString(R.string.contact_permission),
            message = getString(R.string.contact_permission_message),
            negativeText = getString(R.string.no),
            onPositiveButtonClick = requireContext()::openAppSystemSettings
        )
    }


    /**
     * Replaces any earlier listener. Passing null makes a valid confirm just dismiss the dialog.
     */
    fun setConfirmListener(listener: ((String, String, Bitmap?, String, String, String) -> Unit)?) {
        this.confirmListener = listener
    }
}
