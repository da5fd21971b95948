/*
 * Base activity for screens built around one McsRecyclerView driven by a ListPresenter. It
 * forwards the start, pause and destroy lifecycle calls to that presenter. Subclasses must call
 * initList during creation; otherwise presenter is still null when onStart calls resume on it.
 */
package com.mediatek.iotcloud.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.presenter.list.ListPresenter;
import com.mediatek.iotcloud.view.McsRecyclerView;

public abstract class McsListActivity extends BootstrapToolbarActivity {

    public McsRecyclerView recyclerView;
    protected ListPresenter presenter;

    @Override
    protected void onStart() {
        super.onStart();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    public void initList(int id, ListPresenter listPresenter) {
        // The presenter is stored before initRecyclerView, which reads its adapter and method
        // references.
        presenter = listPresenter;
        initRecyclerView(id);
        presenter.setRecyclerView(recyclerView);
    }

    public void initRecyclerView(int id) {
        // The list view must already be in the content view, so setContentView has to run before
        // initList.
        recyclerView = (McsRecyclerView) ButterKnife.findById(this, id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setClickable(true);
        recyclerView.setAdapter(presenter.getAdapter());
        // Reaching the end of the list calls presenter.loadMore, and a refresh calls
        // presenter.onRefresh.
        recyclerView.setOnLoadMoreListener(presenter::loadMore);
        recyclerView.setDefaultOnRefreshListener(presenter::onRefresh);
    }
}
