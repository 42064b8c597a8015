package isf.domain.gcrs;

import static org.junit.Assert.assertEquals;

import isf.db.DbSettings;
import isf.db.Pool;
import isf.servlets.gcrs.ReportRequestDOMImp;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.sql.Connection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class ResolveReportServiceTest
{
  @Test
  public void rowsOfTheQueryFillTheTemplate() throws Exception
  {
    DbSettings.install();
    Connection conn = Pool.getInstance().getConnection();
    conn.createStatement().execute("CREATE TABLE IF NOT EXISTS ITEMS (ID NUMBER, NAME VARCHAR2(20))");
    conn.createStatement().execute("DELETE FROM ITEMS");
    conn.createStatement().execute("INSERT INTO ITEMS VALUES (1, 'uno'), (2, 'dos')");
    conn.commit();
    Pool.getInstance().freeConnection(conn);
    FileWriter w = new FileWriter(new File(System.getProperty("isf.config.dir"), "ITEMS_REPORT"));
    w.write("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output method=\"html\"/>"
            + "<xsl:template match=\"/\"><ul><xsl:for-each select=\"//Row\"><li><xsl:value-of select=\"NAME\"/></li>"
            + "</xsl:for-each></ul></xsl:template></xsl:stylesheet>");
    w.close();
    String xml = "<content method=\"getReport\" sessionId=\"1\" user=\"540\" userName=\"u\" language=\"es\" country=\"ES\">"
                 + "<Query><method>TEST_MET_ITEMS</method><ArgumentList><argument value=\"1\"/><argument value=\"x\"/>"
                 + "</ArgumentList></Query><ReportTemplate>ITEMS_REPORT</ReportTemplate></content>";
    ReportRequestDOMImp rq = new ReportRequestDOMImp(DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new org.xml.sax.InputSource(new StringReader(xml))));
    assertEquals("<ul><li>uno</li><li>dos</li></ul>", new ResolveReportService().execute(rq).toString().replaceAll("\\s", ""));
  }
}
