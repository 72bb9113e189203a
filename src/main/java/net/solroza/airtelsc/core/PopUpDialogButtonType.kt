package net.solroza.airtelsc.core

/** Which buttons a popup dialog shows. */
enum class PopUpDialogButtonType { POSITIVE, NEGATIVE, BOTH, NONE }
