/*
 * Inserts or deletes one GameQuizEntity through the DAO's adapters, with kind choosing which. Each
 * path runs inside its own database transaction and returns Unit.
 */
package app.quiz.async;

import com.elletra.game.quiz.db.GameQuizDao_Impl;
import com.elletra.game.quiz.db.entity.GameQuizEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GameQuizWriteTask implements Callable {

    // 0 inserts the entity; any other value hands it to the delete adapter.
    public final int kind;
    public final GameQuizDao_Impl dao;
    public final GameQuizEntity entity;

    public GameQuizWriteTask(final GameQuizDao_Impl dao, final GameQuizEntity entity, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: return call0();
            // Every kind except 0, negative ones included, takes the delete path.
            default: return call1();
        }
    }

    private Unit call0() {
        // The transaction is committed only if the adapter call returns; endTransaction in finally
        // rolls it back when the call throws.
        GameQuizDao_Impl.getDb(dao).beginTransaction();
        try {
            GameQuizDao_Impl.getInsertionAdapter(dao).insert(entity);
            GameQuizDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            GameQuizDao_Impl.getDb(dao).endTransaction();
        }
    }

    private Unit call1() {
        GameQuizDao_Impl.getDb(dao).beginTransaction();
        try {
            // The deletion adapter receives the whole entity; which row it removes depends on that
            // adapter.
            GameQuizDao_Impl.getDeletionAdapter(dao).handle(entity);
            GameQuizDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            GameQuizDao_Impl.getDb(dao).endTransaction();
        }
    }
}
