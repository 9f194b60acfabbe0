/*
 * Builds, once at class load, an int table sized to the number of FontUnderline constants that
 * turns an underline style's ordinal into a fixed case number from 1 to 5. Code that switches on
 * underline style can index this table and branch on those numbers.
 */
package app.format;

import com.prilaria.render.office.fc.ss.usermodel.FontUnderline;

/**
 * Maps {@code FontUnderline} ordinals to switch case numbers.
 */
public abstract class FontUnderlineSwitch {
    /**
     * Slots for constants not assigned below keep the default 0, so a reader should treat 0 as no
     * match; for example, the slot at SINGLE's ordinal holds 5.
     */
    public static final int[] $SwitchMap$com$document$render$office$fc$ss$usermodel$FontUnderline = new int[FontUnderline.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from FontUnderline at runtime
        // raises NoSuchFieldError that is swallowed, and the remaining entries still get filled.
        try {
            $SwitchMap$com$document$render$office$fc$ss$usermodel$FontUnderline[FontUnderline.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$document$render$office$fc$ss$usermodel$FontUnderline[FontUnderline.DOUBLE_ACCOUNTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$document$render$office$fc$ss$usermodel$FontUnderline[FontUnderline.SINGLE_ACCOUNTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$document$render$office$fc$ss$usermodel$FontUnderline[FontUnderline.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$document$render$office$fc$ss$usermodel$FontUnderline[FontUnderline.SINGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
