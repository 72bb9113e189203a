package com.vallevel.rbtsdkui.util;

// SKELETON
public class ContactsProvider {
}
