/*
 * Builds a pack-details purchase status route string from the invoice id passed to invoke and the
 * offer captured at construction. Both branches put the offer as URI-encoded JSON in offerData and
 * its encoded top tag in topTag. They differ only in the isSuccess value and in how they handle a
 * null invoice id.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp;

import android.net.Uri;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class PurchaseStatusUrlBuilder implements Function1 {
    public final int classId;
    public final Offer selectedOffer;

    public PurchaseStatusUrlBuilder(Offer offer, int classId) {
        this.classId = classId;
        this.selectedOffer = offer;
    }

    // classId 0 builds the success route, any other value the failure route.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                String invoiceId = (String) obj;
                Offer offer = selectedOffer;
                // A null offer yields an empty offerData value; otherwise the JSON is encoded so
                // its quotes, braces and ampersands cannot break the query string.
                String offerDataJson = offer != null ? Uri.encode(ExtensionsKt.toJsonString(offer)) : null;
                if (offerDataJson == null) {
                    offerDataJson = "";
                }
                Offer offerWithTag = selectedOffer;
                String topTag = offerWithTag != null ? Uri.encode(offerWithTag.getTopTag()) : null;
                String topTagVal = topTag == null ? "" : topTag;
                // The invoice id is appended as given, without encoding, while offerData and
                // topTag are encoded.
                StringBuilder builder = new StringBuilder("pack-details/purchaseStatus?isSuccess=true&invoiceId=").append(invoiceId).append("&offerData=").append(offerDataJson).append("&topTag=");
                builder.append(topTagVal);
                return builder.toString();
            default:
                String failInvoiceId = (String) obj;
                // A null invoice id becomes empty here; e.g. a null id with a null offer gives
                // pack-details/purchaseStatus?isSuccess=false&invoiceId=&offerData=&topTag=.
                String failInvoiceIdVal = failInvoiceId != null ? failInvoiceId : "";
                Offer failOffer = selectedOffer;
                String offerDataJson2 = failOffer != null ? Uri.encode(ExtensionsKt.toJsonString(failOffer)) : null;
                if (offerDataJson2 == null) {
                    offerDataJson2 = "";
                }
                Offer failOfferWithTag = selectedOffer;
                String topTag2 = failOfferWithTag != null ? Uri.encode(failOfferWithTag.getTopTag()) : null;
                String topTagVal2 = topTag2 == null ? "" : topTag2;
                StringBuilder failBuilder = new StringBuilder("pack-details/purchaseStatus?isSuccess=false&invoiceId=").append(failInvoiceIdVal).append("&offerData=").append(offerDataJson2).append("&topTag=");
                failBuilder.append(topTagVal2);
                return failBuilder.toString();
        }
    }
}
