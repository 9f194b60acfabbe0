/*
 * Runs one job, selected by winVersionValue, on the object in instance. Cases 0 to 3 run a DAO's
 * shared delete-all statement inside a transaction and return Unit.INSTANCE. Case 4 wraps a
 * JsReplyProxyBoundaryInterface in a JavaScriptReplyProxyImpl, and any other value wraps a
 * WebViewRendererBoundaryInterface in a WebViewRenderProcessImpl. The instance field must match
 * the type the chosen case casts to, or call() throws ClassCastException.
 */
package app.database.async;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.ixvodor.browser.database.dao.SearchHistoryDao_Impl;
import com.ixvodor.browser.database.dao.VideoDao_Impl;
import com.elletra.game.quiz.db.GameQuizDao_Impl;
import com.elletra.game.quiz.db.GameQuizSingleChoiceDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class DaoStatementCallable implements Callable {
    /**
     * Fixed at construction. Values 0 to 4 pick the named branches, and any other value picks the
     * renderer wrapper.
     */
    public final int winVersionValue;
    public final Object instance;

    public DaoStatementCallable(Object obj, int i) {
        this.winVersionValue = i;
        this.instance = obj;
    }

    @Override
    public final Object call() {
        switch (this.winVersionValue) {
            case 0: {
                SearchHistoryDao_Impl searchHistoryDao_Impl = (SearchHistoryDao_Impl) this.instance;
                // acquire hands out the DAO's shared statement. The outer finally returns it
                // through release even if the transaction throws, so a failure never leaves the
                // statement held.
                SupportSQLiteStatement acquire = SearchHistoryDao_Impl.getDeleteAllStatement(searchHistoryDao_Impl).acquire();
                Unit unit;
                try {
                    // The nesting is acquire, begin, end, release. Without
                    // setTransactionSuccessful, endTransaction rolls the delete back.
                    SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl).beginTransaction();
                    try {
                        // The affected-row count returned here is discarded; callers only get
                        // Unit.
                        acquire.executeUpdateDelete();
                        SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl).setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        SearchHistoryDao_Impl.getDb(searchHistoryDao_Impl).endTransaction();
                    }
                } finally {
                    SearchHistoryDao_Impl.getDeleteAllStatement(searchHistoryDao_Impl).release(acquire);
                }
                // unit is assigned only when no exception occurred, so reaching this line means
                // the delete succeeded.
                return unit;
            }
            case 1: {
                VideoDao_Impl videoDao_Impl = (VideoDao_Impl) this.instance;
                // Same acquire, transaction and release pattern as case 0, for the video DAO. Case
                // 2 repeats it for the quiz DAO.
                SupportSQLiteStatement acquire2 = VideoDao_Impl.getDeleteAllStatement(videoDao_Impl).acquire();
                Unit unit2;
                try {
                    VideoDao_Impl.getDb(videoDao_Impl).beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        VideoDao_Impl.getDb(videoDao_Impl).setTransactionSuccessful();
                        unit2 = Unit.INSTANCE;
                    } finally {
                        VideoDao_Impl.getDb(videoDao_Impl).endTransaction();
                    }
                } finally {
                    VideoDao_Impl.getDeleteAllStatement(videoDao_Impl).release(acquire2);
                }
                return unit2;
            }
            case 2: {
                GameQuizDao_Impl gameQuizDao_Impl = (GameQuizDao_Impl) this.instance;
                SupportSQLiteStatement acquire3 = GameQuizDao_Impl.getDeleteAllStatement(gameQuizDao_Impl).acquire();
                Unit unit3;
                try {
                    GameQuizDao_Impl.getDb(gameQuizDao_Impl).beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        GameQuizDao_Impl.getDb(gameQuizDao_Impl).setTransactionSuccessful();
                        unit3 = Unit.INSTANCE;
                    } finally {
                        GameQuizDao_Impl.getDb(gameQuizDao_Impl).endTransaction();
                    }
                } finally {
                    GameQuizDao_Impl.getDeleteAllStatement(gameQuizDao_Impl).release(acquire3);
                }
                return unit3;
            }
            case 3: {
                GameQuizSingleChoiceDao_Impl gameQuizSingleChoiceDao_Impl = (GameQuizSingleChoiceDao_Impl) this.instance;
                // Same acquire, transaction and release order as the other delete-all cases.
                SupportSQLiteStatement acquire4 = GameQuizSingleChoiceDao_Impl.getDeleteAllStatement(gameQuizSingleChoiceDao_Impl).acquire();
                Unit unit4;
                try {
                    GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl).beginTransaction();
                    try {
                        acquire4.executeUpdateDelete();
                        GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl).setTransactionSuccessful();
                        unit4 = Unit.INSTANCE;
                    } finally {
                        GameQuizSingleChoiceDao_Impl.getDb(gameQuizSingleChoiceDao_Impl).endTransaction();
                    }
                } finally {
                    GameQuizSingleChoiceDao_Impl.getDeleteAllStatement(gameQuizSingleChoiceDao_Impl).release(acquire4);
                }
                return unit4;
            }
            case 4:
                // No database work here. Each call builds a new wrapper, so repeated calls give
                // distinct objects.
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.instance);
            default:
                // Reached for every value other than 0 to 4, not only for 5.
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) this.instance);
        }
    }
}
