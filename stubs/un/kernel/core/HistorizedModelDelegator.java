// Host framework stand-in: a reference table's rows.
package un.kernel.core;

import java.util.*;

public class HistorizedModelDelegator {

    private final KDocument document;
    private final List<String[]> rows;

    public HistorizedModelDelegator(KDocument document, List<String[]> rows) {
        this.document = document;
        this.rows = rows;
    }

    public KDocument getDocument() {
        return document;
    }

    public List<String[]> getRows() {
        return rows;
    }

    public Hashtable<String, String> toHashtable() {
        Hashtable<String, String> table = new Hashtable<>();
        rows.stream().skip(1).forEach(row -> table.put(row[0], row[1]));
        return table;
    }
}
