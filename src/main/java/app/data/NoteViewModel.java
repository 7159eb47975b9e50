/*
 * Holds note data and a background download status for the UI layer. The constructor builds a
 * NoteRepository and reads the note, text-note and checklist LiveData once. The observe, get, set,
 * save and delete methods pass their arguments straight to that repository and return its results.
 * downloadJson either reports that the JSON is already present, or enqueues a WorkManager request
 * that needs a connected network. It then watches that request's WorkInfo with one shared
 * observer, which turns work states into DownloadState values. onCleared detaches that observer
 * from every WorkInfo LiveData collected along the way.
 */
package app.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.elrelin.freenote.model.CheckItem;
import com.elrelin.freenote.model.CheckListNote;
import com.elrelin.freenote.model.Note;
import com.elrelin.freenote.model.Photo;
import com.elrelin.freenote.model.TextContent;
import com.elrelin.freenote.model.TextNote;
import com.elrelin.freenote.model.TotalNote;
import ui.background.BackgroundUtil;
import com.elrelin.freenote.ui.background.DownloadJsonBackgroundWorker;
import ui.background.DownloadState;

import java.util.ArrayList;
import java.util.List;

public class NoteViewModel extends AndroidViewModel {
    
    /**
     * Created in the constructor and used by every data method. The ViewModel keeps no note data
     * of its own beyond the three LiveData fields below.
     */
    public NoteRepository repository;
    /**
     * Read from the repository once at construction. getNotes, getTextNotes and getCheckListNotes
     * return these same instances instead of asking the repository again.
     */
    public LiveData<List<Note>> notes;
    public LiveData<List<TextNote>> textNotes;
    public LiveData<List<CheckListNote>> checkListNotes;

    /**
     * Applied to every download request built in downloadJson, so the work starts only while a
     * network connection is available.
     */
    public final Constraints workConstraints;
    /**
     * Written only through setValue, which LiveData allows only on the main thread. It holds no
     * value until downloadJson runs or a watched request changes state.
     */
    public MutableLiveData<DownloadState> downloadState = new MutableLiveData<>();
    /**
     * One observer instance is kept so that onCleared can pass removeObserver the exact object
     * that was registered. A new method reference each time would be a different object and would
     * not be removed.
     */
    private final Observer<WorkInfo> workInfoObserver = this::updateDownloadState;
    /**
     * Gains one entry for each request enqueued by downloadJson and is emptied only in onCleared.
     * It grows with every call that does not find the JSON already present.
     */
    private final List<LiveData<WorkInfo>> observedWorkInfos = new ArrayList<>();
    
    public NoteViewModel(@NonNull Application application) {
        super(application);
        repository = new NoteRepository(application);
        workConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        notes = repository.getNotes();
        textNotes = repository.getTextNotes();
        checkListNotes = repository.getCheckListNotes();
    }

    /**
     * Maps a WorkInfo state to a DownloadState. BLOCKED and CANCELLED leave the current value as
     * it is, so observers keep seeing the last reported state.
     */
    private void updateDownloadState(WorkInfo workInfo){
        switch(workInfo.getState()) {
            case SUCCEEDED:
                downloadState.setValue(DownloadState.DownloadSuccessfully);
                break;
            case BLOCKED:
                break;
            case CANCELLED:
                break;
            // Under the CONNECTED constraint the request stays enqueued while there is no network,
            // so this state is reported as NoNetwork. A request that has network is also enqueued
            // before it runs, so this value can appear briefly then too.
            case ENQUEUED:
                downloadState.setValue(DownloadState.NoNetwork);
                break;
            case FAILED:
                downloadState.setValue(DownloadState.DownloadFailed);
                break;
            case RUNNING:
                downloadState.setValue(DownloadState.DownloadRunning);
                break;
        }
    }
    
    public void downloadJson(){
        // When BackgroundUtil reports the JSON as already stored, no work is scheduled and the
        // state goes straight to Downloaded.
        if(BackgroundUtil.INSTANCE.hasBackgroundJson(getApplication())){
            downloadState.setValue(DownloadState.Downloaded);
        }else{
            // execute the background download json task
            OneTimeWorkRequest htmlWorkRequest = new OneTimeWorkRequest.Builder(DownloadJsonBackgroundWorker.class)
                    .setConstraints(workConstraints)
                    .build();

            // Each call that reaches this branch enqueues a separate request with its own id. Two
            // calls therefore schedule two downloads, each with its own observation.
            WorkManager
                    .getInstance(getApplication())
                    .enqueue(htmlWorkRequest);

            // Runs after enqueue on the same htmlWorkRequest, with updateDownloadState handed to
            // observeForever().
            LiveData<WorkInfo> workInfo = WorkManager
                    .getInstance(getApplication())
                    .getWorkInfoByIdLiveData(htmlWorkRequest.getId());
            // observeForever is not bound to any lifecycle, so the observer stays attached until
            // it is removed. Recording the LiveData in observedWorkInfos lets onCleared remove it.
            workInfo.observeForever(workInfoObserver);
            observedWorkInfos.add(workInfo);
        }
    }

    @Override
    protected void onCleared() {
        // Runs when the ViewModel is destroyed. Detaching here stops work updates from calling
        // setValue on this ViewModel's downloadState.
        for (LiveData<WorkInfo> workInfo : observedWorkInfos) {
            workInfo.removeObserver(workInfoObserver);
        }
        observedWorkInfos.clear();
        super.onCleared();
    }
    
    public LiveData<List<TotalNote>> observeAllTotalNotes() {
        return repository.getAllTotalNotes();
    }

    public LiveData<List<TotalNote>> observeAllNotes(){
        return repository.getActiveTotalNotes();
    }

    public LiveData<List<TotalNote>> observeCurrentNotes(){
        return repository.getCurrentTotalNotes();
    }

    public LiveData<List<TotalNote>> observeNotTrashedNotes(){
        return repository.getNotTrashedNotes();
    }

    public LiveData<List<TotalNote>> observeDeletedNotes(){
        return repository.getTrashedTotalNotes();
    }

    public LiveData<List<TotalNote>> observeUnscheduledNotes(){
        return repository.getUnscheduledTotalNotes();
    }

    public LiveData<Note> observeNote(long id) {
        return repository.observeNote(id);
    }

    public LiveData<CheckListNote> observeCheckListNote(long id) {
        return repository.observeCheckListNote(id);
    }

    public LiveData<TextNote> observeTextNote(long id) {
        return repository.observeTextNote(id);
    }

    public LiveData<TotalNote> observeTotalNote(long id) {
        return repository.observeTotalNote(id);
    }

    public LiveData<TextContent> observeTextContent(long id) {
        return repository.observeTextContent(id);
    }

    public LiveData<List<Photo>> observePhotos(long idNote){
        return repository.getPhotos(idNote);
    }

    /**
     * Unlike the observe methods, the get methods return a plain value from the repository call,
     * so the caller's thread waits for it.
     */
    public TextContent getTextContent(long id){
        return repository.getTextContent(id);
    }

    public TextNote getTextNote(long id) {
        return repository.getTextNote(id);
    }

    public List<CheckItem> getCheckItems(long idNote){
        return repository.getCheckItems(idNote);
    }

    public TotalNote getTotalNote(long id) {
        return repository.getTotalNote(id);
    }

    public LiveData<List<TotalNote>> observeTotalNotesByDate(String date) {
        return repository.getTotalNotesByDate(date);
    }
    
    public LiveData<List<CheckListNote>> getCheckListNotes() {
        return checkListNotes;
    }
    
    public LiveData<DownloadState> getDownloadState(){
        return downloadState;
    }
    
    public LiveData<List<Note>> getNotes() {
        return notes;
    }

    public LiveData<List<TextNote>> getTextNotes() {
        return textNotes;
    }

    public void deleteAllAsync() {
        repository.deleteAllAsync();
    }

    public void deleteAll(){
        repository.deleteAll();
    }

    public void emptyTrash(){
        repository.emptyTrash();
    }
    
    public CheckListNote getCheckListNoteById(long note_id) {
        return repository.getCheckListNote(note_id);
    }

    /**
     * The value comes first and the id second, the reverse of the id-first order used by
     * setTrashed.
     */
    public void setModifiedTime(String value, long id){
        repository.setModifiedTime(value, id);
    }

    public void setNotePassword(String password, long id){
        repository.setPassword(password, id);
    }

    public void setNoteColor(int color, long id){
        repository.setColor(color, id);
    }

    public void setArchived(boolean isArchive, long id){
        repository.setArchived(isArchive, id);
    }

    /**
     * The parameters go to moveToTrash in the same order: note id, trashed flag, then the modified
     * date string.
     */
    public void setTrashed(long id, boolean isTrash, String modifiedDate){
        repository.moveToTrash(id, isTrash, modifiedDate);
    }

    /** =====================================
    *           DATABASE COMMAND BLOCK        *
    * =====================================*/

    public void saveNote(Note note){
        repository.insertNote(note);
    }

    public void updateNote(Note note){
        repository.updateNote(note);
    }

    public void updateCheckItems(List<CheckItem> checkItems){
        repository.updateCheckItems(checkItems);
    }

    public void saveCheckItems(List<CheckItem> checkItems){
        repository.saveCheckItems(checkItems);
    }

    public void deleteNoteById(long noteId){
        repository.deleteNoteById(noteId);
    }

    public void restoreNote(long noteId){
        repository.restoreNote(noteId);
    }

    public void updateTextNote(TextNote note){
        repository.updateTextNote(note);
    }

    public long insertTextNote(TextNote textNote){
        return repository.insertTextNote(textNote);
    }

    public void saveTextNote(TextNote note, List<Photo> listPhoto){
        repository.saveNewTextNote(note, listPhoto);
    }

    public void saveTextContent(TextContent content){
        repository.insertTextContent(content);
    }

    public void addPhoto(Photo photo){
        repository.insertPhoto(photo);
    }

    public void savePhotos(List<Photo> photoList){
        repository.insertPhotos(photoList);
    }

    public void deletePhotos(List<Photo> photoList){
        repository.deletePhotos(photoList);
    }

    public void deletePhoto(long photoId){
        repository.deletePhotoById(photoId);
    }

    public long insertCheckListNote(CheckListNote note){
        return repository.insertCheckListNote(note);
    }

    public void saveCheckListNote(CheckListNote note){
        repository.saveNewCheckListNote(note);
    }

    public void updateCheckListNote(CheckListNote note){
        repository.updateCheckListNote(note);
    }

}
