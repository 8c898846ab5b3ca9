/*
 * Matches by exact set membership: an event matches when its name is in the filter set, and a
 * parameter key matches when it is in the given allow set.
 */
package app.event;

import java.util.HashMap;
import java.util.HashSet;

public class HashSetFilter extends BaseFilter {

    public HashSetFilter(HashSet<String> filterSet, HashMap<String, HashSet<String>> allowSets) {
        super(filterSet, allowSets);
    }

    @Override
    public boolean isEventMatched(String eventName) {
        return filterSet.contains(eventName);
    }

    @Override
    public boolean isParamMatched(HashSet<String> allowSet, String key) {
        return allowSet.contains(key);
    }
}
