/*
 * Declares an empty class with no members and no behavior.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.animation

class AccountPageAnimationProvider
