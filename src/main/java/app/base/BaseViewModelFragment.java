/*
 * Adds two view models to BaseFragment, obtained in onCreate, and a CompositeDisposable that
 * collects subscriptions through addDisposable and disposes them all in onDestroy.
 */
package app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.data.NoteViewModel;
import app.data.ReminderViewModel;

public abstract class BaseViewModelFragment extends BaseFragment {

    public NoteViewModel viewModel;
    public ReminderViewModel sharedViewModel;
    public CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable... dis) {
        for (Disposable disposable : dis) {
            disposables.add(disposable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both providers use this fragment as owner, so each model lives as long as this fragment
        // and is not shared with the activity or sibling fragments.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        sharedViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        setHasOptionsMenu(true);
    }


    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
