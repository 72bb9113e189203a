package com.evnorex.robi_airtel_super_app.domain

// Function forms of the validators in CommonValidatorsKt, for callers that pass the text as an argument.

fun normalizeBdPhone(phone: String): String = phone.normalizeBdPhone()

fun isValidBdPhone(phone: String): Boolean = phone.isValidBdPhone()

fun isValidEmail(email: String): Boolean = email.isValidEmail()
