/*
 * Displays the activity_audit_flag_ing layout with no setup; LoginActivity opens it when an
 * account's audit flag is not the pass value.
 */
package com.jalriria.delivery.haopingan.ui.login.activity;

import com.base.activity.BaseActivity;
import com.jalriria.delivery.haopingan.R;

public class AuditFlagIngActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audit_flag_ing;
    }

    @Override
    protected void init() {

    }
}
