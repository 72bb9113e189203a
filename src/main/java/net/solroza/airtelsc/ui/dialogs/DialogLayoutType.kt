package net.solroza.airtelsc.ui.dialogs

/** The popup layouts: TYPE_1 the consent dialog, TYPE_3 the type-three dialog (no close icon). */
enum class DialogLayoutType { TYPE_1, TYPE_3 }
