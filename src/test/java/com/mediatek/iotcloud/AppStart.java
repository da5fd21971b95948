/*
 * Starts the app's launcher activity under Robolectric with native graphics, prints an outline of
 * its visible views and writes a PNG of the whole window. start finds the launcher through the
 * package manager's launch intent, builds and sets up that activity, drains the main looper, then
 * hands the decor view first to print and then to a bitmap canvas. print walks the view tree depth
 * first and skips hidden branches. It writes one line for each text view, each checkable view and
 * each clickable view that has an id.
 */
package com.mediatek.iotcloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run (start.sh): Robolectric creates the Application named in the manifest,
 * then this starts the manifest's launcher activity, prints what the screen shows and saves a
 * screenshot to target/screenshots/start.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The launcher class comes from the manifest's launch intent rather than being named here,
        // so the run follows whatever activity the manifest marks; asSubclass throws if that class
        // is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs messages posted during setup, so the outline and the screenshot show the
        // screen after that work.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " (" + RuntimeEnvironment.getApplication().getClass().getSimpleName() + ")");
        print(root, "  ");

        // Each size is clamped to at least 1 because createBitmap rejects zero sizes; a root still
        // at 0x0 gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    /**
     * The indent is passed unchanged to children, so every printed line has the same indent and
     * nesting depth is not shown.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        // Only positive ids are looked up as entry names; a view with no id (-1) gets null and
        // prints no #id suffix.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        StringBuilder line = new StringBuilder();
        // Buttons and edit fields are TextViews too, so they always print their quoted text, even
        // when empty; a checked CheckBox labelled Remember me prints CheckBox "Remember me" [x].
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(name).append(" \"").append(text.getText()).append('"');
            if (view instanceof EditText && text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        } else if (view.isClickable() && id != null) {
            line.append(name);
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
        }
        // A view that matched none of the cases, such as a plain layout, prints nothing, but its
        // children are still visited.
        if (line.length() > 0) {
            System.out.println(indent + line + (id != null ? "  #" + id : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
