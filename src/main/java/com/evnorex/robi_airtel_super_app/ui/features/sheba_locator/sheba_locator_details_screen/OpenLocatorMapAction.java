/*
 * Click callback that opens a locator item's position in an external maps view. invoke builds a
 * LatLng from the item's latitude and longitude and passes it, with the item's name, to
 * openLocationInMaps. If the item is null or either coordinate is missing, it does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ViewUtilsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the item's location in maps when the item has coordinates.
 */
public final class OpenLocatorMapAction implements Function0 {

    public final int     caseIndex;
    public final Item    item;
    public final Context context;

    public OpenLocatorMapAction(Item item, Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item      = item;
        this.context   = context;
    }

    @Override
    public final Object invoke() {
        // Every caseIndex executes identically
        if (item != null && item.getLatitude() != null && item.getLongitude() != null) {
            // The coordinates are boxed values, checked for null above, and are unboxed into
            // LatLng's doubles here.
            LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
            String name   = item.getName();
            ViewUtilsKtKt.openLocationInMaps(context, latLng, name);
        }
        return Unit.INSTANCE;
    }
}
