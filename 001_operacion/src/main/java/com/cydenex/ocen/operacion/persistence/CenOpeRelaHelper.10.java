package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtValoresEnumerados;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaHelper {

    /**
     * Builds one single-date reading request per parameter and merges the readings back in. The
     * result has one entry per matching reading, plus the original entry for each parameter with
     * no reading. Any failure becomes a CenBusinessRuleException with code -100.
     */
    private static ArrayList obtainReadingsForParameters(CenRqHeaderData stHeader, List lstParamsRequest, ResourceBundle errorBundle) throws CenBusinessRuleException {
        ArrayList lstReadingsRequest = null;
        ArrayList lstObtainedReadings = null;
        int iNumRequested = 0;
        int iParamIndex = 0;
        int iNumObtained = 0;
        int iReadingIndex = 0;
        int iParamsIndex = 0;

        boolean bContLoop = true;
        boolean bReadingFound = false;

        CenBdiMeasureReadingsRequestData stTempMeasureRequest = null;
        CenBdiMeasureReadingsValuesData stTempMeasureReading = null;
        CenOpeRelaEvActGetParamReadingsData stTempParamData = null;
        CenOpeRelaEvActGetParamReadingsData stTempParamReading = null;
        ArrayList lstReturnReadings = null;

        Log logInstance = null;
        iNumRequested = lstParamsRequest.size();
        lstReadingsRequest = new ArrayList(iNumRequested);
        logInstance = Log.getInstance();
        logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Inicio del método obtainReadingsForParameters. [" + iNumRequested + "] Parámetros");
        try {
            //List ordered by ascending date
            Collections.sort(lstParamsRequest, new CenOpeEvActReadingDataParamDateComparator());
            for (iParamIndex = 0; iParamIndex < iNumRequested; iParamIndex++) {
                stTempParamData = (CenOpeRelaEvActGetParamReadingsData) lstParamsRequest.get(iParamIndex);
                stTempMeasureRequest = new CenBdiMeasureReadingsRequestData();
                stTempMeasureRequest.setMeasureCode(stTempParamData.getParameterCode());
                // Start and end date are the same, so each request asks for the reading at that
                // one instant.
                stTempMeasureRequest.setIniDate(stTempParamData.getReadingDate());
                stTempMeasureRequest.setEndDate(stTempParamData.getReadingDate());
                lstReadingsRequest.add(stTempMeasureRequest);
            }
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Request para medidas obtenidos: [" + lstReadingsRequest.size() + "] requests");
            lstObtainedReadings = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader, lstReadingsRequest);
            // The readings are ordered so the merge below can walk them with one forward cursor.
            CenBdiMeasureReadingsHelper.orderValuesDataList(stHeader, lstObtainedReadings);
            iNumObtained = lstObtainedReadings.size();
            iReadingIndex = 0;
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Lecturas obtenidas y ordenadas: [" + iNumObtained + "] lecturas");
            lstReturnReadings = new ArrayList(iNumObtained);
            // iReadingIndex is not reset per parameter. Readings are consumed in order across all
            // parameters, so both lists must be in matching order for codes to line up.
            for (iParamsIndex = 0; iParamsIndex < iNumRequested; iParamsIndex++) {
                stTempParamData = (CenOpeRelaEvActGetParamReadingsData) lstParamsRequest.get(iParamsIndex);
                bContLoop = true;
                bReadingFound = false;
                // Takes every consecutive reading with this parameter's code and stops at the
                // first reading with another code, leaving it for the next parameter.
                while ((iReadingIndex < iNumObtained) && bContLoop) {
                    stTempMeasureReading = (CenBdiMeasureReadingsValuesData) lstObtainedReadings.get(iReadingIndex);
                    /*
                     Si el código de medida devuelto por getMeasurementReadings es igual al buscado
                     */
                    if (stTempMeasureReading.getMeasureCode() == stTempParamData.getParameterCode()) {
                        // A copy of the parameter entry carries each reading, so one parameter can
                        // yield several entries.
                        stTempParamReading = new CenOpeRelaEvActGetParamReadingsData(stTempParamData);
                        stTempParamReading.setReadingValue(stTempMeasureReading.getValueString());
                        stTempParamReading.setReadingDate(stTempMeasureReading.getMeasureDate());
                        lstReturnReadings.add(stTempParamReading);
                        bContLoop = true;
                        bReadingFound = true;
                        iReadingIndex++;
                    } else { // codMedida distinto. Ya no leemos más lecturas
                        bContLoop = false;
                    }
                }
                if (!(bReadingFound)) {
                    // A parameter with no reading is returned unchanged, without a value.
                    lstReturnReadings.add(stTempParamData);
                }
            }
            logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Fin del método obtainReadingsForParameters. [" + lstReturnReadings.size() + "] lecturas");
            return lstReturnReadings;
        } catch (Throwable e) {

            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    -100,
                    "ErrorWhileExecutingMethod",
                    ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));
        }
    }

    /**
     * Returns null when relaApuntesDb is null. Otherwise the result is the description, a space,
     * the own-data text and then the parameter text.
     */
    public static String getDesInInAuto(CenopeRelaApuntes relaApuntesDb, CenRqHeaderData rqHeader) throws SQLException, CenBusinessRuleException {

        String strResult = null;

        if (relaApuntesDb != null) {
            strResult = relaApuntesDb.getDesDescripcion() + " ";

            strResult += getStringOwnData(relaApuntesDb.getIdRelaApuntes(),
                    relaApuntesDb.getIdRelaEvAct(),
                    rqHeader.getConn());

            strResult += getStringParameterData(relaApuntesDb.getIdRelaEvAct(),
                    relaApuntesDb.getFecHorIni(),
                    rqHeader);
        }

        return strResult;
    }

    /**
     * Builds "field - value" pairs for the own data of an event action, ordered by NUM_ORDEN and
     * separated by ", ". Returns null if the search returns null, and an empty string if it finds
     * no rows.
     */
    public static String getStringOwnData(long loIdRelaApuntes, long loIdRelaEvAct, Connection conn) throws SQLException {
        String strWhere = null;
        List listOwnData = null;
        int intNumOwnData = 0;
        String strResult = null;
        String strOrder = null;

        CenopeRelaDatosPropios pCenopeRelaDatosPropios = null;
        CenopeRelaApunteDatoPropio pCenopeRelaApunteDatoPropio = null;
        CenbdtValoresEnumerados pCenbdtValoresEnumerados = null;

        // The id is a long, so the condition needs no quoting.
        strWhere = "ID_RELA_EV_ACT = " + loIdRelaEvAct;

        strOrder = "NUM_ORDEN";

        listOwnData = CenopeRelaDatosPropios.search(conn, strWhere, strOrder);

        if (listOwnData != null) {
            intNumOwnData = listOwnData.size();
            strResult = new String();
            for (int i = 0; i < intNumOwnData; i++) {
                pCenopeRelaDatosPropios = (CenopeRelaDatosPropios) listOwnData.get(i);

                if (pCenopeRelaDatosPropios != null) {
                    pCenopeRelaApunteDatoPropio = CenopeRelaApunteDatoPropio.read(conn,
                            pCenopeRelaDatosPropios.getIdRelaDatosPropios(),
                            loIdRelaApuntes);

                    // Without an enumerated type, the stored value is shown as it is.
                    if (pCenopeRelaDatosPropios.isNullCodTipoEnum()) {
                        strResult += pCenopeRelaDatosPropios.getDesCampoPropio() + " - "
                                + pCenopeRelaApunteDatoPropio.getDesValor() + ", ";
                    } else {
                        // The type code must parse as a long, or NumberFormatException is thrown.
                        // The stored value is looked up as a value of that type.
                        pCenbdtValoresEnumerados =
                                CenbdtValoresEnumerados.read(conn,
                                Long.parseLong(pCenopeRelaDatosPropios.getCodTipoEnum()),
                                pCenopeRelaApunteDatoPropio.getDesValor());

                        // A field whose value is not found in the enumeration is left out.
                        if (pCenbdtValoresEnumerados != null) {
                            strResult += pCenopeRelaDatosPropios.getDesCampoPropio() + " - "
                                    + pCenbdtValoresEnumerados.getValor() + ", ";
                        }
                    }
                }
            }
            // Remove the trailing ", " only when something was appended
            if (intNumOwnData > 0 && strResult.length() > 0) {
                // Two characters are cut, e.g. "A - x, B - y, " becomes "A - x, B - y".
                strResult = strResult.substring(0, strResult.length() - 2);
            }
        }

        return strResult;
    }

    /**
     * Asks for the parameter readings of one event action at dateFecIni and formats them as
     * "description = value" pairs joined by ", ". dateFecIni must not be null.
     */
    public static String getStringParameterData(long loIdRelaEvAct, java.util.Date dateFecIni, CenRqHeaderData rqHeader)
            throws CenBusinessRuleException {
        String strResult = null;
        List lstEvActData = null;
        List lstReadingsData = null;
        int intNumReadings = 0;
        CenOpeRelaEvActGetParamReadingsData stInputEvActData = null;

        lstEvActData = new ArrayList();

        stInputEvActData = new CenOpeRelaEvActGetParamReadingsData();
        stInputEvActData.setIdRelaEvAct(loIdRelaEvAct);
        stInputEvActData.setReferenceDate(new Timestamp(dateFecIni.getTime()));
        lstEvActData.add(stInputEvActData);

        lstReadingsData = getEvActParameterReadings(rqHeader, lstEvActData, rqHeader.getErrBundle());

        if (lstReadingsData != null) {
            intNumReadings = lstReadingsData.size();
            strResult = new String();
            for (int i = 0; i < intNumReadings; i++) {
                stInputEvActData = (CenOpeRelaEvActGetParamReadingsData) lstReadingsData.get(i);
                strResult += stInputEvActData.getParameterDesc() + " = "
                        + stInputEvActData.getReadingValue() + ", ";
            }

            // Cuts the trailing ", " only when at least one pair was appended.
            if (intNumReadings > 0) {
                strResult = strResult.substring(0, strResult.length() - 2);
            }
        }

        return strResult;
    }

    private final Log logInstance = Log.getInstance();

    /**
     * Obtención del nombre de una ocupación dada su codigo
     *
     */
    public String getDesOcupacion(CenOpeRqHeaderData header, String sCodOcupacion) throws SQLException, GcqsQuerySystemException {
        // The code itself is returned when the query finds no row. With several rows, the last one
        // wins.
        String sDesOcupacion = sCodOcupacion;
        GcqsQuerySystem querySystem = null;
        ResultSet resultSet = null;
        Vector vArgList = new Vector(1);
        Vector vArg = new Vector(1);
        Vector vResults = new Vector();
        Vector vAux = new Vector();

        String str_methodName = "CENOPE_MET_RELA_TURNO_DES_OCUPACION";
        try {
            /* PRE-EJECUCI?N*/
            //Cargar la lista de argumentos para el SQLBuilder
            vArg.addElement(sCodOcupacion);
            vArgList.add(vArg);
            //Incluir una traza para r/ fragmentos de c?digo ejecutados
            header.getLog().trace("<--------------BEGIN execQueryDesOcupacion()-------------->");


            // The query is chosen by the method name. It receives one argument list holding only
            // the occupation code.
            querySystem = new GcqsQuerySystem(str_methodName, vArgList,
                    header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vResults = querySystem.getResults();
            if (vResults.size() > 0) {
                vAux = (Vector) vResults.elementAt(0);
                // The result set is taken from position 1 of the first result entry.
                resultSet = (ResultSet) vAux.elementAt(1);
                while (resultSet.next()) {
                    sDesOcupacion = resultSet.getString("DES_OCUPACION");
                } //while (resultSet.next())
            }

        } catch (GcqsQuerySystemException e) {
            header.getLog().error(e.toString());
            e.printStackTrace();
            Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    "ErrorWhileOperatingQuerySystem",
                    ((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileOperatingQuerySystem"));
        } catch (Exception e) {
            header.getLog().error(e.toString());
            e.printStackTrace();
            Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    "ErrorWhileExecutingMethod",
                    ((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileExecutingMethod"));
        } finally {

            // Closed in finally so the result set and statements are released on both success and
            // error.
            if (resultSet != null) {
                resultSet.close();
            }

            if (querySystem != null) {
                querySystem.closeStatements();
                querySystem = null;
            }
        }
        header.getLog().trace("<----------------END execQueryDesOcupacion()---------------->");

        return sDesOcupacion;
    }

    /**
     * Obtencion del cofigo de la ocupacion que tenia el usuario del turno en el
     * momento en que se dio salida a la expedicion.
     *
     * @param header Cabecera con los datos de la petición
     * @param lIdRelaApuntesAct
     * @param sCodUsuRespSalida
     * @return Codigo de la identificacion efectuada por el usuario en el Turno
     */
    public String getDutyShift(CenOpeRqHeaderData header, long lIdRelaApuntesAct, String sCodUsuRespSalida) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
        // Returns the occupation of the first record where this user was inside the shift for the
        // given entry. Throws BusinessRuleException -100 when there is none.
        String CodOcupacion = "";
        String sWhere = "";
        CenOpeComunHelper.getSystemDate(header);
        Vector vecRelaUsuarioTurno = new Vector();


        // The user code goes through toSqlLiteral because it is a string inserted into the
        // condition. The numeric id is appended as it is.
        sWhere = new StringBuilder().append("ID_RELA_APUNTES=").append(lIdRelaApuntesAct).append(
                " AND IND_DENTRO_TURNO=").append(1L).append(" AND COD_USUARIO=").append(
                toSqlLiteral(sCodUsuRespSalida)).toString();

        vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);
        if (vecRelaUsuarioTurno.size() > 0) {
            CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
            relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno) vecRelaUsuarioTurno.elementAt(0);
            CodOcupacion = relaUsuarioTurnoDB.getCodOcupacion();
            return CodOcupacion;
        } else {
            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString(
                    "EmployeeNotFoundOnShift"),
                    -100L);
        }

    }

    /**
     * Wraps a value in single quotes and doubles the quotes inside it, e.g. O'Neil becomes
     * 'O''Neil'. Null yields the bare word NULL.
     */
    private static String toSqlLiteral(String sValue) {
        if (sValue == null) {
            return "NULL";
        }
        return "'" + sValue.replace("'", "''") + "'";
    }

    /**
     * Operación que inserta la informacíon de facturación de un apunte.
     */
    public long insertRelaRelFacturacion(CenOpeRqHeaderData header, CenOpeRelaApuntesData relFacturacionData, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcqsQuerySystemException {
        boolean bInsert = false;
        Vector vecResults = new Vector();
        CenopeRelaRelFacturacion relFacturacionPersistence = null;

        try {
            relFacturacionPersistence = new CenopeRelaRelFacturacion();

            // The id is assigned before the fields are set and the row is inserted.
            relFacturacionPersistence.newId(header.getConn());

            relFacturacionPersistence.setCodUsuAct(relFacturacionData.getCodUsuAct());
            relFacturacionPersistence.setFecHoraActExtended(CenOpeComunHelper.getSystemDate(header));
            relFacturacionPersistence.setIdRelaApuntes(relFacturacionData.getIdApunteModif());

            // Only the value 1 marks the entry as billable. Any other value stores false.
            if (relFacturacionData.getLFacturable() == 1) {
                relFacturacionPersistence.setFacturable(true);
            } else {
                relFacturacionPersistence.setFacturable(false);
            }

            relFacturacionPersistence.setDesComentario(relFacturacionData.getObservaciones());
            bInsert = (relFacturacionPersistence.insert(header.getConn()));


            // Si no hemos podido guardar los datos sacamos el error
            if (!bInsert) {
                Object[] errores = {((CenOpeResourceBundle) errorBundle).getString("Event_Act"),
                    ((CenOpeResourceBundle) errorBundle).getString("Insert")
                };
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString(
                        "ErrorMakeingActionIn", errores),
                        -100L);
            }
        } catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                    "ErrorWhileOperatingDatabase"),
                    -100L);
        }

        return relFacturacionPersistence.getIdRelaRelFacturacion();
    }

    /**
     * Operacion que copia los datos de RELA_REL_FACTURACION de un apunte
     * en otro nuevo creado a partir del primero.
     */
    public boolean copyRelRelFacturacion(CenOpeRqHeaderData header,
            long lIdRelaApuntesOld, long lIdRelaApuntesNew)
            throws SQLException, GcqsQuerySystemException, BusinessRuleException {
        boolean booRet = true;

        //Vector de resultados de la consulta
        Vector vecResults = new Vector();
        int intCount = 0, intSize = 0;

        //Cláusulas para filtrar y ordenar
        String sWhere = null;
        String sSort = null;

        CenopeRelaRelFacturacion relFacturacionDb = new CenopeRelaRelFacturacion();

        //Construir las cláusulas para filtrar y ordenar
        sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;
        sSort = "";


        // When either id is 0, nothing is copied and true is returned.
        if (lIdRelaApuntesOld != 0 && lIdRelaApuntesNew != 0) {
            CenopeRelaRelFacturacion facturacion = relFacturacionDb;
            vecResults = CenopeRelaRelFacturacion.search(header.getConn(), sWhere, sSort);

            intSize = vecResults.size();

            for (intCount = 0; intCount < intSize; intCount++) {
                relFacturacionDb = (CenopeRelaRelFacturacion) vecResults.elementAt(intCount);
                // A new id makes the insert create a new row instead of reusing the old one.
                relFacturacionDb.newId(header.getConn());
                relFacturacionDb.setCodUsuAct(new String("") + header.getUser().getId());
                relFacturacionDb.setFecHoraActExtended(relFacturacionDb.getFecHoraAct());
                relFacturacionDb.setIdRelaApuntes(lIdRelaApuntesNew);
                relFacturacionDb.setFacturable(relFacturacionDb.getFacturable());
                relFacturacionDb.setDesComentario(relFacturacionDb.getDesComentario());

                // Only the result of the last insert is kept. When the old entry has no rows, the
                // result stays true.
                booRet = relFacturacionDb.insert(header.getConn());
            }
        }

        return booRet;

    }
}
