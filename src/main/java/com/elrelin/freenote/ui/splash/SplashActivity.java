/*
 * Runs the splash screen: setupViews starts a Firebase Remote Config fetch and, separately, a
 * background thread that fills the progress bar, then shows an ad and opens MainActivity. The
 * fetch result decides how AdManager is initialized and, on success, pushes ad flags and timings
 * into the ExitAdState and AdsTimeConfig singletons. The two flows do not wait on each other, so
 * the ad step can begin before the config has arrived. Back presses are swallowed for the whole
 * life of the screen.
 */
package com.elrelin.freenote.ui.splash;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.azmobile.adsmodule.AdsDisplayManager;
import com.azmobile.adsmodule.AdsTimeConfig;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.ui.main.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.binding.ActivitySplashBinding;

import app.notes.ui.ExitAdState;

import ads.AdManager;

import callback.AdCallbackResult;

public class SplashActivity extends BaseActivity {

    public static final String TAG = "SplashActivity";
    public ActivitySplashBinding binding;

    @Override
    public void setupViews() {
        fetchRemoteConfig();

        // Sleeping happens off the main thread. Each view update is posted back with
        // runOnUiThread, because views may only be touched on the main thread.
        new Thread(this::runProgressAnimation).start();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Cố tình bỏ qua nút Back khi đang ở SplashActivity
            }
        });
    }

    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200) // Thời gian cache (12 giờ)
                .build();
        config.setConfigSettingsAsync(settings);
        // The XML defaults supply getBoolean/getLong values for keys missing from the fetched set,
        // including after a failed fetch.
        config.setDefaultsAsync(R.xml.remote_config_defaults);

        // The listener is bound to this activity, so it is dropped if the activity stops before
        // the fetch completes.
        config.fetchAndActivate()
                .addOnCompleteListener(this, task -> handleRemoteConfig(config, task));
    }

    /**
     * On failure, AdManager is still initialized with the third argument true. The ExitAdState and
     * AdsTimeConfig setters are skipped, so they keep whatever values they already hold.
     */
    private void handleRemoteConfig(FirebaseRemoteConfig config, Task task) {
        if (task.isSuccessful()) {
            boolean isMultiCalls = config.getBoolean("multi_calls");

            AdManager.INSTANCE.initialize(getApplicationContext(), false, isMultiCalls,
                    (adUnitId, response) -> onAdShownResult(adUnitId, response));

            boolean isOpenAds = config.getBoolean("v1_color_note_show_ads_exit");
            ExitAdState.getInstance().setShowExitAds(isOpenAds);

            long isOpenAds2 = config.getLong("color_note_time_show_ads");
            AdsTimeConfig.getInstance().setTimeShowAds(isOpenAds2);


            long isOpenAds3 = config.getLong("time_show_ads_dialog");
            AdsTimeConfig.getInstance().setTimeShowAdsDialog(isOpenAds3);
        } else {
            AdManager.INSTANCE.initialize(getApplicationContext(), false, true,
                    (adUnitId, response) -> onAdFallbackResult(adUnitId, response));
        }
    }

    /**
     * Returns null for every ad unit and response. onAdFallbackResult below behaves the same way.
     */
    public static AdCallbackResult onAdShownResult(String adUnitId, Long response) {
        return null;
    }

    public static AdCallbackResult onAdFallbackResult(String adUnitId, Long response) {
        return null;
    }


    @Override
    public View createContentView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 100 steps of 50 ms give about 5 seconds, and the bar reaches 99, not 100. Exceptions,
     * including interruption, are only printed, so the loop still runs all 100 steps.
     */
    private void runProgressAnimation() {
        for (int i = 0; i < 100; i++) {
            try {
                Thread.sleep(50);
                final int currentProgress = i;
                runOnUiThread(() -> updateProgress(currentProgress));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The ad is shown only after the last progress update has been queued on the UI thread.
        runOnUiThread(this::showAdsThenOpenMain);
    }

    private void updateProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    private void showAdsThenOpenMain() {
        // A splash destroyed by recreation leaves the ad and the main screen to its new instance.
        if (isDestroyed()) return;
        AdsDisplayManager.getInstance().showAds(this, this::goToMain);
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so Back from the main screen does not return here.
        finish();
    }
}
