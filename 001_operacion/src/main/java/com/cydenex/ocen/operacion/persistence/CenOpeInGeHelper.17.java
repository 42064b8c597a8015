package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfReturnData;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeIncidenciaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.UtilReport;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.domain.gcrs.ResolveReportService;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Profile;
import isf.servlets.Result;
import isf.servlets.User;
import isf.servlets.gcrs.ReportRequestDOMImp;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CenOpeInGeHelper {

  //'Envío del informe al alta de la incidencia
  /**
   * Genera el informe de una incidencia de ingesa recién creada y lo envía
   * por correo a los usuarios del grupo configurado.
   *
   * @param header header
   * @param idIngeIncidencia - Id de la incidencia que se da de alta
   * @param nombreHtml Nombre del HTML generado
   * @param nombreMetodo Nombre del método
   * @param str_ip - IP desde la que el usuario se conecta
   * @param errorBundle - ErrorBundle
   * @throws BusinessRuleException Si se produce un error en la construcción del XML o en la generación del informe.
   *
   */
  public static void enviarMailNewInforme(CenOpeRqHeaderData header, long idIngeIncidencia, String nombreHtml, String nombreMetodo, String str_ip, ResourceBundle errorBundle) throws BusinessRuleException, SQLException, GcqsQuerySystemException {

    Connection conn = header.getConn();
    String str_informe = "";
    long lIdLogoImagenReport = Long.valueOf(CenOpeShared.getIdLogoImage());
    String strSubject = null;

    String sCodIncidencia = "";
    String sElemento = null;


    Vector vIncidencias;
    CenopeIngeDetalle refInge;
    Log logInstance = Log.getInstance();

    // *************** Parseo XML para Informe BEGIN *************
    //Montamos el XML para transformarlo en el HTML del informe
    //Obtenemos el documento

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder;
    try {
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ReportSystemError"), -100);
    }
    Document document = builder.newDocument();
    Element root = document.createElement("content");
    root.setAttribute("method", "getReport");
    User user = header.getUser();
    root.setAttribute("user", Long.toString(user.getId()));
    root.setAttribute("userName", user.getName());
    Profile profile = header.getProfile();
    root.setAttribute("profileId", Long.toString(profile.getId()));
    root.setAttribute("sessionId", "1");
    root.setAttribute("language", header.getLanguage().getLanguageCode());
    root.setAttribute("country", header.getCountry().getCountryCode());
    // setAttribute replaces the earlier value, so the sessionId sent is the header's and not "1".
    root.setAttribute("sessionId", header.getSessionId());
    root.setAttribute("authorityId", header.getAuthorityId());

    Element query = document.createElement("Query");
    Element method = document.createElement("method");
    method.appendChild(document.createTextNode(nombreMetodo));
    query.appendChild(method);
    // Builds four ArgumentList elements, all holding the incident id. The first three carry one
    // argument and the fourth carries two. For id 57 the lists are (57), (57), (57), (57, 57).
    for (int i = 0; i < 4; i++) {
      Element argumentList = document.createElement("ArgumentList");
      Element argument = document.createElement("argument");
      if (i == 3) {
        argument = document.createElement("argument");
        argument.setAttribute("value", Long.toString(idIngeIncidencia));
        argumentList.appendChild(argument);
        argument = document.createElement("argument");
        argument.setAttribute("value", Long.toString(idIngeIncidencia));
        argumentList.appendChild(argument);
      }
      else {
        argument = document.createElement("argument");
        argument.setAttribute("value", Long.toString(idIngeIncidencia));
        argumentList.appendChild(argument);
      }
      query.appendChild(argumentList);
    }

    Element reportTemplate = document.createElement("ReportTemplate");
    reportTemplate.appendChild(document.createTextNode(nombreHtml));

    //Colocamos todos los parametros en el xml
    root.appendChild(query);
    root.appendChild(reportTemplate);

    document.appendChild(root);

    // Any failure while building or running the report becomes a BusinessRuleException with code
    // -100, so no mail is attempted.
    try {
      CenOpeComunHelper.printDocument(document);
      ReportRequestDOMImp request = new ReportRequestDOMImp(document);
      request.setIPAddress(str_ip);
      ResolveReportService reportService = new ResolveReportService();
      Result result = reportService.execute(request);
      //Obtenemos el informe
      str_informe = result.toString();

    }
    catch (Exception e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      e.printStackTrace();
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ReportSystemError"), -100);
    }

    // *************** Parseo XML para Informe END *************

    // *************** Buscar datos de envio mail BEGIN ***********

    vIncidencias = CenopeIngeDetalle.search(conn,
                                            "ID_INGE_INCIDENCIA = " +
                                            idIngeIncidencia,
                                            "");

    // Only the first detail found is used for the code and node. If there is none, the code stays
    // empty and the node stays null.
    if (vIncidencias != null & vIncidencias.size() > 0) {
      refInge = (CenopeIngeDetalle) vIncidencias.get(0);
      if (refInge != null) {
        sCodIncidencia = refInge.getCodIngeDetalleUsu();
        sElemento = refInge.getCodNodoAsociado();
      }
    }

    GcqsQuerySystem querySystem = null;
    String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";
    Vector vecResult = new Vector();
    Vector vecArgs = new Vector();
    Vector vecArgsList = new Vector();
    ResultSet rset = null;
    Vector vDestinatarios = new Vector();

    try {

      // *******************************************************
      //      BUSCO LOS DESTINANTARIOS DEL MAIL
      // *******************************************************

      vecArgs.addElement(new String("") +
                         CenOpeShared.getOpeIngeSendReportNewIngeIdGroup());

      vecArgsList.addElement(vecArgs);

      querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                                        header.getUser().getId(),
                                        header.getUser().getName(),
                                        header.getProfile().getId(),
                                        header.getLanguage().getLanguageCode(),
                                        header.getCountry().getCountryCode());

      querySystem.setConnection(conn);
      querySystem.execute();
      vecResult = querySystem.getResults();
      if (vecResult.size() != 0) {
        Vector queryNumber = (Vector) vecResult.get(0);
        rset = (ResultSet) queryNumber.elementAt(1);

        String to = null;
        // Adds one recipient per row. Duplicate addresses are kept as many times as they are
        // returned.
        while (rset.next()) {
          to = rset.getString("DIRECCION_CORREO");
          vDestinatarios.add(to);
        }
      }
    } // try
    finally {
      //  Cerramos el statement y el ResultSet
      if (querySystem != null) {
        querySystem.closeStatements();
      }
      if (rset != null) {
        rset.close();
      }
    }

    Properties props = PropertiesLoader.getInstance().getProperties(
        "ocen.mail.mail_bdi.properties");
    String str_mailUser = props.getProperty("from");

    // ************** Identificativo de la imagen *************************************
    Properties props_file = PropertiesLoader.getInstance().getProperties(
        "ocen.bdi.comun.CenBdiGenericReports.properties");
    String str_address = props_file.getProperty("DocumFileReadServlet");

    String _ADDRESS_IMAGE = "images/logo_company.bmp";
    String _ID_DOCUM = "?ID_DOCUM=";

    String str_address_new = str_address + _ID_DOCUM + lIdLogoImagenReport;
    // Only the first occurrence of the logo path in the report is rewritten, to the servlet
    // address followed by ?ID_DOCUM= and the logo id. For address A and id 12 it becomes
    // A?ID_DOCUM=12.
    str_informe = str_informe.replaceFirst(_ADDRESS_IMAGE, str_address_new);

    // ************** Rellenar parámetros para el subject **********************
    String sQuery = null;
    ArrayList lstViewCols = null;
    // Only the first two slots are filled, with the incident code and the station name. The rest
    // stay null.
    String[] sParams = new String[4];
    RegOutBD reg = null;

    // Walks up the parent chain (CONNECT BY PRIOR) from the incident's associated node and picks
    // the ancestor whose element type matches the OPE_station_net constant. That name goes into
    // the subject.
    sQuery = "SELECT  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
        "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
        "START WITH ID_SECUENCIAL_ELEMENTOS = A.ID_SECUENCIAL_ELEMENTOS " +
        "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL " +
        "  FROM CENBDE_V_ELEMENTOS A " +
        "  WHERE A.ID_SECUENCIAL_ELEMENTOS = " + sElemento;

    lstViewCols = DynamicQueryObject.executeTempSentence(conn, sQuery, false);
    // Only the first row is used. If the query returns no row, get(0) throws
    // IndexOutOfBoundsException before any mail is sent.
    reg = (RegOutBD) lstViewCols.get(0);

    sParams[0] = sCodIncidencia;
    sParams[1] = reg.getString();

    // *************** Buscar datos de envio mail END ***********

    try {

      strSubject = ((CenOpeResourceBundle) errorBundle).getString(
          "SubjectIngeMailReportNewInge",
          sParams);

      // creo un envio de correo
      UtilReport.sendInforme(vDestinatarios,
                             str_informe, str_mailUser,
                             strSubject, null, "Report",
                             (((CenOpeResourceBundle) errorBundle).
                              getString("Indisponibilidad") +
                              "_" + sCodIncidencia));

    }
    catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    catch (AddressException e) {
      e.printStackTrace();
    }
    catch (MessagingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Obtiene los nodos asociados de los grupos de la petición de alta de incidencia desde descargos.
   * @param request Petición recibida.
   * @param errorBundle ResourceBundle fichero de idioma.
   * @return Vector con los nodos asociados, o null si la petición no trae lista de grupos.
   * @throws BusinessRuleException Si el método de la petición no es el esperado.
   * @throws InvalidRequest
   */
  public static Vector obtainDataGroupFromXMLNewInGeFromDege(ICenOpeDegeIngeIncidenciaRequest request,
                                                            ResourceBundle errorBundle) throws BusinessRuleException,
      InvalidRequest {
    int i = 0;
    int numGroups = 0;
    Vector vGroups = null;

    // Only CenOpeInGeInsertDegeIncidencia requests are accepted. Any other method name raises
    // InvalidRequestXMLFormat.
    if (request.getMethod().getMethodName().compareTo("CenOpeInGeInsertDegeIncidencia") == 0) {
      if (request.getListaGrupos() != null) {
        ICenOpeDegeIngeIncidenciaRequest.ListaGrupos listGroups = request.getListaGrupos();
        vGroups = new Vector();
        numGroups = request.getListaGrupos().getGrupoCount();
        for (i = 0; i < numGroups; i++) {
          vGroups.add(new Long(listGroups.getGrupo(i).getCodNodoAsociado()));
        }
      }
      // Returns null when the request has no group list and an empty Vector when the list has zero
      // groups. Otherwise node codes are kept in request order.
      return vGroups;
    }
    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"),
                                    -100);
  }

  /**
   * Genera un Codigo de Incidencia de Ingesa para el nodo indicado,
   * repitiendo la generación mientras el código ya exista en la
   * tabla de incidencias o en la de descargos, para evitar duplicidades.
   * @param header token Request.
   * @param sCodNodo Id de nodo asociado.
   * @return String Codigo de Incidencia de Ingesa obtenido.
   * @throws BusinessRuleException Si se produce una excepcion en la operación, se lanza dicha excepción,
   * @throws InvalidResult
   * @throws SQLException
   *
   */
  public static synchronized String getCodIngeDetalleUsu(CenOpeRqHeaderData header, String sCodNodo) throws BusinessRuleException, InvalidResult, SQLException {

    String codDetalleUsu = "";
    java.util.Vector vDetalles = null;

    java.util.Vector vDetallesInge = null;
    // A new helper is created on each call. The language bundle is rebuilt on each attempt from
    // the header's language and country.
    CenOpeDegeIngeCodDetalleUsuHelper codDetalleHelper = new CenOpeDegeIngeCodDetalleUsuHelper(header);

    // The loop repeats until the generated code appears in neither the descargos table nor the
    // incidencias table. There is no retry limit, so it ends only when the generator yields an
    // unused code.
    do {
      // Genero el código de detalle.
      codDetalleUsu = codDetalleHelper.generaCodDetalleUsu(header, sCodNodo, "INGE", ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale( header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() )));

      // Compruebo duplicidad en el código de incidencia.
      vDetalles = CenopeDegeDetalle.search(header.getConn(), " COD_DEGE_DESCARGOS_USU = '" + codDetalleUsu + "' ", "");

      vDetallesInge = CenopeIngeDetalle.search(header.getConn(), " COD_INGE_DETALLE_USU = '" + codDetalleUsu + "' ", "");

    }
    while ( (vDetalles != null && vDetalles.size() > 0)
           || (vDetallesInge != null && vDetallesInge.size() > 0) );

    return codDetalleUsu;
  }

  /**
   * Actualización de incidencias de ingesa desde relaciones de eventos.
   * @param vecInge
   * @param inge
   * @param header
   * @param bundle
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   */
  public static void updateIngeFromRela(List vecInge, ICenOpeRelaInsertEvActRequest.Inge inge, CenOpeRqHeaderData header,
                                        ResourceBundle bundle) throws InvalidRequest, GcqsQuerySystemException,
      SQLException, BusinessRuleException, GcgcCorruptedRegisterException {
    String strTexto = null;
    List vList = null;
    CenopeIngeIncidencias pInge = null;

    CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData(inge);
    CenopeIngeDetalle pDetalle = null;
    incidencia.setCodigoUsuarioAct(String.valueOf(header.getUser().getId()));
    strTexto = ( (CenOpeResourceBundle) bundle).getString(
        "IncidenceCommentUpdate");

    // Actualizamos la incidencia y sus detalles asociados
    updateInGe(incidencia, header.getConn(), bundle, strTexto, header);

    // Detail codes are appended to the caller's list in ID_INGE_DETALLE order, so vecInge must be
    // mutable. Entries already in it are kept.
    vList = CenopeIngeDetalle.search(header.getConn(),
                                     "ID_INGE_INCIDENCIA = " +
                                     incidencia.getId(), "ID_INGE_DETALLE");
    //Recuperamos los códigos de usuario de los detalles
    for (int i = 0; i < vList.size(); i++) {
      pDetalle = (CenopeIngeDetalle) vList.get(i);
      vecInge.add(pDetalle.getCodIngeDetalleUsu());
    }

    // Energies are recalculated only when available-power management is set to "1". The
    // unavailable-power flag then selects which of the two updates runs.
    if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {
      if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
        CenOpeDegeIngeEnergyHelper.updateIngeEnergiesPotIndisp(inge.getId(),
            header.getConn(), header.getLanguage().getLanguageCode(),
            header.getCountry().getCountryCode(), bundle, false);
      }
      else {
        CenOpeDegeIngeEnergyHelper.updateIngeEnergies(inge.getId(),
            header.getConn(), header.getLanguage().getLanguageCode(),
            header.getCountry().getCountryCode(), bundle, false);
      }
    }
  }

  /**
   * Busca las fechas de inicio y fin de los tramos de la última fecha de cambio del detalle de cambios
   * @param lIdEntidad
   * @param bDelete
   * @param conn
   * @return ArrayList
   * @throws SQLException
   */
  public static ArrayList getTramosDates(long lIdEntidad, boolean bDelete,
                                         Connection conn) throws
      SQLException {

    boolean bSeguir = true;

    long lIdIngeCambios = 0;

    List vList = null;

    List vListDateIni = new Vector();
    List vListDateEnd = new Vector();

    ArrayList arrDates = new ArrayList();

    Timestamp tsFecCambio = null;

    CenopeIngeCambiosDet pCambio = null;

    //Recuperamos el id del detalle de cambios de la última actualizacion del cambio
    vList = CenopeIngeCambiosInc.search(conn,
                                        "ID_INGE_INCIDENCIA = " + lIdEntidad,
                                        "ID_INGE_CAMBIOS_INC DESC");
    lIdIngeCambios = ( (CenopeIngeCambiosInc) vList.get(0)).getIdIngeCambiosInc();

    //Recuperamos los tramos que tienen como última fecha de modificacióin, la igual que el último tramo
    vList = CenopeIngeCambiosDet.search(conn,
                                        "ID_INGE_CAMBIOS_INC = " +
                                        lIdIngeCambios, "FEC_HOR_ACT desc");

    //Recuperamos sólo los detalles de cambio con la misma fecha de actualización
    for (int i = 0; i < vList.size() && bSeguir; i++) {
      pCambio = (CenopeIngeCambiosDet) vList.get(i);
      if (i == 0) {
        tsFecCambio = pCambio.getFecHorCambioTs();
      }
      if (pCambio.getFecHorCambioTs().compareTo(tsFecCambio) == 0) {
        vListDateIni.add(pCambio.getFecHorIniTs());
        vListDateEnd.add(pCambio.getFecHorFinTs());
      }
      else {
        bSeguir = false;
      }
    }
    // The result always has two lists, start dates then end dates. Entries at the same index
    // belong to the same tramo.
    arrDates.add(vListDateIni);
    arrDates.add(vListDateEnd);

    return arrDates;

  }

  // Indica si el nodo pertenece a una central minihidráulica
  public static boolean isMiniHidraulica(String strNodo,
                                         CenOpeRqHeaderData header) throws
      CenBusinessRuleException {

    boolean boMiniHidraulica = false;

    // Returns false without querying when the mini-hydraulic option is disabled.
    if (CenOpeShared.getMiniHidraulica()) {

      GcqsQuerySystem querySystem = null;
      String sMethodName =
          "CENOPE_MET_INDISP_GET_CENTRAL_MINI_HIDRAULICA";
      Vector vecResult = new Vector();
      Vector vecArgs = new Vector();
      Vector vecArgsList = new Vector();
      ResultSet rset = null;

      try {

        // *******************************************************
        //   BUSCO LA CENTRAL A LA QUE PERTENECE El EQUIPO CON ESTE METODO
        // *******************************************************

        vecArgs.addElement(strNodo);

        vecArgsList.addElement(vecArgs);

        querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                                          header.getUser().getId(),
                                          header.getUser().getName(),
                                          header.getProfile().getId(),
                                          header.getLanguage().getLanguageCode(),
                                          header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();

        vecResult = querySystem.getResults();
        if (vecResult.size() != 0) {

          Vector queryNumber = (Vector) vecResult.get(0);
          rset = (ResultSet) queryNumber.elementAt(1);

          // Any returned row means the node belongs to a mini-hydraulic plant.
          while (rset.next()) {

            boMiniHidraulica = true;

          }
        }

      }
      catch (GcqsQuerySystemException sqlex) {

        sqlex.printStackTrace();
      }
      catch (SQLException ex) {

        ex.printStackTrace();
      }
      finally {
        // Cerramos el statement y el ResultSet
        try {
          if (querySystem != null) {
            querySystem.closeStatements();
          }
          if (rset != null) {
            rset.close();
          }
        }
        catch (SQLException sqlex) {
          sqlex.printStackTrace();
        }

      }
    }
    return boMiniHidraulica;
  }

  /**
   * Realiza una llamada al proceso que llama a infoportal con las trazas necesarias
   * @param rqHeaderData (CenOpeRqHeaderData)
   * @param lIdInge Id de la incidencia de ingesa
   * @param dFecha Fecha de la medida a insertar
   * @param lIdSecuencial Id del nodo a enviar informacion infoportal
   * @param strValue Valor a enviar a infoportal
   * @throws SQLException
   * @thows  GcqsQuerySystemException
   * @throws  BusinessRuleException
   * @throws  GcgcCorruptedRegisterException
   */
  public static void sendToPI(CenOpeRqHeaderData rqHeaderData, long lIdInge, Date dFecha, long lIdSecuencial,
                              String strValue) throws SQLException, GcqsQuerySystemException,
      BusinessRuleException, GcgcCorruptedRegisterException {

    // First attempt: there is no earlier failed-send record to update.
    sendToPI(rqHeaderData, lIdInge, dFecha, lIdSecuencial, strValue, null);
  }

  /**
   * Realiza una llamada al proceso que llama a infoportal con las trazas necesarias
   *
   * @param rqHeaderData - CenOpeRqHeaderData
   * @param lIdInge - Id de la incidencia de ingesa
   * @param dFecha - Fecha de la medida a insertar
   * @param lIdSecuencial - Id del nodo a enviar informacion infoportal
   * @param strValue - Valor a enviar a infoportal
   * @param objFailedSendPi - Objeto CenopeIngeFailedSendPi que se ha cargado desde el proceso de reintento infoportal
   * @throws SQLException
   * @thows  GcqsQuerySystemException
   * @throws  BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   */
  public static void sendToPI(CenOpeRqHeaderData rqHeaderData, long lIdInge, Date dFecha, long lIdSecuencial,
                              String strValue,
                              CenopeIngeFailedSendPi objFailedSendPi) throws SQLException,
      GcqsQuerySystemException, BusinessRuleException,
      GcgcCorruptedRegisterException {
    long lCodMedida = 0;
    String strTagMedida = "";
    String[] strReturn = null;
    String strError = "";
    String strResultado = "NoOK";

    Log.getInstance().trace("Búsqueda de la configuración del nodo.");
    //Se recuperan el código de error, el código de la medida y el código del tag asociado a las incidencias del nodo.
    strReturn = searchSendPIinfo(rqHeaderData, lIdSecuencial);
    strError = strReturn[0]; //Código de error

    // This is parsed before the error code is checked, so the second slot must hold a number even
    // when the first slot reports an error; otherwise NumberFormatException is thrown and nothing
    // is recorded.
    lCodMedida = Long.parseLong(strReturn[1]);
    strTagMedida = strReturn[2];

    //Inicio llamada envío a PI
    if (strError.equals("")) {
      //Relleno el objeto CenBdiMeasureInterfReturnData con las características de la incidencia.
      CenBdiMeasureInterfReturnData request = new CenBdiMeasureInterfReturnData();
      request.setMeasureCode(lCodMedida);
      request.setTagCode(strTagMedida);
      request.setMeasureDate(new Timestamp(dFecha.getTime()));
      request.setEnumValueDesc(strValue);
      ArrayList arrReq = new ArrayList();
      arrReq.add(request);

      Log.getInstance().trace("Inicio de envío a PI");
      //Se realiza la llamada a infoportal y se devuelve el código de error si lo hubiese.
      strError = callInterfaseWWPI(rqHeaderData, arrReq);
      // Only an empty string from the interface counts as a successful send.
      if (strError.equals("")) {
        strResultado = "OK";
      }
    }
    //Siempre se registra el resultado del intento de envío.
    insertUpdateFailedSendPI(rqHeaderData, lIdInge, dFecha, strValue, lIdSecuencial, lCodMedida, strTagMedida, strError,
                             strResultado, objFailedSendPi);

    //Si ha fallado, se registra un nuevo envío pendiente.
    if (strResultado.equals("NoOK")) {
      insertUpdateFailedSendPI(rqHeaderData, lIdInge, dFecha, strValue, lIdSecuencial, lCodMedida, strTagMedida,
                               strError, "PENDING", null);
    }
  }

}
