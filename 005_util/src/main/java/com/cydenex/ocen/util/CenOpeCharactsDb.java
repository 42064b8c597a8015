/*
 * Turns a measure reading into text, choosing between its enumerated code and its numeric value,
 * and writes decimals with the separator the database uses. That separator comes from a test
 * conversion run on the given connection, once for each call of getLanguageDb.
 */
package com.cydenex.ocen.util;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;

import isf.util.StringHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

public class CenOpeCharactsDb{

	private static final long REF_COD_PARAM_ENUM = 9;

	/**
	 * Returns "." if the database converts '1.5', "," if the conversion fails with error code
	 * 1722, and "" for any other failure. Each call runs the query again.
	 */
	public static String getLanguageDb(Connection conn){
		String sSQLSentence = new String("SELECT to_number('1.5') FROM DUAL");
		ArrayList lstViewCols = null;
		String sAux = null;

		try
		{
			lstViewCols = DynamicQueryObject.executeTempSentence(conn, sSQLSentence);
			return ".";
		}
		catch (SQLException e)
		{
			if (e.getErrorCode()==1722)
				return ",";
			else
				return "";
		}
		catch (Exception e)
		{
			return "";
		}		
	}	
			
	public static String getValueToString (Connection conn, CenBdiMeasureReadingsValuesData cMedida)
	{
		String sResul = null;
		String sChar = null;
		
		// When both the enum code and the value are null, the raw value string is returned
		// unchanged.
		if (cMedida.getCodValueEnumIsNull() && cMedida.getValueIsNull())
			sResul = cMedida.getValueString();
		else
		{
			// Only a reading with neither an enum description nor an enum code is treated as
			// numeric; for example "3.25" becomes "3,25" when the database reports ",".
			if (cMedida.getDescValueEnumIsNull() && cMedida.getCodValueEnumIsNull())
			{
				sResul = cMedida.getValueString();
				if (getLanguageDb(conn).equals(","))
					sResul = StringHelper.replaceString(sResul, ".", ",");
			}
			else
				sResul = cMedida.getCodValueEnum();
		}
		return sResul;
	}

	/**
	 * Makes the same choice, but the caller supplies the separator instead of a database query;
	 * null counts as "", which keeps the point.
	 */
	public static String getValueToString (Connection conn, CenBdiMeasureReadingsValuesData cMedida, String sSep)
	{
		String sResul = null;
		String sChar = null;
		
		if (sSep == null)
			sSep = new String("");
		
		if (cMedida.getCodValueEnumIsNull() && cMedida.getValueIsNull())
			sResul = cMedida.getValueString();
		else
		{
			if (cMedida.getDescValueEnumIsNull() && cMedida.getCodValueEnumIsNull())
			{
				sResul = cMedida.getValueString();
				if (sSep.equals(","))
					sResul = StringHelper.replaceString(sResul, ".", ",");
			}
			else
				sResul = cMedida.getCodValueEnum();
		}
		return sResul;
	}
		
	public static String getValueToStringEnum (Connection conn, CenBdiMeasureReadingsValuesData cMedida)
	{
		String sResul = null;
		long loTipoEnum = 2;
	
		try
		{
			// Reference parameter 9 gives the type code of enumerated readings; if it can't be
			// read or parsed, 2 is used.
			loTipoEnum = Long.parseLong(CenBdiRefCodParamHelper.getRefCodeParam(conn, REF_COD_PARAM_ENUM));
		}
		catch (Exception e)
		{
				loTipoEnum = 2;
		}
	
		
		if (cMedida.getCodValueEnumIsNull() && cMedida.getValueIsNull())
			sResul = cMedida.getValueString();
		else
		{
			// Here the measure's value type decides between enum code and numeric value, not the
			// description null flag.
			if (cMedida.getMeasurePersistenceObject().getCodTipoValor() == loTipoEnum)
				sResul = cMedida.getCodValueEnum();
			else
			{
				sResul = cMedida.getValueString();
				if (getLanguageDb(conn).equals(","))
					sResul = StringHelper.replaceString(sResul, ".", ",");
			}
		}
		return sResul;
	}		

}
