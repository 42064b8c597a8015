package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Date;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.PreparedStatement;
import java.sql.Types;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import java.sql.ResultSet;
import java.sql.Statement;

public class CenopePtccCondMedios
{
	/**
	 * Lists the 70 columns of the table in the same order that insertAll binds its parameters,
	 * with OPTIMIST_LOCK last. Any change to the table's columns means keeping this list, the
	 * inline list in insertAll and the binding sequence in the same order.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_COND_MEDIOS(ID_COND_MEDIOS,UPDATE_USER,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,ID_OT,TEXTO_RIESGOS,TEXTO_MEDIOS,FLG_EVAL_RIESGOS,FLG_PREVENTIVO,FLG_PREV_SUPERV,FLG_TEC_PREV,FLG_RIESGO_ESP,NOMBRE_PREVENTIVO,FEC_PREVENTIVO_TS,NOMBRE_PREV_SUPERV,FEC_PREV_SUPERV_TS,NOMBRE_TEC_SUPERV,FEC_TEC_SUPERV_TS,OBSERVACIONES,ID_SUPERVISOR,ID_SOLICITANTE,FLG_DELETED,ID_PERM_TRABAJO,ID_EJECUTOR,COD_SERV_EJECUTOR,EMPRESA,ALCANCE_TRABAJO,NOM_EJECUTOR,FLG_EXTERNO,TEXTO_INSTRUCCIONES,FLG_PELIGROSIDAD,TEXTO_PELIGROSIDAD,CONCURRENCIA,AUSENCIA_TENSION,INFORME_IDS,IND_MOBILE,IND_FIRMA_PREVENTIVO,IND_FIRMA_PREV_SUPERV,IND_FIRMA_TEC_SUPERV,IND_FIRMA_PELIGR_SOLIC,IND_FIRMA_RIESG_JEFE_AUTOR,IND_FIRMA_RIESG_JEFE_SOLIC,IND_FIRMA_RIESG_JEFE_OM,IND_FIRMA_AUSENCIA_TENSION,ID_USER_PREVENTIVO,ID_USER_PREV_SUPERV,ID_USER_TEC_SUPERV,ID_USER_PELIGR_SOLIC,ID_USER_RIESG_JEFE_AUTOR,ID_USER_RIESG_JEFE_SOLIC,ID_USER_RIESG_JEFE_OM,FLG_EJEC_VERIFICA_AUSENCIA,ID_USER_EJEC_VERIFICA_AUSENCIA,FEC_EJEC_VERIFICA_AUSENCIA_TS,ID_DEVICE_DATA,FEC_FIRMA_PELIGR_SOLIC_TS,FEC_FIRMA_RIESG_JEFE_AUTOR_TS,FEC_FIRMA_RIESG_JEFE_SOLIC_TS,FEC_FIRMA_RIESG_JEFE_OM_TS,FEC_FIRMA_AUSENCIA_TENSION_TS,IND_MOBILE_PREVENTIVO,IND_MOBILE_PREV_SUPERV,IND_MOBILE_TEC_SUPERV,IND_MOBILE_PELIGR_SOLIC,IND_MOBILE_RIESG_JEFE_AUTOR,IND_MOBILE_RIESG_JEFE_SOLIC,IND_MOBILE_RIESG_JEFE_OM,IND_MOBILE_AUSENCIA_TENSION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Key-plus-version delete: a row is removed only when both ID_COND_MEDIOS and OPTIMIST_LOCK
	 * match. A row whose version has moved on since this object read it is left in place and
	 * affects zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=? AND OPTIMIST_LOCK=?";

	/**
	 * Fetches a full row by primary key with SELECT *, so the result carries every column name
	 * that loadResultSet asks for by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=?";

	/**
	 * Primary key value. Every column below is held as the same triple: the value; a Null flag
	 * that starts true, so a fresh object reads as all-NULL; and a Modified flag that starts
	 * false, so insert on a fresh object writes nothing but the lock column. update and delete
	 * bind this key in their WHERE clauses without consulting the Null flag, so an unset key is
	 * bound as 0.
	 */
	private long idCondMedios;
	/**
	 * True while the key counts as SQL NULL. setIdCondMedios clears it; setNullIdCondMedios sets
	 * it again, and loadResultSet sets it from wasNull. insert and insertAll read it to choose
	 * between a typed NULL and the value.
	 */
	private boolean idCondMediosNull = true;
	/**
	 * Raised by either setter and cleared by resetModifiedFlags. While it is true, insert lists
	 * ID_COND_MEDIOS among its columns and update puts ID_COND_MEDIOS=? into its SET clause, which
	 * rewrites the key of the matched row.
	 */
	private boolean idCondMediosModified = false;

	/**
	 * Text columns hold null for SQL NULL, so the reference and the Null flag normally agree. The
	 * getter hides the difference by returning an empty string, while insert and update bind the
	 * raw field value.
	 */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * Held as java.sql.Date but written with setTimestamp, so whatever time of day the millisecond
	 * value carries reaches the column. setCreateDate passes the value through
	 * SQLLanguageHelper.simpleDateWithoutTime first, whereas setCreateDateExtended and
	 * loadResultSet keep the value they are given.
	 */
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * Version counter checked by update and delete. Its Modified flag plays no part in building
	 * SQL: insert and update add OPTIMIST_LOCK to their column lists unconditionally. Setting this
	 * field therefore changes only the value that update and delete compare in their WHERE
	 * clauses. Starting from an inserted 1, successive updates count 2, 3 and so on up to 99 and
	 * then wrap back to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idOt;
	private boolean idOtNull = true;
	private boolean idOtModified = false;

	private String textoRiesgos;
	private boolean textoRiesgosNull = true;
	private boolean textoRiesgosModified = false;

	private String textoMedios;
	private boolean textoMediosNull = true;
	private boolean textoMediosModified = false;

	/**
	 * Boolean columns are stored as NUMERIC 1 or 0. insert, insertAll and update bind 1 for true
	 * and 0 for false, and loadResultSet reads them back with getBoolean. A primitive boolean
	 * cannot hold SQL NULL, so the separate Null flag carries that state; while it is set, the
	 * field itself reads false.
	 */
	private boolean flgEvalRiesgos;
	private boolean flgEvalRiesgosNull = true;
	private boolean flgEvalRiesgosModified = false;

	private boolean flgPreventivo;
	private boolean flgPreventivoNull = true;
	private boolean flgPreventivoModified = false;

	private boolean flgPrevSuperv;
	private boolean flgPrevSupervNull = true;
	private boolean flgPrevSupervModified = false;

	private boolean flgTecPrev;
	private boolean flgTecPrevNull = true;
	private boolean flgTecPrevModified = false;

	private boolean flgRiesgoEsp;
	private boolean flgRiesgoEspNull = true;
	private boolean flgRiesgoEspModified = false;

	private String nombrePreventivo;
	private boolean nombrePreventivoNull = true;
	private boolean nombrePreventivoModified = false;

	/**
	 * Timestamp columns keep full Timestamp objects. insert and update bind the stored object
	 * unchanged. insertAll binds a new Timestamp rebuilt from getTime, which carries the value
	 * only to millisecond precision.
	 */
	private java.sql.Timestamp fecPreventivoTs;
	private boolean fecPreventivoTsNull = true;
	private boolean fecPreventivoTsModified = false;

	private String nombrePrevSuperv;
	private boolean nombrePrevSupervNull = true;
	private boolean nombrePrevSupervModified = false;

	private java.sql.Timestamp fecPrevSupervTs;
	private boolean fecPrevSupervTsNull = true;
	private boolean fecPrevSupervTsModified = false;

	private String nombreTecSuperv;
	private boolean nombreTecSupervNull = true;
	private boolean nombreTecSupervModified = false;

	private java.sql.Timestamp fecTecSupervTs;
	private boolean fecTecSupervTsNull = true;
	private boolean fecTecSupervTsModified = false;

	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;

	private long idSupervisor;
	private boolean idSupervisorNull = true;
	private boolean idSupervisorModified = false;

	private long idSolicitante;
	private boolean idSolicitanteNull = true;
	private boolean idSolicitanteModified = false;

	/**
	 * Stored as 1 or 0 like the other flags. delete removes the row outright and never reads or
	 * writes this column, so marking a row here and physically deleting it are independent
	 * operations in this class.
	 */
	private boolean flgDeleted;
	private boolean flgDeletedNull = true;
	private boolean flgDeletedModified = false;

	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;

	private long idEjecutor;
	private boolean idEjecutorNull = true;
	private boolean idEjecutorModified = false;

	private String codServEjecutor;
	private boolean codServEjecutorNull = true;
	private boolean codServEjecutorModified = false;

	private String empresa;
	private boolean empresaNull = true;
	private boolean empresaModified = false;

	private String alcanceTrabajo;
	private boolean alcanceTrabajoNull = true;
	private boolean alcanceTrabajoModified = false;

	private String nomEjecutor;
	private boolean nomEjecutorNull = true;
	private boolean nomEjecutorModified = false;

	private boolean flgExterno;
	private boolean flgExternoNull = true;
	private boolean flgExternoModified = false;

	private String textoInstrucciones;
	private boolean textoInstruccionesNull = true;
	private boolean textoInstruccionesModified = false;

	private boolean flgPeligrosidad;
	private boolean flgPeligrosidadNull = true;
	private boolean flgPeligrosidadModified = false;

	private String textoPeligrosidad;
	private boolean textoPeligrosidadNull = true;
	private boolean textoPeligrosidadModified = false;

	private String concurrencia;
	private boolean concurrenciaNull = true;
	private boolean concurrenciaModified = false;

	private boolean ausenciaTension;
	private boolean ausenciaTensionNull = true;
	private boolean ausenciaTensionModified = false;

	private boolean informeIds;
	private boolean informeIdsNull = true;
	private boolean informeIdsModified = false;

	private boolean indMobile;
	private boolean indMobileNull = true;
	private boolean indMobileModified = false;

	/**
	 * The IND_FIRMA_, ID_USER_, FEC_FIRMA_ and IND_MOBILE_ groups below share suffixes, but no
	 * code in this class links them. Each column is set, null-flagged and written on its own, so
	 * raising a signature flag does not fill the matching user id or timestamp.
	 */
	private boolean indFirmaPreventivo;
	private boolean indFirmaPreventivoNull = true;
	private boolean indFirmaPreventivoModified = false;

	private boolean indFirmaPrevSuperv;
	private boolean indFirmaPrevSupervNull = true;
	private boolean indFirmaPrevSupervModified = false;

	private boolean indFirmaTecSuperv;
	private boolean indFirmaTecSupervNull = true;
	private boolean indFirmaTecSupervModified = false;

	private boolean indFirmaPeligrSolic;
	private boolean indFirmaPeligrSolicNull = true;
	private boolean indFirmaPeligrSolicModified = false;

	private boolean indFirmaRiesgJefeAutor;
	private boolean indFirmaRiesgJefeAutorNull = true;
	private boolean indFirmaRiesgJefeAutorModified = false;

	private boolean indFirmaRiesgJefeSolic;
	private boolean indFirmaRiesgJefeSolicNull = true;
	private boolean indFirmaRiesgJefeSolicModified = false;

	private boolean indFirmaRiesgJefeOm;
	private boolean indFirmaRiesgJefeOmNull = true;
	private boolean indFirmaRiesgJefeOmModified = false;

	private boolean indFirmaAusenciaTension;
	private boolean indFirmaAusenciaTensionNull = true;
	private boolean indFirmaAusenciaTensionModified = false;

	private long idUserPreventivo;
	private boolean idUserPreventivoNull = true;
	private boolean idUserPreventivoModified = false;

	private long idUserPrevSuperv;
	private boolean idUserPrevSupervNull = true;
	private boolean idUserPrevSupervModified = false;

	private long idUserTecSuperv;
	private boolean idUserTecSupervNull = true;
	private boolean idUserTecSupervModified = false;

	private long idUserPeligrSolic;
	private boolean idUserPeligrSolicNull = true;
	private boolean idUserPeligrSolicModified = false;

	private long idUserRiesgJefeAutor;
	private boolean idUserRiesgJefeAutorNull = true;
	private boolean idUserRiesgJefeAutorModified = false;

	private long idUserRiesgJefeSolic;
	private boolean idUserRiesgJefeSolicNull = true;
	private boolean idUserRiesgJefeSolicModified = false;

	private long idUserRiesgJefeOm;
	private boolean idUserRiesgJefeOmNull = true;
	private boolean idUserRiesgJefeOmModified = false;

	private boolean flgEjecVerificaAusencia;
	private boolean flgEjecVerificaAusenciaNull = true;
	private boolean flgEjecVerificaAusenciaModified = false;

	private long idUserEjecVerificaAusencia;
	private boolean idUserEjecVerificaAusenciaNull = true;
	private boolean idUserEjecVerificaAusenciaModified = false;

	private java.sql.Timestamp fecEjecVerificaAusenciaTs;
	private boolean fecEjecVerificaAusenciaTsNull = true;
	private boolean fecEjecVerificaAusenciaTsModified = false;

	private long idDeviceData;
	private boolean idDeviceDataNull = true;
	private boolean idDeviceDataModified = false;

	private java.sql.Timestamp fecFirmaPeligrSolicTs;
	private boolean fecFirmaPeligrSolicTsNull = true;
	private boolean fecFirmaPeligrSolicTsModified = false;

	private java.sql.Timestamp fecFirmaRiesgJefeAutorTs;
	private boolean fecFirmaRiesgJefeAutorTsNull = true;
	private boolean fecFirmaRiesgJefeAutorTsModified = false;

	private java.sql.Timestamp fecFirmaRiesgJefeSolicTs;
	private boolean fecFirmaRiesgJefeSolicTsNull = true;
	private boolean fecFirmaRiesgJefeSolicTsModified = false;

	private java.sql.Timestamp fecFirmaRiesgJefeOmTs;
	private boolean fecFirmaRiesgJefeOmTsNull = true;
	private boolean fecFirmaRiesgJefeOmTsModified = false;

	private java.sql.Timestamp fecFirmaAusenciaTensionTs;
	private boolean fecFirmaAusenciaTensionTsNull = true;
	private boolean fecFirmaAusenciaTensionTsModified = false;

	private boolean indMobilePreventivo;
	private boolean indMobilePreventivoNull = true;
	private boolean indMobilePreventivoModified = false;

	private boolean indMobilePrevSuperv;
	private boolean indMobilePrevSupervNull = true;
	private boolean indMobilePrevSupervModified = false;

	private boolean indMobileTecSuperv;
	private boolean indMobileTecSupervNull = true;
	private boolean indMobileTecSupervModified = false;

	private boolean indMobilePeligrSolic;
	private boolean indMobilePeligrSolicNull = true;
	private boolean indMobilePeligrSolicModified = false;

	private boolean indMobileRiesgJefeAutor;
	private boolean indMobileRiesgJefeAutorNull = true;
	private boolean indMobileRiesgJefeAutorModified = false;

	private boolean indMobileRiesgJefeSolic;
	private boolean indMobileRiesgJefeSolicNull = true;
	private boolean indMobileRiesgJefeSolicModified = false;

	private boolean indMobileRiesgJefeOm;
	private boolean indMobileRiesgJefeOmNull = true;
	private boolean indMobileRiesgJefeOmModified = false;

	private boolean indMobileAusenciaTension;
	private boolean indMobileAusenciaTensionNull = true;
	private boolean indMobileAusenciaTensionModified = false;

	/**
	 * Returns the raw value even while isNullIdCondMedios is true. In that case it is 0, whether
	 * after setNullIdCondMedios, after loading a NULL key or on a fresh object, so a 0 here means
	 * nothing until the Null flag has been checked.
	 */
	public long getIdCondMedios() {
		return idCondMedios;
	}
	/**
	 * Stores the key and marks it present and modified, so the next insert includes
	 * ID_COND_MEDIOS. On a loaded object the next update puts the new key into SET, and the
	 * update's WHERE clause binds this same field, so it looks for the new key, not the one the
	 * row was read with. newId calls this setter with a sequence value.
	 */
	public void setIdCondMedios(long _idCondMedios) {
		this.idCondMedios  = _idCondMedios;
		idCondMediosModified = true;
		idCondMediosNull = false;
	}
	/**
	 * Zeroes the value and flags it as NULL and modified. insert then binds SQL NULL typed NUMERIC
	 * for ID_COND_MEDIOS, while update and delete still bind the zeroed field in their WHERE
	 * clauses.
	 */
	public void setNullIdCondMedios() {
		this.idCondMedios  = 0L;
		idCondMediosModified = true;
		idCondMediosNull = true;
	}
	/**
	 * Adds up ID_COND_MEDIOS over the rows matched by _where through sumByCriteria. An empty match
	 * returns 0.0, because SUM yields NULL and getDouble maps NULL to 0.
	 */
	public static double sumIdCondMedios(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_COND_MEDIOS");
	}
	public boolean isNullIdCondMedios() {
		return idCondMediosNull;
	}

	/**
	 * Reports both a Java null and the literal text "null" as an empty string, so the result
	 * cannot tell those apart from a stored empty string; isNullUpdateUser still reflects the Null
	 * flag. Example: after setUpdateUser("null") this returns "", isNullUpdateUser is false, and
	 * insert binds the four-letter text "null" because it reads the field, not this getter.
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}
	/**
	 * A null argument is accepted and turns the Null flag on, which makes this call equivalent to
	 * setNullUpdateUser. Either way the column is marked modified and will be written by the next
	 * insert or update.
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser  = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}
	public void setNullUpdateUser() {
		this.updateUser  = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Returns the stored Date instance itself, not a copy. A caller that changes it with setTime
	 * alters this object's pending value without raising the Modified flag, so update would not
	 * include the change.
	 */
	public Date getCreateDate() {
		return createDate;
	}
	/**
	 * The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the Null flag is computed from what that helper returns rather than from the argument
	 * itself.
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate  = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}
	/**
	 * Stores the Date exactly as given, without the simpleDateWithoutTime step. copy uses this
	 * variant so that a duplicate keeps the same millisecond value as the original.
	 */
	public void setCreateDateExtended(Date _createDate) {
		this.createDate  = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}
	public void setNullCreateDate() {
		this.createDate  = null;
		createDateModified = true;
		createDateNull = true;
	}
	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}
	/**
	 * Applies the same normalisation as setCreateDate. Use setUpdateDateExtended when the exact
	 * value must survive; both variants end up written through setTimestamp.
	 */
	public void setUpdateDate(Date _updateDate) {
		this.updateDate  = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}
	public void setUpdateDateExtended(Date _updateDate) {
		this.updateDate  = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}
	public void setNullUpdateDate() {
		this.updateDate  = null;
		updateDateModified = true;
		updateDateNull = true;
	}
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}
	/**
	 * UPDATE_USER, UPDATE_PROGRAM, CREATE_DATE and UPDATE_DATE are ordinary columns here. Nothing
	 * in insert, insertAll or update fills them in automatically, so they are written only if the
	 * caller set them beforehand (or, for insertAll, written as their current value or NULL).
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram  = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}
	public void setNullUpdateProgram() {
		this.updateProgram  = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Returns the version this object believes the row holds. update and delete place this value
	 * in their WHERE clauses, and a successful update replaces it with the version it just wrote.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Besides outside callers, insert, insertAll and update call this to record the version they
	 * wrote. The Modified flag raised here has no effect on SQL text, because no column list tests
	 * it, and resetModifiedFlags clears it again after a successful write.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock  = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 * Zeroes the version. update and delete never check the Null flag, so after this call they
	 * look for a row whose OPTIMIST_LOCK equals 0.
	 */
	public void setNullOptimistLock() {
		this.optimistLock  = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdOt() {
		return idOt;
	}
	public void setIdOt(long _idOt) {
		this.idOt  = _idOt;
		idOtModified = true;
		idOtNull = false;
	}
	public void setNullIdOt() {
		this.idOt  = 0L;
		idOtModified = true;
		idOtNull = true;
	}
	/**
	 * SUM ignores NULL values. Example: matched rows with ID_OT 10, 12 and NULL give 22.0, and the
	 * result arrives as a double even though the column holds whole numbers.
	 */
	public static double sumIdOt(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_OT");
	}
	public boolean isNullIdOt() {
		return idOtNull;
	}

	/**
	 * The getter treats both null and the literal "null" as empty, and every String getter below
	 * repeats this pattern. The field itself keeps the raw value, and insert and update bind the
	 * raw value.
	 */
	public String getTextoRiesgos() {
		if (textoRiesgos == null)
			return "";
		if (textoRiesgos.equals("null"))
			return "";
		return textoRiesgos;
	}
	public void setTextoRiesgos(String _textoRiesgos) {
		this.textoRiesgos  = _textoRiesgos;
		textoRiesgosModified = true;
		textoRiesgosNull = (textoRiesgos == null);
	}
	public void setNullTextoRiesgos() {
		this.textoRiesgos  = null;
		textoRiesgosModified = true;
		textoRiesgosNull = true;
	}
	public boolean isNullTextoRiesgos() {
		return textoRiesgosNull;
	}

	public String getTextoMedios() {
		if (textoMedios == null)
			return "";
		if (textoMedios.equals("null"))
			return "";
		return textoMedios;
	}
	public void setTextoMedios(String _textoMedios) {
		this.textoMedios  = _textoMedios;
		textoMediosModified = true;
		textoMediosNull = (textoMedios == null);
	}
	public void setNullTextoMedios() {
		this.textoMedios  = null;
		textoMediosModified = true;
		textoMediosNull = true;
	}
	public boolean isNullTextoMedios() {
		return textoMediosNull;
	}

	/**
	 * Returns false both for a stored 0 and for SQL NULL; isNullFlgEvalRiesgos separates the two
	 * cases.
	 */
	public boolean getFlgEvalRiesgos() {
		return flgEvalRiesgos;
	}
	public void setFlgEvalRiesgos(boolean _flgEvalRiesgos) {
		this.flgEvalRiesgos  = _flgEvalRiesgos;
		flgEvalRiesgosModified = true;
		flgEvalRiesgosNull = false;
	}
	/**
	 * After this call the next insert or update writes SQL NULL typed NUMERIC for the column, not
	 * 0, even though getFlgEvalRiesgos reports false.
	 */
	public void setNullFlgEvalRiesgos() {
		this.flgEvalRiesgos  = false;
		flgEvalRiesgosModified = true;
		flgEvalRiesgosNull = true;
	}
	/**
	 * Because the flag is stored as 1 or 0, the sum counts the rows where it is set. Example:
	 * three matched rows holding 1, 0 and 1 give 2.0, and NULL rows add nothing.
	 */
	public static double sumFlgEvalRiesgos(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "FLG_EVAL_RIESGOS");
	}
	public boolean isNullFlgEvalRiesgos() {
		return flgEvalRiesgosNull;
	}

	public boolean getFlgPreventivo() {
		return flgPreventivo;
	}
	public void setFlgPreventivo(boolean _flgPreventivo) {
		this.flgPreventivo  = _flgPreventivo;
		flgPreventivoModified = true;
		flgPreventivoNull = false;
	}
	public void setNullFlgPreventivo() {
		this.flgPreventivo  = false;
		flgPreventivoModified = true;
		flgPreventivoNull = true;
	}
	public static double sumFlgPreventivo(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "FLG_PREVENTIVO");
	}
	public boolean isNullFlgPreventivo() {
		return flgPreventivoNull;
	}

	public boolean getFlgPrevSuperv() {
		return flgPrevSuperv;
	}
	public void setFlgPrevSuperv(boolean _flgPrevSuperv) {
		this.flgPrevSuperv  = _flgPrevSuperv;
		flgPrevSupervModified = true;
		flgPrevSupervNull = false;
	}
	public void setNullFlgPrevSuperv() {
		this.flgPrevSuperv  = false;
		flgPrevSupervModified = true;
		flgPrevSupervNull = true;
	}
	public static double sumFlgPrevSuperv(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "FLG_PREV_SUPERV");
	}
	public boolean isNullFlgPrevSuperv() {
		return flgPrevSupervNull;
	}

	public boolean getFlgTecPrev() {
		return flgTecPrev;
	}
	public void setFlgTecPrev(boolean _flgTecPrev) {
		this.flgTecPrev  = _flgTecPrev;
		flgTecPrevModified = true;
		flgTecPrevNull = false;
	}
	public void setNullFlgTecPrev() {
		this.flgTecPrev  = false;
		flgTecPrevModified = true;
		flgTecPrevNull = true;
	}
	public static double sumFlgTecPrev(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "FLG_TEC_PREV");
	}
	public boolean isNullFlgTecPrev() {
		return flgTecPrevNull;
	}

	public boolean getFlgRiesgoEsp() {
		return flgRiesgoEsp;
	}
	public void setFlgRiesgoEsp(boolean _flgRiesgoEsp) {
		this.flgRiesgoEsp  = _flgRiesgoEsp;
		flgRiesgoEspModified = true;
		flgRiesgoEspNull = false;
	}
	public void setNullFlgRiesgoEsp() {
		this.flgRiesgoEsp  = false;
		flgRiesgoEspModified = true;
		flgRiesgoEspNull = true;
	}
	public static double sumFlgRiesgoEsp(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "FLG_RIESGO_ESP");
	}
	public boolean isNullFlgRiesgoEsp() {
		return flgRiesgoEspNull;
	}

	public String getNombrePreventivo() {
		if (nombrePreventivo == null)
			return "";
		if (nombrePreventivo.equals("null"))
			return "";
		return nombrePreventivo;
	}
    

    // GETTERS & SETTERS

    /**
     *
     * preventivo
     *
     */
	
    public void setNombrePreventivo( String _nombrePreventivo )
    {
        // Unlike the getter, which masks the text "null", this stores the argument untouched, so
        // insert and update write exactly what was passed.
        nombrePreventivo = _nombrePreventivo;
        nombrePreventivoModified = true;
        nombrePreventivoNull = (nombrePreventivo == null);
    }
    
    public void setNullNombrePreventivo()
    {
        this.nombrePreventivo = null;
        nombrePreventivoModified = true;
        nombrePreventivoNull = true;
    }
    
    public boolean isNullNombrePreventivo()
    {
        return nombrePreventivoNull;
    }	
    
    /**
     *
     * preventivo
     *
     */
	
    public Timestamp getFecPreventivoTs()
    {
        // Returns the stored Timestamp instance. copy hands the same instance to its duplicate, so
        // changes made through setTime or setNanos show up in both objects and bypass the Modified
        // flag.
        return fecPreventivoTs;
    }	
	
    /**
     * Timestamps get no normalisation, unlike setCreateDate. A null argument raises the Null flag
     * just as setNullFecPreventivoTs does.
     */
    public void setFecPreventivoTs( Timestamp _fecPreventivoTs )
    {
        fecPreventivoTs = _fecPreventivoTs;
        fecPreventivoTsModified = true;
        fecPreventivoTsNull = (fecPreventivoTs == null);
    }
    
    public void setNullFecPreventivoTs()
    {
        this.fecPreventivoTs = null;
        fecPreventivoTsModified = true;
        fecPreventivoTsNull = true;
    }
    
    public boolean isNullFecPreventivoTs()
    {
        return fecPreventivoTsNull;
    }	
    
    /**
     *
     * supervisor del preventivo
     *
     */
	
    public String getNombrePrevSuperv()
    {
    	if ( nombrePrevSuperv == null )
    		return "";
    	if ( nombrePrevSuperv.equals("null") )
    		return "";
        return nombrePrevSuperv;
    }
	
    public void setNombrePrevSuperv( String _nombrePrevSuperv )
    {
        nombrePrevSuperv = _nombrePrevSuperv;
        nombrePrevSupervModified = true;
        nombrePrevSupervNull = (nombrePrevSuperv == null);
    }
    
    public void setNullNombrePrevSuperv()
    {
        this.nombrePrevSuperv = null;
        nombrePrevSupervModified = true;
        nombrePrevSupervNull = true;
    }
    
    public boolean isNullNombrePrevSuperv()
    {
        return nombrePrevSupervNull;
    }	
    
    /**
     *
     * supervisor del preventivo
     *
     */
	
    public Timestamp getFecPrevSupervTs()
    {
        return fecPrevSupervTs;
    }	

	
    public void setFecPrevSupervTs( Timestamp _fecPrevSupervTs )
    {
        fecPrevSupervTs = _fecPrevSupervTs;
        fecPrevSupervTsModified = true;
        fecPrevSupervTsNull = (fecPrevSupervTs == null);
    }
    
    public void setNullFecPrevSupervTs()
    {
        this.fecPrevSupervTs = null;
        fecPrevSupervTsModified = true;
        fecPrevSupervTsNull = true;
    }
    
    public boolean isNullFecPrevSupervTs()
    {
        return fecPrevSupervTsNull;
    }	
    
    /**
     *
     * supervisor en tension
     *
     */
	
    public String getNombreTecSuperv()
    {
    	if ( nombreTecSuperv == null )
    		return "";
    	if ( nombreTecSuperv.equals("null") )
    		return "";
        return nombreTecSuperv;
    }
	
    public void setNombreTecSuperv( String _nombreTecSuperv )
    {
        nombreTecSuperv = _nombreTecSuperv;
        nombreTecSupervModified = true;
        nombreTecSupervNull = (nombreTecSuperv == null);
    }
    
    public void setNullNombreTecSuperv()
    {
        this.nombreTecSuperv = null;
        nombreTecSupervModified = true;
        nombreTecSupervNull = true;
    }
    
    public boolean isNullNombreTecSuperv()
    {
        return nombreTecSupervNull;
    }	
    
    /**
     *
     * supervisor en tension
     *
     */
	
    public Timestamp getFecTecSupervTs()
    {
        return fecTecSupervTs;
    }	

	
    public void setFecTecSupervTs( Timestamp _fecTecSupervTs )
    {
        fecTecSupervTs = _fecTecSupervTs;
        fecTecSupervTsModified = true;
        fecTecSupervTsNull = (fecTecSupervTs == null);
    }
    
    public void setNullFecTecSupervTs()
    {
        this.fecTecSupervTs = null;
        fecTecSupervTsModified = true;
        fecTecSupervTsNull = true;
    }
    
    public boolean isNullFecTecSupervTs()
    {
        return fecTecSupervTsNull;
    }	
    
    /**
     *
     * observaciones
     *
     */
	
    public String getObservaciones()
    {
    	if ( observaciones == null )
    		return "";
    	if ( observaciones.equals("null") )
    		return "";
        return observaciones;
    }
	
    public void setObservaciones( String _observaciones )
    {
        observaciones = _observaciones;
        observacionesModified = true;
        observacionesNull = (observaciones == null);
    }
    
    public void setNullObservaciones()
    {
        this.observaciones = null;
        observacionesModified = true;
        observacionesNull = true;
    }
    
    public boolean isNullObservaciones()
    {
        return observacionesNull;
    }	
    
    /**
     *
     * id del supervisor de trabajo
     *
     */
    public long getIdSupervisor()
    {
        return idSupervisor;
    }

    /**
     * Numeric setters cannot express NULL through their argument. Passing 0 stores a real 0 with
     * the Null flag off, and only setNullIdSupervisor makes insert or update write SQL NULL.
     */
    public void setIdSupervisor( long _idSupervisor )
    {
        idSupervisor = _idSupervisor;
        idSupervisorModified = true;
        idSupervisorNull = false;
    }
    
    public void setNullIdSupervisor()
    {
        this.idSupervisor = 0;
        idSupervisorModified = true;
        idSupervisorNull = true;
    }

	public static double sumIdSupervisor ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "ID_SUPERVISOR" );
	}
    
    public boolean isNullIdSupervisor()
    {
        return idSupervisorNull;
    }	
    
    /**
     *
     * id del solicitante de la PEPT
     *
     */
    public long getIdSolicitante()
    {
        return idSolicitante;
    }

    /**
     * Stores the identifier as a plain long. No lookup or check against any other table happens
     * here or in insert or update; the value goes to the database as given.
     */
    public void setIdSolicitante( long _idSolicitante )
    {
        idSolicitante = _idSolicitante;
        idSolicitanteModified = true;
        idSolicitanteNull = false;
    }
    
    public void setNullIdSolicitante()
    {
        this.idSolicitante = 0;
        idSolicitanteModified = true;
        idSolicitanteNull = true;
    }

	public static double sumIdSolicitante ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "ID_SOLICITANTE" );
	}
    
    public boolean isNullIdSolicitante()
    {
        return idSolicitanteNull;
    }	
    
    /**
     *
     * marca de borrado
     *
     */
    public boolean getFlgDeleted()
    {
        return flgDeleted;
    }

    public void setFlgDeleted( boolean _flgDeleted )
    {
        flgDeleted = _flgDeleted;
        flgDeletedModified = true;
        flgDeletedNull = false;
    }
    
    public void setNullFlgDeleted()
    {
        this.flgDeleted = false;
        flgDeletedModified = true;
        flgDeletedNull = true;
    }

	public static double sumFlgDeleted ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    // Counts the flagged rows among those matched by _where. Example: _where "ID_OT=7" over
	    // rows with FLG_DELETED 1, 1 and NULL gives 2.0.
	    return sumByCriteria ( _connection, _where , "FLG_DELETED" );
	}
    
    public boolean isNullFlgDeleted()
    {
        return flgDeletedNull;
    }	
    
    /**
     *
     * id del permiso de trabajo
     *
     */
    public long getIdPermTrabajo()
    {
        return idPermTrabajo;
    }

    public void setIdPermTrabajo( long _idPermTrabajo )
    {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }
    
    public void setNullIdPermTrabajo()
    {
        this.idPermTrabajo = 0;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

	public static double sumIdPermTrabajo ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "ID_PERM_TRABAJO" );
	}
    
    public boolean isNullIdPermTrabajo()
    {
        return idPermTrabajoNull;
    }	
    
    /**
     *
     * id del empleado ejecutor del trabajo
     *
     */
    public long getIdEjecutor()
    {
        return idEjecutor;
    }

    public void setIdEjecutor( long _idEjecutor )
    {
        idEjecutor = _idEjecutor;
        idEjecutorModified = true;
        idEjecutorNull = false;
    }
    
    public void setNullIdEjecutor()
    {
        this.idEjecutor = 0;
        idEjecutorModified = true;
        idEjecutorNull = true;
    }

	public static double sumIdEjecutor ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "ID_EJECUTOR" );
	}
    
    public boolean isNullIdEjecutor()
    {
        return idEjecutorNull;
    }	
    
    /**
     *
     * codigo del servicio del Ejecutor
     *
     */
	
    public String getCodServEjecutor()
    {
    	if ( codServEjecutor == null )
    		return "";
    	if ( codServEjecutor.equals("null") )
    		return "";
        return codServEjecutor;
    }
	
    public void setCodServEjecutor( String _codServEjecutor )
    {
        codServEjecutor = _codServEjecutor;
        codServEjecutorModified = true;
        codServEjecutorNull = (codServEjecutor == null);
    }
    
    public void setNullCodServEjecutor()
    {
        this.codServEjecutor = null;
        codServEjecutorModified = true;
        codServEjecutorNull = true;
    }
    
    public boolean isNullCodServEjecutor()
    {
        return codServEjecutorNull;
    }	
    
    /**
     *
     * empresa
     *
     */
	
    public String getEmpresa()
    {
    	if ( empresa == null )
    		return "";
    	if ( empresa.equals("null") )
    		return "";
        return empresa;
    }
	
    public void setEmpresa( String _empresa )
    {
        empresa = _empresa;
        empresaModified = true;
        empresaNull = (empresa == null);
    }
    
    public void setNullEmpresa()
    {
        this.empresa = null;
        empresaModified = true;
        empresaNull = true;
    }
    
    public boolean isNullEmpresa()
    {
        return empresaNull;
    }	
    
    /**
     *
     * alcance del trabajo
     *
     */
	
    public String getAlcanceTrabajo()
    {
    	if ( alcanceTrabajo == null )
    		return "";
    	if ( alcanceTrabajo.equals("null") )
    		return "";
        return alcanceTrabajo;
    }
	
    public void setAlcanceTrabajo( String _alcanceTrabajo )
    {
        alcanceTrabajo = _alcanceTrabajo;
        alcanceTrabajoModified = true;
        alcanceTrabajoNull = (alcanceTrabajo == null);
    }
    
    public void setNullAlcanceTrabajo()
    {
        this.alcanceTrabajo = null;
        alcanceTrabajoModified = true;
        alcanceTrabajoNull = true;
    }
    
    public boolean isNullAlcanceTrabajo()
    {
        return alcanceTrabajoNull;
    }	
    
    /**
     *
     * nombre del Ejecutor
     *
     */
	
    public String getNomEjecutor()
    {
    	if ( nomEjecutor == null )
    		return "";
    	if ( nomEjecutor.equals("null") )
    		return "";
        return nomEjecutor;
    }
	
    public void setNomEjecutor( String _nomEjecutor )
    {
        nomEjecutor = _nomEjecutor;
        nomEjecutorModified = true;
        nomEjecutorNull = (nomEjecutor == null);
    }
    
    public void setNullNomEjecutor()
    {
        this.nomEjecutor = null;
        nomEjecutorModified = true;
        nomEjecutorNull = true;
    }
    
    public boolean isNullNomEjecutor()
    {
        return nomEjecutorNull;
    }	
    
    /**
     *
     * si es un ejecutor externo
     *
     */
    public boolean getFlgExterno()
    {
        return flgExterno;
    }

    public void setFlgExterno( boolean _flgExterno )
    {
        flgExterno = _flgExterno;
        flgExternoModified = true;
        flgExternoNull = false;
    }
    
    public void setNullFlgExterno()
    {
        this.flgExterno = false;
        flgExternoModified = true;
        flgExternoNull = true;
    }

	public static double sumFlgExterno ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "FLG_EXTERNO" );
	}
    
    public boolean isNullFlgExterno()
    {
        return flgExternoNull;
    }	
    
    /**
     *
     * Instrucciones generales para la realizacion de los trabajos (consignar med.preven. e induc.)
     *
     */
	
    public String getTextoInstrucciones()
    {
    	if ( textoInstrucciones == null )
    		return "";
    	if ( textoInstrucciones.equals("null") )
    		return "";
        return textoInstrucciones;
    }
	
    public void setTextoInstrucciones( String _textoInstrucciones )
    {
        textoInstrucciones = _textoInstrucciones;
        textoInstruccionesModified = true;
        textoInstruccionesNull = (textoInstrucciones == null);
    }
    
    public void setNullTextoInstrucciones()
    {
        this.textoInstrucciones = null;
        textoInstruccionesModified = true;
        textoInstruccionesNull = true;
    }
    
    public boolean isNullTextoInstrucciones()
    {
        return textoInstruccionesNull;
    }	
    
    /**
     *
     * si es trabajo de peligrosidad
     *
     */
    public boolean getFlgPeligrosidad()
    {
        return flgPeligrosidad;
    }

    /**
     * Setting the flag does not touch TEXTO_PELIGROSIDAD. The class enforces no dependency between
     * the flag and its text, so each must be set on its own before writing.
     */
    public void setFlgPeligrosidad( boolean _flgPeligrosidad )
    {
        flgPeligrosidad = _flgPeligrosidad;
        flgPeligrosidadModified = true;
        flgPeligrosidadNull = false;
    }
    
    public void setNullFlgPeligrosidad()
    {
        this.flgPeligrosidad = false;
        flgPeligrosidadModified = true;
        flgPeligrosidadNull = true;
    }

	public static double sumFlgPeligrosidad ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "FLG_PELIGROSIDAD" );
	}
    
    public boolean isNullFlgPeligrosidad()
    {
        return flgPeligrosidadNull;
    }	
    
    /**
     *
     * observaciones sobre los riesgos de peligrosidad
     *
     */
	
    public String getTextoPeligrosidad()
    {
    	if ( textoPeligrosidad == null )
    		return "";
    	if ( textoPeligrosidad.equals("null") )
    		return "";
        return textoPeligrosidad;
    }
	
    public void setTextoPeligrosidad( String _textoPeligrosidad )
    {
        textoPeligrosidad = _textoPeligrosidad;
        textoPeligrosidadModified = true;
        textoPeligrosidadNull = (textoPeligrosidad == null);
    }
    
    public void setNullTextoPeligrosidad()
    {
        this.textoPeligrosidad = null;
        textoPeligrosidadModified = true;
        textoPeligrosidadNull = true;
    }
    
    public boolean isNullTextoPeligrosidad()
    {
        return textoPeligrosidadNull;
    }	
    
    /**
     *
     * Observaciones sobre las condiciones de concurrencia
     *
     */
	
    public String getConcurrencia()
    {
    	if ( concurrencia == null )
    		return "";
    	if ( concurrencia.equals("null") )
    		return "";
        return concurrencia;
    }
	
    public void setConcurrencia( String _concurrencia )
    {
        concurrencia = _concurrencia;
        concurrenciaModified = true;
        concurrenciaNull = (concurrencia == null);
    }
    
    public void setNullConcurrencia()
    {
        this.concurrencia = null;
        concurrenciaModified = true;
        concurrenciaNull = true;
    }
    
    public boolean isNullConcurrencia()
    {
        return concurrenciaNull;
    }	
    
    /**
     *
     * medidas para ausencia de tension
     *
     */
    public boolean getAusenciaTension()
    {
        return ausenciaTension;
    }

    /**
     * Independent of IND_FIRMA_AUSENCIA_TENSION, FEC_FIRMA_AUSENCIA_TENSION_TS and the
     * FLG_EJEC_VERIFICA_AUSENCIA columns. Changing one of them does not change the others.
     */
    public void setAusenciaTension( boolean _ausenciaTension )
    {
        ausenciaTension = _ausenciaTension;
        ausenciaTensionModified = true;
        ausenciaTensionNull = false;
    }
    
    public void setNullAusenciaTension()
    {
        this.ausenciaTension = false;
        ausenciaTensionModified = true;
        ausenciaTensionNull = true;
    }

	public static double sumAusenciaTension ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "AUSENCIA_TENSION" );
	}
    
    public boolean isNullAusenciaTension()
    {
        return ausenciaTensionNull;
    }	
    
    public boolean getInformeIds()
    {
        return informeIds;
    }

    public void setInformeIds( boolean _informeIds )
    {
        informeIds = _informeIds;
        informeIdsModified = true;
        informeIdsNull = false;
    }
    
    public void setNullInformeIds()
    {
        this.informeIds = false;
        informeIdsModified = true;
        informeIdsNull = true;
    }

	public static double sumInformeIds ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "INFORME_IDS" );
	}
    
    public boolean isNullInformeIds()
    {
        return informeIdsNull;
    }	
    
    /**
     *
     * ind mobile
     *
     */
    public boolean getIndMobile()
    {
        return indMobile;
    }

    public void setIndMobile( boolean _indMobile )
    {
        indMobile = _indMobile;
        indMobileModified = true;
        indMobileNull = false;
    }
    
    public void setNullIndMobile()
    {
        this.indMobile = false;
        indMobileModified = true;
        indMobileNull = true;
    }

	public static double sumIndMobile ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_MOBILE" );
	}
    
    public boolean isNullIndMobile()
    {
        return indMobileNull;
    }	
    
    /**
     *
     * indFirmaPreventivo
     *
     */
    public boolean getIndFirmaPreventivo()
    {
        return indFirmaPreventivo;
    }

    /**
     * Raising this flag does not fill ID_USER_PREVENTIVO or FEC_PREVENTIVO_TS; callers set those
     * columns separately when they are wanted.
     */
    public void setIndFirmaPreventivo( boolean _indFirmaPreventivo )
    {
        indFirmaPreventivo = _indFirmaPreventivo;
        indFirmaPreventivoModified = true;
        indFirmaPreventivoNull = false;
    }
    
    public void setNullIndFirmaPreventivo()
    {
        this.indFirmaPreventivo = false;
        indFirmaPreventivoModified = true;
        indFirmaPreventivoNull = true;
    }

	public static double sumIndFirmaPreventivo ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_PREVENTIVO" );
	}
    
    public boolean isNullIndFirmaPreventivo()
    {
        return indFirmaPreventivoNull;
    }	
    
    /**
     *
     * indFirmaPrevSuperv
     *
     */
    public boolean getIndFirmaPrevSuperv()
    {
        return indFirmaPrevSuperv;
    }

    public void setIndFirmaPrevSuperv( boolean _indFirmaPrevSuperv )
    {
        indFirmaPrevSuperv = _indFirmaPrevSuperv;
        indFirmaPrevSupervModified = true;
        indFirmaPrevSupervNull = false;
    }
    
    public void setNullIndFirmaPrevSuperv()
    {
        this.indFirmaPrevSuperv = false;
        indFirmaPrevSupervModified = true;
        indFirmaPrevSupervNull = true;
    }

	public static double sumIndFirmaPrevSuperv ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_PREV_SUPERV" );
	}
    
    public boolean isNullIndFirmaPrevSuperv()
    {
        return indFirmaPrevSupervNull;
    }	
    
    /**
     *
     * indFirmaTecSuperv
     *
     */
    public boolean getIndFirmaTecSuperv()
    {
        return indFirmaTecSuperv;
    }

    public void setIndFirmaTecSuperv( boolean _indFirmaTecSuperv )
    {
        indFirmaTecSuperv = _indFirmaTecSuperv;
        indFirmaTecSupervModified = true;
        indFirmaTecSupervNull = false;
    }
    
    public void setNullIndFirmaTecSuperv()
    {
        this.indFirmaTecSuperv = false;
        indFirmaTecSupervModified = true;
        indFirmaTecSupervNull = true;
    }

	public static double sumIndFirmaTecSuperv ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_TEC_SUPERV" );
	}
    
    public boolean isNullIndFirmaTecSuperv()
    {
        return indFirmaTecSupervNull;
    }	
    
    /**
     *
     * indFirmaPeligrSolic
     *
     */
    public boolean getIndFirmaPeligrSolic()
    {
        return indFirmaPeligrSolic;
    }

    public void setIndFirmaPeligrSolic( boolean _indFirmaPeligrSolic )
    {
        indFirmaPeligrSolic = _indFirmaPeligrSolic;
        indFirmaPeligrSolicModified = true;
        indFirmaPeligrSolicNull = false;
    }
    
    public void setNullIndFirmaPeligrSolic()
    {
        this.indFirmaPeligrSolic = false;
        indFirmaPeligrSolicModified = true;
        indFirmaPeligrSolicNull = true;
    }

	public static double sumIndFirmaPeligrSolic ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_PELIGR_SOLIC" );
	}
    
    public boolean isNullIndFirmaPeligrSolic()
    {
        return indFirmaPeligrSolicNull;
    }	
    
    /**
     *
     * indFirmaRiesgJefeAutor
     *
     */
    public boolean getIndFirmaRiesgJefeAutor()
    {
        return indFirmaRiesgJefeAutor;
    }

    public void setIndFirmaRiesgJefeAutor( boolean _indFirmaRiesgJefeAutor )
    {
        indFirmaRiesgJefeAutor = _indFirmaRiesgJefeAutor;
        indFirmaRiesgJefeAutorModified = true;
        indFirmaRiesgJefeAutorNull = false;
    }

	public void setNullIndFirmaRiesgJefeAutor()
	{
		indFirmaRiesgJefeAutor = false;
		indFirmaRiesgJefeAutorModified = true;
		indFirmaRiesgJefeAutorNull = true;
	}

	/**
	 * Counts the signed rows, since the flag is stored as 1 or 0. Example: matched rows holding 1,
	 * 1, 0 and NULL sum to 2.0.
	 */
	public static double sumIndFirmaRiesgJefeAutor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_RIESG_JEFE_AUTOR");
	}

	public boolean isNullIndFirmaRiesgJefeAutor()
	{
		return indFirmaRiesgJefeAutorNull;
	}

	public boolean getIndFirmaRiesgJefeSolic()
	{
		return indFirmaRiesgJefeSolic;
	}

	public void setIndFirmaRiesgJefeSolic(boolean _indFirmaRiesgJefeSolic)
	{
		indFirmaRiesgJefeSolic = _indFirmaRiesgJefeSolic;
		indFirmaRiesgJefeSolicModified = true;
		indFirmaRiesgJefeSolicNull = false;
	}

	public void setNullIndFirmaRiesgJefeSolic()
	{
		indFirmaRiesgJefeSolic = false;
		indFirmaRiesgJefeSolicModified = true;
		indFirmaRiesgJefeSolicNull = true;
	}

	public static double sumIndFirmaRiesgJefeSolic(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_RIESG_JEFE_SOLIC");
	}

	public boolean isNullIndFirmaRiesgJefeSolic()
	{
		return indFirmaRiesgJefeSolicNull;
	}

	public boolean getIndFirmaRiesgJefeOm()
	{
		return indFirmaRiesgJefeOm;
	}

	public void setIndFirmaRiesgJefeOm(boolean _indFirmaRiesgJefeOm)
	{
		indFirmaRiesgJefeOm = _indFirmaRiesgJefeOm;
		indFirmaRiesgJefeOmModified = true;
		indFirmaRiesgJefeOmNull = false;
	}

	public void setNullIndFirmaRiesgJefeOm()
	{
		indFirmaRiesgJefeOm = false;
		indFirmaRiesgJefeOmModified = true;
		indFirmaRiesgJefeOmNull = true;
	}

	public static double sumIndFirmaRiesgJefeOm(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_RIESG_JEFE_OM");
	}

	public boolean isNullIndFirmaRiesgJefeOm()
	{
		return indFirmaRiesgJefeOmNull;
	}

	public boolean getIndFirmaAusenciaTension()
	{
		return indFirmaAusenciaTension;
	}

	public void setIndFirmaAusenciaTension(boolean _indFirmaAusenciaTension)
	{
		indFirmaAusenciaTension = _indFirmaAusenciaTension;
		indFirmaAusenciaTensionModified = true;
		indFirmaAusenciaTensionNull = false;
	}

	public void setNullIndFirmaAusenciaTension()
	{
		indFirmaAusenciaTension = false;
		indFirmaAusenciaTensionModified = true;
		indFirmaAusenciaTensionNull = true;
	}

	public static double sumIndFirmaAusenciaTension(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_FIRMA_AUSENCIA_TENSION");
	}

	public boolean isNullIndFirmaAusenciaTension()
	{
		return indFirmaAusenciaTensionNull;
	}

	public long getIdUserPreventivo()
	{
		return idUserPreventivo;
	}

	public void setIdUserPreventivo(long _idUserPreventivo)
	{
		idUserPreventivo = _idUserPreventivo;
		idUserPreventivoModified = true;
		idUserPreventivoNull = false;
	}

	/**
	 * Stores 0 and raises the Null flag, so insert and update bind NUMERIC NULL instead of 0, and
	 * getIdUserPreventivo returns 0 until a new value is set.
	 */
	public void setNullIdUserPreventivo()
	{
		idUserPreventivo = 0;
		idUserPreventivoModified = true;
		idUserPreventivoNull = true;
	}

	public static double sumIdUserPreventivo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_PREVENTIVO");
	}

	public boolean isNullIdUserPreventivo()
	{
		return idUserPreventivoNull;
	}

	public long getIdUserPrevSuperv()
	{
		return idUserPrevSuperv;
	}

	public void setIdUserPrevSuperv(long _idUserPrevSuperv)
	{
		idUserPrevSuperv = _idUserPrevSuperv;
		idUserPrevSupervModified = true;
		idUserPrevSupervNull = false;
	}

	public void setNullIdUserPrevSuperv()
	{
		idUserPrevSuperv = 0;
		idUserPrevSupervModified = true;
		idUserPrevSupervNull = true;
	}

	public static double sumIdUserPrevSuperv(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_PREV_SUPERV");
	}

	public boolean isNullIdUserPrevSuperv()
	{
		return idUserPrevSupervNull;
	}

	public long getIdUserTecSuperv()
	{
		return idUserTecSuperv;
	}

	public void setIdUserTecSuperv(long _idUserTecSuperv)
	{
		idUserTecSuperv = _idUserTecSuperv;
		idUserTecSupervModified = true;
		idUserTecSupervNull = false;
	}

	public void setNullIdUserTecSuperv()
	{
		idUserTecSuperv = 0;
		idUserTecSupervModified = true;
		idUserTecSupervNull = true;
	}

	public static double sumIdUserTecSuperv(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_TEC_SUPERV");
	}

	public boolean isNullIdUserTecSuperv()
	{
		return idUserTecSupervNull;
	}

	public long getIdUserPeligrSolic()
	{
		return idUserPeligrSolic;
	}

	public void setIdUserPeligrSolic(long _idUserPeligrSolic)
	{
		idUserPeligrSolic = _idUserPeligrSolic;
		idUserPeligrSolicModified = true;
		idUserPeligrSolicNull = false;
	}

	public void setNullIdUserPeligrSolic()
	{
		idUserPeligrSolic = 0;
		idUserPeligrSolicModified = true;
		idUserPeligrSolicNull = true;
	}

	public static double sumIdUserPeligrSolic(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_PELIGR_SOLIC");
	}

	public boolean isNullIdUserPeligrSolic()
	{
		return idUserPeligrSolicNull;
	}

	public long getIdUserRiesgJefeAutor()
	{
		return idUserRiesgJefeAutor;
	}

	public void setIdUserRiesgJefeAutor(long _idUserRiesgJefeAutor)
	{
		idUserRiesgJefeAutor = _idUserRiesgJefeAutor;
		idUserRiesgJefeAutorModified = true;
		idUserRiesgJefeAutorNull = false;
	}

	public void setNullIdUserRiesgJefeAutor()
	{
		idUserRiesgJefeAutor = 0;
		idUserRiesgJefeAutorModified = true;
		idUserRiesgJefeAutorNull = true;
	}

	public static double sumIdUserRiesgJefeAutor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_RIESG_JEFE_AUTOR");
	}

	public boolean isNullIdUserRiesgJefeAutor()
	{
		return idUserRiesgJefeAutorNull;
	}

	public long getIdUserRiesgJefeSolic()
	{
		return idUserRiesgJefeSolic;
	}

	public void setIdUserRiesgJefeSolic(long _idUserRiesgJefeSolic)
	{
		idUserRiesgJefeSolic = _idUserRiesgJefeSolic;
		idUserRiesgJefeSolicModified = true;
		idUserRiesgJefeSolicNull = false;
	}

	public void setNullIdUserRiesgJefeSolic()
	{
		idUserRiesgJefeSolic = 0;
		idUserRiesgJefeSolicModified = true;
		idUserRiesgJefeSolicNull = true;
	}

	public static double sumIdUserRiesgJefeSolic(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_RIESG_JEFE_SOLIC");
	}

	public boolean isNullIdUserRiesgJefeSolic()
	{
		return idUserRiesgJefeSolicNull;
	}

	public long getIdUserRiesgJefeOm()
	{
		return idUserRiesgJefeOm;
	}

	public void setIdUserRiesgJefeOm(long _idUserRiesgJefeOm)
	{
		idUserRiesgJefeOm = _idUserRiesgJefeOm;
		idUserRiesgJefeOmModified = true;
		idUserRiesgJefeOmNull = false;
	}

	public void setNullIdUserRiesgJefeOm()
	{
		idUserRiesgJefeOm = 0;
		idUserRiesgJefeOmModified = true;
		idUserRiesgJefeOmNull = true;
	}

	public static double sumIdUserRiesgJefeOm(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_RIESG_JEFE_OM");
	}

	public boolean isNullIdUserRiesgJefeOm()
	{
		return idUserRiesgJefeOmNull;
	}

	public boolean getFlgEjecVerificaAusencia()
	{
		return flgEjecVerificaAusencia;
	}

	public void setFlgEjecVerificaAusencia(boolean _flgEjecVerificaAusencia)
	{
		flgEjecVerificaAusencia = _flgEjecVerificaAusencia;
		flgEjecVerificaAusenciaModified = true;
		flgEjecVerificaAusenciaNull = false;
	}

	public void setNullFlgEjecVerificaAusencia()
	{
		flgEjecVerificaAusencia = false;
		flgEjecVerificaAusenciaModified = true;
		flgEjecVerificaAusenciaNull = true;
	}

	public static double sumFlgEjecVerificaAusencia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLG_EJEC_VERIFICA_AUSENCIA");
	}

	public boolean isNullFlgEjecVerificaAusencia()
	{
		return flgEjecVerificaAusenciaNull;
	}

	public long getIdUserEjecVerificaAusencia()
	{
		return idUserEjecVerificaAusencia;
	}

	public void setIdUserEjecVerificaAusencia(long _idUserEjecVerificaAusencia)
	{
		idUserEjecVerificaAusencia = _idUserEjecVerificaAusencia;
		idUserEjecVerificaAusenciaModified = true;
		idUserEjecVerificaAusenciaNull = false;
	}

	public void setNullIdUserEjecVerificaAusencia()
	{
		idUserEjecVerificaAusencia = 0;
		idUserEjecVerificaAusenciaModified = true;
		idUserEjecVerificaAusenciaNull = true;
	}

	public static double sumIdUserEjecVerificaAusencia(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_USER_EJEC_VERIFICA_AUSENCIA");
	}

	public boolean isNullIdUserEjecVerificaAusencia()
	{
		return idUserEjecVerificaAusenciaNull;
	}

	public Timestamp getFecEjecVerificaAusenciaTs()
	{
		return fecEjecVerificaAusenciaTs;
	}

	public void setFecEjecVerificaAusenciaTs(Timestamp _fecEjecVerificaAusenciaTs)
	{
		fecEjecVerificaAusenciaTs = _fecEjecVerificaAusenciaTs;
		fecEjecVerificaAusenciaTsModified = true;
		fecEjecVerificaAusenciaTsNull = (fecEjecVerificaAusenciaTs == null);
	}

	public void setNullFecEjecVerificaAusenciaTs()
	{
		fecEjecVerificaAusenciaTs = null;
		fecEjecVerificaAusenciaTsModified = true;
		fecEjecVerificaAusenciaTsNull = true;
	}

	public boolean isNullFecEjecVerificaAusenciaTs()
	{
		return fecEjecVerificaAusenciaTsNull;
	}

	public long getIdDeviceData()
	{
		return idDeviceData;
	}

	public void setIdDeviceData(long _idDeviceData)
	{
		idDeviceData = _idDeviceData;
		idDeviceDataModified = true;
		idDeviceDataNull = false;
	}

	public void setNullIdDeviceData()
	{
		idDeviceData = 0;
		idDeviceDataModified = true;
		idDeviceDataNull = true;
	}

	public static double sumIdDeviceData(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DEVICE_DATA");
	}

	public boolean isNullIdDeviceData()
	{
		return idDeviceDataNull;
	}

	public Timestamp getFecFirmaPeligrSolicTs()
	{
		return fecFirmaPeligrSolicTs;
	}

	public void setFecFirmaPeligrSolicTs(Timestamp _fecFirmaPeligrSolicTs)
	{
		fecFirmaPeligrSolicTs = _fecFirmaPeligrSolicTs;
		fecFirmaPeligrSolicTsModified = true;
		fecFirmaPeligrSolicTsNull = (fecFirmaPeligrSolicTs == null);
	}

	public void setNullFecFirmaPeligrSolicTs()
	{
		fecFirmaPeligrSolicTs = null;
		fecFirmaPeligrSolicTsModified = true;
		fecFirmaPeligrSolicTsNull = true;
	}

	public boolean isNullFecFirmaPeligrSolicTs()
	{
		return fecFirmaPeligrSolicTsNull;
	}

	public Timestamp getFecFirmaRiesgJefeAutorTs()
	{
		return fecFirmaRiesgJefeAutorTs;
	}

	public void setFecFirmaRiesgJefeAutorTs(Timestamp _fecFirmaRiesgJefeAutorTs)
	{
		fecFirmaRiesgJefeAutorTs = _fecFirmaRiesgJefeAutorTs;
		fecFirmaRiesgJefeAutorTsModified = true;
		fecFirmaRiesgJefeAutorTsNull = (fecFirmaRiesgJefeAutorTs == null);
	}

	public void setNullFecFirmaRiesgJefeAutorTs()
	{
		fecFirmaRiesgJefeAutorTs = null;
		fecFirmaRiesgJefeAutorTsModified = true;
		fecFirmaRiesgJefeAutorTsNull = true;
	}

	public boolean isNullFecFirmaRiesgJefeAutorTs()
	{
		return fecFirmaRiesgJefeAutorTsNull;
	}

	public Timestamp getFecFirmaRiesgJefeSolicTs()
	{
		return fecFirmaRiesgJefeSolicTs;
	}

	public void setFecFirmaRiesgJefeSolicTs(Timestamp _fecFirmaRiesgJefeSolicTs)
	{
		fecFirmaRiesgJefeSolicTs = _fecFirmaRiesgJefeSolicTs;
		fecFirmaRiesgJefeSolicTsModified = true;
		fecFirmaRiesgJefeSolicTsNull = (fecFirmaRiesgJefeSolicTs == null);
	}

	public void setNullFecFirmaRiesgJefeSolicTs()
	{
		fecFirmaRiesgJefeSolicTs = null;
		fecFirmaRiesgJefeSolicTsModified = true;
		fecFirmaRiesgJefeSolicTsNull = true;
	}

	public boolean isNullFecFirmaRiesgJefeSolicTs()
	{
		return fecFirmaRiesgJefeSolicTsNull;
	}

	public Timestamp getFecFirmaRiesgJefeOmTs()
	{
		return fecFirmaRiesgJefeOmTs;
	}

	public void setFecFirmaRiesgJefeOmTs(Timestamp _fecFirmaRiesgJefeOmTs)
	{
		fecFirmaRiesgJefeOmTs = _fecFirmaRiesgJefeOmTs;
		fecFirmaRiesgJefeOmTsModified = true;
		fecFirmaRiesgJefeOmTsNull = (fecFirmaRiesgJefeOmTs == null);
	}

	public void setNullFecFirmaRiesgJefeOmTs()
	{
		fecFirmaRiesgJefeOmTs = null;
		fecFirmaRiesgJefeOmTsModified = true;
		fecFirmaRiesgJefeOmTsNull = true;
	}

	public boolean isNullFecFirmaRiesgJefeOmTs()
	{
		return fecFirmaRiesgJefeOmTsNull;
	}

	public Timestamp getFecFirmaAusenciaTensionTs()
	{
		return fecFirmaAusenciaTensionTs;
	}

	public void setFecFirmaAusenciaTensionTs(Timestamp _fecFirmaAusenciaTensionTs)
	{
		fecFirmaAusenciaTensionTs = _fecFirmaAusenciaTensionTs;
		fecFirmaAusenciaTensionTsModified = true;
		fecFirmaAusenciaTensionTsNull = (fecFirmaAusenciaTensionTs == null);
	}

	public void setNullFecFirmaAusenciaTensionTs()
	{
		fecFirmaAusenciaTensionTs = null;
		fecFirmaAusenciaTensionTsModified = true;
		fecFirmaAusenciaTensionTsNull = true;
	}

	public boolean isNullFecFirmaAusenciaTensionTs()
	{
		return fecFirmaAusenciaTensionTsNull;
	}

	public boolean getIndMobilePreventivo()
	{
		return indMobilePreventivo;
	}

	public void setIndMobilePreventivo(boolean _indMobilePreventivo)
	{
		indMobilePreventivo = _indMobilePreventivo;
		indMobilePreventivoModified = true;
		indMobilePreventivoNull = false;
	}

	public void setNullIndMobilePreventivo()
	{
		indMobilePreventivo = false;
		indMobilePreventivoModified = true;
		indMobilePreventivoNull = true;
	}

	public static double sumIndMobilePreventivo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_MOBILE_PREVENTIVO");
	}

	public boolean isNullIndMobilePreventivo()
	{
		return indMobilePreventivoNull;
	}

	public boolean getIndMobilePrevSuperv()
	{
		return indMobilePrevSuperv;
	}

	public void setIndMobilePrevSuperv(boolean _indMobilePrevSuperv)
	{
		indMobilePrevSuperv = _indMobilePrevSuperv;
		indMobilePrevSupervModified = true;
		indMobilePrevSupervNull = false;
	}

	public void setNullIndMobilePrevSuperv()
	{
		indMobilePrevSuperv = false;
		indMobilePrevSupervModified = true;
		indMobilePrevSupervNull = true;
	}

	public static double sumIndMobilePrevSuperv(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_MOBILE_PREV_SUPERV");
	}

	public boolean isNullIndMobilePrevSuperv()
	{
		return indMobilePrevSupervNull;
	}

	public boolean getIndMobileTecSuperv()
	{
		return indMobileTecSuperv;
	}
    public void setIndMobileTecSuperv(boolean _indMobileTecSuperv)
    {
        this.indMobileTecSuperv = _indMobileTecSuperv;
        indMobileTecSupervModified = true;
        indMobileTecSupervNull = false;
    }

    public void setNullIndMobileTecSuperv()
    {
        indMobileTecSuperv = false;
        indMobileTecSupervModified = true;
        indMobileTecSupervNull = true;
    }

    public static double sumIndMobileTecSuperv( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_TEC_SUPERV");
    }

    public boolean isNullIndMobileTecSuperv()
    {
        return indMobileTecSupervNull;
    }

    public boolean getIndMobilePeligrSolic()
    {
        return indMobilePeligrSolic;
    }

    public void setIndMobilePeligrSolic(boolean _indMobilePeligrSolic)
    {
        this.indMobilePeligrSolic = _indMobilePeligrSolic;
        indMobilePeligrSolicModified = true;
        indMobilePeligrSolicNull = false;
    }

    public void setNullIndMobilePeligrSolic()
    {
        indMobilePeligrSolic = false;
        indMobilePeligrSolicModified = true;
        indMobilePeligrSolicNull = true;
    }

    public static double sumIndMobilePeligrSolic( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_PELIGR_SOLIC");
    }

    public boolean isNullIndMobilePeligrSolic()
    {
        return indMobilePeligrSolicNull;
    }

    public boolean getIndMobileRiesgJefeAutor()
    {
        return indMobileRiesgJefeAutor;
    }

    public void setIndMobileRiesgJefeAutor(boolean _indMobileRiesgJefeAutor)
    {
        this.indMobileRiesgJefeAutor = _indMobileRiesgJefeAutor;
        indMobileRiesgJefeAutorModified = true;
        indMobileRiesgJefeAutorNull = false;
    }

    public void setNullIndMobileRiesgJefeAutor()
    {
        indMobileRiesgJefeAutor = false;
        indMobileRiesgJefeAutorModified = true;
        indMobileRiesgJefeAutorNull = true;
    }

    public static double sumIndMobileRiesgJefeAutor( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_RIESG_JEFE_AUTOR");
    }

    public boolean isNullIndMobileRiesgJefeAutor()
    {
        return indMobileRiesgJefeAutorNull;
    }

    public boolean getIndMobileRiesgJefeSolic()
    {
        return indMobileRiesgJefeSolic;
    }

    public void setIndMobileRiesgJefeSolic(boolean _indMobileRiesgJefeSolic)
    {
        this.indMobileRiesgJefeSolic = _indMobileRiesgJefeSolic;
        indMobileRiesgJefeSolicModified = true;
        indMobileRiesgJefeSolicNull = false;
    }

    public void setNullIndMobileRiesgJefeSolic()
    {
        indMobileRiesgJefeSolic = false;
        indMobileRiesgJefeSolicModified = true;
        indMobileRiesgJefeSolicNull = true;
    }

    public static double sumIndMobileRiesgJefeSolic( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_RIESG_JEFE_SOLIC");
    }

    public boolean isNullIndMobileRiesgJefeSolic()
    {
        return indMobileRiesgJefeSolicNull;
    }

    public boolean getIndMobileRiesgJefeOm()
    {
        return indMobileRiesgJefeOm;
    }

    public void setIndMobileRiesgJefeOm(boolean _indMobileRiesgJefeOm)
    {
        this.indMobileRiesgJefeOm = _indMobileRiesgJefeOm;
        indMobileRiesgJefeOmModified = true;
        indMobileRiesgJefeOmNull = false;
    }

    public void setNullIndMobileRiesgJefeOm()
    {
        indMobileRiesgJefeOm = false;
        indMobileRiesgJefeOmModified = true;
        indMobileRiesgJefeOmNull = true;
    }

    public static double sumIndMobileRiesgJefeOm( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_RIESG_JEFE_OM");
    }

    public boolean isNullIndMobileRiesgJefeOm()
    {
        return indMobileRiesgJefeOmNull;
    }

    public boolean getIndMobileAusenciaTension()
    {
        return indMobileAusenciaTension;
    }

    public void setIndMobileAusenciaTension(boolean _indMobileAusenciaTension)
    {
        this.indMobileAusenciaTension = _indMobileAusenciaTension;
        indMobileAusenciaTensionModified = true;
        indMobileAusenciaTensionNull = false;
    }

    public void setNullIndMobileAusenciaTension()
    {
        indMobileAusenciaTension = false;
        indMobileAusenciaTensionModified = true;
        indMobileAusenciaTensionNull = true;
    }

    public static double sumIndMobileAusenciaTension( Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MOBILE_AUSENCIA_TENSION");
    }

    public boolean isNullIndMobileAusenciaTension()
    {
        return indMobileAusenciaTensionNull;
    }

    public CenopePtccCondMedios copy()
    {
        // Builds a fresh object and replays each column through its public setter, so the
        // duplicate ends with every Modified flag raised, whatever the original's flags were. An
        // insert on the copy therefore writes all 70 columns, including the original
        // ID_COND_MEDIOS, so give the copy a key with newId or setIdCondMedios first when it
        // should become a separate row.
        CenopePtccCondMedios newObj = new CenopePtccCondMedios();
        // The Null flag decides which setter runs, so a NULL column stays NULL in the copy instead
        // of turning into 0, false or an empty string.
        if (this.idCondMediosNull)
            newObj.setNullIdCondMedios();
        else
            newObj.setIdCondMedios(this.getIdCondMedios());
        // String columns pass through the masking getter. A stored literal "null" becomes "" in
        // the copy, while a real NULL is copied as NULL because the Null flag decides first.
        if (this.updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(this.getUpdateUser());
        // The Extended setter keeps the exact millisecond value instead of going through
        // simpleDateWithoutTime. The Date instance itself is shared with the original, not
        // duplicated.
        if (this.createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(this.getCreateDate());
        if (this.updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(this.getUpdateDate());
        if (this.updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(this.getUpdateProgram());
        // The version is carried over, so an update issued through the copy checks OPTIMIST_LOCK
        // against the same value the original would use.
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if (this.idOtNull)
            newObj.setNullIdOt();
        else
            newObj.setIdOt(this.getIdOt());
        if (this.textoRiesgosNull)
            newObj.setNullTextoRiesgos();
        else
            newObj.setTextoRiesgos(this.getTextoRiesgos());
        if (this.textoMediosNull)
            newObj.setNullTextoMedios();
        else
            newObj.setTextoMedios(this.getTextoMedios());
        if (this.flgEvalRiesgosNull)
            newObj.setNullFlgEvalRiesgos();
        else
            newObj.setFlgEvalRiesgos(this.getFlgEvalRiesgos());
        if (this.flgPreventivoNull)
            newObj.setNullFlgPreventivo();
        else
            newObj.setFlgPreventivo(this.getFlgPreventivo());
        if (this.flgPrevSupervNull)
            newObj.setNullFlgPrevSuperv();
        else
            newObj.setFlgPrevSuperv(this.getFlgPrevSuperv());
        if (this.flgTecPrevNull)
            newObj.setNullFlgTecPrev();
        else
            newObj.setFlgTecPrev(this.getFlgTecPrev());
        if (this.flgRiesgoEspNull)
            newObj.setNullFlgRiesgoEsp();
        else
            newObj.setFlgRiesgoEsp(this.getFlgRiesgoEsp());
        if (this.nombrePreventivoNull)
            newObj.setNullNombrePreventivo();
        else
            newObj.setNombrePreventivo(this.getNombrePreventivo());
        // Timestamps are handed over by reference, so the copy and the original point at one
        // Timestamp object.
        if (this.fecPreventivoTsNull)
            newObj.setNullFecPreventivoTs();
        else
            newObj.setFecPreventivoTs(this.getFecPreventivoTs());
        if (this.nombrePrevSupervNull)
            newObj.setNullNombrePrevSuperv();
        else
            newObj.setNombrePrevSuperv(this.getNombrePrevSuperv());
        if (this.fecPrevSupervTsNull)
            newObj.setNullFecPrevSupervTs();
        else
            newObj.setFecPrevSupervTs(this.getFecPrevSupervTs());
        if (this.nombreTecSupervNull)
            newObj.setNullNombreTecSuperv();
        else
            newObj.setNombreTecSuperv(this.getNombreTecSuperv());
        if (this.fecTecSupervTsNull)
            newObj.setNullFecTecSupervTs();
        else
            newObj.setFecTecSupervTs(this.getFecTecSupervTs());
        if (this.observacionesNull)
            newObj.setNullObservaciones();
        else
            newObj.setObservaciones(this.getObservaciones());
        if (this.idSupervisorNull)
            newObj.setNullIdSupervisor();
        else
            newObj.setIdSupervisor(this.getIdSupervisor());
        if (this.idSolicitanteNull)
            newObj.setNullIdSolicitante();
        else
            newObj.setIdSolicitante(this.getIdSolicitante());
        if (this.flgDeletedNull)
            newObj.setNullFlgDeleted();
        else
            newObj.setFlgDeleted(this.getFlgDeleted());
        if (this.idPermTrabajoNull)
            newObj.setNullIdPermTrabajo();
        else
            newObj.setIdPermTrabajo(this.getIdPermTrabajo());
        if (this.idEjecutorNull)
            newObj.setNullIdEjecutor();
        else
            newObj.setIdEjecutor(this.getIdEjecutor());
        if (this.codServEjecutorNull)
            newObj.setNullCodServEjecutor();
        else
            newObj.setCodServEjecutor(this.getCodServEjecutor());
        if (this.empresaNull)
            newObj.setNullEmpresa();
        else
            newObj.setEmpresa(this.getEmpresa());
        if (this.alcanceTrabajoNull)
            newObj.setNullAlcanceTrabajo();
        else
            newObj.setAlcanceTrabajo(this.getAlcanceTrabajo());
        if (this.nomEjecutorNull)
            newObj.setNullNomEjecutor();
        else
            newObj.setNomEjecutor(this.getNomEjecutor());
        if (this.flgExternoNull)
            newObj.setNullFlgExterno();
        else
            newObj.setFlgExterno(this.getFlgExterno());
        if (this.textoInstruccionesNull)
            newObj.setNullTextoInstrucciones();
        else
            newObj.setTextoInstrucciones(this.getTextoInstrucciones());
        if (this.flgPeligrosidadNull)
            newObj.setNullFlgPeligrosidad();
        else
            newObj.setFlgPeligrosidad(this.getFlgPeligrosidad());
        if (this.textoPeligrosidadNull)
            newObj.setNullTextoPeligrosidad();
        else
            newObj.setTextoPeligrosidad(this.getTextoPeligrosidad());
        if (this.concurrenciaNull)
            newObj.setNullConcurrencia();
        else
            newObj.setConcurrencia(this.getConcurrencia());
        if (this.ausenciaTensionNull)
            newObj.setNullAusenciaTension();
        else
            newObj.setAusenciaTension(this.getAusenciaTension());
        if (this.informeIdsNull)
            newObj.setNullInformeIds();
        else
            newObj.setInformeIds(this.getInformeIds());
        if (this.indMobileNull)
            newObj.setNullIndMobile();
        else
            newObj.setIndMobile(this.getIndMobile());
        if (this.indFirmaPreventivoNull)
            newObj.setNullIndFirmaPreventivo();
        else
            newObj.setIndFirmaPreventivo(this.getIndFirmaPreventivo());
        if (this.indFirmaPrevSupervNull)
            newObj.setNullIndFirmaPrevSuperv();
        else
            newObj.setIndFirmaPrevSuperv(this.getIndFirmaPrevSuperv());
        if (this.indFirmaTecSupervNull)
            newObj.setNullIndFirmaTecSuperv();
        else
            newObj.setIndFirmaTecSuperv(this.getIndFirmaTecSuperv());
        if (this.indFirmaPeligrSolicNull)
            newObj.setNullIndFirmaPeligrSolic();
        else
            newObj.setIndFirmaPeligrSolic(this.getIndFirmaPeligrSolic());
        if (this.indFirmaRiesgJefeAutorNull)
            newObj.setNullIndFirmaRiesgJefeAutor();
        else
            newObj.setIndFirmaRiesgJefeAutor(this.getIndFirmaRiesgJefeAutor());
        if (this.indFirmaRiesgJefeSolicNull)
            newObj.setNullIndFirmaRiesgJefeSolic();
        else
            newObj.setIndFirmaRiesgJefeSolic(this.getIndFirmaRiesgJefeSolic());
        if (this.indFirmaRiesgJefeOmNull)
            newObj.setNullIndFirmaRiesgJefeOm();
        else
            newObj.setIndFirmaRiesgJefeOm(this.getIndFirmaRiesgJefeOm());
        if (this.indFirmaAusenciaTensionNull)
            newObj.setNullIndFirmaAusenciaTension();
        else
            newObj.setIndFirmaAusenciaTension(this.getIndFirmaAusenciaTension());
        if (this.idUserPreventivoNull)
            newObj.setNullIdUserPreventivo();
        else
            newObj.setIdUserPreventivo(this.getIdUserPreventivo());
        if (this.idUserPrevSupervNull)
            newObj.setNullIdUserPrevSuperv();
        else
            newObj.setIdUserPrevSuperv(this.getIdUserPrevSuperv());
        if (this.idUserTecSupervNull)
            newObj.setNullIdUserTecSuperv();
        else
            newObj.setIdUserTecSuperv(this.getIdUserTecSuperv());
        if (this.idUserPeligrSolicNull)
            newObj.setNullIdUserPeligrSolic();
        else
            newObj.setIdUserPeligrSolic(this.getIdUserPeligrSolic());
        if (this.idUserRiesgJefeAutorNull)
            newObj.setNullIdUserRiesgJefeAutor();
        else
            newObj.setIdUserRiesgJefeAutor(this.getIdUserRiesgJefeAutor());
        if (this.idUserRiesgJefeSolicNull)
            newObj.setNullIdUserRiesgJefeSolic();
        else
            newObj.setIdUserRiesgJefeSolic(this.getIdUserRiesgJefeSolic());
        if (this.idUserRiesgJefeOmNull)
            newObj.setNullIdUserRiesgJefeOm();
        else
            newObj.setIdUserRiesgJefeOm(this.getIdUserRiesgJefeOm());
        if (this.flgEjecVerificaAusenciaNull)
            newObj.setNullFlgEjecVerificaAusencia();
        else
            newObj.setFlgEjecVerificaAusencia(this.getFlgEjecVerificaAusencia());
        if (this.idUserEjecVerificaAusenciaNull)
            newObj.setNullIdUserEjecVerificaAusencia();
        else
            newObj.setIdUserEjecVerificaAusencia(this.getIdUserEjecVerificaAusencia());
        if (this.fecEjecVerificaAusenciaTsNull)
            newObj.setNullFecEjecVerificaAusenciaTs();
        else
            newObj.setFecEjecVerificaAusenciaTs(this.getFecEjecVerificaAusenciaTs());
        if (this.idDeviceDataNull)
            newObj.setNullIdDeviceData();
        else
            newObj.setIdDeviceData(this.getIdDeviceData());
        if (this.fecFirmaPeligrSolicTsNull)
            newObj.setNullFecFirmaPeligrSolicTs();
        else
            newObj.setFecFirmaPeligrSolicTs(this.getFecFirmaPeligrSolicTs());
        if (this.fecFirmaRiesgJefeAutorTsNull)
            newObj.setNullFecFirmaRiesgJefeAutorTs();
        else
            newObj.setFecFirmaRiesgJefeAutorTs(this.getFecFirmaRiesgJefeAutorTs());
        if (this.fecFirmaRiesgJefeSolicTsNull)
            newObj.setNullFecFirmaRiesgJefeSolicTs();
        else
            newObj.setFecFirmaRiesgJefeSolicTs(this.getFecFirmaRiesgJefeSolicTs());
        if (this.fecFirmaRiesgJefeOmTsNull)
            newObj.setNullFecFirmaRiesgJefeOmTs();
        else
            newObj.setFecFirmaRiesgJefeOmTs(this.getFecFirmaRiesgJefeOmTs());
        if (this.fecFirmaAusenciaTensionTsNull)
            newObj.setNullFecFirmaAusenciaTensionTs();
        else
            newObj.setFecFirmaAusenciaTensionTs(this.getFecFirmaAusenciaTensionTs());
        if (this.indMobilePreventivoNull)
            newObj.setNullIndMobilePreventivo();
        else
            newObj.setIndMobilePreventivo(this.getIndMobilePreventivo());
        if (this.indMobilePrevSupervNull)
            newObj.setNullIndMobilePrevSuperv();
        else
            newObj.setIndMobilePrevSuperv(this.getIndMobilePrevSuperv());
        if (this.indMobileTecSupervNull)
            newObj.setNullIndMobileTecSuperv();
        else
            newObj.setIndMobileTecSuperv(this.getIndMobileTecSuperv());
        if (this.indMobilePeligrSolicNull)
            newObj.setNullIndMobilePeligrSolic();
        else
            newObj.setIndMobilePeligrSolic(this.getIndMobilePeligrSolic());
        if (this.indMobileRiesgJefeAutorNull)
            newObj.setNullIndMobileRiesgJefeAutor();
        else
            newObj.setIndMobileRiesgJefeAutor(this.getIndMobileRiesgJefeAutor());
        if (this.indMobileRiesgJefeSolicNull)
            newObj.setNullIndMobileRiesgJefeSolic();
        else
            newObj.setIndMobileRiesgJefeSolic(this.getIndMobileRiesgJefeSolic());
        if (this.indMobileRiesgJefeOmNull)
            newObj.setNullIndMobileRiesgJefeOm();
        else
            newObj.setIndMobileRiesgJefeOm(this.getIndMobileRiesgJefeOm());
        if (this.indMobileAusenciaTensionNull)
            newObj.setNullIndMobileAusenciaTension();
        else
            newObj.setIndMobileAusenciaTension(this.getIndMobileAusenciaTension());
        return newObj;
    }

    /**
     * Va a setear todos los campos a false como campos modificados
     */
    protected void resetModifiedFlags() {
        // Called at the end of loadResultSet and after a successful insert, insertAll or update,
        // so the object then counts as unchanged and a later update with no setter calls does
        // nothing. This list must name all 70 Modified flags; a flag left out would keep its
        // column in later statements.
        this.idCondMediosModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.updateProgramModified = false;
        this.optimistLockModified = false;
        this.idOtModified = false;
        this.textoRiesgosModified = false;
        this.textoMediosModified = false;
        this.flgEvalRiesgosModified = false;
        this.flgPreventivoModified = false;
        this.flgPrevSupervModified = false;
        this.flgTecPrevModified = false;
        this.flgRiesgoEspModified = false;
        this.nombrePreventivoModified = false;
        this.fecPreventivoTsModified = false;
        this.nombrePrevSupervModified = false;
        this.fecPrevSupervTsModified = false;
        this.nombreTecSupervModified = false;
        this.fecTecSupervTsModified = false;
        this.observacionesModified = false;
        this.idSupervisorModified = false;
        this.idSolicitanteModified = false;
        this.flgDeletedModified = false;
        this.idPermTrabajoModified = false;
        this.idEjecutorModified = false;
        this.codServEjecutorModified = false;
        this.empresaModified = false;
        this.alcanceTrabajoModified = false;
        this.nomEjecutorModified = false;
        this.flgExternoModified = false;
        this.textoInstruccionesModified = false;
        this.flgPeligrosidadModified = false;
        this.textoPeligrosidadModified = false;
        this.concurrenciaModified = false;
        this.ausenciaTensionModified = false;
        this.informeIdsModified = false;
        this.indMobileModified = false;
        this.indFirmaPreventivoModified = false;
        this.indFirmaPrevSupervModified = false;
        this.indFirmaTecSupervModified = false;
        this.indFirmaPeligrSolicModified = false;
        this.indFirmaRiesgJefeAutorModified = false;
        this.indFirmaRiesgJefeSolicModified = false;
        this.indFirmaRiesgJefeOmModified = false;
        this.indFirmaAusenciaTensionModified = false;
        this.idUserPreventivoModified = false;
        this.idUserPrevSupervModified = false;
        this.idUserTecSupervModified = false;
        this.idUserPeligrSolicModified = false;
        this.idUserRiesgJefeAutorModified = false;
        this.idUserRiesgJefeSolicModified = false;
        this.idUserRiesgJefeOmModified = false;
        this.flgEjecVerificaAusenciaModified = false;
        this.idUserEjecVerificaAusenciaModified = false;
        this.fecEjecVerificaAusenciaTsModified = false;
        this.idDeviceDataModified = false;
        this.fecFirmaPeligrSolicTsModified = false;
        this.fecFirmaRiesgJefeAutorTsModified = false;
        this.fecFirmaRiesgJefeSolicTsModified = false;
        this.fecFirmaRiesgJefeOmTsModified = false;
        this.fecFirmaAusenciaTensionTsModified = false;
        this.indMobilePreventivoModified = false;
        this.indMobilePrevSupervModified = false;
        this.indMobileTecSupervModified = false;
        this.indMobilePeligrSolicModified = false;
        this.indMobileRiesgJefeAutorModified = false;
        this.indMobileRiesgJefeSolicModified = false;
        this.indMobileRiesgJefeOmModified = false;
        this.indMobileAusenciaTensionModified = false;
    }

    /**
     * Va a setear todos los campos a true como campos modificados.
     */
    protected void setModifiedFlags() {
        // delete calls this after removing the row while leaving the field values in place, so a
        // following insert on the same object writes every column back with version 1. Like
        // resetModifiedFlags, it has to name all 70 Modified flags.
        this.idCondMediosModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.updateProgramModified = true;
        this.optimistLockModified = true;
        this.idOtModified = true;
        this.textoRiesgosModified = true;
        this.textoMediosModified = true;
        this.flgEvalRiesgosModified = true;
        this.flgPreventivoModified = true;
        this.flgPrevSupervModified = true;
        this.flgTecPrevModified = true;
        this.flgRiesgoEspModified = true;
        this.nombrePreventivoModified = true;
        this.fecPreventivoTsModified = true;
        this.nombrePrevSupervModified = true;
        this.fecPrevSupervTsModified = true;
        this.nombreTecSupervModified = true;
        this.fecTecSupervTsModified = true;
        this.observacionesModified = true;
        this.idSupervisorModified = true;
        this.idSolicitanteModified = true;
        this.flgDeletedModified = true;
        this.idPermTrabajoModified = true;
        this.idEjecutorModified = true;
        this.codServEjecutorModified = true;
        this.empresaModified = true;
        this.alcanceTrabajoModified = true;
        this.nomEjecutorModified = true;
        this.flgExternoModified = true;
        this.textoInstruccionesModified = true;
        this.flgPeligrosidadModified = true;
        this.textoPeligrosidadModified = true;
        this.concurrenciaModified = true;
        this.ausenciaTensionModified = true;
        this.informeIdsModified = true;
        this.indMobileModified = true;
        this.indFirmaPreventivoModified = true;
        this.indFirmaPrevSupervModified = true;
        this.indFirmaTecSupervModified = true;
        this.indFirmaPeligrSolicModified = true;
        this.indFirmaRiesgJefeAutorModified = true;
        this.indFirmaRiesgJefeSolicModified = true;
        this.indFirmaRiesgJefeOmModified = true;
        this.indFirmaAusenciaTensionModified = true;
        this.idUserPreventivoModified = true;
        this.idUserPrevSupervModified = true;
        this.idUserTecSupervModified = true;
        this.idUserPeligrSolicModified = true;
        this.idUserRiesgJefeAutorModified = true;
        this.idUserRiesgJefeSolicModified = true;
        this.idUserRiesgJefeOmModified = true;
        this.flgEjecVerificaAusenciaModified = true;
        this.idUserEjecVerificaAusenciaModified = true;
        this.fecEjecVerificaAusenciaTsModified = true;
        this.idDeviceDataModified = true;
        this.fecFirmaPeligrSolicTsModified = true;
        this.fecFirmaRiesgJefeAutorTsModified = true;
        this.fecFirmaRiesgJefeSolicTsModified = true;
        this.fecFirmaRiesgJefeOmTsModified = true;
        this.fecFirmaAusenciaTensionTsModified = true;
        this.indMobilePreventivoModified = true;
        this.indMobilePrevSupervModified = true;
        this.indMobileTecSupervModified = true;
        this.indMobilePeligrSolicModified = true;
        this.indMobileRiesgJefeAutorModified = true;
        this.indMobileRiesgJefeSolicModified = true;
        this.indMobileRiesgJefeOmModified = true;
        this.indMobileAusenciaTensionModified = true;
    }

	// Builds and runs an INSERT with the modified columns only, then clears the modified flags
	public boolean insert(Connection _connection)
		throws SQLException
	{
		// Two buffers grow side by side: strColumns collects the quoted column names and strValues
		// one ? per column. The numbers are only initial capacities; the buffers grow as needed.
		StringBuffer strColumns = new StringBuffer(1487);
		StringBuffer strValues = new StringBuffer(210);
		// Separator written before the next column: a space (char 32) before the first one, and a
		// comma (char 44) once any column has been added. Example: with only updateUser modified,
		// the finished text is INSERT INTO CENOPE_PTCC_COND_MEDIOS( "UPDATE_USER","OPTIMIST_LOCK")
		// VALUES ( ?,?).
		char cFirstTime = (char)32;

		// The blocks below visit the columns in a fixed order that leaves out OPTIMIST_LOCK. The
		// binding section inside the try must follow the same order with the same Modified tests,
		// or values land in the wrong placeholders.
		if (idCondMediosModified)
		{
			strColumns.append(cFirstTime);
			// Double quotes make the names delimited identifiers, which the database matches
			// case-sensitively, so the upper-case spelling here has to match the stored column
			// names exactly.
			strColumns.append((char)34); // "
			strColumns.append("ID_COND_MEDIOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("UPDATE_USER");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("CREATE_DATE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("UPDATE_DATE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idOtModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_OT");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoRiesgosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_RIESGOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoMediosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_MEDIOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgEvalRiesgosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_EVAL_RIESGOS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgPreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgPrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgTecPrevModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_TEC_PREV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgRiesgoEspModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_RIESGO_ESP");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nombrePreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOMBRE_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecPreventivoTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_PREVENTIVO_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nombrePrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOMBRE_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecPrevSupervTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_PREV_SUPERV_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nombreTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOMBRE_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecTecSupervTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_TEC_SUPERV_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (observacionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("OBSERVACIONES");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idSupervisorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_SUPERVISOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idSolicitanteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_SOLICITANTE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgDeletedModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_DELETED");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idPermTrabajoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idEjecutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_EJECUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (codServEjecutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("COD_SERV_EJECUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (empresaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("EMPRESA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (alcanceTrabajoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ALCANCE_TRABAJO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (nomEjecutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("NOM_EJECUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgExternoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_EXTERNO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoInstruccionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_INSTRUCCIONES");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgPeligrosidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_PELIGROSIDAD");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (textoPeligrosidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("TEXTO_PELIGROSIDAD");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (concurrenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("CONCURRENCIA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (ausenciaTensionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("AUSENCIA_TENSION");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (informeIdsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("INFORME_IDS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaPreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaPrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaPeligrSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_PELIGR_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaRiesgJefeAutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_RIESG_JEFE_AUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaRiesgJefeSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_RIESG_JEFE_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaRiesgJefeOmModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_RIESG_JEFE_OM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indFirmaAusenciaTensionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_FIRMA_AUSENCIA_TENSION");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserPreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserPrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserPeligrSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_PELIGR_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserRiesgJefeAutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_RIESG_JEFE_AUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserRiesgJefeSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_RIESG_JEFE_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserRiesgJefeOmModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_RIESG_JEFE_OM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (flgEjecVerificaAusenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FLG_EJEC_VERIFICA_AUSENCIA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idUserEjecVerificaAusenciaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_USER_EJEC_VERIFICA_AUSENCIA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecEjecVerificaAusenciaTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_EJEC_VERIFICA_AUSENCIA_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (idDeviceDataModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("ID_DEVICE_DATA");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaPeligrSolicTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_PELIGR_SOLIC_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaRiesgJefeAutorTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_RIESG_JEFE_AUTOR_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaRiesgJefeSolicTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_RIESG_JEFE_SOLIC_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaRiesgJefeOmTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_RIESG_JEFE_OM_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (fecFirmaAusenciaTensionTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("FEC_FIRMA_AUSENCIA_TENSION_TS");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobilePreventivoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_PREVENTIVO");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobilePrevSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_PREV_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileTecSupervModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_TEC_SUPERV");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobilePeligrSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_PELIGR_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileRiesgJefeAutorModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_RIESG_JEFE_AUTOR");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileRiesgJefeSolicModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_RIESG_JEFE_SOLIC");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileRiesgJefeOmModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_RIESG_JEFE_OM");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		if (indMobileAusenciaTensionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append((char)34); // "
			strColumns.append("IND_MOBILE_AUSENCIA_TENSION");
			strColumns.append((char)34); // "
			strValues.append(cFirstTime);
			strValues.append((char)63); // ?
			cFirstTime = (char)44; // ,
		}

		// Optimistic Lock field
		strColumns.append(cFirstTime);
		strColumns.append((char)34); // "
		// The lock column is appended whether or not anything else was modified. Even an object
		// with no modified columns produces a one-column insert that stores OPTIMIST_LOCK = 1.
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append((char)34); // "
		strValues.append(cFirstTime);
		strValues.append((char)63); // ?
		cFirstTime = (char)44; // ,

		// 47 is the length of the fixed text: 36 characters for INSERT INTO
		// CENOPE_PTCC_COND_MEDIOS(, 10 for ) VALUES ( and 1 for the closing parenthesis, so the
		// buffer starts at exactly the final size.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_COND_MEDIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append((char)41); // )

		PreparedStatement ps = null;
		// JDBC parameter positions start at 1. The position advances once per listed column and
		// ends on the placeholder reserved for the lock.
		int iIndex = 1;
		try
		{
			// The statement text changes with the set of modified columns, so a new
			// PreparedStatement is prepared on every call and closed in the finally block.
			ps = _connection.prepareStatement(strSentence.toString());

			// Long columns bind SQL NULL typed NUMERIC when the Null flag is set, and the
			// primitive value otherwise. The position advances in both cases because a placeholder
			// was emitted for the column either way.
			if (idCondMediosModified)
			{
				if (idCondMediosNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idCondMedios);
				}
				iIndex++;
			}

			if (updateUserModified)
			{
				if (updateUserNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,updateUser);
				}
				iIndex++;
			}

			if (createDateModified)
			{
				// A missing date is bound as a DATE-typed NULL, but a present one is sent with
				// setTimestamp, which keeps its time of day.
				if (createDateNull)
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp
					ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				}
				iIndex++;
			}

			if (updateDateModified)
			{
				if (updateDateNull)
				{
					ps.setNull(iIndex,java.sql.Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp
					ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}

			if (updateProgramModified)
			{
				if (updateProgramNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,updateProgram);
				}
				iIndex++;
			}

			if (idOtModified)
			{
				if (idOtNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idOt);
				}
				iIndex++;
			}

			if (textoRiesgosModified)
			{
				if (textoRiesgosNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoRiesgos);
				}
				iIndex++;
			}

			if (textoMediosModified)
			{
				if (textoMediosNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoMedios);
				}
				iIndex++;
			}

			// Boolean columns become 1 or 0 here; loadResultSet reads them back with getBoolean,
			// which turns 1 into true and 0 into false.
			if (flgEvalRiesgosModified)
			{
				if (flgEvalRiesgosNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgEvalRiesgos)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgPreventivoModified)
			{
				if (flgPreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgPreventivo)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgPrevSupervModified)
			{
				if (flgPrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgPrevSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgTecPrevModified)
			{
				if (flgTecPrevNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgTecPrev)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (flgRiesgoEspModified)
			{
				if (flgRiesgoEspNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgRiesgoEsp)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (nombrePreventivoModified)
			{
				if (nombrePreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nombrePreventivo);
				}
				iIndex++;
			}

			// The stored Timestamp object is bound directly, so its full precision reaches the
			// driver.
			if (fecPreventivoTsModified)
			{
				if (fecPreventivoTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecPreventivoTs);
				}
				iIndex++;
			}

			if (nombrePrevSupervModified)
			{
				if (nombrePrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nombrePrevSuperv);
				}
				iIndex++;
			}

			if (fecPrevSupervTsModified)
			{
				if (fecPrevSupervTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecPrevSupervTs);
				}
				iIndex++;
			}

			if (nombreTecSupervModified)
			{
				if (nombreTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nombreTecSuperv);
				}
				iIndex++;
			}

			if (fecTecSupervTsModified)
			{
				if (fecTecSupervTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecTecSupervTs);
				}
				iIndex++;
			}

			if (observacionesModified)
			{
				if (observacionesNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,observaciones);
				}
				iIndex++;
			}

			if (idSupervisorModified)
			{
				if (idSupervisorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idSupervisor);
				}
				iIndex++;
			}

			if (idSolicitanteModified)
			{
				if (idSolicitanteNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idSolicitante);
				}
				iIndex++;
			}

			if (flgDeletedModified)
			{
				if (flgDeletedNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgDeleted)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (idPermTrabajoModified)
			{
				if (idPermTrabajoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idPermTrabajo);
				}
				iIndex++;
			}

			if (idEjecutorModified)
			{
				if (idEjecutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idEjecutor);
				}
				iIndex++;
			}

			if (codServEjecutorModified)
			{
				if (codServEjecutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codServEjecutor);
				}
				iIndex++;
			}

			if (empresaModified)
			{
				if (empresaNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,empresa);
				}
				iIndex++;
			}

			if (alcanceTrabajoModified)
			{
				if (alcanceTrabajoNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,alcanceTrabajo);
				}
				iIndex++;
			}

			if (nomEjecutorModified)
			{
				if (nomEjecutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,nomEjecutor);
				}
				iIndex++;
			}

			if (flgExternoModified)
			{
				if (flgExternoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgExterno)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (textoInstruccionesModified)
			{
				if (textoInstruccionesNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoInstrucciones);
				}
				iIndex++;
			}

			if (flgPeligrosidadModified)
			{
				if (flgPeligrosidadNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgPeligrosidad)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (textoPeligrosidadModified)
			{
				if (textoPeligrosidadNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,textoPeligrosidad);
				}
				iIndex++;
			}

			if (concurrenciaModified)
			{
				if (concurrenciaNull)
				{
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,concurrencia);
				}
				iIndex++;
			}

			if (ausenciaTensionModified)
			{
				if (ausenciaTensionNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (ausenciaTension)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (informeIdsModified)
			{
				if (informeIdsNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (informeIds)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileModified)
			{
				if (indMobileNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobile)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaPreventivoModified)
			{
				if (indFirmaPreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaPreventivo)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaPrevSupervModified)
			{
				if (indFirmaPrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaPrevSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaTecSupervModified)
			{
				if (indFirmaTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaTecSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaPeligrSolicModified)
			{
				if (indFirmaPeligrSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaPeligrSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaRiesgJefeAutorModified)
			{
				if (indFirmaRiesgJefeAutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaRiesgJefeAutor)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaRiesgJefeSolicModified)
			{
				if (indFirmaRiesgJefeSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaRiesgJefeSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaRiesgJefeOmModified)
			{
				if (indFirmaRiesgJefeOmNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaRiesgJefeOm)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indFirmaAusenciaTensionModified)
			{
				if (indFirmaAusenciaTensionNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indFirmaAusenciaTension)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (idUserPreventivoModified)
			{
				if (idUserPreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserPreventivo);
				}
				iIndex++;
			}

			if (idUserPrevSupervModified)
			{
				if (idUserPrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserPrevSuperv);
				}
				iIndex++;
			}

			if (idUserTecSupervModified)
			{
				if (idUserTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserTecSuperv);
				}
				iIndex++;
			}

			if (idUserPeligrSolicModified)
			{
				if (idUserPeligrSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserPeligrSolic);
				}
				iIndex++;
			}

			if (idUserRiesgJefeAutorModified)
			{
				if (idUserRiesgJefeAutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserRiesgJefeAutor);
				}
				iIndex++;
			}

			if (idUserRiesgJefeSolicModified)
			{
				if (idUserRiesgJefeSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserRiesgJefeSolic);
				}
				iIndex++;
			}

			if (idUserRiesgJefeOmModified)
			{
				if (idUserRiesgJefeOmNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserRiesgJefeOm);
				}
				iIndex++;
			}

			if (flgEjecVerificaAusenciaModified)
			{
				if (flgEjecVerificaAusenciaNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (flgEjecVerificaAusencia)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (idUserEjecVerificaAusenciaModified)
			{
				if (idUserEjecVerificaAusenciaNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idUserEjecVerificaAusencia);
				}
				iIndex++;
			}

			if (fecEjecVerificaAusenciaTsModified)
			{
				if (fecEjecVerificaAusenciaTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecEjecVerificaAusenciaTs);
				}
				iIndex++;
			}

			if (idDeviceDataModified)
			{
				if (idDeviceDataNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idDeviceData);
				}
				iIndex++;
			}

			if (fecFirmaPeligrSolicTsModified)
			{
				if (fecFirmaPeligrSolicTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaPeligrSolicTs);
				}
				iIndex++;
			}

			if (fecFirmaRiesgJefeAutorTsModified)
			{
				if (fecFirmaRiesgJefeAutorTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaRiesgJefeAutorTs);
				}
				iIndex++;
			}

			if (fecFirmaRiesgJefeSolicTsModified)
			{
				if (fecFirmaRiesgJefeSolicTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaRiesgJefeSolicTs);
				}
				iIndex++;
			}

			if (fecFirmaRiesgJefeOmTsModified)
			{
				if (fecFirmaRiesgJefeOmTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaRiesgJefeOmTs);
				}
				iIndex++;
			}

			if (fecFirmaAusenciaTensionTsModified)
			{
				if (fecFirmaAusenciaTensionTsNull)
				{
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex,fecFirmaAusenciaTensionTs);
				}
				iIndex++;
			}

			if (indMobilePreventivoModified)
			{
				if (indMobilePreventivoNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobilePreventivo)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobilePrevSupervModified)
			{
				if (indMobilePrevSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobilePrevSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileTecSupervModified)
			{
				if (indMobileTecSupervNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileTecSuperv)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobilePeligrSolicModified)
			{
				if (indMobilePeligrSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobilePeligrSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileRiesgJefeAutorModified)
			{
				if (indMobileRiesgJefeAutorNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileRiesgJefeAutor)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileRiesgJefeSolicModified)
			{
				if (indMobileRiesgJefeSolicNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileRiesgJefeSolic)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileRiesgJefeOmModified)
			{
				if (indMobileRiesgJefeOmNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileRiesgJefeOm)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			if (indMobileAusenciaTensionModified)
			{
				if (indMobileAusenciaTensionNull)
				{
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				}
				else if (indMobileAusenciaTension)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}

			// Optimistic Lock field... new values
			ps.setLong(iIndex, 1L);
			// The object records version 1 before the statement runs, matching the 1 bound just
			// above. If executeUpdate throws, the field keeps 1 but the Modified flags stay
			// raised, because the reset further down is skipped.
			setOptimistLock(1L);

			// The affected-row count is not examined; failures reach the caller as SQLException.
			ps.executeUpdate();

		} 
		finally 
		{
			// Closing in finally releases the statement whether or not the insert succeeded.
			if(ps!=null) ps.close();
		}

		// Runs only after a successful executeUpdate. After a failure the pending changes are
		// still flagged, so the same insert can be repeated.
		resetModifiedFlags();

		// Every normal exit returns true; failure is reported by exception, never by a false
		// result.
		return true;
	}

  /**
   * <pre>
   * 
   * Name			: INSERT_ALL
   * Desc			: Inserta en la tabla
   *
   * </pre>
   * 
   * @param _connection la {@link Connection} a la base de datos
   * @see java.sql.PreparedStatement#executeUpdate()
   * @throws SQLException si una excepcion ha ocurrido en la operacion del motor de BB.DD.
   * @return <code>true</code> si los datos han sido insertados.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    // Unlike insert, this writes all 70 columns regardless of the Modified flags, deciding between
    // NULL and the field value from the Null flags alone.
    PreparedStatement ps = null;
    int iIndex = 1;
    try {

        // The column order in this text fixes the parameter order: the 69 bind steps below follow
        // it one for one, and position 70 is the lock. The VALUES part is seven groups of ten
        // placeholders, so adding a column means editing the list, a placeholder group and the
        // bind sequence together.
        String sql = "INSERT INTO CENOPE_PTCC_COND_MEDIOS("
                + "ID_COND_MEDIOS,"
                + "UPDATE_USER,"
                + "CREATE_DATE,"
                + "UPDATE_DATE,"
                + "UPDATE_PROGRAM,"
                + "ID_OT,"
                + "TEXTO_RIESGOS,"
                + "TEXTO_MEDIOS,"
                + "FLG_EVAL_RIESGOS,"
                + "FLG_PREVENTIVO,"
                + "FLG_PREV_SUPERV,"
                + "FLG_TEC_PREV,"
                + "FLG_RIESGO_ESP,"
                + "NOMBRE_PREVENTIVO,"
                + "FEC_PREVENTIVO_TS,"
                + "NOMBRE_PREV_SUPERV,"
                + "FEC_PREV_SUPERV_TS,"
                + "NOMBRE_TEC_SUPERV,"
                + "FEC_TEC_SUPERV_TS,"
                + "OBSERVACIONES,"
                + "ID_SUPERVISOR,"
                + "ID_SOLICITANTE,"
                + "FLG_DELETED,"
                + "ID_PERM_TRABAJO,"
                + "ID_EJECUTOR,"
                + "COD_SERV_EJECUTOR,"
                + "EMPRESA,"
                + "ALCANCE_TRABAJO,"
                + "NOM_EJECUTOR,"
                + "FLG_EXTERNO,"
                + "TEXTO_INSTRUCCIONES,"
                + "FLG_PELIGROSIDAD,"
                + "TEXTO_PELIGROSIDAD,"
                + "CONCURRENCIA,"
                + "AUSENCIA_TENSION,"
                + "INFORME_IDS,"
                + "IND_MOBILE,"
                + "IND_FIRMA_PREVENTIVO,"
                + "IND_FIRMA_PREV_SUPERV,"
                + "IND_FIRMA_TEC_SUPERV,"
                + "IND_FIRMA_PELIGR_SOLIC,"
                + "IND_FIRMA_RIESG_JEFE_AUTOR,"
                + "IND_FIRMA_RIESG_JEFE_SOLIC,"
                + "IND_FIRMA_RIESG_JEFE_OM,"
                + "IND_FIRMA_AUSENCIA_TENSION,"
                + "ID_USER_PREVENTIVO,"
                + "ID_USER_PREV_SUPERV,"
                + "ID_USER_TEC_SUPERV,"
                + "ID_USER_PELIGR_SOLIC,"
                + "ID_USER_RIESG_JEFE_AUTOR,"
                + "ID_USER_RIESG_JEFE_SOLIC,"
                + "ID_USER_RIESG_JEFE_OM,"
                + "FLG_EJEC_VERIFICA_AUSENCIA,"
                + "ID_USER_EJEC_VERIFICA_AUSENCIA,"
                + "FEC_EJEC_VERIFICA_AUSENCIA_TS,"
                + "ID_DEVICE_DATA,"
                + "FEC_FIRMA_PELIGR_SOLIC_TS,"
                + "FEC_FIRMA_RIESG_JEFE_AUTOR_TS,"
                + "FEC_FIRMA_RIESG_JEFE_SOLIC_TS,"
                + "FEC_FIRMA_RIESG_JEFE_OM_TS,"
                + "FEC_FIRMA_AUSENCIA_TENSION_TS,"
                + "IND_MOBILE_PREVENTIVO,"
                + "IND_MOBILE_PREV_SUPERV,"
                + "IND_MOBILE_TEC_SUPERV,"
                + "IND_MOBILE_PELIGR_SOLIC,"
                + "IND_MOBILE_RIESG_JEFE_AUTOR,"
                + "IND_MOBILE_RIESG_JEFE_SOLIC,"
                + "IND_MOBILE_RIESG_JEFE_OM,"
                + "IND_MOBILE_AUSENCIA_TENSION,"
                + "OPTIMIST_LOCK"
                +
        ") VALUES(" +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?" +
        ")";

      ps = _connection.prepareStatement(sql);
              // Every column follows the same step: a typed NULL when the Null flag is set,
              // otherwise the field value, then the position moves forward. The key is bound from
              // the field as it stands, so call newId or setIdCondMedios first unless a NULL key
              // is intended.
              if (this.idCondMediosNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idCondMedios);
      iIndex++;
      if (this.updateUserNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.updateUser);
      iIndex++;
      // Present dates are written as Timestamps built from getTime, which keeps the time of day; a
      // NULL uses Types.DATE.
      if (this.createDateNull)
        ps.setNull(iIndex,Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
      iIndex++;
      if (this.updateDateNull)
        ps.setNull(iIndex,Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
      iIndex++;
      if (this.updateProgramNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.updateProgram);
      iIndex++;
      if (this.idOtNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idOt);
      iIndex++;
      if (this.textoRiesgosNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoRiesgos);
      iIndex++;
      if (this.textoMediosNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoMedios);
      iIndex++;
      // The conditional expression turns a flag into 1 or 0, the same values insert and update
      // write.
      if (this.flgEvalRiesgosNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgEvalRiesgos ? 1 : 0));
      iIndex++;
      if (this.flgPreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgPreventivo ? 1 : 0));
      iIndex++;
      if (this.flgPrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgPrevSuperv ? 1 : 0));
      iIndex++;
      if (this.flgTecPrevNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgTecPrev ? 1 : 0));
      iIndex++;
      if (this.flgRiesgoEspNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgRiesgoEsp ? 1 : 0));
      iIndex++;
      if (this.nombrePreventivoNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nombrePreventivo);
      iIndex++;
      // Rebuilding the Timestamp from getTime passes on millisecond precision only, whereas insert
      // and update bind the stored object directly.
      if (this.fecPreventivoTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecPreventivoTs.getTime()));
      iIndex++;
      if (this.nombrePrevSupervNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nombrePrevSuperv);
      iIndex++;
      if (this.fecPrevSupervTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecPrevSupervTs.getTime()));
      iIndex++;
      if (this.nombreTecSupervNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nombreTecSuperv);
      iIndex++;
      if (this.fecTecSupervTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecTecSupervTs.getTime()));
      iIndex++;
      if (this.observacionesNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.observaciones);
      iIndex++;
      if (this.idSupervisorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idSupervisor);
      iIndex++;
      if (this.idSolicitanteNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idSolicitante);
      iIndex++;
      if (this.flgDeletedNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgDeleted ? 1 : 0));
      iIndex++;
      if (this.idPermTrabajoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idPermTrabajo);
      iIndex++;
      if (this.idEjecutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idEjecutor);
      iIndex++;
      if (this.codServEjecutorNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.codServEjecutor);
      iIndex++;
      if (this.empresaNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.empresa);
      iIndex++;
      if (this.alcanceTrabajoNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.alcanceTrabajo);
      iIndex++;
      if (this.nomEjecutorNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nomEjecutor);
      iIndex++;
      if (this.flgExternoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgExterno ? 1 : 0));
      iIndex++;
      if (this.textoInstruccionesNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoInstrucciones);
      iIndex++;
      if (this.flgPeligrosidadNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgPeligrosidad ? 1 : 0));
      iIndex++;
      if (this.textoPeligrosidadNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoPeligrosidad);
      iIndex++;
      if (this.concurrenciaNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.concurrencia);
      iIndex++;
      if (this.ausenciaTensionNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.ausenciaTension ? 1 : 0));
      iIndex++;
      if (this.informeIdsNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.informeIds ? 1 : 0));
      iIndex++;
      if (this.indMobileNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobile ? 1 : 0));
      iIndex++;
      if (this.indFirmaPreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaPreventivo ? 1 : 0));
      iIndex++;
      if (this.indFirmaPrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaPrevSuperv ? 1 : 0));
      iIndex++;
      if (this.indFirmaTecSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaTecSuperv ? 1 : 0));
      iIndex++;
      if (this.indFirmaPeligrSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaPeligrSolic ? 1 : 0));
      iIndex++;
      if (this.indFirmaRiesgJefeAutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaRiesgJefeAutor ? 1 : 0));
      iIndex++;
      if (this.indFirmaRiesgJefeSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaRiesgJefeSolic ? 1 : 0));
      iIndex++;
      if (this.indFirmaRiesgJefeOmNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaRiesgJefeOm ? 1 : 0));
      iIndex++;
      if (this.indFirmaAusenciaTensionNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaAusenciaTension ? 1 : 0));
      iIndex++;
      if (this.idUserPreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserPreventivo);
      iIndex++;
      if (this.idUserPrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserPrevSuperv);
      iIndex++;
      if (this.idUserTecSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserTecSuperv);
      iIndex++;
      if (this.idUserPeligrSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserPeligrSolic);
      iIndex++;
      if (this.idUserRiesgJefeAutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserRiesgJefeAutor);
      iIndex++;
      if (this.idUserRiesgJefeSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserRiesgJefeSolic);
      iIndex++;
      if (this.idUserRiesgJefeOmNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserRiesgJefeOm);
      iIndex++;
      if (this.flgEjecVerificaAusenciaNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgEjecVerificaAusencia ? 1 : 0));
      iIndex++;
      if (this.idUserEjecVerificaAusenciaNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserEjecVerificaAusencia);
      iIndex++;
      if (this.fecEjecVerificaAusenciaTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecEjecVerificaAusenciaTs.getTime()));
      iIndex++;
      if (this.idDeviceDataNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idDeviceData);
      iIndex++;
      if (this.fecFirmaPeligrSolicTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaPeligrSolicTs.getTime()));
      iIndex++;
      if (this.fecFirmaRiesgJefeAutorTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaRiesgJefeAutorTs.getTime()));
      iIndex++;
      if (this.fecFirmaRiesgJefeSolicTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaRiesgJefeSolicTs.getTime()));
      iIndex++;
      if (this.fecFirmaRiesgJefeOmTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaRiesgJefeOmTs.getTime()));
      iIndex++;
      if (this.fecFirmaAusenciaTensionTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaAusenciaTensionTs.getTime()));
      iIndex++;
      if (this.indMobilePreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobilePreventivo ? 1 : 0));
      iIndex++;
      if (this.indMobilePrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobilePrevSuperv ? 1 : 0));
      iIndex++;
      if (this.indMobileTecSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileTecSuperv ? 1 : 0));
      iIndex++;
      if (this.indMobilePeligrSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobilePeligrSolic ? 1 : 0));
      iIndex++;
      if (this.indMobileRiesgJefeAutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileRiesgJefeAutor ? 1 : 0));
      iIndex++;
      if (this.indMobileRiesgJefeSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileRiesgJefeSolic ? 1 : 0));
      iIndex++;
      if (this.indMobileRiesgJefeOmNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileRiesgJefeOm ? 1 : 0));
      iIndex++;
      if (this.indMobileAusenciaTensionNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileAusenciaTension ? 1 : 0));
      // After the last column iIndex has reached 70, the placeholder for OPTIMIST_LOCK.
      iIndex++;
      // a new row always starts with optimistic lock version 1
      ps.setLong(iIndex, 1L);
      //updates entity
      this.setOptimistLock(1L);
      // As in insert, the returned row count is ignored; errors arrive as SQLException, and the
      // flags are reset only when execution succeeds.
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null) ps.close();
    }
//  resets flags
    this.resetModifiedFlags();
    return true;
  }

    // Writes the modified columns to CENOPE_PTCC_COND_MEDIOS, checking and advancing the optimistic lock.
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // strSet collects the column=? pairs for the SET clause; 1627 is an initial capacity, not
        // a limit.
        StringBuffer strSet = new StringBuffer(1627);
        // Separator before each pair: a space before the first, a comma after that. Example: with
        // only textoMedios modified, strSet ends up as " TEXTO_MEDIOS=?,OPTIMIST_LOCK=?".
        char cFirstTime = ' ';
        // Stays false when no setter has run since the last load or write. In that case the method
        // skips the database entirely, returns true, and leaves the version and the flags
        // unchanged.
        boolean hasColumnToUpdate = false;
        // The version to be written. It is computed from optimistLock just before binding, so its
        // starting value only matters if no update is issued.
        long lNextOptimistLock = 1L;
        // Column names here are not quoted, unlike in insert. The order of these tests must match
        // the binding blocks further down, because both walk the same Modified flags.
        if (idCondMediosModified) {
            strSet.append(cFirstTime).append("ID_COND_MEDIOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idOtModified) {
            strSet.append(cFirstTime).append("ID_OT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoRiesgosModified) {
            strSet.append(cFirstTime).append("TEXTO_RIESGOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoMediosModified) {
            strSet.append(cFirstTime).append("TEXTO_MEDIOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgEvalRiesgosModified) {
            strSet.append(cFirstTime).append("FLG_EVAL_RIESGOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgPreventivoModified) {
            strSet.append(cFirstTime).append("FLG_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgPrevSupervModified) {
            strSet.append(cFirstTime).append("FLG_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgTecPrevModified) {
            strSet.append(cFirstTime).append("FLG_TEC_PREV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgRiesgoEspModified) {
            strSet.append(cFirstTime).append("FLG_RIESGO_ESP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombrePreventivoModified) {
            strSet.append(cFirstTime).append("NOMBRE_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecPreventivoTsModified) {
            strSet.append(cFirstTime).append("FEC_PREVENTIVO_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombrePrevSupervModified) {
            strSet.append(cFirstTime).append("NOMBRE_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecPrevSupervTsModified) {
            strSet.append(cFirstTime).append("FEC_PREV_SUPERV_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombreTecSupervModified) {
            strSet.append(cFirstTime).append("NOMBRE_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecTecSupervTsModified) {
            strSet.append(cFirstTime).append("FEC_TEC_SUPERV_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (observacionesModified) {
            strSet.append(cFirstTime).append("OBSERVACIONES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSupervisorModified) {
            strSet.append(cFirstTime).append("ID_SUPERVISOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSolicitanteModified) {
            strSet.append(cFirstTime).append("ID_SOLICITANTE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgDeletedModified) {
            strSet.append(cFirstTime).append("FLG_DELETED").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPermTrabajoModified) {
            strSet.append(cFirstTime).append("ID_PERM_TRABAJO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEjecutorModified) {
            strSet.append(cFirstTime).append("ID_EJECUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codServEjecutorModified) {
            strSet.append(cFirstTime).append("COD_SERV_EJECUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (empresaModified) {
            strSet.append(cFirstTime).append("EMPRESA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (alcanceTrabajoModified) {
            strSet.append(cFirstTime).append("ALCANCE_TRABAJO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nomEjecutorModified) {
            strSet.append(cFirstTime).append("NOM_EJECUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgExternoModified) {
            strSet.append(cFirstTime).append("FLG_EXTERNO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoInstruccionesModified) {
            strSet.append(cFirstTime).append("TEXTO_INSTRUCCIONES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgPeligrosidadModified) {
            strSet.append(cFirstTime).append("FLG_PELIGROSIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoPeligrosidadModified) {
            strSet.append(cFirstTime).append("TEXTO_PELIGROSIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (concurrenciaModified) {
            strSet.append(cFirstTime).append("CONCURRENCIA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ausenciaTensionModified) {
            strSet.append(cFirstTime).append("AUSENCIA_TENSION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (informeIdsModified) {
            strSet.append(cFirstTime).append("INFORME_IDS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileModified) {
            strSet.append(cFirstTime).append("IND_MOBILE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaPreventivoModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaPrevSupervModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaTecSupervModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaPeligrSolicModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_PELIGR_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaRiesgJefeAutorModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_RIESG_JEFE_AUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaRiesgJefeSolicModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_RIESG_JEFE_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaRiesgJefeOmModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_RIESG_JEFE_OM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaAusenciaTensionModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_AUSENCIA_TENSION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserPreventivoModified) {
            strSet.append(cFirstTime).append("ID_USER_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserPrevSupervModified) {
            strSet.append(cFirstTime).append("ID_USER_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserTecSupervModified) {
            strSet.append(cFirstTime).append("ID_USER_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserPeligrSolicModified) {
            strSet.append(cFirstTime).append("ID_USER_PELIGR_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserRiesgJefeAutorModified) {
            strSet.append(cFirstTime).append("ID_USER_RIESG_JEFE_AUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserRiesgJefeSolicModified) {
            strSet.append(cFirstTime).append("ID_USER_RIESG_JEFE_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserRiesgJefeOmModified) {
            strSet.append(cFirstTime).append("ID_USER_RIESG_JEFE_OM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgEjecVerificaAusenciaModified) {
            strSet.append(cFirstTime).append("FLG_EJEC_VERIFICA_AUSENCIA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserEjecVerificaAusenciaModified) {
            strSet.append(cFirstTime).append("ID_USER_EJEC_VERIFICA_AUSENCIA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecEjecVerificaAusenciaTsModified) {
            strSet.append(cFirstTime).append("FEC_EJEC_VERIFICA_AUSENCIA_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDeviceDataModified) {
            strSet.append(cFirstTime).append("ID_DEVICE_DATA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaPeligrSolicTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_PELIGR_SOLIC_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaRiesgJefeAutorTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_RIESG_JEFE_AUTOR_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaRiesgJefeSolicTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_RIESG_JEFE_SOLIC_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaRiesgJefeOmTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_RIESG_JEFE_OM_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaAusenciaTensionTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_AUSENCIA_TENSION_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobilePreventivoModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobilePrevSupervModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileTecSupervModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobilePeligrSolicModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_PELIGR_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileRiesgJefeAutorModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_RIESG_JEFE_AUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileRiesgJefeSolicModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_RIESG_JEFE_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileRiesgJefeOmModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_RIESG_JEFE_OM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileAusenciaTensionModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_AUSENCIA_TENSION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is added to SET unconditionally so that each successful update moves the
        // version forward, but it does not count toward hasColumnToUpdate.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            // 78 is the length of the fixed text: UPDATE plus space (7), the table name (23), SET
            // with its spaces (5), WHERE with its spaces (7), ID_COND_MEDIOS (14), =? AND with its
            // trailing space (7), OPTIMIST_LOCK (13) and =? (2).
            StringBuffer strSentence = new StringBuffer(78 + strSet.length());
            // The finished statement reads UPDATE CENOPE_PTCC_COND_MEDIOS SET pairs WHERE
            // ID_COND_MEDIOS=? AND OPTIMIST_LOCK=?, so it matches only while the row still carries
            // the version this object holds.
            strSentence.append("UPDATE ").append("CENOPE_PTCC_COND_MEDIOS").append(" SET ").append(strSet).append(" WHERE ").append("ID_COND_MEDIOS").append("=? AND ").append("OPTIMIST_LOCK").append("=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // If the key itself was modified, the new key goes into SET, and the WHERE clause
                // further down binds the current field, which holds that same new value.
                if (idCondMediosModified) {
                    if (idCondMediosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idCondMedios);
                    } 
                    iIndex++;
                } 
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    } 
                    iIndex++;
                } 
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    } 
                    iIndex++;
                } 
                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    } 
                    iIndex++;
                } 
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    } 
                    iIndex++;
                } 
                if (idOtModified) {
                    if (idOtNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idOt);
                    } 
                    iIndex++;
                } 
                if (textoRiesgosModified) {
                    if (textoRiesgosNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, textoRiesgos);
                    } 
                    iIndex++;
                } 
                if (textoMediosModified) {
                    if (textoMediosNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, textoMedios);
                    } 
                    iIndex++;
                } 
                // Flags bind 1 or 0 as in insert; a NULL flag is written as a NUMERIC-typed NULL.
                if (flgEvalRiesgosModified) {
                    if (flgEvalRiesgosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgEvalRiesgos) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgPreventivoModified) {
                    if (flgPreventivoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgPreventivo) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgPrevSupervModified) {
                    if (flgPrevSupervNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgPrevSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgTecPrevModified) {
                    if (flgTecPrevNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgTecPrev) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgRiesgoEspModified) {
                    if (flgRiesgoEspNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgRiesgoEsp) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (nombrePreventivoModified) {
                    if (nombrePreventivoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, nombrePreventivo);
                    } 
                    iIndex++;
                } 
                // Timestamps bind the stored object unchanged, keeping full precision.
                if (fecPreventivoTsModified) {
                    if (fecPreventivoTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecPreventivoTs);
                    } 
                    iIndex++;
                } 
                if (nombrePrevSupervModified) {
                    if (nombrePrevSupervNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, nombrePrevSuperv);
                    } 
                    iIndex++;
                } 
                if (fecPrevSupervTsModified) {
                    if (fecPrevSupervTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecPrevSupervTs);
                    } 
                    iIndex++;
                } 
                if (nombreTecSupervModified) {
                    if (nombreTecSupervNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, nombreTecSuperv);
                    } 
                    iIndex++;
                } 
                if (fecTecSupervTsModified) {
                    if (fecTecSupervTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecTecSupervTs);
                    } 
                    iIndex++;
                } 
                if (observacionesModified) {
                    if (observacionesNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, observaciones);
                    } 
                    iIndex++;
                } 
                if (idSupervisorModified) {
                    if (idSupervisorNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSupervisor);
                    } 
                    iIndex++;
                } 
                if (idSolicitanteModified) {
                    if (idSolicitanteNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSolicitante);
                    } 
                    iIndex++;
                } 
                if (flgDeletedModified) {
                    if (flgDeletedNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgDeleted) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (idPermTrabajoModified) {
                    if (idPermTrabajoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPermTrabajo);
                    } 
                    iIndex++;
                } 
                if (idEjecutorModified) {
                    if (idEjecutorNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idEjecutor);
                    } 
                    iIndex++;
                } 
                if (codServEjecutorModified) {
                    if (codServEjecutorNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codServEjecutor);
                    } 
                    iIndex++;
                } 
                if (empresaModified) {
                    if (empresaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, empresa);
                    } 
                    iIndex++;
                } 
                if (alcanceTrabajoModified) {
                    if (alcanceTrabajoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, alcanceTrabajo);
                    } 
                    iIndex++;
                } 
                if (nomEjecutorModified) {
                    if (nomEjecutorNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, nomEjecutor);
                    } 
                    iIndex++;
                } 
                if (flgExternoModified) {
                    if (flgExternoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgExterno) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (textoInstruccionesModified) {
                    if (textoInstruccionesNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, textoInstrucciones);
                    } 
                    iIndex++;
                } 
                if (flgPeligrosidadModified) {
                    if (flgPeligrosidadNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgPeligrosidad) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (textoPeligrosidadModified) {
                    if (textoPeligrosidadNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, textoPeligrosidad);
                    } 
                    iIndex++;
                } 
                if (concurrenciaModified) {
                    if (concurrenciaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, concurrencia);
                    } 
                    iIndex++;
                } 
                if (ausenciaTensionModified) {
                    if (ausenciaTensionNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (ausenciaTension) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (informeIdsModified) {
                    if (informeIdsNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (informeIds) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileModified) {
                    if (indMobileNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobile) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaPreventivoModified) {
                    if (indFirmaPreventivoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaPreventivo) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaPrevSupervModified) {
                    if (indFirmaPrevSupervNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaPrevSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaTecSupervModified) {
                    if (indFirmaTecSupervNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaTecSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaPeligrSolicModified) {
                    if (indFirmaPeligrSolicNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaPeligrSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaRiesgJefeAutorModified) {
                    if (indFirmaRiesgJefeAutorNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaRiesgJefeAutor) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaRiesgJefeSolicModified) {
                    if (indFirmaRiesgJefeSolicNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaRiesgJefeSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaRiesgJefeOmModified) {
                    if (indFirmaRiesgJefeOmNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaRiesgJefeOm) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaAusenciaTensionModified) {
                    if (indFirmaAusenciaTensionNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indFirmaAusenciaTension) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (idUserPreventivoModified) {
                    if (idUserPreventivoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserPreventivo);
                    } 
                    iIndex++;
                } 
                if (idUserPrevSupervModified) {
                    if (idUserPrevSupervNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserPrevSuperv);
                    } 
                    iIndex++;
                } 
                if (idUserTecSupervModified) {
                    if (idUserTecSupervNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserTecSuperv);
                    } 
                    iIndex++;
                } 
                if (idUserPeligrSolicModified) {
                    if (idUserPeligrSolicNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserPeligrSolic);
                    } 
                    iIndex++;
                } 
                if (idUserRiesgJefeAutorModified) {
                    if (idUserRiesgJefeAutorNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserRiesgJefeAutor);
                    } 
                    iIndex++;
                } 
                if (idUserRiesgJefeSolicModified) {
                    if (idUserRiesgJefeSolicNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserRiesgJefeSolic);
                    } 
                    iIndex++;
                } 
                if (idUserRiesgJefeOmModified) {
                    if (idUserRiesgJefeOmNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserRiesgJefeOm);
                    } 
                    iIndex++;
                } 
                if (flgEjecVerificaAusenciaModified) {
                    if (flgEjecVerificaAusenciaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (flgEjecVerificaAusencia) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (idUserEjecVerificaAusenciaModified) {
                    if (idUserEjecVerificaAusenciaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idUserEjecVerificaAusencia);
                    } 
                    iIndex++;
                } 
                if (fecEjecVerificaAusenciaTsModified) {
                    if (fecEjecVerificaAusenciaTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecEjecVerificaAusenciaTs);
                    } 
                    iIndex++;
                } 
                if (idDeviceDataModified) {
                    if (idDeviceDataNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idDeviceData);
                    } 
                    iIndex++;
                } 
                if (fecFirmaPeligrSolicTsModified) {
                    if (fecFirmaPeligrSolicTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaPeligrSolicTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaRiesgJefeAutorTsModified) {
                    if (fecFirmaRiesgJefeAutorTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaRiesgJefeAutorTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaRiesgJefeSolicTsModified) {
                    if (fecFirmaRiesgJefeSolicTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaRiesgJefeSolicTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaRiesgJefeOmTsModified) {
                    if (fecFirmaRiesgJefeOmTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaRiesgJefeOmTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaAusenciaTensionTsModified) {
                    if (fecFirmaAusenciaTensionTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaAusenciaTensionTs);
                    } 
                    iIndex++;
                } 
                if (indMobilePreventivoModified) {
                    if (indMobilePreventivoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobilePreventivo) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobilePrevSupervModified) {
                    if (indMobilePrevSupervNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobilePrevSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileTecSupervModified) {
                    if (indMobileTecSupervNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobileTecSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobilePeligrSolicModified) {
                    if (indMobilePeligrSolicNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobilePeligrSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileRiesgJefeAutorModified) {
                    if (indMobileRiesgJefeAutorNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobileRiesgJefeAutor) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileRiesgJefeSolicModified) {
                    if (indMobileRiesgJefeSolicNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobileRiesgJefeSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileRiesgJefeOmModified) {
                    if (indMobileRiesgJefeOmNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobileRiesgJefeOm) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileAusenciaTensionModified) {
                    if (indMobileAusenciaTensionNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (indMobileAusenciaTension) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                // The next version wraps within 1 to 99: a lock of 5 becomes 6, 98 becomes 99, and
                // 99 becomes 1. Any value of 99 or more, such as 150, also restarts at 1.
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                } 
                // The positions after the SET values hold, in turn, the new lock for the SET pair,
                // the key and the old lock for the WHERE clause. Example: with two modified
                // columns, positions 1 and 2 hold their values, 3 the new lock, 4 the key and 5
                // the old lock.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key is bound from the field without checking idCondMediosNull, so an object
                // with no key set matches on 0.
                psUpdate.setLong(iIndex, idCondMedios);
                iIndex++;
                // The old version, as loaded or as last written by this object, is the value the
                // row must still hold for the update to apply.
                psUpdate.setLong(iIndex, optimistLock);
                // Zero affected rows means no row has this key with this version: the row is gone
                // or its version has moved on. The exception leaves this object's version and
                // Modified flags as they were.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COND_MEDIOS"); 
            } finally {
                if (psUpdate != null)
                    psUpdate.close(); 
            } 
            // Reached only after a matched update. The object adopts the version just written, so
            // a second update from the same object matches the row again.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        } 
        return true;
    }

	public boolean delete(java.sql.Connection _connection) 
	throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
        // Both values come straight from the fields, the key first and the version second,
        // regardless of their Null flags.
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex,idCondMedios);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			
			// Zero rows means the key is absent or its version differs from optimistLock. Nothing
			// was removed, and the flags are left untouched because setModifiedFlags is not
			// reached.
			if (ps.executeUpdate() == 0)
			{
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COND_MEDIOS");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
        
		// After removal every Modified flag is raised while the field values stay as they were, so
		// insert on this object would write the full row again with version 1.
		setModifiedFlags();
		
		return true;
    }

	public static CenopePtccCondMedios read(java.sql.Connection _connection, long _idCondMedios) 
	throws java.sql.SQLException
	{
		// An empty object is prepared up front and dropped when no row matches, in which case the
		// method returns null rather than throwing.
		CenopePtccCondMedios refCenopePtccCondMedios = new CenopePtccCondMedios();
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
		java.sql.ResultSet rs;
		
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=?");
		ps.setLong(iIndex,_idCondMedios);
		iIndex++;
		
		rs = ps.executeQuery();
		
		// Only the first matching row is loaded into the object; the method does not check for
		// further rows.
		if (rs.next())
		{
			refCenopePtccCondMedios.loadResultSet(rs);
		}
		else
		{
			refCenopePtccCondMedios = null;
		}
		
		// Closing the statement also closes its open result set under JDBC rules.
		ps.close();
		
		return refCenopePtccCondMedios;
    }

	/**
	 * Copies every column of the current row into the fields, sets each Null flag from wasNull
	 * straight after the read it belongs to, and clears the Modified flags at the end. The cursor
	 * is not moved here, so the caller must have positioned it with next, as read, search and
	 * SQLIterator.next do.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) 
	throws java.sql.SQLException
	{
		idCondMedios=_rs.getLong("ID_COND_MEDIOS");
		// wasNull reports on the most recent getter call, so each Null flag must be taken
		// immediately after its own column's read; putting another read between the pair would
		// attach the wrong flag.
		idCondMediosNull=_rs.wasNull();
		updateUser=_rs.getString("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		// CREATE_DATE is tested with getDate but stored from getTimestamp, so the field keeps the
		// time of day that getTimestamp returns; for NULL the field becomes null.
		if(_rs.getDate("CREATE_DATE")!=null) createDate=new java.sql.Date(_rs.getTimestamp("CREATE_DATE").getTime()); else createDate=null;
		// When the column has a value, wasNull refers to the getTimestamp call; otherwise it
		// refers to getDate. Both calls read the same column, so the flag comes out right in
		// either case.
		createDateNull=_rs.wasNull();
		// UPDATE_DATE, unlike CREATE_DATE, keeps the value getDate returns, so any time of day in
		// it depends on the driver's getDate.
		if(_rs.getDate("UPDATE_DATE")!=null) updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime()); else updateDate=null;
		updateDateNull=_rs.wasNull();
		updateProgram=_rs.getString("UPDATE_PROGRAM");
		updateProgramNull=_rs.wasNull();
		// The version read here is what the next update or delete on this object will require in
		// its WHERE clause.
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		idOt=_rs.getLong("ID_OT");
		idOtNull=_rs.wasNull();
		textoRiesgos=_rs.getString("TEXTO_RIESGOS");
		textoRiesgosNull=_rs.wasNull();
		textoMedios=_rs.getString("TEXTO_MEDIOS");
		textoMediosNull=_rs.wasNull();
		// getBoolean turns a stored 1 into true and 0 into false; for NULL it returns false and
		// wasNull marks the column NULL.
		flgEvalRiesgos=_rs.getBoolean("FLG_EVAL_RIESGOS");
		flgEvalRiesgosNull=_rs.wasNull();
		flgPreventivo=_rs.getBoolean("FLG_PREVENTIVO");
		flgPreventivoNull=_rs.wasNull();
		flgPrevSuperv=_rs.getBoolean("FLG_PREV_SUPERV");
		flgPrevSupervNull=_rs.wasNull();
		flgTecPrev=_rs.getBoolean("FLG_TEC_PREV");
		flgTecPrevNull=_rs.wasNull();
		flgRiesgoEsp=_rs.getBoolean("FLG_RIESGO_ESP");
		flgRiesgoEspNull=_rs.wasNull();
		nombrePreventivo=_rs.getString("NOMBRE_PREVENTIVO");
		nombrePreventivoNull=_rs.wasNull();
		// The column is read twice, once to test and once to store; when a value is present,
		// wasNull on the next line refers to the second read.
		if (_rs.getTimestamp("FEC_PREVENTIVO_TS") != null) fecPreventivoTs=_rs.getTimestamp("FEC_PREVENTIVO_TS"); else fecPreventivoTs=null;
		fecPreventivoTsNull=_rs.wasNull();
		nombrePrevSuperv=_rs.getString("NOMBRE_PREV_SUPERV");
		nombrePrevSupervNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_PREV_SUPERV_TS") != null) fecPrevSupervTs=_rs.getTimestamp("FEC_PREV_SUPERV_TS"); else fecPrevSupervTs=null;
		fecPrevSupervTsNull=_rs.wasNull();
		nombreTecSuperv=_rs.getString("NOMBRE_TEC_SUPERV");
		nombreTecSupervNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_TEC_SUPERV_TS") != null) fecTecSupervTs=_rs.getTimestamp("FEC_TEC_SUPERV_TS"); else fecTecSupervTs=null;
		fecTecSupervTsNull=_rs.wasNull();
		observaciones=_rs.getString("OBSERVACIONES");
		observacionesNull=_rs.wasNull();
		idSupervisor=_rs.getLong("ID_SUPERVISOR");
		idSupervisorNull=_rs.wasNull();
		idSolicitante=_rs.getLong("ID_SOLICITANTE");
		idSolicitanteNull=_rs.wasNull();
		flgDeleted=_rs.getBoolean("FLG_DELETED");
		flgDeletedNull=_rs.wasNull();
		idPermTrabajo=_rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull=_rs.wasNull();
		idEjecutor=_rs.getLong("ID_EJECUTOR");
		idEjecutorNull=_rs.wasNull();
		codServEjecutor=_rs.getString("COD_SERV_EJECUTOR");
		codServEjecutorNull=_rs.wasNull();
		empresa=_rs.getString("EMPRESA");
		empresaNull=_rs.wasNull();
		alcanceTrabajo=_rs.getString("ALCANCE_TRABAJO");
		alcanceTrabajoNull=_rs.wasNull();
		nomEjecutor=_rs.getString("NOM_EJECUTOR");
		nomEjecutorNull=_rs.wasNull();
		flgExterno=_rs.getBoolean("FLG_EXTERNO");
		flgExternoNull=_rs.wasNull();
		textoInstrucciones=_rs.getString("TEXTO_INSTRUCCIONES");
		textoInstruccionesNull=_rs.wasNull();
		flgPeligrosidad=_rs.getBoolean("FLG_PELIGROSIDAD");
		flgPeligrosidadNull=_rs.wasNull();
		textoPeligrosidad=_rs.getString("TEXTO_PELIGROSIDAD");
		textoPeligrosidadNull=_rs.wasNull();
		concurrencia=_rs.getString("CONCURRENCIA");
		concurrenciaNull=_rs.wasNull();
		ausenciaTension=_rs.getBoolean("AUSENCIA_TENSION");
		ausenciaTensionNull=_rs.wasNull();
		informeIds=_rs.getBoolean("INFORME_IDS");
		informeIdsNull=_rs.wasNull();
		indMobile=_rs.getBoolean("IND_MOBILE");
		indMobileNull=_rs.wasNull();
		indFirmaPreventivo=_rs.getBoolean("IND_FIRMA_PREVENTIVO");
		indFirmaPreventivoNull=_rs.wasNull();
		indFirmaPrevSuperv=_rs.getBoolean("IND_FIRMA_PREV_SUPERV");
		indFirmaPrevSupervNull=_rs.wasNull();
		indFirmaTecSuperv=_rs.getBoolean("IND_FIRMA_TEC_SUPERV");
		indFirmaTecSupervNull=_rs.wasNull();
		indFirmaPeligrSolic=_rs.getBoolean("IND_FIRMA_PELIGR_SOLIC");
		indFirmaPeligrSolicNull=_rs.wasNull();
		indFirmaRiesgJefeAutor=_rs.getBoolean("IND_FIRMA_RIESG_JEFE_AUTOR");
		indFirmaRiesgJefeAutorNull=_rs.wasNull();
		indFirmaRiesgJefeSolic=_rs.getBoolean("IND_FIRMA_RIESG_JEFE_SOLIC");
		indFirmaRiesgJefeSolicNull=_rs.wasNull();
		indFirmaRiesgJefeOm=_rs.getBoolean("IND_FIRMA_RIESG_JEFE_OM");
		indFirmaRiesgJefeOmNull=_rs.wasNull();
		indFirmaAusenciaTension=_rs.getBoolean("IND_FIRMA_AUSENCIA_TENSION");
		indFirmaAusenciaTensionNull=_rs.wasNull();
		idUserPreventivo=_rs.getLong("ID_USER_PREVENTIVO");
		idUserPreventivoNull=_rs.wasNull();
		idUserPrevSuperv=_rs.getLong("ID_USER_PREV_SUPERV");
		idUserPrevSupervNull=_rs.wasNull();
		idUserTecSuperv=_rs.getLong("ID_USER_TEC_SUPERV");
		idUserTecSupervNull=_rs.wasNull();
		idUserPeligrSolic=_rs.getLong("ID_USER_PELIGR_SOLIC");
		idUserPeligrSolicNull=_rs.wasNull();
		idUserRiesgJefeAutor=_rs.getLong("ID_USER_RIESG_JEFE_AUTOR");
		idUserRiesgJefeAutorNull=_rs.wasNull();
		idUserRiesgJefeSolic=_rs.getLong("ID_USER_RIESG_JEFE_SOLIC");
		idUserRiesgJefeSolicNull=_rs.wasNull();
		idUserRiesgJefeOm=_rs.getLong("ID_USER_RIESG_JEFE_OM");
		idUserRiesgJefeOmNull=_rs.wasNull();
		flgEjecVerificaAusencia=_rs.getBoolean("FLG_EJEC_VERIFICA_AUSENCIA");
		flgEjecVerificaAusenciaNull=_rs.wasNull();
		idUserEjecVerificaAusencia=_rs.getLong("ID_USER_EJEC_VERIFICA_AUSENCIA");
		idUserEjecVerificaAusenciaNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_EJEC_VERIFICA_AUSENCIA_TS") != null) fecEjecVerificaAusenciaTs=_rs.getTimestamp("FEC_EJEC_VERIFICA_AUSENCIA_TS"); else fecEjecVerificaAusenciaTs=null;
		fecEjecVerificaAusenciaTsNull=_rs.wasNull();
		idDeviceData=_rs.getLong("ID_DEVICE_DATA");
		idDeviceDataNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_PELIGR_SOLIC_TS") != null) fecFirmaPeligrSolicTs=_rs.getTimestamp("FEC_FIRMA_PELIGR_SOLIC_TS"); else fecFirmaPeligrSolicTs=null;
		fecFirmaPeligrSolicTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_AUTOR_TS") != null) fecFirmaRiesgJefeAutorTs=_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_AUTOR_TS"); else fecFirmaRiesgJefeAutorTs=null;
		fecFirmaRiesgJefeAutorTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_SOLIC_TS") != null) fecFirmaRiesgJefeSolicTs=_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_SOLIC_TS"); else fecFirmaRiesgJefeSolicTs=null;
		fecFirmaRiesgJefeSolicTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_OM_TS") != null) fecFirmaRiesgJefeOmTs=_rs.getTimestamp("FEC_FIRMA_RIESG_JEFE_OM_TS"); else fecFirmaRiesgJefeOmTs=null;
		fecFirmaRiesgJefeOmTsNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_FIRMA_AUSENCIA_TENSION_TS") != null) fecFirmaAusenciaTensionTs=_rs.getTimestamp("FEC_FIRMA_AUSENCIA_TENSION_TS"); else fecFirmaAusenciaTensionTs=null;
		fecFirmaAusenciaTensionTsNull=_rs.wasNull();
		indMobilePreventivo=_rs.getBoolean("IND_MOBILE_PREVENTIVO");
		indMobilePreventivoNull=_rs.wasNull();
		indMobilePrevSuperv=_rs.getBoolean("IND_MOBILE_PREV_SUPERV");
		indMobilePrevSupervNull=_rs.wasNull();
		indMobileTecSuperv=_rs.getBoolean("IND_MOBILE_TEC_SUPERV");
		indMobileTecSupervNull=_rs.wasNull();
		indMobilePeligrSolic=_rs.getBoolean("IND_MOBILE_PELIGR_SOLIC");
		indMobilePeligrSolicNull=_rs.wasNull();
		indMobileRiesgJefeAutor=_rs.getBoolean("IND_MOBILE_RIESG_JEFE_AUTOR");
		indMobileRiesgJefeAutorNull=_rs.wasNull();
		indMobileRiesgJefeSolic=_rs.getBoolean("IND_MOBILE_RIESG_JEFE_SOLIC");
		indMobileRiesgJefeSolicNull=_rs.wasNull();
		indMobileRiesgJefeOm=_rs.getBoolean("IND_MOBILE_RIESG_JEFE_OM");
		indMobileRiesgJefeOmNull=_rs.wasNull();
		indMobileAusenciaTension=_rs.getBoolean("IND_MOBILE_AUSENCIA_TENSION");
		indMobileAusenciaTensionNull=_rs.wasNull();
		// Clearing the flags last means a freshly loaded object counts as unchanged, so update on
		// it without setter calls sends nothing to the database.
		resetModifiedFlags();
	}

	/**
	 * Returns every matching row as a raw Vector of fully loaded objects, each with its Modified
	 * flags cleared.
	 */
	public static java.util.Vector search(java.sql.Connection _connection,String _where, String _sort) 
	throws java.sql.SQLException
	{
		String query="SELECT * FROM CENOPE_PTCC_COND_MEDIOS ";
		
		// Blank or whitespace-only strings count as absent. The where and sort texts are
		// concatenated as written, so they must be valid SQL fragments with values already quoted.
		// Example: _where "ID_OT=5" and _sort "ID_COND_MEDIOS" give SELECT * FROM
		// CENOPE_PTCC_COND_MEDIOS WHERE ID_OT=5  ORDER BY ID_COND_MEDIOS .
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		if ( _sort!=null && _sort.trim().length()>0)
		{
			query+=" ORDER BY "+_sort+" ";
		}
		
		// A plain Statement is used because the text is assembled at run time and carries no
		// parameters.
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector<CenopePtccCondMedios> myCenopePtccCondMedioses = new java.util.Vector<CenopePtccCondMedios>();
			
		// Each row becomes a new object through loadResultSet; an empty result gives an empty
		// Vector, not null.
		while (ls_rs.next())
		{
			CenopePtccCondMedios myCenopePtccCondMedios = new CenopePtccCondMedios();
			
			myCenopePtccCondMedios.loadResultSet(ls_rs);
			myCenopePtccCondMedioses.addElement(myCenopePtccCondMedios);
		}
				
		// The result set and statement are closed after the loop; the returned objects keep no
		// link to them.
		ls_rs.close();
		myStatement.close();
		
		return myCenopePtccCondMedioses;
	}

	/**
	 * Builds the query the same way as search but loads rows lazily through SQLIterator. The
	 * statement stays open until the caller invokes close on the returned iterator.
	 */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection,String _where, String _sort) 
	throws java.sql.SQLException
	{
		String query="SELECT * FROM CENOPE_PTCC_COND_MEDIOS ";
		
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		if ( _sort!=null && _sort.trim().length()>0)
		{
			query+=" ORDER BY "+_sort+" ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator reads the first row as soon as it is constructed, so an empty result is
		// already known before the first hasNext call.
		isf.persistence.ISQLIterator itCenopePtccCondMedioses = new CenopePtccCondMedios.SQLIterator(ls_rs);
		
		return itCenopePtccCondMedioses;
	}

	/**
	 * Counts the rows matching _where, or the whole table when _where is null or blank.
	 */
	public static long countByCriteria(java.sql.Connection _connection,String _where) 
	throws java.sql.SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_COND_MEDIOS ";
		
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		
		// COUNT(*) yields exactly one row even when nothing matches, so the result of next is not
		// checked; an empty match returns 0.
		ls_rs.next();
		
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}



	/**
	 * Shared by the public sum methods, each of which passes a fixed column name; _columnName goes
	 * into the SQL text as written.
	 */
	private static double sumByCriteria(java.sql.Connection _connection,String _where, String _columnName) 
	throws java.sql.SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_COND_MEDIOS ";
		
		if ( _where!=null && _where.trim().length()>0)
		{
			query+="WHERE "+_where+" ";
		}
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		
		// An aggregate without GROUP BY returns one row, so the cursor is advanced without testing
		// the result.
		ls_rs.next();
		
		// getDouble returns 0 when SUM is NULL, which happens for an empty match or when every
		// matched value is NULL, so 0.0 cannot be told apart from a real zero sum.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}


	/*
	 * Runs an aggregate function over one column of the table, optionally
	 * filtered by a where clause. Decimal results come back as Double and
	 * timestamps as java.sql.Date.
	 */
	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) 
	throws SQLException 
	{
		// _function and _columnName are pasted into the text; the callers in this class pass MAX
		// or MIN. Example: ID_OT with MAX and _where "FLG_DELETED=0" builds SELECT MAX(ID_OT) AS
		// CALCULATION FROM CENOPE_PTCC_COND_MEDIOS WHERE FLG_DELETED=0 .
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_COND_MEDIOS ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// When the aggregate is NULL, getObject returns null and so does the method.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the largest value of _columnName among matching rows, converted as
	 * functionByCriteria describes, or null when nothing matches.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	/**
	 * Returns the smallest value of _columnName among matching rows, with the same conversions, or
	 * null when nothing matches.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Draws the next value of sequence CENOPE_SEQ_PTCC_COND_MEDIOS from the default generator,
	 * passing this class's name, and stores it with setIdCondMedios. The key is then marked
	 * modified, so the next insert includes it; call this before insert when the object has no
	 * key.
	 */
	public void newId(Connection _connection) throws SQLException 
	{
		setIdCondMedios(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_COND_MEDIOS",getClass().getName(),_connection));
	}

	/**
	 * Convenience overload that borrows a connection from isf.db.Pool for the sequence call and
	 * returns it in finally, even when the lookup throws.
	 */
	public void newId() throws SQLException 
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try 
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally 
		{
			// The null check covers the case where getConnection itself threw, leaving nothing to
			// hand back to the pool.
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Read-ahead cursor over a result set. It keeps in ne whether a current unread row exists and
	 * builds one object per call to next.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * The result set being walked, kept positioned on the row that the next call to next will
		 * load.
		 */
		ResultSet rs;
		/**
		 * Result of the latest rs.next(); true means rs is positioned on an unread row.
		 */
		boolean ne;

		/**
		 * Moves to the first row immediately, so constructing the iterator already advances the
		 * database cursor.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException 
		{
			rs = _rs;
			ne = rs.next();
		}
		/**
		 * Reports the cached flag without moving the cursor, so repeated calls do not skip rows.
		 */
		public boolean hasNext() throws SQLException 
		{
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor and caches whether
		 * another row exists. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException 
		{
			if (hasNext())
			{
				com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios myCenopePtccCondMedios = new com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios();
				myCenopePtccCondMedios.loadResultSet(rs);
				// Advancing after loading keeps rs on the next unread row, the state hasNext
				// relies on.
				ne = rs.next();
				return myCenopePtccCondMedios;
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * Fetches the owning Statement before closing the result set, because a closed result set
		 * can no longer return it, then closes both. searchIterator leaves them open, so this call
		 * is what releases them.
		 */
		public void close() throws SQLException 
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
