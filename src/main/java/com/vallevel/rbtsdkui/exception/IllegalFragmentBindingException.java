package com.vallevel.rbtsdkui.exception;

// SKELETON
public class IllegalFragmentBindingException {
}
