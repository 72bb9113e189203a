/*
 * Restart callback that re-runs SubscriptionInfoCardKt.SubscriptionInfoCard with the exact
 * arguments captured at construction. The constructor stores the card's modifier, title and
 * subtitle, images, status, expiry, active flag and elevation, along with two flag ints. invoke
 * receives the Composer and forwards all of them, so each recomposition of this scope draws the
 * card from the same snapshot of values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionInfoCardLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final Images images;
    public final String status;
    public final String expiry;
    public final boolean isActive;
    public final float elevation;
    public final Modifier modifier;

    public SubscriptionInfoCardLambda(Modifier modifier, String title, String subtitle, Images images,
            String status, String expiry, boolean active, float elevation,
            final int n, final int n2) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.images = images;
        this.status = status;
        this.expiry = expiry;
        this.isActive = active;
        this.elevation = elevation;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    public final Object invoke(final Object p1, final Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing throws.
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0x1 forces the call, so the card body runs instead of being skipped, and
        // updateChangedFlags normalizes the remaining change flags. defaultBits goes to the callee
        // untouched.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        final Modifier modifier = this.modifier;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final Images images = this.images;
        final String status = this.status;
        final String expiry = this.expiry;
        final boolean isActive = this.isActive;
        final float elevation = this.elevation;
        SubscriptionInfoCardKt.SubscriptionInfoCard(
                modifier, title, subtitle, images,
                status, expiry, isActive, elevation, composer, a, this.defaultBits);
        return Unit.INSTANCE;
    }

    public final int changedBits;
    public final int defaultBits;
}
