// Stand-in for the host framework's SButton.
package so.swing;

import javax.swing.JButton;

public class SButton extends JButton {

    public SButton(String text) {
        super(text);
    }
}
