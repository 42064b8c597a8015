package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccReportOtData;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.servlets.CenopePtccSolicitudFillReportExtResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePtccSolicitudFillReportExtResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Reporte de solicitud de PTCC.
 */
public final class CenOpePtccUnifSolPreviewReport {

   // Constantes de clase.
   private static final String _DATE_FORMAT_DATE_HOUR = "dd-MM-yyyy HH:mm";
   /**
    * This is the layout of the date text read from the database. Display uses dd-MM-yyyy HH:mm.
    */
   private static final String _DATE_FORMAT_DATE_HOUR_BBDD = "yyyy-MM-dd HH:mm";
   /**
    * Initial capacity of the argument and result Vectors.
    */
   private static final int _INITIAL_SIZE = 10;

   /**
    * Interface code launched by getOtInfo to fetch OT descriptions.
    */
   private static final String S_INT_OPE_MAN_DOC = "OPEMAN0007";

   /**
    * Builds the permit PDF: fills the report data, pre-renders to count pages, divides that by the
    * copy count, then renders. sIdGrupo only selects the central used for the logo.
    */
   public ByteArrayOutputStream makePDF(String sIdPermTrabajo, String sIdGrupo, String sLogoServletPath, Connection conn, String sSolicitante, String sAutElectr, String sIdUser) throws CenBusinessRuleException, TransformerException, IOException {

      CenRqHeaderData rqHeaderData = null;
      CenopePtccSolicitudFillReportExtResultDOMImpl rsReportExt = null;
      ByteArrayOutputStream out = null;

      long loTotalPages = 0;
      long lNumCopias = 0;
      List lCopys = new ArrayList(2);

      try {
         // Generamos el rq header
         rqHeaderData = CenOpeReportHelper.generateRQ(conn);

         rsReportExt = new CenopePtccSolicitudFillReportExtResultDOMImpl();

         // Obtener el nombre del XSL
         String sXSLName = CenOpeShared.getXlsPtccSolReportUnif();
         String sXSLNameTotalPag = CenOpeShared.getXlsPtccSolPreRender();

         // Se obtienen los datos que se rellenarán en el ResultSet de la solicitud de permiso
         getInfSolicitudExt(sIdPermTrabajo, rsReportExt, sSolicitante, sAutElectr, sIdUser, lCopys, rqHeaderData);

         // Se obtiene el central correspondiente por medio del idGrupo
         String sIdCentral = getCentral(sIdGrupo, rsReportExt, conn);

         // Se obtiene el URL del logo
         getUrlLogo(conn, sLogoServletPath, sIdCentral, rsReportExt);

         // Se obtiene la fecha y hora actual
         setDateActual(rsReportExt, sIdUser, rqHeaderData.getErrBundle());

         // Ahora tenemos un XML que hay que mezclar con una plantilla para conseguir el PDF
         Document xmlEntradaExt = rsReportExt.getDocument();
         String sXmlResult = "";
         StringWriter writer = new StringWriter();
         StreamResult result = new StreamResult(writer);
         Source src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(xmlEntradaExt)));
         TransformerFactory tf = TransformerFactory.newInstance();
         // newTransformer() with no stylesheet is an identity transform. Here it only turns the
         // document into text for the trace log.
         Transformer transformer = tf.newTransformer();
         transformer.transform(src, result);
         sXmlResult = writer.toString();
         Log.getInstance().trace("Xml que se le env\u00EDa a la plantilla --> " + sXmlResult);

         InputStream xslTemplate = null;

         //Se recoge la plantilla en XLS para el pre-rendering juntando con el XML y conseguir el numero de paginas.
         Log.getInstance().trace("Xsl que se utiliza como plantilla --> " + sXSLName);

         // The pre-render uses the total-pages template, not the one named in the log line above.
         xslTemplate = CenOpeReportHelper.getDocument(conn, sXSLNameTotalPag);

         src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(rsReportExt.getDocument())));

         // This pass only measures the layout with the total-pages template. Its count is needed
         // before the final render, because setTotalPaginas has to run first.
         loTotalPages = CenOpeReportHelper.preRenderXMLToPDF(xmlEntradaExt, xslTemplate);
         // Index 0 of lCopys holds the copy count written by getInfSolicitudExt. That method adds
         // it only when the permit row is found, so for an unknown permit id the list stays empty.
         lNumCopias = ((Long) lCopys.get(0)).longValue();

         // La division consigue tener el numero correcto de paginas en el reporte
         if (lNumCopias > 0) {
            loTotalPages = loTotalPages / lNumCopias;
         }

         rsReportExt.setTotalPaginas(loTotalPages + "");

         transformer.transform(src, result);

         sXmlResult = writer.toString();

         //Se recoge, ahora la plantilla en XLS para mezclar con el XML y conseguir el PDF
         xslTemplate = CenOpeReportHelper.getDocument(conn, sXSLName);
         // The final render uses the report template and must stay after setTotalPaginas, so the
         // total page count is already set on the report data when it is rendered.
         out = CenOpeReportHelper.renderXMLToPDF(xmlEntradaExt, xslTemplate);
      } catch (InvalidRequest e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } catch (InvalidResult e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } catch (GcqsQuerySystemException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } catch (SQLException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      }

      return out;
   }

   /**
    * Se obtiene el código de la central.
    * @param sIdHijo: id del hijo
    * @return idCentral: cod de la central al que pertenece un hijo
    * @throws InvalidRequest
    * @throws GcqsQuerySystemException
    * @throws SQLException
    */
   public String getCentral(String sIdHijo, CenopePtccSolicitudFillReportExtResultDOMImpl rsReport, Connection conn) throws InvalidRequest, GcqsQuerySystemException, SQLException {
      //Query System
      List vecArgList = new Vector(_INITIAL_SIZE);
      List vecArgs = new Vector(_INITIAL_SIZE);
      ResultSet rsQueryResult = null;
      String sIdCentral = "";
      List vecResults = new Vector();
      List vecAux = new Vector(_INITIAL_SIZE);
      GcqsQuerySystem querySystem = null;

      try {
         //Generamos el rq header
         CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

         //Se obtiene la configuración Nº 1 para queryResult
         vecArgs.add("1");//ID_TIPO_CONFIGURACION
         vecArgs.add(sIdHijo);//idGrupo
         vecArgs.add("1");//configuración 1 para queryResult
         vecArgList.add(vecArgs);
         String strMethodName = "CENOPE_MET_BDI_OBT_CENTRAL";

         querySystem = new GcqsQuerySystem(strMethodName, (Vector) vecArgList, 0L, null, 0l,
               rqHeaderData.getLanguage().getLanguageCode(),
               rqHeaderData.getCountry().getCountryCode());

         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         //Llenamos el resultset para buscar el ID_SECUENCIAL_ELEMENTOS CON TIPO nodo father
         if (!vecResults.isEmpty()) {
            // Each query result is a Vector whose index 1 holds the ResultSet. The other queries
            // in this class read the same layout.
            vecAux = (Vector) vecResults.get(0);
            rsQueryResult = (ResultSet) vecAux.get(1);

            // If several rows come back, the last one wins. With none the result is "", and
            // getUrlLogo falls back to the other logo.
            while (rsQueryResult.next()) {
               sIdCentral = rsQueryResult.getString("ID_SECUENCIAL_ELEMENTOS");
            }
         }
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }

         if (rsQueryResult != null) {
            rsQueryResult.close();
         }
      }

      return sIdCentral;
   }

   /**
    * Se obtiene la Fecha actual y se establece en el objeto del report
    * @param rsReport Resultado del report updateable
    * @param sIdUser Usuario
    * @param bundle
    * @throws CenBusinessRuleException
    */
   private void setDateActual(CenopePtccSolicitudFillReportExtResultDOMImpl rsReport, String sIdUser, ResourceBundle bundle) throws CenBusinessRuleException {
      String sDateActual = "";
      Timestamp dateNow = new Timestamp(new Date().getTime());
      SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
      long lIdUser = 0l;
      String sFechaHuso = null;
      Date dFechaHuso = null;

      try {
         // The print date is the server's current time, converted to the user's zone when time
         // zones are active.
         sDateActual = sdf.format(dateNow);
         // sIdUser must be numeric. NumberFormatException is not mapped to a business rule
         // exception.
         lIdUser = new Long(sIdUser).longValue();

         if (CenOpeComunHelper.getActivateHusosHorarios()) {
            dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateNow, lIdUser);
            sFechaHuso = sdf.format(dFechaHuso);
            rsReport.setFechaImpresion(sFechaHuso);
         } else {
            rsReport.setFechaImpresion(sDateActual);
         }
      } catch (InvalidResult e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
      }
   }

   /**
    * Se obtiene la información que se incluirá en el PDF.
    * @param sIdPermTrabajo: Id del permiso de trabajo que se quiere generar.
    * @param rsReport: ResultSet donde se almacenan los datos sacados de la query.
    * @param sSolicitante: valor del solicitante del permiso
    * @param sAutElectr: valor del campo autorizado electronicamente del permiso
    * @param sIdUser: identificador de usuario
    * @param lCopies referencia a lista con número de copias que se imprimirán en el reporte
    * @throws CenBusinessRuleException
    */
   public void getInfSolicitudExt(String sIdPermTrabajo, ICenopePtccSolicitudFillReportExtResult rsReport, String sSolicitante, String sAutElectr, String sIdUser, List lCopies, CenRqHeaderData rqHeaderData) throws CenBusinessRuleException {
      //Query System
      List vecArgList = new Vector(_INITIAL_SIZE);
      List vecArgs1 = new Vector(_INITIAL_SIZE);
      ResultSet rs1 = null;
      List vecResults = new Vector();
      List vecAux1 = new Vector(_INITIAL_SIZE);
      GcqsQuerySystem querySystem = null;
      Connection conn = rqHeaderData.getConn();
      // The base copy count is 2. The supervisor check and otherData adjust it from here.
      long lNumCopias = 2;
      long lGenerico = 0;
      boolean booCopiaSol = false;
      Date dFecha = null;
      Date dFechaHuso = null;
      // sIdUser must be a numeric string. NumberFormatException is not caught here.
      long lIdUser = new Long(sIdUser).longValue();
      String strSupervisor = null;

      // Seteamos argumentos query system
      vecArgs1.add(sIdPermTrabajo);
      vecArgList.add(vecArgs1);
      // Obtenemos el metodo
      String strMethodName = "CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT";

      // Llamada a nuevo report si activada multiarea
      if (CenOpeShared.getMultiAreaUsuario()) {
         strMethodName = "CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT_MULTI";
      }

      try {
         querySystem = new GcqsQuerySystem(strMethodName, (Vector) vecArgList, 0L, null, 0l,
               rqHeaderData.getLanguage().getLanguageCode(),
               rqHeaderData.getCountry().getCountryCode());

         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();
         Date dFechaBBDD = null;
         SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
         SimpleDateFormat sdfBBDD = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR_BBDD);

         //Llenamos el resultset con los datos de la query
         if (!vecResults.isEmpty()) {
            vecAux1 = (Vector) vecResults.get(0);
            rs1 = (ResultSet) vecAux1.get(1);

            // Only the first row is read. With no row nothing is filled, and lCopies stays empty.
            if (rs1.next()) {
               // The logo is cleared here, and makePDF sets the real URL afterwards through
               // getUrlLogo.
               rsReport.setUrlLogo("");
               rsReport.setPreventivo(rs1.getString("REQUIERE_RP"));

               rsReport.setAreaRp(rs1.getString("AREA_RP") == null ? "" : rs1.getString("AREA_RP"));
               rsReport.setRecursoPreventivo(rs1.getString("RECURSO_PREVENTIVO") == null ? "" : rs1.getString("RECURSO_PREVENTIVO"));

               //AREA_EJEC_GENERICO
               if (rs1.getString("AREA_EJECUTOR") != null) {
                  rsReport.setAreaEjecutor(rs1.getString("AREA_EJECUTOR"));
               } else {
                  rsReport.setAreaEjecutor(rs1.getString("AREA_EJEC_GENERICO"));
               }

               rsReport.setCodEjecutor(rs1.getString("COD_EJECUTOR")); //COD_EJECUTOR
               rsReport.setCodPermiso(rs1.getString("COD_PERMISO") == null ? "" : rs1.getString("COD_PERMISO"));
               rsReport.setElemento(rs1.getString("DES_ELEMENTO") == null ? "" : rs1.getString("DES_ELEMENTO"));
               rsReport.setItem(rs1.getString("DES_ITEM") == null ? "" : rs1.getString("DES_ITEM"));
               rsReport.setAreaSolicitante(rs1.getString("AREA_SOLICITANTE") == null ? "" : rs1.getString("AREA_SOLICITANTE"));

               String strFechaRequerida = rs1.getString("FECHA");

               // With time zones on, a null FECHA is shown as "". Otherwise the stored yyyy-MM-dd
               // HH:mm text is shown as dd-MM-yyyy HH:mm in the user's zone.
               if (CenOpeComunHelper.getActivateHusosHorarios()) {
                  String sFechaHuso;

                  if (strFechaRequerida != null) {
                     dFecha = sdfBBDD.parse(strFechaRequerida);
                     dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                     sFechaHuso = sdf.format(dFechaHuso);
                  } else {
                     sFechaHuso = "";
                  }

                  rsReport.setFechaRequerida(strFechaRequerida == null ? "" : sFechaHuso);
               } else {
                  // Without time zones the stored text is parsed directly; it starts with
                  // yyyy-MM-dd HH:mm. parse(String) stops after the minutes, so any trailing
                  // seconds in the stored text are ignored. A null FECHA is shown as "".
                  if (strFechaRequerida != null) {
                     dFechaBBDD = sdfBBDD.parse(strFechaRequerida);
                     strFechaRequerida = sdf.format(dFechaBBDD);
                  }
                  rsReport.setFechaRequerida(strFechaRequerida == null ? "" : strFechaRequerida);
               }

               Long dMinutos = null;
               Log.getInstance().trace("Duracion en minutos: " + dMinutos);
               int dias = 0, horas = 0, minutos = 0;

               //Se recoge la duracion en minutos que es el dato que utilizamos
               dMinutos = rs1.getString("DURACION") == null ? Long.valueOf(0L) : new Long(rs1.getString("DURACION"));
               //Se halla cuantos Días tiene la duracion
               dias = dMinutos.intValue() / 1440;
               Log.getInstance().trace("Numero de Dias: " + dias);
               //Se halla las Horas restantes
               horas = (dMinutos.intValue() - (dias * 1440)) / 60;
               Log.getInstance().trace("Numero de Horas: " + horas);
               //Se halla los minutos
               minutos = dMinutos.intValue() - (dias * 1440) - (horas * 60);
               Log.getInstance().trace("Numero de Minutos: " + minutos);

               Log.getInstance().trace("Duracion Final: " + dias + "d, " + horas + "h, " + minutos + "m");
               rsReport.setDuracion(dias + "d, " + horas + "h, " + minutos + "m");

               rsReport.setSolicitante(rs1.getString("SOLICITANTE") == null ? "" : rs1.getString("SOLICITANTE"));
               rsReport.setAlcance(rs1.getString("ALCANCE") == null ? "" : rs1.getString("ALCANCE")); //ALCANCE
               rsReport.setEjecutor(rs1.getString("EJECUTOR") == null ? "" : rs1.getString("EJECUTOR"));

               List listOts = null;
               CenopePtccOt pOt = null;
               String strOts = "";

               // Long.parseLong keeps the filter numeric. A non-numeric id throws
               // NumberFormatException before any search runs.
               listOts = CenopePtccOt.search(conn, "ID_PERM_TRABAJO = " + Long.parseLong(sIdPermTrabajo), "");

               if (!listOts.isEmpty()) {
                  for (int p = 0;p < listOts.size();p++) {
                     pOt = (CenopePtccOt) listOts.get(p);

                     //Los números de OT se separan con comas, salvo el último
                     if (p < listOts.size() - 1) {
                        strOts += pOt.getNumOt() + ", ";
                     } else {
                        strOts += pOt.getNumOt();
                     }
                  }

                  rsReport.setIdOt(strOts);
               } else {
                  rsReport.setIdOt("");
               }

               rsReport.setRiesgos(rs1.getString("IND_RIESGOS_ESP") == null ? "" : rs1.getString("IND_RIESGOS_ESP")); //RIESGOS
               rsReport.setCodRiesgo(rs1.getString("COD_RIESGO_ESP") == null ? "" : rs1.getString("COD_RIESGO_ESP")); //RIESGOS_ESP
               rsReport.setOtros(rs1.getString("OTROS") == null ? "" : rs1.getString("OTROS")); //OTROS
               rsReport.setDescargo(rs1.getString("DESCARGO_AUT") == null ? "" : rs1.getString("DESCARGO_AUT")); //DESCARGO_AUT
               rsReport.setPruebas(rs1.getString("PRUEBAS") == null ? "" : rs1.getString("PRUEBAS")); //PRUEBAS

               //SE OBTIENEN LOS COMENTARIOS RECOGIDOS EN EL HISTORICO DE ESTADOS
               rsReport.setComentAutorizado(getObservAutoriz(conn, sIdPermTrabajo));

               strSupervisor = rs1.getString("SUPERVISOR");

               // A supervisor adds one copy, so the count is 3 before otherData adjusts it.
               if (strSupervisor != null) {
                  lNumCopias++;
                  rsReport.setMostrarCopiaSupervisor("1");
               } else {
                  rsReport.setMostrarCopiaSupervisor("0");
               }

               //NUMPT para la marca de agua
               rsReport.setMarcaAgua(rs1.getString("NUM_GRUPO") == null ? "" : rs1.getString("NUM_GRUPO"));

               rsReport.setGenerico(rs1.getString("GENERICO") == null ? "" : rs1.getString("GENERICO"));

               String sFechaRS = rs1.getString("FEC_HOR_SOLICITUD");

               if (CenOpeComunHelper.getActivateHusosHorarios()) {
                  String sFechaHuso;

                  if (sFechaRS != null) {
                     dFecha = sdfBBDD.parse(sFechaRS);
                     dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                     sFechaHuso = sdf.format(dFechaHuso);
                  } else {
                     sFechaHuso = "";
                  }

                  rsReport.setFechaSol(rs1.getString("FEC_HOR_SOLICITUD") == null ?
                        "" : sFechaHuso);
               } else {
                  // As with FECHA, a null FEC_HOR_SOLICITUD is shown as "".
                  String sFechaHuso = "";
                  if (sFechaRS != null) {
                     dFechaBBDD = sdfBBDD.parse(sFechaRS);
                     sFechaHuso = sdf.format(dFechaBBDD);
                  }
                  rsReport.setFechaSol(rs1.getString("FEC_HOR_SOLICITUD") == null ?
                        "" : sFechaHuso);
               }

               // When FLAG_GENERICO is present it must be numeric. A value of 1 later removes one
               // copy in otherData.
               if (rs1.getString("FLAG_GENERICO") == null) {
                  rsReport.setFlagGenerico("0");
               } else {
                  rsReport.setFlagGenerico(rs1.getString("FLAG_GENERICO"));
                  lGenerico = new Long(rs1.getString("FLAG_GENERICO")).longValue();
               }

               rsReport.setSpm(rs1.getString("SPM") == null ? "" : rs1.getString("SPM"));
               rsReport.setInstalacionAsoc(rs1.getString("DES_INST") == null ? "" : rs1.getString("DES_INST"));
               rsReport.setSupervisor(rs1.getString("SUPERVISOR") == null ? "" : rs1.getString("SUPERVISOR"));
               rsReport.setAreaSupervisor(rs1.getString("AREA_SUPERVISOR") == null ? "" : rs1.getString("AREA_SUPERVISOR"));
               rsReport.setNumPtGen(rs1.getString("NUM_PT_GEN") == null ? "" : rs1.getString("NUM_PT_GEN")); //NUM_PT_GEN

               //Se obtienen las instrucciones y los perm_trabajo asociados por otro metodo
               getInstrSeg(vecArgList, rsReport, rqHeaderData);
               getPtsAssociated(sIdPermTrabajo, rsReport, rqHeaderData);

               // Se obtiene el codigo de la instalacion, para recoger los riesgos útiles
               String sCodInstalacion = "";
               sCodInstalacion = rs1.getString("COD_INST");

               // Needs COD_INST and strSupervisor read above. strSupervisor also moves the
               // closing-page threshold inside getRiskData.
               getRiskData(rqHeaderData, sIdPermTrabajo, sCodInstalacion, rsReport, strSupervisor);

               if (CenOpeShared.getOpeActivaFirmaSPMPermTrabExt()) {
                  rsReport.setFirmaSmp("1");
               } else {
                  rsReport.setFirmaSmp("0");
               }

               //Se setean la ocultación del RP y el pie de página en el ResultSet
               if (CenOpeShared.getOcultaRpInPt()) {
                  rsReport.setOcultaRp("1");
               } else {
                  rsReport.setOcultaRp("0");
               }

               rsReport.setPiePagina(CenOpeShared.getCodDocumPiePagPtccUnif());

               //Si tenemos Riesgos Especificos o RP mostramos la linea de RE y la tabla
               if (rs1.getString("IND_RE").equals("1") || rs1.getString("IND_RP").equals("1")) {
                  rsReport.setMostrarRenovaciones("1");
               } else {
                  rsReport.setMostrarRenovaciones("0");
               }

               if (rs1.getString("IND_RP").equals("1")) {
                  rsReport.setTieneRp("1");
               } else {
                  rsReport.setTieneRp("0");
               }

               if (rs1.getString("IND_RE").equals("1")) {
                  rsReport.setTieneRe("1");
               } else {
                  rsReport.setTieneRe("0");
               }

               if (esTermica(sCodInstalacion, rqHeaderData)) {
                  //Es Térmica
                  rsReport.setTermicas("1");
               } else { //NO es térmica
                  rsReport.setTermicas("0");
               }

               // Any value other than null, "0" or "1" leaves the print-copy flag unset and
               // booCopiaSol false.
               if (rs1.getString("COPIA_SOLICITANTE") == null) {
                  rsReport.setPrintCopySol("0");
               } else if (rs1.getString("COPIA_SOLICITANTE").equals("0")) {
                  rsReport.setPrintCopySol(rs1.getString("COPIA_SOLICITANTE"));
               } else if (rs1.getString("COPIA_SOLICITANTE").equals("1")) {
                  rsReport.setPrintCopySol(rs1.getString("COPIA_SOLICITANTE"));
                  booCopiaSol = true;
               }

               // These fields are set only when present. Otherwise the report keeps whatever value
               // it already had.
               if (rs1.getString("OBSERVACIONES_RP") != null) {
                  rsReport.setObservacionesRe(rs1.getString("OBSERVACIONES_RP"));
               }

               if (rs1.getString("MEDIDA_EMERG1") != null) {
                  rsReport.setMedidaEmer1(rs1.getString("MEDIDA_EMERG1"));
               }

               if (rs1.getString("MEDIDA_EMERG2") != null) {
                  rsReport.setMedidaEmer2(rs1.getString("MEDIDA_EMERG2"));
               }

               if (CenOpeShared.getOpeLiteralAutorElectr()) {
                  rsReport.setLiteralAutorElect(rqHeaderData.getErrBundle().getString("PtccAutorizDirecta") + ": ");
               } else {
                  rsReport.setLiteralAutorElect("");
               }

               //CALCULAMOS EL NUMERO DE COPIAS Y SI SE PINTARAN O NO
               lNumCopias = otherData(sSolicitante, sAutElectr, sIdPermTrabajo, rsReport, lIdUser, booCopiaSol, lNumCopias, lGenerico, rqHeaderData);
               // Index 0 of lCopies is the copy count. Index 1, added below, is 1 when an OT annex
               // page is added and 0 otherwise. Both are added only when the permit row exists.
               // The positional adds assume lCopies starts empty.
               lCopies.add(0, new Long(lNumCopias));

               //Campos nuevos a insertar en nuestro lote correspondientes al rs1
               addNewData(rs1, rsReport);

               //NUEVA LISTA DE OTS PARA LA NUMERACION DE OTS
               long loNumPagAdic = addOtData(sIdPermTrabajo, rsReport, rqHeaderData);
               lCopies.add(1, new Long(loNumPagAdic)); //ANADIR UNA HOJA PARA EL DETALLE DE LAS OTS
            }
         }
      } catch (SQLException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } catch (GcqsQuerySystemException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } catch (InvalidResult e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } catch (ParseException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } finally {

         // An exception thrown while closing in this finally block replaces any exception already
         // thrown in the try block.
         if (querySystem != null) {

            try {
               querySystem.closeStatements();
            } catch (SQLException e) {
               throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
            }
         }

         if (rs1 != null) {
            try {
               rs1.close();
            } catch (SQLException e) {
               throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
            }
         }
      }
   }

   /**
    * Metodo para saber si un nodo dado pertenece a los nodos de generación térmica.
    * @param strIdNodo: Id del nodo de la instalación.
    * @param rqHeaderData: RqHeader necesario para varias operaciones.
    * @return: Devuelve true/false, si el nodo pertenece a las Térmicas o no, respectivamente.
    * @throws GcqsQuerySystemException
    * @throws SQLException
    * @throws CenBusinessRuleException
    */
   private boolean esTermica(String strIdNodo, CenRqHeaderData rqHeaderData) throws GcqsQuerySystemException, SQLException, CenBusinessRuleException {
      boolean booEs = false;
      String strMethod = "CENOPE_MET_BDI_OBT_AREA";
      GcqsQuerySystem querySystem = null;
      List vecArgList = new Vector(_INITIAL_SIZE);
      List vecArgs = new Vector(_INITIAL_SIZE);
      List vecResults = new Vector();
      List vecAux = new Vector(_INITIAL_SIZE);
      ResultSet rs = null;
      Connection conn = rqHeaderData.getConn();

      //Se obtiene la configuración Nº 1 para queryResult
      vecArgs.add("1");//ID_TIPO_CONFIGURACION
      vecArgs.add(strIdNodo);//idNodo
      vecArgs.add("1");//configuración 1 para queryResult
      vecArgList.add(vecArgs);

      try {
         querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgList, 0L, null, 0l,
               rqHeaderData.getLanguage().getLanguageCode(),
               rqHeaderData.getCountry().getCountryCode());

         querySystem.setConnection(conn);
         querySystem.execute();
         vecResults = querySystem.getResults();

         if (!vecResults.isEmpty()) {
            vecAux = (Vector) vecResults.get(0);
            rs = (ResultSet) vecAux.get(1);

            // Becomes true when any returned node matches the thermal node id, and all rows are
            // still read. strIdNodo receives COD_INST from the caller.
            while (rs.next()) {
               if (rs.getString("ID_SECUENCIAL_ELEMENTOS").equals(CenOpeShared.getIdNodoTermicas())) {
                  booEs = true;
               }
            }
         }
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }

         if (rs != null) {
            rs.close();
         }
      }

      return booEs;
   }

   /**
    * Se obtiene el logo dependiendo del central que viene
    * @param conn Conexion
    * @param sLogoServletPath
    * @param sIdCentral Central
    * @param rsReportExt
    * @throws CenBusinessRuleException
    * @throws InvalidRequest
    * @throws SQLException
    * @throws InvalidResult
    */
   private void getUrlLogo(Connection conn, String sLogoServletPath, String sIdCentral, CenopePtccSolicitudFillReportExtResultDOMImpl rsReportExt) throws CenBusinessRuleException, InvalidRequest, SQLException, InvalidResult {
      String sIdLogo = "";

      // Any central other than the CCCNGS id, including "" when no central was found, gets the
      // CCUFG logo.
      if (sIdCentral.equals(CenOpeShared.getIdCentralCCCNGS())) {
         sIdLogo = CenOpeShared.getLogoPadiCCNGS();
      } else {
         sIdLogo = CenOpeShared.getLogoPadiCCUFG();
      }

      String strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo, sLogoServletPath);
      rsReportExt.setUrlLogo(strLogoPath);
   }

   /**
    * Se recogen los comentarios de preparación y autorización almacenados en el
    * histórico de estados del permiso
    * @param sIdPermTrabajo Solicitud
    * @return String strObserv Observaciones de autorización
    * @throws SQLException
    * @throws CenBusinessRuleException
    */
   private String getObservAutoriz(Connection conn, String sIdPermTrabajo) throws SQLException, CenBusinessRuleException {
      List listHcoEstados = null;
      CenopePtccHcoEstados pHcoEstado = null;
      CenopePtccHcoEstados pHcoEstadoAnterior = null;
      String strComentPrep = "";
      String strObserv = "";
      String strComentAutorizado = "";
      boolean booComentPrep = false, booComentAuto = false;

      // The history is newest first, so index i+1 is the state that came before index i.
      listHcoEstados = CenopePtccHcoEstados.search(conn, "ID_PERM_TRABAJO = " + Long.parseLong(sIdPermTrabajo), "FEC_HOR_CAMBIO DESC");

      //Perm de trabajo con el idPermTrabajo dado
      CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();
      permDb = CenopePtccPermTrabajo.read(conn, new Long(sIdPermTrabajo));

      //Se obtiene la lista de estados para el idPermTrabajo dado
      if (!listHcoEstados.isEmpty() && !permDb.getAuxiliar()) {

         for (int i = 0;i < listHcoEstados.size();i++) {
            //Se obtiene el pHcoEstado[i] correspondiente
            pHcoEstado = (CenopePtccHcoEstados) listHcoEstados.get(i);

            //Comprobaciones previas al acceso al estado
            if (pHcoEstado != null) {
               if (pHcoEstado.getIdEstado() == CenOpeShared.getOpeEstadoPtccPreparacion() &&
                     !booComentPrep) { //PREPARACION
                  strComentPrep = pHcoEstado.getComentario();
                  booComentPrep = true;
               } else if (pHcoEstado.getIdEstado() == CenOpeShared.getOpeEstadoPtccAutorizado() &&
                     !booComentAuto) { //AUTORIZADO
                  // An authorized entry counts only if the state just before it, at index i+1 in
                  // this newest-first list, was preparation or solicited. The oldest entry has no
                  // predecessor, so it is never taken as the authorization comment. For example,
                  // the history authorized "ok", preparation "revisar", solicited gives "revisar
                  // ok".
                  if (i < listHcoEstados.size() - 1) {
                     pHcoEstadoAnterior = (CenopePtccHcoEstados) listHcoEstados.get(i + 1);//Instanciamos el anterior

                     if (pHcoEstadoAnterior.getIdEstado() == CenOpeShared.getOpeEstadoPtccPreparacion() ||
                           pHcoEstadoAnterior.getIdEstado() == CenOpeShared.getOpeEstadoPtccSolicitado()) { //El anterior es Preparacion o Solicitado
                        strComentAutorizado = pHcoEstado.getComentario();
                        booComentAuto = true;
                     }
                  }
               }
            }
         }

         strObserv = strComentPrep.concat("  ").concat(strComentAutorizado);
      }

      return strObserv;
   }

   /**
    * Método que devuelve todas las Instrucciones de seguridad.
    * @param vecArgList:
    * @param rsReport: El resultSet donde se almacenan los datos.
    * @param rqHeaderData:  Necesario para la llamada al Query System
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws InvalidResult
    */
   private void getInstrSeg(List vecArgList, ICenopePtccSolicitudFillReportExtResult rsReport, CenRqHeaderData rqHeaderData) throws SQLException, GcqsQuerySystemException, InvalidResult {
      //2. Recogerlas instrucciones de seguridad de los documentos del PT
      String strMethodName = null;
      GcqsQuerySystem querySystem = null;
      ResultSet rs2 = null;
      List vecResults2 = new Vector();
      List vecAux2 = new Vector(_INITIAL_SIZE);
      String instr = "";

      try {
         //Logica de las Instrucciones de Seguridad
         strMethodName = "CENOPE_MET_PTCC_GET_TITULOS_INSTR";

         querySystem = new GcqsQuerySystem(strMethodName, (Vector) vecArgList, 0l, null, 0l,
               rqHeaderData.getLanguage().getLanguageCode(),
               rqHeaderData.getCountry().getCountryCode());

         querySystem.setConnection(rqHeaderData.getConn());
         querySystem.execute();
         vecResults2 = querySystem.getResults();

         //Llenamos el resultset con los datos de la query2
         if (!vecResults2.isEmpty()) {
            vecAux2 = (Vector) vecResults2.get(0);
            rs2 = (ResultSet) vecAux2.get(1);
            boolean primero = true;

            while (rs2.next()) {
               if (primero) {
                  instr = rs2.getString("TITULO_DOCUM");

                  primero = false;
               } else {
                  instr += ", " + rs2.getString("TITULO_DOCUM");
               }
            }
         }

         rsReport.setInstr(instr);
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }

         if (rs2 != null) {
            rs2.close();
         }
      }
   }

   /**
    * Método que devuelve los perm_trabajo asociados al pdt.
    * @param sIdPermTrabajo: Id del permiso de trabajo del que se quiere obtener los pdt asociados.
    * @param rsReport: El resultSet donde se almacenan los datos.
    * @param rqHeaderData: necesario para la llamada al Query System
    * @throws CenBusinessRuleException
    * @throws InvalidResult
    */
   private void getPtsAssociated(String sIdPermTrabajo, ICenopePtccSolicitudFillReportExtResult rsReport, CenRqHeaderData rqHeaderData) throws SQLException, GcqsQuerySystemException, InvalidResult, CenBusinessRuleException {
      String strMethodName = null;
      GcqsQuerySystem querySystem = null;
      ResultSet rs3 = null;
      List vecResults3 = new Vector();
      List vecAux3 = new Vector(_INITIAL_SIZE);
      //Query System
      List vecArgList = new Vector(_INITIAL_SIZE);
      List vecArgs = new Vector(_INITIAL_SIZE);
      String strPtsAsociados = "";

      //Logica de la recogida de datos de los PdT asociados
      strMethodName = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS";

      //Llamada a nuevo report si activada multiarea
      if (CenOpeShared.getMultiAreaUsuario()) {
         strMethodName = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS_M_A";
      }

      //Seteamos argumentos querysystem
      vecArgs.add("0");
      vecArgs.add(sIdPermTrabajo);
      vecArgList.add(vecArgs);

      try {
         querySystem = new GcqsQuerySystem(strMethodName, (Vector) vecArgList, 0l, null, 0l,
               rqHeaderData.getLanguage().getLanguageCode(),
               rqHeaderData.getCountry().getCountryCode());

         querySystem.setConnection(rqHeaderData.getConn());
         querySystem.execute();
         vecResults3 = querySystem.getResults();

         //Llenamos el resultset con los datos de la query
         if (!vecResults3.isEmpty()) {
            vecAux3 = (Vector) vecResults3.get(0);
            rs3 = (ResultSet) vecAux3.get(1);
            boolean primero = true;

            while (rs3.next()) {
               if (primero) {
                  strPtsAsociados = rs3.getString("COD_PERM_TRABAJO");

                  primero = false;
               } else {
                  // Codes are joined with a comma and two spaces, unlike the single space used for
                  // the instruction titles.
                  strPtsAsociados += ",  " + rs3.getString("COD_PERM_TRABAJO");
               }
            }
         }

         if (strPtsAsociados.equals("")) {
            rsReport.setAsocGenerico("No");
         } else {
            rsReport.setAsocGenerico("S\u00ed");
         } //ASOC_GENERICO

         rsReport.setCodPtsAsociados(strPtsAsociados); //COD_PDTAsocGenerico
      } finally {
         if (querySystem != null) {
            querySystem.closeStatements();
         }

         if (rs3 != null) {
            rs3.close();
         }
      }
   }

   /**
    * Se obtienen todos los datos para el reporte de riesgos: On/Off, RP, RE.
    * @param rqHeader: Necesario para recoger la conexión y otros datos en la llamada.
    * @param sIdPermTrabajo: Necesario para el metodo de riesgos que llamamos.
    * @param sCodInstalacion: Necesario para el metodo de riesgos que llamamos.
    * @param rsReport: El objeto que devolveremos con todos los datos en él.
    * @param strSupervisor: Variable que indica si el documento tiene Super o no.
    * @throws CenBusinessRuleException
    * @throws InvalidResult
    */
   private void getRiskData(CenRqHeaderData rqHeader, String sIdPermTrabajo, String sCodInstalacion, ICenopePtccSolicitudFillReportExtResult rsReport, String strSupervisor) throws CenBusinessRuleException, InvalidResult {
      String strMethodName = "CENOPE_MET_PTCC_GET_CHKS_ON_OFF";
      Object[][] obQueryValue = new Object[1][3];
      Object[] record = null;
      Iterator iterator = null;
      ICenopePtccSolicitudFillReportExtResult.RegRiesgos regRiesgos = null;
      long loValues = 0;

      // The query arguments, in order, are 4, the installation code and the permit id.
      obQueryValue[0][0] = 4;
      obQueryValue[0][1] = sCodInstalacion;
      obQueryValue[0][2] = sIdPermTrabajo;

      List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,
            strMethodName,
            rqHeader);

      if (vecQS != null) {
         List queryResult = (List) vecQS.get(0);

         iterator = queryResult.iterator();

         while (iterator.hasNext()) {
            record = (Object[]) iterator.next();

            //Si llegamos aquí por lo menos hay 1 registro, sumamos el registro
            loValues++;

            regRiesgos = new ICenopePtccSolicitudFillReportExtResult.RegRiesgos();
            // Columns 1, 3, 4 and 5 of each record are read with toString, so none of them may be
            // null. Columns 0 and 2 are not used. The description gets a leading space.
            regRiesgos.setDescCondiciones(" " + record[1].toString());
            regRiesgos.setCondicionNo(record[3].toString());
            regRiesgos.setCondicionSi(record[4].toString());
            regRiesgos.setCondicionNa(record[5].toString());

            rsReport.addRegRiesgos(regRiesgos);
         }
      }

      //Si hay registros para los riesgos On/Off y RP mostramos la tabla asociada
      if (loValues > 0) {//Mostramos la cabecera de riesgos
         rsReport.setMostrarTablaRe("1");
      } else {
         rsReport.setMostrarTablaRe("0");
      }

      //Metodo para establecer si es necesario pintar otra hoja o no
      if (strSupervisor != null && loValues >= (CenOpeShared.getOpePtccNumCondWatermark())) {
         rsReport.setNuevaPaginaCierre("0");
      } else if (strSupervisor == null && loValues > (CenOpeShared.getOpePtccNumCondWatermark())) {
         rsReport.setNuevaPaginaCierre("0");
      } else {
         rsReport.setNuevaPaginaCierre("1");
      }
   }

   /**
    * Método para todo lo referente al número de copias y a la autorización.
    * @param sSolicitante: Flag que indica si debemos o no pintar la copia de la solicitud.
    * @param sAutElectr: Flag que indica si el permiso va sin autorizante.
    * @param sIdPermTrabajo: El identificador de nuestro permiso.
    * @param rsReport: Objeto en el que almacenamos.
    * @param lIdUser: identificador de usuario.
    * @param booCopiaSol: boolean que indica si pintamos o no la copia del solicitante.
    * @param loNumCopias: Numero de paginas para mostrar. (Numero de hojas aproximadamente en realidad).
    * @param lGenerico:
    * @param rqHeaderData: Necesario para la llamada al Query System
    * @return long loNumCopias: Numero de paginas para mostrar. (Numero de hojas aproximadamente en realidad).
    * @throws CenBusinessRuleException
    * @throws InvalidResult
    */
   private long otherData(String sSolicitante, String sAutElectr, String sIdPermTrabajo, ICenopePtccSolicitudFillReportExtResult rsReport, long lIdUser, boolean booCopiaSol, long loNumCopias, long lGenerico, CenRqHeaderData rqHeaderData) throws SQLException, GcqsQuerySystemException, InvalidResult, CenBusinessRuleException {
      long lNumCopias = loNumCopias;
      String sDate = "";
      SimpleDateFormat formato = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
      SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
      Date dFecha = null;
      Date dFechaHuso = null;
      String sFechaHuso = null;
      Date dFechaSol = null;

      // sSolicitante and sAutElectr are compared with equals, so neither may be null. When both
      // are "1", the authorizer copy is hidden and one copy is removed.
      if (sSolicitante.equals("1") && sAutElectr.equals("1")) {
         rsReport.setMostrarCopiaAutorizante("0");
         lNumCopias--;
      } else {
         rsReport.setMostrarCopiaAutorizante("1");
      }

      //Recogemos el permiso de trabajo para obtener la fecha de solicitud
      List listPermTrabajo = CenopePtccPermTrabajo.search(rqHeaderData.getConn(), "ID_PERM_TRABAJO = " + Long.parseLong(sIdPermTrabajo), "");

      if (!listPermTrabajo.isEmpty()) {
         CenopePtccPermTrabajo pPermiso = (CenopePtccPermTrabajo) listPermTrabajo.get(0);
         dFechaSol = pPermiso.getFecHorSolicitud();
      }

      //SE HACE LA COMPARATIVA DE LA FECHA CON LA VERSION DE PTCCMOVIL
      if (CenOpePtccHelper.getActPtccMobile(dFechaSol)) {
         //si es true se ejecutara el codigo para la versión de Ptccmobile
         List listHcoPermTrabajo = null;
         CenopePtccHcoPermTrabajo pHcoPermTrabajo = null;
         GcssUser gcssUser = null;

         // The latest authorized-state entry comes first, ordered by FEC_HOR_ACT. The other branch
         // orders by FEC_HOR_CAMBIO.
         listHcoPermTrabajo = CenopePtccHcoPermTrabajo.search(rqHeaderData.getConn(), "ID_PERM_TRABAJO = " + Long.parseLong(sIdPermTrabajo) +
               " AND ID_ESTADO = " + CenOpeShared.getOpeEstadoPtccAutorizado(),
               "FEC_HOR_ACT DESC");

         if (!listHcoPermTrabajo.isEmpty()) {
            pHcoPermTrabajo = (CenopePtccHcoPermTrabajo) listHcoPermTrabajo.get(0);
            sDate = formato.format(new Timestamp(pHcoPermTrabajo.getFecHorAct().getTime()));

            if (CenOpeComunHelper.getActivateHusosHorarios()) {

               if (sDate != null) {
                  dFecha = pHcoPermTrabajo.getFecHorAct();
                  dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                  sFechaHuso = sdf.format(dFechaHuso);
               } else {
                  sFechaHuso = "";
               }

               rsReport.setFechaAutorizacion(sDate == null ? "" : sFechaHuso);
            } else {
               rsReport.setFechaAutorizacion(sDate);
            }

            // getCodUsuAct must hold a numeric value, since it is wrapped with new Long. A missing
            // user leaves the authorizer name unset.
            gcssUser = GcssUser.read(rqHeaderData.getConn(), new Long(pHcoPermTrabajo.getCodUsuAct()));

            if (gcssUser != null) {
               rsReport.setUserAutorizacion(gcssUser.getName());
            }

            if (pHcoPermTrabajo.getAutorizadoElectr()) {
               rsReport.setAutorizacionElectr("1");
            } else {
               rsReport.setAutorizacionElectr("0");
            }
         }
      } else { //MANTENEMOS LA ESTRUCTURA NORMAL
         List listHcoEstados = null;
         CenopePtccHcoEstados pHcoEstado = null;
         GcssUser gcssUser = null;

         listHcoEstados = CenopePtccHcoEstados.search(rqHeaderData.getConn(), "ID_PERM_TRABAJO = " + Long.parseLong(sIdPermTrabajo) +
               " AND ID_ESTADO = " + CenOpeShared.getOpeEstadoPtccAutorizado(),
               "FEC_HOR_CAMBIO DESC");

         if (!listHcoEstados.isEmpty()) {
            pHcoEstado = (CenopePtccHcoEstados) listHcoEstados.get(0);
            sDate = formato.format(new Timestamp(pHcoEstado.getFecHorCambio().getTime()));

            if (CenOpeComunHelper.getActivateHusosHorarios()) {

               if (sDate != null) {
                  dFecha = pHcoEstado.getFecHorCambio();
                  dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                  sFechaHuso = sdf.format(dFechaHuso);
               } else {
                  sFechaHuso = "";
               }

               rsReport.setFechaAutorizacion(sDate == null ? "" : sFechaHuso);
            } else {
               rsReport.setFechaAutorizacion(sDate);
            }

            gcssUser = GcssUser.read(rqHeaderData.getConn(), new Long(pHcoEstado.getCodUsuCambio()));

            if (gcssUser != null) {
               rsReport.setUserAutorizacion(gcssUser.getName());
            }

            if (pHcoEstado.getAutorizadoElectr()) {
               rsReport.setAutorizacionElectr("1");
            } else {
               rsReport.setAutorizacionElectr("0");
            }
         }
      }

      //Se comprueba si pintamos o no las copias del solicitante y del supervisor
      if (sSolicitante.equals("-1")) {
         //Pintar solo autorizante
         rsReport.setMostrarCopiaAutorizante("1");
         rsReport.setMostrarCopiaEjecutor("0");
         rsReport.setMostrarCopiaSupervisor("0");
         rsReport.setMostrarCopiaSolicitante("0");
         lNumCopias = 1;
         rsReport.setNumCopias("1");
      } else if (sSolicitante.equals("0")) { //No pinta copia solicitante
         rsReport.setMostrarCopiaEjecutor("1");
         rsReport.setMostrarCopiaSolicitante("0");

         //Se comprueba si es generico para restar el solicitante a las  copias
         if (lGenerico == 1) {
            lNumCopias = lNumCopias - 1;
         }

         rsReport.setNumCopias(String.valueOf(lNumCopias));
      } else {
         rsReport.setMostrarCopiaEjecutor("1");

         // booCopiaSol is true only when COPIA_SOLICITANTE was "1".
         if (booCopiaSol) {
            rsReport.setMostrarCopiaSolicitante("1");
            lNumCopias++;
         } else {
            rsReport.setMostrarCopiaSolicitante("0");
         }

         //Se comprueba si es generico para restar el solicitante a las  copia
         if (lGenerico == 1) {
            lNumCopias = lNumCopias - 1;
         }

         rsReport.setNumCopias(String.valueOf(lNumCopias));
      }

      if (CenOpeShared.getOpePTCambiaLiteralRePt()) {
         rsReport.setSpmTsgc("1");
      } else {
         rsReport.setSpmTsgc("0");
      }

      return lNumCopias;
   }

   /**
    * Metodo para añadir los elementos adicionales, otras condiciones, mediciones, observaciones,
    * pruebas de autorización y comentario de solicitud al despliegue.
    * @param rs1: Resulset con los datos a pintar.
    * @param rsReport: lote con los datos
    * @throws SQLException
    * @throws InvalidResult
    */
   private void addNewData(ResultSet rs1, ICenopePtccSolicitudFillReportExtResult rsReport) throws SQLException, InvalidResult {
      //Parametros necesarios a sacar de la BBDD
      String strElemAdicAuto = null;
      String strValue = null;

      //ELEM_ADIC_AUTORIZANTE
      strElemAdicAuto = rs1.getString("ELEM_ADIC_AUTORIZANTE");

      /*
       * Se recoge el valor de elementos adicionales, si este campo es distinto de nulo se le añade al
       * valor recogido el del elemento adicional del autorizante y se establece en el elemento
       * correspondiente del objeto RS Report, si el campo elem adic es nulo entonces se establece directamente
       * el valor recogido en la variable anterior strElemAdicAuto.
       * El resto de campos solo se establecen si no son nulos.
       */
      strValue = rs1.getString("ELEMENTOS_ADICIONALES");

      // When both values are present they are joined by a space, so "A" and "B" give "A B".
      if (strValue != null) {
         if (strElemAdicAuto != null) {
            rsReport.setElemAdicionales(strValue + " " + strElemAdicAuto);
         } else {
            rsReport.setElemAdicionales(strValue);
         }
      } else {
         if (strElemAdicAuto != null) {
            rsReport.setElemAdicionales(strElemAdicAuto);
         }
      }

      //OTRAS_CONDICIONES
      strValue = rs1.getString("OTRAS_CONDICIONES");

      if (strValue != null) {
         rsReport.setOtrasCond(strValue);
      }

      //DES_MEDICIONES
      strValue = rs1.getString("DES_MEDICIONES");

      if (strValue != null) {
         rsReport.setDesMediciones(strValue);
      }

      //OBSERVACIONES
      strValue = rs1.getString("OBSERVACIONES");

      if (strValue != null) {
         rsReport.setObservaciones(strValue);
      }

      //PRUEBAS_AUT
      strValue = rs1.getString("PRUEBAS_AUT");

      if (strValue != null) {
         rsReport.setPruebasAut(strValue);
      }

      //COMENTARIO_SOLICITADO
      strValue = rs1.getString("COMENTARIO_SOLICITADO");

      if (strValue != null) {
         rsReport.setComentarioSolic(strValue);
      }
   }

   /**
    * Obtiene informacion de las OT's de un PT.
    * @param sIdPermTrabajo: Por el ID del permiso de trabajo
    * @return
    * @throws GcqsQuerySystemException
    * @throws SQLException
    * @throws CenBusinessRuleException
    */
   private HashMap getOtInfoAgrup(String sIdPermTrabajo, CenRqHeaderData rqHeaderData) throws GcqsQuerySystemException, SQLException, CenBusinessRuleException {
      String strMethodName = "CENOPE_MTD_PTCC_GET_OT_INFO_REPORT";
      List vecArgList = new Vector(_INITIAL_SIZE);
      List vecArgs1 = new Vector(_INITIAL_SIZE);
      CenOpePtccReportOtData pOtData = null;
      HashMap<Long, CenOpePtccReportOtData> hMap = new HashMap<Long, CenOpePtccReportOtData>();
      Long loNumOt = null;
      Long loIdOt = null;
      ResultSet rs = null;
      //Query System
      List vecResults1 = new Vector();
      GcqsQuerySystem querySystem = null;
      List vecAux = new Vector(_INITIAL_SIZE);

      try {
         vecArgs1.add(CenOpeShared.getOpePtccTextOtNa());
         vecArgs1.add(sIdPermTrabajo);
         vecArgList.add(vecArgs1);

         querySystem = new GcqsQuerySystem(strMethodName, (Vector) vecArgList, 0l, null, 0l,
               rqHeaderData.getLanguage().getLanguageCode(),
               rqHeaderData.getCountry().getCountryCode());

         querySystem.setConnection(rqHeaderData.getConn());
         querySystem.execute();

         vecResults1 = querySystem.getResults();

         if (!vecResults1.isEmpty()) {
            vecAux = (Vector) vecResults1.get(0);
            rs = (ResultSet) vecAux.get(1);
            // Rows are grouped by ID_OT. The grouping description and NUM_OT come from the first
            // row, and each further row appends its NOM_FUNCIONAL. For example, rows (7, "A") and
            // (7, "B") give "A, B". getLong returns 0 for SQL NULL, so rows with a null ID_OT or
            // NUM_OT share the value 0.
            while (rs.next()) {
               loNumOt = rs.getLong("NUM_OT");
               loIdOt = rs.getLong("ID_OT");

               if (hMap.containsKey(loIdOt)) {
                  pOtData = hMap.get(loIdOt);
                  pOtData.setDesElem(pOtData.getDesElem().concat(", ").concat(rs.getString("NOM_FUNCIONAL")));
               } else {
                  pOtData = new CenOpePtccReportOtData();
                  pOtData.setDesAgrupacion(rs.getString("DES_AGRUPACION"));
                  pOtData.setDesElem(rs.getString("NOM_FUNCIONAL"));
                  pOtData.setNumOt(loNumOt);
               }

               hMap.put(loIdOt, pOtData);
            }
         }
      } finally {

         if (querySystem != null) {
            querySystem.closeStatements();
         }

         if (rs != null) {
            rs.close();
         }
      }

      return hMap;
   }

   /**
    * Obtiene informacion de las OT's de un PT.
    * @param sIdPermTrabajo: Por el ID del permiso de trabajo
    * @return hMap: El hashMap con los datos de la OT
    * @throws CenBusinessRuleException
    */
   private HashMap getOtInfo(String sIdPermTrabajo, CenRqHeaderData rqHeaderData) throws CenBusinessRuleException {
      //Variables necesarias
      CenOpePtccReportOtData pOtData = null;
      // Only the connection, user, language, profile and country are copied into the interface
      // header.
      CenRqHeaderData bdiHeader = new CenRqHeaderData();
      bdiHeader.setConn(rqHeaderData.getConn());
      bdiHeader.setUser(rqHeaderData.getUser());
      bdiHeader.setLanguage(rqHeaderData.getLanguage());

      bdiHeader.setProfile(rqHeaderData.getProfile());
      bdiHeader.setCountry(rqHeaderData.getCountry());

      try {
         HashMap<Long, CenOpePtccReportOtData> hMap = getOtInfoAgrup(sIdPermTrabajo, rqHeaderData);
         ArrayList args = new ArrayList();
         ArrayList listIds = new ArrayList();
         ArrayList labels = new ArrayList();
         //Variables para carga de información desde BDI
         ArrayList resul = null;

         if (!hMap.isEmpty()) {
            Iterator it = hMap.keySet().iterator();
            //Guardamos los ID's de las OT's
            while (it.hasNext()) {
               listIds.add(it.next());
            }

            args.add(listIds);
            labels.add("IDS_LIST");

            //lanzamos la interface para recoger DescOt
            resul = CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, S_INT_OPE_MAN_DOC, args, labels);

            if (!resul.isEmpty()) {
               ArrayList otList = (ArrayList) resul.get(0);

               if (!otList.isEmpty()) {
                  //Estamos recogiendo la información de las OT's para añadirselo
                  //le añadimos la descripción de la propia OT
                  CenBdiDataWorkOrder ot = new CenBdiDataWorkOrder();

                  for (int i = 0;i < otList.size();i++) {
                     ot = (CenBdiDataWorkOrder) otList.get(i);

                     if (hMap.containsKey(new Long(ot.getIdOt()))) {
                        pOtData = hMap.get(new Long(ot.getIdOt()));
                        pOtData.setDescOt(ot.getDesWork());
                     }
                  }
               }
            }
         }

         return hMap;
      } catch (SQLException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      } catch (BusinessRuleException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e);
      } catch (GcqsQuerySystemException e) {
         throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeaderData.getErrBundle());
      }
   }

   /**
    * Metodo para utilizar los datos obtenidos y crear el userType personalizado:
    *  * -Numero de OT
    *  * -Descripción OT
    *  * -Nombre Agrupación
    *  * -Elemento Funcional Agrupación.
    * @param sIdPermTrabajo: Filtro de búsqueda
    * @param rsReport: Resultset a componer
    * @return loReturn: Valor para el Caller
    * @throws CenBusinessRuleException
    * @throws InvalidResult
    */
   private long addOtData(String sIdPermTrabajo, ICenopePtccSolicitudFillReportExtResult rsReport, CenRqHeaderData rqHeaderData) throws InvalidResult, CenBusinessRuleException {
      HashMap<Long, CenOpePtccReportOtData> hMap = getOtInfo(sIdPermTrabajo, rqHeaderData);
      Iterator<CenOpePtccReportOtData> itOtData = null;
      CenOpePtccReportOtData pOtData = null;
      itOtData = hMap.values().iterator();
      int nCont = 0;
      long loReturn = 0;
      ICenopePtccSolicitudFillReportExtResult.AnexoOt rsAnexo = null;

      // HashMap iteration order is unspecified, so annex rows are not sorted by OT number.
      while (itOtData.hasNext()) {
         rsAnexo = new ICenopePtccSolicitudFillReportExtResult.AnexoOt();
         pOtData = itOtData.next();

         rsAnexo.setNumOt(pOtData.getNumOt().toString());
         rsAnexo.setDescOt(pOtData.getDescOt());
         rsAnexo.setDescAgrupacion(pOtData.getDesAgrupacion());
         rsAnexo.setElemAgrup(pOtData.getDesElem());

         rsReport.addAnexoOt(rsAnexo);
         nCont++;
      }

      if (hMap.isEmpty()) {
         rsReport.setMostrarTablaOt("0");
         loReturn = 0;
      } else {
         // The value is the OT count plus one, so 3 OTs give "4". Returning 1 tells makePDF that
         // one annex page is added.
         rsReport.setMostrarTablaOt("" + (nCont + 1));
         loReturn = 1;
      }

      return loReturn;
   }
}
