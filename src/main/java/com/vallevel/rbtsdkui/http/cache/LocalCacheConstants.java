/*
 * Declares no fields or methods, so it adds only a type name to the cache package.
 */
package com.vallevel.rbtsdkui.http.cache;

public class LocalCacheConstants {
}
