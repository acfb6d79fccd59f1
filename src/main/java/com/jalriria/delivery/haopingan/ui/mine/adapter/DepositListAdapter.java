/*
 * Adapter for deposit list rows, where each row hosts its own nested RecyclerView that is filled
 * by a DepositChildAdapter.
 */
package com.jalriria.delivery.haopingan.ui.mine.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalriria.delivery.haopingan.R;

import java.util.ArrayList;
import java.util.List;

public class DepositListAdapter extends BaseLoadAdapter<String> {

    public DepositListAdapter() {
        super(R.layout.item_deposit_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView recycler = helper.getView(R.id.recycler);
        // A fresh layout manager and child adapter are set on every bind, including a rebind of a
        // recycled row, so nothing carries over from that row's earlier item.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        DepositChildAdapter mChildAdapter = new DepositChildAdapter();
        recycler.setAdapter(mChildAdapter);
        List<String> temp = new ArrayList<>();
        // The child data is five empty strings that do not depend on item, so every row shows five
        // child rows.
        for(int i=0; i<5; i++) {
            temp.add("");
        }

        mChildAdapter.setNewData(temp);
    }
}
