// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The header of requests and results: attributes of the root element, and the XML text of a
 * document.
 */
final class ContentHeader
{
  static final String ROOT = "content";
  static final String METHOD = "method";
  static final String SESSION_ID = "sessionId";
  static final String AUTHORITY_ID = "authorityId";
  static final String USER = "user";
  static final String USER_NAME = "userName";
  static final String LANGUAGE = "language";
  static final String COUNTRY = "country";
  static final String PROFILE_ID = "profileId";

  private ContentHeader()
  {
  }

  /** The attribute's value, or null when the root element lacks it. */
  static String read(Document document, String name) throws InvalidRequest
  {
    Element root = document.getDocumentElement();
    if (root == null)
    {
      throw new InvalidRequest("The request has no document");
    }
    return root.hasAttribute(name) ? root.getAttribute(name) : null;
  }

  /** Sets the attribute, or removes it when the value is null. */
  static void write(Document document, String name, String value)
  {
    Element root = document.getDocumentElement();
    if (value == null)
    {
      root.removeAttribute(name);
    }
    else
    {
      root.setAttribute(name, value);
    }
  }

  static User readUser(Document document) throws InvalidRequest
  {
    String id = read(document, USER);
    User user = new User();
    user.setName(read(document, USER_NAME));
    if (id != null && id.trim().length() > 0)
    {
      user.setId(readLong(USER, id));
    }
    return user;
  }

  static Profile readProfile(Document document) throws InvalidRequest
  {
    String id = read(document, PROFILE_ID);
    return new Profile(id == null || id.trim().length() == 0 ? -1L : readLong(PROFILE_ID, id));
  }

  private static long readLong(String name, String value) throws InvalidRequest
  {
    try
    {
      return Long.parseLong(value.trim());
    }
    catch (NumberFormatException ex)
    {
      throw new InvalidRequest("Attribute '" + name + "' is not a number: " + value);
    }
  }

  static void writeUser(Document document, User user)
  {
    write(document, USER, user == null ? null : Long.toString(user.getId()));
    write(document, USER_NAME, user == null ? null : user.getName());
  }

  /** Writes every part of the session that is set. */
  static void writeSession(Document document, Session session)
  {
    if (session.getMethod() != null)
    {
      write(document, METHOD, session.getMethod().getMethodName());
    }
    if (session.getUser() != null)
    {
      writeUser(document, session.getUser());
    }
    if (session.getLanguage() != null)
    {
      write(document, LANGUAGE, session.getLanguage().getLanguageCode());
    }
    if (session.getCountry() != null)
    {
      write(document, COUNTRY, session.getCountry().getCountryCode());
    }
    if (session.getProfile() != null)
    {
      write(document, PROFILE_ID, Long.toString(session.getProfile().getId()));
    }
    if (session.getSessionId() != null)
    {
      write(document, SESSION_ID, session.getSessionId());
    }
    if (session.getSessionAuthorityId() != null)
    {
      write(document, AUTHORITY_ID, session.getSessionAuthorityId());
    }
  }

  /** The document as XML text, declared UTF-8. */
  static String toXml(Document document)
  {
    try
    {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      document.setXmlStandalone(true);
      StringWriter writer = new StringWriter();
      transformer.transform(new DOMSource(document), new StreamResult(writer));
      return writer.toString();
    }
    catch (javax.xml.transform.TransformerException ex)
    {
      throw new IllegalStateException("Can not write the document", ex);
    }
  }
}
