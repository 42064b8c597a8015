/*
 * Applies a bulk shift change to a list of user-shift records in two passes over the request. The
 * first pass enters every turn: new records are inserted as inside the shift, and existing ones
 * get a new exit time and lock. The second pass exits each of those records and writes it again. A
 * logbook entry is added on entry only when the shift configuration and day have no record yet,
 * and on exit only when this record is the sole one still inside. executeBusinessImpl validates
 * the request, runs setTurns, commits, and stores a result listing each record's id and optimistic
 * lock, turning the caught exceptions into CenBusinessRuleException with code -100 and a bundle
 * message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaUsuarioTurno;
import com.cydenex.ocen.operacion.servlets.CenOpeMassiveChangeTurnRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeMassiveChangeTurnResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeMassiveChangeTurnRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeMassiveChangeTurnResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 Clase que realiza el cambio masivo de los turnos asignados a usuarios
 */
public class CenOpeRelaMassiveChangeTurn extends CenOpeStandardService {

    /**
     * Passed as the format argument of the InvalidXMLFormat message in the InvalidRequest branch
     * only.
     */
    static private final int _INPUT = 0;

    /**
    Código de error empleado al devolver la excepción.
    */
    static private final int _ERROR_BUSSINES_CODE = -100;

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    protected void executeBusiness(ExecuteObject pParams)
        throws CenBusinessRuleException {

        executeBusinessImpl(pParams);
    }

    private static void executeBusinessImpl(ExecuteObject pParams)
        throws CenBusinessRuleException {

        CenOpeMassiveChangeTurnRequestDOMImpl REQUEST = null;
        ICenOpeMassiveChangeTurnRequest.CenOpeTurns rqCenOpeTurns =null;
        ICenOpeMassiveChangeTurnResult.CenOpeTurns rCenOpeTurns = null;
        ICenOpeMassiveChangeTurnResult result = null;

        Log logInstance = Log.getInstance();
        
        try {
            REQUEST =
            	(CenOpeMassiveChangeTurnRequestDOMImpl)pParams.getRequest();

            // Mandatory fields are checked before any database work, so an incomplete request
            // stops before a record is written.
            REQUEST.validateMandatoryFields();
           
            rqCenOpeTurns = REQUEST.getCenOpeTurns();
            
            rCenOpeTurns = setTurns (rqCenOpeTurns,pParams);          
            
            // The commit runs only after every enter and exit step of setTurns has succeeded, so
            // an exception from setTurns skips it; the result is built after the commit.
            pParams.commit();
            
            //Se construye la respuesta
            result = new CenOpeMassiveChangeTurnResultDOMImpl();
            result.setUser(REQUEST.getUser());
            result.setCenOpeTurns(rCenOpeTurns);
            pParams.setBusinessObject(result);
            
        } catch (BusinessRuleException ex) {
            // The rule exception's own description is used as both key and message here, instead
            // of a text from the bundle.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
        } catch (InvalidRequest e) {
        	String Key= "InvalidXMLFormat";
            // Unlike the InvalidResult branch below, this message is formatted with _INPUT before
            // conversion.
            String MESSAGE = String_helper.format(pParams.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
        }  catch (InvalidResult e) {
        	String KEY= "InvalidXMLFormat";
        	String MESSAGE = pParams.getBundleValue("InvalidXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (SQLException e) {
            // SQL and query-system failures are logged with a timestamp and both map to the same
            // ErrorWhileOperatingDatabase key.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() + "]");
            String KEY="ErrorWhileOperatingDatabase";
            String MESSAGE = pParams.getBundleValue("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() + "]");
            String KEY="ErrorWhileOperatingDatabase";
            String MESSAGE = pParams.getBundleValue("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+ e.toString() + "]");
            String KEY="MissingMandatoryFieldInRequestXML";
            String MESSAGE = pParams.getBundleValue("MissingMandatoryFieldInRequestXML");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (InvalidValueFormatException e) {
            String KEY="InvalidRequestXMLFormat";
            String MESSAGE = pParams.getBundleValue("InvalidRequestXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            // A GcgcCorruptedRegisterException from the reads, inserts or updates in setTurns maps
            // to the RegisterWasModified message.
            String KEY="RegisterWasModified";
            String MESSAGE = pParams.getBundleValue("RegisterWasModified");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    }

    protected Result getResult(ExecuteObject pParams)
        throws CenBusinessRuleException {

        // Returns whatever executeBusinessImpl stored with setBusinessObject, so it is only
        // meaningful after a successful execution.
        Result result = (Result) pParams.getBusinessObject();

        return result;
    }
    
    /**
     * Runs all entries before any exit so that every new record of the batch is stored as inside
     * when isLastExit counts. Example: users A and B, both new, same configuration and day. Pass
     * one inserts A, which is the first entry and gets an ET logbook entry, then B, which is not
     * the first. Pass two exits A while both are counted inside, so the count is 2 and no entry is
     * written. It then exits B with a count of 1, so a single ST entry is written.
     */
    protected static ICenOpeMassiveChangeTurnResult.CenOpeTurns setTurns (ICenOpeMassiveChangeTurnRequest.CenOpeTurns rqCenOpeTurns, 
			ExecuteObject pParams) throws InvalidRequest, CenBusinessRuleException, SQLException, 
			BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, 
			InvalidResult {
    	
    	ICenOpeMassiveChangeTurnRequest.CenOpeTurns.Turns rqTurn = null;
    	int intTurns = 0;
    	CenopeRelaUsuarioTurno pCenopeRelaUsuarioTurno = null;
    	List arrTurns = null;
    	ICenOpeMassiveChangeTurnResult.CenOpeTurns.Turns rTurns = null;
    	ICenOpeMassiveChangeTurnResult.CenOpeTurns rCenOpeTurns = null;
    	
    	rCenOpeTurns =  new ICenOpeMassiveChangeTurnResult.CenOpeTurns();
    	
    	intTurns = rqCenOpeTurns.getTurnsCount();
    	
    	// Holds the entered records in request order so the second loop handles the same turn at
    	// index i, and the result keeps that order.
    	arrTurns = new ArrayList(intTurns);
    	
    	for (int i = 0; i < intTurns; i++) {
    		rqTurn = rqCenOpeTurns.getTurns(i);
    		
    		//CAMBIO DE TURNO
    		pCenopeRelaUsuarioTurno = enterTurn(rqTurn, pParams, rqCenOpeTurns.getDesEntrada());

    		arrTurns.add(pCenopeRelaUsuarioTurno);
    		
    	}
    	
    	for (int i = 0; i < intTurns; i++) {
    		pCenopeRelaUsuarioTurno = (CenopeRelaUsuarioTurno)arrTurns.get(i);
    		
    		//FIN TURNO
    		exitTurn(pCenopeRelaUsuarioTurno, pParams, rqCenOpeTurns.getDesSalida());
    		
    		//guardo los datos de salida
    		rTurns = new  ICenOpeMassiveChangeTurnResult.CenOpeTurns.Turns();
    		// Read after exitTurn has updated the record, so the client receives the record's
    		// state after that final update.
    		rTurns.setIdRelaUsuarioTurno(new Long(pCenopeRelaUsuarioTurno.getIdRelaUsuarioTurno()));
    		rTurns.setOptimistLock(new Long(pCenopeRelaUsuarioTurno.getOptimistLock()));
    		
    		rCenOpeTurns.addTurns(rTurns);
    	}
    	
    	return rCenOpeTurns;
    }
    
    /**
     * A null IdRelaUsuarioTurno means the record is new. In that case FecTurno, FecHorEntrada and
     * FecHorSalida must be non-null, because getTime is called on each.
     */
    protected static CenopeRelaUsuarioTurno enterTurn (ICenOpeMassiveChangeTurnRequest.CenOpeTurns.Turns rqTurn, 
			ExecuteObject pParams, String strDesIn) throws InvalidRequest, CenBusinessRuleException, SQLException, 
				BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    	
    	CenopeRelaUsuarioTurno pCenopeRelaUsuarioTurno = null;
		Long lonIdRelaUsu = null;
		long loIdRelaConfig = 0, loIdRelaApuntes = 0;
		String strUser = null;
		Date dateTurno = null, dateEnter = null, dateExit = null;
    	
    	lonIdRelaUsu = rqTurn.getIdRelaUsuarioTurno();
    	
    	if (lonIdRelaUsu == null) { //no existe
    		pCenopeRelaUsuarioTurno = new CenopeRelaUsuarioTurno();
    		
    		//Se cogen los datos de entrada
    		loIdRelaConfig = rqTurn.getIdRelaConfigTurnos();
			strUser = rqTurn.getCodUsuario();
			dateTurno = rqTurn.getFecTurno();
			dateEnter = rqTurn.getFecHorEntrada();
			dateExit = rqTurn.getFecHorSalida();
			
			//Se meten en el objeto de bbdd
			pCenopeRelaUsuarioTurno.setIdRelaConfigTurnos(loIdRelaConfig);
			pCenopeRelaUsuarioTurno.setCodUsuario(strUser);
			pCenopeRelaUsuarioTurno.setFecTurno(new java.sql.Date(dateTurno.getTime()));
			pCenopeRelaUsuarioTurno.setFecHorEntradaExtended(new java.sql.Date(dateEnter.getTime()));
			pCenopeRelaUsuarioTurno.setFecHorSalidaExtended(new java.sql.Date(dateExit.getTime()));
			// Marking the new record as inside makes insertLogBook write an entry-type apunte and
			// makes isLastExit count it later.
			pCenopeRelaUsuarioTurno.setIndDentroTurno(true);
			pCenopeRelaUsuarioTurno.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			// The audit user is the id of the requesting user, which may differ from the shift's
			// CodUsuario.
			pCenopeRelaUsuarioTurno.setCodUsuarioAct("" + pParams.getRequest().getUser().getId());
			
			//si ES EL PRIMER ACCESO al turno -> HAY QUE INSERTAR ENTRADA EN LOG BOOK
			if (isFirstEnter(dateTurno, loIdRelaConfig, pParams)) { // introducir ENTRADA EN LOG BOOK
				loIdRelaApuntes = insertLogBook (pCenopeRelaUsuarioTurno, pParams, strDesIn);
				pCenopeRelaUsuarioTurno.setIdRelaApuntes(loIdRelaApuntes);
			}
			
			//se hace el insert en la tabla del turno
        	pCenopeRelaUsuarioTurno.newId(pParams.getConnection());
            pCenopeRelaUsuarioTurno.insert(pParams.getConnection());
        	
    	} else {
    		// For an existing record only the request's optimistic lock and exit time are applied.
    		// Its configuration, user and dates stay as stored, and no logbook entry is written on
    		// entry.
    		pCenopeRelaUsuarioTurno = CenopeRelaUsuarioTurno.read(pParams.getConnection(), lonIdRelaUsu);
    		
    		//Se actualiza la fecha y hora de salida y el optimistlock
    		pCenopeRelaUsuarioTurno.setOptimistLock(rqTurn.getOptimistLock());
    		dateExit = rqTurn.getFecHorSalida();
    		pCenopeRelaUsuarioTurno.setFecHorSalidaExtended(new java.sql.Date(dateExit.getTime()));
    		
    		pCenopeRelaUsuarioTurno.update(pParams.getConnection());
    	}
    	
    	return pCenopeRelaUsuarioTurno;
    }
    
    /**
     * Returns true when no user-shift record has the same configuration id and the same day. Days
     * are compared through TO_CHAR on FEC_TURNO and the matching dd-MM-yyyy format, so the time of
     * day is ignored.
     */
    protected static boolean isFirstEnter (Date dateTurno, long loIdRelaConfig, ExecuteObject pParams)  
			throws CenBusinessRuleException, SQLException {
		boolean booResult = true;
		String strWhere = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		List vecTurns = null;
		
        strWhere = "ID_RELA_CONFIG_TURNOS = " + loIdRelaConfig + 
        		" AND TO_CHAR(FEC_TURNO,'dd-mm-yyyy') = '" + sdf.format(dateTurno) + "'";
        
        vecTurns = CenopeRelaUsuarioTurno.search(pParams.getConnection(), strWhere, null);
        
        if (vecTurns.size() > 0)
            booResult = false;
		
		return booResult;
	}
    
    /**
     * Builds and inserts a logbook apunte for the record and returns the id produced by
     * insertRelaApuntes. The type is ET while the record is marked inside; otherwise it is ST with
     * an end time. The description is strDesIn joined to the shift name with no separator.
     */
    protected static long insertLogBook (CenopeRelaUsuarioTurno pCenopeRelaUsuarioTurno, 
    		ExecuteObject pParams, String strDesIn) throws InvalidRequest, CenBusinessRuleException, 
    		SQLException, BusinessRuleException, GcqsQuerySystemException {
    
    	long loIdRelaApuntes = 0;

    	CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
    	CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
    	CenOpeRqHeaderData header = new CenOpeRqHeaderData(
    			pParams.getRequest(),
				pParams.getConnection(), pParams.getBundle(),
				Log.getInstance());
    	
    	CenopeRelaConfigTurnos pCenopeRelaConfigTurnos = null;
    	
    	//Construcción del apunte
    	relaApuntes.setFecHorApunteExtended(new java.sql.Date(new java.util.Date().getTime()));
		// The start time is the record's entry time in both the ET and ST cases.
		relaApuntes.setFecHorIniExtended(pCenopeRelaUsuarioTurno.getFecHorEntrada());	
		
		//Se busca en CONFIG TURNO la instalación y el nombre del TURNO
		pCenopeRelaConfigTurnos = CenopeRelaConfigTurnos.read(pParams.getConnection(), 
				pCenopeRelaUsuarioTurno.getIdRelaConfigTurnos());
		
		// The installation comes from the shift configuration row referenced by the record, not
		// from the request.
		relaApuntes.setCodInstalacion(pCenopeRelaConfigTurnos.getCodInstalacion());
		
		//Se cogen los datos del turno del objeto bb.dd.
		relaApuntes.setCodUsuario(pCenopeRelaUsuarioTurno.getCodUsuario());				
		if (pCenopeRelaUsuarioTurno.getIndDentroTurno())
			//APERTURA DE TURNO
			relaApuntes.setCodTipoApunte("ET");
		else {//CIERRE DE TURNO
			relaApuntes.setCodTipoApunte("ST");		
			relaApuntes.setFecHorFinExtended(pCenopeRelaUsuarioTurno.getFecHorSalida());
		}
		
		//Se construye la descripcion del apunte a partir de la descripcion recibida y del nombre del turno
		relaApuntes.setDesApunte(strDesIn + pCenopeRelaConfigTurnos.getDesTurno());
		
		// The state id and the four flags are fixed for every apunte written by this service.
		relaApuntes.setIdRelaEstados((long)9);
		relaApuntes.setIndRelevante(false);
		relaApuntes.setIndIncidencia(false);
		relaApuntes.setIndCorregido(false);
		relaApuntes.setIndAlarma(false);
	
		//insertar el apunte
		loIdRelaApuntes = relaHelp.insertRelaApuntes(header, relaApuntes);
		
		return loIdRelaApuntes;
    }
    
    /**
     * Marks the record as outside and stamps the audit user and time in memory. isLastExit runs
     * before the update, so the stored row still shows this record as inside when it is counted.
     */
    protected static void exitTurn (CenopeRelaUsuarioTurno pCenopeRelaUsuarioTurno, 
			ExecuteObject pParams, String strExit) throws InvalidRequest, CenBusinessRuleException, SQLException, 
				BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException  {

    	pCenopeRelaUsuarioTurno.setIndDentroTurno(false);
    	pCenopeRelaUsuarioTurno.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
		pCenopeRelaUsuarioTurno.setCodUsuarioAct("" + pParams.getRequest().getUser().getId());
		
		//solo se mete el apunte si es el ULTIMO ACCESO al TURNO
		if (isLastExit(pCenopeRelaUsuarioTurno.getFecTurno(), 
				pCenopeRelaUsuarioTurno.getIdRelaConfigTurnos(), pParams)) {
			insertLogBook (pCenopeRelaUsuarioTurno, pParams, strExit);
		}
		
		// Written only after the count, so the decision above sees the record's stored state from
		// before this exit.
		pCenopeRelaUsuarioTurno.update(pParams.getConnection());
    }
    
    /**
     * Counts records still marked inside for the same configuration and day, and returns true only
     * when exactly one remains, meaning the record being exited. A count of zero, or of two or
     * more, returns false.
     */
    protected static boolean isLastExit (Date dateTurno, long loIdRelaConfig, ExecuteObject pParams) 
    		throws CenBusinessRuleException, SQLException {
    	
    	boolean booResult = false;
		String strWhere = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		long loNumUsers = 0;
		
		//se ha cogido el registro y dentro del turno no hay nadie mas	
		strWhere = "IND_DENTRO_TURNO = 1 AND ID_RELA_CONFIG_TURNOS = " + loIdRelaConfig +
	    	" AND TO_CHAR(FEC_TURNO,'dd-mm-yyyy') = '" + sdf.format(dateTurno) + "'";

	    // Counts rows with countByCriteria instead of loading them.
	    loNumUsers = CenopeRelaUsuarioTurno.countByCriteria(pParams.getConnection(), strWhere);
	    
	    if (loNumUsers == 1)
	    	booResult = true;
	    
	    return booResult;
    }
}
