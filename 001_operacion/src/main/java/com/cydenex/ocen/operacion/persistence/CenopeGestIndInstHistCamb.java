/*
 * Maps one row of table CENOPE_GEST_IND_INST_HIST_CAMB to a Java object and back. Each column has
 * a value field, a Null flag and a Modified flag. The setters keep these three in step, and the
 * flags decide which columns insert and update send. Reads go through loadResultSet, which fills
 * every field and clears the Modified flags, so a later update writes only the columns changed
 * after the load. Writes are guarded by an OPTIMIST_LOCK counter: update and delete match on the
 * key plus the lock value last read or set, and insert starts the counter at 1. Static helpers run
 * counts, sums, MAX/MIN and searches over the table, and newId draws the key from a database
 * sequence.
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
 * CenopeGestIndInstHistCamb OCEN_PERSISTENCE
 */

public  class CenopeGestIndInstHistCamb {
	/**
	Query for insert all columns except columns defaulted. */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_IND_INST_HIST_CAMB(ID_HIST_CAMBIOS,FEC_CAMBIO_TS,ID_IND_INST,COD_USUARIO_ACT,FEC_HOR_ACT,COD_USER,OBSERVACIONES,COD_ESTADO,FEC_INI_TS,FEC_FIN_TS,ID_CAUSA,ELEM_IND,ELEM_INTV,COD_MODO_FUNCIONAM,FEC_NOT_INI_TS,FEC_NOT_FIN_TS,COD_REPOS,NUM_MIN_REP_EMERG,COD_MOTIVACION,FEC_HOR_INI_REPOS,FEC_HOR_FIN_REPOS,NOTA_EJERCICIO,FEC_NOTA_TS,FEC_FIN_NOTA_TS,COD_TIPO_INTERRUPCION,NEOMANTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	Query for delete a record by key and optimist lock. */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_IND_INST_HIST_CAMB WHERE ID_HIST_CAMBIOS=? AND OPTIMIST_LOCK=?";
	/**
	Query for load a record. */
	private static final String SQL_READ = "SELECT * FROM CENOPE_GEST_IND_INST_HIST_CAMB WHERE ID_HIST_CAMBIOS=?";
	/**
	 * Primary key value. It is the key that update, delete and read bind in their WHERE clauses,
	 * and it is 0 when the row has no key yet.
	 */
	private long idHistCambios;
	/**
	 * Starts true, so a new object reports a null key until setIdHistCambios or newId gives it a
	 * value.
	 */
	private boolean idHistCambiosNull = true;
	/**
	 * Starts false; insert and update include ID_HIST_CAMBIOS only after a setter has flipped this
	 * to true.
	 */
	private boolean idHistCambiosModified = false;
	public long getIdHistCambios() {return idHistCambios;}
	/**
	 * Stores the key and marks it both present and modified. A later insert therefore writes it,
	 * and an update also rewrites the key column with it.
	 */
	public void setIdHistCambios(long _idHistCambios) {
		idHistCambios = _idHistCambios; 
		idHistCambiosModified= true; 
		idHistCambiosNull = false; 
	}
	/**
	 * Writes 0 into the primitive so the getter has a defined value, while the Null flag makes
	 * insert and update bind SQL NULL instead of that 0.
	 */
	public void setNullIdHistCambios() {
		idHistCambios = 0; 
		idHistCambiosModified= true; 
		idHistCambiosNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of IdHistCambios in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of IdHistCambios column
	  */
	public static double sumIdHistCambios(Connection _connection,String _where) throws SQLException {
		// Delegates to sumByCriteria with the column name fixed, so the caller supplies only the
		// WHERE text.
		return sumByCriteria(_connection,_where,"ID_HIST_CAMBIOS");
	}
	/**
	 * Reflects the Null flag rather than the value, so a key of 0 set through setIdHistCambios(0)
	 * still reports false here.
	 */
	public boolean isNullIdHistCambios() {return idHistCambiosNull;}
	/**
	 * Change timestamp. It is bound as a Timestamp by insert and update, and rebuilt from its
	 * milliseconds by insertAll.
	 */
	private Timestamp fecCambioTs;
	private boolean fecCambioTsNull = true;
	private boolean fecCambioTsModified = false;
	public Timestamp getFecCambioTs() {return fecCambioTs;}
	public void setFecCambioTs(Timestamp _fecCambioTs) {
		fecCambioTs = _fecCambioTs; 
		fecCambioTsModified= true; 
		// Passing null to this setter is equivalent to setNullFecCambioTs: the Null flag is
		// derived from the stored reference.
		fecCambioTsNull = fecCambioTs == null; 
	}
	public void setNullFecCambioTs() {
		fecCambioTs = null; 
		fecCambioTsModified= true; 
		fecCambioTsNull = true; 
	}
	public boolean isNullFecCambioTs() {return fecCambioTsNull;}
	/**
	 * Numeric column ID_IND_INST. It follows the same value/Null/Modified triple as the key, with
	 * 0 standing in the primitive while the column is null.
	 */
	private long idIndInst;
	private boolean idIndInstNull = true;
	private boolean idIndInstModified = false;
	public long getIdIndInst() {return idIndInst;}
	public void setIdIndInst(long _idIndInst) {
		idIndInst = _idIndInst; 
		idIndInstModified= true; 
		idIndInstNull = false; 
	}
	public void setNullIdIndInst() {
		idIndInst = 0; 
		idIndInstModified= true; 
		idIndInstNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of IdIndInst in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of IdIndInst column
	  */
	public static double sumIdIndInst(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_IND_INST");
	}
	public boolean isNullIdIndInst() {return idIndInstNull;}
	/**
	 * Version counter for optimistic locking. update sends it as the expected value and replaces
	 * it with the next one, delete matches on it, and both inserts reset it to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	/**
	 * This Modified flag is never tested by insert or update. OPTIMIST_LOCK is appended to every
	 * insert and update regardless, so setting only this field makes update a no-op.
	 */
	private boolean optimistLockModified = false;
	public long getOptimistLock() {return optimistLock;}
	/**
	 * Used by insert, insertAll and update to record the lock value written to the database. A
	 * caller can also use it to force the expected version before update or delete.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock; 
		optimistLockModified= true; 
		optimistLockNull = false; 
	}
	public void setNullOptimistLock() {
		optimistLock = 0; 
		optimistLockModified= true; 
		optimistLockNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of OptimistLock in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of OptimistLock column
	  */
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		// Summing the lock column adds up version counters that cycle between 1 and 99, not a
		// count of anything.
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {return optimistLockNull;}
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Maps both a Java null and the literal text "null" to an empty string. Callers therefore
	 * cannot tell these apart from a real empty value, and should use isNullCodUsuarioAct to test
	 * for SQL NULL.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct==null) return "";
		else if (codUsuarioAct.equals("null")) return "";
		else return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct; 
		codUsuarioActModified= true; 
		// Storing the text "null" counts as non-null here. The Null flag stays false and insert
		// sends the four characters, even though the getter shows an empty string.
		codUsuarioActNull = codUsuarioAct == null; 
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null; 
		codUsuarioActModified= true; 
		codUsuarioActNull = true; 
	}
	public boolean isNullCodUsuarioAct() {return codUsuarioActNull;}
	/**
	 * Date-valued column. It is written as a Timestamp built from this value's milliseconds, and
	 * read back through getDate.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	public Date getFecHorAct() {return fecHorAct;}
	public void setFecHorAct(Date _fecHorAct) {
		// The plain setter passes the value through SQLLanguageHelper.simpleDateWithoutTime before
		// storing it. The Extended variant below stores the argument exactly as given.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
		fecHorActModified= true; 
		fecHorActNull = fecHorAct == null; 
	}
	/**
	 * copy uses this variant so the duplicate receives the stored value without passing it through
	 * the helper a second time.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct; 
		fecHorActModified= true; 
		fecHorActNull = fecHorAct == null; 
	}
	public void setNullFecHorAct() {
		fecHorAct = null; 
		fecHorActModified= true; 
		fecHorActNull = true; 
	}
	public boolean isNullFecHorAct() {return fecHorActNull;}
	/**
	 * Numeric user code. Like the other long columns it sits at 0 while null, with the Null flag
	 * carrying the real state.
	 */
	private long codUser;
	private boolean codUserNull = true;
	private boolean codUserModified = false;
	public long getCodUser() {return codUser;}
	public void setCodUser(long _codUser) {
		codUser = _codUser; 
		codUserModified= true; 
		codUserNull = false; 
	}
	public void setNullCodUser() {
		codUser = 0; 
		codUserModified= true; 
		codUserNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of CodUser in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of CodUser column
	  */
	public static double sumCodUser(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"COD_USER");
	}
	/**
	 * Tests the flag, so a user code legitimately set to 0 is not reported as null.
	 */
	public boolean isNullCodUser() {return codUserNull;}
	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;
	/**
	 * Same empty-string mapping as the other string getters: null and "null" both come back as "".
	 */
	public String getObservaciones() {
		if (observaciones==null) return "";
		else if (observaciones.equals("null")) return "";
		else return observaciones;
	}
	public void setObservaciones(String _observaciones) {
		observaciones = _observaciones; 
		observacionesModified= true; 
		observacionesNull = observaciones == null; 
	}
	public void setNullObservaciones() {
		observaciones = null; 
		observacionesModified= true; 
		observacionesNull = true; 
	}
	public boolean isNullObservaciones() {return observacionesNull;}
	/**
	 * Text state code, stored and bound as VARCHAR. It is a likely field for the WHERE text passed
	 * to search and countByCriteria.
	 */
	private String codEstado;
	private boolean codEstadoNull = true;
	private boolean codEstadoModified = false;
	public String getCodEstado() {
		if (codEstado==null) return "";
		else if (codEstado.equals("null")) return "";
		else return codEstado;
	}
	public void setCodEstado(String _codEstado) {
		codEstado = _codEstado; 
		codEstadoModified= true; 
		codEstadoNull = codEstado == null; 
	}
	public void setNullCodEstado() {
		codEstado = null; 
		codEstadoModified= true; 
		codEstadoNull = true; 
	}
	public boolean isNullCodEstado() {return codEstadoNull;}
	/**
	 * Start timestamp. As with every Timestamp field, insert and update bind it directly, so any
	 * sub-millisecond part is sent as stored.
	 */
	private Timestamp fecIniTs;
	private boolean fecIniTsNull = true;
	private boolean fecIniTsModified = false;
	public Timestamp getFecIniTs() {return fecIniTs;}
	public void setFecIniTs(Timestamp _fecIniTs) {
		fecIniTs = _fecIniTs; 
		fecIniTsModified= true; 
		fecIniTsNull = fecIniTs == null; 
	}
	public void setNullFecIniTs() {
		fecIniTs = null; 
		fecIniTsModified= true; 
		fecIniTsNull = true; 
	}
	public boolean isNullFecIniTs() {return fecIniTsNull;}
	/**
	 * End timestamp. Nothing here checks that it falls after fecIniTs; the two are stored and
	 * written independently.
	 */
	private Timestamp fecFinTs;
	private boolean fecFinTsNull = true;
	private boolean fecFinTsModified = false;
	public Timestamp getFecFinTs() {return fecFinTs;}
	public void setFecFinTs(Timestamp _fecFinTs) {
		fecFinTs = _fecFinTs; 
		fecFinTsModified= true; 
		fecFinTsNull = fecFinTs == null; 
	}
	public void setNullFecFinTs() {
		fecFinTs = null; 
		fecFinTsModified= true; 
		fecFinTsNull = true; 
	}
	public boolean isNullFecFinTs() {return fecFinTsNull;}
	/**
	 * Numeric cause id. setNullIdCausa writes SQL NULL rather than 0 on the next insert or update.
	 */
	private long idCausa;
	private boolean idCausaNull = true;
	private boolean idCausaModified = false;
	public long getIdCausa() {return idCausa;}
	public void setIdCausa(long _idCausa) {
		idCausa = _idCausa; 
		idCausaModified= true; 
		idCausaNull = false; 
	}
	public void setNullIdCausa() {
		idCausa = 0; 
		idCausaModified= true; 
		idCausaNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of IdCausa in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of IdCausa column
	  */
	public static double sumIdCausa(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_CAUSA");
	}
	public boolean isNullIdCausa() {return idCausaNull;}
	/**
	 * Numeric column ELEM_IND, handled like every other long field: value, Null flag and Modified
	 * flag set together by each setter.
	 */
	private long elemInd;
	private boolean elemIndNull = true;
	private boolean elemIndModified = false;
	public long getElemInd() {return elemInd;}
	public void setElemInd(long _elemInd) {
		elemInd = _elemInd; 
		elemIndModified= true; 
		elemIndNull = false; 
	}
	public void setNullElemInd() {
		elemInd = 0; 
		elemIndModified= true; 
		elemIndNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of ElemInd in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of ElemInd column
	  */
	public static double sumElemInd(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ELEM_IND");
	}
	public boolean isNullElemInd() {return elemIndNull;}
	/**
	 * Numeric column ELEM_INTV. sumElemIntv adds it up across the rows selected by a WHERE text.
	 */
	private long elemIntv;
	private boolean elemIntvNull = true;
	private boolean elemIntvModified = false;
	public long getElemIntv() {return elemIntv;}
	public void setElemIntv(long _elemIntv) {
		elemIntv = _elemIntv; 
		elemIntvModified= true; 
		elemIntvNull = false; 
	}
	public void setNullElemIntv() {
		elemIntv = 0; 
		elemIntvModified= true; 
		elemIntvNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of ElemIntv in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of ElemIntv column
	  */
	public static double sumElemIntv(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ELEM_INTV");
	}
	public boolean isNullElemIntv() {return elemIntvNull;}
	/**
	 * Text operating-mode code. The getter hides both null and the literal "null" behind an empty
	 * string.
	 */
	private String codModoFuncionam;
	private boolean codModoFuncionamNull = true;
	private boolean codModoFuncionamModified = false;
	public String getCodModoFuncionam() {
		if (codModoFuncionam==null) return "";
		else if (codModoFuncionam.equals("null")) return "";
		else return codModoFuncionam;
	}
	public void setCodModoFuncionam(String _codModoFuncionam) {
		codModoFuncionam = _codModoFuncionam; 
		codModoFuncionamModified= true; 
		codModoFuncionamNull = codModoFuncionam == null; 
	}
	public void setNullCodModoFuncionam() {
		codModoFuncionam = null; 
		codModoFuncionamModified= true; 
		codModoFuncionamNull = true; 
	}
	public boolean isNullCodModoFuncionam() {return codModoFuncionamNull;}
	/**
	 * Timestamp for FEC_NOT_INI_TS. It stays null with its Null flag true until set or loaded.
	 */
	private Timestamp fecNotIniTs;
	private boolean fecNotIniTsNull = true;
	private boolean fecNotIniTsModified = false;
	public Timestamp getFecNotIniTs() {return fecNotIniTs;}
	public void setFecNotIniTs(Timestamp _fecNotIniTs) {
		fecNotIniTs = _fecNotIniTs; 
		fecNotIniTsModified= true; 
		fecNotIniTsNull = fecNotIniTs == null; 
	}
	public void setNullFecNotIniTs() {
		fecNotIniTs = null; 
		fecNotIniTsModified= true; 
		fecNotIniTsNull = true; 
	}
	public boolean isNullFecNotIniTs() {return fecNotIniTsNull;}
	/**
	 * Timestamp for FEC_NOT_FIN_TS. Its pairing with fecNotIniTs is not enforced in this class.
	 */
	private Timestamp fecNotFinTs;
	private boolean fecNotFinTsNull = true;
	private boolean fecNotFinTsModified = false;
	public Timestamp getFecNotFinTs() {return fecNotFinTs;}
	public void setFecNotFinTs(Timestamp _fecNotFinTs) {
		fecNotFinTs = _fecNotFinTs; 
		fecNotFinTsModified= true; 
		fecNotFinTsNull = fecNotFinTs == null; 
	}
	public void setNullFecNotFinTs() {
		fecNotFinTs = null; 
		fecNotFinTsModified= true; 
		fecNotFinTsNull = true; 
	}
	public boolean isNullFecNotFinTs() {return fecNotFinTsNull;}
	/**
	 * Text column COD_REPOS, bound as VARCHAR or as SQL NULL when its flag is set.
	 */
	private String codRepos;
	private boolean codReposNull = true;
	private boolean codReposModified = false;
	public String getCodRepos() {
		if (codRepos==null) return "";
		else if (codRepos.equals("null")) return "";
		else return codRepos;
	}
	public void setCodRepos(String _codRepos) {
		codRepos = _codRepos; 
		codReposModified= true; 
		codReposNull = codRepos == null; 
	}
	public void setNullCodRepos() {
		codRepos = null; 
		codReposModified= true; 
		codReposNull = true; 
	}
	public boolean isNullCodRepos() {return codReposNull;}
	/**
	 * Numeric minute count, summed by sumNumMinRepEmerg. Like every long field it holds 0 while
	 * null.
	 */
	private long numMinRepEmerg;
	private boolean numMinRepEmergNull = true;
	private boolean numMinRepEmergModified = false;
	public long getNumMinRepEmerg() {return numMinRepEmerg;}
	public void setNumMinRepEmerg(long _numMinRepEmerg) {
		numMinRepEmerg = _numMinRepEmerg; 
		numMinRepEmergModified= true; 
		numMinRepEmergNull = false; 
	}
	public void setNullNumMinRepEmerg() {
		numMinRepEmerg = 0; 
		numMinRepEmergModified= true; 
		numMinRepEmergNull = true; 
	}
	/**
	<br><B>Description: </B><br>
	Get the total of NumMinRepEmerg in current CenopeGestIndInstHistCamb table.
	@param _connection DB connection
	@param _where query for the condition
	@return double with the sum of NumMinRepEmerg column
	  */
	public static double sumNumMinRepEmerg(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"NUM_MIN_REP_EMERG");
	}
	public boolean isNullNumMinRepEmerg() {return numMinRepEmergNull;}
	/**
	 * Text column COD_MOTIVACION, following the same null and "null" handling as the other
	 * strings.
	 */
	private String codMotivacion;
	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;
	public String getCodMotivacion() {
		if (codMotivacion==null) return "";
		else if (codMotivacion.equals("null")) return "";
		else return codMotivacion;
	}
	public void setCodMotivacion(String _codMotivacion) {
		codMotivacion = _codMotivacion; 
		codMotivacionModified= true; 
		codMotivacionNull = codMotivacion == null; 
	}
	public void setNullCodMotivacion() {
		codMotivacion = null; 
		codMotivacionModified= true; 
		codMotivacionNull = true; 
	}
	public boolean isNullCodMotivacion() {return codMotivacionNull;}
	/**
	 * Date column read and written like fecHorAct. The plain setter goes through the helper and
	 * the Extended setter stores the value as given.
	 */
	private Date fecHorIniRepos;
	private boolean fecHorIniReposNull = true;
	private boolean fecHorIniReposModified = false;
	public Date getFecHorIniRepos() {return fecHorIniRepos;}
	/**
	 * Uses the helper conversion. Code copying an already loaded value should use
	 * setFecHorIniReposExtended, as copy does, to keep it exactly.
	 */
	public void setFecHorIniRepos(Date _fecHorIniRepos) {
		fecHorIniRepos = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIniRepos); 
		fecHorIniReposModified= true; 
		fecHorIniReposNull = fecHorIniRepos == null; 
	}
	public void setFecHorIniReposExtended(Date _fecHorIniRepos) {
		fecHorIniRepos = _fecHorIniRepos; 
		fecHorIniReposModified= true; 
		fecHorIniReposNull = fecHorIniRepos == null; 
	}
	public void setNullFecHorIniRepos() {
		fecHorIniRepos = null; 
		fecHorIniReposModified= true; 
		fecHorIniReposNull = true; 
	}
	public boolean isNullFecHorIniRepos() {return fecHorIniReposNull;}
	/**
	 * Date column FEC_HOR_FIN_REPOS, with the same two setter variants and the same Timestamp
	 * binding as the other Date fields.
	 */
	private Date fecHorFinRepos;
	private boolean fecHorFinReposNull = true;
	private boolean fecHorFinReposModified = false;
	public Date getFecHorFinRepos() {return fecHorFinRepos;}
	public void setFecHorFinRepos(Date _fecHorFinRepos) {
		fecHorFinRepos = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinRepos); 
		fecHorFinReposModified= true; 
		fecHorFinReposNull = fecHorFinRepos == null; 
	}
	public void setFecHorFinReposExtended(Date _fecHorFinRepos) {
		fecHorFinRepos = _fecHorFinRepos; 
		fecHorFinReposModified= true; 
		fecHorFinReposNull = fecHorFinRepos == null; 
	}
	public void setNullFecHorFinRepos() {
		fecHorFinRepos = null; 
		fecHorFinReposModified= true; 
		fecHorFinReposNull = true; 
	}
	public boolean isNullFecHorFinRepos() {return fecHorFinReposNull;}
	/**
	 * Free-text column NOTA_EJERCICIO, bound as VARCHAR; no length check is made before the write.
	 */
	private String notaEjercicio;
	private boolean notaEjercicioNull = true;
	private boolean notaEjercicioModified = false;
	public String getNotaEjercicio() {
		if (notaEjercicio==null) return "";
		else if (notaEjercicio.equals("null")) return "";
		else return notaEjercicio;
	}
	public void setNotaEjercicio(String _notaEjercicio) {
		notaEjercicio = _notaEjercicio; 
		notaEjercicioModified= true; 
		notaEjercicioNull = notaEjercicio == null; 
	}
	public void setNullNotaEjercicio() {
		notaEjercicio = null; 
		notaEjercicioModified= true; 
		notaEjercicioNull = true; 
	}
	public boolean isNullNotaEjercicio() {return notaEjercicioNull;}
	/**
	 * Timestamp for FEC_NOTA_TS, carried through the same set, flag and bind path as the other
	 * Timestamp fields.
	 */
	private Timestamp fecNotaTs;
	private boolean fecNotaTsNull = true;
	private boolean fecNotaTsModified = false;
	public Timestamp getFecNotaTs() {return fecNotaTs;}
	public void setFecNotaTs(Timestamp _fecNotaTs) {
		fecNotaTs = _fecNotaTs; 
		fecNotaTsModified= true; 
		fecNotaTsNull = fecNotaTs == null; 
	}
	public void setNullFecNotaTs() {
		fecNotaTs = null; 
		fecNotaTsModified= true; 
		fecNotaTsNull = true; 
	}
	public boolean isNullFecNotaTs() {return fecNotaTsNull;}
	/**
	 * Timestamp for FEC_FIN_NOTA_TS; independent of fecNotaTs in this class.
	 */
	private Timestamp fecFinNotaTs;
	private boolean fecFinNotaTsNull = true;
	private boolean fecFinNotaTsModified = false;
	public Timestamp getFecFinNotaTs() {return fecFinNotaTs;}
	public void setFecFinNotaTs(Timestamp _fecFinNotaTs) {
		fecFinNotaTs = _fecFinNotaTs; 
		fecFinNotaTsModified= true; 
		fecFinNotaTsNull = fecFinNotaTs == null; 
	}
	public void setNullFecFinNotaTs() {
		fecFinNotaTs = null; 
		fecFinNotaTsModified= true; 
		fecFinNotaTsNull = true; 
	}
	public boolean isNullFecFinNotaTs() {return fecFinNotaTsNull;}
	/**
	 * Text interruption-type code, stored and bound as VARCHAR.
	 */
	private String codTipoInterrupcion;
	private boolean codTipoInterrupcionNull = true;
	private boolean codTipoInterrupcionModified = false;
	public String getCodTipoInterrupcion() {
		if (codTipoInterrupcion==null) return "";
		else if (codTipoInterrupcion.equals("null")) return "";
		else return codTipoInterrupcion;
	}
	public void setCodTipoInterrupcion(String _codTipoInterrupcion) {
		codTipoInterrupcion = _codTipoInterrupcion; 
		codTipoInterrupcionModified= true; 
		codTipoInterrupcionNull = codTipoInterrupcion == null; 
	}
	public void setNullCodTipoInterrupcion() {
		codTipoInterrupcion = null; 
		codTipoInterrupcionModified= true; 
		codTipoInterrupcionNull = true; 
	}
	public boolean isNullCodTipoInterrupcion() {return codTipoInterrupcionNull;}
	/**
	 * Text column NEOMANTE. It is the last field in every column list, so in insertAll its
	 * placeholder sits just before OPTIMIST_LOCK.
	 */
	private String neomante;
	private boolean neomanteNull = true;
	private boolean neomanteModified = false;
	public String getNeomante() {
		if (neomante==null) return "";
		else if (neomante.equals("null")) return "";
		else return neomante;
	}
	public void setNeomante(String _neomante) {
		neomante = _neomante; 
		neomanteModified= true; 
		neomanteNull = neomante == null; 
	}
	public void setNullNeomante() {
		neomante = null; 
		neomanteModified= true; 
		neomanteNull = true; 
	}
	public boolean isNullNeomante() {return neomanteNull;}
	/**
	Create a copy of current CenopeGestIndInstHistCamb object. The copy object can be insert
	or update without any knowledge of the original object state. */
	public CenopeGestIndInstHistCamb copy(){
		// Starts from a fresh object whose flags are all "null, unmodified". Every field is then
		// set or nulled through its public setter, so every Modified flag on the copy ends up
		// true.
		CenopeGestIndInstHistCamb newObj = new CenopeGestIndInstHistCamb();
		// Because each field is explicitly set or nulled, the copy's insert writes every column,
		// whatever the original's Modified flags were.
		if (this.idHistCambiosNull) newObj.setNullIdHistCambios(); else newObj.setIdHistCambios(this.getIdHistCambios());
		if (this.fecCambioTsNull) newObj.setNullFecCambioTs(); else newObj.setFecCambioTs(this.getFecCambioTs());
		if (this.idIndInstNull) newObj.setNullIdIndInst(); else newObj.setIdIndInst(this.getIdIndInst());
		// The lock value is copied too. An update on the copy therefore expects the same version
		// the original last saw.
		if (this.optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());
		// String fields are copied through their getters. A stored literal "null" thus reaches the
		// copy as an empty string, while a real null goes through setNull.
		if (this.codUsuarioActNull) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		// The Extended setter is used so the Date is copied as stored rather than re-run through
		// the helper conversion.
		if (this.fecHorActNull) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(this.getFecHorAct());
		if (this.codUserNull) newObj.setNullCodUser(); else newObj.setCodUser(this.getCodUser());
		if (this.observacionesNull) newObj.setNullObservaciones(); else newObj.setObservaciones(this.getObservaciones());
		if (this.codEstadoNull) newObj.setNullCodEstado(); else newObj.setCodEstado(this.getCodEstado());
		if (this.fecIniTsNull) newObj.setNullFecIniTs(); else newObj.setFecIniTs(this.getFecIniTs());
		if (this.fecFinTsNull) newObj.setNullFecFinTs(); else newObj.setFecFinTs(this.getFecFinTs());
		if (this.idCausaNull) newObj.setNullIdCausa(); else newObj.setIdCausa(this.getIdCausa());
		if (this.elemIndNull) newObj.setNullElemInd(); else newObj.setElemInd(this.getElemInd());
		if (this.elemIntvNull) newObj.setNullElemIntv(); else newObj.setElemIntv(this.getElemIntv());
		if (this.codModoFuncionamNull) newObj.setNullCodModoFuncionam(); else newObj.setCodModoFuncionam(this.getCodModoFuncionam());
		if (this.fecNotIniTsNull) newObj.setNullFecNotIniTs(); else newObj.setFecNotIniTs(this.getFecNotIniTs());
		if (this.fecNotFinTsNull) newObj.setNullFecNotFinTs(); else newObj.setFecNotFinTs(this.getFecNotFinTs());
		if (this.codReposNull) newObj.setNullCodRepos(); else newObj.setCodRepos(this.getCodRepos());
		if (this.numMinRepEmergNull) newObj.setNullNumMinRepEmerg(); else newObj.setNumMinRepEmerg(this.getNumMinRepEmerg());
		if (this.codMotivacionNull) newObj.setNullCodMotivacion(); else newObj.setCodMotivacion(this.getCodMotivacion());
		if (this.fecHorIniReposNull) newObj.setNullFecHorIniRepos(); else newObj.setFecHorIniReposExtended(this.getFecHorIniRepos());
		if (this.fecHorFinReposNull) newObj.setNullFecHorFinRepos(); else newObj.setFecHorFinReposExtended(this.getFecHorFinRepos());
		if (this.notaEjercicioNull) newObj.setNullNotaEjercicio(); else newObj.setNotaEjercicio(this.getNotaEjercicio());
		if (this.fecNotaTsNull) newObj.setNullFecNotaTs(); else newObj.setFecNotaTs(this.getFecNotaTs());
		if (this.fecFinNotaTsNull) newObj.setNullFecFinNotaTs(); else newObj.setFecFinNotaTs(this.getFecFinNotaTs());
		if (this.codTipoInterrupcionNull) newObj.setNullCodTipoInterrupcion(); else newObj.setCodTipoInterrupcion(this.getCodTipoInterrupcion());
		if (this.neomanteNull) newObj.setNullNeomante(); else newObj.setNeomante(this.getNeomante());
		// The copy shares the Timestamp and Date references of the original, since the setters
		// store the objects they are given.
		return newObj;
	}
	/** deactivate all modification flags */
	protected void resetModifiedFlags() {
		// Called after every successful insert, insertAll, update and loadResultSet, so the next
		// write sends only columns changed afterwards. The lock has a flag here too, though writes
		// ignore it.
		this.idHistCambiosModified = false;
		this.fecCambioTsModified = false;
		this.idIndInstModified = false;
		this.optimistLockModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.codUserModified = false;
		this.observacionesModified = false;
		this.codEstadoModified = false;
		this.fecIniTsModified = false;
		this.fecFinTsModified = false;
		this.idCausaModified = false;
		this.elemIndModified = false;
		this.elemIntvModified = false;
		this.codModoFuncionamModified = false;
		this.fecNotIniTsModified = false;
		this.fecNotFinTsModified = false;
		this.codReposModified = false;
		this.numMinRepEmergModified = false;
		this.codMotivacionModified = false;
		this.fecHorIniReposModified = false;
		this.fecHorFinReposModified = false;
		this.notaEjercicioModified = false;
		this.fecNotaTsModified = false;
		this.fecFinNotaTsModified = false;
		this.codTipoInterrupcionModified = false;
		this.neomanteModified = false;
	}
	/** activate all modification flags */
	protected void setModifiedFlags() {
		// Called after delete, so that a subsequent insert on the same object writes every column
		// again.
		this.idHistCambiosModified = true;
		this.fecCambioTsModified = true;
		this.idIndInstModified = true;
		this.optimistLockModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.codUserModified = true;
		this.observacionesModified = true;
		this.codEstadoModified = true;
		this.fecIniTsModified = true;
		this.fecFinTsModified = true;
		this.idCausaModified = true;
		this.elemIndModified = true;
		this.elemIntvModified = true;
		this.codModoFuncionamModified = true;
		this.fecNotIniTsModified = true;
		this.fecNotFinTsModified = true;
		this.codReposModified = true;
		this.numMinRepEmergModified = true;
		this.codMotivacionModified = true;
		this.fecHorIniReposModified = true;
		this.fecHorFinReposModified = true;
		this.notaEjercicioModified = true;
		this.fecNotaTsModified = true;
		this.fecFinNotaTsModified = true;
		this.codTipoInterrupcionModified = true;
		this.neomanteModified = true;
	}
	/** insert the current information in a DB row. Only columns modified through the setters
	 on this instance are used for the insertion; the optimist lock is initialized to 1.
	<br><B>Pre: </B>the insertion is being done in a new record. <br>
	<br><B>Post:</B> OK if the record is succesfully inserted.
 */
	public boolean insert(Connection _connection) throws SQLException {
		// The initial capacities are sizing hints only; StringBuffer grows if the column list is
		// longer.
		StringBuffer strColumns = new StringBuffer(424);
		StringBuffer strValues = new StringBuffer(81);
		// cFirstTime is a space before the first column and a comma afterwards. Example: with only
		// the key and COD_ESTADO modified, the column text becomes `
		// "ID_HIST_CAMBIOS","COD_ESTADO","OPTIMIST_LOCK"` and the value text ` ?,?,?`.
		char cFirstTime = ' ';
		// Each column name is wrapped in double quotes here, unlike update, which writes the names
		// bare.
		if  (idHistCambiosModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_HIST_CAMBIOS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecCambioTsModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_CAMBIO_TS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (idIndInstModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_IND_INST");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (codUsuarioActModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecHorActModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (codUserModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USER");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (observacionesModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OBSERVACIONES");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (codEstadoModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_ESTADO");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecIniTsModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_INI_TS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecFinTsModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_FIN_TS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (idCausaModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_CAUSA");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (elemIndModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ELEM_IND");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (elemIntvModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ELEM_INTV");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (codModoFuncionamModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_MODO_FUNCIONAM");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecNotIniTsModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_NOT_INI_TS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecNotFinTsModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_NOT_FIN_TS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (codReposModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_REPOS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (numMinRepEmergModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("NUM_MIN_REP_EMERG");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (codMotivacionModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_MOTIVACION");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecHorIniReposModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_INI_REPOS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecHorFinReposModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_FIN_REPOS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (notaEjercicioModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("NOTA_EJERCICIO");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecNotaTsModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_NOTA_TS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (fecFinNotaTsModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_FIN_NOTA_TS");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		if  (codTipoInterrupcionModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_TIPO_INTERRUPCION");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		// The order of these checks defines the placeholder order. The binding block below must
		// test the same flags in the same sequence, or values land in the wrong columns.
		if  (neomanteModified){ strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("NEOMANTE");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';}
		//optimist lock column
		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');strValues.append(cFirstTime); strValues.append('?');  cFirstTime = ',';
		// The 54 covers the fixed INSERT text and brackets around the two lists; it only presizes
		// the buffer.
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		// If no setter was called, the statement still inserts OPTIMIST_LOCK alone, leaving every
		// other column to its database default.
		strSentence.append("INSERT INTO CENOPE_GEST_IND_INST_HIST_CAMB(");
		strSentence.append(strColumns);strSentence.append(") VALUES (");strSentence.append(strValues); strSentence.append(")");
		PreparedStatement ps=null;
		// JDBC parameter indexes start at 1. iIndex advances only for modified columns, mirroring
		// the placeholders built above.
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// A modified column flagged null is bound with setNull and the matching SQL type, so
			// nulling a field through setNull really writes NULL.
			if  (idHistCambiosModified){if (idHistCambiosNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,idHistCambios);iIndex++;}
			if  (fecCambioTsModified){if (fecCambioTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,fecCambioTs);iIndex++;}
			if  (idIndInstModified){if (idIndInstNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,idIndInst);iIndex++;}
			if  (codUsuarioActModified){if (codUsuarioActNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codUsuarioAct);iIndex++;}
			// Date fields are sent as a Timestamp with the same milliseconds while their null type
			// stays DATE.
			if  (fecHorActModified){if (fecHorActNull) ps.setNull(iIndex,java.sql.Types.DATE); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));iIndex++;}
			if  (codUserModified){if (codUserNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,codUser);iIndex++;}
			if  (observacionesModified){if (observacionesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,observaciones);iIndex++;}
			if  (codEstadoModified){if (codEstadoNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codEstado);iIndex++;}
			if  (fecIniTsModified){if (fecIniTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,fecIniTs);iIndex++;}
			if  (fecFinTsModified){if (fecFinTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,fecFinTs);iIndex++;}
			if  (idCausaModified){if (idCausaNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,idCausa);iIndex++;}
			if  (elemIndModified){if (elemIndNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,elemInd);iIndex++;}
			if  (elemIntvModified){if (elemIntvNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,elemIntv);iIndex++;}
			if  (codModoFuncionamModified){if (codModoFuncionamNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codModoFuncionam);iIndex++;}
			if  (fecNotIniTsModified){if (fecNotIniTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,fecNotIniTs);iIndex++;}
			if  (fecNotFinTsModified){if (fecNotFinTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,fecNotFinTs);iIndex++;}
			if  (codReposModified){if (codReposNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codRepos);iIndex++;}
			if  (numMinRepEmergModified){if (numMinRepEmergNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,numMinRepEmerg);iIndex++;}
			if  (codMotivacionModified){if (codMotivacionNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codMotivacion);iIndex++;}
			if  (fecHorIniReposModified){if (fecHorIniReposNull) ps.setNull(iIndex,java.sql.Types.DATE); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorIniRepos.getTime()));iIndex++;}
			if  (fecHorFinReposModified){if (fecHorFinReposNull) ps.setNull(iIndex,java.sql.Types.DATE); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorFinRepos.getTime()));iIndex++;}
			if  (notaEjercicioModified){if (notaEjercicioNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,notaEjercicio);iIndex++;}
			if  (fecNotaTsModified){if (fecNotaTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,fecNotaTs);iIndex++;}
			if  (fecFinNotaTsModified){if (fecFinNotaTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,fecFinNotaTs);iIndex++;}
			if  (codTipoInterrupcionModified){if (codTipoInterrupcionNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codTipoInterrupcion);iIndex++;}
			// After the last column iIndex points at the placeholder reserved for OPTIMIST_LOCK,
			// which is always the final one.
			if  (neomanteModified){if (neomanteNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,neomante);iIndex++;}
			// optimist lock initialization
			ps.setLong(iIndex,1);
			// The object takes lock 1 before the statement runs. If executeUpdate throws, the
			// object already holds 1 and its Modified flags are still set, so a retry binds the
			// same columns.
			setOptimistLock(1);
			// The row count is not checked. The method returns true whenever no SQLException is
			// thrown, for example when a duplicate key is rejected by the database.
			ps.executeUpdate();
		} finally {
			// Closing in finally releases the statement even when binding or execution fails.
			if (ps!=null) ps.close();
		}
		// Reached only on success; clearing the flags here means a following update sends nothing
		// unless fields change again.
		resetModifiedFlags();
		return true;
	}
	/** insert the current information on a DB row. All columns are inserted. */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Unlike insert, the Modified flags are ignored here: every column of SQL_INSERT_ALL is
		// bound, using SQL NULL wherever the Null flag is set.
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			// SQL_INSERT_ALL has one placeholder per column, in the order listed in that constant.
			// The binds below follow that order, ending with OPTIMIST_LOCK as the 27th.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Each bind is followed by an unconditional increment, since every column has a
			// placeholder here.
			if (idHistCambiosNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,idHistCambios);
			iIndex++;
			// Timestamps are rebuilt from getTime(), which keeps milliseconds only; any finer
			// nanosecond part of the stored Timestamp is not sent, whereas insert and update bind
			// the object directly.
			if (fecCambioTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecCambioTs.getTime()));
			iIndex++;
			if (idIndInstNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,idIndInst);
			iIndex++;
			if (codUsuarioActNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			// Date fields are converted to a Timestamp with the same milliseconds, as in insert.
			if (fecHorActNull) ps.setNull(iIndex,java.sql.Types.DATE); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (codUserNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,codUser);
			iIndex++;
			if (observacionesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,observaciones);
			iIndex++;
			if (codEstadoNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codEstado);
			iIndex++;
			if (fecIniTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecIniTs.getTime()));
			iIndex++;
			if (fecFinTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecFinTs.getTime()));
			iIndex++;
			if (idCausaNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,idCausa);
			iIndex++;
			if (elemIndNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,elemInd);
			iIndex++;
			if (elemIntvNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,elemIntv);
			iIndex++;
			if (codModoFuncionamNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codModoFuncionam);
			iIndex++;
			if (fecNotIniTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecNotIniTs.getTime()));
			iIndex++;
			if (fecNotFinTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecNotFinTs.getTime()));
			iIndex++;
			if (codReposNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codRepos);
			iIndex++;
			if (numMinRepEmergNull) ps.setNull(iIndex,java.sql.Types.NUMERIC); else ps.setLong(iIndex,numMinRepEmerg);
			iIndex++;
			if (codMotivacionNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codMotivacion);
			iIndex++;
			if (fecHorIniReposNull) ps.setNull(iIndex,java.sql.Types.DATE); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorIniRepos.getTime()));
			iIndex++;
			if (fecHorFinReposNull) ps.setNull(iIndex,java.sql.Types.DATE); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorFinRepos.getTime()));
			iIndex++;
			if (notaEjercicioNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,notaEjercicio);
			iIndex++;
			if (fecNotaTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecNotaTs.getTime()));
			iIndex++;
			if (fecFinNotaTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP); else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecFinNotaTs.getTime()));
			iIndex++;
			if (codTipoInterrupcionNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,codTipoInterrupcion);
			iIndex++;
			// NEOMANTE is the last data column, leaving iIndex on the lock placeholder.
			if (neomanteNull) ps.setNull(iIndex,java.sql.Types.VARCHAR); else ps.setString(iIndex,neomante);
			iIndex++;
			// optimist lock initialization
			ps.setLong(iIndex,1);
			// As in insert, the object's lock becomes 1 before execution and stays so even if the
			// statement fails.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		// All flags are cleared after success, so a later update after insertAll writes only
		// fields set afterwards.
		resetModifiedFlags();
		return true;
	}
	/**Update the current information in a DB row. Only columns modified through the setters
	 on this instance are used for the update.
	The optimist lock is checked and incremented to detect concurrent modifications.
	<br><B>Pre: </B>the current record is read from DB. <br>
	<br><B>Post:</B> OK if the record is succesfully updated */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list from the Modified flags in the same fixed column order used for the
		// binds. The lock is compared and advanced in the same statement.
		StringBuffer strSet = new StringBuffer(478);
		char cFirstTime = ' ';
		// Stays false unless a data column was modified. The lock column appended later never sets
		// it, so a call with nothing changed skips the database entirely.
		boolean hasColumnToUpdate = false;
		// Replaced inside the try by the wrapped successor of the current lock.
		long lNextOptimistLock = 1;
		// SET entries are bare names joined by commas after a leading space. Example: fecFinTs and
		// codEstado modified give ` COD_ESTADO=?,FEC_FIN_TS=?,OPTIMIST_LOCK=?`.
		if  (idHistCambiosModified){strSet.append(cFirstTime);strSet.append("ID_HIST_CAMBIOS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecCambioTsModified){strSet.append(cFirstTime);strSet.append("FEC_CAMBIO_TS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (idIndInstModified){strSet.append(cFirstTime);strSet.append("ID_IND_INST");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (codUsuarioActModified){strSet.append(cFirstTime);strSet.append("COD_USUARIO_ACT");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecHorActModified){strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (codUserModified){strSet.append(cFirstTime);strSet.append("COD_USER");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (observacionesModified){strSet.append(cFirstTime);strSet.append("OBSERVACIONES");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (codEstadoModified){strSet.append(cFirstTime);strSet.append("COD_ESTADO");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecIniTsModified){strSet.append(cFirstTime);strSet.append("FEC_INI_TS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecFinTsModified){strSet.append(cFirstTime);strSet.append("FEC_FIN_TS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (idCausaModified){strSet.append(cFirstTime);strSet.append("ID_CAUSA");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (elemIndModified){strSet.append(cFirstTime);strSet.append("ELEM_IND");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (elemIntvModified){strSet.append(cFirstTime);strSet.append("ELEM_INTV");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (codModoFuncionamModified){strSet.append(cFirstTime);strSet.append("COD_MODO_FUNCIONAM");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecNotIniTsModified){strSet.append(cFirstTime);strSet.append("FEC_NOT_INI_TS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecNotFinTsModified){strSet.append(cFirstTime);strSet.append("FEC_NOT_FIN_TS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (codReposModified){strSet.append(cFirstTime);strSet.append("COD_REPOS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (numMinRepEmergModified){strSet.append(cFirstTime);strSet.append("NUM_MIN_REP_EMERG");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (codMotivacionModified){strSet.append(cFirstTime);strSet.append("COD_MOTIVACION");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecHorIniReposModified){strSet.append(cFirstTime);strSet.append("FEC_HOR_INI_REPOS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecHorFinReposModified){strSet.append(cFirstTime);strSet.append("FEC_HOR_FIN_REPOS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (notaEjercicioModified){strSet.append(cFirstTime);strSet.append("NOTA_EJERCICIO");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecNotaTsModified){strSet.append(cFirstTime);strSet.append("FEC_NOTA_TS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (fecFinNotaTsModified){strSet.append(cFirstTime);strSet.append("FEC_FIN_NOTA_TS");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (codTipoInterrupcionModified){strSet.append(cFirstTime);strSet.append("COD_TIPO_INTERRUPCION");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		if  (neomanteModified){strSet.append(cFirstTime);strSet.append("NEOMANTE");strSet.append("=?");cFirstTime = ',';hasColumnToUpdate = true;}
		//optimist lock column
		strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		// With no modified data column, the method returns true without touching the database, and
		// neither the lock nor the flags change.
		if (hasColumnToUpdate) {
			// The 86 presizes the buffer for the fixed UPDATE and WHERE text around the SET list.
			StringBuffer strSentence = new StringBuffer(86 + strSet.length());
			strSentence.append("UPDATE CENOPE_GEST_IND_INST_HIST_CAMB SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			// The row is matched by the key held in memory and the lock last read or set. If
			// ID_HIST_CAMBIOS was itself modified, the WHERE binds that new in-memory value too.
			strSentence.append("ID_HIST_CAMBIOS=? AND ");strSentence.append("OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				// Parameters fill in order: the modified columns, then the new lock, then the key,
				// then the expected old lock.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Bind checks mirror the SET-building checks above one for one, keeping
				// placeholders and values aligned.
				if  (idHistCambiosModified){if (idHistCambiosNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex,idHistCambios);iIndex++;}
				if  (fecCambioTsModified){if (fecCambioTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex,fecCambioTs);iIndex++;}
				if  (idIndInstModified){if (idIndInstNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex,idIndInst);iIndex++;}
				if  (codUsuarioActModified){if (codUsuarioActNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,codUsuarioAct);iIndex++;}
				if  (fecHorActModified){if (fecHorActNull) psUpdate.setNull(iIndex,java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));iIndex++;}
				if  (codUserModified){if (codUserNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex,codUser);iIndex++;}
				if  (observacionesModified){if (observacionesNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,observaciones);iIndex++;}
				if  (codEstadoModified){if (codEstadoNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,codEstado);iIndex++;}
				if  (fecIniTsModified){if (fecIniTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex,fecIniTs);iIndex++;}
				if  (fecFinTsModified){if (fecFinTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex,fecFinTs);iIndex++;}
				if  (idCausaModified){if (idCausaNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex,idCausa);iIndex++;}
				if  (elemIndModified){if (elemIndNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex,elemInd);iIndex++;}
				if  (elemIntvModified){if (elemIntvNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex,elemIntv);iIndex++;}
				if  (codModoFuncionamModified){if (codModoFuncionamNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,codModoFuncionam);iIndex++;}
				if  (fecNotIniTsModified){if (fecNotIniTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex,fecNotIniTs);iIndex++;}
				if  (fecNotFinTsModified){if (fecNotFinTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex,fecNotFinTs);iIndex++;}
				if  (codReposModified){if (codReposNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,codRepos);iIndex++;}
				if  (numMinRepEmergModified){if (numMinRepEmergNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex,numMinRepEmerg);iIndex++;}
				if  (codMotivacionModified){if (codMotivacionNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,codMotivacion);iIndex++;}
				if  (fecHorIniReposModified){if (fecHorIniReposNull) psUpdate.setNull(iIndex,java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorIniRepos.getTime()));iIndex++;}
				if  (fecHorFinReposModified){if (fecHorFinReposNull) psUpdate.setNull(iIndex,java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorFinRepos.getTime()));iIndex++;}
				if  (notaEjercicioModified){if (notaEjercicioNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,notaEjercicio);iIndex++;}
				if  (fecNotaTsModified){if (fecNotaTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex,fecNotaTs);iIndex++;}
				if  (fecFinNotaTsModified){if (fecFinNotaTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex,fecFinNotaTs);iIndex++;}
				if  (codTipoInterrupcionModified){if (codTipoInterrupcionNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,codTipoInterrupcion);iIndex++;}
				// After the modified columns, iIndex sits on the OPTIMIST_LOCK=? placeholder of
				// the SET list.
				if  (neomanteModified){if (neomanteNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR); else psUpdate.setString(iIndex,neomante);iIndex++;}
				//increment the optimist lock
				if (optimistLock < 99) lNextOptimistLock = optimistLock + 1; else lNextOptimistLock=1;
				// The lock advances by one below 99 and wraps to 1 otherwise. Examples: 5 becomes
				// 6, 98 becomes 99, 99 becomes 1, and 0 (never set) becomes 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);iIndex++;
				//Key columns
				psUpdate.setLong(iIndex, idHistCambios);iIndex++;
				// The old lock value goes into the WHERE. A row whose lock was moved on by another
				// writer no longer matches.
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means either the key is gone or the stored lock differs. It is
				// reported as GcgcCorruptedRegisterException, and the object's lock and flags are
				// left unchanged.
				if (psUpdate.executeUpdate() == 0)throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST_HIST_CAMB");
			} finally {
				// The statement is closed whether the update succeeded, threw an SQLException or
				// raised the lock exception.
				if (psUpdate != null) psUpdate.close();
			}
			// update the optimist lock in the object.
			setOptimistLock(lNextOptimistLock);		
			// Only after a matched update does the object adopt the new lock and clear its flags.
			// A following update then expects the value just written.
			resetModifiedFlags();
		}
		// Returns true both when a row was updated and when there was nothing to update.
		return true;
	}
	/**<br><B>Title: </B>Delete<br><B>PDesc: </B><br>
	Delete the record with current Primary Key columns and optimist lock.<br>
	<br><B>Pre: </B> the current information is stored in the database.
	<br><B>Post:</B> OK if the record is succesfully deleted. 	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Deletes by key and expected lock, so a row changed elsewhere since it was read is not
		// removed.
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			// SQL_DELETE has two placeholders: the key, then the lock.
			ps = _connection.prepareStatement(SQL_DELETE);
			// The key is bound from the primitive field regardless of its Null flag, so an object
			// with no key binds 0.
			ps.setLong(iIndex, idHistCambios);iIndex++;
			ps.setLong(iIndex, optimistLock);
			// No matching row raises GcgcCorruptedRegisterException, covering both an absent row
			// and a stale lock.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST_HIST_CAMB");
		} finally {
			if (ps != null) ps.close();
		}
		// After deletion all Modified flags are set, so calling insert on the same object would
		// write every column back.
		setModifiedFlags();
		return true;
	}
	/** method to read a record.
	Based on the primary key defined for the read statement. 	*/
	public static CenopeGestIndInstHistCamb read(Connection _connection, long _idHistCambios) throws SQLException {
		// Returns a populated object for the given key, or null when no row has it.
		CenopeGestIndInstHistCamb refCenopeGestIndInstHistCamb = new CenopeGestIndInstHistCamb();
		PreparedStatement ps=null;
		int iIndex=1;
			// The key is assumed unique; only the first row returned is loaded.
			ps = _connection.prepareStatement("SELECT * FROM CENOPE_GEST_IND_INST_HIST_CAMB WHERE ID_HIST_CAMBIOS=?");
			ps.setLong(iIndex, _idHistCambios);iIndex++;
			// Closing the statement at the end also closes this result set under JDBC rules.
			ResultSet rs = ps.executeQuery();
			// An empty result replaces the prepared object with null rather than returning an
			// object full of defaults.
			boolean ldgData = rs.next();
			// loadResultSet fills every field and clears the Modified flags, so the returned
			// object is ready for a targeted update.
			if (ldgData) refCenopeGestIndInstHistCamb.loadResultSet(rs);
			else refCenopeGestIndInstHistCamb = null;
			// On the success path the statement is closed before returning.
			ps.close();return refCenopeGestIndInstHistCamb;
	}
	/** Load all fields from the current record in the ResultSet <br>
	@param _rs ResultSet containing the values from the current record to be loaded 
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException {
			// getLong returns 0 for SQL NULL, so wasNull right after the read sets the Null flag.
			// This pairing must stay adjacent for every column.
			idHistCambios = _rs.getLong("ID_HIST_CAMBIOS"); idHistCambiosNull = _rs.wasNull();
			// getTimestamp is called twice when non-null. wasNull then refers to the second call,
			// or to the first when it returned null, so the flag stays correct either way.
			if (_rs.getTimestamp("FEC_CAMBIO_TS") != null) fecCambioTs = _rs.getTimestamp("FEC_CAMBIO_TS");else fecCambioTs=null; fecCambioTsNull = _rs.wasNull();
			idIndInst = _rs.getLong("ID_IND_INST"); idIndInstNull = _rs.wasNull();
			// The lock is loaded like any column, giving update and delete the version this row
			// had when read.
			optimistLock = _rs.getLong("OPTIMIST_LOCK"); optimistLockNull = _rs.wasNull();
			// A NULL string column arrives as a Java null with its flag true; the getter will
			// present it as "".
			codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); codUsuarioActNull = _rs.wasNull();
			// Date columns are read through getDate and copied into a new Date with the same
			// milliseconds. wasNull reflects the last getDate call.
			if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null; fecHorActNull = _rs.wasNull();
			codUser = _rs.getLong("COD_USER"); codUserNull = _rs.wasNull();
			observaciones = _rs.getString("OBSERVACIONES"); observacionesNull = _rs.wasNull();
			codEstado = _rs.getString("COD_ESTADO"); codEstadoNull = _rs.wasNull();
			if (_rs.getTimestamp("FEC_INI_TS") != null) fecIniTs = _rs.getTimestamp("FEC_INI_TS");else fecIniTs=null; fecIniTsNull = _rs.wasNull();
			if (_rs.getTimestamp("FEC_FIN_TS") != null) fecFinTs = _rs.getTimestamp("FEC_FIN_TS");else fecFinTs=null; fecFinTsNull = _rs.wasNull();
			idCausa = _rs.getLong("ID_CAUSA"); idCausaNull = _rs.wasNull();
			elemInd = _rs.getLong("ELEM_IND"); elemIndNull = _rs.wasNull();
			elemIntv = _rs.getLong("ELEM_INTV"); elemIntvNull = _rs.wasNull();
			codModoFuncionam = _rs.getString("COD_MODO_FUNCIONAM"); codModoFuncionamNull = _rs.wasNull();
			if (_rs.getTimestamp("FEC_NOT_INI_TS") != null) fecNotIniTs = _rs.getTimestamp("FEC_NOT_INI_TS");else fecNotIniTs=null; fecNotIniTsNull = _rs.wasNull();
			if (_rs.getTimestamp("FEC_NOT_FIN_TS") != null) fecNotFinTs = _rs.getTimestamp("FEC_NOT_FIN_TS");else fecNotFinTs=null; fecNotFinTsNull = _rs.wasNull();
			codRepos = _rs.getString("COD_REPOS"); codReposNull = _rs.wasNull();
			numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG"); numMinRepEmergNull = _rs.wasNull();
			codMotivacion = _rs.getString("COD_MOTIVACION"); codMotivacionNull = _rs.wasNull();
			if (_rs.getDate("FEC_HOR_INI_REPOS") != null) fecHorIniRepos = new Date(_rs.getDate("FEC_HOR_INI_REPOS").getTime()); else fecHorIniRepos = null; fecHorIniReposNull = _rs.wasNull();
			if (_rs.getDate("FEC_HOR_FIN_REPOS") != null) fecHorFinRepos = new Date(_rs.getDate("FEC_HOR_FIN_REPOS").getTime()); else fecHorFinRepos = null; fecHorFinReposNull = _rs.wasNull();
			notaEjercicio = _rs.getString("NOTA_EJERCICIO"); notaEjercicioNull = _rs.wasNull();
			if (_rs.getTimestamp("FEC_NOTA_TS") != null) fecNotaTs = _rs.getTimestamp("FEC_NOTA_TS");else fecNotaTs=null; fecNotaTsNull = _rs.wasNull();
			if (_rs.getTimestamp("FEC_FIN_NOTA_TS") != null) fecFinNotaTs = _rs.getTimestamp("FEC_FIN_NOTA_TS");else fecFinNotaTs=null; fecFinNotaTsNull = _rs.wasNull();
			codTipoInterrupcion = _rs.getString("COD_TIPO_INTERRUPCION"); codTipoInterrupcionNull = _rs.wasNull();
			neomante = _rs.getString("NEOMANTE"); neomanteNull = _rs.wasNull();
			// Clearing the flags marks the loaded state as the baseline. Setters called afterwards
			// decide what update sends.
			resetModifiedFlags();
	}
	/**
	<br><B>Description: </B><br>Loads all records matching the where condition, sorted by the sort condition.<br>
	@param _connection DB connection
	@param _where String with the where condition
	@param _sort String with the order condition
	 */
	public static Vector search(Connection _connection, String _where,String _sort)	throws SQLException {
		// The WHERE and ORDER BY texts are appended verbatim, so they must be complete SQL
		// fragments over this table's columns with literals already quoted.
		String query = "SELECT * FROM CENOPE_GEST_IND_INST_HIST_CAMB ";
		// Null or blank WHERE text is skipped and every row is returned. Example: "COD_ESTADO='A'"
		// yields `... WHERE COD_ESTADO='A' `.
		if ((_where!=null) && (_where.trim().length() >0))
			query=query+"WHERE "+_where+" ";
		// Null or blank sort text leaves the order to the database.
		if ((_sort!=null) && (_sort.trim().length() >0))
			query=query+" ORDER BY "+_sort+" ";
		// A plain Statement is used because the caller's text is not split into parameters.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeGestIndInstHistCambes = new Vector();
		// Each row becomes its own object through loadResultSet, so every element starts with
		// cleared Modified flags.
		while(ls_rs.next()){
			CenopeGestIndInstHistCamb myCenopeGestIndInstHistCamb = new CenopeGestIndInstHistCamb();
			myCenopeGestIndInstHistCamb.loadResultSet(ls_rs);
			myCenopeGestIndInstHistCambes.addElement(myCenopeGestIndInstHistCamb);
		}
		// The whole result is held in memory before the statement is closed; an empty match
		// returns an empty Vector, not null.
		ls_rs.close();
		myStatement.close();
		return myCenopeGestIndInstHistCambes;
	}
	/*
	 * Returns an iterator over the records matching the where condition, sorted by the sort condition.
	 * Closing the iterator closes the result set and its statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where,String _sort)	throws SQLException {
		// Builds the same query text as search, with the same skipping of blank WHERE and sort
		// texts.
		String query = "SELECT * FROM CENOPE_GEST_IND_INST_HIST_CAMB ";
		if ((_where!=null) && (_where.trim().length() >0)) query=query+"WHERE "+_where+" ";
		if ((_sort!=null) && (_sort.trim().length() >0))	query=query+" ORDER BY "+_sort+" ";
		// The statement is left open on purpose; it is reached again through the result set when
		// the iterator is closed.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator takes ownership of the result set. The caller must call close on it to
		// release both the result set and this statement.
		ISQLIterator itCenopeGestIndInstHistCambes = new SQLIterator(ls_rs);
		return itCenopeGestIndInstHistCambes;
	}
	/**
	<br><B>Description: </B><br>
	Counts all records matching the specified criteria.
	@param _connection DB connection
	@param _where query for the condition
	@return long with number of records matching the criteria
	  */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException {
		// COUNT(*) yields exactly one row even when nothing matches, so the single next() below
		// always lands on data.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_IND_INST_HIST_CAMB ";
		if ((_where!=null) && (_where.trim().length() >0)) query=query+"WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The return value of next() is not tested, relying on the aggregate always producing a
		// row.
		ls_rs.next();
		// A match of zero rows yields 0 here.
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	<br><B>Description: </B><br>
	Calculates the sum of the specified column for all records matching the specified criteria.
	@param _connection DB connection
	@param _where query for the condition
	@param _columnName String with the column name to be sumarized.
	@return double with the sum of selected column
	  */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		// The column name is concatenated into the SQL, so only the fixed names passed by the
		// public sum methods are used.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_GEST_IND_INST_HIST_CAMB ";
		if ((_where!=null) && (_where.trim().length() >0)) query=query+"WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM returns one row even when no record matches.
		ls_rs.next();
		// SUM over no rows is SQL NULL, and getDouble turns that into 0.0, so an empty match and a
		// true zero total look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	<br><B>Description: </B><br>
	Calculates the function '_function' calculation for '_columnName' column. Selection criteria are defined by the
	'_where' parameter. BigDecimal results are returned as Double and Timestamp results as Date;
	other values are returned as the driver gives them.
	@param _function String with the function name to apply to _columnName
	@param _where query for the condition
	@param _columnName String with the column name the function is applied to.
	@return the result from the calculation, or null if there is no row
	  */
	private static Object functionByCriteria(Connection _connection,String _where, String _columnName, String _function) throws SQLException {
		// Builds, for example, `SELECT MAX(FEC_INI_TS) AS CALCULATION FROM ...`, with function and
		// column inserted as text. Callers of maxByCriteria and minByCriteria pass the column name
		// themselves.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_GEST_IND_INST_HIST_CAMB ";
		if ((_where!=null) && (_where.trim().length() >0)) query=query+"WHERE "+_where+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Stays null if no row comes back. It is also null when the aggregate itself is NULL, for
		// example MAX over no matching rows.
		Object obj_result=null;
		// Aggregates normally produce one row, but the result is still checked before reading.
		if (ls_rs.next()){
			// The driver chooses the Java type of the result, which depends on the column's SQL
			// type.
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arriving as BigDecimal become Double (for example 42 becomes 42.0).
			// Timestamp results become java.sql.Date with the same milliseconds, and strings pass
			// through unchanged.
			if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		// Callers must cast the result according to the column type they asked about.
		return obj_result;
	}
	/**
	 * Largest value of the given column among rows matching the WHERE text, converted as described
	 * for functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection,String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	/**
	 * Smallest value of the given column among matching rows, with the same type conversion and
	 * null result on no match.
	 */
	public static Object minByCriteria(Connection _connection,String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	<br><B>Description: </B><br>
	Gets a new id from sequence CENOPE_SEQ_GEST_IND_INST_HIS_C and assign it to the current object.
	@param _connection DB connection
	  */
	public void newId(Connection _connection) throws SQLException {
		// Draws the next value of sequence CENOPE_SEQ_GEST_IND_INST_HIS_C through the default
		// generator, passing this class's name and the caller's connection. The value is stored
		// with setIdHistCambios, so the key is marked modified and included by the next insert.
		setIdHistCambios(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_GEST_IND_INST_HIS_C",this.getClass().getName(),_connection));
	}
	/**
	<br><B>Description: </B><br>
	Gets a new id from sequence CENOPE_SEQ_GEST_IND_INST_HIS_C and assign it to the current object,
	using a connection taken from the pool.
	  */
	public void newId() throws SQLException {
		// Used when the caller has no connection: one is borrowed from the shared Pool just for
		// the sequence call.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			// Delegates to newId(Connection), so both variants obtain and store the key the same
			// way.
			conn = refPool.getConnection();
			this.newId(conn);
		} finally {
			// The connection goes back to the pool even when the sequence call throws; a failed
			// getConnection leaves conn null and nothing is freed.
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	/**
	Iterator for the result set */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * Result set owned by this iterator; its statement is found through it when the iterator
		 * is closed.
		 */
		java.sql.ResultSet rs;
		/**
		 * Look-ahead flag holding the result of the latest rs.next(): true while a loaded row is
		 * waiting to be returned.
		 */
		boolean ne;
		/** constructor */
		public SQLIterator(ResultSet _rs) throws SQLException {
			// The constructor advances the cursor once immediately, so hasNext can answer without
			// moving it.
			rs = _rs;
			// On an empty result this is false from the start, and the first next() throws.
			ne = rs.next();
		}
		/**
		 * Only reports the pre-fetched state; repeated calls do not move the cursor.
		 */
		public boolean hasNext() throws SQLException {return ne;}
		/**
		 * Each call builds a new object from the current row and then moves the cursor, keeping
		 * one row of look-ahead.
		 */
		public Object next() throws SQLException {
			// Reads the flag through hasNext, so the checks here and in callers always agree.
			if (this.hasNext()){
				CenopeGestIndInstHistCamb myCenopeGestIndInstHistCamb = new CenopeGestIndInstHistCamb();
				myCenopeGestIndInstHistCamb.loadResultSet(this.rs);
				// The cursor moves only after the current row has been loaded, since loadResultSet
				// reads the row the cursor is on.
				ne = rs.next();
				return myCenopeGestIndInstHistCamb;
			} 
			// Follows the java.util iterator convention of throwing NoSuchElementException when
			// called past the end.
			throw new NoSuchElementException();
		}
		/**
		 * Must be called by users of searchIterator; it is the only place that closes the
		 * statement that search left open.
		 */
		public void close()  throws SQLException {
			// The statement is fetched before the result set is closed, because it can no longer
			// be obtained from a closed result set.
			Statement st = rs.getStatement();
			// The result set is closed first, then its statement; after this neither hasNext's
			// flag nor next may be relied on.
			rs.close();
			st.close();
		}
	}
}
