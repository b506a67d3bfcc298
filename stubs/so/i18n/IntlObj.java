// Host framework stand-in: no translations here, so the text itself.
package so.i18n;

public class IntlObj {

    public static String createMessage(String bundle, String text) {
        return text;
    }
}
