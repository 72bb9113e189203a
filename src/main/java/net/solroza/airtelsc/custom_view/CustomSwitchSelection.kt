package net.solroza.airtelsc.custom_view

/** Which side of a two-option switch is selected. */
enum class CustomSwitchSelection { LEFT, RIGHT }

/** Which side of the login page's switch is selected. */
enum class CustomSwitchSelectionLoginPage { LEFT, RIGHT }
