// Host framework stand-in: a file's bytes kept as a BigInteger.
package so.ems.convertor;

import java.math.BigInteger;
import java.util.Arrays;

public final class BigInt2BytesConvertor {

    public static final BigInt2BytesConvertor INSTANCE = new BigInt2BytesConvertor();

    /** A leading 1 byte keeps the bytes' leading zeros. */
    public BigInteger toBigInt(byte[] bytes) {
        byte[] marked = new byte[bytes.length + 1];
        marked[0] = 1;
        System.arraycopy(bytes, 0, marked, 1, bytes.length);
        return new BigInteger(marked);
    }

    public byte[] toBytes(BigInteger value) {
        byte[] marked = value.toByteArray();
        return Arrays.copyOfRange(marked, 1, marked.length);
    }
}
