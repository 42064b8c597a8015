/*
 * Runs a batch job that loads possible-energy measurements for the offer units of the configured
 * dispatch node and stores them for a version and reference day. main runs only when the SCADA
 * possible-energy flag is on; it opens a connection, fills a request header and calls start. start
 * reads the version and optional day from the arguments, gets start and end dates from the helper,
 * and fetches maximum, optional minimum and optional registration-minimum energy for each unit.
 * The results are grouped by unit and energy type and saved. Every run begins with
 * CenBdiLogMonitor.initExecution and ends by reporting success or failure to the monitor.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.helper.CenOpeSeHoInterfSCADAPossibleEnergyHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInterfSCADAEnergiaPosible {

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		// Delegates the text form to ObjectAnalyzer.
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * Entry point. The arguments are the version and an optional day in dd/MM/yyyy form, and they
	 * are passed unchanged to start. A BusinessRuleException or RuntimeException reports failure
	 * to the monitor and does not escape, so the method returns normally in both cases.
	 */
	public static void main(String[] args) {
		Connection conn = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header = null;
		
		_logInstance.trace("BEGIN CenOpeInterfSCADAEnergiaPosible");
		try 
		{	
			//Activar el monitoreo hacia el BDI
			CenBdiLogMonitor.initExecution("OCENOPSCADAEP");
			
			// When the flag is off, no connection is opened and the run still ends as OK.
			boolean booEnableInterfaz = CenOpeShared.getSCADAInterfaceEnablePosibleEnerg();
			
			if(booEnableInterfaz){
				
				_logInstance.trace("Interfaz habilitado.");
				
			
				// Obtencion de conexion
				errorBundle = CenOpeSeHoInterfSCADAPossibleEnergyHelper.getErrorBundleOPE();
				// The connection obtained here is reused for every query in start and is released
				// in the finally block.
				conn = CenOpeSeHoInterfSCADAPossibleEnergyHelper.getConnection(errorBundle);
				
				// Crea HeaderData.
				header = new CenRqHeaderData();
				// start reads the user, profile, language and country from the header, so the
				// header must be filled before the call.
				CenOpeSeHoInterfSCADAPossibleEnergyHelper.fillHeader(header, conn, errorBundle);
				
				start(header,conn,args);
				
			}else{
				
				_logInstance.trace("Interfaz SCADA Deshabilitado.");
				
			}
								
			//finalizo el monitoreo
			CenBdiLogMonitor.endExecutionOK();
		} 
		catch (BusinessRuleException e)
		{
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+CenBdiLogMonitor.standardMessage(e.toString(),e));
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+CenBdiLogMonitor.standardMessage(e.toString(),e));
		}
		finally {
			// The commit is in finally, so anything written before an exception is committed as
			// well. A failed commit reports NOK even if OK was reported just before.
			try
			{
				if (conn != null) {
					conn.commit();					
				}
			}
			catch (SQLException e) 
			{
				//finalizo el monitoreo
				CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+CenBdiLogMonitor.standardMessage(e.toString(),e));
			}
			if (conn != null) CenOpeSeHoInterfSCADAPossibleEnergyHelper.liberarConexion(conn);
		}
		
		_logInstance.trace("END CenOpeInterfSCADAEnergiaPosible");
	}
	
	
	/**
	 * Resolves the version and reference day, builds the date window, and walks the offer units of
	 * the dispatch node. It collects each unit's energy series and then hands them to one of two
	 * storage calls. Checked query, SQL, request, register and parse errors are wrapped in
	 * RuntimeException so that main's handler catches them.
	 */
	private static void start(CenRqHeaderData header, Connection conn, String[] args) throws BusinessRuleException
	{
		List vecResults = new Vector();
		List vecAuxi = new Vector();
		List listDatos = new ArrayList(_LIST_SIZE);
		List listUOF = new ArrayList(_LIST_SIZE);
		Date dFechaInicio = new Date();
		Date dFechaFin = new Date();
		// Placeholder only; its time is overwritten with the reference midnight before any use.
		Timestamp tsFechaRef = new Timestamp(0);
		String sUOF = "";
		ResultSet rset = null;
		String strMethod = "";
		List vecArgs = new Vector(1);
		List vecArgsN = new Vector(1);
		GcqsQuerySystem querySystem = null;
		CenOpeMeasurement[] cenOpeMinPosEnergy = null;
		CenOpeMeasurement[] cenOpeMinPosEnergyReg = null;
		List listDatosMin = new ArrayList(_LIST_SIZE);
		List listUOFMin = new ArrayList(_LIST_SIZE);
		//Energias por unidad de oferta y tipo de energia
		Hashtable<String, Hashtable<String, ArrayList<CenOpeMeasurement>>> hDatosUOF = new Hashtable<String, Hashtable<String, ArrayList<CenOpeMeasurement>>>();
		
		try
		{
			int iVersion = 0;
            java.util.Calendar cal = java.util.Calendar.getInstance();
    		// One argument sets the version and uses today. Two arguments add an explicit day.
    		// With more than two arguments no branch matches, so the version stays 0 and the
    		// calendar keeps the current time.
    		if (args == null || args.length == 0){
    			CenBdiLogMonitor.businessError("Parametros de Entrada Incorrectos.", true);
    			
    			// The message text comes from the BDI error bundle, not the OPE bundle used by
    			// main.
    			final String KEY = "MissingMandatoryParameters";
    			final String MESSAGE = CenOpeSeHoInterfSCADAPossibleEnergyHelper.getErrorBundleBDI().getString(KEY);
    			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    		}else if (args.length == 1) {	    		
	    		// A non-numeric version throws NumberFormatException, which is handled in
	    		// main.
	    		iVersion = Integer.parseInt(args[0]);	    		
	    		cal.setTime(new Date(System.currentTimeMillis()));	    		
    		}else if (args.length == 2){
    			iVersion = Integer.parseInt(args[0]);
    			java.util.Date fecha = null;
    			// The day is parsed with the helper's report locale. Input that does not match
    			// dd/MM/yyyy raises ParseException, which is wrapped below.
    			java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(
                "dd/MM/yyyy", CenOpeSeHoInterfSCADAPossibleEnergyHelper.getReportLocale());	    
    			Log.getInstance().info("Fecha/Hora introducida por parametro es :" + args[1]);	    		
    			fecha = df.parse(args[1]);
    			cal.setTime(fecha);	    		
    		}
    		
    		// Truncates to midnight so the same day always gives the same reference. For example,
    		// args {"2"} run at 14:30 gives version 2 and today at 00:00:00.000.
    		cal.set(Calendar.HOUR_OF_DAY, 0);
    		cal.set(Calendar.MINUTE, 0);
    		cal.set(Calendar.SECOND, 0);    		
    		cal.set(Calendar.MILLISECOND, 0);	    				
    		Log.getInstance().info("Fecha de Referencia es :" +cal.getTime());
    		
    		tsFechaRef.setTime(cal.getTime().getTime());
    		
    		//Obtiene las fecha de inicio y fin
    		dFechaInicio = CenOpeSeHoInterfSCADAPossibleEnergyHelper.getInitialDates(header, tsFechaRef, iVersion);
    		// The end date is computed from the start date just obtained, so these two calls must
    		// stay in this order.
    		dFechaFin = CenOpeSeHoInterfSCADAPossibleEnergyHelper.getEndDates(header, dFechaInicio, tsFechaRef, iVersion);
    		
    		Log.getInstance().info("CenOpeInterfSCADAEnergiaPosible: Version Solicitada "+iVersion+" Fecha de Inicio "+dFechaInicio+" Fecha de fin "+dFechaFin);
																							
			// Obtener las unidades de oferta
			strMethod = _STR_METHOD_GET_UNIDAD_OFERTA;			
			vecArgsN.add(CenOpeShared.getIdNodoDespacho());
						
			// The query takes a vector of argument vectors, here a single one holding the node id.
			vecArgs.add(vecArgsN);
									
			// The query runs under the identity and locale taken from the header.
			querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgs, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();
			
			if(!vecResults.isEmpty()){
				
				// The first result entry holds the result set at index 1.
				vecAuxi = (Vector) vecResults.get(0);
				rset = (ResultSet) vecAuxi.get(1);
				
				Long lIdNode;
				
				while (rset.next()) {
					
					// The numeric element id is used to look up energy. The UOF name is used only
					// for output and grouping.
					lIdNode = new Long(rset.getLong("ID_SECUENCIAL_ELEMENTOS"));					
					sUOF = rset.getString(_UNIDAD_OFERTA);
					
					//Obtiene la energia maxima para la fecha Hora de inicio y fin
					_cenOpePosEnergy = CenOpeSeHoInterfSCADAPossibleEnergyHelper.obtainPossibleEnergy(dFechaInicio,dFechaFin,lIdNode,header, CenOpeShared.getOpeEnergiaMaxScada());
					
					if(_cenOpePosEnergy!=null){
						listDatos.add(_cenOpePosEnergy);
						listUOF.add(sUOF);
					}				
					
					//Obtiene la energia mínima
					if(CenOpeShared.getOpeActEnerMinPosScada()){
						// The minimum series is read only when its activation flag is on. Non-null
						// results go to the parallel lists listDatosMin/listUOFMin, which stay
						// index-aligned.
						cenOpeMinPosEnergy = CenOpeSeHoInterfSCADAPossibleEnergyHelper.obtainPossibleEnergy(dFechaInicio,dFechaFin,lIdNode,header, CenOpeShared.getOpeEnergiaMinScada());
						if(cenOpeMinPosEnergy!=null){
							listDatosMin.add(cenOpeMinPosEnergy);
							listUOFMin.add(sUOF);
						}
					}
										
					//Obtiene la energia mínima de registro
					if(CenOpeShared.getActivatePosMinEnergyRegSCA()){						
						// The registration-minimum series is read only when its flag is on. It is
						// stored only through the grouped table.
						cenOpeMinPosEnergyReg = CenOpeSeHoInterfSCADAPossibleEnergyHelper.obtainPossibleEnergy(dFechaInicio,dFechaFin,lIdNode,header, CenOpeShared.getOpeEnergiaMirScada());						
					}
					
					//Agrupa las energias obtenidas por tipo de energia

					//Energia maxima
					Hashtable<String, ArrayList<CenOpeMeasurement>> hMedidasTipoEner = new Hashtable();
					// Each type gets a fresh list copied from the helper's array, so later addAll
					// calls never change those arrays.
					ArrayList<CenOpeMeasurement> arrMediciones = null;
					
					if(_cenOpePosEnergy!=null){
						arrMediciones = new ArrayList<CenOpeMeasurement>();
						for (CenOpeMeasurement oMea : _cenOpePosEnergy){
							arrMediciones.add(oMea);
						}
						hMedidasTipoEner.put(CenOpeShared.getOpeEnergiaMaxScada(), arrMediciones);
					}
					
					//Energia mínima
					if(cenOpeMinPosEnergy!=null){
						arrMediciones = new ArrayList<CenOpeMeasurement>();
						for (CenOpeMeasurement oMea : cenOpeMinPosEnergy){
							arrMediciones.add(oMea);
						}
						hMedidasTipoEner.put(CenOpeShared.getOpeEnergiaMinScada(), arrMediciones);
					}
					
					//Energia mínima de registro
					if(cenOpeMinPosEnergyReg!=null){
						arrMediciones = new ArrayList<CenOpeMeasurement>();
						for (CenOpeMeasurement oMea : cenOpeMinPosEnergyReg){
							arrMediciones.add(oMea);
						}
						hMedidasTipoEner.put(CenOpeShared.getOpeEnergiaMirScada(), arrMediciones);
					}
					
					//Verifica si ya fueron procesadas energias para dicha UOF
					if(hDatosUOF.containsKey(sUOF)){
						
						// One UOF name can appear on several rows. For example, if row one gives
						// 24 max values and row two gives 24 max and 24 min, the UOF ends with 48
						// max and 24 min values.
						Hashtable<String, ArrayList<CenOpeMeasurement>> hMedidasTipoEnerActual = hDatosUOF.get(sUOF);
						
						//Recorre las energías para distribuirlas en su correspondiente tipo
						for(String sTipoEner : hMedidasTipoEner.keySet()){
							if(hMedidasTipoEnerActual.containsKey(sTipoEner)){
								hMedidasTipoEnerActual.get(sTipoEner).addAll(hMedidasTipoEner.get(sTipoEner));
							}else{
								hMedidasTipoEnerActual.put(sTipoEner, hMedidasTipoEner.get(sTipoEner));
							}
						}						
					}
					//No se ha procesado la UOF
					else{
						// The first row for a UOF stores its type table directly, and later rows
						// for that UOF merge into it.
						hDatosUOF.put(sUOF, hMedidasTipoEner);
					}
					
				}//while (rset.next())
			}
			
			// With registration-minimum active, the grouped table is saved. Otherwise the parallel
			// max and min lists are saved.
			if(CenOpeShared.getActivatePosMinEnergyRegSCA() == true){
			//Almacena las energias agrupadas por UOF y tipo de energia
			CenOpeSeHoInterfSCADAPossibleEnergyHelper.setSCADAEnergiaPosible(header, dFechaInicio, iVersion, hDatosUOF);
			} else {
			//Almacena las energias maxima y minima
				CenOpeSeHoInterfSCADAPossibleEnergyHelper.setSCADAEnergiaPosible(header, dFechaInicio, iVersion, listDatos, listUOF, listDatosMin, listUOFMin);
		 }	
		
		}
		catch(GcqsQuerySystemException sysEx){  
			// The stack trace is printed here, and main prints it again after the wrap.
			sysEx.printStackTrace();
			throw new RuntimeException(sysEx);
		}
		catch(SQLException sqlEx){
			sqlEx.printStackTrace();			
			throw new RuntimeException(sqlEx);
		}	
		catch(InvalidRequest invalidEx){
			invalidEx.printStackTrace();			
			throw new RuntimeException(invalidEx);
		}
		catch(GcgcCorruptedRegisterException gcgcEx){
			gcgcEx.printStackTrace();
			throw new RuntimeException(gcgcEx);
		}
		catch(ParseException exc) {
			exc.printStackTrace();
			throw new RuntimeException(exc);
		}
		finally
		{
			// Statements and the result set are closed even on failure. Close errors are only
			// printed, so they never hide the original exception.
			if ( querySystem != null ) {
				try {
					querySystem.closeStatements();
				}
				catch(SQLException e) {
					e.printStackTrace();
				}
			}
			
			if ( rset != null ) { 
				try {
					rset.close();
				}
				catch(SQLException e) {
					e.printStackTrace();
				}
			}			
		}//finally
	}
	
	//	-- attributes --------------------------------------------------------------------------------------------------
	/** 
	* Instance of the Log interface.
	*/
	private static final Log _logInstance = Log.getInstance();
	
	/**
	 * Codigo de error generico de reglas de negocio.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Cadena con el nombre del metodo para obtener la unidad oferta para ese nodo
	 */
	private static final String _STR_METHOD_GET_UNIDAD_OFERTA =
		"CENOPE_MET_SEGE_GET_UNIDADES_OFERTAS" ;
	
	/**
	 * Tamanho de la lista.
	 */
	private static final int _LIST_SIZE = 25;
	
	 
	/**
	 * A static slot that holds the current row's maximum series between the lookup and the
	 * grouping step.
	 */
	private static CenOpeMeasurement[] _cenOpePosEnergy = null;
	
	/**
	 * Column in the query result that holds the offer unit name.
	 */
	private static final String _UNIDAD_OFERTA = "UNIDAD_OFERTA";
	
}
