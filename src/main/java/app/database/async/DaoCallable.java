/*
 * Runs one of several background jobs, chosen by the integer winVersionValue given at
 * construction, and returns that job's result from call(). Cases 0 to 6 and case 8 work against
 * Room DAOs. The insert cases run inside a transaction on the DAO's database, while cases 1 and 8
 * read rows through a cursor built from the RoomSQLiteQuery held in itemRIndex. Case 7 runs a
 * loader's background load, and cases 9 and 10 handle cached Crashlytics reports. Any other value
 * falls through to Crashlytics background initialization. The instance field holds the receiver of
 * each job and itemRIndex holds its argument, so both must have the types the chosen case casts
 * to, or call() throws ClassCastException.
 */
package app.database.async;

import android.database.Cursor;
import android.os.Binder;
import android.os.Process;

import androidx.core.os.OperationCanceledException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.PreferenceDao_Impl;

import app.tasks.CrashReportSenderTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.m_2;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.ixvodor.browser.database.dao.NewsDao_Impl;
import com.ixvodor.browser.database.dao.NotificationCleanerDao_Impl;
import com.ixvodor.browser.database.dao.TabHistoryDao_Impl;
import com.ixvodor.browser.database.dao.VideoDao_Impl;
import com.ixvodor.browser.database.entity.NewsEntity;
import com.ixvodor.browser.database.entity.NotificationCleanerEntity;
import com.ixvodor.browser.database.entity.TabHistoryEntity;
import com.elletra.game.quiz.db.GameQuizDao_Impl;
import com.elletra.game.quiz.db.GameQuizSingleChoiceDao_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class DaoCallable implements Callable {
    /**
     * Selects the branch in both call() and finalize(). It is fixed for the object's life, so one
     * instance always runs the same job.
     */
    public final int winVersionValue;
    public final Object instance;
    /**
     * Per-case argument: a List, an entity, a RoomSQLiteQuery, an Object[], a Boolean, a String or
     * a SettingsProvider, depending on winVersionValue. It is the only non-final field.
     */
    public Object itemRIndex;

    public DaoCallable(Object obj, Object obj2, int i) {
        this.winVersionValue = i;
        this.instance = obj;
        this.itemRIndex = obj2;
    }

    /**
     * Builds a case-7 instance around a loader task and leaves itemRIndex null. The case-7 casts
     * of itemRIndex accept null, because casting null never fails.
     */
    public DaoCallable(androidx.loader.content.f task) {
        this.winVersionValue = 7;
        this.instance = task;
    }

    @Override
    public void finalize() throws Throwable {
        // Only case 8 keeps a resource alive past call(). Every other case releases or closes what
        // it opens inside call() itself, so those cases go straight to Object.finalize.
        switch (this.winVersionValue) {
            case 8:
                // the query of case 8 is reused by every call and released only here
                ((RoomSQLiteQuery) this.itemRIndex).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        Unit unit;
        switch (this.winVersionValue) {
            case 0: {
                NewsDao_Impl newsDao_Impl = (NewsDao_Impl) this.instance;
                RoomDatabase db = NewsDao_Impl.getDb(newsDao_Impl);
                // Begin, mark successful, then end in finally. If the insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the whole
                // list, so either every item is stored or none is.
                db.beginTransaction();
                try {
                    NewsDao_Impl.getInsertionAdapterOfNewsEntity(newsDao_Impl).insert((List) this.itemRIndex);
                    db = NewsDao_Impl.getDb(newsDao_Impl);
                    db.setTransactionSuccessful();
                    // Unit.INSTANCE reaches the caller only after the finally block has ended the
                    // transaction.
                    unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    db = NewsDao_Impl.getDb(newsDao_Impl);
                    db.endTransaction();
                }
            }
            case 1: {
                NewsDao_Impl newsDao_Impl2 = (NewsDao_Impl) this.instance;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.itemRIndex;
                // The query in itemRIndex is released in this case's finally block, unlike in case
                // 8, so a case-1 instance should be called only once.
                Cursor query = DBUtil.query(NewsDao_Impl.getDb(newsDao_Impl2), roomSQLiteQuery, false, null);
                ArrayList arrayList;
                try {
                    // Each lookup throws IllegalArgumentException if the result lacks that column,
                    // so the query must select all nine columns under these names.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "subTitle");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createData");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "newsType");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "source");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "brand");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    // Sized from the row count, so the list never regrows while filling. An empty
                    // result gives an empty list, never null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        NewsEntity newsEntity = new NewsEntity();
                        newsEntity.setId(query.getInt(columnIndexOrThrow));
                        // SQL NULL in a text column becomes a null field rather than an empty
                        // string. The id column above is read with getInt and has no such check.
                        newsEntity.setTitle(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        newsEntity.setSubTitle(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        newsEntity.setCreateData(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        newsEntity.setNewsType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        newsEntity.setUrl(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        newsEntity.setSource(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        newsEntity.setBrand(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        newsEntity.setImageUrl(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        arrayList.add(newsEntity);
                    }
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
                return arrayList;
            }
            case 2: {
                NotificationCleanerDao_Impl notificationCleanerDao_Impl = (NotificationCleanerDao_Impl) this.instance;
                RoomDatabase db2 = NotificationCleanerDao_Impl.getDb(notificationCleanerDao_Impl);
                db2.beginTransaction();
                try {
                    NotificationCleanerEntity notificationCleanerEntity = (NotificationCleanerEntity) this.itemRIndex;
                    NotificationCleanerDao_Impl.getInsertionAdapter(notificationCleanerDao_Impl).insert(notificationCleanerEntity);
                    db2 = NotificationCleanerDao_Impl.getDb(notificationCleanerDao_Impl);
                    db2.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    db2 = NotificationCleanerDao_Impl.getDb(notificationCleanerDao_Impl);
                    db2.endTransaction();
                }
            }
            case 3: {
                TabHistoryDao_Impl tabHistoryDao_Impl = (TabHistoryDao_Impl) this.instance;
                RoomDatabase db4 = TabHistoryDao_Impl.getDb(tabHistoryDao_Impl);
                db4.beginTransaction();
                Long insertAndReturnId;
                try {
                    TabHistoryEntity tabHistoryEntity = (TabHistoryEntity) this.itemRIndex;
                    // The new row id comes back as a Long and is returned only after
                    // endTransaction has run. If the insert throws, nothing is returned and the
                    // row is rolled back.
                    insertAndReturnId = TabHistoryDao_Impl.getInsertionAdapter(tabHistoryDao_Impl).insertAndReturnId(tabHistoryEntity);
                    db4 = TabHistoryDao_Impl.getDb(tabHistoryDao_Impl);
                    db4.setTransactionSuccessful();
                } finally {
                    db4 = TabHistoryDao_Impl.getDb(tabHistoryDao_Impl);
                    db4.endTransaction();
                }
                return insertAndReturnId;
            }
            case 4: {
                VideoDao_Impl videoDao_Impl = (VideoDao_Impl) this.instance;
                RoomDatabase db6 = VideoDao_Impl.getDb(videoDao_Impl);
                db6.beginTransaction();
                try {
                    // Same all-or-nothing list insert as case 0, here against the video DAO's
                    // database. Cases 5 and 6 repeat it for the two quiz DAOs.
                    VideoDao_Impl.getInsertionAdapter(videoDao_Impl).insert((List) this.itemRIndex);
                    db6 = VideoDao_Impl.getDb(videoDao_Impl);
                    db6.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    db6 = VideoDao_Impl.getDb(videoDao_Impl);
                    db6.endTransaction();
                }
            }
            case 5: {
                GameQuizDao_Impl gameQuizDao_Impl = (GameQuizDao_Impl) this.instance;
                RoomDatabase db7 = GameQuizDao_Impl.getDb(gameQuizDao_Impl);
                db7.beginTransaction();
                try {
                    GameQuizDao_Impl.getInsertionAdapter(gameQuizDao_Impl).insert((List) this.itemRIndex);
                    db7 = GameQuizDao_Impl.getDb(gameQuizDao_Impl);
                    db7.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    db7 = GameQuizDao_Impl.getDb(gameQuizDao_Impl);
                    db7.endTransaction();
                }
            }
            case 6: {
                GameQuizSingleChoiceDao_Impl gameQuizSingleChoiceDao_Impl = (GameQuizSingleChoiceDao_Impl) this.instance;
                RoomDatabase db8 = GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl);
                db8.beginTransaction();
                try {
                    GameQuizSingleChoiceDao_Impl.getInsertionAdapter(gameQuizSingleChoiceDao_Impl).insert((List) this.itemRIndex);
                    db8 = GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl);
                    db8.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    db8 = GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl);
                    db8.endTransaction();
                }
            }
            case 7: {
                androidx.loader.content.f loaderTask = (androidx.loader.content.f) this.instance;
                loaderTask.x.set(true);
                Object result = null;
                try {
                    // background thread priority
                    Process.setThreadPriority(10);
                    Object[] params = (Object[]) this.itemRIndex;
                    androidx.loader.content.a_2 loadTask = (androidx.loader.content.a_2) loaderTask;
                    Void[] voidArr = (Void[]) params;
                    try {
                        // onLoadInBackground runs on the thread that called call(). When the check
                        // below swallows an OperationCanceledException, result stays null.
                        result = loadTask.C.onLoadInBackground();
                    } catch (OperationCanceledException e) {
                        // a cancellation is only expected when the task was cancelled
                        if (!loadTask.w.get()) {
                            throw e;
                        }
                    }
                    // Sends any Binder commands still queued on this thread to the kernel driver,
                    // so they are not held back until the thread's next Binder call.
                    Binder.flushPendingCommands();
                } catch (Throwable th5) {
                    // On any Throwable, result (null unless the load had already returned) is
                    // still handed to loaderTask.a before the Throwable is rethrown. The success
                    // path hands it over as well, so a runs exactly once on either path.
                    try {
                        loaderTask.w.set(true);
                        throw th5;
                    } finally {
                        loaderTask.a(result);
                    }
                }
                // Success path: the loaded value, possibly null, goes to a and is also what call()
                // returns.
                loaderTask.a(result);
                return result;
            }
            case 8: {
                RoomDatabase db9 = ((PreferenceDao_Impl) this.instance).__db;
                RoomSQLiteQuery roomSQLiteQuery2 = (RoomSQLiteQuery) this.itemRIndex;
                Long valueOf3 = null;
                Cursor query2 = DBUtil.query(db9, roomSQLiteQuery2, false, null);
                try {
                    // Single-value read. With no row, or a NULL first column, the result is null;
                    // otherwise it is the first column as a Long. For example, a row holding 42
                    // returns 42L. Only the cursor is closed here.
                    return query2.moveToFirst() && !query2.isNull(0) ? Long.valueOf(query2.getLong(0)) : valueOf3;
                } finally {
                    query2.close();
                }
            }
            case 9: {
                Boolean sendData = (Boolean) this.itemRIndex;
                // Unboxing throws NullPointerException when itemRIndex is null, so case 9 needs a
                // non-null Boolean.
                boolean booleanValue = sendData;
                CrashReportSenderTask senderTask = (CrashReportSenderTask) this.instance;
                Task task;
                // When the flag is false, the cached report files and stored reports are removed,
                // and an already completed Task with a null result is returned, so anything
                // chained on it continues at once.
                if (!booleanValue) {
                    Logger.getLogger().v("Deleting cached crash reports...");
                    m_2 crashReportController = (m_2) senderTask.controller;
                    com.google.firebase.crashlytics.internal.common.f fileType = m_2.t;
                    for (File file : crashReportController.g.getCommonFiles(fileType)) {
                        file.delete();
                    }
                    m_2 crashReportController2 = (m_2) senderTask.controller;
                    crashReportController2.m.removeAllReports();
                    crashReportController2.r.trySetResult(null);
                    task = Tasks.forResult(null);
                } else {
                    Logger.getLogger().d("Sending cached crash reports...");
                    // In this branch the flag is always true, so permission is granted with true.
                    boolean booleanValue2 = sendData;
                    ((m_2) senderTask.controller).b.grantDataCollectionPermission(booleanValue2);
                    Executor executor = ((m_2) senderTask.controller).e.getExecutor();
                    CrashReportSenderTask nextTask = new CrashReportSenderTask(15, this, false, executor);
                    // The new CrashReportSenderTask runs on the executor obtained above only after
                    // pendingTask succeeds. If pendingTask fails, the returned Task fails with the
                    // same exception and the new task never runs.
                    task = ((Task) senderTask.pendingTask).onSuccessTask(executor, nextTask);
                }
                return task;
            }
            case 10:
                // The result of m_2.a is not used; call() returns null for this case.
                m_2.a((m_2) this.instance, (String) this.itemRIndex, Boolean.valueOf(false));
                return null;
            default:
                // Any winVersionValue outside 0 to 10 lands here. It returns whatever
                // doBackgroundInitialization yields for the SettingsProvider in itemRIndex.
                return ((CrashlyticsCore) this.instance).doBackgroundInitialization((SettingsProvider) this.itemRIndex);
        }
    }
}
