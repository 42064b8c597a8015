/*
 * Runs the automatic limitation batch: for each park found by a query-system call, it reads one
 * measurement series from BDI over the given interval and compares each good-quality reading with
 * the park's nominal power. Readings below nominal open or extend a limitation row in
 * DELI_DESCARGOS, with tramos holding the measured power, and a reading at or above nominal closes
 * it. runProcess drives getData, which fills a map of park data keyed by node id, and then
 * evalLimitation, which either continues the park's authorized limitations or calls open to start
 * new ones. All writes go through the request header's connection, which is committed on each
 * close, after each park and at the end, and the counts of opened and closed limitations are
 * reported when the subprocess ends.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliTramos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Has no mutable fields: every member is static and every field is a static final constant, so
 * methods share state only through the database rows and the per-park data objects passed between
 * them.
 */
public class CenOpeLimitacionesAutomaticas
{
    /**
     * Written as the update program of every limitation and tramo row this class inserts.
     */
    private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeLimitacionesAutomaticas";
    /**
     * Prefix of the message sent to the log monitor when runProcess stops on one of its caught
     * exceptions.
     */
    private static final String ERROR = "Error en Proceso LIMITACIONES AUTOMÁTICAS: ";
    
    /**
     * Property keys and file names read only by getErrorBundleOPE: the bundle base name comes from
     * the operation bundle properties, and the language and country codes come from the batch
     * properties file.
     */
    private static final String CTE_LANGUAGE_CODE = "languageCode";
    private static final String CTE_COUNTRY_CODE = "countryCode";
    private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
    private static final String CTE_BUNDLE_NAME = "baseNameBundle";
    private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
    private static final String SZ_FILE_PROPERTIES_GENERAL = 
            "ocen.operacion.batchProcessList.CenOpeAlarIndispBatch.properties";
    /**
     * Initial capacity of the park map built by getData; the map still grows past it when more
     * parks are found.
     */
    private static final int INITIAL_SIZE = 50;
    
    /**
     * Runs the whole batch once; an lIdTimeZone of -1 takes every park, and any other value takes
     * only parks of that zone. Each caught exception ends the subprocess as NOK and reports to the
     * monitor without rethrowing. Nothing is rolled back here, so work already committed per park
     * or per close stays in the database.
     */
    public static void runProcess(Date ldtStartDate, Date ldtEndDate,
            long lIdTimeZone, CenOpeRqHeaderData cenOpeRqData)
    {
        HashMap hashData = null;
        
        try
        {
            // Starts the log subprocess that evalLimitation ends with OK on success and the catch
            // blocks below end with NOK.
            CenOpeLogProcess.initSubProcess("OCENOPAID_AUTO_LIM", true, null);
            hashData = getData(ldtStartDate, ldtEndDate, lIdTimeZone, cenOpeRqData);
            evalLimitation(hashData, cenOpeRqData);
            // Final commit; evalLimitation has already committed after each park, so this only
            // persists whatever is still pending on the connection.
            cenOpeRqData.getConn().commit();
        }
        catch (InvalidRequest e)
        {
        	CenOpeLogProcess.endSubProcess("NOK", "");
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }
        catch (GcqsQuerySystemException e)
        {
            CenOpeLogProcess.endSubProcess("NOK", "");
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }
        catch (SQLException e)
        {
            CenOpeLogProcess.endSubProcess("NOK", "");
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }
        catch (BusinessRuleException e)
        {
            CenOpeLogProcess.endSubProcess("NOK", "");
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }
        catch (GcgcCorruptedRegisterException e)
        {
            CenOpeLogProcess.endSubProcess("NOK", "");
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
        }
    }
    
    
    
    /* ########
     * Función que genera el HashMap hashData con clave getIdSecElem, 
     * rellenando para cada parque un objeto 
     * CenOpeLimitacionAutomaticaData con el valor de las mediciones que se han pedido al BDI
     */
    public static HashMap getData(Date ldtStartDate, Date ldtEndDate,
            long lIdTimeZone, CenOpeRqHeaderData cenOpeRqData) 
            throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException
    {
    	/* ########
    	 * Lista para obtener los elementos para los que se obtiene la consigna del BDI
    	 */
        List listElem = null;
        
        /* ########
         * Lista para obtener la lista de las medidas que obtiene 
         * tratamiento la función prepareCallBdm para pasarselas
         * al BDI
         */
        List listMeasures = null;
        
        /* ########
         * Lista que almacena las mediciones obtenidas del BDI por la función
         * CenBdiMeasureReadingsHelper.getMeasurementReadings
         */
        List listMeasurements = null;                
        
        /* ########
         * HashMap que contiene las entradas de los parques que intervienen 
         * en el proceso junto con sus mediciones
         */
        HashMap hashData = new HashMap(INITIAL_SIZE);
        
        /* ########
         * Objeto para almacenar el contenido rellenar los datos 
         * de cada uno de los parques (potencia nominal, constante de 
         * medida, ...)
         */
        CenOpeLimitacionAutomaticaData objData = null;                
        
        // Header for the BDI helper, built from the same connection, user, profile, language and
        // country, so the readings are requested on the batch's own connection.
        CenRqHeaderData headerBDI =
            new CenRqHeaderData(
        		cenOpeRqData.getConn(), 
                cenOpeRqData.getUser(), 
                cenOpeRqData.getProfile(), 
                cenOpeRqData.getLanguage(), 
                cenOpeRqData.getCountry());
                
        // One readings settings object is created here and reused for every park's BDI call.
        CenBdiMeasurementReadingsData measurementReadingsData = 
            new CenBdiMeasurementReadingsData();
        measurementReadingsData.setExecutionType(1);
        	
        Log.getInstance().trace("*** Buscamos la lista de parques que intervienen en el proceso ***");
        // Only parks with both a measure code and a nominal power come back, so every objData
        // below can build a BDI request.
        listElem = getElementos(cenOpeRqData, lIdTimeZone);
        
        Log.getInstance().trace("*** Llamamos a BDI para obtener las mediciones para cada uno de los parques ***");
        for (int i = 0; i < listElem.size(); i++)
        {
        	objData = (CenOpeLimitacionAutomaticaData)listElem.get(i);
        	
            /* ########
             * La función prepareCallBdm proporciona como 
             * salida una lista con las medidas que van a ser 
             * tratadas por el BDI
             */
        	listMeasures = prepareCallBdm(
                    ldtStartDate, 
                    ldtEndDate, 
                    objData);
        	
        	// One BDI call per park; evalLimitation and open later walk the returned readings by
        	// index in the order given here.
        	listMeasurements = 
        	    CenBdiMeasureReadingsHelper.getMeasurementReadings(
                    headerBDI, (ArrayList)listMeasures, measurementReadingsData);
            // The readings stay attached to the park object, which is all evalLimitation receives.
            objData.setListMeasurements(listMeasurements);
            // Keyed by node id, so a park id returned twice keeps only its last entry; the map's
            // iteration order, not the query order, decides the order in which evalLimitation
            // handles parks.
            hashData.put(objData.getIdSecElem(), objData);
        }		
        
        return hashData;
    }
    
    
    /* ########
     * Para cada parque, si tiene Limitaciones Automáticas autorizadas se 
     * añaden tramos con las mediciones por debajo de la potencia nominal y
     * se cierran al alcanzarla. Si no tiene ninguna, se abren nuevas
     * Limitaciones a partir de las mediciones.
     */
    private static void evalLimitation(HashMap hashData, CenOpeRqHeaderData header) 
        	throws SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException
    {
        // Parks are visited in the map's iteration order, one at a time, with a commit after each.
        Iterator iteratorData = hashData.values().iterator();
        CenOpeLimitacionAutomaticaData objData = null;
        CenBdiMeasureReadingsValuesData measureDataValues = null;
        CenopeDeliDescargos pDeli = null;
        List listLimit = null;
        List listMeasurements = null;
        // Shared across parks: it is reset at the start of each park that has limitations and is
        // not used for parks that go straight to open.
        boolean bContinua = true;
        // End date given to a new tramo when the limitation's last tramo already ended before the
        // reading.
        Timestamp tsFecHorFinReferencia = null;
        // Totals for the final log. nOpen grows by at most one per open call, because open returns
        // 1 however many limitations it opened, and closes done inside open are not added to
        // nClose.
        int nOpen = 0;
        int nClose = 0;
        
        while (iteratorData.hasNext())
        {
            objData = (CenOpeLimitacionAutomaticaData)iteratorData.next();
            listMeasurements = objData.getListMeasurements();
            
            Log.getInstance().trace(
                "**** EVALUAMOS EL PARQUE -" + objData.getNomFuncional() 
                + "- CON ID = " + objData.getIdSecElem()+ " ****");
            
            /* ########
             * Buscamos las Limitaciones autorizadas del parque, sin nodo de grupo
             * y no cargadas desde Excel
             */
            listLimit = CenopeDeliDescargos.search(header.getConn(),
                "COD_ESTADO = '" + CenOpeShared.getDeliEstadoAutorizado() + "'"
                + " AND ID_NODO_INSTAL = " + objData.getIdSecElem() 
                + " AND ID_NODO_GRUPO IS NULL"
                + " AND TIPO_DELI = '" + CenOpeShared.getDeliTipoLiminatacionDes() + "'"
                + " AND (CARGADA_EXCEL = 0 OR CARGADA_EXCEL IS NULL)", "");
            
            // A park with authorized limitations continues them; a park with none goes to open,
            // which scans all of its readings from the first one.
            if (!listLimit.isEmpty())
            {
                Log.getInstance().trace("- El parque tiene Limitación Autómatica abierta -");
                
                bContinua = true; 
                for (int i = 0; i < listLimit.size(); i++)
                {
                    pDeli = (CenopeDeliDescargos)listLimit.get(i);
                    
                    Log.getInstance().trace("- ID_DELI_DESCARGOS = " + pDeli.getIdDeliDescargos());
                    
                    /* ########
                     * Fecha fin de referencia a partir de FEC_HOR_INI_REAL_TS.
                     */
                    tsFecHorFinReferencia = CenBdiDateFunctionsHelper.moveDate(
                                pDeli.getFecHorIniRealTs(), 0, 0, 15, 0, 0, 0);
                    
                    /* ########
                     * Rellenamos objData con los últimos datos de la Limitación 
                     * (ID_DELI_DESCARGOS, potencia y fecha fin del último tramo)
                     */
                    objData.setIdDeliDescargo(pDeli.getIdDeliDescargos());
                    
                    // Loads the power and end date of the tramo with the latest end; when the
                    // limitation has no tramos, objData keeps the values it already held.
                    getUltimoValorPotencia(objData, header);
                    
                    
                    Log.getInstance().trace("- Recorremos la lista de mediciones para la limitación -");
                    
                    /* ########
                     * Recorremos las mediciones hasta que se cierre la Limitación
                     * y se intente abrir una nueva.
                     */
                    for (int j = 0; j < listMeasurements.size() && bContinua; j++)
                    {
                        measureDataValues =
                            (CenBdiMeasureReadingsValuesData)listMeasurements.get(j);
                        
                        // A reading counts only when its quality flag is present and at least the
                        // configured valid-quality threshold; other readings are skipped without
                        // ending the walk.
                        if (new Double(measureDataValues.getValue()) != null &&
                        	!measureDataValues.getFlagPiIsNull()) 
                        {
                        	/* ########
                        	 * Comprobamos que measureDataValues.getFlagPi() 
                        	 * es mayor o igual que el valor OPE_RANGO_VALIDO_CALIDAD_PI
                        	 */
                        	if(new Long(measureDataValues.getFlagPi()).longValue() 
                        			>= CenOpeShared.getOpeRangoValidoCalidadPi())
	                        {
                            Log.getInstance().trace("- VALOR MEDICIÓN: " 
                                + measureDataValues.getValue());
                            Log.getInstance().trace("- POTENCIA NOMINAL: " 
                                + objData.getPotNominal());
                            
	                        /* ########
	                         * Si el valor medido es igual al valor del tramo 
	                         * no añadimos un nuevo tramo, pues estariamos metiendo
	                         * información duplicada.
	                         */
	                        if((objData.getPotenciaUltTramo().doubleValue() != measureDataValues.getValue()) && 
	                        		(new Double(measureDataValues.getValue()) < objData.getPotNominal()))
	                        {
	                        	// Before the new tramo is added, the latest existing tramo is cut
	                        	// to end at this reading's date, so the two meet at the reading.
	                        	updateUltTramo(pDeli, measureDataValues.getMeasureDate(), header);
	
	                        	/* ########
	                             * Añadimos el tramo desde la fecha de la medición.
	                             * Si el último tramo termina antes de la medición, la fecha fin
	                             * es la de referencia; en otro caso, la del último tramo.
	                             */
	                            if (objData.getFecFinUltTramo().compareTo(measureDataValues.getMeasureDate()) < 0)
	                            {
	                                // Example: the last tramo ends at 10:00 and the reading is at
	                                // 10:15, so the new tramo runs from 10:15 to the reference end
	                                // computed from the limitation's real start.
	                                addTramo(measureDataValues.getMeasureDate(), tsFecHorFinReferencia, 
	                                        measureDataValues.getValue(), pDeli.getIdDeliDescargos(), header);
	                            }
	                            else
	                            {
	                                // Otherwise the new tramo keeps the old tramo's original end
	                                // date, which objData still holds because it is not refreshed
	                                // after the cut above.
	                                addTramo(measureDataValues.getMeasureDate(), objData.getFecFinUltTramo(), 
	                                        measureDataValues.getValue(), pDeli.getIdDeliDescargos(), header);
	                            }
	                            
	                            // The stored value is rounded while the comparison above uses the
	                            // raw reading, so a reading of 12.3456 against a stored 12.346
	                            // still counts as different and adds a tramo.
	                            objData.setPotenciaUltTramo(evalRound(measureDataValues.getValue()));
	                            
	                            Log.getInstance().trace("- Se ha añadido un nuevo tramo -");
	                        }
	                        
	                        // Checked after the tramo step; since a tramo needs a value strictly
	                        // below nominal, a reading at or equal to nominal only closes and
	                        // never adds a tramo.
	                        if (objData.getPotNominal() <= new Double(measureDataValues.getValue()))
	                        {
	                            Log.getInstance().trace("Cerramos la Limitación. Pot Nominal igual/mayor a Medición.");
	                            
	                            try
	                            {
	                                // close ends the limitation at this reading's date and
	                                // commits; it throws when overlapping limitations are not
	                                // allowed and another one with the same dates exists.
	                                close(measureDataValues, pDeli, header);
	                                // Counted only after close returns, so a close that throws is
	                                // not counted.
	                                nClose++;
	                                Log.getInstance().trace("______________________________________________________________");
	                                
	                                /* ########
	                                 * Buscamos en las siguientes mediciones una por debajo de la 
	                                 * potencia nominal para abrir una nueva Limitación.
	                                 */
	                                // On a successful open the walk over this park's readings
	                                // stops. bContinua is reset only once per park, so later
	                                // limitations of the same park are not walked either. If close
	                                // or open throws, bContinua stays true and the loop goes on
	                                // with the next reading.
	                                nOpen += open(objData, j, measureDataValues, header, listMeasurements);
	                                bContinua = false;
	                            }
	                            catch (CenBusinessRuleException e)
	                            {
	                                /* Debe ser un intento de duplicar limitación */
                            	    Log.getInstance().trace("Intento de duplicar limitación en " 
                                            + objData.getIdSecElem());
	                            }
	                        }
                      }
                    }
                }
                }
            }
            else
            {
                /* ########
                 * Recorremos la lista de mediciones de forma ascendente y 
                 * cuando detectamos una por debajo de la potencia nominal abrimos
                 * una limitación. Cerramos la limitación si detectamos mediciones
                 * iguales o por encima de la potencia nominal.
                 */
                
                try
                {
                    // Starts at index 0 (-1 + 1). The reading passed in is replaced inside open
                    // before any use, so its leftover value from an earlier park does not matter.
                    nOpen += open(objData, -1, measureDataValues, header, listMeasurements);                
                }
                catch (CenBusinessRuleException e)
                {
                    /* Debe ser un intento de duplicar limitación */
                    Log.getInstance().trace("Intento de duplicar limitación");
                }
        	}
            // Commits each park separately, so an exception in a later park leaves the changes of
            // earlier parks in place.
            header.getConn().commit();
        }
        
        // Reached only when every park is handled without an uncaught exception; the last argument
        // is the sum of both counts.
        CenOpeLogProcess.endSubProcess("OK", "Se han abierto " + nOpen 
                + " Limitaciones. " + "Se han cerrado " + nClose + " Limitaciones en estado AUTORIZADO", nOpen + nClose);
    }
    

    /* ########
     * Función que abre Limitaciones para las mediciones por debajo de la potencia
     * nominal a partir de la posición iInicio + 1, les añade tramos y las cierra
     * al alcanzarla. Devuelve 1 si se ha abierto alguna Limitación.
     */
    private static int open(CenOpeLimitacionAutomaticaData objData, int iInicio,
            CenBdiMeasureReadingsValuesData measureDataValues, 
            CenOpeRqHeaderData header,
            List listMeasurements) throws 
            SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException
    {
        CenopeDeliDescargos pDeliDesc = null;
        // A single timestamp taken at entry serves as the request time and the code-generation
        // date for every limitation opened in this call.
        Timestamp tsFecHorActual = new Timestamp(new Date().getTime());
        Timestamp tsFecHorFin = null;
        Timestamp tsFecHorFinReal = null;
        // True while no limitation is open in this call: a low reading then opens one, and a close
        // sets it back to true so a later low reading opens another.
        boolean bSigue = true;
        // Set to 1 on the first insert and never raised, so the caller learns only whether
        // anything was opened.
        int nReturn = 0;

        
        // With iInicio = j from evalLimitation, the scan resumes just after the closing reading;
        // with -1 it covers the whole list.
        for (int i = iInicio + 1; i < listMeasurements.size(); i++)
        {
            measureDataValues = (CenBdiMeasureReadingsValuesData)listMeasurements.get(i);
            
            if (new Double(measureDataValues.getValue()) != null &&
                !measureDataValues.getFlagPiIsNull()) 
            {
            	// Same quality filter as in evalLimitation: readings below the valid-quality
            	// threshold are ignored and do not change bSigue.
            	if(new Long(measureDataValues.getFlagPi()).longValue()
            			>= CenOpeShared.getOpeRangoValidoCalidadPi()) 
            	{
                Log.getInstance().trace("- VALOR MEDICIÓN: " + measureDataValues.getValue());
                Log.getInstance().trace("- POTENCIA NOMINAL: " + objData.getPotNominal());
                        
                /* ########
                 * Obtenemos la fecha fin del tramo moviendo la fecha de la medición.
                 */
                Log.getInstance().trace("Antes de mover fecha: " + measureDataValues.getMeasureDate());
                // Computed for every accepted reading, but only used when this reading opens a
                // limitation.
                tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(
                        measureDataValues.getMeasureDate(), 0, 0, 15, 0, 0, 0);
                Log.getInstance().trace("Después de mover fecha: " + tsFecHorFin);
                
                // Strictly below nominal; a reading equal to nominal falls through to the close
                // check.
                if (objData.getPotNominal() > new Double(measureDataValues.getValue()))
                {
                    /* ########
                     * Rellenamos los campos del objeto pDeliDesc para 
                     * facilitar el insert en la tabla DELI_DESCARGOS 
                     */
                    if (bSigue)
                    {
                        Log.getInstance().trace("- Abrimos una nueva Limitación Automática -");
                    
                        // Built anew for each opening, so afterwards pDeliDesc is the limitation
                        // just inserted, and the later tramos and the close in this call work on
                        // it.
                        pDeliDesc = new CenopeDeliDescargos();        
                        /* Campos de auditoría */
                        pDeliDesc.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
                        
                        pDeliDesc.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
                        pDeliDesc.setUpdateProgram(CLASS_NAME);
                        pDeliDesc.setUpdateUser(String.valueOf(header.getUser().getId()));
                        pDeliDesc.setOptimistLock(1);
                            
                        // The code is generated from the park id and the call's start time.
                        pDeliDesc.setCodDeli(CenOpeIndispDeliHelper.generateNextCodeDeli(
                                objData.getIdSecElem().longValue(), tsFecHorActual, header));
                        pDeliDesc.setTipoDeli(CenOpeShared.getDeliTipoLiminatacionDes());
                        pDeliDesc.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType());
                        pDeliDesc.setIdNodoInstal(objData.getIdSecElem());
                        // No group node, matching the filter evalLimitation uses on the next run
                        // to find limitations to continue.
                        pDeliDesc.setNullIdNodoGrupo();
                        pDeliDesc.setNullPosicion();
                        // Opened directly in the authorized state, which is the state
                        // evalLimitation searches for.
                        pDeliDesc.setCodEstado(CenOpeShared.getDeliEstadoAutorizado());
                        
                        /* ########
                         * FEC_HOR_INI_REAL_TS es la fecha de la medición
                         */
                        pDeliDesc.setFecHorIniRealTs(measureDataValues.getMeasureDate());
                        
                        pDeliDesc.setFecHorFinRealTs(tsFecHorFin);
                        // Kept as the end date for every tramo of this limitation, including those
                        // added on later readings.
                        tsFecHorFinReal = tsFecHorFin;
                        
                        pDeliDesc.setIdSolicitante(CenOpeShared.getProcLimitAutoIdSolicitante());
                        pDeliDesc.setCodReposicion(CenOpeShared.getOpeProcLimitReposicionPorDefecto());
            
                        pDeliDesc.setNullFecHorIniReposTs();
                        pDeliDesc.setNullFecHorFinReposTs();
                        pDeliDesc.setFecHorSolicitudTs(tsFecHorActual);
                        
                        // The planned start and end are set equal to the real ones.
                        pDeliDesc.setFecHorIniPrevTs(measureDataValues.getMeasureDate());
                        
                        pDeliDesc.setFecHorFinPrevTs(tsFecHorFin);
                        
                        pDeliDesc.setCodMotivo(CenOpeShared.getOpeProcLimitMotivoPorDefecto());
                        pDeliDesc.setCodOrigen(CenOpeShared.getOpeProcLimitOrigenPorDefecto());
                        
                        pDeliDesc.setNullTrabajoRealizar();
                        pDeliDesc.setObservaciones(CenOpeShared.getOpeProcLimitAutoLimitAuto());
                        pDeliDesc.setTieneIndisp(false);
                        pDeliDesc.setNumMinRepEmerg(0);
            
                        pDeliDesc.setAgente(CenOpeShared.getOpeLiteralREE());
                        pDeliDesc.setPosicion(CenOpeShared.getOpeLiteralGuion());
                        pDeliDesc.setGeneracionCond(CenOpeShared.getOpeLiteralGuion());
                        pDeliDesc.setConsignaPot(CenOpeShared.getOpeLiteralGuion());
                        
                        // When overlapping limitations are not allowed and one with the same dates
                        // exists, the connection is rolled back, which drops every change since
                        // its last commit, such as tramos or cuts written for this park. The
                        // method then throws, and the caller logs it as a duplicate attempt.
                        if (!CenOpeShared.getOpePermitirLimitacionSolapada() && CenOpeIndispDeliHelper.existDeliIdemDates(
                                pDeliDesc, (CenOpeResourceBundle)header.getErrBundle(),
                                header.getConn()))
                        {
                            header.getConn().rollback();
                            CenOpeLogProcess.registerLog("Intento de duplicar limitación en set  "
                                    + pDeliDesc.getIdNodoInstal() + " para fechas  "
                                    + pDeliDesc.getFecHorIniRealTs() + " y  "
                                    + pDeliDesc.getFecHorFinRealTs());
                            
                            Log.getInstance().trace("Intento de duplicar limitación en set  "
                                    + pDeliDesc.getIdNodoInstal() + " para fechas  "
                                    + pDeliDesc.getFecHorIniRealTs() + " y  "
                                    + pDeliDesc.getFecHorFinRealTs());
                            throw new CenBusinessRuleException();
                        }
                        // A new id is assigned before the insert, and the tramos that follow are
                        // linked to that id.
                        pDeliDesc.newId(header.getConn());
                        pDeliDesc.insert(header.getConn());
                        
                        // Keeps objData pointing at the new limitation, so the close log below
                        // shows its id.
                        objData.setIdDeliDescargo(pDeliDesc.getIdDeliDescargos());
                        nReturn = 1;
                    }
                    Log.getInstance().trace("- Añadimos un tramo a la Limitación -");
                    
                    /* ########
                     * Si el valor medido es igual al valor del tramo 
                     * no añadimos un nuevo tramo, pues estariamos metiendo
                     * información duplicada.
                     */
                    if ((bSigue == false) && 
                        (evalRound(measureDataValues.getValue()) != objData.getPotenciaUltTramo().doubleValue()))
                    {
                          // Reached on later low readings of an already open limitation whose
                          // rounded value differs from the last tramo's power; an equal rounded
                          // value adds nothing.
                          updateUltTramo(pDeliDesc, measureDataValues.getMeasureDate(), header);
                        
                          // Example: opened at 10:00 with end E, then a low reading at 10:15 adds
                          // a tramo from 10:15 to E after the previous tramo is cut to end at
                          // 10:15.
                          addTramo(measureDataValues.getMeasureDate(), tsFecHorFinReal, 
                                measureDataValues.getValue(), pDeliDesc.getIdDeliDescargos(), header);
                            
                          objData.setFecFinUltTramo(tsFecHorFinReal);
                          objData.setPotenciaUltTramo(evalRound(measureDataValues.getValue()));
                    }
                    else if (bSigue)
                    {
                    	// First low reading of a new limitation: its first tramo is added without
                    	// comparing with the previous power, because objData may still hold values
                    	// from an earlier limitation.
                    	bSigue = false;
                    	addTramo(measureDataValues.getMeasureDate(), tsFecHorFinReal, 
                                measureDataValues.getValue(), pDeliDesc.getIdDeliDescargos(), header);
                        
                        objData.setFecFinUltTramo(tsFecHorFinReal);
                        objData.setPotenciaUltTramo(evalRound(measureDataValues.getValue()));
                    }
                }
                
                /* ########
                 * Cerramos la Limitación abierta si la medición alcanza 
                 * la potencia nominal.
                 */
                if ((objData.getPotNominal() <= new Double(measureDataValues.getValue())) && bSigue == false)
                {
                    // Closes only a limitation opened in this call (bSigue false); a reading at or
                    // above nominal while none is open is ignored.
                    Log.getInstance().trace("- Cerramos la Limitación Automática con ID = "
                    		+ objData.getIdDeliDescargo() + " -");
                    // close commits, so this limitation and its tramos are persisted before the
                    // scan goes on.
                    close(measureDataValues, pDeliDesc, header);
                    bSigue = true;
                    /* Buscamos una nueva limitación automática */
                }
            }
          }
        }
        // Returns 0 when no low reading with good quality was found after iInicio.
        return nReturn;
    }

    
    /* ########
     * Función cierra las Limitaciones
     */
    private static void close(CenBdiMeasureReadingsValuesData measureDataValues, 
            CenopeDeliDescargos pDeli, CenOpeRqHeaderData header) 
            throws SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException
    {
        // Marks the limitation closed and sets both its planned and its real end to the reading's
        // date.
        pDeli.setCodEstado(CenOpeShared.getDeliEstadoCerrado());
        pDeli.setFecHorFinPrevTs(measureDataValues.getMeasureDate());
        pDeli.setFecHorFinRealTs(measureDataValues.getMeasureDate());
        
        /* Campos de auditoría */
        pDeli.setUpdateUser(String.valueOf(header.getUser().getId()));
        // Update date and user are refreshed here, but the update program is left as it was.
        pDeli.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
        pDeli.setOptimistLock(pDeli.getOptimistLock());
    
        // The latest tramo is cut to the same date before the overlap check, so a failed check
        // also rolls this cut back.
        updateUltTramo(pDeli, measureDataValues.getMeasureDate(), header);
        
        // The check runs on the new end dates; on a match the connection is rolled back and
        // CenBusinessRuleException is thrown, which evalLimitation catches either directly or
        // through open.
        if (!CenOpeShared.getOpePermitirLimitacionSolapada() && CenOpeIndispDeliHelper.existDeliIdemDates(
                pDeli, (CenOpeResourceBundle)header.getErrBundle(),
                header.getConn()))
        {
            header.getConn().rollback();
            CenOpeLogProcess.registerLog("Intento de duplicar limitación en set "
                    + pDeli.getIdNodoInstal() + " para fechas "
                    + pDeli.getFecHorIniRealTs() + " y "
                    + pDeli.getFecHorFinRealTs());
            
            Log.getInstance().trace("Intento de duplicar limitación en set "
                    + pDeli.getIdNodoInstal() + " para fechas "
                    + pDeli.getFecHorIniRealTs() + " y "
                    + pDeli.getFecHorFinRealTs());
            throw new CenBusinessRuleException();
        }
        // The update is followed by a commit, which also persists every tramo and limitation
        // written on this connection since the last commit.
        pDeli.update(header.getConn());
        header.getConn().commit();
    }


    /* ########
     * Función que actualiza la fecha fin del último tramo de la limitación 
     */
    private static void updateUltTramo(CenopeDeliDescargos pDeli, Timestamp tsFecha, CenOpeRqHeaderData header) 
            throws SQLException, GcgcCorruptedRegisterException
    {
        List listTramos = null;
        CenopeDeliTramos pTramo = null;
        
        // Tramos are ordered by end date descending, so the first is the one with the latest end;
        // with no tramos nothing changes.
        listTramos = CenopeDeliTramos.search(header.getConn(), "ID_DELI_DESCARGOS = "
                + pDeli.getIdDeliDescargos() , "FEC_HOR_FIN_TS DESC");
        
        if (!listTramos.isEmpty())
        {
            pTramo = (CenopeDeliTramos)listTramos.get(0);
            
            // Only the end date is changed, and no commit is made here; the caller's next commit
            // persists it.
            pTramo.setFecHorFinTs(tsFecha);
            pTramo.update(header.getConn());
        }
    }
    
    
    /* ########
     * Función que obtiene el último valor de potencia y su fecha 
     * para poder completar los campos 
     */
    private static void getUltimoValorPotencia(CenOpeLimitacionAutomaticaData objData, 
            CenOpeRqHeaderData header) throws SQLException
    {
        List listDelis = null;
        CenopeDeliTramos pTramo = null;
        
        // Uses the same ordering as updateUltTramo; getIdDeliDescargo must already be set, as
        // evalLimitation does just before the call.
        listDelis = CenopeDeliTramos.search(header.getConn(), "ID_DELI_DESCARGOS = "
                + objData.getIdDeliDescargo().longValue(), "FEC_HOR_FIN_TS DESC");
        
        if (!listDelis.isEmpty())
        {
            pTramo = (CenopeDeliTramos)listDelis.get(0);
            
            // The stored tramo power is copied as is, so later comparisons run against the rounded
            // value that addTramo wrote.
            objData.setPotenciaUltTramo(new Double(pTramo.getPotencia()));
            objData.setFecFinUltTramo(pTramo.getFecHorFinTs());
        }
    }
    
    
    /* ########
     * Función que crea un tramo temporal de la Limitación 
     */
    private static void addTramo(Timestamp tsFecInicio, Timestamp tsFecFin, 
            double dPotencia, long lIdDeli, CenOpeRqHeaderData header) 
            throws SQLException
    {
        CenopeDeliTramos pTramo = new CenopeDeliTramos();
        
        // The row is inserted without a commit and becomes permanent at the connection's next
        // commit.
        pTramo.newId(header.getConn());
        
        /* Campos de auditoría */
        pTramo.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
        pTramo.setOptimistLock(1);
        
        pTramo.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
        pTramo.setUpdateProgram(CLASS_NAME);
        pTramo.setUpdateUser(String.valueOf(header.getUser().getId()));
            
        pTramo.setFecHorIniTs(tsFecInicio);
        pTramo.setFecHorFinTs(tsFecFin);
        pTramo.setIdDeliDescargos(lIdDeli);
        // The power is rounded to three decimals and clamped by evalRound before it is stored.
        pTramo.setPotencia(evalRound(dPotencia));
        
        pTramo.insert(header.getConn());
    }
    
    
    /* ########
     * Función que prepara para cada elemento parque la 
     * petición al BDM, es decir, le facilita el código de medida
     * y el intervalo de fechas.
     */
    public static List prepareCallBdm(Date ldtStartDate, Date ldtEndDate, 
        CenOpeLimitacionAutomaticaData objData) throws CenBusinessRuleException 
    {
        /* Formo la lista de medidas */
        List listMeasures = new ArrayList();
        Timestamp tsFechaIniIntervalo = null;
        Timestamp tsFechaFinIntervalo = null;
        CenBdiMeasureReadingsRequestData measureRequest = null; 
        
        // Converts the interval bounds to Timestamps; each park gets one request covering the
        // whole interval.
        tsFechaIniIntervalo = new Timestamp(ldtStartDate.getTime());
        tsFechaFinIntervalo = new Timestamp(ldtEndDate.getTime());
        
        measureRequest = new CenBdiMeasureReadingsRequestData();
        measureRequest.setMeasureCode(objData.getMedida());
        measureRequest.setIniDate(tsFechaIniIntervalo);
        measureRequest.setEndDate(tsFechaFinIntervalo);
        // The returned list holds exactly one request, for the park's single measure code.
        listMeasures.add(measureRequest);
        
        Log.getInstance().trace("____________________________________________________");
        // getMedida is not null here because getElementos keeps only parks that have a measure
        // code.
        Log.getInstance().trace("CÓDIGO DE MEDIDA: " + objData.getMedida().longValue());
        Log.getInstance().trace("FECHA INICIO: " + tsFechaIniIntervalo.toString());
        Log.getInstance().trace("FECHA FIN: " + tsFechaFinIntervalo.toString());
        Log.getInstance().trace("____________________________________________________");
        
        return listMeasures;
    }


    /* ########
     * Función que recupera los elementos de la BD, los datos básicos de los parques y 
     * se los facilita a la función getData
     */
    private static List getElementos(CenOpeRqHeaderData cenOpeRqData, long lIdTimeZone) 
            throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,
            SQLException 
    {            
        List lElementos = new ArrayList();
        Iterator iterator = null;
        Long lTimeZone = null;
        Double dPotNominal = null;
        Object[] record = null;
        String strMedida = null;
        CenOpeLimitacionAutomaticaData objLimitAuto = null;
        
        String strMethodName = "CENOPE_MET_GET_ELEMENT_AND_CARAC_CONSIGNA";
        // The query takes one row of two arguments, both read from CenOpeShared.
        Object[][] obQueryValue = new Object[1][2];
        obQueryValue[0][0] = new Long(CenOpeShared.getIdElemRaizArbolVirtual());
        obQueryValue[0][1] = CenOpeShared.getValorCaractTipoElemInstalacion();
        
        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);
        
        
        // A null result yields an empty list, so getData then requests no readings.
        if (vecQS != null)
        {
            /* ########
             * List query obtenida de la 
             * llamada a la Query CENOPE_MET_GET_ELEMENT_AND_CARAC_CONSIGNA
             * mediante querySystem helper.
             */
            List query = (List)vecQS.get(0);
            // Only the first result list is read.
            iterator = query.iterator();
                
            Log.getInstance().trace("**** LISTA DE PARQUES QUE VA EVALUAR EL PROCESO ****");
            
            while (iterator.hasNext())
            {
                // Record columns as used below are 0 functional name, 1 node id, 2 measure code
                // and 3 nominal power; columns 0 and 1 must not be null because toString is called
                // on them.
                record = (Object[])iterator.next();    
                // The time zone is looked up for every record, including records later dropped by
                // the zone or null filters.
                lTimeZone = getIdTimeZone(new Long(record[1].toString()), cenOpeRqData);
                
                /* ########
                 * Posibilidad de evaluar los parques por TimeZone.
                 * Si lIdTimeZone viene a -1 se eligen todos, en otro caso 
                 * sólo los del TimeZone elegido.
                 */
                if (lIdTimeZone == -1 || (lIdTimeZone != -1 && lTimeZone.longValue() == lIdTimeZone))
                {
                    objLimitAuto = new CenOpeLimitacionAutomaticaData();
                    objLimitAuto.setNomFuncional(record[0].toString());
                    objLimitAuto.setIdSecElem(new Long(record[1].toString()));
                    
                    if (record[2] != null)
                    {
                        strMedida = record[2].toString();
                    }
                    else
                    {
                        strMedida = null;
                    }
                    
                    if (record[3] != null)
                    {
                        dPotNominal = new Double(record[3].toString());
                    }
                    else
                    {
                        dPotNominal = null;
                    }
                    
                    /* ########
                     * Si la potencia nominal o la medida es null no se
                     * introduce en la lista lElementos.
                     */
                    if (strMedida != null && dPotNominal != null)
                    {
                        // The measure code must parse as a long and the nominal power as a double,
                        // otherwise a NumberFormatException is thrown.
                        objLimitAuto.setMedida(new Long(strMedida));
                        objLimitAuto.setTimeZone(new Long(lTimeZone.longValue()));
                        objLimitAuto.setPotNominal(dPotNominal);
                
                        Log.getInstance().trace("Nombre Funcional --> " + objLimitAuto.getNomFuncional());
                        Log.getInstance().trace("Id --> " + objLimitAuto.getIdSecElem());
                        Log.getInstance().trace("Medida --> " + objLimitAuto.getMedida());
                        Log.getInstance().trace("Time Zone --> " + objLimitAuto.getTimeZone());
                        Log.getInstance().trace("Potencia Nominal --> " + objLimitAuto.getPotNominal());
                        Log.getInstance().trace("________________________________________________________");
                        
                        lElementos.add(objLimitAuto);
                    }
                }
            }
        }
        
        return lElementos;
    }
    
    
    /* ########
     * Obtiene el TimeZone del nodo lIdNode; si no lo tiene devuelve 
     * la zona horaria de referencia.
     */
    private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader) 
            throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,
            SQLException 
    {
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        // -1 marks that no zone was read, and it is replaced by the reference zone at the end.
        long lIdTimeZone = -1;
        
        /* Set parameters */
        vecArgumentsForQuery = new Vector(1);
        // The node id is passed as a string inside a one-row argument vector.
        vecArgumentsForQuery.add(String.valueOf(lIdNode));
        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        
        try
        {
            querySystem = new GcqsQuerySystem(
                    stQuery, 
                    vecArgumentsValues, 
                    rqHeader.getUser().getId(), 
                    rqHeader.getUser().getName(), 
                    rqHeader.getProfile().getId(), 
                    rqHeader.getLanguage().toString(), 
                    rqHeader.getCountry().toString());
                    
            querySystem.setConnection(rqHeader.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
        
            int intResultSize= vecResults.size();
            if (intResultSize > 0)
            {
                Vector vecAux = (Vector) vecResults.elementAt(0);
                // Element 1 of the first result is read as the ResultSet.
                ResultSet rs = (ResultSet) vecAux.elementAt(1);
                try
                {
                    if(rs.next()) 
                    {
                        // Only the first row is read, and getLong returns 0 for a SQL NULL, so a
                        // node with a null zone gets 0 rather than the reference zone.
                        lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                    }
                }
                finally
                {
                    try
                    {
                        // Close errors are swallowed, so the zone already read is still returned.
                        rs.close();
                    }
                    catch (SQLException ex)
                    {
                        rs= null;
                    }
                }
            }
        }
        finally
        {
            try
            {
                if (querySystem != null)
                {
                    // Statements are closed even when execute or reading the result throws.
                    querySystem.closeStatements(); 
                }
            }
            catch (SQLException ex)
            {
                querySystem= null;
            }
        }
        
        // Also applies when the query returns no results or no rows.
        if (lIdTimeZone == -1)
        {
            lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
        }
        
        return lIdTimeZone;
    }
    
    
    /**
     * Returns a String that represents the value of this object.
     * @return a String representing the value of this object.
     */
    @Override
    public String toString() 
    {
        // The text is built by ObjectAnalyzer from this instance, although the class declares only
        // static fields.
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    
    /**
     * Get the resourceBundle to be used in the internationalization of the messages
     */
    public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException 
    {
        ResourceBundle errorBundle = null; 
        PropertiesLoader propertiesLoader = null;
        Properties prop =null;
        String bundleClass = null;
        String strLanguageCode = null;
        String strCountryCode = null;

        /* get Property OPE bundle*/
        propertiesLoader = PropertiesLoader.getInstance();
        prop= propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
        // The base name is the package plus the bundle name property, so a property value Foo
        // gives com.cydenex.ocen.util.bundle.Foo.
        bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);

        /* get Property with languageCode and countryCode*/ 
        prop= propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
        // If either code is missing, getProperty returns null and the Locale constructor throws
        // NullPointerException.
        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
        
        // ResourceBundle.getBundle throws MissingResourceException when no bundle matches the name
        // and locale.
        errorBundle = 
            ResourceBundle.getBundle(
                    bundleClass,
                    new Locale(strLanguageCode, strCountryCode));
    
        return errorBundle;
    }
    
    
    /* ########
     * Redondea el valor a 3 decimales y lo limita al máximo admitido en BD
     */
    private static double evalRound(double doValue)
    {
        double doReturnValue = 0;
        int iNumberPrecision = 3;
        
        try
        {
            // Built from Double.toString, so rounding works on the decimal digits shown: 1.2345
            // becomes 1.235 with HALF_UP at scale 3.
            BigDecimal bdValue = new BigDecimal(Double.toString(doValue));
            bdValue = bdValue.setScale(iNumberPrecision, BigDecimal.ROUND_HALF_UP);
            doReturnValue = bdValue.doubleValue();
            
            // Example: with a maximum of 1000, a rounded 1500.25 is stored as 1000 and -1500.25 as
            // -1000.
            if (doReturnValue > CenOpeShared.getMaxEnergyDataBaseValueRNV())
            {
                doReturnValue = CenOpeShared.getMaxEnergyDataBaseValueRNV();
            }
            else if (doReturnValue < -CenOpeShared.getMaxEnergyDataBaseValueRNV())
            {
                doReturnValue = -CenOpeShared.getMaxEnergyDataBaseValueRNV();               
            }
        }
        catch (Exception e)
        {
            // NaN and infinite inputs make the BigDecimal constructor throw NumberFormatException,
            // so they are returned unchanged, without rounding or clamping.
            doReturnValue = doValue;
        }
        
        return doReturnValue;
    }
}
