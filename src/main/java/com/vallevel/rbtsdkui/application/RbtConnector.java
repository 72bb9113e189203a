package com.vallevel.rbtsdkui.application;

// SKELETON
public class RbtConnector {
}
