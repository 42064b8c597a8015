/*
 * Pushes visual discharge status to the web portal by handing a CenOpeVisualDischargesThread work
 * object the request header and error bundle. That object is either scheduled on the batch work
 * manager or run directly on the caller's thread. Both entry points log their entry and exit. Any
 * unexpected failure becomes a CenBusinessRuleException with code -100 and the
 * ErrorWhileExecutingMethod message, so the error bundle must be a CenOpeResourceBundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.util.log.Log;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.Timestamp;
import java.util.ResourceBundle;

public class CenOpeVisualDischargesHelper
{
  /**
   * Key used both as the error code text and to look up the localized message in the error bundle.
   */
  private static final String CEN_ERR_EXECUTING_METHOD
    = "ErrorWhileExecutingMethod";

  /**
   * Schedules the work and returns without waiting for it. Only failures while creating or
   * scheduling the work reach the catch block, because errors raised inside the scheduled run are
   * stored on the work object, and this method keeps no reference to read them back.
   */
  public static void sendChangesToWebPortal(
    CenRqHeaderData stHeader,
    long lElementID,
    int iWorkPermit,
    int iDischarge,
    int iCEStatus,
    int iOthers,
    ResourceBundle errorBundle)
    throws CenBusinessRuleException
  {
    CenOpeVisualDischargesThread stTempDischargesObject = null;

    Log logInstance = null;

    logInstance = Log.getInstance();

    try
    {
      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Inicio del m\u00e9todo sendChangesToWebPortal");

      stTempDischargesObject = new CenOpeVisualDischargesThread(
                                                      stHeader,
                                                      errorBundle);

      // Run asynchronously through the batch work manager
      IWorkManagerFactory workManagerFactory =
        WorkManagerHelper.getWorkManagerFactory();
      // The work manager is chosen by the batch default name held in CenOpeShared.
      IWorkManager workManager =
        workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerBatchDefaultServOPENLINK());
      workManager.schedule(stTempDischargesObject);

      logInstance.trace("["
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: Thread lanzado.");

      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Saliendo del m\u00e9todo sendChangesToWebPortal.");
    }
    catch (Throwable e)
    {
      logInstance.error("["
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: Error : ["
        + e.toString()
        + "]");

      // The cast assumes a CenOpeResourceBundle; any other bundle type makes this handler throw
      // ClassCastException instead.
      throw Exception_helper.convertToCenBusinessRuleException(
        e,
        -100,
        CEN_ERR_EXECUTING_METHOD,
        ((CenOpeResourceBundle) errorBundle).
        getString(CEN_ERR_EXECUTING_METHOD));
    }
  }

  /**
   * Synchronous variant: the caller blocks until the work finishes, then sees any failure of the
   * work as an exception.
   */
  public static void sendCurrentStatusToWebPortal(
    CenRqHeaderData stHeader,
    ResourceBundle errorBundle)
    throws CenBusinessRuleException
  {
    CenOpeVisualDischargesThread stTempDischargesObject = null;

    CenBusinessRuleException eException = null;

    Log logInstance = null;

    logInstance = Log.getInstance();

    try
    {
      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Inicio del m\u00e9todo sendCurrentStatusToWebPortal");

      stTempDischargesObject = new CenOpeVisualDischargesThread(
                                                      stHeader,
                                                      errorBundle);

      logInstance.trace("["
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: Objeto Runnable obtenido.");

      // Run synchronously on the caller's thread
      stTempDischargesObject.run();

      logInstance.trace("["
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: run() lanzado.");

      // run() never throws on its own failures; it stores them, so this check is how a failed send
      // becomes visible to the caller.
      eException = stTempDischargesObject.getException();

      if (eException != null)
      {
        throw eException;
      }

      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Saliendo del m\u00e9todo sendCurrentStatusToWebPortal.");
    }
    catch (CenBusinessRuleException e)
    {
      // Business rule exceptions, including the one stored by the work, are logged and rethrown
      // unchanged so their original code and message survive; only other throwables are wrapped
      // below.
      logInstance.error("["
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: Error : ["
        + e.toString()
        + "]");

      throw e;
    }
    catch (Throwable e)
    {
      logInstance.error("["
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: Error : ["
        + e.toString()
        + "]");

      throw Exception_helper.convertToCenBusinessRuleException(
        e,
        -100,
        CEN_ERR_EXECUTING_METHOD,
        ((CenOpeResourceBundle) errorBundle).
        getString(CEN_ERR_EXECUTING_METHOD));
    }
  }

}
