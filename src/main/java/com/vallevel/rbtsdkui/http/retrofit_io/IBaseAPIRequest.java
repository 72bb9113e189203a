/*
 * Declares no methods, so a class can implement it without adding members.
 */
package com.vallevel.rbtsdkui.http.retrofit_io;

public interface IBaseAPIRequest {
}
