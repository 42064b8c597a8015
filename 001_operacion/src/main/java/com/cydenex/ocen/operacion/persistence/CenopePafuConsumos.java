/*
 * Maps rows of CENOPE_PAFU_CONSUMOS to objects and holds the JDBC code that inserts, reads,
 * updates, deletes and queries them. Each column has a value field, a null flag and a modified
 * flag. Setters raise the modified flag, and insert and update put only flagged columns into their
 * SQL, binding them in the same order the SQL text was built. Loading a row or a successful write
 * clears the flags. OPTIMIST_LOCK works as a version: inserts store 1, update advances it, and
 * update and delete match on it, throwing GcgcCorruptedRegisterException when no row matches.
 * Static helpers count, sum and aggregate over caller-given WHERE text.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
  * Class CenopePafuConsumos
  *
  * Table: CENOPE_PAFU_CONSUMOS
  * Pkey:  ID_PAFU_CONSUMOS
  */
public class CenopePafuConsumos {
	/**
	 * Value of the key column ID_PAFU_CONSUMOS. Like every column it has a Null flag and a
	 * Modified flag declared right after it. The three stay in step only when changes go through
	 * the setters and setNull methods.
	 */
	private long idPafuConsumos;
	/**
	 * Null flags start true, so a new object reports every column as null, and insertAll writes
	 * NULL for any column never set. Until then the primitive value sits at 0 or false.
	 */
	private boolean idPafuConsumosNull = true;
	/**
	 * Modified flags start false. Insert and update add a column to their SQL only while its flag
	 * is true, and loadResultSet and each successful write clear the flags again.
	 */
	private boolean idPafuConsumosModified = false;
	/**
	 * Text columns keep a real null in the field while null, but their getters hide it behind an
	 * empty string.
	 */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * DATE column with two setters: setFecHorAct passes the value through
	 * SQLLanguageHelper.simpleDateWithoutTime, while setFecHorActExtended stores it as given.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Version counter for optimistic locking. Update and delete put its current value in their
	 * WHERE clause, both insert methods store 1, and update moves it forward within the range 1 to
	 * 99.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	/**
	 * Numeric column held as a long; 0 doubles as the placeholder while the null flag is set.
	 */
	private long idPafuTiposInforme;
	private boolean idPafuTiposInformeNull = true;
	private boolean idPafuTiposInformeModified = false;
	private String codGrupo;
	private boolean codGrupoNull = true;
	private boolean codGrupoModified = false;
	/**
	 * The only column held as a Timestamp. It is stored and bound without the helper step that the
	 * plain setters for fecHorAct and fecEdicion apply.
	 */
	private Timestamp fecHorAplicacionTs;
	private boolean fecHorAplicacionTsNull = true;
	private boolean fecHorAplicacionTsModified = false;
	/**
	 * Second DATE column, with the same plain and Extended setter pair as fecHorAct.
	 */
	private Date fecEdicion;
	private boolean fecEdicionNull = true;
	private boolean fecEdicionModified = false;
	/**
	 * Plain numeric column. Insert and update bind it with setLong, or as a NUMERIC NULL while
	 * flagged null.
	 */
	private long numRevision;
	private boolean numRevisionNull = true;
	private boolean numRevisionModified = false;
	private String codUsuResponsable;
	private boolean codUsuResponsableNull = true;
	private boolean codUsuResponsableModified = false;
	/**
	 * Written to the database as the number 1 or 0 and read back with getBoolean.
	 */
	private boolean indDesactualizado;
	private boolean indDesactualizadoNull = true;
	private boolean indDesactualizadoModified = false;
	/**
	 * First of 36 text columns arranged in four blocks of nine (Cg, Cf, Ce, Cc). Each is bound as
	 * VARCHAR, and each getter turns null or the text "null" into an empty string.
	 */
	private String numCgCfriaTfria;
	private boolean numCgCfriaTfriaNull = true;
	private boolean numCgCfriaTfriaModified = false;
	private String numCgCfriaTtemp;
	private boolean numCgCfriaTtempNull = true;
	private boolean numCgCfriaTtempModified = false;
	private String numCgCfriaTcal;
	private boolean numCgCfriaTcalNull = true;
	private boolean numCgCfriaTcalModified = false;
	private String numCgCembTfria;
	private boolean numCgCembTfriaNull = true;
	private boolean numCgCembTfriaModified = false;
	private String numCgCembTtemp;
	private boolean numCgCembTtempNull = true;
	private boolean numCgCembTtempModified = false;
	private String numCgCembTcal;
	private boolean numCgCembTcalNull = true;
	private boolean numCgCembTcalModified = false;
	private String numCgCcalTfria;
	private boolean numCgCcalTfriaNull = true;
	private boolean numCgCcalTfriaModified = false;
	private String numCgCcalTtemp;
	private boolean numCgCcalTtempNull = true;
	private boolean numCgCcalTtempModified = false;
	private String numCgCcalTcal;
	private boolean numCgCcalTcalNull = true;
	private boolean numCgCcalTcalModified = false;
	private String numCfCfriaTfria;
	private boolean numCfCfriaTfriaNull = true;
	private boolean numCfCfriaTfriaModified = false;
	private String numCfCfriaTtemp;
	private boolean numCfCfriaTtempNull = true;
	private boolean numCfCfriaTtempModified = false;
	private String numCfCfriaTcal;
	private boolean numCfCfriaTcalNull = true;
	private boolean numCfCfriaTcalModified = false;
	private String numCfCembTfria;
	private boolean numCfCembTfriaNull = true;
	private boolean numCfCembTfriaModified = false;
	private String numCfCembTtemp;
	private boolean numCfCembTtempNull = true;
	private boolean numCfCembTtempModified = false;
	private String numCfCembTcal;
	private boolean numCfCembTcalNull = true;
	private boolean numCfCembTcalModified = false;
	private String numCfCcalTfria;
	private boolean numCfCcalTfriaNull = true;
	private boolean numCfCcalTfriaModified = false;
	private String numCfCcalTtemp;
	private boolean numCfCcalTtempNull = true;
	private boolean numCfCcalTtempModified = false;
	private String numCfCcalTcal;
	private boolean numCfCcalTcalNull = true;
	private boolean numCfCcalTcalModified = false;
	private String numCeCfriaTfria;
	private boolean numCeCfriaTfriaNull = true;
	private boolean numCeCfriaTfriaModified = false;
	private String numCeCfriaTtemp;
	private boolean numCeCfriaTtempNull = true;
	private boolean numCeCfriaTtempModified = false;
	private String numCeCfriaTcal;
	private boolean numCeCfriaTcalNull = true;
	private boolean numCeCfriaTcalModified = false;
	private String numCeCembTfria;
	private boolean numCeCembTfriaNull = true;
	private boolean numCeCembTfriaModified = false;
	private String numCeCembTtemp;
	private boolean numCeCembTtempNull = true;
	private boolean numCeCembTtempModified = false;
	private String numCeCembTcal;
	private boolean numCeCembTcalNull = true;
	private boolean numCeCembTcalModified = false;
	private String numCeCcalTfria;
	private boolean numCeCcalTfriaNull = true;
	private boolean numCeCcalTfriaModified = false;
	private String numCeCcalTtemp;
	private boolean numCeCcalTtempNull = true;
	private boolean numCeCcalTtempModified = false;
	private String numCeCcalTcal;
	private boolean numCeCcalTcalNull = true;
	private boolean numCeCcalTcalModified = false;
	/**
	 * Free-text column placed after the Ce block and before the Cc block. It sits at that same
	 * position in SQL_INSERT_ALL, in the insertAll bindings and in the insert and update blocks,
	 * and those orders must agree for parameters to land in the right columns.
	 */
	private String desObservaciones;
	private boolean desObservacionesNull = true;
	private boolean desObservacionesModified = false;
	private String numCcCfriaTfria;
	private boolean numCcCfriaTfriaNull = true;
	private boolean numCcCfriaTfriaModified = false;
	private String numCcCfriaTtemp;
	private boolean numCcCfriaTtempNull = true;
	private boolean numCcCfriaTtempModified = false;
	private String numCcCfriaTcal;
	private boolean numCcCfriaTcalNull = true;
	private boolean numCcCfriaTcalModified = false;
	private String numCcCembTfria;
	private boolean numCcCembTfriaNull = true;
	private boolean numCcCembTfriaModified = false;
	private String numCcCembTtemp;
	private boolean numCcCembTtempNull = true;
	private boolean numCcCembTtempModified = false;
	private String numCcCembTcal;
	private boolean numCcCembTcalNull = true;
	private boolean numCcCembTcalModified = false;
	private String numCcCcalTfria;
	private boolean numCcCcalTfriaNull = true;
	private boolean numCcCcalTfriaModified = false;
	private String numCcCcalTtemp;
	private boolean numCcCcalTtempNull = true;
	private boolean numCcCcalTtempModified = false;
	private String numCcCcalTcal;
	private boolean numCcCcalTcalNull = true;
	private boolean numCcCcalTcalModified = false;

	/**
	  * SQL languaje statements
	  */

	/** SQL Insert all **/
	private static final String SQL_INSERT_ALL = 
		  "INSERT INTO CENOPE_PAFU_CONSUMOS(ID_PAFU_CONSUMOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_TIPOS_INFORME,COD_GRUPO,FEC_HOR_APLICACION_TS,FEC_EDICION,NUM_REVISION,COD_USU_RESPONSABLE,IND_DESACTUALIZADO,NUM_CG_CFRIA_TFRIA,NUM_CG_CFRIA_TTEMP,NUM_CG_CFRIA_TCAL,NUM_CG_CEMB_TFRIA,NUM_CG_CEMB_TTEMP,NUM_CG_CEMB_TCAL,NUM_CG_CCAL_TFRIA,NUM_CG_CCAL_TTEMP,NUM_CG_CCAL_TCAL,NUM_CF_CFRIA_TFRIA,NUM_CF_CFRIA_TTEMP,NUM_CF_CFRIA_TCAL,NUM_CF_CEMB_TFRIA,NUM_CF_CEMB_TTEMP,NUM_CF_CEMB_TCAL,NUM_CF_CCAL_TFRIA,NUM_CF_CCAL_TTEMP,NUM_CF_CCAL_TCAL,NUM_CE_CFRIA_TFRIA,NUM_CE_CFRIA_TTEMP,NUM_CE_CFRIA_TCAL,NUM_CE_CEMB_TFRIA,NUM_CE_CEMB_TTEMP,NUM_CE_CEMB_TCAL,NUM_CE_CCAL_TFRIA,NUM_CE_CCAL_TTEMP,NUM_CE_CCAL_TCAL,DES_OBSERVACIONES,NUM_CC_CFRIA_TFRIA,NUM_CC_CFRIA_TTEMP,NUM_CC_CFRIA_TCAL,NUM_CC_CEMB_TFRIA,NUM_CC_CEMB_TTEMP,NUM_CC_CEMB_TCAL,NUM_CC_CCAL_TFRIA,NUM_CC_CCAL_TTEMP,NUM_CC_CCAL_TCAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"  ;

	/** SQL Delete **/
	private static final String SQL_DELETE = 
		  "DELETE FROM CENOPE_PAFU_CONSUMOS " + 
		  "WHERE ID_PAFU_CONSUMOS=? AND OPTIMIST_LOCK=?"  ;

	/** SQL Select by primary key **/
	private static final String SQL_READ = 
		  "SELECT * FROM CENOPE_PAFU_CONSUMOS " + 
		  "WHERE ID_PAFU_CONSUMOS=?"  ;


	/**
	 * Returns 0 when the key is null or was never set; isNullIdPafuConsumos tells that case apart
	 * from a real key of 0.
	 */
	public long getIdPafuConsumos() {
		return idPafuConsumos;
	}

	/**
	 * Marks the key as set and modified, so the next insert or update includes ID_PAFU_CONSUMOS.
	 * newId also sets the key through this method.
	 */
	public void setIdPafuConsumos(long _idPafuConsumos) {
		idPafuConsumos = _idPafuConsumos;
		idPafuConsumosModified = true;
		idPafuConsumosNull = false;
	}

	/**
	 * Resets the value to 0 and flags it as null but still modified. Insert or update then writes
	 * an explicit NULL rather than skipping the column.
	 */
	public void setNullIdPafuConsumos() {
		idPafuConsumos = 0;
		idPafuConsumosModified = true;
		idPafuConsumosNull = true;
	}

	/**
	 * Sums the column over the rows matching _where through sumByCriteria. The other sum methods
	 * differ only in the column name they pass.
	 */
	public static double sumIdPafuConsumos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CONSUMOS");
	}
	

	/**
	 * Reads the flag rather than the value, because a null key still holds 0.
	 */
	public boolean isNullIdPafuConsumos() {
		return idPafuConsumosNull;
	}
	

	/**
	 * Maps both a missing value and the literal text "null" to an empty string, so callers never
	 * receive null. isNullCodUsuarioAct still reports the stored state, and it returns false for a
	 * stored "null" text.
	 */
	public String getCodUsuarioAct() {
		if(codUsuarioAct==null){
			return "";
		}
		if (codUsuarioAct.equals("null")){
			return "";
		}else {
			return codUsuarioAct;
		}
	}

	/**
	 * The null flag follows the argument, so passing null has the same effect as
	 * setNullCodUsuarioAct. An empty string counts as a value and is written as an empty string.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	 * Same effect as setCodUsuarioAct(null): the column is marked for an explicit NULL on the next
	 * write.
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * True only when the stored reference is null; getCodUsuarioAct cannot show this, since it
	 * returns "" for null, for "null" and for empty text alike.
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	

	/**
	 * Returns whatever the last setter stored: the helper's result after setFecHorAct, the
	 * caller's own Date object after setFecHorActExtended, or null.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
	 * derives the null flag from that result, so the flag is true whenever the helper returns
	 * null.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	  * This method maintains the date intact. 
	  */
	public void setFecHorActExtended (Date _fecHorAct) {
		// copy() uses this variant, so a copy keeps the source's stored value exactly instead of
		// passing it through the helper a second time.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Every setter recomputes this flag from the stored field, so it agrees with getFecHorAct
	 * returning null.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	

	/**
	 * Returns 0 for an object that was never loaded or written. Update then writes 1 in its SET
	 * clause but matches rows whose lock is 0.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Marks the lock as modified, but insert and update ignore that flag: insert always writes 1
	 * and update writes the next value. In practice this setter changes only what update and
	 * delete compare against.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Even when flagged null, update and delete still bind the long value, which is 0 after this
	 * call.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums lock values across rows. Rows written through insert, insertAll and update hold locks
	 * between 1 and 99.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	

	public long getIdPafuTiposInforme() {
		return idPafuTiposInforme;
	}

	public void setIdPafuTiposInforme(long _idPafuTiposInforme) {
		idPafuTiposInforme = _idPafuTiposInforme;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = false;
	}

	public void setNullIdPafuTiposInforme() {
		idPafuTiposInforme = 0;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = true;
	}

	/**
	 * Same sum path, over ID_PAFU_TIPOS_INFORME.
	 */
	public static double sumIdPafuTiposInforme(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_TIPOS_INFORME");
	}
	

	public boolean isNullIdPafuTiposInforme() {
		return idPafuTiposInformeNull;
	}
	

	/**
	 * Same empty-string mapping as getCodUsuarioAct.
	 */
	public String getCodGrupo() {
		if(codGrupo==null){
			return "";
		}
		if (codGrupo.equals("null")){
			return "";
		}else {
			return codGrupo;
		}
	}

	/**
	 * The null flag follows the argument, as in setCodUsuarioAct.
	 */
	public void setCodGrupo(String _codGrupo) {
		codGrupo = _codGrupo;
		codGrupoModified = true;
		codGrupoNull = (codGrupo == null);
	}

	public void setNullCodGrupo() {
		codGrupo = null;
		codGrupoModified = true;
		codGrupoNull = true;
	}

	public boolean isNullCodGrupo() {
		return codGrupoNull;
	}
	

	/**
	 * Returned as stored, possibly null; date getters have no empty default.
	 */
	public Timestamp getFecHorAplicacionTs() {
		return fecHorAplicacionTs;
	}

	/**
	 * Keeps the Timestamp exactly as given. There is no helper call and no Extended twin, unlike
	 * the two DATE columns.
	 */
	public void setFecHorAplicacionTs(Timestamp _fecHorAplicacionTs) {
		fecHorAplicacionTs = _fecHorAplicacionTs;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = (fecHorAplicacionTs == null);
	}

	public void setNullFecHorAplicacionTs() {
		fecHorAplicacionTs = null;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = true;
	}

	public boolean isNullFecHorAplicacionTs() {
		return fecHorAplicacionTsNull;
	}
	

	public Date getFecEdicion() {
		return fecEdicion;
	}

	/**
	 * Same helper step as setFecHorAct; setFecEdicionExtended keeps the Date as passed.
	 */
	public void setFecEdicion(Date _fecEdicion) {
		fecEdicion = SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}

	/**
	  * This method maintains the date intact. 
	  */
	public void setFecEdicionExtended (Date _fecEdicion) {
		fecEdicion = _fecEdicion;
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}

	/**
	 * Flags FEC_EDICION for an explicit NULL on the next insert or update.
	 */
	public void setNullFecEdicion() {
		fecEdicion = null;
		fecEdicionModified = true;
		fecEdicionNull = true;
	}

	public boolean isNullFecEdicion() {
		return fecEdicionNull;
	}
	

	public long getNumRevision() {
		return numRevision;
	}

	public void setNumRevision(long _numRevision) {
		numRevision = _numRevision;
		numRevisionModified = true;
		numRevisionNull = false;
	}

	public void setNullNumRevision() {
		numRevision = 0;
		numRevisionModified = true;
		numRevisionNull = true;
	}

	/**
	 * Sums NUM_REVISION. When no rows match, or all matching values are NULL, the result is 0.0.
	 */
	public static double sumNumRevision(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_REVISION");
	}
	

	public boolean isNullNumRevision() {
		return numRevisionNull;
	}
	

	/**
	 * Same empty-string mapping as the other text getters.
	 */
	public String getCodUsuResponsable() {
		if(codUsuResponsable==null){
			return "";
		}
		if (codUsuResponsable.equals("null")){
			return "";
		}else {
			return codUsuResponsable;
		}
	}

	public void setCodUsuResponsable(String _codUsuResponsable) {
		codUsuResponsable = _codUsuResponsable;
		codUsuResponsableModified = true;
		codUsuResponsableNull = (codUsuResponsable == null);
	}

	public void setNullCodUsuResponsable() {
		codUsuResponsable = null;
		codUsuResponsableModified = true;
		codUsuResponsableNull = true;
	}

	public boolean isNullCodUsuResponsable() {
		return codUsuResponsableNull;
	}
	

	/**
	 * Returns false both for a stored false and for a null column; isNullIndDesactualizado
	 * separates the two cases.
	 */
	public boolean getIndDesactualizado() {
		return indDesactualizado;
	}

	/**
	 * Any boolean counts as a value. The null state comes only from setNullIndDesactualizado or
	 * from a NULL loaded from the database.
	 */
	public void setIndDesactualizado(boolean _indDesactualizado) {
		indDesactualizado = _indDesactualizado;
		indDesactualizadoModified = true;
		indDesactualizadoNull = false;
	}

	/**
	 * The null state resets the value to false, so insert and update bind a NUMERIC NULL rather
	 * than 0.
	 */
	public void setNullIndDesactualizado() {
		indDesactualizado = false;
		indDesactualizadoModified = true;
		indDesactualizadoNull = true;
	}

	/**
	 * Because the column is written as 1 or 0, the sum equals the number of matching rows stored
	 * as true. For example, three rows holding 1, 0 and 1 give 2.0.
	 */
	public static double sumIndDesactualizado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_DESACTUALIZADO");
	}
	

	public boolean isNullIndDesactualizado() {
		return indDesactualizadoNull;
	}
	

	/**
	 * Like every getter in the 36 text columns, turns null and the text "null" into "". copy()
	 * reads through these getters, so a copy stores "" where the source held "null".
	 */
	public String getNumCgCfriaTfria() {
		if(numCgCfriaTfria==null){
			return "";
		}
		if (numCgCfriaTfria.equals("null")){
			return "";
		}else {
			return numCgCfriaTfria;
		}
	}

	/**
	 * Stores the reference as given. No trimming or checking happens before insert or update binds
	 * it with setString.
	 */
	public void setNumCgCfriaTfria(String _numCgCfriaTfria) {
		numCgCfriaTfria = _numCgCfriaTfria;
		numCgCfriaTfriaModified = true;
		numCgCfriaTfriaNull = (numCgCfriaTfria == null);
	}

	public void setNullNumCgCfriaTfria() {
		numCgCfriaTfria = null;
		numCgCfriaTfriaModified = true;
		numCgCfriaTfriaNull = true;
	}

	public boolean isNullNumCgCfriaTfria() {
		return numCgCfriaTfriaNull;
	}
	

	public String getNumCgCfriaTtemp() {
		if(numCgCfriaTtemp==null){
			return "";
		}
		if (numCgCfriaTtemp.equals("null")){
			return "";
		}else {
			return numCgCfriaTtemp;
		}
	}

	public void setNumCgCfriaTtemp(String _numCgCfriaTtemp) {
		numCgCfriaTtemp = _numCgCfriaTtemp;
		numCgCfriaTtempModified = true;
		numCgCfriaTtempNull = (numCgCfriaTtemp == null);
	}

	public void setNullNumCgCfriaTtemp() {
		numCgCfriaTtemp = null;
		numCgCfriaTtempModified = true;
		numCgCfriaTtempNull = true;
	}

	public boolean isNullNumCgCfriaTtemp() {
		return numCgCfriaTtempNull;
	}
	

	public String getNumCgCfriaTcal() {
		if(numCgCfriaTcal==null){
			return "";
		}
		if (numCgCfriaTcal.equals("null")){
			return "";
		}else {
			return numCgCfriaTcal;
		}
	}

	public void setNumCgCfriaTcal(String _numCgCfriaTcal) {
		numCgCfriaTcal = _numCgCfriaTcal;
		numCgCfriaTcalModified = true;
		numCgCfriaTcalNull = (numCgCfriaTcal == null);
	}

	public void setNullNumCgCfriaTcal() {
		numCgCfriaTcal = null;
		numCgCfriaTcalModified = true;
		numCgCfriaTcalNull = true;
	}

	public boolean isNullNumCgCfriaTcal() {
		return numCgCfriaTcalNull;
	}
	

	public String getNumCgCembTfria() {
		if(numCgCembTfria==null){
			return "";
		}
		if (numCgCembTfria.equals("null")){
			return "";
		}else {
			return numCgCembTfria;
		}
	}

	/**
	 * The setters in the nine-column blocks all share this shape and differ only in the column
	 * they fill and flag.
	 */
	public void setNumCgCembTfria(String _numCgCembTfria) {
		numCgCembTfria = _numCgCembTfria;
		numCgCembTfriaModified = true;
		numCgCembTfriaNull = (numCgCembTfria == null);
	}

	public void setNullNumCgCembTfria() {
		numCgCembTfria = null;
		numCgCembTfriaModified = true;
		numCgCembTfriaNull = true;
	}

	public boolean isNullNumCgCembTfria() {
		return numCgCembTfriaNull;
	}
	

	public String getNumCgCembTtemp() {
		if(numCgCembTtemp==null){
			return "";
		}
		if (numCgCembTtemp.equals("null")){
			return "";
		}else {
			return numCgCembTtemp;
		}
	}

	public void setNumCgCembTtemp(String _numCgCembTtemp) {
		numCgCembTtemp = _numCgCembTtemp;
		numCgCembTtempModified = true;
		numCgCembTtempNull = (numCgCembTtemp == null);
	}

	public void setNullNumCgCembTtemp() {
		numCgCembTtemp = null;
		numCgCembTtempModified = true;
		numCgCembTtempNull = true;
	}

	public boolean isNullNumCgCembTtemp() {
		return numCgCembTtempNull;
	}
	

	public String getNumCgCembTcal() {
		if(numCgCembTcal==null){
			return "";
		}
		if (numCgCembTcal.equals("null")){
			return "";
		}else {
			return numCgCembTcal;
		}
	}

	public void setNumCgCembTcal(String _numCgCembTcal) {
		numCgCembTcal = _numCgCembTcal;
		numCgCembTcalModified = true;
		numCgCembTcalNull = (numCgCembTcal == null);
	}

	public void setNullNumCgCembTcal() {
		numCgCembTcal = null;
		numCgCembTcalModified = true;
		numCgCembTcalNull = true;
	}

	public boolean isNullNumCgCembTcal() {
		return numCgCembTcalNull;
	}
	

	public String getNumCgCcalTfria() {
		if(numCgCcalTfria==null){
			return "";
		}
		if (numCgCcalTfria.equals("null")){
			return "";
		}else {
			return numCgCcalTfria;
		}
	}

	public void setNumCgCcalTfria(String _numCgCcalTfria) {
		numCgCcalTfria = _numCgCcalTfria;
		numCgCcalTfriaModified = true;
		numCgCcalTfriaNull = (numCgCcalTfria == null);
	}

	public void setNullNumCgCcalTfria() {
		numCgCcalTfria = null;
		numCgCcalTfriaModified = true;
		numCgCcalTfriaNull = true;
	}

	public boolean isNullNumCgCcalTfria() {
		return numCgCcalTfriaNull;
	}
	

	public String getNumCgCcalTtemp() {
		if(numCgCcalTtemp==null){
			return "";
		}
		if (numCgCcalTtemp.equals("null")){
			return "";
		}else {
			return numCgCcalTtemp;
		}
	}

	public void setNumCgCcalTtemp(String _numCgCcalTtemp) {
		numCgCcalTtemp = _numCgCcalTtemp;
		numCgCcalTtempModified = true;
		numCgCcalTtempNull = (numCgCcalTtemp == null);
	}

	public void setNullNumCgCcalTtemp() {
		numCgCcalTtemp = null;
		numCgCcalTtempModified = true;
		numCgCcalTtempNull = true;
	}

	public boolean isNullNumCgCcalTtemp() {
		return numCgCcalTtempNull;
	}
	

	public String getNumCgCcalTcal() {
		if(numCgCcalTcal==null){
			return "";
		}
		if (numCgCcalTcal.equals("null")){
			return "";
		}else {
			return numCgCcalTcal;
		}
	}

	public void setNumCgCcalTcal(String _numCgCcalTcal) {
		numCgCcalTcal = _numCgCcalTcal;
		numCgCcalTcalModified = true;
		numCgCcalTcalNull = (numCgCcalTcal == null);
	}

	public void setNullNumCgCcalTcal() {
		numCgCcalTcal = null;
		numCgCcalTcalModified = true;
		numCgCcalTcalNull = true;
	}

	public boolean isNullNumCgCcalTcal() {
		return numCgCcalTcalNull;
	}
	

	/**
	 * Start of the Cf block, which follows the same nine-column pattern as Cg.
	 */
	public String getNumCfCfriaTfria() {
		if(numCfCfriaTfria==null){
			return "";
		}
		if (numCfCfriaTfria.equals("null")){
			return "";
		}else {
			return numCfCfriaTfria;
		}
	}

	public void setNumCfCfriaTfria(String _numCfCfriaTfria) {
		numCfCfriaTfria = _numCfCfriaTfria;
		numCfCfriaTfriaModified = true;
		numCfCfriaTfriaNull = (numCfCfriaTfria == null);
	}

	public void setNullNumCfCfriaTfria() {
		numCfCfriaTfria = null;
		numCfCfriaTfriaModified = true;
		numCfCfriaTfriaNull = true;
	}

	public boolean isNullNumCfCfriaTfria() {
		return numCfCfriaTfriaNull;
	}
	

	public String getNumCfCfriaTtemp() {
		if(numCfCfriaTtemp==null){
			return "";
		}
		if (numCfCfriaTtemp.equals("null")){
			return "";
		}else {
			return numCfCfriaTtemp;
		}
	}

	public void setNumCfCfriaTtemp(String _numCfCfriaTtemp) {
		numCfCfriaTtemp = _numCfCfriaTtemp;
		numCfCfriaTtempModified = true;
		numCfCfriaTtempNull = (numCfCfriaTtemp == null);
	}

	public void setNullNumCfCfriaTtemp() {
		numCfCfriaTtemp = null;
		numCfCfriaTtempModified = true;
		numCfCfriaTtempNull = true;
	}

	public boolean isNullNumCfCfriaTtemp() {
		return numCfCfriaTtempNull;
	}
	

	public String getNumCfCfriaTcal() {
		if(numCfCfriaTcal==null){
			return "";
		}
		if (numCfCfriaTcal.equals("null")){
			return "";
		}else {
			return numCfCfriaTcal;
		}
	}

	public void setNumCfCfriaTcal(String _numCfCfriaTcal) {
		numCfCfriaTcal = _numCfCfriaTcal;
		numCfCfriaTcalModified = true;
		numCfCfriaTcalNull = (numCfCfriaTcal == null);
	}

	public void setNullNumCfCfriaTcal() {
		numCfCfriaTcal = null;
		numCfCfriaTcalModified = true;
		numCfCfriaTcalNull = true;
	}

	public boolean isNullNumCfCfriaTcal() {
		return numCfCfriaTcalNull;
	}
	

	public String getNumCfCembTfria() {
		if(numCfCembTfria==null){
			return "";
		}
		if (numCfCembTfria.equals("null")){
			return "";
		}else {
			return numCfCembTfria;
		}
	}

	public void setNumCfCembTfria(String _numCfCembTfria) {
		numCfCembTfria = _numCfCembTfria;
		numCfCembTfriaModified = true;
		numCfCembTfriaNull = (numCfCembTfria == null);
	}

	public void setNullNumCfCembTfria() {
		numCfCembTfria = null;
		numCfCembTfriaModified = true;
		numCfCembTfriaNull = true;
	}

	public boolean isNullNumCfCembTfria() {
		return numCfCembTfriaNull;
	}
	

	public String getNumCfCembTtemp() {
		if(numCfCembTtemp==null){
			return "";
		}
		if (numCfCembTtemp.equals("null")){
			return "";
		}else {
			return numCfCembTtemp;
		}
	}

	public void setNumCfCembTtemp(String _numCfCembTtemp) {
		numCfCembTtemp = _numCfCembTtemp;
		numCfCembTtempModified = true;
		numCfCembTtempNull = (numCfCembTtemp == null);
	}

	public void setNullNumCfCembTtemp() {
		numCfCembTtemp = null;
		numCfCembTtempModified = true;
		numCfCembTtempNull = true;
	}

	public boolean isNullNumCfCembTtemp() {
		return numCfCembTtempNull;
	}
	

	public String getNumCfCembTcal() {
		if(numCfCembTcal==null){
			return "";
		}
		if (numCfCembTcal.equals("null")){
			return "";
		}else {
			return numCfCembTcal;
		}
	}

	public void setNumCfCembTcal(String _numCfCembTcal) {
		numCfCembTcal = _numCfCembTcal;
		numCfCembTcalModified = true;
		numCfCembTcalNull = (numCfCembTcal == null);
	}

	public void setNullNumCfCembTcal() {
		numCfCembTcal = null;
		numCfCembTcalModified = true;
		numCfCembTcalNull = true;
	}

	public boolean isNullNumCfCembTcal() {
		return numCfCembTcalNull;
	}
	

	public String getNumCfCcalTfria() {
		if(numCfCcalTfria==null){
			return "";
		}
		if (numCfCcalTfria.equals("null")){
			return "";
		}else {
			return numCfCcalTfria;
		}
	}

	public void setNumCfCcalTfria(String _numCfCcalTfria) {
		numCfCcalTfria = _numCfCcalTfria;
		numCfCcalTfriaModified = true;
		numCfCcalTfriaNull = (numCfCcalTfria == null);
	}

	public void setNullNumCfCcalTfria() {
		numCfCcalTfria = null;
		numCfCcalTfriaModified = true;
		numCfCcalTfriaNull = true;
	}

	public boolean isNullNumCfCcalTfria() {
		return numCfCcalTfriaNull;
	}
	

	public String getNumCfCcalTtemp() {
		if(numCfCcalTtemp==null){
			return "";
		}
		if (numCfCcalTtemp.equals("null")){
			return "";
		}else {
			return numCfCcalTtemp;
		}
	}

	public void setNumCfCcalTtemp(String _numCfCcalTtemp) {
		numCfCcalTtemp = _numCfCcalTtemp;
		numCfCcalTtempModified = true;
		numCfCcalTtempNull = (numCfCcalTtemp == null);
	}

	public void setNullNumCfCcalTtemp() {
		numCfCcalTtemp = null;
		numCfCcalTtempModified = true;
		numCfCcalTtempNull = true;
	}

	public boolean isNullNumCfCcalTtemp() {
		return numCfCcalTtempNull;
	}
	

	public String getNumCfCcalTcal() {
		if(numCfCcalTcal==null){
			return "";
		}
		if (numCfCcalTcal.equals("null")){
			return "";
		}else {
			return numCfCcalTcal;
		}
	}

	public void setNumCfCcalTcal(String _numCfCcalTcal) {
		numCfCcalTcal = _numCfCcalTcal;
		numCfCcalTcalModified = true;
		numCfCcalTcalNull = (numCfCcalTcal == null);
	}

	public void setNullNumCfCcalTcal() {
		numCfCcalTcal = null;
		numCfCcalTcalModified = true;
		numCfCcalTcalNull = true;
	}

	public boolean isNullNumCfCcalTcal() {
		return numCfCcalTcalNull;
	}
	

	/**
	 * Start of the Ce block. In SQL_INSERT_ALL it occupies parameters 29 to 37.
	 */
	public String getNumCeCfriaTfria() {
		if(numCeCfriaTfria==null){
			return "";
		}
		if (numCeCfriaTfria.equals("null")){
			return "";
		}else {
			return numCeCfriaTfria;
		}
	}

	public void setNumCeCfriaTfria(String _numCeCfriaTfria) {
		numCeCfriaTfria = _numCeCfriaTfria;
		numCeCfriaTfriaModified = true;
		numCeCfriaTfriaNull = (numCeCfriaTfria == null);
	}

	public void setNullNumCeCfriaTfria() {
		numCeCfriaTfria = null;
		numCeCfriaTfriaModified = true;
		numCeCfriaTfriaNull = true;
	}

	public boolean isNullNumCeCfriaTfria() {
		return numCeCfriaTfriaNull;
	}
	

	public String getNumCeCfriaTtemp() {
		if(numCeCfriaTtemp==null){
			return "";
		}
		if (numCeCfriaTtemp.equals("null")){
			return "";
		}else {
			return numCeCfriaTtemp;
		}
	}

	public void setNumCeCfriaTtemp(String _numCeCfriaTtemp) {
		numCeCfriaTtemp = _numCeCfriaTtemp;
		numCeCfriaTtempModified = true;
		numCeCfriaTtempNull = (numCeCfriaTtemp == null);
	}

	public void setNullNumCeCfriaTtemp() {
		numCeCfriaTtemp = null;
		numCeCfriaTtempModified = true;
		numCeCfriaTtempNull = true;
	}

	public boolean isNullNumCeCfriaTtemp() {
		return numCeCfriaTtempNull;
	}
	

	public String getNumCeCfriaTcal() {
		if(numCeCfriaTcal==null){
			return "";
		}
		if (numCeCfriaTcal.equals("null")){
			return "";
		}else {
			return numCeCfriaTcal;
		}
	}

	public void setNumCeCfriaTcal(String _numCeCfriaTcal) {
		numCeCfriaTcal = _numCeCfriaTcal;
		numCeCfriaTcalModified = true;
		numCeCfriaTcalNull = (numCeCfriaTcal == null);
	}

	public void setNullNumCeCfriaTcal() {
		numCeCfriaTcal = null;
		numCeCfriaTcalModified = true;
		numCeCfriaTcalNull = true;
	}

	public boolean isNullNumCeCfriaTcal() {
		return numCeCfriaTcalNull;
	}
	

	public String getNumCeCembTfria() {
		if(numCeCembTfria==null){
			return "";
		}
		if (numCeCembTfria.equals("null")){
			return "";
		}else {
			return numCeCembTfria;
		}
	}

	public void setNumCeCembTfria(String _numCeCembTfria) {
		numCeCembTfria = _numCeCembTfria;
		numCeCembTfriaModified = true;
		numCeCembTfriaNull = (numCeCembTfria == null);
	}

	public void setNullNumCeCembTfria() {
		numCeCembTfria = null;
		numCeCembTfriaModified = true;
		numCeCembTfriaNull = true;
	}

	public boolean isNullNumCeCembTfria() {
		return numCeCembTfriaNull;
	}
	

	public String getNumCeCembTtemp() {
		if(numCeCembTtemp==null){
			return "";
		}
		if (numCeCembTtemp.equals("null")){
			return "";
		}else {
			return numCeCembTtemp;
		}
	}

	public void setNumCeCembTtemp(String _numCeCembTtemp) {
		numCeCembTtemp = _numCeCembTtemp;
		numCeCembTtempModified = true;
		numCeCembTtempNull = (numCeCembTtemp == null);
	}

	public void setNullNumCeCembTtemp() {
		numCeCembTtemp = null;
		numCeCembTtempModified = true;
		numCeCembTtempNull = true;
	}

	public boolean isNullNumCeCembTtemp() {
		return numCeCembTtempNull;
	}
	

	public String getNumCeCembTcal() {
		if(numCeCembTcal==null){
			return "";
		}
		if (numCeCembTcal.equals("null")){
			return "";
		}else {
			return numCeCembTcal;
		}
	}

	public void setNumCeCembTcal(String _numCeCembTcal) {
		numCeCembTcal = _numCeCembTcal;
		numCeCembTcalModified = true;
		numCeCembTcalNull = (numCeCembTcal == null);
	}

	public void setNullNumCeCembTcal() {
		numCeCembTcal = null;
		numCeCembTcalModified = true;
		numCeCembTcalNull = true;
	}

	public boolean isNullNumCeCembTcal() {
		return numCeCembTcalNull;
	}
	

	public String getNumCeCcalTfria() {
		if(numCeCcalTfria==null){
			return "";
		}
		if (numCeCcalTfria.equals("null")){
			return "";
		}else {
			return numCeCcalTfria;
		}
	}

	public void setNumCeCcalTfria(String _numCeCcalTfria) {
		numCeCcalTfria = _numCeCcalTfria;
		numCeCcalTfriaModified = true;
		numCeCcalTfriaNull = (numCeCcalTfria == null);
	}

	public void setNullNumCeCcalTfria() {
		numCeCcalTfria = null;
		numCeCcalTfriaModified = true;
		numCeCcalTfriaNull = true;
	}

	public boolean isNullNumCeCcalTfria() {
		return numCeCcalTfriaNull;
	}
	

	public String getNumCeCcalTtemp() {
		if(numCeCcalTtemp==null){
			return "";
		}
		if (numCeCcalTtemp.equals("null")){
			return "";
		}else {
			return numCeCcalTtemp;
		}
	}

	public void setNumCeCcalTtemp(String _numCeCcalTtemp) {
		numCeCcalTtemp = _numCeCcalTtemp;
		numCeCcalTtempModified = true;
		numCeCcalTtempNull = (numCeCcalTtemp == null);
	}

	public void setNullNumCeCcalTtemp() {
		numCeCcalTtemp = null;
		numCeCcalTtempModified = true;
		numCeCcalTtempNull = true;
	}

	public boolean isNullNumCeCcalTtemp() {
		return numCeCcalTtempNull;
	}
	

	public String getNumCeCcalTcal() {
		if(numCeCcalTcal==null){
			return "";
		}
		if (numCeCcalTcal.equals("null")){
			return "";
		}else {
			return numCeCcalTcal;
		}
	}

	public void setNumCeCcalTcal(String _numCeCcalTcal) {
		numCeCcalTcal = _numCeCcalTcal;
		numCeCcalTcalModified = true;
		numCeCcalTcalNull = (numCeCcalTcal == null);
	}

	public void setNullNumCeCcalTcal() {
		numCeCcalTcal = null;
		numCeCcalTcalModified = true;
		numCeCcalTcalNull = true;
	}

	public boolean isNullNumCeCcalTcal() {
		return numCeCcalTcalNull;
	}
	

	/**
	 * Free text with the same empty-string mapping as the coded text columns.
	 */
	public String getDesObservaciones() {
		if(desObservaciones==null){
			return "";
		}
		if (desObservaciones.equals("null")){
			return "";
		}else {
			return desObservaciones;
		}
	}

	public void setDesObservaciones(String _desObservaciones) {
		desObservaciones = _desObservaciones;
		desObservacionesModified = true;
		desObservacionesNull = (desObservaciones == null);
	}

	public void setNullDesObservaciones() {
		desObservaciones = null;
		desObservacionesModified = true;
		desObservacionesNull = true;
	}

	public boolean isNullDesObservaciones() {
		return desObservacionesNull;
	}
	

	/**
	 * Start of the Cc block, the last nine text columns. In SQL_INSERT_ALL they are parameters 39
	 * to 47, just before OPTIMIST_LOCK.
	 */
	public String getNumCcCfriaTfria() {
		if(numCcCfriaTfria==null){
			return "";
		}
		if (numCcCfriaTfria.equals("null")){
			return "";
		}else {
			return numCcCfriaTfria;
		}
	}

	public void setNumCcCfriaTfria(String _numCcCfriaTfria) {
		numCcCfriaTfria = _numCcCfriaTfria;
		numCcCfriaTfriaModified = true;
		numCcCfriaTfriaNull = (numCcCfriaTfria == null);
	}

	public void setNullNumCcCfriaTfria() {
		numCcCfriaTfria = null;
		numCcCfriaTfriaModified = true;
		numCcCfriaTfriaNull = true;
	}

	public boolean isNullNumCcCfriaTfria() {
		return numCcCfriaTfriaNull;
	}
	

	public String getNumCcCfriaTtemp() {
		if(numCcCfriaTtemp==null){
			return "";
		}
		if (numCcCfriaTtemp.equals("null")){
			return "";
		}else {
			return numCcCfriaTtemp;
		}
	}

	public void setNumCcCfriaTtemp(String _numCcCfriaTtemp) {
		numCcCfriaTtemp = _numCcCfriaTtemp;
		numCcCfriaTtempModified = true;
		numCcCfriaTtempNull = (numCcCfriaTtemp == null);
	}

	public void setNullNumCcCfriaTtemp() {
		numCcCfriaTtemp = null;
		numCcCfriaTtempModified = true;
		numCcCfriaTtempNull = true;
	}

	public boolean isNullNumCcCfriaTtemp() {
		return numCcCfriaTtempNull;
	}
	

	public String getNumCcCfriaTcal() {
		if(numCcCfriaTcal==null){
			return "";
		}
		if (numCcCfriaTcal.equals("null")){
			return "";
		}else {
			return numCcCfriaTcal;
		}
	}

	public void setNumCcCfriaTcal(String _numCcCfriaTcal) {
		numCcCfriaTcal = _numCcCfriaTcal;
		numCcCfriaTcalModified = true;
		numCcCfriaTcalNull = (numCcCfriaTcal == null);
	}

	public void setNullNumCcCfriaTcal() {
		numCcCfriaTcal = null;
		numCcCfriaTcalModified = true;
		numCcCfriaTcalNull = true;
	}

	public boolean isNullNumCcCfriaTcal() {
		return numCcCfriaTcalNull;
	}
	

	public String getNumCcCembTfria() {
		if(numCcCembTfria==null){
			return "";
		}
		if (numCcCembTfria.equals("null")){
			return "";
		}else {
			return numCcCembTfria;
		}
	}

	public void setNumCcCembTfria(String _numCcCembTfria) {
		numCcCembTfria = _numCcCembTfria;
		numCcCembTfriaModified = true;
		numCcCembTfriaNull = (numCcCembTfria == null);
	}

	public void setNullNumCcCembTfria() {
		numCcCembTfria = null;
		numCcCembTfriaModified = true;
		numCcCembTfriaNull = true;
	}

	public boolean isNullNumCcCembTfria() {
		return numCcCembTfriaNull;
	}
	

	public String getNumCcCembTtemp() {
		if(numCcCembTtemp==null){
			return "";
		}
		if (numCcCembTtemp.equals("null")){
			return "";
		}else {
			return numCcCembTtemp;
		}
	}

	public void setNumCcCembTtemp(String _numCcCembTtemp) {
		numCcCembTtemp = _numCcCembTtemp;
		numCcCembTtempModified = true;
		numCcCembTtempNull = (numCcCembTtemp == null);
	}

	public void setNullNumCcCembTtemp() {
		numCcCembTtemp = null;
		numCcCembTtempModified = true;
		numCcCembTtempNull = true;
	}

	public boolean isNullNumCcCembTtemp() {
		return numCcCembTtempNull;
	}
	

	public String getNumCcCembTcal() {
		if(numCcCembTcal==null){
			return "";
		}
		if (numCcCembTcal.equals("null")){
			return "";
		}else {
			return numCcCembTcal;
		}
	}

	public void setNumCcCembTcal(String _numCcCembTcal) {
		numCcCembTcal = _numCcCembTcal;
		numCcCembTcalModified = true;
		numCcCembTcalNull = (numCcCembTcal == null);
	}

	public void setNullNumCcCembTcal() {
		numCcCembTcal = null;
		numCcCembTcalModified = true;
		numCcCembTcalNull = true;
	}

	public boolean isNullNumCcCembTcal() {
		return numCcCembTcalNull;
	}
	

	public String getNumCcCcalTfria() {
		if(numCcCcalTfria==null){
			return "";
		}
		if (numCcCcalTfria.equals("null")){
			return "";
		}else {
			return numCcCcalTfria;
		}
	}

	public void setNumCcCcalTfria(String _numCcCcalTfria) {
		numCcCcalTfria = _numCcCcalTfria;
		numCcCcalTfriaModified = true;
		numCcCcalTfriaNull = (numCcCcalTfria == null);
	}

	public void setNullNumCcCcalTfria() {
		numCcCcalTfria = null;
		numCcCcalTfriaModified = true;
		numCcCcalTfriaNull = true;
	}

	public boolean isNullNumCcCcalTfria() {
		return numCcCcalTfriaNull;
	}
	

	public String getNumCcCcalTtemp() {
		if(numCcCcalTtemp==null){
			return "";
		}
		if (numCcCcalTtemp.equals("null")){
			return "";
		}else {
			return numCcCcalTtemp;
		}
	}

	public void setNumCcCcalTtemp(String _numCcCcalTtemp) {
		numCcCcalTtemp = _numCcCcalTtemp;
		numCcCcalTtempModified = true;
		numCcCcalTtempNull = (numCcCcalTtemp == null);
	}

	public void setNullNumCcCcalTtemp() {
		numCcCcalTtemp = null;
		numCcCcalTtempModified = true;
		numCcCcalTtempNull = true;
	}

	public boolean isNullNumCcCcalTtemp() {
		return numCcCcalTtempNull;
	}
	

	public String getNumCcCcalTcal() {
		if(numCcCcalTcal==null){
			return "";
		}
		if (numCcCcalTcal.equals("null")){
			return "";
		}else {
			return numCcCcalTcal;
		}
	}

	/**
	 * Last data setter; NUM_CC_CCAL_TCAL is the 47th parameter in insertAll.
	 */
	public void setNumCcCcalTcal(String _numCcCcalTcal) {
		numCcCcalTcal = _numCcCcalTcal;
		numCcCcalTcalModified = true;
		numCcCcalTcalNull = (numCcCcalTcal == null);
	}

	public void setNullNumCcCcalTcal() {
		numCcCcalTcal = null;
		numCcCcalTcalModified = true;
		numCcCcalTcalNull = true;
	}

	public boolean isNullNumCcCcalTcal() {
		return numCcCcalTcalNull;
	}
	

	/**
	 * Builds a fresh object column by column, calling either the setNull method or the setter for
	 * each one. Because each of these raises its modified flag, the copy has all 48 columns
	 * flagged: insert() on it writes every column, and update() sets them all.
	 */
	public CenopePafuConsumos copy() {
		CenopePafuConsumos newObj = new CenopePafuConsumos();
		// Null state is tested on the source's flags rather than on getter results, because the
		// text getters return "" for null.
		if (this.idPafuConsumosNull) {
			newObj.setNullIdPafuConsumos();
		} else {
			newObj.setIdPafuConsumos(getIdPafuConsumos());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// The Extended setter copies the stored Date as is, without running the date helper
			// again.
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			// Carries the version over, so update or delete on the copy matches the same row
			// version as the source.
			newObj.setOptimistLock(getOptimistLock());
		}
		if (this.idPafuTiposInformeNull) {
			newObj.setNullIdPafuTiposInforme();
		} else {
			newObj.setIdPafuTiposInforme(getIdPafuTiposInforme());
		}
		if (this.codGrupoNull) {
			newObj.setNullCodGrupo();
		} else {
			newObj.setCodGrupo(getCodGrupo());
		}
		if (this.fecHorAplicacionTsNull) {
			newObj.setNullFecHorAplicacionTs();
		} else {
			newObj.setFecHorAplicacionTs(getFecHorAplicacionTs());
		}
		if (this.fecEdicionNull) {
			newObj.setNullFecEdicion();
		} else {
			newObj.setFecEdicionExtended(getFecEdicion());
		}
		if (this.numRevisionNull) {
			newObj.setNullNumRevision();
		} else {
			newObj.setNumRevision(getNumRevision());
		}
		if (this.codUsuResponsableNull) {
			newObj.setNullCodUsuResponsable();
		} else {
			newObj.setCodUsuResponsable(getCodUsuResponsable());
		}
		if (this.indDesactualizadoNull) {
			newObj.setNullIndDesactualizado();
		} else {
			newObj.setIndDesactualizado(getIndDesactualizado());
		}
		if (this.numCgCfriaTfriaNull) {
			newObj.setNullNumCgCfriaTfria();
		} else {
			// Goes through the getter, so a stored text "null" becomes "" in the copy and is not
			// flagged null.
			newObj.setNumCgCfriaTfria(getNumCgCfriaTfria());
		}
		if (this.numCgCfriaTtempNull) {
			newObj.setNullNumCgCfriaTtemp();
		} else {
			newObj.setNumCgCfriaTtemp(getNumCgCfriaTtemp());
		}
		if (this.numCgCfriaTcalNull) {
			newObj.setNullNumCgCfriaTcal();
		} else {
			newObj.setNumCgCfriaTcal(getNumCgCfriaTcal());
		}
		if (this.numCgCembTfriaNull) {
			newObj.setNullNumCgCembTfria();
		} else {
			newObj.setNumCgCembTfria(getNumCgCembTfria());
		}
		if (this.numCgCembTtempNull) {
			newObj.setNullNumCgCembTtemp();
		} else {
			newObj.setNumCgCembTtemp(getNumCgCembTtemp());
		}
		if (this.numCgCembTcalNull) {
			newObj.setNullNumCgCembTcal();
		} else {
			newObj.setNumCgCembTcal(getNumCgCembTcal());
		}
		if (this.numCgCcalTfriaNull) {
			newObj.setNullNumCgCcalTfria();
		} else {
			newObj.setNumCgCcalTfria(getNumCgCcalTfria());
		}
		if (this.numCgCcalTtempNull) {
			newObj.setNullNumCgCcalTtemp();
		} else {
			newObj.setNumCgCcalTtemp(getNumCgCcalTtemp());
		}
		if (this.numCgCcalTcalNull) {
			newObj.setNullNumCgCcalTcal();
		} else {
			newObj.setNumCgCcalTcal(getNumCgCcalTcal());
		}
		if (this.numCfCfriaTfriaNull) {
			newObj.setNullNumCfCfriaTfria();
		} else {
			newObj.setNumCfCfriaTfria(getNumCfCfriaTfria());
		}
		if (this.numCfCfriaTtempNull) {
			newObj.setNullNumCfCfriaTtemp();
		} else {
			newObj.setNumCfCfriaTtemp(getNumCfCfriaTtemp());
		}
		if (this.numCfCfriaTcalNull) {
			newObj.setNullNumCfCfriaTcal();
		} else {
			newObj.setNumCfCfriaTcal(getNumCfCfriaTcal());
		}
		if (this.numCfCembTfriaNull) {
			newObj.setNullNumCfCembTfria();
		} else {
			newObj.setNumCfCembTfria(getNumCfCembTfria());
		}
		if (this.numCfCembTtempNull) {
			newObj.setNullNumCfCembTtemp();
		} else {
			newObj.setNumCfCembTtemp(getNumCfCembTtemp());
		}
		if (this.numCfCembTcalNull) {
			newObj.setNullNumCfCembTcal();
		} else {
			newObj.setNumCfCembTcal(getNumCfCembTcal());
		}
		if (this.numCfCcalTfriaNull) {
			newObj.setNullNumCfCcalTfria();
		} else {
			newObj.setNumCfCcalTfria(getNumCfCcalTfria());
		}
		if (this.numCfCcalTtempNull) {
			newObj.setNullNumCfCcalTtemp();
		} else {
			newObj.setNumCfCcalTtemp(getNumCfCcalTtemp());
		}
		if (this.numCfCcalTcalNull) {
			newObj.setNullNumCfCcalTcal();
		} else {
			newObj.setNumCfCcalTcal(getNumCfCcalTcal());
		}
		if (this.numCeCfriaTfriaNull) {
			newObj.setNullNumCeCfriaTfria();
		} else {
			newObj.setNumCeCfriaTfria(getNumCeCfriaTfria());
		}
		if (this.numCeCfriaTtempNull) {
			newObj.setNullNumCeCfriaTtemp();
		} else {
			newObj.setNumCeCfriaTtemp(getNumCeCfriaTtemp());
		}
		if (this.numCeCfriaTcalNull) {
			newObj.setNullNumCeCfriaTcal();
		} else {
			newObj.setNumCeCfriaTcal(getNumCeCfriaTcal());
		}
		if (this.numCeCembTfriaNull) {
			newObj.setNullNumCeCembTfria();
		} else {
			newObj.setNumCeCembTfria(getNumCeCembTfria());
		}
		if (this.numCeCembTtempNull) {
			newObj.setNullNumCeCembTtemp();
		} else {
			newObj.setNumCeCembTtemp(getNumCeCembTtemp());
		}
		if (this.numCeCembTcalNull) {
			newObj.setNullNumCeCembTcal();
		} else {
			newObj.setNumCeCembTcal(getNumCeCembTcal());
		}
		if (this.numCeCcalTfriaNull) {
			newObj.setNullNumCeCcalTfria();
		} else {
			newObj.setNumCeCcalTfria(getNumCeCcalTfria());
		}
		if (this.numCeCcalTtempNull) {
			newObj.setNullNumCeCcalTtemp();
		} else {
			newObj.setNumCeCcalTtemp(getNumCeCcalTtemp());
		}
		if (this.numCeCcalTcalNull) {
			newObj.setNullNumCeCcalTcal();
		} else {
			newObj.setNumCeCcalTcal(getNumCeCcalTcal());
		}
		if (this.desObservacionesNull) {
			newObj.setNullDesObservaciones();
		} else {
			newObj.setDesObservaciones(getDesObservaciones());
		}
		if (this.numCcCfriaTfriaNull) {
			newObj.setNullNumCcCfriaTfria();
		} else {
			newObj.setNumCcCfriaTfria(getNumCcCfriaTfria());
		}
		if (this.numCcCfriaTtempNull) {
			newObj.setNullNumCcCfriaTtemp();
		} else {
			newObj.setNumCcCfriaTtemp(getNumCcCfriaTtemp());
		}
		if (this.numCcCfriaTcalNull) {
			newObj.setNullNumCcCfriaTcal();
		} else {
			newObj.setNumCcCfriaTcal(getNumCcCfriaTcal());
		}
		if (this.numCcCembTfriaNull) {
			newObj.setNullNumCcCembTfria();
		} else {
			newObj.setNumCcCembTfria(getNumCcCembTfria());
		}
		if (this.numCcCembTtempNull) {
			newObj.setNullNumCcCembTtemp();
		} else {
			newObj.setNumCcCembTtemp(getNumCcCembTtemp());
		}
		if (this.numCcCembTcalNull) {
			newObj.setNullNumCcCembTcal();
		} else {
			newObj.setNumCcCembTcal(getNumCcCembTcal());
		}
		if (this.numCcCcalTfriaNull) {
			newObj.setNullNumCcCcalTfria();
		} else {
			newObj.setNumCcCcalTfria(getNumCcCcalTfria());
		}
		if (this.numCcCcalTtempNull) {
			newObj.setNullNumCcCcalTtemp();
		} else {
			newObj.setNumCcCcalTtemp(getNumCcCcalTtemp());
		}
		if (this.numCcCcalTcalNull) {
			newObj.setNullNumCcCcalTcal();
		} else {
			newObj.setNumCcCcalTcal(getNumCcCcalTcal());
		}
		// The copy holds the same Date and Timestamp instances as this object, because those
		// setters store the references they receive.
		return newObj;
	}

	/**
	 * Clears every modified flag, including the lock's. Successful insert, insertAll and update
	 * call it, and so does the end of loadResultSet, so only later setter calls mark columns for
	 * the next write.
	 */
	protected void resetModifiedFlags() {
		idPafuConsumosModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idPafuTiposInformeModified = false;
		codGrupoModified = false;
		fecHorAplicacionTsModified = false;
		fecEdicionModified = false;
		numRevisionModified = false;
		codUsuResponsableModified = false;
		indDesactualizadoModified = false;
		numCgCfriaTfriaModified = false;
		numCgCfriaTtempModified = false;
		numCgCfriaTcalModified = false;
		numCgCembTfriaModified = false;
		numCgCembTtempModified = false;
		numCgCembTcalModified = false;
		numCgCcalTfriaModified = false;
		numCgCcalTtempModified = false;
		numCgCcalTcalModified = false;
		numCfCfriaTfriaModified = false;
		numCfCfriaTtempModified = false;
		numCfCfriaTcalModified = false;
		numCfCembTfriaModified = false;
		numCfCembTtempModified = false;
		numCfCembTcalModified = false;
		numCfCcalTfriaModified = false;
		numCfCcalTtempModified = false;
		numCfCcalTcalModified = false;
		numCeCfriaTfriaModified = false;
		numCeCfriaTtempModified = false;
		numCeCfriaTcalModified = false;
		numCeCembTfriaModified = false;
		numCeCembTtempModified = false;
		numCeCembTcalModified = false;
		numCeCcalTfriaModified = false;
		numCeCcalTtempModified = false;
		numCeCcalTcalModified = false;
		desObservacionesModified = false;
		numCcCfriaTfriaModified = false;
		numCcCfriaTtempModified = false;
		numCcCfriaTcalModified = false;
		numCcCembTfriaModified = false;
		numCcCembTtempModified = false;
		numCcCembTcalModified = false;
		numCcCcalTfriaModified = false;
		numCcCcalTtempModified = false;
		numCcCcalTcalModified = false;
	}

	/**
	 * Marks every column as modified without touching values or null flags. Delete uses it so that
	 * a later insert() writes the whole object back.
	 */
	protected void setModifiedFlags() {
		idPafuConsumosModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idPafuTiposInformeModified = true;
		codGrupoModified = true;
		fecHorAplicacionTsModified = true;
		fecEdicionModified = true;
		numRevisionModified = true;
		codUsuResponsableModified = true;
		indDesactualizadoModified = true;
		numCgCfriaTfriaModified = true;
		numCgCfriaTtempModified = true;
		numCgCfriaTcalModified = true;
		numCgCembTfriaModified = true;
		numCgCembTtempModified = true;
		numCgCembTcalModified = true;
		numCgCcalTfriaModified = true;
		numCgCcalTtempModified = true;
		numCgCcalTcalModified = true;
		numCfCfriaTfriaModified = true;
		numCfCfriaTtempModified = true;
		numCfCfriaTcalModified = true;
		numCfCembTfriaModified = true;
		numCfCembTtempModified = true;
		numCfCembTcalModified = true;
		numCfCcalTfriaModified = true;
		numCfCcalTtempModified = true;
		numCfCcalTcalModified = true;
		numCeCfriaTfriaModified = true;
		numCeCfriaTtempModified = true;
		numCeCfriaTcalModified = true;
		numCeCembTfriaModified = true;
		numCeCembTtempModified = true;
		numCeCembTcalModified = true;
		numCeCcalTfriaModified = true;
		numCeCcalTtempModified = true;
		numCeCcalTcalModified = true;
		desObservacionesModified = true;
		numCcCfriaTfriaModified = true;
		numCcCfriaTtempModified = true;
		numCcCfriaTcalModified = true;
		numCcCembTfriaModified = true;
		numCcCembTtempModified = true;
		numCcCembTcalModified = true;
		numCcCcalTfriaModified = true;
		numCcCcalTtempModified = true;
		numCcCcalTcalModified = true;
	}

	/**
	  * This method is to be used when there is a need to insert only
	  * those fields that have been modified
	  *
	  */
	public boolean insert(Connection _connection) throws SQLException {
		// Initial capacities only; the buffers grow when more text is appended.
		StringBuffer strColumns = new StringBuffer(939);
		StringBuffer strValues = new StringBuffer(144);
		// Separator placed before the next item: a space before the first column and a comma after
		// that, so no trailing comma needs removing. With only ID and COD_GRUPO modified, the
		// columns become "ID_PAFU_CONSUMOS","COD_GRUPO","OPTIMIST_LOCK" and the values become
		// ?,?,?, each list with a leading space.
		char cFirstTime = ' ';

		// fill the columns string buffer
		if (idPafuConsumosModified) {
			// Column names are wrapped in double quotes, making them quoted identifiers that must
			// match the table's uppercase names exactly.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_CONSUMOS");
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
		if (idPafuTiposInformeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_TIPOS_INFORME");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codGrupoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorAplicacionTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_APLICACION_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecEdicionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_EDICION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numRevisionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_REVISION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuResponsableModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_RESPONSABLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indDesactualizadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_DESACTUALIZADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCfriaTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CFRIA_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCfriaTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CFRIA_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCfriaTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CFRIA_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCembTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CEMB_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCembTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CEMB_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCembTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CEMB_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCcalTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CCAL_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCcalTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CCAL_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCgCcalTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CG_CCAL_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCfriaTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CFRIA_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCfriaTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CFRIA_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCfriaTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CFRIA_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCembTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CEMB_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCembTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CEMB_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCembTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CEMB_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCcalTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CCAL_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCcalTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CCAL_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCfCcalTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CF_CCAL_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCfriaTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CFRIA_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCfriaTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CFRIA_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCfriaTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CFRIA_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCembTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CEMB_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCembTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CEMB_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCembTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CEMB_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCcalTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CCAL_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCcalTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CCAL_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCeCcalTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CE_CCAL_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desObservacionesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_OBSERVACIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCfriaTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CFRIA_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCfriaTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CFRIA_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCfriaTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CFRIA_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCembTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CEMB_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCembTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CEMB_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCembTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CEMB_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCcalTfriaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CCAL_TFRIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCcalTtempModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CCAL_TTEMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numCcCcalTcalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_CC_CCAL_TCAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended unconditionally and last, whatever its modified flag. The
		// statement therefore always has at least one column, and its final placeholder is the
		// lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 44 is the length of the fixed text around the two lists: 33 for the INSERT INTO prefix
		// with its parenthesis, 10 for the VALUES part and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CONSUMOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Parameter position. It advances only for columns added to the SQL above, so the binding
		// blocks below must test the same flags in the same order as the column blocks.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idPafuConsumosModified) {
				// The null flag decides between NULL and the value, so a column set to null and
				// flagged modified is written as an explicit NULL.
				if (idPafuConsumosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, idPafuConsumos);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					// Binds the raw field rather than the getter, so a stored text "null" is
					// written as that text.
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else{
					// The DATE column is bound as a Timestamp built from the millisecond value, so
					// any time part still in fecHorAct reaches the driver. The NULL case is typed
					// as DATE.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idPafuTiposInformeModified) {
				if (idPafuTiposInformeNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, idPafuTiposInforme);
				}
				iIndex++;
			}
			if (codGrupoModified) {
				if (codGrupoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, codGrupo);
				}
				iIndex++;
			}
			if (fecHorAplicacionTsModified) {
				if (fecHorAplicacionTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else{
					// The Timestamp column is bound with the stored object directly.
					ps.setTimestamp(iIndex, fecHorAplicacionTs);
				}
				iIndex++;
			}
			if (fecEdicionModified) {
				if (fecEdicionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else{
					ps.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
				}
				iIndex++;
			}
			if (numRevisionModified) {
				if (numRevisionNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else{
					ps.setLong(iIndex, numRevision);
				}
				iIndex++;
			}
			if (codUsuResponsableModified) {
				if (codUsuResponsableNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, codUsuResponsable);
				}
				iIndex++;
			}
			if (indDesactualizadoModified) {
				// The boolean goes out as integer 1 or 0, with NULL typed as NUMERIC.
				if (indDesactualizadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (indDesactualizado) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			// From here to the end of the data columns, each text column binds VARCHAR, or NULL
			// when flagged null.
			if (numCgCfriaTfriaModified) {
				if (numCgCfriaTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCfriaTfria);
				}
				iIndex++;
			}
			if (numCgCfriaTtempModified) {
				if (numCgCfriaTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCfriaTtemp);
				}
				iIndex++;
			}
			if (numCgCfriaTcalModified) {
				if (numCgCfriaTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCfriaTcal);
				}
				iIndex++;
			}
			if (numCgCembTfriaModified) {
				if (numCgCembTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCembTfria);
				}
				iIndex++;
			}
			if (numCgCembTtempModified) {
				if (numCgCembTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCembTtemp);
				}
				iIndex++;
			}
			if (numCgCembTcalModified) {
				if (numCgCembTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCembTcal);
				}
				iIndex++;
			}
			if (numCgCcalTfriaModified) {
				if (numCgCcalTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCcalTfria);
				}
				iIndex++;
			}
			if (numCgCcalTtempModified) {
				if (numCgCcalTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCcalTtemp);
				}
				iIndex++;
			}
			if (numCgCcalTcalModified) {
				if (numCgCcalTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCgCcalTcal);
				}
				iIndex++;
			}
			if (numCfCfriaTfriaModified) {
				if (numCfCfriaTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCfriaTfria);
				}
				iIndex++;
			}
			if (numCfCfriaTtempModified) {
				if (numCfCfriaTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCfriaTtemp);
				}
				iIndex++;
			}
			if (numCfCfriaTcalModified) {
				if (numCfCfriaTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCfriaTcal);
				}
				iIndex++;
			}
			if (numCfCembTfriaModified) {
				if (numCfCembTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCembTfria);
				}
				iIndex++;
			}
			if (numCfCembTtempModified) {
				if (numCfCembTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCembTtemp);
				}
				iIndex++;
			}
			if (numCfCembTcalModified) {
				if (numCfCembTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCembTcal);
				}
				iIndex++;
			}
			if (numCfCcalTfriaModified) {
				if (numCfCcalTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCcalTfria);
				}
				iIndex++;
			}
			if (numCfCcalTtempModified) {
				if (numCfCcalTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCcalTtemp);
				}
				iIndex++;
			}
			if (numCfCcalTcalModified) {
				if (numCfCcalTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCfCcalTcal);
				}
				iIndex++;
			}
			if (numCeCfriaTfriaModified) {
				if (numCeCfriaTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCfriaTfria);
				}
				iIndex++;
			}
			if (numCeCfriaTtempModified) {
				if (numCeCfriaTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCfriaTtemp);
				}
				iIndex++;
			}
			if (numCeCfriaTcalModified) {
				if (numCeCfriaTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCfriaTcal);
				}
				iIndex++;
			}
			if (numCeCembTfriaModified) {
				if (numCeCembTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCembTfria);
				}
				iIndex++;
			}
			if (numCeCembTtempModified) {
				if (numCeCembTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCembTtemp);
				}
				iIndex++;
			}
			if (numCeCembTcalModified) {
				if (numCeCembTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCembTcal);
				}
				iIndex++;
			}
			if (numCeCcalTfriaModified) {
				if (numCeCcalTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCcalTfria);
				}
				iIndex++;
			}
			if (numCeCcalTtempModified) {
				if (numCeCcalTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCcalTtemp);
				}
				iIndex++;
			}
			if (numCeCcalTcalModified) {
				if (numCeCcalTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCeCcalTcal);
				}
				iIndex++;
			}
			if (desObservacionesModified) {
				if (desObservacionesNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, desObservaciones);
				}
				iIndex++;
			}
			if (numCcCfriaTfriaModified) {
				if (numCcCfriaTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCfriaTfria);
				}
				iIndex++;
			}
			if (numCcCfriaTtempModified) {
				if (numCcCfriaTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCfriaTtemp);
				}
				iIndex++;
			}
			if (numCcCfriaTcalModified) {
				if (numCcCfriaTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCfriaTcal);
				}
				iIndex++;
			}
			if (numCcCembTfriaModified) {
				if (numCcCembTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCembTfria);
				}
				iIndex++;
			}
			if (numCcCembTtempModified) {
				if (numCcCembTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCembTtemp);
				}
				iIndex++;
			}
			if (numCcCembTcalModified) {
				if (numCcCembTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCembTcal);
				}
				iIndex++;
			}
			if (numCcCcalTfriaModified) {
				if (numCcCcalTfriaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCcalTfria);
				}
				iIndex++;
			}
			if (numCcCcalTtempModified) {
				if (numCcCcalTtempNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCcalTtemp);
				}
				iIndex++;
			}
			if (numCcCcalTcalModified) {
				if (numCcCcalTcalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else{
					ps.setString(iIndex, numCcCcalTcal);
				}
				iIndex++;
			}
			// The last placeholder is the lock, bound to 1 for a new row.
			ps.setLong(iIndex, 1);
			// The in-memory lock becomes 1 before the statement runs. If executeUpdate throws,
			// that value remains and the modified flags stay raised, because the reset after the
			// finally block is not reached.
			setOptimistLock(1);
			// execute the query	
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// One more cleaning
		resetModifiedFlags();

		// Returns true on every normal exit; failures reach the caller as SQLException.
		return true;
	}

	/**
	  * This method is to be used when there is a need to insert all the fields regardless
	  * of whether they are modified or not.
	  *
	  */
	public boolean insertAll(Connection _connection) throws SQLException {
		// Binds all 48 parameters of SQL_INSERT_ALL in its column order, with OPTIMIST_LOCK as the
		// 48th. Modified flags are ignored, so any column never set is written as NULL, because
		// its null flag starts true.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// first create the PreparedStatement
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// then set the elements
			if (idPafuConsumosNull) {
				// The key is bound first; a never-set key goes out as NULL.
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, idPafuConsumos);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else{
				// Same DATE handling as insert: a Timestamp from the millisecond value, or a NULL
				// typed as DATE.
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (idPafuTiposInformeNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, idPafuTiposInforme);
			}
			iIndex++;
			if (codGrupoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, codGrupo);
			}
			iIndex++;
			if (fecHorAplicacionTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else{
				// Here the Timestamp is rebuilt from its millisecond value, whereas insert and
				// update bind the stored object itself.
				ps.setTimestamp(iIndex, new Timestamp(fecHorAplicacionTs.getTime()));
			}
			iIndex++;
			if (fecEdicionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else{
				ps.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
			}
			iIndex++;
			if (numRevisionNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				ps.setLong(iIndex, numRevision);
			}
			iIndex++;
			if (codUsuResponsableNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, codUsuResponsable);
			}
			iIndex++;
			if (indDesactualizadoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else{
				// Same 1/0 encoding as insert, written as a conditional expression.
				ps.setInt(iIndex, indDesactualizado ? 1 : 0 );
			}
			iIndex++;
			if (numCgCfriaTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCfriaTfria);
			}
			iIndex++;
			if (numCgCfriaTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCfriaTtemp);
			}
			iIndex++;
			if (numCgCfriaTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCfriaTcal);
			}
			iIndex++;
			if (numCgCembTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCembTfria);
			}
			iIndex++;
			if (numCgCembTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCembTtemp);
			}
			iIndex++;
			if (numCgCembTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCembTcal);
			}
			iIndex++;
			if (numCgCcalTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCcalTfria);
			}
			iIndex++;
			if (numCgCcalTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCcalTtemp);
			}
			iIndex++;
			if (numCgCcalTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCgCcalTcal);
			}
			iIndex++;
			if (numCfCfriaTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCfriaTfria);
			}
			iIndex++;
			if (numCfCfriaTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCfriaTtemp);
			}
			iIndex++;
			if (numCfCfriaTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCfriaTcal);
			}
			iIndex++;
			if (numCfCembTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCembTfria);
			}
			iIndex++;
			if (numCfCembTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCembTtemp);
			}
			iIndex++;
			if (numCfCembTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCembTcal);
			}
			iIndex++;
			if (numCfCcalTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCcalTfria);
			}
			iIndex++;
			if (numCfCcalTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCcalTtemp);
			}
			iIndex++;
			if (numCfCcalTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCfCcalTcal);
			}
			iIndex++;
			if (numCeCfriaTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCfriaTfria);
			}
			iIndex++;
			if (numCeCfriaTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCfriaTtemp);
			}
			iIndex++;
			if (numCeCfriaTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCfriaTcal);
			}
			iIndex++;
			if (numCeCembTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCembTfria);
			}
			iIndex++;
			if (numCeCembTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCembTtemp);
			}
			iIndex++;
			if (numCeCembTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCembTcal);
			}
			iIndex++;
			if (numCeCcalTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCcalTfria);
			}
			iIndex++;
			if (numCeCcalTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCcalTtemp);
			}
			iIndex++;
			if (numCeCcalTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCeCcalTcal);
			}
			iIndex++;
			// Position 38, between the Ce and Cc blocks, matching SQL_INSERT_ALL.
			if (desObservacionesNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, desObservaciones);
			}
			iIndex++;
			if (numCcCfriaTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCfriaTfria);
			}
			iIndex++;
			if (numCcCfriaTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCfriaTtemp);
			}
			iIndex++;
			if (numCcCfriaTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCfriaTcal);
			}
			iIndex++;
			if (numCcCembTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCembTfria);
			}
			iIndex++;
			if (numCcCembTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCembTtemp);
			}
			iIndex++;
			if (numCcCembTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCembTcal);
			}
			iIndex++;
			if (numCcCcalTfriaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCcalTfria);
			}
			iIndex++;
			if (numCcCcalTtempNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCcalTtemp);
			}
			iIndex++;
			if (numCcCcalTcalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else{
				ps.setString(iIndex, numCcCcalTcal);
			}
			iIndex++;
			// The index is 48 here: 47 data columns were bound above, and this is the lock
			// placeholder.
			ps.setLong(iIndex, 1);
			// As in insert, the object's lock becomes 1 before the statement runs.
			setOptimistLock(1);
			// execute the query
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// One more cleaning
		resetModifiedFlags();

		return true;
	}

	/** This method is to be used when there is a need to update only
	  * those fields that have been modified. Uses optimistic locking.
	  *
	  */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		// Initial capacity only; it grows as needed.
		StringBuffer strSet = new StringBuffer(1035);
		char cFirstTime = ' ';
		// Tracks data columns only. The OPTIMIST_LOCK entry added later does not count towards it.
		boolean hasColumnToUpdate = false;
		// Next version to write; it is recomputed inside the try block before binding.
		long lNextOptimistLock = 1;

		// The SET fragment is built like insert's column list, but with unquoted names, each
		// followed by =?.
		if (idPafuConsumosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CONSUMOS");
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
		if (idPafuTiposInformeModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TIPOS_INFORME");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codGrupoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorAplicacionTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_APLICACION_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecEdicionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_EDICION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numRevisionModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_REVISION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuResponsableModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_RESPONSABLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indDesactualizadoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_DESACTUALIZADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCfriaTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CFRIA_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCfriaTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CFRIA_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCfriaTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CFRIA_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCembTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CEMB_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCembTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CEMB_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCembTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CEMB_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCcalTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CCAL_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCcalTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CCAL_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCgCcalTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CG_CCAL_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCfriaTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CFRIA_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCfriaTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CFRIA_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCfriaTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CFRIA_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCembTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CEMB_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCembTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CEMB_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCembTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CEMB_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCcalTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CCAL_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCcalTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CCAL_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCfCcalTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CF_CCAL_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCfriaTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CFRIA_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCfriaTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CFRIA_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCfriaTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CFRIA_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCembTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CEMB_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCembTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CEMB_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCembTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CEMB_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCcalTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CCAL_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCcalTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CCAL_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCeCcalTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CE_CCAL_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desObservacionesModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCfriaTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CFRIA_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCfriaTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CFRIA_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCfriaTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CFRIA_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCembTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CEMB_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCembTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CEMB_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCembTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CEMB_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCcalTfriaModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CCAL_TFRIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCcalTtempModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CCAL_TTEMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numCcCcalTcalModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_CC_CCAL_TCAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Appended every time, but the statement runs only when at least one data column comes
		// before it, so a comma always precedes it in the executed SQL.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With no modified data column, nothing is executed: the lock and the flags stay as they
		// are, and the method still returns true.
		if (hasColumnToUpdate) {
			// 77 is the fixed text: 32 characters for the UPDATE ... SET prefix and 45 for the
			// WHERE clause.
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_CONSUMOS SET ");
			strSentence.append(strSet);
			// Matches on key and on the lock held in memory, so the row changes only if no other
			// writer has moved its lock since this object was loaded or last written.
			strSentence.append(" WHERE ID_PAFU_CONSUMOS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;

			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Bindings follow the SET order. The new lock, the key and the old lock then
				// always take the last three positions.
				if (idPafuConsumosModified) {
					if (idPafuConsumosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, idPafuConsumos);
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else{
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (idPafuTiposInformeModified) {
					if (idPafuTiposInformeNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, idPafuTiposInforme);
					}
					iIndex++;
				}
				if (codGrupoModified) {
					if (codGrupoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, codGrupo);
					}
					iIndex++;
				}
				if (fecHorAplicacionTsModified) {
					if (fecHorAplicacionTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else{
						// The Timestamp is bound as stored, as in insert.
						psUpdate.setTimestamp(iIndex, fecHorAplicacionTs);
					}
					iIndex++;
				}
				if (fecEdicionModified) {
					if (fecEdicionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else{
						psUpdate.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
					}
					iIndex++;
				}
				if (numRevisionModified) {
					if (numRevisionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else{
						psUpdate.setLong(iIndex, numRevision);
					}
					iIndex++;
				}
				if (codUsuResponsableModified) {
					if (codUsuResponsableNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, codUsuResponsable);
					}
					iIndex++;
				}
				// Same 1/0 encoding as insert.
				if (indDesactualizadoModified) {
					if (indDesactualizadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (indDesactualizado) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (numCgCfriaTfriaModified) {
					if (numCgCfriaTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCfriaTfria);
					}
					iIndex++;
				}
				if (numCgCfriaTtempModified) {
					if (numCgCfriaTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCfriaTtemp);
					}
					iIndex++;
				}
				if (numCgCfriaTcalModified) {
					if (numCgCfriaTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCfriaTcal);
					}
					iIndex++;
				}
				if (numCgCembTfriaModified) {
					if (numCgCembTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCembTfria);
					}
					iIndex++;
				}
				if (numCgCembTtempModified) {
					if (numCgCembTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCembTtemp);
					}
					iIndex++;
				}
				if (numCgCembTcalModified) {
					if (numCgCembTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCembTcal);
					}
					iIndex++;
				}
				if (numCgCcalTfriaModified) {
					if (numCgCcalTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCcalTfria);
					}
					iIndex++;
				}
				if (numCgCcalTtempModified) {
					if (numCgCcalTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCcalTtemp);
					}
					iIndex++;
				}
				if (numCgCcalTcalModified) {
					if (numCgCcalTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCgCcalTcal);
					}
					iIndex++;
				}
				if (numCfCfriaTfriaModified) {
					if (numCfCfriaTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCfriaTfria);
					}
					iIndex++;
				}
				if (numCfCfriaTtempModified) {
					if (numCfCfriaTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCfriaTtemp);
					}
					iIndex++;
				}
				if (numCfCfriaTcalModified) {
					if (numCfCfriaTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCfriaTcal);
					}
					iIndex++;
				}
				if (numCfCembTfriaModified) {
					if (numCfCembTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCembTfria);
					}
					iIndex++;
				}
				if (numCfCembTtempModified) {
					if (numCfCembTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCembTtemp);
					}
					iIndex++;
				}
				if (numCfCembTcalModified) {
					if (numCfCembTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCembTcal);
					}
					iIndex++;
				}
				if (numCfCcalTfriaModified) {
					if (numCfCcalTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCcalTfria);
					}
					iIndex++;
				}
				if (numCfCcalTtempModified) {
					if (numCfCcalTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCcalTtemp);
					}
					iIndex++;
				}
				if (numCfCcalTcalModified) {
					if (numCfCcalTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCfCcalTcal);
					}
					iIndex++;
				}
				if (numCeCfriaTfriaModified) {
					if (numCeCfriaTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCfriaTfria);
					}
					iIndex++;
				}
				if (numCeCfriaTtempModified) {
					if (numCeCfriaTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCfriaTtemp);
					}
					iIndex++;
				}
				if (numCeCfriaTcalModified) {
					if (numCeCfriaTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCfriaTcal);
					}
					iIndex++;
				}
				if (numCeCembTfriaModified) {
					if (numCeCembTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCembTfria);
					}
					iIndex++;
				}
				if (numCeCembTtempModified) {
					if (numCeCembTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCembTtemp);
					}
					iIndex++;
				}
				if (numCeCembTcalModified) {
					if (numCeCembTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCembTcal);
					}
					iIndex++;
				}
				if (numCeCcalTfriaModified) {
					if (numCeCcalTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCcalTfria);
					}
					iIndex++;
				}
				if (numCeCcalTtempModified) {
					if (numCeCcalTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCcalTtemp);
					}
					iIndex++;
				}
				if (numCeCcalTcalModified) {
					if (numCeCcalTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCeCcalTcal);
					}
					iIndex++;
				}
				if (desObservacionesModified) {
					if (desObservacionesNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, desObservaciones);
					}
					iIndex++;
				}
				if (numCcCfriaTfriaModified) {
					if (numCcCfriaTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCfriaTfria);
					}
					iIndex++;
				}
				if (numCcCfriaTtempModified) {
					if (numCcCfriaTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCfriaTtemp);
					}
					iIndex++;
				}
				if (numCcCfriaTcalModified) {
					if (numCcCfriaTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCfriaTcal);
					}
					iIndex++;
				}
				if (numCcCembTfriaModified) {
					if (numCcCembTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCembTfria);
					}
					iIndex++;
				}
				if (numCcCembTtempModified) {
					if (numCcCembTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCembTtemp);
					}
					iIndex++;
				}
				if (numCcCembTcalModified) {
					if (numCcCembTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCembTcal);
					}
					iIndex++;
				}
				if (numCcCcalTfriaModified) {
					if (numCcCcalTfriaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCcalTfria);
					}
					iIndex++;
				}
				if (numCcCcalTtempModified) {
					if (numCcCcalTtempNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCcalTtemp);
					}
					iIndex++;
				}
				if (numCcCcalTcalModified) {
					if (numCcCcalTcalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else{
						psUpdate.setString(iIndex, numCcCcalTcal);
					}
					iIndex++;
				}
				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
				// larger wraps to 1. A never-set lock of 0 becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE key is the current in-memory idPafuConsumos. When the key itself was
				// modified, the new value is the one matched.
				psUpdate.setLong(iIndex, idPafuConsumos);
				iIndex++;
				// Old lock value, read before setOptimistLock changes it below.
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means no row has this key with this lock, either because it is gone or
				// because another writer changed the lock. The exception leaves the in-memory lock
				// and flags as they were.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CONSUMOS");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Reached only after a successful execute, so the object now carries the version
			// stored in the row and can be updated again.
			setOptimistLock(lNextOptimistLock);
			// One more cleaning
			resetModifiedFlags();
		}

		return true;
	}


	/** This method delete the table row
	  */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Matches on key and lock, just like update. The object keeps its values after the row is
		// removed.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Key and lock are read from the fields without checking their null flags, so an unset
			// key is bound as 0.
			ps.setLong(iIndex, idPafuConsumos);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Same zero-row rule as update, with the same message text.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CONSUMOS");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Flags every column as modified so that a later insert() writes the full object back. The
		// lock value is left here, and insert writes 1 anyway.
		setModifiedFlags();

		return true;
	}


	/**
	 * Fetches one row by key and returns a loaded object, or null when no row has that key, so
	 * callers must check the result before use.
	 */
	static public CenopePafuConsumos read(Connection _connection, long _idPafuConsumos) throws SQLException {
		CenopePafuConsumos refCenopePafuConsumos = new CenopePafuConsumos();
		PreparedStatement ps = null;
		int iIndex = 1;

			// SQL_READ has one placeholder: the key.
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex, _idPafuConsumos);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		// Only the first row is read; since the match is on the primary key, at most one row is
		// expected.
		if (rs.next()) {
			refCenopePafuConsumos.loadResultSet(rs);
		} else {
			refCenopePafuConsumos = null;
		}

		ps.close();
		return refCenopePafuConsumos;
	}

	/**
	 * Copies every column of the current row by name, so the ResultSet must include all 48
	 * columns, as SELECT * does. Each null flag is taken from wasNull right after that column is
	 * read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// getLong returns 0 for an SQL NULL, which is why wasNull is checked right after.
		idPafuConsumos = _rs.getLong("ID_PAFU_CONSUMOS");
		idPafuConsumosNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// Converted into a fresh java.sql.Date from the millisecond value. The wasNull below
		// refers to the last getDate call on this column.
		if(_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPafuTiposInforme = _rs.getLong("ID_PAFU_TIPOS_INFORME");
		idPafuTiposInformeNull = _rs.wasNull();
		codGrupo = _rs.getString("COD_GRUPO");
		codGrupoNull = _rs.wasNull();
		// The Timestamp is kept exactly as the driver returned it.
		if(_rs.getTimestamp("FEC_HOR_APLICACION_TS") != null)
			fecHorAplicacionTs = _rs.getTimestamp("FEC_HOR_APLICACION_TS");
		else
			fecHorAplicacionTs = null;
		fecHorAplicacionTsNull = _rs.wasNull();
		if(_rs.getDate("FEC_EDICION") != null)
			fecEdicion = new Date(_rs.getDate("FEC_EDICION").getTime());
		else
			fecEdicion = null;
		fecEdicionNull = _rs.wasNull();
		numRevision = _rs.getLong("NUM_REVISION");
		numRevisionNull = _rs.wasNull();
		codUsuResponsable = _rs.getString("COD_USU_RESPONSABLE");
		codUsuResponsableNull = _rs.wasNull();
		// getBoolean maps the stored 1 to true and 0 to false.
		indDesactualizado = _rs.getBoolean("IND_DESACTUALIZADO");
		indDesactualizadoNull = _rs.wasNull();
		numCgCfriaTfria = _rs.getString("NUM_CG_CFRIA_TFRIA");
		numCgCfriaTfriaNull = _rs.wasNull();
		numCgCfriaTtemp = _rs.getString("NUM_CG_CFRIA_TTEMP");
		numCgCfriaTtempNull = _rs.wasNull();
		numCgCfriaTcal = _rs.getString("NUM_CG_CFRIA_TCAL");
		numCgCfriaTcalNull = _rs.wasNull();
		numCgCembTfria = _rs.getString("NUM_CG_CEMB_TFRIA");
		numCgCembTfriaNull = _rs.wasNull();
		numCgCembTtemp = _rs.getString("NUM_CG_CEMB_TTEMP");
		numCgCembTtempNull = _rs.wasNull();
		numCgCembTcal = _rs.getString("NUM_CG_CEMB_TCAL");
		numCgCembTcalNull = _rs.wasNull();
		numCgCcalTfria = _rs.getString("NUM_CG_CCAL_TFRIA");
		numCgCcalTfriaNull = _rs.wasNull();
		numCgCcalTtemp = _rs.getString("NUM_CG_CCAL_TTEMP");
		numCgCcalTtempNull = _rs.wasNull();
		numCgCcalTcal = _rs.getString("NUM_CG_CCAL_TCAL");
		numCgCcalTcalNull = _rs.wasNull();
		numCfCfriaTfria = _rs.getString("NUM_CF_CFRIA_TFRIA");
		numCfCfriaTfriaNull = _rs.wasNull();
		numCfCfriaTtemp = _rs.getString("NUM_CF_CFRIA_TTEMP");
		numCfCfriaTtempNull = _rs.wasNull();
		numCfCfriaTcal = _rs.getString("NUM_CF_CFRIA_TCAL");
		numCfCfriaTcalNull = _rs.wasNull();
		numCfCembTfria = _rs.getString("NUM_CF_CEMB_TFRIA");
		numCfCembTfriaNull = _rs.wasNull();
		numCfCembTtemp = _rs.getString("NUM_CF_CEMB_TTEMP");
		numCfCembTtempNull = _rs.wasNull();
		numCfCembTcal = _rs.getString("NUM_CF_CEMB_TCAL");
		numCfCembTcalNull = _rs.wasNull();
		numCfCcalTfria = _rs.getString("NUM_CF_CCAL_TFRIA");
		numCfCcalTfriaNull = _rs.wasNull();
		numCfCcalTtemp = _rs.getString("NUM_CF_CCAL_TTEMP");
		numCfCcalTtempNull = _rs.wasNull();
		numCfCcalTcal = _rs.getString("NUM_CF_CCAL_TCAL");
		numCfCcalTcalNull = _rs.wasNull();
		numCeCfriaTfria = _rs.getString("NUM_CE_CFRIA_TFRIA");
		numCeCfriaTfriaNull = _rs.wasNull();
		numCeCfriaTtemp = _rs.getString("NUM_CE_CFRIA_TTEMP");
		numCeCfriaTtempNull = _rs.wasNull();
		numCeCfriaTcal = _rs.getString("NUM_CE_CFRIA_TCAL");
		numCeCfriaTcalNull = _rs.wasNull();
		numCeCembTfria = _rs.getString("NUM_CE_CEMB_TFRIA");
		numCeCembTfriaNull = _rs.wasNull();
		numCeCembTtemp = _rs.getString("NUM_CE_CEMB_TTEMP");
		numCeCembTtempNull = _rs.wasNull();
		numCeCembTcal = _rs.getString("NUM_CE_CEMB_TCAL");
		numCeCembTcalNull = _rs.wasNull();
		numCeCcalTfria = _rs.getString("NUM_CE_CCAL_TFRIA");
		numCeCcalTfriaNull = _rs.wasNull();
		numCeCcalTtemp = _rs.getString("NUM_CE_CCAL_TTEMP");
		numCeCcalTtempNull = _rs.wasNull();
		numCeCcalTcal = _rs.getString("NUM_CE_CCAL_TCAL");
		numCeCcalTcalNull = _rs.wasNull();
		desObservaciones = _rs.getString("DES_OBSERVACIONES");
		desObservacionesNull = _rs.wasNull();
		numCcCfriaTfria = _rs.getString("NUM_CC_CFRIA_TFRIA");
		numCcCfriaTfriaNull = _rs.wasNull();
		numCcCfriaTtemp = _rs.getString("NUM_CC_CFRIA_TTEMP");
		numCcCfriaTtempNull = _rs.wasNull();
		numCcCfriaTcal = _rs.getString("NUM_CC_CFRIA_TCAL");
		numCcCfriaTcalNull = _rs.wasNull();
		numCcCembTfria = _rs.getString("NUM_CC_CEMB_TFRIA");
		numCcCembTfriaNull = _rs.wasNull();
		numCcCembTtemp = _rs.getString("NUM_CC_CEMB_TTEMP");
		numCcCembTtempNull = _rs.wasNull();
		numCcCembTcal = _rs.getString("NUM_CC_CEMB_TCAL");
		numCcCembTcalNull = _rs.wasNull();
		numCcCcalTfria = _rs.getString("NUM_CC_CCAL_TFRIA");
		numCcCcalTfriaNull = _rs.wasNull();
		numCcCcalTtemp = _rs.getString("NUM_CC_CCAL_TTEMP");
		numCcCcalTtempNull = _rs.wasNull();
		numCcCcalTcal = _rs.getString("NUM_CC_CCAL_TCAL");
		numCcCcalTcalNull = _rs.wasNull();

		// One more cleaning
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with optional WHERE and ORDER BY fragments appended as given, and loads each
	 * row into a Vector of CenopePafuConsumos. A null or blank fragment is left out, and no
	 * matching rows give an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0) {
			// With _where COD_GRUPO='X' and _sort NUM_REVISION, the query becomes SELECT * FROM
			// CENOPE_PAFU_CONSUMOS WHERE COD_GRUPO='X'  ORDER BY NUM_REVISION followed by a space.
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		// A plain Statement is used because the fragments are already part of the text and there
		// are no parameters to bind.
		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePafuConsumoses = new Vector();
        while (ls_rs.next()) {
			// A new object is created for each row, and loadResultSet leaves its modified flags
			// cleared.
			CenopePafuConsumos myCenopePafuConsumos = new CenopePafuConsumos();
			myCenopePafuConsumos.loadResultSet(ls_rs);
			myCenopePafuConsumoses.addElement(myCenopePafuConsumos);
		}

        // Closed once every row has been copied, so the returned objects hold plain values rather
        // than open cursors.
        ls_rs.close();
        myStatement.close();

        return myCenopePafuConsumoses;
	}

	/**
	 * Same query as search, but rows are loaded one at a time. The Statement and ResultSet stay
	 * open inside the iterator until its close() is called, so callers need to call it.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator's constructor already moves to the first row.
		ISQLIterator itCenopePafuConsumoses = new SQLIterator(ls_rs);
		return itCenopePafuConsumoses;
	}

	/**
	 * Wraps an open ResultSet with a one-row look-ahead; ne says whether the cursor sits on a row
	 * not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moves onto the first row at construction, so hasNext is a field read with no
			// database call.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances so that ne reflects the following row. Past the end
		 * it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuConsumos myCenopePafuConsumos = new CenopePafuConsumos();
				myCenopePafuConsumos.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuConsumos;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The statement is taken before rs.close(), because a closed ResultSet can no longer
			// report it.
			Statement st = rs.getStatement();
			rs.close();
			// also close the statement that produced the result set
            st.close();   
		}

	}

	/**
	 * COUNT(*) always returns exactly one row, so reading it without checking next() yields 0 when
	 * nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// RECORD_COUNT is the alias read back below.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * The column name is concatenated into the SQL. SUM over no rows is NULL, which getDouble
	 * reports as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName +") AS SUMATORY FROM CENOPE_PAFU_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		// Read as a double, so integer sums come back as floating point; for example, 3 is
		// returned as 3.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
	}

	/**
	 * Generic aggregate in which both _function and _columnName are concatenated; MAX over
	 * NUM_REVISION produces SELECT MAX(NUM_REVISION) AS CALCULATION FROM CENOPE_PAFU_CONSUMOS.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName +") AS CALCULATION FROM CENOPE_PAFU_CONSUMOS ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		// An aggregate still returns one row when nothing matches, holding NULL, so the result is
		// then null.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results become Double and timestamps become java.sql.Date with the same
			// millisecond value, so callers see those two types rather than the driver's own.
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
	 * The result type depends on the column: Double for numbers, Date for timestamps, and
	 * otherwise whatever getObject returned, such as a String.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Same as maxByCriteria, using MIN.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assigns a new primary key taken from the CENOPE_SEQ_PAFU_CONSUMOS sequence
	 */
	public void newId(Connection _connection) throws SQLException {
		// Passes the sequence name and this class's name to the default generator, then stores the
		// result through setIdPafuConsumos. The key is therefore flagged modified and insert will
		// include it.
		setIdPafuConsumos(SequenceGeneratorManager.getInstance().getDefaultGenerator().
			getSequence("CENOPE_SEQ_PAFU_CONSUMOS", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and hands it back in
	 * finally, even when newId throws.
	 */
	public void newId() throws SQLException {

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
 }
