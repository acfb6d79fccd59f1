/*
 * Connects MineCardActivity's nine display fields and its two click methods to views in the card
 * layout. The iv_call and ll_share views get debouncing listeners that call call() and share().
 * The title's right-button listener is not set here; the activity sets it in init. unbind clears
 * every field and both listeners, and a second call throws.
 */
package com.jalriria.delivery.haopingan.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.view.TitleView;
import com.jalriria.delivery.haopingan.R;

public class MineCardActivity_ViewBinding implements Unbinder {
    private MineCardActivity target;

    private View view2131230892;

    private View view2131230954;

    @UiThread
    public MineCardActivity_ViewBinding(MineCardActivity target) {
        // The one-argument form looks views up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCardActivity_ViewBinding(final MineCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup asks for a specific view type, so a view of the wrong class fails at bind
        // time, not later inside the activity.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mIvJobPic = Utils.findRequiredViewAsType(source, R.id.iv_job_pic, "field 'mIvJobPic'", ImageView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        // iv_call has no matching field, so the only reference to it is the one kept here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'call'");
        view2131230892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        // ll_share is handled the same way as iv_call, with its own saved reference.
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'share'");
        view2131230954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCardActivity target = this.target;
        // target marks whether bindings are live. Clearing it first makes any repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTvName = null;
        target.mTvCompany = null;
        target.mTvMobile = null;
        target.mTvNumber = null;
        target.mTvRemark = null;
        target.mIvHead = null;
        target.mIvJobPic = null;
        target.mIvCode = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230954.setOnClickListener(null);
        view2131230954 = null;
    }
}
