/*
 * Batch program that, when its interface flag is on, gathers possible-energy figures for each
 * generation unit of two node groups (thermal and combined cycle) over a date window and hands
 * them to the helper. main opens the monitor record, a pooled connection with auto-commit off and
 * a request header, then runs start. start lists units per group through the query system and, for
 * each unit not excluded, asks the helper for possible energy. Depending on configuration flags it
 * also asks for minimum possible energy and minimum regulable energy, and merges all three by date
 * into CenOpeSeHoEPData arrays. Those arrays, plus the unit names, go to setEMSEnergiaPosible in
 * one call; the static measurement arrays below carry the helper results from row to row.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeSeHoInterfEMSPossibleEnergyHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Clase que obtiene la Energia Posible por cada uno de los nodos que forman parte de nodos termicos y ciclos combinados 
 * donde la obtiene por cada una de las horas y lo introduce posteriormente en EMS.
 *
 */

public class CenOpeInterfEMSEnergiaPosible {
    
	/**
	 * Método toString.
	 * @return La clase CenOpeInterfEMSEnergiaPosible en formato de texto
	 */
	public String toString()
	{
		// Delegates the text form to ObjectAnalyzer; no state of this class is read directly here.
		return ObjectAnalyzer.toString(this, false, true);
	}
    
	/**
	 * Método principal que inicia la ejecución de la aplicación.
	 * @param args Argumentos de entrada.
	 */
	public static void main(String[] args) 
	{
		// conn and bOk are read in the finally block, so they live outside the try; bOk turns true
		// only after endExecutionOK, and that decides commit or rollback.
		Connection conn = null;
		boolean bOk = false;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header = null;		
    	logInstance.trace("BEGIN CenOpeInterfEMSEnergiaPosible");

		try {
			// The execution record is opened before the enable check, so a disabled run is still
			// closed with endExecutionOK below.
			CenBdiLogMonitor.initExecution("OCENOPEMSEP");
			// When disabled, no bundle, connection or header is created; conn stays null, so the
			// finally block neither commits, rolls back nor frees anything.
			boolean booEnableInterfaz = CenOpeShared.getEnableInterfazEMSEnergPosible();
			if(booEnableInterfaz){
				logInstance.trace("Interfaz habilitado.");
				// Loaded before the connection because getConnection formats its own error message
				// from this bundle.
				errorBundle = getErrorBundleOPE();
				conn = getConnection(errorBundle);
				header = new CenRqHeaderData();
				
	            // Must run before start, which reads user, profile, language and country from the
	            // header to build its queries.
	            CenOpeSeHoInterfEMSPossibleEnergyHelper.fillHeader(header, conn, errorBundle);
				
	            start(header, conn);
	
				logInstance.trace("END CenOpeInterfEMSEnergiaPosible");
			} else{
				logInstance.trace("Interfaz deshabilitado.");
			}
        	// Only reached when no BusinessRuleException escaped, including the ones start raises
        	// for its SQL and query errors.
        	CenBdiLogMonitor.endExecutionOK();
        	bOk = true;
		} catch (BusinessRuleException e) {
			// bOk stays false here, so the finally block rolls back. Exceptions that are not
			// BusinessRuleException, such as runtime ones, are not caught in main; the finally
			// block still rolls back and frees the connection, but no endExecution call is made
			// for them.
			e.printStackTrace();
	    	CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + 
	    			CenBdiLogMonitor.standardMessage(e.toString(), e));	    	
		}finally{
			// Auto-commit is off, so this commit is what persists the helper's writes. It runs
			// only after success; otherwise the writes are rolled back.
			try {
				if(conn != null && bOk)
					conn.commit();
				else if(conn != null)
					conn.rollback();
			} catch (SQLException e) {
				// If the commit itself fails, this records NOK even though endExecutionOK was
				// already called in the try block.
				CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + 
		    			CenBdiLogMonitor.standardMessage(e.toString(), e));
			}
			// The connection goes back to the pool on every path that got one, whatever the
			// outcome of the commit.
			if(conn != null){
				liberarConexion(conn);
			}
		}
    	// Reached after both success and a handled failure, so this trace alone does not mean the
    	// run succeeded.
    	logInstance.trace("END CenOpeInterfEMSEnergiaPosible");
	}
	
	/**
	 * Método principal de la aplicación.
	 * @param header
	 * @param conn
	 * @throws BusinessRuleException
	 */
	private static void start(CenRqHeaderData header, Connection conn) throws BusinessRuleException{
		// Placeholders only; these are replaced by the query results or by the first element of
		// those results before they are read.
		List vecResultsTermica = new Vector();
		List vecResultsCiclos = new Vector();
		List vecAux = new Vector();
		List vecAuxi = new Vector();
		
		// Each element of the two data lists is one unit's CenOpeSeHoEPData array, one entry per
		// date. listUOF gets that unit's name when any of its three measurement arrays is
		// non-null: thermal units first, then combined-cycle units, in result-set order.
		List listDatosTermicas = new ArrayList(_LIST_SIZE);
		List listDatosCiclos = new ArrayList(_LIST_SIZE);
		List listAux = new ArrayList(_LIST_SIZE);
		List listUOF = new ArrayList(_LIST_SIZE);
		
		Date dFechaInicio = null;
		Date dFechaFin = null;
		String sUOF = "";
		String sNodosExcl = "";
		ResultSet rsetTer = null;
		ResultSet rsetCic = null;
		
		// A one-element array reused for every row: its single slot is overwritten with the
		// current node id before each helper call.
		Long[] lIdNode = new Long[1];
		Timestamp tsFechaActual = null;
		
		// Valores para el QuerySystem
		String strMethod = _STR_METHOD_GET_UNIDAD_OFERTA;
		// Each query gets a vector holding one vector, which holds the single node-group id.
		List vecArgsCiclos = new Vector(1);
		List vecArgsTermicas = new Vector(1);
		List vecArgsT = new Vector(1);
		List vecArgsC = new Vector(1);
		List listNodosExcl = new ArrayList();
		GcqsQuerySystem querySystemTermica = null;
		GcqsQuerySystem querySystemCiclo = null;
		
		boolean bInsert = false;
		
		CenOpeMeasurement measurement = null;
		CenOpeSeHoEPData[] allData = null;
		CenOpeSeHoEPData auxData = null;
		CenOpeSeHoEPData newData = null;
		
		// Clears the time fields in the default time zone. For example, a run at 14:37:12.345
		// gives 00:00:00.000 of the same day.
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		tsFechaActual = new Timestamp(cal.getTime().getTime());
		
		// If the flag is true, the window starts at today's midnight; if false, it starts one
		// moveDate step later.
		if(CenOpeShared.getInterfEMSModifHorasEnvio()){
			dFechaInicio = tsFechaActual;
		}else{
			dFechaInicio = CenBdiDateFunctionsHelper.moveDate(tsFechaActual, 0, 0, 1, 0, 0, 0);
		}
		// The end is the start moved by the same step, so both options give a window of equal
		// length. The Date start is rewrapped because moveDate is given a Timestamp in both calls
		// here.
		dFechaFin = CenBdiDateFunctionsHelper.moveDate(
				new Timestamp(dFechaInicio.getTime()), 0, 0, 1, 0, 0, 0);
		
		Log.getInstance().trace("FECHA INICIO = " + dFechaInicio);
		Log.getInstance().trace("FECHA FIN = " + dFechaFin);
		
		try{
			// Node ids are separated by ';' and trimmed. For example, "12; 15" gives ["12","15"].
			// StringTokenizer skips empty tokens, so "" or ";;" leaves the list empty and no node
			// is excluded.
			sNodosExcl = CenOpeShared.getOpeEMSEnerPosExcluyeNodos();
			if(sNodosExcl != null)
			{
				StringTokenizer st1 = new StringTokenizer(sNodosExcl, ";");
				while(st1.hasMoreTokens())
				{
					listNodosExcl.add(st1.nextToken().trim());
				}
			}
			
			// The thermal and combined-cycle queries differ only in this node-group id; both use
			// the same query method.
			vecArgsTermicas.add(CenOpeShared.getIdNodoTermicas());
			vecArgsCiclos.add(CenOpeShared.getIdNodoCicloCombinado());
			vecArgsT.add(vecArgsTermicas);
			vecArgsC.add(vecArgsCiclos);
			
			// Runs on the batch connection, so it works inside the transaction that main commits
			// or rolls back.
			querySystemTermica = new GcqsQuerySystem(
					strMethod,
					(Vector)vecArgsT, 
					header.getUser().getId(),
					header.getUser().getName(),
					header.getProfile().getId(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystemTermica.setConnection(conn);
			querySystemTermica.execute();
			vecResultsTermica = querySystemTermica.getResults();
			
			querySystemCiclo = new GcqsQuerySystem(
					strMethod,
					(Vector)vecArgsC, 
					header.getUser().getId(),
					header.getUser().getName(),
					header.getProfile().getId(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystemCiclo.setConnection(conn);
			querySystemCiclo.execute();
			vecResultsCiclos = querySystemCiclo.getResults();
			
			// Only the first entry of the results is read; its element at index 1 is cast to the
			// ResultSet of units.
			if(!vecResultsTermica.isEmpty())
			{
				vecAux = (Vector)vecResultsTermica.get(0);
				rsetTer = (ResultSet) vecAux.get(1);
				
				while(rsetTer.next())
				{
					// getLong returns 0 for an SQL NULL, so such a row is processed as node 0. The
					// id is compared below as its decimal string, which is how the exclusion list
					// stores it.
					lIdNode[0] = new Long(rsetTer.getLong("ID_SECUENCIAL_ELEMENTOS"));
					sUOF = rsetTer.getString(_UNIDAD_OFERTA);
					// A fresh list per row, so one unit's dates never mix with another's during
					// the merges.
					listAux = new ArrayList(_LIST_SIZE);
					
					// Si hay nodos excluidos, solo se procesan los que no lo están
					if(!listNodosExcl.isEmpty())
					{
						// The excluded and non-excluded branches run the same steps; when the
						// exclusion list is empty, contains would be false anyway, so only the
						// check differs.
						if(!listNodosExcl.contains(lIdNode[0].toString())){
							// ENERGIA POSIBLE
							cenOpePosEnergyTermica = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainPossibleEnergy(
									dFechaInicio, dFechaFin, lIdNode, header);
							// A null result means no possible-energy array is added for this unit,
							// and the minimum step below must insert a placeholder instead.
							if(cenOpePosEnergyTermica != null)
							{
								// Each auxData is put both in this array and in listAux. The later
								// merges therefore change these same objects, and when they
								// rebuild the array it holds those objects plus any new dates.
								allData = new CenOpeSeHoEPData[cenOpePosEnergyTermica.length];
								for(int i = 0; i < cenOpePosEnergyTermica.length; i++){
									measurement = cenOpePosEnergyTermica[i];
									auxData = new CenOpeSeHoEPData();
									auxData.setDate(measurement.getDate());
									auxData.setPosEnergy(measurement.getValue());
									allData[i] = auxData;
									
									listAux.add(auxData);
								}
								listDatosTermicas.add(allData);
							}
							
							// ENERGIA POSIBLE MINIMA
							if(CenOpeShared.getOpeActEnerMinPosEMS())
							{
								// Called only when the minimum-possible flag is on; otherwise the
								// static field keeps whatever an earlier row left in it.
								cenOpeMinPosEnergyTermica = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPossibleEnergy(
										dFechaInicio, dFechaFin, lIdNode, header);
								if(cenOpeMinPosEnergyTermica != null)
								{
									// The null placeholder makes sure the remove below takes out
									// an element for this unit. Without it, when possible energy
									// was null, the remove would take the previous unit's array.
									if(cenOpePosEnergyTermica == null)
										listDatosTermicas.add(null);
									// Each measurement is merged into listAux by date. An equal
									// date fills that entry's minimum field; an earlier date
									// inserts a new entry before the first later one; a date later
									// than all entries is appended.
									for(int i=0; i<cenOpeMinPosEnergyTermica.length; i++)
									{
										measurement = cenOpeMinPosEnergyTermica[i];
										bInsert = false;
										// Trace with listAux dates [h1, h3] and a measurement at
										// h2. At j=0, h2 is later than h1, so no branch is taken;
										// at j=1, h2 is earlier than h3, so it is inserted at
										// index 1, giving [h1, h2, h3]. bInsert then ends the
										// loop, so the shifted list is not scanned again.
										for(int j=0; j<listAux.size() && !bInsert; j++)
										{
											auxData = (CenOpeSeHoEPData)listAux.get(j);
											if(measurement.getDate().compareTo(auxData.getDate())==0)
											{
												auxData.setMinPosEnergy(measurement.getValue());
												bInsert = true;
											}
											else if(measurement.getDate().compareTo(auxData.getDate())<0)
											{
												// A new entry has only the minimum field set; its
												// possible-energy field stays at whatever
												// CenOpeSeHoEPData defaults to.
												newData = new CenOpeSeHoEPData();
												newData.setDate(measurement.getDate());
												newData.setMinPosEnergy(measurement.getValue());
												
												listAux.add(j, newData);
												bInsert = true;
											}
										}
										// No entry had an equal or later date (or listAux was
										// empty), so the measurement goes at the end, which keeps
										// ascending order when listAux was ascending.
										if(!bInsert)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergy(measurement.getValue());
											
											listAux.add(listAux.size(), newData);
										}
									}
									
									// Rebuilt from listAux because inserts may have grown it
									// beyond the possible-energy array's length.
									allData = new CenOpeSeHoEPData[listAux.size()];
									for(int i=0; i<listAux.size(); i++)
									{
										allData[i] = (CenOpeSeHoEPData)listAux.get(i);
									}
									// Swaps the last element (this unit's possible-energy array or
									// the placeholder above) for the merged array.
									listDatosTermicas.remove(listDatosTermicas.size()-1);
									listDatosTermicas.add(allData);									
								}
							}
							
							// MINIMA REGULABLE POSIBLE (MIN EAMS*)
							if(CenOpeShared.getActivatePosMinEnergyRegEMS())
							{
								// Same date merge as above, but it fills the regulable-minimum
								// field, and only when its own flag is on.
								cenOpeMinPosEnerRegTermica = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPosEnerReg(
										dFechaInicio, dFechaFin, lIdNode, header);
								if(cenOpeMinPosEnerRegTermica != null)
								{
									// Works on the listAux left by the earlier steps, so one entry
									// can carry all three values for the same date.
									for(int i=0; i<cenOpeMinPosEnerRegTermica.length; i++)
									{
										measurement = cenOpeMinPosEnerRegTermica[i];
										bInsert = false;
										for(int j=0; j<listAux.size() && !bInsert; j++)
										{
											auxData = (CenOpeSeHoEPData)listAux.get(j);
											if(measurement.getDate().compareTo(auxData.getDate())==0)
											{
												auxData.setMinPosEnergyReg(measurement.getValue());
												bInsert = true;
											}
											else if(measurement.getDate().compareTo(auxData.getDate())<0)
											{
												newData = new CenOpeSeHoEPData();
												newData.setDate(measurement.getDate());
												newData.setMinPosEnergyReg(measurement.getValue());
												
												listAux.add(j, newData);
												bInsert = true;
											}
										}
										if(!bInsert)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergyReg(measurement.getValue());
											
											listAux.add(listAux.size(), newData);
										}
									}
									
									allData = new CenOpeSeHoEPData[listAux.size()];
									for(int i=0; i<listAux.size(); i++)
									{
										allData[i] = (CenOpeSeHoEPData)listAux.get(i);
									}
									// No placeholder is pushed before this step, so the element
									// replaced is whatever the list held last when this point is
									// reached.
									listDatosTermicas.remove(listDatosTermicas.size()-1);
									listDatosTermicas.add(allData);									
								}
							}
						
							// These are the static fields; a unit's name is added only when at
							// least one of its three arrays is non-null, which keeps listUOF in
							// step with the units that got data.
							if((cenOpePosEnergyTermica != null)
								|| (cenOpeMinPosEnergyTermica != null)
								|| (cenOpeMinPosEnerRegTermica != null))
							{
								listUOF.add(sUOF);
							}
						}					
					}else{
						// ENERGIA POSIBLE
						cenOpePosEnergyTermica = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainPossibleEnergy(
								dFechaInicio, dFechaFin, lIdNode, header);
						// Identical to the excluded-list branch above; it runs when no exclusion
						// list was configured.
						if(cenOpePosEnergyTermica != null)
						{
							allData = new CenOpeSeHoEPData[cenOpePosEnergyTermica.length];
							for(int i = 0; i < cenOpePosEnergyTermica.length; i++){
								measurement = cenOpePosEnergyTermica[i];
								auxData = new CenOpeSeHoEPData();
								auxData.setDate(measurement.getDate());
								auxData.setPosEnergy(measurement.getValue());
								allData[i] = auxData;
								
								listAux.add(auxData);
							}
							listDatosTermicas.add(allData);
						}
						
						// ENERGIA POSIBLE MINIMA
						if(CenOpeShared.getOpeActEnerMinPosEMS())
						{
							cenOpeMinPosEnergyTermica = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPossibleEnergy(
									dFechaInicio, dFechaFin, lIdNode, header);
							if(cenOpeMinPosEnergyTermica != null)
							{
								if(cenOpePosEnergyTermica == null)
									listDatosTermicas.add(null);
								for(int i=0; i<cenOpeMinPosEnergyTermica.length; i++)
								{
									measurement = cenOpeMinPosEnergyTermica[i];
									bInsert = false;
									for(int j=0; j<listAux.size() && !bInsert; j++)
									{
										auxData = (CenOpeSeHoEPData)listAux.get(j);
										if(measurement.getDate().compareTo(auxData.getDate())==0)
										{
											auxData.setMinPosEnergy(measurement.getValue());
											bInsert = true;
										}
										else if(measurement.getDate().compareTo(auxData.getDate())<0)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergy(measurement.getValue());
											
											listAux.add(j, newData);
											bInsert = true;
										}
									}
									if(!bInsert)
									{
										newData = new CenOpeSeHoEPData();
										newData.setDate(measurement.getDate());
										newData.setMinPosEnergy(measurement.getValue());
										
										listAux.add(listAux.size(), newData);
									}
								}
								
								allData = new CenOpeSeHoEPData[listAux.size()];
								for(int i=0; i<listAux.size(); i++)
								{
									allData[i] = (CenOpeSeHoEPData)listAux.get(i);
								}
								listDatosTermicas.remove(listDatosTermicas.size()-1);
								listDatosTermicas.add(allData);									
							}
						}
						
						// MINIMA REGULABLE POSIBLE (MIN EAMS*)
						if(CenOpeShared.getActivatePosMinEnergyRegEMS())
						{
							cenOpeMinPosEnerRegTermica = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPosEnerReg(
									dFechaInicio, dFechaFin, lIdNode, header);
							if(cenOpeMinPosEnerRegTermica != null)
							{
								for(int i=0; i<cenOpeMinPosEnerRegTermica.length; i++)
								{
									measurement = cenOpeMinPosEnerRegTermica[i];
									bInsert = false;
									for(int j=0; j<listAux.size() && !bInsert; j++)
									{
										auxData = (CenOpeSeHoEPData)listAux.get(j);
										if(measurement.getDate().compareTo(auxData.getDate())==0)
										{
											auxData.setMinPosEnergyReg(measurement.getValue());
											bInsert = true;
										}
										else if(measurement.getDate().compareTo(auxData.getDate())<0)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergyReg(measurement.getValue());
											
											listAux.add(j, newData);
											bInsert = true;
										}
									}
									if(!bInsert)
									{
										newData = new CenOpeSeHoEPData();
										newData.setDate(measurement.getDate());
										newData.setMinPosEnergyReg(measurement.getValue());
										
										listAux.add(listAux.size(), newData);
									}
								}
								
								allData = new CenOpeSeHoEPData[listAux.size()];
								for(int i=0; i<listAux.size(); i++)
								{
									allData[i] = (CenOpeSeHoEPData)listAux.get(i);
								}
								listDatosTermicas.remove(listDatosTermicas.size()-1);
								listDatosTermicas.add(allData);									
							}
						}
					
						if((cenOpePosEnergyTermica != null)
							|| (cenOpeMinPosEnergyTermica != null)
							|| (cenOpeMinPosEnerRegTermica != null))
						{
							listUOF.add(sUOF);
						}
					}
				}							
			}
			
			// The combined-cycle pass repeats the thermal steps with the Ciclos fields and
			// listDatosCiclos, but it appends to the same listUOF after the thermal names.
			if(!vecResultsCiclos.isEmpty())
			{
				// As for the thermal query, only the first result entry and its element at index 1
				// are read.
				vecAuxi = (Vector)vecResultsCiclos.get(0);
				rsetCic = (ResultSet) vecAuxi.get(1);
				while(rsetCic.next()){
					lIdNode[0] = new Long(rsetCic.getLong("ID_SECUENCIAL_ELEMENTOS"));
					sUOF = rsetCic.getString(_UNIDAD_OFERTA);
					// Reset per row, as in the thermal loop.
					listAux = new ArrayList(_LIST_SIZE);
								
					// Si hay nodos excluidos, solo se procesan los que no lo están
					if(!listNodosExcl.isEmpty())
					{
						// The same string match on the node id as in the thermal loop.
						if(!listNodosExcl.contains(lIdNode[0].toString())){
							// ENERGIA POSIBLE
							cenOpePosEnergyCiclos = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainPossibleEnergy(
									dFechaInicio, dFechaFin, lIdNode, header);
							if(cenOpePosEnergyCiclos != null)
							{
								allData = new CenOpeSeHoEPData[cenOpePosEnergyCiclos.length];
								for(int i = 0; i < cenOpePosEnergyCiclos.length; i++){
									measurement = cenOpePosEnergyCiclos[i];
									auxData = new CenOpeSeHoEPData();
									auxData.setDate(measurement.getDate());
									auxData.setPosEnergy(measurement.getValue());
									allData[i] = auxData;
									
									listAux.add(auxData);
								}
								listDatosCiclos.add(allData);
							}
							
							// ENERGIA POSIBLE MINIMA
							if(CenOpeShared.getOpeActEnerMinPosEMS())
							{
								cenOpeMinPosEnergyCiclos = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPossibleEnergy(
										dFechaInicio, dFechaFin, lIdNode, header);
								if(cenOpeMinPosEnergyCiclos != null)
								{
									if(cenOpePosEnergyCiclos == null)
										listDatosCiclos.add(null);
									for(int i=0; i<cenOpeMinPosEnergyCiclos.length; i++)
									{
										measurement = cenOpeMinPosEnergyCiclos[i];
										bInsert = false;
										for(int j=0; j<listAux.size() && !bInsert; j++)
										{
											auxData = (CenOpeSeHoEPData)listAux.get(j);
											if(measurement.getDate().compareTo(auxData.getDate())==0)
											{
												auxData.setMinPosEnergy(measurement.getValue());
												bInsert = true;
											}
											else if(measurement.getDate().compareTo(auxData.getDate())<0)
											{
												newData = new CenOpeSeHoEPData();
												newData.setDate(measurement.getDate());
												newData.setMinPosEnergy(measurement.getValue());
												
												listAux.add(j, newData);
												bInsert = true;
											}
										}
										if(!bInsert)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergy(measurement.getValue());
											
											listAux.add(listAux.size(), newData);
										}
									}
									
									allData = new CenOpeSeHoEPData[listAux.size()];
									for(int i=0; i<listAux.size(); i++)
									{
										allData[i] = (CenOpeSeHoEPData)listAux.get(i);
									}
									listDatosCiclos.remove(listDatosCiclos.size()-1);
									listDatosCiclos.add(allData);									
								}
							}
							
							// MINIMA REGULABLE POSIBLE (MIN EAMS*)
							if(CenOpeShared.getActivatePosMinEnergyRegEMS())
							{
								cenOpeMinPosEnerRegCiclos = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPosEnerReg(
										dFechaInicio, dFechaFin, lIdNode, header);
								if(cenOpeMinPosEnerRegCiclos != null)
								{
									for(int i=0; i<cenOpeMinPosEnerRegCiclos.length; i++)
									{
										measurement = cenOpeMinPosEnerRegCiclos[i];
										bInsert = false;
										for(int j=0; j<listAux.size() && !bInsert; j++)
										{
											auxData = (CenOpeSeHoEPData)listAux.get(j);
											if(measurement.getDate().compareTo(auxData.getDate())==0)
											{
												auxData.setMinPosEnergyReg(measurement.getValue());
												bInsert = true;
											}
											else if(measurement.getDate().compareTo(auxData.getDate())<0)
											{
												newData = new CenOpeSeHoEPData();
												newData.setDate(measurement.getDate());
												newData.setMinPosEnergyReg(measurement.getValue());
												
												listAux.add(j, newData);
												bInsert = true;
											}
										}
										if(!bInsert)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergyReg(measurement.getValue());
											
											listAux.add(listAux.size(), newData);
										}
									}
									
									allData = new CenOpeSeHoEPData[listAux.size()];
									for(int i=0; i<listAux.size(); i++)
									{
										allData[i] = (CenOpeSeHoEPData)listAux.get(i);
									}
									listDatosCiclos.remove(listDatosCiclos.size()-1);
									listDatosCiclos.add(allData);									
								}
							}
						
							if((cenOpePosEnergyCiclos != null)
								|| (cenOpeMinPosEnergyCiclos != null)
								|| (cenOpeMinPosEnerRegCiclos != null))
							{
								listUOF.add(sUOF);
							}
						}					
					}else{
						// ENERGIA POSIBLE
						cenOpePosEnergyCiclos = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainPossibleEnergy(
								dFechaInicio, dFechaFin, lIdNode, header);
						if(cenOpePosEnergyCiclos != null)
						{
							allData = new CenOpeSeHoEPData[cenOpePosEnergyCiclos.length];
							for(int i = 0; i < cenOpePosEnergyCiclos.length; i++){
								measurement = cenOpePosEnergyCiclos[i];
								auxData = new CenOpeSeHoEPData();
								auxData.setDate(measurement.getDate());
								auxData.setPosEnergy(measurement.getValue());
								allData[i] = auxData;
								
								listAux.add(auxData);
							}
							listDatosCiclos.add(allData);
						}
						
						// ENERGIA POSIBLE MINIMA
						if(CenOpeShared.getOpeActEnerMinPosEMS())
						{
							cenOpeMinPosEnergyCiclos = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPossibleEnergy(
									dFechaInicio, dFechaFin, lIdNode, header);
							if(cenOpeMinPosEnergyCiclos != null)
							{
								if(cenOpePosEnergyCiclos == null)
									listDatosCiclos.add(null);
								for(int i=0; i<cenOpeMinPosEnergyCiclos.length; i++)
								{
									measurement = cenOpeMinPosEnergyCiclos[i];
									bInsert = false;
									for(int j=0; j<listAux.size() && !bInsert; j++)
									{
										auxData = (CenOpeSeHoEPData)listAux.get(j);
										if(measurement.getDate().compareTo(auxData.getDate())==0)
										{
											auxData.setMinPosEnergy(measurement.getValue());
											bInsert = true;
										}
										else if(measurement.getDate().compareTo(auxData.getDate())<0)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergy(measurement.getValue());
											
											listAux.add(j, newData);
											bInsert = true;
										}
									}
									if(!bInsert)
									{
										newData = new CenOpeSeHoEPData();
										newData.setDate(measurement.getDate());
										newData.setMinPosEnergy(measurement.getValue());
										
										listAux.add(listAux.size(), newData);
									}
								}
								
								allData = new CenOpeSeHoEPData[listAux.size()];
								for(int i=0; i<listAux.size(); i++)
								{
									allData[i] = (CenOpeSeHoEPData)listAux.get(i);
								}
								listDatosCiclos.remove(listDatosCiclos.size()-1);
								listDatosCiclos.add(allData);									
							}
						}
						
						// MINIMA REGULABLE POSIBLE (MIN EAMS*)
						if(CenOpeShared.getActivatePosMinEnergyRegEMS())
						{
							cenOpeMinPosEnerRegCiclos = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPosEnerReg(
									dFechaInicio, dFechaFin, lIdNode, header);
							if(cenOpeMinPosEnerRegCiclos != null)
							{
								for(int i=0; i<cenOpeMinPosEnerRegCiclos.length; i++)
								{
									measurement = cenOpeMinPosEnerRegCiclos[i];
									bInsert = false;
									for(int j=0; j<listAux.size() && !bInsert; j++)
									{
										auxData = (CenOpeSeHoEPData)listAux.get(j);
										if(measurement.getDate().compareTo(auxData.getDate())==0)
										{
											auxData.setMinPosEnergyReg(measurement.getValue());
											bInsert = true;
										}
										else if(measurement.getDate().compareTo(auxData.getDate())<0)
										{
											newData = new CenOpeSeHoEPData();
											newData.setDate(measurement.getDate());
											newData.setMinPosEnergyReg(measurement.getValue());
											
											listAux.add(j, newData);
											bInsert = true;
										}
									}
									if(!bInsert)
									{
										newData = new CenOpeSeHoEPData();
										newData.setDate(measurement.getDate());
										newData.setMinPosEnergyReg(measurement.getValue());
										
										listAux.add(listAux.size(), newData);
									}
								}
								
								allData = new CenOpeSeHoEPData[listAux.size()];
								for(int i=0; i<listAux.size(); i++)
								{
									allData[i] = (CenOpeSeHoEPData)listAux.get(i);
								}
								listDatosCiclos.remove(listDatosCiclos.size()-1);
								listDatosCiclos.add(allData);									
							}
						}
					
						if((cenOpePosEnergyCiclos != null)
							|| (cenOpeMinPosEnergyCiclos != null)
							|| (cenOpeMinPosEnerRegCiclos != null))
						{
							listUOF.add(sUOF);
						}
					}
				}
			}
			// Called once, after both loops have read all rows. Any exception above skips it, so
			// no partial lists reach the helper.
			CenOpeSeHoInterfEMSPossibleEnergyHelper.setEMSEnergiaPosible(header, listDatosTermicas, 
					listDatosCiclos, listUOF);
			
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			// The code is the -100 constant and the key is a bundle key, not a formatted message.
			// The raw exception text goes in as the third argument.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", e.toString());
		}catch (SQLException e) {
			e.printStackTrace();
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", e.toString());
		} catch (InvalidRequest e) {
			e.printStackTrace();
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", e.toString());
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", e.toString());
		} catch (ParseException e) {
			e.printStackTrace();
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", e.toString());
		}finally{
			// Se cierran los statements de las consultas
			if(querySystemTermica != null)
			{
				// Statements are closed before the result sets. Each close has its own try, so one
				// failure does not skip the rest and does not replace an exception already leaving
				// start.
				try {
					querySystemTermica.closeStatements();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(querySystemCiclo != null)
			{
				try {
					querySystemCiclo.closeStatements();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			
			// Se cierran los resultsets
			if(rsetTer != null)
			{
				// The result sets are null when their query returned no entries or failed before
				// they were read, so they are closed only when they were obtained.
				try {
					rsetTer.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(rsetCic != null)
			{
				try {
					rsetCic.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Obtiene una conexión con la base de datos.
	 * @return Connection la conexión de base de datos.
	 * @throws CenBusinessRuleException
	 */
	private static Connection getConnection(ResourceBundle errorBundle) throws CenBusinessRuleException
	{
		// The pool name and the owner name used here must match the ones liberarConexion passes to
		// freeConnection.
		Pool refPool = null;
		Connection refConnection = null;
			
		try {				
			//Obtengo la instancia del pool 					
			refPool = Pool.getInstance();
			
			//Obtengo una conexion del Pool
			refConnection = refPool.getConnection("dbcenope", _CLASS_NAME);  
			
			//Seteo el AutoCommit como false 
			refConnection.setAutoCommit(false);
			
		} catch(SQLException e) {		
			// The same key is used to look up the message in the bundle and is also passed on with
			// the exception. The SQL error text fills the message's placeholder through
			// String_helper.format.
			String sKEY = "ErrorWhileOperatingDatabase";
			String sMESSAGE = String_helper.format(errorBundle.getString(sKEY),
					e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, sKEY, sMESSAGE);			
		}
		
		// Auto-commit is off on the returned connection, so nothing written through it lasts
		// unless main commits.
		return refConnection;
	}
	
	/**
	 * Libera la conexión destinada a la ejecución del batch.
	 * @param connection - conexión a liberar.
	 */
	private static void liberarConexion(Connection connection){
		Pool refPool = null;
		refPool = Pool.getInstance();
		
		// getClass().getName() on a new instance yields the same string as _CLASS_NAME, so the
		// connection is released under the owner name it was taken with.
		refPool.freeConnection("dbcenope", new CenOpeInterfEMSEnergiaPosible().getClass().getName(), connection);
	}
	
	/**
	 * Obtiene el ResourceBundle donde están los mensajes de error.
	 * @return ResourceBundle - bundle con los mensajes de error.
	 * @throws CenBusinessRuleException
	 */
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException{
	
		/** Bundle con los mensajes de error*/
        ResourceBundle errorBundle = null;
        
        /** Loader de ficheros de propiedades*/       
        PropertiesLoader propertiesLoader = null;
        
        Properties prop = null;
        String bundleClass = null;
                
        String strLanguageCode = null;
        String strCountryCode = null;
        
        // Two property files are read in turn: the first gives the bundle base name, the second
        // the locale.
        propertiesLoader = PropertiesLoader.getInstance();
        
        //Se recoge el bundle de las propiedades a bundles que forman parte de los mensajes de error.
        prop = propertiesLoader.getProperties(_SZ_OPE_PROPERTIES_BUNDLE);
        
        //Se monta la ruta del bundle de errores ocen y se recoge el bundle.
        bundleClass = _SZ_BUNDLE_PACKAGE + _CHAR_POINT + prop.getProperty(_CTE_BUNDLE_NAME);
        
        // prop is reused for the second file, so baseNameBundle must already have been read into
        // bundleClass.
        prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
        
        //Contiene los datos de país e idioma necesarios para recoger el bundle de errores.
        strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
        // If either code is missing, getProperty returns null and the Locale constructor throws
        // NullPointerException; this is not caught in main.
        strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
        
        // For example, with baseNameBundle "Errores" this looks up
        // "com.cydenex.ocen.util.bundle.Errores" for the given locale. A missing bundle throws
        // MissingResourceException.
        errorBundle = ResourceBundle.getBundle(bundleClass , new Locale(strLanguageCode, strCountryCode)); 				
		
		return errorBundle;
	}
	
    /** Log de la aplicación.*/
	private static Log logInstance = Log.getInstance();
	
	// Constantes Generales
	private static final String _SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
	/**
	 * Joined with _CHAR_POINT and the configured base name to form the bundle's full name.
	 */
	private static final String _SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
	private static final char   _CHAR_POINT = '.';
	private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
	/**
	 * Supplies language_code and country_code for the error bundle's locale.
	 */
	private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.batchProcessList.InterfaceEMS.properties";
	private static final String _CTE_LANGUAGE_CODE = "language_code";
	private static final String _CTE_COUNTRY_CODE = "country_code";

	/**Constante con el nombre de esta clase.*/
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeInterfEMSEnergiaPosible";
	
    /** constante utilizada cuando se produce un error de negocio */
    private static final int _ERROR_BUSSINES_CODE = -100;	

    // Constantes para el QuerySystem
    private static final String _STR_METHOD_GET_UNIDAD_OFERTA = "CENOPE_MET_SEGE_GET_UNIDADES_OFERTAS";
    
    /**
     * Only the initial capacity of the lists; they grow past 25 when a unit has more dates.
     */
    private static final int _LIST_SIZE = 25;
    
    // Datos referentes al proyecto
    private static CenOpeMeasurement[] cenOpePosEnergyTermica = null;		//Energia Posible Termica
    /**
     * These arrays are static, so they keep the last helper result across rows and across the
     * thermal and combined-cycle loops. Each one is overwritten only when its step runs for a
     * unit.
     */
    private static CenOpeMeasurement[] cenOpePosEnergyCiclos = null;		//Energia Posible Ciclos Combinados
    private static CenOpeMeasurement[] cenOpeMinPosEnergyTermica = null;	//Energia Posible Minima Termica
    private static CenOpeMeasurement[] cenOpeMinPosEnergyCiclos = null;		//Energia Posible Minima Ciclos Combinados
    private static CenOpeMeasurement[] cenOpeMinPosEnerRegTermica = null;	//Minima regulable posible EAMS Termica
    private static CenOpeMeasurement[] cenOpeMinPosEnerRegCiclos = null;	//Minima regulable posible EAMS Ciclos
    /**
     * Column read from both unit result sets for the name added to listUOF.
     */
    private static final String _UNIDAD_OFERTA = "UNIDAD_OFERTA";
}
