/*
 * Maps one row of the CENOPE_RELA_CONFIG_COLOR table onto an object with six columns, each held as
 * a value plus a null flag and a modified flag. Setters and loadResultSet keep those flags
 * current. insert and update build their SQL from only the modified columns and bind the
 * parameters in that same fixed column order, then clear the flags. OPTIMIST_LOCK acts as a
 * version counter: insert sets it to 1, update advances it and matches the old value, and delete
 * also matches it, so a stale object gets GcgcCorruptedRegisterException. Static helpers run
 * SELECT, COUNT, SUM, MIN and MAX with a caller-supplied WHERE fragment, and they return either a
 * Vector of loaded objects or an iterator that loads them one row at a time.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Encapsula la tabla CENOPE_RELA_CONFIG_COLOR.
 */
public class CenopeRelaConfigColor
{
	/**
	 * The six placeholders are bound by insertAll in exactly this column order, so reordering the
	 * columns here requires reordering the bindings there.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_CONFIG_COLOR(ID_RELA_CONFIG_COLOR,COD_TIPO_EV_ACT,COLOR,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	/**
	 * The row must match both the key and the lock value held by the object, so a row changed
	 * since it was read affects zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_CONFIG_COLOR WHERE ID_RELA_CONFIG_COLOR=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_CONFIG_COLOR WHERE ID_RELA_CONFIG_COLOR=?";

	/**
	 * Each column is kept as three fields: the value, a Null flag that starts true so an unset
	 * column counts as null, and a Modified flag that insert and update use to choose which
	 * columns to write.
	 */
	private long idRelaConfigColor;
	private boolean idRelaConfigColorNull = true;
	private boolean idRelaConfigColorModified = false;

	private String codTipoEvAct;
	private boolean codTipoEvActNull = true;
	private boolean codTipoEvActModified = false;

	private long color;
	private boolean colorNull = true;
	private boolean colorModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * When this is set through setFecHorActExtended, the time of day is kept, and insert and
	 * update send it as a Timestamp.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Version counter: insert sets it to 1, update moves it from 1 up to 99 and then back to 1,
	 * and update and delete require the stored value to equal this one.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	/**
	 * Obtiene IdRelaConfigColor.
	 */
	public long getIdRelaConfigColor()
	{
		return idRelaConfigColor;
	}
	/**
	 * Establece IdRelaConfigColor.
	 */
	public void setIdRelaConfigColor(long _idRelaConfigColor)
	{
		// The column is marked modified even when the value is unchanged, so the next update
		// writes it anyway.
		idRelaConfigColor = _idRelaConfigColor;
		idRelaConfigColorModified = true;
		idRelaConfigColorNull = false;
	}
	/**
	 * Establece IdRelaConfigColor a nulo.
	 */
	public void setNullIdRelaConfigColor()
	{
		// Null is stored as 0, so the getter returns 0 for both a real zero and a null;
		// isNullIdRelaConfigColor tells them apart.
		idRelaConfigColor = 0;
		idRelaConfigColorModified = true;
		idRelaConfigColorNull = true;
	}
	/**
	 * Obtiene la suma de todos los registros valores para IdRelaConfigColor.
	 */
	public static double sumIdRelaConfigColor(Connection _connection, String _where) throws SQLException
	{
		// Delegates to sumByCriteria with the column name; _where is appended after WHERE exactly
		// as given.
		return sumByCriteria(_connection, _where, "ID_RELA_CONFIG_COLOR");
	}
	/**
	 * Determina si IdRelaConfigColor es nulo.
	 */
	public boolean isNullIdRelaConfigColor()
	{
		return idRelaConfigColorNull;
	}

	/**
	 * Obtiene CodTipoEvAct.
	 */
	public String getCodTipoEvAct()
	{
		// Both a Java null and the literal text "null" come back as "", so only isNullCodTipoEvAct
		// distinguishes a null column.
		if (codTipoEvAct == null)
			return "";
		else if (codTipoEvAct.equals("null"))
			return "";
		return codTipoEvAct;
	}
	/**
	 * Establece CodTipoEvAct.
	 */
	public void setCodTipoEvAct(String _codTipoEvAct)
	{
		codTipoEvAct = _codTipoEvAct;
		codTipoEvActModified = true;
		// A null argument behaves like setNullCodTipoEvAct, because the Null flag follows the
		// stored reference.
		codTipoEvActNull = (codTipoEvAct == null);
	}
	/**
	 * Establece CodTipoEvAct a nulo.
	 */
	public void setNullCodTipoEvAct()
	{
		codTipoEvAct = null;
		codTipoEvActModified = true;
		codTipoEvActNull = true;
	}
	/**
	 * Determina si CodTipoEvAct es nulo.
	 */
	public boolean isNullCodTipoEvAct()
	{
		return codTipoEvActNull;
	}

	/**
	 * Obtiene Color.
	 */
	public long getColor()
	{
		return color;
	}
	/**
	 * Establece Color.
	 */
	public void setColor(long _color)
	{
		color = _color;
		colorModified = true;
		colorNull = false;
	}
	/**
	 * Establece Color a nulo.
	 */
	public void setNullColor()
	{
		color = 0;
		colorModified = true;
		colorNull = true;
	}
	/**
	 * Obtiene la suma de todos los registros valores para Color.
	 */
	public static double sumColor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COLOR");
	}
	/**
	 * Determina si Color es nulo.
	 */
	public boolean isNullColor()
	{
		return colorNull;
	}

	/**
	 * Obtiene CodUsuarioAct.
	 */
	public String getCodUsuarioAct()
	{
		// Same mapping as getCodTipoEvAct: null and "null" both read as "".
		if (codUsuarioAct == null)
			return "";
		else if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}
	/**
	 * Establece CodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}
	/**
	 * Establece CodUsuarioAct a nulo.
	 */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	/**
	 * Determina si CodUsuarioAct es nulo.
	 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	 * Obtiene FecHorAct.
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}
	/**
	 * Establece FecHorAct.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the Null flag follows the helper's result, not the argument.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/**
	 * Establece FecHorAct (considera horas, minutos y segundos).
	 */	
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// The given reference is stored as is, so later changes to that Date object show through
		// this field.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/**
	 * Establece FecHorAct a nulo.
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	/**
	 * Determina si FecHorAct es nulo.
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * Obtiene OptimistLock.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	 * Establece OptimistLock.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 * Establece OptimistLock a nulo.
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Obtiene la suma de todos los registros valores para OptimistLock.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 * Determina si OptimistLock es nulo.
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}


	/**
	 * Copia el objeto.
	 */
	public com.cydenex.ocen.operacion.persistence.CenopeRelaConfigColor copy()
	{
		// Every column goes through a setter or setNull, and both set the Modified flag, so the
		// copy has all flags on whatever the source's flags were; calling insert on the copy
		// writes every column.
		com.cydenex.ocen.operacion.persistence.CenopeRelaConfigColor newObj = new com.cydenex.ocen.operacion.persistence.CenopeRelaConfigColor();
		if (idRelaConfigColorNull)
			newObj.setNullIdRelaConfigColor();
		else
			newObj.setIdRelaConfigColor(getIdRelaConfigColor());
		if (codTipoEvActNull)
			newObj.setNullCodTipoEvAct();
		else
			newObj.setCodTipoEvAct(getCodTipoEvAct());
		if (colorNull)
			newObj.setNullColor();
		else
			newObj.setColor(getColor());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}


	/**
	 * Blanquea las banderas de columnas modificadas.
	 */
	protected void resetModifiedFlags()
	{
		// Called after a successful write or a load, so the next update sends only the changes
		// made after that point.
		idRelaConfigColorModified = false;
		codTipoEvActModified = false;
		colorModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Activa las banderas de columnas modificadas.
	 */
	protected void setModifiedFlags()
	{
		// Used after delete, so inserting the same object again writes every column, not just
		// those changed since the last write.
		idRelaConfigColorModified = true;
		codTipoEvActModified = true;
		colorModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}


	/**
	 * Inserta el objeto.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// The column list and the placeholder list grow in step; the capacities are only sizing
		// hints. cFirstTime starts as a space and becomes a comma after the first column, so no
		// leading comma appears. For example, with only COLOR modified the lists end as '
		// "COLOR","OPTIMIST_LOCK"' and ' ?,?'.
		StringBuffer strColumns = new StringBuffer(97);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';
		if (idRelaConfigColorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_CONFIG_COLOR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipoEvActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_TIPO_EV_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (colorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COLOR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever its flag says, so even an object with nothing
		// modified inserts a row containing just the lock.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_CONFIG_COLOR(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// The bindings test the same flags in the same order as the list built above, and
			// iIndex counts the placeholders, so the two blocks must change together.
			if (idRelaConfigColorModified)
			{
				if (idRelaConfigColorNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaConfigColor);
				++iIndex;
			}
			if (codTipoEvActModified)
			{
				if (codTipoEvActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codTipoEvAct);
				++iIndex;
			}
			if (colorModified)
			{
				if (colorNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, color);
				++iIndex;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				++iIndex;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			// The lock is always inserted as 1, and the object is set to 1 before execution.
			// Because resetModifiedFlags runs only after executeUpdate returns, a failing insert
			// leaves all flags set.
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
		// Success always returns true; any failure surfaces as SQLException instead.
		return true;
	}

	/**
	 * Inserta el objeto forzando todos los campos.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Ignores the Modified flags: all six columns are written, and unset columns are sent
			// as SQL NULL.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idRelaConfigColorNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaConfigColor);
			++iIndex;
			if (codTipoEvActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codTipoEvAct);
			++iIndex;
			if (colorNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, color);
			++iIndex;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			++iIndex;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			++iIndex;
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
	 * Actualiza el objeto. Esta operación es opcional. La clave primaria es obligatoria,
	 * sin embargo, no es mandatorio actualizar todas las columnas. Por default, sólo
	 * se actualizan las columnas que hayan sido modificadas.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// The SET clause lists only the modified columns plus OPTIMIST_LOCK. hasColumnToUpdate
		// ignores the lock, so an object where nothing but the lock changed issues no statement
		// and still returns true.
		StringBuffer strSet = new StringBuffer(109);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idRelaConfigColorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_CONFIG_COLOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoEvActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_EV_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (colorModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COLOR");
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
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_CONFIG_COLOR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_CONFIG_COLOR=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idRelaConfigColorModified)
				{
					if (idRelaConfigColorNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaConfigColor);
					++iIndex;
				}
				if (codTipoEvActModified)
				{
					if (codTipoEvActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codTipoEvAct);
					++iIndex;
				}
				if (colorModified)
				{
					if (colorNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, color);
					++iIndex;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					++iIndex;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				// The next version wraps within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or
				// anything higher becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// The parameter order is the SET values, then the new lock, then the key and the
				// old lock for the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				// The key is bound from the field as it is at call time, including a value just
				// set through setIdRelaConfigColor.
				psUpdate.setLong(iIndex, idRelaConfigColor);
				++iIndex;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means either no row has this key or its stored lock differs. In that
				// case the exception leaves this object's lock and flags untouched.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_COLOR");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// The object takes the new lock only after success, so a second update on the same
			// object matches the row it just wrote.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Borra el objeto. La clave primaria es obligatoria.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Only the key and the current lock are bound; the Null flags play no part, so an
			// unset key is sent as 0.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaConfigColor);
			++iIndex;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_COLOR");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// After a delete every column counts as modified, so a later insert of this object
		// recreates the full row.
		setModifiedFlags();
		return true;
	}
	/**
	 * Lee el objeto (tabla CENOPE_RELA_CONFIG_COLOR). 
	 */
	public static com.cydenex.ocen.operacion.persistence.CenopeRelaConfigColor read(Connection _connection, long _idRelaConfigColor) throws SQLException
	{
		// Returns null when no row has the key; with a match, only the first row is loaded.
		com.cydenex.ocen.operacion.persistence.CenopeRelaConfigColor refCenopeRelaConfigColor = new com.cydenex.ocen.operacion.persistence.CenopeRelaConfigColor();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaConfigColor);
		++iIndex;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeRelaConfigColor.loadResultSet(rs);
		else
			refCenopeRelaConfigColor = null;
		// Under JDBC, closing the statement also closes its ResultSet.
		ps.close();
		return refCenopeRelaConfigColor;
	}

	/**
	 * Carga los datos del objeto directamente del resultado de la consulta.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each wasNull call comes right after its own getter, because wasNull reports only on the
		// most recently read column.
		idRelaConfigColor = _rs.getLong("ID_RELA_CONFIG_COLOR");
		idRelaConfigColorNull = _rs.wasNull();
		codTipoEvAct = _rs.getString("COD_TIPO_EV_ACT");
		codTipoEvActNull = _rs.wasNull();
		color = _rs.getLong("COLOR");
		colorNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// The date is read twice; the second getDate is the last read before wasNull, so
		// fecHorActNull matches that column. The copy keeps only the milliseconds of the returned
		// value.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// Freshly loaded state counts as unmodified, so an immediate update issues no statement.
		resetModifiedFlags();
	}
	/**
	 * Realiza una consulta al destino. Regresa una bolsa con las instancias de la clase.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// _where and _sort are inserted verbatim, and a null or blank value drops its clause. For
		// example, ("COLOR=3", "ID_RELA_CONFIG_COLOR") yields a query with WHERE COLOR=3 ORDER BY
		// ID_RELA_CONFIG_COLOR.
		String query = "SELECT * FROM CENOPE_RELA_CONFIG_COLOR ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeRelaConfigColores = new Vector();
		// Every matching row is loaded into memory before returning; no rows gives an empty
		// Vector, not null.
		while (ls_rs.next())
		{
			CenopeRelaConfigColor myCenopeRelaConfigColor = new CenopeRelaConfigColor();
			myCenopeRelaConfigColor.loadResultSet(ls_rs);
			myCenopeRelaConfigColores.addElement(myCenopeRelaConfigColor);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaConfigColores;
	}
	/**
	 * Realiza una consulta al destino. Regresa un iterador para navegar por el resultado.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		// The statement and result set stay open for the returned iterator; the caller must call
		// its close method, which closes both.
		String query = "SELECT * FROM CENOPE_RELA_CONFIG_COLOR ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaConfigColores = new SQLIterator(ls_rs);
		return itCenopeRelaConfigColores;
	}
	/**
	 * Obtiene el número de registros que regresa una consulta.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONFIG_COLOR ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) without GROUP BY always yields exactly one row, so the result of next is not
		// checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Obtiene la sumatoria de los datos de un campo que regresa una consulta.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// SUM over no rows is SQL NULL, which getDouble returns as 0.0, so an empty match and a
		// true zero look the same.
		String query = "SELECT SUM(" + _columnName+ ") AS SUMATORY FROM CENOPE_RELA_CONFIG_COLOR ";
		if ((_where != null) && (_where.trim().length() > 0))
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
	 * Ejecuta una función en SQL sobre el campo en el criterio establecido. Regresa un objeto
	 * que podría ser de tipo String, Number ó Date
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// _function and _columnName are concatenated into the SQL. A BigDecimal result is turned
		// into a Double and a Timestamp into java.sql.Date; other types are returned as the driver
		// gives them, and a NULL aggregate gives null.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_CONFIG_COLOR ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Obtiene el máximo valor de un campo que regresa una consulta. La clase que regresa depende
	 * del tipo de dato de la columna.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Obtiene el mínimo valor de un campo que regresa una consulta. La clase que regresa depende
	 * del tipo de dato de la columna.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Agrega un nuevo id de la secuencia CENOPE_SEQ_RELA_CONFIG_COLOR.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		// Takes the next value of the fixed sequence from the default generator, passing the class
		// name, and stores it through the setter so the key is marked modified for the next
		// insert.
		setIdRelaConfigColor(SequenceGeneratorManager.getInstance().getDefaultGenerator()
			.getSequence("CENOPE_SEQ_RELA_CONFIG_COLOR", getClass().getName(), _connection));
	}
	/**
	 * Agrega un nuevo id de la secuencia CENOPE_SEQ_RELA_CONFIG_COLOR.
	 * Este método se encarga de regresar y liberar conexiones al pool automáticamente.
	 */
	public void newId() throws SQLException
	{
		// Borrows a pooled connection and, in the finally block, hands it back even when drawing
		// from the sequence fails.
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
	 * Iterador para navegar por los resultados de una consulta.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while the cursor rests on a row that next has not yet returned.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// The constructor advances to the first row right away, so hasNext answers without
			// moving the cursor, and an empty result reports false from the start.
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeRelaConfigColor myCenopeRelaConfigColor = new CenopeRelaConfigColor();
				myCenopeRelaConfigColor.loadResultSet(rs);
				// The cursor advances only after the current row is loaded, which leaves ne ready
				// for the next hasNext call.
				ne = rs.next();
				return myCenopeRelaConfigColor;
			}
			// Calling next after the last row throws instead of returning null.
			throw new NoSuchElementException();
		}
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, so that both can then be
			// closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
