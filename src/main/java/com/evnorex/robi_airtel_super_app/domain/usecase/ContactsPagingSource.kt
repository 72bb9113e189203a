/*
 * Pages phone contacts from the Android contacts provider into entries grouped by display name,
 * optionally filtered by a substring query. Keys are zero-based page indexes, and each load reads
 * the rows at offset key × loadSize. Each load also starts a look-ahead query for the following
 * page at the same time. That look-ahead result is stored in pages, so the next load reads it
 * instead of querying again, and it decides whether a next key is returned. Every row's number
 * goes through normalizeBdPhone, isValidBdPhone and numberValidator before grouping.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import android.content.Context
import android.provider.ContactsContract
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.CtaLambdaDispatcher
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ContactsPagingSource(
    val context: Context,
    val query: String,
    val coroutineScope: CoroutineScope
) : PagingSource<Int, NameWiseContact>() {
    /**
     * Wraps the object built by CtaLambdaDispatcher(15) as a string predicate; its return value is
     * cast to Boolean, so a non-Boolean result throws inside load and is turned into
     * LoadResult.Error.
     */
    val numberValidator: (String) -> Boolean = CtaLambdaDispatcher(15).let { validator -> { number -> validator(number) as Boolean } }
    /**
     * Page index to grouped contacts; load writes only look-ahead results here, so a page is
     * served from it only when the previous load pre-fetched it.
     */
    val pages = hashMapOf<Int, List<NameWiseContact>>()

    override fun getRefreshKey(state: PagingState<Int, NameWiseContact>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the key from the page nearest the anchor: a page with prevKey 2 gives 3, and
            // a first page (prevKey null) with nextKey 1 gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NameWiseContact> {
        return try {
            // A null key on the initial load means page 0; pageNumber is the index the look-ahead
            // fetches.
            val page = params.key ?: 0

            val pageNumber = page + 1

            val pageSize = params.loadSize

            // Look-ahead query used to decide whether a next key exists; its result is cached under pageNumber
            val nextDeferred = if (pages[pageNumber] == null) {
                // Runs in the supplied coroutineScope rather than load's own, and is started
                // before the current-page query so both provider queries run together; it is
                // skipped when pages already holds the next page.
                coroutineScope.async(Dispatchers.IO) {
                    withContext(Dispatchers.IO) {
                        val contactList = mutableListOf<Contact>()

                        // For phone rows data1 is NUMBER and data4 is NORMALIZED_NUMBER, so the
                        // query matches as a substring of either number or the display name; a
                        // blank query selects every phone row.
                        val where =
                            if (query.isBlank()) null else "data1 LIKE ? or data4 LIKE ? or display_name  LIKE ? "
                        val args =
                            if (query.isBlank()) null else arrayOf("%$query%", "%$query%", "%$query%")

                        val projection = arrayOf(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
                        )

                        // Starts at the next page's offset
                        val offset = (pageNumber * pageSize).toInt()

                        // The provider query has no limit argument, so LIMIT and OFFSET ride on
                        // the sort clause; pageSize 20 and pageNumber 2 give LIMIT 20 OFFSET 40.
                        val sortOrder =
                            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC LIMIT $pageSize OFFSET $offset"

                        context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projection,
                            where,
                            args,
                            sortOrder
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // Each cursor row is one phone number; a null display name becomes
                                // an empty string, and rows failing either check are dropped, so a
                                // page can hold fewer entries than pageSize.
                                do {
                                    val number =
                                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    val name =
                                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                                            ?: ""
                                    val photo =
                                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                                    Logger.t("ContactFetchingTime-Contact").d("${name} $number")

                                    val cleaned = number.normalizeBdPhone()
                                    if (cleaned.isValidBdPhone() && numberValidator(cleaned)) {
                                        contactList.add(Contact(name, cleaned, photo))
                                    }
                                } while (cursor.moveToNext())
                            }
                        }

                        val groupedByName = contactList.groupBy { it.name ?: "" }

                        // Rows sharing a name merge into one entry: the first non-null photo URI
                        // in cursor order wins, and numbers are deduplicated through a HashSet, so
                        // two rows with the same number give one number and the order is not the
                        // cursor order.
                        groupedByName.map { (name, contacts) ->
                            val photoUri =
                                contacts.firstOrNull { it.photoUri != null }?.photoUri
                            val numbers = contacts.mapNotNull { it.number }.toHashSet().toList()

                            NameWiseContact(
                                name = name,
                                photoUri = photoUri,
                                number = numbers
                            )
                        }
                    }
                }
            } else null

            // Data for the current page
            val data = pages[page] ?: withContext(Dispatchers.IO) {
                // Same query and grouping as the look-ahead, but at offset page × pageSize; it
                // runs only when pages has no copy, e.g. key 1 after a load of key 0 comes from
                // the cache.
                val contactList = mutableListOf<Contact>()
                val where =
                    if (query.isBlank()) null else "data1 LIKE ? or data4 LIKE ? or display_name  LIKE ? "
                val args =
                    if (query.isBlank()) null else arrayOf("%$query%", "%$query%", "%$query%")
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI
                )
                val sortOrder = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC LIMIT $pageSize OFFSET ${page * pageSize}"
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    where,
                    args,
                    sortOrder
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            val number =
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            val name =
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                                    ?: ""
                            val photo =
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                            Logger.t("ContactFetchingTime-Contact").d("${name} $number")

                            val cleaned = number.normalizeBdPhone()
                            if (cleaned.isValidBdPhone() && numberValidator(cleaned)) {
                                contactList.add(Contact(name, cleaned, photo))
                            }
                        } while (cursor.moveToNext())
                    }
                }
                val groupedByName = contactList.groupBy { it.name ?: "" }
                groupedByName.map { (name, contacts) ->
                    val photoUri =
                        contacts.firstOrNull { it.photoUri != null }?.photoUri
                    val numbers = contacts.mapNotNull { it.number }.toHashSet().toList()

                    NameWiseContact(
                        name = name,
                        photoUri = photoUri,
                        number = numbers
                    )
                }
            }

            // Wait for the next page result (if deferred was created)
            val nextData = nextDeferred?.await()?.also { pages[pageNumber] = it } ?: pages[pageNumber]

            // A next key is returned only when the current page and the look-ahead are both
            // non-empty and differ as lists; an empty look-ahead ends paging. When the look-ahead
            // was skipped, the cached pages[pageNumber] is used.
            val nextPage = if (data.isNotEmpty() && nextData?.isNotEmpty() == true && nextData != data) pageNumber else null
            // Page 0 has no previous key; any other page points one index back.
            val prevPage = if (page == 0) null else page - 1

            LoadResult.Page(
                data = data,
                prevKey = prevPage,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            // Provider, cursor and validator failures all end up here as an error page instead of
            // a crash.
            LoadResult.Error(e)
        }
    }
}
