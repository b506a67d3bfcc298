// Host framework stand-in: the settings are the JVM's system properties.
package un.kernel.core;

public final class PropertyLoader {

    private static final PropertyLoader INSTANCE = new PropertyLoader();

    public static PropertyLoader getInstance() {
        return INSTANCE;
    }

    public String getProperty(String key) {
        return System.getProperty(key);
    }
}
