/*
 * Holds one string chosen at construction and emits it in place of whatever value is formatted.
 * Reading text back does not use that string; it goes through a shared integer-only DecimalFormat.
 */
package app.format;

import com.prilaria.render.office.fc.ss.usermodel.DataFormatter;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Formats every value as the same fixed text; parsing reads an integer.
 */
public final class PrefixFormat extends Format {
    public final String prefix;
    public static final DecimalFormat integerFormat = DataFormatter.createIntegerOnlyFormat("##########");

    public PrefixFormat(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // obj and pos are never read, so even a null value yields just the prefix.
        toAppendTo.append(this.prefix);
        return toAppendTo;
    }

    @Override
    public final Object parseObject(String source, ParsePosition pos) {
        return integerFormat.parseObject(source, pos);
    }
}
