/*
 * Lays out a placeholder version of the home page from each section's preview composable, padded
 * by the caller's PaddingValues. The outer column spaces its children 24 dp apart. The balance,
 * menu, CSO and quick-link previews sit in an inner column with 16 dp side padding and 16 dp
 * spacing. The elite and news previews sit outside that inner column.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinksPreview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeContextualMenuPreview
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalanceCardPreview
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.OtherBalanceCardSectionPreview
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoSectionPrev
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteSectionPreview
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsSectionPreview
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinks

@Composable
internal fun HomePageScreenPrevContent(pad: PaddingValues) {
    Column(
        modifier = Modifier.padding(pad),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each of these previews is passed false. What that flag changes is decided inside the
            // preview composables.
            MainBalanceCardPreview(false)
            OtherBalanceCardSectionPreview(false)
            HomeContextualMenuPreview(false)
            CsoSectionPrev(false)
            QuickLinksPreview(false)
        }

        // These two take no arguments and are laid out without the inner column's 16 dp horizontal
        // padding.
        EliteSectionPreview()
        NewsSectionPreview()
    }
}
