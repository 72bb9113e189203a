/*
 * Returns the stored validation message only when the number passes isValidBdPhone and a message
 * is set, otherwise null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone

internal suspend fun numberValidationError(
    number: String,
    items: LazyPagingItems<NameWiseContact>,
    numberValidationErrorText: MutableState<String?>
): String? =
            if (isValidBdPhone(number) && numberValidationErrorText.value != null) {
                // The empty-string fallback applies only if the state becomes null between the
                // check and this read.
                numberValidationErrorText.value ?: ""
            } else {
                null
            }
