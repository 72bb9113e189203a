/*
 * Wraps one SQLite file that every instance in the application shares. Writes run on the caller's
 * thread. Observed lists reload on one background thread and arrive through postValue. Each write
 * calls changed(), which reloads every active UserNotifications, whichever user it belongs to.
 */
package notificationdata

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

/**
 * The legacy app's notification inbox: an SQLite table of the pushes received, per user. The
 * push services insert (and trim to [LIMIT] rows per user); the inbox screen observes a user's
 * rows, newest first, and deletes one or all of them. Every write refreshes the observed lists.
 */
class NotificationDatabase(context: Context) {

    /**
     * Every instance in the same application gets this same helper, so a write from any instance
     * reaches all observers.
     */
    private val helper = helper(context)

    fun insert(notification: NotificationEntity) {
        val values = ContentValues().apply {
            put("msisdn", notification.msisdn)
            put("title", notification.title)
            put("body", notification.body)
            put("page_navigate", notification.pageNavigate)
            put("timestamp", notification.timestamp)
            // SQLite has no boolean column, so the flag is stored as 1 or 0 and read back as != 0.
            put("is_read", if (notification.isRead) 1 else 0)
            put("image", notification.image)
            put("button_text", notification.buttonText)
            put("link", notification.link)
            put("plan_id", notification.planId)
        }
        // The id column is left out, so SQLite assigns the next AUTOINCREMENT value; the entity's
        // own id isn't stored.
        helper.writableDatabase.insert(TABLE, null, values)
        changed()
    }

    /** Keeps only the user's [LIMIT] newest rows. */
    fun trimToLimit(msisdn: String) {
        // Example: with LIMIT 8 and 10 rows for a user, the subquery keeps the 8 newest by
        // timestamp, with id breaking ties, and the other 2 are deleted. Other users' rows are
        // untouched because the outer clause also filters on msisdn.
        helper.writableDatabase.delete(
            TABLE,
            "msisdn = ? AND id NOT IN (SELECT id FROM $TABLE WHERE msisdn = ? ORDER BY timestamp DESC, id DESC LIMIT $LIMIT)",
            arrayOf(msisdn, msisdn)
        )
        changed()
    }

    /**
     * Nothing is read until the LiveData gets an active observer.
     */
    fun getNotificationsByUserId(userId: String): LiveData<List<NotificationEntity>> = UserNotifications(userId)

    fun deleteById(id: Int) {
        // An id that doesn't exist deletes nothing, but observers still reload.
        helper.writableDatabase.delete(TABLE, "id = ?", arrayOf(id.toString()))
        changed()
    }

    fun deleteAllByUserId(userId: String) {
        helper.writableDatabase.delete(TABLE, "msisdn = ?", arrayOf(userId))
        changed()
    }

    /**
     * Uses the same order that trimToLimit keeps, so the first rows shown are the ones trimming
     * keeps.
     */
    private fun query(userId: String): List<NotificationEntity> =
        helper.readableDatabase.query(TABLE, null, "msisdn = ?", arrayOf(userId), null, null, "timestamp DESC, id DESC").use { c ->
            List(c.count) {
                // Each index is below count, so the move succeeds. getColumnIndexOrThrow throws if
                // a column is missing.
                c.moveToPosition(it)
                NotificationEntity(
                    msisdn = c.getString(c.getColumnIndexOrThrow("msisdn")),
                    title = c.getString(c.getColumnIndexOrThrow("title")),
                    body = c.getString(c.getColumnIndexOrThrow("body")),
                    pageNavigate = c.getString(c.getColumnIndexOrThrow("page_navigate")),
                    timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp")),
                    isRead = c.getInt(c.getColumnIndexOrThrow("is_read")) != 0,
                    image = c.getString(c.getColumnIndexOrThrow("image")),
                    buttonText = c.getString(c.getColumnIndexOrThrow("button_text")),
                    link = c.getString(c.getColumnIndexOrThrow("link")),
                    planId = c.getString(c.getColumnIndexOrThrow("plan_id")),
                    id = c.getInt(c.getColumnIndexOrThrow("id"))
                )
            }
        }

    /** A user's rows while observed; reloaded off the main thread on every write. */
    private inner class UserNotifications(private val userId: String) : LiveData<List<NotificationEntity>>() {
        /**
         * Runs on the single IO thread, so reloads happen one at a time in the order they were
         * asked for. postValue delivers the list on the main thread.
         */
        fun reload() = IO.execute { postValue(query(userId)) }

        override fun onActive() {
            // Registered only while active, so writes don't reload lists nobody observes.
            observed.add(this)
            // Loads at once, so a new observer sees the current rows without waiting for a write.
            reload()
        }

        override fun onInactive() {
            observed.remove(this)
        }
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "notification_inbox.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // timestamp and is_read are NOT NULL, and is_read defaults to 0 (unread).
            db.execSQL(
                "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, msisdn TEXT, title TEXT, body TEXT, " +
                    "page_navigate TEXT, timestamp INTEGER NOT NULL, is_read INTEGER NOT NULL DEFAULT 0, image TEXT, " +
                    "button_text TEXT, link TEXT, plan_id TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    companion object {
        /** The most notifications kept per user (the push service's SIZE_LIMIT). */
        const val LIMIT = 8
        private const val TABLE = "notifications"
        /**
         * One thread serves all instances, so queries never run in parallel.
         */
        private val IO = Executors.newSingleThreadExecutor()
        private val observed = CopyOnWriteArraySet<LiveData<List<NotificationEntity>>>()
        /**
         * Keeps the helper together with the application context it was built from.
         */
        private var shared: Pair<Context, Helper>? = null

        /** One open database per application, whichever component asks first. */
        @Synchronized
        private fun helper(context: Context): Helper {
            val app = context.applicationContext
            // The same application context gets the cached helper; a different one replaces it.
            shared?.let { (owner, helper) -> if (owner === app) return helper }
            return Helper(app).also { shared = app to it }
        }

        /**
         * Reloads every observed list, not only the list of the user whose rows were written.
         */
        private fun changed() = observed.forEach { (it as? NotificationDatabase.UserNotifications)?.reload() }
    }
}
