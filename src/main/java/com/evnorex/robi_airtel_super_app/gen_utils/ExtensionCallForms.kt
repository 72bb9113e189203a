package com.evnorex.robi_airtel_super_app.gen_utils

// Function forms of the extensions in ExtensionsKt, for callers that pass the value as an argument.

fun floatOrZero(value: Float?): Float = value.floatOrZero()

fun intOrZero(value: Int?): Int = value.intOrZero()

fun ceilToInt(value: Float): Int = value.ceilToInt()
