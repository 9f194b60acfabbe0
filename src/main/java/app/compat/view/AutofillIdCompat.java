/*
 * Returns a view's autofill ID through one static call that @DoNotInline keeps out of inlining.
 */
package app.compat.view;

import android.view.View;
import android.view.autofill.AutofillId;

import androidx.annotation.DoNotInline;

public abstract class AutofillIdCompat {

    @DoNotInline
    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
