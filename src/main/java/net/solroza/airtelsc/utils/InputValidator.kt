package net.solroza.airtelsc.utils

/** Checks on what the user typed into the purchase forms. */
object InputValidator {
    /** A Bangladeshi mobile number in any form Utils.normalizeMsisdn accepts (01X…, 8801X…, with dashes/spaces). */
    fun isValidMsisdn(number: String?): Boolean = Utils.normalizeMsisdn(number) != null
}
