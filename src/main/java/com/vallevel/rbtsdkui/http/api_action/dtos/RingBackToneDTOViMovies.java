package com.vallevel.rbtsdkui.http.api_action.dtos;

/**
 * The tone just set through the Vi-Movies plan sheet, with whether the http module was ready when
 * it was set.
 */
public class RingBackToneDTOViMovies {

    public final boolean httpModuleReady;
    public final RingBackToneDTO ringBackTone;

    public RingBackToneDTOViMovies(boolean httpModuleReady, RingBackToneDTO ringBackTone) {
        this.httpModuleReady = httpModuleReady;
        this.ringBackTone = ringBackTone;
    }
}
