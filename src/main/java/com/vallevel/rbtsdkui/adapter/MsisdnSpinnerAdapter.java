/*
 * Spinner adapter over MSISDNDetail entries. getView looks up the item text view inside the
 * recycled convertView, and the constructor passes a null context and a zero resource to
 * ArrayAdapter.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.vallevel.rbtsdk.dto.MSISDNDetail;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.util.customview.RegularTextView;

public class MsisdnSpinnerAdapter extends ArrayAdapter<MSISDNDetail> {

    @Override
    public final View getView(int adapter, View convertView, ViewGroup parent) {
        RegularTextView textView = (RegularTextView) convertView.findViewById(R.id.text_msisdn_item);
        throw null;
    }

    protected MsisdnSpinnerAdapter() {
        super(null, 0);
    }

}
