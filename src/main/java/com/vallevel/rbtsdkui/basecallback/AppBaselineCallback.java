/*
 * A generic async result callback: success receives the value, failure receives a message string.
 */
package com.vallevel.rbtsdkui.basecallback;

public interface AppBaselineCallback<T> {
  public void failure(String string);
  public void success(T t);
}
