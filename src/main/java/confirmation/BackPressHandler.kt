package confirmation

/**
 * The screen behind the delete-account confirm sheet. Confirming in the sheet calls [onConfirm],
 * which by default does what the screen's back press does.
 */
interface BackPressHandler {
    fun handleBackPress() {}

    fun onConfirm() = handleBackPress()
}
