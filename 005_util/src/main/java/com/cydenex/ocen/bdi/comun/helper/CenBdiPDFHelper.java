package com.cydenex.ocen.bdi.comun.helper;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Utilidades de PDF del BDI.
 */
public class CenBdiPDFHelper
{
	private CenBdiPDFHelper()
	{
	}

	/**
	 * El mismo documento reescrito con compresion completa (flujos y tabla de objetos); si no se
	 * puede leer como PDF se devuelve tal cual.
	 */
	public static byte[] compressPDF(byte[] pdf)
	{
		try
		{
			PdfReader reader = new PdfReader(pdf);
			ByteArrayOutputStream out = new ByteArrayOutputStream(pdf.length);
			PdfStamper stamper = new PdfStamper(reader, out, PdfWriter.VERSION_1_5);
			stamper.getWriter().setCompressionLevel(9);
			for (int i = 1; i <= reader.getNumberOfPages(); i++)
			{
				reader.setPageContent(i, reader.getPageContent(i));
			}
			stamper.setFullCompression();
			stamper.close();
			reader.close();
			Log.getInstance().trace("PDF compressed from " + pdf.length + " to " + out.size() + " bytes");
			return out.toByteArray();
		}
		catch (IOException e)
		{
			Log.getInstance().warning("PDF not compressed: " + e.toString());
		}
		catch (DocumentException e)
		{
			Log.getInstance().warning("PDF not compressed: " + e.toString());
		}
		return pdf;
	}
}
