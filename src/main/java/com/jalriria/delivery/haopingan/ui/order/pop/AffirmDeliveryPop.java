/*
 * Centered popup that lists an order's empty pots and asks for confirmation. setData fills the
 * heading and the list and stores the order id. The submit button dismisses the popup and passes
 * that stored id to the onPopClick listener, while the close icon only dismisses.
 */
package com.jalriria.delivery.haopingan.ui.order.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalriria.delivery.haopingan.R;
import com.jalriria.delivery.haopingan.ui.order.adapter.AffirmDeliveryAdapter;
import com.jalriria.delivery.haopingan.ui.order.bean.AffirmDeliveryBean;

import razerdp.basepopup.BasePopupWindow;

public class AffirmDeliveryPop extends BasePopupWindow {
    private TextView mTvNumber;
    private onPopClick mClick;
    private RecyclerView mRecycler;
    private AffirmDeliveryAdapter mAdapter;
    /**
     * Order id from the most recent setData call; it stays null if setData was never called.
     */
    private String mOrderId;

    public AffirmDeliveryPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mTvNumber = findViewById(R.id.tv_number);
        mRecycler = findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AffirmDeliveryAdapter();
        mRecycler.setAdapter(mAdapter);

        //关闭弹框
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AffirmDeliveryPop.this.dismiss();
            }
        });

        //点击回调
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AffirmDeliveryPop.this.dismiss();
                // The popup is already dismissed at this point, so without a listener the submit
                // acts like close.
                if (mClick != null)
                    mClick.OnPopClick(mOrderId);
            }
        });
    }

    public void setData(AffirmDeliveryBean data, String orderId) {
        mOrderId = orderId;
        // potCount is inserted into the fixed heading text, so a value of 2 puts 2 between its two
        // parts.
        mTvNumber.setText("本单中有" + data.potCount + "个空罐:");
        // setNewData replaces the adapter's rows with lstMap.
        mAdapter.setNewData(data.lstMap);
    }

    @Override
    public View onCreateContentView() {
        // The constructor looks up tv_number, recycler, iv_close and btn_submit in this layout.
        return createPopupById(R.layout.pop_affirm_delivery);
    }

    public void setOnPopClick(onPopClick onClick) {
        this.mClick = onClick;
    }

    /**
     * Submit callback; it receives the id stored by setData.
     */
    public interface onPopClick {
        void OnPopClick(String orderId);
    }

}
