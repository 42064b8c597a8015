/*
 * Service that starts the unavailability alarm process in the background and answers polls about
 * it. A start request formats the current time as a key, hands it to
 * CenOpeAlarmIndispProcessThread along with the static table hshDATOS, and returns the key. A
 * timer request sends that key back, and check reads the status stored under it from the same
 * table. The result is stored on the ExecuteObject for getResult to return. XML request or result
 * errors roll back and are rethrown as a business rule exception with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarmIndispProcessResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessTimerRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * <p>Title: Activar deamon</p>
 */

public class CenOpeAlarmIndispProcess extends CenOpeStandardService
{
  //**************************************************************
  // CONSTANTS
  //**************************************************************
  private final static int _ERROR_BUSSINES_CODE = -100;
  /**
   * Start keys are formatted to the millisecond with this pattern. A poll has to send back exactly
   * the same string for check to find the entry.
   */
  private static final String _FORMAT_KEY = "dd/MM/yyyy HH:mm:ss.SSS";

  /*
   * toString (Implementation)
   */
 public String toString()
 {
   return ObjectAnalyzer.toString(this,false,true);
 }

  /**
   * Constructor of the process service
   */
  public CenOpeAlarmIndispProcess()
  {}

  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    executeBusinessImpl(object);
  }

  /**
   * Casts whatever business object executeBusiness stored, so executeBusiness has to run on the
   * same object first.
   */
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException
  {
    Result result = (Result)object.getBusinessObject();
    return result;
  }

  /**
   * Arranca el proceso
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
    ICenOpeAlarmIndispProcessResult result = null;
    Request request = null;
    Date dtRun = null;
    String stFechaGen = null;

    request = object.getRequest();
    try
    {
      result = new CenOpeAlarmIndispProcessResultDOMImpl();
      if(request instanceof ICenOpeAlarmIndispProcessRequest)
      {
        dtRun = new Date();
        stFechaGen = convertDateToString( dtRun, _FORMAT_KEY );
        //Lanza el hilo de generacion
        validateAndRun( stFechaGen, object );
        //Pone el key para que lo pueda consultar
        result.setFecha( stFechaGen );
      }
      // This test is separate from the one above, not an else. A request implementing neither
      // interface returns an empty result.
      if(request instanceof ICenOpeAlarmIndispProcessTimerRequest)
      {
        stFechaGen = ((ICenOpeAlarmIndispProcessTimerRequest)request).getFecha();
        //Verifica que exista el proceso
        check ( stFechaGen, result );
      }
      object.setBusinessObject(result);
    }
    catch(InvalidResult e )
    {
      String key = _INVALID_XML_FORMAT;
      String message = object.getBundleValue(key);
      // The ExecuteObject's work is rolled back before conversion. Both catch blocks use the
      // InvalidXMLFormat bundle key and code -100.
      object.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,key,message);
    }
    catch (InvalidRequest e)
    {
      String key = _INVALID_XML_FORMAT;
      String message = object.getBundleValue(key);
      object.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,key,message);
    }
  }
  
  /**
   * This method converts a date to string by a format
   *
   * @param date the date to be converted
   * @param pattern the format used to show the date
   */
  public static String convertDateToString(Date date, String pattern)
  {
    // A null or empty pattern falls back to yyyyMMdd_HHmmss, and a null date returns an empty
    // string. A new SimpleDateFormat is built on each call, so no formatter is shared between
    // threads.
    String sReturn = "";
    String sPatron = "";
    if ( pattern == null || pattern.equals("") )
      sPatron = "yyyyMMdd_HHmmss";
    else
      sPatron = pattern;
    if ( date != null )
    {
      SimpleDateFormat sdf = new SimpleDateFormat(sPatron);
      sReturn = sdf.format(date);
    }
    return sReturn;
  }

  /**
   * Lanza el hilo
   */
  private static void validateAndRun( String stFechaGen, ExecuteObject object )
  {
    CenOpeAlarmIndispProcessThread thread = null;
    try
    {
      // Each launch gets the same static table that check later reads, under the same key string.
      thread = new CenOpeAlarmIndispProcessThread( hshDATOS );
      thread.generate( stFechaGen, object );
    }
    catch(Exception ex)
    {
      // Failures are only logged and not rethrown, so the caller still returns the key. Polls on
      // it read 0 for as long as no entry exists under it.
      Log.getInstance().error( Exception_helper.getStackTrace(ex) );
    }
  }

  /**
   * Busca el key para saber si el thread ha acabado o no
   */
  private static void check ( String stFechaGen, ICenOpeAlarmIndispProcessResult result) throws InvalidResult
  {
    List vResultado = null;
    Long loRes = null;
    if ( hshDATOS.containsKey(stFechaGen) )
    { //-> Existe.
      vResultado = (List)hshDATOS.get(stFechaGen);
      // Only the first list element is read, as a Long. A value of 0 means still running, and any
      // other value is a finished status.
      loRes=(Long)vResultado.get(0);
      if ( loRes.longValue() == 0 )
      { //-> Todavia esta en "running".
        result.setFecha(stFechaGen);
        result.setReady(loRes);
      }
      else
      { //-> El thread ya ha acabado
        // A finished status is reported once and then its key is removed. A repeated poll falls to
        // the not-found branch and reads 0.
        result.setFecha(stFechaGen);
        result.setReady(loRes);
        //borrar el key
        hshDATOS.remove(stFechaGen);
      }
    }
    else
    { //-> El key no existe, todavia no se ha lanzado el proceso
      // An unknown key reports 0, the same as a running process, so the caller cannot tell the two
      // apart.
      result.setFecha(stFechaGen);
      result.setReady(new Long (0));
    }
  }

  //**************************************************************
  // ATTRIBUTES
  //**************************************************************
  private static Hashtable    hshDATOS = new Hashtable();

  //**************************************************************
  // CONSTANTS
  //**************************************************************
  private static final String   _INVALID_XML_FORMAT = "InvalidXMLFormat";
}
