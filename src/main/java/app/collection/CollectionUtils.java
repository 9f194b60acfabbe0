/*
 * Static helpers that unwrap an Optional to its value or the Integer 0 when empty, and delete list
 * elements a predicate matches.
 */
package app.collection;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public abstract class CollectionUtils {

    public static Object orElseZero(Optional optional) {
        return optional.orElse(0);
    }

    public static void removeMatching(List list, Predicate predicate) {
        list.removeIf(predicate);
    }
}
