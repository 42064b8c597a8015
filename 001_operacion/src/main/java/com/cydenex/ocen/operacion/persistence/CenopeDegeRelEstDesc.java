/*
 * Maps one row of table CENOPE_DEGE_REL_EST_DESC to an object whose ten columns are each held as a
 * value plus a null flag and a modified flag. Setters mark a column modified, and insert and
 * update build their SQL only from the modified columns. loadResultSet and a successful insert or
 * update clear those flags, while delete sets them all. OPTIMIST_LOCK acts as a row version:
 * inserts write 1, update needs the stored value in its WHERE clause and then advances it, and
 * delete also needs it to match. Static helpers read a row by key, search or aggregate with
 * caller-supplied WHERE and ORDER BY text, and newId takes the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

public class CenopeDegeRelEstDesc
{
	/**
	 * Each column uses three fields. The Null flag starts true, so a fresh object reads as
	 * all-NULL. The Modified flag starts false and decides whether insert and update include the
	 * column.
	 */
	private long idDegeRelEstaDesc;
	private boolean idDegeRelEstaDescNull = true;
	private boolean idDegeRelEstaDescModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Unlike fecHorAct, this keeps a full Timestamp, and its setter does not pass it through
	 * SQLLanguageHelper.
	 */
	private Timestamp fecHorEstadoTs;
	private boolean fecHorEstadoTsNull = true;
	private boolean fecHorEstadoTsModified = false;

	private long idDegeDescargo;
	private boolean idDegeDescargoNull = true;
	private boolean idDegeDescargoModified = false;

	private long idDegeEstado;
	private boolean idDegeEstadoNull = true;
	private boolean idDegeEstadoModified = false;

	private String codUsuario;
	private boolean codUsuarioNull = true;
	private boolean codUsuarioModified = false;

	private long idDegeComentario;
	private boolean idDegeComentarioNull = true;
	private boolean idDegeComentarioModified = false;

	private boolean acuerdoPlanificacion;
	private boolean acuerdoPlanificacionNull = true;
	private boolean acuerdoPlanificacionModified = false;

	/**
	 * Used by insertAll, whose ten placeholders are bound in exactly this column order, so adding
	 * a column means changing both this list and that bind sequence.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_REL_EST_DESC(" + "ID_DEGE_REL_ESTA_DESC,"
			+ "COD_USUARIO_ACT," + "FEC_HOR_ACT," + "FEC_HOR_ESTADO_TS," + "ID_DEGE_DESCARGO," + "ID_DEGE_ESTADO,"
			+ "COD_USUARIO," + "ID_DEGE_COMENTARIO," + "ACUERDO_PLANIFICACION," + "OPTIMIST_LOCK" + ")"
			+ " VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the lock version, so a row changed by another writer since it was
	 * read is not removed, and delete throws instead.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_REL_EST_DESC WHERE " + "ID_DEGE_REL_ESTA_DESC=?"
			+ " AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_REL_EST_DESC WHERE ID_DEGE_REL_ESTA_DESC=?";

	public long getIdDegeRelEstaDesc()

	{
		return this.idDegeRelEstaDesc;
	}

	/**
	 * Marks the key modified and non-null. update uses the current value both in its SET list,
	 * when modified, and in its WHERE clause.
	 */
	public void setIdDegeRelEstaDesc(long _idDegeRelEstaDesc)

	{
		this.idDegeRelEstaDesc = _idDegeRelEstaDesc;
		this.idDegeRelEstaDescModified = true;
		this.idDegeRelEstaDescNull = false;
	}

	/**
	 * A primitive cannot hold NULL, so the value is zeroed and the Null flag carries the NULL
	 * state; insert and update then bind SQL NULL for it.
	 */
	public void setNullIdDegeRelEstaDesc()

	{
		this.idDegeRelEstaDesc = 0;
		this.idDegeRelEstaDescModified = true;
		this.idDegeRelEstaDescNull = true;
	}

	/**
	 * Delegates to sumByCriteria, so the result is a double even for this integer column, and
	 * _where is appended as raw SQL text.
	 */
	public static double sumIdDegeRelEstaDesc(Connection _connection, String _where)
			throws java.sql.SQLException

	{
		return sumByCriteria(_connection, _where, "ID_DEGE_REL_ESTA_DESC");
	}

	public boolean isNullIdDegeRelEstaDesc()
	{
		return this.idDegeRelEstaDescNull;
	}

	/**
	 * Both a Java null and the literal text "null" read as an empty string. isNullCodUsuarioAct
	 * reflects only whether a Java null was stored.
	 */
	public String getCodUsuarioAct()

	{
		if (this.codUsuarioAct == null)
		{
			return "";
		}
		if (this.codUsuarioAct.equals("null"))
		{
			return "";
		}
		return this.codUsuarioAct;
	}

	/**
	 * Passing null has the same effect as setNullCodUsuarioAct, because the Null flag is derived
	 * from the argument.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)

	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct()

	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return this.codUsuarioActNull;
	}

	public Date getFecHorAct()

	{
		return this.fecHorAct;
	}

	/**
	 * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime, and the Null flag
	 * follows that result rather than the argument. Use setFecHorActExtended to keep the value
	 * exactly as given.
	 */
	public void setFecHorAct(Date _fecHorAct)

	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Stores the date unchanged. copy uses this variant so the copy keeps exactly the value the
	 * source held.
	 */
	public void setFecHorActExtended(Date _fecHorAct)

	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct()

	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return this.fecHorActNull;
	}

	public long getOptimistLock()

	{
		return this.optimistLock;
	}

	/**
	 * Normally maintained by insert, insertAll and update. Setting it by hand changes which stored
	 * version update and delete will match.
	 */
	public void setOptimistLock(long _optimistLock)

	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock()

	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
			throws java.sql.SQLException

	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	public Timestamp getFecHorEstadoTs()

	{
		return this.fecHorEstadoTs;
	}

	/**
	 * Stored by reference. insert and update bind this same Timestamp object, while insertAll
	 * binds a new Timestamp built from its milliseconds.
	 */
	public void setFecHorEstadoTs(Timestamp _fecHorEstadoTs)

	{
		this.fecHorEstadoTs = _fecHorEstadoTs;
		this.fecHorEstadoTsModified = true;
		this.fecHorEstadoTsNull = (this.fecHorEstadoTs == null);
	}

	public void setNullFecHorEstadoTs()

	{
		this.fecHorEstadoTs = null;
		this.fecHorEstadoTsModified = true;
		this.fecHorEstadoTsNull = true;
	}

	public boolean isNullFecHorEstadoTs()
	{
		return this.fecHorEstadoTsNull;
	}

	public long getIdDegeDescargo()

	{
		return this.idDegeDescargo;
	}

	public void setIdDegeDescargo(long _idDegeDescargo)

	{
		this.idDegeDescargo = _idDegeDescargo;
		this.idDegeDescargoModified = true;
		this.idDegeDescargoNull = false;
	}

	public void setNullIdDegeDescargo()

	{
		this.idDegeDescargo = 0;
		this.idDegeDescargoModified = true;
		this.idDegeDescargoNull = true;
	}

	public static double sumIdDegeDescargo(Connection _connection, String _where)
			throws java.sql.SQLException

	{
		return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
	}

	public boolean isNullIdDegeDescargo()
	{
		return this.idDegeDescargoNull;
	}

	public long getIdDegeEstado()

	{
		return this.idDegeEstado;
	}

	public void setIdDegeEstado(long _idDegeEstado)

	{
		this.idDegeEstado = _idDegeEstado;
		this.idDegeEstadoModified = true;
		this.idDegeEstadoNull = false;
	}

	public void setNullIdDegeEstado()

	{
		this.idDegeEstado = 0;
		this.idDegeEstadoModified = true;
		this.idDegeEstadoNull = true;
	}

	public static double sumIdDegeEstado(Connection _connection, String _where)
			throws java.sql.SQLException

	{
		return sumByCriteria(_connection, _where, "ID_DEGE_ESTADO");
	}

	public boolean isNullIdDegeEstado()
	{
		return this.idDegeEstadoNull;
	}

	/**
	 * Same normalization as getCodUsuarioAct: null and the text "null" both read as an empty
	 * string.
	 */
	public String getCodUsuario()

	{
		if (this.codUsuario == null)
		{
			return "";
		}
		if (this.codUsuario.equals("null"))
		{
			return "";
		}
		return this.codUsuario;
	}

	public void setCodUsuario(String _codUsuario)

	{
		this.codUsuario = _codUsuario;
		this.codUsuarioModified = true;
		this.codUsuarioNull = (this.codUsuario == null);
	}

	public void setNullCodUsuario()

	{
		this.codUsuario = null;
		this.codUsuarioModified = true;
		this.codUsuarioNull = true;
	}

	public boolean isNullCodUsuario()
	{
		return this.codUsuarioNull;
	}

	public long getIdDegeComentario()

	{
		return this.idDegeComentario;
	}

	public void setIdDegeComentario(long _idDegeComentario)

	{
		this.idDegeComentario = _idDegeComentario;
		this.idDegeComentarioModified = true;
		this.idDegeComentarioNull = false;
	}

	public void setNullIdDegeComentario()

	{
		this.idDegeComentario = 0;
		this.idDegeComentarioModified = true;
		this.idDegeComentarioNull = true;
	}

	public static double sumIdDegeComentario(Connection _connection, String _where)
			throws java.sql.SQLException

	{
		return sumByCriteria(_connection, _where, "ID_DEGE_COMENTARIO");
	}

	public boolean isNullIdDegeComentario()
	{
		return this.idDegeComentarioNull;
	}

	/**
	 * With the Null flag set this returns false, the same as a stored false; call
	 * isNullAcuerdoPlanificacion to tell the two apart.
	 */
	public boolean getAcuerdoPlanificacion()

	{
		return this.acuerdoPlanificacion;
	}

	public void setAcuerdoPlanificacion(boolean _acuerdoPlanificacion)

	{
		this.acuerdoPlanificacion = _acuerdoPlanificacion;
		this.acuerdoPlanificacionModified = true;
		this.acuerdoPlanificacionNull = false;
	}

	public void setNullAcuerdoPlanificacion()

	{
		this.acuerdoPlanificacion = false;
		this.acuerdoPlanificacionModified = true;
		this.acuerdoPlanificacionNull = true;
	}

	/**
	 * This class writes the column as 1 or 0, so over such rows the sum counts those with the flag
	 * set. For example, three rows holding 1, 0 and 1 give 2.0.
	 */
	public static double sumAcuerdoPlanificacion(Connection _connection, String _where)
			throws java.sql.SQLException

	{
		return sumByCriteria(_connection, _where, "ACUERDO_PLANIFICACION");
	}

	public boolean isNullAcuerdoPlanificacion()
	{
		return this.acuerdoPlanificacionNull;
	}

	/**
	 * Builds the new object through the public setters, so every column of the copy, nulls
	 * included, is marked modified, and inserting the copy writes all of them. String columns are
	 * read through their getters, so a stored "null" text arrives in the copy as an empty string.
	 * The lock value is copied as well.
	 */
	public com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc copy()
	{
		com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc newObj = new com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc();
		if (this.idDegeRelEstaDescNull)
		{
			newObj.setNullIdDegeRelEstaDesc();
		}
		else
		{
			newObj.setIdDegeRelEstaDesc(getIdDegeRelEstaDesc());
		}
		if (this.codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (this.fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			// The Extended setter is used so the value is not passed through SQLLanguageHelper a
			// second time.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (this.optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if (this.fecHorEstadoTsNull)
		{
			newObj.setNullFecHorEstadoTs();
		}
		else
		{
			newObj.setFecHorEstadoTs(getFecHorEstadoTs());
		}
		if (this.idDegeDescargoNull)
		{
			newObj.setNullIdDegeDescargo();
		}
		else
		{
			newObj.setIdDegeDescargo(getIdDegeDescargo());
		}
		if (this.idDegeEstadoNull)
		{
			newObj.setNullIdDegeEstado();
		}
		else
		{
			newObj.setIdDegeEstado(getIdDegeEstado());
		}
		if (this.codUsuarioNull)
		{
			newObj.setNullCodUsuario();
		}
		else
		{
			newObj.setCodUsuario(getCodUsuario());
		}
		if (this.idDegeComentarioNull)
		{
			newObj.setNullIdDegeComentario();
		}
		else
		{
			newObj.setIdDegeComentario(getIdDegeComentario());
		}
		if (this.acuerdoPlanificacionNull)
		{
			newObj.setNullAcuerdoPlanificacion();
		}
		else
		{
			newObj.setAcuerdoPlanificacion(getAcuerdoPlanificacion());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the object then counts as matching the stored row.
	 */
	protected void resetModifiedFlags()
	{
		this.idDegeRelEstaDescModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.fecHorEstadoTsModified = false;
		this.idDegeDescargoModified = false;
		this.idDegeEstadoModified = false;
		this.codUsuarioModified = false;
		this.idDegeComentarioModified = false;
		this.acuerdoPlanificacionModified = false;
	}

	/**
	 * Called after delete so that a later insert on the same object writes every column again and
	 * recreates the full row.
	 */
	protected void setModifiedFlags()
	{
		this.idDegeRelEstaDescModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.fecHorEstadoTsModified = true;
		this.idDegeDescargoModified = true;
		this.idDegeEstadoModified = true;
		this.codUsuarioModified = true;
		this.idDegeComentarioModified = true;
		this.acuerdoPlanificacionModified = true;
	}

	/**
	 * Builds an INSERT that names only the modified columns, each in double quotes, and always
	 * appends OPTIMIST_LOCK with value 1; columns left out take whatever the table supplies. For
	 * example, after only setIdDegeRelEstaDesc and setCodUsuario the text is INSERT INTO
	 * CENOPE_DEGE_REL_EST_DESC( "ID_DEGE_REL_ESTA_DESC","COD_USUARIO","OPTIMIST_LOCK") VALUES (
	 * ?,?,?). The optimistLock Modified flag is not consulted.
	 */
	public boolean insert(Connection _connection)
			throws java.sql.SQLException

	{
		StringBuffer strColumns = new StringBuffer(187);
		StringBuffer strValues = new StringBuffer(30);
		// Starts as a space and becomes a comma after the first column is added. This lets the
		// same append pattern work whether or not any column comes before OPTIMIST_LOCK.
		char cFirstTime = ' ';
		if (this.idDegeRelEstaDescModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DEGE_REL_ESTA_DESC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorEstadoTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ESTADO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idDegeDescargoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DEGE_DESCARGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idDegeEstadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DEGE_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idDegeComentarioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DEGE_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.acuerdoPlanificacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACUERDO_PLANIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The capacity is only a sizing hint: 37 characters for the INSERT INTO prefix, 10 for ")
		// VALUES (" and 1 for the closing parenthesis give 48.
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_DEGE_REL_EST_DESC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Placeholder position. It advances only for columns that were included, so the binds
		// below must test the same flags in the same order as the column list built above.
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idDegeRelEstaDescModified)
			{
				if (this.idDegeRelEstaDescNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idDegeRelEstaDesc);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified)
			{
				if (this.codUsuarioActNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified)
			{
				if (this.fecHorActNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp from its milliseconds, so whatever time
					// part fecHorAct holds reaches the column.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.fecHorEstadoTsModified)
			{
				if (this.fecHorEstadoTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, this.fecHorEstadoTs);
				}
				iIndex++;
			}
			if (this.idDegeDescargoModified)
			{
				if (this.idDegeDescargoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idDegeDescargo);
				}
				iIndex++;
			}
			if (this.idDegeEstadoModified)
			{
				if (this.idDegeEstadoNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idDegeEstado);
				}
				iIndex++;
			}
			if (this.codUsuarioModified)
			{
				if (this.codUsuarioNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.codUsuario);
				}
				iIndex++;
			}
			if (this.idDegeComentarioModified)
			{
				if (this.idDegeComentarioNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idDegeComentario);
				}
				iIndex++;
			}
			if (this.acuerdoPlanificacionModified)
			{
				if (this.acuerdoPlanificacionNull)
				{
					// The boolean is stored as a number: true is written as 1 and false as 0.
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					if (this.acuerdoPlanificacion)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			// OPTIMIST_LOCK is always the last placeholder, and new rows start at version 1. The
			// object's lock is set to 1 as well, so a following update matches the new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// Reached only when executeUpdate did not throw. After a failure the flags stay set, so a
		// retry sends the same columns.
		resetModifiedFlags();
		// Failures surface as SQLException, so the return value is always true.
		return true;
	}

	/**
	 * Writes all columns through SQL_INSERT_ALL regardless of the Modified flags, binding SQL NULL
	 * wherever a Null flag is set. The lock again starts at 1.
	 */
	public boolean insertAll(Connection _connection)
			throws java.sql.SQLException

	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idDegeRelEstaDescNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idDegeRelEstaDesc);
			}
			iIndex++;
			if (this.codUsuarioActNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.fecHorActNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.fecHorEstadoTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorEstadoTs.getTime()));
			}
			iIndex++;
			if (this.idDegeDescargoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idDegeDescargo);
			}
			iIndex++;
			if (this.idDegeEstadoNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idDegeEstado);
			}
			iIndex++;
			if (this.codUsuarioNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.codUsuario);
			}
			iIndex++;
			if (this.idDegeComentarioNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idDegeComentario);
			}
			iIndex++;
			if (this.acuerdoPlanificacionNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, this.acuerdoPlanificacion ? 1 : 0);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds UPDATE ... SET from the modified columns plus OPTIMIST_LOCK, with a WHERE clause on
	 * the key and the current lock. If no data column is modified, nothing is executed and true is
	 * returned. A zero row count means the key is gone or another writer advanced the lock, and it
	 * raises GcgcCorruptedRegisterException.
	 */
	public boolean update(Connection _connection)
			throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException

	{
		StringBuffer strSet = new StringBuffer(207);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		// The version to write. It is recomputed from the current lock just before binding.
		long lNextOptimistLock = 1;

		if (this.idDegeRelEstaDescModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_REL_ESTA_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorEstadoTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ESTADO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idDegeDescargoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_DESCARGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idDegeEstadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idDegeComentarioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.acuerdoPlanificacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ACUERDO_PLANIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always placed in SET but does not count as a change, so
		// hasColumnToUpdate stays false when the lock would be the only column written.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			// 86 is a sizing hint: 36 characters of UPDATE prefix plus 50 of WHERE clause.
			StringBuffer strSentence = new StringBuffer(86 + strSet.length());

			strSentence.append("UPDATE CENOPE_DEGE_REL_EST_DESC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DEGE_REL_ESTA_DESC=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idDegeRelEstaDescModified)
				{
					if (this.idDegeRelEstaDescNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idDegeRelEstaDesc);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified)
				{
					if (this.codUsuarioActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified)
				{
					if (this.fecHorActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.fecHorEstadoTsModified)
				{
					if (this.fecHorEstadoTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, this.fecHorEstadoTs);
					}
					iIndex++;
				}
				if (this.idDegeDescargoModified)
				{
					if (this.idDegeDescargoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idDegeDescargo);
					}
					iIndex++;
				}
				if (this.idDegeEstadoModified)
				{
					if (this.idDegeEstadoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idDegeEstado);
					}
					iIndex++;
				}
				if (this.codUsuarioModified)
				{
					if (this.codUsuarioNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.codUsuario);
					}
					iIndex++;
				}
				if (this.idDegeComentarioModified)
				{
					if (this.idDegeComentarioNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idDegeComentario);
					}
					iIndex++;
				}
				if (this.acuerdoPlanificacionModified)
				{
					if (this.acuerdoPlanificacionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						if (this.acuerdoPlanificacion)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				// The version cycles through 1..99. A lock below 99 is incremented, so 5 becomes
				// 6, while 99 wraps back to 1. Only equality with the stored value is tested, so
				// the wrap does not break matching.
				if ((this.optimistLock < 99))
				{
					lNextOptimistLock = this.optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The key and the old lock fill the two WHERE placeholders that follow the SET
				// values.
				psUpdate.setLong(iIndex, this.idDegeRelEstaDesc);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				if (psUpdate.executeUpdate() == 0)
				{
					throw new isf.persistence.GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_DEGE_REL_EST_DESC");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			// The object takes the new version only after a successful execute, so a repeated
			// update matches the row just written.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row that matches the key and the current lock. If none matches, it throws
	 * GcgcCorruptedRegisterException with the same message that update uses.
	 */
	public boolean delete(Connection _connection)
			throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException

	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idDegeRelEstaDesc);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new isf.persistence.GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_DEGE_REL_EST_DESC");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// Marking every column modified lets a later insert on the same object write a complete
		// row again.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key; otherwise it returns a loaded object whose Modified
	 * flags are all clear.
	 */
	public static com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc read(Connection _connection,
			long _idDegeRelEstaDesc)
			throws java.sql.SQLException

	{
		com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc refCenopeDegeRelEstDesc = new com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDegeRelEstaDesc);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeDegeRelEstDesc.loadResultSet(rs);
		}
		else
		{
			refCenopeDegeRelEstDesc = null;
		}
		ps.close();

		return refCenopeDegeRelEstDesc;
	}

	/**
	 * Reads columns by name from the cursor's current row, so the caller must already have
	 * positioned it with next. Each wasNull call reports on the getter just before it, which is
	 * why each Null flag is set immediately after its column is read.
	 */
	public void loadResultSet(ResultSet _rs)
			throws java.sql.SQLException

	{
		this.idDegeRelEstaDesc = _rs.getLong("ID_DEGE_REL_ESTA_DESC");
		this.idDegeRelEstaDescNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// The date column is read twice, and wasNull below reports on the second read. The value
		// is copied into a new java.sql.Date built from its milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_ESTADO_TS") != null)
		{
			this.fecHorEstadoTs = _rs.getTimestamp("FEC_HOR_ESTADO_TS");
		}
		else
		{
			this.fecHorEstadoTs = null;
		}
		this.fecHorEstadoTsNull = _rs.wasNull();
		this.idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
		this.idDegeDescargoNull = _rs.wasNull();
		this.idDegeEstado = _rs.getLong("ID_DEGE_ESTADO");
		this.idDegeEstadoNull = _rs.wasNull();
		this.codUsuario = _rs.getString("COD_USUARIO");
		this.codUsuarioNull = _rs.wasNull();
		this.idDegeComentario = _rs.getLong("ID_DEGE_COMENTARIO");
		this.idDegeComentarioNull = _rs.wasNull();
		// A numeric column read as a boolean: 1 reads as true and 0 as false, matching how insert
		// writes it.
		this.acuerdoPlanificacion = _rs.getBoolean("ACUERDO_PLANIFICACION");
		this.acuerdoPlanificacionNull = _rs.wasNull();
		// The loaded object counts as unchanged, so an immediate update sends nothing.
		resetModifiedFlags();
	}

	/**
	 * Splices _where and _sort into the SQL as given, without binding, so they must be complete
	 * SQL fragments; a null or blank value omits its clause. For example, where "ID_DEGE_ESTADO =
	 * 3" and sort "FEC_HOR_ESTADO_TS" produce SELECT * ... WHERE ID_DEGE_ESTADO = 3 ORDER BY
	 * FEC_HOR_ESTADO_TS. All matching rows are loaded into the Vector before the statement is
	 * closed.
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort)
			throws java.sql.SQLException

	{
		String query = "SELECT * FROM CENOPE_DEGE_REL_EST_DESC ";
		if ((_where != null)&&(_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null)&&(_sort.trim().length() > 0))
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector<CenopeDegeRelEstDesc> myCenopeDegeRelEstDesces = new java.util.Vector<CenopeDegeRelEstDesc>();

		while (ls_rs.next())
		{
			com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc myCenopeDegeRelEstDesc = new com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc();
			myCenopeDegeRelEstDesc.loadResultSet(ls_rs);
			myCenopeDegeRelEstDesces.addElement(myCenopeDegeRelEstDesc);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeDegeRelEstDesces;
	}

	/**
	 * Runs the same query as search, but rows are built one at a time through SQLIterator. The
	 * statement stays open until the caller calls close on the returned iterator.
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws java.sql.SQLException

	{
		String query = "SELECT * FROM CENOPE_DEGE_REL_EST_DESC ";
		if ((_where != null)&&(_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null)&&(_sort.trim().length() > 0))
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopeDegeRelEstDesces = new SQLIterator(ls_rs);

		return itCenopeDegeRelEstDesces;
	}

	/**
	 * COUNT(*) always returns exactly one row, so next is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws java.sql.SQLException

	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_REL_EST_DESC ";
		if ((_where != null)&&(_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * The column name and _where are spliced into the SQL text. SUM over no matching rows is SQL
	 * NULL, which getDouble returns as 0.0, so an empty match and a real zero sum both give 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException

	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_REL_EST_DESC ";
		if ((_where != null)&&(_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Applies _function to _columnName and normalizes the JDBC type: BigDecimal becomes Double,
	 * and Timestamp becomes a java.sql.Date keeping the same milliseconds. Other types pass
	 * through unchanged, including null when no row matches.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function)
			throws java.sql.SQLException

	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_REL_EST_DESC ";
		if ((_where != null)&&(_where.trim().length() > 0))
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * The result type depends on the column. A value the driver returns as BigDecimal comes back
	 * as a Double, and a Timestamp comes back as a java.sql.Date.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException

	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException

	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value from sequence CENOPE_SEQ_DEGE_REL_EST_DESC and stores it as the key,
	 * marking it modified so insert includes it. If the query returns no row, the key is left as
	 * it was.
	 */
	public void newId(Connection _connection)
			throws java.sql.SQLException

	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT " + "CENOPE_SEQ_DEGE_REL_EST_DESC.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdDegeRelEstaDesc(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)
			{
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the Pool singleton for the sequence query. It returns the
	 * connection in finally, even when the query fails.
	 */
	public void newId()
			throws java.sql.SQLException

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
			{
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: ne records whether the cursor currently sits on a row not yet returned,
	 * so hasNext needs no database call.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)
				throws java.sql.SQLException

		{
			rs = _rs;
			// Moves to the first row at construction, so an empty result makes hasNext false at
			// once.
			ne = rs.next();
		}

		public boolean hasNext()
				throws java.sql.SQLException

		{
			return ne;
		}

		/**
		 * Loads the current row, then advances the cursor to set ne for the following call. Past
		 * the end it throws NoSuchElementException.
		 */
		public Object next()
				throws java.sql.SQLException

		{
			if (hasNext())
			{
				com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc myCenopeDegeRelEstDesc = new com.cydenex.ocen.operacion.persistence.CenopeDegeRelEstDesc();

				myCenopeDegeRelEstDesc.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDegeRelEstDesc;
			}
			throw new java.util.NoSuchElementException();
		}

		/**
		 * Also closes the statement obtained from the result set, because searchIterator leaves it
		 * open and keeps no other reference to it.
		 */
		public void close()
				throws java.sql.SQLException

		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
