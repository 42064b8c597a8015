/*
 * Links work-order (OT) machine stops to unavailability records that overlap them in time, and
 * marks each linked record as not characterized so that it can be processed again.
 * associateOtsToIndisp drives the run: obtainUpdatedNodesAndDates collects the affected elements
 * and their intervals, obtainStops launches an interface with them to fetch stop rows, and
 * assocIndisp walks each row. For each row, assocIndisp removes earlier unvalidated links through
 * deleteIndisp, then finds overlapping unavailabilities and links each one with insertOtIndisp.
 * Two optional filters apply throughout: a list of unavailability ids (lUnav) and a time zone id,
 * where -1 means every zone. All reads and writes use the request's one connection, which is
 * committed after each inserted link and rolled back when a corrupted register is reported.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CenOpeOtsIndispAssociation{

	/**
	 * insertOtIndisp writes this value as the update-program audit field on both the new link row
	 * and the updated unavailability.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeAsocIndispOts";
	/**
	 * Passed as the format argument when building the duplicate-link error message in
	 * insertOtIndisp.
	 */
	private static final int INPUT = 0;
	/**
	 * Error code carried by the CenBusinessRuleException that insertOtIndisp throws when the stop
	 * is already linked to the unavailability.
	 */
	private static final int ERROR_BUSSINES_CODE = - 100;
	/**
	 * Appended after a date string inside a TO_DATE call: it closes the quoted literal, adds the
	 * Oracle format mask and closes the call, so the text before it must open with TO_DATE('.
	 */
	private static final String _DATE_FORMAT = "\', \'yyyy-mm-dd hh24:mi:ss\')";


	/**
	 * Relaciona las indisponibilidades caracterizadas con las OTS maquina. Se
	 * considera caracterizada una indisponibilidad si lleva asociado su codIndisp,
	 * codTipo y codCausa.
	 * @param ldtStartDate
	 * @param ldtEndDate
	 * @param cenOpeRqData
	 * @throws com.cydenex.ocen.util.CenBusinessRuleException
	 */
	
	
	public static void associateOtsToIndisp( Date ldtStartDate,
											Date ldtEndDate,
											CenOpeRqHeaderData cenOpeRqData,
											long lIdTimeZone,
											List lUnav) throws CenBusinessRuleException
	{
		// Every checked failure is caught below, ends the subprocess with an empty result and only
		// prints the stack trace, so callers get no exception and no error list from a failed run.
		try
		{
			
                        
                        // Per-OT error messages are collected here by assocIndisp and then handed
                        // to endSubProcess. On success, its first entry is the processed-count
                        // summary.
                        List lErrors = new ArrayList();
                        //lista con los elementos involucrados en la operación masiva
                        List lElem = new ArrayList();
                        //lista con las fechas iniciales de los intervalos de las operaciones masivas
                        List lFecIni = new ArrayList();
                        //lista con las fechas finales de los intervalos de las operaciones masivas
                        List lFecFin = new ArrayList();
                        //long que almacena el número de indisponibilidades procesadas
                        long loNumProcessed=0;  
                        //iniciar subproceso
                        CenOpeLogProcess.initSubProcess("OCENOPCAR_OTS", true,null);                      
                        //Se obtiene la los elemento, fecha y hora inicial y fecha y hora final para cada una de 
                        //las operaciones masivas específicas que se hayan lanzado
                        obtainUpdatedNodesAndDates(cenOpeRqData, ldtStartDate, ldtEndDate, lUnav, lIdTimeZone, lElem, lFecIni, lFecFin);
                        // The three lists are filled as a side effect of the previous call and
                        // must be populated before obtainStops sends them as interface arguments.
                        Log.getInstance().trace("-- Ejecutamos la query CENMAN_EM_WOS_AND_STOPS_METHOD --");
                        //Se obtiene la información de las paradas que afectan a las máquinas
                        List lStops = obtainStops(cenOpeRqData, ldtStartDate,ldtEndDate, lElem, lFecIni, lFecFin);
                        
                        // The null check only guards the log line. assocIndisp separately treats a
                        // null or empty result as nothing to process and returns 0.
                        if (lStops != null) 
                        {    
                            CenOpeLogProcess.registerLog("Se van a tratar "+lStops.size()+" OTs ") ;
                        }
                        //En el método assocIndisp se obtiene para cada una de las máquinas resultado de la query,
                        //las indisponibilidades que caractericen en el intervalo de dicha máquina
                        
                        loNumProcessed =  assocIndisp(lStops,cenOpeRqData,lIdTimeZone,ldtStartDate, lErrors, lUnav);
                        // loNumProcessed is the number of links inserted, because assocIndisp sums
                        // the 0 or 1 that insertOtIndisp returns for each candidate
                        // unavailability.
                        CenOpeLogProcess.endSubProcess("OK",lErrors,loNumProcessed);
		} catch (SQLException e) {
                // The two-argument endSubProcess closes the subprocess without the error list or
                // count that the success path passes.
                CenOpeLogProcess.endSubProcess("OCENOPCAR_OTS","");
                e.printStackTrace();
	        } catch (CenBusinessRuleException e) {
                CenOpeLogProcess.endSubProcess("OCENOPCAR_OTS","");
	        	e.printStackTrace();
	        } catch (BusinessRuleException e) {
                CenOpeLogProcess.endSubProcess("OCENOPCAR_OTS","");
	        	e.printStackTrace();
	        } catch (InvalidRequest e) {
                CenOpeLogProcess.endSubProcess("OCENOPCAR_OTS","");
	        	e.printStackTrace();
	        }catch (GcqsQuerySystemException e) {
                CenOpeLogProcess.endSubProcess("OCENOPCAR_OTS","");
                e.printStackTrace();
	        }
		
	}



	/**
	 * Returns the raw interface result. assocIndisp only reads its first element, which it expects
	 * to be an ArrayList of Vector rows, one per stop.
	 */
	private static List obtainStops( CenOpeRqHeaderData cenOpeRqData,
	        						Date ldtStartDate,
									Date ldtEndDate,
									List lElem,
									List lFecIni,
									List lFecFin)  throws BusinessRuleException, InvalidRequest
	{

		ArrayList inputArguments = new ArrayList();
		ArrayList inputLabels    = new ArrayList();
		List outputData = null;
		CenRqHeaderData stHeader = null;
		
		
		
		// The interface helper takes the generic header type, so the connection, user, profile,
		// language and country are copied from the operation-specific header.
		stHeader = new CenRqHeaderData(cenOpeRqData.getConn(),cenOpeRqData.getUser(),
	    								cenOpeRqData.getProfile(),cenOpeRqData.getLanguage(),
	    								cenOpeRqData.getCountry());
		        	
		// Arguments and labels are appended in matching order, so position n of inputArguments is
		// named by position n of inputLabels.
		prepareInputParameters( inputArguments, inputLabels, ldtStartDate,ldtEndDate, lElem, lFecIni, lFecFin);

		
		outputData = CenBdiInterfaceLaunchHelper.launchInterface(stHeader,
																CenOpeShared.getOpeCodInterfaseOpeManWosStops(),
																inputArguments,
									        					inputLabels);

		return outputData;


	}

	/**
	 * Returns the total number of OT-unavailability links inserted. This is also the figure
	 * reported in the "OTs processed" summary, although one OT can yield several links.
	 */
	private static long assocIndisp( List lStops,
									  CenOpeRqHeaderData cenOpeRqData,
									  long lIdTimeZone,
									  Date ldtStartDate,
									  List lErrors,
									  List lUnav ) throws SQLException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException
	{
		// Holds the current stop row. The columns used are: 1 OT number, 2 installation, 4 and 5
		// stop start and end, 6 stop id, 7 observations, 10 reason, 11 work type.
		Vector vResultado = new Vector();
		Vector vIndisp = new Vector();
		Vector vOtsIndisp = new Vector();

		Long lNumOt = null;
		
		Long lIdInst = null;
		
		Date daFecParadaIni = null;
		Date daFecParadaFin = null;
		Long lIdParada = null;
		
		Date daFecIni = null;
		Date daFecFin = null;
		String strWhere = null;

		int j = 0;
		// Widening applied before and after each stop interval. It stays 0 when no configuration
		// row exists, so the stop interval is then used as is.
		int loInterAnt=0;
		int loInterPos=0;
		CenopeAlarIndispConfig cenopeConfig = null;
		CenopeIndispIndisp cenopeIndisp = null;
		 String strMotivo = null;
		 String strObserv = null;
		 String strTipoTbjo = null;
		 
		 Long lIdZonaHoraria = null;
		 
		 long lNumOts = 0;
		

		// tomamos los intervalos de configuracion para aplicarlos a las fechas
		List lConfig = CenopeAlarIndispConfig.search(cenOpeRqData.getConn(), "1=1", null);
          // Only the first configuration row is read: the query "1=1" returns all rows, and the
          // first one found wins.
          if (!lConfig.isEmpty()) 
          {
              cenopeConfig = (CenopeAlarIndispConfig)lConfig.get(0);
          	loInterAnt = (int)cenopeConfig.getIntervalAntIndisp();
          	loInterPos = (int)cenopeConfig.getIntervalPostIndisp();

          }
          
		// Only the first element of the interface result is processed. Any further elements are
		// ignored.
		if(!( lStops == null || lStops.isEmpty() ))
		{
			 Object obj = lStops.get(0);
			 if(obj != null && obj instanceof ArrayList ){
				 
				 Log.getInstance().trace("Se recorre la lista de Paradas que devuelve la consulta");
                        
				 for(int i=0;i<((ArrayList)obj).size();i++)
				 	{
					 	// The try sits inside the loop, so an SQL or business-rule failure on one
					 	// stop row is logged and recorded in lErrors, and the next row is still
					 	// processed. Any unavailabilities after the failing one for the same row
					 	// are skipped.
					 	try
					 	{
		                        vResultado = (Vector)((ArrayList)obj).get(i);
		                        Log.getInstance().trace("REGISTRO -"+i+"-");

		                        // Columns are read through String.valueOf so that any numeric type
		                        // the interface returns can be turned into a Long.
		                        lNumOt = new Long(String.valueOf(vResultado.get(1)));
		                        Log.getInstance().trace("@ NUM OT = "+lNumOt);
		                        
		                        lIdInst = new Long(String.valueOf(vResultado.get(2)));
		                        Log.getInstance().trace("@ INSTALACIÓN = "+lIdInst);
		                        
		                        // Looks up the installation's time zone, falling back to the
		                        // reference zone. The lookup runs for every row, even when the
		                        // filter below is -1 and the result is not needed.
		                        lIdZonaHoraria = getIdTimeZone(lIdInst, cenOpeRqData);
		                        Log.getInstance().trace("@ ZONA HORARIA = "+lIdZonaHoraria);
		                        
		                        // -1 disables the time zone filter. Otherwise the row is kept only
		                        // if the installation's zone equals the requested one, with the
		                        // Long unboxed for the comparison.
		                        if ( lIdTimeZone == -1 || (lIdTimeZone != -1 && lIdZonaHoraria == lIdTimeZone) )
		                        {
		                        
			                        // These casts require the interface to return java.util.Date
			                        // values for the stop dates and a Long for the stop id. Any
			                        // other type throws ClassCastException, which the catch blocks
			                        // below do not handle.
			                        daFecParadaIni = (Date)vResultado.get(4);
			                        daFecParadaFin = (Date)vResultado.get(5);
			                        lIdParada = (Long)vResultado.get(6);
			                        
			                        Log.getInstance().trace("@ FEC_INI PARADA = "+daFecParadaIni);
			                        Log.getInstance().trace("@ FEC_FIN PARADA = "+daFecParadaFin);
			                        Log.getInstance().trace("@ ID_PARADA = "+lIdParada);
			                        
			                        strObserv = (String)vResultado.get(7);
			                        strMotivo = (String)vResultado.get(10);
			                        strTipoTbjo = (String) vResultado.get(11);
			
			                        // Se buscan primero en la CENOPE_INDISP_OT las indisponibilidades asociadas a esa Ot y parada
			                        // para borrarlas en caso de tenerlas en las indisp_ot
			                        if (lUnav != null){
			                        	
			                        	// Builds a comma-separated id list for the SQL IN clause.
			                        	// For example, ids 5, 7, 9 give "5, 7, 9", with no
			                        	// separator after the last id.
			                        	String strListIndisp = "";
			                        	for (int indisp=0 ; indisp < lUnav.size() ; indisp++){
			                        		if (indisp < (lUnav.size()-1)){
			                        			strListIndisp = strListIndisp.concat(lUnav.get(indisp).toString()).concat(", ");	
			                        		}else{
			                        			strListIndisp = strListIndisp.concat(lUnav.get(indisp).toString());
			                        		}
			                        	}
			                        	// With an id list, only links to those unavailabilities
			                        	// are looked up for this OT and stop. Without one, every
			                        	// link for the OT and stop is looked up.
			                        	vOtsIndisp = CenopeIndispOt.search(cenOpeRqData.getConn(),
				        						"NUM_OT = " + lNumOt + " AND ID_PARADA = " + lIdParada +" AND ID_INDISP IN (" + strListIndisp + ")", "");
			                        	
			                        }else{
			                        vOtsIndisp = CenopeIndispOt.search(cenOpeRqData.getConn(),
			        						"NUM_OT = " + lNumOt + " AND ID_PARADA = " + lIdParada, "");
			                        	
			                        	Log.getInstance().trace("Se busca en la tabla CENOPE_INDISP_OT las indisponibilidades asociadas "
			                        						+ " a la OT y la parada.");
			                        }
			                        
			                        // Existing links are cleared before new ones are searched for.
			                        // This is why the re-link in insertOtIndisp does not hit its
			                        // duplicate-link check for links that deleteIndisp has
			                        // removed.
			                        if (!vOtsIndisp.isEmpty())
			                        {
			                                Log.getInstance().trace("Se ha encontrado asociación, se borra: ");
			                                // deleteIndisp skips validated unavailabilities, so
			                                // their links stay in place and a later insertOtIndisp
			                                // on the same stop throws the duplicate-link error.
			                                deleteIndisp(vOtsIndisp, ldtStartDate, cenOpeRqData.getConn());
			                        }
		
			                        // Se resta el periodo de intervalo a la fecha de inicio
			                        daFecIni = addinterval(daFecParadaIni, loInterAnt, true);
			                        // Se suma el periodo de intervalo a la fecha final
			                        daFecFin = addinterval(daFecParadaFin, loInterPos, false);
			                        
			                        if (lUnav != null){
			                        	
			                        	// Interval overlap test: an unavailability matches when it
			                        	// starts before the widened stop end and ends after the
			                        	// widened stop start. The group node is used when present,
			                        	// otherwise the installation node. This variant also
			                        	// excludes unavailabilities that are already
			                        	// characterized.
			                        	strWhere ="(CARACTERIZADO = 0 OR CARACTERIZADO IS NULL) " +
				                        " AND (VALIDADO = 0 OR VALIDADO IS NULL) " +
				                        " AND ((ID_NODO_GRUPO IS NOT NULL AND ID_NODO_GRUPO = "+lIdInst+")" +
				                        " OR (ID_NODO_GRUPO IS NULL AND ID_NODO_INSTAL = "+lIdInst+"))" +
				                        " AND FEC_HOR_INI_REAL_TS < TO_DATE('"
				                        			+ SQLLanguageHelper.simpleDateToFullString(daFecFin)
				                        			+ _DATE_FORMAT 
				                        			+
				                          		" AND FEC_HOR_FIN_REAL_TS > TO_DATE('"
				                          			+ SQLLanguageHelper.simpleDateToFullString(daFecIni)
				                          			+ _DATE_FORMAT;
				                        
			                        }else{
			                        	// Without an id list, characterized but unvalidated
			                        	// unavailabilities also match, so a full run re-links and
			                        	// resets them.
			                        	strWhere ="(VALIDADO = 0 OR VALIDADO IS NULL) " +
			                        	" AND ((ID_NODO_GRUPO IS NOT NULL AND ID_NODO_GRUPO = "+lIdInst+")" +
			                        	" OR (ID_NODO_GRUPO IS NULL AND ID_NODO_INSTAL = "+lIdInst+"))" +
			                        	" AND FEC_HOR_INI_REAL_TS < TO_DATE('"
			                        			+ SQLLanguageHelper.simpleDateToFullString(daFecFin)
			                        			+ _DATE_FORMAT 
			                        			+
			                          		" AND FEC_HOR_FIN_REAL_TS > TO_DATE('"
			                          			+ SQLLanguageHelper.simpleDateToFullString(daFecIni)
			                          			+ _DATE_FORMAT;
			                        	
			                        	Log.getInstance().trace("Buscamos las indisponibilidades para asociarlas: ");
			                        	Log.getInstance().trace("CONDICION = " +strWhere);
			                        }
			                                 
			
			                        // The search value is a concatenated WHERE clause. lIdInst is
			                        // a Long and the dates come from SQLLanguageHelper, so no free
			                        // text from the stop row is spliced in.
			                        vIndisp = CenopeIndispIndisp.search(cenOpeRqData.getConn(), strWhere, "");
			                        // Si se encuentran indisponibilidades hay que asociarlas a la OT
			                        if(!vIndisp.isEmpty())
			                        {
			                                
			                                // Each overlapping unavailability gets its own link
			                                // row with the same OT and stop. insertOtIndisp
			                                // commits each one separately.
			                                for(j = 0; j < vIndisp.size(); j++)
			                                {
			                                        cenopeIndisp = (CenopeIndispIndisp)vIndisp.get(j);
			                                        long loIdIndisp = cenopeIndisp.getIdIndisp();
			                                        //asociar indisponibilidad a la OT
			                                        lNumOts += insertOtIndisp(loIdIndisp, lIdParada, lNumOt, cenOpeRqData, cenopeIndisp.getCodIndisp(), strMotivo, strTipoTbjo, strObserv, ldtStartDate);
			                                        
			                                } // for
			
			                        } // if(!vIndisp.isEmpty())
			                }

		                    
					 	}
					 	catch (SQLException e) {
					 		// lNumOt still holds the value read for the failing row, unless the
					 		// failure happened while parsing column 1. In that case it holds the
					 		// previous row's number, or null on the first row.
					 		lErrors.add("Error al procesar la OT: "+lNumOt);
					 		Log.getInstance().error(e.getMessage());
				        } catch (CenBusinessRuleException e) {
				        	lErrors.add("Error al procesar la OT: "+lNumOt);
				        	Log.getInstance().error(e.getMessage());
				        }
				 	}
			 // obtener el número de OTs procesadas
			 lErrors.add(0,"Se han procesado "+lNumOts+" OTs");
			 }
		}
		return lNumOts;
	}


	/**
	 * Returns 1 when the link is inserted and the unavailability is updated and committed, and 0
	 * when a corrupted register causes a rollback. A duplicate link throws instead of returning.
	 */
	private static int insertOtIndisp( long loIdIndisp,
			   													 Long lIdParada,
			   													 Long lNumOt,
			   													 CenOpeRqHeaderData cenOpeRqData,
			   													 String strCodIndisp,
			   													 String strMotivo,
			   													 String strTipoTbjo,
			   													 String strInfFinal,
			   													 Date ldtStartDate) throws SQLException, CenBusinessRuleException
	{
										   
		CenopeIndispOt cenopeIndispOt = new CenopeIndispOt();
		CenopeIndispIndisp cenopeIndisp = null;
		int nInserted = 0;
		String strInfAux = "";
		
		try
		{
			// Duplicate check by unavailability and stop only, whatever the OT number. A match
			// aborts with a business-rule error, which assocIndisp records against the OT.
			Vector vAux = CenopeIndispOt.search(cenOpeRqData.getConn(), "ID_INDISP = " + loIdIndisp + " AND ID_PARADA = "+lIdParada.longValue(), "");
			// La parada ya está asociada a esta indisponibilidad
			if(!vAux.isEmpty()){
				String strKey = "ErrorAsocParadaIndisp";
		        // The message text comes from the request's error bundle under the same key used
		        // as the exception key.
		        String strMessage = String_helper.format( cenOpeRqData.getErrBundle().getString(strKey), new Integer( INPUT ) );
		        throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, strKey, strMessage );
			}
	   
		 	Log.getInstance().trace("Asocia la OT-PARADA :"+lNumOt+"-"+lIdParada+" a la indisponibilidad: "+strCodIndisp);
			cenopeIndispOt = new CenopeIndispOt();
			cenopeIndispOt.newId(cenOpeRqData.getConn());
			cenopeIndispOt.setIdIndisp(loIdIndisp);
			cenopeIndispOt.setIdParada(lIdParada);
			cenopeIndispOt.setNumOt(lNumOt);
			// The truncated text in strInfAux is reused below as the unavailability's
			// observations, so both rows get the same cut value. When strInfFinal is null, neither
			// row's observations are set.
			if (strInfFinal != null)
			{
                        // las observaciones se recortan al número de caracteres configurado
                        if(strInfFinal.length() >= java.lang.Long.parseLong(CenOpeShared.getOpeIndispCarNumCaracteresObservOT()))
                            strInfAux = strInfFinal.substring(0,Integer.parseInt(CenOpeShared.getOpeIndispCarNumCaracteresObservOT()));
                        else
                            strInfAux = strInfFinal;

                        // Truncation keeps the first N characters when length >= N. For example,
                        // with N = 100, a 150-character note keeps characters 0 to 99, and a
                        // 100-character note is unchanged.
                        cenopeIndispOt.setObservOt(strInfAux);
			}
			              
			// java.sql.Date built from the current time. The create and update stamps are set by
			// two separate calls, so they can differ slightly.
			cenopeIndispOt.setCreateDateExtended( new java.sql.Date( ( new Date() ).getTime() ) );
			cenopeIndispOt.setUpdateDateExtended( new java.sql.Date( ( new Date() ).getTime() ) );
			cenopeIndispOt.setUpdateUser( String.valueOf( cenOpeRqData.getUser().getId() ) );
			cenopeIndispOt.setUpdateProgram( _CLASS_NAME );
			cenopeIndispOt.insert(cenOpeRqData.getConn());
			
			// Re-reads the unavailability by id so that the update works on the stored row rather
			// than the search result from assocIndisp.
			cenopeIndisp = CenopeIndispIndisp.read(cenOpeRqData.getConn(), loIdIndisp );
			// Setting it back to not characterized, together with the reason, work type and
			// calcDate below, leaves the record ready for the characterization step.
			cenopeIndisp.setCaracterizado(false);
			cenopeIndisp.setCodCausa(strMotivo);
			
			if(strTipoTbjo == null) {
				// An explicit null setter is used when the stop row has no work type, so the
				// column is cleared rather than left as it was.
				cenopeIndisp.setNullCodTipo();
			}else {
				cenopeIndisp.setCodTipo(strTipoTbjo);
			}
			if (strInfFinal != null)
				{
				cenopeIndisp.setObservaciones(strInfAux);
				}
			              
			cenopeIndisp.setUpdateDateExtended( new java.sql.Date( ( new Date() ).getTime() ) );
			cenopeIndisp.setUpdateUser( String.valueOf( cenOpeRqData.getUser().getId() ) );
			cenopeIndisp.setUpdateProgram( _CLASS_NAME );
			// Stores whether the real end timestamp is null at the time of this update.
			cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
			// calcDate is the run's start date, not the current time, so every record touched in
			// one run shares the same calculation date.
			cenopeIndisp.setCalcDate(new java.sql.Date(ldtStartDate.getTime()));	
			cenopeIndisp.update(cenOpeRqData.getConn());
			Log.getInstance().trace("Marco para caracterizar la Indisponibilidad: "+cenopeIndisp.getIdIndisp()+" con calcDate = " + ldtStartDate);
			
			
			//Hacemos un commit por cada actualización aplicada
            cenOpeRqData.getConn().commit();
		   
			// Reached only after the commit, so the counter reflects links that are actually
			// committed.
			nInserted++;
		}catch (GcgcCorruptedRegisterException e) {
             // A corrupted register rolls back everything uncommitted on the connection, including
             // any link deletions deleteIndisp made for this stop before the insert.
             Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID - "+loIdIndisp +"  COD_INDISP - "+strCodIndisp);
             cenOpeRqData.getConn().rollback();
         }
		// Callers sum this 0 or 1 to get the processed count.
		return nInserted;
	} // insertOtIndisp(...)
	
	
	/**
	 * Dado un vector de indisponibilidades y. si no estan validadas, las borra y modifica la indisponibilidades a no caracterizada.
	 * @param vOtsIndisp - vector de relaciones indisponibilidad-OT a borrar
	 * @param ldtStartDate - 
	 * @param conn - conexión a base de datos
	 * @throws SQLException
	 */
	private static void deleteIndisp(Vector vOtsIndisp, Date ldtStartDate, Connection conn) throws SQLException{
		
		// Declared outside the loop so that the corrupted-register handler can log the id of the
		// link being processed when the failure happened.
		CenopeIndispOt pCenopeIndispOt = new  CenopeIndispOt();
		CenopeIndispIndisp pCenopeIndisp = null;
						
		try
		{
			for (int i=0; i < vOtsIndisp.size(); i++){				
				pCenopeIndispOt = (CenopeIndispOt)vOtsIndisp.get(i);
				
				Log.getInstance().trace("Se comprueba si la Indisponibilidad esta asociada");
				//Comprobar que no está validada
                pCenopeIndisp = CenopeIndispIndisp.read(conn, pCenopeIndispOt.getIdIndisp());
                
                // Validated unavailabilities keep their link and their state. Only unvalidated
                // ones are unlinked and reset.
                if (!pCenopeIndisp.getValidado()) {
                	Log.getInstance().trace("Indisponibilidad no Asociada");
                	
                	//Proceder a borrar la relación
                	Log.getInstance().trace("Borramos la relación Indisponibilidad:"+pCenopeIndispOt.getIdIndisp()+"-OT: "+pCenopeIndispOt.getNumOt());
                	//Borrar la relación entre indisponibilidad y OT
                	pCenopeIndispOt.delete(conn);
                	
                	//Se actualiza la indisponibilidad
                	pCenopeIndisp.setCaracterizado(false);
                	
                	// Uses the same run start date as insertOtIndisp so that reset records carry
                	// the run's calculation date. This method does not commit its own changes.
                	pCenopeIndisp.setCalcDate(new java.sql.Date(ldtStartDate.getTime()));
                	pCenopeIndisp.update(conn);

                }

			}//for		

	     }catch (GcgcCorruptedRegisterException e) {
              // The first corrupted register stops the loop, so any remaining links in the vector
              // are left untouched.
              Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID - "+pCenopeIndispOt.getIdIndisp());
              conn.rollback();
	     }
	}		
	
	/**
	 * Método que suma/resta un intervalo a una fecha
	 * @param date
	 * @param loInterval
	 * @param boIni
	 * @return
	 */
	private static Date addinterval (Date date, int loInterval, boolean boIni ){
		
		// boIni selects the direction: true moves the date back by loInterval and false moves it
		// forward, always in the fifth unit argument of moveDate. An interval of 0 returns the
		// date unmoved.
		Date daReturn = null;
		if (boIni) {
			daReturn = CenBdiDateFunctionsHelper.moveDate(date, 0, 0, 0, 0, -loInterval, 0);
		}
		else {
			daReturn = CenBdiDateFunctionsHelper.moveDate(date, 0, 0, 0, 0, loInterval, 0);
		}
		return daReturn;
	}
	
	/**
	 * Labels must match the parameter names the interface expects. The element, start and fin
	 * lists are passed as whole list objects in parallel order.
	 */
	private static void prepareInputParameters( ArrayList inputParams,
	        ArrayList inputLabels, Date ldtStartDate, Date ldtEndDate,
	        List lElems, List lFecIni, List lFecFin ) throws InvalidRequest
	{
	    inputParams.add(new Timestamp(ldtStartDate.getTime()) );
	    inputParams.add(new Timestamp(ldtEndDate.getTime()) );
	    inputParams.add(lElems);
	    inputParams.add(lFecIni);
	    inputParams.add(lFecFin);
	
	   inputLabels.add("fecIni");
	   inputLabels.add("fecFin"); 
	   inputLabels.add("listaElem");
	   inputLabels.add("listaFecIni");
	   inputLabels.add("listaFecFin");
	
	}

	/**
	 * Runs a named query with the node id as its single argument. If it finds no row, it returns
	 * the reference time zone, so the result is never -1 unless the reference value itself is -1.
	 */
	private static long getIdTimeZone ( long lIdNode, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException, InvalidRequest, 
																						GcqsQuerySystemException, SQLException
	{
		String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
		Vector vecResults = null;
		Vector vecArgumentsValues = null;
		Vector vecArgumentsForQuery = null;
		GcqsQuerySystem querySystem = null;
		long lIdTimeZone = -1;
		
		// The query system expects a vector of argument rows, each itself a vector of values, so
		// the single node id is wrapped twice.
		vecArgumentsForQuery = new Vector( 1 );
		vecArgumentsForQuery.add( String.valueOf(lIdNode));
		vecArgumentsValues = new Vector( 1 );
		vecArgumentsValues.add( vecArgumentsForQuery );
		try {
			querySystem =   new GcqsQuerySystem( stQuery,
														 vecArgumentsValues,
														 rqHeader.getUser().getId(),
														 rqHeader.getUser().getName(),
														 rqHeader.getProfile().getId(),
														 rqHeader.getLanguage() .toString(),
														 rqHeader.getCountry().toString() );
			querySystem.setConnection( rqHeader.getConn() );
			querySystem.execute();
			vecResults = querySystem.getResults();
			// Each result entry is a Vector whose element 1 is the ResultSet. Only the first entry
			// and its first row are read.
			int intResultSize = vecResults.size();
			if(intResultSize > 0)
			{
				Vector vecAux = ( Vector )vecResults.elementAt(0);
				ResultSet rs = ( ResultSet )vecAux.elementAt( 1 );
				try  {
					   if ( rs.next() ) {
						  lIdTimeZone = rs.getLong( "ID_ZONA_HORARIA" );
					   }
				} finally {
					   // Both closes are in finally blocks so that the ResultSet and the
					   // statements are released even when reading fails. A failure while closing
					   // is swallowed.
					   try {
						  rs.close();
					   } catch ( SQLException ex ) {
						  rs = null;
					   }
				}
			}
		} finally {
			   try {
					 querySystem.closeStatements();
			   } catch ( SQLException ex ) {
					 querySystem = null;
			   }
		}
		    
		// Si para esa instalación no se ha encontrado 
		// una zona horaria se utiliza la zona horaria de trabajo
		//
		if ( lIdTimeZone == -1)
			lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
        		
		return lIdTimeZone;
		
	}
	
	/** Módulo que se encarga de recuperar la información necesaria para realizar la asociación OT
	 *  - Máquinas (o instalación) y el intervalo (intervalo de una proposición modificada)
	 *  - o Fecha inicio de OT y fecha fin de OT
	 * @param alUnavCalc
	 */
	private static void obtainUpdatedNodesAndDates(CenOpeRqHeaderData cenOpeRqData,
										Date ldtStartDate, 
										Date ldtEndDate, 
										List alUnavCalc, long lIdTimeZone, 
										List lElem,
										List lFecIni,
										List lFecFin) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
	{
		
		// Runs a named query method for the run's date range and fills lElem, lFecIni and lFecFin
		// in parallel, one entry per element kept. An entry is kept when no time zone filter is
		// given (-1) or when the element's zone matches the filter.
		String strMethodName = "CENOPE_MTD_OTS_INDISP_ASOC_CARAC";
		// Query arguments, one row of four: 0 an id array, 1 the start timestamp, 2 the end
		// timestamp, 3 a flag that is 0 when an id list is supplied and 1 when it is not.
		Object[][] obQueryValue = new Object[1][4];
		List queryResult = null;
		Object[] record = null;
		Iterator iterator = null;
		Long lIdZonaHoraria = null;
		
		String[] vec1 = null;
		
		StringBuffer sbLista = new StringBuffer("");
		
		Log.getInstance().trace("-- Ejecutamos la query CENOPE_MTD_OTS_INDISP_ASOC_CARAC --");  

		obQueryValue[ 0 ][1] = new java.sql.Timestamp(ldtStartDate.getTime());
		obQueryValue[ 0 ][2] = new java.sql.Timestamp(ldtEndDate.getTime());
		
		if (alUnavCalc != null){
			obQueryValue[ 0 ][3] = new Long(0);
			vec1 =new String[alUnavCalc.size()];
			for (int i=0;i < alUnavCalc.size();i++){
			    vec1[i] = alUnavCalc.get(i).toString();
			    sbLista.append(alUnavCalc.get(i).toString());
			    sbLista.append("  ");
			}
			obQueryValue[0][0] = vec1;
			Log.getInstance().trace("[0][0] - "+sbLista.toString());
	}   	else {
		// With no id list, a single "0" is sent as the id array and the flag is set to 1.
		obQueryValue[ 0 ][3] = new Long(1);
		vec1 =new String[1];
		vec1[0] = "0";
		obQueryValue[0][0] = vec1;	
		Log.getInstance().trace("[0][0] - 0");	
	}  	
		Log.getInstance().trace(" PARAMETROS: ");
		Log.getInstance().trace("[0][1] - "+ obQueryValue[ 0 ][1]);
		Log.getInstance().trace("[0][2] - "+ obQueryValue[ 0 ][2]);
		Log.getInstance().trace("[0][3] - "+ obQueryValue[ 0 ][3]);
		List vecQS= CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);
		// A null result leaves the three output lists empty, so obtainStops then runs with no
		// elements.
		if(vecQS!= null) {
			queryResult = (List)vecQS.get(0);
			
			for(iterator = queryResult.iterator(); iterator.hasNext();)
			{
				// Each record is an Object array: element 0 is the node id, and elements 1 and 2
				// are its interval start and end, stored as strings.
				record = (Object[])iterator.next();
								
				// The zone is looked up only when filtering. This keeps lIdZonaHoraria null when
				// the filter is -1, and the short-circuit below then never unboxes it.
				if(lIdTimeZone != -1)
				{                        	
					lIdZonaHoraria = getIdTimeZone(new Long(record[0].toString()), cenOpeRqData);
					Log.getInstance().trace("@ ZONA HORARIA: "+lIdZonaHoraria);
				}
				
				if ( lIdTimeZone == -1 || (lIdTimeZone != -1 && lIdZonaHoraria == lIdTimeZone) )
				{
				lElem.add(new Long(record[0].toString()));
				lFecIni.add(record[1].toString());
				lFecFin.add(record[2].toString());
				Log.getInstance().trace("@ ELEM: "+record[0].toString());
				Log.getInstance().trace("@ FECHA INI: "+record[1].toString());
				Log.getInstance().trace("@ FECHA FIN: "+record[2].toString());
				}
				Log.getInstance().trace("-------------------------------------");
			}
		}
		
	}
	

        /**
         * The class has only static members, so an instance carries no fields of its own for this
         * representation to show.
         */
        @Override
        public String toString()
        {
                return  ObjectAnalyzer.toString( this, false, true );
        }
	
} // class CenOpeOtsIndispAssociation
