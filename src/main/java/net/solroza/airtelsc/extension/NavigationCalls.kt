package net.solroza.airtelsc.extension

// The same helpers called with the receiver as first argument (a separate file keeps the JVM names apart).

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

// Opening screens: every name starts clazz with the bundle as extras. A finish flag (any of its
// spellings) closes the calling activity; a clear flag opens the screen on a new task and clears
// the back stack.

internal fun startScreen(context: Context, clazz: Class<*>, bundle: Bundle?, finish: Boolean, clear: Boolean, newTask: Boolean) {
    val intent = Intent(context, clazz)
    bundle?.let { intent.putExtras(it) }
    if (clear) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    if (finish) (context as? Activity)?.finish()
}

fun openActivity(context: Context, clazz: Class<*>, bundle: Bundle? = null, finish: Boolean = false, isFinish: Boolean = false, shouldFinish: Boolean = false, finishCurrent: Boolean = false, isFinishCurrent: Boolean = false, shouldFinishThisActivity: Boolean = false, closeCurrent: Boolean = false, closeCurrentActivity: Boolean = false, finishSource: Boolean = false, isEndActivity: Boolean = false, clearStack: Boolean = false, clearBackstack: Boolean = false, clearBackStack: Boolean = false, clear: Boolean = false, clearAllActivities: Boolean = false, isClearBackStack: Boolean = false, clearTask: Boolean = false, clearTop: Boolean = false, clearAllPrevious: Boolean = false, launchAsNewTask: Boolean = false) =
    context.openActivity(clazz, bundle, finish=finish, isFinish=isFinish, shouldFinish=shouldFinish, finishCurrent=finishCurrent, isFinishCurrent=isFinishCurrent, shouldFinishThisActivity=shouldFinishThisActivity, closeCurrent=closeCurrent, closeCurrentActivity=closeCurrentActivity, finishSource=finishSource, isEndActivity=isEndActivity, clearStack=clearStack, clearBackstack=clearBackstack, clearBackStack=clearBackStack, clear=clear, clearAllActivities=clearAllActivities, isClearBackStack=isClearBackStack, clearTask=clearTask, clearTop=clearTop, clearAllPrevious=clearAllPrevious, launchAsNewTask = launchAsNewTask)

fun openActivityFromContext(context: Context, clazz: Class<*>, bundle: Bundle? = null) =
    startScreen(context, clazz, bundle, false, false, false)
