/*
 * Adapts a stored Function0 so that invoking this object runs that action and always returns Unit,
 * whatever the action returned. Cases 0 to 28 and the default all make the same call. The one
 * exception is kind 11, which checks the action for null and does nothing when it is missing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the wrapped action; the kind only tells the call sites apart. */
public final class WrappedAction implements Function0 {
    public final int kind;
    /**
     * The wrapped callback. Its return value is thrown away and replaced with Unit.
     */
    public final Function0 action;

    /**
     * Stores both values as given with no null check, so a null action is tolerated only later,
     * and only by kind 11.
     */
    public WrappedAction(Function0 action, int i) {
        kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch except 11 calls the action directly, so for those kinds a null action
        // throws a NullPointerException at invoke time.
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                // Kind 11 is the one branch that copies the field into a local and tests it before
                // calling.
                Function0 action = this.action;
                // With a null action this branch skips the call and still returns Unit, so the
                // caller sees no error.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Negative kinds and any above 28 land here and behave like the numbered cases.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
