package com.vallevel.rbtsdkui.application

/** The shared preferences of the SDK, under the names the Kotlin screens import. */
val instance: SharedPrefProviderKt
    get() = SharedPrefProviderKt

val sharedPrefProvider: SharedPrefProviderKt
    get() = SharedPrefProviderKt
