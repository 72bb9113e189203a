/*
 * A sample VAS item with a long description, a tag, a name and four screenshots, passed to the
 * item content composable for preview. It has no state and needs no call order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem

private val VasItemContentPreview = @Composable {
    // Every image is an empty Images(), so the layout shows with no real pictures; four
    // screenshots fill the screenshot list, and the long description tests text wrapping.
    VasItemContent(
        item = VasItem(
            description = "Noor App has the history of holy Quran, Hadith, Prayer, Hajj and Raza, 'Seheri' and 'Iftar' schedule, Tasbeeh count and all other necessary Islamic information. There are also Islamic songs, videos, ringtones, wallpaper and animations",
            tag = "Islamic Lifestyle Services",
            name = "Noor",
            images = Images(),
            screenshots = listOf(Images(), Images(), Images(), Images()),
        )
    )
}
