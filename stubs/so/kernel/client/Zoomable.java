// Stand-in for the host framework's Zoomable marker.
package so.kernel.client;

public interface Zoomable {
}
