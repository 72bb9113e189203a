/*
 * Runs the screen that adds a friends-and-family number or, when fnfToEdit is set, replaces the
 * image of an existing entry. A number comes from the custom input or from a contact chosen after
 * the READ_CONTACTS permission flow, and showPhoneNumberPicker writes it back into
 * mobileNumberInput. On submit, selectedBitmap (or imageBase64) is encoded and sent through the
 * activity-scoped ManageFnfViewModel. The outcome comes back on addFnfLiveData, which setupData
 * subscribes to, and onAddFnfResult handles it. That handler clears the image state and then
 * either goes back or shows the success section.
 */
package net.solroza.airtelsc.ui.fnf

import net.solroza.airtelsc.extension.showToast
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import net.solroza.airtelsc.utils.StartActivityForResultContract
import net.solroza.airtelsc.databinding.FragmentAddFnfBinding
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.core.showDialog
import net.solroza.airtelsc.core.showAlertDialog
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.getImageUri
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.extension.openAppSystemSettings
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.fnfdetails.FnfList
import net.solroza.airtelsc.model.fnfdetails.FnfSuccess
import androidx.core.app.ActivityCompat

class AddFnfFragment : CoreBaseFragment<EmptyViewModel, FragmentAddFnfBinding>() {

    /**
     * Scoped to the hosting activity, so this instance and its fnfListResponseModel (limits and
     * existing entries) are shared with other fragments of the same activity; lazy, so the first
     * access must come after the fragment is attached.
     */
    private val mViewModel: ManageFnfViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this)[ManageFnfViewModel::class.java]
        }
    }
    var imagePath: String? = null
    var selectedBitmap: Bitmap? = null
    /**
     * Becomes true once an image is on screen; while true, the contact-photo fallback leaves the
     * current image alone instead of resetting it to the placeholder. It is cleared after every
     * submit result.
     */
    var hasImage = false
    private var numberAdapter: ArrayAdapter<Any>? = null
    /**
     * Selects edit mode, and must be assigned before setupUI runs because setupUI reads it only
     * once.
     */
    var fnfToEdit: FnfList? = null
    /**
     * Sent together with imageName and imageExtension when no bitmap is selected; in edit mode an
     * empty value blocks submission.
     */
    var imageBase64: String = ""
    var imageExtension: String = ""
    private val imageName: String = "default"

    override fun createBinding(): FragmentAddFnfBinding {
        return FragmentAddFnfBinding.inflate(layoutInflater)
    }

    override fun setupData() {
        super.setupData()
        // Observed with the fragment itself as lifecycle owner; each posted result goes to
        // onAddFnfResult.
        mViewModel.addFnfLiveData.observe(this, addFnfObserver)
    }

    override fun setupUI() {
        // Tapping the disabled number field starts the contact flow: permission check, then the
        // contact picker.
        binding.mobileNumberInput.setOnDisabledClick {
            requestContactPermission()
        }
        binding.mobileNumberInput.setHintText(getString(R.string.enter_mobile_number))
        binding.submitButton.setOnClickListener(::onSubmitClicked)
        binding.imagePickerButton.setOnClickListener(::onPickImageClicked)
        binding.backButton.setOnClickListener(::onBackClicked)

        binding.partnerCheckBox.run {
            setOnCheckedChangeListener(::onPartnerCheckedChanged)
            // A missing limit anywhere in the null chain counts as 0, which hides the partner
            // option.
            val limit = mViewModel.fnfListResponseModel?.embedded?.fnfLimits?.partner ?: 0
            visibility = if (limit == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Edit mode hides the number input and the partner option, and disables submit until a new
        // image is picked (request code 24 in onActivityResult enables it again).
        fnfToEdit?.run {
            binding.run {
                titleText.text = getString(R.string.edit_fnf_image)
                subtitleText.visibility = View.GONE
                submitButton.isEnabled = false
                mobileNumberInput.isEnabled = false
                mobileNumberInput.visibility = View.GONE
                partnerCheckBox.visibility = View.GONE

                if (!imagePath.isNullOrEmpty()) {
                    Glide.with(requireContext())
                        .load("https://portal.example${imagePath}")
                        .placeholder(R.drawable.img_gallery_middle_of_profile_image)
                        .error(R.drawable.img_illustrations_fnf)
                        .into(binding.profileImage)
                }
                // Marks an existing server image as present, so a later contact-photo failure does
                // not overwrite it with the placeholder.
                hasImage = !imagePath.isNullOrEmpty()
                if (hasImage) {
                    binding.imagePlaceholder.visibility = View.GONE
                }
                submitButton.text = getString(R.string.upload_fnf_image)
            }
        }
    }

    private fun onPickImageClicked(view: View) {
        onUploadClick()
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onPartnerCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val limit = mViewModel.fnfListResponseModel?.embedded?.fnfLimits?.partner ?: 0
            val currentCount =
                mViewModel.fnfListResponseModel?.embedded?.fnfList?.count { it.type == "partner" }
                    ?: 0

            // Example: partner limit 2 and two existing entries of type "partner" gives 2 <= 2, so
            // the box is unchecked again. That uncheck fires this listener with false, which does
            // nothing.
            if (limit <= currentCount) {
                showToast("Cannot Add any more priyo numbers")
                binding.partnerCheckBox.isChecked = false
            }
        }
    }

    /**
     * Both branches dismiss the loader started by submitNewFnf or submitEditFnf and reset the
     * picked image, so the next submit starts without a bitmap.
     */
    private fun onAddFnfResult(result: LiveDataModel) {
        if (result.success) {
            dismissLoader()
            selectedBitmap = null
            hasImage = false
            if (fnfToEdit != null) {
                requireActivity().onBackPressed()
            } else {
                // A non-null response of another type makes this cast throw; a null response leads
                // to the error dialog in showSuccessSection.
                showSuccessSection(result.response as FnfSuccess?)
            }
        } else if (!result.success) {
            dismissLoader()
            val errorResponse = result.errorMessage ?: getString(R.string.something_went_wrong)
            showToast(errorResponse)
            selectedBitmap = null
            hasImage = false
        }
    }

    /**
     * Property initializers run at construction, so this observer exists before setupData uses it
     * even though it is declared later.
     */
    private val addFnfObserver = Observer<LiveDataModel> { onAddFnfResult(it) }

    /**
     * Activity-result launchers are registered while the fragment is being constructed, as the
     * Activity Result API requires before the fragment is created; only RESULT_OK results are
     * passed on.
     */
    val imagePickerLauncher = registerForActivityResult(
        StartActivityForResultContract()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            handleCameraResult(result.data)
        }
    }

    val cameraLauncher = registerForActivityResult(
        StartActivityForResultContract()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            handleGalleryResult(result.data)
        }
    }

    private val contactPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onContactPermissionResult
    )

    /**
     * Granted opens the contact picker; denied logs and shows a dialog that leads to the app's
     * system settings.
     */
    private fun onContactPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            contactPickerLauncher.launch(null)
        } else {
            logWarning("Contact permission is required", TAG)
            showRationaleDialog()
        }
    }

    @SuppressLint("Range")
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickContact(),
        ::onContactUriPicked
    )

    /**
     * Reads the picked contact's _ID and HAS_PHONE_NUMBER. When the flag is 1, it queries the
     * phone table for that contact and passes every NUMBER to showPhoneNumberPicker. Any exception
     * on the way (empty cursor, non-numeric flag, null number) is printed and nothing is shown.
     * Both cursors are closed in finally either way.
     */
    private fun onContactUriPicked(contactUri: Uri?) {
        if (contactUri != null) {
            var cursor: Cursor? = null
            var numbers: Cursor? = null
            try {
                cursor =
                    requireActivity().contentResolver.query(contactUri, null, null, null, null)
                if (cursor != null) {
                    // The result is not checked; if the cursor is empty, the following getString
                    // throws and the catch below handles it.
                    cursor.moveToFirst() as Boolean
                    val id: String =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val hasName: String =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                    // A contact without phone numbers ends the flow silently with no dialog.
                    if (hasName.toInt() == 1) {
                        numbers = requireActivity().contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $id",
                            null,
                            null
                        )

                        if (numbers != null) {
                            val list = mutableListOf<String>()
                            if (numbers.moveToFirst() as Boolean) {
                                // Walks every phone row of the contact; a null NUMBER makes the !!
                                // throw, so the whole list is dropped.
                                while (numbers.isAfterLast === false) {
                                    val number =
                                        numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))!!
                                    list.add(number)
                                    numbers.moveToNext()
                                }
                                showPhoneNumberPicker(list)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                numbers?.close()
                cursor?.close()
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        if (fnfToEdit == null) {
            // The error is shown first, then getTheNumberIfValid returns null for an invalid
            // number and submission stops here.
            binding.mobileNumberInput.showInvalidError()
            val number = binding.mobileNumberInput.getTheNumberIfValid() ?: return
            submitNewFnf(
                number,
                if (binding.partnerCheckBox.isChecked) "partner" else "fnf",
                bitmap = selectedBitmap
            )
        } else {
            // Only imageBase64 is checked here, not selectedBitmap.
            if (imageBase64.isEmpty()) {
                showToast("No Image Added")
            } else {
                // Throws if the entry has no msisdn.
                submitEditFnf(fnfToEdit!!.msisdn!!, bitmap = selectedBitmap)
            }
        }
    }

    private fun showRationaleDialog() {
        // The positive button opens the app's system settings, where the permission can be granted
        // by hand.
        showAlertDialog(
            title = getString(R.string.contact_permission),
            message = getString(R.string.contact_permission_message),
            negativeText = getString(R.string.no),
            onPositiveButtonClick = requireContext()::openAppSystemSettings,
        )
    }

    /**
     * A null success body shows an error dialog whose button leaves the screen; otherwise the form
     * is swapped for the success message built from embedded?.fnf.
     */
    fun showSuccessSection(fnfSuccess: FnfSuccess?) {
        if (fnfSuccess != null) {
            binding.formSection.visibility = View.GONE
            binding.successMessageText.text =
                getString(R.string.fnf_success_submitted, fnfSuccess.embedded?.fnf)
            binding.successSection.visibility = View.VISIBLE
        } else {
            showMessageDialog(
                title = null,
                message = getString(R.string.something_went_wrong),
                buttonListener = { requireActivity().onBackPressed() })
        }
    }

    /**
     * Handles results by request code: 24 decodes the picked image into selectedBitmap, shows it,
     * enables submit and sets hasImage; 23 collects the phone numbers of the picked contact. super
     * is always called at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var cursor: Cursor? = null
        if (resultCode == RESULT_OK) {
            val selectedImage: Uri? = data?.data
            // 24: an image was picked, 23: a contact was picked
            if (requestCode == 24 && selectedImage != null) {
                try {
                    selectedBitmap = MediaStore.Images.Media.getBitmap(
                        requireActivity().contentResolver,
                        selectedImage
                    )
                    binding.run {
                        profileImage.setImageBitmap(selectedBitmap)
                        submitButton.isEnabled = true
                        hasImage = true
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (requestCode == 23) {
                val list = ArrayList<String>()
                try {
                    // A missing result URI throws here and is caught below, leaving the list
                    // empty.
                    val contactData: Uri = data?.data!!
                    val conId = contactData.lastPathSegment
                    // The contact id from the URI's last path segment is bound to the "=?"
                    // placeholder as a selection argument.
                    cursor = requireActivity().contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        arrayOf(conId),
                        null
                    )
                    if (cursor != null) {
                        val numberIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        if (cursor.moveToFirst()) {
                            while (cursor.isAfterLast == false) {
                                list.add(cursor.getString(numberIndex))
                                cursor.moveToNext()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    cursor?.close()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Picks one of three request shapes: a selected bitmap wins, then a preset imageBase64, then
     * number and type alone. The loader shown here is dismissed in onAddFnfResult.
     */
    private fun submitNewFnf(number: String, type: String, bitmap: Bitmap?) {
        showLoader()
        if (bitmap != null) {
            try {
                val bos = ByteArrayOutputStream()
                // Compress the picked image and send it as a base64 data URI
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bos)
                val bitmapdata = bos.toByteArray()
                val imageData = "data:image/gif;base64," + Base64.encodeToString(bitmapdata, Base64.DEFAULT)

                mViewModel.addFnf(number, type, imageData, "Hello12323", "jpg")
            } catch (e: Exception) {
            }
        } else if (imageBase64.isNotEmpty()) {
            mViewModel.addFnf(number, type, imageBase64, imageName, imageExtension)
        } else {
            mViewModel.addFnf(number, type)
        }
    }

    /**
     * One number is filled in directly; several open a list dialog; none opens a dialog showing
     * "No number found". Each path then tries to show the contact's photo, found through
     * getImageUri by number, and falls back to the placeholder only when hasImage is false.
     */
    private fun showPhoneNumberPicker(list: MutableList<String>) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.select_one_number))
        if (list.size == 1) {
            // If normalizeNumber returns null, the input is left unchanged.
            list.first().normalizeNumber()?.let { binding.mobileNumberInput.setMobileNumber(it) }
            if (!hasImage) {
                binding.profileImage.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
            }
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    requireActivity().contentResolver,
                    Uri.parse(getImageUri(requireContext(), list.first()))
                )
                binding.profileImage.setImageBitmap(bitmap)
                binding.imagePlaceholder.visibility = View.GONE
            } catch (e: Exception) {
                if (!hasImage) {
                    binding.profileImage.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
                }
                e.printStackTrace()
            }
        } else if (list.size > 0) {
            numberAdapter =
                ArrayAdapter<Any>(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    list.toList()
                )
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            builder.setAdapter(numberAdapter) { _, which ->
                val selectedNumber = numberAdapter!!.getItem(which) as String
                // Spaces and dashes are stripped before the length check.
                val strippedNumber = selectedNumber.replace(" ", "").replace("-", "")
                // Longer than 13 characters keeps only the last 11. Example: "0012345678901234"
                // (16 characters) becomes "45678901234"; a 13-character number is kept whole.
                if (strippedNumber.length > 13) {
                    binding.mobileNumberInput.setMobileNumber(
                        strippedNumber.substring(
                            startIndex = strippedNumber.length - 11,
                            endIndex = strippedNumber.length
                        )
                    )
                } else {
                    binding.mobileNumberInput.setMobileNumber(strippedNumber)
                }
                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver,
                        Uri.parse(getImageUri(requireContext(), strippedNumber)))
                    binding.profileImage.setImageBitmap(bitmap)
                    binding.imagePlaceholder.visibility = View.GONE
                } catch (e: Exception) {
                    if (!hasImage) {
                        binding.profileImage.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
                    }
                    e.printStackTrace()
                }
            }
            builder.show()
        } else {
            binding.mobileNumberInput.setMobileNumber("")
            // Changes the caller's list so the dialog has one row to show; choosing that row only
            // closes the dialog.
            list.add("No number found")
            numberAdapter = ArrayAdapter<Any>(requireContext(), android.R.layout.simple_list_item_1 , list.toList())
            builder.setAdapter(numberAdapter) { dialog, which ->
                val selectedNumber = numberAdapter!!.getItem(which) as String
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            builder.show()
            if (!hasImage) {
                binding.profileImage.setImageResource(R.drawable.img_gallery_middle_of_profile_image)
            }
        }
    }

    /**
     * Same three-way choice as submitNewFnf, but sent with postEditFnf for the existing number,
     * with no type.
     */
    private fun submitEditFnf(number: String, bitmap: Bitmap?) {
        showLoader()
        if (bitmap != null) {
            try {
                val bos = ByteArrayOutputStream()
                // Compress the picked image and send it as a base64 data URI
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bos)
                val bitmapdata = bos.toByteArray()
                val imageData = "data:image/gif;base64," + Base64.encodeToString(bitmapdata, Base64.DEFAULT)

                mViewModel.postEditFnf(number, imageData, "Hello12323", "jpg")
            } catch (e: Exception) {
            }
        } else if (imageBase64.isNotEmpty()) {
            mViewModel.postEditFnf(number, imageBase64, imageName, imageExtension)
        } else {
            mViewModel.postEditFnf(number)
        }
    }

    private fun requestContactPermission() {
        // If the permission is already granted the picker opens directly; otherwise the permission
        // request is launched, and its answer arrives in onContactPermissionResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            contactPickerLauncher.launch(null)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            )
        ) {
            contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
            contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    companion object {
        const val MAX_NUMBER_COUNT = 8
    }
}
