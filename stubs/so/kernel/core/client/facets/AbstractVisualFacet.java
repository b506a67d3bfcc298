// Host framework stand-in: binds a Data and a component both ways.
package so.kernel.core.client.facets;

import javax.swing.JComponent;
import so.kernel.core.Data;

public abstract class AbstractVisualFacet<T extends JComponent> {

    protected final Data data;
    protected final T component;
    private boolean busy;

    protected AbstractVisualFacet(Data data, T component) {
        this.data = data;
        this.component = component;
        data.addFacet(this);
    }

    public void refresh() {
        once(() -> show(data.getContent()));
    }

    protected void store(Object value) {
        once(() -> data.tryToSetContent(value));
    }

    private void once(Runnable step) {
        if (!busy) {
            busy = true;
            try {
                step.run();
            } finally {
                busy = false;
            }
        }
    }

    protected abstract void show(Object content);

    public void setEnabled(boolean enabled) {
        component.setEnabled(enabled);
    }
}
