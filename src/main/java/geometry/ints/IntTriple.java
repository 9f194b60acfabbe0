package geometry.ints;

/**
 * Common used int triple type
 *
 */
public final class IntTriple {

    /**
     * First value
     */
    public int first;

    /**
     * Second value
     */
    public int second;

    /**
     * Third value
     */
    public int third;
}
