/*
 * A shared ThreeTen formatter for yyyy-MM-dd text; DateTimeFormatter is immutable, so one instance
 * can serve every caller.
 */
package com.evnorex.robi_airtel_super_app.domain

import org.threeten.bp.format.DateTimeFormatter

val isoDateFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd")
