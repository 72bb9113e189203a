/*
 * Declares an empty singleton object with no members or state.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.my_pack

object MyPackSection{
}
