/*
 * Holds an image name and builds its full URL each time it is read.
 */
package com.zenvotor.noorlibrary.model

import androidx.annotation.Keep

@Keep
data class ImageFromOnline(
    val imageName: String
) {
    val fullImageUrl: String
        get() = "https://images.example/sdk-images/$imageName"
}
