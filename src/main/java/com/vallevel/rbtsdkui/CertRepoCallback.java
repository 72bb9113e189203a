/*
 * Continues the startup chain after a certificate fetch. Whether the fetch succeeds or fails, it
 * requests home recommendations with an AppConfigLoadCallback, so a certificate error does not
 * stop startup.
 */
package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.http.api_action.dtos.CertRepoDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

class CertRepoCallback implements BaselineCallback<CertRepoDTO> {
    private final AppManager appManager;

    CertRepoCallback(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void success(CertRepoDTO data) {
        AppManager appManager = this.appManager;
        appManager.getConnector().fetchHomeRecommendations(new AppConfigLoadCallback(appManager));
    }

    /**
     * The error itself is dropped; only continuing the chain matters here.
     */
    @Override
    public void onError(ErrorResponse error) {
        AppManager appManager = this.appManager;
        appManager.getConnector().fetchHomeRecommendations(new AppConfigLoadCallback(appManager));
    }
}
