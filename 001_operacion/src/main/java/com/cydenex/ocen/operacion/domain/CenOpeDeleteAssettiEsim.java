/*
 * Deletes a disposition and all of its element rows, identified by the disposition id carried in
 * the request. executeBusinessImpl passes the request to delete, which walks the optional Global
 * and Disposition sections. When both exist, delete removes the elements first and the disposition
 * afterwards. On success a result carrying 0 is stored and the ExecuteObject commits; getResult
 * returns that stored object. The helpers convert SQL and corrupted-register errors, logging the
 * SQL ones, and executeBusinessImpl converts request and result format errors, all to
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDisposition;
import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteAssettiEsimRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteAssettiEsimResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteAssettiEsimRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteAssettiEsimResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.List;


public final class CenOpeDeleteAssettiEsim extends CenOpeStandardService {

  private static final int _INPUT = 0;
  
  /**
   * Error code attached to every CenBusinessRuleException this class throws.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;


  /**
   * Initial StringBuffer capacity; with zero the buffer simply grows as the filter is appended.
   */
  private static final int _TAM_INICIAL         = 0;

  /**
   * Shared logger that the helpers use to record SQL failures with a timestamp.
   */
  private static Log _logInstance = Log.getInstance();
    
  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

  @Override
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  

  protected final void executeBusiness(ExecuteObject object) throws CenBusinessRuleException{
    executeBusinessImpl(object);
  }

  protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException{
    Result result = (Result)object.getBusinessObject();
    return result;
  }
  

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{

    CenOpeDeleteAssettiEsimRequestDOMImpl REQUEST = (CenOpeDeleteAssettiEsimRequestDOMImpl) object.getRequest();

    ICenOpeDeleteAssettiEsimResult result = null;
    int    intResult = 0;

    try {
      final int VALIDATE=0;

      delete(REQUEST, object);

      result = new CenOpeDeleteAssettiEsimResultDOMImpl();
      // intResult is never changed, so every successful call reports 0. That includes a request
      // with no Global or Disposition, where nothing was deleted.
      result.setResult(new Integer(intResult));

      // The commit follows both delete helpers, so elements and disposition are committed
      // together; an exception thrown before this line skips the commit.
      object.commit();
      object.setBusinessObject(result);
    }
    catch(InvalidRequest  e) {
      String Key     = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
    }
    catch(InvalidResult  e) {
      String Key     = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
    }
  }

  private final static void delete(CenOpeDeleteAssettiEsimRequestDOMImpl req, ExecuteObject object) 
                          throws InvalidRequest,
                                 CenBusinessRuleException{
    ICenOpeDeleteAssettiEsimRequest.Global global = null;
    ICenOpeDeleteAssettiEsimRequest.Global.Disposition assetti = null;

    // Both sections are optional; if either is absent the method returns without touching the
    // database.
    if(req.existsGlobal()){
      global = req.getGlobal();
      if (global.existsDisposition()){
        assetti = global.getDisposition();
        // Element rows go first so that the disposition row is the last one removed.
        deleteElemList(assetti, object);
        deleteAssetti(assetti, object);
      }
    }
  }

  private final static void deleteElemList(ICenOpeDeleteAssettiEsimRequest.Global.Disposition assetti,
                                           ExecuteObject object)
                                          throws InvalidRequest, 
                                                 CenBusinessRuleException{
    Long lIdSecDisposition = null;
    CenopeDispositionElem dElem = null;
    List list = null;

    try{
      // Without an id no search runs. With id 7 the filter built below is ID_SEC_DISPOSITION = 7,
      // and each matching element is deleted separately.
      if(assetti.existsIdSecDisposition()){
        lIdSecDisposition = assetti.getIdSecDisposition();
        StringBuffer strquery = new StringBuffer(_TAM_INICIAL);
        strquery.append("ID_SEC_DISPOSITION");  
        strquery.append(" = ");
        strquery.append(lIdSecDisposition.toString());
        list = CenopeDispositionElem.search(object.getConnection(), strquery.toString(), null);
        final int SIZE = list.size();
        for (int i = 0;i < SIZE;i++){
          dElem = (CenopeDispositionElem)list.get(i);
          dElem.delete(object.getConnection());
        }
      }
    }
    catch(SQLException e){
      // The SQL failure is logged with the current timestamp before conversion, which the
      // corrupted-register branch does not do.
      _logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String KEY     = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
    }
    catch(GcgcCorruptedRegisterException e){
      String KEY     = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CORRUPTED_REGISTER,MESSAGE);
      }
  }

  private final static void deleteAssetti(ICenOpeDeleteAssettiEsimRequest.Global.Disposition assetti, 
                                          ExecuteObject object)
                                          throws InvalidRequest,
                                                 CenBusinessRuleException{
    Long lIdSecDisposition = null;
    CenopeDisposition disp = null;

    try{
      if(assetti.existsIdSecDisposition()){
        lIdSecDisposition = assetti.getIdSecDisposition();
        disp = CenopeDisposition.read(object.getConnection(), lIdSecDisposition);
        // A disposition that is no longer found is skipped rather than treated as an error.
        if (disp != null) disp.delete(object.getConnection());
      }
    }
    catch(SQLException e){
      _logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String KEY     = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
    }
    catch(GcgcCorruptedRegisterException e){
      String KEY     = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CORRUPTED_REGISTER,MESSAGE);
      }
  }

}
