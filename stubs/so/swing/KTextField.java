// Stand-in for the host framework's KTextField.
package so.swing;

import javax.swing.JTextField;

public class KTextField extends JTextField {
}
