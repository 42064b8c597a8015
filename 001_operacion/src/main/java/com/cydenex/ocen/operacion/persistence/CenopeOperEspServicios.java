/*
 * Maps rows of the CENOPE_OPER_ESP_SERVICIOS table to Java objects and writes them back over JDBC.
 * Each column is kept as a value, a null flag and a modified flag. Setters raise the modified
 * flag, insert and update write only the flagged columns, and loading or saving clears the flags
 * again. OPTIMIST_LOCK acts as an optimistic concurrency counter: it starts at 1 on insert, update
 * and delete match on the id and the current counter, and update advances it. Static helpers build
 * SELECT, COUNT, SUM, MAX and MIN queries from caller-supplied WHERE and ORDER BY text, and the
 * nested SQLIterator streams rows one object at a time.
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
 * A new instance has every column null and unmodified. A new row is usually built with newId, then
 * setters, then insert. An existing row comes from read, search or searchIterator and is saved
 * with update, which then writes only what changed after loading.
 */
public class CenopeOperEspServicios {

	/**
	 * Placeholder order here fixes the bind order in insertAll, with OPTIMIST_LOCK last as the
	 * eighth parameter.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_OPER_ESP_SERVICIOS(ID_OPER_ESP_SERVICIO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,DESC_SERVICIO,BORRADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";   
	private static final String SQL_DELETE = "DELETE FROM CENOPE_OPER_ESP_SERVICIOS WHERE ID_OPER_ESP_SERVICIO=? AND OPTIMIST_LOCK=?";   
	private static final String SQL_READ = "SELECT * FROM CENOPE_OPER_ESP_SERVICIOS WHERE ID_OPER_ESP_SERVICIO=?";   

	/**
	 * Every column uses the same three fields: the raw value, a null flag that starts true, and a
	 * modified flag that starts false and decides whether insert and update include the column.
	 */
	private long idOperEspServicio;
	private boolean idOperEspServicioNull = true;
	private boolean idOperEspServicioModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String descServicio;
	private boolean descServicioNull = true;
	private boolean descServicioModified = false;

	private boolean borrado;
	private boolean borradoNull = true;
	private boolean borradoModified = false;


	public long getIdOperEspServicio() {
		return this.idOperEspServicio;
	}

	public void setIdOperEspServicio(long _idOperEspServicio) {
		// Any explicit value clears the null flag, including 0, so a set id of 0 is written as 0
		// rather than SQL NULL.
		this.idOperEspServicio = _idOperEspServicio;
		this.idOperEspServicioModified = true;
		this.idOperEspServicioNull = false;
	}

	public void setNullIdOperEspServicio() {
		// The primitive is zeroed, but getIdOperEspServicio then returns 0 for both a null and a
		// real 0, so callers must check isNullIdOperEspServicio to tell them apart.
		this.idOperEspServicio = 0;
		this.idOperEspServicioModified = true;
		this.idOperEspServicioNull = true;
	}
	
	/**
	 * Sums this column over the rows matching the raw WHERE text; see sumByCriteria for how an
	 * empty match comes back.
	 */
	public static double sumIdOperEspServicio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_OPER_ESP_SERVICIO");
	}

	public boolean isNullIdOperEspServicio() {
		return this.idOperEspServicioNull;
	}


	public String getUpdateProgram() {
		// Both a Java null and the literal text "null" come back as an empty string. The raw value
		// is still bound unchanged by insert and update.
		if (this.updateProgram == null) {return "";}
		if (this.updateProgram.equals("null")) { return "";}
		return this.updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		// The null flag follows the argument, so passing null here has the same effect as
		// setNullUpdateProgram.
		this.updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}


	public String getUpdateUser() {
		if (this.updateUser == null) {return "";}
		if (this.updateUser.equals("null")) { return "";}
		return this.updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}


	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date _createDate) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime, while
		// setCreateDateExtended stores the argument as given. The null flag is taken from the
		// stored result, not from the argument.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate() {
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return this.createDateNull;
	}


	public Date getUpdateDate() {
		return this.updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		// Works like setCreateDate, with the date passed through
		// SQLLanguageHelper.simpleDateWithoutTime before it is stored and checked for null.
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return this.updateDateNull;
	}


	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Callers rarely need this, because insert, insertAll and update set the counter themselves
	 * after writing it.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	
	/**
	 * Sums the concurrency counters of the matching rows; each counter lies between 1 and 99 when
	 * written by this class.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}


	public String getDescServicio() {
		if (this.descServicio == null) {return "";}
		if (this.descServicio.equals("null")) { return "";}
		return this.descServicio;
	}

	public void setDescServicio(String _descServicio) {
		this.descServicio = _descServicio;
		this.descServicioModified = true;
		this.descServicioNull = (this.descServicio == null);
	}

	public void setNullDescServicio() {
		this.descServicio = null;
		this.descServicioModified = true;
		this.descServicioNull = true;
	}

	public boolean isNullDescServicio() {
		return this.descServicioNull;
	}


	public boolean getBorrado() {
		return this.borrado;
	}

	public void setBorrado(boolean _borrado) {
		this.borrado = _borrado;
		this.borradoModified = true;
		this.borradoNull = false;
	}

	public void setNullBorrado() {
		// The boolean falls back to false, so getBorrado cannot tell null from false; use
		// isNullBorrado for that.
		this.borrado = false;
		this.borradoModified = true;
		this.borradoNull = true;
	}
	
	/**
	 * Insert and update store BORRADO as 1 or 0, so for rows written by this class the sum is the
	 * number of rows flagged true. For example, three matching rows with values 1, 0 and 1 give
	 * 2.0.
	 */
	public static double sumBorrado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "BORRADO");
	}

	public boolean isNullBorrado() {
		return this.borradoNull;
	}


	/**
	 * Copies each column through its setter, so every copied column, null or not, is marked
	 * modified in the new object. String columns are read through their getters, so a stored
	 * "null" text arrives as an empty string, and dates use the Extended setters so the time part
	 * is kept.
	 */
	public CenopeOperEspServicios copy() {
		CenopeOperEspServicios newObj = new CenopeOperEspServicios();

		if(this.idOperEspServicioNull)
			newObj.setNullIdOperEspServicio();
		else
			newObj.setIdOperEspServicio(this.getIdOperEspServicio());

		if(this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());

		if(this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());

		if(this.createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());

		if(this.updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());

		if(this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		if(this.descServicioNull)
			newObj.setNullDescServicio();
		else
			newObj.setDescServicio(this.getDescServicio());

		if(this.borradoNull)
			newObj.setNullBorrado();
		else
			newObj.setBorrado(this.getBorrado());

		return newObj;
	}

	/**
	 * Called after a successful load, insert or update, so that later setters alone decide what
	 * the next update writes.
	 */
	protected void resetModifiedFlags() {
		this.idOperEspServicioModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.optimistLockModified = false;
		this.descServicioModified = false;
		this.borradoModified = false;
	}

	/**
	 * Used after delete so that a later insert of the same object lists every column again.
	 */
	protected void setModifiedFlags() {
		this.idOperEspServicioModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.optimistLockModified = true;
		this.descServicioModified = true;
		this.borradoModified = true;
	}

	/**
	 * Builds the column and placeholder lists from the modified flags only, so unflagged columns
	 * take their database defaults. cFirstTime starts as a space and becomes a comma after the
	 * first column. For example, with only the id and description set, the result is INSERT INTO
	 * CENOPE_OPER_ESP_SERVICIOS( "ID_OPER_ESP_SERVICIO","DESC_SERVICIO","OPTIMIST_LOCK") VALUES (
	 * ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(124);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';

		if(idOperEspServicioModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_OPER_ESP_SERVICIO");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}

		if(updateProgramModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}

		if(updateUserModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}

		if(createDateModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("CREATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}

		if(updateDateModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("UPDATE_DATE");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}

		if(descServicioModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("DESC_SERVICIO");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}

		if(borradoModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("BORRADO");strColumns.append('"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}

	// OPTIMIST_LOCK is appended outside any flag check, so it is always the last column and the
	// last placeholder.
	strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_OPER_ESP_SERVICIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		// Binding must visit the columns in exactly the order used to build strColumns, with
		// iIndex advancing only for flagged columns; otherwise values land in the wrong
		// placeholders.
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if(idOperEspServicioModified) {
				if(idOperEspServicioNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idOperEspServicio);

				iIndex++;
			}

			if(updateProgramModified) {
				if(updateProgramNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.updateProgram);

				iIndex++;
			}

			if(updateUserModified) {
				if(updateUserNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.updateUser);

				iIndex++;
			}

			if(createDateModified) {
				if(createDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));

				iIndex++;
			}

			if(updateDateModified) {
				if(updateDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));

				iIndex++;
			}

			if(descServicioModified) {
				if(descServicioNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.descServicio);

				iIndex++;
			}

			if(borradoModified) {
				if(borradoNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					if (this.borrado)
						ps.setInt(iIndex,1);
					else
						ps.setInt(iIndex,0);

				iIndex++;
			}

			// Every new row starts with lock counter 1, and the object is set to match so that a
			// following update or delete can find the row.
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps != null) {
				ps.close();
			}
		}

		// Flags are cleared only after executeUpdate returns. If it throws, the modified flags
		// stay as they were.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Unlike insert, this binds all eight columns whatever their modified flags, writing SQL NULL
	 * for each column whose null flag is set.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idOperEspServicioNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,this.idOperEspServicio);
			iIndex++;

			if(updateProgramNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,this.updateProgram);
			iIndex++;

			if(updateUserNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,this.updateUser);
			iIndex++;

			if(createDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			iIndex++;

			if(updateDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			iIndex++;

			if(descServicioNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,this.descServicio);
			iIndex++;

			if(borradoNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setInt(iIndex,this.borrado ? 1 : 0);
			iIndex++;

			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps != null) {
				ps.close();
			}
		}

		this.resetModifiedFlags();

		return true;
	}

	/**
	 * Returns true without touching the database when no column is flagged; the lock counter is
	 * then not advanced. Otherwise the SET list holds the flagged columns plus OPTIMIST_LOCK, and
	 * the WHERE clause matches the stored id and the counter last read or written.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(140);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if(idOperEspServicioModified) {
			strSet.append(cFirstTime); strSet.append("ID_OPER_ESP_SERVICIO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateProgramModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_PROGRAM"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateUserModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_USER"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(createDateModified) {
			strSet.append(cFirstTime); strSet.append("CREATE_DATE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(updateDateModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_DATE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(descServicioModified) {
			strSet.append(cFirstTime); strSet.append("DESC_SERVICIO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(borradoModified) {
			strSet.append(cFirstTime); strSet.append("BORRADO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

	// cFirstTime is a comma whenever any column was flagged, which is the only case in which this
	// SET text is executed.
	strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(86 + strSet.length());
			strSentence.append("UPDATE CENOPE_OPER_ESP_SERVICIOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_OPER_ESP_SERVICIO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if(idOperEspServicioModified) {
			if(idOperEspServicioNull)
				psUpdate.setNull(iIndex,Types.NUMERIC);
			else
				psUpdate.setLong(iIndex,this.idOperEspServicio);
					iIndex++;
				}

				if(updateProgramModified) {
			if(updateProgramNull)
				psUpdate.setNull(iIndex,Types.VARCHAR);
			else
				psUpdate.setString(iIndex,this.updateProgram);
					iIndex++;
				}

				if(updateUserModified) {
			if(updateUserNull)
				psUpdate.setNull(iIndex,Types.VARCHAR);
			else
				psUpdate.setString(iIndex,this.updateUser);
					iIndex++;
				}

				if(createDateModified) {
			if(createDateNull)
				psUpdate.setNull(iIndex,Types.DATE);
			else
				psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					iIndex++;
				}

				if(updateDateModified) {
			if(updateDateNull)
				psUpdate.setNull(iIndex,Types.DATE);
			else
				psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					iIndex++;
				}

				if(descServicioModified) {
			if(descServicioNull)
				psUpdate.setNull(iIndex,Types.VARCHAR);
			else
				psUpdate.setString(iIndex,this.descServicio);
					iIndex++;
				}

				if(borradoModified) {
			if(borradoNull)
				psUpdate.setNull(iIndex,Types.NUMERIC);
			else
			 if (this.borrado)
			  psUpdate.setInt(iIndex,1);
			 else
			  psUpdate.setInt(iIndex,0);
					iIndex++;
				}

				// the lock counter wraps back to 1 after 99
				if(optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// The new counter fills the last SET placeholder, and the old id and counter fill
				// the two WHERE placeholders. For example, with optimistLock 5 the row is matched
				// on OPTIMIST_LOCK=5 and written with 6; with 99 it is matched on 99 and written
				// with 1.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				// The WHERE uses the id held in the object. If the id column was also flagged, the
				// row is looked up by the new id.
				psUpdate.setLong(iIndex,this.idOperEspServicio);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				// Zero rows means no row has this id with this counter, for example when another
				// writer has already advanced it. The exception leaves the in-memory counter and
				// flags unchanged.
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_SERVICIOS");
				}
			} finally {
			   if (psUpdate != null) {
			     psUpdate.close();
			   }
			}
			// The in-memory counter advances only after a successful write, so it keeps matching
			// the row for the next update or delete.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes only the row whose id and counter both match the object. Zero matches raises the
	 * same exception as update, with the same message text.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,this.idOperEspServicio);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_OPER_ESP_SERVICIOS");
			}
		} finally {
			if(ps != null) {
				ps.close();
			}
		}

		this.setModifiedFlags();
		return true;
	}


	/**
	 * Returns null when no row has the given id. Otherwise it returns a fully loaded object with
	 * all modified flags cleared.
	 */
	public static CenopeOperEspServicios read(Connection _connection, long _idOperEspServicio) throws SQLException {
		CenopeOperEspServicios refCenopeOperEspServicios = new CenopeOperEspServicios();

		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex,_idOperEspServicio);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if(rs.next()) {
			refCenopeOperEspServicios.loadResultSet(rs);
		} else {
			refCenopeOperEspServicios = null;
		}
		ps.close();

		return refCenopeOperEspServicios;
	}


	/**
	 * Reads every column by name from the current row. Each wasNull call reports on the get call
	 * just before it, and for the dates that is the second getDate.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idOperEspServicio = _rs.getLong("ID_OPER_ESP_SERVICIO");
		this.idOperEspServicioNull = _rs.wasNull();

		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();

		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();

		if(_rs.getDate("CREATE_DATE") != null) {
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();

		if(_rs.getDate("UPDATE_DATE") != null) {
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} else {
			this.updateDate = null;
		}
		this.updateDateNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.descServicio = _rs.getString("DESC_SERVICIO");
		this.descServicioNull = _rs.wasNull();

		// getBoolean turns the stored numeric 1 or 0 into true or false.
		this.borrado = _rs.getBoolean("BORRADO");
		this.borradoNull = _rs.wasNull();

		// A freshly loaded object counts as unmodified, so an update right after loading writes
		// nothing.
		this.resetModifiedFlags();

	}

	/**
	 * The WHERE and ORDER BY texts are inserted into the SQL as given; blank or null values leave
	 * that clause out, and with both left out every row is returned. All matching rows are loaded
	 * into the Vector before the statement is closed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_OPER_ESP_SERVICIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeOperEspServicioses = new Vector();
		while (ls_rs.next())
		{
			CenopeOperEspServicios myCenopeOperEspServicios = new CenopeOperEspServicios();
			myCenopeOperEspServicios.loadResultSet(ls_rs);
			myCenopeOperEspServicioses.addElement(myCenopeOperEspServicios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeOperEspServicioses;
	}

	/**
	 * Same query rules as search, but the statement and result set stay open inside the returned
	 * iterator, and they are released only by its close method.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_OPER_ESP_SERVICIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeOperEspServicioses = new SQLIterator(ls_rs);
		return itCenopeOperEspServicioses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next call is enough; with no match the
	 * result is 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_OPER_ESP_SERVICIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount= ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * The column name is placed into the SQL as given. SUM over no matching rows gives SQL NULL,
	 * which getDouble returns as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_OPER_ESP_SERVICIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Numeric results arrive as BigDecimal and are turned into Double, and Timestamp results
	 * become java.sql.Date. Any other type is returned as the driver supplied it, and a SQL NULL
	 * result, such as MAX over no rows, comes back as null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)  throws SQLException {
		String query = "SELECT " +  _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_OPER_ESP_SERVICIOS ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	

	/**
	 * Takes the next value of the CENOPE_SEQ_OPER_ESP_SERVICIOS sequence through the default
	 * generator and stores it through the setter, so the id is marked modified and included in the
	 * next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdOperEspServicio(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_OPER_ESP_SERVICIOS", getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool just to fetch the id, and returns it in the
	 * finally block even when the sequence call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: the constructor moves to the first row, and each next call loads the
	 * current row before advancing. This is why hasNext needs no database call.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs = null;
		/**
		 * Holds whether the result set is positioned on a row that next has not yet returned.
		 */
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next() throws SQLException {
			if(this.hasNext()) {
				CenopeOperEspServicios myCenopeOperEspServicios = new CenopeOperEspServicios();
				myCenopeOperEspServicios.loadResultSet(rs);
				ne = rs.next();
				return myCenopeOperEspServicios;
			} else {
				// Calling next after the last row throws NoSuchElementException instead of
				// returning null.
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is taken from the result set before closing it, so both close
			// together. This is the only place the statement from searchIterator is released.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
