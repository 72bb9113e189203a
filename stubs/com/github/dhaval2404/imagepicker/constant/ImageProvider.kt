// Stand-in for Dhaval2404 ImagePicker (com.github.dhaval2404:imagepicker, JitPack): not served by the registry.
package com.github.dhaval2404.imagepicker.constant

/** Where the image comes from. */
enum class ImageProvider { GALLERY, CAMERA, BOTH }
