/*
 * Declares VasSettings, whose private constructor prevents callers from creating instances.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.vas

class VasSettings private constructor()
