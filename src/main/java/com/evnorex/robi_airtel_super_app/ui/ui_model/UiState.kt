package com.evnorex.robi_airtel_super_app.ui.ui_model

// Marker for the screen-state classes (Loading/Success/Fail/Empty families).
interface UiState
