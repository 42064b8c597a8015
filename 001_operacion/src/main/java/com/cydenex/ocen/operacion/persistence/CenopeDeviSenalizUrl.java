package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CenopeDeviSenalizUrl {

	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEVI_SENALIZ_URL(ID_ELEMENTO,FEC_HOR_ACT,COD_USUARIO_ACT,HTTP_URL,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	private final static String SQL_DELETE = "DELETE FROM CENOPE_DEVI_SENALIZ_URL WHERE ID_ELEMENTO=? AND OPTIMIST_LOCK=?";
	private final static String SQL_READ = "SELECT * FROM CENOPE_DEVI_SENALIZ_URL WHERE ID_ELEMENTO=?";

	/**
	 * CenopeDeviSenalizUrl Id_Elemento
	 */
	private long idElemento;
	private boolean idElementoNull = true;
	private boolean idElementoModified = false;

	/**
	 * CenopeDeviSenalizUrl Fec_Hor_Act
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * CenopeDeviSenalizUrl Cod_Usuario_Act
	 */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * CenopeDeviSenalizUrl Optimist_Lock
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * CenopeDeviSenalizUrl Http_Url
	 */
	private String httpUrl;
	private boolean httpUrlNull = true;
	private boolean httpUrlModified = false;

	/**
	 * CenopeDeviSenalizUrl Fec_Hor_Creacion
	 */
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	/**
	 * CenopeDeviSenalizUrl Programa_Act
	 */
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	/**
	 * Get value of field ID_ELEMENTO
	 * 
	 * @return the value of field ID_ELEMENTO
	 */
	public long getIdElemento() {
		return this.idElemento;
	}

	/**
	 * Set value of field ID_ELEMENTO
	 *
	 * @param _idElemento The new value of field ID_ELEMENTO
	 */
	public void setIdElemento(long _idElemento) {
		this.idElemento = _idElemento;
		this.idElementoModified = true;
		this.idElementoNull = false;
	}

	/**
	 * Set value of field ID_ELEMENTO to null
	 */
	public void setNullIdElemento() {
		this.idElemento = 0;
		this.idElementoModified = true;
		this.idElementoNull = true;
	}

	/**
	 * Sum the field ID_ELEMENTO of the selected records
	 * 
	 * @return the sum of com.cydenex.ocen.operacion.persistence.CenopeDeviSenalizUrl.idElemento field<br><br>
	 *         The SQL sentence generated is:<br>
	 *         SELECT SUM(ID_ELEMENTO) AS SUMATORY FROM CENOPE_DEVI_SENALIZ_URL WHERE [_where]
	 * @param _connection JDBC connection obtained from Pool
	 * @param _where      Where sentence (without the word where). Example:
	 *                    ID_ELEMENTO = 10
	 * @throws SQLException in case of an error executing the query or if the field does not exist
	 */
	public static double sumIdElemento(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ELEMENTO");
	}

	/**
	 * Test if field IdElemento is null
	 * 
	 * @return true if field idElemento is null
	 */
	public boolean isNullIdElemento() {
		return idElementoNull;
	}

	/**
	 * Get value of field FEC_HOR_ACT
	 * 
	 * @return the value of field FEC_HOR_ACT
	 */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	 * Set value of field FEC_HOR_ACT
	 *
	 * @param _fecHorAct The new value of field FEC_HOR_ACT
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Set value of field FEC_HOR_ACT (extended precission)
	 *
	 * @param _fecHorAct The new value of field FEC_HOR_ACT
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Set value of field FEC_HOR_ACT to null
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Test if field FecHorAct is null
	 * 
	 * @return true if field fecHorAct is null
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Get value of field COD_USUARIO_ACT
	 * 
	 * @return the value of field COD_USUARIO_ACT
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}

	/**
	 * Set value of field COD_USUARIO_ACT
	 *
	 * @param _codUsuarioAct The new value of field COD_USUARIO_ACT
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/**
	 * Set value of field COD_USUARIO_ACT to null
	 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Test if field CodUsuarioAct is null
	 * 
	 * @return true if field codUsuarioAct is null
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Get value of field OPTIMIST_LOCK
	 * 
	 * @return the value of field OPTIMIST_LOCK
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Set value of field OPTIMIST_LOCK
	 *
	 * @param _optimistLock The new value of field OPTIMIST_LOCK
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Set value of field OPTIMIST_LOCK to null
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sum the field OPTIMIST_LOCK of the selected records
	 * 
	 * @return the sum of com.cydenex.ocen.operacion.persistence.CenopeDeviSenalizUrl.optimistLock field<br><br>
	 *         The SQL sentence generated is:<br>
	 *         SELECT SUM(OPTIMIST_LOCK) AS SUMATORY FROM CENOPE_DEVI_SENALIZ_URL WHERE [_where]
	 * @param _connection JDBC connection obtained from Pool
	 * @param _where      Where sentence (without the word where). Example:
	 *                    OPTIMIST_LOCK = 10
	 * @throws SQLException in case of an error executing the query or if the field does not exist
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Test if field OptimistLock is null
	 * 
	 * @return true if field optimistLock is null
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Get value of field HTTP_URL
	 * 
	 * @return the value of field HTTP_URL
	 */
	public String getHttpUrl() {
		if (this.httpUrl == null)
			return "";
		if (this.httpUrl.equals("null"))
			return "";
		return this.httpUrl;
	}

	/**
	 * Set value of field HTTP_URL
	 *
	 * @param _httpUrl The new value of field HTTP_URL
	 */
	public void setHttpUrl(String _httpUrl) {
		this.httpUrl = _httpUrl;
		this.httpUrlModified = true;
		this.httpUrlNull = (this.httpUrl == null);
	}

	/**
	 * Set value of field HTTP_URL to null
	 */
	public void setNullHttpUrl() {
		this.httpUrl = null;
		this.httpUrlModified = true;
		this.httpUrlNull = true;
	}

	/**
	 * Test if field HttpUrl is null
	 * 
	 * @return true if field httpUrl is null
	 */
	public boolean isNullHttpUrl() {
		return httpUrlNull;
	}

	/**
	 * Get value of field FEC_HOR_CREACION
	 * 
	 * @return the value of field FEC_HOR_CREACION
	 */
	public Date getFecHorCreacion() {
		return this.fecHorCreacion;
	}

	/**
	 * Set value of field FEC_HOR_CREACION
	 *
	 * @param _fecHorCreacion The new value of field FEC_HOR_CREACION
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	/**
	 * Set value of field FEC_HOR_CREACION (extended precission)
	 *
	 * @param _fecHorCreacion The new value of field FEC_HOR_CREACION
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	/**
	 * Set value of field FEC_HOR_CREACION to null
	 */
	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	/**
	 * Test if field FecHorCreacion is null
	 * 
	 * @return true if field fecHorCreacion is null
	 */
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	/**
	 * Get value of field PROGRAMA_ACT
	 * 
	 * @return the value of field PROGRAMA_ACT
	 */
	public String getProgramaAct() {
		if (this.programaAct == null)
			return "";
		if (this.programaAct.equals("null"))
			return "";
		return this.programaAct;
	}

	/**
	 * Set value of field PROGRAMA_ACT
	 *
	 * @param _programaAct The new value of field PROGRAMA_ACT
	 */
	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}

	/**
	 * Set value of field PROGRAMA_ACT to null
	 */
	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	/**
	 * Test if field ProgramaAct is null
	 * 
	 * @return true if field programaAct is null
	 */
	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	/**
	 * Return a new CenopeDeviSenalizUrl object with the same values of all properties
	 * 
	 * @return a copy o this object
	 */
	public CenopeDeviSenalizUrl copy() {
		final CenopeDeviSenalizUrl newObj = new CenopeDeviSenalizUrl();

		if (this.idElementoNull) {
			newObj.setNullIdElemento();
		} else {
			newObj.setIdElemento(getIdElemento());
		}

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}

		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}

		if (this.httpUrlNull) {
			newObj.setNullHttpUrl();
		} else {
			newObj.setHttpUrl(getHttpUrl());
		}

		if (this.fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}

		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}

		return (newObj);
	}

	/**
	 * Reset modified flags on object properties
	 */
	protected void resetModifiedFlags() {
		this.idElementoModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.httpUrlModified = false;
		this.fecHorCreacionModified = false;
		this.programaActModified = false;
	}

	/**
	 * Set modified flags of object properties
	 */
	protected void setModifiedFlags() {
		this.idElementoModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.httpUrlModified = true;
		this.fecHorCreacionModified = true;
		this.programaActModified = true;
	}

	/**
	 * Insert this row into the database.<br><br>
	 * The SQL sentence generated is:<br>
	 * INSERT INTO CENOPE_DEVI_SENALIZ_URL(....) VALUES (....)<br>
	 * The SQL sentence generated only includes the fields that have been modified (or are need query information)
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @return always true
	 * @throws SQLException in case of an error executing the query.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		final StringBuffer strColumns = new StringBuffer(107);
		final StringBuffer strValues = new StringBuffer(21);
		final StringBuffer strSentence;
		PreparedStatement ps = null;
		char cFirstTime = ' ';
		int iIndex = 1;

		if (this.fecHorActModified == false) {
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}

		if (this.fecHorCreacionModified == false) {
			this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}

		if (this.idElementoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ELEMENTO");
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

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.httpUrlModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HTTP_URL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// set optimist_lock = 1
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEVI_SENALIZ_URL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idElementoModified) {
				if (idElementoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idElemento);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (this.httpUrlModified) {
				if (httpUrlNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, httpUrl);
				}
				iIndex++;
			}
			if (this.fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (this.programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return (true);
	}

	/**
	 * Insert all the fields of this object into de database.<br><br>
	 * The SQL sentence used for insert all fields is:<br>
	 * SQL_INSERT_ALL = "INSERT INTO CENOPE_DEVI_SENALIZ_URL(ID_ELEMENTO,FEC_HOR_ACT,COD_USUARIO_ACT,HTTP_URL,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)"
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @return always true
	 * @throws SQLException in case of an error executing the query.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idElementoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idElemento);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (httpUrlNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, httpUrl);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return (true);
	}

	/**
	 * Update this row of the database. Only the fields that have been modified will be updated<br><br>
	 * The SQL sentence generated is:<br>
	 * UPDATE CENOPE_DEVI_SENALIZ_URL SET ... WHERE ID_ELEMENTO=? AND OPTIMIST_LOCK=?
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @return always true
	 * @throws SQLException                in case of an error executing the query.
	 * @throws GcgcCorruptedRegisterException if no row was updated
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		final StringBuffer strSentence;
		final StringBuffer strSet = new StringBuffer(121);
		PreparedStatement psUpdate = null;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		int iIndex = 1;
		long lNextOptimistLock = 1;

		if (this.fecHorActModified == false) {
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}

		if (this.fecHorCreacionModified == false && this.fecHorCreacionNull) {
			this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}

		if (this.idElementoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ELEMENTO");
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

		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.httpUrlModified) {
			strSet.append(cFirstTime);
			strSet.append("HTTP_URL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always updated
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_DEVI_SENALIZ_URL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_ELEMENTO=? AND OPTIMIST_LOCK=?");
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idElementoModified) {
					if (idElementoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idElemento);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (this.httpUrlModified) {
					if (httpUrlNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, httpUrl);
					}
					iIndex++;
				}
				if (this.fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (this.programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}

				if (this.optimistLock < 99L) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, this.idElemento);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEVI_SENALIZ_URL");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete this row of the database.
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @return always true
	 * @throws SQLException                in case of an error executing the query.
	 * @throws GcgcCorruptedRegisterException if no row was deleted
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idElemento);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEVI_SENALIZ_URL");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.setModifiedFlags();
		return (true);
	}

	/**
	 * Read one CenopeDeviSenalizUrl from the database given a primary key<br><br>
	 * The SQL sentence used for this is:<br>
	 * SQL_READ = "SELECT * FROM CENOPE_DEVI_SENALIZ_URL WHERE ID_ELEMENTO=?"
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @return the CenopeDeviSenalizUrl read, or null if no row was found
	 * @throws SQLException in case of an error executing the query.
	 */
	public static CenopeDeviSenalizUrl read(Connection _connection, long _idElemento) throws SQLException {
		CenopeDeviSenalizUrl refCenopeDeviSenalizUrl = new CenopeDeviSenalizUrl();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idElemento);
		iIndex++;
		rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeDeviSenalizUrl.loadResultSet(rs);
		} else {
			refCenopeDeviSenalizUrl = null;
		}

		ps.close();
		return refCenopeDeviSenalizUrl;
	}

	/**
	 * Using a ResultSet (that come from some sentence executed outside this class) this method gets the fields from that result set and load them in attributes of this object.
	 * 
	 * @param _rs ResultSet that comes from exterior
	 * @throws SQLException Exception with the sql error
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idElemento = _rs.getLong("ID_ELEMENTO");
		idElementoNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		httpUrl = _rs.getString("HTTP_URL");
		httpUrlNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		this.resetModifiedFlags();
	}

	/**
	 * Search the records that achieve the criteria indicated and return a Vector with objects of type CenopeDeviSenalizUrl
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @param _where      String that indicates the search criteria. It is the same thing that "where" clause in a SQL sentence.
	 *                    If it's null or empty, all the records will be returned
	 * @param _sort       String that indicates the sort criteria. It is the same thing that "order by" clause in a SQL sentence.
	 *                    If it's null or empty, no order criteria will be used
	 * @return an instance of a Vector object. It's empty in case of no record found
	 * @throws SQLException in case of an error executing the query.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		CenopeDeviSenalizUrl myCenopeDeviSenalizUrl;
		Vector myCenopeDeviSenalizUrles;
		ResultSet ls_rs;
		Statement myStatement;
		String query;

		query = "SELECT * FROM CENOPE_DEVI_SENALIZ_URL "; // the space at the end es important

		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " "; // the space at the end es important
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		myCenopeDeviSenalizUrles = new Vector();
		while (ls_rs.next()) {
			myCenopeDeviSenalizUrl = new CenopeDeviSenalizUrl();
			myCenopeDeviSenalizUrl.loadResultSet(ls_rs);
			myCenopeDeviSenalizUrles.addElement(myCenopeDeviSenalizUrl);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDeviSenalizUrles;
	}

	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			CenopeDeviSenalizUrl myCenopeDeviSenalizUrl;
			if (this.hasNext()) {
				myCenopeDeviSenalizUrl = new CenopeDeviSenalizUrl();
				myCenopeDeviSenalizUrl.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDeviSenalizUrl;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

	/**
	 * Search records that achieve the criteria indicated and return an ISQLIterator with objects of type CenopeDeviSenalizUrl
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @param _where      String that indicates the search criteria. It is the same thing that "where" clause in a SQL sentence.
	 *                    If it's null or empty, all the records will be returned
	 * @param _sort       String that indicates the sort criteria. It is the same thing that "order by" clause in a SQL sentence.
	 *                    If it's null or empty, no order criteria will be used
	 * @return an instance of an object that implements the ISQLIterator interface. It's empty in case of no record found
	 * @throws SQLException in case of an error executing the query.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		ISQLIterator itCenopeDeviSenalizUrles;
		ResultSet ls_rs;
		Statement myStatement;
		String query;

		query = "SELECT * FROM CENOPE_DEVI_SENALIZ_URL "; // the space at the end es important

		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query = query + " ORDER BY " + _sort + " "; // the space at the end es important
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopeDeviSenalizUrles = new com.cydenex.ocen.operacion.persistence.CenopeDeviSenalizUrl.SQLIterator(ls_rs);

		return itCenopeDeviSenalizUrles;
	}

	/**
	 * Counts the records that achieve the criteria indicated<br><br>
	 * It use a SQL sentence as the following: SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEVI_SENALIZ_URL
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @param _where      String that indicates the counting criteria. It is the same thing that "where" clause in a SQL sentence.
	 *                    If it's null or empty, all the records will be counted
	 * @return long in with the number of records finded
	 * @throws SQLException in case of an error executing the query.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		long ll_recordCount;
		ResultSet ls_rs;
		Statement myStatement;
		String query;

		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEVI_SENALIZ_URL "; // the space at the end es important
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sum all the values of the column addressed by the parameter and the selection criteria<br><br>
	 * It use a SQL sentence as the following:<br>
	 * "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEVI_SENALIZ_URL "
	 * 
	 * @param _connection  JDBC connection obtained from Pool
	 * @param _where       String that indicates the selection criteria. It is the same thing that "where" clause in a SQL sentence.
	 *                     If it's null or empty, all the records will be summed up
	 * @param _columnName: Column name whose values are going to be summed up.
	 * @return double with the sum of the column values
	 * @throws SQLException in case of an error executing the query or if the selected column does not exist
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		double ld_sumatory;
		ResultSet ls_rs;
		Statement myStatement;
		String query;

		query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEVI_SENALIZ_URL "; // the space at the end es important
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies some aggregate function to the column addressed by the parameter and the selection criteria
	 * 
	 * @param _connection  JDBC connection obtained from Pool
	 * @param _where       String that indicates the selection criteria. It is the same thing that "where" clause in a SQL sentence.
	 *                     If it's null or empty, all the records will be used
	 * @param _columnName: Column name whose values are going to be used.
	 * @param _function    Function name
	 * @return Object that can be cast to the SQL datatype returned by the function (example: DATE, VARCHAR, FLOAT, ...)
	 * @throws SQLException in case of an error executing the query, if the selected column does not exist or if the function has a bad name
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		ResultSet ls_rs;
		Statement myStatement;
		String query;
		Object obj_result = null;

		query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEVI_SENALIZ_URL "; // the space at the end es important
		if ((_where != null) && (_where.trim().length() > 0)) {
			query = query + "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = Double.valueOf(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Calculate the maximun of the column addressed by the parameter and the selection criteria
	 * 
	 * @param _connection  JDBC connection obtained from Pool
	 * @param _where       String that indicates the selection criteria. It is the same thing that "where" clause in a SQL sentence.
	 *                     If it's null or empty, all the records will be used
	 * @param _columnName: Column name whose values are going to be used.
	 * @return Object that can be cast to the SQL datatype returned by the function (example: DATE, VARCHAR, FLOAT, ...)
	 * @throws SQLException in case of an error executing the query or if the selected column does not exist or if the function has a bad name
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Calculate the minimun of the column addressed by the parameter and the selection criteria
	 * 
	 * @param _connection  JDBC connection obtained from Pool
	 * @param _where       String that indicates the selection criteria. It is the same thing that "where" clause in a SQL sentence.
	 *                     If it's null or empty, all the records will be used
	 * @param _columnName: Column name whose values are going to be used.
	 * @return Object that can be cast to the SQL datatype returned by the function (example: DATE, VARCHAR, FLOAT, ...)
	 * @throws SQLException in case of an error executing the query or if the selected column does not exist or if the function has a bad name
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Calculate the next value of some column (probably the identity field)
	 * 
	 * @param _connection JDBC connection obtained from Pool
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_DEVI_SENALIZ_URL.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdElemento(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Calculate the next value of some column (probably the identity field). This method creates a connection from pool in order to do that
	 * 
	 * @throws SQLException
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

}
