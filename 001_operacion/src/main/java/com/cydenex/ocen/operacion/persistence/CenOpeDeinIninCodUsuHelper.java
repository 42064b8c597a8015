package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Esta Clase implementa las funciones de autogeneracion de codigo de usuario.
 */
public class CenOpeDeinIninCodUsuHelper {

  /**
   * Bundle para el mensaje de error.
   */
  private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

  /**
   * Log de la aplicacion.
   */
  private static final Log logInstance = Log.getInstance();

  /**
   * Bundle para los mensajes de error.
   */
  private static ResourceBundle errorBundle = null;

  /**
   * Codigo secuencial de incidencia de inicio.
   */
  private static String codSecuencialInin;

  /**
   * Codigo secuencial de incidencia de fin.
   */
  private static String codSecuencialDein;

  /**
   * Codigo secuencial de pto de recepcion.
   */
  private static String codSecuencialPtr;

  /**
   * a&ntilde;o.
   */
  private static int year = 0;

  /**
   * Indica la charactisticas de la incidencia que se quiere formatear. Puede ser DEIN, ININ o PTR
   */
  private String tipo = "";

  /**
   * Query que obtiene el maximo codigo de usuario para inicio.
   */
  private static final String QUERY_ININ = "CENOPE_QRY_ININ_COD_USU_DETALLE";

  /**
   * Metodo que obtiene el maximo codigo de usuario para inicio.
   */
  private static final String METODO_ININ = "CENOPE_MET_ININ_COD_USU_DETALLE";

  // Constantes para el caso especial del PE00409
  /**
   * Query que obtiene el maximo codigo de usuario para inicio en el caso Especial del PE00409.
   */
  private static final String finalQueryInInPE00409 = "CENOPE_QRY_ININ_COD_USU_DETALLE_PE00409";

  /**
   * Metodo que obtiene el maximo codigo de usuario para inicio en el caso Especial del PE00409.
   */
  private static final String finalMetodoInInPE00409 = "CENOPE_MET_ININ_COD_USU_DETALLE_PE00409";

  /**
   * Constante que almacena el error de Max num incidencia cuando es ININ.
   */
  private static final String finalMaxNumInInError = "MaxNumberInInError";

  /**
   * Query que obtiene el maximo codigo de usuario para fin.
   */
  private static final String QUERY_DEIN = "CENOPE_QRY_DEIN_COD_USU_DETALLE";

  /**
   * Metodo que obtiene el maximo codigo de usuario para fin.
   */
  private static final String METODO_DEIN = "CENOPE_MET_DEIN_COD_USU_DETALLE";

  /**
   * Query que obtiene el maximo codigo de usuario para pto de recepcion.
   */
  private static final String QUERY_PTR = "CENOPE_QRY_PTR_COD_USU_DETALLE";

  /**
   * Metodo que obtiene el maximo codigo de usuario para pto de recepcion.
   */
  private static final String METODO_PTR = "CENOPE_MET_PTR_COD_USU_DETALLE";

  /**
   * Query que obtiene el maximo codigo de usuario para incidencia de inicio con el formato por meses.
   */
  private static final String QUERY_ININ_MONTH = "CENOPE_QRY_ININ_COD_USU_DETALLE_MONTH";

  /**
   * Metodo que obtiene el maximo codigo de usuario para incidencia de inicio con el formato por meses.
   */
  private static final String METODO_ININ_MONTH = "CENOPE_MET_ININ_COD_USU_DETALLE_MONTH";

  /**
   * Constructor de CenOpeDeinIninCodUsuHelper. Realiza el acceso a base de datos
   * para obtener la secuencia correspondiente al tipo indicado.
   * @param header CenOpeRqHeaderData
   * @param sNodoAsociado String
   * @param _tipo String
   * @param tsFecha Timestamp
   * @throws SQLException SQLException
   * @throws GcqsQuerySystemException GcqsQuerySystemException
   * @throws BusinessRuleException BusinessRuleException
   * @throws InvalidResult InvalidResult
   */
  public CenOpeDeinIninCodUsuHelper(CenOpeRqHeaderData header, String sNodoAsociado, String _tipo,
      Timestamp tsFecha) throws SQLException, GcqsQuerySystemException, BusinessRuleException,
      InvalidResult {

    Language language = header.getLanguage();
    Country country = header.getCountry();

    //Leemos los valores del bundle de errores
    this.errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country
      .getCountryCode()));

    // _tipo must not be null. Values other than DEIN, ININ or PTR load no counter.
    tipo = _tipo.toUpperCase();

    // The year comes from the header's system date, not from tsFecha.
    Date fecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
    Calendar calendario = Calendar.getInstance();
    calendario.setTime(fecActual);
    year = calendario.get(Calendar.YEAR);
    String StrCodFuncional = "";
    if (tipo.equals("DEIN")) {
      // The counters are static, so every instance reads and advances the same value. Constructing
      // a new instance of a type reloads that type's counter from the database.
      codSecuencialDein = getSecuencia(Integer.toString(year), sNodoAsociado, header, null);
    } else {
      if (tipo.equals("ININ")) {
        // Only ININ passes tsFecha. It must be non-null when PE00409 is active, because it is then
        // formatted as the first query argument.
        codSecuencialInin = getSecuencia(Integer.toString(year), sNodoAsociado, header, tsFecha);
      } else {
        if (tipo.equals("PTR")) {
          codSecuencialPtr = getSecuencia(Integer.toString(year), sNodoAsociado, header, null);
        }
      }
    }
  }

  /**
   * Genera el codigo de detalle de Usuario.
   * @param header CenOpeRqHeaderData
   * @param idSeqFuncional String
   * @return String
   * @throws SQLException SQLException
   * @throws InvalidResult InvalidResult
   * @throws BusinessRuleException BusinessRuleException
   */
  public String generaCodDetalleUsu(CenOpeRqHeaderData header, String idSeqFuncional) throws
      SQLException,
      InvalidResult,
      BusinessRuleException {

    String numSecuencia = null;
    String codFunc = null;
    String cadena = "";

    // The functional code is looked up before the counter moves. If the lookup throws, the
    // sequence is not consumed.
    codFunc = getCodFuncional(header, idSeqFuncional);

    // PTR and any other type leave numSecuencia null, so this method returns an empty string for
    // them.
    synchronized (CenOpeDeinIninCodUsuHelper.class) {
    if (tipo.equalsIgnoreCase("DEIN")) {
      numSecuencia = codSecuencialDein;
      // This hands out the current value and stores the next one, so successive calls yield
      // consecutive codes, such as 00042 and then 00043.
      codSecuencialDein = incrementaSecuencia(codSecuencialDein);
    }
    else if (tipo.equalsIgnoreCase("ININ")) {
      numSecuencia = codSecuencialInin;
      codSecuencialInin = incrementaSecuencia(codSecuencialInin);
    }
    }

    if ( (numSecuencia != null) && (codFunc != null)) {
      // For example, code "  AB" and sequence "00042" give "  AB-00042-" followed by the
      // four-digit year.
      cadena = codFunc + "-" + numSecuencia + "-" + year;
    }
    return cadena;
  }

  /**
   * Genera el codigo de detalle de usuario.
   * @param stHeader CenRqHeaderData
   * @param szElementId String
   * @param szEntityCode String
   * @param errorBundle ResourceBundle
   * @return String
   * @throws SQLException SQLException
   * @throws InvalidResult InvalidResult
   * @throws BusinessRuleException BusinessRuleException
   */
  public String generaCodDetalleUsu(CenRqHeaderData stHeader, String szElementId, String szEntityCode, ResourceBundle errorBundle) throws SQLException,
      InvalidResult,
      BusinessRuleException {

    String numSecuencia = null;
    String codFunc = null;
    String cadena = "";

    // This branches on szEntityCode, not on tipo. The matching counter must have been loaded by a
    // constructor of that type. If no branch matches, numSecuencia stays null and Long.valueOf
    // throws NumberFormatException.
    synchronized (CenOpeDeinIninCodUsuHelper.class) {
    if (szEntityCode.equalsIgnoreCase("DEIN")) {
      numSecuencia = codSecuencialDein;
      codSecuencialDein = incrementaSecuencia(codSecuencialDein);
    }
    else if (szEntityCode.equalsIgnoreCase("ININ")) {
      numSecuencia = codSecuencialInin;
      codSecuencialInin = incrementaSecuencia(codSecuencialInin);
    } else {

      if (szEntityCode.equalsIgnoreCase("PTR")) {
        numSecuencia = codSecuencialPtr;
        // PTR counters use a four-digit width, while DEIN and ININ use five.
        codSecuencialPtr = incrementaSecuenciaPtr(codSecuencialPtr);
      }
    }
    }

    return CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(stHeader, szEntityCode, szElementId,
        new Timestamp(System.currentTimeMillis()), Long.valueOf(numSecuencia).longValue(), errorBundle);
  }

  /**
   * Genera el codigo de detalle de usuario.
   * @param stHeader CenRqHeaderData
   * @param data CenOpeInInIncidenciaData
   * @param errorBundle ResourceBundle
   * @return String
   * @throws SQLException SQLException
   * @throws InvalidResult InvalidResult
   * @throws BusinessRuleException BusinessRuleException
   */
  public String generaCodDetalleUsu(CenRqHeaderData stHeader, CenOpeInInIncidenciaData data,
      ResourceBundle errorBundle) throws SQLException,
      InvalidResult,
      BusinessRuleException {

    String numSecuencia = null;
    String codFunc = null;
    String cadena = "";
    String strCode = null;

    // This always consumes the ININ counter, whatever tipo this instance was built with.
    synchronized (CenOpeDeinIninCodUsuHelper.class) {
    numSecuencia = codSecuencialInin;
    codSecuencialInin = incrementaSecuencia(codSecuencialInin);
    }

    // Under PE00409 the whole incidence data builds the code. Otherwise only its associated node
    // is used.
    if (CenOpeShared.getOpeIninActivatePe00409()) {
      strCode = CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(stHeader, data,
          new Timestamp(System.currentTimeMillis()), Long.parseLong(numSecuencia), errorBundle);
    }
    else {
      strCode = CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(stHeader, "ININ",
          data.getCodNodoAsociado(), new Timestamp(System.currentTimeMillis()), Long.valueOf(
          numSecuencia).longValue(), errorBundle);
    }

    return strCode;
  }

  /**
   * Obtiene el codigo funcional del elemento del identificador pasado por argumentos.
   * @param header CenOpeRqHeaderData
   * @param idSeqFuncional String
   * @return String
   * @throws BusinessRuleException BusinessRuleException
   * @throws InvalidResult InvalidResult
   */
  private String getCodFuncional(CenOpeRqHeaderData header, String idSeqFuncional) throws
      BusinessRuleException,
      InvalidResult {
    int iTam = 0;

    CenRqHeaderData bdiHeader = new CenRqHeaderData();

    bdiHeader.setLanguage(header.getLanguage());
    bdiHeader.setProfile(header.getProfile());
    bdiHeader.setUser(header.getUser());
    bdiHeader.setCountry(header.getCountry());
    bdiHeader.setConn(header.getConn());

    CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper();
    CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
    Vector vResult = new Vector();

    searchElementsData.setIdentifType("3");
    searchElementsData.setIdentif(idSeqFuncional);
    searchElementsData.setIdCharGeneral("4");

    vResult = searchElementsHelper.getGeneralCharact(bdiHeader, searchElementsData);

    // The result must hold at least two elements, with a non-null String at index 1.
    String sCodFuncional = (String) vResult.elementAt(1);

    // El codigo funcional se ajusta a 4 caracteres, rellenando con espacios por la izquierda
    if (sCodFuncional.length() > 4) {
      // For example, "ABCDE" becomes "ABCD" and "AB" becomes "  AB".
      sCodFuncional = sCodFuncional.substring(0, 4);
    }
    else {
      if (sCodFuncional.length() < 4) {
        // The original length is captured first because sCodFuncional grows inside the loop.
        // Testing its live length would add too few spaces.
        iTam = sCodFuncional.length();
        for (int i = 0; i < 4 - iTam; i++) {
          sCodFuncional = " " + sCodFuncional;
        }
      }
    }

    return sCodFuncional;
  }

  /**
   * Obtiene la siguiente secuencia del c&oacute;digo segun el tipo (DEIN, ININ o PTR).
   * @param year String
   * @param sNodo String
   * @param header CenOpeRqHeaderData
   * @param tsFecha Timestamp
   * @return String
   * @throws BusinessRuleException BusinessRuleException
   */
  private String getSecuencia(String year, String sNodo, CenOpeRqHeaderData header, Timestamp tsFecha) throws
      BusinessRuleException {

    Language language = header.getLanguage();
    Country country = header.getCountry();

    GcqsQuerySystem querySystem = null;
    ResultSet rs = null;

    ResourceBundle errorBundle = null;

   errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

    String numSecuencia = "00001";

    String metodo = "";
    String query = "";
    int iLongitudMax = 5;
    SimpleDateFormat fmtQuerySystem = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");

    if (tipo.equalsIgnoreCase("ININ")) {
      // The month format is checked first, so it takes precedence over PE00409.
      if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
        metodo = METODO_ININ_MONTH;
        query = QUERY_ININ_MONTH;
        //Cortamos el a&ntilde;o
        year = year.substring(2, year.length());
      } else {

        if (CenOpeShared.getOpeIninActivatePe00409()) {
          // PE00409 codes are two digits wide and start from "01".
          iLongitudMax = 2;
          numSecuencia = "01";
          metodo = finalMetodoInInPE00409;
          query = finalQueryInInPE00409;
        } else {
          // Caso normal
          metodo = METODO_ININ;
          query = QUERY_ININ;
        }
      }
    }
    else if (tipo.equalsIgnoreCase("DEIN")) {
      metodo = METODO_DEIN;
      query = QUERY_DEIN;
    }
    else if (tipo.equalsIgnoreCase("PTR")) {
      metodo = METODO_PTR;
      query = QUERY_PTR;
      numSecuencia = "0001";
      //Cortamos el a&ntilde;o
      year = year.substring(2, year.length());
    }
  Vector vArguments = new Vector(1);
  Vector vArgumentsForQuery = new Vector(2);
    try {

      // The first argument is the formatted date under PE00409 and the year otherwise. The node is
      // always second.
      if (metodo.equals(finalMetodoInInPE00409)) {
        vArgumentsForQuery.addElement(fmtQuerySystem.format(tsFecha));
      } else {
        vArgumentsForQuery.addElement(year);
      }
      vArgumentsForQuery.addElement(sNodo);

      vArguments.addElement(vArgumentsForQuery);

      //Conseguir la sentencia a partir del id de metodo.
      String sMethodName = metodo;

      //Llamar al metodo generico
      querySystem = new GcqsQuerySystem(sMethodName, vArguments, header.getUser().getId(),
                                        header.getUser().getName(), header.getProfile().getId(),
                                        header.getLanguage().getLanguageCode(), header.
                                        getCountry().getCountryCode());

      querySystem.setConnection(header.getConn());
      querySystem.execute();

      Vector vResults = querySystem.getResults();

      if (vResults.size() > 0) {
        Vector vAux = (Vector) vResults.elementAt(0);

        String nameQuery = (String) vAux.elementAt(0);
        // A row is read only when the first result belongs to the expected query. Otherwise the
        // default start value is kept.
        if (nameQuery.equals(query)) {
          if(vAux.elementAt(1)!=null){
          rs = (ResultSet) vAux.elementAt(1);
          if (rs.next()) {
            numSecuencia = rs.getString("COD_USU");
          }

          if (rs != null) rs.close();

          // Si se esta excediendo el limite de 99 incidencias no se debe generar
          // ninguna nueva
          if (tipo.equalsIgnoreCase("ININ") && CenOpeShared.getOpeIninActivatePe00409() && (Integer.parseInt(numSecuencia) == 99)) {
            throw new CenBusinessRuleException(100,
                                               errorBundle.getString(finalMaxNumInInError),
                                               errorBundle.getString(finalMaxNumInInError));
          }
          }
        }
      }
    }
    catch (GcqsQuerySystemException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      Object errores[] = new Object[1];
      errores[0] = e.toString();
      // The bundle loaded from _szBundleClassName must be a CenOpeResourceBundle for this cast and
      // the argument-taking getString.
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
                                          "ErrorWhileOperatingDatabase",
                                          errores), -100L);
    }   // Fin de catch (GcqsQuerySystemException e)
    catch (SQLException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      Object errores[] = new Object[1];
      errores[0] = e.toString();
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
                                          "ErrorWhileOperatingDatabase",
                                          errores),
                                      -100L);
    }   // Fin de catch (SQLException e)
    finally {
      try {
        // Statements are closed on every path, including after the 99-limit exception.
        if (querySystem != null) querySystem.closeStatements();
      }
      catch (SQLException e) {
        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        Object errores[] = new Object[1];
        errores[0] = e.toString();
        throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
                                            "ErrorWhileOperatingDatabase",
                                            errores),
                                        -100L);
      }
    }   // Fin de finally
    try {
      // The stored maximum is advanced by one. For example, COD_USU "00041" yields "00042", and
      // under PE00409 "07" yields "08".
      numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
      int longitudSecuencia = numSecuencia.length();

      if (tipo.equalsIgnoreCase("ININ") || tipo.equalsIgnoreCase("DEIN")) {
        // Padding only adds zeros, so a value wider than iLongitudMax is returned as is.
        if (longitudSecuencia < iLongitudMax) {
          for (int i = 0; i < iLongitudMax - longitudSecuencia; i++)
            numSecuencia = "0" + numSecuencia;
        }
      }
      else if (tipo.equalsIgnoreCase("PTR")) {
        if (longitudSecuencia < 4) {
          for (int i = 0; i < 4 - longitudSecuencia; i++)
            numSecuencia = "0" + numSecuencia;
        }
      }
    }  //  Fin de try
    catch (NumberFormatException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
                                          "ErrorGeneratingCode"), -100L);
    }  //  Fin de catch

    return numSecuencia;
  }

  /**
   * Incrementa la secuencia del c&oacute;digo de incidencia.
   * @param codigo String
   * @throws BusinessRuleException BusinessRuleException
   * @return String
   */
  private static synchronized String incrementaSecuencia(String codigo) throws
      BusinessRuleException {

    String numSecuencia = "";

    try {
      numSecuencia = Integer.toString(Integer.parseInt(codigo) + 1);
      int longitudSecuencia = numSecuencia.length();
      // For example, "00099" becomes "00100", and "99999" becomes "100000" with six digits.
      if (longitudSecuencia < 5) {
        for (int i = 0; i < 5 - longitudSecuencia; i++)
          numSecuencia = "0" + numSecuencia;
      }
      return numSecuencia;
    }
    catch (NumberFormatException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
                                          "ErrorGeneratingCode"), -100L);
    }
  }

  /**
   * Incrementa la secuencia del C&oacute;digo de ptr.
   * @param codigo String
   * @throws BusinessRuleException BusinessRuleException
   * @return String
   */
  private static synchronized String incrementaSecuenciaPtr(String codigo) throws
      BusinessRuleException {

    String numSecuencia = "";

    try {
      numSecuencia = Integer.toString(Integer.parseInt(codigo) + 1);
      int longitudSecuencia = numSecuencia.length();
      // For example, "0009" becomes "0010".
      if (longitudSecuencia < 4) {
        for (int i = 0; i < 4 - longitudSecuencia; i++)
          numSecuencia = "0" + numSecuencia;
      }
      return numSecuencia;
    }
    catch (NumberFormatException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
                                          "ErrorGeneratingCode"), -100L);
    }
  }
}
