/*
 * Declares UiConfig as a singleton object with no members.
 */
package com.evnorex.robi_airtel_super_app.ui.config

object UiConfig
