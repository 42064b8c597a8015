/*
 * Finds the work permits tied to a reference date and moves each qualifying one through the
 * state-change helper. changeStatePtcc is the entry point and runs two steps in order. First,
 * getPtccToChangeState runs a named query, reads each returned permit and keeps only those whose
 * type helper returns 2. These go into a map keyed by permit id. Second, changeStateToPtccDev
 * walks that map and calls changeStateToPtcc for each permit. All database work uses the
 * connection and error bundle held by the request header. A failure in any change is rethrown as a
 * BusinessRuleException with code -100, and the remaining permits are then left unprocessed.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Cambia automaticamente a estado en Devolucion los PTCC obtenidos para la
 * fecha de referencia.
 */

public class CenOpePtccChangeAutomaticState {
	/**
	 * Shared logger for the trace messages written by every method here.
	 */
	private static final Log _logInstance = Log.getInstance();
	/**
	 * Code attached to every business exception this class throws.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Initial capacity of the permit map; the map grows past it as needed.
	 */
	private static final int _INITIAL_SIZE = 10;
	/**
	 * Used only to render the reference date in the trace message; the query itself receives a
	 * Timestamp.
	 */
	private static final String _SIMPLE_DATE_FORMAT = "dd/MM/yyyy";	
	
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

			
	/**
	 * Returns whatever changeStateToPtccDev returns, which is 0 when no permit qualifies.
	 * Exceptions from either step propagate unchanged.
	 */
	public static int changeStatePtcc(Date ldtDate,CenOpeRqHeaderData cenOpeRqData) 
	throws BusinessRuleException, InvalidRequest,InvalidValueFormatException, GcqsQuerySystemException, SQLException,MissingMandatoryFieldException, InvalidResult, RemoteException, ParseException 
	{			
			Map hashPtcc=null;
			int iret; 
	
		    // The full selection is built before any state is changed, so changes made during the
		    // second step cannot alter which permits were selected.
		    hashPtcc=getPtccToChangeState(ldtDate, cenOpeRqData);	   
	  
		    iret=changeStateToPtccDev(hashPtcc,cenOpeRqData);
		    
		    return iret;
	}

	/**
	 * Returns a map from Long permit id to the permit read from the database. An empty query
	 * result gives an empty map. If the query returns the same id twice, the two rows collapse
	 * into one entry because they share the key.
	 */
	public static HashMap getPtccToChangeState(Date ldtDate, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException, SQLException 
	{
	    HashMap hashReturnPTs = new HashMap(_INITIAL_SIZE);
	    // One parameter row holding a single value, the reference timestamp.
	    Object[][] obQueryValue = new Object[1][1];
	    Iterator iterator = null; 
	    Object[] record = null;
	    
		CenopePtccPermTrabajo permTrabajoDB = null;
		long idPermTrabajo = 0;
		String sFecha = null;	 
		CenopeDegeDescargos degeData = null;
	    
		try {
	        sFecha = CenBdiDateFunctionsHelper.convertDateToString(ldtDate, _SIMPLE_DATE_FORMAT);
	        _logInstance.trace("Busqueda de los Pts a procesar, fecha de referencia: " + sFecha);      
	        // Built from the date's milliseconds, so the time of day is kept, not truncated to
	        // midnight.
	        obQueryValue[0][0]=new Timestamp(ldtDate.getTime());
	    
	    
	        // The query system returns one list per query, and each of those lists holds rows as
	        // Object arrays.
	        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_GET_PTCC_TO_CHANGE_STATE_BATCH", cenOpeRqData);
	    
	        // Only the first query's rows are used.
	        List queryNumberOne = (List) vecQS.get(0);
	    
	        iterator = queryNumberOne.iterator();
	    
	        while (iterator.hasNext()) {
	        	permTrabajoDB = new CenopePtccPermTrabajo();
            record = (Object[]) iterator.next();
            // The first column is the permit id, parsed through its string form; for example
            // "12345" becomes 12345L. A non-numeric value throws NumberFormatException, which is
            // not caught here.
            idPermTrabajo = (new Long(record[0].toString())).longValue();
            // Replaces the empty instance created above with the record read through the header's
            // connection. A null result means the permit is skipped.
            permTrabajoDB=CenopePtccPermTrabajo.read(cenOpeRqData.getConn(), new Long(idPermTrabajo).longValue());
            /*solo nos interesan los PTCC*/            
			if (permTrabajoDB!=null && CenOpePtccHelper.getTipoPts(cenOpeRqData,permTrabajoDB.getCodElemento(),permTrabajoDB.getFecHorSolicitud(),cenOpeRqData.getErrBundle())==2	)
			{              
				// Keyed by the id stored on the read record, not the id taken from the query row.
				hashReturnPTs.put(new Long(permTrabajoDB.getIdPermTrabajo()), permTrabajoDB);
	        }
    	}

    return hashReturnPTs;
	      
		}catch (BusinessRuleException e) {
	        // Builds the localized message from this bundle key, filling in the original exception
	        // text.
	        String strKEY = "ErrorOperarBBDD";
	        String strMESSAGE = String_helper.format(cenOpeRqData.getErrBundle().getString(strKEY), new Object[] { e.getMessage() });
	        String logError = strMESSAGE + CenBdiLogMonitor.getFirstOcenErrorLine(e);
	        _logInstance.trace(logError);
	        // Rethrown with code -100, with the first application stack line attached as detail.
	        throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
		}
	      
	}	 	


	 
	 
	  /**
	   * Cambia a estado en Devolución cada PTCC del mapa.
	   * @param hashPtcc
	   *            Map de los PTCC que deben cambiar de estado.
	   * @param cenOpeRqData
	   *            Header de la RQ de la entrada
	   * @return int 0 oK, -1 ko.
	 * @throws GcqsQuerySystemException 
	 * @throws InvalidValueFormatException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 * @throws ParseException 
	 * @throws RemoteException 
	 * @throws InvalidResult 
	 * @throws MissingMandatoryFieldException 
	   */

	private static int changeStateToPtccDev(Map hashPtcc, CenOpeRqHeaderData cenOpeRqData) throws BusinessRuleException,InvalidRequest, InvalidValueFormatException, GcqsQuerySystemException, MissingMandatoryFieldException, InvalidResult, RemoteException, ParseException {
	    // Each non-null map value is a permit that still has to be changed.
	    CenopePtccPermTrabajo ptccAux = null;
	    
	    Iterator ptccIterator = null;
	    // Holds the result of the last permit processed, or 0 if the map is empty or holds only
	    // nulls.
	    int result = 0;
	    
	    Map.Entry ent = null;
	    
	    ptccIterator = hashPtcc.entrySet().iterator();

	    while (ptccIterator.hasNext()) {
	    	ent = (Map.Entry) ptccIterator.next();
	      
	    	ptccAux = (CenopePtccPermTrabajo) ent.getValue();
	     
	    	// Null values are skipped without changing result.
	    	if (ptccAux != null){
	    		Log.getInstance().trace("1 - Cambio de estado del PTCCC co ID : "+ptccAux.getIdPermTrabajo()+". Estado = "+ptccAux.getIdEstado()+" . Vamos a cambiar su estado a estado en Devolución.");
	    		// Overwritten on each pass. Because any failure throws instead of returning, every
	    		// value that reaches here is 0.
	    		result = changeStateToPtcc(ptccAux, cenOpeRqData);
	      }

	    }

	   
	    return result;
	  }
	  
	  /**
	    * Realiza el cambio de estado del PTCC correspondiente.
	    * @param permTrabajo 
	    * @param cenOpeRqData
	    * @return int : 0 oK , -1 ko
	 * @throws ParseException 
	 * @throws RemoteException 
	 * @throws InvalidResult 
	 * @throws MissingMandatoryFieldException 
	 * @throws InvalidValueFormatException 
	 * @throws GcqsQuerySystemException 
	  */
	  private static int changeStateToPtcc(CenopePtccPermTrabajo permTrabajo, CenOpeRqHeaderData cenOpeRqData) throws BusinessRuleException,InvalidRequest, InvalidValueFormatException, GcqsQuerySystemException, MissingMandatoryFieldException, InvalidResult, RemoteException, ParseException {

	        CenOpeDege dege = new CenOpeDege();
	        // Request object filled from the permit and then passed to the state-change call.
	        CenOpePtccCambioEstadoData rqCambioEstadoData = new CenOpePtccCambioEstadoData();
	        int result = 0;

		    try {
		    	// Must run before ptccChangeState, which consumes the structure it fills in.
		    	CenOpePtccHelper.createDataStructureBatchRequest(permTrabajo, rqCambioEstadoData, cenOpeRqData);
		    	CenOpePtccHelper.ptccChangeState(cenOpeRqData.getConn(), cenOpeRqData.getErrBundle(), rqCambioEstadoData, true, false);
		    }  catch (IllegalArgumentException e) {
		        result = -1;
		        throw new BusinessRuleException("Error en argumentos al intentar cambiar el estado del  " + permTrabajo.getIdPermTrabajo(), ERROR_BUSSINES_CODE);
		      }  catch (GcqsQuerySystemException e) {
			        result = -1;
			        Object errores[] = { e.toString() };
			        // The bundle text for ErrorWhileOperatingDatabase is formatted with the
			        // exception's text as its single argument.
			        throw new BusinessRuleException("Error cambio de estado PTCC ID ="+permTrabajo.getIdPermTrabajo()+" "+ ((CenOpeResourceBundle)cenOpeRqData.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores) , ERROR_BUSSINES_CODE);
			      } catch (SQLException e) {
			        result = -1;
			        Object errores[] = { e.toString() };
			        throw new BusinessRuleException("Error cambio de estado PTCC ID ="+permTrabajo.getIdPermTrabajo()+" "+ ((CenOpeResourceBundle)cenOpeRqData.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores) , ERROR_BUSSINES_CODE);
			      }catch (GcgcCorruptedRegisterException e) {
				        result = -1;			        
				        // Only the corrupted-record case is traced before it is rethrown.
				        _logInstance.trace("Error PTCC: " + e.toString());
				        Object errores[] = { e.toString() };
				        throw new BusinessRuleException("Error cambio de estado PTCC ID ="+permTrabajo.getIdPermTrabajo()+" "+ ((CenOpeResourceBundle)cenOpeRqData.getErrBundle()).getString("ErrorWhileOperatingDatabase", errores) , ERROR_BUSSINES_CODE);
				      }   
		    // Reached only when no exception was thrown, so it is always 0.
		    return result;
  
			
		}	
	  
}
