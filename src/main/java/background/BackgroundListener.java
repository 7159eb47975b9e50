package background;

import java.io.File;

/**
 * Receives background results from BaseActivity: a cropped or downloaded image file, and the end
 * of a background download.
 */
public interface BackgroundListener {
    void onBackgroundSelected(File file);

    void onDownloadCompleted();
}
