package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links
