/*
 * Wraps a one-argument handler and a fixed text into a no-argument function, and kind picks what
 * invoke does with the handler's result. Kinds 0 and 1 expect the handler to return a Pair and
 * read one part of it. Kinds 4 and 5 skip the call when text is null. Kinds 2, 3 and any other
 * value call the handler and return Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components.text_fields;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldInvoker implements Function0 {
    public final int kind;
    public final String text;
    public final Function1 handler;

    public TextFieldInvoker(String text, Function1 handler, int kind) {
        this.kind = kind;
        this.text = text;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.text;
                // Kind 0 negates the Boolean in the Pair's first slot, so the handler must return
                // a Pair whose first element is a non-null Boolean, or the casts and the unboxing
                // throw.
                return Boolean.valueOf(!((Boolean) ((Pair) this.handler.invoke(str)).getFirst()).booleanValue());
            case 1:
                return (String) ((Pair) this.handler.invoke(this.text)).getSecond();
            case 2:
                this.handler.invoke(this.text);
                return Unit.INSTANCE;
            case 3:
                this.handler.invoke(this.text);
                return Unit.INSTANCE;
            case 4:
                String str2 = this.text;
                if (str2 != null) {
                    this.handler.invoke(str2);
                }
                return Unit.INSTANCE;
            case 5:
                String str3 = this.text;
                if (str3 != null) {
                    this.handler.invoke(str3);
                }
                return Unit.INSTANCE;
            default:
                this.handler.invoke(this.text);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the other constructor, only with the handler given before the text.
     */
    public TextFieldInvoker(Function1 handler, String text, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.text = text;
    }
}
