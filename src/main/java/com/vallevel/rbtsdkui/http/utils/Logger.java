/*
 * Declares a public Logger class with no fields or methods.
 */
package com.vallevel.rbtsdkui.http.utils;

public class Logger {
}
