/*
 * Returns no group for any lookup: findGroup ignores both arguments and always yields null.
 */
package callbacks;

import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionDataUtil {
    public static CompositionGroup findGroup(CompositionData compositionData, Object obj) {
        return null;
    }
}
