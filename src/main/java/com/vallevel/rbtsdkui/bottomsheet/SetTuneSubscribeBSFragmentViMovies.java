/*
 * Content for a ViMovies-style subscribe sheet. bindContentView wires two text buttons to onClick
 * and fills the title. When auto dismiss is enabled, onResume schedules a single delayed
 * FragmentDelayedTask.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

public class SetTuneSubscribeBSFragmentViMovies extends BaseFragment implements View.OnClickListener
{
    public TextView firstButton, secondButton;


    @Override
    public final void readArguments(Bundle bundle)
    {
        if (bundle != null)
        {
            bundle.getString("key:intent-caller-source");
            RingBackToneDTO dataItem = (RingBackToneDTO) bundle.getSerializable("key:data-item");
        }
    }

    @Override
    public final void initViews(View view)
    {

    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.text_btn_two)
        {
            throw null;
        }
        if (id == R.id.text_btn_one)
        {
            throw null;
        }
    }

    /**
     * Stays null until the first scheduling, so only the first qualifying resume posts the task.
     * It is never cleared here, so later resumes don't post again.
     */
    public Handler handler;

    @Override
    public final void onResume()
    {
        super.onResume();
        // Skips scheduling when the fragment is not attached to a host.
        if (isAdded() && !isDetached())
        {
            if (handler == null)
            {
                if (AppConfigurationValues.isAutoDismissEnabled())
                {
                    handler = new Handler();
                    // Kind 2 routes the task to this fragment type. It runs once, after 5000 ms,
                    // on the thread that created the Handler, which is the thread onResume runs
                    // on.
                    handler.postDelayed(new FragmentDelayedTask(this, 2), 5000L);

                }
            }
        }
    }


    @Override
    public final void bindContentView(View view)
    {

        // Both buttons must exist in the layout, since their listeners are set without null
        // checks.
        firstButton = (TextView) view.findViewById(R.id.text_btn_one);
        secondButton = (TextView) view.findViewById(R.id.text_btn_two);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        AppCompatTextView title = view.findViewById(R.id.text_title);

        String headerText = "";

        if (TextUtils.isEmpty(headerText))
        {
            title.setText("");
        } else
        {
            title.setText(headerText);
        }

    }

    @Override
    public final void initData()
    {

    }


    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_bottom_set_tune_subscribe_vimovies;
    }

    @Override
    public final String getDefaultScreenName()
    {
        return "SetTuneSubscribeBSFragmentViMovies";
    }
}
