/*
 * Maps rows of table CENOPE_RELA_REL_DATOS_COMUNES, keyed by ID_RELA_EV_ACT and
 * ID_RELA_DATOS_COMUNES, to objects that keep three things per column: a value, a null flag and a
 * modified flag. Setters mark a column modified, insert and update write only modified columns,
 * and insertAll writes every column. loadResultSet, used by read, search and the nested iterator,
 * fills every field and clears the modified flags. OPTIMIST_LOCK is a version counter: inserts
 * start it at 1, update advances it while matching on the old value, and update and delete throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers run COUNT, SUM, MAX and MIN
 * over caller-supplied WHERE text.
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

public class CenopeRelaRelDatosComunes
{
	/**
	 * The column order here fixes the parameter order that insertAll binds, with OPTIMIST_LOCK as
	 * the seventh and last parameter.
	 */
	private static final String	SQL_INSERT_ALL	=
														"INSERT INTO CENOPE_RELA_REL_DATOS_COMUNES(ID_RELA_EV_ACT,ID_RELA_DATOS_COMUNES,COD_USUARIO_ACT,FEC_HOR_ACT,IND_OBLIGATORIO,IND_MODIF_SAP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matching on OPTIMIST_LOCK as well as both keys means a row whose lock changed since it was
	 * read is not deleted.
	 */
	private static final String	SQL_DELETE		=
														"DELETE FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT=? AND ID_RELA_DATOS_COMUNES=? AND OPTIMIST_LOCK=?";
	private static final String	SQL_READ		=
														"SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_EV_ACT=? AND ID_RELA_DATOS_COMUNES=?";

	/**
	 * Each column has a value plus two flags. ...Null is true until a value is set or loaded, and
	 * the value means nothing while it is true. ...Modified decides whether insert and update
	 * include the column.
	 */
	private long				idRelaEvAct;

	private boolean				idRelaEvActNull				= true;

	private boolean				idRelaEvActModified			= false;

	/**
	 * Second key column; with ID_RELA_EV_ACT it locates the row in read, update and delete, and
	 * newId fills it from a sequence.
	 */
	private long				idRelaDatosComunes;

	private boolean				idRelaDatosComunesNull		= true;

	private boolean				idRelaDatosComunesModified	= false;

	private String				codUsuarioAct;

	private boolean				codUsuarioActNull			= true;

	private boolean				codUsuarioActModified		= false;

	private Date				fecHorAct;

	private boolean				fecHorActNull				= true;

	private boolean				fecHorActModified			= false;

	/**
	 * Version counter compared in update and delete; insert sets it to 1 and update cycles it
	 * through 1..99.
	 */
	private long				optimistLock;

	private boolean				optimistLockNull			= true;

	private boolean				optimistLockModified		= false;

	/**
	 * Stored as a NUMERIC 1 or 0 in the table, and read back with getBoolean.
	 */
	private boolean				indObligatorio;

	private boolean				indObligatorioNull			= true;

	private boolean				indObligatorioModified		= false;

	private boolean				indModifSap;

	private boolean				indModifSapNull				= true;

	private boolean				indModifSapModified			= false;


	public long getIdRelaEvAct()
	{
		return idRelaEvAct;
	}


	/**
	 * Every setter marks its column modified and not null, so the next insert or update writes it
	 * even if the value did not change.
	 */
	public void setIdRelaEvAct(long _idRelaEvAct)
	{
		idRelaEvAct = _idRelaEvAct;
		idRelaEvActModified = true;
		idRelaEvActNull = false;
	}


	/**
	 * The setNull methods zero the value but still mark the column modified, so insert and update
	 * bind SQL NULL for it.
	 */
	public void setNullIdRelaEvAct()
	{
		idRelaEvAct = 0;
		idRelaEvActModified = true;
		idRelaEvActNull = true;
	}


	/**
	 * Sums the column over rows matching _where; SUM over no rows yields SQL NULL, which getDouble
	 * turns into 0.
	 */
	public static double sumIdRelaEvAct(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
	}


	public boolean isNullIdRelaEvAct()
	{
		return idRelaEvActNull;
	}


	public long getIdRelaDatosComunes()
	{
		return idRelaDatosComunes;
	}


	public void setIdRelaDatosComunes(long _idRelaDatosComunes)
	{
		idRelaDatosComunes = _idRelaDatosComunes;
		idRelaDatosComunesModified = true;
		idRelaDatosComunesNull = false;
	}


	public void setNullIdRelaDatosComunes()
	{
		idRelaDatosComunes = 0;
		idRelaDatosComunesModified = true;
		idRelaDatosComunesNull = true;
	}


	public static double sumIdRelaDatosComunes(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_RELA_DATOS_COMUNES");
	}


	public boolean isNullIdRelaDatosComunes()
	{
		return idRelaDatosComunesNull;
	}


	/**
	 * Returns "" both for a Java null and for the literal text "null", so callers never get null
	 * here; isNullCodUsuarioAct is true only for a real null.
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct == null)
		{
			return "";
		}
		if(codUsuarioAct.equals("null"))
		{
			return "";
		}
		return codUsuarioAct;
	}


	/**
	 * A null argument sets the null flag, which has the same effect as setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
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


	public Date getFecHorAct()
	{
		return fecHorAct;
	}


	/**
	 * Runs the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, and derives
	 * the null flag from that result.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}


	/**
	 * Stores the date exactly as given; copy uses this setter so the copied date is not run
	 * through the helper again.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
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


	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}


	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}


	public boolean getIndObligatorio()
	{
		return indObligatorio;
	}


	public void setIndObligatorio(boolean _indObligatorio)
	{
		indObligatorio = _indObligatorio;
		indObligatorioModified = true;
		indObligatorioNull = false;
	}


	public void setNullIndObligatorio()
	{
		indObligatorio = false;
		indObligatorioModified = true;
		indObligatorioNull = true;
	}


	/**
	 * The flag is stored as 1 or 0, so the sum counts rows with the flag set; rows holding 1, 0
	 * and 1 give 2.0.
	 */
	public static double sumIndObligatorio(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
	}


	public boolean isNullIndObligatorio()
	{
		return indObligatorioNull;
	}


	public boolean getIndModifSap()
	{
		return indModifSap;
	}


	public void setIndModifSap(boolean _indModifSap)
	{
		indModifSap = _indModifSap;
		indModifSapModified = true;
		indModifSapNull = false;
	}


	public void setNullIndModifSap()
	{
		indModifSap = false;
		indModifSapModified = true;
		indModifSapNull = true;
	}


	public static double sumIndModifSap(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_MODIF_SAP");
	}


	public boolean isNullIndModifSap()
	{
		return indModifSapNull;
	}


	/**
	 * Builds the copy through the setters and setNull methods, so every column of the copy is
	 * marked modified and an insert of it writes all of them. COD_USUARIO_ACT goes through its
	 * getter, so a stored "null" text becomes "" in the copy.
	 */
	public CenopeRelaRelDatosComunes copy()
	{
		CenopeRelaRelDatosComunes newObj = new CenopeRelaRelDatosComunes();

		if(idRelaEvActNull)
		{
			newObj.setNullIdRelaEvAct();
		}
		else
		{
			newObj.setIdRelaEvAct(getIdRelaEvAct());
		}

		if(idRelaDatosComunesNull)
		{
			newObj.setNullIdRelaDatosComunes();
		}
		else
		{
			newObj.setIdRelaDatosComunes(getIdRelaDatosComunes());
		}

		if(codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if(fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}

		if(optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}

		if(indObligatorioNull)
		{
			newObj.setNullIndObligatorio();
		}
		else
		{
			newObj.setIndObligatorio(getIndObligatorio());
		}

		if(indModifSapNull)
		{
			newObj.setNullIndModifSap();
		}
		else
		{
			newObj.setIndModifSap(getIndModifSap());
		}

		return newObj;
	}


	/**
	 * Called after a successful insert, update or load, so a later update sends only changes made
	 * afterwards.
	 */
	protected void resetModifiedFlags()
	{
		idRelaEvActModified = false;
		idRelaDatosComunesModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		indObligatorioModified = false;
		indModifSapModified = false;
	}


	/**
	 * Used after delete, so a following insert writes every column of this object again.
	 */
	protected void setModifiedFlags()
	{
		idRelaEvActModified = true;
		idRelaDatosComunesModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		indObligatorioModified = true;
		indModifSapModified = true;
	}


	/**
	 * Builds the column list and the placeholders from the modified flags. For example, with only
	 * ID_RELA_EV_ACT and COD_USUARIO_ACT modified, the columns become
	 * "ID_RELA_EV_ACT","COD_USUARIO_ACT","OPTIMIST_LOCK" and the values become ?,?,?.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(41 * 3);
		StringBuffer strValues = new StringBuffer(7 * 3);
		// Holds a space before the first item and a comma before every later one, so the list
		// needs no trimming.
		char cFirstTime = ' ';

		if(idRelaEvActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_EV_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if(idRelaDatosComunesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_DATOS_COMUNES");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if(codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if(fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if(indObligatorioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("IND_OBLIGATORIO");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if(indModifSapModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("IND_MODIF_SAP");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always the last column, whatever its modified flag says, because every
		// insert writes it as 1.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');

		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';

		// The sizes are only initial capacity; the StringBuffer grows if the text is longer.
		StringBuffer strSentence = new StringBuffer(33 + 20 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_RELA_REL_DATOS_COMUNES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// Parameters are bound in exactly the order the columns were appended, so both passes
			// must test the same flags in the same order.
			ps = _connection.prepareStatement(strSentence.toString());

			if(idRelaEvActModified)
			{
				if(idRelaEvActNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idRelaEvAct);
				}

				iIndex++;
			}

			if(idRelaDatosComunesModified)
			{
				if(idRelaDatosComunesNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idRelaDatosComunes);
				}

				iIndex++;
			}

			if(codUsuarioActModified)
			{
				if(codUsuarioActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
				}

				iIndex++;
			}

			if(fecHorActModified)
			{
				if(fecHorActNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// Bound as a Timestamp built from getTime, so any time part held in the Date
					// reaches the column.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}

				iIndex++;
			}

			if(indObligatorioModified)
			{
				if(indObligatorioNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else if(indObligatorio)
				{
					// Booleans are written as 1 for true and 0 for false.
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if(indModifSapModified)
			{
				if(indModifSapNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else if(indModifSap)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			// The in-memory lock is set to 1 before executeUpdate, so it reads 1 even if the
			// statement then throws.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		// Reached only when executeUpdate returns normally; if it throws, the modified flags stay
		// set.
		resetModifiedFlags();

		return true;
	}


	/**
	 * Writes all seven columns whatever the modified flags say, binding NULL for columns flagged
	 * null, and always sets OPTIMIST_LOCK to 1.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idRelaEvActNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idRelaEvAct);
			}
			iIndex++;

			if(idRelaDatosComunesNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idRelaDatosComunes);
			}
			iIndex++;

			if(codUsuarioActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;

			if(fecHorActNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;

			if(indObligatorioNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (indObligatorio ? 1 : 0));
			}
			iIndex++;

			if(indModifSapNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (indModifSap ? 1 : 0));
			}
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}


	/**
	 * Writes the modified columns plus a new lock value, matching the row by both keys and the old
	 * lock. It returns true both when it wrote and when it had nothing to write; a lost match is
	 * raised as an exception instead.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(137);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Only used when a statement runs; it is overwritten from optimistLock before it is bound.
		long lNextOptimistLock = 1;

		if(idRelaEvActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_EV_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(idRelaDatosComunesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_DATOS_COMUNES");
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

		if(fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(indObligatorioModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_OBLIGATORIO");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(indModifSapModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_MODIF_SAP");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock column is always appended, but it does not set hasColumnToUpdate, so a change
		// to the lock alone writes nothing.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// When no data column is modified, no statement runs, the flags stay as they were, and the
		// method still returns true.
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(112 + strSet.length());

			strSentence.append("UPDATE CENOPE_RELA_REL_DATOS_COMUNES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_EV_ACT=? AND ID_RELA_DATOS_COMUNES=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if(idRelaEvActModified)
				{
					if(idRelaEvActNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idRelaEvAct);
					}

					iIndex++;
				}

				if(idRelaDatosComunesModified)
				{
					if(idRelaDatosComunesNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idRelaDatosComunes);
					}

					iIndex++;
				}

				if(codUsuarioActModified)
				{
					if(codUsuarioActNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct);
					}

					iIndex++;
				}

				if(fecHorActModified)
				{
					if(fecHorActNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}

					iIndex++;
				}

				if(indObligatorioModified)
				{
					if(indObligatorioNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else if(indObligatorio)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				if(indModifSapModified)
				{
					if(indModifSapNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else if(indModifSap)
					{
						psUpdate.setInt(iIndex, 1);
					}
					else
					{
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}

				// The lock wraps after 99: 5 becomes 6, 98 becomes 99, and 99 becomes 1.
				if(optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE binds the key fields as held right now, with setLong even when a key
				// is flagged null, so a null key is sent as 0.
				psUpdate.setLong(iIndex, idRelaEvAct);
				iIndex++;

				psUpdate.setLong(iIndex, idRelaDatosComunes);
				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means either no row has these keys or its lock no longer equals
				// optimistLock.
				if(psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_DATOS_COMUNES");
				}
			}
			finally
			{
				if(psUpdate != null)
				{
					psUpdate.close();
				}
			}

			// The lock advances in memory only after a successful update, so after the exception
			// the object still holds the old lock.
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}

		return true;
	}


	/**
	 * Deletes the row with these keys and this lock; zero rows deleted raises
	 * GcgcCorruptedRegisterException, as in update.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idRelaEvAct);
			iIndex++;

			ps.setLong(iIndex, idRelaDatosComunes);
			iIndex++;

			ps.setLong(iIndex, optimistLock);

			if(ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_DATOS_COMUNES");
			}
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}

		setModifiedFlags();

		return true;
	}


	/**
	 * Returns the row with both keys loaded into a new object, or null when no row matches; only
	 * the first row is read.
	 */
	public static CenopeRelaRelDatosComunes read(Connection _connection, long _idRelaEvAct,
		long _idRelaDatosComunes)
		throws SQLException
	{
		CenopeRelaRelDatosComunes refCenopeRelaRelDatosComunes = new CenopeRelaRelDatosComunes();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idRelaEvAct);
		iIndex++;
		ps.setLong(iIndex, _idRelaDatosComunes);
		iIndex++;
		rs = ps.executeQuery();

		if(rs.next())
		{
			refCenopeRelaRelDatosComunes.loadResultSet(rs);
		}
		else
		{
			refCenopeRelaRelDatosComunes = null;
		}

		ps.close();

		return refCenopeRelaRelDatosComunes;
	}


	/**
	 * Fills every field from the current row, taking each null flag from wasNull straight after
	 * reading that column.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
		idRelaEvActNull = _rs.wasNull();

		idRelaDatosComunes = _rs.getLong("ID_RELA_DATOS_COMUNES");
		idRelaDatosComunesNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		// getDate is called twice here, so the wasNull below refers to the second call.
		if(_rs.getDate("FEC_HOR_ACT") != null)
		{
			// Rewraps the driver's value as a java.sql.Date with the same millisecond value.
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// Per JDBC, getBoolean returns false for 0 and true for 1 in the numeric flag columns.
		indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
		indObligatorioNull = _rs.wasNull();

		indModifSap = _rs.getBoolean("IND_MODIF_SAP");
		indModifSapNull = _rs.wasNull();

		// A freshly loaded object has no pending changes, so an update right after loading writes
		// nothing.
		resetModifiedFlags();
	}


	/**
	 * Puts _where and _sort into the SQL text as given; null or blank values leave out that
	 * clause. It reads every matching row into a Vector of loaded objects.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		if(_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		CenopeRelaRelDatosComunes myCenopeRelaRelDatosComunes;
		Vector myCenopeRelaRelDatosComuneses = new Vector();

		while(rs.next())
		{
			myCenopeRelaRelDatosComunes = new CenopeRelaRelDatosComunes();
			myCenopeRelaRelDatosComunes.loadResultSet(rs);
			myCenopeRelaRelDatosComuneses.addElement(myCenopeRelaRelDatosComunes);
		}

		rs.close();
		myStatement.close();

		return myCenopeRelaRelDatosComuneses;
	}

	/**
	 * Returns an iterator that holds the open Statement and ResultSet; the caller must call its
	 * close() to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_REL_DATOS_COMUNES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		if(_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaRelDatosComuneses = new SQLIterator(rs);

		return itCenopeRelaRelDatosComuneses;
	}

	/**
	 * COUNT(*) always returns exactly one row, so rs.next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_REL_DATOS_COMUNES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		long recordCount;

		rs.next();
		recordCount = rs.getLong("RECORD_COUNT");
		rs.close();
		myStatement.close();

		return recordCount;
	}


	/**
	 * _columnName goes into the SQL text as given; the public sum methods pass fixed column names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_REL_DATOS_COMUNES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		double sumatory;

		rs.next();
		sumatory = rs.getDouble("SUMATORY");
		rs.close();
		myStatement.close();

		return sumatory;
	}

	/**
	 * Runs the aggregate named by _function on _columnName. It returns null when there is no row
	 * or the value is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
		String _function)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName
			+ ") AS CALCULATION FROM CENOPE_RELA_REL_DATOS_COMUNES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet rs = myStatement.executeQuery(query);
		Object result = null;

		if(rs.next())
		{
			result = rs.getObject("CALCULATION");

			// BigDecimal results become Double and Timestamp results become java.sql.Date; any
			// other type is returned as the driver gives it.
			if(result instanceof BigDecimal)
			{
				result = new Double(((BigDecimal) result).doubleValue());
			}
			else if(result instanceof Timestamp)
			{
				result = new Date(((Timestamp) result).getTime());
			}
		}

		rs.close();
		myStatement.close();

		return result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * Assigns only ID_RELA_DATOS_COMUNES, taking the next value of sequence
	 * CENOPE_SEQ_RELA_REL_DATOS_COMU through the default generator; ID_RELA_EV_ACT must be set
	 * separately.
	 */
	public void newId(Connection _connection)
		throws SQLException
	{
		setIdRelaDatosComunes(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence
				("CENOPE_SEQ_RELA_REL_DATOS_COMU",
				getClass().getName(),
				_connection));
	}


	/**
	 * Borrows a connection from Pool and returns it in the finally block, whether or not the
	 * sequence call succeeds.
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
			if(conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}


	/**
	 * Gives lazy access to a search result, turning each row into a loaded
	 * CenopeRelaRelDatosComunes when next() is called.
	 */
	protected static class SQLIterator
		implements ISQLIterator
	{
		ResultSet rs;
		boolean hasMoreRows;

		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			rs = _rs;
			// Moves to the first row at once, so hasNext can answer from the flag without moving
			// the cursor.
			hasMoreRows = rs.next();
		}

		public boolean hasNext()
			throws SQLException
		{
			return hasMoreRows;
		}

		public Object next()
			throws SQLException
		{
			if(hasNext())
			{
				CenopeRelaRelDatosComunes myCenopeRelaRelDatosComunes = new CenopeRelaRelDatosComunes();

				myCenopeRelaRelDatosComunes.loadResultSet(rs);
				// Advances only after the current row is loaded, so the flag always says whether
				// the row under the cursor is still to be returned.
				hasMoreRows = rs.next();

				return myCenopeRelaRelDatosComunes;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/**
		 * Takes the Statement from the ResultSet before closing it, then closes both, which is
		 * what releases the query opened by searchIterator.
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
