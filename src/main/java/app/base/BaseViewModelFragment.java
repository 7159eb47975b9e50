package app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import annotations.q0_2;

import t8.c_2;
import t8.e_2;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

/**
 * Both view models come from a ViewModelProvider owned by this fragment, so each fragment instance
 * gets its own copies.
 */
public abstract class BaseViewModelFragment extends BaseFragment {

    public NoteViewModel viewModel;
    public ReminderViewModel sharedViewModel;
    public c_2 disposables = new c_2();

    /**
     * Each argument is handed to disposables in the given order. A call with no arguments adds
     * nothing.
     */
    public void addDisposable(e_2... dis) {
        for (e_2 disposable : dis) {
            disposables.d(disposable);
        }
    }

    @Override
    public void onCreate(@q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        sharedViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        setHasOptionsMenu(true);
    }


    @Override
    public void onDestroy() {
        disposables.f();
        super.onDestroy();
    }
}
