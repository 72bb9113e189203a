package com.vallevel.rbtsdkui.bottomsheet;

// SKELETON
public class AddRbt2UdpBSMainFragment {
}
