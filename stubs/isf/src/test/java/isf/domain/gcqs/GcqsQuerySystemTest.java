package isf.domain.gcqs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.db.DbSettings;
import isf.db.Pool;
import isf.servlets.gcqs.RequestQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;

public class GcqsQuerySystemTest
{
  @BeforeClass
  public static void database() throws Exception
  {
    DbSettings.install();
    Connection conn = Pool.getInstance().getConnection("db", "test");
    conn.createStatement().execute("CREATE TABLE IF NOT EXISTS ITEMS (ID NUMBER, NAME VARCHAR2(20))");
    conn.createStatement().execute("DELETE FROM ITEMS");
    conn.createStatement().execute("INSERT INTO ITEMS VALUES (1, 'uno'), (2, 'dos'), (3, 'tres')");
    conn.commit();
    Pool.getInstance().freeConnection("db", "test", conn);
  }

  private static Vector arguments(Object... values)
  {
    Vector block = new Vector();
    for (Object v : values) block.add(v);
    Vector blocks = new Vector();
    blocks.add(block);
    return blocks;
  }

  @Test
  public void runsTheMethodNamedByItsClass() throws Exception
  {
    GcqsQuerySystem qs = new GcqsQuerySystem("TEST_MET_ITEMS", arguments("1", "dos"),
                                             1, "user", 1, "es", "ES");
    qs.execute();
    Vector query = (Vector) qs.getResults().get(0);
    assertEquals("TEST_QRY_ITEMS", query.get(0));
    ResultSet rs = qs.getResultSet("TEST_QRY_ITEMS");
    assertTrue(rs.next());
    assertEquals("uno", rs.getString("NAME"));
    assertTrue(rs.next());
    assertEquals("tres", rs.getString("NAME"));
    assertFalse(rs.next());
    qs.closeStatements();
  }

  @Test
  public void servletAdapterAnswersTheRows() throws Exception
  {
    String xml = "<content method=\"GcqsQuerySystemServletAdapter\" sessionId=\"s\" authorityId=\"a\" user=\"540\""
                 + " userName=\"u\" language=\"es\" country=\"ES\" profileId=\"-1\"><Query><method>TEST_MET_ITEMS</method>"
                 + "<ArgumentList><argument value=\"3\"/><argument value=\"x\"/></ArgumentList></Query></content>";
    RequestQuerySystem rq = new RequestQuerySystem(DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new org.xml.sax.InputSource(new StringReader(xml))));
    String result = new GcqsQuerySystemServletAdapter().execute(rq).toString();
    assertTrue(result, result.contains("<Query name=\"TEST_QRY_ITEMS\"><Row><NAME>tres</NAME></Row></Query>"));
  }

  @Test
  public void anArgumentWithValuesIsAnArray() throws Exception
  {
    String xml = "<content><Query><method>M</method><ArgumentList><argument><value>7</value><value>8</value></argument>"
                 + "<argument value=\"x\"/></ArgumentList></Query></content>";
    Vector block = (Vector) new RequestQuerySystem(DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new org.xml.sax.InputSource(new StringReader(xml)))).getArgumentList().get(0);
    assertArrayEquals(new String[] {"7", "8"}, (String[]) block.get(0));
    assertEquals("x", block.get(1));
  }

  @Test
  public void wrongNumberOfArgumentsIsCode1() throws Exception
  {
    GcqsQuerySystem qs = new GcqsQuerySystem("TEST_MET_ITEMS", arguments("dos"), 1, "user", 1, "es", "ES");
    try
    {
      qs.execute();
      fail();
    }
    catch (GcqsQuerySystemException e)
    {
      assertEquals(1, e.getCode());
    }
  }

  @Test
  public void unknownMethodIsRefused() throws Exception
  {
    try
    {
      GcqsQuerySystem qs = new GcqsQuerySystem("NO_SUCH_METHOD", arguments(), 1, "user", 1, "es", "ES");
      qs.closeStatements();
      qs.execute();
      fail();
    }
    catch (GcqsQuerySystemException e)
    {
      assertEquals(GcqsQuerySystem.METHOD_NOT_FOUND, e.getCode());
    }
  }
}
