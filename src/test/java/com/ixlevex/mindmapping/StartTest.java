/*
 * Covers the launcher path across two launches within one test. launch() builds SplashActivity,
 * runs its delayed work, and returns the intent it started. On the first launch that intent leads
 * to DisclosureActivity. The test taps accept there and follows the result to an empty
 * MainActivity. A second launch, after the acceptance is stored, goes straight to MainActivity and
 * sets SplashActivity.isRate.
 */
package com.ixlevex.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixlevex.mindmapping.utills.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J1: the launcher shows the disclosure until the terms are accepted, then the file list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() throws Exception {
        TestState.reset();
    }

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of clock time let the splash's delayed start run. The splash must have
        // finished and started exactly the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsDisclosureThenLaterLaunchesGoStraightToTheList() {
        Intent next = launch();
        assertEquals(DisclosureActivity.class.getName(), next.getComponent().getClassName());
        // No rating prompt is armed on the first launch.
        assertFalse(SplashActivity.isRate);

        DisclosureActivity disclosure = Robolectric.buildActivity(DisclosureActivity.class, next).setup().get();
        // Accepting stores the terms flag and starts the list.
        disclosure.binding.acceptButton.performClick();
        assertTrue(AppPref.IsTermsAccept(disclosure));
        Intent list = shadowOf(disclosure).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.binding.defaultView.getVisibility());
        assertEquals(main.getString(R.string.create_your_first_mind_map), main.binding.defaultViewText.getText().toString());

        // The stored acceptance makes the splash skip the disclosure and arm the rating prompt.
        next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SplashActivity.isRate);
    }
}
