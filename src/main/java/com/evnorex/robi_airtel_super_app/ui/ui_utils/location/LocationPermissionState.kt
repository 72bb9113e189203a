/*
 * Holds a pending location-permission request and its result as Compose state. Each Request gets a
 * random token, so two requests with the same checkOnly still compare unequal, and assigning a new
 * one registers as a state change.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils.location

import androidx.compose.runtime.mutableStateOf

import java.util.UUID

class LocationPermissionState {
    class Request(val checkOnly: Boolean) {
        val token = UUID.randomUUID().toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Request) return false

            if (checkOnly != other.checkOnly) return false
            if (token != other.token) return false

            return true
        }

        /**
         * Combines both fields with the 31 multiplier, consistent with equals.
         */
        override fun hashCode(): Int {
            var result = checkOnly.hashCode()
            result = 31 * result + token.hashCode()
            return result
        }

        override fun toString(): String {
            return "Request(checkOnly=$checkOnly, token=$token)"
        }
    }

    val permissionRequest = mutableStateOf<Request?>(null)
    val permissionResult = mutableStateOf<Any?>(null)

}
