/*
 * A function object that takes an annotated-string builder and appends nothing to it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.ui.text.AnnotatedString

private object BuildBulletPointString1 : (AnnotatedString.Builder) -> Unit {
    override fun invoke(builder: AnnotatedString.Builder) {}
}
