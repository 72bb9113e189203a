/*
 * Routes every logging helper of the package through write, which prints one line with Log.println
 * at the given priority. The helpers here take the message as a String receiver, logValue takes
 * any value, and DebugLogger offers the same DEBUG call through an object.
 */
package net.solroza.airtelsc.extension

import android.util.Log

// Log helpers of the legacy screens. Each name is callable as logX("message", tag) and as
// "message".logX(tag); the tag defaults to the app's own.

internal const val DEFAULT_TAG = "AirtelSC"

/**
 * A null tag falls back to DEFAULT_TAG, and a null message prints as the text "null" because
 * Any?.toString() handles null.
 */
internal fun write(priority: Int, message: Any?, tag: String?) {
    Log.println(priority, tag ?: DEFAULT_TAG, message.toString())
}

fun String.logDebug(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.logInfo(tag: String = DEFAULT_TAG) = write(Log.INFO, this, tag)
fun String.logWarning(tag: String = DEFAULT_TAG) = write(Log.WARN, this, tag)
fun String.logVerbose(tag: String = DEFAULT_TAG) = write(Log.VERBOSE, this, tag)
fun String.logError(tag: String = DEFAULT_TAG) = write(Log.ERROR, this, tag)
fun String.logMessage(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.log(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.printLog(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.logWithTag(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.logD(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.logWarn(tag: String = DEFAULT_TAG) = write(Log.WARN, this, tag)
fun String.w(tag: String = DEFAULT_TAG) = write(Log.WARN, this, tag)
/**
 * wTag, iTag, eTag and dTag map to WARN, INFO, ERROR and DEBUG in that order.
 */
fun String.wTag(tag: String = DEFAULT_TAG) = write(Log.WARN, this, tag)
fun String.iTag(tag: String = DEFAULT_TAG) = write(Log.INFO, this, tag)
fun String.eTag(tag: String = DEFAULT_TAG) = write(Log.ERROR, this, tag)
fun String.dTag(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.logTagged(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
fun String.logTaggedEvent(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)
/**
 * The receiver may be any value or null and is logged through toString; for example, 42.logValue()
 * logs "42".
 */
fun Any?.logValue(tag: String = DEFAULT_TAG) = write(Log.DEBUG, this, tag)

/** Kept for the callers that log through an object: DebugLogger.log(message, tag). */
object DebugLogger {
    fun log(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
}
