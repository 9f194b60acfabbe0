/*
 * Provides one Function whose behaviour is fixed by the mode chosen at construction. Modes 0 to 3
 * work on file filters, classes and names. Modes 4 and up each map a DynamicScheme to the result
 * of one MaterialDynamicColors helper. The object holds no state beyond mode, so a single instance
 * can be reused for every call.
 */
package app.filter;

import app.serialization.NameMatcher;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.serialization.ValidatingObjectInputStream;

public final class DynamicColorFunction implements Function {
    /**
     * Mode is never range-checked: any value outside 0 to 28 behaves like the final branch and
     * calls W0.
     */
    public final int mode;

    public DynamicColorFunction(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object input) {
        switch (mode) {
            // Mode 0 returns the same filter it was given and throws NullPointerException on null,
            // so a stream mapped through it rejects null filters at that point.
            case 0:
                return Objects.requireNonNull((IOFileFilter) input);
            // Modes 1 and 3 both take a Class but pass it to two different
            // ValidatingObjectInputStream helpers.
            case 1:
                return ValidatingObjectInputStream.a((Class<?>) input);
            case 2:
                // Mode 2 builds a new NameMatcher for every string it receives.
                return new NameMatcher((String) input);
            case 3:
                return ValidatingObjectInputStream.b((Class<?>) input);
            // From mode 4 onward every branch casts the input to DynamicScheme, so another type
            // throws ClassCastException; for example, mode 4 calls n1 and mode 28 calls Y.
            case 4:
                return MaterialDynamicColors.n1((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.b2((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.N((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.l((DynamicScheme) input);
            case 8:
                return MaterialDynamicColors.n((DynamicScheme) input);
            case 9:
                return MaterialDynamicColors.n0((DynamicScheme) input);
            case 10:
                return MaterialDynamicColors.s((DynamicScheme) input);
            case 11:
                return MaterialDynamicColors.e((DynamicScheme) input);
            case 12:
                return MaterialDynamicColors.G((DynamicScheme) input);
            case 13:
                return MaterialDynamicColors.b0((DynamicScheme) input);
            case 14:
                return MaterialDynamicColors.e0((DynamicScheme) input);
            case 15:
                return MaterialDynamicColors.F0((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.i((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.E0((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.e2((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.C0((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.V((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.a2((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.r0((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.p((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.t1((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.T1((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.g0((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.z0((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.Y((DynamicScheme) input);
        }

        // Reached for mode 29 and for any other unmatched value, negative ones included.
        return MaterialDynamicColors.W0((DynamicScheme) input);
    }
}
