/*
 * Schedules a background recalculation of output parameters with costs for one element and date
 * range, then returns at once. The scheduled work takes its own pooled connection with autocommit
 * off, builds a header from it, runs CenOpeCeiProHelper.remakeParameterOutWithCost and commits,
 * then frees the connection. Errors in the work or while scheduling are logged and not rethrown,
 * so the caller always gets an empty list and never learns the outcome.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;

import isf.db.Pool;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

public class CenOpeCeiInterfazCmbOpe {
	
	/**
	 * Owner tag used when taking and freeing the pooled connection.
	 */
	public static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiInterfazCmbOpe";
	
	/**
	 * Lanza en segundo plano el recálculo de los parámetros de salida con costes para el elemento y el rango de fechas
	 * recibidos en alArgs (ID_SECUENCIAL_ELEMENTOS, fecha de inicio y fecha de fin). Devuelve una lista vacía.
	 * */
	public static ArrayList remakeParameterOutWithCost(final ArrayList alArgs) throws Exception {
		Log log = Log.getInstance();
		ArrayList arrayListReturn = new ArrayList();
		
		log.trace("Begin CenOpeCeiInterfazCmbOpe.remakeParameterOutWithCost" );
		
		try{
			// The work captures alArgs and the caller's log and runs on a work manager thread,
			// after this method may have returned.
			class InterfazThread implements IWork{
				public void run() {
					long loIdSecEle = 0;
					Date datFecIni = null;
					Date datFecFin = null;
					
					CenOpeRqHeaderData header = null;
					Connection conn = null;
					Pool dbPool = null;
					
					try{
						dbPool = Pool.getInstance();
						//conexión con la base de datos
						conn = dbPool.getConnection("dbcenope", _CLASS_NAME);
						// With autocommit off, the helper's changes are committed together in the
						// commit below.
						conn.setAutoCommit(false);
						
						//Obtención del encabezado
						 header = CenCeiComunHelper.getRequestHeader(conn);
						
						//Cargamos los datos de entrada
						if (alArgs.size() > 0) { 
							// Arguments are read positionally as Long id, Date start and Date end;
							// fewer than three entries throw, and the handler below logs it.
							loIdSecEle = ((Long)alArgs.get(0)).longValue(); 
							datFecIni = (Date)alArgs.get(1);
							datFecFin = (Date)alArgs.get(2);
							
							// The header built from the new connection is given the log taken in
							// the outer method.
							header.setLog(log);
														
							CenOpeCeiProHelper.remakeParameterOutWithCost(header,loIdSecEle,datFecIni,datFecFin);
							
							conn.commit();
						}
					}catch(Exception e){
						log.error("ERROR " + "remakeParameterOutWithCost" + ": " + e);
						// The detail line is written only when both dates were read before the
						// failure.
						if ((datFecIni != null) && (datFecFin != null)) { 
							log.error("ERROR CenOpeCeiInterfazCmbOpe.remakeParameterOutWithCost - " + "ID_SECUENCIAL_ELEMENTOS = " + loIdSecEle + " ;FEC_INI = " + datFecIni + " ;FEC_FIN" + datFecFin); 
						}						
						e.printStackTrace();
					}
					finally{
						// The connection is freed whenever one was obtained, whether the work
						// succeeded or failed.
						if(conn != null) { dbPool.freeConnection("dbcenope", _CLASS_NAME, conn); conn = null; }
					}
				}

			    public void release() { }
			    /**
			     * isDaemon returns false, and release does nothing.
			     */
			    public boolean isDaemon() { return false; }
			}
			
			InterfazThread thread = new InterfazThread();
			IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
			// The target work manager is named by CenOpeShared.getWorkManagerCEIDefault.
			IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
			workManager.schedule(thread);
			
			log.trace("Lanzado el hilo InterfazThread");
		}catch(Exception e){
			log.error("ERROR CenOpeCeiInterfazCmbOpe.remakeParameterOutWithCost: " + e);
			e.printStackTrace();
		}
		
		log.trace("End CenOpeCeiInterfazCmbOpe.remakeParameterOutWithCost" );
		// Always returns the empty list created at the start, whatever the scheduling outcome.
		return arrayListReturn;
	}
}
