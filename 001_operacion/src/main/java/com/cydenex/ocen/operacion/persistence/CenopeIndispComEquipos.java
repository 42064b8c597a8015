/*
 * Maps one row of the CENOPE_INDISP_COM_EQUIPOS table to a mutable object and runs the JDBC
 * statements that insert, read, update and delete it, plus static search, count, sum, MAX and MIN
 * queries. Each column holds a value, a null flag and a modified flag. Setters raise the modified
 * flag, and insert and update write only flagged columns, then clear the flags. OPTIMIST_LOCK acts
 * as a version counter: inserts write 1, updates advance it, and update and delete match the row
 * on key plus lock. Rows loaded through read, search or SQLIterator pass through loadResultSet,
 * which clears every modified flag.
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
 * Instances have no constructor logic. A new object has every null flag set and no modified flag,
 * so inserting it without calling any setter produces a statement whose only column is
 * OPTIMIST_LOCK.
 */
public class CenopeIndispComEquipos {

	/**
	 * Fixed statement used by insertAll. Its nineteen columns and nineteen placeholders are in the
	 * same order insertAll binds them, so reordering either side alone shifts every value into the
	 * wrong column.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_COM_EQUIPOS(ID_INDISP_COM_EQUIPO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_INDISP,ID_SECUENCIAL_ELEMENTOS,EQUIPO_PRINCIPAL,OPERACION_RED,AGENTE_PROPIETARIO,COD_FAMILIA,COD_INSTALACION,COD_EQUIPO,RESTRICCION_OPERATIVA,ACTIVIDAD_MANT,ACTIVIDAD_MINIMA,EST_MODULO_GRAL,FLG_MANTENIMIENTO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The delete also matches OPTIMIST_LOCK, so it affects no row when the stored lock differs
	 * from the one this object holds. The delete method turns that outcome into an exception.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_COM_EQUIPOS WHERE ID_INDISP_COM_EQUIPO=? AND OPTIMIST_LOCK=?";
	/**
	 * Key lookup used by read. SELECT * lets loadResultSet fetch each column by name, so the
	 * physical column order of the table plays no part.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_COM_EQUIPOS WHERE ID_INDISP_COM_EQUIPO=?";
	/**
	 * Each column is kept as three fields: the value, a Null flag that starts true, and a Modified
	 * flag that starts false. For primitive columns the value is 0 or false whenever the Null flag
	 * is true, so only isNull tells a stored zero from SQL NULL.
	 */
	private long idIndispComEquipo;
	private boolean idIndispComEquipoNull = true;
	private boolean idIndispComEquipoModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	/**
	 * The insert and update column lists never test optimistLockModified. Those methods always
	 * write OPTIMIST_LOCK themselves: 1 on insert and the advanced value on update.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	/**
	 * Boolean columns are written as the integers 1 and 0, with NUMERIC as the null type, and are
	 * read back through getBoolean.
	 */
	private boolean equipoPrincipal;
	private boolean equipoPrincipalNull = true;
	private boolean equipoPrincipalModified = false;
	private boolean operacionRed;
	private boolean operacionRedNull = true;
	private boolean operacionRedModified = false;
	private String agentePropietario;
	private boolean agentePropietarioNull = true;
	private boolean agentePropietarioModified = false;
	private String codFamilia;
	private boolean codFamiliaNull = true;
	private boolean codFamiliaModified = false;
	private String codInstalacion;
	private boolean codInstalacionNull = true;
	private boolean codInstalacionModified = false;
	private String codEquipo;
	private boolean codEquipoNull = true;
	private boolean codEquipoModified = false;
	/**
	 * The only floating-point column. It is bound with setDouble and uses Types.DOUBLE when null.
	 */
	private double restriccionOperativa;
	private boolean restriccionOperativaNull = true;
	private boolean restriccionOperativaModified = false;
	private boolean actividadMant;
	private boolean actividadMantNull = true;
	private boolean actividadMantModified = false;
	private String actividadMinima;
	private boolean actividadMinimaNull = true;
	private boolean actividadMinimaModified = false;
	private String estModuloGral;
	private boolean estModuloGralNull = true;
	private boolean estModuloGralModified = false;
	private boolean flgMantenimiento;
	private boolean flgMantenimientoNull = true;
	private boolean flgMantenimientoModified = false;

	/**
	 * Returns 0 when the key is NULL, so isNullIdIndispComEquipo is needed to tell an unset key
	 * from a real zero.
	 */
	public long getIdIndispComEquipo() {
		return idIndispComEquipo;
	}

	/**
	 * Primitive setters always clear the null flag, so passing 0 stores a real zero rather than
	 * NULL. Only setNullIdIndispComEquipo marks the key NULL.
	 */
	public void setIdIndispComEquipo( final long _idIndispComEquipo ) {
		idIndispComEquipo = _idIndispComEquipo;
		idIndispComEquipoModified = true;
		idIndispComEquipoNull = false;
	}

	/**
	 * Resets the value to 0 and raises both flags, so the next insert or update binds SQL NULL for
	 * this column.
	 */
	public void setNullIdIndispComEquipo() {
		idIndispComEquipo = 0;
		idIndispComEquipoModified = true;
		idIndispComEquipoNull = true;
	}

	/**
	 * Each sum method hands its own column name to sumByCriteria. _where is pasted in as raw SQL
	 * without the WHERE keyword, and a match of no rows sums to 0.0.
	 */
	public static double sumIdIndispComEquipo( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"ID_INDISP_COM_EQUIPO");
	}

	public boolean isNullIdIndispComEquipo() {
		return (idIndispComEquipoNull);
	}

	/**
	 * String getters never return null. A Java null and the four-character text null both come
	 * back as the empty string, so isNullUpdateProgram is the way to learn whether the column is
	 * really NULL.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		}
		else if (updateProgram.equals("null")){
			return "";
		}
		return updateProgram;
	}

	/**
	 * The null flag follows the argument, so passing null here has the same effect as
	 * setNullUpdateProgram, while an empty string keeps the flag false.
	 */
	public void setUpdateProgram( final String _updateProgram ) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return (updateProgramNull);
	}

	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		}
		else if (updateUser.equals("null")){
			return "";
		}
		return updateUser;
	}

	public void setUpdateUser( final String _updateUser ) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return (updateUserNull);
	}

	/**
	 * Unlike the string getters, timestamp getters return the stored object reference itself, and
	 * may return null.
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	public void setCreateDateTs( final Timestamp _createDateTs ) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
		return (createDateTsNull);
	}

	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	public void setUpdateDateTs( final Timestamp _updateDateTs ) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs() {
		return (updateDateTsNull);
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Setting the lock by hand changes the value that update and delete will match in their WHERE
	 * clauses.
	 */
	public void setOptimistLock( final long _optimistLock ) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return (optimistLockNull);
	}

	public long getIdIndisp() {
		return idIndisp;
	}

	public void setIdIndisp( final long _idIndisp ) {
		idIndisp = _idIndisp;
		idIndispModified = true;
		idIndispNull = false;
	}

	public void setNullIdIndisp() {
		idIndisp = 0;
		idIndispModified = true;
		idIndispNull = true;
	}

	public static double sumIdIndisp( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"ID_INDISP");
	}

	public boolean isNullIdIndisp() {
		return (idIndispNull);
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos( final long _idSecuencialElementos ) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return (idSecuencialElementosNull);
	}

	public boolean getEquipoPrincipal() {
		return equipoPrincipal;
	}

	public void setEquipoPrincipal( final boolean _equipoPrincipal ) {
		equipoPrincipal = _equipoPrincipal;
		equipoPrincipalModified = true;
		equipoPrincipalNull = false;
	}

	public void setNullEquipoPrincipal() {
		equipoPrincipal = false;
		equipoPrincipalModified = true;
		equipoPrincipalNull = true;
	}

	/**
	 * For the 0/1 boolean columns the sum equals the number of matching rows whose flag is 1. For
	 * example, three rows holding 1 and two holding 0 give 3.0.
	 */
	public static double sumEquipoPrincipal( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"EQUIPO_PRINCIPAL");
	}

	public boolean isNullEquipoPrincipal() {
		return (equipoPrincipalNull);
	}

	public boolean getOperacionRed() {
		return operacionRed;
	}

	public void setOperacionRed( final boolean _operacionRed ) {
		operacionRed = _operacionRed;
		operacionRedModified = true;
		operacionRedNull = false;
	}

	public void setNullOperacionRed() {
		operacionRed = false;
		operacionRedModified = true;
		operacionRedNull = true;
	}

	public static double sumOperacionRed( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"OPERACION_RED");
	}

	public boolean isNullOperacionRed() {
		return (operacionRedNull);
	}

	public String getAgentePropietario() {
		if (agentePropietario == null) {
			return "";
		}
		else if (agentePropietario.equals("null")){
			return "";
		}
		return agentePropietario;
	}

	public void setAgentePropietario( final String _agentePropietario ) {
		agentePropietario = _agentePropietario;
		agentePropietarioModified = true;
		agentePropietarioNull = (agentePropietario == null);
	}

	public void setNullAgentePropietario() {
		agentePropietario = null;
		agentePropietarioModified = true;
		agentePropietarioNull = true;
	}

	public boolean isNullAgentePropietario() {
		return (agentePropietarioNull);
	}

	public String getCodFamilia() {
		if (codFamilia == null) {
			return "";
		}
		else if (codFamilia.equals("null")){
			return "";
		}
		return codFamilia;
	}

	public void setCodFamilia( final String _codFamilia ) {
		codFamilia = _codFamilia;
		codFamiliaModified = true;
		codFamiliaNull = (codFamilia == null);
	}

	public void setNullCodFamilia() {
		codFamilia = null;
		codFamiliaModified = true;
		codFamiliaNull = true;
	}

	public boolean isNullCodFamilia() {
		return (codFamiliaNull);
	}

	public String getCodInstalacion() {
		if (codInstalacion == null) {
			return "";
		}
		else if (codInstalacion.equals("null")){
			return "";
		}
		return codInstalacion;
	}

	public void setCodInstalacion( final String _codInstalacion ) {
		codInstalacion = _codInstalacion;
		codInstalacionModified = true;
		codInstalacionNull = (codInstalacion == null);
	}

	public void setNullCodInstalacion() {
		codInstalacion = null;
		codInstalacionModified = true;
		codInstalacionNull = true;
	}

	public boolean isNullCodInstalacion() {
		return (codInstalacionNull);
	}

	public String getCodEquipo() {
		if (codEquipo == null) {
			return "";
		}
		else if (codEquipo.equals("null")){
			return "";
		}
		return codEquipo;
	}

	public void setCodEquipo( final String _codEquipo ) {
		codEquipo = _codEquipo;
		codEquipoModified = true;
		codEquipoNull = (codEquipo == null);
	}

	public void setNullCodEquipo() {
		codEquipo = null;
		codEquipoModified = true;
		codEquipoNull = true;
	}

	public boolean isNullCodEquipo() {
		return (codEquipoNull);
	}

	public double getRestriccionOperativa() {
		return restriccionOperativa;
	}

	public void setRestriccionOperativa( final double _restriccionOperativa ) {
		restriccionOperativa = _restriccionOperativa;
		restriccionOperativaModified = true;
		restriccionOperativaNull = false;
	}

	public void setNullRestriccionOperativa() {
		restriccionOperativa = 0.0;
		restriccionOperativaModified = true;
		restriccionOperativaNull = true;
	}

	public static double sumRestriccionOperativa( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"RESTRICCION_OPERATIVA");
	}

	public boolean isNullRestriccionOperativa() {
		return (restriccionOperativaNull);
	}

	public boolean getActividadMant() {
		return actividadMant;
	}

	public void setActividadMant( final boolean _actividadMant ) {
		actividadMant = _actividadMant;
		actividadMantModified = true;
		actividadMantNull = false;
	}

	public void setNullActividadMant() {
		actividadMant = false;
		actividadMantModified = true;
		actividadMantNull = true;
	}

	public static double sumActividadMant( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"ACTIVIDAD_MANT");
	}

	public boolean isNullActividadMant() {
		return (actividadMantNull);
	}

	public String getActividadMinima() {
		if (actividadMinima == null) {
			return "";
		}
		else if (actividadMinima.equals("null")){
			return "";
		}
		return actividadMinima;
	}

	public void setActividadMinima( final String _actividadMinima ) {
		actividadMinima = _actividadMinima;
		actividadMinimaModified = true;
		actividadMinimaNull = (actividadMinima == null);
	}

	public void setNullActividadMinima() {
		actividadMinima = null;
		actividadMinimaModified = true;
		actividadMinimaNull = true;
	}

	public boolean isNullActividadMinima() {
		return (actividadMinimaNull);
	}

	public String getEstModuloGral() {
		if (estModuloGral == null) {
			return "";
		}
		else if (estModuloGral.equals("null")){
			return "";
		}
		return estModuloGral;
	}

	public void setEstModuloGral( final String _estModuloGral ) {
		estModuloGral = _estModuloGral;
		estModuloGralModified = true;
		estModuloGralNull = (estModuloGral == null);
	}

	public void setNullEstModuloGral() {
		estModuloGral = null;
		estModuloGralModified = true;
		estModuloGralNull = true;
	}

	public boolean isNullEstModuloGral() {
		return (estModuloGralNull);
	}

	public boolean getFlgMantenimiento() {
		return flgMantenimiento;
	}

	public void setFlgMantenimiento( final boolean _flgMantenimiento ) {
		flgMantenimiento = _flgMantenimiento;
		flgMantenimientoModified = true;
		flgMantenimientoNull = false;
	}

	public void setNullFlgMantenimiento() {
		flgMantenimiento = false;
		flgMantenimientoModified = true;
		flgMantenimientoNull = true;
	}

	public static double sumFlgMantenimiento( final Connection _connection, final String _where ) throws SQLException {
		return sumByCriteria(_connection, _where,"FLG_MANTENIMIENTO");
	}

	public boolean isNullFlgMantenimiento() {
		return (flgMantenimientoNull);
	}

	/**
	 * Every branch calls a setter, so all nineteen modified flags are raised on the copy:
	 * inserting it writes every column, and updating it sets every column. String values pass
	 * through their getters and so carry the same empty-string mapping. The lock value is copied
	 * too, so the copy matches the same row version in update and delete.
	 */
	public CenopeIndispComEquipos copy() {
		CenopeIndispComEquipos newObj = new CenopeIndispComEquipos();
		if (idIndispComEquipoNull) {
			newObj.setNullIdIndispComEquipo();
		} else {
			newObj.setIdIndispComEquipo(getIdIndispComEquipo());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (updateDateTsNull) {
			newObj.setNullUpdateDateTs();
		} else {
			newObj.setUpdateDateTs(getUpdateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idIndispNull) {
			newObj.setNullIdIndisp();
		} else {
			newObj.setIdIndisp(getIdIndisp());
		}
		if (idSecuencialElementosNull) {
			newObj.setNullIdSecuencialElementos();
		} else {
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		}
		if (equipoPrincipalNull) {
			newObj.setNullEquipoPrincipal();
		} else {
			newObj.setEquipoPrincipal(getEquipoPrincipal());
		}
		if (operacionRedNull) {
			newObj.setNullOperacionRed();
		} else {
			newObj.setOperacionRed(getOperacionRed());
		}
		if (agentePropietarioNull) {
			newObj.setNullAgentePropietario();
		} else {
			newObj.setAgentePropietario(getAgentePropietario());
		}
		if (codFamiliaNull) {
			newObj.setNullCodFamilia();
		} else {
			newObj.setCodFamilia(getCodFamilia());
		}
		if (codInstalacionNull) {
			newObj.setNullCodInstalacion();
		} else {
			newObj.setCodInstalacion(getCodInstalacion());
		}
		if (codEquipoNull) {
			newObj.setNullCodEquipo();
		} else {
			newObj.setCodEquipo(getCodEquipo());
		}
		if (restriccionOperativaNull) {
			newObj.setNullRestriccionOperativa();
		} else {
			newObj.setRestriccionOperativa(getRestriccionOperativa());
		}
		if (actividadMantNull) {
			newObj.setNullActividadMant();
		} else {
			newObj.setActividadMant(getActividadMant());
		}
		if (actividadMinimaNull) {
			newObj.setNullActividadMinima();
		} else {
			newObj.setActividadMinima(getActividadMinima());
		}
		if (estModuloGralNull) {
			newObj.setNullEstModuloGral();
		} else {
			newObj.setEstModuloGral(getEstModuloGral());
		}
		if (flgMantenimientoNull) {
			newObj.setNullFlgMantenimiento();
		} else {
			newObj.setFlgMantenimiento(getFlgMantenimiento());
		}
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet. The
	 * object then matches the stored row, and the next update writes only columns changed after
	 * this point.
	 */
	protected void resetModifiedFlags() {
		idIndispComEquipoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idIndispModified = false;
		idSecuencialElementosModified = false;
		equipoPrincipalModified = false;
		operacionRedModified = false;
		agentePropietarioModified = false;
		codFamiliaModified = false;
		codInstalacionModified = false;
		codEquipoModified = false;
		restriccionOperativaModified = false;
		actividadMantModified = false;
		actividadMinimaModified = false;
		estModuloGralModified = false;
		flgMantenimientoModified = false;
	}

	/**
	 * Used after delete. With every flag raised, a following insert writes every column, restoring
	 * all the values the removed row held.
	 */
	protected void setModifiedFlags() {
		idIndispComEquipoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idIndispModified = true;
		idSecuencialElementosModified = true;
		equipoPrincipalModified = true;
		operacionRedModified = true;
		agentePropietarioModified = true;
		codFamiliaModified = true;
		codInstalacionModified = true;
		codEquipoModified = true;
		restriccionOperativaModified = true;
		actividadMantModified = true;
		actividadMinimaModified = true;
		estModuloGralModified = true;
		flgMantenimientoModified = true;
	}

	/**
	 * Builds the column and placeholder lists from the modified flags, binds values in the same
	 * order, and always adds OPTIMIST_LOCK with the value 1. With only idIndispComEquipo and
	 * codEquipo set, the text becomes INSERT INTO CENOPE_INDISP_COM_EQUIPOS(
	 * "ID_INDISP_COM_EQUIPO","COD_EQUIPO","OPTIMIST_LOCK") VALUES ( ?,?,?). Unmodified columns are
	 * left out and take whatever default the table defines.
	 */
	public boolean insert( final Connection _connection ) throws SQLException {
		final StringBuffer strColumns = new StringBuffer(341);
		final StringBuffer strValues = new StringBuffer(57);
		// cFirstTime holds the separator for the next item: a space before the first column and a
		// comma after it. This way neither list needs a leading or trailing comma trimmed.
		char cFirstTime = ' ';
		if (idIndispComEquipoModified) {
			// Column names are written inside double quotes, which makes them exact-case
			// identifiers in the SQL text.
			strColumns.append(cFirstTime).append('\"').append("ID_INDISP_COM_EQUIPO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('\"').append("UPDATE_PROGRAM").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('\"').append("UPDATE_USER").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime).append('\"').append("CREATE_DATE_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime).append('\"').append("UPDATE_DATE_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idIndispModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_INDISP").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_SECUENCIAL_ELEMENTOS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (equipoPrincipalModified) {
			strColumns.append(cFirstTime).append('\"').append("EQUIPO_PRINCIPAL").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (operacionRedModified) {
			strColumns.append(cFirstTime).append('\"').append("OPERACION_RED").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (agentePropietarioModified) {
			strColumns.append(cFirstTime).append('\"').append("AGENTE_PROPIETARIO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codFamiliaModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_FAMILIA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codInstalacionModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_INSTALACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codEquipoModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_EQUIPO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (restriccionOperativaModified) {
			strColumns.append(cFirstTime).append('\"').append("RESTRICCION_OPERATIVA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (actividadMantModified) {
			strColumns.append(cFirstTime).append('\"').append("ACTIVIDAD_MANT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (actividadMinimaModified) {
			strColumns.append(cFirstTime).append('\"').append("ACTIVIDAD_MINIMA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (estModuloGralModified) {
			strColumns.append(cFirstTime).append('\"').append("EST_MODULO_GRAL").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (flgMantenimientoModified) {
			strColumns.append(cFirstTime).append('\"').append("FLG_MANTENIMIENTO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended after every other column without a condition, so the statement
		// always has at least one column even when no setter was called.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		final StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INDISP_COM_EQUIPOS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( strSentence.toString() );
			// This binding block must test the flags in exactly the order used to build
			// strColumns. iIndex advances only for modified columns, which keeps each value on its
			// own placeholder.
			if (idIndispComEquipoModified) {
				if (idIndispComEquipoNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idIndispComEquipo);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex,Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex,createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex,Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex,updateDateTs);
				}
				iIndex++;
			}
			if (idIndispModified) {
				if (idIndispNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idIndisp);
				}
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idSecuencialElementos);
				}
				iIndex++;
			}
			if (equipoPrincipalModified) {
				if (equipoPrincipalNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					// true binds 1 and false binds 0, the same encoding used by insertAll and
					// update.
					if (equipoPrincipal) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (operacionRedModified) {
				if (operacionRedNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					if (operacionRed) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (agentePropietarioModified) {
				if (agentePropietarioNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,agentePropietario);
				}
				iIndex++;
			}
			if (codFamiliaModified) {
				if (codFamiliaNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codFamilia);
				}
				iIndex++;
			}
			if (codInstalacionModified) {
				if (codInstalacionNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codInstalacion);
				}
				iIndex++;
			}
			if (codEquipoModified) {
				if (codEquipoNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,codEquipo);
				}
				iIndex++;
			}
			if (restriccionOperativaModified) {
				if (restriccionOperativaNull) {
					ps.setNull(iIndex,Types.DOUBLE);
				} else {
					ps.setDouble(iIndex,restriccionOperativa);
				}
				iIndex++;
			}
			if (actividadMantModified) {
				if (actividadMantNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					if (actividadMant) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (actividadMinimaModified) {
				if (actividadMinimaNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,actividadMinima);
				}
				iIndex++;
			}
			if (estModuloGralModified) {
				if (estModuloGralNull) {
					ps.setNull(iIndex,Types.VARCHAR);
				} else {
					ps.setString(iIndex,estModuloGral);
				}
				iIndex++;
			}
			if (flgMantenimientoModified) {
				if (flgMantenimientoNull) {
					ps.setNull(iIndex,Types.NUMERIC);
				} else {
					if (flgMantenimiento) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			// The last placeholder belongs to OPTIMIST_LOCK. The field is set to 1 before
			// execution, so if executeUpdate throws, the object already holds lock 1 while its
			// modified flags stay raised.
			ps.setLong(iIndex,1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			// The finally block closes the statement even when binding or execution fails. The
			// flags below are reset only after the statement succeeded.
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();

		return true;
	}

	/**
	 * Writes all nineteen columns through the fixed SQL_INSERT_ALL regardless of the modified
	 * flags, so unset columns become SQL NULL instead of being left out. Values are bound by
	 * position in the column order of that constant.
	 */
	public boolean insertAll( final Connection _connection ) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_INSERT_ALL );
			if (idIndispComEquipoNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idIndispComEquipo);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,updateUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex,Types.TIMESTAMP);
			} else {
				// A new Timestamp is built from getTime(), which keeps millisecond precision but
				// drops any finer nanoseconds in the field. Insert and update bind the field
				// directly instead.
				ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if (updateDateTsNull) {
				ps.setNull(iIndex,Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex,new Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
			if (idIndispNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idIndisp);
			}
			iIndex++;
			if (idSecuencialElementosNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idSecuencialElementos);
			}
			iIndex++;
			if (equipoPrincipalNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				// Booleans become 1 or 0 here through a conditional expression.
				ps.setInt(iIndex,(equipoPrincipal?1:0));
			}
			iIndex++;
			if (operacionRedNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setInt(iIndex,(operacionRed?1:0));
			}
			iIndex++;
			if (agentePropietarioNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,agentePropietario);
			}
			iIndex++;
			if (codFamiliaNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codFamilia);
			}
			iIndex++;
			if (codInstalacionNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codInstalacion);
			}
			iIndex++;
			if (codEquipoNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,codEquipo);
			}
			iIndex++;
			if (restriccionOperativaNull) {
				ps.setNull(iIndex,Types.DOUBLE);
			} else {
				ps.setDouble(iIndex,restriccionOperativa);
			}
			iIndex++;
			if (actividadMantNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setInt(iIndex,(actividadMant?1:0));
			}
			iIndex++;
			if (actividadMinimaNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,actividadMinima);
			}
			iIndex++;
			if (estModuloGralNull) {
				ps.setNull(iIndex,Types.VARCHAR);
			} else {
				ps.setString(iIndex,estModuloGral);
			}
			iIndex++;
			if (flgMantenimientoNull) {
				ps.setNull(iIndex,Types.NUMERIC);
			} else {
				ps.setInt(iIndex,(flgMantenimiento?1:0));
			}
			iIndex++;
			// As in insert, the lock column always starts at 1 and the field is set to match.
			ps.setLong(iIndex,1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();

		return true;
	}

	/**
	 * Builds a SET list only for modified columns, always adding OPTIMIST_LOCK, and runs it only
	 * when at least one other column was modified. The row is matched on the current
	 * idIndispComEquipo and the lock this object holds. If no row matches both,
	 * GcgcCorruptedRegisterException is thrown. When nothing was modified, the method returns true
	 * without touching the database or the lock.
	 */
	public boolean update( final Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
		final StringBuffer strSet = new StringBuffer(379);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// The value 1 only initialises the variable. The real next value is computed from
		// optimistLock just before binding.
		long lNextOptimistLock = 1;
		if (idIndispComEquipoModified) {
			strSet.append(cFirstTime).append("ID_INDISP_COM_EQUIPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateTsModified) {
			strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIndispModified) {
			strSet.append(cFirstTime).append("ID_INDISP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified) {
			strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (equipoPrincipalModified) {
			strSet.append(cFirstTime).append("EQUIPO_PRINCIPAL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (operacionRedModified) {
			strSet.append(cFirstTime).append("OPERACION_RED").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (agentePropietarioModified) {
			strSet.append(cFirstTime).append("AGENTE_PROPIETARIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codFamiliaModified) {
			strSet.append(cFirstTime).append("COD_FAMILIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codInstalacionModified) {
			strSet.append(cFirstTime).append("COD_INSTALACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codEquipoModified) {
			strSet.append(cFirstTime).append("COD_EQUIPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (restriccionOperativaModified) {
			strSet.append(cFirstTime).append("RESTRICCION_OPERATIVA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (actividadMantModified) {
			strSet.append(cFirstTime).append("ACTIVIDAD_MANT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (actividadMinimaModified) {
			strSet.append(cFirstTime).append("ACTIVIDAD_MINIMA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (estModuloGralModified) {
			strSet.append(cFirstTime).append("EST_MODULO_GRAL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgMantenimientoModified) {
			strSet.append(cFirstTime).append("FLG_MANTENIMIENTO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock assignment is appended whether or not other columns are, and cFirstTime decides
		// whether it starts with a space or a comma. hasColumnToUpdate does not count this column.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			final StringBuffer strSentence = new StringBuffer(86 + strSet.length());
			// Placeholders run in this order: one per modified column, then the new lock, then the
			// key and the old lock for the WHERE clause.
			strSentence.append("UPDATE CENOPE_INDISP_COM_EQUIPOS SET ").append(strSet).append(" WHERE ID_INDISP_COM_EQUIPO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement( strSentence.toString() );
				// As in insert, this block must follow the same flag order as the SET list so each
				// value lands on its own placeholder.
				if (idIndispComEquipoModified) {
					if (idIndispComEquipoNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idIndispComEquipo);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex,Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex,createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex,Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex,updateDateTs);
					}
					iIndex++;
				}
				if (idIndispModified) {
					if (idIndispNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idIndisp);
					}
					iIndex++;
				}
				if (idSecuencialElementosModified) {
					if (idSecuencialElementosNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex,idSecuencialElementos);
					}
					iIndex++;
				}
				if (equipoPrincipalModified) {
					if (equipoPrincipalNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						if (equipoPrincipal) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (operacionRedModified) {
					if (operacionRedNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						if (operacionRed) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (agentePropietarioModified) {
					if (agentePropietarioNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,agentePropietario);
					}
					iIndex++;
				}
				if (codFamiliaModified) {
					if (codFamiliaNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codFamilia);
					}
					iIndex++;
				}
				if (codInstalacionModified) {
					if (codInstalacionNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codInstalacion);
					}
					iIndex++;
				}
				if (codEquipoModified) {
					if (codEquipoNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,codEquipo);
					}
					iIndex++;
				}
				if (restriccionOperativaModified) {
					if (restriccionOperativaNull) {
						psUpdate.setNull(iIndex,Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex,restriccionOperativa);
					}
					iIndex++;
				}
				if (actividadMantModified) {
					if (actividadMantNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						if (actividadMant) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (actividadMinimaModified) {
					if (actividadMinimaNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,actividadMinima);
					}
					iIndex++;
				}
				if (estModuloGralModified) {
					if (estModuloGralNull) {
						psUpdate.setNull(iIndex,Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,estModuloGral);
					}
					iIndex++;
				}
				if (flgMantenimientoModified) {
					if (flgMantenimientoNull) {
						psUpdate.setNull(iIndex,Types.NUMERIC);
					} else {
						if (flgMantenimiento) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				// The lock counts upward and wraps after 99. A row at lock 42 is written with 43,
				// while a row at 99 goes back to 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// The key and the old lock are bound after the SET values, in the order they
				// appear in the WHERE clause text.
				psUpdate.setLong(iIndex,idIndispComEquipo);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);

				// Zero affected rows means no row has both this key and this lock, whether the row
				// is missing or its lock differs. The exception stops the object from taking on
				// the new lock.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COM_EQUIPOS");
				}
			}
			finally
			{
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
		// The new lock and cleared flags are stored only after the statement succeeded. A thrown
		// exception therefore leaves the old lock and the modified flags as they were.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Finds the row by key and lock only, so other field values play no part in the match. A
	 * mismatch raises GcgcCorruptedRegisterException, as in update.
	 */
	public boolean delete( final Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_DELETE );
			ps.setLong(iIndex,idIndispComEquipo);
			iIndex++;
			ps.setLong(iIndex,optimistLock);

			if( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COM_EQUIPOS");
			}
		}
		finally
		{
			if (ps != null) {
				ps.close();
			}
		}
		// Raising every modified flag after the row is removed lets a following insert write every
		// field back.
		setModifiedFlags();

		return true;
	}

	/**
	 * Returns a loaded object when the key exists and null otherwise, so callers must test the
	 * result. The result set is not closed directly; closing the PreparedStatement closes it, as
	 * JDBC requires.
	 */
	public static CenopeIndispComEquipos read( final Connection _connection, final long _idIndispComEquipo ) throws SQLException {
		CenopeIndispComEquipos refCenopeIndispComEquipos = new CenopeIndispComEquipos();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement( SQL_READ );
			ps.setLong(iIndex,_idIndispComEquipo);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeIndispComEquipos.loadResultSet(rs);
		} else {
			refCenopeIndispComEquipos = null;
		}
		ps.close();

		return refCenopeIndispComEquipos;
	}

	/**
	 * Reads each column by name and sets its null flag from wasNull right after the read, because
	 * wasNull reports only on the most recent getter call. It never moves the cursor, so the
	 * caller must already have positioned the ResultSet on a row. At the end it clears every
	 * modified flag.
	 */
	public void loadResultSet( final ResultSet _rs ) throws SQLException {
		idIndispComEquipo = _rs.getLong("ID_INDISP_COM_EQUIPO");
		idIndispComEquipoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getTimestamp is called once when the value is null and twice otherwise. Either way the
		// last call reads this column, so the following wasNull still reports on it.
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idIndisp = _rs.getLong("ID_INDISP");
		idIndispNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		// getBoolean turns the stored 0 into false and 1 into true. A NULL reads as false, with
		// the null flag set.
		equipoPrincipal = _rs.getBoolean("EQUIPO_PRINCIPAL");
		equipoPrincipalNull = _rs.wasNull();
		operacionRed = _rs.getBoolean("OPERACION_RED");
		operacionRedNull = _rs.wasNull();
		agentePropietario = _rs.getString("AGENTE_PROPIETARIO");
		agentePropietarioNull = _rs.wasNull();
		codFamilia = _rs.getString("COD_FAMILIA");
		codFamiliaNull = _rs.wasNull();
		codInstalacion = _rs.getString("COD_INSTALACION");
		codInstalacionNull = _rs.wasNull();
		codEquipo = _rs.getString("COD_EQUIPO");
		codEquipoNull = _rs.wasNull();
		restriccionOperativa = _rs.getDouble("RESTRICCION_OPERATIVA");
		restriccionOperativaNull = _rs.wasNull();
		actividadMant = _rs.getBoolean("ACTIVIDAD_MANT");
		actividadMantNull = _rs.wasNull();
		actividadMinima = _rs.getString("ACTIVIDAD_MINIMA");
		actividadMinimaNull = _rs.wasNull();
		estModuloGral = _rs.getString("EST_MODULO_GRAL");
		estModuloGralNull = _rs.wasNull();
		flgMantenimiento = _rs.getBoolean("FLG_MANTENIMIENTO");
		flgMantenimientoNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into a Vector of CenopeIndispComEquipos at once. _where and _sort
	 * are inserted as raw SQL text without their WHERE and ORDER BY keywords, and each is skipped
	 * when null or only whitespace. For example, _where ID_INDISP = 5 and _sort COD_EQUIPO produce
	 * SELECT * FROM CENOPE_INDISP_COM_EQUIPOS WHERE ID_INDISP = 5  ORDER BY COD_EQUIPO.
	 */
	public static Vector search( final Connection _connection, final String _where, final String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_INDISP_COM_EQUIPOS ";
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

		// A plain Statement is used because the query text is assembled at run time and has no
		// placeholders.
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		final Vector myCenopeIndispComEquiposes = new Vector();
		while (ls_rs.next()) {
			CenopeIndispComEquipos myCenopeIndispComEquipos = new CenopeIndispComEquipos();
			myCenopeIndispComEquipos.loadResultSet(ls_rs);
			myCenopeIndispComEquiposes.addElement(myCenopeIndispComEquipos);
		}
		// The result set and statement are closed only after the loop, since each object copies
		// its values out of its row before the cursor moves on.
		ls_rs.close();
		myStatement.close();

		return myCenopeIndispComEquiposes;
	}

	/**
	 * Builds the same query as search but leaves the Statement and ResultSet open inside an
	 * SQLIterator, so rows are turned into objects one at a time as next is called. The caller
	 * owns the iterator and must call its close method, which closes both the result set and the
	 * statement that produced it.
	 */
	public static ISQLIterator searchIterator( final Connection _connection, final String _where, final String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_INDISP_COM_EQUIPOS ";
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

		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		final ISQLIterator itCenopeIndispComEquiposes = new CenopeIndispComEquipos.SQLIterator(ls_rs);

		return itCenopeIndispComEquiposes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next call needs no check, and no match
	 * returns 0.
	 */
	public static long countByCriteria( final Connection _connection, final String _where ) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_COM_EQUIPOS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}

		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Only the column name and _where vary. A SUM over no rows, or over only NULLs, is SQL NULL,
	 * which getDouble returns as 0.0, so an empty match reads the same as a true zero sum.
	 */
	private static double sumByCriteria( final Connection _connection, final String _where, final String _columnName ) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_COM_EQUIPOS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		final double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Applies the aggregate named by _function to _columnName and converts the result: a
	 * BigDecimal becomes a Double, and a Timestamp becomes a java.sql.Date holding the same
	 * milliseconds. Other types are returned as the driver gives them. The result is null when
	 * there is no row or the aggregate is SQL NULL, for example MAX over no matching rows.
	 */
	private static Object functionByCriteria( final Connection _connection, final String _where, final String _columnName, final String _function ) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_COM_EQUIPOS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		final Statement myStatement = _connection.createStatement();
		final ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// An aggregate without GROUP BY returns one row, so this branch normally runs; the check
		// only guards the cursor.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if( obj_result instanceof BigDecimal ) {
				obj_result = Double.valueOf( ((BigDecimal)obj_result).doubleValue() );
			} else if( obj_result instanceof Timestamp ) {
				obj_result = new Date( ((Timestamp)obj_result).getTime() );
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * _columnName is placed into the SQL as written, so it must be a column of this table, such as
	 * COD_EQUIPO.
	 */
	public static Object maxByCriteria( final Connection _connection, final String _where, final String _columnName ) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria( final Connection _connection, final String _where, final String _columnName ) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Fetches the next value of CENOPE_SEQ_INDISP_COM_EQUIPOS through the default sequence
	 * generator and stores it as the key. The setter raises the key's modified flag, so a later
	 * insert includes the ID_INDISP_COM_EQUIPO column.
	 */
	public void newId( final Connection _connection ) throws SQLException {
		setIdIndispComEquipo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INDISP_COM_EQUIPOS",getClass().getName(),_connection));
	}

	/**
	 * Borrows a connection from the Pool for the sequence call and returns it in finally, so the
	 * connection goes back even when the sequence lookup throws.
	 */
	public void newId() throws SQLException {
		final Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if( conn != null ) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Wraps an open ResultSet with one row of lookahead, where ne is true while the cursor sits on
	 * a row not yet returned. With two rows, the constructor moves to row one, and the first next
	 * returns row one and moves to row two. The second next returns row two and sets ne false, and
	 * a third throws NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(final ResultSet _rs) throws SQLException {
			rs = _rs;
			// Advancing here means an empty result gives hasNext false from the start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if( hasNext() ) {
				CenopeIndispComEquipos myCenopeIndispComEquipos = new CenopeIndispComEquipos();
				myCenopeIndispComEquipos.loadResultSet(rs);
				// The row is loaded before the cursor advances, because loadResultSet reads from
				// the current row.
				ne = rs.next();

				return myCenopeIndispComEquipos;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because a closed result
			// set can no longer be asked for it. Closing the statement as well releases what
			// searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
