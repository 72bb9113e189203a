/*
 * Writes one message to the Android log under a tag by handing priority, message and tag to write
 * from LogExt.kt. Each function keeps one fixed priority and differs from the others only in name
 * and level. The tag falls back to DEFAULT_TAG when it is omitted.
 */
package net.solroza.airtelsc.extension

// The same helpers called with the receiver as first argument (a separate file keeps the JVM names apart).

import android.util.Log

/**
 * DEBUG is the level of most names here. logInfo, logI, logSuccess, logVerificationSuccess and
 * logEvent use INFO, the warn names use WARN, logVerbose, logV and logTrace use VERBOSE, and
 * logError and logE use ERROR.
 */
fun logDebug(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun logInfo(message: String, tag: String = DEFAULT_TAG) = write(Log.INFO, message, tag)
fun logWarning(message: String, tag: String = DEFAULT_TAG) = write(Log.WARN, message, tag)
fun logVerbose(message: String, tag: String = DEFAULT_TAG) = write(Log.VERBOSE, message, tag)
fun logError(message: String, tag: String = DEFAULT_TAG) = write(Log.ERROR, message, tag)
fun logMessage(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
/**
 * log, printLog and logWithTag also exist as String extensions in LogExt.kt. A call that passes
 * the message as an argument resolves here, and a call on a String receiver resolves there.
 */
fun log(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun printLog(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun printLogWithTag(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun logWithTag(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun logDebugWithTag(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun debugLog(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun logD(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun logI(message: String, tag: String = DEFAULT_TAG) = write(Log.INFO, message, tag)
fun logWarn(message: String, tag: String = DEFAULT_TAG) = write(Log.WARN, message, tag)
fun logV(message: String, tag: String = DEFAULT_TAG) = write(Log.VERBOSE, message, tag)
fun logW(message: String, tag: String = DEFAULT_TAG) = write(Log.WARN, message, tag)
fun logE(message: String, tag: String = DEFAULT_TAG) = write(Log.ERROR, message, tag)
/**
 * w logs at WARN, not at debug level.
 */
fun w(message: String, tag: String = DEFAULT_TAG) = write(Log.WARN, message, tag)
fun showLog(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun logTrace(message: String, tag: String = DEFAULT_TAG) = write(Log.VERBOSE, message, tag)
fun logSuccess(message: String, tag: String = DEFAULT_TAG) = write(Log.INFO, message, tag)
fun logVerificationSuccess(message: String, tag: String = DEFAULT_TAG) = write(Log.INFO, message, tag)
fun logDefault(message: String, tag: String = DEFAULT_TAG) = write(Log.DEBUG, message, tag)
fun logEvent(message: String, tag: String = DEFAULT_TAG) = write(Log.INFO, message, tag)

/** Debug log under this tag: TAG.debugLog(msg = value). */
fun String.debugLog(msg: Any?) = write(Log.DEBUG, msg.toString(), this)
