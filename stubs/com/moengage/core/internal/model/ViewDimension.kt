// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.model

/** A width and height in pixels. */
data class ViewDimension(var width: Int, var height: Int)
