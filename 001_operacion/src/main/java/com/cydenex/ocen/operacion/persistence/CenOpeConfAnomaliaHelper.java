/*
 * Writes the rows collected in a CenOpeConfAnomaliaData back to their stored records, with one
 * read and one update per row on the caller's connection. Database and record errors are logged
 * and turned into a BusinessRuleException with a localized message.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeConfAnomaliaHelper
{

	/**
	 * Returns the record read for the id unchanged; when the result is null, updateAnomalia skips
	 * that row.
	 */
	public static CenopeRelaConfigAnom existAnomalia(Connection conn, long lcod)
	throws SQLException
	{
		
		CenopeRelaConfigAnom anom = 
			CenopeRelaConfigAnom.read(conn, lcod);
		return anom;
	}

	
	public static int updateAnomalia(Connection conn, CenOpeConfAnomaliaData entrada) 
		throws BusinessRuleException
	{
		boolean booRet = false;
		CenopeRelaConfigAnom anom = null;
		CenOpeConfAnomaliaData._AnomaliaData data = null;
		Vector lista = null;
		int iTam = 0;
        ResourceBundle errorBundle = null;
        String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		// Built from the entry's language and country, so chargeData must have run first, or these
		// getters return null.
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, 
			new Locale(entrada.getLanguage().getLanguageCode(),
						entrada.getCountry().getCountryCode()));

		
		try
		{
			lista = entrada.getAnomalias();
			// A null list returns -1; otherwise the method returns 0 once every row has been
			// processed.
			if (lista == null)
				return -1;

			iTam = lista.size();
			for (int i=0;i<iTam;i++)
			{
				data = (CenOpeConfAnomaliaData._AnomaliaData)lista.elementAt(i);

				anom = existAnomalia(conn, data.getIdRelaConfigAnom());
				if (anom != null)
				{
					// Only the date, user, lock value and mandatory flag are copied; other columns
					// keep the values just read.
					anom.setCodUsuarioAct(entrada.getCodUsuarioAct());
					anom.setFecHorActExtended(entrada.getFecHorAct());
					anom.setOptimistLock(data.getOptimistLock());
					anom.setIndObligatorio(data.getIndObligatorio());
				
					booRet = anom.update(conn);
				}
			}
		}
		catch (SQLException e)
		{
            Log log = Log.getInstance();  
            log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " 
                + "Error [" + e.toString() + "]");

            Object[] errores = new Object[1];
		    errores[0]=e.toString();
			// Both failures carry code -100, and the SQL case passes the exception text as the
			// message argument.
			throw new isf.servlets.BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),
                -100L);
		}
		catch (GcgcCorruptedRegisterException e)
		{
            Log log = Log.getInstance();  
            log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: " 
                + "Error [" + e.toString() + "]");

			throw new isf.servlets.BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),
                -100L);
		}
		return 0;
	}

}
