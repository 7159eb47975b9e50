/*
 * Lists the entries of one background category as cards and turns a tap into a selection change
 * and a listener call. Counting, binding and selection all read category.getListItemBg() live, and
 * the selected flag is kept on the Background objects themselves, so it survives rebinding. bind
 * resets every view, then draws by type. For images it also stores the storage thumbnail reference
 * on the Background. onItemClick moves the check mark through select, except for an image not yet
 * downloaded, and then calls the listener.
 */
package background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.freenote.R;
import com.elrelin.freenote.model.Background;
import com.elrelin.freenote.model.BackgroundCategory;
import com.google.firebase.storage.FirebaseStorage;

import java.util.List;

import app.binding.ItemBackgroundBinding;
import ui.background.BackgroundType;
import ui.background.BackgroundUtil;

/**
 * The entries of one background category. An image entry is shown from its downloaded file, or
 * from its thumbnail in storage with a download mark. The "none" entry resets the background;
 * every other entry goes to the listener with its folder and its position in the category.
 */
public class BackgroundItemAdapter extends RecyclerView.Adapter<BackgroundItemAdapter.ItemViewHolder> {

    /**
     * onBackgroundSelected is called for every tap on an entry that is not NONE, including an
     * image still to download. onResetColor is called only for NONE, after its check mark is set.
     */
    public interface OnBackgroundSelectListener {
        void onBackgroundSelected(Background background, String folder, int position);

        void onResetColor();
    }

    /**
     * The list is read on every count and bind, so a caller that changes it must notify the
     * adapter.
     */
    public final BackgroundCategory category;
    public final OnBackgroundSelectListener listener;

    public BackgroundItemAdapter(BackgroundCategory category, OnBackgroundSelectListener listener) {
        this.category = category;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemBackgroundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The bound position is kept by the holder and passed to the listener on a tap.
        holder.bind(category.getListItemBg().get(position), position);
    }

    @Override
    public int getItemCount() {
        return category.getListItemBg().size();
    }

    /**
     * A Hot entry keeps the folder of the category it comes from; any other entry lives in the
     * folder named after its own category.
     */
    public String getFolder(Background background) {
        // For example, an empty folderHot in a category named "Nature" gives the folder "nature".
        return background.getFolderHot().isEmpty() ? category.getName().toLowerCase() : background.getFolderHot();
    }

    /**
     * Marks only the chosen entry of this category as selected.
     */
    public void select(Background background) {
        List<Background> items = category.getListItemBg();
        for (Background item : items) {
            // The match is by identity, so a different object with equal fields is not selected,
            // and null clears every mark.
            item.setSelected(item == background);
        }
        // The whole list is redrawn because the previously selected position is not tracked.
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemBackgroundBinding binding;

        public ItemViewHolder(ItemBackgroundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Background background, int position) {
            // Holders are recycled, so every view is reset first; otherwise a check mark, download
            // mark or image left from an earlier entry would show.
            binding.tvTitle.setVisibility(View.GONE);
            binding.itemNoneBg.setVisibility(background.getType() == BackgroundType.NONE ? View.VISIBLE : View.GONE);
            binding.fr.setVisibility(View.GONE);
            binding.lyCheck.setVisibility(background.isSelected() ? View.VISIBLE : View.GONE);
            binding.imgBg.setImageDrawable(null);
            // The colour is drawn for every type, under any image.
            binding.itemBg.setCardBackgroundColor(background.getColor());
            switch (background.getType()) {
                case BG_IMAGE:
                    String folder = getFolder(background);
                    // The reference is rebuilt on each bind and kept on the Background, where the
                    // thumbnail load below reads it. Folder "nature" with preview "a.jpg" gives
                    // /free_note/backgrounds/nature/a.jpg.
                    background.setThumb(FirebaseStorage.getInstance().getReference()
                            .child("/free_note/backgrounds/" + folder + "/" + background.getPreview()));
                    if (background.isDownloaded()) {
                        Glide.with(binding.imgBg)
                                .load(BackgroundUtil.INSTANCE.getBackgroundFile(binding.imgBg.getContext(), folder, background.getPreview()))
                                .into(binding.imgBg);
                    } else {
                        // fr is the download mark, shown only while the image exists in storage
                        // alone.
                        binding.fr.setVisibility(View.VISIBLE);
                        Glide.with(binding.imgBg).load(background.getThumb()).into(binding.imgBg);
                    }
                    break;
                case BG_CUSTOM:
                    binding.imgBg.setImageResource(R.drawable.ic_menu_color);
                    break;
                case BG_CAMERA:
                    binding.imgBg.setImageResource(android.R.drawable.ic_menu_camera);
                    break;
                case BG_GALLERY:
                    binding.imgBg.setImageResource(android.R.drawable.ic_menu_gallery);
                    break;
                // NONE keeps only its colour card plus the itemNoneBg view shown above.
                default:
                    break;
            }
            binding.itemBg.setOnClickListener(v -> onItemClick(background, position));
            // Both views lead to the same handler, so a tap on the NONE view behaves like a tap on
            // the card.
            binding.itemNoneBg.setOnClickListener(v -> onItemClick(background, position));
        }

        private void onItemClick(Background background, int position) {
            if (background.getType() == BackgroundType.NONE) {
                select(background);
                listener.onResetColor();
            } else {
                // An image still to download is marked by BaseActivity once its download ends.
                if (background.getType() != BackgroundType.BG_IMAGE || background.isDownloaded()) {
                    select(background);
                }
                // The listener is called even when the selection did not move, so it can start the
                // download.
                listener.onBackgroundSelected(background, getFolder(background), position);
            }
        }
    }
}
