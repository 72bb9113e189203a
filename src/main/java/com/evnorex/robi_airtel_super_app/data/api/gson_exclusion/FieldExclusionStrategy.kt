/*
 * A Gson exclusion strategy that skips any field carrying GsonExclude and never skips a whole
 * class.
 */
package com.evnorex.robi_airtel_super_app.data.api.gson_exclusion

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.annotations.GsonExclude

class FieldExclusionStrategy : ExclusionStrategy {
    /**
     * A field without the annotation gets null here and is kept.
     */
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(GsonExclude::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
}
