/*
 * Draws the app info block for the more menu: the logo, the app name and a version label, then,
 * only when the settings ask for an update, a row with the latest Android version and an update
 * link. The update row needs both a versionUpdatePopup and isVersionUpdate set to true. Tapping
 * the link opens that popup's Android update URL through the composition's URI handler. Every
 * visible string comes from resources, and version text goes through localizeComposable before it
 * is formatted in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * The column fills its width, centres each child and puts 4 dp between them. With null settings
 * only the logo, name and version label show.
 */
@Composable
fun MenuAppInfo(
    modifier: Modifier,
    text: String?,
    settings: CommonSettings?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo sits in a fixed 62 dp square and is stretched to fill it. Its null content
        // description leaves it out of accessibility reading.
        Box(
            modifier = Modifier.size(62.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.logo),
                contentDescription = null,
            )
        }
        Text(
            text = stringResource(R.string.default_app_name),
            style = MaterialTheme.typography.textXlBold
        )
        // The version shown here is a literal in the code, localized and then formatted into
        // app_version, so it does not come from settings.
        Text(
            text = stringResource(R.string.app_version, "10.10.2".localizeComposable()),
            color = Color(0xFF646464),
            style = MaterialTheme.typography.textMd
        )

        // The handler is read here, in composable scope, because a CompositionLocal cannot be read
        // inside the non-composable clickable lambda below.
        val uriHandler = LocalUriHandler.current

        // A null isVersionUpdate counts as no update. The null check also smart-casts settings, so
        // the row below can use it directly.
        if (settings?.versionUpdatePopup != null && settings.isVersionUpdate == true) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row still shows when latestAppVersionSettings or its android field is null,
                // because orEmpty turns the missing version into a string instead of hiding the
                // text.
                Text(
                    text = stringResource(
                        R.string.latest_version_c_version_badge,
                        settings.latestAppVersionSettings?.android.orEmpty().localizeComposable()
                    ),
                    color = Color(0xFF646464),
                    style = MaterialTheme.typography.textMd
                )
                // The link colour comes from a colour resource copied onto the light small text
                // style, so it overrides the style's own colour.
                Text(
                    text = stringResource(R.string.update_caps),
                    modifier = Modifier.clickable {
                        // Opens the store page that the settings name for updates; with none,
                        // the click does nothing.
                        settings.versionUpdatePopup?.androidUpdateUrl?.let {
                            uriHandler.openUri(it)
                        }
                    },
                    style = MaterialTheme.typography.textSmLight.copy(
                        color = colorResource(
                            id = R.color.color_5C
                        )
                    )
                )
            }

        }

    }
}
