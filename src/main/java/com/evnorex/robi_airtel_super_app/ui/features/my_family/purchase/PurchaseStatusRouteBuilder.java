/*
 * Builds a purchase-status route string from an invoice id passed as the argument, with the
 * captured Offer and MemberType. The route carries isSuccess, the invoice id, the offer serialized
 * to JSON and URI-encoded, and the member type's enum name. Mode only sets the isSuccess flag:
 * modes 0 and 2 write true, and mode 1 or any other value writes false; all four branches
 * otherwise build the same string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import android.net.Uri;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class PurchaseStatusRouteBuilder implements Function1 {
    public final int mode;
    public final Offer offer;
    public final MemberType memberType;

    public PurchaseStatusRouteBuilder(Offer offer, MemberType memberType, int i) {
        this.mode = i;
        this.offer = offer;
        this.memberType = memberType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is cast to String, so a non-String argument throws
                // ClassCastException; a null id becomes "", leaving invoiceId present with no
                // value.
                String invoiceId = (String) obj;
                String str = "";
                if (invoiceId == null) {
                    invoiceId = str;
                }
                Offer offer = this.offer;
                // The offer's JSON is URI-encoded and appended as the familyPack value.
                String jsonString = offer != null ? ExtensionsKt.toJsonString(offer) : null;
                // A null offer, or a null result from toJsonString, leaves the familyPack value
                // empty, since Uri.encode("") is "".
                if (jsonString == null) {
                    jsonString = str;
                }
                MemberType memberType = this.memberType;
                // name() gives the enum constant's name; a null member type leaves
                // familyMemberType empty.
                String strName = memberType != null ? memberType.name() : null;
                if (strName != null) {
                    str = strName;
                }
                // Example: invoice "INV1" with a null offer and null member type gives
                // family-pack-purchase/purchaseStatus?isSuccess=true&invoiceId=INV1&familyPack=&familyMemberType=.
                StringBuilder sb = new StringBuilder("family-pack-purchase/purchaseStatus?isSuccess=true&invoiceId=");
                // Unlike the familyPack value, the invoice id and the member name are appended
                // without encoding, so they go into the query exactly as given.
                sb.append(invoiceId);
                sb.append("&familyPack=");
                sb.append(Uri.encode(jsonString));
                sb.append("&familyMemberType=");
                sb.append(str);
                return sb.toString();
            case 1:
                String invoiceId2 = (String) obj;
                String str2 = "";
                if (invoiceId2 == null) {
                    invoiceId2 = str2;
                }
                Offer offer2 = this.offer;
                String jsonString2 = offer2 != null ? ExtensionsKt.toJsonString(offer2) : null;
                if (jsonString2 == null) {
                    jsonString2 = str2;
                }
                MemberType memberType2 = this.memberType;
                String strName2 = memberType2 != null ? memberType2.name() : null;
                if (strName2 != null) {
                    str2 = strName2;
                }
                // Mode 1 differs from mode 0 only in this prefix, which writes isSuccess=false.
                StringBuilder sb2 = new StringBuilder("family-pack-purchase/purchaseStatus?isSuccess=false&invoiceId=");
                sb2.append(invoiceId2);
                sb2.append("&familyPack=");
                sb2.append(Uri.encode(jsonString2));
                sb2.append("&familyMemberType=");
                sb2.append(str2);
                return sb2.toString();
            // Mode 2 builds exactly the same isSuccess=true route as mode 0.
            case 2:
                String invoiceId3 = (String) obj;
                String str3 = "";
                if (invoiceId3 == null) {
                    invoiceId3 = str3;
                }
                Offer offer3 = this.offer;
                String jsonString3 = offer3 != null ? ExtensionsKt.toJsonString(offer3) : null;
                if (jsonString3 == null) {
                    jsonString3 = str3;
                }
                MemberType memberType3 = this.memberType;
                String strName3 = memberType3 != null ? memberType3.name() : null;
                if (strName3 != null) {
                    str3 = strName3;
                }
                StringBuilder sb3 = new StringBuilder("family-pack-purchase/purchaseStatus?isSuccess=true&invoiceId=");
                sb3.append(invoiceId3);
                sb3.append("&familyPack=");
                sb3.append(Uri.encode(jsonString3));
                sb3.append("&familyMemberType=");
                sb3.append(str3);
                return sb3.toString();
            // Any mode other than 0, 1 or 2, including negative values, builds the same
            // isSuccess=false route as mode 1.
            default:
                String invoiceId4 = (String) obj;
                String str4 = "";
                if (invoiceId4 == null) {
                    invoiceId4 = str4;
                }
                Offer offer4 = this.offer;
                String jsonString4 = offer4 != null ? ExtensionsKt.toJsonString(offer4) : null;
                if (jsonString4 == null) {
                    jsonString4 = str4;
                }
                MemberType memberType4 = this.memberType;
                String strName4 = memberType4 != null ? memberType4.name() : null;
                if (strName4 != null) {
                    str4 = strName4;
                }
                StringBuilder sb4 = new StringBuilder("family-pack-purchase/purchaseStatus?isSuccess=false&invoiceId=");
                sb4.append(invoiceId4);
                sb4.append("&familyPack=");
                sb4.append(Uri.encode(jsonString4));
                sb4.append("&familyMemberType=");
                sb4.append(str4);
                return sb4.toString();
        }
    }
}
