/*
 * Maps rows of table CENOPE_RELA_TIPOS_APU_SMS_DEST to objects and runs insert, update, delete,
 * read and aggregate SQL against it over a JDBC Connection supplied by the caller. Each column is
 * held as three fields: a value, a null flag and a modified flag. Setters set the value and both
 * flags. loadResultSet fills all three from a row and clears the modified flags. insert and update
 * build their SQL only from the columns whose modified flag is set. After a successful write the
 * modified flags are cleared, while delete sets them all. The static search, count, sum, max and
 * min helpers paste caller-supplied WHERE and ORDER BY text into the SQL. searchIterator hands
 * back a SQLIterator that keeps the ResultSet and its Statement open until its close method is
 * called.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaTiposApuSmsDest {

	/**
	 * The eleven placeholders follow the exact column order in which insertAll binds its values,
	 * so the two must be changed together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_TIPOS_APU_SMS_DEST(ID_RELA_TIPOS_APU_SMS_DEST,ID_RELA_TIPOS_APU_SMS,IND_SMS,IND_CORREO,ID_GRUPO_CORREO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,ID_NODO_DESTINO,ID_RELA_EV_ACT) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The row is matched by the key column alone, and the value bound is the current
	 * idRelaTiposApuSmsDest field.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_TIPOS_APU_SMS_DEST WHERE ID_RELA_TIPOS_APU_SMS_DEST=?";

	/**
	 * read binds a single key value here and loads at most the first returned row.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_TIPOS_APU_SMS_DEST WHERE ID_RELA_TIPOS_APU_SMS_DEST=?";

	/**
	 * Each column uses this triple. The null flag starts true, so a column never set is written as
	 * SQL NULL. The modified flag starts false, so insert and update leave an untouched column out
	 * of their SQL.
	 */
	private long idRelaTiposApuSmsDest;
	private boolean idRelaTiposApuSmsDestNull = true;
	private boolean idRelaTiposApuSmsDestModified = false;

	private long idRelaTiposApuSms;
	private boolean idRelaTiposApuSmsNull = true;
	private boolean idRelaTiposApuSmsModified = false;

	/**
	 * Kept as a boolean in memory but bound as the integer 1 or 0 on writes, and read back with
	 * getBoolean.
	 */
	private boolean indSms;
	private boolean indSmsNull = true;
	private boolean indSmsModified = false;

	private boolean indCorreo;
	private boolean indCorreoNull = true;
	private boolean indCorreoModified = false;

	private long idGrupoCorreo;
	private boolean idGrupoCorreoNull = true;
	private boolean idGrupoCorreoModified = false;

	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private long idNodoDestino;
	private boolean idNodoDestinoNull = true;
	private boolean idNodoDestinoModified = false;

	private long idRelaEvAct;
	private boolean idRelaEvActNull = true;
	private boolean idRelaEvActModified = false;

	public long getIdRelaTiposApuSmsDest() {
		return idRelaTiposApuSmsDest;
	}

	/**
	 * Any value, including 0, marks the column as set and modified, so the next insert or update
	 * writes it.
	 */
	public void setIdRelaTiposApuSmsDest(long _idRelaTiposApuSmsDest) {
		this.idRelaTiposApuSmsDest = _idRelaTiposApuSmsDest;
		idRelaTiposApuSmsDestModified = true;
		idRelaTiposApuSmsDestNull = false;
	}

	/**
	 * The value is reset to 0, but the null flag makes writes bind SQL NULL.
	 * getIdRelaTiposApuSmsDest still returns 0, so callers must check isNullIdRelaTiposApuSmsDest
	 * to tell NULL from a real 0.
	 */
	public void setNullIdRelaTiposApuSmsDest() {
		this.idRelaTiposApuSmsDest = 0L;
		idRelaTiposApuSmsDestModified = true;
		idRelaTiposApuSmsDestNull = true;
	}

	/**
	 * Sums the key column over the rows matched by the raw WHERE text through sumByCriteria. When
	 * no row matches, SQL returns NULL and getDouble reports it as 0.0.
	 */
	public static double sumIdRelaTiposApuSmsDest(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_TIPOS_APU_SMS_DEST");
	}

	public boolean isNullIdRelaTiposApuSmsDest() {
		return idRelaTiposApuSmsDestNull;
	}

	public long getIdRelaTiposApuSms() {
		return idRelaTiposApuSms;
	}

	public void setIdRelaTiposApuSms(long _idRelaTiposApuSms) {
		this.idRelaTiposApuSms = _idRelaTiposApuSms;
		idRelaTiposApuSmsModified = true;
		idRelaTiposApuSmsNull = false;
	}

	public void setNullIdRelaTiposApuSms() {
		this.idRelaTiposApuSms = 0L;
		idRelaTiposApuSmsModified = true;
		idRelaTiposApuSmsNull = true;
	}

	public static double sumIdRelaTiposApuSms(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_TIPOS_APU_SMS");
	}

	public boolean isNullIdRelaTiposApuSms() {
		return idRelaTiposApuSmsNull;
	}

	/**
	 * Returns false both for a stored 0 and for NULL; isNullIndSms separates the two cases.
	 */
	public boolean getIndSms() {
		return indSms;
	}

	public void setIndSms(boolean _indSms) {
		this.indSms = _indSms;
		indSmsModified = true;
		indSmsNull = false;
	}

	public void setNullIndSms() {
		this.indSms = false;
		indSmsModified = true;
		indSmsNull = true;
	}

	public static double sumIndSms(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "IND_SMS");
	}

	public boolean isNullIndSms() {
		return indSmsNull;
	}

	public boolean getIndCorreo() {
		return indCorreo;
	}

	public void setIndCorreo(boolean _indCorreo) {
		this.indCorreo = _indCorreo;
		indCorreoModified = true;
		indCorreoNull = false;
	}

	public void setNullIndCorreo() {
		this.indCorreo = false;
		indCorreoModified = true;
		indCorreoNull = true;
	}

	public static double sumIndCorreo(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "IND_CORREO");
	}

	public boolean isNullIndCorreo() {
		return indCorreoNull;
	}

	public long getIdGrupoCorreo() {
		return idGrupoCorreo;
	}

	public void setIdGrupoCorreo(long _idGrupoCorreo) {
		this.idGrupoCorreo = _idGrupoCorreo;
		idGrupoCorreoModified = true;
		idGrupoCorreoNull = false;
	}

	public void setNullIdGrupoCorreo() {
		this.idGrupoCorreo = 0L;
		idGrupoCorreoModified = true;
		idGrupoCorreoNull = true;
	}

	public static double sumIdGrupoCorreo(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GRUPO_CORREO");
	}

	public boolean isNullIdGrupoCorreo() {
		return idGrupoCorreoNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Stores the Date as given, time of day included. A null argument marks the column as null but
	 * still modified, so the next write sends NULL.
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	/**
	 * Behaves the same as setCreateDate.
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	public void setNullCreateDate() {
		this.createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Unlike setUpdateDateExtended, the value first passes through
	 * SQLLanguageHelper.simpleDateWithoutTime. The null flag is then taken from the stored result
	 * rather than from the argument.
	 */
	public void setUpdateDate(Date _updateDate) {
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	/**
	 * Stores the Date unchanged. copy uses this setter so that a copied value is not sent through
	 * the helper a second time.
	 */
	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	public void setNullUpdateDate() {
		this.updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	/**
	 * Returns "" both for a null field and for the literal text "null", so an empty result does
	 * not prove the column is NULL; use isNullUpdateUser for that.
	 */
	public String getUpdateUser() {
		if (this.updateUser == null)
			return "";
		if (this.updateUser.equals("null"))
			return "";
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (this.updateUser == null);
	}

	public void setNullUpdateUser() {
		this.updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Same mapping as getUpdateUser: null or the text "null" both come back as "".
	 */
	public String getUpdateProgram() {
		if (this.updateProgram == null)
			return "";
		if (this.updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (this.updateProgram == null);
	}

	public void setNullUpdateProgram() {
		this.updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	public long getIdNodoDestino() {
		return idNodoDestino;
	}

	public void setIdNodoDestino(long _idNodoDestino) {
		this.idNodoDestino = _idNodoDestino;
		idNodoDestinoModified = true;
		idNodoDestinoNull = false;
	}

	public void setNullIdNodoDestino() {
		this.idNodoDestino = 0L;
		idNodoDestinoModified = true;
		idNodoDestinoNull = true;
	}

	public static double sumIdNodoDestino(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_NODO_DESTINO");
	}

	public boolean isNullIdNodoDestino() {
		return idNodoDestinoNull;
	}

	public long getIdRelaEvAct() {
		return idRelaEvAct;
	}

	public void setIdRelaEvAct(long _idRelaEvAct) {
		this.idRelaEvAct = _idRelaEvAct;
		idRelaEvActModified = true;
		idRelaEvActNull = false;
	}

	public void setNullIdRelaEvAct() {
		this.idRelaEvAct = 0L;
		idRelaEvActModified = true;
		idRelaEvActNull = true;
	}

	public static double sumIdRelaEvAct(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
	}

	public boolean isNullIdRelaEvAct() {
		return idRelaEvActNull;
	}

	/**
	 * Every field is copied through a setter or setNull method, and both kinds set the modified
	 * flag. The copy therefore has every column marked modified, whatever the source's flags were.
	 * Text fields go through their getters, so a stored "null" string becomes "" in the copy while
	 * its null flag stays false.
	 */
	public CenopeRelaTiposApuSmsDest copy() {
		CenopeRelaTiposApuSmsDest newObj = new CenopeRelaTiposApuSmsDest();

		if (idRelaTiposApuSmsDestNull)
			newObj.setNullIdRelaTiposApuSmsDest();
		else
			newObj.setIdRelaTiposApuSmsDest(getIdRelaTiposApuSmsDest());

		if (idRelaTiposApuSmsNull)
			newObj.setNullIdRelaTiposApuSms();
		else
			newObj.setIdRelaTiposApuSms(getIdRelaTiposApuSms());

		if (indSmsNull)
			newObj.setNullIndSms();
		else
			newObj.setIndSms(getIndSms());

		if (indCorreoNull)
			newObj.setNullIndCorreo();
		else
			newObj.setIndCorreo(getIndCorreo());

		if (idGrupoCorreoNull)
			newObj.setNullIdGrupoCorreo();
		else
			newObj.setIdGrupoCorreo(getIdGrupoCorreo());

		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(getCreateDate());

		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if (idNodoDestinoNull)
			newObj.setNullIdNodoDestino();
		else
			newObj.setIdNodoDestino(getIdNodoDestino());

		if (idRelaEvActNull)
			newObj.setNullIdRelaEvAct();
		else
			newObj.setIdRelaEvAct(getIdRelaEvAct());

		return newObj;
	}

	/**
	 * Called after a successful write or a load, so the object then counts as matching its row and
	 * a later update sends nothing until a setter is used.
	 */
	protected void resetModifiedFlags() {
		idRelaTiposApuSmsDestModified = false;
		idRelaTiposApuSmsModified = false;
		indSmsModified = false;
		indCorreoModified = false;
		idGrupoCorreoModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		idNodoDestinoModified = false;
		idRelaEvActModified = false;
	}

	/**
	 * Used by delete so that a following insert writes every column, the key included.
	 */
	protected void setModifiedFlags() {
		idRelaTiposApuSmsDestModified = true;
		idRelaTiposApuSmsModified = true;
		indSmsModified = true;
		indCorreoModified = true;
		idGrupoCorreoModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		idNodoDestinoModified = true;
		idRelaEvActModified = true;
	}

	/**
	 * Realiza una insercion en la base de datos, donde solo se insertan aquellos
	 * campos que hayan sido modificados de forma explicita (flag modificado
	 * activo) y todos los demas valores se ignoran de forma que seran los
	 * predefinidos por la base de datos
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// These capacities are only starting sizes; StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(188);
		StringBuffer strValues = new StringBuffer(33);
		// The separator is a space before the first item and a comma after it, so the columns come
		// out as " \"ID_RELA_TIPOS_APU_SMS_DEST\",\"IND_SMS\"" and the values as " ?,?".
		char cFirstTime = ' ';

		// When the caller has not set CREATE_DATE, it is stamped with the current time,
		// milliseconds included. This marks the column modified, so the column list can never be
		// empty.
		if (!createDateModified)
			setCreateDate(new Date(System.currentTimeMillis()));

		// Each included column is written as a double-quoted identifier, and its placeholder is
		// added in the same step so the two lists stay the same length.
		if (idRelaTiposApuSmsDestModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_TIPOS_APU_SMS_DEST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idRelaTiposApuSmsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_TIPOS_APU_SMS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indSmsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_SMS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indCorreoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_CORREO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idGrupoCorreoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GRUPO_CORREO");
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
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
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
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idNodoDestinoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NODO_DESTINO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idRelaEvActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_EV_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// Example: with the key and IND_SMS set, plus the automatic CREATE_DATE, the statement is
		// INSERT INTO CENOPE_RELA_TIPOS_APU_SMS_DEST(
		// "ID_RELA_TIPOS_APU_SMS_DEST","IND_SMS","CREATE_DATE") VALUES ( ?,?,?).
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_TIPOS_APU_SMS_DEST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// The binding below repeats the same checks in the same order as the column list, so that
		// each ? gets its own value. Adding a column means editing both blocks.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idRelaTiposApuSmsDestModified) {
				if (idRelaTiposApuSmsDestNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaTiposApuSmsDest);
				iIndex++;
			}
			if (idRelaTiposApuSmsModified) {
				if (idRelaTiposApuSmsNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaTiposApuSms);
				iIndex++;
			}
			if (indSmsModified) {
				// A null boolean is bound as NUMERIC NULL, true as 1 and false as 0, matching the
				// numeric form that loadResultSet reads with getBoolean.
				if (indSmsNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (indSms)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indCorreoModified) {
				if (indCorreoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (indCorreo)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (idGrupoCorreoModified) {
				if (idGrupoCorreoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idGrupoCorreo);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (idNodoDestinoModified) {
				if (idNodoDestinoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idNodoDestino);
				iIndex++;
			}
			if (idRelaEvActModified) {
				if (idRelaEvActNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaEvAct);
				iIndex++;
			}
			// The statement is closed in finally even if execution throws. The flags are reset
			// only after success, so a failed insert keeps its flags and can be retried as it is.
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Realiza una insercion en la base de datos, donde se insertan todos los campos
	 * con su valor actual, o nulo si no tienen valor
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Binds all eleven columns whatever their modified flags say. Unlike insert, it does not
		// stamp CREATE_DATE, so an unset create date is written as NULL.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idRelaTiposApuSmsDestNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaTiposApuSmsDest);
			iIndex++;
			if (idRelaTiposApuSmsNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaTiposApuSms);
			iIndex++;
			if (indSmsNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (indSms ? 1 : 0));
			iIndex++;
			if (indCorreoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (indCorreo ? 1 : 0));
			iIndex++;
			if (idGrupoCorreoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idGrupoCorreo);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (idNodoDestinoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idNodoDestino);
			iIndex++;
			if (idRelaEvActNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaEvAct);
			iIndex++;
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Realiza una actualizacion en la base de datos, donde solo se actualizan
	 * aquellos campos que hayan sido modificados de forma explicita (flag modificado
	 * activo) y todos los demas valores se mantienen como estaban
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		// Builds the SET list from modified columns only, using the same space-then-comma
		// separator as insert.
		StringBuffer strSet = new StringBuffer(210);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		if (idRelaTiposApuSmsDestModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_TIPOS_APU_SMS_DEST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idRelaTiposApuSmsModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_TIPOS_APU_SMS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indSmsModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_SMS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indCorreoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_CORREO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idGrupoCorreoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GRUPO_CORREO");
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
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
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
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idNodoDestinoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_NODO_DESTINO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idRelaEvActModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_EV_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// When no column is modified, no SQL is sent, the flags are left as they are, and the
		// method still returns true.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_TIPOS_APU_SMS_DEST SET ");
			strSentence.append(strSet);
			// Example: with only IND_SMS and UPDATE_USER modified, the statement is UPDATE
			// CENOPE_RELA_TIPOS_APU_SMS_DEST SET  IND_SMS=?,UPDATE_USER=? WHERE
			// ID_RELA_TIPOS_APU_SMS_DEST=?, bound at indexes 1, 2 and 3.
			strSentence
					.append(" WHERE ID_RELA_TIPOS_APU_SMS_DEST=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idRelaTiposApuSmsDestModified) {
					if (idRelaTiposApuSmsDestNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaTiposApuSmsDest);
					iIndex++;
				}
				if (idRelaTiposApuSmsModified) {
					if (idRelaTiposApuSmsNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaTiposApuSms);
					iIndex++;
				}
				if (indSmsModified) {
					if (indSmsNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (indSms)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (indCorreoModified) {
					if (indCorreoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (indCorreo)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (idGrupoCorreoModified) {
					if (idGrupoCorreoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idGrupoCorreo);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,
								new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,
								new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (idNodoDestinoModified) {
					if (idNodoDestinoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idNodoDestino);
					iIndex++;
				}
				if (idRelaEvActModified) {
					if (idRelaEvActNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaEvAct);
					iIndex++;
				}
				// The WHERE value comes from the current key field. If the key itself was
				// modified, SET and WHERE carry the same new value, so the row updated is the one
				// that already has that key.
				psUpdate.setLong(iIndex, idRelaTiposApuSmsDest);
				iIndex++;
				// When no row matches, GcgcCorruptedRegisterException is thrown and the reset
				// below is skipped, so the pending changes stay marked.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_RELA_TIPOS_APU_SMS_DEST");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by the current key field and ignores its null flag, so a key that was never set is
	 * bound as 0. When no row is deleted, GcgcCorruptedRegisterException is thrown.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaTiposApuSmsDest);
			iIndex++;
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_RELA_TIPOS_APU_SMS_DEST");
		} finally {
			if (ps != null)
				ps.close();
		}
		// Se esta borrando mediante PK, con lo cual se pierde el objeto y para
		// que siga siendo vigente se consideraran todos los campos como
		// modificados, sobretodo la PK
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object with its modified flags cleared, or null when no row has the key.
	 * Closing the statement also closes its ResultSet under JDBC rules.
	 */
	public static CenopeRelaTiposApuSmsDest read(Connection _connection,
			long _idRelaTiposApuSmsDest) throws SQLException {
		CenopeRelaTiposApuSmsDest refCenopeRelaTiposApuSmsDest = new CenopeRelaTiposApuSmsDest();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaTiposApuSmsDest);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaTiposApuSmsDest.loadResultSet(rs);
		} else
			refCenopeRelaTiposApuSmsDest = null;
		ps.close();
		return refCenopeRelaTiposApuSmsDest;
	}

	/**
	 * Reads columns by name from the cursor's current row, which the caller must already have
	 * positioned with next(). The wasNull call right after each getter fills that column's null
	 * flag.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idRelaTiposApuSmsDest = _rs.getLong("ID_RELA_TIPOS_APU_SMS_DEST");
		idRelaTiposApuSmsDestNull = _rs.wasNull();

		idRelaTiposApuSms = _rs.getLong("ID_RELA_TIPOS_APU_SMS");
		idRelaTiposApuSmsNull = _rs.wasNull();

		// getBoolean reads the numeric column written as 1 or 0, giving true for 1 and false for
		// 0.
		indSms = _rs.getBoolean("IND_SMS");
		indSmsNull = _rs.wasNull();

		indCorreo = _rs.getBoolean("IND_CORREO");
		indCorreoNull = _rs.wasNull();

		idGrupoCorreo = _rs.getLong("ID_GRUPO_CORREO");
		idGrupoCorreoNull = _rs.wasNull();

		// getDate is called a second time for the copy. wasNull below then refers to that last
		// read of the same column, so the flag is still correct.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();

		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();

		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		idNodoDestino = _rs.getLong("ID_NODO_DESTINO");
		idNodoDestinoNull = _rs.wasNull();

		idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
		idRelaEvActNull = _rs.wasNull();

		// Values loaded from the database count as unchanged, so an update right after a read
		// sends nothing.
		resetModifiedFlags();
	}

	/**
	 * The WHERE and ORDER BY text is inserted into the SQL verbatim; null or blank text leaves
	 * that clause out. Example: "IND_SMS=1" and "ID_NODO_DESTINO" give SELECT * FROM
	 * CENOPE_RELA_TIPOS_APU_SMS_DEST WHERE IND_SMS=1  ORDER BY ID_NODO_DESTINO .
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_TIPOS_APU_SMS_DEST ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		if ((_sort != null) && (_sort.trim().length() > 0))
			query += (" ORDER BY " + _sort + " ");

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Every matched row is loaded eagerly; when nothing matches, the Vector is empty, never
		// null.
		Vector myCenopeRelaTiposApuSmsDestes = new Vector();
		CenopeRelaTiposApuSmsDest myCenopeRelaTiposApuSmsDest;
		while (ls_rs.next()) {
			myCenopeRelaTiposApuSmsDest = new CenopeRelaTiposApuSmsDest();
			myCenopeRelaTiposApuSmsDest.loadResultSet(ls_rs);
			myCenopeRelaTiposApuSmsDestes
					.addElement(myCenopeRelaTiposApuSmsDest);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaTiposApuSmsDestes;
	}

	/**
	 * Uses an iterator to read a search result. The iterator holds a result set, so
	 * pay attention in iterator closing calling close() method after finishing its
	 * use. Iterator example: for (ISQLIterator
	 * it=CenopeRelaTiposApuSmsDest.searchIterator(_connection,_where,_sort);it.hasNext();)
	 * { CenopeRelaTiposApuSmsDest myCenopeRelaTiposApuSmsDest =
	 * (CenopeRelaTiposApuSmsDest)it.next();
	 * 
	 * 
	 * } it.close();
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_TIPOS_APU_SMS_DEST ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		if ((_sort != null) && (_sort.trim().length() > 0))
			query += (" ORDER BY " + _sort + " ");

		// The Statement is not closed here. SQLIterator.close reaches it through the ResultSet and
		// closes it, so the caller must call close on the iterator.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator's constructor already moves to the first row, so hasNext is right before
		// the first call to next.
		ISQLIterator itCenopeRelaTiposApuSmsDestes = new SQLIterator(ls_rs);
		return itCenopeRelaTiposApuSmsDestes;
	}

	// count (*) para obtener el numero de registros con condiciones
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		// Builds the same optional WHERE clause as search, but without sorting.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_TIPOS_APU_SMS_DEST ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, even when nothing matches, so the result of
		// next() is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	// Obtiene informacion sumatoria (SUM) de una columna
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		// The column name and the WHERE text are both concatenated into the SQL. Only the
		// per-column sum methods call this, each with a fixed column name.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_TIPOS_APU_SMS_DEST ";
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
	 * Both the aggregate function name and the column are pasted into the SQL. A BigDecimal result
	 * becomes a Double and a Timestamp becomes a java.sql.Date with the same milliseconds. Other
	 * types are returned as the driver gives them, and the result is null when the aggregate is
	 * NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where,
			String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_RELA_TIPOS_APU_SMS_DEST ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result)
						.doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		// The column name comes from the caller and reaches the SQL unchanged.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_RELA_TIPOS_SMS_DEST from the default generator,
	 * passing the class name and the given connection. Because the key is stored through its
	 * setter, it is marked modified and the next insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdRelaTiposApuSmsDest(SequenceGeneratorManager.getInstance()
				.getDefaultGenerator()
				.getSequence("CENOPE_SEQ_RELA_TIPOS_SMS_DEST", getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the Pool singleton only for fetching the sequence value, and gives
	 * it back in finally even when that fetch fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: ne records whether the cursor currently sits on a row that next has not
	 * returned yet.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new object and only then advances, so ne always describes
		 * the next row to hand out. Once the rows run out, it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeRelaTiposApuSmsDest myCenopeRelaTiposApuSmsDest = new CenopeRelaTiposApuSmsDest();
				myCenopeRelaTiposApuSmsDest.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaTiposApuSmsDest;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because JDBC methods called
			// on a closed ResultSet throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
