// Host framework stand-in: named sets and fields, also kept by path.
package so.kernel.core;

import java.util.*;

public class DataSet {

    private final Map<String, DataSet> sets = new HashMap<>();
    private final Map<String, DataField> fields = new TreeMap<>();

    public DataSet ds(String name) {
        return sets.get(name);
    }

    public DataField de(String name) {
        return fields.get(name);
    }

    protected void declareSet(String name, String... fieldNames) {
        sets.put(name, new DataSet());
        for (String field : fieldNames) {
            sets.get(name).declareFields(field);
            fields.put(name + "." + field, sets.get(name).de(field));
        }
    }

    protected void declareFields(String... names) {
        for (String name : names) {
            fields.put(name, new DataField());
        }
    }

    /** Every field's content by its path, e.g. "DOC.REF". */
    public HashMap<String, Object> getContents() {
        HashMap<String, Object> contents = new HashMap<>();
        fields.forEach((path, field) -> contents.put(path, field.getContent()));
        return contents;
    }

    public void setContents(Map<?, ?> contents) {
        fields.forEach((path, field) -> field.tryToSetContent(contents.get(path)));
    }
}
