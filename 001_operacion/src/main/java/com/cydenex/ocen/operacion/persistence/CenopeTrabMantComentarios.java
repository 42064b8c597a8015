package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * Instances of this class represent persistent objects.
 */
public class CenopeTrabMantComentarios {
	/** String for inserting all table values. */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TRAB_MANT_COMENTARIOS(ID_TRAB_MANT_COMENT," +
		"UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_TRAB_MANT,FECHA_TS,USUARIO,COMENTARIO," +
		"COMENT_OPERADOR,OPTIMIST_LOCK)" + " VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/** String for deleting current record. */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_TRAB_MANT_COMENTARIOS WHERE ID_TRAB_MANT_COMENT=? AND OPTIMIST_LOCK=?";

	/** String for reading a record from database. */
	private static final String SQL_READ = "SELECT * FROM CENOPE_TRAB_MANT_COMENTARIOS WHERE ID_TRAB_MANT_COMENT=?";

	/** Identifies column ID_TRAB_MANT_COMENT of table CENOPE_TRAB_MANT_COMENTARIOS */
	private long idTrabMantComent;

	/** Identifies null state of column ID_TRAB_MANT_COMENT */
	private boolean idTrabMantComentNull = true;

	/** Identifies if column ID_TRAB_MANT_COMENT has been modified. */
	private boolean idTrabMantComentModified = false;

	/** Identifies column UPDATE_PROGRAM of table CENOPE_TRAB_MANT_COMENTARIOS */
	private String updateProgram;

	/** Identifies null state of column UPDATE_PROGRAM */
	private boolean updateProgramNull = true;

	/** Identifies if column UPDATE_PROGRAM has been modified. */
	private boolean updateProgramModified = false;

	/** Identifies column UPDATE_USER of table CENOPE_TRAB_MANT_COMENTARIOS */
	private String updateUser;

	/** Identifies null state of column UPDATE_USER */
	private boolean updateUserNull = true;

	/** Identifies if column UPDATE_USER has been modified. */
	private boolean updateUserModified = false;

	/** Identifies column CREATE_DATE_TS of table CENOPE_TRAB_MANT_COMENTARIOS */
	private Timestamp createDateTs;

	/** Identifies null state of column CREATE_DATE_TS */
	private boolean createDateTsNull = true;

	/** Identifies if column CREATE_DATE_TS has been modified. */
	private boolean createDateTsModified = false;

	/** Identifies column UPDATE_DATE_TS of table CENOPE_TRAB_MANT_COMENTARIOS */
	private Timestamp updateDateTs;

	/** Identifies null state of column UPDATE_DATE_TS */
	private boolean updateDateTsNull = true;

	/** Identifies if column UPDATE_DATE_TS has been modified. */
	private boolean updateDateTsModified = false;

	/** Identifies column OPTIMIST_LOCK of table CENOPE_TRAB_MANT_COMENTARIOS */
	private long optimistLock;

	/** Identifies null state of column OPTIMIST_LOCK */
	private boolean optimistLockNull = true;

	/** Identifies if column OPTIMIST_LOCK has been modified. */
	private boolean optimistLockModified = false;

	/** Identifies column ID_TRAB_MANT of table CENOPE_TRAB_MANT_COMENTARIOS */
	private long idTrabMant;

	/** Identifies null state of column ID_TRAB_MANT */
	private boolean idTrabMantNull = true;

	/** Identifies if column ID_TRAB_MANT has been modified. */
	private boolean idTrabMantModified = false;

	/** Identifies column FECHA_TS of table CENOPE_TRAB_MANT_COMENTARIOS */
	private Timestamp fechaTs;

	/** Identifies null state of column FECHA_TS */
	private boolean fechaTsNull = true;

	/** Identifies if column FECHA_TS has been modified. */
	private boolean fechaTsModified = false;

	/** Identifies column USUARIO of table CENOPE_TRAB_MANT_COMENTARIOS */
	private String usuario;

	/** Identifies null state of column USUARIO */
	private boolean usuarioNull = true;

	/** Identifies if column USUARIO has been modified. */
	private boolean usuarioModified = false;

	/** Identifies column COMENTARIO of table CENOPE_TRAB_MANT_COMENTARIOS */
	private String comentario;

	/** Identifies null state of column COMENTARIO */
	private boolean comentarioNull = true;

	/** Identifies if column COMENTARIO has been modified. */
	private boolean comentarioModified = false;

	/** Identifies column COMENT_OPERADOR of table CENOPE_TRAB_MANT_COMENTARIOS */
	private boolean comentOperador;

	/** Identifies null state of column COMENT_OPERADOR */
	private boolean comentOperadorNull = true;

	/** Identifies if column COMENT_OPERADOR has been modified. */
	private boolean comentOperadorModified = false;

	/**
	 * Returns value for idTrabMantComent column.
	 * 
	 * @return Value for column idTrabMantComent.
	 */
	public long getIdTrabMantComent() {
		return idTrabMantComent;
	}

	/**
	 * Sets new value for idTrabMantComent column.
	 * 
	 * @param _idTrabMantComent
	 *            New value for column idTrabMantComent.
	 */
	public void setIdTrabMantComent(long _idTrabMantComent) {
		idTrabMantComent = _idTrabMantComent;
		idTrabMantComentModified = true;
		idTrabMantComentNull = false;
	}

	/**
	 * Sets null state for idTrabMantComent column.
	 */
	public void setNullIdTrabMantComent() {
		idTrabMantComent = 0L;
		idTrabMantComentModified = true;
		idTrabMantComentNull = true;
	}

	/**
	 * Returns summatory of idTrabMantComent column for those records fulfilling constraint _where.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            SQL constraint (WHERE statement).
	 * @return The summatory of idTrabMantComent column for those records fulfilling constraint _where.
	 * @throws SQLException
	 *             In case of error executing the query.
	 */
	public static double sumIdTrabMantComent(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TRAB_MANT_COMENT");
	}

	/**
	 * Gets null state for column idTrabMantComent.
	 * 
	 * @return <b>true</b> if column idTrabMantComent is null.
	 */
	public boolean isNullIdTrabMantComent() {
		return idTrabMantComentNull;
	}

	/**
	 * Returns value for updateProgram column.
	 * 
	 * @return Value for column updateProgram.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}

	/**
	 * Sets new value for updateProgram column.
	 * 
	 * @param _updateProgram
	 *            New value for column updateProgram.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Sets null state for updateProgram column.
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Gets null state for column updateProgram.
	 * 
	 * @return <b>true</b> if column updateProgram is null.
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Returns value for updateUser column.
	 * 
	 * @return Value for column updateUser.
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}

	/**
	 * Sets new value for updateUser column.
	 * 
	 * @param _updateUser
	 *            New value for column updateUser.
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/**
	 * Sets null state for updateUser column.
	 */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Gets null state for column updateUser.
	 * 
	 * @return <b>true</b> if column updateUser is null.
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Returns value for createDateTs column.
	 * 
	 * @return Value for column createDateTs.
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/**
	 * Sets new value for createDateTs column.
	 * 
	 * @param _createDateTs
	 *            New value for column createDateTs.
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	/**
	 * Sets null state for createDateTs column.
	 */
	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	/**
	 * Gets null state for column createDateTs.
	 * 
	 * @return <b>true</b> if column createDateTs is null.
	 */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	/**
	 * Returns value for updateDateTs column.
	 * 
	 * @return Value for column updateDateTs.
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/**
	 * Sets new value for updateDateTs column.
	 * 
	 * @param _updateDateTs
	 *            New value for column updateDateTs.
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	/**
	 * Sets null state for updateDateTs column.
	 */
	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	/**
	 * Gets null state for column updateDateTs.
	 * 
	 * @return <b>true</b> if column updateDateTs is null.
	 */
	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	/**
	 * Returns value for optimistLock column.
	 * 
	 * @return Value for column optimistLock.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Sets new value for optimistLock column.
	 * 
	 * @param _optimistLock
	 *            New value for column optimistLock.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets null state for optimistLock column.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Returns summatory of optimistLock column for those records fulfilling constraint _where.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            SQL constraint (WHERE statement).
	 * @return The summatory of optimistLock column for those records fulfilling constraint _where.
	 * @throws SQLException
	 *             In case of error executing the query.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Gets null state for column optimistLock.
	 * 
	 * @return <b>true</b> if column optimistLock is null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Returns value for idTrabMant column.
	 * 
	 * @return Value for column idTrabMant.
	 */
	public long getIdTrabMant() {
		return idTrabMant;
	}

	/**
	 * Sets new value for idTrabMant column.
	 * 
	 * @param _idTrabMant
	 *            New value for column idTrabMant.
	 */
	public void setIdTrabMant(long _idTrabMant) {
		idTrabMant = _idTrabMant;
		idTrabMantModified = true;
		idTrabMantNull = false;
	}

	/**
	 * Sets null state for idTrabMant column.
	 */
	public void setNullIdTrabMant() {
		idTrabMant = 0L;
		idTrabMantModified = true;
		idTrabMantNull = true;
	}

	/**
	 * Returns summatory of idTrabMant column for those records fulfilling constraint _where.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            SQL constraint (WHERE statement).
	 * @return The summatory of idTrabMant column for those records fulfilling constraint _where.
	 * @throws SQLException
	 *             In case of error executing the query.
	 */
	public static double sumIdTrabMant(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TRAB_MANT");
	}

	/**
	 * Gets null state for column idTrabMant.
	 * 
	 * @return <b>true</b> if column idTrabMant is null.
	 */
	public boolean isNullIdTrabMant() {
		return idTrabMantNull;
	}

	/**
	 * Returns value for fechaTs column.
	 * 
	 * @return Value for column fechaTs.
	 */
	public Timestamp getFechaTs() {
		return fechaTs;
	}

	/**
	 * Sets new value for fechaTs column.
	 * 
	 * @param _fechaTs
	 *            New value for column fechaTs.
	 */
	public void setFechaTs(Timestamp _fechaTs) {
		fechaTs = _fechaTs;
		fechaTsModified = true;
		fechaTsNull = (fechaTs == null);
	}

	/**
	 * Sets null state for fechaTs column.
	 */
	public void setNullFechaTs() {
		fechaTs = null;
		fechaTsModified = true;
		fechaTsNull = true;
	}

	/**
	 * Gets null state for column fechaTs.
	 * 
	 * @return <b>true</b> if column fechaTs is null.
	 */
	public boolean isNullFechaTs() {
		return fechaTsNull;
	}

	/**
	 * Returns value for usuario column.
	 * 
	 * @return Value for column usuario.
	 */
	public String getUsuario() {
		if (usuario == null) {
			return "";
		}
		if (usuario.equals("null")) {
			return "";
		}
		return usuario;
	}

	/**
	 * Sets new value for usuario column.
	 * 
	 * @param _usuario
	 *            New value for column usuario.
	 */
	public void setUsuario(String _usuario) {
		usuario = _usuario;
		usuarioModified = true;
		usuarioNull = (usuario == null);
	}

	/**
	 * Sets null state for usuario column.
	 */
	public void setNullUsuario() {
		usuario = null;
		usuarioModified = true;
		usuarioNull = true;
	}

	/**
	 * Gets null state for column usuario.
	 * 
	 * @return <b>true</b> if column usuario is null.
	 */
	public boolean isNullUsuario() {
		return usuarioNull;
	}

	/**
	 * Returns value for comentario column.
	 * 
	 * @return Value for column comentario.
	 */
	public String getComentario() {
		if (comentario == null) {
			return "";
		}
		if (comentario.equals("null")) {
			return "";
		}
		return comentario;
	}

	/**
	 * Sets new value for comentario column.
	 * 
	 * @param _comentario
	 *            New value for column comentario.
	 */
	public void setComentario(String _comentario) {
		comentario = _comentario;
		comentarioModified = true;
		comentarioNull = (comentario == null);
	}

	/**
	 * Sets null state for comentario column.
	 */
	public void setNullComentario() {
		comentario = null;
		comentarioModified = true;
		comentarioNull = true;
	}

	/**
	 * Gets null state for column comentario.
	 * 
	 * @return <b>true</b> if column comentario is null.
	 */
	public boolean isNullComentario() {
		return comentarioNull;
	}

	/**
	 * Returns value for comentOperador column.
	 * 
	 * @return Value for column comentOperador.
	 */
	public boolean getComentOperador() {
		return comentOperador;
	}

	/**
	 * Sets new value for comentOperador column.
	 * 
	 * @param _comentOperador
	 *            New value for column comentOperador.
	 */
	public void setComentOperador(boolean _comentOperador) {
		comentOperador = _comentOperador;
		comentOperadorModified = true;
		comentOperadorNull = false;
	}

	/**
	 * Sets null state for comentOperador column.
	 */
	public void setNullComentOperador() {
		comentOperador = false;
		comentOperadorModified = true;
		comentOperadorNull = true;
	}

	/**
	 * Returns summatory of comentOperador column for those records fulfilling constraint _where.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            SQL constraint (WHERE statement).
	 * @return The summatory of comentOperador column for those records fulfilling constraint _where.
	 * @throws SQLException
	 *             In case of error executing the query.
	 */
	public static double sumComentOperador(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COMENT_OPERADOR");
	}

	/**
	 * Gets null state for column comentOperador.
	 * 
	 * @return <b>true</b> if column comentOperador is null.
	 */
	public boolean isNullComentOperador() {
		return comentOperadorNull;
	}

	/**
	 * Returns a copy of this object.
	 * 
	 * @return Copy of this object.
	 */
	public CenopeTrabMantComentarios copy() {
		CenopeTrabMantComentarios newObj = new CenopeTrabMantComentarios();
		if (idTrabMantComentNull) {
			newObj.setNullIdTrabMantComent();
		} else {
			newObj.setIdTrabMantComent(getIdTrabMantComent());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(getUpdateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idTrabMantNull) {
			newObj.setNullIdTrabMant();
		} else {
			newObj.setIdTrabMant(getIdTrabMant());
		}
		if (fechaTsNull) {
			newObj.setNullFechaTs();
		} else {
			newObj.setFechaTs(getFechaTs());
		}
		if (usuarioNull) {
			newObj.setNullUsuario();
		} else {
			newObj.setUsuario(getUsuario());
		}
		if (comentarioNull) {
			newObj.setNullComentario();
		} else {
			newObj.setComentario(getComentario());
		}
		if (comentOperadorNull) {
			newObj.setNullComentOperador();
		} else {
			newObj.setComentOperador(getComentOperador());
		}
		return newObj;
	}

	/**
	 * Reset modification flags for all columns.
	 */
	protected void resetModifiedFlags() {
		idTrabMantComentModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idTrabMantModified = false;
		fechaTsModified = false;
		usuarioModified = false;
		comentarioModified = false;
		comentOperadorModified = false;
	}

	/**
	 * Set modification flags for all columns.
	 */
	protected void setModifiedFlags() {
		idTrabMantComentModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idTrabMantModified = true;
		fechaTsModified = true;
		usuarioModified = true;
		comentarioModified = true;
		comentOperadorModified = true;
	}

	/**
	 * Inserts a new record in database with data in this object.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @return <b>true</b> if successfully executed.
	 * @throws SQLException
	 *             In case of any database error.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(170);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';
		if (idTrabMantComentModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TRAB_MANT_COMENT");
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
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idTrabMantModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TRAB_MANT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (usuarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (comentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (comentOperadorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENT_OPERADOR");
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

		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_TRAB_MANT_COMENTARIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idTrabMantComentModified) {
				if (idTrabMantComentNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idTrabMantComent);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
			}
			if (idTrabMantModified) {
				if (idTrabMantNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idTrabMant);
				}
				iIndex++;
			}
			if (fechaTsModified) {
				if (fechaTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fechaTs);
				}
				iIndex++;
			}
			if (usuarioModified) {
				if (usuarioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, usuario);
				}
				iIndex++;
			}
			if (comentarioModified) {
				if (comentarioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, comentario);
				}
				iIndex++;
			}
			if (comentOperadorModified) {
				if (comentOperadorNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (comentOperador) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts all data columns in database.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @return <b>true</b> if successfully executed.
	 * @throws SQLException
	 *             In case of any database error.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idTrabMantComentNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idTrabMantComent);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if (updateDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
			if (idTrabMantNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idTrabMant);
			}
			iIndex++;
			if (fechaTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fechaTs.getTime()));
			}
			iIndex++;
			if (usuarioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, usuario);
			}
			iIndex++;
			if (comentarioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, comentario);
			}
			iIndex++;
			if (comentOperadorNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (comentOperador ? 1 : 0));
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates current record.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @return <b>true</b> if successfully executed.
	 * @throws SQLException
	 *             In case of any database error.
	 * @throws GcgcCorruptedRegisterException
	 *             In case of record deleted or modified since last read.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(192);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (idTrabMantComentModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TRAB_MANT_COMENT");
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
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idTrabMantModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TRAB_MANT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (usuarioModified) {
			strSet.append(cFirstTime);
			strSet.append("USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comentOperadorModified) {
			strSet.append(cFirstTime);
			strSet.append("COMENT_OPERADOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(88 + strSet.length());
			strSentence.append("UPDATE CENOPE_TRAB_MANT_COMENTARIOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_TRAB_MANT_COMENT=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idTrabMantComentModified) {
					if (idTrabMantComentNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idTrabMantComent);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
				if (idTrabMantModified) {
					if (idTrabMantNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idTrabMant);
					}
					iIndex++;
				}
				if (fechaTsModified) {
					if (fechaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fechaTs);
					}
					iIndex++;
				}
				if (usuarioModified) {
					if (usuarioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, usuario);
					}
					iIndex++;
				}
				if (comentarioModified) {
					if (comentarioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, comentario);
					}
					iIndex++;
				}
				if (comentOperadorModified) {
					if (comentOperadorNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (comentOperador) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idTrabMantComent);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TRAB_MANT_COMENTARIOS");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes current record.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @return <b>true</b> if successfully executed.
	 * @throws SQLException
	 *             In case of any database error.
	 * @throws GcgcCorruptedRegisterException
	 *             In case of record deleted or modified since last read.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idTrabMantComent);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TRAB_MANT_COMENTARIOS");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Searchs and returns a single record.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _idTrabMantComent
	 *            Identifies column ID_TRAB_MANT_COMENT.
	 * @return The desired object or NULL if it doesn't exist.
	 * @throws SQLException
	 *             In case of any database error.
	 */
	public static CenopeTrabMantComentarios read(Connection _connection, long _idTrabMantComent) throws SQLException {
		CenopeTrabMantComentarios refCenopeTrabMantComentarios = new CenopeTrabMantComentarios();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idTrabMantComent);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeTrabMantComentarios.loadResultSet(rs);
		} else {
			refCenopeTrabMantComentarios = null;
		}
		ps.close();
		return refCenopeTrabMantComentarios;
	}

	/**
	 * Loads a row from the specified result set into this object. Does not get the next row from the result set.
	 * 
	 * @param _rs
	 *            Result set.
	 * @throws SQLException
	 *             In case of any error.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idTrabMantComent = _rs.getLong("ID_TRAB_MANT_COMENT");
		idTrabMantComentNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idTrabMant = _rs.getLong("ID_TRAB_MANT");
		idTrabMantNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_TS") != null) {
			fechaTs = _rs.getTimestamp("FECHA_TS");
		} else {
			fechaTs = null;
		}
		fechaTsNull = _rs.wasNull();
		usuario = _rs.getString("USUARIO");
		usuarioNull = _rs.wasNull();
		comentario = _rs.getString("COMENTARIO");
		comentarioNull = _rs.wasNull();
		comentOperador = _rs.getBoolean("COMENT_OPERADOR");
		comentOperadorNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Searchs and returns a collection of objects.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            Constraint for searching records, following SQL syntax (NOT including WHERE word).
	 * @param _sort
	 *            Sort constraint (NOT including ORDER BY words).
	 * @return A collection with all records fulfilling constraint received.
	 * @throws SQLException
	 *             In case of any database error.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TRAB_MANT_COMENTARIOS ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeTrabMantComentarioses = new Vector();
		while (ls_rs.next()) {
			CenopeTrabMantComentarios myCenopeTrabMantComentarios = new CenopeTrabMantComentarios();
			myCenopeTrabMantComentarios.loadResultSet(ls_rs);
			myCenopeTrabMantComentarioses.addElement(myCenopeTrabMantComentarios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeTrabMantComentarioses;
	}

	/**
	 * Searchs and returns a iterator of objects.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            Constraint for searching records, following SQL syntax (NOT including WHERE word).
	 * @param _sort
	 *            Sort constraint (NOT including ORDER BY words).
	 * @return An iterator over all records fulfilling constraint received.
	 * @throws SQLException
	 *             In case of any database error.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TRAB_MANT_COMENTARIOS ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeTrabMantComentarioses = new SQLIterator(ls_rs);
		return itCenopeTrabMantComentarioses;
	}

	/**
	 * Returns number of records fulfilling constraint.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            SQL constraint (WHERE statement).
	 * @return The number of records fulfilling constraint _where.
	 * @throws SQLException
	 *             In case of error executing the query.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TRAB_MANT_COMENTARIOS ";
		if ((_where != null) && (_where.trim().length() > 0)) {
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
	 * Returns summatory of a column for records fulfilling _where constraint.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @param _where
	 *            SQL constraint (WHERE statement).
	 * @param _columnName
	 *            Name of the column to sum.
	 * @return The summatory for that column for records fulfilling constraint _where.
	 * @throws SQLException
	 *             In case of error executing the query.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TRAB_MANT_COMENTARIOS ";
		if ((_where != null) && (_where.trim().length() > 0)) {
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
	 * Applies an SQL aggregate function to a column for records fulfilling _where constraint. Decimal results are
	 * returned as Double and timestamps as Date.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TRAB_MANT_COMENTARIOS ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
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

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Populates new table primary key columns from configured sequences.
	 * 
	 * @param _connection
	 *            Connection to database.
	 * @throws SQLException
	 *             In case of error writing or reading generators
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdTrabMantComent(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_TRAB_MANT_COMENT", getClass().getName(), _connection));
	}

	/**
	 * Populates new table primary key columns from configured sequences.
	 * 
	 * @throws SQLException
	 *             In case of error writing or reading generators
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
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
	 * Class used to iterate a SQL query result.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;

		boolean ne;

		/**
		 * SQLIterator constructor.
		 * 
		 * @param _rs
		 *            Database result set.
		 * @throws SQLException
		 *             In case of error.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Check if there are more elements.
		 * 
		 * @return <b>true</b> if there are more elements.
		 * @throws SQLException
		 *             In case of error.
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Return next element.
		 * 
		 * @return The next element.
		 * @throws SQLException
		 *             In case of error.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeTrabMantComentarios myCenopeTrabMantComentarios = new CenopeTrabMantComentarios();
				myCenopeTrabMantComentarios.loadResultSet(rs);
				ne = rs.next();
				return myCenopeTrabMantComentarios;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Close database result set and statement.
		 * 
		 * @throws SQLException
		 *             In case of error.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
