/*
 * Confirmation screen for a placed order; tv_look opens OrderDetailActivity with the same "id"
 * extra this screen was given, and both buttons close this screen.
 */
package com.jalriria.delivery.haopingan.ui.client.activity;

import android.content.Intent;
import android.view.View;

import com.base.activity.BaseActivity;
import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.order.activity.OrderDetailActivity;

/**
 * Tells that the order "id" was placed; opens its detail or goes back.
 */
public class SubmitOrderSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_order_success;
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_look).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_look) {
            startActivity(new Intent(this, OrderDetailActivity.class).putExtra("id", getIntent().getStringExtra("id")));
        }
        // Runs for both buttons, after the detail is started, so back from the detail skips this
        // screen.
        finish();
    }
}
