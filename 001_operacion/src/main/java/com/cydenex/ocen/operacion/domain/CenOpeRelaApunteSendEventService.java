/*
 * Applies a list of "enviado" flags to CenopeRelaApuntesTipos rows, each identified by an apunte
 * id and a tipo code. executeBusiness delegates to executeBusinessImpl. That method validates the
 * request, then walks the list: it inserts a row when the flag is 1 and none exists, and deletes
 * the existing row when the flag is 0. It commits after every item and stores an empty result
 * object for getResult to hand back. Every failure leaves as a CenBusinessRuleException carrying
 * code -100 and a message key resolved through xObject.getBundleValue.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntesTipos;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaApunteSendEventServiceRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaApunteSendEventServiceResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaApunteSendEventServiceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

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
import java.util.Vector;

/**
 * Servicio que da de alta o borra los CenopeRelaApuntesTipos segun el indicador de enviado.
 */
public class CenOpeRelaApunteSendEventService extends CenOpeStandardService
{

  /**
   * Single error code attached to every CenBusinessRuleException this service raises; callers tell
   * failures apart by the key, not the code.
   */
  private static final int    ERROR_BUSSINES_CODE = -100;
  private static final String CORRUPTED_REGISTER  = "CorruptedRegister";
  /**
   * Column prefixes joined into the search filter; each already ends in " = " so the value is
   * appended straight after.
   */
  private static final String COLUMN_APUNTES      = "ID_RELA_APUNTES = ";
  private static final String COLUMN_TIPO         = "COD_RELA_TIPO = ";
  /**
   * Stored in the update-program column of each row this service inserts.
   */
  private static final String UPDATE_PROGRAME = "com.cydenex.ocen.operacion.domain.CenOpeRelaApuntesSendEventService";

  public CenOpeRelaApunteSendEventService()
  {
    super();
  }

  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * ojo: ejecuta internamente commit.
   * 
   * @param xObject
   *          - ExecuteObject
   */
  public void executeBusiness(ExecuteObject xObject) throws CenBusinessRuleException
  {

    // InvalidResult, SQLException and InvalidRequest are turned into business errors here, so the
    // call never returns normally without a result having been stored.
    try
    {
      executeBusinessImpl(xObject);
    }
    catch (InvalidResult e)
    {
      // The key is both the bundle lookup key and the key reported in the exception, so the two
      // always agree.
      String key = "InvalidXMLFormat";

      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (SQLException e)
    {
      String key = "ErrorWhileOperatingDatabase";

      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (InvalidRequest e)
    {
      String key = "InvalidRequestXMLFormat";

      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
  }

  private void executeBusinessImpl(ExecuteObject xObject) throws CenBusinessRuleException, InvalidRequest, SQLException,
      InvalidResult
  {
    // The cast assumes the framework built this request type for this service; any other request
    // type fails with ClassCastException before validation.
    CenOpeRelaApunteSendEventServiceRequestDOMImpl rq = (CenOpeRelaApunteSendEventServiceRequestDOMImpl) xObject
        .getRequest();
    ICenOpeRelaApunteSendEventServiceResult rs = new CenOpeRelaApunteSendEventServiceResultDOMImpl();
    String sWhere = "";
    Vector vAux = new Vector();
    CenopeRelaApuntesTipos pCenopeRelaApuntesTipos = null;
    Log logInstance = Log.getInstance();

    try
    {
      // Runs before any database access, so a request missing mandatory fields writes nothing.
      rq.validateMandatoryFields();

      for (int i = 0; i < rq.getLista().getListCount(); i++)
      {
        // For an item with idRelaApuntes 15 and codRelaTipo 3 the filter is "ID_RELA_APUNTES = 15
        // AND COD_RELA_TIPO = 3".
        sWhere = COLUMN_APUNTES + rq.getLista().getList(i).getIdRelaApuntes() + " AND " + COLUMN_TIPO
            + rq.getLista().getList(i).getCodRelaTipo();
        vAux = CenopeRelaApuntesTipos.search(xObject.getConnection(), sWhere, "");

        // Only two cases change data: flag 1 with no row inserts, flag 0 with a row deletes; a
        // flag that already matches the table, or any other flag value, leaves the row as it is.
        if (vAux.isEmpty() && rq.getLista().getList(i).getEnviado() == 1)
        {
          pCenopeRelaApuntesTipos = new CenopeRelaApuntesTipos();
          // The new key is taken from the connection before the fields are filled, so the insert
          // below carries it.
          pCenopeRelaApuntesTipos.newId(xObject.getConnection());
          pCenopeRelaApuntesTipos.setIdRelaApuntes(rq.getLista().getList(i).getIdRelaApuntes());
          pCenopeRelaApuntesTipos.setCodRelaTipo(rq.getLista().getList(i).getCodRelaTipo());
          // A newly inserted row starts its optimistic-lock counter at 1.
          pCenopeRelaApuntesTipos.setOptimistLock(1L);
          pCenopeRelaApuntesTipos.setUpdateProgram(UPDATE_PROGRAME);
          pCenopeRelaApuntesTipos.setUpdateUser(Long.toString(rq.getUser().getId()));
          pCenopeRelaApuntesTipos.setCreateDate(new Date(new java.util.Date().getTime()));
          pCenopeRelaApuntesTipos.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
          pCenopeRelaApuntesTipos.insert(xObject.getConnection());
        }
        else if (!vAux.isEmpty() && rq.getLista().getList(i).getEnviado() == 0)
        {
          // Only the first matching row is removed, using the lock value the client sent, so the
          // persistence layer can compare it with the stored one.
          pCenopeRelaApuntesTipos = (CenopeRelaApuntesTipos) vAux.get(0);
          pCenopeRelaApuntesTipos.setOptimistLock(rq.getLista().getList(i).getOptimistLock());
          pCenopeRelaApuntesTipos.delete(xObject.getConnection());
        }
        // Committing inside the loop means items already processed stay saved if a later item
        // throws.
        xObject.commit();
      }

      // The result is validated only after every item is applied; this method sets no fields on
      // it.
      rs.validateMandatoryFields();
      xObject.setBusinessObject(rs);
    }
    catch (isf.servlets.BusinessRuleException ex)
    {
      // The rule's description is used both as key and as message, because no bundle lookup is
      // done for it.
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
    }
    catch (MissingMandatoryFieldException e)
    {

        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

      String key = "MissingMandatoryFieldInRequestXML";
      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (InvalidValueFormatException e)
    {
      String key = "InvalidRequestXMLFormat";
      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (SQLException e)
    {
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

      String key = "ErrorWhileOperatingDatabase";
      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (GcgcCorruptedRegisterException e)
    {
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

      String key = "CorruptedRegister";
      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
  }

  /**
   * @param xObject
   *          - ExecuteObject
   */
  public Result getResult(ExecuteObject xObject) throws CenBusinessRuleException
  {
    // Returns whatever executeBusiness stored with setBusinessObject; the cast assumes that object
    // implements Result.
    Result result = (Result) xObject.getBusinessObject();
    return result;
  }
}
