/*
 * Implements IHttpAPIRequestManager, which declares no methods, so no members are needed.
 */
package com.vallevel.rbtsdkui.http.managers;

public class HttpAPIRequestProvider implements IHttpAPIRequestManager {
}
