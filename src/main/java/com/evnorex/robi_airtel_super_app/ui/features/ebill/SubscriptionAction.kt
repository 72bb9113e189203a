package com.evnorex.robi_airtel_super_app.ui.features.ebill

/** What the e-bill e-mail subscription screen asks its view model to do. */
enum class SubscriptionAction { Details, Back }
