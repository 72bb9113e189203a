package adapters

/** The Qurbani pages' name for the content cards adapter. */
typealias QurbaniCommonContentAdapter = qurbani.QurbaniCommonContentAdapter
