package com.vallevel.rbtsdkui.listener;

public interface SpeechRecognizerListener {

    // Called if speech to text gives result
    void onSpeechResult(String result);
}
