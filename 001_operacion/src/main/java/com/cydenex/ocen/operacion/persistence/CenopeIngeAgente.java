/*
 * Maps one row of the CENOPE_INGE_AGENTE table to a Java object and does its SQL: insert, update,
 * delete, read by key, filtered search, and count, sum, max and min aggregates. Each column is
 * held as a value plus a null flag and a modified flag. The setters raise those flags, and insert
 * and update build their column lists from them. Update and delete first check that a row with the
 * object's ID_INGE_AGENTE and OPTIMIST_LOCK still exists, then put the same lock condition in
 * their WHERE clause, so they only change a row that is unchanged since it was read. All SQL is
 * built by string concatenation and run through a plain Statement on the caller's Connection.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeIngeAgente
{
	// ATTRIBUTES

	private long idIngeAgente;
	/**
	 * Per-column pattern used for every field below: the Null flag starts true and is cleared by
	 * the value setter, and the Modified flag starts false and is set by both the value setter and
	 * setNull; insert and update only emit columns whose Modified flag is true, with OPTIMIST_LOCK
	 * handled separately.
	 */
	private boolean idIngeAgenteNull = true;
	private boolean idIngeAgenteModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * A java.sql.Date that may or may not carry a time of day, depending on whether setFecHorAct
	 * or setFecHorActExtended stored it.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Version counter used for optimistic concurrency: insert writes 1, each update moves it to
	 * the next value in the cycle 0..99, and update and delete match on it in their WHERE clauses.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String codAgente;
	private boolean codAgenteNull = true;
	private boolean codAgenteModified = false;

	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	// METHODS

	public long getIdIngeAgente()
	{
		return (idIngeAgente);
	}
	public void setIdIngeAgente (long _idIngeAgente)
	{
		this.idIngeAgente = _idIngeAgente;
		this.idIngeAgenteModified = true;
		this.idIngeAgenteNull = false;
	}
	public void setNullIdIngeAgente ()
	{
		// The primitive is reset to 0 because a long cannot hold null, so callers must check
		// isNullIdIngeAgente rather than the getter to tell a stored 0 from SQL NULL.
		this.idIngeAgente = 0L;
		this.idIngeAgenteModified = true;
		this.idIngeAgenteNull = true;
	}
	/**
	 * Static aggregate over the whole table, or the rows matched by the raw SQL condition _where,
	 * delegated to sumByCriteria.
	 */
	public static double sumIdIngeAgente (Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria (_connection, _where, "ID_INGE_AGENTE"));
	}
	public boolean isNullIdIngeAgente ()
	{
		return (this.idIngeAgenteNull);
	}

	/**
	 * Returns "" both for a Java null and for the literal text "null", so this getter alone cannot
	 * tell an empty code from a missing one; use isNullCodUsuarioAct for that.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
			return ("");
		if (codUsuarioAct.compareTo("null") == 0)
			return ("");
		return (codUsuarioAct);
	}
	public void setCodUsuarioAct (String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}
	public void setNullCodUsuarioAct ()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct ()
	{
		return (this.codUsuarioActNull);
	}

	public Date getFecHorAct()
	{
		return (fecHorAct);
	}
	public void setFecHorAct (Date _fecHorAct)
	{
		// Strips the time of day through SQLLanguageHelper before storing, so a value set here is
		// written to the database with its time part reduced by that helper; use
		// setFecHorActExtended to keep the full timestamp.
		_fecHorAct = SQLLanguageHelper.simpleDateWithoutTime (_fecHorAct);
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}
	public void setFecHorActExtended (Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}
	public void setNullFecHorAct ()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
	public boolean isNullFecHorAct ()
	{
		return (this.fecHorActNull);
	}

	public long getOptimistLock()
	{
		return (optimistLock);
	}
	public void setOptimistLock (long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	public void setNullOptimistLock ()
	{
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	public static double sumOptimistLock (Connection _connection, String _where) throws SQLException
	{
		return (sumByCriteria (_connection, _where, "OPTIMIST_LOCK"));
	}
	public boolean isNullOptimistLock ()
	{
		return (this.optimistLockNull);
	}

	public String getCodAgente()
	{
		if (codAgente == null)
			return ("");
		if (codAgente.compareTo("null") == 0)
			return ("");
		return (codAgente);
	}
	public void setCodAgente (String _codAgente)
	{
		this.codAgente = _codAgente;
		this.codAgenteModified = true;
		this.codAgenteNull = false;
	}
	public void setNullCodAgente ()
	{
		this.codAgente = null;
		this.codAgenteModified = true;
		this.codAgenteNull = true;
	}
	public boolean isNullCodAgente ()
	{
		return (this.codAgenteNull);
	}

	public String getCodNodoAsociado()
	{
		if (codNodoAsociado == null)
			return ("");
		if (codNodoAsociado.compareTo("null") == 0)
			return ("");
		return (codNodoAsociado);
	}
	public void setCodNodoAsociado (String _codNodoAsociado)
	{
		this.codNodoAsociado = _codNodoAsociado;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = false;
	}
	public void setNullCodNodoAsociado ()
	{
		this.codNodoAsociado = null;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = true;
	}
	public boolean isNullCodNodoAsociado ()
	{
		return (this.codNodoAsociadoNull);
	}

	/**
	 * Every branch calls a setter, so the copy has every Modified flag set to true; inserting a
	 * copy therefore writes all six columns, including explicit nulls, not just the ones changed
	 * on the source.
	 */
	public CenopeIngeAgente copy ()
	{
		CenopeIngeAgente newObj = new CenopeIngeAgente();
		if (idIngeAgenteNull)
			newObj.setNullIdIngeAgente();
		else
			newObj.setIdIngeAgente (getIdIngeAgente());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct (getCodUsuarioAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended (getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock (getOptimistLock());
		if (codAgenteNull)
			newObj.setNullCodAgente();
		else
			newObj.setCodAgente (getCodAgente());
		if (codNodoAsociadoNull)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado (getCodNodoAsociado());
		return (newObj);
	}
	/**
	 * Builds parallel column and value lists from the modified fields, always adding OPTIMIST_LOCK
	 * = 1, and runs a single INSERT; returns true once the statement executes and rethrows any
	 * SQLException after closing the statement.
	 */
	public boolean insert (Connection _connection) throws SQLException
	{
		String ls_columns = new String();
		String ls_values = new String();
		boolean lb_FirstTime = true;

		// lb_FirstTime decides whether a comma goes before the column and value; every later block
		// follows the same first or next pattern so the lists stay aligned.
		if (idIngeAgenteModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "ID_INGE_AGENTE";
				if (idIngeAgenteNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + idIngeAgente;
			}
			else
			{
				ls_columns = ls_columns + ",ID_INGE_AGENTE";
				if (idIngeAgenteNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + "," + idIngeAgente;
			}
			lb_FirstTime = false;
		}
		if (codUsuarioActModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			lb_FirstTime = false;
		}
		if (fecHorActModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "FEC_HOR_ACT";
				if (fecHorActNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_columns = ls_columns + ",FEC_HOR_ACT";
				if (fecHorActNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		// Forces the lock to 1 and marks it modified and non-null, so the OPTIMIST_LOCK column
		// below is written on every insert.
		setOptimistLock(1L);
		if (lb_FirstTime)
		{
			lb_FirstTime = false;
			ls_columns = ls_columns + "OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_values = ls_values + "null";
			else
				ls_values = ls_values + optimistLock;
		}
		else
		{
			ls_columns = ls_columns + ",OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_values = ls_values + ",null";
			else
				ls_values = ls_values + "," + optimistLock;
		}
		if (codAgenteModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "COD_AGENTE";
				if (codAgenteNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(codAgente) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",COD_AGENTE";
				if (codAgenteNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(codAgente) + "'";
			}
			lb_FirstTime = false;
		}
		if (codNodoAsociadoModified)
		{
			if (lb_FirstTime)
			{
				ls_columns = ls_columns + "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull)
					ls_values = ls_values + "null";
				else
					ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'";
			}
			else
			{
				ls_columns = ls_columns + ",COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull)
					ls_values = ls_values + ",null";
				else
					ls_values = ls_values + ",'" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'";
			}
			lb_FirstTime = false;
		}
		// Returns false without touching the database when no column was added to the lists.
		if (lb_FirstTime)
			return (false);
		Statement myStatement = null;
		try
		{
			myStatement = _connection.createStatement();
			myStatement.executeUpdate ("INSERT INTO CENOPE_INGE_AGENTE (" +
				ls_columns + ") VALUES (" +
				ls_values + ")");
			myStatement.close();
		}
		catch (SQLException e)
		{
			if (myStatement != null)
				myStatement.close();
			throw(e);
		}
		return (true);
	}
	/**
	 * Checks that the row still has the lock value this object holds, builds a SET clause from
	 * modified columns plus the next lock value, and updates with the old lock in the WHERE
	 * clause; throws GcgcCorruptedRegisterException when either the check or the update finds no
	 * row.
	 */
	public boolean update (Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Keeps the lock value read from the database, because the SET clause below changes
		// optimistLock and the WHERE clause must still match the stored value.
		long oldOptimistLock = optimistLock;
		String ls_setValues = new String();
		String ls_where = new String();
		boolean lb_FirstTime = true;
		ResultSet ls_rs = null;
		Statement myStatement = null;
		long ll_recordCount = 0;
		try
		{
			myStatement = _connection.createStatement();
			// The count looks for the row by key and current lock; if another writer has already
			// advanced the lock, the count is 0.
			ls_where = "ID_INGE_AGENTE = " + idIngeAgente + " AND "  + "OPTIMIST_LOCK = " + optimistLock;
			ls_rs = myStatement.executeQuery ("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_AGENTE WHERE " + ls_where);
			ls_rs.next();
			ll_recordCount = ls_rs.getLong ("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
		}
		catch (SQLException e)
		{
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
		ls_where = "";
		// The message tells the user the record was changed by someone else and must be fetched
		// again.
		if (ll_recordCount == 0)
			throw (new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo."));

		if (idIngeAgenteModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "ID_INGE_AGENTE";
				if (idIngeAgenteNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=" + idIngeAgente;
			}
			else
			{
				ls_setValues = ls_setValues + ",ID_INGE_AGENTE";
				if (idIngeAgenteNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=" + idIngeAgente;
			}
			lb_FirstTime = false;
		}
		if (codUsuarioActModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + ",COD_USUARIO_ACT";
				if (codUsuarioActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
			}
			lb_FirstTime = false;
		}
		if (fecHorActModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "FEC_HOR_ACT";
				if (fecHorActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				ls_setValues = ls_setValues + ",FEC_HOR_ACT";
				if (fecHorActNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			lb_FirstTime = false;
		}
		if (lb_FirstTime)
		{
			lb_FirstTime = false;
			ls_setValues = ls_setValues + "OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_setValues = ls_setValues + "=null";
			else
			{
				// The lock cycles inside 0..99: a stored 5 becomes 6, while 99 wraps to 0 instead
				// of 100.
				if (optimistLock == 99L)
					setOptimistLock(0L);
				else
					setOptimistLock(optimistLock + 1L);
				ls_setValues = ls_setValues + "=" + optimistLock;
			}
		}
		else
		{
			ls_setValues = ls_setValues + ",OPTIMIST_LOCK";
			if (optimistLockNull)
				ls_setValues = ls_setValues + "=null";
			else
			{
				if (optimistLock == 99L)
					setOptimistLock(0L);
				else
					setOptimistLock(optimistLock + 1L);

				ls_setValues = ls_setValues + "=" + optimistLock;
			}
		}
		if (codAgenteModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "COD_AGENTE";
				if (codAgenteNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codAgente) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + ",COD_AGENTE";
				if (codAgenteNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codAgente) + "'";
			}
			lb_FirstTime = false;
		}
		if (codNodoAsociadoModified)
		{
			if (lb_FirstTime)
			{
				ls_setValues = ls_setValues + "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'";
			}
			else
			{
				ls_setValues = ls_setValues + ",COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull)
					ls_setValues = ls_setValues + "=null";
				else
					ls_setValues = ls_setValues + "='" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'";
			}
			lb_FirstTime = false;
		}
		if (lb_FirstTime)
			return (false);
		lb_FirstTime = true;
		if (lb_FirstTime)
		{
			ls_where = ls_where + "ID_INGE_AGENTE";
			ls_where = ls_where + "=" + idIngeAgente;
		}
		else
		{
			ls_where = ls_where + " AND ID_INGE_AGENTE";
			ls_where = ls_where + "=" + idIngeAgente;
		}
		lb_FirstTime = false;
		try
		{
			myStatement = _connection.createStatement();
			// Matching on the old lock makes the update a compare-and-set: if another writer
			// changed the row between the count check and this statement, zero rows match and the
			// exception below is thrown. On success the object already holds the new lock, so a
			// following update or delete matches the row just written.
			int rows = myStatement.executeUpdate ("UPDATE CENOPE_INGE_AGENTE SET " +
				ls_setValues + " WHERE " +
				ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock);
			myStatement.close();
			if (rows == 0)
				throw (new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo."));
		}
		catch (SQLException e)
		{
			if (myStatement != null)
				myStatement.close();
			throw(e);
		}
		return (true);
	}
	/**
	 * Checks for a row with the object's key and lock, then deletes it with the same condition;
	 * throws GcgcCorruptedRegisterException when the row is gone or its lock has moved on, and
	 * leaves the object's fields unchanged.
	 */
	public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		String ls_where = new String();
		boolean lb_FirstTime = true;
		ResultSet ls_rs = null;
		Statement myStatement = null;
		long ll_recordCount = 0;
		try
		{
			myStatement = _connection.createStatement();
			ls_where = "ID_INGE_AGENTE = " + idIngeAgente + " AND "  + "OPTIMIST_LOCK = " + optimistLock;
			ls_rs = myStatement.executeQuery ("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_AGENTE WHERE " + ls_where);
			ls_rs.next();
			ll_recordCount = ls_rs.getLong ("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
		}
		catch (SQLException e)
		{
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
		ls_where = "";
		if (ll_recordCount == 0)
			throw (new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo."));

		if (lb_FirstTime)
		{
			ls_where = ls_where + "ID_INGE_AGENTE";
			ls_where = ls_where + "=" + idIngeAgente;
		}
		else
		{
			ls_where = ls_where + " AND ID_INGE_AGENTE";
			ls_where = ls_where + "=" + idIngeAgente;
		}
		lb_FirstTime = false;
		try
		{
			myStatement = _connection.createStatement();
			// Uses the current optimistLock, so the object must hold the value last read or
			// written for this row.
			int rows = myStatement.executeUpdate ("DELETE CENOPE_INGE_AGENTE WHERE " +
				ls_where + " AND OPTIMIST_LOCK = " + optimistLock);
			myStatement.close();
			if (rows == 0)
				throw (new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo."));
		}
		catch (SQLException e)
		{
			if (myStatement != null)
				myStatement.close();
			throw(e);
		}
		return (true);
	}
	/**
	 * Returns null when no row has the given key; otherwise returns a new object filled by
	 * loadResultSet, with all Modified flags false.
	 */
	public static CenopeIngeAgente read (Connection _connection, long _idIngeAgente) throws SQLException
	{
		String ls_where = new String();
		CenopeIngeAgente ls_CenopeIngeAgente = new CenopeIngeAgente();
		ls_where = "ID_INGE_AGENTE = " + _idIngeAgente;
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery ("SELECT * FROM CENOPE_INGE_AGENTE WHERE " + ls_where);
		if (ls_rs.next())
			ls_CenopeIngeAgente.loadResultSet (ls_rs);
		else
			ls_CenopeIngeAgente = null;
		ls_rs.close();
		myStatement.close();
		return (ls_CenopeIngeAgente);
	}
	/**
	 * Reads the current row by column name and sets each null flag from wasNull right after its
	 * read. Modified flags are left as they are, so a freshly loaded object later updates only the
	 * columns changed through setters.
	 */
	public void loadResultSet (ResultSet _rs) throws SQLException
	{
		idIngeAgente = _rs.getLong("ID_INGE_AGENTE");
		idIngeAgenteNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// Copies the value into a new Date that keeps the milliseconds. fecHorActNull relies on
		// wasNull reporting on the last getDate call made here, which is the one inside the
		// condition when the value is null.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date (_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codAgente = _rs.getString("COD_AGENTE");
		codAgenteNull = _rs.wasNull();
		codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();
	}
	/**
	 * _where and _sort are pasted in verbatim after WHERE and ORDER BY, so they must be valid SQL
	 * fragments; a null or blank argument drops that clause. Returns a Vector of CenopeIngeAgente,
	 * which is empty when no row matches.
	 */
	public static Vector search (Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INGE_AGENTE ";
		if (_where != null)
			if (_where.trim().compareTo("") != 0)
				query = query + "WHERE " + _where + " ";
		if (_sort != null)
			if (_sort.trim().compareTo("") != 0)
				query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		Vector myCenopeIngeAgentees = new Vector();
		while (ls_rs.next())
		{
			CenopeIngeAgente myCenopeIngeAgente = new CenopeIngeAgente();
			myCenopeIngeAgente.loadResultSet (ls_rs);
			myCenopeIngeAgentees.addElement (myCenopeIngeAgente);
		}
		ls_rs.close();
		myStatement.close();
		return (myCenopeIngeAgentees);
	}
	/**
	 * Applies the same raw _where handling as search and returns the COUNT(*) of matching rows, 0
	 * when none match.
	 */
	public static long countByCriteria (Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_AGENTE ";
		if (_where != null)
			if (_where.trim().compareTo("") != 0)
				query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong ("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return (ll_recordCount);
	}
	/**
	 * SUM over no rows, or over only null values, is SQL NULL, and getDouble then returns 0.0
	 * under JDBC, so an empty match and a true zero sum look the same.
	 */
	private static double sumByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_AGENTE ";
		if (_where != null)
			if (_where.trim().compareTo("") != 0)
				query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble ("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return (ld_sumatory);
	}
	/**
	 * Runs an aggregate such as MAX or MIN over any column and normalises the JDBC result:
	 * BigDecimal becomes Double, Timestamp becomes java.sql.Date with the same milliseconds, and
	 * other types pass through. Returns null when no row comes back or the aggregate is NULL.
	 */
	private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function +
			"(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_AGENTE ";
		if (_where != null)
			if (_where.trim().compareTo("") != 0)
				query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery (query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject ("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double (((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date (((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return (obj_result);
	}
	public static Object maxByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
	{
		return (functionByCriteria (_connection, _where, _columnName, "MAX"));
	}
	public static Object minByCriteria (Connection _connection, String _where, String _columnName) throws SQLException
	{
		return (functionByCriteria (_connection, _where, _columnName, "MIN"));
	}
	/**
	 * Takes a number from Pool.getSequence, keyed by this class's fully qualified name, and stores
	 * it through setIdIngeAgente, so the id is marked modified and included by the next insert;
	 * call it before insert when the key is not set by hand.
	 */
	public void newId() throws SQLException
	{
		Pool myPool = Pool.getInstance();
		setIdIngeAgente (myPool.getSequence(this.getClass().getName()));
	}
}
