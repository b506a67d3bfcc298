// Host framework stand-in: reads a file written by KR_Export into the document.
package so.kernel.core.client.rules;

import java.io.*;
import java.util.Map;
import javax.swing.JFileChooser;
import so.kernel.client.DesktopMain;
import so.kernel.core.Rule;
import so.swing.KOptionPane;
import un.kernel.core.KDocument;

public class KR_Import implements Rule {

    public KR_Import(KDocument doc, int event) {
    }

    @Override
    public boolean apply(KDocument doc) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(DesktopMain.sharedInstance()) != JFileChooser.APPROVE_OPTION) {
            return true;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(chooser.getSelectedFile()))) {
            doc.setContents((Map<?, ?>) in.readObject());
            return true;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), "Not an exported document: " + e);
            return false;
        }
    }
}
