package com.evnorex.robi_airtel_super_app.ui.components.packpurchase

import androidx.lifecycle.ViewModel

class PriceCalculationViewModel : ViewModel() {

}
