/*
 * Reads two figures from the database through GcqsQuerySystem: calcHorasIndisp returns four hour
 * totals for a group and day range, and isFestivo returns a holiday flag for a node and day. Both
 * follow the same sequence. They format the timestamps to day strings and pack the arguments into
 * a vector nested in an argument list. They then build the query with the named method and the
 * header's user, profile, language and country, attach the header's connection, execute, and read
 * the ResultSet of the first result. Statements are closed in a finally block, so they are
 * released even when the query throws.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

public class CenOpePaDiCCDispTecnicaHelper {

	/**
	 * Initial capacity of the argument and result vectors; a Vector grows past it when needed.
	 */
	private static final int _TAM_INICIAL = 10;

	public static double[] calcHorasIndisp (CenOpeRqHeaderData header, String sIdGrupo, Timestamp tsFecHorIni, 
											Timestamp tsFecHorFin, String sFestivo) 
		throws SQLException, GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		String sMethodName = "";
		String sFecHorIni = "";
		String sFecHorFin = "";
		// Four slots in fixed order: HORAS_GN_A, HORAS_GN_B, HORAS_CTR_A, HORAS_CTR_B. They stay
		// 0.0 when the query returns no results or no rows.
		double[] arrayHoras = new double[4];
		List vecResults = new Vector(_TAM_INICIAL);
		List vecArgsList = new Vector(_TAM_INICIAL);
		List vecArgs = new Vector(_TAM_INICIAL);
		List vecAux = new Vector(_TAM_INICIAL);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
    	// Only the calendar day reaches the query; the time of day of both bounds is discarded.
    	sFecHorIni = dateFormat.format(tsFecHorIni);
    	sFecHorFin = dateFormat.format(tsFecHorFin);
    		    	
		// Argument order is group, start day, end day, and the query method takes them by
		// position.
		vecArgs.add(sIdGrupo);
		vecArgs.add(sFecHorIni);
		vecArgs.add(sFecHorFin);		
		vecArgsList.add(vecArgs);
		
		try {
			sMethodName = "CENOPE_MET_PADICC_GET_HORAS_DISP_TECNICA";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
					header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());	
			
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			vecResults = querySystem.getResults();
			
			if (!vecResults.isEmpty()) {
				
				vecAux = (Vector)vecResults.get(0);
				// Element 1 of the first result entry holds the ResultSet; it is cast without a
				// type check.
				rset = (ResultSet)vecAux.get(1);
				
				// Each row overwrites all four slots, so with several rows the last one wins;
				// getDouble yields 0.0 for SQL NULL.
				while (rset.next()) {
					
					arrayHoras[0] = rset.getDouble("HORAS_GN_A");
					arrayHoras[1] = rset.getDouble("HORAS_GN_B");				
					arrayHoras[2] = rset.getDouble("HORAS_CTR_A");
					arrayHoras[3] = rset.getDouble("HORAS_CTR_B");
					
				} //END WHILE RS

				if (rset != null)
					rset.close();
					
			}
		}		 	
		finally {
		    if (querySystem != null)
		        querySystem.closeStatements();
		}	
		
		return arrayHoras;
	}
	
	public static String isFestivo(CenOpeRqHeaderData header, Timestamp tsFecHorRef, String sNodo) 
			throws SQLException, GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		String sMethodName = "";
		List vecResults = new Vector(_TAM_INICIAL);
		List vecArgsList = new Vector(_TAM_INICIAL);
		List vecArgs = new Vector(_TAM_INICIAL);
		List vecAux = new Vector(_TAM_INICIAL);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		String sFecHorAux = null;
		// Returned unchanged when there are no results or no rows.
		String sFestivo = "0";
		
    	sFecHorAux = dateFormat.format(tsFecHorRef);
    	
    	// Argument order is node, then day.
    	vecArgs.add(sNodo);
    	vecArgs.add(sFecHorAux);
		vecArgsList.add(vecArgs);

		try {
			
			sMethodName = "CENBDI_COMUN_GET_IS_HOLIDAY_METHOD";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
					header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			vecResults = querySystem.getResults();
			
			if (!vecResults.isEmpty()) {
				
				vecAux = (Vector)vecResults.get(0);
				rset = (ResultSet)vecAux.get(1);
				
				while (rset.next()) {
					
					// The last row wins, and a NULL column makes this null rather than "0".
					sFestivo = rset.getString("FESTIVOS");		
				} //END WHILE RS
				
				if (rset != null)
					rset.close();
				}
					
		
		}		 	
		finally {
		    if (querySystem != null)
		        querySystem.closeStatements();
		}	
		
		return sFestivo;
	}
		
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
}
