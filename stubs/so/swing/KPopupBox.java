// Stand-in for the host framework's KPopupBox: a date text box.
package so.swing;

import javax.swing.JTextField;

public class KPopupBox extends JTextField {
}
