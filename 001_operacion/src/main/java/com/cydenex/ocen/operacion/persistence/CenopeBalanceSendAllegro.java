package com.cydenex.ocen.operacion.persistence;

/**
* Persistence bean for the CENOPE_BALANCE_SEND_ALLEGRO table.
*/
public class CenopeBalanceSendAllegro{

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_SEND_ALLEGRO(" + "ID_INFORME_ALLEGRO_ENVIADO," + "COD_INFORME," + "FECHA_ENVIO," + "FEC_HOR_ACT," + "COD_USU_ACT," + "OPTIMIST_LOCK" + ") VALUES(?,?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_SEND_ALLEGRO WHERE ID_INFORME_ALLEGRO_ENVIADO=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_SEND_ALLEGRO WHERE ID_INFORME_ALLEGRO_ENVIADO=?";
		private long idInformeAllegroEnviado;
		private boolean idInformeAllegroEnviadoNull = true;
		private boolean idInformeAllegroEnviadoModified = false;

		private String codInforme;
		private boolean codInformeNull = true;
		private boolean codInformeModified = false;

		private java.sql.Date fechaEnvio;
		private boolean fechaEnvioNull = true;
		private boolean fechaEnvioModified = false;

		private long optimistLock;
		private boolean optimistLockNull = true;
		private boolean optimistLockModified = false;

		private java.sql.Date fecHorAct;
		private boolean fecHorActNull = true;
		private boolean fecHorActModified = false;

		private String codUsuAct;
		private boolean codUsuActNull = true;
		private boolean codUsuActModified = false;

/**
* Gets the idInformeAllegroEnviado column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
** Primary key
*/
	public long getIdInformeAllegroEnviado() {
		return idInformeAllegroEnviado;
	}

/**
* Sets the idInformeAllegroEnviado column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
** Primary key
*/
	public void setIdInformeAllegroEnviado(long _idInformeAllegroEnviado) {
		idInformeAllegroEnviado = _idInformeAllegroEnviado;
		idInformeAllegroEnviadoModified = true;
		idInformeAllegroEnviadoNull = false;
	}

/**
* Sets the idInformeAllegroEnviado column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object to null.
* Primary key
*/
	public void setNullIdInformeAllegroEnviado() {
		idInformeAllegroEnviado = 0;
		idInformeAllegroEnviadoModified = true;
		idInformeAllegroEnviadoNull = true;
	}

/**
* Returns the sumatory of the idInformeAllegroEnviado column value for the {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} objects matching the supplied filter.
* Primary key
*/
	public static double sumIdInformeAllegroEnviado(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_INFORME_ALLEGRO_ENVIADO");
	}

/**
* Returns true if the idInformeAllegroEnviado column value is null for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
** Primary key
*/
	public boolean isNullIdInformeAllegroEnviado() {
		return idInformeAllegroEnviadoNull;
	}

/**
* Gets the codInforme column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public String getCodInforme() {
		if (codInforme == null){
			return "";
		} else {
			if (codInforme.equals("null")){
				return "";
			} else {
				return codInforme;
			}
		}
	}

/**
* Sets the codInforme column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public void setCodInforme(String _codInforme) {
		codInforme = _codInforme;
		codInformeModified = true;
		codInformeNull = (codInforme == null);
	}

/**
* Sets the codInforme column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object to null.
*/
	public void setNullCodInforme() {
		codInforme = null;
		codInformeModified = true;
		codInformeNull = true;
	}

/**
* Returns true if the codInforme column value is null for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public boolean isNullCodInforme() {
		return codInformeNull;
	}

/**
* Gets the fechaEnvio column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public java.sql.Date getFechaEnvio() {
		return fechaEnvio;
	}

/**
* Sets the fechaEnvio column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public void setFechaEnvio(java.sql.Date _fechaEnvio) {
		fechaEnvio = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fechaEnvio);
		fechaEnvioModified = true;
		fechaEnvioNull = (fechaEnvio == null);
	}

/**
* Sets the fechaEnvio column value keeping the time part of the supplied date.
*/
	public void setFechaEnvioExtended(java.sql.Date _fechaEnvio) {
		fechaEnvio = _fechaEnvio;
		fechaEnvioModified = true;
		fechaEnvioNull = (fechaEnvio == null);
	}

/**
* Sets the fechaEnvio column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object to null.
*/
	public void setNullFechaEnvio() {
		fechaEnvio = null;
		fechaEnvioModified = true;
		fechaEnvioNull = true;
	}

/**
* Returns true if the fechaEnvio column value is null for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public boolean isNullFechaEnvio() {
		return fechaEnvioNull;
	}

/**
* Gets the optimistLock column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public long getOptimistLock() {
		return optimistLock;
	}

/**
* Sets the optimistLock column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

/**
* Sets the optimistLock column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object to null.
*/
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

/**
* Returns the sumatory of the optimistLock column value for the {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} objects matching the supplied filter.
*/
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

/**
* Returns true if the optimistLock column value is null for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

/**
* Gets the fecHorAct column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

/**
* Sets the fecHorAct column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

/**
* Sets the fecHorAct column value keeping the time part of the supplied date.
*/
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

/**
* Sets the fecHorAct column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object to null.
*/
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

/**
* Returns true if the fecHorAct column value is null for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

/**
* Gets the codUsuAct column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public String getCodUsuAct() {
		if (codUsuAct == null){
			return "";
		} else {
			if (codUsuAct.equals("null")){
				return "";
			} else {
				return codUsuAct;
			}
		}
	}

/**
* Sets the codUsuAct column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public void setCodUsuAct(String _codUsuAct) {
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null);
	}

/**
* Sets the codUsuAct column value for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object to null.
*/
	public void setNullCodUsuAct() {
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

/**
* Returns true if the codUsuAct column value is null for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object.
*/
	public boolean isNullCodUsuAct() {
		return codUsuActNull;
	}

/**
* Returns a new {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object, with the same data
*/
	public com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro copy() {
		com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro newObj = new com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro();
		if (idInformeAllegroEnviadoNull) {
			newObj.setNullIdInformeAllegroEnviado();
		} else {
			newObj.setIdInformeAllegroEnviado(getIdInformeAllegroEnviado());
		}
		if (codInformeNull) {
			newObj.setNullCodInforme();
		} else {
			newObj.setCodInforme(getCodInforme());
		}
		if (fechaEnvioNull) {
			newObj.setNullFechaEnvio();
		} else {
			newObj.setFechaEnvioExtended(getFechaEnvio());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (codUsuActNull) {
			newObj.setNullCodUsuAct();
		} else {
			newObj.setCodUsuAct(getCodUsuAct());
		}
		return newObj;
	}

	protected void resetModifiedFlags() {
		idInformeAllegroEnviadoModified = false;
		codInformeModified = false;
		fechaEnvioModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
	}

	protected void setModifiedFlags() {
		idInformeAllegroEnviadoModified = true;
		codInformeModified = true;
		fechaEnvioModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
	}

/**
* Inserts this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object into the database.
* Only modified columns are inserted; OPTIMIST_LOCK is always inserted with value 1.
* @returns true if the insert was successful
*/
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(101);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';
		if (idInformeAllegroEnviadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INFORME_ALLEGRO_ENVIADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codInformeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INFORME");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaEnvioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_ENVIO");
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
		if (codUsuActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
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
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_SEND_ALLEGRO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idInformeAllegroEnviadoModified) {
				if (idInformeAllegroEnviadoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else{
					ps.setLong(iIndex, idInformeAllegroEnviado);
				}
				iIndex++;
			}
			if (codInformeModified) {
				if (codInformeNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else{
					ps.setString(iIndex, codInforme);
				}
				iIndex++;
			}
			if (fechaEnvioModified) {
				if (fechaEnvioNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuActModified) {
				if (codUsuActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else{
					ps.setString(iIndex, codUsuAct);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

/**
* Inserts ALL the fields of the {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object into the database. (MIND THE NULLS!)
* Use this method ONLY in certain occasions....
* @param _connection a valid database connection to use
* @returns true if the insert was successful
*/
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idInformeAllegroEnviadoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idInformeAllegroEnviado);
			}
			iIndex++;
			if (codInformeNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codInforme);
			}
			iIndex++;
			if (fechaEnvioNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

/**
* Updates the information of this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object in the database.
*/
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(113);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
			long lNextOptimistLock = 1;
		if (idInformeAllegroEnviadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INFORME_ALLEGRO_ENVIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codInformeModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INFORME");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaEnvioModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_ENVIO");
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
		if (codUsuActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(94 + strSet.length());
			strSentence.append("UPDATE CENOPE_BALANCE_SEND_ALLEGRO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INFORME_ALLEGRO_ENVIADO=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if (idInformeAllegroEnviadoModified) {
					if (idInformeAllegroEnviadoNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else{
						ps.setLong(iIndex, idInformeAllegroEnviado);
					}
					iIndex++;
				}
				if (codInformeModified) {
					if (codInformeNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else{
						ps.setString(iIndex, codInforme);
					}
					iIndex++;
				}
				if (fechaEnvioModified) {
					if (fechaEnvioNull) {
						ps.setNull(iIndex, java.sql.Types.DATE);
					} else{
						ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						ps.setNull(iIndex, java.sql.Types.DATE);
					} else{
						ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuActModified) {
					if (codUsuActNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else{
						ps.setString(iIndex, codUsuAct);
					}
					iIndex++;
				}
				// The optimistic lock cycles from 1 to 99
				if (optimistLock < 99){
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				ps.setLong(iIndex, idInformeAllegroEnviado);
				iIndex++;
				ps.setLong(iIndex, optimistLock);
				if(ps.executeUpdate() == 0){
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_SEND_ALLEGRO");
				}
			} finally {
				if (ps != null) ps.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

/**
* Deletes this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object from the database.
*/
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idInformeAllegroEnviado);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0){
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_SEND_ALLEGRO");
			}
		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

/**
* Returns a {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object, for the supplied primary key.
*/
	public static com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro read(java.sql.Connection _connection, long _idInformeAllegroEnviado) throws java.sql.SQLException {
		com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro refCenopeBalanceSendAllegro = new com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idInformeAllegroEnviado);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeBalanceSendAllegro.loadResultSet(rs);
		} else {
			refCenopeBalanceSendAllegro = null;
		}
		ps.close();
		return refCenopeBalanceSendAllegro;
	}

/**
* Loads the information for this {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} object from a {@link java.sql.ResultSet} object.
*/
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		idInformeAllegroEnviado = _rs.getLong("ID_INFORME_ALLEGRO_ENVIADO");
		idInformeAllegroEnviadoNull = _rs.wasNull();
		codInforme = _rs.getString("COD_INFORME");
		codInformeNull = _rs.wasNull();
		if (_rs.getDate("FECHA_ENVIO") != null) {
			fechaEnvio = new java.sql.Date((_rs.getDate("FECHA_ENVIO")).getTime());
		} else {
			fechaEnvio = null;
		}
		fechaEnvioNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date((_rs.getDate("FEC_HOR_ACT")).getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		resetModifiedFlags();
	}

/**
* Returns a vector of {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} objects matching the specified condition, ordered as specified.
*/
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_BALANCE_SEND_ALLEGRO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeBalanceSendAllegroes = new java.util.Vector();
		while(ls_rs.next()){
			com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro myCenopeBalanceSendAllegro = new com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro();
			myCenopeBalanceSendAllegro.loadResultSet(ls_rs);
			myCenopeBalanceSendAllegroes.addElement(myCenopeBalanceSendAllegro);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeBalanceSendAllegroes;
	}

/**
* Returns an iterator for traversing a collection of {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} objects matching the specified condition, ordered as specified
*/
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_BALANCE_SEND_ALLEGRO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopeBalanceSendAllegroes = new SQLIterator(ls_rs);
		return itCenopeBalanceSendAllegroes;
	}

/**
* Returns the number of {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} objects matching the specified condition
*/
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_SEND_ALLEGRO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_SEND_ALLEGRO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_SEND_ALLEGRO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp){
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public  void newId(java.sql.Connection _connection) throws java.sql.SQLException {
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_BOP_SEND_ALLEGRO.NEXTVAL FROM DUAL");
			if (rs.next()){
				setIdInformeAllegroEnviado(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) st.close();
		}
	}

	public  void newId() throws java.sql.SQLException {
		isf.db.Pool dbPool = isf.db.Pool.getInstance();
		java.sql.Connection  conn = null;
		try {
			conn = dbPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) dbPool.freeConnection(conn);
		}
	}

	/**
	* Auxiliary iterator for traversing a resultset containing {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro} type objects retrieved using {@link com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro#searchIterator}.
	*/
	protected static class SQLIterator implements isf.persistence.ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}
		/**
		* Returns true if the iteration has more elements. (In other words, returns true if next would return an element rather than throwing an exception.)
		*/
		@Override
		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}
		/**
		* Returns the next element in the iteration
		*/
		public Object next() throws java.sql.SQLException {
			if (hasNext()){
				com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro myCenopeBalanceSendAllegro = new com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro();
				myCenopeBalanceSendAllegro.loadResultSet(rs);
				ne = rs.next();
				return myCenopeBalanceSendAllegro;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		* Closes the iterator and its underlying resultset
		*/
		@Override
		public void close() throws java.sql.SQLException {
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
