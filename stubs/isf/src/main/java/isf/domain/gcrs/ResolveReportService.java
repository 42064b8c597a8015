/*
 * Stand-in for isf.domain.gcrs.ResolveReportService of the isf framework: the report service
 * (method getReport). It runs the query method of the ReportRequestDOMImp as the query-system
 * service does (GcqsQuerySystemServletAdapter) and transforms that result document
 * (<content><Query name=".."><Row><COLUMN>value</COLUMN>..</Row>..</Query>..</content>) with the
 * report template, an XSLT stylesheet at ConfigurationManager.getReportsURL() + the
 * ReportTemplate name. The result's toString is the report text (HTML).
 */
package isf.domain.gcrs;

import isf.domain.gcqs.GcqsQuerySystemServletAdapter;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.servlets.gcrs.ReportRequestDOMImp;

import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class ResolveReportService implements Service
{
  public Result execute(Request request) throws Exception
  {
    ReportRequestDOMImp rq = (ReportRequestDOMImp) request;
    ResultDOMImpl data = (ResultDOMImpl) new GcqsQuerySystemServletAdapter().execute(rq);
    URL template = new URL(ConfigurationManager.getInstance().getReportsURL() + rq.getReportTemplate());
    StringWriter report = new StringWriter();
    InputStream in = template.openStream();
    try
    {
      TransformerFactory.newInstance().newTransformer(new StreamSource(in, template.toString()))
        .transform(new DOMSource(data.getDocument()), new StreamResult(report));
    }
    finally
    {
      in.close();
    }
    return new ReportResult(report.toString());
  }

  /** El informe: su texto es el resultado */
  private static class ReportResult extends ResultDOMImpl
  {
    private final String report;

    ReportResult(String report) throws InvalidResult
    {
      this.report = report;
    }

    public String toString()
    {
      return report;
    }
  }
}
