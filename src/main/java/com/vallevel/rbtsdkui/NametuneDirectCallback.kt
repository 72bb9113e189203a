/*
 * Opens NameTuneSeeAllActivity to set one chosen name tune directly: after the title search
 * succeeds, converts the ContentDTO given at construction into a RingBackToneDTO. It then launches
 * the screen with the search results, the tone's caption as query, the tone itself and isDirectSet
 * set to true.
 */
package com.vallevel.rbtsdkui

import android.content.Intent
import com.vallevel.rbtsdkui.activities.NameTuneSeeAllActivity
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.vallevel.rbtsdkui.sdkexception.SDKUtils

class NametuneDirectCallback(
    private val contentDto: ContentDTO
) : AppBaselineCallback<ChartItemDTO?> {
    override fun success(jsonObject: ChartItemDTO?) {
         val context = RbtSdkClient.mContext;
        val ringBackToneDTO: RingBackToneDTO? =
            SDKUtils.getRingbackDTOFromExposedContentDTO(contentDto)
        var intent: Intent? = null
        // When the conversion yields null no intent is built and nothing is launched; a failed
        // search is ignored as well.
        if (ringBackToneDTO != null) {
            val callerClassName = context.resources.getString(R.string.ClassNameForNameTunesSource)
            intent = Intent(context, NameTuneSeeAllActivity::class.java)
            intent.putExtra("key:data-item", jsonObject)
            intent.putExtra("key:search-query", ringBackToneDTO.getCaption())
            intent.putExtra("isDirectSet", true);
            intent.putExtra("ringback_dto_nametune", ringBackToneDTO);
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // component comes from the explicit Intent constructor, so the !! does not throw.
            intent.putExtra("key:class-redirect-activity", intent.component!!.className)
            intent.putExtra("key:intent-caller-source", callerClassName)
        }

        if(intent!=null){
            FlowManager.routeLaunchIntent(RbtSdkClient.mContext, intent);
        }
    }

    override fun failure(error: String?) {

    }


}
