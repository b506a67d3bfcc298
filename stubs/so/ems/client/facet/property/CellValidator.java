// Stand-in for the host framework's CellValidator.
package so.ems.client.facet.property;

public interface CellValidator {

    boolean validate(Object value);
}
