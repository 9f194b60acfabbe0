/*
 * A HashMap subclass that adds no behaviour of its own and only gives the map a distinct type.
 */
package app.metrics;

import java.util.HashMap;

public final class AttributeMap extends HashMap {
}
