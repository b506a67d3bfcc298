// Host framework stand-in.
package so.swing;

import javax.swing.JTextField;

public class KTextField extends JTextField {
}
