package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDatoEnergia;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopeSehoConfigMedidas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Esta clase implementa los métodos auxiliares comunes para el resto de clases
 * usadas en el Ejecutor.
 */
public final class CenOpeSeHoHelper {
    // Valor inicial de acumulado (para indicar sin valor).
    public static final int _SIN_VALOR = -9999999;

    // Constantes para indicar el origen de la energía.
    /**
     * Parámetro usado en el método 'obtainEnergyProgramedProduced' para indicar
     * que se quiere obtener información de energía producida.
     */
    public static final int _PRODUCED = 0;

    /**
     * Parámetro usado en el método 'obtainEnergyProgramedProduced' para indicar
     * que se quiere obtener información de energía programada.
     */
    public static final int _PROGRAMMED = 1;

    /**
     * Parámetro usado en el método 'obtainEnergyMeasure' para indicar
     * que se quiere energía Hidra.
     */
    public static final int _HYDRA = 2;

    /**
     * Parámetro usado en el método 'obtainEnergyMeasure' para indicar
     * que se quiere energía Posible.
     */
    public static final int _POSSIBLE = 3;

    // Operadores usados en el método 'obtainExtremeValues'.
    public static final int _OPERATOR_MAJOR = 0;
    /**
     * obtainExtremeValues acts only on these two values.
     */
    public static final int _OPERATOR_MINOR = 1;

    // Formato fecha.
    public static final String _FORMATO_FECHA = "yyyy-MM-dd";

    // Condición de búsqueda de la configuración de medidas por nodo.
    private static final String _COD_NODO_ASOCIADO = "COD_NODO_ASOCIADO = ";

    // Campos usados en la búsqueda de características técnicas.
    private static final String _ID_SECUENCIAL_INVENTARIO = "ID_SECUENCIAL_INVENTARIO";
    /**
     * Code of the parameter whose first description holds the id_tipo_resto used by
     * calcTechnicalCharacteristic.
     */
    private static final String _POT_MAX_NETA = "POT_MAX_NE";
    private static final String _COD_PARAMETRO = "cod_parametro";
    private static final String _ID_TIPO_RESTO = "id_tipo_resto";

    // Campos usados en los métodos calcUnavailableEnergy y calcPotMaxAcred.
    private static final String _POT_DISPONIBLE = "POT_DISPONIBLE";
    private static final String _POT_NOMINAL = "POT_NOMINAL";
    private static final String _FEC_HOR_INI = "FEC_HOR_INI";
    private static final String _FEC_HOR_FIN = "FEC_HOR_FIN";
    private static final String _VALOR_CARACTERISTICA = "VALOR_CARACTERISTICA";
    private static final String _ID_SECUENCIAL_ELEMENTOS = "ID_SECUENCIAL_ELEMENTOS";
    /**
     * The value carries its own quotes because it is appended directly into the search condition.
     */
    private static final String _PADI_INDISP = "'PADIINDISP'";

    // Constantes de versiones técnicas.
    private final int _VERSION_0D = 0;
    /**
     * These version constants are instance fields, which is why obtainVersion is an instance
     * method while the rest of the helper is static.
     */
    private final int _VERSION_1D = 1;
    private final int _VERSION_2D = 2;
    private final int _VERSION_3D = 3;
    private final int _VERSION_4D = 4;
    private final int _VERSION_5D = 5;
    private final int _VERSION_6D = 6;
    private final int _VERSION_7D = 7;


    // Nombres de los métodos de consulta invocados.
    private static final String _STR_METHOD_INDISP_PADI = "CENOPE_MET_INDISP_VALID_PADI";
    private static final String _STR_METHOD_INDISP_PADI_N = "CENOPE_MET_INDISP_VALID_PADI_N";
    private static final String _STR_METHOD_POT_NETA_ACREDITADA = "CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA";

    /**
     * Horas habituales del inicio y final de los días en horas.
     */
    private static final int _HOUR = 23;
    /**
     * _HOUR, _MINUTE and _SECOND are added to the end date to reach 23:59:59 of that day.
     * _MILLISECOND is the number of milliseconds in a second.
     */
    private static final int _MINUTE = 59;
    private static final int _SECOND = 59;
    private static final int _MILLISECOND = 1000;
    // Para la equivalencia de minutos a segundos y formatear el tiempo.
    private static final int _SECONDS_IN_MINUTE = 60;
    /**
     * Also used as seconds per minute in the interval-to-milliseconds product (interval × 1000 ×
     * 60).
     */
    private static final int _MINUTES_IN_HOUR = 60;
    // Número de decimales que se operarán en unidad MWh.
    private static final int _DECIMALS = 2;

    /**
     * Posiciones de los datos en los arrays de datos de energía (fecha inicial, fecha final y valor).
     */
    private static final int _COL_INITIAL_DATE = 0;
    private static final int _COL_END_DATE = 1;
    private static final int _COL_ENERGY_VALUE = 2;

    /**
     * Tamaño inicial de las colecciones auxiliares.
     */
    private static final int _INITIAL_SIZE = 10;

    /**
     * Este método dado un array con las medidas "pretende" pintarlas, sirve un poco para depurar.
     *
     * @param data     array de Measurement.
     */
    public static void pinta(CenOpeMeasurement[] data) {
        // Output goes to trace level only. The array, its entries and their dates must be
        // non-null.
        Log.getInstance().trace("-----ARRAY DE MEDICIONES------" + data.length);
        for (int i = 0; i < data.length; i++) {
            Log.getInstance().trace("" + data[i].getDate() + "- > " + data[i].getValue());
        }
    }

    /**
     * Este método busca una determinada hora en un array de Measurements
     *
     * @param loTime   Time a buscar.
     * @param data     array de Measurement.
     * @return         posición encontrada o 0 si no se encuentra.
     */
    public static int lookForPosition(long loTime, CenOpeMeasurement[] data) {
        // When several slots share the time, the last one is returned.
        int intResult = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i].getDate().getTime() == loTime) {
                intResult = i;
            }
        }
        return intResult;
    }

    /**
     * Este método devuelve la versión técnica de una medición dado datUpdate y datMeasurement.
     *
     * @param  dateMeasurement    fecha de la medición.
     * @param  dateUpdate         fecha de actualización.
     * @return                    versión.
     */
    public int obtainVersion(Date dateMeasurement, Date dateUpdate) {
        // Each version window below is tested in turn. The windows follow one another without
        // overlapping, so at most one matches. With no matching window the version stays 0D.
        int intVersion = _VERSION_0D;

        Calendar calBefore = Calendar.getInstance();
        Calendar calAfter = Calendar.getInstance();
        Calendar calUpdate = Calendar.getInstance();

        // A null update date gives 0D without reading dateMeasurement at all.
        if (dateUpdate == null) {
            intVersion = _VERSION_0D;
        } else {

            // Prueba la versión 0D.
            calUpdate.setTime(dateUpdate);
            // Every bound is built from the calendar date of the measurement. Each Calendar field
            // is set separately, so seconds and milliseconds must also be zeroed to get an exact
            // bound.
            calBefore.setTime(dateMeasurement);
            calBefore.add(Calendar.DAY_OF_MONTH, -1);
            calBefore.set(Calendar.HOUR_OF_DAY, 9);
            calBefore.set(Calendar.MINUTE, 30);
            calBefore.set(Calendar.SECOND, 0);
            calBefore.set(Calendar.MILLISECOND, 0);

            if (calUpdate.before(calBefore)) {
                intVersion = _VERSION_0D;
            }

            // Prueba la versión 1D.
            calAfter.setTime(calBefore.getTime());
            calAfter.set(Calendar.HOUR_OF_DAY, 15);
            calAfter.set(Calendar.MINUTE, 0);
            calAfter.set(Calendar.SECOND, 0);
            calAfter.set(Calendar.MILLISECOND, 0);

            // The comparisons are strict, so an update exactly equal to a bound is not inside that
            // window.
            if (calUpdate.before(calAfter) && calUpdate.after(calBefore)) {
                intVersion = _VERSION_1D;
            }

            // Prueba la versión 2D.
            calBefore.setTime(dateMeasurement);
            calAfter.setTime(dateMeasurement);

            calBefore.add(Calendar.DAY_OF_MONTH, -1);
            calAfter.add(Calendar.DAY_OF_MONTH, -1);

            calBefore.set(Calendar.HOUR_OF_DAY, 15);
            calBefore.set(Calendar.MINUTE, 0);
            calBefore.set(Calendar.SECOND, 0);
            calBefore.set(Calendar.MILLISECOND, 0);

            calAfter.set(Calendar.HOUR_OF_DAY, 17);
            calAfter.set(Calendar.MINUTE, 15);
            calAfter.set(Calendar.SECOND, 0);
            calAfter.set(Calendar.MILLISECOND, 0);

            if (calUpdate.after(calBefore) && calUpdate.before(calAfter)) {
                intVersion = _VERSION_2D;
            }

            // Prueba la versión 3D.
            calBefore.setTime(dateMeasurement);
            calAfter.setTime(dateMeasurement);

            calBefore.add(Calendar.DAY_OF_MONTH, -1);
            calAfter.add(Calendar.DAY_OF_MONTH, -1);

            calBefore.set(Calendar.HOUR_OF_DAY, 17);
            calBefore.set(Calendar.MINUTE, 15);
            calBefore.set(Calendar.SECOND, 0);
            calBefore.set(Calendar.MILLISECOND, 0);

            calAfter.set(Calendar.HOUR_OF_DAY, 21);
            calAfter.set(Calendar.MINUTE, 15);
            calAfter.set(Calendar.SECOND, 0);
            calAfter.set(Calendar.MILLISECOND, 0);

            if (calUpdate.after(calBefore) && calUpdate.before(calAfter)) {
                intVersion = _VERSION_3D;
            }

            // Prueba la versión 4D.
            calBefore.setTime(dateMeasurement);
            calAfter.setTime(dateMeasurement);

            // Only the start moves back one day here. The end stays on the measurement day, so
            // this window runs from the previous evening into the measurement day.
            calBefore.add(Calendar.DAY_OF_MONTH, -1);

            calBefore.set(Calendar.HOUR_OF_DAY, 21);
            calBefore.set(Calendar.MINUTE, 15);
            calBefore.set(Calendar.SECOND, 0);
            calBefore.set(Calendar.MILLISECOND, 0);

            calAfter.set(Calendar.HOUR_OF_DAY, 1);
            calAfter.set(Calendar.MINUTE, 15);
            calAfter.set(Calendar.SECOND, 0);
            calAfter.set(Calendar.MILLISECOND, 0);

            if (calUpdate.after(calBefore) && calUpdate.before(calAfter)) {
                intVersion = _VERSION_4D;
            }

            // Prueba la versión 5D.
            calBefore.setTime(dateMeasurement);
            calAfter.setTime(dateMeasurement);

            // Neither bound is moved back: this window lies entirely on the measurement day.
            calBefore.set(Calendar.HOUR_OF_DAY, 1);
            calBefore.set(Calendar.MINUTE, 15);
            calBefore.set(Calendar.SECOND, 0);
            calBefore.set(Calendar.MILLISECOND, 0);

            calAfter.set(Calendar.HOUR_OF_DAY, 4);
            calAfter.set(Calendar.MINUTE, 15);
            calAfter.set(Calendar.SECOND, 0);
            calAfter.set(Calendar.MILLISECOND, 0);

            if (calUpdate.after(calBefore) && calUpdate.before(calAfter)) {
                intVersion = _VERSION_5D;
            }

            // Prueba la versión 6D.
            calBefore.setTime(dateMeasurement);
            calAfter.setTime(dateMeasurement);

            // Neither bound is moved back: this window lies entirely on the measurement day.
            calBefore.set(Calendar.HOUR_OF_DAY, 4);
            calBefore.set(Calendar.MINUTE, 15);
            calBefore.set(Calendar.SECOND, 0);
            calBefore.set(Calendar.MILLISECOND, 0);

            calAfter.set(Calendar.HOUR_OF_DAY, 8);
            calAfter.set(Calendar.MINUTE, 15);
            calAfter.set(Calendar.SECOND, 0);
            calAfter.set(Calendar.MILLISECOND, 0);

            if (calUpdate.after(calBefore) && calUpdate.before(calAfter)) {
                intVersion = _VERSION_6D;
            }

            // Prueba la versión 7D.
            calBefore.setTime(dateMeasurement);
            calAfter.setTime(dateMeasurement);

            // Neither bound is moved back: this window lies entirely on the measurement day.
            calBefore.set(Calendar.HOUR_OF_DAY, 8);
            calBefore.set(Calendar.MINUTE, 15);
            calBefore.set(Calendar.SECOND, 0);
            calBefore.set(Calendar.MILLISECOND, 0);

            calAfter.set(Calendar.HOUR_OF_DAY, 12);
            calAfter.set(Calendar.MINUTE, 15);
            calAfter.set(Calendar.SECOND, 0);
            calAfter.set(Calendar.MILLISECOND, 0);

            if (calUpdate.after(calBefore) && calUpdate.before(calAfter)) {
                intVersion = _VERSION_7D;
            }
        }

        return intVersion;
    }

    /**
     * Este método devuelve un array de medidas con todos los valores para el nodo en el periodo indicado según la
     * energía de capacidad y medida asociado.
     *
     * @param  dateInitial        inicio del periodo.
     * @param  dateEnd            fin del periodo.
     * @param  loIdNode           nodo.
     * @param  object              ExecuteObject
     * @return                    array de medidas.
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     */
    public static CenOpeMeasurement[] obtainDefaultValues(Date dateInitial, Date dateEnd, Long loIdNode,
            ExecuteObject object, CenOpeMeasurement[] resultAcum) throws SQLException, CenBusinessRuleException,
            InvalidRequest, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        return (obtainDefaultValues(dateInitial, dateEnd, loIdNode, object.getConnection(), resultAcum));
    }

    /**
     * Este método devuelve un array de medidas con todos los valores para el nodo en el periodo indicado según la
     * energía de capacidad y medida asociado.
     *
     * @param  dateInitial        inicio del periodo.
     * @param  dateEnd            fin del periodo.
     * @param  loIdNode           nodo.
     * @param  conn                conexion
     * @return                    array de medidas.
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     */
    public static CenOpeMeasurement[] obtainDefaultValues(Date dateInitial, Date dateEnd, Long loIdNode, Connection conn,
            CenOpeMeasurement[] resultAcum) throws SQLException, CenBusinessRuleException, InvalidRequest,
            BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        CenOpeMeasurement[] result = null;
        double dCharact = 0.0;
        // The characteristic is read once per call and added to every slot.
        dCharact = calcTechnicalCharacteristic(conn, loIdNode.longValue()).doubleValue();
        // The slots are hourly. resultAcum is matched by index, so it must have at least as many
        // entries, aligned to the same hours.
        result = calculateIntervals(dateInitial, dateEnd);
        int intContMeasure = 0;
        int intLimit = result.length;
        Double doValAcum = null;
        double dValAcum = 0.0;
        Double doValCaract = null;
        double dValCaract = 0.0;
        double dTotal = 0.0;
        String sValAcum = null;

        for (intContMeasure = 0; intContMeasure < intLimit; intContMeasure++) {
            if (resultAcum != null) {
                // The value is parsed from its string form, so a null value fails with
                // NumberFormatException.
                sValAcum = String.valueOf(resultAcum[intContMeasure].getValue());
                doValAcum = new Double(sValAcum);
                dValAcum = doValAcum.doubleValue();
                doValCaract = new Double(dCharact);
                dValCaract = doValCaract.doubleValue();
                // Example: a characteristic of 150.0 plus an accumulated 20.5 gives 170.5 for that
                // hour.
                dTotal = dValCaract + dValAcum;
                result[intContMeasure].setValue(new Double(dTotal));
            } else {
                result[intContMeasure].setValue(new Double(dCharact));
            }
        }
        return result;
    }
    
    /**
     * Este método devuelve un array de medidas con los valores acumulados para el periodo indicado
     * (sin sumar característica técnica alguna).
     *
     * @param  dateInitial        inicio del periodo.
     * @param  dateEnd            fin del periodo.
     * @param  loIdNode           nodo.
     * @param  conn                conexion
     * @return                    array de medidas.
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws BusinessRuleException
     * @throws GcqsQuerySystemException
     */
    public static CenOpeMeasurement[] obtainDefaultValuesMin(Date dateInitial, Date dateEnd, Long loIdNode, Connection conn,
            CenOpeMeasurement[] resultAcum) throws SQLException, CenBusinessRuleException, InvalidRequest,
            BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        CenOpeMeasurement[] result = null;
        double dCharact = 0.0;
        // The characteristic term stays 0.0 here. Each slot therefore takes resultAcum's value, or
        // 0.0 when resultAcum is null.
        result = calculateIntervals(dateInitial, dateEnd);

        int intContMeasure = 0;
        int intLimit = result.length;
        Double doValAcum = null;
        double dValAcum = 0.0;
        Double doValCaract = null;
        double dValCaract = 0.0;
        double dTotal = 0.0;
        String sValAcum = null;

        for (intContMeasure = 0; intContMeasure < intLimit; intContMeasure++) {
            if (resultAcum != null) {
                sValAcum = String.valueOf(resultAcum[intContMeasure].getValue());
                doValAcum = new Double(sValAcum);
                dValAcum = doValAcum.doubleValue();
                doValCaract = new Double(dCharact);
                dValCaract = doValCaract.doubleValue();
                dTotal = dValCaract + dValAcum;
                result[intContMeasure].setValue(new Double(dTotal));
            } else {
                result[intContMeasure].setValue(new Double(dCharact));
            }
        }
        return result;
    }    

    /**
     * Calcula los intervalos horarios entre dos horas
     * @param 	datArgMinHour 		Hora de inicio
     * @param 	datArgMaxHour 		Hora de fin del intervalo
     * @return array de medidas con un elemento por intervalo o null si no hay ningún intervalo
     */
    public static CenOpeMeasurement[] calculateIntervals(Date datArgMinHour, Date datArgMaxHour)
            throws CenBusinessRuleException {
        return calculateIntervals(datArgMinHour, datArgMaxHour, _MINUTES_IN_HOUR);
    }

    /**
     * Calcula los intervalos entre dos horas
     * @param    datArgMinHour	        Hora minima
     * @param    datArgMaxHour      	Hora máxima
     * @param    intInterval      	Tiempo en minutos del intervalo
     * @return   array de medidas con un elemento por intervalo o null si no hay ningún intervalo
     */
    public static CenOpeMeasurement[] calculateIntervals(Date datArgMinHour, Date datArgMaxHour, int intInterval)
            throws CenBusinessRuleException {
        // Copiar el valor de las fechas para no actualizarlas.
        Date datMaxHour = new Date(datArgMaxHour.getTime());
        // Both copies are taken before any Calendar work, so the callers' Date objects keep their
        // values.
        Date datMinHour = new Date(datArgMinHour.getTime());
        // Calendarios para operar con las fechas y horas.
        Calendar cal = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();

        long loNumHours = 0;
        int intNumHours = 0;
        CenOpeMeasurement[] result = null;

        // Actualizar las fechas.
        cal.setTime(datMaxHour);
        // Adding 23:59:59 makes an end date at midnight cover its whole day. An end that already
        // has a time of day moves likewise, to that time plus 23:59:59.
        cal.add(Calendar.HOUR, _HOUR);
        cal.add(Calendar.MINUTE, _MINUTE);
        cal.add(Calendar.SECOND, _SECOND);
        datMaxHour.setTime(cal.getTime().getTime());

        // Example: one day with a 60-minute interval gives a span of 86,399,000 ms. Dividing by
        // 3,600,000 truncates to 23, so there are 24 slots, 00:00 to 23:00. With 15 minutes it
        // gives 95, so 96 slots.
        loNumHours = ((datMaxHour.getTime() - datMinHour.getTime()) / (intInterval * _MILLISECOND * _MINUTES_IN_HOUR));
        // A span shorter than one interval returns null. Callers that read the length need a
        // period of at least one interval.
        if (loNumHours > 0) {
            // Going through a string, a count beyond the int range fails with
            // NumberFormatException.
            result = new CenOpeMeasurement[Integer.parseInt("" + loNumHours) + 1];
            cal.setTime(datMinHour);
            calEnd.setTime(datMaxHour);
            //Vamos creando los intervalos
            while (cal.getTime().getTime() <= calEnd.getTime().getTime()) {
                // Crear un objeto nuevo para poderlo asignar al elemento del array result.
                result[intNumHours] = new CenOpeMeasurement();
                result[intNumHours].setDate(new Date(cal.getTime().getTime()));
                // Asignar valor.
                result[intNumHours].setValue(new Double(_COL_INITIAL_DATE));
                intNumHours++;
                cal.add(Calendar.MINUTE, intInterval);
            }
        }

        return result;
    }

    /**
     * Obtiene el nombre de la unidad de la medida.
     *
     * @param  loCod           codigo medida.
     * @param  object           ExecuteObject
     * @return                   nombre unidad.
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws BusinessRuleException
     */
    public static String obtainUnit(long loCod, ExecuteObject object) throws SQLException, CenBusinessRuleException,
            BusinessRuleException {
        return (obtainUnit(loCod, object.getConnection()));
    }

    /**
     * Obtiene el nombre de la unidad de la medida.
     *
     * @param  loCod           codigo medida.
     * @param  conn              conexion
     * @return                   nombre unidad.
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws BusinessRuleException
     */
    public static String obtainUnit(long loCod, Connection conn) throws SQLException, CenBusinessRuleException,
            BusinessRuleException {
        CenbdmMedidas pMedida = null;
        CenbdtUnidad pUnidad = null;
        String strResult = "";

        // An unknown measure code gives an empty string. A measure that exists must point to a
        // unit that exists.
        pMedida = CenbdmMedidas.read(conn, loCod);
        if (pMedida != null) {
            long LOCODUNIDAD = pMedida.getCodUnidad();
            pUnidad = CenbdtUnidad.read(conn, LOCODUNIDAD);
            strResult = pUnidad.getArvUnidad();
        }
        return (strResult);
    }

    /**
     * Lanza la consulta de energía indisponible al GCC.
     * @param  object             ExecuteObject
     * @param  vListaNodosRef     nodos.
     * @param  tsFecHorIni        inicio del periodo.
     * @param  tsFecHorFin        fin del periodo.
     * @param  booREE             REE o no
     * @return                    Vector de datos de energía.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     */
    public static Vector calcUnavailableEnergy(ExecuteObject object, List vListaNodosRef, Timestamp tsFecHorIni,
            Timestamp tsFecHorFin, boolean booREE) throws SQLException, GcgcCorruptedRegisterException,
            GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
        // Variables usadas para obtener la energía indisponible.
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        String sFecHorIni = "";
        String sFecHorFin = "";
        List vecResults = new Vector(_INITIAL_SIZE);
        List vecArgsList = new Vector(_INITIAL_SIZE);
        List vecArgs = new Vector(_INITIAL_SIZE);
        List vecAux = new Vector(_INITIAL_SIZE);
        boolean booIndisp = true;
        String[] arrayParam = null;
        int iSizeArray = 0;

        // Only the day is sent to the query; the time of day in both timestamps is dropped.
        SimpleDateFormat dateFormat = new SimpleDateFormat(_FORMATO_FECHA);
        sFecHorIni = dateFormat.format(tsFecHorIni);
        sFecHorFin = dateFormat.format(tsFecHorFin);
        // Vector a devolver.
        Vector vReturn = new Vector(_INITIAL_SIZE);

        // Para la llamada a la QUERY CENOPE_MET_INDISP_VALID.
        vecArgs.add(sFecHorIni);
        vecArgs.add(sFecHorFin);
        vecArgs.add(sFecHorIni);
        vecArgs.add(sFecHorFin);
        vecArgs.add(sFecHorIni);
        vecArgs.add(sFecHorFin);
        iSizeArray = vListaNodosRef.size();
        arrayParam = new String[iSizeArray];

        for (int index = 0; index < iSizeArray; index++) {
            // Each node id is turned into text with String.valueOf, so the list may hold Long or
            // any other type.
            arrayParam[index] = String.valueOf(vListaNodosRef.get(index));
        }

        vecArgs.add(arrayParam);
        vecArgsList.add(vecArgs);

        try {
            String sMethodName = "";
            // Mira si hay que considerar las indisponibilidades enviadas directamente en
            // los PADIs o en conjuntoPadi y se considera su limite como incondicional.
            List vParam = CenopeComunParametros.search(object.getConnection(), _COD_PARAMETRO + "= " + _PADI_INDISP, "");
            if (vParam.size() > 0) {
                CenopeComunParametros dbParam = (CenopeComunParametros) vParam.get(0);
                if (dbParam.getDesParametro1().compareToIgnoreCase("S") != 0) {
                    booIndisp = false;
                }
            } else {
                booIndisp = true;
            }
            if (booIndisp == true) {
                sMethodName = _STR_METHOD_INDISP_PADI;
            } else {
                sMethodName = _STR_METHOD_INDISP_PADI_N;
            }

            querySystem = new GcqsQuerySystem(sMethodName, (Vector) vecArgsList, object.getRequest().getUser().getId(),
                    object.getRequest().getUser().getName(), object.getRequest().getProfile().getId(),
                    object.getRequest().getLanguage().getLanguageCode(),
                    object.getRequest().getCountry().getCountryCode());
            querySystem.setConnection(object.getConnection());
            querySystem.execute();
            vecResults = querySystem.getResults();
            // Debe haber solo una respuesta.
            if (vecResults.size() > 0) {
                // Only the first result is read. Its element 1 holds the ResultSet.
                vecAux = (Vector) vecResults.get(0);
                rset = (ResultSet) vecAux.get(1);
                while (rset.next()) {
                    CenOpeDatoEnergia datoEnergia = new CenOpeDatoEnergia();
                    datoEnergia.setPotDisponible(rset.getDouble(_POT_DISPONIBLE));
                    datoEnergia.setPotNominal(rset.getDouble(_POT_NOMINAL));
                    // Ajustar el intervalo de la indisponibilidad a los extremos del periodo consultado.
                    Timestamp tsFecHorIniIndisp = rset.getTimestamp(_FEC_HOR_INI);
                    Timestamp tsFecHorFinIndisp = rset.getTimestamp(_FEC_HOR_FIN);
                    // The unavailability start is clipped so that it never lies before the
                    // requested start.
                    if (tsFecHorIniIndisp.before(tsFecHorIni)) {
                        datoEnergia.setFecHorIni(tsFecHorIni);
                    } else {
                        datoEnergia.setFecHorIni(tsFecHorIniIndisp);
                    }
                    if (tsFecHorFinIndisp.after(tsFecHorFin)) {
                        // Si se considera la indisponibilidad como incondicional (y no es REE),
                        // se incluye el último minuto del periodo.
                        if ((booIndisp == true) && (booREE == false)) {
                            // An unconditional unavailability that is not REE gains one extra
                            // minute past the requested end. Example: a period ending at 23:59
                            // gives an end of 00:00 the next day.
                            datoEnergia.setFecHorFin(new Timestamp(tsFecHorFin.getTime() + 60 * 1000));
                        } else {
                            datoEnergia.setFecHorFin(tsFecHorFin);
                        }
                    } else {
                        // Si se considera la indisponibilidad como incondicional, ademas
                        // de lo anterior hay que sumar 1 minuto a la fecha final.
                        if ((booIndisp == true) && (booREE == false)) {
                            // The minute is added to the Timestamp object read from the row
                            // itself, which is then stored.
                            tsFecHorFinIndisp.setTime(tsFecHorFinIndisp.getTime() + 60 * 1000);
                        }
                        datoEnergia.setFecHorFin(tsFecHorFinIndisp);
                    }
                    // Se calcula el dato de energía una vez ajustadas las fechas.
                    datoEnergia.calcular();
                    vReturn.add(datoEnergia);
                }
                // Se cierra el resultset.
                if (rset != null) {
                    rset.close();
                }
            }
        } finally {
            // Se cierran recursos.
            if (querySystem != null) {
                // Statements are closed in finally, so they are released even when the query or a
                // row read throws.
                querySystem.closeStatements();
            }
        }
        return vReturn;
    }

    /**
     * Calcula la potencia máxima acreditada (o características técnicas) de un conjunto de nodos.
     * @param  object              ExecuteObject
     * @param  lGroups            array de grupos.
     * @return                    Hashtable de datos Long y Double
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     */
    public static Hashtable calcPotMaxAcred(ExecuteObject object, Long[] lGroups) throws SQLException,
            GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
        // Variables usadas para obtener la potencia máxima acreditada.
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        double dPotMax = 0;
        List vecResults = new Vector(_INITIAL_SIZE);
        List vecArgsList = new Vector(_INITIAL_SIZE);
        List vecArgs = new Vector(_INITIAL_SIZE);
        List vecAux = new Vector(_INITIAL_SIZE);
        String sMethodName = "";
        // Se convierte el array de nodos a un array de String como se solicita a la funcion.
        String[] asGroups = longArrayToStringArray(lGroups);
        // Para la llamada a la QUERY CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA.
        vecArgs.add(asGroups);
        // Tabla a devolver.
        Hashtable htGruposPotMax = new Hashtable();
        vecArgsList.add(vecArgs);
        try {    
            sMethodName = _STR_METHOD_POT_NETA_ACREDITADA;
            querySystem = new GcqsQuerySystem(sMethodName, (Vector) vecArgsList, object.getRequest().getUser().getId(),
                    object.getRequest().getUser().getName(), object.getRequest().getProfile().getId(),
                    object.getRequest().getLanguage().getLanguageCode(),
                    object.getRequest().getCountry().getCountryCode());
            querySystem.setConnection(object.getConnection());
            querySystem.execute();
            vecResults = querySystem.getResults();
            // Debe haber solo una respuesta.
            if (vecResults.size() > 0) {
                vecAux = (Vector) vecResults.get(0);
                rset = (ResultSet) vecAux.get(1);
                while (rset.next()) {
                    dPotMax = rset.getDouble(_VALOR_CARACTERISTICA);
                    long idSecEle = rset.getLong(_ID_SECUENCIAL_ELEMENTOS);
                    // The first row for each element wins and later rows for the same id are
                    // ignored, so the row order from the query decides the value. Groups with no
                    // row are absent from the table.
                    if (!htGruposPotMax.containsKey(new Long(idSecEle))) {
                        htGruposPotMax.put(new Long(idSecEle), new Double(dPotMax));
                    }
                }
                // Se cierra el resultset.
                if (rset != null) {
                    rset.close();
                }
            }
        } finally {
            // Se cierran recursos.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
        return htGruposPotMax;
    }

    /**
     * Calcula el valor de la característica técnica que se usará en el cálculo de energía disponible.
     *
     * @param  object             ExecuteObject
     * @param  loIdNode           nodo.
     * @return                    valor de la caracteristica técnica.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     */
    public static Double calcTechnicalCharacteristic(ExecuteObject object, long loIdNode) throws SQLException,
            GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
        return (calcTechnicalCharacteristic(object.getConnection(), loIdNode));
    }

    /**
     * Calcula el valor de la característica técnica que se usará en el cálculo de energía disponible.
     *
     * @param  conn              conexion
     * @param  loIdNode           nodo.
     * @return                    valor de la caracteristica técnica.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     */
    public static Double calcTechnicalCharacteristic(Connection conn, long loIdNode) throws SQLException,
            GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {

        Double douRefValue = null;
        double ZERO = 0.0;
        CenopeComunParametros pComun = null;
        CenbdeValorCaracTipo pValor = null;

        // The POT_MAX_NE parameter row must exist: elementAt(0) on an empty Vector throws
        // ArrayIndexOutOfBoundsException.
        Vector vecParam = CenopeComunParametros.search(conn, _COD_PARAMETRO + "='" + _POT_MAX_NETA + "'", "");
        pComun = (CenopeComunParametros) vecParam.elementAt(0);
        CenbdeElementos pElemento = CenbdeElementos.read(conn, loIdNode);
        // The parameter text and the inventory id are written unquoted into the condition, so both
        // must be numeric text.
        Vector vecCarac = CenbdeValorCaracTipo.search(conn, _ID_TIPO_RESTO + "=" + pComun.getDesParametro1() + " and "
                + _ID_SECUENCIAL_INVENTARIO + "=" + pElemento.getIdSecuencialInventario(), "");

        // A node with no value for this type gives 0.0. With several rows, the first one is used.
        if (vecCarac.size() == 0) {
            douRefValue = new Double(ZERO);
        } else {
            pValor = (CenbdeValorCaracTipo) vecCarac.elementAt(0);
            douRefValue = new Double(pValor.getValorCaracteristica());
        }

        return (douRefValue);
    }
    
    /**
     * Calcula el valor de la mínima potencia técnica que se usará en el cálculo de energía disponible.
     * @param  conn              conexion
     * @param  loIdNode           nodo.
     * @return                    valor de la caracteristica técnica.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     */
    public static Double calcTechnicalCharacteristicMin(Connection conn, long loIdNode) throws SQLException,
            GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {

        Double douRefValue = null;
        double zero = 0.0;
        CenbdeValorCaracTipo pValor = null;

        CenbdeElementos pElemento = CenbdeElementos.read(conn, loIdNode);
        Vector vecCarac = CenbdeValorCaracTipo.search(conn, _ID_TIPO_RESTO + "=" + CenOpeShared.getIdTipoRestoMinTec() + " and "
                + _ID_SECUENCIAL_INVENTARIO + "=" + pElemento.getIdSecuencialInventario(), "");
        
        // As in calcTechnicalCharacteristic: 0.0 when there is no row, the first row otherwise.
        if (vecCarac.size() == 0) {
            douRefValue = new Double(zero);
        } else {
            pValor = (CenbdeValorCaracTipo) vecCarac.elementAt(0);
            douRefValue = new Double(pValor.getValorCaracteristica());
        }
        return (douRefValue);
    }
    

    /**
     * Calcula el valor de la caracteristica tecnica.
     *
     * @param  conn              conexion
     * @param  loIdNode           nodo.
     * @param  lIdTipoResto       tipo de dato
     * @return                    valor de la caracteristica técnica.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     */
    public static Double getCTValue(Connection conn, long loIdNode, long lIdTipoResto) throws SQLException,
            GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {

        Double douRefValue = null;
        final double ZERO = 0.0;
        CenbdeValorCaracTipo pValor = null;

        CenbdeElementos pElemento = CenbdeElementos.read(conn, loIdNode);
        List vecCarac = CenbdeValorCaracTipo.search(conn, _ID_TIPO_RESTO + "=" + lIdTipoResto + " and "
                + _ID_SECUENCIAL_INVENTARIO + "=" + pElemento.getIdSecuencialInventario(), "");

        // 0.0 when the node has no value of type lIdTipoResto, the first row otherwise.
        if (vecCarac.isEmpty()) {
            douRefValue = new Double(ZERO);
        } else {
            pValor = (CenbdeValorCaracTipo) vecCarac.get(0);
            douRefValue = new Double(pValor.getValorCaracteristica());
        }

        return (douRefValue);
    }

    /**
     * Método privado que devuelve la posicion de un determinado
     * elemento en un array de objetos CenOpeMeasurements
     */
    private static int getPosition(CenOpeMeasurement measurement, CenOpeMeasurement[] measurements) {
        // Linear scan for the first slot whose date is at or after the given date. A date between
        // two slots lands in the later one. The slots must be in ascending order, and the date
        // must not be later than the last slot, or the index runs past the array.
        int intResult = 0;

        while (measurement.getDate().compareTo(measurements[intResult].getDate()) > 0) {
            intResult++;
        }
        return intResult;
    }

    /**
     * Este método devuelve el número de minutos de un subintervalo pertenecientes a un intervalo
     */
    public static int getMinutesInInteval(Date dateIni, Date dateEnd, Date dateIniSubinterval, int intIntervalWidth) {
        // Obtener fin de subintervalo.
        Date dateEndSubinterval = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateIniSubinterval);
        cal.add(Calendar.MINUTE, intIntervalWidth);
        dateEndSubinterval = cal.getTime();

        long loNMinutes = 0;

        // Casuistica número de minutos incluidos en el subintervalo.
        if (dateIniSubinterval.compareTo(dateIni) <= 0 && dateEndSubinterval.compareTo(dateIni) > 0
                && dateEndSubinterval.compareTo(dateEnd) < 0) {
            // Case where the period starts inside the slot and ends after it. Example with a
            // 60-minute slot at 10:00 and a period from 10:15 to 12:00: 11:00 minus 10:15 gives 45
            // minutes.
            loNMinutes = (dateEndSubinterval.getTime() - dateIni.getTime()) / (_SECONDS_IN_MINUTE * _MILLISECOND);
        }
        if (dateIniSubinterval.compareTo(dateIni) >= 0 && dateEndSubinterval.compareTo(dateEnd) <= 0) {
            // Case where the slot lies wholly inside the period: it counts the full width.
            loNMinutes = intIntervalWidth;
        }
        if (dateIniSubinterval.compareTo(dateIni) >= 0 && dateIniSubinterval.compareTo(dateEnd) < 0
                && dateEndSubinterval.compareTo(dateEnd) >= 0) {
            // Case where the period ends inside the slot. Example with a slot at 11:00 and a
            // period ending at 11:40: 40 minutes.
            loNMinutes = (dateEnd.getTime() - dateIniSubinterval.getTime()) / (_SECONDS_IN_MINUTE * _MILLISECOND);
        }
        if (dateIniSubinterval.compareTo(dateIni) <= 0 && dateIniSubinterval.compareTo(dateEnd) <= 0
                && dateEndSubinterval.compareTo(dateEnd) >= 0 && dateEndSubinterval.compareTo(dateIni) >= 0) {
            // Case where the whole period fits in the slot. Example with a period from 10:15 to
            // 10:40 in the 10:00 slot: 25 minutes.
            loNMinutes = (dateEnd.getTime() - dateIni.getTime()) / (_SECONDS_IN_MINUTE * _MILLISECOND);
        }

        // Integer division drops leftover seconds. The result always fits an int because it cannot
        // exceed the width or the span of the period.
        return (Integer.parseInt("" + loNMinutes));
    }

    /**
     * Devuelve un Calendar con la hora y con los minutos a cero.
     */
    public static Calendar DateWithMinute(Date dateIni) {
        // Minute and second are cleared, but milliseconds are kept as they were in dateIni.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateIni);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal;
    }

    /**
        Este método devuelve un array con los inicios de los intervalos que
        contiene un subintervalo.
     */
    public static CenOpeMeasurement[] obtainSubInterval(Date dateIni, Date dateEnd, int intInterval)
            throws CenBusinessRuleException {
        CenOpeMeasurement[] returnValue = null;
        // Calendarios que se usaran en el algoritmo.
        Calendar calIniAux = null;
        Calendar calEndAux = null;
        // Datos necesarios para saber el numero de intervalos en los que está contenido el subintervalo.
        long loNIntervals = 0;
        int intNIntervals = 0;
        int intMinutesInInterval = 0;

        // With either date null the result is an empty array, never null.
        if ((dateIni != null) && (dateEnd != null)) {
            calIniAux = DateWithMinute(dateIni);
            // Worked example with a 60-minute interval, dateIni 10:20 and dateEnd 12:00. The grid
            // starts at 10:00. The end grid point is the first one strictly after 12:00, which is
            // 13:00. That gives three slots: 10:00 with 40 minutes, 11:00 with 60 and 12:00 with
            // 0. The last one is then dropped.
            while (dateIni.compareTo(calIniAux.getTime()) >= 0) {
                calIniAux.add(Calendar.MINUTE, intInterval);
            }
            // Stepping past dateIni and then back one step leaves calIniAux on the last grid point
            // at or before dateIni. The grid is anchored at the start of dateIni's hour.
            // intInterval must be positive, or these stepping loops never end.
            calIniAux.add(Calendar.MINUTE, -1 * intInterval);
            calEndAux = DateWithMinute(dateEnd);
            // The end grid point is strictly after dateEnd. An end lying exactly on a boundary
            // therefore adds one trailing slot with 0 minutes, which is removed below.
            while (dateEnd.compareTo(calEndAux.getTime()) >= 0) {
                calEndAux.add(Calendar.MINUTE, intInterval);
            }

            // Calcular el numero de intervalos.
            loNIntervals = ((calEndAux.getTime().getTime() - calIniAux.getTime()
                    .getTime()) / (intInterval * _MILLISECOND * _MINUTES_IN_HOUR));
            if (loNIntervals > 0) {
                returnValue = new CenOpeMeasurement[Integer.parseInt("" + loNIntervals)];

                while (calIniAux.getTime().getTime() < calEndAux.getTime().getTime()) {
                    // Crear un objeto nuevo para poderlo asignar al elemento del array result.
                    returnValue[intNIntervals] = new CenOpeMeasurement();
                    returnValue[intNIntervals].setDate(new Date(calIniAux.getTime().getTime()));
                    // Asignar valor.
                    intMinutesInInterval = getMinutesInInteval(dateIni, dateEnd, returnValue[intNIntervals].getDate(),
                            intInterval);
                    returnValue[intNIntervals].setValue(new Double(intMinutesInInterval));
                    // Actualizar datos.
                    intNIntervals++;
                    calIniAux.add(Calendar.MINUTE, intInterval);
                }

                /*
                 * Si en la ÚLTIMA iteración intMinutesInInterval
                 * vale cero, entonces ESE intervalo debe borrarse y
                 * por tanto, reducir el tamaño del array.
                 */

                if (intMinutesInInterval == 0) {
                    int intNewNumberElement = returnValue.length - 1;
                    CenOpeMeasurement[] returnValueAux = new CenOpeMeasurement[intNewNumberElement];
                    System.arraycopy(returnValue, 0, returnValueAux, 0, intNewNumberElement);
                    returnValue = returnValueAux;
                }
            }
        }
        if (returnValue == null) {
            returnValue = new CenOpeMeasurement[0];
        }
        return returnValue;
    }

    /**
     * Este método dada una fecha inicial y final de la búsqueda, un array con el valor y periodo de
     * la medida, el periodo de intervalo y el tiempo de medición; obtiene un array de Measurement
     * distribuyendo la energía equitativamente entre todos los intervalos.
     * El retorno de este método es un array de Measurement con la suma de energía por periodos de intervalo.
     * @param  datIni           inicio.
     * @param  datEnd           fin.
     * @param  objDataEnergy    filas con fecha inicial, fecha final y valor.
     * @param  intInterval      periodo intervalo.
     * @param  intEnergyPeriod  periodo energía.
     * @return                array de CenOpeMeasurement.
     */
    public static CenOpeMeasurement[] distributeEnergyInInterval(Date datIni, Date datEnd, Object[][] objDataEnergy,
            int intInterval, int intEnergyPeriod) throws CenBusinessRuleException {
        int intLimit = 0;
        int intPosition = 0;
        double douAdd = 0.0;
        BigDecimal bdRounder = null;
        CenOpeMeasurement[] cenopeMeasurementAux = null;
        Log logInstance = Log.getInstance();
        logInstance.trace("Llamada a calculateIntervals() para setear la variable measurements");
        // measurements is null when the period is shorter than one interval, and the trace on the
        // next line reads its length.
        CenOpeMeasurement[] measurements = calculateIntervals(datIni, datEnd, intInterval);
        logInstance.trace("Salida de calculateIntervals() con measurements.length = " + measurements.length);
        // Caso de que el array objDataEnergy sea null.
        if (objDataEnergy == null) {
            // A null row array is treated as no rows, so every slot keeps its starting 0.0.
            objDataEnergy = new Object[0][0];
        }

        // Bucle principal: Se recorre todo el array objDataEnergy.
        for (int intCont = 0; intCont < objDataEnergy.length; intCont++) {
            logInstance.trace("intCont = " + intCont);
            logInstance.trace("Llamada a obtainSubInterval() para setear la variable cenopeMeasurementAux");
            // Each row holds start date, end date and value, at the column positions given by the
            // _COL_ constants. Rows whose dates fall outside the slot range cannot be placed by
            // getPosition.
            cenopeMeasurementAux = obtainSubInterval((Date) objDataEnergy[intCont][0],
                    (Date) objDataEnergy[intCont][1], intInterval);

            intLimit = cenopeMeasurementAux.length;
            logInstance.trace("Salida de obtainSubInterval() con cenopeMeasurementAux.length = " + intLimit);
            for (int intSubInterval = 0; intSubInterval < intLimit; intSubInterval++) {
                logInstance.trace("intSubInterval = " + intSubInterval);
                // Obtener posicion en donde insertar.
                intPosition = getPosition(cenopeMeasurementAux[intSubInterval], measurements);
                logInstance.trace("intPosition = " + intPosition);
                logInstance.trace("objDataEnergy[intCont][_COL_ENERGY_VALUE] = " + objDataEnergy[intCont][2]);
                // Calcular el aporte del valor.
                douAdd = Double.parseDouble("" + objDataEnergy[intCont][_COL_ENERGY_VALUE]);
                logInstance.trace("cenopeMeasurementAux[intSubInterval].getValue().doubleValue() = "
                        + cenopeMeasurementAux[intSubInterval].getValue().doubleValue());
                // The share for a slot is value × minutes in the slot ÷ interval. The next line
                // converts it by interval ÷ energy period. Together that gives value × minutes ÷
                // energy period. Example: value 120, energy period 60, interval 15, slot fully
                // covered: 120 × 15 ÷ 15 = 120, then 120 × 15 ÷ 60 = 30 per slot.
                douAdd = douAdd * cenopeMeasurementAux[intSubInterval].getValue().doubleValue() / intInterval;
                // Pasar a unidad de tiempo la energia (MWh) para hora.
                douAdd = douAdd * intInterval / intEnergyPeriod;
                douAdd += measurements[intPosition].getValue().doubleValue();
                // Se redondea para obtener sólo el número de decimales indicado en el valor de la constante _DECIMALS.
                bdRounder = new BigDecimal(douAdd);
                // Rounding happens after every addition, not once at the end, so it can build up
                // over several rows. BigDecimal is built from the exact binary value. HALF_DOWN
                // then turns an exact 0.125 into 0.12.
                bdRounder = bdRounder.setScale(_DECIMALS, BigDecimal.ROUND_HALF_DOWN);
                douAdd = bdRounder.doubleValue();

                // Insertar el MWh.
                logInstance.trace("measurements[intPosition] = " + douAdd);
                measurements[intPosition].setValue(new Double(douAdd));
            }
        }

        return measurements;
    }

    /**
     * Espera activa durante los milisegundos indicados.
     *
     */
    public static void stop(long loMili) {
        // Busy wait: the thread keeps running until the time has passed. A zero or negative value
        // returns at once.
        Date dateNow = new Date();
        Date dateFut = new Date(dateNow.getTime() + loMili);
        while (new Date().getTime() < dateFut.getTime())
            ;
    }

    /**
     * Obtiene por intervalo el valor máximo o mínimo (según intOperator) de los datos de energía
     * programados y no programados.
     */
    public static CenOpeMeasurement[] obtainExtremeValues(Date datIni, Date datEnd, Object[][] objDataEnergyPlan, 
        Object[][] objDataEnergyNotPlan, int intInterval, int intOperator) 
        throws CenBusinessRuleException {

        int intLimit = 0;
        int intPosition = 0;
        double douAdd = 0.0;
        BigDecimal bdRounder = null;
        CenOpeMeasurement[] cenopeMeasurementAux = null;
        // The slots come from calculateIntervals and start at 0.0. With the maximum operator, a
        // slot therefore only changes for values above zero. With any operator other than the two
        // constants, nothing is updated and every slot stays 0.0.
        CenOpeMeasurement[] measurements = calculateIntervals(datIni, datEnd, intInterval);

        // For the minimum, null marks a slot with no candidate yet, so its first value is taken
        // whatever its size. Slots still null at the end become 0.
        if (intOperator == _OPERATOR_MINOR) {
            int intLimite = 0;
            intLimite = measurements.length;
            for (int i = 0; i < intLimite; i++) {
                measurements[i].setValue(null);
            }
        }
        // Caso de que el array objDataEnergyPlan sea null.
        if (objDataEnergyPlan == null) {
            objDataEnergyPlan = new Object[0][0];
        }
        // Caso de que el array objDataEnergyNotPlan sea null.
        if (objDataEnergyNotPlan == null) {
            objDataEnergyNotPlan = new Object[0][0];
        }
        // Bucle principal: Se recorre todo el array objDataEnergyPlan.
        for (int intCont = 0; intCont < objDataEnergyPlan.length; intCont++) {
            cenopeMeasurementAux = obtainSubInterval((Date) objDataEnergyPlan[intCont][0],
                    (Date) objDataEnergyPlan[intCont][1], intInterval);

            if (cenopeMeasurementAux != null) {
                intLimit = cenopeMeasurementAux.length;
            } else {
                intLimit = 0;
            }
            for (int intSubInterval = 0; intSubInterval < intLimit; intSubInterval++) {

                // Calcular el aporte del valor.
                douAdd = Double.parseDouble("" + objDataEnergyPlan[intCont][_COL_ENERGY_VALUE]);
                // Values are rounded to two decimals before being compared, so candidates that
                // differ only past the second decimal count as equal.
                bdRounder = new BigDecimal(douAdd);
                bdRounder = bdRounder.setScale(_DECIMALS, BigDecimal.ROUND_HALF_DOWN);
                douAdd = bdRounder.doubleValue();


                // Obtener posicion en donde insertar.
                intPosition = getPosition(cenopeMeasurementAux[intSubInterval], measurements);

                if (intOperator == _OPERATOR_MAJOR) { // Mayor (Máximas Horarias).
                    if (douAdd > measurements[intPosition].getValue().doubleValue()) {
                        measurements[intPosition].setValue(new Double(douAdd));
                    }
                }
                if (intOperator == _OPERATOR_MINOR) { // Mínima (Mínimas Horarias).
                    if (measurements[intPosition].getValue() == null) {
                        // When the first value for a slot covers only part of the slot and the row
                        // spans a single slot, 0 is stored instead of the value. Example with a
                        // 60-minute interval: a row from 10:20 to 10:50 gives one slot with 30
                        // minutes, so that slot gets 0.
                        if (cenopeMeasurementAux[intSubInterval].getValue().doubleValue() < intInterval) {
                            if (cenopeMeasurementAux.length == 1) {
                                measurements[intPosition].setValue(new Double(0));
                            } else {
                                measurements[intPosition].setValue(new Double(douAdd));
                            }
                        } else {
                            measurements[intPosition].setValue(new Double(douAdd));
                        }
                    } else {
                        if (douAdd < measurements[intPosition].getValue().doubleValue()) {
                            measurements[intPosition].setValue(new Double(douAdd));
                        }
                    }
                }
            }
        }

        //Recorremos las informaciones no programadas.
        for (int intCont = 0; intCont < objDataEnergyNotPlan.length; intCont++) {
            cenopeMeasurementAux = obtainSubInterval((Date) objDataEnergyNotPlan[intCont][0],
                    (Date) objDataEnergyNotPlan[intCont][1], intInterval);

            intLimit = cenopeMeasurementAux.length;
            for (int intSubInterval = 0; intSubInterval < intLimit; intSubInterval++) {
                // Calcular el aporte del valor.
                douAdd = Double.parseDouble("" + objDataEnergyNotPlan[intCont][_COL_ENERGY_VALUE]);
                bdRounder = new BigDecimal(douAdd);
                bdRounder = bdRounder.setScale(_DECIMALS, BigDecimal.ROUND_HALF_DOWN);
                douAdd = bdRounder.doubleValue();

                // Obtener posicion en donde insertar.
                intPosition = getPosition(cenopeMeasurementAux[intSubInterval], measurements);

                if (intOperator == _OPERATOR_MAJOR) { // Mayor (Máximas Horarias).
                    if (douAdd > measurements[intPosition].getValue().doubleValue()) {
                        // Solo si el subintervalo tiene minutos dentro del intervalo.
                    	if (cenopeMeasurementAux[intSubInterval].getValue().doubleValue() != 0) {
                            measurements[intPosition].setValue(new Double(douAdd));
                    	}
                    }
                }
                if (intOperator == _OPERATOR_MINOR) { // Mínima (Mínimas Horarias).
                    if (measurements[intPosition].getValue() == null) {
                        if (cenopeMeasurementAux[intSubInterval].getValue().doubleValue() < intInterval) {
                            if (cenopeMeasurementAux.length == 1) {
                                measurements[intPosition].setValue(new Double(0));
                            } else {
                                measurements[intPosition].setValue(new Double(douAdd));
                            }
                        } else {
                            measurements[intPosition].setValue(new Double(douAdd));
                        }
                    } else {
                        if (douAdd < measurements[intPosition].getValue().doubleValue()) {
                            measurements[intPosition].setValue(new Double(douAdd));
                        }
                    }
                }
            }
        }
        // Any slot that no row reached is reported as 0 rather than null.
        if (intOperator == _OPERATOR_MINOR) {
            int intLimite = 0;
            intLimite = measurements.length;
            for (int i = 0; i < intLimite; i++) {
                if (measurements[i].getValue() == null) {
                    measurements[i].setValue(new Double(0));
                }
            }
        }
        return measurements;    
    }

    /**
     * Este método pone Double.MAX_VALUE en las posiciones de m que corresponden a las fechas de m2
     * (salvo la última). Devuelve el array m modificado.
     *
     */
    public static CenOpeMeasurement[] setMaxMalueInInterval(CenOpeMeasurement[] m, CenOpeMeasurement[] m2,
            Object[][] objDataEnergyPlan, Object[][] objDataEnergyNotPlan) {
        // Every m2 entry except the last is marked. An empty m2 makes the limit -1, so nothing
        // changes. m is modified in place and also returned.
        int intPos = 0;
        int intLimit = m2.length -1;

        for (int intC = 0; intC < intLimit; intC++) {
            intPos = getPosition(m2[intC], m);
            m[intPos].setValue(new Double(Double.MAX_VALUE));
        }
        return m;
    }

    /**
     * Este método se utiliza para conocer un array de cambios de asignación de nodo
     * @param  datIni         inicio.
     * @param  datEnd         fin.
     * @param  objEvents      array de cambios.
     * @param  intInterval    periodo intervalo.
     * @return                array de boolean.
     */
    public static boolean[] obtainFlagsEvents(Date datIni, Date datEnd, Object[][] objEvents, int intInterval)
            throws CenBusinessRuleException {
        boolean[] booResult = null;

        int intLimit = 0;
        int intPosition = 0;
        CenOpeMeasurement[] cenopeMeasurementAux = null;
        CenOpeMeasurement[] measurements = calculateIntervals(datIni, datEnd, intInterval);
        // One flag per slot of calculateIntervals. The period must cover at least one interval.
        booResult = new boolean[measurements.length];

        // Inicializar el vector booResult.
        for (int i = 0; i < measurements.length; i++) {
            booResult[i] = false;
        }

        // Caso de que el array objEvents sea null.
        if (objEvents == null) {
            objEvents = new Object[0][0];
        }

        // Bucle principal: Se recorre todo el array objEvents.
        for (int intCont = 0; intCont < objEvents.length; intCont++) {
            // Obtener array de subintervalos contenidos en este intervalo.
            cenopeMeasurementAux = obtainSubInterval((Date) objEvents[intCont][0], (Date) objEvents[intCont][1],
                    intInterval);

            // A slot is flagged when any event has a subinterval there. Trailing zero-minute slots
            // are already dropped, so an event ending exactly on a boundary does not flag the next
            // slot.
            intLimit = cenopeMeasurementAux.length;
            // Considerar cada intervalo.
            for (int intSubInterval = 0; intSubInterval < intLimit; intSubInterval++) {

                // Obtener posicion en donde insertar.
                intPosition = getPosition(cenopeMeasurementAux[intSubInterval], measurements);
                // Poner a true.
                booResult[intPosition] = true;
            }
        }
        return booResult;
    }

    /**
     * Este método dada una fecha inicial y final de la búsqueda, un
     * array de nodos el tipo de energía, el código de origen programada u origen producida obtiene un array de Measurement.
     * El retorno de este método es un array de Measurement con la suma de energía por periodos de intervalo.
     * @param  dateInitial      inicio.
     * @param  dateEnd          fin.
     * @param  loIdNode         array de nodos
     * @param  intTypeEnergy    tipo.
     * @param  strTypeOrigin    tipo origen.
     * @param  strOrigin        codigo.
     * @param  object           ExecuteObject.
     * @return array de CenOpeMeasurement.
     * @throws SQLException
     * @throws CenBusinessRuleException si alguno de los campos tiene un error
     * @throws InvalidRequest
     * @throws BusinessRuleException
     */
    public static CenOpeMeasurement[] obtainEnergyProgramedProduced(Date dateInitial, Date dateEnd, Long[] loIdNode,
            int intTypeEnergy, String strTypeOrigin, String strOrigin, int intInterval, int intEnergyPeriod,
            ExecuteObject object) throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException {
        CenOpeMeasurement[] result = null;

        int intNElement = 0;
        String strCond = "";
        CenopeSehoConfigMedidas pConfigMedidas = null;
        List listConfig = null;
        List aLMeasurement = null;
        List aLMeasure = null;

        int intPosition = 0;
        // intEnergyPeriod should be a multiple of intInterval. Example: 60 ÷ 15 gives 4 slots per
        // reading. A remainder is dropped by the integer division.
        int intSubIntervals = intEnergyPeriod / intInterval;
        long loCodEnergy = 0;
        String strPeriodicity = null;
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
        Hashtable htHours = new Hashtable(_INITIAL_SIZE);
        List vMeasuresTimes = new Vector(_INITIAL_SIZE);
        List vMeasures = new Vector(_INITIAL_SIZE);

        bdiHeader.setConn(object.getConnection());
        bdiHeader.setUser(object.getRequest().getUser());
        bdiHeader.setLanguage(object.getRequest().getLanguage());
        bdiHeader.setProfile(object.getRequest().getProfile());
        bdiHeader.setCountry(object.getRequest().getCountry());

        // With a null node array the method returns null without querying anything.
        if (loIdNode != null) {
            intNElement = loIdNode.length;
            for (int intCount = 0; intCount < intNElement; intCount++) {
                strCond = _COD_NODO_ASOCIADO + loIdNode[intCount];
                // Filtrar por el origen de la energía.
                if (intTypeEnergy == _PRODUCED) {
                    // The origin codes are quoted through toSqlLiteral. The node id is appended as
                    // a number.
                    strCond += " and COD_ORIGEN_PRODUCIDA=" + toSqlLiteral(strOrigin);
                    if (strTypeOrigin != null) {
                        strCond += " and TIPO_ORIGEN_PRODUCIDA=" + toSqlLiteral(strTypeOrigin);
                    }
                }

                if (intTypeEnergy == _PROGRAMMED) {
                    strCond += " and COD_ORIGEN_PROGRAMADA=" + toSqlLiteral(strOrigin);
                }
                listConfig = CenopeSehoConfigMedidas.search(object.getConnection(), strCond, "");

                if ((listConfig != null) && (!listConfig.isEmpty())) {
                    // Only the first configuration row of each node is used.
                    pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(0);
                    if (intTypeEnergy == _PRODUCED) {
                        loCodEnergy = pConfigMedidas.getCodEnergiaProducida();
                    }

                    if (intTypeEnergy == _PROGRAMMED) {
                        loCodEnergy = pConfigMedidas.getCodEnergiaProgramada();
                    }

                    // Each energy code is read once, so nodes that share a code do not add its
                    // readings twice.
                    if (!vMeasures.contains(new Long(loCodEnergy))) {
                        vMeasures.add(new Long(loCodEnergy));
                        measureData.initAll();
                        measureData.setMeasureCode(loCodEnergy);
                        measureData.setIniDate(new Timestamp(dateInitial.getTime()));
                        measureData.setEndDate(new Timestamp(dateEnd.getTime()));
                        aLMeasure = new ArrayList(1);
                        aLMeasure.add(measureData);
                        Log.getInstance().trace("CenOpeSeHoHelper - " + bdiHeader.getUser());
                        aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,
                                (ArrayList) aLMeasure);

                        int INTSIZE = aLMeasurement.size();
                        result = new CenOpeMeasurement[INTSIZE];

                        for (int intContMeasure = 0; intContMeasure < INTSIZE; intContMeasure++) {
                            CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData) aLMeasurement
                                    .get(intContMeasure);
                            // Readings with the same timestamp are added together across codes.
                            // vMeasuresTimes keeps the order in which each timestamp was first
                            // seen.
                            if (!htHours.containsKey(new Long(values.getMeasureDate().getTime()))) {
                                htHours.put(new Long(values.getMeasureDate().getTime()), new Double(values.getValue()));
                                vMeasuresTimes.add(new Long(values.getMeasureDate().getTime()));
                            } else {
                                Double dRefAux = null;
                                double dAux = 0;
                                dRefAux = ((Double) htHours.get(new Long(values.getMeasureDate().getTime())));
                                dAux = values.getValue() + dRefAux.doubleValue();
                                htHours.remove(new Long(values.getMeasureDate().getTime()));
                                htHours.put(new Long(values.getMeasureDate().getTime()), new Double(dAux));
                            }
                        }
                    }
                }
            }
            int INTSIZEVECTOR = vMeasuresTimes.size();
            Long lTime = null;
            Double dMeasure = null;

            // The slots are rebuilt here, which discards the array filled above.
            result = calculateIntervals(dateInitial, dateEnd, intInterval);
            for (int i = 0; i < result.length; i++) {
                // _SIN_VALOR marks slots with no reading, so they stay distinguishable from a real
                // 0.
                result[i].setValue(new Double(_SIN_VALOR));
            }
            // Periodicity is read only for the code of the last node that had a configuration, and
            // it applies to every reading. With no configuration the code is 0.
            strPeriodicity = getPeriodicity(loCodEnergy, object.getConnection());
            for (int i = 0; i < INTSIZEVECTOR; i++) {
                lTime = (Long) vMeasuresTimes.get(i);
                dMeasure = (Double) htHours.get(lTime);

                if (strPeriodicity.equals(CenOpeShared.getMeasurePeriodicityHour())) {
                    // An hourly reading is split evenly over the following sub-slots. Example: 100
                    // over 4 quarter-hour slots gives 25 each. A reading in the last hour needs
                    // all its sub-slots inside the array.
                    dMeasure = new Double(dMeasure.doubleValue() / intSubIntervals);
                    intPosition = lookForPosition(lTime.longValue(), result);

                    for (int intAux = 0; intAux < intSubIntervals; intAux++) {
                        result[intPosition + intAux].setValue(dMeasure);
                    }
                } else {
                    intPosition = lookForPosition(lTime.longValue(), result);
                    // Readings that are not hourly go into the single slot with the same
                    // timestamp.
                    result[intPosition].setValue(dMeasure);
                }
            }
        }
        return result;
    }

    /**
     * Este método devuelve la periodicidad de una medida determinada
     */
    public static String getPeriodicity(long loCodEnergy, Connection conn) throws SQLException {
        String strPeridicity = "";
        CenbdmMedidas pCenbdmMedidas = null;
        pCenbdmMedidas = CenbdmMedidas.read(conn, loCodEnergy);
        if (pCenbdmMedidas != null) {
            // Returns an empty string when the measure does not exist. The period code is compared
            // as text.
            strPeridicity = pCenbdmMedidas.getCodPeriodo() + "";
        }
        return strPeridicity;
    }

    /**
     * Esta operación devuelve un array de medidas para los casos especiales HIDRA y POSSIBLE.
     * Hay que hacer la suma de todas las medidas dadas.
     * Cada valor se reparte entre todos los intervalos que le corresponden.
     * @param dateInitial fecha inicial
     * @param dateEnd fecha final
     * @param loIdNode array de nodos
     * @param intTypeEnergy tipo de energia
     * @param intInterval Intervalo
     * @param intEnergyPeriod Energia de periodo
     * @param object execute object
     * @return Array de CenOpeMeasurement[]
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws BusinessRuleException
     */
    public static CenOpeMeasurement[] obtainEnergyMeasure(Date dateInitial, Date dateEnd, Long[] loIdNode,
            int intTypeEnergy, int intInterval, int intEnergyPeriod, ExecuteObject object) throws SQLException,
            CenBusinessRuleException, InvalidRequest, BusinessRuleException {

        CenOpeMeasurement[] result = null;
        int intNElement = 0;
        String strCond = "";
        CenopeSehoConfigMedidas pConfigMedidas = null;
        List listConfig = null;
        List aLMeasurement = null;
        List aLMeasure = null;
        int intPosition = 0;
        int intSubIntervals = intEnergyPeriod / intInterval;
        long loCodEnergy = 0;
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
        Hashtable htHours = new Hashtable(_INITIAL_SIZE);
        List vMeasuresTimes = new Vector(_INITIAL_SIZE);

        bdiHeader.setConn(object.getConnection());
        bdiHeader.setUser(object.getRequest().getUser());
        bdiHeader.setLanguage(object.getRequest().getLanguage());
        bdiHeader.setProfile(object.getRequest().getProfile());
        bdiHeader.setCountry(object.getRequest().getCountry());

        if (loIdNode != null) {
            intNElement = loIdNode.length;

            for (int intCount = 0; intCount < intNElement; intCount++) {
                strCond = _COD_NODO_ASOCIADO + loIdNode[intCount];
                listConfig = CenopeSehoConfigMedidas.search(object.getConnection(), strCond, "");

                if ((listConfig != null) && (!listConfig.isEmpty())) {
                    pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(0);
                    if (intTypeEnergy == _HYDRA) { // Energia Hidráulica.
                        // Se coge el código de medida de energía de PRECIO.
                        loCodEnergy = pConfigMedidas.getCodPrecio();
                    }
                    if (intTypeEnergy == _POSSIBLE) { // Energia Posible.
                        loCodEnergy = pConfigMedidas.getCodEnergiaPosible();
                    }
                    // Codes are not de-duplicated here, so a code configured on two nodes has its
                    // readings added twice. A type other than _HYDRA or _POSSIBLE keeps the code
                    // from the previous node, or 0.
                    measureData.initAll();
                    measureData.setMeasureCode(loCodEnergy);
                    measureData.setIniDate(new Timestamp(dateInitial.getTime()));
                    measureData.setEndDate(new Timestamp(dateEnd.getTime()));
                    aLMeasure = new ArrayList(1);
                    aLMeasure.add(measureData);
                    Log.getInstance().trace("CenOpeSeHoHelper - " + bdiHeader.getUser());
                    aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,
                            (ArrayList) aLMeasure);
                    int INTSIZE = aLMeasurement.size();
                    result = new CenOpeMeasurement[INTSIZE];
                    for (int intContMeasure = 0; intContMeasure < INTSIZE; intContMeasure++) {
                        CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData) aLMeasurement
                                .get(intContMeasure);
                        // La hora se puede repetir y si se repite hay que
                        // sumarla. Tratar igual el caso anterior con la sumar de
                        // los valores en el caso de que la medida ya se hubiera
                        // introducido.
                        if (!htHours.containsKey(new Long(values.getMeasureDate().getTime()))) {
                            htHours.put(new Long(values.getMeasureDate().getTime()), new Double(values.getValue()));
                            vMeasuresTimes.add(new Long(values.getMeasureDate().getTime()));
                        } else {
                            Double dRefAux = null;
                            double dAux = 0;
                            dRefAux = ((Double) htHours.get(new Long(values.getMeasureDate().getTime())));
                            dAux = values.getValue() + dRefAux.doubleValue();
                            htHours.remove(new Long(values.getMeasureDate().getTime()));
                            htHours.put(new Long(values.getMeasureDate().getTime()), new Double(dAux));
                        }
                    }
                }
            }
            int INTSIZEVECTOR = vMeasuresTimes.size();
            Long lTime = null;
            Double dMeasure = null;
            // Slots without readings keep the 0.0 set by calculateIntervals, not _SIN_VALOR.
            result = calculateIntervals(dateInitial, dateEnd, intInterval);
            for (int i = 0; i < INTSIZEVECTOR; i++) {
                lTime = (Long) vMeasuresTimes.get(i);
                dMeasure = (Double) htHours.get(lTime);
                // Every reading is spread over intSubIntervals slots, whatever the periodicity of
                // the measure.
                dMeasure = new Double(dMeasure.doubleValue() / intSubIntervals);
                intPosition = lookForPosition(lTime.longValue(), result);
                for (int intAux = 0; intAux < intSubIntervals; intAux++) {
                    result[intPosition + intAux].setValue(dMeasure);
                }
            }
        }
        return result;
    }

    /**
     * Este método convierte un array de Long en un array de Strings
     * @param longArray array de Long
     * @return array de String
     */
    public static String[] longArrayToStringArray(Long[] longArray) {
        // The output has the same length and order as the input. Each element must be non-null.
        String[] strArray = new String[longArray.length];
        for (int iArray = 0; iArray < longArray.length; iArray++) {
         strArray[iArray] = longArray[iArray].toString();
        }
        return strArray;
    }   

    /**
     * Devuelve el texto como literal SQL entre comillas simples, duplicando las comillas internas.
     * @param value texto
     * @return literal SQL
     */
    private static String toSqlLiteral(String value) {
        // String.valueOf turns null into the text null, so null becomes the quoted word null
        // rather than SQL NULL. Example: ab'c becomes 'ab''c'.
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        sb.append('\'');
        return sb.toString();
    }
}
