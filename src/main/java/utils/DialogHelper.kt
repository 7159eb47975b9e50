package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.PermissionRationaleDialog
import com.elrelin.freenote.R

object DialogHelper {

    /**
     * Explains a denied permission; OK runs onOk (asking again), cancel only closes.
     */
    fun showRationaleDialog(context: Context, message: String, title: String, onOk: () -> Unit) {
        PermissionRationaleDialog.create(context)
            .setTitle(title)
            .setMessage(message)
            .setOkAction(onOk)
            .show()
    }

    /**
     * For a permission the user chose never to be asked for again: OK opens the app's own page in
     * the system settings, where it can still be granted.
     */
    fun showSettingsDialog(context: Context, packageName: String, message: String, title: String) {
        PermissionRationaleDialog.create(context)
            .setTitle(title)
            .setMessage(message)
            .setOkLabel(context.getString(R.string.settings))
            .setOkAction {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                context.startActivity(intent)
            }
            .show()
    }
}
