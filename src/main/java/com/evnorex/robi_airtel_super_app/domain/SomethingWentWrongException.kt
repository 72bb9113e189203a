/*
 * Carries an optional title, description and retry callback with a thrown error.
 */
package com.evnorex.robi_airtel_super_app.domain

class SomethingWentWrongException(val title:String?=null,val description:String?=null,val onRetryCalled:(()->Unit)?=null):Exception()
