package background

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import app.binding.DialogDownloadBgBinding
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference

/**
 * Shows the thumbnail and the progress of a background download. The cancel icon runs the cancel
 * action and closes the dialog.
 */
class DownloadDialog(context: Context) : Dialog(context) {

    private val binding = DialogDownloadBgBinding.inflate(layoutInflater)
    private var onCancel: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.imgCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    fun setThumbnail(thumb: StorageReference?) {
        Glide.with(context).load(thumb).into(binding.imgIconThumb)
    }

    /**
     * Back to 0%, for a dialog about to show a new download.
     */
    fun reset() {
        setProgress(0)
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.txtPercent.text = "$progress%"
    }

    fun setOnCancelListener(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }
}
