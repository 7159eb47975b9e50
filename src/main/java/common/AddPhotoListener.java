package common;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Receives the images picked in BaseActivity's multi-image picker.
 */
public interface AddPhotoListener {
    void onPhotosSelected(ArrayList<Uri> uris);
}
