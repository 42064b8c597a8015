/*
 * Maps one row of CENOPE_DEGE_CAMBIOS_DESC to a mutable bean and runs that row's SQL through JDBC.
 * Each column is held as three fields: a value, a null flag and a modified flag. Setters raise the
 * modified flag, insert and update write only flagged columns, and insertAll writes every column.
 * OPTIMIST_LOCK acts as a version counter: inserts store 1, update advances it and requires the
 * old value in its WHERE clause, and delete matches it too, so a bean holding a stale version
 * fails with GcgcCorruptedRegisterException. Rows come back through loadResultSet, which clears
 * the modified flags. Static helpers build search, count and aggregate queries from
 * caller-supplied SQL fragments.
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
 * A new instance has every null flag true and every modified flag false. Calling insert() on it
 * before any setter therefore writes a row where only OPTIMIST_LOCK is set, to 1. The read, search
 * and iterator paths all build instances through loadResultSet.
 */
public class CenopeDegeCambiosDesc {
	
	/* Sentencias SQL predefinidas */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_CAMBIOS_DESC("+""+"ID_DEGE_CAMBIOS_DESC,COD_USUARIO_ACT,FEC_HOR_ACT,ID_DEGE_DESCARGO,ID_INGE_REL_MOTIVO_TIPOGR,FEC_HOR_CAMBIO_TS,COD_REPOS,FEC_HOR_INI_REPOS_TS,FEC_HOR_FIN_REPOS_TS,NUM_MIN_REP_EMERG,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,FEC_HOR_INI_INT_TS,FEC_HOR_FIN_INT_TS,FEC_HOR_INI_REV_TS,FEC_HOR_FIN_REV_TS,DES_TRABAJO_A_REALIZAR,COD_USU_CAMBIO,ID_DEGE_COMENTARIO,ID_CAUSA,COD_MOTIVACION,ORIGEN,NOTA_EJERCICIO,FEC_NOTA_TS,FEC_FIN_NOTA_TS,CONDICION_FIN,NEC_GESTIONABLE,NEC_DIURNOS,NEC_LABORABLE,AFECTA_COMENT,CONSECUENCIA,DURACION,PREAVISO,CONDICION_ESP,CONDICION_PREV,AFECTA_GRUPOS,COD_NATURALEZA,COD_TIPO_INTERVENCION,COD_CARACTERIZACION,EQUIPO_PRINCIPAL,ONS,CARGAR_CENTRAL,CAMBIO_TRABAJO,CAMBIO_DATOS_EJEC,CAMBIO_DATOS_ONS,CAMBIO_CAUSA,RESPONSABLE,TELEFONO,RELEVANTE,NEOMANTE,COD_INTERNO,COD_CLASIFICACION_XM,ALTERNATIVA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * A delete needs both the key and the version the bean last saw. If another update has already
	 * advanced OPTIMIST_LOCK, this statement matches no row.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_CAMBIOS_DESC=? AND OPTIMIST_LOCK=?";
	/**
	 * Looks up by key alone; read() loads only the first row this returns.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_CAMBIOS_DESC=?";
	

	/* Campos de la tabla */
	private long idDegeCambiosDesc;
	/**
	 * Null flags start true, so an untouched column counts as SQL NULL. Primitive getters then
	 * return 0 or false, which looks the same as a stored zero; that is why each column has an
	 * isNull method.
	 */
	private boolean idDegeCambiosDescNull = true;
	/**
	 * Modified flags decide which columns insert() and update() put in their statements.
	 * loadResultSet and every successful write clear them, while delete sets them all.
	 */
	private boolean idDegeCambiosDescModified = false;

	/**
	 * String columns keep the raw value. Only the getter masks a null reference and the text null
	 * as an empty string; insert and update bind the raw field.
	 */
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * Holds a java.sql.Date but is written with Timestamp binding. Any time of day stored through
	 * setFecHorActExtended therefore reaches the database.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Version counter for optimistic locking. Neither insert nor update checks its modified flag;
	 * both always write this column themselves.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Numeric id columns hold long values, written with setLong or as a NUMERIC null.
	 */
	private long idDegeDescargo;
	private boolean idDegeDescargoNull = true;
	private boolean idDegeDescargoModified = false;

	private long idIngeRelMotivoTipogr;
	private boolean idIngeRelMotivoTipogrNull = true;
	private boolean idIngeRelMotivoTipogrModified = false;

	/**
	 * Timestamp columns keep the caller's object by reference, so later changes to that object
	 * show through the getter without raising the modified flag.
	 */
	private java.sql.Timestamp fecHorCambioTs;
	private boolean fecHorCambioTsNull = true;
	private boolean fecHorCambioTsModified = false;

	private String codRepos;
	private boolean codReposNull = true;
	private boolean codReposModified = false;

	private java.sql.Timestamp fecHorIniReposTs;
	private boolean fecHorIniReposTsNull = true;
	private boolean fecHorIniReposTsModified = false;

	private java.sql.Timestamp fecHorFinReposTs;
	private boolean fecHorFinReposTsNull = true;
	private boolean fecHorFinReposTsModified = false;

	/**
	 * A plain long with no range check; negative values are stored as given.
	 */
	private long numMinRepEmerg;
	private boolean numMinRepEmergNull = true;
	private boolean numMinRepEmergModified = false;

	private java.sql.Timestamp fecHorIniTs;
	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;

	private java.sql.Timestamp fecHorFinTs;
	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;

	private java.sql.Timestamp fecHorIniIntTs;
	private boolean fecHorIniIntTsNull = true;
	private boolean fecHorIniIntTsModified = false;

	private java.sql.Timestamp fecHorFinIntTs;
	private boolean fecHorFinIntTsNull = true;
	private boolean fecHorFinIntTsModified = false;

	private java.sql.Timestamp fecHorIniRevTs;
	private boolean fecHorIniRevTsNull = true;
	private boolean fecHorIniRevTsModified = false;

	private java.sql.Timestamp fecHorFinRevTs;
	private boolean fecHorFinRevTsNull = true;
	private boolean fecHorFinRevTsModified = false;

	private String desTrabajoARealizar;
	private boolean desTrabajoARealizarNull = true;
	private boolean desTrabajoARealizarModified = false;

	private String codUsuCambio;
	private boolean codUsuCambioNull = true;
	private boolean codUsuCambioModified = false;

	private long idDegeComentario;
	private boolean idDegeComentarioNull = true;
	private boolean idDegeComentarioModified = false;

	private long idCausa;
	private boolean idCausaNull = true;
	private boolean idCausaModified = false;

	private String codMotivacion;
	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;

	private String origen;
	private boolean origenNull = true;
	private boolean origenModified = false;

	private String notaEjercicio;
	private boolean notaEjercicioNull = true;
	private boolean notaEjercicioModified = false;

	private java.sql.Timestamp fecNotaTs;
	private boolean fecNotaTsNull = true;
	private boolean fecNotaTsModified = false;

	private java.sql.Timestamp fecFinNotaTs;
	private boolean fecFinNotaTsNull = true;
	private boolean fecFinNotaTsModified = false;

	private String condicionFin;
	private boolean condicionFinNull = true;
	private boolean condicionFinModified = false;

	/**
	 * Boolean columns are stored as numbers, written as 1 or 0. They are read back with
	 * getBoolean, which under JDBC maps 1 to true and 0 to false.
	 */
	private boolean necGestionable;
	private boolean necGestionableNull = true;
	private boolean necGestionableModified = false;

	private boolean necDiurnos;
	private boolean necDiurnosNull = true;
	private boolean necDiurnosModified = false;

	private boolean necLaborable;
	private boolean necLaborableNull = true;
	private boolean necLaborableModified = false;

	private String afectaComent;
	private boolean afectaComentNull = true;
	private boolean afectaComentModified = false;

	private String consecuencia;
	private boolean consecuenciaNull = true;
	private boolean consecuenciaModified = false;

	private String duracion;
	private boolean duracionNull = true;
	private boolean duracionModified = false;

	private String preaviso;
	private boolean preavisoNull = true;
	private boolean preavisoModified = false;

	private String condicionEsp;
	private boolean condicionEspNull = true;
	private boolean condicionEspModified = false;

	private String condicionPrev;
	private boolean condicionPrevNull = true;
	private boolean condicionPrevModified = false;

	private boolean afectaGrupos;
	private boolean afectaGruposNull = true;
	private boolean afectaGruposModified = false;

	private String codNaturaleza;
	private boolean codNaturalezaNull = true;
	private boolean codNaturalezaModified = false;

	private String codTipoIntervencion;
	private boolean codTipoIntervencionNull = true;
	private boolean codTipoIntervencionModified = false;

	private String codCaracterizacion;
	private boolean codCaracterizacionNull = true;
	private boolean codCaracterizacionModified = false;

	/**
	 * Stored as a long like the id columns and summable through sumEquipoPrincipal.
	 */
	private long equipoPrincipal;
	private boolean equipoPrincipalNull = true;
	private boolean equipoPrincipalModified = false;

	private boolean ons;
	private boolean onsNull = true;
	private boolean onsModified = false;

	private boolean cargarCentral;
	private boolean cargarCentralNull = true;
	private boolean cargarCentralModified = false;

	private boolean cambioTrabajo;
	private boolean cambioTrabajoNull = true;
	private boolean cambioTrabajoModified = false;

	private boolean cambioDatosEjec;
	private boolean cambioDatosEjecNull = true;
	private boolean cambioDatosEjecModified = false;

	private boolean cambioDatosOns;
	private boolean cambioDatosOnsNull = true;
	private boolean cambioDatosOnsModified = false;

	private boolean cambioCausa;
	private boolean cambioCausaNull = true;
	private boolean cambioCausaModified = false;

	private String responsable;
	private boolean responsableNull = true;
	private boolean responsableModified = false;

	private String telefono;
	private boolean telefonoNull = true;
	private boolean telefonoModified = false;

	private boolean relevante;
	private boolean relevanteNull = true;
	private boolean relevanteModified = false;

	private String neomante;
	private boolean neomanteNull = true;
	private boolean neomanteModified = false;

	private String codInterno;
	private boolean codInternoNull = true;
	private boolean codInternoModified = false;

	private String codClasificacionXm;
	private boolean codClasificacionXmNull = true;
	private boolean codClasificacionXmModified = false;

	/**
	 * A long column with its own null flag; when null, the value is reset to 0.
	 */
	private long alternativa;
	private boolean alternativaNull = true;
	private boolean alternativaModified = false;



	/**
	 * Returns 0 when the column is null, so use isNullIdDegeCambiosDesc to tell a null key from
	 * key 0. This value is also what update and delete bind into their WHERE clauses.
	 */
	public long getIdDegeCambiosDesc() {
		return idDegeCambiosDesc;
	}

	/**
	 * Primitive setters always clear the null flag; store NULL only through
	 * setNullIdDegeCambiosDesc. The key is both a SET column and the WHERE value, so changing it
	 * after a read makes update and delete target the row with the new key.
	 */
	public void setIdDegeCambiosDesc(long _idDegeCambiosDesc) {
		this.idDegeCambiosDesc = _idDegeCambiosDesc;
		idDegeCambiosDescModified = true;
		idDegeCambiosDescNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullIdDegeCambiosDesc() {
		// Resets the value to 0 so the field never holds a stale number while flagged null.
		// Raising the modified flag makes insert or update write the NULL.
		idDegeCambiosDesc = 0;
		idDegeCambiosDescModified = true;
		idDegeCambiosDescNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.ID_DEGE_CAMBIOS_DESC  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumIdDegeCambiosDesc(Connection _connection, String _where) throws SQLException {
		// Delegates to sumByCriteria with a fixed column name, so the caller supplies only the
		// where text.
		return sumByCriteria(_connection, _where, "ID_DEGE_CAMBIOS_DESC");
	}

	/**
	 * Reports the null flag, not the value. After a read, the flag comes from ResultSet.wasNull
	 * for this column.
	 */
	public boolean isNullIdDegeCambiosDesc() {
		return idDegeCambiosDescNull;
	}


	public String getCodUsuarioAct() {
		
		// A null reference and the text null both come back as an empty string, so this getter
		// cannot detect null; isNullCodUsuarioAct does that.
		if (codUsuarioAct == null) {
			return "";
		} else 
		if (codUsuarioAct.equals("null")) {
			return "";
		} else {
			return codUsuarioAct;
		}

	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		// The null flag follows the argument. setCodUsuarioAct(null) behaves like
		// setNullCodUsuarioAct, while an empty string counts as a value and is bound with
		// setString.
		codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodUsuarioAct() {
		// Clears the reference and raises both flags, so the next insert or update writes NULL for
		// this column.
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}



	/**
	 * True only for a real null reference. A stored text null still reports false here, even
	 * though the getter returns an empty string.
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}


	/**
	 * Returns the stored Date itself, or null when the column is null.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	
	public void setFecHorAct(Date _fecHorAct) {
		// Stores the helper's result instead of the argument, and takes the null flag from that
		// result, so a null argument leaves the column null.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	
	public void setFecHorActExtended(Date _fecHorAct) {
		// Stores the Date unchanged; copy() uses this variant so a duplicated bean keeps exactly
		// the source value.
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		// The value becomes null together with the flag, so insert binds a DATE-typed null.
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}



	/**
	 * Mirrors fecHorAct being null, whichever setter stored it.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}


	public long getOptimistLock() {
		// Holds the version this bean last wrote or read. Update compares it with the row and
		// delete matches it, so changing it by hand makes those statements look for a different
		// version.
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		// insert and insertAll call this with 1, and update calls it with the next version. Each
		// call raises the modified flag, which resetModifiedFlags clears right after.
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullOptimistLock() {
		// Nulling the version leaves 0 in the field. Update then computes 1 as the next version
		// and matches rows whose lock is 0.
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.OPTIMIST_LOCK  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		// Adds up stored version numbers over the matching rows.
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}


	/**
	 * Null reads as 0; isNullIdDegeDescargo tells the two apart.
	 */
	public long getIdDegeDescargo() {
		return idDegeDescargo;
	}

	/**
	 * Any long is accepted; this setter does not check that the referenced record exists.
	 */
	public void setIdDegeDescargo(long _idDegeDescargo) {
		this.idDegeDescargo = _idDegeDescargo;
		idDegeDescargoModified = true;
		idDegeDescargoNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullIdDegeDescargo() {
		idDegeDescargo = 0;
		idDegeDescargoModified = true;
		idDegeDescargoNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.ID_DEGE_DESCARGO  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumIdDegeDescargo(Connection _connection, String _where) throws SQLException {
		// Sums this id column over the matching rows; see sumByCriteria for what an empty match
		// returns.
		return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
	}

	public boolean isNullIdDegeDescargo() {
		return idDegeDescargoNull;
	}


	/**
	 * Same null convention as the other long columns: 0 when flagged null.
	 */
	public long getIdIngeRelMotivoTipogr() {
		return idIngeRelMotivoTipogr;
	}

	/**
	 * Marks the column modified so it joins the next insert or update.
	 */
	public void setIdIngeRelMotivoTipogr(long _idIngeRelMotivoTipogr) {
		this.idIngeRelMotivoTipogr = _idIngeRelMotivoTipogr;
		idIngeRelMotivoTipogrModified = true;
		idIngeRelMotivoTipogrNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullIdIngeRelMotivoTipogr() {
		idIngeRelMotivoTipogr = 0;
		idIngeRelMotivoTipogrModified = true;
		idIngeRelMotivoTipogrNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.ID_INGE_REL_MOTIVO_TIPOGR  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumIdIngeRelMotivoTipogr(Connection _connection, String _where) throws SQLException {
		// Passes a literal column name, so only the where text comes from the caller.
		return sumByCriteria(_connection, _where, "ID_INGE_REL_MOTIVO_TIPOGR");
	}

	public boolean isNullIdIngeRelMotivoTipogr() {
		return idIngeRelMotivoTipogrNull;
	}


	/**
	 * Returns the stored reference itself; changing that object alters the bean without raising
	 * the modified flag.
	 */
	public java.sql.Timestamp getFecHorCambioTs() {
		return fecHorCambioTs;
	}


	public void setFecHorCambioTs(java.sql.Timestamp _fecHorCambioTs) {
		// Stores the reference; a null argument marks the column null, just as
		// setNullFecHorCambioTs does.
		this.fecHorCambioTs = _fecHorCambioTs;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = (this.fecHorCambioTs == null);
	}


	public void setNullFecHorCambioTs() {
		// The next insert or update binds a TIMESTAMP-typed null for this column.
		fecHorCambioTs = null;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = true;
	}



	public boolean isNullFecHorCambioTs() {
		return fecHorCambioTsNull;
	}


	public String getCodRepos() {
		
		// Same masking rule as the other string getters: null and the text null both give an empty
		// string.
		if (codRepos == null) {
			return "";
		} else 
		if (codRepos.equals("null")) {
			return "";
		} else {
			return codRepos;
		}

	}

	public void setCodRepos(String _codRepos) {
		this.codRepos = _codRepos;
		codReposModified = true;
		// The null flag tracks only whether the reference is null; whitespace or empty text is
		// still a value.
		codReposNull = (this.codRepos == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodRepos() {
		codRepos = null;
		codReposModified = true;
		codReposNull = true;
	}



	public boolean isNullCodRepos() {
		return codReposNull;
	}


	/**
	 * Returns the stored Timestamp, or null if the column is null.
	 */
	public java.sql.Timestamp getFecHorIniReposTs() {
		return fecHorIniReposTs;
	}


	/**
	 * Any Timestamp is accepted; no ordering between this column and any other timestamp is
	 * enforced here.
	 */
	public void setFecHorIniReposTs(java.sql.Timestamp _fecHorIniReposTs) {
		this.fecHorIniReposTs = _fecHorIniReposTs;
		fecHorIniReposTsModified = true;
		fecHorIniReposTsNull = (this.fecHorIniReposTs == null);
	}


	public void setNullFecHorIniReposTs() {
		fecHorIniReposTs = null;
		fecHorIniReposTsModified = true;
		fecHorIniReposTsNull = true;
	}



	public boolean isNullFecHorIniReposTs() {
		return fecHorIniReposTsNull;
	}


	public java.sql.Timestamp getFecHorFinReposTs() {
		return fecHorFinReposTs;
	}


	/**
	 * Stored by reference like the other timestamp setters.
	 */
	public void setFecHorFinReposTs(java.sql.Timestamp _fecHorFinReposTs) {
		this.fecHorFinReposTs = _fecHorFinReposTs;
		fecHorFinReposTsModified = true;
		fecHorFinReposTsNull = (this.fecHorFinReposTs == null);
	}


	public void setNullFecHorFinReposTs() {
		fecHorFinReposTs = null;
		fecHorFinReposTsModified = true;
		fecHorFinReposTsNull = true;
	}



	public boolean isNullFecHorFinReposTs() {
		return fecHorFinReposTsNull;
	}


	/**
	 * Returns 0 when the column is null.
	 */
	public long getNumMinRepEmerg() {
		return numMinRepEmerg;
	}

	/**
	 * Any long is accepted, including negatives; the value is written with setLong.
	 */
	public void setNumMinRepEmerg(long _numMinRepEmerg) {
		this.numMinRepEmerg = _numMinRepEmerg;
		numMinRepEmergModified = true;
		numMinRepEmergNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullNumMinRepEmerg() {
		numMinRepEmerg = 0;
		numMinRepEmergModified = true;
		numMinRepEmergNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.NUM_MIN_REP_EMERG  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumNumMinRepEmerg(Connection _connection, String _where) throws SQLException {
		// Sums this numeric column over matching rows, skipping nulls as SQL SUM does.
		return sumByCriteria(_connection, _where, "NUM_MIN_REP_EMERG");
	}

	public boolean isNullNumMinRepEmerg() {
		return numMinRepEmergNull;
	}


	/**
	 * Returns the stored reference, or null.
	 */
	public java.sql.Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}


	/**
	 * Raises the modified flag even if the new value equals the old one, so update will still
	 * include this column.
	 */
	public void setFecHorIniTs(java.sql.Timestamp _fecHorIniTs) {
		this.fecHorIniTs = _fecHorIniTs;
		fecHorIniTsModified = true;
		fecHorIniTsNull = (this.fecHorIniTs == null);
	}


	public void setNullFecHorIniTs() {
		fecHorIniTs = null;
		fecHorIniTsModified = true;
		fecHorIniTsNull = true;
	}



	public boolean isNullFecHorIniTs() {
		return fecHorIniTsNull;
	}


	public java.sql.Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}


	/**
	 * A null argument and setNullFecHorFinTs leave the bean in the same state.
	 */
	public void setFecHorFinTs(java.sql.Timestamp _fecHorFinTs) {
		this.fecHorFinTs = _fecHorFinTs;
		fecHorFinTsModified = true;
		fecHorFinTsNull = (this.fecHorFinTs == null);
	}


	public void setNullFecHorFinTs() {
		fecHorFinTs = null;
		fecHorFinTsModified = true;
		fecHorFinTsNull = true;
	}



	public boolean isNullFecHorFinTs() {
		return fecHorFinTsNull;
	}


	public java.sql.Timestamp getFecHorIniIntTs() {
		return fecHorIniIntTs;
	}


	/**
	 * Stores the caller's Timestamp without copying it.
	 */
	public void setFecHorIniIntTs(java.sql.Timestamp _fecHorIniIntTs) {
		this.fecHorIniIntTs = _fecHorIniIntTs;
		fecHorIniIntTsModified = true;
		fecHorIniIntTsNull = (this.fecHorIniIntTs == null);
	}


	public void setNullFecHorIniIntTs() {
		fecHorIniIntTs = null;
		fecHorIniIntTsModified = true;
		fecHorIniIntTsNull = true;
	}



	public boolean isNullFecHorIniIntTs() {
		return fecHorIniIntTsNull;
	}


	public java.sql.Timestamp getFecHorFinIntTs() {
		return fecHorFinIntTs;
	}


	/**
	 * The null flag is derived from the stored reference.
	 */
	public void setFecHorFinIntTs(java.sql.Timestamp _fecHorFinIntTs) {
		this.fecHorFinIntTs = _fecHorFinIntTs;
		fecHorFinIntTsModified = true;
		fecHorFinIntTsNull = (this.fecHorFinIntTs == null);
	}


	public void setNullFecHorFinIntTs() {
		fecHorFinIntTs = null;
		fecHorFinIntTsModified = true;
		fecHorFinIntTsNull = true;
	}



	public boolean isNullFecHorFinIntTs() {
		return fecHorFinIntTsNull;
	}


	public java.sql.Timestamp getFecHorIniRevTs() {
		return fecHorIniRevTs;
	}


	/**
	 * Marks the column modified whatever the previous value was.
	 */
	public void setFecHorIniRevTs(java.sql.Timestamp _fecHorIniRevTs) {
		this.fecHorIniRevTs = _fecHorIniRevTs;
		fecHorIniRevTsModified = true;
		fecHorIniRevTsNull = (this.fecHorIniRevTs == null);
	}


	public void setNullFecHorIniRevTs() {
		fecHorIniRevTs = null;
		fecHorIniRevTsModified = true;
		fecHorIniRevTsNull = true;
	}



	public boolean isNullFecHorIniRevTs() {
		return fecHorIniRevTsNull;
	}


	public java.sql.Timestamp getFecHorFinRevTs() {
		return fecHorFinRevTs;
	}


	/**
	 * Same pattern as the other timestamp setters: reference kept, null flag derived.
	 */
	public void setFecHorFinRevTs(java.sql.Timestamp _fecHorFinRevTs) {
		this.fecHorFinRevTs = _fecHorFinRevTs;
		fecHorFinRevTsModified = true;
		fecHorFinRevTsNull = (this.fecHorFinRevTs == null);
	}


	public void setNullFecHorFinRevTs() {
		fecHorFinRevTs = null;
		fecHorFinRevTsModified = true;
		fecHorFinRevTsNull = true;
	}



	public boolean isNullFecHorFinRevTs() {
		return fecHorFinRevTsNull;
	}


	/**
	 * A stored text null is reported as an empty string, the same as a real null.
	 */
	public String getDesTrabajoARealizar() {
		
		if (desTrabajoARealizar == null) {
			return "";
		} else 
		if (desTrabajoARealizar.equals("null")) {
			return "";
		} else {
			return desTrabajoARealizar;
		}

	}

	/**
	 * An empty string is written as a non-null value by insert and update.
	 */
	public void setDesTrabajoARealizar(String _desTrabajoARealizar) {
		this.desTrabajoARealizar = _desTrabajoARealizar;
		desTrabajoARealizarModified = true;
		desTrabajoARealizarNull = (this.desTrabajoARealizar == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullDesTrabajoARealizar() {
		desTrabajoARealizar = null;
		desTrabajoARealizarModified = true;
		desTrabajoARealizarNull = true;
	}



	public boolean isNullDesTrabajoARealizar() {
		return desTrabajoARealizarNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getCodUsuCambio() {
		
		if (codUsuCambio == null) {
			return "";
		} else 
		if (codUsuCambio.equals("null")) {
			return "";
		} else {
			return codUsuCambio;
		}

	}

	/**
	 * Passing null is equivalent to calling setNullCodUsuCambio.
	 */
	public void setCodUsuCambio(String _codUsuCambio) {
		this.codUsuCambio = _codUsuCambio;
		codUsuCambioModified = true;
		codUsuCambioNull = (this.codUsuCambio == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodUsuCambio() {
		codUsuCambio = null;
		codUsuCambioModified = true;
		codUsuCambioNull = true;
	}



	public boolean isNullCodUsuCambio() {
		return codUsuCambioNull;
	}


	/**
	 * Null reads as 0.
	 */
	public long getIdDegeComentario() {
		return idDegeComentario;
	}

	/**
	 * Clears the null flag and marks the column modified.
	 */
	public void setIdDegeComentario(long _idDegeComentario) {
		this.idDegeComentario = _idDegeComentario;
		idDegeComentarioModified = true;
		idDegeComentarioNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullIdDegeComentario() {
		// The value is zeroed so a null column never carries an old number.
		idDegeComentario = 0;
		idDegeComentarioModified = true;
		idDegeComentarioNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.ID_DEGE_COMENTARIO  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumIdDegeComentario(Connection _connection, String _where) throws SQLException {
		// Sums the id values of matching rows.
		return sumByCriteria(_connection, _where, "ID_DEGE_COMENTARIO");
	}

	public boolean isNullIdDegeComentario() {
		return idDegeComentarioNull;
	}


	/**
	 * Returns 0 for a null column; check isNullIdCausa first.
	 */
	public long getIdCausa() {
		return idCausa;
	}

	/**
	 * Accepts any long, with no lookup of the referenced cause.
	 */
	public void setIdCausa(long _idCausa) {
		this.idCausa = _idCausa;
		idCausaModified = true;
		idCausaNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullIdCausa() {
		idCausa = 0;
		idCausaModified = true;
		idCausaNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.ID_CAUSA  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
		// Sums the id values of matching rows; an empty match gives 0.0.
		return sumByCriteria(_connection, _where, "ID_CAUSA");
	}

	public boolean isNullIdCausa() {
		return idCausaNull;
	}


	/**
	 * Returns an empty string for null or the text null.
	 */
	public String getCodMotivacion() {
		
		if (codMotivacion == null) {
			return "";
		} else 
		if (codMotivacion.equals("null")) {
			return "";
		} else {
			return codMotivacion;
		}

	}

	/**
	 * The null flag becomes true only for a null reference.
	 */
	public void setCodMotivacion(String _codMotivacion) {
		this.codMotivacion = _codMotivacion;
		codMotivacionModified = true;
		codMotivacionNull = (this.codMotivacion == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodMotivacion() {
		codMotivacion = null;
		codMotivacionModified = true;
		codMotivacionNull = true;
	}



	public boolean isNullCodMotivacion() {
		return codMotivacionNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getOrigen() {
		
		if (origen == null) {
			return "";
		} else 
		if (origen.equals("null")) {
			return "";
		} else {
			return origen;
		}

	}

	/**
	 * An empty string is stored and written as a value, not as NULL.
	 */
	public void setOrigen(String _origen) {
		this.origen = _origen;
		origenModified = true;
		origenNull = (this.origen == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullOrigen() {
		origen = null;
		origenModified = true;
		origenNull = true;
	}



	public boolean isNullOrigen() {
		return origenNull;
	}


	/**
	 * Null and the text null both read as an empty string.
	 */
	public String getNotaEjercicio() {
		
		if (notaEjercicio == null) {
			return "";
		} else 
		if (notaEjercicio.equals("null")) {
			return "";
		} else {
			return notaEjercicio;
		}

	}

	/**
	 * Raises the modified flag so the next insert or update writes this value.
	 */
	public void setNotaEjercicio(String _notaEjercicio) {
		this.notaEjercicio = _notaEjercicio;
		notaEjercicioModified = true;
		notaEjercicioNull = (this.notaEjercicio == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullNotaEjercicio() {
		notaEjercicio = null;
		notaEjercicioModified = true;
		notaEjercicioNull = true;
	}



	public boolean isNullNotaEjercicio() {
		return notaEjercicioNull;
	}


	/**
	 * Returns the stored reference.
	 */
	public java.sql.Timestamp getFecNotaTs() {
		return fecNotaTs;
	}


	/**
	 * Stores the reference; a null argument marks the column null.
	 */
	public void setFecNotaTs(java.sql.Timestamp _fecNotaTs) {
		this.fecNotaTs = _fecNotaTs;
		fecNotaTsModified = true;
		fecNotaTsNull = (this.fecNotaTs == null);
	}


	public void setNullFecNotaTs() {
		fecNotaTs = null;
		fecNotaTsModified = true;
		fecNotaTsNull = true;
	}



	public boolean isNullFecNotaTs() {
		return fecNotaTsNull;
	}


	public java.sql.Timestamp getFecFinNotaTs() {
		return fecFinNotaTs;
	}


	/**
	 * The stored Timestamp is bound as is by insert and update, and rebuilt from milliseconds by
	 * insertAll.
	 */
	public void setFecFinNotaTs(java.sql.Timestamp _fecFinNotaTs) {
		this.fecFinNotaTs = _fecFinNotaTs;
		fecFinNotaTsModified = true;
		fecFinNotaTsNull = (this.fecFinNotaTs == null);
	}


	public void setNullFecFinNotaTs() {
		fecFinNotaTs = null;
		fecFinNotaTsModified = true;
		fecFinNotaTsNull = true;
	}



	public boolean isNullFecFinNotaTs() {
		return fecFinNotaTsNull;
	}


	/**
	 * Null and the text null both read as an empty string.
	 */
	public String getCondicionFin() {
		
		if (condicionFin == null) {
			return "";
		} else 
		if (condicionFin.equals("null")) {
			return "";
		} else {
			return condicionFin;
		}

	}

	/**
	 * The null flag is derived from the reference alone.
	 */
	public void setCondicionFin(String _condicionFin) {
		this.condicionFin = _condicionFin;
		condicionFinModified = true;
		condicionFinNull = (this.condicionFin == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCondicionFin() {
		condicionFin = null;
		condicionFinModified = true;
		condicionFinNull = true;
	}



	public boolean isNullCondicionFin() {
		return condicionFinNull;
	}


	/**
	 * Returns false when the column is null, so a null and a stored 0 look the same here.
	 */
	public boolean getNecGestionable() {
		return necGestionable;
	}

	/**
	 * Clears the null flag; both true and false are written as numbers, 1 or 0.
	 */
	public void setNecGestionable(boolean _necGestionable) {
		this.necGestionable = _necGestionable;
		necGestionableModified = true;
		necGestionableNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullNecGestionable() {
		// Resets the value to false, so the getter and a stored false agree while the column is
		// null.
		necGestionable = false;
		necGestionableModified = true;
		necGestionableNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.NEC_GESTIONABLE  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumNecGestionable(Connection _connection, String _where) throws SQLException {
		// Booleans are stored as 1 or 0, so this sum counts the matching rows with the flag set.
		// Rows holding 1, 0, 1 and NULL give 2.0, since SUM skips nulls.
		return sumByCriteria(_connection, _where, "NEC_GESTIONABLE");
	}

	public boolean isNullNecGestionable() {
		return necGestionableNull;
	}


	/**
	 * False for both a null and a stored 0.
	 */
	public boolean getNecDiurnos() {
		return necDiurnos;
	}

	/**
	 * Marks the column modified, so the value is written as 1 or 0.
	 */
	public void setNecDiurnos(boolean _necDiurnos) {
		this.necDiurnos = _necDiurnos;
		necDiurnosModified = true;
		necDiurnosNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullNecDiurnos() {
		necDiurnos = false;
		necDiurnosModified = true;
		necDiurnosNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.NEC_DIURNOS  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumNecDiurnos(Connection _connection, String _where) throws SQLException {
		// Counts the matching rows stored as 1, because true is written as 1 and false as 0.
		return sumByCriteria(_connection, _where, "NEC_DIURNOS");
	}

	public boolean isNullNecDiurnos() {
		return necDiurnosNull;
	}


	/**
	 * Returns false when null; check isNullNecLaborable to tell the cases apart.
	 */
	public boolean getNecLaborable() {
		return necLaborable;
	}

	public void setNecLaborable(boolean _necLaborable) {
		this.necLaborable = _necLaborable;
		necLaborableModified = true;
		necLaborableNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullNecLaborable() {
		necLaborable = false;
		necLaborableModified = true;
		necLaborableNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.NEC_LABORABLE  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumNecLaborable(Connection _connection, String _where) throws SQLException {
		// Counts set flags among matching rows, with nulls contributing nothing.
		return sumByCriteria(_connection, _where, "NEC_LABORABLE");
	}

	public boolean isNullNecLaborable() {
		return necLaborableNull;
	}


	/**
	 * Null and the text null both read as an empty string.
	 */
	public String getAfectaComent() {
		
		if (afectaComent == null) {
			return "";
		} else 
		if (afectaComent.equals("null")) {
			return "";
		} else {
			return afectaComent;
		}

	}

	public void setAfectaComent(String _afectaComent) {
		this.afectaComent = _afectaComent;
		afectaComentModified = true;
		afectaComentNull = (this.afectaComent == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullAfectaComent() {
		afectaComent = null;
		afectaComentModified = true;
		afectaComentNull = true;
	}



	public boolean isNullAfectaComent() {
		return afectaComentNull;
	}


	/**
	 * Same masking as the other string getters.
	 */
	public String getConsecuencia() {
		
		if (consecuencia == null) {
			return "";
		} else 
		if (consecuencia.equals("null")) {
			return "";
		} else {
			return consecuencia;
		}

	}

	public void setConsecuencia(String _consecuencia) {
		this.consecuencia = _consecuencia;
		consecuenciaModified = true;
		consecuenciaNull = (this.consecuencia == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullConsecuencia() {
		consecuencia = null;
		consecuenciaModified = true;
		consecuenciaNull = true;
	}



	public boolean isNullConsecuencia() {
		return consecuenciaNull;
	}


	/**
	 * An empty string is returned for null or the text null.
	 */
	public String getDuracion() {
		
		if (duracion == null) {
			return "";
		} else 
		if (duracion.equals("null")) {
			return "";
		} else {
			return duracion;
		}

	}

	/**
	 * The value is kept as text; nothing here parses or validates it.
	 */
	public void setDuracion(String _duracion) {
		this.duracion = _duracion;
		duracionModified = true;
		duracionNull = (this.duracion == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullDuracion() {
		duracion = null;
		duracionModified = true;
		duracionNull = true;
	}



	public boolean isNullDuracion() {
		return duracionNull;
	}


	/**
	 * Null and the text null read as an empty string.
	 */
	public String getPreaviso() {
		
		if (preaviso == null) {
			return "";
		} else 
		if (preaviso.equals("null")) {
			return "";
		} else {
			return preaviso;
		}

	}

	/**
	 * Stored as given and written with setString.
	 */
	public void setPreaviso(String _preaviso) {
		this.preaviso = _preaviso;
		preavisoModified = true;
		preavisoNull = (this.preaviso == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullPreaviso() {
		preaviso = null;
		preavisoModified = true;
		preavisoNull = true;
	}



	public boolean isNullPreaviso() {
		return preavisoNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getCondicionEsp() {
		
		if (condicionEsp == null) {
			return "";
		} else 
		if (condicionEsp.equals("null")) {
			return "";
		} else {
			return condicionEsp;
		}

	}

	public void setCondicionEsp(String _condicionEsp) {
		this.condicionEsp = _condicionEsp;
		condicionEspModified = true;
		condicionEspNull = (this.condicionEsp == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCondicionEsp() {
		condicionEsp = null;
		condicionEspModified = true;
		condicionEspNull = true;
	}



	public boolean isNullCondicionEsp() {
		return condicionEspNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getCondicionPrev() {
		
		if (condicionPrev == null) {
			return "";
		} else 
		if (condicionPrev.equals("null")) {
			return "";
		} else {
			return condicionPrev;
		}

	}

	public void setCondicionPrev(String _condicionPrev) {
		this.condicionPrev = _condicionPrev;
		condicionPrevModified = true;
		condicionPrevNull = (this.condicionPrev == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCondicionPrev() {
		condicionPrev = null;
		condicionPrevModified = true;
		condicionPrevNull = true;
	}



	public boolean isNullCondicionPrev() {
		return condicionPrevNull;
	}


	/**
	 * Returns false when the column is null.
	 */
	public boolean getAfectaGrupos() {
		return afectaGrupos;
	}

	public void setAfectaGrupos(boolean _afectaGrupos) {
		this.afectaGrupos = _afectaGrupos;
		afectaGruposModified = true;
		afectaGruposNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullAfectaGrupos() {
		afectaGrupos = false;
		afectaGruposModified = true;
		afectaGruposNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.AFECTA_GRUPOS  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumAfectaGrupos(Connection _connection, String _where) throws SQLException {
		// Counts matching rows whose stored value is 1.
		return sumByCriteria(_connection, _where, "AFECTA_GRUPOS");
	}

	public boolean isNullAfectaGrupos() {
		return afectaGruposNull;
	}


	/**
	 * An empty string stands for null or the text null.
	 */
	public String getCodNaturaleza() {
		
		if (codNaturaleza == null) {
			return "";
		} else 
		if (codNaturaleza.equals("null")) {
			return "";
		} else {
			return codNaturaleza;
		}

	}

	public void setCodNaturaleza(String _codNaturaleza) {
		this.codNaturaleza = _codNaturaleza;
		codNaturalezaModified = true;
		codNaturalezaNull = (this.codNaturaleza == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodNaturaleza() {
		codNaturaleza = null;
		codNaturalezaModified = true;
		codNaturalezaNull = true;
	}



	public boolean isNullCodNaturaleza() {
		return codNaturalezaNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getCodTipoIntervencion() {
		
		if (codTipoIntervencion == null) {
			return "";
		} else 
		if (codTipoIntervencion.equals("null")) {
			return "";
		} else {
			return codTipoIntervencion;
		}

	}

	public void setCodTipoIntervencion(String _codTipoIntervencion) {
		this.codTipoIntervencion = _codTipoIntervencion;
		codTipoIntervencionModified = true;
		codTipoIntervencionNull = (this.codTipoIntervencion == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodTipoIntervencion() {
		codTipoIntervencion = null;
		codTipoIntervencionModified = true;
		codTipoIntervencionNull = true;
	}



	public boolean isNullCodTipoIntervencion() {
		return codTipoIntervencionNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getCodCaracterizacion() {
		
		if (codCaracterizacion == null) {
			return "";
		} else 
		if (codCaracterizacion.equals("null")) {
			return "";
		} else {
			return codCaracterizacion;
		}

	}

	public void setCodCaracterizacion(String _codCaracterizacion) {
		this.codCaracterizacion = _codCaracterizacion;
		codCaracterizacionModified = true;
		codCaracterizacionNull = (this.codCaracterizacion == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodCaracterizacion() {
		codCaracterizacion = null;
		codCaracterizacionModified = true;
		codCaracterizacionNull = true;
	}



	public boolean isNullCodCaracterizacion() {
		return codCaracterizacionNull;
	}


	/**
	 * Returns 0 when the column is null.
	 */
	public long getEquipoPrincipal() {
		return equipoPrincipal;
	}

	/**
	 * Any long is accepted and written with setLong.
	 */
	public void setEquipoPrincipal(long _equipoPrincipal) {
		this.equipoPrincipal = _equipoPrincipal;
		equipoPrincipalModified = true;
		equipoPrincipalNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullEquipoPrincipal() {
		equipoPrincipal = 0;
		equipoPrincipalModified = true;
		equipoPrincipalNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.EQUIPO_PRINCIPAL  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumEquipoPrincipal(Connection _connection, String _where) throws SQLException {
		// Sums this long column over matching rows.
		return sumByCriteria(_connection, _where, "EQUIPO_PRINCIPAL");
	}

	public boolean isNullEquipoPrincipal() {
		return equipoPrincipalNull;
	}


	/**
	 * Returns false for a null column.
	 */
	public boolean getOns() {
		return ons;
	}

	public void setOns(boolean _ons) {
		this.ons = _ons;
		onsModified = true;
		onsNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullOns() {
		ons = false;
		onsModified = true;
		onsNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.ONS  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumOns(Connection _connection, String _where) throws SQLException {
		// Counts matching rows stored as 1.
		return sumByCriteria(_connection, _where, "ONS");
	}

	public boolean isNullOns() {
		return onsNull;
	}


	/**
	 * Returns false for a null column.
	 */
	public boolean getCargarCentral() {
		return cargarCentral;
	}

	public void setCargarCentral(boolean _cargarCentral) {
		this.cargarCentral = _cargarCentral;
		cargarCentralModified = true;
		cargarCentralNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCargarCentral() {
		cargarCentral = false;
		cargarCentralModified = true;
		cargarCentralNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.CARGAR_CENTRAL  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumCargarCentral(Connection _connection, String _where) throws SQLException {
		// Counts matching rows stored as 1.
		return sumByCriteria(_connection, _where, "CARGAR_CENTRAL");
	}

	public boolean isNullCargarCentral() {
		return cargarCentralNull;
	}


	/**
	 * False for null or a stored 0.
	 */
	public boolean getCambioTrabajo() {
		return cambioTrabajo;
	}

	public void setCambioTrabajo(boolean _cambioTrabajo) {
		this.cambioTrabajo = _cambioTrabajo;
		cambioTrabajoModified = true;
		cambioTrabajoNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCambioTrabajo() {
		cambioTrabajo = false;
		cambioTrabajoModified = true;
		cambioTrabajoNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.CAMBIO_TRABAJO  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumCambioTrabajo(Connection _connection, String _where) throws SQLException {
		// Counts matching rows stored as 1.
		return sumByCriteria(_connection, _where, "CAMBIO_TRABAJO");
	}

	public boolean isNullCambioTrabajo() {
		return cambioTrabajoNull;
	}


	/**
	 * Returns false when the column is null.
	 */
	public boolean getCambioDatosEjec() {
		return cambioDatosEjec;
	}

	public void setCambioDatosEjec(boolean _cambioDatosEjec) {
		this.cambioDatosEjec = _cambioDatosEjec;
		cambioDatosEjecModified = true;
		cambioDatosEjecNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCambioDatosEjec() {
		cambioDatosEjec = false;
		cambioDatosEjecModified = true;
		cambioDatosEjecNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.CAMBIO_DATOS_EJEC  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumCambioDatosEjec(Connection _connection, String _where) throws SQLException {
		// Counts matching rows stored as 1.
		return sumByCriteria(_connection, _where, "CAMBIO_DATOS_EJEC");
	}

	public boolean isNullCambioDatosEjec() {
		return cambioDatosEjecNull;
	}


	/**
	 * Returns false when the column is null.
	 */
	public boolean getCambioDatosOns() {
		return cambioDatosOns;
	}

	public void setCambioDatosOns(boolean _cambioDatosOns) {
		this.cambioDatosOns = _cambioDatosOns;
		cambioDatosOnsModified = true;
		cambioDatosOnsNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCambioDatosOns() {
		cambioDatosOns = false;
		cambioDatosOnsModified = true;
		cambioDatosOnsNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.CAMBIO_DATOS_ONS  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumCambioDatosOns(Connection _connection, String _where) throws SQLException {
		// Counts matching rows stored as 1.
		return sumByCriteria(_connection, _where, "CAMBIO_DATOS_ONS");
	}

	public boolean isNullCambioDatosOns() {
		return cambioDatosOnsNull;
	}


	/**
	 * Returns false when the column is null.
	 */
	public boolean getCambioCausa() {
		return cambioCausa;
	}

	public void setCambioCausa(boolean _cambioCausa) {
		this.cambioCausa = _cambioCausa;
		cambioCausaModified = true;
		cambioCausaNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCambioCausa() {
		cambioCausa = false;
		cambioCausaModified = true;
		cambioCausaNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.CAMBIO_CAUSA  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumCambioCausa(Connection _connection, String _where) throws SQLException {
		// Counts matching rows stored as 1.
		return sumByCriteria(_connection, _where, "CAMBIO_CAUSA");
	}

	public boolean isNullCambioCausa() {
		return cambioCausaNull;
	}


	/**
	 * Null and the text null read as an empty string.
	 */
	public String getResponsable() {
		
		if (responsable == null) {
			return "";
		} else 
		if (responsable.equals("null")) {
			return "";
		} else {
			return responsable;
		}

	}

	public void setResponsable(String _responsable) {
		this.responsable = _responsable;
		responsableModified = true;
		responsableNull = (this.responsable == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullResponsable() {
		responsable = null;
		responsableModified = true;
		responsableNull = true;
	}



	public boolean isNullResponsable() {
		return responsableNull;
	}


	/**
	 * Masks null and the text null as an empty string; the text itself is not checked for format.
	 */
	public String getTelefono() {
		
		if (telefono == null) {
			return "";
		} else 
		if (telefono.equals("null")) {
			return "";
		} else {
			return telefono;
		}

	}

	public void setTelefono(String _telefono) {
		this.telefono = _telefono;
		telefonoModified = true;
		telefonoNull = (this.telefono == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullTelefono() {
		telefono = null;
		telefonoModified = true;
		telefonoNull = true;
	}



	public boolean isNullTelefono() {
		return telefonoNull;
	}


	/**
	 * Returns false when the column is null.
	 */
	public boolean getRelevante() {
		return relevante;
	}

	public void setRelevante(boolean _relevante) {
		this.relevante = _relevante;
		relevanteModified = true;
		relevanteNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullRelevante() {
		relevante = false;
		relevanteModified = true;
		relevanteNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.RELEVANTE  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumRelevante(Connection _connection, String _where) throws SQLException {
		// Counts matching rows stored as 1.
		return sumByCriteria(_connection, _where, "RELEVANTE");
	}

	public boolean isNullRelevante() {
		return relevanteNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getNeomante() {
		
		if (neomante == null) {
			return "";
		} else 
		if (neomante.equals("null")) {
			return "";
		} else {
			return neomante;
		}

	}

	public void setNeomante(String _neomante) {
		this.neomante = _neomante;
		neomanteModified = true;
		neomanteNull = (this.neomante == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullNeomante() {
		neomante = null;
		neomanteModified = true;
		neomanteNull = true;
	}



	public boolean isNullNeomante() {
		return neomanteNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getCodInterno() {
		
		if (codInterno == null) {
			return "";
		} else 
		if (codInterno.equals("null")) {
			return "";
		} else {
			return codInterno;
		}

	}

	public void setCodInterno(String _codInterno) {
		this.codInterno = _codInterno;
		codInternoModified = true;
		codInternoNull = (this.codInterno == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodInterno() {
		codInterno = null;
		codInternoModified = true;
		codInternoNull = true;
	}



	public boolean isNullCodInterno() {
		return codInternoNull;
	}


	/**
	 * Masks null and the text null as an empty string.
	 */
	public String getCodClasificacionXm() {
		
		if (codClasificacionXm == null) {
			return "";
		} else 
		if (codClasificacionXm.equals("null")) {
			return "";
		} else {
			return codClasificacionXm;
		}

	}

	public void setCodClasificacionXm(String _codClasificacionXm) {
		this.codClasificacionXm = _codClasificacionXm;
		codClasificacionXmModified = true;
		codClasificacionXmNull = (this.codClasificacionXm == null);
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullCodClasificacionXm() {
		codClasificacionXm = null;
		codClasificacionXmModified = true;
		codClasificacionXmNull = true;
	}



	public boolean isNullCodClasificacionXm() {
		return codClasificacionXmNull;
	}


	/**
	 * Returns 0 when the column is null.
	 */
	public long getAlternativa() {
		return alternativa;
	}

	/**
	 * Clears the null flag and marks the column for writing.
	 */
	public void setAlternativa(long _alternativa) {
		this.alternativa = _alternativa;
		alternativaModified = true;
		alternativaNull = false;
	}

	/**
	 * Asigna un valor nulo
	 */
	public void setNullAlternativa() {
		alternativa = 0;
		alternativaModified = true;
		alternativaNull = true;
	}

	/**
	 * Retorna valor sumatoria para TABLE.ALTERNATIVA  para los registros que cumplen con el criterio especificado.
	 */
	public static double sumAlternativa(Connection _connection, String _where) throws SQLException {
		// Sums this long column over matching rows.
		return sumByCriteria(_connection, _where, "ALTERNATIVA");
	}

	public boolean isNullAlternativa() {
		return alternativaNull;
	}



	
	/**
	 * Retorna una copia del objeto
	 */
	public CenopeDegeCambiosDesc copy() {
		// Every column is copied through either its setter or its setNull method, so the copy
		// starts with all modified flags raised. Calling insert() on the copy therefore writes
		// every column, including the key unless a new one is set first.
		CenopeDegeCambiosDesc newObj = new CenopeDegeCambiosDesc();
		if (idDegeCambiosDescNull) {
		newObj.setNullIdDegeCambiosDesc();
		} else {
		// The key is copied as well; call newId on the copy before insert() to avoid reusing the
		// source key.
		newObj.setIdDegeCambiosDesc(getIdDegeCambiosDesc());
		}
		if (codUsuarioActNull) {
		newObj.setNullCodUsuarioAct();
		} else {
		// String columns go through the masking getter. A source holding the text null is copied
		// as an empty string, which the copy treats as a non-null value.
		newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull) {
		newObj.setNullFecHorAct();
		} else {
		// Uses the Extended setter so the stored value is copied exactly rather than passed
		// through the helper again.
		newObj.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull) {
		newObj.setNullOptimistLock();
		} else {
		// The version is copied too, though insert() on the copy writes 1 regardless.
		newObj.setOptimistLock(getOptimistLock());
		}
		if (idDegeDescargoNull) {
		newObj.setNullIdDegeDescargo();
		} else {
		newObj.setIdDegeDescargo(getIdDegeDescargo());
		}
		if (idIngeRelMotivoTipogrNull) {
		newObj.setNullIdIngeRelMotivoTipogr();
		} else {
		newObj.setIdIngeRelMotivoTipogr(getIdIngeRelMotivoTipogr());
		}
		if (fecHorCambioTsNull) {
		newObj.setNullFecHorCambioTs();
		} else {
		// Timestamps end up shared by reference between the source and the copy, not cloned.
		newObj.setFecHorCambioTs(getFecHorCambioTs());
		}
		if (codReposNull) {
		newObj.setNullCodRepos();
		} else {
		newObj.setCodRepos(getCodRepos());
		}
		if (fecHorIniReposTsNull) {
		newObj.setNullFecHorIniReposTs();
		} else {
		newObj.setFecHorIniReposTs(getFecHorIniReposTs());
		}
		if (fecHorFinReposTsNull) {
		newObj.setNullFecHorFinReposTs();
		} else {
		newObj.setFecHorFinReposTs(getFecHorFinReposTs());
		}
		if (numMinRepEmergNull) {
		newObj.setNullNumMinRepEmerg();
		} else {
		newObj.setNumMinRepEmerg(getNumMinRepEmerg());
		}
		if (fecHorIniTsNull) {
		newObj.setNullFecHorIniTs();
		} else {
		newObj.setFecHorIniTs(getFecHorIniTs());
		}
		if (fecHorFinTsNull) {
		newObj.setNullFecHorFinTs();
		} else {
		newObj.setFecHorFinTs(getFecHorFinTs());
		}
		if (fecHorIniIntTsNull) {
		newObj.setNullFecHorIniIntTs();
		} else {
		newObj.setFecHorIniIntTs(getFecHorIniIntTs());
		}
		if (fecHorFinIntTsNull) {
		newObj.setNullFecHorFinIntTs();
		} else {
		newObj.setFecHorFinIntTs(getFecHorFinIntTs());
		}
		if (fecHorIniRevTsNull) {
		newObj.setNullFecHorIniRevTs();
		} else {
		newObj.setFecHorIniRevTs(getFecHorIniRevTs());
		}
		if (fecHorFinRevTsNull) {
		newObj.setNullFecHorFinRevTs();
		} else {
		newObj.setFecHorFinRevTs(getFecHorFinRevTs());
		}
		if (desTrabajoARealizarNull) {
		newObj.setNullDesTrabajoARealizar();
		} else {
		newObj.setDesTrabajoARealizar(getDesTrabajoARealizar());
		}
		if (codUsuCambioNull) {
		newObj.setNullCodUsuCambio();
		} else {
		newObj.setCodUsuCambio(getCodUsuCambio());
		}
		if (idDegeComentarioNull) {
		newObj.setNullIdDegeComentario();
		} else {
		newObj.setIdDegeComentario(getIdDegeComentario());
		}
		if (idCausaNull) {
		newObj.setNullIdCausa();
		} else {
		newObj.setIdCausa(getIdCausa());
		}
		if (codMotivacionNull) {
		newObj.setNullCodMotivacion();
		} else {
		newObj.setCodMotivacion(getCodMotivacion());
		}
		if (origenNull) {
		newObj.setNullOrigen();
		} else {
		newObj.setOrigen(getOrigen());
		}
		if (notaEjercicioNull) {
		newObj.setNullNotaEjercicio();
		} else {
		newObj.setNotaEjercicio(getNotaEjercicio());
		}
		if (fecNotaTsNull) {
		newObj.setNullFecNotaTs();
		} else {
		newObj.setFecNotaTs(getFecNotaTs());
		}
		if (fecFinNotaTsNull) {
		newObj.setNullFecFinNotaTs();
		} else {
		newObj.setFecFinNotaTs(getFecFinNotaTs());
		}
		if (condicionFinNull) {
		newObj.setNullCondicionFin();
		} else {
		newObj.setCondicionFin(getCondicionFin());
		}
		if (necGestionableNull) {
		newObj.setNullNecGestionable();
		} else {
		// Booleans are copied as values, and the null flag decides between the setter and setNull.
		newObj.setNecGestionable(getNecGestionable());
		}
		if (necDiurnosNull) {
		newObj.setNullNecDiurnos();
		} else {
		newObj.setNecDiurnos(getNecDiurnos());
		}
		if (necLaborableNull) {
		newObj.setNullNecLaborable();
		} else {
		newObj.setNecLaborable(getNecLaborable());
		}
		if (afectaComentNull) {
		newObj.setNullAfectaComent();
		} else {
		newObj.setAfectaComent(getAfectaComent());
		}
		if (consecuenciaNull) {
		newObj.setNullConsecuencia();
		} else {
		newObj.setConsecuencia(getConsecuencia());
		}
		if (duracionNull) {
		newObj.setNullDuracion();
		} else {
		newObj.setDuracion(getDuracion());
		}
		if (preavisoNull) {
		newObj.setNullPreaviso();
		} else {
		newObj.setPreaviso(getPreaviso());
		}
		if (condicionEspNull) {
		newObj.setNullCondicionEsp();
		} else {
		newObj.setCondicionEsp(getCondicionEsp());
		}
		if (condicionPrevNull) {
		newObj.setNullCondicionPrev();
		} else {
		newObj.setCondicionPrev(getCondicionPrev());
		}
		if (afectaGruposNull) {
		newObj.setNullAfectaGrupos();
		} else {
		newObj.setAfectaGrupos(getAfectaGrupos());
		}
		if (codNaturalezaNull) {
		newObj.setNullCodNaturaleza();
		} else {
		newObj.setCodNaturaleza(getCodNaturaleza());
		}
		if (codTipoIntervencionNull) {
		newObj.setNullCodTipoIntervencion();
		} else {
		newObj.setCodTipoIntervencion(getCodTipoIntervencion());
		}
		if (codCaracterizacionNull) {
		newObj.setNullCodCaracterizacion();
		} else {
		newObj.setCodCaracterizacion(getCodCaracterizacion());
		}
		if (equipoPrincipalNull) {
		newObj.setNullEquipoPrincipal();
		} else {
		newObj.setEquipoPrincipal(getEquipoPrincipal());
		}
		if (onsNull) {
		newObj.setNullOns();
		} else {
		newObj.setOns(getOns());
		}
		if (cargarCentralNull) {
		newObj.setNullCargarCentral();
		} else {
		newObj.setCargarCentral(getCargarCentral());
		}
		if (cambioTrabajoNull) {
		newObj.setNullCambioTrabajo();
		} else {
		newObj.setCambioTrabajo(getCambioTrabajo());
		}
		if (cambioDatosEjecNull) {
		newObj.setNullCambioDatosEjec();
		} else {
		newObj.setCambioDatosEjec(getCambioDatosEjec());
		}
		if (cambioDatosOnsNull) {
		newObj.setNullCambioDatosOns();
		} else {
		newObj.setCambioDatosOns(getCambioDatosOns());
		}
		if (cambioCausaNull) {
		newObj.setNullCambioCausa();
		} else {
		newObj.setCambioCausa(getCambioCausa());
		}
		if (responsableNull) {
		newObj.setNullResponsable();
		} else {
		newObj.setResponsable(getResponsable());
		}
		if (telefonoNull) {
		newObj.setNullTelefono();
		} else {
		newObj.setTelefono(getTelefono());
		}
		if (relevanteNull) {
		newObj.setNullRelevante();
		} else {
		newObj.setRelevante(getRelevante());
		}
		if (neomanteNull) {
		newObj.setNullNeomante();
		} else {
		newObj.setNeomante(getNeomante());
		}
		if (codInternoNull) {
		newObj.setNullCodInterno();
		} else {
		newObj.setCodInterno(getCodInterno());
		}
		if (codClasificacionXmNull) {
		newObj.setNullCodClasificacionXm();
		} else {
		newObj.setCodClasificacionXm(getCodClasificacionXm());
		}
		if (alternativaNull) {
		newObj.setNullAlternativa();
		} else {
		newObj.setAlternativa(getAlternativa());
		}
		// The source bean's flags are left untouched.
		return newObj;

	}

	/**
	 * Resetea al modificador de los campos 
	 */
	protected void resetModifiedFlags() {
		// Called after loading a row and after each successful write, so the bean then reports no
		// pending changes. Values and null flags are left alone.
		idDegeCambiosDescModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idDegeDescargoModified = false;
		idIngeRelMotivoTipogrModified = false;
		fecHorCambioTsModified = false;
		codReposModified = false;
		fecHorIniReposTsModified = false;
		fecHorFinReposTsModified = false;
		numMinRepEmergModified = false;
		fecHorIniTsModified = false;
		fecHorFinTsModified = false;
		fecHorIniIntTsModified = false;
		fecHorFinIntTsModified = false;
		fecHorIniRevTsModified = false;
		fecHorFinRevTsModified = false;
		desTrabajoARealizarModified = false;
		codUsuCambioModified = false;
		idDegeComentarioModified = false;
		idCausaModified = false;
		codMotivacionModified = false;
		origenModified = false;
		notaEjercicioModified = false;
		fecNotaTsModified = false;
		fecFinNotaTsModified = false;
		condicionFinModified = false;
		necGestionableModified = false;
		necDiurnosModified = false;
		necLaborableModified = false;
		afectaComentModified = false;
		consecuenciaModified = false;
		duracionModified = false;
		preavisoModified = false;
		condicionEspModified = false;
		condicionPrevModified = false;
		afectaGruposModified = false;
		codNaturalezaModified = false;
		codTipoIntervencionModified = false;
		codCaracterizacionModified = false;
		equipoPrincipalModified = false;
		onsModified = false;
		cargarCentralModified = false;
		cambioTrabajoModified = false;
		cambioDatosEjecModified = false;
		cambioDatosOnsModified = false;
		cambioCausaModified = false;
		responsableModified = false;
		telefonoModified = false;
		relevanteModified = false;
		neomanteModified = false;
		codInternoModified = false;
		codClasificacionXmModified = false;
		alternativaModified = false;
	}

	protected void setModifiedFlags() {
		// Only delete calls this, so that a later insert() writes every column back, not just the
		// ones edited after the delete.
		idDegeCambiosDescModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idDegeDescargoModified = true;
		idIngeRelMotivoTipogrModified = true;
		fecHorCambioTsModified = true;
		codReposModified = true;
		fecHorIniReposTsModified = true;
		fecHorFinReposTsModified = true;
		numMinRepEmergModified = true;
		fecHorIniTsModified = true;
		fecHorFinTsModified = true;
		fecHorIniIntTsModified = true;
		fecHorFinIntTsModified = true;
		fecHorIniRevTsModified = true;
		fecHorFinRevTsModified = true;
		desTrabajoARealizarModified = true;
		codUsuCambioModified = true;
		idDegeComentarioModified = true;
		idCausaModified = true;
		codMotivacionModified = true;
		origenModified = true;
		notaEjercicioModified = true;
		fecNotaTsModified = true;
		fecFinNotaTsModified = true;
		condicionFinModified = true;
		necGestionableModified = true;
		necDiurnosModified = true;
		necLaborableModified = true;
		afectaComentModified = true;
		consecuenciaModified = true;
		duracionModified = true;
		preavisoModified = true;
		condicionEspModified = true;
		condicionPrevModified = true;
		afectaGruposModified = true;
		codNaturalezaModified = true;
		codTipoIntervencionModified = true;
		codCaracterizacionModified = true;
		equipoPrincipalModified = true;
		onsModified = true;
		cargarCentralModified = true;
		cambioTrabajoModified = true;
		cambioDatosEjecModified = true;
		cambioDatosOnsModified = true;
		cambioCausaModified = true;
		responsableModified = true;
		telefonoModified = true;
		relevanteModified = true;
		neomanteModified = true;
		codInternoModified = true;
		codClasificacionXmModified = true;
		alternativaModified = true;
	}

	/**
	 * Inserta un nuevo registro en la base de datos y actualiza el Optimistlock (de acuerdo con los campos modificados)
	 */
	public boolean insert(Connection _connection) throws SQLException {
	
		// The initial capacities only size the buffers; longer contents grow them automatically.
		StringBuffer strColumns = new StringBuffer(924);
		StringBuffer strValues = new StringBuffer(162);
		PreparedStatement ps = null;
		// Separator for the next column: a space before the first, a comma afterwards, so the
		// lists need no trimming. With only ID_DEGE_CAMBIOS_DESC and ORIGEN modified, the columns
		// become "ID_DEGE_CAMBIOS_DESC","ORIGEN","OPTIMIST_LOCK" and the values ?,?,?.
		char cFirstTime = ' ';
		int iIndex;


		// Each block appends a quoted column name and a placeholder in the fixed order used later
		// for binding. The two passes must stay in step, or values land in the wrong columns.
		if (idDegeCambiosDescModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_DEGE_CAMBIOS_DESC");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codUsuarioActModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_USUARIO_ACT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		// Included only when modified; the value is bound later as a Timestamp built from the
		// Date.
		if (fecHorActModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_ACT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (idDegeDescargoModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_DEGE_DESCARGO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (idIngeRelMotivoTipogrModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_INGE_REL_MOTIVO_TIPOGR");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorCambioTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_CAMBIO_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codReposModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_REPOS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorIniReposTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_INI_REPOS_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorFinReposTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_FIN_REPOS_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (numMinRepEmergModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("NUM_MIN_REP_EMERG");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorIniTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_INI_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorFinTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_FIN_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorIniIntTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_INI_INT_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorFinIntTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_FIN_INT_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorIniRevTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_INI_REV_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecHorFinRevTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_FIN_REV_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (desTrabajoARealizarModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("DES_TRABAJO_A_REALIZAR");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codUsuCambioModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_USU_CAMBIO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (idDegeComentarioModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_DEGE_COMENTARIO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (idCausaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_CAUSA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codMotivacionModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_MOTIVACION");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (origenModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ORIGEN");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (notaEjercicioModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("NOTA_EJERCICIO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecNotaTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_NOTA_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (fecFinNotaTsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_FIN_NOTA_TS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (condicionFinModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CONDICION_FIN");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (necGestionableModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("NEC_GESTIONABLE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (necDiurnosModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("NEC_DIURNOS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (necLaborableModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("NEC_LABORABLE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (afectaComentModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("AFECTA_COMENT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (consecuenciaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CONSECUENCIA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (duracionModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("DURACION");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (preavisoModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("PREAVISO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (condicionEspModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CONDICION_ESP");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (condicionPrevModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CONDICION_PREV");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (afectaGruposModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("AFECTA_GRUPOS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codNaturalezaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_NATURALEZA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codTipoIntervencionModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_TIPO_INTERVENCION");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codCaracterizacionModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_CARACTERIZACION");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (equipoPrincipalModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("EQUIPO_PRINCIPAL");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (onsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ONS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (cargarCentralModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CARGAR_CENTRAL");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (cambioTrabajoModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CAMBIO_TRABAJO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (cambioDatosEjecModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CAMBIO_DATOS_EJEC");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (cambioDatosOnsModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CAMBIO_DATOS_ONS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (cambioCausaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("CAMBIO_CAUSA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (responsableModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("RESPONSABLE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (telefonoModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("TELEFONO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (relevanteModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("RELEVANTE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (neomanteModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("NEOMANTE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codInternoModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_INTERNO");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (codClasificacionXmModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_CLASIFICACION_XM");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		if (alternativaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ALTERNATIVA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		}

		// OPTIMIST_LOCK is appended whatever optimistLockModified says. Even a bean with nothing
		// modified inserts a row with only this column set.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		// Sized for the fixed INSERT text plus both lists.
		StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_DEGE_CAMBIOS_DESC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		try {
			// Column names come only from literals in this method, and every value goes through a
			// placeholder.
			ps = _connection.prepareStatement(strSentence.toString());

			// Advances only for columns added to the statement above, so a skipped column shifts
			// no later index.
			iIndex = 1;


			if (idDegeCambiosDescModified) {
				if (idDegeCambiosDescNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idDegeCambiosDesc);
				}
			iIndex++;
			}

			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
			iIndex++;
			}

			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// The Date is widened to a Timestamp from its milliseconds, while a null is
					// typed as DATE.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
			iIndex++;
			}

			if (idDegeDescargoModified) {
				if (idDegeDescargoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idDegeDescargo);
				}
			iIndex++;
			}

			if (idIngeRelMotivoTipogrModified) {
				if (idIngeRelMotivoTipogrNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeRelMotivoTipogr);
				}
			iIndex++;
			}

			if (fecHorCambioTsModified) {
				if (fecHorCambioTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					// Timestamps are bound as the stored object itself, unlike insertAll, which
					// rebuilds them.
					ps.setTimestamp(iIndex, fecHorCambioTs);
				}
			iIndex++;
			}

			if (codReposModified) {
				if (codReposNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codRepos);
				}
			iIndex++;
			}

			if (fecHorIniReposTsModified) {
				if (fecHorIniReposTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniReposTs);
				}
			iIndex++;
			}

			if (fecHorFinReposTsModified) {
				if (fecHorFinReposTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinReposTs);
				}
			iIndex++;
			}

			if (numMinRepEmergModified) {
				if (numMinRepEmergNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, numMinRepEmerg);
				}
			iIndex++;
			}

			if (fecHorIniTsModified) {
				if (fecHorIniTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniTs);
				}
			iIndex++;
			}

			if (fecHorFinTsModified) {
				if (fecHorFinTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinTs);
				}
			iIndex++;
			}

			if (fecHorIniIntTsModified) {
				if (fecHorIniIntTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniIntTs);
				}
			iIndex++;
			}

			if (fecHorFinIntTsModified) {
				if (fecHorFinIntTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinIntTs);
				}
			iIndex++;
			}

			if (fecHorIniRevTsModified) {
				if (fecHorIniRevTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniRevTs);
				}
			iIndex++;
			}

			if (fecHorFinRevTsModified) {
				if (fecHorFinRevTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinRevTs);
				}
			iIndex++;
			}

			if (desTrabajoARealizarModified) {
				if (desTrabajoARealizarNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, desTrabajoARealizar);
				}
			iIndex++;
			}

			if (codUsuCambioModified) {
				if (codUsuCambioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuCambio);
				}
			iIndex++;
			}

			if (idDegeComentarioModified) {
				if (idDegeComentarioNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idDegeComentario);
				}
			iIndex++;
			}

			if (idCausaModified) {
				if (idCausaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idCausa);
				}
			iIndex++;
			}

			if (codMotivacionModified) {
				if (codMotivacionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codMotivacion);
				}
			iIndex++;
			}

			if (origenModified) {
				if (origenNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, origen);
				}
			iIndex++;
			}

			if (notaEjercicioModified) {
				if (notaEjercicioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, notaEjercicio);
				}
			iIndex++;
			}

			if (fecNotaTsModified) {
				if (fecNotaTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecNotaTs);
				}
			iIndex++;
			}

			if (fecFinNotaTsModified) {
				if (fecFinNotaTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecFinNotaTs);
				}
			iIndex++;
			}

			if (condicionFinModified) {
				if (condicionFinNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, condicionFin);
				}
			iIndex++;
			}

			if (necGestionableModified) {
				if (necGestionableNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (necGestionable) {
					// Booleans are written as 1 or 0 with setInt rather than with setBoolean.
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (necDiurnosModified) {
				if (necDiurnosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (necDiurnos) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (necLaborableModified) {
				if (necLaborableNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (necLaborable) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (afectaComentModified) {
				if (afectaComentNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, afectaComent);
				}
			iIndex++;
			}

			if (consecuenciaModified) {
				if (consecuenciaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, consecuencia);
				}
			iIndex++;
			}

			if (duracionModified) {
				if (duracionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, duracion);
				}
			iIndex++;
			}

			if (preavisoModified) {
				if (preavisoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, preaviso);
				}
			iIndex++;
			}

			if (condicionEspModified) {
				if (condicionEspNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, condicionEsp);
				}
			iIndex++;
			}

			if (condicionPrevModified) {
				if (condicionPrevNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, condicionPrev);
				}
			iIndex++;
			}

			if (afectaGruposModified) {
				if (afectaGruposNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (afectaGrupos) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (codNaturalezaModified) {
				if (codNaturalezaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codNaturaleza);
				}
			iIndex++;
			}

			if (codTipoIntervencionModified) {
				if (codTipoIntervencionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codTipoIntervencion);
				}
			iIndex++;
			}

			if (codCaracterizacionModified) {
				if (codCaracterizacionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codCaracterizacion);
				}
			iIndex++;
			}

			if (equipoPrincipalModified) {
				if (equipoPrincipalNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, equipoPrincipal);
				}
			iIndex++;
			}

			if (onsModified) {
				if (onsNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (ons) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (cargarCentralModified) {
				if (cargarCentralNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (cargarCentral) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (cambioTrabajoModified) {
				if (cambioTrabajoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (cambioTrabajo) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (cambioDatosEjecModified) {
				if (cambioDatosEjecNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (cambioDatosEjec) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (cambioDatosOnsModified) {
				if (cambioDatosOnsNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (cambioDatosOns) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (cambioCausaModified) {
				if (cambioCausaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (cambioCausa) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (responsableModified) {
				if (responsableNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, responsable);
				}
			iIndex++;
			}

			if (telefonoModified) {
				if (telefonoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, telefono);
				}
			iIndex++;
			}

			if (relevanteModified) {
				if (relevanteNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else if (relevante) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
			iIndex++;
			}

			if (neomanteModified) {
				if (neomanteNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, neomante);
				}
			iIndex++;
			}

			if (codInternoModified) {
				if (codInternoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codInterno);
				}
			iIndex++;
			}

			if (codClasificacionXmModified) {
				if (codClasificacionXmNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codClasificacionXm);
				}
			iIndex++;
			}

			if (alternativaModified) {
				if (alternativaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, alternativa);
				}
			iIndex++;
			}

		// The last placeholder is always OPTIMIST_LOCK and always receives 1, whatever version the
		// bean held.
		ps.setLong(iIndex, 1);
		iIndex++;
		// The bean's version is set to 1 before executeUpdate. If the insert throws, the bean
		// keeps 1 and its modified flags, because the exception skips resetModifiedFlags below.
		setOptimistLock(1);

		// A duplicate key or other constraint failure surfaces here as SQLException.
		ps.executeUpdate();

		} finally {
			// The finally block closes the statement whether or not the insert throws.
			if (ps != null) {
				ps.close();
			}
		}

		// The flags are cleared only after success, so a failed insert can be retried with the
		// same pending columns.
		resetModifiedFlags();
		// Always returns true; failures come out as SQLException instead.
		return true;
	}

	/**
	 * Inserta un nuevo registro en la base de datos con todos los campos, modificados o no
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex;

		try {
			// Uses the fixed statement that lists every column in the order bound below, ending
			// with OPTIMIST_LOCK. Here the null flags decide between NULL and a value, and the
			// modified flags are ignored.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			iIndex = 1;


			if (idDegeCambiosDescNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idDegeCambiosDesc);
			}
		iIndex++;

			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
		iIndex++;

			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				// The same Date-to-Timestamp widening as insert; a null is typed as DATE.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
		iIndex++;

			if (idDegeDescargoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idDegeDescargo);
			}
		iIndex++;

			if (idIngeRelMotivoTipogrNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeRelMotivoTipogr);
			}
		iIndex++;

			if (fecHorCambioTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Each Timestamp is rebuilt from getTime, which keeps whole milliseconds but drops
				// any nanoseconds below a millisecond.
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCambioTs.getTime()));
			}
		iIndex++;

			if (codReposNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codRepos);
			}
		iIndex++;

			if (fecHorIniReposTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniReposTs.getTime()));
			}
		iIndex++;

			if (fecHorFinReposTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinReposTs.getTime()));
			}
		iIndex++;

			if (numMinRepEmergNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, numMinRepEmerg);
			}
		iIndex++;

			if (fecHorIniTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniTs.getTime()));
			}
		iIndex++;

			if (fecHorFinTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinTs.getTime()));
			}
		iIndex++;

			if (fecHorIniIntTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniIntTs.getTime()));
			}
		iIndex++;

			if (fecHorFinIntTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinIntTs.getTime()));
			}
		iIndex++;

			if (fecHorIniRevTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIniRevTs.getTime()));
			}
		iIndex++;

			if (fecHorFinRevTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorFinRevTs.getTime()));
			}
		iIndex++;

			if (desTrabajoARealizarNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, desTrabajoARealizar);
			}
		iIndex++;

			if (codUsuCambioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuCambio);
			}
		iIndex++;

			if (idDegeComentarioNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idDegeComentario);
			}
		iIndex++;

			if (idCausaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idCausa);
			}
		iIndex++;

			if (codMotivacionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codMotivacion);
			}
		iIndex++;

			if (origenNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, origen);
			}
		iIndex++;

			if (notaEjercicioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, notaEjercicio);
			}
		iIndex++;

			if (fecNotaTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecNotaTs.getTime()));
			}
		iIndex++;

			if (fecFinNotaTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecFinNotaTs.getTime()));
			}
		iIndex++;

			if (condicionFinNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, condicionFin);
			}
		iIndex++;

			if (necGestionableNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				// The ternary gives the same 1 or 0 encoding that insert uses.
				ps.setInt(iIndex, necGestionable?1:0);
			}
		iIndex++;

			if (necDiurnosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, necDiurnos?1:0);
			}
		iIndex++;

			if (necLaborableNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, necLaborable?1:0);
			}
		iIndex++;

			if (afectaComentNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, afectaComent);
			}
		iIndex++;

			if (consecuenciaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, consecuencia);
			}
		iIndex++;

			if (duracionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, duracion);
			}
		iIndex++;

			if (preavisoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, preaviso);
			}
		iIndex++;

			if (condicionEspNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, condicionEsp);
			}
		iIndex++;

			if (condicionPrevNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, condicionPrev);
			}
		iIndex++;

			if (afectaGruposNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, afectaGrupos?1:0);
			}
		iIndex++;

			if (codNaturalezaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codNaturaleza);
			}
		iIndex++;

			if (codTipoIntervencionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codTipoIntervencion);
			}
		iIndex++;

			if (codCaracterizacionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codCaracterizacion);
			}
		iIndex++;

			if (equipoPrincipalNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, equipoPrincipal);
			}
		iIndex++;

			if (onsNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, ons?1:0);
			}
		iIndex++;

			if (cargarCentralNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cargarCentral?1:0);
			}
		iIndex++;

			if (cambioTrabajoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioTrabajo?1:0);
			}
		iIndex++;

			if (cambioDatosEjecNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioDatosEjec?1:0);
			}
		iIndex++;

			if (cambioDatosOnsNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioDatosOns?1:0);
			}
		iIndex++;

			if (cambioCausaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioCausa?1:0);
			}
		iIndex++;

			if (responsableNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, responsable);
			}
		iIndex++;

			if (telefonoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, telefono);
			}
		iIndex++;

			if (relevanteNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, relevante?1:0);
			}
		iIndex++;

			if (neomanteNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, neomante);
			}
		iIndex++;

			if (codInternoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codInterno);
			}
		iIndex++;

			if (codClasificacionXmNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codClasificacionXm);
			}
		iIndex++;

			if (alternativaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, alternativa);
			}
		iIndex++;

		// As in insert, the version column is always written as 1.
		ps.setLong(iIndex, 1);
		iIndex++;
		// The bean adopts version 1 before the statement runs.
		setOptimistLock(1);

		ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Only a successful insert clears the flags.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Actualiza el contenido del registro en la base de datos con base en el registro del OPTIMIST_LOCK, solamente los campos modificados
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		// The buffer size is an initial capacity only.
		StringBuffer strSet = new StringBuffer(1032);
		// Same space-then-comma trick as insert, so the first SET pair has no leading comma.
		char cFirstTime = ' ';
		// Stays false unless some data column is flagged, so a pending version change alone never
		// triggers a write.
		boolean hasColumnToUpdate = false;
		PreparedStatement psUpdate = null;
		int iIndex;
		// Only a default; it is replaced from the current version before binding.
		long lNextOptimistLock = 1;

		// ID_DEGE_CAMBIOS_DESC can appear in SET. The WHERE clause later binds the same field, so
		// the row is matched by the new value.
		if (idDegeCambiosDescModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_CAMBIOS_DESC");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (idDegeDescargoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_DESCARGO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (idIngeRelMotivoTipogrModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_REL_MOTIVO_TIPOGR");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorCambioTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CAMBIO_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codReposModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_REPOS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorIniReposTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_REPOS_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorFinReposTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_REPOS_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (numMinRepEmergModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_MIN_REP_EMERG");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorIniTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorFinTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorIniIntTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_INT_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorFinIntTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_INT_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorIniRevTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_REV_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecHorFinRevTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_REV_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (desTrabajoARealizarModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_TRABAJO_A_REALIZAR");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codUsuCambioModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_CAMBIO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (idDegeComentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEGE_COMENTARIO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (idCausaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codMotivacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MOTIVACION");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (origenModified) {
			strSet.append(cFirstTime);
			strSet.append("ORIGEN");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (notaEjercicioModified) {
			strSet.append(cFirstTime);
			strSet.append("NOTA_EJERCICIO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecNotaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_NOTA_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (fecFinNotaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_NOTA_TS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (condicionFinModified) {
			strSet.append(cFirstTime);
			strSet.append("CONDICION_FIN");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (necGestionableModified) {
			strSet.append(cFirstTime);
			strSet.append("NEC_GESTIONABLE");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (necDiurnosModified) {
			strSet.append(cFirstTime);
			strSet.append("NEC_DIURNOS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (necLaborableModified) {
			strSet.append(cFirstTime);
			strSet.append("NEC_LABORABLE");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (afectaComentModified) {
			strSet.append(cFirstTime);
			strSet.append("AFECTA_COMENT");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (consecuenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("CONSECUENCIA");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (duracionModified) {
			strSet.append(cFirstTime);
			strSet.append("DURACION");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (preavisoModified) {
			strSet.append(cFirstTime);
			strSet.append("PREAVISO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (condicionEspModified) {
			strSet.append(cFirstTime);
			strSet.append("CONDICION_ESP");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (condicionPrevModified) {
			strSet.append(cFirstTime);
			strSet.append("CONDICION_PREV");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (afectaGruposModified) {
			strSet.append(cFirstTime);
			strSet.append("AFECTA_GRUPOS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codNaturalezaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NATURALEZA");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codTipoIntervencionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_INTERVENCION");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codCaracterizacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_CARACTERIZACION");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (equipoPrincipalModified) {
			strSet.append(cFirstTime);
			strSet.append("EQUIPO_PRINCIPAL");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (onsModified) {
			strSet.append(cFirstTime);
			strSet.append("ONS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (cargarCentralModified) {
			strSet.append(cFirstTime);
			strSet.append("CARGAR_CENTRAL");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (cambioTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_TRABAJO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (cambioDatosEjecModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_DATOS_EJEC");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (cambioDatosOnsModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_DATOS_ONS");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (cambioCausaModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_CAUSA");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (responsableModified) {
			strSet.append(cFirstTime);
			strSet.append("RESPONSABLE");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (telefonoModified) {
			strSet.append(cFirstTime);
			strSet.append("TELEFONO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (relevanteModified) {
			strSet.append(cFirstTime);
			strSet.append("RELEVANTE");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (neomanteModified) {
			strSet.append(cFirstTime);
			strSet.append("NEOMANTE");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codInternoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INTERNO");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (codClasificacionXmModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_CLASIFICACION_XM");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		if (alternativaModified) {
			strSet.append(cFirstTime);
			strSet.append("ALTERNATIVA");
			strSet.append('=');
			strSet.append('?');
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK=? is always the last SET pair, so every update that executes advances the
		// version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append('=');
		strSet.append('?');

		// With nothing flagged, the method skips the database, leaves the version and flags as
		// they are, and still returns true.
		if (hasColumnToUpdate) {

			// Sized for the fixed UPDATE and WHERE text around the SET list.
			StringBuffer strSentence = new StringBuffer(85+strSet.length());
			strSentence.append("UPDATE CENOPE_DEGE_CAMBIOS_DESC SET ");
			strSentence.append(strSet);
			// The key and the old version together select the row. If another writer has already
			// advanced the version, nothing matches.
			strSentence.append(" WHERE ID_DEGE_CAMBIOS_DESC=? AND OPTIMIST_LOCK=?");

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Binding walks the flags in the same order as the SET list above.
				iIndex = 1;

				if (idDegeCambiosDescModified) {
					if (idDegeCambiosDescNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDegeCambiosDesc);
					}
				iIndex++;
				}

				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
				iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						// Unlike the timestamp columns, this Date is rewrapped as a new Timestamp.
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
				iIndex++;
				}

				if (idDegeDescargoModified) {
					if (idDegeDescargoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDegeDescargo);
					}
				iIndex++;
				}

				if (idIngeRelMotivoTipogrModified) {
					if (idIngeRelMotivoTipogrNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeRelMotivoTipogr);
					}
				iIndex++;
				}

				if (fecHorCambioTsModified) {
					if (fecHorCambioTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorCambioTs);
					}
				iIndex++;
				}

				if (codReposModified) {
					if (codReposNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codRepos);
					}
				iIndex++;
				}

				if (fecHorIniReposTsModified) {
					if (fecHorIniReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniReposTs);
					}
				iIndex++;
				}

				if (fecHorFinReposTsModified) {
					if (fecHorFinReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinReposTs);
					}
				iIndex++;
				}

				if (numMinRepEmergModified) {
					if (numMinRepEmergNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numMinRepEmerg);
					}
				iIndex++;
				}

				if (fecHorIniTsModified) {
					if (fecHorIniTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniTs);
					}
				iIndex++;
				}

				if (fecHorFinTsModified) {
					if (fecHorFinTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinTs);
					}
				iIndex++;
				}

				if (fecHorIniIntTsModified) {
					if (fecHorIniIntTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniIntTs);
					}
				iIndex++;
				}

				if (fecHorFinIntTsModified) {
					if (fecHorFinIntTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinIntTs);
					}
				iIndex++;
				}

				if (fecHorIniRevTsModified) {
					if (fecHorIniRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniRevTs);
					}
				iIndex++;
				}

				if (fecHorFinRevTsModified) {
					if (fecHorFinRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinRevTs);
					}
				iIndex++;
				}

				if (desTrabajoARealizarModified) {
					if (desTrabajoARealizarNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desTrabajoARealizar);
					}
				iIndex++;
				}

				if (codUsuCambioModified) {
					if (codUsuCambioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuCambio);
					}
				iIndex++;
				}

				if (idDegeComentarioModified) {
					if (idDegeComentarioNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDegeComentario);
					}
				iIndex++;
				}

				if (idCausaModified) {
					if (idCausaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idCausa);
					}
				iIndex++;
				}

				if (codMotivacionModified) {
					if (codMotivacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codMotivacion);
					}
				iIndex++;
				}

				if (origenModified) {
					if (origenNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, origen);
					}
				iIndex++;
				}

				if (notaEjercicioModified) {
					if (notaEjercicioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, notaEjercicio);
					}
				iIndex++;
				}

				if (fecNotaTsModified) {
					if (fecNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecNotaTs);
					}
				iIndex++;
				}

				if (fecFinNotaTsModified) {
					if (fecFinNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecFinNotaTs);
					}
				iIndex++;
				}

				if (condicionFinModified) {
					if (condicionFinNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, condicionFin);
					}
				iIndex++;
				}

				if (necGestionableModified) {
					if (necGestionableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (necGestionable) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (necDiurnosModified) {
					if (necDiurnosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (necDiurnos) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (necLaborableModified) {
					if (necLaborableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (necLaborable) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (afectaComentModified) {
					if (afectaComentNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, afectaComent);
					}
				iIndex++;
				}

				if (consecuenciaModified) {
					if (consecuenciaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, consecuencia);
					}
				iIndex++;
				}

				if (duracionModified) {
					if (duracionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, duracion);
					}
				iIndex++;
				}

				if (preavisoModified) {
					if (preavisoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, preaviso);
					}
				iIndex++;
				}

				if (condicionEspModified) {
					if (condicionEspNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, condicionEsp);
					}
				iIndex++;
				}

				if (condicionPrevModified) {
					if (condicionPrevNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, condicionPrev);
					}
				iIndex++;
				}

				if (afectaGruposModified) {
					if (afectaGruposNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (afectaGrupos) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (codNaturalezaModified) {
					if (codNaturalezaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codNaturaleza);
					}
				iIndex++;
				}

				if (codTipoIntervencionModified) {
					if (codTipoIntervencionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codTipoIntervencion);
					}
				iIndex++;
				}

				if (codCaracterizacionModified) {
					if (codCaracterizacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codCaracterizacion);
					}
				iIndex++;
				}

				if (equipoPrincipalModified) {
					if (equipoPrincipalNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, equipoPrincipal);
					}
				iIndex++;
				}

				if (onsModified) {
					if (onsNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (ons) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (cargarCentralModified) {
					if (cargarCentralNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cargarCentral) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (cambioTrabajoModified) {
					if (cambioTrabajoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioTrabajo) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (cambioDatosEjecModified) {
					if (cambioDatosEjecNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioDatosEjec) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (cambioDatosOnsModified) {
					if (cambioDatosOnsNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioDatosOns) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (cambioCausaModified) {
					if (cambioCausaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioCausa) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (responsableModified) {
					if (responsableNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, responsable);
					}
				iIndex++;
				}

				if (telefonoModified) {
					if (telefonoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, telefono);
					}
				iIndex++;
				}

				if (relevanteModified) {
					if (relevanteNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (relevante) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
				iIndex++;
				}

				if (neomanteModified) {
					if (neomanteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, neomante);
					}
				iIndex++;
				}

				if (codInternoModified) {
					if (codInternoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codInterno);
					}
				iIndex++;
				}

				if (codClasificacionXmModified) {
					if (codClasificacionXmNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codClasificacionXm);
					}
				iIndex++;
				}

				if (alternativaModified) {
					if (alternativaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, alternativa);
					}
				iIndex++;
				}

				// Versions run up to 99 and wrap to 1: 0 becomes 1, 7 becomes 8, 98 becomes 99,
				// and 99 becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				// The new version goes into the last SET placeholder; the key and old version
				// follow for the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// llave primaria
				psUpdate.setLong(iIndex, idDegeCambiosDesc);
				// The current version, not the new one, is what the WHERE clause compares against.
				iIndex++;

				// OPTIMIST_LOCK actual
				psUpdate.setLong(iIndex, optimistLock);

				// Zero affected rows means the key is missing or the version no longer matches.
				// The exception leaves the bean's version and flags unchanged, so it can be
				// reloaded before retrying.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CAMBIOS_DESC");
				}

			} finally {
				// The statement is closed even when the exception above is thrown.
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// The new version is adopted only after the row is written, which keeps the bean equal
			// to the stored version for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			// Clearing the flags means a second update() call with no new edits does nothing.
			resetModifiedFlags();
		}
		// Also true when nothing was written.
		return true;
	}

	/**
	 * Elimina el registro en la base datos con base en el registro del OPTIMIST_LOCK
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex;

		try {
		// The key and version come from the bean, so a bean that was never read or inserted
		// usually holds 0 in both.
		ps = _connection.prepareStatement(SQL_DELETE);

		iIndex = 1;
		// Binds the in-memory key first, then the version, matching the statement's placeholders.
		ps.setLong(iIndex, idDegeCambiosDesc);
		iIndex++;
		ps.setLong(iIndex, optimistLock);

			// No row deleted means a missing key or a stale version. The bean is left unchanged
			// and the exception propagates.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_CAMBIOS_DESC");
			}

		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Marks all columns modified so that a later insert() writes the remaining values back
		// whole. Values, null flags and version are left as they were.
		setModifiedFlags();

		// Always true on success; failures come out as an exception.
		return true;

	}

	/**
	 * Retorna un objeto de la tabla con base en sus llaves primarias
	 */
	public static CenopeDegeCambiosDesc read(Connection _connection, long _idDegeCambiosDesc) throws SQLException {

		CenopeDegeCambiosDesc refCenopeDegeCambiosDesc;
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex;

		// A bean is created before the query and replaced by null when no row matches, so callers
		// must test the result for null.
		refCenopeDegeCambiosDesc = new CenopeDegeCambiosDesc();

		ps = _connection.prepareStatement(SQL_READ);
		iIndex = 1;

		// The key is the only parameter.
		ps.setLong(iIndex, _idDegeCambiosDesc);
		iIndex++;
		// A SQLException from the query propagates directly to the caller.
		rs = ps.executeQuery();

		// Only the first row is loaded; any further rows are ignored.
		if (rs.next()) {
			refCenopeDegeCambiosDesc.loadResultSet(rs);
		} else {
			refCenopeDegeCambiosDesc = null;
		}

		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();

		return refCenopeDegeCambiosDesc;
	}

	/**
	 * Carga el contenido del bean con base en el contenido del ResultSet
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		// Each getter is followed at once by wasNull, which reports on the most recent getter
		// call. Putting another read between them would attach the wrong null state.
		idDegeCambiosDesc = _rs.getLong("ID_DEGE_CAMBIOS_DESC");
		idDegeCambiosDescNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// getDate is called twice, and wasNull below refers to the second call on the same column.
		// The value is copied into a new Date built from its milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		// The stored version becomes the bean's version, which update and delete later match
		// against.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
		idDegeDescargoNull = _rs.wasNull();
		idIngeRelMotivoTipogr = _rs.getLong("ID_INGE_REL_MOTIVO_TIPOGR");
		idIngeRelMotivoTipogrNull = _rs.wasNull();
		// The driver's Timestamp is kept as returned, not copied; wasNull again reflects the
		// second getTimestamp call.
		if (_rs.getTimestamp("FEC_HOR_CAMBIO_TS") != null) {
			fecHorCambioTs = _rs.getTimestamp("FEC_HOR_CAMBIO_TS");
		} else {
			fecHorCambioTs = null;
		}
		fecHorCambioTsNull = _rs.wasNull();
		codRepos = _rs.getString("COD_REPOS");
		codReposNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_REPOS_TS") != null) {
			fecHorIniReposTs = _rs.getTimestamp("FEC_HOR_INI_REPOS_TS");
		} else {
			fecHorIniReposTs = null;
		}
		fecHorIniReposTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_REPOS_TS") != null) {
			fecHorFinReposTs = _rs.getTimestamp("FEC_HOR_FIN_REPOS_TS");
		} else {
			fecHorFinReposTs = null;
		}
		fecHorFinReposTsNull = _rs.wasNull();
		numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
		numMinRepEmergNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null) {
			fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		} else {
			fecHorIniTs = null;
		}
		fecHorIniTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
			fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		} else {
			fecHorFinTs = null;
		}
		fecHorFinTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_INT_TS") != null) {
			fecHorIniIntTs = _rs.getTimestamp("FEC_HOR_INI_INT_TS");
		} else {
			fecHorIniIntTs = null;
		}
		fecHorIniIntTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_INT_TS") != null) {
			fecHorFinIntTs = _rs.getTimestamp("FEC_HOR_FIN_INT_TS");
		} else {
			fecHorFinIntTs = null;
		}
		fecHorFinIntTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_REV_TS") != null) {
			fecHorIniRevTs = _rs.getTimestamp("FEC_HOR_INI_REV_TS");
		} else {
			fecHorIniRevTs = null;
		}
		fecHorIniRevTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_REV_TS") != null) {
			fecHorFinRevTs = _rs.getTimestamp("FEC_HOR_FIN_REV_TS");
		} else {
			fecHorFinRevTs = null;
		}
		fecHorFinRevTsNull = _rs.wasNull();
		desTrabajoARealizar = _rs.getString("DES_TRABAJO_A_REALIZAR");
		desTrabajoARealizarNull = _rs.wasNull();
		codUsuCambio = _rs.getString("COD_USU_CAMBIO");
		codUsuCambioNull = _rs.wasNull();
		idDegeComentario = _rs.getLong("ID_DEGE_COMENTARIO");
		idDegeComentarioNull = _rs.wasNull();
		idCausa = _rs.getLong("ID_CAUSA");
		idCausaNull = _rs.wasNull();
		codMotivacion = _rs.getString("COD_MOTIVACION");
		codMotivacionNull = _rs.wasNull();
		origen = _rs.getString("ORIGEN");
		origenNull = _rs.wasNull();
		notaEjercicio = _rs.getString("NOTA_EJERCICIO");
		notaEjercicioNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_NOTA_TS") != null) {
			fecNotaTs = _rs.getTimestamp("FEC_NOTA_TS");
		} else {
			fecNotaTs = null;
		}
		fecNotaTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_FIN_NOTA_TS") != null) {
			fecFinNotaTs = _rs.getTimestamp("FEC_FIN_NOTA_TS");
		} else {
			fecFinNotaTs = null;
		}
		fecFinNotaTsNull = _rs.wasNull();
		condicionFin = _rs.getString("CONDICION_FIN");
		condicionFinNull = _rs.wasNull();
		// getBoolean maps the stored 1 and 0 to true and false. A NULL gives false and sets the
		// null flag.
		necGestionable = _rs.getBoolean("NEC_GESTIONABLE");
		necGestionableNull = _rs.wasNull();
		necDiurnos = _rs.getBoolean("NEC_DIURNOS");
		necDiurnosNull = _rs.wasNull();
		necLaborable = _rs.getBoolean("NEC_LABORABLE");
		necLaborableNull = _rs.wasNull();
		afectaComent = _rs.getString("AFECTA_COMENT");
		afectaComentNull = _rs.wasNull();
		consecuencia = _rs.getString("CONSECUENCIA");
		consecuenciaNull = _rs.wasNull();
		duracion = _rs.getString("DURACION");
		duracionNull = _rs.wasNull();
		preaviso = _rs.getString("PREAVISO");
		preavisoNull = _rs.wasNull();
		condicionEsp = _rs.getString("CONDICION_ESP");
		condicionEspNull = _rs.wasNull();
		condicionPrev = _rs.getString("CONDICION_PREV");
		condicionPrevNull = _rs.wasNull();
		afectaGrupos = _rs.getBoolean("AFECTA_GRUPOS");
		afectaGruposNull = _rs.wasNull();
		codNaturaleza = _rs.getString("COD_NATURALEZA");
		codNaturalezaNull = _rs.wasNull();
		codTipoIntervencion = _rs.getString("COD_TIPO_INTERVENCION");
		codTipoIntervencionNull = _rs.wasNull();
		codCaracterizacion = _rs.getString("COD_CARACTERIZACION");
		codCaracterizacionNull = _rs.wasNull();
		equipoPrincipal = _rs.getLong("EQUIPO_PRINCIPAL");
		equipoPrincipalNull = _rs.wasNull();
		ons = _rs.getBoolean("ONS");
		onsNull = _rs.wasNull();
		cargarCentral = _rs.getBoolean("CARGAR_CENTRAL");
		cargarCentralNull = _rs.wasNull();
		cambioTrabajo = _rs.getBoolean("CAMBIO_TRABAJO");
		cambioTrabajoNull = _rs.wasNull();
		cambioDatosEjec = _rs.getBoolean("CAMBIO_DATOS_EJEC");
		cambioDatosEjecNull = _rs.wasNull();
		cambioDatosOns = _rs.getBoolean("CAMBIO_DATOS_ONS");
		cambioDatosOnsNull = _rs.wasNull();
		cambioCausa = _rs.getBoolean("CAMBIO_CAUSA");
		cambioCausaNull = _rs.wasNull();
		responsable = _rs.getString("RESPONSABLE");
		responsableNull = _rs.wasNull();
		telefono = _rs.getString("TELEFONO");
		telefonoNull = _rs.wasNull();
		relevante = _rs.getBoolean("RELEVANTE");
		relevanteNull = _rs.wasNull();
		neomante = _rs.getString("NEOMANTE");
		neomanteNull = _rs.wasNull();
		codInterno = _rs.getString("COD_INTERNO");
		codInternoNull = _rs.wasNull();
		codClasificacionXm = _rs.getString("COD_CLASIFICACION_XM");
		codClasificacionXmNull = _rs.wasNull();
		alternativa = _rs.getLong("ALTERNATIVA");
		alternativaNull = _rs.wasNull();

		// Clearing the flags last leaves a freshly loaded bean clean, so an immediate update()
		// writes nothing.
		resetModifiedFlags();
	}

	/**
	 * Retorna un vector con los beans que cumplen con el criterio especificado
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The where and sort texts are inserted verbatim, so they must be SQL fragments valid for
		// this table. A null or blank text skips its clause.
		String query = "SELECT * FROM CENOPE_DEGE_CAMBIOS_DESC ";

		if (_where != null && _where.trim().length() > 0) {
			// With where ID_CAUSA=5 and sort FEC_HOR_INI_TS, the query becomes SELECT * FROM
			// CENOPE_DEGE_CAMBIOS_DESC WHERE ID_CAUSA=5 followed by ORDER BY FEC_HOR_INI_TS.
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		// A plain Statement is used because the query text is assembled rather than parameterized.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// An untyped Vector of beans, empty when nothing matches.
		Vector myCenopeDegeCambiosDesces = new Vector();

		// Every matching row is loaded up front, so the whole result is held in memory at once;
		// searchIterator reads rows on demand instead.
		while (ls_rs.next()) {
			CenopeDegeCambiosDesc myCenopeDegeCambiosDesc = new CenopeDegeCambiosDesc();
			myCenopeDegeCambiosDesc.loadResultSet(ls_rs);
			myCenopeDegeCambiosDesces.addElement(myCenopeDegeCambiosDesc);
		}

		// The result set and statement are closed once all rows are loaded.
		ls_rs.close();
		myStatement.close();

		return myCenopeDegeCambiosDesces;
	}

	/**
	 * Retorna un iterator con los beans que cumplen con el criterio
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the same query as search.
		String query = "SELECT * FROM CENOPE_DEGE_CAMBIOS_DESC ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		// The statement stays open after this method returns. Only the iterator's close() releases
		// it, so the caller must call it.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator reads the first row at construction, so an empty result gives hasNext false
		// right away.
		ISQLIterator itCenopeDegeCambiosDesces = new SQLIterator(ls_rs);
		return itCenopeDegeCambiosDesces;
	}

	/**
	 * Retorna la cantidad de registros que cumplen con el criterio especificado
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// The where text is inserted verbatim, as in search.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_CAMBIOS_DESC ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so next() is called without a check; a match of
		// nothing returns 0.
		ls_rs.next();
		// The value is read by its alias, RECORD_COUNT.
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Retorna la sumatoria de los valores para una columna especificada en la sentencia
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is concatenated into the SQL; since this method is private, only the
		// literal names passed by the sum methods reach it.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_CAMBIOS_DESC ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM over no rows, or over only nulls, is SQL NULL, which getDouble returns as 0.0. An
		// empty match and a true zero therefore look the same.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Retorna el resultado de la función de agregado indicada para el campo y condición especificados
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// The function and column names are concatenated into the SQL. maxByCriteria and
		// minByCriteria pass the caller's column name straight through.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_CAMBIOS_DESC ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		// With no row, null is returned. An aggregate over no rows yields a row holding NULL,
		// which getObject also returns as null.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				// Numeric results become Double; a BigDecimal of 12.50 comes back as 12.5.
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else
			if (obj_result instanceof java.sql.Timestamp) {
				// A Timestamp becomes a java.sql.Date built from the same milliseconds, so the
				// time part stays in the value.
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		// Other types, such as strings, are returned as the driver gave them.
		return obj_result;
	}

	/**
	 * Retorna el valor máximo de los registros, para el campo y condición especificados
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// MAX over the named column; the result types follow functionByCriteria.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Retorna el valor minímo de los registros, para el campo y condición especificados
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// MIN over the named column; the result is null when nothing matches.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {
	
		// Asks the default sequence generator for the next value of CENOPE_SEQ_DEGE_CAMBIOS_DESC,
		// passing this class's name. The value becomes the key through the setter, which marks it
		// modified so insert() writes it.
		setIdDegeCambiosDesc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_CAMBIOS_DESC", this.getClass().getName(), _connection));
	}

	public void newId() throws SQLException {

		// Borrows a pooled connection only for the sequence call; the finally block returns it
		// even if the generator throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null) {
			refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Wraps an open ResultSet and turns each row into a bean on demand, reading one row ahead.
	 */
	protected static class SQLIterator implements ISQLIterator {

	    /**
	     * The cursor shared by hasNext, next and close.
	     */
	    ResultSet rs;
	    /**
	     * Whether a row is waiting, set by the look-ahead call to rs.next().
	     */
	    boolean ne;

	    public SQLIterator(ResultSet _rs) throws SQLException {
	    	rs = _rs;
	    	// Moves to the first row immediately, so the constructor itself can throw
	    	// SQLException.
	    	ne = rs.next();
	    }

	    public boolean hasNext() throws SQLException {
	    	// Reports the look-ahead result without touching the cursor.
	    	return ne;
	    }

	    public Object next() throws SQLException {
	    	// The bean is loaded from the current row before advancing, because loadResultSet
	    	// reads whichever row the cursor is on.
	    	if (hasNext()) {
	    		CenopeDegeCambiosDesc	myCenopeDegeCambiosDesc = new CenopeDegeCambiosDesc();
	    		myCenopeDegeCambiosDesc.loadResultSet(rs);
	    		// Reading ahead here lets hasNext answer without another query call.
	    		ne = rs.next();
	    		return myCenopeDegeCambiosDesc;
	    	} else {
	    		// Past the end, it throws the same NoSuchElementException that java.util.Iterator
	    		// uses.
	    		throw new NoSuchElementException();
	    	}
	    }

	    public void close() throws SQLException {
	        // The statement is fetched before the result set closes, since a closed ResultSet
	        // cannot hand it back. Closing both releases what searchIterator opened.
	        Statement st = rs.getStatement();
	        rs.close();
	        st.close();
	    }

     }

}
