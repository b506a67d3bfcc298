// Host framework stand-in: the file list's columns in order.
package so.ems.client.facet;

import java.util.*;
import so.ems.client.facet.property.PropertyColumn;
import so.ems.client.facet.property.convertor.StringConvertor;

public class DefaultPropertyModel {

    final List<PropertyColumn> columns = new ArrayList<>();
    int fileNameColumn = -1;
    int progressColumn = -1;

    public void addColumn(PropertyColumn column) {
        columns.add(column);
    }

    public void addFileNameColumn() {
        fileNameColumn = columns.size();
        columns.add(new PropertyColumn("FileName", "File name", StringConvertor.getInstance()));
    }

    public void addProgressColumn() {
        progressColumn = columns.size();
        columns.add(new PropertyColumn("Progress", "Progress", StringConvertor.getInstance()));
    }
}
