/*
 * Runs one write on the search-history DAO's database inside a transaction. Value 0 inserts
 * dataClass, and any other value passes it to the DAO's deletion adapter. Either way, call()
 * returns Unit.INSTANCE after the transaction ends, and a failure skips setTransactionSuccessful
 * so the change is rolled back.
 */
package app.database.async;

import androidx.room.RoomDatabase;

import com.ixvodor.browser.database.dao.SearchHistoryDao_Impl;
import com.ixvodor.browser.database.entity.SearchHistoryEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SearchHistoryCallable implements Callable {
    public final int dexBuilderVersion;
    public final SearchHistoryEntity dataClass;
    public final SearchHistoryDao_Impl instance;

    public SearchHistoryCallable(SearchHistoryDao_Impl searchHistoryDao_Impl, SearchHistoryEntity searchHistoryEntity, int i) {
        this.dexBuilderVersion = i;
        this.instance = searchHistoryDao_Impl;
        this.dataClass = searchHistoryEntity;
    }

    @Override
    public final Object call() {
        switch (this.dexBuilderVersion) {
            case 0: {
                SearchHistoryDao_Impl searchHistoryDao_Impl = this.instance;
                RoomDatabase db = SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl);
                db.beginTransaction();
                try {
                    SearchHistoryEntity searchHistoryEntity = this.dataClass;
                    // If the insert throws, endTransaction still runs in finally and the exception
                    // then propagates to the caller.
                    SearchHistoryDao_Impl.getInsertionAdapter(searchHistoryDao_Impl).insert(searchHistoryEntity);
                    db = SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl);
                    db.setTransactionSuccessful();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    db = SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl);
                    db.endTransaction();
                }
            }
            default: {
                SearchHistoryDao_Impl searchHistoryDao_Impl2 = this.instance;
                RoomDatabase db2 = SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl2);
                db2.beginTransaction();
                try {
                    SearchHistoryEntity searchHistoryEntity2 = this.dataClass;
                    // Whatever handle yields is not passed on; the caller only ever gets Unit.
                    SearchHistoryDao_Impl.getDeletionAdapter(searchHistoryDao_Impl2).handle(searchHistoryEntity2);
                    db2 = SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl2);
                    db2.setTransactionSuccessful();
                    Unit unit2 = Unit.INSTANCE;
                    return unit2;
                } finally {
                    db2 = SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl2);
                    db2.endTransaction();
                }
            }
        }
    }
}
