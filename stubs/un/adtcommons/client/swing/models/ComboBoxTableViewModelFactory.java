// Host framework stand-in.
package un.adtcommons.client.swing.models;

import java.util.*;
import java.util.stream.IntStream;
import javax.swing.*;
import so.kernel.client.KLookupModel;
import so.swing.KComboBox;
import un.kernel.core.HistorizedModelDelegator;

public final class ComboBoxTableViewModelFactory {

    public static ComboBoxModel<Object> getViewModel(HistorizedModelDelegator reference, KLookupModel lookup) {
        List<String[]> rows = reference.getRows();
        List<String> header = Arrays.asList(rows.get(0));
        DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<>();
        rows.stream().skip(1).forEach(row -> model.addElement(new KComboBox.Row(IntStream.range(0, lookup.size())
                .mapToObj(i -> row[header.indexOf(lookup.getColumn(i))]).toArray(String[]::new))));
        return model;
    }
}
