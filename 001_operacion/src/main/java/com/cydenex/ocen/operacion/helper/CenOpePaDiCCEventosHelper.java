/*
 * Fetches event counters for a set of reference nodes over a day range and returns them as a
 * 27-slot long array. calcNumEventos turns the node list into a String array and sends it, with
 * start and end days, to the query method through GcqsQuerySystem. It then copies the named
 * columns of the result row into fixed positions. Statements are closed in a finally block
 * whatever the outcome.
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

public class CenOpePaDiCCEventosHelper {
	
	/**
	 * Initial capacity of the argument and result vectors; a Vector grows past it when needed.
	 */
	private static final int _TAM_INICIAL = 10;

	public static long[] calcNumEventos (CenOpeRqHeaderData header, List vListaNodosRef, Timestamp tsFecHorIni, 
            Timestamp tsFecHorFin) 
			throws SQLException, GcgcCorruptedRegisterException,GcqsQuerySystemException,BusinessRuleException
			{
				GcqsQuerySystem querySystem = null;
				ResultSet rset = null;
				String sMethodName = "";
				String sFecHorIni = "";
				String sFecHorFin = "";
				// Positions 0 to 13 hold the columns ending in _ODC, 14 to 25 those ending in
				// _FACT, and 26 holds A_FALL_FACT. Callers read by index, so the order must not
				// change. All slots stay 0 when nothing is returned.
				long[] arrayEventos = new long[27];
				List vecResults = new Vector(_TAM_INICIAL);
				List vecArgsList = new Vector(_TAM_INICIAL);
				List vecArgs = new Vector(_TAM_INICIAL);
				List vecAux = new Vector(_TAM_INICIAL);
				String[] arrayParam = null;
				int iSizeArray = 0;

				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

				// Only the calendar day of each bound is sent; the time of day is dropped.
				sFecHorIni  = dateFormat.format(tsFecHorIni);
				sFecHorFin  = dateFormat.format(tsFecHorFin);

				// Each node is turned into text with String.valueOf, so a null element becomes the
				// string "null"; an empty list sends an empty array.
				iSizeArray = vListaNodosRef.size();
				arrayParam = new String[iSizeArray];					
				for (int i=0;i<iSizeArray;i++) 
					arrayParam[i] = String.valueOf(vListaNodosRef.get(i));

				// The whole node array goes in as one first argument, followed by the start and
				// end day.
				vecArgs.add(arrayParam);
				vecArgs.add(sFecHorIni);
				vecArgs.add(sFecHorFin);
				vecArgsList.add(vecArgs);

				try {
					sMethodName = "CENOPE_MET_PADICC_GET_EVENTOS_ODC_FACT";
					querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
							header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode());	

					querySystem.setConnection(header.getConn());
					querySystem.execute();
					vecResults = querySystem.getResults();

					if (!vecResults.isEmpty()) {
						vecAux = (Vector)vecResults.get(0);
						// Element 1 of the first result entry holds the ResultSet.
						rset = (ResultSet)vecAux.get(1);

						// Each row overwrites every slot, so the last row's counts are returned;
						// getLong maps SQL NULL to 0.
						while (rset.next()) {
							arrayEventos[0] = rset.getLong("A_GN_GO_ODC");
							arrayEventos[1] = rset.getLong("A_GO_ODC");
							arrayEventos[2] = rset.getLong("A_FALL_ODC");
							arrayEventos[3] = rset.getLong("A_EXI_ODC");
							arrayEventos[4] = rset.getLong("D_A_CARGA_ODC");
							arrayEventos[5] = rset.getLong("D_A_CARGA_GO_ODC");
							arrayEventos[6] = rset.getLong("D_B_CARGA_ODC");
							arrayEventos[7] = rset.getLong("D_B_CARGA_GO_ODC");
							arrayEventos[8] = rset.getLong("PLS_ODC");
							arrayEventos[9] = rset.getLong("PLS_GO_ODC");
							arrayEventos[10] = rset.getLong("ESO_ODC");
							arrayEventos[11] = rset.getLong("ESO_GO_ODC");
							arrayEventos[12] = rset.getLong("R_CARGA_ODC");
							arrayEventos[13] = rset.getLong("R_CARGA_GO_ODC");
							arrayEventos[14] = rset.getLong("A_GN_GO_FACT");
							arrayEventos[15] = rset.getLong("A_GO_FACT");
							arrayEventos[16] = rset.getLong("D_A_CARGA_FACT");
							arrayEventos[17] = rset.getLong("D_A_CARGA_GO_FACT");
							arrayEventos[18] = rset.getLong("D_B_CARGA_FACT");
							arrayEventos[19] = rset.getLong("D_B_CARGA_GO_FACT");
							arrayEventos[20] = rset.getLong("PLS_FACT");
							arrayEventos[21] = rset.getLong("PLS_GO_FACT");
							arrayEventos[22] = rset.getLong("ESO_FACT");
							arrayEventos[23] = rset.getLong("ESO_GO_FACT");
							arrayEventos[24] = rset.getLong("R_CARGA_FACT");
							arrayEventos[25] = rset.getLong("R_CARGA_GO_FACT");
							// A_FALL_FACT sits last, after R_CARGA_GO_FACT, not at the position in
							// the FACT group that matches A_FALL_ODC; the FACT group has no A_EXI
							// column.
							arrayEventos[26] = rset.getLong("A_FALL_FACT");
						}

						if (rset != null)
							rset.close();	

					}
				}		 	
				finally {
					if (querySystem != null)
						querySystem.closeStatements();
				}	

				return arrayEventos;
			}

	/**
	 * The helper keeps no per-instance state, since all its work is in static methods;
	 * ObjectAnalyzer produces the text.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
}
