package com.mediatek.iotcloud.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Utils.UIUtils;

/**
 * Recycler view that keeps a loading view on top of the list and uses a no-data layout as its
 * empty view.
 */
public class McsRecyclerView extends UltimateRecyclerView {

    protected View loadingView;

    protected int noDataLayoutId;

    public McsRecyclerView(Context context) {
        super(context);
    }

    public McsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public McsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecyclerView getRealRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Adds a divider decoration to the underlying RecyclerView.
     */
    public void configureRecyclerView() {
        getRealRecyclerView()
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                                .build()
                );
    }

    @Override
    public void initViews() {
        super.initViews();
        // Uses noDataLayoutId, which stays 0 until initAttrs has read the attributes.
        setupEmptyView();
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.McsRecyclerView);

        try {
            // Each resource id has its own attribute and its own default layout.
            int loadingViewId = ta.getResourceId(R.styleable.McsRecyclerView_loadingLayout, R.layout.widget_list_loading);

            LayoutInflater layoutInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent and kept in a field, so showLoading and hideLoading can
            // toggle it later.
            loadingView = layoutInflater.inflate(loadingViewId, null);
            super.addView(loadingView);

            noDataLayoutId = ta.getResourceId(R.styleable.McsRecyclerView_noDataLayout, R.layout.widget_list_nodata);
        } finally {
            // The TypedArray is recycled even if inflation throws.
            ta.recycle();
        }
    }

    private void setupEmptyView() {
        // the no-data layout serves as the empty view
        super.reenableLoadmore();
        super.setEmptyView(noDataLayoutId, UltimateRecyclerView.EMPTY_CLEAR_ALL);
    }

    /**
     * The no-data view follows the item count on every change. The observer is registered before
     * the library's own; observers are told in reverse order, so it runs last and has the last word.
     */
    @Override
    public void setAdapter(final UltimateViewAdapter adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateNoDataView(adapter);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateNoDataView(adapter);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateNoDataView(adapter);
            }
        });
        super.setAdapter(adapter);
    }

    private void updateNoDataView(UltimateViewAdapter adapter) {
        if (adapter.getAdapterItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        enableDefaultSwipeRefresh(enabled);
    }

    /**
     * ====== show loading ======
     */
    public void showLoading() {
        startRefreshing();
        // loadingView is null until initAttrs has run, so calling this earlier throws.
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        stopRefreshing();
        loadingView.setVisibility(View.GONE);
    }

    public void startRefreshing() {
        super.setRefreshing(true);
    }

    public void stopRefreshing() {
        super.setRefreshing(false);
    }

    public void showToast(String msg) {
        UIUtils.toast(msg);
    }

}
