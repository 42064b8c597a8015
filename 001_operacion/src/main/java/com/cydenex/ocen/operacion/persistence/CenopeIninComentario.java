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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIninComentario
{
	/**
	 * This attribute maps to the column ID_COMENTARIO in the CENOPE_ININ_COMENTARIO table.
	 */
	private long idComentario;

	/**
	 * This attribute maps to the column COD_USUARIO_ACT in the CENOPE_ININ_COMENTARIO table.
	 */
	private String codUsuarioAct;

	/**
	 * This attribute maps to the column FEC_HOR_ACT in the CENOPE_ININ_COMENTARIO table.
	 */
	private java.sql.Date fecHorAct;

	/**
	 * This attribute maps to the column OPTIMIST_LOCK in the CENOPE_ININ_COMENTARIO table.
	 */
	private long optimistLock;

	/**
	 * This attribute maps to the column ID_INCIDENCIA in the CENOPE_ININ_COMENTARIO table.
	 */
	private long idIncidencia;

	/**
	 * This attribute maps to the column FEC_HOR_COMENT_TS in the CENOPE_ININ_COMENTARIO table.
	 */
	private java.sql.Timestamp fecHorComentTs;

	/**
	 * This attribute maps to the column COD_USU_COMENT in the CENOPE_ININ_COMENTARIO table.
	 */
	private String codUsuComent;

	/**
	 * This attribute maps to the column DES_COMENTARIO in the CENOPE_ININ_COMENTARIO table.
	 */
	private String desComentario;

	// __flagsNul indicates which attributes are explicitly set to null
	private byte __flagsNul = (byte) 0xff;
	// __flagsMod indicates which attributes have been modified from last load
	private byte __flagsMod = (byte) 0x00;

	// Properties

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO
	 * @return long
	 */
	public long getIdComentario()
	{
		return this.idComentario;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO
	 * @param _idComentario the new value to be assigned to database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO
	 */
	public void setIdComentario(long _idComentario)
	{
		this.idComentario = _idComentario;
		__flagsMod |= 1;
		__flagsNul &= (byte) 0xfe;
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO
	 */
	public void setNullIdComentario()
	{
		this.idComentario = 0L;
		__flagsMod |= 1;
		__flagsNul |= 1;
	}

	/**
	 * This method returns the sumatory value of the database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO
	 * @param _connection Connection object to the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	public static double sumIdComentario(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_COMENTARIO");
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO is null
	 * Getter method does not return null values, returns the primitive by default that is zero for number data types.
	 */
	public boolean isNullIdComentario()
	{
		return (__flagsNul & 1) != 0;
	}

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.COD_USUARIO_ACT
	 * @return String
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct==null) {
			return "";
		}
		if(codUsuarioAct.equals("null")) {
			return "";
		}
		return this.codUsuarioAct;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.COD_USUARIO_ACT
	 * @param _codUsuarioAct the new value to be assigned to database column CENOPE_ININ_COMENTARIO.COD_USUARIO_ACT
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 2;
		__flagsNul =  (codUsuarioAct == null) ? (byte) (__flagsNul | 2) : (byte) (__flagsNul & 0xfd);
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.COD_USUARIO_ACT
	 */
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		__flagsMod |= 2;
		__flagsNul |= 2;
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.COD_USUARIO_ACT is null
	 * Getter method does not return null values, returns the primitive by default that is zero for number data types.
	 */
	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 2) != 0;
	}

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.FEC_HOR_ACT
	 * @return java.sql.Date
	 */
	public java.sql.Date getFecHorAct()
	{
		return this.fecHorAct;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.FEC_HOR_ACT
	 * The time component will be zeroed.
	 * @param _fecHorAct the new value to be assigned to database column CENOPE_ININ_COMENTARIO.FEC_HOR_ACT
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 4;
		__flagsNul =  (fecHorAct == null) ? (byte) (__flagsNul | 4) : (byte) (__flagsNul & 0xfb);
	}
	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.FEC_HOR_ACT
	 * This method does not zero the time component.
	 * @param _fecHorAct the new value to be assigned to database column CENOPE_ININ_COMENTARIO.FEC_HOR_ACT
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		__flagsMod |= 4;
		__flagsNul =  (fecHorAct == null) ? (byte) (__flagsNul | 4) : (byte) (__flagsNul & 0xfb);
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.FEC_HOR_ACT
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		__flagsMod |= 4;
		__flagsNul |= 4;
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.FEC_HOR_ACT is null
	 */
	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 4) != 0;
	}

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.OPTIMIST_LOCK
	 * @return long
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.OPTIMIST_LOCK
	 * @param _optimistLock the new value to be assigned to database column CENOPE_ININ_COMENTARIO.OPTIMIST_LOCK
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		__flagsMod |= 8;
		__flagsNul &= (byte) 0xf7;
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.OPTIMIST_LOCK
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = 0L;
		__flagsMod |= 8;
		__flagsNul |= 8;
	}

	/**
	 * This method returns the sumatory value of the database column CENOPE_ININ_COMENTARIO.OPTIMIST_LOCK
	 * @param _connection Connection object to the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.OPTIMIST_LOCK is null
	 * Getter method does not return null values, returns the primitive by default that is zero for number data types.
	 */
	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 8) != 0;
	}

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.ID_INCIDENCIA
	 * @return long
	 */
	public long getIdIncidencia()
	{
		return this.idIncidencia;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.ID_INCIDENCIA
	 * @param _idIncidencia the new value to be assigned to database column CENOPE_ININ_COMENTARIO.ID_INCIDENCIA
	 */
	public void setIdIncidencia(long _idIncidencia)
	{
		this.idIncidencia = _idIncidencia;
		__flagsMod |= 16;
		__flagsNul &= (byte) 0xef;
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.ID_INCIDENCIA
	 */
	public void setNullIdIncidencia()
	{
		this.idIncidencia = 0L;
		__flagsMod |= 16;
		__flagsNul |= 16;
	}

	/**
	 * This method returns the sumatory value of the database column CENOPE_ININ_COMENTARIO.ID_INCIDENCIA
	 * @param _connection Connection object to the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	public static double sumIdIncidencia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INCIDENCIA");
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.ID_INCIDENCIA is null
	 * Getter method does not return null values, returns the primitive by default that is zero for number data types.
	 */
	public boolean isNullIdIncidencia()
	{
		return (__flagsNul & 16) != 0;
	}

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.FEC_HOR_COMENT_TS
	 * @return java.sql.Timestamp
	 */
	public java.sql.Timestamp getFecHorComentTs()
	{
		return this.fecHorComentTs;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.FEC_HOR_COMENT_TS
	 * @param _fecHorComentTs the new value to be assigned to database column CENOPE_ININ_COMENTARIO.FEC_HOR_COMENT_TS
	 */
	public void setFecHorComentTs(java.sql.Timestamp _fecHorComentTs)
	{
		this.fecHorComentTs = _fecHorComentTs;
		__flagsMod |= 32;
		__flagsNul =  (fecHorComentTs == null) ? (byte) (__flagsNul | 32) : (byte) (__flagsNul & 0xdf);
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.FEC_HOR_COMENT_TS
	 */
	public void setNullFecHorComentTs()
	{
		this.fecHorComentTs = null;
		__flagsMod |= 32;
		__flagsNul |= 32;
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.FEC_HOR_COMENT_TS is null
	 */
	public boolean isNullFecHorComentTs()
	{
		return (__flagsNul & 32) != 0;
	}

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.COD_USU_COMENT
	 * @return String
	 */
	public String getCodUsuComent()
	{
		if(codUsuComent==null) {
			return "";
		}
		if(codUsuComent.equals("null")) {
			return "";
		}
		return this.codUsuComent;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.COD_USU_COMENT
	 * @param _codUsuComent the new value to be assigned to database column CENOPE_ININ_COMENTARIO.COD_USU_COMENT
	 */
	public void setCodUsuComent(String _codUsuComent)
	{
		this.codUsuComent = _codUsuComent;
		__flagsMod |= 64;
		__flagsNul =  (codUsuComent == null) ? (byte) (__flagsNul | 64) : (byte) (__flagsNul & 0xbf);
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.COD_USU_COMENT
	 */
	public void setNullCodUsuComent()
	{
		this.codUsuComent = null;
		__flagsMod |= 64;
		__flagsNul |= 64;
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.COD_USU_COMENT is null
	 * Getter method does not return null values, returns the primitive by default that is zero for number data types.
	 */
	public boolean isNullCodUsuComent()
	{
		return (__flagsNul & 64) != 0;
	}

	/**
	 * This method returns the value of the database column CENOPE_ININ_COMENTARIO.DES_COMENTARIO
	 * @return String
	 */
	public String getDesComentario()
	{
		if(desComentario==null) {
			return "";
		}
		if(desComentario.equals("null")) {
			return "";
		}
		return this.desComentario;
	}

	/**
	 * This is the setter method to the database column CENOPE_ININ_COMENTARIO.DES_COMENTARIO
	 * @param _desComentario the new value to be assigned to database column CENOPE_ININ_COMENTARIO.DES_COMENTARIO
	 */
	public void setDesComentario(String _desComentario)
	{
		this.desComentario = _desComentario;
		__flagsMod |= 128;
		__flagsNul =  (desComentario == null) ? (byte) (__flagsNul | 128) : (byte) (__flagsNul & 0x7f);
	}

	/**
	 * This is the setter method to assign null to the database column CENOPE_ININ_COMENTARIO.DES_COMENTARIO
	 */
	public void setNullDesComentario()
	{
		this.desComentario = null;
		__flagsMod |= 128;
		__flagsNul |= 128;
	}

	/**
	 * This is the getter method to read if the database column CENOPE_ININ_COMENTARIO.DES_COMENTARIO is null
	 * Getter method does not return null values, returns the primitive by default that is zero for number data types.
	 */
	public boolean isNullDesComentario()
	{
		return (__flagsNul & 128) != 0;
	}

	/**
	 * This method returns an object with the same values of this object
	 * @return the new object
	 */
	public CenopeIninComentario copy()
	{
		CenopeIninComentario newObj = new CenopeIninComentario();
		if((__flagsNul & 1) != 0) {
			newObj.setNullIdComentario();
		} else {
			newObj.setIdComentario(this.getIdComentario());
		}
		if((__flagsNul & 2) != 0) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if((__flagsNul & 4) != 0) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if((__flagsNul & 8) != 0) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if((__flagsNul & 16) != 0) {
			newObj.setNullIdIncidencia();
		} else {
			newObj.setIdIncidencia(this.getIdIncidencia());
		}
		if((__flagsNul & 32) != 0) {
			newObj.setNullFecHorComentTs();
		} else {
			newObj.setFecHorComentTs(this.getFecHorComentTs());
		}
		if((__flagsNul & 64) != 0) {
			newObj.setNullCodUsuComent();
		} else {
			newObj.setCodUsuComent(this.getCodUsuComent());
		}
		if((__flagsNul & 128) != 0) {
			newObj.setNullDesComentario();
		} else {
			newObj.setDesComentario(this.getDesComentario());
		}
		return newObj;
	}

	protected void resetModifiedFlags()
	{
		__flagsMod &= (byte) 0xfe; // idComentario
		__flagsMod &= (byte) 0xfd; // codUsuarioAct
		__flagsMod &= (byte) 0xfb; // fecHorAct
		__flagsMod &= (byte) 0xf7; // optimistLock
		__flagsMod &= (byte) 0xef; // idIncidencia
		__flagsMod &= (byte) 0xdf; // fecHorComentTs
		__flagsMod &= (byte) 0xbf; // codUsuComent
		__flagsMod &= (byte) 0x7f; // desComentario
	}

	protected void setModifiedFlags()
	{
		__flagsMod |= 1; // idComentario
		__flagsMod |= 2; // codUsuarioAct
		__flagsMod |= 4; // fecHorAct
		__flagsMod |= 8; // optimistLock
		__flagsMod |= 16; // idIncidencia
		__flagsMod |= 32; // fecHorComentTs
		__flagsMod |= 64; // codUsuComent
		__flagsMod |= 128; // desComentario
	}

	/**
	 * This is the SQL insert sentence that sets all the columns of the row in the database
	 */
	private static final String SQL_INSERT_ALL =
				"INSERT INTO CENOPE_ININ_COMENTARIO(ID_COMENTARIO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INCIDENCIA,FEC_HOR_COMENT_TS,COD_USU_COMENT,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

	/**
	 * This insert method sets only columns that have been modified
	 * @param _connection Connection with the database
	 * @return boolean true if it was successful
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(134);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		// For every modified attribute
		if((__flagsMod & 1) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & 2) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & 4) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & 16) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & 32) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_COMENT_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & 64) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_COMENT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if((__flagsMod & 128) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_COMENTARIO");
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

		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_COMENTARIO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// For every modified attribute
			if((__flagsMod & 1) != 0) {
				if((__flagsNul & 1) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idComentario);
				}
				iIndex++;
			}
			if((__flagsMod & 2) != 0) {
				if((__flagsNul & 2) != 0) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if((__flagsMod & 4) != 0) {
				if((__flagsNul & 4) != 0) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if((__flagsMod & 16) != 0) {
				if((__flagsNul & 16) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIncidencia);
				}
				iIndex++;
			}
			if((__flagsMod & 32) != 0) {
				if((__flagsNul & 32) != 0) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.fecHorComentTs);
				}
				iIndex++;
			}
			if((__flagsMod & 64) != 0) {
				if((__flagsNul & 64) != 0) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuComent);
				}
				iIndex++;
			}
			if((__flagsMod & 128) != 0) {
				if((__flagsNul & 128) != 0) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.desComentario);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally {
			if(ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * This insert method sets all the columns stored in the attributes.
	 * @param _connection Connection with the database
	 * @return boolean true if it was successful
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if((__flagsNul & 1) != 0) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idComentario);
			}
			iIndex++;
			if((__flagsNul & 2) != 0) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if((__flagsNul & 4) != 0) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if((__flagsNul & 16) != 0) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIncidencia);
			}
			iIndex++;
			if((__flagsNul & 32) != 0) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorComentTs.getTime()));
			}
			iIndex++;
			if((__flagsNul & 64) != 0) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuComent);
			}
			iIndex++;
			if((__flagsNul & 128) != 0) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.desComentario);
			}
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally {
			if(ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * This method updates only modified columns of the row in the database
	 * @param _connection Connection with the database
	 * @return boolean true if update was successful
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException 
	{
		StringBuffer strSet = new StringBuffer(150);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		// For every modified attribute
		if((__flagsMod & 1) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & 2) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & 4) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & 16) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & 32) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_COMENT_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & 64) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_COMENT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if((__flagsMod & 128) != 0) {
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(76 + strSet.length());
			strSentence.append("UPDATE CENOPE_ININ_COMENTARIO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COMENTARIO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// For every modified attribute
				if((__flagsMod & 1) != 0) {
					if((__flagsNul & 1) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idComentario);
					}
					iIndex++;
				}
				if((__flagsMod & 2) != 0) {
					if((__flagsNul & 2) != 0) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if((__flagsMod & 4) != 0) {
					if((__flagsNul & 4) != 0) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if((__flagsMod & 16) != 0) {
					if((__flagsNul & 16) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIncidencia);
					}
					iIndex++;
				}
				if((__flagsMod & 32) != 0) {
					if((__flagsNul & 32) != 0) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.fecHorComentTs);
					}
					iIndex++;
				}
				if((__flagsMod & 64) != 0) {
					if((__flagsNul & 64) != 0) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuComent);
					}
					iIndex++;
				}
				if((__flagsMod & 128) != 0) {
					if((__flagsNul & 128) != 0) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.desComentario);
					}
					iIndex++;
				}
				if(optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,this.idComentario);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_COMENTARIO");
				}
			}
			finally {
				if(psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * This is the delete SQL sentence of the class
	 */
	private static final String SQL_DELETE =
			"DELETE FROM CENOPE_ININ_COMENTARIO WHERE ID_COMENTARIO=? AND OPTIMIST_LOCK=?";

	/**
	 * This method deletes the row in the database, using the optimist lock column
	 * @param _connection Connection with the database
	 * @throws GcgcCorruptedRegisterException if the optimist lock of the row has changed
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException 
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idComentario);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_COMENTARIO");
			}
		}
		finally {
			if(ps != null) {
				ps.close();
			}
		}
		// The attributes are not in the table any more
		setModifiedFlags();
		return true;
	}

	/**
	 * This is the SQL sentence to search by primary key and obtain the object
	 */
	private static final String SQL_READ =
			"SELECT * FROM CENOPE_ININ_COMENTARIO WHERE ID_COMENTARIO=?";

	/**
	 * This method reads the row from the database and returns the object
	 * @param _connection Connection with the database
	 */
	public static CenopeIninComentario read(Connection _connection, long _idComentario) throws SQLException
	{
		CenopeIninComentario refCenopeIninComentario = new CenopeIninComentario();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idComentario);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCenopeIninComentario.loadResultSet(rs);
		} else {
			refCenopeIninComentario = null;
		}
		ps.close();
		return refCenopeIninComentario;
	}

	/**
	 * This method obtains the attribute values from the ResultSet received as a parameter.
	 * For any result set it is necessary to set all the columns of the statement result
	 * @param _rs ResultSet
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idComentario = _rs.getLong("ID_COMENTARIO");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 1) : (byte) (__flagsNul & 0xfe);
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 2) : (byte) (__flagsNul & 0xfd);
		if(_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 4) : (byte) (__flagsNul & 0xfb);
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 8) : (byte) (__flagsNul & 0xf7);
		this.idIncidencia = _rs.getLong("ID_INCIDENCIA");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 16) : (byte) (__flagsNul & 0xef);
		if(_rs.getTimestamp("FEC_HOR_COMENT_TS") != null) {
			this.fecHorComentTs = _rs.getTimestamp("FEC_HOR_COMENT_TS");
		} else {
			this.fecHorComentTs = null;
		}
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 32) : (byte) (__flagsNul & 0xdf);
		this.codUsuComent = _rs.getString("COD_USU_COMENT");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 64) : (byte) (__flagsNul & 0xbf);
		this.desComentario = _rs.getString("DES_COMENTARIO");
		__flagsNul = _rs.wasNull() ? (byte) (__flagsNul | 128) : (byte) (__flagsNul & 0x7f);
		resetModifiedFlags();
	}

	/**
	 * This method performs searches in the CENOPE_ININ_COMENTARIO table
	 * @param _connection Connection with the database
	 * @param _where The where SQL clause, without the WHERE word
	 * @param _sort The sort SQL clause, without the ORDER BY constant
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_ININ_COMENTARIO ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIninComentarioes = new Vector();
		while(ls_rs.next()) {
			CenopeIninComentario myCenopeIninComentario = new CenopeIninComentario();
			myCenopeIninComentario.loadResultSet(ls_rs);
			myCenopeIninComentarioes.addElement(myCenopeIninComentario);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIninComentarioes;
	}

	/**
	 * This method performs searches in the CENOPE_ININ_COMENTARIO table and returns an iterator over the results
	 * @param _connection Connection with the database
	 * @param _where The where SQL clause, without the WHERE word
	 * @param _sort The sort SQL clause, without the ORDER BY constant
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_ININ_COMENTARIO ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIninComentarioes = new SQLIterator(ls_rs);
		return itCenopeIninComentarioes;
	}

	/**
	 * This method returns the number of records matching a criteria
	 * @param _connection Connection with the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_COMENTARIO ";
		if(_where != null && _where.trim().length() > 0) {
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
	 * This method returns the sumatory of a column matching a criteria
	 * @param _connection Connection with the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_COMENTARIO ";
		if(_where != null && _where.trim().length() > 0) {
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
	 * This method returns the result of an SQL aggregate function over a column matching a criteria
	 * @param _connection Connection with the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
					String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_COMENTARIO ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if(obj_result instanceof Timestamp) {
				obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * This method returns the maximum value of a column matching a criteria
	 * @param _connection Connection with the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * This method returns the minimum value of a column matching a criteria
	 * @param _connection Connection with the database
	 * @param _where The where SQL clause, without the WHERE word
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * This method asks the sequence generator for a value for the database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO
	 * @param _connection Connection with the database
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdComentario(SequenceGeneratorManager.getInstance().getDefaultGenerator()
						.getSequence("CENOPE_SEQ_ININ_COMENTARIO",
						getClass().getName(), _connection));
	}

	/**
	 * This method asks the sequence generator for a value for the database column CENOPE_ININ_COMENTARIO.ID_COMENTARIO
	 * It uses a connection from the pool
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if(conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}


	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if(hasNext()) {
				CenopeIninComentario myCenopeIninComentario = new CenopeIninComentario();
				myCenopeIninComentario.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIninComentario;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
