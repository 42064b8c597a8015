/*
 * Fills an xlsx report template stored in CENBDT_DOCUMENTOS. processPlantillaToByte reads the
 * template bytes over a pooled connection and releases it before any zip work. It then copies the
 * zip entry by entry: shared strings and worksheet XML pass through fillParameters, workbook.xml
 * through recalcOnLoad, and other entries are copied unchanged. A missing template, an unreadable
 * zip, or a zip without xl/workbook.xml each raise CenBusinessRuleException.
 */
package com.cydenex.ocen.bdi.report.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.db.Pool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Generacion de informes Excel a partir de una plantilla xlsx del gestor documental
 * (CENBDT_DOCUMENTOS.DOC_BYTES): en los textos de sus celdas cada {n} se cambia por el parametro n
 * (desde 0) de la lista, y el libro queda marcado para recalcular todas sus formulas, que pueden
 * referirse a esas celdas, al abrirse.
 */
public class CenBdiGenerateExcelFormula
{
	private static final String _OWNER = CenBdiGenerateExcelFormula.class.getName();

	/** Partes del libro con textos de celdas */
	private static final String _SHARED_STRINGS = "xl/sharedStrings.xml";
	private static final String _SHEETS = "xl/worksheets/";
	private static final String _WORKBOOK = "xl/workbook.xml";

	/** Elementos del libro que van detras de calcPr */
	private static final String[] _AFTER_CALC_PR = { "<oleSize", "<customWorkbookViews", "<pivotCaches",
		"<smartTagPr", "<smartTagTypes", "<webPublishing", "<fileRecoveryPr", "<webPublishObjects", "<extLst",
		"</workbook>" };

	/** El informe generado con la plantilla lIdDocum y los parametros lstParam */
	public static ByteArrayOutputStream processPlantillaToByte(long lIdDocum, List lstParam)
		throws SQLException, CenBusinessRuleException
	{
		byte[] template = null;
		Connection conn = Pool.getInstance().getConnection(CenBdiShared._DB_PROFILE_BDI, _OWNER);
		try
		{
			CenbdtDocumentos pDocum = CenbdtDocumentos.read(conn, lIdDocum);
			if (pDocum != null && !pDocum.isNullDocBytes()) template = pDocum.getDocBytes();
		}
		finally
		{
			Pool.getInstance().freeConnection(CenBdiShared._DB_PROFILE_BDI, _OWNER, conn);
		}
		if (template == null)
			throw new CenBusinessRuleException(-100, "TemplateNotFound", "Report template not found: " + lIdDocum);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Set only when workbook.xml is copied; without that entry the output is not a workbook
		// and is rejected after the copy.
		boolean bWorkbook = false;
		try
		{
			ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(template));
			ZipOutputStream zout = new ZipOutputStream(out);
			for (ZipEntry entry = zin.getNextEntry(); entry != null; entry = zin.getNextEntry())
			{
				// The whole entry is held in memory because the replacements and the recalc flag
				// work on the complete XML text.
				byte[] part = read(zin);
				String sName = entry.getName();
				// && binds tighter than ||, so this matches sharedStrings.xml, or a name under
				// xl/worksheets/ ending in .xml. For example, xl/worksheets/sheet1.xml is filled,
				// while xl/worksheets/_rels/sheet1.xml.rels is copied untouched.
				if (sName.equals(_SHARED_STRINGS) || sName.startsWith(_SHEETS) && sName.endsWith(".xml"))
					part = fillParameters(new String(part, "UTF-8"), lstParam).getBytes("UTF-8");
				else if (sName.equals(_WORKBOOK))
				{
					part = recalcOnLoad(new String(part, "UTF-8")).getBytes("UTF-8");
					bWorkbook = true;
				}
				// A fresh ZipEntry carrying only the name lets the output stream work out size and
				// CRC for the changed bytes.
				zout.putNextEntry(new ZipEntry(sName));
				zout.write(part);
				zout.closeEntry();
			}
			zin.close();
			zout.close();
		}
		catch (IOException e)
		{
			throw new CenBusinessRuleException(-100, "TemplateNotValid", "Report template " + lIdDocum + ": " + e);
		}
		if (!bWorkbook)
			throw new CenBusinessRuleException(-100, "TemplateNotValid", "Report template " + lIdDocum + " is not an xlsx workbook");
		return out;
	}

	private static byte[] read(ZipInputStream zin) throws IOException
	{
		ByteArrayOutputStream part = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = zin.read(buffer); n > 0; n = zin.read(buffer))
			part.write(buffer, 0, n);
		return part.toByteArray();
	}

	private static String fillParameters(String sXml, List lstParam)
	{
		// Parameters are replaced in list order. With ["A&B", 5], every {0} becomes A&amp;B and
		// every {1} becomes 5; placeholders past the list size stay as written.
		for (int p = 0; p < lstParam.size(); p++)
			sXml = sXml.replace("{" + p + "}", escape(String.valueOf(lstParam.get(p))));
		return sXml;
	}

	private static String escape(String sText)
	{
		// & is replaced first so that the entities added for <, > and " are not escaped a second
		// time.
		return sText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** workbook.xml con calcPr fullCalcOnLoad="1" */
	private static String recalcOnLoad(String sXml)
	{
		int iCalc = sXml.indexOf("<calcPr");
		if (iCalc >= 0)
		{
			if (sXml.indexOf("fullCalcOnLoad", iCalc) >= 0) return sXml;
			// 7 is the length of "<calcPr", so the attribute goes right after the element name:
			// <calcPr calcId="1"/> becomes <calcPr fullCalcOnLoad="1" calcId="1"/>.
			return sXml.substring(0, iCalc + 7) + " fullCalcOnLoad=\"1\"" + sXml.substring(iCalc + 7);
		}
		// Without calcPr, a new one is inserted before the first of these elements found, tried in
		// array order and ending with </workbook>.
		for (int i = 0; i < _AFTER_CALC_PR.length; i++)
		{
			int iAt = sXml.indexOf(_AFTER_CALC_PR[i]);
			if (iAt >= 0) return sXml.substring(0, iAt) + "<calcPr fullCalcOnLoad=\"1\"/>" + sXml.substring(iAt);
		}
		return sXml;
	}
}
