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
 * This class represents a record in the CENOPE_COES_COND_ESP table.  It
 * performs a similar function to a SQL ResultSet, except that it has a
 * <code>setXXX()</code> function that executes when the value is changed, and it can
 * be inserted back into the database.
 */
public class CenopeCoesCondEsp {

	/**
	 * The insert all columns SQL statement text.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_COND_ESP(ID_COND_ESP," + "UPDATE_PROGRAM,"
			+ "CREATE_USER,UPDATE_USER,CREATE_DATE_TS," + "UPDATE_DATE_TS,COD_COND_ESPECIAL,ID_GRUPO,"
			+ "ID_SISTEMA,ID_EQUIPO_BDI,DES_EQUIPO_NO_BDI," + "ITEM_KKS,ID_OT,NUM_OT," + "INSTRUCCION,"
			+ "RESPONSABLE_ALTA,FEC_HOR_ALTA_TS," + "RESPONSABLE_CIERRE,FEC_HOR_CIERRE_TS,ID_ESTADO,"
			+ "IND_RELA,IND_NOTIFICACION,FEC_HOR_CANCEL_TS," + "ID_SOLICITUD,NUM_SOLICITUD,OPTIMIST_LOCK) VALUES("
			+ "?,?,?,?,?," + "?,?,?," + "?,?,?," + "?,?,?," + "?," + "?,?," + "?,?,?," + "?,?,?," + "?,?,?)";

	/**
	 * The delete SQL statement text.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_COND_ESP WHERE " + "ID_COND_ESP=? AND "
			+ "OPTIMIST_LOCK=?";

	/**
	 * The read SQL statement text.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_COES_COND_ESP WHERE " + "ID_COND_ESP=?";

	/**
	 * Field PK: ID_COND_ESP(type:2) PK: 
	 */
	private long idCondEsp;

	/**
	 * Is null indicator for column ID_COND_ESP.
	 */
	private boolean idCondEspNull = true;

	/**
	 * Is modified indicator for column ID_COND_ESP.
	 */
	private boolean idCondEspModified = false;

	/**
	 * Field UPDATE_PROGRAM(type:12)
	 */
	private String updateProgram;

	/**
	 * Is null indicator for column UPDATE_PROGRAM.
	 */
	private boolean updateProgramNull = true;

	/**
	 * Is modified indicator for column UPDATE_PROGRAM.
	 */
	private boolean updateProgramModified = false;
	/**
	 * Field CREATE_USER(type:2)
	 */
	private long createUser;

	/**
	 * Is null indicator for column CREATE_USER.
	 */
	private boolean createUserNull = true;

	/**
	 * Is modified indicator for column CREATE_USER.
	 */
	private boolean createUserModified = false;
	/**
	 * Field UPDATE_USER(type:2)
	 */
	private long updateUser;

	/**
	 * Is null indicator for column UPDATE_USER.
	 */
	private boolean updateUserNull = true;

	/**
	 * Is modified indicator for column UPDATE_USER.
	 */
	private boolean updateUserModified = false;
	/**
	 * Field CREATE_DATE_TS(type:93)
	 */
	private Timestamp createDateTs;

	/**
	 * Is null indicator for column CREATE_DATE_TS.
	 */
	private boolean createDateTsNull = true;

	/**
	 * Is modified indicator for column CREATE_DATE_TS.
	 */
	private boolean createDateTsModified = false;
	/**
	 * Field UPDATE_DATE_TS(type:93)
	 */
	private Timestamp updateDateTs;

	/**
	 * Is null indicator for column UPDATE_DATE_TS.
	 */
	private boolean updateDateTsNull = true;

	/**
	 * Is modified indicator for column UPDATE_DATE_TS.
	 */
	private boolean updateDateTsModified = false;
	/**
	 * Field OPTIMIST_LOCK(type:2)
	 */
	private long optimistLock;

	/**
	 * Is null indicator for column OPTIMIST_LOCK.
	 */
	private boolean optimistLockNull = true;

	/**
	 * Is modified indicator for column OPTIMIST_LOCK.
	 */
	private boolean optimistLockModified = false;
	/**
	 * Field COD_COND_ESPECIAL(type:12)
	 */
	private String codCondEspecial;

	/**
	 * Is null indicator for column COD_COND_ESPECIAL.
	 */
	private boolean codCondEspecialNull = true;

	/**
	 * Is modified indicator for column COD_COND_ESPECIAL.
	 */
	private boolean codCondEspecialModified = false;
	/**
	 * Field ID_GRUPO(type:2)
	 */
	private long idGrupo;

	/**
	 * Is null indicator for column ID_GRUPO.
	 */
	private boolean idGrupoNull = true;

	/**
	 * Is modified indicator for column ID_GRUPO.
	 */
	private boolean idGrupoModified = false;
	/**
	 * Field ID_SISTEMA(type:2)
	 */
	private long idSistema;

	/**
	 * Is null indicator for column ID_SISTEMA.
	 */
	private boolean idSistemaNull = true;

	/**
	 * Is modified indicator for column ID_SISTEMA.
	 */
	private boolean idSistemaModified = false;
	/**
	 * Field ID_EQUIPO_BDI(type:2)
	 */
	private long idEquipoBdi;

	/**
	 * Is null indicator for column ID_EQUIPO_BDI.
	 */
	private boolean idEquipoBdiNull = true;

	/**
	 * Is modified indicator for column ID_EQUIPO_BDI.
	 */
	private boolean idEquipoBdiModified = false;
	/**
	 * Field DES_EQUIPO_NO_BDI(type:12)
	 */
	private String desEquipoNoBdi;

	/**
	 * Is null indicator for column DES_EQUIPO_NO_BDI.
	 */
	private boolean desEquipoNoBdiNull = true;

	/**
	 * Is modified indicator for column DES_EQUIPO_NO_BDI.
	 */
	private boolean desEquipoNoBdiModified = false;
	/**
	 * Field ITEM_KKS(type:12)
	 */
	private String itemKks;

	/**
	 * Is null indicator for column ITEM_KKS.
	 */
	private boolean itemKksNull = true;

	/**
	 * Is modified indicator for column ITEM_KKS.
	 */
	private boolean itemKksModified = false;
	/**
	 * Field ID_OT(type:2)
	 */
	private long idOt;

	/**
	 * Is null indicator for column ID_OT.
	 */
	private boolean idOtNull = true;

	/**
	 * Is modified indicator for column ID_OT.
	 */
	private boolean idOtModified = false;
	/**
	 * Field NUM_OT(type:2)
	 */
	private long numOt;

	/**
	 * Is null indicator for column NUM_OT.
	 */
	private boolean numOtNull = true;

	/**
	 * Is modified indicator for column NUM_OT.
	 */
	private boolean numOtModified = false;
	/**
	 * Field INSTRUCCION(type:12)
	 */
	private String instruccion;

	/**
	 * Is null indicator for column INSTRUCCION.
	 */
	private boolean instruccionNull = true;

	/**
	 * Is modified indicator for column INSTRUCCION.
	 */
	private boolean instruccionModified = false;
	/**
	 * Field RESPONSABLE_ALTA(type:2)
	 */
	private long responsableAlta;

	/**
	 * Is null indicator for column RESPONSABLE_ALTA.
	 */
	private boolean responsableAltaNull = true;

	/**
	 * Is modified indicator for column RESPONSABLE_ALTA.
	 */
	private boolean responsableAltaModified = false;
	/**
	 * Field FEC_HOR_ALTA_TS(type:93)
	 */
	private Timestamp fecHorAltaTs;

	/**
	 * Is null indicator for column FEC_HOR_ALTA_TS.
	 */
	private boolean fecHorAltaTsNull = true;

	/**
	 * Is modified indicator for column FEC_HOR_ALTA_TS.
	 */
	private boolean fecHorAltaTsModified = false;
	/**
	 * Field RESPONSABLE_CIERRE(type:2)
	 */
	private long responsableCierre;

	/**
	 * Is null indicator for column RESPONSABLE_CIERRE.
	 */
	private boolean responsableCierreNull = true;

	/**
	 * Is modified indicator for column RESPONSABLE_CIERRE.
	 */
	private boolean responsableCierreModified = false;
	/**
	 * Field FEC_HOR_CIERRE_TS(type:93)
	 */
	private Timestamp fecHorCierreTs;

	/**
	 * Is null indicator for column FEC_HOR_CIERRE_TS.
	 */
	private boolean fecHorCierreTsNull = true;

	/**
	 * Is modified indicator for column FEC_HOR_CIERRE_TS.
	 */
	private boolean fecHorCierreTsModified = false;
	/**
	 * Field ID_ESTADO(type:2)
	 */
	private long idEstado;

	/**
	 * Is null indicator for column ID_ESTADO.
	 */
	private boolean idEstadoNull = true;

	/**
	 * Is modified indicator for column ID_ESTADO.
	 */
	private boolean idEstadoModified = false;
	/**
	 * Field IND_RELA(type:2)
	 */
	private boolean indRela;

	/**
	 * Is null indicator for column IND_RELA.
	 */
	private boolean indRelaNull = true;

	/**
	 * Is modified indicator for column IND_RELA.
	 */
	private boolean indRelaModified = false;
	/**
	 * Field IND_NOTIFICACION(type:2)
	 */
	private boolean indNotificacion;

	/**
	 * Is null indicator for column IND_NOTIFICACION.
	 */
	private boolean indNotificacionNull = true;

	/**
	 * Is modified indicator for column IND_NOTIFICACION.
	 */
	private boolean indNotificacionModified = false;
	/**
	 * Field FEC_HOR_CANCEL_TS(type:93)
	 */
	private Timestamp fecHorCancelTs;

	/**
	 * Is null indicator for column FEC_HOR_CANCEL_TS.
	 */
	private boolean fecHorCancelTsNull = true;

	/**
	 * Is modified indicator for column FEC_HOR_CANCEL_TS.
	 */
	private boolean fecHorCancelTsModified = false;
	/**
	 * Field ID_SOLICITUD(type:2)
	 */
	private long idSolicitud;

	/**
	 * Is null indicator for column ID_SOLICITUD.
	 */
	private boolean idSolicitudNull = true;

	/**
	 * Is modified indicator for column ID_SOLICITUD.
	 */
	private boolean idSolicitudModified = false;
	/**
	 * Field NUM_SOLICITUD(type:2)
	 */
	private long numSolicitud;

	/**
	 * Is null indicator for column NUM_SOLICITUD.
	 */
	private boolean numSolicitudNull = true;

	/**
	 * Is modified indicator for column NUM_SOLICITUD.
	 */
	private boolean numSolicitudModified = false;


	/**
	 * Get ID_COND_ESP field.
	 * @return ID_COND_ESP field (number).
	 */
	public long getIdCondEsp() {
		return idCondEsp;
	}

	/**
	 * Set ID_COND_ESP field.
	 * @param _idCondEsp field (number)
	 */
	public void setIdCondEsp(long _idCondEsp) {
		idCondEsp = _idCondEsp;
		idCondEspModified = true;
		idCondEspNull = false;
	}

	/**
	 * Set the ID_COND_ESP field to Null.
	 */
	public void setNullIdCondEsp() {
		idCondEsp = 0;
		idCondEspModified = true;
		idCondEspNull = true;
	}

	/**
	 * Get the sum of the ID_COND_ESP field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return ID_COND_ESP field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIdCondEsp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_COND_ESP");
	}

	/**
	 * Is the ID_COND_ESP field null?.
	 * @return true if the ID_COND_ESP field is null.
	 */
	public boolean isNullIdCondEsp() {
		return idCondEspNull;
	}

	/**
	 * Get UPDATE_PROGRAM field.
	 * @return UPDATE_PROGRAM field (text).
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
		else
			return updateProgram;
		}

	/**
	 * Set UPDATE_PROGRAM field.
	 * @param _updateProgram field (text)
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Set the UPDATE_PROGRAM field to Null.
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Is the UPDATE_PROGRAM field null?.
	 * @return true if the UPDATE_PROGRAM field is null.
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Get CREATE_USER field.
	 * @return CREATE_USER field (number).
	 */
	public long getCreateUser() {
		return createUser;
	}

	/**
	 * Set CREATE_USER field.
	 * @param _createUser field (number)
	 */
	public void setCreateUser(long _createUser) {
		createUser = _createUser;
		createUserModified = true;
		createUserNull = false;
	}

	/**
	 * Set the CREATE_USER field to Null.
	 */
	public void setNullCreateUser() {
		createUser = 0;
		createUserModified = true;
		createUserNull = true;
	}

	/**
	 * Get the sum of the CREATE_USER field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return CREATE_USER field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumCreateUser(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CREATE_USER");
	}

	/**
	 * Is the CREATE_USER field null?.
	 * @return true if the CREATE_USER field is null.
	 */
	public boolean isNullCreateUser() {
		return createUserNull;
	}

	/**
	 * Get UPDATE_USER field.
	 * @return UPDATE_USER field (number).
	 */
	public long getUpdateUser() {
		return updateUser;
	}

	/**
	 * Set UPDATE_USER field.
	 * @param _updateUser field (number)
	 */
	public void setUpdateUser(long _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = false;
	}

	/**
	 * Set the UPDATE_USER field to Null.
	 */
	public void setNullUpdateUser() {
		updateUser = 0;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Get the sum of the UPDATE_USER field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return UPDATE_USER field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumUpdateUser(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "UPDATE_USER");
	}

	/**
	 * Is the UPDATE_USER field null?.
	 * @return true if the UPDATE_USER field is null.
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Get CREATE_DATE_TS field.
	 * @return CREATE_DATE_TS field (date time).
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/**
	 * Set CREATE_DATE_TS field.
	 * @param _createDateTs field (date time)
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	/**
	 * Set the CREATE_DATE_TS field to Null.
	 */
	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	/**
	 * Is the CREATE_DATE_TS field null?.
	 * @return true if the CREATE_DATE_TS field is null.
	 */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	/**
	 * Get UPDATE_DATE_TS field.
	 * @return UPDATE_DATE_TS field (date time).
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/**
	 * Set UPDATE_DATE_TS field.
	 * @param _updateDateTs field (date time)
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	/**
	 * Set the UPDATE_DATE_TS field to Null.
	 */
	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	/**
	 * Is the UPDATE_DATE_TS field null?.
	 * @return true if the UPDATE_DATE_TS field is null.
	 */
	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	/**
	 * Get OPTIMIST_LOCK field.
	 * @return OPTIMIST_LOCK field (number).
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Set OPTIMIST_LOCK field.
	 * @param _optimistLock field (number)
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Set the OPTIMIST_LOCK field to Null.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Get the sum of the OPTIMIST_LOCK field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return OPTIMIST_LOCK field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Is the OPTIMIST_LOCK field null?.
	 * @return true if the OPTIMIST_LOCK field is null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Get COD_COND_ESPECIAL field.
	 * @return COD_COND_ESPECIAL field (text).
	 */
	public String getCodCondEspecial() {
		if (codCondEspecial == null)
			return "";
		else if (codCondEspecial.equals("null"))
			return "";
		else
			return codCondEspecial;
		}

	/**
	 * Set COD_COND_ESPECIAL field.
	 * @param _codCondEspecial field (text)
	 */
	public void setCodCondEspecial(String _codCondEspecial) {
		codCondEspecial = _codCondEspecial;
		codCondEspecialModified = true;
		codCondEspecialNull = (codCondEspecial == null);
	}

	/**
	 * Set the COD_COND_ESPECIAL field to Null.
	 */
	public void setNullCodCondEspecial() {
		codCondEspecial = null;
		codCondEspecialModified = true;
		codCondEspecialNull = true;
	}

	/**
	 * Is the COD_COND_ESPECIAL field null?.
	 * @return true if the COD_COND_ESPECIAL field is null.
	 */
	public boolean isNullCodCondEspecial() {
		return codCondEspecialNull;
	}

	/**
	 * Get ID_GRUPO field.
	 * @return ID_GRUPO field (number).
	 */
	public long getIdGrupo() {
		return idGrupo;
	}

	/**
	 * Set ID_GRUPO field.
	 * @param _idGrupo field (number)
	 */
	public void setIdGrupo(long _idGrupo) {
		idGrupo = _idGrupo;
		idGrupoModified = true;
		idGrupoNull = false;
	}

	/**
	 * Set the ID_GRUPO field to Null.
	 */
	public void setNullIdGrupo() {
		idGrupo = 0;
		idGrupoModified = true;
		idGrupoNull = true;
	}

	/**
	 * Get the sum of the ID_GRUPO field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return ID_GRUPO field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIdGrupo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GRUPO");
	}

	/**
	 * Is the ID_GRUPO field null?.
	 * @return true if the ID_GRUPO field is null.
	 */
	public boolean isNullIdGrupo() {
		return idGrupoNull;
	}

	/**
	 * Get ID_SISTEMA field.
	 * @return ID_SISTEMA field (number).
	 */
	public long getIdSistema() {
		return idSistema;
	}

	/**
	 * Set ID_SISTEMA field.
	 * @param _idSistema field (number)
	 */
	public void setIdSistema(long _idSistema) {
		idSistema = _idSistema;
		idSistemaModified = true;
		idSistemaNull = false;
	}

	/**
	 * Set the ID_SISTEMA field to Null.
	 */
	public void setNullIdSistema() {
		idSistema = 0;
		idSistemaModified = true;
		idSistemaNull = true;
	}

	/**
	 * Get the sum of the ID_SISTEMA field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return ID_SISTEMA field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIdSistema(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SISTEMA");
	}

	/**
	 * Is the ID_SISTEMA field null?.
	 * @return true if the ID_SISTEMA field is null.
	 */
	public boolean isNullIdSistema() {
		return idSistemaNull;
	}

	/**
	 * Get ID_EQUIPO_BDI field.
	 * @return ID_EQUIPO_BDI field (number).
	 */
	public long getIdEquipoBdi() {
		return idEquipoBdi;
	}

	/**
	 * Set ID_EQUIPO_BDI field.
	 * @param _idEquipoBdi field (number)
	 */
	public void setIdEquipoBdi(long _idEquipoBdi) {
		idEquipoBdi = _idEquipoBdi;
		idEquipoBdiModified = true;
		idEquipoBdiNull = false;
	}

	/**
	 * Set the ID_EQUIPO_BDI field to Null.
	 */
	public void setNullIdEquipoBdi() {
		idEquipoBdi = 0;
		idEquipoBdiModified = true;
		idEquipoBdiNull = true;
	}

	/**
	 * Get the sum of the ID_EQUIPO_BDI field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return ID_EQUIPO_BDI field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIdEquipoBdi(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_EQUIPO_BDI");
	}

	/**
	 * Is the ID_EQUIPO_BDI field null?.
	 * @return true if the ID_EQUIPO_BDI field is null.
	 */
	public boolean isNullIdEquipoBdi() {
		return idEquipoBdiNull;
	}

	/**
	 * Get DES_EQUIPO_NO_BDI field.
	 * @return DES_EQUIPO_NO_BDI field (text).
	 */
	public String getDesEquipoNoBdi() {
		if (desEquipoNoBdi == null)
			return "";
		else if (desEquipoNoBdi.equals("null"))
			return "";
		else
			return desEquipoNoBdi;
		}

	/**
	 * Set DES_EQUIPO_NO_BDI field.
	 * @param _desEquipoNoBdi field (text)
	 */
	public void setDesEquipoNoBdi(String _desEquipoNoBdi) {
		desEquipoNoBdi = _desEquipoNoBdi;
		desEquipoNoBdiModified = true;
		desEquipoNoBdiNull = (desEquipoNoBdi == null);
	}

	/**
	 * Set the DES_EQUIPO_NO_BDI field to Null.
	 */
	public void setNullDesEquipoNoBdi() {
		desEquipoNoBdi = null;
		desEquipoNoBdiModified = true;
		desEquipoNoBdiNull = true;
	}

	/**
	 * Is the DES_EQUIPO_NO_BDI field null?.
	 * @return true if the DES_EQUIPO_NO_BDI field is null.
	 */
	public boolean isNullDesEquipoNoBdi() {
		return desEquipoNoBdiNull;
	}

	/**
	 * Get ITEM_KKS field.
	 * @return ITEM_KKS field (text).
	 */
	public String getItemKks() {
		if (itemKks == null)
			return "";
		else if (itemKks.equals("null"))
			return "";
		else
			return itemKks;
		}

	/**
	 * Set ITEM_KKS field.
	 * @param _itemKks field (text)
	 */
	public void setItemKks(String _itemKks) {
		itemKks = _itemKks;
		itemKksModified = true;
		itemKksNull = (itemKks == null);
	}

	/**
	 * Set the ITEM_KKS field to Null.
	 */
	public void setNullItemKks() {
		itemKks = null;
		itemKksModified = true;
		itemKksNull = true;
	}

	/**
	 * Is the ITEM_KKS field null?.
	 * @return true if the ITEM_KKS field is null.
	 */
	public boolean isNullItemKks() {
		return itemKksNull;
	}

	/**
	 * Get ID_OT field.
	 * @return ID_OT field (number).
	 */
	public long getIdOt() {
		return idOt;
	}

	/**
	 * Set ID_OT field.
	 * @param _idOt field (number)
	 */
	public void setIdOt(long _idOt) {
		idOt = _idOt;
		idOtModified = true;
		idOtNull = false;
	}

	/**
	 * Set the ID_OT field to Null.
	 */
	public void setNullIdOt() {
		idOt = 0;
		idOtModified = true;
		idOtNull = true;
	}

	/**
	 * Get the sum of the ID_OT field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return ID_OT field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIdOt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_OT");
	}

	/**
	 * Is the ID_OT field null?.
	 * @return true if the ID_OT field is null.
	 */
	public boolean isNullIdOt() {
		return idOtNull;
	}

	/**
	 * Get NUM_OT field.
	 * @return NUM_OT field (number).
	 */
	public long getNumOt() {
		return numOt;
	}

	/**
	 * Set NUM_OT field.
	 * @param _numOt field (number)
	 */
	public void setNumOt(long _numOt) {
		numOt = _numOt;
		numOtModified = true;
		numOtNull = false;
	}

	/**
	 * Set the NUM_OT field to Null.
	 */
	public void setNullNumOt() {
		numOt = 0;
		numOtModified = true;
		numOtNull = true;
	}

	/**
	 * Get the sum of the NUM_OT field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return NUM_OT field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumNumOt(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_OT");
	}

	/**
	 * Is the NUM_OT field null?.
	 * @return true if the NUM_OT field is null.
	 */
	public boolean isNullNumOt() {
		return numOtNull;
	}

	/**
	 * Get INSTRUCCION field.
	 * @return INSTRUCCION field (text).
	 */
	public String getInstruccion() {
		if (instruccion == null)
			return "";
		else if (instruccion.equals("null"))
			return "";
		else
			return instruccion;
		}

	/**
	 * Set INSTRUCCION field.
	 * @param _instruccion field (text)
	 */
	public void setInstruccion(String _instruccion) {
		instruccion = _instruccion;
		instruccionModified = true;
		instruccionNull = (instruccion == null);
	}

	/**
	 * Set the INSTRUCCION field to Null.
	 */
	public void setNullInstruccion() {
		instruccion = null;
		instruccionModified = true;
		instruccionNull = true;
	}

	/**
	 * Is the INSTRUCCION field null?.
	 * @return true if the INSTRUCCION field is null.
	 */
	public boolean isNullInstruccion() {
		return instruccionNull;
	}

	/**
	 * Get RESPONSABLE_ALTA field.
	 * @return RESPONSABLE_ALTA field (number).
	 */
	public long getResponsableAlta() {
		return responsableAlta;
	}

	/**
	 * Set RESPONSABLE_ALTA field.
	 * @param _responsableAlta field (number)
	 */
	public void setResponsableAlta(long _responsableAlta) {
		responsableAlta = _responsableAlta;
		responsableAltaModified = true;
		responsableAltaNull = false;
	}

	/**
	 * Set the RESPONSABLE_ALTA field to Null.
	 */
	public void setNullResponsableAlta() {
		responsableAlta = 0;
		responsableAltaModified = true;
		responsableAltaNull = true;
	}

	/**
	 * Get the sum of the RESPONSABLE_ALTA field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return RESPONSABLE_ALTA field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumResponsableAlta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "RESPONSABLE_ALTA");
	}

	/**
	 * Is the RESPONSABLE_ALTA field null?.
	 * @return true if the RESPONSABLE_ALTA field is null.
	 */
	public boolean isNullResponsableAlta() {
		return responsableAltaNull;
	}

	/**
	 * Get FEC_HOR_ALTA_TS field.
	 * @return FEC_HOR_ALTA_TS field (date time).
	 */
	public Timestamp getFecHorAltaTs() {
		return fecHorAltaTs;
	}

	/**
	 * Set FEC_HOR_ALTA_TS field.
	 * @param _fecHorAltaTs field (date time)
	 */
	public void setFecHorAltaTs(Timestamp _fecHorAltaTs) {
		fecHorAltaTs = _fecHorAltaTs;
		fecHorAltaTsModified = true;
		fecHorAltaTsNull = (fecHorAltaTs == null);
	}

	/**
	 * Set the FEC_HOR_ALTA_TS field to Null.
	 */
	public void setNullFecHorAltaTs() {
		fecHorAltaTs = null;
		fecHorAltaTsModified = true;
		fecHorAltaTsNull = true;
	}

	/**
	 * Is the FEC_HOR_ALTA_TS field null?.
	 * @return true if the FEC_HOR_ALTA_TS field is null.
	 */
	public boolean isNullFecHorAltaTs() {
		return fecHorAltaTsNull;
	}

	/**
	 * Get RESPONSABLE_CIERRE field.
	 * @return RESPONSABLE_CIERRE field (number).
	 */
	public long getResponsableCierre() {
		return responsableCierre;
	}

	/**
	 * Set RESPONSABLE_CIERRE field.
	 * @param _responsableCierre field (number)
	 */
	public void setResponsableCierre(long _responsableCierre) {
		responsableCierre = _responsableCierre;
		responsableCierreModified = true;
		responsableCierreNull = false;
	}

	/**
	 * Set the RESPONSABLE_CIERRE field to Null.
	 */
	public void setNullResponsableCierre() {
		responsableCierre = 0;
		responsableCierreModified = true;
		responsableCierreNull = true;
	}

	/**
	 * Get the sum of the RESPONSABLE_CIERRE field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return RESPONSABLE_CIERRE field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumResponsableCierre(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "RESPONSABLE_CIERRE");
	}

	/**
	 * Is the RESPONSABLE_CIERRE field null?.
	 * @return true if the RESPONSABLE_CIERRE field is null.
	 */
	public boolean isNullResponsableCierre() {
		return responsableCierreNull;
	}

	/**
	 * Get FEC_HOR_CIERRE_TS field.
	 * @return FEC_HOR_CIERRE_TS field (date time).
	 */
	public Timestamp getFecHorCierreTs() {
		return fecHorCierreTs;
	}

	/**
	 * Set FEC_HOR_CIERRE_TS field.
	 * @param _fecHorCierreTs field (date time)
	 */
	public void setFecHorCierreTs(Timestamp _fecHorCierreTs) {
		fecHorCierreTs = _fecHorCierreTs;
		fecHorCierreTsModified = true;
		fecHorCierreTsNull = (fecHorCierreTs == null);
	}

	/**
	 * Set the FEC_HOR_CIERRE_TS field to Null.
	 */
	public void setNullFecHorCierreTs() {
		fecHorCierreTs = null;
		fecHorCierreTsModified = true;
		fecHorCierreTsNull = true;
	}

	/**
	 * Is the FEC_HOR_CIERRE_TS field null?.
	 * @return true if the FEC_HOR_CIERRE_TS field is null.
	 */
	public boolean isNullFecHorCierreTs() {
		return fecHorCierreTsNull;
	}

	/**
	 * Get ID_ESTADO field.
	 * @return ID_ESTADO field (number).
	 */
	public long getIdEstado() {
		return idEstado;
	}

	/**
	 * Set ID_ESTADO field.
	 * @param _idEstado field (number)
	 */
	public void setIdEstado(long _idEstado) {
		idEstado = _idEstado;
		idEstadoModified = true;
		idEstadoNull = false;
	}

	/**
	 * Set the ID_ESTADO field to Null.
	 */
	public void setNullIdEstado() {
		idEstado = 0;
		idEstadoModified = true;
		idEstadoNull = true;
	}

	/**
	 * Get the sum of the ID_ESTADO field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return ID_ESTADO field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIdEstado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ESTADO");
	}

	/**
	 * Is the ID_ESTADO field null?.
	 * @return true if the ID_ESTADO field is null.
	 */
	public boolean isNullIdEstado() {
		return idEstadoNull;
	}

	/**
	 * Get IND_RELA field.
	 * @return IND_RELA field (boolean).
	 */
	public boolean getIndRela() {
		return indRela;
	}

	/**
	 * Set IND_RELA field.
	 * @param _indRela field (boolean)
	 */
	public void setIndRela(boolean _indRela) {
		indRela = _indRela;
		indRelaModified = true;
		indRelaNull = false;
	}

	/**
	 * Set the IND_RELA field to Null.
	 */
	public void setNullIndRela() {
		indRela = false;
		indRelaModified = true;
		indRelaNull = true;
	}

	/**
	 * Get the sum of the IND_RELA field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return IND_RELA field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIndRela(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_RELA");
	}

	/**
	 * Is the IND_RELA field null?.
	 * @return true if the IND_RELA field is null.
	 */
	public boolean isNullIndRela() {
		return indRelaNull;
	}

	/**
	 * Get IND_NOTIFICACION field.
	 * @return IND_NOTIFICACION field (boolean).
	 */
	public boolean getIndNotificacion() {
		return indNotificacion;
	}

	/**
	 * Set IND_NOTIFICACION field.
	 * @param _indNotificacion field (boolean)
	 */
	public void setIndNotificacion(boolean _indNotificacion) {
		indNotificacion = _indNotificacion;
		indNotificacionModified = true;
		indNotificacionNull = false;
	}

	/**
	 * Set the IND_NOTIFICACION field to Null.
	 */
	public void setNullIndNotificacion() {
		indNotificacion = false;
		indNotificacionModified = true;
		indNotificacionNull = true;
	}

	/**
	 * Get the sum of the IND_NOTIFICACION field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return IND_NOTIFICACION field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIndNotificacion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_NOTIFICACION");
	}

	/**
	 * Is the IND_NOTIFICACION field null?.
	 * @return true if the IND_NOTIFICACION field is null.
	 */
	public boolean isNullIndNotificacion() {
		return indNotificacionNull;
	}

	/**
	 * Get FEC_HOR_CANCEL_TS field.
	 * @return FEC_HOR_CANCEL_TS field (date time).
	 */
	public Timestamp getFecHorCancelTs() {
		return fecHorCancelTs;
	}

	/**
	 * Set FEC_HOR_CANCEL_TS field.
	 * @param _fecHorCancelTs field (date time)
	 */
	public void setFecHorCancelTs(Timestamp _fecHorCancelTs) {
		fecHorCancelTs = _fecHorCancelTs;
		fecHorCancelTsModified = true;
		fecHorCancelTsNull = (fecHorCancelTs == null);
	}

	/**
	 * Set the FEC_HOR_CANCEL_TS field to Null.
	 */
	public void setNullFecHorCancelTs() {
		fecHorCancelTs = null;
		fecHorCancelTsModified = true;
		fecHorCancelTsNull = true;
	}

	/**
	 * Is the FEC_HOR_CANCEL_TS field null?.
	 * @return true if the FEC_HOR_CANCEL_TS field is null.
	 */
	public boolean isNullFecHorCancelTs() {
		return fecHorCancelTsNull;
	}

	/**
	 * Get ID_SOLICITUD field.
	 * @return ID_SOLICITUD field (number).
	 */
	public long getIdSolicitud() {
		return idSolicitud;
	}

	/**
	 * Set ID_SOLICITUD field.
	 * @param _idSolicitud field (number)
	 */
	public void setIdSolicitud(long _idSolicitud) {
		idSolicitud = _idSolicitud;
		idSolicitudModified = true;
		idSolicitudNull = false;
	}

	/**
	 * Set the ID_SOLICITUD field to Null.
	 */
	public void setNullIdSolicitud() {
		idSolicitud = 0;
		idSolicitudModified = true;
		idSolicitudNull = true;
	}

	/**
	 * Get the sum of the ID_SOLICITUD field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return ID_SOLICITUD field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumIdSolicitud(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SOLICITUD");
	}

	/**
	 * Is the ID_SOLICITUD field null?.
	 * @return true if the ID_SOLICITUD field is null.
	 */
	public boolean isNullIdSolicitud() {
		return idSolicitudNull;
	}

	/**
	 * Get NUM_SOLICITUD field.
	 * @return NUM_SOLICITUD field (number).
	 */
	public long getNumSolicitud() {
		return numSolicitud;
	}

	/**
	 * Set NUM_SOLICITUD field.
	 * @param _numSolicitud field (number)
	 */
	public void setNumSolicitud(long _numSolicitud) {
		numSolicitud = _numSolicitud;
		numSolicitudModified = true;
		numSolicitudNull = false;
	}

	/**
	 * Set the NUM_SOLICITUD field to Null.
	 */
	public void setNullNumSolicitud() {
		numSolicitud = 0;
		numSolicitudModified = true;
		numSolicitudNull = true;
	}

	/**
	 * Get the sum of the NUM_SOLICITUD field for the records in the filter.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @return NUM_SOLICITUD field sum.
	 * @exception SQLException If a database error occurs.
	 */
	public static double sumNumSolicitud(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_SOLICITUD");
	}

	/**
	 * Is the NUM_SOLICITUD field null?.
	 * @return true if the NUM_SOLICITUD field is null.
	 */
	public boolean isNullNumSolicitud() {
		return numSolicitudNull;
	}


	/**
	 * Make a copy of a CenopeCoesCondEsp record.
	 * @return a complete copy.
	 */
	public CenopeCoesCondEsp copy() {
		CenopeCoesCondEsp newObj = new CenopeCoesCondEsp();
		if (idCondEspNull) {
			newObj.setNullIdCondEsp();
		} else {
			newObj.setIdCondEsp(getIdCondEsp());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (createUserNull) {
			newObj.setNullCreateUser();
		} else {
			newObj.setCreateUser(getCreateUser());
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
		if (codCondEspecialNull) {
			newObj.setNullCodCondEspecial();
		} else {
			newObj.setCodCondEspecial(getCodCondEspecial());
		}
		if (idGrupoNull) {
			newObj.setNullIdGrupo();
		} else {
			newObj.setIdGrupo(getIdGrupo());
		}
		if (idSistemaNull) {
			newObj.setNullIdSistema();
		} else {
			newObj.setIdSistema(getIdSistema());
		}
		if (idEquipoBdiNull) {
			newObj.setNullIdEquipoBdi();
		} else {
			newObj.setIdEquipoBdi(getIdEquipoBdi());
		}
		if (desEquipoNoBdiNull) {
			newObj.setNullDesEquipoNoBdi();
		} else {
			newObj.setDesEquipoNoBdi(getDesEquipoNoBdi());
		}
		if (itemKksNull) {
			newObj.setNullItemKks();
		} else {
			newObj.setItemKks(getItemKks());
		}
		if (idOtNull) {
			newObj.setNullIdOt();
		} else {
			newObj.setIdOt(getIdOt());
		}
		if (numOtNull) {
			newObj.setNullNumOt();
		} else {
			newObj.setNumOt(getNumOt());
		}
		if (instruccionNull) {
			newObj.setNullInstruccion();
		} else {
			newObj.setInstruccion(getInstruccion());
		}
		if (responsableAltaNull) {
			newObj.setNullResponsableAlta();
		} else {
			newObj.setResponsableAlta(getResponsableAlta());
		}
		if (fecHorAltaTsNull) {
			newObj.setNullFecHorAltaTs();
		} else {
			newObj.setFecHorAltaTs(getFecHorAltaTs());
		}
		if (responsableCierreNull) {
			newObj.setNullResponsableCierre();
		} else {
			newObj.setResponsableCierre(getResponsableCierre());
		}
		if (fecHorCierreTsNull) {
			newObj.setNullFecHorCierreTs();
		} else {
			newObj.setFecHorCierreTs(getFecHorCierreTs());
		}
		if (idEstadoNull) {
			newObj.setNullIdEstado();
		} else {
			newObj.setIdEstado(getIdEstado());
		}
		if (indRelaNull) {
			newObj.setNullIndRela();
		} else {
			newObj.setIndRela(getIndRela());
		}
		if (indNotificacionNull) {
			newObj.setNullIndNotificacion();
		} else {
			newObj.setIndNotificacion(getIndNotificacion());
		}
		if (fecHorCancelTsNull) {
			newObj.setNullFecHorCancelTs();
		} else {
			newObj.setFecHorCancelTs(getFecHorCancelTs());
		}
		if (idSolicitudNull) {
			newObj.setNullIdSolicitud();
		} else {
			newObj.setIdSolicitud(getIdSolicitud());
		}
		if (numSolicitudNull) {
			newObj.setNullNumSolicitud();
		} else {
			newObj.setNumSolicitud(getNumSolicitud());
		}
		return newObj;
	}


	/**
	 * Reset the modified indicators for all the fields.
	 */
	protected void resetModifiedFlags() {
		idCondEspModified = false;
		updateProgramModified = false;
		createUserModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		codCondEspecialModified = false;
		idGrupoModified = false;
		idSistemaModified = false;
		idEquipoBdiModified = false;
		desEquipoNoBdiModified = false;
		itemKksModified = false;
		idOtModified = false;
		numOtModified = false;
		instruccionModified = false;
		responsableAltaModified = false;
		fecHorAltaTsModified = false;
		responsableCierreModified = false;
		fecHorCierreTsModified = false;
		idEstadoModified = false;
		indRelaModified = false;
		indNotificacionModified = false;
		fecHorCancelTsModified = false;
		idSolicitudModified = false;
		numSolicitudModified = false;
	}

	/**
	 * Set the modified indicators for all the fields.
	 */
	protected void setModifiedFlags() {
		idCondEspModified = true;
		updateProgramModified = true;
		createUserModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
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
	 * Insert this record in the DB.
	 * @param _connection The jdbc connection object.
	 * @return <code>true</code> if the insert is successful.
	 * @exception SQLException If a database error occurs.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(402);
		StringBuffer strValues = new StringBuffer(78);
		char cFirstTime = ' ';
		if (idCondEspModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COND_ESP");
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
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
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
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence
				= new StringBuffer(44 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_COND_ESP(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// ID_COND_ESP(type:2)
			if (idCondEspModified) {
				if (idCondEspNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idCondEsp);
				}
				iIndex++;
			}
			// UPDATE_PROGRAM(type:12)
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			// CREATE_USER(type:2)
			if (createUserModified) {
				if (createUserNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, createUser);
				}
				iIndex++;
			}
			// UPDATE_USER(type:2)
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, updateUser);
				}
				iIndex++;
			}
			// CREATE_DATE_TS(type:93)
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			// UPDATE_DATE_TS(type:93)
			if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
			}
			// COD_COND_ESPECIAL(type:12)
			if (codCondEspecialModified) {
				if (codCondEspecialNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codCondEspecial);
				}
				iIndex++;
			}
			// ID_GRUPO(type:2)
			if (idGrupoModified) {
				if (idGrupoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idGrupo);
				}
				iIndex++;
			}
			// ID_SISTEMA(type:2)
			if (idSistemaModified) {
				if (idSistemaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSistema);
				}
				iIndex++;
			}
			// ID_EQUIPO_BDI(type:2)
			if (idEquipoBdiModified) {
				if (idEquipoBdiNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idEquipoBdi);
				}
				iIndex++;
			}
			// DES_EQUIPO_NO_BDI(type:12)
			if (desEquipoNoBdiModified) {
				if (desEquipoNoBdiNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, desEquipoNoBdi);
				}
				iIndex++;
			}
			// ITEM_KKS(type:12)
			if (itemKksModified) {
				if (itemKksNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, itemKks);
				}
				iIndex++;
			}
			// ID_OT(type:2)
			if (idOtModified) {
				if (idOtNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idOt);
				}
				iIndex++;
			}
			// NUM_OT(type:2)
			if (numOtModified) {
				if (numOtNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, numOt);
				}
				iIndex++;
			}
			// INSTRUCCION(type:12)
			if (instruccionModified) {
				if (instruccionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, instruccion);
				}
				iIndex++;
			}
			// RESPONSABLE_ALTA(type:2)
			if (responsableAltaModified) {
				if (responsableAltaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, responsableAlta);
				}
				iIndex++;
			}
			// FEC_HOR_ALTA_TS(type:93)
			if (fecHorAltaTsModified) {
				if (fecHorAltaTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorAltaTs);
				}
				iIndex++;
			}
			// RESPONSABLE_CIERRE(type:2)
			if (responsableCierreModified) {
				if (responsableCierreNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, responsableCierre);
				}
				iIndex++;
			}
			// FEC_HOR_CIERRE_TS(type:93)
			if (fecHorCierreTsModified) {
				if (fecHorCierreTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorCierreTs);
				}
				iIndex++;
			}
			// ID_ESTADO(type:2)
			if (idEstadoModified) {
				if (idEstadoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idEstado);
				}
				iIndex++;
			}
			// IND_RELA(type:2)
			if (indRelaModified) {
				if (indRelaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (indRela) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			// IND_NOTIFICACION(type:2)
			if (indNotificacionModified) {
				if (indNotificacionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (indNotificacion) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			// FEC_HOR_CANCEL_TS(type:93)
			if (fecHorCancelTsModified) {
				if (fecHorCancelTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorCancelTs);
				}
				iIndex++;
			}
			// ID_SOLICITUD(type:2)
			if (idSolicitudModified) {
				if (idSolicitudNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSolicitud);
				}
				iIndex++;
			}
			// NUM_SOLICITUD(type:2)
			if (numSolicitudModified) {
				if (numSolicitudNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, numSolicitud);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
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
	 *  Insert all the columns with their values.
	 * @param _connection The jdbc connection object.
	 * @return <code>true</code> if the insert is successful.
	 * @exception SQLException If a database error occurs.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// ID_COND_ESP(type:2)
			if (idCondEspNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idCondEsp);
			}
			iIndex++;
			// UPDATE_PROGRAM(type:12)
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			// CREATE_USER(type:2)
			if (createUserNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, createUser);
			}
			iIndex++;
			// UPDATE_USER(type:2)
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, updateUser);
			}
			iIndex++;
			// CREATE_DATE_TS(type:93)
			if (createDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			// UPDATE_DATE_TS(type:93)
			if (updateDateTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
			// COD_COND_ESPECIAL(type:12)
			if (codCondEspecialNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codCondEspecial);
			}
			iIndex++;
			// ID_GRUPO(type:2)
			if (idGrupoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idGrupo);
			}
			iIndex++;
			// ID_SISTEMA(type:2)
			if (idSistemaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSistema);
			}
			iIndex++;
			// ID_EQUIPO_BDI(type:2)
			if (idEquipoBdiNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idEquipoBdi);
			}
			iIndex++;
			// DES_EQUIPO_NO_BDI(type:12)
			if (desEquipoNoBdiNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, desEquipoNoBdi);
			}
			iIndex++;
			// ITEM_KKS(type:12)
			if (itemKksNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, itemKks);
			}
			iIndex++;
			// ID_OT(type:2)
			if (idOtNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idOt);
			}
			iIndex++;
			// NUM_OT(type:2)
			if (numOtNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, numOt);
			}
			iIndex++;
			// INSTRUCCION(type:12)
			if (instruccionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, instruccion);
			}
			iIndex++;
			// RESPONSABLE_ALTA(type:2)
			if (responsableAltaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, responsableAlta);
			}
			iIndex++;
			// FEC_HOR_ALTA_TS(type:93)
			if (fecHorAltaTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAltaTs.getTime()));
			}
			iIndex++;
			// RESPONSABLE_CIERRE(type:2)
			if (responsableCierreNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, responsableCierre);
			}
			iIndex++;
			// FEC_HOR_CIERRE_TS(type:93)
			if (fecHorCierreTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCierreTs.getTime()));
			}
			iIndex++;
			// ID_ESTADO(type:2)
			if (idEstadoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idEstado);
			}
			iIndex++;
			// IND_RELA(type:2)
			if (indRelaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (indRela ? 1 : 0));
			}
			iIndex++;
			// IND_NOTIFICACION(type:2)
			if (indNotificacionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (indNotificacion ? 1 : 0));
			}
			iIndex++;
			// FEC_HOR_CANCEL_TS(type:93)
			if (fecHorCancelTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCancelTs.getTime()));
			}
			iIndex++;
			// ID_SOLICITUD(type:2)
			if (idSolicitudNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSolicitud);
			}
			iIndex++;
			// NUM_SOLICITUD(type:2)
			if (numSolicitudNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, numSolicitud);
			}
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);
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
	 * Update the record in the DB, the record is identified by:
	 * <ul>
	 *		<li> ID_COND_ESP(long)</li>
	 * </ul>
	 * @param _connection The jdbc connection object.
	 * @return <code>true</code> if the update is successful.
	 * @exception SQLException If a database error occurs.
	 * @exception GcgcCorruptedRegisterException If two sessions are updating a record.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(454);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idCondEspModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_COND_ESP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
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
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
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
		if (updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCondEspecialModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_COND_ESPECIAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idGrupoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSistemaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SISTEMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idEquipoBdiModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_EQUIPO_BDI");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desEquipoNoBdiModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_EQUIPO_NO_BDI");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (itemKksModified) {
			strSet.append(cFirstTime);
			strSet.append("ITEM_KKS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idOtModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_OT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numOtModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_OT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (instruccionModified) {
			strSet.append(cFirstTime);
			strSet.append("INSTRUCCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (responsableAltaModified) {
			strSet.append(cFirstTime);
			strSet.append("RESPONSABLE_ALTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorAltaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ALTA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (responsableCierreModified) {
			strSet.append(cFirstTime);
			strSet.append("RESPONSABLE_CIERRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCierreTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CIERRE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indRelaModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_RELA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indNotificacionModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_NOTIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCancelTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CANCEL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSolicitudModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SOLICITUD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numSolicitudModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_SOLICITUD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(72 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_COND_ESP SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COND_ESP=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idCondEspModified) {
					if (idCondEspNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idCondEsp);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (createUserModified) {
					if (createUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, createUser);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
				if (codCondEspecialModified) {
					if (codCondEspecialNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codCondEspecial);
					}
					iIndex++;
				}
				if (idGrupoModified) {
					if (idGrupoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idGrupo);
					}
					iIndex++;
				}
				if (idSistemaModified) {
					if (idSistemaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idSistema);
					}
					iIndex++;
				}
				if (idEquipoBdiModified) {
					if (idEquipoBdiNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idEquipoBdi);
					}
					iIndex++;
				}
				if (desEquipoNoBdiModified) {
					if (desEquipoNoBdiNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desEquipoNoBdi);
					}
					iIndex++;
				}
				if (itemKksModified) {
					if (itemKksNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, itemKks);
					}
					iIndex++;
				}
				if (idOtModified) {
					if (idOtNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idOt);
					}
					iIndex++;
				}
				if (numOtModified) {
					if (numOtNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numOt);
					}
					iIndex++;
				}
				if (instruccionModified) {
					if (instruccionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, instruccion);
					}
					iIndex++;
				}
				if (responsableAltaModified) {
					if (responsableAltaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, responsableAlta);
					}
					iIndex++;
				}
				if (fecHorAltaTsModified) {
					if (fecHorAltaTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorAltaTs);
					}
					iIndex++;
				}
				if (responsableCierreModified) {
					if (responsableCierreNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, responsableCierre);
					}
					iIndex++;
				}
				if (fecHorCierreTsModified) {
					if (fecHorCierreTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorCierreTs);
					}
					iIndex++;
				}
				if (idEstadoModified) {
					if (idEstadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idEstado);
					}
					iIndex++;
				}
				if (indRelaModified) {
					if (indRelaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (indRela) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (indNotificacionModified) {
					if (indNotificacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (indNotificacion) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (fecHorCancelTsModified) {
					if (fecHorCancelTsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorCancelTs);
					}
					iIndex++;
				}
				if (idSolicitudModified) {
					if (idSolicitudNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idSolicitud);
					}
					iIndex++;
				}
				if (numSolicitudModified) {
					if (numSolicitudNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numSolicitud);
					}
					iIndex++;
				}
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idCondEsp);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_COND_ESP");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete the record in the DB.
	 * @param _connection The jdbc connection object.
	 * @return <code>true</code> if the delete is successful.
	 * @exception SQLException If a database error occurs.
	 * @exception GcgcCorruptedRegisterException If two sessions are updating a record.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idCondEsp);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_COND_ESP");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Read the record that match the given ID.
	 * @param _connection The jdbc connection object.
	 * @param _idCondEsp Record ID
	 * @return CenopeCoesCondEsp object, null if the ID does not exists
	 * @exception SQLException If a database error occurs.
	 */
	public static CenopeCoesCondEsp read(Connection _connection, long _idCondEsp) throws SQLException {
		CenopeCoesCondEsp refCenopeCoesCondEsp = new CenopeCoesCondEsp();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idCondEsp);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCoesCondEsp.loadResultSet(rs);
		} else {
			refCenopeCoesCondEsp = null;
		}
		ps.close();
		return refCenopeCoesCondEsp;
	}

	/**
	 * Load a row from a <code>ResultSet</code>.
	 * @param _rs A select statement <code>ResultSet</code>.
	 * @exception SQLException If a database error occurs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// ID_COND_ESP(type:2)
		idCondEsp = _rs.getLong("ID_COND_ESP");
		idCondEspNull = _rs.wasNull();
		// UPDATE_PROGRAM(type:12)
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		// CREATE_USER(type:2)
		createUser = _rs.getLong("CREATE_USER");
		createUserNull = _rs.wasNull();
		// UPDATE_USER(type:2)
		updateUser = _rs.getLong("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// CREATE_DATE_TS(type:93)
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		// UPDATE_DATE_TS(type:93)
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		// OPTIMIST_LOCK(type:2)
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// COD_COND_ESPECIAL(type:12)
		codCondEspecial = _rs.getString("COD_COND_ESPECIAL");
		codCondEspecialNull = _rs.wasNull();
		// ID_GRUPO(type:2)
		idGrupo = _rs.getLong("ID_GRUPO");
		idGrupoNull = _rs.wasNull();
		// ID_SISTEMA(type:2)
		idSistema = _rs.getLong("ID_SISTEMA");
		idSistemaNull = _rs.wasNull();
		// ID_EQUIPO_BDI(type:2)
		idEquipoBdi = _rs.getLong("ID_EQUIPO_BDI");
		idEquipoBdiNull = _rs.wasNull();
		// DES_EQUIPO_NO_BDI(type:12)
		desEquipoNoBdi = _rs.getString("DES_EQUIPO_NO_BDI");
		desEquipoNoBdiNull = _rs.wasNull();
		// ITEM_KKS(type:12)
		itemKks = _rs.getString("ITEM_KKS");
		itemKksNull = _rs.wasNull();
		// ID_OT(type:2)
		idOt = _rs.getLong("ID_OT");
		idOtNull = _rs.wasNull();
		// NUM_OT(type:2)
		numOt = _rs.getLong("NUM_OT");
		numOtNull = _rs.wasNull();
		// INSTRUCCION(type:12)
		instruccion = _rs.getString("INSTRUCCION");
		instruccionNull = _rs.wasNull();
		// RESPONSABLE_ALTA(type:2)
		responsableAlta = _rs.getLong("RESPONSABLE_ALTA");
		responsableAltaNull = _rs.wasNull();
		// FEC_HOR_ALTA_TS(type:93)
		if (_rs.getTimestamp("FEC_HOR_ALTA_TS") != null) {
			fecHorAltaTs = _rs.getTimestamp("FEC_HOR_ALTA_TS");
		} else {
			fecHorAltaTs = null;
		}
		fecHorAltaTsNull = _rs.wasNull();
		// RESPONSABLE_CIERRE(type:2)
		responsableCierre = _rs.getLong("RESPONSABLE_CIERRE");
		responsableCierreNull = _rs.wasNull();
		// FEC_HOR_CIERRE_TS(type:93)
		if (_rs.getTimestamp("FEC_HOR_CIERRE_TS") != null) {
			fecHorCierreTs = _rs.getTimestamp("FEC_HOR_CIERRE_TS");
		} else {
			fecHorCierreTs = null;
		}
		fecHorCierreTsNull = _rs.wasNull();
		// ID_ESTADO(type:2)
		idEstado = _rs.getLong("ID_ESTADO");
		idEstadoNull = _rs.wasNull();
		// IND_RELA(type:2)
		indRela = _rs.getBoolean("IND_RELA");
		indRelaNull = _rs.wasNull();
		// IND_NOTIFICACION(type:2)
		indNotificacion = _rs.getBoolean("IND_NOTIFICACION");
		indNotificacionNull = _rs.wasNull();
		// FEC_HOR_CANCEL_TS(type:93)
		if (_rs.getTimestamp("FEC_HOR_CANCEL_TS") != null) {
			fecHorCancelTs = _rs.getTimestamp("FEC_HOR_CANCEL_TS");
		} else {
			fecHorCancelTs = null;
		}
		fecHorCancelTsNull = _rs.wasNull();
		// ID_SOLICITUD(type:2)
		idSolicitud = _rs.getLong("ID_SOLICITUD");
		idSolicitudNull = _rs.wasNull();
		// NUM_SOLICITUD(type:2)
		numSolicitud = _rs.getLong("NUM_SOLICITUD");
		numSolicitudNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Search for the records that satify the given search criteria sorted as indicated.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @param _sort Sort criteria.
	 * @return A vector of CenopeCoesCondEsp objects.
	 * @exception SQLException If a database error occurs.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_COES_COND_ESP ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCoesCondEspes = new Vector();
		while (ls_rs.next()) {
			CenopeCoesCondEsp myCenopeCoesCondEsp = new CenopeCoesCondEsp();
			myCenopeCoesCondEsp.loadResultSet(ls_rs);
			myCenopeCoesCondEspes.addElement(myCenopeCoesCondEsp);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCoesCondEspes;
	}

	/**
	 * Moves a record cursor through a result set.
	 * This class encapsulates a returned jdbc result set that
	 * returns a group of CenopeCoesCondEsp records.
	 * @see isf.persistence.ISQLIterator
	 */
	protected static class SQLIterator implements ISQLIterator {

		/**
		 * Internal class ResultSet object.
		 */
		ResultSet rs;

		/**
		 * Not end indicator.
		 */
		boolean ne;

		/**
		 * Constructor.
		 * @param _rs A select result set.
		 * @exception SQLException If a database error occurs.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Returns <code>true</code> if the iteration has more elements.
		 * @return true if the iterator has more elements.
		 * @exception SQLException If a database error occurs.
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Returns the next element in the iteration.
		 * @return the next element in the iteration.
		 * @exception NoSuchElementException If no element exists.
		 * @exception SQLException If a database error occurs.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCoesCondEsp myCenopeCoesCondEsp = new CenopeCoesCondEsp();
				myCenopeCoesCondEsp.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCoesCondEsp;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the object and the internal resources that it holds.
		 * @exception SQLException If the object resources are already freed.
		 */
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

	/**
	 * Search for the records that satify the given search criteria as indicated.
	 * The same as "search" but return an iterator.
	 * @param _connection The jdbc connection object.
	 * @param _where Filter.
	 * @param _sort Sort criteria.
	 * @return A SQLIterator object.
	 * @exception SQLException If a database error occurs.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM CENOPE_COES_COND_ESP ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCoesCondEspes = new SQLIterator(ls_rs);
		return itCenopeCoesCondEspes;
	}

	/**
	 * Searches for records count that meet certain criteria.
	 * @param _connection The jdbc connection object.
	 * @param _where The criteria to filter the desired records.
	 * @return Quantity of records that meet the criteria.
	 * @exception SQLException If a database error occurs.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_COND_ESP ";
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
	 * Acummulates the values of a column filtered by certain criteria.
	 * @param _connection The jdbc connection object.
	 * @param _where The criteria to filter the desired records.
	 * @param _columnName Column name whose values will be summed.
	 * @return Sum of the column values for the records that meet the criteria.
	 * @exception SQLException If a database error occurs.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COES_COND_ESP ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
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
	 * Calculates a particular function on the values of a column filtered by certain criteria.
	 * It is used by maxByCriteria and minByCriteria.
	 * @param _connection The jdbc connection object.
	 * @param _where The criteria to filter the desired records.
	 * @param _columnName Column name.
	 * @param _function Name of the function to calculate (MAX or MIN).
	 * @return Result of the function, null if there is none.
	 * @exception SQLException If a database error occurs.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COES_COND_ESP ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximum value of a column filtered by certain criteria.
	 * @param _connection The jdbc connection object.
	 * @param _where The criteria to filter the desired records.
	 * @param _columnName Column name.
	 * @return Value maximum that meets the criteria, null if assumes null value.
	 * @exception SQLException If a database error occurs.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimum value of a column filtered by certain criteria.
	 * @param _connection The jdbc connection object.
	 * @param _where The criteria to filter the desired records.
	 * @param _columnName Column name.
	 * @return Value minimum that meets the criteria, null if assumes null value.
	 * @exception SQLException If a database error occurs.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Fill the index fields with a new assigned id.
	 * @param _connection The jdbc connection object.
	 * @exception SQLException If a database error occurs.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdCondEsp(
			SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COES_COND_ESP", getClass().getName(), _connection));
	}

	/**
	 * Fill the index fields with a new assigned id.
	 * @exception SQLException If a database error occurs.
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
