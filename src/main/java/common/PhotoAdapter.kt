package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPhotoBinding
import com.bumptech.glide.Glide
import com.elrelin.freenote.model.Photo

/**
 * Shows the note's photos from their file paths. In edit mode each photo shows a delete icon.
 * onClick gets the photo, true for the delete icon or false for the photo itself, and the position.
 * The list is not copied, so callers notify after changing it.
 */
class PhotoAdapter(
    private val photos: ArrayList<Photo>,
    private var isEditMode: Boolean,
    private val onClick: (Photo, Boolean, Int) -> Unit
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bindPhoto(photos[position], position)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * Only stores the mode; the caller redraws with notifyDataSetChanged.
     */
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    inner class PhotoViewHolder(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindPhoto(photo: Photo, position: Int) {
            Glide.with(binding.imgPhoto).load(photo.path).into(binding.imgPhoto)
            binding.imgDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE
            // The position is the one bound; callers redraw after every removal.
            binding.imgDelete.setOnClickListener {
                onClick(photo, true, position)
            }
            binding.imgPhoto.setOnClickListener {
                onClick(photo, false, position)
            }
        }
    }
}
