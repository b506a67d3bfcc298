// Host framework stand-in: a lookup format read from NAME.properties.
package so.kernel.client;

import java.io.*;
import java.util.*;

public class KLookupModel {

    private final String[] columns;
    private final int[] widths;
    private final int fieldLength;

    public KLookupModel(String name) {
        Properties format = new Properties();
        try (InputStream in = KLookupModel.class.getResourceAsStream(name + ".properties")) {
            format.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        columns = format.getProperty("columns").split(",");
        widths = Arrays.stream(format.getProperty("widths").split(",")).mapToInt(Integer::parseInt).toArray();
        fieldLength = Integer.parseInt(format.getProperty("length"));
    }

    public int size() {
        return columns.length;
    }

    public String getColumn(int i) {
        return columns[i];
    }

    public int getColWidth(int i) {
        return widths[i];
    }

    public int getWidth() {
        return Arrays.stream(widths).sum();
    }

    public int getFieldLength() {
        return fieldLength;
    }
}
