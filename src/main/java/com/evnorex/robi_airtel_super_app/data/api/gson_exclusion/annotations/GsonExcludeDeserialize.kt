/*
 * A marker kept at runtime so that DeserializeExclusionStrategy can find it through reflection.
 */
package com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD,AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class GsonExcludeDeserialize
