package dialog

/** Told when a dialog is gone. */
interface DismissCallback {
    fun onDismiss()
}
