package com.mediatek.iotcloud.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.a.b_2;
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
                .a(new b_2.a_2(getContext())
                                .KW()
                );
    }

    @Override
    public void Kb() {
        super.Kb();
        // Uses noDataLayoutId, which stays 0 until h has read the attributes.
        setupEmptyView();
    }

    @Override
    public void h(AttributeSet attrs) {
        super.h(attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.McsRecyclerView);

        try {
            // Both resource ids are read from attribute index 0, each with its own default layout.
            int loadingViewId = ta.getResourceId(0, R.layout.widget_list_loading);

            LayoutInflater layoutInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent and kept in a field, so showLoading and hideLoading can
            // toggle it later.
            loadingView = layoutInflater.inflate(loadingViewId, null);
            super.addView(loadingView);

            noDataLayoutId = ta.getResourceId(0, R.layout.widget_list_nodata);
        } finally {
            // The TypedArray is recycled even if inflation throws.
            ta.recycle();
        }
    }

    private void setupEmptyView() {
        // the no-data layout serves as the empty view
        super.Kj();
        super.setEmptyView(noDataLayoutId, noDataLayoutId);
    }

    /**
     * ====== show loading ======
     */
    public void showLoading() {
        startRefreshing();
        // loadingView is null until h has run, so calling this earlier throws.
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
