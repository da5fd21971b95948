/*
 * Holds the shared list state for the presenters and runs their load cycle. setup stores the item
 * list and adapter, resets paging and starts a refresh. The refresh posts loadSafely, which shows
 * the spinner and calls the subclass's loadData. The subclass then reports back through onLoaded,
 * which replaces the list contents and ends the refresh, or through onError, which ends it and
 * shows the parsed network error. The refreshing flag lets resume skip a new load while one is
 * running.
 */
package com.mediatek.iotcloud.presenter.list;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.callback.BaseSubscriber;
import com.mediatek.iotcloud.presenter.list.adapter.BaseItemAdapter;
import com.mediatek.iotcloud.view.McsRecyclerView;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPresenter<T> extends BaseSubscriber<T>
        implements SwipeRefreshLayout.OnRefreshListener, UltimateRecyclerView.OnLoadMoreListener {

    /**
     * Must be set through setRecyclerView before the posted load runs, since loadSafely and the
     * completion callbacks call it without a null check.
     */
    protected McsRecyclerView recyclerView;
    protected Gson gson = new Gson();
    /**
     * This is the same list instance the subclasses hand to their adapter. It is only changed in
     * place, so the adapter keeps seeing it.
     */
    protected List<T> items;
    protected BaseItemAdapter adapter;
    protected int page;
    protected int pageSize;
    protected boolean hasMore;
    protected boolean loaded;

    private boolean refreshing;

    public void setup(List<T> items, BaseItemAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
        this.page = 1;
        this.pageSize = RequestApi.DEFAULT_LIMIT;
        this.hasMore = true;
        this.refreshing = false;
        onRefresh();
    }

    public void setRecyclerView(McsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public BaseItemAdapter getAdapter() {
        return adapter;
    }

    public void resume() {
        if (!refreshing)
            onRefresh();
    }

    public void pause() {
    }

    public void destroy() {
    }

    @Override
    public void onCompleted() {
        refreshing = false;
        recyclerView.stopRefreshing();
    }

    @Override
    public void onError(Throwable e) {
        refreshing = false;
        recyclerView.stopRefreshing();
        recyclerView.showToast(RequestUtils.parseMcsNetworkError(e));
    }

    public void onPageChanged(int page) {
    }

    @Override
    public void loadMore(final int itemsBeforeMore, final int maxLastVisiblePosition) {
        if (!hasMore) {
            recyclerView.showLoading();
            onPageChanged(page + 1);
        }
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        page = 1;
        hasMore = true;
        // The load runs 10 ms later on a Handler tied to the calling thread's looper, so callers
        // such as setup in a constructor return before loadData is called.
        new Handler().postDelayed(this::loadSafely, 10);
    }

    /**
     * Only NullPointerException is caught here, and it ends the refresh. Any other exception from
     * loadData propagates.
     */
    void loadSafely() {
        recyclerView.startRefreshing();
        try {
            loadData();
        } catch (NullPointerException e) {
            McsLog.e(e);
            UIUtils.toast(R.string.error_unexpected_general);
            // onCompleted clears the refreshing flag and stops the spinner, so a failed load does
            // not leave resume blocked.
            onCompleted();
        }
    }

    public void onLoaded(List<T> items) {
        showItems(items);
    }

    public void showItems(List<T> items) {
        if (items.size() == pageSize)
            hasMore = false;
        ListPresenter.this.items.clear();
        ListPresenter.this.items.addAll(items);
        adapter.notifyDataSetChanged();
        onCompleted();
    }

    public void appendItems(List<T> items) {
        recyclerView.hideLoading();
        ListPresenter.this.page++;
        // The combined list is a fresh copy because showItems clears this.items before adding the
        // new contents.
        List<T> newItems = new ArrayList<>();
        newItems.addAll(ListPresenter.this.items);
        newItems.addAll(items);
        showItems(newItems);
        // A page shorter than pageSize is the last one.
        hasMore = items.size() < pageSize;
    }

    public abstract void loadData();
}
