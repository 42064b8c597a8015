package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.util.log.Log;

import java.sql.Connection;

/**
 * Formulas SQL de medidas: la fecha de la lectura se nombra en el texto de la formula con la
 * clave de la constante global BDI_formula_fecha_actual_key; con husos horarios se pasa esa
 * fecha (y SYSDATE) de la hora del servidor a la de la zona de la formula.
 */
public class CenBdiFormulateHelper
{
	private static final String _CTE_FECHA_ACTUAL_KEY = "BDI_formula_fecha_actual_key";
	private static final String _SYSDATE = "SYSDATE";

	private CenBdiFormulateHelper()
	{
	}

	/**
	 * Nombre con el que las formulas se refieren a la fecha de la lectura.
	 */
	public static String getFechaActualKey(Connection conn) throws CenBusinessRuleException
	{
		return CenBdiShared.getCteValue(_CTE_FECHA_ACTUAL_KEY).trim();
	}

	/**
	 * Indica si la formula usa la fecha de la lectura o SYSDATE.
	 */
	public static boolean isUsingDateFunctions(String strFormula) throws CenBusinessRuleException
	{
		String strUpper = strFormula.toUpperCase();
		return strUpper.indexOf(CenBdiShared.getCteValue(_CTE_FECHA_ACTUAL_KEY).trim().toUpperCase()) >= 0
			|| strUpper.indexOf(_SYSDATE) >= 0;
	}

	/**
	 * Formula con la fecha de la lectura y SYSDATE pasadas a la hora de la zona horaria dada
	 * (CENBDT_F_SRV_TO_ZONA_DATE).
	 */
	public static String applyMTZToFormula(Connection conn, long lFormulaCode, long lIdZonaHoraria, String strFormula)
		throws CenBusinessRuleException
	{
		String strKey = getFechaActualKey(conn);
		String strResult = replaceWord(strFormula, strKey, lIdZonaHoraria);
		strResult = replaceWord(strResult, _SYSDATE, lIdZonaHoraria);
		Log.getInstance().detail("Formula " + lFormulaCode + " in zone " + lIdZonaHoraria + ": " + strResult);
		return strResult;
	}

	/** Cambia cada aparicion de la palabra (sin distinguir mayusculas) por su conversion */
	private static String replaceWord(String strFormula, String strWord, long lIdZonaHoraria)
	{
		StringBuffer sb = new StringBuffer();
		String strUpper = strFormula.toUpperCase();
		String strWordUpper = strWord.toUpperCase();
		int iFrom = 0;
		int iPos;
		while ((iPos = strUpper.indexOf(strWordUpper, iFrom)) >= 0)
		{
			int iEnd = iPos + strWord.length();
			boolean bWord = (iPos == 0 || !isNamePart(strFormula.charAt(iPos - 1)))
				&& (iEnd == strFormula.length() || !isNamePart(strFormula.charAt(iEnd)));
			sb.append(strFormula.substring(iFrom, iPos));
			if (bWord)
				sb.append("CENBDT_F_SRV_TO_ZONA_DATE(").append(strFormula.substring(iPos, iEnd)).append(", ")
					.append(lIdZonaHoraria).append(')');
			else
				sb.append(strFormula.substring(iPos, iEnd));
			iFrom = iEnd;
		}
		sb.append(strFormula.substring(iFrom));
		return sb.toString();
	}

	private static boolean isNamePart(char c)
	{
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
