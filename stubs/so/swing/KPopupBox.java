// Host framework stand-in: a date text box.
package so.swing;

import javax.swing.JTextField;

public class KPopupBox extends JTextField {
}
