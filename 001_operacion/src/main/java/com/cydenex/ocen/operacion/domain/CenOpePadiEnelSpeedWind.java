package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsRequestData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *
 * <p>
 * Nombre: CenOpePadiEnelSpeedWind
 * </p>
 * <p>
 * Description: Obtiene SpeedWind para el metodo PADI.
 * </p>
 */

public class CenOpePadiEnelSpeedWind {

  /* Errores */
  private static final String _ERROR_XML = "InvalidRequestXMLFormat";
  private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
  private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";
  /* Queries */
  private static final String _STR_METHOD_NAME =
      "CENOPE_MET_PADI_ENEL_SECCION_VEL_VIENTO";

  /* Constantes */
  /** Numero de columnas de la query*/
  private static final int _NUMBER_COLUMNS_QS = 4;
  /** N.o. de argumentos*/
  private static final int _NUMBER_ARGUMENTS = 2;
  /** N.o. de queries a realizar*/
  private static final int _NUMBER_QUERIES = 1;

  /**
   * Positions in a query row: 0 is the group id, and 1 to 3 are the average, max and min measure
   * codes. The same numbers 1 to 3 select the slot in setStructureNodes and setStructureNodesNull.
   */
  private static final int _COD_MEDIDA_AVERAGE = 1;
  private static final int _COD_MEDIDA_MAX = 2;
  private static final int _COD_MEDIDA_MIN = 3;
  private static final int _POS_ID_SECUENCIAL = 0;


  public static final String _FORMATO_FECHA = "yyyy-MM-dd";


  /**
   * Constructor void
   */
  public CenOpePadiEnelSpeedWind() {
  }

  /**
   * Constructor con l_ID_ARBOL_VIRTUAL
   * @param lIdArbol Long
   */
  public CenOpePadiEnelSpeedWind(Long lIdArbol) {
    // The tree id is held per instance. A value of 0 or less turns off the tree filter in
    // obtainValuesQS.
    l_ID_ARBOL_VIRTUAL = lIdArbol;
  }

  /**
   * Obtiene los datos solicitados de las bases de datos
   * @param stHeader CenRqHeaderData
   * @param loIdSeqElements long
   * @param dateDay Date
   * @param stNodeStruct CenOpePadiEnelNodeStruct
   * @param strPeriodicidad String
   * @param stRequest CenOpePaDiEnelRequestDOMImpl
   * @param errorBundle ResourceBundle
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws BusinessRuleException
   * @return SpeedWind
   */
  public ICenOpePaDiEnelResult.SpeedWind getSpeedWind(CenRqHeaderData stHeader,
      long loIdSeqElements, Date dateDay, CenOpePadiEnelNodeStruct stNodeStruct,
      String strPeriodicidad, CenOpePaDiEnelRequestDOMImpl stRequest,
      ResourceBundle errorBundle) throws
      GcqsQuerySystemException,
      SQLException, BusinessRuleException {
    String MESSAGE = "";
    String KEY = "";
    Object[][] objValues_QS = (Object[][]) null;
    ICenOpePaDiEnelResult.SpeedWind rsSpeedWind = null;

    try {
      // Query SpeedWind
      objValues_QS = this.obtainValuesQS(stHeader, loIdSeqElements, strPeriodicidad);

      // Montar Resultado
      rsSpeedWind = this.getResultValues(objValues_QS, stHeader, stNodeStruct,
                                         strPeriodicidad, stRequest, errorBundle);
      return rsSpeedWind;
    }
    catch (InvalidResult e) {
      KEY = CenOpePadiEnelSpeedWind._ERROR_XML;
      MESSAGE = String_helper.format( ( (CenOpeResourceBundle) errorBundle).getString(KEY),
                                     new Integer(1));
      throw Exception_helper.convertToCenBusinessRuleException(e,
          -100, KEY, MESSAGE);
    }
    catch (InvalidRequest e) {
      KEY = CenOpePadiEnelSpeedWind._ERROR_XML;
      MESSAGE = String_helper.format( ( (CenOpeResourceBundle) errorBundle).getString(KEY),
                                     new Integer(1));
      throw Exception_helper.convertToCenBusinessRuleException(e,
          -100, KEY, MESSAGE);
    }
    catch (GcqsQuerySystemException e) {
      KEY = CenOpePadiEnelSpeedWind._ERROR_QS;
      MESSAGE = String_helper.format( ( (CenOpeResourceBundle) errorBundle).getString(KEY),
                                     new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e,
          -100, KEY, MESSAGE);
    }
    catch (SQLException e) {
      KEY = CenOpePadiEnelSpeedWind._ERROR_SQL;
      MESSAGE = String_helper.format( ( (CenOpeResourceBundle) errorBundle).getString(KEY),
                                     new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e,
          -100, KEY, MESSAGE);
    }
    catch (GcgcCorruptedRegisterException e) {
      // A corrupted register is reported with the query error key, not the database one.
      KEY = CenOpePadiEnelSpeedWind._ERROR_QS;
      MESSAGE = String_helper.format( ( (CenOpeResourceBundle) errorBundle).getString(KEY),
                                     new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e,
          -100, KEY, MESSAGE);
    }
  }

  /**
   * Obtiene los datos resultantes despues de pasar por las diferentes tablas
   * @param objValues Object[][]
   * @param stHeader CenRqHeaderData
   * @param stNodeStruct CenOpePadiEnelNodeStruct
   * @param strPeriodicidad String
   * @param stRequest CenOpePaDiEnelRequestDOMImpl
   * @throws InvalidResult
   * @throws InvalidRequest
   * @throws BusinessRuleException
   * @throws SQLException
   * @return SpeedWind
   */
  private ICenOpePaDiEnelResult.SpeedWind getResultValues(Object[][] objValues,
                                                 CenRqHeaderData stHeader,
                                                 CenOpePadiEnelNodeStruct
                                                 stNodeStruct,
                                                 String strPeriodicidad,
                                                 CenOpePaDiEnelRequestDOMImpl stRequest,
                                                 ResourceBundle errorBundle) throws
      InvalidResult, InvalidRequest,
      BusinessRuleException, SQLException  {
    // Builds one Speeds entry per kept query row, holding the average, max and min readings of
    // that row's measure codes.
    Log lgLogs = Log.getInstance();

    ICenOpePaDiEnelResult.SpeedWind result = null;
    ICenOpePaDiEnelResult.SpeedWind.Speeds speeds = null;
    result = new ICenOpePaDiEnelResult.SpeedWind();

    Object[] objRow = null;
    Long lCodMedida = null;
    CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
    CenBdiMeasureReadingsValuesData stTempReading = null;
    CenbdmMedidas pMedida = null;

    List lstReadingsObtained = null;
    List lstCodMedidas = null; // Donde van los cod medidas para la consulta
    List lstMedidas = null;

    String strWhere = null;

    final String sVacio = "";
    final String sCodMed = "COD_MEDIDA = ";
    // The report day comes from the request's global date; the same date drives the period checks
    // in setStructureNodes.
    java.sql.Date datReport = new java.sql.Date(stRequest.getGlobal().getDateDay().getTime());
    boolean booProcess = false;
    int nodo = 0;

    // Obtener las medidas de la query
    stReadingsRequest = new CenOpePadiEnelReadingsRequestData(stNodeStruct,
                                   "ENEL.BALAN", 400L, strPeriodicidad, stRequest);
    // Called before the null check; with no query data it yields an empty list, so the readings
    // helper is still called with no codes.
    lstCodMedidas = getCodMedidas(objValues);
    // Valores que corresponden a los códigos de estas medidas, durante el
    // periodo solicitado.
    lstReadingsObtained = CenOpePadiEnelHelper.getPadiEnelMeasureReadingsHoraFunc(stHeader,
        lstCodMedidas, stReadingsRequest, errorBundle);

    // Montar la estructura
    if (objValues != null) {
      final int INT_ROWS = objValues.length;
      lgLogs.trace(
          "Test SpeedWind 1  Filas devueltas por la consulta: (INT_ROWS):" + INT_ROWS);
      lgLogs.dump();
      for (int i = 0; i < INT_ROWS; ) {
        speeds = new ICenOpePaDiEnelResult.SpeedWind.Speeds();
        objRow = new Object[CenOpePadiEnelSpeedWind._NUMBER_COLUMNS_QS];
        objRow = objValues[i];
        lgLogs.dump();

        // Montar parte de la estructura
        this.setStructureTree(objRow, stNodeStruct, speeds);
        // Montar los Nodos
        boolean booNotAverage = true;
        boolean booNotMax = true;
        boolean booNotMin = true;
        int numCodMedidas = lstCodMedidas.size();
        // k runs over the codes of all rows, not only this one. It stops early once average, max
        // and min are all filled for the current row.
        for (int k = 0; (booNotAverage || booNotMax || booNotMin) && k < numCodMedidas; k++) {

          // obtener codMedida
          lCodMedida = new Long(lstCodMedidas.get(k).toString());

          // If no reading has this code, the loop leaves a fresh object holding only the measure
          // code. The same happens when lstReadingsObtained is empty. The first matching reading
          // wins.
          stTempReading = new CenBdiMeasureReadingsValuesData();
          stTempReading.setMeasureCode(lCodMedida.longValue());
          Iterator iter = lstReadingsObtained.iterator();
          while (iter.hasNext()) {
            stTempReading = (CenBdiMeasureReadingsValuesData) iter.next();
            if (stTempReading.getMeasureCode() == lCodMedida.longValue()) {
              break;
            }
            else {
              stTempReading = new CenBdiMeasureReadingsValuesData();
              stTempReading.setMeasureCode(lCodMedida.longValue());
            }
          }

          // The branches are exclusive and tried in average, max, min order, so a code repeated in
          // two columns of a row only fills the first. None of them checks its booNot flag, so a
          // code that occurs again later in lstCodMedidas sets the same slot again.
          if ( (objRow[this._COD_MEDIDA_AVERAGE] != null) &&
              (lCodMedida.longValue() ==  (new Long(sVacio + objRow[this._COD_MEDIDA_AVERAGE])).longValue())) {

            // Chequear si la medida es valida en la fecha pedida
            strWhere = sCodMed + lCodMedida.longValue();
            // Expects at least one measure row for the code; an empty search result makes get(0)
            // throw. Only that first row is checked by validMeasure.
            lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
            pMedida = (CenbdmMedidas) lstMedidas.get(0);
            booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);

            // A measure not valid on the report day leaves the slot unset here, so it is filled
            // with empty strings after the loop.
            if (booProcess) {
              nodo = this._COD_MEDIDA_AVERAGE;
              this.setStructureNodes(stHeader, stTempReading, nodo, speeds, stRequest);
              booNotAverage = false;
            }
          }
          else if ( (objRow[this._COD_MEDIDA_MAX] != null) &&
                   (lCodMedida.longValue() ==  (new Long(sVacio + objRow[this._COD_MEDIDA_MAX])).longValue())) {

            // Chequear si la medida es valida en la fecha pedida
            strWhere = sCodMed + lCodMedida.longValue();
            lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
            pMedida = (CenbdmMedidas) lstMedidas.get(0);
            booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);

            if (booProcess) {
              nodo = this._COD_MEDIDA_MAX;
              this.setStructureNodes(stHeader, stTempReading, nodo, speeds, stRequest);
              booNotMax = false;
            }
          }
          else if ( (objRow[this._COD_MEDIDA_MIN] != null) &&
                   (lCodMedida.longValue() ==  (new Long(sVacio + objRow[this._COD_MEDIDA_MIN])).longValue())) {

            // Chequear si la medida es valida en la fecha pedida
            strWhere = sCodMed + lCodMedida.longValue();
            lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
            pMedida = (CenbdmMedidas) lstMedidas.get(0);
            booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);

            if (booProcess) {
              nodo = this._COD_MEDIDA_MIN;
              this.setStructureNodes(stHeader, stTempReading, nodo, speeds, stRequest);
              booNotMin = false;
            }
          }
        } // Fin obtener valores de una línea

        // Each slot not filled from a valid measure still gets a node, with value, valid flag and
        // code as empty strings.
        if (booNotAverage) { // No ha cogido ningún campo
          nodo = this._COD_MEDIDA_AVERAGE;;
          this.setStructureNodesNull(speeds, nodo);
        }
        if (booNotMax) { // No ha cogido ningún campo
          nodo = this._COD_MEDIDA_MAX;
          this.setStructureNodesNull(speeds, nodo);
        }
        if (booNotMin) { // No ha cogido ningún campo
          nodo = this._COD_MEDIDA_MIN;
          this.setStructureNodesNull(speeds, nodo);
        }

        // Comprobar si hay que insertar columna o no
        boolean bInsertRow = (booNotAverage && booNotMax && booNotMin);

        if (!bInsertRow) {
          result.addSpeeds(speeds);
        }

        i++;
      } // Fin fila
    } // fin datos
    // Never null; with no rows the SpeedWind has no Speeds.
    return result;
  }

  /**
   * Fills the average, max or min node of speeds from one reading, chosen by nodo.
   */
  private void setStructureNodes(CenRqHeaderData stHeader,
                                 CenBdiMeasureReadingsValuesData stTempReading,
                                 int nodo, ICenOpePaDiEnelResult.SpeedWind.Speeds speeds,
                                 CenOpePaDiEnelRequestDOMImpl stRequest) throws
      InvalidResult, BusinessRuleException, SQLException, InvalidRequest {
    ICenOpePaDiEnelResult.SpeedWind.Speeds.Average average = null;
    ICenOpePaDiEnelResult.SpeedWind.Speeds.Max max = null;
    ICenOpePaDiEnelResult.SpeedWind.Speeds.Min min = null;
    String sCodeBlocked = "";

    final String sCodMed = "COD_MEDIDA = ";
    final String sFec = "','YYYY/MM/DD')";
    final String sTabCero = "/0";
    final String sTab = "/";
    final String sVacio = "";

    List eltos = new Vector(1);
    CenbdmMedicionesAttrMed attrMedPers = null;
    String strValid = null;
    Calendar cal = Calendar.getInstance();
    cal.setTime(stRequest.getGlobal().getDateDay());

    // Builds the request day as yyyy/MM/dd to match the 'YYYY/MM/DD' mask in sFec. Calendar months
    // start at 0, hence the +1, so month 3, day 7 appends "/03/07". The ten characters fit the
    // buffer.
    StringBuffer StrDate = new StringBuffer(10);
    StrDate.append(cal.get(Calendar.YEAR));
    if ( (cal.get(Calendar.MONTH) + 1) < 10) {
      StrDate.append(sTabCero).append(cal.get(Calendar.MONTH) + 1);
    }
    else {
      StrDate.append(sTab).append(cal.get(Calendar.MONTH) + 1);
    }
    if (cal.get(Calendar.DAY_OF_MONTH) < 10) {
      StrDate.append(sTabCero).append(cal.get(Calendar.DAY_OF_MONTH));
    }
    else {
      StrDate.append(sTab).append(cal.get(Calendar.DAY_OF_MONTH));
    }

    // Obtenemos valor referencial (para el idioma que corresponda) del codFlagBloqueoMe.
    sCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(),
                     3127L,
                     stHeader.getLanguage().getLanguageCode(),
                     stHeader.getCountry().getCountryCode());

    // Only 1, 2 and 3 are handled; any other nodo leaves speeds untouched. Within each branch
    // exactly one of the two ifs runs, since the null test on the value does not change between
    // them.
    if ( (nodo == this._COD_MEDIDA_AVERAGE)) {
      average = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Average();
      // With a value, the flag is "1" only when the reading's block flag equals the localized
      // blocked code fetched above; a missing flag gives "0". The value is written with
      // Double.toString, so 5 becomes "5.0".
      if (!stTempReading.getValueIsNull()) {
        average.setAverageValue(new Double(stTempReading.getValue()).toString());
        // Si no está bloqueada el valor = 0, si está bloqueada = 1
        if ( (!stTempReading.getCodFlagBloqueoMeIsNull()) &&
            ( (stTempReading.getCodFlagBloqueoMe()).equals(sCodeBlocked))) {
          average.setAverageValid("1");
        }
        else {
          average.setAverageValid("0");
        }
        average.setAverageCodMed(new Long(stTempReading.getMeasureCode()).toString());
        speeds.setAverage(average);
      }
      if (stTempReading.getValueIsNull()) { // Esta vacio el campo
        // A reading with neither value nor measure code gets the same all-empty node as a slot
        // that was never filled.
        if (stTempReading.getMeasureCodeIsNull()) {
          this.setStructureNodesNull(speeds, nodo);
        }
        else { // como si tuviera valor pero null; campos vacios
          average.setAverageCodMed(new Long(stTempReading.getMeasureCode()).toString()); // cod medida
          // The attribute record must cover the request day at both ends, inclusive. Without a
          // value, the flag is "1" only when the first such record carries the blocked-measurement
          // attribute; no record means "0". The value is left as an empty string while the code is
          // kept.
          String strWhere =  (sCodMed +
                              Long.toString(stTempReading.getMeasureCode())) +
              " AND FECHA_DESDE <= TO_DATE('" + StrDate + sFec + " AND FECHA_HASTA >= TO_DATE('" +
              StrDate + sFec;
          // buscar atributo pero si no esta hay que ponerle 0
          eltos = CenbdmMedicionesAttrMed.search(stHeader.
              getConn(), strWhere, "");
          if ( (eltos != null) && (!eltos.isEmpty())) {
            attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
            strValid = sVacio + attrMedPers.getCodAttr();
            if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
              average.setAverageValid("1");
            }
            else {
              average.setAverageValid("0");
            }
          }
          else {
            average.setAverageValid("0");
          }
          average.setAverageValue(""); // Queda vacio
          speeds.setAverage(average);
        }
      }
    }
    else if ( (nodo == this._COD_MEDIDA_MAX)) {
      max = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Max();
      if (!stTempReading.getValueIsNull()) {
        max.setMaxValue(new Double(stTempReading.getValue()).toString());
        // Si no está bloqueada el valor = 0, si está bloqueada = 1
        if ( (!stTempReading.getCodFlagBloqueoMeIsNull()) &&
            ( (stTempReading.getCodFlagBloqueoMe()).equals(sCodeBlocked))) {
          max.setMaxValid("1");
        }
        else {
          max.setMaxValid("0");
        }
        max.setMaxCodMed(new Long(stTempReading.getMeasureCode()).toString());
        speeds.setMax(max);
      }
      if (stTempReading.getValueIsNull()) { // Esta vacio el campo
        if (stTempReading.getMeasureCodeIsNull()) {
          this.setStructureNodesNull(speeds, nodo);
        }
        else { // como si tuviera valor pero null; campos vacios
          max.setMaxCodMed(new Long(stTempReading.getMeasureCode()).toString()); // cod medida
          String strWhere =  (sCodMed +
                              Long.toString(stTempReading.getMeasureCode())) +
              " AND FECHA_DESDE <= TO_DATE('" + StrDate + sFec + " AND FECHA_HASTA >= TO_DATE('" +
              StrDate + sFec;
          // buscar atributo pero si no esta hay que ponerle 0
          eltos = CenbdmMedicionesAttrMed.search(stHeader.
              getConn(), strWhere, "");
          if ( (eltos != null) && (!eltos.isEmpty())) {
            attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
            strValid = sVacio + attrMedPers.getCodAttr();
            if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
              max.setMaxValid("1");
            }
            else {
              max.setMaxValid("0");
            }
          }
          else {
            max.setMaxValid("0");
          }
          max.setMaxValue(""); // Queda vacio
          speeds.setMax(max);
        }
      }
    }
    else if ( (nodo == this._COD_MEDIDA_MIN)) {
      min = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Min();
      if (!stTempReading.getValueIsNull()) {
        min.setMinValue(new Double(stTempReading.getValue()).toString());
        // Si no está bloqueada el valor = 0, si está bloqueada = 1
        if ( (!stTempReading.getCodFlagBloqueoMeIsNull()) &&
            ( (stTempReading.getCodFlagBloqueoMe()).equals(sCodeBlocked))) {
          min.setMinValid("1");
        }
        else {
          min.setMinValid("0");
        }
        min.setMinCodMed(new Long(stTempReading.getMeasureCode()).toString());
        speeds.setMin(min);
      }
      if (stTempReading.getValueIsNull()) { // Esta vacio el campo
        if (stTempReading.getMeasureCodeIsNull()) {
          this.setStructureNodesNull(speeds, nodo);
        }
        else { // como si tuviera valor pero null; campos vacios
          min.setMinCodMed(new Long(stTempReading.getMeasureCode()).toString()); // cod medida
          String strWhere =  (sCodMed +
                              Long.toString(stTempReading.getMeasureCode())) +
              " AND FECHA_DESDE <= TO_DATE('" + StrDate + sFec + " AND FECHA_HASTA >= TO_DATE('" +
              StrDate + sFec;
          // buscar atributo pero si no esta hay que ponerle 0
          eltos = CenbdmMedicionesAttrMed.search(stHeader.
              getConn(), strWhere, "");
          if ( (eltos != null) && (!eltos.isEmpty())) {
            attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
            strValid = sVacio + attrMedPers.getCodAttr();
            if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
              min.setMinValid("1");
            }
            else {
              min.setMinValid("0");
            }
          }
          else {
            min.setMinValid("0");
          }
          min.setMinValue(""); // Queda vacio
          speeds.setMin(min);
        }
      }
    }
  }

  /**
   * Fills one slot, chosen by nodo, with an empty value, valid flag and code; the other slots are
   * not touched.
   */
  private void setStructureNodesNull(ICenOpePaDiEnelResult.SpeedWind.Speeds speeds, int nodo) throws
      InvalidResult {
    ICenOpePaDiEnelResult.SpeedWind.Speeds.Average average = null;
    ICenOpePaDiEnelResult.SpeedWind.Speeds.Max max = null;
    ICenOpePaDiEnelResult.SpeedWind.Speeds.Min min = null;
    final String sNull = "";

    if ( (nodo == this._COD_MEDIDA_AVERAGE)) {
      average = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Average();
      average.setAverageValue(sNull);
      average.setAverageValid(sNull);
      average.setAverageCodMed(sNull);
      speeds.setAverage(average);
    }
    if ( (nodo == this._COD_MEDIDA_MAX)) {
      max = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Max();
      max.setMaxValue(sNull);
      max.setMaxValid(sNull);
      max.setMaxCodMed(sNull);
      speeds.setMax(max);
    }
    if ( (nodo == this._COD_MEDIDA_MIN)) {
      min = new ICenOpePaDiEnelResult.SpeedWind.Speeds.Min();
      min.setMinValue(sNull);
      min.setMinValid(sNull);
      min.setMinCodMed(sNull);
      speeds.setMin(min);
    }
  }

  /**
   * Muestra los nodos unidad y estaciones del arbol
   * @param objRow Object[]
   * @param stNodeStruct CenOpePadiEnelNodeStruct
   * @param speeds Speeds
   * @throws NumberFormatException
   * @throws InvalidResult
   */
  private void setStructureTree(Object[] objRow,
                                CenOpePadiEnelNodeStruct stNodeStruct,
                                ICenOpePaDiEnelResult.SpeedWind.Speeds speeds) throws
      NumberFormatException, InvalidResult {
    boolean bFind = false;
    int iIndex = 0;

    final String sVacio = "";
    int numNodes = 0;
    numNodes = stNodeStruct.getNodesNumber();
    for (int i = 0; i < numNodes && bFind == false; i++) {
      // Column 0 must hold a number: a null cell becomes the text "null" and new Long throws
      // NumberFormatException.
      if (stNodeStruct.getGroupId(i) == (new Long(sVacio + objRow[this._POS_ID_SECUENCIAL])).longValue()) {
        bFind = true;
        iIndex = i;
      }
    }
    // If no node matches the group id, iIndex stays 0 and the first node's unit and station are
    // used.
    speeds.setIdSecuencialUniNeg(stNodeStruct.getUnitId(iIndex));
    speeds.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
    speeds.setIdSecuencialImpianto(stNodeStruct.getStationId(iIndex));
    speeds.setDesImpianto(stNodeStruct.getStationDesc(iIndex));
  }

  /**
   * Obtiene los datos de la base de datos segun los parametros sobre el dia, periodicidad y cod grupo.
   * @param stHeader CenRqHeaderData
   * @param loIdSeqElements long
   * @param strPeriodicidad String
   * @throws SQLException
   * @throws CenBusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   * @throws InvalidRequest
   * @return Object[][]
   */
  private Object[][] obtainValuesQS(CenRqHeaderData stHeader,
                                    long loIdSeqElements,
                                    String strPeriodicidad) throws SQLException,
      CenBusinessRuleException,
      GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest {
    // Runs the query with the periodicity and element id, then keeps the rows that pass the
    // decision-tree filter.
    Object[][] objArg = (Object[][]) null;
    Object[][] objValues = (Object[][]) null;
    Object[] objRow = null;
    Log lgLogs = Log.getInstance();
    boolean lb_isInTree = false;

    List listData = null;
    List listValues = null;

    objArg = new Object[CenOpePadiEnelSpeedWind._NUMBER_QUERIES][CenOpePadiEnelSpeedWind._NUMBER_ARGUMENTS];
    // Arguments are positional: slot 0 takes the periodicity and slot 1 the element id.
    objArg[0][ 1] = new Long(loIdSeqElements);
    objArg[0][ 0] = strPeriodicidad;

    listData =
        CenOpeQueryHelper.callQuerySystem(objArg, CenOpePadiEnelSpeedWind._STR_METHOD_NAME,
                             stHeader, stHeader.getConn());

    // Valores del query
    if (listData != null && !listData.isEmpty()) {
      // Only the first result list is read, matching the single query built in objArg.
      listValues = (List) ( (Vector) listData).elementAt(0);
      if (listValues != null && !listValues.isEmpty()) {
        final int INT_ROWS = listValues.size();
        Vector listAux = new Vector(INT_ROWS);
        lgLogs.trace("Test SpeedWind filas devueltas despues de consultar=" + INT_ROWS);
        lgLogs.dump();
        objValues = new Object[INT_ROWS][CenOpePadiEnelSpeedWind._NUMBER_COLUMNS_QS];
        // Recolocar las columnas
        for (int i = (INT_ROWS) - 1; i >= 0; i--) {
          // Rows are visited from last to first, so listAux, and the array returned, hold them in
          // reverse of the query's order.
          objRow = new Object[CenOpePadiEnelSpeedWind._NUMBER_COLUMNS_QS];
          objRow = (Object[]) ( (Vector) listValues).elementAt(i);
          lgLogs.trace("Test SpeedWind primera columna justo despues de consultar=" + objRow[0]);
          lgLogs.dump();

          // Comprobar si para el arbol de decision es correcto
          if ( (objRow[6] != null) && (l_ID_ARBOL_VIRTUAL.longValue() > 0)) {
            // Reached only when column 6 is non-null and the tree id is positive. Rows with a null
            // column 6 are kept without calling isInTree, and so are all rows while the tree id is
            // 0 or less. Query rows therefore carry at least seven columns, more than
            // _NUMBER_COLUMNS_QS.
            lb_isInTree = CenOpePadiEnelHelper.isInTree(Long.parseLong(objRow[6].toString()), l_ID_ARBOL_VIRTUAL.longValue(),
                                       stHeader.getConn());
            if (lb_isInTree) {
              listAux.add(objRow);
            }
          }
          else {
            listAux.add(objRow);
          }
        } // for i recolocacion
        // If every row is filtered out, objValues is null.
        if (listAux.isEmpty()) {
          objValues = null;
        }
        else {
          objValues = new Object[listAux.size()][CenOpePadiEnelSpeedWind._NUMBER_COLUMNS_QS];

          // Dejar de nuevo objValues
          int numElemList = listAux.size();
          for (int j = 0; j < numElemList; j++) {
            objValues[j] =  (Object[]) listAux.elementAt(j);
          }
        }
        // INT_ROWS counts the rows before the tree filter, not the rows kept.
        Log.getInstance().trace("Seccion SpeedWind [QS]: Resumen: Ida: Datos[" +
                                (new Long(loIdSeqElements)) + "] " +
                                "Vuelta: Nº [" + INT_ROWS + "] ");
      }  // if values
    } // if list
    // Null when the query returns nothing, its first result list is empty, or no row passes the tree filter.
    return objValues;
  }

  /**
   * Agrupa las medidas devueltas por la consulta.
   * @param objValues Object[][]
   * @return List
   */
  private List getCodMedidas(Object[][] objValues) {
    // Codes are kept in row order, average then max then min, without removing duplicates. The
    // list is empty when objValues is null.
    List listCodMedidas = new ArrayList();
    // Sin datos de la consulta no hay medidas
    int _SIZE = (objValues == null) ? 0 : objValues.length;

    for (int i = 0; i < _SIZE; i++) {
      if (objValues[i][ this._COD_MEDIDA_AVERAGE] != null)
          {
        listCodMedidas.add(objValues[i][ this._COD_MEDIDA_AVERAGE]);
      }
      if (objValues[i][ this._COD_MEDIDA_MAX] != null)
          {
        listCodMedidas.add(objValues[i][ this._COD_MEDIDA_MAX]);
      }
      if (objValues[i][ this._COD_MEDIDA_MIN] != null)
          {
        listCodMedidas.add(objValues[i][ this._COD_MEDIDA_MIN]);
      }
    }
    return listCodMedidas;
  }

  /** Para el arbol de decisión */
  public Long l_ID_ARBOL_VIRTUAL = new Long(0);

} // Fin CenOpePadiEnelSpeedWind
