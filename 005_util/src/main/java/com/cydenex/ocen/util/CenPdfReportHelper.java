/*
 * Renders a DOM document to PDF: it serializes the document, runs an XSLT stylesheet over it and
 * feeds the resulting events into an Apache FOP driver that writes the PDF.
 */
package com.cydenex.ocen.util;

import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;
import org.w3c.dom.Document;




public class CenPdfReportHelper
{



	/**
	 * Writes into output without closing it. Any failure becomes a plain IOException with no
	 * message or cause, so the underlying error does not reach the caller.
	 */
	public static void renderXMLToPDF(Document xmlDocument, InputStream xslStream, OutputStream output)
		throws IOException
	{
		try {
			Driver driver = new Driver();
			Logger log = null;
			
			log = new ConsoleLogger(2);
			MessageHandler.setScreenLogger(log);
			driver.setLogger(log);
			
			driver.setRenderer(1);
			driver.setOutputStream(output);
			
			
			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer transformer = factory.newTransformer(new StreamSource(xslStream));
			Source src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(xmlDocument)));
			Result res = new SAXResult(driver.getContentHandler());
			transformer.transform(src, res);
			
		}
		catch (Exception ex) {
			throw new IOException();
		}	
	}
	
	/**
	 * Buffers the whole PDF in memory; closing a ByteArrayOutputStream has no effect, so the
	 * returned bytes stay readable.
	 */
	public static ByteArrayOutputStream renderXMLToPDF(Document xmlDocument, InputStream xslStream)
		throws IOException
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		
		renderXMLToPDF(xmlDocument, xslStream, output);
		
		output.close();
		
		return output;		
	}	
}
