/*
 * Parses a two-measure document with a namespace-aware SAX reader whose content handler is the
 * class under test, then checks the list that the handler filled.
 */
package com.cydenex.ocen.operacion.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydenex.ocen.operacion.domain.CenOpeAlarmData;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The measures PI sends are read in document order, one CenOpeAlarmData per Medida, and a
 * field that is absent stays null.
 */
public class CenOpeInterfWebservicePIMedidasSaxTest {

    @Test
    public void readsEachMedidaInOrder() throws Exception {
        // The first Medida has spaces around its valor and the second has no fechahora, so one
        // document covers trimming and a missing field.
        String xml = "<CenOpeIntWsPiOpeMedidas><Medidas>"
                + "<Medida><tag>T1</tag><fechahora>14/12/2026 10:00:00</fechahora><valor> 12.5 </valor></Medida>"
                + "<Medida><tag>T2</tag><valor>OFF</valor></Medida>"
                + "</Medidas></CenOpeIntWsPiOpeMedidas>";
        List results = new ArrayList();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        // The handler appends to the list it is given, so results is complete only after parse
        // returns.
        reader.setContentHandler(new CenOpeInterfWebservicePIMedidasSax(results));
        reader.parse(new InputSource(new StringReader(xml)));

        // Two Medida elements give exactly two entries, in document order.
        assertEquals(2, results.size());
        CenOpeAlarmData first = (CenOpeAlarmData) results.get(0);
        assertEquals("T1", first.getTag());
        assertEquals("14/12/2026 10:00:00", first.getDate());
        // The spaces around 12.5 are gone, so text values are trimmed.
        assertEquals("12.5", first.getValue());
        CenOpeAlarmData second = (CenOpeAlarmData) results.get(1);
        assertEquals("T2", second.getTag());
        assertNull(second.getDate());
        assertEquals("OFF", second.getValue());
    }
}
