/*
 * Creates and sizes a RenderNode, clears a canvas with a blend mode and turns off status bar
 * contrast enforcement on a window.
 */
package app.compat.view;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.view.Window;

public abstract class EdgeEffectCompat {

    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void clearCanvasWithMode(Canvas canvas, BlendMode blendMode) {
        // Color 0 is fully transparent, so what this does to existing pixels depends only on
        // blendMode.
        canvas.drawColor(0, blendMode);
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        // Anchors the node at the origin with the given size.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
