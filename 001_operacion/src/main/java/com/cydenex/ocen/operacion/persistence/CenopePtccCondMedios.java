package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Date;

/**
 * Each table column is held as three fields: the value, a Null flag and a Modified flag. Null
 * flags start true and Modified flags start false, so a new instance reports every column as null
 * and unchanged until a setter runs.
 */
public class CenopePtccCondMedios
{
	/**
	 * The values must be bound in exactly this column order. OPTIMIST_LOCK is the last column here
	 * even though its field is declared sixth, so binding in field order would put values in the
	 * wrong columns.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_COND_MEDIOS(ID_COND_MEDIOS,UPDATE_USER,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,ID_OT,TEXTO_RIESGOS,TEXTO_MEDIOS,FLG_EVAL_RIESGOS,FLG_PREVENTIVO,FLG_PREV_SUPERV,FLG_TEC_PREV,FLG_RIESGO_ESP,NOMBRE_PREVENTIVO,FEC_PREVENTIVO_TS,NOMBRE_PREV_SUPERV,FEC_PREV_SUPERV_TS,NOMBRE_TEC_SUPERV,FEC_TEC_SUPERV_TS,OBSERVACIONES,ID_SUPERVISOR,ID_SOLICITANTE,FLG_DELETED,ID_PERM_TRABAJO,ID_EJECUTOR,COD_SERV_EJECUTOR,EMPRESA,ALCANCE_TRABAJO,NOM_EJECUTOR,FLG_EXTERNO,TEXTO_INSTRUCCIONES,FLG_PELIGROSIDAD,TEXTO_PELIGROSIDAD,CONCURRENCIA,AUSENCIA_TENSION,INFORME_IDS,IND_MOBILE,IND_FIRMA_PREVENTIVO,IND_FIRMA_PREV_SUPERV,IND_FIRMA_TEC_SUPERV,IND_FIRMA_PELIGR_SOLIC,IND_FIRMA_RIESG_JEFE_AUTOR,IND_FIRMA_RIESG_JEFE_SOLIC,IND_FIRMA_RIESG_JEFE_OM,IND_FIRMA_AUSENCIA_TENSION,ID_USER_PREVENTIVO,ID_USER_PREV_SUPERV,ID_USER_TEC_SUPERV,ID_USER_PELIGR_SOLIC,ID_USER_RIESG_JEFE_AUTOR,ID_USER_RIESG_JEFE_SOLIC,ID_USER_RIESG_JEFE_OM,FLG_EJEC_VERIFICA_AUSENCIA,ID_USER_EJEC_VERIFICA_AUSENCIA,FEC_EJEC_VERIFICA_AUSENCIA_TS,ID_DEVICE_DATA,FEC_FIRMA_PELIGR_SOLIC_TS,FEC_FIRMA_RIESG_JEFE_AUTOR_TS,FEC_FIRMA_RIESG_JEFE_SOLIC_TS,FEC_FIRMA_RIESG_JEFE_OM_TS,FEC_FIRMA_AUSENCIA_TENSION_TS,IND_MOBILE_PREVENTIVO,IND_MOBILE_PREV_SUPERV,IND_MOBILE_TEC_SUPERV,IND_MOBILE_PELIGR_SOLIC,IND_MOBILE_RIESG_JEFE_AUTOR,IND_MOBILE_RIESG_JEFE_SOLIC,IND_MOBILE_RIESG_JEFE_OM,IND_MOBILE_AUSENCIA_TENSION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The row is removed only when both the id and the lock value match. If another writer has
	 * changed the lock since this object was read, the statement affects no rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=? AND OPTIMIST_LOCK=?";

	/**
	 * This selects all columns, so any code reading the result depends on the table's column
	 * names, not on the order used by SQL_INSERT_ALL.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_COND_MEDIOS WHERE ID_COND_MEDIOS=?";

	/**
	 * The triplet pattern below repeats for every column: the Null flag records SQL NULL
	 * separately from the value, and the Modified flag records whether any setter has touched the
	 * column.
	 */
	private long idCondMedios;
	private boolean idCondMediosNull = true;
	private boolean idCondMediosModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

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
	 * The value read here is what SQL_DELETE compares against the stored OPTIMIST_LOCK. It must be
	 * the one loaded with the row, or the delete matches nothing.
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
	 * Returns 0 both for a stored 0 and for a null column. Only isNullIdCondMedios tells the two
	 * apart.
	 */
	public long getIdCondMedios() {
		return idCondMedios;
	}
	/**
	 * Any value, including 0, clears the Null flag. Once this has been called, 0 means a real
	 * zero, not a missing id.
	 */
	public void setIdCondMedios(long _idCondMedios) {
		this.idCondMedios  = _idCondMedios;
		idCondMediosModified = true;
		idCondMediosNull = false;
	}
	/**
	 * Resets the value to 0 and still marks the column modified, so clearing a column counts as a
	 * change just like setting it.
	 */
	public void setNullIdCondMedios() {
		this.idCondMedios  = 0L;
		idCondMediosModified = true;
		idCondMediosNull = true;
	}
	/**
	 * Delegates to sumByCriteria with this column's name. _where is passed on unchanged, and the
	 * result is a double whatever the column type.
	 */
	public static double sumIdCondMedios(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_COND_MEDIOS");
	}
	public boolean isNullIdCondMedios() {
		return idCondMediosNull;
	}

	/**
	 * Returns "" for null and also for the literal text "null", so an empty result does not prove
	 * the column is null. After setUpdateUser("null"), isNullUpdateUser is false while this getter
	 * returns "".
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}
	/**
	 * The Null flag follows the argument: null marks the column null, and any other string,
	 * including "" or "null", marks it present.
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

	public Date getCreateDate() {
		return createDate;
	}
	/**
	 * The value passes through simpleDateWithoutTime before it is stored. The Null flag is taken
	 * from that result, not from the argument. Use setCreateDateExtended to keep the Date exactly
	 * as given.
	 */
	public void setCreateDate(Date _createDate) {
		this.createDate  = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}
	/**
	 * Stores the Date unchanged, without simpleDateWithoutTime. The null rule is the same as in
	 * setCreateDate.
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
	 * Same rule as setCreateDate: the value goes through simpleDateWithoutTime, and
	 * setUpdateDateExtended skips that step.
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
	 * Returns 0 when the column is null, which SQL_DELETE would then compare as the number 0.
	 * Check isNullOptimistLock first when the difference matters.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Overwrites the lock value that SQL_DELETE checks. Setting a value other than the one loaded
	 * with the row makes that delete match no rows.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock  = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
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
	public static double sumIdOt(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_OT");
	}
	public boolean isNullIdOt() {
		return idOtNull;
	}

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
	 * Returns false both for a stored false and for a null column. Only isNullFlgEvalRiesgos tells
	 * them apart.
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
	 * Resets the flag to false and marks it modified, so a later reader sees false from the getter
	 * and true from isNullFlgEvalRiesgos.
	 */
	public void setNullFlgEvalRiesgos() {
		this.flgEvalRiesgos  = false;
		flgEvalRiesgosModified = true;
		flgEvalRiesgosNull = true;
	}
	/**
	 * Sums a flag column through sumByCriteria. What the total means depends on how the column
	 * stores true and false.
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

	/**
	 * Like the other String getters, this maps both null and the text "null" to "". Use
	 * isNullNombrePreventivo to tell an absent name from an empty one.
	 */
	public String getNombrePreventivo() {
		if (nombrePreventivo == null)
			return "";
		if (nombrePreventivo.equals("null"))
			return "";
		return nombrePreventivo;
	}
}
