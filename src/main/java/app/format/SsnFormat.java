/*
 * Renders a number as a zero-padded nine-digit string split 3-2-4 with hyphens, and parses text
 * back through the same nine-digit pattern. The shared instance can be reused wherever this layout
 * is needed.
 */
package app.format;

import com.prilaria.render.office.fc.ss.usermodel.DataFormatter;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Parses and formats numbers as SSNs.
 */
public final class SsnFormat extends Format {
    public static final DecimalFormat nineDigitFormat = DataFormatter.createIntegerOnlyFormat("000000000");
    public static final SsnFormat instance = new SsnFormat();

    @Override
    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // Padding ensures at least nine characters, e.g. 12345678 becomes 012345678 and then
        // 012-34-5678; a value with more than nine digits shows only its first nine. obj must be a
        // Number.
        String buf = nineDigitFormat.format((Number) obj);
        StringBuffer sb = new StringBuffer();
        sb.append(buf.substring(0, 3));
        sb.append('-');
        sb.append(buf.substring(3, 5));
        sb.append('-');
        sb.append(buf.substring(5, 9));
        toAppendTo.append(sb.toString());
        return toAppendTo;
    }

    @Override
    public final Object parseObject(String source, ParsePosition pos) {
        return nineDigitFormat.parseObject(source, pos);
    }
}
