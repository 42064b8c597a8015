/*
 * Maps one row of the CENSHP_LD_HECHOS table to an object and moves it to and from the database
 * through JDBC. Each of the thirteen columns is held as a value plus a null flag and a modified
 * flag. Setters raise both flags, while loadResultSet and successful writes clear the modified
 * flags, and insert and update use those flags to choose which columns appear in the generated
 * SQL. OPTIMIST_LOCK is written as 1 on insert, advanced by update and checked in the WHERE clause
 * of update and delete, so a row whose lock changed elsewhere makes those calls throw
 * GcgcCorruptedRegisterException. Static methods run read, search, count and aggregate queries,
 * and newId fills the key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * A new instance starts with every column flagged null and unmodified and every numeric value at
 * 0.
 */
public class CenshpLdHechos
{
	// Constants
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_LD_HECHOS(ID_LD_HECHOS,ID_PROCESO,F_LD,ID_TIPO_HECHO,FEC_HOR_ACT,COD_USUARIO_ACT,FECHA_PROG,FECHA_REAL,DIFERENCIA,OBSERVACIONES,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock match, so a row whose lock has moved since it
	 * was read is left in place and the call sees zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_LD_HECHOS WHERE ID_LD_HECHOS=? AND OPTIMIST_LOCK=?" ;
	/**
	 * Selects every column by key; loadResultSet reads them back by name, so the column order of
	 * the table does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSHP_LD_HECHOS WHERE ID_LD_HECHOS=?";

	// Attributes
	private long idLdHechos;
	/**
	 * Each column keeps three fields: the value, a flag telling whether it is SQL NULL, and a flag
	 * telling whether insert or update must write it. For every column the null flag starts true
	 * and the modified flag starts false.
	 */
	private boolean idLdHechosNull = true;
	private boolean idLdHechosModified = false;
	private long idProceso;
	private boolean idProcesoNull = true;
	private boolean idProcesoModified = false;
	private String fLd;
	private boolean fLdNull = true;
	private boolean fLdModified = false;
	private long idTipoHecho;
	private boolean idTipoHechoNull = true;
	private boolean idTipoHechoModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Row version for optimistic concurrency; insert sets it to 1 and update cycles it through 1
	 * to 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private java.sql.Date fechaProg;
	private boolean fechaProgNull = true;
	private boolean fechaProgModified = false;
	private java.sql.Date fechaReal;
	private boolean fechaRealNull = true;
	private boolean fechaRealModified = false;
	private long diferencia;
	private boolean diferenciaNull = true;
	private boolean diferenciaModified = false;
	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;
	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	//Getters and Setters

	public long getIdLdHechos()
	{
		return idLdHechos;
	}

	/**
	 * Storing any value, including 0, clears the null flag; only setNullIdLdHechos marks the
	 * column as SQL NULL.
	 */
	public void setIdLdHechos( long _idLdHechos)
	{
		idLdHechos = _idLdHechos;
		idLdHechosModified = true;
		idLdHechosNull = false;
	}

	/**
	 * Resets the value to 0 but marks the column modified, so insert or update writes SQL NULL
	 * rather than leaving the column out.
	 */
	public void setNullIdLdHechos()
	{
		idLdHechos = 0;
		idLdHechosModified = true;
		idLdHechosNull = true;
	}

	//Additional method to sum the fieldIDLDHECHOS;
	public static double sumIdLdHechos(Connection _connection, String _where) throws SQLException
	{
		// Each sumXxx helper hands its own column name and the caller's filter to sumByCriteria,
		// which pastes the filter into the WHERE clause as given.
		return sumByCriteria(_connection, _where, "ID_LD_HECHOS");
	}

	public boolean isNullIdLdHechos()
	{
		return idLdHechosNull;
	}

	public long getIdProceso()
	{
		return idProceso;
	}

	public void setIdProceso( long _idProceso)
	{
		idProceso = _idProceso;
		idProcesoModified = true;
		idProcesoNull = false;
	}

	public void setNullIdProceso()
	{
		idProceso = 0;
		idProcesoModified = true;
		idProcesoNull = true;
	}

	//Additional method to sum the fieldIDPROCESO;
	public static double sumIdProceso(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PROCESO");
	}

	public boolean isNullIdProceso()
	{
		return idProcesoNull;
	}

	public String getFLd()
	{
		// Never returns null: both a null field and the stored four-letter text "null" come back
		// as an empty string, while isNullFLd still reports the real null state.
		if(fLd == null)
			return "";
		if(fLd.equals("null"))
			return "";
		else
			return fLd;
	}

	public void setFLd( String _fLd)
	{
		fLd = _fLd;
		fLdModified = true;
		// The null flag follows the argument, so setFLd(null) behaves like setNullFLd, while an
		// empty string counts as a value.
		fLdNull = (fLd == null);
	}

	public void setNullFLd()
	{
		fLd = null;
		fLdModified = true;
		fLdNull = true;
	}

	public boolean isNullFLd()
	{
		return fLdNull;
	}

	public long getIdTipoHecho()
	{
		return idTipoHecho;
	}

	public void setIdTipoHecho( long _idTipoHecho)
	{
		idTipoHecho = _idTipoHecho;
		idTipoHechoModified = true;
		idTipoHechoNull = false;
	}

	public void setNullIdTipoHecho()
	{
		idTipoHecho = 0;
		idTipoHechoModified = true;
		idTipoHechoNull = true;
	}

	//Additional method to sum the fieldIDTIPOHECHO;
	public static double sumIdTipoHecho(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_TIPO_HECHO");
	}

	public boolean isNullIdTipoHecho()
	{
		return idTipoHechoNull;
	}

	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct( java.sql.Date _fecHorAct)
	{
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null flag is computed from that result; setFecHorActExtended stores the Date as
		// given.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setFecHorActExtended( java.sql.Date _fecHorAct)
	{
		// Stores the Date unchanged; copy and update use this variant so the value does not pass
		// through SQLLanguageHelper.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	public String getCodUsuarioAct()
	{
		// Same empty-string mapping as getFLd: null or the text "null" yields "".
		if(codUsuarioAct == null)
			return "";
		if(codUsuarioAct.equals("null"))
			return "";
		else
			return codUsuarioAct;
	}

	public void setCodUsuarioAct( String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock( long _optimistLock)
	{
		// Normally set by insert, insertAll, update and loadResultSet; a value set by hand becomes
		// the lock that the next update or delete expects to find on the row.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	//Additional method to sum the fieldOPTIMISTLOCK;
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public java.sql.Date getFechaProg()
	{
		return fechaProg;
	}

	public void setFechaProg( java.sql.Date _fechaProg)
	{
		// Unlike the other date setters this one does not call SQLLanguageHelper, so it and
		// setFechaProgExtended store the value the same way.
		fechaProg = _fechaProg;
		fechaProgModified = true;
		fechaProgNull = (fechaProg == null);
	}

	public void setFechaProgExtended( java.sql.Date _fechaProg)
	{
		fechaProg = _fechaProg;
		fechaProgModified = true;
		fechaProgNull = (fechaProg == null);
	}

	public void setNullFechaProg()
	{
		fechaProg = null;
		fechaProgModified = true;
		fechaProgNull = true;
	}

	public boolean isNullFechaProg()
	{
		return fechaProgNull;
	}

	public java.sql.Date getFechaReal()
	{
		return fechaReal;
	}

	public void setFechaReal( java.sql.Date _fechaReal)
	{
		// Like setFecHorAct, the value goes through SQLLanguageHelper first; setFechaRealExtended
		// stores it unchanged.
		fechaReal = SQLLanguageHelper.simpleDateWithoutTime(_fechaReal);
		fechaRealModified = true;
		fechaRealNull = (fechaReal == null);
	}

	public void setFechaRealExtended( java.sql.Date _fechaReal)
	{
		fechaReal = _fechaReal;
		fechaRealModified = true;
		fechaRealNull = (fechaReal == null);
	}

	public void setNullFechaReal()
	{
		fechaReal = null;
		fechaRealModified = true;
		fechaRealNull = true;
	}

	public boolean isNullFechaReal()
	{
		return fechaRealNull;
	}

	public long getDiferencia()
	{
		return diferencia;
	}

	public void setDiferencia( long _diferencia)
	{
		diferencia = _diferencia;
		diferenciaModified = true;
		diferenciaNull = false;
	}

	public void setNullDiferencia()
	{
		diferencia = 0;
		diferenciaModified = true;
		diferenciaNull = true;
	}

	//Additional method to sum the fieldDIFERENCIA;
	public static double sumDiferencia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "DIFERENCIA");
	}

	public boolean isNullDiferencia()
	{
		return diferenciaNull;
	}

	public String getObservaciones()
	{
		// Same empty-string mapping as getFLd.
		if(observaciones == null)
			return "";
		if(observaciones.equals("null"))
			return "";
		else
			return observaciones;
	}

	public void setObservaciones( String _observaciones)
	{
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = (observaciones == null);
	}

	public void setNullObservaciones()
	{
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	public boolean isNullObservaciones()
	{
		return observacionesNull;
	}

	public java.sql.Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	public void setFecHorCreacion( java.sql.Date _fecHorCreacion)
	{
		// Like setFecHorAct, the value goes through SQLLanguageHelper first; the Extended variant
		// stores it unchanged.
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended( java.sql.Date _fecHorCreacion)
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion()
	{
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion()
	{
		return fecHorCreacionNull;
	}

	public String getProgramaAct()
	{
		// Same empty-string mapping as getFLd.
		if(programaAct == null)
			return "";
		if(programaAct.equals("null"))
			return "";
		else
			return programaAct;
	}

	public void setProgramaAct( String _programaAct)
	{
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct()
	{
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct()
	{
		return programaActNull;
	}


	public CenshpLdHechos copy()
	{
		// Builds the copy column by column through the public setters, so every column of the copy
		// ends up marked modified and an insert of the copy writes all thirteen columns.
		CenshpLdHechos newObj = new CenshpLdHechos();
		if(idLdHechosNull)
			newObj.setNullIdLdHechos();
		else
			newObj.setIdLdHechos(getIdLdHechos());
		if(idProcesoNull)
			newObj.setNullIdProceso();
		else
			newObj.setIdProceso(getIdProceso());
		// String columns are copied through their getters, so a stored "null" text reaches the
		// copy as an empty string.
		if(fLdNull)
			newObj.setNullFLd();
		else
			newObj.setFLd(getFLd());
		if(idTipoHechoNull)
			newObj.setNullIdTipoHecho();
		else
			newObj.setIdTipoHecho(getIdTipoHecho());
		// The Extended setters are used for FEC_HOR_ACT, FECHA_REAL and FEC_HOR_CREACION so the
		// copy holds the same Date value instead of one passed through SQLLanguageHelper.
		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		// The lock is copied too, so the copy expects the same row version as the source in update
		// or delete.
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if(fechaProgNull)
			newObj.setNullFechaProg();
		else
			newObj.setFechaProg(getFechaProg());
		if(fechaRealNull)
			newObj.setNullFechaReal();
		else
			newObj.setFechaRealExtended(getFechaReal());
		if(diferenciaNull)
			newObj.setNullDiferencia();
		else
			newObj.setDiferencia(getDiferencia());
		if(observacionesNull)
			newObj.setNullObservaciones();
		else
			newObj.setObservaciones(getObservaciones());
		if(fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		if(programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());
		return newObj;
	}

	protected void resetModifiedFlags()
	{
		// Called after a successful write or a load so that the next update sends only the columns
		// changed since then.
		idLdHechosModified = false;
		idProcesoModified = false;
		fLdModified = false;
		idTipoHechoModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		fechaProgModified = false;
		fechaRealModified = false;
		diferenciaModified = false;
		observacionesModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
	}

	protected void setModifiedFlags()
	{
		// Called after delete so every column counts as changed and a following insert writes the
		// whole object back.
		idLdHechosModified = true;
		idProcesoModified = true;
		fLdModified = true;
		idTipoHechoModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		fechaProgModified = true;
		fechaRealModified = true;
		diferenciaModified = true;
		observacionesModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
	}

	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		// Writes only the modified columns plus OPTIMIST_LOCK. The column list and the placeholder
		// list are built in one fixed order and the values are bound in that same order, so a new
		// column must go at the same position in both passes. The initial capacities are only
		// sizing hints.
		StringBuffer strColumns = new StringBuffer(188);
		StringBuffer strValues = new StringBuffer(39);
		// Holds a space before the first column and a comma after it, which gives a
		// comma-separated list with no trailing separator.
		char cFirstTime = ' ';

		// FECHA_PROG defaults to the current time when the caller has neither set nor nulled it;
		// setFechaProg stores that Date without calling SQLLanguageHelper.
		if ( !fechaProgModified )
		{
			setFechaProg(new java.sql.Date(System.currentTimeMillis()));
		}

		if (idLdHechosModified)
		{
			strColumns.append(cFirstTime);
			// Names are wrapped in double quotes, which makes them exact identifiers, so the
			// spelling here must match the table's column names character for character.
			strColumns.append('"');
			strColumns.append("ID_LD_HECHOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idProcesoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fLdModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("F_LD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idTipoHechoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TIPO_HECHO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaProgModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_PROG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaRealModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_REAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (diferenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DIFERENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (observacionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorCreacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (programaActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended unconditionally. Example: with only ID_LD_HECHOS and
		// ID_PROCESO set, the text becomes INSERT INTO CENSHP_LD_HECHOS(
		// "ID_LD_HECHOS","ID_PROCESO","FECHA_PROG","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(40 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_LD_HECHOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// iIndex advances only for columns that were put in the statement, keeping each value on
		// its own placeholder; in the example above the lock lands on index 4.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idLdHechosModified)
			{
				// Null columns are bound with setNull and a JDBC type matching the column kind:
				// NUMERIC for longs, VARCHAR for strings, DATE for dates.
				if (idLdHechosNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idLdHechos);
				iIndex++;
			}
			if(idProcesoModified)
			{
				if (idProcesoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idProceso);
				iIndex++;
			}
			if(fLdModified)
			{
				if (fLdNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, fLd);
				iIndex++;
			}
			if(idTipoHechoModified)
			{
				if (idTipoHechoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idTipoHecho);
				iIndex++;
			}
			// Dates are bound as Timestamps built from getTime, so any time of day held in the
			// Date value is sent along.
			if(fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if(fechaProgModified)
			{
				if (fechaProgNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaProg.getTime()));
				iIndex++;
			}
			if(fechaRealModified)
			{
				if (fechaRealNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaReal.getTime()));
				iIndex++;
			}
			if(diferenciaModified)
			{
				if (diferenciaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, diferencia);
				iIndex++;
			}
			if(observacionesModified)
			{
				if (observacionesNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, observaciones);
				iIndex++;
			}
			if(fecHorCreacionModified)
			{
				if (fecHorCreacionNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				iIndex++;
			}
			if(programaActModified)
			{
				if (programaActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);
				iIndex++;
			}
			// A new row always starts at version 1, and the object takes the same value so a later
			// update or delete matches it.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate did not throw; after an exception the modified flags
		// stay set, so a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * insert all fields
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		// Uses the fixed thirteen-column statement and ignores the modified flags, so columns
		// never set are written as SQL NULL; unlike insert it does not default FECHA_PROG. The
		// binds below follow the column order of SQL_INSERT_ALL.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idLdHechosNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idLdHechos);
			iIndex++;
			if(idProcesoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idProceso);
			iIndex++;
			if(fLdNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, fLd);
			iIndex++;
			if(idTipoHechoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idTipoHecho);
			iIndex++;
			if(fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if(codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if(fechaProgNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaProg.getTime()));
			iIndex++;
			if(fechaRealNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaReal.getTime()));
			iIndex++;
			if(diferenciaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, diferencia);
			iIndex++;
			if(observacionesNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, observaciones);
			iIndex++;
			if(fecHorCreacionNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			iIndex++;
			if(programaActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);
			iIndex++;
			// Parameter 13 is OPTIMIST_LOCK, which is always 1 for a new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 *       Updates any modified value of this object within the database
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		// Sends the modified columns in a SET list, writes the next lock value and requires the
		// row to still carry the lock this object holds.
		StringBuffer strSet = new StringBuffer(214);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starts at 1, the value used when the current lock has reached 99.
		long lNextOptimistLock = 1;

		// FEC_HOR_ACT is stamped with the current time unless the caller set or nulled it; the
		// Extended setter keeps the time of day. The stamp also marks the column modified, so at
		// least one data column is always in the SET list.
		if ( !fecHorActModified )
		{
			setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
		}

		if (idLdHechosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_LD_HECHOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idProcesoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROCESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fLdModified)
		{
			strSet.append(cFirstTime);
			strSet.append("F_LD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idTipoHechoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TIPO_HECHO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaProgModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_PROG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaRealModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_REAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (diferenciaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DIFERENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (observacionesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK goes last in the SET list, followed by the two WHERE placeholders, so the
		// bind order is data columns, new lock, key, old lock.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			// Example: with only OBSERVACIONES changed by the caller, the SET list reads
			// FEC_HOR_ACT=?,OBSERVACIONES=?,OPTIMIST_LOCK=?, and the statement has five parameters
			// including the key and the old lock.
			StringBuffer strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENSHP_LD_HECHOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_LD_HECHOS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idLdHechosModified)
				{
					if (idLdHechosNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idLdHechos);
					iIndex++;
				}
				if(idProcesoModified)
				{
					if (idProcesoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idProceso);
					iIndex++;
				}
				if(fLdModified)
				{
					if (fLdNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, fLd);
					iIndex++;
				}
				if(idTipoHechoModified)
				{
					if (idTipoHechoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idTipoHecho);
					iIndex++;
				}
				if(fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if(codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if(fechaProgModified)
				{
					if (fechaProgNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaProg.getTime()));
					iIndex++;
				}
				if(fechaRealModified)
				{
					if (fechaRealNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaReal.getTime()));
					iIndex++;
				}
				if(diferenciaModified)
				{
					if (diferenciaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, diferencia);
					iIndex++;
				}
				if(observacionesModified)
				{
					if (observacionesNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, observaciones);
					iIndex++;
				}
				if(fecHorCreacionModified)
				{
					if (fecHorCreacionNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
					iIndex++;
				}
				if(programaActModified)
				{
					if (programaActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, programaAct);
					iIndex++;
				}
				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, 99 wraps to 1, and
				// a lock of 0 left by a null column becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1; else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause binds the current in-memory key and the lock held before this
				// call, not the new lock.
				psUpdate.setLong(iIndex, idLdHechos);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this lock, for example because another
				// writer has already advanced it; the throw leaves the in-memory lock and the
				// modified flags unchanged.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_HECHOS");
				}
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// Only after success does the object take the new lock, so it matches the row on the
			// next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}


	/**
	 * Deletes the current record of the table from the database
	 *
	 * @param _connection The DB connection
	 * @exception java.sql.SQLException
	 * @exception GcgcCorruptedRegisterException
	 */

	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Parameter 1 is the key and parameter 2 the lock, which must both match the row.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idLdHechos);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// As in update, zero affected rows raises GcgcCorruptedRegisterException, and the
			// flags are left as they were.
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_HECHOS");
			}
		}
		finally {
			if (ps != null)
				ps.close();
		}
		// After the row is deleted every column is marked modified, so calling insert on the same
		// object writes the full row back with lock 1.
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads a table record and converts it into an CenshpLdHechos object
	 *
	 * @param _connection The DB connection
	 * @param _idLdHechos
	 * @exception java.sql.SQLException
	 * @return the CenshpLdHechos object
	 */

	public static CenshpLdHechos read(Connection _connection, long _idLdHechos) throws java.sql.SQLException
	{
		CenshpLdHechos refCenshpLdHechos = new CenshpLdHechos();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idLdHechos);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		// Only the first matching row is used; when none exists the method returns null rather
		// than throwing.
		if (rs.next())
		{
			refCenshpLdHechos.loadResultSet(rs);
		}
		else
		{
			refCenshpLdHechos = null; //not found
		}

		// Closing the statement also closes the result set it produced, as JDBC specifies.
		ps.close();

		return refCenshpLdHechos;

	}

	/**
	 * Loads a ResultSet into a CenshpLdHechos object
	 *
	 * @param _rs the ResultSet containing the record
	 * @exception java.sql.SQLException
	 */
	public void loadResultSet( ResultSet _rs) throws java.sql.SQLException
	{
		// Reads by column name from the cursor's current row, so the caller must already have
		// positioned it with next. Each getLong or getString is followed by wasNull because
		// getLong returns 0 for SQL NULL, and the null flag tells the two cases apart.
		idLdHechos = _rs.getLong("ID_LD_HECHOS");
		idLdHechosNull = _rs.wasNull();
		idProceso = _rs.getLong("ID_PROCESO");
		idProcesoNull = _rs.wasNull();
		fLd = _rs.getString("F_LD");
		fLdNull = _rs.wasNull();
		idTipoHecho = _rs.getLong("ID_TIPO_HECHO");
		idTipoHechoNull = _rs.wasNull();
		// getDate is called a second time to build the copy; wasNull then refers to the last read
		// of the same column, which agrees with the null check.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FECHA_PROG") != null)
			fechaProg = new java.sql.Date(_rs.getDate("FECHA_PROG").getTime());
		else
			fechaProg = null;
		fechaProgNull = _rs.wasNull();
		if (_rs.getDate("FECHA_REAL") != null)
			fechaReal = new java.sql.Date(_rs.getDate("FECHA_REAL").getTime());
		else
			fechaReal = null;
		fechaRealNull = _rs.wasNull();
		diferencia = _rs.getLong("DIFERENCIA");
		diferenciaNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();

		// Clears the modified flags so a freshly read object sends only what the caller changes
		// afterwards, plus the FEC_HOR_ACT stamp and the lock on update.
		resetModifiedFlags();
	}



	/**
	 * Returns a List of CenshpLdHechos within the DB
	 *
	 * @param _where additional WHERE clause
	 * @param _sort additional ORDER BY clause
	 * @param _connection The DB connection
	 * @exception java.sql.SQLException
	 * @return the Vector of CenshpLdHechos objects
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENSHP_LD_HECHOS ";
		// The where and sort texts are pasted into the SQL as given. Example: _where "ID_PROCESO =
		// 3" and _sort "FECHA_PROG" give SELECT * FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = 3
		// ORDER BY FECHA_PROG.
		if (_where != null && _where.trim().length() > 0)
		query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
		query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs =  myStatement.executeQuery(query);
		// Every matching row is loaded into memory before returning; searchIterator instead
		// converts rows one at a time.
		Vector myCenshpLdHechoses = new Vector();
		while (ls_rs.next())
		{
			CenshpLdHechos myCenshpLdHechos = new CenshpLdHechos();
			myCenshpLdHechos.loadResultSet(ls_rs);
			myCenshpLdHechoses.addElement(myCenshpLdHechos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpLdHechoses;
	}

	/**
	 * A search method, returning an iterator throughout the matching records
	 *
	 * @param _connection The DB connection
	 * @param _where An additional WHERE clause
	 * @param _sort  An addtional ORDER BY clause
	 * @exception java.sql.SQLException
	 * @return the CenshpLdHechos ISQLIterator
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		// Builds the same query text as search.
		String query = "SELECT * FROM CENSHP_LD_HECHOS ";
		if (_where != null && _where.trim().length() > 0)
		query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
		query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs =  myStatement.executeQuery(query);
		// The Statement and ResultSet stay open; they are released only when the caller calls
		// close on the returned iterator.
		ISQLIterator itCenshpLdHechoses = new SQLIterator(ls_rs);
		return itCenshpLdHechoses;
	}

	/**
	 * Returns the number of records matching the _where clause
	 *
	 * @param _where An additional WHERE clause
	 * @param _connection The DB connection
	 * @exception java.sql.SQLException
	 * @return the number of records matching the _where clause
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_HECHOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs =  myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so next is called without a check, and no match
		// gives 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sum as a double of the records matching the _where clause
	 *
	 * @param _where An additional WHERE clause
	 * @param _columnName Name of the column to sum
	 * @param _connection The DB connection
	 * @exception java.sql.SQLException
	 * @return the sum as a double of the records matching the _where clause
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName +") AS SUMATORY FROM CENSHP_LD_HECHOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs =  myStatement.executeQuery(query);
		// When no row matches, SUM yields SQL NULL and getDouble returns 0 for it, so the result
		// is 0.0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		// Runs one aggregate function over a column named by the caller; maxByCriteria and
		// minByCriteria pass MAX and MIN.
		String query = "SELECT " + _function + "(" + _columnName +") AS CALCULATION FROM CENSHP_LD_HECHOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs =  myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// BigDecimal results become Double and Timestamps become java.sql.Date; other types
			// come back as the driver returns them, and SQL NULL or an empty result gives null.
			if  (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else
			if (obj_result instanceof Timestamp)
				obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Calculates the maximum of the records matching the _where clause
	 *
	 * @param _where An additional WHERE clause
	 * @param _columnName Name of the column to calculate the maximum
	 * @param _connection The DB connection
	 * @exception java.sql.SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// The return type depends on the column: Double for numbers, java.sql.Date for timestamps,
		// otherwise whatever the driver returns.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Calculates the minimum of the records matching the _where clause
	 *
	 * @param _where An additional WHERE clause
	 * @param _columnName Name of the column to calculate the minimum
	 * @param _connection The DB connection
	 * @exception java.sql.SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Retrieves the next sequence id and stores it in this obj's ID field
	 *
	 * @param _connection The DB connection
	 * @exception java.sql.SQLException
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			// Takes the next value of the CENSHP_SEQ_LD_HECHOS sequence through the DUAL table;
			// each call consumes a value even if the object is never inserted.
			rs = st.executeQuery("SELECT CENSHP_SEQ_LD_HECHOS.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				// Setting the key marks it modified, so insert includes ID_LD_HECHOS.
				setIdLdHechos( rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}

	/**
	 * Retrieves the next sequence id and stores it in this obj's ID field
	 * @exception java.sql.SQLException
	 */
	public void newId() throws java.sql.SQLException
	{
		// Borrows a connection from the shared Pool and hands it back in finally, including when
		// the query throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * The iterator helper class
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * rs is the open cursor and ne tells whether it rests on an unread row; the constructor
		 * reads the first row ahead so hasNext needs no database call.
		 */
		ResultSet rs;
		boolean ne;
		public SQLIterator (ResultSet _rs) throws java.sql.SQLException
		{
			rs=_rs;
			ne = rs.next();
		}
		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}

		public Object next() throws java.sql.SQLException
		{
			// Converts the current row, then advances so ne reflects the following row; calling
			// next after the last row throws NoSuchElementException.
			if (hasNext())
			{
				CenshpLdHechos myCenshpLdHechos = new CenshpLdHechos();
				myCenshpLdHechos.loadResultSet(rs);
				ne=rs.next();
				return myCenshpLdHechos;
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}

		public void close() throws java.sql.SQLException
		{
			// Takes the owning Statement before closing the result set, then closes both; this is
			// where the resources opened by searchIterator are released.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
