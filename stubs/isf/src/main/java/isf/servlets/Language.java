// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Language of the user's locale (attribute {@code language} of the request, e.g. "es").
 */
public class Language implements java.io.Serializable
{
  private String languageCode;

  public Language()
  {
  }

  public Language(String strLanguageCode)
  {
    this.languageCode = strLanguageCode;
  }

  public String getLanguageCode()
  {
    return languageCode;
  }

  public void setLanguageCode(String strLanguageCode)
  {
    this.languageCode = strLanguageCode;
  }
}
