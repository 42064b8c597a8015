/*
 * Maps one row of the CENOPE_PAME_MED table, keyed by ID_SECUENCIAL_ELEMENTOS, onto an object and
 * moves it to and from the database through JDBC. Each column is held as a value plus two flags: a
 * null flag that records SQL NULL, and a modified flag that setters raise and successful
 * persistence calls clear. insert and update build their SQL from the modified flags, so the order
 * in which columns are checked must match the order in which parameters are bound; insertAll,
 * delete and read use fixed statements. OPTIMIST_LOCK is a version counter: inserts write 1,
 * update and delete match on the current value, and update advances it. Static search, count, sum,
 * min and max helpers splice caller text into SELECT statements and return loaded objects, an open
 * iterator, or scalars.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds one row's values and its pending-change state, while the static methods work on the table
 * without an instance. Every persistence method takes the caller's Connection and leaves commit
 * and closing of that connection to the caller; the no-argument newId is the exception, as it
 * borrows a connection from the pool.
 */
public class CenopePameMed {
	/**
	 * Lists all 22 columns with 22 placeholders, and insertAll binds them strictly in this order
	 * with OPTIMIST_LOCK last as parameter 22. Adding or moving a column means changing this text
	 * and the binding sequence together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAME_MED(ID_SECUENCIAL_ELEMENTOS,COD_MED_ENE_BRUTA,COD_MED_ENE_SERV_AUX,COD_MED_ENE_PERD,COD_MED_ENE_NETA,COD_MED_CONS_BRUTA,COD_MED_CONS_PERD,COD_MED_CONS_NETA,COD_MED_ENE_BOMB,ID_ELEMENTO_ASOCIADO,COD_MED_ORE_FUNCIONAMENTO,COD_MED_AVVIAMENTI,COD_MED_CONSUMO_VAPORE,COD_MED_ENER_NETTA_PROD,COD_MED_LORDA_ORE_PIENE,COD_MED_PUNTA_PRODUZIONE,COD_MED_ENER_NETTA_PROD_PI,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the version match. If another writer has advanced
	 * OPTIMIST_LOCK since this object was read, no row is affected and delete raises its
	 * exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAME_MED WHERE ID_SECUENCIAL_ELEMENTOS=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects by key; read loads only the first row returned.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAME_MED WHERE ID_SECUENCIAL_ELEMENTOS=?";
	/**
	 * Attribute ID_SECUENCIAL_ELEMENTOS
	 */
	private long idSecuencialElementos;
	/**
	 * Every attribute starts as null and unmodified, so a fresh object with no setter called
	 * contributes only OPTIMIST_LOCK to insert and nothing to update. This column is the key bound
	 * in the WHERE of update, delete and read, and it is parameter 1 of SQL_INSERT_ALL.
	 */
	private boolean idSecuencialElementosNull = true;
	/**
	 * Raised by the value setter and by the null setter. Cleared by resetModifiedFlags after a
	 * successful insert, insertAll or update, and after loadResultSet. insert and update include
	 * the column only while this flag is true.
	 */
	private boolean idSecuencialElementosModified = false;

	/**
	 * Get ID_SECUENCIAL_ELEMENTOS
	 * @return Object containing the value
	 */
	public long getIdSecuencialElementos() {
		// Returns 0 when the column is null, so isNullIdSecuencialElementos is the only way to
		// tell a stored 0 from NULL.
		return idSecuencialElementos;
	}

	/**
	 * Set ID_SECUENCIAL_ELEMENTOS
	 * @param _idSecuencialElementos value 
	 */
	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		// The flag is raised even when the new value equals the old one, so the column is still
		// written by the next insert or update.
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	/**
	 * Set null  ID_SECUENCIAL_ELEMENTOS
	 */
	public void setNullIdSecuencialElementos () {
		// Column writes bind SQL NULL from the flag rather than this 0. The WHERE of update and
		// delete binds the raw field, though, so for this key a nulled value is matched there as
		// 0.
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	/**
	 * Compute sum for ID_SECUENCIAL_ELEMENTOS
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumIdSecuencialElementos(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		// Delegates to sumByCriteria. With no matching rows SQL SUM yields NULL, which getDouble
		// turns into 0.0, so an empty selection and a real total of 0 look the same.
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	/**
	 * Is ID_SECUENCIAL_ELEMENTOS null
	 * @return true or false
	 */
	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}
	/**
	 * Attribute COD_MED_ENE_BRUTA
	 */
	private long codMedEneBruta;
	/**
	 * Same value/null/modified scheme as the key. It is parameter 2 of SQL_INSERT_ALL and the
	 * second column checked by insert and update.
	 */
	private boolean codMedEneBrutaNull = true;
	private boolean codMedEneBrutaModified = false;

	/**
	 * Get COD_MED_ENE_BRUTA
	 * @return Object containing the value
	 */
	public long getCodMedEneBruta() {
		return codMedEneBruta;
	}

	/**
	 * Set COD_MED_ENE_BRUTA
	 * @param _codMedEneBruta value 
	 */
	public void setCodMedEneBruta(long _codMedEneBruta) {
		codMedEneBruta = _codMedEneBruta;
		codMedEneBrutaModified = true;
		codMedEneBrutaNull = false;
	}

	/**
	 * Set null  COD_MED_ENE_BRUTA
	 */
	public void setNullCodMedEneBruta () {
		codMedEneBruta = 0;
		codMedEneBrutaModified = true;
		codMedEneBrutaNull = true;
	}

	/**
	 * Compute sum for COD_MED_ENE_BRUTA
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedEneBruta(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		// Example: with _where "ID_ELEMENTO_ASOCIADO=7" this runs SELECT SUM(COD_MED_ENE_BRUTA) AS
		// SUMATORY FROM CENOPE_PAME_MED WHERE ID_ELEMENTO_ASOCIADO=7. The total comes back as a
		// double, although the column is read into a long elsewhere.
		return sumByCriteria(_connection, _where, "COD_MED_ENE_BRUTA");
	}

	/**
	 * Is COD_MED_ENE_BRUTA null
	 * @return true or false
	 */
	public boolean isNullCodMedEneBruta() {
		return codMedEneBrutaNull;
	}
	/**
	 * Attribute COD_MED_ENE_SERV_AUX
	 */
	private long codMedEneServAux;
	/**
	 * Parameter 3 of SQL_INSERT_ALL and third in the insert and update column order. A null flag
	 * makes all three writers bind NULL with Types.NUMERIC.
	 */
	private boolean codMedEneServAuxNull = true;
	private boolean codMedEneServAuxModified = false;

	/**
	 * Get COD_MED_ENE_SERV_AUX
	 * @return Object containing the value
	 */
	public long getCodMedEneServAux() {
		return codMedEneServAux;
	}

	/**
	 * Set COD_MED_ENE_SERV_AUX
	 * @param _codMedEneServAux value 
	 */
	public void setCodMedEneServAux(long _codMedEneServAux) {
		codMedEneServAux = _codMedEneServAux;
		codMedEneServAuxModified = true;
		codMedEneServAuxNull = false;
	}

	/**
	 * Set null  COD_MED_ENE_SERV_AUX
	 */
	public void setNullCodMedEneServAux () {
		codMedEneServAux = 0;
		codMedEneServAuxModified = true;
		codMedEneServAuxNull = true;
	}

	/**
	 * Compute sum for COD_MED_ENE_SERV_AUX
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedEneServAux(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		// The column name is fixed here, so callers cannot pass arbitrary text into SUM(...)
		// through this wrapper; only _where is free text.
		return sumByCriteria(_connection, _where, "COD_MED_ENE_SERV_AUX");
	}

	/**
	 * Is COD_MED_ENE_SERV_AUX null
	 * @return true or false
	 */
	public boolean isNullCodMedEneServAux() {
		return codMedEneServAuxNull;
	}
	/**
	 * Attribute COD_MED_ENE_PERD
	 */
	private long codMedEnePerd;
	/**
	 * Parameter 4 of SQL_INSERT_ALL. Like every long column, it reads as 0 from its getter while
	 * null.
	 */
	private boolean codMedEnePerdNull = true;
	private boolean codMedEnePerdModified = false;

	/**
	 * Get COD_MED_ENE_PERD
	 * @return Object containing the value
	 */
	public long getCodMedEnePerd() {
		return codMedEnePerd;
	}

	/**
	 * Set COD_MED_ENE_PERD
	 * @param _codMedEnePerd value 
	 */
	public void setCodMedEnePerd(long _codMedEnePerd) {
		codMedEnePerd = _codMedEnePerd;
		codMedEnePerdModified = true;
		codMedEnePerdNull = false;
	}

	/**
	 * Set null  COD_MED_ENE_PERD
	 */
	public void setNullCodMedEnePerd () {
		codMedEnePerd = 0;
		codMedEnePerdModified = true;
		codMedEnePerdNull = true;
	}

	/**
	 * Compute sum for COD_MED_ENE_PERD
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedEnePerd(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_ENE_PERD");
	}

	/**
	 * Is COD_MED_ENE_PERD null
	 * @return true or false
	 */
	public boolean isNullCodMedEnePerd() {
		return codMedEnePerdNull;
	}
	/**
	 * Attribute COD_MED_ENE_NETA
	 */
	private long codMedEneNeta;
	/**
	 * Parameter 5 of SQL_INSERT_ALL. Its modified flag alone is enough to make update run, even if
	 * no other column changed.
	 */
	private boolean codMedEneNetaNull = true;
	private boolean codMedEneNetaModified = false;

	/**
	 * Get COD_MED_ENE_NETA
	 * @return Object containing the value
	 */
	public long getCodMedEneNeta() {
		return codMedEneNeta;
	}

	/**
	 * Set COD_MED_ENE_NETA
	 * @param _codMedEneNeta value 
	 */
	public void setCodMedEneNeta(long _codMedEneNeta) {
		codMedEneNeta = _codMedEneNeta;
		codMedEneNetaModified = true;
		codMedEneNetaNull = false;
	}

	/**
	 * Set null  COD_MED_ENE_NETA
	 */
	public void setNullCodMedEneNeta () {
		codMedEneNeta = 0;
		codMedEneNetaModified = true;
		codMedEneNetaNull = true;
	}

	/**
	 * Compute sum for COD_MED_ENE_NETA
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedEneNeta(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_ENE_NETA");
	}

	/**
	 * Is COD_MED_ENE_NETA null
	 * @return true or false
	 */
	public boolean isNullCodMedEneNeta() {
		return codMedEneNetaNull;
	}
	/**
	 * Attribute COD_MED_CONS_BRUTA
	 */
	private long codMedConsBruta;
	/**
	 * Parameter 6 of SQL_INSERT_ALL. loadResultSet fills it with getLong followed by wasNull to
	 * restore the null flag.
	 */
	private boolean codMedConsBrutaNull = true;
	private boolean codMedConsBrutaModified = false;

	/**
	 * Get COD_MED_CONS_BRUTA
	 * @return Object containing the value
	 */
	public long getCodMedConsBruta() {
		return codMedConsBruta;
	}

	/**
	 * Set COD_MED_CONS_BRUTA
	 * @param _codMedConsBruta value 
	 */
	public void setCodMedConsBruta(long _codMedConsBruta) {
		codMedConsBruta = _codMedConsBruta;
		codMedConsBrutaModified = true;
		codMedConsBrutaNull = false;
	}

	/**
	 * Set null  COD_MED_CONS_BRUTA
	 */
	public void setNullCodMedConsBruta () {
		codMedConsBruta = 0;
		codMedConsBrutaModified = true;
		codMedConsBrutaNull = true;
	}

	/**
	 * Compute sum for COD_MED_CONS_BRUTA
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedConsBruta(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_CONS_BRUTA");
	}

	/**
	 * Is COD_MED_CONS_BRUTA null
	 * @return true or false
	 */
	public boolean isNullCodMedConsBruta() {
		return codMedConsBrutaNull;
	}
	/**
	 * Attribute COD_MED_CONS_PERD
	 */
	private long codMedConsPerd;
	/**
	 * Parameter 7 of SQL_INSERT_ALL and seventh in the dynamic column lists of insert and update.
	 */
	private boolean codMedConsPerdNull = true;
	private boolean codMedConsPerdModified = false;

	/**
	 * Get COD_MED_CONS_PERD
	 * @return Object containing the value
	 */
	public long getCodMedConsPerd() {
		return codMedConsPerd;
	}

	/**
	 * Set COD_MED_CONS_PERD
	 * @param _codMedConsPerd value 
	 */
	public void setCodMedConsPerd(long _codMedConsPerd) {
		codMedConsPerd = _codMedConsPerd;
		codMedConsPerdModified = true;
		codMedConsPerdNull = false;
	}

	/**
	 * Set null  COD_MED_CONS_PERD
	 */
	public void setNullCodMedConsPerd () {
		codMedConsPerd = 0;
		codMedConsPerdModified = true;
		codMedConsPerdNull = true;
	}

	/**
	 * Compute sum for COD_MED_CONS_PERD
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedConsPerd(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_CONS_PERD");
	}

	/**
	 * Is COD_MED_CONS_PERD null
	 * @return true or false
	 */
	public boolean isNullCodMedConsPerd() {
		return codMedConsPerdNull;
	}
	/**
	 * Attribute COD_MED_CONS_NETA
	 */
	private long codMedConsNeta;
	/**
	 * Parameter 8 of SQL_INSERT_ALL. copy replays it through setCodMedConsNeta or
	 * setNullCodMedConsNeta, so the copy always has it marked modified.
	 */
	private boolean codMedConsNetaNull = true;
	private boolean codMedConsNetaModified = false;

	/**
	 * Get COD_MED_CONS_NETA
	 * @return Object containing the value
	 */
	public long getCodMedConsNeta() {
		return codMedConsNeta;
	}

	/**
	 * Set COD_MED_CONS_NETA
	 * @param _codMedConsNeta value 
	 */
	public void setCodMedConsNeta(long _codMedConsNeta) {
		codMedConsNeta = _codMedConsNeta;
		codMedConsNetaModified = true;
		codMedConsNetaNull = false;
	}

	/**
	 * Set null  COD_MED_CONS_NETA
	 */
	public void setNullCodMedConsNeta () {
		codMedConsNeta = 0;
		codMedConsNetaModified = true;
		codMedConsNetaNull = true;
	}

	/**
	 * Compute sum for COD_MED_CONS_NETA
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedConsNeta(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_CONS_NETA");
	}

	/**
	 * Is COD_MED_CONS_NETA null
	 * @return true or false
	 */
	public boolean isNullCodMedConsNeta() {
		return codMedConsNetaNull;
	}
	/**
	 * Attribute COD_MED_ENE_BOMB
	 */
	private long codMedEneBomb;
	/**
	 * Parameter 9 of SQL_INSERT_ALL, the last column before ID_ELEMENTO_ASOCIADO in every column
	 * order used here.
	 */
	private boolean codMedEneBombNull = true;
	private boolean codMedEneBombModified = false;

	/**
	 * Get COD_MED_ENE_BOMB
	 * @return Object containing the value
	 */
	public long getCodMedEneBomb() {
		return codMedEneBomb;
	}

	/**
	 * Set COD_MED_ENE_BOMB
	 * @param _codMedEneBomb value 
	 */
	public void setCodMedEneBomb(long _codMedEneBomb) {
		codMedEneBomb = _codMedEneBomb;
		codMedEneBombModified = true;
		codMedEneBombNull = false;
	}

	/**
	 * Set null  COD_MED_ENE_BOMB
	 */
	public void setNullCodMedEneBomb () {
		codMedEneBomb = 0;
		codMedEneBombModified = true;
		codMedEneBombNull = true;
	}

	/**
	 * Compute sum for COD_MED_ENE_BOMB
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedEneBomb(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_ENE_BOMB");
	}

	/**
	 * Is COD_MED_ENE_BOMB null
	 * @return true or false
	 */
	public boolean isNullCodMedEneBomb() {
		return codMedEneBombNull;
	}
	/**
	 * Attribute ID_ELEMENTO_ASOCIADO
	 */
	private long idElementoAsociado;
	/**
	 * Parameter 10 of SQL_INSERT_ALL. It is an ordinary data column in this class: no WHERE clause
	 * built here refers to it, only ID_SECUENCIAL_ELEMENTOS.
	 */
	private boolean idElementoAsociadoNull = true;
	private boolean idElementoAsociadoModified = false;

	/**
	 * Get ID_ELEMENTO_ASOCIADO
	 * @return Object containing the value
	 */
	public long getIdElementoAsociado() {
		return idElementoAsociado;
	}

	/**
	 * Set ID_ELEMENTO_ASOCIADO
	 * @param _idElementoAsociado value 
	 */
	public void setIdElementoAsociado(long _idElementoAsociado) {
		idElementoAsociado = _idElementoAsociado;
		idElementoAsociadoModified = true;
		idElementoAsociadoNull = false;
	}

	/**
	 * Set null  ID_ELEMENTO_ASOCIADO
	 */
	public void setNullIdElementoAsociado () {
		idElementoAsociado = 0;
		idElementoAsociadoModified = true;
		idElementoAsociadoNull = true;
	}

	/**
	 * Compute sum for ID_ELEMENTO_ASOCIADO
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumIdElementoAsociado(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		// Example: with _where null or blank, the WHERE is omitted and the sum covers every row of
		// the table.
		return sumByCriteria(_connection, _where, "ID_ELEMENTO_ASOCIADO");
	}

	/**
	 * Is ID_ELEMENTO_ASOCIADO null
	 * @return true or false
	 */
	public boolean isNullIdElementoAsociado() {
		return idElementoAsociadoNull;
	}
	/**
	 * Attribute COD_MED_ORE_FUNCIONAMENTO
	 */
	private long codMedOreFuncionamento;
	/**
	 * Parameter 11 of SQL_INSERT_ALL. Its null setter stores 0, and the flag, not the value,
	 * decides whether NULL is written.
	 */
	private boolean codMedOreFuncionamentoNull = true;
	private boolean codMedOreFuncionamentoModified = false;

	/**
	 * Get COD_MED_ORE_FUNCIONAMENTO
	 * @return Object containing the value
	 */
	public long getCodMedOreFuncionamento() {
		return codMedOreFuncionamento;
	}

	/**
	 * Set COD_MED_ORE_FUNCIONAMENTO
	 * @param _codMedOreFuncionamento value 
	 */
	public void setCodMedOreFuncionamento(long _codMedOreFuncionamento) {
		codMedOreFuncionamento = _codMedOreFuncionamento;
		codMedOreFuncionamentoModified = true;
		codMedOreFuncionamentoNull = false;
	}

	/**
	 * Set null  COD_MED_ORE_FUNCIONAMENTO
	 */
	public void setNullCodMedOreFuncionamento () {
		codMedOreFuncionamento = 0;
		codMedOreFuncionamentoModified = true;
		codMedOreFuncionamentoNull = true;
	}

	/**
	 * Compute sum for COD_MED_ORE_FUNCIONAMENTO
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedOreFuncionamento(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_ORE_FUNCIONAMENTO");
	}

	/**
	 * Is COD_MED_ORE_FUNCIONAMENTO null
	 * @return true or false
	 */
	public boolean isNullCodMedOreFuncionamento() {
		return codMedOreFuncionamentoNull;
	}
	/**
	 * Attribute COD_MED_AVVIAMENTI
	 */
	private long codMedAvviamenti;
	/**
	 * Parameter 12 of SQL_INSERT_ALL and twelfth in the insert and update column orders.
	 */
	private boolean codMedAvviamentiNull = true;
	private boolean codMedAvviamentiModified = false;

	/**
	 * Get COD_MED_AVVIAMENTI
	 * @return Object containing the value
	 */
	public long getCodMedAvviamenti() {
		return codMedAvviamenti;
	}

	/**
	 * Set COD_MED_AVVIAMENTI
	 * @param _codMedAvviamenti value 
	 */
	public void setCodMedAvviamenti(long _codMedAvviamenti) {
		codMedAvviamenti = _codMedAvviamenti;
		codMedAvviamentiModified = true;
		codMedAvviamentiNull = false;
	}

	/**
	 * Set null  COD_MED_AVVIAMENTI
	 */
	public void setNullCodMedAvviamenti () {
		codMedAvviamenti = 0;
		codMedAvviamentiModified = true;
		codMedAvviamentiNull = true;
	}

	/**
	 * Compute sum for COD_MED_AVVIAMENTI
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedAvviamenti(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_AVVIAMENTI");
	}

	/**
	 * Is COD_MED_AVVIAMENTI null
	 * @return true or false
	 */
	public boolean isNullCodMedAvviamenti() {
		return codMedAvviamentiNull;
	}
	/**
	 * Attribute COD_MED_CONSUMO_VAPORE
	 */
	private long codMedConsumoVapore;
	/**
	 * Parameter 13 of SQL_INSERT_ALL. Like all numeric columns, it is bound with setLong and read
	 * with getLong, so values outside the long range cannot be represented.
	 */
	private boolean codMedConsumoVaporeNull = true;
	private boolean codMedConsumoVaporeModified = false;

	/**
	 * Get COD_MED_CONSUMO_VAPORE
	 * @return Object containing the value
	 */
	public long getCodMedConsumoVapore() {
		return codMedConsumoVapore;
	}

	/**
	 * Set COD_MED_CONSUMO_VAPORE
	 * @param _codMedConsumoVapore value 
	 */
	public void setCodMedConsumoVapore(long _codMedConsumoVapore) {
		codMedConsumoVapore = _codMedConsumoVapore;
		codMedConsumoVaporeModified = true;
		codMedConsumoVaporeNull = false;
	}

	/**
	 * Set null  COD_MED_CONSUMO_VAPORE
	 */
	public void setNullCodMedConsumoVapore () {
		codMedConsumoVapore = 0;
		codMedConsumoVaporeModified = true;
		codMedConsumoVaporeNull = true;
	}

	/**
	 * Compute sum for COD_MED_CONSUMO_VAPORE
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedConsumoVapore(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_CONSUMO_VAPORE");
	}

	/**
	 * Is COD_MED_CONSUMO_VAPORE null
	 * @return true or false
	 */
	public boolean isNullCodMedConsumoVapore() {
		return codMedConsumoVaporeNull;
	}
	/**
	 * Attribute COD_MED_ENER_NETTA_PROD
	 */
	private long codMedEnerNettaProd;
	/**
	 * Parameter 14 of SQL_INSERT_ALL. It is distinct from COD_MED_ENER_NETTA_PROD_PI, which has
	 * its own flags and position 17.
	 */
	private boolean codMedEnerNettaProdNull = true;
	private boolean codMedEnerNettaProdModified = false;

	/**
	 * Get COD_MED_ENER_NETTA_PROD
	 * @return Object containing the value
	 */
	public long getCodMedEnerNettaProd() {
		return codMedEnerNettaProd;
	}

	/**
	 * Set COD_MED_ENER_NETTA_PROD
	 * @param _codMedEnerNettaProd value 
	 */
	public void setCodMedEnerNettaProd(long _codMedEnerNettaProd) {
		codMedEnerNettaProd = _codMedEnerNettaProd;
		codMedEnerNettaProdModified = true;
		codMedEnerNettaProdNull = false;
	}

	/**
	 * Set null  COD_MED_ENER_NETTA_PROD
	 */
	public void setNullCodMedEnerNettaProd () {
		codMedEnerNettaProd = 0;
		codMedEnerNettaProdModified = true;
		codMedEnerNettaProdNull = true;
	}

	/**
	 * Compute sum for COD_MED_ENER_NETTA_PROD
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedEnerNettaProd(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_ENER_NETTA_PROD");
	}

	/**
	 * Is COD_MED_ENER_NETTA_PROD null
	 * @return true or false
	 */
	public boolean isNullCodMedEnerNettaProd() {
		return codMedEnerNettaProdNull;
	}
	/**
	 * Attribute COD_MED_LORDA_ORE_PIENE
	 */
	private long codMedLordaOrePiene;
	/**
	 * Parameter 15 of SQL_INSERT_ALL, with the same three-field scheme as the other numeric
	 * columns.
	 */
	private boolean codMedLordaOrePieneNull = true;
	private boolean codMedLordaOrePieneModified = false;

	/**
	 * Get COD_MED_LORDA_ORE_PIENE
	 * @return Object containing the value
	 */
	public long getCodMedLordaOrePiene() {
		return codMedLordaOrePiene;
	}

	/**
	 * Set COD_MED_LORDA_ORE_PIENE
	 * @param _codMedLordaOrePiene value 
	 */
	public void setCodMedLordaOrePiene(long _codMedLordaOrePiene) {
		codMedLordaOrePiene = _codMedLordaOrePiene;
		codMedLordaOrePieneModified = true;
		codMedLordaOrePieneNull = false;
	}

	/**
	 * Set null  COD_MED_LORDA_ORE_PIENE
	 */
	public void setNullCodMedLordaOrePiene () {
		codMedLordaOrePiene = 0;
		codMedLordaOrePieneModified = true;
		codMedLordaOrePieneNull = true;
	}

	/**
	 * Compute sum for COD_MED_LORDA_ORE_PIENE
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedLordaOrePiene(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_LORDA_ORE_PIENE");
	}

	/**
	 * Is COD_MED_LORDA_ORE_PIENE null
	 * @return true or false
	 */
	public boolean isNullCodMedLordaOrePiene() {
		return codMedLordaOrePieneNull;
	}
	/**
	 * Attribute COD_MED_PUNTA_PRODUZIONE
	 */
	private long codMedPuntaProduzione;
	/**
	 * Parameter 16 of SQL_INSERT_ALL and sixteenth in the dynamic column orders.
	 */
	private boolean codMedPuntaProduzioneNull = true;
	private boolean codMedPuntaProduzioneModified = false;

	/**
	 * Get COD_MED_PUNTA_PRODUZIONE
	 * @return Object containing the value
	 */
	public long getCodMedPuntaProduzione() {
		return codMedPuntaProduzione;
	}

	/**
	 * Set COD_MED_PUNTA_PRODUZIONE
	 * @param _codMedPuntaProduzione value 
	 */
	public void setCodMedPuntaProduzione(long _codMedPuntaProduzione) {
		codMedPuntaProduzione = _codMedPuntaProduzione;
		codMedPuntaProduzioneModified = true;
		codMedPuntaProduzioneNull = false;
	}

	/**
	 * Set null  COD_MED_PUNTA_PRODUZIONE
	 */
	public void setNullCodMedPuntaProduzione () {
		codMedPuntaProduzione = 0;
		codMedPuntaProduzioneModified = true;
		codMedPuntaProduzioneNull = true;
	}

	/**
	 * Compute sum for COD_MED_PUNTA_PRODUZIONE
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedPuntaProduzione(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_PUNTA_PRODUZIONE");
	}

	/**
	 * Is COD_MED_PUNTA_PRODUZIONE null
	 * @return true or false
	 */
	public boolean isNullCodMedPuntaProduzione() {
		return codMedPuntaProduzioneNull;
	}
	/**
	 * Attribute COD_MED_ENER_NETTA_PROD_PI
	 */
	private long codMedEnerNettaProdPi;
	/**
	 * Parameter 17 of SQL_INSERT_ALL, the last numeric column before the two dates.
	 */
	private boolean codMedEnerNettaProdPiNull = true;
	private boolean codMedEnerNettaProdPiModified = false;

	/**
	 * Get COD_MED_ENER_NETTA_PROD_PI
	 * @return Object containing the value
	 */
	public long getCodMedEnerNettaProdPi() {
		return codMedEnerNettaProdPi;
	}

	/**
	 * Set COD_MED_ENER_NETTA_PROD_PI
	 * @param _codMedEnerNettaProdPi value 
	 */
	public void setCodMedEnerNettaProdPi(long _codMedEnerNettaProdPi) {
		codMedEnerNettaProdPi = _codMedEnerNettaProdPi;
		codMedEnerNettaProdPiModified = true;
		codMedEnerNettaProdPiNull = false;
	}

	/**
	 * Set null  COD_MED_ENER_NETTA_PROD_PI
	 */
	public void setNullCodMedEnerNettaProdPi () {
		codMedEnerNettaProdPi = 0;
		codMedEnerNettaProdPiModified = true;
		codMedEnerNettaProdPiNull = true;
	}

	/**
	 * Compute sum for COD_MED_ENER_NETTA_PROD_PI
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumCodMedEnerNettaProdPi(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "COD_MED_ENER_NETTA_PROD_PI");
	}

	/**
	 * Is COD_MED_ENER_NETTA_PROD_PI null
	 * @return true or false
	 */
	public boolean isNullCodMedEnerNettaProdPi() {
		return codMedEnerNettaProdPiNull;
	}
	/**
	 * Attribute CREATE_DATE
	 */
	private java.sql.Date createDate;
	/**
	 * Unlike the long attributes, the null flag here follows the reference: both date setters
	 * derive it from whether the stored Date is null, so passing null to either setter has the
	 * same effect as setNullCreateDate. It is parameter 18 of SQL_INSERT_ALL.
	 */
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	/**
	 * Get CREATE_DATE
	 * @return Object containing the value
	 */
	public java.sql.Date getCreateDate() {
		// Returns the stored reference itself. java.sql.Date is mutable, so changing the returned
		// object alters this object's value without raising the modified flag.
		return createDate;
	}

	/**
	 * Set CREATE_DATE
	 * @param _createDate value 
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		// Passes the argument through SQLLanguageHelper.simpleDateWithoutTime and stores that
		// result. The null flag is taken from the result, not from the argument.
		this.createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	/**
	 * Set CREATE_DATE
	 * @param _createDate value 
	 */
	public void setCreateDateExtended(java.sql.Date _createDate) {
		// Stores the Date exactly as given, with no helper call. copy uses this variant so that
		// the copied value is not processed a second time.
		this.createDate = _createDate;
		createDateModified = true;
		createDateNull = (this.createDate == null);
	}

	/**
	 * Set null  CREATE_DATE
	 */
	public void setNullCreateDate () {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	/**
	 * Is CREATE_DATE null
	 * @return true or false
	 */
	public boolean isNullCreateDate() {
		return createDateNull;
	}
	/**
	 * Attribute UPDATE_DATE
	 */
	private java.sql.Date updateDate;
	/**
	 * Same two-setter scheme as CREATE_DATE, and parameter 19 of SQL_INSERT_ALL. Nothing in this
	 * class fills it during update; it is written only when a setter has marked it modified.
	 */
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/**
	 * Get UPDATE_DATE
	 * @return Object containing the value
	 */
	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Set UPDATE_DATE
	 * @param _updateDate value 
	 */
	public void setUpdateDate(java.sql.Date _updateDate) {
		// Like setCreateDate, it stores the helper's result and derives the null flag from that
		// result.
		this.updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	/**
	 * Set UPDATE_DATE
	 * @param _updateDate value 
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		this.updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (this.updateDate == null);
	}

	/**
	 * Set null  UPDATE_DATE
	 */
	public void setNullUpdateDate () {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/**
	 * Is UPDATE_DATE null
	 * @return true or false
	 */
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}
	/**
	 * Attribute UPDATE_PROGRAM
	 */
	private java.lang.String updateProgram;
	/**
	 * The null flag follows the reference given to setUpdateProgram, so an empty string counts as
	 * a value, not as NULL. It is parameter 20 of SQL_INSERT_ALL.
	 */
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * Get UPDATE_PROGRAM
	 * @return Object containing the value
	 */
	public java.lang.String getUpdateProgram() {
		// Folds both a null reference and the literal text "null" into an empty string, so this
		// getter never returns null. isNullUpdateProgram is the way to detect a real NULL.
		if (updateProgram == null) return "";
		else if (updateProgram.equals("null")) return "";
		return updateProgram;
	}

	/**
	 * Set UPDATE_PROGRAM
	 * @param _updateProgram value 
	 */
	public void setUpdateProgram(java.lang.String _updateProgram) {
		// Stores the text unchanged. A literal "null" is kept and later written to the database as
		// four characters, even though getUpdateProgram reports it as empty.
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Set null  UPDATE_PROGRAM
	 */
	public void setNullUpdateProgram () {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Is UPDATE_PROGRAM null
	 * @return true or false
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	/**
	 * Attribute UPDATE_USER
	 */
	private java.lang.String updateUser;
	/**
	 * Same rules as UPDATE_PROGRAM: the null flag follows the reference, and the column is
	 * parameter 21 of SQL_INSERT_ALL.
	 */
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * Get UPDATE_USER
	 * @return Object containing the value
	 */
	public java.lang.String getUpdateUser() {
		// Example: after setUpdateUser("null"), this returns "" while isNullUpdateUser() is false
		// and insert binds the text "null".
		if (updateUser == null) return "";
		else if (updateUser.equals("null")) return "";
		return updateUser;
	}

	/**
	 * Set UPDATE_USER
	 * @param _updateUser value 
	 */
	public void setUpdateUser(java.lang.String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/**
	 * Set null  UPDATE_USER
	 */
	public void setNullUpdateUser () {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Is UPDATE_USER null
	 * @return true or false
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	/**
	 * Attribute OPTIMIST_LOCK
	 */
	private long optimistLock;
	/**
	 * Version counter for optimistic locking. insert and insertAll write 1 and store it here;
	 * update writes the next value in the cycle 1..99 while matching on the current one, and
	 * delete matches on the current one.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Get OPTIMIST_LOCK
	 * @return Object containing the value
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Set OPTIMIST_LOCK
	 * @param _optimistLock value 
	 */
	public void setOptimistLock(long _optimistLock) {
		// Setting this by hand changes which row version update and delete expect. insert and
		// insertAll overwrite it with 1 whatever value it held before.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Set null  OPTIMIST_LOCK
	 */
	public void setNullOptimistLock () {
		// The field is left at 0, and update and delete bind the field directly in their WHERE, so
		// they would then look for OPTIMIST_LOCK=0.
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Compute sum for OPTIMIST_LOCK
	 * @param _connection
	 * @param _where Criteria
	 * @return Sum computed
	 */
	public static double sumOptimistLock(java.sql.Connection _connection, java.lang.String _where ) throws java.sql.SQLException  {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Is OPTIMIST_LOCK null
	 * @return true or false
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Makes a simple copy
	 * @return the copy
	 */
	public CenopePameMed copy() {
		// Builds a fresh object and replays every attribute through its setters. The copy
		// therefore has all 22 modified flags raised, whatever the source's flags were, and an
		// insert of the copy writes every column.
		CenopePameMed newObj = new CenopePameMed();
		// Null attributes go through the null setter, so the copy keeps the distinction between
		// NULL and a stored 0.
		if (idSecuencialElementosNull) newObj.setNullIdSecuencialElementos(); else newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		if (codMedEneBrutaNull) newObj.setNullCodMedEneBruta(); else newObj.setCodMedEneBruta(getCodMedEneBruta());
		if (codMedEneServAuxNull) newObj.setNullCodMedEneServAux(); else newObj.setCodMedEneServAux(getCodMedEneServAux());
		if (codMedEnePerdNull) newObj.setNullCodMedEnePerd(); else newObj.setCodMedEnePerd(getCodMedEnePerd());
		if (codMedEneNetaNull) newObj.setNullCodMedEneNeta(); else newObj.setCodMedEneNeta(getCodMedEneNeta());
		if (codMedConsBrutaNull) newObj.setNullCodMedConsBruta(); else newObj.setCodMedConsBruta(getCodMedConsBruta());
		if (codMedConsPerdNull) newObj.setNullCodMedConsPerd(); else newObj.setCodMedConsPerd(getCodMedConsPerd());
		if (codMedConsNetaNull) newObj.setNullCodMedConsNeta(); else newObj.setCodMedConsNeta(getCodMedConsNeta());
		if (codMedEneBombNull) newObj.setNullCodMedEneBomb(); else newObj.setCodMedEneBomb(getCodMedEneBomb());
		if (idElementoAsociadoNull) newObj.setNullIdElementoAsociado(); else newObj.setIdElementoAsociado(getIdElementoAsociado());
		if (codMedOreFuncionamentoNull) newObj.setNullCodMedOreFuncionamento(); else newObj.setCodMedOreFuncionamento(getCodMedOreFuncionamento());
		if (codMedAvviamentiNull) newObj.setNullCodMedAvviamenti(); else newObj.setCodMedAvviamenti(getCodMedAvviamenti());
		if (codMedConsumoVaporeNull) newObj.setNullCodMedConsumoVapore(); else newObj.setCodMedConsumoVapore(getCodMedConsumoVapore());
		if (codMedEnerNettaProdNull) newObj.setNullCodMedEnerNettaProd(); else newObj.setCodMedEnerNettaProd(getCodMedEnerNettaProd());
		if (codMedLordaOrePieneNull) newObj.setNullCodMedLordaOrePiene(); else newObj.setCodMedLordaOrePiene(getCodMedLordaOrePiene());
		if (codMedPuntaProduzioneNull) newObj.setNullCodMedPuntaProduzione(); else newObj.setCodMedPuntaProduzione(getCodMedPuntaProduzione());
		if (codMedEnerNettaProdPiNull) newObj.setNullCodMedEnerNettaProdPi(); else newObj.setCodMedEnerNettaProdPi(getCodMedEnerNettaProdPi());
		// The Extended setters are used for the dates so that the stored values are copied as they
		// are, without passing through SQLLanguageHelper again.
		if (createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
		// This goes through getUpdateProgram, so a stored literal "null" becomes "" in the copy,
		// and the copy's null flag stays false.
		if (updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
		// The copy keeps the source's version, so an update or delete on the copy matches the same
		// row version as the source.
		if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}

	/**
	 * Reset modification flags
	 */
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll or update, and at the end of loadResultSet.
		// Afterwards the object counts as matching the row, and the next update sends only columns
		// changed since.
		idSecuencialElementosModified = false;
		codMedEneBrutaModified = false;
		codMedEneServAuxModified = false;
		codMedEnePerdModified = false;
		codMedEneNetaModified = false;
		codMedConsBrutaModified = false;
		codMedConsPerdModified = false;
		codMedConsNetaModified = false;
		codMedEneBombModified = false;
		idElementoAsociadoModified = false;
		codMedOreFuncionamentoModified = false;
		codMedAvviamentiModified = false;
		codMedConsumoVaporeModified = false;
		codMedEnerNettaProdModified = false;
		codMedLordaOrePieneModified = false;
		codMedPuntaProduzioneModified = false;
		codMedEnerNettaProdPiModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		optimistLockModified = false;
	}

	/**
	 * Set modification flags
	 */
	protected void setModifiedFlags() {
		// Only delete calls this, after a successful delete. Every column then counts as pending,
		// so a following insert would write the whole object back.
		idSecuencialElementosModified = true;
		codMedEneBrutaModified = true;
		codMedEneServAuxModified = true;
		codMedEnePerdModified = true;
		codMedEneNetaModified = true;
		codMedConsBrutaModified = true;
		codMedConsPerdModified = true;
		codMedConsNetaModified = true;
		codMedEneBombModified = true;
		idElementoAsociadoModified = true;
		codMedOreFuncionamentoModified = true;
		codMedAvviamentiModified = true;
		codMedConsumoVaporeModified = true;
		codMedEnerNettaProdModified = true;
		codMedLordaOrePieneModified = true;
		codMedPuntaProduzioneModified = true;
		codMedEnerNettaProdPiModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		optimistLockModified = true;
	}

	/**
	 * Inserts only modified information
	 * @param _connection
	 * @return true if successful
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		// Columns and placeholders are built in two buffers during the same pass, one entry per
		// modified attribute, so their counts always agree. The capacities only presize the
		// buffers, which grow as needed.
		StringBuffer strColumns = new StringBuffer(467);
		StringBuffer strValues = new StringBuffer(66);
		// Holds the separator for the next entry: a space before the first entry and a comma
		// afterwards. This avoids a leading comma without a separate first-item check.
		char cFirstTime = ' ';
		if (idSecuencialElementosModified) {
			// Column names are written as double-quoted identifiers here, whereas update writes
			// them unquoted.
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_SECUENCIAL_ELEMENTOS"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedEneBrutaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ENE_BRUTA"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedEneServAuxModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ENE_SERV_AUX"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedEnePerdModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ENE_PERD"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedEneNetaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ENE_NETA"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedConsBrutaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_CONS_BRUTA"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedConsPerdModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_CONS_PERD"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedConsNetaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_CONS_NETA"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedEneBombModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ENE_BOMB"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (idElementoAsociadoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_ELEMENTO_ASOCIADO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedOreFuncionamentoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ORE_FUNCIONAMENTO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedAvviamentiModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_AVVIAMENTI"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedConsumoVaporeModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_CONSUMO_VAPORE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedEnerNettaProdModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ENER_NETTA_PROD"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedLordaOrePieneModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_LORDA_ORE_PIENE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedPuntaProduzioneModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_PUNTA_PRODUZIONE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (codMedEnerNettaProdPiModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_MED_ENER_NETTA_PROD_PI"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CREATE_DATE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_DATE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_PROGRAM"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_USER"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added whatever its modified flag, so the statement always has at least
		// one column. Example: with only COD_MED_ENE_BRUTA and UPDATE_USER modified, the result is
		// INSERT INTO CENOPE_PAME_MED( "COD_MED_ENE_BRUTA","UPDATE_USER","OPTIMIST_LOCK") VALUES (
		// ?,?,?).
		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';
		// 39 is the combined length of the fixed text appended below (28 + 10 + 1 characters), so
		// the buffer starts at exactly the final size.
		StringBuffer strSentence = new StringBuffer(39 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAME_MED(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		// iIndex walks the placeholders from 1. Each block below must test the same flags in the
		// same order as the column loop above, or values land in the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());		
			if (idSecuencialElementosModified) {
			// NULL is sent with Types.NUMERIC for the long columns; the 0 held in the field is not
			// used.
			if (idSecuencialElementosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;
			}
			if (codMedEneBrutaModified) {
			if (codMedEneBrutaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneBruta);
			iIndex++;
			}
			if (codMedEneServAuxModified) {
			if (codMedEneServAuxNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneServAux);
			iIndex++;
			}
			if (codMedEnePerdModified) {
			if (codMedEnePerdNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEnePerd);
			iIndex++;
			}
			if (codMedEneNetaModified) {
			if (codMedEneNetaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneNeta);
			iIndex++;
			}
			if (codMedConsBrutaModified) {
			if (codMedConsBrutaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsBruta);
			iIndex++;
			}
			if (codMedConsPerdModified) {
			if (codMedConsPerdNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsPerd);
			iIndex++;
			}
			if (codMedConsNetaModified) {
			if (codMedConsNetaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsNeta);
			iIndex++;
			}
			if (codMedEneBombModified) {
			if (codMedEneBombNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneBomb);
			iIndex++;
			}
			if (idElementoAsociadoModified) {
			if (idElementoAsociadoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idElementoAsociado);
			iIndex++;
			}
			if (codMedOreFuncionamentoModified) {
			if (codMedOreFuncionamentoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedOreFuncionamento);
			iIndex++;
			}
			if (codMedAvviamentiModified) {
			if (codMedAvviamentiNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedAvviamenti);
			iIndex++;
			}
			if (codMedConsumoVaporeModified) {
			if (codMedConsumoVaporeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsumoVapore);
			iIndex++;
			}
			if (codMedEnerNettaProdModified) {
			if (codMedEnerNettaProdNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEnerNettaProd);
			iIndex++;
			}
			if (codMedLordaOrePieneModified) {
			if (codMedLordaOrePieneNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedLordaOrePiene);
			iIndex++;
			}
			if (codMedPuntaProduzioneModified) {
			if (codMedPuntaProduzioneNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedPuntaProduzione);
			iIndex++;
			}
			if (codMedEnerNettaProdPiModified) {
			if (codMedEnerNettaProdPiNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEnerNettaProdPi);
			iIndex++;
			}
			if (createDateModified) {
				// Dates are bound as Timestamps built from getTime, so any time of day held in the
				// Date reaches the database. NULL is sent as Types.DATE.
				if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (updateProgramModified) {
				// Strings are bound exactly as stored, so the literal "null" is sent as text and
				// not as SQL NULL.
				if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateUser);
				iIndex++;
			}
			//Set optimist lock value to one
			ps.setLong(iIndex, 1);
			// The local lock is set to 1 before execution. The setter raises the lock's modified
			// flag, which resetModifiedFlags clears once the insert succeeds; if executeUpdate
			// throws, the flags stay raised and the lock stays 1.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			// Closing in finally releases the statement on success and on failure, while an
			// exception from executeUpdate still propagates to the caller.
			if (ps != null) ps.close();
		}
		// This is reached only when no exception was thrown, so a failed insert leaves every
		// modified flag as it was.
		resetModifiedFlags();
		// Returns true on every normal exit; failures are reported only by exception.
		return true;
	}

	/**
	 * Inserts all the fields
	 * @param _connection
	 * @return true if successful
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		// Unlike insert, this binds all 22 parameters of SQL_INSERT_ALL regardless of modified
		// flags and sends NULL for each attribute whose null flag is set. Untouched attributes are
		// therefore written as NULL instead of being left to column defaults.
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// The binding order is the column order of SQL_INSERT_ALL, from parameter 1 to
			// parameter 22.
			if (idSecuencialElementosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;
			if (codMedEneBrutaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneBruta);
			iIndex++;
			if (codMedEneServAuxNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneServAux);
			iIndex++;
			if (codMedEnePerdNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEnePerd);
			iIndex++;
			if (codMedEneNetaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneNeta);
			iIndex++;
			if (codMedConsBrutaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsBruta);
			iIndex++;
			if (codMedConsPerdNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsPerd);
			iIndex++;
			if (codMedConsNetaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsNeta);
			iIndex++;
			if (codMedEneBombNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEneBomb);
			iIndex++;
			if (idElementoAsociadoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idElementoAsociado);
			iIndex++;
			if (codMedOreFuncionamentoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedOreFuncionamento);
			iIndex++;
			if (codMedAvviamentiNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedAvviamenti);
			iIndex++;
			if (codMedConsumoVaporeNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedConsumoVapore);
			iIndex++;
			if (codMedEnerNettaProdNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEnerNettaProd);
			iIndex++;
			if (codMedLordaOrePieneNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedLordaOrePiene);
			iIndex++;
			if (codMedPuntaProduzioneNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedPuntaProduzione);
			iIndex++;
			if (codMedEnerNettaProdPiNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, codMedEnerNettaProdPi);
			iIndex++;
			// Uses the same Timestamp binding as insert, so the time part held in the Date is
			// kept.
			if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, updateUser);
			iIndex++;
			//Set optimist lock value to one
			ps.setLong(iIndex, 1);
			// As in insert, both the value written and the value stored here are 1, whatever the
			// object held before.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		// As in insert, the flags are cleared only after the statement has succeeded.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates only changed fields
	 * @param _connection
	 * @return true if successful
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list from the modified flags in the same fixed column order later used
		// for binding. 511 only presizes the buffer.
		StringBuffer strSet = new StringBuffer(511);
		char cFirstTime = ' ';
		// Records whether any column other than OPTIMIST_LOCK was modified; the lock's own
		// modified flag is never consulted.
		boolean hasColumnToUpdate = false;
		// Replaced by the next version before binding, and stored back into the object only after
		// a successful execute.
		long lNextOptimistLock = 1;
		if (idSecuencialElementosModified) {
			// Names are written unquoted here, unlike in insert.
			strSet.append(cFirstTime); strSet.append("ID_SECUENCIAL_ELEMENTOS"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedEneBrutaModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ENE_BRUTA"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedEneServAuxModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ENE_SERV_AUX"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedEnePerdModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ENE_PERD"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedEneNetaModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ENE_NETA"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedConsBrutaModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_CONS_BRUTA"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedConsPerdModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_CONS_PERD"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedConsNetaModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_CONS_NETA"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedEneBombModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ENE_BOMB"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idElementoAsociadoModified) {
			strSet.append(cFirstTime); strSet.append("ID_ELEMENTO_ASOCIADO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedOreFuncionamentoModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ORE_FUNCIONAMENTO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedAvviamentiModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_AVVIAMENTI"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedConsumoVaporeModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_CONSUMO_VAPORE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedEnerNettaProdModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ENER_NETTA_PROD"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedLordaOrePieneModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_LORDA_ORE_PIENE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedPuntaProduzioneModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_PUNTA_PRODUZIONE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMedEnerNettaProdPiModified) {
			strSet.append(cFirstTime); strSet.append("COD_MED_ENER_NETTA_PROD_PI"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime); strSet.append("CREATE_DATE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_DATE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_PROGRAM"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_USER"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK=? is always appended as the last SET item, so every executed update
		// advances the version.
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
		// When no other column was modified, the method returns true without touching the database
		// and leaves the lock and all flags as they were. A change made only through
		// setOptimistLock is therefore never sent.
		if (hasColumnToUpdate) {
			// 79 is the length of the fixed SET prefix plus the WHERE suffix (27 + 52 characters).
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAME_MED SET ");
			strSentence.append(strSet);
			// The row is matched by key and current version, so if a concurrent writer has already
			// advanced the version, this update affects zero rows.
			strSentence.append(" WHERE ID_SECUENCIAL_ELEMENTOS=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, idSecuencialElementos);
				iIndex ++;
				}
				if (codMedEneBrutaModified) {
				if (codMedEneBrutaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedEneBruta);
				iIndex ++;
				}
				if (codMedEneServAuxModified) {
				if (codMedEneServAuxNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedEneServAux);
				iIndex ++;
				}
				if (codMedEnePerdModified) {
				if (codMedEnePerdNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedEnePerd);
				iIndex ++;
				}
				if (codMedEneNetaModified) {
				if (codMedEneNetaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedEneNeta);
				iIndex ++;
				}
				if (codMedConsBrutaModified) {
				if (codMedConsBrutaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedConsBruta);
				iIndex ++;
				}
				if (codMedConsPerdModified) {
				if (codMedConsPerdNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedConsPerd);
				iIndex ++;
				}
				if (codMedConsNetaModified) {
				if (codMedConsNetaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedConsNeta);
				iIndex ++;
				}
				if (codMedEneBombModified) {
				if (codMedEneBombNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedEneBomb);
				iIndex ++;
				}
				if (idElementoAsociadoModified) {
				if (idElementoAsociadoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, idElementoAsociado);
				iIndex ++;
				}
				if (codMedOreFuncionamentoModified) {
				if (codMedOreFuncionamentoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedOreFuncionamento);
				iIndex ++;
				}
				if (codMedAvviamentiModified) {
				if (codMedAvviamentiNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedAvviamenti);
				iIndex ++;
				}
				if (codMedConsumoVaporeModified) {
				if (codMedConsumoVaporeNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedConsumoVapore);
				iIndex ++;
				}
				if (codMedEnerNettaProdModified) {
				if (codMedEnerNettaProdNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedEnerNettaProd);
				iIndex ++;
				}
				if (codMedLordaOrePieneModified) {
				if (codMedLordaOrePieneNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedLordaOrePiene);
				iIndex ++;
				}
				if (codMedPuntaProduzioneModified) {
				if (codMedPuntaProduzioneNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedPuntaProduzione);
				iIndex ++;
				}
				if (codMedEnerNettaProdPiModified) {
				if (codMedEnerNettaProdPiNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex, codMedEnerNettaProdPi);
				iIndex ++;
				}
				if (createDateModified) {
					if (createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex ++;
				}
				if (updateDateModified) {
					if (updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex ++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateProgram);
					iIndex ++;
				}
				if (updateUserModified) {
					if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateUser);
					iIndex ++;
				}
				// The version cycles from 1 to 99 and then wraps. Example: a lock of 5 writes 6
				// and matches on 5, while a lock of 99 writes 1 and matches on 99; any value below
				// 99 simply gains one.
				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
				else lNextOptimistLock  = 1;
				// After the SET values come, in order, the new version, the key and the current
				// version, matching the three trailing placeholders.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex ++;
				// Binds the current field value of the key, so the row is located by whatever
				// idSecuencialElementos holds at this moment, including a value set since loading.
				psUpdate.setLong(iIndex, idSecuencialElementos);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means no row had this key with this version. The exception is
				// thrown before the object's lock or flags change, so the object still carries the
				// version it had.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAME_MED");
				}
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
		// Only after success does the object adopt the new version, which keeps it in step with
		// the row for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		}
		// Returns true both when a row was updated and when there was nothing to update.
		return true;
	}

	/**
	 * Deletes table row (with optimist lock validation)
	 * @param _connection
	 * @return true if successful
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the key and the current version in the order required by SQL_DELETE.
			ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Zero rows means either the key is absent or the version has moved on. update uses
			// the same exception type and message for the same case.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAME_MED");
			}
		} finally {
			if (ps != null) ps.close();
		}
		// The object keeps its values after the row is gone; only the flags change.
		setModifiedFlags();
		return true;
	}

	/**
	 * Static method to read the object information from database
	 * @param _connection
	 * @param _idSecuencialElementos
	 * @return com.cydenex.ocen.operacion.persistence.CenopePameMed
	 */
	public static CenopePameMed read(java.sql.Connection _connection, long _idSecuencialElementos) throws java.sql.SQLException {
		// The object is created first and discarded when no row matches, so the caller receives
		// null rather than an empty object.
		CenopePameMed refCenopePameMed = new CenopePameMed();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idSecuencialElementos);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		// Only the first row is loaded; any further rows are ignored.
		if (rs.next()) refCenopePameMed.loadResultSet(rs);
		else refCenopePameMed = null;
		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCenopePameMed;
	}

	/**
	 * Loads the fields from the current row of the result set
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		// Reads by column name from the cursor's current row, so the caller must already have
		// positioned it with next(). getLong returns 0 for SQL NULL, so each read is followed by
		// wasNull to set the null flag.
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		codMedEneBruta = _rs.getLong("COD_MED_ENE_BRUTA");
		codMedEneBrutaNull = _rs.wasNull();
		codMedEneServAux = _rs.getLong("COD_MED_ENE_SERV_AUX");
		codMedEneServAuxNull = _rs.wasNull();
		codMedEnePerd = _rs.getLong("COD_MED_ENE_PERD");
		codMedEnePerdNull = _rs.wasNull();
		codMedEneNeta = _rs.getLong("COD_MED_ENE_NETA");
		codMedEneNetaNull = _rs.wasNull();
		codMedConsBruta = _rs.getLong("COD_MED_CONS_BRUTA");
		codMedConsBrutaNull = _rs.wasNull();
		codMedConsPerd = _rs.getLong("COD_MED_CONS_PERD");
		codMedConsPerdNull = _rs.wasNull();
		codMedConsNeta = _rs.getLong("COD_MED_CONS_NETA");
		codMedConsNetaNull = _rs.wasNull();
		codMedEneBomb = _rs.getLong("COD_MED_ENE_BOMB");
		codMedEneBombNull = _rs.wasNull();
		idElementoAsociado = _rs.getLong("ID_ELEMENTO_ASOCIADO");
		idElementoAsociadoNull = _rs.wasNull();
		codMedOreFuncionamento = _rs.getLong("COD_MED_ORE_FUNCIONAMENTO");
		codMedOreFuncionamentoNull = _rs.wasNull();
		codMedAvviamenti = _rs.getLong("COD_MED_AVVIAMENTI");
		codMedAvviamentiNull = _rs.wasNull();
		codMedConsumoVapore = _rs.getLong("COD_MED_CONSUMO_VAPORE");
		codMedConsumoVaporeNull = _rs.wasNull();
		codMedEnerNettaProd = _rs.getLong("COD_MED_ENER_NETTA_PROD");
		codMedEnerNettaProdNull = _rs.wasNull();
		codMedLordaOrePiene = _rs.getLong("COD_MED_LORDA_ORE_PIENE");
		codMedLordaOrePieneNull = _rs.wasNull();
		codMedPuntaProduzione = _rs.getLong("COD_MED_PUNTA_PRODUZIONE");
		codMedPuntaProduzioneNull = _rs.wasNull();
		codMedEnerNettaProdPi = _rs.getLong("COD_MED_ENER_NETTA_PROD_PI");
		codMedEnerNettaProdPiNull = _rs.wasNull();
		// For a non-null date getDate is called twice, and a new Date is made from its time so the
		// object does not share the driver's instance. The wasNull call after this line refers to
		// the last getDate call, which reads this column in either branch.
		if (_rs.getDate("CREATE_DATE") != null) createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else createDate = null;
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else updateDate = null;
		updateDateNull = _rs.wasNull();
		// Strings are kept as the driver returns them, which is null for SQL NULL.
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// Clearing the flags last makes the loaded object match the row, so an update right after
		// loading sends nothing.
		resetModifiedFlags();
	}

	/**
	 * Generic search
	 * @param _connection
	 * @param _where Selection criteria
	 * @param _sort Sorting criteria
	 * @return Vector of CenopePameMed
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {

	// _where and _sort are appended verbatim as SQL text, so they must be complete fragments such
	// as "ID_ELEMENTO_ASOCIADO=7" and "ID_SECUENCIAL_ELEMENTOS DESC". Null or whitespace-only
	// values are skipped.
	String query = "SELECT * FROM CENOPE_PAME_MED ";

	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}

	if (_sort != null && _sort.trim().length() > 0) {
		// The extra leading space produces a double space before ORDER BY, which SQL ignores.
		query += " ORDER BY " + _sort + " ";
	}

	// A plain Statement is used because the query text is already complete and nothing is bound.
	java.sql.Statement myStatement = _connection.createStatement();
	java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	java.util.Vector myCenopePameMedes = new java.util.Vector();

	// Reads the whole result into memory. Each row gets a fresh object filled by loadResultSet, so
	// its modified flags start clear.
	while (ls_rs.next()) {
		com.cydenex.ocen.operacion.persistence.CenopePameMed myCenopePameMed = new com.cydenex.ocen.operacion.persistence.CenopePameMed();
		myCenopePameMed.loadResultSet(ls_rs);
		myCenopePameMedes.addElement(myCenopePameMed);
	}

	// The Vector holds independent objects, so it stays usable after the cursor and the statement
	// are closed.
	ls_rs.close();
	myStatement.close();

	// Returns an empty Vector, not null, when no rows match.
	return myCenopePameMedes;

	}

	/**
	 * Generic search
	 * @param _connection
	 * @param _where Selection criteria
	 * @param _sort Sorting criteria
	 * @return Iterator over CenopePameMed
	 */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {

	// Builds the query text exactly as search does.
	String query = "SELECT * FROM CENOPE_PAME_MED ";

	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}

	if (_sort != null && _sort.trim().length() > 0) {
		query += " ORDER BY " + _sort + " ";
	}

	// The statement and the result set stay open after this method returns. They are released only
	// through the iterator's close, which reaches the statement through the result set.
	java.sql.Statement myStatement = _connection.createStatement();
	java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	// The iterator's constructor already advances to the first row, so hasNext reports an empty
	// result at once.
	isf.persistence.ISQLIterator itCenopePameMedes = 
		new SQLIterator(ls_rs);

	return itCenopePameMedes;

	}

	/**
	 * Count all entries
	 * @param _connection
	 * @param _where Search criteria
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {

	// Handles _where the same way as search. There is no sort, because the query returns a single
	// row.
	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAME_MED ";

	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}

	java.sql.Statement myStatement = _connection.createStatement();
	java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	// COUNT(*) always yields exactly one row, so the result of next() is not checked. Example:
	// when no rows match, the method returns 0.
	ls_rs.next();
	long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

	ls_rs.close();	
	myStatement.close();

	return ll_recordCount;

	}

	/**
	 * Shared by every sum method. _columnName is spliced into SUM(...), and each public wrapper
	 * fixes it to one of this table's columns.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAME_MED ";

	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}

	java.sql.Statement myStatement = _connection.createStatement();
	java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	ls_rs.next();
	// getDouble maps a NULL sum, from no matching rows or only NULL values, to 0.0.
	double ld_sumatory = ls_rs.getDouble("SUMATORY");

	ls_rs.close();	
	myStatement.close();

	return ld_sumatory;

	}

	/**
	 * Runs the aggregate named by _function over _columnName, both spliced in as text, and
	 * converts the driver's result type.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {

	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAME_MED ";

	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}

	java.sql.Statement myStatement = _connection.createStatement();
	java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

	Object obj_result = null;

	// The result stays null when no row comes back or the aggregate itself is NULL, for example
	// MAX over zero matching rows.
	if (ls_rs.next()) {
		obj_result = ls_rs.getObject("CALCULATION");
		// Decimal results become Double, so a BigDecimal 12.50 becomes 12.5. Timestamps become
		// java.sql.Date carrying the same milliseconds, and any other type, such as String, is
		// returned as the driver gives it.
		if (obj_result instanceof BigDecimal) {
			obj_result = new Double(((BigDecimal)obj_result).doubleValue());
		} else if (obj_result instanceof Timestamp) {
			obj_result = new Date(((Timestamp)obj_result).getTime());
		}
	}

	ls_rs.close();	
	myStatement.close();

	return obj_result;

	}

	/**
	 * The column name is free text, so any column valid inside MAX(...) is accepted. The result
	 * type depends on that column, as converted by functionByCriteria.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

	return functionByCriteria(_connection, _where, _columnName, "MAX");

	}

	/**
	 * Works like maxByCriteria but applies MIN.
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

	return functionByCriteria(_connection, _where, _columnName, "MIN");

	}

	/**
	 * Key generation hook; does nothing for this table
	 * @param _connection
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
	}

	/**
	 * Borrows a connection from the shared isf.db.Pool instance, runs the connection-taking newId,
	 * and returns the connection in finally even when that call fails. Since that overload has an
	 * empty body, the only effect is the borrow and return.
	 */
	public void newId() throws java.sql.SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * SQL Iterator implementation for CenopePameMed
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {

		/**
		 * The open cursor handed over by searchIterator. This iterator owns both the cursor and
		 * its statement.
		 */
		java.sql.ResultSet rs;
		/**
		 * True while a row is waiting to be read. It is set by a look-ahead call to next() after
		 * each row is consumed.
		 */
		boolean ne;

		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			// Looks ahead once at construction, so hasNext can answer without moving the cursor.
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}
		/**
		 * Loads the current row into a new object and then advances the cursor for the following
		 * call; past the end it throws NoSuchElementException. Example: a result of two rows
		 * yields two objects, after which hasNext is false.
		 */
		public Object next() throws java.sql.SQLException {
			if (hasNext()) {
				com.cydenex.ocen.operacion.persistence.CenopePameMed myCenopePameMed = new com.cydenex.ocen.operacion.persistence.CenopePameMed();
				myCenopePameMed.loadResultSet(rs);
				ne = rs.next();
				return myCenopePameMed;
			} else throw new java.util.NoSuchElementException();
		}
		public void close() throws java.sql.SQLException {
			// The statement is fetched before the result set is closed, because a closed ResultSet
			// may no longer supply it. Closing it releases the statement opened by searchIterator.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
