package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.itemui
