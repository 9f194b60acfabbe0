/*
 * Turns a number into a zero-padded nine-digit string shown as five digits, a hyphen and four
 * digits, and parses text back through the same pattern.
 */
package app.format;

import com.prilaria.render.office.fc.ss.usermodel.DataFormatter;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Parses and formats numbers as zip+4 codes.
 */
public final class ZipPlusFourFormat extends Format {
    public static final DecimalFormat nineDigitFormat = DataFormatter.createIntegerOnlyFormat("000000000");
    public static final ZipPlusFourFormat instance = new ZipPlusFourFormat();

    @Override
    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // For 123456789 the output is 12345-6789; 1234 pads to 000001234 and prints 00000-1234,
        // and any digits past the ninth are left out.
        String buf = nineDigitFormat.format((Number) obj);
        StringBuffer sb = new StringBuffer();
        sb.append(buf.substring(0, 5));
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
