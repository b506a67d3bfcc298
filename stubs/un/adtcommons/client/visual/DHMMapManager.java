// Host framework stand-in: reference tables from TABLE.tsv here.
package un.adtcommons.client.visual;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;
import un.kernel.core.*;

public final class DHMMapManager {

    /** The table's rows, recorded in the document as its snapshot. */
    public static HistorizedModelDelegator getModel(KDocument doc, String table, int version) {
        List<String[]> rows = new BufferedReader(new InputStreamReader(
                DHMMapManager.class.getResourceAsStream(table + ".tsv"), StandardCharsets.UTF_8))
                .lines().map(line -> line.split("\t")).collect(Collectors.toList());
        doc.putHistorizeSnapshot(table, rows);
        return new HistorizedModelDelegator(doc, rows);
    }

    public static Hashtable<String, String> htI18n(KDocument doc, String table, int version) {
        return getModel(doc, table, version).toHashtable();
    }
}
