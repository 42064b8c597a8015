package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

/**
 * Queries unavailability data for a set of nodes through named query-system methods. All members
 * are static.
 */
public class CenOpePaDiCCDispComercialHelper {

	/**
	 * Tamaño inicial de los vectores.
	 */

	private static final int _TAM_INICIAL = 10;

	/**
    * Calcula la energía no disponible de los equipos de un punto de una central
    * eléctrica
    * @param header Información de contexto de la consulta
    * @param vListaNodosRef Lista de nodos referenciables
    * @param tsFecHorIni Fecha inicio de la máquina
    * @param tsFecHorFin Fecha final de la máquina
    * @param booREE Tipo de cliente: si es false, con indisponibilidad
    *               se suma un minuto a la hora final
	 * @return		La energía indisponible calculada por medio de la siguiente fórmula: 
	 * 				E_Indisponible = Î (p_Carga * (F_Fin - F_Ini))
	 * @throws	SQLException Excepciones en la base de datos.
	 * @throws	GcgcCorruptedRegisterException Excepción en registro corrupto.
	 * @throws	GcqsQuerySystemException Excepción en consulta al sistema.
	 * @throws	BusinessRuleException Excepción de negocio.
	 * 
	 */

	public static double 		calcEneIndisp(CenOpeRqHeaderData 	header,
											  List 					vListaNodosRef,
											  Timestamp 			tsFecHorIni,
											  Timestamp 			tsFecHorFin,
											  boolean				booREE)  	
		throws 	SQLException,
		  		GcgcCorruptedRegisterException,
		  		GcqsQuerySystemException,
		  		BusinessRuleException {
		
		GcqsQuerySystem querySystem = null;
		ResultSet rset              = null;
		String 	sFecHorIni			= "";
		String 	sFecHorFin			= "";
		double  energiaIndisponibleIncidencia = 0;

		List vecResults      = new Vector(_TAM_INICIAL);
		List vecArgsList     = new Vector(_TAM_INICIAL);
		List vecArgs         = new Vector(_TAM_INICIAL);
		List vecAux          = new Vector(_TAM_INICIAL);  

		// Calculamos si el parametro esta marcado ;
		boolean booIndisp 	 			= true;   
		
		// Caso en que tenemos que recuperar un array de string:		
		String 	[] arrayParam 			= null;
		int    	iSizeArray 				= 0;    
		// 60000 ms is one minute, added to end times below.
		final long MINUTOS_1 = 60000L;
		
		// Formateo de fechas:
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Only the date part is sent, so the query works on whole days. The exact hours are
		// applied afterwards when each interval is clipped.
		sFecHorIni = dateFormat.format(tsFecHorIni);
		sFecHorFin = dateFormat.format(tsFecHorFin);
		
		// The start/end pair is repeated three times ahead of the node array. This order must
		// match the parameters the query method expects.
		vecArgs.add(sFecHorIni);
		vecArgs.add(sFecHorFin);
		vecArgs.add(sFecHorIni);
		vecArgs.add(sFecHorFin);
		vecArgs.add(sFecHorIni);
		vecArgs.add(sFecHorFin);
		
		// Preparamos el array:
		iSizeArray = vListaNodosRef.size();
		arrayParam = new String[iSizeArray];
		for (int i = 0; i < iSizeArray; i++) {
			// Nodes are passed as strings through String.valueOf, so a null entry becomes "null".
			arrayParam[i] = String.valueOf(vListaNodosRef.get(i));
		}
		
		vecArgs.add(arrayParam);
		
		vecArgsList.add(vecArgs); 
		
		try { 
			String sMethodName = "";
			// Calculamos si el parametro esta marcado o no 
			// tendremos que llamar a un procedure o al otro: 
			List vParam = CenopeComunParametros.search(header.getConn(), 
					"COD_PARAMETRO = 'PADIINDISP'", "");

			if ( vParam.size() > 0 ) {
				CenopeComunParametros dbParam = (CenopeComunParametros)vParam.get(0);
				if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0){
				   booIndisp = false;   
				}
			} else {
				booIndisp = true; // Por defecto le tomamos valor true 
			}
			
			// Configuramos el nombre del metodo según proceda:
			if (booIndisp) {
				sMethodName = "CENOPE_MET_INDISP_VALID_PADI";
			} else {
				sMethodName = "CENOPE_MET_INDISP_VALID_PADI_N";
			}
  
			querySystem = new GcqsQuerySystem (sMethodName,
												(Vector)vecArgsList, 
												header.getUser().getId(),
												header.getUser().getName(),
												header.getProfile().getId(),
												header.getLanguage().getLanguageCode(),
												header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();             
			vecResults = querySystem.getResults();
			
			if ( vecResults.size() > 0 ) {			
				
				// Only the result set at position 1 of the first result is read.
				vecAux = (Vector)vecResults.get(0);
				rset = (ResultSet)vecAux.get(1);
				 
				while ( rset.next() ) {
					CenOpeDatoEnergia datoEnergia = new CenOpeDatoEnergia(); 
					
					datoEnergia.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
					datoEnergia.setPotNominal(rset.getDouble("POT_NOMINAL"));	
					
					Timestamp tsFecHorIniIndisp = rset.getTimestamp("FEC_HOR_INI");
					Timestamp tsFecHorFinIndisp = rset.getTimestamp("FEC_HOR_FIN");        
										
					// Comprobamos las fechas para ver si necesitamos truncarlas:
					if ( tsFecHorIniIndisp.before(tsFecHorIni) ) {
						datoEnergia.setFecHorIni(tsFecHorIni);
					} else {
						datoEnergia.setFecHorIni(tsFecHorIniIndisp);
					}
										
					if ( tsFecHorFinIndisp.after(tsFecHorFin) ) {
						// Si booREE es false, en el caso de la indisponibilidad
						// a las horas les sumaré un minuto
						if (booIndisp && booREE == false) {
							// When the flag is on and booREE is false, the end is pushed one
							// minute later; for example, 23:59 becomes 00:00 of the next day.
							datoEnergia.setFecHorFin(new Timestamp(tsFecHorFin.getTime() + MINUTOS_1));
						} else
						{
							datoEnergia.setFecHorFin(tsFecHorFin);		
						}
									
					} else {
						// Si booREE es false, en el caso de la indisponibilidad
						// a las horas les sumaré un minuto						
						if (booIndisp && booREE == false) {
							// This changes the Timestamp read from the row in place before it is
							// stored.
							tsFecHorFinIndisp.setTime(tsFecHorFinIndisp.getTime() + MINUTOS_1);
						}
					
						datoEnergia.setFecHorFin(tsFecHorFinIndisp);						
					}														
					
					datoEnergia.calcular();
					// Energy from every row is summed, and no rows gives 0.
					energiaIndisponibleIncidencia += datoEnergia.getEnergiaIndisponible();

				}

				if ( rset != null ) {
					rset.close();
				}
			}
		} finally {
			// Statements are closed even when execution throws.
			if ( querySystem != null )
				querySystem.closeStatements ();
		}	
		return energiaIndisponibleIncidencia;	
		
	}    
	
	/**
	    * Calcula el numero de indisponibilidades de un grupo generador o GNR.
	    * @param header Información de contexto de la consulta
	    * @param vListaNodosRef Lista de nodos referenciables
	    * @param tsFecHorIni Fecha de inicio de validez de la consulta
	    * @param tsFecHorFin Fecha final de validez de la consulta
		 * @return		El numero de indispoibilidades calculada para un grupo o GNR en un interval
		 * @throws	SQLException Excepciones en la base de datos.
		 * @throws	GcgcCorruptedRegisterException Excepción en registro corrupto.
		 * @throws	GcqsQuerySystemException Excepción en consulta al sistema.
		 * @throws	BusinessRuleException Excepción de negocio.
		 */
	public static int 			calcNumIndisp(CenOpeRqHeaderData 	header,
											  List 					vListaNodosRef,
											  Timestamp 			tsFecHorIni,
											  Timestamp 			tsFecHorFin)  	
		throws 	SQLException,
				GcgcCorruptedRegisterException,
				GcqsQuerySystemException,
				BusinessRuleException {
	
		GcqsQuerySystem querySystem = null;
		ResultSet rset              = null;
		String 	sFecHorIni			= "";
		String 	sFecHorFin			= "";

		List vecResults      = new Vector(_TAM_INICIAL);
		List vecArgsList     = new Vector(_TAM_INICIAL);
		List vecArgs         = new Vector(_TAM_INICIAL);  
		List vecAux          = new Vector(_TAM_INICIAL);  
		
		// Calculamos si el parametro esta marcado ;
		boolean booIndisp 	 			= true;   

		/* Parametros para la llamada al procedimiento: */
		String 	[] arrayParam 			= null;
		int    	iSizeArray 				= 0;    
		int 	   iNumIndisponibilidades = 0; // Numero de indisponibilidades
		
		// Formateo de fechas:
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		sFecHorIni = dateFormat.format(tsFecHorIni);
		sFecHorFin = dateFormat.format(tsFecHorFin);
		
		// Obtenemos el tamaño del array
		iSizeArray = vListaNodosRef.size();
		arrayParam = new String[iSizeArray];
		for (int i = 0; i < iSizeArray; i++) {
			arrayParam[i] = String.valueOf(vListaNodosRef.get(i));
		}

		// Añadimos los argumentos:		
		vecArgs.add(arrayParam);
		vecArgs.add(sFecHorIni);
		vecArgs.add(sFecHorFin);
		
		vecArgsList.add(vecArgs); // añadimos el array que contiene todos los argumentos: 
		
		try { 
			String sMethodName = "";


			// Calculamos si el parametro esta marcado o no tendremos que llamar a un procedure o al otro: 
			List vParam = CenopeComunParametros.search(header.getConn(), 
					"COD_PARAMETRO = 'PADIINDISP'", "");

			// Same PADIINDISP rule as in calcEneIndisp: no row means true, and only an "S" in the
			// first row keeps it true.
			if ( vParam.size() > 0 ) {
				CenopeComunParametros dbParam = (CenopeComunParametros)vParam.get(0);
				if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0){
				   booIndisp = false;   
				}
			} else {
				booIndisp = true; // Por defecto le tomamos valor true 
			}
			
			// Configuramos el nombre del metodo según proceda:
			if (booIndisp) {
				sMethodName = "CENOPE_MET_PADICC_NUMERO_INDISP";
			} else {
				sMethodName = "CENOPE_MET_PADICC_NUMERO_INDISP_N";
			}
		    
			querySystem = new GcqsQuerySystem (sMethodName,
												(Vector)vecArgsList, 
												header.getUser ().getId (),
												header.getUser ().getName (),
												header.getProfile ().getId (),
												header.getLanguage ().getLanguageCode (),
												header.getCountry ().getCountryCode ());
			querySystem.setConnection(header.getConn());
			querySystem.execute();             
			vecResults = querySystem.getResults();
			
			if ( vecResults.size() > 0 ) {			
				vecAux = (Vector)vecResults.get(0);
				rset = (ResultSet)vecAux.get(1);
				// Recuperamos los datos del ResultSet:
				while ( rset.next() ) {				
					// Each row overwrites the count, so the last row's value is returned, and 0 if
					// there are no rows.
					iNumIndisponibilidades = rset.getInt("NUM_INDISP");
					Log.getInstance().trace("Num.Indispon: " + iNumIndisponibilidades);					
				}
				if ( rset != null ) {
					rset.close();
				}
			}
		} finally {
			if ( querySystem != null )
				querySystem.closeStatements ();
		}	
		return iNumIndisponibilidades;	
	}

	/**
	 * Devuelve el objeto en forma String.
	 * @return El objeto en forma String para mostrar.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
   

}
