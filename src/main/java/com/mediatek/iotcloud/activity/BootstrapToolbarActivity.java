/*
 * Wires the custom toolbar into every layout set through setContentView and routes the shared menu
 * items. The title is shown in a toolbar TextView instead of the action bar's own title. The home
 * button finishes the activity, and the FAQ item opens FaqActivity.
 */
package com.mediatek.iotcloud.activity;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.AppHelper;

public class BootstrapToolbarActivity extends BaseActivity {

    protected Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        // The toolbar can only be found after the layout is inflated, so setup must follow
        // super.setContentView.
        super.setContentView(layoutResID);
        setupToolbar();
    }

    protected void setupToolbar() {

        toolbar = (Toolbar) findViewById(R.id.m_toolbar);

        // A layout without m_toolbar leaves toolbar null, and then setToolbarTitle does nothing.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // just use custom title
            getSupportActionBar().setTitle(null);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Copies the activity's own title into the custom toolbar_title view.
            setToolbarTitle(getTitle().toString());
        }
    }

    protected void setToolbarTitle(String title) {
        if (toolbar != null) {
            TextView tv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            if (tv_title != null) {
                tv_title.setText(title);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.action_faq:
                AppHelper.startActivity(FaqActivity.class);
                break;
        }
        return false;
    }
}
