// Host framework stand-in.
package so.ems.client.facet.property.convertor;

import so.ems.client.facet.property.ValueConvertor;

public final class StringConvertor implements ValueConvertor {

    private static final StringConvertor INSTANCE = new StringConvertor();

    public static StringConvertor getInstance() {
        return INSTANCE;
    }

    @Override
    public Class<?> getValueClass() {
        return String.class;
    }

    @Override
    public Object decode(String encodedString) {
        return encodedString;
    }

    @Override
    public String encode(Object value) {
        return value == null ? null : value.toString();
    }
}
