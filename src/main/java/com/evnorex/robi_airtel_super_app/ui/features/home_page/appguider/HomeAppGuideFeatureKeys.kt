/*
 * Declares a singleton object with no members in the app guide package.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider

object HomeAppGuideFeatureKeys
