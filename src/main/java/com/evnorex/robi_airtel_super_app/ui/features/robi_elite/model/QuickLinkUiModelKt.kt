package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model
