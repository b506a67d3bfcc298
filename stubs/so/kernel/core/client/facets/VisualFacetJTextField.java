// Host framework stand-in.
package so.kernel.core.client.facets;

import javax.swing.text.JTextComponent;
import so.kernel.core.Data;

public class VisualFacetJTextField<T extends JTextComponent> extends AbstractVisualFacet<T> {

    public VisualFacetJTextField(Data data, T field) {
        super(data, field);
        field.getDocument().addUndoableEditListener(e -> store(parse(field.getText())));
    }

    @Override
    protected void show(Object content) {
        component.setText(content == null ? "" : format(content));
    }

    protected String format(Object content) {
        return content.toString();
    }

    protected Object parse(String text) {
        return text;
    }
}
