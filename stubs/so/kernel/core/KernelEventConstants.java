// Host framework stand-in.
package so.kernel.core;

public interface KernelEventConstants {

    int DOCUMENT_INIT = 1;
    int DOCUMENT_VERIFY = 2;
    int OPERATION_DONE = 3;
}
