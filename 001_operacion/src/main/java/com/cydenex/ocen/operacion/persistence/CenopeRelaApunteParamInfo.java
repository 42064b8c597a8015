package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeRelaApunteParamInfo {

	//SQL Statements for this Object
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_APUNTE_PARAM_INFO(ID_RELA_PARAM_INFO,ID_RELA_APUNTES,COD_USUARIO_ACT,FEC_HOR_ACT,DES_VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_APUNTE_PARAM_INFO WHERE ID_RELA_PARAM_INFO=? AND ID_RELA_APUNTES=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_APUNTE_PARAM_INFO WHERE ID_RELA_PARAM_INFO=? AND ID_RELA_APUNTES=?";


	// Campos de la table

	private long idRelaParamInfo;
	private boolean idRelaParamInfoNull = true;
	private boolean idRelaParamInfoModified = false;

	private long idRelaApuntes;
	private boolean idRelaApuntesNull = true;
	private boolean idRelaApuntesModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String desValor;
	private boolean desValorNull = true;
	private boolean desValorModified = false;

	/**
	 * Gets the value of idRelaParamInfo.
	 * @return a long with the value of idRelaParamInfo
	 */
	public long getIdRelaParamInfo() {
		return idRelaParamInfo;
	}

	/**
	 * Sets the value of idRelaParamInfo.
	 *@param _idRelaParamInfo The value for idRelaParamInfo
	 */
	public void setIdRelaParamInfo(long _idRelaParamInfo) {
		this.idRelaParamInfo = _idRelaParamInfo;
		this.idRelaParamInfoModified = true;
		this.idRelaParamInfoNull = false;
	}

	/**
	 * Sets the null value to idRelaParamInfo property.
	 */
	public void setNullIdRelaParamInfo() {
		this.idRelaParamInfo = 0;
		this.idRelaParamInfoModified = true;
		this.idRelaParamInfoNull = true;
	}

	/**
	 * Sumarie the column IdRelaParamInfo on database, using the given criteria.
	 * @param _connection a Connection object to be used by this instance.
	 * @param _where The criteria to be used in the where clause of the sumarization.
	 * If this parameter is null, no where clause will be used.
	 * @return A double with the sumarization result.
	 * @throws SQLException if a Database error occurs
	 */
	public static double sumIdRelaParamInfo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_PARAM_INFO");
	}

	/**
	 * Consulta si el campo IdRelaParamInfo es Nulo.
	 * @return true si el value del campo IdRelaParamInfo es null.
	 */
	public boolean isNullIdRelaParamInfo() {
		return idRelaParamInfoNull;
	}

	/**
	 * Gets the value of idRelaApuntes.
	 * @return a long with the value of idRelaApuntes
	 */
	public long getIdRelaApuntes() {
		return idRelaApuntes;
	}

	/**
	 * Sets the value of idRelaApuntes.
	 *@param _idRelaApuntes The value for idRelaApuntes
	 */
	public void setIdRelaApuntes(long _idRelaApuntes) {
		this.idRelaApuntes = _idRelaApuntes;
		this.idRelaApuntesModified = true;
		this.idRelaApuntesNull = false;
	}

	/**
	 * Sets the null value to idRelaApuntes property.
	 */
	public void setNullIdRelaApuntes() {
		this.idRelaApuntes = 0;
		this.idRelaApuntesModified = true;
		this.idRelaApuntesNull = true;
	}

	/**
	 * Sumarie the column IdRelaApuntes on database, using the given criteria.
	 * @param _connection a Connection object to be used by this instance.
	 * @param _where The criteria to be used in the where clause of the sumarization.
	 * If this parameter is null, no where clause will be used.
	 * @return A double with the sumarization result.
	 * @throws SQLException if a Database error occurs
	 */
	public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
	}

	/**
	 * Consulta si el campo IdRelaApuntes es Nulo.
	 * @return true si el value del campo IdRelaApuntes es null.
	 */
	public boolean isNullIdRelaApuntes() {
		return idRelaApuntesNull;
	}

	/**
	 * Gets the value of codUsuarioAct.
	 * @return a String with the value of codUsuarioAct
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * Sets the value of codUsuarioAct.
	 *@param _codUsuarioAct The value for codUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;

		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/**
	 * Sets the null value to codUsuarioAct property.
	 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Consulta si el campo CodUsuarioAct es Nulo.
	 * @return true si el value del campo CodUsuarioAct es null.
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Gets the value of fecHorAct.
	 * @return a Date with the value of fecHorAct
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Sets the value of fecHorAct without time.
	 *@param _fecHorAct The value for fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Sets the value of fecHorAct with the time.
	 *@param _fecHorAct The value for fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Sets the null value to fecHorAct property.
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Consulta si el campo FecHorAct es Nulo.
	 * @return true si el value del campo FecHorAct es null.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Gets the value of optimistLock.
	 * @return a long with the value of optimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Sets the value of optimistLock.
	 *@param _optimistLock The value for optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Sets the null value to optimistLock property.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sumarie the column OptimistLock on database, using the given criteria.
	 * @param _connection a Connection object to be used by this instance.
	 * @param _where The criteria to be used in the where clause of the sumarization.
	 * If this parameter is null, no where clause will be used.
	 * @return A double with the sumarization result.
	 * @throws SQLException if a Database error occurs
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Consulta si el campo OptimistLock es Nulo.
	 * @return true si el value del campo OptimistLock es null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Gets the value of desValor.
	 * @return a String with the value of desValor
	 */
	public String getDesValor() {
		if (desValor == null) {
			return "";
		}
		if (desValor.equals("null")) {
			return "";
		}
		return desValor;
	}

	/**
	 * Sets the value of desValor.
	 *@param _desValor The value for desValor
	 */
	public void setDesValor(String _desValor) {
		this.desValor = _desValor;

		this.desValorModified = true;
		this.desValorNull = (this.desValor == null);
	}

	/**
	 * Sets the null value to desValor property.
	 */
	public void setNullDesValor() {
		this.desValor = null;
		this.desValorModified = true;
		this.desValorNull = true;
	}

	/**
	 * Consulta si el campo DesValor es Nulo.
	 * @return true si el value del campo DesValor es null.
	 */
	public boolean isNullDesValor() {
		return desValorNull;
	}

	/**
	 * 
	 * Make a copy of this object.
	 *
	 * @return a CenopeRelaApunteParamInfo with the same key and data
	 */
	public CenopeRelaApunteParamInfo copy() {
		CenopeRelaApunteParamInfo newObj = new CenopeRelaApunteParamInfo();
		if (idRelaParamInfoNull) {
			newObj.setNullIdRelaParamInfo();
		} else {
			newObj.setIdRelaParamInfo(getIdRelaParamInfo());
		}
		if (idRelaApuntesNull) {
			newObj.setNullIdRelaApuntes();
		} else {
			newObj.setIdRelaApuntes(getIdRelaApuntes());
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
		if (desValorNull) {
			newObj.setNullDesValor();
		} else {
			newObj.setDesValor(getDesValor());
		}
		return newObj;
	}

	/**
	 * 
	 * Inserts a record.
	 *
	 * @param _connection The Connection.
	 * @return true if the insertion completes correctly.
	 * @throws SQLException if a Database error occurs
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(99);  // Inicializado en 99
		StringBuffer strValues = new StringBuffer( 18 ); // Inicializado en 18
		char cFirstTime = ' ';

		if (idRelaParamInfoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_PARAM_INFO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idRelaApuntesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES");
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
		if (desValorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_VALOR");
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


		StringBuffer strSentence = new StringBuffer( 53 + strColumns.length() + strValues.length() );
		strSentence.append("INSERT INTO CENOPE_RELA_APUNTE_PARAM_INFO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( strSentence.toString() );

			if (idRelaParamInfoModified) {
				if (idRelaParamInfoNull) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, idRelaParamInfo );
				}
				iIndex++;
			}
			if (idRelaApuntesModified) {
				if (idRelaApuntesNull) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, idRelaApuntes );
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, codUsuarioAct );
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					ps.setTimestamp( iIndex, new java.sql.Timestamp(fecHorAct.getTime()) );
				}
				iIndex++;
			}
			if (desValorModified) {
				if (desValorNull) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, desValor );
				}
				iIndex++;
			}

			// For the OPTIMIST LOCK
			ps.setLong( iIndex, 1 );
			setOptimistLock( 1 );

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		return true;
	}

	/**
	 * Inserts All the fields of the object.
	 *
	 * @param _connection The Connection.
	 * @return A boolean with true if the insertion completes correctly.
	 * @throws SQLException if a Database error occurs
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idRelaParamInfoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaParamInfo);
			}
			iIndex++;
			if (idRelaApuntesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idRelaApuntes);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (desValorNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, desValor);
			}
			iIndex++;

			// For the OPTIMIST LOCK
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		return true;
	}

	/**
	 * 
	 * Update this instance. Works as Optimist Lock.
	 *
	 * @param _connection The connection
	 * @return true if the update completes correctly.
	 * @throws SQLException if a Database error occurs.
	 * @throws GcgcCorruptedRegisterException if the register was modified by another client.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(111); // Asumo 111 de entrada
		char cFirstTime = ' ';

		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idRelaParamInfoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_PARAM_INFO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idRelaApuntesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES");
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
		if (desValorModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");


		if (hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer(110 + strSet.length() );
			strSentence.append("UPDATE CENOPE_RELA_APUNTE_PARAM_INFO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_PARAM_INFO=? AND ID_RELA_APUNTES=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null;
			int iIndex = 1; // Index - Set
			try {
				ps = _connection.prepareStatement(strSentence.toString());

				if (idRelaParamInfoModified) {
					if (idRelaParamInfoNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idRelaParamInfo);
					}
					iIndex++;
				}
				if (idRelaApuntesModified) {
					if (idRelaApuntesNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idRelaApuntes);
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
						ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (desValorModified) {
					if (desValorNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex, desValor);
					}
					iIndex++;
				}

				// For the OPTIMIST LOCK
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// WHERE
				ps.setLong(iIndex, idRelaParamInfo);
				iIndex++;
				ps.setLong(iIndex, idRelaApuntes);
				iIndex++;
				ps.setLong(iIndex, optimistLock);

				if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTE_PARAM_INFO");
				}
			} finally {
				if (ps != null) {
					ps.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * 
	 * Deletes this instance form the database.
	 *
	 * @param _connection The Connection.
	 * @return true if the deletion completes correctly.
	 * @throws SQLException if a Database error occurs
	 * @throws GcgcCorruptedRegisterException if no row was deleted
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1; // WHERE
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaParamInfo);
			iIndex++;
			ps.setLong(iIndex, idRelaApuntes);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTE_PARAM_INFO");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		return true;
	}

	/**
	 * 
	 * Reads from the database.
	 *
	 * @param _connection The Connection.
	 * @return a CenopeRelaApunteParamInfo instance with all the fields filled, or null if not found.
	 * @throws SQLException if a Database error occurs
	 */
	public static CenopeRelaApunteParamInfo read(
			Connection _connection,
			long _idRelaParamInfo,
			long _idRelaApuntes ) throws SQLException {
		CenopeRelaApunteParamInfo refCenopeRelaApunteParamInfo = new CenopeRelaApunteParamInfo();

		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
	    ps.setLong(iIndex, _idRelaParamInfo);
	    iIndex++;
	    ps.setLong(iIndex, _idRelaApuntes);
	    iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaApunteParamInfo.loadResultSet(rs);
		} else {
		    refCenopeRelaApunteParamInfo = null;
		}
		ps.close();
        return refCenopeRelaApunteParamInfo;
	}

	/**
	 * Load the data in this instance, from a ResultSet.
	 *
	 * @param _rs The ResultSet This method does NOT close the ResultSet obtained
	 * @throws SQLException if a Database error occurs or the ResultSet does not contains the fields
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idRelaParamInfo = _rs.getLong("ID_RELA_PARAM_INFO");
		idRelaParamInfoNull = _rs.wasNull();
		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		idRelaApuntesNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		desValor = _rs.getString("DES_VALOR");
		desValorNull = _rs.wasNull();
	}

	/**
	 * Search for all records of this table using the given criteria.
	 * This method does NOT close the connection passed as parameter.
	 *
	 * @param _connection The Connection.
	 * @param _where The criteria to be used in the where clause.
	 * If this parameter is <code>null</code>, no
	 * where clause will be used.
	 * @param _sort The criteria to be used in the order by clause.
	 * If this parameter is <code>null</code>, no
	 * order by clause will be used.
	 * @return a Vector with the objects found.
	 * @throws SQLException if a Database error occurs
	 */
	public static Vector search(Connection _connection, String _where, String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_APUNTE_PARAM_INFO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeRelaApunteParamInfoes = new Vector();

		while (ls_rs.next()) {
			CenopeRelaApunteParamInfo myCenopeRelaApunteParamInfo = new CenopeRelaApunteParamInfo();
			myCenopeRelaApunteParamInfo.loadResultSet(ls_rs);
			myCenopeRelaApunteParamInfoes.addElement(myCenopeRelaApunteParamInfo);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaApunteParamInfoes;
	}

	/**
	 * Counts all records of this table using the given criteria.
	 * This method does NOT close the connection passed as parameter.
	 *
	 * @param _connection The Connection.
	 * @param _where The criteria to be used in the where clause.
	 * If this parameter is <code>null</code>, no
	 * where clause will be used.
	 * @return a long with the number of records found.
	 * @throws SQLException if a Database error occurs
	 */
	public static long countByCriteria(Connection _connection, String _where ) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTE_PARAM_INFO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Sumaries all records of this table using the given criteria.
	 * This method does NOT close the connection passed as parameter.
	 *
	 * @param _connection The Connection.
	 * @param _where The criteria to be used in the where clause.
	 * If this parameter is <code>null</code>, no
	 * where clause will be used.
	 * @param _columnName The name of the column to be used in the sumary function.
	 * @return a double with the sumary found.
	 * @throws SQLException if a Database error occurs
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_APUNTE_PARAM_INFO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();

		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Executes a function on the database.
	 *
	 * @param _connection The Connection.
	 * @param _where The criteria to be used in the where clause.
	 * If this parameter is <code>null</code>, no
	 * where clause will be used.
	 * @param _columnName The name of the column to be used in the function.
	 * @param _function The name of the function to be performed.
	 * @return the result of the function, or null if no row is returned.
	 * @throws SQLException if a Database error occurs
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function ) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_APUNTE_PARAM_INFO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Calculates the maximum of all records of this table using the given criteria.
	 * This method does NOT close the connection passed as parameter.
	 *
	 * @param _connection The Connection.
	 * @param _where The criteria to be used in the where clause.
	 * If this parameter is <code>null</code>, no
	 * where clause will be used.
	 * @param _columnName The name of the column to be used in the function.
	 * @return the maximum found, or null if no row is returned.
	 * @throws SQLException if a Database error occurs
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Calculates the minimum of all records of this table using the given criteria.
	 * This method does NOT close the connection passed as parameter.
	 *
	 * @param _connection The Connection.
	 * @param _where The criteria to be used in the where clause.
	 * If this parameter is <code>null</code>, no
	 * where clause will be used.
	 * @param _columnName The name of the column to be used in the function.
	 * @return the minimum found, or null if no row is returned.
	 * @throws SQLException if a Database error occurs
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the sequence CENOPE_SEQ_RELA_APUNTE_PARAM_I
	 * and sets it as IdRelaApuntes.
	 *
	 * @param _connection A Connection.
	 * @throws SQLException if a Database error occurs
	 */
	public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();

			rs = st.executeQuery("SELECT CENOPE_SEQ_RELA_APUNTE_PARAM_I.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdRelaApuntes(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Takes the next value of the sequence CENOPE_SEQ_RELA_APUNTE_PARAM_I
	 * and sets it as IdRelaApuntes, using a connection from the Pool.
	 *
	 * @throws SQLException if a Database error occurs
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection( conn );
			}
		}
	}
}
