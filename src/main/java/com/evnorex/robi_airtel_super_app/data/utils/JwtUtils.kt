/*
 * Declares an empty singleton object that has no members.
 */
package com.evnorex.robi_airtel_super_app.data.utils

object JwtUtils
