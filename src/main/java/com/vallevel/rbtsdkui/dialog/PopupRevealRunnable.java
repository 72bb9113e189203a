package com.vallevel.rbtsdkui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Plays a circular reveal or conceal on the popup content. Requires anchorView to be non-null.
 */
public final class PopupRevealRunnable implements Runnable
{
    public final AppListPopupWindow popup;
    public final boolean state;

    public PopupRevealRunnable(AppListPopupWindow popup, boolean state)
    {
        this.popup = popup;
        this.state = state;
    }

    @Override
    public final void run()
    {
        final AppListPopupWindow popup = this.popup;
        View     content = popup.contentView;
        // get the center for the clipping circle
        int cx = (content.getLeft() + content.getRight())
                - (popup.anchorView.getLeft()/2 + popup.anchorView.getRight()/2);
        int cy = content.getTop();

        Animator animator;
        if (state)
        {
            // make the view visible and start the animation
            content.setVisibility(View.VISIBLE);
            // create the animator for this view (the start radius is zero)
            animator = ViewAnimationUtils.createCircularReveal(content, cx, cy, 0,
                    Math.max(content.getWidth(), content.getHeight()));
            animator.start();
        } else
        {
            // The conceal only runs while the popup is showing; otherwise nothing happens.
            if(popup.isShowing())
            {
                // create the animation (the final radius is zero)
                animator = ViewAnimationUtils.createCircularReveal(content, cx, cy,
                        Math.max(content.getWidth(), content.getHeight()), 0);
                animator.addListener(new AnimatorListenerAdapter()
                {

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        // Hide layout and dismiss window!
                        popup.contentView.setVisibility(View.INVISIBLE);
                        // The window stays open until the conceal ends and is dismissed only then.
                        popup.dismiss();
                    }
                });
                animator.start();
            }

        }
    }
}
