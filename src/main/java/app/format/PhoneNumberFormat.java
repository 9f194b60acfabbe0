/*
 * Renders a number as a phone-style string by printing its integer digits and splitting the last
 * ten into a parenthesized area code, a three-digit exchange and a four-digit line. Parsing just
 * reads the digits back through the same integer-only pattern.
 */
package app.format;

import com.prilaria.render.office.fc.ss.usermodel.DataFormatter;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Parses and formats numbers as phone numbers.
 */
public final class PhoneNumberFormat extends Format {
    public static final DecimalFormat integerFormat = DataFormatter.createIntegerOnlyFormat("##########");
    public static final PhoneNumberFormat instance = new PhoneNumberFormat();

    @Override
    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // obj must be a Number, or the cast throws ClassCastException.
        String aux = integerFormat.format((Number) obj);
        StringBuffer strbuf = new StringBuffer();
        int len = aux.length();
        // Four digits or fewer are appended unchanged, e.g. 1234 stays 1234.
        if (len > 4) {
            int mark = len - 4;
            String suffix = aux.substring(mark, len);
            String middle = aux.substring(Math.max(0, mark - 3), mark);
            // Digits beyond the last ten are dropped: for 12025550123, len is 11 and mark is 7, so
            // suffix is 0123, middle is 555, prefix is 202, and the result is (202) 555-0123.
            String prefix = aux.substring(Math.max(0, len - 10), Math.max(0, mark - 3));
            // With five to seven digits the prefix is empty and the parentheses are skipped, e.g.
            // 5550123 gives 555-0123.
            if (prefix != null && prefix.trim().length() > 0) {
                strbuf.append('(');
                strbuf.append(prefix);
                strbuf.append(") ");
            }
            if (middle != null && middle.trim().length() > 0) {
                strbuf.append(middle);
                strbuf.append('-');
            }
            strbuf.append(suffix);
            aux = strbuf.toString();
        }
        toAppendTo.append(aux);
        return toAppendTo;
    }

    @Override
    public final Object parseObject(String source, ParsePosition pos) {
        return integerFormat.parseObject(source, pos);
    }
}
