/*
 * Empty namespace object for easy plan brand UI settings, with no members.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.easyplan

object EasyPlanUiConfig {
}
