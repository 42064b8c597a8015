package com.cydenex.ocen.bdi.report.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import isf.db.Pool;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Genera los ficheros pdf de los documentos que se imprimen juntos (desde una url, desde el gestor
 * documental o desde un fichero) y los une en un unico pdf con la cabecera y la numeracion de
 * paginas que indica la configuracion de cada documento. Los ficheros generados quedan en una
 * carpeta temporal propia. Solo se toman los documentos que ya son pdf; los de otro formato
 * necesitan la conversion de la suite ofimatica y se devuelven como no generados (null).
 */
public class CenBdiGenReportPDFConverter
{
	private static final String _OWNER = CenBdiGenReportPDFConverter.class.getName();
	private static final File _TEMP_DIR = new File(System.getProperty("java.io.tmpdir"), "ocen-multipdf");

	/** Borra los ficheros que dejaron las ejecuciones anteriores. */
	public Boolean deleteTempFiles()
	{
		File[] files = _TEMP_DIR.listFiles();
		boolean bOk = true;
		for (int i = 0; files != null && i < files.length; i++) bOk &= files[i].delete();
		return Boolean.valueOf(bOk);
	}

	/** Pdf del documento que devuelve la url (por ejemplo el servlet de un informe excel). */
	public File generarPDFExcel(String sUrl) throws IOException
	{
		InputStream in = new URL(sUrl).openStream();
		try
		{
			return generarPDFInputStream(in, sUrl);
		}
		finally
		{
			in.close();
		}
	}

	/** Pdf del documento lIdDocum del gestor documental (CENBDT_DOCUMENTOS). */
	public File generarPDFIdDocum(Long lIdDocum) throws SQLException, IOException
	{
		byte[] bytes = null;
		String sName = null;
		Connection conn = Pool.getInstance().getConnection(CenBdiShared._DB_PROFILE_BDI, _OWNER);
		try
		{
			CenbdtDocumentos pDocum = CenbdtDocumentos.read(conn, lIdDocum.longValue());
			if (pDocum != null && !pDocum.isNullDocBytes())
			{
				bytes = pDocum.getDocBytes();
				sName = pDocum.getNombreFichero();
			}
		}
		finally
		{
			Pool.getInstance().freeConnection(CenBdiShared._DB_PROFILE_BDI, _OWNER, conn);
		}
		return bytes == null ? null : toPdfFile(bytes, sName);
	}

	/** Pdf del fichero sName cuyo contenido llega en in. */
	public File generarPDFInputStream(InputStream in, String sName) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) out.write(buffer, 0, n);
		return toPdfFile(out.toByteArray(), sName);
	}

	/**
	 * Une los pdf en el orden de la lista. Cada documento lleva la cabecera sHeader y el numero de
	 * pagina (pagina n de total) segun su configuracion; los documentos que no se pudieron generar
	 * se listan en una pagina final.
	 */
	public ByteArrayOutputStream mergePDF(List lFiles, List lConfig, String sHeader, List lErrorFiles) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, out);
		document.open();
		Font font = FontFactory.getFont(FontFactory.HELVETICA, 8);
		int iTotal = 0;
		for (int i = 0; i < lFiles.size(); i++) iTotal += new PdfReader(((File) lFiles.get(i)).getPath()).getNumberOfPages();
		int iPage = 0;
		PdfContentByte cb = writer.getDirectContent();
		for (int i = 0; i < lFiles.size(); i++)
		{
			PdfReader reader = new PdfReader(((File) lFiles.get(i)).getPath());
			CenBdiGenReportImprMultiPdfBean config = (CenBdiGenReportImprMultiPdfBean) lConfig.get(i);
			for (int p = 1; p <= reader.getNumberOfPages(); p++)
			{
				document.setPageSize(reader.getPageSizeWithRotation(p));
				document.newPage();
				iPage++;
				PdfImportedPage page = writer.getImportedPage(reader, p);
				float fWidth = document.getPageSize().getWidth();
				float fHeight = document.getPageSize().getHeight();
				int iRotation = reader.getPageRotation(p);
				if (iRotation == 90)
					cb.addTemplate(page, 0, -1f, 1f, 0, 0, fHeight);
				else if (iRotation == 180)
					cb.addTemplate(page, -1f, 0, 0, -1f, fWidth, fHeight);
				else if (iRotation == 270)
					cb.addTemplate(page, 0, 1f, -1f, 0, fWidth, 0);
				else
					cb.addTemplate(page, 0, 0);
				if (config.isHeader() && sHeader != null)
					ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, new Phrase(sHeader, font), fWidth / 2, fHeight - 15, 0);
				if (config.isPageNumber())
					ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, new Phrase(iPage + " / " + iTotal, font), fWidth / 2, 15, 0);
			}
		}
		if (lErrorFiles != null && !lErrorFiles.isEmpty())
		{
			document.newPage();
			document.add(new Paragraph("Documentos no generados:", font));
			for (int i = 0; i < lErrorFiles.size(); i++) document.add(new Paragraph(String.valueOf(lErrorFiles.get(i)), font));
		}
		else if (iPage == 0)
		{
			document.add(new Paragraph(" ", font));
		}
		document.close();
		return out;
	}

	private static File toPdfFile(byte[] bytes, String sName) throws IOException
	{
		if (bytes.length < 4 || !"%PDF".equals(new String(bytes, 0, 4, "ISO-8859-1")))
		{
			Log.getInstance().trace("Sin conversion a pdf para " + sName);
			return null;
		}
		_TEMP_DIR.mkdirs();
		File file = File.createTempFile("multipdf", ".pdf", _TEMP_DIR);
		FileOutputStream out = new FileOutputStream(file);
		try
		{
			out.write(bytes);
		}
		finally
		{
			out.close();
		}
		return file;
	}
}
