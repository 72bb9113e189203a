/*
 * Lists two choices, camera then gallery, and runs the matching listener when one is tapped.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R

/** Asks where a picture comes from: the camera or the gallery; each choice runs its listener. */
class ImagePickerDialog(private val pickerContext: Context) : AppCompatDialogFragment() {

    /**
     * Either listener may be unset; tapping its item then only closes the dialog.
     */
    private var onCamera: (() -> Unit)? = null
    private var onGallery: (() -> Unit)? = null

    fun setCameraClickListener(listener: () -> Unit) {
        onCamera = listener
    }

    fun setGalleryClickListener(listener: () -> Unit) {
        onGallery = listener
    }

    /**
     * Index 0 is the camera item, and any other index goes to the gallery listener. The dialog is
     * built with the context passed to the constructor.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(pickerContext)
            .setItems(arrayOf(pickerContext.getString(R.string.image_picker_camera), pickerContext.getString(R.string.image_picker_gallery))) { _, which ->
                if (which == 0) onCamera?.invoke() else onGallery?.invoke()
            }
            .create()
}
