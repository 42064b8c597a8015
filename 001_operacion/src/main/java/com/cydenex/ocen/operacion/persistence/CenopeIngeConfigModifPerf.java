/*
 * Maps one row of CENOPE_INGE_CONFIG_MODIF_PERF, keyed by ID_INGE_ESTADO plus ID_PERFIL, to an
 * object and runs its insert, update, delete and read statements. Every column is held as a value
 * plus a Null flag and a Modified flag. Setters raise the Modified flag, insert and update build
 * their SQL from the raised flags, and load, insert and update clear them again. An OPTIMIST_LOCK
 * counter is written as 1 on insert, stepped on each update and matched in the update and delete
 * WHERE clauses, so a row changed since it was read is not overwritten. Static helpers search,
 * count, sum and take MAX/MIN over rows picked by a caller-supplied WHERE fragment.
 */
package com.cydenex.ocen.operacion.persistence;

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

public class CenopeIngeConfigModifPerf
{

	/**
	 * Placeholder order must match the binding order in insertAll: the seven data columns, then
	 * FEC_HOR_ACT, then OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_CONFIG_MODIF_PERF(ID_INGE_ESTADO,ID_PERFIL,CAMPO_BASICO,CAMPO_ESTRUCTURAL,CAMPO_AUX_PROPIO,ENTIDAD_EXT,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	/**
	 * A row is deleted only when its stored lock still equals the lock this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_CONFIG_MODIF_PERF WHERE ID_INGE_ESTADO=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_CONFIG_MODIF_PERF WHERE ID_INGE_ESTADO=? AND ID_PERFIL=?";

/***********************************************************/
/*                 	DECLARACION DE CAMPOS 				   */
/***********************************************************/

	private long idIngeEstado;
	/**
	 * For every column the Null flag starts true and the Modified flag starts false. A fresh
	 * object therefore contributes no data columns to insert or update until a setter or setNull
	 * method marks them.
	 */
	private boolean idIngeEstadoNull = true;
	private boolean idIngeEstadoModified = false;

	private long idPerfil;
	private boolean idPerfilNull = true;
	private boolean idPerfilModified = false;

	private boolean campoBasico;
	private boolean campoBasicoNull = true;
	private boolean campoBasicoModified = false;

	private boolean campoEstructural;
	private boolean campoEstructuralNull = true;
	private boolean campoEstructuralModified = false;

	private boolean campoAuxPropio;
	private boolean campoAuxPropioNull = true;
	private boolean campoAuxPropioModified = false;

	private boolean entidadExt;
	private boolean entidadExtNull = true;
	private boolean entidadExtModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

/***********************************************************/
/*                 	DECLARACION DE METODOS 				   */
/***********************************************************/

	/********************************************************
	 * METODOS DE IdIngeEstado
	 ********************************************************/
	public long getIdIngeEstado()
	{
		return idIngeEstado;
	}

	public void setIdIngeEstado(long _idIngeEstado)
	{
		idIngeEstado = _idIngeEstado;
		// Marking the column modified makes the next insert or update include it, and clearing the
		// Null flag makes it bind the value rather than SQL NULL.
		idIngeEstadoModified = true;
		idIngeEstadoNull = false;
	}

	public void setNullIdIngeEstado()
	{
		// The 0 stored here is never sent: with the Null flag raised, insert and update bind SQL
		// NULL for this column.
		idIngeEstado = 0;
		idIngeEstadoModified = true;
		idIngeEstadoNull = true;
	}

	public static double sumIdIngeEstado(Connection _connection, String _where) throws SQLException
	{
		// Delegates to sumByCriteria with this column name, so it returns 0.0 when no row matches.
		return sumByCriteria(_connection, _where, "ID_INGE_ESTADO");
	}

	public boolean isNullIdIngeEstado()
	{
		return idIngeEstadoNull;
	}

	/********************************************************
	 * METODOS DE IdPerfil
	 ********************************************************/
	public long getIdPerfil()
	{
		return idPerfil;
	}

	public void setIdPerfil(long _idPerfil)
	{
		idPerfil = _idPerfil;
		idPerfilModified = true;
		idPerfilNull = false;
	}

	public void setNullIdPerfil()
	{
		idPerfil = 0;
		idPerfilModified = true;
		idPerfilNull = true;
	}

	public static double sumIdPerfil(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PERFIL");
	}

	public boolean isNullIdPerfil()
	{
		return idPerfilNull;
	}

	/********************************************************
	 * METODOS DE CampoBasico
	 ********************************************************/
	public boolean getCampoBasico()
	{
		return campoBasico;
	}

	public void setCampoBasico(boolean _campoBasico)
	{
		campoBasico = _campoBasico;
		campoBasicoModified = true;
		campoBasicoNull = false;
	}

	public void setNullCampoBasico()
	{
		campoBasico = false;
		campoBasicoModified = true;
		campoBasicoNull = true;
	}

	public static double sumCampoBasico(Connection _connection, String _where) throws SQLException
	{
		// The column is written as 1 or 0, so the sum counts the true rows. For example, rows
		// holding 1, 0 and 1 give 2.0.
		return sumByCriteria(_connection, _where, "CAMPO_BASICO");
	}

	public boolean isNullCampoBasico()
	{
		return campoBasicoNull;
	}

	/********************************************************
	 * METODOS DE CampoEstructural
	 ********************************************************/
	public boolean getCampoEstructural()
	{
		return campoEstructural;
	}

	public void setCampoEstructural(boolean _campoEstructural)
	{
		campoEstructural = _campoEstructural;
		campoEstructuralModified = true;
		campoEstructuralNull = false;
	}

	public void setNullCampoEstructural()
	{
		campoEstructural = false;
		campoEstructuralModified = true;
		campoEstructuralNull = true;
	}

	public static double sumCampoEstructural(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CAMPO_ESTRUCTURAL");
	}

	public boolean isNullCampoEstructural()
	{
		return campoEstructuralNull;
	}

	/********************************************************
	 * METODOS DE CampoAuxPropio
	 ********************************************************/
	public boolean getCampoAuxPropio()
	{
		return campoAuxPropio;
	}

	public void setCampoAuxPropio(boolean _campoAuxPropio)
	{
		campoAuxPropio = _campoAuxPropio;
		campoAuxPropioModified = true;
		campoAuxPropioNull = false;
	}

	public void setNullCampoAuxPropio()
	{
		campoAuxPropio = false;
		campoAuxPropioModified = true;
		campoAuxPropioNull = true;
	}

	public static double sumCampoAuxPropio(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CAMPO_AUX_PROPIO");
	}

	public boolean isNullCampoAuxPropio()
	{
		return campoAuxPropioNull;
	}

	/********************************************************
	 * METODOS DE EntidadExt
	 ********************************************************/
	public boolean getEntidadExt()
	{
		return entidadExt;
	}

	public void setEntidadExt(boolean _entidadExt)
	{
		entidadExt = _entidadExt;
		entidadExtModified = true;
		entidadExtNull = false;
	}

	public void setNullEntidadExt()
	{
		entidadExt = false;
		entidadExtModified = true;
		entidadExtNull = true;
	}

	public static double sumEntidadExt(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENTIDAD_EXT");
	}

	public boolean isNullEntidadExt()
	{
		return entidadExtNull;
	}

	/********************************************************
	 * METODOS DE CodUsuarioAct
	 ********************************************************/
	public String getCodUsuarioAct()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so callers
		// cannot tell them apart from an empty code through this getter; isNullCodUsuarioAct only
		// reflects the Java null.
		if (codUsuarioAct == null)
		{
			return "";
		}
		else
		{
			if (codUsuarioAct.equals("null"))
				return "";
			else
				return codUsuarioAct;
		}
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null here has the same effect as setNullCodUsuarioAct.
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

	/********************************************************
	 * METODOS DE FecHorAct
	 ********************************************************/
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		// The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the Null flag follows what the helper returns.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Stores the argument as given, without the helper call that setFecHorAct makes.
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

	/********************************************************
	 * METODOS DE OptimistLock
	 ********************************************************/
	public long getOptimistLock()
	{
		// Set internally by insert, insertAll and update; the value held is what update and delete
		// match against in the WHERE clause.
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/********************************************************
	 * clone
	 ********************************************************/
	public CenopeIngeConfigModifPerf copy()
	{
		// Values are replayed through the public setters, so every column of the copy ends up
		// marked modified whatever the source's flags were. An insert of the copy therefore writes
		// all columns.
		CenopeIngeConfigModifPerf newObj = new CenopeIngeConfigModifPerf();

		if (idIngeEstadoNull)
			newObj.setNullIdIngeEstado();
		else
			newObj.setIdIngeEstado(getIdIngeEstado());

		if (idPerfilNull)
			newObj.setNullIdPerfil();
		else
			newObj.setIdPerfil(getIdPerfil());

		if (campoBasicoNull)
			newObj.setNullCampoBasico();
		else
			newObj.setCampoBasico(getCampoBasico());

		if (campoEstructuralNull)
			newObj.setNullCampoEstructural();
		else
			newObj.setCampoEstructural(getCampoEstructural());

		if (campoAuxPropioNull)
			newObj.setNullCampoAuxPropio();
		else
			newObj.setCampoAuxPropio(getCampoAuxPropio());

		if (entidadExtNull)
			newObj.setNullEntidadExt();
		else
			newObj.setEntidadExt(getEntidadExt());

		// Goes through the getter, so a stored "null" string becomes "" in the copy.
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		// Uses the Extended setter so the date is copied as held, not passed through the helper
		// again.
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

	/********************************************************
	 * resetModifiedFlags
	 ********************************************************/
	protected void resetModifiedFlags()
	{
		// Called after a successful load, insert or update, so the next update sends only columns
		// set afterwards.
		idIngeEstadoModified = false;
		idPerfilModified = false;
		campoBasicoModified = false;
		campoEstructuralModified = false;
		campoAuxPropioModified = false;
		entidadExtModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	/********************************************************
	 * setModifiedFlags
	 ********************************************************/
	protected void setModifiedFlags()
	{
		// Called after delete, so a following insert on this object writes every column, not only
		// the ones touched since the last load.
		idIngeEstadoModified = true;
		idPerfilModified = true;
		campoBasicoModified = true;
		campoEstructuralModified = true;
		campoAuxPropioModified = true;
		entidadExtModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}

	/********************************************************
	 * METODOS DE INSERCION
	 ********************************************************/
	public boolean insert(Connection _connection) throws SQLException
	{
		// Builds a column list and a matching placeholder list from the Modified flags, so only
		// touched columns are sent and the rest get their database defaults.
		StringBuffer strColumns = new StringBuffer(145);
		StringBuffer strValues = new StringBuffer(27);
		// The separator is a space before the first column and a comma after it. For example, with
		// only idPerfil and campoBasico modified the lists become `
		// "ID_PERFIL","CAMPO_BASICO","OPTIMIST_LOCK"` and ` ?,?,?`.
		char cFirstTime = ' ';

		if (idIngeEstadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INGE_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idPerfilModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERFIL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (campoBasicoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CAMPO_BASICO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (campoEstructuralModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CAMPO_ESTRUCTURAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (campoAuxPropioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CAMPO_AUX_PROPIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (entidadExtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENTIDAD_EXT");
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

		// OPTIMIST_LOCK is appended unconditionally, so the statement always has at least one
		// column even when nothing was modified.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_CONFIG_MODIF_PERF(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// Parameters must be bound under exactly the same flags and in the same order as the
			// column list was built, or values land in the wrong columns.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idIngeEstadoModified)
			{
				if (idIngeEstadoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idIngeEstado);
				iIndex++;
			}

			if (idPerfilModified)
			{
				if (idPerfilNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPerfil);
				iIndex++;
			}

			if (campoBasicoModified)
			{
				if (campoBasicoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				{
					// Booleans are written as 1 or 0, and a null boolean as a NUMERIC null.
					if (campoBasico)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (campoEstructuralModified)
			{
				if (campoEstructuralNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				{
					if (campoEstructural)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (campoAuxPropioModified)
			{
				if (campoAuxPropioNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				{
					if (campoAuxPropio)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (entidadExtModified)
			{
				if (entidadExtNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				{
					if (entidadExt)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}

			// The date is bound as a Timestamp built from getTime, so whatever time part the held
			// Date carries is sent too.
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}

			// optimist lock
			ps.setLong(iIndex, 1);
			// The object's lock is brought in line with the 1 just bound, so a later update or
			// delete matches the new row.
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// Flags are cleared only after executeUpdate succeeds. If it throws, they stay raised and
		// a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/********************************************************
	 * METODOS DE INSERCION TOTAL 
	 ********************************************************/
	public boolean insertAll(Connection _connection) throws SQLException
	{

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// Unlike insert, every column is bound whatever its Modified flag, with SQL NULL for
			// each column whose Null flag is set.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idIngeEstadoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idIngeEstado);
			iIndex++;
			if (idPerfilNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPerfil);
			iIndex++;
			if (campoBasicoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, campoBasico ? 1 : 0);
			iIndex++;
			if (campoEstructuralNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, campoEstructural ? 1 : 0);
			iIndex++;
			if (campoAuxPropioNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, campoAuxPropio ? 1 : 0);
			iIndex++;
			if (entidadExtNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, entidadExt ? 1 : 0);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			// The lock always starts at 1 for a new row, whatever value the object held.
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

	/********************************************************
	 * METODOS DE UPDATE Y DELETE
	 ********************************************************/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from the Modified flags, the same way insert builds its column list,
		// then matches the row on its key and its current lock.
		StringBuffer strSet = new StringBuffer(163);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Holds the lock value the row will carry after the update; its final value is chosen once
		// the statement is prepared.
		long lNextOptimistLock = 1;

		if (idIngeEstadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idPerfilModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PERFIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (campoBasicoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CAMPO_BASICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (campoEstructuralModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CAMPO_ESTRUCTURAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (campoAuxPropioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CAMPO_AUX_PROPIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (entidadExtModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENTIDAD_EXT");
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

		// OptimistLock
		strSet.append(cFirstTime);
		// OPTIMIST_LOCK is always in the SET list, but it alone does not count as a column to
		// update.
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// When no data column was modified, no statement runs and true is returned with the lock
		// and flags unchanged.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(100 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_CONFIG_MODIF_PERF SET ");
			strSentence.append(strSet);
			// The key placeholders are bound from the same fields the key setters overwrite, so
			// the row matched is the one whose key this object currently holds.
			strSentence.append(" WHERE ID_INGE_ESTADO=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idIngeEstadoModified)
				{
					if (idIngeEstadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idIngeEstado);
					iIndex++;
				}

				if (idPerfilModified)
				{
					if (idPerfilNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPerfil);
					iIndex++;
				}

				if (campoBasicoModified)
				{
					if (campoBasicoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					{
						if (campoBasico)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				if (campoEstructuralModified)
				{
					if (campoEstructuralNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					{
						if (campoEstructural)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				if (campoAuxPropioModified)
				{
					if (campoAuxPropioNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					{
						if (campoAuxPropio)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				if (entidadExtModified)
				{
					if (entidadExtNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					{
						if (entidadExt)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}

				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}

				// optmistLock

				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				// The lock steps by one and wraps after 99. For example, 5 becomes 6, 98 becomes
				// 99, and 99 becomes 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// values from old record
				psUpdate.setLong(iIndex, idIngeEstado);
				iIndex++;

				psUpdate.setLong(iIndex, idPerfil);
				iIndex++;

				// The WHERE clause binds the lock as it was before this update, so a row whose
				// lock another writer has already stepped matches nothing.
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means the key is absent or the stored lock differs. The exception
				// leaves the object's lock and flags as they were.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_MODIF_PERF");

			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}

			// The new lock is adopted only after success, so the next update matches the value now
			// in the row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and current lock. A mismatch on either raises GcgcCorruptedRegisterException
	 * instead of silently deleting nothing.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idIngeEstado);
			iIndex++;
			ps.setLong(iIndex, idPerfil);
			iIndex++;
			// Uses the lock read or last written by this object. Without a load, insert or update
			// first it is 0, which matches no row written by insert, insertAll or update, since
			// those always write 1 to 99.
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CONFIG_MODIF_PERF");

		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// After deletion every column is marked modified, so inserting the same object again
		// writes the full row.
		setModifiedFlags();
		return true;
	}

	/********************************************************
	 * METODOS DE RECUPERACION
	 ********************************************************/
	public static CenopeIngeConfigModifPerf read(Connection _connection, long _idIngeEstado, long _idPerfil)
			throws SQLException
	{

		// Returns a new loaded object, or null when no row has the given key pair. Only the first
		// row is read.
		CenopeIngeConfigModifPerf refCenopeIngeConfigModifPerf = new CenopeIngeConfigModifPerf();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeEstado);
		iIndex++;
		ps.setLong(iIndex, _idPerfil);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeIngeConfigModifPerf.loadResultSet(rs);
		else
			refCenopeIngeConfigModifPerf = null;
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();
		return refCenopeIngeConfigModifPerf;

	}

	/**
	 * Fills every field from the current row of the caller's ResultSet. Each wasNull call must
	 * directly follow the getter for the same column, so getters and wasNull calls cannot be
	 * reordered.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idIngeEstado = _rs.getLong("ID_INGE_ESTADO");
		idIngeEstadoNull = _rs.wasNull();

		idPerfil = _rs.getLong("ID_PERFIL");
		idPerfilNull = _rs.wasNull();

		// getBoolean turns the stored 1/0 back into true/false, and a NULL reads as false with the
		// Null flag raised.
		campoBasico = _rs.getBoolean("CAMPO_BASICO");
		campoBasicoNull = _rs.wasNull();

		campoEstructural = _rs.getBoolean("CAMPO_ESTRUCTURAL");
		campoEstructuralNull = _rs.wasNull();

		campoAuxPropio = _rs.getBoolean("CAMPO_AUX_PROPIO");
		campoAuxPropioNull = _rs.wasNull();

		entidadExt = _rs.getBoolean("ENTIDAD_EXT");
		entidadExtNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		// The column is fetched twice, and the value kept is a new Date built from the driver's
		// date millis.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;

		// Whichever branch ran, the last getter call was on FEC_HOR_ACT, so wasNull reflects that
		// column.
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// A freshly loaded object has no pending changes, so an update right after read sends
		// nothing until a setter is called.
		resetModifiedFlags();
	}

	/********************************************************
	 * METODOS ESPECIALES DE BUSQUEDA
	 ********************************************************/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// _where and _sort are inserted verbatim as SQL text. Null or blank values simply drop the
		// WHERE or ORDER BY clause, so search(conn, null, null) returns every row.
		String query = "SELECT * FROM CENOPE_INGE_CONFIG_MODIF_PERF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);

		// One new object per row, all loaded before returning, so the whole result is held in
		// memory.
		Vector myCenopeIngeConfigModifPerfes = new Vector();
		while (rs.next())
		{
			CenopeIngeConfigModifPerf myCenopeIngeConfigModifPerf = new CenopeIngeConfigModifPerf();
			myCenopeIngeConfigModifPerf.loadResultSet(rs);
			myCenopeIngeConfigModifPerfes.addElement(myCenopeIngeConfigModifPerf);
		}
		rs.close();
		myStatement.close();
		return myCenopeIngeConfigModifPerfes;
	}

	/**
	 * Same query as search, but rows are loaded lazily. The caller owns the returned iterator and
	 * must call its close method to release the ResultSet and Statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INGE_CONFIG_MODIF_PERF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeIngeConfigModifPerfes = new SQLIterator(rs);

		return itCenopeIngeConfigModifPerfes;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CONFIG_MODIF_PERF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, even when nothing matches, so next is not
		// checked.
		rs.next();
		long recordCount = rs.getLong("RECORD_COUNT");

		rs.close();
		myStatement.close();
		return recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Shared by the per-column sum methods. SUM over no matching rows is SQL NULL, which
		// getDouble reads as 0.0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_CONFIG_MODIF_PERF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		rs.next();
		double sumatory = rs.getDouble("SUMATORY");

		rs.close();
		myStatement.close();
		return sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException
	{
		// The aggregate name and column are inserted as text. The result is read through getObject
		// under the alias CALCULATION.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_CONFIG_MODIF_PERF ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		Object result = null;
		if (rs.next())
		{
			result = rs.getObject("CALCULATION");
			// Normalises driver types: a BigDecimal becomes a Double and a Timestamp becomes a
			// java.sql.Date. Any other type is returned as is, and NULL (for example MAX over no
			// rows) gives null.
			if (result instanceof BigDecimal)
				result = new Double(((BigDecimal) result).doubleValue());
			else if (result instanceof Timestamp)
				result = new Date(((Timestamp) result).getTime());
		}

		rs.close();
		myStatement.close();
		return result;
	}

	/**
	 * Returns a Double for numeric columns, a Date for timestamp columns and null when no row
	 * matches.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
	}

	/**
	 * Borrows a connection from the shared Pool, delegates to newId(Connection) and always hands
	 * the connection back in the finally block, even if the call throws.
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
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: the cursor already sits on the row that next will return, so hasNext
	 * only reports the flag and never moves the ResultSet.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean nextAvailable;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advances to the first row at construction, so an empty result makes hasNext false
			// from the start.
			nextAvailable = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return nextAvailable;
		}

		/**
		 * Loads the current row, then advances the cursor and records whether another row exists.
		 * Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeIngeConfigModifPerf myCenopeIngeConfigModifPerf = new CenopeIngeConfigModifPerf();
				myCenopeIngeConfigModifPerf.loadResultSet(rs);
				nextAvailable = rs.next();
				return myCenopeIngeConfigModifPerf;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Fetches the owning Statement before closing the ResultSet, then closes both.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
