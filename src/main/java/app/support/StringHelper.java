/*
 * Grab bag of independent static one-line helpers, mostly string joining through + or
 * StringBuilder, plus small wrappers for error logging, font-group map entries, a Compose
 * remembered canceller and a protobuf-tagged field descriptor. None keeps state. Several take the
 * caller's StringBuilder, append to it and return its text, so that builder stays changed after
 * the call. The three that end by writing into a buffer or a second builder also return a fresh
 * builder seeded with prefix for the next piece.
 */
package app.support;

import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import app.font.FontGroupEntry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.ArrayList;
import java.util.NavigableMap;

import kotlinx.coroutines.CoroutineScope;

import org.apache.poi.common.usermodel.fonts.FontGroup;

public abstract class StringHelper {

    /**
     * Stores a FontGroupEntry built from offset and fontGroup under position; an entry already at
     * that key is replaced.
     */
    public static void putFontGroup(int offset, FontGroup fontGroup, NavigableMap map, Integer position) {
        map.put(position, new FontGroupEntry(offset, fontGroup));
    }

    /**
     * The message is prefix followed by value in decimal, e.g. ("bad index ", 3) logs "bad index
     * 3" at error level under tag, with the throwable attached.
     */
    public static void logError(String prefix, int value, String tag, Throwable throwable) {
        Log.e(tag, new StringBuilder(prefix).append(value).toString(), throwable);
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * offset counts back from the end starting at 1, so (1, "abc") gives 'c'; 0 or an offset above
     * the length throws StringIndexOutOfBoundsException.
     */
    public static char charFromEnd(int offset, String name) {
        return name.charAt(name.length() - offset);
    }

    /**
     * Plain int addition, so a total above Integer.MAX_VALUE wraps around to a negative number.
     */
    public static int sumOfFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Wraps scope in a canceller and stores it as the composer's remembered value before returning
     * it, so the caller works with the very object that was remembered.
     */
    public static CompositionScopedCoroutineScopeCanceller rememberScopeCanceller(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    /**
     * Attaches a protobuf tag property to the builder and builds it, e.g. tag 2 yields a
     * descriptor whose AtProtobuf property carries 2.
     */
    public static FieldDescriptor withProtoTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Uses the same count-from-the-end indexing as charFromEnd: offset 1 returns the last element.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Cuts prefixLen characters from the start and suffixLen from the end, e.g. (1, 2, "abcdef")
     * gives "cde"; cuts that overlap throw StringIndexOutOfBoundsException.
     */
    public static String substringFromEnd(int suffixLen, int prefixLen, String source) {
        return source.substring(prefixLen, source.length() - suffixLen);
    }

    /**
     * Because suffix is a String, the + is string concatenation, e.g. (7, "px") gives "7px".
     */
    public static String prependInt(int value, String suffix) {
        return value + suffix;
    }

    /**
     * The text named suffix comes first, e.g. (5, "n=") gives "n=5".
     */
    public static String appendLong(long value, String suffix) {
        return new StringBuilder(suffix).append(value).toString();
    }

    /**
     * Writes into the caller's builder, so the result also includes anything the builder already
     * held.
     */
    public static String appendLongAndString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendChar(String str, char c) {
        return new StringBuilder(str).append(c).toString();
    }

    public static String appendInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String concatMixedFive(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String appendString(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String concatThreeViaBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * value is written as unsigned hex, e.g. 255 becomes ff and -1 becomes ffffffff.
     */
    public static String appendHexAndString(StringBuilder builder, int value, String suffix) {
        builder.append(Integer.toHexString(value));
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * The flag is written as the word true or false.
     */
    public static String appendBoolAndString(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderMixed(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilderLongString(String str, long value, String suffix) {
        return new StringBuilder(str).append(value).append(suffix);
    }

    /**
     * Starting from an empty builder means a null a appends "null", whereas passing null to the
     * StringBuilder constructor, as the other helpers do, throws NullPointerException.
     */
    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Finishes the caller's builder into buffer and starts the next piece: with builder "a=",
     * value 1, suffix ";" and prefix "b=", buffer gains "a=1;" and the returned builder holds
     * "b=".
     */
    public static StringBuilder appendToBuilderAndBuffer(StringBuilder builder, int value, String suffix, StringBuffer buffer, String prefix) {
        builder.append(value);
        builder.append(suffix);
        buffer.append(builder.toString());
        return new StringBuilder(prefix);
    }

    public static StringBuilder appendStringsToBuffer(StringBuilder builder, String first, String second, StringBuffer buffer, String prefix) {
        builder.append(first);
        builder.append(second);
        buffer.append(builder.toString());
        return new StringBuilder(prefix);
    }

    /**
     * Completes first with second, copies its text into other, and returns a new builder seeded
     * with prefix; first keeps what was appended to it.
     */
    public static StringBuilder appendToTwoBuilders(StringBuilder first, String second, StringBuilder other, String prefix) {
        first.append(second);
        other.append(first.toString());
        return new StringBuilder(prefix);
    }
}
