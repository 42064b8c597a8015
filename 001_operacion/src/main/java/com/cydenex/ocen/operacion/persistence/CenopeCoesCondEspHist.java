/*
 * Maps one row of the CENOPE_COES_COND_ESP_HIST table onto an object that keeps, for every column,
 * a value, a null flag and a modified flag, and runs the JDBC statements that read, search,
 * insert, update, delete and aggregate those rows. Setters raise a column's modified flag, insert
 * and update turn only flagged columns into SQL, and loadResultSet and each successful write clear
 * the flags again, so an object just read writes nothing until a setter runs. OPTIMIST_LOCK is
 * written as 1 on insert, moved forward on update, and matched in the WHERE clause of update and
 * delete, so the in-memory lock must be the value last read or written. Static query methods
 * append caller-supplied where and sort text to fixed SELECTs, then either build objects through
 * loadResultSet or return a single aggregate value.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances are not bound to a connection: every database method takes a Connection from the
 * caller or, for newId(), borrows one from the pool, and no method here commits or closes a
 * caller's connection, so transaction boundaries belong to the caller.
 */
public class CenopeCoesCondEspHist
{
	//--------------------------------------------------------------------------------
	//	Statements
	//--------------------------------------------------------------------------------
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_COND_ESP_HIST(ID_COND_ESP_HIST,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,ID_COND_ESP,SECUENCIAL,TIPO_ACTUALIZACION,COMENTARIOS,COD_COND_ESPECIAL,ID_GRUPO,ID_SISTEMA,ID_EQUIPO_BDI,DES_EQUIPO_NO_BDI,ITEM_KKS,ID_OT,NUM_OT,INSTRUCCION,RESPONSABLE_ALTA,FEC_HOR_ALTA_TS,RESPONSABLE_CIERRE,FEC_HOR_CIERRE_TS,ID_ESTADO,IND_RELA,IND_NOTIFICACION,FEC_HOR_CANCEL_TS,ID_SOLICITUD,NUM_SOLICITUD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes by primary key only while OPTIMIST_LOCK still equals the in-memory value; delete
	 * binds the key to the first placeholder and the lock to the second, so this order and the
	 * binding order in delete must change together.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_COND_ESP_HIST WHERE ID_COND_ESP_HIST=? AND OPTIMIST_LOCK=?";
	/**
	 * SELECT * lets loadResultSet fetch each column by name, so the physical column order of the
	 * table does not matter; matching on the primary key makes at most one row qualify, and read
	 * loads only the first row anyway.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_COES_COND_ESP_HIST WHERE ID_COND_ESP_HIST=?";
	//--------------------------------------------------------------------------------
	//	Fields
	//--------------------------------------------------------------------------------
	//-------------------------------------------------------------
	// PK
	//-------------------------------------------------------------
	private long idCondEspHist;
	/**
	 * Every column follows this triple: the value, a Null flag that starts true so an untouched
	 * object reads as all NULL, and a Modified flag that starts false so insert and update leave
	 * the column out until a setter or setNull call runs. For numeric columns the value sits at 0
	 * while Null is true, so callers must ask the isNull method to tell a stored 0 from SQL NULL.
	 */
	private boolean idCondEspHistNull=true;
	private boolean idCondEspHistModified=false;
	//-------------------------------------------------------------
	// fields
	//-------------------------------------------------------------
	private String updateProgram;
	/**
	 * For String columns the Null flag simply tracks whether the stored reference is null; the
	 * getter still hides a null reference behind an empty string, so the flag is the only reliable
	 * test for SQL NULL.
	 */
	private boolean updateProgramNull=true;
	private boolean updateProgramModified=false;
	private long createUser;
	private boolean createUserNull=true;
	private boolean createUserModified=false;
	private long updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;
	/**
	 * Timestamp columns keep the object reference the caller passes in; the setter stores it as
	 * given, so mutating that Timestamp afterwards changes what insert and update will bind.
	 */
	private Timestamp createDateTs;
	private boolean createDateTsNull=true;
	private boolean createDateTsModified=false;
	/**
	 * optimistLock is not written according to its Modified flag: insert always writes 1, update
	 * writes the next counter value and matches this field in its WHERE clause, and delete matches
	 * on it as well.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private long idCondEsp;
	private boolean idCondEspNull=true;
	private boolean idCondEspModified=false;
	private long secuencial;
	private boolean secuencialNull=true;
	private boolean secuencialModified=false;
	private String tipoActualizacion;
	private boolean tipoActualizacionNull=true;
	private boolean tipoActualizacionModified=false;
	private String comentarios;
	private boolean comentariosNull=true;
	private boolean comentariosModified=false;
	private String codCondEspecial;
	private boolean codCondEspecialNull=true;
	private boolean codCondEspecialModified=false;
	private long idGrupo;
	private boolean idGrupoNull=true;
	private boolean idGrupoModified=false;
	private long idSistema;
	private boolean idSistemaNull=true;
	private boolean idSistemaModified=false;
	private long idEquipoBdi;
	private boolean idEquipoBdiNull=true;
	private boolean idEquipoBdiModified=false;
	private String desEquipoNoBdi;
	private boolean desEquipoNoBdiNull=true;
	private boolean desEquipoNoBdiModified=false;
	private String itemKks;
	private boolean itemKksNull=true;
	private boolean itemKksModified=false;
	private long idOt;
	private boolean idOtNull=true;
	private boolean idOtModified=false;
	private long numOt;
	private boolean numOtNull=true;
	private boolean numOtModified=false;
	private String instruccion;
	private boolean instruccionNull=true;
	private boolean instruccionModified=false;
	private long responsableAlta;
	private boolean responsableAltaNull=true;
	private boolean responsableAltaModified=false;
	private Timestamp fecHorAltaTs;
	private boolean fecHorAltaTsNull=true;
	private boolean fecHorAltaTsModified=false;
	private long responsableCierre;
	private boolean responsableCierreNull=true;
	private boolean responsableCierreModified=false;
	private Timestamp fecHorCierreTs;
	private boolean fecHorCierreTsNull=true;
	private boolean fecHorCierreTsModified=false;
	private long idEstado;
	private boolean idEstadoNull=true;
	private boolean idEstadoModified=false;
	/**
	 * Boolean columns are stored in the database as NUMERIC 1 or 0; while the Null flag is true
	 * the field holds false, which looks the same as a stored 0 through the getter.
	 */
	private boolean indRela;
	private boolean indRelaNull=true;
	private boolean indRelaModified=false;
	private boolean indNotificacion;
	private boolean indNotificacionNull=true;
	private boolean indNotificacionModified=false;
	private Timestamp fecHorCancelTs;
	private boolean fecHorCancelTsNull=true;
	private boolean fecHorCancelTsModified=false;
	private long idSolicitud;
	private boolean idSolicitudNull=true;
	private boolean idSolicitudModified=false;
	private long numSolicitud;
	private boolean numSolicitudNull=true;
	private boolean numSolicitudModified=false;
	//--------------------------------------------------------------------------------
	//	Accessors
	//--------------------------------------------------------------------------------
	//--------------------------------------------------
	// PK
	//--------------------------------------------------
	/**
	 * Gets ID_COND_ESP_HIST column value
	 * @return a long with ID_COND_ESP_HIST column value
	 */
	public long getIdCondEspHist()
	{
		// Returns 0 both for a stored key of 0 and for a key that is NULL or was never set;
		// isNullIdCondEspHist is the way to tell them apart before relying on the value.
		return idCondEspHist;
	}
	/**
	 * Sets ID_COND_ESP_HIST column value
	 * @param _idCondEspHist with the new ID_COND_ESP_HIST column value
	 *
	 */
	public void setIdCondEspHist(long _idCondEspHist)
	{
		// Setting the key marks it modified, so insert includes ID_COND_ESP_HIST and update puts
		// it in the SET list while also using this same new value in its WHERE clause.
		idCondEspHist=_idCondEspHist;
		idCondEspHistModified=true;
		idCondEspHistNull=false;
	}
	public void setNullIdCondEspHist() {
		// Clearing stores 0 and still marks the column modified, so the next insert or update
		// writes an explicit NULL for it instead of leaving the column out of the statement.
		idCondEspHist=0;
		idCondEspHistModified=true;
		idCondEspHistNull=true;
	}
	public static double sumIdCondEspHist(Connection _connection,String _where) throws SQLException {
		// Delegates to sumByCriteria with the column name fixed; if _where is ID_COND_ESP=5 and it
		// matches keys 10, 11 and 12, the result is 33.0, and when nothing matches SQL SUM yields
		// NULL, which comes back as 0.
		return sumByCriteria(_connection,_where, "ID_COND_ESP_HIST");
	}
	public boolean isNullIdCondEspHist()
	{
		// True after construction, after setNullIdCondEspHist, or when the column read by
		// loadResultSet was NULL; false once a value has been set or loaded.
		return idCondEspHistNull;
	}
	//--------------------------------------------------
	// fields
	//--------------------------------------------------
	/**
	 * Gets UPDATE_PROGRAM column value
	 * @return a String with UPDATE_PROGRAM column value
	 */
	public String getUpdateProgram()
	{
		// Both a null reference and the literal text "null" come back as an empty string, so this
		// getter never returns null; for the literal case isNullUpdateProgram still reports false,
		// so only the flag reflects what is actually stored.
		if (updateProgram==null) {
			return "";
		}
		if (updateProgram.equals("null")) {
			return "";
		}
		return updateProgram;
	}
	/**
	 * Sets UPDATE_PROGRAM column value
	 * @param _updateProgram with the new UPDATE_PROGRAM column value
	 *
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram=_updateProgram;
		updateProgramModified=true;
		// The Null flag follows the argument, so passing null here has the same effect as
		// setNullUpdateProgram, including marking the column modified.
		updateProgramNull=(updateProgram==null);
	}
	public void setNullUpdateProgram() {
		updateProgram=null;
		updateProgramModified=true;
		updateProgramNull=true;
	}
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}
	/**
	 * Gets CREATE_USER column value
	 * @return a long with CREATE_USER column value
	 */
	public long getCreateUser()
	{
		return createUser;
	}
	/**
	 * Sets CREATE_USER column value
	 * @param _createUser with the new CREATE_USER column value
	 *
	 */
	public void setCreateUser(long _createUser)
	{
		createUser=_createUser;
		createUserModified=true;
		createUserNull=false;
	}
	public void setNullCreateUser() {
		createUser=0;
		createUserModified=true;
		createUserNull=true;
	}
	public static double sumCreateUser(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "CREATE_USER");
	}
	public boolean isNullCreateUser()
	{
		return createUserNull;
	}
	/**
	 * Gets UPDATE_USER column value
	 * @return a long with UPDATE_USER column value
	 */
	public long getUpdateUser()
	{
		return updateUser;
	}
	/**
	 * Sets UPDATE_USER column value
	 * @param _updateUser with the new UPDATE_USER column value
	 *
	 */
	public void setUpdateUser(long _updateUser)
	{
		updateUser=_updateUser;
		updateUserModified=true;
		updateUserNull=false;
	}
	public void setNullUpdateUser() {
		updateUser=0;
		updateUserModified=true;
		updateUserNull=true;
	}
	public static double sumUpdateUser(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "UPDATE_USER");
	}
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}
	/**
	 * Gets CREATE_DATE_TS column value
	 * @return a Timestamp with CREATE_DATE_TS column value
	 */
	public Timestamp getCreateDateTs()
	{
		// Unlike the String getters, this returns null directly when the column is NULL or unset,
		// so callers must check before calling methods on the result.
		return createDateTs;
	}
	/**
	 * Sets CREATE_DATE_TS column value
	 * @param _createDateTs with the new CREATE_DATE_TS column value
	 *
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs=_createDateTs;
		createDateTsModified=true;
		// The flag is derived from the argument, so setCreateDateTs(null) marks the column
		// modified and makes insert or update bind an explicit SQL NULL.
		createDateTsNull=(createDateTs==null);
	}
	public void setNullCreateDateTs() {
		createDateTs=null;
		createDateTsModified=true;
		createDateTsNull=true;
	}
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}
	/**
	* Gets the OPTIMIST_LOCK column
	* used for optimist lock purposes.
	* initially OPTIMIST_LOCK=1 and after each update, OPTIMIST_LOCK=OPTIMIST_LOCK+1 (if OPTIMIST_LOCK &lt;99) otherwise OPTIMIST_LOCK=1 (restarts the counter)
	* @return a long with OPTIMIST_LOCK column value
	*/
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	* Sets the OPTIMIST_LOCK column
	* used for optimist lock purposes.
	* initially OPTIMIST_LOCK=1 and after each update, OPTIMIST_LOCK=OPTIMIST_LOCK+1 (if OPTIMIST_LOCK &lt;99) otherwise OPTIMIST_LOCK=1 (restarts the counter)
	* @param _optimistLock with the new OPTIMIST_LOCK column value
	*/
	public void setOptimistLock(long _optimistLock)
	{
		// Changing the lock by hand changes which row version update and delete will match; any
		// value other than the one currently stored in the row makes them find zero rows and throw
		// GcgcCorruptedRegisterException.
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}
	public void setNullOptimistLock() {
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		// Rows written through insert and update hold lock values from 1 to 99, so for n such rows
		// this sum lies between n and 99 times n.
		return sumByCriteria(_connection,_where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	/**
	 * Gets ID_COND_ESP column value
	 * @return a long with ID_COND_ESP column value
	 */
	public long getIdCondEsp()
	{
		return idCondEsp;
	}
	/**
	 * Sets ID_COND_ESP column value
	 * @param _idCondEsp with the new ID_COND_ESP column value
	 *
	 */
	public void setIdCondEsp(long _idCondEsp)
	{
		idCondEsp=_idCondEsp;
		idCondEspModified=true;
		idCondEspNull=false;
	}
	public void setNullIdCondEsp() {
		idCondEsp=0;
		idCondEspModified=true;
		idCondEspNull=true;
	}
	public static double sumIdCondEsp(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_COND_ESP");
	}
	public boolean isNullIdCondEsp()
	{
		return idCondEspNull;
	}
	/**
	 * Gets SECUENCIAL column value
	 * @return a long with SECUENCIAL column value
	 */
	public long getSecuencial()
	{
		return secuencial;
	}
	/**
	 * Sets SECUENCIAL column value
	 * @param _secuencial with the new SECUENCIAL column value
	 *
	 */
	public void setSecuencial(long _secuencial)
	{
		secuencial=_secuencial;
		secuencialModified=true;
		secuencialNull=false;
	}
	public void setNullSecuencial() {
		secuencial=0;
		secuencialModified=true;
		secuencialNull=true;
	}
	public static double sumSecuencial(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "SECUENCIAL");
	}
	public boolean isNullSecuencial()
	{
		return secuencialNull;
	}
	/**
	 * Gets TIPO_ACTUALIZACION column value
	 * @return a String with TIPO_ACTUALIZACION column value
	 */
	public String getTipoActualizacion()
	{
		// Same normalization as the other String getters: a null reference and the literal text
		// "null" both yield an empty string, while isNullTipoActualizacion reports only the flag.
		if (tipoActualizacion==null) {
			return "";
		}
		if (tipoActualizacion.equals("null")) {
			return "";
		}
		return tipoActualizacion;
	}
	/**
	 * Sets TIPO_ACTUALIZACION column value
	 * @param _tipoActualizacion with the new TIPO_ACTUALIZACION column value
	 *
	 */
	public void setTipoActualizacion(String _tipoActualizacion)
	{
		tipoActualizacion=_tipoActualizacion;
		tipoActualizacionModified=true;
		tipoActualizacionNull=(tipoActualizacion==null);
	}
	public void setNullTipoActualizacion() {
		tipoActualizacion=null;
		tipoActualizacionModified=true;
		tipoActualizacionNull=true;
	}
	public boolean isNullTipoActualizacion()
	{
		return tipoActualizacionNull;
	}
	/**
	 * Gets COMENTARIOS column value
	 * @return a String with COMENTARIOS column value
	 */
	public String getComentarios()
	{
		if (comentarios==null) {
			return "";
		}
		if (comentarios.equals("null")) {
			return "";
		}
		return comentarios;
	}
	/**
	 * Sets COMENTARIOS column value
	 * @param _comentarios with the new COMENTARIOS column value
	 *
	 */
	public void setComentarios(String _comentarios)
	{
		comentarios=_comentarios;
		comentariosModified=true;
		comentariosNull=(comentarios==null);
	}
	public void setNullComentarios() {
		comentarios=null;
		comentariosModified=true;
		comentariosNull=true;
	}
	public boolean isNullComentarios()
	{
		return comentariosNull;
	}
	/**
	 * Gets COD_COND_ESPECIAL column value
	 * @return a String with COD_COND_ESPECIAL column value
	 */
	public String getCodCondEspecial()
	{
		if (codCondEspecial==null) {
			return "";
		}
		if (codCondEspecial.equals("null")) {
			return "";
		}
		return codCondEspecial;
	}
	/**
	 * Sets COD_COND_ESPECIAL column value
	 * @param _codCondEspecial with the new COD_COND_ESPECIAL column value
	 *
	 */
	public void setCodCondEspecial(String _codCondEspecial)
	{
		codCondEspecial=_codCondEspecial;
		codCondEspecialModified=true;
		codCondEspecialNull=(codCondEspecial==null);
	}
	public void setNullCodCondEspecial() {
		codCondEspecial=null;
		codCondEspecialModified=true;
		codCondEspecialNull=true;
	}
	public boolean isNullCodCondEspecial()
	{
		return codCondEspecialNull;
	}
	/**
	 * Gets ID_GRUPO column value
	 * @return a long with ID_GRUPO column value
	 */
	public long getIdGrupo()
	{
		return idGrupo;
	}
	/**
	 * Sets ID_GRUPO column value
	 * @param _idGrupo with the new ID_GRUPO column value
	 *
	 */
	public void setIdGrupo(long _idGrupo)
	{
		idGrupo=_idGrupo;
		idGrupoModified=true;
		idGrupoNull=false;
	}
	public void setNullIdGrupo() {
		idGrupo=0;
		idGrupoModified=true;
		idGrupoNull=true;
	}
	public static double sumIdGrupo(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_GRUPO");
	}
	public boolean isNullIdGrupo()
	{
		return idGrupoNull;
	}
	/**
	 * Gets ID_SISTEMA column value
	 * @return a long with ID_SISTEMA column value
	 */
	public long getIdSistema()
	{
		return idSistema;
	}
	/**
	 * Sets ID_SISTEMA column value
	 * @param _idSistema with the new ID_SISTEMA column value
	 *
	 */
	public void setIdSistema(long _idSistema)
	{
		idSistema=_idSistema;
		idSistemaModified=true;
		idSistemaNull=false;
	}
	public void setNullIdSistema() {
		idSistema=0;
		idSistemaModified=true;
		idSistemaNull=true;
	}
	public static double sumIdSistema(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_SISTEMA");
	}
	public boolean isNullIdSistema()
	{
		return idSistemaNull;
	}
	/**
	 * Gets ID_EQUIPO_BDI column value
	 * @return a long with ID_EQUIPO_BDI column value
	 */
	public long getIdEquipoBdi()
	{
		return idEquipoBdi;
	}
	/**
	 * Sets ID_EQUIPO_BDI column value
	 * @param _idEquipoBdi with the new ID_EQUIPO_BDI column value
	 *
	 */
	public void setIdEquipoBdi(long _idEquipoBdi)
	{
		idEquipoBdi=_idEquipoBdi;
		idEquipoBdiModified=true;
		idEquipoBdiNull=false;
	}
	public void setNullIdEquipoBdi() {
		idEquipoBdi=0;
		idEquipoBdiModified=true;
		idEquipoBdiNull=true;
	}
	public static double sumIdEquipoBdi(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_EQUIPO_BDI");
	}
	public boolean isNullIdEquipoBdi()
	{
		return idEquipoBdiNull;
	}
	/**
	 * Gets DES_EQUIPO_NO_BDI column value
	 * @return a String with DES_EQUIPO_NO_BDI column value
	 */
	public String getDesEquipoNoBdi()
	{
		if (desEquipoNoBdi==null) {
			return "";
		}
		if (desEquipoNoBdi.equals("null")) {
			return "";
		}
		return desEquipoNoBdi;
	}
	/**
	 * Sets DES_EQUIPO_NO_BDI column value
	 * @param _desEquipoNoBdi with the new DES_EQUIPO_NO_BDI column value
	 *
	 */
	public void setDesEquipoNoBdi(String _desEquipoNoBdi)
	{
		desEquipoNoBdi=_desEquipoNoBdi;
		desEquipoNoBdiModified=true;
		desEquipoNoBdiNull=(desEquipoNoBdi==null);
	}
	public void setNullDesEquipoNoBdi() {
		desEquipoNoBdi=null;
		desEquipoNoBdiModified=true;
		desEquipoNoBdiNull=true;
	}
	public boolean isNullDesEquipoNoBdi()
	{
		return desEquipoNoBdiNull;
	}
	/**
	 * Gets ITEM_KKS column value
	 * @return a String with ITEM_KKS column value
	 */
	public String getItemKks()
	{
		if (itemKks==null) {
			return "";
		}
		if (itemKks.equals("null")) {
			return "";
		}
		return itemKks;
	}
	/**
	 * Sets ITEM_KKS column value
	 * @param _itemKks with the new ITEM_KKS column value
	 *
	 */
	public void setItemKks(String _itemKks)
	{
		itemKks=_itemKks;
		itemKksModified=true;
		itemKksNull=(itemKks==null);
	}
	public void setNullItemKks() {
		itemKks=null;
		itemKksModified=true;
		itemKksNull=true;
	}
	public boolean isNullItemKks()
	{
		return itemKksNull;
	}
	/**
	 * Gets ID_OT column value
	 * @return a long with ID_OT column value
	 */
	public long getIdOt()
	{
		return idOt;
	}
	/**
	 * Sets ID_OT column value
	 * @param _idOt with the new ID_OT column value
	 *
	 */
	public void setIdOt(long _idOt)
	{
		idOt=_idOt;
		idOtModified=true;
		idOtNull=false;
	}
	public void setNullIdOt() {
		idOt=0;
		idOtModified=true;
		idOtNull=true;
	}
	public static double sumIdOt(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_OT");
	}
	public boolean isNullIdOt()
	{
		return idOtNull;
	}
	/**
	 * Gets NUM_OT column value
	 * @return a long with NUM_OT column value
	 */
	public long getNumOt()
	{
		return numOt;
	}
	/**
	 * Sets NUM_OT column value
	 * @param _numOt with the new NUM_OT column value
	 *
	 */
	public void setNumOt(long _numOt)
	{
		numOt=_numOt;
		numOtModified=true;
		numOtNull=false;
	}
	public void setNullNumOt() {
		numOt=0;
		numOtModified=true;
		numOtNull=true;
	}
	public static double sumNumOt(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "NUM_OT");
	}
	public boolean isNullNumOt()
	{
		return numOtNull;
	}
	/**
	 * Gets INSTRUCCION column value
	 * @return a String with INSTRUCCION column value
	 */
	public String getInstruccion()
	{
		if (instruccion==null) {
			return "";
		}
		if (instruccion.equals("null")) {
			return "";
		}
		return instruccion;
	}
	/**
	 * Sets INSTRUCCION column value
	 * @param _instruccion with the new INSTRUCCION column value
	 *
	 */
	public void setInstruccion(String _instruccion)
	{
		instruccion=_instruccion;
		instruccionModified=true;
		instruccionNull=(instruccion==null);
	}
	public void setNullInstruccion() {
		instruccion=null;
		instruccionModified=true;
		instruccionNull=true;
	}
	public boolean isNullInstruccion()
	{
		return instruccionNull;
	}
	/**
	 * Gets RESPONSABLE_ALTA column value
	 * @return a long with RESPONSABLE_ALTA column value
	 */
	public long getResponsableAlta()
	{
		return responsableAlta;
	}
	/**
	 * Sets RESPONSABLE_ALTA column value
	 * @param _responsableAlta with the new RESPONSABLE_ALTA column value
	 *
	 */
	public void setResponsableAlta(long _responsableAlta)
	{
		responsableAlta=_responsableAlta;
		responsableAltaModified=true;
		responsableAltaNull=false;
	}
	public void setNullResponsableAlta() {
		responsableAlta=0;
		responsableAltaModified=true;
		responsableAltaNull=true;
	}
	public static double sumResponsableAlta(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "RESPONSABLE_ALTA");
	}
	public boolean isNullResponsableAlta()
	{
		return responsableAltaNull;
	}
	/**
	 * Gets FEC_HOR_ALTA_TS column value
	 * @return a Timestamp with FEC_HOR_ALTA_TS column value
	 */
	public Timestamp getFecHorAltaTs()
	{
		return fecHorAltaTs;
	}
	/**
	 * Sets FEC_HOR_ALTA_TS column value
	 * @param _fecHorAltaTs with the new FEC_HOR_ALTA_TS column value
	 *
	 */
	public void setFecHorAltaTs(Timestamp _fecHorAltaTs)
	{
		fecHorAltaTs=_fecHorAltaTs;
		fecHorAltaTsModified=true;
		fecHorAltaTsNull=(fecHorAltaTs==null);
	}
	public void setNullFecHorAltaTs() {
		fecHorAltaTs=null;
		fecHorAltaTsModified=true;
		fecHorAltaTsNull=true;
	}
	public boolean isNullFecHorAltaTs()
	{
		return fecHorAltaTsNull;
	}
	/**
	 * Gets RESPONSABLE_CIERRE column value
	 * @return a long with RESPONSABLE_CIERRE column value
	 */
	public long getResponsableCierre()
	{
		return responsableCierre;
	}
	/**
	 * Sets RESPONSABLE_CIERRE column value
	 * @param _responsableCierre with the new RESPONSABLE_CIERRE column value
	 *
	 */
	public void setResponsableCierre(long _responsableCierre)
	{
		responsableCierre=_responsableCierre;
		responsableCierreModified=true;
		responsableCierreNull=false;
	}
	public void setNullResponsableCierre() {
		responsableCierre=0;
		responsableCierreModified=true;
		responsableCierreNull=true;
	}
	public static double sumResponsableCierre(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "RESPONSABLE_CIERRE");
	}
	public boolean isNullResponsableCierre()
	{
		return responsableCierreNull;
	}
	/**
	 * Gets FEC_HOR_CIERRE_TS column value
	 * @return a Timestamp with FEC_HOR_CIERRE_TS column value
	 */
	public Timestamp getFecHorCierreTs()
	{
		return fecHorCierreTs;
	}
	/**
	 * Sets FEC_HOR_CIERRE_TS column value
	 * @param _fecHorCierreTs with the new FEC_HOR_CIERRE_TS column value
	 *
	 */
	public void setFecHorCierreTs(Timestamp _fecHorCierreTs)
	{
		fecHorCierreTs=_fecHorCierreTs;
		fecHorCierreTsModified=true;
		fecHorCierreTsNull=(fecHorCierreTs==null);
	}
	public void setNullFecHorCierreTs() {
		fecHorCierreTs=null;
		fecHorCierreTsModified=true;
		fecHorCierreTsNull=true;
	}
	public boolean isNullFecHorCierreTs()
	{
		return fecHorCierreTsNull;
	}
	/**
	 * Gets ID_ESTADO column value
	 * @return a long with ID_ESTADO column value
	 */
	public long getIdEstado()
	{
		return idEstado;
	}
	/**
	 * Sets ID_ESTADO column value
	 * @param _idEstado with the new ID_ESTADO column value
	 *
	 */
	public void setIdEstado(long _idEstado)
	{
		idEstado=_idEstado;
		idEstadoModified=true;
		idEstadoNull=false;
	}
	public void setNullIdEstado() {
		idEstado=0;
		idEstadoModified=true;
		idEstadoNull=true;
	}
	public static double sumIdEstado(Connection _connection,String _where) throws SQLException {
		// Summing an identifier column adds the identifier values themselves, not a row count;
		// countByCriteria gives the number of matching rows.
		return sumByCriteria(_connection,_where, "ID_ESTADO");
	}
	public boolean isNullIdEstado()
	{
		return idEstadoNull;
	}
	/**
	 * Gets IND_RELA column value
	 * @return a boolean with IND_RELA column value
	 */
	public boolean getIndRela()
	{
		return indRela;
	}
	/**
	 * Sets IND_RELA column value
	 * @param _indRela with the new IND_RELA column value
	 *
	 */
	public void setIndRela(boolean _indRela)
	{
		indRela=_indRela;
		indRelaModified=true;
		indRelaNull=false;
	}
	public void setNullIndRela() {
		// Clearing stores false, so getIndRela alone cannot distinguish NULL from a stored 0;
		// isNullIndRela must be checked first.
		indRela=false;
		indRelaModified=true;
		indRelaNull=true;
	}
	public static double sumIndRela(Connection _connection,String _where) throws SQLException {
		// Because the column holds 1 or 0, this sum counts rows with the indicator set: three
		// matching rows holding 1, 0 and 1 give 2.0, and rows holding NULL are skipped by SQL SUM.
		return sumByCriteria(_connection,_where, "IND_RELA");
	}
	public boolean isNullIndRela()
	{
		return indRelaNull;
	}
	/**
	 * Gets IND_NOTIFICACION column value
	 * @return a boolean with IND_NOTIFICACION column value
	 */
	public boolean getIndNotificacion()
	{
		return indNotificacion;
	}
	/**
	 * Sets IND_NOTIFICACION column value
	 * @param _indNotificacion with the new IND_NOTIFICACION column value
	 *
	 */
	public void setIndNotificacion(boolean _indNotificacion)
	{
		indNotificacion=_indNotificacion;
		indNotificacionModified=true;
		indNotificacionNull=false;
	}
	public void setNullIndNotificacion() {
		indNotificacion=false;
		indNotificacionModified=true;
		indNotificacionNull=true;
	}
	public static double sumIndNotificacion(Connection _connection,String _where) throws SQLException {
		// As with IND_RELA, the sum counts the matching rows whose indicator is 1; a result of 0
		// means either no matching rows or none with the indicator set.
		return sumByCriteria(_connection,_where, "IND_NOTIFICACION");
	}
	public boolean isNullIndNotificacion()
	{
		return indNotificacionNull;
	}
	/**
	 * Gets FEC_HOR_CANCEL_TS column value
	 * @return a Timestamp with FEC_HOR_CANCEL_TS column value
	 */
	public Timestamp getFecHorCancelTs()
	{
		return fecHorCancelTs;
	}
	/**
	 * Sets FEC_HOR_CANCEL_TS column value
	 * @param _fecHorCancelTs with the new FEC_HOR_CANCEL_TS column value
	 *
	 */
	public void setFecHorCancelTs(Timestamp _fecHorCancelTs)
	{
		fecHorCancelTs=_fecHorCancelTs;
		fecHorCancelTsModified=true;
		fecHorCancelTsNull=(fecHorCancelTs==null);
	}
	public void setNullFecHorCancelTs() {
		fecHorCancelTs=null;
		fecHorCancelTsModified=true;
		fecHorCancelTsNull=true;
	}
	public boolean isNullFecHorCancelTs()
	{
		return fecHorCancelTsNull;
	}
	/**
	 * Gets ID_SOLICITUD column value
	 * @return a long with ID_SOLICITUD column value
	 */
	public long getIdSolicitud()
	{
		return idSolicitud;
	}
	/**
	 * Sets ID_SOLICITUD column value
	 * @param _idSolicitud with the new ID_SOLICITUD column value
	 *
	 */
	public void setIdSolicitud(long _idSolicitud)
	{
		idSolicitud=_idSolicitud;
		idSolicitudModified=true;
		idSolicitudNull=false;
	}
	public void setNullIdSolicitud() {
		idSolicitud=0;
		idSolicitudModified=true;
		idSolicitudNull=true;
	}
	public static double sumIdSolicitud(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_SOLICITUD");
	}
	public boolean isNullIdSolicitud()
	{
		return idSolicitudNull;
	}
	/**
	 * Gets NUM_SOLICITUD column value
	 * @return a long with NUM_SOLICITUD column value
	 */
	public long getNumSolicitud()
	{
		return numSolicitud;
	}
	/**
	 * Sets NUM_SOLICITUD column value
	 * @param _numSolicitud with the new NUM_SOLICITUD column value
	 *
	 */
	public void setNumSolicitud(long _numSolicitud)
	{
		numSolicitud=_numSolicitud;
		numSolicitudModified=true;
		numSolicitudNull=false;
	}
	public void setNullNumSolicitud() {
		numSolicitud=0;
		numSolicitudModified=true;
		numSolicitudNull=true;
	}
	public static double sumNumSolicitud(Connection _connection,String _where) throws SQLException {
		// NUMERIC totals come back as a double, so sums larger than two to the fifty-third power
		// can no longer be represented exactly.
		return sumByCriteria(_connection,_where, "NUM_SOLICITUD");
	}
	public boolean isNullNumSolicitud()
	{
		return numSolicitudNull;
	}
	//--------------------------------------------------------------------------------
	//	copy
	//--------------------------------------------------------------------------------
	/**
	 * Copies the CenopeCoesCondEspHist in order to have two
	 * equal and different objects
	 * @return	a CenopeCoesCondEspHist with
	 *		a copy of this object
	 */
	public CenopeCoesCondEspHist copy()
	{
		// Every value passes through a setter on newObj, so every column of the copy is flagged
		// modified; an insert of the copy therefore names all 28 data columns explicitly, plus
		// OPTIMIST_LOCK.
		CenopeCoesCondEspHist newObj = new CenopeCoesCondEspHist();

		if (idCondEspHistNull) {
			newObj.setNullIdCondEspHist();
		}else{
			newObj.setIdCondEspHist(getIdCondEspHist());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		}else{
			// String columns are copied through their getters, so a stored literal "null" arrives
			// in the copy as an empty string whose Null flag is false.
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (createUserNull) {
			newObj.setNullCreateUser();
		}else{
			newObj.setCreateUser(getCreateUser());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		}else{
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		}else{
			// The setter keeps the reference it receives, so the copy and the original share the
			// same Timestamp object for this and the other timestamp columns.
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		}else{
			// The lock value is carried over, so the copy can update or delete the same row
			// version the original was read from.
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idCondEspNull) {
			newObj.setNullIdCondEsp();
		}else{
			newObj.setIdCondEsp(getIdCondEsp());
		}
		if (secuencialNull) {
			newObj.setNullSecuencial();
		}else{
			newObj.setSecuencial(getSecuencial());
		}
		if (tipoActualizacionNull) {
			newObj.setNullTipoActualizacion();
		}else{
			newObj.setTipoActualizacion(getTipoActualizacion());
		}
		if (comentariosNull) {
			newObj.setNullComentarios();
		}else{
			newObj.setComentarios(getComentarios());
		}
		if (codCondEspecialNull) {
			newObj.setNullCodCondEspecial();
		}else{
			newObj.setCodCondEspecial(getCodCondEspecial());
		}
		if (idGrupoNull) {
			newObj.setNullIdGrupo();
		}else{
			newObj.setIdGrupo(getIdGrupo());
		}
		if (idSistemaNull) {
			newObj.setNullIdSistema();
		}else{
			newObj.setIdSistema(getIdSistema());
		}
		if (idEquipoBdiNull) {
			newObj.setNullIdEquipoBdi();
		}else{
			newObj.setIdEquipoBdi(getIdEquipoBdi());
		}
		if (desEquipoNoBdiNull) {
			newObj.setNullDesEquipoNoBdi();
		}else{
			newObj.setDesEquipoNoBdi(getDesEquipoNoBdi());
		}
		if (itemKksNull) {
			newObj.setNullItemKks();
		}else{
			newObj.setItemKks(getItemKks());
		}
		if (idOtNull) {
			newObj.setNullIdOt();
		}else{
			newObj.setIdOt(getIdOt());
		}
		if (numOtNull) {
			newObj.setNullNumOt();
		}else{
			newObj.setNumOt(getNumOt());
		}
		if (instruccionNull) {
			newObj.setNullInstruccion();
		}else{
			newObj.setInstruccion(getInstruccion());
		}
		if (responsableAltaNull) {
			newObj.setNullResponsableAlta();
		}else{
			newObj.setResponsableAlta(getResponsableAlta());
		}
		if (fecHorAltaTsNull) {
			newObj.setNullFecHorAltaTs();
		}else{
			newObj.setFecHorAltaTs(getFecHorAltaTs());
		}
		if (responsableCierreNull) {
			newObj.setNullResponsableCierre();
		}else{
			newObj.setResponsableCierre(getResponsableCierre());
		}
		if (fecHorCierreTsNull) {
			newObj.setNullFecHorCierreTs();
		}else{
			newObj.setFecHorCierreTs(getFecHorCierreTs());
		}
		if (idEstadoNull) {
			newObj.setNullIdEstado();
		}else{
			newObj.setIdEstado(getIdEstado());
		}
		if (indRelaNull) {
			newObj.setNullIndRela();
		}else{
			newObj.setIndRela(getIndRela());
		}
		if (indNotificacionNull) {
			newObj.setNullIndNotificacion();
		}else{
			newObj.setIndNotificacion(getIndNotificacion());
		}
		if (fecHorCancelTsNull) {
			newObj.setNullFecHorCancelTs();
		}else{
			newObj.setFecHorCancelTs(getFecHorCancelTs());
		}
		if (idSolicitudNull) {
			newObj.setNullIdSolicitud();
		}else{
			newObj.setIdSolicitud(getIdSolicitud());
		}
		if (numSolicitudNull) {
			newObj.setNullNumSolicitud();
		}else{
			newObj.setNumSolicitud(getNumSolicitud());
		}
		return newObj;
	}
	//--------------------------------------------------------------------------------
	//	Public & Private Functions
	//--------------------------------------------------------------------------------
	protected void resetModifiedFlags()
	{
		// Within this class it runs after a successful insert, insertAll or update and at the end
		// of loadResultSet, so the flags describe only changes made since the object last matched
		// its database row.
		idCondEspHistModified=false;
		updateProgramModified=false;
		createUserModified=false;
		updateUserModified=false;
		createDateTsModified=false;
		optimistLockModified=false;
		idCondEspModified=false;
		secuencialModified=false;
		tipoActualizacionModified=false;
		comentariosModified=false;
		codCondEspecialModified=false;
		idGrupoModified=false;
		idSistemaModified=false;
		idEquipoBdiModified=false;
		desEquipoNoBdiModified=false;
		itemKksModified=false;
		idOtModified=false;
		numOtModified=false;
		instruccionModified=false;
		responsableAltaModified=false;
		fecHorAltaTsModified=false;
		responsableCierreModified=false;
		fecHorCierreTsModified=false;
		idEstadoModified=false;
		indRelaModified=false;
		indNotificacionModified=false;
		fecHorCancelTsModified=false;
		idSolicitudModified=false;
		numSolicitudModified=false;
	}
	protected void setModifiedFlags() {
		// delete calls this after removing the row so that a later insert on the same object
		// writes every column again; optimistLockModified is raised too, although insert and
		// update do not look at it.
		idCondEspHistModified = true;
		updateProgramModified = true;
		createUserModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		optimistLockModified = true;
		idCondEspModified = true;
		secuencialModified = true;
		tipoActualizacionModified = true;
		comentariosModified = true;
		codCondEspecialModified = true;
		idGrupoModified = true;
		idSistemaModified = true;
		idEquipoBdiModified = true;
		desEquipoNoBdiModified = true;
		itemKksModified = true;
		idOtModified = true;
		numOtModified = true;
		instruccionModified = true;
		responsableAltaModified = true;
		fecHorAltaTsModified = true;
		responsableCierreModified = true;
		fecHorCierreTsModified = true;
		idEstadoModified = true;
		indRelaModified = true;
		indNotificacionModified = true;
		fecHorCancelTsModified = true;
		idSolicitudModified = true;
		numSolicitudModified = true;
	}
	/**
	 * Builds an INSERT naming only the columns whose Modified flag is set, in a fixed column
	 * order, then binds values in that same order in a second pass; the two passes must stay in
	 * step or values land in the wrong columns. OPTIMIST_LOCK is always appended last and bound to
	 * 1.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(452);
		StringBuffer strValues = new StringBuffer(87);
		// cFirstTime is a space before the first column and a comma afterwards, so each block
		// appends its separator without further checks: with only ID_COND_ESP_HIST and SECUENCIAL
		// modified the column text becomes "ID_COND_ESP_HIST","SECUENCIAL","OPTIMIST_LOCK" after a
		// leading space, and the values become ?,?,? after a leading space.
		char cFirstTime=' ';
		if (idCondEspHistModified) {
			strColumns.append(cFirstTime);
			// Column names are double-quoted, which in standard SQL makes them case-sensitive
			// identifiers, so each literal must match the stored upper-case column name exactly.
			strColumns.append('"');
			strColumns.append("ID_COND_ESP_HIST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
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
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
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
		if (idCondEspModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COND_ESP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (secuencialModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SECUENCIAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tipoActualizacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_ACTUALIZACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (comentariosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENTARIOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codCondEspecialModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_COND_ESPECIAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idGrupoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSistemaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SISTEMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idEquipoBdiModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_EQUIPO_BDI");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desEquipoNoBdiModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_EQUIPO_NO_BDI");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (itemKksModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ITEM_KKS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idOtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_OT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numOtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_OT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (instruccionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INSTRUCCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (responsableAltaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("RESPONSABLE_ALTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorAltaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ALTA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (responsableCierreModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("RESPONSABLE_CIERRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCierreTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CIERRE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indRelaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_RELA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indNotificacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_NOTIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCancelTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CANCEL_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSolicitudModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SOLICITUD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numSolicitudModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_SOLICITUD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added whether or not any other column was modified, so an object on
		// which no setter ran still inserts a row with only this column given.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_COND_ESP_HIST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex advances only inside each modified block, exactly as the placeholders were
		// appended above; after the last data column it points at the OPTIMIST_LOCK placeholder.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			//--------------------------------------------------------------------------------
			//	Bind only the modified columns
			//--------------------------------------------------------------------------------
			if (idCondEspHistModified) {
				if (idCondEspHistNull) {
					// NULL columns use setNull with a JDBC type matching the column kind, NUMERIC,
					// VARCHAR or TIMESTAMP, because setLong and the other typed setters cannot
					// express NULL.
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idCondEspHist);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,updateProgram);
				}
				iIndex++;
			}
			if (createUserModified) {
				if (createUserNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,createUser);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex,createDateTs);
				}
				iIndex++;
			}
			if (idCondEspModified) {
				if (idCondEspNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idCondEsp);
				}
				iIndex++;
			}
			if (secuencialModified) {
				if (secuencialNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,secuencial);
				}
				iIndex++;
			}
			if (tipoActualizacionModified) {
				if (tipoActualizacionNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,tipoActualizacion);
				}
				iIndex++;
			}
			if (comentariosModified) {
				if (comentariosNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,comentarios);
				}
				iIndex++;
			}
			if (codCondEspecialModified) {
				if (codCondEspecialNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,codCondEspecial);
				}
				iIndex++;
			}
			if (idGrupoModified) {
				if (idGrupoNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idGrupo);
				}
				iIndex++;
			}
			if (idSistemaModified) {
				if (idSistemaNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idSistema);
				}
				iIndex++;
			}
			if (idEquipoBdiModified) {
				if (idEquipoBdiNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idEquipoBdi);
				}
				iIndex++;
			}
			if (desEquipoNoBdiModified) {
				if (desEquipoNoBdiNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,desEquipoNoBdi);
				}
				iIndex++;
			}
			if (itemKksModified) {
				if (itemKksNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,itemKks);
				}
				iIndex++;
			}
			if (idOtModified) {
				if (idOtNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idOt);
				}
				iIndex++;
			}
			if (numOtModified) {
				if (numOtNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,numOt);
				}
				iIndex++;
			}
			if (instruccionModified) {
				if (instruccionNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,instruccion);
				}
				iIndex++;
			}
			if (responsableAltaModified) {
				if (responsableAltaNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,responsableAlta);
				}
				iIndex++;
			}
			if (fecHorAltaTsModified) {
				if (fecHorAltaTsNull) {
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex,fecHorAltaTs);
				}
				iIndex++;
			}
			if (responsableCierreModified) {
				if (responsableCierreNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,responsableCierre);
				}
				iIndex++;
			}
			if (fecHorCierreTsModified) {
				if (fecHorCierreTsNull) {
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex,fecHorCierreTs);
				}
				iIndex++;
			}
			if (idEstadoModified) {
				if (idEstadoNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idEstado);
				}
				iIndex++;
			}
			if (indRelaModified) {
				if (indRelaNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					// Booleans are written as the integers 1 and 0 rather than through setBoolean,
					// matching the NUMERIC type used when the indicator is NULL.
					if (indRela) {
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if (indNotificacionModified) {
				if (indNotificacionNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					if (indNotificacion) {
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			if (fecHorCancelTsModified) {
				if (fecHorCancelTsNull) {
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}else{
					ps.setTimestamp(iIndex,fecHorCancelTs);
				}
				iIndex++;
			}
			if (idSolicitudModified) {
				if (idSolicitudNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idSolicitud);
				}
				iIndex++;
			}
			if (numSolicitudModified) {
				if (numSolicitudNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,numSolicitud);
				}
				iIndex++;
			}
			//Initially OPTIMIST_LOCK=1
			ps.setLong(iIndex,1);
			// The in-memory lock becomes 1 before executeUpdate, so it reads 1 even if the insert
			// fails; the modified flags are cleared only after a successful execution, so a failed
			// call leaves the pending changes in place.
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if (ps!= null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Unlike insert, this writes every column through the fixed SQL_INSERT_ALL statement
	 * regardless of Modified flags, choosing between NULL and the value only from each Null flag;
	 * the 29 placeholders are bound in the column order of that statement, with OPTIMIST_LOCK
	 * last.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			//--------------------------------------------------------------------------------
			//	Bind all the columns
			//--------------------------------------------------------------------------------
			if (idCondEspHistNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idCondEspHist);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex,updateProgram);
			}
			iIndex++;
			if (createUserNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,createUser);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,updateUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			}else{
				// The Timestamp is rebuilt from getTime(), which keeps millisecond precision, so
				// any sub-millisecond nanoseconds in the field are not written here, whereas
				// insert and update bind the original object.
				ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if (idCondEspNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idCondEsp);
			}
			iIndex++;
			if (secuencialNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,secuencial);
			}
			iIndex++;
			if (tipoActualizacionNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex,tipoActualizacion);
			}
			iIndex++;
			if (comentariosNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex,comentarios);
			}
			iIndex++;
			if (codCondEspecialNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex,codCondEspecial);
			}
			iIndex++;
			if (idGrupoNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idGrupo);
			}
			iIndex++;
			if (idSistemaNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idSistema);
			}
			iIndex++;
			if (idEquipoBdiNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idEquipoBdi);
			}
			iIndex++;
			if (desEquipoNoBdiNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex,desEquipoNoBdi);
			}
			iIndex++;
			if (itemKksNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex,itemKks);
			}
			iIndex++;
			if (idOtNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idOt);
			}
			iIndex++;
			if (numOtNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,numOt);
			}
			iIndex++;
			if (instruccionNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}else{
				ps.setString(iIndex,instruccion);
			}
			iIndex++;
			if (responsableAltaNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,responsableAlta);
			}
			iIndex++;
			if (fecHorAltaTsNull) {
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			}else{
				ps.setTimestamp(iIndex,new Timestamp(fecHorAltaTs.getTime()));
			}
			iIndex++;
			if (responsableCierreNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,responsableCierre);
			}
			iIndex++;
			if (fecHorCierreTsNull) {
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			}else{
				ps.setTimestamp(iIndex,new Timestamp(fecHorCierreTs.getTime()));
			}
			iIndex++;
			if (idEstadoNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idEstado);
			}
			iIndex++;
			if (indRelaNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				// The ternary writes 1 for true and 0 for false, the same encoding insert and
				// update use.
				ps.setInt(iIndex,indRela?1:0);
			}
			iIndex++;
			if (indNotificacionNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setInt(iIndex,indNotificacion?1:0);
			}
			iIndex++;
			if (fecHorCancelTsNull) {
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			}else{
				ps.setTimestamp(iIndex,new Timestamp(fecHorCancelTs.getTime()));
			}
			iIndex++;
			if (idSolicitudNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,idSolicitud);
			}
			iIndex++;
			if (numSolicitudNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}else{
				ps.setLong(iIndex,numSolicitud);
			}
			iIndex++;

			//Initially OPTIMIST_LOCK=1
			ps.setLong(iIndex,1);
			// Lock handling mirrors insert: 1 is bound and stored before execution, and the flags
			// are cleared only once executeUpdate has returned.
			setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if (ps!= null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Builds an UPDATE whose SET list holds the modified columns plus OPTIMIST_LOCK, guarded by a
	 * WHERE on the primary key and the current lock value; binding order is the modified values,
	 * the next lock, the key, then the old lock.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(510);
		char cFirstTime = ' ';
		// hasColumnToUpdate records whether any data column was modified; OPTIMIST_LOCK alone
		// never triggers a write, so calling update on a freshly loaded object runs no SQL and
		// still returns true.
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;

		if (idCondEspHistModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_COND_ESP_HIST");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (createUserModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idCondEspModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_COND_ESP");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (secuencialModified) {
			strSet.append(cFirstTime);
			strSet.append("SECUENCIAL");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (tipoActualizacionModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_ACTUALIZACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (comentariosModified) {
			strSet.append(cFirstTime);
			strSet.append("COMENTARIOS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (codCondEspecialModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_COND_ESPECIAL");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idGrupoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GRUPO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idSistemaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SISTEMA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idEquipoBdiModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_EQUIPO_BDI");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (desEquipoNoBdiModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_EQUIPO_NO_BDI");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (itemKksModified) {
			strSet.append(cFirstTime);
			strSet.append("ITEM_KKS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idOtModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_OT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (numOtModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_OT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (instruccionModified) {
			strSet.append(cFirstTime);
			strSet.append("INSTRUCCION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (responsableAltaModified) {
			strSet.append(cFirstTime);
			strSet.append("RESPONSABLE_ALTA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecHorAltaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ALTA_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (responsableCierreModified) {
			strSet.append(cFirstTime);
			strSet.append("RESPONSABLE_CIERRE");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecHorCierreTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CIERRE_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ESTADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (indRelaModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_RELA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (indNotificacionModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_NOTIFICACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (fecHorCancelTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CANCEL_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (idSolicitudModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SOLICITUD");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (numSolicitudModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_SOLICITUD");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		// OPTIMIST_LOCK is always the last SET entry, so its placeholder follows those of the
		// modified columns and precedes the two WHERE placeholders.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		//if any is modified
		if (hasColumnToUpdate) {

			//Prepare the update statement
			StringBuffer strSentence = new StringBuffer(82 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_COND_ESP_HIST SET ");
			strSentence.append(strSet);
			// With only COMENTARIOS modified, the statement is UPDATE CENOPE_COES_COND_ESP_HIST
			// SET COMENTARIOS=?,OPTIMIST_LOCK=? WHERE ID_COND_ESP_HIST=? AND OPTIMIST_LOCK=?, with
			// four placeholders bound in that order.
			strSentence.append(" WHERE ID_COND_ESP_HIST=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				//------------------------------------
				//	Bind the modified columns
				//------------------------------------
				if (idCondEspHistModified) {
					if (idCondEspHistNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idCondEspHist);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex,updateProgram);
					}
					iIndex++;
				}
				if (createUserModified) {
					if (createUserNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,createUser);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex,createDateTs);
					}
					iIndex++;
				}
				if (idCondEspModified) {
					if (idCondEspNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idCondEsp);
					}
					iIndex++;
				}
				if (secuencialModified) {
					if (secuencialNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,secuencial);
					}
					iIndex++;
				}
				if (tipoActualizacionModified) {
					if (tipoActualizacionNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex,tipoActualizacion);
					}
					iIndex++;
				}
				if (comentariosModified) {
					if (comentariosNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex,comentarios);
					}
					iIndex++;
				}
				if (codCondEspecialModified) {
					if (codCondEspecialNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex,codCondEspecial);
					}
					iIndex++;
				}
				if (idGrupoModified) {
					if (idGrupoNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idGrupo);
					}
					iIndex++;
				}
				if (idSistemaModified) {
					if (idSistemaNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idSistema);
					}
					iIndex++;
				}
				if (idEquipoBdiModified) {
					if (idEquipoBdiNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idEquipoBdi);
					}
					iIndex++;
				}
				if (desEquipoNoBdiModified) {
					if (desEquipoNoBdiNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex,desEquipoNoBdi);
					}
					iIndex++;
				}
				if (itemKksModified) {
					if (itemKksNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex,itemKks);
					}
					iIndex++;
				}
				if (idOtModified) {
					if (idOtNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idOt);
					}
					iIndex++;
				}
				if (numOtModified) {
					if (numOtNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,numOt);
					}
					iIndex++;
				}
				if (instruccionModified) {
					if (instruccionNull) {
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					}else{
						psUpdate.setString(iIndex,instruccion);
					}
					iIndex++;
				}
				if (responsableAltaModified) {
					if (responsableAltaNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,responsableAlta);
					}
					iIndex++;
				}
				if (fecHorAltaTsModified) {
					if (fecHorAltaTsNull) {
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex,fecHorAltaTs);
					}
					iIndex++;
				}
				if (responsableCierreModified) {
					if (responsableCierreNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,responsableCierre);
					}
					iIndex++;
				}
				if (fecHorCierreTsModified) {
					if (fecHorCierreTsNull) {
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex,fecHorCierreTs);
					}
					iIndex++;
				}
				if (idEstadoModified) {
					if (idEstadoNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idEstado);
					}
					iIndex++;
				}
				if (indRelaModified) {
					if (indRelaNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						if (indRela) {
							psUpdate.setInt(iIndex,1);
						}else{
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				if (indNotificacionModified) {
					if (indNotificacionNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						if (indNotificacion) {
							psUpdate.setInt(iIndex,1);
						}else{
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}
				if (fecHorCancelTsModified) {
					if (fecHorCancelTsNull) {
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					}else{
						psUpdate.setTimestamp(iIndex,fecHorCancelTs);
					}
					iIndex++;
				}
				if (idSolicitudModified) {
					if (idSolicitudNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,idSolicitud);
					}
					iIndex++;
				}
				if (numSolicitudModified) {
					if (numSolicitudNull) {
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					}else{
						psUpdate.setLong(iIndex,numSolicitud);
					}
					iIndex++;
				}

				//---------------------------------------------------------------------------------------------
				//	Here is the OPTIMIST_LOCK, initially is one, when recover de data from database,
				//	everytime that this method is called, the optimistlock in memory is verified with
				//	the optimistlock in database, if they are not the same then a exception would be triggered
				//	otherwise the optimistlock is incremented
				//---------------------------------------------------------------------------------------------
				if (optimistLock<99) {
					// Any value below 99 counts here, including 0 for an object whose lock was
					// never read or set; such an object writes 1 but matches rows whose lock is 0.
					lNextOptimistLock=optimistLock+1;
				}else{
					lNextOptimistLock=1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				//---------------------------------------------------------------------------------------------
				// ID_COND_ESP_HIST=?
				//---------------------------------------------------------------------------------------------
				psUpdate.setLong(iIndex,idCondEspHist);
				// The WHERE key is the field's current value, so if ID_COND_ESP_HIST was also
				// modified, the same new value is both assigned and matched.
				iIndex++;

				//---------------------------------------------------------------------------------------------
				// optimist_lock=?
				//---------------------------------------------------------------------------------------------
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means no row has this key with the expected lock value, because it was
				// deleted or another writer moved the lock on; the exception leaves the object's
				// lock and flags unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_COND_ESP_HIST");
				}
			}finally{
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The new lock is stored only after a successful execution, so the next update or
			// delete on this object matches the row as just written.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes the information of CenopeCoesCondEspHist
	 * @param _connection	connection to database
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		// Binds the key and then the lock without consulting the Null flags, so an object whose
		// key was never set matches on key 0.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			//prepare the statement
			ps.setLong(iIndex,idCondEspHist);
			iIndex++;

			//OPTIMIST_LOCK
			ps.setLong(iIndex,optimistLock);
			// A stale lock or a missing row yields zero affected rows and this exception; the
			// flags are then left as they were.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_COND_ESP_HIST");
			}
		}finally{
			if (ps != null) {
				ps.close();
			}
		}
		// Raising every flag lets the same object be inserted again with all its current values,
		// since insert names only flagged columns.
		setModifiedFlags();
		return true;
	}
	//--------------------------------------------
	// Static read
	//--------------------------------------------
	/**
	 * Returns a CenopeCoesCondEspHist
	 * @param _connection the connection to the database
	 * @return a CenopeCoesCondEspHist
	 */
	public static CenopeCoesCondEspHist read(Connection _connection,long _idCondEspHist) throws SQLException {
		// Returns null when no row has the key, so callers must check the result before use.
		// Closing the statement also closes its result set under JDBC rules.
		CenopeCoesCondEspHist refCenopeCoesCondEspHist=new CenopeCoesCondEspHist();
		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idCondEspHist);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			// loadResultSet clears the modified flags as its last step, so the returned object
			// starts with no pending changes.
			refCenopeCoesCondEspHist.loadResultSet(rs);
		}else{
			refCenopeCoesCondEspHist=null;
		}
		ps.close();
		return refCenopeCoesCondEspHist;
	}
	/**
	 * Loads every mapped column to the database into the object attributes
	 * @param	_rs	ResultSet to load
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each get is immediately followed by wasNull for the same column, because wasNull reports
		// only on the most recently read column; reordering these pairs would attach null flags to
		// the wrong columns.
		idCondEspHist=_rs.getLong("ID_COND_ESP_HIST");
		idCondEspHistNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		createUser=_rs.getLong("CREATE_USER");
		createUserNull=_rs.wasNull();
		updateUser=_rs.getLong("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		// The timestamp is read once or twice: when non-null, the second read is the last one and
		// wasNull gives false; when null, only the first read happens and wasNull gives true.
		if (_rs.getTimestamp("CREATE_DATE_TS")!= null) {
			createDateTs=_rs.getTimestamp("CREATE_DATE_TS");
		}else{
			createDateTs=null;
		}
		createDateTsNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		idCondEsp=_rs.getLong("ID_COND_ESP");
		idCondEspNull=_rs.wasNull();
		secuencial=_rs.getLong("SECUENCIAL");
		secuencialNull=_rs.wasNull();
		tipoActualizacion=_rs.getString("TIPO_ACTUALIZACION");
		tipoActualizacionNull=_rs.wasNull();
		comentarios=_rs.getString("COMENTARIOS");
		comentariosNull=_rs.wasNull();
		codCondEspecial=_rs.getString("COD_COND_ESPECIAL");
		codCondEspecialNull=_rs.wasNull();
		idGrupo=_rs.getLong("ID_GRUPO");
		idGrupoNull=_rs.wasNull();
		idSistema=_rs.getLong("ID_SISTEMA");
		idSistemaNull=_rs.wasNull();
		idEquipoBdi=_rs.getLong("ID_EQUIPO_BDI");
		idEquipoBdiNull=_rs.wasNull();
		desEquipoNoBdi=_rs.getString("DES_EQUIPO_NO_BDI");
		desEquipoNoBdiNull=_rs.wasNull();
		itemKks=_rs.getString("ITEM_KKS");
		itemKksNull=_rs.wasNull();
		idOt=_rs.getLong("ID_OT");
		idOtNull=_rs.wasNull();
		numOt=_rs.getLong("NUM_OT");
		numOtNull=_rs.wasNull();
		instruccion=_rs.getString("INSTRUCCION");
		instruccionNull=_rs.wasNull();
		responsableAlta=_rs.getLong("RESPONSABLE_ALTA");
		responsableAltaNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_ALTA_TS")!= null) {
			fecHorAltaTs=_rs.getTimestamp("FEC_HOR_ALTA_TS");
		}else{
			fecHorAltaTs=null;
		}
		fecHorAltaTsNull=_rs.wasNull();
		responsableCierre=_rs.getLong("RESPONSABLE_CIERRE");
		responsableCierreNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_CIERRE_TS")!= null) {
			fecHorCierreTs=_rs.getTimestamp("FEC_HOR_CIERRE_TS");
		}else{
			fecHorCierreTs=null;
		}
		fecHorCierreTsNull=_rs.wasNull();
		idEstado=_rs.getLong("ID_ESTADO");
		idEstadoNull=_rs.wasNull();
		// getBoolean maps the stored 1 to true and 0 to false, matching the values insert and
		// update write for this indicator.
		indRela=_rs.getBoolean("IND_RELA");
		indRelaNull=_rs.wasNull();
		indNotificacion=_rs.getBoolean("IND_NOTIFICACION");
		indNotificacionNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_CANCEL_TS")!= null) {
			fecHorCancelTs=_rs.getTimestamp("FEC_HOR_CANCEL_TS");
		}else{
			fecHorCancelTs=null;
		}
		fecHorCancelTsNull=_rs.wasNull();
		idSolicitud=_rs.getLong("ID_SOLICITUD");
		idSolicitudNull=_rs.wasNull();
		numSolicitud=_rs.getLong("NUM_SOLICITUD");
		numSolicitudNull=_rs.wasNull();
		// Clearing the flags last marks the object as matching the row just read, which is what
		// update relies on to send only later changes.
		resetModifiedFlags();
	}
	/**
	 * Appends _where after WHERE and _sort after ORDER BY exactly as given, skipping either when
	 * it is null or blank, so both must be valid SQL fragments for this table; returns every
	 * matching row as an object in a Vector, empty when nothing matches.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COES_COND_ESP_HIST ";
		// Whitespace-only criteria count as absent: a _where of two spaces leaves the query as a
		// plain SELECT over the whole table.
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCoesCondEspHistes = new Vector();
		// Each row becomes a new object filled through loadResultSet, so every element comes back
		// with clean modified flags and the lock value stored in that row.
		while (ls_rs.next()){
			CenopeCoesCondEspHist myCenopeCoesCondEspHist = new CenopeCoesCondEspHist();
			myCenopeCoesCondEspHist.loadResultSet(ls_rs);
			myCenopeCoesCondEspHistes.addElement(myCenopeCoesCondEspHist);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeCoesCondEspHistes;

	}
	/**
	 * Gets an iterator to navigate over rowset
	 * @param _connection connection to database
	 * @param _where ANSI SQL where expression
	 * @param _sort ANSI SQL order by expression
	 */
	public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
		// Builds the same query as search, but the statement stays open and rows are turned into
		// objects only as the caller iterates; the caller must call close on the returned
		// iterator, which closes both the result set and this statement.
		String query = "SELECT * FROM CENOPE_COES_COND_ESP_HIST ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCoesCondEspHistes = new SQLIterator(ls_rs);
		return itCenopeCoesCondEspHistes;
	}
	/**
	 * Returns the number of elements in a select statement.
	 * @param _where  valid sql criteria
	 * @return		The number of elements
	 */
	public static long countByCriteria(Connection _connection,String _where) throws SQLException
	{
		// COUNT(*) without GROUP BY always yields exactly one row, so next() is called without
		// checking its result, and a criterion that matches nothing gives 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_COND_ESP_HIST ";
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
	 * Returns the sum over the column name
	 * @param _where valid sql criteria
	 * @param _columnName name of the column to sum
	 * @return The sum over the field
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
		// The column name is concatenated into the SELECT, so it must name a column of this table;
		// each public sum method passes its own fixed literal.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COES_COND_ESP_HIST ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// getDouble reports SQL NULL, which SUM yields over zero matching rows, as 0.0, so an
		// empty match and a true total of zero look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Shared by maxByCriteria and minByCriteria; _function is inserted as the SQL aggregate name
	 * in front of the parenthesized column.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COES_COND_ESP_HIST ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// An aggregate without GROUP BY returns one row even when nothing matches; getObject then
		// yields null, and so does this method.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results become a Double and timestamp results a java.sql.Date built from the
			// same milliseconds; other types are returned as the driver gives them. MAX over
			// NUMERIC values 3 and 9 returns Double 9.0.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Gets the max value over a column
	 * @param _connection connection to the database
	 * @param _where ANSI SQL where expression
	 * @param _columnName name of the column to calculate
	 */
	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		// _columnName may be any column of the table; the result type follows the normalization in
		// functionByCriteria, so a timestamp column yields a Date and a numeric column a Double.
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	/**
	 * Gets the min value over a column
	 * @param _connection connection to the database
	 * @param _where ANSI SQL where expression
	 * @param _columnName name of the column to calculate
	 */
	public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		// An empty match gives null rather than a number, so callers must check the result before
		// casting or unboxing it.
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * Gets a new identificator according to the next value to the sequence defined in database
	 * @param _connection connection to the database
	 */
	public void newId(Connection _connection) throws SQLException
	{
		// Asks the default sequence generator for the next value of CENOPE_SEQ_COES_COND_ESP_HIST,
		// passing this class's name, and stores it through setIdCondEspHist, so the key is flagged
		// modified and included by the next insert.
		setIdCondEspHist(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COES_COND_ESP_HIST",getClass().getName(),_connection));
	}
	/**
	 * Gets a new identificator according to the next value to the sequence defined in database
	 * gets the connection from Pool (see isf.db.Pool)
	 */
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool and hands it back in finally, so it returns to
		// the pool even when the sequence call throws.
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try{
			conn=refPool.getConnection();
			newId(conn);
		}finally{
			if (conn!= null) {
				refPool.freeConnection(conn);
			}
		}
	}
	//********************************************
	// SQLIterator
	//********************************************
	/**
	 * An iterator for navigating over rowset
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * rs is the open cursor; ne records whether rs is positioned on a row that next has not
		 * yet returned.
		 */
		ResultSet rs;
		boolean ne=false;
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			// The first row is fetched in the constructor, so hasNext only reads a flag and an
			// empty result is known as soon as the iterator exists.
			ne=rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		/**
		 * Loads the current row into a new object, then advances the cursor; calling next after
		 * the last row throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCoesCondEspHist myCenopeCoesCondEspHist = new CenopeCoesCondEspHist();
				myCenopeCoesCondEspHist.loadResultSet(rs);
				ne=rs.next();
				return myCenopeCoesCondEspHist;
			}else{
				throw new NoSuchElementException();
			}
		}
		public void close() throws SQLException {
			// The statement is taken from rs before closing it, because JDBC does not allow asking
			// a closed result set for its statement; closing it releases the statement
			// searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
