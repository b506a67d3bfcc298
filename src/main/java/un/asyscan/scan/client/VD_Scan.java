/*
 * Visual document for scanned attachments: it sets a localized title and a 1000 by 700 size, and
 * initializeForms adds one form.
 */
package un.asyscan.scan.client;

import so.i18n.IntlObj;
import so.kernel.client.Zoomable;

import un.adtcommons.client.visual.KVisualDocument;

public class VD_Scan extends KVisualDocument implements Zoomable {

    public VD_Scan() {
        setTitle(lng("Scan doc."));
        setSize(1000, 700);
    }

    @Override
    public void initializeForms() {
        addForm(new VF_Scan());
    }

    @Override
    protected void initRules() {
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyscan", property);
    }

}
