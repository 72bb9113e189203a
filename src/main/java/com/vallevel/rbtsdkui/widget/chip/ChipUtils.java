/*
 * Declares no fields or methods.
 */
package com.vallevel.rbtsdkui.widget.chip;

public class ChipUtils {
}
