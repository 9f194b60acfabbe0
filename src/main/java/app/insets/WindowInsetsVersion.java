/*
 * Singleton whose getVersion reads the SDK extension level through WindowInsetsHelper, kept from
 * being inlined by @DoNotInline.
 */
package app.insets;

import androidx.annotation.DoNotInline;

public final class WindowInsetsVersion {
    public static final WindowInsetsVersion INSTANCE = new WindowInsetsVersion();

    @DoNotInline
    public int getVersion() {
        return WindowInsetsHelper.getSdkExtensionVersion();
    }
}
