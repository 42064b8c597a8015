package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

// Tarea periodica que marca como en ejecucion el calculo del servicio
public class CenOpeCeiServBackTimer extends TimerTask
{

	/**
	 * The period is read once from CenCeiShared at construction and is given in seconds.
	 */
	public CenOpeCeiServBackTimer(
		ExecuteObject object, String strKey, Vector vIdSecEleWithCodAgreFis, 
		Date fecIniPerTs, Date fecFinPerTs) throws CenBusinessRuleException
	{
		pobject = object;
		pstrKey = strKey;
		pvIdSecEleWithCodAgreFis = vIdSecEleWithCodAgreFis;
		pfecIniPerTs = fecIniPerTs;
		pfecFinPerTs = fecFinPerTs;
		plTimer = CenCeiShared.getTimeTimer();
	}

	/**
	 * Metodo que se ejecuta cada X segundos
	 */		
	public void run()
	{
		CenOpeRqHeaderData header = null;
		Pool dbPool = null;
        Connection conn = null;
		// Each run borrows its own pooled connection and returns it in finally, even when the run
		// fails.
		try {
			dbPool = Pool.getInstance();
            conn = dbPool.getConnection(
				"dbcenope", 
				"com.cydenex.ocen.operacion.helper.CenOpeCeiTimerTaskHelper");

			header = new CenOpeRqHeaderData(
					pobject.getRequest(), conn, pobject.getBundle(), Log.getInstance() );
			// This always marks the calculation of _NOM_SERV_CON as executing, for the stored key,
			// elements and period.
			CenOpeCeiProCalHelper.setExecutingCalc(
					header, null, CenOpeCeiProCalHelper._NOM_SERV_CON, pstrKey, pvIdSecEleWithCodAgreFis, pfecIniPerTs, pfecFinPerTs);
		} 
		catch (InvalidRequest e) {
			e.printStackTrace();
			Log log = ( header != null ) ? header.getLog() : Log.getInstance();
			log.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]:run() Error [" + e.toString() + "]");
		} catch (CenBusinessRuleException e) {
			e.printStackTrace();
			header.getLog().error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]:run() Error [" + e.toString() + "]");
		} finally {
			if ( conn != null ) dbPool.freeConnection("dbcenope", conn);
		}
	}

	/**
	 * Metodo que arranca el timer para una tarea
	 */	
	public void startTimer() throws CenBusinessRuleException {
		pcTimer = new Timer();
		// A fresh copy is scheduled, first run with no delay, then at a fixed rate of plTimer ×
		// 1000 ms, e.g. 30 gives 30000 ms.
		pcTimer.scheduleAtFixedRate(new CenOpeCeiServBackTimer(pobject, pstrKey, pvIdSecEleWithCodAgreFis, pfecIniPerTs, pfecFinPerTs), 0, plTimer.longValue() * 1000);
		pisAlive = true;
	}

	/**
	 * Metodo que para el timer de una tarea
	 */	
	public void stopTimer() {
		// Does nothing to the timer if startTimer was never called.
		if ( pcTimer != null ) pcTimer.cancel();
		pisAlive = false;
	}

	/**
	 * Metodo que nos indica si el timer esta arrancado o parado
	 * @return -->		Indica si el timer esta vivo o no
	 */	
	public boolean isAlive() {
		return pisAlive;
	}

	private ExecuteObject pobject = null;
	private Long plTimer = null;
	private String pstrKey = null;
	private Vector pvIdSecEleWithCodAgreFis = null;
	private Date pfecIniPerTs = null;
	private Date pfecFinPerTs = null;
    private Timer pcTimer = null;
	private boolean pisAlive = false;
	/** Numero de reintentos del batch. **/
	public static int _OPE_CEI_NUMBER_OF_RETRIES_BATCH = 10;	
}
