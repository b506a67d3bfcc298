// Stand-in for the host framework's ComboBoxTableViewModelFactory.
package un.adtcommons.client.swing.models;

import java.util.*;

import javax.swing.*;

import so.kernel.client.KLookupModel;
import so.swing.KComboBox;
import un.kernel.core.HistorizedModelDelegator;

public final class ComboBoxTableViewModelFactory {

    public static ComboBoxModel<Object> getViewModel(HistorizedModelDelegator reference, KLookupModel lookup) {
        List<String[]> rows = reference.getRows();
        List<String> header = Arrays.asList(rows.get(0));
        DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<>();
        for (String[] row : rows.subList(1, rows.size())) {
            String[] cells = new String[lookup.size()];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = row[header.indexOf(lookup.getColumn(i))];
            }
            model.addElement(new KComboBox.Row(cells));
        }
        return model;
    }
}
