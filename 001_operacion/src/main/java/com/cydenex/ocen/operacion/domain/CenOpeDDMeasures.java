package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementResultData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeDDMeasurementsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDDMeasurementsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDDMeasurementsRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDDMeasurementsResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * Service for the "CenOpeDDMeasurements" method. It stores each measurement of the request in one
 * batch and answers with a code from 1 to 4 that summarises the insertion.
 */
public class CenOpeDDMeasures extends CenOpeStandardService {

  //--------------------------------------------------------------------------------------------
  // Constant Variables
  //--------------------------------------------------------------------------------------------

  private static final int _ERROR_BUSINESS_CODE = -100;
  /**
   * This zero serves as the index of the "inserted" flag, as the value for clearing time fields,
   * and as a message argument. Changing it would change all of them.
   */
  private static final int _INPUT = 0;
  /**
   * Upper bound on the length of the locale-formatted value, including grouping and decimal
   * separators.
   */
  private static final int _NUM_MAX_DIGITS = 50;
  private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

  //--------------------------------------------------------------------------------------------
  // Business Methods
  //--------------------------------------------------------------------------------------------

  public void executeBusiness(ExecuteObject object)
      throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }

  private void executeBusinessImpl(ExecuteObject object)
      throws CenBusinessRuleException {
    Log logInstance = Log.getInstance();

    try {
      CenOpeRqHeaderData rqHeader =
          new CenOpeRqHeaderData(object.getConnection(), object.getRequest().getUser(),
              object.getRequest().getProfile(),
              object.getRequest().getLanguage(), object.getRequest().getCountry());

      String methodName = object.getRequest().getMethod().getMethodName();

      if (methodName.compareTo("CenOpeDDMeasurements") == 0) {
        CenOpeDDMeasurementsRequestDOMImpl rq = (CenOpeDDMeasurementsRequestDOMImpl) object
            .getRequest();
        rq.validateMandatoryFields();

        ICenOpeDDMeasurementsRequest.LisMeasurements.Measurement measurement = null;
        Vector vMeasurements = new Vector();
        Vector vElement = null;
        int numMeasurements = rq.getLisMeasurements().getMeasurementCount();

        for (int iMeasurement = 0; iMeasurement < numMeasurements; iMeasurement++) {
          measurement = rq.getLisMeasurements().getMeasurement(iMeasurement);
          vElement = new Vector();
          vElement.add(measurement.getCodMedida());
          vElement.add(measurement.getPerMedida());
          vElement.add(measurement.getValor());
          vElement.add(measurement.getFecha());
          vMeasurements.add(vElement);
        }

        // Method that stores the measures to the database
        boolean[] bResult = setMeasurementsOnBD(rqHeader, vMeasurements);

        ICenOpeDDMeasurementsResult finalResult = new CenOpeDDMeasurementsResultDOMImpl();
        finalResult.setUser(rq.getUser());

        // Setting the result of the operation
        if (bResult[_INPUT]) {
          // Code mapping: all rows inserted gives 1. Otherwise a blocked row gives 2, and it is
          // checked before rejected, so a batch with blocked and rejected rows gives 2. Rejected
          // alone gives 3, and anything else gives 4. Code 4 is also returned when the request
          // has no measurements or every value failed the format check, because the flags then
          // stay all false.
          finalResult.setCodError(new Long(1));
        } else {
          if (bResult[2]) {
            finalResult.setCodError(new Long(2));
          } else {
            if (bResult[1]) {
              finalResult.setCodError(new Long(3));
            } else {
              finalResult.setCodError(new Long(4));
            }
          }
        }

        object.setBusinessObject(finalResult);
      }
      // The insertion runs with commits disabled, so this is the only commit. Any exception thrown
      // above skips it. It also runs when the method name does not match and nothing was written.
      object.commit();
    }
    catch (InvalidRequest e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      String strKey = "InvalidRequestXMLFormat";
      // Missing fields, bad value formats and malformed request XML all share this message key and
      // argument.
      String strMESSAGE = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));
      throw Exception_helper
          .convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMESSAGE);
    }
    catch (InvalidResult e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      String strKEY = "InvalidXMLFormat";
      String strMESSAGE = object.getBundleValue(strKEY);
      throw Exception_helper
          .convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKEY, strMESSAGE);
    }
    catch (CenBusinessRuleException e) {
      // Business rule errors raised below already carry their code and are rethrown unchanged. The
      // other exceptions are wrapped with code -100.
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      throw e;
    }
    catch (MissingMandatoryFieldException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      String strKey = "InvalidRequestXMLFormat";
      String strMESSAGE = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));
      throw Exception_helper
          .convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMESSAGE);
    }
    catch (InvalidValueFormatException e) {
      e.printStackTrace();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      String strKey = "InvalidRequestXMLFormat";
      String strMESSAGE = String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));
      throw Exception_helper
          .convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMESSAGE);
    }
  }

  /**
   * This method stores the measurements of the request in the database.
   * 
   * @param header (CenOpeRqHeaderData) the header that contains the information of the user.
   * @param vMeasurements (Vector) the vector of measurements.
   * @return bResult (boolean[]) the inserted, rejected and blocked flags of the insertion.
   * @exception CenBusinessRuleException (CenBusinessRuleException) Exception launched when any
   *            process inside the method fails.
   */
  private static boolean[] setMeasurementsOnBD(CenOpeRqHeaderData header, Vector vMeasurements)
      throws CenBusinessRuleException {
    boolean[] bResult = { false, false, false };
    int iMeasurements = _INPUT;
    CenBdiMeasureReadingsValuesData cMeasureReadingsValuesData = null;
    ArrayList listMeasureReadingsValuesData = new ArrayList();
    Timestamp tPeriod = null;
    Vector vElement = null;
    Log logInstance = Log.getInstance();
    Calendar cCalendar = Calendar.getInstance();
    try {
      for (iMeasurements = _INPUT; iMeasurements < vMeasurements.size(); iMeasurements++) {
        // Each element is a Vector in the order code, period, value, date, as built in
        // executeBusinessImpl. The casts at indexes 0 to 3 depend on that order.
        vElement = (Vector) vMeasurements.get(iMeasurements);
        // The calendar is reused across iterations. setTime resets it for each element, and the
        // time fields are then cleared, so the date is kept at midnight in the default time zone.
        cCalendar.setTime((Date) vElement.get(3));
        cCalendar.set(Calendar.HOUR_OF_DAY, _INPUT);
        cCalendar.set(Calendar.MINUTE, _INPUT);
        cCalendar.set(Calendar.SECOND, _INPUT);
        cCalendar.set(Calendar.MILLISECOND, _INPUT);

        // If the request has a period other than 1, then the first day of the month is assigned
        if (vElement.get(1) == null || ((Integer) vElement.get(1)).intValue() == 1) {
          // A null period is treated the same as period 1, which keeps the day itself.
          tPeriod = new Timestamp(cCalendar.getTime().getTime());
        } else {
          // A period other than 1 moves the date to the first of its month. For example, 17 March
          // becomes 1 March 00:00.
          cCalendar.set(Calendar.DATE, 1);
          tPeriod = new Timestamp(cCalendar.getTime().getTime());
        }

        // Update measures
        cMeasureReadingsValuesData = new CenBdiMeasureReadingsValuesData();
        cMeasureReadingsValuesData.setMeasureCode((Long) vElement.get(0));
        cMeasureReadingsValuesData.setMeasureDate(tPeriod);

        // A null value is left unset, so the row is inserted as a null value. That is allowed by
        // setAllowNullValueInsertions below.
        if (vElement.get(2) != null) {
          cMeasureReadingsValuesData.setValue((Double) vElement.get(2));
        }

        listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
      }

      if (!listMeasureReadingsValuesData.isEmpty()) {
        ArrayList listMeasureFor = new ArrayList();

        logInstance.trace("["
            + new Timestamp(System.currentTimeMillis()).toString()
            + "]: Lista de mediciones a insertar " + "(listMeasureReadingsValuesData)");

        logInstance
            .trace("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]:   Número de registros a enviar: ("
                + new Long(listMeasureReadingsValuesData.size()).toString() + ")");

        // Imprimimos cada elemento del ArrayList
        for (int iConta = 0; iConta < listMeasureReadingsValuesData.size(); iConta++) {
          Double dValue = null;
          if (!((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta))
              .getValueIsNull()) {
            dValue =
                new Double(
                    ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta))
                        .getValue());
          }

          String sTrace =
              "["
                  + new Timestamp(System.currentTimeMillis()).toString()
                  + "]:     ("
                  + new Long(iConta).toString()
                  + ") "
                  + " Cod_Medida = ("
                  + new Long(
                      ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta))
                          .getMeasureCode()).toString() + ") " + " Fecha = ("
                  + ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta))
                      .getMeasureDate().toString() + ") " + " valor = (";

          if (dValue == null) {
            sTrace += "null";
          } else {
            sTrace += dValue.toString();
          }

          sTrace += ") ";
          logInstance.trace(sTrace);

          // Validates the format of the value depending on the language
          if (dValue == null || getFormatValue(header, dValue)) {
            ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta))
                .setCalendarDespl(_INPUT);
            ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta))
                .initReading();
            ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta))
                .initTurnNumber();
            // Null values skip the format check. Values that fail it are only traced and left out,
            // and the result flags cover only the rows kept here.
            listMeasureFor.add((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData
                .get(iConta));
          } else {
            logInstance.trace("Esta medida no se actualizará por problemas de formato con su valor");
          }
        }

        if (!listMeasureFor.isEmpty()) {
          // When every row was dropped the helper is not called, and the flags stay all false.
          bResult = insertMeasurement(header, listMeasureFor);
        }
      }
      return bResult;
    }
    catch (InvalidResult e) {
      // Database-side failures are reported under the generic database error key with the same
      // business code -100.
      e.printStackTrace();
      String strMESSAGE =
          String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
              e.getMessage(), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
          _KEY_DATABASE_ERROR, strMESSAGE);
    }
    catch (BusinessRuleException e) {
      e.printStackTrace();
      String strMESSAGE =
          String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),
              e.getMessage(), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
          _KEY_DATABASE_ERROR, strMESSAGE);
    }
  }

  /**
   * Validates the format of the value depending on the language
   * 
   * @param header (CenOpeRqHeaderData) the header of the petition.
   * @param doValue (Double) the value to be validated.
   * @return (Boolean) var that indicates if new value is valid.
   */
  private static boolean getFormatValue(CenOpeRqHeaderData header, Double doValue) {
    Double doReturnValue = new Double(doValue.doubleValue());
    Locale currentLocale =
        new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
    NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
    boolean enc = false;
    // Precision is tried from 48 fraction digits down to 1, and 0 is never tried. For example,
    // 1234.5 in an English locale is "1,234." plus 48 digits, which is 54 chars. It fits at 44
    // digits, giving 50 chars.
    int iNumberPrecision = _NUM_MAX_DIGITS - 2;
    String strValue = null;

    do {
      numberFormatter.setMaximumFractionDigits(iNumberPrecision);
      numberFormatter.setMinimumFractionDigits(iNumberPrecision);
      strValue = numberFormatter.format(doReturnValue);
      if (strValue.length() <= _NUM_MAX_DIGITS) {
        enc = true;
      } else {
        iNumberPrecision--;
      }
    } while (!enc && iNumberPrecision > 0);

    // Returns false when no precision fits, meaning the formatted integer part exceeds 48 chars.
    // It also returns false when the string cannot be parsed back.
    if (enc) {
      try {
        // This assignment only changes the local parameter. The caller keeps its original value
        // either way.
        doValue = new Double(numberFormatter.parse(strValue).doubleValue());
      }
      catch (ParseException ex1) {
        enc = false;
      }
    }
    return enc;
  }

  /**
   * This method registers the measurements in the database.
   * 
   * @param header (CenRqHeaderData) the header that contains the information of the user.
   * @param measurementData (ArrayList) the ArrayList that contains the measurements.
   * @return bResult (boolean[]) the inserted (all rows), rejected (any row) and blocked (any row)
   *         flags of the insertion results.
   * 
   * @exception BusinessRuleException (BusinessRuleException) Exception launched when any process
   *            inside the method fails.
   * @exception InvalidResult (InvalidResult) Exception launched when any process inside the method
   *            fails.
   */
  private static boolean[] insertMeasurement(CenRqHeaderData header, ArrayList measurementData)
      throws BusinessRuleException, InvalidResult {
    boolean[] bResult = { false, false, false };

    // Variable Declarations
    ArrayList lstResult = null;
    CenBdiInsertMeasurementResultData insertMeasurementResultData = null;

    CenBdiInsertMeasurementData insertMeasurementData = new CenBdiInsertMeasurementData();
    insertMeasurementData.setOnLine(true);
    insertMeasurementData.setPendingCalc(true);
    insertMeasurementData.setCalcAtEnd(false);
    insertMeasurementData.setModificaFlag(1);
    insertMeasurementData.setFlagPI(0);
    // Commits are left to the caller's object.commit(), so the whole batch is committed or lost
    // together.
    insertMeasurementData.setDoCommits(false);
    insertMeasurementData.setAllowNullValueInsertions(true);

    // Call to the helper method insertMeasurement
    lstResult = CenBdiMeasurementHelper.insertMeasurement(header, measurementData,
        insertMeasurementData);
    // Retrieving the ArrayList result form the insert
    if (!lstResult.isEmpty()) {
      // Every result entry sets the flags: the batch counts as inserted only when all its rows
      // were, and as rejected or blocked when any row was.
      bResult[0] = true;
      for (int iResult = 0; iResult < lstResult.size(); iResult++) {
        insertMeasurementResultData =
            (CenBdiInsertMeasurementResultData) lstResult.get(iResult);
        bResult[0] &= insertMeasurementResultData.getInsertada();
        bResult[1] |= insertMeasurementResultData.getRechazada();
        bResult[2] |= insertMeasurementResultData.getBloqueada();
      }
    }
    return bResult;
  }

  //--------------------------------------------------------------------------------------------
  // Getter & Setter methods for Properties
  //--------------------------------------------------------------------------------------------

  public Result getResult(ExecuteObject object)
      throws CenBusinessRuleException {
    // The business object is set only when the method name matched. The cast assumes it is a
    // Result.
    Result result = (Result) object.getBusinessObject();
    return result;
  }

}
