package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeAlarmData;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX reader of the measures that PI sends: each Medida element (tag, fechahora, valor) of the
 * XML becomes a CenOpeAlarmData added, in document order, to the list given. A field that is
 * absent stays null.
 */
public class CenOpeInterfWebservicePIMedidasSax extends DefaultHandler {

	private final static String labelMedida = "Medida";
	private final static String labelTag = "tag";
	private final static String labelDate = "fechahora";
	private final static String labelValue = "valor";

	private List resultsList = null;
	private transient CenOpeAlarmData medida = null;
	private transient StringBuffer bufferContent = new StringBuffer();

	/**
	 * @param resultListParam list where the measures read are put
	 */
	public CenOpeInterfWebservicePIMedidasSax(List resultListParam) {
		super();
		this.resultsList = resultListParam;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (labelMedida.equals(name(localName, qName))) {
			medida = new CenOpeAlarmData();
		}
		bufferContent.setLength(0);
	}

	public void characters(char[] ch, int start, int length) {
		bufferContent.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName) {
		String name = name(localName, qName);
		if (medida == null) {
			return;
		}
		if (labelMedida.equals(name)) {
			resultsList.add(medida);
			medida = null;
		} else if (labelTag.equals(name)) {
			medida.setTag(bufferContent.toString().trim());
		} else if (labelDate.equals(name)) {
			medida.setDate(bufferContent.toString().trim());
		} else if (labelValue.equals(name)) {
			medida.setValue(bufferContent.toString().trim());
		}
	}

	private static String name(String localName, String qName) {
		return (localName == null || localName.length() == 0) ? qName : localName;
	}
}
