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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiParCau {

	/**
	 * Variables for function insertAll(...) 
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_CEI_PAR_CAU(ID_PAR_CAU,COD_PAR_CAU,DES_PAR_CAU,COD_PAR_CLA,COD_TIP_GRU,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Variables for function delete(...) 
	 */
	private static final String SQL_DELETE ="DELETE FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU=? AND OPTIMIST_LOCK=?";

	/**
	 * Variables for function read(...) 
	 */
	private static final String SQL_READ   ="SELECT * FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU=?";


	private long idParCau;
	private boolean idParCauNull = true;
	private boolean idParCauModified = false;

	private String codParCau;
	private boolean codParCauNull = true;
	private boolean codParCauModified = false;

	private String desParCau;
	private boolean desParCauNull = true;
	private boolean desParCauModified = false;

	private String codParCla;
	private boolean codParClaNull = true;
	private boolean codParClaModified = false;

	private String codTipGru;
	private boolean codTipGruNull = true;
	private boolean codTipGruModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdParCau() {
		return idParCau;
	}
	public void setIdParCau(long _idParCau) {
		idParCau = _idParCau;
		idParCauModified = true;
		idParCauNull = false;
	}
	public void setNullIdParCau() {
		idParCau = 0l;
		idParCauModified = true;
		idParCauNull = true;
	}
	/**
	 * Calculate the sum of column ID_PAR_CAU where given criteria.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then sum all records.
	 * @return The sum of column ID_PAR_CAU where given criteria.
	 */
	public static double sumIdParCau(Connection _connection, String _where)throws SQLException {
		return  sumByCriteria(_connection, _where, "ID_PAR_CAU");
	}	
	public boolean isNullIdParCau() {
		return idParCauNull;
	}
	public String getCodParCau() {
		if( codParCau == null ) {
			return "";
		}
		if( codParCau.equals("null") ) {
			return "";
		}
		return codParCau;
	}
	public void setCodParCau(String _codParCau) {
		codParCau = _codParCau;
		codParCauModified = true;
		codParCauNull = (codParCau == null);
	}
	public void setNullCodParCau() {
		codParCau = null;
		codParCauModified = true;
		codParCauNull = true;
	}
	public boolean isNullCodParCau() {
		return codParCauNull;
	}
	public String getDesParCau() {
		if( desParCau == null ) {
			return "";
		}
		if( desParCau.equals("null") ) {
			return "";
		}
		return desParCau;
	}
	public void setDesParCau(String _desParCau) {
		desParCau = _desParCau;
		desParCauModified = true;
		desParCauNull = (desParCau == null);
	}
	public void setNullDesParCau() {
		desParCau = null;
		desParCauModified = true;
		desParCauNull = true;
	}
	public boolean isNullDesParCau() {
		return desParCauNull;
	}
	public String getCodParCla() {
		if( codParCla == null ) {
			return "";
		}
		if( codParCla.equals("null") ) {
			return "";
		}
		return codParCla;
	}
	public void setCodParCla(String _codParCla) {
		codParCla = _codParCla;
		codParClaModified = true;
		codParClaNull = (codParCla == null);
	}
	public void setNullCodParCla() {
		codParCla = null;
		codParClaModified = true;
		codParClaNull = true;
	}
	public boolean isNullCodParCla() {
		return codParClaNull;
	}
	public String getCodTipGru() {
		if( codTipGru == null ) {
			return "";
		}
		if( codTipGru.equals("null") ) {
			return "";
		}
		return codTipGru;
	}
	public void setCodTipGru(String _codTipGru) {
		codTipGru = _codTipGru;
		codTipGruModified = true;
		codTipGruNull = (codTipGru == null);
	}
	public void setNullCodTipGru() {
		codTipGru = null;
		codTipGruModified = true;
		codTipGruNull = true;
	}
	public boolean isNullCodTipGru() {
		return codTipGruNull;
	}
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}
	// This method has an Extended Method version..
	public void setFecHorCreacion(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}
	// This method has an non-Extended Method version..
	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}	
	public Date getFecHorAct() {
		return fecHorAct;
	}
	// This method has an Extended Method version; this one drops the time part.
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	// This method has an non-Extended Method version..
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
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
	public String getCodUsuarioAct() {
		if( codUsuarioAct == null ) {
			return "";
		}
		if( codUsuarioAct.equals("null") ) {
			return "";
		}
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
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
	public String getProgramaAct() {
		if( programaAct == null ) {
			return "";
		}
		if( programaAct.equals("null") ) {
			return "";
		}
		return programaAct;
	}
	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}
	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}
	public boolean isNullProgramaAct() {
		return programaActNull;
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
		optimistLock = 0l;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Calculate the sum of column OPTIMIST_LOCK where given criteria.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then sum all records.
	 * @return The sum of column OPTIMIST_LOCK where given criteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)throws SQLException {
		return  sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}	
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public CenopeCeiParCau copy() {
		CenopeCeiParCau newObj = new CenopeCeiParCau();
		if (idParCauNull) {
			newObj.setNullIdParCau();
		} else {
			newObj.setIdParCau(getIdParCau());
		}
		if (codParCauNull) {
			newObj.setNullCodParCau();
		} else {
			newObj.setCodParCau(getCodParCau());
		}
		if (desParCauNull) {
			newObj.setNullDesParCau();
		} else {
			newObj.setDesParCau(getDesParCau());
		}
		if (codParClaNull) {
			newObj.setNullCodParCla();
		} else {
			newObj.setCodParCla(getCodParCla());
		}
		if (codTipGruNull) {
			newObj.setNullCodTipGru();
		} else {
			newObj.setCodTipGru(getCodTipGru());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}

		return newObj;
	}

	/**
	 * Reset modified flags.
	 * A following insert or update will only write fields modified afterwards.
	 */
	protected void resetModifiedFlags() {
		idParCauModified = false;
		codParCauModified = false;
		desParCauModified = false;
		codParClaModified = false;
		codTipGruModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Set modified flags.
	 * A following insert or update will write all fields including nulls.
	 */
	protected void setModifiedFlags() {
		idParCauModified = true;
		codParCauModified = true;
		desParCauModified = true;
		codParClaModified = true;
		codTipGruModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Insert record in database.
	 * @param _connection JDBC connection used in the operation.
	 * @return true if insert was successfull.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(151);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';

		if (!fecHorCreacionModified) {
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}

		if (idParCauModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_CAU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codParCauModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PAR_CAU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desParCauModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_PAR_CAU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codParClaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PAR_CLA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipGruModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIP_GRU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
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

		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PAR_CAU(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idParCauModified) {
				if (idParCauNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idParCau);
				}
				iIndex++;
			}
			if (codParCauModified) {
				if (codParCauNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codParCau);
				}
				iIndex++;
			}
			if (desParCauModified) {
				if (desParCauNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, desParCau);
				}
				iIndex++;
			}
			if (codParClaModified) {
				if (codParClaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codParCla);
				}
				iIndex++;
			}
			if (codTipGruModified) {
				if (codTipGruNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codTipGru);
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1l);
			setOptimistLock(1l);
			ps.executeUpdate();
		} finally {
			if( ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert all fields in database.
	 * @param _connection JDBC connection used in the operation.
	 * @return true if insert was successfull.
	 */	
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idParCauNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idParCau);
			}
			iIndex++;
			if (codParCauNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codParCau);
			}
			iIndex++;
			if (desParCauNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, desParCau);
			}
			iIndex++;
			if (codParClaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codParCla);
			}
			iIndex++;
			if (codTipGruNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codTipGru);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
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
			if (programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1l);
			setOptimistLock(1l);
			ps.executeUpdate();
		} finally {
			if( ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update record in database
	 * @param _connection JDBC connection used in the operation.
	 * @return true if update was successfull.
	 * @exception Throws a GcgcCorruptedRegisterException if OPTIMIST_LOCK field is not equal to register in database
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(171);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1l;

		if (idParCauModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_CAU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codParCauModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_PAR_CAU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desParCauModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_PAR_CAU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codParClaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_PAR_CLA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipGruModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIP_GRU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PAR_CAU SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAR_CAU=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idParCauModified) {
					if (idParCauNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idParCau);
					}
					iIndex++;
				}
				if (codParCauModified) {
					if (codParCauNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codParCau);
					}
					iIndex++;
				}
				if (desParCauModified) {
					if (desParCauNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desParCau);
					}
					iIndex++;
				}
				if (codParClaModified) {
					if (codParClaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codParCla);
					}
					iIndex++;
				}
				if (codTipGruModified) {
					if (codTipGruNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codTipGru);
					}
					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idParCau);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_CAU");
				}
			} finally {
				if( psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete record in database
	 * @param _connection JDBC connection used in the operation.
	 * @return true if delete was successfull.
	 * @exception Throws a GcgcCorruptedRegisterException if OPTIMIST_LOCK field is not equal to register in database
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idParCau);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_CAU");
			}
		} finally {
			if( ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Load in the object all fields on the given primary key.
	 * @param _connection JDBC connection used in the operation.
	 * @param _idParCau 
	 * @return  CenopeCeiParCau Object with database data, or null if not found
	 */
	public static CenopeCeiParCau read(Connection _connection, long _idParCau) throws SQLException {
		CenopeCeiParCau refCenopeCeiParCau = new CenopeCeiParCau();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idParCau);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCeiParCau.loadResultSet(rs);
		} else {
			refCenopeCeiParCau = null;
		}
		ps.close();
		return refCenopeCeiParCau;
	}

	/**
	 * Load in the object all fields on the given ResultSet.
	 * @param _rs 
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idParCau = _rs.getLong("ID_PAR_CAU");
		idParCauNull = _rs.wasNull();
		codParCau = _rs.getString("COD_PAR_CAU");
		codParCauNull = _rs.wasNull();
		desParCau = _rs.getString("DES_PAR_CAU");
		desParCauNull = _rs.wasNull();
		codParCla = _rs.getString("COD_PAR_CLA");
		codParClaNull = _rs.wasNull();
		codTipGru = _rs.getString("COD_TIP_GRU");
		codTipGruNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Return a list in memory of records , using conditions and order defined.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then select all records.
	 * @param _sort Sort criteria. if null or blank then no ordering is applied.
	 * @return      Vector  of CenopeCeiParCau 
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PAR_CAU ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiParCaues = new Vector();
		while (ls_rs.next()) {
			CenopeCeiParCau myCenopeCeiParCau = new CenopeCeiParCau();
			myCenopeCeiParCau.loadResultSet(ls_rs);
			myCenopeCeiParCaues.addElement(myCenopeCeiParCau);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiParCaues;
	}

	/**
	 * Return an iterator (by cursor ResultSet), using conditions and order defined.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then select all records.
	 * @param _sort Sort criteria. if null or blank then no ordering is applied.
	 * @return      ISQLIterator  of CenopeCeiParCau 
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PAR_CAU ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiParCaues = new SQLIterator(ls_rs);
		return itCenopeCeiParCaues;
	}

	/**
	 * Find record count, given a where criteria.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then count all records.
	 * @return recordCount
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_CAU ";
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
	 * Calculate the sum of the column defined, using conditions defined.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then sum all records.
	 * @param _columnName Column name.
	 * @return sum of records
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_CAU ";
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
	 * Calculate the result of a function in the column defined, using conditions defined.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then use all records.
	 * @param _columnName Column name.
	 * @param _function Function name.
	 * @return _function(_columnName)
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_CAU ";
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
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Calculate the maximum of the column defined, using conditions defined.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then use all records.
	 * @param _columnName Column name.
	 * @return maximum value
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Calculate the minimum of the column defined, using conditions defined.
	 * @param _connection JDBC connection used in the operation.
	 * @param _where Where criteria. if null or blank then use all records.
	 * @param _columnName Column name.
	 * @return minimum value
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assign the next id value from the sequence.
	 * @param _connection JDBC connection used in the operation.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_CAU.NEXTVAL FROM DUAL");
			if( rs.next() ) {
				setIdParCau(rs.getLong(1));
			}
			rs.close();
		} finally {
			if( st != null ) {
				st.close();
			}
		}
	}

	/**
	 * Assign the next id value from the sequence, using a pooled connection.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if( conn != null ) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Class Iterator of CenopeCeiParCau.
	 */
	static protected class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 * Instanciate the resultset.
		 * @param _rs Resultset of records.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Check if there's a nex record.
		 * @return true if there's a next record.
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Get the next CenopeCeiParCau object within a select.
		 * @return Next CenopeCeiParCau object.
		 */
		public Object next() throws SQLException {
			if( hasNext() ) {
				CenopeCeiParCau myCenopeCeiParCau = new CenopeCeiParCau();
				myCenopeCeiParCau.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiParCau;
			} else {
				throw new NoSuchElementException();
			}
		}
		
		/**
		 * You must call this method for release database resources
		 * associated with this iterator.
		 */
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
