/*
 * Computes the points of a graph for a group from the graph's X limits, the tramos valid at a date
 * and the X and Y parameter codes. executeBusinessImpl gets the graph id from CenopeCeiGraFamCon
 * and reads CenopeCeiGra for the limits and the series id. It then reads CenopeCeiSer and two
 * CenopeCeiParTip records so that CenCeiComunHelper can resolve one code per axis.
 * CenOpeCeiGraCurTraHelper.calcularPuntos builds the result object, which becomes the response. A
 * graph with a null X limit or no tramos raises the CeiGraficaNoCaracterizada warning before any
 * point is computed. This method only reads, then stores the result on the ExecuteObject and
 * commits, and getResult reads it back.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurTraHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruEvaluateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruEvaluateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * Este servicio devuelve la lista de puntos de una gráfica a un grupo
 */

public class CenOpeCeiGraCurGruEvaluate extends CenOpeStandardService
{

    /**
     * Code given to each exception this service builds or converts; a CenBusinessRuleException
     * that is caught is rethrown with its own code.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Used only in the InvalidRequest handler as the argument formatted into the
     * InvalidRequestXMLFormat message.
     */
    private static final int _INPUT = 0;
    
    // ==============================
    // MESSAGES
    // ==============================
    private static final String _KEY_GRA_NO_CARACT= "CeiGraficaNoCaracterizada"; //No se encuentra caracterizada la gráfica
    
    public CenOpeCeiGraCurGruEvaluate() {
        super();
    }

    /**
     * The class declares no instance fields, only static constants.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Implementación de la operación de servicio web CenOpeCeiGraCurGruEvaluate
     * 
     * Obtiene los límites y los tramos vigentes de la gráfica indicada <br>
     * -Devuelve los puntos calculados de la gráfica <br>
     * 
     * 
     * Errores de instanciación soportados:
     * <UL>
     *  <LI>MissingMandatoryFieldException </LI>
     *  <LI>InvalidValueFormatException </LI>
     * </UL>
     * 
     * @param object
     * 
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }


    /**
     * Each lookup depends on an id found by the one before it: link, then graph, then series, then
     * parameter types. The computation runs only after both limits and tramos are known.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenOpeCeiGraCurGruEvaluateRequestDOMImpl rq = (CenOpeCeiGraCurGruEvaluateRequestDOMImpl)object.getRequest();

        // When the CenopeCeiGraFamCon record is missing, lon_idGra keeps -1 and that value is
        // passed on to CenopeCeiGra.read.
        long lon_idGraFamCon = -1L;
        long lon_idGra = -1L;
        long lon_fecha = 0L;
        int int_numPtosV = -1;
        // When CenopeCeiGra is missing, the limits keep -1 rather than being checked for null.
        double dou_limInfGra = -1;
        double dou_limSupGra = -1;
        
        List alTramos = null;        // tramos de la gráfica
        
        Connection conn = null;

        // ==============================
        // INIT LOG
        // ==============================
        Log logInstance = Log.getInstance();

        
        try {
        	//Validamos los campos del request
            rq.validateMandatoryFields();

            // ==============================
            // INIT HEADER
            // ==============================
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);

            // ==============================
            // GET VALUES FROM REQUEST
            // ==============================
            int_numPtosV    = rq.getNumPuntosVar();
            lon_idGraFamCon = rq.getIdGraFamCon();
          	// The validity start is held as epoch milliseconds and rebuilt into a Timestamp for
          	// the tramos query. For example, getTime() 1000 becomes new Timestamp(1000), so any
          	// precision below a millisecond is dropped.
          	lon_fecha		= rq.getFecIniValTs().getTime();

          	conn = header.getConn();
          	
          	// ==============================
            // GET ID_GRA FROM ID_GRA_FAM_CON
            // ==============================
            CenopeCeiGraFamCon ccgfc = null;
            // A null result is tolerated here and only leaves lon_idGra unchanged.
            ccgfc = CenopeCeiGraFamCon.read(conn, lon_idGraFamCon);
            if(ccgfc!=null){
            	lon_idGra = ccgfc.getIdGra();
            } // End obtener ID_GRA
            
             // ====================================================================================================
	        // =========== Obtenemos los datos del tramos -> limites X, limites Y, de la gráfica =========
	        // ===================================================================================================
	            
            // ==============================
            // GET LIMITES X of the CenopeCeiGra
            // ==============================
            CenopeCeiGra ccg = null;
            ccg = CenopeCeiGra.read(conn, lon_idGra);
            if(ccg!=null){
            	// Both X limits must be set. If either one is null, the graph is treated as not
            	// characterised and the method stops with the warning before reading the limits.
            	if(ccg.isNullLimInfParX() || ccg.isNullLimSupParX()){  // Se produce un error si los valores son nullos
            		throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_GRA_NO_CARACT, null);
            	}
            	dou_limInfGra = ccg.getLimInfParX();
            	dou_limSupGra = ccg.getLimSupParX();
            } // end obtener limites
            	
            // ===========================================
            // GET TRAMOS from the CenopeCeiGraCurTra
            // ===========================================
            alTramos = CenOpeCeiGraCurTraHelper.getDatosTramos(header, lon_idGraFamCon, new Timestamp(lon_fecha));            
            // Null and empty lists are handled alike: no tramos valid at the date raise the same
            // warning as missing limits.
            if(alTramos==null || alTramos.size()==0){
            	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_GRA_NO_CARACT, null);
            }
            // ==============================
            // GET COD PAR X & Y
            // ==============================
            CenopeCeiSer ccs =  CenopeCeiSer.read(conn, ccg.getIdSer());
            
            // ========== Tenemos que ir a par_tip y mirar el codigo de parametro clase =========
            CenopeCeiParTip ccpt = CenopeCeiParTip.read(conn, ccs.getIdParTipX());
            // Each axis code comes from the parameter type's class code plus the parameter id from
            // the series. The same ccpt variable is then reused for the Y axis.
            String str_codMasX = CenCeiComunHelper.getCodMasParameter(header, ccpt.getCodParCla(), new Long(ccs.getIdParX()));
            
            ccpt = CenopeCeiParTip.read(conn, ccs.getIdParTipY());
            String str_codMasY = CenCeiComunHelper.getCodMasParameter(header, ccpt.getCodParCla(), new Long(ccs.getIdParY()));

            // ====================================================================================================
            // ========== Calculamos los puntos dando como parámetros lo obtenido anteriormente =========
            // ===================================================================================================
            
            ICenOpeCeiGraCurGruEvaluateResult rs = CenOpeCeiGraCurTraHelper.calcularPuntos(int_numPtosV, dou_limInfGra, dou_limSupGra, str_codMasX, str_codMasY, alTramos);
            
            // ==============================
            // STORE THE RESULT
            // ==============================
            rs.setUser(rq.getUser());      
            // The helper creates the result object itself, so the user is copied onto it just
            // before it is stored and committed.
            object.setBusinessObject(rs);
            object.commit();

        } catch (InvalidRequest e) {
            // Each handler prints the stack trace, logs a timestamped error and turns the
            // exception into a CenBusinessRuleException keyed by a bundle message. The local key
            // variables are not used after assignment.
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String Key = "InvalidRequestXMLFormat";
        	// Only this handler formats its message, inserting _INPUT (0) into the bundle text.
        	String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"),new Integer(_INPUT));
            
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);            
        } catch (InvalidResult e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

        	String KEY = "InvalidXMLFormat";
        	String MESSAGE = object.getBundleValue("InvalidXMLFormat");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String KEY = "MissingMandatoryFieldInRequestXML";
        	String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
        } catch (InvalidValueFormatException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String KEY = "InvalidRequestXMLFormat";
        	String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
        } catch (CenBusinessRuleException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Business errors raised during validation or the lookups are rethrown as they are,
            // keeping their own code and key.
            throw e;
        } catch (SQLException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

        	String KEY = "ErrorWhileOperatingDatabase";
        	String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");

            // A new exception is built here without passing the caught SQLException.
            throw new CenBusinessRuleException (_ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE) ;
        }

    }
    
    /**
     * The cast returns null when executeBusiness stored nothing, for example after it threw.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result = (Result)object.getBusinessObject();
        return result;
    }
    
}
