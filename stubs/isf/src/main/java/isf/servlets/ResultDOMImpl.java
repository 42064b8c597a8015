// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A result held as a DOM document. A new one starts as an empty {@code <content/>}; the generated
 * subclasses bind their root structure to the root element with a StructureArrangerDOMImpl, which
 * renames it after the structure and writes the content into it whenever the document is asked
 * for. The header setters write the same attributes a request carries.
 */
public class ResultDOMImpl implements Result
{
  private Document document;

  /** Declares InvalidResult as its callers catch it around the construction. */
  public ResultDOMImpl() throws InvalidResult
  {
    this(newDocument());
  }

  public ResultDOMImpl(Document document)
  {
    this.document = document;
  }

  static Document newDocument()
  {
    try
    {
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      document.appendChild(document.createElement(ContentHeader.ROOT));
      return document;
    }
    catch (ParserConfigurationException ex)
    {
      throw new IllegalStateException(ex);
    }
  }

  /** The document, with the content of the bound structure written into it. */
  public Document getDocument()
  {
    Object arranger = document.getDocumentElement().getUserData(StructureArrangerDOMImpl.USER_DATA_KEY);
    if (arranger != null)
    {
      ((StructureArrangerDOMImpl)arranger).writeToNode();
    }
    return document;
  }

  /** The root element, which holds the content. */
  protected Element getContentNode()
  {
    return document.getDocumentElement();
  }

  public void setDocument(Document document)
  {
    this.document = document;
  }

  public void setUser(User user) throws InvalidResult
  {
    ContentHeader.writeUser(document, user);
  }

  public void setCountry(Country country) throws InvalidResult
  {
    ContentHeader.write(document, ContentHeader.COUNTRY, country == null ? null : country.getCountryCode());
  }

  public void setLanguage(Language language) throws InvalidResult
  {
    ContentHeader.write(document, ContentHeader.LANGUAGE, language == null ? null : language.getLanguageCode());
  }

  public void setProfile(Profile profile) throws InvalidResult
  {
    ContentHeader.write(document, ContentHeader.PROFILE_ID, profile == null ? null : Long.toString(profile.getId()));
  }

  public void setMethod(Method method) throws InvalidResult
  {
    ContentHeader.write(document, ContentHeader.METHOD, method == null ? null : method.getMethodName());
  }

  public void setSessionId(String sessionId) throws InvalidResult
  {
    ContentHeader.write(document, ContentHeader.SESSION_ID, sessionId);
  }

  public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult
  {
    ContentHeader.write(document, ContentHeader.AUTHORITY_ID, sessionAuthorityId);
  }

  /** The result as XML text. */
  public String toString()
  {
    return ContentHeader.toXml(getDocument());
  }
}
