/*
 * Helpers that ignore the vector config and property and return the given value unchanged, the
 * second simply delegating to the first.
 */
package app.support;

import androidx.compose.ui.graphics.vector.VectorConfig;
import androidx.compose.ui.graphics.vector.VectorProperty;

public abstract class VectorValues {

    public static Object identity(VectorConfig config, VectorProperty property, Object value) {
        return value;
    }

    public static Object identityWrapper(VectorConfig config, VectorProperty property, Object value) {
        return identity(config, property, value);
    }
}
