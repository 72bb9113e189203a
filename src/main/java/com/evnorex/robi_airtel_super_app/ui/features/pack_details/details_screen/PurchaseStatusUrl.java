/*
 * Builds the route string for the pack-details purchase status screen from an invoice id passed to
 * invoke and an offer captured at construction. Variants 0 and 2 put isSuccess=true in the route,
 * while variant 1 and any other value put isSuccess=false. The offer is turned into JSON with
 * ExtensionsKt.toJsonString and, like its top tag, run through Uri.encode so both can sit in query
 * values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import android.net.Uri;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class PurchaseStatusUrl implements Function1 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Offer offer;

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0: {
                // p0 must be a String or null; any other type throws ClassCastException, and a
                // null invoice id becomes an empty invoiceId value.
                String invoiceId = (String) p0;
                Offer offer = this.offer;
                // A null offer skips serialisation and leaves both offerData and topTag empty. For
                // example, invoice "INV1" with no offer gives
                // "pack-details/purchaseStatus?isSuccess=true&invoiceId=INV1&offerData=&topTag=".
                String offerData = offer != null ? Uri.encode(ExtensionsKt.toJsonString(offer)) : null;
                String offerDataText = offerData == null ? "" : offerData;
                // The top tag is encoded separately so characters such as '&' or '=' in it cannot
                // split the query into extra parameters.
                String topTag = offer != null ? Uri.encode(offer.getTopTag()) : null;
                return new StringBuilder("pack-details/purchaseStatus?isSuccess=true&invoiceId=").append(invoiceId == null ? "" : invoiceId).append("&offerData=").append(offerDataText).append("&topTag=").append(topTag == null ? "" : topTag).toString();
            }
            case 1: {
                String invoiceId2 = (String) p0;
                Offer offer2 = this.offer;
                String offerData2 = offer2 != null ? Uri.encode(ExtensionsKt.toJsonString(offer2)) : null;
                String offerDataText2 = offerData2 == null ? "" : offerData2;
                String topTag2 = offer2 != null ? Uri.encode(offer2.getTopTag()) : null;
                // This route differs from the variant 0 route only in isSuccess=false; the offer
                // and tag handling is the same.
                return new StringBuilder("pack-details/purchaseStatus?isSuccess=false&invoiceId=").append(invoiceId2 == null ? "" : invoiceId2).append("&offerData=").append(offerDataText2).append("&topTag=").append(topTag2 == null ? "" : topTag2).toString();
            }
            case 2: {
                String invoiceId3 = (String) p0;
                Offer offer3 = this.offer;
                String offerData3 = offer3 != null ? Uri.encode(ExtensionsKt.toJsonString(offer3)) : null;
                String offerDataText3 = offerData3 == null ? "" : offerData3;
                String topTag3 = offer3 != null ? Uri.encode(offer3.getTopTag()) : null;
                return new StringBuilder("pack-details/purchaseStatus?isSuccess=true&invoiceId=").append(invoiceId3 == null ? "" : invoiceId3).append("&offerData=").append(offerDataText3).append("&topTag=").append(topTag3 == null ? "" : topTag3).toString();
            }
            default: {
                String invoiceId4 = (String) p0;
                Offer offer4 = this.offer;
                String offerData4 = offer4 != null ? Uri.encode(ExtensionsKt.toJsonString(offer4)) : null;
                String offerDataText4 = offerData4 == null ? "" : offerData4;
                String topTag4 = offer4 != null ? Uri.encode(offer4.getTopTag()) : null;
                return new StringBuilder("pack-details/purchaseStatus?isSuccess=false&invoiceId=").append(invoiceId4 == null ? "" : invoiceId4).append("&offerData=").append(offerDataText4).append("&topTag=").append(topTag4 == null ? "" : topTag4).toString();
            }
        }
    }

    public /* synthetic */ PurchaseStatusUrl(Offer offer, int variant) {
        this.variant = variant;
        this.offer = offer;
    }
}
