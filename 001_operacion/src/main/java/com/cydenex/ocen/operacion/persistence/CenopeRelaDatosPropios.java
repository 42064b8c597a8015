/*
 * Maps one row of table CENOPE_RELA_DATOS_PROPIOS to an object and moves it to and from the
 * database through JDBC. Each column is held as a value plus a null flag and a modified flag.
 * Setters raise the modified flag, and insert and update write only flagged columns, then clear
 * all flags. Updates and deletes match on the key and the OPTIMIST_LOCK counter, which insert sets
 * to 1 and update advances, so a row changed by another writer since it was read is rejected with
 * GcgcCorruptedRegisterException. Static helpers read by key, search, count, sum and take MAX or
 * MIN using caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A freshly constructed instance has every column null and nothing modified, so calling insert on
 * it straight away writes only OPTIMIST_LOCK.
 */
public class CenopeRelaDatosPropios {
	/**
	 * This column order fixes the parameter order that insertAll binds: twenty placeholders, with
	 * the key first and OPTIMIST_LOCK last. Adding a column means changing this list and that
	 * binding sequence together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_DATOS_PROPIOS(ID_RELA_DATOS_PROPIOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_RELA_EV_ACT,NUM_ORDEN,DES_CAMPO_PROPIO,COD_TIPO_CAMPO,COD_UNIDAD,COD_TIPO_ENUM,IND_DESCRIPCION,IND_OBLIGATORIO,IND_CODIGO,IND_INI_EST,VALIDA_FECHA,IN_REPERIBILITA,NAME_SGM,IND_MODIF_SAP,IND_FILTRAR,ORDEN_DEPENDIENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on key and lock value together. Zero affected rows means the row is gone or its lock
	 * has moved since this object last read or wrote it.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_DATOS_PROPIOS WHERE ID_RELA_DATOS_PROPIOS=? AND OPTIMIST_LOCK=?";
	/**
	 * Single-row lookup by key; read loads the first row returned, if there is one.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_DATOS_PROPIOS WHERE ID_RELA_DATOS_PROPIOS=?";

	/**
	 * Every column follows the same three-field pattern: the value, a null flag that starts true,
	 * and a modified flag that starts false. Getters return the plain value even when the null
	 * flag is set (0, false or null), so callers must check isNullX to tell a stored zero from SQL
	 * NULL.
	 */
	private long idRelaDatosPropios;
	private boolean idRelaDatosPropiosNull = true;
	private boolean idRelaDatosPropiosModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Version counter for optimistic locking: insert sets it to 1 and each successful update
	 * advances it, wrapping from 99 back to 1. Its modified flag is never consulted by insert or
	 * update, which always write this column themselves.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idRelaEvAct;
	private boolean idRelaEvActNull = true;
	private boolean idRelaEvActModified = false;

	private long numOrden;
	private boolean numOrdenNull = true;
	private boolean numOrdenModified = false;

	private String desCampoPropio;
	private boolean desCampoPropioNull = true;
	private boolean desCampoPropioModified = false;

	private String codTipoCampo;
	private boolean codTipoCampoNull = true;
	private boolean codTipoCampoModified = false;

	private String codUnidad;
	private boolean codUnidadNull = true;
	private boolean codUnidadModified = false;

	private String codTipoEnum;
	private boolean codTipoEnumNull = true;
	private boolean codTipoEnumModified = false;

	private boolean indDescripcion;
	private boolean indDescripcionNull = true;
	private boolean indDescripcionModified = false;

	private boolean indObligatorio;
	private boolean indObligatorioNull = true;
	private boolean indObligatorioModified = false;

	private boolean indCodigo;
	private boolean indCodigoNull = true;
	private boolean indCodigoModified = false;

	/**
	 * Unlike the neighbouring ind columns, this one is held, bound and read as a long rather than
	 * as a 1/0 boolean.
	 */
	private long indIniEst;
	private boolean indIniEstNull = true;
	private boolean indIniEstModified = false;

	private boolean validaFecha;
	private boolean validaFechaNull = true;
	private boolean validaFechaModified = false;

	private boolean inReperibilita;
	private boolean inReperibilitaNull = true;
	private boolean inReperibilitaModified = false;

	private String nameSgm;
	private boolean nameSgmNull = true;
	private boolean nameSgmModified = false;

	private boolean indModifSap;
	private boolean indModifSapNull = true;
	private boolean indModifSapModified = false;

	private boolean indFiltrar;
	private boolean indFiltrarNull = true;
	private boolean indFiltrarModified = false;

	private long ordenDependiente;
	private boolean ordenDependienteNull = true;
	private boolean ordenDependienteModified = false;

	public long getIdRelaDatosPropios() {
		return this.idRelaDatosPropios;
	}

	/**
	 * Clears the null flag and marks the column, so the next insert or update includes it; newId
	 * also sets the key through this method.
	 */
	public void setIdRelaDatosPropios(long _idRelaDatosPropios) {
		this.idRelaDatosPropios = _idRelaDatosPropios;
		idRelaDatosPropiosModified = true;
		idRelaDatosPropiosNull = false;
	}

	/**
	 * Records SQL NULL: the value is zeroed, and because the column is marked modified, insert or
	 * update binds NULL for it rather than leaving it out.
	 */
	public void setNullIdRelaDatosPropios() {
		this.idRelaDatosPropios = 0;
		idRelaDatosPropiosModified = true;
		idRelaDatosPropiosNull = true;
	}

	/**
	 * Static and independent of any instance: it runs SELECT SUM over the key column with the
	 * caller's WHERE text. See sumByCriteria for how an empty match comes back.
	 */
	public static double sumIdRelaDatosPropios(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_DATOS_PROPIOS");
	}

	public boolean isNullIdRelaDatosPropios() {
		return this.idRelaDatosPropiosNull;
	}

	/**
	 * Hides both Java null and the literal text "null" behind an empty string. An empty result can
	 * therefore mean null, "null" or "", and isNullCodUsuarioAct is the only way to test for NULL.
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null)
			return "";
		if (this.codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}

	/**
	 * The null flag follows the argument, so passing null behaves like setNullCodUsuarioAct, and
	 * the column is still marked for writing.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	 * Stores the value after passing it through SQLLanguageHelper.simpleDateWithoutTime. The null
	 * flag is taken from that result, not from the argument.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Stores the date exactly as given, with no SQLLanguageHelper step; copy uses this so a
	 * duplicate keeps the same millisecond value.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Normally left to insert and update. A caller setting it by hand changes which row version
	 * update and delete will match.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	public long getIdRelaEvAct() {
		return this.idRelaEvAct;
	}

	public void setIdRelaEvAct(long _idRelaEvAct) {
		this.idRelaEvAct = _idRelaEvAct;
		idRelaEvActModified = true;
		idRelaEvActNull = false;
	}

	public void setNullIdRelaEvAct() {
		this.idRelaEvAct = 0;
		idRelaEvActModified = true;
		idRelaEvActNull = true;
	}

	public static double sumIdRelaEvAct(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
	}

	public boolean isNullIdRelaEvAct() {
		return this.idRelaEvActNull;
	}

	public long getNumOrden() {
		return this.numOrden;
	}

	public void setNumOrden(long _numOrden) {
		this.numOrden = _numOrden;
		numOrdenModified = true;
		numOrdenNull = false;
	}

	public void setNullNumOrden() {
		this.numOrden = 0;
		numOrdenModified = true;
		numOrdenNull = true;
	}

	public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_ORDEN");
	}

	public boolean isNullNumOrden() {
		return this.numOrdenNull;
	}

	public String getDesCampoPropio() {
		if (this.desCampoPropio == null)
			return "";
		if (this.desCampoPropio.equals("null"))
			return "";
		return this.desCampoPropio;
	}

	public void setDesCampoPropio(String _desCampoPropio) {
		this.desCampoPropio = _desCampoPropio;
		desCampoPropioModified = true;
		desCampoPropioNull = (this.desCampoPropio == null);
	}

	public void setNullDesCampoPropio() {
		this.desCampoPropio = null;
		desCampoPropioModified = true;
		desCampoPropioNull = true;
	}

	public boolean isNullDesCampoPropio() {
		return this.desCampoPropioNull;
	}

	public String getCodTipoCampo() {
		if (this.codTipoCampo == null)
			return "";
		if (this.codTipoCampo.equals("null"))
			return "";
		return this.codTipoCampo;
	}

	public void setCodTipoCampo(String _codTipoCampo) {
		this.codTipoCampo = _codTipoCampo;
		codTipoCampoModified = true;
		codTipoCampoNull = (this.codTipoCampo == null);
	}

	public void setNullCodTipoCampo() {
		this.codTipoCampo = null;
		codTipoCampoModified = true;
		codTipoCampoNull = true;
	}

	public boolean isNullCodTipoCampo() {
		return this.codTipoCampoNull;
	}

	public String getCodUnidad() {
		if (this.codUnidad == null)
			return "";
		if (this.codUnidad.equals("null"))
			return "";
		return this.codUnidad;
	}

	public void setCodUnidad(String _codUnidad) {
		this.codUnidad = _codUnidad;
		codUnidadModified = true;
		codUnidadNull = (this.codUnidad == null);
	}

	public void setNullCodUnidad() {
		this.codUnidad = null;
		codUnidadModified = true;
		codUnidadNull = true;
	}

	public boolean isNullCodUnidad() {
		return this.codUnidadNull;
	}

	public String getCodTipoEnum() {
		if (this.codTipoEnum == null)
			return "";
		if (this.codTipoEnum.equals("null"))
			return "";
		return this.codTipoEnum;
	}

	public void setCodTipoEnum(String _codTipoEnum) {
		this.codTipoEnum = _codTipoEnum;
		codTipoEnumModified = true;
		codTipoEnumNull = (this.codTipoEnum == null);
	}

	public void setNullCodTipoEnum() {
		this.codTipoEnum = null;
		codTipoEnumModified = true;
		codTipoEnumNull = true;
	}

	public boolean isNullCodTipoEnum() {
		return this.codTipoEnumNull;
	}

	/**
	 * Returns false both for a stored 0 and for NULL; isNullIndDescripcion tells the two apart.
	 */
	public boolean getIndDescripcion() {
		return this.indDescripcion;
	}

	public void setIndDescripcion(boolean _indDescripcion) {
		this.indDescripcion = _indDescripcion;
		indDescripcionModified = true;
		indDescripcionNull = false;
	}

	public void setNullIndDescripcion() {
		this.indDescripcion = false;
		indDescripcionModified = true;
		indDescripcionNull = true;
	}

	/**
	 * The column is written as 1 or 0, so this sum counts matching rows with the flag set. For
	 * rows holding 1, 0 and 1 it returns 2.0, and NULL rows are ignored by SUM.
	 */
	public static double sumIndDescripcion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_DESCRIPCION");
	}

	public boolean isNullIndDescripcion() {
		return this.indDescripcionNull;
	}

	public boolean getIndObligatorio() {
		return this.indObligatorio;
	}

	public void setIndObligatorio(boolean _indObligatorio) {
		this.indObligatorio = _indObligatorio;
		indObligatorioModified = true;
		indObligatorioNull = false;
	}

	public void setNullIndObligatorio() {
		this.indObligatorio = false;
		indObligatorioModified = true;
		indObligatorioNull = true;
	}

	public static double sumIndObligatorio(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
	}

	public boolean isNullIndObligatorio() {
		return this.indObligatorioNull;
	}

	public boolean getIndCodigo() {
		return this.indCodigo;
	}

	public void setIndCodigo(boolean _indCodigo) {
		this.indCodigo = _indCodigo;
		indCodigoModified = true;
		indCodigoNull = false;
	}

	public void setNullIndCodigo() {
		this.indCodigo = false;
		indCodigoModified = true;
		indCodigoNull = true;
	}

	public static double sumIndCodigo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_CODIGO");
	}

	public boolean isNullIndCodigo() {
		return this.indCodigoNull;
	}

	public long getIndIniEst() {
		return this.indIniEst;
	}

	public void setIndIniEst(long _indIniEst) {
		this.indIniEst = _indIniEst;
		indIniEstModified = true;
		indIniEstNull = false;
	}

	public void setNullIndIniEst() {
		this.indIniEst = 0;
		indIniEstModified = true;
		indIniEstNull = true;
	}

	public static double sumIndIniEst(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_INI_EST");
	}

	public boolean isNullIndIniEst() {
		return this.indIniEstNull;
	}

	public boolean getValidaFecha() {
		return this.validaFecha;
	}

	public void setValidaFecha(boolean _validaFecha) {
		this.validaFecha = _validaFecha;
		validaFechaModified = true;
		validaFechaNull = false;
	}

	public void setNullValidaFecha() {
		this.validaFecha = false;
		validaFechaModified = true;
		validaFechaNull = true;
	}

	public static double sumValidaFecha(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "VALIDA_FECHA");
	}

	public boolean isNullValidaFecha() {
		return this.validaFechaNull;
	}

	public boolean getInReperibilita() {
		return this.inReperibilita;
	}

	public void setInReperibilita(boolean _inReperibilita) {
		this.inReperibilita = _inReperibilita;
		inReperibilitaModified = true;
		inReperibilitaNull = false;
	}

	public void setNullInReperibilita() {
		this.inReperibilita = false;
		inReperibilitaModified = true;
		inReperibilitaNull = true;
	}

	public static double sumInReperibilita(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IN_REPERIBILITA");
	}

	public boolean isNullInReperibilita() {
		return this.inReperibilitaNull;
	}

	/**
	 * Same empty-string mapping as the other string getters: null and the text "null" both come
	 * back as "".
	 */
	public String getNameSgm() {
		if (this.nameSgm == null)
			return "";
		if (this.nameSgm.equals("null"))
			return "";
		return this.nameSgm;
	}

	public void setNameSgm(String _nameSgm) {
		this.nameSgm = _nameSgm;
		nameSgmModified = true;
		nameSgmNull = (this.nameSgm == null);
	}

	public void setNullNameSgm() {
		this.nameSgm = null;
		nameSgmModified = true;
		nameSgmNull = true;
	}

	public boolean isNullNameSgm() {
		return this.nameSgmNull;
	}

	public boolean getIndModifSap() {
		return this.indModifSap;
	}

	public void setIndModifSap(boolean _indModifSap) {
		this.indModifSap = _indModifSap;
		indModifSapModified = true;
		indModifSapNull = false;
	}

	public void setNullIndModifSap() {
		this.indModifSap = false;
		indModifSapModified = true;
		indModifSapNull = true;
	}

	public static double sumIndModifSap(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_MODIF_SAP");
	}

	public boolean isNullIndModifSap() {
		return this.indModifSapNull;
	}

	public boolean getIndFiltrar() {
		return this.indFiltrar;
	}

	public void setIndFiltrar(boolean _indFiltrar) {
		this.indFiltrar = _indFiltrar;
		indFiltrarModified = true;
		indFiltrarNull = false;
	}

	public void setNullIndFiltrar() {
		this.indFiltrar = false;
		indFiltrarModified = true;
		indFiltrarNull = true;
	}

	public static double sumIndFiltrar(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_FILTRAR");
	}

	public boolean isNullIndFiltrar() {
		return this.indFiltrarNull;
	}

	public long getOrdenDependiente() {
		return this.ordenDependiente;
	}

	public void setOrdenDependiente(long _ordenDependiente) {
		this.ordenDependiente = _ordenDependiente;
		ordenDependienteModified = true;
		ordenDependienteNull = false;
	}

	public void setNullOrdenDependiente() {
		this.ordenDependiente = 0;
		ordenDependienteModified = true;
		ordenDependienteNull = true;
	}

	public static double sumOrdenDependiente(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ORDEN_DEPENDIENTE");
	}

	public boolean isNullOrdenDependiente() {
		return this.ordenDependienteNull;
	}

	/**
	 * Builds a new instance column by column through the public setters, so every column on the
	 * copy is marked modified, whether null or not, and inserting the copy writes all columns.
	 * String columns are copied through their getters, so a value stored as the text "null"
	 * arrives in the copy as an empty string with the null flag cleared.
	 */
	public CenopeRelaDatosPropios copy() {
		CenopeRelaDatosPropios newObj = new CenopeRelaDatosPropios();
		if (this.idRelaDatosPropiosNull) {
			newObj.setNullIdRelaDatosPropios();
		} else {
			newObj.setIdRelaDatosPropios(getIdRelaDatosPropios());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// Uses the Extended setter so the date is not passed through SQLLanguageHelper a
			// second time.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (this.idRelaEvActNull) {
			newObj.setNullIdRelaEvAct();
		} else {
			newObj.setIdRelaEvAct(getIdRelaEvAct());
		}
		if (this.numOrdenNull) {
			newObj.setNullNumOrden();
		} else {
			newObj.setNumOrden(getNumOrden());
		}
		if (this.desCampoPropioNull) {
			newObj.setNullDesCampoPropio();
		} else {
			newObj.setDesCampoPropio(getDesCampoPropio());
		}
		if (this.codTipoCampoNull) {
			newObj.setNullCodTipoCampo();
		} else {
			newObj.setCodTipoCampo(getCodTipoCampo());
		}
		if (this.codUnidadNull) {
			newObj.setNullCodUnidad();
		} else {
			newObj.setCodUnidad(getCodUnidad());
		}
		if (this.codTipoEnumNull) {
			newObj.setNullCodTipoEnum();
		} else {
			newObj.setCodTipoEnum(getCodTipoEnum());
		}
		if (this.indDescripcionNull) {
			newObj.setNullIndDescripcion();
		} else {
			newObj.setIndDescripcion(getIndDescripcion());
		}
		if (this.indObligatorioNull) {
			newObj.setNullIndObligatorio();
		} else {
			newObj.setIndObligatorio(getIndObligatorio());
		}
		if (this.indCodigoNull) {
			newObj.setNullIndCodigo();
		} else {
			newObj.setIndCodigo(getIndCodigo());
		}
		if (this.indIniEstNull) {
			newObj.setNullIndIniEst();
		} else {
			newObj.setIndIniEst(getIndIniEst());
		}
		if (this.validaFechaNull) {
			newObj.setNullValidaFecha();
		} else {
			newObj.setValidaFecha(getValidaFecha());
		}
		if (this.inReperibilitaNull) {
			newObj.setNullInReperibilita();
		} else {
			newObj.setInReperibilita(getInReperibilita());
		}
		if (this.nameSgmNull) {
			newObj.setNullNameSgm();
		} else {
			newObj.setNameSgm(getNameSgm());
		}
		if (this.indModifSapNull) {
			newObj.setNullIndModifSap();
		} else {
			newObj.setIndModifSap(getIndModifSap());
		}
		if (this.indFiltrarNull) {
			newObj.setNullIndFiltrar();
		} else {
			newObj.setIndFiltrar(getIndFiltrar());
		}
		if (this.ordenDependienteNull) {
			newObj.setNullOrdenDependiente();
		} else {
			newObj.setOrdenDependiente(getOrdenDependiente());
		}
		return newObj;
	}

	/**
	 * Called after loadResultSet, insert, insertAll and a successful update, so the object then
	 * counts as matching its row. An update made afterwards with no setter calls writes nothing.
	 */
	protected void resetModifiedFlags() {
		idRelaDatosPropiosModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idRelaEvActModified = false;
		numOrdenModified = false;
		desCampoPropioModified = false;
		codTipoCampoModified = false;
		codUnidadModified = false;
		codTipoEnumModified = false;
		indDescripcionModified = false;
		indObligatorioModified = false;
		indCodigoModified = false;
		indIniEstModified = false;
		validaFechaModified = false;
		inReperibilitaModified = false;
		nameSgmModified = false;
		indModifSapModified = false;
		indFiltrarModified = false;
		ordenDependienteModified = false;
	}

	/**
	 * Marks every column as changed. delete calls this so that inserting the same object again
	 * writes all of its columns, nulls included.
	 */
	protected void setModifiedFlags() {
		idRelaDatosPropiosModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idRelaEvActModified = true;
		numOrdenModified = true;
		desCampoPropioModified = true;
		codTipoCampoModified = true;
		codUnidadModified = true;
		codTipoEnumModified = true;
		indDescripcionModified = true;
		indObligatorioModified = true;
		indCodigoModified = true;
		indIniEstModified = true;
		validaFechaModified = true;
		inReperibilitaModified = true;
		nameSgmModified = true;
		indModifSapModified = true;
		indFiltrarModified = true;
		ordenDependienteModified = true;
	}

	/**
	 * Writes only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
	 * written as 1. Unflagged columns are left out of the statement entirely, so the database
	 * decides their value. On success the object's lock becomes 1 and all modified flags are
	 * cleared. The only return is true; failures surface as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Building the prepared sentence
		StringBuffer strColumns = new StringBuffer(17 * 19);
		StringBuffer strValues = new StringBuffer(20 * 3);
		// Separator trick: the first column gets a leading space and every later one a comma. With
		// only the key and NUM_ORDEN set, strColumns ends up as '
		// "ID_RELA_DATOS_PROPIOS","NUM_ORDEN","OPTIMIST_LOCK"' and strValues as ' ?,?,?'.
		char cFirstTime = ' ';
		if (idRelaDatosPropiosModified) {
			strColumns.append(cFirstTime);
			// Column names are emitted as double-quoted identifiers, so their uppercase spelling
			// must match the table definition exactly.
			strColumns.append("\"");
			strColumns.append("ID_RELA_DATOS_PROPIOS");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("FEC_HOR_ACT");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (idRelaEvActModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_RELA_EV_ACT");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (numOrdenModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("NUM_ORDEN");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (desCampoPropioModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("DES_CAMPO_PROPIO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (codTipoCampoModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("COD_TIPO_CAMPO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (codUnidadModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("COD_UNIDAD");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (codTipoEnumModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("COD_TIPO_ENUM");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (indDescripcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("IND_DESCRIPCION");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (indObligatorioModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("IND_OBLIGATORIO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (indCodigoModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("IND_CODIGO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (indIniEstModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("IND_INI_EST");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (validaFechaModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("VALIDA_FECHA");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (inReperibilitaModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("IN_REPERIBILITA");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (nameSgmModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("NAME_SGM");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (indModifSapModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("IND_MODIF_SAP");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (indFiltrarModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("IND_FILTRAR");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if (ordenDependienteModified) {
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ORDEN_DEPENDIENTE");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the statement stays valid even when no
		// column was modified; the column list is then just that one name.
		strColumns.append(cFirstTime);
		strColumns.append("\"");
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append("\"");
		strValues.append(cFirstTime);
		strValues.append("?");
		cFirstTime = ',';
		// The initial capacity is only a sizing hint; StringBuffer grows as the text is appended.
		StringBuffer strSentence = new StringBuffer(21 + 2 + 2 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_DATOS_PROPIOS");
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES ");
		strSentence.append("(");
		strSentence.append(strValues);
		strSentence.append(")");
		// End building the prepared sentence
		// Executing the sentence
		PreparedStatement ps = null;
		// Parameter positions must follow the same column order and the same flag tests as the
		// building code above. Binding a column that was not listed, or skipping one that was,
		// shifts every later index.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idRelaDatosPropiosModified) {
				if (this.idRelaDatosPropiosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idRelaDatosPropios);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// The date is bound as a Timestamp built from its milliseconds, so whatever
					// time part the stored value carries is sent along. Which setter filled the
					// field decides what that time part is.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idRelaEvActModified) {
				if (this.idRelaEvActNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idRelaEvAct);
				}
				iIndex++;
			}
			if (numOrdenModified) {
				if (this.numOrdenNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.numOrden);
				}
				iIndex++;
			}
			if (desCampoPropioModified) {
				if (this.desCampoPropioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.desCampoPropio);
				}
				iIndex++;
			}
			if (codTipoCampoModified) {
				if (this.codTipoCampoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codTipoCampo);
				}
				iIndex++;
			}
			if (codUnidadModified) {
				if (this.codUnidadNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUnidad);
				}
				iIndex++;
			}
			if (codTipoEnumModified) {
				if (this.codTipoEnumNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codTipoEnum);
				}
				iIndex++;
			}
			if (indDescripcionModified) {
				// Booleans are stored numerically: NULL when the null flag is set, otherwise 1 for
				// true and 0 for false.
				if (this.indDescripcionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (this.indDescripcion)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indObligatorioModified) {
				if (this.indObligatorioNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (this.indObligatorio)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indCodigoModified) {
				if (this.indCodigoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (this.indCodigo)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indIniEstModified) {
				if (this.indIniEstNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.indIniEst);
				}
				iIndex++;
			}
			if (validaFechaModified) {
				if (this.validaFechaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (this.validaFecha)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (inReperibilitaModified) {
				if (this.inReperibilitaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (this.inReperibilita)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (nameSgmModified) {
				if (this.nameSgmNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.nameSgm);
				}
				iIndex++;
			}
			if (indModifSapModified) {
				if (this.indModifSapNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (this.indModifSap)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (indFiltrarModified) {
				if (this.indFiltrarNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else if (this.indFiltrar)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (ordenDependienteModified) {
				if (this.ordenDependienteNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.ordenDependiente);
				}
				iIndex++;
			}
			// Add the optimist lock
			ps.setLong(iIndex, 1);
			// The object's lock is set to match the bound value before execution. If executeUpdate
			// then throws, the object already holds 1 while its modified flags stay set.
			setOptimistLock(1);
			// End add the optimist lock
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				// Closed in finally so the statement is released whether or not execution throws.
				ps.close();
			}
		}
		// End executing the sentence
		// Resetting the modified flags
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column regardless of the modified flags, using the fixed SQL_INSERT_ALL text
	 * and binding NULL for each column whose null flag is set. OPTIMIST_LOCK is again forced to 1,
	 * and the flags are cleared afterwards.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Executing the sentence
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Binding order here follows the column list in SQL_INSERT_ALL position by position:
			// twenty parameters, ending with the lock.
			if (this.idRelaDatosPropiosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idRelaDatosPropios);
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.idRelaEvActNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idRelaEvAct);
			}
			iIndex++;
			if (this.numOrdenNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.numOrden);
			}
			iIndex++;
			if (this.desCampoPropioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.desCampoPropio);
			}
			iIndex++;
			if (this.codTipoCampoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codTipoCampo);
			}
			iIndex++;
			if (this.codUnidadNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUnidad);
			}
			iIndex++;
			if (this.codTipoEnumNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codTipoEnum);
			}
			iIndex++;
			if (this.indDescripcionNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.indDescripcion ? 1 : 0);
			}
			iIndex++;
			if (this.indObligatorioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.indObligatorio ? 1 : 0);
			}
			iIndex++;
			if (this.indCodigoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.indCodigo ? 1 : 0);
			}
			iIndex++;
			if (this.indIniEstNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.indIniEst);
			}
			iIndex++;
			if (this.validaFechaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.validaFecha ? 1 : 0);
			}
			iIndex++;
			if (this.inReperibilitaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.inReperibilita ? 1 : 0);
			}
			iIndex++;
			if (this.nameSgmNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.nameSgm);
			}
			iIndex++;
			if (this.indModifSapNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.indModifSap ? 1 : 0);
			}
			iIndex++;
			if (this.indFiltrarNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, this.indFiltrar ? 1 : 0);
			}
			iIndex++;
			if (this.ordenDependienteNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.ordenDependiente);
			}
			iIndex++;
			// Add the optimist lock
			ps.setLong(iIndex, 1);
			// As in insert, the object's lock becomes 1 before the statement runs.
			setOptimistLock(1);
			// End add the optimist lock
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// End executing the sentence
		// Resetting the modified flags
		resetModifiedFlags();
		return true;
	}

	/**
	 * Issues an UPDATE of the modified columns, guarded by the key and the current lock value. If
	 * no data column is flagged, nothing is executed and true is returned with the flags and lock
	 * unchanged. When the statement matches no row, GcgcCorruptedRegisterException is thrown and
	 * the object keeps its old lock and flags, so it can be re-read and the change retried.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Building the SET sentence with the data to update
		StringBuffer strSet = new StringBuffer(15 * 19);
		char cFirstTime = ' ';
		// Tracks whether any data column is in the SET list. The lock column appended later does
		// not count, so setting only the lock leads to no statement at all.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idRelaDatosPropiosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_DATOS_PROPIOS");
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
		if (idRelaEvActModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_EV_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numOrdenModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_ORDEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desCampoPropioModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_CAMPO_PROPIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoCampoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_CAMPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUnidadModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_UNIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoEnumModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_ENUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indDescripcionModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indObligatorioModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_OBLIGATORIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indCodigoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_CODIGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indIniEstModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_INI_EST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (validaFechaModified) {
			strSet.append(cFirstTime);
			strSet.append("VALIDA_FECHA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (inReperibilitaModified) {
			strSet.append(cFirstTime);
			strSet.append("IN_REPERIBILITA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nameSgmModified) {
			strSet.append(cFirstTime);
			strSet.append("NAME_SGM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indModifSapModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_MODIF_SAP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indFiltrarModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_FILTRAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (ordenDependienteModified) {
			strSet.append(cFirstTime);
			strSet.append("ORDEN_DEPENDIENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// Add the "Optimist Lock" column to update
		strSet.append(cFirstTime);
		// The lock column is added to SET before hasColumnToUpdate is checked; the built text is
		// simply discarded when no data column was flagged.
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// End add the "Optimist Lock" column to update
		if (hasColumnToUpdate) {
			// Building the prepared sentence
			StringBuffer strSentence = new StringBuffer(29 + 2 + 17 + 26 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_DATOS_PROPIOS");
			strSentence.append(" ");
			strSentence.append("SET ");
			strSentence.append(strSet);
			strSentence.append(" ");
			// The WHERE key and lock are bound from the object's current fields after all SET
			// values. If the key itself was modified, its new value is the one matched here as
			// well.
			strSentence.append("WHERE ID_RELA_DATOS_PROPIOS=?");
			strSentence.append(" ");
			strSentence.append("AND OPTIMIST_LOCK=?");
			// End building the prepared sentence
			// Executing the sentence
			PreparedStatement psUpdate = null;
			// SET parameters are bound in the same order and under the same flag tests used to
			// build the SET list. After them come the new lock, the key and the old lock, in that
			// order.
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idRelaDatosPropiosModified) {
					if (this.idRelaDatosPropiosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idRelaDatosPropios);
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (idRelaEvActModified) {
					if (this.idRelaEvActNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idRelaEvAct);
					}
					iIndex++;
				}
				if (numOrdenModified) {
					if (this.numOrdenNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.numOrden);
					}
					iIndex++;
				}
				if (desCampoPropioModified) {
					if (this.desCampoPropioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.desCampoPropio);
					}
					iIndex++;
				}
				if (codTipoCampoModified) {
					if (this.codTipoCampoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codTipoCampo);
					}
					iIndex++;
				}
				if (codUnidadModified) {
					if (this.codUnidadNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUnidad);
					}
					iIndex++;
				}
				if (codTipoEnumModified) {
					if (this.codTipoEnumNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codTipoEnum);
					}
					iIndex++;
				}
				if (indDescripcionModified) {
					if (this.indDescripcionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (this.indDescripcion)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (indObligatorioModified) {
					if (this.indObligatorioNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (this.indObligatorio)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (indCodigoModified) {
					if (this.indCodigoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (this.indCodigo)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (indIniEstModified) {
					if (this.indIniEstNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.indIniEst);
					}
					iIndex++;
				}
				if (validaFechaModified) {
					if (this.validaFechaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (this.validaFecha)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (inReperibilitaModified) {
					if (this.inReperibilitaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (this.inReperibilita)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (nameSgmModified) {
					if (this.nameSgmNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.nameSgm);
					}
					iIndex++;
				}
				if (indModifSapModified) {
					if (this.indModifSapNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (this.indModifSap)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (indFiltrarModified) {
					if (this.indFiltrarNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else if (this.indFiltrar)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (ordenDependienteModified) {
					if (this.ordenDependienteNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.ordenDependiente);
					}
					iIndex++;
				}
				// Add the "Optimist Lock" column to update
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// The value bound here cycles through 1 to 99: a row read with lock 5 is written
				// with 6, and one read with 99 is written with 1. Any value below 99, including 0
				// from a NULL lock, simply has one added.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// End add the "Optimist Lock" column to update
				// Add the prepared sentence parameters
				psUpdate.setLong(iIndex, this.idRelaDatosPropios);
				iIndex++;
				// End add the prepared sentence parameters
				// Add the Optimist Lock
				psUpdate.setLong(iIndex, this.optimistLock);
				// End add the Optimist Lock
				int iRows = psUpdate.executeUpdate();
				// The old lock goes into the WHERE clause, so zero rows means either that no row
				// with this key exists or that its lock differs from this object's. The exception
				// leaves the object's lock and modified flags as they were.
				if (iRows == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_DATOS_PROPIOS");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// End executing the sentence
			setOptimistLock(lNextOptimistLock);
			// Only after success does the object take the new lock, so a further update from the
			// same object matches the row it just wrote.
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row matching both the key and the current lock, throwing
	 * GcgcCorruptedRegisterException when none matches. Afterwards every column is flagged as
	 * modified, so the same object can be inserted back with all of its values.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Executing the SQL sentence
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Adding the prepared statement parameters
			ps.setLong(iIndex, this.idRelaDatosPropios);
			// The lock is the second parameter, matching the order of SQL_DELETE.
			iIndex++;
			// End adding the prepared statement parameters
			// Adding the Optimist Lock
			ps.setLong(iIndex, this.optimistLock);
			// End adding the Optimist Lock
			// Executing the prepared statement
			int iRows = ps.executeUpdate();
			if (iRows == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_DATOS_PROPIOS");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// End executing the SQL sentence
		// Insert all columns into modified flags
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded instance for the key, or null when no row matches; only the first row
	 * returned is used.
	 */
	public static CenopeRelaDatosPropios read(Connection _connection, long _idRelaDatosPropios) throws SQLException {
		// Create the "out" object
		CenopeRelaDatosPropios refCenopeRelaDatosPropios = (CenopeRelaDatosPropios) null;
		// Executing the sentence
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaDatosPropios);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaDatosPropios = new CenopeRelaDatosPropios();
			refCenopeRelaDatosPropios.loadResultSet(rs);
		}
		// Under JDBC rules, closing the statement also closes its ResultSet, so rs needs no
		// separate close on this path.
		ps.close();
		// End executing the sentence
		return refCenopeRelaDatosPropios;
	}

	/**
	 * Copies the current row of a ResultSet into this object by column name. Each null flag is
	 * read from wasNull right after that column's getter, so each get and wasNull pair must stay
	 * adjacent. It clears all modified flags at the end, making the object a clean image of the
	 * row; search and SQLIterator call it for each row.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idRelaDatosPropios = _rs.getLong("ID_RELA_DATOS_PROPIOS");
		idRelaDatosPropiosNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// getDate is called twice, and fecHorActNull comes from wasNull after the second call on
		// the same column. A non-null value is rewrapped in a new java.sql.Date with the same
		// milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
		idRelaEvActNull = _rs.wasNull();
		numOrden = _rs.getLong("NUM_ORDEN");
		numOrdenNull = _rs.wasNull();
		desCampoPropio = _rs.getString("DES_CAMPO_PROPIO");
		desCampoPropioNull = _rs.wasNull();
		codTipoCampo = _rs.getString("COD_TIPO_CAMPO");
		codTipoCampoNull = _rs.wasNull();
		codUnidad = _rs.getString("COD_UNIDAD");
		codUnidadNull = _rs.wasNull();
		codTipoEnum = _rs.getString("COD_TIPO_ENUM");
		codTipoEnumNull = _rs.wasNull();
		// The 1 and 0 values written by insert and update are read back through getBoolean; a NULL
		// column gives false with the null flag set.
		indDescripcion = _rs.getBoolean("IND_DESCRIPCION");
		indDescripcionNull = _rs.wasNull();
		indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
		indObligatorioNull = _rs.wasNull();
		indCodigo = _rs.getBoolean("IND_CODIGO");
		indCodigoNull = _rs.wasNull();
		indIniEst = _rs.getLong("IND_INI_EST");
		indIniEstNull = _rs.wasNull();
		validaFecha = _rs.getBoolean("VALIDA_FECHA");
		validaFechaNull = _rs.wasNull();
		inReperibilita = _rs.getBoolean("IN_REPERIBILITA");
		inReperibilitaNull = _rs.wasNull();
		nameSgm = _rs.getString("NAME_SGM");
		nameSgmNull = _rs.wasNull();
		indModifSap = _rs.getBoolean("IND_MODIF_SAP");
		indModifSapNull = _rs.wasNull();
		indFiltrar = _rs.getBoolean("IND_FILTRAR");
		indFiltrarNull = _rs.wasNull();
		ordenDependiente = _rs.getLong("ORDEN_DEPENDIENTE");
		ordenDependienteNull = _rs.wasNull();
		// Resetting the modified flags
		resetModifiedFlags();
	}

	/**
	 * Builds SELECT * with the caller's WHERE and ORDER BY fragments pasted in verbatim, so they
	 * must be valid SQL over this table's columns; null or blank fragments are left out. All rows
	 * are loaded at once into a Vector of instances with cleared modified flags, and an empty
	 * result yields an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_DATOS_PROPIOS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				// For where "NUM_ORDEN > 1" and sort "NUM_ORDEN", the text becomes "SELECT * FROM
				// CENOPE_RELA_DATOS_PROPIOS WHERE NUM_ORDEN > 1  ORDER BY NUM_ORDEN "; the doubled
				// space is harmless.
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeRelaDatosPropioses = new Vector();
		while (ls_rs.next()) {
			CenopeRelaDatosPropios myCenopeRelaDatosPropios = new CenopeRelaDatosPropios();
			myCenopeRelaDatosPropios.loadResultSet(ls_rs);
			myCenopeRelaDatosPropioses.addElement(myCenopeRelaDatosPropios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaDatosPropioses;
	}

	/**
	 * Runs the same query as search but returns a lazy iterator over the open ResultSet. The
	 * Statement and ResultSet stay open after return; the caller owns them and must call close on
	 * the iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_DATOS_PROPIOS ";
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
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaDatosPropioses = new SQLIterator(ls_rs);
		return itCenopeRelaDatosPropioses;
	}

	/**
	 * Counts rows matching the optional WHERE fragment; an empty match gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_DATOS_PROPIOS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, so the result of next() is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by every public sumX method, each with a fixed column name. SUM over no rows, or over
	 * only NULLs, yields SQL NULL, which getDouble turns into 0.0, so an empty match and a real
	 * zero sum look the same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_DATOS_PROPIOS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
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
	 * Runs a single aggregate over any column name given; its two callers pass MAX or MIN.
	 * BigDecimal results become Double and Timestamp results become java.sql.Date with the same
	 * milliseconds, while other types such as strings pass through as getObject returns them. With
	 * no matching rows the aggregate is SQL NULL and the method returns null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_DATOS_PROPIOS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * _columnName is placed into the query text as is, so it must name a column of this table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_RELA_DATOS_PROPIOS from the default generator,
	 * passing this class's name and the given connection. It stores the value as the key through
	 * setIdRelaDatosPropios, which marks it for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		this.setIdRelaDatosPropios(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_RELA_DATOS_PROPIOS", getClass().getName(), _connection));
	}

	/**
	 * Variant that borrows a connection from the isf.db.Pool singleton and hands it back in
	 * finally, even when the sequence call throws.
	 */
	public void newId() throws SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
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

	/**
	 * Look-ahead iterator over a ResultSet: ne records whether the cursor currently sits on an
	 * unread row. The constructor moves to the first row, so for an empty result hasNext is false
	 * straight away.
	 */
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

		/**
		 * Loads the row under the cursor into a new instance and only then advances, so the
		 * returned object does not depend on the ResultSet afterwards. Once the rows are used up
		 * it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeRelaDatosPropios myCenopeRelaDatosPropios = new CenopeRelaDatosPropios();
				myCenopeRelaDatosPropios.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaDatosPropios;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Fetches the owning Statement before closing the ResultSet, because getStatement may not
		 * be called on a closed ResultSet, then closes both.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
