/*
 * Maps rows of the CENOPE_VERTI_VERTIDOS_H table to a bean and issues that table's SQL over a JDBC
 * Connection the caller supplies. Each column is kept as a value plus a null flag and a modified
 * flag. Setters mark a column modified. Loading from a result set, a successful insert or
 * insertAll, and a successful update clear those marks, while delete sets them all. insert and
 * update build their SQL from the modified columns only and bind parameters in one fixed column
 * order, so the code that builds the text and the code that binds values must stay in step.
 * OPTIMIST_LOCK serves as a version counter: inserts write 1, and update and delete match the
 * value held in memory, throwing GcgcCorruptedRegisterException when no row matches. Static
 * helpers read, search, count and aggregate rows using WHERE and ORDER BY fragments from the
 * caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
*<p>Title: CenopeVertiVertidosH</p>
*<p>Description: JavaBean representing table CENOPE_VERTI_VERTIDOS_H</p>
* Tabla de historicos para los vertidos
*/
public class CenopeVertiVertidosH {

	/**
	 * Fixed statement for insertAll that names every column, with OPTIMIST_LOCK last. insertAll
	 * binds its values by position in exactly this order, so a column added here needs a matching
	 * bind at the same position there.
	 */
	private	static	final	String	SQL_INSERT_ALL = "INSERT INTO CENOPE_VERTI_VERTIDOS_H(ID_VERTI_H,CREATE_PROGRAM,CREATE_USER,CREATE_DATE_TS,ID_VERTIDO,COD_VERTIDO,COD_ELEMENTO_AFECTADO,COD_NODO_CENTRAL,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_CAUSA,COD_UNIDAD,COD_ESTADO,COD_FUNCION,ID_DERIVACION,COD_ELE_PARTE_CENTRAL,ID_CAUSA,ENERGIA_PERDIDA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the key and the lock value. A row whose lock another update has already
	 * advanced is therefore not deleted, and delete turns the zero row count into an exception.
	 */
	private	static	final	String	SQL_DELETE = "DELETE FROM CENOPE_VERTI_VERTIDOS_H WHERE ID_VERTI_H=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read with the key as its only parameter. loadResultSet fetches columns by name, so
	 * the order of columns in SELECT * does not matter.
	 */
	private	static	final	String	SQL_READ = "SELECT * FROM CENOPE_VERTI_VERTIDOS_H WHERE ID_VERTI_H=?";
	/**
	 * Each column is held as a value, a Null flag that starts true and a Modified flag that starts
	 * false. For primitive columns like this one, the Null flag is the only way to tell SQL NULL
	 * from 0, and insert and update bind setNull whenever it is true.
	 */
	private		long	idVertiH;
	private		boolean idVertiHNull = true;
	private		boolean idVertiHModified = false;
	private		String	createProgram;
	private		boolean createProgramNull = true;
	private		boolean createProgramModified = false;
	private		String	createUser;
	private		boolean createUserNull = true;
	private		boolean createUserModified = false;
	private		Timestamp	createDateTs;
	private		boolean createDateTsNull = true;
	private		boolean createDateTsModified = false;
	/**
	 * Version value read from and written to OPTIMIST_LOCK. update binds it in the WHERE clause
	 * and then replaces it with the next value, delete matches it, and both inserts force it to 1.
	 * Its Modified flag is never consulted when SQL is built.
	 */
	private		long	optimistLock;
	private		boolean optimistLockNull = true;
	private		boolean optimistLockModified = false;
	private		long	idVertido;
	private		boolean idVertidoNull = true;
	private		boolean idVertidoModified = false;
	private		String	codVertido;
	private		boolean codVertidoNull = true;
	private		boolean codVertidoModified = false;
	private		String	codElementoAfectado;
	private		boolean codElementoAfectadoNull = true;
	private		boolean codElementoAfectadoModified = false;
	private		String	codNodoCentral;
	private		boolean codNodoCentralNull = true;
	private		boolean codNodoCentralModified = false;
	private		Timestamp	fecHorIniTs;
	private		boolean fecHorIniTsNull = true;
	private		boolean fecHorIniTsModified = false;
	private		Timestamp	fecHorFinTs;
	private		boolean fecHorFinTsNull = true;
	private		boolean fecHorFinTsModified = false;
	private		String	codCausa;
	private		boolean codCausaNull = true;
	private		boolean codCausaModified = false;
	private		String	codUnidad;
	private		boolean codUnidadNull = true;
	private		boolean codUnidadModified = false;
	private		String	codEstado;
	private		boolean codEstadoNull = true;
	private		boolean codEstadoModified = false;
	private		String	codFuncion;
	private		boolean codFuncionNull = true;
	private		boolean codFuncionModified = false;
	private		String	idDerivacion;
	private		boolean idDerivacionNull = true;
	private		boolean idDerivacionModified = false;
	private		String	codEleParteCentral;
	private		boolean codEleParteCentralNull = true;
	private		boolean codEleParteCentralModified = false;
	private		String	idCausa;
	private		boolean idCausaNull = true;
	private		boolean idCausaModified = false;
	/**
	 * A NULL read from the database leaves 0.0 here, the value getDouble returns, with
	 * energiaPerdidaNull set to true. Callers need isNullEnergiaPerdida to tell a stored zero from
	 * a NULL.
	 */
	private		double	energiaPerdida;
	private		boolean energiaPerdidaNull = true;
	private		boolean energiaPerdidaModified = false;

 	/**
 	 * Gets ID_VERTI_H
 	 */
  	public		long		getIdVertiH() {
    						// Returns 0 while the column is null, so check isNullIdVertiH to tell
    						// the two apart.
    						return idVertiH;
  	}

 	/**
 	 * Set ID_VERTI_H
 	 */
  	public		void		setIdVertiH(long _idVertiH) {
    						// Any long, including 0, marks the column non-null and pending for the
    						// next insert or update.
    						idVertiH = _idVertiH;
    						idVertiHModified = true;
    						idVertiHNull = false;
  	}

 	/**
 	 * Set Null to ID_VERTI_H
 	 */
  	public		void		setNullIdVertiH() {
    						// Zeroing the value keeps stale data out of getIdVertiH. The Modified
    						// flag makes insert and update bind an explicit SQL NULL for this
    						// column.
    						idVertiH = 0L;
    						idVertiHModified = true;
    						idVertiHNull = true;
  	}

 	/**
 	 * Sum ID_VERTI_H
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @return ID_VERTI_H's sum
 	 */
  	public static	double		sumIdVertiH(Connection _connection, String _where) throws SQLException {
    						// Delegates to sumByCriteria with a fixed column name. Only the
    						// numeric columns ID_VERTI_H, OPTIMIST_LOCK, ID_VERTIDO and
    						// ENERGIA_PERDIDA have such helpers.
    						return sumByCriteria(_connection, _where, "ID_VERTI_H");
  	}

 	/**
 	 * Check if ID_VERTI_H is null
 	 */
  	public 		boolean		isNullIdVertiH() {
    						return idVertiHNull;
  	}

 	/**
 	 * Gets CREATE_PROGRAM
 	 */
  	public		String		getCreateProgram() {
    						// Both a Java null and the literal text "null" come back as an empty
    						// string. An empty result therefore does not prove the column is NULL;
    						// use isNullCreateProgram for that.
    						if (createProgram == null)
      							return "";
    						if (createProgram.equals("null"))
      							return "";
    						else
      							return createProgram;
  	}

 	/**
 	 * Set CREATE_PROGRAM
 	 */
  	public		void		setCreateProgram(String _createProgram) {
    						// The null flag follows the argument, so passing null has the same
    						// effect as setNullCreateProgram. An empty string is stored as a
    						// non-null value.
    						createProgram = _createProgram;
    						createProgramModified = true;
    						createProgramNull = (createProgram == null);
  	}

 	/**
 	 * Set Null to CREATE_PROGRAM
 	 */
  	public		void		setNullCreateProgram() {
    						createProgram = null;
    						createProgramModified = true;
    						createProgramNull = true;
  	}

 	/**
 	 * Check if CREATE_PROGRAM is null
 	 */
  	public 		boolean		isNullCreateProgram() {
    						return createProgramNull;
  	}

 	/**
 	 * Gets CREATE_USER
 	 */
  	public		String		getCreateUser() {
    						// A stored value equal to the text "null" is treated here like a
    						// missing one, though isNullCreateUser still reports false for it.
    						if (createUser == null)
      							return "";
    						if (createUser.equals("null"))
      							return "";
    						else
      							return createUser;
  	}

 	/**
 	 * Set CREATE_USER
 	 */
  	public		void		setCreateUser(String _createUser) {
    						// Unlike the long and double setters, which always mark the column
    						// non-null, setCreateUser(null) also raises the null flag.
    						createUser = _createUser;
    						createUserModified = true;
    						createUserNull = (createUser == null);
  	}

 	/**
 	 * Set Null to CREATE_USER
 	 */
  	public		void		setNullCreateUser() {
    						createUser = null;
    						createUserModified = true;
    						createUserNull = true;
  	}

 	/**
 	 * Check if CREATE_USER is null
 	 */
  	public 		boolean		isNullCreateUser() {
    						return createUserNull;
  	}

 	/**
 	 * Gets CREATE_DATE_TS
 	 */
  	public		Timestamp		getCreateDateTs() {
    						// Returns the stored Timestamp instance itself. Changing it from
    						// outside alters what insert or update will bind, without touching the
    						// Modified flag.
    						return createDateTs;
  	}

 	/**
 	 * Set CREATE_DATE_TS
 	 */
  	public		void		setCreateDateTs(Timestamp _createDateTs) {
    						// Keeps the caller's instance by reference. Null is accepted and flags
    						// the column as NULL.
    						createDateTs = _createDateTs;
    						createDateTsModified = true;
    						createDateTsNull = (createDateTs == null);
  	}

 	/**
 	 * Set Null to CREATE_DATE_TS
 	 */
  	public		void		setNullCreateDateTs() {
    						createDateTs = null;
    						createDateTsModified = true;
    						createDateTsNull = true;
  	}

 	/**
 	 * Check if CREATE_DATE_TS is null
 	 */
  	public 		boolean		isNullCreateDateTs() {
    						return createDateTsNull;
  	}

 	/**
 	 * Gets OPTIMIST_LOCK
 	 */
  	public		long		getOptimistLock() {
    						// Holds 1 right after insert or insertAll and the advanced value after
    						// update. A bean that was never loaded or written holds 0.
    						return optimistLock;
  	}

 	/**
 	 * Set OPTIMIST_LOCK
 	 */
  	public		void		setOptimistLock(long _optimistLock) {
    						// Set automatically by insert, insertAll and update. A value set here
    						// by hand is used by update and delete only to match the row, and is
    						// never written as given.
    						optimistLock = _optimistLock;
    						optimistLockModified = true;
    						optimistLockNull = false;
  	}

 	/**
 	 * Set Null to OPTIMIST_LOCK
 	 */
  	public		void		setNullOptimistLock() {
    						// Afterwards update and delete bind 0 as the expected lock, since they
    						// read this field and ignore the null flag.
    						optimistLock = 0L;
    						optimistLockModified = true;
    						optimistLockNull = true;
  	}

 	/**
 	 * Sum OPTIMIST_LOCK
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @return OPTIMIST_LOCK's sum
 	 */
  	public static	double		sumOptimistLock(Connection _connection, String _where) throws SQLException {
    						return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  	}

 	/**
 	 * Check if OPTIMIST_LOCK is null
 	 */
  	public 		boolean		isNullOptimistLock() {
    						return optimistLockNull;
  	}

 	/**
 	 * Gets ID_VERTIDO
 	 */
  	public		long		getIdVertido() {
    						return idVertido;
  	}

 	/**
 	 * Set ID_VERTIDO
 	 */
  	public		void		setIdVertido(long _idVertido) {
    						// The value is bound with setLong as NUMERIC. The null flag, not the
    						// value, decides whether SQL NULL is sent.
    						idVertido = _idVertido;
    						idVertidoModified = true;
    						idVertidoNull = false;
  	}

 	/**
 	 * Set Null to ID_VERTIDO
 	 */
  	public		void		setNullIdVertido() {
    						idVertido = 0L;
    						idVertidoModified = true;
    						idVertidoNull = true;
  	}

 	/**
 	 * Sum ID_VERTIDO
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @return ID_VERTIDO's sum
 	 */
  	public static	double		sumIdVertido(Connection _connection, String _where) throws SQLException {
    						return sumByCriteria(_connection, _where, "ID_VERTIDO");
  	}

 	/**
 	 * Check if ID_VERTIDO is null
 	 */
  	public 		boolean		isNullIdVertido() {
    						return idVertidoNull;
  	}

 	/**
 	 * Gets COD_VERTIDO
 	 */
  	public		String		getCodVertido() {
    						// Same empty-string rule as the other String getters. copy() reads
    						// through this getter, so the rule carries into copies.
    						if (codVertido == null)
      							return "";
    						if (codVertido.equals("null"))
      							return "";
    						else
      							return codVertido;
  	}

 	/**
 	 * Set COD_VERTIDO
 	 */
  	public		void		setCodVertido(String _codVertido) {
    						// The value is stored as given, without trimming or length checks, and
    						// bound as VARCHAR on write.
    						codVertido = _codVertido;
    						codVertidoModified = true;
    						codVertidoNull = (codVertido == null);
  	}

 	/**
 	 * Set Null to COD_VERTIDO
 	 */
  	public		void		setNullCodVertido() {
    						codVertido = null;
    						codVertidoModified = true;
    						codVertidoNull = true;
  	}

 	/**
 	 * Check if COD_VERTIDO is null
 	 */
  	public 		boolean		isNullCodVertido() {
    						return codVertidoNull;
  	}

 	/**
 	 * Gets COD_ELEMENTO_AFECTADO
 	 */
  	public		String		getCodElementoAfectado() {
    						if (codElementoAfectado == null)
      							return "";
    						if (codElementoAfectado.equals("null"))
      							return "";
    						else
      							return codElementoAfectado;
  	}

 	/**
 	 * Set COD_ELEMENTO_AFECTADO
 	 */
  	public		void		setCodElementoAfectado(String _codElementoAfectado) {
    						// Stored by reference like the other String columns. Passing null here
    						// flags the column for an explicit NULL on the next write.
    						codElementoAfectado = _codElementoAfectado;
    						codElementoAfectadoModified = true;
    						codElementoAfectadoNull = (codElementoAfectado == null);
  	}

 	/**
 	 * Set Null to COD_ELEMENTO_AFECTADO
 	 */
  	public		void		setNullCodElementoAfectado() {
    						codElementoAfectado = null;
    						codElementoAfectadoModified = true;
    						codElementoAfectadoNull = true;
  	}

 	/**
 	 * Check if COD_ELEMENTO_AFECTADO is null
 	 */
  	public 		boolean		isNullCodElementoAfectado() {
    						return codElementoAfectadoNull;
  	}

 	/**
 	 * Gets COD_NODO_CENTRAL
 	 */
  	public		String		getCodNodoCentral() {
    						if (codNodoCentral == null)
      							return "";
    						if (codNodoCentral.equals("null"))
      							return "";
    						else
      							return codNodoCentral;
  	}

 	/**
 	 * Set COD_NODO_CENTRAL
 	 */
  	public		void		setCodNodoCentral(String _codNodoCentral) {
    						codNodoCentral = _codNodoCentral;
    						codNodoCentralModified = true;
    						codNodoCentralNull = (codNodoCentral == null);
  	}

 	/**
 	 * Set Null to COD_NODO_CENTRAL
 	 */
  	public		void		setNullCodNodoCentral() {
    						codNodoCentral = null;
    						codNodoCentralModified = true;
    						codNodoCentralNull = true;
  	}

 	/**
 	 * Check if COD_NODO_CENTRAL is null
 	 */
  	public 		boolean		isNullCodNodoCentral() {
    						return codNodoCentralNull;
  	}

 	/**
 	 * Gets FEC_HOR_INI_TS
 	 */
  	public		Timestamp		getFecHorIniTs() {
    						// Returned as stored, with no empty-value substitution as in the
    						// String getters, so this may be null.
    						return fecHorIniTs;
  	}

 	/**
 	 * Set FEC_HOR_INI_TS
 	 */
  	public		void		setFecHorIniTs(Timestamp _fecHorIniTs) {
    						fecHorIniTs = _fecHorIniTs;
    						fecHorIniTsModified = true;
    						fecHorIniTsNull = (fecHorIniTs == null);
  	}

 	/**
 	 * Set Null to FEC_HOR_INI_TS
 	 */
  	public		void		setNullFecHorIniTs() {
    						fecHorIniTs = null;
    						fecHorIniTsModified = true;
    						fecHorIniTsNull = true;
  	}

 	/**
 	 * Check if FEC_HOR_INI_TS is null
 	 */
  	public 		boolean		isNullFecHorIniTs() {
    						return fecHorIniTsNull;
  	}

 	/**
 	 * Gets FEC_HOR_FIN_TS
 	 */
  	public		Timestamp		getFecHorFinTs() {
    						// Null when the column is unset or was loaded as SQL NULL, so callers
    						// must check before calling getTime.
    						return fecHorFinTs;
  	}

 	/**
 	 * Set FEC_HOR_FIN_TS
 	 */
  	public		void		setFecHorFinTs(Timestamp _fecHorFinTs) {
    						// Accepted independently of FEC_HOR_INI_TS; this class enforces no
    						// ordering between the two timestamps.
    						fecHorFinTs = _fecHorFinTs;
    						fecHorFinTsModified = true;
    						fecHorFinTsNull = (fecHorFinTs == null);
  	}

 	/**
 	 * Set Null to FEC_HOR_FIN_TS
 	 */
  	public		void		setNullFecHorFinTs() {
    						fecHorFinTs = null;
    						fecHorFinTsModified = true;
    						fecHorFinTsNull = true;
  	}

 	/**
 	 * Check if FEC_HOR_FIN_TS is null
 	 */
  	public 		boolean		isNullFecHorFinTs() {
    						return fecHorFinTsNull;
  	}

 	/**
 	 * Gets COD_CAUSA
 	 */
  	public		String		getCodCausa() {
    						if (codCausa == null)
      							return "";
    						if (codCausa.equals("null"))
      							return "";
    						else
      							return codCausa;
  	}

 	/**
 	 * Set COD_CAUSA
 	 */
  	public		void		setCodCausa(String _codCausa) {
    						// Stored as given and bound with setString. Nothing in this class
    						// relates it to ID_CAUSA.
    						codCausa = _codCausa;
    						codCausaModified = true;
    						codCausaNull = (codCausa == null);
  	}

 	/**
 	 * Set Null to COD_CAUSA
 	 */
  	public		void		setNullCodCausa() {
    						codCausa = null;
    						codCausaModified = true;
    						codCausaNull = true;
  	}

 	/**
 	 * Check if COD_CAUSA is null
 	 */
  	public 		boolean		isNullCodCausa() {
    						return codCausaNull;
  	}

 	/**
 	 * Gets COD_UNIDAD
 	 */
  	public		String		getCodUnidad() {
    						if (codUnidad == null)
      							return "";
    						if (codUnidad.equals("null"))
      							return "";
    						else
      							return codUnidad;
  	}

 	/**
 	 * Set COD_UNIDAD
 	 */
  	public		void		setCodUnidad(String _codUnidad) {
    						// Like the other String setters, this marks the column modified even
    						// when the new value equals the old one, so update still writes it.
    						codUnidad = _codUnidad;
    						codUnidadModified = true;
    						codUnidadNull = (codUnidad == null);
  	}

 	/**
 	 * Set Null to COD_UNIDAD
 	 */
  	public		void		setNullCodUnidad() {
    						codUnidad = null;
    						codUnidadModified = true;
    						codUnidadNull = true;
  	}

 	/**
 	 * Check if COD_UNIDAD is null
 	 */
  	public 		boolean		isNullCodUnidad() {
    						return codUnidadNull;
  	}

 	/**
 	 * Gets COD_ESTADO
 	 */
  	public		String		getCodEstado() {
    						if (codEstado == null)
      							return "";
    						if (codEstado.equals("null"))
      							return "";
    						else
      							return codEstado;
  	}

 	/**
 	 * Set COD_ESTADO
 	 */
  	public		void		setCodEstado(String _codEstado) {
    						// Any change here alone is enough to make update issue a statement and
    						// advance the lock.
    						codEstado = _codEstado;
    						codEstadoModified = true;
    						codEstadoNull = (codEstado == null);
  	}

 	/**
 	 * Set Null to COD_ESTADO
 	 */
  	public		void		setNullCodEstado() {
    						codEstado = null;
    						codEstadoModified = true;
    						codEstadoNull = true;
  	}

 	/**
 	 * Check if COD_ESTADO is null
 	 */
  	public 		boolean		isNullCodEstado() {
    						return codEstadoNull;
  	}

 	/**
 	 * Gets COD_FUNCION
 	 */
  	public		String		getCodFuncion() {
    						if (codFuncion == null)
      							return "";
    						if (codFuncion.equals("null"))
      							return "";
    						else
      							return codFuncion;
  	}

 	/**
 	 * Set COD_FUNCION
 	 */
  	public		void		setCodFuncion(String _codFuncion) {
    						codFuncion = _codFuncion;
    						codFuncionModified = true;
    						codFuncionNull = (codFuncion == null);
  	}

 	/**
 	 * Set Null to COD_FUNCION
 	 */
  	public		void		setNullCodFuncion() {
    						codFuncion = null;
    						codFuncionModified = true;
    						codFuncionNull = true;
  	}

 	/**
 	 * Check if COD_FUNCION is null
 	 */
  	public 		boolean		isNullCodFuncion() {
    						return codFuncionNull;
  	}

 	/**
 	 * Gets ID_DERIVACION
 	 */
  	public		String		getIdDerivacion() {
    						// ID_DERIVACION is held as a String, unlike the long ID_VERTIDO. It is
    						// bound with setString and has no sum helper.
    						if (idDerivacion == null)
      							return "";
    						if (idDerivacion.equals("null"))
      							return "";
    						else
      							return idDerivacion;
  	}

 	/**
 	 * Set ID_DERIVACION
 	 */
  	public		void		setIdDerivacion(String _idDerivacion) {
    						idDerivacion = _idDerivacion;
    						idDerivacionModified = true;
    						idDerivacionNull = (idDerivacion == null);
  	}

 	/**
 	 * Set Null to ID_DERIVACION
 	 */
  	public		void		setNullIdDerivacion() {
    						idDerivacion = null;
    						idDerivacionModified = true;
    						idDerivacionNull = true;
  	}

 	/**
 	 * Check if ID_DERIVACION is null
 	 */
  	public 		boolean		isNullIdDerivacion() {
    						return idDerivacionNull;
  	}

 	/**
 	 * Gets COD_ELE_PARTE_CENTRAL
 	 */
  	public		String		getCodEleParteCentral() {
    						if (codEleParteCentral == null)
      							return "";
    						if (codEleParteCentral.equals("null"))
      							return "";
    						else
      							return codEleParteCentral;
  	}

 	/**
 	 * Set COD_ELE_PARTE_CENTRAL
 	 */
  	public		void		setCodEleParteCentral(String _codEleParteCentral) {
    						// Sets the modified mark, so insert includes this column and update
    						// adds it to the SET list.
    						codEleParteCentral = _codEleParteCentral;
    						codEleParteCentralModified = true;
    						codEleParteCentralNull = (codEleParteCentral == null);
  	}

 	/**
 	 * Set Null to COD_ELE_PARTE_CENTRAL
 	 */
  	public		void		setNullCodEleParteCentral() {
    						codEleParteCentral = null;
    						codEleParteCentralModified = true;
    						codEleParteCentralNull = true;
  	}

 	/**
 	 * Check if COD_ELE_PARTE_CENTRAL is null
 	 */
  	public 		boolean		isNullCodEleParteCentral() {
    						return codEleParteCentralNull;
  	}

 	/**
 	 * Gets ID_CAUSA
 	 */
  	public		String		getIdCausa() {
    						// Kept as text and bound as VARCHAR in insert, insertAll and update
    						// alike.
    						if (idCausa == null)
      							return "";
    						if (idCausa.equals("null"))
      							return "";
    						else
      							return idCausa;
  	}

 	/**
 	 * Set ID_CAUSA
 	 */
  	public		void		setIdCausa(String _idCausa) {
    						idCausa = _idCausa;
    						idCausaModified = true;
    						idCausaNull = (idCausa == null);
  	}

 	/**
 	 * Set Null to ID_CAUSA
 	 */
  	public		void		setNullIdCausa() {
    						idCausa = null;
    						idCausaModified = true;
    						idCausaNull = true;
  	}

 	/**
 	 * Check if ID_CAUSA is null
 	 */
  	public 		boolean		isNullIdCausa() {
    						return idCausaNull;
  	}

 	/**
 	 * Gets ENERGIA_PERDIDA
 	 */
  	public		double		getEnergiaPerdida() {
    						// Returns 0.0 when the column is null; see isNullEnergiaPerdida.
    						return energiaPerdida;
  	}

 	/**
 	 * Set ENERGIA_PERDIDA
 	 */
  	public		void		setEnergiaPerdida(double _energiaPerdida) {
    						// NaN and infinities are kept as given. Only setNullEnergiaPerdida
    						// marks the column NULL.
    						energiaPerdida = _energiaPerdida;
    						energiaPerdidaModified = true;
    						energiaPerdidaNull = false;
  	}

 	/**
 	 * Set Null to ENERGIA_PERDIDA
 	 */
  	public		void		setNullEnergiaPerdida() {
    						energiaPerdida = 0.0;
    						energiaPerdidaModified = true;
    						energiaPerdidaNull = true;
  	}

 	/**
 	 * Sum ENERGIA_PERDIDA
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @return ENERGIA_PERDIDA's sum
 	 */
  	public static	double		sumEnergiaPerdida(Connection _connection, String _where) throws SQLException {
    						// SUM skips NULL values in SQL. A match with no non-null values comes
    						// back as 0.0 through getDouble in sumByCriteria.
    						return sumByCriteria(_connection, _where, "ENERGIA_PERDIDA");
  	}

 	/**
 	 * Check if ENERGIA_PERDIDA is null
 	 */
  	public 		boolean		isNullEnergiaPerdida() {
    						return energiaPerdidaNull;
  	}

  	/**
  	 * Builds a new bean through the public setters, so every Modified flag on the copy ends up
  	 * true and a later insert or update on it writes all columns. String values pass through the
  	 * getters, so a non-null value equal to the text "null" becomes "" in the copy. Timestamp
  	 * instances are shared, not duplicated.
  	 */
  	public		CenopeVertiVertidosH		copy() {
    						CenopeVertiVertidosH newObj = new CenopeVertiVertidosH();
    						if (idVertiHNull)
      							newObj.setNullIdVertiH();
    						else
      							newObj.setIdVertiH(getIdVertiH());
    						// Checks the null flag directly rather than the value, because the
    						// String getters never return null.
    						if (createProgramNull)
      							newObj.setNullCreateProgram();
    						else
      							newObj.setCreateProgram(getCreateProgram());
    						if (createUserNull)
      							newObj.setNullCreateUser();
    						else
      							newObj.setCreateUser(getCreateUser());
    						if (createDateTsNull)
      							newObj.setNullCreateDateTs();
    						else
      							newObj.setCreateDateTs(getCreateDateTs());
    						// The lock value is carried over, so update on the copy matches the
    						// same row version as the original.
    						if (optimistLockNull)
      							newObj.setNullOptimistLock();
    						else
      							newObj.setOptimistLock(getOptimistLock());
    						if (idVertidoNull)
      							newObj.setNullIdVertido();
    						else
      							newObj.setIdVertido(getIdVertido());
    						if (codVertidoNull)
      							newObj.setNullCodVertido();
    						else
      							newObj.setCodVertido(getCodVertido());
    						if (codElementoAfectadoNull)
      							newObj.setNullCodElementoAfectado();
    						else
      							newObj.setCodElementoAfectado(getCodElementoAfectado());
    						if (codNodoCentralNull)
      							newObj.setNullCodNodoCentral();
    						else
      							newObj.setCodNodoCentral(getCodNodoCentral());
    						if (fecHorIniTsNull)
      							newObj.setNullFecHorIniTs();
    						else
      							newObj.setFecHorIniTs(getFecHorIniTs());
    						if (fecHorFinTsNull)
      							newObj.setNullFecHorFinTs();
    						else
      							newObj.setFecHorFinTs(getFecHorFinTs());
    						if (codCausaNull)
      							newObj.setNullCodCausa();
    						else
      							newObj.setCodCausa(getCodCausa());
    						if (codUnidadNull)
      							newObj.setNullCodUnidad();
    						else
      							newObj.setCodUnidad(getCodUnidad());
    						if (codEstadoNull)
      							newObj.setNullCodEstado();
    						else
      							newObj.setCodEstado(getCodEstado());
    						if (codFuncionNull)
      							newObj.setNullCodFuncion();
    						else
      							newObj.setCodFuncion(getCodFuncion());
    						if (idDerivacionNull)
      							newObj.setNullIdDerivacion();
    						else
      							newObj.setIdDerivacion(getIdDerivacion());
    						if (codEleParteCentralNull)
      							newObj.setNullCodEleParteCentral();
    						else
      							newObj.setCodEleParteCentral(getCodEleParteCentral());
    						if (idCausaNull)
      							newObj.setNullIdCausa();
    						else
      							newObj.setIdCausa(getIdCausa());
    						// A null source keeps the copy's value at 0.0 through
    						// setNullEnergiaPerdida, rather than copying a value.
    						if (energiaPerdidaNull)
      							newObj.setNullEnergiaPerdida();
    						else
      							newObj.setEnergiaPerdida(getEnergiaPerdida());
    						return newObj;
  	}

  	/**
  	 * Marks the bean as in step with the row it was loaded from or written to. It is called after
  	 * a load, after both inserts and after a successful update. Null flags and values are left as
  	 * they are.
  	 */
  	protected 	void		resetModifiedFlags() {
    						idVertiHModified = false;
    						createProgramModified = false;
    						createUserModified = false;
    						createDateTsModified = false;
    						optimistLockModified = false;
    						idVertidoModified = false;
    						codVertidoModified = false;
    						codElementoAfectadoModified = false;
    						codNodoCentralModified = false;
    						fecHorIniTsModified = false;
    						fecHorFinTsModified = false;
    						codCausaModified = false;
    						codUnidadModified = false;
    						codEstadoModified = false;
    						codFuncionModified = false;
    						idDerivacionModified = false;
    						codEleParteCentralModified = false;
    						idCausaModified = false;
    						energiaPerdidaModified = false;
  	}

  	/**
  	 * Marks every column as pending, and is used after delete so that a later insert writes the
  	 * full row again, including columns whose value is NULL.
  	 */
  	protected 	void		setModifiedFlags() {
    						idVertiHModified = true;
    						createProgramModified = true;
    						createUserModified = true;
    						createDateTsModified = true;
    						optimistLockModified = true;
    						idVertidoModified = true;
    						codVertidoModified = true;
    						codElementoAfectadoModified = true;
    						codNodoCentralModified = true;
    						fecHorIniTsModified = true;
    						fecHorFinTsModified = true;
    						codCausaModified = true;
    						codUnidadModified = true;
    						codEstadoModified = true;
    						codFuncionModified = true;
    						idDerivacionModified = true;
    						codEleParteCentralModified = true;
    						idCausaModified = true;
    						energiaPerdidaModified = true;
  	}

 	/**
 	 * Inserts this object
 	 */
  	public		boolean		insert(Connection _connection) throws SQLException {
    						// The capacities only size the buffers initially; they grow as needed.
    						StringBuffer	strColumns = new StringBuffer(302);
    						StringBuffer	strValues = new StringBuffer(57);
    						// Separator for the next column: a space before the first one and a
    						// comma after that, so neither list starts with a comma. For example,
    						// with only COD_VERTIDO and ENERGIA_PERDIDA modified, the columns read
    						// ' "COD_VERTIDO","ENERGIA_PERDIDA","OPTIMIST_LOCK"' and the values
    						// read ' ?,?,?'.
    						char cFirstTime = ' ';
    						// Each modified column adds a quoted name and a placeholder. Columns
    						// that were not modified are left out of the INSERT, so the database
    						// applies its own default to them.
    						if (idVertiHModified) {
      								strColumns.append(cFirstTime);
      								// Names are double-quoted, which makes them case-sensitive
      								// identifiers in SQL, so they must match the stored upper-case
      								// names exactly.
      								strColumns.append('"');
      								strColumns.append("ID_VERTI_H");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (createProgramModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("CREATE_PROGRAM");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (createUserModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("CREATE_USER");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (createDateTsModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("CREATE_DATE_TS");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (idVertidoModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("ID_VERTIDO");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codVertidoModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_VERTIDO");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codElementoAfectadoModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_ELEMENTO_AFECTADO");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codNodoCentralModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_NODO_CENTRAL");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (fecHorIniTsModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("FEC_HOR_INI_TS");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (fecHorFinTsModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("FEC_HOR_FIN_TS");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codCausaModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_CAUSA");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codUnidadModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_UNIDAD");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codEstadoModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_ESTADO");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codFuncionModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_FUNCION");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (idDerivacionModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("ID_DERIVACION");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (codEleParteCentralModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("COD_ELE_PARTE_CENTRAL");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (idCausaModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("ID_CAUSA");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						if (energiaPerdidaModified) {
      								strColumns.append(cFirstTime);
      								strColumns.append('"');
      								strColumns.append("ENERGIA_PERDIDA");
      								strColumns.append('"');
      								strValues.append(cFirstTime);
      								strValues.append('?');
      								cFirstTime = ',';
    						}
    						// OPTIMIST_LOCK is appended unconditionally and has no branch above,
    						// so it always appears exactly once and last. If nothing else was
    						// modified, the statement inserts only this column.
    						strColumns.append(cFirstTime);
    						strColumns.append('"');
    						strColumns.append("OPTIMIST_LOCK");
    						strColumns.append('"');
    						strValues.append(cFirstTime);
    						strValues.append('?');
    						cFirstTime = ',';
    						// The first argument only sizes the buffer for the fixed text plus
    						// both lists.
    						StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    						strSentence.append("INSERT INTO CENOPE_VERTI_VERTIDOS_H(");
    						strSentence.append(strColumns);
    						strSentence.append(") VALUES (");
    						strSentence.append(strValues);
    						strSentence.append(")");
    						PreparedStatement ps = null;
    						// The parameter index advances once per bound column, in the order the
    						// column list was built, so the k-th bind fills the k-th placeholder.
    						int iIndex = 1;
    						try {
      							ps = _connection.prepareStatement(strSentence.toString());
      							// This run of checks must mirror the one that built strColumns.
      							// Reordering either block would bind values to the wrong columns.
      							if (idVertiHModified) {
        								if (idVertiHNull)
          									ps.setNull(iIndex, Types.NUMERIC);
        								else
          									ps.setLong(iIndex, idVertiH);
        								iIndex++;
      							}
      							if (createProgramModified) {
        								if (createProgramNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, createProgram);
        								iIndex++;
      							}
      							if (createUserModified) {
        								if (createUserNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, createUser);
        								iIndex++;
      							}
      							if (createDateTsModified) {
        								// Timestamps are bound here with their full precision,
        								// unlike insertAll, which passes a copy rebuilt from
        								// milliseconds.
        								if (createDateTsNull)
          									ps.setNull(iIndex, Types.TIMESTAMP);
        								else
          									ps.setTimestamp(iIndex, createDateTs);
        								iIndex++;
      							}
      							if (idVertidoModified) {
        								if (idVertidoNull)
          									ps.setNull(iIndex, Types.NUMERIC);
        								else
          									ps.setLong(iIndex, idVertido);
        								iIndex++;
      							}
      							if (codVertidoModified) {
        								if (codVertidoNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codVertido);
        								iIndex++;
      							}
      							if (codElementoAfectadoModified) {
        								if (codElementoAfectadoNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codElementoAfectado);
        								iIndex++;
      							}
      							if (codNodoCentralModified) {
        								if (codNodoCentralNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codNodoCentral);
        								iIndex++;
      							}
      							if (fecHorIniTsModified) {
        								if (fecHorIniTsNull)
          									ps.setNull(iIndex, Types.TIMESTAMP);
        								else
          									ps.setTimestamp(iIndex, fecHorIniTs);
        								iIndex++;
      							}
      							if (fecHorFinTsModified) {
        								if (fecHorFinTsNull)
          									ps.setNull(iIndex, Types.TIMESTAMP);
        								else
          									ps.setTimestamp(iIndex, fecHorFinTs);
        								iIndex++;
      							}
      							if (codCausaModified) {
        								if (codCausaNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codCausa);
        								iIndex++;
      							}
      							if (codUnidadModified) {
        								if (codUnidadNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codUnidad);
        								iIndex++;
      							}
      							if (codEstadoModified) {
        								if (codEstadoNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codEstado);
        								iIndex++;
      							}
      							if (codFuncionModified) {
        								if (codFuncionNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codFuncion);
        								iIndex++;
      							}
      							if (idDerivacionModified) {
        								if (idDerivacionNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, idDerivacion);
        								iIndex++;
      							}
      							if (codEleParteCentralModified) {
        								if (codEleParteCentralNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, codEleParteCentral);
        								iIndex++;
      							}
      							if (idCausaModified) {
        								if (idCausaNull)
          									ps.setNull(iIndex, Types.VARCHAR);
        								else
          									ps.setString(iIndex, idCausa);
        								iIndex++;
      							}
      							// A null double is sent as Types.DOUBLE, matching the setDouble
      							// used for real values.
      							if (energiaPerdidaModified) {
        								if (energiaPerdidaNull)
          									ps.setNull(iIndex, Types.DOUBLE);
        								else
          									ps.setDouble(iIndex, energiaPerdida);
        								iIndex++;
      							}
      							// After the branches, iIndex points at the OPTIMIST_LOCK
      							// placeholder, always the last one. In the two-column example
      							// above it is 3.
      							ps.setLong(iIndex, 1L);
      							// The lock in memory is set before execution, so it reads 1 even
      							// if executeUpdate throws. Its Modified flag is cleared only on
      							// success.
      							setOptimistLock(1L);
      							ps.executeUpdate();
    						}
    						finally {
      							// The statement is closed whether or not the insert succeeds.
      							if (ps != null)
        								ps.close();
    						}
    						// Reached only after a successful execute. An exception leaves every
    						// Modified flag set, so a retry builds the same statement.
    						resetModifiedFlags();
    						// Always true on return; failures surface as SQLException instead.
    						return true;
  	}

 	/**
 	 * Inserts all the fields
 	 */
  	public		boolean		insertAll(Connection _connection) throws SQLException {
    						// Unlike insert, this writes every column whatever its Modified flag,
    						// sending NULL for each column whose null flag is set. Values are
    						// bound in SQL_INSERT_ALL order, with iIndex running from 1 to 19.
    						PreparedStatement ps = null;
    						int iIndex = 1;
    						try {
      							// The statement text is constant, so only the bound values differ
      							// between calls.
      							ps = _connection.prepareStatement(SQL_INSERT_ALL);
      							if (idVertiHNull)
       								 ps.setNull(iIndex, Types.NUMERIC);
      							else
       								 ps.setLong(iIndex, idVertiH);
      							iIndex++;
      							if (createProgramNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, createProgram);
      							iIndex++;
      							if (createUserNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, createUser);
      							iIndex++;
      							// Timestamps are passed as new instances built from getTime().
      							// That keeps milliseconds but not any finer nanoseconds the stored
      							// value carries.
      							if (createDateTsNull)
       								 ps.setNull(iIndex, Types.TIMESTAMP);
      							else
        								ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
      							iIndex++;
      							if (idVertidoNull)
       								 ps.setNull(iIndex, Types.NUMERIC);
      							else
       								 ps.setLong(iIndex, idVertido);
      							iIndex++;
      							if (codVertidoNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codVertido);
      							iIndex++;
      							if (codElementoAfectadoNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codElementoAfectado);
      							iIndex++;
      							if (codNodoCentralNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codNodoCentral);
      							iIndex++;
      							if (fecHorIniTsNull)
       								 ps.setNull(iIndex, Types.TIMESTAMP);
      							else
        								ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
      							iIndex++;
      							if (fecHorFinTsNull)
       								 ps.setNull(iIndex, Types.TIMESTAMP);
      							else
        								ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
      							iIndex++;
      							if (codCausaNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codCausa);
      							iIndex++;
      							if (codUnidadNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codUnidad);
      							iIndex++;
      							if (codEstadoNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codEstado);
      							iIndex++;
      							if (codFuncionNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codFuncion);
      							iIndex++;
      							if (idDerivacionNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, idDerivacion);
      							iIndex++;
      							if (codEleParteCentralNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, codEleParteCentral);
      							iIndex++;
      							if (idCausaNull)
       								 ps.setNull(iIndex, Types.VARCHAR);
      							else
       								 ps.setString(iIndex, idCausa);
      							iIndex++;
      							if (energiaPerdidaNull)
       								 ps.setNull(iIndex, Types.DOUBLE);
      							else
       								 ps.setDouble(iIndex, energiaPerdida);
      							iIndex++;
      							// Index 19, the OPTIMIST_LOCK placeholder, always gets 1, whatever
      							// lock value the bean currently holds.
      							ps.setLong(iIndex, 1L);
      							setOptimistLock(1L);
      							ps.executeUpdate();
    						}
    						finally {
      							if (ps != null)
        								ps.close();
    						}
    						// Flags are cleared only after execution succeeded, as in insert.
    						resetModifiedFlags();
    						return true;
  	}

 	/**
 	 * Updates this object
 	 */
  	public		boolean		update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    						// Only modified columns go into the SET list, with the same
    						// leading-separator scheme as insert. For example, when only
    						// COD_ESTADO changed, the list reads ' COD_ESTADO=?,OPTIMIST_LOCK=?'.
    						StringBuffer strSet = new StringBuffer(340);
    						char cFirstTime = ' ';
    						// Records whether any real column changed. OPTIMIST_LOCK on its own
    						// does not count, so an unchanged bean issues no SQL.
    						boolean hasColumnToUpdate = false;
    						// Holds the lock value to write and, after success, to adopt. It is
    						// computed only when a statement actually runs.
    						long lNextOptimistLock = 1L;
    						if (idVertiHModified) {
      								strSet.append(cFirstTime);
      								strSet.append("ID_VERTI_H");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (createProgramModified) {
      								strSet.append(cFirstTime);
      								strSet.append("CREATE_PROGRAM");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (createUserModified) {
      								strSet.append(cFirstTime);
      								strSet.append("CREATE_USER");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (createDateTsModified) {
      								strSet.append(cFirstTime);
      								strSet.append("CREATE_DATE_TS");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (idVertidoModified) {
      								strSet.append(cFirstTime);
      								strSet.append("ID_VERTIDO");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (codVertidoModified) {
      								strSet.append(cFirstTime);
      								strSet.append("COD_VERTIDO");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (codElementoAfectadoModified) {
      								strSet.append(cFirstTime);
      								strSet.append("COD_ELEMENTO_AFECTADO");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (codNodoCentralModified) {
      								strSet.append(cFirstTime);
      								strSet.append("COD_NODO_CENTRAL");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (fecHorIniTsModified) {
      								strSet.append(cFirstTime);
      								strSet.append("FEC_HOR_INI_TS");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (fecHorFinTsModified) {
      								strSet.append(cFirstTime);
      								strSet.append("FEC_HOR_FIN_TS");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (codCausaModified) {
      								strSet.append(cFirstTime);
      								strSet.append("COD_CAUSA");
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
    						if (codEstadoModified) {
      								strSet.append(cFirstTime);
      								strSet.append("COD_ESTADO");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (codFuncionModified) {
      								strSet.append(cFirstTime);
      								strSet.append("COD_FUNCION");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (idDerivacionModified) {
      								strSet.append(cFirstTime);
      								strSet.append("ID_DERIVACION");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (codEleParteCentralModified) {
      								strSet.append(cFirstTime);
      								strSet.append("COD_ELE_PARTE_CENTRAL");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (idCausaModified) {
      								strSet.append(cFirstTime);
      								strSet.append("ID_CAUSA");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						if (energiaPerdidaModified) {
      								strSet.append(cFirstTime);
      								strSet.append("ENERGIA_PERDIDA");
      								strSet.append("=?");
      								cFirstTime = ',';
      								hasColumnToUpdate = true;
    						}
    						// OPTIMIST_LOCK=? is appended even when no other column was, but the
    						// statement runs only when hasColumnToUpdate is true.
    						strSet.append(cFirstTime);
    						strSet.append("OPTIMIST_LOCK");
    						strSet.append("=?");
    						// With no modified columns the method skips the database, leaves the
    						// lock and flags as they are, and still returns true.
    						if (hasColumnToUpdate) {
      								StringBuffer strSentence = new StringBuffer(74 + strSet.length());
      								strSentence.append("UPDATE CENOPE_VERTI_VERTIDOS_H SET ");
      								strSentence.append(strSet);
      								strSentence.append(" WHERE ");
      								// The row is found by the idVertiH held in memory, which is
      								// the same value bound in SET when ID_VERTI_H is modified,
      								// together with the lock value the bean currently holds.
      								strSentence.append("ID_VERTI_H=?");
      								strSentence.append(" AND ");
      								strSentence.append("OPTIMIST_LOCK=?");
      								PreparedStatement psUpdate = null;
      								int iIndex = 1;
      								try {
         									psUpdate = _connection.prepareStatement(strSentence.toString());
         									if (idVertiHModified) {
            										if (idVertiHNull)
              											psUpdate.setNull(iIndex, Types.NUMERIC);
            										else
              											psUpdate.setLong(iIndex, idVertiH);
            										iIndex++;
         									}
         									if (createProgramModified) {
            										if (createProgramNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, createProgram);
            										iIndex++;
         									}
         									if (createUserModified) {
            										if (createUserNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, createUser);
            										iIndex++;
         									}
         									if (createDateTsModified) {
            										if (createDateTsNull)
              											psUpdate.setNull(iIndex, Types.TIMESTAMP);
            										else
              											psUpdate.setTimestamp(iIndex, createDateTs);
            										iIndex++;
         									}
         									if (idVertidoModified) {
            										if (idVertidoNull)
              											psUpdate.setNull(iIndex, Types.NUMERIC);
            										else
              											psUpdate.setLong(iIndex, idVertido);
            										iIndex++;
         									}
         									if (codVertidoModified) {
            										if (codVertidoNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codVertido);
            										iIndex++;
         									}
         									if (codElementoAfectadoModified) {
            										if (codElementoAfectadoNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codElementoAfectado);
            										iIndex++;
         									}
         									if (codNodoCentralModified) {
            										if (codNodoCentralNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codNodoCentral);
            										iIndex++;
         									}
         									if (fecHorIniTsModified) {
            										if (fecHorIniTsNull)
              											psUpdate.setNull(iIndex, Types.TIMESTAMP);
            										else
              											psUpdate.setTimestamp(iIndex, fecHorIniTs);
            										iIndex++;
         									}
         									if (fecHorFinTsModified) {
            										if (fecHorFinTsNull)
              											psUpdate.setNull(iIndex, Types.TIMESTAMP);
            										else
              											psUpdate.setTimestamp(iIndex, fecHorFinTs);
            										iIndex++;
         									}
         									if (codCausaModified) {
            										if (codCausaNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codCausa);
            										iIndex++;
         									}
         									if (codUnidadModified) {
            										if (codUnidadNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codUnidad);
            										iIndex++;
         									}
         									if (codEstadoModified) {
            										if (codEstadoNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codEstado);
            										iIndex++;
         									}
         									if (codFuncionModified) {
            										if (codFuncionNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codFuncion);
            										iIndex++;
         									}
         									if (idDerivacionModified) {
            										if (idDerivacionNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, idDerivacion);
            										iIndex++;
         									}
         									if (codEleParteCentralModified) {
            										if (codEleParteCentralNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, codEleParteCentral);
            										iIndex++;
         									}
         									if (idCausaModified) {
            										if (idCausaNull)
              											psUpdate.setNull(iIndex, Types.VARCHAR);
            										else
              											psUpdate.setString(iIndex, idCausa);
            										iIndex++;
         									}
         									if (energiaPerdidaModified) {
            										if (energiaPerdidaNull)
              											psUpdate.setNull(iIndex, Types.DOUBLE);
            										else
              											psUpdate.setDouble(iIndex, energiaPerdida);
            										iIndex++;
         									}
         									// The next lock cycles within 1 to 99: 5 becomes 6, 98
         									// becomes 99, and 99 or anything larger wraps to 1.
         									// Values below 1, such as the 0 of a bean never
         									// loaded, simply increase by one.
         									if (optimistLock < 99L)
           										lNextOptimistLock = optimistLock + 1L;
         									else
           										lNextOptimistLock = 1L;
         									// Parameter order after the SET values: the new lock,
         									// then the key, then the old lock for the WHERE
         									// clause.
         									psUpdate.setLong(iIndex, lNextOptimistLock);
         									iIndex++;
         									psUpdate.setLong(iIndex, idVertiH);
         									iIndex++;
         									psUpdate.setLong(iIndex, optimistLock);
         									// Zero affected rows means no row has this key with
         									// this lock, for instance because another update
         									// already advanced the lock or the row was deleted.
         									// The exception leaves the bean's lock and flags
         									// unchanged.
         									if (psUpdate.executeUpdate() == 0)
           										throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VERTIDOS_H");
      								}
      								finally {
         									if (psUpdate != null)
           										psUpdate.close();
      								}
      								// The bean adopts the new lock only after the row was written,
      								// so its next update or delete matches the row version now
      								// stored.
      								setOptimistLock(lNextOptimistLock);
      								resetModifiedFlags();
    						}
    						// Returns true both after a write and when nothing needed writing.
    						return true;
  	}

 	/**
 	 * Deletes this object
 	 */
  	public		boolean		delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    						PreparedStatement ps = null;
    						int iIndex = 1;
    						try {
      							// Matching on the lock as well as the key makes delete fail when
      							// the row changed since this bean last read or wrote it.
      							ps = _connection.prepareStatement(SQL_DELETE);
      							ps.setLong(iIndex, idVertiH);
      							iIndex++;
      							ps.setLong(iIndex, optimistLock);
      							// Zero rows raises the same exception type and message text as
      							// update.
      							if (ps.executeUpdate() == 0)
       								 throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_VERTIDOS_H");
    						}
    						finally {
      							if (ps != null)
        								ps.close();
    						}
    						// Every column is flagged modified, so the bean, which now describes a
    						// deleted row, can be written back in full by insert.
    						setModifiedFlags();
    						return true;
  	}

  	/**
  	 * Fetches the row with the given key as a new bean with its flags reset, or returns null when
  	 * no row has that key. Closing the statement also closes its result set under JDBC.
  	 */
  	public static	CenopeVertiVertidosH	read(Connection _connection, long _idVertiH) throws SQLException {
    						CenopeVertiVertidosH	refCenopeVertiVertidosH = new CenopeVertiVertidosH();
    						PreparedStatement ps = null;
    						ResultSet rs = null;
    						int iIndex = 1;
    						ps = _connection.prepareStatement(SQL_READ);
    						ps.setLong(iIndex, _idVertiH);
    						iIndex++;
    						rs = ps.executeQuery();
    						// Only the first returned row is loaded; any further rows are ignored.
    						if (rs.next()) {
      								refCenopeVertiVertidosH.loadResultSet(rs);
    						}
    						else
      							refCenopeVertiVertidosH = null;
    						ps.close();
    						return refCenopeVertiVertidosH;
  	}

  	/**
  	 * Copies the current row of any result set that has these column names into this bean, by
  	 * name, so it serves read, search and SQLIterator alike. Each wasNull call comes right after
  	 * the get for the same column, because wasNull reports on the last column read.
  	 */
  	public 		void		loadResultSet(ResultSet _rs) throws SQLException {
    						idVertiH = _rs.getLong("ID_VERTI_H");
    						idVertiHNull = _rs.wasNull();
    						createProgram = _rs.getString("CREATE_PROGRAM");
    						createProgramNull = _rs.wasNull();
    						createUser = _rs.getString("CREATE_USER");
    						createUserNull = _rs.wasNull();
    						// A non-null timestamp is fetched twice. Either way the last read is
    						// of CREATE_DATE_TS, so the wasNull on the next line refers to this
    						// column.
    						if (_rs.getTimestamp("CREATE_DATE_TS") != null)
      							createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
    						else
      							createDateTs = null;
    						createDateTsNull = _rs.wasNull();
    						// The lock is loaded like any other column, which lets a read followed
    						// by an update match the row's current version.
    						optimistLock = _rs.getLong("OPTIMIST_LOCK");
    						optimistLockNull = _rs.wasNull();
    						idVertido = _rs.getLong("ID_VERTIDO");
    						idVertidoNull = _rs.wasNull();
    						codVertido = _rs.getString("COD_VERTIDO");
    						codVertidoNull = _rs.wasNull();
    						codElementoAfectado = _rs.getString("COD_ELEMENTO_AFECTADO");
    						codElementoAfectadoNull = _rs.wasNull();
    						codNodoCentral = _rs.getString("COD_NODO_CENTRAL");
    						codNodoCentralNull = _rs.wasNull();
    						if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
      							fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
    						else
      							fecHorIniTs = null;
    						fecHorIniTsNull = _rs.wasNull();
    						if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
      							fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
    						else
      							fecHorFinTs = null;
    						fecHorFinTsNull = _rs.wasNull();
    						codCausa = _rs.getString("COD_CAUSA");
    						codCausaNull = _rs.wasNull();
    						codUnidad = _rs.getString("COD_UNIDAD");
    						codUnidadNull = _rs.wasNull();
    						codEstado = _rs.getString("COD_ESTADO");
    						codEstadoNull = _rs.wasNull();
    						codFuncion = _rs.getString("COD_FUNCION");
    						codFuncionNull = _rs.wasNull();
    						idDerivacion = _rs.getString("ID_DERIVACION");
    						idDerivacionNull = _rs.wasNull();
    						codEleParteCentral = _rs.getString("COD_ELE_PARTE_CENTRAL");
    						codEleParteCentralNull = _rs.wasNull();
    						idCausa = _rs.getString("ID_CAUSA");
    						idCausaNull = _rs.wasNull();
    						// getDouble yields 0.0 for NULL, so the null flag has to come from
    						// wasNull here.
    						energiaPerdida = _rs.getDouble("ENERGIA_PERDIDA");
    						energiaPerdidaNull = _rs.wasNull();
    						// Clearing the Modified flags last means a freshly loaded bean writes
    						// nothing on update until a setter is called.
    						resetModifiedFlags();
  	}

 	/**
 	 * Search CenopeVertiVertidosH objects
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @param _sort order by clause
 	 * @return Vector of CenopeVertiVertidosH objects
 	 */
  	public static	Vector		search(Connection _connection, String _where, String _sort) throws SQLException {
    						// The WHERE and ORDER BY fragments are pasted into the SQL text as
    						// given, without their keywords, and null or blank fragments are
    						// dropped. For example, _where "COD_ESTADO='A'" and _sort
    						// "FEC_HOR_INI_TS DESC" give "SELECT * FROM CENOPE_VERTI_VERTIDOS_H
    						// WHERE COD_ESTADO='A'  ORDER BY FEC_HOR_INI_TS DESC ".
    						String query = "SELECT * FROM CENOPE_VERTI_VERTIDOS_H ";
    						if (_where != null && _where.trim().length() > 0)
      							query += "WHERE " + _where + " ";
    						if (_sort != null && _sort.trim().length() > 0)
      							query += " ORDER BY " + _sort + " ";
    						Statement myStatement = _connection.createStatement();
    						ResultSet ls_rs = myStatement.executeQuery(query);
    						// Raw Vector holding one CenopeVertiVertidosH per row, in result
    						// order. It is empty when nothing matches.
    						Vector myCenopeVertiVertidosHes = new Vector();
    						while (ls_rs.next()) {
      							CenopeVertiVertidosH myCenopeVertiVertidosH = new CenopeVertiVertidosH();
      							// Each bean loads with its flags reset, ready for update or
      							// delete.
      							myCenopeVertiVertidosH.loadResultSet(ls_rs);
      							myCenopeVertiVertidosHes.addElement(myCenopeVertiVertidosH);
    						}
    						// All rows are read into memory before the statement is closed.
    						ls_rs.close();
    						myStatement.close();
    						return myCenopeVertiVertidosHes;
  	}

 	/**
 	 * Search CenopeVertiVertidosH objects
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @param _sort order by clause
 	 * @return ISQLIterator of CenopeVertiVertidosH objects
 	 */
  	public static	ISQLIterator		searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    						// Builds the same query text as search, but streams the rows instead
    						// of collecting them.
    						String query = "SELECT * FROM CENOPE_VERTI_VERTIDOS_H ";
    						if (_where != null && _where.trim().length() > 0)
      							query += "WHERE " + _where + " ";
    						if (_sort != null && _sort.trim().length() > 0)
      							query += " ORDER BY " + _sort + " ";
    						Statement myStatement = _connection.createStatement();
    						ResultSet ls_rs = myStatement.executeQuery(query);
    						// The Statement and ResultSet stay open inside the iterator. The
    						// caller must call its close() to release both.
    						ISQLIterator itCenopeVertiVertidosHes = new SQLIterator(ls_rs);
    						return itCenopeVertiVertidosHes;
  	}

 	/**
 	 * Count records
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @return number of records
 	 */
  	public static	long		countByCriteria(Connection _connection, String _where) throws SQLException {
    						// COUNT(*) always yields exactly one row, even when nothing matches,
    						// so next() is called without checking its result.
    						String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_VERTIDOS_H ";
    						if (_where != null && _where.trim().length() > 0)
      							query += "WHERE " + _where + " ";
    						Statement myStatement = _connection.createStatement();
    						ResultSet ls_rs = myStatement.executeQuery(query);
    						ls_rs.next();
    						long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    						ls_rs.close();
    						myStatement.close();
    						return ll_recordCount;
  	}

 	/**
 	 * Sum a column
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @param _columnName column name
 	 * @return double number
 	 */
  	private static	double		sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    						// _columnName is inserted into the SQL text as is. The public sum
    						// methods pass only fixed column names.
    						String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_VERTI_VERTIDOS_H ";
    						if (_where != null && _where.trim().length() > 0)
      							query += "WHERE " + _where + " ";
    						Statement myStatement = _connection.createStatement();
    						ResultSet ls_rs = myStatement.executeQuery(query);
    						ls_rs.next();
    						// SUM over no non-null values returns SQL NULL, which getDouble
    						// reports as 0.0, so an empty match and a real zero total look the
    						// same.
    						double ld_sumatory = ls_rs.getDouble("SUMATORY");
    						ls_rs.close();
    						myStatement.close();
    						return ld_sumatory;
  	}

 	/**
 	 * Obtain the value of a function over a column
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @param _columnName column name
 	 * @param _function function name
 	 * @return the value
 	 */
  	private static	Object		functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    						// Generic aggregate in which _function and _columnName are joined into
    						// the text. For example, "MAX" and "FEC_HOR_INI_TS" give SELECT
    						// MAX(FEC_HOR_INI_TS) AS CALCULATION FROM CENOPE_VERTI_VERTIDOS_H.
    						String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_VERTI_VERTIDOS_H ";
    						if (_where != null && _where.trim().length() > 0)
      							query += "WHERE " + _where + " ";
    						Statement myStatement = _connection.createStatement();
    						ResultSet ls_rs = myStatement.executeQuery(query);
    						Object obj_result = null;
    						// The result stays null when no row comes back, or when the aggregate
    						// itself is SQL NULL, as MAX and MIN are over an empty set.
    						if (ls_rs.next()) {
      							obj_result = ls_rs.getObject("CALCULATION");
      							// Numeric results the driver returns as BigDecimal become Double,
      							// and timestamp results become java.sql.Date with the same
      							// millisecond value. Every other type is returned as the driver
      							// gave it.
      							if (obj_result instanceof BigDecimal)
       								 obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      							else if (obj_result instanceof Timestamp)
        								obj_result = new Date(((Timestamp) obj_result).getTime());
    						}
    						ls_rs.close();
    						myStatement.close();
    						return obj_result;
  	}

 	/**
 	 * Obtain the max value of a column
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @param _columnName column name
 	 * @return the max value
 	 */
  	public static	Object		maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    						// Callers must cast the returned Object; functionByCriteria decides
    						// its type and when it is null.
    						return functionByCriteria(_connection, _where, _columnName, "MAX");
  	}

 	/**
 	 * Obtain the min value of a column
 	 * @param _connection connection with the database
 	 * @param _where where clause
 	 * @param _columnName column name
 	 * @return the min value
 	 */
  	public static	Object		minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    						// Same contract as maxByCriteria but with MIN. A null return means no
    						// non-null value matched.
    						return functionByCriteria(_connection, _where, _columnName, "MIN");
  	}

 	/**
 	 * Obtains the identifier using the DefaultSequenceGenerator
 	 * @param _connection connection with the database
 	 */
  	public 		void		newId(Connection _connection) throws SQLException {
    						// Takes the next value of the CENOPE_SEQ_VERTI_VERTIDOS_H sequence
    						// from the default generator, passing this class's name and the
    						// caller's connection. It stores the value through setIdVertiH, so the
    						// key is flagged non-null and modified for the following insert.
    						setIdVertiH(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VERTI_VERTIDOS_H", this.getClass().getName(), _connection));
  	}

 	/**
 	 * Obtains the identifier using the DefaultSequenceGenerator
 	 */
  	public 		void		newId() throws SQLException {
    						// Overload for callers without a connection: it borrows one from the
    						// shared Pool for the single sequence call.
    						Pool refPool = Pool.getInstance();
    						Connection conn = null;
    						try {
      							conn = refPool.getConnection();
      							newId(conn);
    						}
    						finally {
      							// The connection returns to the pool even if the sequence call
      							// throws. A failed getConnection leaves conn null, so there is
      							// nothing to free.
      							if (conn != null)
        								refPool.freeConnection(conn);
    						}
  	}

 	/**
 	 * ISQLIterator implementation
 	 */
  	protected static class SQLIterator implements ISQLIterator {
    						/**
    						 * Result set being walked. The iterator owns it, and close() closes it
    						 * together with its statement.
    						 */
    						ResultSet rs;
    						/**
    						 * True while rs sits on a row that next() has not yet returned; the
    						 * iterator always reads one row ahead.
    						 */
    						boolean ne;

    						/**
    						 * Advancing once here positions rs on the first row, so an empty
    						 * result makes hasNext() false straight away.
    						 */
    						public SQLIterator(ResultSet _rs) throws SQLException {
      								rs = _rs;
      								ne = rs.next();
    						}

    						/**
    						 * Answers from the cached flag without touching the result set, so
    						 * repeated calls skip no rows.
    						 */
    						public boolean hasNext() throws SQLException {
      								return ne;
    						}

    						/**
    						 * Loads the current row, then advances. With two rows, the constructor
    						 * leaves ne true on row 1. The first next() returns row 1 and moves to
    						 * row 2, the second returns row 2 and sets ne false, and a third
    						 * throws NoSuchElementException.
    						 */
    						public Object next() throws SQLException {
      								if (hasNext()) {
         									CenopeVertiVertidosH myCenopeVertiVertidosH = new CenopeVertiVertidosH();
         									myCenopeVertiVertidosH.loadResultSet(rs);
         									// Advancing after the load, not before it, keeps ne
         									// accurate for the following hasNext().
         									ne = rs.next();
         									return myCenopeVertiVertidosH;
      								}
      								else
         									throw new NoSuchElementException();
    						}

    						/**
    						 * The statement is fetched before rs is closed, because a closed
    						 * ResultSet can no longer be asked for its Statement.
    						 */
    						public void close() throws SQLException {
      								Statement st = rs.getStatement();
      								rs.close();
      								st.close();
    						}
  	}
}
