// Host framework stand-in.
package un.adtcommons.client.swing.models;

import java.util.Hashtable;
import javax.swing.DefaultComboBoxModel;
import so.kernel.client.KLookupModel;
import so.kernel.core.Data;
import so.swing.KComboBox;

/** Only the codes of the table that the data's String[] holds, with their names. */
public class RestrictHTComboBoxModelMultipleData extends DefaultComboBoxModel<Object> {

    public RestrictHTComboBoxModelMultipleData(Data codes, Hashtable<String, String> table, KLookupModel lookup,
            String keyColumn) {
        for (String code : (String[]) codes.getContent()) {
            if (table.containsKey(code)) {
                addElement(new KComboBox.Row(code, table.get(code)));
            }
        }
    }
}
