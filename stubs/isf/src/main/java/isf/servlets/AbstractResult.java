// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import com.cydenex.ocsf.xml.IncrementalBuilder;
import com.cydenex.ocsf.xml.TokensIncrementalBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * A result built as a stream of XML pieces rather than a document: the subclasses open and
 * close tags, add attributes and append the builders of their parts. It is sent as
 * {@code <content method=".." user=".." ...>pieces</content>} with its content type, the header
 * attributes as in ResultDOMImpl.
 */
public abstract class AbstractResult implements MIMEResult
{
  protected IncrementalBuilder builder;
  private final String contentType;
  private final java.util.Map header = new java.util.LinkedHashMap();

  /** A part of a result: its own builder, text/xml. */
  public AbstractResult() throws InvalidResult
  {
    this(new TokensIncrementalBuilder(), null, "text/xml");
  }

  public AbstractResult(IncrementalBuilder builder, Session session, String contentType) throws InvalidResult
  {
    this.builder = builder;
    this.contentType = contentType;
    if (session != null)
    {
      setMethod(session.getMethod());
      setUser(session.getUser());
      setLanguage(session.getLanguage());
      setCountry(session.getCountry());
      setProfile(session.getProfile());
      setSessionId(session.getSessionId());
      setSessionAuthorityId(session.getSessionAuthorityId());
    }
  }

  protected void putOpenTag(String name) throws InvalidResult
  {
    builder.openTag(name);
  }

  protected void putCloseTag(String name) throws InvalidResult
  {
    builder.closeTag(name);
  }

  /** An attribute of the tag opened last. */
  protected void putAttr(String name, String value) throws InvalidResult
  {
    try
    {
      builder.attribute(name, value);
    }
    catch (IllegalStateException ex)
    {
      throw new InvalidResult(ex.getMessage());
    }
  }

  /** Appends the pieces of a part. */
  protected void putBuilder(IncrementalBuilder part) throws InvalidResult
  {
    builder.append(part);
  }

  public String getContentType()
  {
    return contentType;
  }

  public void writeTo(OutputStream out) throws IOException
  {
    Writer writer = new OutputStreamWriter(out, "UTF-8");
    write(writer);
    writer.flush();
  }

  private void write(Writer writer) throws IOException
  {
    IncrementalBuilder root = new TokensIncrementalBuilder();
    root.openTag(ContentHeader.ROOT);
    for (java.util.Iterator it = header.entrySet().iterator(); it.hasNext();)
    {
      java.util.Map.Entry attribute = (java.util.Map.Entry)it.next();
      root.attribute((String)attribute.getKey(), (String)attribute.getValue());
    }
    root.append(builder);
    root.closeTag(ContentHeader.ROOT);
    writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    root.writeTo(writer);
  }

  /** The result as XML text. */
  public String toString()
  {
    StringWriter writer = new StringWriter();
    try
    {
      write(writer);
    }
    catch (IOException ex)
    {
      throw new IllegalStateException(ex);
    }
    return writer.toString();
  }

  private void put(String name, String value)
  {
    if (value == null)
    {
      header.remove(name);
    }
    else
    {
      header.put(name, value);
    }
  }

  public void setUser(User user) throws InvalidResult
  {
    put(ContentHeader.USER, user == null ? null : Long.toString(user.getId()));
    put(ContentHeader.USER_NAME, user == null ? null : user.getName());
  }

  public void setCountry(Country country) throws InvalidResult
  {
    put(ContentHeader.COUNTRY, country == null ? null : country.getCountryCode());
  }

  public void setLanguage(Language language) throws InvalidResult
  {
    put(ContentHeader.LANGUAGE, language == null ? null : language.getLanguageCode());
  }

  public void setProfile(Profile profile) throws InvalidResult
  {
    put(ContentHeader.PROFILE_ID, profile == null ? null : Long.toString(profile.getId()));
  }

  public void setMethod(Method method) throws InvalidResult
  {
    put(ContentHeader.METHOD, method == null ? null : method.getMethodName());
  }

  public void setSessionId(String sessionId) throws InvalidResult
  {
    put(ContentHeader.SESSION_ID, sessionId);
  }

  public void setSessionAuthorityId(String sessionAuthorityId) throws InvalidResult
  {
    put(ContentHeader.AUTHORITY_ID, sessionAuthorityId);
  }
}
