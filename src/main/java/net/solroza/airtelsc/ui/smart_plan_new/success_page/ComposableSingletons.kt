package net.solroza.airtelsc.ui.smart_plan_new.success_page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.solroza.airtelsc.R

// Content of the "return to home" button on the success screen.
internal val ReturnToHomeButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.return_to_home))
}
