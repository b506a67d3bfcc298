// Host framework stand-in.
package so.swing;

import javax.swing.JButton;

public class SButton extends JButton {

    public SButton(String text) {
        super(text);
    }
}
