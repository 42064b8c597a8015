/*
 * Recomputes the pumping absorption of every concession whose pumping measure id is greater than
 * zero. It loads those concessions, works out a one-year date window, reads an accumulated measure
 * value for that window through a named query, and updates each concession with the value and the
 * window's year. executeBusinessImpl calls calculateDates first to fill two Calendars, then loops,
 * calling updateConcession for each concession. All calls in a run share a HashMap, so each
 * distinct measure id is queried once. The commit follows the whole loop, and the response carries
 * a fixed value of 1. Failures are rethrown as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcession;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateAssorbimentoConcessionRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateAssorbimentoConcessionResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateAssorbimentoConcessionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CenSapUpdateAssorbimentoConcession extends CenSapStandardService
{

  private final static int _CONV_KWH = 1000;
  /**
   * Day-and-month prefixes; calculateDates appends a year to them to form the first and last day
   * of the window.
   */
  private final static String _FIRST_DAY_MONTH = "01/01/";
  private final static String _LAST_DAY_YEAR = "31/12/";
  /**
   * _FORMAT_DATE_BBDD formats the window bounds passed to the query; _FORMAT_SHORT_DATE parses the
   * reference date and the window strings.
   */
  private final static String _FORMAT_DATE_BBDD = "yyyy-MM-dd HH:mm:ss";
  private final static String _FORMAT_SHORT_DATE = "dd/MM/yyyy";
  private final static String _BARRA = "/";
  
  private final static String _INVALID_XML_FORMAT = "InvalidXMLFormat";
  private final static String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
  private final static String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
  private final static String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
  private final static String _MODIFY = "Modify";
  private final static String _TABLE_NAME = "CENSAP_CONCESSION";
  private final static String _CORRUPTED_REGISTER = "CorruptedRegister";
  
  /**
   * Initial capacity of the per-run cache of accumulated values.
   */
  private final static int _TAMANO_HASHMAP = 100;
  private final static int _ERROR_BUSSINES_CODE = -100;
  private final static int _INPUT = 0;
  private final static String _ERROR_QS = "ErrorWhileExecutingMethod";
  private final static String _ERROR_SQL= "ErrorWhileOperatingDatabase";

  /**
   * The query-system method to run, the query within it whose result set is read, and the column
   * taken from its first row.
   */
  private final static String _STR_METHOD_NAME = "CENSAP_VC_GET_ACUMULATED_MEASURE_METHOD";
  private final static String _STR_QUERY_NAME = "CENSAP_VC_GET_ACUMULATED_MEASURE";
  private final static String _STR_COLUMN_NAME = "VALOR";

  /**
   * toString
   * @return String
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * <b>getResult</b>
   * <p>Description: Get the result object of this service.</p>
   * @param object ExecuteObject
   * @return Result
   * @throws CenBusinessRuleException
   */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
  {
    ICenSapUpdateAssorbimentoConcessionResult result = (ICenSapUpdateAssorbimentoConcessionResult)object.getBusinessObject();
    return result;
  }

  /**
   * <b>executeBusiness</b>
   * <p>Description: Updates the pumping absorption of the concessions.</p>
   * @param object ExecuteObject
   * @throws CenBusinessRuleException
   */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    executeBusinessImpl(object);
  }

  /**
   * executeBusiness_implementation
   * @param object ExecuteObject
   */
  private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
    CensapVcConcession pCenSapConcession = null;
    List bd_Concessions = null;
    // Maps a measure id to its accumulated value for this run, so concessions sharing a measure
    // reuse one query result.
    HashMap hs_Concession = new HashMap(_TAMANO_HASHMAP);
    
    Calendar cal_FechaIni = Calendar.getInstance();
    Calendar cal_FechaFin = Calendar.getInstance();
    
    CenSapUpdateAssorbimentoConcessionResultDOMImpl result = null;
    ICenSapUpdateAssorbimentoConcessionResult.Global rGlobal = null;
    
    // Restricts the search to concessions that have a pumping measure assigned.
    String strWhere = "ID_MEASURE_PUMPING > 0";
    
    try 
    {
      // Computed once before the loop, so every concession in the run is updated for the same
      // window and year.
      calculateDates(cal_FechaIni, cal_FechaFin);
      bd_Concessions = CensapVcConcession.search(object.getConnection(), strWhere, "");
      int LB_SIZE = bd_Concessions.size();
      for (int i=0; i<LB_SIZE; i++)
      {
        pCenSapConcession = new CensapVcConcession();
        // Each element of the search result is used as the concession to update.
        pCenSapConcession = (CensapVcConcession)bd_Concessions.get(i);

        // Update Concession
        updateConcession(object, pCenSapConcession, hs_Concession, cal_FechaIni,
                         cal_FechaFin);
      }

      // Reached only when every update succeeded; an exception in any iteration skips this commit.
      object.commit();

      // FILL THE RESPONSE
      result = new CenSapUpdateAssorbimentoConcessionResultDOMImpl();
      rGlobal = new ICenSapUpdateAssorbimentoConcessionResult.Global();

      // The response carries a fixed 1 whenever the run completes.
      rGlobal.setValue(1L);

      result.setGlobal(rGlobal);
      object.setBusinessObject(result);
    }
    catch (InvalidRequest e)
    {
    String Key = _INVALID_XML_FORMAT;
    String MESSAGE = String_helper.format(object.getBundleValue(
      _INVALID_XML_FORMAT),
                                          new Integer(_INPUT));

    throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
      _INVALID_XML_FORMAT,
      MESSAGE);
    }
    catch (InvalidResult e)
    {
    String Key = _INVALID_XML_FORMAT;
    String MESSAGE = String_helper.format(object.getBundleValue(
      _INVALID_XML_FORMAT),
                                          new Integer(_INPUT));

    throw Exception_helper.convertToCenBusinessRuleException(e,
      _ERROR_BUSSINES_CODE,
      _INVALID_XML_FORMAT,
      MESSAGE);
    }
    catch (SQLException e)
    {
    String strAction = null;
    strAction = _MODIFY;
    String KEY = _CANT_MAKE_ACTION_IN_TABLE;
    String MESSAGE = String_helper.format(object.getBundleValue(
        _CANT_MAKE_ACTION_IN_TABLE),
                                          object.getBundleValue(strAction),
                                          _TABLE_NAME);
    throw Exception_helper.convertToCenBusinessRuleException(e,
      _ERROR_BUSSINES_CODE,
      _CANT_MAKE_ACTION_IN_TABLE,
      MESSAGE);
    }
    catch (BusinessRuleException e)
    {
    // The rule exception's description is passed as both message arguments of the new exception.
    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription() );
    }
    catch (GcqsQuerySystemException e)
    {
    String Key = _ERROR_QS;
    String MESSAGE = String_helper.format(object.getBundleValue
      (_ERROR_QS),
                                          new Integer(_INPUT));

    throw Exception_helper.convertToCenBusinessRuleException(e,
      _ERROR_BUSSINES_CODE,
      _ERROR_QS,
      MESSAGE);
    }
    catch (GcgcCorruptedRegisterException e)
    {
    // A corrupted register is reported under the same query-system error key and message as a
    // query failure.
    String Key = _ERROR_QS;
    String MESSAGE = String_helper.format(object.getBundleValue
      (_ERROR_QS),
                                          new Integer(_INPUT));

    throw Exception_helper.convertToCenBusinessRuleException(e,
      _ERROR_BUSSINES_CODE,
      _ERROR_QS,
      MESSAGE);
    }
  }

  /**
   * updateConcession
   *
   * @param object            ExecuteObject
   * @param pCensapVcConcession CensapVcConcession
   * @param hs_Concession       HashMap
   * @param cal_FechaIni       Calendar
   * @param cal_FechaFin         Calendar
   * @throws InvalidRequest
   * @throws CenBusinessRuleException
   * @throws GcgcCorruptedRegisterException
   * @throws GcqsQuerySystemException
   * @throws BusinessRuleException
   * @throws SQLException
   */
  protected static void updateConcession(ExecuteObject object,
                                         CensapVcConcession
                                         pCensapVcConcession,
                                         HashMap hs_Concession,
                                         Calendar cal_FechaIni,
                                         Calendar cal_FechaFin) throws
    InvalidRequest,
    CenBusinessRuleException,
    SQLException,
    GcgcCorruptedRegisterException,
    GcgcCorruptedRegisterException,
    GcqsQuerySystemException,
    BusinessRuleException,
    InvalidRequest,
    CenBusinessRuleException,
    SQLException
  {
    Long id_measure = null;
    Double abs_pompaggio = null;
    // The window's year is what the concession records as its absorption year, e.g. a window over
    // 2023 stores 2023.
    long anno_precedente = cal_FechaIni.get(Calendar.YEAR);

    //ID PROGRAM
    String str_program = CenSapUpdateAssorbimentoConcession.class.getName();

    // The primitive id is wrapped, so the null test always passes and only the check for a value
    // above 0 filters.
    id_measure = new Long(pCensapVcConcession.getIdMeasurePumping());
    if (id_measure != null && id_measure > 0)
    {
      // Accumulated value cached per measure
      if (hs_Concession.containsKey(id_measure))
        abs_pompaggio = (Double)hs_Concession.get(id_measure);
      else
      {
        // On a cache miss the value is queried and stored, including a 0 returned when the query
        // found no row.
        abs_pompaggio = getAcumulatedAbsPompaggio(object, id_measure,
          cal_FechaIni,
          cal_FechaFin);
        hs_Concession.put(id_measure, abs_pompaggio);
      }
      pCensapVcConcession.setPumpingAbsorption(abs_pompaggio);
      pCensapVcConcession.setYearPumpingAbsortion(anno_precedente);

      pCensapVcConcession.setUpdateProgram(str_program);
      pCensapVcConcession.setUpdateUser(String.valueOf(object.getRequest().
        getUser().
        getId()));
      pCensapVcConcession.setUpdateDateExtended(new Date(new java.util.Date().
        getTime()));
      pCensapVcConcession.setOptimistLock(pCensapVcConcession.getOptimistLock());

      // Written on the shared connection and made durable only by the commit after the loop.
      pCensapVcConcession.update(object.getConnection());

    } //END IF

  } // END updateConcession

  /**
   * Fills the two Calendars with a whole calendar year chosen by comparing today with a reference
   * day and month from CenBdiShared in the current year. If today is after the reference, the
   * window is the previous year; otherwise it is the year before that. Example with reference
   * 31/03: on 15/05/2024 the window is 01/01/2023 00:00:00 to 31/12/2023 23:59:59, and on
   * 10/02/2024 it is the 2022 window.
   */
  protected static void calculateDates(Calendar cal_FechaIni,
                                       Calendar cal_FechaFin) throws
    CenBusinessRuleException
  {
    Calendar cal_Today = Calendar.getInstance();
    Calendar cal_DateRef = Calendar.getInstance();
    StringBuffer str_date_ref = null;
    StringBuffer dateIniAux = null;
    StringBuffer dateFinAux = null;
    ParsePosition pos = null;
    SimpleDateFormat formatter = new SimpleDateFormat(_FORMAT_SHORT_DATE);

    Log _LOG = Log.getInstance();

    String day_month_ref = CenBdiShared.getDateRefAbsorvimento();

    int year_actual = cal_Today.get(Calendar.YEAR);

    // Obtener fecha DateRef para el año actual
    str_date_ref = new StringBuffer(day_month_ref);
    // The reference may or may not end with a slash; either way the result is day/month/ followed
    // by the current year.
    if (day_month_ref.endsWith(_BARRA))
      str_date_ref.append(year_actual);
    else
      str_date_ref.append(_BARRA).append(year_actual);

    // Each parse gets a fresh ParsePosition at 0, because parsing advances the index of the
    // position it is given.
    pos = new ParsePosition(0);
    cal_DateRef.setTime(formatter.parse(str_date_ref.toString(), pos));

    // Creo los StringBuffer de las fechas
    dateIniAux = new StringBuffer(_FIRST_DAY_MONTH);
    dateFinAux = new StringBuffer(_LAST_DAY_YEAR);

    // The reference parses to midnight, while today carries the current time, so on the reference
    // day itself any moment after midnight already counts as after.
    if (cal_Today.after(cal_DateRef))
    {
      // Calcular fechas para el año anterior
      dateIniAux.append(year_actual - 1);
      dateFinAux.append(year_actual - 1);
      pos = new ParsePosition(0);
      cal_FechaIni.setTime(formatter.parse(dateIniAux.toString(), pos));
      pos = new ParsePosition(0);
      cal_FechaFin.setTime(formatter.parse(dateFinAux.toString(), pos));
    }
    else
    {
      // Calcular fechas para el año anterior menos 1
      dateIniAux.append(year_actual - 2);
      dateFinAux.append(year_actual - 2);
      pos = new ParsePosition(0);
      cal_FechaIni.setTime(formatter.parse(dateIniAux.toString(), pos));
      pos = new ParsePosition(0);
      cal_FechaFin.setTime(formatter.parse(dateFinAux.toString(), pos));
    }

    // Customize the Hours
    cal_FechaIni.set(Calendar.HOUR, 0);
    cal_FechaIni.set(Calendar.MINUTE, 0);
    cal_FechaIni.set(Calendar.SECOND, 0);
    cal_FechaFin.set(Calendar.HOUR, 23);
    cal_FechaFin.set(Calendar.MINUTE, 59);
    cal_FechaFin.set(Calendar.SECOND, 59);

  }

  /**
   * getAcumulatedAbsPompaggio
   *
   * @param object     ExecuteObject
   * @param id_measure Long
   * @param cal_FechaIni        Calendar
   * @param cal_FechaFin            Calendar
   * @return Double
   * @throws SQLException
   * @throws CenBusinessRuleException
   * @throws InvalidRequest
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   */
  private static Double getAcumulatedAbsPompaggio(ExecuteObject object,
                                                  Long id_measure,
                                                  Calendar cal_FechaIni,
                                                  Calendar cal_FechaFin) throws
    SQLException,
    CenBusinessRuleException,
    InvalidRequest,
    BusinessRuleException,
    GcqsQuerySystemException,
    GcgcCorruptedRegisterException
  {
    // Stays 0 when the query returns no row.
    Double abs_pompaggio = new Double(0);

    ResultSet rsetObtained = null;
    String sDateTime = null;

    SimpleDateFormat formatoFecha = new SimpleDateFormat(_FORMAT_DATE_BBDD);

    CenSapUpdateAssorbimentoConcessionRequestDOMImpl request = (
      CenSapUpdateAssorbimentoConcessionRequestDOMImpl)object.getRequest();
    Vector vArgumentsList = null;
    Vector vArgumentsQuery = null;
    GcqsQuerySystem querySystem = null;

    // Get DATE_IN DATE_FIN ID_MEASURE
    vArgumentsQuery = new Vector();
    vArgumentsList = new Vector();

    sDateTime = formatoFecha.format(cal_FechaIni.getTime());
    // The query receives start, end and measure id in that order, wrapped as a single argument set
    // in the outer vector.
    vArgumentsQuery.add(sDateTime);
    sDateTime = formatoFecha.format(cal_FechaFin.getTime());
    vArgumentsQuery.add(sDateTime);
    vArgumentsQuery.add(id_measure.toString());
    vArgumentsList.addElement(vArgumentsQuery);

    // Besides the arguments, the query system receives the requesting user's id and name, profile,
    // language and country from the request.
    querySystem = new GcqsQuerySystem(_STR_METHOD_NAME, vArgumentsList,
                                      request.getUser().getId(),
                                      request.getUser().getName(),
                                      request.getProfile().getId(),
                                      request.getLanguage().getLanguageCode(),
                                      request.getCountry().getCountryCode());

    // Runs on the same connection as the concession updates, so it works inside the transaction
    // that the final commit closes.
    querySystem.setConnection(object.getConnection());
    querySystem.execute();

    rsetObtained = querySystem.getResultSet(_STR_QUERY_NAME);

    // Only the first row is read; any further rows are ignored.
    if (rsetObtained.next())
    {
      abs_pompaggio = new Double(rsetObtained.getDouble(_STR_COLUMN_NAME));

    }
    return abs_pompaggio;
  }

}
