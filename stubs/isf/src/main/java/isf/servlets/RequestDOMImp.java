// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import org.w3c.dom.Document;

/**
 * A request held as a DOM document: {@code <content method="M" sessionId=".." authorityId=".."
 * user="540" userName=".." language="es" country="ES" profileId="-1">fields</content>}. The
 * header comes from the root element's attributes (a missing profileId is -1, no profile); the
 * generated subclasses parse the content with a StructureArrangerDOMImpl. A request over no
 * document (a null one) holds an empty document: its reads throw InvalidRequest.
 */
public class RequestDOMImp implements Request
{
  private Document document;
  private String ipAddress;

  public RequestDOMImp(Document document)
  {
    this.document = orEmpty(document);
  }

  /** The document, with the content of a structure bound for writing written into it. */
  public Document getDocument()
  {
    Object arranger = document.getDocumentElement() == null ? null
        : document.getDocumentElement().getUserData(StructureArrangerDOMImpl.USER_DATA_KEY);
    if (arranger != null)
    {
      ((StructureArrangerDOMImpl)arranger).writeToNode();
    }
    return document;
  }

  public void setDocument(Document document)
  {
    this.document = orEmpty(document);
  }

  private static Document orEmpty(Document document)
  {
    if (document == null)
    {
      document = ResultDOMImpl.newDocument();
      document.removeChild(document.getDocumentElement());
    }
    return document;
  }

  public User getUser() throws InvalidRequest
  {
    return ContentHeader.readUser(document);
  }

  public Country getCountry() throws InvalidRequest
  {
    return new Country(ContentHeader.read(document, ContentHeader.COUNTRY));
  }

  public Language getLanguage() throws InvalidRequest
  {
    return new Language(ContentHeader.read(document, ContentHeader.LANGUAGE));
  }

  public Profile getProfile() throws InvalidRequest
  {
    return ContentHeader.readProfile(document);
  }

  public Method getMethod() throws InvalidRequest
  {
    return new Method(ContentHeader.read(document, ContentHeader.METHOD));
  }

  public String getSessionId() throws InvalidRequest
  {
    return ContentHeader.read(document, ContentHeader.SESSION_ID);
  }

  public String getSessionAuthorityId() throws InvalidRequest
  {
    return ContentHeader.read(document, ContentHeader.AUTHORITY_ID);
  }

  public String getIPAddress()
  {
    return ipAddress;
  }

  public void setIPAddress(String strIPAddress)
  {
    this.ipAddress = strIPAddress;
  }

  public ActiveSession getActiveSession() throws InvalidRequest
  {
    return new Session(getUser(), getCountry(), getLanguage(), getProfile(), getMethod(), getSessionId(),
                       getSessionAuthorityId(), ipAddress);
  }

  /** The request as XML text. */
  public String toString()
  {
    return ContentHeader.toXml(getDocument());
  }
}
