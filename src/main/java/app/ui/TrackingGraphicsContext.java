/*
 * Wraps a delegate GraphicsContext and records each layer created through it, so that
 * releaseAllLayers can hand them all back to the delegate in one pass. Creating a layer throws
 * IllegalStateException until a delegate is set, whereas releasing one does nothing without a
 * delegate.
 */
package app.ui;

import androidx.collection.MutableObjectList;
import androidx.collection.ObjectListKt;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class TrackingGraphicsContext implements GraphicsContext {
    /**
     * Created on the first layer; it stays null if no layer was ever made.
     */
    public MutableObjectList layers;
    public GraphicsContext delegate;

    public final void releaseAllLayers() {
        MutableObjectList mutableObjectList = this.layers;
        if (mutableObjectList != null) {
            // Loops over the backing array only up to _size, then clears the list.
            // releaseGraphicsLayer does not modify the list, so the loop bound stays valid
            // throughout.
            Object[] objArr = mutableObjectList.content;
            int i = mutableObjectList._size;
            for (int i2 = 0; i2 < i; i2++) {
                releaseGraphicsLayer((GraphicsLayer) objArr[i2]);
            }
            mutableObjectList.clear();
        }
    }

    @Override
    public final GraphicsLayer createGraphicsLayer() {
        GraphicsContext graphicsContext = this.delegate;
        // A missing delegate throws before any layer is created or recorded.
        if ((graphicsContext != null ? 1 : 0) == 0) {
            InlineClassHelperKt.throwIllegalStateException("GraphicsContext not provided");
        }
        GraphicsLayer createGraphicsLayer = graphicsContext.createGraphicsLayer();
        MutableObjectList mutableObjectList = this.layers;
        if (mutableObjectList == null) {
            this.layers = ObjectListKt.mutableObjectListOf(createGraphicsLayer);
        } else {
            mutableObjectList.add(createGraphicsLayer);
        }
        return createGraphicsLayer;
    }

    @Override
    public final void releaseGraphicsLayer(GraphicsLayer graphicsLayer) {
        GraphicsContext graphicsContext = this.delegate;
        // Only forwards to the delegate. The layer stays in layers until releaseAllLayers clears
        // the list.
        if (graphicsContext != null) {
            graphicsContext.releaseGraphicsLayer(graphicsLayer);
        }
    }
}
