/*
 * An empty object with no members; by itself it formats nothing.
 */
package com.evnorex.robi_airtel_super_app.domain

object DateFormatter
