/*
 * Performs a single insert or delete of one quiz entity inside a transaction on the DAO's
 * database, chosen by kind, and returns Kotlin's Unit.INSTANCE as the result.
 */
package app.quiz.async;

import com.elletra.game.quiz.db.GameQuizSingleChoiceDao_Impl;
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class QuizWriteCallable implements Callable {
   public final GameQuizSingleChoiceEntity entity;
   public final GameQuizSingleChoiceDao_Impl dao;
   // 0: insert the entity, otherwise: delete it
   public final int kind;

   public QuizWriteCallable(GameQuizSingleChoiceDao_Impl dao, GameQuizSingleChoiceEntity entity, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      switch(kind) {
         case 0:
            GameQuizSingleChoiceEntity entity = this.entity;
            GameQuizSingleChoiceDao_Impl dao = this.dao;
            // The steps must keep this order: begin, do the write, mark successful, end. Only work
            // marked successful before endTransaction is committed, so if insert throws, the
            // transaction is never marked and is rolled back.
            GameQuizSingleChoiceDao_Impl.getDb(dao).beginTransaction();

            try {
               GameQuizSingleChoiceDao_Impl.getInsertionAdapter(dao).insert(entity);
               GameQuizSingleChoiceDao_Impl.getDb(dao).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               GameQuizSingleChoiceDao_Impl.getDb(dao).endTransaction();
            }
         default:
            GameQuizSingleChoiceEntity deleted = this.entity;
            GameQuizSingleChoiceDao_Impl owner = this.dao;
            GameQuizSingleChoiceDao_Impl.getDb(owner).beginTransaction();

            try {
               // The deletion adapter's handle removes the entity. As on the insert path, a throw
               // here skips setTransactionSuccessful and the change is rolled back.
               GameQuizSingleChoiceDao_Impl.getDeletionAdapter(owner).handle(deleted);
               GameQuizSingleChoiceDao_Impl.getDb(owner).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               GameQuizSingleChoiceDao_Impl.getDb(owner).endTransaction();
            }
      }
   }
}
