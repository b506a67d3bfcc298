// Stand-in for the host framework's DHMMapManager: reference tables from TABLE.tsv here.
package un.adtcommons.client.visual;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import un.kernel.core.*;

public final class DHMMapManager {

    /** The table's rows, recorded in the document as its snapshot of that table. */
    public static HistorizedModelDelegator getModel(KDocument doc, String table, int version) {
        List<String[]> rows;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                DHMMapManager.class.getResourceAsStream(table + ".tsv"), StandardCharsets.UTF_8))) {
            rows = in.lines().map(line -> line.split("\t")).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        doc.putHistorizeSnapshot(table, rows);
        return new HistorizedModelDelegator(doc, rows);
    }

    public static Hashtable<String, String> htI18n(KDocument doc, String table, int version) {
        return getModel(doc, table, version).toHashtable();
    }
}
