/*
 * One pager page with four layout buttons. Each click goes through a private handler and a public
 * method to the listener, so a missing listener makes it a no-op. onAttach takes the parent
 * fragment as the listener when it implements ViewModeListener; setListener can also supply one.
 */
package app.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import app.binding.ViewFragmentBinding;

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
        // setupViews reads binding, so it must run after inflateView; each of the four views maps
        // to one layout callback.
        binding.tvTypeListItem.setOnClickListener(this::onListItemClick);
        binding.tvTypeDetailsItem.setOnClickListener(this::onDetailsItemClick);
        binding.tvTypeGirdItem.setOnClickListener(this::onGridItemClick);
        binding.tvTypeLargeGridItem.setOnClickListener(this::onLargeGridItemClick);
    }

    public void setListener(ViewModeListener listener) {
        // A null argument is ignored, so setListener cannot clear a listener that is already set.
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }
    public final void onGridViewSelected() { if (listener != null) listener.onGridViewSelected(); }
    public final void onListViewSelected() { if (listener != null) listener.onListViewSelected(); }
    public final void onLargeViewSelected() { if (listener != null) listener.onLargeViewSelected(); }
    public final void onDetailsViewSelected() { if (listener != null) listener.onDetailsViewSelected(); }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // On attach, a parent that implements ViewModeListener replaces any listener given earlier
        // through setListener; otherwise the old one is kept.
        if (getParentFragment() instanceof ViewModeListener) {
            listener = (ViewModeListener) getParentFragment();
        }
    }

    private void onListItemClick(View view) { this.onListViewSelected(); }

    private void onDetailsItemClick(View view) { this.onDetailsViewSelected(); }

    private void onGridItemClick(View view) { this.onGridViewSelected(); }

    private void onLargeGridItemClick(View view) { this.onLargeViewSelected(); }
}
