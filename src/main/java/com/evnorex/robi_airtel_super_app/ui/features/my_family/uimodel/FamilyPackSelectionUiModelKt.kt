package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel
