/*
 * Modifier node that draws by calling drawBlock with the content draw scope, so drawBlock must be
 * set before the first draw. onMeasureResultChanged passes the node to p_2.a.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.p_2;

import kotlin.jvm.functions.Function1;

public final class DrawDelegateNode extends Modifier.Node implements DrawModifierNode {
    public Function1 drawBlock;

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        this.drawBlock.invoke(contentDrawScope);
    }

    @Override
    public final void onMeasureResultChanged() {
        p_2.a(this);
    }
}
