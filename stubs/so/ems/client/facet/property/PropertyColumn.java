// Host framework stand-in: a column of the file list.
package so.ems.client.facet.property;

public class PropertyColumn {

    private final String label;
    private final ValueConvertor convertor;

    public PropertyColumn(String name, String label, ValueConvertor convertor) {
        this.label = label;
        this.convertor = convertor;
    }

    public String getLabel() {
        return label;
    }

    public ValueConvertor getConvertor() {
        return convertor;
    }
}
