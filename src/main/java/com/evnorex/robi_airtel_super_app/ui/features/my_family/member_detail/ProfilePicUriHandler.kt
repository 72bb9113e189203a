/*
 * Handles an image picked for a family member by recording the picked Uri in shared Compose state
 * and binding an upload action to the consumer. The image is encoded to a data Uri at pick time,
 * not when the bound action later runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.domain.Base64Helper
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel

class ProfilePicUriHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val pickedUriState: MutableState<Uri?>,
    private val context: Context,
    private val viewModel: MyFamilyViewModel,
    private val memberId: String,
    private val navController: NavHostController,
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        // The state is written first, so observers of pickedUriState see the new picture even when
        // encoding yields null.
        pickedUriState.value = uri
        val base64 = pickedUriState.value?.let {
            Base64Helper.encodeImageToDataUri(context, it)
        }
        // The member's picture is replaced by the encoded image; nothing is sent when it could not
        // be read.
        consumer.bindAction {
            base64?.let { updateMemberImage(viewModel, memberId, it, navController) }
        }
    }
}
