/*
 * Reads the package manager for the launcher activity and builds each screen in turn from the
 * intent the previous one recorded. It stops when a screen starts nothing, even after its accept
 * button, if it has one, is tapped. It then walks the final window's view tree and prints every
 * visible non-empty text.
 */
package com.ixlevex.mindmapping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app the way a launcher does (the manifest's MAIN/LAUNCHER activity), follows the
 * screens it opens (accepting the terms disclosure as a user would), and prints what the last one
 * shows. Run it with the README's start
 * command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity matching the launcher query; the manifest is expected to
        // declare one.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = null;
        while (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Started " + activity.getClass().getSimpleName());
            // Idles three seconds of clock time so that delayed starts, such as a splash timer,
            // fire before checking what was launched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = shadowOf(activity).getNextStartedActivity();
            View accept = activity.findViewById(R.id.acceptButton);
            // The accept button is tapped only when the screen has started nothing by itself. If
            // the tap also starts nothing, next stays null and the loop ends.
            if (next == null && accept != null) {
                System.out.println("Accepting the terms");
                accept.performClick();
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
