// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The definition of a simple field of a structure: its name, a description and whether it is
 * mandatory. ExchangeVariable implements it.
 */
public interface ExchangeFieldDefinition
{
  String getName();

  String getDescription();

  boolean isMandatory();
}
