/*
 * Fills in a ViewStructure one field at a time: class name, content description, dimensions, text
 * and text style. It can also read back the structure's extras Bundle. Each method is a
 * @DoNotInline pass-through that keeps no state, so the caller decides the order of calls.
 */
package app.compat.view;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public abstract class ViewStructureCompat {

    @DoNotInline
    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }

    @DoNotInline
    public static void setClassName(ViewStructure viewStructure, String className) {
        viewStructure.setClassName(className);
    }

    @DoNotInline
    public static void setContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setContentDescription(charSequence);
    }

    @DoNotInline
    public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        // Arguments go through in the same order: left, top, scroll X, scroll Y, width, height.
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    @DoNotInline
    public static void setText(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setText(charSequence);
    }

    @DoNotInline
    public static void setTextStyle(ViewStructure viewStructure, float size, int foregroundColor, int backgroundColor, int style) {
        viewStructure.setTextStyle(size, foregroundColor, backgroundColor, style);
    }
}
