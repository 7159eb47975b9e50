/*
 * Creates and manages files in the app's storage: a backup folder under the internal files
 * directory, per-name background folders, and timestamped JPEG files in the external pictures
 * directory. The backup helpers go through getBackupDir, which creates the folder on demand and
 * returns null if it cannot.
 */
package app.notes.ui;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static final String BACKUP_DIR_NAME = "backup";

    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique number between the prefix and .jpg, so two calls in the
        // same second still get distinct files.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Clear all files in the backup folder
     */
    public static void clearBackupDir(Context context) {
        File dir = getBackupDir(context);
        if (dir == null || !dir.exists()) return;

        // Deletes only the folder's direct entries and ignores each delete result, so a non-empty
        // subfolder would remain.
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) return;

        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Get folder for backup files, creating it if missing
     */
    public static File getBackupDir(Context context) {
        File dir = new File(context.getFilesDir(), BACKUP_DIR_NAME);
        if (!dir.exists()) {
            boolean success = dir.mkdirs();
            if (!success) return null;
            return dir;
        }

        return dir;
    }

    public static File getBackgroundDir(Context context, String name) {
        String BACKGROUND_SUBDIR = "background_custom";

        // An empty name returns the base background_custom folder; any other name gives a
        // subfolder of it.
        if (!name.isEmpty()) {
            BACKGROUND_SUBDIR = BACKGROUND_SUBDIR + "/" + name;
        }

        File dir = new File(context.getFilesDir(), BACKGROUND_SUBDIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Create a new backup file in the backup folder
     */
    public static File createBackupFile(Context context) {
        File dir = getBackupDir(context);
        if (dir == null) return null;

        try {
            // Named by the current milliseconds; if that file already exists, createNewFile
            // returns false and this returns null.
            File file = new File(dir, String.valueOf(System.currentTimeMillis()));
            boolean success = file.createNewFile();
            return success ? file : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }
}
