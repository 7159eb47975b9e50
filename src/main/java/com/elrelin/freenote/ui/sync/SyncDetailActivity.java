/*
 * Shows the signed-in account, the last sync time and the synced-note count, and lets the user
 * start an upload or sign out. setupViews reads binding, which createContentView creates, so it
 * depends on that method having run first. startSync launches SyncDataService and, after a fixed
 * two-second delay, refreshes the status from AppPreferences and re-enables the button; it gets no
 * signal from the service. Signing out signs out of Firebase, asks the view model to delete all
 * local notes and closes the screen.
 */
package com.elrelin.freenote.ui.sync;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.annotation.NonNull;

import java.util.Date;

import app.notes.ui.AppPreferences;
import app.notes.ui.DateUtils;

import app.data.NoteViewModel;

import app.binding.SyncDetailBinding;

public class SyncDetailActivity extends BaseActivity {

    public NoteViewModel viewModel;
    public FirebaseAuth firebaseAuth;
    /**
     * Created in createContentView; every view access in this class goes through it.
     */
    public SyncDetailBinding binding;

    @Override
    public void setupViews() {
        firebaseAuth = FirebaseAuth.getInstance();
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
        }

        showUserInfo();

        binding.btnSync.setOnClickListener(this::onSyncClicked);
    }

    private void onSyncClicked(View view) {
        startSync();
    }

    /**
     * Disabling the button while the overlay shows stops repeated taps from launching more syncs
     * during the two-second wait.
     */
    public final void startSync() {
        binding.flProgress.setVisibility(View.VISIBLE);
        binding.btnSync.setEnabled(false);

        // The status shown after the delay is whatever AppPreferences holds at that moment; the
        // service writes the count only when its upload step runs.
        SyncDataService.startSync(this);

        // the progress is hidden after 2s
        new Handler().postDelayed(this::onSyncFinished, 2000);
    }

    /**
     * The Handler was created on the main thread during the click, so this callback already runs
     * there and runOnUiThread executes the hide immediately.
     */
    private void onSyncFinished() {
        updateSyncStatus();

        runOnUiThread(this::hideSyncProgress);
    }

    private void hideSyncProgress() {
        binding.flProgress.setVisibility(View.GONE);
        binding.btnSync.setEnabled(true);
    }

    public final void showUserInfo() {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        // With no signed-in user the name, email and sync status are left unset.
        if (user == null) return;

        binding.tvDisplayName.setText(user.getDisplayName());
        binding.tvEmail.setText(user.getEmail());

        // show last sync time + notes
        updateSyncStatus();
    }

    public final void updateSyncStatus() {
        // Both values come from AppPreferences, written by SyncDataService and SyncDataListener;
        // the time is shown relative to now.
        binding.tvLastSyncValue.setText(formatLastSync(AppPreferences.getLastTimeSync()));

        binding.tvSyncedNotesValue.setText(String.valueOf(AppPreferences.getSyncNotes()));
    }

    public final String formatLastSync(long lastTimeSync) {
        return DateUtils.getRelativeTimeText(new Date(lastTimeSync), this);
    }

    @Override
    public View createContentView() {
        binding = SyncDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_online_sync, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the system back action.
            getOnBackPressedDispatcher().onBackPressed();
            return true;

        } else if (id == R.id.itemSignOut) {
            showSignOutDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSignOutDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(R.string.log_out)
                .setMessage(R.string.message_sign_out)
                .setPositiveButton(android.R.string.ok, this::onSignOutConfirmed)
                .setNegativeButton(android.R.string.cancel, SyncDetailActivity::dismissDialog)
                .create();

        alert.show();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onSignOutConfirmed(DialogInterface dialogInterface, int i) {
        // Signs out of Firebase first, then clears local data, then finishes so the screen no
        // longer shows the signed-out account.
        firebaseAuth.signOut();

        signOut();

        finish();
    }

    public final void signOut() {
        // Deletion is only requested through the view model; finish follows without waiting for
        // it.
        viewModel.deleteAllAsync();
    }
}
