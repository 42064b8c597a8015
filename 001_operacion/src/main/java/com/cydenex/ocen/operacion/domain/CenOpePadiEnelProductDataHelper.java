/*
 * Gathers per-derivation data for one day: forced-generation volumes converted to the base energy
 * unit, the measure codes set on each derivation that are in force on the report date, descriptive
 * fields, and the attribute lists of those measures. obtainDerivationsSfioro fills a list of
 * derivation ids and a Hashtable of summed volumes, and a list of ids in that form is what
 * obtainDataDerivations reads to fill one id-to-code Hashtable and one distinct code list per
 * measure kind. obtainValueMeasure then takes one such id-to-code Hashtable and writes an
 * attribute list per derivation. Every result goes into collections the caller passes in and
 * keeps; the methods return nothing.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CenOpePadiEnelProductDataHelper {

    /**
     * Position of the measure code inside the attribute lists that obtainValueMeasure builds when
     * there are no measure values to look up; with value 0 the code is the first and only element.
     */
    public static final int _indexCodeMeasure = 0;

    public CenOpePadiEnelProductDataHelper() {
    }

    @Override
    public String toString() { return ObjectAnalyzer.toString(this, false, true); }

    /**
     * Reads every derivation under the node idSecElem for dateDay and merges its forced-generation
     * volume into htIdDerivationsWithEneSfioro, keyed by derivation id and expressed in the base
     * energy unit; ids are appended to listIdDerivations without duplicates. Both collections are
     * added to rather than cleared, so a second call with other nodes accumulates into the same
     * results.
     */
    public static void obtainDerivationsSfioro (Connection conn, Long idSecElem, Date dateDay,
                List listIdDerivations, Hashtable htIdDerivationsWithEneSfioro)
                throws SQLException,
                CenDynamicQueryTooManyRowsException,
                CenDynamicQueryTimeOutException,
                CenDynamicQueryNoDataFoundException,
                CenBusinessRuleException {

        // Variables locales
        String sSelect = null;
        String sData = null;
        List listReg = null;
        Long idDerivation = null;
        int numReg = 0;
        Double dvalor = null;
        Double valorEneSfioro = null;
        Double valorCteValorMult = null;
        Double valorCteValorMultMWh = null;
        long valorCodUnidad = 0;
        // Code of the base energy unit; volumes whose unit code equals it are kept as read, others
        // are rescaled.
        long valorCodUnidadMWh = CenOpeShared.getUnitBaseEnergyElectric();
        Log logInstance = Log.getInstance();
        Vector vSearch = null;

        // The base unit's multiplier is needed before any row can be converted, so a missing unit
        // row or one whose multiplier does not convert stops the whole method with
        // CenBusinessRuleException before the derivation query runs.
        vSearch = CenbdtUnidad.search(conn,
                        "COD_UNIDAD = " +
                        String.valueOf(valorCodUnidadMWh), null);
        if(vSearch != null && !vSearch.isEmpty()) {
            valorCteValorMultMWh = new Double(((CenbdtUnidad)vSearch.get(0)).getCteValorMult());
            // Only NaN is rejected here; any other number, including zero, is accepted as the base
            // multiplier.
            if(valorCteValorMultMWh.isNaN()) {
                logInstance.trace("No puede convertirse a Double el valor del campo CTE_VALOR_MULT "+
                        "en la tabla CENBDT_UNIDAD");
                throw new CenBusinessRuleException();
            }
        } else {
            logInstance.trace("No está definido el valor del campo CTE_VALOR_MULT en la tabla CENBDT_UNIDAD");
            throw new CenBusinessRuleException();
        }

        // Se obtienen las derivaciones a procesar
        sSelect = CenOpePadiEnelProductHelper.getSelectListElementsOfDerivationsUnderNode (idSecElem, dateDay);
        try {
            // This empty list is what remains when the query reports no data, because the
            // exception skips the assignment below; the row count is then 0 and the method ends
            // after logging that no derivations were found instead of failing.
            listReg = new ArrayList();
            listReg = DynamicQueryObject.executeTempSentence(conn,sSelect);
        } catch (CenDynamicQueryNoDataFoundException ex) {
            ex.printStackTrace();
        }

        numReg = listReg.size();
        if(numReg > 0) {
            logInstance.trace("Se obtuvieron derivaciones");
            for (int i = 0; i<numReg; i++){

               // Each row is read as a cursor: every getString call returns the next column, so
               // the calls must stay in the same order as the columns of the query.
               RegOutBD reg = (RegOutBD)listReg.get(i);

               // The id is recorded before the volume columns are checked, so a derivation whose
               // volume, unit or multiplier is null still appears in listIdDerivations but gets no
               // entry in the volume table.
               idDerivation = new Long(reg.getString());
               if(!listIdDerivations.contains(idDerivation)) {
                    listIdDerivations.add(idDerivation);
               }

               // Volumen para la generación forzada de la derivación
               sData = reg.getString();
               // A null column ends processing of this row with continue; the remaining columns
               // are simply not read, which is harmless because the next row is a new RegOutBD.
               if (sData != null) {
                   // Commas are turned into dots so a decimal written as "12,5" parses as 12.5.
                   valorEneSfioro = new Double(sData.replace(',', '.'));
               } else continue;

               // Código unidad de medida
               sData = reg.getString();
               if (sData != null) {
                   valorCodUnidad = new Long(sData).longValue();
               } else continue;

               // Valor de constante para realizar una conversión con la unidad básica
               sData = reg.getString();
               if (sData != null) {
                   valorCteValorMult = new Double(sData.replace(',', '.'));
               } else continue;

               // Si la unidad es diferente a la unidad básica entonces hacer la conversión
               if(valorCodUnidad != valorCodUnidadMWh) {
                   // Rescales into the base unit as baseMultiplier * volume / rowMultiplier; for
                   // example with a base multiplier of 1, a row multiplier of 1000 and a volume of
                   // 5000 the stored value is 1 * 5000 / 1000 = 5.
                   valorEneSfioro = new Double((valorCteValorMultMWh.doubleValue() *
                                                valorEneSfioro.doubleValue()) / valorCteValorMult.doubleValue());
               }

               // Sumar el volumen al valor ya adicionado anteriormente para la misma
               // derivación
               if (htIdDerivationsWithEneSfioro.get(idDerivation) != null) {
                  // Several rows can carry the same derivation, so an earlier total is added in: a
                  // stored 5 plus a new 3 leaves 8 for that id.
                  dvalor = (Double) htIdDerivationsWithEneSfioro.get(idDerivation);
                  valorEneSfioro = new Double (valorEneSfioro.doubleValue() + dvalor.doubleValue());
                  htIdDerivationsWithEneSfioro.remove(idDerivation);
               }
               // Hashtable rejects null values, and valorEneSfioro is always set by this point
               // because the null cases continued earlier.
               htIdDerivationsWithEneSfioro.put(idDerivation, valorEneSfioro);
            }
        } else {
            logInstance.trace("No se obtuvieron derivaciones");
        }
    }

    /**
     * Runs one query over listIdDerivations and, for each row, keeps every configured measure code
     * that names an existing measure in force on dateDay, filling the matching id-to-code
     * Hashtable and adding the code once to the matching distinct list; it also stores the
     * derivation description, business unit id and description, and the two basin values. Unlike
     * obtainDerivationsSfioro, a query with no rows propagates
     * CenDynamicQueryNoDataFoundException.
     */
    public static void obtainDataDerivations(Connection conn,
            List listIdDerivations,
            List listCodProduccionDia,
            List listCodConsumoDia,
            List listCodProductivPropiaEne,
            List listCodProductivTotalEne,
            List listCodProductivMedDia,
            List listCodCoeEnerMargProd,
            List listCodCoeEnerMargPomp,
            List listCodVariacInvaDia,
            List listCodPih,
            Hashtable htIdDerivationsWithIdUniNeg,
            Hashtable htIdDerivationsWithDesUniNeg,
            Hashtable htIdDerivationsWithValorCuencaHidr,
            Hashtable htIdDerivationsWithValorCuencaHidrPro,
            Hashtable htIdDerivationsWithDesDeriv,
            Hashtable htIdDerivationsWithCodProduccionDia,
            Hashtable htIdDerivationsWithCodConsumoDia,
            Hashtable htIdDerivationsWithCodProductivPropiaEne,
            Hashtable htIdDerivationsWithCodProductivTotalEne,
            Hashtable htIdDerivationsWithCodProductivMedDia,
            Hashtable htIdDerivationsWithCodCoeEnerMargProd,
            Hashtable htIdDerivationsWithCodCoeEnerMargPomp,
            Hashtable htIdDerivationsWithCodVariacInvaDia,
            Hashtable htIdDerivationsWithCodPih,
                Date dateDay)
                throws SQLException,
                CenDynamicQueryTooManyRowsException,
                CenDynamicQueryTimeOutException,
                CenDynamicQueryNoDataFoundException,
                CenBusinessRuleException {

        // Variables locales
        String sSelect = null;
        String sData = null;
        List listReg = null;
        Long codMeasure = null;
        Long idDerivation = null;
        Double valorCuencaHidrPro = null;
        int numReg = 0;
        CenbdmMedidas pMedida = null;
        List lstMedidas = null;
        String strWhere = null;
        java.sql.Date datIniVig = null;
        java.sql.Date datFinVig = null;
        // The report day as a java.sql.Date, the form validMeasure is given when checking whether
        // each measure is in force.
        java.sql.Date datReport = new java.sql.Date(dateDay.getTime());
        boolean booProcess= false;

        Log logInstance = Log.getInstance();

        logInstance.trace("---- Inicio de obtainDataDerivations()");

        // Se obtienen los datos y los códigos de medida a procesar
        sSelect = CenOpePadiEnelProductHelper.getSelectListDataDerivationsExt(listIdDerivations);
        logInstance.trace("---- SQL: "+sSelect);

        listReg = new ArrayList();
        // No data-not-found handling here, so an empty result leaves this method through the
        // declared exception and none of the output collections are touched.
        listReg = DynamicQueryObject.executeTempSentence(conn, sSelect);

        numReg = listReg.size();
        for (int i = 0; i < numReg; i++) {

            RegOutBD reg = (RegOutBD)listReg.get(i);
            // The flag is reset per row; within a row it is only reused for a column whose text is
            // non-null, because each acceptance test also requires sData != null.
            booProcess = false;

            idDerivation = new Long(reg.getString());

            logInstance.trace("---- DERIVACIÓN: "+idDerivation.toString());

            // Columns are read in a fixed order matching getSelectListDataDerivationsExt: id, then
            // the production, consumption, own productivity, total productivity, mean daily
            // productivity, and the two marginal energy coefficient codes, then derivation
            // description, business unit id, business unit description, the two basin values, and
            // finally the inventory variation and PIH codes.
            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                // The code is looked up in CenbdmMedidas; only the first match is checked, and a
                // code with no measure row is treated the same as one not in force.
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && !lstMedidas.isEmpty()) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    // validMeasure decides from the report date and the measure row whether the
                    // code is used; a rejected code is logged as not defined and leaves no entry
                    // for this derivation.
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            // An accepted code is stored per derivation and added to the shared list only if
            // absent, so two derivations with code 7 put 7 in the list once.
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodProduccionDia.put(idDerivation, codMeasure);
                if(!listCodProduccionDia.contains(codMeasure)) {
                    listCodProduccionDia.add(codMeasure);
                }
                logInstance.trace("---- COD_PRODUCCION_DIA: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_PRODUCCION_DIA: No está definido o no está vigente");
            }

            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && !lstMedidas.isEmpty()) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodConsumoDia.put(idDerivation, codMeasure);
                if(!listCodConsumoDia.contains(codMeasure)) {
                    listCodConsumoDia.add(codMeasure);
                }
                logInstance.trace("---- COD_CONSUMO_DIA: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_CONSUMO_DIA: No está definido");
            }

            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && !lstMedidas.isEmpty()) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodProductivPropiaEne.put(idDerivation, codMeasure);
                if(!listCodProductivPropiaEne.contains(codMeasure)) {
                    listCodProductivPropiaEne.add(codMeasure);
                }
                logInstance.trace("---- COD_PRODUCTIV_PROPIA_ENE: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_PRODUCTIV_PROPIA_ENE: No está definido");
            }

            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && !lstMedidas.isEmpty()) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodProductivTotalEne.put(idDerivation, codMeasure);
                if(!listCodProductivTotalEne.contains(codMeasure)) {
                    listCodProductivTotalEne.add(codMeasure);
                }
                logInstance.trace("---- COD_PRODUCTIV_TOTAL_ENE: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_PRODUCTIV_TOTAL_ENE: No está definido");
            }

            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && !lstMedidas.isEmpty()) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodProductivMedDia.put(idDerivation, codMeasure);
                if(!listCodProductivMedDia.contains(codMeasure)) {
                    listCodProductivMedDia.add(codMeasure);
                }
                logInstance.trace("---- COD_PRODUCTIV_MED_DIA: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_PRODUCTIV_MED_DIA: No está definido");
            }

            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && lstMedidas.size() > 0) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodCoeEnerMargProd.put(idDerivation, codMeasure);
                if(!listCodCoeEnerMargProd.contains(codMeasure)) {
                    listCodCoeEnerMargProd.add(codMeasure);
                }
                logInstance.trace("---- COD_COE_ENER_MARG_PROD: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_COE_ENER_MARG_PROD: No está definido");
            }

            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && lstMedidas.size() > 0) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodCoeEnerMargPomp.put(idDerivation, codMeasure);
                if(!listCodCoeEnerMargPomp.contains(codMeasure)) {
                    listCodCoeEnerMargPomp.add(codMeasure);
                }
                logInstance.trace("---- COD_COE_ENER_MARG_POMP: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_COE_ENER_MARG_POMP: No está definido");
            }

            // Guardar la información acerca de la derivación
            htIdDerivationsWithDesDeriv.put(idDerivation, reg.getString());
            // These three columns must be non-null: Hashtable.put throws NullPointerException on a
            // null value, and the business unit id must also parse as a Long.
            htIdDerivationsWithIdUniNeg.put(idDerivation, new Long(reg.getString()));
            htIdDerivationsWithDesUniNeg.put(idDerivation, reg.getString());

            sData = reg.getString();
            // A null basin value is stored as an empty string, because Hashtable cannot hold null
            // and later readers can then expect an entry for every derivation.
            if (sData == null) sData = "";
            htIdDerivationsWithValorCuencaHidr.put(idDerivation, sData);

            // The second basin value is parsed as a decimal with comma converted to dot; when
            // null, no entry is stored, so readers must expect a missing key.
            sData = reg.getString();
            if (sData != null) {
                valorCuencaHidrPro = new Double(sData.replace(',', '.'));
                htIdDerivationsWithValorCuencaHidrPro.put(idDerivation, valorCuencaHidrPro);
            }
            // The last two codes follow the same lookup, validity check and storing rule as the
            // seven above.
            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && lstMedidas.size() > 0) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodVariacInvaDia.put(idDerivation, codMeasure);
                if(!listCodVariacInvaDia.contains(codMeasure)) {
                    listCodVariacInvaDia.add(codMeasure);
                }
                logInstance.trace("---- COD_VARIAC_INVA_DIA: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_VARIAC_INVA_DIA: No está definido");
            }
            sData = reg.getString();
            if (sData != null) {
                strWhere = "COD_MEDIDA = " +
                           new Long(sData).longValue();
                lstMedidas = CenbdmMedidas.search(conn, strWhere, "");
                if (lstMedidas != null && lstMedidas.size() > 0) {
                    pMedida = (CenbdmMedidas)lstMedidas.get(0);
                    booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                } else booProcess = false;
            }
            if (sData != null && booProcess) {
                codMeasure = new Long(sData);
                htIdDerivationsWithCodPih.put(idDerivation, codMeasure);
                if(!listCodPih.contains(codMeasure)) {
                    listCodPih.add(codMeasure);
                }
                logInstance.trace("---- COD_PIH: "+codMeasure.toString());
            } else {
                logInstance.trace("---- COD_PIH: No está definido");
            }
        }
        // The closing traces only report whether each distinct code list ended up empty; they do
        // not change any result.
        if(listCodProduccionDia.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_PRODUCCION_DIA para las derivaciones");
        }else {
            logInstance.trace("---- No se obtuvieron códigos de COD_PRODUCCION_DIA para las derivaciones");
        }
        if(listCodConsumoDia.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_CONSUMO_DIA para las derivaciones");
        }else {
            logInstance.trace("---- No se obtuvieron códigos de COD_CONSUMO_DIA para las derivaciones");
        }
        if(listCodProductivPropiaEne.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_PRODUCTIV_PROPIA_ENE para las derivaciones");
        }else {
            logInstance.trace("---- No se obtuvieron códigos de COD_PRODUCTIV_PROPIA_ENE para las derivaciones");
        }
        if(listCodProductivTotalEne.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_PRODUCTIV_TOTAL_ENE para las derivaciones");
        }else {
            logInstance.trace("---- No se obtuvieron códigos de COD_PRODUCTIV_TOTAL_ENE para las derivaciones");
        }
        if(listCodProductivMedDia.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_PRODUCTIV_MED_DIA para las derivaciones");
        }else {
            logInstance.trace("---- No se obtuvieron códigos de COD_PRODUCTIV_MED_DIA para las derivaciones");
        }
        if(listCodCoeEnerMargProd.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_COE_ENER_MARG_PROD "+
                              "para los Envalses principales de las derivaciones");
        } else {
            logInstance.trace("---- No se obtuvieron códigos de COD_COE_ENER_MARG_PROD "+
                              "para los Envalses principales de las derivaciones");
        }
        if(listCodCoeEnerMargPomp.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_COE_ENER_MARG_POMP "+
                              "para los Envalses principales de las derivaciones");
        } else {
            logInstance.trace("---- No se obtuvieron códigos de COD_COE_ENER_MARG_POMP "+
                              "para los Envalses principales de las derivaciones");
        }
        if(listCodVariacInvaDia.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_VARIAC_INVA_DIA para las derivaciones");
        }else {
            logInstance.trace("---- No se obtuvieron códigos de COD_VARIAC_INVA_DIA para las derivaciones");
        }
        if(listCodPih.size() > 0) {
            logInstance.trace("---- Se obtuvieron códigos de COD_PIH para las derivaciones");
        }else {
            logInstance.trace("---- No se obtuvieron códigos de COD_PIH para las derivaciones");
        }
        logInstance.trace("---- Fin de obtainDataDerivations()");
    }


    /**
     * Obtiene los datos caracteristicos de la medida configurada
     */
    public static void obtainValueMeasure (CenRqHeaderData stHeader,
            Date dateDay,
            long NumDaysBetweenDates,
            List listIdDerivations,
            List listValueMeasures,
            Hashtable localHtIdDerivationsWithCodMeasures,
            Hashtable localHtIdDerivationsWithValueMeasures,
            int n_do)

            throws SQLException, BusinessRuleException, InvalidRequest {

        // Información básica
        Long idDerivation = null;
        int numReg = 0;
        Long codMeasure = null;
        List listAtribMeasure = null;

        // Se asume que se definió el valor para todas las medidas, en caso
        // contrario no existiría la información básica
        if (listValueMeasures!=null && listValueMeasures.size()>0 )  {
            // SI SE OBTUVIERON DATOS PARA LA MEDIDA DE LA DERIVACION
            numReg = listIdDerivations.size();

            // Branch where measure values exist: each derivation's code is resolved to an
            // attribute list through getValueMeasure, using the day, the span in days and n_do as
            // given.
            for (int i = 0; i<numReg; i++){
                idDerivation = (Long) listIdDerivations.get(i);
                codMeasure = (Long) localHtIdDerivationsWithCodMeasures.get(idDerivation);

                // The test is a reference comparison with _valueNullIdLong, so a derivation is
                // skipped only when the table holds that same Long object; a missing key gives
                // null here, which passes the test.
                if (codMeasure != CenOpePadiEnelProductHelper._valueNullIdLong) {

                //      se obtiene el valor de la medida para la fecha dada
                listAtribMeasure=CenOpePadiEnelProductHelper.getValueMeasure
                    (stHeader, listValueMeasures, dateDay, NumDaysBetweenDates, codMeasure, n_do);


                    // Si se obtuvo información de la medida
                    if (listAtribMeasure!=null) {
                        // Derivations for which getValueMeasure returns null get no entry, so the
                        // output table can have fewer keys than listIdDerivations.
                        localHtIdDerivationsWithValueMeasures.put(idDerivation, listAtribMeasure);
                    }
                }
           }
        } else {
            // SOLO SE OBTIENE EL CODIGO DE MEDIDA
            numReg = listIdDerivations.size();

            // Branch with no measure values: the output only records the code itself, one
            // single-element list per derivation whose code passes the same test.
            for (int i = 0; i<numReg; i++){
                idDerivation = (Long) listIdDerivations.get(i);
                codMeasure = (Long) localHtIdDerivationsWithCodMeasures.get(idDerivation);

                if (codMeasure != CenOpePadiEnelProductHelper._valueNullIdLong) {

                    // Solo interesa el codigo de Medida
                    listAtribMeasure =new ArrayList();
                    // Index 0 on a new empty list places the code as the first element, the slot
                    // that readers of these lists use for the measure code.
                    listAtribMeasure.add(_indexCodeMeasure,codMeasure);
                    localHtIdDerivationsWithValueMeasures.put(idDerivation, listAtribMeasure);

                }

            }
        }
    }

}
