package isf.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DOMHelperTest
{
  @Test
  public void escapesBareAmpersandsButNotEntities()
  {
    assertEquals("a &amp; b &lt;c&gt; &amp; &#9;", DOMHelper.escapeControlChars("a & b <c> &amp; &#9;"));
    assertEquals("x&#1;", DOMHelper.escapeControlChars("x\u0001"));
  }

  @Test
  public void writtenDocumentParsesBack()
  {
    String xml = XMLHelper.getDocumentXML(DOMHelper.stringToDOM("<content method=\"m\"><a>1 &amp; 2</a></content>"));
    assertEquals("1 & 2", DOMHelper.getValueFromNode(DOMHelper.stringToDOM(xml), "a"));
    assertNull(DOMHelper.stringToDOM("graph=1&from=2"));
  }
}
