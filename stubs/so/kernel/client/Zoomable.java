// Host framework stand-in: a marker.
package so.kernel.client;

public interface Zoomable {
}
