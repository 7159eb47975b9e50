/*
 * Template base for fragments: onCreate caches the host context, onCreateView hands inflation to
 * the subclass's inflateView, and onViewCreated then calls setupViews, so subclasses build their
 * layout first and wire it up second.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreate from getContext and used by showToast; it stays null until onCreate has run.
     */
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after inflateView has returned the fragment's view, so setupViews can rely on
        // that view existing.
        setupViews();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public abstract View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void setupViews();
}
