/*
 * Mutable max and min pair; nothing checks that min stays at or below max.
 */
package app.geometry;

public final class IntRange2 {
    public int max;
    public int min;
}
