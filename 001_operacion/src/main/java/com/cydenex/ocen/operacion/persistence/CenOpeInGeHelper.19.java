package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.domain.CenOpeVertiHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers for InGe incidences: linking spills to an incidence, carrying the incidence cause
 * over to its spills, and mailing a report document per associated node.
 */
public class CenOpeInGeHelper {


  public static void asociaVertidos(CenOpeRqHeaderData header, long lIdInGe, long lIdDeGe)
      throws SQLException, GcqsQuerySystemException, BusinessRuleException {

    List lVertiDege = new Vector();
    CenopeVertiDege pVertiDege = null;
    CenopeVertiVertidos pVertido = null;
    // One timestamp is taken up front so every link row created in this call gets the same create
    // and update date.
    java.sql.Date ldFecActual = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime());

    Log.getInstance().trace("Asociamos a la InGe los Vertidos de la DeGe");
    Log.getInstance().trace("ID_INGE_INCIDENCIA = " + lIdInGe +" // ID_DEGE_DESCARGO = " + lIdDeGe);

    // An empty result means the DeGe has no spills and nothing is inserted.
    lVertiDege = CenopeVertiDege.search(header.getConn(), "ID_DEGE_DESCARGO = " + lIdDeGe, "");

    if (!lVertiDege.isEmpty()) {
      Log.getInstance().trace("Se trata la lista de vertidos asociados a la DeGe. Total = " + lVertiDege.size() + " vertidos.");
      for (int v = 0; v < lVertiDege.size(); v++) {
        pVertiDege = (CenopeVertiDege) lVertiDege.get(v);

        pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());

        // Spills that cannot be read or are in the cancelled state are not linked; every other
        // spill of the DeGe gets one new link row.
        if ((pVertido != null) && (!pVertido.getCodEstado().equals(CenOpeShared.getOpeVertiCodEstadoAnulado()))) {

          CenopeVertiInge pVertiInGe = new CenopeVertiInge();

          pVertiInGe.setCreateDateExtended(ldFecActual);
          pVertiInGe.setUpdateDateExtended(ldFecActual);
          pVertiInGe.setUpdateProgram((new CenOpeInGeHelper()).getClass().getName());
          pVertiInGe.setUpdateUser(String.valueOf(header.getUser().getId()));
          pVertiInGe.setOptimistLock(pVertiInGe.getOptimistLock());
          pVertiInGe.setIdIngeIncidencia(lIdInGe);
          pVertiInGe.setIdVertido(pVertiDege.getIdVertido());

          // The id must be assigned before the insert.
          pVertiInGe.newId(header.getConn());
          pVertiInGe.insert(header.getConn());

        }

      }
    }

  }

  /**
   * Change causes SFIORI and check PDP's
   *
   * @param header : header data.
   * @param incidencia : CenOpeInGeIncidenciaData.
   * @throws NumberFormatException
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcqsQuerySystemException
   * @throws BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   * @throws InvalidRequest
   * @throws InvalidResult
   */
  public static void changeCausesSfiori(CenOpeRqHeaderData header, CenOpeInGeIncidenciaData incidencia)
      throws NumberFormatException, CenBusinessRuleException, SQLException, GcqsQuerySystemException,
      BusinessRuleException, GcgcCorruptedRegisterException, InvalidRequest, InvalidResult {

      java.sql.Date ldFecActual = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime());

      List lVertiInge = new Vector();
      CenopeVertiInge  pVertiInge = null;
      CenopeVertiVertidos pVertido = null;
      CenOpeVertiHelper vertiHelper = new CenOpeVertiHelper(header);
      CenopeComunCausa pCausas = null;
      List<CenopePdpPresupuestos> listaFin = new ArrayList();

      // When this property is off, the method changes nothing, not even the PdP list of the
      // incidence.
      if (CenOpeShared.getOpePDPVertiChangeCause()) {
        lVertiInge = CenopeVertiInge.search(header.getConn(), "ID_INGE_INCIDENCIA = " + incidencia.getId(), "");

        if (!lVertiInge.isEmpty()) {

          for (int i = 0; i < lVertiInge.size(); i++) {
            pVertiInge = (CenopeVertiInge) lVertiInge.get(i);

            pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiInge.getIdVertido());

            // Si existe causa en la incidencia la modificamos en los vertidos, de lo contrario la anulamos.
            if (incidencia.getIdCausa() == null) {
              // In this branch the cleared cause is not written back here; the update, history
              // entry and PdP collection below run only in the else-if branch.
              pVertido.setNullIdCausa();
            } else if (!pVertido.getIdCausa().equals(new Long(incidencia.getIdCausa()).toString())) {

              // The spill cause field receives the Tipo of the incidence cause, not its id; a null
              // or empty Tipo clears it, and an unknown cause leaves it as it was while the row is
              // still updated.
              pCausas = CenopeComunCausa.read(header.getConn(), incidencia.getIdCausa());
            if (pCausas != null) {
              if ((pCausas.isNullTipo()) || (pCausas.getTipo().equals(""))) {
                 pVertido.setNullIdCausa();
              } else {
                   pVertido.setIdCausa(pCausas.getTipo());
              }
            }

            pVertido.setUpdateDateExtended(ldFecActual);
            pVertido.setUpdateProgram((new CenOpeInGeHelper()).getClass().getName());
            pVertido.setUpdateUser(String.valueOf(header.getUser().getId()));
            pVertido.setOptimistLock(pVertido.getOptimistLock());

            pVertido.update(header.getConn());
            vertiHelper.insertHistSpill(pVertido, header.getUser().getId(),header.getConn());
            // Comprobamos si el vertido tiene PdP asociados y los acumulamos sin repetir
            List<CenopePdpPresupuestos> listaPdPs = vertiHelper.checkPdp(pVertido);
            // PdPs are merged across spills by getCodigoPdp, keeping the first one seen; for
            // example spills yielding [A,B] and [B,C] give [A,B,C].
            for (int j = 0; j < listaPdPs.size(); j++) {
              boolean lbEncontrado = false;
              for(int h = 0; h < listaFin.size(); h++) {
                if (listaFin.get(h).getCodigoPdp().equals(listaPdPs.get(j).getCodigoPdp())) {
                  lbEncontrado = true;
                }
              }
              if (lbEncontrado == false) {
                listaFin.add(listaPdPs.get(j));
              }
            }
          }

          }
      }
      }
      // The incidence list is replaced only when at least one PdP was found; otherwise any list it
      // already holds is kept.
      if(listaFin.size() > 0){
        incidencia.setListaPdPs(listaFin);
      }
  }

  /**
  * Realiza el envio de un mail con documento adjunto
  *
  * @exception SQLException Generated on technical failures
  * @exception BusinessRuleException Generated on business failure
  */
  public static void sendMailWithDocum(Connection conn, long lIdInge, String sMode, CenOpeRqHeaderData data)
      throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException,
      InvalidRequest {
    Vector vRelat = null;
    List vGrupos = null;
    List vDetalles = null;
    String where = null;
    String sGrupo = null;
    String sUserEmail = null;
    String sEmail = null;
    String sGruposEmail = null;
    String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    String sIdIngeDetalle = null;
    CenopeIngeIncidencias inc = null;
    CenopeIngeDetalle det = null;

    Language language = data.getLanguage();
    Country country = data.getCountry();
    // Mail texts are taken from the bundle for the request language and country.
    ResourceBundle resourceBundleOpe =
        ResourceBundle.getBundle(_szBundleClassName,
            new java.util.Locale(language.getLanguageCode(), country.getCountryCode()));

    inc = CenopeIngeIncidencias.read(conn, lIdInge);
    vDetalles =
        CenopeIngeDetalle.search(conn,
            "ID_INGE_INCIDENCIA = " + inc.getIdIngeIncidencia(),
        "COD_NODO_ASOCIADO");

    // Details come ordered by node, and each detail row whose node is configured for the current
    // state sends its own mail, so two rows for the same node send two mails.
    if (vDetalles != null) {
        Log.getInstance().trace("INGE_DEM, recorremos grupos para realizar envio de mail con documento adjunto.");
        for (int i = 0; i < vDetalles.size(); i++) {
            det = (CenopeIngeDetalle) vDetalles.get(i);
            sGrupo = det.getCodNodoAsociado();
            where = "COD_NODO_ASOCIADO = '" + quoteLiteral(sGrupo) + "'" + " AND ID_INGE_ESTADO = " + inc.getIdIngeEstado();

            vRelat = CenopeIngeConfigEstados.search(conn, where, "");

            if (vRelat != null && !vRelat.isEmpty()) {
                Log.getInstance().trace("INGE_sentMailWithDocum, el grupo " + sGrupo + " se encuentra parametrizado en Cenope_Inge_Config_Estados para el estado: "+inc.getIdIngeEstado());
                // Only the first configuration row for the node and state is used.
                sUserEmail = ( (CenopeIngeConfigEstados) vRelat.elementAt(0)).getUserEmail();
                sEmail = ( (CenopeIngeConfigEstados) vRelat.elementAt(0)).getEmail();
                sGruposEmail = ( (CenopeIngeConfigEstados) vRelat.elementAt(0)).getGruposEmail();

                CenOpeRelaHelper helper = new CenOpeRelaHelper();
                //Obtenermos los usarios y grupos destino.
                String sUserTo = helper.getUserDestino(conn,data,sUserEmail,sEmail,sGruposEmail);

                if(sUserTo != null && !sUserTo.equalsIgnoreCase("")) {
                  String [] strTo = null;
                  List<String> lisMailTo = new ArrayList<String>();
                  try {
                    strTo = sUserTo.split(";");
                    Log.getInstance().trace("sentMailWithDocum, destinatarios del mail: "+ sUserTo);
                    for (int j = 0; j < strTo.length; j++) {
                      Log.getInstance().trace("Destinatario "+ j + " - " + strTo[j]);
                      // Duplicate recipients are dropped in first-seen order, so "a;b;a" gives [a,
                      // b].
                      if(!lisMailTo.contains(strTo[j])) {
                        lisMailTo.add(strTo[j]);
                      }
                    }
                    strTo = lisMailTo.toArray(new String[] {});
                    // Pending work on this connection is committed before each mail, and the
                    // incidence is read again afterwards so the mail is built from its current
                    // row.
                    conn.commit();
                    inc = CenopeIngeIncidencias.read(conn, lIdInge);
                    sendMailInformeIngeDetail(conn,data,resourceBundleOpe,strTo,sGrupo,inc,sMode);
                    sUserTo = "";
                  } catch (BusinessRuleException e) {
                    throw CenOpeTreatExceptions.getBusinessRuleException(e);
                  }
                }
            }
        }
    }
  }

  /**
   * Envia un mail con el document plantilla.
   *
   * @param ingeIncidencia : Objeto CenopeIngeIncidencias.
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws NumberFormatException
   * @throws BusinessRuleException
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   */
  private static void sendMailInformeIngeDetail(Connection conn, CenOpeRqHeaderData data,
      ResourceBundle resourceBundleOpe,String[] strTo, String sGrupo, CenopeIngeIncidencias ingeIncidencia, String sMode)
      throws CenBusinessRuleException, SQLException, BusinessRuleException, NumberFormatException, InvalidRequest, GcqsQuerySystemException{

    // Mail
    CenMailHelper objMail = new CenMailHelper(data.getErrBundle());
    String strSubject = "";
    String strBody = "";
    String szFileName = "";
    String stExtension = "";
    String sWhere = "";
    String sCodIndisp = "";
    String sCausa = "";
    String nombreInstalacion = "";
    String sEstado = "";
    String sSubjectBundle = "";
    String sBodyBundle = "";
    String sFileNameBundle = "";
    ByteArrayOutputStream baosInformeExcel = null;
    List lstParam = new ArrayList();
    Map hNomBytesDocum = new HashMap();
    CenBdiGenerateReportHelper objReportHelper = new CenBdiGenerateReportHelper();
    ResourceBundle oBundle = null;
    InputStream is = null;
    Vector vIngeDetalle = null;
    Vector vecDesc = null;
    Vector vecDescNodo = null;
    Long lIdZonaHoraria = null;
    CenopeComunCausa pCausas = null;
    CenopeIngeEstados pIngeEstado = null;
    CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
    // URL code and navigator
    boolean enableLinkCorreo = false;

    // Obtenemos el detalle de la incidencia para el grupo
    sWhere = "COD_NODO_ASOCIADO = '" +  quoteLiteral(sGrupo) + "'"
        + " AND ID_INGE_INCIDENCIA = " + ingeIncidencia.getIdIngeIncidencia();
    vIngeDetalle =  CenopeIngeDetalle.search(conn, sWhere, "");

    if (vIngeDetalle != null && !vIngeDetalle.isEmpty()) {
      // Propiedad que activa o no los ehipervinculos en el cuerpo del mail.
      enableLinkCorreo = CenOpeShared.getOpeEnableIndispEmailLink();

      // Only the first detail row for the node supplies the detail id and the user-facing code.
      long lIdIngeDetalle =( (CenopeIngeDetalle) vIngeDetalle.elementAt(0)).getIdIngeDetalle();
      sCodIndisp = ( (CenopeIngeDetalle) vIngeDetalle.elementAt(0)).getCodIngeDetalleUsu();
      // obtenemos el nombre del nodo
      vecDesc = CenOpeComunHelper.getElementDesc(sGrupo, data);
      // Element 1 of the description is itself a vector whose element 0 is the installation name.
      vecDescNodo = (Vector) vecDesc.elementAt(1);
      // Obtenemos el nombre de la instalacion
      nombreInstalacion = (String) vecDescNodo.elementAt(0);
      // Obtenemos la causa
      pCausas = CenopeComunCausa.read(conn, ingeIncidencia.getIdCausa());
      if (pCausas != null) {
        String sCausaDes = pCausas.getDescripcion();
        sCausaDes = relaHelper.getTraductionToDictionary(conn, data, sCausaDes);
        sCausa = pCausas.getCodigo();
        sCausa = sCausa.concat(" - ");
        sCausa = sCausa.concat(sCausaDes);
      }
      // Obtenemos el estado
      pIngeEstado = CenopeIngeEstados.read(conn, ingeIncidencia.getIdIngeEstado());
      if (pIngeEstado != null) {
        sEstado = pIngeEstado.getDesEstado();
        sEstado = relaHelper.getTraductionToDictionary(conn, data, sEstado);
      }
      Object[] argumentSubject = { nombreInstalacion };
      Object[] argumentBody = { sCodIndisp, nombreInstalacion, sCausa, sEstado };

      // Only INSERT and CHANGE select bundle keys; any other mode leaves all three keys empty.
      if (sMode.equals("INSERT")) {
        sSubjectBundle = "IngeMailReportSubjectCreate";
        sBodyBundle = "IngeMailReportBodyCreate";
        sFileNameBundle = "IngeMailReportFileNameCreate";
      } else if (sMode.equals("CHANGE")) {
        sSubjectBundle = "IngeMailReportSubjectChange";
        sBodyBundle = "IngeMailReportBodyChange";
        sFileNameBundle = "IngeMailReportFileNameChange";
      }
      // Subject
      strSubject = "";
      // The cast assumes the bundle loaded for this locale is a CenOpeResourceBundle, which is
      // needed for the formatted getString.
      strSubject = strSubject + ( (CenOpeResourceBundle) resourceBundleOpe).getString(sSubjectBundle, argumentSubject);

      // Body
      strBody = "";
      strBody = strBody + ( (CenOpeResourceBundle) resourceBundleOpe).getString(sBodyBundle, argumentBody);

      // Nombre fichero
      szFileName = "";
      // The file name is formatted with the same argument as the subject, the installation name.
      szFileName = szFileName + ( (CenOpeResourceBundle) resourceBundleOpe).getString(sFileNameBundle, argumentSubject);

      // obtenemos el doc. plantilla.
      long lIdDocum = CenOpeShared.getDemIdDocumTemplateInge();
      lIdZonaHoraria = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(data, sGrupo, true);
      // The template receives its parameters by position: detail id, language code, then the node
      // time zone id.
      lstParam.add(Long.toString(lIdIngeDetalle));
      lstParam.add(data.getLanguage().getLanguageCode());
      lstParam.add(new Long(lIdZonaHoraria).toString());
      baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum,lstParam);

      // Convertir a un array de bytes el documento
      byte[] content = baosInformeExcel.toByteArray();

      // Obtnemos los mensajes de error
      CenRqHeaderHelper.getBundleBDI();
      oBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle");
      stExtension = objReportHelper.extensionPlantilla(lIdDocum,conn,oBundle);
      // añadimos la extensión al nombre del fichero
      szFileName = szFileName + "." + stExtension;

      objMail.setBufTo(strTo);
      // le añadimos el cuerpo del mail.
      if(enableLinkCorreo) {
        // The HTML body and sendMailHTMLAttachment are chosen by the same flag, so the body format
        // always matches the send method.
        StringBuffer strHtmlBody = getHtmlBodyMail(ingeIncidencia.getIdIngeIncidencia(), strBody, sCodIndisp);
        objMail.setText(strHtmlBody.toString());
      } else {
        objMail.setText(strBody);
      }

      // le añadimos el asunto del mail.
      objMail.setSubject(strSubject);

      is = new ByteArrayInputStream(content);
      // Adjuntamos el fichero
      hNomBytesDocum.put(szFileName, is);
      // The map key is the attachment name and the value is its content stream.
      objMail.setHNomBytesFich(hNomBytesDocum);
      //enviamos el mail.
      if(enableLinkCorreo) {
        objMail.sendMailHTMLAttachment();
      } else {
        objMail.sendMailAttachment();
      }
      Log.getInstance().trace("El Mail se ha enviado correctamente");

    }
  }

  /**
    * Prepara el cuerpo del mail con hipervinculos.
    *
    * @param idparamExt : identificador de la incidencia enlazada.
    * @param strBody : cuerpo del mail.
    * @param sCode : codigo que se convierte en hipervinculo.
    * @return StringBuffer con el código html.
    * @throws CenBusinessRuleException : Excepciones lanzadas en caso de negocio.
   */
  private static StringBuffer getHtmlBodyMail(long idparamExt, String strBody, String sCode) throws CenBusinessRuleException {

    StringBuffer strHtmlBody = new StringBuffer();
    StringBuffer strCodeUrl = new StringBuffer();
    StringBuffer strUrlCode = new StringBuffer();

    // Preparamos la URL del hipervinculo.
    strUrlCode.append(CenBdiShared.getBdiUrlIngenCrossNavigation());
    // Example: base URL "X" and id 123 give "X?winExt=inge_det&paramExt=123".
    strUrlCode.append("?winExt=");
    strUrlCode.append("inge_det");
    strUrlCode.append("&paramExt=");
    strUrlCode.append(idparamExt);

    // Propio código con hipervínculos.
    strCodeUrl.append("<a href=");
    strCodeUrl.append(strUrlCode);
    strCodeUrl.append(">");
    strCodeUrl.append(sCode);
    strCodeUrl.append("</a>");

    // preparamos el texto del cuerpo del mail con los hipervínculos.
    strBody  = strBody.replaceAll(sCode, strCodeUrl.toString());

    // Montamos el html del cuerpo del mail.
    strHtmlBody.append("<html>");
    // The title holds a single invisible character (U+FEFF), so it is not empty yet shows nothing.
    strHtmlBody.append("<title>&#65279;</title>");
    strHtmlBody.append("<p>");
    strHtmlBody.append(strBody);
    strHtmlBody.append("</p>");
    strHtmlBody.append("<br>");
    strHtmlBody.append("</html>");

    return strHtmlBody;
  }

  /**
   * Duplica las comillas simples de un valor para usarlo dentro de un literal SQL.
   *
   * @param value : valor a incluir en el literal.
   * @return valor con las comillas duplicadas.
   */
  private static String quoteLiteral(String value) {
    // A null value is returned as null; "a'b" becomes "a''b".
    return value == null ? null : value.replace("'", "''");
  }

}
