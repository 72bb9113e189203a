/*
 * Builds sample shop sections on demand as a Function0. Any non-zero kind creates ten identical
 * sample items and wraps that one list in four sections: three horizontal banners and one brand
 * section. The sections are returned as a list of SectionResponse.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopTypesResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

/**
 * Sample data for Compose previews; kind 0 is a no-op, any other kind builds the shop sections.
 */
public final class ShopPreviewSections implements Function0 {
    public final int kind;

    public ShopPreviewSections(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int marker = ComposableSingletons$ShopScreenKt$3.initMarker;
                return Unit.INSTANCE;
            default:
                final Lazy placeholder = ShopScreenKt.placeholderLazy;
                // IntRange is inclusive, so 1 to 10 gives ten loop passes; the values themselves
                // are discarded.
                final Iterable<Integer> range = new IntRange(1, 10);
                // IntRange is not a Collection, so the size helper falls back to its default and
                // the list starts with capacity 10, matching the ten items.
                final ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                String description;
                final Iterator<Integer> iterator = range.iterator();
                while (iterator.hasNext()) {
                    ((IntIterator) iterator).nextInt();
                    final String imageUrl = "https://fastly.picsum.photos/id/0/5000/3333.jpg?hmac=_j6ghY5fCfSD6tvtcV74zXivkJSPIfR9B8w34XeQmvU";
                    description = "Demo Store";
                    // Each item gets two separate Images objects built from the same image string;
                    // the remaining nullable fields stay null.
                    items.add(new ShopItemResponse(null, description, new Images(imageUrl, null, null, null, 14, null), new Images(imageUrl, null, null, null, 14, null), null, null, null, null, null, null, null, 2017, null));
                }
                // Reusing the variable puts an empty string into the first banner section, in the
                // slot where the other sections carry their heading text.
                description = "";
                // All four sections hold the same items list instance, so changing that list would
                // change every section.
                return CollectionsKt.listOf(new SectionResponse[]{new SectionResponse(null, null, description, null, ShopTypesResponse.HorizontalBanner, items, null, 67, null), new SectionResponse(null, null, "Browse by Brands", null, ShopTypesResponse.Brand, items, null, 67, null), new SectionResponse(null, null, "ShareTrip", null, ShopTypesResponse.HorizontalBanner, items, null, 67, null), new SectionResponse(null, null, "Praava Health", null, ShopTypesResponse.HorizontalBanner, items, null, 67, null)});
        }
    }
}
