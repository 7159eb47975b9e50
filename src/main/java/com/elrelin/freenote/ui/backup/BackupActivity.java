/*
 * Lists saved backups and turns the current notes into password-protected JSON backup files that
 * can later be restored, shared, viewed or deleted. The note list observed from NoteViewModel is
 * copied into totalNotes, which backupNotes serializes. The backup records observed from
 * BackupViewModel feed the adapter. Tapping a row stores it in selectedBackup and opens a context
 * menu whose choices all act on that stored row. Restore goes from reading the file, to a confirm
 * dialog, to a password check, and then to an Rx chain on the IO scheduler that clears the notes
 * and reminders before inserting the backed-up ones.
 */
package com.elrelin.freenote.ui.backup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.BackupFileAdapter;
import app.backup.BackupViewModel;
import app.binding.BackupActivityBinding;
import app.dialog.InputDialog;
import app.notes.ui.AesCipher;
import app.notes.ui.FileUtils;
import app.notes.ui.PasswordValidator;
import app.data.NoteViewModel;
import app.data.ReminderViewModel;

import com.azmobile.adsmodule.AdManager;
import com.elrelin.freenote.R;
import com.elrelin.freenote.base.BaseActivity;
import com.elrelin.freenote.model.BackupFile;
import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.Reminder;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TotalNote;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BackupActivity extends BaseActivity {

    public static final String TAG = "BackupActivity";
    public BackupActivityBinding binding;
    public BackupFileAdapter backupAdapter;
    /**
     * Latest snapshot of every note with its parts. It is refilled on each emission from
     * observeAllTotalNotes and is the data that backupNotes writes.
     */
    public List<TotalNote> totalNotes = new ArrayList<>();
    public NoteViewModel noteViewModel;
    public BackupViewModel backupViewModel;
    public ReminderViewModel reminderViewModel;
    /**
     * Set by showBackupContextMenu just before the context menu opens. onCreateContextMenu shows
     * no menu while it is null.
     */
    public BackupFile selectedBackup;
    /**
     * Holds the restore subscription so that onDestroy can dispose it.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    public View createContentView() {
        binding = BackupActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        backupViewModel = new ViewModelProvider(this).get(BackupViewModel.class);
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);
        setupToolbar();

        backupAdapter = new BackupFileAdapter();
        // A row tap does not act directly: it routes to showBackupContextMenu, which remembers the
        // row and then opens the context menu.
        backupAdapter.setOnItemClickListener((view, position, item) -> showBackupContextMenu(view, position, item));
        binding.recyclerBackup.setAdapter(backupAdapter);
        binding.recyclerBackup.setHasFixedSize(true);
        binding.recyclerBackup.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerBackup.addItemDecoration(dividerItemDecoration);
        // Needed so that showContextMenuForChild on this list triggers onCreateContextMenu.
        registerForContextMenu(binding.recyclerBackup);

        binding.btnBackup.setClickable(false);
        observeNotes();
        observeBackupFiles();
        binding.btnBackup.setOnClickListener(this::onBackupClick);
        // Back presses, including the toolbar home button routed through onOptionsItemSelected,
        // first show an ad and only finish the activity from the ad's callback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdManager.getInstance().showAd(BackupActivity.this, this::finishScreen);
            }

            private void finishScreen() {
                finish();
            }
        });
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
    }

    private void onBackupClick(View view) {
        backupNotes();
    }

    public final void observeNotes() {
        noteViewModel.observeAllTotalNotes().observe(this, this::showBackupList);
    }

    public final void observeBackupFiles() {
        backupViewModel.getAll().observe(this, this::submitBackupList);
    }

    public final void clearBackupList() {
        backupViewModel.deleteAll();
    }

    public final void saveBackupFile(BackupFile file) {
        backupViewModel.insert(file);
    }

    /**
     * Copies the elements instead of keeping the emitted list, so totalNotes stays the same list
     * object across emissions.
     */
    private void showBackupList(List<TotalNote> notes) {
        binding.btnBackup.setClickable(true);
        totalNotes.clear();
        totalNotes.addAll(notes);
    }

    private void submitBackupList(List<BackupFile> files) {
        // Reverses the emitted list in place before display, so an emission of [A, B, C] is shown
        // as C, B, A.
        Collections.reverse(files);
        backupAdapter.setBackupFiles(files);
    }

    /**
     * Does nothing when no notes are loaded. The target file is created by FileUtils before the
     * password is asked for, and a null result means no dialog is shown.
     */
    public final void backupNotes() {
        if (totalNotes == null || totalNotes.isEmpty()) {
            return;
        }

        File backupFile = FileUtils.createBackupFile(this);
        if (backupFile != null) {
            InputDialog dialog = new InputDialog(this);
            dialog.setOnSubmitListener(password -> onBackupPasswordEntered(dialog, backupFile, password));
            dialog.show();
        }
    }

    /**
     * On a valid password the BackupFile record is inserted before the JSON is written. Its
     * password field holds AesCipher.encryptStored(password), which restore and view later match
     * by encrypting the typed text again. On invalid input the field is cleared and a message is
     * shown: the format message when isInvalid says so, otherwise the generic validation
     * message.
     */
    private void onBackupPasswordEntered(InputDialog dialog, File backupFile, String password) {
        if (PasswordValidator.isValid(password)) {
            dialog.dismiss();

            BackupFile file = new BackupFile();
            file.password = AesCipher.encryptStored(password);
            file.dataPath = backupFile.getAbsolutePath();
            file.name = getCurrentDateTime();
            file.noteAmount = totalNotes.size();
            saveBackupFile(file);

            // The record is saved first. An IOException while writing is only logged, so the
            // record stays listed even if the file was not fully written.
            writeBackupFile(totalNotes, backupFile);
        } else {
            dialog.clearText();
            String noPasswordMessage = getString(R.string.validate_password);
            showToastMessage(PasswordValidator.isInvalid(password)
                    ? getString(R.string.lb_invalid_password)
                    : noPasswordMessage);
        }
    }

    /**
     * The TypeToken gives Gson the generic List<TotalNote> type, which readBackupFile uses again
     * for parsing. FileOutputStream without append truncates the file, so each call replaces its
     * whole contents.
     */
    public final void writeBackupFile(List<TotalNote> totalNotes, File backupFile) {
        try (FileOutputStream fos = new FileOutputStream(backupFile)) {
            Type listType = new TypeToken<List<TotalNote>>() {
            }.getType();
            String json = new Gson().toJson(totalNotes, listType);
            fos.write(json.getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the backup's file with another app through the app's FileProvider, granting the
     * receiver read access to it.
     */
    public final void onSendBackup(BackupFile item) {
        Uri uri = FileProvider.getUriForFile(this, "com.elrelin.freenote.provider", new File(item.dataPath));
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("application/json");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.send_to)));
    }

    /**
     * The file is parsed before any dialog appears. A missing, empty or malformed file yields an
     * empty list and nothing is shown. The parsed list is captured and passed through the confirm
     * and password steps, so the file is not read again.
     */
    public final void showRestoreDialog(BackupFile item) {
        List<TotalNote> totalNotes = readBackupFile(item.dataPath);
        if (!totalNotes.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.restore)
                    .setMessage(R.string.message_backup_note_restore)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            onRestoreConfirmed(item, totalNotes, dialog, which))
                    .setNegativeButton(android.R.string.cancel, BackupActivity::cancelRestore)
                    .create()
                    .show();
        }
    }

    /**
     * Only the password is checked here. The chosen backup is opened by ListBackupNoteActivity
     * through its record id.
     */
    public final void showPasswordToView(BackupFile file) {
        InputDialog dialog = new InputDialog(this, getResources().getString(R.string.message_backup_note_password));
        dialog.setOnSubmitListener(password -> onViewPasswordEntered(file, dialog, password));
        dialog.show();
    }

    /**
     * On OK, onClearDataConfirmed deletes every backup record and then empties the backup
     * directory on disk.
     */
    public final void showClearDataDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.clear_saved_data)
                .setMessage(R.string.message_clear_saved_data)
                .setPositiveButton(android.R.string.ok, this::onClearDataConfirmed)
                .setNegativeButton(android.R.string.cancel, BackupActivity::cancelClearData)
                .create()
                .show();
    }

    public final void showDeleteDialog(BackupFile item) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.delete)
                .setMessage(R.string.message_delete_backup_file)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onDeleteConfirmed(item, dialog, which))
                .setNegativeButton(android.R.string.cancel, BackupActivity::cancelDelete)
                .create()
                .show();
    }

    /**
     * Always returns a non-null list. When the file is missing, or on an IOException or
     * JsonSyntaxException, it returns the initial empty list, because fromJson throws before
     * reassigning it. Lines are rejoined with "\n", which JSON parsing ignores as whitespace. Gson
     * returns null for blank content, which is replaced with an empty list.
     */
    public final List<TotalNote> readBackupFile(String dataPath) {
        List<TotalNote> totalNotes = new ArrayList<>();
        File file = new File(dataPath);
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(fis));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append("\n");
                }
                reader.close();

                Gson gson = new Gson();
                Type listType = new TypeToken<List<TotalNote>>() {
                }.getType();
                totalNotes = gson.fromJson(stringBuilder.toString(), listType);
                if (totalNotes == null) {
                    totalNotes = new ArrayList<>();
                }

                return totalNotes;
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return totalNotes;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (selectedBackup == null) {
            return;
        }
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu_backup, menu);
        // The header shows the backup's name, which is the date-time text from getCurrentDateTime.
        menu.setHeaderTitle(selectedBackup.name);
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // The target comes from selectedBackup, not from menuInfo, because the adapter's click
        // listener is what records which row was tapped.
        BackupFile file = selectedBackup;
        switch (item.getItemId()) {
            case R.id.itemDelete:
                showDeleteDialog(file);
                return true;
            case R.id.itemRestore:
                showRestoreDialog(file);
                return true;
            case R.id.itemSend:
                onSendBackup(file);
                return true;
            case R.id.itemView:
                showPasswordToView(file);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_backup, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Disposing stops further onNext or onError callbacks from the restore chain once the
        // activity is gone.
        disposables2.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.itemClearData:
                showClearDataDialog();
                return true;
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Month and day have no leading zeros and the hour uses a 12-hour clock, so hour 14 on the
     * seventh day of month 3 appears as "3/7/… 2:… PM". Locale.US keeps the AM/PM marker in
     * English.
     */
    public final String getCurrentDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy h:mm a", Locale.US);
        return format.format(new Date());
    }

    /**
     * Closing the confirm dialog opens a second dialog. The parsed list is handed along to it
     * unchanged.
     */
    private void onRestoreConfirmed(BackupFile item, List<TotalNote> totalNotes, DialogInterface dialog, int which) {
        dialog.dismiss();
        InputDialog inputDialog = new InputDialog(this, getResources().getString(R.string.message_backup_note_password));
        inputDialog.setOnSubmitListener(password -> onRestorePasswordEntered(item, totalNotes, inputDialog, password));
        inputDialog.show();
    }

    private void onRestorePasswordEntered(BackupFile item, List<TotalNote> totalNotes, InputDialog inputDialog, String password) {
        // A valid format alone is not enough: the typed text must also encrypt to the stored
        // value. The dialog closes only after the asynchronous restore has been started.
        if (PasswordValidator.isValid(password) && AesCipher.encryptStored(password).equals(item.password)) {
            restoreFromBackup(totalNotes);
            inputDialog.dismiss();
        } else {
            inputDialog.clearText();
            showToastMessage(getString(R.string.lb_incorrect_password));
        }
    }

    // Clears existing notes and reminders on a background thread, then inserts the backup contents
    public final void restoreFromBackup(List<TotalNote> totalNotes) {
        // defer makes the deletes run when the chain is subscribed on the IO scheduler rather than
        // on the main thread. An exception thrown inside restoreNotes also reaches the error
        // handler.
        disposables2.add(
                Observable.defer(this::prepareRestoreData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                                result -> restoreNotes(totalNotes, result),
                                throwable -> onRestoreError()
                        )
        );
    }

    /**
     * The error callback runs on an IO thread, so the toast is posted to the UI thread.
     */
    private void onRestoreError() throws Throwable {
        runOnUiThread(this::showRestoreError);
    }

    private void showRestoreError() {
        showToastMessage(getResources().getString(R.string.lb_restore_error));
    }

    private ObservableSource<Boolean> prepareRestoreData() throws Throwable {
        // Both deletes run on this thread, so they end before any insert is queued.
        noteViewModel.deleteAll();
        reminderViewModel.clearReminders();
        // The emitted value only signals that clearing has finished; restoreNotes ignores it.
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Runs on an IO thread. Null entries are skipped. For each note the note row is written before
     * its text, check items, reminder and photos. Only after the whole loop is the activity
     * finished, from the UI thread.
     */
    private void restoreNotes(List<TotalNote> totalNotes, Boolean result) throws Throwable {
        for (TotalNote item : totalNotes) {
            if (item == null) {
                continue;
            }

            restoreNote(item.note);
            restoreTextContent(item.textContent);
            restoreCheckItems(item.items);
            restoreReminder(item.reminder);
            restorePhotos(item.photos);
        }
        runOnUiThread(this::onRestoreDone);
    }

    public final void restoreNote(Note note) {
        // Inserted on this thread, so the note exists before its reminder (a foreign key) is queued.
        noteViewModel.repository.noteDao.insertNote(note);
    }

    public final void restoreTextContent(TextContent textContent) {
        // Each child part is optional in the JSON. Null, or for lists also empty, parts are
        // skipped.
        if (textContent != null) {
            noteViewModel.saveTextContent(textContent);
        }
    }

    public final void restoreReminder(Reminder reminder) {
        if (reminder != null) {
            reminderViewModel.saveReminder(reminder);
        }
    }

    public final void restoreCheckItems(List<CheckItem> items) {
        if (items != null && !items.isEmpty()) {
            noteViewModel.saveCheckItems(items);
        }
    }

    public final void restorePhotos(List<Photo> photos) {
        if (photos != null && !photos.isEmpty()) {
            noteViewModel.savePhotos(photos);
        }
    }

    /**
     * The screen closes first and the toast follows, so the message appears over the screen the
     * user returns to.
     */
    private void onRestoreDone() {
        finish();
        showToastMessage(getResources().getString(R.string.done));
    }

    private void onViewPasswordEntered(BackupFile file, InputDialog inputDialog, String password) {
        if (PasswordValidator.isValid(password) && AesCipher.encryptStored(password).equals(file.password)) {
            inputDialog.dismiss();
            Intent intent = new Intent(this, ListBackupNoteActivity.class);
            // The receiving activity finds the backup through its record id passed as "backup_id",
            // not through its file path.
            intent.putExtra("backup_id", file.id);
            startActivity(intent);
        } else {
            inputDialog.clearText();
            showToastMessage(getString(R.string.lb_incorrect_password));
        }
    }

    private void onClearDataConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        clearBackupList();
        clearSavedData();
    }

    private void onDeleteConfirmed(BackupFile item, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Removes the database record by id only. This method does not delete the JSON file at
        // dataPath.
        backupViewModel.deleteBackup(item.id);
    }

    public final void clearSavedData() {
        FileUtils.clearBackupDir(this);
    }

    /**
     * The three cancel handlers are static because they only dismiss the dialog they receive.
     */
    public static void cancelRestore(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void cancelClearData(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void cancelDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showBackupContextMenu(View view, int position, BackupFile item) {
        selectedBackup = item;
        // The pivot of the tapped row gives the anchor point for the menu within that child view.
        binding.recyclerBackup.showContextMenuForChild(view, view.getPivotX(), view.getPivotY());
    }
}
