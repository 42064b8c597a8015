/*
 * Maps one row of CENOPE_PTCC_CONFIG_ESTADOS to an object and moves it to and from the database
 * through JDBC. Two bit masks track each column: one records whether the value is SQL NULL, the
 * other whether it changed since the last load or write. Setters update both masks, while
 * loadResultSet and successful writes clear the change mask. insert and update build their SQL
 * from the changed columns only and bind parameters in the same fixed column order used to build
 * the text, while insertAll writes all seven columns. OPTIMIST_LOCK is a version counter: inserts
 * write 1, each update advances it and matches the old value in its WHERE clause, and delete also
 * requires it to match.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances start with every column null and none changed; an object built with setters or loaded
 * from a row is persisted with insert, insertAll, update or delete on a caller-supplied
 * Connection, which these methods neither commit nor close.
 */
public class CenopePtccConfigEstados
{
	// constants for the SQL sentences to be used
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_CONFIG_ESTADOS(ID_PTCC_CONFIG_ESTADO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_PTCC_ESTADO,IND_RELATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the id and the version still match, so a row changed by another
	 * writer since it was read is left in place and zero rows are reported.
	 */
	private static final String SQL_DELETE    = "DELETE FROM CENOPE_PTCC_CONFIG_ESTADOS WHERE ID_PTCC_CONFIG_ESTADO=? AND OPTIMIST_LOCK=?";
	/**
	 * Single-row lookup by primary key used by read; with SELECT * loadResultSet finds the columns
	 * by name, not by position.
	 */
	private static final String SQL_READ      = "SELECT * FROM CENOPE_PTCC_CONFIG_ESTADOS WHERE ID_PTCC_CONFIG_ESTADO=?";

	// fields of the entity
	private long idPtccConfigEstado;
	/**
	 * Raw value; may hold null or the text "null", both of which getCodUsuarioAct turns into an
	 * empty string.
	 */
	private String codUsuarioAct;
	/**
	 * Whether this keeps a time of day depends on which setter stored it, setFecHorAct or
	 * setFecHorActExtended.
	 */
	private java.sql.Date fecHorAct;
	/**
	 * Row version, cycled from 1 to 99 by update; it is only ever sent as the last parameter of
	 * insert, insertAll, update and delete, never through the changed-column lists.
	 */
	private long optimistLock;
	private String codNodoAsociado;
	private long idPtccEstado;
	/**
	 * Written to the database as integer 1 or 0 and read back with getBoolean.
	 */
	private boolean indRelatorio;

	// modified and nullable flags, one bit per field
	private byte __flagsNul = (byte)0xFF;
	/**
	 * Both masks share one bit layout: 0x01 idPtccConfigEstado, 0x02 codUsuarioAct, 0x04
	 * fecHorAct, 0x08 optimistLock, 0x10 codNodoAsociado, 0x20 idPtccEstado, 0x40 indRelatorio.
	 * __flagsNul starts with every bit set, so a fresh object reports every column as null until a
	 * setter or loadResultSet clears the bit. __flagsMod starts at zero, so insert and update
	 * write no column but OPTIMIST_LOCK until a setter marks one.
	 */
	private byte __flagsMod = (byte)0x00;

	public long getIdPtccConfigEstado()
	{
		return idPtccConfigEstado;
	}

	public void setIdPtccConfigEstado( long _idPtccConfigEstado)
	{
		idPtccConfigEstado = _idPtccConfigEstado;
		// The mask is widened to long for the OR and cast back; every bit used is at most 0x40, so
		// the byte keeps the result intact. Marking the field changed and clearing its null bit
		// together makes the next insert or update bind this value.
		__flagsMod = (byte)((long)__flagsMod | 0x01L);
		__flagsNul = (byte)(__flagsNul & ~0x01);
	}

	public void setNullIdPtccConfigEstado()
	{
		// The zero only fills the primitive; the null bit set below makes insert and update bind
		// SQL NULL instead.
		idPtccConfigEstado = 0;
		__flagsMod = (byte)((long)__flagsMod | 0x01L);
		__flagsNul = (byte)(__flagsNul | 0x01L);
	}

	public static double sumIdPtccConfigEstado( Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_PTCC_CONFIG_ESTADO");
	}

	public boolean isNullIdPtccConfigEstado()
	{
		return (__flagsNul & 0x01L) != 0;
	}

	/**
	 * Returns an empty string both for a null field and for the literal text "null", so those
	 * cannot be told apart from a real empty value here; isNullCodUsuarioAct reads the null bit
	 * instead.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct( String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		__flagsMod = (byte)((long)__flagsMod | 0x02L);
		// The null bit follows the argument, so passing null here leaves the masks exactly as
		// setNullCodUsuarioAct would.
		__flagsNul = (byte)(codUsuarioAct == null ? __flagsNul | 0x02 : __flagsNul & ~0x02);
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		__flagsMod = (byte)((long)__flagsMod | 0x02L);
		__flagsNul = (byte)(__flagsNul | 0x02L);
	}

	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 0x02L) != 0;
	}

	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct( java.sql.Date _fecHorAct)
	{
		// Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the null bit is
		// computed from that stored result rather than from the argument.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct);
		__flagsMod = (byte)((long)__flagsMod | 0x04L);
		__flagsNul = (byte)(fecHorAct == null ? __flagsNul | 0x04 : __flagsNul & ~0x04);
	}

	/**
	 * Keeps the Date exactly as given, time part included; copy uses this variant, so a duplicate
	 * holds the same instant.
	 */
	public void setFecHorActExtended( java.sql.Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		__flagsMod = (byte)((long)__flagsMod | 0x04L);
		__flagsNul = (byte)(fecHorAct == null ? __flagsNul | 0x04 : __flagsNul & ~0x04);
	}

	public void setNullFecHorAct()
	{
		fecHorAct = null;
		__flagsMod = (byte)((long)__flagsMod | 0x04L);
		__flagsNul = (byte)(__flagsNul | 0x04L);
	}

	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 0x04L) != 0;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Usually set by the persistence methods themselves; a value set by hand is what update and
	 * delete then compare against in their WHERE clause.
	 */
	public void setOptimistLock( long _optimistLock)
	{
		optimistLock = _optimistLock;
		__flagsMod = (byte)((long)__flagsMod | 0x08L);
		__flagsNul = (byte)(__flagsNul & ~0x08);
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		__flagsMod = (byte)((long)__flagsMod | 0x08L);
		__flagsNul = (byte)(__flagsNul | 0x08L);
	}

	public static double sumOptimistLock( Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 0x08L) != 0;
	}

	/**
	 * Same empty-string mapping as getCodUsuarioAct, for both null and the text "null".
	 */
	public String getCodNodoAsociado()
	{
		if (codNodoAsociado == null)
			return "";
		if (codNodoAsociado.equals("null"))
			return "";
		return codNodoAsociado;
	}

	public void setCodNodoAsociado( String _codNodoAsociado)
	{
		codNodoAsociado = _codNodoAsociado;
		__flagsMod = (byte)((long)__flagsMod | 0x10L);
		__flagsNul = (byte)(codNodoAsociado == null ? __flagsNul | 0x10 : __flagsNul & ~0x10);
	}

	public void setNullCodNodoAsociado()
	{
		codNodoAsociado = null;
		__flagsMod = (byte)((long)__flagsMod | 0x10L);
		__flagsNul = (byte)(__flagsNul | 0x10L);
	}

	public boolean isNullCodNodoAsociado()
	{
		return (__flagsNul & 0x10L) != 0;
	}

	public long getIdPtccEstado()
	{
		return idPtccEstado;
	}

	public void setIdPtccEstado( long _idPtccEstado)
	{
		idPtccEstado = _idPtccEstado;
		__flagsMod = (byte)((long)__flagsMod | 0x20L);
		__flagsNul = (byte)(__flagsNul & ~0x20);
	}

	public void setNullIdPtccEstado()
	{
		idPtccEstado = 0;
		__flagsMod = (byte)((long)__flagsMod | 0x20L);
		__flagsNul = (byte)(__flagsNul | 0x20L);
	}

	public static double sumIdPtccEstado( Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria( _connection, _where, "ID_PTCC_ESTADO");
	}

	public boolean isNullIdPtccEstado()
	{
		return (__flagsNul & 0x20L) != 0;
	}

	public boolean getIndRelatorio()
	{
		return indRelatorio;
	}

	public void setIndRelatorio( boolean _indRelatorio)
	{
		indRelatorio = _indRelatorio;
		__flagsMod = (byte)((long)__flagsMod | 0x40L);
		__flagsNul = (byte)(__flagsNul & ~0x40);
	}

	public void setNullIndRelatorio()
	{
		indRelatorio = false;
		__flagsMod = (byte)((long)__flagsMod | 0x40L);
		__flagsNul = (byte)(__flagsNul | 0x40L);
	}

	public static double sumIndRelatorio( Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria( _connection, _where, "IND_RELATORIO");
	}

	public boolean isNullIndRelatorio()
	{
		return (__flagsNul & 0x40L) != 0;
	}


	/**
	 * Every field goes through a setter or a setNull method, so the copy has all seven change bits
	 * set and a following insert writes every column, id included. String fields are read through
	 * their getters, so a stored text "null" arrives as "" and counts as not null; for example
	 * codUsuarioAct = "null" becomes "" in the copy. optimistLock is carried over, but insert
	 * would replace it with 1.
	 */
	public CenopePtccConfigEstados copy()
	{
		CenopePtccConfigEstados newObj = new CenopePtccConfigEstados();
		if ((__flagsNul & 0x01L) != 0)
			newObj.setNullIdPtccConfigEstado();
		else
			newObj.setIdPtccConfigEstado( getIdPtccConfigEstado());
		if ((__flagsNul & 0x02L) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct( getCodUsuarioAct());
		if ((__flagsNul & 0x04L) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended( getFecHorAct());
		if ((__flagsNul & 0x08L) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock());
		if ((__flagsNul & 0x10L) != 0)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado( getCodNodoAsociado());
		if ((__flagsNul & 0x20L) != 0)
			newObj.setNullIdPtccEstado();
		else
			newObj.setIdPtccEstado( getIdPtccEstado());
		if ((__flagsNul & 0x40L) != 0)
			newObj.setNullIndRelatorio();
		else
			newObj.setIndRelatorio( getIndRelatorio());
		return newObj;
	}

	/**
	 * Clears bits 0x01 to 0x40 one by one and leaves the null bits untouched; it runs after each
	 * successful write and after loading a row, so the object then counts as matching the
	 * database.
	 */
	protected void resetModifiedFlags()
	{
		__flagsMod = (byte)((long)__flagsMod & ~0x01L);
		__flagsMod = (byte)((long)__flagsMod & ~0x02L);
		__flagsMod = (byte)((long)__flagsMod & ~0x04L);
		__flagsMod = (byte)((long)__flagsMod & ~0x08L);
		__flagsMod = (byte)((long)__flagsMod & ~0x10L);
		__flagsMod = (byte)((long)__flagsMod & ~0x20L);
		__flagsMod = (byte)((long)__flagsMod & ~0x40L);
	}

	/**
	 * Marks all seven columns as changed, so a later insert or update sends every column.
	 */
	protected void setModifiedFlags()
	{
		__flagsMod = (byte)((long)__flagsMod | 0x01L);
		__flagsMod = (byte)((long)__flagsMod | 0x02L);
		__flagsMod = (byte)((long)__flagsMod | 0x04L);
		__flagsMod = (byte)((long)__flagsMod | 0x08L);
		__flagsMod = (byte)((long)__flagsMod | 0x10L);
		__flagsMod = (byte)((long)__flagsMod | 0x20L);
		__flagsMod = (byte)((long)__flagsMod | 0x40L);
	}

	/**
	 * Builds an INSERT over only the columns whose change bit is set, plus OPTIMIST_LOCK, which is
	 * always added last with value 1. With only the id and idPtccEstado set, for example, the text
	 * is INSERT INTO CENOPE_PTCC_CONFIG_ESTADOS(
	 * "ID_PTCC_CONFIG_ESTADO","ID_PTCC_ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?). Omitted columns
	 * are filled by the database's own defaults.
	 */
	public boolean insert( Connection _connection)
		throws SQLException
	{
		// The initial capacities are sizing hints only; the buffers grow when needed.
		StringBuffer strColumns = new StringBuffer( 125);
		StringBuffer strValues = new StringBuffer( 21);
		// Separator written before each item: a space before the first and a comma after that, so
		// no trailing comma has to be trimmed.
		char cFirstTime = ' ';
		if ((__flagsMod & 0x01L) != 0)
		{
			strColumns.append( cFirstTime);
			strColumns.append( '"');
			strColumns.append( "ID_PTCC_CONFIG_ESTADO");
			strColumns.append( '"');
			strValues.append( cFirstTime);
			strValues.append( '?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x02L) != 0)
		{
			strColumns.append( cFirstTime);
			strColumns.append( '"');
			strColumns.append( "COD_USUARIO_ACT");
			strColumns.append( '"');
			strValues.append( cFirstTime);
			strValues.append( '?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x04L) != 0)
		{
			strColumns.append( cFirstTime);
			strColumns.append( '"');
			strColumns.append( "FEC_HOR_ACT");
			strColumns.append( '"');
			strValues.append( cFirstTime);
			strValues.append( '?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x10L) != 0)
		{
			strColumns.append( cFirstTime);
			strColumns.append( '"');
			strColumns.append( "COD_NODO_ASOCIADO");
			strColumns.append( '"');
			strValues.append( cFirstTime);
			strValues.append( '?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x20L) != 0)
		{
			strColumns.append( cFirstTime);
			strColumns.append( '"');
			strColumns.append( "ID_PTCC_ESTADO");
			strColumns.append( '"');
			strValues.append( cFirstTime);
			strValues.append( '?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x40L) != 0)
		{
			strColumns.append( cFirstTime);
			strColumns.append( '"');
			strColumns.append( "IND_RELATORIO");
			strColumns.append( '"');
			strValues.append( cFirstTime);
			strValues.append( '?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK has no change check and is appended even when no other column changed,
		// which gives a one-column insert.
		strColumns.append( cFirstTime);
		strColumns.append( '"');
		strColumns.append( "OPTIMIST_LOCK");
		strColumns.append( '"');
		strValues.append( cFirstTime);
		strValues.append( '?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer( 50 + strColumns.length() + strValues.length());
		strSentence.append( "INSERT INTO CENOPE_PTCC_CONFIG_ESTADOS(");
		strSentence.append( strColumns);
		strSentence.append( ") VALUES (");
		strSentence.append( strValues);
		strSentence.append( ")");
		PreparedStatement ps = null;
		// Parameters must be bound in exactly the order the columns were appended above; each
		// branch advances iIndex only when its column was included.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( strSentence.toString());
			if ((__flagsMod & 0x01L) != 0)
			{
				if ((__flagsNul & 0x01L) != 0)
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong( iIndex, idPtccConfigEstado);
				++iIndex;
			}
			if ((__flagsMod & 0x02L) != 0)
			{
				if ((__flagsNul & 0x02L) != 0)
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString( iIndex, codUsuarioAct);
				++iIndex;
			}
			// A non-null date is sent as a Timestamp, so any time part stored by
			// setFecHorActExtended reaches the column.
			if ((__flagsMod & 0x04L) != 0)
			{
				if ((__flagsNul & 0x04L) != 0)
					ps.setNull( iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod & 0x10L) != 0)
			{
				if ((__flagsNul & 0x10L) != 0)
					ps.setNull( iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString( iIndex, codNodoAsociado);
				++iIndex;
			}
			if ((__flagsMod & 0x20L) != 0)
			{
				if ((__flagsNul & 0x20L) != 0)
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong( iIndex, idPtccEstado);
				++iIndex;
			}
			if ((__flagsMod & 0x40L) != 0)
			{
				if ((__flagsNul & 0x40L) != 0)
					ps.setNull( iIndex, java.sql.Types.NUMERIC);
				else
					ps.setInt( iIndex, indRelatorio ? 1 : 0);
				++iIndex;
			}
			// The last placeholder is always OPTIMIST_LOCK. The object's version is set to 1
			// before executing, so if executeUpdate throws, the field already holds 1 while the
			// change bits stay set.
			ps.setLong( iIndex, 1);
			setOptimistLock( 1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate returned normally; the row count is not checked.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seven columns through the fixed SQL_INSERT_ALL and ignores the change bits,
	 * binding SQL NULL wherever a null bit is set. Binding order must match that column list, with
	 * OPTIMIST_LOCK last and always 1.
	 */
	public boolean insertAll( Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_INSERT_ALL);
			if ((__flagsNul & 0x01L) != 0)
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong( iIndex, idPtccConfigEstado);
			++iIndex;
			if ((__flagsNul & 0x02L) != 0)
				ps.setNull( iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString( iIndex, codUsuarioAct);
			++iIndex;
			// A cleared null bit implies fecHorAct is non-null, because the setters and
			// loadResultSet keep the two in step.
			if ((__flagsNul & 0x04L) != 0)
				ps.setNull( iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime()));
			++iIndex;
			if ((__flagsNul & 0x10L) != 0)
				ps.setNull( iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString( iIndex, codNodoAsociado);
			++iIndex;
			if ((__flagsNul & 0x20L) != 0)
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong( iIndex, idPtccEstado);
			++iIndex;
			if ((__flagsNul & 0x40L) != 0)
				ps.setNull( iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt( iIndex, indRelatorio ? 1 : 0);
			++iIndex;
			ps.setLong( iIndex, 1);
			setOptimistLock( 1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Issues an UPDATE only when at least one column besides OPTIMIST_LOCK changed; otherwise it
	 * runs no SQL, leaves the version alone and still returns true. The WHERE clause requires the
	 * stored OPTIMIST_LOCK to equal the object's current value. A row already updated by another
	 * writer therefore matches nothing, and GcgcCorruptedRegisterException is thrown.
	 */
	public boolean update( Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer( 139);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if ((__flagsMod & 0x01L) != 0)
		{
			strSet.append( cFirstTime);
			strSet.append( "ID_PTCC_CONFIG_ESTADO");
			strSet.append( "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x02L) != 0)
		{
			strSet.append( cFirstTime);
			strSet.append( "COD_USUARIO_ACT");
			strSet.append( "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x04L) != 0)
		{
			strSet.append( cFirstTime);
			strSet.append( "FEC_HOR_ACT");
			strSet.append( "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x10L) != 0)
		{
			strSet.append( cFirstTime);
			strSet.append( "COD_NODO_ASOCIADO");
			strSet.append( "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x20L) != 0)
		{
			strSet.append( cFirstTime);
			strSet.append( "ID_PTCC_ESTADO");
			strSet.append( "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x40L) != 0)
		{
			strSet.append( cFirstTime);
			strSet.append( "IND_RELATORIO");
			strSet.append( "=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK=? is always the last SET item, followed by the two WHERE parameters, so
		// the statement takes the changed-column count plus 3 parameters.
		strSet.append( cFirstTime);
		strSet.append( "OPTIMIST_LOCK");
		strSet.append( "=?");
		// A change to optimistLock alone does not count, since bit 0x08 is never tested when
		// building the SET list.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer( 88 + strSet.length());
			strSentence.append( "UPDATE CENOPE_PTCC_CONFIG_ESTADOS SET ");
			strSentence.append( strSet);
			strSentence.append( " WHERE ID_PTCC_CONFIG_ESTADO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement( strSentence.toString());
				if ((__flagsMod & 0x01L) != 0)
				{
					if ((__flagsNul & 0x01L) != 0)
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong( iIndex, idPtccConfigEstado);
					++iIndex;
				}
				if ((__flagsMod & 0x02L) != 0)
				{
					if ((__flagsNul & 0x02L) != 0)
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString( iIndex, codUsuarioAct);
					++iIndex;
				}
				if ((__flagsMod & 0x04L) != 0)
				{
					if ((__flagsNul & 0x04L) != 0)
						psUpdate.setNull( iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime()));
					++iIndex;
				}
				if ((__flagsMod & 0x10L) != 0)
				{
					if ((__flagsNul & 0x10L) != 0)
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString( iIndex, codNodoAsociado);
					++iIndex;
				}
				if ((__flagsMod & 0x20L) != 0)
				{
					if ((__flagsNul & 0x20L) != 0)
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong( iIndex, idPtccEstado);
					++iIndex;
				}
				if ((__flagsMod & 0x40L) != 0)
				{
					if ((__flagsNul & 0x40L) != 0)
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setInt( iIndex, indRelatorio ? 1 : 0);
					++iIndex;
				}
				// The version wraps within 1..99: 5 becomes 6, 99 becomes 1, and 0 as on a fresh
				// object becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong( iIndex, lNextOptimistLock);
				++iIndex;
				// The WHERE id comes from the field as it is now; if setIdPtccConfigEstado changed
				// it, the statement looks for a row with the new id.
				psUpdate.setLong( iIndex, idPtccConfigEstado);
				++iIndex;
				psUpdate.setLong( iIndex, optimistLock);
				// Zero rows means no row had this id with the old version; the exception is thrown
				// before the version or change bits are touched, so the object stays as it was.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_CONFIG_ESTADOS");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Only after a successful write does the object take the new version, which the next
			// update or delete must match.
			setOptimistLock( lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if its id and version still match the object, otherwise
	 * GcgcCorruptedRegisterException is raised. Afterwards every change bit is set, so the same
	 * object can be written back whole with insert.
	 */
	public boolean delete( Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_DELETE);
			ps.setLong( iIndex, idPtccConfigEstado);
			++iIndex;
			ps.setLong( iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PTCC_CONFIG_ESTADOS");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has the given id; closing the statement also
	 * closes its result set under JDBC rules.
	 */
	public static CenopePtccConfigEstados read( Connection _connection, long _idPtccConfigEstado)
		throws SQLException
	{
		CenopePtccConfigEstados refCenopePtccConfigEstados = new CenopePtccConfigEstados();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement( SQL_READ);
		ps.setLong( iIndex, _idPtccConfigEstado);
		++iIndex;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopePtccConfigEstados.loadResultSet(rs);
		else
			refCenopePtccConfigEstados = null;
		ps.close();
		return refCenopePtccConfigEstados;
	}

	/**
	 * Reads the current row by column name and sets each null bit from wasNull right after that
	 * column's read. wasNull reports only the most recent getter, so each flag line must stay
	 * directly after its read. Change bits are cleared at the end, so an update right after a load
	 * sends nothing.
	 */
	public void loadResultSet( ResultSet _rs)
		throws SQLException
	{
		idPtccConfigEstado = _rs.getLong( "ID_PTCC_CONFIG_ESTADO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x01 : __flagsNul & ~0x01);
		codUsuarioAct = _rs.getString( "COD_USUARIO_ACT");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x02 : __flagsNul & ~0x02);
		// getDate is called a second time when the value is non-null, and wasNull below reports on
		// that last call.
		if (_rs.getDate( "FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date( _rs.getDate( "FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x04 : __flagsNul & ~0x04);
		optimistLock = _rs.getLong( "OPTIMIST_LOCK");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x08 : __flagsNul & ~0x08);
		codNodoAsociado = _rs.getString( "COD_NODO_ASOCIADO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x10 : __flagsNul & ~0x10);
		idPtccEstado = _rs.getLong( "ID_PTCC_ESTADO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x20 : __flagsNul & ~0x20);
		indRelatorio = _rs.getBoolean( "IND_RELATORIO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x40 : __flagsNul & ~0x40);
		resetModifiedFlags();
	}

	/**
	 * Appends _where and _sort verbatim after WHERE and ORDER BY, skipping either when null or
	 * blank. Every matching row is loaded into memory before returning, and no match gives an
	 * empty Vector.
	 */
	public static Vector search( Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query);
		Vector myCenopePtccConfigEstadoses = new Vector();
		while (ls_rs.next())
		{
			CenopePtccConfigEstados myCenopePtccConfigEstados = new CenopePtccConfigEstados();
			myCenopePtccConfigEstados.loadResultSet( ls_rs);
			myCenopePtccConfigEstadoses.addElement( myCenopePtccConfigEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccConfigEstadoses;
	}

	/**
	 * Same query building as search, but rows are loaded one at a time; the statement stays open,
	 * and the returned iterator's close method is what closes the result set and the statement.
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query);
		ISQLIterator itCenopePtccConfigEstadoses = new SQLIterator( ls_rs);
		return itCenopePtccConfigEstadoses;
	}

	/**
	 * COUNT(*) always yields one row, so the single next() call lands on it, and no matches return
	 * 0.
	 */
	public static long countByCriteria( Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong( "RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName is placed into the SQL as text. SUM over no rows is SQL NULL, which getDouble
	 * turns into 0, so an empty match and a real zero total look the same.
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble( "SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs _function over _columnName and returns null when there is no row or the result is SQL
	 * NULL. A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with the
	 * same milliseconds; any other type is returned as the driver gives it.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CONFIG_ESTADOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject( "CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double( ((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new java.sql.Date( ((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria( Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria( Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria( _connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENOPE_SEQ_PTCC_CONFIG_ESTADOS sequence from the default
	 * generator, passing this class name. The value is stored through the setter, so the id is
	 * marked changed and non-null for the following insert.
	 */
	public void newId( Connection _connection)
		throws SQLException
	{
		setIdPtccConfigEstado( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_PTCC_CONFIG_ESTADOS", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from Pool for the sequence call and hands it back in finally, even when
	 * the call fails.
	 */
	public void newId()
		throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId( conn);
		} finally {
			if (conn != null)
				refPool.freeConnection( conn);
		}
	}

	/**
	 * Read-ahead cursor over a search result, where ne records whether the ResultSet sits on an
	 * unread row. The constructor already moves to the first row, so an empty result makes hasNext
	 * false at once.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator( ResultSet _rs)
			throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext()
			throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row, then advances, so hasNext reflects the row after the one
		 * returned; once the rows are exhausted it throws NoSuchElementException.
		 */
		public Object next()
			throws SQLException
		{
			if (hasNext())
			{
				CenopePtccConfigEstados myCenopePtccConfigEstados = new CenopePtccConfigEstados();
				myCenopePtccConfigEstados.loadResultSet( rs);
				ne = rs.next();
				return myCenopePtccConfigEstados;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close()
			throws SQLException
		{
			// The statement is fetched before the result set is closed, since JDBC methods on a
			// closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
