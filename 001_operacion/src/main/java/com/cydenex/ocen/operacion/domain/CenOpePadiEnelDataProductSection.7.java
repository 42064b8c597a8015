package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.DateHelper;
import isf.util.log.Log;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * CenOpePadiEnelDataProductSection: modela los Datos de Producción
 * del PADI ENEL
 */
public class CenOpePadiEnelDataProductSection {

    private CenRqHeaderData _bdiHeader = null;
    private Timestamp _tDateReportIni = null;
    private Timestamp _tDateReportEnd = null;
    /**
     * Start of the previous day's range; in mode 2 it also sets the day offset for the previous
     * inventory reading.
     */
    private Timestamp _tBeforeDateReportIni = null;
    /**
     * Used in mode 2 as the single instant for the principal invaso's quota readings.
     */
    private Timestamp tAfterDateReportEnd = null;

    /**
     * Clase interna Derivation
     */
    public class Derivation {

        private Invaso[] _listInvasos = null;
        /**
         * Cached readings for all invasos of the derivation. Null means not loaded yet or nothing
         * returned.
         */
        private List _resultMeasuresInvasos = null;

        /**
         * Calcula la Variación de Inventario de la Derivación como la suma, para cada invaso,
         * de la diferencia entre la medida COD_INVA_HORA_24 de la Fecha de Reporte y la del
         * día anterior. Si alguno de los invasos no tiene variación, la de la derivación
         * queda indefinida.
         * 
         * Además, si corresponde, obtiene la Cota Promedio del Invaso Principal a partir de
         * la medida COD_COTA_MED_DIA o, si no existe, del promedio de COD_COTA_MED_HORA.
         */
        public void calculateVarInvAndQuotaAveInvPrincDerivDateReport() throws SQLException, BusinessRuleException, InvalidRequest {

            List measureValueAndValidAndCode = null;
            Long codMeasure = null;
            Double valueMeasureDateReport = null;
            Double valueMeasureBeforeDateReport = null;  
            Invaso cInvaso = null;
            boolean encDateReport = false;
            int i = 0;
            int n = getNumInvasos();
            Log logInstance = Log.getInstance();

            // -- Inicio --
            logInstance.trace("Inicio de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());

            // -- A partir de las medidas para todos los invasos de la derivación actual a la fecha de reporte --

            if (getResultMeasuresInvasos() == null) obtainResultMeasuresInvasos();
            // This early return leaves the indefinite flag untouched.
            if (getResultMeasuresInvasos() == null || n <= 0) {
                // -- Fin - No existen medidas para los invasos de la derivación --
                logInstance.trace("Fin de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + " " + "porque no existen medidas");
                return;
            }
            for (i = 0; i < n; i++) {
                cInvaso = this._listInvasos[i];

                // The indefinite flag is only set in the summing loop below, so here it reflects
                // an earlier call or an outside setter. Once it is TRUE, no invaso variation is
                // recomputed, and any value stored before is kept.
                if (getValueVarInvDerivDateReportIsIndefinite() == null || !getValueVarInvDerivDateReportIsIndefinite().booleanValue()) {
                    // -- Para calcular la Variación del Inventario --

                    // -- Raw Data: COD_INVA_HORA_24 de la Fecha de Reporte --
                    codMeasure = cInvaso.getCodMeasureInvaHora24();
                    if (codMeasure != null) {
                        // The value is reset for each invaso, so a reading from the previous
                        // invaso cannot be paired with this one.
                        valueMeasureDateReport = null;
                        // Mode 1 compares the report date with one day earlier. Mode 2 works from
                        // the report end date instead.
                        if (getExecutionMode() == 1) {
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue());
                        }
                        else if (getExecutionMode() == 2) {
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), _tDateReportEnd, 0L, codMeasure.longValue());
                        }
                        // A lookup counts as found only when it returns exactly three elements.
                        // The first element is the value.
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) 
                            valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(0);
                        // -- Raw Data: COD_INVA_HORA_24 del día anterior a la Fecha de Reporte --
                        valueMeasureBeforeDateReport = null;
                        if (getExecutionMode() == 1) {
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 1L, codMeasure.longValue());
                        }
                        else if (getExecutionMode() == 2) {
                          // In mode 2 the previous reading is looked up that many days back from
                          // the report end. Math.abs makes the argument order irrelevant. Example:
                          // an end on day 10 and a previous start on day 3 give an offset of 7.
                          long numDays = Math.abs(DateHelper.getNumDaysBetweenDates(_tDateReportEnd, _tBeforeDateReportIni).longValue()); 
                          measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), _tDateReportEnd, numDays, codMeasure.longValue());
                        }
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) 
                            valueMeasureBeforeDateReport = (Double)measureValueAndValidAndCode.get(0);
                        // -- Calcular la diferencia --
                        if (valueMeasureDateReport != null && valueMeasureBeforeDateReport != null) {
                            // The variation is the report-day reading minus the previous-day
                            // reading. Example: 120.0 - 115.5 = 4.5. If either reading is missing,
                            // the invaso keeps whatever variation it already had.
                            valueMeasureDateReport = new Double(valueMeasureDateReport.doubleValue() - valueMeasureBeforeDateReport.doubleValue());
                            cInvaso.setValueVarInvDateReport(valueMeasureDateReport);
                        }
                    }
                }
                // Quota measures are only requested for the principal invaso in
                // obtainResultMeasuresInvasos.
                if (getValueCaracTecEfecModulCalc() != null && getValueCaracTecEfecModulCalc().booleanValue()) {
                    // -- Para calcular la Cota Promedio Diaria del Invaso con Código Principal --
                    encDateReport = false;
                    // -- Raw Data: COD_COTA_MED_DIA --
                    codMeasure = cInvaso.getCodMeasureCotaMedDia();
                    if (codMeasure != null) {
                        if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1) {
                            measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue());
                        }
                        else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2) {
                            // In mode 2 the quota is read at tAfterDateReportEnd, not at the
                            // report end used for the inventory.
                            measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresInvasos(), tAfterDateReportEnd, 0L, codMeasure.longValue());
                        }
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                            // -- Se obtiene --
                            valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(0);
                            cInvaso.setValueQuotaAveDateReport(valueMeasureDateReport);
                            // FALSE marks a quota taken directly from the daily measure. TRUE, set
                            // in the fallback, marks one averaged from hourly values.
                            cInvaso.setCalculatedMeasureCotaMedDia(false);
                            encDateReport = true;
                        }
                    }
                    if (!encDateReport) {
                        // -- No existe --

                        // -- Raw Data: promedio de COD_COTA_MED_HORA --
                        codMeasure = cInvaso.getCodMeasureCotaMedHora();
                        if (codMeasure != null) {
                            if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1) {
                        measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureAverage(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue(), ' ');
                            }
                            else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2) {
                        measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureAverage(getResultMeasuresInvasos(), CenOpePadiEnelDataProductSection.this.tAfterDateReportEnd, 0L, codMeasure.longValue(), ' ');
                            }
                            if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                                // -- Se obtiene --
                                valueMeasureDateReport = (Double)measureValueAndValidAndCode.get(0);
                                cInvaso.setValueQuotaAveDateReport(valueMeasureDateReport);
                                cInvaso.setCalculatedMeasureCotaMedDia(true);
                            }
                        }
                    }
                }
            }
            // -- Calcular la Variación del Inventario de la Derivación --
            valueMeasureDateReport = null;
            valueMeasureBeforeDateReport = null;
            for (i = 0; i < n; i++) {
                cInvaso = getListInvasos()[i];
                // Rule: the derivation total exists only if every invaso has a variation. The
                // first invaso without one marks the derivation indefinite and clears the running
                // sum. Later invasos are then skipped by this same check. Example: 4.5 and -1.0
                // give 3.5, but 4.5, -1.0 and a missing value give no total.
                if (getValueVarInvDerivDateReportIsIndefinite() == null || !getValueVarInvDerivDateReportIsIndefinite().booleanValue()) {
                    if (cInvaso.getValueVarInvDateReport() != null) {
                        if (valueMeasureDateReport == null)
                            valueMeasureDateReport = cInvaso.getValueVarInvDateReport();
                        else valueMeasureDateReport = new Double(valueMeasureDateReport.doubleValue() + cInvaso.getValueVarInvDateReport().doubleValue());
                    }
                    else {
                        setValueVarInvDerivDateReportIsIndefinite(new Boolean(true));
                        valueMeasureDateReport = null;
                    }
                }
                if (getValueCaracTecEfecModulCalc() != null && getValueCaracTecEfecModulCalc().booleanValue()) {
                    // Cota promedio del invaso principal
                    if (getIdInvasoPrinc() != null && getIdInvasoPrinc().longValue() == cInvaso.getIdInvaso().longValue()) {
                        // If several invasos match the principal id, the last one with a quota
                        // wins.
                        if (cInvaso.getValueQuotaAveDateReport() != null)
                            valueMeasureBeforeDateReport = cInvaso.getValueQuotaAveDateReport();
                    }
                }
            }
            // A missing sum does not clear a total stored earlier; only a new value replaces it.
            if (valueMeasureDateReport != null) {
                setValueVarInvDerivDateReport(valueMeasureDateReport);
            }

            // The flag is only derived when nobody has set it yet. An explicit TRUE or FALSE from
            // before is never overwritten here.
            if (getValueVarInvDerivDateReportIsIndefinite() == null)
                setValueVarInvDerivDateReportIsIndefinite(new Boolean(getValueVarInvDerivDateReport() == null));

            if (getValueCaracTecEfecModulCalc() != null && getValueCaracTecEfecModulCalc().booleanValue()) {
                if (valueMeasureBeforeDateReport != null) {
                    setValueQuotaAveInvPrincDerivDateReport(valueMeasureBeforeDateReport);
                }
            }

        // -- Fin --
            logInstance.trace("Fin de calculateVarInvAndQuotaAveInvPrincDerivDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());
        } // method

        /**
         * Obtiene las medidas del listado de invasos correspondientes a la derivación actual, para
         * la Fecha de Reporte
         * 
         * @throws BusinessRuleException
         */
        private void obtainResultMeasuresInvasos() throws BusinessRuleException {

            List listMeasures = new ArrayList();
            Long codMeasure = null;
            int i = 0;
            int n = getNumInvasos();
            Log logInstance = Log.getInstance();

            // -- Inicio --
            logInstance.trace("Inicio de obtainResultMeasuresInvasos() (solicitud de medidas para los invasos de la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + ")");

            // With no invasos the cached result is left as it was.
            if (n <= 0) {
                // -- Fin - No existen invasos para la derivación --
                logInstance.trace("Fin de obtainResultMeasuresInvasos() porque no existen invasos para la derivación");
                return;
            }
            for (i = 0; i < n; i++) {
                // -- Para COD_INVA_HORA_24 --
                codMeasure = _listInvasos[i].getCodMeasureInvaHora24();
                if (codMeasure != null) {
                    logInstance.trace("Se solicitará medida COD_INVA_HORA_24 para el código " + codMeasure.toString());
                    CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                    measureData.initAll();
                    measureData.setMeasureCode(codMeasure);
                    // The range starts at the previous-day start, so a single request returns both
                    // readings the variation needs.
                    measureData.setIniDate(_tBeforeDateReportIni);
                    measureData.setEndDate(_tDateReportEnd);
                    listMeasures.add(measureData);
                }
                // Only the principal invaso requests the quota measures.
                if (getIdInvasoPrinc() != null && getIdInvasoPrinc().longValue() == _listInvasos[i].getIdInvaso().longValue()) {
                    // -- Para los invasos principales --
                    // -- Para COD_COTA_MED_HORA --
                    codMeasure = _listInvasos[i].getCodMeasureCotaMedHora();
                    if (codMeasure != null) {
                        logInstance.trace("Se solicitará medida COD_COTA_MED_HORA para el código " + codMeasure.toString());
                        CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                        measureData.initAll();
                        measureData.setMeasureCode(codMeasure);
                        // Any mode other than 1 takes the else branch here, and requests a single
                        // instant by using tAfterDateReportEnd as both start and end.
                        if (getExecutionMode() == 1) {
                          measureData.setIniDate(_tDateReportIni);
                          measureData.setEndDate(_tDateReportEnd);
                        }
                        else {
                          measureData.setIniDate(tAfterDateReportEnd);
                          measureData.setEndDate(tAfterDateReportEnd);
                        }

                        listMeasures.add(measureData);
                    }
                    // -- Para COD_COTA_MED_DIA --
                    codMeasure = _listInvasos[i].getCodMeasureCotaMedDia();
                    if (codMeasure != null) {
                        logInstance.trace("Se solicitará medida COD_COTA_MED_DIA para el código " + codMeasure.toString());
                        CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
                        measureData.initAll();
                        measureData.setMeasureCode(codMeasure);
                        // Same date rule as for COD_COTA_MED_HORA above.
                        if (getExecutionMode() == 1) {
                          measureData.setIniDate(_tDateReportIni);
                          measureData.setEndDate(_tDateReportEnd);
        }
                        else {
                          measureData.setIniDate(tAfterDateReportEnd);
                          measureData.setEndDate(tAfterDateReportEnd);
                        }

                        listMeasures.add(measureData);
                    }
                }
            }
            // All requests for the derivation go out in one call, and the service is called only
            // when at least one code was present.
            if (!listMeasures.isEmpty()) {
                // -- Hay medidas para solicitar --
                logInstance.trace("Se llama para obtener " + listMeasures.size() + " medidas");
                Log.getInstance().trace("CenOpePadeEnelDataProductSection - " + _bdiHeader.getUser());
                _resultMeasuresInvasos = CenBdiMeasureReadingsHelper.getMeasurementReadings(_bdiHeader, (ArrayList)listMeasures, false);
                logInstance.trace("Se obtienen " + _resultMeasuresInvasos.size() + " medidas");
                // An empty reply is turned into null, so the null check in the calculation covers
                // both cases. The getter then still returns null, which makes the next calculation
                // call request the measures again.
                if (_resultMeasuresInvasos.isEmpty()) _resultMeasuresInvasos = null;
            } else {
                // -- No hay medidas para solicitar --
                logInstance.trace("No se llamará para obtener medidas");
                // Nothing to request also leaves the cache null, so a later call will build the
                // list again.
                _resultMeasuresInvasos = null;
            }
            // -- Fin --
           
            logInstance.trace("Fin de obtainResultMeasuresInvasos() (solicitud de medidas para los invasos de la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + ")");
        } // method

        /**
         * Calcula el valor de Producción Diaria Total de los Grupos de una Derivación.
         * 
         * La Producción Diaria de cada grupo se obtiene de su medida de potencia por cuarto de
         * hora de la Fecha de Reporte; la total es la suma de las Producciones Diarias de los
         * grupos, cada una dividida por el número de derivaciones que abastece el grupo.
         * 
         * @throws SQLException
         * @throws BusinessRuleException
         * @throws InvalidRequest
         */
        public void calculateValueProducTotalGroupsDateReport() throws SQLException, BusinessRuleException, InvalidRequest {

            int i = 0;
            int n = getNumGroups();
            int numDerivSupply = 0;
            List measureValueAndValidAndCode = null;
            Long codMeasure = null;
            Double valueMeasureProductionDateReport = null;
            Group cGroup = null;
            Log logInstance = Log.getInstance();

            // -- Inicio --
            logInstance.trace("Inicio de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());
            // A derivation already marked indefinite is not recalculated.
            if (getValueProducTotalGroupsDateReportIsIndefinite() != null && getValueProducTotalGroupsDateReportIsIndefinite().booleanValue()) {
                logInstance.trace("Fin de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + ": " + "no puede calcularse por falta de datos.");
                return;
            }

            // -- A partir de las medidas para todos los grupos de la derivación actual a la fecha de reporte --
            if (getResultMeasuresGroups() == null) obtainResultMeasuresGroups();
            // This early return leaves the indefinite flag and the stored total untouched.
            if (getResultMeasuresGroups() == null || n <= 0) {
                // -- Fin - No existen medidas para los grupos de la derivación --
                logInstance.trace("Fin de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString() + " " + "porque no existen medidas.");
                return;
            }

            // -- Para cada Grupo --
            for (i = 0; i < n; i++) {
                cGroup = getListGroups()[i];
                // Only groups whose function flag is Boolean.TRUE take part. Groups with null or
                // FALSE are skipped here and in both loops below.
                if (cGroup.getValueCaracTecFunctionIsIndefinite() != null && cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()) {
                    codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
                    if (codMeasure != null) {
                        measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureForSplitter(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue(), '+', 4.0);
                        if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                            valueMeasureProductionDateReport = (Double)measureValueAndValidAndCode.get(0);
                            cGroup.setValueProducGroupDateReport(valueMeasureProductionDateReport);
                        }
                    }
                }
            }
            // -- Suma de las producciones disponibles de los grupos --
            // -- Para cada Grupo --
            valueMeasureProductionDateReport = null;
            for (i = 0; i < n; i++) {
                cGroup = getListGroups()[i];
                if (cGroup.getValueCaracTecFunctionIsIndefinite() != null && cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()) {
                    // Número de derivaciones que abastece el grupo
                    numDerivSupply = cGroup.getNumDerivSupplyGroupForProdTotalGroupsDeriv();
                    // A group with no production, or one that supplies zero derivations, is left
                    // out, which also avoids dividing by zero. Example: 240.0 shared by 3
                    // derivations adds 80.0 to the total.
                    if (cGroup.getValueProducGroupDateReport() != null && numDerivSupply != 0) {
                        if (numDerivSupply != 1) {
                            logInstance.trace("La Producción Diaria del grupo " + cGroup.getIdGroup().toString() + " " + "se dividirá por " + numDerivSupply + " " + "para el cálculo de la Producción Diaria de la " + "derivación");
                        }
                        // The first contribution starts the sum; later ones are added to it.
                        if (valueMeasureProductionDateReport == null)
                            valueMeasureProductionDateReport = new Double(cGroup.getValueProducGroupDateReport().doubleValue() / numDerivSupply);
                        else valueMeasureProductionDateReport = new Double(valueMeasureProductionDateReport.doubleValue() + cGroup.getValueProducGroupDateReport().doubleValue() / numDerivSupply);
                    }
                }
            }
            // Fallback: production is set to 0 when no group yields a split value but one of them
            // has a plain reading for the report date. This way a derivation with data is not left
            // without a result.
            if (valueMeasureProductionDateReport == null) {
                // Si ningún grupo obtuvo producción, pero alguno tiene medida de potencia
                // para la Fecha de Reporte, la Producción Diaria Total se establece a 0.
                for (i = 0; i < n; i++) {
                    cGroup = getListGroups()[i];
                    if (cGroup.getValueCaracTecFunctionIsIndefinite() != null && cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()) {
                        codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
                        if (codMeasure != null) {
                            measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this.getDateReport(), 0L, codMeasure.longValue());
                            if (measureValueAndValidAndCode != null && measureValueAndValidAndCode.size() == 3) {
                                // Para no dejar los grupos sin resultado
                                setValueProducTotalGroupsDateReport(new Double(0));
                                // One group with a reading is enough to set the zero total.
                                break;
                            }
                        }
                    }
                }
            } else setValueProducTotalGroupsDateReport(valueMeasureProductionDateReport);
            // The flag is derived from the stored total, so a total kept from an earlier call also
            // counts as defined.
            setValueProducTotalGroupsDateReportIsIndefinite(new Boolean(getValueProducTotalGroupsDateReport() == null));
            // -- Fin --
            logInstance.trace("Fin de calculateValueProducTotalGroupsDateReport() para la derivación con id_secuencial_elementos = " + getIdDerivation().toString());
        } // method

    }

}
