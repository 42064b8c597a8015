/*
 * Writes one database row per step of a batch run through CenopeLogProcessData, keeping the
 * context of the current run in one static instance that every row copies. initMainExecution
 * stores the run settings, draws a new log id from a sequence and inserts a start row.
 * initSubProcess, the endSubProcess overloads and endMainExecution then insert more rows under
 * that same id. registerLog appends text to the last row that registerExecution inserted. Each
 * public call takes its own pooled connection and releases it in finally; helpers commit each row.
 * Failures are logged and clear bActive instead of propagating, except for an invalid state
 * string, which is thrown.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeLogProcessData;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.List;

public final class CenOpeLogProcess
{
	/**
	 * One of the two states the end methods accept; closeExecution stores estado true only for
	 * this value, and false for NOK.
	 */
	public static final String OK = "OK";

	public static final String NOK = "NOK";

	private CenOpeLogProcess()
	{
		// Singleton
	}

	// Singleton
	private static CenOpeLogProcess instance = new CenOpeLogProcess();

	/**
	 * Overwritten by initMainExecution, initSubProcess and endMainExecution, so every later row
	 * carries the last code set.
	 */
	private String szCodConfig = null;

	private boolean bManual = false;

	private long loTimeZone = 0;

	/**
	 * Cleared by any caught failure and by endMainExecution; endMainExecution writes its closing
	 * row only while both this flag and bInit are true.
	 */
	private boolean bActive = false;

	private String szUserId = null;

	/**
	 * Sequence value shared by every row of one main run; it is not reset, so if newIdProcess
	 * fails the previous run's id is reused.
	 */
	private long lIdLogData = 0;

	/**
	 * Id of the last row inserted by registerExecution, which is the row registerLog edits; it
	 * stays 0 until the first registerExecution.
	 */
	private long lIdProcessData = 0;

	private boolean bInit = false;
	
	/**
	 * Replaced only when a non-null date is passed, so a null argument keeps the value from the
	 * previous run.
	 */
	private Date dtFechaExeParam = null;
	
	private Timestamp tsFechaIni = null;
	
	private Timestamp tsFechaEnd = null;

	private static final String NOT_INIT_MSG = "Ocen log not initialized for ";

	private static final String NOT_END_MSG = "Ocen log not ended for ";

	/**
	 * dtFechaIni and dtFechaFin must not be null: a NullPointerException at the Timestamp
	 * conversion is caught, leaves bActive false, and endMainExecution then writes no closing row.
	 */
	public synchronized static void initMainExecution(String szCodConfig, boolean booManual, java.util.Date dtFechaExeParam, 
			long lTimeZone, String strUserId, java.util.Date dtFechaIni, java.util.Date dtFechaFin, String szLog)
	{
		Connection conn = null;

		try
		{
			// Set before openConn, so a run whose connection fails still counts as started.
			instance.bInit = true;

			conn = openConn();

			instance.szCodConfig = szCodConfig;

			instance.bActive = true;

			instance.bManual = booManual;

			instance.loTimeZone = lTimeZone;

			instance.szUserId = strUserId;

			if (dtFechaExeParam != null)
			{
				instance.dtFechaExeParam = new Date(dtFechaExeParam.getTime());
			}

			instance.tsFechaIni = new Timestamp(dtFechaIni.getTime());

			instance.tsFechaEnd = new Timestamp(dtFechaFin.getTime());

			// The id must be drawn before registerExecution, because the start row reads
			// lIdLogData from the instance.
			newIdProcess(conn);

			registerExecution(true, szLog, conn);
		}
		catch (Throwable e)
		{
			instance.bActive = false;

			Log.getInstance().error(NOT_INIT_MSG + szCodConfig + ": Exception. ");
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		finally
		{
			closeConn(conn);
		}
	}

	/**
	 * Draws no new id and leaves user, dates and bActive untouched, so the row is tied to the
	 * current main run; booActivo only sets the row's activo column.
	 */
	public synchronized static void initSubProcess(String szCodConfig, boolean booActivo, String szLog)
	{
		Connection conn = null;

		try
		{
			instance.bInit = true;

			conn = openConn();

			instance.szCodConfig = szCodConfig;

			registerExecution(booActivo, szLog, conn);
		}
		catch (Throwable e)
		{
			instance.bActive = false;

			Log.getInstance().error(NOT_INIT_MSG + szCodConfig + ": Exception. ");
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		finally
		{
			closeConn(conn);
		}
	}

	public synchronized static void endSubProcess(String szState, String szLog)
	{
		Connection conn = null;

		// Checked outside the try so a bad state reaches the caller instead of being logged; a
		// null szState throws NullPointerException here.
		if (!(szState.equals(OK) || szState.equals(NOK)))
		{
			throw new IllegalArgumentException("Not valid state");
		}

		try
		{
			conn = openConn();

			// A null count leaves the processed-count column unset in the closing row.
			closeExecution(conn, szState, szLog, null);
		}
		catch (Throwable e)
		{
			instance.bActive = false;

			Log.getInstance().error(NOT_INIT_MSG + instance.szCodConfig + ": Exception. ");
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		finally
		{
			closeConn(conn);
		}
	}

	public synchronized static void endSubProcess(String szState, String szLog, long loProcessed)
	{
		Connection conn = null;

		if (!(szState.equals(OK) || szState.equals(NOK)))
		{
			throw new IllegalArgumentException("Not valid state");
		}

		try
		{
			conn = openConn();

			closeExecution(conn, szState, szLog, loProcessed);
		}
		catch (Throwable e)
		{
			instance.bActive = false;

			Log.getInstance().error(NOT_INIT_MSG + instance.szCodConfig + ": Exception.");
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		finally
		{
			closeConn(conn);
		}
	}

	/**
	 * Each entry is followed by a newline and a backspace, the same separator registerLog uses.
	 * For example, ["a","b"] becomes "a\n\bb\n\b", and a null list becomes an empty string, which
	 * is still stored as observaciones.
	 */
	public synchronized static void endSubProcess(String szState, List<String> lstErrors, long loProcessed)
	{
		StringBuffer strErrors = new StringBuffer();

		if (lstErrors != null)
		{
			for (int i = 0; i < lstErrors.size(); i++)
			{
				strErrors.append(lstErrors.get(i));

				strErrors.append("\n\b");
			}
		}

		endSubProcess(szState, strErrors.toString(), loProcessed);
	}
	
	public synchronized static void endSubProcess(String szState, List<String> lstErrors)
	{
		StringBuffer strErrors = new StringBuffer();
		
		if (lstErrors != null)
		{
			for (int i = 0; i < lstErrors.size(); i++)
			{
				strErrors.append(lstErrors.get(i));
				
				strErrors.append("\n\b");
			}
		}
		
		endSubProcess(szState, strErrors.toString());
	}

	/**
	 * Log.dump runs before the flag check, so it runs even when nothing is written. The finally
	 * block then clears both flags, so a second call writes nothing until initMainExecution runs
	 * again.
	 */
	public synchronized static void endMainExecution(String szState, String szCodConfig, String szLog)
	{
		Connection conn = null;

		if (!(szState.equals(OK) || szState.equals(NOK)))
		{
			throw new IllegalArgumentException("Not valid state");
		}

		Log.getInstance().dump();

		if (instance.bInit && instance.bActive)
		{
			try
			{
				conn = openConn();

				// Replaces the code left by the last subprocess, so the closing row is filed under
				// the main process.
				instance.szCodConfig = szCodConfig;

				closeExecution(conn, szState, szLog, null);
			}
			catch (Throwable e)
			{
				instance.bActive = false;

				Log.getInstance().error(NOT_END_MSG + instance.szCodConfig + ": Exception.");
				Log.getInstance().error(Exception_helper.getStackTrace(e));
			}
			finally
			{
				instance.bInit = false;

				instance.bActive = false;

				closeConn(conn);
			}
		}
	}

	public synchronized static void endMainExecutionOK(String szCodConfig)
	{
		endMainExecution(OK, szCodConfig, null);
	}

	public synchronized static void endMainExecutionNOK(String szCodConfig)
	{
		endMainExecution(NOK, szCodConfig, null);
	}

	public synchronized static void endMainExecutionNOK(String szCodConfig, String szLog)
	{
		endMainExecution(NOK, szCodConfig, szLog);
	}

	/**
	 * Reads the row registerExecution last inserted, appends the text after the separator and
	 * updates the row. For example, 990 stored characters plus 2 separator characters plus 20 new
	 * ones make 1012, so the last 12 new characters are cut off.
	 */
	public synchronized static void registerLog(String szLog)
	{
		Connection conn = null;

		CenopeLogProcessData pLogProcess = null;

		StringBuffer strLog = new StringBuffer();

		try
		{
			conn = openConn();

			pLogProcess = CenopeLogProcessData.read(conn, instance.lIdProcessData);

			if (!pLogProcess.isNullObservaciones())
			{
				strLog.append(pLogProcess.getObservaciones());

				strLog.append("\n\b");
			}

			strLog.append(szLog);

			// Keeps the first 1000 characters, so the newest text is what gets lost.
			pLogProcess.setObservaciones(strLog.toString().substring(0, Math.min(strLog.length(), 1000)));

			pLogProcess.update(conn);

			conn.commit();
		}
		catch (Throwable e)
		{
			instance.bActive = false;

			Log.getInstance().error(NOT_INIT_MSG + instance.szCodConfig + ": Exception." );
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		finally
		{
			closeConn(conn);
		}
	}

	/**
	 * Borrar los log mas viejos de n días. Los días se leen de CenOpeShared.getOpeLogProcessDataMaxDays (100 por defecto)
	 */
	public static void deleteOldLog()
	{
		// Kept as the default when reading the configured value throws.
		String strNumDays = "100";

		String strWhere = null;

		List lOldProcess = null;

		Connection conn = null;

		try
		{
			strNumDays = CenOpeShared.getOpeLogProcessDataMaxDays();
		}
		catch (Throwable e)
		{
			Log.getInstance().error("Error al leer constante " );
		}

		// The day count is put straight into the condition and compared with the database's
		// sysdate, so "100" selects rows created more than 100 days ago.
		strWhere = " create_date < sysdate - " + strNumDays ;

		try
		{
			conn = openConn();

			// Rows are deleted one by one and committed together, so an exception stops the commit
			// and no deletion is committed.
			lOldProcess = CenopeLogProcessData.search(conn, strWhere, null);

			for (int i = 0; i < lOldProcess.size(); i++)
			{
				((CenopeLogProcessData) lOldProcess.get(i)).delete(conn);
			}

			conn.commit();
		}
		catch (Throwable e)
		{
			Log.getInstance().error("Error al borrar datos de CenopeLogProcessData " );
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		finally
		{
			closeConn(conn);
		}
	}

	/**
	 * The new row's id is stored in lIdProcessData before the insert so that registerLog targets
	 * it. The commit here makes each start row durable on its own, whatever the caller does
	 * afterwards.
	 */
	private static void registerExecution(boolean booActive, String szLog, Connection conn) throws Exception
	{
		CenopeLogProcessData pLogProcess = null;

		pLogProcess = new CenopeLogProcessData();

		pLogProcess.newId(conn);

		instance.lIdProcessData = pLogProcess.getIdLogProcessData();

		pLogProcess.setIdLogProcess(instance.lIdLogData);

		pLogProcess.setUpdateDateExtended(new Date(new java.util.Date().getTime()));

		pLogProcess.setCreateDateExtended(new Date(new java.util.Date().getTime()));

		pLogProcess.setUpdateUser(instance.szUserId);

		pLogProcess.setManual(instance.bManual);

		pLogProcess.setTimezone(instance.loTimeZone);

		pLogProcess.setProceso(instance.szCodConfig);

		pLogProcess.setActivo(booActive);
		
		pLogProcess.setFechaExeParamExtended(instance.dtFechaExeParam);
		
		pLogProcess.setFechaInicioTs(instance.tsFechaIni);
		
		pLogProcess.setFechaFinTs(instance.tsFechaEnd);

		if (szLog != null)
		{
			pLogProcess.setObservaciones(szLog.substring(0, Math.min(szLog.length(), 1000)));
		}

		pLogProcess.insert(conn);

		conn.commit();
	}
	
	/**
	 * Builds the same columns as registerExecution plus estado and the processed count, with
	 * activo always true. It leaves lIdProcessData unchanged, so registerLog keeps appending to
	 * the last start row.
	 */
	private static void registerEndMainExecution(boolean bEstado, String szLog, Long loProcessed, Connection conn) throws Exception
	{
		CenopeLogProcessData pLogProcess = null;
		
		pLogProcess = new CenopeLogProcessData();
		
		pLogProcess.newId(conn);
		
		pLogProcess.setIdLogProcess(instance.lIdLogData);

		pLogProcess.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		
		pLogProcess.setCreateDateExtended(new Date(new java.util.Date().getTime()));
		
		pLogProcess.setUpdateUser(instance.szUserId);
		
		pLogProcess.setManual(instance.bManual);
		
		pLogProcess.setTimezone(instance.loTimeZone);
		
		pLogProcess.setProceso(instance.szCodConfig);
		
		pLogProcess.setEstado(bEstado);
		
		pLogProcess.setActivo(true);
		
		pLogProcess.setFechaExeParamExtended(instance.dtFechaExeParam);
		
		pLogProcess.setFechaInicioTs(instance.tsFechaIni);
		
		pLogProcess.setFechaFinTs(instance.tsFechaEnd);
		
		if (loProcessed != null)
		{
			pLogProcess.setNumProcesados(loProcessed.longValue());
		}
		
		if (szLog != null)
		{
			pLogProcess.setObservaciones(szLog.substring(0, Math.min(szLog.length(), 1000)));
		}

		pLogProcess.insert(conn);

		conn.commit();
	}

	private static void closeExecution(Connection conn, String szState, String szLog, Long loProcessed) throws Exception
	{
		registerEndMainExecution(szState.equals(OK), szLog, loProcessed, conn);
	}

	/**
	 * Funcion para conectar con la BD
	 * 
	 * @return conexion sin autocommit
	 * @throws Exception
	 */
	public static Connection openConn() throws Exception
	{
		Connection conn = null;

		Pool pool = null;

		String profile = null;

		String assignedTo = null;

		pool = Pool.getInstance();

		// The profile and owner name must match the ones closeConn computes again to hand the
		// connection back to the pool.
		profile = CenFilePropertiesHelper.getProperty("ocen.operacion.general.properties", "dbProfileName");

		assignedTo = instance.getClass().getName();

		conn = pool.getConnection(profile, assignedTo);

		conn.setAutoCommit(false);

		return conn;
	}

	/**
	 * Funcion para cerrar la conexion con la BD
	 * 
	 * @param conn
	 */
	public static void closeConn(Connection conn)
	{
		Pool pool = null;

		String profile = null;

		String assignedTo = null;

		try
		{
			// A null connection, left by a failed openConn, is skipped; errors while freeing it
			// are only logged.
			if (conn != null)
			{
				pool = Pool.getInstance();

				profile = CenFilePropertiesHelper.getProperty("ocen.operacion.general.properties", "dbProfileName");

				assignedTo = instance.getClass().getName();

				pool.freeConnection(profile, assignedTo, conn);
			}
		}
		catch (Throwable e)
		{
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		
	}

	/**
	 * Query errors are logged and swallowed rather than thrown, and lIdLogData then keeps its
	 * earlier value.
	 */
	private static void newIdProcess(Connection conn) throws SQLException
	{
		ResultSet rs = null;

		Statement st = null;

		try
		{
			st = conn.createStatement();

			rs = st.executeQuery("SELECT CENOPE_SEQ_LOG_PROCESS.NEXTVAL FROM DUAL");

			if (rs.next())
			{
				instance.lIdLogData = rs.getLong(1);
			}
		}
		catch (Throwable e)
		{
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
		finally
		{

			if (st != null)
			{
				st.close();
			}

			if (rs != null)
			{
				rs.close();
			}
		}
	}

	/**
	 * Constant process codes, each equal to its own field name.
	 */
	public static final class PROC
	{
		public static final String OCENOPAID = "OCENOPAID";
		
		public static final String OCENOPCAR = "OCENOPCAR";
		
		public static final String OCENOPAID_INDISP_LIM = "OCENOPAID_INDISP_LIM";
		
		public static final String OCENOPCAR_ENERGY = "OCENOPCAR_ENERGY";
		
		public static final String OCENOPAID_AUTO_LIM = "OCENOPAID_AUTO_LIM";
		
		public static final String OCENOPAID_INEF = "OCENOPAID_INEF";
		
		public static final String OCENOPCAR_ALARM = "OCENOPCAR_ALARM";
		
		public static final String OCENOPCAR_OTS = "OCENOPCAR_OTS";
		
		public static final String OCENOPCAR_ASOC_LIM = "OCENOPCAR_ASOC_LIM";
		
		public static final String OCENOPCAR_ASOC_DESC = "OCENOPCAR_ASOC_DESC";
		
		public static final String OCENOPCAR_CARAC = "OCENOPCAR_CARAC";
		
		public static final String OCENOPCAR_AGRUP_DESC = "OCENOPCAR_AGRUP_DESC";
		
		public static final String OCENOPCAR_MASS = "OCENOPCAR_MASS";
	}
}
