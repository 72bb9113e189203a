/*
 * Declares no methods; HttpAPIRequestProvider implements it with no members.
 */
package com.vallevel.rbtsdkui.http.managers;

public interface IHttpAPIRequestManager {
}
