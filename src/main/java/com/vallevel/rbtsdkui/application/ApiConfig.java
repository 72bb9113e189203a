/*
 * Holds a shared, mutable default size that starts at 32.
 */
package com.vallevel.rbtsdkui.application;

public class ApiConfig {
  public static int defaultSize = 32;
}
