package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * This object represents table 'CENOPE_PADI_ENEL_CONF_ARRA_HID' in the database
 * CENOPE_PADI_ENEL_CONF_ARRA_HID
 *
 */
public class CenopePadiEnelConfArraHid {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_CONF_ARRA_HID(ID_CONF_ARRAN_HIDRO,ID_SECUENCIAL,PRODUCCION,BOMBEO,SINCRONO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_CONF_ARRA_HID WHERE ID_CONF_ARRAN_HIDRO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_HID WHERE ID_CONF_ARRAN_HIDRO=?";

	private long idConfArranHidro;
	private boolean idConfArranHidroNull = true;
	private boolean idConfArranHidroModified = false;
	private long idSecuencial;
	private boolean idSecuencialNull = true;
	private boolean idSecuencialModified = false;
	private long produccion;
	private boolean produccionNull = true;
	private boolean produccionModified = false;
	private long bombeo;
	private boolean bombeoNull = true;
	private boolean bombeoModified = false;
	private long sincrono;
	private boolean sincronoNull = true;
	private boolean sincronoModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Gets the attribute idConfArranHidro
	 *
	 * @return the object's attribute
	 */
	public long getIdConfArranHidro() {
		return idConfArranHidro;
	}

	/**
	 * Sets the anIdConfArranHidro value to the attribute idConfArranHidro
	 *
	 * @param _idConfArranHidro
	 *            the new value of the attribute
	 */
	public void setIdConfArranHidro(long _idConfArranHidro) {
		idConfArranHidro = _idConfArranHidro;
		idConfArranHidroModified = true;
		idConfArranHidroNull = false;
	}

	/**
	 * Sets the null value to the attribute idConfArranHidro
	 *
	 */
	public void setNullIdConfArranHidro() {
		idConfArranHidro = 0;
		idConfArranHidroModified = true;
		idConfArranHidroNull = true;
	}

	/**
	 * Return the sum by criteria, adding idConfArranHidro
	 *
	 * @return the attribute sum
	 */
	public static double sumIdConfArranHidro(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONF_ARRAN_HIDRO");
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullIdConfArranHidro() {
		return idConfArranHidroNull;
	}

	/**
	 * Gets the attribute idSecuencial
	 *
	 * @return the object's attribute
	 */
	public long getIdSecuencial() {
		return idSecuencial;
	}

	/**
	 * Sets the anIdSecuencial value to the attribute idSecuencial
	 *
	 * @param _idSecuencial
	 *            the new value of the attribute
	 */
	public void setIdSecuencial(long _idSecuencial) {
		idSecuencial = _idSecuencial;
		idSecuencialModified = true;
		idSecuencialNull = false;
	}

	/**
	 * Sets the null value to the attribute idSecuencial
	 *
	 */
	public void setNullIdSecuencial() {
		idSecuencial = 0;
		idSecuencialModified = true;
		idSecuencialNull = true;
	}

	/**
	 * Return the sum by criteria, adding idSecuencial
	 *
	 * @return the attribute sum
	 */
	public static double sumIdSecuencial(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullIdSecuencial() {
		return idSecuencialNull;
	}

	/**
	 * Gets the attribute produccion
	 *
	 * @return the object's attribute
	 */
	public long getProduccion() {
		return produccion;
	}

	/**
	 * Sets the aProduccion value to the attribute produccion
	 *
	 * @param _produccion
	 *            the new value of the attribute
	 */
	public void setProduccion(long _produccion) {
		produccion = _produccion;
		produccionModified = true;
		produccionNull = false;
	}

	/**
	 * Sets the null value to the attribute produccion
	 *
	 */
	public void setNullProduccion() {
		produccion = 0;
		produccionModified = true;
		produccionNull = true;
	}

	/**
	 * Return the sum by criteria, adding produccion
	 *
	 * @return the attribute sum
	 */
	public static double sumProduccion(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "PRODUCCION");
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullProduccion() {
		return produccionNull;
	}

	/**
	 * Gets the attribute bombeo
	 *
	 * @return the object's attribute
	 */
	public long getBombeo() {
		return bombeo;
	}

	/**
	 * Sets the aBombeo value to the attribute bombeo
	 *
	 * @param _bombeo
	 *            the new value of the attribute
	 */
	public void setBombeo(long _bombeo) {
		bombeo = _bombeo;
		bombeoModified = true;
		bombeoNull = false;
	}

	/**
	 * Sets the null value to the attribute bombeo
	 *
	 */
	public void setNullBombeo() {
		bombeo = 0;
		bombeoModified = true;
		bombeoNull = true;
	}

	/**
	 * Return the sum by criteria, adding bombeo
	 *
	 * @return the attribute sum
	 */
	public static double sumBombeo(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "BOMBEO");
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullBombeo() {
		return bombeoNull;
	}

	/**
	 * Gets the attribute sincrono
	 *
	 * @return the object's attribute
	 */
	public long getSincrono() {
		return sincrono;
	}

	/**
	 * Sets the aSincrono value to the attribute sincrono
	 *
	 * @param _sincrono
	 *            the new value of the attribute
	 */
	public void setSincrono(long _sincrono) {
		sincrono = _sincrono;
		sincronoModified = true;
		sincronoNull = false;
	}

	/**
	 * Sets the null value to the attribute sincrono
	 *
	 */
	public void setNullSincrono() {
		sincrono = 0;
		sincronoModified = true;
		sincronoNull = true;
	}

	/**
	 * Return the sum by criteria, adding sincrono
	 *
	 * @return the attribute sum
	 */
	public static double sumSincrono(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "SINCRONO");
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullSincrono() {
		return sincronoNull;
	}

	/**
	 * Gets the attribute codUsuarioAct
	 *
	 * @return the object's attribute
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
	 * Sets the anCodUsuarioAct value to the attribute codUsuarioAct
	 *
	 * @param _codUsuarioAct
	 *            the new value of the attribute
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	 * Sets the null value to the attribute codUsuarioAct
	 *
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Gets the attribute fecHorAct
	 *
	 * @return the object's attribute
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Sets the anFecHorAct value to the attribute fecHorAct
	 *
	 * @param _fecHorAct
	 *            the new value of the attribute
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Sets the anFecHorAct value to the attribute fecHorAct
	 *
	 * @param _fecHorAct
	 *            the new value of the attribute
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Sets the null value to the attribute fecHorAct
	 *
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Gets the attribute optimistLock
	 *
	 * @return the object's attribute
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Sets the anOptimistLock value to the attribute optimistLock
	 *
	 * @param _optimistLock
	 *            the new value of the attribute
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets the null value to the attribute optimistLock
	 *
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Return the sum by criteria, adding optimistLock
	 *
	 * @return the attribute sum
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Tests the attribute null
	 *
	 * @return boolean <b>true</b> if the attribute is null, <b>false</b> in
	 *         other case
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Copies this object in other
	 *
	 * @return other a identical instance of this object
	 * @see Object#clone()
	 */
	public CenopePadiEnelConfArraHid copy() {
		CenopePadiEnelConfArraHid newObj = new CenopePadiEnelConfArraHid();
		if (this.idConfArranHidroNull) {
			newObj.setNullIdConfArranHidro();
		} else {
			newObj.setIdConfArranHidro(this.getIdConfArranHidro());
		}

		if (this.idSecuencialNull) {
			newObj.setNullIdSecuencial();
		} else {
			newObj.setIdSecuencial(this.getIdSecuencial());
		}

		if (this.produccionNull) {
			newObj.setNullProduccion();
		} else {
			newObj.setProduccion(this.getProduccion());
		}

		if (this.bombeoNull) {
			newObj.setNullBombeo();
		} else {
			newObj.setBombeo(this.getBombeo());
		}

		if (this.sincronoNull) {
			newObj.setNullSincrono();
		} else {
			newObj.setSincrono(this.getSincrono());
		}

		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}

		return newObj;
	}

	/**
	 * Reset all the modified flags in the objects
	 *
	 */
	protected void resetModifiedFlags() {
		idConfArranHidroModified = false;
		idSecuencialModified = false;
		produccionModified = false;
		bombeoModified = false;
		sincronoModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	protected void setModifiedFlags() {
		idConfArranHidroModified = true;
		idSecuencialModified = true;
		produccionModified = true;
		bombeoModified = true;
		sincronoModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Inserts this object in the database
	 *
	 * @param _connection
	 *            A database connection in which this object has to be inserted
	 * @return boolean <b>true</b> if the object has been inserted, <b>false</b>
	 *         in other case
	 */
	public boolean insert(Connection _connection)
			throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(119);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		if (!this.fecHorActModified) {
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		
		if (this.idConfArranHidroModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_CONF_ARRAN_HIDRO");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.idSecuencialModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECUENCIAL");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.produccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PRODUCCION");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.bombeoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("BOMBEO");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.sincronoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("SINCRONO");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');

		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(
				54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_ENEL_CONF_ARRA_HID(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (this.idConfArranHidroModified) {
				if (idConfArranHidroNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idConfArranHidro);
				}
				iIndex++;
			}

			if (this.idSecuencialModified) {
				if (idSecuencialNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecuencial);
				}
				iIndex++;
			}

			if (this.produccionModified) {
				if (produccionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, produccion);
				}
				iIndex++;
			}

			if (this.bombeoModified) {
				if (bombeoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, bombeo);
				}
				iIndex++;
			}

			if (this.sincronoModified) {
				if (sincronoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, sincrono);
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

			if (this.fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(
							fecHorAct.getTime()));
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

		return true;
	}

	/**
	 * Inserts blindly this object in the database
	 *
	 * @param _connection
	 *            A database connection in which this object has to be inserted
	 * @return boolean <b>true</b> if the object has been inserted, <b>false</b>
	 *         in other case
	 */
	public boolean insertAll(Connection _connection)
			throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection
					.prepareStatement("INSERT INTO CENOPE_PADI_ENEL_CONF_ARRA_HID(ID_CONF_ARRAN_HIDRO,ID_SECUENCIAL,PRODUCCION,BOMBEO,SINCRONO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)");

			if (idConfArranHidroNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idConfArranHidro);
			}
			iIndex++;

			if (idSecuencialNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSecuencial);
			}
			iIndex++;

			if (produccionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, produccion);
			}
			iIndex++;

			if (bombeoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, bombeo);
			}
			iIndex++;

			if (sincronoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, sincrono);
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
				ps.setTimestamp(iIndex, new java.sql.Timestamp(
						fecHorAct.getTime()));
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

		return true;
	}

	/**
	 * Updates this object in the database if it has one or more
	 * attributes modified
	 *
	 * @param _connection
	 *            A database connection in which this object has to be updated
	 * @return boolean <b>true</b> if the object has been updated, <b>false</b>
	 *         in other case
	 */
	public boolean update(Connection _connection)
			throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(135);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (!this.fecHorActModified) {
			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		
		if (this.idConfArranHidroModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CONF_ARRAN_HIDRO");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.idSecuencialModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.produccionModified) {
			strSet.append(cFirstTime);
			strSet.append("PRODUCCION");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.bombeoModified) {
			strSet.append(cFirstTime);
			strSet.append("BOMBEO");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.sincronoModified) {
			strSet.append(cFirstTime);
			strSet.append("SINCRONO");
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

		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");

			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(90 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_ENEL_CONF_ARRA_HID SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_CONF_ARRAN_HIDRO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idConfArranHidroModified) {
					if (idConfArranHidroNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idConfArranHidro);
					}
					iIndex++;
				}

				if (this.idSecuencialModified) {
					if (idSecuencialNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idSecuencial);
					}
					iIndex++;
				}

				if (this.produccionModified) {
					if (produccionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, produccion);
					}
					iIndex++;
				}

				if (this.bombeoModified) {
					if (bombeoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, bombeo);
					}
					iIndex++;
				}

				if (this.sincronoModified) {
					if (sincronoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, sincrono);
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

				if (this.fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,
								new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex++, lNextOptimistLock);
				psUpdate.setLong(iIndex++, idConfArranHidro);
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new isf.persistence.GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_PADI_ENEL_CONF_ARRA_HID");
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
	 * Deletes this object from the database
	 *
	 * @param _connection
	 *            A database connection from which this object has to be deleted
	 * @return boolean <b>true</b> if the object has been deleted, <b>false</b>
	 *         in other case
	 */
	public boolean delete(Connection _connection)
			throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection
					.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idConfArranHidro);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new isf.persistence.GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_PADI_ENEL_CONF_ARRA_HID");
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
	 * Loads the specified object from the database as a new object
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _idConfArranHidro
	 *            The primary key of the object to be read to
	 * @return CenopePadiEnelConfArraHid The object's data
	 */
	public static CenopePadiEnelConfArraHid read(Connection _connection,
			long _idConfArranHidro) throws java.sql.SQLException {

		CenopePadiEnelConfArraHid refCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idConfArranHidro);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopePadiEnelConfArraHid.loadResultSet(rs);
		} else {
			refCenopePadiEnelConfArraHid = null;
		}

		ps.close();

		return refCenopePadiEnelConfArraHid;
	}

	/**
	 * Sets the object values CenopePadiEnelConfArraHid from a ResultSet
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		idConfArranHidro = _rs.getLong("ID_CONF_ARRAN_HIDRO");
		idConfArranHidroNull = _rs.wasNull();

		idSecuencial = _rs.getLong("ID_SECUENCIAL");
		idSecuencialNull = _rs.wasNull();

		produccion = _rs.getLong("PRODUCCION");
		produccionNull = _rs.wasNull();

		bombeo = _rs.getLong("BOMBEO");
		bombeoNull = _rs.wasNull();

		sincrono = _rs.getLong("SINCRONO");
		sincronoNull = _rs.wasNull();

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

		this.resetModifiedFlags();
	}

	/**
	 * Searches the database in order to localize the objects searched The object
	 * list is returned as a vector. In case of no encountering, the vector is
	 * empty.
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _where
	 *            The search criteria as a WHERE SQL sentence
	 * @param _sort
	 *            The sort criteria as an SQL order by sentence
	 * @return Vector The object list
	 */
	public static Vector search(Connection _connection,
			String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_HID ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector<CenopePadiEnelConfArraHid> myCenopePadiEnelConfArraHides = new Vector<CenopePadiEnelConfArraHid>();

		while (ls_rs.next()) {
			CenopePadiEnelConfArraHid myCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();

			myCenopePadiEnelConfArraHid.loadResultSet(ls_rs);

			myCenopePadiEnelConfArraHides.addElement(myCenopePadiEnelConfArraHid);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopePadiEnelConfArraHides;
	}

	/**
	 * Searches the database in order to localize the objects searched. The
	 * object list is returned as a ISQLIterator.In case of no encountering, the
	 * iterator is empty.
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _where
	 *            The search criteria as a WHERE SQL sentence
	 * @param _sort
	 *            The sort criteria as an SQL order by sentence
	 * @return ISQLIterator The object list
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_ARRA_HID ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}

		Statement myStatement = _connection.createStatement();

		// keep the cursor until the iterator is closed
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopePadiEnelConfArraHides = new SQLIterator(ls_rs);

		return itCenopePadiEnelConfArraHides;
	}

	/**
	 * Returns the count of the objects that respond to the criteria
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _where
	 *            The search criteria as a WHERE SQL sentence
	 * @return long The number of records
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_CONF_ARRA_HID ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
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
	 * Returns the sum of the values of the specified column
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _where
	 *            The search criteria as a WHERE SQL sentence
	 * @param _columnName
	 *            The column name from which the sum is needed
	 * @return double The sum of the column values
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_PADI_ENEL_CONF_ARRA_HID ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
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
	 * Returns the result of applying function on the values of the specified
	 * column
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _where
	 *            The search criteria as a WHERE SQL sentence
	 * @param _columnName
	 *            The column name to which function must be applied
	 * @param _function
	 *            The function to be applied
	 * @return Object The result of applying the function
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_PADI_ENEL_CONF_ARRA_HID ";

		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result)
						.doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(
						((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Returns the maximum of the values of the specified column
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _where
	 *            The search criteria as a WHERE SQL sentence
	 * @param _columnName
	 *            The column name from which the maximum is needed
	 * @return Object The object containing the discovered maximum
	 */
	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimum of the values of the specified column
	 *
	 * @param _connection
	 *            A database connection where the object is loaded from
	 * @param _where
	 *            The search criteria as a WHERE SQL sentence
	 * @param _columnName
	 *            The column name from which the minimum is needed
	 * @return Object The object containing the discovered minimum
	 */
	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Utility for using sequences
	 *
	 */
	public void newId(Connection _connection)
			throws java.sql.SQLException {
		this.setIdConfArranHidro(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_ENEL_AR_HID", this.getClass().getName(), _connection));
	}

	/**
	 * Utility for using sequences
	 *
	 */
	public void newId() throws java.sql.SQLException {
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

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePadiEnelConfArraHid myCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();

				myCenopePadiEnelConfArraHid.loadResultSet(rs);
				ne = rs.next();

				return myCenopePadiEnelConfArraHid;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	};
} // CenopePadiEnelConfArraHid
