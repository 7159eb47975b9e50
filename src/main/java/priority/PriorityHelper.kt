package priority

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import app.notes.ui.FileUtils
import com.elrelin.freenote.R
import com.elrelin.freenote.model.Photo
import com.elrelin.freenote.model.Priority
import io.reactivex.rxjava3.core.Single

object PriorityHelper {

    /**
     * Shows the icon of a Priority value. CLEAR and unknown values clear the image; callers hide
     * the view for CLEAR themselves.
     */
    fun setPriorityIcon(context: Context, priority: Int, imageView: ImageView) {
        when (priority) {
            Priority.URGENT.value -> imageView.setImageResource(R.drawable.ic_priority_urgent)
            Priority.HIGH.value -> imageView.setImageResource(R.drawable.ic_priority_high)
            Priority.NORMAL.value -> imageView.setImageResource(R.drawable.ic_priority_normal)
            Priority.LOW.value -> imageView.setImageResource(R.drawable.ic_priority_low)
            else -> imageView.setImageDrawable(null)
        }
    }

    /**
     * Copies each picked image into the app's own picture folder, so the note keeps a file path
     * that stays readable after the picker's grant ends. Emits one unsaved Photo per copied image,
     * in the order given; Photo.idNote is set by the caller when the note is saved.
     */
    fun loadImages(context: Context, uris: ArrayList<Uri>): Single<List<Photo>> {
        return Single.fromCallable {
            val photos = arrayListOf<Photo>()
            for (uri in uris) {
                val file = FileUtils.createImageFile(context)
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                val photo = Photo()
                photo.path = file.absolutePath
                photos.add(photo)
            }
            photos
        }
    }
}
