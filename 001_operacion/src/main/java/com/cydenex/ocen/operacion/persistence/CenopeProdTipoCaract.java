/*
 * Maps one row of table CENOPE_PROD_TIPO_CARACT to an object with six columns, and runs JDBC
 * insert, update, delete, read, search and aggregate queries against that table. Two byte bitmasks
 * hold per-column state: __flagsNul marks columns that are currently null, and __flagsMod marks
 * columns changed since the last load or write. Setters update both masks, and insert and update
 * build their SQL from the modified columns only. OPTIMIST_LOCK acts as a version counter: inserts
 * write 1, update and delete match on the id and the in-memory value, and update advances it
 * within 1..99. Searches load rows through loadResultSet, either all at once into a Vector or one
 * by one through the nested SQLIterator.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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

public class CenopeProdTipoCaract
{
	/**
	 * Column order here must match the bind order in insertAll: id, user, timestamp, code,
	 * description, lock.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROD_TIPO_CARACT(ID_PROD_TIPO_CARACT,COD_USUARIO_ACT,FEC_HOR_ACT,COD_CARACT,DES_CARACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * The lock value bound here is the one held in memory, so a row whose lock has moved since it
	 * was read matches nothing.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PROD_TIPO_CARACT WHERE ID_PROD_TIPO_CARACT=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PROD_TIPO_CARACT WHERE ID_PROD_TIPO_CARACT=?";

	private  long idProdTipoCaract;
	private  String codUsuarioAct;
	private  Date   fecHorAct;
	private  long   optimistLock;
	private  String codCaract;
	private  String desCaract;
	/**
	 * Bit layout: 0x01 id, 0x02 user, 0x04 date, 0x08 lock, 0x10 code, 0x20 description. Starting
	 * at 0xff makes a new object report every column as null until it is set or loaded.
	 */
	private byte __flagsNul = (byte)0xff;
	/**
	 * Uses the same bit layout; starting at zero means an untouched new object inserts only the
	 * OPTIMIST_LOCK column.
	 */
	private byte __flagsMod = (byte)0x00;

	public CenopeProdTipoCaract()
	{
	}

	public long getIdProdTipoCaract()
	{
		return idProdTipoCaract;
	}


	public void setIdProdTipoCaract(long _idProdTipoCaract)
	{
		idProdTipoCaract = _idProdTipoCaract;
		__flagsMod |= 0x01L;
		// Setting a primitive column always clears its null bit, so a 0 stored this way is written
		// as 0, not NULL.
		__flagsNul &= 0xfeL;
	}

	/**
	 * The 0 is only a placeholder; the null bit makes insert and update bind SQL NULL instead.
	 */
	public void setNullIdProdTipoCaract()
	{
		idProdTipoCaract  = 0L;
		__flagsMod |= 0x01L;
		__flagsNul |= 0x01L;
	}
	
	/**
	 * _where is a condition without the WHERE keyword; null or blank sums the whole table.
	 */
	public static double sumIdProdTipoCaract(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PROD_TIPO_CARACT");
	}

	public boolean isNullIdProdTipoCaract()
	{
		return (__flagsNul & 0x01L) != 0L;
	}

	/**
	 * Returns "" both for null and for the literal text "null", so callers must use
	 * isNullCodUsuarioAct to tell null from empty.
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
		__flagsMod |= 0x02L;
		// Passing null here has the same effect as setNullCodUsuarioAct; the cast back to byte is
		// needed because the mask arithmetic is done in long.
		__flagsNul = (byte) ((codUsuarioAct == null) ? __flagsNul | 0x02L :  __flagsNul & 0xfdL);
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct  = null;
		__flagsMod |= 0x02L;
		__flagsNul |= 0x02L;
	}
	
	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 0x02L) != 0L;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}


	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0x04L;
		__flagsNul = (byte) ((fecHorAct == null) ? __flagsNul | 0x04L :  __flagsNul & 0xfbL);
	}

	/**
	 * Unlike setFecHorAct, stores the value as given without passing it through
	 * SQLLanguageHelper.simpleDateWithoutTime; copy uses this form so the duplicate keeps the
	 * stored value.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{		fecHorAct = _fecHorAct;
		__flagsMod |= 0x04L;
		__flagsNul = (byte) ((fecHorAct == null) ? __flagsNul | 0x04L :  __flagsNul & 0xfbL);
	}

	public void setNullFecHorAct()
	{
		fecHorAct  = null;
		__flagsMod |= 0x04L;
		__flagsNul |= 0x04L;
	}
	
	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 0x04L) != 0L;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}


	public void setOptimistLock(long _optimistLock)
	{
		// insert and update also call this after writing, to keep the in-memory lock in step with
		// the row.
		optimistLock = _optimistLock;
		__flagsMod |= 0x08L;
		__flagsNul &= 0xf7L;
	}

	public void setNullOptimistLock()
	{
		optimistLock  = 0L;
		__flagsMod |= 0x08L;
		__flagsNul |= 0x08L;
	}
	
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 0x08L) != 0L;
	}

	public String getCodCaract()
	{
		if (codCaract == null)
			return "";
		if (codCaract.equals("null"))
			return "";
		return codCaract;
	}


	public void setCodCaract(String _codCaract)
	{
		codCaract = _codCaract;
		__flagsMod |= 0x10L;
		__flagsNul = (byte) ((codCaract == null) ? __flagsNul | 0x10L :  __flagsNul & 0xefL);
	}

	public void setNullCodCaract()
	{
		codCaract  = null;
		__flagsMod |= 0x10L;
		__flagsNul |= 0x10L;
	}
	
	public boolean isNullCodCaract()
	{
		return (__flagsNul & 0x10L) != 0L;
	}

	public String getDesCaract()
	{
		if (desCaract == null)
			return "";
		if (desCaract.equals("null"))
			return "";
		return desCaract;
	}


	public void setDesCaract(String _desCaract)
	{
		desCaract = _desCaract;
		__flagsMod |= 0x20L;
		__flagsNul = (byte) ((desCaract == null) ? __flagsNul | 0x20L :  __flagsNul & 0xdfL);
	}

	public void setNullDesCaract()
	{
		desCaract  = null;
		__flagsMod |= 0x20L;
		__flagsNul |= 0x20L;
	}
	
	public boolean isNullDesCaract()
	{
		return (__flagsNul & 0x20L) != 0L;
	}
	
	/**
	 * Because every value goes through a setter, the copy has all six modified bits set, so
	 * inserting it writes every column. String getters turn stored text "null" into "", so a
	 * non-null codCaract of "null" is copied as "".
	 */
	public CenopeProdTipoCaract copy()
	{
		CenopeProdTipoCaract newObj = new CenopeProdTipoCaract();
		if ((__flagsNul & 0x01L)  != 0L)  newObj.setNullIdProdTipoCaract();
		else 	newObj.setIdProdTipoCaract(getIdProdTipoCaract());
		if ((__flagsNul & 0x02L)  != 0L)  newObj.setNullCodUsuarioAct();
		else 	newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul & 0x04L)  != 0L)  newObj.setNullFecHorAct();
		else 	newObj.setFecHorActExtended(getFecHorAct());
		if ((__flagsNul & 0x08L)  != 0L)  newObj.setNullOptimistLock();
		else 	newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul & 0x10L)  != 0L)  newObj.setNullCodCaract();
		else 	newObj.setCodCaract(getCodCaract());
		if ((__flagsNul & 0x20L)  != 0L)  newObj.setNullDesCaract();
		else 	newObj.setDesCaract(getDesCaract());
		return newObj;
	}
	
	/**
	 * Clears the six column bits one at a time and leaves the null mask alone; afterwards update
	 * finds nothing to write and runs no SQL.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod &= 0xfeL;
		__flagsMod &= 0xfdL;
		__flagsMod &= 0xfbL;
		__flagsMod &= 0xf7L;
		__flagsMod &= 0xefL;
		__flagsMod &= 0xdfL;
	}
	
	/**
	 * delete calls this so that the same object can be inserted again with all of its columns.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod |= 0x01L;
		__flagsMod |= 0x02L;
		__flagsMod |= 0x04L;
		__flagsMod |= 0x08L;
		__flagsMod |= 0x10L;
		__flagsMod |= 0x20L;
	}

	/**
	 * The lock bit 0x08 is never checked here: OPTIMIST_LOCK is always appended and always bound
	 * to 1, whatever the in-memory value.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Preparamos las cadenas de inserción en función de los campos modificados
		StringBuffer strColumns = new StringBuffer(96);
		StringBuffer strValues = new StringBuffer(18);
		// Starts as a space so the first item gets a leading blank, then becomes a comma. Example:
		// with id and code modified, the columns become '
		// "ID_PROD_TIPO_CARACT","COD_CARACT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime = ' ';
		if ((__flagsMod & 0x01L) != 0L)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PROD_TIPO_CARACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x02L) != 0L)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x04L) != 0L)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x10L) != 0L)
		{
			strColumns.append(cFirstTime).append('"').append("COD_CARACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x20L) != 0L)
		{
			strColumns.append(cFirstTime).append('"').append("DES_CARACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROD_TIPO_CARACT(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			
			// These checks must run in the same order as the column list above, so that each
			// iIndex lines up with its placeholder.
			if ((__flagsMod & 0x01L) != 0L)
			{
				if ((__flagsNul & 0x01L) != 0L)	ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else	ps.setLong(iIndex, idProdTipoCaract);
				++iIndex ;
			}
			if ((__flagsMod & 0x02L) != 0L)
			{
				if ((__flagsNul & 0x02L) != 0L)	ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else	ps.setString(iIndex, codUsuarioAct);
				++iIndex ;
			}
			if ((__flagsMod & 0x04L) != 0L)
			{
				if ((__flagsNul & 0x04L) != 0L)	ps.setNull(iIndex, java.sql.Types.DATE);
				else	ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				++iIndex ;
			}
			if ((__flagsMod & 0x10L) != 0L)
			{
				if ((__flagsNul & 0x10L) != 0L)	ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else	ps.setString(iIndex, codCaract);
				++iIndex ;
			}
			if ((__flagsMod & 0x20L) != 0L)
			{
				if ((__flagsNul & 0x20L) != 0L)	ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else	ps.setString(iIndex, desCaract);
				++iIndex ;
			}
			// iIndex now points one past the last optional column, which is the OPTIMIST_LOCK
			// placeholder.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		// Reached only when executeUpdate succeeds; on an exception the modified flags stay set,
		// so a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all six columns from the current values whatever the modified flags say; the null
	 * bits alone choose SQL NULL. The lock is again forced to 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if ((__flagsNul & 0x01L) != 0L)	ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else	ps.setLong(iIndex, idProdTipoCaract);
			++iIndex ;
			if ((__flagsNul & 0x02L) != 0L)	ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else	ps.setString(iIndex, codUsuarioAct);
			++iIndex ;
			if ((__flagsNul & 0x04L) != 0L)	ps.setNull(iIndex, java.sql.Types.DATE);
			else	ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			++iIndex ;
			if ((__flagsNul & 0x10L) != 0L)	ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else	ps.setString(iIndex, codCaract);
			++iIndex ;
			if ((__flagsNul & 0x20L) != 0L)	ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else	ps.setString(iIndex, desCaract);
			++iIndex ;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * If none of the five data columns is modified, returns true without touching the database,
	 * even though strSet already names OPTIMIST_LOCK; calling only setOptimistLock therefore runs
	 * no update.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(108);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		if ((__flagsMod & 0x01L) != 0L)
		{
			strSet.append(cFirstTime).append("ID_PROD_TIPO_CARACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x02L) != 0L)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x04L) != 0L)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x10L) != 0L)
		{
			strSet.append(cFirstTime).append("COD_CARACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x20L) != 0L)
		{
			strSet.append(cFirstTime).append("DES_CARACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The new lock value is always written, so every successful update moves the version.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate)
		{
			// Preparamos sentencia de actualización
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_PROD_TIPO_CARACT SET ").append(strSet).append(" WHERE ID_PROD_TIPO_CARACT=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0x01L) != 0L)
				{
					if ((__flagsNul & 0x01L) != 0L)	psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else	psUpdate.setLong(iIndex, idProdTipoCaract);
					++iIndex ;
				}
				if ((__flagsMod & 0x02L) != 0L)
				{
					if ((__flagsNul & 0x02L) != 0L)	psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else	psUpdate.setString(iIndex, codUsuarioAct);
					++iIndex ;
				}
				if ((__flagsMod & 0x04L) != 0L)
				{
					if ((__flagsNul & 0x04L) != 0L)	psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else	psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					++iIndex ;
				}
				if ((__flagsMod & 0x10L) != 0L)
				{
					if ((__flagsNul & 0x10L) != 0L)	psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else	psUpdate.setString(iIndex, codCaract);
					++iIndex ;
				}
				if ((__flagsMod & 0x20L) != 0L)
				{
					if ((__flagsNul & 0x20L) != 0L)	psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else	psUpdate.setString(iIndex, desCaract);
					++iIndex ;
				}
				// The lock cycles through 1..99: 5 becomes 6, 99 becomes 1, and any value above 99
				// also becomes 1.
				if (optimistLock<99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock = 1;
				// After the SET values come the new lock, then the id and the current lock, for
				// the trailing "ID_PROD_TIPO_CARACT=? AND OPTIMIST_LOCK=?".
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex ++;
				psUpdate.setLong(iIndex, idProdTipoCaract);
				iIndex ++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row with this id still has this lock; the exception leaves
				// the in-memory lock and modified flags unchanged.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_TIPO_CARACT");
				}
			}
			finally
			{
				if (psUpdate != null) psUpdate.close();
			}
			// Runs only after success, so the object holds the lock value now in the row and a
			// second update can match it.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	
	/**
	 * Matches on the in-memory id and lock; zero rows deleted raises
	 * GcgcCorruptedRegisterException, as update does.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idProdTipoCaract); iIndex ++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_TIPO_CARACT");
			}
		}
		finally
		{
			if (ps != null) ps.close();
		}
		// Marks every column modified so a later insert of this object writes all its values.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the id; otherwise only the first row returned is loaded.
	 */
	public static CenopeProdTipoCaract read(Connection _connection, long _idProdTipoCaract) throws SQLException
	{
		CenopeProdTipoCaract refCenopeProdTipoCaract = new CenopeProdTipoCaract();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idProdTipoCaract); iIndex ++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeProdTipoCaract.loadResultSet(rs);
		}
		else
		{
			refCenopeProdTipoCaract = null;
		}
		// Per JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenopeProdTipoCaract;
	}
	
	/**
	 * Reads by column name from the current row. Each wasNull call directly follows its getter, so
	 * it sets or clears the matching null bit. Clearing the modified flags at the end makes the
	 * loaded object count as unchanged.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idProdTipoCaract = _rs.getLong("ID_PROD_TIPO_CARACT");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x01L : __flagsNul & 0xfeL);
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x02L : __flagsNul & 0xfdL);
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		// wasNull reports on the last getDate call made above, which is the second call when a
		// value exists and the first when it is null.
		__flagsNul = (byte) (_rs.wasNull() ?__flagsNul | 0x04L : __flagsNul & 0xfbL);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x08L : __flagsNul & 0xf7L);
		codCaract = _rs.getString("COD_CARACT");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x10L : __flagsNul & 0xefL);
		desCaract = _rs.getString("DES_CARACT");
		__flagsNul = (byte) (_rs.wasNull() ? __flagsNul | 0x20L : __flagsNul & 0xdfL);
		
		this.resetModifiedFlags();
	}

	/**
	 * Null or blank _where or _sort skips that clause. Example: "COD_CARACT='A'" and "DES_CARACT"
	 * give "SELECT * FROM CENOPE_PROD_TIPO_CARACT WHERE COD_CARACT='A'  ORDER BY DES_CARACT ".
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROD_TIPO_CARACT ";
		if (_where != null && _where.trim().length() > 0)	
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)	
			query += " ORDER BY " +_sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Vector myCenopeProdTipoCaractes = new Vector();
		while (ls_rs.next()) {
			CenopeProdTipoCaract myCenopeProdTipoCaract = new CenopeProdTipoCaract();
			
			myCenopeProdTipoCaract.loadResultSet(ls_rs);
			
			myCenopeProdTipoCaractes.addElement(myCenopeProdTipoCaract);
		}
		ls_rs.close();
		myStatement.close();
		
		return myCenopeProdTipoCaractes;
	}
	
	/**
	 * Builds the same query as search but returns at once with the statement still open; the
	 * caller must call close on the iterator to release the statement and result set.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROD_TIPO_CARACT ";
		if (_where != null && _where.trim().length() > 0)	
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)	
			query += " ORDER BY " +_sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ISQLIterator itCenopeProdTipoCaractes = new SQLIterator(ls_rs);
		return itCenopeProdTipoCaractes;
	}
	
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_TIPO_CARACT ";
		if (_where != null && _where.trim().length() > 0)	
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so next is called without a check.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	/**
	 * SUM over no matching rows gives SQL NULL, which getDouble returns as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROD_TIPO_CARACT ";
		if (_where != null && _where.trim().length() > 0)	
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	/**
	 * BigDecimal results become Double and Timestamp results become java.sql.Date with the same
	 * milliseconds; other types are returned as the driver gives them, and null is returned when
	 * no row comes back.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROD_TIPO_CARACT ";
		if (_where != null && _where.trim().length() > 0)	
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
    
    /**
     * Stores the next value of sequence CENOPE_SEQ_PROD_TIPO_CARACT through the setter, so the id
     * is marked modified and insert includes it.
     */
    public void newId(Connection _connection) throws SQLException
    {
        setIdProdTipoCaract( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_PROD_TIPO_CARACT", this.getClass().getName(), _connection));
    }
    
    /**
     * Borrows a connection from the Pool and returns it in finally, even when fetching the
     * sequence fails.
     */
    public void newId() throws SQLException
    {
    	Pool refPool = Pool.getInstance();
    	Connection conn = null;
    	try {
    		conn = refPool.getConnection();
    		newId(conn);
    	}
    	finally {
    		if (conn != null) refPool.freeConnection(conn);
    	}
    }


	/**
	 * Reads one row ahead: ne records whether the result set is positioned on a row that has not
	 * yet been returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet			rs;
		boolean				ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moving to the first row at construction lets hasNext answer before any call to next.
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
	
		/**
		 * Loads the current row before advancing, so the object returned always matches the row
		 * that hasNext reported.
		 */
		public Object next() throws SQLException
		{
			if (hasNext()) {
				CenopeProdTipoCaract myCenopeProdTipoCaract = new CenopeProdTipoCaract();
				
				myCenopeProdTipoCaract.loadResultSet(rs);
				ne = rs.next();
				return myCenopeProdTipoCaract;
			} else {
				throw new NoSuchElementException(); 
			}
		}
		
		public void close() throws SQLException
		{
			// The statement is taken before the result set is closed, because it is reached
			// through the result set and both must be closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
