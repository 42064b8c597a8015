/*
 * Maps one row of table CENSHP_PERIODOS_ESTADO to an object and back, keeping three fields for
 * each of its eleven columns: a value, a null flag and a modified flag. Setters mark columns
 * modified. insert and update build their SQL from the modified columns only and then clear the
 * flags, and loadResultSet fills every field from a row and clears them too. OPTIMIST_LOCK gives
 * optimistic locking: new rows start at 1, update and delete match only when the stored lock
 * equals the one held in memory, and each update moves it on. Static helpers read a row by key,
 * search with caller-supplied WHERE and ORDER BY text, and compute counts, sums and MAX or MIN; a
 * new row usually takes newId, the setters and insert, while an existing one comes from read or
 * search before update or delete.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenshpPeriodosEstado
{
	// Columns
	private long idPeriodo;
	/**
	 * Each column keeps three fields: the value, a Null flag that records SQL NULL, and a Modified
	 * flag that decides whether insert and update include the column. The Null flag is needed
	 * because a long cannot hold null, so a null numeric column keeps 0 with the flag set. A new
	 * object starts with every Null flag true and every Modified flag false.
	 */
	private boolean idPeriodoNull = true;
	private boolean idPeriodoModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Date fechaInicio;
	private boolean fechaInicioNull = true;
	private boolean fechaInicioModified = false;
	private Date fechaFin;
	private boolean fechaFinNull = true;
	private boolean fechaFinModified = false;
	private long estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private String tipo;
	private boolean tipoNull = true;
	private boolean tipoModified = false;
	private String modo;
	private boolean modoNull = true;
	private boolean modoModified = false;
	// SQL statements
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_PERIODOS_ESTADO(ID_PERIODO,FEC_HOR_ACT,COD_USUARIO_ACT,FECHA_INICIO,FECHA_FIN,ESTADO,PROGRAMA_ACT,FEC_HOR_CREACION,TIPO,MODO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The row is matched on both the key and the lock value read earlier, so a row changed by
	 * another update since it was loaded is not removed.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_PERIODOS_ESTADO WHERE ID_PERIODO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_PERIODOS_ESTADO WHERE ID_PERIODO=?";

	public long getIdPeriodo()
	{
		return idPeriodo;
	}

	public void setIdPeriodo(long _idPeriodo)
	{
		idPeriodo = _idPeriodo;
		idPeriodoModified = true;
		idPeriodoNull = false;
	}

	/**
	 * Sets the value to 0 and marks the column modified, so the next insert or update writes NULL
	 * rather than skipping the column.
	 */
	public void setNullIdPeriodo()
	{
		idPeriodo = 0L;
		idPeriodoModified = true;
		idPeriodoNull = true;
	}

	/**
	 * Adds up the column over the rows matched by _where, which is placed as raw SQL text after
	 * WHERE; a null or blank _where sums the whole table.
	 */
	public static double sumIdPeriodo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PERIODO");
	}

	public boolean isNullIdPeriodo()
	{
		return idPeriodoNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Stores the date as given, the same as setFecHorActExtended, unlike setFechaInicio,
	 * setFechaFin and setFecHorCreacion; a null argument also sets the Null flag.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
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

	/**
	 * Never returns null; use isNullCodUsuarioAct to tell a SQL NULL apart from an empty value.
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct == null)
			return "";
		if(codUsuarioAct.equals("null"))// the literal text "null" counts as empty
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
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

	/**
	 * insert, insertAll and update call this themselves with the lock they write, so callers
	 * seldom need it except to rebuild an object by hand.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public Date getFechaInicio()
	{
		return fechaInicio;
	}

	/**
	 * The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the Null flag is taken from the helper's result rather than from the argument.
	 */
	public void setFechaInicio(Date _fechaInicio)
	{
		fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
		fechaInicioModified = true;
		fechaInicioNull = fechaInicio == null;
	}

	/**
	 * Stores the date untouched, skipping the helper; copy uses this variant so a copied value is
	 * not passed through the helper a second time.
	 */
	public void setFechaInicioExtended(Date _fechaInicio)
	{
		fechaInicio = _fechaInicio;
		fechaInicioModified = true;
		fechaInicioNull = fechaInicio == null;
	}

	public void setNullFechaInicio()
	{
		fechaInicio = null;
		fechaInicioModified = true;
		fechaInicioNull = true;
	}

	public boolean isNullFechaInicio()
	{
		return fechaInicioNull;
	}

	public Date getFechaFin()
	{
		return fechaFin;
	}

	public void setFechaFin(Date _fechaFin)
	{
		fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
		fechaFinModified = true;
		fechaFinNull = fechaFin == null;
	}

	public void setFechaFinExtended(Date _fechaFin)
	{
		fechaFin = _fechaFin;
		fechaFinModified = true;
		fechaFinNull = fechaFin == null;
	}

	public void setNullFechaFin()
	{
		fechaFin = null;
		fechaFinModified = true;
		fechaFinNull = true;
	}

	public boolean isNullFechaFin()
	{
		return fechaFinNull;
	}

	public long getEstado()
	{
		return estado;
	}

	/**
	 * Numeric setters always clear the Null flag, so setNullEstado is the only way back to a NULL
	 * estado.
	 */
	public void setEstado(long _estado)
	{
		estado = _estado;
		estadoModified = true;
		estadoNull = false;
	}

	public void setNullEstado()
	{
		estado = 0L;
		estadoModified = true;
		estadoNull = true;
	}

	public static double sumEstado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ESTADO");
	}

	public boolean isNullEstado()
	{
		return estadoNull;
	}

	public String getProgramaAct()
	{
		if(programaAct == null)
			return "";
		if(programaAct.equals("null"))// the literal text "null" counts as empty
			return "";
		return programaAct;
	}

	public void setProgramaAct(String _programaAct)
	{
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = programaAct == null;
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

	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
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

	public String getTipo()
	{
		if(tipo == null)
			return "";
		if(tipo.equals("null"))// the literal text "null" counts as empty
			return "";
		return tipo;
	}

	public void setTipo(String _tipo)
	{
		tipo = _tipo;
		tipoModified = true;
		tipoNull = tipo == null;
	}

	public void setNullTipo()
	{
		tipo = null;
		tipoModified = true;
		tipoNull = true;
	}

	public boolean isNullTipo()
	{
		return tipoNull;
	}

	public String getModo()
	{
		if(modo == null)
			return "";
		if(modo.equals("null"))// the literal text "null" counts as empty
			return "";
		return modo;
	}

	public void setModo(String _modo)
	{
		modo = _modo;
		modoModified = true;
		modoNull = modo == null;
	}

	public void setNullModo()
	{
		modo = null;
		modoModified = true;
		modoNull = true;
	}

	public boolean isNullModo()
	{
		return modoNull;
	}

	/**
	 * Builds a separate object with the same values and Null flags. Because every branch goes
	 * through a setter, each column of the copy ends up marked modified, and inserting the copy
	 * writes every column. The three date columns other than fecHorAct use the Extended setters,
	 * so they keep their values as stored. The copy holds the same Date instances as this object.
	 */
	public CenshpPeriodosEstado copy()
	{
		CenshpPeriodosEstado newObj = new CenshpPeriodosEstado();
		if(idPeriodoNull)
			newObj.setNullIdPeriodo();
		else
			newObj.setIdPeriodo(getIdPeriodo());

		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());

		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if(fechaInicioNull)
			newObj.setNullFechaInicio();
		else
			newObj.setFechaInicioExtended(getFechaInicio());

		if(fechaFinNull)
			newObj.setNullFechaFin();
		else
			newObj.setFechaFinExtended(getFechaFin());

		if(estadoNull)
			newObj.setNullEstado();
		else
			newObj.setEstado(getEstado());

		if(programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());

		if(fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended(getFecHorCreacion());

		if(tipoNull)
			newObj.setNullTipo();
		else
			newObj.setTipo(getTipo());

		if(modoNull)
			newObj.setNullModo();
		else
			newObj.setModo(getModo());

		return newObj;
	}

	/**
	 * Within this class it runs after a successful insert, insertAll, update or loadResultSet.
	 * After that the object counts as matching the row, and a following update writes only later
	 * changes plus the fecHorAct stamp and the lock.
	 */
	protected void resetModifiedFlags()
	{
		idPeriodoModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		fechaInicioModified = false;
		fechaFinModified = false;
		estadoModified = false;
		programaActModified = false;
		fecHorCreacionModified = false;
		tipoModified = false;
		modoModified = false;
	}

	/**
	 * Used after delete so that every column counts as changed again; a later insert of the same
	 * object then writes all columns.
	 */
	protected void setModifiedFlags()
	{
		idPeriodoModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		fechaInicioModified = true;
		fechaFinModified = true;
		estadoModified = true;
		programaActModified = true;
		fecHorCreacionModified = true;
		tipoModified = true;
		modoModified = true;
	}

	/**
	 * Inserts one row holding only the modified columns plus OPTIMIST_LOCK; columns never set are
	 * left out of the statement. Two passes build the column list and bind the parameters, and
	 * both test the same flags in the same order. A new column therefore has to be added to both
	 * passes in the same place, or the placeholders go out of step. Always returns true; failures
	 * surface as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(145);
		StringBuffer strValues = new StringBuffer(33);
		// Separator for the next item: a space before the first and a comma after it, so no
		// trailing comma needs trimming. Example: with idPeriodo and estado set, plus the
		// automatic fecHorAct, the columns become
		// "ID_PERIODO","FEC_HOR_ACT","ESTADO","OPTIMIST_LOCK" and the values ?,?,?,?.
		char cFirstTime = ' ';
		// Stamps the current time as fecHorAct unless the caller set or nulled it explicitly; this
		// marks it modified, so it is always part of the insert.
		if(!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));
		if(idPeriodoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERIODO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fechaInicioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_INICIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fechaFinModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(estadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(programaActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecHorCreacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(tipoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(modoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MODO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever its Modified flag, because every new row starts with
		// lock value 1.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacities are sizing hints only; a StringBuffer grows on its own if the text is
		// longer.
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_PERIODOS_ESTADO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Index of the next placeholder. It advances only for included columns, so after the loop
		// it points at the OPTIMIST_LOCK placeholder.
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idPeriodoModified)
			{
				if(idPeriodoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPeriodo);
				++iIndex;
			}
			if(fecHorActModified)
			{
				// Date columns are bound as Timestamp built from the millisecond value, so any
				// time part held in the Date is sent along.
				if(fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if(codUsuarioActModified)
			{
				if(codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				++iIndex;
			}
			if(fechaInicioModified)
			{
				if(fechaInicioNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
				++iIndex;
			}
			if(fechaFinModified)
			{
				if(fechaFinNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
				++iIndex;
			}
			if(estadoModified)
			{
				if(estadoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, estado);
				++iIndex;
			}
			if(programaActModified)
			{
				if(programaActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);
				++iIndex;
			}
			if(fecHorCreacionModified)
			{
				if(fecHorCreacionNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				++iIndex;
			}
			if(tipoModified)
			{
				if(tipoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, tipo);
				++iIndex;
			}
			if(modoModified)
			{
				if(modoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, modo);
				++iIndex;
			}
			// The in-memory lock is set to 1 before executeUpdate. If the statement fails, the
			// field keeps 1 and the Modified flags stay as they were, since resetModifiedFlags is
			// only reached on success.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
				ps.close();
		}

		// Clears the flags so a following update on this object sends only later changes.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eleven columns whatever their Modified flags, with NULL where the Null flag is
	 * set. Unlike insert, this does not stamp fecHorAct, so an unset fecHorAct is written as NULL.
	 * The lock is always written and stored as 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idPeriodoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPeriodo);
			++iIndex;
			if(fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			++iIndex;
			if(codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			++iIndex;
			if(fechaInicioNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
			++iIndex;
			if(fechaFinNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
			++iIndex;
			if(estadoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, estado);
			++iIndex;
			if(programaActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);
			++iIndex;
			if(fecHorCreacionNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			++iIndex;
			if(tipoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, tipo);
			++iIndex;
			if(modoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, modo);
			++iIndex;
			// Placeholder 11 is OPTIMIST_LOCK, matching its last place in SQL_INSERT_ALL.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the row whose ID_PERIODO equals the current idPeriodo and whose OPTIMIST_LOCK equals
	 * the lock held in memory. Only modified columns are set, plus a new lock value. If no row
	 * matches, because the row is gone or another writer moved its lock on,
	 * GcgcCorruptedRegisterException is thrown. The object then keeps its old lock and Modified
	 * flags, so repeating the call with the same object runs against the same lock value.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(167);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		// As in insert, fecHorAct is stamped unless the caller set it. Since that marks it
		// modified, the SET list always holds at least FEC_HOR_ACT and hasColumnToUpdate ends up
		// true.
		if(!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));
		if(idPeriodoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PERIODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fechaInicioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_INICIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fechaFinModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(estadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(programaActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorCreacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(tipoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(modoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("MODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always set whatever its Modified flag, because each successful update
		// moves the lock on.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(73 + strSet.length());
			strSentence.append("UPDATE CENSHP_PERIODOS_ESTADO SET ");
			strSentence.append(strSet);
			// The key is bound from the current idPeriodo field, so after setIdPeriodo both the
			// SET value and the WHERE match use the new id.
			strSentence.append(" WHERE ID_PERIODO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idPeriodoModified)
				{
					if(idPeriodoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPeriodo);
					++iIndex;
				}
				if(fecHorActModified)
				{
					if(fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				if(codUsuarioActModified)
				{
					if(codUsuarioActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					++iIndex;
				}
				if(fechaInicioModified)
				{
					if(fechaInicioNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
					++iIndex;
				}
				if(fechaFinModified)
				{
					if(fechaFinNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
					++iIndex;
				}
				if(estadoModified)
				{
					if(estadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, estado);
					++iIndex;
				}
				if(programaActModified)
				{
					if(programaActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, programaAct);
					++iIndex;
				}
				if(fecHorCreacionModified)
				{
					if(fecHorCreacionNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
					++iIndex;
				}
				if(tipoModified)
				{
					if(tipoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tipo);
					++iIndex;
				}
				if(modoModified)
				{
					if(modoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, modo);
					++iIndex;
				}
				// The lock counts up by one and wraps after 99: a row at 5 is written as 6, one at
				// 99 goes back to 1, and a lock of 0, as held after setNullOptimistLock, becomes
				// 1.
				if(optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				// After the SET values come the WHERE key and the lock as last read. The new lock
				// is bound first because it belongs to the SET clause.
				psUpdate.setLong(iIndex, idPeriodo);
				++iIndex;
				psUpdate.setLong(iIndex, optimistLock);
				// executeUpdate returns the number of matched rows; zero means the key is gone or
				// the lock no longer matches.
				if(psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PERIODOS_ESTADO");
			}
			finally
			{
				if(psUpdate != null)
					psUpdate.close();
			}
			// The object takes the new lock only after a successful update, keeping it equal to
			// the stored row for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if its OPTIMIST_LOCK still equals the lock in memory, and throws
	 * GcgcCorruptedRegisterException when nothing matches. The field values are kept and all
	 * Modified flags are set, so an insert of the same object afterwards writes every column.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPeriodo);
			++iIndex;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PERIODOS_ESTADO");
		}
		finally
		{
			if(ps != null)
				ps.close();
		}

		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row has it; only the first row is
	 * read. Closing the statement also closes its ResultSet under JDBC rules.
	 */
	public static CenshpPeriodosEstado read(Connection _connection, long _idPeriodo) throws SQLException
	{
		CenshpPeriodosEstado refCenshpPeriodosEstado = new CenshpPeriodosEstado();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPeriodo);
		++iIndex;
		ResultSet rs = ps.executeQuery();
		if(rs.next())
			refCenshpPeriodosEstado.loadResultSet(rs);
		else
			refCenshpPeriodosEstado = null;
		ps.close();

		return refCenshpPeriodosEstado;
	}

	/**
	 * Fills every field from the current row of _rs and clears all Modified flags, so the object
	 * counts as unchanged. Columns are read by name, so it works with SELECT * in any column
	 * order. The caller positions the cursor; this method never calls next.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPeriodo = _rs.getLong("ID_PERIODO");
		idPeriodoNull = _rs.wasNull();
		// When the value is present, getDate is called a second time. wasNull on the following
		// line reports the last read, which gives the same answer either way. The value is rebuilt
		// as a new java.sql.Date from its millisecond time.
		if(_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if(_rs.getDate("FECHA_INICIO") != null)
			fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
		else
			fechaInicio = null;
		fechaInicioNull = _rs.wasNull();
		if(_rs.getDate("FECHA_FIN") != null)
			fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
		else
			fechaFin = null;
		fechaFinNull = _rs.wasNull();
		estado = _rs.getLong("ESTADO");
		estadoNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		tipo = _rs.getString("TIPO");
		tipoNull = _rs.wasNull();
		modo = _rs.getString("MODO");
		modoNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a new Vector of CenshpPeriodosEstado objects; no match gives
	 * an empty Vector. _where and _sort are placed as raw SQL text after WHERE and ORDER BY, and
	 * either is left out when null or blank. All rows are held in memory at once, while
	 * searchIterator reads them one at a time.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSHP_PERIODOS_ESTADO ";
		if(_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpPeriodosEstadoes = new Vector();
		while(ls_rs.next())
		{
			CenshpPeriodosEstado myCenshpPeriodosEstado = new CenshpPeriodosEstado();
			myCenshpPeriodosEstado.loadResultSet(ls_rs);
			myCenshpPeriodosEstadoes.addElement(myCenshpPeriodosEstado);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpPeriodosEstadoes;
	}

	/**
	 * Returns a lazy iterator over the matching rows. The Statement and ResultSet stay open until
	 * the iterator's close runs, so callers must close it, even when they stop early.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENSHP_PERIODOS_ESTADO ";
		if(_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpPeriodosEstadoes = new SQLIterator(ls_rs);
		return itCenshpPeriodosEstadoes;
	}

	/**
	 * COUNT(*) always yields one row, so next is called without checking its result; no match
	 * gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_PERIODOS_ESTADO ";
		if(_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows yields SQL NULL, which getDouble returns as 0, so an empty match
	 * and a true total of zero look the same. _columnName is put into the SQL as given; the public
	 * sum methods pass fixed column names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_PERIODOS_ESTADO ";
		if(_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs one aggregate such as MAX or MIN over the matched rows and normalises the type:
	 * BigDecimal becomes Double, Timestamp becomes java.sql.Date, and other types are returned as
	 * the driver gave them. Returns null when no row comes back or the aggregate is SQL NULL, as
	 * with MAX over no matches.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_PERIODOS_ESTADO ";
		if(_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * _columnName is spliced into the SQL text as given, so it must name a column of
	 * CENSHP_PERIODOS_ESTADO. Example: maxByCriteria(conn, "ESTADO = 1", "FECHA_FIN") returns the
	 * latest end date among rows with estado 1, or null if none match.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENSHP_SEQ_PERIODOS_ESTADO sequence through Oracle's DUAL table
	 * and stores it with setIdPeriodo, which marks the key modified so insert includes it. If the
	 * query returns no row, the id is left as it was. Call this before insert; a sequence value
	 * once drawn is used up even if the insert later fails.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_PERIODOS_ESTADO.NEXTVAL FROM DUAL");
			if(rs.next())
				setIdPeriodo(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if(st != null)
				st.close();
		}
	}

	/**
	 * Same as newId(Connection), but borrows a connection from the shared Pool and hands it back
	 * in finally, so the number is drawn outside the caller's own connection.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Forward-only iterator that reads one row ahead, with ne recording whether a row is waiting.
	 * It owns the ResultSet and its Statement and releases both in close.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moving to the first row here lets hasNext answer without touching the cursor; an
			// empty result makes hasNext false from the start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Builds an object from the waiting row, then advances so hasNext reflects the row after
		 * it; with no row left it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if(hasNext())
			{
				CenshpPeriodosEstado myCenshpPeriodosEstado = new CenshpPeriodosEstado();
				myCenshpPeriodosEstado.loadResultSet(rs);
				ne = rs.next();
				return myCenshpPeriodosEstado;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * The Statement is fetched before the ResultSet is closed, because ResultSet methods throw
		 * SQLException once it is closed; both are then closed.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
