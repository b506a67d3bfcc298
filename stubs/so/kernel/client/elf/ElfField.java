// Host framework stand-in: a panel that a facet fills with its editor.
package so.kernel.client.elf;

import java.awt.*;
import javax.swing.*;

public class ElfField extends JPanel {

    public static class Pool {

        public ElfField getElfField() {
            return new ElfField();
        }
    }

    public ElfField() {
        super(new BorderLayout());
    }

    public void setEditor(JComponent editor) {
        removeAll();
        editor.setEnabled(isEnabled());
        add(editor);
        revalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (Component editor : getComponents()) {
            editor.setEnabled(enabled);
        }
    }
}
