// Host framework stand-in: opens a document in its window on the desktop.
package so.kernel.client;

import javax.swing.*;
import so.kernel.core.KernelEventConstants;
import un.adtcommons.client.visual.KVisualDocument;
import un.kernel.core.KDocument;

public class ClientDocument {

    private KDocument document;
    private KVisualDocument window;

    protected void setDocument(KDocument document, KVisualDocument window) {
        this.document = document;
        this.window = window;
    }

    /** Shows the window unless DOCUMENT_INIT is refused; a null operation starts none. */
    public void open(String operation) {
        document.startOperation(operation);
        if (!document.fire(KernelEventConstants.DOCUMENT_INIT)) {
            return;
        }
        window.attach(document);
        JMenu menu = new JMenu("Document");
        if (operation != null) {
            menu.add(new JMenuItem(operation)).addActionListener(e -> {
                if (document.fire(KernelEventConstants.DOCUMENT_VERIFY)) {
                    document.fire(KernelEventConstants.OPERATION_DONE);
                }
            });
        }
        menu.add(new JMenuItem("Import")).addActionListener(e -> document.fire(2038));
        menu.add(new JMenuItem("Export")).addActionListener(e -> document.fire(2039));
        window.setJMenuBar(new JMenuBar());
        window.getJMenuBar().add(menu);
        DesktopMain.sharedInstance().getContentPane().add(window);
        window.setVisible(true);
    }
}
