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

public class CenopePadiConfigHorasfun {

	// ---------------Constants for table operations
	// ----------------------

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONFIG_HORASFUN"
			+ "(ID_PADI_CONFIG_HORASFUN,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,"
			+ "COD_EQUIPO,COD_PARAM,COD_UTILIZACION,DES_MEDIDA_OPE,"
			+ "COD_PERIODO,IND_ORIGEN,IND_HORAS_EQ,OPTIMIST_LOCK) " + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONFIG_HORASFUN "
			+ "WHERE ID_PADI_CONFIG_HORASFUN=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONFIG_HORASFUN WHERE ID_PADI_CONFIG_HORASFUN=?";

	// ----------------- Column attributes ---------------------

	/** Maps the ID_PADI_CONFIG_HORASFUN column */
	private long idPadiConfigHorasfun;

	/** Maps the COD_USUARIO_ACT column */
	private String codUsuarioAct;

	/** Maps the FEC_HOR_ACT column */
	private Date fecHorAct;

	/** Maps the OPTIMIST_LOCK column */
	private long optimistLock; // Optimistic lock

	/** Maps the COD_NODO_ASOCIADO column */
	private String codNodoAsociado;
	/** Maps the COD_EQUIPO column */
	private String codEquipo;
	/** Maps the COD_PARAM column */
	private long codParam;
	/** Maps the COD_UTILIZACION column */
	private String codUtilizacion;
	/** Maps the DES_MEDIDA_OPE column */
	private String desMedidaOpe;
	/** Maps the COD_PERIODO column */
	private long codPeriodo;
	/** Maps the IND_ORIGEN column */
	private String indOrigen;
	/** Maps the IND_HORAS_EQ column */
	private String indHorasEq;
	/**
	 * Flags that indicate which attributes are null
	 */
	private short __flagsNul = -1;

	/** Flags that indicate if the attribute must be updated */
	private short __flagsMod = 0;

	/** ----- Constructor ------------------ */
	public CenopePadiConfigHorasfun() {
	}

	// ----------------------- Getters and Setters -----------------------------

	/**
	 * Gets the attribute idPadiConfigHorasfun
	 */
	public long getIdPadiConfigHorasfun() {
		return this.idPadiConfigHorasfun;
	}

	/**
	 * Sets the attribute idPadiConfigHorasfun
	 */
	public void setIdPadiConfigHorasfun(long _idPadiConfigHorasfun) {
		this.idPadiConfigHorasfun = _idPadiConfigHorasfun;
		this.__flagsMod |= 0x0001;
		this.__flagsNul &= 0xfffeL; // XXXX XXXX XXXX XXX0
	}

	/**
	 * Sets the idPadiConfigHorasfun attribute to null
	 */
	public void setNullIdPadiConfigHorasfun() {
		this.idPadiConfigHorasfun = 0L;
		this.__flagsMod |= 0x0001;
		this.__flagsNul |= 0x0001;
	}

	/**
	 * Returns the sum of the attribute idPadiConfigHorasfun for a subset of records
	 * 
	 * @param _connection - Connection
	 * @param _where      - Where conditions
	 */
	public static double sumIdPadiConfigHorasfun(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_PADI_CONFIG_HORASFUN");
	}

	/**
	 * Returns true if the idPadiConfigHorasfun attribute is null
	 */
	public boolean isNullIdPadiConfigHorasfun() {
		return ((this.__flagsNul & 0x0001) != 0);
	}

	/**
	 * Gets the attribute codUsuarioAct
	 */
	public String getCodUsuarioAct() {
		String result = null;
		if (this.codUsuarioAct == null) {
			result = "";
		} else if (this.codUsuarioAct.equals("null")) {
			result = "";
		} else {
			result = this.codUsuarioAct;
		}
		return result;
	}

	/**
	 * Sets the attribute codUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.__flagsMod |= 0x0002;
		if (this.codUsuarioAct == null)
			this.__flagsNul |= 0x0002; // XXXX XXXX XXXX XX1X
		else
			this.__flagsNul &= 0xfffdL; // XXXX XXXX XXXX XX0X
	}

	/**
	 * Sets the codUsuarioAct attribute to null
	 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.__flagsMod |= 0x0002;
		this.__flagsNul |= 0x0002;
	}

	/**
	 * Returns true if the codUsuarioAct attribute is null
	 */
	public boolean isNullCodUsuarioAct() {
		return ((this.__flagsNul & 0x0002) != 0);
	}

	/**
	 * Gets the attribute fecHorAct
	 */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	 * Sets the attribute fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.__flagsMod |= 0x0004;
		if (this.fecHorAct == null)
			this.__flagsNul |= 0x0004; // XXXX XXXX XXXX X1XX
		else
			this.__flagsNul &= 0xfffbL; // XXXX XXXX XXXX X0XX
	}

	/**
	 * Sets the fecHorAct attribute without eliminating the time information (hours,
	 * minutes, seconds, miliseconds)
	 * 
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 0x0004;
		if (this.fecHorAct == null)
			this.__flagsNul |= 0x0004; // XXXX XXXX XXXX X1XX
		else
			this.__flagsNul &= 0xfffbL; // XXXX XXXX XXXX X0XX
	}

	/**
	 * Sets the fecHorAct attribute to null
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.__flagsMod |= 0x0004;
		this.__flagsNul |= 0x0004;
	}

	/**
	 * Returns true if the fecHorAct attribute is null
	 */
	public boolean isNullFecHorAct() {
		return ((this.__flagsNul & 0x0004) != 0);
	}

	/**
	 * Gets the attribute optimistLock
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Sets the attribute optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.__flagsMod |= 0x0008; // XXXX XXXX XXXX 1XXX
		this.__flagsNul &= 0xfff7L; // XXXX XXXX XXXX 0XXX
	}

	/**
	 * Sets the optimistLock attribute to null
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.__flagsMod |= 0x0008; // XXXX XXXX XXXX 1XXX
		this.__flagsNul |= 0x0008; // XXXX XXXX XXXX 1XXX
	}

	/**
	 * Returns the sum of the attribute optimistLock for a subset of records
	 * 
	 * @param _connection - Connection
	 * @param _where      - Where conditions
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Returns true if the optimistLock attribute is null
	 */
	public boolean isNullOptimistLock() {
		return ((this.__flagsNul & 0x0008) != 0);
	}

	/**
	 * Gets the attribute codNodoAsociado
	 */
	public String getCodNodoAsociado() {
		String result = null;
		if (this.codNodoAsociado == null) {
			result = "";
		} else if (this.codNodoAsociado.equals("null")) {
			result = "";
		} else {
			result = this.codNodoAsociado;
		}
		return result;
	}

	/**
	 * Sets the attribute codNodoAsociado
	 */
	public void setCodNodoAsociado(String _codNodoAsociado) {
		this.codNodoAsociado = _codNodoAsociado;
		this.__flagsMod |= 0x0010;
		if (this.codNodoAsociado == null)
			this.__flagsNul |= 0x0010; // XXXX XXXX XXX1 XXXX
		else
			this.__flagsNul &= 0xffefL; // XXXX XXXX XXX0 XXXX
	}

	/**
	 * Sets the codNodoAsociado attribute to null
	 */
	public void setNullCodNodoAsociado() {
		this.codNodoAsociado = null;
		this.__flagsMod |= 0x0010; // XXXX XXXX XXX1 XXXX
		this.__flagsNul |= 0x0010; // XXXX XXXX XXX1 XXXX
	}

	/**
	 * Returns true if the codNodoAsociado attribute is null
	 */
	public boolean isNullCodNodoAsociado() {
		return ((this.__flagsNul & 0x0010) != 0);
	}

	/**
	 * Gets the attribute codEquipo
	 */
	public String getCodEquipo() {
		String result = null;
		if (this.codEquipo == null) {
			result = "";
		} else if (this.codEquipo.equals("null")) {
			result = "";
		} else {
			result = this.codEquipo;
		}
		return result;
	}

	/**
	 * Sets the attribute codEquipo
	 */
	public void setCodEquipo(String _codEquipo) {
		this.codEquipo = _codEquipo;
		this.__flagsMod |= 0x0020;
		if (this.codEquipo == null)
			this.__flagsNul |= 0x0020; // XXXX XXXX XX1X XXXX
		else
			this.__flagsNul &= 0xffdfL; // XXXX XXXX XX0X XXXX
	}

	/**
	 * Sets the codEquipo attribute to null
	 */
	public void setNullCodEquipo() {
		this.codEquipo = null;
		this.__flagsMod |= 0x0020; // XXXX XXXX XX1X XXXX
		this.__flagsNul |= 0x0020; // XXXX XXXX XX1X XXXX
	}

	/**
	 * Returns true if the codEquipo attribute is null
	 */
	public boolean isNullCodEquipo() {
		return ((this.__flagsNul & 0x0020) != 0);
	}

	/**
	 * Gets the attribute codParam
	 */
	public long getCodParam() {
		return this.codParam;
	}

	/**
	 * Sets the attribute codParam
	 */
	public void setCodParam(long _codParam) {
		this.codParam = _codParam;
		this.__flagsMod |= 0x0040; // XXXX XXXX X1XX XXXX
		this.__flagsNul &= 0xffbfL; // XXXX XXXX X0XX XXXX
	}

	/**
	 * Sets the codParam attribute to null
	 */
	public void setNullCodParam() {
		this.codParam = 0L;
		this.__flagsMod |= 0x0040; // XXXX XXXX X1XX XXXX
		this.__flagsNul |= 0x0040; // XXXX XXXX X1XX XXXX
	}

	/**
	 * Returns the sum of the attribute codParam for a subset of records
	 * 
	 * @param _connection - Connection
	 * @param _where      - Where conditions
	 */
	public static double sumCodParam(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "COD_PARAM");
	}

	/**
	 * Returns true if the codParam attribute is null
	 */
	public boolean isNullCodParam() {
		return ((this.__flagsNul & 0x0040) != 0);
	}

	/**
	 * Gets the attribute codUtilizacion
	 */
	public String getCodUtilizacion() {
		String result = null;
		if (this.codUtilizacion == null) {
			result = "";
		} else if (this.codUtilizacion.equals("null")) {
			result = "";
		} else {
			result = this.codUtilizacion;
		}
		return result;
	}

	/**
	 * Sets the attribute codUtilizacion
	 */
	public void setCodUtilizacion(String _codUtilizacion) {
		this.codUtilizacion = _codUtilizacion;
		this.__flagsMod |= 0x0080;
		if (this.codUtilizacion == null)
			this.__flagsNul |= 0x0080; // XXXX XXXX 1XXX XXXX
		else
			this.__flagsNul &= 0xff7fL; // XXXX XXXX 0XXX XXXX
	}

	/**
	 * Sets the codUtilizacion attribute to null
	 */
	public void setNullCodUtilizacion() {
		this.codUtilizacion = null;
		this.__flagsMod |= 0x0080; // XXXX XXXX 1XXX XXXX
		this.__flagsNul |= 0x0080; // XXXX XXXX 1XXX XXXX
	}

	/**
	 * Returns true if the codUtilizacion attribute is null
	 */
	public boolean isNullCodUtilizacion() {
		return ((this.__flagsNul & 0x0080) != 0);
	}

	/**
	 * Gets the attribute desMedidaOpe
	 */
	public String getDesMedidaOpe() {
		String result = null;
		if (this.desMedidaOpe == null) {
			result = "";
		} else if (this.desMedidaOpe.equals("null")) {
			result = "";
		} else {
			result = this.desMedidaOpe;
		}
		return result;
	}

	/**
	 * Sets the attribute desMedidaOpe
	 */
	public void setDesMedidaOpe(String _desMedidaOpe) {
		this.desMedidaOpe = _desMedidaOpe;
		this.__flagsMod |= 0x0100;
		if (this.desMedidaOpe == null)
			this.__flagsNul |= 0x0100; // XXXX XXX1 XXXX XXXX
		else
			this.__flagsNul &= 0xfeffL; // XXXX XXX0 XXXX XXXX
	}

	/**
	 * Sets the desMedidaOpe attribute to null
	 */
	public void setNullDesMedidaOpe() {
		this.desMedidaOpe = null;
		this.__flagsMod |= 0x0100; // XXXX XXX1 XXXX XXXX
		this.__flagsNul |= 0x0100; // XXXX XXX1 XXXX XXXX
	}

	/**
	 * Returns true if the desMedidaOpe attribute is null
	 */
	public boolean isNullDesMedidaOpe() {
		return ((this.__flagsNul & 0x0100) != 0);
	}

	/**
	 * Gets the attribute codPeriodo
	 */
	public long getCodPeriodo() {
		return this.codPeriodo;
	}

	/**
	 * Sets the attribute codPeriodo
	 */
	public void setCodPeriodo(long _codPeriodo) {
		this.codPeriodo = _codPeriodo;
		this.__flagsMod |= 0x0200; // XXXX XX1X XXXX XXXX
		this.__flagsNul &= 0xfdffL; // XXXX XX0X XXXX XXXX
	}

	/**
	 * Sets the codPeriodo attribute to null
	 */
	public void setNullCodPeriodo() {
		this.codPeriodo = 0L;
		this.__flagsMod |= 0x0200; // XXXX XX1X XXXX XXXX
		this.__flagsNul |= 0x0200; // XXXX XX1X XXXX XXXX
	}

	/**
	 * Returns the sum of the attribute codPeriodo for a subset of records
	 * 
	 * @param _connection - Connection
	 * @param _where      - Where conditions
	 */
	public static double sumCodPeriodo(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "COD_PERIODO");
	}

	/**
	 * Returns true if the codPeriodo attribute is null
	 */
	public boolean isNullCodPeriodo() {
		return ((this.__flagsNul & 0x0200) != 0);
	}

	/**
	 * Gets the attribute indOrigen
	 */
	public String getIndOrigen() {
		String result = null;
		if (this.indOrigen == null) {
			result = "";
		} else if (this.indOrigen.equals("null")) {
			result = "";
		} else {
			result = this.indOrigen;
		}
		return result;
	}

	/**
	 * Sets the attribute indOrigen
	 */
	public void setIndOrigen(String _indOrigen) {
		this.indOrigen = _indOrigen;
		this.__flagsMod |= 0x0400;
		if (this.indOrigen == null)
			this.__flagsNul |= 0x0400; // XXXX X1XX XXXX XXXX
		else
			this.__flagsNul &= 0xfbffL; // XXXX X0XX XXXX XXXX
	}

	/**
	 * Sets the indOrigen attribute to null
	 */
	public void setNullIndOrigen() {
		this.indOrigen = null;
		this.__flagsMod |= 0x0400; // XXXX X1XX XXXX XXXX
		this.__flagsNul |= 0x0400; // XXXX X1XX XXXX XXXX
	}

	/**
	 * Returns true if the indOrigen attribute is null
	 */
	public boolean isNullIndOrigen() {
		return ((this.__flagsNul & 0x0400) != 0);
	}

	/**
	 * Gets the attribute indHorasEq
	 */
	public String getIndHorasEq() {
		String result = null;
		if (this.indHorasEq == null) {
			result = "";
		} else if (this.indHorasEq.equals("null")) {
			result = "";
		} else {
			result = this.indHorasEq;
		}
		return result;
	}

	/**
	 * Sets the attribute indHorasEq
	 */
	public void setIndHorasEq(String _indHorasEq) {
		this.indHorasEq = _indHorasEq;
		this.__flagsMod |= 0x0800;
		if (this.indHorasEq == null)
			this.__flagsNul |= 0x0800; // XXXX 1XXX XXXX XXXX
		else
			this.__flagsNul &= 0xf7ffL; // XXXX 0XXX XXXX XXXX
	}

	/**
	 * Sets the indHorasEq attribute to null
	 */
	public void setNullIndHorasEq() {
		this.indHorasEq = null;
		this.__flagsMod |= 0x0800; // XXXX 1XXX XXXX XXXX
		this.__flagsNul |= 0x0800; // XXXX 1XXX XXXX XXXX
	}

	/**
	 * Returns true if the indHorasEq attribute is null
	 */
	public boolean isNullIndHorasEq() {
		return ((this.__flagsNul & 0x0800) != 0);
	}
	
	public CenopePadiConfigHorasfun copy() {
		CenopePadiConfigHorasfun newObj = new CenopePadiConfigHorasfun();
		if ((this.__flagsNul & 0x0001) != 0)
			newObj.setNullIdPadiConfigHorasfun();
		else
			newObj.setIdPadiConfigHorasfun(getIdPadiConfigHorasfun());

		if ((this.__flagsNul & 0x0002) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((this.__flagsNul & 0x0004) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());

		if ((this.__flagsNul & 0x0008) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if ((this.__flagsNul & 0x0010) != 0)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		if ((this.__flagsNul & 0x0020) != 0)
			newObj.setNullCodEquipo();
		else
			newObj.setCodEquipo(getCodEquipo());
		if ((this.__flagsNul & 0x0040) != 0)
			newObj.setNullCodParam();
		else
			newObj.setCodParam(getCodParam());
		if ((this.__flagsNul & 0x0080) != 0)
			newObj.setNullCodUtilizacion();
		else
			newObj.setCodUtilizacion(getCodUtilizacion());
		if ((this.__flagsNul & 0x0100) != 0)
			newObj.setNullDesMedidaOpe();
		else
			newObj.setDesMedidaOpe(getDesMedidaOpe());
		if ((this.__flagsNul & 0x0200) != 0)
			newObj.setNullCodPeriodo();
		else
			newObj.setCodPeriodo(getCodPeriodo());
		if ((this.__flagsNul & 0x0400) != 0)
			newObj.setNullIndOrigen();
		else
			newObj.setIndOrigen(getIndOrigen());
		if ((this.__flagsNul & 0x0800) != 0)
			newObj.setNullIndHorasEq();
		else
			newObj.setIndHorasEq(getIndHorasEq());
		return newObj;
	}

	/**
	 * This method indicates to this object that the modified flags must be reset
	 */
	protected void resetModifiedFlags() {
		this.__flagsMod &= 0xfffeL; // XXXX XXXX XXXX XXX0
		this.__flagsMod &= 0xfffdL; // XXXX XXXX XXXX XX0X
		this.__flagsMod &= 0xfffbL; // XXXX XXXX XXXX X0XX
		this.__flagsMod &= 0xfff7L; // XXXX XXXX XXXX 0XXX
		this.__flagsMod &= 0xffefL; // XXXX XXXX XXX0 XXXX
		this.__flagsMod &= 0xffdfL; // XXXX XXXX XX0X XXXX
		this.__flagsMod &= 0xffbfL; // XXXX XXXX X0XX XXXX
		this.__flagsMod &= 0xff7fL; // XXXX XXXX 0XXX XXXX
		this.__flagsMod &= 0xfeffL; // XXXX XXX0 XXXX XXXX
		this.__flagsMod &= 0xfdffL; // XXXX XX0X XXXX XXXX
		this.__flagsMod &= 0xfbffL; // XXXX X0XX XXXX XXXX
		this.__flagsMod &= 0xf7ffL; // XXXX 0XXX XXXX XXXX

	}

	/**
	 * This method indicates to this object that all the fields are modified
	 */
	protected void setModifiedFlags() {
		this.__flagsMod |= 0x0001; // XXXX XXXX XXXX XXX1
		this.__flagsMod |= 0x0002; // XXXX XXXX XXXX XX1X
		this.__flagsMod |= 0x0004; // XXXX XXXX XXXX X1XX
		this.__flagsMod |= 0x0008; // XXXX XXXX XXXX 1XXX
		this.__flagsMod |= 0x0010; // XXXX XXXX XXX1 XXXX
		this.__flagsMod |= 0x0020; // XXXX XXXX XX1X XXXX
		this.__flagsMod |= 0x0040; // XXXX XXXX X1XX XXXX
		this.__flagsMod |= 0x0080; // XXXX XXXX 1XXX XXXX
		this.__flagsMod |= 0x0100; // XXXX XXX1 XXXX XXXX
		this.__flagsMod |= 0x0200; // XXXX XX1X XXXX XXXX
		this.__flagsMod |= 0x0400; // XXXX X1XX XXXX XXXX
		this.__flagsMod |= 0x0800; // XXXX 1XXX XXXX XXXX

	}

	// ---------------------------------- Transaction methods
	// -----------------------
	/**
	 * Inserts this object, using only the modified fields.
	 * 
	 * @param _connection - Connection
	 * @return - True if the insertion was successful.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
		// Not all the attributes are inserted. The filtered fields are indicated by
		// the
		// __flagsMod attribute
		StringBuffer strColumns = new StringBuffer(196);
		// Length
		// = 196 characters
		StringBuffer strValues = new StringBuffer(36);
		// Length = 36 characters
		char cFirstTime = ' ';

		if ((this.__flagsMod & 0x0001) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PADI_CONFIG_HORASFUN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0002) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0004) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0010) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NODO_ASOCIADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0020) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_EQUIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0040) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PARAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0080) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_UTILIZACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0100) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_MEDIDA_OPE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0200) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PERIODO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0400) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_ORIGEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x0800) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_HORAS_EQ");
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

		// Final sql setencia is prepared
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_CONFIG_HORASFUN(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// SQL prepared expected
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ((this.__flagsMod & 0x0001) != 0) {
				if ((this.__flagsNul & 0x0001) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idPadiConfigHorasfun);
				iIndex++;
			}
			if ((this.__flagsMod & 0x0002) != 0) {
				if ((this.__flagsNul & 0x0002) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if ((this.__flagsMod & 0x0004) != 0) {
				if ((this.__flagsNul & 0x0004) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}

			if ((this.__flagsMod & 0x0010) != 0) {
				if ((this.__flagsNul & 0x0010) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codNodoAsociado);
				iIndex++;
			}
			if ((this.__flagsMod & 0x0020) != 0) {
				if ((this.__flagsNul & 0x0020) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codEquipo);
				iIndex++;
			}
			if ((this.__flagsMod & 0x0040) != 0) {
				if ((this.__flagsNul & 0x0040) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.codParam);
				iIndex++;
			}

			if ((this.__flagsMod & 0x0080) != 0) {
				if ((this.__flagsNul & 0x0080) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUtilizacion);
				iIndex++;
			}
			if ((this.__flagsMod & 0x0100) != 0) {
				if ((this.__flagsNul & 0x0100) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.desMedidaOpe);
				iIndex++;
			}

			if ((this.__flagsMod & 0x0200) != 0) {
				if ((this.__flagsNul & 0x0200) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.codPeriodo);
				iIndex++;
			}
			if ((this.__flagsMod & 0x0400) != 0) {
				if ((this.__flagsNul & 0x0400) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.indOrigen);
				iIndex++;
			}
			if ((this.__flagsMod & 0x0800) != 0) {
				if ((this.__flagsNul & 0x0800) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.indHorasEq);
				iIndex++;
			}

			// Unique optimistic lock value
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();

		} finally {
			if (ps != null)
				ps.close();
		}
		// Reset modified flags
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts this object
	 * 
	 * @param _connection - Connection
	 * @return - True if the insertion was successful.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {
		// SQL prepared expected
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((this.__flagsNul & 0x0001) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idPadiConfigHorasfun);
			iIndex++;

			if ((this.__flagsNul & 0x0002) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if ((this.__flagsNul & 0x0004) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if ((this.__flagsNul & 0x0010) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codNodoAsociado);
			iIndex++;
			if ((this.__flagsNul & 0x0020) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codEquipo);
			iIndex++;
			if ((this.__flagsNul & 0x0040) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.codParam);
			iIndex++;
			if ((this.__flagsNul & 0x0080) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUtilizacion);
			iIndex++;
			if ((this.__flagsNul & 0x0100) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.desMedidaOpe);
			iIndex++;
			if ((this.__flagsNul & 0x0200) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.codPeriodo);
			iIndex++;
			if ((this.__flagsNul & 0x0400) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.indOrigen);
			iIndex++;
			if ((this.__flagsNul & 0x0800) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.indHorasEq);
			iIndex++;

			// Unique optimistic lock value
			ps.setLong(iIndex, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Reset modified flags
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Updates this object
	 * 
	 * @param _connection - Connection
	 * @return - True if the operation was successful
	 */
	public boolean update(Connection _connection)
			throws java.sql.SQLException, GcgcCorruptedRegisterException {
		// Not all the attributes are updated. The filtered fields are indicated
		// by the __flagsMod attribute
		StringBuffer strSet = new StringBuffer(220);
		// Length
		// = 220 characters
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;

		if ((this.__flagsMod & 0x0001) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_PADI_CONFIG_HORASFUN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((this.__flagsMod & 0x0002) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0004) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0010) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0020) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_EQUIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0040) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_PARAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0080) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_UTILIZACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0100) != 0) {
			strSet.append(cFirstTime);
			strSet.append("DES_MEDIDA_OPE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0200) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_PERIODO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0400) != 0) {
			strSet.append(cFirstTime);
			strSet.append("IND_ORIGEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x0800) != 0) {
			strSet.append(cFirstTime);
			strSet.append("IND_HORAS_EQ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			// An update statement is done only when there are columns to update
			// Final setencia is prepared
			StringBuffer strSentence = new StringBuffer(67 + 24 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_CONFIG_HORASFUN SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PADI_CONFIG_HORASFUN=? AND OPTIMIST_LOCK=?");

			// SQL prepared update expected
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if ((this.__flagsMod & 0x0001) != 0) {
					if ((this.__flagsNul & 0x0001) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idPadiConfigHorasfun);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0002) != 0) {
					if ((this.__flagsNul & 0x0002) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0004) != 0) {
					if ((this.__flagsNul & 0x0004) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if ((this.__flagsMod & 0x0010) != 0) {
					if ((this.__flagsNul & 0x0010) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codNodoAsociado);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0020) != 0) {
					if ((this.__flagsNul & 0x0020) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codEquipo);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0040) != 0) {
					if ((this.__flagsNul & 0x0040) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.codParam);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0080) != 0) {
					if ((this.__flagsNul & 0x0080) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUtilizacion);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0100) != 0) {
					if ((this.__flagsNul & 0x0100) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.desMedidaOpe);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0200) != 0) {
					if ((this.__flagsNul & 0x0200) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.codPeriodo);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0400) != 0) {
					if ((this.__flagsNul & 0x0400) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.indOrigen);
					iIndex++;
				}
				if ((this.__flagsMod & 0x0800) != 0) {
					if ((this.__flagsNul & 0x0800) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.indHorasEq);
					iIndex++;
				}
				if (this.optimistLock < 99L)
					lNextOptimistLock = this.optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idPadiConfigHorasfun);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					// No rows updated: corrupted register
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_HORASFUN");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			this.setOptimistLock(lNextOptimistLock);
			// Reset modified flags
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes this object
	 * 
	 * @param _connection - Connection
	 * @return - True if the operation was successful
	 */
	public boolean delete(Connection _connection)
			throws java.sql.SQLException, GcgcCorruptedRegisterException {
		// DELETE sentence is prepared
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idPadiConfigHorasfun);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0) {
				// No rows updated: corrupted register
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_HORASFUN");
			}
		} finally {
			if (ps != null)
				ps.close();
		}

		// All fields new
		setModifiedFlags();
		return true;

	}

	/**
	 * This method read the object from the database, with the specific key value
	 * 
	 * @param _idPadiConfigHorasfun: value of the field ID_PADI_CONFIG_HORASFUN
	 * @return - The object read or null if there are no registers with specific key
	 * @param _connection - Connection.
	 */
	public static CenopePadiConfigHorasfun read(Connection _connection,
			long _idPadiConfigHorasfun) throws java.sql.SQLException {
		CenopePadiConfigHorasfun refCenopePadiConfigHorasfun = new CenopePadiConfigHorasfun();
		// Register search is performed
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPadiConfigHorasfun);
		iIndex++;
		// A result set is obtained
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePadiConfigHorasfun.loadResultSet(rs);
		} else {
			refCenopePadiConfigHorasfun = null;
		}
		ps.close();
		return refCenopePadiConfigHorasfun;
	}

	/**
	 * @See IPersistentObject
	 * @param _rs - ResultSet
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		this.idPadiConfigHorasfun = _rs.getLong("ID_PADI_CONFIG_HORASFUN");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0001 : this.__flagsNul & 0xfffeL);
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0002 : this.__flagsNul & 0xfffdL);

		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); // Conversion to Date
		else
			this.fecHorAct = null;
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0004 : this.__flagsNul & 0xfffbL);
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0008 : this.__flagsNul & 0xfff7L);

		this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0010 : this.__flagsNul & 0xffefL);
		this.codEquipo = _rs.getString("COD_EQUIPO");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0020 : this.__flagsNul & 0xffdfL);
		this.codParam = _rs.getLong("COD_PARAM");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0040 : this.__flagsNul & 0xffbfL);
		this.codUtilizacion = _rs.getString("COD_UTILIZACION");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0080 : this.__flagsNul & 0xff7fL);
		this.desMedidaOpe = _rs.getString("DES_MEDIDA_OPE");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0100 : this.__flagsNul & 0xfeffL);
		this.codPeriodo = _rs.getLong("COD_PERIODO");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0200 : this.__flagsNul & 0xfdffL);
		this.indOrigen = _rs.getString("IND_ORIGEN");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0400 : this.__flagsNul & 0xfbffL);
		this.indHorasEq = _rs.getString("IND_HORAS_EQ");
		this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 0x0800 : this.__flagsNul & 0xf7ffL);

		// The modification flags are reset
		this.resetModifiedFlags();
	}

	/**
	 * Search by criteria of the entity. See search format in
	 * IPersistentObject.search
	 * 
	 * @return - Vector with the results
	 * @param _where      - Select string sentence
	 * @param _sort       - Sort string sentence
	 * @param _connection - Connection to the database
	 */
	public static java.util.Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADI_CONFIG_HORASFUN ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		//Get a read only statement
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePadiConfigHorasfunes = new Vector();
		while (ls_rs.next()) {
			CenopePadiConfigHorasfun myCenopePadiConfigHorasfun = new CenopePadiConfigHorasfun();
			myCenopePadiConfigHorasfun.loadResultSet(ls_rs);
			myCenopePadiConfigHorasfunes.addElement(myCenopePadiConfigHorasfun);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopePadiConfigHorasfunes;
	}

	/**
	 * Search by criteria of the entity, resulting in an iterator. See search format in
	 * IPersistentObject.search
	 * 
	 * @return - Iterator with the results
	 * @param _where      - Select string sentence
	 * @param _sort       - Sort string sentence
	 * @param _connection - Connection to the database
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PADI_CONFIG_HORASFUN ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		//Get a read only statement
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePadiConfigHorasfunes = new SQLIterator(ls_rs);
		// the result set is not closed because it is used in the iterator
		return itCenopePadiConfigHorasfunes;
	}

	/**
	 * @See IPersistentObject
	 * @param _where      - Where conditions
	 * @param _connection - Connection to the database
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONFIG_HORASFUN ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		//Get a read only statement
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Not exported. It returns the sum of the column for a subset
	 * given by a criteria
	 * 
	 * @param _columnName - Name of the column
	 * @param _where      - Where conditions
	 * @param _connection - Connection to the database
	 */

	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_PADI_CONFIG_HORASFUN ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		//Get a read only statement
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Not exported. It returns the function _function(columnName) for a subset
	 * given by a criteria
	 * 
	 * @param _columnName - Name of the attribute
	 * @param _where      - Where conditions
	 * @param _connection - Connection to the database
	 * @param _function   - Aggregate function applied to the column
	 * @return - The result of applaying the function
	 */

	private static Object functionByCriteria(Connection _connection, String _where,
			String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_PADI_CONFIG_HORASFUN ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		//Get a read only statement
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * @See IPersistentObject
	 */
	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * @See IPersistentObject
	 */
	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * This method obtains a new unique identifier from a sequence defined for this
	 * table
	 * 
	 * @param _connection - Connection to the database
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {

		// ----------------------- putting sequence value to attribute
		// ---------------------- */
		this.setIdPadiConfigHorasfun(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_PADI_CONFIG_HORASFU", this.getClass().getName(), _connection));
	}

	/**
	 * @See IPersistentObject
	 */
	public void newId() throws java.sql.SQLException {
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
	 * Class SQLIterator. This class iterates over the registers of a
	 * ResultSet
	 * 
	 */
	protected static class SQLIterator implements ISQLIterator {

		// Result set of the search
		ResultSet rs;
		// Indicates if there are more elements in the result set
		boolean ne;

		/*
		 * Constructor of the class. Gets a ResultSet as a parameter
		 * 
		 * @param _rs - ResultSet
		 */
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/*
		 * @see ISQLIterator
		 */
		@Override
		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

		/*
		 * @see ISQLIterator
		 */
		public Object next() throws java.sql.SQLException {
			Object obj;
			if (hasNext()) {
				// Next object is generated using the data of the register
				CenopePadiConfigHorasfun myCenopePadiConfigHorasfun = new CenopePadiConfigHorasfun();
				myCenopePadiConfigHorasfun.loadResultSet(rs);
				obj = myCenopePadiConfigHorasfun;
				// There is a movement to the next register obtained in the result set
				ne = rs.next();
			} else {
				throw new NoSuchElementException();
			}
			return obj;
		}

		/**
		 * @See ISQLIterator
		 */
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
