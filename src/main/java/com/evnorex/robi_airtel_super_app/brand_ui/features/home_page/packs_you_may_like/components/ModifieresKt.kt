/*
 * Declares an empty class with no members, fields or behaviour here.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components

class ModifieresKt{

}
