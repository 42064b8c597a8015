// Stand-in for the isf framework (isf.servlets.gcrs), written from its callers.
package isf.servlets.gcrs;

import isf.servlets.gcqs.RequestQuerySystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A request for a report: a query system request (Query/method and its ArgumentLists) whose
 * rows fill the template named by {@code <ReportTemplate>name</ReportTemplate>}.
 */
public class ReportRequestDOMImp extends RequestQuerySystem
{
  public ReportRequestDOMImp(Document document)
  {
    super(document);
  }

  /** The name of the report template, or null when absent. */
  public String getReportTemplate()
  {
    Element template = child(getDocument().getDocumentElement(), "ReportTemplate");
    return template == null ? null : template.getTextContent().trim();
  }
}
