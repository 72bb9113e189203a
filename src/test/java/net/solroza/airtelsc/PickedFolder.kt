/*
 * A minimal DocumentsProvider over a "picked" folder in the app's cache directory. Every query
 * returns an empty cursor. Creating a document makes an empty file whose name is also its id, and
 * opening resolves an id to that file. install attaches it through Robolectric under the fixed
 * authority and returns the emptied folder. tree is the tree URI for that authority with document
 * id "picked".
 */
package net.solroza.airtelsc

import android.Manifest
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import com.evnorex.robi_airtel_super_app.Start
import org.robolectric.Robolectric
import java.io.File

/** A folder that a user picks in the system's folder picker (ACTION_OPEN_DOCUMENT_TREE): the system's documents provider over a directory. */
class PickedFolder : DocumentsProvider() {
    /**
     * Recomputed on each access, and mkdirs keeps the folder present. It needs context, so it
     * works only after the provider is attached.
     */
    private val dir get() = File(context!!.cacheDir, "picked").apply { mkdirs() }

    override fun onCreate() = true
    override fun queryRoots(projection: Array<out String>?) = MatrixCursor(projection ?: arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))
    override fun queryDocument(documentId: String, projection: Array<out String>?) = MatrixCursor(projection ?: arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?) =
        MatrixCursor(projection ?: arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
    /**
     * Accepts any pair of ids.
     */
    override fun isChildDocument(parentDocumentId: String, documentId: String) = true
    /**
     * The display name is returned as the document id. A repeated name gets the same id, since
     * createNewFile leaves an existing file alone.
     */
    override fun createDocument(parentDocumentId: String, mimeType: String, displayName: String) = displayName.also { File(dir, it).createNewFile() }
    /**
     * parseMode turns a mode string such as "rw" into open flags.
     */
    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, documentId), ParcelFileDescriptor.parseMode(mode))

    companion object {
        private const val AUTHORITY = "net.solroza.airtelsc.test.documents"

        /** The folder the picker hands back. */
        val tree: Uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "picked")

        /** The provider installed, as the system has it; its directory, empty. */
        fun install(): File {
            val info = ProviderInfo().apply {
                authority = AUTHORITY
                exported = true
                grantUriPermissions = true
                readPermission = Manifest.permission.MANAGE_DOCUMENTS
                writePermission = Manifest.permission.MANAGE_DOCUMENTS
                applicationInfo = Start.app.applicationInfo
            }
            // create(info) attaches the provider. Its folder is then deleted and recreated, so
            // files left by an earlier install are gone.
            return Robolectric.buildContentProvider(PickedFolder::class.java).create(info).get().dir.apply { deleteRecursively(); mkdirs() }
        }
    }
}
