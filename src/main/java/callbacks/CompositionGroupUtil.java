/*
 * Accessors over a composition group that return fixed defaults: key hash and location code are
 * always 0 and the node is always null, while child lookup defers to
 * CompositionDataUtil.findGroup, which returns null.
 */
package callbacks;

import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionGroupUtil {
    public static int getKeyHash(CompositionGroup compositionGroup) {
        return 0;
    }

    public static Object getNode(CompositionGroup compositionGroup) {
        return null;
    }

    public static int getLocationCode(CompositionGroup compositionGroup) {
        return 0;
    }

    public static CompositionGroup findChildGroup(CompositionGroup compositionGroup, Object obj) {
        return CompositionDataUtil.findGroup(compositionGroup, obj);
    }

    /**
     * The ...Of methods forward to the getters above and return the same constants.
     */
    public static int keyHashOf(CompositionGroup compositionGroup) {
        return getKeyHash(compositionGroup);
    }

    public static Object nodeOf(CompositionGroup compositionGroup) {
        return getNode(compositionGroup);
    }

    public static int locationCodeOf(CompositionGroup compositionGroup) {
        return getLocationCode(compositionGroup);
    }
}
