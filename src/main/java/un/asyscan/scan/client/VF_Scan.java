/*
 * Form holding one scan page; isTabbedPaneAlwaysVisible returns false, so the tab pane is not
 * requested at all times.
 */
package un.asyscan.scan.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

public class VF_Scan extends VisualForm {

    public VF_Scan() {
        setName(lng("Scan doc."));
    }

    @Override
    public void initializePages() {
        addPage(new VP_Scan());
    }

    @Override
    public boolean isTabbedPaneAlwaysVisible() {
        return false;
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyscan", property);
    }

}
