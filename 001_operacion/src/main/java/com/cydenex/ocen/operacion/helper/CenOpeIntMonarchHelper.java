/*
 * Sends an incidence's open or close status to an external system through a configured interface,
 * then records the result on the incidence and on its latest state record. callIntMonarch builds a
 * single argument string, either comma-delimited or tag-based depending on shared configuration,
 * through prepareArguments or prepareArgumentsXml. Those builders look up the station code with
 * getMonarchCode and an ancestor element's type with getElemByLevelUp. callIntMonarch then
 * launches the primary interface, falls back to the secondary one, and reads the reply. On a
 * failed call, sendMail notifies the group addresses gathered by getsEmailList. All database work
 * runs on the connection the caller passes in.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoGruposDet;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelEstInc;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

/**
 * <p/>
 * Class with methods to communicate the Monarch system
 */

public class CenOpeIntMonarchHelper {

    // LABELS VALUES
    private final static String _LABEL_CODE = "CODE";
    private final static String _LABEL_STATUS = "STATUS";
    private final static String _LABEL_TIMESTAMP = "TIMESTAMP";
    private final static String _LABEL_STATION = "STATION";
    private final static String _LABEL_CODFUNC = "CODFUNC";
    private final static String _LABEL_NOMFUNC = "NOMFUNC";
    private final static String _LABEL_CODELEM = "CODELEM";
    private final static String _LABEL_SITPREVIA = "SITPREVIA";
    private final static String _LABEL_DESORIG = "DESORIG";
    private final static String _LABEL_CAUAPAR = "CAUAPAR";
    private final static String _LABEL_USER = "USER";
    //XML LABEL
    private final static String finalLabelArgument = "ARGUMENT";

    /**
     * Name of the query-system method that getMonarchCode runs to turn a node code into the
     * station code sent in the open message.
     */
    private final static String _METHOD_NAME_MON = "CENOPE_MET_MONARCH_GET_TAG_MONARCH";
    /**
     * Double quote wrapped around text values in both argument formats, so a value such as ABC is
     * sent as "ABC".
     */
    private final static String finalComillas = "\"";
    /**
     * Separator between positional fields in the comma-delimited format.
     */
    private final static String finalComa = ",";

    /**
     * Resource-bundle keys for the subject and body of the notification mails, one pair for
     * opening and one for closing.
     */
    private final static String _KEY_SUBJECT_ALTA = "IntMonAsuntoCorreoAlta";
    private final static String _KEY_TEXT_ALTA = "IntMonTextoCorreoAlta";
    private final static String _KEY_SUBJ_CIERRE = "IntMonAsuntoCorreoCierre";
    private final static String _KEY_TEXT_CIERRE = "IntMonTextoCorreoCierre";

    /**
     * Error code given to the CenBusinessRuleException thrown when the mail-group lookup fails on
     * a SQLException.
     */
    private final static int _ERROR_BUS_CODE = -100;


    /**
     * Method that executes a call to an interface to send messages to Monarch.
     * And manages the response of this call.
     *
     * @param pInin             incidence to send.
     * @param strStatus         indicates if the incidence is open or close (1-> open, other value-> close)
     * @param conn              connection to BBDD
     * @param request           Request object
     * @param bundle            ResourceBundle object
     * @return true if Monarch accepted the call without error
     * @throws InvalidRequest,BusinessRuleException,SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,ParseException
     */

    public boolean callIntMonarch(CenopeIninIncidencias pInin, String strStatus, Connection conn, Request request, ResourceBundle bundle)
            throws InvalidRequest, BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, ParseException {

        // Set true only when a reply was received whose first character is not '1', or the reply
        // is empty with no error; it is the method's return value.
        boolean booRetorno = false;
        // Marks a failed call. It is set when both interfaces throw, or when the first reply value
        // is null or empty.
        boolean booError = false;
        String strRetorno = null;
        ArrayList outputData = null;
        ArrayList objRetorno = null;
        ArrayList inputArguments = new ArrayList();
        ArrayList inputLabels = new ArrayList();
        List vList = null;
        CenopeIninRelEstInc pRelEst = null;
        String strDesError = "";
        String strDesConnError = "";

        // Request header context built once and reused by both interface attempts.
        CenRqHeaderData rqHeaderData = new CenRqHeaderData(request, conn);

        // Shared configuration picks the payload format; both builders add exactly one label and
        // one argument to the two lists.
        if (CenOpeShared.getOpeActivaIntegracionMonarchXml()) {
            prepareArgumentsXml(pInin, strStatus, inputArguments, inputLabels, conn, request);
        } else {
            prepareArguments(pInin, strStatus, inputArguments, inputLabels, conn, request);
        }


        // The primary interface code is tried first. A CenBusinessRuleException from it triggers
        // one retry with the secondary code using the same arguments; other exception types
        // propagate without a retry.
        try {
            Log.getInstance().info("Llamando a interfaz: " + CenOpeShared.getCodInterfOpeMonarch1() );
            outputData = CenBdiInterfaceLaunchHelper.launchInterface(rqHeaderData,
                    CenOpeShared.getCodInterfOpeMonarch1(),
                    inputArguments,
                    inputLabels);
        } catch (CenBusinessRuleException be) {
            Log.getInstance().info("Llamando a interfaz: " + CenOpeShared.getCodInterfOpeMonarch2() );
            try {
                outputData = CenBdiInterfaceLaunchHelper.launchInterface(rqHeaderData,
                    CenOpeShared.getCodInterfOpeMonarch2(),
                    inputArguments,
                    inputLabels);
            } catch (CenBusinessRuleException e) {
                // Both interfaces failed, so the secondary interface's extended error text is kept
                // for the state record.
                booError = true;
                strDesConnError = e.getExtendedErrorDescription();
            }
        }

        Log.getInstance().trace("RETORNO LLAMADA INTERFAZ: " + String.valueOf(outputData));

        // The reply is read as a list of rows, where row 0, column 0 holds a string. If the outer
        // list or row 0 is empty, strRetorno stays null and booError stays false, so no update or
        // mail happens and the method returns false.
        if (!booError) {
            if (!outputData.isEmpty()) {
                objRetorno = (ArrayList) outputData.get(0);

                if (!objRetorno.isEmpty()) {
                    strRetorno = (String) objRetorno.get(0);
                    if (strRetorno == null || strRetorno.length() == 0) {
                        booError = true;
                    }
                }

            }
        }
        //searches to assing description error to update the relation incidence-state.
        vList = CenopeIninRelEstInc.search(conn, "ID_INCIDENCIA = " + pInin.getIdIncidencia(), "FEC_HOR_ESTADO_TS DESC");
        // Latest state relation for the incidence, ordered by FEC_HOR_ESTADO_TS descending, so
        // index 0 is the most recent; it receives any error description.
        if (!vList.isEmpty()) {
            pRelEst = (CenopeIninRelEstInc) vList.get(0);
        }

        // Processing goes on only for a connection failure or a non-empty reply. The null check
        // guards the charAt below when booError is false.
        if (booError || (strRetorno != null && strRetorno.length() > 0)) {

            //If an error in response-> incidence not opened
            if (booError || strRetorno.charAt(0) == '1') {

                // Failure branch, entered on a connection error or on a reply whose first
                // character is '1'. For example, "1Timeout" lands here and "0" goes to the success
                // branch. Status "1" sets the flag read by setFlgAbierta to true; any other status
                // sets the FlgCerrada flag to true. Both stamp the acting user and the current
                // date.
                booRetorno = false;
                if ("1".equals(strStatus)) {
                    pInin.setFlgAbierta(true);
                    pInin.setCodUsuarioAct(String.valueOf(request.getUser().getId()));
                    pInin.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
                    pInin.update(conn);

                } else {
                    pInin.setFlgCerrada(true);
                    pInin.setCodUsuarioAct(String.valueOf(request.getUser().getId()));
                    pInin.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
                    pInin.update(conn);

                }
                //Mail send to notify the error
                sendMail(pInin, strStatus, conn, bundle);
                //Update relation inc-state
                if (booError) {
                    // The connection error text is cut to its first 200 characters before it is
                    // stored; shorter text is stored whole.
                    if (strDesConnError.length() > 200) {
                        strDesError = strDesConnError.substring(0, 200);
                    } else strDesError = strDesConnError;
                    pRelEst.setDesErrorMonarch(strDesError);
                    pRelEst.update(conn);


                } else if (strRetorno.length() > 1) {
                    // The reply text after the leading '1' is stored. Above 200 characters,
                    // indices 1 to 200 are kept, which is 200 characters. Otherwise the text runs
                    // from index 1 up to but excluding the last character, so "1ABC" stores "AB".
                    // A bare "1" stores nothing.
                    if (strRetorno.length() > 200) {
                        strDesError = strRetorno.substring(1, 201);
                    } else {
                        strDesError = strRetorno.substring(1, strRetorno.length() - 1);
                    }
                    pRelEst.setDesErrorMonarch(strDesError);
                    pRelEst.update(conn);

                }


            }//strRetorno.charAt(0)
            else {
                // Success branch: the same flag chosen by status is set back to false, and the
                // user and date stamps are refreshed.
                booRetorno = true;

                if ("1".equals(strStatus)) {
                    pInin.setFlgAbierta(false);
                    pInin.setCodUsuarioAct(String.valueOf(request.getUser().getId()));
                    pInin.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
                    pInin.update(conn);

                } else {
                    pInin.setFlgCerrada(false);
                    pInin.setCodUsuarioAct(String.valueOf(request.getUser().getId()));
                    pInin.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
                    pInin.update(conn);

                }


            }
        }


        // True only for a non-empty reply whose first character is not '1'; false for an error, a
        // rejection or an empty reply list.
        return booRetorno;
    }//callIntMonarch


    /**
     * Method that prepares arguments in String format to send to interface.
     *
     * @param pInin inc to send to Monarch
     * @throws GcqsQuerySystemException, SQLException, ParseException
     */

    private void prepareArguments(CenopeIninIncidencias pInin, String strStatus, final ArrayList inputArguments, final ArrayList inputLabels,
                                  Connection conn, Request request)
            throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException, ParseException {

        CenbdeElementos pElem = null;
        GcssUser pUser = null;
        String strMonarchCode = null;
        String strArgument = null;
        Calendar cCal = null;
        java.util.Date dtLocal = null;
        java.util.Date dtUTC = null;

        SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        converter.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //INITS PARAMETERS
        inputLabels.add(finalLabelArgument);

        //LABELS+ARGUMENTS

        strArgument = finalComillas + pInin.getCodIninIncidenciasUsu() + finalComillas;//SECUENCE

        // Fields are appended in a fixed order: quoted code, status, station, timestamp, CODFUNC,
        // NOMFUNC, CODELEM, DESORIG, CAUAPAR, user. Fields with no value still add their comma, so
        // positions never shift. A close with no data yields "X",2,,0,,,,,, with ten fields.
        strArgument = strArgument.concat(finalComa + strStatus);//STATUS

        // The station code is looked up only for status "1". If getMonarchCode finds no row, the
        // text null is appended.
        if (strStatus.equals("1")) {//ONLY IF STATUS-> OPENED
            //To search in DDBB WITH THE NODE-> CODE
            strMonarchCode = getMonarchCode(pInin.getCodNodoAsociado(), conn, request);
            strArgument = strArgument.concat(finalComa + strMonarchCode);//STATION
        } else {
            strArgument = strArgument.concat(finalComa);//STATION
        }

        if (strStatus.equals("1")) { //ONLY IF STATUS-> OPENED
            //local date to seconds
            cCal = Calendar.getInstance();
            // Milliseconds are zeroed and the epoch time is divided by 1000, giving whole Unix
            // seconds. For example, 1700000000123 ms becomes 1700000000. The time zone does not
            // change epoch milliseconds.
            cCal.setTimeInMillis(pInin.getFecHorIniTs().getTime());
            cCal.set(Calendar.MILLISECOND, 0);
            strArgument = strArgument.concat(finalComa + (cCal.getTimeInMillis() / 1000));//TIMESTAMP
        } else {
            // Non-open statuses always send 0 as the timestamp.
            strArgument = strArgument.concat(finalComa + 0);//TIMESTAMP
        }


        //INFORMATION ABOUT THE FUNCTIONAL CODE OF ELEMENT FROM THE NODE-> ASSOCIATED
        if (pInin.getCodActFisico() != null && !pInin.getCodActFisico().equals("")) {
            // The physical asset code is parsed as a numeric element id, so a non-numeric value
            // throws NumberFormatException. A null or empty code leaves pElem null.
            pElem = CenbdeElementos.read(conn, Long.parseLong(pInin.getCodActFisico()));
        }


        if (pElem != null) {
            strArgument = strArgument.concat(finalComa + finalComillas + pElem.getCodFuncional() + finalComillas);//CODFUNC
            strArgument = strArgument.concat(finalComa + finalComillas + pElem.getNomFuncional() + finalComillas);//NOMFUNC
            // Elements at or above the configured level send their own type. Deeper elements send
            // the type of their ancestor at that level, which is an empty string when none is
            // found.
            if (pElem.getNumNivel() <= CenOpeShared.getOpeNumLevelCodElemMonarch()) {
                strArgument = strArgument.concat(finalComa + finalComillas + pElem.getCodTipoElemento() + finalComillas);//CODELEM
            } else {
                //Obtain element code from ancestor level
                strArgument = strArgument.concat(finalComa + finalComillas + getElemByLevelUp(pInin.getCodActFisico(), CenOpeShared.getOpeNumLevelCodElemMonarch(), conn) + finalComillas);//CODELEM
            }
        } else {
            // With no element, all three element fields are sent empty so later fields keep their
            // positions.
            strArgument = strArgument.concat(finalComa);//CODFUNC
            strArgument = strArgument.concat(finalComa);//NOMFUNC
            strArgument = strArgument.concat(finalComa);//CODELEM
        }

        if (pInin.getDesPrel() != null) {
            // Descriptions are cut to their first 200 characters. They are quoted but not escaped,
            // so an embedded quote or comma goes out as it is.
            if (pInin.getDesPrel().length() <= 200) {
                strArgument = strArgument.concat(finalComa + finalComillas + pInin.getDesPrel() + finalComillas);//DESORIG
            } else {
                strArgument = strArgument.concat(finalComa + finalComillas + pInin.getDesPrel().substring(0, 200) + finalComillas);//DESORIG;

            }
        } else {
            strArgument = strArgument.concat(finalComa);//DESORIG
        }

        // Same 200-character cut and quoting as DESORIG, applied to the apparent cause.
        if (pInin.getDesCausaAparente() != null) {
            if (pInin.getDesCausaAparente().length() <= 200) {
                strArgument = strArgument.concat(finalComa + finalComillas + pInin.getDesCausaAparente() + finalComillas);//CAUAPAR
            } else
                strArgument = strArgument.concat(finalComa + finalComillas + pInin.getDesCausaAparente().substring(0, 200) + finalComillas);//CAUAPAR
        } else {
            strArgument = strArgument.concat(finalComa);//CAUAPAR
        }


        if (strStatus.equals("1")) { //ONLY IF STATUS-> OPENED
            //Search user who is responsible dealing with the incidence
            if (pInin.isNullCodUsuarioRespon()) {
                strArgument = strArgument.concat(finalComa);//USER
            } else {
                // The responsible user is loaded by the numeric id held in CodUsuarioRespon, and
                // its login name is sent quoted.
                pUser = GcssUser.read(conn, Long.valueOf(pInin.getCodUsuarioRespon()));
                strArgument = strArgument.concat(finalComa + finalComillas + pUser.getLoginName() + finalComillas);//USER
            }
        } else {
            strArgument = strArgument.concat(finalComa);//USER
        }

        // The whole payload goes as one argument paired with the single ARGUMENT label added at
        // the start.
        inputArguments.add(strArgument);

        Log.getInstance().trace("ARGUMENTO LLAMADA A MONARCH: " + strArgument);

    }//prepareArguments


    /**
     * Builds the tag-based payload in the same field order as prepareArguments, appending sibling
     * elements with no enclosing root. Non-empty values sit inside double quotes within their
     * tags, and empty fields become empty element pairs. Description, cause and adopted solution
     * pass through escapeXml. When the "with changes" setting is on, text fields may reach 4000
     * characters instead of 200, and a trailing solucionAdoptada element is added.
     */
    private void prepareArgumentsXml(CenopeIninIncidencias pInin, String strStatus, final ArrayList inputArguments, final ArrayList inputLabels,
                                     Connection conn, Request request)
            throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException, ParseException {

        CenbdeElementos pElem = null;
        GcssUser pUser = null;
        String strMonarchCode = null;
        String strArgument = null;
        Calendar cCal = null;
        int iLimitDescripCausa = 200 ;

        SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        converter.setTimeZone(TimeZone.getTimeZone("UTC"));
        //INITS PARAMETERS
        inputLabels.add(finalLabelArgument);

        //LABELS+ARGUMENTS

        if (CenOpeShared.getOpeActivaIntegracionMonarchXmlWithChanges()) {
            // The limit applies to both descripcion and causa. A 5000-character description is cut
            // to 4000 with the setting on, or to 200 without it.
            iLimitDescripCausa= 4000;
        }

        strArgument = "<codigo>" + finalComillas + pInin.getCodIninIncidenciasUsu() + finalComillas + "</codigo>";//SECUENCE

        strArgument = strArgument.concat("<estado>" + strStatus + "</estado>");//STATUS

        // As in the comma format, only status "1" looks up and sends the station code; otherwise
        // an empty central element is sent.
        if (strStatus.equals("1")) {//ONLY IF STATUS-> OPENED
            //To search in DDBB WITH THE NODE-> CODE
            strMonarchCode = getMonarchCode(pInin.getCodNodoAsociado(), conn, request);
            strArgument = strArgument.concat("<central>" + strMonarchCode + "</central>");//STATION
        } else {
            strArgument = strArgument.concat("<central></central>");//STATION
        }

        // The open status sends epoch seconds with milliseconds dropped; any other status sends 0.
        if (strStatus.equals("1")) { //ONLY IF STATUS-> OPENED
            //local date to seconds
            cCal = Calendar.getInstance();
            cCal.setTimeInMillis(pInin.getFecHorIniTs().getTime());
            cCal.set(Calendar.MILLISECOND, 0);
            strArgument = strArgument.concat("<fecha>" + (cCal.getTimeInMillis() / 1000) + "</fecha>");//TIMESTAMP
        } else {
            strArgument = strArgument.concat("<fecha>" + 0 + "</fecha>");//TIMESTAMP
        }


        //INFORMATION ABOUT THE FUNCTIONAL CODE OF ELEMENT FROM THE NODE-> ASSOCIATED
        if (pInin.getCodActFisico() != null && !pInin.getCodActFisico().equals("")) {
            pElem = CenbdeElementos.read(conn, Long.parseLong(pInin.getCodActFisico()));
        }


        // Element data comes from the incidence's physical asset. Elements deeper than the
        // configured level report their ancestor's element type through getElemByLevelUp.
        if (pElem != null) {
            strArgument = strArgument.concat("<codFunc>" + finalComillas + pElem.getCodFuncional() + finalComillas + "</codFunc>");//CODFUNC
            strArgument = strArgument.concat("<nombre>" + finalComillas + pElem.getNomFuncional() + finalComillas + "</nombre>");//NOMFUNC
            if (pElem.getNumNivel() <= CenOpeShared.getOpeNumLevelCodElemMonarch()) {
                strArgument = strArgument.concat("<codElem>" + finalComillas + pElem.getCodTipoElemento() + finalComillas + "</codElem>");//CODELEM
            } else {
                //Obtain element code from ancestor level
                strArgument = strArgument.concat("<codElem>" + finalComillas + getElemByLevelUp(pInin.getCodActFisico(), CenOpeShared.getOpeNumLevelCodElemMonarch(), conn) + finalComillas + "</codElem>");//CODELEM
            }
        } else {
            strArgument = strArgument.concat("<codFunc></codFunc>");//CODFUNC
            strArgument = strArgument.concat("<nombre></nombre>");//NOMFUNC
            strArgument = strArgument.concat("<codElem></codElem>");//CODELEM
        }

        // Truncation happens before escaping, so the escaped text can be longer than the limit
        // when it contains characters that escapeXml expands.
        if (pInin.getDesPrel() != null) {
            if (pInin.getDesPrel().length() <= iLimitDescripCausa) {
                strArgument = strArgument.concat("<descripcion>" + finalComillas + CenOpeInterfWebServiceHelper.escapeXml(pInin.getDesPrel()) + finalComillas + "</descripcion>");//DESORIG
            } else {
                strArgument = strArgument.concat("<descripcion>" + finalComillas + CenOpeInterfWebServiceHelper.escapeXml(pInin.getDesPrel().substring(0, iLimitDescripCausa)) + finalComillas + "</descripcion>");//DESORIG;

            }
        } else {
            strArgument = strArgument.concat("<descripcion></descripcion>");//DESORIG
        }

        if (pInin.getDesCausaAparente() != null) {
            if (pInin.getDesCausaAparente().length() <= iLimitDescripCausa) {
                strArgument = strArgument.concat("<causa>" + finalComillas + CenOpeInterfWebServiceHelper.escapeXml(pInin.getDesCausaAparente()) + finalComillas + "</causa>");//CAUAPAR
            } else
                strArgument = strArgument.concat("<causa>" + finalComillas + CenOpeInterfWebServiceHelper.escapeXml(pInin.getDesCausaAparente().substring(0, iLimitDescripCausa)) + finalComillas + "</causa>");//CAUAPAR
        } else {
            strArgument = strArgument.concat("<causa></causa>");//CAUAPAR
        }


        // The responsible user's login name is sent only on open. Otherwise, or when no user is
        // set, usuario is empty.
        if (strStatus.equals("1")) { //ONLY IF STATUS-> OPENED
            //Search user who is responsible dealing with the incidence
            if (pInin.isNullCodUsuarioRespon()) {
                strArgument = strArgument.concat("<usuario></usuario>");//USER
            } else {
                pUser = GcssUser.read(conn, Long.valueOf(pInin.getCodUsuarioRespon()));
                strArgument = strArgument.concat("<usuario>" + finalComillas + pUser.getLoginName() + finalComillas + "</usuario>");//USER
            }
        } else {
            strArgument = strArgument.concat("<usuario></usuario>");//USER
        }
		
        // Checked again here so the extra element appears only under the same setting that raised
        // the text limit. The adopted solution is escaped but never truncated.
        if (CenOpeShared.getOpeActivaIntegracionMonarchXmlWithChanges()) {
            if (pInin.isNullDesPlanPrel()) {
                strArgument = strArgument.concat("<solucionAdoptada></solucionAdoptada>");//SOLUCION ADOPTADA
            } else {
                strArgument = strArgument.concat("<solucionAdoptada>" + finalComillas + CenOpeInterfWebServiceHelper.escapeXml(pInin.getDesPlanPrel()) + finalComillas + "</solucionAdoptada>");//SOLUCION ADOPTADA
            }		
        }
        // As in the comma format, the whole payload is one argument under the ARGUMENT label.
        inputArguments.add(strArgument);

        Log.getInstance().trace("ARGUMENTO LLAMADA A MONARCH: " + strArgument);

    }//prepareArgumentsXml


    /**
     * Method to obtain the code to send to Monarch(Code a TAG to ID_SECUENCIAL_ELEMENTOS)
     * Query GQS (CENOPE_MET_MONARCH_GET_TAG_MONARCH)
     *
     * @param conn   connection
     * @param strCodNode code node
     * @return strCode String Code to Monarch
     * @throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
     */
    private String getMonarchCode(String strCodNode, Connection conn, Request request)
            throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {

        String strCode = null;


        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;

        GcqsQuerySystem querySystem = null;

        // The query takes one row of two arguments: the configured technical-characteristic code
        // first, then the node code. The order must match the query's parameters.
        vecArgumentsForQuery = new Vector(2);
        vecArgumentsForQuery.add(String.valueOf(CenOpeShared.getCodCaractTecEquipMonarch()));
        vecArgumentsForQuery.add(strCodNode);

        vecArgumentsValues = new Vector(1);
        // The query system expects a list of argument rows, so the single row is wrapped in an
        // outer vector.
        vecArgumentsValues.add(vecArgumentsForQuery);


        try {
            // The query runs with the requesting user's id, name, profile, language and country as
            // context.
            querySystem = new GcqsQuerySystem(_METHOD_NAME_MON, vecArgumentsValues, request.getUser().getId(),
                    request.getUser().getName(),
                    request.getProfile().getId(),
                    request.getLanguage().toString(),
                    request.getCountry().toString());
            // The query uses the caller's connection, so it sees that connection's uncommitted
            // work.
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults = querySystem.getResults();
            //Return value if has results

            int intResultSize = vecResults.size();
            if (intResultSize > 0) {
                // Each result entry is a vector whose element at index 1 is the ResultSet. Only
                // the first entry and its first row are read, and any further rows are ignored.
                Vector vecAux = (Vector) vecResults.elementAt(0);
                ResultSet result = (ResultSet) vecAux.elementAt(1);
                try {
                    // VALOR_CARACTERISTICA from the first row is returned; with no rows the method
                    // returns null.
                    if (result.next())
                        strCode = result.getString("VALOR_CARACTERISTICA");
                } finally {
                    // The result set is closed even if reading it fails.
                    result.close();
                }
            }

        } finally {
            // Statements are released in all cases once the query object has been built.
            querySystem.closeStatements();
        }

        return strCode;


    }//getMonarchCode


    /**
     * Method that search via element functional code an ancestor of a node with lLevel level
     * Necessary to obtain specific node code by tree level.
     *
     * @param strCodNode String code node from searching the code in the tree
     * @param lLevel     tree level to reach
     * @param conn       connection to BBDD
     * @return strCode String code from FUNC_CODE to Monarch
     * @throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
     */
    private String getElemByLevelUp(String strCodNode, long lLevel, Connection conn)
            throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {

        String strCode = "";
        java.util.List vList = null;
        CenbdeElementos pElem = null;


        // A hierarchical query starts at the element whose id is strCodNode and climbs from child
        // to parent through COD_FUNCIONAL_PADRE = COD_FUNCIONAL, keeping only the row at level
        // lLevel. For example, for an element at level 5 and lLevel 3, it yields the ancestor at
        // level 3.
        vList = CenbdeElementos.search(conn, "NUM_NIVEL = " + lLevel + " START WITH ID_SECUENCIAL_ELEMENTOS = "
                + strCodNode + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL", "");
        if (!vList.isEmpty()) {
            pElem = (CenbdeElementos) vList.get(0);
            // The ancestor's element type is returned. With no match, the method returns an empty
            // string rather than null.
            strCode = pElem.getCodTipoElemento();
        }
        return strCode;
    }//getElemByLevelUp


    /**
     * Method that sends an email to the Monarch integration mail group to notify open and close incidences.
     *
     * @param pInin     inc in error
     * @param strStatus status to apply
     * @throws SQLException, BusinessRuleException
     */
    private void sendMail(CenopeIninIncidencias pInin, String strStatus, Connection conn, ResourceBundle bundle)
            throws SQLException, BusinessRuleException {

        CenbdeElementos pElem = null;
        // The element is read only to fill the %2 placeholder with its functional name.
        if (pInin.getCodActFisico() != null && !pInin.getCodActFisico().equals("")) {
            pElem = CenbdeElementos.read(conn, Long.parseLong(pInin.getCodActFisico()));
        }
        String strAsunto = "";
        String strCuerpo = "";
        // Recipients are every address in the configured mail group; the group id comes from
        // shared configuration.
        List listCorreos = getsEmailList(CenOpeShared.getIdGrupoCorreoIntMonarch(), conn, bundle);
        String[] strMails = new String[listCorreos.size()];
        for (int i = 0; i < listCorreos.size(); i++) {
            strMails[i] = ((String) listCorreos.get(i));
        }


        //Construct helper to send E-Mail
        CenMailHelper objMail = new CenMailHelper(bundle);
        objMail.setBufTo(strMails);


        // Open or close text is chosen by comparing with the configured open-state value rather
        // than the literal "1" used elsewhere. A status matching neither gets the close text.
        if (CenOpeShared.getIninStateOpen().equals(strStatus)) {
            //Get Subject and Body for Open Incidence
            strAsunto = bundle.getString(_KEY_SUBJECT_ALTA);
            strCuerpo = bundle.getString(_KEY_TEXT_ALTA);

            // %1 is replaced with the incidence's user-facing code in both subject and body. %2 is
            // replaced only when an element was found; otherwise it stays in the body as literal
            // text.
            strAsunto = strAsunto.replace("%1", pInin.getCodIninIncidenciasUsu());
            strCuerpo = strCuerpo.replace("%1", pInin.getCodIninIncidenciasUsu());
            if (pElem != null)
                strCuerpo = strCuerpo.replace("%2", pElem.getNomFuncional());


        } else {
            //Get Subject and Body for Close Incidence
            strAsunto = bundle.getString(_KEY_SUBJ_CIERRE);
            strCuerpo = bundle.getString(_KEY_TEXT_CIERRE);

            strAsunto = strAsunto.replace("%1", pInin.getCodIninIncidenciasUsu());
            strCuerpo = strCuerpo.replace("%1", pInin.getCodIninIncidenciasUsu());
            if (pElem != null)
                strCuerpo = strCuerpo.replace("%2", pElem.getNomFuncional());


        }

        objMail.setSubject(strAsunto);
        objMail.setText(strCuerpo);

        // The mail is sent using settings the mail helper takes from the same bundle.
        objMail.sendMail();
    }//sendMail


    /**
     * Method that returns an e-mail list associated with the group.
     *
     * @param lIdEmailGroup id email group.
     * @param conn          connection to BBDD
     * @return an e-mail list.
     * @throws CenBusinessRuleException.
     */
    private static List getsEmailList(long lIdEmailGroup, Connection conn, ResourceBundle bundle)
            throws CenBusinessRuleException {
        List lGroupDet = null;
        CenbdtCorreoElectronico pCorreoUser = null;
        CenbdtCorreoGruposDet pGroupDet = null;
        StringBuffer strQuery = null;
        long lIdCorreo = 0;
        List list = null;
        String strEmail = null;

        try {
            strQuery = new StringBuffer(50);
            strQuery.append("id_correo_grupo = ");
            strQuery.append(lIdEmailGroup);
            // Detail rows of the group, matched by id_correo_grupo. The numeric id is appended
            // straight into the filter text.
            lGroupDet = CenbdtCorreoGruposDet.search(conn, strQuery.toString(), null);
            int iGroupDetSize = lGroupDet.size();

            list = new ArrayList(iGroupDetSize);

            for (int i = 0; i < iGroupDetSize; i++) {

                pGroupDet = (CenbdtCorreoGruposDet) lGroupDet.get(i);
                // Null detail rows and address ids with no matching record are skipped, so the
                // list can be shorter than the detail count and may be empty.
                if (pGroupDet != null) {
                    lIdCorreo = pGroupDet.getIdCorreoElectronico();
                    pCorreoUser = CenbdtCorreoElectronico.read(conn, lIdCorreo);
                    if (pCorreoUser != null) {
                        strEmail = pCorreoUser.getDireccionCorreo();
                        list.add(strEmail);
                    }
                }
            }
            return list;
        } catch (SQLException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Error [" + e.toString() + "]");

            final String strKEY = "ErrorWhileOperatingDatabase";
            // A SQLException is logged with a timestamp and rethrown as CenBusinessRuleException
            // with code -100. Its message is the bundle's database-error text formatted with the
            // SQL error message.
            String strMESSAGE = String_helper.format(((String) bundle.getObject(strKEY)), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUS_CODE, strKEY, strMESSAGE);
        }

    }//getsEmailList


}//CenOpeIntMonarchHelper
