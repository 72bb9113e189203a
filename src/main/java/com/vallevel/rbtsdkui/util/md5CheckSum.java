/*
 * Declares an empty public class with no fields or methods.
 */
package com.vallevel.rbtsdkui.util;

public class md5CheckSum {
}
