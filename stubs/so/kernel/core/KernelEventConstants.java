// Stand-in for the host framework's KernelEventConstants.
package so.kernel.core;

public interface KernelEventConstants {

    int DOCUMENT_INIT = 1;
    int DOCUMENT_VERIFY = 2;
    int OPERATION_DONE = 3;
}
