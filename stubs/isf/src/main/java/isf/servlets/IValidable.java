// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Requests and results whose mandatory fields can be checked.
 */
public interface IValidable
{
  void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException;
}
