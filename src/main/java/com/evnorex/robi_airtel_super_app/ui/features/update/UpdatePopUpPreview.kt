/*
 * Renders UpdatePopUp in an IDE preview with a remote banner image address and long title,
 * localized title and description strings. This lets image loading and text overflow be checked
 * together.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings

@SuppressLint("ImplicitSamInstance")
@Preview
@Composable
fun UpdatePopUpPreview() {
    // The dismiss callback does nothing, and the localized description is left unset, so its
    // default value is used.
    UpdatePopUp(
        CommonSettings.VersionUpdatePopup(
            banner = "https://fastly.picsum.photos/id/0/5000/3333.jpg?hmac=_j6ghY5fCfSD6tvtcV74zXivkJSPIfR9B8w34XeQmvU",
            title = "jsdnakjndkasjdnaskjdnaskjdnaskjdnaskjdnaskjdnaskdjnas djknaksdjnasjkdn akjsndjkasndkasj",
            titleBn = "Supeexckjvnsdvncsdkjvncsdkjfnsdkjfnsdkjfnsdkfjnsdkfjnsdfkjsdnfkjsdnfsdkjnaskmdaslkmdaslkdmaslk",
            description = "sdasdasdasdasdasdasdsadasdsdaksjdoasjdoipaisjdoiasdas;dlas';dl'a;sdlas';dlas'dlas;'dljaosidjasoidjasoidjasoidj",
        ),
        onDismiss = {}
    )
}
