/*
 * Mutable pair of int coordinates with public fields and no validation.
 */
package app.geometry;

public final class IntPoint {
    public int x;
    public int y;
}
