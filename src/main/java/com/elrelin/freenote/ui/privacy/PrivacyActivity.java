/*
 * Shows the privacy policy page bundled in the app's assets inside a web view, under a toolbar
 * with a titled up arrow. createContentView creates the layout binding that setupViews and
 * setupToolbar use, so it must run before them.
 */
package com.elrelin.freenote.ui.privacy;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;

import app.binding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity {

    public ActivityPrivacyBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void setupViews() {
        setupToolbar();
        binding.webView.loadUrl("file:///android_asset/policy.html");
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.privacy_policy));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow is handed to the back dispatcher so it acts like a system back press;
            // returning true stops any further handling of the item.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
