package listeners

/** The Qurbani pages' name for the options dialog's listener (common.OptionSelectCallback). */
typealias OptionSelectListener = common.OptionSelectCallback
