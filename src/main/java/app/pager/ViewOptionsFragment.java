package app.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import app.binding.ViewFragmentBinding;

/**
 * View-mode page of NoteOptionsDialog. It forwards its clicks to the ViewModeListener methods
 * ending in 2.
 */
public class ViewOptionsFragment extends BaseFragment {
    public ViewFragmentBinding binding;
    public ViewModeListener listener;
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = ViewFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        binding.tvTypeListItem.setOnClickListener(this::onGridClick);
        binding.tvTypeDetailsItem.setOnClickListener(this::onListClick);
        binding.tvTypeGirdItem.setOnClickListener(this::onAscendingClick);
        // Needs binding from inflateView. Each view's handler calls one of the on*Selected methods
        // below.
        binding.tvTypeLargeGridItem.setOnClickListener(this::onDescendingClick);
    }

    /**
     * A null argument is ignored, so this cannot clear a listener that is already set.
     */
    public void setListener(ViewModeListener listener) {
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }
    public final void onGridSelected() { if (listener != null) listener.onGridSelected2(); }
    public final void onListSelected() { if (listener != null) listener.onListSelected2(); }
    public final void onAscendingSelected() { if (listener != null) listener.onAscendingSelected2(); }
    public final void onDescendingSelected() { if (listener != null) listener.onDescendingSelected2(); }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment that implements ViewModeListener replaces any listener passed earlier
        // to setListener.
        if (getParentFragment() instanceof ViewModeListener) {
            listener = (ViewModeListener) getParentFragment();
        }
    }

    private void onGridClick(View view) { this.onListSelected(); }

    private void onListClick(View view) { this.onDescendingSelected(); }

    private void onAscendingClick(View view) { this.onGridSelected(); }

    private void onDescendingClick(View view) { this.onAscendingSelected(); }
}
