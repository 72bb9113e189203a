// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.data

import com.moengage.core.internal.model.AttributeType
import java.util.Date

/** The storage type for an attribute value: dates are timestamps, everything else general. */
fun a(value: Any): AttributeType = when (value) {
    is Date -> AttributeType.TIMESTAMP
    else -> AttributeType.GENERAL
}
