/*
 * Hosts either the register flow or the forgot-password flow in a container built in code, chosen
 * by the "type" extra. The container gets CONTENT_ID, which getFragmentContentId reports, so
 * startFragment and popBackStack work inside it.
 */
package com.jalriria.delivery.haopingan.ui.login.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.activity.BaseActivity;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.login.fragment.ForgetFirstFragment;
import com.jalriria.delivery.haopingan.ui.login.fragment.RegisterFirstFragment;

public class RegisterActivity extends BaseActivity {
    public static final int CONTENT_ID = R.id.fl_content;
    private int mType;

    @Override
    protected void init() {
        FrameLayout flContent = new FrameLayout(this);
        flContent.setId(CONTENT_ID);

        // A layout id of 0 means this container is the whole content view.
        setContentView(flContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // An extra of 0, or no extra at all, starts registration; any other value starts the
        // forgot-password flow.
        mType = getIntent().getIntExtra("type", 0);
        startFragment(mType == 0 ? new RegisterFirstFragment() : new ForgetFirstFragment());
    }

    @Override
    public void onBackPressed() {
        // Back is handed to popBackStack instead of the default handling.
        popBackStack();
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return CONTENT_ID;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes each result to the visible fragment so that requests started from fragments
        // receive their answers.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }
}
