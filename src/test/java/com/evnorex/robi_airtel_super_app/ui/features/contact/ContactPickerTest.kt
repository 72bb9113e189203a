package com.evnorex.robi_airtel_super_app.ui.features.contact

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.domain.usecase.ContactsPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The phone book: phone rows (name, number) answered in the order given. */
class PhoneBookProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        // The picker pages by "LIMIT n OFFSET m" at the end of the sort order, as the contacts provider reads it.
        val (limit, offset) = Regex("LIMIT (\\d+) OFFSET (\\d+)").find(sort.orEmpty())?.destructured?.let { (l, o) -> l.toInt() to o.toInt() } ?: (Int.MAX_VALUE to 0)
        for ((name, number) in rows.drop(offset).take(limit)) {
            if (args == null || args.any { name.contains(it.trim('%')) || number.contains(it.trim('%')) }) {
                cursor.addRow(projection!!.map { if (it == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) name else if (it.startsWith("data")) number else null })
            }
        }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        var rows = listOf("Amina" to "+880 1712-345678", "Amina" to "01812345679", "Landline" to "029876543")
    }
}

// Job 118 (contact picker): the picker's pages list each person once with their numbers made
// Bangladeshi 11-digit numbers; numbers that are not mobile numbers are left out.
@RunWith(RobolectricTestRunner::class)
class ContactPickerTest {
    @Test
    fun contactsAreGroupedByNameWithValidNumbers() = runBlocking {
        Robolectric.setupContentProvider(PhoneBookProvider::class.java, ContactsContract.AUTHORITY)
        val source = ContactsPagingSource(ApplicationProvider.getApplicationContext(), "", this)

        val page = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf("Amina"), page.data.map { it.name })
        assertEquals(setOf("01712345678", "01812345679"), page.data.single().number!!.toSet())
    }

    // A phone book longer than a page: the next page lists the contacts after the first page's, none again.
    @Test
    fun theNextPageListsTheFollowingContacts() = runBlocking {
        Robolectric.setupContentProvider(PhoneBookProvider::class.java, ContactsContract.AUTHORITY)
        val given = PhoneBookProvider.rows
        PhoneBookProvider.rows = (10..34).map { "Person $it" to "017123456$it" }
        try {
            val source = ContactsPagingSource(ApplicationProvider.getApplicationContext(), "", this)
            val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
            val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 20, false)) as PagingSource.LoadResult.Page

            assertEquals((10..29).map { "Person $it" }, first.data.map { it.name })
            assertEquals((30..34).map { "Person $it" }, next.data.map { it.name })
        } finally {
            PhoneBookProvider.rows = given
        }
    }
}
