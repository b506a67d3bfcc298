/*
 * Lets the event it is registered for go ahead only when the "user.name" property holds a
 * non-blank name. Otherwise it shows the reason in a dialog over the desktop frame and refuses the
 * event.
 */
package un.asyscan.scan.client.rules;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.core.Rule;
import so.swing.KOptionPane;

import un.kernel.core.KDocument;
import un.kernel.core.PropertyLoader;

/**
 * Opens the document only for a signed-in user.
 */
public class R_ChkAuthorised implements Rule {

    @Override
    public boolean apply(KDocument doc) {
        String user = PropertyLoader.getInstance().getProperty("user.name");
        // isBlank also treats a name of only spaces, such as " ", as no user.
        if (user == null || user.isBlank()) {
            KOptionPane.showMessageDialog(DesktopMain.sharedInstance(),
                    lng("No user is signed in"));
            return false;
        }
        return true;
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyscan", property);
    }

}
