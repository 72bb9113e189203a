package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

// The prayer-time slots of a day, in the order the timing response lists them.
enum class WaqtType { Sahri, Fajr, Sunrise, Juhr, Asr, Sunset, Iftar, Magrib, Isha }
