/*
 * Declares a field-free serializable singleton; its serialized form never varies between uses.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AutoPayGraph
