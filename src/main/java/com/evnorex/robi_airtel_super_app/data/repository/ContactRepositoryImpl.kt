/*
 * Looks up a phone number among the device contacts on the injected dispatcher. getContact rejects
 * numbers that fail isValidBdPhone. Without READ_CONTACTS permission it returns a Contact without
 * a name. Otherwise it queries the phone-data table for entries ending in the normalized number.
 * The first matching row supplies the name, stored number and photo. A null or empty cursor, or a
 * read error, yields null.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import android.Manifest
import android.content.Context
import android.provider.ContactsContract

import androidx.core.content.ContextCompat

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ContactRepositoryImpl(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) : ContactRepository {

     suspend fun getContact(phoneNumber: String): Contact? = withContext(ioDispatcher) {

        if (!phoneNumber.isValidBdPhone()) return@withContext null

        // Without contact permission, fall back to the bare number
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return@withContext Contact(name = null, number = phoneNumber, photoUri = null)
        }

        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        val selection =
            "${ContactsContract.CommonDataKinds.Phone.NUMBER} LIKE ? or ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} LIKE ?"
        val normalizedPhone = phoneNumber.normalizeBdPhone()
        // A leading % and no trailing one make LIKE a suffix match: if normalizedPhone is "12345",
        // a stored "+67812345" matches but "123456" does not. The same pattern is tried against
        // both NUMBER and NORMALIZED_NUMBER.
        val selectionArgs = arrayOf("%$normalizedPhone", "%$normalizedPhone")
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            try {
                if (cursor.moveToFirst()) {
                    val photoUrl =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val phone =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // The number returned is the stored NUMBER column, not the caller's input, so
                    // its formatting may differ from what was passed in.
                    return@withContext Contact(
                        name = name,
                        number = phone,
                        photoUri = photoUrl
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so coroutine cancellation still propagates; any other
                // exception, such as a missing column from getColumnIndexOrThrow, is logged and
                // becomes null.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                return@withContext null
            }
        }
        // Reached when the query returns no cursor or no rows; use has already closed any cursor
        // by this point.
        return@withContext null
    }
}
