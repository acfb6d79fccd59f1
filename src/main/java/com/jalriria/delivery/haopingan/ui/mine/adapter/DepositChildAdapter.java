/*
 * Adapter for item_deposit_child rows. convert sets nothing, so each row shows its layout as
 * inflated whatever its String item holds.
 */
package com.jalriria.delivery.haopingan.ui.mine.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;

public class DepositChildAdapter extends BaseLoadAdapter<String> {

    public DepositChildAdapter() {
        super(R.layout.item_deposit_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
