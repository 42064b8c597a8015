/*
 * Creates, modifies or deletes a work permission, depending on the method name carried by the
 * request, with each change made as one database transaction. execute picks a localized message
 * bundle from the request's language and country and takes a pooled connection for the profile
 * named in that bundle. It turns off auto-commit and then calls the create/modify or the delete
 * routine. Each routine validates the request, calls CenOpePeTrPermissionHelper and commits. Every
 * failure is logged and rethrown as a BusinessRuleException carrying a localized message. The
 * finally block rolls back whatever is still uncommitted on the connection and returns it to the
 * pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePetrPermiso;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrCreateModifyPermissionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrDeletePermissionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrCreateModifyPermissionRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * Servicio para Crear/Modificar Permiso de Trabajo.
 * 
 */
public class CenOpePeTrCreateModifyPermission implements Service {
     
  /**
   * Base name passed to ResourceBundle.getBundle. Every error path casts the loaded bundle to
   * CenOpeResourceBundle to use its formatting getString, so this name must resolve to that class.
   */
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  
  // Constantes de Claves para el Archivo Properties
  private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
  /**
   * Keys into the bundle; the resolved text becomes the message of the thrown
   * BusinessRuleException.
   */
  private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
  private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
  private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
  private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
  private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";
  
  private static final String CEN_BDI_ERR_CONCEPT_MISS = "ConceptAssociatedMissing";
  private static final String CEN_BDI_ERR_NOT_EXIST = "NotExist";
  private static final String CEN_BDI_MSG_MEASURE_CODE = "MeasureCode";
  
  /**
   * Used only by the delete path, when no permission exists for the requested id.
   */
  private static final String CEN_ERR_REG_EXI = "RegisterNotFound"; // Registro insexistente
  /**
   * Used only by the delete path, when the stored optimistic-lock value differs from the one sent
   * in the request.
   */
  private static final String CEN_ERR_REG_MOD = "RegisterWasModified"; // Registro modificado
  
  // Error concepto vacio
  private static final String CEN_ERR_EMPTY_XML = "ConceptIsEmptyInRequestXML";
  
  /**
   * Realiza las acciones definidas al controlador de lógica de negocios al ejecutar servicios
   *
   * @see isf.servlets.Service#execute(isf.servlets.Request)
   * @param rq Request Objeto RequestDOMImpl
   * @return Result
   * @throws BusinessRuleException
   */
  public Result execute(Request rq) throws BusinessRuleException {     
    Result rs = null;
    Language language = null;
    Country country = null;         
    Method method = null;
    String szMethod = null;
    // Declared outside the try so that the finally block can roll back and release the connection
    // whatever the outcome.
    Pool pool = null;
    Connection conn = null;   
    String db = null;            
    Log log = null;
    ResourceBundle rb = null;   
    
    try {                         
      // Toma objeto lenguaje,País, Método, nombre del método
      language = rq.getLanguage();
      country = rq.getCountry();
      method = rq.getMethod();  
      szMethod = method.getMethodName();    
      // Obtiene mensajes de error internacionalizados
      rb = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
      
      // Log
      log = Log.getInstance();
      // Obtiene una conexión a la base.         
      db = CenFilePropertiesHelper.getProfileNameOPE(rb);
      pool = Pool.getInstance();         
      // The class name is passed as the borrower tag, and the same profile name and tag are passed
      // back to freeConnection in finally.
      conn = pool.getConnection(db, this.getClass().getName());      
      
      // Deshabilita el auto-commit
      try {
        // Turning auto-commit off makes the routine's explicit commit the only point where changes
        // become permanent; on any earlier failure the rollback in finally undoes them.
        conn.setAutoCommit(false);
      } catch (SQLException sqle) {
        // Error while operating the database
        log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
        throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_OPERATING_DB), sqle.toString());
      }      
      log.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: INICIO FUNCION - Método llamado :[" + szMethod + "]");
      // Ejecución del método requerido
      if (szMethod.compareTo("CenOpePeTrCreateModifyPermission") == 0) {        
        // Only the create/modify branch copies the request user onto its result here.
        rs = createModifyPermission(conn, rb, rq);
        rs.setUser(rq.getUser()); // Devuelve el objeto Usuario
      } else if (szMethod.compareTo("CenOpePeTrDeletePermission") == 0) {
        // The delete branch returns a plain ResultDOMImpl with no data set on it.
        rs = deletePermission(conn, rb, rq);
      } else {
        // El método no fue reconocido          
        Object[] errores = { szMethod, "CenBdiShpCreateModifyLoad" };         
        // The unknown name and a second string are formatted into the UnknownMethod message. This
        // error uses the (message, 100) constructor, unlike the -100 codes used elsewhere.
        throw new BusinessRuleException(((CenOpeResourceBundle)rb).getString(CEN_ERR_UNKNOWN_METHOD, errores), 100);
      }
      // rs is non-null here because both routines always return a newly built result object.
      rs.setMethod(method);    
    } catch (BusinessRuleException bre) {
      // A BusinessRuleException from either routine already holds its localized message, so it is
      // only logged and rethrown.
      log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error en la lógica de negocio: [" + bre.toString() + "]");
      // Relanza la BusinessRuleException
      throw bre;    
    } catch (InvalidRequest ir) {
      log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ir.toString() + "]");
      // A malformed request is reported as an invalid request XML format.
      throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), ir.toString());
    } catch (InvalidResult ir) {
      log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ir.toString() + "]");
      // An InvalidResult is reported under the same invalid-request-XML key.
      throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), ir.toString());
    } catch (Exception ex) { 
    	// Default exception, any other exception goes there
      log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
      // Anything else ends here, for example a ClassCastException when the request is not of the
      // type a routine expects, or an index error from a short helper result.
      throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_EXECUTING_METHOD), ex.toString());
    } finally {
      // Asegura que cierra la conexión
      if (conn != null) {
        try {
          // After a successful commit there is nothing left to undo. After a failure this discards
          // the partial work. A rollback error is only logged so that the connection is still
          // freed.
          conn.rollback();
        } catch (SQLException e) {
          Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        }
        pool.freeConnection(db, this.getClass().getName(), conn);
        conn = null;
      }
    }
    // Reached only when no exception was thrown.
    log.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION");
    return rs;     
  } 
  
  /**
    * Crear / Modificar un Permiso de Trabajo
    *
    * @param conn Connection Conexión al DB
    * @param rb ResourceBundle
    * @param rq Request Objeto Request 
    * @return Result
    * @throws BusinessRuleException
    * @throws InvalidResult
    * @throws InvalidRequest
    * @throws SQLException
    */
  private ResultDOMImpl createModifyPermission(Connection conn, ResourceBundle rb, Request rq)
        throws BusinessRuleException, InvalidResult, InvalidRequest, SQLException, GcqsQuerySystemException {
    
    ICenOpePeTrCreateModifyPermissionRequest rqStream = null;
    CenOpeRqHeaderData rqHeader = null; 
    CenOpePeTrPermissionData permissionData = null;
    ArrayList aResults = null;
      
    CenOpePeTrCreateModifyPermissionResultDOMImpl rsStream = null;        
    Log log = null;
    
    // The request must implement the create/modify request interface; otherwise the cast fails and
    // execute reports the generic method error.
    rqStream = (ICenOpePeTrCreateModifyPermissionRequest)rq;
    // Objeto Result
    rsStream = new CenOpePeTrCreateModifyPermissionResultDOMImpl(); 
    rsStream.setUser(rq.getUser()); 
        
    log = Log.getInstance();
    // The permission data is built from the request before the mandatory fields are checked.
    permissionData = new CenOpePeTrPermissionData(rqStream);
    rqHeader = new CenOpeRqHeaderData(rq, conn);
    
    log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método createModifyPermission");

    try {     
      // 1. Validaciones
      try {
        // Verifica si los campos obligatorios son correctos
        rqStream.validateMandatoryFields();
      } catch (InvalidValueFormatException ivfe) {
         log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ivfe.toString() + "]");
        // The two validation failures map to different bundle keys: a bad format versus a missing
        // field.
        throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), ivfe.toString());
      } catch (MissingMandatoryFieldException mmfe) {
        log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + mmfe.toString() + "]");
        throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_MISSING_MANDATORY_FIELD), mmfe.toString());
      } 
      
    // Fin 1. Validaciones
    
    // 2 Deshabilita el auto-commit.
    rqHeader.getConn().setAutoCommit(false);

    // 3 Construir el BusinessObject.              
    // 3.1. Crear/Modificar Permiso de Trabajo
    aResults = CenOpePeTrPermissionHelper. managementPermission (rqHeader, rb, permissionData);
    
    // When the helper returns a non-empty list, positions 0 to 3 are read as strings in this
    // order: id, code, optimistic lock, relation indicator. A list of one to three items fails
    // with an index error. A null or empty list leaves the result without these values.
    if (aResults != null && aResults.size() != 0) {
		rsStream.setPermissionId((String) aResults.get(0));
		rsStream.setPermissionCode((String) aResults.get(1));
		rsStream.setOptimistLock((String) aResults.get(2));
		rsStream.setIndRela((String) aResults.get(3));
    }

    try {
    		// The commit is the last step, so a failure in any step above leaves nothing
    		// committed.
    		rqHeader.getConn().commit();
    } catch (SQLException sqlex) {
        log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlex.toString() + "]");
      throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
    }

    } catch (BusinessRuleException bre) {  	
    		// Passed through unchanged, keeping the message already chosen by the validation or
    		// the helper.
    		throw bre;
    } catch (SQLException sqlex) {
      log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlex.toString() + "]");
      // SQL failures from setAutoCommit or from the helper are reported as a database operation
      // error.
      throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
    }
    return rsStream;
  }
  
  /**
   * Elimina el permiso seleccionado
   *
   * @param conn Connection Conexión a la base de datos
   * @param rb ResourceBundle
   * @param rq Request Objeto request 
   * @return Result
   * @throws BusinessRuleException
   * @throws InvalidResult
   * @throws InvalidRequest
   */
  private ResultDOMImpl deletePermission(Connection conn, ResourceBundle rb, Request rq)
        throws BusinessRuleException, InvalidResult, InvalidRequest {        

    CenOpePeTrDeletePermissionRequestDOMImpl rqDelete = null;
    CenopePetrPermiso permisoData = null;  
    CenRqHeaderData rqHeader = null;
    ResultDOMImpl rsStream = null;
    Log log = null;

    // Here the request must be the concrete delete DOM class, not an interface.
    rqDelete = (CenOpePeTrDeletePermissionRequestDOMImpl)rq;
    rsStream = new ResultDOMImpl();
    
    log = Log.getInstance();
    // The delete path wraps the request and connection in CenRqHeaderData, not in the
    // CenOpeRqHeaderData used by create/modify.
    rqHeader = new CenRqHeaderData(rq, conn);
    
    log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método deletePermission");


    try {     
      // 1. Validaciones
      try {
        // Verifica si los campos obligatorios son correctos
        rqDelete.validateMandatoryFields();
      } catch (InvalidValueFormatException ivfe) {
        	log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ivfe.toString() + "]");
        	throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), ivfe.toString());
      } catch (MissingMandatoryFieldException mmfe) {
        	log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + mmfe.toString() + "]");
        	throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_MISSING_MANDATORY_FIELD), mmfe.toString());
      }
      // Fin 1. Validaciones
    
      // 2. Deshabilita el auto-commit.
      rqHeader.getConn().setAutoCommit(false);
      
      // The existence and optimistic-lock checks run only when both the id and the lock value are
      // present. If either is null, the delete goes ahead without them.
      if (rqDelete.getPermissionId() != null && rqDelete.getOptimistLock() != null) {
          // Reads the current row so that its stored lock value can be compared before deleting.
          permisoData = CenopePetrPermiso.read(rqHeader.getConn(), rqDelete.getPermissionId());
        	 	
	       	if (permisoData == null) {
			   // The id is formatted into the not-found message; id 42 gives the argument
			   // "PERMISSION: 42".
			   Object[] registerNotFound_arg = {"PERMISSION: " + rqDelete.getPermissionId().longValue() + ""};
			   throw new BusinessRuleException(((CenOpeResourceBundle)rb).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
			}
			else
			{
			// Optimistic lock, se verifica si el registro fue modificado.
			   if (permisoData.getOptimistLock() != rqDelete.getOptimistLock().longValue()) 
			   {
				 // A stored lock value of 5 against a request value of 4 means someone changed the
				 // row after the client read it, so the delete is refused.
				 throw new BusinessRuleException(((CenOpeResourceBundle)rb).getString(CEN_ERR_REG_MOD), 100);
			   }
			}                  	                	
      }

      // Runs whether or not the checks above took place, but only if neither of them threw.
      CenOpePeTrPermissionHelper.delPermission (rqHeader, rb, rqDelete.getPermissionId());

      try {
    	  	// Makes the delete permanent. If this step fails, the rollback in execute's finally
    	  	// block discards it.
    	  	rqHeader.getConn().commit();
      } catch (SQLException sqlex) {
        	log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlex.toString() + "]");
      	throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
      }
    } catch (BusinessRuleException bre) {  	
    		throw bre;
    } catch (SQLException sqlex) {
      log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlex.toString() + "]");
      throw new BusinessRuleException(-100, ((CenOpeResourceBundle)rb).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
    }        
    // The result carries no payload; success is signalled by the absence of an exception.
    return rsStream;
  }
}
