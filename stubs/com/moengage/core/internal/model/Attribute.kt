// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.model

/** How the SDK stores an attribute value. */
enum class AttributeType { GENERAL, TIMESTAMP, LOCATION }

/** One user attribute. */
data class Attribute(val name: String, val value: Any, val attributeType: AttributeType)
