package com.priveno.vorporate;

import android.view.ViewGroup;

/**
 * Puts the screen's layout beside LeftFragment, the side menu, in a drawer.
 */
public abstract class BaseMenuActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        // The drawer layout goes in first; the screen's own layout is then inflated into its
        // flContent.
        super.setContentView(R.layout.activity_base_menu);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.flContent));
    }
}
