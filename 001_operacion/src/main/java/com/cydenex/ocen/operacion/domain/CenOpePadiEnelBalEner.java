/*
 * Builds the BalEne section of the PADI interface response, with one Energy entry for each query
 * row that has at least one usable measure. getBalEne first stores the target energy unit in
 * _codEnergyUnit. obtainValuesQS then runs the query-system method for the given periodicity and
 * element id and, when IDARBOLVIRTUAL is positive, drops rows whose element is not in that virtual
 * tree. getResultValues fetches every reading in one bulk call and, for each remaining row, calls
 * setStructureTree to fill the hierarchy fields. It then calls setStructureNodes or
 * setStructureNodesNull for each of the eight measure categories held in columns 9 to 16.
 * _codEnergyUnit must be set before setStructureNodes runs, which getBalEne guarantees, and the
 * checked failures are turned into business-rule exceptions at its boundary.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsRequestData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <pre>
 * Expone la lógica de negocio para la obtención de los datos requeridos para la Interface con PADI.
 * </pre>
 */
public class CenOpePadiEnelBalEner {

    /**
     * Target energy unit code, parsed from strUnitEnergy on every getBalEne call and read by
     * setStructureNodes. A value of -1 turns unit conversion off. Any other value must exist in
     * CenbdtUnidad, because the lookup takes the first row. Since this is instance state, two
     * calls on one shared instance with different units overwrite each other's value.
     */
    private long _codEnergyUnit;

    /**
     * Bundle key used for InvalidResult and InvalidRequest. Its message placeholder is filled with
     * NUMBERQUERIES rather than 0.
     */
    private static final String ERRORXML = "InvalidRequestXMLFormat";

    /**
     * Bundle key shared by query-system failures and corrupted-register errors, so a caller cannot
     * tell these two cases apart by key.
     */
    private static final String ERRORQS = "ErrorWhileExecutingMethod";

    /**
     * Bundle key for SQLException raised while the rows, readings or lookup tables are read.
     */
    private static final String ERRORSQL = "ErrorWhileOperatingDatabase";

    /**
     * Query-system method run by obtainValuesQS. Its rows must follow the layout the class indexes
     * into: column 7 holds the element sequential id and columns 9 to 16 hold measure codes, with
     * NUMBERCOLUMNSQS columns in all.
     */
    private static final String STRMETHODNAME = "CENOPE_MET_PADI_ENEL_SECCION_BAL_ENER";

    // Número de columnas devueltas en la consulta QS
    private static final int NUMBERCOLUMNSQS = 17;

    // Numero de argumentos para la consulta QS
    private static final int NUMBERARGUMENTS = 2;

    // Número de consultas utilizadas
    private static final int NUMBERQUERIES = 1;

    // Identificador secuencial de la tabla: CENBDE_ELEMENTOS.
    private static final int POSIDSECUENCIAL = 7;

    // Código Medida Actual Bruta Daily
    private static final int CODMEDIDAACTBRUTA = 9;

    // Código Medida Actual Neta Daily
    private static final int CODMEDIDAACTNETAD = 10;

    // Código Medida Natural Neta Daily
    private static final int CODMEDIDANATNETAD = 11;

    // Código Medida Bomba Producida Daily
    private static final int CODMEDIDABOMPRODD = 12;

    // Código Medida Bomba Absorbida Daily
    private static final int CODMEDIDABOMABSRD = 13;

    // Código Medida Consumo Auxiliar Daily
    private static final int CODMEDIDACSMAUXD = 14;

    // Código Medida Perdidas Daily
    private static final int CODMEDIDAPERDIDASD = 15;

    // Código Medida Auxiliar Daily
    private static final int CODMEDIDAAUXILIARD = 16;

    /**
     * Formato de fecha.
     */
    public static final String FORMATOFECHA = "yyyy-MM-dd";

    /**
     * Constructor sin argumentos.
     */
    public CenOpePadiEnelBalEner() {
        // Leaves IDARBOLVIRTUAL at its default of 0, so obtainValuesQS keeps every row without
        // checking tree membership.
        super();
    }

    /**
     * Constructor simple.
     * 
     * @param lIdArbol
     *            Id arbol virtual.
     */
    public CenOpePadiEnelBalEner(Long lIdArbol) {
        // A positive id turns on the tree filter in obtainValuesQS. Zero or a negative id keeps
        // all rows.
        IDARBOLVIRTUAL = lIdArbol;
    }

    /**
     * <pre>
     * Devuelve la estructura de la sección <code>BalEne</code>.
     * </pre>
     * 
     * @param stHeader
     *            Estructura con productor de conexiones a la base de datos.
     * @param loIdSeqElements
     *            Identificador secuencial del nodo seleccionado.
     * @param dateDay
     *            Fecha del día.
     * @param stNodeStruct
     *            Estructura de nodos.
     * @param strPeriodicidad
     *            Periodicidad.
     * @param stRequest
     *            Estructura con los argumentos de la petición.
     * @param errorBundle
     *            mensaje de error.
     * @param strUnitEnergy
     *            unidad energética.
     * @return estructura <code>BalEne</code>.
     * @throws GcqsQuerySystemException
     *             La consulta Qs no se ha ejecutado satisfactoriamente.
     * @throws SQLException
     *             Error una consulta SQL no ha realizado satisfactoriamente
     *             una operación en la base de datos.
     * @throws BusinessRuleException
     *             Lanza excepciones debidas a la restricción de negocio.
     */
    public ICenOpePaDiEnelResult.BalEne getBalEne(CenRqHeaderData stHeader, long loIdSeqElements, Date dateDay,
            CenOpePadiEnelNodeStruct stNodeStruct, String strPeriodicidad, CenOpePaDiEnelRequestDOMImpl stRequest,
            ResourceBundle errorBundle, String strUnitEnergy)
            throws GcqsQuerySystemException, SQLException, BusinessRuleException {
        // Holds the filtered query rows. It is null when nothing was returned or every row was
        // filtered out.
        Object[][] objValuesQS = null;
        ICenOpePaDiEnelResult.BalEne rsBalEne = null;

        // This parse runs before the try block, so a non-numeric or null strUnitEnergy raises
        // NumberFormatException straight to the caller instead of being converted like the
        // failures handled below.
        _codEnergyUnit = new Long(strUnitEnergy);

        try {

            // A null result here is not an error: getResultValues then returns a BalEne with no
            // Energy entries.
            objValuesQS = obtainValuesQS(stHeader, loIdSeqElements, strPeriodicidad);

            // The same header connection is passed on, and getResultValues and its helpers use it
            // for every lookup.
            rsBalEne = getResultValues(objValuesQS, stHeader, stNodeStruct, strPeriodicidad, stRequest, errorBundle);

            return rsBalEne;
        } catch (InvalidResult e) {
            // Fichero XML no válido.
            String key = ERRORXML;
            // errorBundle must be a CenOpeResourceBundle, or this cast throws ClassCastException
            // from inside the handler. For XML errors the message placeholder receives
            // NUMBERQUERIES, which is 1.
            String message = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(key),
                    new Integer(NUMBERQUERIES));

            // Every converted failure uses code -100. Callers therefore tell causes apart only by
            // the key and the localised message.
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, key, message);

        } catch (InvalidRequest e) {
            // Fichero XML no válido.
            String key = ERRORXML;
            // A malformed request is reported under the same key and message as a malformed
            // result.
            String message = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(key),
                    new Integer(NUMBERQUERIES));

            throw Exception_helper.convertToCenBusinessRuleException(e, -100, key, message);

        } catch (GcqsQuerySystemException e) {
            // Error al ejecutar la búsqueda.
            String key = ERRORQS;
            // For query-system failures the placeholder receives 0, not the number of queries.
            String message = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(key),
                    new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(e, -100, key, message);

        } catch (SQLException e) {
            // Error en la operación de la base de datos.
            String key = ERRORSQL;
            // SQL failures from the query, the reading fetch, or the unit, measure and attribute
            // lookups all surface through this handler.
            String message = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(key),
                    new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(e, -100, key, message);

        } catch (GcgcCorruptedRegisterException e) {
            // Error al ejecutar la búsqueda.
            String key = ERRORQS;
            // Corrupted-register errors reuse ERRORQS, so they read exactly like failures of the
            // query system.
            String message = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(key),
                    new Integer(0));

            throw Exception_helper.convertToCenBusinessRuleException(e, -100, key, message);
        } catch (NullPointerException nullE) {
            // NullPointerException is printed to standard error and rethrown unchanged, not
            // converted. BusinessRuleException has no handler here, so it also propagates as is.
            nullE.printStackTrace();
            throw nullE;
        }

    }

    /**
     * <pre>
     * Devuelve la estructura de la sección <code>BalEne</code>.
     * 
     * </pre>
     * 
     * @param objValues
     *            Filas devueltas por la consulta.
     * @param stHeader
     *            Cabecera con la conexión a la base de datos.
     * @param stNodeStruct
     *            Estructura de nodos.
     * @param strPeriodicidad
     *            Periodicidad.
     * @param stRequest
     *            Estructura con los argumentos de la petición.
     * @param errorBundle
     *            mensajes de error.
     * @return estructura <code>BalEne</code>
     * @throws InvalidResult
     *             Lanza excepciones cuando se produzcan formatos erróneos en
     *             la estructura del XML de resultado.
     * @throws InvalidRequest
     *             Lanza excepciones cuando se produzcan formatos erróneos en
     *             la estructura del XML de petición.
     * @throws BusinessRuleException
     *             Lanza excepciones debidas a la restricción de negocio.
     * @throws SQLException
     *             Error en la operación de la base de datos.
     */
    private ICenOpePaDiEnelResult.BalEne getResultValues(Object[][] objValues, CenRqHeaderData stHeader,
            CenOpePadiEnelNodeStruct stNodeStruct, String strPeriodicidad, CenOpePaDiEnelRequestDOMImpl stRequest,
            ResourceBundle errorBundle)
            throws InvalidResult, InvalidRequest, BusinessRuleException, SQLException {
        // For each row the method builds one Energy and fills its hierarchy. It then walks the
        // measure codes gathered from all rows, pairing each code with its reading and with the
        // row's columns 9 to 16, so that each of the eight categories is filled at most once per
        // pass. Categories left open get empty nodes, and the Energy is kept only if at least one
        // category was filled from a measure that is valid on the report date.
        Log logInstance = Log.getInstance();

        ICenOpePaDiEnelResult.BalEne result = null;
        ICenOpePaDiEnelResult.BalEne.Energy energy = null;
        // The result is created up front and returned even when there are no rows, so callers
        // never receive null from this method.
        result = new ICenOpePaDiEnelResult.BalEne();
        Object[] objRow = null;
        Long lCodMedida = null;

        CenOpePadiEnelReadingsRequestData stReadingsRequest = null;

        CenBdiMeasureReadingsValuesData stTempReading = null;
        CenbdmMedidas pMedida = null;

        List lstReadingsObtained = null;
        List lstCodMedidas = null;
        List lstMedidas = null;
        String strWhere = null;

        // The report day comes from the request, not from the dateDay argument of getBalEne.
        // validMeasure checks each measure's validity window against this value.
        java.sql.Date datReport = new java.sql.Date(stRequest.getGlobal().getDateDay().getTime());

        // Outcome of validMeasure for the measure currently matched. Only a true value lets its
        // category be filled.
        boolean booProcess = false;

        // Column index of the matched category. The same constant then tells setStructureNodes
        // which node to build.
        int nodo = 0;

        // Unit of the matched measure, taken from CenbdmMedidas. It is passed to setStructureNodes
        // as the source unit for conversion.
        long lCodUnidad = 0;

        // Por defecto se considera que no se obtuvo ningun valor al ejecutar la
        // consulta QS
        // por lo que cada nodo de cada fila sera nulo
        // si cada nodo obtuvo un valor se cambia los boolean
        boolean booNotActBrutaD = true;
        boolean booNotActNetaD = true;
        boolean booNotNatNetaD = true;
        boolean booNotBomProdD = true;
        boolean booNotBomAbsrD = true;
        boolean booNotCsmoAuxD = true;
        boolean booNotPerdidasD = true;
        boolean booNotAuxiliarD = true;

        // Crea la petición de lecturas de las medidas.
        stReadingsRequest = new CenOpePadiEnelReadingsRequestData(stNodeStruct, "ENEL.BALAN", 400, strPeriodicidad,
                stRequest);

        // Comprueba si los datos obtenidos al ejecutarse la consulta son
        // validos
        // (objValues es distinto de null)
        if (objValues != null) {
            // Codes are collected from every row, not just the current one. The per-row loop
            // therefore also visits other rows' codes, but a code only takes effect when it equals
            // one of the current row's columns.
            lstCodMedidas = getCodMedidas(objValues);

            // Readings for all codes are fetched in a single call. The loop below searches this
            // list by measure code, so there is no reading query per row.
            lstReadingsObtained = CenOpePadiEnelHelper.getPadiEnelMeasureReadingsHoraFunc(stHeader, lstCodMedidas,
                    stReadingsRequest, errorBundle);

            // The row count after tree filtering, which may be lower than the count obtainValuesQS
            // logs.
            int intRows = objValues.length;

            logInstance.trace("Test BalEne 1  Filas devueltas por la consulta: (INT_ROWS):" + intRows);
            logInstance.dump();

            // Por cada fila se va a crear un objeto Energy
            for (int i = 0; i < intRows; i++) {
                // A fresh Energy for each row keeps rows from sharing or overwriting each other's
                // nodes.
                energy = new ICenOpePaDiEnelResult.BalEne.Energy();
                objRow = new Object[NUMBERCOLUMNSQS];
                // The row is used by reference from objValues. Columns 7 and 9 to 16 are the ones
                // read below.
                objRow = objValues[i];

                logInstance.dump();

                // Crea la estructura del árbol para la fila
                setStructureTree(objRow, stHeader, stNodeStruct, energy);

                // k restarts at 0 for every row. The loop ends when all eight flags are false or
                // the code list runs out, so a fully filled row skips the remaining codes.
                int k = 0;

                // Crea la estructura para los nodos correspondientes
                // (comprueba si manipula alguna medida configurada en el
                // modulo)
                while ((booNotActBrutaD || booNotActNetaD || booNotNatNetaD || booNotBomProdD || booNotBomAbsrD || booNotCsmoAuxD
                        || booNotPerdidasD || booNotAuxiliarD) && k < lstCodMedidas.size()) {
                    // Se obtiene el codigo de medida para comprobar si en
                    // cada resultado coincide con alguno que se tiene
                    // configurado
                    lCodMedida = new Long(lstCodMedidas.get(k).toString());
                    // Placeholder reading that carries only the code. The search below replaces it
                    // with the real reading when one exists.
                    stTempReading = new CenBdiMeasureReadingsValuesData();
                    stTempReading.setMeasureCode(lCodMedida.longValue());

                    // Linear search: a match sets l to the list size so the loop ends with the
                    // matched reading kept, and each miss resets to a new placeholder. With
                    // readings for codes 101 and 205, code 205 ends on the real reading, while
                    // code 300 ends on a placeholder holding 300. If the list is empty, the
                    // placeholder from above stays.
                    for (int l = 0; l < lstReadingsObtained.size(); l++) {
                        stTempReading = (CenBdiMeasureReadingsValuesData) lstReadingsObtained.get(l);
                        if (stTempReading.getMeasureCode() == lCodMedida.longValue()) {
                            l = lstReadingsObtained.size();
                        } else {
                            stTempReading = new CenBdiMeasureReadingsValuesData();
                            stTempReading.setMeasureCode(lCodMedida.longValue());
                        }
                    }

                    // The else-if chain tests columns 9 to 16 in order and takes only the first
                    // column equal to the code. If a code sits in two columns of the same row,
                    // only the earlier category is filled by that code. The null check comes
                    // before the parse so that empty columns are skipped.
                    if ((objRow[CODMEDIDAACTBRUTA] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDAACTBRUTA].toString())
                                    .longValue())) {
                        // Reads the measure definition. get(0) expects the code to exist in
                        // CenbdmMedidas; an empty result throws IndexOutOfBoundsException.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        // If the measure is not valid on datReport the flag stays true, and this
                        // category becomes an empty node after the loop.
                        if (booProcess) {
                            nodo = CODMEDIDAACTBRUTA;
                            // The measure's own unit is the source side of any conversion done in
                            // setStructureNodes.
                            lCodUnidad = pMedida.getCodUnidad();
                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            // Clearing the flag marks the category as filled. It also counts
                            // toward keeping this Energy and lets the while loop stop early once
                            // all eight are done.
                            booNotActBrutaD = false;
                        }
                    } else if ((objRow[CODMEDIDAACTNETAD] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDAACTNETAD]).longValue())) {
                        // Column 10 (CODMEDIDAACTNETAD) goes through the same lookup, validity
                        // check and fill as column 9.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        if (booProcess) {
                            // The column constant doubles as the node selector, so
                            // setStructureNodes builds the Net node for this case.
                            nodo = CODMEDIDAACTNETAD;
                            lCodUnidad = pMedida.getCodUnidad();
                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            booNotActNetaD = false;
                        }
                    } else if ((objRow[CODMEDIDANATNETAD] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDANATNETAD]).longValue())) {
                        // Column 11 (CODMEDIDANATNETAD) follows the same steps and ends in the
                        // NetNatural node.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        if (booProcess) {
                            nodo = CODMEDIDANATNETAD;
                            lCodUnidad = pMedida.getCodUnidad();
                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            booNotNatNetaD = false;
                        }
                    } else if ((objRow[CODMEDIDABOMPRODD] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDABOMPRODD]).longValue())) {
                        // Column 12 (CODMEDIDABOMPRODD) follows the same steps and ends in
                        // NetPumpProduced.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        if (booProcess) {
                            nodo = CODMEDIDABOMPRODD;
                            lCodUnidad = pMedida.getCodUnidad();
                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            booNotBomProdD = false;
                        }
                    } else if ((objRow[CODMEDIDABOMABSRD] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDABOMABSRD]).longValue())) {
                        // Column 13 (CODMEDIDABOMABSRD) follows the same steps and ends in
                        // NetPumpAbsorbed.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        if (booProcess) {
                            nodo = CODMEDIDABOMABSRD;
                            lCodUnidad = pMedida.getCodUnidad();
                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            booNotBomAbsrD = false;
                        }
                    } else if ((objRow[CODMEDIDACSMAUXD] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDACSMAUXD]).longValue())) {
                        // Column 14 (CODMEDIDACSMAUXD) follows the same steps and ends in
                        // AuxiliaryConsumption.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        if (booProcess) {
                            nodo = CODMEDIDACSMAUXD;
                            lCodUnidad = pMedida.getCodUnidad();
                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            booNotCsmoAuxD = false;
                        }
                    } else if ((objRow[CODMEDIDAPERDIDASD] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDAPERDIDASD]).longValue())) {
                        // Column 15 (CODMEDIDAPERDIDASD) follows the same steps and ends in
                        // Losses.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        if (booProcess) {
                            nodo = CODMEDIDAPERDIDASD;
                            lCodUnidad = pMedida.getCodUnidad();
                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            booNotPerdidasD = false;
                        }
                    } else if ((objRow[CODMEDIDAAUXILIARD] != null)
                            && (lCodMedida.longValue() == new Long("" + objRow[CODMEDIDAAUXILIARD]).longValue())) {
                        // Column 16 (CODMEDIDAAUXILIARD) is the last column tested and ends in
                        // AuxInactivity.
                        strWhere = "COD_MEDIDA" + " = " + lCodMedida.longValue();
                        lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                        pMedida = (CenbdmMedidas) lstMedidas.get(0);
                        // comprobacion del valido desde y valido hasta
                        booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                        if (booProcess) {
                            nodo = CODMEDIDAAUXILIARD;
                            lCodUnidad = pMedida.getCodUnidad();

                            setStructureNodes(stHeader, stTempReading, nodo, energy, stRequest, lCodUnidad);
                            booNotAuxiliarD = false;
                        }
                    }

                    // Each code in the list is visited at most once for a given row.
                    k++;
                }

                // Crea una estructura para los elementos configurados a
                // null, en la estructura final.
                if (booNotActBrutaD) {
                    // Every flag still true gets an empty node. Filled categories were already set
                    // by setStructureNodes, so after these checks all eight nodes of the Energy
                    // are present.
                    nodo = CODMEDIDAACTBRUTA;
                    setStructureNodesNull(energy, nodo);
                }

                // An open net category gets blank fields rather than being left unset.
                if (booNotActNetaD) {
                    nodo = CODMEDIDAACTNETAD;
                    setStructureNodesNull(energy, nodo);
                }

                // Same blank-node treatment for the natural-net category.
                if (booNotNatNetaD) {
                    nodo = CODMEDIDANATNETAD;
                    setStructureNodesNull(energy, nodo);
                }

                // Same blank-node treatment for the pump-produced category.
                if (booNotBomProdD) {
                    nodo = CODMEDIDABOMPRODD;
                    setStructureNodesNull(energy, nodo);
                }

                // Same blank-node treatment for the pump-absorbed category.
                if (booNotBomAbsrD) {
                    nodo = CODMEDIDABOMABSRD;
                    setStructureNodesNull(energy, nodo);
                }

                // Same blank-node treatment for the auxiliary-consumption category.
                if (booNotCsmoAuxD) {
                    nodo = CODMEDIDACSMAUXD;
                    setStructureNodesNull(energy, nodo);
                }

                // Same blank-node treatment for the losses category.
                if (booNotPerdidasD) {
                    nodo = CODMEDIDAPERDIDASD;
                    setStructureNodesNull(energy, nodo);
                }

                // Same blank-node treatment for the last category, column 16.
                if (booNotAuxiliarD) {
                    nodo = CODMEDIDAAUXILIARD;
                    setStructureNodesNull(energy, nodo);
                }

                // Añade la estructura Energy si se procesó algún nodo
                boolean bInsertRow = (booNotActBrutaD && booNotActNetaD && booNotNatNetaD && booNotBomProdD
                        && booNotBomAbsrD && booNotCsmoAuxD && booNotPerdidasD && booNotAuxiliarD);

                // bInsertRow is true only when all eight flags are still true, meaning nothing was
                // filled, so the Energy is added only when at least one category was. A row whose
                // codes are all invalid on the report date, or have no definition match, yields no
                // entry.
                if (!bInsertRow) {
                    result.addEnergy(energy);
                }

                // Reinicia los boolean
                booNotActBrutaD = true;
                // The flags must be reset here. Otherwise the next row would treat categories
                // filled for this row as done, and its while loop could end before checking any
                // code.
                booNotActNetaD = true;
                booNotNatNetaD = true;
                booNotBomProdD = true;
                booNotBomAbsrD = true;
                booNotCsmoAuxD = true;
                booNotPerdidasD = true;
                booNotAuxiliarD = true;

            }
        }

        // The result is empty when objValues was null or no row had a usable measure.
        return result;

    }

    /**
     * <pre>
     * Método que setea los nodos en función de los datos devueltos.
     * </pre>
     * 
     * @param stHeader
     *            Cabecera con la conexión a la base de datos.
     * @param stTempReading
     *            Lectura de la medida.
     * @param nodo
     *            Nodo a crear.
     * @param energy
     *            Estructura Energy a completar.
     * @param stRequest
     *            Estructura con los argumentos de la petición.
     * @param lCodUnidad
     *            Código de unidad de la medida.
     * @throws InvalidResult
     *             Lanza excepciones cuando se produzcan formatos erróneos en
     *             la estructura del XML de resultado.
     * @throws BusinessRuleException
     *             Lanza excepciones debidas a la restricción de negocio.
     * @throws SQLException
     *             Error en la operación de la base de datos.
     * @throws InvalidRequest
     *             Lanza excepciones cuando se produzcan formatos erróneos en
     *             la estructura del XML de petición.
     */
    private void setStructureNodes(CenRqHeaderData stHeader, CenBdiMeasureReadingsValuesData stTempReading, int nodo,
            ICenOpePaDiEnelResult.BalEne.Energy energy, CenOpePaDiEnelRequestDOMImpl stRequest, long lCodUnidad)
            throws InvalidResult, BusinessRuleException, SQLException, InvalidRequest {
        // Builds one category node from a reading. With a value, it outputs the possibly converted
        // value, a lock-based validity flag, the code and the optimistic-lock number. With no
        // value but a code, it checks measurement attributes in force on the request day to set
        // the flag and leaves value and lock empty. Otherwise it writes an empty node. If nodo
        // matches no branch, energy is left untouched, but the unit and parameter lookups still
        // run.
        ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption auxCons = null;
        ICenOpePaDiEnelResult.BalEne.Energy.Gross gross = null;
        ICenOpePaDiEnelResult.BalEne.Energy.Losses losses = null;
        ICenOpePaDiEnelResult.BalEne.Energy.Net net = null;
        ICenOpePaDiEnelResult.BalEne.Energy.NetNatural natural = null;
        ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed netPumpAbs = null;
        ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced netPumpProd = null;
        ICenOpePaDiEnelResult.BalEne.Energy.AuxInactivity inactivity = null;
        String sCodeBlocked = "";
        // Holds the attribute rows found by the date-ranged search. Only the first row is read.
        List eltos = new Vector();
        CenbdmMedicionesAttrMed attrMedPers = null;
        String strValid = null;
        // The request day, not datReport from the caller, drives strDate. Both come from the same
        // request field.
        Calendar cal = Calendar.getInstance();
        cal.setTime(stRequest.getGlobal().getDateDay());
        // strDate is built as year/month/day to match the 'YYYY/MM/DD' mask used by TO_DATE in the
        // attribute searches below.
        String strDate = "" + cal.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, hence the +1, and months below 10 get a leading zero. A
        // month field of 2 becomes "/03".
        if ((cal.get(Calendar.MONTH) + 1) < 10) {
            strDate += "/0" + (cal.get(Calendar.MONTH) + 1);
        } else {
            strDate += "/" + (cal.get(Calendar.MONTH) + 1);
        }

        // The day gets the same padding, so day 5 becomes "/05" and the string keeps the fixed
        // width the mask expects.
        if (cal.get(Calendar.DATE) < 10) {
            strDate += "/0" + cal.get(Calendar.DATE);
        } else {
            strDate += "/" + cal.get(Calendar.DATE);
        }

        // Reused for both unit lookups. Each lookup takes its first row.
        List vSearch = new Vector();

        Double dValue = null;
        Double dValueMultFinal = null;
        Double dValueMult = null;
        // Multipliers are looked up only when conversion is on. Both lookups run even when the
        // measure's unit equals the target, so both unit codes must exist in CenbdtUnidad. With -1
        // both Doubles stay null, which is why every conversion branch also tests for -1.
        if (_codEnergyUnit != -1) {

            String strWhere = "COD_UNIDAD " + "=" + _codEnergyUnit;
            vSearch = CenbdtUnidad.search(stHeader.getConn(), strWhere, "");
            // Multiplier of the target unit. It is the numerator of the conversion factor.
            dValueMultFinal = new Double(((CenbdtUnidad) vSearch.get(0)).getCteValorMult());

            strWhere = "COD_UNIDAD " + "=" + lCodUnidad;
            vSearch = CenbdtUnidad.search(stHeader.getConn(), strWhere, "");
            // Multiplier of the measure's own unit. It is the divisor of the conversion factor.
            dValueMult = new Double(((CenbdtUnidad) vSearch.get(0)).getCteValorMult());
        }

        // Code of reference parameter 3127 for the header's language and country. A reading whose
        // lock flag equals it is reported with valid "1". It is fetched once per call, before the
        // node is chosen.
        sCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), 3127L,
                stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());

        if (nodo == CODMEDIDAACTBRUTA) {
            // The node is created before the branch but attached to energy only on the value and
            // code paths. On the last path setStructureNodesNull attaches its own blank node.
            gross = new ICenOpePaDiEnelResult.BalEne.Energy.Gross();
            // Caso de CENBDM_MEDIDAS tiene asociado un valor
            if (!stTempReading.getValueIsNull()) {
                // Converts the value as value × target multiplier ÷ source multiplier. For
                // example, 2.5 with source multiplier 1 and target multiplier 1000 gives 2500.0.
                // The arithmetic is in double, so a zero source multiplier yields Infinity or NaN
                // rather than an exception.
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    // Double.toString formats the result, so large values come out in exponent
                    // form, for example 1.0E7.
                    gross.setGrossValue(dValue.toString());
                } else {
                    // Without conversion the raw reading is printed with the same Double.toString
                    // formatting.
                    gross.setGrossValue(new Double(stTempReading.getValue()).toString());
                }
                // Valid is "1" only when the lock flag is present and equals sCodeBlocked; a null
                // flag or any other code gives "0". Checking for null first avoids calling equals
                // on a missing flag.
                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    gross.setGrossValid("0");
                } else {
                    gross.setGrossValid("1");
                }
                // The code and the optimistic-lock number are copied from the reading, so the
                // response identifies which stored reading the value came from.
                gross.setGrossCodMed(new Long(stTempReading.getMeasureCode()).toString());
                gross.setGrossOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setGross(gross);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                // Reached when the reading has no value. The attribute table then decides validity
                // on its own.
                if (!stTempReading.getMeasureCodeIsNull()) {
                    gross.setGrossCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // Selects attribute rows in force on the request day, with FECHA_DESDE ≤ day ≤
                    // FECHA_HASTA and both bounds inclusive.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    // Only the first row counts. If several attribute rows overlap the day, the
                    // outcome depends on the search order, and no order is given.
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        // codAttr is turned into text so it can be compared with
                        // getAttrBlockedMeasurement. Equality gives "1", anything else gives "0".
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            gross.setGrossValid("1");
                        } else {
                            gross.setGrossValid("0");
                        }
                    } else {
                        // With no attribute row in force that day, the node is reported with valid
                        // "0".
                        gross.setGrossValid("0");
                    }
                    // Value and lock are empty strings because there is no reading behind this
                    // node.
                    gross.setGrossValue("");
                    gross.setGrossOl("");
                    energy.setGross(gross);
                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }
        } else if (nodo == CODMEDIDAACTNETAD) {
            // The Net node follows the same three paths as Gross: converted or raw value,
            // attribute lookup, or blank node.
            net = new ICenOpePaDiEnelResult.BalEne.Energy.Net();
            if (!stTempReading.getValueIsNull()) {
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    // Uses the same conversion factor as Gross. Every category in one call shares
                    // the multipliers looked up above.
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    net.setNetValue(dValue.toString());
                } else {
                    net.setNetValue(new Double(stTempReading.getValue()).toString());
                }

                // The same lock-flag rule decides validity for Net.
                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    net.setNetValid("0");
                } else {
                    net.setNetValid("1");
                }
                net.setNetCodMed(new Long(stTempReading.getMeasureCode()).toString());
                net.setNetOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setNet(net);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                if (!stTempReading.getMeasureCodeIsNull()) {
                    net.setNetCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // The same inclusive date-window attribute search, run for the Net code.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            net.setNetValid("1");
                        } else {
                            net.setNetValid("0");
                        }
                    } else {
                        net.setNetValid("0");
                    }
                    net.setNetValue("");
                    net.setNetOl("");
                    energy.setNet(net);

                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }
        } else if (nodo == CODMEDIDANATNETAD) {
            // The NetNatural node follows the same three paths.
            natural = new ICenOpePaDiEnelResult.BalEne.Energy.NetNatural();
            if (!stTempReading.getValueIsNull()) {
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    natural.setNetNaturalValue(dValue.toString());
                } else {
                    natural.setNetNaturalValue(new Double(stTempReading.getValue()).toString());
                }
                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    // A missing lock flag gives "0" here as in every category.
                    natural.setNetNaturalValid("0");
                } else {
                    natural.setNetNaturalValid("1");
                }
                natural.setNetNaturalCodMed(new Long(stTempReading.getMeasureCode()).toString());
                natural.setNetNaturalOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setNetNatural(natural);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                if (!stTempReading.getMeasureCodeIsNull()) {
                    natural.setNetNaturalCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // The attribute window for NetNatural uses the same strDate built at the start
                    // of the method.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            natural.setNetNaturalValid("1");
                        } else {
                            natural.setNetNaturalValid("0");
                        }
                    } else {
                        natural.setNetNaturalValid("0");
                    }
                    natural.setNetNaturalValue("");
                    natural.setNetNaturalOl("");
                    energy.setNetNatural(natural);

                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }
        } else if (nodo == CODMEDIDABOMPRODD) {
            // The NetPumpProduced node follows the same three paths, using its own setter names.
            netPumpProd = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced();
            if (!stTempReading.getValueIsNull()) {
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    netPumpProd.setNetProducedValue(dValue.toString());
                } else {
                    netPumpProd.setNetProducedValue(new Double(stTempReading.getValue()).toString());
                }
                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    netPumpProd.setNetProducedValid("0");
                } else {
                    netPumpProd.setNetProducedValid("1");
                }
                netPumpProd.setNetProducedCodMed(new Long(stTempReading.getMeasureCode()).toString());
                netPumpProd.setNetProducedOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setNetPumpProduced(netPumpProd);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                if (!stTempReading.getMeasureCodeIsNull()) {
                    netPumpProd.setNetProducedCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // Attribute search for the pump-produced code on the request day.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            netPumpProd.setNetProducedValid("1");
                        } else {
                            netPumpProd.setNetProducedValid("0");
                        }
                    } else {
                        netPumpProd.setNetProducedValid("0");
                    }
                    netPumpProd.setNetProducedValue("");
                    netPumpProd.setNetProducedOl("");
                    energy.setNetPumpProduced(netPumpProd);

                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }

        } else if (nodo == CODMEDIDABOMABSRD) {
            // The NetPumpAbsorbed node follows the same three paths.
            netPumpAbs = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed();
            if (!stTempReading.getValueIsNull()) {
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    netPumpAbs.setNetAbsorbedValue(dValue.toString());
                } else {
                    netPumpAbs.setNetAbsorbedValue(new Double(stTempReading.getValue()).toString());
                }
                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    netPumpAbs.setNetAbsorbedValid("0");
                } else {
                    netPumpAbs.setNetAbsorbedValid("1");
                }
                netPumpAbs.setNetAbsorbedCodMed(new Long(stTempReading.getMeasureCode()).toString());
                netPumpAbs.setNetAbsorbedOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setNetPumpAbsorbed(netPumpAbs);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                if (!stTempReading.getMeasureCodeIsNull()) {
                    netPumpAbs.setNetAbsorbedCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // Attribute search for the pump-absorbed code on the request day.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            netPumpAbs.setNetAbsorbedValid("1");
                        } else {
                            netPumpAbs.setNetAbsorbedValid("0");
                        }
                    } else {
                        netPumpAbs.setNetAbsorbedValid("0");
                    }
                    netPumpAbs.setNetAbsorbedValue("");
                    netPumpAbs.setNetAbsorbedOl("");
                    energy.setNetPumpAbsorbed(netPumpAbs);

                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }

        } else if (nodo == CODMEDIDACSMAUXD) {
            // The AuxiliaryConsumption node follows the same three paths.
            auxCons = new ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption();
            if (!stTempReading.getValueIsNull()) {
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    auxCons.setAuxiliaryValue(dValue.toString());
                } else {
                    auxCons.setAuxiliaryValue(new Double(stTempReading.getValue()).toString());
                }
                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    auxCons.setAuxiliaryValid("0");
                } else {
                    auxCons.setAuxiliaryValid("1");
                }
                auxCons.setAuxiliaryCodMed(new Long(stTempReading.getMeasureCode()).toString());
                auxCons.setAuxiliaryOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setAuxiliaryConsumption(auxCons);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                if (!stTempReading.getMeasureCodeIsNull()) {
                    auxCons.setAuxiliaryCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // Attribute search for the auxiliary-consumption code on the request day.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            auxCons.setAuxiliaryValid("1");
                        } else {
                            auxCons.setAuxiliaryValid("0");
                        }
                    } else {
                        auxCons.setAuxiliaryValid("0");
                    }
                    auxCons.setAuxiliaryValue("");
                    auxCons.setAuxiliaryOl("");
                    energy.setAuxiliaryConsumption(auxCons);

                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }

        } else if (nodo == CODMEDIDAPERDIDASD) {
            // The Losses node follows the same three paths.
            losses = new ICenOpePaDiEnelResult.BalEne.Energy.Losses();
            if (!stTempReading.getValueIsNull()) {
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    losses.setLossesValue(dValue.toString());
                } else {
                    losses.setLossesValue(new Double(stTempReading.getValue()).toString());
                }

                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    losses.setLossesValid("0");
                } else {
                    losses.setLossesValid("1");
                }
                losses.setLossesCodMed(new Long(stTempReading.getMeasureCode()).toString());
                losses.setLossesOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setLosses(losses);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                if (!stTempReading.getMeasureCodeIsNull()) {
                    losses.setLossesCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // Attribute search for the losses code on the request day.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            losses.setLossesValid("1");
                        } else {
                            losses.setLossesValid("0");
                        }
                    } else {
                        losses.setLossesValid("0");
                    }
                    losses.setLossesValue("");
                    losses.setLossesOl("");
                    energy.setLosses(losses);

                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }

        } else if (nodo == CODMEDIDAAUXILIARD) {
            // The AuxInactivity node follows the same three paths and is the last category
            // handled.
            inactivity = new ICenOpePaDiEnelResult.BalEne.Energy.AuxInactivity();
            if (!stTempReading.getValueIsNull()) {
                if ((lCodUnidad != _codEnergyUnit) && (_codEnergyUnit != -1)) {
                    dValue = new Double(stTempReading.getValue());
                    dValue = new Double((dValueMultFinal.doubleValue() * dValue.doubleValue()) / dValueMult.doubleValue());

                    inactivity.setAuxValue(dValue.toString());
                } else {
                    inactivity.setAuxValue(new Double(stTempReading.getValue()).toString());
                }

                if (stTempReading.getCodFlagBloqueoMeIsNull()
                        || !stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)) {
                    inactivity.setAuxValid("0");
                } else {
                    inactivity.setAuxValid("1");
                }
                inactivity.setAuxCodMed(new Long(stTempReading.getMeasureCode()).toString());
                inactivity.setAuxOl(new Long(stTempReading.getOptimistLock()).toString());
                energy.setAuxInactivity(inactivity);
            } else { // Caso de CENBDM_MEDIDAS tiene asociado un MEASURECODE
                if (!stTempReading.getMeasureCodeIsNull()) {
                    inactivity.setAuxCodMed(new Long(stTempReading.getMeasureCode()).toString());
                    // Attribute search for the column 16 code on the request day.
                    String strWhere = "COD_MEDIDA" + " = "
                            + Long.toString(stTempReading.getMeasureCode()) + " AND "
                            + "FECHA_DESDE" + " <= TO_DATE('" + strDate + "','YYYY/MM/DD')"
                            + " AND " + "FECHA_HASTA" + " >= TO_DATE('" + strDate
                            + "','YYYY/MM/DD')";
                    eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
                    if (eltos != null && (eltos.size() > 0)) {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                        strValid = "" + attrMedPers.getCodAttr();
                        if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                            inactivity.setAuxValid("1");
                        } else {
                            inactivity.setAuxValid("0");
                        }
                    } else {
                        inactivity.setAuxValid("0");
                    }
                    inactivity.setAuxValue("");
                    inactivity.setAuxOl("");
                    energy.setAuxInactivity(inactivity);

                } else { // Caso de CENBDM_MEDIDAS
                    // no tiene nada asociado
                    setStructureNodesNull(energy, nodo);
                }
            }

        }
    }

    /**
     * <pre>
     * Método genérico que crea la estructura final para los elementos
     * que no estaban configurados en el grupo de medidas.
     * </pre>
     * 
     * @param energy
     *            Estructura Energy a completar.
     * @param nodo
     *            Nodo a crear vacío.
     * @throws InvalidResult
     *             Lanza excepciones cuando se produzcan formatos erróneos en
     *             la estructura del XML de resultado.
     */
    private void setStructureNodesNull(ICenOpePaDiEnelResult.BalEne.Energy energy, int nodo) throws InvalidResult {
        // Puts a node with four empty strings into the one category matching nodo. An empty valid
        // field tells "no usable measure" apart from a measure reported with "0". The tests are
        // separate ifs, but the constants differ, so at most one matches, and an unknown nodo sets
        // nothing.
        ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption auxCons = null;
        ICenOpePaDiEnelResult.BalEne.Energy.Gross gross = null;
        ICenOpePaDiEnelResult.BalEne.Energy.Losses losses = null;
        ICenOpePaDiEnelResult.BalEne.Energy.Net net = null;
        ICenOpePaDiEnelResult.BalEne.Energy.NetNatural natural = null;
        ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed netPumpAbs = null;
        ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced netPumpProd = null;
        ICenOpePaDiEnelResult.BalEne.Energy.AuxInactivity inactivity = null;

        // An empty string, not null, so the four fields are present but blank.
        String sNull = "";

        // Replaces any Gross node already set on energy.
        if (nodo == CODMEDIDAACTBRUTA) {
            gross = new ICenOpePaDiEnelResult.BalEne.Energy.Gross();
            gross.setGrossValue(sNull);
            gross.setGrossValid(sNull);
            gross.setGrossCodMed(sNull);
            gross.setGrossOl(sNull);
            energy.setGross(gross);
        }

        // Same blank treatment for the Net node.
        if (nodo == CODMEDIDAACTNETAD) {
            net = new ICenOpePaDiEnelResult.BalEne.Energy.Net();
            net.setNetValue(sNull);
            net.setNetValid(sNull);
            net.setNetCodMed(sNull);
            net.setNetOl(sNull);
            energy.setNet(net);
        }

        // Same blank treatment for the NetNatural node.
        if (nodo == CODMEDIDANATNETAD) {
            natural = new ICenOpePaDiEnelResult.BalEne.Energy.NetNatural();
            natural.setNetNaturalValue(sNull);
            natural.setNetNaturalValid(sNull);
            natural.setNetNaturalCodMed(sNull);
            natural.setNetNaturalOl(sNull);
            energy.setNetNatural(natural);
        }

        // Same blank treatment for the NetPumpProduced node.
        if (nodo == CODMEDIDABOMPRODD) {
            netPumpProd = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpProduced();
            netPumpProd.setNetProducedValue(sNull);
            netPumpProd.setNetProducedValid(sNull);
            netPumpProd.setNetProducedCodMed(sNull);
            netPumpProd.setNetProducedOl(sNull);
            energy.setNetPumpProduced(netPumpProd);
        }

        // Same blank treatment for the NetPumpAbsorbed node.
        if (nodo == CODMEDIDABOMABSRD) {
            netPumpAbs = new ICenOpePaDiEnelResult.BalEne.Energy.NetPumpAbsorbed();
            netPumpAbs.setNetAbsorbedValue(sNull);
            netPumpAbs.setNetAbsorbedValid(sNull);
            netPumpAbs.setNetAbsorbedCodMed(sNull);
            netPumpAbs.setNetAbsorbedOl(sNull);
            energy.setNetPumpAbsorbed(netPumpAbs);
        }

        // Same blank treatment for the AuxiliaryConsumption node.
        if (nodo == CODMEDIDACSMAUXD) {
            auxCons = new ICenOpePaDiEnelResult.BalEne.Energy.AuxiliaryConsumption();
            auxCons.setAuxiliaryValue(sNull);
            auxCons.setAuxiliaryValid(sNull);
            auxCons.setAuxiliaryCodMed(sNull);
            auxCons.setAuxiliaryOl(sNull);
            energy.setAuxiliaryConsumption(auxCons);
        }

        // Same blank treatment for the Losses node.
        if (nodo == CODMEDIDAPERDIDASD) {
            losses = new ICenOpePaDiEnelResult.BalEne.Energy.Losses();
            losses.setLossesValue(sNull);
            losses.setLossesValid(sNull);
            losses.setLossesCodMed(sNull);
            losses.setLossesOl(sNull);
            energy.setLosses(losses);
        }

        // Same blank treatment for the AuxInactivity node.
        if (nodo == CODMEDIDAAUXILIARD) {
            inactivity = new ICenOpePaDiEnelResult.BalEne.Energy.AuxInactivity();
            inactivity.setAuxValue(sNull);
            inactivity.setAuxValid(sNull);
            inactivity.setAuxCodMed(sNull);
            inactivity.setAuxOl(sNull);
            energy.setAuxInactivity(inactivity);
        }

    }

    /**
     * <pre>
     * Creación de los campos del árbol del objeto Energy en base
     * a la estructura de nodos.
     * </pre>
     * 
     * @param objRow
     *            Fila devuelta por la consulta.
     * @param stHeader
     *            Cabecera con la conexión a la base de datos.
     * @param stNodeStruct
     *            Estructura de nodos.
     * @param energy
     *            Estructura Energy a completar.
     * @throws InvalidResult
     *             Lanza excepciones cuando se produzcan formatos erróneos en
     *             la estructura del XML de resultado.
     * @throws SQLException
     *             SQLException.
     * @throws CenBusinessRuleException
     *             Excepcion de negocio de cen.
     */
    private void setStructureTree(Object[] objRow, CenRqHeaderData stHeader, CenOpePadiEnelNodeStruct stNodeStruct,
            ICenOpePaDiEnelResult.BalEne.Energy energy) throws InvalidResult, SQLException, CenBusinessRuleException {

        // Receives the element looked up for the matched node's module id.
        List vData = new Vector();
        CenbdeElementos elemData = null;

        // Indica si se encuentra en la estructura el nodo
        // de la fila recorrida.
        boolean bFind = false;
        // Defaults to 0, so when no node has the row's group id, or column 7 is null, the first
        // node of the struct supplies the hierarchy.
        int iIndex = 0;

        // The loop stops at the first match through bFind. If two nodes share a group id, the
        // earlier one wins.
        for (int i = 0; i < stNodeStruct.getNodesNumber() && !bFind; i++) {
            // A null column 7 matches no node.
            if (objRow[POSIDSECUENCIAL] != null
                    && stNodeStruct.getGroupId(i) == new Long("" + objRow[POSIDSECUENCIAL]).longValue()) {
                bFind = true;
                iIndex = i;
            }
        }
        // The element is looked up by the matched node's module id, and get(0) expects that
        // element to exist.
        vData = CenbdeElementos.search(stHeader.getConn(),
                "ID_SECUENCIAL_ELEMENTOS" + " = " + stNodeStruct.getModuleId(iIndex), "");

        elemData = (CenbdeElementos) vData.get(0);

        // If that element's type equals CenOpeShared.getCodModule(), the levels shift up by one:
        // area fills UniNeg, unit fills Impianto and station fills Modulo. Otherwise unit, station
        // and module fill those three fields.
        if (elemData.getCodTipoElemento().equals(CenOpeShared.getCodModule())) {
            energy.setIdSecuencialUniNeg(stNodeStruct.getAreaId(iIndex));
            energy.setDesUniNeg(stNodeStruct.getAreaDesc(iIndex));
            energy.setIdSecuencialImpianto(stNodeStruct.getUnitId(iIndex));
            energy.setDesImpianto(stNodeStruct.getUnitDesc(iIndex));
            energy.setIdSecuencialModulo(stNodeStruct.getStationId(iIndex));
            energy.setDesModulo(stNodeStruct.getStationDesc(iIndex));
        } else {
            energy.setIdSecuencialUniNeg(stNodeStruct.getUnitId(iIndex));
            energy.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
            energy.setIdSecuencialImpianto(stNodeStruct.getStationId(iIndex));
            energy.setDesImpianto(stNodeStruct.getStationDesc(iIndex));
            energy.setIdSecuencialModulo(stNodeStruct.getModuleId(iIndex));
            energy.setDesModulo(stNodeStruct.getModuleDesc(iIndex));
        }
        // Group id and description go to the element fields on both paths.
        energy.setIdSecuencialElementos(stNodeStruct.getGroupId(iIndex));
        energy.setDesElemento(stNodeStruct.getGroupDesc(iIndex));

    }

    /** Devuelve el resultado de aplicar la consulta. */
    private Object[][] obtainValuesQS(CenRqHeaderData stHeader, long loIdSeqElements, String strPeriodicidad)
            throws SQLException, CenBusinessRuleException, GcqsQuerySystemException,
            GcgcCorruptedRegisterException, InvalidRequest {
        // Runs the single query, keeps its rows in reverse order, and filters them by virtual-tree
        // membership when a tree id is set. Returns null when the query returns nothing or every
        // row is dropped.
        Object[][] objArg = null;
        Object[][] objValues = null;
        Object[] objRow = null;
        Log logInstance = Log.getInstance();
        Vector listAux = new Vector();
        boolean lbisInTree = false;

        // The object created here is not kept; the helper methods used below are called
        // statically.
        new CenOpePadiEnelHelper();
        List listData = null;
        List listValues = null;

        // Crea el array Object[][] de argumentos a consulta QS
        objArg = new Object[NUMBERQUERIES][NUMBERARGUMENTS];
        // Slot 0 holds the periodicity and slot 1 the element id. This order must match the
        // parameters STRMETHODNAME expects.
        objArg[0][1] = new Long(loIdSeqElements);
        objArg[0][0] = strPeriodicidad;
        // Returns one result list per query. Only the first is read, since NUMBERQUERIES is 1.
        listData = CenOpeQueryHelper.callQuerySystem(objArg, STRMETHODNAME, stHeader, stHeader.getConn());

        if (!(listData == null || listData.isEmpty())) {
            // The cast assumes the returned list is a Vector; any other List type throws
            // ClassCastException.
            listValues = (List) ((Vector) listData).elementAt(0);

            // Comprueba si se devolvieron datos de la consulta
            if (!(listValues == null || listValues.isEmpty())) {
                int intRows = listValues.size(); // Numero de filas
                logInstance.trace("Test BalEne filas devueltas despues de consultar=" + intRows);
                logInstance.dump();
                // Se crea un objeto Object[NUMBERCOL] por cada fila devuelta
                objValues = new Object[intRows][NUMBERCOLUMNSQS];
                // Walks from the last row to the first, so rows A, B, C from the query end up as
                // C, B, A in objValues and in the order of the Energy entries.
                for (int i = intRows - 1; i >= 0; i--) {
                    objRow = new Object[NUMBERCOLUMNSQS];
                    // Se almacena la fila en un objeto Object[NUMBERCOLUMNSQS]
                    objRow = (Object[]) ((Vector) listValues).elementAt(i);
                    logInstance.trace("Test BalEne primera columna justo despues de consultar=" + objRow[0]);
                    logInstance.dump();
                    // The tree check runs only when column 7 is present and IDARBOLVIRTUAL is
                    // positive. Rows with a null column 7, and all rows when no tree is set, are
                    // kept unchecked.
                    if (objRow[POSIDSECUENCIAL] != null && IDARBOLVIRTUAL > 0) {
                        // Comprueba si el identificador secuencial del
                        // resultado dado por la consulta, esta en la
                        // estructura.
                        // Si el resultado esta en el arbol crea
                        // una estructura a partir de este.
                        lbisInTree = CenOpePadiEnelHelper.isInTree(
                                Long.parseLong(objRow[POSIDSECUENCIAL].toString()), IDARBOLVIRTUAL,
                                stHeader.getConn());

                        if (lbisInTree) {
                            listAux.add(objRow);
                        }
                    } else {
                        listAux.add(objRow);
                    }
                }

                // The array allocated above is replaced by a compact one holding only the kept
                // rows. The rows are the query's own arrays, referenced rather than copied.
                if (!listAux.isEmpty()) {
                    objValues = new Object[listAux.size()][NUMBERCOLUMNSQS];
                    for (int j = 0; j < listAux.size(); j++) {
                        objValues[j] = (Object[]) listAux.elementAt(j);
                    }
                } else {
                    // Null here, and not an empty array, is what getResultValues tests to skip all
                    // processing.
                    objValues = null;
                }

                // The logged count is intRows, the number of rows before tree filtering.
                Log.getInstance()
                        .trace(new StringBuilder().append("Seccion BalEne [QS]: Resumen: Ida: Datos[")
                                .append(new Long(loIdSeqElements).toString())
                                .append("] "
                                        + "Vuelta: Nº ")
                                .append("[")
                                .append(intRows).append("] ")
                                .toString());
            }

        }
        // Null when the query returned no lists, no rows, or no rows passed the tree filter.
        return objValues;
    }

    /**
     * <pre>
     * Recupera todos los codigos de medida del resultado devuelto de la consulta
     * </pre>
     * 
     * @param objValues
     *            resultado de la consulta
     * @return una lista con todos los codigos de medida
     */
    private List getCodMedidas(Object[][] objValues) {
        // Collects every non-null value in columns 9 to 16 of every row, in row order and then
        // column order, keeping duplicates. With row 0 holding 101 in column 9 and 104 in column
        // 12, and row 1 holding 101 in column 9, the list is [101, 104, 101]. The raw column
        // objects are stored, and callers convert them through toString.
        List listCodMedidas = new ArrayList();
        int size = objValues.length;
        // The last column index is 16. Together with CODMEDIDAACTBRUTA as the start, the scan
        // covers exactly the eight category columns.
        int iUltimaColumna = NUMBERCOLUMNSQS - 1;
        for (int i = 0; i < size; i++) {
            for (int iColumna = CODMEDIDAACTBRUTA; iColumna <= iUltimaColumna; iColumna++) {
                // Null columns are skipped, so a row without a given category adds nothing for it.
                if (objValues[i][iColumna] != null) {
                    listCodMedidas.add(objValues[i][iColumna]);
                }
            }
        }
        return listCodMedidas;
    }

    /**
     * Id de arbol virtual.
     */
    public Long IDARBOLVIRTUAL = new Long(0L);

}
