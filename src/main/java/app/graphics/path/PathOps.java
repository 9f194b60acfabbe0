/*
 * Shortcut helpers over Compose's PathBuilder for vector paths. The start methods create a new
 * builder with an initial moveTo and return it for further chaining; the add methods append
 * segments to a builder the caller already holds. Those that end in close also return the
 * builder's node list, so a path is usually begun with one helper and finished with another.
 */
package app.graphics.path;

import android.util.Log;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathOps {
   public static PathBuilder startPath(final float x, final float y) {
      return new PathBuilder().moveTo(x, y);
   }

   public static PathBuilder startRelativeLine(float x, float y, float dx, float dy) {
      // The line ends at (x+dx, y+dy); starting at (2,3) with delta (4,0) it ends at (6,3).
      return new PathBuilder().moveTo(x, y).lineToRelative(dx, dy);
   }

   public static void addLineVerticalClose(final PathBuilder builder, final float x, final float y, final float dy) {
      builder.lineTo(x, y).verticalLineToRelative(dy).close();
   }

   public static PathBuilder startLineTo(final float x0, final float y0, final float x1, final float y1) {
      return new PathBuilder().moveTo(x0, y0).lineTo(x1, y1);
   }

   public static void addHorizontalVerticalRelative(
         final PathBuilder builder,
         final float x,
         final float y,
         final float dx,
         final float dy)
   {
      // No close here: the moveTo starts a new open subpath on the given builder, and more
      // segments can follow.
      builder.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy);
   }

   public static List addLinesClose(final PathBuilder builder, final float x1, final float y1, final float x2, final float y2) {
      builder.lineTo(x1, y1).lineTo(x2, y2).close();
      // getNodes covers every node in the builder, including those added before this call, not
      // just these two lines.
      return builder.getNodes();
   }

   public static List addReflectiveCurveClose(final PathBuilder builder, final float x1, final float y1, final float x2, final float y2) {
      // In this relative reflective curve, x1,y1 is the second control point and x2,y2 the end
      // point; the first control point is the mirror of the previous curve's last one.
      builder.reflectiveCurveToRelative(x1, y1, x2, y2).close();
      return builder.getNodes();
   }

   public static List addRelativeLinesClose(final PathBuilder builder, final float dx1, final float dy1, final float dx2, final float dy2) {
      builder.lineToRelative(dx1, dy1).lineToRelative(dx2, dy2).close();
      return builder.getNodes();
   }

   public static void logError(final String messagePrefix, final Throwable throwable, final String fileNameOrUrl, final String tag) {
      // The message is the prefix with the file name or URL appended directly, with no separator
      // added between them.
      Log.e(tag, messagePrefix + fileNameOrUrl, throwable);
   }
}
