package listeners

import android.graphics.Bitmap

/** A sub-category page: a card drawn as an image (to share) is ready. */
interface SubCatCallback {
    fun onBitmapReady(bitmap: Bitmap)
}
