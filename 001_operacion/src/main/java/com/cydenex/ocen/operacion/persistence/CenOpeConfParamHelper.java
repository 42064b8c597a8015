/*
 * Updates stored parameter records from a loaded CenOpeConfParamData, and looks up the three
 * descriptions of one parameter by module id and code. updateConfParam reads each listed record
 * and writes its non-empty descriptions, lock value, date and user. getParamDescs searches once
 * and either returns the descriptions or throws.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenOpeConfParamHelper
{
	/**
	 * Returns the record read for the id unchanged; callers treat null as not found.
	 */
	public static CenopeComunParametros existParametro(Connection conn, long id)
	throws SQLException
	{
		
		CenopeComunParametros retorno = null;
		retorno = CenopeComunParametros.read(conn, id);
		return retorno;
	}


	public static boolean updateConfParam(Connection conn,CenOpeConfParamData entrada)
	throws GcgcCorruptedRegisterException, SQLException
	{
		boolean booRet = false;
		CenopeComunParametros reg = null;
		CenOpeConfParamData._ConfParamData data = null;
		int iLista = 0;
		Vector vLista = null;

		vLista = entrada.getLista();
		// A null or empty list reports false without touching the database.
		if ((vLista == null)||
			(vLista.size()==0))
			return false;

		iLista = vLista.size();
		for (int i=0;i<iLista;i++)
		{
			data = (CenOpeConfParamData._ConfParamData)vLista.elementAt(i);
				reg = existParametro(conn,data.getIdComunParametros());
				if (reg != null)
				{
					// A null or empty description leaves the stored value as it is, so an empty
					// text in the request never overwrites a stored description.
					if (data.getDesParametro1()!=null &&
						data.getDesParametro1().compareTo("")!=0)
						reg.setDesParametro1(data.getDesParametro1());
					if (data.getDesParametro2()!=null &&
						data.getDesParametro2().compareTo("")!=0)
						reg.setDesParametro2(data.getDesParametro2());
					if (data.getDesParametro3()!=null &&
						data.getDesParametro3().compareTo("")!=0)
						reg.setDesParametro3(data.getDesParametro3());
					reg.setOptimistLock(data.getOptimistLock());
					reg.setFecHorActExtended(entrada.getFecHorAct());
					reg.setCodUsuarioAct(entrada.getCodUsuarioAct());
					
					// The first failed update stops the loop and returns false. Rows updated
					// before it are not undone here, and rows with no stored record are skipped.
					booRet = reg.update(conn);
					if (!booRet )
						return false;
				}
		}

		return true;
	}


	public static java.util.Vector getParamDescs(
		CenOpeRqHeaderData rqh, long lIdMod, String sCodParam)
	throws SQLException, isf.servlets.BusinessRuleException
	{
		int intSize = 0;
		String sWhere = null;
		String sSort = null;
		String sDesc = "";
		java.util.Vector vecResults = new java.util.Vector();
		java.util.Vector vecRet = new java.util.Vector();
		CenopeComunParametros paramDb = new CenopeComunParametros();

		// Double single quotes so the value stays inside the SQL literal
		String sCodParamSql = (sCodParam == null) ? null : sCodParam.replace("'", "''");
	
		// For example, module 7 and code A'B give the condition ID_COMUN_MODULOS = 7 AND
		// COD_PARAMETRO ='A''B'.
		sWhere = "ID_COMUN_MODULOS = " + String.valueOf(lIdMod) + 
					" AND COD_PARAMETRO ='" + sCodParamSql +
				"'";
		sSort = "";
	
		vecResults = CenopeComunParametros.search(rqh.getConn(), sWhere, sSort);
		intSize = vecResults.size();
		// Exactly one match returns descriptions 1, 2 and 3 in that order. No match or several
		// matches throw ParamCodeNotFound with the given code, the module id and code -100.
		if (intSize==1)
		{
			paramDb = (CenopeComunParametros) vecResults.elementAt(0);
			vecRet.addElement(paramDb.getDesParametro1());
			vecRet.addElement(paramDb.getDesParametro2());
			vecRet.addElement(paramDb.getDesParametro3());
			return vecRet;
		}
        else 
        {
            Object[] errores = new Object[2];
            errores[0]=sCodParam;
            errores[1]=String.valueOf(lIdMod);
            throw new BusinessRuleException(
            ((CenOpeResourceBundle)rqh.getErrBundle())
            .getString("ParamCodeNotFound", errores),
            -100L);
        }
	}

}
