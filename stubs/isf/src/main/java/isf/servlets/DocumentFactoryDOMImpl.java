// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import org.w3c.dom.Document;

/**
 * Builds the documents of requests that the code sends to its own services.
 */
public class DocumentFactoryDOMImpl
{
  /**
   * A new document whose root {@code <content>} carries the header of the session (the parts
   * that are set).
   */
  public Document createNewDocument(Session session)
  {
    Document document = ResultDOMImpl.newDocument();
    ContentHeader.writeSession(document, session);
    return document;
  }
}
