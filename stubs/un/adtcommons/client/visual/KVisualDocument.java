// Host framework stand-in: the document's window with its forms.
package un.adtcommons.client.visual;

import java.util.*;
import javax.swing.JInternalFrame;
import so.kernel.client.VisualForm;
import un.kernel.core.KDocument;

public abstract class KVisualDocument extends JInternalFrame {

    private final List<VisualForm> forms = new ArrayList<>();
    private KDocument document;

    protected KVisualDocument() {
        super("", true, true, true, true);
    }

    public abstract void initializeForms();

    public void addForm(VisualForm form) {
        forms.add(form);
        add(form);
    }

    protected abstract void initRules();

    public KDocument getDocument() {
        return document;
    }

    public void attach(KDocument document) {
        this.document = document;
        initializeForms();
        forms.forEach(form -> form.attach(this));
        initRules();
    }
}
