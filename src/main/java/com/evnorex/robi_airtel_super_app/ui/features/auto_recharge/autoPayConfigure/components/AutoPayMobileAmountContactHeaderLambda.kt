/*
 * Supplies a lazy-list item that composes the contact picker header, titled with the contact
 * string resource.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactPickerHeader

/**
 * Stateless, so one object serves every use; the scope argument goes unused.
 */
private object AutoPayMobileAmountContactHeaderLambda : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ContactPickerHeader(title = stringResource(R.string.contact))
    }
}
