package helper

import android.content.Context
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps the screen on while an attached fragment (a live countdown) is shown: attach names the
 * fragment and whether to keep the screen on, start applies it until the fragment's view goes.
 */
class ScreenHelper {
    private var fragment: Fragment? = null
    private var keepOn = false

    fun instance(): ScreenHelper = shared

    fun attach(fragment: Fragment, context: Context, keepScreenOn: Boolean, appContext: Context) {
        this.fragment = fragment
        keepOn = keepScreenOn
    }

    fun start() {
        val f = fragment ?: return
        if (!keepOn) return
        val window = f.activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        f.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                if (fragment === f) fragment = null
            }
        })
    }

    private companion object {
        val shared = ScreenHelper()
    }
}
