/*
 * Maps one row of the CENOPE_DEGE_INFORMADOS table onto an object with one value per column, plus
 * two flags per column that record SQL NULL and pending changes. The setters raise those flags.
 * insert and update build SQL only for the flagged columns and clear the flags once the statement
 * succeeds. read, search and the iterator fill objects through loadResultSet, which starts them
 * with no pending changes. OPTIMIST_LOCK acts as a version number: update and delete match both
 * the id and the current lock, and update moves the lock forward.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDegeInformados {

	/**
	 * Placeholders are bound in this column order by insertAll, with OPTIMIST_LOCK last and always
	 * bound to 1.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_INFORMADOS(ID_DEGE_INFORMADO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_DEGE_ENVIO_INFORME,ID_EMAIL_RECEPTOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

	/**
	 * Matching the lock as well as the id makes the delete affect no row if the stored version
	 * differs from the one this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_INFORMADOS WHERE ID_DEGE_INFORMADO=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_INFORMADOS WHERE ID_DEGE_INFORMADO=?";

	/**
	 * Each column has three fields: the value, a Null flag (true until a value is set or loaded)
	 * and a Modified flag that decides whether insert and update include the column.
	 */
	private long idDegeInformado;
	private boolean idDegeInformadoNull = true;
	private boolean idDegeInformadoModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idDegeEnvioInforme;
	private boolean idDegeEnvioInformeNull = true;
	private boolean idDegeEnvioInformeModified = false;
	private long idEmailReceptor;
	private boolean idEmailReceptorNull = true;
	private boolean idEmailReceptorModified = false;



	public long getIdDegeInformado() {
		return idDegeInformado;
	}

	public void setIdDegeInformado(long _idDegeInformado) {
		idDegeInformado = _idDegeInformado;
		idDegeInformadoModified = true;
		idDegeInformadoNull = false;
	}
	public void setNullIdDegeInformado() {
		// Numeric columns cannot hold Java null, so 0 is stored and the Null flag is what marks
		// SQL NULL.
		idDegeInformado = 0;
		idDegeInformadoModified = true;
		idDegeInformadoNull = true;
	}

	/**
	 * The caller's text is placed after WHERE as written; with no rows to add, the result is 0.0.
	 */
	public static double sumIdDegeInformado(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DEGE_INFORMADO");
	}

	public boolean isNullIdDegeInformado() {
		return idDegeInformadoNull;
	}

	public String getCodUsuarioAct() {
		// Both a real null and the literal text "null" come back as an empty string, so callers
		// never get null here.
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// Passing null here is the same as calling setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Has the same effect as setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdDegeEnvioInforme() {
		return idDegeEnvioInforme;
	}

	public void setIdDegeEnvioInforme(long _idDegeEnvioInforme) {
		idDegeEnvioInforme = _idDegeEnvioInforme;
		idDegeEnvioInformeModified = true;
		idDegeEnvioInformeNull = false;
	}
	public void setNullIdDegeEnvioInforme() {
		idDegeEnvioInforme = 0;
		idDegeEnvioInformeModified = true;
		idDegeEnvioInformeNull = true;
	}

	public static double sumIdDegeEnvioInforme(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DEGE_ENVIO_INFORME");
	}

	public boolean isNullIdDegeEnvioInforme() {
		return idDegeEnvioInformeNull;
	}

	public long getIdEmailReceptor() {
		return idEmailReceptor;
	}

	public void setIdEmailReceptor(long _idEmailReceptor) {
		idEmailReceptor = _idEmailReceptor;
		idEmailReceptorModified = true;
		idEmailReceptorNull = false;
	}
	public void setNullIdEmailReceptor() {
		idEmailReceptor = 0;
		idEmailReceptorModified = true;
		idEmailReceptorNull = true;
	}

	public static double sumIdEmailReceptor(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_EMAIL_RECEPTOR");
	}

	public boolean isNullIdEmailReceptor() {
		return idEmailReceptorNull;
	}

	/**
	 * Every field goes through a setter, so the copy has all its Modified flags set and an insert
	 * of it writes every column. The user code is read through the getter, so a stored "null" text
	 * reaches the copy as "".
	 */
	public CenopeDegeInformados copy () {
		CenopeDegeInformados newObj = new CenopeDegeInformados();
		if (this.idDegeInformadoNull) {
			newObj.setNullIdDegeInformado();
		}
		else {
			newObj.setIdDegeInformado(this.getIdDegeInformado());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		}
		else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		}
		else {
			newObj.setFecHorAct(this.getFecHorAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.idDegeEnvioInformeNull) {
			newObj.setNullIdDegeEnvioInforme();
		}
		else {
			newObj.setIdDegeEnvioInforme(this.getIdDegeEnvioInforme());
		}
		if (this.idEmailReceptorNull) {
			newObj.setNullIdEmailReceptor();
		}
		else {
			newObj.setIdEmailReceptor(this.getIdEmailReceptor());
		}
		return newObj;
	}

	/**
	 * Called after a successful write or a load, so that later changes are the only ones a
	 * following update sends.
	 */
	protected void resetModifiedFlags() {
		this.idDegeInformadoModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.idDegeEnvioInformeModified = false;
		this.idEmailReceptorModified = false;
	}

	/**
	 * Marks every column as pending, so the next insert or update writes all of them.
	 */
	protected void setModifiedFlags() {
		this.idDegeInformadoModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.idDegeEnvioInformeModified = true;
		this.idEmailReceptorModified = true;
	}

	/**
	 * Builds an INSERT that lists only the modified columns, in the same fixed order used for
	 * binding, plus OPTIMIST_LOCK. For example, with only ID_DEGE_INFORMADO changed, the columns
	 * become "ID_DEGE_INFORMADO","FEC_HOR_ACT","OPTIMIST_LOCK" and the values ?,?,?.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(16*7);
		StringBuffer strValues = new StringBuffer(3*6);
		// Holds a space before the first column and a comma after it, so the list needs no
		// trimming afterwards.
		char cFirstTime = ' ';
		if (!this.fecHorActModified) {
			// setFecHorAct raises the Modified flag, so FEC_HOR_ACT appears in every insert:
			// either the caller's value or the current time.
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if (this.idDegeInformadoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_DEGE_INFORMADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idDegeEnvioInformeModified) {
			strColumns.append(cFirstTime).append('"').append("ID_DEGE_ENVIO_INFORME").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idEmailReceptorModified) {
			strColumns.append(cFirstTime).append('"').append("ID_EMAIL_RECEPTOR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always written, whatever its flag says.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEGE_INFORMADOS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		// Placeholders are numbered from 1 and advance only for columns that were added above; the
		// bind blocks must keep the same order and conditions as the column blocks.
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idDegeInformadoModified) {
				if (idDegeInformadoNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex,this.idDegeInformado);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else {
					ps.setString(iIndex,this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex,Types.DATE);
				}
				else {
					// The stored Date is bound as a Timestamp from its milliseconds, so the time
					// of day goes to the database too.
					ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.idDegeEnvioInformeModified) {
				if (idDegeEnvioInformeNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex,this.idDegeEnvioInforme);
				}
				iIndex++;
			}
			if (this.idEmailReceptorModified) {
				if (idEmailReceptorNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex,this.idEmailReceptor);
				}
				iIndex++;
			}
			// A new row starts at version 1, and the object is given the same value so that a
			// following update or delete can match it.
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) {
				ps.close();
			}
		}

		// Reached only if executeUpdate did not throw; on failure the flags stay set and a retry
		// sends the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all six columns whether or not they were modified, using SQL_INSERT_ALL. Null flags
	 * become SQL NULL. Unlike insert, an unset FEC_HOR_ACT is written as NULL and is not given the
	 * current time.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(CenopeDegeInformados.SQL_INSERT_ALL);
			if (idDegeInformadoNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex,this.idDegeInformado);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else {
				ps.setString(iIndex,this.codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex,Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (idDegeEnvioInformeNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex,this.idDegeEnvioInforme);
			}
			iIndex++;
			if (idEmailReceptorNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex,this.idEmailReceptor);
			}
			iIndex++;
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) {
				ps.close();
			}
		}

		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE with a SET item for each modified column plus OPTIMIST_LOCK. The WHERE
	 * clause matches the id and the lock value held before the call. If no row matches,
	 * GcgcCorruptedRegisterException is thrown and the object's lock and flags stay as they were.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(124);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Changed inside the bind step and copied to the object only after the statement has
		// succeeded.
		long lNextOptimistLock = 1;
		if (!this.fecHorActModified) {
			// Setting the date raises fecHorActModified, so FEC_HOR_ACT is always in the SET list
			// and hasColumnToUpdate is true on every call.
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if (this.idDegeInformadoModified) {
			strSet.append(cFirstTime).append("ID_DEGE_INFORMADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idDegeEnvioInformeModified) {
			strSet.append(cFirstTime).append("ID_DEGE_ENVIO_INFORME").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idEmailReceptorModified) {
			strSet.append(cFirstTime).append("ID_EMAIL_RECEPTOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(80+strSet.length());
			strSentence.append("UPDATE CENOPE_DEGE_INFORMADOS SET ").append(strSet).append(" WHERE ID_DEGE_INFORMADO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex=1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idDegeInformadoModified) {
					if (idDegeInformadoNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex,this.idDegeInformado);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex,this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex,Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.idDegeEnvioInformeModified) {
					if (idDegeEnvioInformeNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex,this.idDegeEnvioInforme);
					}
					iIndex++;
				}
				if (this.idEmailReceptorModified) {
					if (idEmailReceptorNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex,this.idEmailReceptor);
					}
					iIndex++;
				}
				// the optimistic lock counter cycles from 1 to 99
				if (this.optimistLock<99) {
					lNextOptimistLock=this.optimistLock+1;
					psUpdate.setLong(iIndex,lNextOptimistLock);
				}
				else {
					lNextOptimistLock=1;
					psUpdate.setLong(iIndex,lNextOptimistLock);
				}
				iIndex++;
				// The WHERE values come after every SET value, so they take the last two
				// placeholder numbers.
				psUpdate.setLong(iIndex,this.idDegeInformado);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_INFORMADOS");
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// Keeps the object in step with the row's new version, so a second update or delete
			// right after this one still matches it.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row only if both its id and its lock match this object. If no row is removed,
	 * GcgcCorruptedRegisterException is thrown.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(CenopeDegeInformados.SQL_DELETE);
			ps.setLong(iIndex,this.idDegeInformado);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_INFORMADOS");
			}
		}
		finally {
			if (ps!=null) {
				ps.close();
			}
		}
		// All columns are marked as pending, so calling insert on this object afterwards writes
		// the whole row again.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns the row with the given id, loaded through loadResultSet, or null when no row has
	 * that id. Only the first row is used.
	 */
	public static CenopeDegeInformados read(Connection _connection,long _idDegeInformado) throws SQLException {
		CenopeDegeInformados refCenopeDegeInformados = new CenopeDegeInformados();
		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(CenopeDegeInformados.SQL_READ);
		ps.setLong(iIndex,_idDegeInformado);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeDegeInformados.loadResultSet(rs);
		}
		else {
			refCenopeDegeInformados = null;
		}
		ps.close();
		return refCenopeDegeInformados;
	}

	/**
	 * Reads columns by name, and the cursor must already be on a row. After each get, wasNull sets
	 * the matching Null flag. Each Modified flag is then cleared, so the object holds no pending
	 * changes.
	 */
	public void loadResultSet (ResultSet _rs) throws SQLException {
		this.idDegeInformado = _rs.getLong("ID_DEGE_INFORMADO");
		this.idDegeInformadoNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is read as a Date and copied, and a missing value leaves the field null. The
		// wasNull below refers to the last getDate call on that same column.
		if (_rs.getDate("FEC_HOR_ACT")!= null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idDegeEnvioInforme = _rs.getLong("ID_DEGE_ENVIO_INFORME");
		this.idDegeEnvioInformeNull = _rs.wasNull();
		this.idEmailReceptor = _rs.getLong("ID_EMAIL_RECEPTOR");
		this.idEmailReceptorNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with optional WHERE and ORDER BY text, each placed into the query as written.
	 * Blank or null arguments are left out. All rows are loaded into a Vector of
	 * CenopeDegeInformados, which is empty when no row matches.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DEGE_INFORMADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query+="WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query+=" ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDegeInformadoses = new Vector();
		while (ls_rs.next()) {
			CenopeDegeInformados myCenopeDegeInformados = new CenopeDegeInformados();
			myCenopeDegeInformados.loadResultSet(ls_rs);
			myCenopeDegeInformadoses.addElement(myCenopeDegeInformados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDegeInformadoses;
	}
	/**
	 * Same query as search, but rows are converted one at a time as the caller reads them. The
	 * ResultSet and its Statement stay open until the iterator's close is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_DEGE_INFORMADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query+="WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query+=" ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDegeInformadoses = new CenopeDegeInformados.SQLIterator(ls_rs);
		return itCenopeDegeInformadoses;
	}

	/**
	 * COUNT(*) always returns one row, so reading it without checking next() gets a value even
	 * when nothing matches, and that value is 0.
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_INFORMADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query+="WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return (ll_recordCount);
	}

	/**
	 * Shared by the sum helpers. A SUM over no rows is SQL NULL, and getDouble returns 0.0 for it.
	 * The column name and the WHERE text both go into the SQL as given.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_INFORMADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query+="WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return (ld_sumatory);
	}

	/**
	 * Applies an aggregate such as MAX or MIN to any column. A BigDecimal result becomes a Double
	 * and a Timestamp becomes a java.sql.Date; any other type is returned as the driver gives it.
	 * The result is null when the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_INFORMADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query+="WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	public void newId(Connection _connection) throws SQLException {
		// Gets the next value of the CENOPE_SEQ_DEGE_INFORMADOS sequence on the caller's
		// connection and sets it as the id. The setter also marks the id as modified, so insert
		// will include it.
		setIdDegeInformado(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_INFORMADOS",getClass().getName(),_connection));
	}
	/**
	 * Borrows a connection from the shared pool just to get the sequence value. The finally block
	 * gives it back even if the generator throws.
	 */
	public void newId() throws SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterates by reading one row ahead: the constructor moves to the first row, and each next
	 * loads the current row and then advances.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;

		/**
		 * True while the cursor is on a row that next has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Calling it with no row left throws NoSuchElementException instead of returning null.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeDegeInformados myCenopeDegeInformados = new CenopeDegeInformados();
				myCenopeDegeInformados.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDegeInformados;
			}
			else {
				throw new NoSuchElementException();
			}
		}
		/**
		 * Closes the ResultSet and also the Statement it came from, which searchIterator left
		 * open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
