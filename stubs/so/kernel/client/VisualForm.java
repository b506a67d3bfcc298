// Host framework stand-in: a form of pages, in tabs when it has several.
package so.kernel.client;

import java.awt.BorderLayout;
import java.util.*;
import javax.swing.*;
import un.adtcommons.client.visual.*;

public abstract class VisualForm extends JPanel {

    private final List<AWVisualTemplate> pages = new ArrayList<>();

    protected VisualForm() {
        super(new BorderLayout());
    }

    public abstract void initializePages();

    public void addPage(AWVisualTemplate page) {
        pages.add(page);
    }

    public boolean isTabbedPaneAlwaysVisible() {
        return true;
    }

    public void attach(KVisualDocument window) {
        initializePages();
        JTabbedPane tabs = new JTabbedPane();
        for (AWVisualTemplate page : pages) {
            tabs.addTab(page.getName(), page);
            page.attach(window);
        }
        add(isTabbedPaneAlwaysVisible() || pages.size() > 1 ? tabs : pages.get(0));
    }
}
