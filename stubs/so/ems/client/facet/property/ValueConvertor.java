// Host framework stand-in: a cell value to and from its stored string.
package so.ems.client.facet.property;

public interface ValueConvertor {

    Class<?> getValueClass();

    Object decode(String encodedString);

    String encode(Object value);
}
