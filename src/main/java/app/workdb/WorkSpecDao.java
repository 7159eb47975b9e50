/*
 * Declares Room queries over the workspec table, using subqueries on the workname, worktag and
 * dependency tables to find work by name, tag or prerequisite. As the existing comments show,
 * states 2, 3 and 5 count as finished and state 0 as enqueued, and many queries filter on those
 * sets. A schedule_requested_at of -1 marks a row with no pending schedule request. Methods
 * returning LiveData are re-run by Room when the tables they read change. Pruning keeps a finished
 * row while an unfinished row lists it as a prerequisite: if enqueued B depends on finished A, A
 * stays.
 */
package app.workdb;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

import androidx.room.Transaction;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data Access Object for {@link WorkSpec}.
 */
@SuppressLint("UnknownNullness")
@Dao
public interface WorkSpecDao {

    /**
     * IGNORE leaves an existing row untouched when an insert conflicts with it, so a repeated
     * insert does not overwrite stored state.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertWorkSpec(@NonNull WorkSpec workSpec);

    @Update
    void updateWorkSpec(@NonNull WorkSpec workSpec);

    /**
     * Finished rows are left out; every other state is included.
     */
    @Query("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)")
    @NonNull
    List<String> getUnfinishedIds();

    @Query("SELECT id FROM workspec")
    @NonNull
    List<String> getAllIds();

    /**
     * Same rows as getAllIds, but observed: the LiveData emits again whenever workspec changes.
     */
    @Query("SELECT id FROM workspec")
    @NonNull
    @Transaction
    LiveData<List<String>> getAllIdsLive();

    /**
     * The comparison yields one row holding 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1")
    boolean hasUnfinishedWork();

    /**
     * Ids come from workname rows with exactly this name; finished ones are then dropped.
     */
    @Query("SELECT id FROM workspec "
            + "WHERE state NOT IN (2, 3, 5) AND id IN "
            + "(SELECT work_spec_id FROM workname WHERE name=:name)")
    @NonNull
    List<String> getUnfinishedIdsByName(@NonNull String name);

    @Query("SELECT id FROM workspec "
            + "WHERE state NOT IN (2, 3, 5) AND id IN "
            + "(SELECT work_spec_id FROM worktag WHERE tag=:tag)")
    @NonNull
    List<String> getUnfinishedIdsByTag(@NonNull String tag);

    /**
     * Deletes finished work that no unfinished work depends on.
     */
    @Query("DELETE FROM workspec WHERE state IN (2, 3, 5) AND "
            + "(SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     "
            + "work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))")
    void pruneFinishedWorkSpecs();

    /**
     * Incrementing inside SQL avoids a separate read and write, so two callers cannot both store
     * the same count.
     */
    @Query("UPDATE workspec SET period_count=period_count+1 WHERE id=:id")
    void incrementPeriodCount(@NonNull String id);

    /**
     * last_enqueue_time orders the eligible queries oldest first and is the lower bound for
     * getFinishedSince.
     */
    @Query("UPDATE workspec SET last_enqueue_time=:enqueueTime WHERE id=:id")
    void setLastEnqueueTime(@NonNull String id, long enqueueTime);

    @Query("UPDATE workspec SET generation=generation+1 WHERE id=:id")
    void incrementGeneration(@NonNull String id);

    /**
     * No state filter here, so finished work under the name is returned too.
     */
    @Query("SELECT id, state FROM workspec "
            + "WHERE id IN "
            + "(SELECT work_spec_id FROM workname WHERE name=:name)")
    @NonNull
    List<WorkSpec.IdAndState> getIdAndStateByName(@NonNull String name);

    /**
     * The bound is inclusive, and results come newest first.
     */
    @Query("SELECT * FROM workspec "
            + "WHERE last_enqueue_time >= :startingAt AND state IN (2, 3, 5) "
            + "ORDER BY last_enqueue_time DESC")
    @NonNull
    List<WorkSpec> getFinishedSince(long startingAt);

    /**
     * Gets enqueued {@link WorkSpec}s, oldest first, up to {@code maxLimit}.
     */
    @Query("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time "
            + "LIMIT :maxLimit")
    @NonNull
    List<WorkSpec> getEligibleWorkSpecs(int maxLimit);

    @Query("SELECT * FROM workspec WHERE state=1")
    @NonNull
    List<WorkSpec> getRunningWorkSpecs();

    /**
     * Gets all eligible {@link WorkSpec}s that do not have a pending schedule request to the
     * scheduler.
     */
    @Query("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 "
            + "ORDER BY last_enqueue_time "
            + "LIMIT (SELECT MAX(:schedulerLimit-COUNT(*), 0) FROM workspec "
            + "WHERE schedule_requested_at<>-1 AND state NOT IN (2, 3, 5))")
    @NonNull
    List<WorkSpec> getEligibleWorkSpecsForScheduling(int schedulerLimit);

    /**
     * getEligibleWorkSpecsForScheduling fills only free slots: its LIMIT is schedulerLimit minus
     * the unfinished rows already holding a request, floored at 0. With a limit of 20 and 15 such
     * rows, it returns at most 5. This query lists only the state 0 rows holding a request.
     */
    @Query("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1")
    @NonNull
    List<WorkSpec> getPendingScheduleWorkSpecs();

    /**
     * Updates the requested time of {@link WorkSpec} to be scheduled.
     */
    @Query("UPDATE workspec SET schedule_requested_at=:startTime WHERE id=:id")
    int setScheduleRequestedAt(@NonNull String id, long startTime);

    /**
     * Resets the requested time of all unfinished {@link WorkSpec}s to be not scheduled.
     */
    @Query("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
    int resetScheduleRequestedAt();

    /**
     * Returns the number of rows changed, so 0 tells the caller the id was not found.
     */
    @Query("UPDATE workspec SET state=:state WHERE id=:id")
    int setState(@NonNull WorkInfo.State state, @NonNull String id);

    @Query("UPDATE workspec SET output=:output WHERE id=:id")
    void setOutput(@NonNull String id, @NonNull Data output);

    /**
     * Returns one output per prerequisite, in no set order; work with no prerequisites gets an
     * empty list.
     */
    @Query("SELECT output FROM workspec WHERE id IN\n             "
            + "(SELECT prerequisite_id FROM dependency WHERE work_spec_id=:id)")
    @NonNull
    List<Data> getPrerequisiteOutputs(@NonNull String id);

    /**
     * Null when no row has this id.
     */
    @Query("SELECT state FROM workspec WHERE id=:id")
    @Nullable
    WorkInfo.State getStateById(@NonNull String id);

    @Query("SELECT * FROM workspec WHERE id=:id")
    @Nullable
    WorkSpec getWorkSpecById(@NonNull String id);

    /**
     * Returns the rows changed; 0 means no such id.
     */
    @Query("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=:id")
    int incrementRunAttemptCount(@NonNull String id);

    @Query("UPDATE workspec SET run_attempt_count=0 WHERE id=:id")
    int resetRunAttemptCount(@NonNull String id);

    @Query("SELECT schedule_requested_at FROM workspec WHERE id=:id")
    @NonNull
    LiveData<Long> getScheduleRequestedAtLive(@NonNull String id);


    /**
     * Deletes the {@code workspec} record with the given id.
     *
     * @param id The id of the work
     */
    @Query("DELETE FROM workspec WHERE id=:id")
    void deleteById(@NonNull String id);

    @Transaction
    @Query("SELECT id, state, output, run_attempt_count, generation FROM workspec WHERE id=:id")
    @Nullable
    WorkSpec.WorkInfoPojo getWorkInfoById(@NonNull String id);

    /**
     * Room expands the list into one bind argument per id. Rows come back in no set order, and ids
     * with no row are simply absent.
     */
    @Transaction
    @Query("SELECT id, state, output, run_attempt_count, generation FROM workspec "
            + "WHERE id IN (:ids)")
    @NonNull
    List<WorkSpec.WorkInfoPojo> getWorkInfosByIds(@NonNull List<String> ids);

    @Transaction
    @Query("SELECT id, state, output, run_attempt_count, generation FROM workspec "
            + "WHERE id IN (SELECT work_spec_id FROM workname WHERE name=:name)")
    @NonNull
    List<WorkSpec.WorkInfoPojo> getWorkInfosByName(@NonNull String name);

    @Transaction
    @Query("SELECT id, state, output, run_attempt_count, generation FROM workspec "
            + "WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=:tag)")
    @NonNull
    List<WorkSpec.WorkInfoPojo> getWorkInfosByTag(@NonNull String tag);

    /**
     * Live form of getWorkInfosByIds; the id list is fixed when the LiveData is created.
     */
    @Transaction
    @Query("SELECT id, state, output, run_attempt_count, generation FROM workspec "
            + "WHERE id IN (:ids)")
    @NonNull
    LiveData<List<WorkSpec.WorkInfoPojo>> getWorkInfosLiveByIds(@NonNull List<String> ids);

    @Transaction
    @Query("SELECT id, state, output, run_attempt_count, generation FROM workspec "
            + "WHERE id IN (SELECT work_spec_id FROM workname WHERE name=:name)")
    @NonNull
    LiveData<List<WorkSpec.WorkInfoPojo>> getWorkInfosLiveByName(@NonNull String name);

    @Transaction
    @Query("SELECT id, state, output, run_attempt_count, generation FROM workspec "
            + "WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=:tag)")
    @NonNull
    LiveData<List<WorkSpec.WorkInfoPojo>> getWorkInfosLiveByTag(@NonNull String tag);
}
