package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DateTime;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.DateHelper;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Clase con los métodos necesarios para la pre-carga de infromación del reporte de Productividad (para Enel)
 */
public class CenOpePadiEnelProductHelper {

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

//------------------------------------------------------------------------------

    /**
     * Método sobrecargado del original, pero que retorna sólos los campos que se utilizan.
     * Pero considera que en la lista <code>listIdDerivations </code>puede haber valores repetidos
     * 
     * @param listIdDerivations
     *            <code>List</code> con los ids de las derivaciones cuyos datos requieren
     * @return <code>String</code> con el sql para obtener los datos para el reporte
     * 
     * @throws CenBusinessRuleException
     *             en caso de errores
     */
    public static String getSelectListDataDerivationsExt(List listIdDerivations) throws CenBusinessRuleException {

        StringBuffer sSelect = new StringBuffer();
        StringBuffer sSelectInDerivations = new StringBuffer();
        String codTipoElemArea = CenOpeShared.getCodTipoElementoArea();

        // Códigos de los tipos de "características"
        Long idTipoRestoCuencaHidraDER = CenOpeShared.getTipoRestoCuencaHidraDER();
        Long idTipoRestoCuencaHidraProDER = CenOpeShared.getTipoRestoCuencaHidraProDER();

        // Joins the ids with commas for the IN clause, so ids 5, 9, 5 give "5,9,5". Repeated ids
        // do not duplicate rows, because IN matches each element once. The list must hold at least
        // one id, and every element must be a Long or the cast fails.
        int numDeriv = listIdDerivations.size();
        for (int i = 0; i < numDeriv; i++) {

            if (i > 0) {
                sSelectInDerivations.append(",");
            }
            sSelectInDerivations.append(((Long) listIdDerivations.get(i)).toString());
        }

        sSelect.append(" SELECT");
        // ID DE LA DERIVACIÓN
        sSelect.append(" ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_DERIV,");
        // COD_PRODUCCION_DIA
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_PRODUCCION_DIA,");
        // COD_CONSUMO_DIA
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_CONSUMO_DIA,");
        // COD_PRODUCTIV_PROPIA_ENE
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_PRODUCTIV_PROPIA_ENE,");
        // COD_PRODUCTIV_TOTAL_ENE
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_PRODUCTIV_TOTAL_ENE,");
        // COD_PRODUCTIV_MED_DIA
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_PRODUCTIV_MED_DIA,");
        // COD_COE_ENER_MARG_PROD
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_COE_ENER_MARG_PROD,");
        // COD_COE_ENER_MARG_POMP
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_COE_ENER_MARG_POMP,");
        // NOMBRE DE LA DERIVACIÓN
        sSelect.append(" ELEMENTOS.NOM_FUNCIONAL AS DES_DERIV,");
        // ID DE LA UNIDAD DE NEGOCIO A LA QUE PERTENECE LA DERIVACION
        sSelect.append(" (SELECT ID_SECUENCIAL_ELEMENTOS");
        sSelect.append("  FROM CENBDE_V_ELEMENTOS");
        // The area type code is embedded as a quoted SQL literal. Its value is read once and
        // reused by both the id and the name subqueries, so the two always refer to the same
        // ancestor type.
        sSelect.append("  WHERE COD_TIPO_ELEMENTO = '" + codTipoElemArea + "'");
        sSelect.append("  START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS");
        // This walks up the element tree from the derivation (child to parent). In an Oracle
        // hierarchical query the WHERE filter is applied after the walk, so non-area ancestors are
        // passed through and only area-type ancestors are returned. Being a scalar subquery, it
        // must yield at most one row per derivation.
        sSelect.append("  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_UNI_NEG,");
        // DESCRIPCION DE LA UNIDAD DE NEGOCIO A LA QUE PERTENECE LA DERIVACION
        sSelect.append(" (SELECT NOM_FUNCIONAL");
        sSelect.append("  FROM CENBDE_V_ELEMENTOS");
        sSelect.append("  WHERE COD_TIPO_ELEMENTO = '" + codTipoElemArea + "'");
        sSelect.append("  START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS");
        sSelect.append("  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_UNI_NEG,");
        // VALOR DE LA CARACTÉRISTICA CUENCA HIDROGRÁFICA
        sSelect.append(" (SELECT VALOR_CARACTERISTICA");
        sSelect.append("  FROM CENBDE_VALOR_CARAC_TIPO");
        sSelect.append("  WHERE ID_TIPO_RESTO = " + idTipoRestoCuencaHidraDER.toString());
        // The characteristic is looked up by the derivation's inventory id and the characteristic
        // type. A derivation without that characteristic gets NULL, and more than one row for the
        // same type and inventory id would make the scalar subquery fail.
        sSelect.append("  AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO) AS VALOR_CUENCA_HIDR,");
        // VALOR DE LA CARACTÉRISTICA CUENCA HIDROGRÁFICA (PRO)
        sSelect.append(" (SELECT VALOR_CARACTERISTICA");
        sSelect.append("  FROM CENBDE_VALOR_CARAC_TIPO");
        sSelect.append("  WHERE ID_TIPO_RESTO = " + idTipoRestoCuencaHidraProDER.toString());
        sSelect.append("  AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO) AS VALOR_CUENCA_HIDR_PRO,");
        // COD_VARIAC_INVA_DIA
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_VARIAC_INVA_DIA,");
        // COD_PIH
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED.COD_PIH");

        sSelect.append(" FROM");
        sSelect.append(" CENOPE_PADI_ENEL_HIDR_MED,");
        sSelect.append(" CENBDE_V_ELEMENTOS ELEMENTOS");

        sSelect.append(" WHERE");
        sSelect.append(" ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (" + sSelectInDerivations.toString() + ")");
        // The (+) is an Oracle outer join. Derivations with no row in CENOPE_PADI_ENEL_HIDR_MED
        // are still returned, with all their COD_* columns NULL.
        sSelect.append(" AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_PADI_ENEL_HIDR_MED.COD_NODO_HIDR_ASOCIADO(+)");
        // Only derivations linked to the module whose id is stored under the global constant
        // 'OPE_ID_COMUN_MODULOS_RPRO' are kept. getSelectListElementsOfDerivationsUnderNode takes
        // that module id from CenOpeShared instead.
        sSelect.append(" AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RPRO'))");

        return sSelect.toString();
    }


    /**
     * Este método retorna el sql para obtener los elementos hijos de derivacion (de tipo LG),
     * teniendo en cuenta que sólo se esten obteniendo derivaciones asociadas al modulo de produccion
     * 
     * @param idNode
     *            <code>ID del nodo padre</code> ID del nodo cuyos hijos se requieren
     * @param dateDay
     *            <code>Date </code> Fecha
     * @return <code>String</code> con el sql
     * @throws CenBusinessRuleException
     *             en caso de errores
     */
    public static String getSelectListElementsOfDerivationsUnderNode(Long idNode, Date dateDay) throws CenBusinessRuleException {

        // A null idNode returns null instead of SQL. When idNode is set, dateDay must not be null.
        if (idNode != null) {

            StringBuffer sSelect = new StringBuffer();
            // The date is wrapped as java.sql.Date so it can be formatted with
            // DateTime.DateTimeToString.
            String sDateDay = DateTime.DateTimeToString(new java.sql.Date(dateDay.getTime()));
            // Keeps only the first ten characters. These must have the same layout as the
            // 'yyyy-mm-dd' mask used in the TO_CHAR comparison below, or no values will match.
            sDateDay = sDateDay.substring(0, 10);

            sSelect.append("SELECT TABLA_DERIV.ID_SECUENCIAL_ELEMENTOS AS ID_DERIV, ");
            sSelect.append("TABLA_VERTI.VALOR, ");
            sSelect.append("TABLA_VERTI.COD_UNIDAD, ");
            sSelect.append("TABLA_VERTI.CTE_VALOR_MULT ");
            sSelect.append("FROM ");
            // Derivaciones desde el nodo seleccionado que pertenecen al módulo de producción
            // (RPRO - Reporte de Productividad)
            sSelect.append("(SELECT ID_SECUENCIAL_ELEMENTOS");
            sSelect.append(" FROM CENBDE_ELEMENTOS");
            sSelect.append(" WHERE COD_TIPO_ELEMENTO = '" + CenOpeShared.getCodTipoElementoDerivacion() + "'");
            sSelect.append(" AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST ");
            sSelect.append(" FROM CENOPE_BDI_REL_MOD_INST ");
            sSelect.append("WHERE ID_COMUN_MODULOS = " + CenOpeShared.getIdComunModulosRPro() + ")");
            // This walks down the tree from idNode (parent to child). The WHERE filters are
            // applied after the walk, so intermediate elements of other types are traversed but
            // only derivations of the production module are returned. idNode itself is included if
            // it is such a derivation.
            sSelect.append(" CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE");
            sSelect.append(" START WITH ID_SECUENCIAL_ELEMENTOS = " + idNode.toString());
            sSelect.append(") TABLA_DERIV, ");
            // Vertidos y valores del día
            sSelect.append("(SELECT CENOPE_VERTI_VERTIDOS.ID_DERIVACION,");
            sSelect.append(" CENOPE_VERTI_VALORES.VALOR,");
            sSelect.append(" CENOPE_VERTI_VERTIDOS.COD_UNIDAD,");
            sSelect.append(" CENBDT_V_UNIDADES_MAGN.CTE_VALOR_MULT");
            sSelect.append(" FROM CENOPE_VERTI_VERTIDOS,");
            sSelect.append(" CENOPE_VERTI_VALORES,");
            sSelect.append(" CENBDT_V_UNIDADES_MAGN,");
            sSelect.append(" CENBDT_V_OPE_UN_ENERG_ELECT");
            sSelect.append(" WHERE CENOPE_VERTI_VERTIDOS.ID_VERTIDO = CENOPE_VERTI_VALORES.ID_VERTIDO");
            sSelect.append(" AND CENOPE_VERTI_VERTIDOS.COD_UNIDAD = CENBDT_V_UNIDADES_MAGN.CODIGO");
            // This join keeps only spills whose unit appears in CENBDT_V_OPE_UN_ENERG_ELECT.
            // Spills in other units are dropped from TABLA_VERTI.
            sSelect.append(" AND CENBDT_V_UNIDADES_MAGN.CODIGO = CENBDT_V_OPE_UN_ENERG_ELECT.COD_UNIDAD");
            // The comparison is on the day as text, so every value time within that day matches.
            // It uses the database session's calendar for FECHA.
            sSelect.append(" AND TO_CHAR(CENOPE_VERTI_VALORES.FECHA,'yyyy-mm-dd') = '" + sDateDay + "'");
            sSelect.append(" AND CENOPE_VERTI_VERTIDOS.ID_DERIVACION IS NOT NULL");
            sSelect.append(") TABLA_VERTI ");
            // The outer join keeps every derivation under the node, with VALOR, COD_UNIDAD and
            // CTE_VALOR_MULT NULL when it has no spill that day. A derivation with several spills
            // that day appears once per spill.
            sSelect.append("WHERE TABLA_DERIV.ID_SECUENCIAL_ELEMENTOS = TABLA_VERTI.ID_DERIVACION(+)");

            return sSelect.toString();

        }
        else {
            return null;
        }
    }

//------------------------------------------------------------------------------

    /**
     * Este método sobrecargado, obtiene los valores para las mediciones
     * 
     * @param stHeader
     *            <code>CenRqHeaderData </code>Datos de autentificación
     * @param dateDay
     *            <code>Date </code>Fecha del reporte
     * @param listCodVariacInvaDia
     *            <code>List </code>Lista de códigos para las mediciones de variación involuntaria
     * @param listCodCoeEnerMargProd
     *            <code>List </code>Lista de códigos para las mediciones de coeficiente ener. margin prod.
     * @param listCodCoeEnerMargPomp
     *            <code>List </code>Lista de códigos para las mediciones de coeficiente ener. margin pomp.
     * @param listCodProduccionDia
     *            <code>List </code>Lista de códigos para las mediciones de producción del día
     * @param listCodConsumoDia
     *            <code>List </code>Lista de códigos para las mediciones de consumo del día
     * @param listCodProductivPropiaEne
     *            <code>List </code>Lista de códigos para las mediciones de productividad propia
     * @param listCodProductivTotalEne
     *            <code>List </code>Lista de códigos para las mediciones de productividad total
     * @param listCodProductivMedDia
     *            <code>List </code>Lista de códigos para las mediciones de productividad media
     * @param listCodPih
     *            <code>List </code>Lista de códigos para las mediciones de PIH
     * 
     * @return <code>List</code> con las lecturas de las mediciones
     * @exception BusinessRuleException
     *                en caso de errores
     * @exception InvalidRequest
     *                en caso de errores
     */
    public static List getListMeasures(CenRqHeaderData stHeader,
            Date dateDay,
            List listCodVariacInvaDia,
            List listCodCoeEnerMargProd,
            List listCodCoeEnerMargPomp,
            List listCodProduccionDia,
            List listCodConsumoDia,
            List listCodProductivPropiaEne,
            List listCodProductivTotalEne,
            List listCodProductivMedDia,
            List listCodPih) throws BusinessRuleException, InvalidRequest {

        // The day boundaries are computed in the JVM default time zone. Milliseconds are taken
        // from dateDay as given.
        Calendar cCalendar = Calendar.getInstance();
        Timestamp tIniDateDay = null;
        Timestamp tEndDateDay = null;
        Timestamp tBeforeIniDateDay = null;
        List resultMeasures = null;

        List listMeasures = new ArrayList();
        Long codMeasure = null;
        Log logInstance = Log.getInstance();

        // Se generan los rangos de fechas completo (00:00:00 - 23:59:59)
        cCalendar.setTime(dateDay);

        // Día del reporte
        cCalendar.set(Calendar.HOUR_OF_DAY, 0);
        cCalendar.set(Calendar.MINUTE, 0);
        cCalendar.set(Calendar.SECOND, 0);
        tIniDateDay = new Timestamp(cCalendar.getTime().getTime());
        // The same calendar is reused, so the day stays the report day and only the time moves to
        // its last second.
        cCalendar.set(Calendar.HOUR_OF_DAY, 23);
        cCalendar.set(Calendar.MINUTE, 59);
        cCalendar.set(Calendar.SECOND, 59);
        tEndDateDay = new Timestamp(cCalendar.getTime().getTime());

        // Inicio del día anterior, para COD_VARIAC_INVA_DIA
        cCalendar.add(Calendar.DATE, -1);
        cCalendar.set(Calendar.HOUR_OF_DAY, 0);
        cCalendar.set(Calendar.MINUTE, 0);
        cCalendar.set(Calendar.SECOND, 0);
        tBeforeIniDateDay = new Timestamp(cCalendar.getTime().getTime());

        // When every list is null or empty, no readings are requested and the method returns null,
        // not an empty list.
        if ((listCodVariacInvaDia != null && listCodVariacInvaDia.size() > 0) ||
                (listCodCoeEnerMargProd != null && listCodCoeEnerMargProd.size() > 0) ||
                (listCodCoeEnerMargPomp != null && listCodCoeEnerMargPomp.size() > 0) ||
                (listCodProduccionDia != null && listCodProduccionDia.size() > 0) ||
                (listCodConsumoDia != null && listCodConsumoDia.size() > 0) ||
                (listCodProductivPropiaEne != null && listCodProductivPropiaEne.size() > 0) ||
                (listCodProductivTotalEne != null && listCodProductivTotalEne.size() > 0) ||
                (listCodProductivMedDia != null && listCodProductivMedDia.size() > 0) ||
                (listCodPih != null && listCodPih.size() > 0)) {
            // Se llamará para obtener medidas
            logInstance.trace("Se llamará para obtener medidas");

            // ///////////////////
            // Variación involuntaria
            // ///////////////////

            if (listCodVariacInvaDia != null && listCodVariacInvaDia.size() > 0) {

                int numElements = listCodVariacInvaDia.size();
                for (int i = 0; i < numElements; i++) {

                    // Elements must be Long, and a null element fails on toString in the trace
                    // below. Each code adds one request, so a repeated code is requested twice.
                    codMeasure = (Long) listCodVariacInvaDia.get(i);
                    logInstance.trace("Se solicitará medida COD_VARIAC_INVA_DIA para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    // Only this measure starts at the previous day. All the others use the report
                    // day alone.
                    measureData.setIniDate(tBeforeIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////
            // Coef. ener. margin prod.
            // ///////////////

            if (listCodCoeEnerMargProd != null && listCodCoeEnerMargProd.size() > 0) {

                int numElements = listCodCoeEnerMargProd.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodCoeEnerMargProd.get(i);
                    logInstance.trace("Se solicitará medida COD_COE_ENER_MARG_PROD para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////
            // Coef. ener. margin pomp.
            // ///////////////

            if (listCodCoeEnerMargPomp != null && listCodCoeEnerMargPomp.size() > 0) {

                int numElements = listCodCoeEnerMargPomp.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodCoeEnerMargPomp.get(i);
                    logInstance.trace("Se solicitará medida COD_COE_ENER_MARG_POMP para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////////
            // Producción del día
            // ///////////////////

            if (listCodProduccionDia != null && listCodProduccionDia.size() > 0) {

                int numElements = listCodProduccionDia.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodProduccionDia.get(i);
                    logInstance.trace("Se solicitará medida COD_PRODUCCION_DIA para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////
            // Consumo del día
            // ///////////////

            if (listCodConsumoDia != null && listCodConsumoDia.size() > 0) {

                int numElements = listCodConsumoDia.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodConsumoDia.get(i);
                    logInstance.trace("Se solicitará medida COD_CONSUMO_DIA para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////
            // Productividad propia ene.
            // ///////////////

            if (listCodProductivPropiaEne != null && listCodProductivPropiaEne.size() > 0) {

                int numElements = listCodProductivPropiaEne.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodProductivPropiaEne.get(i);
                    logInstance.trace("Se solicitará medida COD_PRODUCTIV_PROPIA_ENE para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////
            // Productividad total ene.
            // ///////////////

            if (listCodProductivTotalEne != null && listCodProductivTotalEne.size() > 0) {

                int numElements = listCodProductivTotalEne.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodProductivTotalEne.get(i);
                    logInstance.trace("Se solicitará medida COD_PRODUCTIV_TOTAL_ENE para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////
            // Productividad med.dia
            // ///////////////

            if (listCodProductivMedDia != null && listCodProductivMedDia.size() > 0) {

                int numElements = listCodProductivMedDia.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodProductivMedDia.get(i);
                    logInstance.trace("Se solicitará medida COD_PRODUCTIV_MED_DIA para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // ///////////////
            // PIH
            // ///////////////

            if (listCodPih != null && listCodPih.size() > 0) {

                int numElements = listCodPih.size();
                for (int i = 0; i < numElements; i++) {

                    codMeasure = (Long) listCodPih.get(i);
                    logInstance.trace("Se solicitará medida COD_PIH para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    measureData.setIniDate(tIniDateDay);
                    measureData.setEndDate(tEndDateDay);
                    listMeasures.add(measureData);
                }
            }

            // Obtenemos los valores de las mediciones solicitadas
            logInstance.trace("Se llama para obtener " + listMeasures.size() + " " + "medidas");
            // stHeader is dereferenced here and passed on, so it must not be null whenever any
            // code list is non-empty.
            Log.getInstance().trace("CenOpeEnelProductHelper - " + stHeader.getUser());
            // The cast holds because listMeasures is created as an ArrayList. Requests are sent in
            // the fixed order of the blocks above.
            resultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader, (ArrayList) listMeasures, false);
            logInstance.trace("Se obtienen " + resultMeasures.size() + " " + "medidas");
        }
        else {
            // No se pedirán mediciones
            logInstance.trace("No se llamará para obtener medidas");
        }

        return resultMeasures;
    }

    /**
     * @param stHeader
     *            <code>CenRqHeaderData </code> Parametro utilizado para obtener el param de todas los cod_blocked
     * @param listValueMeasures
     *            <code>List</code> con los valores de las mediciones
     * @param dateDay
     *            <code>Date</code> Fecha del reporte
     * @param NumDaysBetweenDates
     *            <code>long</code> Numero de dias entre las fecha.
     * @param codMeasure
     *            <code>long</code> codigo de la medición
     * @param n_do
     *            <code>int</code> Si la medicion es de orden 1 o 2
     * 
     * @return <code>List</code> objetos de tipo <code>Double</code> con el getvalor y
     *         objeto de tipo string con el getflagvalido y Long
     * 
     * @throws SQLException
     *             si hay errores en el acceso a la BDD
     * @throws BusinessRuleException
     *             si hay errores en lo recibido
     * @throws InvalidRequest
     *             si hay errores en lo recibido
     */
    public static List getValueMeasure(CenRqHeaderData stHeader, List listValueMeasures, Date dateDay,
            long NumDaysBetweenDates, long codMeasure, int n_do) throws SQLException, BusinessRuleException, InvalidRequest {

        // A null or empty reading list returns null, not a list with a null value. Callers must
        // handle both shapes.
        if (listValueMeasures == null || listValueMeasures.size() == 0) {
            return null;
        }
        long lon_codUnidad = 0;

        List measureValueAndValidAndCode = null;
        String strWhere = null;
        List eltos = new Vector();
        CenbdmMedicionesAttrMed attrMedPers = null;
        String strValid = null;
        int intCont = 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(dateDay);

        // Obtenego String con fecha del reporte
        String StrDate = "" + cal.get(Calendar.YEAR);
        if (cal.get(Calendar.MONTH) + 1 < 10) {
            StrDate += "/0" + (cal.get(Calendar.MONTH) + 1);
        }
        else {
            StrDate += "/" + (cal.get(Calendar.MONTH) + 1);
        }
        if (cal.get(Calendar.DAY_OF_MONTH) < 10) {
            StrDate += "/0" + cal.get(Calendar.DAY_OF_MONTH);
        }
        else {
            StrDate += "/" + cal.get(Calendar.DAY_OF_MONTH);
        }

        int numElements = listValueMeasures.size();
        boolean enc = false;
        int intContMeasure = 0;

        // The blocked code is looked up once, outside the loop, in the header's language and
        // country. Each matching reading's block flag is compared against it.
        String szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), 3127L,
                stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());

        Log logInstance = Log.getInstance();

        for (intContMeasure = 0; intContMeasure < numElements; intContMeasure++) {

            CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) listValueMeasures.get(intContMeasure);

            // Readings are scanned in list order, and the first one whose code and day distance
            // both match is used (break). Later readings for the same code and distance are
            // ignored.
            if (codMeasure == value.getMeasureCode()) {
                intCont = intContMeasure;
                // Control de fecha
                long NumDays = Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()),
                        new java.sql.Date(dateDay.getTime())).longValue());
                if (NumDays == NumDaysBetweenDates) {
                    measureValueAndValidAndCode = new ArrayList();
                    lon_codUnidad = value.getCodUnidad();
                    // For n_do == 1 the value is normalised to kWh/m3. A reading in MWh/m3 is
                    // multiplied by 1000, so 0.25 MWh/m3 becomes 250 kWh/m3. Any other n_do keeps
                    // the value as read, whatever its unit.
                    if (n_do == 1) {
                        if (lon_codUnidad == CenOpeShared.getUnitKwhm3()) {
                            measureValueAndValidAndCode.add(0, new Double(value.getValue()));
                        }
                        else if (lon_codUnidad == CenOpeShared.getUnitMwhm3()) {
                            // MWh/m3 a kWh/m3
                            measureValueAndValidAndCode.add(0, new Double(value.getValue() * 1000.0));
                        }
                        else {
                            measureValueAndValidAndCode.add(0, null);
                        }
                    }
                    else {
                        measureValueAndValidAndCode.add(0, new Double(value.getValue()));
                    }
                    // The null check runs first so that equals is never called on a missing flag.
                    // "1" marks the reading as blocked when its flag equals the blocked code, and
                    // every other case is "0".
                    if (value.getCodFlagBloqueoMeIsNull() == false && value.getCodFlagBloqueoMe().equals(szCodeBlocked)) {
                        measureValueAndValidAndCode.add(1, "1");
                    }
                    else {
                        measureValueAndValidAndCode.add(1, "0");
                    }
                    // Indices 0 to 3 follow _indexValueMeasure, _indexFlagValidMeasure,
                    // _indexCodeMeasure and _indexOptLock. Only a found reading gets index 3, so a
                    // caller reading _indexOptLock must check the list size first.
                    measureValueAndValidAndCode.add(2, new Long(codMeasure));
                    measureValueAndValidAndCode.add(3, new Long(value.getOptimistLock()));
                    enc = true;
                    break;
                }
            }
        }
        if (enc == true) {
            // Objeto a retornar
            logInstance.trace("Se obtuvo medida para el código " + codMeasure);
            logInstance.trace("Measure - Value = " + measureValueAndValidAndCode.get(0));
            logInstance.trace("Measure - Flag Valid = " + (String) measureValueAndValidAndCode.get(1));
            logInstance.trace("Measure - Code = " + ((Long) measureValueAndValidAndCode.get(2)).toString());
        }
        else {

            // Derivacion que no tienen lectura pero si marcada como " NO VALIDA "
            measureValueAndValidAndCode = new ArrayList();
            // No reading was found, so the value slot stays null. The list then holds only three
            // entries: value, flag and code, with no optimistic-lock entry.
            measureValueAndValidAndCode.add(0, null);

            // Selects the measurement attribute record whose FECHA_DESDE..FECHA_HASTA range
            // contains the report day. StrDate is in yyyy/MM/dd form to match the 'YYYY/MM/DD'
            // mask. When several records match, only the first one returned is used.
            strWhere = "COD_MEDIDA = " + codMeasure + " AND " + "FECHA_DESDE <= TO_DATE('" + (StrDate + "','YYYY/MM/DD') AND");
            strWhere += " FECHA_HASTA >= TO_DATE('" + (StrDate + "','YYYY/MM/DD')");

            eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
            if (eltos != null && eltos.size() > 0) {
                attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                // Concatenating with "" turns the attribute code into a String, so it can be
                // compared with the blocked-attribute value using equals.
                strValid = attrMedPers.getCodAttr() + "";
                if (CenBdiShared.getAttrBlockedMeasurement().equals(strValid)) {
                    measureValueAndValidAndCode.add(1, "1");
                }
                else {
                    measureValueAndValidAndCode.add(1, "0");
                }
            }
            else {
                // With no attribute record covering the day, the measurement is reported as not
                // blocked.
                measureValueAndValidAndCode.add(1, "0");
            }
            measureValueAndValidAndCode.add(2, new Long(codMeasure));

            logInstance.trace("No Se obtuvo medida para el código " + codMeasure);
        }

        return measureValueAndValidAndCode;
    }

    // ----------------------------------------------------------------------------------------------------------

    /**
     * Establece un valor por defecto de una lista de valores para todos aquellos que no tengan valor, en la lista original
     * 
     * @param listIdDerivations
     *            <code>List</code> Lista con ids de derivaciones
     * @param htIdsWithListOtherIds
     *            <code>Hashtable</code> Hashtable que puede o no contener ids de derivaciones de lista anterior como clave. Como elemento
     *            tendrá un lista de datos
     */
    public static void setDefaultArrayValue(List listIdDerivations, Hashtable htIdsWithListOtherIds) {

        int numReg = listIdDerivations.size();
        for (int i = 0; i < numReg; i++) {

            Long idDerivation = (Long) listIdDerivations.get(i);
            // Only ids not already present get the default, and existing entries are left as they
            // are. A repeated id in the list is handled once, since its second occurrence is
            // already a key. A Hashtable holds no null value: a null default stays as no entry,
            // which get reads as the same null.
            if (!htIdsWithListOtherIds.containsKey(idDerivation) && _valueNullList != null) {

                htIdsWithListOtherIds.put(idDerivation, _valueNullList);
            }
        }
    }

    /**
     * Establece un valor por defecto a todos aquellos ids de las derivaciones para cierto dato de tipo long
     * 
     * @param listIdDerivations
     *            <code>List</code> lista con los ids de todas las derivaciones que se necesitan como datos
     * @param htIdsWithOtherIds
     *            <code>Hashtable</code> hashtable para establecer los valores por defecto (clave)
     */
    public static void setDefaultLongValue(List listIdDerivations, Hashtable htIdsWithOtherIds) {

        int numReg = listIdDerivations.size();
        for (int i = 0; i < numReg; i++) {

            Long idDerivation = (Long) listIdDerivations.get(i);
            // A null default stays as no entry (a Hashtable holds no null value).
            if (!htIdsWithOtherIds.containsKey(idDerivation) && _valueNullIdLong != null) {

                htIdsWithOtherIds.put(idDerivation, _valueNullIdLong);
            }
        }
    }

    /**
     * Establece un valor por defecto a todos aquellos ids de las derivaciones para cierto dato de tipo double
     * 
     * @param listIdDerivations
     *            <code>List</code> lista con los ids de todas las derivaciones que se necesitan como datos
     * @param htIdsWithOtherIds
     *            <code>Hashtable</code> hashtable para establecer los valores por defecto (clave)
     */
    public static void setDefaultDoubleValue(List listIdDerivations, Hashtable htIdsWithOtherIds) {

        int numReg = listIdDerivations.size();
        for (int i = 0; i < numReg; i++) {

            Long idDerivation = (Long) listIdDerivations.get(i);
            // A null default stays as no entry (a Hashtable holds no null value).
            if (!htIdsWithOtherIds.containsKey(idDerivation) && _valueNullIdDouble != null) {

                htIdsWithOtherIds.put(idDerivation, _valueNullIdDouble);
            }
        }
    }

    // Miembros
    // /////////////////////////////////////////////////////////////////////////////////////////////
    public static final Long _valueNullIdLong = null;
    public static final Double _valueNullIdDouble = null;
    public static final List _valueNullList = null;
    /**
     * These indices describe the list returned by getValueMeasure. Index 3 is present only when a
     * reading was found.
     */
    public static final int _indexValueMeasure = 0; // indice del valor de la medición en la lista
    public static final int _indexFlagValidMeasure = 1; // indice del flag de valor de la medición en la lista
    public static final int _indexCodeMeasure = 2; // indice del flag de código de la medición en la lista
    public static final int _indexOptLock = 3; // indice del getoptimist en la lista

    // /////////////////////////////////////////////////////////////////////////////////////////////

}
