// Host framework stand-in.
package so.swing;

import javax.swing.JOptionPane;

public class KOptionPane extends JOptionPane {
}
