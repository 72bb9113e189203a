/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

public interface IHttpModuleMethodsManager {
}
