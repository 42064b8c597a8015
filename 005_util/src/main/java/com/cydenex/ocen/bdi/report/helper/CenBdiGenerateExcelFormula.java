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

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Generacion de informes Excel a partir de una plantilla del gestor documental
 * (CENBDT_DOCUMENTOS.DOC_BYTES, xls o xlsx): en los textos de sus celdas cada {n} se cambia por
 * el parametro n (desde 0) de la lista, y despues se recalculan todas las formulas del libro, que
 * pueden referirse a esas celdas.
 */
public class CenBdiGenerateExcelFormula
{
	private static final String _OWNER = CenBdiGenerateExcelFormula.class.getName();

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
		try
		{
			Workbook book = WorkbookFactory.create(new ByteArrayInputStream(template));
			for (int s = 0; s < book.getNumberOfSheets(); s++)
				fillParameters(book.getSheetAt(s), lstParam);
			book.getCreationHelper().createFormulaEvaluator().evaluateAll();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			book.write(out);
			book.close();
			return out;
		}
		catch (IOException e)
		{
			throw new CenBusinessRuleException(-100, "TemplateNotValid", e.toString());
		}
		catch (InvalidFormatException e)
		{
			throw new CenBusinessRuleException(-100, "TemplateNotValid", e.toString());
		}
	}

	private static void fillParameters(Sheet sheet, List lstParam)
	{
		for (int r = sheet.getFirstRowNum(); r <= sheet.getLastRowNum(); r++)
		{
			Row row = sheet.getRow(r);
			if (row == null) continue;
			for (int c = Math.max(row.getFirstCellNum(), 0); c < row.getLastCellNum(); c++)
			{
				Cell cell = row.getCell(c);
				if (cell == null || cell.getCellTypeEnum() != CellType.STRING) continue;
				String sText = cell.getStringCellValue();
				String sFilled = sText;
				for (int p = 0; p < lstParam.size(); p++)
					sFilled = sFilled.replace("{" + p + "}", String.valueOf(lstParam.get(p)));
				if (!sFilled.equals(sText)) cell.setCellValue(sFilled);
			}
		}
	}
}
