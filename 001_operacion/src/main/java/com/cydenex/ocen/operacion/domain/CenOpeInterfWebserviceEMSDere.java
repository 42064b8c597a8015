/*
 * Serves a web-service request for DERE records: getInformationDeres parses an XML filter that may
 * hold fec_ini and fec_fin dates, processDoc validates those dates, and executeQuery runs the main
 * query and writes one dere element per record into an XML string. For each record it nests
 * maniobra children, which getManiobras loads for all DERE ids in one batch query. The hashtable
 * keyed by DERE id is the state the two query methods share: executeQuery seeds it with empty
 * lists, getManiobras fills it, and executeQuery reads it back while writing. One database
 * connection is opened per request, carried inside the header for the query helpers, and released
 * in getInformationDeres' finally block. Every failure surfaces as a business-rule exception with
 * code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiComunEncodingHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class CenOpeInterfWebserviceEMSDere {

    /**
     * Method name passed to the query-system helper for the DERE list; the first list in its
     * result holds one Object[] per DERE.
     */
    private static final String NAME_METHOD = "CENOPE_MET_GET_DERES_EMS_OCEN_WEBSERVICE";
    private static final String NAME_QUERY = "CENOPE_QRY_GET_DERES_EMS_OCEN_WEBSERVICE";

    /**
     * Method and result-set names for the batch maneuver lookup in getManiobras; the query name
     * selects which result set is read after execution.
     */
    private static final String NAME_METHOD_MANIOBRAS = "CENOPE_MET_GET_DERES_MA_EMS_OCEN_WEBSERVICE";
    private static final String NAME_QUERY_MANIOBRAS = "CENOPE_QRY_GET_DERES_MA_EMS_OCEN_WEBSERVICE";

    // general
    private static final int ERROR_BUSSINES_CODE = -100;

    /**
     * Bundle keys: the first is passed as the error key when JDBC fails in getInformationDeres,
     * the second is looked up for the message text when the query system or JDBC fails inside the
     * private helpers.
     */
    private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    private static final String ERROR_GENERAL_SERVER_OCEN = "ErrorGeneralServOCEN";

    /**
     * Returns a list holding the result XML as its single element, which is an empty string when
     * processDoc built nothing. The steps run in a fixed order: the bundle is needed to open the
     * connection, and the header must be filled with that connection before parsing, because the
     * query methods later read connection, user, profile, language and country from the header.
     */
    public static ArrayList getInformationDeres(String strXmlData) throws CenBusinessRuleException {
        Document doc = null;
        CenRqHeaderData header = null;
        String strXml = "";
        ArrayList aDataOut = new ArrayList();
        Connection conn = null;
        ResourceBundle errorBundle = null;

        try {
            Log.getInstance().info("**** XML REQUEST**** --> " + strXmlData);
            errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();
            conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
            header = new CenRqHeaderData();
            CenOpeInterfWebServiceHelper.fillHeader(header, conn, errorBundle);
            doc = CenOpeInterfWebServiceHelper.getDocument(strXmlData, true, errorBundle);

            // ejecuta el query y recibe el xml para generar el resultado de
            // salida
            strXml = processDoc(doc, header, errorBundle);

            Log.getInstance().info("**** XML RESULT**** --> " + strXml);

            // reemplaza los caracteres no UTF8 del resultado
            strXml = CenBdiComunEncodingHelper.replaceCharacterNoUTF8(conn, strXml);

            // On success the list always ends up with exactly this one element.
            aDataOut.add(strXml);

        } catch (BusinessRuleException e) {
            // The resolved description is passed as both key and message, so the caller receives
            // readable text rather than a bundle key.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
        } catch (GcqsQuerySystemException e) {
            Log.getInstance().error(e.getMessage());
            String sKEY = "ErrorWhileOperatingDatabase";
            // Query-system failures map to a fixed bundle key, with the raw exception message kept
            // as detail.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
        } catch (SQLException e) {
            Log.getInstance().error(e.getMessage());
            String sKEY = CANT_MAKE_ACTION_IN_TABLE;
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e.getMessage());
        } finally {
            // conn is only non-null once getConnection succeeded, so this releases it on every
            // later path, including the rethrows above.
            if (conn != null) {
                CenOpeInterfWebServiceHelper.liberarConexion(conn);
            }
        }

        return aDataOut;
    }

    /**
     * Procesa el XML que contiene los datos necesarios para ejecutar el query
     * @param doc Document 
     * @param header CenRqHeaderData
     * @param errorBundle ResourceBundle
     * @return strXmlResult String
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     */
    private static String processDoc(Document doc, CenRqHeaderData header, ResourceBundle errorBundle) throws BusinessRuleException, GcqsQuerySystemException, SQLException {

        String strNodoRaiz = "filtro";
        String strFecIni = "";
        String strFecFin = "";
        String strXmlResult = "";
        StringBuffer sXmlBuffer = new StringBuffer();
        Calendar calIni = null;
        Calendar calFin = null;

        // obtiene la raiz del XML filtro
        Node parentNode = DOMHelper.getNodeByKey(doc, strNodoRaiz);

        // The filter root must exist and have at most two child nodes; a request with more
        // children is rejected as not matching the DERE interface.
        if (parentNode == null || parentNode.getChildNodes().getLength() > 2) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("XMLNoCorrespondeConInterfDERE"), ERROR_BUSSINES_CODE);
        }

        // A null from getValueFromNode marks an absent tag, and null drives the defaults and the
        // open-ended query below.
        strFecIni = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_ini");
        strFecFin = CenOpeInterfWebServiceHelper.getValueFromNode(doc, parentNode, "fec_fin");

        if (strFecIni == null) {
            // Si la fecha de inicio es nula asigna la fecha actual
            strFecIni = CenOpeInterfWebServiceHelper.getSystemDate(header, false);
        }

        // The start date is parsed whether it came from the request or from the system date, so
        // both cases reach the same comparison against the current time.
        calIni = CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecIni, errorBundle);

        // compara la fecha de inicio contra la fecha actual, si es mayor retorna un error
        if (CenOpeInterfWebServiceHelper.compareDate(calIni, Calendar.getInstance())) {

            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("FechaBusquedaMayorActual"), ERROR_BUSSINES_CODE);
        }

        // convierte la fecha fin (si es diferente de nulo) a un calendario
        if (strFecFin != null) {
            // Only checked when an end date was sent; otherwise calFin stays null and the query is
            // run with an empty end date.
            calFin = CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecFin, errorBundle);

            // compara la fecha de inicio contra la fecha fin, si es mayor retorna un error
            if (CenOpeInterfWebServiceHelper.compareDate(calIni, calFin)) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("FechaInicioMayorFechaFin"), ERROR_BUSSINES_CODE);
            }
        }

        // obtiene el resultado de ejecutar el query
        sXmlBuffer.append(executeQuery(header, strFecIni, strFecFin, errorBundle));

        // si no encontro registros retorna vacio
        if (sXmlBuffer.toString() != null && !sXmlBuffer.toString().equals("")) {

            // executeQuery opens the result element but does not close it, so the closing tag is
            // appended here before the text is reparsed into a DOM and serialised again through
            // getXMLString with the header.
            sXmlBuffer.append("</result>");
            Log.getInstance().info("XML BUFFER --> " + sXmlBuffer.toString());

            // obtiene el XML con sus nodos
            strXmlResult = CenOpeInterfWebServiceHelper.getXMLString(CenOpeInterfWebServiceHelper.getDocument(sXmlBuffer.toString(), false, errorBundle), header);
        }

        // Stays empty only when executeQuery returned an empty string.
        return strXmlResult;
    }

    /**
     * Ejecuta el query para obtener la informacion de los DERE en EMS
     * @param header CenRqHeaderData
     * @param strFecIni String
     * @param strFecFin String
     * @param errorBundle ResourceBundle
     * @return strXmlAux String
     * @throws BusinessRuleException
     */
    private static String executeQuery(CenRqHeaderData header, String strFecIni, String strFecFin, ResourceBundle errorBundle) throws BusinessRuleException {

        String strFecIniAux = strFecIni;
        String strFecFinAux = strFecFin;
        String strXmlAux = "";
        // lNumReg counts the records read in the output loop, and bSuperaMaxRows stops that loop
        // once the row limit is passed.
        long lNumReg = 0;
        boolean bSuperaMaxRows = false;
        boolean bExisteDeres = false;
        // Keyed by DERE id; each value is a list of maneuvers, each maneuver a list of four
        // strings: order, element, description and state.
        Hashtable<Long, ArrayList<ArrayList<String>>> hManiobras = new Hashtable<Long, ArrayList<ArrayList<String>>>();

        // query
        List vecQS = null;
        // One row of four query parameters: a constant 1, a flag that is 1 when an end date was
        // given and 0 otherwise, the start date, and the end date or an empty string. For example
        // a request with only fec_ini sends {"1", "0", start, ""}.
        Object[][] obQueryValue = new Object[1][4];

        // for de las cols
        Iterator iterator = null;
        Object[] record = null;

        try {
            obQueryValue[0][0] = String.valueOf(1);

            if (strFecFinAux == null) {
                obQueryValue[0][1] = String.valueOf(0);
            } else {
                obQueryValue[0][1] = String.valueOf(1);
            }

            if (strFecIniAux == null) {
                // Si la fecha de inicio es nula asigna la fecha actual
                strFecIniAux = CenOpeInterfWebServiceHelper.getSystemDate(header, false);
            } else {
                // The boolean tells isFormatCorrect whether it checks a start (true) or end
                // (false) date; processDoc has already filled a missing start date, so on that
                // path the start format is always checked here.
                CenOpeInterfWebServiceHelper.isFormatCorrect(strFecIniAux, true, errorBundle);
            }

            obQueryValue[0][2] = strFecIniAux;

            if (strFecFinAux == null) {
                // An empty end date goes together with the 0 flag set in the second parameter.
                strFecFinAux = "";
            } else {
                CenOpeInterfWebServiceHelper.isFormatCorrect(strFecFinAux, false, errorBundle);
            }

            obQueryValue[0][3] = strFecFinAux;

            // ejecuta el query
            vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, NAME_METHOD, "", header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), header.getUser()
                .getId(), header.getProfile().getId(), header.getErrBundle(), header.getConn());

            // Only the first result list is read; a null result leaves bExisteDeres false and
            // leads to the NoExistenDeres error.
            if (vecQS != null) {

                List queryNumberOne = (List) vecQS.get(0);

                iterator = queryNumberOne.iterator();

                while (iterator.hasNext()) {
                    record = (Object[]) iterator.next();
                    bExisteDeres = true;
                    // obtiene el id del dere es la primera posicion del objeto
                    hManiobras.put(Long.valueOf(getValor(record[0])), new ArrayList<ArrayList<String>>());
                }

            }

            // Zero records is reported as an error rather than as an empty result, so processDoc
            // normally receives non-empty XML.
            if (!bExisteDeres){
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString("NoExistenDeres"),
                        ERROR_BUSSINES_CODE);
            }

            // obtiene las maniobras
            getManiobras(header, hManiobras, errorBundle);

            // The same first list is walked a second time, now that the maneuvers for all its ids
            // are loaded.
            List queryNumberOne = (List) vecQS.get(0);

            iterator = queryNumberOne.iterator();

            while (iterator.hasNext() && !bSuperaMaxRows) {

                lNumReg++;
                record = (Object[]) iterator.next();

                // When the counter passes CenOpeShared.getMaxRowsDeresEMSOCEN(), creaErrores is
                // given the XML built so far and its return replaces it, and the flag ends the
                // loop at the next check. With a limit of 2 and three records, records 1 and 2 are
                // written and the third triggers the call.
                if (!(lNumReg <= CenOpeShared.getMaxRowsDeresEMSOCEN())) {
                    // regresa el error
                    strXmlAux = CenOpeInterfWebServiceHelper.creaErrores(strXmlAux, "");
                    bSuperaMaxRows = true;
                    continue;
                }

                Long lIdDere = Long.valueOf(getValor(record[0]));
                // Columns are read by fixed position: 0 id, 1 to 7 codes and text, 8 to 10 request
                // and execution dates, 11 and 12 replacement values, 13 and 14 replacement times,
                // 15 to 18 conditioned generation, agent, work and comment. A date column that is
                // not a Timestamp fails the cast with ClassCastException, which is not caught
                // here.
                Timestamp dtFecSolicitud = (Timestamp) record[8];
                Timestamp dtFecIniEjec = (Timestamp) record[9];
                Timestamp dtFecFinEjec = (Timestamp) record[10];
                Timestamp dtHorIniRepo = (Timestamp) record[13];
                Timestamp dtHorFinRepo = (Timestamp) record[14];
                String strFecSolicitud = "";
                String strFecIniEjec = "";
                String strFecFinEjec = "";
                String strHorIniRepo = "";
                String strHorFinRepo = "";

                // Obtiene las fechas si son diferentes de nulo
                if (dtFecSolicitud != null) {
                    strFecSolicitud = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecSolicitud.getTime()));
                }

                if (dtFecIniEjec != null) {
                    strFecIniEjec = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecIniEjec.getTime()));
                }

                if (dtFecFinEjec != null) {
                    strFecFinEjec = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecFinEjec.getTime()));
                }

                if (dtHorIniRepo != null) {
                    strHorIniRepo = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtHorIniRepo.getTime()));
                    // Keeps only the five characters at indexes 9 to 13 of the converted text; a
                    // converted string shorter than 14 characters throws
                    // StringIndexOutOfBoundsException.
                    strHorIniRepo = strHorIniRepo.substring(9, 14);
                }

                if (dtHorFinRepo != null) {
                    strHorFinRepo = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtHorFinRepo.getTime()));
                    // Same five-character slice as the start time above.
                    strHorFinRepo = strHorFinRepo.substring(9, 14);
                }

                // Arma el XML de resultado
                if (strXmlAux.equals("")) {
                    // The declaration and opening result element are written only before the first
                    // dere, since the string is empty until then, unless creaErrores has already
                    // filled it.
                    strXmlAux = strXmlAux.concat("<?xml version='1.0' encoding='ISO-8859-1' ?>");
                    strXmlAux = strXmlAux.concat("<result>");
                }

                strXmlAux = strXmlAux.concat("<dere>");
                // Each value passes through getValor first, so a null column is written as an
                // empty element instead of the text "null".
                strXmlAux = strXmlAux.concat("<cod_dere>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[1])) + "</cod_dere>");
                strXmlAux = strXmlAux.concat("<cod_estado>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[2])) + "</cod_estado>");
                strXmlAux = strXmlAux.concat("<cod_instalacion>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[3])) + "</cod_instalacion>");
                strXmlAux = strXmlAux.concat("<peticionario>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[4])) + "</peticionario>");
                strXmlAux = strXmlAux.concat("<posicion>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[5])) + "</posicion>");
                strXmlAux = strXmlAux.concat("<tension>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[6])) + "</tension>");
                strXmlAux = strXmlAux.concat("<unidad_medida>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[7])) + "</unidad_medida>");
                strXmlAux = strXmlAux.concat("<fec_solicitud>" + strFecSolicitud + "</fec_solicitud>");
                strXmlAux = strXmlAux.concat("<fec_ini_ejecucion>" + strFecIniEjec + "</fec_ini_ejecucion>");
                strXmlAux = strXmlAux.concat("<fec_fin_ejecucion>" + strFecFinEjec + "</fec_fin_ejecucion>");
                strXmlAux = strXmlAux.concat("<reposicion>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[11])) + "</reposicion>");
                strXmlAux = strXmlAux.concat("<hor_ini_reposicion>" + strHorIniRepo + "</hor_ini_reposicion>");
                strXmlAux = strXmlAux.concat("<hor_fin_reposicion>" + strHorFinRepo + "</hor_fin_reposicion>");
                strXmlAux = strXmlAux.concat("<reposicion_minutos>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[12])) + "</reposicion_minutos>");
                strXmlAux = strXmlAux.concat("<generacion_condicionada>" + CenOpeInterfWebServiceHelper.escapeXml(getValor(record[15])) + "</generacion_condicionada>");
                // Agent, work and comment go through escapeControlChars before being written. The
                // other record values have their markup characters escaped by escapeXml.
                strXmlAux = strXmlAux.concat("<agente>" + DOMHelper.escapeControlChars(getValor(record[16])) + "</agente>");
                strXmlAux = strXmlAux.concat("<trabajo_a_realizar>" + DOMHelper.escapeControlChars(getValor(record[17])) + "</trabajo_a_realizar>");
                strXmlAux = strXmlAux.concat("<comentario>" + DOMHelper.escapeControlChars(getValor(record[18])) + "</comentario>");

                // Agrega de las maniobras
                for(ArrayList<String> lManiobra : hManiobras.get(lIdDere)){
                    // Each maneuver list has exactly four entries in the order getManiobras adds
                    // them, so get(0) to get(3) line up with orden, elemento, descripcion and
                    // estado.
                    strXmlAux = strXmlAux.concat("<maniobra>");

                    // The order comes from String.valueOf on a long, so it holds only digits and a
                    // possible minus sign and is written unescaped.
                    strXmlAux = strXmlAux.concat("<orden>" + lManiobra.get(0) + "</orden>");
                    strXmlAux = strXmlAux.concat("<elemento>" + DOMHelper.escapeControlChars(lManiobra.get(1)) + "</elemento>");
                    strXmlAux = strXmlAux.concat("<descripcion>" + DOMHelper.escapeControlChars(lManiobra.get(2)) + "</descripcion>");
                    strXmlAux = strXmlAux.concat("<estado>" + DOMHelper.escapeControlChars(lManiobra.get(3)) + "</estado>");

                    strXmlAux = strXmlAux.concat("</maniobra>");
                }

                strXmlAux = strXmlAux.concat("</dere>");

            }

        } catch (GcqsQuerySystemException e) {
            // Query-system and JDBC failures both become the general server error message; the
            // original exception detail is not carried over.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(ERROR_GENERAL_SERVER_OCEN),
                    ERROR_BUSSINES_CODE);
        } catch (SQLException e) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(ERROR_GENERAL_SERVER_OCEN),
                    ERROR_BUSSINES_CODE);
        }

        return strXmlAux;
    }

    /**
     * Obtiene las maniobras para cada descargo
     * @param header CenRqHeaderData
     * @param hManiobras Hashtable<Long, ArrayList<ArrayList<String>>>
     * @param errorBundle ResourceBundle
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws BusinessRuleException
     */

    private static void getManiobras(CenRqHeaderData header, Hashtable<Long, ArrayList<ArrayList<String>>> hManiobras, ResourceBundle errorBundle) throws GcqsQuerySystemException,
        SQLException, BusinessRuleException {

        // iCount fills strIdDeres in key-set order; the array is sized to the key count, so each
        // id gets exactly one slot.
        int iCount = 0;
        long lIdDereMa = 0;
        ArrayList<String> lManiobra = new ArrayList<String>();
        ArrayList<ArrayList<String>> lManiobras = new ArrayList<ArrayList<String>>();
        String strIdDeres[] = new String[hManiobras.keySet().size()];

        // obtiene los ids de los dere para consultar las maniobras
        for (Long lIdDereAux : hManiobras.keySet()) {
            strIdDeres[iCount] = String.valueOf(lIdDereAux);
            iCount++;
        }

        // ejecuta el query para obtener la lista de maniobras por lote de id de dere
        GcqsQuerySystem querySystem = null;
        // The whole id array travels as a single argument, a vector nested in a vector, so one
        // query execution fetches the maneuvers for every DERE at once.
        List vecArguments = new Vector(1);
        List vecArgs = new Vector();
        ResultSet rsQuery = null;

        try{
            vecArguments.add(0, strIdDeres);
            vecArgs.add(vecArguments);
            querySystem = new GcqsQuerySystem(NAME_METHOD_MANIOBRAS, (Vector) vecArgs, header.getUser().getId(), header
                    .getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header
                    .getCountry().getCountryCode());

            // The query runs on the request's connection taken from the header; the finally block
            // closes only the result set and statements, leaving the connection to
            // getInformationDeres.
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            rsQuery = querySystem.getResultSet(NAME_QUERY_MANIOBRAS);

            // Crea una lista de todas las maniobras para cada dere
            while (rsQuery.next()) {
                // getLong returns 0 for a SQL NULL, and the three text columns below turn NULL
                // into an empty string.
                Long lIdDere = rsQuery.getLong("ID_DERE_DESCARGO");
                Long lOrden = rsQuery.getLong("ORDEN");
                String strElemento = (rsQuery.getString("ELEMENTO") != null ? rsQuery.getString("ELEMENTO") : "");
                String strDescripcion = (rsQuery.getString("DESCRIPCION") != null ? rsQuery.getString("DESCRIPCION") : "");
                String strEstado = (rsQuery.getString("ESTADO") != null ? rsQuery.getString("ESTADO") : "");

                lManiobra = new ArrayList<String>();
                lManiobra.add(String.valueOf(lOrden));
                lManiobra.add(strElemento);
                lManiobra.add(strDescripcion);
                lManiobra.add(strEstado);

                // verifica si es el primero de la lista, si no es nuevo carga la
                // lista
                // de las maniobras anteriores y la agrega a la hash, si es nuevo
                // significa que cargo las primeras ma de ese dere
                if (lIdDereMa != lIdDere) {

                    // Rows are grouped by runs of equal ids: when the id changes, the finished
                    // group is stored under the previous id and a new list starts. For ids 5, 5, 7
                    // the third row stores [row1, row2] under 5, and the code after the loop
                    // stores [row3] under 7. If an id reappears after a different one, its new
                    // list replaces the stored one, so the rows need to arrive ordered by id. Ids
                    // of 0 or less are never stored, because lIdDereMa starts at 0 and only
                    // positive ids are put.
                    if (lIdDereMa > 0) {
                        hManiobras.put(lIdDereMa, lManiobras);
                    }

                    lIdDereMa = lIdDere;

                    lManiobras = new ArrayList<ArrayList<String>>();
                }

                lManiobras.add(lManiobra);

            }

            // si es el ultimo, agrega las maniobras
            if(lIdDereMa > 0){
                // Stores the last group, which the loop itself never flushes; skipped when the
                // query returned no rows.
                hManiobras.put(lIdDereMa, lManiobras);
            }
        } finally {
            // A close failure becomes a business-rule exception; if the result-set close throws,
            // the statements below are not closed.
            if ( rsQuery != null ) {
                try {
                    rsQuery.close();
                } catch ( SQLException e) {
                    throw new BusinessRuleException(
                            ((CenOpeResourceBundle) errorBundle)
                                    .getString(ERROR_GENERAL_SERVER_OCEN),
                            ERROR_BUSSINES_CODE);
                }
            }
            if ( querySystem != null ) {
                try {
                    querySystem.closeStatements();
                }
                catch ( SQLException e) {
                    throw new BusinessRuleException(
                            ((CenOpeResourceBundle) errorBundle)
                                    .getString(ERROR_GENERAL_SERVER_OCEN),
                            ERROR_BUSSINES_CODE);
                }
            }
        }

    }

    /**
     * Convierte un objeto a cadena, vacia si es nulo
     * @param object Object
     * @return String
     */
    private static String getValor(Object object) {
        // Concatenation uses the object's own toString, so a Long id of 42 becomes "42", which
        // executeQuery parses back with Long.valueOf.
        return (object != null ? object + "" : "");
    }

}
