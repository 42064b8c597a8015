/*
 * Builds the anomaly list for one element over a single day or a whole month. getAnomaly first
 * turns the date into a start and end window. It then runs one query through CenOpeQueryHelper,
 * reverses the rows and, when _ID_ARBOL_VIRTUAL is above zero, filters them by tree. Rows whose
 * first column is null get their module columns shifted down, and every row is copied into a
 * result list with an hh:mm length. Each checked exception from the query, database and request
 * layers is rethrown as a CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePadiEnelAnomaly {

  private static final String _ERROR_XML = "InvalidRequestXMLFormat";
  private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
  private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";
  private static final String _STR_METHOD_NAME = "CENOPE_MET_PADI_ENEL_ANOMALY";
  /**
   * Query rows and the rows handed to getResultValues both use the same 15 columns, indexed 0 to
   * 14.
   */
  private static final int _NUMBER_COLUMNS_QS = 15;
  private static final int _NUMBER_COLUMNS_DATA = 15;
  /**
   * One query takes seven arguments, filled in the order shown in obtainValuesQS.
   */
  private static final int _NUMBER_ARGUMENTS = 7;
  private static final int _NUMBER_QUERIES = 1;
  public static final String _FORMATO_FECHA = "yyyy-MM-dd HH:mm:ss";

  public CenOpePadiEnelAnomaly() {
  }

  /**
   * A tree id above zero turns on the tree filter in obtainValuesQS; the no-argument constructor
   * keeps the default of 0, which leaves it off.
   */
  public CenOpePadiEnelAnomaly(Long lIdArbol) {
    _ID_ARBOL_VIRTUAL = lIdArbol;
  }

  /**
   * The four steps depend on each other and must run in this order. strPeriodicidad must not be
   * null, because calculateDates calls equals on it. errorBundle must be a CenOpeResourceBundle,
   * because every catch branch casts it.
   */
  public ICenOpePaDiEnelResult.Anomaly getAnomaly(
      CenRqHeaderData stHeader,
      long loIdSeqElements,
      Date dateDay,
      String strPeriodicidad,
      ResourceBundle errorBundle)
      throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {

    Object[][] objValues_QS = null;
    Object[][] objValuesProcess_QS = null;
    Calendar calFirstHourDay = Calendar.getInstance();
    Calendar calLastHourDay = Calendar.getInstance();
    ICenOpePaDiEnelResult.Anomaly rsAnomaly = null;

    try {
      // Set the first and last hour of the day
      calculateDates(dateDay, calFirstHourDay, calLastHourDay, strPeriodicidad);
      // Get the data of the anomalies from the QuerySystem
      objValues_QS = obtainValuesQS(stHeader, loIdSeqElements, calFirstHourDay, calLastHourDay, strPeriodicidad);
      // process the values obtained from the QuerySystem
      objValuesProcess_QS = processValuesQS(objValues_QS, stHeader);
      // Add the values to the result
      rsAnomaly = getResultValues(objValuesProcess_QS);

      return rsAnomaly;

    } catch (InvalidResult e) {
      final String KEY = _ERROR_XML;
      // Request and result format errors format the message with argument 1; query,
      // corrupted-register and database errors use 0.
      final String MESSAGE =
          String_helper.format(
              ((CenOpeResourceBundle) errorBundle).getString(_ERROR_XML),
              new Integer(1));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
    } catch (InvalidRequest e) {
      final String KEY = _ERROR_XML;
      final String MESSAGE =
          String_helper.format(
              ((CenOpeResourceBundle) errorBundle).getString(_ERROR_XML),
              new Integer(1));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
    } catch (GcqsQuerySystemException e) {
      final String KEY = _ERROR_QS;
      final String MESSAGE =
          String_helper.format(
              ((CenOpeResourceBundle) errorBundle).getString(_ERROR_QS), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
    } catch (SQLException e) {
      final String KEY = _ERROR_SQL;
      final String MESSAGE =
          String_helper.format(
              ((CenOpeResourceBundle) errorBundle).getString(_ERROR_SQL), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
    } catch (GcgcCorruptedRegisterException e) {
      final String KEY = _ERROR_QS;
      final String MESSAGE =
          String_helper.format(
              ((CenOpeResourceBundle) errorBundle).getString(_ERROR_QS), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
    }
  }

  /**
   * Maps each processed row onto one list entry; a null input yields an Anomaly with no entries.
   */
  private ICenOpePaDiEnelResult.Anomaly getResultValues(Object[][] objValues) throws InvalidResult {

    ICenOpePaDiEnelResult.Anomaly result = null;
    ICenOpePaDiEnelResult.Anomaly.List list = null;

    result = new ICenOpePaDiEnelResult.Anomaly();

    Object[] objRow = null;
    double doEnergy = 0;
    String longitud = "";
    SimpleDateFormat dateFormat = new SimpleDateFormat(_FORMATO_FECHA);
    long duracionMiliSeg = 0;
    long horas = 0;
    long minutos = 0;

    if (objValues != null) {
      final int INT_ROWS = objValues.length;

      for (int i = 0; i < INT_ROWS; i++) {
        list = new ICenOpePaDiEnelResult.Anomaly.List();
        objRow = new Object[_NUMBER_COLUMNS_QS];
        objRow = objValues[i];

        // Ids are built from the string form of the cell, so a null cell becomes "null" and the
        // Long constructor throws NumberFormatException.
        list.setIdSecuencialUniNeg(new Long("" + objRow[0]));
        list.setDesUniNeg((String) objRow[1]);
        list.setIdSecuencialImpianto(new Long("" + objRow[2]));
        list.setDesImpianto((String) objRow[3]);
        list.setIdSecuencialModulo(new Long("" + objRow[4]));
        list.setDesModulo((String) objRow[5]);
        // Element id and element description are set only when column 6 holds an id; otherwise
        // both stay unset on the entry.
        if (objRow[6] != null) {
          list.setIdSecuencialElementos(new Long("" + objRow[6]));
          list.setDesElemento((String) objRow[7]);
        }
        list.setCode((String) objRow[8]);
        if (objRow[9] != null) {
          list.setDescription((String) objRow[9]);
        } else {
          list.setDescription("");
        }

        list.setDateHorIni((Date) objRow[10]);
        list.setDateHorFin((Date) objRow[11]);
        // Calcula la duración en milisegundos
        if ((objRow[10] != null) && (objRow[11] != null)) {
          longitud = "";
          // Example: a start of 08:00:00 and an end of 10:05:30 give 7,530,000 ms, which is 2
          // hours and 5 minutes, giving "02:05". Seconds are dropped, and hours are not wrapped at
          // 24, so 30 hours reads "30:00".
          duracionMiliSeg = ((Date) objRow[11]).getTime() - ((Date) objRow[10]).getTime();

          horas = duracionMiliSeg / (60 * 60 * 1000);
          minutos = (duracionMiliSeg % (60 * 60 * 1000)) / (60 * 1000);

          if (horas < 10) {
            longitud += "0" + horas;
          } else {
            longitud += horas;
          }
          longitud += ":";
          if (minutos < 10) {
            longitud += "0" + minutos;
          } else {
            longitud += minutos;
          }
        }else{
          // Without both timestamps the length is an empty string, never left over from the
          // previous row.
          longitud = "";
        }
        list.setLength(longitud);
        // Columns 12 to 14 fall back to empty strings, so the result never carries null for these
        // three fields.
        if (objRow[12] != null) {
          list.setDesElement((String) objRow[12]);
        } else {
          list.setDesElement("");
        }
        if (objRow[13] != null) {
          list.setState((String) objRow[13]);
        } else {
          list.setState("");
        }
        if (objRow[14] != null) {
          list.setFlag((String) objRow[14]);
        } else {
          list.setFlag("");
        }
        result.addList(list);
      }
    }
    return result;
  }

  /**
   * Works in place: each output row is the same array as the input row, so the shift also changes
   * objValues_QS.
   */
  private Object[][] processValuesQS(Object[][] objValues_QS, CenRqHeaderData stHeader)
      throws CenBusinessRuleException, SQLException {

    Object[][] objData = null;
    Object[][] objNull = null;
    Object[] objRow = null;
    boolean bTree = false;

    if (objValues_QS != null) {
      final int INT_ROWS = objValues_QS.length;
      objData = new Object[INT_ROWS][_NUMBER_COLUMNS_DATA];

      for (int i = 0; i < INT_ROWS; i++) {
        objRow = new Object[_NUMBER_COLUMNS_DATA];
        objRow = objValues_QS[i];
        //Si no tiene elementos englobados, los valores de módulo de la posición 2 se guardan en la posición 0
        if (((String) objRow[0]) == null) {
          objRow[0] = objRow[2];
          objRow[1] = objRow[3];
          objRow[2] = objRow[4];
          objRow[3] = objRow[5];
          objRow[4] = objRow[6];
          objRow[5] = objRow[7];
          objData[i] = objRow;
        } else {
          objData[i] = objRow;
        }
      }
    }
    return objData;
  }

  /**
   * Fills the two calendars passed in by the caller rather than returning new ones. Calendar.set
   * leaves the millisecond field as it was when getInstance ran, and that value carries into the
   * Timestamps.
   */
  private void calculateDates(
      Date dateDay, Calendar calFirstHourDay, Calendar calLastHourDay, String strPeriodicidad)
      throws CenBusinessRuleException {

    Calendar calDay = Calendar.getInstance();

    calDay.setTime(dateDay);

    // The start bound is always midnight on dateDay, whatever the periodicity.
    calFirstHourDay.set(calDay.get(Calendar.YEAR), calDay.get(Calendar.MONTH), calDay.get(Calendar.DATE), 0, 0, 0);

    // Only the daily periodicity code gives a one-day window; any other value gives a window
    // running to the end of the month.
    if (strPeriodicidad.equals(CenOpeShared.getPeriodicityDaily().toString())) {

      calLastHourDay.set(
          calDay.get(Calendar.YEAR),
          calDay.get(Calendar.MONTH),
          calDay.get(Calendar.DATE),
          23,
          59,
          59);
    } else {
      // The end bound is 23:59:59 on the last day of dateDay's month, for example 29 for
      // February 2024.
      calLastHourDay.set(
          calDay.get(Calendar.YEAR),
          calDay.get(Calendar.MONTH),
          calDay.getActualMaximum(Calendar.DATE),
          23,
          59,
          59);
    }
  }

  /**
   * Returns null when the query gives no rows or when the tree filter removes every row.
   * getResultValues then produces an empty result.
   */
  private Object[][] obtainValuesQS(
      CenRqHeaderData stHeader,
      long loIdSeqElements,
      Calendar calFirstHourDay,
      Calendar calLastHourDay,
      String strPeriodicidad)
      throws SQLException, CenBusinessRuleException, GcqsQuerySystemException,
          GcgcCorruptedRegisterException, InvalidRequest {

    Object[][] objArg = null;
    Object[][] objValues = null;
    Object[] objRow = null;
    List listData = null;
    List listValues = null;
    Vector listAux = new Vector();
    CenOpePadiEnelHelper helper = new CenOpePadiEnelHelper();
    boolean lb_isInTree = false;

    objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
    // The argument order must match the positions expected by the query named in _STR_METHOD_NAME:
    // area element type, periodicity, element id, node level, group net code, start and end
    // timestamps.
    objArg[0][0] = CenOpeShared.getCodTipoElementoArea();
    objArg[0][1] = strPeriodicidad;
    objArg[0][2] = new Long(loIdSeqElements);
    objArg[0][3] = CenOpeShared.getLevelNodes();
    objArg[0][4] = CenOpeShared.getCodGroupNet();
    objArg[0][5] = new Timestamp(calFirstHourDay.getTime().getTime());
    objArg[0][6] = new Timestamp(calLastHourDay.getTime().getTime());

    listData =
        CenOpeQueryHelper.callQuerySystem(
            objArg, _STR_METHOD_NAME, stHeader, stHeader.getConn());

    if ((listData != null) && (!listData.isEmpty())) {
      // Element 0 of the outer vector holds the rows of the single query sent.
      listValues = (List) ((Vector) listData).elementAt(0);
      if ((listValues != null) && (!listValues.isEmpty())) {
        // Volteo el resultado de la query para que lo devuelva de la forma correcta
        final int INT_ROWS = listValues.size();
        // Walks from the last row to the first, so listAux holds the rows in reverse of the order
        // the query returned.
        for (int i = INT_ROWS - 1; i >= 0; i--) {
          objRow = new Object[_NUMBER_COLUMNS_QS];
          objRow = (Object[]) ((Vector) listValues).elementAt(i);
          // Rows with no element id in column 6 are always kept. The isInTree lookup runs once per
          // remaining row, and only when a tree id above zero is set.
          if ((objRow[6] != null) && (_ID_ARBOL_VIRTUAL > 0)) {
            // Si el elemento esta incluido en el arbol de la malla los guardo en el vector.
            lb_isInTree =
                CenOpePadiEnelHelper.isInTree(
                    Long.parseLong(objRow[6].toString()), _ID_ARBOL_VIRTUAL, stHeader.getConn());
            if (lb_isInTree) {
              listAux.add(objRow);
            }
          } else {
            listAux.add(objRow);
          }
        }

        // Paso datos del Vector a la matriz
        if (!listAux.isEmpty()) {
          objValues = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
          for (int j = 0; j < listAux.size(); j++) {
            objValues[j] = (Object[]) listAux.elementAt(j);
          }
        }
      }
    }
    return objValues;
  }

  /**
   * A value of 0 disables the tree filter; the field is public, so callers can change it after
   * construction.
   */
  public Long _ID_ARBOL_VIRTUAL = new Long(0);
}
