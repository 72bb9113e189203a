/*
 * Declares an empty public class with no members.
 */
package com.vallevel.rbtsdkui;

public class EnvUtils {
}
