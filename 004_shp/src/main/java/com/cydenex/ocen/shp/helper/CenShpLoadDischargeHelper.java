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

    /**
     * Static and not final, so any value stored in one of these is shared by every caller and
     * every thread, with no synchronization around it.
     */
    private static double dOUREFCONDTEMPKNORM = 0;
    private static double dOUREFCONDTEMPKSTD = 0;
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
}
