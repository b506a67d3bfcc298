// Host framework stand-in.
package un.adtcommons.client.swing.models;

import javax.swing.ComboBoxModel;
import so.kernel.client.KLookupModel;
import so.kernel.core.Data;
import un.kernel.core.HistorizedModelDelegator;

public final class RestrictComboBoxModelMultipleDataFactory {

    public static ComboBoxModel<Object> getComponent(Data codes, HistorizedModelDelegator reference,
            KLookupModel lookup, String keyColumn) {
        return new RestrictHTComboBoxModelMultipleData(codes, reference.toHashtable(), lookup, keyColumn);
    }
}
