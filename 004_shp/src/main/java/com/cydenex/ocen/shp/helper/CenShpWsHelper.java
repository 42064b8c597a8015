/*
 * Sends an XML payload to a web service through a background work item tagged with one of the
 * integer operation codes below. callWs schedules the item on a configured work manager, waits a
 * bounded time for it, and logs failures instead of throwing them.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;

import isf.util.log.Log;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

public class CenShpWsHelper {
	//Operaciones
	public final static int _OP_MED_DIARIA_EXISTENCIAS_DIARIAS 		= 1;
	public final static int _OP_MED_DIARIA_AUTOCONSUMOS_DIARIOS 	= 2;
	public final static int _OP_MED_DIARIA_GENERAL_DIARIA 			= 3;
	public final static int _OP_MED_DIARIA_PCDB_DIARIA 				= 4;
	public final static int _OP_REP_DIARIO_PCCC 					= 5;
	public final static int _OP_REP_DIARIO_PCDB 					= 6;
	public final static int _OP_MED_DEFINITIVA_AUTOCONSUMOS 		= 7;
	public final static int _OP_MED_DEFINITIVA_GENERAL 				= 8;
	public final static int _OP_REP_DEFINITIVO_PCCC 				= 9;
	public final static int _OP_REP_DEFINITIVO_PCDB 				= 10;
	public final static int _OP_REP_DIARIO_EXC_PCCC 				= 11;
	public final static int _OP_REP_DEFINITIVO_EXC_PCCC				= 12;
	public final static int _OP_TEST_CONNECTION                     = 99;
	public final static int _OP_MED_DEFINITIVO_EXISTENCIAS			= 13;
	
	public static void callWs(String strXml, int iOperation, long idLogWsFicheros) {
        CenShpWsSLATRThread slatrThread = new CenShpWsSLATRThread(); 
        slatrThread.setStrXml(strXml);
        slatrThread.setiOperation(iOperation);
        slatrThread.setIdLogWsFicheros(idLogWsFicheros);
		IWorkManagerFactory workManAgrFactory = WorkManagerHelper.getWorkManagerFactory();
		try {
			IWorkManager workManager = workManAgrFactory.getWorkManager(CenShpShared.getWorkmanagerWsSlatr());
			slatrThread.setInterrupted(false);
			workManager.schedule(slatrThread);
			// Checks every 5 seconds, up to 10 times, so the caller waits at most about 50
			// seconds; if the item is still alive after that, callWs returns without stopping it.
			for (int iCount = 0; slatrThread.isAlive() && iCount < 10; iCount++) {
				Thread.sleep(5000);  // Sleeps the execution during 5 seconds
			}
		} catch(Exception e){
			Log.getInstance().error("Error al llamar al webservice: " + Exception_helper.getStackTrace(e));
		}
	}
}
