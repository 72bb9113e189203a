// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry.
package com.moengage.inapp.internal.model.actions

import com.moengage.inapp.model.enums.ActionType

/** An action a campaign's widget performs. */
open class Action(val actionType: ActionType)

/** Closes the campaign. */
class DismissAction(actionType: ActionType) : Action(actionType)
