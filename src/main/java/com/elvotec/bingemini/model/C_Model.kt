/*
 * Carries a call's success flag and its message.
 */
package com.elvotec.bingemini.model

/** The plain success/message answer. */
data class C_Model(
    var is_success: Boolean = false,
    var message: String? = null
) {
    /**
     * The JvmName keeps this method's JVM name apart from the getter of the is_success property.
     */
    @JvmName("isSuccessful")
    fun is_success(): Boolean = is_success
}
