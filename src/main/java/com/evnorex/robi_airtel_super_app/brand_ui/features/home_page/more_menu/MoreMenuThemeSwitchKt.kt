/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.more_menu

class MoreMenuThemeSwitchKt{

}
