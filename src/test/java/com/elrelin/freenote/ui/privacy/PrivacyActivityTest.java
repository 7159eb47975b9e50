/*
 * Checks under Robolectric that PrivacyActivity, started by a plain intent, loads the policy page
 * bundled in the app's assets into its WebView and titles its action bar with the privacy_policy
 * string.
 */
package com.elrelin.freenote.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elrelin.freenote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startedByIntentItShowsTheBundledPolicyPage() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(app, PrivacyActivity.class)).setup().get();
        assertEquals("file:///android_asset/policy.html", shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals(app.getString(R.string.privacy_policy), activity.getSupportActionBar().getTitle().toString());
        // Opening the asset directly shows that the file the URL points at exists and holds HTML,
        // not only that the URL was requested.
        try (InputStream page = app.getAssets().open("policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }
}
