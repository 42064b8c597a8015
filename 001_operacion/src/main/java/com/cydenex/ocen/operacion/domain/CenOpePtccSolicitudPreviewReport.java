/*
 * Builds the PDF for a work-permit request. makePDF fills one of two report data holders, using
 * either the extended path in getInfSolicitudExt or the basic path in getInfSolicitud. It then
 * adds the central's logo and a print date, picks an XSL template by name, and renders the filled
 * holder's DOM document through CenOpeReportHelper. The extended path runs several stored queries
 * and entity searches. From them it derives a duration text, copy flags and counts, a padded table
 * of risk checks and the latest authorization details, and it returns the template name it chose.
 * Most query helpers follow one pattern: a Vector of argument Vectors is executed by
 * GcqsQuerySystem on the caller's Connection, the ResultSet at index 1 of the first result entry
 * is read, and the statements are closed in a finally block. No state is kept between calls, since
 * the class holds only constants.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.servlets.CenopePtccSolicitudFillReportExtResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopePtccSolicitudFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePtccSolicitudFillReportExtResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Holds only static constants and no instance fields. Each call works solely on the Connection,
 * identifiers and holder objects it is given.
 */
public final class CenOpePtccSolicitudPreviewReport {

    /**
     * Display pattern for dates written into the report, day-month-year then hours and minutes.
     * Most date fields are parsed from the database pattern and re-emitted in this one.
     */
    private static final String _DATE_FORMAT_DATE_HOUR = "dd-MM-yyyy HH:mm";
    /**
     * Pattern of the date strings returned by the stored queries (FECHA, FECHA_IMPRESION,
     * FEC_HOR_SOLICITUD). They must be parsed with it before being reformatted or converted to the
     * user's time zone, otherwise parse throws.
     */
    private static final String _DATE_FORMAT_DATE_HOUR_BBDD = "yyyy-MM-dd HH:mm";
    /**
     * Initial capacity for the argument and result Vectors. It is only a sizing hint, and the
     * lists grow past it if needed.
     */
    private static final int _INITIAL_SIZE = 10;

    /**
     * Genera el PDF de una permiso de trabajo
     * 
     * @param sIdPermTrabajo
     *            Id del Permiso de trabajo
     * @return un OutputStream que es Renderizado como un PDF Stream
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws ParserConfigurationException
     * @throws SQLException
     */
    public ByteArrayOutputStream makePDF(String sInstType,
            String sIdPermTrabajo, String sIdGrupo, String sLogoServletPath,
            Connection conn, String sSolicitante, String sAutElectr,
            String sIdUser) throws InvalidRequest, GcqsQuerySystemException,
            ParserConfigurationException, SQLException, Exception {

        // Preparo formularios para los datos
        CenopePtccSolicitudFillReportExtResultDOMImpl rsReportExt = new CenopePtccSolicitudFillReportExtResultDOMImpl();
        // Both holders are always created, whichever fill path runs. The basic one still gets the
        // logo and print date on the extended path, and the extended one still gets the logo and
        // is serialized for the trace log on the basic path.
        CenopePtccSolicitudFillReportResultDOMImpl rsReport = new CenopePtccSolicitudFillReportResultDOMImpl();
        // Stays empty on the basic path. On the extended path it receives the template name picked
        // from the permit row, and the selection block further down may replace it.
        String sXSLName = "";

        // Informes extendidos
        if (CenOpeShared.getPtccExtendidos()
                && sInstType.equals(CenOpeShared.getTipoGrupoCC())) {
            // The extended fill runs only when extended reports are enabled and the installation
            // type equals getTipoGrupoCC. In that case the returned template name is the one
            // finally loaded, because the selection block below leaves it untouched.
            sXSLName = getInfSolicitudExt(sIdPermTrabajo,
                    rsReportExt, conn, sSolicitante, sAutElectr, sIdUser);
        } else {
            // Basic fill copies a single report row into rsReport. rsReportExt then receives
            // nothing apart from the logo path.
            getInfSolicitud(sIdPermTrabajo, rsReport, conn, sIdUser);
        }

        // Incluyo denominacion de central en informe
        String SIdCentral = getCentral(sIdGrupo, rsReport, conn);

        // Obtiene el valor de URL_LOGO
        getUrlLogo(conn, sLogoServletPath, SIdCentral, rsReport, rsReportExt);

        // Runs after both the fill and getUrlLogo. The logo call must stay after
        // getInfSolicitudExt, because that method resets the extended logo URL to empty. The print
        // date from the clock goes only into the basic holder; the extended path takes
        // FECHA_IMPRESION from the database row instead.
        setDateActual(rsReport, sIdUser);

        Document xmlEntrada = rsReport.getDocument();
        Document xmlEntradaExt = rsReportExt.getDocument();
        String sXmlResult = "";

        // Serializa el documento .xml para trazarlo
        DOMSource tempresult = new DOMSource(xmlEntradaExt);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        Source src = new StreamSource(new StringReader(XMLHelper
                .getDocumentXML(xmlEntradaExt)));

        // The extended document is written to text, re-read as a stream source and copied through
        // an identity Transformer (created with no stylesheet) into a StringWriter. This only
        // yields the XML text for the trace line below and does not alter either document.
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.transform(src, result);
        sXmlResult = writer.toString();
        Log.getInstance().trace(
                "Xml que se le envía a la plantilla --> " + sXmlResult);

        // Template choice: with extended reports off, the group type uses getXlsPtccSolicitud. Any
        // other type uses the 2016 work-permit template when getActiveRq2016001WorkPermit is on,
        // otherwise the term template. With extended reports on, only non-group types are
        // reassigned by the same rule.
        InputStream xslTemplate = null;

        // Seleccion de la plantilla
        if (CenOpeShared.getPtccExtendidos() == false) {
            if (sInstType.equals(CenOpeShared.getTipoGrupoCC())) {
                sXSLName = CenOpeShared.getXlsPtccSolicitud();
            } else {
                if (CenOpeShared.getActiveRq2016001WorkPermit())
                    sXSLName = CenOpeShared.getXslPtccSolicitud201601();
                else
                    sXSLName = CenOpeShared.getXslPtccSolicitudTerm();
            }
        } else {
            // The extended-and-group case falls through untouched here. sXSLName therefore keeps
            // the dynamic or risk-specific template that getInfSolicitudExt picked from the permit
            // row.
            if (sInstType.equals(CenOpeShared.getTipoGrupoCC()) == false) {
                if (CenOpeShared.getActiveRq2016001WorkPermit())
                    sXSLName = CenOpeShared.getXslPtccSolicitud201601();
                else
                    sXSLName = CenOpeShared.getXslPtccSolicitudTerm();
            }
        }

        Log.getInstance().trace(
                "Xsl que se utiliza como plantilla --> " + sXSLName);
        // The template content is loaded by name through the report helper on the same connection.
        // The name stays empty when getInfSolicitudExt found no permit row.
        xslTemplate = CenOpeReportHelper.getDocument(conn, sXSLName);

        // Genera el Report y lo devuelve
        if (CenOpeShared.getPtccExtendidos()
                && sInstType.equals(CenOpeShared.getTipoGrupoCC())) {
            // Uses exactly the condition of the fill branch above, so the document rendered is
            // always the one that received the permit data.
            ByteArrayOutputStream out = CenOpeReportHelper.renderXMLToPDF(
                    xmlEntradaExt, xslTemplate);
            return out;
        } else {
            ByteArrayOutputStream out = CenOpeReportHelper.renderXMLToPDF(
                    xmlEntrada, xslTemplate);
            return out;
        }

    }

    /**
     * Obtiene denominacion de Central
     * 
     * @return IdCentral Id Central mediante CENOPE_MET_BDI_OBT_CENTRAL
     */
    public String getCentral(String sIdHijo,
            CenopePtccSolicitudFillReportResultDOMImpl rsReport,
            Connection conn) throws InvalidRequest, GcqsQuerySystemException,
            ParserConfigurationException, SQLException, Exception {

        // GcqsQuerySystem expects a list of argument lists. Here there is one inner list with
        // three values.
        List vecArgList = new Vector(_INITIAL_SIZE); // structure of set of
                                                     // sets of parameters
        List vecArgs = new Vector(_INITIAL_SIZE); // structure of set of
                                                  // parameters
        // ResultSet de la consulta
        ResultSet rsQueryResult = null;
        String sIdCentral = "";

        // Objetos de consulta
        List vecResults = new Vector();
        List vecAux = new Vector(_INITIAL_SIZE);
        GcqsQuerySystem querySystem = null;
        CenRqHeaderData rqHeaderData = null;

        try {

            // 1.- Generates the rq
            rqHeaderData = CenOpeReportHelper.generateRQ(conn);

            // Carga los parámetros que se le pasaran al procedimiento
            vecArgs.add("1");
            // Argument order is "1", the node id, "1". esTermica builds the same shape for its own
            // procedure.
            vecArgs.add(sIdHijo);
            vecArgs.add("1");
            vecArgList.add(vecArgs);
            // /////////////////
            // LLAMADA A LA SQL
            // /////////////////
            String str_methodName = "CENOPE_MET_BDI_OBT_CENTRAL";
            // Language and country codes come from the RQ header generated from the connection.
            // They are passed to the query system together with the procedure name and the
            // argument structure.
            querySystem = new GcqsQuerySystem(str_methodName,
                    (Vector) vecArgList, 0, null, 0, rqHeaderData.getLanguage()
                            .getLanguageCode(), rqHeaderData.getCountry()
                            .getCountryCode());
            // Set the connection to all the querysystems
            querySystem.setConnection(conn);

            // Executes the system query
            querySystem.execute();

            // Get the results list
            vecResults = querySystem.getResults();

            // Each result entry is a Vector whose element 1 is the ResultSet. With no entry, the
            // method returns an empty string and the logo choice falls to the non-CCNGS branch.
            if (vecResults.size() > 0) {
                vecAux = (Vector) vecResults.get(0);
                rsQueryResult = (ResultSet) vecAux.get(1);
                // Every row overwrites sIdCentral, so with several rows the last one read wins.
                // With no rows the value stays empty.
                while (rsQueryResult.next())
                    sIdCentral = rsQueryResult
                            .getString("ID_SECUENCIAL_ELEMENTOS");
            }

        } finally {
            // Statements are closed first, then the result set. Both steps also run when execute
            // throws, and the null checks cover a failure before either was assigned.
            if (querySystem != null)
                querySystem.closeStatements();
            if (rsQueryResult != null)
                rsQueryResult.close();
        }

        // The caller compares this value with getIdCentralCCCNGS in getUrlLogo to pick the logo.
        return sIdCentral;
    }

    /**
     * Writes the print timestamp into the basic holder. It takes the current time in the display
     * pattern and, when multi-zone support is active, converts it to the requesting user's time
     * zone first.
     */
    private void setDateActual(
            CenopePtccSolicitudFillReportResultDOMImpl rsReport, String sIdUser)
            throws InvalidResult, ParserConfigurationException, Exception {

        String sDateActual = "";

        // Formato de fecha que se hereda en sDateActual
        Timestamp dateNow = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
        sDateActual = sdf.format(dateNow);

        Date dFecha = null;
        Date dFechaHuso = null;
        // sIdUser must be a decimal integer. Otherwise new Long throws NumberFormatException here,
        // before any date is set, and makePDF fails with it, even when time zones are off.
        long lIdUser = (new Long(sIdUser)).longValue();

        SimpleDateFormat sdfBBDD = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR_BBDD);
        // Going through the display format and parsing it back drops seconds and milliseconds. The
        // value converted for the user therefore lies on a whole minute.
        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            // Adapto fecha y hora a cliente si multizona
            dFecha = sdf.parse(sDateActual);

            // The conversion is keyed by the numeric user id. The helper decides the target zone
            // from that user.
            dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(
                            dFecha, lIdUser);

            String sFechaHuso = sdf.format(dFechaHuso);
            rsReport.setFechaImpresion(sFechaHuso);

        } else
            rsReport.setFechaImpresion(sDateActual);

    }

    /**
     * Obtiene los datos de la informacion de la
     * solicitud del permiso de trabajo
     * 
     * @param sIdPermTrabajo
     *            Id del Permiso de trabajo
     * @param rsReport
     *            Objeto del nuevo tipo para añadir los campos de bd
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws ParserConfigurationException
     * @throws SQLException
     */
    public void getInfSolicitud(String sIdPermTrabajo,
            CenopePtccSolicitudFillReportResultDOMImpl rsReport,
            Connection conn, String sIdUser) throws InvalidRequest,
            GcqsQuerySystemException, ParserConfigurationException,
            SQLException, Exception {

        // 1-DATOS PARA EL REPORT
        List vecArgList = new Vector(_INITIAL_SIZE); // structure of set of
                                                     // parameters
        List vecArgs1 = new Vector(_INITIAL_SIZE); // parametros del
                                                   // procedimiento
        ResultSet rs1 = null; // ResultSet de la consulta

        // Objetos de consulta
        List vecResults = new Vector();
        // Will hold the first result entry. Its element 1 is the report ResultSet, which is closed
        // in the finally block.
        List vecAux1 = new Vector(_INITIAL_SIZE);
        GcqsQuerySystem querySystem = null;
        CenRqHeaderData rqHeaderData = null;

        try {

            // Generates the rq
            rqHeaderData = CenOpeReportHelper.generateRQ(conn);

            Date dFecha = null;
            // conversión de la fecha al huso
            // local
            Date dFechaHuso = null;
            // Parsed before the query runs, so a non-numeric user id fails with
            // NumberFormatException before any database work.
            long lIdUser = (new Long(sIdUser)).longValue();

            // CODIGO_PERMISO
            vecArgs1.add(sIdPermTrabajo);
            // The procedure receives one argument list containing only the permit id as given,
            // without the numeric normalisation used by the entity searches.
            vecArgList.add(vecArgs1);

            double dDato = 0;
            long llong = 0;
            llong = (long) dDato;

            // /////////////////
            // LLAMADA A LA SQL
            // /////////////////
            String str_methodName = "CENOPE_MET_PTCC_SOLICITUD_REPORT";
            // Runs the basic report procedure with the language and country from the generated RQ
            // header.
            querySystem = new GcqsQuerySystem(str_methodName,
                    (Vector) vecArgList, 0, null, 0, rqHeaderData.getLanguage()
                            .getLanguageCode(), rqHeaderData.getCountry()
                            .getCountryCode());
            // Set the connection to all the querysystems
            querySystem.setConnection(conn);

            // Executes the system query
            querySystem.execute();

            // Get the results list
            vecResults = querySystem.getResults();

            SimpleDateFormat sdf = new SimpleDateFormat(
                    _DATE_FORMAT_DATE_HOUR);

            SimpleDateFormat sdfBBDD = new SimpleDateFormat(
                    _DATE_FORMAT_DATE_HOUR_BBDD);

            // Only the first row is read. If the procedure returns no row, the holder keeps
            // whatever defaults it has and the method returns normally.
            if (vecResults.size() > 0) {
                vecAux1 = (Vector) vecResults.get(0);
                rs1 = (ResultSet) vecAux1.get(1);
                if (rs1.next()) {
                    // Each null column is mapped to an empty string, so the XSL receives empty
                    // text rather than a missing value.
                    rsReport.setCodPermiso(rs1.getString("COD_PERMISO") == null ? ""
                            : rs1.getString("COD_PERMISO"));
                    rsReport.setElemento(rs1.getString("DES_ELEMENTO") == null ? ""
                            : rs1.getString("DES_ELEMENTO"));
                    rsReport.setItem(rs1.getString("DES_ITEM") == null ? ""
                            : rs1.getString("DES_ITEM"));
                    rsReport.setAreaSolicitante(rs1.getString("DES_AREA") == null ? ""
                            : rs1.getString("DES_AREA"));
                    String str_FechaRequerida = rs1.getString("FECHA");

                    // Example of the zone path: a stored FECHA in yyyy-MM-dd HH:mm is parsed,
                    // shifted for the user by CenBdiTimeZoneHelper, and written in dd-MM-yyyy
                    // HH:mm. A null FECHA yields an empty field in both branches.
                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                        // conversión de la fecha al huso local
                        String sFechaHuso;
                        if (str_FechaRequerida != null) {
                            dFecha = sdfBBDD.parse(str_FechaRequerida);
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().
                                    convertToClientDate(dFecha, lIdUser);
                            sFechaHuso = sdf.format(dFechaHuso);
                        } else
                            sFechaHuso = "";
                        rsReport.setFechaRequerida(str_FechaRequerida == null ? ""
                                : sFechaHuso);
                    } else {
                        // Formateo los datos para el informe.
                        if (str_FechaRequerida != null) {
                            Date dFechaBBDD = sdfBBDD
                                    .parse(str_FechaRequerida);
                            // Without zone support only the layout changes, from year-first to
                            // day-first. The clock value is not shifted.
                            str_FechaRequerida = sdf.format(dFechaBBDD);
                        }
                        rsReport
                                .setFechaRequerida(str_FechaRequerida == null ? ""
                                        : str_FechaRequerida);
                    }

                    rsReport.setDuracion(rs1.getString("DURACION") == null ? ""
                            : rs1.getString("DURACION"));
                    rsReport.setSolicitante(rs1.getString("DES_SOLICITANTE") == null ? ""
                            : rs1.getString("DES_SOLICITANTE"));
                    rsReport.setAlcance(rs1.getString("ALCANCE") == null ? ""
                            : rs1.getString("ALCANCE"));
                    rsReport.setEjecutor(rs1.getString("EJECUTOR") == null ? ""
                            : rs1.getString("EJECUTOR"));

                    // OT_INTERFACE takes priority over NUM_OT. When it is null, NUM_OT is written
                    // here and the flag blocks the later overwrite. When it is present, the
                    // interface number is written after the risk fields.
                    boolean bOtIntNull = false;
                    if (rs1.getString("OT_INTERFACE") == null) {
                        rsReport.setIdOt(rs1.getString("NUM_OT") == null ? ""
                                : rs1.getString("NUM_OT"));
                        bOtIntNull = true;
                    }

                    rsReport.setRiesgos(rs1.getString("IND_RIESGOS_ESP") == null ? ""
                            : rs1.getString("IND_RIESGOS_ESP"));
                    rsReport.setCodRiesgo(rs1.getString("COD_RIESGO_ESP") == null ? ""
                            : rs1.getString("COD_RIESGO_ESP"));
                    rsReport.setOtros(rs1.getString("OTROS") == null ? ""
                            : rs1.getString("OTROS"));
                    rsReport.setDescargo(rs1.getString("DESCARGO") == null ? ""
                            : rs1.getString("DESCARGO"));
                    rsReport.setPruebas(rs1.getString("PRUEBAS") == null ? ""
                            : rs1.getString("PRUEBAS"));

                    // Reached only when OT_INTERFACE was non-null. The interface number therefore
                    // replaces nothing already set by NUM_OT.
                    if (!bOtIntNull)
                        rsReport.setIdOt(rs1.getString("OT_INTERFACE"));

                    // Comentario de autorizacion solo en
                    // AUTORIZADO, PRUEBAS o CERRADO
                    String sEstado = rs1.getString("ID_ESTADO");
                    // The authorization comment is filled only for the authorized, tests and
                    // closed states. The comparison is on strings because ID_ESTADO is read with
                    // getString. In any other state the holder's default is left in place.
                    if (sEstado.equals(String
                            .valueOf(CenOpeShared.getOpeEstadoPtccAutorizado()))
                            || sEstado
                                    .equals(String
                                            .valueOf(CenOpeShared
                                                    .getOpeEstadoPtccPruebas()))
                            || sEstado
                                    .equals(String
                                            .valueOf(CenOpeShared
                                                    .getOpeEstadoPtccCerrado())))
                        rsReport.setComentAutorizado(rs1
                                .getString("COMENTARIO_AUTORIZADO") == null ? ""
                                : rs1.getString("COMENTARIO_AUTORIZADO"));

                    // Set only under the 2016 work-permit flag, and taken as read from the row,
                    // without the null mapping or date reformatting applied to FECHA.
                    if (CenOpeShared.getActiveRq2016001WorkPermit())
                    	rsReport.setFechaSolicitud(rs1.getString("FECHA_SOLICITUD"));
                    
                }
            }
        } finally {
            // Closes the query statements and the report ResultSet, whether the fill succeeded or
            // threw.
            if (querySystem != null)
                querySystem.closeStatements();
            if (rs1 != null)
                rs1.close();
        }

    }

    /**
     * Obtiene los datos de la informacion de la
     * solicitud del permiso de trabajo
     * 
     * @param sIdPermTrabajo
     *            Id del Permiso de trabajo
     * @param rsReport
     *            Objeto del nuevo tipo para añadir los campos de bd
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws ParserConfigurationException
     * @throws SQLException
     */
    public String getInfSolicitudExt(String sIdPermTrabajo,
            ICenopePtccSolicitudFillReportExtResult rsReport, Connection conn,
            String sSolicitante, String sAutElectr, String sIdUser)
            throws InvalidRequest, GcqsQuerySystemException,
            ParserConfigurationException, SQLException, Exception {

        // Template name returned to makePDF. It stays empty when the main query yields no row.
        String sXSLName = "";

        List vecArgList = new Vector(_INITIAL_SIZE); // structure of set of
                                                     // parameters
        List vecArgs1 = new Vector(_INITIAL_SIZE); // parametros del
                                                   // procedimiento
        List vecArgUniList = new Vector(_INITIAL_SIZE); // structure of set of
                                                        // parameters
        List vecArgsUni = new Vector(_INITIAL_SIZE); // parametros del
                                                     // procedimiento

        ResultSet rs1 = null;

        ResultSet rs2 = null;
        ResultSet rs3 = null; // ResultSet de la consulta

        // Request date parsed from FEC_HOR_SOLICITUD. It decides further down which history table
        // supplies the authorization data, and stays null when the column is null.
        Date dFechaSol = null;

        // Objetos de consulta
        List vecResults = new Vector();
        List vecResults2 = new Vector();
        List vecResults3 = new Vector();

        List vecAux1 = new Vector(_INITIAL_SIZE); // datos de la query
        List vecAux2 = new Vector(_INITIAL_SIZE); // datos de la query
        List vecAux3 = new Vector(_INITIAL_SIZE); // datos de la query

        // querySystem is reused for the follow-up queries. querySystemPrincipal keeps the main
        // query system unclosed while rs1 is still being read, and both are closed only in the
        // finally block.
        GcqsQuerySystem querySystem = null; // Consulta
        GcqsQuerySystem querySystemPrincipal = null; // Consulta principal

        // The copy count starts at 2, for the authorizer and the requester. It gains 1 when
        // SUPERVISOR is present and loses 1 when sSolicitante and sAutElectr are both "1". In the
        // final branch it gains 1 more for a marked requester copy.
        long lNumCopias = 2; // copias Autorizado
        // y Solicitante
        boolean booCopiaSol = false;// Copia del
        // solicitante
        // marcada?
        Date dFecha = null;
        // conversión de la fecha al huso
        // local
        Date dFechaHuso = null;
        // The user id is parsed before any query. A non-numeric value throws NumberFormatException
        // and nothing is filled.
        long lIdUser = (new Long(sIdUser)).longValue();

        // Generates the rq
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

        // CODIGO PERMISO
        vecArgs1.add(sIdPermTrabajo);
        // The main query and the instruction-titles query both use this single-argument list with
        // the permit id.
        vecArgList.add(vecArgs1);

        // /////////////////
        // LLAMADA A LA SQL
        // /////////////////
        String strMethodName = "CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT";

        // Variante para usuarios multi area
        if (CenOpeShared.getMultiAreaUsuario())
            strMethodName = "CENOPE_MET_PTCC_SOLICITUD_REPORT_EXT_MULTI";

        try {
            // The procedure name is REPORT_EXT, or its _MULTI variant when multi-area users are
            // enabled.
            querySystem = new GcqsQuerySystem(strMethodName,
                    (Vector) vecArgList, 0, null, 0, rqHeaderData.getLanguage()
                            .getLanguageCode(), rqHeaderData.getCountry()
                            .getCountryCode());
            // Set the connection to all the querysystems
            querySystem.setConnection(conn);

            // Executes the system query
            querySystem.execute();

            // Get the results list
            vecResults = querySystem.getResults();

            Date dFechaBBDD = null;

            SimpleDateFormat sdf = new SimpleDateFormat(
                    _DATE_FORMAT_DATE_HOUR);

            SimpleDateFormat sdfBBDD = new SimpleDateFormat(
                    _DATE_FORMAT_DATE_HOUR_BBDD);

            String sDate = "";
            // Same pattern as sdf. It formats the authorization timestamp taken from the history
            // records.
            SimpleDateFormat formato = new SimpleDateFormat(
                    _DATE_FORMAT_DATE_HOUR);

            // Only the first row of the main query is used. Without a row, nothing else runs and
            // an empty template name is returned.
            if (vecResults.size() > 0) {
                vecAux1 = (Vector) vecResults.get(0);
                rs1 = (ResultSet) vecAux1.get(1);
                // Obtiene los datos del elemento raiz
                if (rs1.next()) {

                    // Cleared here because makePDF calls getUrlLogo after this fill and sets the
                    // real path. Moving that call before the fill would leave the extended logo
                    // empty.
                    rsReport.setUrlLogo("");

                    rsReport.setPreventivo(rs1.getString("REQUIERE_RP"));
                    rsReport.setAreaRp(rs1.getString("AREA_RP") == null ? ""
                            : rs1.getString("AREA_RP"));
                    rsReport.setRecursoPreventivo(rs1
                            .getString("RECURSO_PREVENTIVO") == null ? ""
                            : rs1.getString("RECURSO_PREVENTIVO"));
                    rsReport.setAreaEjecutor(rs1.getString("AREA_EJECUTOR") == null ? ""
                            : rs1.getString("AREA_EJECUTOR"));
                    // Copied as read, possibly null. It is also tested when the template is
                    // chosen, where "-1" selects the external-group variants.
                    rsReport.setCodEjecutor(rs1.getString("COD_EJECUTOR"));
                    rsReport.setCodPermiso(rs1.getString("COD_PERMISO") == null ? ""
                            : rs1.getString("COD_PERMISO"));
                    rsReport.setElemento(rs1.getString("DES_ELEMENTO") == null ? ""
                            : rs1.getString("DES_ELEMENTO"));
                    rsReport.setItem(rs1.getString("DES_ITEM") == null ? ""
                            : rs1.getString("DES_ITEM"));
                    rsReport.setAreaSolicitante(rs1.getString("AREA_SOLICITANTE") == null ? ""
                            : rs1.getString("AREA_SOLICITANTE"));

                    String strFechaRequerida = rs1.getString("FECHA");

                    // Fecha y hora de solicitud desde BBDD
                    if (rs1.getString("FEC_HOR_SOLICITUD") != null) {
                        // Parsed regardless of the time-zone flag. Its only use is the
                        // history-table choice further down.
                        dFechaSol = sdfBBDD.parse(rs1
                                .getString("FEC_HOR_SOLICITUD"));
                    }

                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                        // conversión de la fecha al huso local
                        String sFechaHuso;
                        if (strFechaRequerida != null) {
                            dFecha = sdfBBDD.parse(strFechaRequerida);
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().
                                    convertToClientDate(dFecha, lIdUser);
                            sFechaHuso = sdf.format(dFechaHuso);
                        } else
                            sFechaHuso = "";
                        rsReport.setFechaRequerida(strFechaRequerida == null ? ""
                                : sFechaHuso);
                    } else {
                        // Formateo los datos para el informe.
                        if (strFechaRequerida != null) {
                            dFechaBBDD = sdfBBDD
                                    .parse(strFechaRequerida);
                            strFechaRequerida = sdf.format(dFechaBBDD);
                        }
                        rsReport
                                .setFechaRequerida(strFechaRequerida == null ? ""
                                        : strFechaRequerida);
                    }

                    String strFechaImpresion = rs1
                            .getString("FECHA_IMPRESION");

                    // FECHA_IMPRESION goes through the same zone or layout conversion as FECHA.
                    // The extended report therefore uses the database print date, not the clock.
                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                        // conversión de la fecha al huso local
                        String sFechaHuso;
                        if (strFechaImpresion != null) {
                            dFecha = sdfBBDD.parse(strFechaImpresion);
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().
                                    convertToClientDate(dFecha, lIdUser);
                            sFechaHuso = sdf.format(dFechaHuso);
                        } else
                            sFechaHuso = "";
                        rsReport.setFechaImpresion(strFechaImpresion == null ? ""
                                : sFechaHuso);
                    } else {
                        // Formateo los datos para el informe.
                        dFechaBBDD = sdfBBDD
                                .parse(strFechaImpresion);
                        strFechaImpresion = sdf.format(dFechaBBDD);
                        rsReport
                                .setFechaImpresion(strFechaImpresion == null ? ""
                                        : strFechaImpresion);
                    }

                    // Conversión formato Duración.

                    Log.getInstance()
                            .
                            trace(
                                    "/*********************************************/");
                    Log.getInstance().trace(
                            "Calcular el campo duracion de la forma Antigua.");
                    // DURACION holds minutes. A null gives null here and the stored text "0"
                    // below; a non-numeric value throws NumberFormatException.
                    Long dMinutos = rs1.getString("DURACION") == null ? null
                            : new Long(rs1.getString("DURACION"));
                    Log.getInstance()
                            .trace("Duracion en minutos: " + dMinutos);

                    if (dMinutos != null) {
                        // The Calendar breakdown that follows treats the minutes as an offset from
                        // the epoch in the default time zone. Its day, hour and minute values only
                        // go to the trace log and are never stored.
                        Long dMiliseconds = new Long(1000 * 60);
                        dMiliseconds = new Long(dMiliseconds.longValue()
                                * dMinutos.longValue());
                        Log.getInstance().trace(
                                "Duracion en milisegundos: " + dMiliseconds);
                        Calendar cDuracion = Calendar.getInstance();
                        Calendar cAux = Calendar.getInstance();
                        cAux.setTime(new Date(0));
                        cDuracion.setTime(new Date(dMiliseconds.longValue()));
                        int dias = 0;
                        int horas = 0;
                        int minutos = 0;

                        // Day-of-year difference between the two calendars. It is meant to count
                        // whole days but is only logged.
                        dias = cDuracion.get(Calendar.DAY_OF_YEAR)
                                - cAux.get(Calendar.DAY_OF_YEAR);

                        Log.getInstance().trace("Numero de Dias: " + dias);

                        if (dias > 0)
                            cAux.add(Calendar.DAY_OF_MONTH, dias);

                        horas = cDuracion.get(Calendar.HOUR_OF_DAY)
                                - cAux.get(Calendar.HOUR_OF_DAY);

                        Log.getInstance().trace("Numero de Horas: " + horas);

                        if (horas > 0)
                            cAux.add(Calendar.HOUR, horas);

                        minutos = cDuracion.get(Calendar.MINUTE)
                                - cAux.get(Calendar.MINUTE);

                        Log.getInstance().trace(
                                "Numero de Minutos: " + minutos);

                        if (minutos > 0)
                            cAux.add(Calendar.MINUTE, minutos);

                        Log.getInstance().trace(
                                "Duracion Final: " + dias + "d, " + horas
                                        + "h, " + minutos + "m");

                        Log
                                .getInstance()
                                .
                                trace(
                                        "/*********************************************/");

                        Log
                                .getInstance()
                                .trace(
                                        "Calcular el campo duracion de la forma Nueva.");

                        // The same column is parsed again for the breakdown that is actually
                        // stored.
                        dMinutos = new Long(rs1.getString("DURACION"));
                        Log.getInstance()
                                .trace("Duracion en minutos: " + dMinutos);

                        dias = 0;
                        horas = 0;
                        minutos = 0;

                        // Integer split of the minutes. For example, 1565 minutes gives 1565 /
                        // 1440 = 1 day, (1565 - 1440) / 60 = 2 hours and 125 - 120 = 5 minutes.
                        dias = dMinutos.intValue() / 1440;
                        Log.getInstance().trace("Numero de Dias: " + dias);

                        horas = (dMinutos.intValue() - (dias * 1440)) / 60;
                        Log.getInstance().trace("Numero de Horas: " + horas);

                        minutos = dMinutos.intValue() - (dias * 1440)
                                - (horas * 60);
                        Log.getInstance().trace(
                                "Numero de Minutos: " + minutos);

                        Log.getInstance().trace(
                                "Duracion Final: " + dias + "d, " + horas
                                        + "h, " + minutos + "m");

                        // The stored text for the example above reads "1d, 2h, 5m". Zero minutes
                        // gives "0d, 0h, 0m", which differs from the "0" stored for a null
                        // duration.
                        rsReport.setDuracion(dias + "d, " + horas + "h, "
                                + minutos + "m");
                    } else {
                        rsReport.setDuracion("0");
                    }

                    rsReport.setSolicitante(rs1.getString("SOLICITANTE") == null ? ""
                            : rs1.getString("SOLICITANTE"));
                    rsReport.setAlcance(rs1.getString("ALCANCE") == null ? ""
                            : rs1.getString("ALCANCE"));
                    rsReport.setEjecutor(rs1.getString("EJECUTOR") == null ? ""
                            : rs1.getString("EJECUTOR"));

                    List listOts = null;
                    CenopePtccOt pOt = null;
                    String strOts = "";
                    // Work orders are searched by the permit id passed through toNumericId. That
                    // call throws on a non-numeric id before the condition text is built.
                    listOts = CenopePtccOt.search(conn, "ID_PERM_TRABAJO = "
                            + toNumericId(sIdPermTrabajo), "");

                    if (!listOts.isEmpty()) {
                        for (int p = 0; p < listOts.size(); p++) {
                            pOt = (CenopePtccOt) listOts.get(p);
                            // The separator goes after every order except the last, so three
                            // orders A, B and C give "A, B, C" in list order.
                            if (p < (listOts.size() - 1))
                                strOts += pOt.getNumOt() + ", ";
                            else
                                strOts += pOt.getNumOt();
                        }

                        rsReport.setIdOt(strOts);
                    } else {
                        // No linked work orders gives an empty field rather than a missing one.
                        rsReport.setIdOt("");
                    }

                    rsReport.setRiesgos(rs1.getString("IND_RIESGOS_ESP") == null ? ""
                            : rs1.getString("IND_RIESGOS_ESP"));
                    rsReport.setCodRiesgo(rs1.getString("COD_RIESGO_ESP") == null ? ""
                            : rs1.getString("COD_RIESGO_ESP"));
                    rsReport.setOtros(rs1.getString("OTROS") == null ? ""
                            : rs1.getString("OTROS"));
                    rsReport.setDescargo(rs1.getString("DESCARGO") == null ? ""
                            : rs1.getString("DESCARGO"));
                    rsReport.setPruebas(rs1.getString("PRUEBAS") == null ? ""
                            : rs1.getString("PRUEBAS"));

                    String sEstado = rs1.getString("ID_ESTADO");
                    // The authorization comment here comes from the state history through
                    // getObservAutoriz, not from a column of this row. ID_ESTADO is read but does
                    // not gate it.
                    rsReport.setComentAutorizado(getObservAutoriz(conn,
                            sIdPermTrabajo));

                    // Una copia mas si hay supervisor
                    if ((rs1.getString("SUPERVISOR") != null)){
                    	// A non-null SUPERVISOR adds the supervisor's copy to the count used by
                    	// the copy branches at the end.
                    	lNumCopias += 1;
                    }

                    // NUM_GRUPO is stored as the watermark text, empty when null.
                    rsReport.setMarcaAgua(rs1.getString("NUM_GRUPO") == null ? "" : rs1.getString("NUM_GRUPO"));
                    String instr = "";
                    rsReport.setGenerico(rs1.getString("GENERICO") == null ? "" : rs1.getString("GENERICO"));
                    // With zone support the request date is parsed, converted for the user and
                    // reformatted. Without it, the column text is passed on as read in the
                    // database pattern.
                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                        // conversión de la fecha al huso local
                        String sFechaRS = rs1
                                .getString("FEC_HOR_SOLICITUD");

                        String sFechaHuso;
                        if (sFechaRS != null) {
                            dFecha = sdfBBDD.parse(sFechaRS);
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().
                                    convertToClientDate(dFecha, lIdUser);
                            sFechaHuso = sdf.format(dFechaHuso);
                        } else
                            sFechaHuso = "";
                        rsReport.setFechaSol(rs1
                                .getString("FEC_HOR_SOLICITUD") == null ? ""
                                : sFechaHuso);
                    } else {
                        rsReport.setFechaSol(rs1
                                .getString("FEC_HOR_SOLICITUD") == null ? ""
                                : rs1.getString("FEC_HOR_SOLICITUD"));
                    }

                    rsReport.setSpm(rs1.getString("SPM") == null ? "" : rs1
                            .getString("SPM"));

                    rsReport.setInstalacionAsoc(rs1.getString("DES_INST") == null ? ""
                            : rs1.getString("DES_INST"));
                    rsReport.setSupervisor(rs1.getString("SUPERVISOR") == null ? ""
                            : rs1.getString("SUPERVISOR"));

                    rsReport.setAreaSupervisor(rs1.getString("AREA_SUPERVISOR") == null ? ""
                            : rs1.getString("AREA_SUPERVISOR"));

                    rsReport.setNumPtGen(rs1.getString("NUM_PT_GEN") == null ? ""
                            : rs1.getString("NUM_PT_GEN"));

                    // Obtengo los titulos de las instrucciones
                    strMethodName = "CENOPE_MET_PTCC_GET_TITULOS_INSTR";
                    // The main query system is set aside instead of closed, because rs1 is still
                    // read after the next two queries (COD_INST, IND_RE, COPIA_SOLICITANTE and
                    // more).
                    querySystemPrincipal = querySystem;
                    querySystem = null;

                    // Reuses vecArgList, whose only argument is the permit id, for the
                    // instruction-titles procedure.
                    querySystem = new GcqsQuerySystem(strMethodName,
                            (Vector) vecArgList, 0, null, 0, rqHeaderData
                                    .getLanguage().getLanguageCode(),
                            rqHeaderData.getCountry().getCountryCode());

                    // Set the connection to all the querysystems
                    querySystem.setConnection(conn);

                    // Executes the system query
                    querySystem.execute();

                    // Get the results list
                    vecResults2 = querySystem.getResults();

                    if (vecResults2.size() > 0) {
                        vecAux2 = (Vector) vecResults2.get(0);
                        rs2 = (ResultSet) vecAux2.get(1);

                        boolean primero = true;

                        // Titles are joined with ", " in query order. No rows leaves instr as an
                        // empty string.
                        while (rs2.next()) {
                            if (primero) {
                                instr = rs2.getString("TITULO_DOCUM");
                                primero = false;
                            } else {
                                instr += ", "
                                        + rs2.getString("TITULO_DOCUM");
                            }
                        }
                    }

                    rsReport.setInstr(instr);
                    // Closed and set to null at once, so a failure while building the next query
                    // cannot make the finally block close it a second time. rs2 itself stays open
                    // until the finally block.
                    querySystem.closeStatements();
                    querySystem = null;

                    // Obtengo los permisos asociados
                    vecArgsUni.add("1");
                    // This procedure takes "1" followed by the permit id, in a separate argument
                    // list from the earlier queries.
                    vecArgsUni.add(sIdPermTrabajo);
                    vecArgUniList.add(vecArgsUni);
                    String strPtsAsociados = "";

                    // The procedure name gains the _M_A suffix under the same multi-area flag as
                    // the main query.
                    strMethodName = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS";

                    // Variante para usuarios multi area
                    if (CenOpeShared.getMultiAreaUsuario())
                        strMethodName = "CENOPE_MET_PTCC_GET_PTS_ASOCIADOS_M_A";

                    querySystem = new GcqsQuerySystem(strMethodName,
                            (Vector) vecArgUniList, 0, null, 0, rqHeaderData
                                    .getLanguage().getLanguageCode(),
                            rqHeaderData.getCountry().getCountryCode());

                    // Set the connection to all the querysystems
                    querySystem.setConnection(conn);

                    // Executes the system query
                    querySystem.execute();

                    // Get the results list
                    vecResults3 = querySystem.getResults();

                    if (vecResults3.size() > 0) {
                        vecAux3 = (Vector) vecResults3.get(0);
                        rs3 = (ResultSet) vecAux3.get(1);

                        boolean primero = true;

                        // Associated permit codes are joined with ", " in query order, using the
                        // same first-element pattern as the titles.
                        while (rs3.next()) {
                            if (primero) {
                                strPtsAsociados = rs3
                                        .getString("COD_PERM_TRABAJO");
                                primero = false;
                            } else {
                                strPtsAsociados += ", "
                                        + rs3.getString("COD_PERM_TRABAJO");
                            }
                        }
                    }

                    // AsocGenerico is set to the "yes" value exactly when the joined text is
                    // non-empty, and to "no" otherwise.
                    if (strPtsAsociados.equals(""))
                        rsReport.setAsocGenerico(CenOpeShared.getOpeNo());
                    else
                        rsReport.setAsocGenerico(CenOpeShared.getOpeYes());
                    rsReport.setCodPtsAsociados(strPtsAsociados);

                    String sCodInstalacion = "";
                    // COD_INST identifies the installation node. It is passed both to the check
                    // lists and to the thermal test below.
                    sCodInstalacion = rs1.getString("COD_INST");

                    // Mostrar tabla de riesgos especificos.
                    ResultSet rst1 = getChecks(conn, sIdPermTrabajo,
                            sCodInstalacion, "1");
                    // Three check types are fetched, "1", "2" and "3". Their DESCRIPCION and
                    // MARCADO columns later fill the three column pairs of each risk row.
                    ResultSet rst2 = getChecks(conn, sIdPermTrabajo,
                            sCodInstalacion, "2");
                    ResultSet rst3 = getChecks(conn, sIdPermTrabajo,
                            sCodInstalacion, "3");
                    int maxFilas1 = 0;
                    int maxFilas2 = 0;
                    int maxFilas3 = 0;
                    int maxFilas;

                    // After the last successful next, getRow gives the row count. For example,
                    // three rows leave maxFilas1 = 3, and an empty set leaves 0.
                    while (rst1.next()) {
                        maxFilas1 = rst1.getRow();
                    }
                    while (rst2.next()) {
                        maxFilas2 = rst2.getRow();
                    }
                    while (rst3.next()) {
                        maxFilas3 = rst3.getRow();
                    }

                    // Picks the largest of the three counts. Ties go to the earlier list, which
                    // does not change the value.
                    if (maxFilas1 >= maxFilas2) {
                        if (maxFilas1 >= maxFilas3) {
                            maxFilas = maxFilas1;
                        } else {
                            maxFilas = maxFilas3;
                        }
                    } else {
                        if (maxFilas2 >= maxFilas3) {
                            maxFilas = maxFilas2;
                        } else {
                            maxFilas = maxFilas3;
                        }
                    }
                    // The risk table is shown when any of the three lists has at least one row.
                    if (maxFilas > 0) {
                        rsReport.setMostrarTablaRe("1");
                    } else {
                        rsReport.setMostrarTablaRe("0");
                    }

                    // The three lists are queried again because the counting loops above have
                    // already consumed the first result sets.
                    ResultSet result1 = getChecks(conn, sIdPermTrabajo,
                            sCodInstalacion, "1");
                    ResultSet result2 = getChecks(conn, sIdPermTrabajo,
                            sCodInstalacion, "2");
                    ResultSet result3 = getChecks(conn, sIdPermTrabajo,
                            sCodInstalacion, "3");

                    ICenopePtccSolicitudFillReportExtResult.RegRiesgos regRiesgos = new ICenopePtccSolicitudFillReportExtResult.RegRiesgos();

                    // Rows are zipped by position: row i takes the i-th entry of each list, and
                    // shorter lists are padded with empty strings. For example, counts 3, 5 and 2
                    // give 5 rows, with empty type-1 cells in rows 4 and 5 and empty type-3 cells
                    // in rows 3 to 5.
                    for (int i = 0; i < maxFilas; i++) {
                        // A new record is created for every row, so each one added to the holder
                        // is a separate object.
                        regRiesgos = new ICenopePtccSolicitudFillReportExtResult.RegRiesgos();
                        if (result1.next()) {
                            regRiesgos.setDescTipoTrabajo(result1
                                    .getString("DESCRIPCION"));
                            regRiesgos.setCheckDescTipoTrabajo(result1
                                    .getString("MARCADO"));
                        } else {
                            regRiesgos.setDescTipoTrabajo("");
                            regRiesgos.setCheckDescTipoTrabajo("");
                        }
                        if (result2.next()) {
                            regRiesgos.setDescRiesgosEspecificos(result2
                                    .getString("DESCRIPCION"));
                            regRiesgos.setCheckDescRiesgosEspecificos(result2
                                    .getString("MARCADO"));
                        } else {
                            regRiesgos.setDescRiesgosEspecificos("");
                            regRiesgos.setCheckDescRiesgosEspecificos("");
                        }
                        if (result3.next()) {
                            regRiesgos.setDescMediosEspecificos(result3
                                    .getString("DESCRIPCION"));
                            regRiesgos.setCheckDescMediosEspecificos(result3
                                    .getString("MARCADO"));
                        } else {
                            regRiesgos.setDescMediosEspecificos("");
                            regRiesgos.setCheckDescMediosEspecificos("");
                        }
                        rsReport.addRegRiesgos(regRiesgos);
                    }

                    // Plantilla dinámica
                    if (CenOpeShared.getPtccSolicitudPtDinamica()) {
                        // With dynamic templates enabled, this name is used regardless of
                        // executor, risks or preventive-resource flags.
                        sXSLName = "XSL_PTCC_SOLIC_DINAMIC";
                    } else {
                        // From the grupos linked
                        if (rs1.getString("COD_EJECUTOR") != null) {
                            // IND_RIESGOS_ESP and REQUIERE_RP are compared with equals against
                            // "Sí", so they must be non-null whenever this decision runs. The
                            // exact text "Sí" selects the special-risk templates.
                            if (rs1.getString("IND_RIESGOS_ESP")
                                    .equals("Sí")) {
                                if (rs1.getString("COD_EJECUTOR").equals(
                                        "-1"))
                                // obtengo el xsl para el ptcc de
                                // riesgos especiales,
                                // grupo externo
                                {
                                    if (rs1.getString("REQUIERE_RP")
                                            .equals("Sí"))
                                        sXSLName = "XSL_PTCC_SOL_RE_RP_EXT"; // solicitud riesgos especiales, RP y grupo externo
                                    else
                                        sXSLName = "XSL_PTCC_SOL_RE_USU_EX"; // solicitud riesgos especiales, grupo externo y usuario
                                } else {
                                    if (rs1.getString("REQUIERE_RP")
                                            .equals("Sí"))
                                        sXSLName = "XSL_PTCC_SOL_RE_RP_UFG"; // solicitud riesgos especiales, RP y grupo UFG
                                    else
                                        sXSLName = "XSL_PTCC_SOL_RE_USU_UF"; // solicitud riesgos especiales, grupo UFG y usuario
                                }
                            } else {
                                if (rs1.getString("COD_EJECUTOR").equals(
                                        "-1"))
                                    sXSLName = "XSL_PTCC_SOL_USU_EXT"; // solicitud grupo y usuario externo
                                else
                                    sXSLName = "XSL_PTCC_SOL_USU_UFG"; // solicitud UFG y usuario interno
                            }
                        } else {
                            // A null executor code follows the same choices as a non-"-1" code:
                            // special risks with or without RP, or the plain internal template.
                            if (rs1.getString("IND_RIESGOS_ESP").equals(
                                    "Sí")) {
                                if (rs1.getString("REQUIERE_RP").equals(
                                        "Sí"))
                                    sXSLName = "XSL_PTCC_SOL_RE_RP_UFG";
                                else
                                    sXSLName = "XSL_PTCC_SOL_RE_USU_UF";
                            } else
                                sXSLName = "XSL_PTCC_SOL_USU_UFG";
                        }
                    }

                    // Flags for the stylesheet are passed as "1" and "0" strings, as are the other
                    // switches set below.
                    if (CenOpeShared.getOpeActivaFirmaSPMPermTrabExt()) {
                    	rsReport.setFirmaSmp("1"); // Si habilitada Firma SPM
                    } else {
                    	rsReport.setFirmaSmp("0"); // No habilitada Firma SPM
                    }
                    // Si se oculta RP o no
                    if (CenOpeShared.getOcultaRpInPt()) {
                    	rsReport.setOcultaRp("1"); // Se oculta el RP
                    } else {
                    	rsReport.setOcultaRp("0"); // No se oculta el RP
                    }

                    // Pie de pagina
                    rsReport.setPiePagina(CenOpeShared.getCodDocumPiePagImpresionPtcc());

                    // Renovaciones RE/RP
                    if (rs1.getString("IND_RE").equals("1")
                            || rs1.getString("IND_RP").equals("1")) {
                        // Renewals show when either IND_RE or IND_RP is "1". Both columns are
                        // compared with equals and so must be non-null.
                        rsReport.setMostrarRenovaciones("1");
                    } else {
                        rsReport.setMostrarRenovaciones("0");
                    }

                    if (rs1.getString("IND_RP").equals("1"))
                        rsReport.setTieneRp("1");
                    else
                        rsReport.setTieneRp("0");

                    if (rs1.getString("IND_RE").equals("1"))
                        rsReport.setTieneRe("1");
                    else
                        rsReport.setTieneRe("0");

                    // The thermal flag comes from the installation's area chain, computed by
                    // esTermica with this method's RQ header.
                    if (esTermica(sCodInstalacion, conn, rqHeaderData)) {
                        rsReport.setTermicas("1");
                    } else {
                        rsReport.setTermicas("0");
                    }

                    // A null value means no requester copy, and "0" is passed through. Only "1"
                    // also enables the extra copy counted at the end; any other value leaves
                    // PrintCopySol unset.
                    if (rs1.getString("COPIA_SOLICITANTE") == null)
                        rsReport.setPrintCopySol("0");
                    else if (rs1.getString("COPIA_SOLICITANTE")
                            .equals("0"))
                        rsReport.setPrintCopySol(rs1
                                .getString("COPIA_SOLICITANTE"));
                    else if (rs1.getString("COPIA_SOLICITANTE")
                            .equals("1")) {
                        rsReport.setPrintCopySol(rs1
                                .getString("COPIA_SOLICITANTE"));
                        booCopiaSol = true;
                    }

                    // These three fields are set only when the column is present. A null leaves
                    // the holder's default untouched.
                    if (rs1.getString("OBSERVACIONES_RP") != null)
                        rsReport.setObservacionesRe(rs1
                                .getString("OBSERVACIONES_RP"));
                    if (rs1.getString("MEDIDA_EMERG1") != null)
                        rsReport.setMedidaEmer1(rs1
                                .getString("MEDIDA_EMERG1"));
                    if (rs1.getString("MEDIDA_EMERG2") != null)
                        rsReport.setMedidaEmer2(rs1
                                .getString("MEDIDA_EMERG2"));

                    // Requester "1" together with electronic authorization "1" hides the
                    // authorizer copy and removes one copy from the count. Any other combination
                    // shows it.
                    if (sSolicitante.equals("1") && sAutElectr.equals("1")) {
                        rsReport.setMostrarCopiaAutorizante("0");
                        lNumCopias -= 1;
                    } else {
                        rsReport.setMostrarCopiaAutorizante("1");
                    }

                    // Obtener fechas y usuario de autorizacion
                    if (CenOpePtccHelper
                            .getActPtccMobile(dFechaSol)) {
                        // The history source depends on getActPtccMobile for the request date: the
                        // permit history sorted by FEC_HOR_ACT, or the state history sorted by
                        // FEC_HOR_CAMBIO. Both are filtered on the authorized state, and only the
                        // newest entry is used.
                        List listHcoPermTrabajo = null;
                        CenopePtccHcoPermTrabajo pHcoPermTrabajo = null;
                        GcssUser gcssUser = null;

                        listHcoPermTrabajo = CenopePtccHcoPermTrabajo
                                .search(
                                        conn,
                                        "ID_PERM_TRABAJO = "
                                                + toNumericId(sIdPermTrabajo)
                                                + " AND ID_ESTADO = "
                                                + CenOpeShared
                                                        .getOpeEstadoPtccAutorizado(),
                                        "FEC_HOR_ACT DESC");

                        // An empty history leaves the authorization date, user and electronic flag
                        // unset.
                        if (!listHcoPermTrabajo.isEmpty()) {
                            pHcoPermTrabajo = (CenopePtccHcoPermTrabajo) listHcoPermTrabajo
                                    .get(0);
                            // Without zone support this formatted text is stored directly. With
                            // zone support, the stored timestamp itself is converted and
                            // reformatted instead.
                            sDate = formato
                                    .format(new Timestamp(
                                            pHcoPermTrabajo
                                                    .getFecHorAct()
                                                    .getTime()));

                            if (CenOpeComunHelper.getActivateHusosHorarios()) {

                                String sFechaHuso;
                                if (sDate != null) {
                                    dFecha = pHcoPermTrabajo.
                                            getFecHorAct();
                                    dFechaHuso = CenBdiTimeZoneHelper.
                                            getInstance().
                                            convertToClientDate(dFecha,
                                            lIdUser);
                                    sFechaHuso = sdf.format(dFechaHuso);
                                } else
                                    sFechaHuso = "";
                                rsReport
                                        .setFechaAutorizacion(sDate == null ? ""
                                                : sFechaHuso);
                            } else {
                                rsReport.setFechaAutorizacion(sDate);
                            }

                            // The acting user code is read as a Long key. If no user is found,
                            // UserAutorizacion is left unset.
                            gcssUser = GcssUser.read(conn, new Long(
                                    pHcoPermTrabajo.getCodUsuAct()));
                            if (gcssUser != null)
                                rsReport.setUserAutorizacion(gcssUser
                                        .getName());

                            // The electronic-authorization flag of the newest authorized record
                            // becomes "1" or "0".
                            if (pHcoPermTrabajo.getAutorizadoElectr())
                                rsReport.setAutorizacionElectr("1");
                            else
                                rsReport.setAutorizacionElectr("0");
                        }
                    } else {
                        List listHcoEstados = null;
                        CenopePtccHcoEstados pHcoEstado = null;
                        GcssUser gcssUser = null;

                        // Same filter and newest-first order as the permit history, on the
                        // state-change table and its own timestamp column.
                        listHcoEstados = CenopePtccHcoEstados
                                .search(
                                        conn,
                                        "ID_PERM_TRABAJO = "
                                                + toNumericId(sIdPermTrabajo)
                                                + " AND ID_ESTADO = "
                                                + CenOpeShared
                                                        .getOpeEstadoPtccAutorizado(),
                                        "FEC_HOR_CAMBIO DESC");
                        if (!listHcoEstados.isEmpty()) {
                            pHcoEstado = (CenopePtccHcoEstados) listHcoEstados
                                    .get(0);

                            sDate = formato
                                    .format(new Timestamp(pHcoEstado
                                            .getFecHorCambio()
                                            .getTime()));

                            if (CenOpeComunHelper
                                            .getActivateHusosHorarios()) {
                                // conversión de la fecha al huso local
                                String sFechaHuso;
                                if (sDate != null) {
                                    dFecha = pHcoEstado
                                            .getFecHorCambio();
                                    dFechaHuso = CenBdiTimeZoneHelper.getInstance().
                                            convertToClientDate(dFecha, lIdUser);
                                    sFechaHuso = sdf
                                            .format(dFechaHuso);
                                } else
                                    sFechaHuso = "";
                                rsReport
                                        .setFechaAutorizacion(sDate == null ? ""
                                                : sFechaHuso);
                            } else {
                                rsReport.setFechaAutorizacion(sDate);
                            }

                            gcssUser = GcssUser.read(conn, new Long(
                                    pHcoEstado.getCodUsuCambio()));
                            if (gcssUser != null)
                                rsReport.setUserAutorizacion(gcssUser
                                        .getName());

                            // Same rule as the permit-history branch: the newest authorized
                            // state's electronic flag becomes "1" or "0".
                            if (pHcoEstado.getAutorizadoElectr())
                                rsReport.setAutorizacionElectr("1");
                            else
                                rsReport.setAutorizacionElectr("0");
                        }
                    }

                    // Copias en funcion del tipo y del estado del usuario
                    if (sSolicitante.equals("-1")) { // Autorizando
                        // sSolicitante "-1" (authorizing) shows only the authorizer copy. The
                        // count is fixed at 1, whatever lNumCopias holds.
                        rsReport.setMostrarCopiaAutorizante("1");
                        rsReport.setMostrarCopiaEjecutor("0");
                        rsReport.setMostrarCopiaSupervisor("0");
                        rsReport.setMostrarCopiaSolicitante("0");
                        rsReport.setNumCopias("1");
                    }
                    else if (sSolicitante.equals("0")) { // Ejecutor y/o
                                                            // Supervisor
                        rsReport.setMostrarCopiaEjecutor("1"); 
                        // sSolicitante "0" shows the executor and supervisor copies with the
                        // computed count. Authorizer visibility stays as decided earlier.
                        rsReport.setMostrarCopiaSupervisor("1");
                        rsReport.setMostrarCopiaSolicitante("0");
                        
                        rsReport.setNumCopias(String.valueOf(lNumCopias));
                    } else { // Solicitante y Ejecutores
                        // Any other value, such as "1", shows the executor, supervisor and
                        // requester copies, and a marked requester copy adds one. For example,
                        // supervisor present, requester "1", electronic "1" and copy "1" give 2 +
                        // 1 - 1 + 1 = 3.
                        rsReport.setMostrarCopiaEjecutor("1");
                        rsReport.setMostrarCopiaSupervisor("1");
                        rsReport.setMostrarCopiaSolicitante("1");
                        if (booCopiaSol)
                        	lNumCopias += 1; 
                        rsReport.setNumCopias(String.valueOf(lNumCopias));
                    }

                    if (CenOpeShared.getOpePTCambiaLiteralRePt()) {
                        rsReport.setSpmTsgc("1");

                    } else {
                        rsReport.setSpmTsgc("0");
                    }
                }
            }
        } finally {
            // querySystem here is whichever query ran last, or the main one if a failure came
            // before the swap. The principal is closed separately, and the null checks cover early
            // failures.
            if (querySystem != null)
                querySystem.closeStatements();
            if (querySystemPrincipal != null)
                querySystemPrincipal.closeStatements();
            if (rs1 != null)
                rs1.close();
            if (rs2 != null)
                rs2.close();
            if (rs3 != null)
                rs3.close();
        }

        // The template name is returned even on the dynamic path. makePDF uses it unchanged for
        // the group type.
        return sXSLName; // Plantilla dinámica

    }

    /**
     * Tells whether an installation node is thermal. It runs the area procedure for the node and
     * checks whether any returned element id equals getIdNodoTermicas.
     */
    private boolean esTermica(String strIdNodo, Connection conn,
            CenRqHeaderData rqHeaderData) throws GcqsQuerySystemException,
            SQLException, CenBusinessRuleException {

        boolean booEs = false;
        String strMethod = "CENOPE_MET_BDI_OBT_AREA";

        GcqsQuerySystem querySystem = null;

        List vecArgList = new Vector(_INITIAL_SIZE);
        List vecArgs = new Vector(_INITIAL_SIZE);
        List vecResults = new Vector();
        List vecAux = new Vector(_INITIAL_SIZE);

        ResultSet rs = null;

        // Carga los parametros que se le pasaran al procedimiento
        vecArgs.add("1");
        // Same "1", node, "1" argument shape as getCentral.
        vecArgs.add(strIdNodo);
        vecArgs.add("1");
        vecArgList.add(vecArgs);

        // Built before the try block, so querySystem is never null in the finally block.
        querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgList, 0,
                null,
                0,
                rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData
                        .getCountry().getCountryCode());
        try {
            querySystem.setConnection(conn);

            querySystem.execute();

            vecResults = querySystem.getResults();

            if (vecResults.size() > 0) {
                vecAux = (Vector) vecResults.get(0);
                rs = (ResultSet) vecAux.get(1);

                // Si algun nodo coincide con el nodo de térmicas, es térmica.
                while (rs.next()) {
                    // Every row is scanned and booEs is never reset, so one matching node is
                    // enough. Each row's id is compared with equals and must be non-null.
                    if (rs.getString("ID_SECUENCIAL_ELEMENTOS").equals(
                            CenOpeShared.getIdNodoTermicas()))
                        booEs = true;
                }
            }
        } finally {
            querySystem.closeStatements();
            if (rs != null)
                rs.close();
        }

        return booEs;
    }

    /**
     * Runs the on/off checks procedure for one check type and returns the first ResultSet, or null
     * when the query produced no result. The caller reads its DESCRIPCION and MARCADO columns row
     * by row.
     */
    private ResultSet getChecks(Connection conn, String sIdPermTrabajo,
            String idSecElem, String tipo) throws GcqsQuerySystemException,
            SQLException {

        String strMethodName = "CENOPE_MET_PTCC_GET_CHKS_ON_OFF";

        // Listas para sacar los datos de la consulta
        List vecArgList = new Vector(_INITIAL_SIZE);

        List vecArgs1 = new Vector(_INITIAL_SIZE);

        ResultSet rs = null;

        List vecResults1 = new Vector();

        List vecAux = new Vector(_INITIAL_SIZE);

        // Each call generates its own RQ header from the connection, so the three calls per pass
        // each build one.
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

        GcqsQuerySystem querySystem = null;

        // Argument order is check type, installation node, permit id.
        vecArgs1.add(tipo);
        vecArgs1.add(idSecElem);
        vecArgs1.add(sIdPermTrabajo);
        vecArgList.add(vecArgs1);

        // Create the system query
        querySystem = new GcqsQuerySystem(strMethodName,
                (Vector) vecArgList, 0,
                null,
                0,
                rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData
                        .getCountry().getCountryCode());

        // Set the connection to all the querysystems
        querySystem.setConnection(conn);

        // Executes the system query
        querySystem.execute();

        // Get the results list
        vecResults1 = querySystem.getResults();

        // Only the first result entry is taken. The ResultSet stays open after this method
        // returns, so the caller can iterate it.
        if (vecResults1.size() > 0) {
            vecAux = (Vector) vecResults1.get(0);
            rs = (ResultSet) vecAux.get(1);
        }

        return rs;

    }

    /**
     * Obtiene el Logotipo del reporte
     * 
     * @throws SQLException
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     * @throws InvalidResult
     */
    private void getUrlLogo(
            Connection conn,
            String sLogoServletPath,
            String sIdCentral,
            CenopePtccSolicitudFillReportResultDOMImpl rsReport,
            CenopePtccSolicitudFillReportExtResultDOMImpl rsReportExt
            ) throws CenBusinessRuleException, InvalidRequest, SQLException,
            InvalidResult {

        String strLogoPath;
        // Logo choice: the central equal to getIdCentralCCCNGS gets its own logo. Any other
        // central, including an empty id, gets the 2016 logo when that flag is on, otherwise the
        // default logo.
        String sIdLogo = "";

        // El logotipo depende de la central
        if (sIdCentral.equals(CenOpeShared.getIdCentralCCCNGS()))
            sIdLogo = CenOpeShared.getLogoPadiCCNGS();
        else {
        	if (CenOpeShared.getActiveRq2016001WorkPermit())
                sIdLogo = CenOpeShared.getLogoPadiCCRq201601();
            else
                sIdLogo = CenOpeShared.getLogoPadiCCUFG();
        }

        // Obtengo el path del documento
        strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo,
                sLogoServletPath);

        // Both holders receive the path because which one is rendered depends on the fill path
        // chosen in makePDF.
        rsReport.setUrlLogo(strLogoPath);
        rsReportExt.setUrlLogo(strLogoPath);

    }

    /**
     * Obtiene las observaciones del estado aprobado
     * 
     * @throws CenBusinessRuleException
     */
    private String getObservAutoriz(Connection conn, String sIdPermTrabajo)
            throws SQLException, CenBusinessRuleException {

        // Builds the authorization text from the permit's full state history: the latest
        // preparation comment, then the comment of the latest authorization that came directly
        // from preparation or requested.
        List listHcoEstados = null;
        CenopePtccHcoEstados pHcoEstado = null;
        CenopePtccHcoEstados pHcoEstadoAnterior = null;

        String strComentPrep = "";
        String strObserv = "";
        String strComentAutorizado = "";
        boolean booComentPrep = false;
        boolean booComentAuto = false;

        // History is sorted newest first, so index i + 1 is the state the permit was in just
        // before entry i.
        listHcoEstados = CenopePtccHcoEstados.search(conn,
                "ID_PERM_TRABAJO = " + toNumericId(sIdPermTrabajo),
                "FEC_HOR_CAMBIO DESC");

        if (!listHcoEstados.isEmpty()) {

            for (int i = 0; i < listHcoEstados.size(); i++) {
                pHcoEstado = (CenopePtccHcoEstados) listHcoEstados.get(i);

                if (pHcoEstado != null) {
                    // The first preparation entry met, which is the most recent one, supplies the
                    // comment. The flag makes older ones fall through to the else branch, where
                    // they match nothing.
                    if ((pHcoEstado.getIdEstado() == CenOpeShared
                            .getOpeEstadoPtccPreparacion())
                            && (!booComentPrep)) {
                        strComentPrep = pHcoEstado.getComentario();
                        booComentPrep = true;
                    } else {
                        // An authorized entry counts only if it is not the oldest in the list,
                        // which keeps i + 1 in range, and only the first qualifying one is taken.
                        if ((pHcoEstado.getIdEstado() == CenOpeShared
                                .getOpeEstadoPtccAutorizado())
                                && (!booComentAuto)
                                && (i < listHcoEstados.size() - 1)) {
                            pHcoEstadoAnterior = (CenopePtccHcoEstados) listHcoEstados
                                    .get(i + 1);
                            // El comentario de aprobacion vale si se aprobo
                            // desde PREPARACION o desde SOLICITADO
                            if ((pHcoEstadoAnterior.getIdEstado() == CenOpeShared
                                    .getOpeEstadoPtccPreparacion())
                                    || (pHcoEstadoAnterior.getIdEstado() == CenOpeShared
                                            .getOpeEstadoPtccSolicitado())) {
                                strComentAutorizado = pHcoEstado
                                        .getComentario();
                                booComentAuto = true;
                            }

                        }
                    }
                }
            }

            // Preparation comment, two spaces, then authorization comment. For example, the
            // newest-first history AUTORIZADO("ok"), PREPARACION("p"), SOLICITADO gives "p  ok".
            // An empty history returns an empty string.
            strObserv = strComentPrep.concat("  ").concat(
                    strComentAutorizado);
        }

        return strObserv;
    }

    /**
     * Devuelve el identificador numerico del permiso de trabajo como texto
     */
    private static String toNumericId(String sId) {
        // Trims and round-trips through long, so " 0042 " becomes "42". A blank or non-numeric id
        // throws NumberFormatException, which means only a plain integer is placed into the search
        // condition text.
        return String.valueOf(Long.parseLong(sId.trim()));
    }
}
