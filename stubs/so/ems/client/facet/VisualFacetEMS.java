// Host framework stand-in: binds a file list to the field of its files.
package so.ems.client.facet;

import java.awt.Component;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;
import javax.swing.*;
import javax.swing.table.TableCellEditor;
import so.ems.client.facet.property.ValueConvertor;
import so.ems.convertor.BigInt2BytesConvertor;
import so.kernel.core.*;
import so.kernel.core.client.facets.AbstractVisualFacet;
import so.swing.filelist.*;
import un.adtcommons.client.visual.AWVisualTemplate;

/** The field holds rows: each column's value encoded by its convertor, then the file as a BigInteger. */
public class VisualFacetEMS extends AbstractVisualFacet<KFileList> implements KFileList.Controler {

    private final DefaultPropertyModel properties;
    private final BigInt2BytesConvertor convertor;
    private final KFileFilter filter;
    private List<Object[]> rows = new ArrayList<>();
    private final Model model = new Model();

    public VisualFacetEMS(AWVisualTemplate page, DataField field, KFileList list, BigInt2BytesConvertor convertor,
            KFileFilter filter, boolean download, boolean delete, DefaultPropertyModel properties,
            KFileList.Buttons[] buttons) {
        super(field, list);
        this.properties = properties;
        this.convertor = convertor;
        this.filter = filter;
        list.setControler(this);
        list.setModel(model);
        model.addTableModelListener(e -> store(rows.stream().map(Object[]::clone).collect(Collectors.toList())));
    }

    @Override
    public void initOpenFileChooser(JFileChooser chooser) {
        chooser.setFileFilter(filter);
    }

    @Override
    protected void show(Object content) {
        rows = content == null ? new ArrayList<>() : new ArrayList<>((List<Object[]>) content);
        model.fireTableDataChanged();
    }

    private ValueConvertor convertor(int column) {
        return properties.columns.get(column).getConvertor();
    }

    private class Model extends KFileList.Model {

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return properties.columns.size();
        }

        @Override
        public String getColumnName(int column) {
            return properties.columns.get(column).getLabel();
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return convertor(column).getValueClass();
        }

        @Override
        public Object getValueAt(int row, int column) {
            return convertor(column).decode((String) rows.get(row)[column]);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return properties.columns.get(column) instanceof PropertyColumnWithVisualFacet;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            setValue(value, row, column);
        }

        @Override
        public void setValue(Object value, int row, int column) {
            rows.get(row)[column] = convertor(column).encode(value);
            fireTableCellUpdated(row, column);
        }

        @Override
        public void addFile(File file) {
            Object[] row = new Object[getColumnCount() + 1];
            row[properties.fileNameColumn] = file.getName();
            row[properties.progressColumn] = "100%";
            try {
                row[row.length - 1] = convertor.toBigInt(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            rows.add(row);
            fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
        }

        @Override
        public TableCellEditor getEditor(int column) {
            return isCellEditable(0, column)
                    ? new FacetCellEditor(((PropertyColumnWithVisualFacet) properties.columns.get(column)).getBuilder())
                    : null;
        }
    }

    private static class FacetCellEditor extends AbstractCellEditor implements TableCellEditor {

        private final VisualFacetBuilder<JComponent> builder;
        private final Data data = new Data();

        FacetCellEditor(VisualFacetBuilder<?> builder) {
            this.builder = (VisualFacetBuilder<JComponent>) builder;
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row,
                int column) {
            data.tryToSetContent(value);
            JComponent editor = builder.makeComponent();
            builder.makeFacet(data, editor).refresh();
            return editor;
        }

        @Override
        public Object getCellEditorValue() {
            return data.getContent();
        }
    }
}
