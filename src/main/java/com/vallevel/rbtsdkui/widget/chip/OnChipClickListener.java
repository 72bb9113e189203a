/*
 * Callback a Chip calls with itself when tapped.
 */
package com.vallevel.rbtsdkui.widget.chip;

import android.view.View;

public interface OnChipClickListener {
    void onChipClick(View view);
}
