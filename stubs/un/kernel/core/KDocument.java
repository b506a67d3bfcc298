// Host framework stand-in: data, rules by event, started operation, snapshots.
package un.kernel.core;

import java.util.*;
import so.kernel.core.*;

public class KDocument extends DataSet {

    private final Map<Integer, List<Rule>> rules = new HashMap<>();
    private final Map<String, Object> snapshots = new HashMap<>();
    private String startedOperation;

    public void addRule(Rule rule, int event) {
        rules.computeIfAbsent(event, e -> new ArrayList<>()).add(rule);
    }

    /** Runs the event's rules in registration order; false at the first that refuses. */
    public boolean fire(int event) {
        for (Rule rule : rules.getOrDefault(event, List.of())) {
            if (!rule.apply(this)) {
                return false;
            }
        }
        return true;
    }

    public String getStartedOperation() {
        return startedOperation;
    }

    public void startOperation(String operation) {
        startedOperation = operation;
    }

    public void putHistorizeSnapshot(String name, Object snapshot) {
        snapshots.put(name, snapshot);
    }

    public Object getHistorizeSnapshot(String name) {
        return snapshots.get(name);
    }

    public Object getArefHistorizeSO(String name) {
        return snapshots.get(name);
    }

    /** This host keeps no separate aref store. */
    public static boolean isUsingAref(KDocument doc) {
        return false;
    }
}
