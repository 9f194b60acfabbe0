/*
 * Reads the extras Bundle of a ViewStructure, the same call ViewStructureCompat.getExtras makes.
 */
package app.compat.view;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public abstract class ViewStructureExtrasCompat {

    @DoNotInline
    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
