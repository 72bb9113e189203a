/*
 * Empty class with no fields or methods, so it holds no playback settings.
 */
package com.vallevel.rbtsdkui.musicplayback.utils;

public class MusicPlayBackConfiguration {
}
