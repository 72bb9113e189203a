package com.evnorex.robi_airtel_super_app.brand_ui.navigation.graph
