package com.mediatek.iotcloud;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mediatek.iotcloud.activity.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSignInScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BootstrapApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(AuthActivity.class.getName(), launch.getComponent().getClassName());

        // The launch intent is passed in, so the activity gets the same intent a real launch would
        // give it.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.auth_account, R.id.auth_pwd, R.id.cb_remember_me, R.id.btn_auth, R.id.btn_auth_labs}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The label shows the first server in the list, which the app is on when nothing else has
        // been chosen.
        assertEquals("Global server: 127.0.0.1:8181",
                ((TextView) activity.findViewById(R.id.txt_server_name)).getText().toString());
    }
}
