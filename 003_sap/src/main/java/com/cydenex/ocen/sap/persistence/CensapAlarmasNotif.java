/*
 * Maps rows of table CENSAP_ALARMAS_NOTIF to objects and back over JDBC. Each row holds a numeric
 * key, creation and update timestamps, an updating user code, a numeric COD_MEDIDA, an EMAIL text
 * and an OPTIMIST_LOCK version counter. Every column is mirrored by a value field plus a null flag
 * and a modified flag; setters raise the flags, insert and update read them to build SQL that
 * writes only touched columns, and a successful write or load clears them. update and delete match
 * on both key and OPTIMIST_LOCK, so the object must carry the version it was read or last written
 * with. Static helpers read, search, count, sum and take MAX/MIN over caller-supplied WHERE text,
 * and newId fills the key from a sequence before insert.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CensapAlarmasNotif
{
	private final static String SQL_INSERT_ALL =
		"INSERT INTO CENSAP_ALARMAS_NOTIF" +
		"(" +
			"ID_ALARMAS_NOTIF," +
			"FEC_HOR_CREACION," +
			"FEC_HOR_ACT," +
			"COD_USUARIO_ACT," +
			"COD_MEDIDA," +
			"EMAIL," +
			"OPTIMIST_LOCK" +
		") " +
		"VALUES" +
		"(" +
			"?,?,?,?,?,?,?" +
		")";
	private final static String SQL_DELETE =
		"DELETE FROM CENSAP_ALARMAS_NOTIF WHERE ID_ALARMAS_NOTIF=? AND OPTIMIST_LOCK=?";
	private final static String SQL_READ =
		"SELECT * FROM CENSAP_ALARMAS_NOTIF WHERE " +
			"ID_ALARMAS_NOTIF=?";

	/**
	 * Key value; for this and every other column, the paired Null flag separates SQL NULL from the
	 * primitive default 0, and the Modified flag decides whether insert or update writes the
	 * column.
	 */
	private	long idAlarmasNotif;
	private boolean idAlarmasNotifNull;
	private boolean idAlarmasNotifModified;
	private	Date fecHorCreacion;
	private boolean fecHorCreacionNull;
	private boolean fecHorCreacionModified;
	private	Date fecHorAct;
	private boolean fecHorActNull;
	private boolean fecHorActModified;
	private	String codUsuarioAct;
	private boolean codUsuarioActNull;
	private boolean codUsuarioActModified;
	/**
	 * Version counter kept between 1 and 99 by update; its current value is the one update and
	 * delete match in their WHERE clause.
	 */
	private	long optimistLock;
	private boolean optimistLockNull;
	private boolean optimistLockModified;
	private	long codMedida;
	private boolean codMedidaNull;
	private boolean codMedidaModified;
	private	String email;
	private boolean emailNull;
	private boolean emailModified;

	/**
	 * A new object starts with every column null and unmodified, so an immediate insert writes
	 * only the two defaulted timestamps and OPTIMIST_LOCK.
	 */
	public CensapAlarmasNotif()
	{
		idAlarmasNotifNull = true;
		idAlarmasNotifModified = false;
		fecHorCreacionNull = true;
		fecHorCreacionModified = false;
		fecHorActNull = true;
		fecHorActModified = false;
		codUsuarioActNull = true;
		codUsuarioActModified = false;
		optimistLockNull = true;
		optimistLockModified = false;
		codMedidaNull = true;
		codMedidaModified = false;
		emailNull = true;
		emailModified = false;
	}

	public long getIdAlarmasNotif()
	{
		return idAlarmasNotif;
	}

	public void setIdAlarmasNotif(long _idAlarmasNotif)
	{
		idAlarmasNotif = _idAlarmasNotif;
		idAlarmasNotifModified = true;
		idAlarmasNotifNull = false;
	}

	/**
	 * Clears the value to 0 but still marks it modified, so insert or update writes an explicit
	 * SQL NULL rather than skipping the column.
	 */
	public void setNullIdAlarmasNotif()
	{
		idAlarmasNotif = 0;
		idAlarmasNotifModified = true;
		idAlarmasNotifNull = true;
	}

	/**
	 * Delegates to sumByCriteria; the where text is inserted verbatim after WHERE, and an empty or
	 * blank string sums the whole table.
	 */
	public static double sumIdAlarmasNotif(
		java.sql.Connection _connection,
		String _where
	) throws java.sql.SQLException
	{
		return sumByCriteria(
			_connection,
			_where,
			"ID_ALARMAS_NOTIF");
	}

	public boolean isNullIdAlarmasNotif()
	{
		return idAlarmasNotifNull;
	}

	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	/**
	 * Passing null is allowed and behaves like setNullFecHorCreacion, because the null flag is
	 * derived from the argument.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)
	{
	fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	/**
	 * Same effect as setFecHorCreacion: stores the reference, marks it modified and derives the
	 * null flag.
	 */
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

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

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
	 * Returns an empty string both for a Java null and for the literal text "null", so callers
	 * must use isNullCodUsuarioAct to tell a real SQL NULL apart.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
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

	public void setOptimistLock(long _optimistLock)
	{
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

	public static double sumOptimistLock(
		java.sql.Connection _connection,
		String _where
	) throws java.sql.SQLException
	{
		return sumByCriteria(
			_connection,
			_where,
			"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public long getCodMedida()
	{
		return codMedida;
	}

	public void setCodMedida(long _codMedida)
	{
		codMedida = _codMedida;
		codMedidaModified = true;
		codMedidaNull = false;
	}

	public void setNullCodMedida()
	{
		codMedida = 0;
		codMedidaModified = true;
		codMedidaNull = true;
	}

	public static double sumCodMedida(
		java.sql.Connection _connection,
		String _where
	) throws java.sql.SQLException
	{
		return sumByCriteria(
			_connection,
			_where,
			"COD_MEDIDA");
	}

	public boolean isNullCodMedida()
	{
		return codMedidaNull;
	}

	/**
	 * Like getCodUsuarioAct, maps both null and the text "null" to an empty string; isNullEmail
	 * reports the actual null state.
	 */
	public String getEmail()
	{
		if (email == null)
			return "";
		if (email.equals("null"))
			return "";
		return email;
	}

	public void setEmail(String _email)
	{
		email = _email;
		emailModified = true;
		emailNull = email == null;
	}

	public void setNullEmail()
	{
		email = null;
		emailModified = true;
		emailNull = true;
	}

	public boolean isNullEmail()
	{
		return emailNull;
	}

	/**
	 * Builds the copy through the public setters, so every column of the new object is marked
	 * modified and a later insert of it writes all of them. String values pass through the
	 * getters, so a stored literal "null" text arrives in the copy as an empty string.
	 */
	public CensapAlarmasNotif copy()
	{
		CensapAlarmasNotif newObj = new CensapAlarmasNotif();
		if (idAlarmasNotifNull)
			newObj.setNullIdAlarmasNotif();
		else
			newObj.setIdAlarmasNotif(getIdAlarmasNotif());
		if (fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(getFecHorCreacion());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (codMedidaNull)
			newObj.setNullCodMedida();
		else
			newObj.setCodMedida(getCodMedida());
		if (emailNull)
			newObj.setNullEmail();
		else
			newObj.setEmail(getEmail());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or loadResultSet so the next update only
	 * sends columns changed after that point.
	 */
	protected void resetModifiedFlags()
	{
		idAlarmasNotifModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		codMedidaModified = false;
		emailModified = false;
	}

	/**
	 * Used after delete so that, if the same object is inserted again, insert lists every column
	 * instead of only those changed since the last load.
	 */
	protected void setModifiedFlags()
	{
		idAlarmasNotifModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		codMedidaModified = true;
		emailModified = true;
	}

	/**
	 * Builds an INSERT naming only modified columns, each quoted and preceded by a separator that
	 * starts as a space and becomes a comma. For example, with only the key and email set the
	 * column list is ID_ALARMAS_NOTIF, FEC_HOR_CREACION, FEC_HOR_ACT, EMAIL, OPTIMIST_LOCK and the
	 * values are five question marks. Parameters are then bound in exactly that order.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(107);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';

		// Unset timestamps default to the current time; once set here they count as modified and
		// so join the column list below.
		if (!fecHorCreacionModified)
			setFecHorCreacion(new Date(System.currentTimeMillis()));
		if (!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));
		if (idAlarmasNotifModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_ALARMAS_NOTIF").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codMedidaModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_MEDIDA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (emailModified)
		{
			strColumns.append(cFirstTime).append('"').append("EMAIL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always written, regardless of its modified flag, and always starts at
		// 1.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		// The initial capacity is only a sizing hint for the buffer; the final text is whatever
		// the appends produce.
		StringBuffer strSentence = new StringBuffer(27+17+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSAP_ALARMAS_NOTIF").append('(').append(strColumns).append(')').
			append(" VALUES ").append('(').append(strValues).append(')');
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Each block must mirror the column-building block above in the same order, advancing
			// iIndex only when the column was listed, or parameters would bind to the wrong
			// columns.
			if (idAlarmasNotifModified)
			{
				if (idAlarmasNotifNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idAlarmasNotif);
				iIndex++;
			}
			if (fecHorCreacionModified)
			{
				if (fecHorCreacionNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp((fecHorCreacion).getTime()));
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp((fecHorAct).getTime()));
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (codMedidaModified)
			{
				if (codMedidaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, codMedida);
				iIndex++;
			}
			if (emailModified)
			{
				if (emailNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, email);
				iIndex++;
			}
			// The last placeholder is OPTIMIST_LOCK; the object's own counter is set to 1 to match
			// what the row now holds.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Flags are cleared only after executeUpdate returns; if it throws, the flags and the lock
		// value set above stay as they are.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seven columns through the fixed SQL_INSERT_ALL text, binding SQL NULL where a
	 * null flag is set; unlike insert, it does not default the timestamps, so unset dates are
	 * stored as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idAlarmasNotifNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idAlarmasNotif);
			iIndex++;
			if (fecHorCreacionNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp((fecHorCreacion).getTime()));
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp((fecHorAct).getTime()));
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (codMedidaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, codMedida);
			iIndex++;
			if (emailNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, email);
			iIndex++;
			// Binding order follows SQL_INSERT_ALL, which puts OPTIMIST_LOCK last after EMAIL.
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
	 * Builds an UPDATE whose SET list holds only modified columns plus OPTIMIST_LOCK, and whose
	 * WHERE matches the key and the lock value held before the call. Because FEC_HOR_ACT is
	 * stamped below whenever it is unset, its flag is true by the time bCreate is tested, so the
	 * statement is issued on every call.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(121);
		char cFirstTime = ' ';
		boolean bCreate = true;
		long lNextOptimistLock = 1;

		// Stamps the update time with the current moment unless the caller set it explicitly.
		if (!fecHorActModified)
			setFecHorAct(new Date(System.currentTimeMillis()));
		if (idAlarmasNotifModified)
		{
			strSet.append(cFirstTime).append("ID_ALARMAS_NOTIF").append("=?");
			cFirstTime = ',';
			bCreate = false;
		}
		if (fecHorCreacionModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
			cFirstTime = ',';
			bCreate = false;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			bCreate = false;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			bCreate = false;
		}
		if (codMedidaModified)
		{
			strSet.append(cFirstTime).append("COD_MEDIDA").append("=?");
			cFirstTime = ',';
			bCreate = false;
		}
		if (emailModified)
		{
			strSet.append(cFirstTime).append("EMAIL").append("=?");
			cFirstTime = ',';
			bCreate = false;
		}
		// OPTIMIST_LOCK is always in the SET list; its new value is computed inside the try block
		// below.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (!bCreate) // Si alguno de los atributos ha sido modificado, se hace el UPDATE...
		{
			StringBuffer strSentence = new StringBuffer(27+33+17+strSet.length());
			strSentence.append("UPDATE CENSAP_ALARMAS_NOTIF SET ").append(strSet).
				append(" WHERE ID_ALARMAS_NOTIF=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idAlarmasNotifModified)
				{
					if (idAlarmasNotifNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idAlarmasNotif);
					iIndex++;
				}
				if (fecHorCreacionModified)
				{
					if (fecHorCreacionNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp((fecHorCreacion).getTime()));
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp((fecHorAct).getTime()));
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if (codMedidaModified)
				{
					if (codMedidaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, codMedida);
					iIndex++;
				}
				if (emailModified)
				{
					if (emailNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, email);
					iIndex++;
				}
				// The counter wraps: a stored 42 becomes 43, while 99 becomes 1, so values stay in
				// the range 1 to 99.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE parameters follow the SET parameters: first the key, then the old lock
				// value, so a row changed by someone else since it was read no longer matches.
				psUpdate.setLong(iIndex, idAlarmasNotif);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means the key is absent or the version has moved on; the
				// exception leaves the local lock and modified flags unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_NOTIF");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// The new version is adopted only after the row was actually updated, keeping the
			// object in step with the database for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and current lock value through SQL_DELETE; zero affected rows raises
	 * GcgcCorruptedRegisterException, as in update.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idAlarmasNotif);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_NOTIF");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Marks every column modified so a later insert of this object writes all of its values
		// back.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key; otherwise the loaded object has all flags
	 * cleared and carries the stored OPTIMIST_LOCK for later update or delete.
	 */
	public static CensapAlarmasNotif read(
		Connection _connection, long _idAlarmasNotif)
		throws SQLException
	{
		CensapAlarmasNotif refCensapAlarmasNotif = new CensapAlarmasNotif();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idAlarmasNotif);
		iIndex++;
		rs =  ps.executeQuery();
		// Only the first row is used; the key is expected to identify at most one row.
		if (rs.next())
			refCensapAlarmasNotif.loadResultSet(rs);
		else
			refCensapAlarmasNotif = null;
		ps.close();
		return refCensapAlarmasNotif;
	}

	/**
	 * Loads every column from the cursor's current row without advancing it; each wasNull call
	 * refers to the column read just before it, which for the dates is the second getDate.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idAlarmasNotif = _rs.getLong("ID_ALARMAS_NOTIF");
		idAlarmasNotifNull = _rs.wasNull();
		// The date is copied into a new java.sql.Date from its milliseconds; a SQL NULL leaves the
		// field null and the null flag true.
		if (_rs.getDate("FEC_HOR_CREACION") != null)
		{
		fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else
		{
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
		fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codMedida = _rs.getLong("COD_MEDIDA");
		codMedidaNull = _rs.wasNull();
		email = _rs.getString("EMAIL");
		emailNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so an immediate update writes only
		// FEC_HOR_ACT and OPTIMIST_LOCK.
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into memory as a Vector of objects. The where and sort texts are
	 * appended verbatim after WHERE and ORDER BY and must be valid SQL; null or blank values omit
	 * the clause. The statement and result set are closed before returning, but not if the query
	 * or loading throws.
	 */
	public static Vector search(
		Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENSAP_ALARMAS_NOTIF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCensapAlarmasNotifes = new Vector();
		while(ls_rs.next())
		{
			CensapAlarmasNotif myCensapAlarmasNotif = new CensapAlarmasNotif();
			myCensapAlarmasNotif.loadResultSet(ls_rs);
			myCensapAlarmasNotifes.addElement(myCensapAlarmasNotif);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapAlarmasNotifes;
	}

	/**
	 * Same query building as search, but rows are loaded lazily; the statement stays open and the
	 * caller owns it, releasing it by calling close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENSAP_ALARMAS_NOTIF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ISQLIterator itCensapAlarmasNotifes = new SQLIterator(ls_rs);
		return itCensapAlarmasNotifes;
	}

	/**
	 * COUNT always yields one row, so next is called without checking its result; an empty table
	 * or no matches gives 0.
	 */
	public static long countByCriteria(
		Connection _connection,
		String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ALARMAS_NOTIF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows is SQL NULL, which JDBC getDouble returns as 0.0, so an empty
	 * match and a true zero sum look the same.
	 */
	private static double sumByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ALARMAS_NOTIF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs an aggregate function over a column with optional WHERE text, both inserted verbatim
	 * into the SQL; returns null when the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function
	)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ALARMAS_NOTIF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Normalizes driver types: BigDecimal becomes Double and Timestamp becomes
			// java.sql.Date; any other type is returned as the driver produced it.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Fetches the next value of sequence CENSAP_SEQ_ALARMAS_NOTIF through the default generator on
	 * the given connection and stores it as the key, marking it modified so insert includes it.
	 */
	public void newId(
		Connection _connection)
		throws SQLException
	{
		setIdAlarmasNotif(
			SequenceGeneratorManager.getInstance().
				getDefaultGenerator().
					getSequence(
						"CENSAP_SEQ_ALARMAS_NOTIF",
						this.getClass().getName(),
						_connection
				)
		);
	}

	/**
	 * Borrows a connection from the shared pool for newId(Connection) and always hands it back in
	 * the finally block, even when obtaining the sequence fails.
	 */
	public void newId()
		throws SQLException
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
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Forward-only iterator over an open result set that builds one object per row and owns the
	 * cursor until close is called.
	 */
	protected static class SQLIterator
		implements ISQLIterator
	{
		ResultSet rs = null;
		/**
		 * True while the cursor rests on a row that has not yet been returned by next.
		 */
		boolean ne = false;

		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			super();
			rs = _rs;
			// Advances to the first row at construction, so hasNext is already false for an empty
			// result.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row, then advances the cursor before returning, so ne always describes
		 * the following row. Throws NoSuchElementException once the rows are exhausted.
		 */
		public Object next() throws SQLException
		{
			if (hasNext() == true)
			{
				CensapAlarmasNotif myCensapAlarmasNotif = new CensapAlarmasNotif();
				myCensapAlarmasNotif.loadResultSet(rs);
				ne = rs.next();
				return myCensapAlarmasNotif;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Takes the owning statement from the result set before closing it, then closes both,
		 * releasing what searchIterator left open.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
