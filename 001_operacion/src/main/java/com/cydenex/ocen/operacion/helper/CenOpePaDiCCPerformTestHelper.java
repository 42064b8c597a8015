/*
 * Reads the history of a characteristic for a group and kind of value, and returns dates paired
 * with values. obtenerValorCT sends the group code, the type string and the network group code
 * from CenOpeShared to the query method. It then flattens each result row into two Vector entries.
 * Statements are closed in a finally block.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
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

public class CenOpePaDiCCPerformTestHelper {

	private static final int _TAM_INICIAL = 10;
	
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	
	/**
	 * Returns null when the query yields no results and an empty Vector when it yields no rows.
	 * Otherwise it returns pairs: two rows give four entries, with the dates at 0 and 2 and the
	 * values at 1 and 3.
	 */
	public static Vector obtenerValorCT(CenOpeRqHeaderData header,String sCodGrupo, String sTipoResto)
		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;		
		List vecArgs = new Vector(_TAM_INICIAL);
		List vecArgsList = new Vector(_TAM_INICIAL);
		List vecResults = new Vector(_TAM_INICIAL);
		List vecAux = new Vector(_TAM_INICIAL);
		
		Timestamp tsFecha = null;
		double dValor = 0;
		Timestamp tsValor = null;
		List vDatos = null;
		String sFecHorAux = "";
		
		SimpleDateFormat sdfDayFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		// Argument order is group code, type, network group code.
		vecArgs.add(sCodGrupo);
		vecArgs.add(sTipoResto);
		vecArgs.add(CenOpeShared.getCodGroupNet());		
		vecArgsList.add(vecArgs);
		try {
			String sMethodName = "CENOPE_MET_COMUN_GET_FECHA_VALOR_HCO_CARACT";
			querySystem = new GcqsQuerySystem( sMethodName, (Vector)vecArgsList, header.getUser().getId(),
					header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();
			if(!vecResults.isEmpty()){
				vecAux = (Vector)vecResults.get(0);
				rset = (ResultSet)vecAux.get(1);
				vDatos = new Vector(_TAM_INICIAL);
				while(rset.next()){
					// A new Timestamp is built from the FECHA milliseconds.
					tsFecha = new Timestamp(rset.getTimestamp("FECHA").getTime());
					
					vDatos.add(tsFecha);
					// For the date type, VALOR is read as a date and stored as a Timestamp at
					// midnight of that day; for any other type it is stored as a Double.
					if(sTipoResto.equals(String.valueOf(CenOpeShared.getOpeIdTipoRestoFechaPerformTest()))){
						sFecHorAux = sdfDayFormat.format(rset.getDate("VALOR"));
						// Formatting to yyyy-MM-dd and appending a zero time drops any time part
						// of VALOR.
						tsValor = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
						vDatos.add(tsValor);
					}
					else {
						dValor = rset.getDouble("VALOR");
						vDatos.add(new Double(dValor));
					}
				} //END WHILE RS
				if(rset != null)
					rset.close();
				} //END IS NOT VECRESULTS			
		}		 	
		finally {
		    if (querySystem != null)
		        querySystem.closeStatements();
		}
		return (Vector)vDatos;
	}
}
