/*
 * Two singleton cases that name which location dialog is meant: the permission one or the GPS one.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils.location

sealed interface DialogIntent {
    data object ForPermission : DialogIntent
    data object ForGps : DialogIntent
}
