/*
 * Carries one reservoir-characteristics record for a hydraulic process, taking it from a request
 * node into persistence. Every attribute is a trio of value, Null flag and Modified flag. Each
 * setter stores the value, clears Null and raises Modified, and each setNull method stores null or
 * 0, raises Null and also raises Modified, so an explicit null counts as a change. The constructor
 * copies codCentral and twelve other text fields from the request and marks all thirteen as
 * modified. The id, user, timestamp, lock and parent-id attributes stay null-flagged and
 * unmodified until set, and String getters turn null or the text "null" into "".
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuEnvioNuevoInfRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;


/**
 * Contiene los datos del objeto negocio y método de llenado.
 * 
 */
public class CenOpePaFuCaracEmbalData {
	/** Atributo idPafuCaracEmbal. */
	private long idPafuCaracEmbal = 0;
	/**
	 * Starts true with Modified false, so a freshly built object reports this id as absent and
	 * untouched.
	 */
	private boolean idPafuCaracEmbalNull = true;
	/**
	 * Raised by both setIdPafuCaracEmbal and setNullIdPafuCaracEmbal and never lowered in this
	 * class, so it records that a write happened, not what was written.
	 */
	private boolean idPafuCaracEmbalModified = false;

	/** Atributo codUsuarioAct. */
	private String codUsuarioAct = null;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/** Atributo fecHorAct. */
	private java.sql.Date fecHorAct = null;
	/**
	 * getFecHorAct returns the stored reference as it is, null included, unlike the String
	 * getters. This flag is the way to tell that a date was never set.
	 */
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/** Atributo optimistLock. */
	private long optimistLock = 0;
	/**
	 * optimistLock starts null-flagged at 0, so a 0 from getOptimistLock does not by itself mean a
	 * lock value was set; isNullOptimistLock tells them apart.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/** Atributo idPafuHidraulicas. */
	private long idPafuHidraulicas = 0;
	/**
	 * The constructor never fills the parent hydraulic id, so it stays null-flagged at 0 until
	 * setIdPafuHidraulicas is called.
	 */
	private boolean idPafuHidraulicasNull = true;
	private boolean idPafuHidraulicasModified = false;

	/** Atributo codCentral. */
	private String codCentral = null;
	private boolean codCentralNull = true;
	private boolean codCentralModified = false;

	/** Atributo desCotaMaxEstruc. */
	private String desCotaMaxEstruc = null;
	private boolean desCotaMaxEstrucNull = true;
	private boolean desCotaMaxEstrucModified = false;

	/** Atributo desCaudalMaxEquipo. */
	private String desCaudalMaxEquipo = null;
	private boolean desCaudalMaxEquipoNull = true;
	private boolean desCaudalMaxEquipoModified = false;

	/** Atributo desCaudalMinGrAcopl. */
	private String desCaudalMinGrAcopl = null;
	private boolean desCaudalMinGrAcoplNull = true;
	private boolean desCaudalMinGrAcoplModified = false;

	/** Atributo desCaudalManten. */
	private String desCaudalManten = null;
	private boolean desCaudalMantenNull = true;
	private boolean desCaudalMantenModified = false;

	/** Atributo desCaudalAlerta. */
	private String desCaudalAlerta = null;
	private boolean desCaudalAlertaNull = true;
	private boolean desCaudalAlertaModified = false;

	/** Atributo desCaudalEmerg. */
	private String desCaudalEmerg = null;
	private boolean desCaudalEmergNull = true;
	private boolean desCaudalEmergModified = false;

	/** Atributo desCaudalServidum. */
	private String desCaudalServidum = null;
	private boolean desCaudalServidumNull = true;
	private boolean desCaudalServidumModified = false;

	/** Atributo desCotaMinEstruc. */
	private String desCotaMinEstruc = null;
	private boolean desCotaMinEstrucNull = true;
	private boolean desCotaMinEstrucModified = false;

	/** Atributo desRestricCotaMax. */
	private String desRestricCotaMax = null;
	private boolean desRestricCotaMaxNull = true;
	private boolean desRestricCotaMaxModified = false;

	/** Atributo desRestricCotaMin. */
	private String desRestricCotaMin = null;
	private boolean desRestricCotaMinNull = true;
	private boolean desRestricCotaMinModified = false;

	/** Atributo codEmbalse. */
	private String codEmbalse = null;
	private boolean codEmbalseNull = true;
	private boolean codEmbalseModified = false;

	/** Atributo desEmbalse. */
	private String desEmbalse = null;
	private boolean desEmbalseNull = true;
	private boolean desEmbalseModified = false;

	/** Constructor a partir de los datos recibidos en la petición */
	public CenOpePaFuCaracEmbalData(ICenOpePaFuEnvioNuevoInfRequest.
          NodoDatos.Hidraulicas.CaracEmbal paFu) throws InvalidRequest {

		// Copied without a null check, unlike every field after it. Even when the request holds
		// null, codCentralNull becomes false, while getCodCentral() still returns "".
		setCodCentral(paFu.getCodCentral());
		// A request value that is null goes through the matching setNull method, and any other
		// value through the setter. Either path raises the Modified flag, so after construction
		// all these fields count as modified. Example: a null getDesCotaMaxEstruc() leaves
		// desCotaMaxEstruc null, with its Null and Modified flags both true.
		if (paFu.getDesCotaMaxEstruc() == null)		setNullDesCotaMaxEstruc();
		else setDesCotaMaxEstruc(paFu.getDesCotaMaxEstruc());

		if (paFu.getDesCaudalMaxEquipo() == null)	setNullDesCaudalMaxEquipo();
		else setDesCaudalMaxEquipo(paFu.getDesCaudalMaxEquipo());

		if (paFu.getDesCaudalMinGrAcopl() == null)	setNullDesCaudalMinGrAcopl();
    else setDesCaudalMinGrAcopl(paFu.getDesCaudalMinGrAcopl());

		if (paFu.getDesCaudalManten() == null)	setNullDesCaudalManten();
    else setDesCaudalManten(paFu.getDesCaudalManten());

		if (paFu.getDesCaudalAlerta() == null)	setNullDesCaudalAlerta();
    else setDesCaudalAlerta(paFu.getDesCaudalAlerta());

		if (paFu.getDesCaudalEmerg() == null)	setNullDesCaudalEmerg();
    else setDesCaudalEmerg(paFu.getDesCaudalEmerg());

		if (paFu.getDesCaudalServidum() == null)	setNullDesCaudalServidum();
    else setDesCaudalServidum(paFu.getDesCaudalServidum());

		if (paFu.getDesCotaMinEstruc() == null) setNullDesCotaMinEstruc();
    else setDesCotaMinEstruc(paFu.getDesCotaMinEstruc());

		if (paFu.getDesRestricCotaMax() == null) setNullDesRestricCotaMax();
    else setDesRestricCotaMax(paFu.getDesRestricCotaMax());

		if (paFu.getDesRestricCotaMin() == null) setNullDesRestricCotaMin();
    else setDesRestricCotaMin(paFu.getDesRestricCotaMin());

		if (paFu.getCodEmbalse() == null) setNullCodEmbalse();
    else setCodEmbalse(paFu.getCodEmbalse());

    // Fields not read from the request (idPafuCaracEmbal, codUsuarioAct, fecHorAct, optimistLock,
    // idPafuHidraulicas) keep their initial null, unmodified state, which later setter calls can
    // change.
    if (paFu.getDesEmbalse() == null) setNullDesEmbalse();
    else setDesEmbalse(paFu.getDesEmbalse());

	}
	
	/** a ID_PAFU_CARACEMBAL. */
	public long getIdPafuCaracEmbal() {
		return idPafuCaracEmbal;
	}

	/** I ID_PAFU_CARACEMBAL. */
	public void setIdPafuCaracEmbal(long _idPafuCaracEmbal) {
		idPafuCaracEmbal = _idPafuCaracEmbal;
		idPafuCaracEmbalModified = true;
		idPafuCaracEmbalNull = false;
	}

	/** I ID_PAFU_CARACEMBAL NULL. */
	public void setNullIdPafuCaracEmbal() {
		// The id is zeroed rather than kept, so getIdPafuCaracEmbal() reads 0 whenever
		// isNullIdPafuCaracEmbal() is true.
		idPafuCaracEmbal = 0;
		idPafuCaracEmbalModified = true;
		idPafuCaracEmbalNull = true;
	}

	/** n ID_PAFU_CARACEMBAL null? */
	public boolean isNullIdPafuCaracEmbal() {
		return idPafuCaracEmbalNull;
	}

	/** a COD_USUARIO_ACT. */
	public String getCodUsuarioAct() {
		// The getter does not consult codUsuarioActNull and works out "" from the value alone. An
		// empty result can therefore come from null, from the text "null" or from a genuinely
		// empty string.
		if (codUsuarioAct == null) { return ""; }

		if (codUsuarioAct.compareTo("null") == 0) { return ""; }

		return codUsuarioAct;
	}

	/** I COD_USUARIO_ACT. */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		// A null argument is stored as null with codUsuarioActNull false. Only
		// setNullCodUsuarioAct raises the flag.
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	/** I COD_USUARIO_ACT NULL. */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/** n COD_USUARIO_ACT null? */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/** a FEC_HOR_ACT. */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/** I FEC_HOR_ACT. */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime, and whatever that
		// helper returns becomes the field value. setFecHorActExtended below skips that step.
		fecHorAct = 
			SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}

	/** I FEC_HOR_ACT. */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		// Same flag handling as setFecHorAct. Only the stored value differs, since the argument is
		// kept exactly as passed.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}

	/** I FEC_HOR_ACT NULL. */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/** n FEC_HOR_ACT null? */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/** a OPTIMIST_LOCK. */
	public long getOptimistLock() {
		return optimistLock;
	}

	/** I OPTIMIST_LOCK. */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** I OPTIMIST_LOCK null. */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** n OPTIMIST_LOCK null? */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/** a REL_ID_PAFU_HIDRAULICAS. */
	public long getIdPafuHidraulicas() {
		return idPafuHidraulicas;
	}

	/** I REL_ID_PAFU_HIDRAULICAS. */
	public void setIdPafuHidraulicas(long _idPafuHidraulicas) {
		idPafuHidraulicas = _idPafuHidraulicas;
		idPafuHidraulicasModified = true;
		idPafuHidraulicasNull = false;
	}

	/** I REL_ID_PAFU_HIDRAULICAS NULL. */
	public void setNullIdPafuHidraulicas() {
		idPafuHidraulicas = 0;
		idPafuHidraulicasModified = true;
		idPafuHidraulicasNull = true;
	}

	/** n REL_ID_PAFU_HIDRAULICAS null? */
	public boolean isNullIdPafuHidraulicas() {
		return idPafuHidraulicasNull;
	}

	/** a COD_CENTRAL. */
	public String getCodCentral() {
		if (codCentral == null) { return ""; }

		if (codCentral.compareTo("null") == 0) { return ""; }

		return codCentral;
	}

	/** I COD_CENTRAL. */
	public void setCodCentral(String _codCentral) {
		// Also called unconditionally by the constructor, so codCentralModified is always true
		// once an object exists.
		codCentral = _codCentral;
		codCentralModified = true;
		codCentralNull = false;
	}

	/** I COD_CENTRAL NULL. */
	public void setNullCodCentral() {
		codCentral = null;
		codCentralModified = true;
		codCentralNull = true;
	}

	/** n COD_CENTRAL null? */
	public boolean isNullCodCentral() {
		return codCentralNull;
	}

	/** a DES_COTA_MAX_ESTRUC. */
	public String getDesCotaMaxEstruc() {
		if (desCotaMaxEstruc == null) { return ""; }

		if (desCotaMaxEstruc.compareTo("null") == 0) { return ""; }

		return desCotaMaxEstruc;
	}

	/** I DES_COTA_MAX_ESTRUC. */
	public void setDesCotaMaxEstruc(String _desCotaMaxEstruc) {
		desCotaMaxEstruc = _desCotaMaxEstruc;
		desCotaMaxEstrucModified = true;
		desCotaMaxEstrucNull = false;
	}

	/** I DES_COTA_MAX_ESTRUC NULL. */
	public void setNullDesCotaMaxEstruc() {
		desCotaMaxEstruc = null;
		desCotaMaxEstrucModified = true;
		desCotaMaxEstrucNull = true;
	}

	/** n DES_COTA_MAX_ESTRUC null? */
	public boolean isNullDesCotaMaxEstruc() {
		return desCotaMaxEstrucNull;
	}

	/** a DES_CAUDAL_MAX_EQUIPO. */
	public String getDesCaudalMaxEquipo() {
		if (desCaudalMaxEquipo == null) { return ""; }

		if (desCaudalMaxEquipo.compareTo("null") == 0) { return ""; }

		return desCaudalMaxEquipo;
	}

	/** I DES_CAUDAL_MAX_EQUIPO. */
	public void setDesCaudalMaxEquipo(String _desCaudalMaxEquipo) {
		desCaudalMaxEquipo = _desCaudalMaxEquipo;
		desCaudalMaxEquipoModified = true;
		desCaudalMaxEquipoNull = false;
	}

	/** I DES_CAUDAL_MAX_EQUIPO NULL. */
	public void setNullDesCaudalMaxEquipo() {
		desCaudalMaxEquipo = null;
		desCaudalMaxEquipoModified = true;
		desCaudalMaxEquipoNull = true;
	}

	/** n DES_CAUDAL_MAX_EQUIPO null? */
	public boolean isNullDesCaudalMaxEquipo() {
		return desCaudalMaxEquipoNull;
	}

	/** a DES_CAUDAL_MIN_GR_ACOPL. */
	public String getDesCaudalMinGrAcopl() {
		if (desCaudalMinGrAcopl == null) { return ""; }

		if (desCaudalMinGrAcopl.compareTo("null") == 0) { return ""; }

		return desCaudalMinGrAcopl;
	}

	/** I DES_CAUDAL_MIN_GR_ACOPL. */
	public void setDesCaudalMinGrAcopl(String _desCaudalMinGrAcopl) {
		desCaudalMinGrAcopl = _desCaudalMinGrAcopl;
		desCaudalMinGrAcoplModified = true;
		desCaudalMinGrAcoplNull = false;
	}

	/** I DES_CAUDAL_MIN_GR_ACOPL NULL. */
	public void setNullDesCaudalMinGrAcopl() {
		// Stores null rather than "". The getter still returns "" for it, so String callers see
		// the same text as after setDesCaudalMinGrAcopl("").
		desCaudalMinGrAcopl = null;
		desCaudalMinGrAcoplModified = true;
		desCaudalMinGrAcoplNull = true;
	}

	/** n DES_CAUDAL_MIN_GR_ACOPL null? */
	public boolean isNullDesCaudalMinGrAcopl() {
		return desCaudalMinGrAcoplNull;
	}

	/** a DES_CAUDAL_MANTEN. */
	public String getDesCaudalManten() {
		if (desCaudalManten == null) { return ""; }

		if (desCaudalManten.compareTo("null") == 0) { return ""; }

		return desCaudalManten;
	}

	/** I DES_CAUDAL_MANTEN. */
	public void setDesCaudalManten(String _desCaudalManten) {
		desCaudalManten = _desCaudalManten;
		desCaudalMantenModified = true;
		desCaudalMantenNull = false;
	}

	/** I DES_CAUDAL_MANTEN NULL. */
	public void setNullDesCaudalManten() {
		desCaudalManten = null;
		desCaudalMantenModified = true;
		desCaudalMantenNull = true;
	}

	/** n DES_CAUDAL_MANTEN null? */
	public boolean isNullDesCaudalManten() {
		return desCaudalMantenNull;
	}

	/** a DES_CAUDAL_ALERTA. */
	public String getDesCaudalAlerta() {
		if (desCaudalAlerta == null) { return ""; }

		if (desCaudalAlerta.compareTo("null") == 0) { return ""; }

		return desCaudalAlerta;
	}

	/** I DES_CAUDAL_ALERTA. */
	public void setDesCaudalAlerta(String _desCaudalAlerta) {
		desCaudalAlerta = _desCaudalAlerta;
		desCaudalAlertaModified = true;
		desCaudalAlertaNull = false;
	}

	/** I DES_CAUDAL_ALERTA NULL. */
	public void setNullDesCaudalAlerta() {
		desCaudalAlerta = null;
		desCaudalAlertaModified = true;
		desCaudalAlertaNull = true;
	}

	/** n DES_CAUDAL_ALERTA null? */
	public boolean isNullDesCaudalAlerta() {
		return desCaudalAlertaNull;
	}

	/** a DES_CAUDAL_EMERG. */
	public String getDesCaudalEmerg() {
		if (desCaudalEmerg == null) { return ""; }

		if (desCaudalEmerg.compareTo("null") == 0) { return ""; }

		return desCaudalEmerg;
	}

	/** I DES_CAUDAL_EMERG. */
	public void setDesCaudalEmerg(String _desCaudalEmerg) {
		desCaudalEmerg = _desCaudalEmerg;
		desCaudalEmergModified = true;
		desCaudalEmergNull = false;
	}

	/** I DES_CAUDAL_EMERG NULL. */
	public void setNullDesCaudalEmerg() {
		desCaudalEmerg = null;
		desCaudalEmergModified = true;
		desCaudalEmergNull = true;
	}

	/** n DES_CAUDAL_EMERG null? */
	public boolean isNullDesCaudalEmerg() {
		return desCaudalEmergNull;
	}

	/** a DES_CAUDAL_SERVIDUM. */
	public String getDesCaudalServidum() {
		if (desCaudalServidum == null) { return ""; }

		if (desCaudalServidum.compareTo("null") == 0) { return ""; }

		return desCaudalServidum;
	}

	/** I DES_CAUDAL_SERVIDUM. */
	public void setDesCaudalServidum(String _desCaudalServidum) {
		desCaudalServidum = _desCaudalServidum;
		desCaudalServidumModified = true;
		desCaudalServidumNull = false;
	}

	/** I DES_CAUDAL_SERVIDUM NULL. */
	public void setNullDesCaudalServidum() {
		desCaudalServidum = null;
		desCaudalServidumModified = true;
		desCaudalServidumNull = true;
	}

	/** n DES_CAUDAL_SERVIDUM null? */
	public boolean isNullDesCaudalServidum() {
		return desCaudalServidumNull;
	}

	/** a DES_COTA_MIN_ESTRUC. */
	public String getDesCotaMinEstruc() {
		if (desCotaMinEstruc == null) { return ""; }

		if (desCotaMinEstruc.compareTo("null") == 0) { return ""; }

		return desCotaMinEstruc;
	}

	/** I DES_COTA_MIN_ESTRUC. */
	public void setDesCotaMinEstruc(String _desCotaMinEstruc) {
		desCotaMinEstruc = _desCotaMinEstruc;
		desCotaMinEstrucModified = true;
		desCotaMinEstrucNull = false;
	}

	/** I DES_COTA_MIN_ESTRUC NULL. */
	public void setNullDesCotaMinEstruc() {
		desCotaMinEstruc = null;
		desCotaMinEstrucModified = true;
		desCotaMinEstrucNull = true;
	}

	/** n DES_COTA_MIN_ESTRUC null? */
	public boolean isNullDesCotaMinEstruc() {
		return desCotaMinEstrucNull;
	}

	/** a DES_RESTRIC_COTA_MAX. */
	public String getDesRestricCotaMax() {
		if (desRestricCotaMax == null) { return ""; }

		if (desRestricCotaMax.compareTo("null") == 0) { return ""; }

		return desRestricCotaMax;
	}

	/** I DES_RESTRIC_COTA_MAX. */
	public void setDesRestricCotaMax(String _desRestricCotaMax) {
		desRestricCotaMax = _desRestricCotaMax;
		desRestricCotaMaxModified = true;
		desRestricCotaMaxNull = false;
	}

	/** I DES_RESTRIC_COTA_MAX NULL. */
	public void setNullDesRestricCotaMax() {
		desRestricCotaMax = null;
		desRestricCotaMaxModified = true;
		desRestricCotaMaxNull = true;
	}

	/** n DES_RESTRIC_COTA_MAX null? */
	public boolean isNullDesRestricCotaMax() {
		return desRestricCotaMaxNull;
	}

	/** a DES_RESTRIC_COTA_MIN. */
	public String getDesRestricCotaMin() {
		if (desRestricCotaMin == null) { return ""; }

		if (desRestricCotaMin.compareTo("null") == 0) { return ""; }

		return desRestricCotaMin;
	}

	/** I DES_RESTRIC_COTA_MIN. */
	public void setDesRestricCotaMin(String _desRestricCotaMin) {
		desRestricCotaMin = _desRestricCotaMin;
		desRestricCotaMinModified = true;
		desRestricCotaMinNull = false;
	}

	/** I DES_RESTRIC_COTA_MIN NULL. */
	public void setNullDesRestricCotaMin() {
		desRestricCotaMin = null;
		desRestricCotaMinModified = true;
		desRestricCotaMinNull = true;
	}

	/** n DES_RESTRIC_COTA_MIN null? */
	public boolean isNullDesRestricCotaMin() {
		return desRestricCotaMinNull;
	}

	/** a COD_EMBALSE. */
	public String getCodEmbalse() {
		if (codEmbalse == null) { return ""; }

		if (codEmbalse.compareTo("null") == 0) { return ""; }

		return codEmbalse;
	}

	/** I COD_EMBALSE. */
	public void setCodEmbalse(String _codEmbalse) {
		// The constructor calls this only when the request value is non-null, so after
		// construction codEmbalseNull shows whether the request carried a code.
		codEmbalse = _codEmbalse;
		codEmbalseModified = true;
		codEmbalseNull = false;
	}

	/** I COD_EMBALSE NULL. */
	public void setNullCodEmbalse() {
		codEmbalse = null;
		codEmbalseModified = true;
		codEmbalseNull = true;
	}

	/** n COD_EMBALSE null? */
	public boolean isNullCodEmbalse() {
		return codEmbalseNull;
	}

	/** a DES_EMBALSE. */
	public String getDesEmbalse() {
		// isNullDesEmbalse() tells the "" cases apart. It is true when the value is unset or set
		// through setNullDesEmbalse, and false after setDesEmbalse("null") or setDesEmbalse("").
		if (desEmbalse == null) { return ""; }

		if (desEmbalse.compareTo("null") == 0) { return ""; }

		return desEmbalse;
	}

	/** I DES_EMBALSE. */
	public void setDesEmbalse(String _desEmbalse) {
		desEmbalse = _desEmbalse;
		desEmbalseModified = true;
		desEmbalseNull = false;
	}

	/** I DES_EMBALSE NULL. */
	public void setNullDesEmbalse() {
		desEmbalse = null;
		desEmbalseModified = true;
		desEmbalseNull = true;
	}

	/** n DES_EMBALSE null? */
	public boolean isNullDesEmbalse() {
		// Reports the flag alone. Right after construction it is true exactly when the request's
		// getDesEmbalse() returned null.
		return desEmbalseNull;
	}

  
}
