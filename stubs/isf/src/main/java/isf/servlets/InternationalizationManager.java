// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The character encoding of the texts the application exchanges: the system property
 * isf.characterEncoding, ISO-8859-1 (the encoding the clients' requests declare) when unset.
 */
public class InternationalizationManager
{
  private static final InternationalizationManager INSTANCE = new InternationalizationManager();

  public static InternationalizationManager getInstance()
  {
    return INSTANCE;
  }

  public String getCharacterEncoding()
  {
    return System.getProperty("isf.characterEncoding", "ISO-8859-1");
  }
}
