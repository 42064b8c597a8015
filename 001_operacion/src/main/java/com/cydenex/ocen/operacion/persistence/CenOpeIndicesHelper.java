/*
 * Computes unavailability energy and percentage indices for generation groups over a date range,
 * in two steps that must run in order on one instance. calculateIndex runs one query-system method
 * per group of type GRU. It turns each returned row into a CenOpeDatoEnergia clipped to the range,
 * splits same-group overlaps through generaDatosConPotenciasRestrictivas, and appends the records
 * to the public vectors vDatosDescargo, vDatosIncidencia, vDatosIndisp and vDatosIndispTecNoGest.
 * calculaValores then reads those vectors for each requested sub-range, sums energies and powers
 * over the groups, and asks the query system for each group's possible energy using the header
 * that calculateIndex stored in bdiheader. DEGE, INGE and INDISP rows missing a start or end are
 * not stored; instead they clear a per-module flag and add the group's name to a per-module error
 * string, both readable through the getters.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndicesResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds results across calls: nothing in this class clears the record vectors, error strings,
 * flags or start and end vectors, so a second calculateIndex on the same instance appends to the
 * first one's records. Use one instance per calculation, and call calculaValores on that same
 * instance afterwards, because it reads the vectors and the header that calculateIndex filled.
 */
public class CenOpeIndicesHelper {

    // Indices que tranmiten si se han producido o no errores
    // en el cálculo.
    private int indDege = 1; // DEGE
    /**
     * Each flag starts at 1, and calculateIndex sets it to 0 the first time its module returns a
     * row with a null start or end; nothing in this class sets it back to 1. getIndMod reads the
     * flags by module number.
     */
    private int indInge = 1; // INGE
    private int indIndisp = 1; // INDISP

    // Vectores con mensajes de error.
    // Errores producidos en DEGE
    private String errorDege = "";
    // Errores producidos en INGE
    private String errorInge = "";
    // Errores producidos en INDISP
    private String errorIndisp = "";

    /**
     * Group names already written into the matching error string, so each name appears only once
     * in errorDege, errorInge or errorIndisp, however many null-date rows that group has.
     */
    private Vector vGruposErrorDege = new Vector();
    private Vector vGruposErrorInge = new Vector();
    private Vector vGruposErrorIndisp = new Vector();

    /**
     * CenOpeDatoEnergia records per module, appended by calculateIndex either directly or through
     * generaDatosConPotenciasRestrictivas, and read by calculaValores, which filters them by group
     * code and sub-range. vDatosIndisp is also passed to calcularIndispNoGest while the no-gest
     * records are being built.
     */
    public Vector vDatosDescargo = new Vector();
    public Vector vDatosIncidencia = new Vector();
    public Vector vDatosIndisp = new Vector();
    /**
     * Rows that fail the ACUERDO_EJECUCION or cut-off date checks never reach this vector, and a
     * non-overlapping row is appended only when its unavailable energy is non-zero.
     */
    public Vector vDatosIndispTecNoGest = new Vector();

    // Vectores con los inicios y finales de los datos obtenidos.
    private Vector vIniciosDescargo = new Vector();
    /**
     * For DEGE, INGE and INDISP, each row with both dates adds exactly one clipped start and one
     * clipped end, so those pairs stay index-aligned.
     */
    private Vector vFinesDescargo = new Vector();
    private Vector vIniciosIncidencia = new Vector();
    private Vector vFinesIncidencia = new Vector();
    private Vector vIniciosIndisp = new Vector();
    private Vector vFinesIndisp = new Vector();
    /**
     * The no-gest start and end are added under separate conditions, so these two vectors can
     * differ in length.
     */
    private Vector vIniciosIngeNoGest = new Vector();
    private Vector vFinesIngeNoGest = new Vector();
    private Vector vIniciosIndisNoGest = new Vector();
    private Vector vFinesIndisNoGest = new Vector();

    /**
     * Filled from the request header at the start of every calculateIndex call. getEnergiaPosible
     * builds its query from it, so calculaValores depends on calculateIndex having run first on
     * this instance.
     */
    CenRqHeaderData bdiheader = new CenRqHeaderData();

    // Name of the database/schema to use.
    private static String DB = "dbcenope";
    private static Log logInstance = Log.getInstance();

    /**
     *
     * The default constructor.
     */
    public CenOpeIndicesHelper() {
    }

    public String getErrorDege() {
        return errorDege;
    }

    public void setErrorDege(String errorDege) {
        this.errorDege = errorDege;
    }

    public String getErrorIndisp() {
        return errorIndisp;
    }

    public void setErrorIndisp(String errorIndisp) {
        this.errorIndisp = errorIndisp;
    }

    public String getErrorInge() {
        return errorInge;
    }

    public void setErrorInge(String errorInge) {
        this.errorInge = errorInge;
    }

    /**
     * Maps 1 to the DEGE flag, 2 to INGE and 3 to INDISP; any other number returns -1. A flag
     * reads 1 while its module has had no null-date rows and 0 afterwards.
     */
    public int getIndMod(int iModule) {
        int iRet = -1;

        if (iModule == 1) {
           iRet = indDege;
        }

        if (iModule == 2) {
           iRet = indInge;
        }

        if (iModule == 3) {
           iRet = indIndisp;
        }

        return iRet;
    }

    /**
     * Calculates the unavailability indices for the groups in indicesData.
     * @throws BusinessRuleException AInforme Exception
     * @throws GcqsQuerySystemException AInforme Exception
     * @throws SQLException AInforme Exception
     * @throws InvalidResult AInforme Exception
     */

    public void calculateIndex(
        CenOpeRqHeaderData header,
        CenOpeIndicesData indicesData,
        ResourceBundle errorBundle)
        throws BusinessRuleException, GcqsQuerySystemException, SQLException, InvalidResult {

        // All three module flags are passed as true, so the inner overload never takes its
        // INDISP-only branch. The shared flag only decides whether the tariff and no-gest argument
        // lists are added and whether CENOPE_MET_INDICES_NO_GEST is used instead of
        // CENOPE_MET_INDICES.
        if(CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica())
        {
            calculateIndex(header,indicesData,errorBundle,true,true,true,true);
        }
        else
        {
            calculateIndex(header,indicesData,errorBundle,true,true,true,false);
        }
        
    }

    /**
     * Calculates the unavailability indices for the groups in indicesData.
     * @throws BusinessRuleException AInforme Exception
     * @throws GcqsQuerySystemException AInforme Exception
     * @throws SQLException AInforme Exception
     * @throws InvalidResult AInforme Exception
    */

    public void calculateIndex(CenOpeRqHeaderData header,
        CenOpeIndicesData indicesData,
        ResourceBundle errorBundle,
        boolean calcularDEGE,
        boolean calcularINGE,
        boolean calcularINDISP,
        boolean calcularIndTecNoGest)
        throws BusinessRuleException, GcqsQuerySystemException, SQLException, InvalidResult  {

        // Copied before any validation, so bdiheader is updated even when the call later throws.
        bdiheader.setLanguage(header.getLanguage());
        bdiheader.setProfile(header.getProfile());
        bdiheader.setUser(header.getUser());
        bdiheader.setCountry(header.getCountry());
        bdiheader.setConn(header.getConn());

        ResultSet rs = null;
        GcqsQuerySystem querySystem = null;
        // This formatter is used only for the trace messages; the query arguments use the
        // yyyy-MM-dd strings.
        String _szDateParseString = "dd/MM/yyyy HH:mm";
        SimpleDateFormat fmtDateFormatter = new SimpleDateFormat(_szDateParseString);

        String sFecHorIni = indicesData.getFecHorIni();
        String sFecHorFin = indicesData.getFecHorFin();

        // Validar que las fechas son correctas.
        if (sFecHorIni == null || sFecHorFin == null) {
            // Checked before parsing because concat below would throw NullPointerException on
            // null. The message key is looked up in the bundle, which must be a
            // CenOpeResourceBundle, or the cast throws ClassCastException.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NullDate"), -100L);
        }

        // Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss form, so the range strings must be
        // plain yyyy-MM-dd dates. Any other shape throws IllegalArgumentException, which this
        // method does not catch. Both bounds become midnight of their day.
        String sFecHorIniAux = sFecHorIni.concat(" 00:00:00");
        String sFecHorFinAux = sFecHorFin.concat(" 00:00:00");

        Timestamp fInicio = Timestamp.valueOf(sFecHorIniAux);

        Timestamp fFin = Timestamp.valueOf(sFecHorFinAux);
        
        // The end is pushed forward with moveDate before it is validated and before sFecHorFin is
        // rebuilt from it, so every query receives the shifted end. calculaValores applies the
        // same shift to each sub-range end and reverses it with -1 only for the label.
        fFin = CenBdiDateFunctionsHelper.moveDate(fFin, 0, 0, 1, 0, 0, 0);

        // Only an end strictly before the start throws; a start equal to the shifted end passes.
        validateData(fInicio, fFin, errorBundle);

        // Timestamp.toString starts with yyyy-mm-dd, so the first ten characters give the shifted
        // end in the same format as the start string, with any time of day dropped.
        sFecHorFin = (fFin.toString()).substring(0,10);

        // These counters span all groups of one call and count every null-date row, repeats
        // included. They only decide whether a name is written with or without a leading comma.
        int contadorInge = 0;
        int contadorDege = 0;
        int contadorIndisp = 0;

        // Range start as given by the caller, restored for each group.
        Timestamp fInicioRango = fInicio;
        String sFecHorIniRango = sFecHorIni;

        try {

            // Recuperar los indices para todos los objetos seleccionados.
            for (int j = 0; j < indicesData.numGrupos(); j++) {
                // Restored per group because a group commissioned inside the range moves fInicio
                // and sFecHorIni forward. Without the reset, that later start would carry over to
                // the following groups.
                fInicio = fInicioRango;
                sFecHorIni = sFecHorIniRango;

                // A node that is not GRU runs no query and adds nothing, but it still gets the
                // closing trace line at the end of the loop.
                String tipoNodo = indicesData.getGrupo(j).getTipoNodo();
                Log.getInstance().trace("Calculate Index For: " + indicesData.getGrupo(j).getNomFuncional() + " BETWEEN " + sFecHorIni + " AND " + sFecHorFin);
                // Sólo pueden calcularse índices de grupos de generación.
                if (tipoNodo.equals("GRU")) {
                    String sFechaPuestaEnMarchaAux = indicesData.getGrupo(j).getFechaPuestaEnMarcha();
                    // An empty commissioning date falls back to a year far before any range, so
                    // the group is neither skipped nor clipped. A null value is not handled and
                    // would throw NullPointerException at equals.
                    if (sFechaPuestaEnMarchaAux.equals(""))
                        sFechaPuestaEnMarchaAux = "1901-01-01";
                    sFechaPuestaEnMarchaAux = sFechaPuestaEnMarchaAux.concat(" 00:00:00");
                    Timestamp fechaPuestaEnMarcha = Timestamp.valueOf(sFechaPuestaEnMarchaAux);

                    // A group commissioned at or after the shifted end is skipped without a query,
                    // so it adds no records.
                    if (fechaPuestaEnMarcha.before(fFin)) {

                        // When commissioning falls strictly inside the range, the group's start
                        // becomes that midnight and sFecHorIni is rebuilt from it. Example: with a
                        // range starting at day 1 midnight and a group commissioned at day 10
                        // midnight, this group's queries and clipping use day 10 as the start,
                        // while the other groups keep day 1.
                        if (fechaPuestaEnMarcha.after(fInicio) && fechaPuestaEnMarcha.before(fFin)) {
                            fInicio = fechaPuestaEnMarcha;
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            sFecHorIni = formatter.format(fInicio);
                        }

                        // Parametros para todas las llamadas al MetodoMET
                        Vector vArguments = new Vector();

                        // Parametros para la primera consulta: CENOPE_QRY_DEGE_INDICES
                        Vector vArgumentsForQueryDege = new Vector();

                        // Parametros para la segunda consulta: CENOPE_QRY_INGE_INDICES
                        Vector vArgumentsForQueryInge = new Vector();

                        // Parametros para la tercera consulta: CENOPE_QRY_INDISP_INDICES
                        Vector vArgumentsForQueryIndis = new Vector();

                        // Parametros para indisponibilidad técnica no gestionable
                        Vector vArgumentsForQueryIndisTecNoGest = new Vector();
                        // Never filled, so the tariff-group query is sent with no arguments.
                        Vector vArgumentsForQueryTarifGroup = new Vector();
                        Vector vArgumentsForQueryTarifPeriod = new Vector();

                        String codGrupo = indicesData.getGrupo(j).getCodGrupo();
                        // Validated per group, after the range checks, so a missing code throws
                        // after earlier groups have already appended their records to the instance
                        // vectors.
                        validateData(codGrupo, errorBundle);

                        String sDegeEstadoIncidencia = CenOpeShared.getOpeDegeStateIncidencia().toString();
                        String sDegeEstadoTerminado = CenOpeShared.getOpeDegeStateTerminado();

                        // Preparar parametros para las consultas.
                        vArgumentsForQueryDege.addElement(sFecHorIni);
                        // The queries take positional arguments. The DEGE list repeats the start
                        // and end pair three times, then adds the group code and the two DEGE
                        // states. Changing the order or count here changes which parameter each
                        // value fills.
                        vArgumentsForQueryDege.addElement(sFecHorFin);
                        vArgumentsForQueryDege.addElement(sFecHorIni);
                        vArgumentsForQueryDege.addElement(sFecHorFin);
                        vArgumentsForQueryDege.addElement(sFecHorIni);
                        vArgumentsForQueryDege.addElement(sFecHorFin);
                        vArgumentsForQueryDege.addElement(codGrupo);
                        vArgumentsForQueryDege.addElement(sDegeEstadoIncidencia);
                        vArgumentsForQueryDege.addElement(sDegeEstadoTerminado);


                        // Same three start and end pairs plus the group code, with no state
                        // filter.
                        vArgumentsForQueryInge.addElement(sFecHorIni);
                        vArgumentsForQueryInge.addElement(sFecHorFin);
                        vArgumentsForQueryInge.addElement(sFecHorIni);
                        vArgumentsForQueryInge.addElement(sFecHorFin);
                        vArgumentsForQueryInge.addElement(sFecHorIni);
                        vArgumentsForQueryInge.addElement(sFecHorFin);
                        vArgumentsForQueryInge.addElement(codGrupo);

                        String sCodIndisAnulada = CenOpeShared.getOpeCodigoIndisponibilidadAnulada();

                        // Same pairs and group code as INGE, followed by the code of the annulled
                        // unavailability state.
                        vArgumentsForQueryIndis.addElement(sFecHorIni);
                        vArgumentsForQueryIndis.addElement(sFecHorFin);
                        vArgumentsForQueryIndis.addElement(sFecHorIni);
                        vArgumentsForQueryIndis.addElement(sFecHorFin);
                        vArgumentsForQueryIndis.addElement(sFecHorIni);
                        vArgumentsForQueryIndis.addElement(sFecHorFin);
                        vArgumentsForQueryIndis.addElement(codGrupo);
                        vArgumentsForQueryIndis.addElement(sCodIndisAnulada);
                        
                        // Tariff periods are filtered only by the range, not by group.
                        vArgumentsForQueryTarifPeriod.addElement(sFecHorIni);
                        vArgumentsForQueryTarifPeriod.addElement(sFecHorFin);
                        
                        // Unlike the other lists, the group code comes first here, then the start
                        // and the end.
                        vArgumentsForQueryIndisTecNoGest.addElement(codGrupo);
                        vArgumentsForQueryIndisTecNoGest.addElement(sFecHorIni);
                        vArgumentsForQueryIndisTecNoGest.addElement(sFecHorFin);

                        String sMethodName = "CENOPE_MET_INDICES";

                        // Only the combination of DEGE off, INGE off and INDISP on selects the
                        // INDISP-only method. Every other combination sends all three argument
                        // lists, so turning off DEGE or INGE alone does not remove their queries.
                        // With calcularIndTecNoGest, the tariff-group, tariff-period and no-gest
                        // lists are appended after the three, in that order.
                        if(!calcularDEGE && !calcularINGE && calcularINDISP)
                        {
                            sMethodName = "CENOPE_MET_INDISP_VALID";                            
                            vArguments.addElement(vArgumentsForQueryIndis);
                        }
                        else
                        {
                            if(calcularIndTecNoGest)
                            {
                                sMethodName = "CENOPE_MET_INDICES_NO_GEST";
                                vArguments.addElement(vArgumentsForQueryDege);
                                vArguments.addElement(vArgumentsForQueryInge);
                                vArguments.addElement(vArgumentsForQueryIndis);
                                vArguments.addElement(vArgumentsForQueryTarifGroup);
                                vArguments.addElement(vArgumentsForQueryTarifPeriod);
                                vArguments.addElement(vArgumentsForQueryIndisTecNoGest);
                            }
                            else
                            {
                                vArguments.addElement(vArgumentsForQueryDege);
                                vArguments.addElement(vArgumentsForQueryInge);
                                vArguments.addElement(vArgumentsForQueryIndis);                                
                            }                            
                        }                        

                        // Identity fields come from header, the same values just copied into
                        // bdiheader. The connection is the caller's; this class closes statements
                        // and result sets but not the connection.
                        querySystem = new GcqsQuerySystem(sMethodName,
                                                          vArguments,
                                                          header.getUser().getId(),
                                                          header.getUser().getName(),
                                                          header.getProfile().getId(),
                                                          header.getLanguage().getLanguageCode(),
                                                          header.getCountry().getCountryCode());
                        querySystem.setConnection(header.getConn());
                        querySystem.execute();
                        // Each element is a Vector whose element 0 is the query name and whose
                        // element 1 is its ResultSet, or null when that query returned nothing.
                        // The loop below dispatches on the name, so its handling does not depend
                        // on a fixed position.
                        Vector vResults = querySystem.getResults();
                        
                        //Inicio para el acuerdo de ejecución para cada uno de los grupos
                        Vector vTarifPeriod = new Vector();
                        Vector vTarifGroup = new Vector();

                        for (int i = 0; i < vResults.size(); i++) {
                            Vector vAux = (Vector) vResults.elementAt(i);
                            String name = (String) vAux.elementAt(0);
                            boolean lTramosSolapados = false;
                            // The UFG factor is the same for every result of this group and scales
                            // both powers of every row read below. Example: a group at 80 percent
                            // with porcenUfg set to 1 gives 0.8, so a POT_NOMINAL of 100 is stored
                            // as 80.
                            double indice = getIndiceUfg(indicesData.getGrupo(j),indicesData.getPorcenUfg());
                            if (name.equals("CENOPE_QRY_DEGE_INDICES")) {
                                // A null result set means the query returned nothing, and the
                                // group adds no DEGE records.
                                if (vAux.elementAt(1) == null) {
                                    // No results

                                } else {
                                    rs = (ResultSet) vAux.elementAt(1);
                                    while (rs.next()) {

                                        CenOpeDatoEnergia datoEnergiaDege = new CenOpeDatoEnergia();

                                        datoEnergiaDege.setPotDisponible(rs.getDouble("POT_DISPONIBLE") * indice);
                                        datoEnergiaDege.setPotNominal(rs.getDouble("POT_NOMINAL") * indice);

                                        Timestamp fecHorIni = rs.getTimestamp("FEC_HOR_INI");
                                        Timestamp fecHorFin = rs.getTimestamp("FEC_HOR_FIN");
                                        String nombreGrupo = rs.getString("NOM_FUNCIONAL");
                                        String cCodGrupo = rs.getString("ID_SECUENCIAL_GRUPO");

                                        datoEnergiaDege.setCodGrupo(cCodGrupo);

                                        // A row missing either date is not stored. Instead the
                                        // flag goes to 0 and the group name is appended once: the
                                        // first null row of the call writes it bare, and later new
                                        // names get a leading comma. Example: null rows for A, A,
                                        // then B give "A, B".
                                        if (fecHorFin == null || fecHorIni == null) {
                                            contadorDege ++;
                                            indDege = 0;
                                            if (!vGruposErrorDege.contains(nombreGrupo)){
                                                vGruposErrorDege.addElement(nombreGrupo);
                                                if (contadorDege < 2) {
                                                  errorDege = errorDege + nombreGrupo ;
                                                } else {
                                                  errorDege = errorDege + ", " + nombreGrupo;
                                                }
                                            }
                                        } else {
                                            // Clips to the group's effective start, which may be
                                            // its commissioning date. Example: a row from 22:00
                                            // the day before the range to 06:00 on its first day
                                            // is stored as 00:00 to 06:00.
                                            if (fecHorIni.before(fInicio)) {
                                                datoEnergiaDege.setFecHorIni(fInicio);
                                                vIniciosDescargo.addElement(fInicio);
                                            } else {
                                                datoEnergiaDege.setFecHorIni(fecHorIni);
                                                vIniciosDescargo.addElement(fecHorIni);
                                            }
                                            // Ends at or past the shifted range end are clipped to
                                            // it, so no stored record extends outside the range.
                                            if (fecHorFin.getTime() >= fFin.getTime()) {
                                                datoEnergiaDege.setFecHorFin(fFin);
                                                vFinesDescargo.addElement(fFin);
                                            } else {
                                                fecHorFin.setTime(fecHorFin.getTime());
                                                datoEnergiaDege.setFecHorFin(fecHorFin);
                                                vFinesDescargo.addElement(fecHorFin);
                                            }

                                            Vector vDatos = this.vDatosDescargo;
                                            // The helper splits same-group overlaps with records
                                            // already in vDatosDescargo and, when it finds any,
                                            // stores this record itself. A true result means the
                                            // record is already stored and must not be added again
                                            // here.
                                            lTramosSolapados = generaDatosConPotenciasRestrictivas(datoEnergiaDege, vDatos,indice,false,vTarifPeriod,vTarifGroup);
                                            
                                            if(!lTramosSolapados)
                                            {
                                                // calcular fills the record's energy values before
                                                // it is stored; calculaValores only reads them.
                                                datoEnergiaDege.calcular();
                                                vDatosDescargo.addElement(datoEnergiaDege);
                                            }

                                            Log.getInstance().trace("ENERGIA INDISPONIBLE DEGE : " + datoEnergiaDege.getEnergiaIndisponible() +
                                                            "\tINSTALACION" + indicesData.getGrupo(j).getNomFuncional() +
                                                            "\tFecha Inicio\t" + fmtDateFormatter.format(datoEnergiaDege.getFecHorIni()) +
                                                            "\tFecha Fin\t" + fmtDateFormatter.format(datoEnergiaDege.getFecHorFin()));
                                        }
                                    }
                                    // Closed once all rows are read. The finally block may close
                                    // it again, which JDBC treats as a no-op on a closed
                                    // ResultSet.
                                    if (rs != null) rs.close();
                                 }
                            }
                            // INGE rows follow the DEGE rules exactly, but update indInge,
                            // errorInge, the incidence start and end vectors and vDatosIncidencia.
                            if (name.equals("CENOPE_QRY_INGE_INDICES")) {
                                if (vAux.elementAt(1) == null) {
                                    // No results
                                } else {
                                    rs = (ResultSet) vAux.elementAt(1);
                                    while (rs.next()) {

                                        CenOpeDatoEnergia datoEnergiaInge = new CenOpeDatoEnergia();

                                        datoEnergiaInge.setPotDisponible(rs.getDouble("POT_DISPONIBLE") * indice);
                                        datoEnergiaInge.setPotNominal(rs.getDouble("POT_NOMINAL") * indice);

                                        Timestamp fecHorIni = rs.getTimestamp("FEC_HOR_INI");
                                        Timestamp fecHorFin = rs.getTimestamp("FEC_HOR_FIN");
                                        String nombreGrupo = rs.getString("NOM_FUNCIONAL");
                                        String cCodGrupo = rs.getString("ID_SECUENCIAL_GRUPO");

                                        datoEnergiaInge.setCodGrupo(cCodGrupo);

                                        if (fecHorFin == null || fecHorIni == null) {
                                            indInge = 0;
                                            contadorInge ++;
                                            if (!vGruposErrorInge.contains(nombreGrupo)){
                                                vGruposErrorInge.addElement(nombreGrupo);
                                                if (contadorInge < 2) {
                                                    errorInge = errorInge + nombreGrupo ;
                                                } else {
                                                    errorInge = errorInge + ", " + nombreGrupo;
                                                }
                                            }
                                        } else {
                                             if (fecHorIni.before(fInicio)) {
                                                datoEnergiaInge.setFecHorIni(fInicio);
                                                vIniciosIncidencia.addElement(fInicio);
                                            } else {
                                                datoEnergiaInge.setFecHorIni(fecHorIni);
                                                vIniciosIncidencia.addElement(fecHorIni);
                                            }
                                            if (fecHorFin.getTime() >= fFin.getTime()) {
                                                datoEnergiaInge.setFecHorFin(fFin);
                                                vFinesIncidencia.addElement(fFin);
                                            } else {
                                                fecHorFin.setTime(fecHorFin.getTime());
                                                datoEnergiaInge.setFecHorFin(fecHorFin);
                                                vFinesIncidencia.addElement(fecHorFin);
                                            }
                                            // Overlaps are checked only against vDatosIncidencia,
                                            // so an INGE record never splits a DEGE or INDISP
                                            // record.
                                            lTramosSolapados = generaDatosConPotenciasRestrictivas(datoEnergiaInge, vDatosIncidencia,indice,false,vTarifPeriod,vTarifGroup);
                                            
                                            if(!lTramosSolapados)
                                            {
                                                datoEnergiaInge.calcular();
                                                vDatosIncidencia.addElement(datoEnergiaInge);
                                            }
                                            
                                            Log.getInstance().trace("ENERGIA INDISPONIBLE INGE : " + datoEnergiaInge.getEnergiaIndisponible() +
                                                             "\tINSTALACION" + indicesData.getGrupo(j).getNomFuncional() +
                                                             "\tFecha Inicio\t" + fmtDateFormatter.format(datoEnergiaInge.getFecHorIni()) +
                                                             "\tFecha Fin\t" + fmtDateFormatter.format(datoEnergiaInge.getFecHorFin()));
                                        }
                                    }
                                    if (rs != null) rs.close();
                                }
                            }
                            // INDISP rows follow the same rules, updating indIndisp, errorIndisp,
                            // the INDISP start and end vectors and vDatosIndisp.
                            if (name.equals("CENOPE_QRY_INDISP_INDICES")) {
                                if (vAux.elementAt(1) == null) {
                                    // No results
                                } else {
                                    rs = (ResultSet) vAux.elementAt(1);
                                    while (rs.next()) {

                                        CenOpeDatoEnergia datoEnergiaIndis = new CenOpeDatoEnergia();

                                        datoEnergiaIndis.setPotDisponible(rs.getDouble("POT_DISPONIBLE") * indice);
                                        datoEnergiaIndis.setPotNominal(rs.getDouble("POT_NOMINAL") * indice);

                                        Timestamp fecHorIni = rs.getTimestamp("FEC_HOR_INI");
                                        Timestamp fecHorFin = rs.getTimestamp("FEC_HOR_FIN");
                                        String nombreGrupo = rs.getString("NOM_FUNCIONAL");
                                        String cCodGrupo = rs.getString("ID_SECUENCIAL_GRUPO");

                                        datoEnergiaIndis.setCodGrupo(cCodGrupo);

                                        if (fecHorFin == null || fecHorIni == null) {
                                            indIndisp = 0;
                                            contadorIndisp ++;
                                            if (!vGruposErrorIndisp.contains(nombreGrupo)){
                                                vGruposErrorIndisp.addElement(nombreGrupo);
                                                if (contadorIndisp < 2) {
                                                    errorIndisp = errorIndisp + nombreGrupo ;
                                                } else {
                                                    errorIndisp = errorIndisp + ", " + nombreGrupo;
                                                }
                                            }
                                        } else {
                                            if (fecHorIni.before(fInicio)) {
                                                datoEnergiaIndis.setFecHorIni(fInicio);
                                                vIniciosIndisp.addElement(fInicio);
                                            } else {
                                                datoEnergiaIndis.setFecHorIni(fecHorIni);
                                                vIniciosIndisp.addElement(fecHorIni);
                                            }
                                            if (fecHorFin.getTime() >= fFin.getTime()) {
                                                datoEnergiaIndis.setFecHorFin(fFin);
                                                vFinesIndisp.addElement(fFin);
                                            } else {
                                                fecHorFin.setTime(fecHorFin.getTime());
                                                datoEnergiaIndis.setFecHorFin(fecHorFin);
                                                vFinesIndisp.addElement(fecHorFin);
                                            }
                                            // Records stored here are later read by
                                            // calcularIndispNoGest, so INDISP result sets
                                            // processed before the no-gest rows affect how those
                                            // rows are computed.
                                            lTramosSolapados = generaDatosConPotenciasRestrictivas(datoEnergiaIndis, vDatosIndisp ,indice,false,vTarifPeriod,vTarifGroup);
                                            
                                            if(!lTramosSolapados)
                                            {
                                                datoEnergiaIndis.calcular();
                                                vDatosIndisp.addElement(datoEnergiaIndis);
                                            }
                                                
                                            Log.getInstance().trace("ENERGIA INDISOPONIBLE INDISP: " + datoEnergiaIndis.getEnergiaIndisponible() +
                                                             "\tINSTALACION" + indicesData.getGrupo(j).getNomFuncional() +
                                                             "\tFecha Inicio\t" + fmtDateFormatter.format(datoEnergiaIndis.getFecHorIni()) +
                                                             "\tFecha Fin\t" + fmtDateFormatter.format(datoEnergiaIndis.getFecHorFin()));
                                        }
                                    }

                                    if (rs != null) rs.close();
                                }
                            }
                            // These three result names are read only when the shared flag is on.
                            // If the seven-argument overload is called with calcularIndTecNoGest
                            // true while the flag is off, their rows are ignored.
                            if(CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()){
                                if (name.equals("CENOPE_QRY_INGE_INDISP_GET_ALL_GROUPS_TARIF_PERIOD")) {
                                    if (vAux.elementAt(1) == null) {
                                        // No results
                                    } else {
                                        // Clearing first means a later tariff-group result set
                                        // replaces an earlier one instead of adding to it. Each
                                        // row becomes one CenopeIngeIndispConfGru holding only
                                        // ID_SECUENCIAL_ELEMENTOS.
                                        vTarifGroup.removeAllElements();
                                        rs = (ResultSet) vAux.elementAt(1);
                                        while (rs.next())
                                        {
                                            CenopeIngeIndispConfGru perGru = new CenopeIngeIndispConfGru();
                                            perGru.setIdSecuencialElementos(rs.getLong("ID_SECUENCIAL_ELEMENTOS"));
                                            vTarifGroup.add(perGru);
                                        }
                                    }
                                }
                                if (name.equals("CENOPE_QRY_INGE_INDISP_GET_TARIF_PERIOD1")) 
                                {
                                    if (vAux.elementAt(1) == null) {
                                        // No results
                                    } else {
                                        // Rows replace any previous periods. Both dates are copied
                                        // into new Timestamp objects, and a null FECHA_INI or
                                        // FECHA_FIN throws NullPointerException at getTime.
                                        vTarifPeriod.removeAllElements();
                                        rs = (ResultSet) vAux.elementAt(1);
                                        while (rs.next())
                                        {
                                            CenopeIngeIndispConfPerData perTarif = new CenopeIngeIndispConfPerData();
                                            perTarif.setIdIngeIndispConfPer(rs.getLong("ID_INGE_INDISP"));
                                            Timestamp fecHorIni = rs.getTimestamp("FECHA_INI");
                                            Timestamp fecHorFin = rs.getTimestamp("FECHA_FIN");
                                            perTarif.setFechaInicio(new Timestamp(fecHorIni.getTime()));
                                            perTarif.setFechaFin(new Timestamp(fecHorFin.getTime()));
                                            vTarifPeriod.add(perTarif);
                                        }
                                    }
                                }
                                // No-gest rows carry the DEGE request, start and end times plus
                                // the INGE start and end, and the INGE pair is the record's
                                // interval. These rows are not checked for null dates, so a null
                                // INGE start or end throws NullPointerException in the clipping
                                // below.
                                if (name.equals("CENOPE_QRY_INGE_DEGE_IND_TEC_NO_GEST")) {
                                    if (vAux.elementAt(1) == null) {
                                        // No results
                                    } else {
                                        rs = (ResultSet) vAux.elementAt(1);
                                        while (rs.next()) {

                                            CenOpeDatoEnergia datoEnergiaIndNoGest = new CenOpeDatoEnergia();

                                            datoEnergiaIndNoGest.setPotDisponible(rs.getDouble("POT_DISPONIBLE") * indice);
                                            datoEnergiaIndNoGest.setPotNominal(rs.getDouble("POT_NOMINAL") * indice);

                                            Timestamp fecHorSolDege = rs.getTimestamp("FEC_HOR_SOLIC"); 
                                            datoEnergiaIndNoGest.setfecHorSolDescargo(fecHorSolDege);
                                                  
                                            Timestamp fecHorIniDege = rs.getTimestamp("FEC_HOR_INI_DEGE");    
                                            datoEnergiaIndNoGest.setfecHorIniDescargo(fecHorIniDege);
                                                    
                                            Timestamp fecHorFinDege = rs.getTimestamp("FEC_HOR_FIN_DEGE"); 
                                            datoEnergiaIndNoGest.setFecHorFinDescargo(fecHorFinDege);
                                            
                                            Timestamp fecHorIniInge = rs.getTimestamp("FEC_HOR_INI_INGE");
                                            datoEnergiaIndNoGest.setFecHorIni(fecHorIniInge);
                                            
                                            Timestamp fecHorFinInge = rs.getTimestamp("FEC_HOR_FIN_INGE");
                                            datoEnergiaIndNoGest.setFecHorFin(fecHorFinInge);
                                            
                                            String cCodGrupo = rs.getString("ID_SECUENCIAL_GRUPO");
                                            datoEnergiaIndNoGest.setCodGrupo(cCodGrupo);
                                            
                                            int acuerdoEjecucion = rs.getInt("ACUERDO_EJECUCION");
                                            datoEnergiaIndNoGest.setAcuerdoEjecucion(acuerdoEjecucion);

                                            // The start is clipped only when the INGE interval
                                            // reaches the range start. Example: an INGE from 22:00
                                            // the day before to 02:00 is stored from 00:00, while
                                            // one ending before 00:00 keeps its own start and adds
                                            // nothing to vIniciosIngeNoGest.
                                            if (fecHorIniInge.before(fInicio)) {
                                               if (fInicio.getTime() <= fecHorFinInge.getTime())
                                               {datoEnergiaIndNoGest.setFecHorIni(fInicio);
                                                 vIniciosIngeNoGest.addElement(fInicio);
                                               }
                                            } else {
                                                vIniciosIngeNoGest.addElement(fecHorIniInge);
                                            }
                                            // Likewise, the end is clipped to fFin only when the
                                            // INGE interval starts at or before fFin; a later
                                            // interval keeps its own end and adds nothing to
                                            // vFinesIngeNoGest.
                                            if (fecHorFinInge.getTime() >= fFin.getTime()) {
                                                if (fecHorIniInge.getTime() <= fFin.getTime())
                                                {datoEnergiaIndNoGest.setFecHorFin(fFin);
                                                 vFinesIngeNoGest.addElement(fFin);
                                                }
                                            } else {
                                                vFinesIngeNoGest.addElement(fecHorFinInge);
                                            }
                                            
                                            // Parsed again for every row. A value that does not
                                            // parse as yyyy-MM-dd throws ParseException, which the
                                            // outer catch logs; that ends the calculation for all
                                            // remaining rows and groups, while the method still
                                            // returns normally.
                                            Date dAltaIngeIndiceIndisp = convertStringToDate(CenOpeShared.getFecAltaIngeIndiceIndisponibilidad(), "yyyy-MM-dd");
                                            
                                            // Rows with an ACUERDO_EJECUCION of -1, or whose raw
                                            // INGE start is not strictly after the configured
                                            // cut-off date, are skipped without being stored or
                                            // logged. The test uses the unclipped start.
                                            if(acuerdoEjecucion != -1 && fecHorIniInge.after(dAltaIngeIndiceIndisp))
                                            {
                                                 lTramosSolapados = generaDatosConPotenciasRestrictivas(datoEnergiaIndNoGest, vDatosIndispTecNoGest,indice,true,vTarifPeriod,vTarifGroup);
                                                 
                                                 if(!lTramosSolapados)
                                                 {
                                                    // A non-overlapping row is computed against the
                                                    // tariff data and vDatosIndisp, and it is stored
                                                    // only when it yields non-zero energy.
                                                    datoEnergiaIndNoGest.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                                                    if(datoEnergiaIndNoGest.getEnergiaIndisponible()!=0)
                                                    {
                                                        vDatosIndispTecNoGest.addElement(datoEnergiaIndNoGest);
                                                    }
                                                 }
                                                 
                                                  // Logged for every row that passed the checks,
                                                  // including overlapping rows that the helper stored.
                                                  Log.getInstance().trace("ENERGIA INDISPONIBLE NO GESTIONABLE : " + datoEnergiaIndNoGest.getEnergiaIndisponible() +
                                                             "\tINSTALACION" + indicesData.getGrupo(j).getNomFuncional() +
                                                             "\tFecha Inicio\t" + fmtDateFormatter.format(datoEnergiaIndNoGest.getFecHorIni()) +
                                                             "\tFecha Fin\t" + fmtDateFormatter.format(datoEnergiaIndNoGest.getFecHorFin()));
                                            }                                            
                                                    
                                        }
                                        if (rs != null) rs.close();
                                    }
                                }
                            }                            
                        }  //for que recorre los resultados del MET.
                        // Statements are closed per group because each group creates its own
                        // GcqsQuerySystem; the finally block closes the last one again.
                        querySystem.closeStatements();
                    }
                }  // if para los grupos
                // Logs sFecHorIni after any commissioning shift for this group.
                Log.getInstance().trace("End Calculate Index For: " + indicesData.getGrupo(j).getNomFuncional() + " BETWEEN " + sFecHorIni + " AND " + sFecHorFin);
            }  // fin del for de recuperar indices

        } catch(ParseException pse) {
            logInstance.error("Erro al intentar parsear la fecha de la constante OPE_fec_alta_inge_Indice_Indisponibilidad con el patrón yyyy-mm-dd");
            pse.printStackTrace();
        } finally {
            if (rs != null) try { rs.close(); } catch(SQLException sqle) {}
            if (querySystem != null) querySystem.closeStatements();
        }
    }

    /**
     * Formats a timestamp as "dd/MM/yyyy HH:mm"; returns an empty string if it is null.
     *
     * @param fecha the timestamp to format
     * @return String  the formatted date.
     */

    private static String dateTimeToString(Timestamp fecha){

        // A null input gives an empty string; otherwise the timestamp is formatted as dd/MM/yyyy
        // HH:mm, dropping the seconds.
        String _szDateParseString = "dd/MM/yyyy HH:mm";
        SimpleDateFormat fmtDateFormatter = new SimpleDateFormat(_szDateParseString);

        if (fecha != null) {

            Timestamp ts = fecha;

            if (ts != null) {
                return new String(fmtDateFormatter.format(ts).toString());
            } else {
                return new String("");
            }

        } else {
            return new String("");
        }
    }

   /**
    * Merges a start list and an end list into consecutive sub-intervals, cutting at every start
    * and every end. Both vectors must be sorted ascending, since the method does not sort them,
    * and it returns an empty vector when either is empty. Example in hours: starts [0, 2] and ends
    * [3, 5] give [0,2], [2,3] and [3,5].
    */
   public Vector generarTramos(Vector vInicios, Vector vFines) {

        int i = 1;
        int j = 0;
        Vector vTramos = new Vector();

        if (vInicios.size() > 0 && vFines.size() > 0) {

            // The first start opens the first sub-interval, so the start index begins at 1.
            Timestamp inicio = (Timestamp) vInicios.elementAt(0);

            while (i < vInicios.size() && j < vFines.size()) {

                Timestamp iniAux = (Timestamp) vInicios.elementAt(i);
                Timestamp finAux = (Timestamp) vFines.elementAt(j);

                // A start strictly before the current end cuts the open sub-interval, unless it is
                // not after the open start, in which case it is consumed without a cut. A start
                // equal to or after the end lets the end close first, so equal times cut at the
                // end.
                if (iniAux.before(finAux)) {
                    if (iniAux.after(inicio)) {
                        vTramos.addElement(new Tramo(inicio, iniAux));
                        inicio = iniAux;
                    }
                    i++;
                } else {
                    vTramos.addElement(new Tramo(inicio, finAux));
                    j++;
                    inicio = finAux;
                }

            }

            // Ends left after all starts are consumed close further sub-intervals. An end that is
            // not after the open point adds nothing, but it still becomes the new open point.
            while (j < vFines.size()) {
                Timestamp finAux = (Timestamp) vFines.elementAt(j);
                if (finAux.after(inicio)) {
                    vTramos.addElement(new Tramo(inicio, finAux));
                }
                j++;
                inicio = finAux;
            }

        }

        return vTramos;
    }

    /**
     * Returns the lowest total unavailable power across the sub-intervals. For each sub-interval
     * it sums the records that start at or before it and end strictly after its end. vDatos must
     * not be empty, because InicioFinCalculo reads its first element.
     */
    public double calculoMinimos(Vector vDatos, Vector vTramos, Timestamp fInicio, Timestamp fFin) throws SQLException {

        double potMinima = 0;
        double potMinAux = 0;
        Vector vPotenciasPorTramos = new Vector();
        boolean tramosInicialesNulos = false;

        Vector vInicioFin = InicioFinCalculo(vDatos);
        Timestamp menorFechaInicio = (Timestamp) vInicioFin.elementAt(0);
        Timestamp mayorFechaFin = (Timestamp) vInicioFin.elementAt(1);

        // If the records start after fInicio, or end more than 60000 ms (one minute) before fFin,
        // part of the range has no record, so the minimum is taken as 0 without scanning.
        tramosInicialesNulos = (menorFechaInicio.getTime() > fInicio.getTime()) ||
                (fFin.getTime() - mayorFechaFin.getTime() > 60000);

        if (!tramosInicialesNulos) {
            for (int j=0; j<vTramos.size();j++) {
                potMinAux = 0;
                Tramo tr = (Tramo) vTramos.elementAt(j);
                Timestamp fIniSubtramo = tr.getFecHorIni();
                Timestamp fFinSubtramo = tr.getFecHorFin();
                for (int i=0; i<vDatos.size();i++) {
                    CenOpeDatoEnergia tramo = (CenOpeDatoEnergia) vDatos.elementAt(i);

                    // A record ending exactly at the sub-interval end is not counted. Example: for
                    // records [0,4] at power 10 and [0,8] at power 5, the sub-interval [0,4] sums
                    // only 5 because the first record ends at 4, and [4,8] sums 0, so the result
                    // is 0.
                    if (tramo.getFecHorIni().getTime() <= fIniSubtramo.getTime() && tramo.getFecHorFin().getTime() > fFinSubtramo.getTime()) {
                        potMinAux += tramo.getPotIndisponible();
                    }
                }
                vPotenciasPorTramos.addElement(new Double(potMinAux));
            }

            if (vPotenciasPorTramos!=null && vPotenciasPorTramos.size()>0) {
                Collections.sort(vPotenciasPorTramos);
                potMinima = ((Double) Collections.min(vPotenciasPorTramos)).doubleValue();
            }
        }

        return potMinima;

    }

    /**
     * Returns the highest total unavailable power across the sub-intervals. A record counts toward
     * a sub-interval when it starts exactly at the sub-interval's start, or when it starts at or
     * before it and ends strictly after its end. Empty vTramos gives 0. Example: records [0,4] at
     * 10 and [0,8] at 5 give 15 for [0,4] and 0 for [4,8], so the result is 15.
     */
    public double calculoMaximos(Vector vDatos, Vector vTramos, Timestamp fInicio, Timestamp fFin) throws SQLException {

        double potMaxima = 0;
        Vector vPotenciasPorTramos = new Vector();

        for (int j=0; j<vTramos.size();j++) {
            double potMaxAux = 0;
            Tramo tr = (Tramo) vTramos.elementAt(j);
            Timestamp fIniSubtramo = tr.getFecHorIni();
            Timestamp fFinSubtramo = tr.getFecHorFin();
            for (int i=0; i<vDatos.size();i++) {
                CenOpeDatoEnergia tramo = (CenOpeDatoEnergia) vDatos.elementAt(i);

                if (tramo.getFecHorIni().getTime() == fIniSubtramo.getTime() || 
                    (tramo.getFecHorIni().getTime() <= fIniSubtramo.getTime() && tramo.getFecHorFin().getTime() > fFinSubtramo.getTime())) {
                   potMaxAux += tramo.getPotIndisponible();
                }
            }
            vPotenciasPorTramos.addElement(new Double(potMaxAux));
        }

        if (vPotenciasPorTramos!=null && vPotenciasPorTramos.size()>0) {
            Collections.sort(vPotenciasPorTramos);
            potMaxima = ((Double) Collections.max(vPotenciasPorTramos)).doubleValue();
        }


        return potMaxima;
    }

    /**
     * With bMaximo false this sums matches exactly like the four-argument overload. With bMaximo
     * true, each sub-interval takes the unavailable power of the last matching record in vDatos
     * order instead of a sum, or 0 if none match, and the result is the largest of those values.
     */
    public double calculoMaximos(Vector vDatos, Vector vTramos, Timestamp fInicio, Timestamp fFin, boolean bMaximo) throws SQLException {

        double potMaxima = 0;        
        Vector vPotenciasPorTramos = new Vector();

        for (int j=0; j<vTramos.size();j++) {

            double potMaxAux = 0;
            double dValorAux = 0;    
            Tramo tr = (Tramo) vTramos.elementAt(j);
            Timestamp fIniSubtramo = tr.getFecHorIni();
            Timestamp fFinSubtramo = tr.getFecHorFin();

            for (int i=0; i<vDatos.size();i++) {
                CenOpeDatoEnergia tramo = (CenOpeDatoEnergia) vDatos.elementAt(i);

                if (tramo.getFecHorIni().getTime() == fIniSubtramo.getTime() ||
                    ((tramo.getFecHorIni().getTime() <= fIniSubtramo.getTime() && tramo.getFecHorFin().getTime() > fFinSubtramo.getTime()))) {
                        if(bMaximo){
                            dValorAux = tramo.getPotIndisponible();
                            if (dValorAux >= tramo.getPotIndisponible()) dValorAux = tramo.getPotIndisponible();
                       }else{
                            potMaxAux += tramo.getPotIndisponible();
                       }
                }
                if(bMaximo) potMaxAux = dValorAux;
            }

            vPotenciasPorTramos.addElement(new Double(potMaxAux));
        }

        if (vPotenciasPorTramos!=null && vPotenciasPorTramos.size()>0) {
            Collections.sort(vPotenciasPorTramos);
            potMaxima = ((Double) Collections.max(vPotenciasPorTramos)).doubleValue();
        }

        return potMaxima;
    }

    /**
     * Returns a two-element vector holding the earliest start and then the latest end among the
     * records. An empty vDatos throws ArrayIndexOutOfBoundsException at elementAt(0).
     */
    public Vector InicioFinCalculo(Vector vDatos) {

        Vector vFechas = new Vector(2);

        Timestamp fInicioAux = ((CenOpeDatoEnergia) vDatos.elementAt(0)).getFecHorIni();
        Timestamp fFinAux = ((CenOpeDatoEnergia) vDatos.elementAt(0)).getFecHorFin();

        for (int i=0; i<vDatos.size();i++) {
            CenOpeDatoEnergia dato = (CenOpeDatoEnergia) vDatos.elementAt(i);
            if (dato.getFecHorIni().before(fInicioAux))
                fInicioAux = dato.getFecHorIni();
            if (dato.getFecHorFin().after(fFinAux))
                fFinAux = dato.getFecHorFin();
        }

        vFechas.addElement(fInicioAux);
        vFechas.addElement(fFinAux);

        return vFechas;
    }



    /**
     * This method adds spaces to a string.
     *
     * @param cadena  The string to fill with spaces.
     * @param numCaracteres  The number of chars for the string.
     * @return cadena The string with spaces.
     */

    public String addSpaces(String cadena, int numCaracteres) {

        // Pads on the right up to numCaracteres. Example: "ab" with 4 gives "ab  ". A null string,
        // or one already that long, comes back unchanged, and nothing is truncated.
        if (cadena != null && cadena.length() < numCaracteres)
            for (int i = cadena.length(); i < numCaracteres; i++)
                cadena = cadena.concat(" ");

        return cadena;
    }

    /**
     * Method that validates that the group code is not empty.
     *
     * @param codGrupo STRING
     * @throws BusinessRuleException AInforme Exception
     */

    public void validateData(String codGrupo, ResourceBundle errorBundle)
        throws BusinessRuleException {

        // A null or empty code throws with the bundle text; in calculateIndex that aborts all
        // remaining groups.
        if (codGrupo == null || codGrupo.equals("")) {
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingCodGroupField"), -100L);
        }
        else {
           return;
        }
    }

    public void validateData(Timestamp fInicio, Timestamp fFin, ResourceBundle errorBundle)
        throws BusinessRuleException {

        // Equal timestamps are accepted.
        if (fFin.before(fInicio)) {
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("EndDateBeforeStartDate"), -100L);
        }
    }

    public double restaFechas(Timestamp fInicio, Timestamp fFin) {

        // Hours between the two timestamps as a fraction, negative when fFin is earlier. Example:
        // 90 minutes gives 1.5.
        double t = ((double)(fFin.getTime() - fInicio.getTime())) / (3600 * 1000);

        return t;
    }

    /**
     * A mutable start and end pair built by generarTramos. As a non-static inner class, it needs
     * an enclosing CenOpeIndicesHelper instance.
     */
    public class Tramo {

        private Timestamp fecHorIni;
        private Timestamp fecHorFin;

        public Tramo(Timestamp fIni, Timestamp fFin) {
            this.fecHorIni = fIni;
            this.fecHorFin = fFin;
        }

        public Timestamp getFecHorIni() {
            return fecHorIni;
        }

        public void setFecHorIni(Timestamp fIni) {
            this.fecHorIni = fIni;
        }

        public Timestamp getFecHorFin() {
            return fecHorFin;
        }

        public void setFecHorFin(Timestamp fFin) {
            this.fecHorFin = fFin;
        }

    }

    /**
     * Metodo principal
     *
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @throws InvalidResult
     *
     */

    public Vector calculaValores(CenOpeIndicesData indicesData, Vector vInicios, Vector vFines, String nomFuncional, String codFuncional, boolean nodoEsGrupo)
        throws SQLException, InvalidResult, BusinessRuleException, GcqsQuerySystemException {

        // vInicios and vFines are parallel, and vFines needs at least as many elements. Each pair
        // gives one Agrupacion summed over every group in indicesData, using only the records that
        // calculateIndex left in this instance's vectors.
        Vector vecResultados = new Vector();

        for (int j=0; j<vInicios.size();j++) {

            double energiaIndisponibleDege = 0;
            double energiaIndisponibleInge = 0;
            double energiaIndisponibleIndis = 0;
            double energiaIndisponibleIndTecNoGest = 0;
            double energiaPosible = 0;

            Timestamp fTsInicio = (Timestamp) vInicios.elementAt(j);
            Timestamp fTsFin = (Timestamp) vFines.elementAt(j);
            // This is the same forward shift that calculateIndex applied, so clipped record ends
            // match the sub-range end. Records count only when they lie wholly inside the
            // sub-range, both ends included; a record crossing either boundary is left out
            // entirely.
            fTsFin = CenBdiDateFunctionsHelper.moveDate(fTsFin, 0, 0, 1, 0, 0, 0);

            double horasIndisponibilidadEquiv = 0;

            double potenciaMaxIndisponibleDegeAgrupacion = 0;
            double potenciaMinIndisponibleDegeAgrupacion = 0;
            double potenciaMaxIndisponibleIngeAgrupacion = 0;
            double potenciaMinIndisponibleIngeAgrupacion = 0;
            double potenciaMaxIndisponibleIndisAgrupacion = 0;
            double potenciaMinIndisponibleIndisAgrupacion = 0;


            for (int i = 0; i < indicesData.numGrupos(); i++) {
                // Potencia indisponible maxima en cada grupo de cada agrupación
                double potenciaMaxIndisponibleDege = 0;
                // Potencia indisponible mínima en cada grupo de cada agrupación
                double potenciaMinIndisponibleDege = 0;

                double potenciaMaxIndisponibleInge = 0;
                double potenciaMinIndisponibleInge = 0;

                double potenciaMaxIndisponibleIndis = 0;
                double potenciaMinIndisponibleIndis = 0;

                // Makes the first matching record set the minimum, so with no match the minimum
                // stays 0. It is reset before each module's loop.
                boolean esPrimerValor = true;

                String cCodGrupo = indicesData.getGrupo(i).getCodGrupo();

                double nPorcUFG =getIndiceUfg(indicesData.getGrupo(i),indicesData.getPorcenUfg());

                for (int k=0; k<vDatosDescargo.size();k++) {
                    CenOpeDatoEnergia datoEnergia = (CenOpeDatoEnergia) this.vDatosDescargo.get(k);
                    if (cCodGrupo.equals(datoEnergia.getCodGrupo()) &&
                        ((datoEnergia.getFecHorIni().after(fTsInicio) || datoEnergia.getFecHorIni().equals(fTsInicio)) &&
                        (datoEnergia.getFecHorFin().before(fTsFin) || datoEnergia.getFecHorFin().equals(fTsFin)))) {
                            energiaIndisponibleDege += datoEnergia.getEnergiaIndisponible();
                            // The maximum starts at 0, so a group with no matching records reports
                            // 0.
                            if (datoEnergia.getPotIndisponible() > potenciaMaxIndisponibleDege) {
                                potenciaMaxIndisponibleDege = datoEnergia.getPotIndisponible();
                            }
                            if (esPrimerValor) {
                                potenciaMinIndisponibleDege = datoEnergia.getPotIndisponible();
                                esPrimerValor = false;
                            }
                            if (datoEnergia.getPotIndisponible() < potenciaMinIndisponibleDege) {
                                potenciaMinIndisponibleDege = datoEnergia.getPotIndisponible();
                            }
                    }
                }

                esPrimerValor = true;

                for (int l=0; l<vDatosIncidencia.size();l++) {
                    CenOpeDatoEnergia datoEnergia = (CenOpeDatoEnergia) this.vDatosIncidencia.get(l);
                    if (cCodGrupo.equals(datoEnergia.getCodGrupo()) &&
                        ((datoEnergia.getFecHorIni().after(fTsInicio) || datoEnergia.getFecHorIni().equals(fTsInicio)) &&
                        (datoEnergia.getFecHorFin().before(fTsFin) || datoEnergia.getFecHorFin().equals(fTsFin)))) {
                            energiaIndisponibleInge += datoEnergia.getEnergiaIndisponible();
                            if (datoEnergia.getPotIndisponible() > potenciaMaxIndisponibleInge) {
                                potenciaMaxIndisponibleInge = datoEnergia.getPotIndisponible();
                            }
                            if (esPrimerValor) {
                                potenciaMinIndisponibleInge = datoEnergia.getPotIndisponible();
                                esPrimerValor = false;
                            }
                            if (datoEnergia.getPotIndisponible() < potenciaMinIndisponibleInge) {
                                potenciaMinIndisponibleInge = datoEnergia.getPotIndisponible();
                            }
                    }
                }

                esPrimerValor = true;
                
                for (int m=0; m<vDatosIndispTecNoGest.size();m++) {
                    CenOpeDatoEnergia datoEnergia = (CenOpeDatoEnergia) this.vDatosIndispTecNoGest.get(m);
                    if (cCodGrupo.equals(datoEnergia.getCodGrupo()) &&
                        ((datoEnergia.getFecHorIni().after(fTsInicio) || datoEnergia.getFecHorIni().equals(fTsInicio)) &&
                        (datoEnergia.getFecHorFin().before(fTsFin) || datoEnergia.getFecHorFin().equals(fTsFin)))) {
                            // Only energy is summed for no-gest records; they add no power maxima
                            // or minima.
                            energiaIndisponibleIndTecNoGest += datoEnergia.getEnergiaIndisponible();
                    }
                }
                
                esPrimerValor = true;
                
                for (int m=0; m<vDatosIndisp.size();m++) {
                    CenOpeDatoEnergia datoEnergia = (CenOpeDatoEnergia) this.vDatosIndisp.get(m);
                    if (cCodGrupo.equals(datoEnergia.getCodGrupo()) &&
                        ((datoEnergia.getFecHorIni().after(fTsInicio) || datoEnergia.getFecHorIni().equals(fTsInicio)) &&
                        (datoEnergia.getFecHorFin().before(fTsFin) || datoEnergia.getFecHorFin().equals(fTsFin)))) {
                            energiaIndisponibleIndis += datoEnergia.getEnergiaIndisponible();
                            // Equivalent hours are energy divided by nominal power, summed over
                            // the matching records and groups. Example: 200 of energy at a nominal
                            // 100 adds 2. A nominal power of 0 yields infinity or NaN under double
                            // division.
                            if (nodoEsGrupo) {horasIndisponibilidadEquiv += (datoEnergia.getEnergiaIndisponible() / (datoEnergia.getPotNominal()));}
                            if (datoEnergia.getPotIndisponible() > potenciaMaxIndisponibleIndis) {
                                potenciaMaxIndisponibleIndis = datoEnergia.getPotIndisponible();
                            }
                            if (esPrimerValor) {
                                potenciaMinIndisponibleIndis = datoEnergia.getPotIndisponible();
                                esPrimerValor = false;
                            }
                            if (datoEnergia.getPotIndisponible() < potenciaMinIndisponibleIndis) {
                                potenciaMinIndisponibleIndis = datoEnergia.getPotIndisponible();
                            }
                    }
                }

                // Potencial maxima en la agrupacion
                potenciaMaxIndisponibleDegeAgrupacion+= potenciaMaxIndisponibleDege;
                // Per-group extremes are summed, so the grouping total is the sum of each group's
                // own maximum or minimum, not the extreme of the combined power.
                potenciaMinIndisponibleDegeAgrupacion+= potenciaMinIndisponibleDege;

                potenciaMaxIndisponibleIngeAgrupacion+= potenciaMaxIndisponibleInge;
                potenciaMinIndisponibleIngeAgrupacion+= potenciaMinIndisponibleInge;

                potenciaMaxIndisponibleIndisAgrupacion+= potenciaMaxIndisponibleIndis;
                potenciaMinIndisponibleIndisAgrupacion+= potenciaMinIndisponibleIndis;
                
                // Runs one history query per group per sub-range, relying on the bdiheader that
                // calculateIndex filled.
                energiaPosible += getEnergiaPosible(fTsInicio, fTsFin, cCodGrupo, nPorcUFG);
            }

            ICenOpeIndicesResult.ListaAgrupaciones.Agrupacion agrupacion = new ICenOpeIndicesResult.ListaAgrupaciones.Agrupacion();

            agrupacion.setEnergiaIndisponibleDescargo(energiaIndisponibleDege);
            agrupacion.setEnergiaPosibleDescargo(energiaPosible);
            double indiceDescargo = 0;
            // Each index is a percent of the possible energy. Example: 50 unavailable against 1000
            // possible gives 5. Zero or negative possible energy gives 0 for every index.
            if (energiaPosible > 0) {
                indiceDescargo = (energiaIndisponibleDege / energiaPosible) * 100;
                agrupacion.setIndiceDescargo(indiceDescargo);
            }else
            {
                agrupacion.setIndiceDescargo(0);
            }
            agrupacion.setEnergiaIndisponibleIncidencia(energiaIndisponibleInge);
            agrupacion.setEnergiaPosibleIncidencia(energiaPosible);
            double indiceIncidencia = 0;
            if (energiaPosible > 0) {
                indiceIncidencia = (energiaIndisponibleInge / energiaPosible) * 100;
                agrupacion.setIndiceIncidencia(indiceIncidencia);
            }else
            {
                agrupacion.setIndiceIncidencia(0);
            }
            agrupacion.setEnergiaIndisponibleIndisponibilidad(energiaIndisponibleIndis);
            agrupacion.setEnergiaPosibleIndisponibilidad(energiaPosible);
            double indiceIndisponibilidad = 0;
            if (energiaPosible > 0) {
                indiceIndisponibilidad = (energiaIndisponibleIndis / energiaPosible) * 100;
                agrupacion.setIndiceIndisponibilidad(indiceIndisponibilidad);
            }else
            {
                agrupacion.setIndiceIndisponibilidad(0);
            }
            // No-gest fields are set only while the shared flag is on; otherwise the Agrupacion
            // keeps whatever values it already has for them.
            if(CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()){
                double indiceIndisponibilidadNoGest = 0;
                if (energiaPosible > 0) {
                    indiceIndisponibilidadNoGest = (energiaIndisponibleIndTecNoGest / energiaPosible) * 100;
                    agrupacion.setIndiceDescargoIndisponibilidadTecnicaNoGest(indiceIndisponibilidadNoGest);
                }else
                {
                    agrupacion.setIndiceDescargoIndisponibilidadTecnicaNoGest(0);
                }
                
                agrupacion.setEnergiaIndisponibleIndisponibilidadTecnicaNoGest(energiaIndisponibleIndTecNoGest);
                agrupacion.setEnergiaPosibleIndisponibilidadTecnicaNoGest(energiaPosible);
            }
            
            // Cross ratios between indices, as percents. Example: an indisponibilidad index of 3
            // and a descargo index of 5 give 60. With indiceDescargo at 0, both descargo-based
            // ratios are zeroed, but setIndiceIncidenciaDescargo is written again below when
            // indiceIncidencia is positive.
            if (indiceDescargo > 0) {
                agrupacion.setIndiceIndiponibilidadDescargo(indiceIndisponibilidad / indiceDescargo * 100);
            } else {
                agrupacion.setIndiceIncidenciaDescargo(0);
                agrupacion.setIndiceIndiponibilidadDescargo(0);
            }
            if (indiceIncidencia > 0) {
                agrupacion.setIndiceIncidenciaDescargo(indiceDescargo / indiceIncidencia * 100);
                agrupacion.setIndiceIndisponibilidadIncidencia(indiceIndisponibilidad / indiceIncidencia * 100);

            } else {
                agrupacion.setIndiceIndisponibilidadIncidencia(0);
                agrupacion.setIndiceIncidenciaDescargo(0);
            }
                // A maxMin equal to 1 reports the summed power extremes; any other value reports
                // zeros.
                if (indicesData.getMaxMin() == 1) {
                   agrupacion.setPotenciaMaximaDescargo(potenciaMaxIndisponibleDegeAgrupacion);
                   agrupacion.setPotenciaMinimaDescargo(potenciaMinIndisponibleDegeAgrupacion);
                   agrupacion.setPotenciaMaximaIncidencia(potenciaMaxIndisponibleIngeAgrupacion);
                   agrupacion.setPotenciaMinimaIncidencia(potenciaMinIndisponibleIngeAgrupacion);
                   agrupacion.setPotenciaMaximaIndisponibilidad(potenciaMaxIndisponibleIndisAgrupacion);
                   agrupacion.setPotenciaMinimaIndisponibilidad(potenciaMinIndisponibleIndisAgrupacion);
                } else {
                   agrupacion.setPotenciaMaximaDescargo(0);
                   agrupacion.setPotenciaMinimaDescargo(0);
                   agrupacion.setPotenciaMaximaIncidencia(0);
                   agrupacion.setPotenciaMinimaIncidencia(0);
                   agrupacion.setPotenciaMaximaIndisponibilidad(0);
                   agrupacion.setPotenciaMinimaIndisponibilidad(0);
                }

            agrupacion.setHorasIndispEquiv(horasIndisponibilidadEquiv);

            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            // The label uses the unshifted start and the end shifted back with -1, giving a
            // dd/MM/yyyy - dd/MM/yyyy range in the terms the caller passed.
            String fInicio = formatter.format(vInicios.elementAt(j));
            fTsFin = CenBdiDateFunctionsHelper.moveDate(fTsFin, 0, 0, -1, 0, 0, 0);
            String fFin = formatter.format(fTsFin);
            agrupacion.setRangoFechas(fInicio.concat(" - ").concat(fFin));
            // nombre y cod de la agrupación
            agrupacion.setDescAgrupacion(nomFuncional);
            agrupacion.setCodAgrupacion(codFuncional);

            vecResultados.add(agrupacion);
        }
        return vecResultados;

    }

    /**
     * With calcular equal to 1 and a group percentage in (0, 100], returns the percentage as a
     * fraction. In every other case it returns 1.0, which leaves powers unscaled. Example: 75
     * gives 0.75, while 0 or 150 gives 1.0.
     */
    private double getIndiceUfg(CenOpeIndicesData.Grupo grupo, long calcular){
        double indUfg = 0;
        
        if(calcular == 1)
        {
            double porcentaje = grupo.getPorcUfgGrupo();
            if(porcentaje>0.00 && porcentaje <=100.00)
            {
                indUfg = porcentaje/100.00;
            }
            else
            {
                indUfg = 1.0;
            }
        }
        else
        {
            indUfg = 1.0;
        }
        
        return indUfg;
    }
    
    /**
     * Integrates the group's power history over the sub-range by walking rows from the end
     * backwards. Each change inside the range contributes its power up to the current end and then
     * becomes the new end; the first change at or before fInicio closes the sum. Rows must come
     * newest first for this to add up. The total is scaled by porcUfg.
     */
    private double getEnergiaPosible(Timestamp fInicio, Timestamp fFin, String cCodGrupo, double porcUfg)  throws BusinessRuleException, GcqsQuerySystemException, SQLException {
    
        // The arguments are the group code and the shared rest type, wrapped as the single
        // argument list of the method.
        String sTipoResto = CenOpeShared.getTipoRestoPotMaxima();
        Vector vArguments  = new Vector();
        vArguments.addElement(cCodGrupo);
        vArguments.addElement(sTipoResto);            
        Vector vArgumentsForQuery  = new Vector();
        vArgumentsForQuery.add(vArguments);        
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        
        try {
        
            String sMethodName = "CENOPE_MET_HISTORICO_POTENCIA_NETA";       
            querySystem = new GcqsQuerySystem(sMethodName,
                                                  vArgumentsForQuery,
                                                  bdiheader.getUser().getId(),
                                                  bdiheader.getUser().getName(),
                                                  bdiheader.getProfile().getId(),
                                                  bdiheader.getLanguage().getLanguageCode(),
                                                  bdiheader.getCountry().getCountryCode());
            querySystem.setConnection(bdiheader.getConn());
            querySystem.execute();
            Vector vAux = querySystem.getResults();
            // Reads only the first result; a missing result, or a null result set there, throws
            // instead of returning 0.
            Vector vResults = (Vector) vAux.elementAt(0);
            rs = (ResultSet) vResults.elementAt(1);

            boolean lContinuar = true;        
            double nEnergiaPosible = 0;
            double tiempo = 0;
            double potencia = 0;
        
            // Example, if getHoursBetweenDates gives 12 for each half of a 24-hour range: a
            // mid-range change at power 100 adds 1200 and moves the end back, then an older change
            // at power 80 adds 960 and stops the walk, for a total of 2160 before scaling. If no
            // change is at or before fInicio, the stretch before the oldest change adds nothing.
            while (rs.next() && lContinuar) {
                potencia = rs.getDouble("VALOR_CARACTERISTICA");
                Timestamp fFechaPotencia = rs.getTimestamp("FEC_HOR_CAMBIO");
                if(fFechaPotencia.before(fInicio) || fFechaPotencia.equals(fInicio)) {
                    tiempo = CenOpeDateHelper.getHoursBetweenDates(fInicio, fFin);
                    nEnergiaPosible += potencia * tiempo;
                    lContinuar = false;
                }
                else if (fFechaPotencia.before(fFin) && fFechaPotencia.after(fInicio)) {
                    tiempo = CenOpeDateHelper.getHoursBetweenDates(fFechaPotencia, fFin);
                    nEnergiaPosible += potencia * tiempo;
                    // Only the local reference changes; the caller's fFin is left as it was.
                    fFin = fFechaPotencia;
                    lContinuar = true;
                }
                else if (fFechaPotencia.after(fFin) || fFechaPotencia.equals(fFin)) {
                    lContinuar = true;
                }
            }
        
            return nEnergiaPosible * porcUfg;
            
        } finally {
            // Statements are closed before the result set, and errors while closing either are
            // ignored so they do not replace the method's own result or exception.
            if (querySystem != null) try { querySystem.closeStatements(); } catch(SQLException sqle) {}
            if (rs != null) try { rs.close(); } catch(SQLException sqle) {}   
        }    
    }
    


    /**
     * Splits a new record against same-group records already in vDatos so that stored pieces do
     * not cover the same time twice. It returns true when it found at least one such record, in
     * which case it has appended the new record, or its replacement, itself. noGest selects
     * calcularIndispNoGest, with the tariff vectors and vDatosIndisp, instead of calcular.
     */
    private boolean generaDatosConPotenciasRestrictivas(CenOpeDatoEnergia datoEnergia, Vector vDatos, double indiceUfg, boolean noGest, Vector vTarifPeriod, Vector vTarifGroup) throws CenBusinessRuleException {
            
            //Obtenemos todos los datos necesarios del último CenOpeDatoEnergia
            String sCodGrupo = datoEnergia.getCodGrupo();
            Timestamp fInicioDato = datoEnergia.getFecHorIni();
            Timestamp fFinDato = datoEnergia.getFecHorFin();
            double nDatoPotDisponible = datoEnergia.getPotDisponible();
            double nDatoPotNominal = datoEnergia.getPotNominal();
            //Solicitud de descargo
            int iAcuerdoEjecucion = datoEnergia.getAcuerdoEjecucion();    
            Timestamp fSolDescargo = datoEnergia.getFecHorSolDescargo();
            
            boolean devuelve = false;
            // k is taken before the loop, so pieces appended during the scan are not examined
            // again.
            int k = vDatos.size();
            //Datos auxiliares
            
            for (int i=0; i < k; i++) {
                
                CenOpeDatoEnergia datoEnergiaAux = (CenOpeDatoEnergia) vDatos.get(i);
                String sCodGrupoAux = datoEnergiaAux.getCodGrupo();
                Timestamp fInicioDatoAux = datoEnergiaAux.getFecHorIni();
                Timestamp fFinDatoAux = datoEnergiaAux.getFecHorFin();
                double nPotNominalAux = datoEnergiaAux.getPotNominal();   
                double nPotDisponibleAux = datoEnergiaAux.getPotDisponible();
                int iAcuerdoEjecucionAux = datoEnergiaAux.getAcuerdoEjecucion();
                Timestamp fSolDescargoAux = datoEnergiaAux.getFecHorSolDescargo();
                
                // A match is an existing record of the same group whose interval contains the new
                // start: its start is at or before it and its end strictly after it. Records that
                // begin inside the new one are not matched.
                if (sCodGrupo.equals(sCodGrupoAux) && 
                    (fInicioDato.after(fInicioDatoAux) || fInicioDato.equals(fInicioDatoAux)) && fInicioDato.before(fFinDatoAux)) {
                                    
                    // The existing record is cut in place to end where the new one starts and is
                    // then recomputed, so a stored piece changes without being re-added.
                    datoEnergiaAux.setFecHorFin(fInicioDato);
                    if(noGest){datoEnergiaAux.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);}
                    else{datoEnergiaAux.calcular();}
                    
                    double nPotRestrictiva = 0;   
                    
                    if(noGest){datoEnergia.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);}
                    else{datoEnergia.calcular();}
                    
                    // The new record ends inside the existing one, so the rest of the existing
                    // interval is added as a fresh piece with the existing powers. Example: an
                    // existing 00:00-08:00 at P1 and a new 04:00-06:00 at P2 leave 00:00-04:00 at
                    // P1, then add 06:00-08:00 at P1 and 04:00-06:00 at P2.
                    if (fFinDato.before(fFinDatoAux)) {                            
                        
                        CenOpeDatoEnergia datoEnergiaNuevo =
                            new CenOpeDatoEnergia(sCodGrupoAux, fFinDato, fFinDatoAux, 
                                                    nPotDisponibleAux, nPotNominalAux,iAcuerdoEjecucionAux,fSolDescargoAux); 
                        if(noGest)
                        {     
                            // In no-gest mode, the overlapped span is also priced with the
                            // existing record's powers, and whichever version has more unavailable
                            // energy is the one stored.
                            datoEnergiaNuevo.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                            
                            CenOpeDatoEnergia datoEnergiaSolapado = new CenOpeDatoEnergia(sCodGrupoAux,
                                                                                          datoEnergia.getFecHorIni(),
                                                                                          datoEnergia.getFecHorFin(), 
                                                                                          nPotDisponibleAux, 
                                                                                          nPotNominalAux, 
                                                                                          iAcuerdoEjecucionAux, 
                                                                                          fSolDescargoAux);
                            datoEnergiaSolapado.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                            datoEnergia.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                            if(datoEnergiaSolapado.getEnergiaIndisponible() > datoEnergia.getEnergiaIndisponible()){
                                datoEnergia = datoEnergiaSolapado;
                            }
                            
                        }else{datoEnergiaNuevo.calcular();} 
                        
                        
                        vDatos.add(datoEnergiaNuevo);
                        
                        vDatos.add(datoEnergia);                        
                        
                    } else if (fFinDato.equals(fFinDatoAux)) {
                        
                        // Both records end together, so nothing remains of the existing interval
                        // after the new start. Only the new record, or in no-gest mode the
                        // higher-energy copy, is added.
                        if(noGest)
                        { 
                            
                            CenOpeDatoEnergia datoEnergiaSolapado = new CenOpeDatoEnergia(sCodGrupoAux,
                                                                                          datoEnergia.getFecHorIni(), 
                                                                                          datoEnergia.getFecHorFin(), 
                                                                                          nPotDisponibleAux, 
                                                                                          nPotNominalAux, 
                                                                                          iAcuerdoEjecucionAux, 
                                                                                          fSolDescargoAux);
                            
                            datoEnergiaSolapado.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                            datoEnergia.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                            if(datoEnergiaSolapado.getEnergiaIndisponible() > datoEnergia.getEnergiaIndisponible()){
                                datoEnergia = datoEnergiaSolapado;
                            }
                            
                        }
                        
                        vDatos.add(datoEnergia);
                        
                    } else {
                        // The new record runs past the existing end, so it is cut to that end and
                        // the remainder becomes a fresh piece with the new record's own powers.
                        // Example: an existing 00:00-06:00 and a new 04:00-10:00 give 00:00-04:00,
                        // 04:00-06:00 and 06:00-10:00, the last two at the new powers.
                        datoEnergia.setFecHorFin(fFinDatoAux);
                        CenOpeDatoEnergia datoEnergiaNuevo =
                            new CenOpeDatoEnergia(sCodGrupo, fFinDatoAux, fFinDato, 
                                                    nDatoPotDisponible, nDatoPotNominal,iAcuerdoEjecucion,fSolDescargo);
                        
                        if(noGest)
                        {                              
                          datoEnergiaNuevo.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                          datoEnergia.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp); 
                          //POSIBLE CASO SOLAPADO ENTREE ELLOS
                          CenOpeDatoEnergia datoEnergiaSolapado = new CenOpeDatoEnergia(sCodGrupoAux,
                                                                                        datoEnergia.getFecHorIni(), 
                                                                                        datoEnergia.getFecHorFin(), 
                                                                                        nPotDisponibleAux, 
                                                                                        nPotNominalAux, 
                                                                                        iAcuerdoEjecucionAux, 
                                                                                        fSolDescargoAux);
                          datoEnergia.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                          datoEnergiaSolapado.calcularIndispNoGest(vTarifPeriod,vTarifGroup,vDatosIndisp);
                          if(datoEnergiaSolapado.getEnergiaIndisponible() > datoEnergia.getEnergiaIndisponible()){
                              datoEnergia = datoEnergiaSolapado;
                          }
                        }
                        else
                        {
                            datoEnergiaNuevo.calcular();
                            datoEnergia.calcular();
                        }
                        


                        // The tail piece is not checked against other stored records.
                        vDatos.add(datoEnergia);
                        vDatos.add(datoEnergiaNuevo);                        
                    }            
                    
                    
                    // Set on a matching pass, and kept on later passes that do not match.
                    devuelve = true;
                    
                }                
            }            
            
            // True if any existing record matched, in which case the caller adds nothing more for
            // this record.
            return devuelve;
    }
    
    /**
     * Parses with the given pattern in the default locale and time zone and returns the same
     * instant as a Timestamp; the java.sql.Date step keeps the milliseconds unchanged.
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than fail,
     * and unparsable text throws ParseException.
     */
    private static Timestamp convertStringToDate(String date, String patron) throws java.text.ParseException
    {
        java.sql.Date sdate = null;
        Timestamp dateTs = null;
        SimpleDateFormat formatter = new SimpleDateFormat(patron);
        Date dd;
        dd = formatter.parse(date);
        sdate = new java.sql.Date(dd.getTime());
        dateTs = new Timestamp(sdate.getTime());
        return dateTs;

    } 
    
}  // fin de la Clase.
