/*
 * Declares an empty singleton object in the migration feature package.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.migration

object MigrationBrandUi
