package com.vallevel.rbtsdkui.adapter;
