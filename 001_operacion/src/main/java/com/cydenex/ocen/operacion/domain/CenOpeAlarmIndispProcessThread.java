package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the unavailability alarm calculation on a work manager thread and records its progress in a
 * Hashtable shared with the caller, keyed by the generation date string passed to generate.
 */
public class CenOpeAlarmIndispProcessThread {
	
	/**
	 * Constructor 
	 * @param hshDatos con los datos que se reciben por parï¿½metro y 
	 * que se necesitarÃ¡n para realizar el tratamiento del Thread
	 */
	public CenOpeAlarmIndispProcessThread(Hashtable hshDatos){		
		// The table is shared by reference, so entries written here are what the caller reads
		// back.
		hshDATOSAUX = hshDatos;
	}
	
		
	/**
	 * Esta operaciÃ³n es la encargada de invocar a otra operaciÃ³n asÃ­ncronamente y a su vez
	 * generar el request-id
	 * @param stFechaGen Fecha de generaciï¿½n del fichero que servirï¿½ 
	 * para identificar la request-id
	 * @param object recibe como parï¿½metro un objeto ExecuteObject que almacena por ejemplo, el 
	 * bundle con los mensajes de error parametrizados, etc..
	 * **/
	public void generate(String stFechaGen, ExecuteObject object){ 
		// Final copies so the anonymous IWork below can capture them.
		final ExecuteObject exObject = object;
		final String strKey = stFechaGen;
		try {
			Log log = Log.getInstance();
			
			IWorkManagerFactory factory = WorkManagerHelper.getWorkManagerFactory();
			// The work manager is looked up by the name CenOpeShared gives, so this work runs on
			// that manager's threads.
			IWorkManager workman = factory.getWorkManager(CenOpeShared.getWorkManagerProcessAlaIndisp());
			
			// schedule only queues the work, so generate returns before the calculation has run.
			workman.schedule( new IWork(){  
				public void run()
				{
					try {
						String stMessage =null;
						List vResultado = new ArrayList(2);
						// Status 0 with a null message marks the work as started, so a caller
						// polling the key finds an entry before execute finishes. Hashtable
						// rejects a null key, so stFechaGen must not be null.
						vResultado.add(0, new Long("0"));
						vResultado.add(1, null);
						
						//Insertamos "status" y "message" en la tabla compartida por todos los "Threads"
						hshDATOSAUX.put(strKey, vResultado);
						
						//Realizamos la ejecuciÃ³n de la operaciÃ³n asincrona
						stMessage = CenOpeAlarmIndispProcessThread.this.execute(exObject);
						
						//Insertamos "status" y "message" en la tabla compartida por todos los "Threads"
						vResultado = new ArrayList(2);
						// A new list replaces the entry as a whole, so the earlier list a reader
						// may hold is left unchanged. Status 1 means finished, with or without
						// error; only the message tells them apart.
						vResultado.add(0, new Long("1"));
						// An empty string when execute succeeded, otherwise the message of the SQL
						// or other exception it caught.
						vResultado.add(1, stMessage);
						
						hshDATOSAUX.put(strKey, vResultado) ;
						
					} catch (Exception ex) {
						ex.printStackTrace();
						// Status 1 with a "Mensaje de ERROR" text marks failure inside the
						// scheduled work.
						List vResultado = new ArrayList(2);
						vResultado.add(0, new Long("1"));
						vResultado.add(1, "Mensaje de ERROR: "+ex.getMessage());
						hshDATOSAUX.put(strKey, vResultado);
					}
			    }
				
				public void release(){
					  /* Este meteorodo sirve para realizar las tareas de liberaciï¿½n de recursos */            
					  // Nothing to do here
					
				}
				
				public boolean isDaemon(){
					return false;
				}
			} );
			
			log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() 
					  + "]: ALARM-INDISP - Thread ThreadReport lanzado");
						
			
		} catch (Exception e) {
			Log.getInstance().error("Error en Desvíos: " 
					+ Exception_helper.getStackTrace(e));

			List vResultado = new ArrayList(2);
			// Status -1 means the work could not be scheduled at all, so run never executed.
			vResultado.add(0, new Long("-1"));
			vResultado.add(1, "Mensaje de ERROR");
			
			hshDATOSAUX.put(strKey, vResultado);
		}
		
	}
	
	/**
	 * Operación asíncrona Alarmas de Indisponibilidades
	 * @param object recibe como parámetro un objeto ExecuteObject que almacena por ejemplo, el 
	 * bundle con los mensajes de error parametrizados, etc..
	 * 
	 * @return el mensaje de status correspondiente a la ejecución de prodecimiento almacenado.
	 */
	private String execute(ExecuteObject object){
		
		// Returns "" on success, or the message of a caught SQL or other exception.
		ICenOpeAlarmIndispProcessRequest request = null;
		ICenOpeAlarmIndispProcessRequest.Execute rqExec = null;
		CenRqHeaderData rqHeaderData = null;		
		CenOpeRqHeaderData cenOpeRqData = null;
		Connection conn = null;
		String stSuccess = "";
		String dbConn = "";
		java.sql.Date ldtStartDate = null;
		java.sql.Date ldtEndDate = null;
		java.sql.Date ldtStartDateAux = null;
		java.sql.Date ldtEndDateAux = null;
		HashMap hashAlarmsIndisp = null;
		CenOpeAlarmIndispCalculation alarmIndispCalc = null;
		
		try{
			// 1.- Abrir una conexiÃ³n
			dbConn = Properties_helper.getPropertyFromNode(OPE_ALAR_INDISP_BATCH, PROFILE);
			conn = Pool.getInstance().getConnection(dbConn, CLASS_NAME);			
			// All days run in one transaction, committed only after the loop. The finally block
			// rolls back whatever is left uncommitted.
			conn.setAutoCommit(false);
			
			// 2.- Crear un objeto de la clase CenRqHeaderData
			rqHeaderData = new CenRqHeaderData(object.getRequest(), conn, object.getBundle());
			request = (ICenOpeAlarmIndispProcessRequest)object.getRequest();
			// 3. Validar los campos obligatorios del objeto peticion
			request.validateMandatoryFields();

			// 4. Obtener los campos Execute del request XML
			rqExec = request.getExecute();
			// 5. Crear un objeto de la clase com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData
			cenOpeRqData = new CenOpeRqHeaderData(conn, 
					request.getUser(),
					request.getProfile(),
					request.getLanguage(),
					request.getCountry());

			// 6.- Captura de los datos del request necesarios para la ejecuciÃ³n
			Long loIdNode = new Long(rqExec.getNode());
			// Start and end come from the same request date, so the range is a single day.
			ldtStartDate = new java.sql.Date(rqExec.getDate().getTime());
			ldtEndDate = new java.sql.Date(rqExec.getDate().getTime());
			
			
			// Copies, so moving the current day never alters the range bounds.
			ldtStartDateAux = new java.sql.Date(ldtStartDate.getTime());
			ldtEndDateAux = new java.sql.Date(ldtEndDate.getTime());
			
			
			alarmIndispCalc = new CenOpeAlarmIndispCalculation();
			
			// 7.- Comprobar si se puede continuar con la ejecuciÃ³n
			Log.getInstance().trace("ALARM-INDISP: Comienza el proceso === VALOR INICIAL Constante Control:"+obtainConstantValue(_OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION, cenOpeRqData));
			// The control constant is read again before each day, so setting it to false in the
			// database stops the run before the next day. An absent or unreadable constant gives
			// false, and then no day runs.
			while (ldtStartDateAux.compareTo(ldtEndDate) <= 0 && obtainConstantValue(_OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION, cenOpeRqData)){
				
				// Next day at midnight in the default time zone, for example the last day of a
				// month plus 1 gives the first of the next month at 00:00:00.
				ldtEndDateAux = calculateDate(ldtStartDateAux, 1);
				
				//7.- Obtener las alarmas de indisponibilidades a calcular
				Log.getInstance().trace("ALARM-INDISP: <==== Ejecucion dia:"+ldtStartDateAux.toString()+"====>");
				hashAlarmsIndisp = alarmIndispCalc.obtainAlarmsToCalculate(ldtStartDateAux, ldtEndDateAux, loIdNode, cenOpeRqData);
				
				//8.- Calcular las alarmas de indisponibilidades
				alarmIndispCalc.calculateAlarms(hashAlarmsIndisp, cenOpeRqData);
				
				//9.-Crear las indisponibilidades y alarmas correspondientes
				alarmIndispCalc.generateAlarmsAndUnavailabilities(hashAlarmsIndisp, cenOpeRqData);
				// Generar los cÃ³digos de indisponibilidades pendientes de numerar
				alarmIndispCalc.generateCodes(loIdNode, cenOpeRqData);
				
				//10. Pasamos al siguiente dia
				ldtStartDateAux = calculateDate(ldtStartDate, 1);
			}
			
			//11.- se realiza commit
			conn.commit();
			Log.getInstance().trace("Termina Correctamente el proceso");
			
		} catch (MissingMandatoryFieldException e) {
			/* 1.3.- El objeto de peticiÃ³n contiene como mÃ­nimo un campo obligatorio sin cubrir. */
			e.printStackTrace();
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" +e.toString()+ "]");

			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);

			Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
			stSuccess = message;
	
		} catch (InvalidValueFormatException e) {
			/* El objeto de peticiÃ³n contiene como mÃ­nimo un campo con formato no vÃ¡lido. */
			e.printStackTrace();

			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);

			Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
			stSuccess = message;
	
		} catch (SQLException ex) {
			// This message reaches run and is stored with status 1.
			stSuccess = ex.getMessage();
			Log.getInstance().error(Exception_helper.getStackTrace(ex));

		} catch (Exception ex){
			stSuccess = ex.getMessage();
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
		finally{
			// Runs on every path: after a commit the rollback finds nothing pending, after a
			// failure it discards the partial work.
			freeConnection(rqHeaderData, dbConn);
		}
		
		return stSuccess;
	}
	
	
	/**
	 * Este metodo permite sumar o restar dias a una fecha
	 * @param ldtDate fecha a la que se quiere sumar y/o restar dias
	 * @param iNumDays dias a sumar o restar 
	 * @return EJEMPLOS ldtDate: 30-10-2006, iNumDays: -1 return 29-10-2006 00:00:00
	 */
	private static java.sql.Date calculateDate(java.sql.Date ldtDate, int iNumDays) 
	throws CenBusinessRuleException {
		java.sql.Date ldtDateReturn = null;
		// Uses the default time zone, which also fixes where midnight falls.
		Calendar cal = Calendar.getInstance();   
		cal.clear();
		cal.setTime(ldtDate);
		// Calendar.add rolls over month and year boundaries, and a negative iNumDays goes back in
		// time.
		cal.add(Calendar.DATE, iNumDays);
		// Truncation to 00:00:00.000 makes every returned date a day boundary, whatever time
		// ldtDate carried.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
			
		ldtDateReturn = new java.sql.Date(cal.getTimeInMillis());		
		return ldtDateReturn;
	}
	
	/**
	 * Este mï¿½todo obtiene el valor correspondiente a la constante
	 * @param strCte cadena con el nombre de la constante
	 * @return el valor correspondiente a la constante
	 */
	public boolean obtainConstantValue(String strCte, CenOpeRqHeaderData rqHeader) 
	throws CenBusinessRuleException {
		
		String strMethodName = null;
		Iterator iterator = null;
		Object [] record = null;
		// One parameter row holding only the constant name.
		Object [][] obQueryValue = new Object[1][1];
		boolean booValue = false;
		
		strMethodName = "CENOPE_MET_COMUN_OBT_CTE"; 
							
		obQueryValue[0][0] = strCte;
		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeader); 
		// A null query result leaves the value false.
		if (vecQS != null) {
		
			// Only the first result set is read. With no rows the value stays false.
			List queryNumberOne = (List)vecQS.get(0);
			iterator = queryNumberOne.iterator();

			while (iterator.hasNext()) {
				record = (Object[])iterator.next();
				if (record[0] != null){
					// Only the text "true", ignoring case, gives true. With several rows the last
					// non-null one wins.
					booValue = new Boolean(record[0].toString()).booleanValue();  
				}
				
			}
		
		}
		return booValue;
	
	}
	
	/**
	 * Libera las variables de conexiï¿½n y cierra la sesiï¿½n
	 * @param rqHeaderData Objeto de clase tipo <code>CenRqHeaderData</code>
	 * @param dbConn nombre de la conexiï¿½n 
	 */
	private static void freeConnection(CenRqHeaderData rqHeaderData, String dbConn){
		try{
			// Nothing is done when there is no header data or its connection is already closed.
			if (rqHeaderData != null && rqHeaderData.getConn() != null && ! rqHeaderData.getConn().isClosed()){
				try{
					rqHeaderData.getConn().rollback();
				}finally{
					Pool.getInstance().freeConnection(dbConn, CLASS_NAME, rqHeaderData.getConn());
				}
			}

		}catch(Exception ex){
			Log.getInstance().error("Exception: "+ ex.toString());
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
	}		
	
	
	/**
	 * Este metodo obtiene el valor resultado del tratamiento realizado en la operacion asincrona
	 * @param object 
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		/** ExecuteObject contiene el result que al obtenerlo mediante el metodo getBusinessObject
		 * podemos acceder al resultado generado. */
		Result result = (Result)object.getBusinessObject();   	
		return result;
	}		
	
	
	
	
	/** Objeto que recibe por parametro el resto de llamadas de un mismo grupo.
	 * ClassName: hshDATOSAUX Hashtable para recibir los parametros en un objeto de tipo Hashtable. 
	*/
	private Hashtable hshDATOSAUX = null;

	
	/** Variables estï¿½ticas **/
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * The same owner name is passed when taking and when returning the pool connection.
	 */
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeAlarmIndispProcessThread";
	
	//fichero de configuracion
	private static final String OPE_ALAR_INDISP_BATCH = "ocen.operacion.batchProcessList.CenOpeAlarIndispBatch";
	private static final String PROFILE = "dbProfile";
	
	//Nombre de constantes
	private static final String _OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION = "OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION";
		
}
