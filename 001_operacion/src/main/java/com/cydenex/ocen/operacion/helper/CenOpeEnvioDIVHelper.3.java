package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.Linea;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpe;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBException;

/**
 * Static helper that fills a ComponenteContable with operation lines for an indicator and keeps
 * running energy figures in caller-owned hashtables.
 */
public class CenOpeEnvioDIVHelper {

    /**
     * Calcula la potencia del indicador y, si se pide, las energias indisponibles
     * y posiblemente indisponibles de los elementos del indicador, acumulandolas
     * por secuencial de inventario, por UP, por UP detalle y por UP detalle padre.
     * Los vectores de energias guardados tienen la forma:
     * v[0] = energía considerada indisponible, para periodo mensual.
     * v[1] = energía considerada posiblemente indisponible, para periodo mensual.
     * v[2] = energía considerada indisponible, para periodo anual.
     * v[3] = energía considerada posiblemente indisponible, para periodo anual.
     * Si se ha calculado potencia, añade las lineas al componente contable.
     * @return true si se han añadido lineas de potencia al componente contable.
     */
    public static boolean setPotAndDispTec(CenRqHeaderData header,
            String strIdTipoResto,
            String strIdTipoRestoPercent,
            String strIdEmpresa,
            String strIdUpEmpresa,
            String strIndicador,
            String strIdUp,
            String strIdConcepto,
            Timestamp tsFechaPeriodo,
            Timestamp tsFechaActual,
            ComponenteContable DESFtpContComponente,
            ObjectFactory DESFtpContFactory,
            boolean aplicarPorcParticip,
            boolean calcularPot,
            boolean calcularEneIndisp,
            Hashtable htEneIndispIdSecInv,
            Hashtable htEneIndispIdUP,
            Hashtable htEneIndispIdUPDet,
            Hashtable htEneIndispIdUPDetFather) throws CenBusinessRuleException, JAXBException {
        CenopeIntDdOpe pIntDdOpe = null;
        String strIdSecInv = null;
        double dValue = 0;
        double dValueTotal = 0;
        double dValueAcum = 0;
        double dValueAux = 0;
        Double doValue = null;
        boolean booValueNotNull = false;
        String strPeriod = null;
        String strFechaValor = null;
        
        String strValor = null;
        String strValorTotal = null;
        String strValorAcum = null;

        Date dtFechaValor = null;
        String strIdSecInvFather = null;
        Double doValuePercent = null;

        Timestamp tsLastDayPeriodo = null;
        Linea linea = null;
        boolean bSendData = false;

        Vector vEnergias = null;
        Vector vEnergiasMensuales = null;
        Vector vEnergiasAnuales = null;
        Vector vEnergiasAux = null;
        Double dValueEneIndIndispMensual = null;
        Double dValueEnePosIndispMensual = null;
        double dValueEneIndIndispTotalMensual = 0;
        double dValueEnePosIndispTotalMensual = 0;
        double dValueEneIndIndispAuxMensual = 0;
        double dValueEnePosIndispAuxMensual = 0;
        Double dValueEneIndIndispAnual = null;
        Double dValueEnePosIndispAnual = null;
        double dValueEneIndIndispTotalAnual = 0;
        double dValueEnePosIndispTotalAnual = 0;
        double dValueEneIndIndispAuxAnual = 0;
        double dValueEnePosIndispAuxAnual = 0;

        boolean bAnalizeDispTecMensuales = false;
        boolean bExistDispTecMensuales = false;
        boolean bExistDispTecTotalMensuales = false;

        CenbdeElementos pElemento = null;
        Hashtable htCarac = null;

        //obtener el ultimo dia del mes
        tsLastDayPeriodo = CenBdiDateFunctionsHelper.
                moveDate(tsFechaPeriodo, 0, 0, 1, 0, 0, -1);

        List list = getIndicadorValues(strIndicador, header);
        int SIZE = list.size();

        //Recojo Fechas: ultimo dia del mes y primero del mes y del año
        SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyy-MM-dd");
        // All three range bounds take their year and month from tsLastDayPeriodo, not
        // tsFechaPeriodo. The month start is "yyyy-MM" plus "-01" and the year start is "yyyy"
        // plus "-01-01", so both share the last day's year.
        String strLastDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo);
        fmtTimestampFormat = new SimpleDateFormat("yyyy");
        String strFirstDayAnyo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01-01";
        fmtTimestampFormat = new SimpleDateFormat("yyyy-MM");
        String strFirstDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01";


        List lstIdUp = null;
        List lstIdUpFather = null;
        // The power sums per UP detail and father exist only for this call. The energy hashtables
        // belong to the caller and keep their contents across calls.
        Hashtable hIdUpDetValue = new Hashtable();
        Hashtable hIdUpDetFatherValue = new Hashtable();
        String strIdUpDet = null;
        String strIdUpDetFather = null;
        double dValueIdUpDet = 0;
        double dValueIdUpDetFather = 0;

        //4.- obtener el ID UP DETALLE y ID UP DETALLE PADRE
        if (SIZE > 0) {
            // The detail lists are fetched only when there are indicator values. With none, the
            // loop does not run and lstIdUp stays null.
            lstIdUp = getIdUpDetail(header, list);
            lstIdUpFather = getIdUpDetailFather(header, list, lstIdUp);
        }

        //v[0] = energía indisponible, para periodo mensual.
        //v[1] = energía posiblemente indisponible, para periodo mensual.
        //v[2] = energía indisponible, para periodo anual.
        //v[3] = energía posiblemente indisponible, para periodo anual.
        for (int i = 0; i < SIZE; i++) {
            pIntDdOpe = (CenopeIntDdOpe) list.get(i);
            // Inventory ids are used as decimal-string keys in htEneIndispIdSecInv.
            strIdSecInv = (new Long(pIntDdOpe.getValor())).toString();

            strIdUpDet = pIntDdOpe.getIdUpDet();
            strIdUpDetFather = pIntDdOpe.getIdUpDetPadre();
            // The percentage is fetched again for each element, from its father inventory id at
            // the last day of the period. It stays null when participation is off, and a null
            // percentage leaves the value unscaled.
            if (aplicarPorcParticip) {
                strIdSecInvFather = (new Long(pIntDdOpe.getValorPadre())).toString();
                doValuePercent = getVcaracTipo(strIdTipoRestoPercent, strIdSecInvFather, tsLastDayPeriodo, header);
            }

            //ENERGIAS INDISPONIBLES
            if (calcularEneIndisp) {
                // Reset per element so monthly values from the previous element never carry into
                // this one. The yearly vector is read only when the monthly one was set in the
                // same pass.
                vEnergiasMensuales = null;
                bExistDispTecMensuales = false;
                //analizar energias indisponibles
                bAnalizeDispTecMensuales = (((strIdUpDet != null) && !strIdUpDet.equals("")) ||
                        ((strIdUpDetFather != null) && !strIdUpDetFather.equals("")));
                // Elements with neither a UP detail id nor a UP detail father id get no energy
                // lookup and add nothing to the energy totals. They still count for power.
                if (bAnalizeDispTecMensuales) {
                    //obtener energia indisponible para una unidad de generacion
                    if (htEneIndispIdSecInv.containsKey(strIdSecInv)) {
                        vEnergias = ((Vector) htEneIndispIdSecInv.get(strIdSecInv));
                        // A cached entry is reused only if it has at least two slots and both
                        // monthly values are non-null. Slots 2 and 3 are then read as the yearly
                        // pair. Entries stored with four nulls fail this test, so those inventory
                        // ids are looked up again on every call.
                        if (vEnergias.size() >= 2 &&
                                (vEnergias.size() <= 1 || (vEnergias.get(0)!=null && vEnergias.get(1)!=null))) {
                            bExistDispTecMensuales = true;
                            dValueEneIndIndispMensual = (Double) vEnergias.get(0);
                            dValueEnePosIndispMensual = (Double) vEnergias.get(1);
                            vEnergiasMensuales = new Vector();
                            vEnergiasMensuales.add(dValueEneIndIndispMensual);
                            vEnergiasMensuales.add(dValueEnePosIndispMensual);
                            
                            dValueEneIndIndispAnual = (Double) vEnergias.get(2);
                            dValueEnePosIndispAnual = (Double) vEnergias.get(3);
                            vEnergiasAnuales = new Vector();
                            vEnergiasAnuales.add(dValueEneIndIndispAnual);
                            vEnergiasAnuales.add(dValueEnePosIndispAnual);
                        } else {
                            vEnergiasMensuales = null;
                            vEnergiasAnuales = null;
                        }
                    }
                    // Reached when the id has no cached entry, or when its cached entry was
                    // rejected above. Values obtained here are fresh, so bExistDispTecMensuales
                    // stays false. They are then cached and also added to the UP detail and father
                    // totals.
                    if (!htEneIndispIdSecInv.containsKey(strIdSecInv) || (htEneIndispIdSecInv.containsKey(strIdSecInv) && vEnergiasMensuales == null && !bExistDispTecMensuales)) {
                        //obtener IdSecuencialElemento de la IdSecInv
                        try {
                            // Database errors from this lookup are rethrown as
                            // CenBusinessRuleException with code -100 and the bundle message for
                            // "ErrorWhileOperatingDatabase".
                            pElemento = (CenbdeElementos) CenbdeElementos.search(header.getConn(),
                                    "ID_SECUENCIAL_INVENTARIO = " + strIdSecInv, null).get(0);
                            htCarac = getCaracNodo(header, pElemento.getIdSecuencialElementos());
                        } catch (SQLException e) {
                            e.printStackTrace();
                            final String KEY = "ErrorWhileOperatingDatabase";
                            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
                            throw new CenBusinessRuleException(
                                -100,
                                KEY, MESSAGE);
                        } catch (GcqsQuerySystemException e) {
                            e.printStackTrace();
                            final String KEY = "ErrorWhileOperatingDatabase";
                            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
                            throw new CenBusinessRuleException(
                                -100,
                                KEY, MESSAGE);
                        }
                        //Se pide por unidad de generación
                        vEnergiasMensuales = getEneIndisp(header, strIdSecInv, strFirstDayPeriodo, strLastDayPeriodo, 4L, "" + pElemento.getIdSecuencialElementos(), htCarac);
                        // When the period's month is January, the monthly and yearly ranges start
                        // on the same day. The yearly query is skipped and both names refer to the
                        // same vector.
                        if (strFirstDayPeriodo.equals(strFirstDayAnyo)) {
                            vEnergiasAnuales = vEnergiasMensuales;
                        } else {
                            vEnergiasAnuales = getEneIndisp(header, strIdSecInv, strFirstDayAnyo, strLastDayPeriodo, 7L, "" + pElemento.getIdSecuencialElementos(), htCarac);
                        }

                        //obtengo el porcentaje a aplicar y establezco el valor final energia indisponible
                        if (vEnergiasMensuales != null && aplicarPorcParticip) {
                            dValueEneIndIndispMensual = (Double) vEnergiasMensuales.get(0);
                            dValueEnePosIndispMensual = (Double) vEnergiasMensuales.get(1);
                            dValueEneIndIndispAnual = (Double) vEnergiasAnuales.get(0);
                            dValueEnePosIndispAnual = (Double) vEnergiasAnuales.get(1);

                            if (doValuePercent != null) {
                                if (strIndicador.equals("POTNETA_NUC_UFG")) {
                                    dValueEneIndIndispMensual = new Double(dValueEneIndIndispMensual * doValuePercent / 100.0);
                                    dValueEneIndIndispMensual = new Double(Math.rint(dValueEneIndIndispMensual * 100.0) / 100.0);

                                    dValueEnePosIndispMensual = new Double(dValueEnePosIndispMensual * doValuePercent / 100.0);
                                    dValueEnePosIndispMensual = new Double(Math.rint(dValueEnePosIndispMensual * 100.0) / 100.0);

                                    dValueEneIndIndispAnual = new Double(dValueEneIndIndispAnual * doValuePercent / 100.0);
                                    dValueEneIndIndispAnual = new Double(Math.rint(dValueEneIndIndispAnual * 100.0) / 100.0);

                                    dValueEnePosIndispAnual = new Double(dValueEnePosIndispAnual * doValuePercent / 100.0);
                                    dValueEnePosIndispAnual = new Double(Math.rint(dValueEnePosIndispAnual * 100.0) / 100.0);

                                } else {
                                    dValueEneIndIndispMensual = new Double(dValueEneIndIndispMensual * doValuePercent / 100.0);
                                    dValueEnePosIndispMensual = new Double(dValueEnePosIndispMensual * doValuePercent / 100.0);
                                    dValueEneIndIndispAnual = new Double(dValueEneIndIndispAnual * doValuePercent / 100.0);
                                    dValueEnePosIndispAnual = new Double(dValueEnePosIndispAnual * doValuePercent / 100.0);
                                }

                            } else if (strIndicador.equals("POTNETA_NUC_UFG")) {
                                dValueEneIndIndispMensual = new Double(Math.rint(dValueEneIndIndispMensual * 100.0) / 100.0);
                                dValueEnePosIndispMensual = new Double(Math.rint(dValueEnePosIndispMensual * 100.0) / 100.0);
                                dValueEneIndIndispAnual = new Double(Math.rint(dValueEneIndIndispAnual * 100.0) / 100.0);
                                dValueEnePosIndispAnual = new Double(Math.rint(dValueEnePosIndispAnual * 100.0) / 100.0);
                            }
                            vEnergiasMensuales = new Vector();
                            vEnergiasMensuales.add(dValueEneIndIndispMensual);
                            vEnergiasMensuales.add(dValueEnePosIndispMensual);
                            vEnergiasAnuales = new Vector();
                            vEnergiasAnuales.add(dValueEneIndIndispAnual);
                            vEnergiasAnuales.add(dValueEnePosIndispAnual);
                        }
                    } 
                    // Reached for both cached and fresh values. Either way the element counts
                    // toward the UP totals and enables writing them after the loop.
                    if (vEnergiasMensuales != null) {
                        bExistDispTecTotalMensuales = true;
                        dValueEneIndIndispMensual = (Double) vEnergiasMensuales.get(0);
                        dValueEnePosIndispMensual = (Double) vEnergiasMensuales.get(1);
                        dValueEneIndIndispAnual = (Double) vEnergiasAnuales.get(0);
                        dValueEnePosIndispAnual = (Double) vEnergiasAnuales.get(1);
                        
                        //guardar en htEneIndispIdSecInv la energía obtenida
                        if (!bExistDispTecMensuales) {
                            // An existing vector is updated in place, so any slots past index 3
                            // survive. Missing slots are appended in order from 0 to 3.
                            if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
                                vEnergiasAux = new Vector();
                            } else {
                                vEnergiasAux = ((Vector) htEneIndispIdSecInv.get(strIdSecInv));
                                htEneIndispIdSecInv.remove(strIdSecInv);
                            }
                            if (!vEnergiasAux.isEmpty()) {
                                vEnergiasAux.set(0, dValueEneIndIndispMensual);
                            } else {
                                vEnergiasAux.add(0, dValueEneIndIndispMensual);
                            }
                            if (vEnergiasAux.size()>1) {
                                vEnergiasAux.set(1, dValueEnePosIndispMensual);
                            } else {
                                vEnergiasAux.add(1, dValueEnePosIndispMensual);
                            }
                            if (vEnergiasAux.size()>2) {
                                vEnergiasAux.set(2, dValueEneIndIndispAnual);
                            } else {
                                vEnergiasAux.add(2, dValueEneIndIndispAnual);
                            }
                            if (vEnergiasAux.size()>3) {
                                vEnergiasAux.set(3, dValueEnePosIndispAnual);
                            } else {
                                vEnergiasAux.add(3, dValueEnePosIndispAnual);
                            }
                            htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
                        }
                        
                        dValueEneIndIndispTotalMensual += dValueEneIndIndispMensual.doubleValue();
                        dValueEnePosIndispTotalMensual += dValueEnePosIndispMensual.doubleValue();
                        dValueEneIndIndispTotalAnual += dValueEneIndIndispAnual.doubleValue();
                        dValueEnePosIndispTotalAnual += dValueEnePosIndispAnual.doubleValue();
                        
                    } else if (!bExistDispTecMensuales) {
                        if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
                            vEnergiasAux = new Vector();
                        } else {
                            vEnergiasAux = ((Vector) htEneIndispIdSecInv.get(strIdSecInv));
                            htEneIndispIdSecInv.remove(strIdSecInv);
                        }
                        if (!vEnergiasAux.isEmpty()) {
                            vEnergiasAux.set(0, null);
                        } else {
                            vEnergiasAux.add(0, null);
                        }
                        if (vEnergiasAux.size()>1) {
                            vEnergiasAux.set(1, null);
                        } else {
                            vEnergiasAux.add(1, null);
                        }
                        if (vEnergiasAux.size()>2) {
                            vEnergiasAux.set(2, null);
                        } else {
                            vEnergiasAux.add(2, null);
                        }
                        if (vEnergiasAux.size()>3) {
                            vEnergiasAux.set(3, null);
                        } else {
                            vEnergiasAux.add(3, null);
                        }
                        htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
                    }
                }

                // Se tienen en cuenta las IDs técnicas para mantener actualizado el Vector
                // con la Suma de Energía Indisponible y Posiblemente Indisponible
                
                if ( vEnergiasMensuales != null && !bExistDispTecMensuales ) {
                    //acumular energia indisponible para la UP detalle
                    if ( strIdUpDet!=null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet) ) {
                        // Only freshly computed energies reach this point. An inventory id already
                        // cached by an earlier call still adds to the UP total, but it is not
                        // added again to its UP detail or father total. A stored vector whose slot
                        // 0 is null counts as zero.
                        dValueEneIndIndispAuxMensual = 0;
                        dValueEnePosIndispAuxMensual = 0;
                        dValueEneIndIndispAuxAnual = 0;
                        dValueEnePosIndispAuxAnual = 0;
                        if ( htEneIndispIdUPDet.containsKey(strIdUpDet) ) {
                            vEnergiasAux = ((Vector) htEneIndispIdUPDet.get(strIdUpDet));
                            if (!vEnergiasAux.isEmpty() && vEnergiasAux.get(0)!=null) {
                                dValueEneIndIndispAuxMensual = ((Double) vEnergiasAux.get(0)).doubleValue();
                                dValueEnePosIndispAuxMensual = ((Double) vEnergiasAux.get(1)).doubleValue();
                                dValueEneIndIndispAuxAnual = ((Double) vEnergiasAux.get(2)).doubleValue();
                                dValueEnePosIndispAuxAnual = ((Double) vEnergiasAux.get(3)).doubleValue();
                            }
                            htEneIndispIdUPDet.remove(strIdUpDet);
                        } else {
                            vEnergiasAux = new Vector();
                        }
                        if (!vEnergiasAux.isEmpty()) {
                            vEnergiasAux.set(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>1) {
                            vEnergiasAux.set(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>2) {
                            vEnergiasAux.set(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>3) {
                            vEnergiasAux.set(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        }
                        htEneIndispIdUPDet.put(strIdUpDet, vEnergiasAux);
                    }

                    //acumular energia indisponible para la UP detalle padre
                    if (strIdUpDetFather!=null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)) {
                        dValueEneIndIndispAuxMensual = 0;
                        dValueEnePosIndispAuxMensual = 0;
                        dValueEneIndIndispAuxAnual = 0;
                        dValueEnePosIndispAuxAnual = 0;
                        if ( htEneIndispIdUPDetFather.containsKey(strIdUpDetFather) ) {
                            vEnergiasAux = ((Vector) htEneIndispIdUPDetFather.get(strIdUpDetFather));
                            // Same accumulation as for the UP detail, keyed by the father id.
                            if (vEnergiasAux.size()>0 && vEnergiasAux.get(0)!=null ) {
                                dValueEneIndIndispAuxMensual = ((Double) vEnergiasAux.get(0)).doubleValue();
                                dValueEnePosIndispAuxMensual = ((Double) vEnergiasAux.get(1)).doubleValue();
                                dValueEneIndIndispAuxAnual = ((Double) vEnergiasAux.get(2)).doubleValue();
                                dValueEnePosIndispAuxAnual = ((Double) vEnergiasAux.get(3)).doubleValue();
                            }
                            htEneIndispIdUPDetFather.remove(strIdUpDetFather);
                        } else {
                            vEnergiasAux = new Vector();
                        }
                        if (vEnergiasAux.size()>0) {
                            vEnergiasAux.set(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>1) {
                            vEnergiasAux.set(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>2) {
                            vEnergiasAux.set(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>3) {
                            vEnergiasAux.set(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        }
                        htEneIndispIdUPDetFather.put(strIdUpDetFather, vEnergiasAux);
                    }
                }
            }

            if (calcularPot) {
                //obtengo el valor para strIdTipo y strIdSecInv
                doValue = getVcaracTipo(strIdTipoResto, strIdSecInv, tsLastDayPeriodo, header);

                // Power lines are written only if at least one element has a value, and
                // booValueNotNull records that.
                if (doValue != null) {
                    booValueNotNull = true;

                    //obtengo el porcentaje a aplicar y establezco el valor final
                    if (aplicarPorcParticip) {
                        if (doValuePercent != null) {
                            if (strIndicador.equals("POTNETA_NUC_UFG")) {
                                // A value of 1000 with a 45.5 percent share gives 455.0. For
                                // POTNETA_NUC_UFG the result is also rounded to two decimals.
                                dValueAux = (doValue * doValuePercent) / 100;
                                dValueAux = Math.rint(dValueAux * 100.0) / 100.0;
                            } else {
                                dValueAux = (doValue * doValuePercent) / 100;
                            }
                        } else if (strIndicador.equals("POTNETA_NUC_UFG")) {
                            dValueAux = Math.rint(doValue * 100.0) / 100.0;
                        } else {
                            dValueAux = doValue;
                        }

                        dValue += dValueAux;
                    } else {
                        dValue += doValue;
                    }

                    //16.- obtener el ID UP DETALLE y ID UP DETALLE PADRE y calcular valor si el ID UP obtenido es la UP detallada
                    if (strIdUpDet != null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet)) {
                        dValueIdUpDet = 0;
                        if (hIdUpDetValue.containsKey(strIdUpDet)) {
                            dValueIdUpDet = ((Double) hIdUpDetValue.get(strIdUpDet)).doubleValue();
                            hIdUpDetValue.remove(strIdUpDet);
                        }

                        if (aplicarPorcParticip) {
                            // dValueAux is reassigned only when aplicarPorcParticip is set, so it
                            // holds this element's value only on this branch.
                            hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet + dValueAux));
                        } else {
                            hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet + doValue.doubleValue()));
                        }
                    }

                    if (strIdUpDetFather != null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)) {
                        dValueIdUpDetFather = 0;
                        if (hIdUpDetFatherValue.containsKey(strIdUpDetFather)) {
                            dValueIdUpDetFather = ((Double) hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();
                            hIdUpDetFatherValue.remove(strIdUpDetFather);
                        }

                        // The father total gets the participation-scaled value only for
                        // POTNETA_NUC_UFG. For other indicators it receives the raw characteristic
                        // value even when aplicarPorcParticip is set, unlike the UP detail total
                        // above.
                        if (aplicarPorcParticip && strIndicador.equals("POTNETA_NUC_UFG")) {
                            hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather + dValueAux));
                        } else {
                            hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather + doValue.doubleValue()));
                        }
                    }
                }
            }
        }

        
        //ENERGIAS INDISPONIBLES
        if (calcularEneIndisp && bExistDispTecTotalMensuales) {
            // The UP entry's slots are overwritten with this call's totals, not added to. A second
            // call for the same strIdUp replaces the earlier figures. The totals include elements
            // whose energies came from the cache.
            if (!htEneIndispIdUP.containsKey(strIdUp)) {
                vEnergiasAux = new Vector();
            } else {
                //reutilizar el vector existente de la unidad
                vEnergiasAux = ((Vector) htEneIndispIdUP.get(strIdUp));
                htEneIndispIdUP.remove(strIdUp);
            }
            
            if (vEnergiasAux.size()>0) {
                vEnergiasAux.set(0,new Double(dValueEneIndIndispTotalMensual));
            } else {
                vEnergiasAux.add(0,new Double(dValueEneIndIndispTotalMensual));
            }
            if (vEnergiasAux.size()>1) {
                vEnergiasAux.set(1,new Double(dValueEnePosIndispTotalMensual));
            } else {
                vEnergiasAux.add(1,new Double(dValueEnePosIndispTotalMensual));
            }
            if (vEnergiasAux.size()>2) {
                vEnergiasAux.set(2,new Double(dValueEneIndIndispTotalAnual));
            } else {
                vEnergiasAux.add(2,new Double(dValueEneIndIndispTotalAnual));
            }
            if (vEnergiasAux.size()>3) {
                vEnergiasAux.set(3,new Double(dValueEnePosIndispTotalAnual));
            } else {
                vEnergiasAux.add(3,new Double(dValueEnePosIndispTotalAnual));
            }
            htEneIndispIdUP.put(strIdUp, vEnergiasAux);
        }

        if (calcularPot && booValueNotNull) {
            //obtengo el periodo (a-m)
            try {
                fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
                strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);

                // fecha valor (a-m-d)
                fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
                // Formatting tsFechaActual as "yyyyMMdd" and parsing it back drops the time of
                // day, leaving midnight of that date in the default time zone.
                strFechaValor = fmtTimestampFormat.format(tsFechaActual);
                dtFechaValor = new Date(fmtTimestampFormat.parse(strFechaValor).getTime());
            } catch (ParseException e) {
                final String KEY = "ErrorWhileOperatingDatabase";
                final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
                throw new CenBusinessRuleException(
                    -100,
                    KEY, MESSAGE);
            }

            // Each value is written once per indicator code, so every UP gets an "IM" line and an
            // "IA" line with the same figure.
            String[] idIndicador = new String[] {"IM", "IA"};

            //Buscar id_up_det y añadir una linea al fichero xml
            Enumeration keysIdUpDet = hIdUpDetValue.keys();
            while (keysIdUpDet.hasMoreElements()) {
                strIdUpDet = ((String) keysIdUpDet.nextElement());
                // The UP's own value is written below as the full sum dValue. A detail id equal to
                // strIdUp is skipped so that UP does not get a second pair of lines.
                if (!strIdUpDet.equals(strIdUp)) {
                    dValueIdUpDet = ((Double) hIdUpDetValue.get(strIdUpDet)).doubleValue();

                    addLineComponent(header, DESFtpContComponente, DESFtpContFactory,
                            dValueIdUpDet, strPeriod, strIdUpDet, strIdEmpresa, "", strIdConcepto, idIndicador,
                            "OPE", "W", "M", "1", dtFechaValor);
                }
            }

            //Buscar id_up_det_father y añadir una linea al fichero xml
            Enumeration keysIdUpDetFather = hIdUpDetFatherValue.keys();
            while (keysIdUpDetFather.hasMoreElements()) {
                strIdUpDetFather = ((String) keysIdUpDetFather.nextElement());
                // Father ids equal to strIdUp are skipped for the same reason.
                if (!strIdUpDetFather.equals(strIdUp)) {
                    dValueIdUpDetFather = ((Double) hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();

                    addLineComponent(header, DESFtpContComponente, DESFtpContFactory,
                            dValueIdUpDetFather, strPeriod, strIdUpDetFather, strIdEmpresa, "", strIdConcepto, idIndicador,
                            "OPE", "W", "M", "1", dtFechaValor);
                }
            }


            strValor = getFormatValue(dValue, header);
            // Line values use a decimal comma, so the formatted value has its dot swapped for a
            // comma.
            strValor = strValor.replace('.', ',');
            bSendData = true;
            for (int iIdIndicador=0; iIdIndicador<idIndicador.length; iIdIndicador++) {
                // dValue is added once per indicator code, so with "IM" and "IA" this UP counts
                // twice in the total. A dValue of 150 adds 300.
                dValueTotal += dValue;

                //Rellenar elemento
                linea = DESFtpContFactory.createLinea();
                linea.setIdPeriodo(strPeriod);
                linea.setIdUP(strIdUp);
                linea.setIdEmpresa(strIdEmpresa);
                linea.setIdMoneda("");
                linea.setIdConcepto(strIdConcepto);
                linea.setIdIndicador(idIndicador[iIdIndicador]);
                linea.setIdInforme("OPE");
                linea.setIdUnidad("W");
                linea.setIdMagnitud("M");
                linea.setValor(strValor);
                linea.setAgnoEstructura("1");
                linea.setFechaValor(dtFechaValor);
                //Añadir linea en el componente
                DESFtpContComponente.getLinea().add(linea);
            }

//                            valor total
            strValorAcum = DESFtpContComponente.getImpTotalCont();
            // ImpTotalCont is a running total kept on the component across calls. It is written
            // with String.valueOf, so it has a dot decimal and parses back with Double.valueOf,
            // unlike the comma-formatted line values.
            if (strValorAcum != null) {
                dValueAcum = Double.valueOf(strValorAcum).doubleValue();
                dValueTotal += dValueAcum;
            }
            strValorTotal = String.valueOf(dValueTotal);
//                            establecer valor total
            DESFtpContComponente.setImpTotalCont(strValorTotal);

            //añado una línea en el componenteContable para la UP EMPRESA
            if (strIdUpEmpresa != null) {
                // dValueTotal here includes the component's previous ImpTotalCont. The company
                // line therefore carries the running total per indicator code, not only this UP's
                // figure. With a previous total of 600 and dValue 150, dValueTotal is 150 + 150 +
                // 600 = 900, and this line gets 450.
                addLineComponent(header, DESFtpContComponente, DESFtpContFactory,
                        (dValueTotal / idIndicador.length), strPeriod, strIdUpEmpresa, strIdEmpresa, "", strIdConcepto, idIndicador,
                        "OPE", "W", "M", "1", dtFechaValor);
            }
        }

        // True only when power lines were added. Energy results go to the hashtables and do not
        // affect the return value.
        return bSendData;
    }



}
