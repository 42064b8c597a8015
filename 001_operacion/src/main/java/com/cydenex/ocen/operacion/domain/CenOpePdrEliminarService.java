/*
 * Logically deletes each PDR in the request by marking its CENOPE_PDR_CALCULO row as deleted and
 * stamping audit fields. The request's optimistic-lock value is copied onto each row.
 * executeBusiness calls executeBusinessImpl, which validates the request, loops over the entries,
 * commits once and stores a result whose resultado moves from 0 to 1. Every framework and SQL
 * exception is turned into CenBusinessRuleException with code -100 and a bundle-key message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePdrCalculo;
import com.cydenex.ocen.operacion.servlets.CenOpePdrEliminarRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdrEliminarResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdrEliminarResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Elimina lógicamente los PDR recibidos.
 * 
 */
public class CenOpePdrEliminarService extends CenOpeStandardService {

    /**
     * Argument passed to String_helper.format when building the InvalidXMLFormat message.
     */
    private static final int INPUT = 0;
    /**
     * Error code shared by every CenBusinessRuleException this service throws.
     */
    private static final int ERROR_BUS_CODE = -100;
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * isf template
	 * 
	 * @param object
	 * @throws CenBusinessRuleException
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// Also covers the InvalidRequest that executeBusinessImpl declares, mapping it to the same
		// InvalidXMLFormat error as its inner handler.
		try {
    	    executeBusinessImpl(object);
		} catch (InvalidRequest e) {
    		String key = "InvalidXMLFormat";
            String message = String_helper.format(object.getBundleValue(key),new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUS_CODE, key, message);
		}
	}

    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException, InvalidRequest {
    	CenOpePdrEliminarRequestDOMImpl rq = null;
    	ICenOpePdrEliminarResult rs = null;
            
    	try {
    	    rq = (CenOpePdrEliminarRequestDOMImpl)object.getRequest();
                
    	    rq.validateMandatoryFields();
    	    rs = new CenOpePdrEliminarResultDOMImpl();
    	    // Stays 0 until every entry has been processed and is set to 1 just before the commit.
    	    rs.setResultado(0L);
    	
            //Recorremos el array y eliminamos lógicamente los PDRs.
            logInstance.trace("Se van a eliminar "+rq.getEliminarCount()+ " PDRs");
            
            // Each entry supplies its own PDR id and optimistic-lock value, while the user id
            // comes from the request.
            for (int i=0;i<rq.getEliminarCount();i++){
                //Operacion de borrado lógico
                borradoLogicoPDR(object.getConnection(), rq.getEliminar(i).getIdPdr(), rq.getEliminar(i).getOptimistLock(), rq.getUser().getId());
            }
    	    
            rs.setResultado(1L);
            // One commit for all entries. An exception in any entry is thrown before this line, so
            // nothing is committed here.
            object.commit();
			logInstance.trace("Borrado correctamente");
    	    // The result is validated after the commit, and the business object is stored only if
    	    // validation passes.
    	    rs.validateMandatoryFields();
    	    object.setBusinessObject(rs);
             
        } catch (BusinessRuleException ex) {
            throw new CenBusinessRuleException(ERROR_BUS_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        } catch (InvalidRequest e) {
            String key = "InvalidXMLFormat";
            String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUS_CODE, key, message);
        } catch (InvalidResult e) {
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUS_CODE, key, message);
        } catch (MissingMandatoryFieldException e) {
            // Missing fields, SQL errors and corrupted registers are logged with a timestamp
            // before being rethrown.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUS_CODE, key, message);
        } catch (InvalidValueFormatException e) {
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUS_CODE, key, message);
        } catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUS_CODE, key, message);
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
            String key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUS_CODE, key, message);
        }
	    
	}
    /**
     * Reads the row by id. If found, it sets borrado to TRUE, copies the caller's optimistic-lock
     * value and the audit fields, and updates the row through the shared connection.
     */
    private void  borradoLogicoPDR(Connection connection, long idPdr, long optimistLock, long idUser) throws SQLException, GcgcCorruptedRegisterException {
         CenopePdrCalculo pCenopePdrCalculo = null;
         // Taken from the JVM clock once per PDR.
         Timestamp dtFechaActual = new Timestamp(new Date().getTime());//dia actual
        
            pCenopePdrCalculo = CenopePdrCalculo.read(connection, idPdr);
            // An id whose read returns null is skipped without any error.
            if (pCenopePdrCalculo != null) {
                logInstance.trace ("Borrado lógico en CENOPE_PDR_CALCULO (ID_PDR = "+idPdr+")");
                pCenopePdrCalculo.setBorrado(Boolean.TRUE);
                pCenopePdrCalculo.setOptimistLock(optimistLock);
                pCenopePdrCalculo.setUpdateProgram(this.getClass().getName());
                pCenopePdrCalculo.setUpdateUser(String.valueOf(idUser));
                pCenopePdrCalculo.setUpdateDateTs(dtFechaActual);
                pCenopePdrCalculo.update(connection);
            }
        
    }
    
    /**
	 * isf template
	 * 
	 * @param object
	 * @throws CenBusinessRuleException
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the result stored by executeBusinessImpl.
		Result result = (Result)object.getBusinessObject();
		return result;
    }
	
    /**
     * Static, so it is initialized when the class loads, before the methods above can use it.
     */
    private static final Log logInstance = Log.getInstance();

}
