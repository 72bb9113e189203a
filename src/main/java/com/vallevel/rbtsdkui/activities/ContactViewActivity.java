package com.vallevel.rbtsdkui.activities;

// SKELETON
public class ContactViewActivity {
}
