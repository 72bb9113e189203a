/*
 * Yields a builder lambda whose body is empty, so invoking it appends nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.ui.text.AnnotatedString

inline val buildBulletPointStringLambda: AnnotatedString.Builder.() -> Unit
    get() {
        return {}
    }
