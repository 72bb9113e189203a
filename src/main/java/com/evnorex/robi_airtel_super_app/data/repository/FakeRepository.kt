/*
 * Holds one empty list of Any in a singleton object.
 */
package com.evnorex.robi_airtel_super_app.data.repository

@Deprecated("This should be removed later")
object FakeRepository {
    val items = emptyList<Any>()
}
