/*
 * Writes a single video entity through the DAO's adapters, inserting or deleting it by mode, each
 * inside its own database transaction. The transaction commits only if the adapter call returns.
 * An exception skips setTransactionSuccessful, so endTransaction in the finally block rolls the
 * write back. Both branches return Kotlin's Unit.
 */
package app.database.async;

import com.ixvodor.browser.database.dao.VideoDao_Impl;
import com.ixvodor.browser.database.entity.VideoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class VideoWriteCallable implements Callable {
    // 0 inserts the entity, anything else deletes it.
    public final int switchingField;

    public final VideoEntity entity;

    public final VideoDao_Impl dao;

    /**
     * The entity is held as passed and used on each call(), so repeating a call repeats the write.
     */
    public VideoWriteCallable(VideoDao_Impl videoDao_Impl, VideoEntity videoEntity, int mode) {
        this.switchingField = mode;
        this.dao = videoDao_Impl;
        this.entity = videoEntity;
    }

    @Override
    public final Object call() {
        switch (this.switchingField) {
            case 0:
                VideoDao_Impl videoDao_Impl = this.dao;
                // beginTransaction sits outside the try, so if it throws, endTransaction is not
                // called for a transaction that never started.
                VideoDao_Impl.getDb(videoDao_Impl).beginTransaction();
                try {
                    VideoDao_Impl.getInsertionAdapter(videoDao_Impl).insert(this.entity);
                    VideoDao_Impl.getDb(videoDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VideoDao_Impl.getDb(videoDao_Impl).endTransaction();
                }
            default:
                VideoDao_Impl videoDao_Impl2 = this.dao;
                VideoDao_Impl.getDb(videoDao_Impl2).beginTransaction();
                try {
                    VideoDao_Impl.getDeletionAdapter(videoDao_Impl2).handle(this.entity);
                    VideoDao_Impl.getDb(videoDao_Impl2).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VideoDao_Impl.getDb(videoDao_Impl2).endTransaction();
                }
        }
    }
}
