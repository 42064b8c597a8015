/*
 * Maps one row of table CENOPE_DEGE_ESTADOS_GEN to an object whose columns are held as private
 * values, each paired with a null flag and a modified flag. Setters raise the modified flag, and
 * insert and update build their SQL only from columns whose flag is raised, binding parameters in
 * the same column order in which the text was assembled. loadResultSet, insert, insertAll and a
 * successful update clear those flags. Inserts store OPTIMIST_LOCK as 1, update increments it
 * while matching the old value in its WHERE clause, and delete also matches it. Static methods run
 * reads, searches and aggregates against the same table, and the nested iterator turns an open
 * result set into objects one row at a time.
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

public class CenopeDegeEstadosGen
{
	/**
	 * Binds all ten columns in this fixed order whatever the modified flags say; insertAll sets
	 * its parameters in exactly this sequence, with OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_ESTADOS_GEN(ID_DEGE_ESTADO,"
			+ "COD_USUARIO_ACT," + "FEC_HOR_ACT," + "DES_ESTADO," + "IND_RELATORIO_DG,"
			+ "IND_CALC_POT," + "IND_GEST_UNIF," + "IND_CALC_POT_PI," + "IND_VERTIDO,"
			+ "OPTIMIST_LOCK) " + "VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Deletes only when both the key and the lock value still match, so a row whose lock has
	 * changed since it was read is left in place and zero rows are reported.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_ESTADOS_GEN WHERE ID_DEGE_ESTADO=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_ESTADOS_GEN "
			+ "WHERE ID_DEGE_ESTADO=?";
	// Attributes
	// member ID_DEGE_ESTADO
	private long idDegeEstado;
	/**
	 * Every column starts flagged null and unmodified; the numeric and boolean fields keep 0 or
	 * false as a placeholder while the Null flag is set, since a primitive cannot hold SQL NULL.
	 */
	private boolean idDegeEstadoNull = true;

	/**
	 * Raised by each setter and setNull method; insert and update include this column only while
	 * it is true.
	 */
	private boolean idDegeEstadoModified = false;

	// member COD_USUARIO_ACT
	private String codUsuarioAct;
	/**
	 * String columns also keep a Null flag, set when the setter receives null, so a stored NULL
	 * can be told apart from the empty string the getter returns.
	 */
	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	// member FEC_HOR_ACT
	private java.sql.Date fecHorAct;
	/**
	 * Kept equal to whether fecHorAct is null by both setters and by loadResultSet.
	 */
	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	// member OPTIMIST_LOCK
	private long optimistLock;
	/**
	 * OPTIMIST_LOCK carries the row version: update and delete send the value held here in their
	 * WHERE clause, so it must match the stored row for the write to succeed.
	 */
	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	// member DES_ESTADO
	private String desEstado;
	private boolean desEstadoNull = true;

	private boolean desEstadoModified = false;

	// member IND_RELATORIO_DG
	private boolean indRelatorioDg;
	/**
	 * The five indicator columns are written as 1 or 0 into numeric parameters and read back with
	 * getBoolean; their Null flags work like those of the numeric columns.
	 */
	private boolean indRelatorioDgNull = true;

	private boolean indRelatorioDgModified = false;

	// member IND_CALC_POT
	private boolean indCalcPot;
	private boolean indCalcPotNull = true;

	private boolean indCalcPotModified = false;

	// member IND_GEST_UNIF
	private boolean indGestUnif;
	private boolean indGestUnifNull = true;

	private boolean indGestUnifModified = false;

	// member IND_CALC_POT_PI
	private boolean indCalcPotPi;
	private boolean indCalcPotPiNull = true;

	private boolean indCalcPotPiModified = false;

	// member IND_VERTIDO
	private boolean indVertido;
	private boolean indVertidoNull = true;

	private boolean indVertidoModified = false;

	/**
	 * Returns the IdDegeEstado
	 */
	public long getIdDegeEstado()
	{
		return idDegeEstado;
	}

	/**
	 * Modifies the IdDegeEstado
	 * @param  _idDegeEstado 
	 */
	public void setIdDegeEstado(long _idDegeEstado)
	{
		idDegeEstado = _idDegeEstado;
		idDegeEstadoModified = true;
		// A primitive long cannot be null, so any explicit set clears the Null flag.
		idDegeEstadoNull = false;
	}

	/**
	 * Set to null IdDegeEstado
	 */
	public void setNullIdDegeEstado()
	{
		// 0 is only a placeholder; the Null flag, not this value, tells whether the column is
		// NULL, and insert or update send SQL NULL because of it.
		idDegeEstado = 0; // numeric generic null assignment
		idDegeEstadoModified = true;
		idDegeEstadoNull = true;
	}

	/**
	 * Retrieves the IdDegeEstado sum
	 */
	public static double sumIdDegeEstado(Connection _connection, String _where) throws SQLException
	{
		// Delegates to sumByCriteria with the column name fixed, so _where is the only
		// caller-supplied SQL text.
		return sumByCriteria(_connection, _where, "ID_DEGE_ESTADO");
	}

	/**
	 * Indicates if the IdDegeEstado is null
	 */
	public boolean isNullIdDegeEstado()
	{
		return idDegeEstadoNull;
	}

	/**
	 * Returns the CodUsuarioAct
	 */
	public String getCodUsuarioAct()
	{
		// Both a Java null and the four-letter text null read back as an empty string, so callers
		// never receive null here; isNullCodUsuarioAct tells whether the column is NULL.
		if (codUsuarioAct == null)
		{
			return "";
		}
		if (codUsuarioAct.equals("null"))
		{
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * Modifies the CodUsuarioAct
	 * @param  _codUsuarioAct 
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// The Null flag follows the argument, so setCodUsuarioAct(null) has the same effect as
		// setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	 * Set to null CodUsuarioAct
	 */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null; // This column is String type
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Indicates if the CodUsuarioAct is null
	 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	 * Returns the FecHorAct
	 */
	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Modifies the FecHorAct
	 * @param  _fecHorAct 
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		// Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it;
		// setFecHorActExtended skips that step and keeps the value as given, and in both the Null
		// flag follows the stored result.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Modifies the FecHorAct extended (with time) Use in case you want store dates with time
	 * @param  _fecHorAct 
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Set to null FecHorAct
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null; // This column is DATE type
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Indicates if the FecHorAct is null
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * Returns the OptimistLock
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Modifies the OptimistLock
	 * @param  _optimistLock 
	 */
	public void setOptimistLock(long _optimistLock)
	{
		// Read, insert and update maintain this value; setting it by hand changes which stored
		// version update and delete will match.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Set to null OptimistLock
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0; // numeric generic null assignment
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Retrieves the OptimistLock sum
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Indicates if the OptimistLock is null
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Returns the DesEstado
	 */
	public String getDesEstado()
	{
		if (desEstado == null)
		{
			return "";
		}
		if (desEstado.equals("null"))
		{
			return "";
		}
		return desEstado;
	}

	/**
	 * Modifies the DesEstado
	 * @param  _desEstado 
	 */
	public void setDesEstado(String _desEstado)
	{
		desEstado = _desEstado;
		desEstadoModified = true;
		desEstadoNull = (desEstado == null);
	}

	/**
	 * Set to null DesEstado
	 */
	public void setNullDesEstado()
	{
		desEstado = null; // This column is String type
		desEstadoModified = true;
		desEstadoNull = true;
	}

	/**
	 * Indicates if the DesEstado is null
	 */
	public boolean isNullDesEstado()
	{
		return desEstadoNull;
	}

	/**
	 * Returns the IndRelatorioDg
	 */
	public boolean getIndRelatorioDg()
	{
		return indRelatorioDg;
	}

	/**
	 * Modifies the IndRelatorioDg
	 * @param  _indRelatorioDg 
	 */
	public void setIndRelatorioDg(boolean _indRelatorioDg)
	{
		indRelatorioDg = _indRelatorioDg;
		indRelatorioDgModified = true;
		indRelatorioDgNull = false;
	}

	/**
	 * Set to null IndRelatorioDg
	 */
	public void setNullIndRelatorioDg()
	{
		// false stands in for NULL; insert and update send SQL NULL for this column because the
		// Null flag is set, not 0.
		indRelatorioDg = false; // numeric generic null assignment
		indRelatorioDgModified = true;
		indRelatorioDgNull = true;
	}

	/**
	 * Retrieves the IndRelatorioDg sum
	 */
	public static double sumIndRelatorioDg(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_RELATORIO_DG");
	}

	/**
	 * Indicates if the IndRelatorioDg is null
	 */
	public boolean isNullIndRelatorioDg()
	{
		return indRelatorioDgNull;
	}

	/**
	 * Returns the IndCalcPot
	 */
	public boolean getIndCalcPot()
	{
		return indCalcPot;
	}

	/**
	 * Modifies the IndCalcPot
	 * @param  _indCalcPot 
	 */
	public void setIndCalcPot(boolean _indCalcPot)
	{
		indCalcPot = _indCalcPot;
		indCalcPotModified = true;
		indCalcPotNull = false;
	}

	/**
	 * Set to null IndCalcPot
	 */
	public void setNullIndCalcPot()
	{
		indCalcPot = false; // numeric generic null assignment
		indCalcPotModified = true;
		indCalcPotNull = true;
	}

	/**
	 * Retrieves the IndCalcPot sum
	 */
	public static double sumIndCalcPot(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_CALC_POT");
	}

	/**
	 * Indicates if the IndCalcPot is null
	 */
	public boolean isNullIndCalcPot()
	{
		return indCalcPotNull;
	}

	/**
	 * Returns the IndGestUnif
	 */
	public boolean getIndGestUnif()
	{
		return indGestUnif;
	}

	/**
	 * Modifies the IndGestUnif
	 * @param  _indGestUnif 
	 */
	public void setIndGestUnif(boolean _indGestUnif)
	{
		indGestUnif = _indGestUnif;
		indGestUnifModified = true;
		indGestUnifNull = false;
	}

	/**
	 * Set to null IndGestUnif
	 */
	public void setNullIndGestUnif()
	{
		indGestUnif = false; // numeric generic null assignment
		indGestUnifModified = true;
		indGestUnifNull = true;
	}

	/**
	 * Retrieves the IndGestUnif sum
	 */
	public static double sumIndGestUnif(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_GEST_UNIF");
	}

	/**
	 * Indicates if the IndGestUnif is null
	 */
	public boolean isNullIndGestUnif()
	{
		return indGestUnifNull;
	}

	/**
	 * Returns the IndCalcPotPi
	 */
	public boolean getIndCalcPotPi()
	{
		return indCalcPotPi;
	}

	/**
	 * Modifies the IndCalcPotPi
	 * @param  _indCalcPotPi 
	 */
	public void setIndCalcPotPi(boolean _indCalcPotPi)
	{
		indCalcPotPi = _indCalcPotPi;
		indCalcPotPiModified = true;
		indCalcPotPiNull = false;
	}

	/**
	 * Set to null IndCalcPotPi
	 */
	public void setNullIndCalcPotPi()
	{
		indCalcPotPi = false; // numeric generic null assignment
		indCalcPotPiModified = true;
		indCalcPotPiNull = true;
	}

	/**
	 * Retrieves the IndCalcPotPi sum
	 */
	public static double sumIndCalcPotPi(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_CALC_POT_PI");
	}

	/**
	 * Indicates if the IndCalcPotPi is null
	 */
	public boolean isNullIndCalcPotPi()
	{
		return indCalcPotPiNull;
	}

	/**
	 * Returns the IndVertido
	 */
	public boolean getIndVertido()
	{
		return indVertido;
	}

	/**
	 * Modifies the IndVertido
	 * @param  _indVertido 
	 */
	public void setIndVertido(boolean _indVertido)
	{
		indVertido = _indVertido;
		indVertidoModified = true;
		indVertidoNull = false;
	}

	/**
	 * Set to null IndVertido
	 */
	public void setNullIndVertido()
	{
		indVertido = false; // numeric generic null assignment
		indVertidoModified = true;
		indVertidoNull = true;
	}

	/**
	 * Retrieves the IndVertido sum
	 */
	public static double sumIndVertido(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_VERTIDO");
	}

	/**
	 * Indicates if the IndVertido is null
	 */
	public boolean isNullIndVertido()
	{
		return indVertidoNull;
	}

	/**
	 * Creates a copy of the original object.
	 */
	public CenopeDegeEstadosGen copy()
	{
		// Each column is copied through its setter or setNull method, so every modified flag on
		// the copy is raised whatever the source's flags were, and inserting the copy writes all
		// columns.
		CenopeDegeEstadosGen newObj = new CenopeDegeEstadosGen();
		if (idDegeEstadoNull)
		{
			newObj.setNullIdDegeEstado();
		}
		else
		{
			newObj.setIdDegeEstado(getIdDegeEstado());
		}
		if (codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			// The getter maps the text null to an empty string, so a column holding that text is
			// copied as empty.
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			// Uses the Extended setter so the date is copied as held, without passing through
			// simpleDateWithoutTime again.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}
		if (desEstadoNull)
		{
			newObj.setNullDesEstado();
		}
		else
		{
			newObj.setDesEstado(getDesEstado());
		}
		if (indRelatorioDgNull)
		{
			newObj.setNullIndRelatorioDg();
		}
		else
		{
			newObj.setIndRelatorioDg(getIndRelatorioDg());
		}
		if (indCalcPotNull)
		{
			newObj.setNullIndCalcPot();
		}
		else
		{
			newObj.setIndCalcPot(getIndCalcPot());
		}
		if (indGestUnifNull)
		{
			newObj.setNullIndGestUnif();
		}
		else
		{
			newObj.setIndGestUnif(getIndGestUnif());
		}
		if (indCalcPotPiNull)
		{
			newObj.setNullIndCalcPotPi();
		}
		else
		{
			newObj.setIndCalcPotPi(getIndCalcPotPi());
		}
		if (indVertidoNull)
		{
			newObj.setNullIndVertido();
		}
		else
		{
			newObj.setIndVertido(getIndVertido());
		}
		return newObj;
	}

	/**
	 * Resets all the object modified flags
	 */
	protected void resetModifiedFlags()
	{
		// Called after a completed write or load, so the flags afterwards describe only changes
		// made since the object last matched its row.
		idDegeEstadoModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		desEstadoModified = false;
		indRelatorioDgModified = false;
		indCalcPotModified = false;
		indGestUnifModified = false;
		indCalcPotPiModified = false;
		indVertidoModified = false;
	}

	/**
	 * Set all the modified flags to true
	 */
	protected void setModifiedFlags()
	{
		// Used after delete so a later insert of the same object lists every column, not only
		// those changed since the last load.
		idDegeEstadoModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		desEstadoModified = true;
		indRelatorioDgModified = true;
		indCalcPotModified = true;
		indGestUnifModified = true;
		indCalcPotPiModified = true;
		indVertidoModified = true;
	}

	/**
	 * Inserts the actual table entry with the object's state
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Columns are quoted identifiers separated by cFirstTime, a space before the first entry
		// and a comma after it; with only desEstado and indVertido modified the text becomes
		// INSERT INTO CENOPE_DEGE_ESTADOS_GEN( "DES_ESTADO","IND_VERTIDO","OPTIMIST_LOCK") VALUES
		// ( ?,?,?).
		StringBuffer strColumns = new StringBuffer(160);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		if (idDegeEstadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DEGE_ESTADO");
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
		if (desEstadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indRelatorioDgModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_RELATORIO_DG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indCalcPotModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_CALC_POT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indGestUnifModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_GEST_UNIF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indCalcPotPiModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_CALC_POT_PI");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indVertidoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_VERTIDO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so an object with no modified columns still
		// inserts a row holding only the lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 47 is the length of the fixed text around the two lists, so the buffer is sized for the
		// whole statement up front.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEGE_ESTADOS_GEN(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Parameters are bound in the same order the columns were appended above; iIndex advances
		// only for included columns, so in the example desEstado is 1, indVertido 2 and the lock
		// 3.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idDegeEstadoModified)
			{
				if (idDegeEstadoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idDegeEstado);
				}
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// Sent as a Timestamp built from the date's milliseconds, so any time portion
					// the Date holds reaches the column.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (desEstadoModified)
			{
				if (desEstadoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, desEstado);
				}
				iIndex++;
			}
			if (indRelatorioDgModified)
			{
				if (indRelatorioDgNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					// Booleans are written as 1 or 0 into a numeric column; loadResultSet reads
					// them back with getBoolean.
					if (indRelatorioDg == true)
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
			if (indCalcPotModified)
			{
				if (indCalcPotNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (indCalcPot == true)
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
			if (indGestUnifModified)
			{
				if (indGestUnifNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (indGestUnif == true)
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
			if (indCalcPotPiModified)
			{
				if (indCalcPotPiNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (indCalcPotPi == true)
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
			if (indVertidoModified)
			{
				if (indVertidoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					if (indVertido == true)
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
			// A new row starts at lock version 1, and the object's own lock is set to match before
			// the statement runs.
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
		// Only reached when executeUpdate returns normally; a SQLException leaves the modified
		// flags raised, so the same columns are written if insert is called again.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column through SQL_INSERT_ALL, ignoring the modified flags; columns whose Null
	 * flag is set are sent as SQL NULL and the lock is 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idDegeEstadoNull == true)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idDegeEstado);
			}
			iIndex++;
			if (codUsuarioActNull == true)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (desEstadoNull == true)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, desEstado);
			}
			iIndex++;
			if (indRelatorioDgNull == true)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, indRelatorioDg ? 1 : 0);
			}
			iIndex++;
			if (indCalcPotNull == true)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, indCalcPot ? 1 : 0);
			}
			iIndex++;
			if (indGestUnifNull == true)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, indGestUnif ? 1 : 0);
			}
			iIndex++;
			if (indCalcPotPiNull == true)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, indCalcPotPi ? 1 : 0);
			}
			iIndex++;
			if (indVertidoNull == true)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, indVertido ? 1 : 0);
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
	 * Updates the actual table entry with the object's state for the primary key
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(180);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starts at 1 and is replaced with the next version inside the try block; it is stored on
		// the object only after a row was updated.
		long lNextOptimistLock = 1;
		if (idDegeEstadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_ESTADO");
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
		if (desEstadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indRelatorioDgModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_RELATORIO_DG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indCalcPotModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_CALC_POT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indGestUnifModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_GEST_UNIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indCalcPotPiModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_CALC_POT_PI");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indVertidoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_VERTIDO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is always in the SET list, but hasColumnToUpdate ignores it, so with
		// nothing modified no statement runs and the method still returns true.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate)
		{
			// 78 is the length of the fixed UPDATE and WHERE text; with only codUsuarioAct
			// modified and lock 5 the statement is UPDATE CENOPE_DEGE_ESTADOS_GEN SET
			// COD_USUARIO_ACT=?,OPTIMIST_LOCK=? WHERE ID_DEGE_ESTADO=? AND OPTIMIST_LOCK=?, bound
			// as code, 6, key, 5.
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENOPE_DEGE_ESTADOS_GEN SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_DEGE_ESTADO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idDegeEstadoModified)
				{
					if (idDegeEstadoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idDegeEstado);
					}
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct
								.getTime()));
					}
					iIndex++;
				}
				if (desEstadoModified)
				{
					if (desEstadoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, desEstado);
					}
					iIndex++;
				}
				if (indRelatorioDgModified)
				{
					if (indRelatorioDgNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (indRelatorioDg == true)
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
				if (indCalcPotModified)
				{
					if (indCalcPotNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (indCalcPot == true)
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
				if (indGestUnifModified)
				{
					if (indGestUnifNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (indGestUnif == true)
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
				if (indCalcPotPiModified)
				{
					if (indCalcPotPiNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (indCalcPotPi == true)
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
				if (indVertidoModified)
				{
					if (indVertidoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						if (indVertido == true)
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
				// the lock counter wraps back to 1 after 99
				if (optimistLock < 99)
				{
					// For example 5 becomes 6 and 99 becomes 1; a lock of 0, as on a fresh unread
					// object, becomes 1.
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				// The new version goes into SET, then the key and the old version into WHERE; the
				// old version lets the row match only while its stored lock is still the one held
				// here.
				psUpdate.setLong(iIndex++, lNextOptimistLock);
				psUpdate.setLong(iIndex++, idDegeEstado);
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the key is absent or the stored lock differs from the one held
				// here; the exception leaves the object's lock and modified flags unchanged.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_DEGE_ESTADOS_GEN");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			// Taking the new version only after the row was updated lets the next update or delete
			// match the row this call just wrote.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the actual table entry with the object's state for the primary key
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Uses the key and lock as held, so the object's lock must equal the stored one for
			// the delete to find its row.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, idDegeEstado);
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_DEGE_ESTADOS_GEN");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		// The in-memory values are left as they were; raising every flag makes a following insert
		// write all of them back.
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads the table entry for the primary key
	 */
	public static CenopeDegeEstadosGen read(Connection _connection, long _idDegeEstado)
			throws SQLException
	{
		CenopeDegeEstadosGen refCenopeDegeEstadosGen = new CenopeDegeEstadosGen();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDegeEstado);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first matching row is loaded; when none exists the method returns null rather
		// than an empty object.
		if (rs.next())
		{
			refCenopeDegeEstadosGen.loadResultSet(rs);
		}
		else
		{
			refCenopeDegeEstadosGen = null;
		}
		ps.close();
		return refCenopeDegeEstadosGen;
	}

	/**
	 * Transforms a normal result set into a CenopeDegeEstadosGen
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idDegeEstado = _rs.getLong("ID_DEGE_ESTADO");
		// wasNull reports on the getter just called, so each Null flag is read right after its own
		// column.
		idDegeEstadoNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// The column is fetched twice; the wasNull below refers to the second getDate and so
		// reflects whether FEC_HOR_ACT is NULL.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			// Builds a java.sql.Date from the returned value's milliseconds, so the object holds
			// its own instance.
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		desEstado = _rs.getString("DES_ESTADO");
		desEstadoNull = _rs.wasNull();
		// getBoolean reads the 1 or 0 written by insert and update as true or false, and returns
		// false for a NULL column, which the Null flag records.
		indRelatorioDg = _rs.getBoolean("IND_RELATORIO_DG");
		indRelatorioDgNull = _rs.wasNull();
		indCalcPot = _rs.getBoolean("IND_CALC_POT");
		indCalcPotNull = _rs.wasNull();
		indGestUnif = _rs.getBoolean("IND_GEST_UNIF");
		indGestUnifNull = _rs.wasNull();
		indCalcPotPi = _rs.getBoolean("IND_CALC_POT_PI");
		indCalcPotPiNull = _rs.wasNull();
		indVertido = _rs.getBoolean("IND_VERTIDO");
		indVertidoNull = _rs.wasNull();
		// A freshly loaded object matches its row, so no column counts as modified.
		resetModifiedFlags();
	}

	/**
	 * Gets the table entries matching the criteria
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DEGE_ESTADOS_GEN ";
		// _where and _sort are placed into the SQL text exactly as given; null or blank values
		// leave out the WHERE or ORDER BY clause, so search(conn, null, null) returns every row.
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Empty when no row matches; every row is loaded before the method returns, unlike
		// searchIterator.
		Vector myCenopeDegeEstadosGenes = new Vector();
		while (ls_rs.next())
		{
			CenopeDegeEstadosGen myCenopeDegeEstadosGen;
			myCenopeDegeEstadosGen = new CenopeDegeEstadosGen();
			myCenopeDegeEstadosGen.loadResultSet(ls_rs);
			myCenopeDegeEstadosGenes.addElement(myCenopeDegeEstadosGen);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDegeEstadosGenes;
	}

	/**
	 * Returns an iterator over the table entries matching the criteria
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DEGE_ESTADOS_GEN ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		// The statement and result set stay open and pass to the returned iterator; calling its
		// close releases both.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDegeEstadosGenes = new SQLIterator(ls_rs);
		return itCenopeDegeEstadosGenes;
	}

	/**
	 * Counts by criteria
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_ESTADOS_GEN ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) yields exactly one row, so next() is called without checking its result; no
		// matching rows gives 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sum for the field specified
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		// _columnName is concatenated into the SELECT; the public sum methods pass fixed column
		// names of this table.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_ESTADOS_GEN ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM yields one row even over no matches; its value is then SQL NULL, which getDouble
		// returns as 0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns the specified function for the field specified
	 */
	private static Object functionByCriteria(Connection _connection, String _where,
			String _columnName, String _function) throws SQLException
	{
		// _function and _columnName form the aggregate expression; maxByCriteria and minByCriteria
		// supply MAX and MIN.
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_DEGE_ESTADOS_GEN ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// Returns null when no row comes back or the aggregate is NULL, as MAX over no matching
		// rows is.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// BigDecimal results become Double and Timestamp results become java.sql.Date; other
			// types are returned as the driver gives them.
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximum value for the column specified
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimum value for the column specified
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Retrieves a new id for the primary key
	 */
	public void newId(Connection _connection) throws SQLException
	{
		// Draws the next value of CENOPE_SEQ_DEGE_ESTADOS_GEN from the default generator, passing
		// this class name, and stores it through setIdDegeEstado so the key counts as modified for
		// the next insert.
		setIdDegeEstado(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_DEGE_ESTADOS_GEN", this.getClass().getName(), _connection));
	}

	/**
	 * Retrieves a new id for the primary key
	 */
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool for one call and returns it in finally, even
		// when the sequence lookup throws.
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
	 * An iterator class for sequentially listing the records
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * Positioned on the next row to hand out; ne records whether such a row exists.
		 */
		ResultSet rs;

		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Reads one row ahead, so hasNext answers from ne without touching the result set; an
			// empty result makes ne false at once.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext() == true)
			{
				CenopeDegeEstadosGen myCenopeDegeEstadosGen;
				myCenopeDegeEstadosGen = new CenopeDegeEstadosGen();
				myCenopeDegeEstadosGen.loadResultSet(rs);
				// Advances only after the current row has been loaded, keeping the one-row
				// lookahead for the next hasNext.
				ne = rs.next();
				return myCenopeDegeEstadosGen;
			}
			else
			{
				// Calling next after the rows run out throws NoSuchElementException instead of
				// returning null.
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, then both are closed,
			// releasing what searchIterator created.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
