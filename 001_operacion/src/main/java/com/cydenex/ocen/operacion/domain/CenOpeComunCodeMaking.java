/*
 * Serves one request type that saves the code-making configuration for a technology's entities.
 * execute opens a pooled connection with autocommit off, checks the method name, and hands the
 * request to insertCodeMakingConfig. That method validates the request, turns each entity record
 * into a data object, passes the whole list to the helper in one call and commits. execute's
 * finally block then rolls back and returns the connection to the pool. After a successful commit
 * that rollback has nothing left to undo; after a failure it discards any partial inserts.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeComunCodeMakingConfData;
import com.cydenex.ocen.operacion.persistence.CenOpeComunCodeMakingHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeComunCodeMakingConfRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeComunCodeMakingConfRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeComunCodeMaking implements Service{
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  /**
   * These keys serve both as the error code in the thrown exception and as the lookup key for its
   * localised message text.
   */
  private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
  private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
  private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
  private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";

  /**
   * Only the exact, case-sensitive method name CenOpeComunCodeMakingConf is served; any other name
   * throws code 100 UnknownMethod, with the name and this class as message arguments.
   * CenBusinessRuleException from the helper is not caught here, so it reaches the caller
   * unchanged.
   */
  public Result execute(Request request) throws BusinessRuleException {
    
    Result rs = null;
    //Common Variables
    Language language = null;
    Country country = null;
    Method method = null;
    String methodName = null;
    Pool dbPool = null;
    Connection conn = null;
    String db = null;
    CenRqHeaderData stHeader = null;
    Log logInstance = null;
    ResourceBundle errorBundle = null;
    
    try{
      // initializing common variables
      language = request.getLanguage();
      country = request.getCountry();
      method = request.getMethod();
      methodName = method.getMethodName();
      // The catch blocks below cast this bundle to CenOpeResourceBundle to format messages, so it
      // is built from the request's language and country before any database work starts.
      errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
      logInstance = Log.getInstance();
      
      //Obtain the DB Connection and the DB Profile
      db = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(db, this.getClass().getName());
      // stHeader wraps this same connection, and insertCodeMakingConfig commits through
      // stHeader.getConn(), so the inserts and the commit share one transaction.
      stHeader = new CenRqHeaderData(request, conn);
      //try to set Autocommit to false
      try {
        // With autocommit off, the rows for all entities are committed together at the end, or all
        // discarded by the rollback in finally.
        conn.setAutoCommit(false);
      } catch (SQLException e) {
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al setear el AutoCommit[" + e.toString() + "]");
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
      }
      logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: INICIO FUNCION - Llamada  al  Método:[" + methodName + "] Módulo:[OPE] IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");
      if (methodName.compareTo("CenOpeComunCodeMakingConf") == 0) {
        //Method Call 
        rs = insertCodeMakingConfig(stHeader, errorBundle, request);
        rs.setMethod(method);
        logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION - Saliendo del  Método:[" + methodName + "] Módulo:[OPE] IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");
      }else{
        Object[] errores = {methodName, "CenOpeComunCodeMaking"};
        throw new CenBusinessRuleException(100, CEN_ERR_UNKNOWN_METHOD, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_UNKNOWN_METHOD, errores));
      }
    }catch(InvalidRequest e){
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_INVALID_REQUEST_XML_FORMAT, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT)); 
    }catch(InvalidResult e){
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_INVALID_REQUEST_XML_FORMAT, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT));
    }finally{
      // The rollback runs on every path that obtained a connection. A rollback failure is only
      // logged, so freeConnection still runs. If getConnection itself threw, conn is still null
      // and nothing is freed.
      if (conn != null) {
        try {
          conn.rollback();
        } catch (SQLException e) {
          Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        }
        dbPool.freeConnection(db, this.getClass().getName(), conn);
        conn = null;
      }
    }
    return rs;
  }
  
  /**
   * Method to Insert the config of keys from our request.
   * Obtains the request Desglosed
   */
  private ResultDOMImpl insertCodeMakingConfig(CenRqHeaderData stHeader, ResourceBundle errorBundle, Request request)throws CenBusinessRuleException, InvalidResult, InvalidRequest{
    CenOpeComunCodeMakingConfRequestDOMImpl rq = null;
    ICenOpeComunCodeMakingConfRequest.NodoDatos rqDataNode = null;
    ICenOpeComunCodeMakingConfRequest.NodoDatos.EntidadesList rqEntitiesList = null;
    ICenOpeComunCodeMakingConfRequest.NodoDatos.EntidadesList.EntidadesReg rqTempEntityReg = null;
    CenOpeComunCodeMakingConfData stTempEntityData = null;
    ArrayList lstEntityDatas = null;
    
    int iNumEntities = 0;    
    String szTechnologyCode = null;
    ResultDOMImpl result = null;
    Log logInstance = null;
    
    // The cast requires the framework to pass the DOM request type for this method; any other
    // Request type fails here with a ClassCastException.
    rq = (CenOpeComunCodeMakingConfRequestDOMImpl)request;
    lstEntityDatas = new ArrayList();
    result = new ResultDOMImpl();
    logInstance = Log.getInstance();
    
    logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método insertCodeMakingConfig");
    //We validate mandatory fields
    try {
      // Validation runs before any data object is built, so a bad request never reaches the
      // database. A format error and a missing field map to different message keys.
      rq.validateMandatoryFields();
    } catch (InvalidValueFormatException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_INVALID_REQUEST_XML_FORMAT, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT)); 
    } catch (MissingMandatoryFieldException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_MISSING_MANDATORY_FIELD, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD));
    }
    
    rqDataNode = rq.getNodoDatos();
    rqEntitiesList = rqDataNode.getEntidadesList();
    //get the tech code
    szTechnologyCode = rqDataNode.getCodTecnologia();
    // With zero entities the loop adds nothing, yet the helper is still called with an empty list
    // and the commit still runs.
    iNumEntities = rqEntitiesList.getEntidadesRegCount();
    // Create all the objects for all the entities
    for(int iEntityIndex = 0; iEntityIndex < iNumEntities; iEntityIndex++){
      
      rqTempEntityReg = rqEntitiesList.getEntidadesReg(iEntityIndex);
      stTempEntityData = new CenOpeComunCodeMakingConfData();
      // An id of 0 is treated as "no id given", so the data object initialises its own id instead
      // of copying the request value.
      if (rqTempEntityReg.getIdComunAdmCodigos() == 0) {
        stTempEntityData.initIdComunAdmCodigos();
      }else{
        stTempEntityData.setIdComunAdmCodigos(rqTempEntityReg.getIdComunAdmCodigos());
      }
      // One technology code from the data node is stamped on every entity; a request with three
      // entity records yields three data objects that all share it.
      stTempEntityData.setTechnologyCode(szTechnologyCode);
      stTempEntityData.setEntityCode(rqTempEntityReg.getCodEntidad());
      stTempEntityData.setEntityDesc(rqTempEntityReg.getDesEntidad());
      stTempEntityData.setNumPosition(rqTempEntityReg.getNumPosicion());
      // The optimistic-lock value is passed through unchanged so that the helper receives the
      // value the client last read.
      stTempEntityData.setOptimistLock(rqTempEntityReg.getOptimistLock());
      lstEntityDatas.add(stTempEntityData);
    }
    logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Extraídos los datos del request");
    //let´s work at the comun helper
    CenOpeComunCodeMakingHelper.insertCodeMakingConfig(stHeader, lstEntityDatas, errorBundle);
    logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Entidades insertadas en BBDD");
    try {
      // If the commit fails, the error becomes ErrorWhileOperatingDatabase and execute's finally
      // block rolls back the uncommitted inserts.
      stHeader.getConn().commit();
    } catch (SQLException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al hacer commit[" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
    }
    logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método insertCodeMakingConfig con [" + iNumEntities + "] entidades");
    // The result carries no data of its own; execute sets the method on it before returning it.
    return result;
    
  }
}
