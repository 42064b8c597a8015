package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgColumna;
import com.cydenex.ocen.util.CenBusinessRuleException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Contenido de los informes genericos: nivel del elemento elegido y columnas de parametros
 * repetidas por cada grupo o modulo en que se evalua el informe.
 */
public class CenBdiReportGenericHelperContents
{
	private CenBdiReportGenericHelperContents()
	{
	}

	/**
	 * Tipo (nivel) del elemento, o null si no existe.
	 */
	public static String getCodNivelElemento(Connection conn, long lIdSecElemento) throws SQLException
	{
		String[] element = CenBdiReportGenericHelper.readElement(conn, lIdSecElemento);
		return element == null ? null : element[1];
	}

	/**
	 * Columnas del informe en su orden, con cada columna de parametros (con nivel) repetida una
	 * vez por cada grupo (nivel 3) o modulo (otro nivel) en que se evalua el informe del elemento:
	 * un grupo se evalua en si mismo, un modulo en si mismo y en sus grupos, una central en sus
	 * modulos y en todos sus grupos.
	 */
	public static Vector replicateColumns(Connection conn, long lIdSecElemento, Vector vColumns, Hashtable htTree)
		throws SQLException, CenBusinessRuleException
	{
		String strLevel = getCodNivelElemento(conn, lIdSecElemento);
		int iGroups = 0;
		int iModules = 0;
		Long id = Long.valueOf(lIdSecElemento);
		if (CenBdiShared.getCodTipoElementoNivel3().equals(strLevel))
		{
			iGroups = 1;
		}
		else
		{
			for (Enumeration eCentral = htTree.keys(); eCentral.hasMoreElements();)
			{
				Object idCentral = eCentral.nextElement();
				Hashtable htModules = (Hashtable) htTree.get(idCentral);
				if (id.equals(idCentral))
				{
					iModules = htModules.size();
					for (Enumeration e = htModules.elements(); e.hasMoreElements();)
						iGroups += ((Hashtable) e.nextElement()).size();
				}
				else if (htModules.containsKey(id))
				{
					iModules = 1;
					iGroups = ((Hashtable) htModules.get(id)).size();
				}
			}
		}
		Vector vResult = new Vector();
		for (int i = 0; i < vColumns.size(); i++)
		{
			CenbdtInformeCfgColumna column = (CenbdtInformeCfgColumna) vColumns.get(i);
			int iTimes = 1;
			if (!column.isNullCodNivelColumna())
			{
				iTimes = column.getCodNivelColumna().equals(CenBdiShared.getCodTipoElementoNivel3()) ? iGroups : iModules;
			}
			for (int k = 0; k < iTimes; k++)
			{
				vResult.add(column);
			}
		}
		return vResult;
	}
}
