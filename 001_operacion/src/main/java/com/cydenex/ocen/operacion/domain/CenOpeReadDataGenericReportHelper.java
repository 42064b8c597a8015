package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiReportGenericRowData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiReportGenericValuesCell;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiReportGenericHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiReportGenericHelperContents;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgCelda;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgColumna;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgFila;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgSubcolumna;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeConfiguracion;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeContenido;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParInpHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParOutHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParTemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCau;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInp;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpValMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOut;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutValMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTem;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemValMas;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeReadDataGenericReportHelper {

    /** 
     * Nombre del parámetro de config. donde se indica la conexión 
     * de base de datos a utilizar.
     */
    private static final String _CTE_DB_PROFILE = "dbProfile";
    /**
     * getRequestHeader reads user, profile, language, country and dbProfile from this property
     * node.
     */
    private static final String _CTE_OPE_GENERIC_REPORTS = "ocen.operacion.CenOpeGenericReports";

    private static final String _USER_NAME = "UserName";
    private static final String _LANGUAGE_CODE = "LanguageCode";
    private static final String _COUNTRY_CODE = "CountryCode";
    private static final String _USER_ID = "UserId";
    private static final String _PROFILE_ID = "ProfileId";

    /**
     * Message key used for every converted error, whether it came from SQL or not.
     */
    private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";

    /** Error de aplicación: */
    private static final int _ERROR_BUSSINES_CODE = -100;

    public CenOpeReadDataGenericReportHelper() {
    }

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    } // toString

    /**
     * Lee de base de datos los datos de las celdas del informe.
     * 
     * @param List vecData: el primer elemento contiene los datos del informe a generar
     *            
     * @return ArrayList con un único elemento: la lista de datos de las celdas del informe.
     *                    
     * @throws CenBusinessRuleException 
     */

    public static ArrayList readParameterColumn(List vecData) throws com.cydenex.ocen.util.CenBusinessRuleException {
        CenBdiReportGenericValuesCell oCenBdiReportGenericValuesCell = null;
        long idInformeContenido = 0;
        long numFila = 0;
        long idEstilo = 0;
        String codBorde = null;
        Date tsDateBegin = null;
        Date tsDateEnd = null;
        long lSubColId = 0;
        CenBdiReportGenericRowData oCenBdiReportGenericRowData = null;
        Vector vRowValues = new Vector();
        Vector vColumns = new Vector();
        Vector vSubColumnIdsAndColspans = null;
        String sValue = null;
        ArrayList vecReturn = new ArrayList();
        ArrayList listRowValues = new ArrayList();
        // One timestamp serves the whole report, so every date function in it sees the same
        // moment.
        Date fechaActual = new Date();
        String codParCla = null;
        Long idParGen = null;
        Long idParTip = null;
        long lIdSecElemento = 0;
        Long idPadre = null;
        Long idGraFam = null;

        CenOpeRqHeaderData header = null;
        Hashtable htIdGrupoIdGruEve = null;
        try {

            // Opens the pooled connection and sets strDBProfile, which the finally block needs to
            // return that connection.
            header = getRequestHeader();

            // Only the first element of vecData is read, and it must be a
            // CenBdiReportGenericValuesCell.
            oCenBdiReportGenericValuesCell = (CenBdiReportGenericValuesCell) vecData.get(0);
            idInformeContenido = oCenBdiReportGenericValuesCell.getIdInformeContenido();
            lIdSecElemento = oCenBdiReportGenericValuesCell.getIdSecuencialElemento();
            tsDateBegin = oCenBdiReportGenericValuesCell.getTsDateBegin();
            tsDateEnd = oCenBdiReportGenericValuesCell.getTsDateEnd();

            idGraFam = oCenBdiReportGenericValuesCell.getIdGraFam();
            String desGraFam = oCenBdiReportGenericValuesCell.getDesGraFam();

            CenbdtInformeContenido oCenbdtInformeContenido = null;
            oCenbdtInformeContenido = com.cydenex.ocen.bdi.persistence.CenbdtInformeContenido.read(header.getConn(),
                    idInformeContenido);

            long idInformeConfiguracion = oCenbdtInformeContenido.getIdInformeConf();
            CenbdtInformeConfiguracion oCenbdtInformeConfiguracion = null;
            oCenbdtInformeConfiguracion = com.cydenex.ocen.bdi.persistence.CenbdtInformeConfiguracion
                    .read(header.getConn(), idInformeConfiguracion);
            String codAgreTem = oCenbdtInformeConfiguracion.getCodAgreTem();

            String sCodNivelElemento = CenBdiReportGenericHelperContents.getCodNivelElemento(header.getConn(),
                    lIdSecElemento);
            Hashtable htTreeContents = com.cydenex.ocen.bdi.comun.helper.CenBdiReportGenericHelper
                    .getVirtualTreeContents(header.getConn(), lIdSecElemento);
            /** Relación idGrupo - idGruEve, para obtener el dato de parametros por grupo: */
            htIdGrupoIdGruEve = new Hashtable();
            Hashtable htIdGrupoCodTipoGrupo = new Hashtable();

            // Tries the level-2 element type first, then level 1. idPadre is -1 when neither is
            // found, and it is passed to every formula evaluation.
            Long idSecElemPadre = CenCeiComunHelper.getIdSecElemPadre(header, lIdSecElemento, CenBdiShared
                    .getCodTipoElementoNivel2());
            if (idSecElemPadre == null) {
                idSecElemPadre = CenCeiComunHelper.getIdSecElemPadre(header, lIdSecElemento, CenBdiShared
                        .getCodTipoElementoNivel1());
                if (idSecElemPadre == null) {
                    idSecElemPadre = new Long(-1);
                }
            }
            idPadre = idSecElemPadre;

            String codigoimpiantonodoRef = null;
            String codigomodulenodoRef = null;
            String codigogrupponodoRef = null;
            // read node data from tree
            Vector vCodigosNodoRef = com.cydenex.ocen.bdi.comun.helper.CenBdiReportGenericHelper
                    .getCodsCentralModuloGrupo(lIdSecElemento, htTreeContents);
            // The vector holds three codes at positions 0, 1 and 2. When it is empty, all three
            // reference codes stay null.
            if (!vCodigosNodoRef.isEmpty()) {
                codigoimpiantonodoRef = vCodigosNodoRef.get(0).toString();
                codigomodulenodoRef = vCodigosNodoRef.get(1).toString();
                codigogrupponodoRef = vCodigosNodoRef.get(2).toString();
            }

            /** Vector de nodos en los que hay que evaluar el informe: */
            Vector vIdSecGrupos = new Vector();
            Vector vIdSecModulos = new Vector();

            /**
             * Si el nodo elegido es un grupo, únicamente hay que evaluar el informe en ese nodo
             * Si el nodo elegido es un módulo, hay que evaluar el informe en ese nodo y en los grupos de ese módulo
             * Si el nodo elegido es una central, hay que evaluar el informe en ese nodo y en cada uno de los módulos
             * de esa central
             */
            if (sCodNivelElemento.equals(CenBdiShared.getCodTipoElementoNivel3())) {
                /** Nodo elegido en pantalla: */
                vIdSecGrupos.add(new Long(lIdSecElemento));

                // Only the first idGruEve found in the date range is kept for each group. A group
                // with none gets no entry in htIdGrupoIdGruEve.
                Vector vIdGruEves = CenCeiComunHelper.getIdGruEveBetweenDates(header, lIdSecElemento, tsDateBegin,
                        tsDateEnd, false);
                if (!vIdGruEves.isEmpty()) {
                    Long lIdGruEve = (Long) vIdGruEves.get(0);
                    htIdGrupoIdGruEve.put(new Long(lIdSecElemento), lIdGruEve);
                }

                String sCodTipoGrupo = CenCeiComunHelper.obtainCodTipoGrupo(header, lIdSecElemento);
                htIdGrupoCodTipoGrupo.put(new Long(lIdSecElemento), sCodTipoGrupo);
            } else if (sCodNivelElemento.equals(CenBdiShared.getCodTipoElementoNivel2())) {
                // y en los grupos del elegido:
                // Nodo elegido en pantalla
                vIdSecModulos.add(new Long(lIdSecElemento));

                // Grupos del módulo elegido
                vIdSecGrupos = getIdSecElemsUnderRefNode(lIdSecElemento, htTreeContents, CenBdiShared
                        .getCodTipoElementoNivel2());
                /** Obtenemos las horas de los grupos del módulo: */
                for (int iGrupo = 0; iGrupo < vIdSecGrupos.size(); iGrupo++) {
                    // Same lookup as for a single group, repeated for every group under the chosen
                    // module.
                    Vector vIdGruEves = CenCeiComunHelper.getIdGruEveBetweenDates(header,
                            ((Long) vIdSecGrupos.get(iGrupo)).longValue(), tsDateBegin, tsDateEnd, false);
                    if (!vIdGruEves.isEmpty()) {
                        Long lIdGruEve = (Long) vIdGruEves.get(0);
                        htIdGrupoIdGruEve.put((Long) vIdSecGrupos.get(iGrupo), lIdGruEve);
                    }
                    // Obtenemos subtipo del grupo
                    String sCodTipoGrupo = CenCeiComunHelper.obtainCodTipoGrupo(header,
                            (Long) vIdSecGrupos.get(iGrupo));
                    htIdGrupoCodTipoGrupo.put((Long) vIdSecGrupos.get(iGrupo), sCodTipoGrupo);
                }
            } else {
                // y en cada uno de ellos los grupos:
                vIdSecModulos = getIdSecElemsUnderRefNode(lIdSecElemento, htTreeContents, CenBdiShared
                        .getCodTipoElementoNivel1());

                Vector vIdSecGruposAux = null;
                /** Obtenemos las horas de los grupos de todos los módulos: */
                for (int iModulo = 0; iModulo < vIdSecModulos.size(); iModulo++) {
                    vIdSecGruposAux = getIdSecElemsUnderRefNode((Long) vIdSecModulos.get(iModulo), htTreeContents,
                            CenBdiShared.getCodTipoElementoNivel2());

                    for (int iGrupoAux = 0; iGrupoAux < vIdSecGruposAux.size(); iGrupoAux++) {
                        // Groups of every module are appended one module after another, so
                        // vIdSecGrupos lists all groups of the central.
                        Vector vIdGruEves = CenCeiComunHelper
                                .getIdGruEveBetweenDates(header, ((Long) vIdSecGruposAux.get(iGrupoAux)).longValue(),
                                        tsDateBegin, tsDateEnd, false);
                        if (!vIdGruEves.isEmpty()) {
                            Long lIdGruEve = (Long) vIdGruEves.get(0);
                            htIdGrupoIdGruEve.put((Long) vIdSecGruposAux.get(iGrupoAux), lIdGruEve);
                        }
                        // Obtenemos subtipo del grupo
                        String sCodTipoGrupo = CenCeiComunHelper.obtainCodTipoGrupo(header,
                                (Long) vIdSecGruposAux.get(iGrupoAux));
                        htIdGrupoCodTipoGrupo.put((Long) vIdSecGruposAux.get(iGrupoAux), sCodTipoGrupo);

                        vIdSecGrupos.add((Long) vIdSecGruposAux.get(iGrupoAux));
                    }
                }
            }
            // Obtenemos las filas
            vRowValues = getAndFilterReportRows(header, idInformeContenido, (String) htIdGrupoCodTipoGrupo
                    .get(new Long(lIdSecElemento)), lIdSecElemento, (Long) htIdGrupoIdGruEve.get(new Long(lIdSecElemento)), idGraFam);
            // Both maps are keyed by group ids only. For a module or central node, the row filter
            // above therefore received a null group type and a null idGruEve.
            Vector vInitialColumns = getReportColumns(header.getConn(), idInformeContenido);
            vColumns = com.cydenex.ocen.bdi.comun.helper.CenBdiReportGenericHelperContents.replicateColumns(header
                    .getConn(), lIdSecElemento, vInitialColumns, htTreeContents);
            // This is a flat list with one entry per subcolumn, in column order: [idSubcolumna,
            // number of subcolumns in its column]. The loop below walks it with j and skips
            // entries already consumed by a colspan or by replicas.
            vSubColumnIdsAndColspans = getReportSubColumns(header.getConn(), vColumns);

            long lNewColNum = 0;
            sValue = null;
            // codParCla, idParGen and idParTip stay null for every cell built here.
            codParCla = null;
            idParGen = null;
            idParTip = null;

            CenbdtInformeCfgColumna pCfgColumna = null;
            CenbdtInformeCfgSubcolumna pCfgSubColumna = null;

            for (int i = 0; i < vRowValues.size(); i++) {
                numFila = ((CenbdtInformeCfgFila) vRowValues.get(i)).getNumFila();

                int j = -1;
                // j is advanced by hand because one pass of the body may consume several entries,
                // and the next pass must start after them.
                while (j < vSubColumnIdsAndColspans.size() - 1 && !vSubColumnIdsAndColspans.isEmpty()) {
                    j++;

                    Vector vAux = (Vector) vSubColumnIdsAndColspans.get(j);
                    lSubColId = ((Long) vAux.get(0)).longValue();

                    pCfgSubColumna = com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgSubcolumna.read(header
                            .getConn(), lSubColId);

                    // Obtenemos datos de columna:
                    for (int iColumna = 0; iColumna < vColumns.size(); iColumna++) {
                        // Finds the configured column of this subcolumn.
                        pCfgColumna = (CenbdtInformeCfgColumna) vColumns.get(iColumna);
                        if (pCfgColumna.getIdColumna() == pCfgSubColumna.getIdColumna()) {
                            break;
                        }
                    }
                    // A column with a level is a parameter column. It yields one cell per group
                    // (level 3) or per module (any other level), taken from consecutive entries j,
                    // j+1, and so on.
                    if (!pCfgColumna.isNullCodNivelColumna()) {
                        // Columna de parámetros: generamos tantas columnas como elementos del árbol en el nivel de la columna:
                        Vector vIdSecReplicas = new Vector();
                        if (pCfgColumna.getCodNivelColumna().equals(CenBdiShared.getCodTipoElementoNivel3())) {
                            vIdSecReplicas = vIdSecGrupos;
                        } else {
                            vIdSecReplicas = vIdSecModulos;
                        }
                        int iColspan2 = 1;
                        boolean bContinue = false;
                        for (int k = 0; k < vIdSecReplicas.size(); k++) {
                            // Replica k uses entry j+k, so the list needs at least j +
                            // vIdSecReplicas.size() entries. Each row and subcolumn must have
                            // exactly one configured cell.
                            vAux = (Vector) vSubColumnIdsAndColspans.get(j + k);
                            lSubColId = ((Long) vAux.get(0)).longValue();
                            CenbdtInformeCfgCelda oCenbdtInformeCfgCelda = getReportCell(header.getConn(), numFila,
                                    lSubColId);

                            long idSecElem = ((Long) vIdSecReplicas.get(k)).longValue();

                            Long lIdGruEve = (Long) htIdGrupoIdGruEve.get(new Long(idSecElem));
                            String sCodTipoGrupo = (String) htIdGrupoCodTipoGrupo.get(new Long(idSecElem));

                            String codigoimpianto = null;
                            String codigomodule = null;
                            String codigogruppo = null;
                            Vector vCodigos = com.cydenex.ocen.bdi.comun.helper.CenBdiReportGenericHelper
                                    .getCodsCentralModuloGrupo(idSecElem, htTreeContents);
                            if (!vCodigos.isEmpty()) {
                                codigoimpianto = vCodigos.get(0).toString();
                                codigomodule = vCodigos.get(1).toString();
                                codigogruppo = vCodigos.get(2).toString();
                            }
                            // Each replica is evaluated on its own node, with that node's
                            // idGruEve, group type and codes.
                            sValue = evalCellData(header, oCenbdtInformeCfgCelda, idSecElem, fechaActual, tsDateBegin,
                                    tsDateEnd, lIdGruEve, codAgreTem, idPadre, codParCla, idParGen, idParTip,
                                    sCodTipoGrupo, codigoimpianto, codigomodule, codigogruppo, idGraFam, desGraFam);
                            idEstilo = oCenbdtInformeCfgCelda.getIdEstilo();
                            codBorde = oCenbdtInformeCfgCelda.getCodBorde();

                            // The output column counter restarts at the first replica when the row
                            // starts with this column.
                            if (j == 0 && !bContinue) {
                                lNewColNum = 0;
                                bContinue = true;
                            }
                            // A cell flagged as a reference column spans all subcolumns of its
                            // column. Other cells span one.
                            if (oCenbdtInformeCfgCelda.getFlgColumnaRef()) {
                                // Obtenemos el colspan de la subcolumna.
                                iColspan2 = ((Integer) vAux.get(1)).intValue();
                            } else {
                                iColspan2 = 1;
                            }

                            oCenBdiReportGenericRowData = generateRowData(i, lNewColNum, sValue, idEstilo, codBorde,
                                    iColspan2);
                            // lNewColNum is the output column. It grows by each cell's colspan, so
                            // a cell spanning 3 shifts the next cell by 3.
                            lNewColNum = lNewColNum + iColspan2;
                            listRowValues.add(oCenBdiReportGenericRowData);
                        }
                        // Skips the entries the replicas took. Example: j = 4, 3 replicas and
                        // colspan 1 give j = 6, and the j++ at the top moves to 7. The colspan of
                        // the last replica applies to all of them.
                        j = (j + vIdSecReplicas.size() * iColspan2) - 1;
                    } else {
                        // Columna normal. Se obtiene 1 valor. Tiene una celda asociada en la tabla de la fila correspondiente.
                        Long lIdGruEve = (Long) htIdGrupoIdGruEve.get(new Long(lIdSecElemento));
                        String sCodTipoGrupo = (String) htIdGrupoCodTipoGrupo.get(new Long(lIdSecElemento));
                        CenbdtInformeCfgCelda oCenbdtInformeCfgCelda = getReportCell(header.getConn(), numFila,
                                lSubColId);
                        sValue = evalCellData(header, oCenbdtInformeCfgCelda, lIdSecElemento, fechaActual, tsDateBegin,
                                tsDateEnd, lIdGruEve, codAgreTem, idPadre, codParCla, idParGen, idParTip, sCodTipoGrupo,
                                codigoimpiantonodoRef, codigomodulenodoRef, codigogrupponodoRef, idGraFam, desGraFam);
                        idEstilo = oCenbdtInformeCfgCelda.getIdEstilo();
                        codBorde = oCenbdtInformeCfgCelda.getCodBorde();

                        // The first entry of each row restarts the output column number at 0.
                        if (j == 0) {
                            lNewColNum = 0;
                        }

                        int iColspan2;
                        if (oCenbdtInformeCfgCelda.getFlgColumnaRef()) {
                            // Obtenemos el colspan de la subcolumna.
                            iColspan2 = ((Integer) vAux.get(1)).intValue();
                            // A spanning cell swallows the remaining entries of its column. With 3
                            // subcolumns, j moves on by 2, then the j++ at the top moves to the
                            // next column.
                            j = (j + iColspan2) - 1;
                        } else {
                            iColspan2 = 1;
                        }

                        oCenBdiReportGenericRowData = generateRowData(i, lNewColNum, sValue, idEstilo, codBorde,
                                iColspan2);
                        lNewColNum = lNewColNum + iColspan2;
                        listRowValues.add(oCenBdiReportGenericRowData);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, SQL or not, is reported with the database error key and code -100.
            String strKEY = _ERROR_SQL;
            String strMESSAGE = header.getErrBundle().getString(strKEY);

            throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKEY, strMESSAGE);

        } finally {
            // The connection from getRequestHeader goes back to the pool under strDBProfile on
            // both paths. An error while checking it is only logged.
            try {
                if (header.getConn() != null && !header.getConn().isClosed()) {
                    Pool.getInstance().freeConnection(strDBProfile,
                            "com.cydenex.ocen.operacion.domain.CenOpeReadDataGenericReportHelper", header.getConn());
                }
            } catch (SQLException e) {
                Log.getInstance().error("Exception: " + e.toString());
            }
        }

        // vector que contiene un elemento: ArrayList con los datos de las celdas del report
        vecReturn.add(listRowValues);

        Log.getInstance().trace("[Generación PDF ] CenOpeReadDataGenericReportHelper.readParameterColumn");
        return vecReturn;

    }

    /**
     * Returns the rows of the content ordered by NUM_FILA, without those whose display condition
     * fails. Only rows whose formula type is the internal-function type have a condition, and all
     * others are kept.
     */
    private static Vector getAndFilterReportRows(CenOpeRqHeaderData header, long idInfContent, String sCodTipoGrupo,
            long idSecEle, Long idGruEve, Long idGraFam) throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        Vector vFilas = null;
        Vector vRowReturnValues = new Vector();
        String strSQL = "ID_INFORME_CONTENIDO = " + idInfContent;
        vFilas = com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgFila.search(header.getConn(), strSQL,
                "NUM_FILA");
        for (int i = 0; i < vFilas.size(); i++) {
            CenbdtInformeCfgFila oCenbdtInformeCfgFila = (CenbdtInformeCfgFila) vFilas.get(i);
            String sCodTipoFor = oCenbdtInformeCfgFila.getCodTipoFor();
            boolean bRepresentarFila = true;
            if (sCodTipoFor.equals(CenBdiShared.getReportTipoDatoFunInt())) {
                String sForFila = oCenbdtInformeCfgFila.getForFila();
                bRepresentarFila = evalDisplayCondition(header, sForFila, sCodTipoGrupo, idSecEle, idGruEve, idGraFam);
            }
            if (bRepresentarFila) {
                vRowReturnValues.add(oCenbdtInformeCfgFila);
            }
        }
        return vRowReturnValues;
    }

    private static Vector getReportColumns(Connection conn, long idInfContent) throws SQLException {
        Vector vColumnas = null;
        String strSQL = "ID_INFORME_CONTENIDO = " + idInfContent;
        vColumnas = com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgColumna.search(conn, strSQL, "ORDEN ASC");
        return vColumnas;
    } // getReportColumns

    private static Vector getReportSubColumns(Connection conn, List vColumnas) throws SQLException {
        Vector vSubColumnas = null;
        Vector vSubColumnasOrdenadas = new Vector();
        int ncolumnas = 0;
        CenbdtInformeCfgColumna columnasTabla = null;
        long idSubcolumna = 0;
        long idColumna = 0;
        String strOrderBy = "ORDEN ASC";

        ncolumnas = vColumnas.size();
        if (ncolumnas > 0) {
            for (int i = 0; i < ncolumnas; i++) {
                columnasTabla = (CenbdtInformeCfgColumna) vColumnas.get(i);
                idColumna = columnasTabla.getIdColumna();

                String strSQL = "ID_COLUMNA=" + idColumna;
                // Subcolumns of each column come in ORDEN order and are appended after those of
                // the previous column.
                vSubColumnas = com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgSubcolumna.search(conn, strSQL,
                        strOrderBy);

                int iCount = vSubColumnas.size();
                for (int j = 0; j < iCount; j++) {
                    idSubcolumna = ((CenbdtInformeCfgSubcolumna) vSubColumnas.get(j)).getIdSubcolumna();

                    // The second element is the subcolumn count of the column, repeated on each of
                    // its subcolumns. A column with 3 subcolumns yields three entries, each
                    // holding 3.
                    Vector vIdsAndColspans = new Vector(2);
                    vIdsAndColspans.add(new Long(idSubcolumna));
                    vIdsAndColspans.add(new Integer(iCount));

                    vSubColumnasOrdenadas.add(vIdsAndColspans);
                } //for
            } // for
        } //if

        return vSubColumnasOrdenadas;
    } //getReportSubColumns

    private static CenbdtInformeCfgCelda getReportCell(Connection conn, long numFila, long idSubCol)
            throws SQLException {
        Vector vCeldas = null;
        CenbdtInformeCfgCelda oCelda = null;
        String strSQL = "NUM_FILA = " + numFila + " AND ID_SUBCOLUMNA = " + idSubCol;

        vCeldas = com.cydenex.ocen.bdi.persistence.CenbdtInformeCfgCelda.search(conn, strSQL, null);
        // One configured cell per row and subcolumn is expected. None makes get(0) throw
        // ArrayIndexOutOfBoundsException, and any extra cells are ignored.
        oCelda = (CenbdtInformeCfgCelda) vCeldas.get(0);

        return oCelda;
    }

    private static CenBdiReportGenericRowData generateRowData(long numFila, long numCol, String valor, long idEstilo,
            String codBorde, int colspan) throws SQLException {
        // numFila here is the index among the displayed rows, not NUM_FILA, because the caller
        // passes its loop index.
        CenBdiReportGenericRowData oCenBdiReportGenericRowData = new CenBdiReportGenericRowData();

        oCenBdiReportGenericRowData.setRowValue(valor);
        oCenBdiReportGenericRowData.setRowNum(numFila);
        oCenBdiReportGenericRowData.setColNum(numCol);
        oCenBdiReportGenericRowData.setIdEstilo(idEstilo);
        oCenBdiReportGenericRowData.setCodBorde(codBorde);
        oCenBdiReportGenericRowData.setColSpan(colspan);

        return oCenBdiReportGenericRowData;
    }

    /**
     * Evalua el dato a mostrar y el formato a aplicar a una celda del informe.
     * 
     * @param CenOpeRqHeaderData header: 
     * @param CenbdtInformeCfgCelda cell:
     * @param long idSecElemento:
     * @param java.util.Date fechaActual:
     * @param java.util.Date tsDateBegin:
     * @param java.util.Date tsDateEnd:
     * @param Long lIdGruEve: 
     * @param String codAgreTem:
     * @param long idPadre:
     * @param String codParCla: 
     * @param Long idParGen:
     * @param Long idParTip:
     * @param String sCodTipoGrupo:
     * 
     * @return Devuelve el dato a mostrar en la celda del informe.
     * 
     * @throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException
     *
     */
    private static String evalCellData(CenOpeRqHeaderData header, CenbdtInformeCfgCelda cell, long idSecElemento,
            Date fechaActual, Date tsDateBegin, Date tsDateEnd, Long lIdGruEve, String codAgreTem, long idPadre,
            String codParCla, Long idParGen, Long idParTip, String sCodTipoGrupo, String sCodCentral,
            String sCodModulo, String sCodGrupo, Long idGraFam, String desGraFam) throws SQLException,
            com.cydenex.ocen.util.CenBusinessRuleException {
        String sValor = "";
        String sDato = cell.getDato();
        String sCodTipoDato = cell.getCodTipoDato();

        CenopeCeiGruEve pGruEve;
        String strCodFunGru = "";
        // Obtenemos codFunGruPer, si procede:
        if (lIdGruEve != null) {
            pGruEve = CenopeCeiGruEve.read(header.getConn(), lIdGruEve.longValue());
            strCodFunGru = pGruEve.getCodFunGruPer();
        }

        // Text and internal-function cells take the same path, since text may embed internal
        // functions.
        if (sCodTipoDato.equals(CenBdiShared.getReportTipoDatoTexto())) {
            // Valor textual (constantes de texto y variables de contenido)
            sValor = evalInternalFunction(header, idSecElemento, fechaActual, tsDateBegin, tsDateEnd, sDato, cell
                    .getMascara(), sCodTipoGrupo, lIdGruEve, strCodFunGru, sCodCentral, sCodModulo, sCodGrupo, idGraFam, desGraFam);
        } else if (sCodTipoDato.equals(CenBdiShared.getReportTipoDatoFunInt())) {
            // Función interna (de fecha, de grupo, etc.) 
            sValor = evalInternalFunction(header, idSecElemento, fechaActual, tsDateBegin, tsDateEnd, sDato, cell
                    .getMascara(), sCodTipoGrupo, lIdGruEve, strCodFunGru, sCodCentral, sCodModulo, sCodGrupo, idGraFam, desGraFam);
        } else if (sCodTipoDato.equals(CenBdiShared.getReportTipoDatoFormula())) {
            // Fórmula
            long lCodFor = Long.parseLong(sDato);
            // For a formula cell, sDato holds the formula code and has just been parsed. A
            // non-numeric code throws NumberFormatException.
            Vector vResultEvalue = new Vector();
            // Without a time aggregation code, the formula is evaluated for the single idGruEve.
            // With one, it is evaluated over the date range.
            if (codAgreTem == null || codAgreTem.equals("")) {
                vResultEvalue = CenOpeCeiFormula.evalFormGroup(header, lCodFor, idSecElemento, lIdGruEve, idParTip,
                        new Long(idPadre), codParCla, idParGen, idGraFam);
            } else {
                vResultEvalue = CenOpeCeiFormula.evalFormGroup(header, lCodFor, idSecElemento, tsDateBegin, tsDateEnd,
                        idParTip, new Long(idPadre), codParCla, idParGen, idGraFam);
            }
            // Element 0 is an error code, where 0 means success, and element 1 is the Double
            // value. An empty result leaves the cell empty.
            if (!vResultEvalue.isEmpty()) {
                int iError = Integer.parseInt(vResultEvalue.get(0).toString());
                if (iError == 0) {
                    Double dValor = (Double) vResultEvalue.get(1);
                    sValor = applyMaskToNumber(dValor.toString(), cell.getMascara());
                } else {
                    sValor = CenBdiReportGenericHelper._STR_ERROR;
                }
            }
        }

        return sValor;
    }

    /**
     * Función que evalúa la función lógica que se le pasa por parámetro.
     * 
     * @param sCodigoFuncion: Función lógica que hay que evaluar.
     * 
     * @return boolean display: Indica si se cumple la función lógica o no.
     * 
     * @throws SQLException
     */
    private static boolean evalDisplayCondition(CenOpeRqHeaderData header, String sCodigoFuncion, String sCodTipoGrupo,
            long idSecEle, Long idGruEve, Long idGraFam) throws com.cydenex.ocen.util.CenBusinessRuleException, SQLException {
        boolean display = true;

        // Prefixes are tested in this order and the first match wins, so a prefix that begins
        // another one must be tested after it. An unknown prefix leaves the row shown.
        if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunGasGroupType())) {
            // Gas and vapor conditions also hide the row when the group type is null.
            if (sCodTipoGrupo == null || !sCodTipoGrupo.equals(CenOpeShared.getGroupTypeTurbogas())) {
                display = false;
            }
        } else if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunVaporGroupType())) {
            if (sCodTipoGrupo == null || !sCodTipoGrupo.equals(CenOpeShared.getGroupTypeVapor())) {
                display = false;
            }
        } else if (idGruEve == null) {
            // The value conditions below need an idGruEve. Without one the row stays shown.
        } else if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunValueNull())) {
            display = getIsNull(header, CenBdiShared.getReportFunValueNull(), sCodigoFuncion, sCodTipoGrupo, idSecEle,
                    idGruEve, idGraFam);
        } else if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunValueNotNull())) {
            display = getIsNotNull(header, sCodigoFuncion, sCodTipoGrupo, idSecEle, idGruEve, idGraFam);
        } else if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunValueBigger())) {
            display = getIsOperatorThan(header, CenBdiShared.getReportFunValueBigger(), sCodigoFuncion, sCodTipoGrupo,
                    idSecEle, idGruEve, idGraFam);
        } else if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunValueLess())) {
            display = getIsOperatorThan(header, CenBdiShared.getReportFunValueLess(), sCodigoFuncion, sCodTipoGrupo,
                    idSecEle, idGruEve, idGraFam);
        } else if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunValueEqual())) {
            display = getIsOperatorThan(header, CenBdiShared.getReportFunValueEqual(), sCodigoFuncion, sCodTipoGrupo,
                    idSecEle, idGruEve, idGraFam);
        } else if (sCodigoFuncion.startsWith(CenBdiShared.getReportFunValueNotEqual())) {
            // The not-equal case is the negated equality test.
            display = !getIsOperatorThan(header, CenBdiShared.getReportFunValueEqual(), sCodigoFuncion, sCodTipoGrupo,
                    idSecEle, idGruEve, idGraFam);
        }

        return display;
    }

    /**
     * Builds a request header from the ocen.operacion.CenOpeGenericReports property node and opens
     * a pooled connection with auto-commit off. UserId and ProfileId must be numeric, or
     * Long.parseLong throws NumberFormatException. It also sets the static strDBProfile, which
     * every call shares.
     */
    private static CenOpeRqHeaderData getRequestHeader() throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        Connection conn = null;
        Pool dbPool = null;
        String strLanguage = "";
        String strCountry = "";
        String strProfile = "";
        String strUserId = "";
        String strUserName = "";

        strUserId = Properties_helper.getPropertyFromNode(_CTE_OPE_GENERIC_REPORTS, _USER_ID);
        strUserName = Properties_helper.getPropertyFromNode(_CTE_OPE_GENERIC_REPORTS, _USER_NAME);
        strLanguage = Properties_helper.getPropertyFromNode(_CTE_OPE_GENERIC_REPORTS, _LANGUAGE_CODE);
        strCountry = Properties_helper.getPropertyFromNode(_CTE_OPE_GENERIC_REPORTS, _COUNTRY_CODE);
        strProfile = Properties_helper.getPropertyFromNode(_CTE_OPE_GENERIC_REPORTS, _PROFILE_ID);
        strDBProfile = Properties_helper.getPropertyFromNode(_CTE_OPE_GENERIC_REPORTS, _CTE_DB_PROFILE);

        dbPool = Pool.getInstance();
        conn = dbPool.getConnection(strDBProfile, "CenOpeReadDataGenericReportHelper");
        conn.setAutoCommit(false);

        CenOpeRqHeaderData rqHeader = null;
        Log logInstance = Log.getInstance();
        // Error messages come from the bundle for the configured language and country.
        ResourceBundle errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
                new Locale(strLanguage, strCountry));

        User stUser = new User();
        stUser.setId(Long.parseLong(strUserId));
        stUser.setName(strUserName);

        Language stLanguage = new Language();
        stLanguage.setLanguageCode(strLanguage);

        Country stCountry = new Country();
        stCountry.setCountryCode(strCountry);

        Profile stProfile = null;
        stProfile = new Profile();
        stProfile.setId(Long.parseLong(strProfile));

        rqHeader = new CenOpeRqHeaderData(conn, stUser, stProfile, stLanguage, stCountry);
        rqHeader.setLog(logInstance);
        rqHeader.setErrBundle(errorBundle);

        return rqHeader;
    }

    /**
     * Evalua las distintas funciones internas.
     * 
     * @param Date fechaActual:
     * @param Date tsDateBegin:
     * @param Date tsDateEnd:
     * @param String sDato:
     * @param String sMascara:
     *  
     * @return Se devuelve el dato al que se le ha aplicado la función interna.
     * 
     * @throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException
     */
    private static String evalInternalFunction(CenOpeRqHeaderData header, long idSecElemento, Date fechaActual,
            Date tsDateBegin, Date tsDateEnd, String sDato, String sMascara, String codTipGru, Long lIdGruEve,
            String strCodFunGru, String sCodCentral, String sCodModulo, String sCodGrupo, Long idGraFam, String desGraFam)
            throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        // The stages rewrite the same text one after another, each replacing its own function
        // calls. Stages that read values need idGruEve, and without one their calls stay in the
        // text. The family cost stage runs before the plain cost stage, and each family value
        // stage runs before the plain one of its class.
        try {
            // A null sDato is returned as null.
            if (sDato != null) {
                // Evaluamos las funciones internas genéricas:
                sDato = CenBdiReportGenericHelper.replaceValueInternalFunction(header.getConn(), sDato, sMascara,
                        tsDateBegin, tsDateEnd, fechaActual, strCodFunGru, sCodCentral, sCodModulo, sCodGrupo, desGraFam);
                if (sDato != CenBdiReportGenericHelper._STR_ERROR) {
                    // Descripción del parámetro de configuración del generador
                    sDato = getDesParGen(header, sDato, CenCeiShared.getCodEleClaConfig(), codTipGru, CenCeiShared
                            .getReportFunParConDes());
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR) {
                    // Descripción del parámetro de entrada del generador
                    sDato = getDesParGen(header, sDato, CenCeiShared.getCodEleClaInput(), codTipGru, CenCeiShared
                            .getReportFunParInpDes());
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR) {
                    // Descripción del parámetro temporal del generador
                    sDato = getDesParGen(header, sDato, CenCeiShared.getCodEleClaTemporal(), codTipGru, CenCeiShared
                            .getReportFunParTemDes());
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR) {
                    // Descripción del parámetro de salida del generador
                    sDato = getDesParGen(header, sDato, CenCeiShared.getCodEleClaOutput(), codTipGru, CenCeiShared
                            .getReportFunParOutDes());
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR) {
                    // Unidad de parámetro de entrada del generador
                    sDato = getDesUnidad(header, sDato, CenCeiShared.getCodEleClaInput(), codTipGru, CenCeiShared
                            .getReportFunParInpUnit(), idSecElemento);
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR) {
                    // Unidad de parámetro temporal del generador
                    sDato = getDesUnidad(header, sDato, CenCeiShared.getCodEleClaTemporal(), codTipGru, CenCeiShared
                            .getReportFunParTemUnit(), idSecElemento);
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR) {
                    // Unidad de parámetro de salida del generador
                    sDato = getDesUnidad(header, sDato, CenCeiShared.getCodEleClaOutput(), codTipGru, CenCeiShared
                            .getReportFunParOutUnit(), idSecElemento);
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // valor parámetro de configuración
                    sDato = getValueParGroup(header, sDato, codTipGru, idSecElemento, lIdGruEve.longValue(), sMascara,
                            CenCeiShared.getCodEleClaConfig(), CenCeiShared.getReportFunParConValue());
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // valor parámetro de entrada
                    sDato = getValueParGroup(header, sDato, codTipGru, idSecElemento, lIdGruEve.longValue(), sMascara,
                            CenCeiShared.getCodEleClaInput(), CenCeiShared.getReportFunParInpValue());
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // Coste de parámetro de salida del generador de familia
                    sDato = getCostParOutFamily(header, sDato, codTipGru, idSecElemento, lIdGruEve.longValue(), sMascara, idGraFam);
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // Coste de parámetro de salida del generador
                    sDato = getCostParOut(header, sDato, codTipGru, idSecElemento, lIdGruEve.longValue(), sMascara);
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // Valor de parámetro temporal del generador de familia
                    sDato = getValueParGroupFamily(header, sDato, idSecElemento, lIdGruEve.longValue(), sMascara,
                            CenCeiShared.getCodEleClaTemporal(), CenCeiShared.getReportFunParTemValueFamilia(), idGraFam);
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // Valor de parámetro temporal del generador
                    sDato = getValueParGroup(header, sDato, codTipGru, idSecElemento, lIdGruEve.longValue(), sMascara,
                            CenCeiShared.getCodEleClaTemporal(), CenCeiShared.getReportFunParTemValue());
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // Valor de parámetro de salida del generador de familia
                    sDato = getValueParGroupFamily(header, sDato, idSecElemento, lIdGruEve.longValue(), sMascara,
                            CenCeiShared.getCodEleClaOutput(), CenCeiShared.getReportFunParOutValueFamilia(), idGraFam);
                }
                if (sDato != CenBdiReportGenericHelper._STR_ERROR && lIdGruEve != null) {
                    // Valor de parámetro de salida del generador
                    sDato = getValueParGroup(header, sDato, codTipGru, idSecElemento, lIdGruEve.longValue(), sMascara,
                            CenCeiShared.getCodEleClaOutput(), CenCeiShared.getReportFunParOutValue());
                }
            }
            return sDato;
        } catch (Exception e) {
            // Any exception from the stages, including number parsing, becomes a
            // CenBusinessRuleException with code -100.
            String strKEY = _ERROR_SQL;
            String strMESSAGE = header.getErrBundle().getString(strKEY);
            throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKEY, strMESSAGE);
        }
    } //evalInternalFunction

    /**
     * Obtiene los identificadores de los nodos que cuelgan del nodo de referencia: los módulos
     * si el nivel indicado es el de central, o los grupos si el nivel indicado es el de módulo.
     * 
     * @param: long lIdSecElemento: Nodo elegido como referencia.
     * @param: Hashtable htTreeContents: Hashtable con los nodos.
     * @param: String codNivel: Nivel del nodo elegido. 
     *   
     * @return Vector vIdSecs: Vector con los identificadores de los nodos hijos.
     * 
     * @exception: SQLException
     * @exception: com.cydenex.ocen.util.CenBusinessRuleException
     */
    private static Vector getIdSecElemsUnderRefNode(long lIdSecElemento, Hashtable htTreeContents, String codNivel)
            throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        Long idCentral = null;
        Long idModulo = null;

        Vector vIdSecs = new Vector();

        Hashtable htGrupos = null;
        Hashtable htModulos = null;

        Enumeration e = null;
        Enumeration eCentralKey = null;
        Enumeration eGrupos = null;

        // htTreeContents maps a central id to a Hashtable of module ids, and each of those maps to
        // a Hashtable keyed by group id. Hashtable enumeration order is unspecified, so the
        // returned ids have no set order.
        if (!htTreeContents.isEmpty()) {
            if (codNivel.equals(CenBdiShared.getCodTipoElementoNivel1())) {
                // lIdSecElemento must be a top-level key. Otherwise htModulos is null and keys()
                // throws NullPointerException.
                htModulos = (Hashtable) htTreeContents.get(new Long(lIdSecElemento));
                e = htModulos.keys();
                while (e.hasMoreElements()) {
                    idModulo = (Long) e.nextElement();
                    vIdSecs.add(idModulo);
                }
            } else if (codNivel.equals(CenBdiShared.getCodTipoElementoNivel2())) {
                // Only the first central key in the enumeration is searched for the module.
                eCentralKey = htTreeContents.keys();
                if (eCentralKey.hasMoreElements()) {
                    idCentral = (Long) eCentralKey.nextElement();
                    htModulos = (Hashtable) htTreeContents.get(new Long(idCentral.longValue()));
                    htGrupos = (Hashtable) htModulos.get(new Long(lIdSecElemento));
                    eGrupos = htGrupos.keys();
                    while (eGrupos.hasMoreElements()) {
                        vIdSecs.add((Long) eGrupos.nextElement());
                    }
                }
            }
        }
        return vIdSecs;

    }

    /**
     * Reemplaza la función de parámetro indicada por el dato pasado, y recompone el dato.
     * 
     * @param String strText: Oración, texto, etc. que estamos evaluando.
     * @param String sDato: Dato que hay que colocar en la oración.
     * @param Integer intFindPosition: Posición dentro del String strText en la que se encuentra la función que
     * se está evaluando.
     * @param Integer intPosBracketEnd: Posición dentro del String strText en la que se encuentra el parentesis
     * derecho de la función que se está evaluando.
     * 
     * @return String strText: Oración, texto, etc. que estamos evaluando, con el cambio ya introducido.
     * 
     * @exception SQLException
     * @exception com.cydenex.ocen.util.CenBusinessRuleException
     */

    private static String replaceFunctionWithParam(String strText, String sDato, int intFindPosition, int intPosBracketEnd)
            throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        StringBuffer sDatoFormateado = new StringBuffer();

        // Replaces the inclusive range intFindPosition..intPosBracketEnd, so the function name and
        // its closing ')' both go. Example: "a F(x) b" with positions 2 and 5 and sDato "7" gives
        // "a 7 b".
        sDatoFormateado.append(strText.substring(0, intFindPosition));
        sDatoFormateado.append(sDato);
        sDatoFormateado.append(strText.substring(intPosBracketEnd + 1));
        strText = sDatoFormateado.toString();

        Log.getInstance().trace("[Generación PDF ] CenOpeReadDataGenericReportHelper.replaceFunctionWithParam");
        return strText;
    }

    /**
     * Sustituye la función del parámetro generador por el valor asignado en la tabla "CenopeCeiParGen".
     * 
     * @param sDato: Texto que hay que evaluar.
     * 
     * @param codParCla: Clase del parámetro generador.
     * 
     * @param codTipGru: Tipo de grupo al que pertenece el parámetro generador.
     * 
     * @param function: Función a evaluar.
     * 
     * @return sDato: Texto con las funciones sustituidas por la descripción del parámetro.
     * 
     * @throws SQLException
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */

    private static String getDesParGen(CenOpeRqHeaderData header, String sDato, String codParCla, String codTipGru,
            String function) throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        String desParGen = "";
        String codParGen = "";

        Vector vParametros = null;

        // Each pass replaces the first remaining occurrence and searches again from the start. The
        // loop ends only once the inserted text no longer contains the function name.
        for (int intFindPosition = sDato.indexOf(function); intFindPosition != -1; intFindPosition = sDato
                .indexOf(function)) {
            //            Evalue parameters and group
            codParGen = obtainParameter(sDato, function);

            // Single quotes in codParGen are doubled so it stays inside the SQL literal. Rows with
            // a null COD_PAR_CLA or COD_TIP_GRU also match. Only the first row returned is used,
            // and no ORDER BY is given.
            String strSQL = "COD_PAR_GEN = '" + codParGen.replace("'", "''") + "' AND (COD_PAR_CLA = '" + codParCla + "' OR COD_PAR_CLA IS NULL) AND (COD_TIP_GRU = '" + codTipGru + "' OR COD_TIP_GRU IS NULL)";
            vParametros = com.cydenex.ocen.operacion.persistence.CenopeCeiParGen.search(header.getConn(), strSQL,
                    null);

            if (!vParametros.isEmpty()) {
                CenopeCeiParGen oCenopeCeiParGen = (CenopeCeiParGen) vParametros.get(0);
                desParGen = oCenopeCeiParGen.getDesParGen();
            }

            // The position is taken on the suffix that starts at the function, so intFindPosition
            // is added back to make it absolute in sDato.
            int intPosBracketEnd = intFindPosition + getLastIndexOfParenthesis(sDato.substring(intFindPosition));
            sDato = replaceFunctionWithParam(sDato, desParGen, intFindPosition, intPosBracketEnd);
        }

        return sDato;
    }

    /**
     * Obtiene la posición del último paréntesis de un texto.
     * Ejemplo: función1(función2(dato1#dato2)función3(dato2))
     * Para obtener el último paréntesis contaremos cuantos paréntesis hay. Cada vez que
     * aparezca un paréntesis derecho substraeremos uno. Al substraer el paréntesis 
     * asociado a la primera función obtendremos la posición del último paréntesis
     * de la función.
     * 
     * @param String strText: Texto en el que se quiere obtener el último paréntesis.
     * 
     * @return int posParenthesisAux: Posición dentro del String strText del último paréntesis.
     * 
     */
    //Vamos a suponer que los parentesis tienen el formato adecuado
    // NO implementamos una gramatica para los parentesis
    private static int getLastIndexOfParenthesis(String strText) {
        // Counts every '(' from the start of strText to its end. It then returns the position of
        // the n-th ')' found from the left, where n is that count, or the last ')' if there are
        // fewer. For "f(g(x))" two '(' are counted and 6 is returned. With no '(' the result is
        // -1.
        int posParenthesis = strText.indexOf('(');
        int posParenthesisAux = -1;
        int counter = 0;

        while (posParenthesis != -1) {
            counter++;
            posParenthesis = strText.indexOf('(', posParenthesis + 1);
        }

        // Stops once counter ')' have been passed. Any ')' after that is outside the returned
        // range.
        posParenthesis = strText.indexOf(')');
        while (posParenthesis != -1 && counter > 0) {
            counter--;
            posParenthesisAux = posParenthesis;
            posParenthesis = strText.indexOf(')', posParenthesis + 1);
        }

        return posParenthesisAux;
    }

    /**
     * Obtiene el parametro utilizado en la función de la oración.
     * 
     * @param String strText: Oración de la que se quiere obtener el parámetro de la función.
     * @param String: function: Función de la que se quiere obtener el parámetro.
     * 
     * @return String sParameter: Parámetro utilizado en la función.
     * 
     * @throws SQLException
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */

    private static String obtainParameter(String strText, String function) throws SQLException,
            com.cydenex.ocen.util.CenBusinessRuleException {
        String sParameter = "";
        int intFindPosition = -1;
        int intPosBracketBegin = -1;
        int intPosBracketEnd = -1;

        // Obtenemos mediante "indexOf" la posicion de la función en la
        // oración
        // Obtenemos las posiciones de los paréntesis de la función
        // Obtenemos mediante "substring" el texto situado entre
        // los paréntesis
        intFindPosition = strText.indexOf(function);
        // The argument runs from the first '(' after the function name to the ')' found by
        // getLastIndexOfParenthesis, trimmed. "F( G01 )" gives "G01", and "F(G(x))" gives "G(x)".
        intPosBracketBegin = strText.indexOf('(', intFindPosition);
        intPosBracketEnd = intFindPosition + getLastIndexOfParenthesis(strText.substring(intFindPosition));
        sParameter = strText.substring(intPosBracketBegin + 1, intPosBracketEnd).trim();

        Log.getInstance().trace("[Generación PDF ] CenOpeReadDataGenericReportHelper.obtainParameter");
        return sParameter;
    }

    /**
     * Sustituye la función de parámetro de salida por el coste del parámetro obtenido 
     * de la tabla "CenopeCeiParOutVal".
     * 
     * @param sDato: Texto en el que se quiere obtener el coste del parámetro de salida.
     * @param codTipGru: Tipo del grupo.
     * @param idSecElem: Nodo en el que se obtiene el dato.
     * @param idGruEve: Identificador del grupo-evento.
     * 
     * @return sDato: Valor del coste o stringError en caso de error
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException 
     * @throws SQLException
     */

    private static String getCostParOut(CenOpeRqHeaderData header, String sDato, String codTipGru, long idSecElem,
            long idGruEve, String sMascara) throws com.cydenex.ocen.util.CenBusinessRuleException, SQLException {
        Double dCosto = null;
        String sCodParCla = CenCeiShared.getCodEleClaOutput();
        String codParGen = "";
        String function = CenCeiShared.getReportFunParOutCosto();

        // Same loop rule as in getDesParGen: the first occurrence is replaced each pass, and the
        // search restarts from the beginning.
        for (int intFindPosition = sDato.indexOf(function); intFindPosition != -1; intFindPosition = sDato
                .indexOf(function)) {
            //  Evalue parameters and group
            codParGen = obtainParameter(sDato, function);
            dCosto = null;
            String sCosto = null;

            // getIdPar returns -1 when no output parameter matches. No value is read then, and the
            // occurrence becomes _STR_ERROR.
            long idParOut = CenCeiComunHelper
                    .getIdPar(header, new Long(idSecElem), sCodParCla, codParGen, codTipGru);

            if (idParOut != -1) {
                String strSQL = " ID_PAR_OUT = " + idParOut + " AND ID_GRU_EVE = " + idGruEve;

                Vector vParametros = com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal.search(header
                        .getConn(), strSQL, null);
                if (!vParametros.isEmpty()) {
                    CenopeCeiParOutVal oCenopeCeiParOutVal = (CenopeCeiParOutVal) vParametros.get(0);
                    if (!oCenopeCeiParOutVal.isNullValParOutCos()) {
                        dCosto = new Double(oCenopeCeiParOutVal.getValParOutCos());
                    }
                } else {
                    sCosto = CenBdiReportGenericHelper._STR_ERROR;
                }
            }

            // Every missing piece leaves dCosto null and inserts _STR_ERROR: no parameter, no
            // value row for idGruEve, or a null cost.
            if (dCosto == null) {
                sCosto = CenBdiReportGenericHelper._STR_ERROR;
            } else {
                StringBuffer sDatoFormateado = new StringBuffer();

                // The cost is formatted with the cell mask, or with the three-decimal default when
                // the mask is empty.
                String s = applyMaskToNumber(dCosto.toString(), sMascara);
                sDatoFormateado.append(s);
                sCosto = sDatoFormateado.toString();
            }

            // The end position is measured on the current sDato, after any earlier replacements in
            // this loop.
            int intPosBracketEnd = intFindPosition + getLastIndexOfParenthesis(sDato.substring(intFindPosition));
            sDato = replaceFunctionWithParam(sDato, sCosto, intFindPosition, intPosBracketEnd);
        }

        return sDato;
    }

    /**
     * Sustituye la función de coste de familia del parámetro de salida por el coste del
     * parámetro proporcional al valor del parámetro para la familia indicada.
     * 
     * @param sDato: Texto en el que se quiere obtener el coste del parámetro de salida.
     * @param codTipGru: Tipo del grupo.
     * @param idSecElem: Nodo en el que se obtiene el dato.
     * @param idGruEve: Identificador del grupo-evento.
     * 
     * @return sDato: Valor del coste resultante de sustituir los costes en la función.
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException 
     * @throws SQLException
     */

    private static String getCostParOutFamily(CenOpeRqHeaderData header, String sDato, String codTipGru, long idSecElem,
            long idGruEve, String sMascara, Long idGraFam) throws com.cydenex.ocen.util.CenBusinessRuleException, SQLException {
        Double dCosto = null;
        Double dCostoFamiliaE = null;
        Double dParOutFamiliaE = null;
        Double dParOutNotFamiliaE = null;
        String sCosto = null;
        String sParOutNotFamiliaE = null;
        String sCodParCla = CenCeiShared.getCodEleClaOutput();
        String codParGen = "";
        String function = CenCeiShared.getReportFunParOutCosto();
        String functionFamily = CenCeiShared.getReportFunParOutCostoFamilia();
        String functionParFamily = CenCeiShared.getReportFunParOutValueFamilia();
        String sDatoFuncionAux = null;
        String sDatoAux = null;
        Vector sSeparator = new Vector();

        // Same loop rule as the other replacers: the first occurrence is replaced, then the search
        // starts again from the beginning.
        for (int intFindPosition = sDato.indexOf(functionFamily); intFindPosition != -1; intFindPosition = sDato
                .indexOf(functionFamily)) {
            //  Evalue parameters and group
            codParGen = obtainParameter(sDato, functionFamily);
            dCosto = null;

            int intPosBracketEnd = intFindPosition + getLastIndexOfParenthesis(sDato.substring(intFindPosition));

            // Sustituimos la función de coste de familia por la función de coste
            // con el mismo parámetro
            sDatoFuncionAux = sDato.substring(intFindPosition, intPosBracketEnd + 1);
            // Renames the family cost call to the plain cost call with the same argument by
            // overwriting its first functionFamily.length() characters. getCostParOut can then
            // evaluate it: "<family>(P1)" becomes "<plain>(P1)".
            sDatoAux = replaceFunctionWithParam(sDatoFuncionAux, function, 0, functionFamily.length() - 1);

            // Obtenemos el coste del parámetro
            sCosto = getCostParOut(header, sDatoAux, codTipGru, idSecElem, idGruEve, null);

            // El valor del coste ha de ser un número.
            if (!sCosto.equals(CenBdiReportGenericHelper._STR_ERROR)) {
                dCostoFamiliaE = convertStringToDouble(sCosto, sSeparator);
                // Obtenemos el valor del parámetro
                dParOutFamiliaE = CenCeiComunHelper.getValueParameter(header, new Long(idSecElem), CenCeiShared
                        .getCodEleClaOutput(), codParGen, new Long(idGruEve));
                // Obtenemos el valor del parámetro para la familia
                if (dParOutFamiliaE != null) {
                    // The same call text is renamed to the family value function, to get the
                    // parameter's value for family idGraFam.
                    sDatoAux = replaceFunctionWithParam(sDatoFuncionAux, functionParFamily, 0,
                            functionFamily.length() - 1);

                    sParOutNotFamiliaE = getValueParGroupFamily(header, sDatoAux, idSecElem, idGruEve, sMascara,
                            sCodParCla, functionParFamily, idGraFam);

                    if (sParOutNotFamiliaE != null) {
                        dParOutNotFamiliaE = convertStringToDouble(sParOutNotFamiliaE, sSeparator);
                        // coste = (coste * valor de familia) / valor del parámetro
                        if (dParOutNotFamiliaE != null && dParOutFamiliaE.compareTo(new Double(0)) != 0) {
                            // Result = cost × value from getValueParGroupFamily / value from
                            // getValueParameter. Example: cost 120, family value 10 and parameter
                            // value 40 give 30. A divisor of 0 leaves dCosto null, so _STR_ERROR
                            // is inserted.
                            dCosto = new Double((dCostoFamiliaE.doubleValue() * dParOutNotFamiliaE.doubleValue())
                                    / dParOutFamiliaE.doubleValue());
                        }
                    }
                }
            }

            // Any step that yields nothing leaves dCosto null, and the whole family call is
            // replaced by _STR_ERROR.
            if (dCosto == null) {
                sCosto = CenBdiReportGenericHelper._STR_ERROR;
            } else {
                StringBuffer sDatoFormateado = new StringBuffer();

                String s = applyMaskToNumber(dCosto.toString(), sMascara);
                sDatoFormateado.append(s);
                sCosto = sDatoFormateado.toString();
            }

            sDato = replaceFunctionWithParam(sDato, sCosto, intFindPosition, intPosBracketEnd);
        }
        return sDato;
    }

    /**
     * Sustituye la función de parámetro de la clase indicada por su valor decodificado,
     * obtenido de la tabla de valores correspondiente a esa clase.
     * Si no es posible obtener el valor se sustituye por stringError.
     * 
     * @param sDato: Texto en el que se quiere obtener el valor del parámetro.
     * @param codTipGru: Tipo de grupo.
     * @param idSecElem: Identificador del nodo.
     * @param idGruEve: Identificador del grupo-evento.
     * 
     * @return sDato: Texto con el valor decodificado del parámetro.
     * 
     * @throws SQLException
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */

    private static String getValueParGroup(CenOpeRqHeaderData header, String sDato, String codTipGru, long idSecElem,
            long idGruEve, String sMascara, String sCodParCla, String funcion)
            throws com.cydenex.ocen.util.CenBusinessRuleException, SQLException {
        String codParGen = "";
        long idPar = -1;

        for (int intFindPosition = sDato.indexOf(funcion); intFindPosition != -1; intFindPosition = sDato
                .indexOf(funcion)) {
            //  Evalue parameters and group
            codParGen = obtainParameter(sDato, funcion);

            String sValParDecod = null;
            idPar = CenCeiComunHelper
                    .getIdPar(header, new Long(idSecElem), sCodParCla, codParGen, codTipGru);

            // The decoded value is resolved in one of three ways. If the parameter uses a mask and
            // its mask type has rows in the mask table, the decoded value is the id of a mask row
            // and its text is shown. If it uses a mask but the type has no rows, the decoded value
            // is a CenopeCeiParCau id and its description is shown. Otherwise it is a number
            // formatted with sMascara.
            if (idPar != -1) {
                // bValor: valor numérico al que aplicar la máscara; bIdParCau: valor que es un id de causa
                boolean bValor = false;
                boolean bIdParCau = false;

                if (sCodParCla.equals(CenCeiShared.getCodEleClaInput())) {
                    String strSQL = "ID_PAR_INP = " + idPar + " AND ID_GRU_EVE = " + idGruEve;
                    Vector vParametros = com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal.search(header
                            .getConn(), strSQL, null);
                    if (!vParametros.isEmpty()) {
                        CenopeCeiParInpVal oCenopeCeiParInpVal = (CenopeCeiParInpVal) vParametros.get(0);
                        // A null or empty decoded value leaves sValParDecod null, and it becomes
                        // _STR_ERROR below.
                        if (!oCenopeCeiParInpVal.isNullValParInpDecod() && !oCenopeCeiParInpVal.getValParInpDecod().equals("")) {
                            sValParDecod = oCenopeCeiParInpVal.getValParInpDecod();

                            if (CenOpeCeiParInpHelper.isParInpUsingMask(header, idPar)) {
                                CenopeCeiParInp oCenopeCeiParInp = CenopeCeiParInp.read(header.getConn(), idPar);
                                long idParTipMas = oCenopeCeiParInp.getIdParTipMas();

                                Vector vParInpValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParInpValMas
                                        .search(header.getConn(), "ID_PAR_TIP_MAS = " + idParTipMas, null);
                                if (!vParInpValMas.isEmpty()) {
                                    // The decoded value is used as a primary key here, so it must
                                    // be numeric. A NumberFormatException reaches
                                    // evalInternalFunction and is raised as a
                                    // CenBusinessRuleException.
                                    CenopeCeiParInpValMas pCenopeCeiParInpValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParInpValMas
                                            .read(header.getConn(), new Long(sValParDecod));
                                    sValParDecod = pCenopeCeiParInpValMas.getMasParInpMas();
                                } else {
                                    bIdParCau = true;
                                }
                            } else {
                                bValor = true;
                            }
                        }
                    }
                } else if (sCodParCla.equals(CenCeiShared.getCodEleClaOutput())) {
                    String strSQL = "ID_PAR_OUT = " + idPar + " AND ID_GRU_EVE = " + idGruEve;
                    Vector vParametros = com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal.search(header
                            .getConn(), strSQL, null);
                    if (!vParametros.isEmpty()) {
                        CenopeCeiParOutVal oCenopeCeiParOutVal = (CenopeCeiParOutVal) vParametros.get(0);
                        if (!oCenopeCeiParOutVal.isNullValParOutDecod() && !oCenopeCeiParOutVal.getValParOutDecod().equals("")) {
                            sValParDecod = oCenopeCeiParOutVal.getValParOutDecod();

                            if (CenOpeCeiParOutHelper.isParOutUsingMask(header, idPar)) {
                                CenopeCeiParOut oCenopeCeiParOut = CenopeCeiParOut.read(header.getConn(), idPar);
                                long idParTipMas = oCenopeCeiParOut.getIdParTipMas();

                                Vector vParOutValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParOutValMas
                                        .search(header.getConn(), "ID_PAR_TIP_MAS = " + idParTipMas, null);
                                if (!vParOutValMas.isEmpty()) {
                                    CenopeCeiParOutValMas pCenopeCeiParOutValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParOutValMas
                                            .read(header.getConn(), new Long(sValParDecod));
                                    sValParDecod = pCenopeCeiParOutValMas.getMasParOutMas();
                                } else {
                                    bIdParCau = true;
                                }
                            } else {
                                bValor = true;
                            }
                        }
                    }
                } else if (sCodParCla.equals(CenCeiShared.getCodEleClaTemporal())) {
                    String strSQL = "ID_PAR_TEM = " + idPar + " AND ID_GRU_EVE = " + idGruEve;
                    Vector vParametros = com.cydenex.ocen.operacion.persistence.CenopeCeiParTemVal.search(header
                            .getConn(), strSQL, null);
                    if (!vParametros.isEmpty()) {
                        CenopeCeiParTemVal oCenopeCeiParTemVal = (CenopeCeiParTemVal) vParametros.get(0);
                        if (!oCenopeCeiParTemVal.isNullValParTemDecod() && !oCenopeCeiParTemVal.getValParTemDecod().equals("")) {
                            sValParDecod = oCenopeCeiParTemVal.getValParTemDecod();

                            if (CenOpeCeiParTemHelper.isParTemUsingMask(header, idPar)) {
                                CenopeCeiParTem oCenopeCeiParTem = CenopeCeiParTem.read(header.getConn(), idPar);
                                long idParTipMas = oCenopeCeiParTem.getIdParTipMas();

                                Vector vParTemValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParTemValMas
                                        .search(header.getConn(), "ID_PAR_TIP_MAS = " + idParTipMas, null);
                                if (!vParTemValMas.isEmpty()) {
                                    CenopeCeiParTemValMas pCenopeCeiParTemValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParTemValMas
                                            .read(header.getConn(), new Long(sValParDecod));
                                    sValParDecod = pCenopeCeiParTemValMas.getMasParTemMas();
                                } else {
                                    bIdParCau = true;
                                }
                            } else {
                                bValor = true;
                            }
                        }
                    }
                } else if (sCodParCla.equals(CenCeiShared.getCodEleClaConfig())) {
                    // Obtenemos el código del idCon al que pertenece el grupo-evento
                    long idCon = CenCeiComunHelper.getIdConFromIdGruEve(header, idGruEve);
                    // Config values are keyed by ID_CON, not by idGruEve. -1 means no ID_CON was
                    // found for this idGruEve, and the occurrence becomes _STR_ERROR.
                    if (idCon != -1) {
                        String strSQL = "ID_PAR_CON = " + idPar + " AND ID_CON = " + idCon;
                        Vector vParametros = com.cydenex.ocen.operacion.persistence.CenopeCeiParConVal.search(header
                                .getConn(), strSQL, null);
                        if (!vParametros.isEmpty()) {
                            CenopeCeiParConVal oCenopeCeiParConVal = (CenopeCeiParConVal) vParametros.get(0);
                            long idParConEstVal = oCenopeCeiParConVal.getIdParConEstVal();
                            CenopeCeiParConEstVal oCenopeCeiParConEstVal = CenopeCeiParConEstVal.read(header
                                    .getConn(), idParConEstVal);
                            // Unlike the other classes, an empty decoded config value is not
                            // treated as missing.
                            sValParDecod = oCenopeCeiParConEstVal.getValParConEstDecod();

                            if (CenOpeCeiParConHelper.isParConUsingMask(header, idPar)) {
                                CenopeCeiParCon oCenopeCeiParCon = CenopeCeiParCon
                                        .read(header.getConn(), idPar);
                                long idParTipMas = oCenopeCeiParCon.getIdParTipMas();

                                Vector vParConValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstMas
                                        .search(header.getConn(), "ID_PAR_TIP_MAS = " + idParTipMas, null);
                                if (!vParConValMas.isEmpty()) {
                                    CenopeCeiParConEstMas pCenopeCeiParConValMas = com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstMas
                                            .read(header.getConn(), new Long(sValParDecod));
                                    sValParDecod = pCenopeCeiParConValMas.getMasParConEstMas();
                                } else {
                                    bIdParCau = true;
                                }
                            } else {
                                bValor = true;
                            }
                        }
                    }
                }

                // At most one of bIdParCau and bValor is set. A value already replaced by mask
                // text is inserted as it stands.
                if (bIdParCau) {
                    CenopeCeiParCau pCenopeCeiParCau = com.cydenex.ocen.operacion.persistence.CenopeCeiParCau
                            .read(header.getConn(), new Long(sValParDecod));
                    sValParDecod = pCenopeCeiParCau.getDesParCau();
                } else if (bValor) {
                    sValParDecod = applyMaskToNumber(sValParDecod, sMascara);
                }
            }

            if (sValParDecod == null) {
                sValParDecod = CenBdiReportGenericHelper._STR_ERROR;
            }

            // The end position is computed after resolving the value, on the current sDato.
            int intPosBracketEnd = intFindPosition + getLastIndexOfParenthesis(sDato.substring(intFindPosition));
            sDato = replaceFunctionWithParam(sDato, sValParDecod, intFindPosition, intPosBracketEnd);
        }

        return sDato;
    }

    /**
     * Sustituye la función de valor de familia por el valor del parámetro
     * obtenido para la familia indicada.
     * 
     * @param sDato: Texto en el que se quiere obtener el valor del parámetro.
     * @param idSecElem: Identificador del nodo.
     * @param idGruEve: Identificador del grupo-evento.
     * @param sCodParCla: Clase del parámetro.
     * @param idGraFam: Identificador de la familia.
     * @return sDato: Texto resultante de sustituir los valores en la función.
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException 
     * @throws SQLException
     */

    private static String getValueParGroupFamily(CenOpeRqHeaderData header, String sDato, long idSecElem, long idGruEve,
            String sMascara, String sCodParCla, String funcion, Long idGraFam) throws com.cydenex.ocen.util.CenBusinessRuleException,
            SQLException {
        String codParGen = "";
        Double dValue = null;
        String sValue = null;

        for (int intFindPosition = sDato.indexOf(funcion); intFindPosition != -1; intFindPosition = sDato
                .indexOf(funcion)) {
            //  Evalue parameters and group
            codParGen = obtainParameter(sDato, funcion);
            // Obtener el valor del parámetro para la familia
            dValue = CenCeiComunHelper.getValueParameterFamily(header, new Long(idSecElem), sCodParCla, codParGen,
                    new Long(idGruEve), idGraFam);

            // No value for family idGraFam inserts _STR_ERROR instead of a number.
            if (dValue == null) {
                sValue = CenBdiReportGenericHelper._STR_ERROR;
            } else {
                sValue = applyMaskToNumber(dValue.toString(), sMascara);
            }

            int intPosBracketEnd = intFindPosition + getLastIndexOfParenthesis(sDato.substring(intFindPosition));
            sDato = replaceFunctionWithParam(sDato, sValue, intFindPosition, intPosBracketEnd);
        }
        return sDato;
    }

    /**
     * Sustituye la función con el parámetro indicado por la descipción de la unidad del 
     * parámetro leída de tabla "CenopeCeiParXXX".
     * 
     * @param sDato: Texto que hay que evaluar.
     * @param codParCla: Clase del parámetro.
     * @param codTipGru: Tipo de grupo al que pertenece el parámetro.
     * @param function: Función a evaluar.
     * @param idSecElem: Nodo en el que se obtiene el parámetro.
     * 
     * @return sDato: Dato obtenido para sustituir en la función.
     * 
     * @throws SQLException
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */

    private static String getDesUnidad(CenOpeRqHeaderData header, String sDato, String codParCla, String codTipGru,
            String function, long idSecElem) throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        String codParGen = "";
        String sDesUnidad = "";

        for (int intFindPosition = sDato.indexOf(function); intFindPosition != -1; intFindPosition = sDato
                .indexOf(function)) {
            // Evalue parameters and group
            codParGen = obtainParameter(sDato, function);

            // Each occurrence is resolved separately, even when the same parameter appears more
            // than once.
            sDesUnidad = getDesUnidadFromIdParGen(header, codParGen, codParCla, codTipGru, new Long(idSecElem));

            int intPosBracketEnd = intFindPosition + getLastIndexOfParenthesis(sDato.substring(intFindPosition));
            sDato = replaceFunctionWithParam(sDato, sDesUnidad, intFindPosition, intPosBracketEnd);
        }
        return sDato;
    }

    /**
     * Obtiene la descripción de la unidad asociada al parámetro generador.
     * 
     * @param header: Información adicional sobre la petición y el usuario conectado.
     * @param codParGen: Código del parámetro generador.
     * @param codParCla: Código de la clase del parámetro.
     * @param codTipGru: Código asociado al tipo de grupo.
     * 
     * @return desUnidad: Descripción de la unidad, stringError en caso de error.
     * 
     * @throws SQLException
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */

    private static String getDesUnidadFromIdParGen(CenOpeRqHeaderData header, String codParGen, String codParCla,
            String codTipGru, Long idSecElem) throws SQLException, com.cydenex.ocen.util.CenBusinessRuleException {
        long idParametro = 0;
        String strWhere = "";
        // Without a matching parameter, the not-applicable concept text is returned, not
        // _STR_ERROR.
        String desUnidad = CenCeiShared.getDescConceptoNoAplicable();

        idParametro = CenCeiComunHelper.getIdPar(header, idSecElem, codParCla, codParGen, codTipGru);

        if (idParametro != -1) {
            // -1 marks a parameter without a unit. It also stays -1 for any class other than
            // input, output and temporal.
            Long codUnidad = new Long(-1);
            if (codParCla.equals(CenCeiShared.getCodEleClaInput())) {
                strWhere = "ID_PAR_INP = " + idParametro;
                Vector vPersistence = com.cydenex.ocen.operacion.persistence.CenopeCeiParInp.search(
                        header.getConn(), strWhere, null);

                // getIdPar found this id, so one row is expected. An empty result makes get(0)
                // throw ArrayIndexOutOfBoundsException.
                CenopeCeiParInp pCenopeCeiParInp = (CenopeCeiParInp) vPersistence.get(0);

                if (!pCenopeCeiParInp.isNullCodUnidad()) {
                    codUnidad = new Long(pCenopeCeiParInp.getCodUnidad());
                }
            } else if (codParCla.equals(CenCeiShared.getCodEleClaOutput())) {
                strWhere = "ID_PAR_OUT = " + idParametro;
                Vector vPersistence = com.cydenex.ocen.operacion.persistence.CenopeCeiParOut.search(
                        header.getConn(), strWhere, null);

                CenopeCeiParOut pCenopeCeiParOut = (CenopeCeiParOut) vPersistence.get(0);

                if (!pCenopeCeiParOut.isNullCodUnidad()) {
                    codUnidad = new Long(pCenopeCeiParOut.getCodUnidad());
                }
            } else if (codParCla.equals(CenCeiShared.getCodEleClaTemporal())) {
                strWhere = "ID_PAR_TEM = " + idParametro;
                Vector vPersistence = com.cydenex.ocen.operacion.persistence.CenopeCeiParTem.search(
                        header.getConn(), strWhere, null);

                CenopeCeiParTem pCenopeCeiParTem = (CenopeCeiParTem) vPersistence.get(0);

                if (!pCenopeCeiParTem.isNullCodUnidad()) {
                    codUnidad = new Long(pCenopeCeiParTem.getCodUnidad());
                }
            }

            if (codUnidad != null) {
                strWhere = "COD_UNIDAD = " + codUnidad;

                Vector vPersistence = com.cydenex.ocen.bdi.persistence.CenbdtUnidad.search(header.getConn(),
                        strWhere, null);
                if (!vPersistence.isEmpty()) {
                    com.cydenex.ocen.bdi.persistence.CenbdtUnidad pCenbdtUnidad = (com.cydenex.ocen.bdi.persistence.CenbdtUnidad) vPersistence
                            .get(0);
                    desUnidad = pCenbdtUnidad.getArvUnidad();
                } else {
                    // A unit code that is set but not in CenbdtUnidad gives _STR_ERROR. The -1
                    // code, when not found, keeps the not-applicable text.
                    if (codUnidad.longValue() != -1)
                        desUnidad = CenBdiReportGenericHelper._STR_ERROR;
                }
            }
        }

        Log.getInstance().trace("[Generación PDF ] CenOpeReadDataGenericReportHelper.getDesUnidadFromIdParGen");
        return desUnidad;
    }

    /**
     * Devuelve el valor convertido con el formato adecuado.
     * 
     * @param sDato: Dato que hay que formatear.
     * @param sMascara: máscara con la que hay que mostrar el dato.
     * 
     * @return sDato: Dato con el formato adecuado.
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException 
     * @throws SQLException
     */

    private static String applyMaskToNumber(String sDato, String sMascara)
            throws com.cydenex.ocen.util.CenBusinessRuleException, SQLException {
        // sDato must be numeric. Otherwise convertStringToDouble returns null without filling
        // sSeparator, and get(0) throws ArrayIndexOutOfBoundsException.
        Vector sSeparator = new Vector();
        Double dDato = convertStringToDouble(sDato, sSeparator);
        String sDecimalSeparator = (String) sSeparator.get(0);
        String sGroupingSeparator = (String) sSeparator.get(1);
        String sDatoFormateado = "";
        DecimalFormat numberformatter = new DecimalFormat();
        DecimalFormatSymbols formattersymbols = numberformatter.getDecimalFormatSymbols();
        formattersymbols.setDecimalSeparator(sDecimalSeparator.charAt(0));
        formattersymbols.setGroupingSeparator(sGroupingSeparator.charAt(0));
        // The default pattern is built from the separators found in sDato. With '.' and ',' it is
        // "#,###,##0.000", so 1234.5 prints as "1,234.500".
        String sMascaraDefecto = "#" + sGroupingSeparator + "###" + sGroupingSeparator + "##0" + sDecimalSeparator
                + "000";

        try {
            if (sMascara != null && !sMascara.equals("")) {
                // A custom mask is formatted with the default locale's DecimalFormatSymbols, not
                // with the separators derived from sDato.
                numberformatter = new DecimalFormat(sMascara);
            } else {
                // formato por defecto, con tres decimales
                numberformatter = new DecimalFormat(sMascaraDefecto, formattersymbols);
            }
            sDatoFormateado = numberformatter.format(dDato.doubleValue());
        } catch (Exception e) {
            numberformatter = new DecimalFormat(sMascaraDefecto, formattersymbols);
            sDatoFormateado = numberformatter.format(dDato.doubleValue());
        }

        return sDatoFormateado;
    }

    /**
     * Reemplaza los caracteres de String sDato por el string pasado por parámetro.
     * 
     * @param sDato: String sobre el que se quieren efectuar los cambios
     * @param cReplace: Carácter que se quiere sustituir en el string
     * @param sReplace: String que sustituirá al carácter que se quiere sustituir
     * 
     * @return sDato: String con los cambios ya realizados
     * 
     */

    private static String replaceCharByString(String sDato, char cReplace, String sReplace) {
        // Every occurrence of cReplace is replaced, and an empty sReplace deletes it. ("1,234",
        // ',', "") gives "1234".
        String sDatoAux = "";

        for (int iChar = 0; iChar < sDato.length(); iChar++) {
            if (sDato.charAt(iChar) == cReplace) {
                sDatoAux = sDatoAux + sReplace;
            } else {
                sDatoAux = sDatoAux + sDato.charAt(iChar);
            }
        }

        return sDatoAux;
    }

    /**
     * Evalua la función isNull.
     * 
     * @param header: Información adicional sobre la petición y el usuario conectado.
     * @param functionLookingFor: Datos de la función que se está evaluando.
     * @param sDato: Texto que estamos evaluando.
     * @param codTipGru: Tipo de grupo.
     * @param idSecElem: Identificador del nodo.
     * 
     * @return isNull: Indica si la función es null.
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     * @throws SQLException
     */

    private static boolean getIsNull(CenOpeRqHeaderData header, String functionLookingFor, String sDato,
            String codTipGru, long idSecElem, long idGruEve, Long idGraFam) throws com.cydenex.ocen.util.CenBusinessRuleException,
            SQLException {
        boolean isNull = false;
        String strResult = CenBdiReportGenericHelper._STR_ERROR;

        // When the function is absent, strResult stays _STR_ERROR and the result is true.
        int intFindPosition = sDato.indexOf(functionLookingFor);
        if (intFindPosition != -1) {
            int finFunctionToEvalue = -1;
            int iniFunctionToEvalue = -1;
            String functionToEvalue = "";

            iniFunctionToEvalue = sDato.indexOf('(', intFindPosition);
            // The argument ends at the last ')' of the whole text, so it takes everything after
            // the function's first '('.
            finFunctionToEvalue = sDato.lastIndexOf(')');

            functionToEvalue = sDato.substring(iniFunctionToEvalue + 1, finFunctionToEvalue).trim();

            // The argument is evaluated as an internal function with no dates, mask or codes. A
            // result equal to _STR_ERROR counts as null.
            strResult = evalInternalFunction(header, idSecElem, null, null, null, functionToEvalue, null, codTipGru,
                    new Long(idGruEve), null, null, null, null, idGraFam, null);
        }

        if (strResult.equals(CenBdiReportGenericHelper._STR_ERROR)) {
            isNull = true;
        }

        return isNull;
    }

    /**
     * Evalua la función isNotNull.
     * 
     * @param header: Información adicional sobre la petición y el usuario conectado.
     * @param sDato: Texto que estamos evaluando.
     * @param codTipGru: Tipo de grupo.
     * @param idSecElem: Identificador del nodo.
     * 
     * @return Indica si la función no es null.
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     * @throws SQLException
     */

    private static boolean getIsNotNull(CenOpeRqHeaderData header, String sDato, String codTipGru, long idSecElem,
            long idGruEve, Long idGraFam) throws com.cydenex.ocen.util.CenBusinessRuleException, SQLException {
        // Searches for the not-null function name, so the argument comes from that call.
        boolean isNull = getIsNull(header, CenBdiShared.getReportFunValueNotNull(), sDato, codTipGru, idSecElem,
                idGruEve, idGraFam);
        // La función es notNull si isNull vale false
        return !isNull;
    }

    /**
     * Parses a number whose decimal and grouping separators may be '.' and ',' or the other way
     * round, and adds the pair it settled on to sSeparator, decimal first. Examples: "1,234,567"
     * gets ".0" appended and its commas stripped, giving 1234567.0. "1234,5" and "1.234,5" both
     * end as 1234.5. "1.234.567" ends as 1234567.0. In all of these the pair stored is "." then
     * ",". Returns null when no variant parses, and sSeparator is then left unchanged.
     */
    public static Double convertStringToDouble(String sDato, Vector sSeparator) {

        String sAux = null;

        String sDecimalSeparator = ".";
        String sGroupingSeparator = ",";

        int posDecimalSeparator = sDato.indexOf(sDecimalSeparator.charAt(0));
        int posGroupingSeparator = sDato.indexOf(sGroupingSeparator.charAt(0));

        // Only ',' is present. If there is just one ',', the pair is swapped so that ',' is the
        // decimal separator. If there are several, they are kept as grouping and ".0" is appended.
        if (posDecimalSeparator == -1 && posGroupingSeparator != -1) {
            /*
             * Si no hay separador por decimales, pero sí que hay separador por
             * miles, puede ser que hayamos configurado mal los separadores de la
             * base de datos. Ejemplo: En el caso del español debe de ser separador
             * por decimales "," y separador por miles ".", sin embargo, la
             * instalación de base de datos en inglés muestra "." por decimales y
             * "," por miles.
             */

            /*
             * Total, que si solo hay un separador, está en configuración
             * invertida.
             */
            if (sDato.lastIndexOf(sGroupingSeparator) == posGroupingSeparator) {
                /* Por reglamento, debemos de invertir los separadores: */
                sAux = sDecimalSeparator;
                sDecimalSeparator = sGroupingSeparator;
                sGroupingSeparator = sAux;

                posDecimalSeparator = sDato.indexOf(sDecimalSeparator.charAt(0));
                posGroupingSeparator = sDato.indexOf(sGroupingSeparator.charAt(0));

            } else {
                /*
                 * Ponemos el separador decimal al final del valor.
                 */
                sDato += sDecimalSeparator + "0";
            }
        } else if (posDecimalSeparator != -1 && sDato.lastIndexOf(sDecimalSeparator) != posDecimalSeparator) {
            /*
             * Esto nos indica que hay 2 separadores decimales: el "." y el "," Si
             * hay 2 es porque hemos configurado mal los separadores de valor.
             */
            /* Por reglamento, debemos de invertir los separadores: */
            sAux = sDecimalSeparator;
            sDecimalSeparator = sGroupingSeparator;
            sGroupingSeparator = sAux;

            // Positions are recomputed for the swapped pair. "1.234.567" has no ',', so ",0" is
            // appended, giving "1.234.567,0".
            posDecimalSeparator = sDato.indexOf(sDecimalSeparator.charAt(0));
            posGroupingSeparator = sDato.indexOf(sGroupingSeparator.charAt(0));

            if (posDecimalSeparator == -1) {
                /**
                 * Ponemos el separador decimal al final del valor.
                 */
                sDato += sDecimalSeparator + "0";
            }
        }

        // Both separators are present with the decimal one first, as in "1.234,5". The pair is
        // swapped so that ',' is decimal and '.' is grouping.
        if (posDecimalSeparator < posGroupingSeparator && posDecimalSeparator != -1) {
            /*
             * Esto nos indica que hay 2 separadores y que están en el orden mal
             * los separadores de valor.
             */
            /* Por reglamento, debemos de invertir los separadores: */
            sAux = sDecimalSeparator;
            sDecimalSeparator = sGroupingSeparator;
            sGroupingSeparator = sAux;
        }

        Double dDato = null;
        try {
            // The Double constructor accepts only '.' as the decimal point and no grouping
            // characters. An input like "1234.5" or "1e3" is done here.
            try {
                dDato = new Double(sDato);
            } catch (NumberFormatException nfe) {
                try {
                    // Grouping characters are removed first. If the rest still holds a ',' used as
                    // decimal, parsing fails again and the handler below takes over.
                    if (sDato.indexOf(sGroupingSeparator) != -1) {
                        /** Recorremos el string buscando el separador por miles y lo eliminamos. */
                        sDato = replaceCharByString(sDato, sGroupingSeparator.charAt(0), "");
                        dDato = new Double(sDato);
                    } else {
                        /*
                         * Recorremos el string buscando el separador por decimales
                         * y lo sustituimos por el separador por miles
                         */
                        sDato = replaceCharByString(sDato, sDecimalSeparator.charAt(0), sGroupingSeparator);
                        /* Por reglamento, debemos de invertir los separadores: */
                        sAux = sDecimalSeparator;
                        // After ',' is replaced by '.', the pair is swapped back so that the
                        // stored separators match the text that parsed.
                        sDecimalSeparator = sGroupingSeparator;
                        sGroupingSeparator = sAux;

                        dDato = new Double(sDato);
                    }
                } catch (NumberFormatException nfe2) {
                    /*
                     * Recorremos el string buscando el separador por decimales y
                     * lo sustituimos por el separador por miles
                     */
                    sDato = replaceCharByString(sDato, sDecimalSeparator.charAt(0), sGroupingSeparator);
                    /* Por reglamento, debemos de invertir los separadores: */
                    sAux = sDecimalSeparator;
                    // This is the same fallback as the branch above. "1234,5" becomes "1234.5",
                    // and the pair returns to '.' decimal and ',' grouping.
                    sDecimalSeparator = sGroupingSeparator;
                    sGroupingSeparator = sAux;

                    dDato = new Double(sDato);
                }
            }
            // Inserting at positions 0 and 1 keeps the latest pair at the front. This matters when
            // a caller reuses the vector for several conversions.
            sSeparator.add(0, sDecimalSeparator);
            sSeparator.add(1, sGroupingSeparator);

        } catch (NumberFormatException nf) {
            dDato = null;
        }
        return dDato;
    }

    /**
     * Metodo auxiliar para obtener los elementos de la funcion isOperatorThan.
     * 
     * @param header: Información adicional sobre la petición y el usuario conectado.
     * @param functionLookingFor: Función que se está evaluando.
     * @param sDato: Texto que estamos evaluando.
     * @param codTipGru: Tipo de grupo.
     * @param idSecElem: Identificador del nodo.
     * 
     * @return vElements: Vector con los dos elementos evaluados de la función.
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     * @throws SQLException
     */

    private static Vector obtainElements(CenOpeRqHeaderData header, String functionLookingFor, String sDato,
            String codTipGru, long idSecElem, long idGruEve, Long idGraFam) throws com.cydenex.ocen.util.CenBusinessRuleException,
            SQLException {
        Vector vElements = new Vector();

        // Returns an empty vector when functionLookingFor is absent, and otherwise the two
        // evaluated strings.
        int intFindPosition = sDato.indexOf(functionLookingFor);
        if (intFindPosition != -1) {
            int finFunctionToEvalue = -1;
            int iniFunctionToEvalue = -1;
            // The arguments are split at the first '|'. Without one, substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            int iSeparatorElements = -1;
            String sElementsToEvalue = "";
            String sFirtsElement = "";
            String sSecondElement = "";

            //Obtengo la posicion de la primera apertura de parentesis
            iniFunctionToEvalue = sDato.indexOf('(', intFindPosition);
            //Obtengo la posicion del ultimo cierre de parentesis
            finFunctionToEvalue = sDato.lastIndexOf(')');

            //Obtengo los parametros y elimino los espacios en blanco
            sElementsToEvalue = sDato.substring(iniFunctionToEvalue + 1, finFunctionToEvalue).trim();
            //Obtengo la posicion del separador
            iSeparatorElements = sElementsToEvalue.indexOf('|');
            //Obtengo el primer elemento y elimino espacios en blanco
            sFirtsElement = sElementsToEvalue.substring(0, iSeparatorElements).trim();
            //Obtengo el segundo elemento y elimino espacios en blanco
            sSecondElement = sElementsToEvalue.substring(iSeparatorElements + 1).trim();

            //Evaluo el primer elemento
            sFirtsElement = evalInternalFunction(header, idSecElem, null, null, null, sFirtsElement, null, codTipGru,
                    new Long(idGruEve), null, null, null, null, idGraFam, null);

            //En el caso de no obtener ningun dato significa error
            vElements.add(sFirtsElement);

            //Evaluo el segundo elemento
            sSecondElement = evalInternalFunction(header, idSecElem, null, null, null, sSecondElement, null, codTipGru,
                    new Long(idGruEve), null, null, null, null, idGraFam, null);

            //En el caso de no obtener ningun dato significa error
            vElements.add(sSecondElement);
        }
        return vElements;
    }

    /**
     * Evalua las funciones isBiggerThan, isLessThan, isEqualTo.
     * 
     * @param header: Información adicional sobre la petición y el usuario conectado.
     * @param functionLookingFor: Datos de la función que se está evaluando.
     * @param sDato: Texto que estamos evaluando.
     * @param codTipGru: Tipo de grupo.
     * @param idSecElem: Identificador del nodo.
     * 
     * @return isResult: Indica si la operación se cumple o no segun la funcion.
     * 
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     * @throws SQLException
     */

    private static boolean getIsOperatorThan(CenOpeRqHeaderData header, String functionLookingFor, String sDato,
            String codTipGru, long idSecElem, long idGruEve, Long idGraFam) throws com.cydenex.ocen.util.CenBusinessRuleException,
            SQLException {
        boolean isResult = false;
        Double dFirtsElement = null;
        Double dSecondElement = null;
        Vector vElements = new Vector();
        Vector vSeparator = new Vector();

        //Obtengo los dos elementos de la funcion
        vElements = obtainElements(header, functionLookingFor, sDato, codTipGru, idSecElem, idGruEve, idGraFam);
        // The result is false when either element is _STR_ERROR or not numeric.
        if (!vElements.isEmpty()) {
            String sFirtsElement = (String) vElements.get(0);
            String sSecondElement = (String) vElements.get(1);
            //En el caso de no obtener ningun dato significa error
            if (!sFirtsElement.equals(CenBdiReportGenericHelper._STR_ERROR) && !sSecondElement.equals(CenBdiReportGenericHelper._STR_ERROR)) {
                //Si alguno de los elementos no es un numero devolvemos un error
                dFirtsElement = convertStringToDouble(sFirtsElement, vSeparator);
                // vSeparator is shared by both conversions, and only the parsed values are used.
                dSecondElement = convertStringToDouble(sSecondElement, vSeparator);

                if (dFirtsElement != null && dSecondElement != null) {
                    if (functionLookingFor.startsWith(CenBdiShared.getReportFunValueBigger())) {
                        // Both Doubles are unboxed. The comparison is false when either is NaN.
                        if (dFirtsElement > dSecondElement) {
                            isResult = true;
                        }
                    } else if (functionLookingFor.startsWith(CenBdiShared.getReportFunValueLess())) {
                        if (dFirtsElement < dSecondElement) {
                            isResult = true;
                        }
                    } else if (functionLookingFor.startsWith(CenBdiShared.getReportFunValueEqual())) {
                        // Double.equals compares bit patterns: 0.0 and -0.0 differ, and NaN equals
                        // NaN.
                        if (dFirtsElement.equals(dSecondElement)) {
                            isResult = true;
                        }
                    }
                }
            }
        }
        return isResult;
    }

    /** Nombre conexión base de datos: */
    private static String strDBProfile = null;

} // CenOpeReadDataGenericReportHelper
