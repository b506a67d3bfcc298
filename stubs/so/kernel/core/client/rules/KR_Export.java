// Host framework stand-in: writes the document's fields to a file.
package so.kernel.core.client.rules;

import java.io.*;
import javax.swing.JFileChooser;
import so.kernel.client.DesktopMain;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

public class KR_Export implements Rule {

    public KR_Export(KDocument doc, int event) {
    }

    @Override
    public boolean apply(KDocument doc) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(DesktopMain.sharedInstance()) == JFileChooser.APPROVE_OPTION) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(chooser.getSelectedFile()))) {
                out.writeObject(doc.getContents());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return true;
    }
}
