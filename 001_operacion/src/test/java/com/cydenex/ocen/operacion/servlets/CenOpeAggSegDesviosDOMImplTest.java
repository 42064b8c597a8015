/*
 * Builds a request with two Desvio entries, parses it through the request DOM implementation and
 * reads the typed values back. It then fills a result object with one Desvio and checks the
 * element written for it. A second test feeds a non-numeric id and expects the parse to fail.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CenOpeAggSegDesviosDOMImplTest {

	/**
	 * Encodes the text as UTF-8 bytes so the parser reads it with the encoding it assumes when no
	 * declaration is present.
	 */
	private static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	/**
	 * Only the first Desvio's id varies; the second is fixed at id 8 and lock 3, and the content
	 * attributes carry session, user, profile and locale.
	 */
	private static String request(String idDesvio) {
		return "<content method=\"CenOpeAggSegDesvios\" sessionId=\"s1\" authorityId=\"a1\" user=\"540\""
				+ " userName=\"u\" language=\"es\" country=\"ES\" profileId=\"-1\"><Global>"
				+ "<Desvio><cod_up>UP1</cod_up><id_desvio>" + idDesvio + "</id_desvio><optimist_lock>2</optimist_lock></Desvio>"
				+ "<Desvio><cod_up>UP2</cod_up><id_desvio>8</id_desvio><optimist_lock>3</optimist_lock></Desvio>"
				+ "</Global></content>";
	}

	@Test
	public void parsesTheRequestAndWritesTheResult() throws Exception {
		CenOpeAggSegDesviosRequestDOMImpl rq = new CenOpeAggSegDesviosRequestDOMImpl(parse(request("7")));
		rq.validateMandatoryFields();
		ICenOpeAggSegDesviosRequest.Global global = rq.getGlobal();
		assertEquals(2, global.getDesvioCount());
		assertEquals("UP1", global.getDesvio(0).getCodUp());
		// The id_desvio text "7" comes back as 7L, so element text is converted to numbers while
		// parsing.
		assertEquals(7L, global.getDesvio(0).getIdDesvio());
		assertEquals(3L, global.getDesvio(1).getOptimistLock());

		CenOpeAggSegDesviosResultDOMImpl rs = new CenOpeAggSegDesviosResultDOMImpl();
		ICenOpeAggSegDesviosResult.Global rsGlobal = new ICenOpeAggSegDesviosResult.Global();
		ICenOpeAggSegDesviosResult.Global.Desvio desvio = new ICenOpeAggSegDesviosResult.Global.Desvio();
		desvio.setIdDesvio(7);
		desvio.setIdCausa(3);
		desvio.setOptimistLock(4);
		rsGlobal.addDesvio(desvio);
		rs.setGlobal(rsGlobal);
		rs.validateMandatoryFields();
		Element root = rs.getDocument().getDocumentElement();
		// The id_causa value 3 set on the bean becomes the text "3" of an id_causa element in the
		// written document.
		assertEquals("3", root.getElementsByTagName("id_causa").item(0).getTextContent());
	}

	/**
	 * "seven" cannot become a number, and the constructor itself throws, before
	 * validateMandatoryFields is ever reached.
	 */
	@Test(expected = RuntimeException.class)
	public void rejectsAValueOfTheWrongTypeWhileParsing() throws Exception {
		new CenOpeAggSegDesviosRequestDOMImpl(parse(request("seven")));
	}
}
