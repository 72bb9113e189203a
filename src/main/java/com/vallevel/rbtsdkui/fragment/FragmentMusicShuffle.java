package com.vallevel.rbtsdkui.fragment;

// SKELETON
public class FragmentMusicShuffle {
}
