// Host framework stand-in.
package so.kernel.core;

public class DataField extends Data {

    private Object finder;

    public boolean isEnabled() {
        return true;
    }

    public void setAttachedFinder(Object finder) {
        this.finder = finder;
    }
}
