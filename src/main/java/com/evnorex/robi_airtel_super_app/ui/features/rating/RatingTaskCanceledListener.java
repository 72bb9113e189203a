/*
 * A Play services task listener whose onCanceled body is empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating;

import com.google.android.gms.tasks.OnCanceledListener;

public final class RatingTaskCanceledListener implements OnCanceledListener {
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        // Cancellation is ignored.
    }
}
