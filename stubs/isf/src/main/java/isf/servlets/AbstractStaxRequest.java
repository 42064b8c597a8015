// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.io.InputStream;
import java.text.Format;
import java.text.ParseException;
import java.util.Date;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.XMLEvent;

/**
 * A request read as a stream of StAX events rather than a DOM document, for large requests. The
 * header comes from the session it is built with. The constructor places {@code event} on the
 * root element, whose name it keeps in {@code mainNodeName}, and calls readMainNode, which the
 * subclass writes with getNextSignificantEvent, jumpOver, readSimpleNode, readAttribute and the
 * parse helpers. Readers record the first missing mandatory node and the first badly formed
 * value in missingMandatoryFieldMsg and invalidValueFormatMsg; validateMandatoryFields raises
 * them. Values take the forms of the ExchangeVariable classes (dates "yyyy-MM-dd HH:mm:ss") unless
 * the caller passes its own Format.
 */
public abstract class AbstractStaxRequest implements Request, IValidable
{
  /** The current event. */
  protected XMLEvent event;
  /** The name of the root element. */
  protected String mainNodeName;
  protected String invalidValueFormatMsg;
  protected String missingMandatoryFieldMsg;

  private final XMLEventReader reader;
  private final Session session;
  private String ipAddress;

  public AbstractStaxRequest(Session session, InputStream in) throws InvalidRequest
  {
    this.session = session == null ? new Session() : session;
    this.ipAddress = this.session.getIPAddress();
    try
    {
      reader = XMLInputFactory.newInstance().createXMLEventReader(in);
    }
    catch (XMLStreamException ex)
    {
      throw new InvalidRequest(ex.getMessage());
    }
    do
    {
      getNextSignificantEvent();
    }
    while (event.getEventType() != XMLStreamConstants.START_ELEMENT);
    mainNodeName = event.asStartElement().getName().toString();
    readMainNode();
  }

  /** Reads the root element, starting on its start tag and leaving the event after its end tag. */
  protected abstract void readMainNode() throws InvalidRequest;

  /** Moves to the next event that is not a comment, a processing instruction or blank text. */
  protected void getNextSignificantEvent() throws InvalidRequest
  {
    try
    {
      do
      {
        if (!reader.hasNext())
        {
          throw new IncompleteRequestException("Unexpected end of the request after '" + mainNodeName + "'");
        }
        event = reader.nextEvent();
      }
      while (event.getEventType() == XMLStreamConstants.COMMENT
             || event.getEventType() == XMLStreamConstants.PROCESSING_INSTRUCTION
             || event.getEventType() == XMLStreamConstants.SPACE
             || event.getEventType() == XMLStreamConstants.START_DOCUMENT
             || event.getEventType() == XMLStreamConstants.DTD
             || (event.isCharacters() && event.asCharacters().isWhiteSpace()));
    }
    catch (XMLStreamException ex)
    {
      throw new InvalidRequest(ex.getMessage());
    }
  }

  /** Skips the element whose start tag is the current event; leaves the event after its end tag. */
  protected void jumpOver() throws InvalidRequest
  {
    int depth = 0;
    do
    {
      if (event.isStartElement())
      {
        depth++;
      }
      else if (event.isEndElement())
      {
        depth--;
      }
      getNextSignificantEvent();
    }
    while (depth > 0);
  }

  /**
   * The text of the simple element whose start tag (named so) is the current event, or null when
   * it is empty; leaves the event after its end tag.
   */
  protected String readSimpleNode(String name) throws InvalidRequest
  {
    StringBuilder text = new StringBuilder();
    try
    {
      for (XMLEvent next = reader.nextEvent(); !next.isEndElement(); next = reader.nextEvent())
      {
        if (next.isCharacters())
        {
          text.append(next.asCharacters().getData());
        }
        else if (next.isStartElement())
        {
          throw new InvalidRequest("Simple node '" + name + "' holds an element");
        }
      }
    }
    catch (XMLStreamException ex)
    {
      throw new InvalidRequest(ex.getMessage());
    }
    getNextSignificantEvent();
    return text.length() == 0 ? null : text.toString();
  }

  /** The value of an attribute of the current start tag, or null when it has none. */
  protected String readAttribute(String name)
  {
    Attribute attribute = event.asStartElement().getAttributeByName(new QName(name));
    return attribute == null ? null : attribute.getValue();
  }

  protected long parseLong(String text, Format format, String name) throws InvalidRequest
  {
    return parseLangLong(text, format, name).longValue();
  }

  protected Long parseLangLong(String text, Format format, String name) throws InvalidRequest
  {
    try
    {
      return format == null ? Long.valueOf(text.trim()) : Long.valueOf(((Number)format.parseObject(text.trim())).longValue());
    }
    catch (NumberFormatException ex)
    {
      throw invalid(text, name);
    }
    catch (ParseException ex)
    {
      throw invalid(text, name);
    }
  }

  protected Date parseDateTime(String text, Format format, String name) throws InvalidRequest
  {
    try
    {
      return format == null ? (Date)new ExchangeVariable_DateTime(name, "").parse(text) : (Date)format.parseObject(text.trim());
    }
    catch (InvalidValueFormatException ex)
    {
      throw invalid(text, name);
    }
    catch (ParseException ex)
    {
      throw invalid(text, name);
    }
  }

  protected String parseString(String text, Format format, String name) throws InvalidRequest
  {
    try
    {
      return format == null ? text : format.parseObject(text).toString();
    }
    catch (ParseException ex)
    {
      throw invalid(text, name);
    }
  }

  private static InvalidRequest invalid(String text, String name)
  {
    return new InvalidRequest("Invalid value format for '" + name + "': " + text);
  }

  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
  {
    if (missingMandatoryFieldMsg != null)
    {
      throw new MissingMandatoryFieldException(missingMandatoryFieldMsg);
    }
    if (invalidValueFormatMsg != null)
    {
      throw new InvalidValueFormatException(invalidValueFormatMsg);
    }
  }

  public User getUser() throws InvalidRequest
  {
    return session.getUser();
  }

  public Country getCountry() throws InvalidRequest
  {
    return session.getCountry();
  }

  public Language getLanguage() throws InvalidRequest
  {
    return session.getLanguage();
  }

  public Profile getProfile() throws InvalidRequest
  {
    return session.getProfile();
  }

  public Method getMethod() throws InvalidRequest
  {
    return session.getMethod();
  }

  public String getSessionId() throws InvalidRequest
  {
    return session.getSessionId();
  }

  public String getSessionAuthorityId() throws InvalidRequest
  {
    return session.getSessionAuthorityId();
  }

  /** None: the request was read as a stream. */
  public org.w3c.dom.Document getDocument()
  {
    return null;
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
    return new Session(session.getUser(), session.getCountry(), session.getLanguage(), session.getProfile(),
                       session.getMethod(), session.getSessionId(), session.getSessionAuthorityId(), ipAddress);
  }
}
