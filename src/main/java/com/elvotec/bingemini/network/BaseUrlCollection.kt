package com.elvotec.bingemini.network

/**
 * Where the Binge API, images and streams are served. All come from the system property
 * "binge.base_url" (the tests and the start point it at the local stand-in server).
 */
object BaseUrlCollection {
    val BASE_URL: String
        get() = System.getProperty("binge.base_url", "http://127.0.0.1:8089/binge/")!!.let { if (it.endsWith("/")) it else "$it/" }

    val BASE_URL_IMAGE: String get() = BASE_URL + "images/"
    val BASE_URL_IMAGE_TV: String get() = BASE_URL + "images/"
    val BASE_URL_VOD: String get() = BASE_URL + "vod/"
    val BASE_URL_TV: String get() = BASE_URL + "tv/"
    val RABBIT_HOLE_URL: String get() = BASE_URL + "rabbithole"

    /** Host of the page a payment ends on. */
    val BINGE_DOMAIN: String get() = android.net.Uri.parse(BASE_URL).host ?: "127.0.0.1"
}
