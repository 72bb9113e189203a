package com.vallevel.rbtsdkui.fragment;

// SKELETON
public interface ProfileTuneClickListener {
}
