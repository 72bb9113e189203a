package com.moengage.inapp.internal.engine.nudges

import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta

/**
 * Video nudges use the resizeable behaviour unchanged and add nothing of their own.
 */
internal class VideoNudgeBuilder(
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    scaleFactor: Float
) : ResizeableNudgeBuilder(sdkInstance, viewCreationMeta, payload, scaleFactor)
