package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

// The points shown on the balance card: HomePointsData with a count and tier, or NoPointsData.
sealed interface HomePoints
