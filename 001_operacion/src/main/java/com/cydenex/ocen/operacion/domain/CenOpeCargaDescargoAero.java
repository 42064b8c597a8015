/*
 * Loads outage requests (descargos) from a spreadsheet upload. Each row arrives as a list of
 * CenBdiPlantillaCargaEntrada cells, and the class validates them and writes them into the
 * CENOPE_DELI tables on a single pooled connection. loadData drives the whole process.
 * createHeader opens the connection with auto-commit off and builds the user and locale context.
 * buildBeanObject and processColumns turn each row into a CenOpeDescargoAeroBeanHelper.
 * processData then calls checkData, which resolves database ids and sorts the rows into seven
 * lists, and then insertData, which writes them. Every step adds its failures as
 * CenBdiPlantillaCargaSalida entries to one shared error list, and loadData commits only if that
 * list ends up empty. The row limits are mutable static fields that loadData reloads on each call,
 * and processColumns reads them.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanDescargos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanEquipos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanManiobras;
import com.cydenex.ocen.operacion.helper.CenOpeDeliInterfInsertSeosHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDescargoAeroBeanHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliAgenteZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoOl;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliInstalacion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliInstalacionGrupo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliJefeTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliManiobras;
import com.cydenex.ocen.operacion.persistence.CenopeDeliSolicitantes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.poi.ss.usermodel.DateUtil;

/**
 * Parsea el Excel que contiene datos de Descargo de Aeros
 * Crea un objeto de la clase CenOpeDescargoAeroBeanHelper por cada una de las filas
 * Procede a clasificarlo, validarlo y prepararlo para su insercion en sus
 * correspondientes clases bean
 */
public class CenOpeCargaDescargoAero {
    
    //Declaracion de constantes
    private static final int INSTALACION = 1;
    /**
     * These codes, together with INSTALACION above, are matched against the numeric code of each
     * input cell in processColumns to choose which bean setter receives the cell value. A cell
     * with a code outside this set is ignored.
     */
    private static final int POSICION = 2;
    private static final int FECHA_INICIO = 3;
    private static final int HORA_INICIO = 4;
    private static final int FECHA_FIN = 5;
    private static final int HORA_FIN = 6;
    private static final int REPOSICION_DIARIA = 7;
    private static final int HORA_INI_REPO_DIARIA = 8;
    private static final int HORA_FIN_REPO_DIARIA = 9;
    private static final int SOLICITANTE = 10;
    private static final int TRABAJO_A_REALIZAR = 12;
    private static final int OTROS_OBSERVACIONES = 13;
    private static final int NUMERO = 14;
    private static final int RESPONSABLE = 15;
    private static final int ACTUACION = 16;
    private static final int ZONA_DESCARGO = 17;
    private static final int ZONA_TRABAJO = 18;
    private static final int PETICIONARIO = 19;
    private static final int EOL_NUMERO = 20;
    private static final int EOL_NOMBRE = 21;
    private static final int EOL_EMPRESA = 22;
    private static final int EOL_TELEFONO = 23;
    private static final int AZT_NUMERO = 24;
    private static final int AZT_NOMBRE = 25;
    private static final int AZT_EMPRESA = 26;
    private static final int AZT_TELEFONO = 27;
    private static final int EZT_NUMERO = 28;
    private static final int EZT_NOMBRE = 29;
    private static final int EZT_EMPRESA = 30;
    private static final int EZT_TELEFONO = 31;
    private static final int JEFE_TBJO_NUMERO = 32;
    private static final int JEFE_TBJO_NOMBRE = 33;
    private static final int JEFE_TBJO_EMPRESA = 34;
    private static final int JEFE_TBJO_TELEFONO = 35;
    private static final int EQUIPO_TBJO_NUMERO = 36;
    private static final int EQUIPO_TBJO_NOMBRE = 37;
    private static final int EQUIPO_TBJO_EMPRESA = 38;
    private static final int EQUIPO_TBJO_TELEFONO = 39;
    /**
     * processColumns does not convert the REPOSICION_DIARIA column. checkData compares it with
     * this value exactly and case-sensitively, and only an exact match selects the
     * daily-reposition code.
     */
    private static final String SI = "S";
    
    /**
     * METODO PRINCIPAL Punto de entrada del proceso
     * 
     * @param lstTrama
     *            List trama que se lee desde el Excel
     * @return ArrayList lista de errores que se visualizaran en pantalla
     */
    public static ArrayList loadData(ArrayList lstTrama) throws Exception {
        // Collects CenBdiPlantillaCargaSalida error entries from every stage. An empty list on
        // return means the rows were validated, inserted and committed.
        ArrayList arrLstRetorno = new ArrayList();
        List lstDatos = null;
        Log.getInstance().info("INICIO de interfaz que inserta datos de Descarga de Aeros");
        CenOpeRqHeaderData rqHeader = null;
        try {
            // createHeader returns null if it could not take a connection or read its properties.
            // The rest of this method reads the connection through the returned header.
            rqHeader = createHeader();
            // The block limits come from CenOpeShared and overwrite the static defaults. They must
            // be set before buildBeanObject runs, because processColumns decides from these values
            // which cells belong to the outage, maneuver and team blocks.
            filaCabeceraManiobras = CenOpeShared.getFilaCaberaManiobraAero();
            filaCabeceraDescargos = CenOpeShared.getFilaCaberaDescargoAero();
            filaCabeceraEquipos = CenOpeShared.getFilaCabeceraEquiposAero();
            maximoManiobras = CenOpeShared.getMaxManiobrasAero();
            maximoDescargos = CenOpeShared.getMaxDescargosAero();
            maximoEquipos = CenOpeShared.getMaxEquiposAero();
            // Each last usable row is the header row plus the block size. For example, a maneuver
            // header on row 2 with 10 maneuvers gives filaMaxManiobras 12, so maneuver cells are
            // read from rows 3 to 12.
            filaMaxDescargos = filaCabeceraDescargos + maximoDescargos;
            filaMaxManiobras = filaCabeceraManiobras + maximoManiobras;
            filaMaxEquipos = filaCabeceraEquipos + maximoEquipos;
            // A cell that cannot be converted makes processColumns throw IllegalArgumentException.
            // It is not caught here, so it leaves through the finally block after a rollback and
            // is never added to arrLstRetorno.
            lstDatos = buildBeanObject(lstTrama);
            // processData fills arrLstRetorno as a side effect. It runs inserts only when
            // validation left the list empty.
            processData(lstDatos, arrLstRetorno, rqHeader);
            /** Si no hay errores en arrLstRetorno */
            if (arrLstRetorno.isEmpty()) {
                rqHeader.getConn().commit();
            } else {
                rqHeader.getConn().rollback();
            }
        } finally {
            // This rollback runs on every exit. After a successful commit there is nothing left to
            // undo. If an exception escaped before the commit, it discards the rows inserted so
            // far.
            try {
                if (rqHeader.getConn() != null && !rqHeader.getConn().isClosed()) {
                    rqHeader.getConn().rollback();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // The connection is returned to the pool whatever the outcome. freeConnection skips
            // connections that are already closed.
            if (rqHeader.getConn() != null) {
                freeConnection(rqHeader.getConn());
            }
            Log.getInstance().info("FIN de interfaz que inserta datos de Descarga de Aeros");
        }
        // The returned list holds validation and insertion messages meant for the user. Exceptions
        // thrown by this method are not represented in it.
        return arrLstRetorno;
    }
    
    /**
     * Crea un objeto de la clase indicada a partir de los datos pasados por
     * parametro como elemento de tipo Vector Genera un objeto de la clase
     * CenOpeDescargoAeroBeanHelper por cada una de las filas pasadas por Excel
     * A raiz del codigo de columna procesa en el correspondiente atributo del
     * objeto el valor de dicha columna
     * 
     * @param lstTrama
     *            lista de datos en bruto leida del Excel proporcionado por el
     *            usuario
     * @return lista de objetos listos para tratar el contenido
     */
    private static List buildBeanObject(List lstTrama) {
        // Builds exactly one bean per element of lstTrama, in input order, even for rows whose
        // cells fall outside every block. Later stages then skip beans that have no installation
        // or no numbers.
        ArrayList lstDatos = new ArrayList();
        List lstColumns = new ArrayList();
        CenOpeDescargoAeroBeanHelper bean = null;
        Log.getInstance().info("INICIO buildBeanObject()");
        /*
         * Materializo tantos beans como filas y columnas traiga el excel
         */
        for (int i = 0; i < lstTrama.size(); i++) {
            // Each element is the cell list for one spreadsheet row. Every cell is cast to
            // CenBdiPlantillaCargaEntrada, so any other element type throws ClassCastException
            // here.
            lstColumns = (List) lstTrama.get(i);
            bean = new CenOpeDescargoAeroBeanHelper();
            /*
             * Construyo los distintos atributos del bean
             */
            for (int j = 0; j < lstColumns.size(); j++) {
                CenBdiPlantillaCargaEntrada cEntrada = null;
                cEntrada = (CenBdiPlantillaCargaEntrada) lstColumns.get(j);
                // Cells are applied in list order. A second cell with the same code in one row
                // overwrites the first.
                processColumns(bean, cEntrada);
            }
            // The bean is added even if none of its setters ran, for example for a row beyond
            // every block limit.
            lstDatos.add(bean);
        }
        Log.getInstance().info("END buildBeanObject()");
        return lstDatos;
    }
    
    /**
     * Recibe un bean, a partir de una de sus columnas se construye el campo
     * adecuado del objeto Bean con el dato de CenBdiPlantillaCargaEntrada
     * ocurrencia del objeto
     * 
     * @param bean
     *            CenOpeDescargoAeroBeanHelper bean para el tratamiento de la
     *            columna
     * @param cEntrada
     *            CenBdiPlantillaCargaEntrada objeto con la informacion a
     *            procesar de entrada
     */
    private static void processColumns(CenOpeDescargoAeroBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada) {
        // cAux starts at the current instant. Copying a parsed time's hour, minute and second into
        // it gives a Date on today's date with that time of day. For example, a cell time of
        // 08:30:15 becomes today at 08:30:15.000.
        Date dtAux = null;
        Calendar cAux = Calendar.getInstance();
        Calendar cRepos = Calendar.getInstance();
        // The properties file is read again for every cell. Only the decimal separator is used,
        // and it is applied to numeric cells that arrive as strings.
        Properties propiedades = PropertiesLoader.getInstance()
                .getProperties("ocen.operacion.batchProcessList.CenOpeCargaDescargoAero.properties");
        String decSeparator = propiedades.getProperty(CTE_DECIMAL_SEP);
        // The cell code is parsed before the try block. A non-numeric code therefore throws
        // NumberFormatException straight to the caller, without the row and column message built
        // below.
        int iCod = Integer.parseInt(cEntrada.getCodigo());
        // Every cell of the row sets the row number again, so the bean keeps the value of the last
        // cell processed.
        bean.setFila(cEntrada.getFila());
        
        // fila decides which block a cell belongs to. A non-numeric row value throws
        // NumberFormatException before the try block as well.
        int fila = Integer.parseInt(cEntrada.getFila());
        try {
            // There is no default branch. A code that matches no constant leaves the bean
            // unchanged.
            switch (iCod) {
                
                case INSTALACION:
                    // Outage (descargo) columns have only an upper bound. With a descargo header
                    // on row 1 and 12 outages, filaMaxDescargos is 13, so these cells are taken
                    // from any row up to 13.
                    if (fila <= filaMaxDescargos) {
                        bean.setInstalacion((String) cEntrada.getValor());
                    }
                    break;
                    
                case POSICION:
                    if (fila <= filaMaxDescargos) {
                        bean.setPosicion((String) cEntrada.getValor());
                    }
                    break;
                case FECHA_INICIO:
                    // The cell must hold a String in the pattern yyyyMMdd HH:mm:ss. Any other
                    // object type fails the cast, and the exception is turned into an
                    // IllegalArgumentException for this row and column.
                    if (fila <= filaMaxDescargos && cEntrada.getValor() != null && !cEntrada.equals("")) {
                        // Only the day part of this value matters later, because obtainFechas
                        // takes only day, month and year from it.
                        dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), DATE_FORMAT);
                        bean.setFechaInicio(dtAux);
                    }
                    break;
                case HORA_INICIO:
                    if (fila <= filaMaxDescargos && cEntrada.getValor() != null && !cEntrada.equals("")) {
                        // The start time arrives in the same full date-time pattern as the date
                        // columns. Only its hour, minute and second are kept.
                        dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), DATE_FORMAT);
                        cRepos.setTime(dtAux);
                        cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
                        cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
                        cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
                        cAux.set(Calendar.MILLISECOND, 0);
                        // dtAux is overwritten in place with today's date at the parsed time.
                        // obtainFechas later keeps only HH:mm:ss from it, so today's date never
                        // reaches the outage start.
                        dtAux.setTime(cAux.getTimeInMillis());
                        bean.setHoraInicio(dtAux);
                    }
                    break;
                case FECHA_FIN:
                    if (fila <= filaMaxDescargos && cEntrada.getValor() != null && !cEntrada.equals("")) {
                        dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), DATE_FORMAT);
                        bean.setFechaFin(dtAux);
                    }
                    break;
                case HORA_FIN:
                    // The end time is handled like the start time. It is reduced to a time of day
                    // on today's date and later joined to the FECHA_FIN day by obtainFechas.
                    if (fila <= filaMaxDescargos && cEntrada.getValor() != null && !cEntrada.equals("")) {
                        dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), DATE_FORMAT);
                        cRepos.setTime(dtAux);
                        cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
                        cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
                        cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
                        cAux.set(Calendar.MILLISECOND, 0);
                        dtAux.setTime(cAux.getTimeInMillis());
                        bean.setHoraFin(dtAux);
                    }
                    break;
                case REPOSICION_DIARIA:
                    if (fila <= filaMaxDescargos) {
                        // The flag is kept as raw text. checkData compares it with SI.
                        bean.setReposicionDiaria((String) cEntrada.getValor());
                    }
                    break;
                case HORA_INI_REPO_DIARIA:
                    if (fila <= filaMaxDescargos && cEntrada.getValor() != null && !cEntrada.equals("")) {
                        // The daily reposition times arrive as numeric spreadsheet values and must
                        // be a Double. POI's DateUtil reads the fraction of a day as a time, so
                        // 0.5 becomes 12:00:00.
                        dtAux = DateUtil.getJavaDate((Double) cEntrada.getValor());
                        cRepos.setTime(dtAux);
                        cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
                        cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
                        cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
                        cAux.set(Calendar.MILLISECOND, 0);
                        // Unlike the start and end times, this value is stored as a timestamp in
                        // checkData without being joined to another date. The record therefore
                        // carries the upload day's date with the cell's time.
                        dtAux.setTime(cAux.getTimeInMillis());
                        bean.setHoraIniRepoDiaria(dtAux);
                    }
                    break;
                case HORA_FIN_REPO_DIARIA:
                    if (fila <= filaMaxDescargos && cEntrada.getValor() != null && !cEntrada.equals("")) {
                        // The end of the daily reposition goes through the same conversion as its
                        // start. Any non-Double value fails the cast and is reported as an invalid
                        // cell.
                        dtAux = DateUtil.getJavaDate((Double) cEntrada.getValor());
                        cRepos.setTime(dtAux);
                        cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
                        cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
                        cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
                        cAux.set(Calendar.MILLISECOND, 0);
                        dtAux.setTime(cAux.getTimeInMillis());
                        bean.setHoraFinRepoDiaria(dtAux);
                    }
                    break;
                case SOLICITANTE:
                    if (fila <= filaMaxDescargos) {
                        // This holds only the requester's name. checkSolicitante later resolves it
                        // to an id by a LIKE query against CENOPE_DELI_SOLICITANTES.
                        bean.setSolicitante((String) cEntrada.getValor());
                    }
                    break;
                case TRABAJO_A_REALIZAR:
                    if (fila <= filaMaxDescargos) {
                        bean.setTrabajoRealizar((String) cEntrada.getValor());
                    }
                    break;
                case OTROS_OBSERVACIONES:
                    if (fila <= filaMaxDescargos) {
                        bean.setOtrosObservaciones((String) cEntrada.getValor());
                    }
                    break;
                case NUMERO:
                    // Maneuver columns accept only rows strictly below the maneuver header and up
                    // to filaMaxManiobras. With header 2 and limit 12, rows 3 to 12 qualify and
                    // row 2 is skipped.
                    if (fila > filaCabeceraManiobras && fila <= filaMaxManiobras && cEntrada.getValor() != null
                            && !cEntrada.equals("")) {
                        // A Double is truncated toward zero, so 3.0 and 3.9 both become order 3. A
                        // Long is narrowed with an int cast. Any other object type leaves the
                        // number null, and checkManiobras then ignores the row.
                        if (cEntrada.getValor() instanceof Double) {
                            bean.setNumero(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
                        } else if (cEntrada.getValor() instanceof Integer) {
                            bean.setNumero((Integer) cEntrada.getValor());
                        } else if (cEntrada.getValor() instanceof String) {
                            // The configured decimal separator is replaced with a dot and the
                            // result is passed to Integer.parseInt. Only a string that reads as a
                            // plain whole number gets through; anything else throws and is
                            // reported as an invalid cell.
                            bean.setNumero(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
                        } else if (cEntrada.getValor() instanceof Long) {
                            bean.setNumero(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
                        }
                    }
                    break;
                case RESPONSABLE:
                    // The responsible party and the action use the same row window as the maneuver
                    // number. checkManiobras requires both of them once a number is present.
                    if (fila > filaCabeceraManiobras && fila <= filaMaxManiobras) {
                        bean.setResponsable((String) cEntrada.getValor());
                    }
                    break;
                case ACTUACION:
                    if (fila > filaCabeceraManiobras && fila <= filaMaxManiobras) {
                        bean.setActuacion((String) cEntrada.getValor());
                    }
                    break;
                case ZONA_DESCARGO:
                    // Both zone texts are copied unchanged into the outage record and inserted as
                    // given.
                    if (fila <= filaMaxDescargos) {
                        bean.setZonaDescargo((String) cEntrada.getValor());
                    }
                    break;
                case ZONA_TRABAJO:
                    if (fila <= filaMaxDescargos) {
                        bean.setZonaTrabajo((String) cEntrada.getValor());
                    }
                    break;
                case PETICIONARIO:
                    // The petitioner name is resolved later in the same way as the requester. The
                    // difference is that checkSolicitante is called with false, so the id goes to
                    // idPeticionario.
                    if (fila <= filaMaxDescargos) {
                        bean.setPeticionario((String) cEntrada.getValor());
                    }
                    break;
                case EOL_NUMERO:
                    // Team columns accept rows strictly below filaCabeceraEquipos and up to
                    // filaMaxEquipos. With header 2 and 6 teams, filaMaxEquipos is 8 and rows 3 to
                    // 8 are read.
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos && cEntrada.getValor() != null
                            && !cEntrada.equals("")) {
                        // The number conversion matches the maneuver number: Double is truncated,
                        // Integer is kept, a whole-number String is parsed, and Long is narrowed.
                        if (cEntrada.getValor() instanceof Double) {
                            bean.setEolNumero(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
                        } else if (cEntrada.getValor() instanceof Integer) {
                            bean.setEolNumero((Integer) cEntrada.getValor());
                        } else if (cEntrada.getValor() instanceof String) {
                            bean.setEolNumero(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
                        } else if (cEntrada.getValor() instanceof Long) {
                            bean.setEolNumero(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
                        }
                    }
                    break;
                case EOL_NOMBRE:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        // Name, company and phone stay null when their cells are absent. The check
                        // methods treat a number whose three fields are all null as an error.
                        bean.setEolNombre((String) cEntrada.getValor());
                    }
                    break;
                case EOL_EMPRESA:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEolEmpresa((String) cEntrada.getValor());
                    }
                    break;
                case EOL_TELEFONO:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEolTelefono((String) cEntrada.getValor());
                    }
                    break;
                case AZT_NUMERO:
                    // The work-zone agent (AZT) block uses the same row window and number
                    // conversion as the local operation team (EOL).
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos && cEntrada.getValor() != null
                            && !cEntrada.equals("")) {
                        if (cEntrada.getValor() instanceof Double) {
                            bean.setAztNumero(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
                        } else if (cEntrada.getValor() instanceof Integer) {
                            bean.setAztNumero((Integer) cEntrada.getValor());
                        } else if (cEntrada.getValor() instanceof String) {
                            bean.setAztNumero(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
                        } else if (cEntrada.getValor() instanceof Long) {
                            bean.setAztNumero(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
                        }
                    }
                    break;
                case AZT_NOMBRE:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setAztNombre((String) cEntrada.getValor());
                    }
                    break;
                case AZT_EMPRESA:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setAztEmpresa((String) cEntrada.getValor());
                    }
                    break;
                case AZT_TELEFONO:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setAztTelefono((String) cEntrada.getValor());
                    }
                    break;
                case EZT_NUMERO:
                    // The work-zone team (EZT) number follows the same type rules. A value of any
                    // type not listed leaves it null, and the row is then skipped for this list.
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos && cEntrada.getValor() != null
                            && !cEntrada.equals("")) {
                        if (cEntrada.getValor() instanceof Double) {
                            bean.setEztNumero(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
                        } else if (cEntrada.getValor() instanceof Integer) {
                            bean.setEztNumero((Integer) cEntrada.getValor());
                        } else if (cEntrada.getValor() instanceof String) {
                            bean.setEztNumero(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
                        } else if (cEntrada.getValor() instanceof Long) {
                            bean.setEztNumero(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
                        }
                    }
                    break;
                case EZT_NOMBRE:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEztNombre((String) cEntrada.getValor());
                    }
                    break;
                case EZT_EMPRESA:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEztEmpresa((String) cEntrada.getValor());
                    }
                    break;
                case EZT_TELEFONO:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEztTelefono((String) cEntrada.getValor());
                    }
                    break;
                case JEFE_TBJO_NUMERO:
                    // The work leader (JT) is read from the same rows as the other team blocks.
                    // Each row can therefore fill several team lists at once.
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos && cEntrada.getValor() != null
                            && !cEntrada.equals("")) {
                        if (cEntrada.getValor() instanceof Double) {
                            bean.setJtNumero(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
                        } else if (cEntrada.getValor() instanceof Integer) {
                            bean.setJtNumero((Integer) cEntrada.getValor());
                        } else if (cEntrada.getValor() instanceof String) {
                            bean.setJtNumero(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
                        } else if (cEntrada.getValor() instanceof Long) {
                            bean.setJtNumero(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
                        }
                    }
                    break;
                case JEFE_TBJO_NOMBRE:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setJtNombre((String) cEntrada.getValor());
                    }
                    break;
                case JEFE_TBJO_EMPRESA:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setJtEmpresa((String) cEntrada.getValor());
                    }
                    break;
                case JEFE_TBJO_TELEFONO:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setJtTelefono((String) cEntrada.getValor());
                    }
                    break;
                case EQUIPO_TBJO_NUMERO:
                    // The work team (ET) number follows the same conversion. It is the last team
                    // block, and its fields are validated in checkEquipoTrabajo.
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos && cEntrada.getValor() != null
                            && !cEntrada.equals("")) {
                        if (cEntrada.getValor() instanceof Double) {
                            bean.setEtNumero(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
                        } else if (cEntrada.getValor() instanceof Integer) {
                            bean.setEtNumero((Integer) cEntrada.getValor());
                        } else if (cEntrada.getValor() instanceof String) {
                            bean.setEtNumero(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
                        } else if (cEntrada.getValor() instanceof Long) {
                            bean.setEtNumero(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
                        }
                    }
                    break;
                case EQUIPO_TBJO_NOMBRE:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEtNombre((String) cEntrada.getValor());
                    }
                    break;
                case EQUIPO_TBJO_EMPRESA:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEtEmpresa((String) cEntrada.getValor());
                    }
                    break;
                case EQUIPO_TBJO_TELEFONO:
                    if (fila > filaCabeceraEquipos && fila <= filaMaxEquipos) {
                        bean.setEtTelefono((String) cEntrada.getValor());
                    }
                    break;
            } // Fin del switch
        } catch (Exception e) {
            // Any failure while converting a cell, such as a wrong cast, a bad date string or a
            // non-integer number, is logged and rethrown with its row, column code and raw value.
            // This ends the whole load without adding to the error list.
            String stError = "Valor no válido en la fila " + fila + ", columna " + iCod + ": " + cEntrada.getValor();
            CenBdiLogMonitor.dataError(stError + " " + Exception_helper.getStackTrace(e));
            throw new IllegalArgumentException(stError, e);
        }
    }
    
    /**
     * Recibe una lista de objetos CenOpeDescargoAeroBeanHelper, los valida y,
     * si no hay errores, ejecuta el proceso de insercion
     * 
     * @param lstDatos
     *            Lista de datos procedentes del excel preparados en bean para
     *            su tratamiento
     * @param lstErrors
     *            Lista de errores producidos en la ejecucion
     * @param rqHeader
     *            CenOpeRqHeaderData header generico de la operacion que contiene
     *            los datos comun para correcto desarrollo de la operacion
     */
    private static void processData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader)
            throws BusinessRuleException {
        List lstDescargosManiobras = null;
        /*
         * Se valida lo introducido en el excel, clasificando y validandolo
         */
        lstDescargosManiobras = checkData(lstDatos, lstErrors, rqHeader);
        // Insertion runs only when validation recorded no message at all. A single bad row
        // therefore prevents every row from being written.
        if (lstErrors.isEmpty()) {
            /*
             * Se procede a su insercion en sus correspondientes tablas
             */
            insertData(lstDescargosManiobras, lstErrors, rqHeader);
        }
    }
    
    /**
     * Valida los datos leidos y los clasifica en listas de descargos, maniobras
     * y equipos
     * 
     * @param lstDatos
     *            lista de CenOpeDescargoAeroBeanHelper
     * @param lstErrors
     *            lista de errores a devolver al usuario
     * @param rqHeader
     *            CenOpeRqHeaderData configuracion de la operacion
     * @return lista con las listas de descargos, maniobras, equipos OL, agentes
     *         ZT, equipos ZT, jefes de trabajo y equipos de trabajo, en ese orden
     */
    private static List<CenOpeDeliBeanDescargos> checkData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader) {
        // The zone id is reset for each outage row by getIdTimeZone. The value -1 means no zone
        // was found, and the dates are then kept as read.
        long lIdTimeZone = 0;
        Date daFecIni = null;
        Date daFecFin = null;
        CenOpeDeliBeanDescargos bDeli = null;
        CenOpeDescargoAeroBeanHelper bData = null;
        CenBdiTimeZoneHelper cCenBdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance();
        // Holds the seven result lists in a fixed order. insertData reads them back by position 0
        // to 6.
        List lstDatosListados = new ArrayList();
        List<CenOpeDeliBeanDescargos> lstDescargos = new ArrayList<CenOpeDeliBeanDescargos>();
        List<CenOpeDeliBeanManiobras> lstManiobras = new ArrayList<CenOpeDeliBeanManiobras>();
        List<CenOpeDeliBeanEquipos> lstEquiposOL = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstAgenteZT = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstEquiposZT = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstJefeTrabajo = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstEquipoTrabajo = new ArrayList<CenOpeDeliBeanEquipos>();
        try {
            for (int i = 0; i < lstDatos.size(); i++) {
                /***** Cargo en cada iteracion del bucle CenOpeDescargoAeroBeanHelper *****/
                bData = (CenOpeDescargoAeroBeanHelper) lstDatos.get(i);
                /**********************************************************************/
                if (bData.getInstalacion() != null && !bData.getInstalacion().equals("")
                        && !bData.getInstalacion().equals("0")) {
                    // Only rows with an installation that is not empty and not "0" create an
                    // outage. Other rows still run the maneuver and team checks below, so a sheet
                    // can list more maneuvers and teams than outages.
                    bDeli = new CenOpeDeliBeanDescargos();
                    /*** Campos incuestionables ***/
                    bDeli.setTipoDeli(CenOpeShared.getDeliTipoDescargoDes());
                    // checkInstalacion must run first, because getIdTimeZone below uses the
                    // installation node id it stores. checkPosicion then resolves the position
                    // within that same installation.
                    checkInstalacion(bData, bDeli, lstErrors, rqHeader);
                    checkPosicion(bData, bDeli, lstErrors, rqHeader);
                    bDeli.setCodEstado(CenOpeShared.getDeliEstadoSolicitado());
                    // This is a database query per outage. It returns -1 when the named query
                    // finds no zone for the node.
                    lIdTimeZone = getIdTimeZone(bDeli.getIdNodoInstalacion(), rqHeader);
                    // All four date and time cells are required. Each date is joined to its time,
                    // for example the start day with 08:30:15 becomes that day at 08:30:15.
                    if (bData.getFechaInicio() != null && bData.getFechaFin() != null && bData.getHoraInicio() != null
                            && bData.getHoraFin() != null) {
                        daFecIni = obtainFechas(bData.getFechaInicio(), bData.getHoraInicio());
                        daFecFin = obtainFechas(bData.getFechaFin(), bData.getHoraFin());
                        // Conversion to server time happens only when the shared setting enables
                        // it and a zone was found. Otherwise the local spreadsheet times are
                        // stored unchanged.
                        if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1) {
                            bDeli.setFecHorIniRealTs(
                                    cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(daFecIni, lIdTimeZone));
                            bDeli.setFecHorFinRealTs(
                                    cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(daFecFin, lIdTimeZone));
                        } else {
                            bDeli.setFecHorIniRealTs(daFecIni);
                            bDeli.setFecHorFinRealTs(daFecFin);
                        }
                    } else {
                        // The outage is still built and added below. Because the error list is no
                        // longer empty, processData never inserts it, and the missing real
                        // timestamps are never read.
                        addError(lstErrors,
                                "Alguno de los campos 'FECHA INICIO', 'HORA INICIO', 'FECHA FIN', 'HORA FIN' no están informados y son obligatorios");
                    }
                    // The requester lookup runs for every outage. A name with no match in the
                    // requester table only adds an error, and idSolicitante stays unset.
                    checkSolicitante(bData.getSolicitante(), bDeli, lstErrors, rqHeader, true);
                    // The reposition times are converted with the same rule as the outage dates.
                    // Both may be null when the cells were empty or outside the block.
                    if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1) {
                        bDeli.setFecHorIniReposTs(cCenBdiTimeZoneHelper
                                .convertToServerDateByIdTimeZone(bData.getHoraIniRepoDiaria(), lIdTimeZone));
                        bDeli.setFecHorFinReposTs(cCenBdiTimeZoneHelper
                                .convertToServerDateByIdTimeZone(bData.getHoraFinRepoDiaria(), lIdTimeZone));
                    } else {
                        bDeli.setFecHorIniReposTs(bData.getHoraIniRepoDiaria());
                        bDeli.setFecHorFinReposTs(bData.getHoraFinRepoDiaria());
                    }
                    // Reposition is daily only when the flag is exactly SI. In that case both
                    // converted reposition times must be present, otherwise an error is recorded,
                    // though the outage is still added.
                    if (bData.getReposicionDiaria() != null && bData.getReposicionDiaria().equals(SI)) {
                        bDeli.setCodReposicion(CenOpeShared.getDeliReposicionDiaria());
                        if (bDeli.getFecHorIniReposTs() == null || bDeli.getFecHorFinReposTs() == null) {
                            addError(lstErrors,
                                    "Las Horas de Reposición no pueden ser vacías si hay Reposición Diaria.");
                        }
                    } else {
                        bDeli.setCodReposicion(CenOpeShared.getDeliReposicionNoDiaria());
                    }
                    // The request time is the time of the upload. insertData also passes it to the
                    // outage code generator.
                    bDeli.setFecHorSolicitudTs(new Timestamp(new Date().getTime()));
                    // The planned window starts as a copy of the real window read from the sheet.
                    // It is null when the dates were missing.
                    bDeli.setFecHorIniPrevTs(bDeli.getFecHorIniRealTs());
                    bDeli.setFecHorFinPrevTs(bDeli.getFecHorFinRealTs());
                    bDeli.setCodMotivo(CenOpeShared.getDeliMotivoExcel());
                    bDeli.setCodOrigen(CenOpeShared.getDeliOrigenExcel());
                    bDeli.setTrabajoRealizar(bData.getTrabajoRealizar());
                    bDeli.setObservaciones(bData.getOtrosObservaciones());
                    // Outages loaded here are always marked as having no associated
                    // unavailability.
                    bDeli.setTieneIndisp(Boolean.FALSE);
                    bDeli.setZonaDescargo(bData.getZonaDescargo());
                    bDeli.setZonaTrabajo(bData.getZonaTrabajo());
                    /*** Fin campos incuestionables ***/
                    checkSolicitante(bData.getPeticionario(), bDeli, lstErrors, rqHeader, false);
                    lstDescargos.add(bDeli);
                }
                // These checks run for every row. Each returns at once when an error already
                // exists, so after the first error no more maneuvers or teams are collected.
                checkManiobras(bData, lstErrors, lstManiobras);
                checkEquiposOL(bData, lstErrors, lstEquiposOL);
                checkAgenteZT(bData, lstErrors, lstAgenteZT);
                checkEquiposZT(bData, lstErrors, lstEquiposZT);
                checkJefeTrabajo(bData, lstErrors, lstJefeTrabajo);
                checkEquipoTrabajo(bData, lstErrors, lstEquipoTrabajo);
            }
        } catch (Exception ex) {
            CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
            addError(lstErrors, ex.getMessage());
        }
        // The order here is fixed: outages, maneuvers, local operation teams, work-zone agents,
        // work-zone teams, work leaders and work teams. insertData depends on this order.
        lstDatosListados.add(lstDescargos);
        lstDatosListados.add(lstManiobras);
        lstDatosListados.add(lstEquiposOL);
        lstDatosListados.add(lstAgenteZT);
        lstDatosListados.add(lstEquiposZT);
        lstDatosListados.add(lstJefeTrabajo);
        lstDatosListados.add(lstEquipoTrabajo);
        return lstDatosListados;
    }
    
    /**
     * Valida los datos del Equipo de Trabajo de la fila y los añade a la lista
     */
    private static void checkEquipoTrabajo(CenOpeDescargoAeroBeanHelper bData, List lstErrors,
            List<CenOpeDeliBeanEquipos> lstEquipoTrabajo) {
        // A work team entry is taken only while no error exists and a number was read. Its name,
        // company and phone are then checked together.
        CenOpeDeliBeanEquipos bEquipo = null;
        String stError = null;
        if (lstErrors.isEmpty() && bData.getEtNumero() != null) {
            // The entry fails only when all three fields are null. An empty string counts as
            // present, so a number with just a phone, or just an empty name cell, is accepted.
            if (bData.getEtNombre() == null && bData.getEtEmpresa() == null && bData.getEtTelefono() == null) {
                stError = "Faltan datos para el Equipo de Trabajo " + bData.getEtNumero();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            } else {
                bEquipo = new CenOpeDeliBeanEquipos();
                bEquipo.setNombre(bData.getEtNombre());
                bEquipo.setEmpresa(bData.getEtEmpresa());
                bEquipo.setTelefono(bData.getEtTelefono());
                // The Integer number is unboxed here. It is non-null, because of the outer check.
                bEquipo.setNumero(bData.getEtNumero().intValue());
                lstEquipoTrabajo.add(bEquipo);
            }
        }
    }
    
    /**
     * Valida los datos del Equipo de Operación Local de la fila y los añade a la lista
     */
    private static void checkEquiposOL(CenOpeDescargoAeroBeanHelper bData, List lstErrors,
            List<CenOpeDeliBeanEquipos> lstEquiposOL) {
        // The local operation team follows the same rule. It is skipped when errors already exist
        // or when there is no number, and it is rejected only when name, company and phone are all
        // null.
        CenOpeDeliBeanEquipos bEquipo = null;
        String stError = null;
        if (lstErrors.isEmpty() && bData.getEolNumero() != null) {
            if (bData.getEolNombre() == null && bData.getEolEmpresa() == null && bData.getEolTelefono() == null) {
                stError = "Faltan datos en Equipo de Operación Local " + bData.getEolNumero();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            } else {
                bEquipo = new CenOpeDeliBeanEquipos();
                bEquipo.setNombre(bData.getEolNombre());
                bEquipo.setEmpresa(bData.getEolEmpresa());
                bEquipo.setTelefono(bData.getEolTelefono());
                // The number is stored as an int and copied as-is onto each child row inserted for
                // every outage.
                bEquipo.setNumero(bData.getEolNumero().intValue());
                lstEquiposOL.add(bEquipo);
            }
        }
    }
    
    /**
     * Valida los datos del Agente de Zona de Trabajo de la fila y los añade a la lista
     */
    private static void checkAgenteZT(CenOpeDescargoAeroBeanHelper bData, List lstErrors,
            List<CenOpeDeliBeanEquipos> lstAgenteZT) {
        // The work-zone agent uses the same all-null test as the other team kinds, with its own
        // message that shows the number read from the sheet.
        CenOpeDeliBeanEquipos bEquipo = null;
        String stError = null;
        if (lstErrors.isEmpty() && bData.getAztNumero() != null) {
            if (bData.getAztNombre() == null && bData.getAztEmpresa() == null && bData.getAztTelefono() == null) {
                stError = "Faltan datos para el Agente de Zona de Trabajo " + bData.getAztNumero();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            } else {
                bEquipo = new CenOpeDeliBeanEquipos();
                bEquipo.setNombre(bData.getAztNombre());
                bEquipo.setEmpresa(bData.getAztEmpresa());
                bEquipo.setTelefono(bData.getAztTelefono());
                bEquipo.setNumero(bData.getAztNumero().intValue());
                lstAgenteZT.add(bEquipo);
            }
        }
    }
    
    /**
     * Valida los datos del Equipo de Zona de Trabajo de la fila y los añade a la lista
     */
    private static void checkEquiposZT(CenOpeDescargoAeroBeanHelper bData, List lstErrors,
            List<CenOpeDeliBeanEquipos> lstEquiposZT) {
        String stError = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        // The work-zone team is validated like the others. Entries from every qualifying row go to
        // one shared list, and each inserted outage receives that whole list.
        if (lstErrors.isEmpty() && bData.getEztNumero() != null) {
            if (bData.getEztNombre() == null && bData.getEztEmpresa() == null && bData.getEztTelefono() == null) {
                stError = "Faltan datos para el Equipo de Zona de Trabajo " + bData.getEztNumero();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            } else {
                bEquipo = new CenOpeDeliBeanEquipos();
                bEquipo.setNombre(bData.getEztNombre());
                bEquipo.setEmpresa(bData.getEztEmpresa());
                bEquipo.setTelefono(bData.getEztTelefono());
                bEquipo.setNumero(bData.getEztNumero().intValue());
                lstEquiposZT.add(bEquipo);
            }
        }
    }
    
    /**
     * Valida los datos del Jefe de Trabajo de la fila y los añade a la lista
     */
    private static void checkJefeTrabajo(CenOpeDescargoAeroBeanHelper bData, List lstErrors,
            List<CenOpeDeliBeanEquipos> lstJefeTrabajo) {
        CenOpeDeliBeanEquipos bEquipo = null;
        String stError = null;
        // The work leader block accepts a row only when a number is present and at least one of
        // name, company or phone is not null.
        if (lstErrors.isEmpty() && bData.getJtNumero() != null) {
            if (bData.getJtNombre() == null && bData.getJtEmpresa() == null && bData.getJtTelefono() == null) {
                stError = "Faltan datos para el Jefe de Trabajo " + bData.getJtNumero();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            } else {
                bEquipo = new CenOpeDeliBeanEquipos();
                bEquipo.setNombre(bData.getJtNombre());
                bEquipo.setEmpresa(bData.getJtEmpresa());
                bEquipo.setTelefono(bData.getJtTelefono());
                bEquipo.setNumero(bData.getJtNumero().intValue());
                lstJefeTrabajo.add(bEquipo);
            }
        }
    }
    
    /**
     * realiza las validaciones de instalacion a traves del getInstallationCode
     * 
     * @param bData
     *            CenOpeDescargoAeroBeanHelper objeto con todos los datos de
     *            entrada
     * @param bDeli
     *            CenOpeDeliBeanDescargos bean destino donde se insertan los
     *            datos del objeto CenOpeDescargoAeroBeanHelper
     *            element.instalacion
     * @param lstErrors
     *            lista de errores a devolver al usuario
     * @param rqHeader
     *            CenOpeRqHeaderData configuracion de la operacion
     */
    private static void checkInstalacion(CenOpeDescargoAeroBeanHelper bData, CenOpeDeliBeanDescargos bDeli,
            List lstErrors, CenOpeRqHeaderData rqHeader) {
        // The caller already filters out empty installations, so the else branch below only fires
        // for other callers. Any exception, including one from the lookup, becomes a user-facing
        // error instead of stopping validation.
        try {
            /***** Codigo instalacion *****/
            if (bData.getInstalacion() != null && !bData.getInstalacion().equals("")
                    && !bData.getInstalacion().equals("0")) {
                // The lookup is done before the installation type is set. The type is assigned
                // even when the lookup recorded a not-found error.
                getInstallationCode(bData, bDeli, lstErrors, rqHeader);
                bDeli.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
            } else {
                String stError = "Valor no válido para la instalación = " + bData.getInstalacion();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            }
        } catch (Exception ex) {
            CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
            addError(lstErrors, ex.getMessage());
        }
    }
    
    /**
     * Valida si la Instalación existe en BD y obtiene el identificador de su
     * nodo.
     * 
     * @param bData
     *            CenOpeDescargoAeroBeanHelper Objeto con todos los datos de
     *            entrada
     * @param bDeli
     *            CenOpeDeliBeanDescargos bean destino donde se insertan los
     *            datos del objeto CenOpeDescargoAeroBeanHelper
     * @param lstErrors
     *            List Lista de errores a devolver al usuario
     * @param rqHeader
     *            CenOpeRqHeaderData Configuración de la operación
     */
    private static void getInstallationCode(CenOpeDescargoAeroBeanHelper bData, CenOpeDeliBeanDescargos bDeli,
            List lstErrors, CenOpeRqHeaderData rqHeader) {
        CenopeDeliInstalacion pInstal = null;
        String stInstal = null;
        String stError = null;
        List vData = null;
        try {
            stInstal = bData.getInstalacion();
            // The condition is built as text with single quotes doubled by escapeSqlLiteral. Only
            // the first matching row is used, and its sequential element id becomes the outage's
            // installation node.
            vData = CenopeDeliInstalacion.search(rqHeader.getConn(), "CODIGO = '" + escapeSqlLiteral(stInstal)
                    + "'", null);
            // When no row matches, the error message repeats the code as written in the
            // spreadsheet. idNodoInstalacion keeps the bean's default value.
            if (vData != null && !vData.isEmpty()) {
                pInstal = (CenopeDeliInstalacion) vData.get(0);
                bDeli.setIdNodoInstalacion(pInstal.getIdSecuencialElementos());
            } else {
                stError = "No se encuentra el registro en CENOPE_DELI_INSTALACION con CODIGO = " + stInstal;
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            }
        } catch (SQLException ex) {
            CenBdiLogMonitor.dataError("Error: " + Exception_helper.getStackTrace(ex));
            addError(lstErrors, ex.getMessage());
        }
    }
    
    /**
     * Realiza las validaciones de la posicion a traves del getAeroCode
     */
    private static void checkPosicion(CenOpeDescargoAeroBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors,
            CenOpeRqHeaderData rqHeader) {
        try {
            /***** Posicion *****/
            if (bData.getPosicion() != null && !bData.getPosicion().equals("") && !bData.getPosicion().equals("0")) {
                // A position that is missing, empty or "0" is reported as invalid. Otherwise
                // getAeroCode resolves it inside the row's installation.
                getAeroCode(bData, bDeli, lstErrors, rqHeader);
            } else {
                String stError = "Valor no válido para la posicion = " + bData.getPosicion();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            }
        } catch (Exception ex) {
            CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
            addError(lstErrors, ex.getMessage());
        }
    }
    
    /**
     * Valida si la Posicion existe en BD para la instalación y obtiene el
     * identificador de su nodo de grupo.
     * 
     * @param bData
     *            CenOpeDescargoAeroBeanHelper Objeto con todos los datos de
     *            entrada
     * @param bDeli
     *            CenOpeDeliBeanDescargos bean destino donde se insertan los
     *            datos del objeto CenOpeDescargoAeroBeanHelper
     * @param lstErrors
     *            List Lista de errores a devolver al usuario
     * @param rqHeader
     *            CenOpeRqHeaderData Configuración de la operación
     */
    private static void getAeroCode(CenOpeDescargoAeroBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors,
            CenOpeRqHeaderData rqHeader) {
        CenopeDeliInstalacionGrupo pInstalGrupo = null;
        CenopeDeliInstalacion pInstalacion = null;
        String stAeroCode = null;
        String stInstal = null;
        String stError = null;
        List vData = null;
        try {
            stAeroCode = bData.getPosicion();
            stInstal = bData.getInstalacion();
            // The installation is looked up a second time because the group query needs its own
            // installation id. The node id stored by getInstallationCode is a different field.
            vData = CenopeDeliInstalacion.search(rqHeader.getConn(), "CODIGO = '" + escapeSqlLiteral(stInstal)
                    + "'", null);
            // If the installation does not exist, nothing is reported here. The not-found error
            // has already come from getInstallationCode.
            if (vData != null && !vData.isEmpty()) {
                pInstalacion = (CenopeDeliInstalacion) vData.get(0);
                if (pInstalacion != null) {
                    // The position code must belong to that installation. The same code under
                    // another installation does not match.
                    vData = CenopeDeliInstalacionGrupo.search(
                            rqHeader.getConn(),
                            "ID_INSTALACION = " + pInstalacion.getIdInstalacion()
                                    + " AND CODIGO = '" + escapeSqlLiteral(stAeroCode) + "'", null);
                    if (vData != null && !vData.isEmpty()) {
                        pInstalGrupo = (CenopeDeliInstalacionGrupo) vData.get(0);
                        // The group node id is stored as a String. insertData turns it back into a
                        // long with Long.parseLong, and a null value leaves the column explicitly
                        // null.
                        bDeli.setIdNodoGrupo(String.valueOf(pInstalGrupo.getIdSecuencialElementos()));
                        bDeli.setPosicion(stAeroCode);
                    } else {
                        stError = "No se encuentra el registro en CENOPE_DELI_INSTALACION_GRUPO con CODIGO = "
                                + stAeroCode;
                        CenBdiLogMonitor.dataError(stError);
                        addError(lstErrors, stError);
                    }
                }
            }
        } catch (SQLException ex) {
            CenBdiLogMonitor.dataError("Error: " + Exception_helper.getStackTrace(ex));
            addError(lstErrors, ex.getMessage());
        }
    }
    
    /**
     * Método que comprueba si el solicitante es correcto
     */
    private static void checkSolicitante(String stName, CenOpeDeliBeanDescargos bDeli, List lstErrors,
            CenOpeRqHeaderData rqHeader, boolean boSolic) {
        String stWhere = "";
        String stError = null;
        List lSolicitantes = null;
        // LIKE is used with the raw name, so any % or _ typed in the sheet act as wildcards. When
        // several requesters match, only the first returned row is used.
        stWhere = "NOMBRE LIKE '" + escapeSqlLiteral(stName) + "'";
        try {
            lSolicitantes = CenopeDeliSolicitantes.search(rqHeader.getConn(), stWhere, null);
            if (!lSolicitantes.isEmpty()) {
                CenopeDeliSolicitantes pSolic = null;
                pSolic = (CenopeDeliSolicitantes) lSolicitantes.get(0);
                // One lookup serves two roles. true fills the requester id and false fills the
                // petitioner id on the same outage.
                if (boSolic) {
                    bDeli.setIdSolicitante(pSolic.getIdSolicitante());
                } else {
                    bDeli.setIdPeticionario(pSolic.getIdSolicitante());
                }
            } else {
                stError = "No se encuentran datos en CENOPE_DELI_SOLICITANTES. QUERY=" + stWhere;
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            }
        } catch (Exception ex) {
            // A failing query does not stop validation. Its message is added to the errors, so no
            // insertion will happen.
            addError(lstErrors, ex.getMessage());
            CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
        }
    }
    
    /**
     * Valida los datos de la Maniobra de la fila y los añade a la lista
     */
    private static void checkManiobras(CenOpeDescargoAeroBeanHelper bData, List lstErrors,
            List<CenOpeDeliBeanManiobras> lstManiobras) {
        CenOpeDeliBeanManiobras bManiobra = null;
        String stError = null;
        // A maneuver needs both a responsible party and an action. The number read from the sheet
        // becomes its order, and duplicate numbers are not rejected.
        if (lstErrors.isEmpty() && bData.getNumero() != null) {
            if (bData.getResponsable() != null && bData.getActuacion() != null) {
                bManiobra = new CenOpeDeliBeanManiobras();
                bManiobra.setOrden(bData.getNumero().intValue());
                bManiobra.setResponsable(bData.getResponsable());
                bManiobra.setActuacion(bData.getActuacion());
                lstManiobras.add(bManiobra);
            } else {
                stError = "Faltan datos en la Maniobra " + bData.getNumero();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError);
            }
        }
    }
    
    /**
     * Obtiene una fecha similar a la pasada por parametro con la hora real del
     * parametro hora
     * 
     * @param fecha
     *            Date con la que toma los datos día mes y year
     * @param hora
     *            Date con la que obtiene la hora necesaria para el objeto salida
     * @return Date la fecha resultado de formatear la fecha con la hora
     */
    private static Date obtainFechas(Date fecha, Date hora) {
        Date daFechaFinal = null;
        // Only hour, minute and second are taken from hora, so its own date part is ignored. For
        // example, hora 08:30:15 contributes "08:30:15".
        String strHorIni = new SimpleDateFormat("HH:mm:ss").format(hora);
        // fecha must be a java.sql.Date at runtime, or this cast throws ClassCastException.
        // checkData would record that as an error. Only day, month and year are kept, in the
        // dd/MM/yyyy pattern.
        String strFecIni = CenOpeDateHelper.convertDateToString((java.sql.Date)fecha, "dd/MM/yyyy");
        // The joined text has the form "dd/MM/yyyy HH:mm:ss" and is parsed back by the helper's
        // default conversion. The result carries fecha's day and hora's time.
        daFechaFinal = CenOpeDateHelper.convertStringToDate(strFecIni.concat(" ").concat(strHorIni));
        return daFechaFinal;
    }
    
    /**
     * Inserta en el objeto de List errores el errores que tuvo la operacion
     * 
     * @param lstErrors
     *            List lista de errores de salida
     * @param stError
     *            String mensaje de error que se incorpora a la lista
     */
    private static void addError(List lstErrors, String stError) {
        // Each message is wrapped in its own output entry. The length of the list is how every
        // stage tells whether an error has occurred.
        CenBdiPlantillaCargaSalida pSalida = new CenBdiPlantillaCargaSalida();
        pSalida.setDescripcionError(stError);
        lstErrors.add(pSalida);
    }
    
    /**
     * Duplica las comillas simples para usar el valor dentro de un literal SQL
     */
    private static String escapeSqlLiteral(String stValue) {
        // Doubling single quotes keeps a value inside its SQL string literal, for example a'b
        // becomes a''b. Null is returned as null.
        return stValue == null ? null : stValue.replace("'", "''");
    }
    
    /**
     * Inserta los datos de Descargo y Maniobras
     * 
     * @param lstDatos
     *            Lista de objetos de la clase CenOpeDeliBeanDescargos y objetos
     *            de la clase CenOpeDeliBeanManiobras
     * @param lstErrors
     *            Lista de errores surgidos en la operacion
     * @param rqHeader
     *            CenOpeRqHeaderData header del request con la configuracion de
     *            sistema
     */
    private static void insertData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader) {
        CenopeDeliDescargos pDescargos = null;
        CenOpeDeliBeanDescargos bDeli = null;
        List<CenOpeDeliBeanDescargos> lstDescargos = new ArrayList<CenOpeDeliBeanDescargos>();
        List<CenOpeDeliBeanManiobras> lstManiobras = new ArrayList<CenOpeDeliBeanManiobras>();
        List<CenOpeDeliBeanEquipos> lstEquiposOL = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstAgenteZT = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstEquiposZT = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstJefeTrabajo = new ArrayList<CenOpeDeliBeanEquipos>();
        List<CenOpeDeliBeanEquipos> lstEquipoTrabajo = new ArrayList<CenOpeDeliBeanEquipos>();
        // Groups the outages actually inserted by requester id, so sendMail can act on each
        // requester's outages together.
        Map<Long, List<CenopeDeliDescargos>> mapDescargos = new HashMap<Long, List<CenopeDeliDescargos>>();
        // Collects one full outage bean per inserted outage, with children re-read from the
        // database, for the optional SEOS XML message.
        List listDescargos= new ArrayList<>();
        try {
            // checkData always returns all seven lists, so indexes 0 to 6 are present. The null
            // checks only guard against a null element.
            if (lstDatos.get(0) != null) {
                lstDescargos = (List) lstDatos.get(0);
            }
            if (lstDatos.get(1) != null) {
                lstManiobras = (List) lstDatos.get(1);
            }
            if (lstDatos.get(2) != null) {
                lstEquiposOL = (List) lstDatos.get(2);
            }
            if (lstDatos.get(3) != null) {
                lstAgenteZT = (List) lstDatos.get(3);
            }
            if (lstDatos.get(4) != null) {
                lstEquiposZT = (List) lstDatos.get(4);
            }
            if (lstDatos.get(5) != null) {
                lstJefeTrabajo = (List) lstDatos.get(5);
            }
            if (lstDatos.get(6) != null) {
                lstEquipoTrabajo = (List) lstDatos.get(6);
            }
            for (int i = 0; i < lstDescargos.size(); i++) {
                bDeli = lstDescargos.get(i);
                pDescargos = new CenopeDeliDescargos();
                // The outage code is generated from the installation node and the request time
                // before the duplicate check. It is generated even for an outage that is then
                // rejected as a duplicate.
                pDescargos.setCodDeli(CenOpeIndispDeliHelper.generateNextCodeDeli(bDeli.getIdNodoInstalacion(),
                        bDeli.getFecHorSolicitudTs(), rqHeader));
                pDescargos.setTipoDeli(bDeli.getTipoDeli());
                pDescargos.setTipoInstalacion(bDeli.getTipoInstalacion());
                pDescargos.setIdNodoInstal(bDeli.getIdNodoInstalacion());
                if (bDeli.getIdNodoGrupo() != null) {
                    pDescargos.setIdNodoGrupo(Long.parseLong(bDeli.getIdNodoGrupo()));
                } else {
                    pDescargos.setNullIdNodoGrupo();
                }
                pDescargos.setPosicion(bDeli.getPosicion());
                pDescargos.setCodEstado(bDeli.getCodEstado());
                // The real start and end must be non-null here. checkData made missing dates an
                // error, and any error prevents this method from running.
                pDescargos.setFecHorIniRealTs(new Timestamp(bDeli.getFecHorIniRealTs().getTime()));
                pDescargos.setFecHorFinRealTs(new Timestamp(bDeli.getFecHorFinRealTs().getTime()));
                pDescargos.setIdSolicitante(bDeli.getIdSolicitante());
                pDescargos.setCodReposicion(bDeli.getCodReposicion());
                // The reposition times are optional. A null value is written as an explicit null
                // column instead of a timestamp.
                if (bDeli.getFecHorIniReposTs() != null) {
                    pDescargos.setFecHorIniReposTs(new Timestamp(bDeli.getFecHorIniReposTs().getTime()));
                } else {
                    pDescargos.setNullFecHorIniReposTs();
                }
                if (bDeli.getFecHorFinReposTs() != null) {
                    pDescargos.setFecHorFinReposTs(new Timestamp(bDeli.getFecHorFinReposTs().getTime()));
                } else {
                    pDescargos.setNullFecHorFinReposTs();
                }
                pDescargos.setFecHorSolicitudTs(new Timestamp(bDeli.getFecHorSolicitudTs().getTime()));
                pDescargos.setFecHorIniPrevTs(new Timestamp(bDeli.getFecHorIniPrevTs().getTime()));
                pDescargos.setFecHorFinPrevTs(new Timestamp(bDeli.getFecHorFinPrevTs().getTime()));
                pDescargos.setCodMotivo(bDeli.getCodMotivo());
                if (bDeli.getCodOrigen() != null) {
                    pDescargos.setCodOrigen(bDeli.getCodOrigen());
                } else {
                    pDescargos.setNullCodOrigen();
                }
                // This class never sets the agent, generation condition, minimum emergency minutes
                // or power setpoint on the bean. Whatever defaults CenOpeDeliBeanDescargos carries
                // are written here.
                pDescargos.setAgente(bDeli.getAgente());
                pDescargos.setGeneracionCond(bDeli.getGeneracionCond());
                if (bDeli.getTrabajoRealizar() != null) {
                    pDescargos.setTrabajoRealizar(bDeli.getTrabajoRealizar());
                } else {
                    pDescargos.setNullTrabajoRealizar();
                }
                if (bDeli.getObservaciones() != null) {
                    pDescargos.setObservaciones(bDeli.getObservaciones());
                } else {
                    pDescargos.setNullObservaciones();
                }
                pDescargos.setTieneIndisp(bDeli.getTieneIndisp());
                pDescargos.setNumMinRepEmerg(bDeli.getNumMinRepEmerg());
                pDescargos.setConsignaPot(bDeli.getConsignaPot());
                pDescargos.setZonaDescargo(bDeli.getZonaDescargo());
                pDescargos.setZonaTrabajo(bDeli.getZonaTrabajo());
                pDescargos.setIdPeticionario(bDeli.getIdPeticionario());
                // New rows start at lock version 1 and are stamped with today's date, the
                // configured user id and UPDATE_PROGRAM. The child rows copy this create date.
                pDescargos.setOptimistLock(1);
                pDescargos.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
                pDescargos.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
                pDescargos.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
                pDescargos.setUpdateProgram(UPDATE_PROGRAM);
                pDescargos.setCargadaExcel(true);
                
                
                /*************** Inserto en la BD *****************/
                if (!CenOpeIndispDeliHelper.existDeliIdemDates(pDescargos,
                        (CenOpeResourceBundle) rqHeader.getErrBundle(), rqHeader.getConn())) {
                    // The id is assigned before the insert so that the child rows below can
                    // reference it through ID_DELI_DESCARGOS.
                    pDescargos.newId(rqHeader.getConn());
                    pDescargos.insert(rqHeader.getConn());
                    // Outages are grouped by requester id. A second outage for the same requester
                    // is appended to that requester's existing list.
                    if(mapDescargos.containsKey(pDescargos.getIdSolicitante())){
                        List<CenopeDeliDescargos> lstDeliDescargos = mapDescargos.get(pDescargos.getIdSolicitante());
                        lstDeliDescargos.add(pDescargos);
                        mapDescargos.put(pDescargos.getIdSolicitante(), lstDeliDescargos);
                    } else {
                        List<CenopeDeliDescargos> lstDeliDescargos = new ArrayList<CenopeDeliDescargos>(); 
                        lstDeliDescargos.add(pDescargos);
                        mapDescargos.put(pDescargos.getIdSolicitante(), lstDeliDescargos);
                    }
                    bDeli.setCodDeli(pDescargos.getCodDeli());
                    // Each list of maneuvers and teams is shared across the whole sheet. Every
                    // inserted outage receives its own copy of every maneuver and team entry, not
                    // only those from its own row.
                    insertManiobras(lstManiobras, pDescargos, rqHeader);
                    insertEquiposOL(lstEquiposOL, pDescargos, rqHeader);
                    insertAgenteZT(lstAgenteZT, pDescargos, rqHeader);
                    insertEquiposZT(lstEquiposZT, pDescargos, rqHeader);
                    insertJefeTrabajo(lstJefeTrabajo, pDescargos, rqHeader);
                    insertEquipoTrabajo(lstEquipoTrabajo, pDescargos, rqHeader);
                } else {
                    addError(lstErrors, "Ya existe un descargo para el nodo: " + pDescargos.getIdNodoInstal() + " entre "
                            + pDescargos.getFecHorIniRealTs() + " y " + pDescargos.getFecHorFinRealTs());
                }
                // Preparamos los datos de cada descargo para Seos si no se han producido errores y el envío de XML a Seos está activo.
                if(lstErrors.isEmpty() && CenOpeShared.getActivaEnvioXMLSeos()){
                    String strWhere = "ID_DELI_DESCARGOS= " + pDescargos.getIdDeliDescargos();
                    List listEquipoTbjo = CenopeDeliEquipoTrabajo.search(rqHeader.getConn(), strWhere,"NUMERO ASC");
                    List listEol = CenopeDeliEquipoOl.search(rqHeader.getConn(), strWhere,"NUMERO ASC");
                    List listManiobras = CenopeDeliManiobras.search(rqHeader.getConn(), strWhere,"ORDEN ASC");
                    List listAzt = CenopeDeliAgenteZt.search(rqHeader.getConn(), strWhere,"NUMERO ASC");
                    List listEzt = CenopeDeliEquipoZt.search(rqHeader.getConn(), strWhere,"NUMERO ASC");
                    List listJefeTbjo = CenopeDeliJefeTrabajo.search(rqHeader.getConn(), strWhere,"NUMERO ASC");
                    CenOpeDeliBeanDescargos bDeliDescagos = new CenOpeDeliBeanDescargos(pDescargos,listEol,listManiobras,listAzt,listEzt, listJefeTbjo, listEquipoTbjo);
                    listDescargos.add(bDeliDescagos);
                }
            }
            // SEOS is sent and the mail is triggered only when no outage was rejected. Both happen
            // before loadData commits.
            if(lstErrors.isEmpty()){
                // Envio de XML a SEOS
                if(CenOpeShared.getActivaEnvioXMLSeos()){ 
                    CenOpeDeliInterfInsertSeosHelper.sendXmlInsertUpdateDelisToSeos(rqHeader, listDescargos); 
                }
                CenOpeIndispDeliHelper.sendMail(rqHeader.getConn(), CenOpeShared.getDeliIdConceptoEstSoliAero(), mapDescargos, (CenOpeResourceBundle) rqHeader.getErrBundle());
            }
        } catch (Exception ex) {
            CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
            addError(lstErrors, ex.getMessage());
        }
    }
    
    /**
     * Inserta los Equipos de Trabajo asociados al descargo
     */
    private static void insertEquipoTrabajo(List<CenOpeDeliBeanEquipos> lstEquipoTrabajo,
            CenopeDeliDescargos pDescargos, CenOpeRqHeaderData rqHeader) throws SQLException {
        // Each work team entry becomes one CENOPE_DELI_EQUIPO_TRABAJO row linked to the given
        // outage. An SQLException stops the loop and propagates to insertData.
        CenopeDeliEquipoTrabajo pEquipoTrabajo = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        for (int i = 0; i < lstEquipoTrabajo.size(); i++) {
            pEquipoTrabajo = new CenopeDeliEquipoTrabajo();
            bEquipo = lstEquipoTrabajo.get(i);
            pEquipoTrabajo.newId(rqHeader.getConn());
            pEquipoTrabajo.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
            pEquipoTrabajo.setNombre(bEquipo.getNombre());
            pEquipoTrabajo.setEmpresa(bEquipo.getEmpresa());
            pEquipoTrabajo.setTelefono(bEquipo.getTelefono());
            pEquipoTrabajo.setNumero(bEquipo.getNumero());
            pEquipoTrabajo.setOptimistLock(1);
            // The audit dates reuse the parent outage's create date, so parent and children carry
            // the same date.
            pEquipoTrabajo.setCreateDateExtended(pDescargos.getCreateDate());
            pEquipoTrabajo.setUpdateDateExtended(pDescargos.getCreateDate());
            pEquipoTrabajo.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
            pEquipoTrabajo.setUpdateProgram(UPDATE_PROGRAM);
            pEquipoTrabajo.newId(rqHeader.getConn());
            pEquipoTrabajo.insert(rqHeader.getConn());
        }
    }
    
    /**
     * Inserta los Equipos de Zona de Trabajo asociados al descargo
     */
    private static void insertEquiposZT(List<CenOpeDeliBeanEquipos> lstEquiposZT, CenopeDeliDescargos pDescargos,
            CenOpeRqHeaderData rqHeader) throws SQLException {
        // The work-zone teams are written in list order, one row each, under the outage id. They
        // carry the same audit values as the other child rows.
        CenopeDeliEquipoZt pEquipoZT = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        for (int i = 0; i < lstEquiposZT.size(); i++) {
            pEquipoZT = new CenopeDeliEquipoZt();
            bEquipo = lstEquiposZT.get(i);
            pEquipoZT.newId(rqHeader.getConn());
            pEquipoZT.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
            pEquipoZT.setNombre(bEquipo.getNombre());
            pEquipoZT.setEmpresa(bEquipo.getEmpresa());
            pEquipoZT.setTelefono(bEquipo.getTelefono());
            pEquipoZT.setNumero(bEquipo.getNumero());
            pEquipoZT.setOptimistLock(1);
            pEquipoZT.setCreateDateExtended(pDescargos.getCreateDate());
            pEquipoZT.setUpdateDateExtended(pDescargos.getCreateDate());
            pEquipoZT.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
            pEquipoZT.setUpdateProgram(UPDATE_PROGRAM);
            pEquipoZT.newId(rqHeader.getConn());
            pEquipoZT.insert(rqHeader.getConn());
        }
    }
    
    /**
     * Inserta los Jefes de Trabajo asociados al descargo
     */
    private static void insertJefeTrabajo(List<CenOpeDeliBeanEquipos> lstJefeTrabajo, CenopeDeliDescargos pDescargos,
            CenOpeRqHeaderData rqHeader) throws SQLException {
        // Each work leader entry becomes its own row under the outage, numbered as in the
        // spreadsheet.
        CenopeDeliJefeTrabajo pJefeTrabajo = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        for (int i = 0; i < lstJefeTrabajo.size(); i++) {
            pJefeTrabajo = new CenopeDeliJefeTrabajo();
            bEquipo = lstJefeTrabajo.get(i);
            pJefeTrabajo.newId(rqHeader.getConn());
            pJefeTrabajo.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
            pJefeTrabajo.setNombre(bEquipo.getNombre());
            pJefeTrabajo.setEmpresa(bEquipo.getEmpresa());
            pJefeTrabajo.setTelefono(bEquipo.getTelefono());
            pJefeTrabajo.setNumero(bEquipo.getNumero());
            pJefeTrabajo.setOptimistLock(1);
            pJefeTrabajo.setCreateDateExtended(pDescargos.getCreateDate());
            pJefeTrabajo.setUpdateDateExtended(pDescargos.getCreateDate());
            pJefeTrabajo.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
            pJefeTrabajo.setUpdateProgram(UPDATE_PROGRAM);
            pJefeTrabajo.newId(rqHeader.getConn());
            pJefeTrabajo.insert(rqHeader.getConn());
        }
    }
    
    /**
     * Inserta los Agentes de Zona de Trabajo asociados al descargo
     */
    private static void insertAgenteZT(List<CenOpeDeliBeanEquipos> lstAgenteZT, CenopeDeliDescargos pDescargos,
            CenOpeRqHeaderData rqHeader) throws SQLException {
        // The work-zone agent rows are built field by field like the other team rows. The shared
        // list is re-inserted for each outage in the load.
        CenopeDeliAgenteZt pAgenteZT = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        for (int i = 0; i < lstAgenteZT.size(); i++) {
            pAgenteZT = new CenopeDeliAgenteZt();
            bEquipo = lstAgenteZT.get(i);
            pAgenteZT.newId(rqHeader.getConn());
            pAgenteZT.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
            pAgenteZT.setNombre(bEquipo.getNombre());
            pAgenteZT.setEmpresa(bEquipo.getEmpresa());
            pAgenteZT.setTelefono(bEquipo.getTelefono());
            pAgenteZT.setNumero(bEquipo.getNumero());
            pAgenteZT.setOptimistLock(1);
            pAgenteZT.setCreateDateExtended(pDescargos.getCreateDate());
            pAgenteZT.setUpdateDateExtended(pDescargos.getCreateDate());
            pAgenteZT.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
            pAgenteZT.setUpdateProgram(UPDATE_PROGRAM);
            pAgenteZT.newId(rqHeader.getConn());
            pAgenteZT.insert(rqHeader.getConn());
        }
    }
    
    /**
     * Inserta los Equipos de Operación Local asociados al descargo
     */
    private static void insertEquiposOL(List<CenOpeDeliBeanEquipos> lstEquiposOL, CenopeDeliDescargos pDescargos,
            CenOpeRqHeaderData rqHeader) throws SQLException {
        // The local operation team rows are written with the number, name, company and phone taken
        // from validation. Null fields are passed on as they are.
        CenopeDeliEquipoOl pEquipoOL = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        for (int i = 0; i < lstEquiposOL.size(); i++) {
            pEquipoOL = new CenopeDeliEquipoOl();
            bEquipo = lstEquiposOL.get(i);
            pEquipoOL.newId(rqHeader.getConn());
            pEquipoOL.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
            pEquipoOL.setNombre(bEquipo.getNombre());
            pEquipoOL.setEmpresa(bEquipo.getEmpresa());
            pEquipoOL.setTelefono(bEquipo.getTelefono());
            pEquipoOL.setNumero(bEquipo.getNumero());
            pEquipoOL.setOptimistLock(1);
            pEquipoOL.setCreateDateExtended(pDescargos.getCreateDate());
            pEquipoOL.setUpdateDateExtended(pDescargos.getCreateDate());
            pEquipoOL.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
            pEquipoOL.setUpdateProgram(UPDATE_PROGRAM);
            pEquipoOL.newId(rqHeader.getConn());
            pEquipoOL.insert(rqHeader.getConn());
        }
    }
    
    /**
     * inserta el bean con el contenido de la lista lstManiobras
     * 
     * @param lstManiobras
     *            lista de CenOpeDeliBeanManiobras a insertar
     * @param pDescargos
     *            descargo al que se asocian las maniobras
     * @param rqHeader
     *            CenOpeRqHeaderData configuracion de la operacion
     */
    private static void insertManiobras(List lstManiobras, CenopeDeliDescargos pDescargos, CenOpeRqHeaderData rqHeader)
            throws SQLException {
        // Each maneuver is stored with its order number from the sheet. When SEOS is enabled,
        // insertData re-reads maneuvers sorted by ORDEN.
        CenopeDeliManiobras pManiobra = null;
        CenOpeDeliBeanManiobras bMan = null;
        for (int i = 0; i < lstManiobras.size(); i++) {
            pManiobra = new CenopeDeliManiobras();
            bMan = (CenOpeDeliBeanManiobras) lstManiobras.get(i);
            pManiobra.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
            pManiobra.setOrden(bMan.getOrden());
            pManiobra.setResponsable(bMan.getResponsable());
            pManiobra.setActuacion(bMan.getActuacion());
            pManiobra.setOptimistLock(1);
            pManiobra.setCreateDateExtended(pDescargos.getCreateDate());
            pManiobra.setUpdateDateExtended(pDescargos.getCreateDate());
            pManiobra.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
            pManiobra.setUpdateProgram(UPDATE_PROGRAM);
            // The id is assigned just before the insert, after all fields are set. Other child
            // kinds also request one before setting fields.
            pManiobra.newId(rqHeader.getConn());
            pManiobra.insert(rqHeader.getConn());
        }
    }
    
    /**
     * Obtiene el TimeZone para un nodo dado.
     * 
     * @param lIdNode
     *            Id del nodo del que se quiere obtener su zona horaria.
     * @param rqHeader
     *            CenOpeRqHeaderData con la conexión y los datos de usuario.
     * @return lIdTimeZone Id de la zona horaria, -1 si no se encuentra.
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     */
    private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException,
            InvalidRequest, GcqsQuerySystemException, SQLException {
        // consultamos el TimeZone vigente para la instalación pasada como parámetro.
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
        // Runs the named query CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE with a single argument, the
        // node id as a string. The arguments are nested as a vector holding a vector.
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        long lIdTimeZone = -1;
        vecArgumentsForQuery = new Vector(1);
        vecArgumentsForQuery.add(String.valueOf(lIdNode));
        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        try {
            // The query runs on the load's own connection and with the header's user, profile,
            // language and country. Any query failure propagates to checkData, which records it
            // and stops validating.
            querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, rqHeader.getUser().getId(), rqHeader.getUser().getName(), rqHeader.getProfile().getId(), rqHeader.getLanguage().toString(), rqHeader.getCountry().toString());
            querySystem.setConnection(rqHeader.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            int intResultSize = vecResults.size();
            if (intResultSize > 0) {
                // The code takes the ResultSet from position 1 of the first result entry. Only the
                // first row is read, so when several zones match the first returned one wins.
                Vector vecAux = ((Vector) vecResults.elementAt(0));
                ResultSet rs = (ResultSet) vecAux.elementAt(1);
                try {
                    if (rs.next()) {
                        // nos quedamos siempre con el primer resultado.
                        lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                    }
                } finally {
                    try {
                        // The ResultSet is closed in all cases. An error while closing is ignored,
                        // so it cannot hide the zone already read.
                        rs.close();
                    } catch (SQLException ex) {
                        // Ignored
                        rs = null;
                    }
                }
                // Si no existe registro nos quedaremos con el valor de zona horaria -1 por defecto.
            }
        } finally {
            try {
                // Statements are closed even when the query failed. Close errors are swallowed so
                // that they do not replace the original exception.
                querySystem.closeStatements();
            } catch (SQLException ex) {
                // Ignored.
                querySystem = null;
            }
        }
        // The result is -1 when no row came back. checkData then keeps the spreadsheet times
        // without converting them.
        return lIdTimeZone;
    }
    
    /**
     * Devuelve al Pool la conexion indicada
     * @param conn conexión que se liberará en el pool de conexiones.
     */
    private static void freeConnection(Connection conn) {
        // Returns the connection to the "dbcenope" pool under this class's name, the same name
        // used by createHeader. A connection that is already closed is not returned.
        Pool dbPool = null;
        try {
            if (!conn.isClosed()) {
                dbPool = Pool.getInstance();
                dbPool.freeConnection("dbcenope",
                        CenOpeCargaDescargoAero.class.getName(), conn);
            }
        } catch (Exception ex) {
            // Errors while releasing are only logged, so they never mask the result or exception
            // of loadData.
            CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
        }
    }
    
    /**
     * Toma una conexion del Pool y crea un objeto CenOpeRqHeaderData con una
     * configuracion de sistema desde fichero de configuracion
     * ocen.operacion.batchProcessList.CenOpeCargaDescargoAero.properties
     * 
     * @return objeto CenOpeRqHeaderData en caso de error, el objeto sera nulo
     */
    private static CenOpeRqHeaderData createHeader() {
        // Builds the user and locale context from the class properties file. It returns null after
        // logging any failure, and then releases the connection it had taken.
        CenOpeRqHeaderData rqHeader = null;
        Properties propiedades = null;
        PropertiesLoader propertiesLoader = null;
        Pool dbPool = null;
        Connection conn = null;
        ResourceBundle errorBundle = null;
        try {
            Log.getInstance().info("START createHeader()");
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection("dbcenope",
                    CenOpeCargaDescargoAero.class.getName());
            // Turning off auto-commit makes every insert of the load one transaction. loadData
            // commits it only when no error was recorded.
            conn.setAutoCommit(false);
            propertiesLoader = PropertiesLoader.getInstance();
            propiedades = propertiesLoader.getProperties(SZFILEPROPERTIESGENERAL);
            /***** Obtengo el bundle *****/
            errorBundle = ResourceBundle.getBundle(SZBUNDLECLASSNAME, new Locale(propiedades
                    .getProperty(CTE_LANGUAGE_CODE), propiedades.getProperty(CTE_COUNTRY_CODE)));
            propiedades = null;
            /* Lectura de argumentos requeridos en createHeader() */
            propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIESGENERAL);
            // A missing or non-numeric user or profile id throws NumberFormatException here. That
            // is caught below, the connection is freed and null is returned.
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
            // The header holds the connection together with user, profile, language and country.
            // Later queries, the timezone lookup and the audit columns all read from it.
            rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
            rqHeader.setErrBundle(errorBundle);
            Log.getInstance().info("END createHeader()");
        } catch (Exception ex) {
            CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
            if (conn != null) {
                freeConnection(conn);
            }
        }
        return rqHeader;
    }
    
    /**
     * << Constantes para el acceso a datos en el Excel >>
     */
    private static int filaCabeceraManiobras = 2;
    private static int filaCabeceraDescargos = 1;
    /**
     * The number of outage rows the sheet may hold below the outage header row.
     */
    private static int maximoDescargos = 12;
    /**
     * The number of maneuver rows allowed after the maneuver header. Added to
     * filaCabeceraManiobras, it gives filaMaxManiobras.
     */
    private static int maximoManiobras = 10;
    // Estas constantes me indican hasta que fila como máximo se profundiza en el
    // Excel
    private static int filaMaxDescargos = 13;
    /**
     * The last maneuver row read, equal to header row 2 plus 10 maneuvers.
     */
    private static int filaMaxManiobras = 12;
    /**
     * The last team row read, equal to header row 2 plus 6 team entries.
     */
    private static int filaMaxEquipos = 8;
    private static int maximoEquipos = 6;
    private static int filaCabeceraEquipos = 2;
    /**
     * The same file supplies the user, locale and profile for createHeader and the decimal
     * separator for processColumns.
     */
    private static final String SZFILEPROPERTIESGENERAL = "ocen.operacion.batchProcessList.CenOpeCargaDescargoAero.properties";
    private static final String CTE_LANGUAGE_CODE = "languageCode";
    private static final String CTE_COUNTRY_CODE = "countryCode";
    private static final String CTE_USER_ID = "userId";
    private static final String CTE_USER_NAME = "userName";
    private static final String CTE_PROFILE = "profileId";
    private static final String SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCargaDescargoAero";
    /**
     * The pattern for outage start and end dates and times given as text. Cells in any other
     * layout fail to parse and stop the load.
     */
    private static final String DATE_FORMAT = "yyyyMMdd HH:mm:ss";
    /**
     * The property key for the decimal separator. processColumns replaces this separator with a
     * dot before parsing numbers that arrive as text.
     */
    private static final String CTE_DECIMAL_SEP = "decimalSep";
    /**
     * The value written to the update-program audit column of the outage and of every child row.
     */
    private static final String UPDATE_PROGRAM = "CenOpeCargaDescargoAero";
}
