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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiProTipConAdq  {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PRO_TIP_CON_ADQ"+"(ID_PRO_TIP_CON_ADQ,COD_ELE_CLA,ID_PAR_TIP,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ=?";
	/* Atributos */
	/** Identificador del vínculo del elemento del clariscope del Plazo-Monto con el tipo de procedimiento de contratación de adquisición */
	private long idProTipConAdq;
	private boolean idProTipConAdqNull = true;
	private boolean idProTipConAdqModified = false;
	/** Código del elemento de clariscope del plazo y monto */
	private String codEleCla;
	private boolean codEleClaNull = true;
	private boolean codEleClaModified = false;
	/** Identificador del Tipo de Procedimiento de Contratación de adquisición */
	private long idParTip;
	private boolean idParTipNull = true;
	private boolean idParTipModified = false;
	/** Momento de creación del registro de la tabla */
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	/** Momento de actualización del registro de la tabla por el usuario que realizó el cambio */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/** Código del usuario */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/** Nombre del programa que realizó el cambio */
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	/** Atributo para control de concurrencia */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	/* Attribute get/set/setNull methods */

	/** Identificador del vínculo del elemento del clariscope del Plazo-Monto con el tipo de procedimiento de contratación de adquisición */
	public long getIdProTipConAdq() {
		return idProTipConAdq;
	}

	/** Identificador del vínculo del elemento del clariscope del Plazo-Monto con el tipo de procedimiento de contratación de adquisición */
	public void setIdProTipConAdq(long _idProTipConAdq) {
		idProTipConAdq = _idProTipConAdq;
		idProTipConAdqModified = true;
		idProTipConAdqNull = false;
	}

	/** Identificador del vínculo del elemento del clariscope del Plazo-Monto con el tipo de procedimiento de contratación de adquisición */
	public void setNullIdProTipConAdq() {
		idProTipConAdq = 0L;
		idProTipConAdqModified = true;
		idProTipConAdqNull = true;
	}

	/** Identificador del vínculo del elemento del clariscope del Plazo-Monto con el tipo de procedimiento de contratación de adquisición */
	public static double sumIdProTipConAdq(
			Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PRO_TIP_CON_ADQ");
	}

	/** Identificador del vínculo del elemento del clariscope del Plazo-Monto con el tipo de procedimiento de contratación de adquisición */
	public boolean isNullIdProTipConAdq() {
		return idProTipConAdqNull;
	}

	/** Código del elemento de clariscope del plazo y monto */
	public String getCodEleCla() {
		if (codEleCla == null) {
			return "";
		} else if (codEleCla.equals("null")) {
			return "";
		} else {
			return codEleCla;
		}
	}

	/** Código del elemento de clariscope del plazo y monto */
	public void setCodEleCla(String _codEleCla) {
		codEleCla = _codEleCla;
		codEleClaModified = true;
		codEleClaNull = (codEleCla == null);
	}

	/** Código del elemento de clariscope del plazo y monto */
	public void setNullCodEleCla() {
		codEleCla = null;
		codEleClaModified = true;
		codEleClaNull = true;
	}

	/** Código del elemento de clariscope del plazo y monto */
	public boolean isNullCodEleCla() {
		return codEleClaNull;
	}

	/** Identificador del Tipo de Procedimiento de Contratación de adquisición */
	public long getIdParTip() {
		return idParTip;
	}

	/** Identificador del Tipo de Procedimiento de Contratación de adquisición */
	public void setIdParTip(long _idParTip) {
		idParTip = _idParTip;
		idParTipModified = true;
		idParTipNull = false;
	}

	/** Identificador del Tipo de Procedimiento de Contratación de adquisición */
	public void setNullIdParTip() {
		idParTip = 0L;
		idParTipModified = true;
		idParTipNull = true;
	}

	/** Identificador del Tipo de Procedimiento de Contratación de adquisición */
	public static double sumIdParTip(
			Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAR_TIP");
	}

	/** Identificador del Tipo de Procedimiento de Contratación de adquisición */
	public boolean isNullIdParTip() {
		return idParTipNull;
	}

	/** Momento de creación del registro de la tabla */
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/** Momento de creación del registro de la tabla */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/** Momento de creación del registro de la tabla */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/** Momento de creación del registro de la tabla */
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/** Momento de creación del registro de la tabla */
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	/** Momento de actualización del registro de la tabla por el usuario que realizó el cambio */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/** Momento de actualización del registro de la tabla por el usuario que realizó el cambio */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** Momento de actualización del registro de la tabla por el usuario que realizó el cambio */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** Momento de actualización del registro de la tabla por el usuario que realizó el cambio */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/** Momento de actualización del registro de la tabla por el usuario que realizó el cambio */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/** Código del usuario */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		} else if (codUsuarioAct.equals("null")) {
			return "";
		} else {
			return codUsuarioAct;
		}
	}

	/** Código del usuario */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/** Código del usuario */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/** Código del usuario */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/** Nombre del programa que realizó el cambio */
	public String getProgramaAct() {
		if (programaAct == null) {
			return "";
		} else if (programaAct.equals("null")) {
			return "";
		} else {
			return programaAct;
		}
	}

	/** Nombre del programa que realizó el cambio */
	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	/** Nombre del programa que realizó el cambio */
	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	/** Nombre del programa que realizó el cambio */
	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	/** Atributo para control de concurrencia */
	public long getOptimistLock() {
		return optimistLock;
	}

	/** Atributo para control de concurrencia */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** Atributo para control de concurrencia */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** Atributo para control de concurrencia */
	public static double sumOptimistLock(
			Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Atributo para control de concurrencia */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public CenopeCeiProTipConAdq copy() {
		CenopeCeiProTipConAdq newObj = new CenopeCeiProTipConAdq();
		
		if (idProTipConAdqNull) {
			newObj.setNullIdProTipConAdq();
		} else {
			newObj.setIdProTipConAdq(getIdProTipConAdq());
		}
		if (codEleClaNull) {
			newObj.setNullCodEleCla();
		} else {
			newObj.setCodEleCla(getCodEleCla());
		}
		if (idParTipNull) {
			newObj.setNullIdParTip();
		} else {
			newObj.setIdParTip(getIdParTip());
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

	/* Methods to reset Modified and Set Modified Flags*/

	protected void resetModifiedFlags() {
		idProTipConAdqModified = false;
		codEleClaModified = false;
		idParTipModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	protected void setModifiedFlags() {
		idProTipConAdqModified = true;
		codEleClaModified = true;
		idParTipModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/* Persistence methods */

	/**
	* Stores this <code>CenopeCeiProTipConAdq</code> in the database, inserting a new row.
	* This method doesn't performs checks for optimist locking. Insert the <code>Connection</code>
	* reference to connect to the database and return a boolean result.
	**/
	public boolean insert(
			Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(130);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		/* Obtenemos la fecha y hora actual si FEC_HOR_CREACION no est\u00E1 modificado */
		if (!fecHorCreacionModified) {
			setFecHorCreacion(new Date(System.currentTimeMillis()));
		}
		if (idProTipConAdqModified) {
			/* Build partial SQL & columns and values for modified elements */
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRO_TIP_CON_ADQ");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codEleClaModified) {
			/* Build partial SQL & columns and values for modified elements */
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_ELE_CLA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idParTipModified) {
			/* Build partial SQL & columns and values for modified elements */
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_TIP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			/* Build partial SQL & columns and values for modified elements */
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			/* Build partial SQL & columns and values for modified elements */
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			/* Build partial SQL & columns and values for modified elements */
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified) {
			/* Build partial SQL & columns and values for modified elements */
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		/* Append optimist lock fields */
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		/* Build final statement including partial fields */
		StringBuffer strSentence = new StringBuffer(50+ strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PRO_TIP_CON_ADQ(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			/* Set values for modified elements  */
			if (idProTipConAdqModified) {
				if (idProTipConAdqNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idProTipConAdq);
				}
				iIndex++;
			}
			if (codEleClaModified) {
				if (codEleClaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codEleCla);
				}
				iIndex++;
			}
			if (idParTipModified) {
				if (idParTipNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idParTip);
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			/* Set values for optimist lock field */
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			/* Close JDBC components, rs, ps or statement depending on the method used */
			if (ps != null) {
				ps.close();
			}
		}
		/* Reset Modified Flags once updated the values */
		resetModifiedFlags();
		return true;
	}

	/**
	* Stores this <code>CenopeCeiProTipConAdq</code> in the database, inserting a new row.
	* This method doesn't performs checks for optimist locking or validate previously the
	* integrity of the object. Insert the <code>Connection</code>
	* reference to connect to the database and return a boolean result.
	**/
	public boolean insertAll(
			Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			/* Set values for all elements  */
			if (idProTipConAdqNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idProTipConAdq);
			}
			iIndex++;
			if (codEleClaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codEleCla);
			}
			iIndex++;
			if (idParTipNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idParTip);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			/* Set values for optimist lock field */
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			/* Close JDBC components, rs, ps or statement depending on the method used */
			if (ps != null) {
				ps.close();
			}
		}
		/* Reset Modified Flags once updated the values */
		resetModifiedFlags();
		return true;
	}

	/**
	* Update the values of this <code>CenopeCeiProTipConAdq</code> in the database, checking optimist lock
	* in the operation. Insert the <code>Connection</code>
	* reference to connect to the database and return a boolean result.
	**/
	public boolean update(
			Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(146);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (idProTipConAdqModified) {
			/* Build partial SQL & columns and values for modified elements */
			strSet.append(cFirstTime);
			strSet.append("ID_PRO_TIP_CON_ADQ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codEleClaModified) {
			/* Build partial SQL & columns and values for modified elements */
			strSet.append(cFirstTime);
			strSet.append("COD_ELE_CLA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idParTipModified) {
			/* Build partial SQL & columns and values for modified elements */
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TIP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			/* Build partial SQL & columns and values for modified elements */
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			/* Build partial SQL & columns and values for modified elements */
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			/* Build partial SQL & columns and values for modified elements */
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified) {
			/* Build partial SQL & columns and values for modified elements */
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		/* Append optimist lock fields */
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			/* Build final statement including partial fields */
			StringBuffer strSentence = new StringBuffer(85+ strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PRO_TIP_CON_ADQ SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PRO_TIP_CON_ADQ=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				/* Set values for modified elements  */
				if (idProTipConAdqModified) {
					if (idProTipConAdqNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idProTipConAdq);
					}
					iIndex++;
				}
				if (codEleClaModified) {
					if (codEleClaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codEleCla);
					}
					iIndex++;
				}
				if (idParTipModified) {
					if (idParTipNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idParTip);
					}
					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}
				/* Set values for optimist lock field, cycling back to 1 after 99 */
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				/* Set values for where clause primary keys */
				psUpdate.setLong(iIndex, idProTipConAdq);
				iIndex++;
				/* Set values for optimist where clause */
				psUpdate.setLong(iIndex, optimistLock);
				/* Execute the statement, if the result is 0, throw an exception */
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows "
							+ "updated in table CENOPE_CEI_PRO_TIP_CON_ADQ");
				}
			} finally {
				/* Close JDBC components, rs, ps or statement depending on the method used */
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			/* Adjust objects optimist lock */
			setOptimistLock(lNextOptimistLock);
			/* Reset Modified Flags once updated the values */
			resetModifiedFlags();
		}
		return true;
	}

	/**
	* Delete the values of this <code>CenopeCeiProTipConAdq</code> in the database, checking optimist lock
	* in the operation. Insert the <code>Connection</code>
	* reference to connect to the database and return a boolean result.
	**/
	public boolean delete(
			Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			/* Set values for where clause primary keys */
			ps.setLong(iIndex, idProTipConAdq);
			iIndex++;
			/* Set values for optimist where clause */
			ps.setLong(iIndex, optimistLock);
			/* Execute the statement, if the result is 0, throw an exception */
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows "
						+ "updated in table CENOPE_CEI_PRO_TIP_CON_ADQ");
			}
		} finally {
			/* Close JDBC components, rs, ps or statement depending on the method used */
			if (ps != null) {
				ps.close();
			}
		}
		/* Set Modified Flags once deleted */
		setModifiedFlags();
		return true;
	}

	public static CenopeCeiProTipConAdq read(
			Connection _connection,
			long _idProTipConAdq)
			throws SQLException {
		CenopeCeiProTipConAdq refCenopeCeiProTipConAdq = new CenopeCeiProTipConAdq();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		/* Set values for where clause primary keys */
		ps.setLong(iIndex, _idProTipConAdq);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCeiProTipConAdq.loadResultSet(rs);
		} else {
			refCenopeCeiProTipConAdq = null;
		}
		ps.close();
		return refCenopeCeiProTipConAdq;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		/* Load object attributes */
		idProTipConAdq = _rs.getLong("ID_PRO_TIP_CON_ADQ");
		idProTipConAdqNull = _rs.wasNull();
		codEleCla = _rs.getString("COD_ELE_CLA");
		codEleClaNull = _rs.wasNull();
		idParTip = _rs.getLong("ID_PAR_TIP");
		idParTipNull = _rs.wasNull();
		/* Explicit conversion to a new java.sql.Date */
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		/* Explicit conversion to a new java.sql.Date */
		if (_rs.getDate("FEC_HOR_ACT") != null) {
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
		/* Reset Modified Flags once updated the values */
		resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		/* Build the query string */
		String query = "SELECT * FROM CENOPE_CEI_PRO_TIP_CON_ADQ ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiProTipConAdqes = new Vector();
		while (ls_rs.next()) {
			CenopeCeiProTipConAdq myCenopeCeiProTipConAdq = new CenopeCeiProTipConAdq();
			myCenopeCeiProTipConAdq.loadResultSet(ls_rs);
			myCenopeCeiProTipConAdqes.addElement(myCenopeCeiProTipConAdq);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiProTipConAdqes;
	}

	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {
		/* Build the query string */
		String query = "SELECT * FROM CENOPE_CEI_PRO_TIP_CON_ADQ ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiProTipConAdqes = new SQLIterator(ls_rs);
		return itCenopeCeiProTipConAdqes;
	}

	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		/* Build the query string */
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PRO_TIP_CON_ADQ ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	private static double sumByCriteria(
			Connection _connection, String _where,
			String _columnName) throws SQLException {
		/* Build the query string */
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_CEI_PRO_TIP_CON_ADQ ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(
			Connection _connection, String _where,
			String _columnName, String _function)
			throws SQLException {
		/* Build the query string */
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_CEI_PRO_TIP_CON_ADQ ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result)
						.doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new java.sql.Date(((Timestamp) obj_result)
						.getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(
			Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(
			Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(
			Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PRO_TIP_CON_ADQ.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdProTipConAdq(rs.getLong(1));
			}
			rs.close();
		} finally {
			/* Close JDBC components, rs, ps or statement depending on the method used */
			if (st != null) {
				st.close();
			}
		}
	}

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

	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCeiProTipConAdq myCenopeCeiProTipConAdq = new CenopeCeiProTipConAdq();
				myCenopeCeiProTipConAdq.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiProTipConAdq;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
