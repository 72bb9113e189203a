/*
 * Handles clicks on two kinds of cards. Kind 0 sends a banner tap to the store: inside
 * HomeActivity it swaps in FragmentHomeStore through onResult, and elsewhere it opens
 * StoreActivity with a caller source extra. Any other kind treats the holder as a music shuffle
 * card. It reacts only to the explore button, showing its playlist dialog with the prebuy text.
 */
package com.vallevel.rbtsdkui.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.StoreActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore;

public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final StackViewHolder holder;

    public BannerClickListener(StackViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                 Context context = ((BannerStackViewHolder) holder).context2;
                 if(context instanceof HomeActivity)
                    ((HomeActivity) context).onResult(null,
                            FragmentHomeStore.class, null);
                 else {
                     // This branch casts context2 to BaseActivity, so a context that is neither
                     // HomeActivity nor a BaseActivity throws ClassCastException.
                     Bundle bundle = new Bundle();
                     bundle.putString("key:intent-caller-source", "Banner prebuy");
                     ((BaseActivity) context).openActivity(
                            StoreActivity.class, bundle, false, false);
                } break;
            default:
                // The cast happens before the id check, so the holder must be a
                // MusicShuffleStackViewHolder for any click.
                MusicShuffleStackViewHolder msHolder =
                        (MusicShuffleStackViewHolder) holder;
                if(view.getId() == R.id.btn_explore_aura) {
                    msHolder.showPlaylistDialog(null,
                        msHolder.context.getString(R.string.aura_prebuy_text));
                }
        }
    }
}
