/*
 * Maps one row of table CENOPE_COMUN_LOGS_TIMER_POPUP onto an object and runs its reads and writes
 * over JDBC. Each column has a value field, a null flag and a modified flag; setters raise the
 * modified flag, and insert and update build their SQL from those flags so that only changed
 * columns are named, binding parameters in the same column order. OPTIMIST_LOCK acts as a row
 * version: inserts write 1, update and delete must match the held value, update writes the next
 * one, and a zero row count raises GcgcCorruptedRegisterException. loadResultSet fills an object
 * from a result row and clears its modified flags, and read, search and the iterator all go
 * through it. newId takes the key from a named sequence before an insert.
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
import java.sql.Types;
import java.util.Vector;

public class CenopeComunLogsTimerPopup {

	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_COMUN_LOGS_TIMER_POPUP(ID_LOGS_TIMER_POPUP,TIMER,INFO_CHEQUEO,NOMBRE_PC,FEC_HOR_CHEQUEO_TS,MENSAJE,UPDATE_USER,UDPATE_DATE,CREATE_DATE,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	private final static String SQL_DELETE = "DELETE FROM CENOPE_COMUN_LOGS_TIMER_POPUP WHERE ID_LOGS_TIMER_POPUP=? AND OPTIMIST_LOCK=?";
	private final static String SQL_READ = "SELECT * FROM CENOPE_COMUN_LOGS_TIMER_POPUP WHERE ID_LOGS_TIMER_POPUP=?";

	//Atributos
	private long idLogsTimerPopup;
	/**
	 * Null flags start true, so a fresh object reports every column as null until a setter or
	 * loadResultSet changes it.
	 */
	private boolean idLogsTimerPopupNull = true;
	/**
	 * Modified flags start false, so an insert on a fresh object with no setters called names only
	 * OPTIMIST_LOCK.
	 */
	private boolean idLogsTimerPopupModified = false;
	private String timer;
	private boolean timerNull = true;
	private boolean timerModified = false;
	private String infoChequeo;
	private boolean infoChequeoNull = true;
	private boolean infoChequeoModified = false;
	private String nombrePc;
	private boolean nombrePcNull = true;
	private boolean nombrePcModified = false;
	private java.sql.Timestamp fecHorChequeoTs;
	private boolean fecHorChequeoTsNull = true;
	private boolean fecHorChequeoTsModified = false;
	private String mensaje;
	private boolean mensajeNull = true;
	private boolean mensajeModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Date udpateDate;
	private boolean udpateDateNull = true;
	private boolean udpateDateModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	// ID_LOGS_TIMER_POPUP
	public long getIdLogsTimerPopup() {
		return idLogsTimerPopup;
	}

	public void setIdLogsTimerPopup(long _idLogsTimerPopup) {
		this.idLogsTimerPopup = _idLogsTimerPopup;
		this.idLogsTimerPopupModified = true;
		this.idLogsTimerPopupNull = false;
	}

	public void setNullIdLogsTimerPopup() {
		this.idLogsTimerPopup = 0;
		this.idLogsTimerPopupModified = true;
		this.idLogsTimerPopupNull = true;
	}

	/**
	 * Sums the column over rows matching _where, which goes into the query as raw SQL after WHERE;
	 * a null or blank _where sums the whole table.
	 */
	public static double sumIdLogsTimerPopup(Connection _connection, String _where) throws SQLException {
		return CenopeComunLogsTimerPopup.sumByCriteria(_connection, _where, "ID_LOGS_TIMER_POPUP");
	}

	public boolean isNullIdLogsTimerPopup() {
		return this.idLogsTimerPopupNull;
	}

	// TIMER
	public String getTimer() {
		// Returns an empty string both for a real null and for the literal text "null", so callers
		// must use isNullTimer to tell an absent value from stored text.
		if (this.timer == null) {
			return "";
		} else if (this.timer.equals("null")) {
			return "";
		} else {
			return this.timer;
		}
	}

	public void setTimer(String _timer) {
		this.timer = _timer;
		this.timerModified = true;
		// Passing null here has the same effect as setNullTimer: the column is still marked
		// modified and later written as SQL NULL.
		this.timerNull = (this.timer == null);
	}

	public void setNullTimer() {
		this.timer = null;
		this.timerModified = true;
		this.timerNull = true;
	}

	public boolean isNullTimer() {
		return this.timerNull;
	}

	// INFO_CHEQUEO
	public String getInfoChequeo() {
		if (this.infoChequeo == null) {
			return "";
		} else if (this.infoChequeo.equals("null")) {
			return "";
		} else {
			return this.infoChequeo;
		}
	}

	public void setInfoChequeo(String _infoChequeo) {
		this.infoChequeo = _infoChequeo;
		this.infoChequeoModified = true;
		this.infoChequeoNull = (this.infoChequeo == null);
	}

	public void setNullInfoChequeo() {
		this.infoChequeo = null;
		this.infoChequeoModified = true;
		this.infoChequeoNull = true;
	}

	public boolean isNullInfoChequeo() {
		return this.infoChequeoNull;
	}

	// NOMBRE_PC
	public String getNombrePc() {
		if (this.nombrePc == null) {
			return "";
		} else if (this.nombrePc.equals("null")) {
			return "";
		} else {
			return this.nombrePc;
		}
	}

	public void setNombrePc(String _nombrePc) {
		this.nombrePc = _nombrePc;
		this.nombrePcModified = true;
		this.nombrePcNull = (this.nombrePc == null);
	}

	public void setNullNombrePc() {
		this.nombrePc = null;
		this.nombrePcModified = true;
		this.nombrePcNull = true;
	}

	public boolean isNullNombrePc() {
		return this.nombrePcNull;
	}

	// FEC_HOR_CHEQUEO_TS
	public java.sql.Timestamp getFecHorChequeoTs() {
		// Returns the held reference as is, null when unset or loaded from a NULL column.
		return this.fecHorChequeoTs;
	}

	public void setFecHorChequeoTs(java.sql.Timestamp _fecHorChequeoTs) {
		this.fecHorChequeoTs = _fecHorChequeoTs;
		this.fecHorChequeoTsModified = true;
		this.fecHorChequeoTsNull = (this.fecHorChequeoTs == null);
	}

	public void setNullFecHorChequeoTs() {
		this.fecHorChequeoTs = null;
		this.fecHorChequeoTsModified = true;
		this.fecHorChequeoTsNull = true;
	}

	public boolean isNullFecHorChequeoTs() {
		return this.fecHorChequeoTsNull;
	}

	// MENSAJE
	public String getMensaje() {
		if (this.mensaje == null) {
			return "";
		} else if (this.mensaje.equals("null")) {
			return "";
		} else {
			return this.mensaje;
		}
	}

	public void setMensaje(String _mensaje) {
		this.mensaje = _mensaje;
		this.mensajeModified = true;
		this.mensajeNull = (this.mensaje == null);
	}

	public void setNullMensaje() {
		this.mensaje = null;
		this.mensajeModified = true;
		this.mensajeNull = true;
	}

	public boolean isNullMensaje() {
		return this.mensajeNull;
	}

	// UPDATE_USER
	public String getUpdateUser() {
		if (this.updateUser == null) {
			return "";
		} else if (this.updateUser.equals("null")) {
			return "";
		} else {
			return this.updateUser;
		}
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

	// UDPATE_DATE
	public java.sql.Date getUdpateDate() {
		return this.udpateDate;
	}

	public void setUdpateDate(java.sql.Date _udpateDate) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime, and the null flag is
		// taken from that helper's result rather than from the argument.
		this.udpateDate = SQLLanguageHelper.simpleDateWithoutTime(_udpateDate);
		this.udpateDateModified = true;
		this.udpateDateNull = (this.udpateDate == null);
	}

	/**
	 * Stores the date as given, without the simpleDateWithoutTime step, so any time part it
	 * carries is kept and later bound in the Timestamp.
	 */
	public void setUdpateDateExtended(java.sql.Date _udpateDate) {
		this.udpateDate = _udpateDate;
		this.udpateDateModified = true;
		this.udpateDateNull = (this.udpateDate == null);
	}

	public void setNullUdpateDate() {
		this.udpateDate = null;
		this.udpateDateModified = true;
		this.udpateDateNull = true;
	}

	public boolean isNullUdpateDate() {
		return this.udpateDateNull;
	}

	// CREATE_DATE
	public java.sql.Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(java.sql.Date _createDate) {
		// Same path as setUdpateDate: the helper result is stored and decides the null flag.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}

	public void setCreateDateExtended(java.sql.Date _createDate) {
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

	// UPDATE_PROGRAM
	public String getUpdateProgram() {
		if (this.updateProgram == null) {
			return "";
		} else if (this.updateProgram.equals("null")) {
			return "";
		} else {
			return this.updateProgram;
		}
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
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

	// OPTIMIST_LOCK
	public long getOptimistLock() {
		// Version counter read by update and delete to match the stored row; insert and update
		// move it forward themselves.
		return this.optimistLock;
	}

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
	 * Uses the same raw _where handling as sumIdLogsTimerPopup.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return CenopeComunLogsTimerPopup.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Builds a new object by replaying each column through its setter or setNull method, so every
	 * column of the copy is marked modified and an insert on it names all eleven columns.
	 */
	public CenopeComunLogsTimerPopup copy() {
		CenopeComunLogsTimerPopup newObj = new CenopeComunLogsTimerPopup();
		if (idLogsTimerPopupNull) {
			newObj.setNullIdLogsTimerPopup();
		} else {
			newObj.setIdLogsTimerPopup(this.getIdLogsTimerPopup());
		}
		if (timerNull) {
			newObj.setNullTimer();
		} else {
			// Strings come through the getter, so a held text "null" arrives in the copy as an
			// empty string and is no longer null-flagged.
			newObj.setTimer(this.getTimer());
		}
		if (infoChequeoNull) {
			newObj.setNullInfoChequeo();
		} else {
			newObj.setInfoChequeo(this.getInfoChequeo());
		}
		if (nombrePcNull) {
			newObj.setNullNombrePc();
		} else {
			newObj.setNombrePc(this.getNombrePc());
		}
		if (fecHorChequeoTsNull) {
			newObj.setNullFecHorChequeoTs();
		} else {
			newObj.setFecHorChequeoTs(this.getFecHorChequeoTs());
		}
		if (mensajeNull) {
			newObj.setNullMensaje();
		} else {
			newObj.setMensaje(this.getMensaje());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (udpateDateNull) {
			newObj.setNullUdpateDate();
		} else {
			// The Extended setter is used so the date is copied with its time part instead of
			// being passed through the helper a second time.
			newObj.setUdpateDateExtended(this.getUdpateDate());
		}
		if (createDateNull) {
			newObj.setNullCreateDate();
		} else {
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Called after a successful write or a load, so the next insert or update sends only columns
	 * changed after that point.
	 */
	protected void resetModifiedFlags() {
		this.idLogsTimerPopupModified = false;
		this.timerModified = false;
		this.infoChequeoModified = false;
		this.nombrePcModified = false;
		this.fecHorChequeoTsModified = false;
		this.mensajeModified = false;
		this.updateUserModified = false;
		this.udpateDateModified = false;
		this.createDateModified = false;
		this.updateProgramModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Marks every column as changed; delete calls it so a later insert of the same object writes
	 * all columns again.
	 */
	protected void setModifiedFlags() {
		this.idLogsTimerPopupModified = true;
		this.timerModified = true;
		this.infoChequeoModified = true;
		this.nombrePcModified = true;
		this.fecHorChequeoTsModified = true;
		this.mensajeModified = true;
		this.updateUserModified = true;
		this.udpateDateModified = true;
		this.createDateModified = true;
		this.updateProgramModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Inserts a row naming only modified columns plus OPTIMIST_LOCK, which is always written as 1;
	 * returns true or throws.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(163);
		StringBuffer strValues = new StringBuffer(33);
		// Separator holder: a blank before the first column, a comma before every later one,
		// shared by the column and value lists so both stay in step.
		char cFirstTime = ' ';
		if (idLogsTimerPopupModified) {
			strColumns.append(cFirstTime);
			// Column names are wrapped in double quotes here, unlike update, which writes them
			// bare.
			strColumns.append('"');
			strColumns.append("ID_LOGS_TIMER_POPUP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (timerModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIMER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (infoChequeoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INFO_CHEQUEO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nombrePcModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOMBRE_PC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorChequeoTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CHEQUEO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (mensajeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MENSAJE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (udpateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UDPATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// The 53 is only a starting capacity for the buffer; it grows if the text runs longer.
		StringBuffer strSentence = new StringBuffer(53+strColumns.length()+strValues.length());
    	strSentence.append("INSERT INTO CENOPE_COMUN_LOGS_TIMER_POPUP");
		strSentence.append('(');
		strSentence.append(strColumns);
		strSentence.append(')');
		strSentence.append(" VALUES");
		strSentence.append(" (");
		strSentence.append(strValues);
		strSentence.append(')');
		PreparedStatement ps = null;
		// Parameter positions must follow the same column order as the lists above; with only
		// TIMER and MENSAJE modified, TIMER binds to 1, MENSAJE to 2 and OPTIMIST_LOCK to 3.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idLogsTimerPopupModified) {
				if (idLogsTimerPopupNull) {
					// A null-flagged column still takes its slot and is bound as a typed SQL NULL.
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idLogsTimerPopup);
				}
				iIndex += 1;
			}
			if (timerModified) {
				if (timerNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, timer);
				}
				iIndex += 1;
			}
			if (infoChequeoModified) {
				if (infoChequeoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, infoChequeo);
				}
				iIndex += 1;
			}
			if (nombrePcModified) {
				if (nombrePcNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, nombrePc);
				}
				iIndex += 1;
			}
			if (fecHorChequeoTsModified) {
				if (fecHorChequeoTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorChequeoTs);
				}
				iIndex += 1;
			}
			if (mensajeModified) {
				if (mensajeNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, mensaje);
				}
				iIndex += 1;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex += 1;
			}
			if (udpateDateModified) {
				if (udpateDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Dates are sent as Timestamps built from their milliseconds, so a time part
					// kept by an Extended setter reaches the database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(udpateDate.getTime()));
				}
				iIndex += 1;
			}
			if (createDateModified) {
				if (createDateNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex += 1;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex += 1;
			}
			// The version is bound as the literal 1 whatever the held value, and the field is set
			// to 1 before the statement runs.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags are cleared only after executeUpdate returns; if it throws they stay set, so a
		// retry builds the same column list.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts through the fixed SQL_INSERT_ALL with all eleven columns, ignoring modified flags;
	 * the null flags alone decide which parameters are SQL NULL, and OPTIMIST_LOCK is written as
	 * 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idLogsTimerPopupNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idLogsTimerPopup);
			}
			iIndex += 1;
			if (timerNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, timer);
			}
			iIndex += 1;
			if (infoChequeoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, infoChequeo);
			}
			iIndex += 1;
			if (nombrePcNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, nombrePc);
			}
			iIndex += 1;
			if (fecHorChequeoTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Unlike insert, which binds the held Timestamp directly, this one is rebuilt from
				// getTime, so any part below a millisecond is not sent.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorChequeoTs.getTime()));
			}
			iIndex += 1;
			if (mensajeNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, mensaje);
			}
			iIndex += 1;
			if (updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex += 1;
			if (udpateDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(udpateDate.getTime()));
			}
			iIndex += 1;
			if (createDateNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex += 1;
			if (updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex += 1;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Updates the row matching the held key and version, setting only modified columns plus a new
	 * version; returns true, including when nothing was modified.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(185);
		char cFirstTime = ' ';
		// Set only by the user columns; OPTIMIST_LOCK alone does not count, so with no modified
		// columns no SQL runs and the held version stays as it is.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idLogsTimerPopupModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_LOGS_TIMER_POPUP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (timerModified) {
			strSet.append(cFirstTime);
			strSet.append("TIMER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (infoChequeoModified) {
			strSet.append(cFirstTime);
			strSet.append("INFO_CHEQUEO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nombrePcModified) {
			strSet.append(cFirstTime);
			strSet.append("NOMBRE_PC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorChequeoTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CHEQUEO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (mensajeModified) {
			strSet.append(cFirstTime);
			strSet.append("MENSAJE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (udpateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UDPATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		{
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
		}
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(89+strSet.length());
			strSentence.append("UPDATE CENOPE_COMUN_LOGS_TIMER_POPUP");
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			// The WHERE binds the current idLogsTimerPopup field, so after setIdLogsTimerPopup the
			// row is looked up by the new key, which is also the value written in SET.
			strSentence.append("ID_LOGS_TIMER_POPUP");
			strSentence.append("=?");
			strSentence.append(" AND ");
			strSentence.append("OPTIMIST_LOCK");
			strSentence.append("=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idLogsTimerPopupModified) {
					if (idLogsTimerPopupNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idLogsTimerPopup);
					}
					iIndex += 1;
				}
				if (timerModified) {
					if (timerNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, timer);
					}
					iIndex += 1;
				}
				if (infoChequeoModified) {
					if (infoChequeoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, infoChequeo);
					}
					iIndex += 1;
				}
				if (nombrePcModified) {
					if (nombrePcNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, nombrePc);
					}
					iIndex += 1;
				}
				if (fecHorChequeoTsModified) {
					if (fecHorChequeoTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorChequeoTs);
					}
					iIndex += 1;
				}
				if (mensajeModified) {
					if (mensajeNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, mensaje);
					}
					iIndex += 1;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex += 1;
				}
				if (udpateDateModified) {
					if (udpateDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(udpateDate.getTime()));
					}
					iIndex += 1;
				}
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex += 1;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex += 1;
				}
				// The version cycles within 1 to 99: 5 becomes 6, while 99 or any larger value
				// becomes 1.
				if (optimistLock < 99 ) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex += 1;
				// The last two parameters feed the WHERE clause: the key, then the version held
				// before this update.
				psUpdate.setLong(iIndex, idLogsTimerPopup);
				iIndex += 1;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row with this key still holds this version, for example when
				// another update has already moved it on or the row is gone.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_LOGS_TIMER_POPUP");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The held version advances and the flags clear only after a row was really updated,
			// so a failed call leaves the object ready to retry.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row only when both key and held version match; a zero row count raises
	 * GcgcCorruptedRegisterException, and on success every column is marked modified.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idLogsTimerPopup);
			iIndex += 1;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_LOGS_TIMER_POPUP");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row matches.
	 */
	public static CenopeComunLogsTimerPopup read(Connection _connection, long _idLogsTimerPopup) throws SQLException {
		CenopeComunLogsTimerPopup refCenopeComunLogsTimerPopup = new CenopeComunLogsTimerPopup();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idLogsTimerPopup);
		iIndex += 1;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeComunLogsTimerPopup.loadResultSet(rs);
		} else {
			refCenopeComunLogsTimerPopup = null;
		}
		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCenopeComunLogsTimerPopup;
	}

	/**
	 * Fills every field from the current row of _rs, whose cursor must already be on a row; the
	 * cursor is not moved.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idLogsTimerPopup = _rs.getLong("ID_LOGS_TIMER_POPUP");
		// wasNull reports on the last column read, so each check must come straight after its
		// getter.
		this.idLogsTimerPopupNull = _rs.wasNull();
		this.timer = _rs.getString("TIMER");
		this.timerNull = _rs.wasNull();
		this.infoChequeo = _rs.getString("INFO_CHEQUEO");
		this.infoChequeoNull = _rs.wasNull();
		this.nombrePc = _rs.getString("NOMBRE_PC");
		this.nombrePcNull = _rs.wasNull();
		// The column is read twice; the wasNull below refers to the second read, which is the one
		// stored.
		if (_rs.getTimestamp("FEC_HOR_CHEQUEO_TS") != null) {
			this.fecHorChequeoTs = _rs.getTimestamp("FEC_HOR_CHEQUEO_TS");
		} else {
			this.fecHorChequeoTs = null;
		}
		this.fecHorChequeoTsNull = _rs.wasNull();
		this.mensaje = _rs.getString("MENSAJE");
		this.mensajeNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		if (_rs.getDate("UDPATE_DATE") != null) {
			// The driver's Date is copied into a new java.sql.Date built from its milliseconds.
			this.udpateDate = new java.sql.Date(_rs.getDate("UDPATE_DATE").getTime());
		} else {
			this.udpateDate = null;
		}
		this.udpateDateNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		} else {
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// Clears modified flags so a following update sends only changes made after loading.
		this.resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector, empty when none match; _where and _sort are placed
	 * verbatim after WHERE and ORDER BY, and a null or blank value leaves that clause out.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COMUN_LOGS_TIMER_POPUP ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeComunLogsTimerPopupes = new Vector();
		while (ls_rs.next()) {
			CenopeComunLogsTimerPopup myCenopeComunLogsTimerPopup = new CenopeComunLogsTimerPopup();
			myCenopeComunLogsTimerPopup.loadResultSet(ls_rs);
			myCenopeComunLogsTimerPopupes.addElement(myCenopeComunLogsTimerPopup);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeComunLogsTimerPopupes;
	}

	/**
	 * Builds the same query as search but returns a lazy iterator; the statement stays open until
	 * the iterator's close is called, which closes both result set and statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COMUN_LOGS_TIMER_POPUP ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeComunLogsTimerPopupes = new SQLIterator(ls_rs);
		return itCenopeComunLogsTimerPopupes;
	}

	/**
	 * COUNT always returns exactly one row, so the single next call is enough; no matches gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_LOGS_TIMER_POPUP ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * Backs the public sum methods; when no rows match, SUM yields SQL NULL and getDouble turns it
	 * into 0.0, the same result as a real zero sum.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_LOGS_TIMER_POPUP ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * Applies the aggregate named by _function to _columnName; BigDecimal results come back as
	 * Double and Timestamp results as java.sql.Date, other types unchanged, and null when the
	 * aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_LOGS_TIMER_POPUP ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// For a numeric column the result is a Double, for a date column a java.sql.Date, as
		// converted by functionByCriteria.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_COMUN_LOGS_TIMER through the default generator,
	 * passing this class name, and stores it through the setter so insert will include the key.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdLogsTimerPopup(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_LOGS_TIMER",this.getClass().getName(),_connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and hands it back in
	 * finally, even when the call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterator with one row of lookahead: ne holds whether the cursor sits on a row not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			// Moves to the first row at once, so hasNext is true from the start only when the
			// query returned rows.
			this.ne = rs.next();
        }

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances so hasNext reflects the following
		 * row; with no row left it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeComunLogsTimerPopup myCenopeComunLogsTimerPopup = new CenopeComunLogsTimerPopup();
				myCenopeComunLogsTimerPopup.loadResultSet(rs);
				ne = rs.next();
				return myCenopeComunLogsTimerPopup;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because JDBC result set
			// methods throw once it is closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
