/*
 * Gathers extension helpers used across the library: a fixed table of regions, view sizing and
 * visibility, time formatting and parsing, digit, month and weekday conversion, and an
 * image-sharing chain. In that chain, getBitmapFromUrlX loads a bitmap with Coil and passes it to
 * saveBitmapToUri, which writes a PNG into the app's private "images" directory and returns a
 * path-style Uri. shareImageWithAppText then reads that path back, re-encodes it into the cache
 * directory and sends it through a FileProvider share chooser. The state the helpers share lives
 * outside their own arguments: the fixed file names image.png and prayer.png, which every call
 * overwrites, and BaseApplication.lastClickTime, which every debounced click listener reads and
 * writes.
 */
package com.zenvotor.noorlibrary.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import coil.imageLoader
import coil.request.ImageRequest

import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseApplication
import com.zenvotor.noorlibrary.model.ImageFromOnline
import com.zenvotor.noorlibrary.model.roza.StateModel

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.roundToInt

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

// Regions with their key, English (Bengali) label and Bengali name
internal val stateList = arrayListOf(
    StateModel("dhaka", "Dhaka (\u09a2\u09be\u0995\u09be)", "\u09a2\u09be\u0995\u09be"),
    StateModel("barisal", "Barisal (\u09ac\u09b0\u09bf\u09b6\u09be\u09b2)", "\u09ac\u09b0\u09bf\u09b6\u09be\u09b2"),
    StateModel("khulna", "Khulna (\u0996\u09c1\u09b2\u09a8\u09be)", "\u0996\u09c1\u09b2\u09a8\u09be"),
    StateModel(
        "chittagong",
        "Chittagong (\u099a\u099f\u09cd\u099f\u0997\u09cd\u09b0\u09be\u09ae)",
        "\u099a\u099f\u09cd\u099f\u0997\u09cd\u09b0\u09be\u09ae"
    ),
    StateModel(
        "mymensingh",
        "Mymensingh (\u09ae\u09af\u09bc\u09ae\u09a8\u09b8\u09bf\u0982\u09b9)",
        "\u09ae\u09af\u09bc\u09ae\u09a8\u09b8\u09bf\u0982\u09b9"
    ),
    StateModel("rangpur", "Rangpur (\u09b0\u0982\u09aa\u09c1\u09b0)", "\u09b0\u0982\u09aa\u09c1\u09b0"),
    StateModel(
        "rajshahi",
        "Rajshahi (\u09b0\u09be\u099c\u09b6\u09be\u09b9\u09c0)",
        "\u09b0\u09be\u099c\u09b6\u09be\u09b9\u09c0"
    ),
    StateModel("sylhet", "Sylhet (\u09b8\u09bf\u09b2\u09c7\u099f)", "\u09b8\u09bf\u09b2\u09c7\u099f"),
    StateModel(
        "bagerhat",
        "Bagerhat (\u09ac\u09be\u0997\u09c7\u09b0\u09b9\u09be\u099f)",
        "\u09ac\u09be\u0997\u09c7\u09b0\u09b9\u09be\u099f"
    ),
    StateModel(
        "chuadanga",
        "Chuadanga (\u099a\u09c1\u09af\u09bc\u09be\u09a1\u09be\u0999\u09cd\u0997\u09be)",
        "\u099a\u09c1\u09af\u09bc\u09be\u09a1\u09be\u0999\u09cd\u0997\u09be"
    ),
    StateModel("jessore", "Jessore (\u09af\u09b6\u09cb\u09b0)", "\u09af\u09b6\u09cb\u09b0"),
    StateModel(
        "jhenaidah",
        "Jhenaidah (\u099d\u09bf\u09a8\u09be\u0987\u09a6\u09b9)",
        "\u099d\u09bf\u09a8\u09be\u0987\u09a6\u09b9"
    ),
    StateModel(
        "kushtia",
        "Kushtia (\u0995\u09c1\u09b7\u09cd\u099f\u09bf\u09af\u09bc\u09be)",
        "\u0995\u09c1\u09b7\u09cd\u099f\u09bf\u09af\u09bc\u09be"
    ),
    StateModel("magura", "Magura (\u09ae\u09be\u0997\u09c1\u09b0\u09be)", "\u09ae\u09be\u0997\u09c1\u09b0\u09be"),
    StateModel(
        "meherpur",
        "Meherpur (\u09ae\u09c7\u09b9\u09c7\u09b0\u09aa\u09c1\u09b0)",
        "\u09ae\u09c7\u09b9\u09c7\u09b0\u09aa\u09c1\u09b0"
    ),
    StateModel("narail", "Narail (\u09a8\u09a1\u09bc\u09be\u0987\u09b2)", "\u09a8\u09a1\u09bc\u09be\u0987\u09b2"),
    StateModel(
        "satkhira",
        "Satkhira (\u09b8\u09be\u09a4\u0995\u09cd\u09b7\u09c0\u09b0\u09be)",
        "\u09b8\u09be\u09a4\u0995\u09cd\u09b7\u09c0\u09b0\u09be"
    ),
    StateModel(
        "bandarban",
        "Bandarban (\u09ac\u09be\u09a8\u09cd\u09a6\u09b0\u09ac\u09be\u09a8)",
        "\u09ac\u09be\u09a8\u09cd\u09a6\u09b0\u09ac\u09be\u09a8"
    ),
    StateModel(
        "brahmanbaria",
        "Brahmanbaria (\u09ac\u09cd\u09b0\u09be\u09b9\u09cd\u09ae\u09a3\u09ac\u09be\u09a1\u09bc\u09bf\u09af\u09bc\u09be)",
        "\u09ac\u09cd\u09b0\u09be\u09b9\u09cd\u09ae\u09a3\u09ac\u09be\u09a1\u09bc\u09bf\u09af\u09bc\u09be"
    ),
    StateModel(
        "chandpur",
        "Chandpur (\u099a\u09be\u0981\u09a6\u09aa\u09c1\u09b0)",
        "\u099a\u09be\u0981\u09a6\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "comilla",
        "Comilla (\u0995\u09c1\u09ae\u09bf\u09b2\u09cd\u09b2\u09be)",
        "\u0995\u09c1\u09ae\u09bf\u09b2\u09cd\u09b2\u09be"
    ),
    StateModel(
        "coxsBazar",
        "CoxsBazar (\u0995\u0995\u09cd\u09b8\u09ac\u09be\u099c\u09be\u09b0)",
        "\u0995\u0995\u09cd\u09b8\u09ac\u09be\u099c\u09be\u09b0"
    ),
    StateModel("feni", "Feni (\u09ab\u09c7\u09a8\u09c0)", "\u09ab\u09c7\u09a8\u09c0"),
    StateModel(
        "khagrachhari",
        "Khagrachhari (\u0996\u09be\u0997\u09a1\u09bc\u09be\u099b\u09a1\u09bc\u09bf)",
        "\u0996\u09be\u0997\u09a1\u09bc\u09be\u099b\u09a1\u09bc\u09bf"
    ),
    StateModel(
        "lakshmipur",
        "Lakshmipur (\u09b2\u0995\u09cd\u09b7\u09cd\u09ae\u09c0\u09aa\u09c1\u09b0)",
        "\u09b2\u0995\u09cd\u09b7\u09cd\u09ae\u09c0\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "noakhali",
        "Noakhali (\u09a8\u09cb\u09af\u09bc\u09be\u0996\u09be\u09b2\u09c0)",
        "\u09a8\u09cb\u09af\u09bc\u09be\u0996\u09be\u09b2\u09c0"
    ),
    StateModel(
        "rangamati",
        "Rangamati (\u09b0\u09be\u0999\u09cd\u0997\u09be\u09ae\u09be\u099f\u09bf)",
        "\u09b0\u09be\u0999\u09cd\u0997\u09be\u09ae\u09be\u099f\u09bf"
    ),
    StateModel(
        "faridpur",
        "Faridpur (\u09ab\u09b0\u09bf\u09a6\u09aa\u09c1\u09b0)",
        "\u09ab\u09b0\u09bf\u09a6\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "tangail",
        "Tangail (\u099f\u09be\u0999\u09cd\u0997\u09be\u0987\u09b2)",
        "\u099f\u09be\u0999\u09cd\u0997\u09be\u0987\u09b2"
    ),
    StateModel(
        "gazipur",
        "Gazipur (\u0997\u09be\u099c\u09c0\u09aa\u09c1\u09b0)",
        "\u0997\u09be\u099c\u09c0\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "gopalganj",
        "Gopalganj (\u0997\u09cb\u09aa\u09be\u09b2\u0997\u099e\u09cd\u099c)",
        "\u0997\u09cb\u09aa\u09be\u09b2\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "kishoreganj",
        "Kishoreganj (\u0995\u09bf\u09b6\u09cb\u09b0\u0997\u099e\u09cd\u099c)",
        "\u0995\u09bf\u09b6\u09cb\u09b0\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "madaripur",
        "Madaripur (\u09ae\u09be\u09a6\u09be\u09b0\u09c0\u09aa\u09c1\u09b0)",
        "\u09ae\u09be\u09a6\u09be\u09b0\u09c0\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "manikganj",
        "Manikganj (\u09ae\u09be\u09a8\u09bf\u0995\u0997\u099e\u09cd\u099c)",
        "\u09ae\u09be\u09a8\u09bf\u0995\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "munshiganj",
        "Munshiganj (\u09ae\u09c1\u09a8\u09cd\u09b8\u09c0\u0997\u099e\u09cd\u099c)",
        "\u09ae\u09c1\u09a8\u09cd\u09b8\u09c0\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "narayanganj",
        "Narayanganj (\u09a8\u09be\u09b0\u09be\u09af\u09bc\u09a3\u0997\u099e\u09cd\u099c)",
        "\u09a8\u09be\u09b0\u09be\u09af\u09bc\u09a3\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "narsingdi",
        "Narsingdi (\u09a8\u09b0\u09b8\u09bf\u0982\u09a6\u09c0)",
        "\u09a8\u09b0\u09b8\u09bf\u0982\u09a6\u09c0"
    ),
    StateModel(
        "rajbari",
        "Rajbari (\u09b0\u09be\u099c\u09ac\u09be\u09a1\u09bc\u09c0)",
        "\u09b0\u09be\u099c\u09ac\u09be\u09a1\u09bc\u09c0"
    ),
    StateModel(
        "shariatpur",
        "Shariatpur (\u09b6\u09b0\u09c0\u09af\u09bc\u09a4\u09aa\u09c1\u09b0)",
        "\u09b6\u09b0\u09c0\u09af\u09bc\u09a4\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "barguna",
        "Barguna (\u09ac\u09b0\u0997\u09c1\u09a8\u09be)",
        "\u09ac\u09b0\u0997\u09c1\u09a8\u09be"
    ),
    StateModel("bhola", "Bhola (\u09ad\u09cb\u09b2\u09be)", "\u09ad\u09cb\u09b2\u09be"),
    StateModel(
        "jhalokati",
        "Jhalokati (\u099d\u09be\u09b2\u0995\u09be\u09a0\u09bf)",
        "\u099d\u09be\u09b2\u0995\u09be\u09a0\u09bf"
    ),
    StateModel(
        "patuakhali",
        "Patuakhali (\u09aa\u099f\u09c1\u09af\u09bc\u09be\u0996\u09be\u09b2\u09c0)",
        "\u09aa\u099f\u09c1\u09af\u09bc\u09be\u0996\u09be\u09b2\u09c0"
    ),
    StateModel(
        "pirojpur",
        "Pirojpur (\u09aa\u09bf\u09b0\u09cb\u099c\u09aa\u09c1\u09b0)",
        "\u09aa\u09bf\u09b0\u09cb\u099c\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "dinajpur",
        "Dinajpur (\u09a6\u09bf\u09a8\u09be\u099c\u09aa\u09c1\u09b0)",
        "\u09a6\u09bf\u09a8\u09be\u099c\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "gaibandha",
        "Gaibandha (\u0997\u09be\u0987\u09ac\u09be\u09a8\u09cd\u09a7\u09be)",
        "\u0997\u09be\u0987\u09ac\u09be\u09a8\u09cd\u09a7\u09be"
    ),
    StateModel(
        "kurigram",
        "Kurigram (\u0995\u09c1\u09a1\u09bc\u09bf\u0997\u09cd\u09b0\u09be\u09ae)",
        "\u0995\u09c1\u09a1\u09bc\u09bf\u0997\u09cd\u09b0\u09be\u09ae"
    ),
    StateModel(
        "lalmonirhat",
        "Lalmonirhat (\u09b2\u09be\u09b2\u09ae\u09a8\u09bf\u09b0\u09b9\u09be\u099f)",
        "\u09b2\u09be\u09b2\u09ae\u09a8\u09bf\u09b0\u09b9\u09be\u099f"
    ),
    StateModel(
        "nilphamari",
        "Nilphamari (\u09a8\u09c0\u09b2\u09ab\u09be\u09ae\u09be\u09b0\u09c0)",
        "\u09a8\u09c0\u09b2\u09ab\u09be\u09ae\u09be\u09b0\u09c0"
    ),
    StateModel(
        "panchagarh",
        "Panchagarh (\u09aa\u099e\u09cd\u099a\u0997\u09a1\u09bc)",
        "\u09aa\u099e\u09cd\u099a\u0997\u09a1\u09bc"
    ),
    StateModel(
        "thakurgaon",
        "Thakurgaon (\u09a0\u09be\u0995\u09c1\u09b0\u0997\u09be\u0981\u0993)",
        "\u09a0\u09be\u0995\u09c1\u09b0\u0997\u09be\u0981\u0993"
    ),
    StateModel("bogra", "Bogra (\u09ac\u0997\u09c1\u09a1\u09bc\u09be)", "\u09ac\u0997\u09c1\u09a1\u09bc\u09be"),
    StateModel("pabna", "Pabna (\u09aa\u09be\u09ac\u09a8\u09be)", "\u09aa\u09be\u09ac\u09a8\u09be"),
    StateModel(
        "joypurhat",
        "Joypurhat (\u099c\u09af\u09bc\u09aa\u09c1\u09b0\u09b9\u09be\u099f)",
        "\u099c\u09af\u09bc\u09aa\u09c1\u09b0\u09b9\u09be\u099f"
    ),
    StateModel(
        "chapainawabganj",
        "Chapainawabganj (\u099a\u09be\u0981\u09aa\u09be\u0987\u09a8\u09ac\u09be\u09ac\u0997\u099e\u09cd\u099c)",
        "\u099a\u09be\u0981\u09aa\u09be\u0987\u09a8\u09ac\u09be\u09ac\u0997\u099e\u09cd\u099c"
    ),
    StateModel("naogaon", "Naogaon (\u09a8\u0993\u0997\u09be\u0981)", "\u09a8\u0993\u0997\u09be\u0981"),
    StateModel("natore", "Natore (\u09a8\u09be\u099f\u09cb\u09b0)", "\u09a8\u09be\u099f\u09cb\u09b0"),
    StateModel(
        "sirajganj",
        "Sirajganj (\u09b8\u09bf\u09b0\u09be\u099c\u0997\u099e\u09cd\u099c)",
        "\u09b8\u09bf\u09b0\u09be\u099c\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "habiganj",
        "Habiganj (\u09b9\u09ac\u09bf\u0997\u099e\u09cd\u099c)",
        "\u09b9\u09ac\u09bf\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "moulvibazar",
        "Moulvibazar (\u09ae\u09cc\u09b2\u09ad\u09c0\u09ac\u09be\u099c\u09be\u09b0)",
        "\u09ae\u09cc\u09b2\u09ad\u09c0\u09ac\u09be\u099c\u09be\u09b0"
    ),
    StateModel(
        "sunamganj",
        "Sunamganj (\u09b8\u09c1\u09a8\u09be\u09ae\u0997\u099e\u09cd\u099c)",
        "\u09b8\u09c1\u09a8\u09be\u09ae\u0997\u099e\u09cd\u099c"
    ),
    StateModel(
        "sherpur",
        "Sherpur (\u09b6\u09c7\u09b0\u09aa\u09c1\u09b0)",
        "\u09b6\u09c7\u09b0\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "jamalpur",
        "Jamalpur (\u099c\u09be\u09ae\u09be\u09b2\u09aa\u09c1\u09b0)",
        "\u099c\u09be\u09ae\u09be\u09b2\u09aa\u09c1\u09b0"
    ),
    StateModel(
        "netrokona",
        "Netrokona (\u09a8\u09c7\u09a4\u09cd\u09b0\u0995\u09cb\u09a8\u09be)",
        "\u09a8\u09c7\u09a4\u09cd\u09b0\u0995\u09cb\u09a8\u09be"
    )
)

/**
 * Builds a new MediaType on each call by parsing the JSON content-type string with OkHttp's
 * toMediaType, which throws IllegalArgumentException if the string is not a valid media type.
 */
internal fun jsonMediaType(): MediaType = "application/json; charset=utf-8".toMediaType()

// Multiplies the touch slop of the pager's inner RecyclerView via reflection
internal fun ViewPager2.scaleTouchSlop(factor: Int) {
    // Reflection reads private fields by name, so getDeclaredField throws NoSuchFieldException if
    // ViewPager2 or RecyclerView stores them under other names; isAccessible must be set before
    // get or set works on a private field.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recycler = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop: Int = touchSlopField.get(recycler) as Int

    // The stored value is multiplied, not set. Each call compounds, so two calls with factor = 2
    // leave four times the starting value, and factor = 0 sets it to zero for good.
    touchSlopField.set(recycler, touchSlop * factor)
}

/**
 * Sets layoutParams.width from a screen width in pixels, taking off a padding given in dp and
 * scaled by the context's density. A null screenWdth leaves the width unchanged in every branch.
 */
internal fun View.setViewWidthByDimen(
    viewDimen: ViewDimension,
    screenWdth: Int?,
    context: Context
) {

    when (viewDimen) {
        ViewDimension.TwoColumnSmallPadding -> {
            screenWdth?.let {
                // screenWdth / 2 is integer division before the float subtraction, so 1081 px acts
                // like 1080. For 1080 px at density 2.75 this gives 540 - 55 = 485 px.
                val width =
                    screenWdth / 2 - (20 * context.resources.displayMetrics.density)
                // The two-column branches write through layoutParams directly, so the view must
                // already have layout params when this runs.
                layoutParams.width = ceil(width).toInt()
            }
        }

        ViewDimension.TwoColumnLargePadding -> {
            screenWdth?.let {
                val width =
                    screenWdth / 2 - (28 * context.resources.displayMetrics.density)
                layoutParams.width = ceil(width).toInt()
            }
        }

        ViewDimension.FourColumnPadding -> {
            screenWdth?.let {
                // For 1080 px at density 2.75 this gives 270 - 27.5 = 242.5, which ceil rounds up
                // to 243 px.
                val width =
                    screenWdth / 4 - (10 * context.resources.displayMetrics.density)
                // The safe call means this branch does nothing when the view has no layout params
                // yet.
                layoutParams?.width = ceil(width).toInt()
            }
        }
    }
}


/**
 * Returns the block's value when it finishes. If it throws an Exception, the stack trace is
 * printed and the result is Unit, because printStackTrace returns Unit, so callers get Any? and
 * must tell the two cases apart themselves. Errors that are not Exceptions still propagate. Since
 * the function is inline, the block may use a non-local return.
 */
internal inline fun <T> runCatchingOrUnit(block: () -> T): Any? {
    return try {
        block.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Writes this bitmap as a full-quality PNG to images/image.png in the app's private storage and
 * returns a Uri built from the absolute file path, not a content Uri. Each call overwrites the
 * same file.
 */
internal fun Bitmap.saveBitmapToUri(context: Context): Uri {
    val wrapper = ContextWrapper(context)
    var file = wrapper.getDir("images", Context.MODE_PRIVATE)
    file = File(file, "image.png")
    try {
        var stream: OutputStream? = null
        stream = FileOutputStream(file)
        this.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return Uri.parse(file.absolutePath)
}

// shared image and text
internal fun Activity.shareBitmapImage(uri: Uri) {
    // The input stream is opened outside the try, so a missing file at uri.path throws
    // FileNotFoundException to the caller, not into the catch below. The bitmap is decoded and
    // then copied into cacheDir/prayer.png.
    val inputStream = FileInputStream(uri.path)
    val bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream.close()
    try {
        val file = File(this.cacheDir.toString() + "/prayer.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared by the host app, and the cache file
        // must lie inside that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        val bmpUri = FileProvider.getUriForFile(
            this, this.packageName + ".noorlibrary.provider", file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            bmpUri
        )
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "\"\u09af\u09a6\u09bf \u09a4\u09cb\u09ae\u09b0\u09be \u09ae\u09c1\u09ae\u09bf\u09a8 \u09b9\u0993 \u09a4\u09ac\u09c7 \u09b8\u09a0\u09bf\u0995 \u09b8\u09ae\u09af\u09bc\u09c7 \u09b8\u09be\u09b2\u09be\u09a4 \u0986\u09a6\u09be\u09af\u09bc \u0995\u09b0\u0964\"" +
                    "-\u0986\u09b2 \u0995\u09c1\u09b0\u0986\u09a8 " + "\n#\u09a8\u09be\u09ae\u09be\u099c\u09c7\u09b0\u09a1\u09be\u0995 \n\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09a8\u09c2\u09b0 \u0985\u09cd\u09af\u09be\u09aa" + "\nhttps://short.example/app-prayer"
        )
        // The stream extra carries the image and the text extra carries the caption; the wildcard
        // image type lets any app that accepts images appear in the chooser.
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    } catch (ex: FileNotFoundException) {
        ex.printStackTrace()
    }
}

/**
 * Works like shareBitmapImage, but with a different provider authority suffix and caption. It
 * writes to the same cacheDir/prayer.png, so whichever share runs last decides what that file
 * holds. A null uri leads to a null path for FileInputStream, which throws before the try is
 * reached.
 */
internal fun Activity.shareImageWithAppText(uri: Uri?) {
    val inputStream = FileInputStream(uri?.path)
    val bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream.close()
    try {
        val file = File(this.cacheDir.toString() + "/prayer.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bmpUri = FileProvider.getUriForFile(
            this,
            this.packageName + ".provider", file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Lead your life in an Islamic way. Get the Noor app now. https://short.example/app-share"
        )
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    } catch (ex: FileNotFoundException) {
        ex.printStackTrace()
    }
}

internal fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing when the view has no child with ViewIds.imgNoInternet, because the image view
 * lookup is null-safe. Otherwise it loads the remote bg_no_data.png through the URL that
 * ImageFromOnline builds.
 */
internal fun showNoInternetImage(view: View) {
    val imageView = view.findViewById<ImageView>(ViewIds.imgNoInternet)
    val onlineImageName = ImageFromOnline("bg_no_data.png")
    imageView?.loadImage(onlineImageName.fullImageUrl)
}

/**
 * color is a color resource id, not an ARGB value, because ContextCompat.getColor resolves it. The
 * window needs the system-bar-background flag before a statusBarColor takes effect.
 */
internal fun Activity.setStatusBarColor2(color: Int) {
    // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
    this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    this.window.statusBarColor = ContextCompat.getColor(this.applicationContext, color)
}

/**
 * Formats this epoch-millis value in the English locale. When plusDate is not zero, the formatted
 * text is parsed back, shifted by whole days and formatted again. Only fields that the pattern
 * keeps survive that round trip, so with the default time-only pattern the shifted result shows
 * the same hour and minute. If parsing fails, the unshifted text is returned.
 */
internal fun Long.formatTime(pattern: String = "hh:mm aa", plusDate: Int = 0): String {
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    var convertedTime = sdf.format(this)
    if (plusDate != 0) {
        try {
            val calendar = Calendar.getInstance()
            val date = sdf.parse(convertedTime) as Date
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, plusDate)
            convertedTime = sdf.format(Date(calendar.timeInMillis))
        } catch (e: Exception) {
            // keep the unshifted time
        }
    }
    return convertedTime
}

/**
 * Keys are case-sensitive three-letter English month abbreviations such as "Jan"; any other input,
 * including "January" or "jan", returns null. The map is rebuilt on each call.
 */
internal fun String.getBengaliMonthName(): String? {
    val monthMap = mapOf(
        "Jan" to "\u099c\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b0\u09bf",
        "Feb" to "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09af\u09bc\u09be\u09b0\u09bf",
        "Mar" to "\u09ae\u09be\u09b0\u09cd\u099a",
        "Apr" to "\u098f\u09aa\u09cd\u09b0\u09bf\u09b2",
        "May" to "\u09ae\u09c7",
        "Jun" to "\u099c\u09c1\u09a8",
        "Jul" to "\u099c\u09c1\u09b2\u09be\u0987",
        "Aug" to "\u0986\u0997\u09b8\u09cd\u099f",
        "Sep" to "\u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
        "Oct" to "\u0985\u0995\u09cd\u099f\u09cb\u09ac\u09b0",
        "Nov" to "\u09a8\u09ad\u09c7\u09ae\u09cd\u09ac\u09b0",
        "Dec" to "\u09a1\u09bf\u09b8\u09c7\u09ae\u09cd\u09ac\u09b0"
    )
    return monthMap[this]
}

/**
 * Matching is case-sensitive on full English weekday names, so "saturday" or "Sat" falls through
 * to the default branch.
 */
internal fun String.getBengaliWeekdayName(): String {
    return when (this) {
        "Saturday" -> "\u09b6\u09a8\u09bf\u09ac\u09be\u09b0"
        "Sunday" -> "\u09b0\u09ac\u09bf\u09ac\u09be\u09b0"
        "Monday" -> "\u09b8\u09cb\u09ae\u09ac\u09be\u09b0"
        "Tuesday" -> "\u09ae\u0999\u09cd\u0997\u09b2\u09ac\u09be\u09b0"
        "Wednesday" -> "\u09ac\u09c1\u09a7\u09ac\u09be\u09b0"
        "Thursday" -> "\u09ac\u09c3\u09b9\u09b8\u09cd\u09aa\u09a4\u09bf\u09ac\u09be\u09b0"
        "Friday" -> "\u09b6\u09c1\u0995\u09cd\u09b0\u09ac\u09be\u09b0"
        else -> "\u09b6\u09a8\u09bf\u09ac\u09be\u09b0" // Default to Saturday if not in list
    }
}

/**
 * Pads only on the check this < 10, so 7 becomes "07", 12 stays "12" and -5 becomes "0-5".
 */
internal fun Int.padWithZero(): String {
    return if (this < 10) "0$this" else this.toString()
}

/**
 * Debouncing uses the single shared BaseApplication.lastClickTime, so the 300 ms window applies
 * across every view that uses this listener. For example, if the last accepted click was at 1000
 * ms, a click on any such view at 1200 ms is dropped and one at 1350 ms runs and resets the time.
 */
internal fun View.setOnDebouncedClickListener(clickAction: () -> Unit) {
    setOnClickListener {
        SystemClock.elapsedRealtime().minus(BaseApplication.lastClickTime)
            .takeIf { it >= 300 }?.run {
                // The time is stored before clickAction runs, so a slow or throwing action still
                // blocks clicks for the next 300 ms.
                BaseApplication.lastClickTime =
                    SystemClock.elapsedRealtime()
                clickAction.invoke()
            }
    }
}

internal fun View.show2() {
    visibility = View.VISIBLE
}

internal fun View.hide() {
    visibility = View.GONE
}

/**
 * false gives GONE, which also frees the view's layout space, unlike setInvisible.
 */
internal fun View.setVisibleOrGone(isvisible:Boolean){
    visibility = if (isvisible) View.VISIBLE else View.GONE
}

/**
 * Uses the system Resources density, not the density of any context or configuration override;
 * 16.dp at density 2.75 is 44 after rounding.
 */
internal val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Millisecond time is divided down to whole seconds, truncating the remainder, and then narrowed
 * to Int.
 */
internal fun currentTimeSeconds(): Int {
    return (System.currentTimeMillis() / 1000).toInt()
}

/**
 * Maps a 24-hour hour to a 12-hour value with 12 shown as 0: 12 gives 0, 15 gives 3, and 0 through
 * 11 are returned unchanged.
 */
internal fun Int.to12HourClock(): Int {
    return when {
        this == 12 -> 0
        this > 12 -> this - 12
        else -> this
    }
}

/**
 * true gives INVISIBLE, which keeps the view's layout space; false gives VISIBLE.
 */
internal fun View.setInvisible(bol:Boolean){
    visibility = if (bol) View.INVISIBLE else View.VISIBLE
}

/**
 * An empty string returns false before the platform email pattern is tried.
 */
internal fun String.isValidEmail(): Boolean {
    return if (TextUtils.isEmpty(this)) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
}

/**
 * Returns a new shallow copy typed as a read-only List, so later changes to the source list do not
 * show up in the copy.
 */
internal fun <T> List<T>.copyToMutableList(): List<T> {
    return mutableListOf<T>().also { it.addAll(this) }
}

/**
 * Keeps only ASCII 0-9, so "+880-17" becomes "88017" and any non-ASCII digits are removed.
 */
internal fun String.removeNonDigits(): String {
    return Regex("[^0-9]").replace(this, "")
}

/**
 * Splits on ":", converts each piece with DigitConverter.convert and joins the pieces back with
 * ":" only between them, so "05:30" becomes convert("05") + ":" + convert("30"). A null result
 * from convert makes !! throw a NullPointerException.
 */
internal fun String.getBengaliTimeString(): String {
    val timeList = this.split(":").toMutableList()
    var bengaliTimeString = ""
    timeList.forEachIndexed { index, time ->
        if (index == timeList.size - 1) {
            bengaliTimeString += DigitConverter.convert(timeList[index])!!
        } else {
            bengaliTimeString += DigitConverter.convert(timeList[index])!! + ":"
        }
    }
    return bengaliTimeString
}

/**
 * Replaces each ASCII digit through the map and leaves every other character as it is; the map is
 * rebuilt on each call.
 */
internal fun String.toBengaliDigits(): String {
    val digitMap = mapOf(
        '0' to '০',
        '1' to '১',
        '2' to '২',
        '3' to '৩',
        '4' to '৪',
        '5' to '৫',
        '6' to '৬',
        '7' to '৭',
        '8' to '৮',
        '9' to '৯'
    )

    return this.map { digitMap[it] ?: it }.joinToString("")
}

/**
 * Produces the same result as toBengaliDigits by matching indexes in two parallel arrays:
 * englishDigits[i] maps to bengaliDigits[i].
 */
internal fun String.toBengaliNumber(): String {
    val bengaliDigits = charArrayOf(
        '\u09e6', '\u09e7', '\u09e8', '\u09e9', '\u09ea',
        '\u09eb', '\u09ec', '\u09ed', '\u09ee', '\u09ef'
    )
    val englishDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
    val values = StringBuilder()
    val chars = this.toCharArray()
    for (c in chars) {
        var character: Char? = null
        // On a match the loop breaks with the mapped digit. For any other character, each pass
        // sets it back to c, so after the tenth pass the original character is appended.
        for (i in 0 until 10) {
            if (c == englishDigits[i]) {
                character = bengaliDigits[i]
                break
            }
            character = c
        }
        values.append(character)
    }
    return values.toString()
}

/**
 * Treats this Int as a string resource id. It returns "N/A" only when Noor has no app context; an
 * id that does not exist makes getString throw Resources.NotFoundException.
 */
internal fun Int.getStringOrNotAvailable(): String {
    val context = Noor.getAppContext()
    return context?.let {
        it.resources.getString(this)
    } ?: "N/A"
}

/**
 * Always copies into a new ArrayList, even when this list already is one.
 */
internal fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

/**
 * The clip label is the fixed text "label"; only the text content is meant for pasting.
 */
internal fun Context.copyToClipboard(text: CharSequence) {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Does nothing when the activity is null. Otherwise it suspends while Coil loads bitmapURL, then
 * saves and shares the result through saveBitmapToUri and shareImageWithAppText.
 */
internal suspend fun getBitmapFromUrlX(bitmapURL: String?, context: Activity?) {
    context?.let {

        val request = ImageRequest.Builder(context)
            .data(bitmapURL)
            .build()
        val imageLoader = context.imageLoader

        try {
            val result = imageLoader.execute(request)
            // A failed load or a drawable that is not a BitmapDrawable makes this cast throw, and
            // the catch below ends the call quietly, so nothing is shared and no error reaches the
            // caller.
            val downloadedBitmap = (result.drawable as BitmapDrawable).bitmap
            val uri: Uri? = downloadedBitmap.saveBitmapToUri(context)
            context.shareImageWithAppText(uri)
        } catch (e: Exception) {
            // loading or sharing failed; nothing to share
        }
    }
}

@Suppress("NestedBlockDepth")
internal fun Uri.getDisplayName(context: Context): String? {
    val returnCursor = context.contentResolver.query(this, null, null, null, null)
    val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    val hasRow = returnCursor?.moveToFirst() == true
    val fileName = if (returnCursor == null || !hasRow) {
        null
    } else {
        nameIndex?.takeIf { it >= 0 }?.let {
            returnCursor.getString(it)
        }
    }
    returnCursor?.close()
    return fileName
}

/**
 * Parses in the English locale with the device's default time zone. A time-only string such as
 * "01:30:00" lands on the epoch day, so the millis equal 5,400,000 only in a zero-offset zone.
 */
internal fun String.parseTimeToMillis(pattern: String = "HH:mm:ss"): Long {
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return try {
        sdf.parse(this)?.time ?: 0L
    } catch (e: ParseException) {
        e.printStackTrace()
        0L
    }
}
