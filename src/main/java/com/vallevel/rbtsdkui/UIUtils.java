/*
 * Declares UIUtils, a public class with no fields or methods.
 */
package com.vallevel.rbtsdkui;

public class UIUtils {
}
