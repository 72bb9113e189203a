/*
 * A mutable pair of an Int resource id and a title, which @Keep protects from code shrinking.
 */
package com.zenvotor.noorlibrary.model

import androidx.annotation.Keep

@Keep
data class BottomSheetItem(var resId: Int, var title: String)
