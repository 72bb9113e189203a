package com.evnorex.robi_airtel_super_app.data.model

/** Which brand this build is: Robi or Airtel. */
enum class AppFlavor {
    ROBI,
    AIRTEL,
}
