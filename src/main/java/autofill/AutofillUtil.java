/*
 * Static helpers that mark a view for autofill and cast an object to an autofill callback.
 */
package autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillUtil {
    public static void markImportantForAutofill(View view) {
        // Value 1 is IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }

    public static AutofillManager.AutofillCallback toAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }
}
