/*
 * Loads the hourly energy rows of an uploaded Casación de Energía template into measurements, and
 * returns the rows it rejects. loadData is the entry point. It opens one pooled connection with
 * autocommit off in createHeader, then buildBeanObject turns each row of cells into a
 * CenOpeCasEneBeanHelper through processColumns. checkData validates each bean, resolves its
 * measure code and hourly timestamp, skips hours already stored, flags overlapping unavailability
 * records and collects the measurements. insertData stores them only when no error was raised, and
 * loadData then commits and releases the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionC;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionS;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.helper.CenOpeCasEneBeanHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * All members are static and keep no state between calls. The steps share only the connection and
 * user data carried by the CenOpeRqHeaderData that createHeader builds, so they must run inside
 * one loadData call.
 */
public class CenOpeCasEneInterfInsert {

    /**
     * Column codes of the template cells, matched against the parsed getCodigo() of each cell in
     * processColumns; cells with any other code are ignored.
     */
    private static final int INSTALACION = 1;
    private static final int FECHAINICIO = 2;
    private static final int HORA = 3;
    private static final int ENERGIA = 4;
    private static final int ID_INSTALACION = 5;
    /**
     * Properties file read for the decimal separator and for the user, profile, language and
     * country used to build the batch header.
     */
    private static final String SZFILEPROPERTIESGENERAL = "ocen.operacion.batchProcessList.CenOpeCasEneInterfInsert.properties";
    private static final String CTE_LANGUAGE_CODE = "languageCode";
    private static final String CTE_COUNTRY_CODE = "countryCode";
    private static final String CTE_USER_ID = "userId";
    private static final String CTE_USER_NAME = "userName";
    private static final String CTE_PROFILE = "profileId";
    private static final String SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCasEneInterfInsert";
    /**
     * Pattern used to parse the start-date cell when it arrives as text.
     */
    private static final String DATE_FORMAT = "yyyyMMdd HH:mm:ss";

    /**
     * Property key of the decimal separator, which is replaced by '.' before numeric text cells
     * are parsed.
     */
    private static final String CTE_DECIMAL_SEP = "decimalSep";

    /**
     * (metodo generalizado de carga de datos para la interfaz de Casación de Energías)
     * realiza la carga de datos a traves de los ficheros cargados por el operador
     * @param lstTrama contiene las tramas leidas del fichero
     * @return lstRetorno contiene los errores del fichero que se van a llenar.
     * @throws Exception
     */
    public static List loadData(List lstTrama) throws Exception {

        // Error rows returned to the caller. It is empty when no row raised an error, and in that
        // case every accepted row was inserted.
        ArrayList arrLstRetorno = new ArrayList();
        List lstDatos = null;

        Log.getInstance().info("Inicio de interfaz que inserta datos de Casación de Energía");

        // Obtenemos una cabecera de tipo BDI
        CenOpeRqHeaderData rqHeader = null;

        try {
            // The connection opened here has autocommit off and is used by every later read,
            // update and insert, so the commit below covers the validation-time updates and the
            // inserts together.
            rqHeader = createHeader();

            // Construir bean con tramas leidas
            lstDatos = buildBeanObject(lstTrama);

            // Procesar y validar datos
            processData(lstDatos, arrLstRetorno, rqHeader);

            // Reached only when no exception escaped, and it also runs when the error list is not
            // empty.
            rqHeader.getConn().commit();
        } finally {

            try {
                // After a successful commit this rollback has nothing left to undo. When an
                // exception escaped, it discards everything done on the connection.
                if (rqHeader.getConn() != null && !rqHeader.getConn().isClosed()) {
                    // En caso de que hayan ocurrido errores, se hara un rollback
                    rqHeader.getConn().rollback();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            if (rqHeader.getConn() != null) {
                // The connection goes back to the pool only after the transaction has been
                // committed or rolled back.
                freeConnection(rqHeader.getConn());
            }
            Log.getInstance().info("Fin de interfaz de Casación de Energías");
        }
        return arrLstRetorno;
    }

    /**
     * (Formatea el listado de trama para crear el List<Beans> requerido)
     * @param lstTrama
     * @return List<Beans>
     */
    private static List buildBeanObject(List lstTrama) {

        // El objeto de retorno
        ArrayList lstDatos = new ArrayList();

        List lstColumns = new ArrayList();
        CenOpeCasEneBeanHelper bean = null;

        Log.getInstance().info("INICIO buildBeanObject()");

        // Each element of lstTrama is one template row, itself a list of
        // CenBdiPlantillaCargaEntrada cells. One bean is produced per row, in the same order, even
        // when none of its cells converts.
        for (int i = 0; i < lstTrama.size(); i++) {
            lstColumns = (List) lstTrama.get(i);

            bean = new CenOpeCasEneBeanHelper();

            for (int j = 0; j < lstColumns.size(); j++) {

                CenBdiPlantillaCargaEntrada cEntrada = null;
                cEntrada = (CenBdiPlantillaCargaEntrada) lstColumns.get(j);

                // Invoco a un método para que rellene los datos del bean.
                processColumns(bean, cEntrada);
            }

            // Agrego bean al retorno
            lstDatos.add(bean);
        }

        Log.getInstance().info("END buildBeanObject()");

        return lstDatos;
    }

    /**
     * (almacena por cada iteración los datos y los añade al bean genérico a retornar)
     * @param bean ()
     * @param cEntrada ()
     */
    private static void processColumns(CenOpeCasEneBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada) {

        int iCod;
        Date dtAux = null;
        // The properties are loaded again for every cell, and only the decimal separator is used
        // here.
        Properties propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIESGENERAL);
        String decSeparator = propiedades.getProperty(CTE_DECIMAL_SEP);

        // Parsed outside the try, so a non-numeric cell code propagates out of loadData instead of
        // being swallowed.
        iCod = Integer.parseInt(cEntrada.getCodigo());

        // Every cell sets the row number, so the bean keeps the row of its last cell; checkData
        // writes it into error rows.
        bean.setFila(cEntrada.getFila());

        // Any conversion failure is swallowed and leaves that field unset. checkData reports an
        // unset date, hour or energy.
        try {

            switch (iCod) {

            case INSTALACION:
                bean.setInstalacion((String) cEntrada.getValor());
                break;
            case FECHAINICIO:
                if (cEntrada.getValor() != null && !cEntrada.equals("")) {
                    // Text is parsed with DATE_FORMAT. A value of another type fails the cast, the
                    // exception is swallowed and the date stays unset.
                    dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), DATE_FORMAT);
                    bean.setFechaInicio(dtAux);
                }
                break;
            case HORA:
                if (cEntrada.getValor() != null && !cEntrada.equals("")) {
                    // Spreadsheet numbers arrive as Double and are truncated, so 14.0 becomes 14.
                    // Integer and Long are taken as they are, and text is parsed as an integer
                    // after the separator swap.
                    if (cEntrada.getValor() instanceof java.lang.Double) {
                        bean.setHora(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
                    } else if (cEntrada.getValor() instanceof java.lang.Integer) {
                        bean.setHora((Integer) cEntrada.getValor());
                    } else if (cEntrada.getValor() instanceof java.lang.String) {
                        bean.setHora(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
                    } else if (cEntrada.getValor() instanceof java.lang.Long) {
                        bean.setHora(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
                    }
                }
                break;
            case ENERGIA:
                if (cEntrada.getValor() != null && !cEntrada.equals("")) {
                    // Only Double and String values are read; an Integer or Long leaves the energy
                    // unset. For example, with separator ',' the text 12,5 becomes 12.5.
                    if (cEntrada.getValor() instanceof java.lang.Double) {
                        bean.setEnergia((Double) cEntrada.getValor());
                    } else if (cEntrada.getValor() instanceof java.lang.String) {
                        bean.setEnergia(new Double(Double.parseDouble(((String) cEntrada.getValor()).replace(decSeparator,
                            "."))));
                    }
                }
                break;
            case ID_INSTALACION: // Para que no salga por el default
                // The numeric id read here is what checkData validates and uses for lookups, while
                // the INSTALACION text is only written to the log.
                if (cEntrada.getValor() != null && !cEntrada.equals("")) {
                    if (cEntrada.getValor() instanceof java.lang.Double) {
                        bean.setIdInstalacion(new Long((long) ((Double) cEntrada.getValor()).doubleValue()));
                    } else if (cEntrada.getValor() instanceof java.lang.String) {
                        bean.setIdInstalacion(new Long(Long.parseLong(((String) cEntrada.getValor()).replace(decSeparator,
                            "."))));
                    } else if (cEntrada.getValor() instanceof java.lang.Long) {
                        bean.setIdInstalacion((Long) cEntrada.getValor());
                    }
                }
                break;
            default:

                break;
            }

        } catch (Exception e) {

            e.toString();
        }
    }

    /**
     * (ejecuta el proceso de validación e inserción de los datos leidos desde tramas)
     * @param lstDatos
     * @param lstErrors
     * @param rqHeader
     * @throws BusinessRuleException
     */
    private static void processData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader)
            throws BusinessRuleException {

        List lstMeasures = null;

        // Valida los datos leídos de la trama
        lstMeasures = checkData(lstDatos, lstErrors, rqHeader);

        // A single error from any row skips insertData for every row, so the measurements of a
        // template are inserted all together or not at all.
        if (lstErrors.isEmpty()) {

            // Inserta los datos a partir de los datos leídos de la trama
            insertData(lstMeasures, rqHeader);
        }
    }

    /**
     * (método para comprobar que los datos son correctos)
     * @param lstDatos
     * @param lstErrors
     * @param header
     * @return
     */
    private static List checkData(List lstDatos, List lstErrors, CenOpeRqHeaderData header) {

        CenOpeCasEneBeanHelper bean = null;
        CenBdiMeasureReadingsValuesData measure = null;
        List lstEnergias = new ArrayList();
        List vList = null;
        long lCodMedida = 0;
        long lCodPartMesAgr = 0;
        long lIdTimeZone = 0;
        // Minutes before and after each hour that widen the unavailability search window. Both
        // stay 0 when there is no configuration row or the value is null.
        int iAnt = 0;
        int iPos = 0;
        boolean bAdd = false;
        String strCodMedida = null;
        String strError = null;
        Calendar cCal = Calendar.getInstance();
        Timestamp tsFec = null;
        Date ldtFecAnt = null;
        Date ldtFecPos = null;
        CenbdeElementos pElem = null;
        CenbdmMedidas pMedida = null;
        CenopeAlarIndispConfig pConfig = null;
        CenopeIndispIndisp pIndisp = null;
        CenBdiTimeZoneHelper cCenBdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String toDate = "', 'yyyy-mm-dd hh24:mi:ss')";

        try {

            Log.getInstance().info("INICIO checkData()");
            // Only the first configuration row is used.
            vList = CenopeAlarIndispConfig.search(header.getConn(), "", "");

            if (!vList.isEmpty()) {
                pConfig = (CenopeAlarIndispConfig) vList.get(0);

                if (!pConfig.isNullIntAntCasacEnerg()) {
                    iAnt = (int) pConfig.getIntAntCasacEnerg();
                }

                if (!pConfig.isNullIntPosCasacEnerg()) {
                    iPos = (int) pConfig.getIntPosCasacEnerg();
                }
            } // if

            // The field checks stop at the first failure, so each row adds at most one validation
            // error. bAdd carries the outcome through the measure lookup, the duplicate check and
            // the insertion.
            for (int i = 0; i < lstDatos.size(); i++) {

                bean = (CenOpeCasEneBeanHelper) lstDatos.get(i);
                bAdd = true;

                // Controlar Instalacion
                if (bean.getIdInstalacion() != null && bean.getIdInstalacion() > 0) {
                    pElem = CenbdeElementos.read(header.getConn(), bean.getIdInstalacion());

                    if (pElem == null) {
                        strError = "Valor no válido introducido para la Instalación: " + bean.getIdInstalacion();
                        CenBdiLogMonitor.dataError(strError);

                        addError(lstErrors, strError, "INSTALACION", bean.getFila());
                        bAdd = false;
                    }
                } else {
                    bAdd = false;
                }

                // Controlar Fecha Inicio
                if (bAdd && bean.getFechaInicio() == null) {
                    strError = "Valor no válido introducido para la Fecha Inicio";
                    CenBdiLogMonitor.dataError(strError);

                    addError(lstErrors, strError, "FECHA INICIO", bean.getFila());
                    bAdd = false;
                }

                // Controlar Hora
                if (bAdd && bean.getHora() == null) {
                    strError = "Valor no válido introducido para la Hora";
                    CenBdiLogMonitor.dataError(strError);

                    addError(lstErrors, strError, "HORA", bean.getFila());
                    bAdd = false;
                }

                // Controlar Energia
                if (bAdd && bean.getEnergia() == null) {
                    strError = "Valor no válido introducido para la Energía";
                    CenBdiLogMonitor.dataError(strError);

                    addError(lstErrors, strError, "ENERGIA", bean.getFila());
                    bAdd = false;
                }

                // Si todos los controles han ido bien...
                if (bAdd) {

                    // Buscar medida
                    strCodMedida = obtainCodMeasure(pElem, CenOpeShared.getOpeCodCaracteristicaCasacionEnerg(), header);

                    if (strCodMedida != null && !strCodMedida.equals("")) {
                        try {
                            // An empty, missing or non-numeric code becomes 0 and is reported as
                            // an unconfigured measure.
                            lCodMedida = new Long(strCodMedida).longValue();
                        } catch (NumberFormatException numberFormatEx) {
                            lCodMedida = 0;
                        }
                    } else {
                        lCodMedida = 0;
                    }

                    bean.setCodMedida(lCodMedida);

                    if (lCodMedida == 0) {
                        strError = "Medida no configurada";
                        CenBdiLogMonitor.dataError(strError);

                        addError(lstErrors, strError, "MEDIDA", bean.getFila());
                        bAdd = false;
                    } else {

                        // Ajustar hora a Timestamp (restamos una hora para hacer
                        // inclusivo el periodo energetico)
                        if (bean.getFechaInicio() != null) {
                            // Example: hour 14 gives 13:00 of the start date, while hour 0 gives
                            // 23:00 of the previous day because Calendar.add rolls the date back.
                            // The lenient Calendar also accepts hour 24, which ends as 23:00 of
                            // the start date.
                            cCal = Calendar.getInstance();

                            cCal.setTimeInMillis(bean.getFechaInicio().getTime());
                            cCal.set(Calendar.HOUR_OF_DAY, bean.getHora().intValue());
                            cCal.set(Calendar.MINUTE, 0);
                            cCal.set(Calendar.SECOND, 0);
                            cCal.set(Calendar.MILLISECOND, 0);

                            cCal.add(Calendar.HOUR_OF_DAY, -1);
                            tsFec = new Timestamp(cCal.getTimeInMillis());

                            // The time zone is looked up again for each row's installation.
                            if (CenOpeShared.getZonaHorariaPlantillaCasEnergia()) {

                                lIdTimeZone = getIdTimeZone(bean.getIdInstalacion(), header);
                                tsFec.setTime(cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(tsFec, lIdTimeZone)
                                        .getTime());
                            }
                        }

                        // Comprobar que la medición no esta ya metida
                        pMedida = CenbdmMedidas.read(header.getConn(), lCodMedida);

                        // The partition-month code narrows the search in the measurement tables to
                        // the right partition.
                        lCodPartMesAgr = CenBdiMeasurementHelper.getCodPartMesAgr(pMedida.getCodPartAgr(), tsFec);

                        // A measurement with the same partition, measure and timestamp in
                        // CenbdmMedicionS, or else in CenbdmMedicionC, drops the row silently
                        // without an error. Reloading the same template therefore adds nothing for
                        // hours already stored.
                        vList = CenbdmMedicionS.search(header.getConn(), " cod_part_mes_agr = " + lCodPartMesAgr
                                + " AND COD_MEDIDA=" + pMedida.getCodMedida() + " AND FECHA = TO_DATE('"
                                + format.format(tsFec) + "','yyyy-mm-dd hh24:mi:ss')", "");

                        if (vList.isEmpty()) {
                            vList = CenbdmMedicionC.search(header.getConn(), " cod_part_mes_agr = " + lCodPartMesAgr
                                    + " AND COD_MEDIDA=" + pMedida.getCodMedida() + " AND FECHA = TO_DATE('"
                                    + format.format(tsFec) + "','yyyy-mm-dd hh24:mi:ss')", "");

                            if (!vList.isEmpty()) {
                                bAdd = false;
                            }
                        } else {
                            bAdd = false;
                        }
                    }
                }

                if (bAdd) {
                    // Asignar medición
                    measure = setMeasurementInsert(bean, tsFec, header);

                    Log.getInstance().info("CAS-ENE - Medición añadida: Instalación: " + bean.getInstalacion()
                            + " Fecha: " + bean.getFechaInicio() + " Hora: " + bean.getHora() + " COD_MEDIDA: "
                            + pMedida.getCodMedida());

                    // Example: tsFec 13:00 with iAnt 30 and iPos 15 gives a window from 12:30 to
                    // 14:15, both bounds included. The extra hour covers the whole energy period
                    // that starts at tsFec.
                    cCal.setTimeInMillis(tsFec.getTime());
                    cCal.add(Calendar.MINUTE, -iAnt);

                    ldtFecAnt = new Date(cCal.getTimeInMillis());

                    cCal.setTimeInMillis(tsFec.getTime());
                    cCal.add(Calendar.MINUTE, iPos);
                    cCal.add(Calendar.HOUR_OF_DAY, 1);

                    ldtFecPos = new Date(cCal.getTimeInMillis());

                    String strWhere = "FEC_HOR_INI_REAL_TS >= to_date('"
                            + SQLLanguageHelper.simpleDateToFullString(ldtFecAnt) + toDate
                            + " and FEC_HOR_INI_REAL_TS <= to_date('"
                            + SQLLanguageHelper.simpleDateToFullString(ldtFecPos) + toDate + " and ID_NODO_INSTAL = "
                            + bean.getIdInstalacion() + " and NVL(validado, 0) = 0";

                    Log.getInstance().info("WHERE: " + strWhere);

                    // Each unvalidated unavailability of the installation that starts inside the
                    // window is marked as not characterized and stamped with this class and the
                    // current date. These updates run on the shared connection during validation,
                    // before it is known whether insertData will run.
                    vList = CenopeIndispIndisp.search(header.getConn(), strWhere, "");

                    for (int j = 0; j < vList.size(); j++) {
                        pIndisp = (CenopeIndispIndisp) vList.get(j);

                        Log.getInstance().info(
                            "CAS-ENE - Se actualiza la indisp: " + pIndisp.getIdIndisp());

                        pIndisp.setCaracterizado(false);
                        pIndisp.setUpdateDateExtended(new java.sql.Date(System.currentTimeMillis()));
                        pIndisp.setUpdateProgram(CLASS_NAME);
                        pIndisp.setCalcDate(new java.sql.Date(Calendar.getInstance().getTimeInMillis()));

                        pIndisp.update(header.getConn());
                    }

                    // Only rows that passed every check reach the list given to insertData.
                    lstEnergias.add(measure);
                }
            } // for

        } catch (Exception ex) {

            // Any exception ends the loop for all remaining rows and adds one error row with the
            // exception message and an empty field and row. Rows already accepted stay in the
            // returned list, but processData will not insert them because the error list is no
            // longer empty.
            CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
            addError(lstErrors, ex.getMessage(), "", "");

        }

        Log.getInstance().info("END checkData()");

        return lstEnergias;
    }

    /**
     * (llama a una QS donde mediante los codigos resto para una caracteristica, se determinan las medidas que le afectan)
     * @param pElem
     * @param lCodCaract
     * @param header
     * @return
     * @throws CenBusinessRuleException
     * @throws SQLException
     */
    private static String obtainCodMeasure(
    		CenbdeElementos pElem, 
    		long lCodCaract,
            CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {

        Object[] record = null;
        List vList = null;
        String[] strTipoResto = null;
        String strWhere = null;
        String sValorCaracteristica = null;
        String sCodMeasure = null;
        // Query-system method that returns the characteristic values of an element for the given
        // rest types.
        String strMethodName = "CENOPE_MET_BDE_CARACT_BY_TIPO_RESTO";

        // Obtener el valor de la caracteristica requerida
        strWhere = "COD_CARACTERISTICA = " + lCodCaract + " AND COD_TIPO_ELEMENTO = '" + pElem.getCodTipoElemento()
                + "'";

        vList = CenbdeTipoResto.search(header.getConn(), strWhere, "");

        if (!vList.isEmpty()) {
            strTipoResto = new String[1];
            strTipoResto[0] = String.valueOf(((CenbdeTipoResto) vList.get(0)).getIdTipoResto());

            // Transformo el elemento de elementos-entrada en
            // idSecuencialElementos de elementos
            Object[][] obQueryValue = new Object[1][2];
            obQueryValue[0][0] = strTipoResto;
            obQueryValue[0][1] = new Long(pElem.getIdSecuencialElementos());

            // Preparar llamada
            List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);

            // Obtener valor buscado
            // De pElem sacar el valor de la caracteristica (pCarac)
            if (vecQS != null) {

                // Is not needed to verify the get methods from vecQueries,
                // because always there is a single element into the vector
                List queryNumber = (List) vecQS.get(0);

                // Each record overwrites sCodMeasure, so the value of the last record wins.
                for (Iterator iterator = queryNumber.iterator(); iterator.hasNext();) {
                    record = (Object[]) iterator.next();

                    // Obtenemos el valor de su característica
                    sValorCaracteristica = record[1].toString();

                    // El código de medida empieza en la posición 9 del valor
                    sCodMeasure = sValorCaracteristica.substring(9);
                } // for
            } // if
        } // if

        return sCodMeasure;
    }

    /**
     * Releases the conn object to the pool
     * @param conn
     */
    private static void freeConnection(Connection conn) {
        // Libera la conexion utilizada
        Pool dbPool = null;
        try {
            // A closed connection is not handed back. Errors are logged rather than thrown, so the
            // cleanup in loadData's finally completes.
            if (!conn.isClosed()) {

                dbPool = Pool.getInstance();
                dbPool.freeConnection("dbcenope", CLASS_NAME, conn);
            }
        } catch (Exception ex) {
            CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));

        }
    }

    /**
     * @param lstMeasures
     * @param header
     * @throws BusinessRuleException
     */
    private static void insertData(List lstMeasures, CenOpeRqHeaderData header) throws BusinessRuleException {

        Log.getInstance().info("INICIO insertData()");

        CenRqHeaderData headerBdi = null;
        // The BDI message bundle is localized to the header's language and country and is kept
        // apart from the operation bundle set in createHeader.
        ResourceBundle errorBundleBdi = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle",
                new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));

        // The BDI header reuses the same connection, so the inserts join the transaction that
        // loadData commits.
        headerBdi = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(),
                header.getCountry());
        headerBdi.setErrBundle(errorBundleBdi);

        CenBdiInsertMeasurementData cInsertMeasureData = null;

        cInsertMeasureData = new CenBdiInsertMeasurementData();
        cInsertMeasureData.setOnLine(false);
        cInsertMeasureData.setPendingCalc(false);

        // The cast holds because checkData always returns an ArrayList.
        CenBdiMeasurementHelper.insertMeasurement(headerBdi, (ArrayList) lstMeasures, cInsertMeasureData);

        Log.getInstance().info("END insertData()");
    }

    /**
     * Method set measurement
     * 
     * @param bean
     * @param tsFec
     * @param header
     * @return
     */
    private static CenBdiMeasureReadingsValuesData setMeasurementInsert(CenOpeCasEneBeanHelper bean, Timestamp tsFec,
            CenOpeRqHeaderData header) throws SQLException, CenBusinessRuleException {

        long lCodMedida = 0;
        CenbdmMedidas pMedida = null;
        CenBdiMeasureReadingsValuesData measureData = null;

        // checkData has already set the code on the bean. A non-positive code or an unknown
        // measure makes the method return null.
        lCodMedida = bean.getCodMedida();

        if (lCodMedida > 0) {
            // The measure is read again to obtain its type for the reading.
            pMedida = CenbdmMedidas.read(header.getConn(), lCodMedida);

            if (pMedida != null) {
                measureData = new CenBdiMeasureReadingsValuesData();
                measureData.setMeasureCode(lCodMedida);
                measureData.setMeasureType(pMedida.getCodTipoMedida());

                measureData.setFlagOK(1L);

                // Fecha
                measureData.setMeasureDate(tsFec);

                // Valor
                measureData.setValue(bean.getEnergia());

                // The timestamp is already in server time, so no further hourly shift is applied.
                measureData.setCalendarDespl(0); // Desplazamiento horario

                // Iniciar datos no cargados en la plantilla
                measureData.initReading();
                measureData.initTurnNumber();
            } // if
        } // if

        return measureData;
    }

    /**
     * Initiates a new name header object.
     */
    private static CenOpeRqHeaderData createHeader() {
        CenOpeRqHeaderData rqHeader = null;
        Properties propiedades = null;
        PropertiesLoader propertiesLoader = null;
        Pool dbPool = null;
        Connection conn = null;
        ResourceBundle errorBundle = null;

        try {

            Log.getInstance().info("START createHeader()");

            // Obtiene una conexion para toda la ejecución
            dbPool = Pool.getInstance();
            // One connection serves the whole run. Turning autocommit off lets loadData's commit
            // and rollback govern every statement.
            conn = dbPool.getConnection("dbcenope", CLASS_NAME);
            conn.setAutoCommit(false);

            propertiesLoader = PropertiesLoader.getInstance();
            propiedades = propertiesLoader.getProperties(SZFILEPROPERTIESGENERAL);
            // The error bundle's locale comes from the language and country codes in the
            // properties file.
            errorBundle = ResourceBundle.getBundle(SZBUNDLECLASSNAME,
                new Locale(propiedades.getProperty(CTE_LANGUAGE_CODE), propiedades.getProperty(CTE_COUNTRY_CODE)));

            propiedades = null;
            // The same properties file is loaded again, and the header values below are read from
            // it.
            propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIESGENERAL);

            // A missing or non-numeric user or profile id throws here and ends in the catch below.
            long userId = Long.parseLong(propiedades.getProperty(CTE_USER_ID));
            String userName = propiedades.getProperty(CTE_USER_NAME);
            String languageCode = propiedades.getProperty(CTE_LANGUAGE_CODE);
            String countryCode = propiedades.getProperty(CTE_COUNTRY_CODE);
            long profileId = Long.parseLong(propiedades.getProperty(CTE_PROFILE));

            User user = new User(userId);
            user.setName(userName);

            Language language = new Language(languageCode);
            Country country = new Country(countryCode);
            Profile profile = new Profile(profileId);

            rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
            rqHeader.setErrBundle(errorBundle);
            Log.getInstance().info("END createHeader()");

        } catch (Exception ex) {
            // On any failure the connection is returned to the pool and null is returned in place
            // of a header.
            CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));

            if (conn != null) {
                freeConnection(conn);
            }
        }
        return rqHeader;
    }

    /**
     * @param lstErrors
     * @param stError
     * @param campo
     * @param fila
     */
    private static void addError(List lstErrors, String stError, String campo, String fila) {
        // Builds one output row per error, with the message, the field name and the row number as
        // strings.
        CenBdiPlantillaCargaSalida pSalida = new CenBdiPlantillaCargaSalida();

        pSalida.setDescripcionError(stError);
        pSalida.setCampo(campo);
        pSalida.setFila(fila);

        lstErrors.add(pSalida);
    }

    /**
     * (retrieve Idtimezone by idnode)
     * @param lIdNode
     * @param rqHeader
     * @return
     */
    private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException,
            InvalidRequest, GcqsQuerySystemException, SQLException {
        // Query-system name of the lookup that maps a node to its time zone.
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        int intResultSize = 0;
        // Returned as -1 when the query yields no row.
        long lIdTimeZone = -1;

        // The query receives a single argument row holding the node id as text.
        vecArgumentsForQuery = new Vector(1);
        vecArgumentsForQuery.add(String.valueOf(lIdNode));

        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);

        try {
            querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, rqHeader.getUser().getId(), rqHeader
                    .getUser().getName(), rqHeader.getProfile().getId(), rqHeader.getLanguage().toString(), rqHeader
                    .getCountry().toString());

            // Obtenemos la conexion
            querySystem.setConnection(rqHeader.getConn());
            querySystem.execute();

            vecResults = querySystem.getResults();
            intResultSize = vecResults.size();

            // Only the first result is read. Index 1 of its list holds the ResultSet, and only the
            // ID_ZONA_HORARIA of its first row is used.
            if (intResultSize > 0) {

                List vecAux = (List) vecResults.elementAt(0);
                ResultSet rs = (ResultSet) vecAux.get(1);

                try {
                    if (rs.next()) {
                        lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                    }
                } finally {
                    try {
                        // A failure while closing is swallowed so that it cannot replace the time
                        // zone already read.
                        rs.close();
                    } catch (SQLException sqlEx) {
                        rs = null;
                    }
                }
            }

        } finally {

            try {
                // The statements are closed whether or not the query succeeded.
                querySystem.closeStatements();
            } catch (SQLException sqlEx) {
                querySystem = null;
            }
        }

        return lIdTimeZone;
    }

    /**
     * Devuelve el código yyyyMM + codigo Partido Agregacion
     * 
     * @param lCodPartAgr
     * @param ttFecha
     * @return
     */
    public static long getCodPartMesAgr(long lCodPartAgr, Timestamp ttFecha) {
        String zsFecha = null;
        StringTokenizer stklocalToken = null;
        StringBuffer sbCodPartMesArg = null;
        int iCounter = 0;
        long lResult = 0;

        sbCodPartMesArg = new StringBuffer();
        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so the first two tokens split on
        // '-' are the year and the month.
        zsFecha = ttFecha.toString();
        stklocalToken = new StringTokenizer(zsFecha, "-");

        for (iCounter = 0; iCounter < 2; iCounter++) {
            sbCodPartMesArg.append(stklocalToken.nextToken());
        }

        // Codes below 10 are padded to two digits. Example: month 03 with code 7 gives the year
        // followed by 0307, and code 12 gives the year followed by 0312.
        if (lCodPartAgr < 10) {
            sbCodPartMesArg.append('0');
            sbCodPartMesArg.append(lCodPartAgr);
        } else {
            sbCodPartMesArg.append(lCodPartAgr);
        }

        lResult = new Long(sbCodPartMesArg.toString()).longValue();

        return lResult;
    }

}
