/*
 * Shows backup files in a RecyclerView, one row per file with its name and note count. The caller
 * fills the adapter through setBackupFiles and may attach a click listener. Each bind reads the
 * file at its position and fills the row through the view binding. When a listener is present,
 * taps are forwarded with the row's view, position and file.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.freenote.R;
import com.elrelin.freenote.model.BackupFile;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.base.OnItemClickListener;

import app.binding.ItemBackupFileBinding;

public class BackupFileAdapter extends RecyclerView.Adapter<BackupFileAdapter.BackupFileViewHolder> {

    public OnItemClickListener<BackupFile> listener;
    /**
     * Owned by the adapter and replaced only through setBackupFiles; getItemCount and
     * onBindViewHolder both read it, so the row count and the bound data stay in step.
     */
    public List<BackupFile> backupFiles = new ArrayList<>();


    @NonNull
    @Override
    public BackupFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_backup_file, parent, false);
        return new BackupFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackupFileViewHolder holder, int position) {
        BackupFile backupFile = backupFiles.get(position);
        if (backupFile != null) {
            holder.bind(backupFile);

            if (listener != null) {
                // The listener is read at bind time, so a listener set after rows are bound
                // reaches them only once they are bound again.
                holder.itemView.setOnClickListener(v -> onItemClick(position, backupFile, v));
            }
        }
    }

    public void setBackupFiles(List<BackupFile> backupFiles) {
        this.backupFiles.clear();
        // Copies the entries, so later changes to the caller's list do not reach the adapter until
        // the next call.
        this.backupFiles.addAll(backupFiles);
        this.notifyDataSetChanged();
    }

    private void onItemClick(int position, BackupFile note, View view) {
        listener.onItemClick(view, position, note);
    }

    @Override
    public int getItemCount() {
        return backupFiles.size();
    }

    public void setOnItemClickListener(OnItemClickListener<BackupFile> listener) {
        this.listener = listener;
    }

    public class BackupFileViewHolder extends RecyclerView.ViewHolder {

        public ItemBackupFileBinding binding;

        public BackupFileViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBackupFileBinding.bind(itemView);
        }

        public void bind(BackupFile backupFile) {
            binding.tvName.setText(backupFile.name);
            binding.tvNumber.setText(String.valueOf(backupFile.noteAmount));
        }
    }
}
