/*
 * Maps one row of the CENSAP_S6_ALARMS table onto a mutable object and writes it back with JDBC.
 * Each column has a value field plus a null flag and a modified flag; setters raise both flags,
 * and insert and update read them to decide which columns go into the statement and whether to
 * bind SQL NULL. OPTIMIST_LOCK is a version counter: insert writes 1, update bumps it and matches
 * the old value, and delete matches it too. Static helpers run SELECT, COUNT, SUM, MAX and MIN
 * queries with a caller-supplied WHERE text, and the nested iterator streams rows lazily.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Holds one alarm row. Callers usually either load it through read, search or searchIterator, or
 * fill it through setters and newId, then call insert, update or delete on a connection they own.
 */
public class CensapS6Alarms
{
	/**
	* Insertar sentencia
	* INSERT INTO CENSAP_S6_ALARMS
	*/
	private static final String SQL_INSERT_ALL="INSERT INTO CENSAP_S6_ALARMS(ID_ALARM,ID_CHARACTERISTIC,COD_CHECK,ALARM_DATE,FEC_HORA_ACT,COD_USUARIO_ACT,ESTADO,USR_RECONOCE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	* Eliminar sentencia
	* DELETE FROM CENSAP_S6_ALARMS
	*/
	private static final String SQL_DELETE="DELETE FROM CENSAP_S6_ALARMS WHERE ID_ALARM=? AND OPTIMIST_LOCK=?";
	/**
	* Leer sentencia
	* SELECT * FROM CENSAP_S6_ALARMS
	*/
	private static final String SQL_READ="SELECT * FROM CENSAP_S6_ALARMS WHERE ID_ALARM=?";
	/**
	* Declaracion del campo ID_ALARM, Clave Primaria
	*/
	private long idAlarm;
	/**
	 * True while the column holds SQL NULL. Every field starts null, so a fresh object inserted
	 * with only some setters called leaves the other columns out of the INSERT.
	 */
	private boolean idAlarmNull=true;
	/**
	 * Set by every setter and every setNull method. insert and update include a column only when
	 * this flag is true; loadResultSet and the write methods clear it.
	 */
	private boolean idAlarmModified=false;
	/**
	* Declaracion del campo ID_CHARACTERISTIC
	*/
	private long idCharacteristic;
	private boolean idCharacteristicNull=true;
	private boolean idCharacteristicModified=false;
	/**
	* Declaracion del campo COD_CHECK
	*/
	private String codCheck;
	private boolean codCheckNull=true;
	private boolean codCheckModified=false;
	/**
	* Declaracion del campo ALARM_DATE
	*/
	private java.sql.Date alarmDate;
	private boolean alarmDateNull=true;
	private boolean alarmDateModified=false;
	/**
	* Declaracion del campo FEC_HORA_ACT
	*/
	private java.sql.Date fecHoraAct;
	private boolean fecHoraActNull=true;
	private boolean fecHoraActModified=false;
	/**
	* Declaracion del campo COD_USUARIO_ACT
	*/
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	/**
	* Declaracion del campo OPTIMIST_LOCK
	*/
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	/**
	* Declaracion del campo ESTADO
	*/
	private long estado;
	private boolean estadoNull=true;
	private boolean estadoModified=false;
	/**
	* Declaracion del campo USR_RECONOCE
	*/
	private long usrReconoce;
	private boolean usrReconoceNull=true;
	private boolean usrReconoceModified=false;

	/**
	* Metodo para retornar valor del campo idAlarm.
	*/
	public long getIdAlarm()
	{
		return idAlarm;
	}

	/**
	* Metodo para cargar valor del campo idAlarm.
	*/
	public void setIdAlarm(long _idAlarm)
	{
		idAlarm=_idAlarm;
		idAlarmModified=true;
		idAlarmNull=false;
	}

	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullIdAlarm()
	{
		// The value is zeroed so the getter returns 0 rather than a stale number; the null flag is
		// what makes insert and update bind SQL NULL.
		idAlarm=0;
		idAlarmModified=true;
		idAlarmNull=true;
	}
	/**
	* Metodo para sumar valores de la tupla.
	*/
	public static double sumIdAlarm(Connection _connection,String _where)
	throws SQLException
	{
		// Delegates to sumByCriteria with the fixed column name; the other sum methods do the same
		// for their own columns.
		return sumByCriteria(_connection,_where,"ID_ALARM");
	}

	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullIdAlarm()
	{
		return idAlarmNull;
	}

	/**
	* Metodo para retornar valor del campo idCharacteristic.
	*/
	public long getIdCharacteristic()
	{
		return idCharacteristic;
	}

	/**
	* Metodo para cargar valor del campo idCharacteristic.
	*/
	public void setIdCharacteristic(long _idCharacteristic)
	{
		idCharacteristic=_idCharacteristic;
		idCharacteristicModified=true;
		idCharacteristicNull=false;
	}

	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullIdCharacteristic()
	{
		idCharacteristic=0;
		idCharacteristicModified=true;
		idCharacteristicNull=true;
	}
	/**
	* Metodo para sumar valores de la tupla.
	*/
	public static double sumIdCharacteristic(Connection _connection,String _where)
	throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_CHARACTERISTIC");
	}

	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullIdCharacteristic()
	{
		return idCharacteristicNull;
	}

	/**
	* Metodo para retornar valor del campo codCheck.
	*/
	public String getCodCheck()
	{
		// Both a real null and the literal text "null" come back as an empty string, so callers
		// that must tell SQL NULL apart have to use isNullCodCheck.
		if( codCheck==null )
			return "";
		else{
			if( codCheck.equals("null") )
				return "";
		}
		return codCheck;
	}

	/**
	* Metodo para cargar valor del campo codCheck.
	*/
	public void setCodCheck(String _codCheck)
	{
		codCheck=_codCheck;
		codCheckModified=true;
		// Passing null here has the same effect as setNullCodCheck: the column is marked modified
		// and written as NULL.
		codCheckNull=(codCheck==null);
	}

	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullCodCheck()
	{
		codCheck=null;
		codCheckModified=true;
		codCheckNull=true;
	}
	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullCodCheck()
	{
		return codCheckNull;
	}

	/**
	* Metodo para retornar valor del campo alarmDate.
	*/
	public java.sql.Date getAlarmDate()
	{
		return alarmDate;
	}

	/**
	* Metodo para cargar valor del campo alarmDate.
	*/
	public void setAlarmDate(java.sql.Date _alarmDate)
	{
		// The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// setAlarmDateExtended skips that call and keeps the value exactly as passed.
		alarmDate=SQLLanguageHelper.simpleDateWithoutTime(_alarmDate);
		alarmDateModified=true;
		alarmDateNull=(alarmDate==null);
	}

	/**
	 * copy uses this variant, so a date already held by this object is copied unchanged and is not
	 * passed through the helper a second time.
	 */
	public void setAlarmDateExtended(java.sql.Date _alarmDate)
	{
		alarmDate=_alarmDate;
		alarmDateModified=true;
		alarmDateNull=(alarmDate==null);
	}


	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullAlarmDate()
	{
		alarmDate=null;
		alarmDateModified=true;
		alarmDateNull=true;
	}
	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullAlarmDate()
	{
		return alarmDateNull;
	}

	/**
	* Metodo para retornar valor del campo fecHoraAct.
	*/
	public java.sql.Date getFecHoraAct()
	{
		return fecHoraAct;
	}

	/**
	* Metodo para cargar valor del campo fecHoraAct.
	*/
	public void setFecHoraAct(java.sql.Date _fecHoraAct)
	{
		fecHoraAct=_fecHoraAct;
		fecHoraActModified=true;
		fecHoraActNull=(fecHoraAct==null);
	}

	/**
	 * Same body as setFecHoraAct; both store the date exactly as passed.
	 */
	public void setFecHoraActExtended(java.sql.Date _fecHoraAct)
	{
		fecHoraAct=_fecHoraAct;
		fecHoraActModified=true;
		fecHoraActNull=(fecHoraAct==null);
	}


	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullFecHoraAct()
	{
		fecHoraAct=null;
		fecHoraActModified=true;
		fecHoraActNull=true;
	}
	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullFecHoraAct()
	{
		return fecHoraActNull;
	}

	/**
	* Metodo para retornar valor del campo codUsuarioAct.
	*/
	public String getCodUsuarioAct()
	{
		if( codUsuarioAct==null )
			return "";
		else{
			if( codUsuarioAct.equals("null") )
				return "";
		}
		return codUsuarioAct;
	}

	/**
	* Metodo para cargar valor del campo codUsuarioAct.
	*/
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull=(codUsuarioAct==null);
	}

	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}
	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	* Metodo para retornar valor del campo optimistLock.
	*/
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	* Metodo para cargar valor del campo optimistLock.
	*/
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}

	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullOptimistLock()
	{
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
	/**
	* Metodo para sumar valores de la tupla.
	*/
	public static double sumOptimistLock(Connection _connection,String _where)
	throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	* Metodo para retornar valor del campo estado.
	*/
	public long getEstado()
	{
		return estado;
	}

	/**
	* Metodo para cargar valor del campo estado.
	*/
	public void setEstado(long _estado)
	{
		estado=_estado;
		estadoModified=true;
		estadoNull=false;
	}

	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullEstado()
	{
		estado=0;
		estadoModified=true;
		estadoNull=true;
	}
	/**
	* Metodo para sumar valores de la tupla.
	*/
	public static double sumEstado(Connection _connection,String _where)
	throws SQLException
	{
		return sumByCriteria(_connection,_where,"ESTADO");
	}

	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullEstado()
	{
		return estadoNull;
	}

	/**
	* Metodo para retornar valor del campo usrReconoce.
	*/
	public long getUsrReconoce()
	{
		return usrReconoce;
	}

	/**
	* Metodo para cargar valor del campo usrReconoce.
	*/
	public void setUsrReconoce(long _usrReconoce)
	{
		usrReconoce=_usrReconoce;
		usrReconoceModified=true;
		usrReconoceNull=false;
	}

	/**
	* Metodo para cargar a nulo de la tupla.
	*/
	public void setNullUsrReconoce()
	{
		usrReconoce=0;
		usrReconoceModified=true;
		usrReconoceNull=true;
	}
	/**
	* Metodo para sumar valores de la tupla.
	*/
	public static double sumUsrReconoce(Connection _connection,String _where)
	throws SQLException
	{
		return sumByCriteria(_connection,_where,"USR_RECONOCE");
	}

	/**
	* Metodo para verificar si el valor en la tupla es nulo.
	*/
	public boolean isNullUsrReconoce()
	{
		return usrReconoceNull;
	}

	/**
	* Copies this CensapS6Alarms object into a new one.
	*/
	public CensapS6Alarms copy()
	{
		// Each column is carried over through the public setters, so every column of the new
		// object is marked modified and a following insert writes all of them. The string columns
		// are read through their getters, which turn the text "null" into an empty string.
		CensapS6Alarms newObj = new CensapS6Alarms();
		if( idAlarmNull )
			newObj.setNullIdAlarm();
		else
			newObj.setIdAlarm( getIdAlarm() );
		if( idCharacteristicNull )
			newObj.setNullIdCharacteristic();
		else
			newObj.setIdCharacteristic( getIdCharacteristic() );
		if( codCheckNull )
			newObj.setNullCodCheck();
		else
			newObj.setCodCheck( getCodCheck() );
		// Uses the Extended setter so the value reaches the copy exactly as stored here.
		if( alarmDateNull )
			newObj.setNullAlarmDate();
		else
			newObj.setAlarmDateExtended( getAlarmDate() );
		if( fecHoraActNull )
			newObj.setNullFecHoraAct();
		else
			newObj.setFecHoraAct( getFecHoraAct() );
		if( codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		if( optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );
		if( estadoNull )
			newObj.setNullEstado();
		else
			newObj.setEstado( getEstado() );
		if( usrReconoceNull )
			newObj.setNullUsrReconoce();
		else
			newObj.setUsrReconoce( getUsrReconoce() );
		return newObj;
	}

	/**
	* Resets the modified flags
	*/
	protected void resetModifiedFlags()
	{
		// Called after a successful write or a load, so a later update only sends columns changed
		// since then.
		idAlarmModified=false;
		idCharacteristicModified=false;
		codCheckModified=false;
		alarmDateModified=false;
		fecHoraActModified=false;
		codUsuarioActModified=false;
		optimistLockModified=false;
		estadoModified=false;
		usrReconoceModified=false;
	}

	/**
	* Metodo para pasar todos los atributos a modified
	*/
	protected void setModifiedFlags()
	{
		// Called after delete, so inserting the same object again writes every column, not just
		// the ones changed since the last load.
		idAlarmModified=true;
		idCharacteristicModified=true;
		codCheckModified=true;
		alarmDateModified=true;
		fecHoraActModified=true;
		codUsuarioActModified=true;
		optimistLockModified=true;
		estadoModified=true;
		usrReconoceModified=true;
	}

	/**
	* Metodo para insertar un registro en la tabla.
	*/
	public boolean insert(Connection _connection) throws SQLException
	{
		// The column list and the placeholder list are built in step, with cFirstTime starting as
		// a space and becoming a comma after the first column. With only ID_ALARM set, plus the
		// timestamp forced below, the result is ` "ID_ALARM","FEC_HORA_ACT","OPTIMIST_LOCK"` and `
		// ?,?,?`.
		StringBuffer strColumns = new StringBuffer(129);
		StringBuffer strValues=new StringBuffer(27);
		char cFirstTime=' ';
		// If the caller did not set the update timestamp, the current time is stamped in, which
		// also marks the column modified so it always appears in the INSERT.
		if( !fecHoraActModified )
			setFecHoraAct( new Date(System.currentTimeMillis()) );
		if(idAlarmModified)
		{
			// Column names are wrapped in double quotes, so the database matches them exactly,
			// including case.
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_ALARM");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		if(idCharacteristicModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_CHARACTERISTIC");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		if(codCheckModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_CHECK");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		if(alarmDateModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ALARM_DATE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		if( fecHoraActModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HORA_ACT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		if(codUsuarioActModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		if(estadoModified)
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ESTADO");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		if( usrReconoceModified )
		{
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("USR_RECONOCE");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		{
			// OPTIMIST_LOCK is appended without a condition, so it is always the last column and
			// placeholder.
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime=',';
		}
		// The 40 reserved characters cover the fixed INSERT text around the two lists.
		StringBuffer strSentence=new StringBuffer(40+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSAP_S6_ALARMS(");strSentence.append(strColumns);strSentence.append(") VALUES (");strSentence.append(strValues);strSentence.append(")");
		PreparedStatement ps= null;
		int iIndex=1;

		try
		{
			// The binding order below must match the order in which columns were appended above,
			// because iIndex only counts the columns that were included.
			ps=_connection.prepareStatement(strSentence.toString());
			if(idAlarmModified)
			{
				if(idAlarmNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idAlarm);
				iIndex++;
			}
			if(idCharacteristicModified)
			{
				if(idCharacteristicNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idCharacteristic);
				iIndex++;
			}
			if(codCheckModified)
			{
				if(codCheckNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codCheck);
				iIndex++;
			}
			if(alarmDateModified)
			{
				if(alarmDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(alarmDate.getTime()));
				iIndex++;
			}
			if( fecHoraActModified )
			{
				if(fecHoraActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHoraAct.getTime()));
				iIndex++;
			}
			if(codUsuarioActModified)
			{
				if(codUsuarioActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
			if(estadoModified)
			{
				if(estadoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,estado);
				iIndex++;
			}
			if(usrReconoceModified)
			{
				if(usrReconoceNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,usrReconoce);
				iIndex++;
			}
			// The version of every newly inserted row starts at 1, and the object is updated to
			// match so that a following update or delete finds the row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null)
				ps.close();
		}
		// Runs only when executeUpdate did not throw, so a failed insert keeps its modified flags
		// and can be retried as is.
		resetModifiedFlags();
		return true;
	}

	/**
	* Metodo para insertar un registro en la tabla.
	*/
	public boolean insertAll(Connection _connection) throws SQLException
	{
		// Writes all nine columns whatever their modified flags, binding SQL NULL for columns
		// whose null flag is set. Unlike insert, it does not fill in the update timestamp.
		PreparedStatement ps=null;
		int iIndex=1;

		try
		{
			// Placeholders follow SQL_INSERT_ALL: ID_ALARM, ID_CHARACTERISTIC, COD_CHECK,
			// ALARM_DATE, FEC_HORA_ACT, COD_USUARIO_ACT, ESTADO, USR_RECONOCE, then OPTIMIST_LOCK.
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(idAlarmNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idAlarm);
			iIndex++;
			if(idCharacteristicNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idCharacteristic);
			iIndex++;
			if(codCheckNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codCheck);
			iIndex++;
			if(alarmDateNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(alarmDate.getTime()));
			iIndex++;
			if(fecHoraActNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHoraAct.getTime()));
			iIndex++;
			if(codUsuarioActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if(estadoNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,estado);
			iIndex++;
			if(usrReconoceNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,usrReconoce);
			iIndex++;
			// The ninth placeholder, OPTIMIST_LOCK, is set to 1, just as in insert.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}


	/**
	* Metodo para actualizar un registro en la tabla.
	*/
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		// Builds a SET clause of the modified columns plus OPTIMIST_LOCK, then matches the row on
		// both ID_ALARM and the version held in memory. If another writer changed the row in
		// between, no row matches and GcgcCorruptedRegisterException is raised.
		StringBuffer strSet=new StringBuffer(147);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		// This forces FEC_HORA_ACT into the SET clause, so hasColumnToUpdate always ends up true
		// and the UPDATE always runs.
		if( !fecHoraActModified )
			setFecHoraAct( new Date(System.currentTimeMillis()) );
		if(idAlarmModified)
		{
			strSet.append(cFirstTime);strSet.append("ID_ALARM");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(idCharacteristicModified)
		{
			strSet.append(cFirstTime);strSet.append("ID_CHARACTERISTIC");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(codCheckModified)
		{
			strSet.append(cFirstTime);strSet.append("COD_CHECK");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(alarmDateModified)
		{
			strSet.append(cFirstTime);strSet.append("ALARM_DATE");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if( fecHoraActModified )
		{
			strSet.append(cFirstTime);strSet.append("FEC_HORA_ACT");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(codUsuarioActModified)
		{
			strSet.append(cFirstTime);strSet.append("COD_USUARIO_ACT");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(estadoModified)
		{
			strSet.append(cFirstTime);strSet.append("ESTADO");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if(usrReconoceModified)
		{
			strSet.append(cFirstTime);strSet.append("USR_RECONOCE");strSet.append("=?");cFirstTime=',';
			hasColumnToUpdate=true;
		}
		{
			// The new version is always written, and it is bound after all modified columns.
			strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		}
		// The statement is skipped when no column was modified; in that case the modified flags
		// and the lock are left untouched.
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence=new StringBuffer(65+strSet.length());
			// The WHERE clause uses the primary key and the version held in memory. Note that
			// ID_ALARM may also appear in the SET clause if it was modified.
			strSentence.append("UPDATE CENSAP_S6_ALARMS SET ");strSentence.append(strSet);strSentence.append(" WHERE ID_ALARM=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;

			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if(idAlarmModified)
				{
					if(idAlarmNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idAlarm);
					iIndex++;
				}
				if(idCharacteristicModified)
				{
					if(idCharacteristicNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idCharacteristic);
					iIndex++;
				}
				if(codCheckModified)
				{
					if(codCheckNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codCheck);
					iIndex++;
				}
				if(alarmDateModified)
				{
					if(alarmDateNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(alarmDate.getTime()));
					iIndex++;
				}
				if( fecHoraActModified )
				{
					if(fecHoraActNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(fecHoraAct.getTime()));
					iIndex++;
				}
				if(codUsuarioActModified)
				{
					if(codUsuarioActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if(estadoModified)
				{
					if(estadoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,estado);
					iIndex++;
				}
				if(usrReconoceModified)
				{
					if(usrReconoceNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,usrReconoce);
					iIndex++;
				}
				// The version cycles through 1 to 99: a row at 98 becomes 99, and a row at 99
				// wraps to 1 instead of growing further.
				if(optimistLock<99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key and the old version come after the SET values, matching the two
				// placeholders at the end of the WHERE clause.
				psUpdate.setLong(iIndex,idAlarm);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// A zero row count means either the key no longer exists or its version differs
				// from the one loaded. In both cases the in-memory lock and flags stay as they
				// were.
				if(psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_S6_ALARMS");
				}finally{
					if(psUpdate!=null)
						psUpdate.close();
				}
				// The object takes the new version only after the row was written, so the next
				// update or delete matches what is now in the table.
				setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}
		return true;
	}

	/**
	* Metodo para borrar un registro en la tabla.
	*/
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		// Deletes by key and in-memory version, so a row changed by someone else since it was
		// loaded is not removed and an exception is raised instead.
		PreparedStatement ps=null;
		int iIndex=1;

		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,idAlarm);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			// The message text is shared with update even though this is a delete.
			if(ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_S6_ALARMS");
		}finally{
			if(ps!=null)
				ps.close();
		}
		// The object keeps its values and is marked fully modified, ready to be inserted again.
		setModifiedFlags();
		return true;
	}

	/**
	* Metodo para leer un registro en la tabla.
	*/
	public static CensapS6Alarms read(Connection _connection,long _idAlarm)
	throws SQLException
	{
		// Returns null when no row has the given key, so callers must check for null before using
		// the result.
		CensapS6Alarms refCensapS6Alarms=new CensapS6Alarms();

		PreparedStatement ps= null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex,_idAlarm);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		// Only the first row is loaded; the key is the primary key, so at most one row is
		// expected.
		if(rs.next())
			refCensapS6Alarms.loadResultSet(rs);
		else
			refCensapS6Alarms=null;
		ps.close();
		return refCensapS6Alarms;
	}

	/**
	 * Fills every field from the current row by column name, so the select order does not matter.
	 * Null flags come from wasNull, and all modified flags are cleared at the end so the object
	 * starts out unchanged.
	 */
	public void loadResultSet(ResultSet _rs)
	throws SQLException
	{
		idAlarm=_rs.getLong("ID_ALARM");
		idAlarmNull=_rs.wasNull();
		idCharacteristic=_rs.getLong("ID_CHARACTERISTIC");
		idCharacteristicNull=_rs.wasNull();
		codCheck=_rs.getString("COD_CHECK");
		codCheckNull=_rs.wasNull();
		// getDate is used only as a null check. The value itself is read through getTimestamp, so
		// the time of day is kept in the stored Date.
		if( _rs.getDate("ALARM_DATE")!=null )
			alarmDate=new Date(_rs.getTimestamp("ALARM_DATE").getTime());
		else
			alarmDate=null;
		// wasNull refers to the last getter called, which is getDate when the column is null and
		// getTimestamp otherwise.
		alarmDateNull=_rs.wasNull();
		if( _rs.getDate("FEC_HORA_ACT")!=null )
			fecHoraAct=new Date(_rs.getTimestamp("FEC_HORA_ACT").getTime());
		else
			fecHoraAct=null;
		fecHoraActNull=_rs.wasNull();
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		estado=_rs.getLong("ESTADO");
		estadoNull=_rs.wasNull();
		usrReconoce=_rs.getLong("USR_RECONOCE");
		usrReconoceNull=_rs.wasNull();
		//El orden en el relleno de columnas es IRRELEVANTE
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into memory at once. _where and _sort are added to the query text
	 * exactly as given, and either is left out when it is null or only whitespace; with both blank
	 * the whole table is returned.
	 */
	public static Vector search(Connection _connection,String _where,String _sort)
	throws SQLException
	{
		String query="SELECT * FROM CENSAP_S6_ALARMS ";
		// The trim check only decides whether the clause is added. The text appended is the
		// original, untrimmed string.
		if( _where!=null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		if( _sort!=null && _sort.trim().length()>0 )
			query+=" ORDER BY "+_sort+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCensapS6Alarmses=new Vector();
		while( ls_rs.next() )
		{
			CensapS6Alarms myCensapS6Alarms=new CensapS6Alarms();
			myCensapS6Alarms.loadResultSet(ls_rs);
			myCensapS6Alarmses.addElement(myCensapS6Alarms);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapS6Alarmses;
	}

	/**
	 * Builds the same query as search but returns a lazy iterator over the open result set. The
	 * statement stays open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
	throws SQLException
	{
		String query="SELECT * FROM CENSAP_S6_ALARMS ";
		if( _where!=null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		if( _sort!=null && _sort.trim().length()>0 )
			query+=" ORDER BY "+_sort+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// The iterator constructor already moves to the first row, so an empty result shows up as
		// hasNext returning false at once.
		ISQLIterator itCensapS6Alarmses=new SQLIterator(ls_rs);
		return itCensapS6Alarmses;
	}

	/**
	 * Counts the rows that match _where, or all rows when it is blank.
	 */
	public static long countByCriteria(Connection _connection,String _where)
	throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_S6_ALARMS ";
		if( _where!=null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums a numeric column over the matching rows. When no rows match, SUM gives SQL NULL and
	 * getDouble turns it into 0.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName)
	throws SQLException
	{
		String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_S6_ALARMS ";
		if( _where!=null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		// The result is a double even for long columns, so very large sums can lose precision.
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs any single-column SQL aggregate whose name is passed in _function. Column and function
	 * are inserted as given, and the result is returned as whatever type the driver reports, after
	 * the two conversions below.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)
	throws SQLException
	{
		String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_S6_ALARMS ";
		if( _where!=null && _where.trim().length()>0 )
			query+="WHERE "+_where+" ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if( ls_rs.next() )
		{
			obj_result=ls_rs.getObject("CALCULATION");

			// A BigDecimal becomes a Double and a Timestamp becomes a java.sql.Date, which matches
			// the types the getters use. Other types are returned unchanged, and a NULL aggregate
			// stays null.
			if( obj_result instanceof java.math.BigDecimal )
				obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if( obj_result instanceof Timestamp )
				obj_result=new java.sql.Date(((Timestamp)obj_result).getTime());

		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns null when no rows match, because MAX over no rows is SQL NULL; minByCriteria behaves
	 * the same way.
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection,String _where,String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Takes the next value of the CENSAP_SEQ_ALARMS_S6 sequence from the default generator and
	 * stores it as the key, which marks ID_ALARM as modified for the next insert.
	 */
	public void newId(Connection _connection)
	throws SQLException
	{
		setIdAlarm(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_ALARMS_S6",getClass().getName(),_connection));
	}

	/**
	 * Same as newId(Connection), but borrows a connection from the pool for the call.
	 */
	public void newId()
	throws SQLException
	{
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			newId(conn);
		}finally{
			// The connection goes back to the pool even when the sequence call throws.
			if(conn!=null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Wraps an open result set and reads one row ahead, so hasNext can answer without moving the
	 * cursor.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs)
		throws SQLException
		{
			rs=_rs;
			// The first row is fetched here, so building the iterator already consumes the
			// cursor's first step.
			ne=rs.next();
		}

		public boolean hasNext()
		throws SQLException
		{
			return ne;
		}

		/**
		 * Builds an object from the current row, then moves ahead one row. When the rows are used
		 * up it throws NoSuchElementException instead of returning null.
		 */
		public Object next()
		throws SQLException
		{
			if(hasNext())
			{
				CensapS6Alarms myCensapS6Alarms=new CensapS6Alarms();
				myCensapS6Alarms.loadResultSet(rs);
				ne=rs.next();
				return myCensapS6Alarms;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Closes the statement behind the result set as well, because searchIterator leaves its
		 * Statement open for the iterator to use.
		 */
		public void close()
		throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
