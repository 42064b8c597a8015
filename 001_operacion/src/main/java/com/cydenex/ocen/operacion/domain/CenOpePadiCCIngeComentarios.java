/*
 * Saves one comment per incident identifier for a batch of request items, updating the stored
 * comment row when one exists and inserting a new row otherwise. executeBusiness delegates to
 * executeBusinessImpl, which loops over the request items and passes each one to insertIngeComent,
 * together with the shared ExecuteObject and a fresh output entry. All reads and writes go through
 * the ExecuteObject's connection, and the work is committed once, after every item has been
 * processed. Lower-level failures become CenBusinessRuleException with code -100 and a message
 * looked up by key in the ExecuteObject's bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiccIngeComentarios;
import com.cydenex.ocen.operacion.servlets.CenOpePadiCCIngeComentariosOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiCCIngeComentariosINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiCCIngeComentariosOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class CenOpePadiCCIngeComentarios extends CenOpeStandardService {

  /**
   * Passed through new Integer as the single argument when formatting the invalid-XML message, so
   * it must stay a parseable integer text.
   */
  private static final String INPUT = "0";

  // ERRORES DE USUARIO
  private static final int ERROR_BUSS_CODE = -100;

  // KEYS DE MENSAJES UTILIZADAS
  private static final String INVALID_XML = "InvalidXMLFormat";
  /**
   * Bundle key for database failures in insertIngeComent; its message is formatted with the UPDATE
   * label and TABLE_NAME_DERE as arguments.
   */
  private static final String ACTION_IN_TABLE = "CantMakeTheActionInTable";
  
  private static final String UPDATE = "Update";
  private static final String TABLE_NAME_DERE = "CENOPE_PADICC_INGE_COMENTARIOS";
  
  private static final String KEY_CORRUPTED = "CorruptedRegister";
  
//Metodo toString
  public java.lang.String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }

  /**
   * Runs items in request order, and each one yields exactly one DatosOUT entry in the same
   * position. InvalidRequest, InvalidResult and GcqsQuerySystemException are logged here and
   * rethrown as business errors, without setting a result or committing.
   */
  private static void executeBusinessImpl (ExecuteObject object) throws CenBusinessRuleException {
    ICenOpePadiCCIngeComentariosINRequest request =
      (ICenOpePadiCCIngeComentariosINRequest) object.getRequest();
   
    ICenOpePadiCCIngeComentariosOUTResult.DatosOUT rDatos = null;
    ICenOpePadiCCIngeComentariosOUTResult result = null;
   
    Log logInstance = Log.getInstance();
   
    try { 
    
      result = new CenOpePadiCCIngeComentariosOUTResultDOMImpl();
      
      // The count drives the loop; with zero items the result has no entries but is still stored
      // and committed.
      int iRequest = request.getDatosINCount();
      
      for (int i = 0; i < iRequest; i++) {
            
        ICenOpePadiCCIngeComentariosINRequest.DatosIN datos = request.getDatosIN(i);
        rDatos = new ICenOpePadiCCIngeComentariosOUTResult.DatosOUT();

        // Methods are invoked:
        insertIngeComent (datos , object , rDatos);
        
        // The entry is added only after insertIngeComent returns, so an item that throws adds
        // nothing, and the exception leaves the loop before setBusinessObject and commit.
        result.addDatosOUT (rDatos);
        
      }
         
      object.setBusinessObject(result);
      // Reached only after every item has succeeded, so a failure on any item means this commit
      // never runs.
      object.commit();
      
    } 
    catch (BusinessRuleException ex) {
        
      // Business errors keep their description, which is used as both the key and the message of
      // the new exception.
      throw new CenBusinessRuleException (ERROR_BUSS_CODE, 
        ex.getErrorDescription(), ex.getErrorDescription());
    } 
    catch (InvalidRequest e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                        + "]:run() Error [" + e.toString() + "]");
      // INPUT becomes the Integer 0 that fills the placeholder in the bundle's invalid-XML
      // message.
      throw new CenBusinessRuleException(ERROR_BUSS_CODE, INVALID_XML, String_helper.format(object.getBundleValue(INVALID_XML), new Integer(INPUT)));
    } 
    catch (InvalidResult e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                        + "]:run() Error [" + e.toString() + "]");
      throw new CenBusinessRuleException(ERROR_BUSS_CODE, INVALID_XML, object.getBundleValue(INVALID_XML));
    } 
    catch (GcqsQuerySystemException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                        + "]:run() Error [" + e.toString() + "]");
      throw new CenBusinessRuleException(ERROR_BUSS_CODE, "ErrorWhileOperatingDatabase", object.getBundleValue("ErrorWhileOperatingDatabase"));
    } 
           
  }
  
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    // Hands back the result object that executeBusinessImpl stored on the ExecuteObject.
    Result result = (Result) object.getBusinessObject ();
  
    return result;
  }
  
  /**
   * Looks up the comment row by incident id and either updates or inserts it, then copies the
   * stored comment and incident id into rDatos.
   */
  protected static void insertIngeComent (ICenOpePadiCCIngeComentariosINRequest.DatosIN datos, ExecuteObject object, ICenOpePadiCCIngeComentariosOUTResult.DatosOUT rDatos)
    throws BusinessRuleException, InvalidResult, GcqsQuerySystemException {
        
    CenopePadiccIngeComentarios pIngeComentarios = null;
    List vResult = null; 
    String sVacio = "";
    
    try{
      
      // Appending the empty string turns the id into text, and doubling each single quote keeps it
      // inside the SQL string literal; for example a'b becomes a''b and the filter reads
      // ID_INGE_INCIDENCIA = 'a''b'.
      String sIdInge = (datos.getIdInge() + sVacio).replaceAll("'", "''");
      String sWhere = "ID_INGE_INCIDENCIA = '"+sIdInge+'\''; 
      
      // Searches with an empty order clause; when several rows match, only the first returned row
      // is used.
      vResult = CenopePadiccIngeComentarios.search (object.getConnection(), sWhere, "");

      // Update path: the request's optimist lock value is set on the row before update, along with
      // the current date and the requesting user's id as audit fields.
      if (vResult.isEmpty() == false){
      
        // TENGO QUE MODIFICAR.
        pIngeComentarios = (CenopePadiccIngeComentarios) vResult.get(0);
        pIngeComentarios.setComentarioPadicc (datos.getComentario());
        pIngeComentarios.setOptimistLock (datos.getOptimistLock());
        pIngeComentarios.setFecHorAct(new Date(new java.util.Date().getTime()));
        pIngeComentarios.setCodUsuAct( object.getRequest().getUser().getId()+sVacio);
        pIngeComentarios.update (object.getConnection());
        
      }
      // The update branch does not change vResult, so exactly one of the two branches runs for
      // each item.
      if (vResult.isEmpty() == true){
      
        // TENGO QUE INSERTAR.
        pIngeComentarios = new CenopePadiccIngeComentarios ();
        // The new row gets its id from newId on the same connection before any field is set, and
        // its optimist lock starts at 1.
        pIngeComentarios.newId(object.getConnection());
        pIngeComentarios.setOptimistLock (new Long(1));
        pIngeComentarios.setComentarioPadicc (datos.getComentario());
        pIngeComentarios.setFecHorAct(new Date(new java.util.Date().getTime()));
        pIngeComentarios.setCodUsuAct( object.getRequest().getUser().getId()+sVacio);
        pIngeComentarios.setIdIngeIncidencia (datos.getIdInge());
        pIngeComentarios.insert (object.getConnection());
        }
        
      // Values are read back from the persisted object, so the response echoes what was stored
      // rather than the raw request fields.
      rDatos.setComentario (pIngeComentarios.getComentarioPadicc());
      rDatos.setIdInge (String.valueOf(pIngeComentarios.getIdIngeIncidencia()));
      
    }
    catch (InvalidRequest e) {
      // InvalidRequest raised while reading the item is converted here into a
      // CenBusinessRuleException with the invalid-XML message and code -100.
      String key = INVALID_XML;
      String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSS_CODE, key, message);
    }
    catch(SQLException e){
        String key = ACTION_IN_TABLE;
        String message = String_helper.format(object.getBundleValue(key), UPDATE,TABLE_NAME_DERE);
        throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSS_CODE, key, message);
    }
    catch(GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString() + "]");
      String message = object.getBundleValue(KEY_CORRUPTED);
      throw new CenBusinessRuleException(ERROR_BUSS_CODE, KEY_CORRUPTED, message);
    }     
  }
}
