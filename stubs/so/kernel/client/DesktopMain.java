// Host framework stand-in: the desktop frame that opens documents.
package so.kernel.client;

import javax.swing.*;

public final class DesktopMain extends JFrame {

    private static DesktopMain instance;

    private DesktopMain() {
        super("Desktop");
        setContentPane(new JDesktopPane());
        setSize(1100, 780);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    public static synchronized DesktopMain sharedInstance() {
        if (instance == null) {
            instance = new DesktopMain();
        }
        return instance;
    }

    /** Opens the ClientDocument class named by args[0], with the operation args[1] started if given. */
    public static void main(String[] args) throws ReflectiveOperationException {
        ClientDocument document = (ClientDocument) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        SwingUtilities.invokeLater(() -> {
            sharedInstance().setVisible(true);
            document.open(args.length > 1 ? args[1] : null);
        });
    }
}
