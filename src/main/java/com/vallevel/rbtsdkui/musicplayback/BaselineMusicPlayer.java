package com.vallevel.rbtsdkui.musicplayback;

// SKELETON
public class BaselineMusicPlayer {
}
