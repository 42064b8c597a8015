// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Country of the user's locale (attribute {@code country} of the request, e.g. "ES").
 */
public class Country implements java.io.Serializable
{
  private String countryCode;

  public Country()
  {
  }

  public Country(String strCountryCode)
  {
    this.countryCode = strCountryCode;
  }

  public String getCountryCode()
  {
    return countryCode;
  }

  public void setCountryCode(String strCountryCode)
  {
    this.countryCode = strCountryCode;
  }
}
