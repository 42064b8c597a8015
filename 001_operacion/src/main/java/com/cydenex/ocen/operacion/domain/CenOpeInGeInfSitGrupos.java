package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeInfSitGruposRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeInfSitGruposResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeInfSitGruposRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeInfSitGruposResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Modulo: INGE - Subsistema: Informaci&oacute;n situaci&oacute;n grupos.
 * 
 */
public class CenOpeInGeInfSitGrupos extends CenOpeStandardService {

  /* Mensajes de error para el bundle definido para Operacion */
  private static final String _ERROR_XML = "InvalidRequestXMLFormat";
  private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
  private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";

  /* Definicion de nombre del metodo */
  private static final String _STR_METHOD_NAME = "CENOPE_MET_REPORT_SITUACION_GRUPOS";

  /* Columnas recuperadas de la base de datos */
  private static final int _NUMBER_COLUMNS_QS = 16;
  /* Lista de queries */
  private static final int _NUMBER_QUERIES = 1;

  /**
   * Sent as the only cause when no cause filter is requested, so the query always receives a
   * non-empty cause array.
   */
  private static final String _PARAM_NULL = "0";

  /* Numero de parametros de entrada al database */
  private static final int _NUMBER_ARGUMENTS = 6;
  /* Posicion de la columna que representa el codigo de central de generacion */
  private static final int _POS_COD_CENTRAL = 0;
  /* Posicion de la columna que representa el descripcion de central de generacion */
  private static final int _POS_DES_CENTRAL = 1;
  /* Posicion de la columna que representa el codigo de grupo asociado a la central */
  private static final int _POS_COD_GRUPO = 2;
  /* Posicion de la columna que representa la descripcion de grupo */
  private static final int _POS_DES_GRUPO = 3;
  /* Posicion de la columna que representa a la potencia bruta MW */
  private static final int _POS_POTENCIA_BRUTA = 4;
  /* Posicion de la columna que representa la potencia neta MW */
  private static final int _POS_POTENCIA_NETA = 5;
  /* Posicion de la columna que representa la potencia disponible MW */
  private static final int _POS_POTENCIA_DISPONIBLE = 6;
  /* Posicion de la columna que representa la potencia efectiva MW */
  private static final int _POS_POTENCIA_EFECTIVA = 7;
  /* Posicion de la columna que representa la variacion de potencia efectiva MW */
  private static final int _POS_VARIACION_POTENCIA_EFECTIVA = 8;
  /* Posicion de la columna que representa la clasificacion */
  private static final int _POS_CLASIFICACION = 9;
  /* Posicion de la columna que representa la descripcion */
  private static final int _POS_DESCRIPCION = 10;
  /* Posicion de la columna que representa la fecha_inicio */
  private static final int _POS_FECHA_INICIO = 11;
  /* Posicion de la columna que representa la fecha_fin */
  private static final int _POS_FECHA_FIN = 12;
  /* Posicion de la columna que representa el id_medida */
  private static final int _POS_ID_MEDIDA = 13;
  /* Posicion de la columna que representa la causa planificable */
  private static final int _POS_CAUSA_PLANIF = 14;
  /* Posicion de la columna que representa la causa no planificable */
  private static final int _POS_CAUSA_NO_PLANIF = 15;
  /* Posicion de la columna que representa el tipo de elemento de transporte */
  private static final int _POS_TIPO_ELEMENTO = 0;
  /* Posicion de la columna que representa la fecha de generacion */
  private static final int _POS_FECHA_GENERACION = 1;
  /* Posicion de la columna que representa el grupos */
  private static final int _POS_GRUPOS = 2;
  /* Posicion de la columna que representa el flag para filtro por causa */
  private static final int _POS_FILTRAR_CAUSA = 3;
  /* Posicion de la columna que representa el filtro de causa */
  private static final int _POS_CAUSAS = 4;
  /* Posicion de la columna que representa el id de funcion */
  private static final int _POS_ID_FUNCION = 5;

  /* Tama&ntilde;o del result */
  private static final int _MAX_SIZE = 200;

  /**
   * Método para cargar las nuevas implementaciones del interface ExecuteObject
   */
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    Object[][] objValues_QS = null;
    ICenOpeInGeInfSitGruposResult result = null;
    ResourceBundle errorBundle = null;

    // loadMeasurements overwrites the effective-power and variation columns of the same array in
    // place, so it must run after obtainValuesQS and before getResultValues, or the report shows
    // the database values instead of the BDI readings.
    try {
      errorBundle = object.getBundle();
      // Recuperando datos de la base de datos
      objValues_QS = obtainValuesQS(object);

      // Cargando medidas faltantes en BDI
      loadMeasurements(objValues_QS, object);

      // Obteniendo el objeto de resultado
      result = getResultValues(objValues_QS, object);

      // Configurando el objeto en el de negocio
      object.setBusinessObject(result);

    } catch (BusinessRuleException e) {
      // The error description serves as both the key and the message, with code -100.
      throw new CenBusinessRuleException(-100, e.getErrorDescription(),
          e.getErrorDescription());
    } catch (InvalidResult e) {
      String KEY = _ERROR_XML;
      // The message placeholder receives 1 for result errors and 0 for all other errors.
      String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
          new Integer(1));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_XML, MESSAGE);
    } catch (InvalidRequest e) {
      String KEY = _ERROR_XML;
      String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),
          new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_XML, MESSAGE);
    } catch (GcqsQuerySystemException e) {
      String KEY = _ERROR_QS;
      String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),
          new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_QS, MESSAGE);
    } catch (SQLException e) {
      String KEY = _ERROR_SQL;
      String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_SQL),
          new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_SQL, MESSAGE);
    } catch (GcgcCorruptedRegisterException e) {
      // Corrupted-register errors are reported under the same key as query-system errors.
      String KEY = _ERROR_QS;
      String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),
          new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_QS, MESSAGE);
    }
  }

  /**
   * Muestra todos los atributos del objeto "this" en un string.
   * 
   * @return String con todos los atributos como pares de fieldName=fieldValue
   */
  @Override
  public String toString() {
    // Builds the text by reflection over the object's fields.
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Metodo que se encarga de generar el result request como tal en funcion a los rows recuperado
   * de la base de datos.
   * 
   * @param objValues [][] ,datos recuperados de la base de datos.
   * @param object ,objeto de implementaci&oacute;n.
   * @return result resultado final de la petici&oacute;n.
   * @throws InvalidResult
   * @throws InvalidRequest,excepciones generada por una lectura en el request.
   */
  private static ICenOpeInGeInfSitGruposResult getResultValues(Object[][] objValues,
      ExecuteObject object) throws InvalidResult, InvalidRequest {
    ICenOpeInGeInfSitGruposResult result = null;
    ICenOpeInGeInfSitGruposResult.Row rRow = null;

    // Creando el objeto de resultado
    result = new CenOpeInGeInfSitGruposResultDOMImpl();
    // Configurando el usuario en el result
    result.setUser(object.getRequest().getUser());

    Object[] objIndisp = null;
    String dateString = null;
    ParsePosition pos = null;
    // A new formatter is built on every call, because SimpleDateFormat keeps mutable parsing
    // state.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");

    Double dPotenciaNoDisponible = null;

    if (objValues != null) {
      // A null input yields a result that has the user set but no rows.
      int INT_ROWS = objValues.length;

      for (int i = 0; i < INT_ROWS; i++) {

        rRow = new ICenOpeInGeInfSitGruposResult.Row();

        objIndisp = new Object[_NUMBER_COLUMNS_QS];
        // objIndisp refers to the row inside objValues, so the array allocated just above is never
        // used.
        objIndisp = objValues[i];

        rRow.setCodigoCentral("" + objIndisp[_POS_COD_CENTRAL]);

        rRow.setDesCentral((String) objIndisp[_POS_DES_CENTRAL]);

        rRow.setCodGrupo("" + objIndisp[_POS_COD_GRUPO]);

        rRow.setDesGrupo((String) objIndisp[_POS_DES_GRUPO]);

        // Numeric columns may arrive with a decimal comma, which Double parsing rejects, so "12,5"
        // is turned into "12.5". A null column throws NullPointerException.
        rRow.setPotenciaBruta(new Double(objIndisp[_POS_POTENCIA_BRUTA].toString()
            .replace(',', '.')));
        rRow.setPotenciaNeta(new Double(objIndisp[_POS_POTENCIA_NETA].toString().replace(',', '.')));

        // Unavailable power is net minus available, e.g. net 350.0 and available 300.0 give 50.0.
        // It is assigned to only one of the two output fields, depending on the causes below.
        dPotenciaNoDisponible = new Double((new Double(objIndisp[_POS_POTENCIA_NETA].toString()
            .replace(',', '.'))).doubleValue()
            - (new Double(objIndisp[_POS_POTENCIA_DISPONIBLE].toString().replace(',', '.')))
                .doubleValue());

        // Both cause columns must hold integer text ("1.0" throws NumberFormatException). When
        // both are 0, the flag is 0 and the amount counts as not available. Otherwise the flag is
        // 1 and the amount moves to the steam field.
        if ((new Integer(objIndisp[_POS_CAUSA_PLANIF].toString())).intValue() == 0
            && (new Integer(objIndisp[_POS_CAUSA_NO_PLANIF].toString())).intValue() == 0) {
          rRow.setFlgVapor(0);

          rRow.setPotenciaNoDisponible(dPotenciaNoDisponible);
          rRow.setPotenciaIndisponibleVapor(new Double(0));
        } else {
          rRow.setFlgVapor(1);

          rRow.setPotenciaNoDisponible(new Double(0));
          rRow.setPotenciaIndisponibleVapor(dPotenciaNoDisponible);
        }

        rRow.setPotenciaDisponible(new Double(objIndisp[_POS_POTENCIA_DISPONIBLE].toString()
            .replace(',', '.')));

        rRow.setPotenciaEfectiva(new Double(objIndisp[_POS_POTENCIA_EFECTIVA].toString().replace(
            ',', '.')));
        rRow.setVariacionPotenciaEfectiva(new Double(objIndisp[_POS_VARIACION_POTENCIA_EFECTIVA]
            .toString().replace(',', '.')));

        rRow.setClasificacion((String) objIndisp[_POS_CLASIFICACION]);

        rRow.setDescripcion((String) objIndisp[_POS_DESCRIPCION]);

        // Formatting and re-parsing drops milliseconds, because the pattern stops at seconds. It
        // also turns the value into a plain Date. The column must be a Date or Number, or format
        // throws IllegalArgumentException.
        dateString = formatter.format(objIndisp[_POS_FECHA_INICIO]);
        pos = new ParsePosition(0);
        Date dateIni = formatter.parse(dateString, pos);
        rRow.setFechaInicio(dateIni);

        dateString = formatter.format(objIndisp[_POS_FECHA_FIN]);
        pos = new ParsePosition(0);
        Date dateFin = formatter.parse(dateString, pos);
        rRow.setFechaFin(dateFin);

        result.addRow(rRow);
      }
    }

    return result;
  }

  /**
   * Metodo que se encarga de llamar al Q.S. para recuperar de la base de datos.
   * 
   * @param object ,objeto de implementaci&oacute;n.
   * @return Object[][],datos recuperados de la base de datos.
   * @throws SQLException, excepci&oacute;n generada por el request.
   * @throws CenBusinessRuleException
   * @throws InvalidRequest
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   */
  private static Object[][] obtainValuesQS(ExecuteObject object) throws SQLException,
      CenBusinessRuleException, InvalidRequest, BusinessRuleException, GcqsQuerySystemException,
      GcgcCorruptedRegisterException {
    Object[][] objArg = null;
    Object[][] objIncidences = null;
    Object[] objRow = null;
    String[] arrayParam = null;
    List listData = null;
    List listIncidences = null;
    int intSize = 0;

    // Recuperando el request
    CenOpeInGeInfSitGruposRequestDOMImpl request = (CenOpeInGeInfSitGruposRequestDOMImpl) object
        .getRequest();

    // Recuperando el nodo de request
    ICenOpeInGeInfSitGruposRequest.Filtro rGlobal = request.getFiltro();
    // Definiendo el primer nivel de la matriz de parametros.
    objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];

    // Centro
    objArg[0][_POS_COD_CENTRAL] = CenOpeShared.getCodStationNet();

    // Fecha evaluada
    objArg[0][_POS_FECHA_GENERACION] = new Timestamp(rGlobal.getDateReport().getTime());

    // Grupos
    arrayParam = new String[1];
    // Only the first node is sent. The request must contain at least one node.
    arrayParam[0] = (rGlobal.getNodo(0).getCodigo()).toString();
    
    objArg[0][_POS_GRUPOS] = arrayParam;
    //Flag de filtro por causa
    objArg[0][_POS_FILTRAR_CAUSA] = new Long(rGlobal.getIndCausa());
    
    // Filtro causa
    if (rGlobal.getIndCausa() == 1) {
      // With the cause flag at 1, every cause in the request is sent. A count of 0 sends an empty
      // array.
      intSize = rGlobal.getCausaCount();
      arrayParam = new String[intSize];
      for (int i = 0; i < intSize; i++) {
        arrayParam[i] = (rGlobal.getCausa(i).getIdCausa()).toString();
      }
    }else{
      arrayParam = new String[1];
      arrayParam[0] = _PARAM_NULL;
    }

    objArg[0][_POS_CAUSAS] = arrayParam;
    
    // Id de funcion
    if (rGlobal.getIndFunction() == 1) {
      // The function id is only sent when its flag is 1. Otherwise 0 is passed.
      objArg[0][_POS_ID_FUNCION] = rGlobal.getIdFunction();
    }else{
      objArg[0][_POS_ID_FUNCION] = new Long(0);
    }    

    // Llamando al Q.S.
    listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME, object.getRequest(),
        object.getConnection());

    // Primer vector con datos recuperados
    if (listData != null && !listData.isEmpty()) {
      // Lista de indisponibilidades
      listIncidences = (List) ((Vector) listData).elementAt(0);
      // Only the first result list is read. When it is empty, the method returns null and the
      // later steps produce a result with no rows.
      if (listIncidences != null && !listIncidences.isEmpty()) {
        // Contando cada lista
        int INT_ROWS = listIncidences.size();
        // Reservando espacio para el vector de indisponibilidades
        objIncidences = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
        // Recuperando los datos del query system
        for (int i = INT_ROWS - 1; i >= 0; i--) {
          // Reservando espacio para guardar un registro.
          objRow = new Object[_NUMBER_COLUMNS_QS];
          // The query row itself is stored, and the array allocated just above is discarded.
          objRow = (Object[]) ((Vector) listIncidences).elementAt(i);

          // Cargando registro dentro de la matriz de incidencias
          objIncidences[i] = objRow;
        }
      }
    }
    return objIncidences;
  }

  /**
   * Carga las mediciones faltantes en BDI para el reporte
   * 
   * @param objValues_QS
   * @param object
   * @return
   * @throws SQLException
   * @throws CenBusinessRuleException
   * @throws InvalidRequest
   * @throws BusinessRuleException
   */
  public Object[][] loadMeasurements(Object[][] objValues_QS, ExecuteObject object)
      throws SQLException, CenBusinessRuleException, BusinessRuleException, InvalidRequest {
    
    CenOpeInGeInfSitGruposRequestDOMImpl request;
    request = (CenOpeInGeInfSitGruposRequestDOMImpl) object.getRequest();
    ICenOpeInGeInfSitGruposRequest.Filtro rGlobal = request.getFiltro();
    int intNumMeasures = 0; // Cantidad de mediciones faltantes

    List aLMeasure = null;

    List aLMeasurement = null;

    // Global Request Data
    CenRqHeaderData bdiHeader = new CenRqHeaderData();

    // BDI Request Data
    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();

    // BDI Request Data para el dia anterior
    CenBdiMeasureReadingsRequestData measureData_aux = new CenBdiMeasureReadingsRequestData();

    bdiHeader.setConn(object.getConnection());
    bdiHeader.setUser(object.getRequest().getUser());
    bdiHeader.setLanguage(object.getRequest().getLanguage());
    bdiHeader.setProfile(object.getRequest().getProfile());
    bdiHeader.setCountry(object.getRequest().getCountry());

    // Generación de request
    if (objValues_QS != null) {
      // Each row adds two requests, one for the report day and one for the day before, so 3 rows
      // give 6 entries in aLMeasure.
      intNumMeasures = objValues_QS.length;
      // arreglo de medidas a consultar
      aLMeasure = new ArrayList(intNumMeasures);
      for (int i = 0; i < intNumMeasures; i++) {
        // cada iteración corresponde a una medida de un grupo asociado al
        // centro a consultar
        measureData = new CenBdiMeasureReadingsRequestData();
        measureData.initAll();
        // The measure id column is parsed from its text form, so it must hold an integer.
        measureData.setMeasureCode(new Long(objValues_QS[i][_POS_ID_MEDIDA].toString()));
        measureData.setIniDate(new Timestamp(rGlobal.getDateReport().getTime()));
        measureData.setEndDate(new Timestamp(rGlobal.getDateReport().getTime()));
        // agregar data al request
        aLMeasure.add(measureData);
        
        measureData_aux = new CenBdiMeasureReadingsRequestData();
        measureData_aux.initAll();
        measureData_aux.setMeasureCode(new Long(objValues_QS[i][_POS_ID_MEDIDA].toString()));
        measureData_aux.setIniDate(getDayBefore(new Timestamp(rGlobal.getDateReport().getTime())));
        measureData_aux.setEndDate(getDayBefore(new Timestamp(rGlobal.getDateReport().getTime())));
        // agregar data al request
        aLMeasure.add(measureData_aux);
      }// fin for cada grupo

      // invocar al helper de BDI
      Log.getInstance().trace("CenOpeIngeInfSitGrupos - " + bdiHeader.getUser());
      aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(
          bdiHeader, (ArrayList) aLMeasure);

      CenBdiMeasureReadingsValuesData values = null;
      double dPotEfectiva = 0;
      double dPotEfecDiaAnterior = 0;
      final int INTSIZE = aLMeasurement.size();
      Timestamp fecReturn = null;
      Timestamp fecIni;
      Timestamp fecFin;
      Timestamp fecIniVar;
      Timestamp fecFinVar;
      long lMedReq = 0;
      // procesar el result
      for (int i = 0; i < intNumMeasures; i++) { // cada iteración es una medida del request
        // seteando los datos base
        dPotEfectiva = 0;
        dPotEfecDiaAnterior = 0;
        // Auto-unboxing to long lets the comparison with the reading's measure code compare values
        // rather than object references.
        lMedReq = new Long(objValues_QS[i][_POS_ID_MEDIDA].toString());
        // Start and end are the same instant, so the range checks below pass only for a reading
        // whose timestamp equals the report timestamp exactly. The previous-day pair works the
        // same way, exactly one calendar day earlier.
        fecIni = new Timestamp(rGlobal.getDateReport().getTime());
        fecFin = new Timestamp(rGlobal.getDateReport().getTime());
        fecIniVar = getDayBefore(fecIni);
        fecFinVar = getDayBefore(fecFin);
        
        for (int j = 0; j < INTSIZE; j++) {
          values = (CenBdiMeasureReadingsValuesData) aLMeasurement.get(j);
          fecReturn = values.getMeasureDate();
          // Readings are matched by measure code and date. When several readings match, the last
          // one in the list wins. With no match, the value stays 0.
          if (values.getMeasureCode() == lMedReq &&
              fecIni.compareTo(fecReturn) <= 0 &&
              fecFin.compareTo(fecReturn) >= 0) {
            dPotEfectiva = values.getValue();
          } else if (values.getMeasureCode() == lMedReq &&
              fecIniVar.compareTo(fecReturn) <= 0 &&
              fecFinVar.compareTo(fecReturn) >= 0) {
            dPotEfecDiaAnterior = values.getValue();
          }
        }
        objValues_QS[i][_POS_POTENCIA_EFECTIVA] = new Double(dPotEfectiva);
        // Variation is the report-day value minus the previous-day value, e.g. 120.0 - 100.0 =
        // 20.0. A missing previous-day reading makes the variation equal the full value.
        objValues_QS[i][_POS_VARIACION_POTENCIA_EFECTIVA] = new Double(dPotEfectiva-dPotEfecDiaAnterior);
      }
    }
    return objValues_QS;
  }

  /**
   * Metodo que devuelve el objeto result de la peticion en funcion del objeto
   * ExecuteObject
   * 
   * @param object - objeto de la implementacion.
   * @return Result, el objeto result de la peticion.
   * @throws CenBusinessRuleException
   */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    ICenOpeInGeInfSitGruposResult result = (ICenOpeInGeInfSitGruposResult) object
        .getBusinessObject();
    try {
      // The user is set again on the stored result. Read errors here are only printed, and the
      // result is returned anyway.
      result.setUser(object.getRequest().getUser());
    } catch (InvalidResult e) {
      e.printStackTrace();
    } catch (InvalidRequest e) {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * Retorna un timestamp con la fecha anterior a la recibida como parametro
   * @param fec fecha inicial
   * @return fecha anterior
   */
  protected Timestamp getDayBefore(Timestamp fec){
    Calendar cal = null;
    // Obtener fecha anterior 
    cal = Calendar.getInstance();
    cal.setTime(fec);
    // Adding -1 to DATE in the default time zone keeps the time of day, even across a 23- or
    // 25-hour day, unlike subtracting 86,400,000 ms.
    cal.add(Calendar.DATE, -1);
    return new Timestamp(cal.getTime().getTime());
  }
}
