/*
 * Immutable rectangle of float edges; the constructor takes them in left, top, right, bottom
 * order.
 */
package app.ui.geometry;

public final class FloatBounds {
   public final float bottom;
   public final float left;
   public final float right;
   public final float top;

   public FloatBounds(final float left, final float top, final float right, final float bottom) {
      super();
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }
}
