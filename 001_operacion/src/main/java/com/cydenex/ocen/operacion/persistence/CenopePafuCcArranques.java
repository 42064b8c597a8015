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

/*
* SQL adapter for table CENOPE_PAFU_CC_ARRANQUES
*/
public class CenopePafuCcArranques {
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PAFU_CC_ARRANQUES" +
		"(ID_PAFU_CC_ARRANQUES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_CC_CONSUMOS,ID_PAFU_CC_TIPO_ARRANQUE,DESC_LARGA,OPTIMIST_LOCK)" +
		" VALUES" +
		"(?,?,?,?,?,?,?)";
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PAFU_CC_ARRANQUES" +
		" WHERE ID_PAFU_CC_ARRANQUES=?" +
		" AND OPTIMIST_LOCK=?";
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PAFU_CC_ARRANQUES WHERE ID_PAFU_CC_ARRANQUES=?";
	
	private long idPafuCcArranques;
	/// Flag to check idPafuCcArranques nullity
	private boolean idPafuCcArranquesNull = true;
	/// Flag to check idPafuCcArranques modification
	private boolean idPafuCcArranquesModified = false;
	private String codUsuarioAct;
	/// Flag to check codUsuarioAct nullity
	private boolean codUsuarioActNull = true;
	/// Flag to check codUsuarioAct modification
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	/// Flag to check fecHorAct nullity
	private boolean fecHorActNull = true;
	/// Flag to check fecHorAct modification
	private boolean fecHorActModified = false;
	private long optimistLock;
	/// Flag to check optimistLock nullity
	private boolean optimistLockNull = true;
	/// Flag to check optimistLock modification
	private boolean optimistLockModified = false;
	private long idPafuCcConsumos;
	/// Flag to check idPafuCcConsumos nullity
	private boolean idPafuCcConsumosNull = true;
	/// Flag to check idPafuCcConsumos modification
	private boolean idPafuCcConsumosModified = false;
	private long idPafuCcTipoArranque;
	/// Flag to check idPafuCcTipoArranque nullity
	private boolean idPafuCcTipoArranqueNull = true;
	/// Flag to check idPafuCcTipoArranque modification
	private boolean idPafuCcTipoArranqueModified = false;
	private String descLarga;
	/// Flag to check descLarga nullity
	private boolean descLargaNull = true;
	/// Flag to check descLarga modification
	private boolean descLargaModified = false;

	/**
	* Default constructor.
	*/
	public CenopePafuCcArranques() {
	}
	
	/**
	 * Getter of idPafuCcArranques
	 */
	public long getIdPafuCcArranques() {
		return idPafuCcArranques;
	}
	
	/**
	 * Setter of idPafuCcArranques
	 */
	public void setIdPafuCcArranques( long _idPafuCcArranques ) {
		idPafuCcArranques = _idPafuCcArranques;
		idPafuCcArranquesModified = true;
		idPafuCcArranquesNull = false;
	}
	
	/**
	 * Sets idPafuCcArranques to null and marks it as modified
	 */
	 public void setNullIdPafuCcArranques() {
		idPafuCcArranques = 0;
		idPafuCcArranquesModified = true;
		idPafuCcArranquesNull = true;
	}
	
	/**
	 * Summarize ID_PAFU_CC_ARRANQUES
	 * @param _connection Database connection
	 * @param _where Statement to apply, for example ID_PAFU_CC_ARRANQUES MINOR 2 or null to summarize all
	 * @return Sum of the column over the matching records
	 */
	public static double sumIdPafuCcArranques(Connection _connection, String _where)  throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_ARRANQUES");
	}
	
	/**
	 * Check null of idPafuCcArranques
	 */
	public boolean isNullIdPafuCcArranques() {
		return idPafuCcArranquesNull;
	}
	
	/**
	 * Getter of codUsuarioAct
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		else if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}
	
	/**
	 * Setter of codUsuarioAct
	 */
	public void setCodUsuarioAct( String _codUsuarioAct ) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = ( codUsuarioAct == null );
	}
	
	/**
	 * Sets codUsuarioAct to null and marks it as modified
	 */
	 public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	
	/**
	 * Check null of codUsuarioAct
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	
	/**
	 * Getter of fecHorAct
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}
	
	/**
	 * Setter of fecHorAct
	 */
	public void setFecHorAct( Date _fecHorAct ) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	/**
	 * Setter of fecHorAct that keeps the time part
	 */
	public void setFecHorActExtended( Date _fecHorAct ) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	/**
	 * Sets fecHorAct to null and marks it as modified
	 */
	 public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
	/**
	 * Check null of fecHorAct
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	
	/**
	 * Getter of optimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	
	/**
	 * Setter of optimistLock
	 */
	public void setOptimistLock( long _optimistLock ) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	/**
	 * Sets optimistLock to null and marks it as modified
	 */
	 public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	/**
	 * Summarize OPTIMIST_LOCK
	 * @param _connection Database connection
	 * @param _where Statement to apply, for example OPTIMIST_LOCK MINOR 2 or null to summarize all
	 * @return Sum of the column over the matching records
	 */
	public static double sumOptimistLock(Connection _connection, String _where)  throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	/**
	 * Check null of optimistLock
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	
	/**
	 * Getter of idPafuCcConsumos
	 */
	public long getIdPafuCcConsumos() {
		return idPafuCcConsumos;
	}
	
	/**
	 * Setter of idPafuCcConsumos
	 */
	public void setIdPafuCcConsumos( long _idPafuCcConsumos ) {
		idPafuCcConsumos = _idPafuCcConsumos;
		idPafuCcConsumosModified = true;
		idPafuCcConsumosNull = false;
	}
	
	/**
	 * Sets idPafuCcConsumos to null and marks it as modified
	 */
	 public void setNullIdPafuCcConsumos() {
		idPafuCcConsumos = 0;
		idPafuCcConsumosModified = true;
		idPafuCcConsumosNull = true;
	}
	
	/**
	 * Summarize ID_PAFU_CC_CONSUMOS
	 * @param _connection Database connection
	 * @param _where Statement to apply, for example ID_PAFU_CC_CONSUMOS MINOR 2 or null to summarize all
	 * @return Sum of the column over the matching records
	 */
	public static double sumIdPafuCcConsumos(Connection _connection, String _where)  throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_CONSUMOS");
	}
	
	/**
	 * Check null of idPafuCcConsumos
	 */
	public boolean isNullIdPafuCcConsumos() {
		return idPafuCcConsumosNull;
	}
	
	/**
	 * Getter of idPafuCcTipoArranque
	 */
	public long getIdPafuCcTipoArranque() {
		return idPafuCcTipoArranque;
	}
	
	/**
	 * Setter of idPafuCcTipoArranque
	 */
	public void setIdPafuCcTipoArranque( long _idPafuCcTipoArranque ) {
		idPafuCcTipoArranque = _idPafuCcTipoArranque;
		idPafuCcTipoArranqueModified = true;
		idPafuCcTipoArranqueNull = false;
	}
	
	/**
	 * Sets idPafuCcTipoArranque to null and marks it as modified
	 */
	 public void setNullIdPafuCcTipoArranque() {
		idPafuCcTipoArranque = 0;
		idPafuCcTipoArranqueModified = true;
		idPafuCcTipoArranqueNull = true;
	}
	
	/**
	 * Summarize ID_PAFU_CC_TIPO_ARRANQUE
	 * @param _connection Database connection
	 * @param _where Statement to apply, for example ID_PAFU_CC_TIPO_ARRANQUE MINOR 2 or null to summarize all
	 * @return Sum of the column over the matching records
	 */
	public static double sumIdPafuCcTipoArranque(Connection _connection, String _where)  throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_TIPO_ARRANQUE");
	}
	
	/**
	 * Check null of idPafuCcTipoArranque
	 */
	public boolean isNullIdPafuCcTipoArranque() {
		return idPafuCcTipoArranqueNull;
	}
	
	/**
	 * Getter of descLarga
	 */
	public String getDescLarga() {
		if (descLarga == null) {
			return "";
		}
		else if (descLarga.equals("null")) {
			return "";
		}
		return descLarga;
	}
	
	/**
	 * Setter of descLarga
	 */
	public void setDescLarga( String _descLarga ) {
		descLarga = _descLarga;
		descLargaModified = true;
		descLargaNull = ( descLarga == null );
	}
	
	/**
	 * Sets descLarga to null and marks it as modified
	 */
	 public void setNullDescLarga() {
		descLarga = null;
		descLargaModified = true;
		descLargaNull = true;
	}
	
	/**
	 * Check null of descLarga
	 */
	public boolean isNullDescLarga() {
		return descLargaNull;
	}
	
	/**
	* Returns a full copy of this object.
	* @return CenopePafuCcArranques fill copy of this object.
	*/
	public CenopePafuCcArranques copy() {
		CenopePafuCcArranques newObj = new CenopePafuCcArranques();
		if (idPafuCcArranquesNull) {
			newObj.setNullIdPafuCcArranques();
		} else {
			newObj.setIdPafuCcArranques(getIdPafuCcArranques());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idPafuCcConsumosNull) {
			newObj.setNullIdPafuCcConsumos();
		} else {
			newObj.setIdPafuCcConsumos(getIdPafuCcConsumos());
		}
		if (idPafuCcTipoArranqueNull) {
			newObj.setNullIdPafuCcTipoArranque();
		} else {
			newObj.setIdPafuCcTipoArranque(getIdPafuCcTipoArranque());
		}
		if (descLargaNull) {
			newObj.setNullDescLarga();
		} else {
			newObj.setDescLarga(getDescLarga());
		}
		return newObj;
	}
	
	/**
	* Reset modified values flags, is called after insert, insertAll, update and loadResultSet.
	*/
	protected void resetModifiedFlags() {
		idPafuCcArranquesModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idPafuCcConsumosModified = false;
		idPafuCcTipoArranqueModified = false;
		descLargaModified = false;
	}
	
	/**
	* Sets modified values for all attributes to true, is called after a delete.
	*/
	protected void setModifiedFlags() {
		idPafuCcArranquesModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idPafuCcConsumosModified = true;
		idPafuCcTipoArranqueModified = true;
		descLargaModified = true;
	}
	
	/**
	* Inserts this object into the persistent repository.
	* @param _connection	Connection to use.	
	* @return <b>true</b>; failures are reported by exceptions.
	* @exception SQLException	Incase error occurred on insert execution.
	*/
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(133);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if (idPafuCcArranquesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_CC_ARRANQUES");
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
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuCcConsumosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_CC_CONSUMOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuCcTipoArranqueModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_CC_TIPO_ARRANQUE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (descLargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESC_LARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (true) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CC_ARRANQUES");
		strSentence.append('(');
		strSentence.append(strColumns);
		strSentence.append(')');
		strSentence.append(" VALUES ");
		strSentence.append('(');
		strSentence.append(strValues);
		strSentence.append(')');
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPafuCcArranquesModified) {
				if (idPafuCcArranquesNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCcArranques);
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
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idPafuCcConsumosModified) {
				if (idPafuCcConsumosNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCcConsumos);
				}
				iIndex++;
			}
			if (idPafuCcTipoArranqueModified) {
				if (idPafuCcTipoArranqueNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCcTipoArranque);
				}
				iIndex++;
			}
			if (descLargaModified) {
				if (descLargaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, descLarga);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	* Inserts this object into the persistent repository with all fields set.
	* @param _connection	Connection to use.	
	* @return <b>true</b>; failures are reported by exceptions.
	* @exception SQLException	Incase error occurred on insert execution.
	*/
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			//ID_PAFU_CC_ARRANQUES primary key
			if (idPafuCcArranquesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCcArranques);
			}
			iIndex++;
			//COD_USUARIO_ACT 
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			//FEC_HOR_ACT 
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			//ID_PAFU_CC_CONSUMOS 
			if (idPafuCcConsumosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCcConsumos);
			}
			iIndex++;
			//ID_PAFU_CC_TIPO_ARRANQUE 
			if (idPafuCcTipoArranqueNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCcTipoArranque);
			}
			iIndex++;
			//DESC_LARGA 
			if (descLargaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, descLarga);
			}
			iIndex++;
			//OPTIMIST_LOCK 
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	
	/**
	* Update this object on the persistent repository.
	* @param _connection	Connection to use.	
	* @return <b>true</b>; failures are reported by exceptions.
	* @exception SQLException	Incase error occurred on update execution.
	* @exception GcgcCorruptedRegisterException	If the object was readed before to execute the update, but the optimist lock is changed.
	*/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(147);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idPafuCcArranquesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_ARRANQUES");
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
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuCcConsumosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_CONSUMOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuCcTipoArranqueModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_TIPO_ARRANQUE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (descLargaModified) {
			strSet.append(cFirstTime);
			strSet.append("DESC_LARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (true) {
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
		}
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_CC_ARRANQUES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_CC_ARRANQUES=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPafuCcArranquesModified) {
					if (idPafuCcArranquesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuCcArranques);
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
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (idPafuCcConsumosModified) {
					if (idPafuCcConsumosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuCcConsumos);
					}
					iIndex++;
				}
				if (idPafuCcTipoArranqueModified) {
					if (idPafuCcTipoArranqueNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuCcTipoArranque);
					}
					iIndex++;
				}
				if (descLargaModified) {
					if (descLargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, descLarga);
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
				psUpdate.setLong(iIndex, idPafuCcArranques);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				int iRowCount = psUpdate.executeUpdate();
				if (iRowCount == 0) {
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_PAFU_CC_ARRANQUES");
				}
			}
			finally {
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
	* Deletes this object from the persistent repository.
	* @param _connection	Connection to use.	
	* @return <b>true</b>; failures are reported by exceptions.
	* @exception SQLException	Incase error occurred on delete execution.
	* @exception GcgcCorruptedRegisterException	If the object was readed before to execute the delete, but the optimist lock is changed.
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPafuCcArranques);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			int iRowCount = ps.executeUpdate();
			if (iRowCount == 0) {
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_PAFU_CC_ARRANQUES");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}
	
	/**
	* Loads the object from persistent repository.
	* @param _connection	Connection to use.	
	* @param _idPafuCcArranques	Key of the record to read.
	* @return <b>CenopePafuCcArranques</b> fill object if operation sucess, else <b>null</b>.
	* @exception SQLException	Incase error occurred on select execution.
	*/
	public static CenopePafuCcArranques read(Connection _connection, long _idPafuCcArranques) throws SQLException {
		CenopePafuCcArranques refCenopePafuCcArranques = new CenopePafuCcArranques();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuCcArranques);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuCcArranques.loadResultSet(rs);
		} else {
			refCenopePafuCcArranques = null;
		}
		ps.close();
		return refCenopePafuCcArranques;
	}
	
	/**
	* Loads the object from a result set, result set must be open.
	* @param _rs	Result set with field values.
	* @exception SQLException	Incase error occurred on result set return execution.
	*/
	public void loadResultSet(ResultSet _rs)
			throws SQLException {
		//ID_PAFU_CC_ARRANQUES
		idPafuCcArranques = _rs.getLong("ID_PAFU_CC_ARRANQUES");
		idPafuCcArranquesNull = _rs.wasNull();
		//COD_USUARIO_ACT
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		//FEC_HOR_ACT
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		//OPTIMIST_LOCK
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		//ID_PAFU_CC_CONSUMOS
		idPafuCcConsumos = _rs.getLong("ID_PAFU_CC_CONSUMOS");
		idPafuCcConsumosNull = _rs.wasNull();
		//ID_PAFU_CC_TIPO_ARRANQUE
		idPafuCcTipoArranque = _rs.getLong("ID_PAFU_CC_TIPO_ARRANQUE");
		idPafuCcTipoArranqueNull = _rs.wasNull();
		//DESC_LARGA
		descLarga = _rs.getString("DESC_LARGA");
		descLargaNull = _rs.wasNull();
		resetModifiedFlags();
	}
	
	/**
	* Returns a set of candidats to search.
	* @param _connection	Connection to use.
	* @param _where	Where clause of SQL instrucction, without this key word, example: ID_PAFU_CC_ARRANQUES MINOR 3
	* @param _sort	Sort criteria, example: ID_PAFU_CC_ARRANQUES ASC
	* @return Vector of CenopePafuCcArranques objects.
	* @exception SQLException	Incase error occurred on search execution.
	*/
	public static Vector search(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_CC_ARRANQUES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuCcArranqueses = new Vector();
		while (ls_rs.next()) {
			CenopePafuCcArranques myCenopePafuCcArranques = new CenopePafuCcArranques();
			myCenopePafuCcArranques.loadResultSet(ls_rs);
			myCenopePafuCcArranqueses.addElement(myCenopePafuCcArranques);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuCcArranqueses;
	}
	
	/**
	* Returns an iterator of candidats to search.
	* @param _connection	Connection to use.
	* @param _where	Where clause of SQL instrucction, without this key word, example: ID_PAFU_CC_ARRANQUES MINOR 3
	* @param _sort	Sort criteria, example: ID_PAFU_CC_ARRANQUES ASC
	* @return ISQLIterator
	* @exception SQLException	Incase error occurred on search execution.
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_CC_ARRANQUES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuCcArranqueses = new SQLIterator(ls_rs);
		return itCenopePafuCcArranqueses;
	}
	
	/**
	* Counts candidats to search with pass where clause.
	* @param _connection	Connection to use.
	* @param _where	Where clause of SQL instrucction, withour this key word, example: ID_PAFU_CC_ARRANQUES MINOR 3, or null if you want to count all records (without criteria).
	* @return Number of records that match the criteria.
	* @exception SQLException	Incase error occurred on count execution.
	*/
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_ARRANQUES ";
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
	
	/**
	* Summarize by critteria
	* @param _connection	Connection to use.
	* @param _where	Where clause of SQL instrucction, without this key word, example: ID_PAFU_CC_ARRANQUES MINOR 3, or null if you want to summatize all records (without criteria).
	* @param _columnName	Name of column to summarize.
	* @return Summary value.
	* @exception SQLException	Incase error occurred on summarize execution.
	*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CC_ARRANQUES ";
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
	
	/**
	* Executes function with criteria in object.
	* @param _connection	Connection to use.
	* @param _where	Where clause of SQL instrucction, without this key word, example: ID_PAFU_CC_ARRANQUES MINOR 3, or null if you want to search calculate function with all records (without criteria).
	* @param _columnName	Name of column to calculate function.
	* @param _function	Name of function to be executed.
	* @return Function result.
	* @exception SQLException	Incase error occurred on function execution.
	*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CC_ARRANQUES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) 
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			if (obj_result instanceof Timestamp) 
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	
	/**
	* Executes max function with criteria in object.
	* @param _connection	Connection to use.
	* @param _where	Where clause of SQL instrucction, without this key word, example: ID_PAFU_CC_ARRANQUES MINOR 3, or null if you want to search calculate max function with all records (without criteria).
	* @param _columnName	Name of column to calculate max function.
	* @return Maximum value.
	* @exception SQLException	Incase error occurred on max function execution.
	*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	* Executes min function with criteria in object.
	* @param _connection	Connection to use.
	* @param _where	Where clause of SQL instrucction, without this key word, example: ID_PAFU_CC_ARRANQUES MINOR 3, or null if you want to search calculate min function with all records (without criteria).
	* @param _columnName	Name of column to calculate min function.
	* @return Minimum value.
	* @exception SQLException	Incase error occurred on min function execution.
	*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	* Obtains a new key for this table
	* @param _connection	Connection to use.
	* @exception SQLException	Incase error occurred on next key execution.
	*/
	public void newId(Connection _connection)
			throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CC_ARRANQUES.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPafuCcArranques(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}
	
	/**
	* Obtains a new key for this table and manage connections internaly
	* @exception SQLException	Incase error occurred on next key execution.
	*/
	public void newId()
			throws SQLException {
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
	* Internal class for supporting iterator in searches
	*/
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
				CenopePafuCcArranques myCenopePafuCcArranques = new CenopePafuCcArranques();
				myCenopePafuCcArranques.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuCcArranques;
			}
			else {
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
