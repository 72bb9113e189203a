package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model
