/*
 * Lets slider setup code use NumberDragData under the name SliderSetupData.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

typealias SliderSetupData = NumberDragData
