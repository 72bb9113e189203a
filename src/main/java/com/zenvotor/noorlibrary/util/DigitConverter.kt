package com.zenvotor.noorlibrary.util

/** Writes numbers with Bengali digits. */
object DigitConverter {
    private const val BENGALI_ZERO = '\u09E6'

    /** "12:05" gives "১২:০৫"; characters that are not ASCII digits are kept. */
    fun convert(text: String?): String? = text?.map { c ->
        if (c in '0'..'9') BENGALI_ZERO + (c - '0') else c
    }?.joinToString("")
}
