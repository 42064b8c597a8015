/*
 * Maps one row of table CENOPE_SUIN_INCIDENCIAS to an object with seventeen columns, and offers
 * static queries over the whole table. Two int bit masks hold state shared by every member:
 * __flagsNul records which columns hold SQL NULL, and __flagsMod records which columns were set
 * since the last load or write. Setters update both masks, and loadResultSet fills the fields and
 * null bits and then clears the modified bits. insert and update build their column lists from the
 * modified bits and bind values in that same order, while insertAll writes every column.
 * OPTIMIST_LOCK is written by insert and update and checked by update and delete, so a row changed
 * elsewhere since this object saw it is not silently overwritten.
 */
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

/**
 * Instances start with every column null and none modified. A write usually follows one of two
 * paths: setters (or newId), then insert; or read or search, then setters, then update.
 */
public class CenopeSuinIncidencias {
	/**
	 * Lists the seventeen columns in the order in which insertAll binds them, with OPTIMIST_LOCK
	 * last. The bind sequence in insertAll must stay aligned with this column list.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SUIN_INCIDENCIAS(ID_SUIN_INCIDENCIAS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_SUIN_USU,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_MOTIVO,NUM_VALOR,DES_COMENTARIO,IND_FACTURACION,FEC_HOR_SOLICITUD_TS,ID_SUIN_ESTADO,COD_USUARIO,ID_PROD_VALIDACION,ID_TOLLER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Both conditions must hold, so a row whose OPTIMIST_LOCK changed after this object read it is
	 * not deleted, and delete then throws.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_SUIN_INCIDENCIAS WHERE ID_SUIN_INCIDENCIAS=? AND OPTIMIST_LOCK=?";

	/**
	 * Selects every column so that loadResultSet can fetch each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_SUIN_INCIDENCIAS WHERE ID_SUIN_INCIDENCIAS=?";

	private long idSuinIncidencias;
	private String codUsuarioAct;
	private Date fecHorAct;
	/**
	 * Version counter compared in the WHERE clause of update and delete; insert sets it to 1 and
	 * update cycles it from 1 to 99.
	 */
	private long optimistLock;
	private String codNodoAsociado;
	private String codSuinUsu;
	private Timestamp fecHorIniTs;
	private Timestamp fecHorFinTs;
	private String codMotivo;
	private double numValor;
	private String desComentario;
	private boolean indFacturacion;
	private Timestamp fecHorSolicitudTs;
	private long idSuinEstado;
	private String codUsuario;
	private long idProdValidacion;
	private long idToller;

	/**
	 * Holds one bit per column, set while that column is SQL NULL. Because every bit starts on, a
	 * new object is all-null, and insertAll on it binds NULL for each column never set. Bits
	 * follow declaration order: 1 ID_SUIN_INCIDENCIAS, 2 COD_USUARIO_ACT, 4 FEC_HOR_ACT, 8
	 * OPTIMIST_LOCK, 16 COD_NODO_ASOCIADO, then doubling up to 65536 ID_TOLLER.
	 */
	private int __flagsNul = 0xFFFFFFFF;
	/**
	 * Uses the same bit layout as __flagsNul and is set by any setter or setNull method. insert
	 * and update send only the columns whose bit is on. It starts at zero, so a new object has
	 * nothing to write until a value is set.
	 */
	private int __flagsMod = 0x00000000;

	public long getIdSuinIncidencias() {
		return idSuinIncidencias;
	}

	/**
	 * Primitive setters always clear the null bit because a long cannot express absence;
	 * setNullIdSuinIncidencias is the way to store SQL NULL.
	 */
	public void setIdSuinIncidencias(long _idSuinIncidencias) {
		this.idSuinIncidencias = _idSuinIncidencias;
		__flagsMod |= 1L;
		__flagsNul &= (~1L);
	}

	/**
	 * Stores 0 in the field but marks the column null. getIdSuinIncidencias returns 0 in both
	 * cases, so only isNullIdSuinIncidencias tells them apart.
	 */
	public void setNullIdSuinIncidencias() {
		this.idSuinIncidencias = 0L;
		__flagsMod |= 1L;
		__flagsNul |= 1L;
	}

	/**
	 * Passes straight to sumByCriteria for this column; _where is inserted into the SQL as
	 * written.
	 */
	public static double sumIdSuinIncidencias(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SUIN_INCIDENCIAS");
	}

	/**
	 * Answers from the flag bit, not from the field, so a stored 0 and a NULL are distinguished.
	 */
	public boolean isNullIdSuinIncidencias() {
		return ((__flagsNul & 1L) != 0L);
	}

	/**
	 * Returns an empty string both for a null field and for the literal text "null". Callers
	 * cannot tell these from a real empty value through this getter; isNullCodUsuarioAct reports
	 * SQL NULL.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 2L;
		// The null bit follows the argument, so passing null has the same effect as
		// setNullCodUsuarioAct. The long result of the mask expression is cast back to int, which
		// leaves the low 32 bits unchanged.
		__flagsNul = (int) ((codUsuarioAct == null) ? (__flagsNul | 2L) : (__flagsNul & (~2L)));
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		__flagsMod |= 2L;
		__flagsNul |= 2L;
	}

	public boolean isNullCodUsuarioAct() {
		return ((__flagsNul & 2L) != 0L);
	}

	/**
	 * Returns the stored Date reference. It is null both before any value is set and for SQL NULL.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		// Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the null bit
		// follows that stored result rather than the argument.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 4L;
		__flagsNul = (int) ((fecHorAct == null) ? (__flagsNul | 4L) : (__flagsNul & (~4L)));
	}

	/**
	 * Stores the argument unchanged, without passing it through SQLLanguageHelper. copy uses this
	 * variant so that the copied value is identical.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		__flagsMod |= 4L;
		__flagsNul = (int) ((fecHorAct == null) ? (__flagsNul | 4L) : (__flagsNul & (~4L)));
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		__flagsMod |= 4L;
		__flagsNul |= 4L;
	}

	public boolean isNullFecHorAct() {
		return ((__flagsNul & 4L) != 0L);
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Sets bit 8 in __flagsMod, but insert and update never test that bit. They write
	 * OPTIMIST_LOCK on every call with a value they compute themselves.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		__flagsMod |= 8L;
		__flagsNul &= (~8L);
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		__flagsMod |= 8L;
		__flagsNul |= 8L;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return ((__flagsNul & 8L) != 0L);
	}

	public String getCodNodoAsociado() {
		if (codNodoAsociado == null)
			return "";
		if (codNodoAsociado.equals("null"))
			return "";
		return codNodoAsociado;
	}

	public void setCodNodoAsociado(String _codNodoAsociado) {
		this.codNodoAsociado = _codNodoAsociado;
		__flagsMod |= 16L;
		__flagsNul = (int) ((codNodoAsociado == null) ? (__flagsNul | 16L) : (__flagsNul & (~16L)));
	}

	public void setNullCodNodoAsociado() {
		this.codNodoAsociado = null;
		__flagsMod |= 16L;
		__flagsNul |= 16L;
	}

	public boolean isNullCodNodoAsociado() {
		return ((__flagsNul & 16L) != 0L);
	}

	public String getCodSuinUsu() {
		if (codSuinUsu == null)
			return "";
		if (codSuinUsu.equals("null"))
			return "";
		return codSuinUsu;
	}

	public void setCodSuinUsu(String _codSuinUsu) {
		this.codSuinUsu = _codSuinUsu;
		__flagsMod |= 32L;
		__flagsNul = (int) ((codSuinUsu == null) ? (__flagsNul | 32L) : (__flagsNul & (~32L)));
	}

	public void setNullCodSuinUsu() {
		this.codSuinUsu = null;
		__flagsMod |= 32L;
		__flagsNul |= 32L;
	}

	public boolean isNullCodSuinUsu() {
		return ((__flagsNul & 32L) != 0L);
	}

	/**
	 * Returns the stored Timestamp reference itself, so a caller who mutates it changes this
	 * object's value without touching __flagsMod.
	 */
	public Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}

	public void setFecHorIniTs(Timestamp _fecHorIniTs) {
		// Keeps the caller's reference. insert and update bind it directly, while insertAll binds
		// a copy rebuilt from its milliseconds.
		this.fecHorIniTs = _fecHorIniTs;
		__flagsMod |= 64L;
		__flagsNul = (int) ((fecHorIniTs == null) ? (__flagsNul | 64L) : (__flagsNul & (~64L)));
	}

	public void setNullFecHorIniTs() {
		this.fecHorIniTs = null;
		__flagsMod |= 64L;
		__flagsNul |= 64L;
	}

	public boolean isNullFecHorIniTs() {
		return ((__flagsNul & 64L) != 0L);
	}

	public Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}

	public void setFecHorFinTs(Timestamp _fecHorFinTs) {
		this.fecHorFinTs = _fecHorFinTs;
		__flagsMod |= 128L;
		__flagsNul = (int) ((fecHorFinTs == null) ? (__flagsNul | 128L) : (__flagsNul & (~128L)));
	}

	public void setNullFecHorFinTs() {
		this.fecHorFinTs = null;
		__flagsMod |= 128L;
		__flagsNul |= 128L;
	}

	public boolean isNullFecHorFinTs() {
		return ((__flagsNul & 128L) != 0L);
	}

	public String getCodMotivo() {
		if (codMotivo == null)
			return "";
		if (codMotivo.equals("null"))
			return "";
		return codMotivo;
	}

	public void setCodMotivo(String _codMotivo) {
		this.codMotivo = _codMotivo;
		__flagsMod |= 256L;
		__flagsNul = (int) ((codMotivo == null) ? (__flagsNul | 256L) : (__flagsNul & (~256L)));
	}

	public void setNullCodMotivo() {
		this.codMotivo = null;
		__flagsMod |= 256L;
		__flagsNul |= 256L;
	}

	public boolean isNullCodMotivo() {
		return ((__flagsNul & 256L) != 0L);
	}

	/**
	 * Returns 0.0 for a NULL column as well; isNullNumValor tells the two apart.
	 */
	public double getNumValor() {
		return numValor;
	}

	public void setNumValor(double _numValor) {
		this.numValor = _numValor;
		__flagsMod |= 512L;
		__flagsNul &= (~512L);
	}

	public void setNullNumValor() {
		this.numValor = 0;
		__flagsMod |= 512L;
		__flagsNul |= 512L;
	}

	public static double sumNumValor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_VALOR");
	}

	public boolean isNullNumValor() {
		return ((__flagsNul & 512L) != 0L);
	}

	public String getDesComentario() {
		if (desComentario == null)
			return "";
		if (desComentario.equals("null"))
			return "";
		return desComentario;
	}

	public void setDesComentario(String _desComentario) {
		this.desComentario = _desComentario;
		__flagsMod |= 1024L;
		__flagsNul = (int) ((desComentario == null) ? (__flagsNul | 1024L) : (__flagsNul & (~1024L)));
	}

	public void setNullDesComentario() {
		this.desComentario = null;
		__flagsMod |= 1024L;
		__flagsNul |= 1024L;
	}

	public boolean isNullDesComentario() {
		return ((__flagsNul & 1024L) != 0L);
	}

	/**
	 * Returns false when the column is NULL, the same as for a stored 0; isNullIndFacturacion
	 * tells them apart.
	 */
	public boolean getIndFacturacion() {
		return indFacturacion;
	}

	public void setIndFacturacion(boolean _indFacturacion) {
		this.indFacturacion = _indFacturacion;
		__flagsMod |= 2048L;
		__flagsNul &= (~2048L);
	}

	public void setNullIndFacturacion() {
		this.indFacturacion = false;
		__flagsMod |= 2048L;
		__flagsNul |= 2048L;
	}

	/**
	 * insert, insertAll and update store this flag as 1 or 0, so over rows written by this class
	 * the sum counts the true values. For example, three rows holding 1, 0 and 1 sum to 2.0.
	 */
	public static double sumIndFacturacion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_FACTURACION");
	}

	public boolean isNullIndFacturacion() {
		return ((__flagsNul & 2048L) != 0L);
	}

	public Timestamp getFecHorSolicitudTs() {
		return fecHorSolicitudTs;
	}

	public void setFecHorSolicitudTs(Timestamp _fecHorSolicitudTs) {
		this.fecHorSolicitudTs = _fecHorSolicitudTs;
		__flagsMod |= 4096L;
		__flagsNul = (int) ((fecHorSolicitudTs == null) ? (__flagsNul | 4096L) : (__flagsNul & (~4096L)));
	}

	public void setNullFecHorSolicitudTs() {
		this.fecHorSolicitudTs = null;
		__flagsMod |= 4096L;
		__flagsNul |= 4096L;
	}

	public boolean isNullFecHorSolicitudTs() {
		return ((__flagsNul & 4096L) != 0L);
	}

	public long getIdSuinEstado() {
		return idSuinEstado;
	}

	public void setIdSuinEstado(long _idSuinEstado) {
		this.idSuinEstado = _idSuinEstado;
		__flagsMod |= 8192L;
		__flagsNul &= (~8192L);
	}

	public void setNullIdSuinEstado() {
		this.idSuinEstado = 0L;
		__flagsMod |= 8192L;
		__flagsNul |= 8192L;
	}

	public static double sumIdSuinEstado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SUIN_ESTADO");
	}

	public boolean isNullIdSuinEstado() {
		return ((__flagsNul & 8192L) != 0L);
	}

	public String getCodUsuario() {
		if (codUsuario == null)
			return "";
		if (codUsuario.equals("null"))
			return "";
		return codUsuario;
	}

	public void setCodUsuario(String _codUsuario) {
		this.codUsuario = _codUsuario;
		__flagsMod |= 16384L;
		__flagsNul = (int) ((codUsuario == null) ? (__flagsNul | 16384L) : (__flagsNul & (~16384L)));
	}

	public void setNullCodUsuario() {
		this.codUsuario = null;
		__flagsMod |= 16384L;
		__flagsNul |= 16384L;
	}

	public boolean isNullCodUsuario() {
		return ((__flagsNul & 16384L) != 0L);
	}

	public long getIdProdValidacion() {
		return idProdValidacion;
	}

	public void setIdProdValidacion(long _idProdValidacion) {
		this.idProdValidacion = _idProdValidacion;
		__flagsMod |= 32768L;
		__flagsNul &= (~32768L);
	}

	public void setNullIdProdValidacion() {
		this.idProdValidacion = 0L;
		__flagsMod |= 32768L;
		__flagsNul |= 32768L;
	}

	public static double sumIdProdValidacion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PROD_VALIDACION");
	}

	public boolean isNullIdProdValidacion() {
		return ((__flagsNul & 32768L) != 0L);
	}

	public long getIdToller() {
		return idToller;
	}

	public void setIdToller(long _idToller) {
		this.idToller = _idToller;
		__flagsMod |= 65536L;
		__flagsNul &= (~65536L);
	}

	public void setNullIdToller() {
		this.idToller = 0L;
		__flagsMod |= 65536L;
		__flagsNul |= 65536L;
	}

	public static double sumIdToller(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_TOLLER");
	}

	public boolean isNullIdToller() {
		return ((__flagsNul & 65536L) != 0L);
	}

	/**
	 * Create a copy of this object. This method copies all the object's
	 * attributes.
	 * 
	 * @return a copy of this <CODE>CenopeSuinIncidencias</CODE>
	 */
	public CenopeSuinIncidencias copy() {
		// The new object starts all-null and unmodified. Each branch below calls either a setter
		// or a setNull method, so the copy ends with all seventeen modified bits on and the same
		// null bits as the source.
		CenopeSuinIncidencias newObj = new CenopeSuinIncidencias();

		if ((__flagsNul & 1L) != 0L)
			newObj.setNullIdSuinIncidencias();
		else
			newObj.setIdSuinIncidencias(this.getIdSuinIncidencias());

		// Copies through the getter, so a stored text of "null" reaches the copy as a non-null
		// empty string. The same applies to every String column below.
		if ((__flagsNul & 2L) != 0L)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		// Uses the Extended setter so the date carries over as stored instead of passing through
		// SQLLanguageHelper again.
		if ((__flagsNul & 4L) != 0L)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		// The version is copied too, so the copy can update or delete the same row only while that
		// row still holds this version.
		if ((__flagsNul & 8L) != 0L)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if ((__flagsNul & 16L) != 0L)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(this.getCodNodoAsociado());
		if ((__flagsNul & 32L) != 0L)
			newObj.setNullCodSuinUsu();
		else
			newObj.setCodSuinUsu(this.getCodSuinUsu());
		// Timestamp and Date values are shared by reference between the source and the copy.
		if ((__flagsNul & 64L) != 0L)
			newObj.setNullFecHorIniTs();
		else
			newObj.setFecHorIniTs(this.getFecHorIniTs());
		if ((__flagsNul & 128L) != 0L)
			newObj.setNullFecHorFinTs();
		else
			newObj.setFecHorFinTs(this.getFecHorFinTs());
		if ((__flagsNul & 256L) != 0L)
			newObj.setNullCodMotivo();
		else
			newObj.setCodMotivo(this.getCodMotivo());
		if ((__flagsNul & 512L) != 0L)
			newObj.setNullNumValor();
		else
			newObj.setNumValor(this.getNumValor());
		if ((__flagsNul & 1024L) != 0L)
			newObj.setNullDesComentario();
		else
			newObj.setDesComentario(this.getDesComentario());
		if ((__flagsNul & 2048L) != 0L)
			newObj.setNullIndFacturacion();
		else
			newObj.setIndFacturacion(this.getIndFacturacion());
		if ((__flagsNul & 4096L) != 0L)
			newObj.setNullFecHorSolicitudTs();
		else
			newObj.setFecHorSolicitudTs(this.getFecHorSolicitudTs());
		if ((__flagsNul & 8192L) != 0L)
			newObj.setNullIdSuinEstado();
		else
			newObj.setIdSuinEstado(this.getIdSuinEstado());
		if ((__flagsNul & 16384L) != 0L)
			newObj.setNullCodUsuario();
		else
			newObj.setCodUsuario(this.getCodUsuario());
		if ((__flagsNul & 32768L) != 0L)
			newObj.setNullIdProdValidacion();
		else
			newObj.setIdProdValidacion(this.getIdProdValidacion());
		if ((__flagsNul & 65536L) != 0L)
			newObj.setNullIdToller();
		else
			newObj.setIdToller(this.getIdToller());

		// All modified bits are on, so insert on the copy writes every column, and update on it
		// would SET every column, the key included.
		return newObj;
	}

	/**
	 * Resets modified flags for this object.
	 */
	protected void resetModifiedFlags() {
		// Clears the seventeen column bits one at a time. It runs after a successful write or
		// load, so the next insert or update sends only later changes.
		__flagsMod &= ~1;
		__flagsMod &= ~2;
		__flagsMod &= ~4;
		__flagsMod &= ~8;
		__flagsMod &= ~16;
		__flagsMod &= ~32;
		__flagsMod &= ~64;
		__flagsMod &= ~128;
		__flagsMod &= ~256;
		__flagsMod &= ~512;
		__flagsMod &= ~1024;
		__flagsMod &= ~2048;
		__flagsMod &= ~4096;
		__flagsMod &= ~8192;
		__flagsMod &= ~16384;
		__flagsMod &= ~32768;
		__flagsMod &= ~65536;
	}

	/**
	 * Sets modified flags for this object.
	 */
	protected void setModifiedFlags() {
		// Marks every column modified. delete calls this so the same object can be inserted again
		// with all its current values.
		__flagsMod |= 1;
		__flagsMod |= 2;
		__flagsMod |= 4;
		__flagsMod |= 8;
		__flagsMod |= 16;
		__flagsMod |= 32;
		__flagsMod |= 64;
		__flagsMod |= 128;
		__flagsMod |= 256;
		__flagsMod |= 512;
		__flagsMod |= 1024;
		__flagsMod |= 2048;
		__flagsMod |= 4096;
		__flagsMod |= 8192;
		__flagsMod |= 16384;
		__flagsMod |= 32768;
		__flagsMod |= 65536;
	}

	/**
	 * Insert the object in the data base.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @return <code>true</code> if the insertion has been succesful.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Columns and placeholders are built side by side. cFirstTime holds a space before the
		// first entry and a comma after it, so two entries read as '
		// "ID_SUIN_INCIDENCIAS","COD_USUARIO_ACT"' and ' ?,?'.
		StringBuffer strColumns = new StringBuffer(286);
		StringBuffer strValues = new StringBuffer(51);
		char cFirstTime = ' ';
		// Only columns whose modified bit is set are listed, and any omitted column gets whatever
		// the database assigns. Bit 8 is skipped because OPTIMIST_LOCK is appended unconditionally
		// further down.
		if ((__flagsMod & 1) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SUIN_INCIDENCIAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 2) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 4) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 16) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NODO_ASOCIADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 32) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_SUIN_USU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 64) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 128) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 256) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MOTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 512) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 1024) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 2048) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_FACTURACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 4096) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_SOLICITUD_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 8192) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SUIN_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 16384) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 32768) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROD_VALIDACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 65536) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TOLLER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always the last column. With only bits 1 and 4096 modified, the
		// statement becomes INSERT INTO CENOPE_SUIN_INCIDENCIAS(
		// "ID_SUIN_INCIDENCIAS","FEC_HOR_SOLICITUD_TS","OPTIMIST_LOCK") VALUES ( ?,?,?). With
		// nothing modified, only OPTIMIST_LOCK is inserted.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 47 is the length of the three fixed fragments appended below (36 + 10 + 1), so the
		// buffer is sized exactly.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_SUIN_INCIDENCIAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex advances only for columns that are bound, so these checks must visit the bits in
		// the same order used to build strColumns. Reordering one sequence without the other
		// shifts every later parameter.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & 1) != 0) {
				if ((__flagsNul & 1L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idSuinIncidencias);
				iIndex++;
			}
			if ((__flagsMod & 2) != 0) {
				if ((__flagsNul & 2L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			// FEC_HOR_ACT is bound as a Timestamp built from the Date's milliseconds, so any time
			// part the stored Date carries is sent. A set null bit sends NULL typed as DATE.
			if ((__flagsMod & 4) != 0) {
				if ((__flagsNul & 4L) != 0L)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 16) != 0) {
				if ((__flagsNul & 16L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codNodoAsociado);
				iIndex++;
			}
			if ((__flagsMod & 32) != 0) {
				if ((__flagsNul & 32L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codSuinUsu);
				iIndex++;
			}
			if ((__flagsMod & 64) != 0) {
				if ((__flagsNul & 64L) != 0L)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, this.fecHorIniTs);
				iIndex++;
			}
			if ((__flagsMod & 128) != 0) {
				if ((__flagsNul & 128L) != 0L)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, this.fecHorFinTs);
				iIndex++;
			}
			if ((__flagsMod & 256) != 0) {
				if ((__flagsNul & 256L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codMotivo);
				iIndex++;
			}
			if ((__flagsMod & 512) != 0) {
				if ((__flagsNul & 512L) != 0L)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.numValor);
				iIndex++;
			}
			if ((__flagsMod & 1024) != 0) {
				if ((__flagsNul & 1024L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.desComentario);
				iIndex++;
			}
			// The boolean is written as 1 or 0 into a NUMERIC column, and loadResultSet reads it
			// back with getBoolean.
			if ((__flagsMod & 2048) != 0) {
				if ((__flagsNul & 2048L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					if (indFacturacion) {
						ps.setInt(iIndex, 1);
					}
					else {
						ps.setInt(iIndex, 0);
					}
				iIndex++;
			}
			if ((__flagsMod & 4096) != 0) {
				if ((__flagsNul & 4096L) != 0L)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, this.fecHorSolicitudTs);
				iIndex++;
			}
			if ((__flagsMod & 8192) != 0) {
				if ((__flagsNul & 8192L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idSuinEstado);
				iIndex++;
			}
			if ((__flagsMod & 16384) != 0) {
				if ((__flagsNul & 16384L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuario);
				iIndex++;
			}
			if ((__flagsMod & 32768) != 0) {
				if ((__flagsNul & 32768L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idProdValidacion);
				iIndex++;
			}
			if ((__flagsMod & 65536) != 0) {
				if ((__flagsNul & 65536L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idToller);
				iIndex++;
			}

			// Binds the literal 1 for OPTIMIST_LOCK. The field is set to 1 before executeUpdate
			// runs, so it already reads 1 if the statement then throws.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate returned without throwing. On an exception the modified
		// bits stay on, so a retry sends the same columns; the true result carries no other
		// information.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seventeen columns through the fixed SQL_INSERT_ALL and ignores __flagsMod. Each
	 * column's value or NULL comes from __flagsNul alone, so every column never set on a new
	 * object is inserted as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// Parameters are bound in exactly the column order of SQL_INSERT_ALL, and
			// OPTIMIST_LOCK, bound last, is skipped here.
			if ((__flagsNul & 1L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idSuinIncidencias);
			iIndex++;
			if ((__flagsNul & 2L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if ((__flagsNul & 4L) != 0L)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if ((__flagsNul & 16L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codNodoAsociado);
			iIndex++;
			if ((__flagsNul & 32L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codSuinUsu);
			iIndex++;
			// Unlike insert, the Timestamp columns are rebuilt from getTime(), which keeps only
			// the millisecond precision of the stored value.
			if ((__flagsNul & 64L) != 0L)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorIniTs.getTime()));
			iIndex++;
			if ((__flagsNul & 128L) != 0L)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorFinTs.getTime()));
			iIndex++;
			if ((__flagsNul & 256L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codMotivo);
			iIndex++;
			if ((__flagsNul & 512L) != 0L)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.numValor);
			iIndex++;
			if ((__flagsNul & 1024L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.desComentario);
			iIndex++;
			if ((__flagsNul & 2048L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, this.indFacturacion ? 1 : 0);
			iIndex++;
			if ((__flagsNul & 4096L) != 0L)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorSolicitudTs.getTime()));
			iIndex++;
			if ((__flagsNul & 8192L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idSuinEstado);
			iIndex++;
			if ((__flagsNul & 16384L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuario);
			iIndex++;
			if ((__flagsNul & 32768L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idProdValidacion);
			iIndex++;
			if ((__flagsNul & 65536L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idToller);
			iIndex++;

			// The last parameter is OPTIMIST_LOCK, so a new row always starts at version 1.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;

	}

	/**
	 * Update the data in the data base.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @return <code>true</code> if the update has been succesful.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 * @throws GcgcCorruptedRegisterException
	 *             When a data base register corresponding to this object has
	 *             been updated but not been read before.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list from the modified bits, as insert builds its columns but without
		// quoting names. For example, bits 2 and 512 give '
		// COD_USUARIO_ACT=?,NUM_VALOR=?,OPTIMIST_LOCK=?'.
		StringBuffer strSet = new StringBuffer(320);
		char cFirstTime = ' ';
		// Stays false when no column bit is on. In that case no statement runs, the version does
		// not advance, and the method still returns true.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		// Bit 8 is never examined, because the version column is not set from the field but
		// recomputed further down.
		if ((__flagsMod & 1) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_SUIN_INCIDENCIAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 2) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 4) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 16) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 32) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_SUIN_USU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 64) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 128) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 256) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_MOTIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 512) != 0) {
			strSet.append(cFirstTime);
			strSet.append("NUM_VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 1024) != 0) {
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 2048) != 0) {
			strSet.append(cFirstTime);
			strSet.append("IND_FACTURACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 4096) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_SOLICITUD_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 8192) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_SUIN_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 16384) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 32768) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_PROD_VALIDACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 65536) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_TOLLER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// updates the optimist lock column
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// 83 is the length of the two fixed fragments (35 + 48), so the buffer fits the
			// statement exactly.
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_SUIN_INCIDENCIAS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_SUIN_INCIDENCIAS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			// Parameter order is the modified columns in SET order, then the new version, then the
			// key and the old version for the WHERE clause.
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 1) != 0) {
					if ((__flagsNul & 1L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idSuinIncidencias);
					iIndex++;
				}
				if ((__flagsMod & 2) != 0) {
					if ((__flagsNul & 2L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if ((__flagsMod & 4) != 0) {
					if ((__flagsNul & 4L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if ((__flagsMod & 16) != 0) {
					if ((__flagsNul & 16L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codNodoAsociado);
					iIndex++;
				}
				if ((__flagsMod & 32) != 0) {
					if ((__flagsNul & 32L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codSuinUsu);
					iIndex++;
				}
				if ((__flagsMod & 64) != 0) {
					if ((__flagsNul & 64L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, this.fecHorIniTs);
					iIndex++;
				}
				if ((__flagsMod & 128) != 0) {
					if ((__flagsNul & 128L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, this.fecHorFinTs);
					iIndex++;
				}
				if ((__flagsMod & 256) != 0) {
					if ((__flagsNul & 256L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codMotivo);
					iIndex++;
				}
				if ((__flagsMod & 512) != 0) {
					if ((__flagsNul & 512L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.numValor);
					iIndex++;
				}
				if ((__flagsMod & 1024) != 0) {
					if ((__flagsNul & 1024L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.desComentario);
					iIndex++;
				}
				if ((__flagsMod & 2048) != 0) {
					if ((__flagsNul & 2048L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						if (indFacturacion) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					iIndex++;
				}
				if ((__flagsMod & 4096) != 0) {
					if ((__flagsNul & 4096L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, this.fecHorSolicitudTs);
					iIndex++;
				}
				if ((__flagsMod & 8192) != 0) {
					if ((__flagsNul & 8192L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idSuinEstado);
					iIndex++;
				}
				if ((__flagsMod & 16384) != 0) {
					if ((__flagsNul & 16384L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuario);
					iIndex++;
				}
				if ((__flagsMod & 32768) != 0) {
					if ((__flagsNul & 32768L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idProdValidacion);
					iIndex++;
				}
				if ((__flagsMod & 65536) != 0) {
					if ((__flagsNul & 65536L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idToller);
					iIndex++;
				}

				// sets the correct value to be set to the optimist lock column
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// Worked values from the rule above: 5 gives 6, 98 gives 99, 99 or 150 give 1, and
				// a lock held as 0 gives 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause takes the current idSuinIncidencias field. If the key was
				// changed through its setter, the row is looked up by the new value, which is also
				// the value being SET.
				psUpdate.setLong(iIndex, this.idSuinIncidencias);
				iIndex++;
				// Old version: the row matches only if no other writer has advanced it since this
				// object loaded it or last wrote it.
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the key is absent or the version differs. The exception skips
				// the two lines after the try, so this object's version and modified bits stay
				// unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_INCIDENCIAS");
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Takes on the version now stored in the row, so a further update or a delete from
			// this object matches it.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Remove the data in the data base.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @return <code>true</code> if the deletion has been succesful.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 * @throws GcgcCorruptedRegisterException
	 *             When a data base register corresponding to this object has
	 *             been updated but not been read before.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Matches on both the key and the current version. A stale version or a missing row
			// raises GcgcCorruptedRegisterException instead of quietly deleting nothing.
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idSuinIncidencias);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_INCIDENCIAS");
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// After a successful delete, every column is marked modified so that a later insert
		// recreates the row with all fields. The version field keeps its old value, but insert
		// writes 1 anyway.
		setModifiedFlags();
		return true;
	}

	/**
	 * Retrieve a data base register that matches the given data.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _idSuinIncidencias
	 *            Id suin incidencias.
	 * @return A <CODE>CenopeSuinIncidencias</CODE> that matches the given
	 *         data, or <code>null</code> if no register has been found.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public static CenopeSuinIncidencias read(Connection _connection, long _idSuinIncidencias) throws SQLException {
		// Returns an object loaded from the row, or null when no row matches the key.
		CenopeSuinIncidencias refCenopeSuinIncidencias = new CenopeSuinIncidencias();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idSuinIncidencias);
		iIndex++;
		rs = ps.executeQuery();
		// Only the first matching row is loaded.
		if (rs.next()) {
			refCenopeSuinIncidencias.loadResultSet(rs);
		}
		else {
			refCenopeSuinIncidencias = null;
		}
		// Under JDBC, closing the statement also closes its ResultSet, so rs is not closed
		// separately.
		ps.close();
		return refCenopeSuinIncidencias;
	}

	/**
	 * Load this object's values from a result set.
	 * 
	 * @param _rs
	 *            Result set to load the object from.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each column is fetched and then followed at once by wasNull, which reports on the most
		// recent get call. The get and its wasNull must stay next to each other.
		this.idSuinIncidencias = _rs.getLong("ID_SUIN_INCIDENCIAS");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 1L) : (__flagsNul & (~1L)));
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 2L) : (__flagsNul & (~2L)));
		// For date and timestamp columns the getter is called a second time after the null test.
		// wasNull then refers to that second call, which reads the same column.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 4L) : (__flagsNul & (~4L)));
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 8L) : (__flagsNul & (~8L)));
		this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 16L) : (__flagsNul & (~16L)));
		this.codSuinUsu = _rs.getString("COD_SUIN_USU");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 32L) : (__flagsNul & (~32L)));
		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
			this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		else
			this.fecHorIniTs = null;
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 64L) : (__flagsNul & (~64L)));
		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
			this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		else
			this.fecHorFinTs = null;
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 128L) : (__flagsNul & (~128L)));
		this.codMotivo = _rs.getString("COD_MOTIVO");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 256L) : (__flagsNul & (~256L)));
		this.numValor = _rs.getDouble("NUM_VALOR");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 512L) : (__flagsNul & (~512L)));
		this.desComentario = _rs.getString("DES_COMENTARIO");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 1024L) : (__flagsNul & (~1024L)));
		// getBoolean reads a stored 1 as true and 0 as false. A NULL also yields false, with bit
		// 2048 set.
		this.indFacturacion = _rs.getBoolean("IND_FACTURACION");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 2048L) : (__flagsNul & (~2048L)));
		if (_rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null)
			this.fecHorSolicitudTs = _rs.getTimestamp("FEC_HOR_SOLICITUD_TS");
		else
			this.fecHorSolicitudTs = null;
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 4096L) : (__flagsNul & (~4096L)));
		this.idSuinEstado = _rs.getLong("ID_SUIN_ESTADO");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 8192L) : (__flagsNul & (~8192L)));
		this.codUsuario = _rs.getString("COD_USUARIO");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 16384L) : (__flagsNul & (~16384L)));
		this.idProdValidacion = _rs.getLong("ID_PROD_VALIDACION");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 32768L) : (__flagsNul & (~32768L)));
		this.idToller = _rs.getLong("ID_TOLLER");
		__flagsNul = (int) ((_rs.wasNull()) ? (__flagsNul | 65536L) : (__flagsNul & (~65536L)));

		// The loaded object counts as unchanged, so an immediate update sends nothing. The version
		// read from the row stays in place for the next update or delete.
		resetModifiedFlags();
	}

	/**
	 * Search for data base registers that match the given criteria.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _where
	 *            Search criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @param _sort
	 *            Sort criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @return A <CODE>Vector</CODE> of <CODE>CenopeSuinIncidencias</CODE> that
	 *         matches the given criteria.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are pasted into the SQL as raw text, so they must be valid SQL
		// fragments over this table's columns; a null or blank value drops its clause. For
		// example, search(c, null, "ID_SUIN_INCIDENCIAS") runs SELECT * FROM
		// CENOPE_SUIN_INCIDENCIAS  ORDER BY ID_SUIN_INCIDENCIAS.
		String query = "SELECT * FROM CENOPE_SUIN_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Every row is loaded into the Vector before returning, whereas searchIterator reads rows
		// on demand.
		Vector myCenopeSuinIncidenciases = new Vector();
		while (ls_rs.next()) {
			CenopeSuinIncidencias myCenopeSuinIncidencias = new CenopeSuinIncidencias();
			myCenopeSuinIncidencias.loadResultSet(ls_rs);
			myCenopeSuinIncidenciases.addElement(myCenopeSuinIncidencias);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeSuinIncidenciases;
	}

	/**
	 * Search for data base registers that match the given criteria, returning
	 * an iterator.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _where
	 *            Search criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @param _sort
	 *            Sort criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @return An <CODE>ISQLIterator</CODE> of <CODE>CenopeSuinIncidencias</CODE>
	 *         that matches the given criteria.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_SUIN_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		// The Statement and ResultSet stay open after this method returns. The iterator owns them
		// and releases them only in its close method.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeSuinIncidenciases = new CenopeSuinIncidencias.SQLIterator(ls_rs);
		return itCenopeSuinIncidenciases;
	}

	/**
	 * Return the number of registers that match the given criteria.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _where
	 *            Search criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @return The number of registers of the <CODE>CENOPE_SUIN_INCIDENCIAS</CODE>
	 *         table that match the given criteria.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so next() is called without checking, and a
		// search with no matches gives 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Return the sum of the registers' values that match the given criteria.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _where
	 *            Search criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @param _columnName
	 *            Name of the column to calculate the sum.
	 * @return The sum of the registers' values of the <CODE>CENOPE_SUIN_INCIDENCIAS</CODE>
	 *         table that match the given criteria.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// _columnName is concatenated unquoted inside SUM(...); the public sum methods pass fixed
		// column names.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SUIN_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// An aggregate over no matching rows still returns one row, whose SUM is NULL. getDouble
		// reports NULL as 0.0, so no matches and a true zero sum look the same.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Execute the given function to the given the column of the registers of
	 * the <CODE>CENOPE_SUIN_INCIDENCIAS</CODE> table that match the given
	 * criteria.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _where
	 *            Search criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @param _columnName
	 *            Column that is going to be executed the given function.
	 * @param _function
	 *            Name of the database function to calculate the given column.
	 * @return The result of the function.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		// Builds a query such as SELECT MAX(NUM_VALOR) AS CALCULATION FROM
		// CENOPE_SUIN_INCIDENCIAS, followed by the WHERE text when one is given.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SUIN_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// When the aggregate is NULL, as MAX is over no rows, getObject returns null and so does
		// this method.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Normalizes driver types: a BigDecimal becomes a Double, and a Timestamp becomes a
			// java.sql.Date with the same milliseconds. Other types, such as String, pass through
			// unchanged.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Return the maximum value of the registers that match the given criteria.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _where
	 *            Search criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @param _columnName
	 *            Column that is going to be executed the given function.
	 * @return The maximum value of the <CODE>_columnName</CODE> column of the
	 *         <CODE>CENOPE_SUIN_INCIDENCIAS</CODE> table that match the given
	 *         criteria.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Return the minimum value of the registers that match the given criteria.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @param _where
	 *            Search criteria, or an empty <CODE>String</CODE> or
	 *            <code>null</code>.
	 * @param _columnName
	 *            Column that is going to be executed the given function.
	 * @return The minimum value of the <CODE>_columnName</CODE> column of the
	 *         <CODE>CENOPE_SUIN_INCIDENCIAS</CODE> table that match the given
	 *         criteria.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Generate a new id suin incidencias from the sequence.
	 * 
	 * @param _connection
	 *            Data base connection.
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public void newId(Connection _connection) throws SQLException {
		// Asks the default sequence generator for the next value of CENOPE_SEQ_SUIN_INCIDENCIAS,
		// passing this class name and the connection. The value is stored through the setter, so
		// the key becomes modified and non-null and insert includes it.
		this.setIdSuinIncidencias(
		SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SUIN_INCIDENCIAS",
				this.getClass().getName(), _connection));

	}

	/**
	 * Generate a new id suin incidencias from the sequence, using a pooled
	 * connection.
	 * 
	 * @throws SQLException
	 *             When an SQL errors occurs.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			// Borrows a connection from the shared Pool; the finally block gives it back even when
			// sequence generation throws.
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * SQL in-database <CODE>CenopeSuinIncidencias</CODE> iterator. That
	 * iterator does not generate objects until they are requested.
	 * 
	 * <P>
	 * <B>IMPORTANT:</B> To release the in-database resources obtained with this
	 * iterator, the program <B>must</B> call the <CODE>close</CODE> method, in
	 * a <CODE>finally</CODE> clause, so the resources will <B>always</B> be
	 * freed.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {
		ResultSet rs;
		/**
		 * ne is true while the cursor rests on a row not yet handed out.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Advances once at the start so hasNext can answer without moving the cursor. An empty
			// result makes ne false immediately.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeSuinIncidencias myCenopeSuinIncidencias = new CenopeSuinIncidencias();
				// Loads the current row before advancing; swapping these two lines would skip the
				// first row.
				myCenopeSuinIncidencias.loadResultSet(rs);
				ne = rs.next();
				return myCenopeSuinIncidencias;
			}
			else {
				// Raised once ne is false, that is, after the last row has been returned or when
				// the result was empty.
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because JDBC methods on a
			// closed ResultSet throw. Closing the Statement releases what searchIterator left
			// open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
