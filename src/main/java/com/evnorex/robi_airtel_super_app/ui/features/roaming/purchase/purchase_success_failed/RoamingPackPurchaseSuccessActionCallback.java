/*
 * Wraps a callback so that invoking the wrapper runs that callback, whatever type number was
 * given. Each case from 0 to 13, and the default, calls action once and returns Unit. Case 5
 * touches the loyalty section first.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.LoyaltyProgressSectionKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoamingPackPurchaseSuccessActionCallback implements Function0<Unit> {
	public final Function0<Unit> action;
	public final int type;


	public RoamingPackPurchaseSuccessActionCallback(Function0<Unit> action, int type) {
		this.action = action;
		this.type = type;
	}

	@Override
	public Unit invoke() {

		// The type only picks the branch. Every branch ends in action.invoke(), so a value outside
		// 0 to 13, such as -1, reaches default and still runs the action.
		switch (type) {
			case 0:
				action.invoke();
				return Unit.INSTANCE;

			case 1:
				action.invoke();
				return Unit.INSTANCE;

			case 2:
				action.invoke();
				return Unit.INSTANCE;

			case 3:
				action.invoke();
				return Unit.INSTANCE;

			case 4:
				action.invoke();
				return Unit.INSTANCE;

			// Reading the static field makes the JVM initialize LoyaltyProgressSectionKt, if it
			// has not been initialized already, before the action runs.
			case 5:
				// Reads the section's lazy holder; its value is not used
				Lazy lazyDelegate = LoyaltyProgressSectionKt.lazyDelegate;
				action.invoke();
				return Unit.INSTANCE;

			case 6:
				action.invoke();
				return Unit.INSTANCE;

			case 7:
				action.invoke();
				return Unit.INSTANCE;

			case 8:
				action.invoke();
				return Unit.INSTANCE;

			case 9:
				action.invoke();
				return Unit.INSTANCE;

			case 10:
				action.invoke();
				return Unit.INSTANCE;

			case 11:
				action.invoke();
				return Unit.INSTANCE;

			case 12:
				action.invoke();
				return Unit.INSTANCE;

			case 13:
				action.invoke();
				return Unit.INSTANCE;

			default:
				action.invoke();
				return Unit.INSTANCE;
		}
	}
}
