/*
 * Storage contract whose only operation is removing a key.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

interface Storage {
  fun remove(key: String)
}
