/*
 * Loading view that also receives first pages, later pages and empty states.
 */
package com.base.contract;

import java.util.List;

public interface ListDataView extends ShowLoadView {
    void refresh(List list, boolean hasMore);

    void loadMore(List list, int n);

    void showEmpty();

    void initLoadData();
}
