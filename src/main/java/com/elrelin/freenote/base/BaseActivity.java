/*
 * Abstract activity base that applies the saved theme before inflation, then builds the screen
 * through the subclass's createContentView and setupViews. It runs several request-and-result
 * chains: a storage permission leads to a single or multiple image pick, and a camera permission
 * leads to a photo written to a provider URI. Single picks and photos go through the crop screen
 * to the background listener, while multiple picks go to the add-photo listener. Separately,
 * background images are downloaded from Firebase Storage behind a progress dialog. The download,
 * success, failure and cancel paths each update the downloading, selected and downloaded flags on
 * the Background model.
 */
package com.elrelin.freenote.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import background.BackgroundListener;
import ui.background.BackgroundUtil;
import background.DownloadDialog;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Background;
import com.elrelin.freenote.ui.background.CropBackgroundActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import common.AddPhotoListener;

import permission.PermissionListener;

import theme.ThemeMode;

import app.notes.ui.ActivityHelper;
import app.notes.ui.AppPreferences;
import utils.DialogHelper;
import app.notes.ui.FileUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Passed with the notification permission request so onRequestPermissionsResult can match its
     * answer.
     */
    public final int notificationRequestCode = 1101;
    /**
     * Switched to READ_MEDIA_IMAGES by launchStoragePermission on Android 13 and later; the denial
     * path checks the rationale for whichever value was last launched.
     */
    public String storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Filled through addDisposables and disposed as a whole in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public AddPhotoListener addPhotoListener;
    /**
     * Remembers whether the pending storage request is for several images, so the permission
     * callback and its retry open the matching picker.
     */
    public Boolean pendingAddPhoto = false;
    public BackgroundListener backgroundListener;
    public PermissionListener permissionListener;
    public DownloadDialog downloadDialog;
    /**
     * Set by launchCamera before the camera starts and read back in onCameraResult, which takes
     * the photo from this URI rather than from the returned intent.
     */
    public Uri cameraImageUri;

    // Launchers
    public final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            this::onStoragePermissionResult
    );

    /**
     * These launchers, like the storage one above, are registered as field initializers, during
     * construction, which the Activity Result API requires before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPickImageResult
    );

    public final ActivityResultLauncher<Intent> pickImagesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPickImagesResult
    );

    /**
     * Shared by the gallery and camera paths, which both reach it through openCropScreen.
     */
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCropResult
    );

    public final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            this::onCameraPermissionResult
    );

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCameraResult
    );

    /**
     * Called from onCreate only after the theme is set and super.onCreate has run, so the returned
     * view is inflated with the chosen style.
     */
    public abstract View createContentView();

    /**
     * Called right after setContentView, so the subclass can look up views here.
     */
    public abstract void setupViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Theme setup
        String theme = AppPreferences.getThemeType();
        // With no saved preference, only the style is set and the night mode is left as it is.
        if (theme != null) {
            ThemeMode themeMode = ThemeMode.fromValue(theme);
            if (themeMode == ThemeMode.DARK) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                setTheme(R.style.DarkThem);
            } else if (themeMode == ThemeMode.DEFAULT) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                setTheme(R.style.AppTheme);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                setTheme(R.style.PastelTheme);
            }
        } else {
            setTheme(R.style.AppTheme);
        }

        // setTheme has to come before super.onCreate and setContentView, or the layout is inflated
        // with the manifest theme.
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        setupViews();
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops subscriptions from delivering to an activity that
        // is going away.
        disposables.dispose();
        super.onDestroy();
    }

    // region Permission

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void requestRuntimeNotificationPermission(PermissionListener listener) {
        // Replaced on each call, so only the latest listener hears about a grant.
        this.permissionListener = listener;
        boolean shouldExplain = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.POST_NOTIFICATIONS
        );

        // After an earlier denial an explanation dialog comes first, and the request is sent only
        // from its Grant button.
        if (shouldExplain) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.post_notification_permission)
                    .setMessage(R.string.rational_post_notification_permission_message)
                    .setPositiveButton("Grant", (dialog, which) -> {
                        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since the request carries a single permission; a
        // denial triggers no callback.
        if (requestCode == notificationRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionListener != null) {
                permissionListener.onPermissionGranted();
            }
        }
    }

    public void launchStoragePermission(Boolean isPickImages) {
        // Stored so that onStoragePermissionResult and retryStoragePermission know which picker to
        // open once the permission is granted.
        pendingAddPhoto = isPickImages;
        if (ActivityHelper.isAndroidTOrLater()) {
            storagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        }
        storagePermissionLauncher.launch(storagePermission);
    }

    // endregion

    // region System UI

    public void hideSystemUi() {
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags set
        // earlier are cleared.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    public void showToastResource(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // endregion

    // region Image Picker

    public void pickImage() {
        // The chooser result goes to onPickImageResult, which sends the chosen image on to the
        // crop screen.
        Intent photoPicker = new Intent(Intent.ACTION_PICK);
        photoPicker.setType("image/*");
        pickImageLauncher.launch(
                Intent.createChooser(photoPicker,
                        getString(R.string.select_picture_title))
        );
    }

    public void pickMultipleImages() {
        Intent photoPicker = new Intent(Intent.ACTION_PICK);
        // With multiple selection the result can come as ClipData or as a single data URI;
        // onPickImagesResult handles both.
        photoPicker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        photoPicker.setType("image/*");
        pickImagesLauncher.launch(
                Intent.createChooser(photoPicker,
                        getString(R.string.select_picture_title))
        );
    }

    // endregion

    // region Camera

    public void requestCameraPermission() {
        // The answer goes to onCameraPermissionResult, which starts the camera when the permission
        // is granted.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    public void launchCamera() {
        final Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, nothing happens and no message is shown.
        if (getPackageName() != null && takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                // An IOException is swallowed here; photoFile stays null and the error toast below
                // is shown instead.
                photoFile = FileUtils.createImageFile(this);
            } catch (IOException exception) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // fails.
                cameraImageUri = FileProvider.getUriForFile(
                        this,
                        "com.elrelin.freenote.provider",
                        photoFile
                );
                // The camera app writes the full-size photo to this URI.
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                cameraLauncher.launch(takePhotoIntent);
            } else {
                Toast.makeText(this, getString(R.string.error_occur), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each disposable is disposed together with the activity; an empty call adds nothing.
     */
    public void addDisposables(Disposable... newDisposables) {
        for (Disposable disposable : newDisposables) {
            disposables.add(disposable);
        }
    }

    public void setAddPhotoListener(AddPhotoListener listener) {
        this.addPhotoListener = listener;
    }

    public void setBackgroundListener(BackgroundListener listener) {
        this.backgroundListener = listener;
    }

    // endregion

    // region Crop Background

    public final void openCropScreen(String uri) {
        // The URI travels as a string extra under this key, and the cropped file path comes back
        // in onCropResult.
        Intent intent = new Intent(this, CropBackgroundActivity.class);
        intent.putExtra("key_uri_to_crop_background", uri);
        cropLauncher.launch(intent);
    }

    // endregion

    // region Bottom Sheet

    public void showSheet(BottomSheetBehavior<RelativeLayout> bottomSheetBehavior) {
        // Only a hidden sheet is opened, and only to the collapsed state; a sheet that is already
        // showing keeps its state.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void hideSheet(BottomSheetBehavior<RelativeLayout> bottomSheetBehavior) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    // endregion

    // region Background

    public Boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before Android Q the older NetworkInfo API is used; any exception there falls through to
        // the false at the end.
        if (!ActivityHelper.isAndroidQOrLater()) {
            try {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Network nw = cm.getActiveNetwork();
            NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
            // From Q on, the network counts as available only when the active network's
            // capabilities report cellular, Wi-Fi or Ethernet transport; null capabilities give
            // false.
            return actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        }
        // Reached only when the pre-Q branch throws.
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public boolean hasNotificationPermission() {
        return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public void downloadBackground(Background background, String type) {
        // When offline, only a toast is shown and the background's flags are left unchanged.
        if (isNetworkAvailable()) {
            // Each call creates a new dialog and overwrites the field, so dismissDownloadDialog
            // acts on the latest one.
            downloadDialog = new DownloadDialog(this);
            downloadDialog.setThumbnail(background.getThumb());
            downloadDialog.show();
            downloadDialog.reset();
            downloadDialog.setThumbnail(background.getThumb());
            // For example, type "nature" with preview "a.jpg" gives
            // "/free_note/backgrounds/nature/a.jpg"; the same type and preview also name the local
            // target file.
            final String backgroundPath = "/free_note/backgrounds/" + type + "/" + background.getPreview();
            File backgroundFile = BackgroundUtil.INSTANCE.getBackgroundFile(
                    this,
                    type,
                    background.getPreview()
            );
            final StorageReference firebaseStorage = FirebaseStorage.getInstance().getReference().child(backgroundPath);
            // Marked until the download ends, so that the dialog's cancel stops it.
            background.setDownloading(true);
            // Firebase task listeners run on the main thread, so the callbacks below can touch the
            // dialog and show toasts.
            StorageTask<FileDownloadTask.TaskSnapshot> task = firebaseStorage
                    .getFile(backgroundFile)
                    .addOnSuccessListener(taskSnapshot -> {
                        // Success is passed to onDownloadFinished, which defers the actual
                        // handling.
                        onDownloadFinished(background, backgroundFile, taskSnapshot);
                    })
                    .addOnProgressListener(this::updateDownloadProgress)
                    .addOnCanceledListener(() -> resetBackgroundState(background))
                    .addOnFailureListener(e -> onDownloadFailed(background, e));
            // The cancel hook receives the running task, so the dialog can stop it through
            // cancelDownload.
            downloadDialog.setOnCancelListener(() -> cancelDownload(background, task));
        } else {
            Toast.makeText(this, getString(R.string.notification_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public final void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    // endregion

    // region Launcher Callbacks

    private void onStoragePermissionResult(Boolean isGranted) {
        if (isGranted) {
            // The picker choice comes from the request that launchStoragePermission remembered.
            if (pendingAddPhoto) {
                pickMultipleImages();
            } else {
                pickImage();
            }
        } else {
            // While a rationale can still be shown, the user is asked again through the retry
            // action; otherwise the permission can only be granted from the app's settings.
            if (shouldShowRequestPermissionRationale(storagePermission)) {
                DialogHelper.INSTANCE.showRationaleDialog(
                        this,
                        getString(R.string.message_dialog_request_permission),
                        getString(R.string.necessary_permission),
                        this::retryStoragePermission
                );
            } else {
                DialogHelper.INSTANCE.showSettingsDialog(
                        this,
                        getPackageName(),
                        getString(R.string.lb_can_not_work_properly),
                        getString(R.string.necessary_permission)
                );
            }
        }
    }

    /**
     * Returns Unit so the method reference fits the Kotlin callback that DialogHelper takes.
     */
    private Unit retryStoragePermission() {
        launchStoragePermission(pendingAddPhoto);
        return Unit.INSTANCE;
    }

    private void onPickImageResult(ActivityResult result) {
        // A cancelled pick or a result without a URI does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                Uri selectedImageUri = result.getData().getData();
                if (selectedImageUri != null) {
                    openCropScreen(selectedImageUri.toString());
                }
            }
        }
    }

    private void onPickImagesResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                ClipData clipData = result.getData().getClipData();
                ArrayList<Uri> listUris = new ArrayList<>();
                // ClipData is read first; for example, three picks give three URIs in clip order.
                // An empty clip falls back to the single data URI.
                if (clipData != null && clipData.getItemCount() > 0) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        listUris.add(clipData.getItemAt(i).getUri());
                    }
                } else {
                    Uri selectedImageUri = result.getData().getData();
                    if (selectedImageUri != null) {
                        listUris.add(selectedImageUri);
                    }
                }
                // The listener is still called with an empty list when neither ClipData nor a data
                // URI was returned.
                if (addPhotoListener != null) {
                    addPhotoListener.onPhotosSelected(listUris);
                }
            }
        }
    }

    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                // The crop screen returns a file path string, which is turned into a File before
                // the listener gets it.
                String backgroundPath = result.getData().getStringExtra("crop_background_path_key");
                if (backgroundPath != null && backgroundListener != null) {
                    File backgroundFile = new File(backgroundPath);
                    backgroundListener.onBackgroundSelected(backgroundFile);
                }
            }
        }
    }

    private void onCameraPermissionResult(Boolean isGranted) {
        if (isGranted) {
            launchCamera();
        } else {
            // This mirrors the storage path: a rationale dialog with a retry action, or else a
            // dialog pointing to the settings.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                DialogHelper.INSTANCE.showRationaleDialog(
                        this,
                        getString(R.string.message_dialog_request_camera_permission),
                        getString(R.string.necessary_camera_permission),
                        this::onCameraPermissionGranted
                );
            } else {
                DialogHelper.INSTANCE.showSettingsDialog(
                        this,
                        getPackageName(),
                        getString(R.string.lb_can_not_work_properly_camera),
                        getString(R.string.necessary_camera_permission)
                );
            }
        }
    }

    /**
     * Used as the rationale dialog's action; it asks for the camera permission again.
     */
    private Unit onCameraPermissionGranted() {
        requestCameraPermission();
        return Unit.INSTANCE;
    }

    private void onCameraResult(ActivityResult result) {
        // Any non-OK result, including the user backing out of the camera, shows the error toast.
        if (result.getResultCode() == Activity.RESULT_OK && cameraImageUri != null) {
            openCropScreen(cameraImageUri.toString());
        } else {
            Toast.makeText(this, getString(R.string.error_occur), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static and used as the cancel callback; it clears all three flags, unlike the failure path.
     */
    public static void resetBackgroundState(Background background) {
        background.setDownloaded(false);
        background.setDownloading(false);
        background.setSelected(false);
    }

    // endregion

    // region Download Background Callbacks

    private void onDownloadFinished(
            Background background,
            File backgroundFile,
            FileDownloadTask.TaskSnapshot taskSnapshot
    ) {
        // The success handling is posted to the main looper with a 100 ms delay instead of running
        // inside the listener.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> onDownloadSuccess(background, backgroundFile), 100);
    }

    private void updateDownloadProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
        // Multiplying by 100.0 first keeps the division in floating point; for example, 512 of
        // 2048 bytes gives 25.
        int progress = (int) (100.0 * taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount());
        downloadDialog.setProgress(progress);
    }

    public static Unit cancelDownload(
            Background background,
            StorageTask<FileDownloadTask.TaskSnapshot> task
    ) {
        // Cancels only while the flag is set, so once success or failure has cleared it, the
        // dialog's cancel has no effect.
        if (background.isDownloading()) {
            task.cancel();
        }
        return Unit.INSTANCE;
    }

    private void onDownloadSuccess(Background background, File backgroundFile) {
        // The dialog closes before the flags change; the listener then gets the file first and the
        // completion call after it.
        dismissDownloadDialog();
        background.setDownloading(false);
        background.setSelected(true);
        background.setDownloaded(true);
        if (backgroundListener != null) {
            backgroundListener.onBackgroundSelected(backgroundFile);
            backgroundListener.onDownloadCompleted();
        }
    }

    /**
     * Any failure shows the network message. Of the background flags only downloading is cleared.
     */
    private void onDownloadFailed(Background background, Exception e) {
        e.printStackTrace();
        background.setDownloading(false);
        dismissDownloadDialog();
        Toast.makeText(this, getString(R.string.notification_network), Toast.LENGTH_SHORT).show();
    }

    // endregion
}
