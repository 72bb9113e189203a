/*
 * Maps deep-link tags to app screens. getCardIndex turns a content sub-type tag into a card index.
 * It looks up, in the card index map from the app config, the key whose value is the fixed code
 * tied to that sub-type, and gives 0 for any other tag. buildDeepLinkIntent turns a link type and
 * id into an Intent for the store content screen ("chart") or the pre-buy screen ("prebuy"). It
 * gives null when the type is unknown or empty, or the id is empty.
 */
package com.vallevel.rbtsdkui.deep;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.StoreContentActivity;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.util.AppUtils;

import java.util.HashMap;

public final class DeepLinker
{
    /**
     * Tags are compared with equals on each constant's value, so matching is case-sensitive, and a
     * null tag fails every check and yields 0.
     */
    public static int getCardIndex(String secondaryTag)
    {
        HashMap<Integer, Integer> index = AppConfigDataManipulator.getCardIndexMap();

        if (DeepConstants.DeepLinkSubType.CONTENT_SUB_TYPE_TRENDING.value().equals(secondaryTag))
        {
            return AppUtils.getKeyByValue(index, 1001);
        }
        if (DeepConstants.DeepLinkSubType.CONTENT_SUB_TYPE_RECOMMENDATION.value().equals(secondaryTag))
        {
            return AppUtils.getKeyByValue(index, 1005);
        }
        if (DeepConstants.DeepLinkSubType.CONTENT_SUB_TYPE_PROFILE_TUNES.value().equals(secondaryTag))
        {
            return AppUtils.getKeyByValue(index, 1002);
        }
        if (DeepConstants.DeepLinkSubType.CONTENT_SUB_TYPE_NAME_TUNES.value().equals(secondaryTag))
        {
            return AppUtils.getKeyByValue(index, 1003);
        }
        if (DeepConstants.DeepLinkSubType.CONTENT_SUB_TYPE_SHUFFLE.value().equals(secondaryTag))
        {
            return AppUtils.getKeyByValue(index, 1004);
        }
        if (DeepConstants.DeepLinkSubType.CONTENT_SUB_TYPE_BANNER.value().equals(secondaryTag))
        {
            return AppUtils.getKeyByValue(index, 1006);
        }
        if (DeepConstants.DeepLinkSubType.CONTENT_SUB_TYPE_AZAAN.value().equals(secondaryTag))
        {
            return AppUtils.getKeyByValue(index, 1007);
        }
        return 0;
    }

    /**
     * The type is matched ignoring case, so "Chart" and "PREBUY" both work; any other type yields
     * null.
     */
    public static Intent buildDeepLinkIntent(Context context, String type, String id, String name)
    {
        if (TextUtils.isEmpty(type)) return null;

        if (type.equalsIgnoreCase("chart"))
        {
            if (TextUtils.isEmpty(id)) return null;

            Intent intent = null;
            // A null context leaves the intent null, so a chart link without a context also
            // returns null.
            if (context != null && id != null)
            {
                RingBackToneDTO ringBackToneDTO = new RingBackToneDTO();
                ringBackToneDTO.setId(id);
                if (!TextUtils.isEmpty(name))
                    ringBackToneDTO.setName(name);

                intent = new Intent(context, StoreContentActivity.class);
                // The screen receives an item holding only the id and, when given, the name; an
                // empty name is left unset.
                intent.putExtra("key:data-item", new ListItem(ringBackToneDTO));
            }
            if (intent != null)
            {
                // Clear-task plus new-task starts the screen as the root of a fresh task, which
                // also lets it launch from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                // The redirect extra holds the target activity's own class name, read back from
                // the component the constructor set.
                intent.putExtra("key:class-redirect-activity",
                        intent.getComponent().getClassName());
                intent.putExtra("key:intent-caller-source",
                        "View_All_Source");
            }
            return intent;
        } else if (type.equalsIgnoreCase("prebuy"))
        {
            if (TextUtils.isEmpty(id)) return null;

            // Unlike the chart branch, no task flags are set here, so the screen joins the
            // caller's task.
            Intent intent = new Intent(context, PreBuyActivity.class);
            intent.putExtra("key:ring-back-tone-id", id);
            intent.putExtra("key:class-redirect-activity",
                    intent.getComponent().getClassName());
            intent.putExtra("key:intent-caller-source",
                    "PreBuy_Source");
            return intent;
        }
        return null;
    }
}
