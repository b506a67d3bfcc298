// Host framework stand-in.
package so.ems.client.facet.property;

public interface CellValidator {

    boolean validate(Object value);
}
