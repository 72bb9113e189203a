/*
 * Draws live audio as 48 vertical bars. setPlayer attaches an Android Visualizer to an audio
 * session, and its waveform callback stores each capture in bytes and invalidates the view. onDraw
 * then turns the latest capture into bar heights. Calling setPlayer again disables and releases
 * the previous visualizer first, so a view drives only one capture at a time.
 */
package com.vallevel.rbtsdkui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the waveform of the audio session it is attached to as vertical bars. setPlayer attaches
 * a Visualizer to the session; the owner disables and releases {@link #visualizer} when the
 * preview stops.
 */
public class AudioPlayerVisualizer extends View {

    public Visualizer visualizer;
    public byte[] bytes;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioPlayerVisualizer(Context context) {
        this(context, null);
    }

    public AudioPlayerVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setPlayer(int audioSessionId) {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
        }
        visualizer = new Visualizer(audioSessionId);
        // Uses the largest capture size the device allows; onDraw still samples only 48 of those
        // bytes.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // Asks for captures at half the maximum rate, waveform only (true, false), which is why
        // onFftDataCapture stays empty.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the first capture arrives.
        if (bytes == null || bytes.length == 0) return;
        int bars = 48;
        float barWidth = getWidth() / (float) bars;
        // step spreads the 48 bars over the capture. For example, 1024 bytes gives step 21, so the
        // bars read indices 0, 21, …, 987. A capture shorter than 48 bytes uses step 1, and the
        // loop condition stops at its last byte.
        int step = Math.max(1, bytes.length / bars);
        for (int i = 0; i < bars && i * step < bytes.length; i++) {
            // waveform samples are unsigned 8-bit, centred on 128
            int amplitude = Math.abs((bytes[i * step] & 0xFF) - 128);
            // A sample of 0 gives amplitude 128 (full height) and 128 gives zero. For example,
            // byte 0xC0 = 192 gives amplitude 64, which is half the view height.
            float height = getHeight() * amplitude / 128f;
            float left = i * barWidth;
            // Bars grow up from the bottom edge and fill 70% of their slot, leaving a gap to the
            // next bar.
            canvas.drawRect(left, getHeight() - height, left + barWidth * 0.7f, getHeight(), paint);
        }
    }
}
