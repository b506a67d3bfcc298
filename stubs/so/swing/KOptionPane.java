// Stand-in for the host framework's KOptionPane.
package so.swing;

import javax.swing.JOptionPane;

public class KOptionPane extends JOptionPane {
}
