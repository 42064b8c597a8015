/*
 * Applies one request's batch of new, modified and deleted hour-function configuration rows
 * through the ExecuteObject's connection, then commits once and stores a result tree describing
 * each affected row. executeBusinessImpl validates the request, reads the three counts, and
 * handles the items in a fixed order: all inserts through nuevoHoraFunc, then updates through
 * modificarHoraFunc, then deletes through borrarHoraFunc. Each handled item adds an entry to the
 * matching result section. The listed exception kinds are rethrown as CenBusinessRuleException
 * with code -100 and a bundle message. getResult returns whatever executeBusinessImpl stored, so
 * it only has a result after a successful run.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfHorafunc;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateHoraFuncRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateHoraFuncResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateHoraFuncRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateHoraFuncResult;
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
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpePadiEnelConfHoraFunc extends CenOpeStandardService {


  /**
   * Passed as the format argument of the InvalidXMLFormat message when the request cannot be
   * parsed.
   */
  private final static int    _INPUT               = 0;
  /**
   * Code given to every CenBusinessRuleException raised by the catch blocks below.
   */
  private final static int    _ERROR_BUSSINES_CODE = -100;

  /**
   * Used both as the bundle key and as the error key when a corrupted register is reported.
   */
  private static final String _CORRUPTED_REGISTER  = "CorruptedRegister";
  private static final int    _TAMANIO             = 100;

  public String toString() {
    return ObjectAnalyzer.toString(this,false,true);
  }


  /**
   * Public entry point that delegates to the private implementation, which does all the work and
   * error mapping.
   */
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

    executeBusinessImpl(object);
  }

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

    int intNumNew = 0;
    int intNumModified = 0;
    int intNumDeleted = 0;

    // The request must be the DOM implementation. Any other type fails this cast with a
    // ClassCastException, which none of the catch blocks below handle.
    CenOpeUpdateHoraFuncRequestDOMImpl REQUEST = (CenOpeUpdateHoraFuncRequestDOMImpl)object.getRequest();

    ICenOpeUpdateHoraFuncRequest.CenOpeUpdatedHoraFunc.NewHoraFunc.New
        rqNew = null;

   ICenOpeUpdateHoraFuncRequest.CenOpeUpdatedHoraFunc.ModifiedHoraFunc.Modified
       rqModified = null;

   ICenOpeUpdateHoraFuncRequest.CenOpeUpdatedHoraFunc.DeletedHoraFunc.Deleted
       rqDeleted = null;

   ICenOpeUpdateHoraFuncResult result = null;
   ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc rsHora = null;
   ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.NewHoraFunc rsNewHora = null;
   ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.NewHoraFunc.New rsNew = null;
   ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.ModifiedHoraFunc rsModifiedHora = null;
   ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.ModifiedHoraFunc.Modified rsModified = null;
   ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.DeletedHoraFunc rsDeletedHora = null;
   ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.DeletedHoraFunc.Deleted rsDeleted = null;

   CenopePadiEnelConfHorafunc pCenopePadiEnelConfHorafunc = null;
   Log logInstance = Log.getInstance();



 try {

       result = new CenOpeUpdateHoraFuncResultDOMImpl();
       rsHora = new ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc();

       rsNewHora = new ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.NewHoraFunc();
       rsModifiedHora = new ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.ModifiedHoraFunc();
       rsDeletedHora = new ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.DeletedHoraFunc();

       // Validation runs before the counts are read and before any row is touched.
       REQUEST.validateMandatoryFields();


       intNumNew = REQUEST.getCenOpeUpdatedHoraFunc().getNewHoraFunc().getNewCount();
       intNumModified = REQUEST.getCenOpeUpdatedHoraFunc().getModifiedHoraFunc().getModifiedCount();
       intNumDeleted = REQUEST.getCenOpeUpdatedHoraFunc().getDeletedHoraFunc().getDeletedCount();


       // Each new item is inserted and reported with its sequence value and lock, both taken from
       // the row object nuevoHoraFunc returns. The lock there is always 0.
       for(int i = 0; i < intNumNew; i++) {

         pCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
         rsNew = new ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.NewHoraFunc.New();

         rqNew = REQUEST.getCenOpeUpdatedHoraFunc().getNewHoraFunc().getNew(i);
         pCenopePadiEnelConfHorafunc = nuevoHoraFunc(rqNew,object);

         rsNew.setIdSecuencial(new Long(pCenopePadiEnelConfHorafunc.getIdSecuencial()));
         rsNew.setOptimistLock(new Long(pCenopePadiEnelConfHorafunc.getOptimistLock()));

         rsNewHora.addNew(rsNew);
       }

       rsHora.setNewHoraFunc(rsNewHora);
       // The same rsHora instance is set again after each section. Because it is one object, the
       // sections filled in later still show up in the result.
       result.setCenOpeUpdatedHoraFunc(rsHora);


       // Updates run after all inserts, on the same connection and before the single commit.
       for(int i = 0; i < intNumModified; i++) {

         pCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
         rsModified = new ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.ModifiedHoraFunc.Modified();

         rqModified = REQUEST.getCenOpeUpdatedHoraFunc().getModifiedHoraFunc().getModified(i);
         pCenopePadiEnelConfHorafunc = modificarHoraFunc(rqModified,object);

         // Reports the id and the lock as the row object holds them after update has run.
         rsModified.setIdEnelConfigHorafunc(new Long(pCenopePadiEnelConfHorafunc.getIdEnelConfigHorafunc()));
         rsModified.setOptimistLock(new Long(pCenopePadiEnelConfHorafunc.getOptimistLock()));

         rsModifiedHora.addModified(rsModified);
       }

       rsHora.setModifiedHoraFunc(rsModifiedHora);
       result.setCenOpeUpdatedHoraFunc(rsHora);


       // Deletes run last. Their entries carry only the id, with no lock value.
       for(int i = 0; i < intNumDeleted; i++) {

         pCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
         rsDeleted = new ICenOpeUpdateHoraFuncResult.CenOpeUpdatedHoraFunc.DeletedHoraFunc.Deleted();

         rqDeleted = REQUEST.getCenOpeUpdatedHoraFunc().getDeletedHoraFunc().getDeleted(i);

         pCenopePadiEnelConfHorafunc = borrarHoraFunc(rqDeleted,object);
         rsDeleted.setIdEnelConfigHorafunc(new Long(pCenopePadiEnelConfHorafunc.getIdEnelConfigHorafunc()));

         rsDeletedHora.addDeleted(rsDeleted);
       }

       rsHora.setDeletedHoraFunc(rsDeletedHora);
       result.setCenOpeUpdatedHoraFunc(rsHora);

       // Commit is reached only when every insert, update and delete has succeeded. An exception
       // from any item skips both the commit and the storing of the result.
       object.commit();
       object.setBusinessObject(result);

     }
     catch (BusinessRuleException ex) {
       // The wrapped exception reuses the business rule's description as both its key and its
       // message, under code -100.
       logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                         "]: Error [" + ex.toString() + "]");
       throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
     }
     catch (InvalidRequest e) {
       String Key = "InvalidXMLFormat";
       // Unlike the InvalidResult branch, this message is formatted with _INPUT before it is
       // wrapped.
       String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"),new Integer(_INPUT));
       throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
     }
     catch (InvalidResult e) {
      String KEY = "InvalidXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
    }
    catch (MissingMandatoryFieldException e) {
      // Missing fields, SQL errors and corrupted registers are logged with a timestamp before
      // being converted. The XML-format branches are converted without logging.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "MissingMandatoryFieldInRequestXML";
      String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"MissingMandatoryFieldInRequestXML",MESSAGE);
    }
    catch (InvalidValueFormatException e) {
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidRequestXMLFormat",MESSAGE);
    }
    catch (SQLException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
    }
    catch (GcgcCorruptedRegisterException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CORRUPTED_REGISTER,MESSAGE);

    }

  }


  /**
   * Returns the object stored by executeBusinessImpl. The cast assumes that stored business object
   * is a Result.
   */
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    Result result = (Result) object.getBusinessObject();
    return result;
  }

/**
 * Builds a row from the request item and stamps it with the requesting user's id and the current
 * time. It sets the lock to 0, obtains a new id, then inserts the row.
 */
protected static CenopePadiEnelConfHorafunc nuevoHoraFunc(ICenOpeUpdateHoraFuncRequest.CenOpeUpdatedHoraFunc.NewHoraFunc.New rqNew, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException,SQLException,GcgcCorruptedRegisterException {

     long LONG_OPTIMIST = 0;
     CenopePadiEnelConfHorafunc pCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();

     pCenopePadiEnelConfHorafunc.setIdSecuencial(rqNew.getIdSecuencial());
     pCenopePadiEnelConfHorafunc.setProduccion(rqNew.getProduccion());
     pCenopePadiEnelConfHorafunc.setSincrono(rqNew.getSincrono());
     pCenopePadiEnelConfHorafunc.setBombeo(rqNew.getBombeo());
     pCenopePadiEnelConfHorafunc.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
     // A java.sql.Date is built from the current millisecond time.
     pCenopePadiEnelConfHorafunc.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
     pCenopePadiEnelConfHorafunc.setOptimistLock(LONG_OPTIMIST);
     // newId must run before insert so the inserted row has its identifier.
     pCenopePadiEnelConfHorafunc.newId(object.getConnection());
     pCenopePadiEnelConfHorafunc.insert(object.getConnection());

     return pCenopePadiEnelConfHorafunc;


}

 /**
  * Reads the stored row by its id and overlays only the request fields that are non-null. For
  * example, a request item with only Produccion set changes Produccion and leaves the sequence,
  * Sincrono and Bombeo values as read. The user and timestamp columns are restamped on every
  * update.
  */
 protected static CenopePadiEnelConfHorafunc modificarHoraFunc(ICenOpeUpdateHoraFuncRequest.CenOpeUpdatedHoraFunc.ModifiedHoraFunc.Modified rqModified, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException,SQLException,GcgcCorruptedRegisterException {

    CenopePadiEnelConfHorafunc pCenopePadiEnelConfHorafunc = null;
    pCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
    pCenopePadiEnelConfHorafunc = CenopePadiEnelConfHorafunc.read(object.getConnection(),rqModified.getIdEnelConfigHorafunc());


    if (rqModified.getIdSecuencial() != null)
      pCenopePadiEnelConfHorafunc.setIdSecuencial(rqModified.getIdSecuencial());
    if (rqModified.getProduccion() != null)
      pCenopePadiEnelConfHorafunc.setProduccion(rqModified.getProduccion());
    if (rqModified.getSincrono() != null)
      pCenopePadiEnelConfHorafunc.setSincrono(rqModified.getSincrono());
    if (rqModified.getBombeo() != null)
      pCenopePadiEnelConfHorafunc.setBombeo(rqModified.getBombeo());

    pCenopePadiEnelConfHorafunc.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
    pCenopePadiEnelConfHorafunc.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
    // The lock value comes from the caller's request item, not from the row just read, and it is
    // what update receives.
    pCenopePadiEnelConfHorafunc.setOptimistLock(rqModified.getOptimistLock());


      pCenopePadiEnelConfHorafunc.update(object.getConnection());

      return pCenopePadiEnelConfHorafunc;

}

 /**
  * Reads the row to delete by id. When no row is found, it throws a CenBusinessRuleException with
  * code 100 and a RegisterNotFound message naming PADI_ENEL_CONF_HORAFUNC and the id.
  */
 protected static CenopePadiEnelConfHorafunc borrarHoraFunc(ICenOpeUpdateHoraFuncRequest.CenOpeUpdatedHoraFunc.DeletedHoraFunc.Deleted rqDeleted, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

    CenopePadiEnelConfHorafunc pCenopePadiEnelConfHorafunc = new CenopePadiEnelConfHorafunc();
    pCenopePadiEnelConfHorafunc = CenopePadiEnelConfHorafunc.read(object.getConnection(),rqDeleted.getIdEnelConfigHorafunc());
    if (pCenopePadiEnelConfHorafunc == null)
        throw new CenBusinessRuleException(100, "RegisterNotFound",
            String_helper.format(object.getBundleValue("RegisterNotFound"), "PADI_ENEL_CONF_HORAFUNC: " + rqDeleted.getIdEnelConfigHorafunc()));

    // As with updates, the caller's lock value is placed on the row before delete is called.
    pCenopePadiEnelConfHorafunc.setOptimistLock(rqDeleted.getOptimistLock());

      pCenopePadiEnelConfHorafunc.delete(object.getConnection());
      return pCenopePadiEnelConfHorafunc;

}


}
