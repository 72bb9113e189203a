/*
 * Holds stand-alone extension helpers for LiveData, locale lookup, view styling, scrolling and
 * Gson parsing. They share no state and can be called in any order.
 */
package net.solroza.airtelsc.utils

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Locale

import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.getColorCompat

/**
 * The result emits only once both sources hold a non-null value; after that, each change
 * recomputes using the other's latest value. For example, if a emits 1 while b is null, nothing is
 * posted; when b later emits 2, the result becomes combiner(1, 2).
 */
fun <A, B, Result> LiveData<A>.combine(other: LiveData<B>, combiner: (A, B) -> Result): LiveData<Result> {
  return MediatorLiveData<Result>().also { result ->

    val aHandler: (A) -> Unit = aHandler@{ result.value = combiner(it, other.value ?: return@aHandler) }
    val bHandler: (B) -> Unit = bHandler@{ result.value = combiner(this.value ?: return@bHandler, it) }

    result.addSource(this, Observer(aHandler))
    result.addSource(other, Observer(bHandler))
  }
}

/**
 * From API 24 the first entry of the locale list is used, and older versions read the single
 * locale; the !! throws if the configuration holds none.
 */
fun Context.getCurrentLocale(): Locale {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    resources.configuration.locales[0]!!
  } else {
    @Suppress("DEPRECATION")
    resources.configuration.locale!!
  }
}

/**
 * The icon is removed and not restored, so code that re-enables the button must set the icon and
 * colours again.
 */
fun MaterialButton.disableButton() {
  val cdddf = ColorStateList.valueOf(context.getColorCompat(R.color._CDD5DF))
  val bgColor = ColorStateList.valueOf(context.getColorCompat(R.color.page_background))
  val textColor = context.getColorCompat(R.color._CDD5DF)

  setTextColor(textColor)
  strokeColor = cdddf
  backgroundTintList = bgColor
  icon = null
  isEnabled = false
}

@Suppress("SameParameterValue")
fun RecyclerView.smoothScrollToPosition(position: Int, offset: Int = -1) {
  val smoothScroller = object : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
      return offset // you can play with this
    }

    override fun getVerticalSnapPreference(): Int {
      return offset
    }
  }
  smoothScroller.targetPosition = position
  layoutManager?.startSmoothScroll(smoothScroller)
}

@Keep
inline fun <reified T> fromJson(string: String?): T? {
  return try {
    val type: Type = object : TypeToken<T>() {}.type
    Gson().fromJson(string, type)
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }
}

/**
 * Returns a new list, so later changes to it do not affect the source list.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
  return ArrayList(this)
}
