/*
 * Maps one row of the CENOPE_PTCC_AA_TIPO_DESC table to an object that keeps three things for
 * every column: a value, whether it is SQL NULL, and whether it has changed since the last load or
 * write. Setters raise the changed flag. insert() and update() build their SQL from only the
 * changed columns and then clear the flags, while insertAll() writes every column. An
 * OPTIMIST_LOCK counter guards update() and delete(): each matches the row by id and by the lock
 * value last held, and a zero row count raises GcgcCorruptedRegisterException. Static helpers read
 * by id, search with caller-supplied SQL text, and compute count, sum, max and min.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances are not bound to a connection: every database method takes one as an argument, and
 * none here commits or rolls back, so transaction handling stays with the caller. A new row is
 * usually prepared with newId() and setters before insert(). An existing row comes from read(),
 * search() or searchIterator(), whose loading leaves no field marked changed, so a later update()
 * writes only what is set after loading.
 */
public class CenopePtccAaTipoDesc {

	/**
	 * Lists the columns and 37 placeholders in the exact order insertAll() binds them. Adding or
	 * moving a column means changing this text and that binding sequence together, or values land
	 * in the wrong columns.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_AA_TIPO_DESC(ID_AA_TIPO_DESC,ID_PTCC_TIPO_DESC,IND_ACCION_TARJETA,ORDEN_EJEC,NUM_TARJETA,KKS,SEC_EJEC_VALV_AB,SEC_EJEC_VALV_CE,SEC_EJEC_VALV_BL,SEC_EJEC_INT_AB,SEC_EJEC_INT_CE,SEC_EJEC_INT_EX,SEC_EJEC_INT_PT,SEC_EJEC_INT_BL,SEC_LEV_VALV_AB,SEC_LEV_VALV_CE,SEC_LEV_VALV_BL,SEC_LEV_INT_AB,SEC_LEV_INT_CE,SEC_LEV_INT_EX,SEC_LEV_INT_PT,SEC_LEV_INT_BL,OBSERVACIONES,COD_USU_ACT,FEC_HOR_ACT,ORDEN_LEV,OTROS_EJEC,OTROS_LEV,ID_SECUENCIAL_ELEMENTOS,NOM_FUNCIONAL,FRONTERA,LOCATION,SEC_EJEC_INT_TAG,SEC_EJEC_VALV_TAG,SEC_LEV_INT_TAG,SEC_LEV_VALV_TAG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the id and the lock value held by this object match. A row whose lock
	 * has since been moved forward is left alone, and delete() then sees zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_AA_TIPO_DESC WHERE ID_AA_TIPO_DESC=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column of one row by primary key. loadResultSet() reads columns by name, so
	 * the column order of the table does not matter for this query.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_AA_TIPO_DESC WHERE ID_AA_TIPO_DESC=?";
	/**
	 * Each column is held as three fields: the value; a Null flag that starts true, so an
	 * untouched field is written as SQL NULL; and a Modified flag that starts false, so insert()
	 * and update() skip the column until a setter runs. The same pattern repeats for every column
	 * below.
	 */
	private long idAaTipoDesc;
	private boolean idAaTipoDescNull = true;
	private boolean idAaTipoDescModified = false;
	private long idPtccTipoDesc;
	private boolean idPtccTipoDescNull = true;
	private boolean idPtccTipoDescModified = false;
	private java.lang.String indAccionTarjeta;
	private boolean indAccionTarjetaNull = true;
	private boolean indAccionTarjetaModified = false;
	private long ordenEjec;
	private boolean ordenEjecNull = true;
	private boolean ordenEjecModified = false;
	private long numTarjeta;
	private boolean numTarjetaNull = true;
	private boolean numTarjetaModified = false;
	private java.lang.String kks;
	private boolean kksNull = true;
	private boolean kksModified = false;
	/**
	 * Boolean columns are stored in the database as numbers. Writes send 1 or 0, and reads use
	 * getBoolean. A NULL column keeps false in the value and true in its Null flag.
	 */
	private boolean secEjecValvAb;
	private boolean secEjecValvAbNull = true;
	private boolean secEjecValvAbModified = false;
	private boolean secEjecValvCe;
	private boolean secEjecValvCeNull = true;
	private boolean secEjecValvCeModified = false;
	private boolean secEjecValvBl;
	private boolean secEjecValvBlNull = true;
	private boolean secEjecValvBlModified = false;
	private boolean secEjecIntAb;
	private boolean secEjecIntAbNull = true;
	private boolean secEjecIntAbModified = false;
	private boolean secEjecIntCe;
	private boolean secEjecIntCeNull = true;
	private boolean secEjecIntCeModified = false;
	private boolean secEjecIntEx;
	private boolean secEjecIntExNull = true;
	private boolean secEjecIntExModified = false;
	private boolean secEjecIntPt;
	private boolean secEjecIntPtNull = true;
	private boolean secEjecIntPtModified = false;
	private boolean secEjecIntBl;
	private boolean secEjecIntBlNull = true;
	private boolean secEjecIntBlModified = false;
	private boolean secLevValvAb;
	private boolean secLevValvAbNull = true;
	private boolean secLevValvAbModified = false;
	private boolean secLevValvCe;
	private boolean secLevValvCeNull = true;
	private boolean secLevValvCeModified = false;
	private boolean secLevValvBl;
	private boolean secLevValvBlNull = true;
	private boolean secLevValvBlModified = false;
	private boolean secLevIntAb;
	private boolean secLevIntAbNull = true;
	private boolean secLevIntAbModified = false;
	private boolean secLevIntCe;
	private boolean secLevIntCeNull = true;
	private boolean secLevIntCeModified = false;
	private boolean secLevIntEx;
	private boolean secLevIntExNull = true;
	private boolean secLevIntExModified = false;
	private boolean secLevIntPt;
	private boolean secLevIntPtNull = true;
	private boolean secLevIntPtModified = false;
	private boolean secLevIntBl;
	private boolean secLevIntBlNull = true;
	private boolean secLevIntBlModified = false;
	private java.lang.String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;
	private java.lang.String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
	/**
	 * Written to the database as a Timestamp built from this value's milliseconds, so any time of
	 * day it carries is passed along. Its content depends on which of the two setters filled it.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Version counter for optimistic locking. insert() and insertAll() store 1, update() moves it
	 * forward, and delete() matches it. Its Modified flag is never consulted by those methods, so
	 * the lock column is written whether or not setOptimistLock() ran.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long ordenLev;
	private boolean ordenLevNull = true;
	private boolean ordenLevModified = false;
	private java.lang.String otrosEjec;
	private boolean otrosEjecNull = true;
	private boolean otrosEjecModified = false;
	private java.lang.String otrosLev;
	private boolean otrosLevNull = true;
	private boolean otrosLevModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private java.lang.String nomFuncional;
	private boolean nomFuncionalNull = true;
	private boolean nomFuncionalModified = false;
	private boolean frontera;
	private boolean fronteraNull = true;
	private boolean fronteraModified = false;
	private java.lang.String location;
	private boolean locationNull = true;
	private boolean locationModified = false;
	private boolean secEjecIntTag;
	private boolean secEjecIntTagNull = true;
	private boolean secEjecIntTagModified = false;
	private boolean secEjecValvTag;
	private boolean secEjecValvTagNull = true;
	private boolean secEjecValvTagModified = false;
	private boolean secLevIntTag;
	private boolean secLevIntTagNull = true;
	private boolean secLevIntTagModified = false;
	private boolean secLevValvTag;
	private boolean secLevValvTagNull = true;
	private boolean secLevValvTagModified = false;

	public long getIdAaTipoDesc() {
		return this.idAaTipoDesc;
	}
	/**
	 * Setting a numeric value always clears its Null flag, so even 0 is written as 0 and not as
	 * NULL. This id is also the key used in the WHERE clause of update() and delete(), so changing
	 * it changes which row those calls target.
	 */
	public void setIdAaTipoDesc(long _idAaTipoDesc) {
		this.idAaTipoDesc = _idAaTipoDesc;
		this.idAaTipoDescModified = true;
		this.idAaTipoDescNull = false;
	}
	/**
	 * Stores 0 as a placeholder but marks the column both changed and NULL, so the next insert or
	 * update binds SQL NULL. getIdAaTipoDesc() then returns 0, and only isNullIdAaTipoDesc() tells
	 * that apart from a real 0.
	 */
	public void setNullIdAaTipoDesc() {
		this.idAaTipoDesc = 0;
		this.idAaTipoDescModified = true;
		this.idAaTipoDescNull = true;
	}
	/**
	 * Returns the SUM of the column over rows matching the WHERE text. sumByCriteria() describes
	 * how an empty match becomes 0.0.
	 */
	public static double sumIdAaTipoDesc(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_AA_TIPO_DESC");
	}
	public boolean isNullIdAaTipoDesc() {
		return this.idAaTipoDescNull;
	}

	/**
	 * Unlike the primary id, this value plays no part in the WHERE clauses of update() or
	 * delete(); it is written like any other column.
	 */
	public long getIdPtccTipoDesc() {
		return this.idPtccTipoDesc;
	}
	public void setIdPtccTipoDesc(long _idPtccTipoDesc) {
		this.idPtccTipoDesc = _idPtccTipoDesc;
		this.idPtccTipoDescModified = true;
		this.idPtccTipoDescNull = false;
	}
	public void setNullIdPtccTipoDesc() {
		this.idPtccTipoDesc = 0;
		this.idPtccTipoDescModified = true;
		this.idPtccTipoDescNull = true;
	}
	public static double sumIdPtccTipoDesc(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_PTCC_TIPO_DESC");
	}
	public boolean isNullIdPtccTipoDesc() {
		return this.idPtccTipoDescNull;
	}

	/**
	 * Never returns null: a null field and a field holding the four-letter text "null" both come
	 * back as an empty string. Callers that must tell NULL from empty text should use
	 * isNullIndAccionTarjeta(), which reflects only the Null flag.
	 */
	public java.lang.String getIndAccionTarjeta() {
		if (this.indAccionTarjeta == null) {
			return "";
		} else if(this.indAccionTarjeta.equals("null")) {
			return "";
		} else {
			return this.indAccionTarjeta;
		}
	}
	/**
	 * The Null flag follows the argument, so passing null has the same effect as
	 * setNullIndAccionTarjeta(). An empty string is kept and bound with setString as given.
	 */
	public void setIndAccionTarjeta(java.lang.String _indAccionTarjeta) {
		this.indAccionTarjeta = _indAccionTarjeta;
		this.indAccionTarjetaModified = true;
		this.indAccionTarjetaNull = (this.indAccionTarjeta == null);
	}
	public void setNullIndAccionTarjeta() {
		this.indAccionTarjeta = null;
		this.indAccionTarjetaModified = true;
		this.indAccionTarjetaNull = true;
	}
	public boolean isNullIndAccionTarjeta() {
		return this.indAccionTarjetaNull;
	}

	/**
	 * Returns 0 both for a NULL column and for a stored 0; isNullOrdenEjec() tells them apart.
	 */
	public long getOrdenEjec() {
		return this.ordenEjec;
	}
	public void setOrdenEjec(long _ordenEjec) {
		this.ordenEjec = _ordenEjec;
		this.ordenEjecModified = true;
		this.ordenEjecNull = false;
	}
	public void setNullOrdenEjec() {
		this.ordenEjec = 0;
		this.ordenEjecModified = true;
		this.ordenEjecNull = true;
	}
	/**
	 * SUM runs over the stored numbers, and rows where ORDEN_EJEC is NULL add nothing.
	 */
	public static double sumOrdenEjec(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ORDEN_EJEC");
	}
	public boolean isNullOrdenEjec() {
		return this.ordenEjecNull;
	}

	public long getNumTarjeta() {
		return this.numTarjeta;
	}
	public void setNumTarjeta(long _numTarjeta) {
		this.numTarjeta = _numTarjeta;
		this.numTarjetaModified = true;
		this.numTarjetaNull = false;
	}
	public void setNullNumTarjeta() {
		this.numTarjeta = 0;
		this.numTarjetaModified = true;
		this.numTarjetaNull = true;
	}
	public static double sumNumTarjeta(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "NUM_TARJETA");
	}
	public boolean isNullNumTarjeta() {
		return this.numTarjetaNull;
	}

	/**
	 * Applies the same empty-string mapping as the other text getters, so an absent KKS value
	 * reads as "".
	 */
	public java.lang.String getKks() {
		if (this.kks == null) {
			return "";
		} else if(this.kks.equals("null")) {
			return "";
		} else {
			return this.kks;
		}
	}
	public void setKks(java.lang.String _kks) {
		this.kks = _kks;
		this.kksModified = true;
		this.kksNull = (this.kks == null);
	}
	public void setNullKks() {
		this.kks = null;
		this.kksModified = true;
		this.kksNull = true;
	}
	public boolean isNullKks() {
		return this.kksNull;
	}

	/**
	 * Returns false both when the column holds 0 and when it is NULL; isNullSecEjecValvAb()
	 * distinguishes the two cases.
	 */
	public boolean getSecEjecValvAb() {
		return this.secEjecValvAb;
	}
	public void setSecEjecValvAb(boolean _secEjecValvAb) {
		this.secEjecValvAb = _secEjecValvAb;
		this.secEjecValvAbModified = true;
		this.secEjecValvAbNull = false;
	}
	public void setNullSecEjecValvAb() {
		this.secEjecValvAb = false;
		this.secEjecValvAbModified = true;
		this.secEjecValvAbNull = true;
	}
	/**
	 * Because the column holds 1 for true and 0 for false, the sum counts rows with the flag set.
	 * For three matching rows holding 1, 0 and NULL, the result is 1.0.
	 */
	public static double sumSecEjecValvAb(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_AB");
	}
	public boolean isNullSecEjecValvAb() {
		return this.secEjecValvAbNull;
	}

	public boolean getSecEjecValvCe() {
		return this.secEjecValvCe;
	}
	public void setSecEjecValvCe(boolean _secEjecValvCe) {
		this.secEjecValvCe = _secEjecValvCe;
		this.secEjecValvCeModified = true;
		this.secEjecValvCeNull = false;
	}
	public void setNullSecEjecValvCe() {
		this.secEjecValvCe = false;
		this.secEjecValvCeModified = true;
		this.secEjecValvCeNull = true;
	}
	/**
	 * Sums the 1/0 encoding, so the result is the number of matching rows where this flag is true.
	 */
	public static double sumSecEjecValvCe(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_CE");
	}
	public boolean isNullSecEjecValvCe() {
		return this.secEjecValvCeNull;
	}

	public boolean getSecEjecValvBl() {
		return this.secEjecValvBl;
	}
	public void setSecEjecValvBl(boolean _secEjecValvBl) {
		this.secEjecValvBl = _secEjecValvBl;
		this.secEjecValvBlModified = true;
		this.secEjecValvBlNull = false;
	}
	public void setNullSecEjecValvBl() {
		this.secEjecValvBl = false;
		this.secEjecValvBlModified = true;
		this.secEjecValvBlNull = true;
	}
	public static double sumSecEjecValvBl(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_BL");
	}
	public boolean isNullSecEjecValvBl() {
		return this.secEjecValvBlNull;
	}

	public boolean getSecEjecIntAb() {
		return this.secEjecIntAb;
	}
	public void setSecEjecIntAb(boolean _secEjecIntAb) {
		this.secEjecIntAb = _secEjecIntAb;
		this.secEjecIntAbModified = true;
		this.secEjecIntAbNull = false;
	}
	public void setNullSecEjecIntAb() {
		this.secEjecIntAb = false;
		this.secEjecIntAbModified = true;
		this.secEjecIntAbNull = true;
	}
	public static double sumSecEjecIntAb(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_INT_AB");
	}
	public boolean isNullSecEjecIntAb() {
		return this.secEjecIntAbNull;
	}

	public boolean getSecEjecIntCe() {
		return this.secEjecIntCe;
	}
	public void setSecEjecIntCe(boolean _secEjecIntCe) {
		this.secEjecIntCe = _secEjecIntCe;
		this.secEjecIntCeModified = true;
		this.secEjecIntCeNull = false;
	}
	public void setNullSecEjecIntCe() {
		this.secEjecIntCe = false;
		this.secEjecIntCeModified = true;
		this.secEjecIntCeNull = true;
	}
	public static double sumSecEjecIntCe(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_INT_CE");
	}
	public boolean isNullSecEjecIntCe() {
		return this.secEjecIntCeNull;
	}

	public boolean getSecEjecIntEx() {
		return this.secEjecIntEx;
	}
	public void setSecEjecIntEx(boolean _secEjecIntEx) {
		this.secEjecIntEx = _secEjecIntEx;
		this.secEjecIntExModified = true;
		this.secEjecIntExNull = false;
	}
	public void setNullSecEjecIntEx() {
		this.secEjecIntEx = false;
		this.secEjecIntExModified = true;
		this.secEjecIntExNull = true;
	}
	public static double sumSecEjecIntEx(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_INT_EX");
	}
	public boolean isNullSecEjecIntEx() {
		return this.secEjecIntExNull;
	}

	public boolean getSecEjecIntPt() {
		return this.secEjecIntPt;
	}
	public void setSecEjecIntPt(boolean _secEjecIntPt) {
		this.secEjecIntPt = _secEjecIntPt;
		this.secEjecIntPtModified = true;
		this.secEjecIntPtNull = false;
	}
	public void setNullSecEjecIntPt() {
		this.secEjecIntPt = false;
		this.secEjecIntPtModified = true;
		this.secEjecIntPtNull = true;
	}
	public static double sumSecEjecIntPt(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_INT_PT");
	}
	public boolean isNullSecEjecIntPt() {
		return this.secEjecIntPtNull;
	}

	public boolean getSecEjecIntBl() {
		return this.secEjecIntBl;
	}
	public void setSecEjecIntBl(boolean _secEjecIntBl) {
		this.secEjecIntBl = _secEjecIntBl;
		this.secEjecIntBlModified = true;
		this.secEjecIntBlNull = false;
	}
	public void setNullSecEjecIntBl() {
		this.secEjecIntBl = false;
		this.secEjecIntBlModified = true;
		this.secEjecIntBlNull = true;
	}
	public static double sumSecEjecIntBl(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_INT_BL");
	}
	public boolean isNullSecEjecIntBl() {
		return this.secEjecIntBlNull;
	}

	/**
	 * The SEC_LEV flag columns follow the same 1/0 storage and NULL handling as the SEC_EJEC ones
	 * above.
	 */
	public boolean getSecLevValvAb() {
		return this.secLevValvAb;
	}
	public void setSecLevValvAb(boolean _secLevValvAb) {
		this.secLevValvAb = _secLevValvAb;
		this.secLevValvAbModified = true;
		this.secLevValvAbNull = false;
	}
	public void setNullSecLevValvAb() {
		this.secLevValvAb = false;
		this.secLevValvAbModified = true;
		this.secLevValvAbNull = true;
	}
	/**
	 * As with the other flag sums, counts matching rows whose stored value is 1.
	 */
	public static double sumSecLevValvAb(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_VALV_AB");
	}
	public boolean isNullSecLevValvAb() {
		return this.secLevValvAbNull;
	}

	public boolean getSecLevValvCe() {
		return this.secLevValvCe;
	}
	public void setSecLevValvCe(boolean _secLevValvCe) {
		this.secLevValvCe = _secLevValvCe;
		this.secLevValvCeModified = true;
		this.secLevValvCeNull = false;
	}
	public void setNullSecLevValvCe() {
		this.secLevValvCe = false;
		this.secLevValvCeModified = true;
		this.secLevValvCeNull = true;
	}
	public static double sumSecLevValvCe(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_VALV_CE");
	}
	public boolean isNullSecLevValvCe() {
		return this.secLevValvCeNull;
	}

	public boolean getSecLevValvBl() {
		return this.secLevValvBl;
	}
	public void setSecLevValvBl(boolean _secLevValvBl) {
		this.secLevValvBl = _secLevValvBl;
		this.secLevValvBlModified = true;
		this.secLevValvBlNull = false;
	}
	public void setNullSecLevValvBl() {
		this.secLevValvBl = false;
		this.secLevValvBlModified = true;
		this.secLevValvBlNull = true;
	}
	public static double sumSecLevValvBl(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_VALV_BL");
	}
	public boolean isNullSecLevValvBl() {
		return this.secLevValvBlNull;
	}

	public boolean getSecLevIntAb() {
		return this.secLevIntAb;
	}
	public void setSecLevIntAb(boolean _secLevIntAb) {
		this.secLevIntAb = _secLevIntAb;
		this.secLevIntAbModified = true;
		this.secLevIntAbNull = false;
	}
	public void setNullSecLevIntAb() {
		this.secLevIntAb = false;
		this.secLevIntAbModified = true;
		this.secLevIntAbNull = true;
	}
	public static double sumSecLevIntAb(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_INT_AB");
	}
	public boolean isNullSecLevIntAb() {
		return this.secLevIntAbNull;
	}

	public boolean getSecLevIntCe() {
		return this.secLevIntCe;
	}
	public void setSecLevIntCe(boolean _secLevIntCe) {
		this.secLevIntCe = _secLevIntCe;
		this.secLevIntCeModified = true;
		this.secLevIntCeNull = false;
	}
	public void setNullSecLevIntCe() {
		this.secLevIntCe = false;
		this.secLevIntCeModified = true;
		this.secLevIntCeNull = true;
	}
	public static double sumSecLevIntCe(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_INT_CE");
	}
	public boolean isNullSecLevIntCe() {
		return this.secLevIntCeNull;
	}

	public boolean getSecLevIntEx() {
		return this.secLevIntEx;
	}
	public void setSecLevIntEx(boolean _secLevIntEx) {
		this.secLevIntEx = _secLevIntEx;
		this.secLevIntExModified = true;
		this.secLevIntExNull = false;
	}
	public void setNullSecLevIntEx() {
		this.secLevIntEx = false;
		this.secLevIntExModified = true;
		this.secLevIntExNull = true;
	}
	public static double sumSecLevIntEx(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_INT_EX");
	}
	public boolean isNullSecLevIntEx() {
		return this.secLevIntExNull;
	}

	public boolean getSecLevIntPt() {
		return this.secLevIntPt;
	}
	public void setSecLevIntPt(boolean _secLevIntPt) {
		this.secLevIntPt = _secLevIntPt;
		this.secLevIntPtModified = true;
		this.secLevIntPtNull = false;
	}
	public void setNullSecLevIntPt() {
		this.secLevIntPt = false;
		this.secLevIntPtModified = true;
		this.secLevIntPtNull = true;
	}
	public static double sumSecLevIntPt(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_INT_PT");
	}
	public boolean isNullSecLevIntPt() {
		return this.secLevIntPtNull;
	}

	public boolean getSecLevIntBl() {
		return this.secLevIntBl;
	}
	public void setSecLevIntBl(boolean _secLevIntBl) {
		this.secLevIntBl = _secLevIntBl;
		this.secLevIntBlModified = true;
		this.secLevIntBlNull = false;
	}
	public void setNullSecLevIntBl() {
		this.secLevIntBl = false;
		this.secLevIntBlModified = true;
		this.secLevIntBlNull = true;
	}
	public static double sumSecLevIntBl(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_INT_BL");
	}
	public boolean isNullSecLevIntBl() {
		return this.secLevIntBlNull;
	}

	/**
	 * Returns "" when the field is null or holds the text "null", so this getter never hands out
	 * null.
	 */
	public java.lang.String getObservaciones() {
		if (this.observaciones == null) {
			return "";
		} else if(this.observaciones.equals("null")) {
			return "";
		} else {
			return this.observaciones;
		}
	}
	public void setObservaciones(java.lang.String _observaciones) {
		this.observaciones = _observaciones;
		this.observacionesModified = true;
		this.observacionesNull = (this.observaciones == null);
	}
	public void setNullObservaciones() {
		this.observaciones = null;
		this.observacionesModified = true;
		this.observacionesNull = true;
	}
	public boolean isNullObservaciones() {
		return this.observacionesNull;
	}

	public java.lang.String getCodUsuAct() {
		if (this.codUsuAct == null) {
			return "";
		} else if(this.codUsuAct.equals("null")) {
			return "";
		} else {
			return this.codUsuAct;
		}
	}
	/**
	 * Passing null marks the column NULL for the next write, just as setNullCodUsuAct() does.
	 */
	public void setCodUsuAct(java.lang.String _codUsuAct) {
		this.codUsuAct = _codUsuAct;
		this.codUsuActModified = true;
		this.codUsuActNull = (this.codUsuAct == null);
	}
	public void setNullCodUsuAct() {
		this.codUsuAct = null;
		this.codUsuActModified = true;
		this.codUsuActNull = true;
	}
	public boolean isNullCodUsuAct() {
		return this.codUsuActNull;
	}

	/**
	 * Unlike the text getters, returns the stored Date reference, or null, without any mapping.
	 */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}
	/**
	 * Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it. The
	 * Null flag is taken from the result of that call, not from the argument.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	/**
	 * Stores the Date exactly as given, without the helper call made by setFecHorAct(). copy()
	 * uses this variant, so the copy holds the same value as the source.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}
	/**
	 * Normally filled by loadResultSet(), insert() or update(). Setting it by hand changes which
	 * row version update() and delete() will require the database to hold.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Returns 0 for NULL as well as for a stored 0; isNullOrdenLev() tells the two apart.
	 */
	public long getOrdenLev() {
		return this.ordenLev;
	}
	public void setOrdenLev(long _ordenLev) {
		this.ordenLev = _ordenLev;
		this.ordenLevModified = true;
		this.ordenLevNull = false;
	}
	public void setNullOrdenLev() {
		this.ordenLev = 0;
		this.ordenLevModified = true;
		this.ordenLevNull = true;
	}
	public static double sumOrdenLev(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ORDEN_LEV");
	}
	public boolean isNullOrdenLev() {
		return this.ordenLevNull;
	}

	public java.lang.String getOtrosEjec() {
		if (this.otrosEjec == null) {
			return "";
		} else if(this.otrosEjec.equals("null")) {
			return "";
		} else {
			return this.otrosEjec;
		}
	}
	public void setOtrosEjec(java.lang.String _otrosEjec) {
		this.otrosEjec = _otrosEjec;
		this.otrosEjecModified = true;
		this.otrosEjecNull = (this.otrosEjec == null);
	}
	public void setNullOtrosEjec() {
		this.otrosEjec = null;
		this.otrosEjecModified = true;
		this.otrosEjecNull = true;
	}
	public boolean isNullOtrosEjec() {
		return this.otrosEjecNull;
	}

	public java.lang.String getOtrosLev() {
		if (this.otrosLev == null) {
			return "";
		} else if(this.otrosLev.equals("null")) {
			return "";
		} else {
			return this.otrosLev;
		}
	}
	public void setOtrosLev(java.lang.String _otrosLev) {
		this.otrosLev = _otrosLev;
		this.otrosLevModified = true;
		this.otrosLevNull = (this.otrosLev == null);
	}
	public void setNullOtrosLev() {
		this.otrosLev = null;
		this.otrosLevModified = true;
		this.otrosLevNull = true;
	}
	public boolean isNullOtrosLev() {
		return this.otrosLevNull;
	}

	/**
	 * Read back as 0 when the column is NULL, with the Null flag recording the difference.
	 */
	public long getIdSecuencialElementos() {
		return this.idSecuencialElementos;
	}
	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		this.idSecuencialElementos = _idSecuencialElementos;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = false;
	}
	public void setNullIdSecuencialElementos() {
		this.idSecuencialElementos = 0;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = true;
	}
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}
	public boolean isNullIdSecuencialElementos() {
		return this.idSecuencialElementosNull;
	}

	public java.lang.String getNomFuncional() {
		if (this.nomFuncional == null) {
			return "";
		} else if(this.nomFuncional.equals("null")) {
			return "";
		} else {
			return this.nomFuncional;
		}
	}
	public void setNomFuncional(java.lang.String _nomFuncional) {
		this.nomFuncional = _nomFuncional;
		this.nomFuncionalModified = true;
		this.nomFuncionalNull = (this.nomFuncional == null);
	}
	public void setNullNomFuncional() {
		this.nomFuncional = null;
		this.nomFuncionalModified = true;
		this.nomFuncionalNull = true;
	}
	public boolean isNullNomFuncional() {
		return this.nomFuncionalNull;
	}

	public boolean getFrontera() {
		return this.frontera;
	}
	public void setFrontera(boolean _frontera) {
		this.frontera = _frontera;
		this.fronteraModified = true;
		this.fronteraNull = false;
	}
	public void setNullFrontera() {
		this.frontera = false;
		this.fronteraModified = true;
		this.fronteraNull = true;
	}
	/**
	 * Counts matching rows with FRONTERA stored as 1, since NULL rows add nothing and false rows
	 * add 0.
	 */
	public static double sumFrontera(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "FRONTERA");
	}
	public boolean isNullFrontera() {
		return this.fronteraNull;
	}

	/**
	 * Uses the same mapping as the other text getters: null or the text "null" becomes "".
	 */
	public java.lang.String getLocation() {
		if (this.location == null) {
			return "";
		} else if(this.location.equals("null")) {
			return "";
		} else {
			return this.location;
		}
	}
	public void setLocation(java.lang.String _location) {
		this.location = _location;
		this.locationModified = true;
		this.locationNull = (this.location == null);
	}
	public void setNullLocation() {
		this.location = null;
		this.locationModified = true;
		this.locationNull = true;
	}
	public boolean isNullLocation() {
		return this.locationNull;
	}

	/**
	 * The four TAG flags are stored, read and summed with the same 1/0 encoding as the other
	 * boolean columns.
	 */
	public boolean getSecEjecIntTag() {
		return this.secEjecIntTag;
	}
	public void setSecEjecIntTag(boolean _secEjecIntTag) {
		this.secEjecIntTag = _secEjecIntTag;
		this.secEjecIntTagModified = true;
		this.secEjecIntTagNull = false;
	}
	public void setNullSecEjecIntTag() {
		this.secEjecIntTag = false;
		this.secEjecIntTagModified = true;
		this.secEjecIntTagNull = true;
	}
	public static double sumSecEjecIntTag(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_INT_TAG");
	}
	public boolean isNullSecEjecIntTag() {
		return this.secEjecIntTagNull;
	}

	public boolean getSecEjecValvTag() {
		return this.secEjecValvTag;
	}
	public void setSecEjecValvTag(boolean _secEjecValvTag) {
		this.secEjecValvTag = _secEjecValvTag;
		this.secEjecValvTagModified = true;
		this.secEjecValvTagNull = false;
	}
	public void setNullSecEjecValvTag() {
		this.secEjecValvTag = false;
		this.secEjecValvTagModified = true;
		this.secEjecValvTagNull = true;
	}
	public static double sumSecEjecValvTag(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_EJEC_VALV_TAG");
	}
	public boolean isNullSecEjecValvTag() {
		return this.secEjecValvTagNull;
	}

	public boolean getSecLevIntTag() {
		return this.secLevIntTag;
	}
	public void setSecLevIntTag(boolean _secLevIntTag) {
		this.secLevIntTag = _secLevIntTag;
		this.secLevIntTagModified = true;
		this.secLevIntTagNull = false;
	}
	public void setNullSecLevIntTag() {
		this.secLevIntTag = false;
		this.secLevIntTagModified = true;
		this.secLevIntTagNull = true;
	}
	/**
	 * Yields the number of matching rows whose SEC_LEV_INT_TAG is stored as 1.
	 */
	public static double sumSecLevIntTag(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_INT_TAG");
	}
	public boolean isNullSecLevIntTag() {
		return this.secLevIntTagNull;
	}

	public boolean getSecLevValvTag() {
		return this.secLevValvTag;
	}
	public void setSecLevValvTag(boolean _secLevValvTag) {
		this.secLevValvTag = _secLevValvTag;
		this.secLevValvTagModified = true;
		this.secLevValvTagNull = false;
	}
	public void setNullSecLevValvTag() {
		this.secLevValvTag = false;
		this.secLevValvTagModified = true;
		this.secLevValvTagNull = true;
	}
	public static double sumSecLevValvTag(Connection _connection, String _where) throws SQLException{
		return sumByCriteria(_connection, _where, "SEC_LEV_VALV_TAG");
	}
	public boolean isNullSecLevValvTag() {
		return this.secLevValvTagNull;
	}

	/**
	 * Builds a new object field by field through the public setters, so every field of the copy is
	 * marked modified whether or not it changed in the source; an insert() of the copy therefore
	 * lists every column. Text values go through their getters, so a source text of "null" reaches
	 * the copy as an empty string with its Null flag false.
	 */
	public CenopePtccAaTipoDesc copy(){
		CenopePtccAaTipoDesc newObj = new CenopePtccAaTipoDesc();
		if(idAaTipoDescNull) {
			newObj.setNullIdAaTipoDesc();
		} else {
			newObj.setIdAaTipoDesc(this.getIdAaTipoDesc());
		}
		if(idPtccTipoDescNull) {
			newObj.setNullIdPtccTipoDesc();
		} else {
			newObj.setIdPtccTipoDesc(this.getIdPtccTipoDesc());
		}
		if(indAccionTarjetaNull) {
			newObj.setNullIndAccionTarjeta();
		} else {
			// getIndAccionTarjeta() never returns null, so this branch always stores a non-null
			// string in the copy.
			newObj.setIndAccionTarjeta(this.getIndAccionTarjeta());
		}
		if(ordenEjecNull) {
			newObj.setNullOrdenEjec();
		} else {
			newObj.setOrdenEjec(this.getOrdenEjec());
		}
		if(numTarjetaNull) {
			newObj.setNullNumTarjeta();
		} else {
			newObj.setNumTarjeta(this.getNumTarjeta());
		}
		if(kksNull) {
			newObj.setNullKks();
		} else {
			newObj.setKks(this.getKks());
		}
		if(secEjecValvAbNull) {
			newObj.setNullSecEjecValvAb();
		} else {
			newObj.setSecEjecValvAb(this.getSecEjecValvAb());
		}
		if(secEjecValvCeNull) {
			newObj.setNullSecEjecValvCe();
		} else {
			newObj.setSecEjecValvCe(this.getSecEjecValvCe());
		}
		if(secEjecValvBlNull) {
			newObj.setNullSecEjecValvBl();
		} else {
			newObj.setSecEjecValvBl(this.getSecEjecValvBl());
		}
		if(secEjecIntAbNull) {
			newObj.setNullSecEjecIntAb();
		} else {
			newObj.setSecEjecIntAb(this.getSecEjecIntAb());
		}
		if(secEjecIntCeNull) {
			newObj.setNullSecEjecIntCe();
		} else {
			newObj.setSecEjecIntCe(this.getSecEjecIntCe());
		}
		if(secEjecIntExNull) {
			newObj.setNullSecEjecIntEx();
		} else {
			newObj.setSecEjecIntEx(this.getSecEjecIntEx());
		}
		if(secEjecIntPtNull) {
			newObj.setNullSecEjecIntPt();
		} else {
			newObj.setSecEjecIntPt(this.getSecEjecIntPt());
		}
		if(secEjecIntBlNull) {
			newObj.setNullSecEjecIntBl();
		} else {
			newObj.setSecEjecIntBl(this.getSecEjecIntBl());
		}
		if(secLevValvAbNull) {
			newObj.setNullSecLevValvAb();
		} else {
			newObj.setSecLevValvAb(this.getSecLevValvAb());
		}
		if(secLevValvCeNull) {
			newObj.setNullSecLevValvCe();
		} else {
			newObj.setSecLevValvCe(this.getSecLevValvCe());
		}
		if(secLevValvBlNull) {
			newObj.setNullSecLevValvBl();
		} else {
			newObj.setSecLevValvBl(this.getSecLevValvBl());
		}
		if(secLevIntAbNull) {
			newObj.setNullSecLevIntAb();
		} else {
			newObj.setSecLevIntAb(this.getSecLevIntAb());
		}
		if(secLevIntCeNull) {
			newObj.setNullSecLevIntCe();
		} else {
			newObj.setSecLevIntCe(this.getSecLevIntCe());
		}
		if(secLevIntExNull) {
			newObj.setNullSecLevIntEx();
		} else {
			newObj.setSecLevIntEx(this.getSecLevIntEx());
		}
		if(secLevIntPtNull) {
			newObj.setNullSecLevIntPt();
		} else {
			newObj.setSecLevIntPt(this.getSecLevIntPt());
		}
		if(secLevIntBlNull) {
			newObj.setNullSecLevIntBl();
		} else {
			newObj.setSecLevIntBl(this.getSecLevIntBl());
		}
		if(observacionesNull) {
			newObj.setNullObservaciones();
		} else {
			newObj.setObservaciones(this.getObservaciones());
		}
		if(codUsuActNull) {
			newObj.setNullCodUsuAct();
		} else {
			newObj.setCodUsuAct(this.getCodUsuAct());
		}
		if(fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// Uses the Extended setter so the date is copied as held here; setFecHorAct() would
			// pass it through the helper again.
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if(optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			// The lock value is copied too, so update() or delete() on the copy matches the same
			// row version as the source.
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if(ordenLevNull) {
			newObj.setNullOrdenLev();
		} else {
			newObj.setOrdenLev(this.getOrdenLev());
		}
		if(otrosEjecNull) {
			newObj.setNullOtrosEjec();
		} else {
			newObj.setOtrosEjec(this.getOtrosEjec());
		}
		if(otrosLevNull) {
			newObj.setNullOtrosLev();
		} else {
			newObj.setOtrosLev(this.getOtrosLev());
		}
		if(idSecuencialElementosNull) {
			newObj.setNullIdSecuencialElementos();
		} else {
			newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
		}
		if(nomFuncionalNull) {
			newObj.setNullNomFuncional();
		} else {
			newObj.setNomFuncional(this.getNomFuncional());
		}
		if(fronteraNull) {
			newObj.setNullFrontera();
		} else {
			newObj.setFrontera(this.getFrontera());
		}
		if(locationNull) {
			newObj.setNullLocation();
		} else {
			newObj.setLocation(this.getLocation());
		}
		if(secEjecIntTagNull) {
			newObj.setNullSecEjecIntTag();
		} else {
			newObj.setSecEjecIntTag(this.getSecEjecIntTag());
		}
		if(secEjecValvTagNull) {
			newObj.setNullSecEjecValvTag();
		} else {
			newObj.setSecEjecValvTag(this.getSecEjecValvTag());
		}
		if(secLevIntTagNull) {
			newObj.setNullSecLevIntTag();
		} else {
			newObj.setSecLevIntTag(this.getSecLevIntTag());
		}
		if(secLevValvTagNull) {
			newObj.setNullSecLevValvTag();
		} else {
			newObj.setSecLevValvTag(this.getSecLevValvTag());
		}
		// The copy starts with every Modified flag set, unlike an object returned by read().
		return newObj;
	}
	/**
	 * Clears every Modified flag without touching values or Null flags. It runs after a successful
	 * write and at the end of loadResultSet(), so the object then counts as matching its row.
	 */
	protected void resetModifiedFlags() {
		this.idAaTipoDescModified = false;
		this.idPtccTipoDescModified = false;
		this.indAccionTarjetaModified = false;
		this.ordenEjecModified = false;
		this.numTarjetaModified = false;
		this.kksModified = false;
		this.secEjecValvAbModified = false;
		this.secEjecValvCeModified = false;
		this.secEjecValvBlModified = false;
		this.secEjecIntAbModified = false;
		this.secEjecIntCeModified = false;
		this.secEjecIntExModified = false;
		this.secEjecIntPtModified = false;
		this.secEjecIntBlModified = false;
		this.secLevValvAbModified = false;
		this.secLevValvCeModified = false;
		this.secLevValvBlModified = false;
		this.secLevIntAbModified = false;
		this.secLevIntCeModified = false;
		this.secLevIntExModified = false;
		this.secLevIntPtModified = false;
		this.secLevIntBlModified = false;
		this.observacionesModified = false;
		this.codUsuActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.ordenLevModified = false;
		this.otrosEjecModified = false;
		this.otrosLevModified = false;
		this.idSecuencialElementosModified = false;
		this.nomFuncionalModified = false;
		this.fronteraModified = false;
		this.locationModified = false;
		this.secEjecIntTagModified = false;
		this.secEjecValvTagModified = false;
		this.secLevIntTagModified = false;
		this.secLevValvTagModified = false;
	}
	/**
	 * Marks every column changed. delete() calls it, so the object, once its row is gone, would be
	 * written in full by a later insert().
	 */
	protected void setModifiedFlags() {
		this.idAaTipoDescModified = true;
		this.idPtccTipoDescModified = true;
		this.indAccionTarjetaModified = true;
		this.ordenEjecModified = true;
		this.numTarjetaModified = true;
		this.kksModified = true;
		this.secEjecValvAbModified = true;
		this.secEjecValvCeModified = true;
		this.secEjecValvBlModified = true;
		this.secEjecIntAbModified = true;
		this.secEjecIntCeModified = true;
		this.secEjecIntExModified = true;
		this.secEjecIntPtModified = true;
		this.secEjecIntBlModified = true;
		this.secLevValvAbModified = true;
		this.secLevValvCeModified = true;
		this.secLevValvBlModified = true;
		this.secLevIntAbModified = true;
		this.secLevIntCeModified = true;
		this.secLevIntExModified = true;
		this.secLevIntPtModified = true;
		this.secLevIntBlModified = true;
		this.observacionesModified = true;
		this.codUsuActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.ordenLevModified = true;
		this.otrosEjecModified = true;
		this.otrosLevModified = true;
		this.idSecuencialElementosModified = true;
		this.nomFuncionalModified = true;
		this.fronteraModified = true;
		this.locationModified = true;
		this.secEjecIntTagModified = true;
		this.secEjecValvTagModified = true;
		this.secLevIntTagModified = true;
		this.secLevValvTagModified = true;
	}
	/**
	 * Builds an INSERT that names only the columns whose Modified flag is set, plus OPTIMIST_LOCK,
	 * which is always added. With only the id and KKS set, the statement becomes INSERT INTO
	 * CENOPE_PTCC_AA_TIPO_DESC( "ID_AA_TIPO_DESC","KKS","OPTIMIST_LOCK") VALUES ( ?,?,?). A
	 * failing statement surfaces as SQLException, and the flags are then left as they were.
	 */
	public boolean insert(Connection _connection) throws SQLException{
		// These are initial capacities only; StringBuffer grows past them when more text is
		// appended.
		StringBuffer strColumns = new StringBuffer(615);

		StringBuffer strValues = new StringBuffer(111);

		// Separator placed before each column: a space for the first one, then a comma. Both
		// buffers use the same separator, so names and placeholders stay paired.
		char cFirstTime = 0x20;

		// Construct INSERT command (only modified attributes are included).
		if(this.idAaTipoDescModified){
			// Names are double-quoted here, which makes them case-sensitive identifiers in
			// standard SQL, so they must keep the exact upper-case spelling used.
			strColumns.append(cFirstTime).append('"').append("ID_AA_TIPO_DESC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.idPtccTipoDescModified){
			strColumns.append(cFirstTime).append('"').append("ID_PTCC_TIPO_DESC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.indAccionTarjetaModified){
			strColumns.append(cFirstTime).append('"').append("IND_ACCION_TARJETA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.ordenEjecModified){
			strColumns.append(cFirstTime).append('"').append("ORDEN_EJEC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.numTarjetaModified){
			strColumns.append(cFirstTime).append('"').append("NUM_TARJETA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.kksModified){
			strColumns.append(cFirstTime).append('"').append("KKS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecValvAbModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_VALV_AB").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecValvCeModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_VALV_CE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecValvBlModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_VALV_BL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecIntAbModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_INT_AB").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecIntCeModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_INT_CE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecIntExModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_INT_EX").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecIntPtModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_INT_PT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecIntBlModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_INT_BL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevValvAbModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_VALV_AB").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevValvCeModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_VALV_CE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevValvBlModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_VALV_BL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevIntAbModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_INT_AB").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevIntCeModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_INT_CE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevIntExModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_INT_EX").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevIntPtModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_INT_PT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevIntBlModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_INT_BL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.observacionesModified){
			strColumns.append(cFirstTime).append('"').append("OBSERVACIONES").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.codUsuActModified){
			strColumns.append(cFirstTime).append('"').append("COD_USU_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.fecHorActModified){
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.ordenLevModified){
			strColumns.append(cFirstTime).append('"').append("ORDEN_LEV").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.otrosEjecModified){
			strColumns.append(cFirstTime).append('"').append("OTROS_EJEC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.otrosLevModified){
			strColumns.append(cFirstTime).append('"').append("OTROS_LEV").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.idSecuencialElementosModified){
			strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.nomFuncionalModified){
			strColumns.append(cFirstTime).append('"').append("NOM_FUNCIONAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.fronteraModified){
			strColumns.append(cFirstTime).append('"').append("FRONTERA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.locationModified){
			strColumns.append(cFirstTime).append('"').append("LOCATION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecIntTagModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_INT_TAG").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secEjecValvTagModified){
			strColumns.append(cFirstTime).append('"').append("SEC_EJEC_VALV_TAG").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevIntTagModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_INT_TAG").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(this.secLevValvTagModified){
			strColumns.append(cFirstTime).append('"').append("SEC_LEV_VALV_TAG").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// The lock column is appended after all others regardless of flags, so even an object with
		// no changed field produces a valid one-column insert.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// The fixed text around the two lists is short enough for this starting size; the buffer
		// expands if needed.
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_AA_TIPO_DESC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		// Execute sentence
		PreparedStatement ps = null;
		// JDBC parameter positions start at 1. The index advances only inside each Modified
		// branch, mirroring the column loop above, so both loops must keep the same order and
		// conditions.
		int iIndex = 0x1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());

			if(this.idAaTipoDescModified){
				// A field marked NULL is bound with setNull and type NUMERIC, not with its 0
				// placeholder.
				if(this.idAaTipoDescNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, this.idAaTipoDesc);
				}
				iIndex++;
			}
			if(this.idPtccTipoDescModified){
				if(this.idPtccTipoDescNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, this.idPtccTipoDesc);
				}
				iIndex++;
			}
			if(this.indAccionTarjetaModified){
				if(this.indAccionTarjetaNull){
					// Text columns marked NULL are bound with type VARCHAR.
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.indAccionTarjeta);
				}
				iIndex++;
			}
			if(this.ordenEjecModified){
				if(this.ordenEjecNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, this.ordenEjec);
				}
				iIndex++;
			}
			if(this.numTarjetaModified){
				if(this.numTarjetaNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, this.numTarjeta);
				}
				iIndex++;
			}
			if(this.kksModified){
				if(this.kksNull){
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.kks);
				}
				iIndex++;
			}
			// Booleans are bound as the integers 1 and 0, and a NULL flag is bound with type
			// NUMERIC.
			if(this.secEjecValvAbModified){
				if(this.secEjecValvAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecValvAb){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecValvCeModified){
				if(this.secEjecValvCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecValvCe){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecValvBlModified){
				if(this.secEjecValvBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecValvBl){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecIntAbModified){
				if(this.secEjecIntAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecIntAb){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecIntCeModified){
				if(this.secEjecIntCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecIntCe){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecIntExModified){
				if(this.secEjecIntExNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecIntEx){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecIntPtModified){
				if(this.secEjecIntPtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecIntPt){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecIntBlModified){
				if(this.secEjecIntBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecIntBl){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevValvAbModified){
				if(this.secLevValvAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevValvAb){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevValvCeModified){
				if(this.secLevValvCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevValvCe){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevValvBlModified){
				if(this.secLevValvBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevValvBl){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevIntAbModified){
				if(this.secLevIntAbNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevIntAb){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevIntCeModified){
				if(this.secLevIntCeNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevIntCe){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevIntExModified){
				if(this.secLevIntExNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevIntEx){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevIntPtModified){
				if(this.secLevIntPtNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevIntPt){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevIntBlModified){
				if(this.secLevIntBlNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevIntBl){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.observacionesModified){
				if(this.observacionesNull){
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.observaciones);
				}
				iIndex++;
			}
			if(this.codUsuActModified){
				if(this.codUsuActNull){
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.codUsuAct);
				}
				iIndex++;
			}
			if(this.fecHorActModified){
				if(this.fecHorActNull){
					// A NULL date is bound with type DATE. A present date is sent as a Timestamp
					// built from its milliseconds, so any time of day held in the field reaches
					// the database.
					ps.setNull(iIndex, Types.DATE);
				} else{
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if(this.ordenLevModified){
				if(this.ordenLevNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, this.ordenLev);
				}
				iIndex++;
			}
			if(this.otrosEjecModified){
				if(this.otrosEjecNull){
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.otrosEjec);
				}
				iIndex++;
			}
			if(this.otrosLevModified){
				if(this.otrosLevNull){
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.otrosLev);
				}
				iIndex++;
			}
			if(this.idSecuencialElementosModified){
				if(this.idSecuencialElementosNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, this.idSecuencialElementos);
				}
				iIndex++;
			}
			if(this.nomFuncionalModified){
				if(this.nomFuncionalNull){
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.nomFuncional);
				}
				iIndex++;
			}
			if(this.fronteraModified){
				if(this.fronteraNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.frontera){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.locationModified){
				if(this.locationNull){
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, this.location);
				}
				iIndex++;
			}
			if(this.secEjecIntTagModified){
				if(this.secEjecIntTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecIntTag){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secEjecValvTagModified){
				if(this.secEjecValvTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secEjecValvTag){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevIntTagModified){
				if(this.secLevIntTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevIntTag){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			if(this.secLevValvTagModified){
				if(this.secLevValvTagNull){
					ps.setNull(iIndex, Types.NUMERIC);
				} else if(this.secLevValvTag){
					ps.setInt(iIndex, 0x1);
				} else{
					ps.setInt(iIndex, 0x0);
				}
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK, and a new row starts at version 1. The
			// field is set to match; the Modified mark that setOptimistLock() adds is cleared by
			// the reset that follows a successful execution.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			// The row count is not checked here. A refusal by the database arrives as SQLException
			// and skips the flag reset below.
			ps.executeUpdate();

		} finally{
			// Closing in finally releases the statement whether or not execution failed.
			if(ps != null)
				ps.close();
		}

		// Reset modified attributes
		resetModifiedFlags();

		// Reached only after a successful execute, so true is the only value ever returned;
		// failures come as exceptions.
		return true;
	}
	
	/**
	 * Writes every column with SQL_INSERT_ALL regardless of Modified flags. A field never set goes
	 * in as NULL because its Null flag starts true. The lock is again fixed at 1, and the flags
	 * are cleared after a successful execute.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{

		PreparedStatement ps = null;
		int iIndex = 0x1;
		try{
			// The constant is wrapped and turned back into the same text, so the statement never
			// varies.
			StringBuilder sb = new StringBuilder(SQL_INSERT_ALL);
			ps = _connection.prepareStatement(sb.toString());

			// Bindings follow the column order of SQL_INSERT_ALL one to one: position 1 is
			// ID_AA_TIPO_DESC and position 37 is OPTIMIST_LOCK.
			if(this.idAaTipoDescNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, this.idAaTipoDesc);
			}
			iIndex++;
			if(this.idPtccTipoDescNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, this.idPtccTipoDesc);
			}
			iIndex++;
			if(this.indAccionTarjetaNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.indAccionTarjeta);
			}
			iIndex++;
			if(this.ordenEjecNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, this.ordenEjec);
			}
			iIndex++;
			if(this.numTarjetaNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, this.numTarjeta);
			}
			iIndex++;
			if(this.kksNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.kks);
			}
			iIndex++;
			if(this.secEjecValvAbNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				// Uses the same 1/0 encoding as insert(), written as a conditional expression.
				ps.setInt(iIndex, this.secEjecValvAb ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecValvCeNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecValvCe ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecValvBlNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecValvBl ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecIntAbNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecIntAb ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecIntCeNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecIntCe ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecIntExNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecIntEx ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecIntPtNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecIntPt ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecIntBlNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecIntBl ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevValvAbNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevValvAb ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevValvCeNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevValvCe ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevValvBlNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevValvBl ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevIntAbNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevIntAb ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevIntCeNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevIntCe ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevIntExNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevIntEx ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevIntPtNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevIntPt ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevIntBlNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevIntBl ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.observacionesNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.observaciones);
			}
			iIndex++;
			if(this.codUsuActNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.codUsuAct);
			}
			iIndex++;
			if(this.fecHorActNull){
				ps.setNull(iIndex, Types.DATE);
			} else{
				// Like insert(), sends the date as a Timestamp from its milliseconds.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if(this.ordenLevNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, this.ordenLev);
			}
			iIndex++;
			if(this.otrosEjecNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.otrosEjec);
			}
			iIndex++;
			if(this.otrosLevNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.otrosLev);
			}
			iIndex++;
			if(this.idSecuencialElementosNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, this.idSecuencialElementos);
			}
			iIndex++;
			if(this.nomFuncionalNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.nomFuncional);
			}
			iIndex++;
			if(this.fronteraNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.frontera ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.locationNull){
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, this.location);
			}
			iIndex++;
			if(this.secEjecIntTagNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecIntTag ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secEjecValvTagNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secEjecValvTag ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevIntTagNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevIntTag ? 0x1 : 0x0);
			}
			iIndex++;
			if(this.secLevValvTagNull){
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setInt(iIndex, this.secLevValvTag ? 0x1 : 0x0);
			}
			iIndex++;
			// Position 37, the last placeholder, receives the initial lock value.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();

		} finally{
			if(ps != null)
				ps.close();
		}

		// Reset modified attributes
		resetModifiedFlags();

		return true;
	}
	
	/**
	 * Sends an UPDATE of the changed columns plus the next lock value, matching the row by id and
	 * by the lock value this object holds. When no column other than the lock is marked, nothing
	 * is sent and true is returned with the object unchanged. On success the new lock is stored
	 * and the flags cleared. When no row matches, GcgcCorruptedRegisterException is thrown and the
	 * object keeps its old lock and flags.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{

		// SQL sentence
		StringBuffer strSet = new StringBuffer(689);

		// Uses the same space-then-comma separator as insert(), here between SET assignments.
		char cFirstTime = 0x20;

		// Set only by the column branches below. The lock assignment added after them does not
		// count, so an object with nothing changed skips the round trip.
		boolean hasColumnToUpdate = false;
		// Default next lock; it stays 1 when the current value is 99 or more.
		long lNextOptimistLock = 1;

		// Construct UPDATE command.
		if(this.idAaTipoDescModified){
			// Unlike insert(), column names are written unquoted in the SET list.
			strSet.append(cFirstTime).append("ID_AA_TIPO_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idPtccTipoDescModified){
			strSet.append(cFirstTime).append("ID_PTCC_TIPO_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.indAccionTarjetaModified){
			strSet.append(cFirstTime).append("IND_ACCION_TARJETA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.ordenEjecModified){
			strSet.append(cFirstTime).append("ORDEN_EJEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.numTarjetaModified){
			strSet.append(cFirstTime).append("NUM_TARJETA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.kksModified){
			strSet.append(cFirstTime).append("KKS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecValvAbModified){
			strSet.append(cFirstTime).append("SEC_EJEC_VALV_AB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecValvCeModified){
			strSet.append(cFirstTime).append("SEC_EJEC_VALV_CE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecValvBlModified){
			strSet.append(cFirstTime).append("SEC_EJEC_VALV_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecIntAbModified){
			strSet.append(cFirstTime).append("SEC_EJEC_INT_AB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecIntCeModified){
			strSet.append(cFirstTime).append("SEC_EJEC_INT_CE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecIntExModified){
			strSet.append(cFirstTime).append("SEC_EJEC_INT_EX");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecIntPtModified){
			strSet.append(cFirstTime).append("SEC_EJEC_INT_PT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecIntBlModified){
			strSet.append(cFirstTime).append("SEC_EJEC_INT_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevValvAbModified){
			strSet.append(cFirstTime).append("SEC_LEV_VALV_AB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevValvCeModified){
			strSet.append(cFirstTime).append("SEC_LEV_VALV_CE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevValvBlModified){
			strSet.append(cFirstTime).append("SEC_LEV_VALV_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevIntAbModified){
			strSet.append(cFirstTime).append("SEC_LEV_INT_AB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevIntCeModified){
			strSet.append(cFirstTime).append("SEC_LEV_INT_CE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevIntExModified){
			strSet.append(cFirstTime).append("SEC_LEV_INT_EX");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevIntPtModified){
			strSet.append(cFirstTime).append("SEC_LEV_INT_PT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevIntBlModified){
			strSet.append(cFirstTime).append("SEC_LEV_INT_BL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.observacionesModified){
			strSet.append(cFirstTime).append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.codUsuActModified){
			strSet.append(cFirstTime).append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.fecHorActModified){
			strSet.append(cFirstTime).append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.ordenLevModified){
			strSet.append(cFirstTime).append("ORDEN_LEV");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.otrosEjecModified){
			strSet.append(cFirstTime).append("OTROS_EJEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.otrosLevModified){
			strSet.append(cFirstTime).append("OTROS_LEV");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idSecuencialElementosModified){
			strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.nomFuncionalModified){
			strSet.append(cFirstTime).append("NOM_FUNCIONAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.fronteraModified){
			strSet.append(cFirstTime).append("FRONTERA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.locationModified){
			strSet.append(cFirstTime).append("LOCATION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecIntTagModified){
			strSet.append(cFirstTime).append("SEC_EJEC_INT_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secEjecValvTagModified){
			strSet.append(cFirstTime).append("SEC_EJEC_VALV_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevIntTagModified){
			strSet.append(cFirstTime).append("SEC_LEV_INT_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.secLevValvTagModified){
			strSet.append(cFirstTime).append("SEC_LEV_VALV_TAG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock assignment always closes the SET list, so every executed update also moves the
		// version forward.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK");
		strSet.append("=?");

		if(hasColumnToUpdate){ // Si hay columnas para hacer el UPDATE

			// UPDATE
			StringBuffer strSentence = new StringBuffer(80 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_AA_TIPO_DESC SET ");
			strSentence.append(strSet);
			// The WHERE id comes from the current idAaTipoDesc field. If the id was changed with a
			// setter, the row sought is the one carrying the new id.
			strSentence.append(" WHERE ID_AA_TIPO_DESC=? AND OPTIMIST_LOCK=?");

			// Execute sentence
			PreparedStatement psUpdate = null;
			// Positions advance only for changed columns, in the same order as the SET list built
			// above.
			int iIndex = 0x1;

			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if(this.idAaTipoDescModified){
					if(this.idAaTipoDescNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, this.idAaTipoDesc);
					}
					iIndex++;
				}
				if(this.idPtccTipoDescModified){
					if(this.idPtccTipoDescNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, this.idPtccTipoDesc);
					}
					iIndex++;
				}
				if(this.indAccionTarjetaModified){
					if(this.indAccionTarjetaNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.indAccionTarjeta);
					}
					iIndex++;
				}
				if(this.ordenEjecModified){
					if(this.ordenEjecNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, this.ordenEjec);
					}
					iIndex++;
				}
				if(this.numTarjetaModified){
					if(this.numTarjetaNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, this.numTarjeta);
					}
					iIndex++;
				}
				if(this.kksModified){
					if(this.kksNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.kks);
					}
					iIndex++;
				}
				if(this.secEjecValvAbModified){
					if(this.secEjecValvAbNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecValvAb){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecValvCeModified){
					if(this.secEjecValvCeNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecValvCe){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecValvBlModified){
					if(this.secEjecValvBlNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecValvBl){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecIntAbModified){
					if(this.secEjecIntAbNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecIntAb){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecIntCeModified){
					if(this.secEjecIntCeNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecIntCe){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecIntExModified){
					if(this.secEjecIntExNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecIntEx){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecIntPtModified){
					if(this.secEjecIntPtNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecIntPt){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecIntBlModified){
					if(this.secEjecIntBlNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecIntBl){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevValvAbModified){
					if(this.secLevValvAbNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevValvAb){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevValvCeModified){
					if(this.secLevValvCeNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevValvCe){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevValvBlModified){
					if(this.secLevValvBlNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevValvBl){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevIntAbModified){
					if(this.secLevIntAbNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevIntAb){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevIntCeModified){
					if(this.secLevIntCeNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevIntCe){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevIntExModified){
					if(this.secLevIntExNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevIntEx){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevIntPtModified){
					if(this.secLevIntPtNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevIntPt){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevIntBlModified){
					if(this.secLevIntBlNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevIntBl){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.observacionesModified){
					if(this.observacionesNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.observaciones);
					}
					iIndex++;
				}
				if(this.codUsuActModified){
					if(this.codUsuActNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.codUsuAct);
					}
					iIndex++;
				}
				if(this.fecHorActModified){
					if(this.fecHorActNull){
						psUpdate.setNull(iIndex, Types.DATE);
					} else{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if(this.ordenLevModified){
					if(this.ordenLevNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, this.ordenLev);
					}
					iIndex++;
				}
				if(this.otrosEjecModified){
					if(this.otrosEjecNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.otrosEjec);
					}
					iIndex++;
				}
				if(this.otrosLevModified){
					if(this.otrosLevNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.otrosLev);
					}
					iIndex++;
				}
				if(this.idSecuencialElementosModified){
					if(this.idSecuencialElementosNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, this.idSecuencialElementos);
					}
					iIndex++;
				}
				if(this.nomFuncionalModified){
					if(this.nomFuncionalNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.nomFuncional);
					}
					iIndex++;
				}
				if(this.fronteraModified){
					if(this.fronteraNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.frontera){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.locationModified){
					if(this.locationNull){
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, this.location);
					}
					iIndex++;
				}
				if(this.secEjecIntTagModified){
					if(this.secEjecIntTagNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecIntTag){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secEjecValvTagModified){
					if(this.secEjecValvTagNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secEjecValvTag){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevIntTagModified){
					if(this.secLevIntTagNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevIntTag){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				if(this.secLevValvTagModified){
					if(this.secLevValvTagNull){
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if(this.secLevValvTag){
						psUpdate.setInt(iIndex, 0x1);
					} else{
						psUpdate.setInt(iIndex, 0x0);
					}
					iIndex++;
				}
				// The lock value wraps back to 1 after 99
				if(this.optimistLock < 99){
					// For example, a lock of 5 writes 6 while matching rows that hold 5, and a
					// lock of 99 leaves the default of 1.
					lNextOptimistLock = this.optimistLock + 1;
				}
				// The new lock fills the last SET placeholder. The two WHERE placeholders follow
				// it: the id, then the old lock.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, this.idAaTipoDesc);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero rows means no row has this id together with this lock value, because it was
				// removed or because another writer already moved the lock. Throwing here keeps
				// this object from adopting the new lock.
				if(0 == psUpdate.executeUpdate()){ // If no rows has been updated
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_AA_TIPO_DESC");
				}

			} finally{
				if(psUpdate != null)
					psUpdate.close();
			}

			// The new lock is adopted only after success, which keeps this object matchable for
			// its next update(). The setter marks the lock modified, but the reset that follows
			// clears it.
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}

		// Returns true both after a write and when there was nothing to write.
		return true;
	}

	/**
	 * Removes the row whose id and lock match this object's fields. A stale lock or a missing row
	 * yields GcgcCorruptedRegisterException. Afterwards the object still holds the deleted values
	 * with every field marked modified, so a later insert() would recreate the row with all
	 * columns.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{

		PreparedStatement ps = null;
		int iIndex = 0x1;
		try{

			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idAaTipoDesc);
			iIndex++;
			// Matching on the lock as well as the id means a row that another writer has moved to
			// a new version since this object was loaded is not removed.
			ps.setLong(iIndex, this.optimistLock);

			if(0 == ps.executeUpdate()){ // If no rows has been updated
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_AA_TIPO_DESC");
			}

		} finally{
			if(ps != null)
				ps.close();
		}

		// Set modified attributes
		setModifiedFlags();

		return true;
	}

	/**
	 * Looks up one row by primary key and returns a freshly loaded object, or null when no row has
	 * that id. The cursor is advanced only once, so at most one row is read.
	 */
	public static CenopePtccAaTipoDesc read(Connection _connection, long _idAaTipoDesc) throws SQLException{

		CenopePtccAaTipoDesc refCenopePtccAaTipoDesc = new CenopePtccAaTipoDesc();
		PreparedStatement ps = null;
		int iIndex = 0x1;
		// The statement is closed near the end of the method, and under JDBC closing a statement
		// also closes its current result set.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idAaTipoDesc);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if(rs.next()){
			refCenopePtccAaTipoDesc.loadResultSet(rs);
		} else{
			// No match is reported as null rather than as an exception, so callers must check the
			// result.
			refCenopePtccAaTipoDesc = null;
		}
		ps.close();

		return refCenopePtccAaTipoDesc;
	}

	/**
	 * Copies the current row into the fields by column name, taking each Null flag from wasNull()
	 * right after its get call, and then clears all Modified flags. The caller positions the
	 * cursor; this method never calls next(). A result set lacking any of these columns makes the
	 * by-name lookups fail with SQLException, so queries feeding this method select every column.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{

		// wasNull() refers to the most recent get call, so each get and its wasNull() must stay
		// adjacent; moving a line between them would attach the wrong null state.
		this.idAaTipoDesc = _rs.getLong("ID_AA_TIPO_DESC");
		this.idAaTipoDescNull = _rs.wasNull();
		this.idPtccTipoDesc = _rs.getLong("ID_PTCC_TIPO_DESC");
		this.idPtccTipoDescNull = _rs.wasNull();
		this.indAccionTarjeta = _rs.getString("IND_ACCION_TARJETA");
		this.indAccionTarjetaNull = _rs.wasNull();
		this.ordenEjec = _rs.getLong("ORDEN_EJEC");
		this.ordenEjecNull = _rs.wasNull();
		this.numTarjeta = _rs.getLong("NUM_TARJETA");
		this.numTarjetaNull = _rs.wasNull();
		this.kks = _rs.getString("KKS");
		this.kksNull = _rs.wasNull();
		// getBoolean turns a stored 1 into true and 0 into false. A NULL column gives false, and
		// the Null flag records the difference.
		this.secEjecValvAb = _rs.getBoolean("SEC_EJEC_VALV_AB");
		this.secEjecValvAbNull = _rs.wasNull();
		this.secEjecValvCe = _rs.getBoolean("SEC_EJEC_VALV_CE");
		this.secEjecValvCeNull = _rs.wasNull();
		this.secEjecValvBl = _rs.getBoolean("SEC_EJEC_VALV_BL");
		this.secEjecValvBlNull = _rs.wasNull();
		this.secEjecIntAb = _rs.getBoolean("SEC_EJEC_INT_AB");
		this.secEjecIntAbNull = _rs.wasNull();
		this.secEjecIntCe = _rs.getBoolean("SEC_EJEC_INT_CE");
		this.secEjecIntCeNull = _rs.wasNull();
		this.secEjecIntEx = _rs.getBoolean("SEC_EJEC_INT_EX");
		this.secEjecIntExNull = _rs.wasNull();
		this.secEjecIntPt = _rs.getBoolean("SEC_EJEC_INT_PT");
		this.secEjecIntPtNull = _rs.wasNull();
		this.secEjecIntBl = _rs.getBoolean("SEC_EJEC_INT_BL");
		this.secEjecIntBlNull = _rs.wasNull();
		this.secLevValvAb = _rs.getBoolean("SEC_LEV_VALV_AB");
		this.secLevValvAbNull = _rs.wasNull();
		this.secLevValvCe = _rs.getBoolean("SEC_LEV_VALV_CE");
		this.secLevValvCeNull = _rs.wasNull();
		this.secLevValvBl = _rs.getBoolean("SEC_LEV_VALV_BL");
		this.secLevValvBlNull = _rs.wasNull();
		this.secLevIntAb = _rs.getBoolean("SEC_LEV_INT_AB");
		this.secLevIntAbNull = _rs.wasNull();
		this.secLevIntCe = _rs.getBoolean("SEC_LEV_INT_CE");
		this.secLevIntCeNull = _rs.wasNull();
		this.secLevIntEx = _rs.getBoolean("SEC_LEV_INT_EX");
		this.secLevIntExNull = _rs.wasNull();
		this.secLevIntPt = _rs.getBoolean("SEC_LEV_INT_PT");
		this.secLevIntPtNull = _rs.wasNull();
		this.secLevIntBl = _rs.getBoolean("SEC_LEV_INT_BL");
		this.secLevIntBlNull = _rs.wasNull();
		this.observaciones = _rs.getString("OBSERVACIONES");
		this.observacionesNull = _rs.wasNull();
		this.codUsuAct = _rs.getString("COD_USU_ACT");
		this.codUsuActNull = _rs.wasNull();
		// getDate is called a second time inside the branch, and the later wasNull() reports on
		// whichever call ran last, both on the same column. The value is rebuilt as a new Date
		// from the millisecond count.
		if(_rs.getDate("FEC_HOR_ACT") != null){
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else{
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		// The lock read here is what update() and delete() later require the row to still hold.
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.ordenLev = _rs.getLong("ORDEN_LEV");
		this.ordenLevNull = _rs.wasNull();
		this.otrosEjec = _rs.getString("OTROS_EJEC");
		this.otrosEjecNull = _rs.wasNull();
		this.otrosLev = _rs.getString("OTROS_LEV");
		this.otrosLevNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		this.idSecuencialElementosNull = _rs.wasNull();
		this.nomFuncional = _rs.getString("NOM_FUNCIONAL");
		this.nomFuncionalNull = _rs.wasNull();
		this.frontera = _rs.getBoolean("FRONTERA");
		this.fronteraNull = _rs.wasNull();
		this.location = _rs.getString("LOCATION");
		this.locationNull = _rs.wasNull();
		this.secEjecIntTag = _rs.getBoolean("SEC_EJEC_INT_TAG");
		this.secEjecIntTagNull = _rs.wasNull();
		this.secEjecValvTag = _rs.getBoolean("SEC_EJEC_VALV_TAG");
		this.secEjecValvTagNull = _rs.wasNull();
		this.secLevIntTag = _rs.getBoolean("SEC_LEV_INT_TAG");
		this.secLevIntTagNull = _rs.wasNull();
		this.secLevValvTag = _rs.getBoolean("SEC_LEV_VALV_TAG");
		this.secLevValvTagNull = _rs.wasNull();

		// Reset modified attributes
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with the caller's WHERE and ORDER BY text appended verbatim, loading each row
	 * into a new object in result order. Null or blank text skips its clause. Returns an empty
	 * Vector when nothing matches, never null.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_PTCC_AA_TIPO_DESC ";
		if((_where != null) && (_where.trim().length() > 0)){
			// The text is inserted as-is, so it must be valid SQL for this table, using database
			// column names, with any literal values already quoted by the caller.
			query += "WHERE " + _where + " ";
		}
		if((_sort != null) && (_sort.trim().length() > 0)){
			// The leading space keeps ORDER BY apart from what precedes it. With where ORDEN_EJEC
			// > 0 and sort ORDEN_EJEC the query reads SELECT * FROM CENOPE_PTCC_AA_TIPO_DESC WHERE
			// ORDEN_EJEC > 0  ORDER BY ORDEN_EJEC.
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccAaTipoDesces = new Vector();
		while(ls_rs.next()){
			CenopePtccAaTipoDesc myCenopePtccAaTipoDesc = new CenopePtccAaTipoDesc();
			myCenopePtccAaTipoDesc.loadResultSet(ls_rs);
			myCenopePtccAaTipoDesces.addElement(myCenopePtccAaTipoDesc);
		}

		// Free resources
		ls_rs.close();
		// Every row has already been copied into objects by this point, so the statement can be
		// released before the Vector is returned.
		myStatement.close();

		return myCenopePtccAaTipoDesces;
	}

	/**
	 * Builds the same query as search() but returns rows lazily through SQLIterator instead of
	 * loading them all. The statement and result set stay open after return: the caller owns them
	 * and must call close() on the iterator, which closes both. Creating the iterator already
	 * advances to the first row.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_PTCC_AA_TIPO_DESC ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}
		if((_sort != null) && (_sort.trim().length() > 0)){
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator takes the result set as it stands, before any row is read, and moves it
		// itself.
		ISQLIterator itCenopePtccAaTipoDesces = new SQLIterator(ls_rs);

		return itCenopePtccAaTipoDesces;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next() call is enough, and a WHERE
	 * that matches nothing gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_AA_TIPO_DESC ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		// Free resources
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}
	/**
	 * Builds SELECT SUM(column) with the optional WHERE text and reads the single aggregate row as
	 * a double. When no row matches, SUM yields NULL and getDouble returns 0, so an empty match
	 * and a true zero sum both give 0.0. The column name is concatenated unquoted, and each public
	 * sum method passes a fixed name.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_AA_TIPO_DESC ";
		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// Reading as double means large long values are summed with double precision in the
		// returned value.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		// Free resources
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
	/**
	 * Applies the given SQL aggregate to one column over rows matching the WHERE text and returns
	 * the value as an Object. BigDecimal results become Double and Timestamp results become
	 * java.sql.Date; any other type passes through unchanged. A NULL aggregate, for instance MAX
	 * over no rows, comes back as null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{

		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_AA_TIPO_DESC ";

		if((_where != null) && (_where.trim().length() > 0)){
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal){
				// For example, a maximum of 12 that the driver returns as BigDecimal is handed
				// back as Double 12.0.
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if(obj_result instanceof java.sql.Timestamp){
				// The Date keeps the same millisecond value as the Timestamp it replaces.
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		// free resources
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Column name and WHERE text go into the MAX query as written; the result type follows the
	 * conversions in functionByCriteria().
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Uses the same query building and conversions as maxByCriteria(), with MIN as the aggregate.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Asks the default generator of SequenceGeneratorManager for the next value of the
	 * CENOPE_SEQ_PTCC_AA_TIPO_DESC sequence, passing this class name and the caller's connection.
	 * The value is stored through setIdAaTipoDesc, which marks the id modified for the next
	 * insert().
	 */
	public void newId(Connection _connection) throws SQLException{
		// Generate and set the new Id.
		this.setIdAaTipoDesc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_AA_TIPO_DESC", getClass().getName(), _connection));
	}
	/**
	 * Convenience form that borrows a connection from the shared Pool, generates the id on it, and
	 * hands the connection back in finally even when generation fails.
	 */
	public void newId() throws SQLException{

		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		} finally{
			// The null check covers a failure inside getConnection(), where there is no connection
			// to give back.
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}
	/**
	 * Walks a result set one row ahead: ne records whether the cursor currently sits on an unread
	 * row. With two rows, the constructor sets ne to true; the first next() loads row 1 and
	 * advances with ne still true; the second loads row 2 and ne becomes false; a third call
	 * throws NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException{
			this.rs = _rs;
			// Advancing here means an empty result is already known before the first hasNext()
			// call.
			this.ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException{
			// Only reports the flag; it does not move the cursor, so repeated calls give the same
			// answer.
			return ne;
		}

		public Object next() throws SQLException{

			if(this.hasNext()){
				CenopePtccAaTipoDesc myCenopePtccAaTipoDesc = new CenopePtccAaTipoDesc();
				myCenopePtccAaTipoDesc.loadResultSet(this.rs);
				// The cursor is advanced only after loading, because loadResultSet() reads the row
				// under it.
				this.ne = rs.next();
				return myCenopePtccAaTipoDesc;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException{
			// The statement is fetched before the result set is closed, since JDBC rejects
			// getStatement() on a closed result set. Closing the statement ends the query started
			// in searchIterator().
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
