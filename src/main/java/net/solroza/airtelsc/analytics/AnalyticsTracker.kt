/*
 * Keeps an in-memory list of events that is locked on each access, and writes each event to Logcat
 * at debug level. Every public function ends in the private record(). record() builds an Event
 * from a name and key/value pairs, appends it under the list's lock, then logs it. Many overloads
 * are aliases that record only the ViewEvent's value. events hands out a copy, and reset() or
 * cleanUp() empties the list.
 */
package net.solroza.airtelsc.analytics

import android.util.Log
import net.solroza.airtelsc.utils.events_logger.ViewEvent

/**
 * The legacy screens' event log: page views, purchases and other actions, kept in order (the
 * newest last) for whoever reads them, and written to the log.
 */
object AnalyticsTracker {

    /**
     * params keeps the pairs in the order given; if a key repeats, the last value wins.
     */
    data class Event(val name: String, val params: Map<String, String?> = emptyMap())

    /**
     * The list grows with every call until reset; each read and write of it is synchronized on the
     * list itself.
     */
    private val recorded = mutableListOf<Event>()

    /**
     * Returns a copy taken under the lock, so a reader can iterate it while other threads keep
     * recording.
     */
    val events: List<Event> get() = synchronized(recorded) { recorded.toList() }

    private fun record(name: String, vararg params: Pair<String, String?>) {
        val event = Event(name, params.toMap())
        synchronized(recorded) { recorded.add(event) }
        // Logging happens after the lock is released, so when threads race, the Logcat order can
        // differ from the list order.
        Log.d("AnalyticsTracker", event.toString())
    }

    fun logViewEvent(event: ViewEvent) = record(event.value)
    fun logViewEvent(event: ViewEvent, sectionKey: String?, itemKey: String?) =
        record(event.value, "section_key" to sectionKey, "item_key" to itemKey)
    fun logView(event: ViewEvent) = record(event.value)
    fun trackView(event: ViewEvent) = record(event.value)
    fun trackViewEvent(event: ViewEvent) = record(event.value)
    fun trackScreen(event: ViewEvent) = record(event.value)
    fun viewEvent(event: ViewEvent) = record(event.value)
    fun logEvent(event: ViewEvent) = record(event.value)
    fun trackEvent(event: ViewEvent) = record(event.value)

    fun logEvent(action: String, value: String?) = record(action, "value" to value)
    fun trackEvent(action: String, value: String?) = record(action, "value" to value)
    /**
     * Takes the same argument order as track: the category first, then the action, which becomes
     * the event name.
     */
    fun trackEvent(category: String, action: String, value: String?) = track(category, action, value)
    fun track(category: String, action: String, value: String?) = record(action, "category" to category, "value" to value)
    /**
     * The amount is stored as text. For example, logTransaction("recharge", 50) records
     * Event("transaction", {category=recharge, amount=50}).
     */
    fun logTransaction(category: String, amount: Any?) = record("transaction", "category" to category, "amount" to amount?.toString())

    fun trackPurchaseStart(packId: String?, category: String, price: Any?) =
        record("purchase_start", "pack_id" to packId, "category" to category, "price" to price?.toString())
    fun trackPurchaseComplete(packId: String?, category: String, price: Any?) =
        record("purchase_complete", "pack_id" to packId, "category" to category, "price" to price?.toString())
    fun trackPurchase(packId: String?, category: String, price: Any?) =
        record("purchase", "pack_id" to packId, "category" to category, "price" to price?.toString())
    fun trackValidity(validity: Any?, category: String) = record("validity", "validity" to validity?.toString(), "category" to category)

    /** Forgets what was recorded (sign-out). */
    fun reset() = synchronized(recorded) { recorded.clear() }
    fun cleanUp() = reset()
}
