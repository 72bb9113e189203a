/*
 * Wraps the StringBuilder constructor with a given starting text.
 */
package com.vallevel.rbtsdkui.activities;

public final class StringBuilderUtil {

    public static StringBuilder createStringBuilder(final String initial) {
        return new StringBuilder(initial);
    }
}
