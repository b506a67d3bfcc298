// Host framework stand-in: the chosen item's key is the content.
package so.kernel.core.client.facets;

import javax.swing.DefaultComboBoxModel;
import so.kernel.core.Data;
import so.swing.KComboBox;

public class VisualFacetJComboBox extends AbstractVisualFacet<KComboBox> {

    /** A strict box offers only its items; null items keep the box's model. */
    public VisualFacetJComboBox(Data data, KComboBox box, boolean strict, String[] items) {
        super(data, box);
        if (items != null) {
            box.setModel(new DefaultComboBoxModel<>(items));
        }
        box.setEditable(!strict);
        box.addActionListener(e -> store(key(box.getSelectedItem())));
    }

    protected Object key(Object item) {
        return item == null ? null : item.toString();
    }

    @Override
    protected void show(Object content) {
        for (int i = 0; i < component.getItemCount(); i++) {
            if (component.getItemAt(i).toString().equals(content)) {
                component.setSelectedIndex(i);
                return;
            }
        }
        component.setSelectedItem(component.isEditable() ? content : null);
    }
}
