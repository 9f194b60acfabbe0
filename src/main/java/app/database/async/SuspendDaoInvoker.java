/*
 * Adapts a DAO call that takes a list and a coroutine continuation to Function1, so it can be
 * passed where a one-argument function of the continuation is expected. invoke forwards the stored
 * list and the Continuation it receives. For value 0 it calls NewsDao_Impl.replaceNews, and for
 * any other value it calls GameQuizSingleChoiceDao_Impl.invokeRefreshDataAll. It returns that
 * call's result unchanged.
 */
package app.database.async;

import com.ixvodor.browser.database.dao.NewsDao_Impl;
import com.elletra.game.quiz.db.GameQuizSingleChoiceDao_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SuspendDaoInvoker implements Function1 {
    public final int winVersionValue;
    public final Object instance;
    public final List itemRIndex;

    public SuspendDaoInvoker(Object obj, List list, int i) {
        this.winVersionValue = i;
        this.instance = obj;
        this.itemRIndex = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.winVersionValue) {
            case 0:
                List list = this.itemRIndex;
                return NewsDao_Impl.replaceNews((NewsDao_Impl) this.instance, list, (Continuation) obj);
            default:
                List list2 = this.itemRIndex;
                return GameQuizSingleChoiceDao_Impl.invokeRefreshDataAll((GameQuizSingleChoiceDao_Impl) this.instance, list2, (Continuation) obj);
        }
    }
}
