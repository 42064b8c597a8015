/*
 * Maps one row of table CENOPE_PADI_ENEL_PLANIF_RESULT to an object and runs its SQL through JDBC.
 * Each column is held as a value plus a null flag and a modified flag. Setters raise the modified
 * flag; loading a row or a successful insert or update clears it; insert and update write only
 * flagged columns. OPTIMIST_LOCK works as a version counter: inserts store 1, while update and
 * delete match on the current value, update advances it, and both throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers build SELECT, COUNT, SUM, MIN
 * and MAX queries from caller-supplied WHERE and ORDER BY text, and newId draws the key from a
 * database sequence.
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

public class CenopePadiEnelPlanifResult {

	/**
	 * Names all nine columns with nine placeholders; insertAll binds them by position in this same
	 * order, so adding a column means changing both places together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO " + 
		"CENOPE_PADI_ENEL_PLANIF_RESULT(" + 
			"ID_RESULT," + 
			"ID_SECUENCIAL," + 
			"FECHA_CALCULO," + 
			"RESULT_PROD," + 
			"RESULT_PIH," + 
			"LOG_RESULT," + 
			"COD_USUARIO_ACT," + 
			"FEC_HOR_ACT," + 
			"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
  /**
   * Matches both key and lock value, so a row whose lock has moved on since this object read it is
   * not deleted and delete throws instead.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_PLANIF_RESULT WHERE ID_RESULT=? AND " +
                                           "OPTIMIST_LOCK=?";
  private static final String SQL_READ   = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_RESULT WHERE ID_RESULT=?";

	/**
	 * Each column is held as three fields: the value, a Null flag that starts true so a new object
	 * is all NULL, and a Modified flag that starts false so nothing is written until a setter
	 * runs.
	 */
	private long idResult;
	private boolean idResultNull = true;
	private boolean idResultModified = false;
	private long idSecuencial;
	private boolean idSecuencialNull = true;
	private boolean idSecuencialModified = false;
	private Date fechaCalculo;
	private boolean fechaCalculoNull = true;
	private boolean fechaCalculoModified = false;
	private String resultProd;
	private boolean resultProdNull = true;
	private boolean resultProdModified = false;
	private String resultPih;
	private boolean resultPihNull = true;
	private boolean resultPihModified = false;
	private String logResult;
	private boolean logResultNull = true;
	private boolean logResultModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	public long getIdResult() {
		return idResult;
	}

	public void setIdResult(long _idResult) {

		this.idResult = _idResult;
		this.idResultModified = true;
		this.idResultNull = false;
	}

	/**
	 * A primitive long cannot hold null, so the value is zeroed and the Null flag carries the
	 * NULL; the column is still marked modified so insert or update writes an explicit NULL.
	 */
	public void setNullIdResult() {
		this.idResult = 0;
		this.idResultModified = true;
		this.idResultNull = true;
	}

	/**
	 * Delegates to sumByCriteria with this column name; see there for what an empty match returns.
	 */
	public static double sumIdResult(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_RESULT");
	}

	public boolean isNullIdResult() {
		return this.idResultNull;
	}

	public long getIdSecuencial() {
		return idSecuencial;
	}

	public void setIdSecuencial(long _idSecuencial) {

		this.idSecuencial = _idSecuencial;
		this.idSecuencialModified = true;
		this.idSecuencialNull = false;
	}

	public void setNullIdSecuencial() {
		this.idSecuencial = 0;
		this.idSecuencialModified = true;
		this.idSecuencialNull = true;
	}

	public static double sumIdSecuencial(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
	}

	public boolean isNullIdSecuencial() {
		return this.idSecuencialNull;
	}

	public Date getFechaCalculo() {
		return fechaCalculo;
	}

	public void setFechaCalculo(Date _fechaCalculo) {

		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument,
		// and takes the Null flag from that stored result; setFechaCalculoExtended keeps the value
		// exactly as given.
		this.fechaCalculo = SQLLanguageHelper.simpleDateWithoutTime(_fechaCalculo);
		this.fechaCalculoModified = true;
		this.fechaCalculoNull = fechaCalculo==null;
	}

	/**
	 * Stores the argument unchanged; copy uses this form so a copied date is not passed through
	 * the helper a second time.
	 */
	public void setFechaCalculoExtended(Date _fechaCalculo) {

		this.fechaCalculo = _fechaCalculo;
		this.fechaCalculoModified = true;
		this.fechaCalculoNull = fechaCalculo==null;
	}

	public void setNullFechaCalculo() {
		this.fechaCalculo = null;
		this.fechaCalculoModified = true;
		this.fechaCalculoNull = true;
	}

	public boolean isNullFechaCalculo() {
		return this.fechaCalculoNull;
	}

	public String getResultProd() {


		// Both a real null and the four-character text null read back as an empty string, so
		// callers cannot tell them apart through this getter; isNullResultProd reports only the
		// Null flag, which stays false for the text null.
		if (resultProd == null) {
			return "";
		}
		if (resultProd.equals("null")) {
			return "";
		}
		return resultProd;
	}

	public void setResultProd(String _resultProd) {

		this.resultProd = _resultProd;
		this.resultProdModified = true;
		// The Null flag follows the argument, so passing null here has the same effect as
		// setNullResultProd.
		this.resultProdNull = resultProd==null;
	}

	public void setNullResultProd() {
		this.resultProd = null;
		this.resultProdModified = true;
		this.resultProdNull = true;
	}

	public boolean isNullResultProd() {
		return this.resultProdNull;
	}

	public String getResultPih() {


		// Same mapping as getResultProd: null and the text null both come back as an empty string.
		if (resultPih == null) {
			return "";
		}
		if (resultPih.equals("null")) {
			return "";
		}
		return resultPih;
	}

	public void setResultPih(String _resultPih) {

		this.resultPih = _resultPih;
		this.resultPihModified = true;
		this.resultPihNull = resultPih==null;
	}

	public void setNullResultPih() {
		this.resultPih = null;
		this.resultPihModified = true;
		this.resultPihNull = true;
	}

	public boolean isNullResultPih() {
		return this.resultPihNull;
	}

	public String getLogResult() {


		// Same empty-string mapping as the other string getters; use isNullLogResult to detect a
		// real NULL.
		if (logResult == null) {
			return "";
		}
		if (logResult.equals("null")) {
			return "";
		}
		return logResult;
	}

	public void setLogResult(String _logResult) {

		this.logResult = _logResult;
		this.logResultModified = true;
		this.logResultNull = logResult==null;
	}

	public void setNullLogResult() {
		this.logResult = null;
		this.logResultModified = true;
		this.logResultNull = true;
	}

	public boolean isNullLogResult() {
		return this.logResultNull;
	}

	public String getCodUsuarioAct() {


		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {

		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = codUsuarioAct==null;
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {

		// Like setFechaCalculo, this stores what the helper returns; use setFecHorActExtended to
		// keep the full value as given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = fecHorAct==null;
	}

	public void setFecHorActExtended(Date _fecHorAct) {

		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = fecHorAct==null;
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Only the WHERE clauses of update and delete read this value; insert and insertAll overwrite
	 * it with 1.
	 */
	public void setOptimistLock(long _optimistLock) {

		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Has no effect on insert, which always binds 1 for the lock column.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Fills a new object through the public setters, so every column of the copy ends up marked
	 * modified whatever the source's flags were, and inserting the copy writes every column. Date
	 * fields are stored by reference, so the copy shares the same Date instances as the source.
	 */
	public CenopePadiEnelPlanifResult copy() {
		CenopePadiEnelPlanifResult newObj = new CenopePadiEnelPlanifResult();

		if (this.idResultNull) {
			newObj.setNullIdResult();
		} else {
			newObj.setIdResult(this.getIdResult());
		}

		if (this.idSecuencialNull) {
			newObj.setNullIdSecuencial();
		} else {
			newObj.setIdSecuencial(this.getIdSecuencial());
		}

		if (this.fechaCalculoNull) {
			newObj.setNullFechaCalculo();
		} else {
			newObj.setFechaCalculoExtended(this.getFechaCalculo());
		}

		if (this.resultProdNull) {
			newObj.setNullResultProd();
		} else {
			newObj.setResultProd(this.getResultProd());
		}

		if (this.resultPihNull) {
			newObj.setNullResultPih();
		} else {
			newObj.setResultPih(this.getResultPih());
		}

		if (this.logResultNull) {
			newObj.setNullLogResult();
		} else {
			newObj.setLogResult(this.getLogResult());
		}

		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Called after a successful write or a load so the object counts as matching the row; an
	 * update right after this sends nothing until a setter runs.
	 */
	protected void resetModifiedFlags() {
		this.idResultModified = false;
		this.idSecuencialModified = false;
		this.fechaCalculoModified = false;
		this.resultProdModified = false;
		this.resultPihModified = false;
		this.logResultModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Marks every column dirty; delete uses it so the same object can be inserted again with all
	 * its values.
	 */
	protected void setModifiedFlags() {
		this.idResultModified = true;
		this.idSecuencialModified = true;
		this.fechaCalculoModified = true;
		this.resultProdModified = true;
		this.resultPihModified = true;
		this.logResultModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
	}

  /**
   * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK. Example: after
   * setIdResult and setLogResult only, the columns read "ID_RESULT","LOG_RESULT","OPTIMIST_LOCK"
   * with values ?,?,? and the database supplies the omitted columns. Flags are cleared only after
   * executeUpdate returns, so if an SQLException occurs the object keeps its pending changes.
   */
  public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(132);
		StringBuffer strValues = new StringBuffer(27);

		// Separator written before each entry: a space for the first entry and a comma from then
		// on, so the list never starts with a comma.
		char cFirstTime = ' ';

		if (this.idResultModified) {
			strColumns.append(cFirstTime);
			// Double quotes make these quoted identifiers, matched exactly as written in upper
			// case.
			strColumns.append('"');
			strColumns.append("ID_RESULT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idSecuencialModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fechaCalculoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_CALCULO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.resultProdModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("RESULT_PROD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.resultPihModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("RESULT_PIH");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.logResultModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LOG_RESULT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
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

		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PADI_ENEL_PLANIF_RESULT(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

    PreparedStatement ps = null;
		int iIndex=1;

		try {
		  ps = _connection.prepareStatement(strSentence.toString());

			// Placeholders are bound under the same Modified tests and in the same order used to
			// build the column list; iIndex advances only for emitted columns, so the two blocks
			// must stay in step.
			if (this.idResultModified) {
				if (this.idResultNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idResult);
				}
				iIndex++;
			}
			if (this.idSecuencialModified) {
				if (this.idSecuencialNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idSecuencial);
				}
				iIndex++;
			}
			if (this.fechaCalculoModified) {
				if (this.fechaCalculoNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Dates are sent as a Timestamp built from epoch milliseconds, which keeps any
					// time of day the Date carries.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaCalculo.getTime()));
				}
				iIndex++;
			}
			if (this.resultProdModified) {
				if (this.resultProdNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.resultProd);
				}
				iIndex++;
			}
			if (this.resultPihModified) {
				if (this.resultPihNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.resultPih);
				}
				iIndex++;
			}
			if (this.logResultModified) {
				if (this.logResultNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.logResult);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			// The lock is always the last placeholder and is forced to 1; the object is set to
			// match before the statement runs.
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			// Closing in finally releases the statement whether or not the insert succeeded.
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

  /**
   * Writes all nine columns from SQL_INSERT_ALL whatever the Modified flags say; columns never set
   * go in as explicit NULL because their Null flags start true, and the lock is again forced to 1.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
    	ps=_connection.prepareStatement(SQL_INSERT_ALL);
    	if (this.idResultNull) {
    		ps.setNull(iIndex, java.sql.Types.NUMERIC);
    	} else {
    		ps.setLong(iIndex, this.idResult);
    	}
    	iIndex++;
    	if (this.idSecuencialNull) {
    		ps.setNull(iIndex, java.sql.Types.NUMERIC);
    	} else {
    		ps.setLong(iIndex, this.idSecuencial);
    	}
    	iIndex++;
    	if (this.fechaCalculoNull) {
    		ps.setNull(iIndex, java.sql.Types.DATE);
    	} else {
    		ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaCalculo.getTime()));
    	}
    	iIndex++;
    	if (this.resultProdNull) {
    		ps.setNull(iIndex, java.sql.Types.VARCHAR);
    	} else {
    		ps.setString(iIndex, this.resultProd);
    	}
    	iIndex++;
    	if (this.resultPihNull) {
    		ps.setNull(iIndex, java.sql.Types.VARCHAR);
    	} else {
    		ps.setString(iIndex, this.resultPih);
    	}
    	iIndex++;
    	if (this.logResultNull) {
    		ps.setNull(iIndex, java.sql.Types.VARCHAR);
    	} else {
    		ps.setString(iIndex, this.logResult);
    	}
    	iIndex++;
    	if (this.codUsuarioActNull) {
    		ps.setNull(iIndex, java.sql.Types.VARCHAR);
    	} else {
    		ps.setString(iIndex, this.codUsuarioAct);
    	}
    	iIndex++;
    	if (this.fecHorActNull) {
    		ps.setNull(iIndex, java.sql.Types.DATE);
    	} else {
    		ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
    	}
    	iIndex++;
    	ps.setLong(iIndex, 1L);
    	this.setOptimistLock(1L);
    	ps.executeUpdate();
    } finally {
    	if (ps != null) ps.close();
    }

		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds UPDATE ... SET for the modified columns plus OPTIMIST_LOCK, restricted to this key
	 * and the lock value this object last saw. When no row matches, because the row is gone or
	 * another writer advanced the lock, it throws GcgcCorruptedRegisterException and leaves the
	 * flags and lock of the object untouched. It returns true without touching the database when
	 * no data column was modified.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(150);
		char cFirstTime = ' ';
		// Tracks only the eight data columns; a change to optimistLock alone does not count, so
		// setOptimistLock by itself never issues an update.
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock = 1;

		if (this.idResultModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RESULT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idSecuencialModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fechaCalculoModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_CALCULO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.resultProdModified) {
			strSet.append(cFirstTime);
			strSet.append("RESULT_PROD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.resultPihModified) {
			strSet.append(cFirstTime);
			strSet.append("RESULT_PIH");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.logResultModified) {
			strSet.append(cFirstTime);
			strSet.append("LOG_RESULT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column always goes last in SET, matching the binding of lNextOptimistLock after
		// the data columns.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {

			StringBuffer strSentence = new StringBuffer(80 + strSet.length());
      strSentence.append("UPDATE CENOPE_PADI_ENEL_PLANIF_RESULT SET ");
			strSentence.append(strSet);
      strSentence.append(" WHERE ID_RESULT=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;

			int iIndex=1;

			try {
	      psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idResultModified) {
					if (this.idResultNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idResult);
					}
					iIndex++;
				}
				if (this.idSecuencialModified) {
					if (this.idSecuencialNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idSecuencial);
					}
					iIndex++;
				}
				if (this.fechaCalculoModified) {
					if (this.fechaCalculoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaCalculo.getTime()));
					}
					iIndex++;
				}
				if (this.resultProdModified) {
					if (this.resultProdNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.resultProd);
					}
					iIndex++;
				}
				if (this.resultPihModified) {
					if (this.resultPihNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.resultPih);
					}
					iIndex++;
				}
				if (this.logResultModified) {
					if (this.logResultNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.logResult);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				// The lock counts from 1 to 99 and then wraps: 5 becomes 6, 99 becomes 1, and a
				// never-set 0 becomes 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex ++;

				// WHERE binds the in-memory idResult and the current lock, not the next one, so
				// the row must still hold the version this object read.
				psUpdate.setLong(iIndex, this.idResult);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero rows changed means the key or version no longer matches, and the exception
				// skips the flag and lock updates below.
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_PLANIF_RESULT");
				}

			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			// Only after the row is written does the object adopt the new lock, so its next update
			// or delete matches the stored version.
			this.setOptimistLock(lNextOptimistLock);
  		resetModifiedFlags();
		}
		return true;
	}
	
/**
 * Deletes by key and lock and throws GcgcCorruptedRegisterException on a mismatch. Afterwards
 * every column is marked modified, so calling insert on the same object recreates the row with all
 * its values and the lock reset to 1.
 */
public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps=null;
    int iIndex=1;
    try {
        ps=_connection.prepareStatement(SQL_DELETE);
        ps.setLong(iIndex, this.idResult);
        iIndex++;
        ps.setLong(iIndex, this.optimistLock);

        if(ps.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_PLANIF_RESULT");
        }
    } finally {
    	if (ps != null) ps.close();
    }
	this.setModifiedFlags();
	  return true;	  
}


	/**
	 * Returns null when no row has the key, otherwise an object loaded with clean flags.
	 */
	public static CenopePadiEnelPlanifResult read(
		Connection _connection,
		long _idResult
	) throws SQLException {
		CenopePadiEnelPlanifResult refCenopePadiEnelPlanifResult = new CenopePadiEnelPlanifResult();
		PreparedStatement ps = null;
		int iIndex=1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idResult);
		iIndex++;

		ResultSet rs = ps.executeQuery();
	  if(rs.next()){
	  	refCenopePadiEnelPlanifResult.loadResultSet(rs);
	  } else {
	  	refCenopePadiEnelPlanifResult = null;
	  }
		ps.close();
		return refCenopePadiEnelPlanifResult;
	}

  /**
   * Reads the current row by column name, so it works with any query that selects these columns,
   * such as the SELECT * in search. Each wasNull reports on the most recent get call, so it must
   * directly follow the read of its own column.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idResult = _rs.getLong("ID_RESULT");
		this.idResultNull = _rs.wasNull();
		this.idSecuencial = _rs.getLong("ID_SECUENCIAL");
		this.idSecuencialNull = _rs.wasNull();
		// getDate is called again to build the stored value from its milliseconds, and the wasNull
		// below reflects that second call.
		if (_rs.getDate("FECHA_CALCULO") != null) {
			this.fechaCalculo = new Date(_rs.getDate("FECHA_CALCULO").getTime());
		} else {
			this.fechaCalculo = null;
		}
		this.fechaCalculoNull = _rs.wasNull();
		this.resultProd = _rs.getString("RESULT_PROD");
		this.resultProdNull = _rs.wasNull();
		this.resultPih = _rs.getString("RESULT_PIH");
		this.resultPihNull = _rs.wasNull();
		this.logResult = _rs.getString("LOG_RESULT");
		this.logResultNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		// Clearing the flags makes the loaded object match the row, so update sends nothing until
		// a setter runs.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort go into the SQL text verbatim after WHERE and ORDER BY, and a null or blank
	 * value drops its clause. Example: _where "ID_SECUENCIAL = 3" with _sort "FECHA_CALCULO" gives
	 * SELECT * FROM CENOPE_PADI_ENEL_PLANIF_RESULT WHERE ID_SECUENCIAL = 3 ORDER BY FECHA_CALCULO.
	 * Every matching row is loaded into memory, and no match yields an empty Vector rather than
	 * null.
	 */
	public static Vector search(
		Connection _connection,
		String _where,
		String _sort
	) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_RESULT ";

		if (_where != null && _where.trim().length()>0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length()>0) {
			query += " ORDER BY " + _sort + " ";
		}


		Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs = myStatement.executeQuery(query);
	  Vector myCenopePadiEnelPlanifResultes = new Vector();
		while(ls_rs.next()) {
			CenopePadiEnelPlanifResult myCenopePadiEnelPlanifResult = new CenopePadiEnelPlanifResult();
			myCenopePadiEnelPlanifResult.loadResultSet(ls_rs);
			myCenopePadiEnelPlanifResultes.addElement(myCenopePadiEnelPlanifResult);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopePadiEnelPlanifResultes;
	}

	/**
	 * Builds the same query as search but returns a lazy iterator over the open ResultSet; the
	 * Statement stays open until the caller calls close on the iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection,
		String _where,
		String _sort
	) throws SQLException {
  	String query = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_RESULT ";

  	if (_where != null && _where.trim().length()>0) {
  		query += "WHERE " + _where + " ";
  	}
  	if (_sort != null && _sort.trim().length()>0) {
  		query += " ORDER BY " + _sort + " ";
  	}


  	Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs = myStatement.executeQuery(query);
	  ISQLIterator itCenopePadiEnelPlanifResultes = new SQLIterator(ls_rs);

  	return itCenopePadiEnelPlanifResultes;
  }

  /**
   * Reads one row ahead: ne says whether the cursor sits on a row not yet returned.
   */
  protected static class SQLIterator implements ISQLIterator
  {
  	ResultSet rs;
  	boolean ne;


  	public SQLIterator(ResultSet _rs)
  		throws SQLException
  	{
  		this.rs = _rs;
  		// Advancing here lets hasNext answer without moving the cursor; an empty result makes
  		// hasNext false from the start.
  		this.ne = this.rs.next();
  	}

		public boolean hasNext()
			throws SQLException
		{
			return this.ne;
		}

		/**
		 * Loads the current row, then advances so ne describes the following one; once the rows
		 * run out it throws NoSuchElementException.
		 */
		public Object next()
			throws SQLException
		{
			if (this.hasNext()) {
				CenopePadiEnelPlanifResult myCenopePadiEnelPlanifResult = new CenopePadiEnelPlanifResult();
				myCenopePadiEnelPlanifResult.loadResultSet(this.rs);
  			this.ne = this.rs.next();
  			return myCenopePadiEnelPlanifResult;
  		}
  		throw new NoSuchElementException();
  	}

		public void close()
			throws SQLException
		{
	  	// The Statement is fetched before the ResultSet is closed, because it is the one created
	  	// in searchIterator and has to be closed too.
	  	Statement st = rs.getStatement();
	  	rs.close();
			st.close();
		}
  }

	/**
	 * COUNT(*) yields exactly one row even when nothing matches, so the single next() always lands
	 * on a row, with 0 in that case.
	 */
	public static long countByCriteria(
		Connection _connection,
		String _where
	) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_PLANIF_RESULT ";

    if (_where != null && _where.trim().length()>0) {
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
   * SUM over no matching rows, or over only NULLs, is SQL NULL, which getDouble reports as 0, so
   * callers get 0.0 then. _columnName goes into the SQL text as written.
   */
  private static double sumByCriteria(Connection _connection,
                                         String _where,
                                         String _columnName)
    throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_PLANIF_RESULT ";

    if (_where != null && _where.trim().length()>0) {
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
   * Runs the aggregate named by _function over _columnName. A BigDecimal result becomes a Double,
   * and a Timestamp result becomes a java.sql.Date with the same milliseconds; other types pass
   * through. The result is null when there is no row or the aggregate is NULL.
   */
  private static Object functionByCriteria(Connection _connection,
                                           String _where,
                                           String _columnName,
                                           String _function)
      throws SQLException
  {
    String query =
        "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_PLANIF_RESULT ";

    if (_where != null && _where.trim().length()>0) {
      query += "WHERE " + _where + " ";
    }


    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if(obj_result instanceof Timestamp) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * The type returned follows the column: Double for numbers delivered as BigDecimal, Date for
   * values delivered as Timestamp, null when nothing matches.
   */
  public static Object maxByCriteria(Connection _connection,
                                     String _where,
                                     String _columnName)
      throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection,
                                     String _where,
                                     String _columnName)
      throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

	/**
	 * Reads the next value of sequence CENOPE_SEQ_PLANIF_RESULT from DUAL and stores it through
	 * setIdResult, so the key is marked modified and the next insert includes it. If the query
	 * returns no row the key is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
		    rs = st.executeQuery("SELECT CENOPE_SEQ_PLANIF_RESULT.NEXTVAL FROM DUAL");

			if (rs.next()) {
			    this.setIdResult(rs.getLong(1));
			}
			rs.close();
		} finally {
			// Under JDBC, closing the Statement also closes its ResultSet, which covers the path
			// where reading throws before rs.close runs.
			if (st != null) st.close();
		}
	}

	/**
	 * Borrows a connection from the Pool singleton just for the sequence read and hands it back in
	 * finally, even when the query fails; the other overload reuses a connection the caller
	 * already holds.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

}
