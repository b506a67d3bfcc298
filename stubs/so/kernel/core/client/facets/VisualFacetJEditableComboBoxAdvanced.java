// Host framework stand-in.
package so.kernel.core.client.facets;

import so.kernel.core.Data;
import so.swing.KComboBox;

public class VisualFacetJEditableComboBoxAdvanced extends VisualFacetJComboBox {

    private int maxLen = Integer.MAX_VALUE;

    public VisualFacetJEditableComboBoxAdvanced(Data data, KComboBox box) {
        super(data, box, false, null);
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    @Override
    protected Object key(Object item) {
        String key = (String) super.key(item);
        return key == null || key.length() <= maxLen ? key : key.substring(0, maxLen);
    }
}
