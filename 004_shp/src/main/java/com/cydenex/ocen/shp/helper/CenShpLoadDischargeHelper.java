package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoAjuste;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.SQLException;
import java.util.ResourceBundle;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import com.cydenex.ocen.shp.persistence.CenshpBuque;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioCarga;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import java.text.SimpleDateFormat;
import java.util.Vector;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoCargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcNumSecuencia;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpDescargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoDescargas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import java.sql.Connection;
import java.util.Calendar;
import isf.servlets.InvalidResult;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import java.text.ParseException;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.servlets.CenShpDischargeAjustResultsRequestDOMImpl;
import isf.servlets.InvalidRequest;

/**
 * Static helper that applies manual adjustments to a load/discharge record one field at a time,
 * writing one history row for each field that changed. It keeps no per-call state in fields.
 * Callers supply the connection, session user and bundle through the parameters.
 */
public class CenShpLoadDischargeHelper {

    /**
     * Keys looked up in CenShpResourceBundle. Every error path casts rSb to that class, so any
     * other ResourceBundle turns the intended BusinessRuleException into a ClassCastException at
     * the moment an error is reported.
     */
    private static final String _CEN_ERR_REG_EXI = "RegisterNotFound";
    private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    private static final String _CEN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String _CEN_ERR_REG_MOD = "RegisterWasModified";
    private static final String _CEN_ERR_INV_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
    private static final String _CEN_ERR_NOT_DEL = "DownloadNotDelete";
    private static final String _CEN_ERR_CARGO_NO_EXIST = "ErrorCargoNoExist";

    private static final long _COD_STATUS_NOT_CALCULATED = 11;
    private static final long _COD_STATUS_CALCULATED = 12;
    private static final long _COD_STATUS_APPROVED = 13;

    private static final long _REFCOND_STANDARD = 32;
    private static final long _REFCOND_BR_STD = 33;

    /**
     * The fully qualified class name is kept as plain text. It does not follow a rename or a
     * package move of the class.
     */
    private static final String _NAME_CLASS = "com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper";
	//Temperaturas (K) y presión de las condiciones de referencia, cargadas por getTempPressureCtes
	/**
	 * The reference constants are cached for the life of the class and shared by all callers. Zero
	 * means "not loaded yet".
	 */
	 // Constantes

    /**
     * Static and not final, so any value stored in one of these is shared by every caller and
     * every thread, with no synchronization around it.
     */
    private static double dOUREFCONDTEMPKNORM = 0;
    /**
     * Nothing in this class writes these. Until they are set they stay 0, and the purge and
     * boil-off divisions then yield Infinity or NaN.
     */
    private static double		dOUREFCONDTEMPKSTD		= 0;
    private static double dOUREFCONDTEMPKBRSTD = 0;
    private static double dOUREFCONDPRESSMBARA = 0;

	/*
	 * Metodo que realiza el ajuste de la interface de carga/descarga
	 * 
	 * @param rqHeader Datos de la sesion del usuario
	 * 
	 * @param rSb Resourcebundle
	 * 
	 * @param adjustData Datos de ajuste
	 * 
	 * @return Identificador del ajuste
	 * 
	 * @throws BusinessRuleException
	 */

    public static long adjust(
            CenRqHeaderData rqHeader,
            ResourceBundle rSb,
            CenShpAdjustLDData adjustData)
            throws BusinessRuleException {
        // Declaracion de variables locales
        Log logInstance = null;
        // Cargamos referencia al log
        logInstance = Log.getInstance();
        // Always replaced by the result of the branch that runs before it is returned.
        long lIdAdjust = 0; // Variable para almacenar el id del ajuste
        // Taken once per call and passed to whichever branch runs. In the discharge branch every
        // history row of this adjustment and the record's update date therefore carry the same
        // date.
        java.sql.Date dtDate = new java.sql.Date(System.currentTimeMillis()); // Variable
        // para
        // almacenar
        // la
        // fecha
        // del
        // sistema
        logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método adjust");
        // Any flag other than exactly "L" is treated as a discharge, because the comparison is
        // case-sensitive; "D", lowercase "l" and an empty string all go that way. A null flag
        // throws NullPointerException before either branch runs.
        try {
            // Si es carga
            if (adjustData.getLD_flag().equals("L"))
                // Realizamos el ajuste
                lIdAdjust = adjustLoad(rqHeader, rSb, adjustData, dtDate);
                // Si es descarga
            else
                // Realizamos el ajuste
                lIdAdjust = adjustDischarge(rqHeader, rSb, adjustData, dtDate);
            // Devolvemos el identificador del ajuste
            return lIdAdjust;

        } catch (BusinessRuleException ee) {
            // BusinessRuleException is passed on unchanged. Anything unchecked, such as a
            // NullPointerException from a null flag, is not caught and leaves the method as it is.
            throw ee;
        }
    }

	/*
	 * Metodo que realiza el ajuste de los datos de descarga
	 * 
	 * @param rqHeader Datos de la sesion del usuario
	 * 
	 * @param rSb Resourcebundle
	 * 
	 * @param adjustData Datos de ajuste
	 * 
	 * @param dtDate Fecha del sistema
	 * 
	 * @return Identificador del ajuste
	 * 
	 * @throws BusinessRuleException
	 */

    public static long adjustDischarge(
            CenRqHeaderData rqHeader,
            ResourceBundle rSb,
            CenShpAdjustLDData adjustData,
            java.sql.Date dtDate)
            throws BusinessRuleException {
        // Declaracion de variables locales
        CenshpDescarga descargaData = null; // Variable para almacenar los datos
        // de carga/descarga
        CenshpEstados estadosData = null;
        // Reads the discharge record for the process, compares each adjustable field with the
        // request and records every difference in the adjustment history. The record is then
        // updated with the current date and the session user even when no field changed. Nothing
        // here commits or rolls back; that is left to whoever owns the connection in rqHeader.
        Log logInstance = null;
        // Stays 0 only until the block below. A nonzero IdAdjust from the request is reused as it
        // is, so several calls can add rows under one adjustment. Zero asks for the highest
        // COD_AJUSTE already recorded for this process with F_LD 'D', plus one: a maximum of 4.0
        // gives 5, and no earlier rows give 1. The maximum comes back as an Object and is cast to
        // Double, so any other numeric type there throws ClassCastException. The lookup reserves
        // nothing. If no field differs, no history row is written and the next call with IdAdjust
        // 0 computes the same number again.
        long lIdAdjust = 0; // Variable para almacenar el identificador del
        // ajuste
        Double dAdjust = null; // Variable para almacenar el identifcador del
        // ajuste
        Object objMaxIdAdjust = null; // Variable para almacenar el identificador
        // del ajuste
        // Cargamos referencia al log
        logInstance = Log.getInstance();
        logInstance.trace("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método adjustDischarge");
        // Every field below follows the same pattern. It is skipped when its IsNull flag is set.
        // Otherwise the stored and incoming values are rounded with the same magnitude code and
        // compared with Double.compare. Only when they differ is a history row written, holding
        // the rounded old value, the rounded new value and the description of the state read for
        // that field. Only after that row is written is the rounded incoming value stored, so the
        // history row keeps the value as it was before the adjustment. Double.compare treats 0.0
        // and -0.0 as different and NaN as equal to NaN, so a zero whose sign alone changes is
        // recorded as an adjustment.
        try {
            // Obtenemos los datos del proceso ID
            descargaData = CenshpDescarga.read(
                    rqHeader.getConn(),
                    adjustData.getIdProcess());
            // Si no se ha obtenido información
            if (descargaData == null) {
                // The message argument is the process id prefixed with "LOAD: ". The code is 100,
                // whereas the database failures below use -100.
                Object arrOb[] = {"LOAD: " + adjustData.getIdProcess()};
                // Lanzamos una excepción de que no existe el registro
                throw new BusinessRuleException(((CenShpResourceBundle) rSb).getString(
                        _CEN_ERR_REG_EXI,
                        arrOb),
                        100);
            }
            // Obtenemos el identificador del ajuste
            // Si el identificador del ajuste es 0
            if (adjustData.getIdAdjust() == 0) {
                // Obtenemos el máximo identificador del ajuste
                objMaxIdAdjust = CenshpHistoricoAjuste.maxByCriteria(
                        rqHeader.getConn(),
                        "ID_PROCESO = " + adjustData.getIdProcess() + " AND F_LD = 'D'",
                        "COD_AJUSTE");
                // Si no se ha obtenido información
                if (objMaxIdAdjust == null)
                    // Establecemos el identificador del ajuste a 1
                    lIdAdjust = 1;
                else {
                    // Convertimos el máximo identificador del ajuste en double
                    dAdjust = (Double) objMaxIdAdjust;
                    // Establecemos el identificador del ajuste al máximo
                    lIdAdjust = dAdjust.longValue() + 1;
                }
            } else
                // Establecemos el identificador del ajuste
                lIdAdjust = adjustData.getIdAdjust();
            // Instanciamos la clase que nos redondea los valores segun la
            // precision
            CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(rqHeader);

            // Apartado de comparación de variables
            // Obtenemos el poder calorifico superior
            if (adjustData.getLngHhvIsNull() == false) {
                // Si el poder calorifico superior recibido como parámetro es
                // diferente al poder calorifico superior obtenido de datos de
                // carga/descarga
                if (Double.compare(
                        ldAccuracy.roundMagnitude(17, descargaData.getLngHhv()), 
                        ldAccuracy.roundMagnitude(17, adjustData.getLngHhv())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            244);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(17, descargaData.getLngHhv()),
                            ldAccuracy.roundMagnitude(17, adjustData.getLngHhv()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el poder calorifico superior al recibido por
                    // parámetro
                    descargaData.setLngHhv(ldAccuracy.roundMagnitude(17, adjustData.getLngHhv()));
                }
            }

            // Obtenemos el poder calorifico superior en Mj/m3
            if (adjustData.getLngHhvMjM3IsNull() == false) {
                // Si el poder calorifico superior en Mj/m3 recibida por
                // parámetro es diferente al poder calorifico superior en Mj/m3
                // en la tabla de carga/descarga
                if (Double.compare(
                        ldAccuracy.roundMagnitude(19, descargaData.getLngHhvMjM3()), 
                        ldAccuracy.roundMagnitude(19, adjustData.getLngHhvMjM3())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            245);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(19, descargaData.getLngHhvMjM3()),
                            ldAccuracy.roundMagnitude(19, adjustData.getLngHhvMjM3()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el poder calorifico superior en Mj/m3 a lo
                    // recibido por parámetro
                    descargaData.setLngHhvMjM3(ldAccuracy.roundMagnitude(19, adjustData.getLngHhvMjM3()));
                }
            }
            // Obtenemos la densidad
            if (adjustData.getLngDensityIsNull() == false) {
                // Si la densidad recibida por parámetro es diferente a la
                // densidad obtenida de carga/descarga
                if (Double.compare(
                        ldAccuracy.roundMagnitude(21, descargaData.getLngDensidad()), 
                        ldAccuracy.roundMagnitude(21, adjustData.getLngDensity())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            246);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(21, descargaData.getLngDensidad()),
                            ldAccuracy.roundMagnitude(21, adjustData.getLngDensity()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos la densidad a la recibida por parámetro en
                    // descarga
                    descargaData.setLngDensidad(ldAccuracy.roundMagnitude(21, adjustData.getLngDensity()));
                }
            }
            // Obtenemos el Wobbe
            if (adjustData.getWobbeIsNull() == false) {
                // Si el wobbe recibido por parámetro es diferente al wobbe de
                // la tabla de carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(33, 
                        descargaData.getWobbe()), 
                        ldAccuracy.roundMagnitude(33, 
                                adjustData.getWobbe())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            79);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(33, descargaData.getWobbe()),
                            ldAccuracy.roundMagnitude(33, adjustData.getWobbe()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el wobbe a lo recibido por parámetro
                    descargaData.setWobbe(ldAccuracy.roundMagnitude(33, adjustData.getWobbe()));
                }
            }
            // Obtenemos k1
            if (adjustData.getK1IsNull() == false) {
                // Si el k1 recibido por parámetro es diferente al k1 en la
                // tabla de carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(35, descargaData.getK1()), 
                        ldAccuracy.roundMagnitude(35, adjustData.getK1())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            247);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(35, descargaData.getK1()),
                            ldAccuracy.roundMagnitude(35, adjustData.getK1()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el k1 a lo recibido por parámetro
                    descargaData.setK1(ldAccuracy.roundMagnitude(35, adjustData.getK1()));
                }
            }
            // Obtenemos k2
            if (adjustData.getK2IsNull() == false) {
                // Si el k2 recibido por parámetro es diferente al k2 en la
                // tabla de carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(37, descargaData.getK2()), 
                        ldAccuracy.roundMagnitude(37, adjustData.getK2())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            248);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(37, descargaData.getK2()),
                            ldAccuracy.roundMagnitude(37, adjustData.getK2()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el k2 a lo recibido por parámetro
                    descargaData.setK2(ldAccuracy.roundMagnitude(37, adjustData.getK2()));
                }
            }
            // Obtenemos boil off returnes
            if (adjustData.getBoilOffReturnedIsNull() == false) {
                // Si el boil off returnes recibido por parámetro es diferente a
                // la del boil off returnes en la tabla de carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(23, descargaData.getBoilOffRetornado()), 
                        ldAccuracy.roundMagnitude(23, adjustData.getBoilOffReturned())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            249);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(23, descargaData.getBoilOffRetornado()),
                            ldAccuracy.roundMagnitude(23, adjustData.getBoilOffReturned()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el boil off returnes a lo recibido por
                    // parámetro
                    descargaData.setBoilOffRetornado(ldAccuracy.roundMagnitude(23, adjustData.getBoilOffReturned()));
                }
            }
            // Obtenemos la densidad del boil off
            if (adjustData.getBoilOffDensityIsNull() == false) {
                // Si la densidad del boil off recibida por parámetro es
                // diferente a la densidad del boil off en la tabla de
                // carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(25, descargaData.getBoilOffDensidad()), 
                        ldAccuracy.roundMagnitude(25, adjustData.getBoilOffDensity())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            250);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(25, descargaData.getBoilOffDensidad()),
                            ldAccuracy.roundMagnitude(25, adjustData.getBoilOffDensity()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos la densidad del boil off a lo recibido por
                    // parámetro
                    descargaData.setBoilOffDensidad(ldAccuracy.roundMagnitude(25, adjustData.getBoilOffDensity()));
                }
            }
            // Obtenemos el volumen del boil off
            if (adjustData.getBoilOffVolumeIsNull() == false) {
                // Si el volumen del boil off recibida por parámetro es
                // diferente al volumen del boil off en la tabla de
                // carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(27, descargaData.getBoilOffVolumen()), 
                        ldAccuracy.roundMagnitude(27, adjustData.getBoilOffVolume())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            251);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(27, descargaData.getBoilOffVolumen()),
                            ldAccuracy.roundMagnitude(27, adjustData.getBoilOffVolume()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el volumen del boil off a lo recibido por
                    // parámetro
                    descargaData.setBoilOffVolumen(ldAccuracy.roundMagnitude(27, adjustData.getBoilOffVolume()));
                }
            }
            // Obtenemos la energia del boil off
            if (adjustData.getBoilOffEnergyIsNull() == false) {
                // Si la energia del boil off recibida por parametro es
                // diferente a la energia del boil off en la tabla de
                // carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(29, descargaData.getBoilOffEnergia()), 
                        ldAccuracy.roundMagnitude(29, adjustData.getBoilOffEnergy())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            252);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(29, descargaData.getBoilOffEnergia()),
                            ldAccuracy.roundMagnitude(29, adjustData.getBoilOffEnergy()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos la energia del boil off a lo recibido por
                    // parámetro
                    descargaData.setBoilOffEnergia(ldAccuracy.roundMagnitude(29, adjustData.getBoilOffEnergy()));
                }
            }
            // Obtenemos el método de cálculo de la masa
            estadosData = CenshpEstados.read(
                    rqHeader.getConn(),
                    2050);
            // Si el código del método es "2" se ajusta la masa 2
            if (estadosData.getCodEstado().equals("2")) {
                // Si la masa recibida por parámetro es diferente a la masa
                // obtenida de carga/descarga
                if (adjustData.getMassIsNull() == false) {
                    // The mass method read from state 2050 decides which column is adjusted. Code
                    // "2" compares and writes Masa2, and any other code compares and writes Masa.
                    // Both branches log against state 253 with magnitude 41, so the history rows
                    // for the two columns are written the same way.
                    if (Double.compare(ldAccuracy.roundMagnitude(41, descargaData.getMasa2()), 
                            ldAccuracy.roundMagnitude(41, adjustData.getMass())) != 0) {
                        // Obtenemos la información del estado
                        estadosData = CenshpEstados.read(
                                rqHeader.getConn(),
                                253);
                        // Escribimos en el historico de ajustes informacion del
                        // ajuste
                        historicAdjust(
                                rqHeader,
                                rSb,
                                adjustData.getIdProcess(),
                                "D",
                                descargaData.getEstado(),
                                estadosData.getDesEstado(),
                                ldAccuracy.roundMagnitude(41, descargaData.getMasa2()),
                                ldAccuracy.roundMagnitude(41, adjustData.getMass()),
                                lIdAdjust,
                                dtDate);
                        // Establecemos la masa a lo recibido por parámetro
                        descargaData.setMasa2(ldAccuracy.roundMagnitude(41, adjustData.getMass()));
                    }
                }
            } else {
                // Si la masa recibida por parámetro es diferente a la masa
                // obtenida de carga/descarga
                if (adjustData.getMassIsNull() == false) {
                    // Taken for every method code other than "2", whatever that code is. Masa is
                    // left untouched when the mass flag is null, and Masa2 is never touched on
                    // this branch.
                    if (Double.compare(ldAccuracy.roundMagnitude(41, descargaData.getMasa()), 
                            ldAccuracy.roundMagnitude(41, adjustData.getMass())) != 0) {
                        // Obtenemos la información del estado
                        estadosData = CenshpEstados.read(
                                rqHeader.getConn(),
                                253);
                        // Escribimos en el historico de ajustes informacion del
                        // ajuste
                        historicAdjust(
                                rqHeader,
                                rSb,
                                adjustData.getIdProcess(),
                                "D",
                                descargaData.getEstado(),
                                estadosData.getDesEstado(),
                                ldAccuracy.roundMagnitude(41, descargaData.getMasa()),
                                ldAccuracy.roundMagnitude(41, adjustData.getMass()),
                                lIdAdjust,
                                dtDate);
                        // Establecemos la masa a lo recibido por parámetro
                        descargaData.setMasa(ldAccuracy.roundMagnitude(41, adjustData.getMass()));
                    }
                }
            }
            // Obtenemos el método de calculo de energia
            estadosData = CenshpEstados.read(
                    rqHeader.getConn(),
                    2051);
            // Si el código del método es "2" se ajusta la energia 2
            if (estadosData.getCodEstado().equals("2")) {
                // Si la energia recibida por paramentro es diferente a la
                // energia obtenida de carga/descarga
                if (adjustData.getEnergyIsNull() == false) {
                    // The energy method read from state 2051 works like the mass one. Code "2"
                    // compares and writes Energia2, and any other code compares and writes
                    // Energia. Both log against state 254 with magnitude 43.
                    if (Double.compare(ldAccuracy.roundMagnitude(43, descargaData.getEnergia2()), 
                            ldAccuracy.roundMagnitude(43, adjustData.getEnergy())) != 0) {
                        // Obtenemos la información del estado
                        estadosData = CenshpEstados.read(
                                rqHeader.getConn(),
                                254);
                        // Escribimos en el historico de ajustes informacion del
                        // ajuste
                        historicAdjust(
                                rqHeader,
                                rSb,
                                adjustData.getIdProcess(),
                                "D",
                                descargaData.getEstado(),
                                estadosData.getDesEstado(),
                                ldAccuracy.roundMagnitude(43, descargaData.getEnergia2()),
                                ldAccuracy.roundMagnitude(43, adjustData.getEnergy()),
                                lIdAdjust,
                                dtDate);
                        // Establecemos la energia a lo recibido por parámetro
                        descargaData.setEnergia2(ldAccuracy.roundMagnitude(43, adjustData.getEnergy()));
                    }
                }
            } else {
                // Si la energia recibida por paramentro es diferente a la
                // energia obtenida de carga/descarga
                if (adjustData.getEnergyIsNull() == false) {
                    // Taken for every energy method code other than "2". Energia2 is never touched
                    // on this branch.
                    if (Double.compare(ldAccuracy.roundMagnitude(43, descargaData.getEnergia()), 
                            ldAccuracy.roundMagnitude(43, adjustData.getEnergy())) != 0) {
                        // Obtenemos la información del estado
                        estadosData = CenshpEstados.read(
                                rqHeader.getConn(),
                                254);
                        // Escribimos en el historico de ajustes informacion del
                        // ajuste
                        historicAdjust(
                                rqHeader,
                                rSb,
                                adjustData.getIdProcess(),
                                "D",
                                descargaData.getEstado(),
                                estadosData.getDesEstado(),
                                ldAccuracy.roundMagnitude(43, descargaData.getEnergia()),
                                ldAccuracy.roundMagnitude(43, adjustData.getEnergy()),
                                lIdAdjust,
                                dtDate);
                        // Establecemos la energia a lo recibido por parametro
                        descargaData.setEnergia(ldAccuracy.roundMagnitude(43, adjustData.getEnergy()));
                    }
                }
            }
            // Obtenemos el volumen consumido
            if (adjustData.getVolumeConsumedIsNull() == false) {
                // Si el volumen consumido recibido por parametro es diferente
                // al volumen consumido en la tabla de carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(45, descargaData.getConsumoVolumen()), 
                        ldAccuracy.roundMagnitude(45, adjustData.getVolumeConsumed())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            255);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(45, descargaData.getConsumoVolumen()),
                            ldAccuracy.roundMagnitude(45, adjustData.getVolumeConsumed()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos el volumen consumido al recibido por
                    // parametro
                    descargaData.setConsumoVolumen(ldAccuracy.roundMagnitude(45, adjustData.getVolumeConsumed()));
                }
            }
            // Obtenemos la energia consumida
            if (adjustData.getEnergyConsumedIsNull() == false) {
                // Si la energia consumida recibida por parametro es diferente
                // la energia consumida en la tabla de carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(47, descargaData.getConsumoEnergia()), 
                        ldAccuracy.roundMagnitude(47, adjustData.getEnergyConsumed())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            256);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(47, descargaData.getConsumoEnergia()),
                            ldAccuracy.roundMagnitude(47, adjustData.getEnergyConsumed()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos la energia consumida al recibido por
                    // parametro
                    descargaData.setConsumoEnergia(ldAccuracy.roundMagnitude(47, adjustData.getEnergyConsumed()));
                }
            }
            // Obtenemos la energia final
            if (adjustData.getFinalEnergyIsNull() == false) {
                // Si la energia final recibido por parametro es diferente a la
                // energia final en la tabla de carga/descarga
                if (Double.compare(ldAccuracy.roundMagnitude(51, descargaData.getEnergiaFinal()), 
                        ldAccuracy.roundMagnitude(51, adjustData.getFinalEnergy())) != 0) {
                    // Obtenemos la información del estado
                    estadosData = CenshpEstados.read(
                            rqHeader.getConn(),
                            257);
                    // Escribimos en el historico de ajustes informacion del
                    // ajuste
                    historicAdjust(
                            rqHeader,
                            rSb,
                            adjustData.getIdProcess(),
                            "D",
                            descargaData.getEstado(),
                            estadosData.getDesEstado(),
                            ldAccuracy.roundMagnitude(51, descargaData.getEnergiaFinal()),
                            ldAccuracy.roundMagnitude(51, adjustData.getFinalEnergy()),
                            lIdAdjust,
                            dtDate);
                    // Establecemos la energia final al recibido por parámetro
                    descargaData.setEnergiaFinal(ldAccuracy.roundMagnitude(51, adjustData.getFinalEnergy()));
                }
            }

            // Establecemos la fecha de actualizacion a la fecha actual
            descargaData.setFecHorActExtended(dtDate);

            // Establecemos el usuario de la actualización al de la sesion
            descargaData.setCodUsuarioAct(Long.toString(rqHeader.getUser().getId()));
            // Actualizamos en base de datos
            descargaData.update(rqHeader.getConn());
            // Devolvemos el identificador del ajuste
            return lIdAdjust;

        } catch (GcgcCorruptedRegisterException corruptedExc) {
            // A corrupted register is logged with its detail. The exception thrown afterwards
            // receives only the bundle message and -100, not corruptedExc itself.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + corruptedExc.toString() + "]");
            throw new BusinessRuleException(
                    ((CenShpResourceBundle) rSb).getString(_CEN_ERR_CORRUPTED_DATA),
                    -100);
        } catch (SQLException sqle) {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
            // Here the SQL error text is passed along as extra detail after the bundle message.
            // The arguments come in a different order from the corrupted-data case, with the code
            // first.
            throw new BusinessRuleException(
                    -100,
                    ((CenShpResourceBundle) rSb).getString(_CEN_ERR_OPERATING_DB),
                    sqle.toString());
        } catch (BusinessRuleException ee) {
            // Rethrown as it is, so business errors raised above, such as the missing record,
            // reach the caller with their own code and are neither logged nor wrapped again here.
            throw ee;
        }
    }

    /*
     * Métodos de ayuda para la gestión y el ajuste de cargas y descargas.
     */

	/**
	 * adjustLoad: Ajusta las características de una carga.
	 *
	 * @param header cabecera estándar
	 * @param bundle nombre del archivo de tags asociado a la aplicación que lo invoca
	 * @param adjustData objeto correspondiente a la carga a ajustar
	 * @param dtDate fecha usada para la creación del histórico para saber cuando se realizaron los ajustes
	 *
	 * @return identificador del ajuste realizado.
	 *
	 * @exception BusinessRuleException
	 */
	public static long adjustLoad (CenRqHeaderData header, ResourceBundle bundle, CenShpAdjustLDData adjustData, Date dtDate) throws BusinessRuleException {
		CenshpCarga cargaData = null;
		CenshpEstados estadosData = null;
		Log logInstance = null;
		long lIdAdjust = 0;
		Double dAdjust = null;
		Object objMaxIdAdjust = null;
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
										  + "]: Comienzo del método adjustLoad");

		try {
			cargaData = CenshpCarga.read ( header.getConn()
																, adjustData.getIdProcess() );
			if (cargaData == null)
			{
				Object[] registerNotFound =	{ "LOAD: " + adjustData.getIdProcess() };
				// A missing load ends the adjust before any history is written, with code 100. The
				// bundle passed in must be a CenShpResourceBundle, or this cast fails with
				// ClassCastException.
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound",
																						 registerNotFound), 100L);
			}
			// An adjust id of 0 asks for a new one: the highest COD_AJUSTE already stored for this
			// process's load history plus one. For example, a stored maximum of 3 gives 4, and no
			// history rows give 1. A non-zero id is reused, so every field changed in this call is
			// grouped under the same adjust id.
			if (adjustData.getIdAdjust() == 0)
			{
				objMaxIdAdjust = CenshpHistoricoAjuste.maxByCriteria ( header.getConn()
																																				, "ID_PROCESO = "
																																				+ adjustData.getIdProcess()
																																				+ " AND F_LD = \'L\'"
																																				, "COD_AJUSTE"
																																				);
				// maxByCriteria returns the column maximum as an Object. Null means no rows match,
				// and otherwise the value is expected to be a Double.
				if (objMaxIdAdjust == null)
					lIdAdjust = 1;
				else
				{
					dAdjust = (Double)objMaxIdAdjust;
					lIdAdjust = dAdjust.longValue() + 1;
				}
			}
			else
				lIdAdjust = adjustData.getIdAdjust();

				// The first argument to roundMagnitude selects the rounding for each field. The
				// same code is used on both sides of the comparison, in the history row and in the
				// stored value.
				CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);

				// For each field the same pattern applies. A null in adjustData leaves the field
				// untouched. The stored and the requested values are compared only after both are
				// rounded with the same magnitude code, so differences below that precision create
				// neither a history row nor an update. The rounded value is what gets stored.
				if (	! adjustData.getLngHhvIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (17L, cargaData.getLngHhv()), ldAccuracy.roundMagnitude (17L, adjustData.getLngHhv())) != 0)
				)
				{
					// The description of this state record is used as the field name written in
					// the history row.
					estadosData = CenshpEstados.read (header.getConn(), 244L);

					// History must be written before the setter below, because the old value is
					// read from cargaData. Swapping the two would record the new value as the old
					// one, and historicAdjust would then skip the row as unchanged.
					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (17L, cargaData.getLngHhv())
											, ldAccuracy.roundMagnitude (17L, adjustData.getLngHhv()), lIdAdjust, dtDate);

					cargaData.setLngHhv (ldAccuracy.roundMagnitude (17L, adjustData.getLngHhv()));
				}

				if (	! adjustData.getLngHhvMjM3IsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (19L, cargaData.getLngHhvMjM3()), ldAccuracy.roundMagnitude (19L, adjustData.getLngHhvMjM3())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 245L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (19L, cargaData.getLngHhvMjM3())
											, ldAccuracy.roundMagnitude (19L, adjustData.getLngHhvMjM3()), lIdAdjust, dtDate);

					cargaData.setLngHhvMjM3 (ldAccuracy.roundMagnitude (19L, adjustData.getLngHhvMjM3()));
				}

				if (	! adjustData.getLngDensityIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (21L, cargaData.getLngDensidad()), ldAccuracy.roundMagnitude (21L, adjustData.getLngDensity())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 246L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (21L, cargaData.getLngDensidad())
											, ldAccuracy.roundMagnitude (21L, adjustData.getLngDensity()), lIdAdjust, dtDate);

					cargaData.setLngDensidad (ldAccuracy.roundMagnitude (21L, adjustData.getLngDensity()));
				}

				if (	! adjustData.getWobbeIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (33L, cargaData.getWobbe()), ldAccuracy.roundMagnitude (33L, adjustData.getWobbe())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 79L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (33L, cargaData.getWobbe())
											, ldAccuracy.roundMagnitude (33L, adjustData.getWobbe()), lIdAdjust, dtDate);

					cargaData.setWobbe (ldAccuracy.roundMagnitude (33L, adjustData.getWobbe()));
				}

				if	(	! adjustData.getK1IsNull()
					&& (Double.compare (ldAccuracy.roundMagnitude (35L, cargaData.getK1()), ldAccuracy.roundMagnitude (35L, adjustData.getK1())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 247L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (35L, cargaData.getK1())
											, ldAccuracy.roundMagnitude (35L, adjustData.getK1()), lIdAdjust, dtDate);

					cargaData.setK1 (ldAccuracy.roundMagnitude (35L, adjustData.getK1()));
				}

				if	(	! adjustData.getK2IsNull()
					&& (Double.compare (ldAccuracy.roundMagnitude (37L, cargaData.getK2()), ldAccuracy.roundMagnitude (37L, adjustData.getK2())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 248L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (37L, cargaData.getK2())
											, ldAccuracy.roundMagnitude (37L, adjustData.getK2()), lIdAdjust, dtDate);

					cargaData.setK2 (ldAccuracy.roundMagnitude (37L, adjustData.getK2()));
				}

				if	(	! adjustData.getBoilOffReturnedIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (23L, cargaData.getBoilOffRetornado()), ldAccuracy.roundMagnitude (23L, adjustData.getBoilOffReturned())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 249L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (23L, cargaData.getBoilOffRetornado())
											, ldAccuracy.roundMagnitude (23L, adjustData.getBoilOffReturned()), lIdAdjust, dtDate);

					cargaData.setBoilOffRetornado (ldAccuracy.roundMagnitude (23L, adjustData.getBoilOffReturned()));
				}

				if	(	! adjustData.getBoilOffDensityIsNull()
					&& (Double.compare (ldAccuracy.roundMagnitude (25L, cargaData.getBoilOffDensidad()), ldAccuracy.roundMagnitude (25L, adjustData.getBoilOffDensity())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 250L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (25L, cargaData.getBoilOffDensidad())
											, ldAccuracy.roundMagnitude (25L, adjustData.getBoilOffDensity()), lIdAdjust, dtDate);

					 cargaData.setBoilOffDensidad (ldAccuracy.roundMagnitude (25L, adjustData.getBoilOffDensity()));
				}

				if (	! adjustData.getBoilOffVolumeIsNull()
						&&	(Double.compare (ldAccuracy.roundMagnitude (27L, cargaData.getBoilOffVolumen()), ldAccuracy.roundMagnitude (27L, adjustData.getBoilOffVolume())) != 0)
					)
					{
						estadosData = CenshpEstados.read (header.getConn(), 251L);

						historicAdjust ( header, bundle, adjustData.getIdProcess()
												, "L", cargaData.getEstado()
												, estadosData.getDesEstado()
												, ldAccuracy.roundMagnitude (27L, cargaData.getBoilOffVolumen())
												, ldAccuracy.roundMagnitude (27L, adjustData.getBoilOffVolume()), lIdAdjust, dtDate);

						cargaData.setBoilOffVolumen (ldAccuracy.roundMagnitude (27L, adjustData.getBoilOffVolume()));
					}

					// Here the stored boil-off energy enters the comparison as read, while the
					// requested value is rounded with code 29.
					if (	! adjustData.getBoilOffEnergyIsNull()
							&&	(Double.compare (cargaData.getBoilOffEnergia(), ldAccuracy.roundMagnitude (29L, adjustData.getBoilOffEnergy())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 252L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (29L, cargaData.getBoilOffEnergia())
													, ldAccuracy.roundMagnitude (29L, adjustData.getBoilOffEnergy()), lIdAdjust, dtDate);

							cargaData.setBoilOffEnergia (ldAccuracy.roundMagnitude (29L, adjustData.getBoilOffEnergy()));
						}

						// State record 2050 acts as a switch. When its code is "2" the mass adjust
						// is applied to Masa2, otherwise to Masa. Both branches log under state
						// 253.
						estadosData = CenshpEstados.read (header.getConn(), 2050L);

						if (estadosData.getCodEstado().equals("2"))
						{
							if (	! adjustData.getMassIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (41L, cargaData.getMasa2()), ldAccuracy.roundMagnitude (41L, adjustData.getMass())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 253L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (41L, cargaData.getMasa2())
														, ldAccuracy.roundMagnitude (41L, adjustData.getMass()), lIdAdjust, dtDate);

								cargaData.setMasa2 (ldAccuracy.roundMagnitude (41L, adjustData.getMass()));
							}
						}
						else
						{
							if (	! adjustData.getMassIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (41L, cargaData.getMasa()), ldAccuracy.roundMagnitude (41L, adjustData.getMass())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 253L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (41L, cargaData.getMasa())
														, ldAccuracy.roundMagnitude (41L, adjustData.getMass()), lIdAdjust, dtDate);

								cargaData.setMasa (ldAccuracy.roundMagnitude (41L, adjustData.getMass()));
							}
						}

						// State record 2051 acts as the same kind of switch for energy, choosing
						// Energia2 or Energia. Both branches log under state 254.
						estadosData = CenshpEstados.read (header.getConn(), 2051L);

						if (estadosData.getCodEstado().equals("2"))
						{
							if (	! adjustData.getEnergyIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (43L, cargaData.getEnergia2()), ldAccuracy.roundMagnitude (43L, adjustData.getEnergy())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 254L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (43L, cargaData.getEnergia2())
														, ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()), lIdAdjust, dtDate);

								cargaData.setEnergia2 (ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()));
							}
						}
						else
						{
							if (	! adjustData.getEnergyIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (43L, cargaData.getEnergia()), ldAccuracy.roundMagnitude (43L, adjustData.getEnergy())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 254L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (43L, cargaData.getEnergia())
														, ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()), lIdAdjust, dtDate);

								cargaData.setEnergia (ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()));
							}
						}

						if (	! adjustData.getVolumeConsumedIsNull()
							&&	(Double.compare (ldAccuracy.roundMagnitude (45L, cargaData.getLngConsumido()), ldAccuracy.roundMagnitude (45L, adjustData.getVolumeConsumed())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 255L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (45L, cargaData.getLngConsumido())
													, ldAccuracy.roundMagnitude (45L, adjustData.getVolumeConsumed()), lIdAdjust, dtDate);

							 cargaData.setLngConsumido (ldAccuracy.roundMagnitude (45L, adjustData.getVolumeConsumed()));
						}

						if (	! adjustData.getEnergyConsumedIsNull()
							&&	(Double.compare (ldAccuracy.roundMagnitude (47L, cargaData.getConsumoEnergia()), ldAccuracy.roundMagnitude (47L, adjustData.getEnergyConsumed())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 256L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (47L, cargaData.getConsumoEnergia())
													, ldAccuracy.roundMagnitude (47L, adjustData.getEnergyConsumed()), lIdAdjust, dtDate);

							cargaData.setConsumoEnergia (ldAccuracy.roundMagnitude (47L, adjustData.getEnergyConsumed()));
						}

						if	(	! adjustData.getFinalEnergyIsNull()
							&&	(Double.compare (ldAccuracy.roundMagnitude (51L, cargaData.getEnergiaFinal()), ldAccuracy.roundMagnitude (51L, adjustData.getFinalEnergy())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 257L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (51L, cargaData.getEnergiaFinal())
													, ldAccuracy.roundMagnitude (51L, adjustData.getFinalEnergy()), lIdAdjust, dtDate);

							cargaData.setEnergiaFinal (ldAccuracy.roundMagnitude (51L, adjustData.getFinalEnergy()));
						}

			// The load record is updated only once, after all history rows are inserted. It is
			// stamped with the same date and user as those rows, so the record and its history
			// carry matching audit values.
			cargaData.setFecHorActExtended(dtDate);
			cargaData.setCodUsuarioAct (Long.toString(header.getUser().getId()));
			// The update uses the connection from header, the same one used for the history
			// inserts above.
			cargaData.update(header.getConn());

		return lIdAdjust;

		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
										 + "]: Error ["
										 + e.toString() + "]");

			// Corrupted-record and database errors are both turned into BusinessRuleException with
			// code -100. Business rule errors from the helpers pass through unchanged.
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L);
		}
		catch (SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
										 + "]: Error ["
										 + e.toString() + "]");

			throw new BusinessRuleException(-100L,
																			((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
																			e.toString());
		}
		catch (BusinessRuleException e)
		{
			throw e;
		}
	}

	/**
	 * historicAdjust: Crea un registro histórico (CenshpHistoricoAjuste) sobre un ajuste producido
	 *								 en un determinado campo de una carga.
	 *
	 * @param header cabecera estándar
	 * @param bundle nombre del archivo de tags asociado a la aplicación que lo invoca
	 * @param lIdProcess identificador del proceso
	 * @param szLDflag indicador de si el proceso es de carga o de descarga
	 * @param lState estado
	 * @param szColumn nombre del campo modificado
	 * @param dOldValue valor anterior del campo modificado
	 * @param dNewValue nuevo valor del campo modificado
	 * @param lIdAdjust identificador del proceso de ajuste de la carga
	 * @param dtDate fecha usada para la creación del histórico para saber cuando se realizaron los ajustes
	 *
	 * @exception BusinessRuleException
	 */
	public static void historicAdjust ( CenRqHeaderData header, ResourceBundle bundle
																	, long lIdProcess, String szLDflag, long lState
																	, String szColumn, double dOldValue, double dNewValue
																	, long lIdAdjust, Date dtDate
																	)
		throws BusinessRuleException
	{
		CenshpHistoricoAjuste historicData = null;
		Log logInstance = null;
		double dOldValueTemp = 0.0;
		boolean bChange = true;
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() +
											"]: Comienzo del método historicAdjust");

		try {
			/* Creamos un registro histórico del ajuste para ese proceso */
			historicData = new CenshpHistoricoAjuste();

			historicData.setIdProceso (lIdProcess);
			historicData.setFLd (szLDflag);
			historicData.setEstado (lState);

			/* Sólo se informan los campos de la tabla histórico de ajustes cuando se llama desde algún	método que
				 implique un ajuste de un determidado campo del registro de un proceso (de carga o descarga). */
			if (! szColumn.equals(""))
			{
				dOldValueTemp = dOldValue;

				// Double.compare is used rather than ==. It treats two NaN values as equal and 0.0
				// and -0.0 as different. When the values are equal, no row is inserted at all.
				if (Double.compare (dOldValueTemp, dNewValue) == 0)
					bChange = false;
				else
				{
					historicData.setCampo (szColumn);
					historicData.setValorAnterior (dOldValueTemp);
					historicData.setValorNuevo (dNewValue);
					// The adjust code is set only for a field change. Rows written with an empty
					// column name carry no adjust code.
					historicData.setCodAjuste (lIdAdjust);
				}
			}

			historicData.setFecHorActExtended(dtDate);
			historicData.setFecHorCreacionExtended(dtDate);
			historicData.setCodUsuarioAct (Long.toString(header.getUser().getId()));
			// The creation and update timestamps both take dtDate rather than the current time, so
			// every row from one adjust call shares the same instant.
			historicData.setProgramaAct ("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");

			if (bChange)
			{
				// A key is assigned before the insert, and only when the row is actually going to
				// be written.
				historicData.newId(header.getConn());
				// Insertar el registro correspondiente al histórico de la carga cuando se realiza un ajuste
				historicData.insert(header.getConn());
			}
		}
		catch (SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
										 + "]: Error ["
										 + e.toString() + "]");

			throw new BusinessRuleException(-100L,
																			((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
																			e.toString());
		}
	}

	/**
	 * managementLD: Gestiona una carga o una descarga, delegando en managementLoad o en managementDischarge
	 *							 según el indicador de carga/descarga.
	 *
	 * @param header cabecera estándar
	 * @param bundle nombre del archivo de tags asociado a la aplicación que lo invoca
	 * @param loadDischargeData objeto correspondiente a la carga o descarga a procesar
	 *
	 * @return Lista de resultados devuelta por el método de gestión invocado.
	 *
	 * @exception BusinessRuleException
	 */
	public static ArrayList managementLD (CenRqHeaderData header, ResourceBundle bundle, CenShpLDData loadDischargeData) throws BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
		ArrayList aResults = null;
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
								+ "]: Comienzo del método managementLD");

	try
	{
		// Only the exact flag "L" is handled as a load. Any other value, including lowercase "l",
		// goes to the discharge path, and a null flag throws NullPointerException.
		if (loadDischargeData.getFlagLD().equals("L"))
			aResults = managementLoad (header, bundle, loadDischargeData);
		else
			aResults = managementDischarge (header, bundle, loadDischargeData);

		return aResults;
	}
	catch (BusinessRuleException e)
	{
		throw e;
	}
	}

    /*
     * Static helpers that save a load and its related rows: one CARGA row, two PROCESO_CARGA rows
     * (F_AD 'A' for the before measurements, 'D' for the after measurements), an owner row and one row
     * per tank.
     */

  /**
   * Método encargado del alta de un proceso de carga
   * 
   * @param header      ,objeto de cabecera con los datos de la sesion
   * @param bundle      ,bundle de la aplicación
   * @param loadDischargeData  ,objeto con los datos necesarios para dar de alta un porceso de carga
   * 
   * @return  array con los datos del proceso de carga insertado
   * 
   * @throws BusinessRuleException
   */
  public static ArrayList managementLoad(final CenRqHeaderData header, final ResourceBundle bundle,
                                        final CenShpLDData loadDischargeData)
      throws BusinessRuleException {

      CenshpCarga cargaData = null;
      CenshpProcesoCarga procesoBeforeData = null;
      CenshpProcesoCarga procesoAfterData = null;
      CenshpPropietarioCarga propietarioCarga = null;
      CenShpLDData.CenShpLoadDischargeTankData loadTankData = null;
      CenshpEstados estadosData = null;
      String strDate = "";
      final SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
      String strOldDate = "";
      Date dOldDate = null;
      final SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
      Date dDate = null;
      ArrayList aResults = null;
      Vector vListFound = null;
      Log logInstance = null;
      long lIdProcess = 0;
      int iListTanks = 0;
      String szCodCarga = "";
      boolean bInsert = false;
      aResults = new ArrayList();
      String szQuery = "";
      String szCargoMode = "";

      logInstance = Log.getInstance();
      // A single timestamp is taken once so every row written in this call carries the same audit
      // time.
      Date dtDate = new java.sql.Date(System.currentTimeMillis());

      logInstance.trace("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString()
                        + "]: Comienzo del método managementLoad"); //$NON-NLS-1$

      try {

          // A null id and an id of 0 both mean a new load, and the same test chooses insert or
          // update further down. Any other id means an update of existing rows.
          if (loadDischargeData.getIdProcessIsNull() || (loadDischargeData.getIdProcess() == 0)) {
              // Inserta los datos dentro de las tablas implicadas en el proceso de carga.
              cargaData = new CenshpCarga();
              procesoBeforeData = new CenshpProcesoCarga();
              procesoAfterData = new CenshpProcesoCarga();
              propietarioCarga = new CenshpPropietarioCarga();
              bInsert = true;
          } else {
              // Actualiza los datos dentro de las tablas implicadas en el proceso de carga.
              lIdProcess = loadDischargeData.getIdProcess();

              // On update, the CARGA row must exist and its lock, plus the locks of both process
              // rows, must match the values the client read. Any mismatch raises
              // RegisterWasModified before anything is written.
              cargaData = CenshpCarga.read(header.getConn(), lIdProcess);

              szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'A'"; //$NON-NLS-1$ //$NON-NLS-2$

              vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, ""); //$NON-NLS-1$

              if (!vListFound.isEmpty()) {
                  // Only the first 'A' row is used if more than one matches. The same applies to
                  // the 'D' row below.
                  procesoBeforeData = (CenshpProcesoCarga) vListFound.elementAt(0);
              }

              szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'D'"; //$NON-NLS-1$ //$NON-NLS-2$

              vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, ""); //$NON-NLS-1$

              if (!vListFound.isEmpty()) {
                  procesoAfterData = (CenshpProcesoCarga) vListFound.elementAt(0);
              }

              // Se comprueba que el registro exista.
              if (cargaData == null) {
                  final Object[] registerNotFound = {"CARGA: " + loadDischargeData.getIdProcess()}; //$NON-NLS-1$
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterNotFound", //$NON-NLS-1$
                                                                                           registerNotFound), 100);
              }
              // Se comprueba el bloqueo optimista del proceso carga !!
              if (cargaData.getOptimistLock() != loadDischargeData.getOptimistLock()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }
              // Se comprueba el bloqueo optimista del proceso de dar de alta un registro !!
              if (procesoBeforeData.getOptimistLock() != loadDischargeData.getOptimistLockBefore()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }
              // Se comprueba el bloqueo optimista del proceso de dar de baja un registro !!
              if (procesoAfterData.getOptimistLock() != loadDischargeData.getOptimistLockAfter()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }

              // Se obtiene la fecha de mediciones anterior para realizar los recalculos a los
              // informes.
              if (!procesoBeforeData.isNullFechaMediciones()) {
                  // The stored before-measurement date is kept before it is overwritten. Reports
                  // can then be recalculated from whichever date is earlier, the old one or the
                  // new one.
                  dOldDate = procesoBeforeData.getFechaMediciones();
                  strOldDate = dat.format(dOldDate);
              }
          }

          // Se rellenan los valores frecuentemente utilizados en el mantenimiento del proceso de
          // carga.

          // Campo de datos de CARGA.
          if (!loadDischargeData.getIdProcessIsNull()) {
              cargaData.setIdCarga(loadDischargeData.getIdProcess());
          }
          // FSc is set to "S" on every save, whether insert or update.
          cargaData.setFSc("S");
          if (!loadDischargeData.getIdVesselIsNull()) {
              cargaData.setIdBuque(loadDischargeData.getIdVessel());
          }
          if (!loadDischargeData.getCountryIsNull()) {
              cargaData.setPais(loadDischargeData.getCountry());
          }
          if (!loadDischargeData.getPortIsNull()) {
              cargaData.setPuerto(loadDischargeData.getPort());
          }

          // Método de generación de tipo de carga.
          if (bInsert) {
              // The cargo mode comes from the state row with id 2060 and is looked at only when
              // inserting, so an update never changes the cargo. If that row is missing or has no
              // code, the mode stays empty and the cargo must come from the caller.
              estadosData = CenshpEstados.read(header.getConn(), 2060);

              if ((estadosData != null) && !estadosData.isNullCodEstado()) {
                  szCargoMode = estadosData.getCodEstado();
              }

              // Mode "AS" generates the cargo code. Any other mode requires the caller to supply
              // one, or ErrorCargoNoExist is thrown.
              if (szCargoMode.equals("AS")) {
                  cargaData.setCargo(generateCargoCode(header, bundle, "L"));
              } else {
                  if (loadDischargeData.getCargoIsNull()) {
                      throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("ErrorCargoNoExist"), //$NON-NLS-1$
                          100);
                  }
                  cargaData.setCargo(loadDischargeData.getCargo());
              }
          }

          // Método de obtención de la información de las referencias de condiciones.
          long lRefs = 0;
          // Condition references are looked up again on every save, not only on insert.
          lRefs = getRefConditions(header, bundle);

          cargaData.setCondicionesRef(lRefs);

          // Every save puts the load back into state 11. If it was in state 12, all computed mass,
          // energy, boil-off, LNG, Wobbe and K values are cleared first, and the change to state
          // 11 is written to the history.
          if (!cargaData.isNullEstado() && (cargaData.getEstado() == _COD_STATUS_CALCULATED)) {
              cargaData.setNullMasa();

              cargaData.setNullEnergia();
              cargaData.setNullBoilOffRetornado();
              cargaData.setNullBoilOffConsumo();
              cargaData.setNullBoilOffDensidad();
              cargaData.setNullBoilOffVolumen();
              cargaData.setNullBoilOffEnergia();
              cargaData.setNullConsumoEnergia();

              cargaData.setNullLngConsumido();
              cargaData.setNullLngDensidad();
              cargaData.setNullLngHhv();
              cargaData.setNullLngHhvMjM3();
              cargaData.setNullWobbe();
              cargaData.setNullK1();
              cargaData.setNullK2();

              cargaData.setNullMasa2();
              cargaData.setNullEnergia2();
              cargaData.setNullMasaFinal();
              cargaData.setNullEnergiaFinal();

              historicLoad(header, bundle, cargaData.getIdCarga(), cargaData.getCodCarga(), _COD_STATUS_NOT_CALCULATED,
                           "", 0.0, 0.0, 0, 0, 0, dtDate);
         }

          cargaData.setEstado(_COD_STATUS_NOT_CALCULATED);

          // Campos de datos de PROCESO_CARGA (Alta).
          if (!loadDischargeData.getIdProcessIsNull()) {
              procesoBeforeData.setIdCarga(loadDischargeData.getIdProcess());
          }
          procesoBeforeData.setFAd("A");
          if (!loadDischargeData.getDateBeforeIsNull()) {
              // For most fields, a null input leaves the stored value unchanged on update.
              procesoBeforeData.setFechaMedicionesExtended(new java.sql.Date(loadDischargeData.getDateBefore()
                                                                                               .getTime()));
          }
          if (!loadDischargeData.getConsumptionBeforeIsNull()) {
              procesoBeforeData.setConsumo(loadDischargeData.getConsumptionBefore());
          }
          if (!loadDischargeData.getSteamTempBeforeIsNull()) {
              procesoBeforeData.setMediaTempVapor(loadDischargeData.getSteamTempBefore());
          }
          if (!loadDischargeData.getLiquidTempBeforeIsNull()) {
              procesoBeforeData.setMediaTempLiquido(loadDischargeData.getLiquidTempBefore());
          }
          if (!loadDischargeData.getPressureBeforeIsNull()) {
              procesoBeforeData.setMediaPresion(loadDischargeData.getPressureBefore());
          }
          if (loadDischargeData.getLaytimeStartIsNull()) {
              // Laytime is the exception: a null laytime start is written as null, so omitting it
              // clears the stored value.
              procesoBeforeData.setFechaPlanchaExtended(null);
          } else {
              procesoBeforeData.setFechaPlanchaExtended(new java.sql.Date(loadDischargeData.getLaytimeStart()
                                                                                           .getTime()));
          }
          if (!loadDischargeData.getCooldownIsNull()) {
              procesoBeforeData.setCooldown(loadDischargeData.getCooldown());
          }
          if (!loadDischargeData.getOptimistLockBeforeIsNull()) {
              // The client's lock value is copied back. The check above has already made sure it
              // matches the stored one.
              procesoBeforeData.setOptimistLock(loadDischargeData.getOptimistLockBefore());
          }

          // Campos de datos de PROCESO_CARGA (Baja).
          if (!loadDischargeData.getIdProcessIsNull()) {
              procesoAfterData.setIdCarga(loadDischargeData.getIdProcess());
          }
          procesoAfterData.setFAd("D");
          if (!loadDischargeData.getDateAfterIsNull()) {
              procesoAfterData.setFechaMedicionesExtended(new java.sql.Date(loadDischargeData.getDateAfter()
                                                                                              .getTime()));
          }
          if (!loadDischargeData.getConsumptionAfterIsNull()) {
              procesoAfterData.setConsumo(loadDischargeData.getConsumptionAfter());
          }
          if (!loadDischargeData.getSteamTempAfterIsNull()) {
              procesoAfterData.setMediaTempVapor(loadDischargeData.getSteamTempAfter());
          }
          if (!loadDischargeData.getLiquidTempAfterIsNull()) {
              procesoAfterData.setMediaTempLiquido(loadDischargeData.getLiquidTempAfter());
          }
          if (!loadDischargeData.getPressureAfterIsNull()) {
              procesoAfterData.setMediaPresion(loadDischargeData.getPressureAfter());
          }
          if (loadDischargeData.getLaytimeEndIsNull()) {
              // As with the start, a null laytime end clears the stored value.
              procesoAfterData.setFechaPlanchaExtended(null);
          } else {
              procesoAfterData.setFechaPlanchaExtended(new java.sql.Date(loadDischargeData.getLaytimeEnd()
                                                                                          .getTime()));
          }
          if (!loadDischargeData.getOptimistLockAfterIsNull()) {
              procesoAfterData.setOptimistLock(loadDischargeData.getOptimistLockAfter());
          }

          // Campos de data de auditoria.
          cargaData.setFecHorActExtended(dtDate);
          // All rows record the session user's id as the last user to modify them.
          cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
          procesoBeforeData.setFecHorActExtended(dtDate);
          procesoBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
          procesoAfterData.setFecHorActExtended(dtDate);
          procesoAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

          // Proceso de insercion de datos.
          if (loadDischargeData.getIdProcessIsNull() || (loadDischargeData.getIdProcess() == 0)) {
              // Se recupera un Id para el insert.
              cargaData.newId(header.getConn());
              // Se calcula el codigo de carga, para su insercion en la tabla carga.
              szCodCarga = generateCodeLoad(header, bundle, loadDischargeData.getIdVessel(),
                                            procesoBeforeData.getFechaMediciones());
              // The load code is built from the vessel and the before-measurement date, so that
              // date must already be set on procesoBeforeData at this point.
              cargaData.setCodCarga(szCodCarga);
              cargaData.setFecHorCreacionExtended(dtDate);
              cargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              // CARGA is inserted first because its new id becomes the foreign key of the process
              // and owner rows inserted next.
              cargaData.insert(header.getConn());

              procesoBeforeData.newId(header.getConn());
              // This overwrites any id copied from the input, so the child rows always point at
              // the newly generated load id.
              procesoBeforeData.setIdCarga(cargaData.getIdCarga());
              procesoBeforeData.setFecHorCreacionExtended(dtDate);
              procesoBeforeData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              procesoBeforeData.insert(header.getConn());

              procesoAfterData.newId(header.getConn());
              procesoAfterData.setIdCarga(cargaData.getIdCarga());
              procesoAfterData.setFecHorActExtended(dtDate);
              procesoAfterData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              procesoAfterData.insert(header.getConn());

              propietarioCarga.newId(header.getConn());
              propietarioCarga.setIdCarga(cargaData.getIdCarga());
              propietarioCarga.setCodCarga(szCodCarga);
              // The owner row is created with client id -1 and the same load code as the load.
              propietarioCarga.setIdCliente(-1);
              propietarioCarga.setFecHorActExtended(dtDate);

              propietarioCarga.setCodUsuarioAct(Long.toString(header.getUser().getId()));
              propietarioCarga.setFecHorCreacionExtended(dtDate);
              propietarioCarga.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              propietarioCarga.insert(header.getConn());

              // Se devuelve el resultado de la operación.
              aResults.add(new Long(cargaData.getIdCarga()));
              // Result layout is [load id, second value]. On insert the second value is 1. On
              // update it is the lock value held by cargaData after update.
              aResults.add(new Long(1));


              // A new load gets a history entry in state 11.
              historicLoad(header, bundle, cargaData.getIdCarga(), szCodCarga, _COD_STATUS_NOT_CALCULATED,
                           "", 0.0, 0.0, 0, 0, 0, dtDate);
          } else {
              // On update, only CARGA and the two process rows are written. The owner row is left
              // as it is.
              cargaData.update(header.getConn());

              procesoBeforeData.update(header.getConn());

              procesoAfterData.update(header.getConn());

              // Se devuelve el resultado de la operación.
              aResults.add(new Long(loadDischargeData.getIdProcess()));
              aResults.add(new Long(cargaData.getOptimistLock()));
          }

          // Método de gestión de las secuencias a variar.
          managementSequence(header, bundle, loadDischargeData.getIdGcNumSeq(),
                             loadDischargeData.getOptimistLockSeq(), loadDischargeData.getIdGcNumSeqPrevious(),
                             cargaData.getIdBuque(),
                             new java.sql.Timestamp(procesoBeforeData.getFechaMediciones().getTime()),
                             cargaData.getIdCarga(), "L");

          // Gestionando información de los tanques asociados, en caso de haber alguno.
          if (!loadDischargeData.getProcessTankListIsNull()) {
              // Each tank uses the same insert flag as the load. On update, every tank in the list
              // must already exist with a matching lock.
              iListTanks = loadDischargeData.getProcessTankList().size();

              for (int i = 0; i < iListTanks; i++) {
                  loadTankData = (CenShpLDData.CenShpLoadDischargeTankData) loadDischargeData.getProcessTankList()
                                                                                .elementAt(i);

                  managementLoadTank(header, bundle, loadTankData, cargaData.getIdCarga(), bInsert, dtDate);
              }
          }

          // Recalculation normally starts from the new before-measurement date.
          strDate = formatSimpleDate.format(procesoBeforeData.getFechaMediciones());

          if (!bInsert) {
              // Formatting and parsing back trims the new date to the day before it is compared.
              // If the old date is earlier, for example when the measurements moved later,
              // recalculation starts from the old date so the days in between are redone.
              dDate = new java.sql.Date(dat.parse(strDate).getTime());
              if (dOldDate.before(dDate)) {
                  strDate = strOldDate;
              }
          }

          // Se recalculan los balances con la fecha minima.
          CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(
                                                                                                                  header.getConn(),
                                                                                                                  CenShpShared._CTE_TYPE_PLANTA,
                                                                                                                  bundle),
                                                        1,
                                                        strDate);

          // Se recalculan los informes diarios desde su fecha de desde.
          CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(
                                                                                                                  header.getConn(),
                                                                                                                  CenShpShared._CTE_TYPE_INF_DIARIO,
                                                                                                                  bundle),
                                                        1,
                                                        strDate);

          // Se recalculan los informes agregados.
          CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(
                                                                                                                  header.getConn(),
                                                                                                                  CenShpShared._CTE_TYPE_INF_DAGREGADO,
                                                                                                                  bundle),
                                                        1,
                                                        strDate);
      } catch (GcgcCorruptedRegisterException e) {
          // Corrupted-register and SQL errors are logged and mapped to code -100. Business rule
          // errors pass through unchanged.
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"), -100); //$NON-NLS-1$
      } catch (SQLException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(-100,
                                          ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), //$NON-NLS-1$
                                          e.toString());
      } catch (BusinessRuleException e) {
          throw e;
      } catch (java.text.ParseException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(-100, ((CenShpResourceBundle) bundle).getString("CorruptedData"), e //$NON-NLS-1$
                                                                                                             .toString());
      }



      return aResults;
  }

    /**
     * Método específico para el mantenimiento de tanques implicados en el proceso de carga.
     * 
     * @param header      ,objeto de cabecera con los datos de la sesion
     * @param bundle      ,bundle de la aplicación
     * @param tankData  ,Datos del tanque a insertar
     * @param lIdLoad  ,identificador del proceso de carga al que está asociado 
     * @param bInsert true si es un alta, false si es una modificación
     * @param dtDate fecha actual del sistema
     * 
     * 
     * @throws BusinessRuleException
     */
  public static void managementLoadTank(final CenRqHeaderData header, final ResourceBundle bundle,  
                                       final CenShpLDData.CenShpLoadDischargeTankData tankData, 
                                       final long lIdLoad, 
                                       final boolean bInsert,
                                       final Date dtDate)
      throws BusinessRuleException {

      CenshpCargaTanque cargaTanqueData = null;
      Log logInstance = null;
      Vector vListFound = null;
      logInstance = Log.getInstance();
      String szQuery = "";

      logInstance.trace("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString()
                        + "]: Comienzo del método managementLoadTank"); //$NON-NLS-1$

      try {
          if (bInsert) {
              cargaTanqueData = new CenshpCargaTanque();
          } else {
              // The tank row is found by load, tank and F_AD flag. Quotes in the flag are doubled
              // so the value stays inside the SQL literal.
              szQuery = "ID_CARGA = " + lIdLoad + " AND " //$NON-NLS-1$ //$NON-NLS-2$
                        + "ID_TANQUE = " + tankData.getIdTank() + " AND " //$NON-NLS-1$ //$NON-NLS-2$
                        + "F_AD = '" + String.valueOf(tankData.getFlagAD()).replace("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$

              vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, ""); //$NON-NLS-1$

              if (!vListFound.isEmpty()) {
                  // Only the first matching tank row is updated.
                  cargaTanqueData = (CenshpCargaTanque) vListFound.elementAt(0);
              }

              if (cargaTanqueData == null) {
                  // The not-found message reports the load id, not the tank id.
                  final Object[] registerNotFound = {"TANK: " + lIdLoad}; //$NON-NLS-1$
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterNotFound", //$NON-NLS-1$
                                                                                           registerNotFound), 100);
              }
              if (cargaTanqueData.getOptimistLock() != tankData.getOptimistLock()) {
                  throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterWasModified"), //$NON-NLS-1$
                                                  100);
              }
          }

          // Se rellenan los datos restante para dar de alta / modificar.
          if (!tankData.getVolumeIsNull()) {
              // The measured volume is written as both the volume and the final volume.
              cargaTanqueData.setVolumen(tankData.getVolume());
              cargaTanqueData.setVolumenFinal(tankData.getVolume());
          }

          if (!tankData.getLiquidTempIsNull()) {
              cargaTanqueData.setMediaTempLiquido(tankData.getLiquidTemp());
          }

          if (!tankData.getVaporTempIsNull()) {
              cargaTanqueData.setMediaTempVapor(tankData.getVaporTemp());
          }

          cargaTanqueData.setFecHorActExtended(dtDate);
          cargaTanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

          // Se añade o se modifica el registro.
          if (bInsert) {
              // Keys (load, tank, flag) are set only on insert. An update never moves a row to
              // another load or tank.
              cargaTanqueData.newId(header.getConn());
              cargaTanqueData.setIdCarga(lIdLoad);
              cargaTanqueData.setIdTanque(tankData.getIdTank());
              cargaTanqueData.setFAd(tankData.getFlagAD());
              cargaTanqueData.setFecHorCreacionExtended(dtDate);
              cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper"); //$NON-NLS-1$
              cargaTanqueData.insert(header.getConn());
          } else {
              cargaTanqueData.update(header.getConn());
          }
      } catch (GcgcCorruptedRegisterException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"), -100); //$NON-NLS-1$
      } catch (SQLException e) {
          logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                            + e.toString() + "]"); //$NON-NLS-1$
          throw new BusinessRuleException(-100,
                                          ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), //$NON-NLS-1$
                                          e.toString());
      } catch (BusinessRuleException e) {
          throw e;
      }
   }

    /**
     * Método encargado de generar el idetificador de carga.
     * 
     * @param  header ,objeto de cabecera con los datos de la sesion
     * @param  bundle ,bundle de la aplicación
     * @param  lIdVessel , identificador de un buque
     * @param  dDate , fecha para la que queremos obtener el identificador de carga
     * 
     * @return  código de carga que se debe dar a un registro de carga.
     * 
     * @throws BusinessRuleException
     * 
     */
    @SuppressWarnings("unchecked")
    public static String generateCodeLoad(final CenRqHeaderData header, final ResourceBundle bundle,
                                          final long lIdVessel, final Date dDate)
        throws BusinessRuleException {
        CenshpBuque buqueData = null;
        ArrayList lstResult = new ArrayList();
        RegOutBD reg = null;
        Log logInstance = null;
        String szCode = "";
        String szCodeFinal = "";
        String szVesselName = "";
        String szDate = "";
        String query = "";
        String szResult = "";
        int lon = 0;

        // The code suffix uses two-digit year, month and day.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd"); //$NON-NLS-1$

        logInstance = Log.getInstance();

        try {
            buqueData = CenshpBuque.read(header.getConn(), lIdVessel);
            // The vessel name needs at least three characters. The code prefix is those three
            // characters followed by six date digits, so lon is normally 9.
            szVesselName = buqueData.getNombre().substring(0, 3);

            szDate = formatter.format(dDate);
            szCode = szVesselName + szDate;
            lon = szCode.length();

            // Busca el mayor sufijo numérico ya usado para este prefijo y devuelve el siguiente.
            // Las comillas del prefijo se duplican para el literal SQL.
            query =
                    "select * from (select  to_number(substr(cod_carga," + lon + " +1)) + 1 from " //$NON-NLS-1$ //$NON-NLS-2$
                            + "(select  cod_carga, trim(translate(substr(cod_carga," + lon //$NON-NLS-1$
                            + " +1),'1234567890','          ')) as largo " //$NON-NLS-1$
                            + "from censhp_carga where substr(cod_carga,1," + lon + ") = '" + szCode.replace("'", "''") + "' ) where largo is null order by " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            + "nvl(to_number(substr(cod_carga," + lon + " +1)), 0) desc) where rownum  < 2"; //$NON-NLS-1$ //$NON-NLS-2$

            // Only codes whose text after the prefix is empty or all digits are considered. The
            // largest numeric suffix plus one is returned. For prefix P: if P, P1 and P2 exist,
            // the result is 3, giving P3. If only P exists, the result is null, giving P1.
            lstResult = DynamicQueryObject.executeTempSentence(header.getConn(), query, false);

            if (lstResult != null && !lstResult.isEmpty()) {
                reg = (RegOutBD) lstResult.get(0);
                szResult = reg.getString();

                if (szResult == null) {
                    szCodeFinal = szCode + "1"; //$NON-NLS-1$
                } else {
                    szCodeFinal = szCode + szResult;
                }
            } else {
                // When no code with this prefix exists yet, the first load gets the bare prefix
                // with no numeric suffix.
                szCodeFinal = szCode;
            }
        } catch (SQLException e) {
            logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" //$NON-NLS-1$ //$NON-NLS-2$
                              + e.toString() + "]"); //$NON-NLS-1$
            throw new BusinessRuleException(-100,
                                            ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), //$NON-NLS-1$
                                            e.toString());
        }

        return szCodeFinal;
    }



	/**
	 * Writes one row to the load history. szCampo must not be null; an empty szCampo records only
	 * the status and always inserts, while a field name inserts only when the previous and new
	 * values differ.
	 */
	public static void historicLoad(CenRqHeaderData cenHeaderData,
								ResourceBundle theResourceBundle,
								long lIdCarga,
								String szCodCarga, 
								long lStatus,
								String szCampo,
								double dValorAnterior,
								double dValorNuevo, 
								long lIdTanque,
								long lIdMedidor, 
								long lCodAjuste,
								Date dtDate) 
							   throws BusinessRuleException
	{

		//
		// Declaraci\u00f3n de variables locales
		//
		CenshpHistoricoCargas historicoData = null;
		CenshpHistoricoCargas historicoTmpData = null;
		Vector vecHistoricSearch = null;
		Log m_cat = null;
		double dValorAnteriorAux = 0;
		int iTamVector = 0;
		String szCampos = "";
		boolean bHaCambiado = true;
		
		
		//
		//	Obtenemos el objeto logger
		//
		m_cat = Log.getInstance();
		m_cat.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del m\u00e9todo historicLoad");

		
		try
		{
			//
			//	Creamos un nuevo registro en el hist\u00f3rico de cargas
			//		con los valores de la carga que se pasan como parametros.
			//
			historicoData = new CenshpHistoricoCargas();
			historicoData.setIdCarga(lIdCarga);
			historicoData.setCodCarga(szCodCarga);
			historicoData.setStatus(lStatus);
			
			//
			//	Si se pretende registrar el cambio de un atributo, se busca el
			//		ultimo registro de ese atributo y se compara el valor anterior
			//		con el nuevo. Si no son iguales, se crea un registro nuevo.
			//
			if (!szCampo.equals(""))
			{
				// Single quotes are doubled so a value such as A'B becomes A''B and stays inside
				// the SQL literal.
				szCampos = "COD_CARGA = '" + (szCodCarga == null ? null : szCodCarga.replace("'", "''")) + "' AND CAMPO = '" + szCampo.replace("'", "''") + "'"; 
					szCampos += " AND COD_AJUSTE = " + lCodAjuste;
				// Only the first row in ID_HISTORIC order is used as the latest entry for this
				// field and adjustment.
				vecHistoricSearch = CenshpHistoricoCargas.search(cenHeaderData.getConn(),szCampos, "ID_HISTORIC");
				iTamVector = vecHistoricSearch.size();
				if (iTamVector == 0) dValorAnteriorAux = dValorAnterior;
				else {
					historicoTmpData = (CenshpHistoricoCargas)vecHistoricSearch.elementAt(0);
					// When the latest row has no meter id, it is deleted here, before the
					// comparison below, so if its previous value then equals the new value no
					// history row is left for this field and adjustment.
					if (historicoTmpData.isNullIdMedidor()){
						//Es una entrada de Ajuste manual y por lo tanto el anterior
						// prevalece sobre el registro que se ha almacenado en el histórico
						dValorAnteriorAux = historicoTmpData.getValorAnterior();
						historicoTmpData.delete(cenHeaderData.getConn());
					}
					else
					   dValorAnteriorAux = dValorAnterior;
				}


				//
				//	COMPROBAMOS SI LOS VALORES DE ENTRADA SON IGUALES 
				//
				if (Double.compare(dValorAnteriorAux, dValorNuevo) == 0 )
				{
					bHaCambiado = false;
				}
				else {
					historicoData.setCampo(szCampo);
					historicoData.setValorAnterior(dValorAnteriorAux);
					historicoData.setValorNuevo(dValorNuevo);
					historicoData.setCodAjuste(lCodAjuste);
					// A tank or meter id of 0 means none, and the column is left unset.
					if (lIdTanque != 0)
						historicoData.setIdTanque(lIdTanque);
					if (lIdMedidor != 0)
						historicoData.setIdMedidor(lIdMedidor);
				}
			}
			
			// Audit fields are filled even when no row is inserted, because the row is only stored
			// when bHaCambiado is true.
			historicoData.setFecHorActExtended(dtDate);
			historicoData.setFecHorCreacionExtended(dtDate);
			historicoData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));
			historicoData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			//
			//	Insertamos el nuevo registro en la tabla
			//
			if (bHaCambiado)
			{
				// A new id is taken only for rows that are really inserted.
				historicoData.newId(cenHeaderData.getConn());
				historicoData.insert(cenHeaderData.getConn());
			}			
		}
		catch (GcgcCorruptedRegisterException gcgce)
		{
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gcgce.toString() + "]");
			// Both error kinds are raised again as BusinessRuleException with code -100 and the
			// message from the bundle.
			throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("CorruptedData"), -100);
		}
		catch (SQLException sqlE)
		{
			//
			//	Error al crear el nuevo registro en la tabla. Cancelamos la operatoria.
			//
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlE.toString() + "]");
			throw new BusinessRuleException(-100, ((CenShpResourceBundle) theResourceBundle).getString("ErrorWhileOperatingDatabase"), sqlE.toString() );
		}
		
		//
		//	FIN del processo de operatoria de historico de ajustes
		//
	}
	
	/**
	 * Creates or updates a discharge together with its before ("A") and after ("D") process rows,
	 * then its sequence, tanks and report dates, all on the request's connection.
	 */
	public static ArrayList managementDischarge(CenRqHeaderData cenHeaderData,
												ResourceBundle theResourceBundle,
												CenShpLDData theCenShpLDData) 
												throws BusinessRuleException
	{

		//
		// DECLARACION DE VARIABLES LOCALES
		//
		CenshpDescarga descargaData = null;
		CenshpProcesoDescarga procesoBData = null;
		CenshpProcesoDescarga procesoADData = null;
		CenshpPropietarioDescarga propietarioDescargaData = null;
		String strDate = "";
		java.text.SimpleDateFormat sDateFormatter = new java.text.SimpleDateFormat ("yyyy-MM-dd");
		CenShpLDData.CenShpLoadDischargeTankData theCenShpLoadDischargeTankData = null;
		CenshpEstados estadosData = null;
		
		ArrayList aResults = null;
		String strOldDate = "";
		Timestamp tNewDate = null;
		Timestamp tOldDate = null;
		java.text.SimpleDateFormat formatter = 
			new java.text.SimpleDateFormat ("yyyy-MM-dd");
		//	Obtenemos el objeto logger
		//
		Log m_cat = null; 
		long lIdDescarga = 0;

		int iTamVector = 0;
		boolean bInsert = false;
		aResults = new ArrayList();
		String szModo = "";
		m_cat = Log.getInstance();
		Date dtDate = new Date(System.currentTimeMillis());

		m_cat.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del m\u00e9todo managementDischarge");

		try	
		{
			//
			//
			// COMPROBACION DE LOCK OPTIMISTA
			//
			if (theCenShpLDData.getIdProcessIsNull() || theCenShpLDData.getIdProcess() == 0)   //Registro Nuevo
			{
				descargaData = new CenshpDescarga ();
				procesoBData = new CenshpProcesoDescarga();
				procesoADData = new CenshpProcesoDescarga();
				propietarioDescargaData = new CenshpPropietarioDescarga();
				bInsert = true;
			} else {
				//
				//	OBTENEMOS la descarga
				//	
				lIdDescarga = theCenShpLDData.getIdProcess ();
				descargaData = CenshpDescarga.read(cenHeaderData.getConn(), lIdDescarga);
				procesoBData = CenshpProcesoDescarga.read(cenHeaderData.getConn(), lIdDescarga,"A");
				procesoADData = CenshpProcesoDescarga.read(cenHeaderData.getConn(), lIdDescarga,"D");
				if (descargaData == null)
				{
					Object[] args = {"CARGA: " + theCenShpLDData.getIdProcess() };
					throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterNotFound", args), 100);
				}
				// All three optimistic lock values must match what the client read, otherwise the
				// request is rejected with code 100 before anything is written.
				if (descargaData.getOptimistLock() != theCenShpLDData.getOptimistLock())
					throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterWasModified"), 100);		
				if (procesoBData.getOptimistLock() != theCenShpLDData.getOptimistLockBefore())
				   throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterWasModified"), 100);		
				if (procesoADData.getOptimistLock() != theCenShpLDData.getOptimistLockAfter())
				   throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterWasModified"), 100);		

			   // The stored before date is kept so it can be compared with the new one once the
			   // request's values are mapped.
			   if (!procesoBData.isNullFechaMediciones()) {
			   		strOldDate = formatter.format(procesoBData.getFechaMedicionesTs());
					tOldDate =  procesoBData.getFechaMedicionesTs();
			   }
			}
			  
			//
			//	MAPEOS
			//
			//Descarga
			if (!theCenShpLDData.getIdProcessIsNull())
				descargaData.setIdDescarga(theCenShpLDData.getIdProcess ());
			if (!theCenShpLDData.getIdVesselIsNull())
				descargaData.setIdBuque(theCenShpLDData.getIdVessel ()); 
			if (!theCenShpLDData.getCountryIsNull())
				descargaData.setPais(theCenShpLDData.getCountry ()); 
			 if (!theCenShpLDData.getPortIsNull())
			 	descargaData.setPuerto(theCenShpLDData.getPort ()); 
			if (!theCenShpLDData.getCountryIsNull())
				descargaData.setPais(theCenShpLDData.getCountry ()); 
			if (!theCenShpLDData.getConsigIsNull())
				descargaData.setConsignatario (theCenShpLDData.getConsig ()); 
			if (!theCenShpLDData.getCargaDescargaIsNull())
				descargaData.setFlgCargaDescarga (theCenShpLDData.getCargaDescarga ()); 
			if (bInsert){
				//Establecer el Código del Cargo
				estadosData = CenshpEstados.read(cenHeaderData.getConn(),2061);
				if (estadosData != null && !estadosData.isNullCodEstado()){
					szModo = estadosData.getCodEstado();
				}			
				// Only in mode "AS" is the cargo code generated; otherwise, including when the
				// state row or its code is missing and szModo stays empty, the request must supply
				// it.
				if (szModo.equals("AS")) 
					descargaData.setCargo(generateCargoCode(cenHeaderData, theResourceBundle, "D")); 

				else { 
					if (theCenShpLDData.getCargoIsNull()) {
	 					throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString ("ErrorCargoNoExist"), 100);
					 }
					else	 descargaData.setCargo(theCenShpLDData.getCargo()); 
				}
				
			} else descargaData.setCargo(theCenShpLDData.getCargo()); 
			descargaData.setCondicionesRef(getRefConditions(cenHeaderData, theResourceBundle));
			//Si el estado es 12, anulamos los campos de los valores de los cálculos.
			if (!descargaData.isNullEstado() && descargaData.getEstado()==_COD_STATUS_CALCULATED){
				descargaData.setNullMasa();
				descargaData.setNullEnergia();
				descargaData.setNullBoilOffRetornado();
				descargaData.setNullBoilOffDensidad();
				descargaData.setNullBoilOffVolumen();
				descargaData.setNullBoilOffEnergia();
				descargaData.setNullConsumoVolumen();
				descargaData.setNullConsumoEnergia();
				descargaData.setNullLngDensidad();
				descargaData.setNullLngHhv();
				descargaData.setNullLngHhvMjM3();
				descargaData.setNullWobbe();
				descargaData.setNullK1();
				descargaData.setNullK2();
				descargaData.setNullMasa2();
				descargaData.setNullEnergia2();
				descargaData.setNullMasaFinal();
				descargaData.setNullEnergiaFinal();

				//Se registra en el histórico el estado 11
				historicDischarge(cenHeaderData,theResourceBundle,
	  					  descargaData.getIdDescarga(),_COD_STATUS_NOT_CALCULATED,
	  					  dtDate);				
			}			
			//Establecer El estado
			descargaData.setEstado (_COD_STATUS_NOT_CALCULATED);
			
			//Mediciones Antes
			if (!theCenShpLDData.getIdProcessIsNull())
				procesoBData.setIdDescarga(theCenShpLDData.getIdProcess ());

			procesoBData.setFAd("A");//Antes
			
			if (!theCenShpLDData.getDateBeforeIsNull()) {
				procesoBData.setFechaMedicionesExtended(new java.sql.Date(theCenShpLDData.getDateBefore().getTime()));
				procesoBData.setFechaMedicionesTs(new Timestamp(theCenShpLDData.getDateBefore().getTime()));
			}
			if (!theCenShpLDData.getConsumptionBeforeIsNull()) 
				procesoBData.setConsumo(theCenShpLDData.getConsumptionBefore ()); 
			if (!theCenShpLDData.getConsumptionBeforeUnitIsNull()){
				// Any unit other than 1 is stored as false.
				if (theCenShpLDData.getConsumptionBeforeUnit()==1)
						procesoBData.setUnidadConsumo(true); //Tn
				else procesoBData.setUnidadConsumo(false); //Nm3
			}
			
			// The consumption anomaly is also cleared when absent, so the request always carries
			// the full value for it.
			if (theCenShpLDData.getConsumptionBeforeAnomalyIsNull()) 
				procesoBData.setNullAnomaliaConsumo();
			else procesoBData.setAnomaliaConsumo(theCenShpLDData.getConsumptionBeforeAnomaly ());
			
			if (!theCenShpLDData.getSteamTempBeforeIsNull()) 
				procesoBData.setMediaTempVapor(theCenShpLDData.getSteamTempBefore ()); 
			if (!theCenShpLDData.getLiquidTempBeforeIsNull()) 
				procesoBData.setMediaTempLiquido(theCenShpLDData.getLiquidTempBefore ()); 
			if (!theCenShpLDData.getPressureBeforeIsNull()) 
				procesoBData.setMediaPresion(theCenShpLDData.getPressureBefore ()); 
			// Unlike most fields, which keep the stored value when the request leaves them null,
			// laytime start is cleared when it is absent.
			if (theCenShpLDData.getLaytimeStartIsNull())
				procesoBData.setFechaPlanchaExtended(null);
			else 
				procesoBData.setFechaPlanchaExtended(new java.sql.Date(theCenShpLDData.getLaytimeStart().getTime ()));
			if (!theCenShpLDData.getOptimistLockBeforeIsNull()) 
				procesoBData.setOptimistLock(theCenShpLDData.getOptimistLockBefore ()); 

			//LEC_ANTORCHA
			if (!theCenShpLDData.getLecAntorchaBeforeIsNull()) 
				procesoBData.setLecAntorcha(theCenShpLDData.getLecAntorchaBefore ()); 


			//Mediciones Despues
			if (!theCenShpLDData.getIdProcessIsNull())
				procesoADData.setIdDescarga(theCenShpLDData.getIdProcess ());

			procesoADData.setFAd("D");//Despues
			if (!theCenShpLDData.getDateAfterIsNull()) {
				procesoADData.setFechaMedicionesExtended(new java.sql.Date(theCenShpLDData.getDateAfter().getTime()));
				procesoADData.setFechaMedicionesTs(new Timestamp(theCenShpLDData.getDateAfter().getTime()));			
			}				
			if (!theCenShpLDData.getConsumptionAfterIsNull()) 
				procesoADData.setConsumo(theCenShpLDData.getConsumptionAfter ()); 
    
			if (!theCenShpLDData.getConsumptionAfterUnitIsNull()){
				if (theCenShpLDData.getConsumptionAfterUnit()==1)
					procesoADData.setUnidadConsumo(true); //Tn
				else procesoADData.setUnidadConsumo(false); //Nm3
			}

			if (theCenShpLDData.getConsumptionAfterAnomalyIsNull()) 
				procesoADData.setNullAnomaliaConsumo();
			else procesoADData.setAnomaliaConsumo(theCenShpLDData.getConsumptionAfterAnomaly ());

			if (!theCenShpLDData.getSteamTempAfterIsNull()) 
				procesoADData.setMediaTempVapor(theCenShpLDData.getSteamTempAfter ()); 
			if (!theCenShpLDData.getLiquidTempAfterIsNull()) 
				procesoADData.setMediaTempLiquido(theCenShpLDData.getLiquidTempAfter ()); 
			if (!theCenShpLDData.getPressureAfterIsNull()) 
				procesoADData.setMediaPresion(theCenShpLDData.getPressureAfter ()); 
			if (theCenShpLDData.getLaytimeEndIsNull())
				procesoADData.setFechaPlanchaExtended(null);				
			else
				procesoADData.setFechaPlanchaExtended(new java.sql.Date(theCenShpLDData.getLaytimeEnd().getTime ())); 
			if (!theCenShpLDData.getOptimistLockAfterIsNull()) 
				procesoADData.setOptimistLock(theCenShpLDData.getOptimistLockAfter ()); 
			//LEC_ANTORCHA
			if (!theCenShpLDData.getLecAntorchaAfterIsNull()) 
				procesoADData.setLecAntorcha(theCenShpLDData.getLecAntorchaAfter ()); 
			
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));
			procesoBData.setFecHorActExtended(dtDate);
			procesoBData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));

			procesoADData.setFecHorActExtended(dtDate);
			procesoADData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));
			
			//MANTENIMIENTO
			if (theCenShpLDData.getIdProcessIsNull() || theCenShpLDData.getIdProcess() == 0)
			{
	  			// The parent row is inserted first because both process rows and the owner row
	  			// take their IdDescarga from the id it gets here.
	  			descargaData.newId(cenHeaderData.getConn ());
	  			descargaData.setFecHorCreacionExtended(dtDate);
  			    descargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
  			    descargaData.insert(cenHeaderData.getConn ());
  			    
	  			procesoBData.newId(cenHeaderData.getConn ());
	  			procesoBData.setIdDescarga(descargaData.getIdDescarga());
	  			procesoBData.setFecHorCreacionExtended(dtDate);
	  			procesoBData.setProgramaAct ("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
  			    procesoBData.insert(cenHeaderData.getConn ());
  			    procesoADData.newId(cenHeaderData.getConn ());
  			    procesoADData.setIdDescarga(descargaData.getIdDescarga());
  			    procesoADData.setFecHorCreacionExtended(dtDate);
  			    procesoADData.setProgramaAct ("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
				procesoADData.insert(cenHeaderData.getConn ());

				//Indicamos que se ha insertado una nueva descarga==>se inserta el propietario
				//de la misma
				//Propietario Descarga
				propietarioDescargaData.newId(cenHeaderData.getConn());
				propietarioDescargaData.setIdDescarga (descargaData.getIdDescarga()); 
				// A new discharge always starts with a single owner row whose client is -1.
				propietarioDescargaData.setIdCliente(-1); 
				propietarioDescargaData.setFecHorActExtended(dtDate);
				propietarioDescargaData.setCodUsuarioAct (Long.toString(cenHeaderData.getUser().getId()));
				propietarioDescargaData.setFecHorCreacionExtended(dtDate);
				propietarioDescargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
				propietarioDescargaData.insert(cenHeaderData.getConn());

				// On insert the result is [id, 1]; on update it is [id, current optimistic lock of
				// the discharge].
				aResults.add (new Long(descargaData.getIdDescarga ()));
  			    aResults.add (new Long(1));
  			    
  			    //Se registra en el histórico el estado 11
  			    historicDischarge(cenHeaderData,theResourceBundle,
 			    		descargaData.getIdDescarga(),_COD_STATUS_NOT_CALCULATED,
 			    		dtDate);

			}
			else
			{
				descargaData.update(cenHeaderData.getConn ());
				procesoBData.update(cenHeaderData.getConn ());
				procesoADData.update(cenHeaderData.getConn ());
				
  				aResults.add (new Long(theCenShpLDData.getIdProcess ()));
				aResults.add (new Long(descargaData.getOptimistLock()));

			}

			
			
			//Chequeamos si es carga de Enfriamiento y si hemos cambiado la secuencia
			m_cat.trace("Chequeamos si es carga de Enfriamiento");
			// The sequence number is read before managementSequence runs so that the old sequence
			// is still known afterwards; 0 means no sequence row was linked to this discharge.
			Vector vSecuencia = CenshpGcNumSecuencia.search(cenHeaderData.getConn(), "COD_DESCARGA="+descargaData.getIdDescarga(), "");
			long lSecuenciaOld = 0;
			if(!vSecuencia.isEmpty()) lSecuenciaOld = ((CenshpGcNumSecuencia)vSecuencia.get(0)).getNumSecuencia();
			
			// Proceso para la Gesti\u00f3n de los registros de secuencia
			
			managementSequence(cenHeaderData, theResourceBundle, 
					theCenShpLDData.getIdGcNumSeq(),
					theCenShpLDData.getOptimistLockSeq(),
					theCenShpLDData.getIdGcNumSeqPrevious(),
					descargaData.getIdBuque(), new java.sql.Timestamp(procesoBData.getFechaMediciones().getTime()),
					descargaData.getIdDescarga(), "D");
			
			//Chequeamos enfriamiento antes de guardar los datos de los tanques
			if(theCenShpLDData.getCargaDescarga().equals("C") && theCenShpLDData.getIdGcNumSeq() != lSecuenciaOld && lSecuenciaOld != 0){
				//Chequeamos la secuencia Nueva
				compruebaEnfriamiento(cenHeaderData, procesoBData, procesoADData, descargaData, theCenShpLDData.getIdGcNumSeq());			

				//Volvemos a chequear la de antes
				compruebaEnfriamiento(cenHeaderData, procesoBData, procesoADData, descargaData, lSecuenciaOld);
				
			} else{
				// Volvemos a chequear la secuencia
				compruebaEnfriamiento(cenHeaderData, procesoBData, procesoADData, descargaData, theCenShpLDData.getIdGcNumSeq());	
			}
			
			if (!theCenShpLDData.getProcessTankListIsNull())
			{
				iTamVector = theCenShpLDData.getProcessTankList().size();
				for (int i = 0; i < iTamVector; i++)
				{
					theCenShpLoadDischargeTankData = (CenShpLDData.CenShpLoadDischargeTankData)theCenShpLDData.getProcessTankList().elementAt(i);
					// Each tank is saved with the discharge id and the insert flag, after the
					// sequence and cooling checks.
					managementDischargeTank(cenHeaderData, theResourceBundle,theCenShpLoadDischargeTankData, descargaData.getIdDescarga(), bInsert, dtDate);
				}
			}
			
			//
			// TRATAMIENTO DE FECHAS DE BALANCES
			//
			strDate = formatter.format (procesoBData.getFechaMedicionesTs());
			 
			//Se toma la menor de las fechas de mediciones anterior y nueva.
			if (!bInsert){
				tNewDate = procesoBData.getFechaMedicionesTs();  
				if (tOldDate != null && tOldDate.before(tNewDate))
					tNewDate = tOldDate;
			}
			//Cogemos la inicial del día de gas a tratar
			 strDate = sDateFormatter.format(CenShpGcFicherosHelper.calcularDiaGas(tNewDate != null ? tNewDate : procesoBData.getFechaMedicionesTs())); 


			//
			//	Parametro enviado 1= Tratar todo. 
			//
			CenShpFechasBalancesHelper.updateDatesReports(cenHeaderData.getConn(), theResourceBundle,
									   CenShpShared.getGlobalCteString(cenHeaderData.getConn(),CenShpShared._CTE_TYPE_PLANTA,theResourceBundle),
											1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(cenHeaderData.getConn(), theResourceBundle,
									   CenShpShared.getGlobalCteString(cenHeaderData.getConn(),CenShpShared._CTE_TYPE_INF_DIARIO,theResourceBundle),
											1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(cenHeaderData.getConn(), theResourceBundle,
									   CenShpShared.getGlobalCteString(cenHeaderData.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO,theResourceBundle),
											1, strDate);
			
			return aResults;
		}
		catch (GcgcCorruptedRegisterException gcgce)
		{
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gcgce.toString() + "]");
			throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("CorruptedData"), -100);
		}
		catch (SQLException sqlE)
		{
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlE.toString() + "]");
			//
			//TRATAMIENTO DE ERRORES
			//
			throw new BusinessRuleException(-100,((CenShpResourceBundle) theResourceBundle).getString("ErrorWhileOperatingDatabase"), sqlE.toString() );
		}
		catch (BusinessRuleException bre) {
			// Business errors raised inside, such as lock conflicts, pass through unchanged
			// instead of becoming database errors.
			throw bre;
		}
	}


    /*
     * Helper for load and discharge processing.
     */
	
	/**
	 * set to 0 the field of cooling charge dependence
	 * and search existing definitive discharges to a charge of cooling date after of the final date of the cooling charge
	 * @param header 
	 * @param procesoBeforeData 
	 * @param procesoAfterData 
	 * @param descargaData discharge 
	 * @param lSecuencia sequence
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws BusinessRuleException
	 */		
private static void compruebaEnfriamiento(CenRqHeaderData header,CenshpProcesoDescarga procesoBeforeData, CenshpProcesoDescarga procesoAfterData, CenshpDescarga descargaData, long lSecuencia) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException { 

	// This pattern must match the TO_DATE mask 'YYYY/MM/DD HH24:MI:SS' in the query below. HH is
	// 24-hour, so 14:30 is written as 14:30:00, not 02:30:00. Changing one without the other
	// breaks the date comparison.
	SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");	

	
	// Comprobamos si es una carga de encfriamiento
	if (procesoBeforeData.getLecAntorcha()==0 && procesoBeforeData.getConsumo()==0 && procesoAfterData.getLecAntorcha()==0 && procesoAfterData.getConsumo()==0){
	//Si tiene todas las lecturas a 0 ---> ES UNA CARGA DE ENFRIAMIENTO
		
		Log.getInstance().trace("CARGA DE ENFRIAMIENTO.");
		Log.getInstance().trace("Lectura Medidor Antes Carga -->"+procesoBeforeData.getConsumo());
		Log.getInstance().trace("Lectura Medidor Antorcha Antes Carga -->"+procesoBeforeData.getLecAntorcha());
		Log.getInstance().trace("Lectura Medidor Despues Carga -->"+procesoAfterData.getConsumo());
		Log.getInstance().trace("Lectura Medidor Antorcha Despues Carga -->"+procesoAfterData.getLecAntorcha());
	
		
		// A cooling charge is flagged and never depends on another cooling charge. An id of 0
		// means no link.
		descargaData.setFlgEnfriamiento(true);
		descargaData.setIdCargaDescEnfriamiento(0);
		
		//Update
		descargaData.update(header.getConn());	
		
		//Si se ha cambiado las fechas de inicio o fin de una carga Enfriamiento
		//1.- se buscan cargas definitivas relacionadas con la de enfriamiento y se anulan las relaciones
		Vector<?> vCargasConEnfri=CenshpDescarga.search(header.getConn(), "ID_CARGA_DESC_ENFRIAMIENTO = "+descargaData.getIdDescarga(), "");
		
		CenshpDescarga descargaAnular=CenshpDescarga.read(header.getConn(), descargaData.getIdDescarga());
		Log.getInstance().trace("Se ha cambiado la fecha fin de la Carga de Enfriamiento. Se anulan las relaciones con cargas definitivas");
	
		// Every discharge that names this one as its cooling charge is unlinked first. This way,
		// if the cooling charge's start or end date moved, no link to it survives unless it is
		// rebuilt below.
		for (int i = 0; i < vCargasConEnfri.size(); i++) {
			descargaAnular = (CenshpDescarga) vCargasConEnfri.get(i);
			// anulamos la dependencia
			descargaAnular.setIdCargaDescEnfriamiento(0);
			// update
			descargaAnular.update(header.getConn());
		}
		
		//2.- se buscan las cargas definitivas con igual numero de secuencia, buque que no esten aprobadas, posteriores a la fecha de fin de la carga de Enfrimiento
		String str2=format.format(new Date(procesoAfterData.getFechaMedicionesTs().getTime()));
		// Selects arrival ('A') process rows of the same vessel and sequence whose discharge is
		// not a cooling charge and not approved. Rows measured exactly at the cooling end time are
		// included (>=).
		String strWhere = "F_AD = 'A' AND ID_DESCARGA IN(SELECT ID_DESCARGA FROM CENSHP_DESCARGA WHERE ID_DESCARGA IN( SELECT COD_DESCARGA FROM CENSHP_GC_NUM_SECUENCIA WHERE NUM_SECUENCIA= "+lSecuencia+") AND FLG_ENFRIAMIENTO = 0 AND ID_BUQUE = "+descargaData.getIdBuque()+" AND ESTADO <> '"+CenShpShared.getGlobalCteString(header.getConn(),"SHP_GC_ESTADO_APROBADA",header.getErrBundle())+"') AND FECHA_MEDICIONES >= TO_DATE ('"+str2+"' , 'YYYY/MM/DD HH24:MI:SS')";
		
		Log.getInstance().trace("Se buscan las cargas definitivas con igual numero de secuencia, buque que no esten aprobadas, posteriores a la fecha de fin de la carga de Enfrimiento: "+ descargaData.getIdDescarga());

		//Se buscan en CenshpProcesoDescarga la relacion con la descarga obtenida. Se encontraran las fecha a partir de la cual hay que buscar
		Vector<?> vCargaDefin = CenshpProcesoDescarga.search (header.getConn(), strWhere, "");
		
		//recorremos todas las cargas definitivas para enfriamiento
		for (int i = 0; i < vCargaDefin.size(); i++) {
			
			// Each definitive charge is relinked using its own measurement date, not the cooling
			// charge's date.
			CenshpProcesoDescarga procDesc = (CenshpProcesoDescarga) vCargaDefin.get(i);
			long loIdDescarga=procDesc.getIdDescarga();
			Date daFechaMedicion = new Date(procDesc.getFechaMedicionesTs().getTime());
			CenshpDescarga descargasDefi = CenshpDescarga.read(header.getConn(), loIdDescarga);
			//realizamos la actualizacion de la carga producida
			procesarCargasDefinitivas(header, descargasDefi, lSecuencia, daFechaMedicion);
			//Hacemos el update de la carga definitiva con la asociacion a la de enfriamiento
			descargasDefi.update(header.getConn());
		}


			
		
	} else {
	
		//Si no todas las lecturas son 0 ---> ES UNA CARGA DEFINITIVA
			
			//Se busca la carga de enfriamiento y se asocia a la carga producida
			//realizamos la actualizacion de la carga definitiva
			procesarCargasDefinitivas(header, descargaData, lSecuencia, procesoBeforeData.getFechaMediciones());																
			// Actualizamos la descarga
			descargaData.update(header.getConn());
		} // FIN DE COMPROBACION DE CARGA DE ENFRIAMEINTO
	}

/**
 * 
 * @param header 
 * @param descargaData 
 * @param loNumSeq long sequence
 * @param daFechaMedicion
 * @throws SQLException GcgcCorruptedRegisterException, CenBusinessRuleException
 */
public static void procesarCargasDefinitivas(CenRqHeaderData header, CenshpDescarga descargaData, long loNumSeq, Date daFechaMedicion) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
	{
		// Marks descargaData as definitive and links it to the nearest cooling charge, or to 0
		// when there is none. The flag and link change only in memory, so the caller must update
		// descargaData afterwards. Discharges that pointed at it are updated here.
		Log.getInstance().trace("CARGA DEFINITIVA.");
		
		//Se busca la carga de enfriamiento y se asocia a la carga producida
		long loIdCargaEnfriamiento=0; 

		//Se le mete un 0 al campo FLG_ENFRIAMIENTO
		descargaData.setFlgEnfriamiento(false);
		Log.getInstance().trace("Se pone a null el campo ID_CARGA_DESC_ENFRIAMIENTO, para la carga definitiva: "+descargaData.getIdDescarga());
		// A definitive charge cannot act as a cooling charge, so any discharge linked to it as one
		// is reset to 0.
		Vector<?> vCargasConEnfri=CenshpDescarga.search(header.getConn(), "ID_CARGA_DESC_ENFRIAMIENTO = "+descargaData.getIdDescarga(), "");
		
		CenshpDescarga descargaAnular=CenshpDescarga.read(header.getConn(), descargaData.getIdDescarga());
		for (int i = 0; i < vCargasConEnfri.size(); i++) {
			descargaAnular = (CenshpDescarga) vCargasConEnfri.get(i);
			// anulamos la dependencia
			descargaAnular.setIdCargaDescEnfriamiento(0);
			// update
			descargaAnular.update(header.getConn());
		
		}
				
		//Buscamos cargas de enfrimiento para asociar a la carga definitiva
		Log.getInstance().trace("Buscamos cargas de enfrimiento para asociar a la carga definitiva.");
		
		// The result replaces any previous link, including one set earlier by
		// compruebaEnfriamiento.
		loIdCargaEnfriamiento = obtenerCargaEnfriamiento(header.getConn(), loNumSeq, descargaData.getIdBuque(),daFechaMedicion);									
		
		descargaData.setIdCargaDescEnfriamiento(loIdCargaEnfriamiento);
	}

/**
 * search a CenshpProcesoDescarga of cooling charge
 * for the same sequence and vessel within a configurable number of days before the measurement date
 * @param conn 
 * @param loNumSeq long sequence 
 * @param idBuque long Id Vessel
 * @param daFechaMedicion Date measurement date
 * @return long Id of cooling charge, 0 if none
 * @throws CenBusinessRuleException
 * @throws SQLException
 */
private static long obtenerCargaEnfriamiento(Connection conn, long loNumSeq, long idBuque, Date daFechaMedicion) throws CenBusinessRuleException, SQLException
{
	// Returns the id of the latest departure ('D') cooling charge of the same sequence and vessel
	// measured within the configured number of days before daFechaMedicion. Both bounds are
	// inclusive. Returns 0 when nothing matches.
	int numDias=0;
	long lIdCargaEnfriamiento=0;
	
	//Obtenemos el numero de dias de configuracion para buscar la carga de enfriamiento correspondiente
	numDias = (new Integer(CenShpShared.getNumDiasCargaEnfriamiento())).intValue();
	
	//formato de fecha para las consultas
	SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");	

	
	Log.getInstance().trace("Numero de días para buscar la carga de enfriamiento: "+numDias);
	
	//calculo el intervalo de la fecha de medicion de la primera carga - X dias que seran configurables
	Calendar cFechaInicio = Calendar.getInstance();
	// The days are subtracted on a Calendar holding a copy, so the caller's Date is not altered.
	// Calendar.DATE also rolls month and year boundaries.
	cFechaInicio.setTime(new Date(daFechaMedicion.getTime()));
	/* --- Decrement the days number of dates ---*/
	cFechaInicio.add(Calendar.DATE, -numDias);
	
	// Example: with numDias 3 and a measurement on day D at 10:00:00, the window runs from day D-3
	// at 10:00:00 to day D at 10:00:00. With numDias 0 the window is that single instant.
	String sFechaInicio = format.format(cFechaInicio.getTime());
	String sFechaMedicion = format.format(new Date(daFechaMedicion.getTime()));
		
	//se buscan las cargas de enfriamiento de la misma secuencia del mismo buque con fechas de mediciones entre la carga definitiva - n dias y la carga definitiva
	
	String strWhere = "F_AD = 'D'"+
				" AND ID_DESCARGA IN(SELECT ID_DESCARGA FROM CENSHP_DESCARGA"+ 
				" WHERE ID_DESCARGA IN( SELECT COD_DESCARGA FROM CENSHP_GC_NUM_SECUENCIA"+ 
				" WHERE NUM_SECUENCIA= "+loNumSeq+")"+
				" AND FLG_ENFRIAMIENTO = 1"+
				" AND ID_BUQUE = "+idBuque+")"+
				" AND FECHA_MEDICIONES >= TO_DATE ('"+sFechaInicio+"' , 'YYYY/MM/DD HH24:MI:SS')"+ 
				" AND FECHA_MEDICIONES <= TO_DATE ('"+sFechaMedicion+"' , 'YYYY/MM/DD HH24:MI:SS')";		
		
		Log.getInstance().trace("Busca cargas con FLG_ENFRIAMIENTO =1, para el mismo buque, secuencia que la Carga Definitiva");
		
		//Se buscan en CenshpProcesoDescarga las descargas de enfriamiento anteriores a la carga definitiva
		Vector<?> vCargaEnfri = CenshpProcesoDescarga.search (conn,strWhere,"FECHA_MEDICIONES DESC");
		
		//cogemos la primera, es la que mas cerca tiene la fecha de mediciones respecto de la carga definitiva
		if (!vCargaEnfri.isEmpty()){
			
			// The list is sorted by FECHA_MEDICIONES descending, so element 0 is the cooling
			// charge measured closest before the definitive charge.
			CenshpProcesoDescarga procDesc = (CenshpProcesoDescarga) vCargaEnfri.get(0);
			lIdCargaEnfriamiento=procDesc.getIdDescarga();
					}

	return lIdCargaEnfriamiento;
}


/**
 *	Method for tank treatment (discharges/loads) -> insert or update data
 * @param header
 * @param bundle
 * @param tankData
 * @param lIdProcess
 * @param bInsert
 * @throws BusinessRuleException
 */
public static void managementDischargeTank(CenRqHeaderData header, ResourceBundle bundle, CenShpLDData.CenShpLoadDischargeTankData tankData, long lIdProcess, boolean bInsert, Date dtDate)
	throws BusinessRuleException
{
	// Inserts or updates the tank row of a load/discharge process. On update the row is found by
	// process id, tank id and A/D flag. A missing row gives RegisterNotFound and a different
	// optimistic lock gives RegisterWasModified, both with code 100.
	CenshpDescargaTanque descargaTanqueData = null;
	Log logInstance = null;

	logInstance = Log.getInstance();
	logInstance.trace("[" +
			                  new Timestamp(System.currentTimeMillis()).toString() +
			                  "]: Comienzo del método managementDischargeTank");

	try
	{
		//COMIENZA INSERT O UPDATE
		// Alta de la tabLa secundaria
		if (bInsert) {
			descargaTanqueData = new CenshpDescargaTanque();
		} else {
			descargaTanqueData = CenshpDescargaTanque.read(header.getConn(),lIdProcess, tankData.getIdTank(), tankData.getFlagAD());
			// Comprueba que el registro no haya sido modificado
			if (descargaTanqueData == null) {
				Object[] registerNotFound = {
						"TANK: " + lIdProcess};
				throw new BusinessRuleException(
						((CenShpResourceBundle) bundle).getString(
								"RegisterNotFound",
								registerNotFound), 100);
			} else {
				if (descargaTanqueData.getOptimistLock() != tankData.getOptimistLock()) {
					throw new BusinessRuleException(
							((CenShpResourceBundle) bundle).getString(
									"RegisterWasModified"), 100);
				}
			}

		} // Fin else
		// Crea el objeto de datos
		if (!tankData.getVolumeIsNull()) {
			// Values flagged as null are not written. On update the stored value is kept, and on
			// insert the field is left unset.
			descargaTanqueData.setVolumen(tankData.getVolume());
		}

		if (!tankData.getLiquidTempIsNull()) {
			descargaTanqueData.setMediaTempLiquido(tankData.getLiquidTemp());
		}

		if (!tankData.getVaporTempIsNull()) {
			descargaTanqueData.setMediaTempVapor(tankData.getVaporTemp());
		}

		descargaTanqueData.setFecHorActExtended(dtDate);
		descargaTanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

		// Key fields, the creation date and the program name are set only on insert. On update
		// they identify the existing row and stay unchanged.
		if (bInsert) {
			descargaTanqueData.newId(header.getConn());
			descargaTanqueData.setIdDescarga(lIdProcess);
			descargaTanqueData.setIdTanque(tankData.getIdTank());
			descargaTanqueData.setFAd(tankData.getFlagAD());
			descargaTanqueData.setFecHorCreacionExtended(dtDate);
			descargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			descargaTanqueData.insert(header.getConn());
		} else {
			descargaTanqueData.update(header.getConn());
		} // Fin else
	} // Fin del try

	catch (GcgcCorruptedRegisterException e) {
		logInstance.error("[" +
										  new Timestamp(System.currentTimeMillis()).toString() +
										  "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),-100);

	} catch (SQLException e) {
		logInstance.error("[" +
										  new Timestamp(System.currentTimeMillis()).toString() +
										  "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100,((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"),
				e.toString());
	} catch (BusinessRuleException e) {
		// Business rule errors pass through unchanged. Only corrupted-register and SQL errors are
		// turned into messages with code -100.
		throw e;
	} // Fin del catch

	//TERMINA INSERT O UPDATE

} // Fin del management


	/**
	 * Method for treatment of the table Historic of Process (IInsert)
	 *  @param header
	 *  @param bundle
	 *  @param lIdProcess
	 *  @param lStatus
	 *  @throws BusinessRuleException
	 */
	public static void historicDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lStatus, Date dtDate)
	throws BusinessRuleException {
		// Always inserts a new history row and never updates one. Creation and update timestamps
		// both take dtDate.
		CenshpHistoricoDescargas historicData = null;
		Log logInstance = null;

		logInstance = Log.getInstance();
		logInstance.trace("[" +
				                  new Timestamp(System.currentTimeMillis()).toString() +
				                  "]: Comienzo del método historicDischarge");
		try {
			//COMIENZA INSERT
			// Alta de la tabLa secundaria
			historicData = new CenshpHistoricoDescargas();
			historicData.setIdDescarga(lIdProcess);
			historicData.setStatus(lStatus);
			historicData.setFecHorActExtended(dtDate);
			historicData.setFecHorCreacionExtended(dtDate);
			historicData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			historicData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			historicData.newId(header.getConn());
			// Inserción de los datos
			historicData.insert(header.getConn());
		}catch (SQLException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(-100,
					((CenShpResourceBundle) bundle).getString(
							"ErrorWhileOperatingDatabase"), e.toString());
		}
	} // Fin del historic de procesos


public static void deleteLD(CenRqHeaderData header, ResourceBundle bundle,long lIdProcess, String szLDFlag, long lOptimistLock)
	throws	BusinessRuleException {
	// Comienza el borrado
	try {
		// Only "L" deletes a load, and any other flag deletes a discharge. A null flag throws
		// NullPointerException before either runs.
		if (szLDFlag.equals("L")) {
			//Se borra la carga
			deleteLoad(header, bundle, lIdProcess, lOptimistLock);
		} else {
			//Se borra la descarga
			deleteDischarge(header, bundle, lIdProcess, lOptimistLock);
		}
	} catch (BusinessRuleException e) {
		throw e;
	} // Fin del catch
	// Termina el borrado
} // Fin de la cancelacion de datos

/**
 * Method to delete a charge
 * @param header
 * @param bundle
 * @param lIdProcess
 * @param lOptimistLock
 * @throws BusinessRuleException
 */
public static void deleteLoad(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock)
		throws BusinessRuleException{
		
		// Deletes a load and everything hanging from it. Existence, optimistic lock and state are
		// checked first, so a rejected delete removes nothing. Dependent rows go before the load
		// row: processes, tanks, meters, history, PI data, owners, then sequences. The detailed
		// data is deleted last.
		CenshpCarga cargaData = null;
		CenshpProcesoCarga procesoCargaData = null;
		CenshpCargaTanque cargaTanqueData = null;
		CenshpCargaMedidor cargaMedData = null;
		CenshpDatosPi datosPIData = null;
		CenshpHistoricoCargas historicCargaData = null;
		CenshpPropietarioCarga propietCargaData = null;
		CenshpGcNumSecuencia secuenciaData = null;
		
		Vector<?> vListCargaTanques = null;
		Vector<?> vListCargaMedidores = null;
		Vector<?> vListProcesoCarga = null;
		Vector<?> vListDataPi = null;
		Vector<?> vListHistoricCarga = null;
		Vector<?> vListPropietCarga = null;
		Vector<?> vListSecuencia = new Vector<Object>(); 
		
		int iNTanks = 0, iNMed = 0, iNProccess = 0, iNDataPi = 0, iNHistoric=0, iNPropiet=0, iNSequence=0;		
		
		String strDate = "";
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");		
		
		Log logInstance = null;
		logInstance = Log.getInstance();		
		
		try
		{					
			
			// Lectura de CenshpCarga
			cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
			
			// Comprueba que el registro no haya sido moficado o eliminado
			
			if (cargaData == null) {
				Object[] registerNotFound = {
						"LOAD_ID: '" + lIdProcess };
				throw new BusinessRuleException(
						((CenShpResourceBundle) bundle).getString(
								"RegisterNotFound",registerNotFound), 100);
			} else {
				// The caller must pass the lock value it read. Any difference means another change
				// happened in between, and the delete is refused.
				if (cargaData.getOptimistLock() != lOptimistLock) {
					throw new BusinessRuleException(
							((CenShpResourceBundle) bundle).getString(
									"RegisterWasModified"), 100);
				}
			}
			
			//Si la charge se ha descargado al viejo se muestra mensaje
			if (cargaData.getEstado()==_COD_STATUS_APPROVED){ //DESCARGADO AL VIEJO			
				throw new BusinessRuleException(
					((CenShpResourceBundle) bundle).getString("DownloadNotDelete"),100);
			
			}					
			
			/*******************************************************************************/
			//Comprobamos si tiene Procesos de Carga relacionadas
			vListProcesoCarga = CenshpProcesoCarga.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);			
			iNProccess = vListProcesoCarga.size(); 
			
			if (iNProccess != 0)
			{
				//Si los hay se recorren y se borran
				for (int x = 0; x < iNProccess; ++x)
				{
					// Lectura de CenshpProcesoCarga. Almacena el registro a eliminar
					procesoCargaData = (CenshpProcesoCarga) vListProcesoCarga.elementAt(x);					
					
					//Borrado del objeto
					procesoCargaData.delete(header.getConn());
					
					//Se realiza el updateDates
					if (procesoCargaData.getFAd().equals("A")){
						// Only arrival ('A') processes trigger report date updates. The
						// measurement date is cut to yyyy-MM-dd, so the three report types are
						// refreshed for that whole day. The in-memory object still holds the date
						// after its row is deleted.
						strDate = formatSimpleDate.format(procesoCargaData.getFechaMediciones());
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA,bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DIARIO,bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO,bundle), 1, strDate);
					}
					
				}				
			}
			
			
			/*******************************************************************************/			
			//Comprobamos si tiene tanques relacionados
			vListCargaTanques = CenshpCargaTanque.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);	
			iNTanks = vListCargaTanques.size();    
			
			if (iNTanks != 0)
			{
				//Si los hay se recorren y se borran
				for (int y = 0; y < iNTanks; ++y)
				{
					// Lectura de CenshpCargaTanque. Almacena el registro a eliminar
					cargaTanqueData = (CenshpCargaTanque) vListCargaTanques.elementAt(y);						
					
					//Borrado del objeto
					cargaTanqueData.delete(header.getConn());					
					
				}				
			}			
			
			/*******************************************************************************/	
			//Comprobamos si tiene medidores relacionados
			vListCargaMedidores = CenshpCargaMedidor.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);
			iNMed = vListCargaMedidores.size();  
			
			if (iNMed != 0)			{			
				//Si los hay se recorren y se borran
				for (int z = 0; z < iNMed; ++z){
					// Lectura de CenshpCargaMedidor. Almacena el registro a eliminar
					cargaMedData = (CenshpCargaMedidor) vListCargaMedidores.elementAt(z);						
					
					//Borrado del objeto
					cargaMedData.delete(header.getConn());					
					
				}				
			}			
			
			/*******************************************************************************/
			//Comprobamos si tiene historico las cargas
			vListHistoricCarga = CenshpHistoricoCargas.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);			
			iNHistoric = vListHistoricCarga.size();
			
			if (iNHistoric != 0){
				//Si los hay los recorremos y se borran
				for (int w = 0; w < iNHistoric; ++w){
					// Lectura de CenshpHistoricoCargas. Almacenalos registros a eliminar
					historicCargaData = (CenshpHistoricoCargas) vListHistoricCarga.elementAt(w);	
					
					//Borrado del objeto
					historicCargaData.delete(header.getConn());							
					
				}				
			}
			
			/*******************************************************************************/	
			//Comprobamos los datos relacionados en CenshpDatosPi. (IE: Borrado)
			
				
			vListDataPi = CenshpDatosPi.search(header.getConn(), "COD_CARGA = '"+cargaData.getCodCarga()+"' AND F_LNG_BOIL IN ('L', 'B')", null);
			// PI data is keyed by COD_CARGA, not ID_CARGA, and only rows with F_LNG_BOIL 'L' or
			// 'B' are removed.
			iNDataPi = vListDataPi.size();
			
			if (iNDataPi != 0){					
				//Si los hay los recorremos y se borran
				for (int z = 0; z < iNDataPi; ++z){
					// Lectura de CenshpDatosPi. Almacena el registro a eliminar
					datosPIData = (CenshpDatosPi) vListDataPi.elementAt(z);						
					
					//Borrado del objeto
					datosPIData.delete(header.getConn());					
					
				}				
			}	
			
			
			/*******************************************************************************/	
			//Comprobamos el propietario carga
			vListPropietCarga = CenshpPropietarioCarga.search(header.getConn(), "ID_CARGA = '"+cargaData.getIdCarga()+"'", null);
			iNPropiet = vListPropietCarga.size();
			
			if (iNPropiet != 0){					
				//Si los hay los recorremos y se borran
				for (int z = 0; z < iNPropiet; ++z){
					// Lectura de CenshpPropietarioCarga. Almacena el registro a eliminar
					propietCargaData = (CenshpPropietarioCarga) vListPropietCarga.elementAt(z);						
					
					//Borrado del objeto
					propietCargaData.delete(header.getConn());					
					
				}				
			}
		  
			
			/*******************************************************************************/
			//Comprobamos si la carga tiene una secuencia asociada (Se deben liberar los valores)
			vListSecuencia = CenshpGcNumSecuencia.search(header.getConn(), "COD_CARGA = '"+lIdProcess+"'", "");
			// Sequence rows are matched on COD_CARGA against the process id. They are released
			// before the load row is deleted, while cargaData still supplies the vessel and load
			// id passed along.
			iNSequence = vListSecuencia.size();				

			if (iNSequence != 0){					
				//Si los hay los recorremos y se liberan
				for (int z = 0; z < iNSequence; ++z){
					// Lectura de CenshpGcNumSecuencia. Almacena el registro a tratar
					secuenciaData = (CenshpGcNumSecuencia) vListSecuencia.elementAt(z);						

					// Se llama al método que gestiona las secuencias
					CenShpLoadDischargeHelper.managementSequence(header, bundle, 0L, 0L,
							secuenciaData.getIdGcNumSecuencia(), cargaData.getIdBuque(),
							new Timestamp(System.currentTimeMillis()), cargaData.getIdCarga() ,"L");					
					
				}				
			}
		 

			/*******************************************************************************/	
			//Borrado del objeto Carga
			cargaData.delete(header.getConn());		
			
			//Se borran los datos detallados asociados a esa carga
    			CenShpLDDetailedHelper.deleteDetailedLD(header, bundle, lIdProcess, "L");	
			
			
		} //Fin del try				

		catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" +
											  new Timestamp(System.currentTimeMillis()).toString() +
											  "]: Error [" + e.toString() + "]");
			// Corrupted-register errors are reported with code -100, unlike the rule errors above,
			// which use 100.
			throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),-100);
			
		} catch (SQLException e) {
			logInstance.error("[" +
											  new Timestamp(System.currentTimeMillis()).toString() +
											  "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"),
					e.toString());
		} catch (BusinessRuleException e) {
			throw e;
		} // Fin del catch
	
		//TERMINA EL BORRADO				
		
}	


    /*
     * Static operations on loads and discharges: delete, approve, unlock and final calculation. Every
     * method works on the connection held by the header and reports failures as BusinessRuleException
     * with texts from the bundle, which must be a CenShpResourceBundle or the cast throws
     * ClassCastException.
     */
	
	/**
	 * This method is used to delete a discharge, and it will also delete the fields associated with
	 * this discharge from the different databases. Its mandatory fields are:
	 * <OL type="I">
	 * 	<LI> ID Discharge / Process (lIdProcess)
	 * 	<LI> Optimist Lock (lOptimistLock)
	 * </OL>
	 * 
	 * @param header			User session data
	 * @param lIdProcess		Document number of the discharge
	 * @param lOptimistLock		Control system 
	 * @return					No return variables
	 * @exception BusinessRuleException
	 */
	public static void deleteDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException {
		
		// Data objects
		CenshpDescarga 					descargaData = null;
		CenshpProcesoDescarga			procesoDescargaData = null;
		CenshpDescargaTanque			descargaTanqueData = null;	
		CenshpDatosPi					datosPiData = null;
		CenshpHistoricoDescargas		historicDescargaData = null;
		CenshpPropietarioDescarga		propietDescargaData = null;
		CenshpGcNumSecuencia			secuenciaData = null;
		
		// Data vectors
		Vector 							vListDescargaTanques = null;
		Vector 							vListProcesoDescarga = null;	
		Vector 							vListDataPi = null;
		Vector 							vListHistoricDescarga = null;
		Vector 							vListPropietDescarga = null;	
		Vector 							vListSecuencia = new Vector(); 
		
		// Controllers
		int								iNTanks = 0;
		int								iNProccess = 0;
		int								iNDataPi = 0;
		int								iNHistoric = 0;
		int								iNPropiet = 0;
		int								iNSequence = 0;
		
		// Date
		Timestamp 						daFecDespuesCarga = null;
		
		// ID
		long							lNumSecuencia = 0;
		
		String 							strDate = "";
		// A new formatter is built per call because SimpleDateFormat keeps mutable state and this
		// static method is shared by every caller.
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
		
		// Log file
		Log 							logInstance = null;
		logInstance = Log.getInstance();
		

		try {

			// Read the discharge
			descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
			// Existence, optimistic lock and status are all checked before the first delete, so a
			// request rejected here leaves every table unchanged.
			if (descargaData == null ) {
				Object[] header_params = {	"DISCHARGE_ID: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}

			// Compara los bloqueos optimistas	
			if (descargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Comprobacion de no puede borrar descarga si su estado es Completada(13)
			if (descargaData.getEstado() == _COD_STATUS_APPROVED){
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("DownloadNotDelete"),100);
			}
			
			// Buscar el numero de Procesos de la descarga
			vListProcesoDescarga = CenshpProcesoDescarga.search(header.getConn(), "ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			// Child rows are removed first and the discharge row last, in this order: process
			// rows, tanks, history, Pi data, owners, then sequences.
			iNProccess = vListProcesoDescarga.size();

			// Borrar PROCESOS DESCARGA
			if (iNProccess != 0 ) {
				for (int x = 0; x < iNProccess; x++) {
					
					procesoDescargaData = (CenshpProcesoDescarga) vListProcesoDescarga.elementAt(x);
					
					String strDateIni = "";
					String strDateFin = "";
					
					
					// The two dates feed only the log line below. Each row fills one of them and
					// leaves the other empty.
					if(procesoDescargaData.getFAd().equals("A")) {
						
						strDateIni = formatSimpleDate.format(procesoDescargaData.getFechaMediciones());
					} else {
						
						strDateFin = formatSimpleDate.format(procesoDescargaData.getFechaMediciones());
					}
					
					logInstance.detail("Se va a eliminar la descarga : " + descargaData.getIdDescarga() + " con estado: " + descargaData.getEstado()
					+ ". Con Fecha Inicio: " + strDateIni +" y Fecha Fin: " + strDateFin);
					
					procesoDescargaData.delete(header.getConn());
					
					// The process object is still in memory after its delete, so its flag and
					// dates can be read here. For "A" rows the gas day of the measurement is
					// formatted as yyyy-MM-dd, and that same date is pushed to the plant, daily
					// report and aggregated report dates.
					if(procesoDescargaData.getFAd().equals("A")) {
						
						// Cálculo del día gas a partir de la fecha de mediciones del proceso de descarga.
						strDate = formatSimpleDate.format(CenShpGcFicherosHelper.calcularDiaGas(procesoDescargaData.getFechaMedicionesTs()));
						// This is overwritten on every "A" row, so after the loop it holds the
						// time of the last one and stays null when there is none.
						daFecDespuesCarga = procesoDescargaData.getFechaMedicionesTs();
						// Actualizamos la fecha del Info. diario
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DIARIO, bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strDate);

					}
					
				}
			}
				

			// Buscar DESCARGA TANQUES
			vListDescargaTanques = CenshpDescargaTanque.search(header.getConn(),"ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			iNTanks = vListDescargaTanques.size();

			// Borrar DESCARGA TANQUES
			if (iNTanks != 0 ) {
				for (int y = 0; y < iNTanks; y++) {
					descargaTanqueData = (CenshpDescargaTanque) vListDescargaTanques.elementAt(y);
					descargaTanqueData.delete(header.getConn());	
				}
			}


			// Buscar HISTORICOS DESCARGA
			vListHistoricDescarga = CenshpHistoricoDescargas.search(header.getConn(),"ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			iNHistoric = vListHistoricDescarga.size();

			// Borrar PI HISTORICOS DESCARGA
			if (iNHistoric != 0) {  
				for (int w = 0; w < iNHistoric; w++) {	
					historicDescargaData = (CenshpHistoricoDescargas) vListHistoricDescarga.elementAt(w);
					historicDescargaData.delete(header.getConn());	
				}
			}
			
			
			// FLG_BOIL Datos Pi (puede ser L, B o P)
			vListDataPi = CenshpDatosPi.search(header.getConn(), "COD_CARGA = '"+descargaData.getIdDescarga()+"' AND F_LNG_BOIL IN ('l', 'b')", null);
			// Only Datos Pi rows whose F_LNG_BOIL is 'l' or 'b' are removed, and rows with any
			// other flag value stay. Rows are matched on COD_CARGA against the discharge id.
			iNDataPi = vListDataPi.size();

			// Borrar PI DATOS PI
			if (iNDataPi != 0) {
				for (int z = 0; z < iNDataPi; z++) {
					datosPiData = (CenshpDatosPi) vListDataPi.elementAt(z);
					datosPiData.delete(header.getConn());	
				}
			}				
				
			// Buscar los propietarios de la DESCARGA
			vListPropietDescarga = CenshpPropietarioDescarga.search(header.getConn(),"ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			iNPropiet = vListPropietDescarga.size();

			// Borrar PI PROPIETARIOS DESCARGA				
			if (iNPropiet != 0) {
				for (int z = 0; z < iNPropiet; z++) {
					propietDescargaData = (CenshpPropietarioDescarga) vListPropietDescarga.elementAt(z);
					propietDescargaData.delete(header.getConn());		
				}	
			}
				
			vListSecuencia = CenshpGcNumSecuencia.search(header.getConn(),"COD_DESCARGA = '"+lIdProcess+"'","");
			// Sequence rows are looked up by the requested lIdProcess, not by the id read from the
			// discharge. Each row is passed to managementSequence with flag "D" and the current
			// time.
			iNSequence = vListSecuencia.size();
			// comprobar los procesos de pruebas en la tabla Gcm_Secuencia				
			if (iNSequence != 0) {
				for (int z = 0; z < iNSequence; z++) {
					secuenciaData = (CenshpGcNumSecuencia) vListSecuencia.elementAt(z);	
					lNumSecuencia = secuenciaData.getNumSecuencia();			
					managementSequence(header, bundle, 0, 0, secuenciaData.getIdGcNumSecuencia(), 
									descargaData.getIdBuque(), new Timestamp(System.currentTimeMillis()), descargaData.getIdDescarga(), "D");	
				}
			}
			
			// 9)	Si la descarga a borrar es de enfriamiento, debemos recuperar todas las cargas que descargaron enfriamiento con esta descarga,
			//		recalcular la de Propiedad y definitiva y resetear el ID Descarga de enfriamiento en estas cargas a 0.
			if(descargaData.getFlgEnfriamiento() && descargaData.getFlgCargaDescarga().equals("C")){
				// Cooling links are undone only when the discharge is flagged as cooling and its
				// load/discharge flag is "C".
				logInstance.detail("Desasociacion de cargas de enfriamiento");
				Vector vCargas = CenshpDescarga.search(header.getConn(), "ID_CARGA_DESC_ENFRIAMIENTO = "+ descargaData.getIdDescarga(), "");
				for(int i=0; i<vCargas.size();i++){
					CenshpDescarga carga = (CenshpDescarga) vCargas.get(i);
					// Each load that cooled down with this discharge is re-processed using values
					// left by the earlier loops. lNumSecuencia is the number of the last sequence row
					// found, and daFecDespuesCarga is the measurement time of the last "A" process
					// row.
					procesarCargasDefinitivas(header, carga,lNumSecuencia, new Date(daFecDespuesCarga.getTime()));
					// The link is cleared to 0 and each load is saved before the discharge row is
					// deleted, so no load keeps pointing at a removed discharge.
					carga.setIdCargaDescEnfriamiento(0);
					carga.update(header.getConn());
				}
			}
			// Borrar la descarga
			descargaData.delete(header.getConn());
			
			// Borramos los apuntes detallados asociados
			CenShpLDDetailedHelper.deleteDetailedLD(header, bundle, lIdProcess, "D");

			
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		} catch (SQLException e) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (BusinessRuleException e) {			
			// Validation failures are rethrown unchanged so they keep code 100. Only database and
			// corrupted-record errors become code -100 messages.
			throw e;
		}	
	}

	/* Approves a load or a discharge.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param szLDFlag		Load / Discharge flag.
	 * @param lOptimistLock	Control System.
	 * @return 				No return variables.
	 * @exception BusinessRuleException
	 */
	public static void approveLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag, long lOptimistLock) throws BusinessRuleException {
		
		// Log file
		Log 			logInstance = null;
		logInstance = Log.getInstance();
		
		
		try {
			
			// Any flag other than "L", including an empty string, is treated as a discharge, and a
			// null flag throws NullPointerException.
			if (szLDFlag.equals("L")) {
				
				approveLoad(header, bundle, lIdProcess, lOptimistLock);
			} else {
				
				approveDischarge(header, bundle, lIdProcess, lOptimistLock);
			}

		} catch (BusinessRuleException e) {
			
			throw e;
		} catch (InvalidResult e) {
			
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("InvalidRequestXMLFormat"),e.toString());
		}
		
	}

	/* Approves a load. Changes its status to Completed.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void approveLoad(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpCarga				cargaData = null;
		
		// Log file
		Log 					logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método approveLoad");
		
		try {
			
			cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
			
			// Check that the load exists and has not been modified
			if (cargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (cargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			cargaData.setEstado(_COD_STATUS_APPROVED); // Completed
			// Status 13 marks the load completed. The same date goes to the record and to its
			// history row so both match.
			cargaData.setFecHorActExtended(dtDate);
			cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			cargaData.update(header.getConn());
			
			// The history row carries status 13 and leaves the remaining values empty or zero.
			historicLoad(header, bundle, lIdProcess, cargaData.getCodCarga(), _COD_STATUS_APPROVED, "", 0, 0, 0, 0, 0, dtDate);	
			
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}
	
	/* Approves a discharge. Changes its status to Completed.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void approveDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpDescarga					descargaData = null;
		
		// Log file
		Log 							logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método approveDischarge");
		
		try {
			
			descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
			
			// Check that the discharge exists and has not been modified
			if (descargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (descargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			descargaData.setEstado(_COD_STATUS_APPROVED);
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			descargaData.update(header.getConn());
			
			// History is written after the update, with the same status and date.
			historicDischarge(header,bundle,lIdProcess, _COD_STATUS_APPROVED, dtDate);

			// Obtenemos el id carga descarga enfriamiento -------------------------------------------------------
			long loIdCargaEnfriamiento = descargaData.getIdCargaDescEnfriamiento();
			
			// Change its status and update data
			if(loIdCargaEnfriamiento != 0 && descargaData.getFlgCargaDescarga().equals("C")){
				// The linked cooling record is moved to the same status and date and gets its own
				// history row. Only the lock of the requested discharge is compared.
				CenshpDescarga descEnfriamiento = CenshpDescarga.read(header.getConn(), loIdCargaEnfriamiento);
				descEnfriamiento.setEstado(_COD_STATUS_APPROVED);
				descEnfriamiento.setFecHorActExtended(dtDate);
				descEnfriamiento.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				descEnfriamiento.update(header.getConn());
				
				historicDischarge(header,bundle,loIdCargaEnfriamiento, _COD_STATUS_APPROVED, dtDate);
			}
			
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}

	/* Unlock a load or a discharge.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param szLDFlag		Load / Discharge flag.
	 * @param lOptimistLock	Control System.
	 * @return 				No return variables.
	 * @exception BusinessRuleException
	 */
	public static void unlockLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag, long lOptimistLock) throws BusinessRuleException {
		
		// Log file
		Log 			logInstance = null;
		logInstance = Log.getInstance();
		
		
		try {
			
			if (szLDFlag.equals("L")) {
				
				unlockLoad(header, bundle, lIdProcess, lOptimistLock);
			} else {
				
				unlockDischarge(header, bundle, lIdProcess, lOptimistLock);
			}

		} catch (BusinessRuleException e) {
			
			throw e;
		} catch (InvalidResult e) {
			
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("InvalidRequestXMLFormat"),e.toString());
		}
		
	}

	/* Unlocks a load. Changes its status to Load validated in final object.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void unlockLoad(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpCarga				cargaData = null;
		
		// Log file
		Log 					logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método unlockLoad");
		
		try {
			
			cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
			
			// Check that the load exists and has not been modified
			if (cargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (cargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			cargaData.setEstado(_COD_STATUS_CALCULATED); // Load validated
			// Status 12 returns the load to validated, mirroring approveLoad with 12 instead of
			// 13.
			cargaData.setFecHorActExtended(dtDate);
			cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			cargaData.update(header.getConn());
			
			// The history row records the return to status 12 with the same date as the record
			// update.
			historicLoad(header, bundle, lIdProcess, cargaData.getCodCarga(), _COD_STATUS_CALCULATED, "", 0, 0, 0, 0, 0, dtDate);	
			
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}
	
	/* Unlocks a discharge. Changes its status to In Final Object.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void unlockDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpDescarga					descargaData = null;
		
		// Log file
		Log 							logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método unlockDischarge");
		
		try {
			
			descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
			
			// Check that the discharge exists and has not been modified
			if (descargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (descargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			descargaData.setEstado(_COD_STATUS_CALCULATED);
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			descargaData.update(header.getConn());
			
			historicDischarge(header, bundle, lIdProcess, _COD_STATUS_CALCULATED, dtDate);

			// Obtenemos el id carga descarga enfriamiento -------------------------------------------------------
			long loIdCargaEnfriamiento = descargaData.getIdCargaDescEnfriamiento();
			
			// Change its status and update data
			if(loIdCargaEnfriamiento != 0 && descargaData.getFlgCargaDescarga().equals("C")){
				// This mirrors approveDischarge, so the linked cooling record follows the
				// discharge back to status 12 and gets its own history row.
				CenshpDescarga descEnfriamiento = CenshpDescarga.read(header.getConn(), loIdCargaEnfriamiento);
				descEnfriamiento.setEstado(_COD_STATUS_CALCULATED);
				descEnfriamiento.setFecHorActExtended(dtDate);
				descEnfriamiento.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				descEnfriamiento.update(header.getConn());
				
				historicDischarge(header, bundle, loIdCargaEnfriamiento, _COD_STATUS_CALCULATED, dtDate);
			}
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}

	/**
	 * Begin calculating the final results of the load or download.
	 * Mandatory fields are:
	 * 
	 * <OL type="I">	
	 *  <LI> ID (lIdProcess)
	 *  <LI> Flag: LOAD or DISCHARGE (szLDFlag)
	 * </OL>
	 * 
	 * @param header       Session data
	 * @param lIdProcess   Document ID.
	 * @param szLDFlag		"L" is the load "D" for discharging.
	 * @return				No.
	 * @exception BusinessRuleException
	 */
	public static void calculateLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag) throws BusinessRuleException {
		

		// Log file
		Log 			logInstance = null;
		logInstance = Log.getInstance();
		
		// One date is taken for the whole calculation and passed down, so everything
		// calculateFinalResults writes shares it.
		Date dtDate = new Date(System.currentTimeMillis());
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método calculateLD");
		

		try {
			calculateFinalResults(header, bundle, lIdProcess, szLDFlag, dtDate);

		} catch (BusinessRuleException e) {
			
			throw e;
		} 
	}
	


    /*
     * Computes and saves the final volume, mass, energy, boil-off, purge and consumption results of a
     * load or discharge, then marks it finished.
     */
  
	/** 
	* Calculates the final result of a process.
	*@param header
	*@param bundle
	*@param lIdProcess	 ID of the process
	*@param szLDFlag	 L, D or LD
	*@param dtDate
	*@throws BusinessRuleException
	*/
	public static void calculateFinalResults(
		CenRqHeaderData header, 
		ResourceBundle bundle,
		long lIdProcess,
		String szLDFlag,
		java.sql.Date dtDate
	)
		throws BusinessRuleException
	{
		CenshpCarga       	cargaData				= null;		// Load data.
		CenshpProcesoCarga 	procesoCargaBeforeData = null;
		CenshpProcesoCarga 	procesoCargaAfterData  = null;
		CenshpDescarga     	descargaData			= null;		
		CenshpProcesoDescarga procesoDescargaBeforeData = null;
		CenshpProcesoDescarga procesoDescargaAfterData  = null;
		CenshpEstados		estadosData				= null;
		Vector						vListFound				= null;		
		Log						logInstance				= null;
		String						szQuery					= "";
		String						szVolume				= "";
		String						szADFlag				= "";
		String						szLD					= "";
		String						szLNGMeasure			= "";
		String						szBoilOffMeasure		= "";
		String						szFormula				= "";
		long						lRefCond				= 0;
		int							iNumSum					= 0;
		ArrayList					aSumVolumen				= new ArrayList();
		ArrayList					aCoeff					= new ArrayList();
		double						dVolume					= 0;
		double						dLNGHHVMJkg				= 0;
		double						dLNGDensity				= 0;
		double						dLNGDensity0C			= 0;
		double				        dK1						= 0;
		double						dK2						= 0;
		double						dTempK					= 0;
		double						dBoilOffHHVMJkg			= 0;
		double						dBoilOffDensity			= 0;
		double						dBoilOffVolume			= 0;
		double						dBoilOffEnergy			= 0;
		double						dMass1					= 0;
		double						dMass2					= 0;
		double 						dEnergy 				= 0;
		double						dEnergy1				= 0;
		double						dEnergy2				= 0;
		double						dLNGVolumeConsumption	= 0;
		double						dFactorConsumo			= 0;
		double						dEnergyConsumptionAnomalia			= 0;
		double						dEnergyConsumption		= 0;
		double						dDeliveredMass			= 0;
		double						dDeliveredEnergy		= 0;
		double						dStdToBase				= 1;	// Default conversion from std to mass base is like mass base to std.
		double						dLNGHHVEkg				= 0;
		double						dLNGHHVEm3				= 0;
		double						dLNGwobbe				= 0;
		double						dBoilOffHHVEm3			= 0;
		double						dBoilOffHHVEkg			= 0;
		double						dLNGMolecularWeight		= 0;
		double						dBoilMolecularWeight	= 0;
		double						dLNGRefCondDensity		= 0;
		double						dExpansionRatio			= 0;
		double						dPRevap					= 0;
		double						dBoilWobbe				= 0;
		double						dMassNG					= 0;
		double						dDensityNG				= 0;
		double						dVolumeNG				= 0;
		double						dEnergyNG				= 0;

		logInstance    = Log.getInstance();
		try {
			// Only "L" takes the load path. "D", "LD" and any other flag read the discharge
			// tables. A null flag throws NullPointerException.
			if ( szLDFlag.equals( "L" ) ) {
				// Read the load.
				cargaData = CenshpCarga.read(header.getConn(), lIdProcess);

				// The before row is F_AD 'A' and the after row is 'D', and only the first match is
				// kept. If none is found, the variable stays null and the later getter calls throw
				// NullPointerException.
				szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'A'";
				vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
				if (!vListFound.isEmpty()) {
					procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0); 
				}
				
				szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
				if (!vListFound.isEmpty()) {
					procesoCargaAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);
				}
							
				lRefCond      = cargaData.getCondicionesRef();
				// This is the F_AD value counted as positive in the tank sum. For a load, a tank
				// with A = 100 and D = 4100 contributes 4000.
				szADFlag      = "D";
				szLD          = "CARGA";
				szLNGMeasure  = "L";
				szBoilOffMeasure = "B";
			}
			else {
				// Read the unloading.					  
				descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
				procesoDescargaBeforeData = CenshpProcesoDescarga.read( header.getConn(), lIdProcess, "A" );
				procesoDescargaAfterData = CenshpProcesoDescarga.read( header.getConn(), lIdProcess, "D" );
				

				lRefCond      = descargaData.getCondicionesRef();
				szADFlag      = "A";
				szLD          = "DESCARGA";
				// Lowercase selectors are passed for discharge and uppercase for load. The case is
				// significant to calculateProperties.
				szLNGMeasure  = "l";
				szBoilOffMeasure = "b";
			}

			// Each value is rounded right after it is computed, and later formulas use the rounded
			// value. Moving or dropping a rounding call changes every downstream result.
			CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance( header );
			
			// Without tank rows, the volume stored on the header is used. With tank rows, the
			// per-tank sum below replaces it.
			if(szLDFlag.equals("L")){
	    		vListFound = CenshpCargaTanque.search( header.getConn(), "ID_CARGA = " + lIdProcess, null );
	        	if(vListFound.isEmpty()){
	        		dVolume = cargaData.getVolumen();
	        	}
	    	}		
	    	else{
	    		vListFound = CenshpDescargaTanque.search( header.getConn(), "ID_DESCARGA = " + lIdProcess, null );
	    		if(vListFound.isEmpty()){
	    			dVolume = descargaData.getVolumen();
	    		}
	    	}	    

			// Calculate the global volume.
			if(!vListFound.isEmpty()){
				
				// For LD the discharge tables are summed, but 'D' rows count as positive as in a
				// load, whereas plain D counts 'A' rows as positive.
				if(szLDFlag.equals( "LD" )){
					// Select the total amount unloaded in the tank.
					szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM " +
							  "(SELECT ID_TANQUE, SUM ( VOLUMEN * ( DECODE ( F_AD , 'D', 1 , -1 ) ) )  AS VOLUMEN_CARGADO " +
							  " FROM CENSHP_" + szLD + "_TANQUE " +
							  " WHERE ID_" + szLD + " = " + lIdProcess +
							  " GROUP BY ID_TANQUE) ";		
				}else{
					// Select the total amount unloaded in the tank.
					szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM " +
							  "(SELECT ID_TANQUE, SUM ( VOLUMEN * ( DECODE ( F_AD , '"+szADFlag+"', 1 , -1 ) ) ) AS VOLUMEN_CARGADO " +
							  " FROM CENSHP_" + szLD + "_TANQUE " +
							  " WHERE ID_" + szLD + " = " + lIdProcess +
							  " GROUP BY ID_TANQUE) ";
				}			
				aSumVolumen = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );
				iNumSum = aSumVolumen.size();
				// SUM yields one row, and the loop keeps the last value. A non-numeric string
				// throws NumberFormatException, which none of the handlers here catch.
				for( int i = 0; i < iNumSum; i++ ) {
					RegOutBD reg = ( RegOutBD ) aSumVolumen.get( i );
					szVolume = reg.getString();
					dVolume = new Double( szVolume ).doubleValue();
				}
			}
			
			// Obtención del volumen en CNG
			dVolume = ldAccuracy.roundMagnitude( 39L, dVolume );

			// The rounded volume is saved and feeds every later mass and energy formula.
			if ( szLDFlag.equals( "L" ) ) {
				cargaData.setVolumen( dVolume );
			} else {
				descargaData.setVolumen( dVolume );
			}
				
			// Calculate the magnitudes that need correction.
			szQuery = "SELECT CTE_VALOR_MULT " +
					  "FROM CENBDT_V_UNIDADES_MAGN " +
					  "WHERE CODIGO = (" +
						  "SELECT COD_ESTADO " +
						  "FROM CENSHP_ESTADOS " +
						  "WHERE ID_ESTADO = 2011) ";
			// The stored multiplier is inverted. A value of 4 gives a factor of 0.25, so an HHV of
			// 15 becomes 3.75. With no row the factor stays 1, and a stored 0 gives Infinity.
			aCoeff = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );
			if ( !aCoeff.isEmpty() ) {
				RegOutBD reg = ( RegOutBD ) aCoeff.get( 0 );
				szVolume = reg.getString();
				dStdToBase = new Double( szVolume ).doubleValue();
				dStdToBase = 1/dStdToBase;
			}
	
			dLNGDensity = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
					0, szLDFlag );
	        dLNGHHVMJkg = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		1, szLDFlag );
	        dLNGwobbe = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		2, szLDFlag );
	        dLNGDensity0C = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		3, szLDFlag );

	        // The HHV is rounded before it is converted to the per-kg base, so the conversion
	        // works on the rounded value.
	        dLNGHHVMJkg = ldAccuracy.roundMagnitude( 65L, dLNGHHVMJkg );
			dLNGHHVEm3 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
        		9, szLDFlag );
			dLNGHHVEkg = dStdToBase * dLNGHHVMJkg;
			
			dLNGDensity = ldAccuracy.roundMagnitude( 21L, dLNGDensity );
			// Two magnitudes are applied in sequence, and the precision of the second one is the
			// one that remains.
			dLNGHHVEkg = ldAccuracy.roundMagnitude( 102L, dLNGHHVEkg );
			dLNGHHVEkg = ldAccuracy.roundMagnitude( 17L, dLNGHHVEkg );
			dLNGHHVEm3 = ldAccuracy.roundMagnitude( 19L, dLNGHHVEm3 );
			dLNGwobbe = ldAccuracy.roundMagnitude( 33L, dLNGwobbe );
			dLNGDensity0C = ldAccuracy.roundMagnitude( 21L, dLNGDensity0C );

			dK1 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
         			4, szLDFlag );
			dK2 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
         			5, szLDFlag );
			dK1 = ldAccuracy.roundMagnitude( 35L, dK1 );
			dK2 = ldAccuracy.roundMagnitude( 37L, dK2 );

			dLNGMolecularWeight = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		6, szLDFlag );
			dLNGRefCondDensity = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		8, szLDFlag );

			dExpansionRatio = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
	        		7, szLDFlag );
			
			dExpansionRatio = ldAccuracy.roundMagnitude( 87L, dExpansionRatio );
			
			// A ratio that rounds to exactly 0 leaves the inverse at 0 instead of dividing by
			// zero.
			if ( Double.compare( dExpansionRatio, 0 ) != 0 ) {
				dPRevap = 1/dExpansionRatio;
			}
			
			if ( szLDFlag.equals( "L" ) ) {
		        cargaData.setLngHhv( dLNGHHVEkg );
		        cargaData.setLngDensidad( dLNGDensity );
		        cargaData.setLngHhvMjM3( dLNGHHVEm3 );
		        cargaData.setWobbe( dLNGwobbe );
		        cargaData.setK1( dK1 );
		        cargaData.setK2( dK2 );
		        cargaData.setLngPesoMolecular( dLNGMolecularWeight );	
		        cargaData.setLngDensidadCondRef( dLNGRefCondDensity );
		        cargaData.setRatioExpansion( dExpansionRatio );
		        cargaData.setPRevap( dPRevap );
			} else {
		        descargaData.setLngHhv( dLNGHHVEkg );
		        descargaData.setLngDensidad( dLNGDensity );
		        descargaData.setLngHhvMjM3( dLNGHHVEm3 );
		        descargaData.setWobbe( dLNGwobbe );
		        descargaData.setK1( dK1 );
		        descargaData.setK2( dK2 );
		        descargaData.setLngPesoMolecular( dLNGMolecularWeight );
		        descargaData.setLngDensidadCondRef( dLNGRefCondDensity );
		        descargaData.setRatioExpansion( dExpansionRatio );
		        descargaData.setPRevap( dPRevap );
			}
	        
	        dBoilOffDensity = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
        		0, szLDFlag );
	        
	        // Obtención densidad NG
	        dDensityNG = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szLNGMeasure, 
        		10, szLDFlag );
	        ldAccuracy.roundMagnitude( 21L, dDensityNG );
			        
	        dBoilOffHHVEm3 = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
        		1, szLDFlag );
	        dBoilOffHHVMJkg = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
		        	11, szLDFlag);
			// The boil-off per-kg HHV uses the same inverted multiplier as the LNG one.
			dBoilOffHHVEkg = dStdToBase * dBoilOffHHVMJkg;
	        
			// The density is rounded before it is used in the mass and consumption formulas.
			dBoilOffDensity = ldAccuracy.roundMagnitude( 25L, dBoilOffDensity );
			dBoilOffHHVEm3 = ldAccuracy.roundMagnitude( 23L, dBoilOffHHVEm3 );	
			dBoilOffHHVEkg = ldAccuracy.roundMagnitude( 121L, dBoilOffHHVEkg );
	        
	        dBoilMolecularWeight = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
			        	6, szLDFlag);
	        
	        dBoilWobbe = CenShpGasCompositionHelper.calculateProperties( header, bundle, lIdProcess, szBoilOffMeasure, 
			        	2, szLDFlag);
	        dBoilWobbe = ldAccuracy.roundMagnitude( 91L, dBoilWobbe );
	        
	        // Only discharge stores the per-kg boil-off HHV. Only load stores the NG density.
	        if ( szLDFlag.equals( "L" ) ) {
		        cargaData.setBoilOffRetornado( dBoilOffHHVEm3 );
		        cargaData.setBoilOffDensidad( dBoilOffDensity );
		        cargaData.setBoilPesoMolecular( dBoilMolecularWeight );
		        cargaData.setBoilWobbe( dBoilWobbe );
		        cargaData.setNgDensidad( dDensityNG );
	        } else {
		        descargaData.setBoilOffRetornado( dBoilOffHHVEm3 );
		        descargaData.setBoilOffRetornadoKwKg( dBoilOffHHVEkg );
		        descargaData.setBoilOffDensidad( dBoilOffDensity );
		        descargaData.setBoilPesoMolecular( dBoilMolecularWeight );
		        descargaData.setBoilWobbe( dBoilWobbe );
	        }	
	        
			// Get the reference temperature and pressure constants.
			getTempPressureCtes(header, bundle);
			// Reference condition 32 selects the STD temperature and 33 the BRSTD temperature. Any
			// other value falls back to NORM.
			if(lRefCond == _REFCOND_STANDARD){
				dTempK = dOUREFCONDTEMPKSTD; 
			}
			else if(lRefCond == _REFCOND_BR_STD){
				dTempK = dOUREFCONDTEMPKBRSTD; 
			}
			else{
				dTempK = dOUREFCONDTEMPKNORM; 
			}
			// If loading calculate the results for the purge.
			if(szLDFlag.equals("L")){					
				
				// Mass NG (kg) = Purge (Sm3)*[(Standard base temperature (K)/(Normal Reference temperature (K)+NG purge temperature (ºC))]*[NG purge pressure (bara)/Base pressure (bara)]*Mass Density NG (kg/Sm3)
				dMassNG = procesoCargaBeforeData.getNgPurge()* ( dOUREFCONDTEMPKBRSTD / (dOUREFCONDTEMPKNORM+procesoCargaBeforeData.getFinalTempPurge()))*(procesoCargaBeforeData.getFinalPressurePurge()/dOUREFCONDPRESSMBARA)* dDensityNG;
			    // The mass is rounded before the division by 1000. A computed 700 is stored as
			    // 0.7.
			    dMassNG = ldAccuracy.roundMagnitude( 113L, dMassNG ); 
			    // Divided by 1000 to change the unit.
			    dMassNG = dMassNG / 1000;
			    cargaData.setMasaPurge(dMassNG);
			    
			    // Volume NG = Mass NG * 1000 / LNG density
			    dVolumeNG = (dMassNG*1000)/dLNGDensity;
			    dVolumeNG = ldAccuracy.roundMagnitude( 111L, dVolumeNG ); 
			    
			    cargaData.setVolumenPurge(dVolumeNG);
			    
			    // Energy NG = Mass NG * LNG HHV * 1000
			    dEnergyNG = (dMassNG *dLNGHHVEkg)*1000;
			    dEnergyNG = ldAccuracy.roundMagnitude( 103L, dEnergyNG ); 
			    cargaData.setEnergiaPurge(dEnergyNG);
			    
			}					
			
			// Actualiza Boil Off Volumen						  
			if ( szLDFlag.equals( "L" ) ) {
				// The boil-off volume equals the volume × ref temp × mean pressure / ((norm temp +
				// vapour °C) × base pressure). With 1000, 288.15, 1.1, 273.15 + 15 and 1.0, it
				// gives 1100. Load uses the before readings, D the after readings and LD the
				// before readings.
				dBoilOffVolume = dVolume*dTempK*
				procesoCargaBeforeData.getMediaPresion()/((dOUREFCONDTEMPKNORM+procesoCargaBeforeData.getMediaTempVapor())*dOUREFCONDPRESSMBARA);
				dBoilOffVolume = ldAccuracy.roundMagnitude( 27L, dBoilOffVolume );			
				cargaData.setBoilOffVolumen(dBoilOffVolume);
			}
			else if ( szLDFlag.equals( "D" ) ) {			
				dBoilOffVolume = dVolume*dTempK*
				procesoDescargaAfterData.getMediaPresion()/((dOUREFCONDTEMPKNORM+procesoDescargaAfterData.getMediaTempVapor())*dOUREFCONDPRESSMBARA);											  
				dBoilOffVolume = ldAccuracy.roundMagnitude( 27L, dBoilOffVolume );			
				descargaData.setBoilOffVolumen(dBoilOffVolume);
			}
			else {			
				dBoilOffVolume = dVolume*dTempK*
				procesoDescargaBeforeData.getMediaPresion()/((dOUREFCONDTEMPKNORM+procesoDescargaBeforeData.getMediaTempVapor())*dOUREFCONDPRESSMBARA);											  
				dBoilOffVolume = ldAccuracy.roundMagnitude( 27L, dBoilOffVolume );			
				descargaData.setBoilOffVolumen(dBoilOffVolume);
			}
	        
			// Calculate the returned energy.								  
			dBoilOffEnergy = dBoilOffHHVEm3 * dBoilOffVolume;
			dBoilOffEnergy = ldAccuracy.roundMagnitude( 29L, dBoilOffEnergy );
			
			if ( szLDFlag.equals( "L" ) ) {
				cargaData.setBoilOffEnergia( dBoilOffEnergy );
			} else {
				descargaData.setBoilOffEnergia( dBoilOffEnergy );
			}			

			// Calculate the global mass and energy.
			// If you load mean that it is gas that the ship sends. 
			dMass1 = dVolume * dLNGDensity;
			dMass1 = ldAccuracy.roundMagnitude( 41L, dMass1 );
			
			// We substract EVI to calculate the mass that we really receive.
			if ( szLDFlag.equals( "L" ) ) {
				dMass2 = dMass1 - dBoilOffVolume * dBoilOffDensity;
			} else {
				dMass2 = dMass1 - dBoilOffVolume * dBoilOffDensity;
			}
			
			dMass2 = ldAccuracy.roundMagnitude( 41L, dMass2 );			
			
			// This uses the unrounded volume × density product, not the rounded mass above, so the
			// result can differ slightly from mass × HHV.
			dEnergy1 = dVolume * dLNGDensity * dLNGHHVEkg;
			dEnergy1 = ldAccuracy.roundMagnitude( 43L, dEnergy1 );			
			// The net energy is the gross energy minus the returned boil-off energy.
			dEnergy2 = dEnergy1 - dBoilOffEnergy;
			dEnergy2 = ldAccuracy.roundMagnitude( 43L, dEnergy2 );
			
			if ( szLDFlag.equals( "L" ) ) {
			    cargaData.setMasa( dMass1 );
			    cargaData.setMasa2( dMass2 );
			    cargaData.setEnergia( dEnergy1 );
			    cargaData.setEnergia2( dEnergy2 );
			} else {
			    descargaData.setMasa( dMass1 );
			    descargaData.setMasa2( dMass2 );
			    descargaData.setEnergia( dEnergy1 );
			    descargaData.setEnergia2( dEnergy2 );				    	
			}		 
			
			// Obtain the magnitude for the loaded mass / energy.
			estadosData = CenshpEstados.read( header.getConn(), 2050L );
			if ( estadosData != null && !estadosData.isNullCodEstado() ) {
				szFormula = estadosData.getCodEstado();
			}
			
			// Obtain the magnitude for the loaded mass / energy.
			estadosData = CenshpEstados.read( header.getConn(), 2051L );
			// A code read for 2051L replaces one read for 2050L. "2" selects the net energy (after
			// boil-off). Any other value, including empty, selects the gross energy.
			if ( estadosData != null && !estadosData.isNullCodEstado() ) {
				szFormula = estadosData.getCodEstado();
			}

			if ( szFormula.equals( "2" ) ) {
				dEnergy = dEnergy2;
			} else {
				dEnergy = dEnergy1;
			}		
						
			// Calculate the consumed energy.	
			if ( szLDFlag.equals( "L" ) ) {
				// For a load, the meter difference is a mass, and dividing by the boil-off density
				// turns it into a volume. A zero density gives Infinity or NaN.
				dLNGVolumeConsumption = ( procesoCargaAfterData.getConsumo()    - procesoCargaBeforeData.getConsumo() )/dBoilOffDensity;
			} else {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					// When the unit flag is set, the readings are already volumes and are used as
					// they are.
					dLNGVolumeConsumption = procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo();
				} else {
					dLNGVolumeConsumption = ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() )/dBoilOffDensity;
				}
			}
				
			dLNGVolumeConsumption = ldAccuracy.roundMagnitude( 45L, dLNGVolumeConsumption );					
			if ( szLDFlag.equals( "L" ) ) {
				dEnergyConsumption = dBoilOffHHVEm3 * dLNGVolumeConsumption;
			} else {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					dEnergyConsumption = dBoilOffHHVEm3 * dLNGVolumeConsumption;
				} else {
					// Without the unit flag, the energy comes from the per-kg HHV and the raw
					// reading difference, not from the rounded volume.
					dEnergyConsumption = dBoilOffHHVEkg * ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() );
				}
				// Consumption anomalies for unloading.											  							
				if ( !procesoDescargaBeforeData.isNullAnomaliaConsumo() ) {
					// Anomaly codes 0, 1 and 2 select a factor. Any other code leaves the factor
					// at 0. The consumption becomes the larger of the metered value and energy
					// times factor. For example, 1,000,000 × 0.001 = 1000 replaces a metered 800.
					if ( procesoDescargaBeforeData.getAnomaliaConsumo() == 0 ) {
						if ( szLDFlag.equals( "D" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getShpDwnAnomalyTypeOne( header.getConn(), header.getErrBundle() ) ).doubleValue();
                        } else if ( szLDFlag.equals( "LD" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getAnomaliaCargaTipo1() ).doubleValue();
                        }
					} else if ( procesoDescargaBeforeData.getAnomaliaConsumo() == 1 ) {
						if ( szLDFlag.equals( "D" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getShpDwnAnomalyTypeTwo( header.getConn(), header.getErrBundle() ) ).doubleValue();
                        } else if ( szLDFlag.equals( "LD" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getAnomaliaCargaTipo2() ).doubleValue();
                        }
					} else if ( procesoDescargaBeforeData.getAnomaliaConsumo() == 2 ) {
						if ( szLDFlag.equals( "D" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getShpDwnAnomalyTypeTree( header.getConn(), header.getErrBundle() ) ).doubleValue();
                        } else if ( szLDFlag.equals( "LD" ) ) {
                            dFactorConsumo = new Double( CenShpShared.getAnomaliaCargaTipo3() ).doubleValue();
                        }
					}
					dEnergyConsumptionAnomalia = dEnergy * dFactorConsumo;
					if(dEnergyConsumptionAnomalia>dEnergyConsumption){
						dEnergyConsumption = dEnergyConsumptionAnomalia;
					}
				}
			}
			
			dEnergyConsumption = ldAccuracy.roundMagnitude( 47L, dEnergyConsumption );
			if ( szLDFlag.equals( "L" ) ) {
				cargaData.setLngConsumido( dLNGVolumeConsumption );
				cargaData.setConsumoEnergia( dEnergyConsumption );
			} else {
				descargaData.setConsumoVolumen( dLNGVolumeConsumption );
				descargaData.setConsumoEnergia( dEnergyConsumption );
			}
			
			// Calculate the delivered mass and energy.
			if ( szLDFlag.equals( "L" ) ) {
				// A load adds the consumed mass, D subtracts it and LD adds it. With the unit
				// flag, the volume difference is turned into mass through the boil-off density.
				dDeliveredMass = dMass1 + ( procesoCargaAfterData.getConsumo() - procesoCargaBeforeData.getConsumo() )  - dBoilOffVolume * dBoilOffDensity;
			}
			if ( szLDFlag.equals( "D" ) ) {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					dDeliveredMass = dMass1 - ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() ) * dBoilOffDensity  - dBoilOffVolume * dBoilOffDensity;
				} else {
					dDeliveredMass = dMass1 - ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() ) - dBoilOffVolume * dBoilOffDensity;
				}
			}
			if ( szLDFlag.equals( "LD" ) ) {
				if ( procesoDescargaBeforeData.getUnidadConsumo() ) {
					dDeliveredMass = dMass1 + ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() ) * dBoilOffDensity  - dBoilOffVolume * dBoilOffDensity;
				} else {
					dDeliveredMass = dMass1 + ( procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo() )  - dBoilOffVolume * dBoilOffDensity;
				}
			}
			
			dDeliveredMass = ldAccuracy.roundMagnitude( 49L, dDeliveredMass );
			
			if ( szLDFlag.equals( "L" ) || szLDFlag.equals( "LD" ) ) {
				// L and LD add the consumed energy, while D subtracts it. The boil-off energy is
				// always subtracted.
				dDeliveredEnergy = dEnergy1 + dEnergyConsumption  - dBoilOffEnergy;
			} else {
				dDeliveredEnergy = dEnergy1 - dEnergyConsumption  - dBoilOffEnergy;
			}
			
			dDeliveredEnergy = ldAccuracy.roundMagnitude( 51L, dDeliveredEnergy );
			
			if ( szLDFlag.equals( "L" ) ) {
			    cargaData.setMasaFinal( dDeliveredMass );
			    cargaData.setEnergiaFinal( dDeliveredEnergy );
			} else {
			    descargaData.setMasaFinal( dDeliveredMass );
			    descargaData.setEnergiaFinal( dDeliveredEnergy );
			}					  								  							     
				
			// Create the history of the load or discharge.
			if( szLDFlag.equals( "L" ) ) {
				// Label the shipment as finished.
				if( cargaData.getEstado() == _COD_STATUS_NOT_CALCULATED ) {
					// A history entry is written only when the state is 11. The state is set to 12
					// below regardless of its previous value.
					historicLoad( header, bundle, lIdProcess, cargaData.getCodCarga(), _COD_STATUS_CALCULATED, "", 0.0, 0.0, 0L, 0L, 0L, dtDate );
				}
				
			} else {
				// Label the shipment as finished.
				if( descargaData.getEstado() == _COD_STATUS_NOT_CALCULATED ) {
					historicDischarge( header, bundle, lIdProcess, _COD_STATUS_CALCULATED, dtDate );
				}
			}			
			// Erase date updates
			String strBorradoPlanta = "";
			String strBorradoDagregado = "";									
			String strFechaInicial = "";
			Date dBorradoPlanta = null;
			Date dBorradoDagregado = null;
			Date dFechaInicial = null;
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
								
			strBorradoPlanta = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(), 
									CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle()), 1); //tipo 1 = Borrado
			// Both erase dates must parse as yyyy-MM-dd. A ParseException skips the header update
			// and measurement inserts below and only logs, although the history entry above has
			// already been written.
			dBorradoPlanta = new Date(dat.parse(strBorradoPlanta).getTime());
			
			strBorradoDagregado = CenShpFechasBalancesHelper.getDatesReports(header.getConn(),  header.getErrBundle(),
										CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle()), 1); //tipo 1 = Borrado
			dBorradoDagregado = new Date(dat.parse(strBorradoDagregado).getTime());
			
			
			if( szLDFlag.equals( "L" ) ) {
				// Label the shipment as finished.
				cargaData.setEstado( _COD_STATUS_CALCULATED );
				cargaData.setFecHorActExtended( dtDate );
				
				cargaData.setProgramaAct( "com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper" );
				cargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
				// The header is saved before the erase dates and measurements are updated.
				cargaData.update( header.getConn() );
				
				// Erase date updates
				if(!procesoCargaBeforeData.isNullFechaMediciones()){
					dFechaInicial = procesoCargaBeforeData.getFechaMediciones();
					strFechaInicial = dat.format(dFechaInicial);
					// The erase date only ever moves earlier, and only when the measurement date
					// precedes it.
					if(dFechaInicial.before(dBorradoPlanta)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial); //tipo 1 = Borrado 
					}
					if(dFechaInicial.before(dBorradoDagregado)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO,bundle), 1, strFechaInicial); //tipo 1 = Borrado												
					}
				}
				
				
			} else {		
				
				// Label the shipment as finished.
				descargaData.setEstado( _COD_STATUS_CALCULATED );
				descargaData.setFecHorActExtended( dtDate );
				
				descargaData.setProgramaAct( "com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper" );
				descargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
				descargaData.update( header.getConn() );	
				
				// Erase date updates
				if(!procesoDescargaBeforeData.isNullFechaMediciones()){
					dFechaInicial = procesoDescargaBeforeData.getFechaMediciones();
					// The discharge path formats the gas day derived from the measurement
					// timestamp, but it compares the plain measurement date.
					strFechaInicial = dat.format( CenShpGcFicherosHelper.calcularDiaGas(procesoDescargaBeforeData.getFechaMedicionesTs()));
					if(dFechaInicial.before(dBorradoPlanta)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial); //tipo 1 = Borrado 															
					}
					if(dFechaInicial.before(dBorradoDagregado)){
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strFechaInicial); //tipo 1 = Borrado												
					}
				}
			}

			boolean[] bResult   = null;
			
			// Inserción de mediciones
			ArrayList listaMedidasInsert=new ArrayList();
			// This holds a numeric measure code.
			long	strMeasureCode=0;
			double doValorAcum=0;
			
			
			//volumen en CNG -> evolución desde primera medición hasta la ultima procesada
			if ( !szLDFlag.equals("L") ){
				Date dFechaFinal = procesoDescargaAfterData.getFechaMediciones();
				
				if(szLDFlag.equals( "LD" )) {
					// The measure code comes from a global constant. A non-numeric value throws
					// NumberFormatException.
					strMeasureCode=Long.valueOf(CenShpShared.getGlobalCteString( header.getConn(), CenShpShared.SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_CARGADO, header.getErrBundle()));
				} else if(szLDFlag.equals( "D" )) {	
					strMeasureCode=Long.valueOf(CenShpShared.getGlobalCteString( header.getConn(), "SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_DESCARGADO", header.getErrBundle()));
				}
				
				// Medición global del día; las medidas se insertan al final de la rutina
				CenBdiMeasureReadingsValuesData measureData = new CenBdiMeasureReadingsValuesData();
				measureData.setMeasureCode(strMeasureCode);
				measureData.setMeasureDate(new Timestamp(dFechaFinal.getTime()));
				doValorAcum = obtenerMedicion(strMeasureCode, dFechaInicial, dFechaFinal, header);
				// Only the increment is inserted: the total volume minus what is already
				// accumulated between the initial and final dates. For example, 5000 with 3200
				// already recorded inserts 1800.
				measureData.setValue(dVolume - doValorAcum);
				listaMedidasInsert.add(measureData);				
				
				// Medición del gas de antorcha
				double dGasAntorcha = 0;
				if(szLDFlag.equals("LD")){
					strMeasureCode=CenShpShared.getCodMedidaCargaAntorchakg();
					
					measureData = new CenBdiMeasureReadingsValuesData();
					measureData.setMeasureCode(strMeasureCode);
					
					// Se carga por diferencia entre lecturas
					dGasAntorcha = procesoDescargaBeforeData.getLecAntorcha()-procesoDescargaAfterData.getLecAntorcha();
					doValorAcum = obtenerMedicion(strMeasureCode, dFechaInicial, dFechaFinal, header);
					measureData.setValue(dGasAntorcha-doValorAcum);
					
					dFechaFinal = procesoDescargaAfterData.getFechaMediciones();
					measureData.setMeasureDate(new Timestamp(dFechaFinal.getTime()));					
					
					listaMedidasInsert.add(measureData);	
					
				}
				// An InvalidResult is only printed. bResult stays null, the failure is traced and
				// the method still returns normally.
				try {
					bResult = CenBdiMeasurementHelper.insertMeasurement(header, listaMedidasInsert, false, true);
				} catch (InvalidResult e) {
					e.printStackTrace();
				}
				
				if (bResult != null && bResult[0] == true){
					Log.getInstance().trace("Se han realizado correctamente las inserciones de las mediciones");
				}
				else {
					Log.getInstance().trace("Se ha producido un error en la inserci\u00F3n de mediciones");
				}
			}
		} catch( GcgcCorruptedRegisterException e ) {
			// Corrupted records and SQL errors are both rethrown as BusinessRuleException with
			// code -100.
			logInstance.error("[" + new java.sql.Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException( ((CenShpResourceBundle)bundle).getString( "CorruptedData" ), -100 );
		} catch( SQLException e ) {
			logInstance.error("[" + new java.sql.Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException( -100, ((CenShpResourceBundle)bundle).getString( "ErrorWhileOperatingDatabase" ), e.toString() );
		} catch (ParseException e) {
			// ParseException is logged and swallowed, so the caller sees a normal return even
			// though the results may not have been saved.
			logInstance.error(e.toString());
			e.printStackTrace();
		}
		
	}//End calculateFinalResults


	
	
	

	/**
	 * Obtiene el valor acumulado de una medicion entre estas fechas.	
	 * 
	 * @param long		strMeasureCode	Codigo de medicion
	 * @param Date 		dFechaIni 	Fecha de inicio en la que deseamos obtener el valor de la medicion
	 * @param Date 		dFechaFin 	Fecha de fin en la que deseamos obtener el valor de la medicion
	 * @param header	Cabecera para las invocaciones
	 * 
	 * @return Devolvemos la suma de los valores de mediciones obtenidos
	 */
	
	private static double obtenerMedicion(long strMeasureCode, Date dFechaIni, Date dFechaFin, CenRqHeaderData header) {
		CenBdiMeasureReadingsRequestData requestData = new CenBdiMeasureReadingsRequestData();
		ArrayList aListRequest = new ArrayList();
        ArrayList aListResults = new ArrayList();
        CenBdiMeasureReadingsValuesData valueData = null;
        double doValorAcum = 0.0;
        Calendar cDiaFin = Calendar.getInstance();
        
        try 
        {
        	// Restamos un día a la fecha fin
        	cDiaFin.setTime(dFechaFin);
			// Sets the end to 00:00:00 of the day before dFechaFin. Calendar is lenient, so day 0
			// rolls back into the previous month: an end on the 1st becomes the last day of the
			// prior month.
			cDiaFin.set(cDiaFin.get(Calendar.YEAR), cDiaFin.get(Calendar.MONTH), cDiaFin.get(Calendar.DAY_OF_MONTH)-1, 0, 0, 0);
			// set(year, month, day, h, m, s) does not reset milliseconds, so they are cleared here
			// or the current time's milliseconds would stay.
			cDiaFin.set(Calendar.MILLISECOND, 0);
			Date dateFin = new Date(cDiaFin.getTime().getTime());
			
        	requestData.setMeasureCode(strMeasureCode);
    		requestData.setIniDate(new Timestamp(dFechaIni.getTime()));
    		requestData.setEndDate(new Timestamp(dateFin.getTime()));

            aListRequest.add(requestData);
    		aListResults = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, aListRequest);
		
			for (int z=0;z<aListResults.size(); z++) {
				valueData = (CenBdiMeasureReadingsValuesData)aListResults.get(z);
				doValorAcum += valueData.getValue();
			}
		} catch (BusinessRuleException e) {
			e.printStackTrace();
		}		
		
		return doValorAcum;
	}
  
	/**
	 *	This method delete a calculation row.
	 *  
	 *	@param header RqHeader.
	 *	@param bundle 	Resource bundle.
	 *	@param lIdProcess Identifier's process.
	 *	@param szLDFlag "L" for a load, otherwise a discharge.
	 * 
	 *	@exception BusinessRuleException Exception.
	 * 
	 */
	public static void deleteCalculationLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag)
	  	throws BusinessRuleException
	{
		CenshpCarga cargaData = null;
		CenshpDescarga descargaData = null;
		Log logInstance = null;
		
		logInstance=Log.getInstance();
		
		Date dtDate = new Date(System.currentTimeMillis());
		
		try
		{
			// Any flag other than exactly "L", including "l" or "LD", is treated as a discharge. A
			// null flag throws NullPointerException.
			if (szLDFlag.equals("L"))
			{
				cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
				if (cargaData == null)
				{
					Object[] registerNotFound = {"LOAD: " + lIdProcess};
					// A missing record is reported with code 100, while database and
					// corrupted-data errors use -100.
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}
				
				// Only a record in state 12 has its calculated values cleared and a history entry
				// written with state 11. Every record found is then set to state 11.
				if (!cargaData.isNullEstado() && cargaData.getEstado() == _COD_STATUS_CALCULATED)
				{
				    // Borramos tambien los valores calculados
				    cargaData.setNullBoilOffRetornado();
				    cargaData.setNullBoilOffDensidad();
				    cargaData.setNullBoilOffVolumen();
				    cargaData.setNullBoilOffEnergia();
				    cargaData.setNullLngHhv();
				    cargaData.setNullLngHhvMjM3();
				    cargaData.setNullLngDensidad();
				    cargaData.setNullWobbe();
				    cargaData.setNullMasa();
				    cargaData.setNullEnergia();
				    cargaData.setNullLngConsumido();
				    cargaData.setNullConsumoEnergia();
				    cargaData.setNullMasaFinal();
				    cargaData.setNullEnergiaFinal();
				    
				    // The history entry is written before update, with the same dtDate that is
				    // stored on the record, so both carry one timestamp.
				    historicLoad(
					      header, 
					      bundle, 
					      lIdProcess, 
					      cargaData.getCodCarga(), 
					      _COD_STATUS_NOT_CALCULATED, 
					      "", 
					      0.0, 
					      0.0, 
					      0L, 
					      0L, 
					      0L, 
					      dtDate);
				}
				
				// One update writes both the nulls set above and the new state.
				cargaData.setEstado(_COD_STATUS_NOT_CALCULATED);
				cargaData.setFecHorActExtended(dtDate);				
				cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				cargaData.update(header.getConn());
			}
			else
			{
				descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
				if (descargaData == null)
				{
					Object[] registerNotFound = {"DISCHARGE: " + lIdProcess};
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}
				
				if (!descargaData.isNullEstado() && descargaData.getEstado() == _COD_STATUS_CALCULATED)
				{
				    // Borramos tambien los valores calculados
				    descargaData.setNullBoilOffRetornado();
				    descargaData.setNullBoilOffDensidad();
				    descargaData.setNullBoilOffVolumen();
				    descargaData.setNullBoilOffEnergia();
				    descargaData.setNullLngHhv();
				    descargaData.setNullLngHhvMjM3();
				    descargaData.setNullLngDensidad();
				    descargaData.setNullWobbe();
				    descargaData.setNullMasa();
				    descargaData.setNullEnergia();
				    descargaData.setNullConsumoVolumen();
				    descargaData.setNullConsumoEnergia();
				    descargaData.setNullMasaFinal();
				    descargaData.setNullEnergiaFinal();
				    
				    historicDischarge(
							  header,
							  bundle,
							  lIdProcess,
							  _COD_STATUS_NOT_CALCULATED,
							  dtDate);
				}
				
				descargaData.setEstado(_COD_STATUS_NOT_CALCULATED);
				descargaData.setFecHorActExtended(dtDate);				
				descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				descargaData.update(header.getConn());
			}
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L); 
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// SQL failures are logged and rethrown as BusinessRuleException with the driver
			// message attached.
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
	}  
  
	/**
	 *	This method shares a balance of load and/or discharge 
	 *	between two or more toller owners.
	 *
	 *	@param header 		Header request class.
	 *	@param bundle 		Resource bundle.
	 *	@param ldShareData 	All toller owners of a balance and 
	 *						a percent participation. 
	 *	@exception BusinessRuleException Exception.
	 */
	public static void shareLD(CenRqHeaderData header, ResourceBundle bundle, CenShpLDShareData ldShareData)
		throws BusinessRuleException
	{
		CenshpPropietarioCarga propietarioCargaData = null;
		CenshpPropietarioDescarga propietarioDescargaData = null;
		CenshpProcesoCarga procesoCargaBeforeData = null;
		CenshpProcesoDescarga procesoDescargaBeforeData = null;
		String szQuery = "";
		Vector vListFound = new Vector();
    
		// Fechas de borrado
		String strBorradoPlanta = "";
		String strBorradoDagregado = "";
		String strFechaInicial = "";		
		Date dBorradoPlanta = null;
		Date dBorradoDagregado = null;
		Date dFechaInicial = null;
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
		CenShpLDShareData.CenShpLDTollerData ldTollerData = null;
		Vector vListTollerDelete = null;  

		Log logInstance = null;
    
		int iListLDTollers = 0;
		long lIdProcess = 0;  
    
		logInstance = Log.getInstance();

		Date dtDate = new Date(System.currentTimeMillis());
	
		try
		{
			// With a null owner list nothing is deleted, inserted or changed.
			if (!ldShareData.getLDTollerListIsNull())
			{
				lIdProcess = ldShareData.getIdProcess();    
				
				strBorradoPlanta = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(), CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle()), 1);
				// Both report dates are parsed before any owner row is deleted. A bad date format
				// ends in the ParseException handler, so the owners are left unchanged.
				dBorradoPlanta = new Date(dat.parse(strBorradoPlanta).getTime());				
				
				strBorradoDagregado = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(), CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle()), 1);
				dBorradoDagregado = new Date(dat.parse(strBorradoDagregado).getTime());
				
				// The flag is compared ignoring case here, whereas deleteCalculationLD needs
				// exactly "L".
				if (ldShareData.getFlagLD().equalsIgnoreCase("L"))
				{				
					// Borramos los propietarios existentes
					vListTollerDelete = CenshpPropietarioCarga.search(header.getConn(), "ID_CARGA = " + lIdProcess, null);
					for (int z=0;z<vListTollerDelete.size(); z++) 
					{
						propietarioCargaData = (CenshpPropietarioCarga)vListTollerDelete.elementAt(z);
						propietarioCargaData.delete(header.getConn());      
					}
		
					iListLDTollers = ldShareData.getLDTollerList().size();         
					for (int y=0;y<iListLDTollers; y++)
					{
						propietarioCargaData = new CenshpPropietarioCarga();
		        
						// Obtenemos la informacion del propietario.
						ldTollerData = (CenShpLDShareData.CenShpLDTollerData)ldShareData.getLDTollerList().elementAt(y); 

						// Descomponemos la información propietario + porcentaje
						propietarioCargaData.setIdCarga(lIdProcess);
						propietarioCargaData.setIdCliente(ldTollerData.getIdToller()); 
						propietarioCargaData.setPorcentaje(ldTollerData.getRate());  
		        
						// Inicializacion el control del sistema.
						propietarioCargaData.setFecHorActExtended(dtDate);
						propietarioCargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						propietarioCargaData.setFecHorCreacionExtended(dtDate);				
						propietarioCargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
		        
						// Generacion del identificador del registro                
						propietarioCargaData.newId(header.getConn());
        
						// Insertamos 
						propietarioCargaData.insert(header.getConn());      
					}
					
					// Verificación de la fecha de borrado.
					szQuery = "ID_CARGA = " + lIdProcess + " AND F_AD = 'A'";
					vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
					if (!vListFound.isEmpty())
					{
						procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);          
						if (!procesoCargaBeforeData.isNullFechaMediciones())
						{
							dFechaInicial = procesoCargaBeforeData.getFechaMediciones();
							strFechaInicial = dat.format(dFechaInicial);
						
							// A report date can only move back to the measurement date, never
							// forward. A measurement date on or after the stored date leaves it
							// unchanged.
							if (dFechaInicial.before(dBorradoPlanta))
							{
								CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial);							
							}
						
							if (dFechaInicial.before(dBorradoDagregado))
							{
								CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strFechaInicial);							
							}
						}   				
					}
				}
				else
				{
					// Borramos los propietarios existentes
					vListTollerDelete = CenshpPropietarioDescarga.search(header.getConn(), "ID_DESCARGA = " + lIdProcess, null);
		
					for (int z=0;z<vListTollerDelete.size(); z++) 
					{
						propietarioDescargaData = (CenshpPropietarioDescarga)vListTollerDelete.elementAt(z);
						propietarioDescargaData.delete(header.getConn());      
					}
		
					iListLDTollers = ldShareData.getLDTollerList().size();         
					for (int y=0;y<iListLDTollers; y++)
					{
						propietarioDescargaData = new CenshpPropietarioDescarga();
		        
						// Obtenemos la informacion del propietario.
						ldTollerData = (CenShpLDShareData.CenShpLDTollerData)ldShareData.getLDTollerList().elementAt(y); 

						// Descomponemos la información propietario + porcentaje
						propietarioDescargaData.setIdDescarga(lIdProcess);
						propietarioDescargaData.setIdCliente(ldTollerData.getIdToller()); 
						propietarioDescargaData.setPorcentaje(ldTollerData.getRate());  
		        
						// Inicializacion el control del sistema.
						propietarioDescargaData.setFecHorActExtended(dtDate);
						propietarioDescargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						propietarioDescargaData.setFecHorCreacionExtended(dtDate);				
						propietarioDescargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
		        
						// Generacion del identificador del registro                
						propietarioDescargaData.newId(header.getConn());
        
						// Insertamos 
						propietarioDescargaData.insert(header.getConn());      
					}
		      
					// Verificación de la fecha de borrado.
					procesoDescargaBeforeData = CenshpProcesoDescarga.read(header.getConn(), lIdProcess, "A");
					if (!procesoDescargaBeforeData.isNullFechaMediciones())
					{
						dFechaInicial = procesoDescargaBeforeData.getFechaMediciones();
						strFechaInicial = dat.format(dFechaInicial);
						
						if (dFechaInicial.before(dBorradoPlanta))
						{
							CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strFechaInicial);							
						}
						
						if (dFechaInicial.before(dBorradoDagregado))
						{
							CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strFechaInicial);							
						}
					}
				}
			}
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L); 
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
		catch (ParseException e)
		{
			logInstance.error(e.toString());
			e.printStackTrace();
		}
	}
  
	/**
	 *	Obtenemos los valores de las constantes de temperatura y presion
	 *	de referencia si alguno esta a cero
	 *
	 *	@param header 		Header request class.
	 *	@param bundle 		Resource bundle.
	 *
	 *	@exception BusinessRuleException Exception.
	 */
	private static void getTempPressureCtes(CenRqHeaderData header, ResourceBundle bundle) throws BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
    
		CenshpEstados estadosData = null;
		String szCoefficient = "";
		
		try
		{
			// Obtenemos los coeficientes si alguno esta a cero
			if (Double.compare(dOUREFCONDTEMPKNORM, 0) == 0 || Double.compare(dOUREFCONDTEMPKSTD, 0) == 0 ||
				Double.compare(dOUREFCONDTEMPKBRSTD, 0) == 0 || Double.compare(dOUREFCONDPRESSMBARA, 0) == 0)
			{
				// Obtenemos la temperatura a normales
				estadosData = CenshpEstados.read(header.getConn(), 2131L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					// Stored values may use a decimal comma. Text that is still not numeric throws
					// NumberFormatException, which is not caught here.
					szCoefficient = szCoefficient.replace(',', '.');

					dOUREFCONDTEMPKNORM = new Double(szCoefficient).doubleValue();
				}

				// Obtenemos la temperatura a condiciones estandar
				estadosData = CenshpEstados.read(header.getConn(), 2132L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					szCoefficient = szCoefficient.replace(',', '.');
					
					dOUREFCONDTEMPKSTD = new Double(szCoefficient).doubleValue();
				}

				// Obtenemos la temperatura a condiciones estandar BR
				estadosData = CenshpEstados.read(header.getConn(), 2133L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					szCoefficient = szCoefficient.replace(',', '.');
					
					dOUREFCONDTEMPKBRSTD = new Double(szCoefficient).doubleValue();
				}
				
				// Obtenemos la presión de referencia
				estadosData = CenshpEstados.read(header.getConn(), 2140L);		
				if (estadosData != null && !estadosData.isNullCodEstado())
				{
					// Cambio de coma a punto
					szCoefficient = estadosData.getCodEstado();
					szCoefficient = szCoefficient.replace(',', '.');
					
					dOUREFCONDPRESSMBARA = new Double(szCoefficient).doubleValue();
				}
			}			
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
		
	}
	
	/**
	 *	Obtenemos el identificador de las condiciones de referencia
	 *
	 *	@param header 		Header request class.
	 *	@param bundle 		Resource bundle.
	 *
	 *	@return Identificador de las condiciones de referencia (31 por defecto).
	 *	@exception BusinessRuleException Exception.
	 */
	public static long getRefConditions(CenRqHeaderData header, ResourceBundle bundle) throws BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
    
		CenshpEstados estadosData = null;
		
		// Stays 31 when the row is missing or its code is null. A non-numeric code throws
		// NumberFormatException.
		long lRefConditions = 31;
		
		try
		{
			// Obtenemos el identificador de las condiciones de referencia
			estadosData = CenshpEstados.read(header.getConn(), 2070L);		
			if (estadosData != null && !estadosData.isNullCodEstado())
			{
				lRefConditions = new Long(estadosData.getCodEstado()).longValue();
			}
	
			return lRefConditions;	
		}
		catch ( SQLException e )
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
		}
		
	}  
  
  public static String generateCargoCode(CenRqHeaderData header,ResourceBundle bundle, String szLDFlag)
      throws BusinessRuleException
  {
    ArrayList lstResult = new ArrayList();
    RegOutBD reg     = null;
    Log logInstance = null;

    String szTable = "";
    String szCode = "";
    String szSequence = "";
    String szFinalCode = "";
    String szDate = "";
    String query = "";
    String szResult = "";
    int iCodeLength = 0;
    
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
    logInstance=Log.getInstance();
    Date dtDate = new Date(System.currentTimeMillis());
    
    try
    {
      // Only "L" chooses CENSHP_CARGA, and only "D" or "LD" chooses CENSHP_DESCARGA. The check is
      // case-sensitive and szLDFlag must not be null.
      if (szLDFlag.equals("L")) szTable="CENSHP_CARGA";
      else if (szLDFlag.equals("D")||szLDFlag.equals("LD")) szTable="CENSHP_DESCARGA";
      szDate = formatter.format(dtDate);
      szCode = szDate+'-';
      iCodeLength = szCode.length();
      // Siguiente numero de secuencia para los codigos CARGO del año actual
      query = ("select * from (select  to_number(substr(CARGO,"+iCodeLength+" +1)) + 1 "+
              "from (select CARGO, trim(translate("+
              "substr(CARGO,"+iCodeLength+" + 1),"+
              " '1234567890',"+
              "'          ')) as largo from "+
              szTable+"   where substr(CARGO,1, "+iCodeLength+") = '"+szCode+"' "+
              ")  where largo is null order by nvl(to_number(substr(CARGO, "+(iCodeLength)+" + 1)), 0) desc)"+
              " where rownum  < 2");
      lstResult = DynamicQueryObject.executeTempSentence(header.getConn(),query,false);
      if (lstResult != null&&!lstResult.isEmpty())
      {
        
        reg  = (RegOutBD)lstResult.get(0);
        szResult=reg.getString();
        // A null value or no row at all means this year has no numeric code yet, so numbering
        // starts at "001".
        if (szResult==null) szSequence="001";
        else
        {
          // Pads the sequence to exactly three characters: 7 gives "007" and 42 gives "042". A
          // result longer than three keeps only its last three digits, so 1000 gives "000".
          if (szResult.length()==1) szSequence="00".concat(szResult);
          else if (szResult.length()==2) szSequence="0".concat(szResult);
          else if (szResult.length()==3) szSequence=szResult;
          else if (szResult.length()>3) szSequence=szResult.substring(szResult.length()-3);
        }
      }
      else szSequence="001";
      szFinalCode = szCode+szSequence;
      return szFinalCode;
    }
    catch ( SQLException e )
    {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(-100L, ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
    }
  }


  	// Handles load and discharge number sequences: reads or creates the sequence record,
  	// updates or disassociates it, and updates or deletes the previous sequence.
  	public static ArrayList managementSequence(CenRqHeaderData header,
  											   ResourceBundle bundle,
  											   CenShpLDSequenceData sequenceData)
  		throws BusinessRuleException 
  	{
		CenshpGcNumSecuencia numSecuenciaData = null;
		CenshpGcNumSecuencia numSecuenciaAntData = null;
		CenshpGcCabeceras cabecerasData = null;
		ArrayList aResults = null;
		Log logInstance = null;

		boolean bInsert = false;
		boolean bExistPrevious = false;
		boolean bDisassociate = false;
		long lIdSequence = 0;
		long lIdSequencePrev = 0;
		aResults = new ArrayList();
		String szManualSequence = "CenShpManualSequence";
		String szUpdateUser = "";

		
		logInstance = Log.getInstance();
		// One timestamp is shared by every update and creation field written in this call.
		Date dtDate = new Date(System.currentTimeMillis());
		
		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" + " Comienzo del método managementSequence");

		try 
		{
			if (!sequenceData.getIdGcNumSequenceIsNull() &&
				sequenceData.getIdGcNumSequence() != 0)
			{
				lIdSequence = sequenceData.getIdGcNumSequence();
				numSecuenciaData = CenshpGcNumSecuencia.read(header.getConn(), 
															lIdSequence);

                if (numSecuenciaData == null)
				{
                    Object [] registerNotFound = {"SEQUENCE: " + sequenceData.getIdGcNumSequence()};
                    throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}

				// A different lock means another update happened after the caller read the record,
				// so the change is rejected.
				if (numSecuenciaData != null &&
					numSecuenciaData.getOptimistLock() != sequenceData.getOptimistLock())
				{
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"), 100L);
				}		
			}
			else
				if (!sequenceData.getSequenceIsNull() &&
					sequenceData.getSequence() > 0L)
					{
						numSecuenciaData = new CenshpGcNumSecuencia();
						bInsert = true;
					}
					else
					{
						bDisassociate = true;
					}
		
			if (!sequenceData.getIdGcNumSequencePrevIsNull() &&
				sequenceData.getIdGcNumSequencePrev() != 0)
			{
				lIdSequencePrev = sequenceData.getIdGcNumSequencePrev();
				numSecuenciaAntData = CenshpGcNumSecuencia.read(header.getConn(), 
																					lIdSequencePrev);
				bExistPrevious = true;
				if (numSecuenciaAntData == null)
				{
					Object [] registerNotFound = {"PREVIOUS SEQUENCE: " + sequenceData.getIdGcNumSequencePrev()};
					throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", registerNotFound), 100L);
				}
			}
		
			if (!bDisassociate)
			{
				if (!sequenceData.getSequenceIsNull())
					numSecuenciaData.setNumSecuencia(sequenceData.getSequence());

				if (!sequenceData.getIdVesselIsNull())
					numSecuenciaData.setIdBuque(sequenceData.getIdVessel());

				if (!sequenceData.getDateBeforeIsNull())
					numSecuenciaData.setFecha(new Date(sequenceData.getDateBefore().getTime()));

				if (!sequenceData.getIdProcessIsNull() && 
					!sequenceData.getFlagLDIsNull())
				{
					// Only "L" sets the load code; any other flag value sets the discharge code.
					if (sequenceData.getLDFlag().equals("L"))
						numSecuenciaData.setCodCarga(sequenceData.getIdProcess());
					else
						numSecuenciaData.setCodDescarga(sequenceData.getIdProcess());
				}

				numSecuenciaData.setFecHorActExtended(dtDate);
				numSecuenciaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			}

			if (bInsert)
			{
				// Each manual sequence gets its own header, inserted first so its id can be linked
				// below.
				cabecerasData = new CenshpGcCabeceras();
                cabecerasData.newId(header.getConn());
				cabecerasData.setIdEnvio(0);
				cabecerasData.setCodUsuarioAct(szManualSequence);
				cabecerasData.setFecHorActExtended(dtDate);
				cabecerasData.setFecHorCreacionExtended(dtDate);
				cabecerasData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
				cabecerasData.insert(header.getConn());

				numSecuenciaData.newId(header.getConn());
				numSecuenciaData.setIdGcCabeceras(cabecerasData.getIdGcCabeceras());
				numSecuenciaData.setPlantaDesc("-1");
				numSecuenciaData.setCodUsuarioAct(szManualSequence);
				numSecuenciaData.setFecHorCreacionExtended(dtDate);
				
				numSecuenciaData.insert(header.getConn());
				
				aResults.add(new Long(numSecuenciaData.getIdGcNumSecuencia()));
				// New records report lock 1 as a literal, not a value read back from the record.
				aResults.add(new Long(1));
			}
			else
				if (bDisassociate)
				{
					// Disassociation changes no current record and returns the previous one's id
					// and lock, if there is one.
					if (bExistPrevious)
					{
						aResults.add(new Long(numSecuenciaAntData.getIdGcNumSecuencia()));
						aResults.add(new Long(numSecuenciaAntData.getOptimistLock()));
					}
					else
					{
						aResults.add(new Long(0));
						aResults.add(new Long(0));
					}
				}
				else
				{
					// Records created manually keep the marker user so they can still be deleted
					// later. Any other record takes the current user id.
					if (!numSecuenciaData.getCodUsuarioAct().equals(szManualSequence))
						numSecuenciaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					
					numSecuenciaData.update(header.getConn());
				
					aResults.add(new Long(numSecuenciaData.getIdGcNumSecuencia()));
					aResults.add(new Long(numSecuenciaData.getOptimistLock()));
				}

			//ACTUALIZAR O DESVINCULAR LA SECUENCIA ANTERIOR
			if (bExistPrevious)
				if (lIdSequence != lIdSequencePrev)
				{
					szUpdateUser = numSecuenciaAntData.getCodUsuarioAct();
					// Previous records created by this helper (manual user marker) or any record
					// in automatic mode are deleted. Others are kept but unlinked from their load
					// and discharge processes.
					if (CenShpShared.getActDelSequencesModeAuto(header.getConn(), 
																(CenShpResourceBundle)bundle) ||
						szUpdateUser.equals(szManualSequence))
					{
						// The header id must be read from the sequence before the sequence row is
						// deleted.
						cabecerasData = CenshpGcCabeceras.read(header.getConn(), numSecuenciaAntData.getIdGcCabeceras());
						numSecuenciaAntData.delete(header.getConn());
						if (cabecerasData != null)
							cabecerasData.delete(header.getConn());
					}
					else
					{
					    numSecuenciaAntData.setNullCodCarga();
						numSecuenciaAntData.setNullCodDescarga();
						numSecuenciaAntData.setFecHorActExtended(dtDate);
						numSecuenciaAntData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						numSecuenciaAntData.update(header.getConn());
					}
				}

			return (aResults);
		}
		catch(GcgcCorruptedRegisterException exInstance) 
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" + " Error " + "[" + exInstance.toString() + "]");
			// Both corrupted data and SQL failures are reported as code -100.
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L);
		}
		catch(SQLException sqlExInstance) 
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]:" + " Error " + "[" + sqlExInstance.toString() + "]");
			throw new BusinessRuleException(-100L,
											((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
											sqlExInstance.toString());
		}
		catch(BusinessRuleException brExInstance) 
		{
			throw brExInstance;
		}
  	}


  	/**
  	 * Convenience entry point. When lOptimistSeq is -1, lIdGcNumSeq carries a sequence number, not
  	 * a record id, so a new record is created if it is above zero and the current one is
  	 * disassociated otherwise.
  	 */
  	public static ArrayList managementSequence(CenRqHeaderData header,
  											   ResourceBundle bundle,
  											   long lIdGcNumSeq,
                                               long lOptimistSeq,
                                               long lIdGcNumSeqPrev,
                                               long lIdVessel,
                                               Timestamp tsDateBefore,
                                               long lIdProcess,
                                               String szFlagLD)
		throws BusinessRuleException 
  	{
		CenShpLDSequenceData sequenceData = null;
		ArrayList aResults = null;

		aResults = new ArrayList();
		try 
		{
			sequenceData = new CenShpLDSequenceData();
			sequenceData.initAll();
			if (lOptimistSeq == -1)
			{
				// An id of 0 is treated as "no record" by the main method, which then looks at the
				// sequence number instead.
				sequenceData.setIdGcNumSequence(0L);
				sequenceData.setOptimistLock(0L);
				sequenceData.setSequence(lIdGcNumSeq);
			}
			else
			{
				sequenceData.setIdGcNumSequence(lIdGcNumSeq);
				sequenceData.setOptimistLock(lOptimistSeq);
			}
			sequenceData.setIdGcNumSequencePrev(lIdGcNumSeqPrev);
			sequenceData.setIdVessel(lIdVessel);
			sequenceData.setDateBefore(tsDateBefore);
			sequenceData.setIdProcess(lIdProcess);
			sequenceData.setLDFlag(szFlagLD);
			
			aResults = managementSequence(header, bundle, sequenceData);
			
			return (aResults);
		}
		catch(BusinessRuleException brExInstance) 
		{
			throw brExInstance;
		}
  	}





	/**
	 * Recomputes volume, LNG and boil-off properties, masses, energies and consumption for the
	 * process, stores them on the discharge, and moves it to state 12. szLDFlag "D" follows the
	 * discharge formulas and any other value follows the load formulas.
	 */
	public static void adjustDischargeFinalResult(CenRqHeaderData header, ResourceBundle bundle, CenShpDischargeAjustResultsRequestDOMImpl rq) throws BusinessRuleException, InvalidRequest {
		
		CenshpDescarga descargaData = null;
		CenshpProcesoDescarga procesoDescargaBeforeData = null;
		CenshpProcesoDescarga procesoDescargaAfterData = null;
		long lIdProcess = rq.getIdProcess();
		CenshpEstados estadosData = null;
		Vector vListFound = null; 
		Date dtDate = new Date(System.currentTimeMillis());
		String szQuery = "";
		String szVolume = "";
		String szADFlag = "";
		String szLD = "";
		String szLNGMeasure = "";
		String szBoilOffMeasure = "";
		String szFormula = "";
		long lRefCond = (long)0;
		int iNumSum = 0;
		ArrayList aSumVolumen = new ArrayList();
		ArrayList aCoeff = new ArrayList();		
		double dVolume = (double)0;
		double dLNGHHVMJkg =(double)0;
		double dLNGDensity  = (double) 0;
		double dLNGDensity0C = (double) 0;
		double dK1 = (double) 0;
		double dK2 = (double) 0;
		double dTempK = (double) 0;
		double dBoilOffHHVMJkg = (double)0 ;
		double dBoilOffDensity = (double)0;
		double dBoilOffVolume = (double)0 ;
		double dBoilOffEnergy = (double)0 ;
		double dMass1 = (double)0;
		double dMass2 = (double)0;
		double dEnergy = (double)0;
		double dEnergy1 = (double)0;
		double dEnergy2 = (double)0;
		double dLNGVolumeConsumption = 0;
		double dFactorConsumo = 0;			
		double dEnergyConsumptionAnomalia = 0;
		double dEnergyConsumption = (double)0;
		double dDeliveredMass = (double)0;
		double dDeliveredEnergy = (double)0;
		double dStdToBase = (double)1;
		double dLNGHHVEkg = 0;
		double dLNGHHVEm3 = 0;
		double dLNGwobbe = 0;
		double dBoilOffHHVEm3 = 0;
		double dBoilOffHHVEkg = 0;
		double dLNGMolecularWeight = (double)0;
		double dBoilMolecularWeight = (double)0;
		double dLNGRefCondDensity = 0;
		double dExpansionRatio = 0;
		double dPRevap = 0;
		double dBoilWobbe = 0;
		String szLDFlag = "D";
		
		Log logInstance = Log.getInstance();
	
		try {
			
			//Leer datos descarga
			descargaData = CenshpDescarga.read(header.getConn(),lIdProcess);
			szLDFlag = descargaData.getFlgCargaDescarga();
			// The "A" record supplies the consumption unit, anomaly code and measurement date.
			// Consumption is always after minus before.
			procesoDescargaBeforeData = CenshpProcesoDescarga.read(header.getConn(),lIdProcess,"A");
			procesoDescargaAfterData = CenshpProcesoDescarga.read(header.getConn(),lIdProcess,"D");
			
			lRefCond = descargaData.getCondicionesRef();
			
			szADFlag = "A";
			szLD = "DESCARGA";
			szLNGMeasure = "l";
			szBoilOffMeasure = "b";
			CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);
			
			//Obtener el volumen total
			vListFound = CenshpDescargaTanque.search(header.getConn(),"ID_DESCARGA = " + lIdProcess,null);
			// With no tank rows, the stored volume is kept, but it is still rounded and written
			// back below.
			if(vListFound.isEmpty()){
				//Caso 0 tanques: se usa el volumen ya guardado en la descarga
				dVolume = descargaData.getVolumen();
			}
			if(!vListFound.isEmpty()){
				//Caso X tanques
				if (szLDFlag.equals("D")) szADFlag = "A";
				else szADFlag = "D";
				// Tank rows whose F_AD equals szADFlag count positive and all others negative,
				// netted per tank and then summed. A discharge counts "A" rows and a load counts
				// "D" rows. For example, a tank with 100 on the counted flag and 30 on the other
				// contributes 70.
				szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM " +
						"(SELECT ID_TANQUE, SUM ( VOLUMEN * ( DECODE ( F_AD , '" + szADFlag +"', 1 , -1 ) ) ) AS VOLUMEN_CARGADO " +
						" FROM CENSHP_" + szLD + "_TANQUE " +
						" WHERE ID_" + szLD + " = " + lIdProcess +" GROUP BY ID_TANQUE) ";
				aSumVolumen = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
				iNumSum = aSumVolumen.size();
				// The outer SUM returns a single row, so dVolume ends up holding that one total.
				for (int i=0 ; i < iNumSum ; i++){
					RegOutBD reg = (RegOutBD)aSumVolumen.get(i);
					szVolume = reg.getString();
					dVolume = new Double(szVolume).doubleValue();
				}
				
			}
			
			//Redondeo del volumen
			dVolume = ldAccuracy.roundMagnitude(39L,dVolume);
			descargaData.setVolumen(dVolume);
			
			//Conversión m3 base.
			szQuery = "SELECT CTE_VALOR_MULT FROM CENBDT_V_UNIDADES_MAGN WHERE CODIGO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2011) ";
			aCoeff = DynamicQueryObject.executeTempSentence(header.getConn(), szQuery, false);
			// If the unit row is missing, dStdToBase stays 1. Otherwise it is the inverse of the
			// multiplier, so a multiplier of 2 gives 0.5.
			if (!aCoeff.isEmpty()){
				RegOutBD reg = (RegOutBD)aCoeff.get(0);
				szVolume = reg.getString();
				dStdToBase = new Double(szVolume).doubleValue();
				dStdToBase = (double) 1/dStdToBase;
			}
						
			//Densidad y HSL del LNG: se leen de la petición
			dLNGDensity = rq.getLngAvgDensity();
			dLNGHHVMJkg = rq.getLngAvgHhv();
			dLNGwobbe = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 2, szLDFlag);
			
			dLNGDensity0C = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 3, szLDFlag);
			dLNGHHVEm3 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 9, szLDFlag);
			
			//Redondeo...
			dLNGHHVMJkg = ldAccuracy.roundMagnitude(65L,dLNGHHVMJkg);
			// The per-kg value is rounded twice in sequence, with code 102 and then code 17. The
			// second rounding works on the first result, so the order matters.
			dLNGHHVEkg = dLNGHHVMJkg;
			dLNGDensity = ldAccuracy.roundMagnitude(21L,dLNGDensity);
			dLNGHHVEkg = ldAccuracy.roundMagnitude(102L,dLNGHHVEkg); 
			dLNGHHVEkg = ldAccuracy.roundMagnitude(17L,dLNGHHVEkg); 
			dLNGHHVEm3 = ldAccuracy.roundMagnitude(19L,dLNGHHVEm3);
			dLNGwobbe = ldAccuracy.roundMagnitude(33L,dLNGwobbe);
			dLNGDensity0C = ldAccuracy.roundMagnitude(21L,dLNGDensity0C);
			
			//Obtener K1 y K2
			dK1 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 4, szLDFlag);
			dK2 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 5, szLDFlag);
			
			dK1 = ldAccuracy.roundMagnitude(35L,dK1);
			dK2 = ldAccuracy.roundMagnitude(37L,dK2);
			
			dLNGMolecularWeight = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 6, szLDFlag);		
			dLNGRefCondDensity = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 8, szLDFlag);
			dExpansionRatio =  CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szLNGMeasure, 7, szLDFlag);
			dExpansionRatio = ldAccuracy.roundMagnitude(87L,dExpansionRatio);
			// dPRevap stays 0 when the rounded ratio is 0, which avoids a division by zero. A
			// ratio of 600 gives 1/600.
			if(Double.compare(dExpansionRatio,(double)0) != 0){
				
				dPRevap = (double) 1/dExpansionRatio;
			}
			
			//Rellenar la descarga con los datos del LNG
			descargaData.setLngHhv(dLNGHHVEkg);
			descargaData.setLngDensidad(dLNGDensity);
			descargaData.setLngHhvMjM3(dLNGHHVEm3);
			descargaData.setWobbe(dLNGwobbe);
			descargaData.setK1(dK1);
			descargaData.setK2(dK2);
			descargaData.setLngPesoMolecular(dLNGMolecularWeight);
			descargaData.setLngDensidadCondRef(dLNGRefCondDensity);
			descargaData.setRatioExpansion(dExpansionRatio);
			descargaData.setPRevap(dPRevap);
			
			//Obtener Densidad y HSL del boil-off
			dBoilOffDensity = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 0, szLDFlag);
			// The "A" record's consumption unit decides which boil-off value the request carries.
			// When it is true, the request value is per m3 and the per-kg value is derived through
			// dStdToBase. When it is false, the request value is per kg and the per-m3 value is
			// calculated.
			if (procesoDescargaBeforeData.getUnidadConsumo()) {
				dBoilOffHHVEm3 = rq.getBoilOffReturned();
				dBoilOffHHVMJkg = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 11, szLDFlag);
				dBoilOffHHVEkg = dStdToBase * dBoilOffHHVMJkg;				
			}
			else {
				dBoilOffHHVMJkg = rq.getBoilOffReturned();
				dBoilOffHHVEm3 = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 1, szLDFlag);
				dBoilOffHHVEkg = dBoilOffHHVMJkg;
			}
			
			dBoilOffDensity = ldAccuracy.roundMagnitude(25L,dBoilOffDensity);
			dBoilOffHHVEm3 = ldAccuracy.roundMagnitude(23L,dBoilOffHHVEm3);		
			dBoilOffHHVEkg = ldAccuracy.roundMagnitude(121L,dBoilOffHHVEkg);
			
			dBoilMolecularWeight = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 6, szLDFlag);	
			dBoilWobbe = CenShpGasCompositionHelper.calculateProperties(header, bundle, lIdProcess, szBoilOffMeasure, 2, szLDFlag);
			dBoilWobbe = ldAccuracy.roundMagnitude(91L,dBoilWobbe);
			
			//Rellenar la descarga con los datos del boil-off
			descargaData.setBoilOffRetornado(dBoilOffHHVEm3);
			descargaData.setBoilOffRetornadoKwKg(dBoilOffHHVEkg);
			descargaData.setBoilOffDensidad(dBoilOffDensity);
			descargaData.setBoilPesoMolecular(dBoilMolecularWeight);
			descargaData.setBoilWobbe(dBoilWobbe);
			
			//1-Obtener temperaturas y presion de referencia
			getTempPressureCtes(header, bundle);
			
			//2-Temperatura segun las condiciones de referencia
			if (lRefCond ==  _REFCOND_STANDARD) dTempK = dOUREFCONDTEMPKSTD;
			else if (lRefCond ==  _REFCOND_BR_STD) dTempK = dOUREFCONDTEMPKBRSTD;
			else dTempK = dOUREFCONDTEMPKNORM;
			
			// Boil-off volume is V * dTempK * mean pressure / ((norm K + mean vapour temperature)
			// * reference pressure). The vapour temperature is added to the Kelvin constant, so it
			// is an offset from it. For example, 1000 * 300 * 1000 / ((270 - 120) * 1000) = 2000.
			// A discharge uses the "D" process readings and a load uses the "A" ones.
			// getTempPressureCtes must run first, or the zero constants make the denominator zero.
			if (szLDFlag.equals("D")) {	 
				dBoilOffVolume = (dVolume * dTempK * procesoDescargaAfterData.getMediaPresion())/((dOUREFCONDTEMPKNORM + procesoDescargaAfterData.getMediaTempVapor()) * dOUREFCONDPRESSMBARA);
				
			}else {
				dBoilOffVolume = (dVolume * dTempK *procesoDescargaBeforeData.getMediaPresion()) /((dOUREFCONDTEMPKNORM + procesoDescargaBeforeData.getMediaTempVapor()) * dOUREFCONDPRESSMBARA);
				
			}
			
			//Round de la formula final
			dBoilOffVolume = ldAccuracy.roundMagnitude(27L,dBoilOffVolume);
			
			descargaData.setBoilOffVolumen(dBoilOffVolume);
			
			//Obtener Energia Boil-off
			dBoilOffEnergy = dBoilOffHHVEm3 * dBoilOffVolume;
			
			//Redondeo boil-off Energia
			dBoilOffEnergy = ldAccuracy.roundMagnitude(29L,dBoilOffEnergy);
			
			descargaData.setBoilOffEnergia(dBoilOffEnergy);
			
			//Obtener masa y masa2, energía y energía2.			
 			dMass1 = (dVolume * dLNGDensity);
 			
			//Redondeo masa y masa2
			dMass1 = ldAccuracy.roundMagnitude(41L,dMass1);
			
			// Boil-off mass is subtracted from the already rounded dMass1.
			dMass2 = (dMass1 - (dBoilOffVolume * dBoilOffDensity)); 
			
			dMass2 = ldAccuracy.roundMagnitude(41L,dMass2);
			
			// Energy1 uses the unrounded volume times density, not dMass1, so it can differ
			// slightly from dMass1 * HHV.
			dEnergy1 = (dVolume * dLNGDensity * dLNGHHVEkg); 
			
			dEnergy1 = ldAccuracy.roundMagnitude(43L,dEnergy1);
			
			dEnergy2 = (dEnergy1 - dBoilOffEnergy); 
			dEnergy2 = ldAccuracy.roundMagnitude(43L,dEnergy2);
			
			descargaData.setMasa(dMass1);
			descargaData.setMasa2(dMass2);
			descargaData.setEnergia(dEnergy1);
			descargaData.setEnergia2(dEnergy2);
			
			//Obtener la formula de CENSHP_ESTADOS
			estadosData = CenshpEstados.read(header.getConn(),2050L);
			if (estadosData != null && !estadosData.isNullCodEstado()) {
				szFormula = estadosData.getCodEstado();
			}
			// State 2051 is read after 2050, so when both have a code, 2051 wins. With neither,
			// szFormula stays empty and dEnergy1 is used.
			estadosData = CenshpEstados.read(header.getConn(),2051L);
			if (estadosData != null && !estadosData.isNullCodEstado()) {
				szFormula = estadosData.getCodEstado();
			}
			if (szFormula.equals("2")) dEnergy = dEnergy2;
			else dEnergy = dEnergy1;
			
			//Consumo en m3
			if (procesoDescargaBeforeData.getUnidadConsumo()) {
 				dLNGVolumeConsumption = procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo(); 				
			} 			
			//Consumo en kg
			else {
 				// In kg mode, the consumed mass is turned into volume through the rounded boil-off
 				// density.
 				dLNGVolumeConsumption = (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo())/ dBoilOffDensity;
 				
			}
			dLNGVolumeConsumption = ldAccuracy.roundMagnitude(45L,dLNGVolumeConsumption);
			
			//Consumo en m3			
			if (procesoDescargaBeforeData.getUnidadConsumo()) {
				dEnergyConsumption = dBoilOffHHVEm3 * dLNGVolumeConsumption;				
			} 			
			//Consumo en kg
			else {
 				// In kg mode, energy uses the raw mass difference times the per-kg HHV, not the
 				// rounded volume.
 				dEnergyConsumption = ((( (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) ) * dBoilOffHHVEkg ));
			}
			//Anomalia: se aplica el mayor entre el consumo y el factor de anomalia sobre la energia
			if (!procesoDescargaBeforeData.isNullAnomaliaConsumo()){
				// Only anomaly codes 0, 1 and 2 set a factor. Any other code leaves it at 0, so
				// the anomaly energy is 0.
				if (procesoDescargaBeforeData.getAnomaliaConsumo() == 0L) dFactorConsumo = new Double(CenShpShared.getShpDwnAnomalyTypeOne(header.getConn(), header.getErrBundle())).doubleValue();
				else if (procesoDescargaBeforeData.getAnomaliaConsumo() == 1L) dFactorConsumo = new Double(CenShpShared.getShpDwnAnomalyTypeTwo(header.getConn(), header.getErrBundle())).doubleValue();
				else if (procesoDescargaBeforeData.getAnomaliaConsumo() == 2L) dFactorConsumo = new Double(CenShpShared.getShpDwnAnomalyTypeTree(header.getConn(), header.getErrBundle())).doubleValue();
				// The larger of the metered and the anomaly energy is kept. For example, with
				// energy 1,000,000 and factor 0.001, the anomaly gives 1000 and replaces a metered
				// value of 800.
				dEnergyConsumptionAnomalia = dEnergy * dFactorConsumo;				
				if (dEnergyConsumptionAnomalia > dEnergyConsumption) dEnergyConsumption = dEnergyConsumptionAnomalia;
			} 
			
			dEnergyConsumption = ldAccuracy.roundMagnitude(47L,dEnergyConsumption);
            
            descargaData.setConsumoVolumen(dLNGVolumeConsumption);
			descargaData.setConsumoEnergia(dEnergyConsumption);
			
			if (procesoDescargaBeforeData.getUnidadConsumo()) {				
				dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) * dBoilOffDensity - dBoilOffVolume * dBoilOffDensity);				
			} 			
			else {
				dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) - dBoilOffVolume * dBoilOffDensity);				
			}
			//Carga cambia la f(x).
			if (szLDFlag.equals("D")) {
				if (procesoDescargaBeforeData.getUnidadConsumo()) {				
					dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) * dBoilOffDensity - dBoilOffVolume * dBoilOffDensity);				
				} 			
				else {
					dDeliveredMass = (dMass1 - (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) - dBoilOffVolume * dBoilOffDensity);				
				}
			} //Si es carga se suma el consumo.
			else {
				if (procesoDescargaBeforeData.getUnidadConsumo()) {				
					dDeliveredMass = (dMass1 + (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) * dBoilOffDensity - dBoilOffVolume * dBoilOffDensity);				
				} 			
				else {
					dDeliveredMass = (dMass1 + (procesoDescargaAfterData.getConsumo() - procesoDescargaBeforeData.getConsumo()) - dBoilOffVolume * dBoilOffDensity);				
				}
			}	
			
			dDeliveredMass = ldAccuracy.roundMagnitude(49L,dDeliveredMass);
			
 			// A discharge subtracts the consumption energy and a load adds it. Boil-off energy is
 			// subtracted in both cases.
 			if (szLDFlag.equals("D")) {
				dDeliveredEnergy = (dEnergy1 - dEnergyConsumption - dBoilOffEnergy);
			} 			
			else {
				dDeliveredEnergy = (dEnergy1 + dEnergyConsumption - dBoilOffEnergy);
			}	
			
			dDeliveredEnergy = ldAccuracy.roundMagnitude(51L,dDeliveredEnergy);
			
			descargaData.setMasaFinal(dDeliveredMass);
			descargaData.setEnergiaFinal(dDeliveredEnergy);
			
			//Si el estado anterior es 11 se audita el cambio de estado
			if (descargaData.getEstado() == _COD_STATUS_NOT_CALCULATED) {
			    historicDischarge(header, bundle, lIdProcess, _COD_STATUS_CALCULATED, dtDate);
			}
			//Fechas de borrado de los informes de planta y desagregado
			String strBorradoPlanta = "";
			String strBorradoDagregado = "";
			String strFechaInicial = "";		
			Date dBorradoPlanta = null;
			Date dBorradoDagregado = null;
			Date dFechaInicial = null;
			
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
			// Both purge dates are parsed as yyyy-MM-dd before the update. A parse failure
			// therefore leaves the discharge unsaved and is reported to the caller.
			strBorradoPlanta = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(),CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, header.getErrBundle()),1); 
			dBorradoPlanta = new Date(dat.parse(strBorradoPlanta).getTime());
			strBorradoDagregado = CenShpFechasBalancesHelper.getDatesReports(header.getConn(), header.getErrBundle(),CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, header.getErrBundle()),1);
			dBorradoDagregado = new Date(dat.parse(strBorradoDagregado).getTime());
			//Grabar estado y datos de usuario-fecha
			descargaData.setEstado(_COD_STATUS_CALCULATED);
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));		
			// Results, state 12 and the user and date fields are all written in this single
			// update.
			descargaData.update(header.getConn());
			
			// When the "A" measurement date is before a report's date, that report's date is moved
			// back to the measurement's gas day. Nothing changes when no measurement date is
			// stored.
			if (!procesoDescargaBeforeData.isNullFechaMediciones()){
				//Fecha de medicion -> dia de gas
				dFechaInicial = procesoDescargaBeforeData.getFechaMediciones();
				strFechaInicial = dat.format(CenShpGcFicherosHelper.calcularDiaGas(procesoDescargaBeforeData.getFechaMedicionesTs()));				
				if (dFechaInicial.before(dBorradoPlanta))
					CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle),1,strFechaInicial);
				if (dFechaInicial.before(dBorradoDagregado))
					CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle),1,strFechaInicial);
			}		
			
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100L);
		} catch (SQLException e) {
			logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(-100L,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (ParseException e) {			
			logInstance.error(e.toString());
			throw new BusinessRuleException(-100L,((CenShpResourceBundle)bundle).getString("CorruptedData"),e.toString());
		} catch (InvalidRequest e) {
			logInstance.error(e.toString());
			throw e;
		}
		
	}

}
