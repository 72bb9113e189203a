package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.component
