/*
 * Builds the ten-minute load-curve answer for one plant, a set of its groups and one day, as a
 * chart list plus a table list. getCurvaCarga calls obtenerCurvaCarga, which reads the request,
 * derives a day-long window and then, for each group, resolves two configured measures (keyed
 * CC_POT_NETA and CC_P48), reads their values and sorts the readings into hash tables keyed by
 * HH:mm time. Gaps are then filled, and 144 slot rows and 288 chart points per group are appended
 * to two shared vectors, before reseteoDatos empties the per-group tables. obtenerXMLResultado
 * turns both vectors into the result document. Every checked failure is logged and rethrown as
 * BusinessRuleException with code -100 and a message from the error bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCCurvaCargaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCCurvaCargaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The window fields are instance state written during each obtenerCurvaCarga call, so calls that
 * share one instance also share those fields; the nested classes carry chart points and table rows
 * from the collection step to the XML step.
 */
public class CenOpePaDiCCCurvaCarga {

    /**
     * Curve type code handed to CenOpePaDiCCHelper.findCodParamMedidasCC when the measure codes of
     * a group are looked up.
     */
    private final String _CURVA_CARGA = "8";
    /**
     * obtenerCodParamMedidas accepts exactly this many measure codes per group; any other count
     * raises MeasurementsNotConfig.
     */
    private static final int _NUM_MEDIDAS_CURVA_CARGA = 2;
    /**
     * Key of the P48 series in the measure-code table htCodMed; the value found there is read as a
     * vector [Long code, title, unit, short description].
     */
    private static final String _CC_P48 = "CC_P48";
    /**
     * Key of the net power series in htCodMed; its short description labels the net chart points,
     * and its values fill the PotNeta table column.
     */
    private static final String _CC_POT_NETA = "CC_POT_NETA";

    /**
     * Error bundle key for SQL and query-system failures; the message is formatted with the
     * exception text as its single argument.
     */
    private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
    /**
     * Error bundle key used when building the result throws InvalidResult; it is formatted with
     * the argument 1.
     */
    private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";

    /**
     * One shared logger for all instances, used for trace lines per group and for showException.
     */
    private static Log _logInstance = Log.getInstance();
    /**
     * Initial capacity for the vectors and hash tables; they grow past it as needed.
     */
    private static final int _TAM_INICIAL = 10;
    /**
     * Number of ten-minute slots in a day, 24 × 6 = 144; every per-slot loop runs from 0 to 143
     * and relies on obtenerHora giving each index a distinct HH:mm key.
     */
    private static final int _NUM_HOUR_DAY = 144;
    /**
     * Period code used for every request in obtenerCurvaCarga and passed on to the measure-code
     * lookup.
     */
    private static final String _PERIODICIDAD_DIEZMINUTAL = "210";

    /**
     * Request date set by obtenerDatosRequest; tratarFechas derives the window from it and fails
     * with a NullPointerException if it is still null.
     */
    private Timestamp _tsFecHorRef = null;
    /**
     * Start and end of the reading window, filled by tratarFechas and copied into every measure
     * request by preparaMedidasALeer.
     */
    private Timestamp _tsFecHorIni = null;
    private Timestamp _tsFecHorFin = null;
    /**
     * Static, so all instances share it; each guardar* method overwrites it with the current
     * reading's time just before formatting that time.
     */
    private static Timestamp _tsFechaHoraMedida = null;

    /**
     * One chart point: the series short description, the HH:mm slot and the value, which stays
     * null when the slot had no reading. The setters are private but the enclosing class can still
     * call them.
     */
    public class CenOpePaDiCCDatosGrafico {
        Date dateFecha = null;
        Double dValorMedida = null;
        String sTipoMedida = "";
        String sHora = "";

        private void setFecha(Date dFecha) {
            dateFecha = dFecha;
        }
        private void setValorMedida(Double dValor) {
            dValorMedida = dValor;
        }
        private void setTipoMedida(String sValor) {
            sTipoMedida = sValor;
        }
        private void setHora(String sValor) {
            sHora = sValor;
        }

        public String getHora() {
            return sHora;
        }
        public Date getFecha() {
            return dateFecha;
        }
        public Double getValorMedida() {
            return dValorMedida;
        }
        public String getTipoMedida() {
            return sTipoMedida;
        }

    }

    /**
     * One table row for a group and a slot, with both series values held as strings; an empty
     * string marks a slot that had no reading.
     */
    protected class CenOpePaDiCCDatosTabla {
        String sValorPotNeta = "";
        String sValorP48 = "";
        String sGrupo = "";
        String sHora = "";

        private void setHora(String sValor) {
            sHora = sValor;
        }
        private void setValorPotNeta(String sValor) {
            sValorPotNeta = sValor;
        }
        private void setValorP48(String sValor) {
            sValorP48 = sValor;
        }
        private void setGrupo(String sValor) {
            sGrupo  = sValor;
        }

        public String getHora() {
            return sHora;
        }
        public String getValorPotNeta() {
            return sValorPotNeta;
        }
        public String getValorP48() {
            return sValorP48;
        }
        public String getGrupo() {
            return sGrupo;
        }
    }

    /**
     * Copies each chart point into a GraphReg in list order, so the net-then-P48 interleaving
     * built by guardarDatosGraphic reaches the XML unchanged. An empty list gives an empty
     * GraphList, never null.
     */
    private ICenOpePaDiCCCurvaCargaResult.GraphList
    obtenerNodoGrafico(
            List vDatos) throws InvalidResult {

        int iSizeDatos = 0;
        ICenOpePaDiCCCurvaCargaResult.GraphList lista = new ICenOpePaDiCCCurvaCargaResult.GraphList();
        ICenOpePaDiCCCurvaCargaResult.GraphList.GraphReg registro = null;
        CenOpePaDiCCDatosGrafico refDatos = null;

        iSizeDatos = vDatos.size();

        if(iSizeDatos > 0) {

            for(int i = 0; i < iSizeDatos; i++) {

                refDatos = (CenOpePaDiCCDatosGrafico) vDatos.get(i);

                registro = new ICenOpePaDiCCCurvaCargaResult.GraphList.GraphReg();
                // A missing value is written as a null value in the record rather than as zero, so
                // the chart can show a gap.
                if(refDatos.getValorMedida() != null) {
                    registro.setValor(refDatos.getValorMedida());
                }else {
                    registro.setValor(null);
                }
                registro.setFecHorValor(refDatos.getHora());
                registro.setTipoMedida(refDatos.getTipoMedida());

                lista.addGraphReg(registro);
            }
        }

        return lista;
    }

    /**
     * Copies each table row into a TableReg in list order, carrying the group description, the
     * HH:mm slot and both values.
     */
    private ICenOpePaDiCCCurvaCargaResult.TableList
    obtenerNodoTabla(
            List vDatos) throws InvalidResult {

        int iSizeDatos = 0;

        ICenOpePaDiCCCurvaCargaResult.TableList listaTabla = new ICenOpePaDiCCCurvaCargaResult.TableList();
        ICenOpePaDiCCCurvaCargaResult.TableList.TableReg regTabla = null;

        CenOpePaDiCCDatosTabla refDatosTabla = null;

        iSizeDatos = vDatos.size();

        if(iSizeDatos > 0) {

            for(int i = 0; i < iSizeDatos; i++) {

                refDatosTabla = (CenOpePaDiCCDatosTabla) vDatos.get(i);

                regTabla = new ICenOpePaDiCCCurvaCargaResult.TableList.TableReg();
                regTabla.setGrupo(refDatosTabla.getGrupo());
                regTabla.setFecHorValor(refDatosTabla.getHora());
                // Values switch to a decimal comma, e.g. "12.5" becomes "12,5", and empty slots
                // stay "". The getters must not return null here, which completarHtMedidas
                // guarantees for every slot of the group.
                regTabla.setPotP48(refDatosTabla.getValorP48().replace('.', ','));
                regTabla.setPotNeta(refDatosTabla.getValorPotNeta().replace('.', ','));

                listaTabla.addTableReg(regTabla);
            }
        }

        return listaTabla;
    }


    /**
     * Expects the two-element list built by obtenerCurvaCarga: index 0 holds chart points and
     * index 1 table rows; a shorter list throws an index exception. Both lists are attached to a
     * result owned by the given user.
     */
    private ResultDOMImpl
    obtenerXMLResultado(
            List vDatos,
            User user) throws InvalidResult {

        int iSizeDatos = 0;
        CenOpePaDiCCCurvaCargaResultDOMImpl rs = new CenOpePaDiCCCurvaCargaResultDOMImpl();
        ICenOpePaDiCCCurvaCargaResult.GraphList listaGrafico = null;
        ICenOpePaDiCCCurvaCargaResult.TableList listaTabla = null;
        rs.setUser(user);

        List vDatosCurva = new Vector<>(_TAM_INICIAL);
        List vDatosTabla = new Vector<>(_TAM_INICIAL);

        iSizeDatos = vDatos.size();
        // Which vector is which depends only on the order of the two adds at the end of
        // obtenerCurvaCarga.
        vDatosCurva = (Vector) vDatos.get(0);
        vDatosTabla = (Vector) vDatos.get(1);

        listaGrafico = obtenerNodoGrafico(vDatosCurva);
        if(listaGrafico != null) {
            rs.setGraphList(listaGrafico);
        }

        listaTabla = obtenerNodoTabla(vDatosTabla);
        if(listaTabla != null) {
            rs.setTableList(listaTabla);
        }

        return rs;

    }


    /**
     * Entry point: runs the whole query and wraps it in the XML result. The error bundle must be a
     * CenOpeResourceBundle or the casts in the handlers fail. GcgcCorruptedRegisterException is
     * not caught and reaches the caller unchanged.
     */
    public
    ResultDOMImpl
    getCurvaCarga(
        Request rq,
        Connection conn,
        ResourceBundle errorBundle)
    throws
    InvalidResult,
    InvalidRequest,
    InvalidValueFormatException,
    MissingMandatoryFieldException,
    SQLException,
    BusinessRuleException,
    GcqsQuerySystemException,
    GcgcCorruptedRegisterException{

        ResultDOMImpl rs = new ResultDOMImpl();
        rs.setUser(rq.getUser());
        try {
            List refDatos = new Vector<>(_TAM_INICIAL);
            refDatos = obtenerCurvaCarga(rq, conn, errorBundle);

            rs = obtenerXMLResultado(refDatos, rq.getUser());
        } catch (InvalidResult e) {
            showException(e);
            Object[] errores = {new Integer(1)};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_FORMATO_XML,errores),-100);
        }
        catch (InvalidRequest e) {
            showException(e);
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100);
        }
        catch (SQLException e) {
            Object[] errores = {e.toString()};
            showException(e);
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores),-100);
        }
        catch (InvalidValueFormatException e) {
            showException(e);
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100);
        }
        catch (MissingMandatoryFieldException e) {
            showException(e);
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100);
        }
        catch (GcqsQuerySystemException e) {
            Object[] errores = {e.toString()};
            showException(e);
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(_ERROR_BBDD, errores),-100);
        }
        catch (BusinessRuleException e) {
            showException(e);
            throw e;
        }

        return rs;
    }


    /**
     * Collects chart and table data for all requested groups on the requested day. Returns a
     * Vector whose element 0 holds the chart points of every group in request order and element 1
     * the table rows, 144 per group. If any group does not resolve to exactly two measure codes
     * the exception ends the call, and the data gathered for earlier groups is not returned.
     */
    public
    Vector
    obtenerCurvaCarga(
            Request rq,
            Connection conn,
            ResourceBundle errorBundle)
    throws
    InvalidResult,
    InvalidRequest,
    InvalidValueFormatException,
    MissingMandatoryFieldException,
    SQLException,
    BusinessRuleException,
    GcqsQuerySystemException,
    GcgcCorruptedRegisterException{

        List vDatos = new Vector<>(_TAM_INICIAL);
        List vDatosCurva = new Vector<>(_TAM_INICIAL);
        List vDatosCurvaTabla = new Vector<>(_TAM_INICIAL);

        String sCodGrupo = "";
        String sCodPeriod = "";
        // Reused for every group: filled by obtenerCodParamMedidas and cleared by reseteoDatos, so
        // the measure requests of one group never reach the next.
        List lstMeasuresRequest = new ArrayList<>(_TAM_INICIAL);

        List alMedidas = null;
        // Series key (CC_POT_NETA or CC_P48) to measure vector; refilled per group by the helper
        // lookup.
        Hashtable htCodMed = new Hashtable(_TAM_INICIAL);
        List vGrupos = new Vector<>(_TAM_INICIAL);
        Hashtable htCodGrupo = new Hashtable(_TAM_INICIAL);
        // Measure code to [time, value] for the single reading being processed in guardarDatos.
        Hashtable htValMed = new Hashtable(_TAM_INICIAL);
        // HH:mm to rounded value strings for the table; the two Graph tables below map HH:mm to
        // [short description, Double value] for the chart.
        Hashtable htMedPotNeta = new Hashtable(_TAM_INICIAL);
        Hashtable htMedPotP48 = new Hashtable(_TAM_INICIAL);

        Hashtable htMedPotNetaGraph = new Hashtable(_TAM_INICIAL);

        Hashtable htMedPotP48Graph = new Hashtable(_TAM_INICIAL);

        int iNumGrupos = 0;
        int j = 0;
        String sCodCentral = "";

        // Header built from the request; its connection, user, language, profile and country are
        // copied into the header type that the measurement reader expects.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle ,_logInstance);
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());

        sCodPeriod = _PERIODICIDAD_DIEZMINUTAL;
        _logInstance.trace("Cod. periodicidad: " + sCodPeriod);

        // Must run before tratarFechas, because it sets the reference date that the window is
        // built from.
        sCodCentral = obtenerDatosRequest(rq, htCodGrupo, vGrupos);

        tratarFechas();

        iNumGrupos = vGrupos.size();
        for (j = 0; j < iNumGrupos; j++) {

            // Group codes are stored as Long and passed on as text; the guardar* methods parse the
            // text back into a Long to look up the description.
            sCodGrupo = vGrupos.get(j).toString();
            _logInstance.trace("Obtiene los codigos de las medidas");
            obtenerCodParamMedidas(header, sCodCentral, sCodGrupo, sCodPeriod, htCodMed, lstMeasuresRequest);

            _logInstance.trace("Obtiene los valores de las medidas");
            _logInstance.trace(rq.getMethod() + " - " + rq.getUser());
            // The cast holds because lstMeasuresRequest was created as an ArrayList; the reader
            // gets one request per measure code, each covering the whole window.
            alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList) lstMeasuresRequest);

            // Readings first land in the slot tables; completarHtMedidas then fills the gaps so
            // the two 144-slot loops below find every key.
            guardarDatos(alMedidas, htValMed, sCodGrupo, htCodMed, vDatosCurva, htCodGrupo, htMedPotNeta, htMedPotP48, htMedPotNetaGraph, htMedPotP48Graph);

            completarHtMedidas(htMedPotNeta, htMedPotP48, htMedPotNetaGraph, htMedPotP48Graph, htCodMed);

            _logInstance.trace("Guardamos los datos de las tablas");
            guardarDatosTabla(vDatosCurvaTabla, htMedPotNeta, htMedPotP48, htCodGrupo, sCodGrupo);

            _logInstance.trace("Guardamos los datos de la GRAFICA");
            guardarDatosGraphic(vDatosCurva, htMedPotNetaGraph, htMedPotP48Graph, htCodGrupo, sCodGrupo);

            // Must run after both save calls, since they read the tables it empties.
            reseteoDatos(lstMeasuresRequest, htCodMed, htValMed, alMedidas, htMedPotNeta, htMedPotP48, htMedPotNetaGraph, htMedPotP48Graph);

        }

        // Chart points first, table rows second; obtenerXMLResultado reads them by these
        // positions.
        vDatos.add(vDatosCurva);
        vDatos.add(vDatosCurvaTabla);

        return (Vector) vDatos;

    }

    /**
     * Appends 144 rows for one group, from 00:00 to 23:50, each carrying the group's description
     * and the table values for that slot. Values are taken without checks, so completarHtMedidas
     * must have run first or a missing slot leaves a null that fails later in obtenerNodoTabla.
     */
    private void guardarDatosTabla( List vDatosCurvaTabla,
                                    Hashtable htMedPotNeta,
                                    Hashtable htMedPotP48,
                                    Hashtable htCodGrupo,
                                    String sCodGrupo) {

        CenOpePaDiCCDatosTabla refDatosTabla = null;
        String sValorPotNeta = "";
        String sValorP48 = "";
        String sDesGrupo = "";
        String sHoraFormateada = "";
        String sHora = "";
        // The lookup uses a Long key, matching how obtenerDatosRequest stored the groups; a group
        // code given twice yields the description given last.
        sDesGrupo =  (String) htCodGrupo.get(new Long(Long.parseLong(sCodGrupo)));

        for( int i=0; i < _NUM_HOUR_DAY;i++) {
            sHora = obtenerHora(i);
            refDatosTabla = new CenOpePaDiCCDatosTabla();

            sValorPotNeta = (String) htMedPotNeta.get(sHora);
            sValorP48 = (String) htMedPotP48.get(sHora);

            sHoraFormateada = sHora;
            refDatosTabla.setHora(sHoraFormateada);
            refDatosTabla.setGrupo(sDesGrupo);
            refDatosTabla.setValorP48(sValorP48);
            refDatosTabla.setValorPotNeta(sValorPotNeta);

            vDatosCurvaTabla.add(refDatosTabla);
        }

    }

    /**
     * Appends two chart points per slot, net power first and P48 second, so each group adds 288
     * points. Each slot entry is read as [short description, Double value]; a missing slot would
     * fail on get(0), which is why completarHtMedidas runs first.
     */
    private void guardarDatosGraphic( List vDatosCurvaGrafica,
                                      Hashtable htMedPotNetaGraph,
                                      Hashtable htMedPotP48Graph,
                                      Hashtable htCodGrupo,
                                      String sCodGrupo) {

        CenOpePaDiCCDatosGrafico refDatosGraphPotNeta = null;
        CenOpePaDiCCDatosGrafico refDatosGraphP48 = null;
        String sValorPotNeta = "";
        String sValorP48 = "";
        String sDesGrupo = "";
        String sHoraFormateada = "";
        List vAuxPotNeta = new Vector<>(_TAM_INICIAL);
        List vAuxPotP48 = new Vector<>(_TAM_INICIAL);
        final String STR_VACIO = "";
        String sHora = "";
        sDesGrupo =  (String) htCodGrupo.get(new Long(Long.parseLong(sCodGrupo)));

        for(int i=0; i < _NUM_HOUR_DAY;i++) {
            sHora = obtenerHora(i);
            refDatosGraphPotNeta = new CenOpePaDiCCDatosGrafico();

            // The points below are labelled with the obtenerHora key, not with this value.
            sHoraFormateada = obtenerHoraFormateada(i);

            vAuxPotNeta = (Vector) htMedPotNetaGraph.get(sHora);
            vAuxPotP48 = (Vector) htMedPotP48Graph.get(sHora);

            refDatosGraphPotNeta.setHora(sHora);
            refDatosGraphPotNeta.setTipoMedida((String) vAuxPotNeta.get(0));

            // A null value leaves the point's value null, so that slot is sent as a gap rather
            // than as zero.
            if(vAuxPotNeta.get(1) != null) {
                refDatosGraphPotNeta.setValorMedida((Double) vAuxPotNeta.get(1));
            }

            vDatosCurvaGrafica.add(refDatosGraphPotNeta);


            refDatosGraphP48 = new CenOpePaDiCCDatosGrafico();

            refDatosGraphP48.setHora(sHora);
            refDatosGraphP48.setTipoMedida((String) vAuxPotP48.get(0));

            if(vAuxPotP48.get(1) != null) {
                refDatosGraphP48.setValorMedida((Double) vAuxPotP48.get(1));
            }


            vDatosCurvaGrafica.add(refDatosGraphP48);

        }

    }

    /**
     * Formats epoch zero plus (iHora - 1) hours as HH:mm in the JVM default time zone, so the
     * result shifts with that zone: under UTC, 1 gives 00:00 and 0 gives 23:00 of the previous
     * day.
     */
    private static String obtenerHoraFormateada(int iHora) {

        String sHoraFormateada = "";
        SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH:mm");
        Timestamp tsFechaHoraMedida =  new Timestamp(0);
        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date(tsFechaHoraMedida.getTime()));

        cal.add(Calendar.HOUR, iHora - 1);

        tsFechaHoraMedida = new Timestamp(cal.getTime().getTime());

        sHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);
        return sHoraFormateada;

    }

    /**
     * Like the one-argument form but also adds the minutes found after the colon of sHora; with
     * "12:30" the substring is "30", so 30 minutes are added. An sHora shorter than four
     * characters, or with no digits after index 3, makes substring or the Integer parse throw.
     */
    private static String obtenerHoraFormateada(int iHora, String sHora) {

        String sHoraFormateada = "";
        String sMinutos = "";
        sMinutos = sHora.substring(3);
        int iMinutos = new Integer(sMinutos).intValue();

        SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH:mm");
        Timestamp tsFechaHoraMedida =  new Timestamp(0);
        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date(tsFechaHoraMedida.getTime()));

        cal.add(Calendar.HOUR, iHora - 1);

        cal.add(Calendar.MINUTE, iMinutos);

        tsFechaHoraMedida = new Timestamp(cal.getTime().getTime());

        sHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);
        return sHoraFormateada;

    }


    // Fills every ten-minute slot of the day that has no reading with an empty entry
    private static void completarHtMedidas( Hashtable htMedPotNeta,
                                            Hashtable htMedPotP48,
                                            Hashtable htMedPotNetaGraph,
                                            Hashtable htMedPotP48Graph,
                                            Hashtable htCodMed
                                            ) {

        // Value given to table slots without a reading; obtenerNodoTabla passes it through as an
        // empty cell.
        String sVacio = "";
        String sDesMedCortaPotNeta = "";
        String sDesMedCortaPotP48 = "";
        List vMedidas = new Vector<>(_TAM_INICIAL);
        List vResult = new Vector<>(_TAM_INICIAL);

        // The short descriptions label the filler chart points, so an empty slot still belongs to
        // its series; if a series key is absent from htCodMed, the label stays empty.
        if( htCodMed.containsKey(_CC_POT_NETA)) {
            vMedidas = (Vector) htCodMed.get(_CC_POT_NETA);
            if(vMedidas.size() > 0 ) {
                sDesMedCortaPotNeta = (String) vMedidas.get(3);
            }
        }

        if(htCodMed.containsKey(_CC_P48)) {
            vMedidas = (Vector) htCodMed.get(_CC_P48);
            if(vMedidas.size() > 0 ) {
                sDesMedCortaPotP48 = (String) vMedidas.get(3);
            }
        }
        // Slots already filled by readings are left alone; only missing HH:mm keys get fillers,
        // and each filler gets its own new vector. With readings only at 00:00 and 00:10, the
        // other 142 slots receive "" in the table and [description, null] in the chart.
        for( int i=0; i < _NUM_HOUR_DAY; i++) {
            String sHora = obtenerHora(i);


            if(!htMedPotNeta.containsKey(sHora)) {
                htMedPotNeta.put(sHora,sVacio);
            }

            if(!htMedPotP48.containsKey(sHora)) {
                htMedPotP48.put(sHora,sVacio);
            }

            if(!htMedPotNetaGraph.containsKey(sHora)) {

                vResult = new Vector<>(_TAM_INICIAL);
                vResult.add(sDesMedCortaPotNeta);
                vResult.add(null);

                htMedPotNetaGraph.put(sHora, vResult);
            }

            if(!htMedPotP48Graph.containsKey(sHora)) {

                vResult = new Vector<>(_TAM_INICIAL);
                vResult.add(sDesMedCortaPotP48);
                vResult.add(null);

                htMedPotP48Graph.put(sHora, vResult);
            }

        }


    }

    /**
     * Maps a slot index 0..143 to its HH:mm key, which is index × 10 minutes; for example 75 gives
     * 750 minutes, "12:30". These keys must match the HH:mm strings the guardar* methods build
     * from reading times.
     */
    private static String obtenerHora(int i) {

        String sHora = "";

        switch (i) {

        case 0:
            sHora = "00:00";
            break;
        case 1:
            sHora = "00:10";
            break;
        case 2:
            sHora = "00:20";
            break;
        case 3:
            sHora = "00:30";
            break;
        case 4:
            sHora = "00:40";
            break;
        case 5:
            sHora = "00:50";
            break;
        case 6:
            sHora = "01:00";
            break;
        case 7:
            sHora = "01:10";
            break;
        case 8:
            sHora = "01:20";
            break;
        case 9:
            sHora = "01:30";
            break;
        case 10:
            sHora = "01:40";
            break;
        case 11:
            sHora = "01:50";
            break;
        case 12:
            sHora = "02:00";
            break;
        case 13:
            sHora = "02:10";
            break;
        case 14:
            sHora = "02:20";
            break;
        case 15:
            sHora = "02:30";
            break;
        case 16:
            sHora = "02:40";
            break;
        case 17:
            sHora = "02:50";
            break;
        case 18:
            sHora = "03:00";
            break;
        case 19:
            sHora = "03:10";
            break;
        case 20:
            sHora = "03:20";
            break;
        case 21:
            sHora = "03:30";
            break;
        case 22:
            sHora = "03:40";
            break;
        case 23:
            sHora = "03:50";
            break;
        case 24:
            sHora = "04:00";
            break;
        case 25:
            sHora = "04:10";
            break;
        case 26:
            sHora = "04:20";
            break;
        case 27:
            sHora = "04:30";
            break;
        case 28:
            sHora = "04:40";
            break;
        case 29:
            sHora = "04:50";
            break;
        case 30:
            sHora = "05:00";
            break;
        case 31:
            sHora = "05:10";
            break;
        case 32:
            sHora = "05:20";
            break;
        case 33:
            sHora = "05:30";
            break;
        case 34:
            sHora = "05:40";
            break;
        case 35:
            sHora = "05:50";
            break;
        case 36:
            sHora = "06:00";
            break;
        case 37:
            sHora = "06:10";
            break;
        case 38:
            sHora = "06:20";
            break;
        case 39:
            sHora = "06:30";
            break;
        case 40:
            sHora = "06:40";
            break;
        case 41:
            sHora = "06:50";
            break;
        case 42:
            sHora = "07:00";
            break;
        case 43:
            sHora = "07:10";
            break;
        case 44:
            sHora = "07:20";
            break;
        case 45:
            sHora = "07:30";
            break;
        case 46:
            sHora = "07:40";
            break;
        case 47:
            sHora = "07:50";
            break;
        case 48:
            sHora = "08:00";
            break;
        case 49:
            sHora = "08:10";
            break;
        case 50:
            sHora = "08:20";
            break;
        case 51:
            sHora = "08:30";
            break;
        case 52:
            sHora = "08:40";
            break;
        case 53:
            sHora = "08:50";
            break;
        case 54:
            sHora = "09:00";
            break;
        case 55:
            sHora = "09:10";
            break;
        case 56:
            sHora = "09:20";
            break;
        case 57:
            sHora = "09:30";
            break;
        case 58:
            sHora = "09:40";
            break;
        case 59:
            sHora = "09:50";
            break;
        case 60:
            sHora = "10:00";
            break;
        case 61:
            sHora = "10:10";
            break;
        case 62:
            sHora = "10:20";
            break;
        case 63:
            sHora = "10:30";
            break;
        case 64:
            sHora = "10:40";
            break;
        case 65:
            sHora = "10:50";
            break;
        case 66:
            sHora = "11:00";
            break;
        case 67:
            sHora = "11:10";
            break;
        case 68:
            sHora = "11:20";
            break;
        case 69:
            sHora = "11:30";
            break;
        case 70:
            sHora = "11:40";
            break;
        case 71:
            sHora = "11:50";
            break;
        case 72:
            sHora = "12:00";
            break;
        case 73:
            sHora = "12:10";
            break;
        case 74:
            sHora = "12:20";
            break;
        case 75:
            sHora = "12:30";
            break;
        case 76:
            sHora = "12:40";
            break;
        case 77:
            sHora = "12:50";
            break;
        case 78:
            sHora = "13:00";
            break;
        case 79:
            sHora = "13:10";
            break;
        case 80:
            sHora = "13:20";
            break;
        case 81:
            sHora = "13:30";
            break;
        case 82:
            sHora = "13:40";
            break;
        case 83:
            sHora = "13:50";
            break;
        case 84:
            sHora = "14:00";
            break;
        case 85:
            sHora = "14:10";
            break;
        case 86:
            sHora = "14:20";
            break;
        case 87:
            sHora = "14:30";
            break;
        case 88:
            sHora = "14:40";
            break;
        case 89:
            sHora = "14:50";
            break;
        case 90:
            sHora = "15:00";
            break;
        case 91:
            sHora = "15:10";
            break;
        case 92:
            sHora = "15:20";
            break;
        case 93:
            sHora = "15:30";
            break;
        case 94:
            sHora = "15:40";
            break;
        case 95:
            sHora = "15:50";
            break;
        case 96:
            sHora = "16:00";
            break;
        case 97:
            sHora = "16:10";
            break;
        case 98:
            sHora = "16:20";
            break;
        case 99:
            sHora = "16:30";
            break;
        case 100:
            sHora = "16:40";
            break;
        case 101:
            sHora = "16:50";
            break;
        case 102:
            sHora = "17:00";
            break;
        case 103:
            sHora = "17:10";
            break;
        case 104:
            sHora = "17:20";
            break;
        case 105:
            sHora = "17:30";
            break;
        case 106:
            sHora = "17:40";
            break;
        case 107:
            sHora = "17:50";
            break;
        case 108:
            sHora = "18:00";
            break;
        case 109:
            sHora = "18:10";
            break;
        case 110:
            sHora = "18:20";
            break;
        case 111:
            sHora = "18:30";
            break;
        case 112:
            sHora = "18:40";
            break;
        case 113:
            sHora = "18:50";
            break;
        case 114:
            sHora = "19:00";
            break;
        case 115:
            sHora = "19:10";
            break;
        case 116:
            sHora = "19:20";
            break;
        case 117:
            sHora = "19:30";
            break;
        case 118:
            sHora = "19:40";
            break;
        case 119:
            sHora = "19:50";
            break;
        case 120:
            sHora = "20:00";
            break;
        case 121:
            sHora = "20:10";
            break;
        case 122:
            sHora = "20:20";
            break;
        case 123:
            sHora = "20:30";
            break;
        case 124:
            sHora = "20:40";
            break;
        case 125:
            sHora = "20:50";
            break;
        case 126:
            sHora = "21:00";
            break;
        case 127:
            sHora = "21:10";
            break;
        case 128:
            sHora = "21:20";
            break;
        case 129:
            sHora = "21:30";
            break;
        case 130:
            sHora = "21:40";
            break;
        case 131:
            sHora = "21:50";
            break;
        case 132:
            sHora = "22:00";
            break;
        case 133:
            sHora = "22:10";
            break;
        case 134:
            sHora = "22:20";
            break;
        case 135:
            sHora = "22:30";
            break;
        case 136:
            sHora = "22:40";
            break;
        case 137:
            sHora = "22:50";
            break;
        case 138:
            sHora = "23:00";
            break;
        case 139:
            sHora = "23:10";
            break;
        case 140:
            sHora = "23:20";
            break;
        case 141:
            sHora = "23:30";
            break;
        case 142:
            sHora = "23:40";
            break;
        case 143:
            sHora = "23:50";
            break;
        // Any index outside 0..143 keeps the empty string.
        default:
            break;
        }

        return sHora;

    }


    /**
     * Empties every per-group collection in place so the next group starts clean, because
     * obtenerCurvaCarga reuses the same objects. alMedidas is the list returned by the measurement
     * reader and must not be null here.
     */
    private static void reseteoDatos( List lstMeasuresRequest, Hashtable htCodMed, Hashtable htValMed,
                               List alMedidas, Hashtable htMedPotNeta, Hashtable htMedPotP48, Hashtable htMedPotNetaGraph,
                               Hashtable htMedPotP48Graph) {

        lstMeasuresRequest.clear();
        htCodMed.clear();
        alMedidas.clear();
        htValMed.clear();
        htMedPotNeta.clear();
        htMedPotP48.clear();
        htMedPotNetaGraph.clear();
        htMedPotP48Graph.clear();

    }

    /**
     * Adds the current reading to the net power chart table when htValMed holds the code
     * configured for CC_POT_NETA. The entry is keyed by the reading's HH:mm time and holds [short
     * description, value rounded to two decimals]; a null reading value is stored as 0.0, unlike a
     * missing slot, which completarHtMedidas fills with null. The first reading for a time is
     * kept.
     */
    private void guardarPotenciaNeta( String sCodGrupo,
                                      Hashtable htCodMed,
                                      Hashtable htValMed,
                                      Hashtable htMedPotNetaGraph)
                                      throws InvalidResult, BusinessRuleException {

        String sDesMedCorta = "";
        String sDesMed = "";
        List vMedidas = new Vector<>(_TAM_INICIAL);
        List vAux = new Vector<>(_TAM_INICIAL);
        Long lCodMedida = new Long(0);
        String sTitulo = "";
        String sUnidad = "";
        double dValorMed = 0;
        String sAux = "";
        List vResult = new Vector<>(_TAM_INICIAL);
        SimpleDateFormat hourNumberFormat = new SimpleDateFormat("H");
        String sHora = "";
        SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH:mm");
        String sHoraFormateada = "";


        sDesMed = _CC_POT_NETA;

        if(htCodMed.containsKey(sDesMed)) {
            vMedidas = (Vector) htCodMed.get(sDesMed);
            if(vMedidas.size() > 0) {
                lCodMedida = (Long) vMedidas.get(0);
                sTitulo = (String) vMedidas.get(1);
                sUnidad = (String) vMedidas.get(2);
                sDesMedCorta = (String) vMedidas.get(3);
                sAux = sDesMedCorta;

                // htValMed holds only one reading at a time (see guardarDatos), so this matches
                // only when that reading belongs to this series.
                if(htValMed.containsKey(lCodMedida)) {
                    vAux = (Vector) htValMed.get(lCodMedida);
                    if(vAux.size() > 0) {
                        _tsFechaHoraMedida = (Timestamp) vAux.get(0);
                        if((Double) vAux.get(1) != null) {
                            dValorMed = ((Double) vAux.get(1)).doubleValue();
                        }
                        sHora = hourNumberFormat.format(_tsFechaHoraMedida);

                        // Only the hour and minute of the reading are kept; a reading at, e.g.,
                        // 12:05 is stored under "12:05", a key the 144-slot loops never read.
                        sHoraFormateada = hourTimeFormat.format(_tsFechaHoraMedida);

                    }

                    vResult.add(sAux);
                    vResult.add(new Double(roundDecimal(dValorMed)));

                    if(!htMedPotNetaGraph.containsKey(sHoraFormateada)) {
                        htMedPotNetaGraph.put(sHoraFormateada, vResult);
                    }
                }

            }
        }

    }


    /**
     * Same steps as guardarPotenciaNeta, for the series configured under CC_P48, writing into the
     * P48 chart table with the same [short description, rounded value] layout.
     */
    private void guardarDespacho(    String sCodGrupo,
                                     Hashtable htCodMed,
                                     Hashtable htValMed,
                                     Hashtable htMedPotP48Graph)
                                     throws InvalidResult, BusinessRuleException {

        List vMedidas = new Vector<>(_TAM_INICIAL);
        List vAux = new Vector<>(_TAM_INICIAL);
        Long lCodMedida = new Long(0);
        String sTitulo = "";
        String sUnidad = "";
        String sDesMed = "";
        double dValorMed = 0;
        String sAux = "";
        String sDesMedCorta = "";
        List vResult = new Vector<>(_TAM_INICIAL);
        SimpleDateFormat hourNumberFormat = new SimpleDateFormat("H");
        String sHora = "";
        SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH:mm");
        String sHoraFormateada = "";

        sDesMed = _CC_P48;
        if(htCodMed.containsKey(sDesMed)) {
            vMedidas = (Vector) htCodMed.get(sDesMed);
            if(vMedidas.size() > 0) {

                lCodMedida = (Long) vMedidas.get(0);
                sTitulo = (String) vMedidas.get(1);
                sUnidad = (String) vMedidas.get(2);
                sDesMedCorta = (String) vMedidas.get(3);
                sAux = sDesMedCorta;

                if(htValMed.containsKey(lCodMedida)) {
                    vAux = (Vector) htValMed.get(lCodMedida);
                    if(vAux.size() > 0) {
                        _tsFechaHoraMedida = (Timestamp) vAux.get(0);
                        if((Double) vAux.get(1) != null) {
                            dValorMed = ((Double) vAux.get(1)).doubleValue();
                        }
                        sHora = hourNumberFormat.format(_tsFechaHoraMedida);

                        sHoraFormateada = hourTimeFormat.format(_tsFechaHoraMedida);

                    }

                    vResult.add(sAux);
                    vResult.add(new Double(roundDecimal(dValorMed)));

                    if(!htMedPotP48Graph.containsKey(new Integer(sHora))) {
                        htMedPotP48Graph.put(sHoraFormateada, vResult);
                    }
                }
            }
        }

    }


    /**
     * Offers the current reading to all four savers; each one changes its own table only when the
     * reading's code matches its series, so the order of the four calls does not change the
     * result.
     */
    private void tratarMedidasObtenidas(String sCodGrupo,
                                        Hashtable htCodMed,
                                        Hashtable htValMed,
                                        List vDatosCurva,
                                        Hashtable htCodGrupo,
                                        Hashtable htMedPotNeta,
                                        Hashtable htMedPotP48,
                                        Hashtable htMedPotNetaGraph,
                                        Hashtable htMedPotP48Graph)
                                        throws InvalidResult, BusinessRuleException {

        guardarPotenciaNeta(sCodGrupo, htCodMed, htValMed, htMedPotNetaGraph);
        guardarDespacho(sCodGrupo, htCodMed, htValMed, htMedPotP48Graph);
        guardarPotenciaNetaDatos( sCodGrupo, htCodMed, htValMed, htCodGrupo, htMedPotNeta);
        guardarDespachoDatos( sCodGrupo, htCodMed, htValMed, htCodGrupo, htMedPotP48);

    }


    /**
     * Table counterpart of guardarPotenciaNeta: stores the rounded net value as text under the
     * reading's HH:mm time, keeping the first reading for each time. String.valueOf prints the
     * double form, e.g. 7.126 becomes "7.13" and 5 becomes "5.0".
     */
    private void guardarPotenciaNetaDatos( String sCodGrupo,
                                           Hashtable htCodMed,
                                           Hashtable htValMed,
                                           Hashtable htCodGrupo,
                                           Hashtable htMedPotNeta)
                                           throws InvalidResult, BusinessRuleException {

        String sDesMed = "";
        List vMedidas = new Vector<>(_TAM_INICIAL);
        List vAux = new Vector<>(_TAM_INICIAL);
        Long lCodMedida = new Long(0);
        String sTitulo = "";
        String sUnidad = "";
        double dValorMed = 0;
        String sValorMed = "";
        String sDesGrupo = "";
        SimpleDateFormat hourNumberFormat = new SimpleDateFormat("H");
        String sHora = "";
        SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH:mm");
        String sHoraFormateada = "";

        sDesGrupo =  (String) htCodGrupo.get(new Long(Long.parseLong(sCodGrupo)));

        sDesMed = _CC_POT_NETA;

        if(htCodMed.containsKey(sDesMed)) {

            vMedidas = (Vector) htCodMed.get(sDesMed);

            if(vMedidas.size() > 0) {

                lCodMedida = (Long) vMedidas.get(0);
                sTitulo = (String) vMedidas.get(1);
                sUnidad = (String) vMedidas.get(2);

                if(htValMed.containsKey(lCodMedida)) {

                    vAux = (Vector) htValMed.get(lCodMedida);

                    if(vAux.size() > 0) {

                        _tsFechaHoraMedida = (Timestamp) vAux.get(0);
                        if((Double) vAux.get(1) != null) {
                            dValorMed = ((Double) vAux.get(1)).doubleValue();
                        }
                        // A null reading value counts as 0 here, giving "0.0".
                        sValorMed = String.valueOf(roundDecimal(dValorMed));

                        sHora = hourNumberFormat.format(_tsFechaHoraMedida);

                        sHoraFormateada = hourTimeFormat.format(_tsFechaHoraMedida);

                    }

                    // If vAux were empty, sHoraFormateada would still be "" and the value would be
                    // stored under that key.
                    if(!htMedPotNeta.containsKey(sHoraFormateada)) {
                        htMedPotNeta.put(sHoraFormateada, sValorMed);
                    }

                }

            }

        }

    }


    /**
     * Table counterpart of guardarDespacho: stores the rounded P48 value as text under the
     * reading's HH:mm time, keeping the first reading for each time.
     */
    private void guardarDespachoDatos(    String sCodGrupo,
                                          Hashtable htCodMed,
                                          Hashtable htValMed,
                                          Hashtable htCodGrupo,
                                          Hashtable htMedPotP48)
                                          throws InvalidResult, BusinessRuleException {

        String sDesMed = "";
        List vMedidas = new Vector<>(_TAM_INICIAL);
        List vAux = new Vector<>(_TAM_INICIAL);
        Long lCodMedida = new Long(0);
        String sTitulo = "";
        String sUnidad = "";
        double dValorMed = 0;
        String sValorMed = "";
        String sDesGrupo = "";
        SimpleDateFormat hourNumberFormat = new SimpleDateFormat("H");
        String sHora = "";
        SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH:mm");
        String sHoraFormateada = "";

        sDesGrupo =  (String) htCodGrupo.get(new Long(Long.parseLong(sCodGrupo)));

        sDesMed = _CC_P48;

        if(htCodMed.containsKey(sDesMed)) {

            vMedidas = (Vector) htCodMed.get(sDesMed);

            if(vMedidas.size() > 0) {

                lCodMedida = (Long) vMedidas.get(0);
                sTitulo = (String) vMedidas.get(1);
                sUnidad = (String) vMedidas.get(2);

                if(htValMed.containsKey(lCodMedida)) {

                    vAux = (Vector) htValMed.get(lCodMedida);

                    if(vAux.size() > 0) {

                        _tsFechaHoraMedida = (Timestamp) vAux.get(0);
                        if((Double) vAux.get(1) != null) {
                            dValorMed = ((Double) vAux.get(1)).doubleValue();
                        }
                        sValorMed = String.valueOf(roundDecimal(dValorMed));

                        sHora = hourNumberFormat.format(_tsFechaHoraMedida);

                        sHoraFormateada = hourTimeFormat.format(_tsFechaHoraMedida);

                    }

                    if(!htMedPotP48.containsKey(sHoraFormateada)) {
                        htMedPotP48.put(sHoraFormateada, sValorMed);
                    }

                }

            }

        }

    }


    /**
     * The window runs from the reference instant to one minute before the same time on the next
     * day, so a reference of 00:00 gives 00:00 to 23:59. Adding a calendar day rather than 24
     * hours keeps the end on the same wall-clock time across daylight-saving changes.
     */
    private void tratarFechas(){

        Calendar cal = Calendar.getInstance();
        _tsFecHorIni = _tsFecHorRef;
        cal.setTime(new Date(_tsFecHorRef.getTime()));
        cal.add(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MINUTE, -1);
        _tsFecHorFin = new Timestamp(cal.getTime().getTime());

    }

    /**
     * Validates the request's mandatory fields, stores its date as the reference timestamp and
     * records each group both in htCodGrupo (Long code to description) and in vGrupos, keeping
     * request order. Returns the plant code. The request must be a CenOpePaDiCCRequestDOMImpl or
     * the cast throws ClassCastException.
     */
    private String obtenerDatosRequest(
            Request rq,
            Hashtable htCodGrupo,
            List vGrupos)
            throws InvalidRequest,
            MissingMandatoryFieldException,
            InvalidValueFormatException {

        String sCodCentral = "";
        String sDesGrupo = "";
        Long lCodigoGrupo = null;
        int iNumGrupos = 0;

        CenOpePaDiCCRequestDOMImpl paDiCCGeneralRq = (CenOpePaDiCCRequestDOMImpl) rq;
        paDiCCGeneralRq.validateMandatoryFields();

        _tsFecHorRef = new Timestamp(paDiCCGeneralRq.getFecha().getTime());
        sCodCentral = paDiCCGeneralRq.getCodCentral();
        ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCGeneralRq.getGrupos();
        iNumGrupos = refGrupos.getGrupoCount();

        for(int i = 0; i < iNumGrupos; i++) {
            ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
            // A duplicated code appears twice in vGrupos, so that group is processed twice, while
            // htCodGrupo keeps the last description.
            lCodigoGrupo = new Long(refGrupo.getCodigo());
            sDesGrupo = refGrupo.getDescripcion();
            htCodGrupo.put(lCodigoGrupo, sDesGrupo);
            vGrupos.add(lCodigoGrupo);
        }

        return sCodCentral;
    }


    /**
     * Reads the parameter row CenOpePaDiCCHelper._lCodPerHour and returns its code; a null code
     * raises CodPeriodoNotFound with code -100.
     */
    private static String obtenerPeriodicidad(CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {

        String sCodPeriodo = "";
        CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();

        refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiCCHelper._lCodPerHour);

        sCodPeriodo = refCodParam.getCodigo();

        if(sCodPeriodo == null) {
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString( "CodPeriodoNotFound" ),-100) ;
        }

        return sCodPeriodo ;

    }

    /**
     * Asks CenOpePaDiCCHelper for the group's measure codes, which come back in vecListCodMed and,
     * by series key, in htCodMedidas. Exactly two codes are required; with any other count, zero
     * included, nothing is added to lstMeasuresRequest and MeasurementsNotConfig is thrown.
     */
    private void obtenerCodParamMedidas(CenOpeRqHeaderData header,
                                        String sCodCentral,
                                        String sCodGrupo,
                                        String sCodPeriod,
                                        Hashtable htCodMedidas,
                                        List lstMeasuresRequest)
                                        throws SQLException,
                                        BusinessRuleException,
                                        GcgcCorruptedRegisterException,
                                        GcqsQuerySystemException {

        int intSize = 0;
        long lCodMed = 0;
        List vecListCodMed = new  Vector<>(_TAM_INICIAL);
        CenBdiMeasureReadingsRequestData data = null;

        CenOpePaDiCCHelper.findCodParamMedidasCC(
                header,
                _CURVA_CARGA,
                sCodCentral,
                sCodGrupo,
                sCodPeriod,
                (Vector)vecListCodMed,
                htCodMedidas);

        intSize = vecListCodMed.size();

        if(intSize == _NUM_MEDIDAS_CURVA_CARGA) {
            for(int i = 0; i < intSize; i++) {

                lCodMed = ((Long)vecListCodMed.get(i)).longValue();
                // A new request object per code, since each one stays in the list that is sent to
                // the reader.
                data = new CenBdiMeasureReadingsRequestData();
                preparaMedidasALeer(data, lCodMed, (ArrayList)lstMeasuresRequest);
            }

        }else {
            throw new BusinessRuleException(((CenOpeResourceBundle)
                    header.getErrBundle()).getString(
                            "MeasurementsNotConfig"), -100);
        }

    }

    /**
     * Resets the request object, then sets the measure code and the window from tratarFechas
     * before queuing it; the window fields must already be set or the request carries null dates.
     */
    private void preparaMedidasALeer(
            CenBdiMeasureReadingsRequestData data,
            long lCodMed,
            List lstMeasuresRequest) {

        data.initAll();
        data.setMeasureCode(lCodMed);
        data.setIniDate(_tsFecHorIni);
        data.setEndDate(_tsFecHorFin);
        lstMeasuresRequest.add(data);

    }

    /**
     * Processes readings one at a time: each is wrapped as [measure date, value] under its Long
     * measure code in htValMed, handed to tratarMedidasObtenidas and removed again by clearing the
     * table. The clear ensures the savers see only the current reading, so each reading lands only
     * in its own series' tables.
     */
    private void guardarDatos(List alMedidas,
                              Hashtable htValMed,
                              String sCodGrupo,
                              Hashtable htCodMed,
                              List vDatosCurva,
                              Hashtable htCodGrupo,
                              Hashtable htMedPotNeta,
                              Hashtable htMedPotP48,
                              Hashtable htMedPotNetaGraph,
                              Hashtable htMedPotP48Graph)
                              throws InvalidResult, BusinessRuleException {

        int intSize = 0;
        long lCodMed = 0;
        Double dValMed = null;
        Timestamp tsFecHorVal = null;
        List vDatosMedidas = null;

        intSize = alMedidas.size();

        for(int i = 0; i < intSize; i++) {

            vDatosMedidas = new Vector<>(_TAM_INICIAL);

            CenBdiMeasureReadingsValuesData values =
                (CenBdiMeasureReadingsValuesData)alMedidas.get(i);

            lCodMed = values.getMeasureCode();
            tsFecHorVal = values.getMeasureDate();
            dValMed = new Double(values.getValue());

            vDatosMedidas.add(tsFecHorVal);
            vDatosMedidas.add(dValMed);

            // The key is a Long so that it matches the Long codes read from htCodMed by the
            // savers.
            htValMed.put(new Long(lCodMed), vDatosMedidas);
            tratarMedidasObtenidas(sCodGrupo, htCodMed, htValMed, vDatosCurva, htCodGrupo, htMedPotNeta, htMedPotP48, htMedPotNetaGraph, htMedPotP48Graph);
            htValMed.clear();
        }

    }


    /**
     * Logs the class name and the exception text at error level. The pattern's only placeholder is
     * {1}, filled with the exception text; the parenthesised parts are printed as written.
     */
    private void showException(Exception e){

        Object[] arguments = {new Timestamp (System.currentTimeMillis()),
                              "]: Error ["+ e.toString()+ "]" };

        MessageFormat msf_formato =
        new MessageFormat("At (0, time) on (0, date), {1}.");

        _logInstance.error(getClass().getName()
                          + " --> ["
                          + msf_formato.format(arguments));

    }


    /**
     * Delegates to ObjectAnalyzer.toString with the flags false and true.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this,false,true);
    }


    /**
     * Rounds to two decimals half-up through BigDecimal, e.g. 7.126 becomes 7.13 and 3.14159
     * becomes 3.14. new BigDecimal(double) takes the exact binary value, so a decimal that only
     * looks like an exact half may round down. Infinite and NaN inputs return 0.0, since the
     * BigDecimal constructor throws for them.
     */
    private double roundDecimal(double dValor) {

        double dResultado = 0.0;

        Double DValor = new Double(dValor);

        if(!DValor.isInfinite() && !DValor.isNaN()){
            dResultado = (new BigDecimal(dValor).setScale(2, BigDecimal.ROUND_HALF_UP)).doubleValue();
        }

        return dResultado;
    }

}
