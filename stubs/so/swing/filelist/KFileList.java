// Host framework stand-in: an Add button bar over a table of files.
package so.swing.filelist;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;
import javax.swing.*;
import javax.swing.table.*;
import so.swing.SButton;

public abstract class KFileList extends JPanel {

    public enum Buttons {
    }

    public interface Controler {

        void initOpenFileChooser(JFileChooser chooser);
    }

    public abstract static class Model extends AbstractTableModel {

        public abstract void setValue(Object value, int row, int column);

        public abstract void addFile(File file);

        public abstract TableCellEditor getEditor(int column);
    }

    private final SButton addButton = new SButton("Add");
    private Model model;
    private Controler controler;
    private final JTable table = new JTable();

    public KFileList() {
        super(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(addButton);
        JPanel buttonBar = new JPanel(new BorderLayout());
        buttonBar.add(buttons);
        add(buttonBar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        addButton.addActionListener(this::actionAddFile);
    }

    protected abstract void actionAddFile(ActionEvent e);

    public void addFiles(List<File> files) {
        files.forEach(model::addFile);
    }

    public Controler getControler() {
        return controler;
    }

    public void setControler(Controler controler) {
        this.controler = controler;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
        table.setModel(model);
        for (int c = 0; c < model.getColumnCount(); c++) {
            table.getColumnModel().getColumn(c).setCellEditor(model.getEditor(c));
        }
    }

    public void setEditable(boolean editable) {
        table.setEnabled(editable);
        addButton.setEnabled(editable);
    }
}
