/*
 * Base for portrait-locked fragment activities: onCreate fixes the orientation, inflates the
 * layout a subclass returns from getLayoutId, then binds views, which only works once that layout
 * is set.
 */
package com.priveno.vorporate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());

        ButterKnife.bind(this);
    }

    public abstract int getLayoutId();
}
