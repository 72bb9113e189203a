/*
 * Declares an empty sealed interface; implementers must sit in this module and package.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

sealed interface Entity
