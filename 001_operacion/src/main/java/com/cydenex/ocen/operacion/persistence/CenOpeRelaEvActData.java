/*
 * Holds one event/activation relation record as plain mutable fields and fills them from one of
 * three incoming requests: insert, modify or delete. The insert and modify constructors read every
 * value through getNodoDatos(). Along the way they turn blank strings into null and absent flags
 * into false, and they consult the CenOpeShared switches for the operator value and the two
 * visibility flags. The delete constructor copies only the id and the optimistic lock, so every
 * other field keeps its declared default. Some string getters map null or the text "null" to "",
 * while the later getters return the stored value unchanged, null included.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActDelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaEvActModifRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpeRelaEvActData {

    /**
     * Stays 0 after the insert constructor, which never sets it; the modify and delete
     * constructors copy it from the request.
     */
    private long idRelaEvAct = 0L;
    private String codTipoApunte = null;
    private String codTipoGeneracion = null;
    private String desNombreEvAct = null;
    private String codInstalacion = null;
    // Nodo asociado a la relacion evento activacion
    private String codNodoAsociado = null;
    private String desPlantilla = null;
    /**
     * No constructor sets this flag, so it stays false unless setIndActualVisible is called.
     */
    private boolean indActualVisible = false;
    /**
     * Filled only by the insert constructor; a modify or delete request leaves it false.
     */
    private boolean indCompany = false;    
    /**
     * Like idModule below, this is copied only by the insert constructor and is otherwise 0.
     */
    private long idCompany = 0L;
    private long idModule = 0L;
    /**
     * No constructor sets this user code or the date below; both stay unset until their setters
     * are called.
     */
    private String codUsuarioAct = null;
    private java.sql.Date fecHorAct;
    private boolean indActivado = false;
    private boolean indRelevante = false;
    private boolean indAnomalia = false;    
    private boolean indAnomaliaAuto = false;
    /**
     * Holds null rather than "" when the request value is blank; it is read through
     * getCodEquipoAfectado, which does not map null.
     */
    private String strCodEquipo = null;
    /**
     * Not read from any request; it stays 0 unless setIdComunFormula is called.
     */
    private long idComunFormula = 0L;
    /**
     * Stays 0 when the request has no formula reference, when that reference has no code, or when
     * reading it throws InvalidRequest.
     */
    private long codFor = 0L;
    private boolean indAnomaliaObli = false;
    /**
     * Copied from modify and delete requests; an insert leaves it 0.
     */
    private long optimistLock = 0L;
    /**
     * Set from the request only while CenOpeShared.getOpeActivateReqValidationEvents() is true and
     * the request value is non-null; otherwise it stays 0.
     */
    private long valOperador = 0L;
    private String codTipoEvAct = null;
    /**
     * -1 is the unset value, which setNullSms also restores; a request overwrites it only when it
     * carries a non-null value.
     */
    private long sms = -1L;
    private boolean indBloqueoMensual = false;    
    private long idEvActRef = 0L;     // Identificador de "idRelaEvAct" denominadas como evAct padre | evAct Referencia.
    /**
     * Holds null when the request value is null or "", and getCodTipoODC returns that null as is.
     */
    private String codTipoODC = null;
    /**
     * Only the insert constructor reads this from the request, so after a modify request it stays
     * null.
     */
    private String codTipoInstalacion = null;
    private boolean indIae = false;
    // Tipo y subtipo de la alarma
	private String codTipoAlarma = null;
	private String codSubtipoAlarma = null;
	private boolean indDoce = false;
	private boolean alarmaCom = false;
	/**
	 * Both visibility flags start true and are forced back to true by the request constructors
	 * unless CenOpeShared.getOpeRelaOcultaEvAct() is on.
	 */
	private boolean activo = true;
	private boolean activoConsulta = true;
	/**
	 * The default of true survives only with the no-argument and delete constructors, because both
	 * request constructors always assign it, falling back to false.
	 */
	private boolean indAdmAuto = true;
	/**
	 * Changed only when the request contains the element; otherwise it keeps false, and the same
	 * holds for indEmailAuto below.
	 */
	private boolean indVege = false;
	private boolean indEmailAuto = false;
	/**
	 * Stays "1" unless the request reports existsPrioridad(), in which case its value is stored as
	 * given.
	 */
	private java.lang.String prioridad = "1";

    /**
     * Default constructor
     */
    public CenOpeRelaEvActData() {
    }

	/**
     * Valued constructor
     * @param relaEvAct the insert request
     */
    public CenOpeRelaEvActData(CenOpeRelaEvActInsertRequestDOMImpl relaEvAct) throws InvalidRequest, CenBusinessRuleException {
        // These five strings are copied as received, without any blank check; their getters later
        // report null or "null" as "".
        setCodTipoApunte(relaEvAct.getNodoDatos().getCodTipoApunte());
        setCodTipoGeneracion(relaEvAct.getNodoDatos().getCodTipoGeneracion());
        setDesNombreEvAct(relaEvAct.getNodoDatos().getDesNombreEvAct());
        setCodInstalacion(relaEvAct.getNodoDatos().getCodInstalacion());        
        setCodNodoAsociado(relaEvAct.getNodoDatos().getCodNodoAsociado());
        // A null or empty template is stored as null, so getDesPlantilla returns "" for it.
        if ((relaEvAct.getNodoDatos().getDesPlantilla() != null) && (!relaEvAct.getNodoDatos().getDesPlantilla().equals("")))
            setDesPlantilla(relaEvAct.getNodoDatos().getDesPlantilla());
        else
            setDesPlantilla(null);
        
        // The comparison is exact and case-sensitive: "S" gives true, while "s", "N" or any other
        // text gives false.
        if (relaEvAct.getNodoDatos().getIndCompany().compareTo("S")==0)
            setIndCompany(true);
        else
            setIndCompany(false);
        // Company and module ids are taken only here; the modify constructor does not read them.
        setIdCompany(relaEvAct.getNodoDatos().getIdCompany());
        setIdModule(relaEvAct.getNodoDatos().getIdModule());        
        setIndActivado(relaEvAct.getNodoDatos().getIndActivado());
        setIndRelevante(relaEvAct.getNodoDatos().getIndRelevante());
        setIndAnomalia(relaEvAct.getNodoDatos().getIndAnomalia());
        setIndAnomaliaAuto(relaEvAct.getNodoDatos().getIndAnomaliaAuto());
        setIndAnomaliaObli(relaEvAct.getNodoDatos().getIndAnomaliaObli());
        // An empty affected-equipment code is normalised to null in the same way as the template.
        if ((relaEvAct.getNodoDatos().getCodEquipoAfectado() != null) && (!relaEvAct.getNodoDatos().getCodEquipoAfectado().equals("")))
            setCodEquipoAfectado(relaEvAct.getNodoDatos().getCodEquipoAfectado());
        else
            setCodEquipoAfectado(null);
        
        // An InvalidRequest raised while reading the formula reference is caught and ignored, so
        // the record is still built with codFor left at 0.
        try {
            if ((relaEvAct.getNodoDatos().getRefFormulador() != null) && (relaEvAct.getNodoDatos().getRefFormulador().getCodFor() != null))
                setCodFor(relaEvAct.getNodoDatos().getRefFormulador().getCodFor());
        } catch (InvalidRequest ex) {}        

		// With the validation-events switch off, any operator value in the request is ignored and
		// valOperador stays 0.
		if ((CenOpeShared.getOpeActivateReqValidationEvents()) && (relaEvAct.getNodoDatos().getValOperador() != null)) {
			setValOperador(relaEvAct.getNodoDatos().getValOperador());
		}

        // A missing type is stored as null, and getCodTipoEvAct then returns "".
        if (relaEvAct.getNodoDatos().getCodTipoEvAct() != null)
            setCodTipoEvAct(relaEvAct.getNodoDatos().getCodTipoEvAct());
        else
            setNullCodTipoEvAct();        
        
        // A missing SMS value leaves the field at its -1 default.
        if (relaEvAct.getNodoDatos().getSms() != null)
            setSms(relaEvAct.getNodoDatos().getSms());

        setIndBloqueoMensual(relaEvAct.getNodoDatos().getBloqMensual());
        
        setIndAnomaliaObli(relaEvAct.getNodoDatos().getIndAnomaliaObli());
        
        // The ODC type, installation type, alarm type and alarm subtype all follow one rule: a
        // null or "" request value is stored as null.
        if (relaEvAct.getNodoDatos().getCodTipoOdc() != null && !relaEvAct.getNodoDatos().getCodTipoOdc().equals(""))
        	setCodTipoODC(relaEvAct.getNodoDatos().getCodTipoOdc());
        else {
        	setCodTipoODC(null);
        }
        
        if (relaEvAct.getNodoDatos().getCodTipoInstalacion() != null && !relaEvAct.getNodoDatos().getCodTipoInstalacion().equals(""))
        	setCodTipoInstalacion(relaEvAct.getNodoDatos().getCodTipoInstalacion());
        else {
        	setCodTipoInstalacion(null);
        }
        
        // A missing IAE flag means false; the DOCE and communication-alarm flags below use the
        // same fallback.
        if (relaEvAct.getNodoDatos().getIae() != null)
        	setIndIae(relaEvAct.getNodoDatos().getIae());
        else {
        	setIndIae(false);
        }
        // Tipo y subtipo de la alarma
        if (relaEvAct.getNodoDatos().getTipoAlarma() != null && !relaEvAct.getNodoDatos().getTipoAlarma().equals(""))
        	setCodTipoAlarma(relaEvAct.getNodoDatos().getTipoAlarma());
        else {
        	setCodTipoAlarma(null);
        }
        
        if (relaEvAct.getNodoDatos().getSubtipoAlarma() != null && !relaEvAct.getNodoDatos().getSubtipoAlarma().equals(""))
        	setCodSubtipoAlarma(relaEvAct.getNodoDatos().getSubtipoAlarma());
        else {
        	setCodSubtipoAlarma(null);
        }
        
        if (relaEvAct.getNodoDatos().getDoce() != null)
        	setIndDoce(relaEvAct.getNodoDatos().getDoce());
        else {
        	setIndDoce(false);
        }
        if (relaEvAct.getNodoDatos().getAlarmaCom() != null)
        	setAlarmaCom(relaEvAct.getNodoDatos().getAlarmaCom());
        else {
        	setAlarmaCom(false);
        }
        
        // Activar/Desactivar/Ocultar con varios eventos
        if (CenOpeShared.getOpeRelaOcultaEvAct()) {
        	// With the hide option on, both flags come straight from the request; for example a
        	// request with activo false and activoConsulta true stores exactly those two values.
        	setActivo(relaEvAct.getNodoDatos().getActivo());
            setActivoConsulta(relaEvAct.getNodoDatos().getActivoConsulta());
        }
        else {
        	setActivo(true);
        	setActivoConsulta(true);
        }
        
        // Only the value 1 gives true, so 0, 2 or a missing element all store false, overriding
        // the field's default of true.
        if (relaEvAct.getNodoDatos().existsIndAdm()) {
	        if (relaEvAct.getNodoDatos().getIndAdm()==1)
	        	setIndAdmAuto(true);
	        else
	        	setIndAdmAuto(false);
        }
        else {
        	setIndAdmAuto(false);
        }

		// Indicador de series relacionadas con vegetativo
		if (relaEvAct.getNodoDatos().existsIndVege()) {
	        // Only the value 1 gives true; when the element is absent, the earlier default of
	        // false is kept.
	        if (relaEvAct.getNodoDatos().getIndVege()==1)
	        	setIndVege(true);
	        else
				setIndVege(false);
		}

		// Indicador de envio automatico de email
		if (relaEvAct.getNodoDatos().existsIndEmailAuto()) {
	        // The same rule applies to the email flag: only 1 gives true, and an absent element
	        // leaves false.
	        if (relaEvAct.getNodoDatos().getIndEmailAuto()==1)
	        	setIndEmailAuto(true);
	        else
	        	setIndEmailAuto(false);
		}
		
		// Without the element, prioridad keeps its default of "1".
		if (relaEvAct.getNodoDatos().existsPrioridad()) {
			setPrioridad(relaEvAct.getNodoDatos().getPrioridad());
		}
    }

    /**
     * Valued constructor
     * @param relaEvAct the modification request
     */
    public CenOpeRelaEvActData(CenOpeRelaEvActModifRequestDOMImpl relaEvAct) throws InvalidRequest, CenBusinessRuleException {
        // A modification carries the id of the existing relation, unlike an insert, which leaves
        // the id at 0.
        setIdRelaEvAct(relaEvAct.getNodoDatos().getIdRelaEvAct());
        setCodTipoApunte(relaEvAct.getNodoDatos().getCodTipoApunte());
        setCodTipoGeneracion(relaEvAct.getNodoDatos().getCodTipoGeneracion());
        setDesNombreEvAct(relaEvAct.getNodoDatos().getDesNombreEvAct());
        setCodInstalacion(relaEvAct.getNodoDatos().getCodInstalacion());
        setCodNodoAsociado(relaEvAct.getNodoDatos().getCodNodoAsociado());
        // The template follows the same null-for-blank rule as in the insert constructor.
        if ((relaEvAct.getNodoDatos().getDesPlantilla() != null) && (!relaEvAct.getNodoDatos().getDesPlantilla().equals("")))
            setDesPlantilla(relaEvAct.getNodoDatos().getDesPlantilla());
        else
            setDesPlantilla(null);

        setIndActivado(relaEvAct.getNodoDatos().getIndActivado());        
		// Gated by the same validation-events switch as in the insert constructor; the identical
		// check further down stores the same value again.
		if ((CenOpeShared.getOpeActivateReqValidationEvents()) && (relaEvAct.getNodoDatos().getValOperador() != null)) {
			setValOperador(relaEvAct.getNodoDatos().getValOperador());
		}

        // The lock value received with the request is kept so that it travels with the modified
        // record.
        setOptimistLock(relaEvAct.getNodoDatos().getOptimistLock());

        setIndActivado(relaEvAct.getNodoDatos().getIndActivado());
        setIndRelevante(relaEvAct.getNodoDatos().getIndRelevante());
        setIndAnomalia(relaEvAct.getNodoDatos().getIndAnomalia());        
        setIndAnomaliaAuto(relaEvAct.getNodoDatos().getIndAnomaliaAuto());

        // A blank affected-equipment code is stored as null, as on insert.
        if ((relaEvAct.getNodoDatos().getCodEquipoAfectado() != null) && (!relaEvAct.getNodoDatos().getCodEquipoAfectado().equals("")))
            setCodEquipoAfectado(relaEvAct.getNodoDatos().getCodEquipoAfectado());
        else
            setCodEquipoAfectado(null);

        // As on insert, a failure while reading the formula reference is swallowed and codFor
        // stays 0.
        try {
            if ((relaEvAct.getNodoDatos().getRefFormulador() != null) && (relaEvAct.getNodoDatos().getRefFormulador().getCodFor() != null))
                setCodFor(relaEvAct.getNodoDatos().getRefFormulador().getCodFor());
        } catch (InvalidRequest ex) {}

        // A null event type is stored as null, which getCodTipoEvAct later reports as "".
        if (relaEvAct.getNodoDatos().getCodTipoEvAct() != null)
            setCodTipoEvAct(relaEvAct.getNodoDatos().getCodTipoEvAct());
        else
            setNullCodTipoEvAct();

		if ((CenOpeShared.getOpeActivateReqValidationEvents()) && (relaEvAct.getNodoDatos().getValOperador() != null)) {
			setValOperador(relaEvAct.getNodoDatos().getValOperador());
		}

        // As on insert, a missing SMS value leaves the field at -1.
        if (relaEvAct.getNodoDatos().getSms() != null)
            setSms(relaEvAct.getNodoDatos().getSms());

        setIndBloqueoMensual(relaEvAct.getNodoDatos().getBloqMensual());

        setIndAnomaliaObli(relaEvAct.getNodoDatos().getIndAnomaliaObli());
        
        // Unlike the insert constructor, this one does not read the installation type, so
        // codTipoInstalacion stays null after a modify request.
        if (relaEvAct.getNodoDatos().getCodTipoOdc() != null && !relaEvAct.getNodoDatos().getCodTipoOdc().equals(""))
        	setCodTipoODC(relaEvAct.getNodoDatos().getCodTipoOdc());
        else {
        	setCodTipoODC(null);
        }
        
        // An absent IAE value stores false, as on insert.
        if (relaEvAct.getNodoDatos().getIae() != null)
        	setIndIae(relaEvAct.getNodoDatos().getIae());
        else {
        	setIndIae(false);
        }
        
        // A null or empty alarm type or subtype is stored as null.
        if (relaEvAct.getNodoDatos().getTipoAlarma() != null && !relaEvAct.getNodoDatos().getTipoAlarma().equals(""))
        	setCodTipoAlarma(relaEvAct.getNodoDatos().getTipoAlarma());
        else {
        	setCodTipoAlarma(null);
        }
        
        if (relaEvAct.getNodoDatos().getSubtipoAlarma() != null && !relaEvAct.getNodoDatos().getSubtipoAlarma().equals(""))
        	setCodSubtipoAlarma(relaEvAct.getNodoDatos().getSubtipoAlarma());
        else {
        	setCodSubtipoAlarma(null);
        }
        
        // Absent DOCE and communication-alarm values are stored as false.
        if (relaEvAct.getNodoDatos().getDoce() != null)
        	setIndDoce(relaEvAct.getNodoDatos().getDoce());
        else {
        	setIndDoce(false);
        }
        if (relaEvAct.getNodoDatos().getAlarmaCom() != null)
        	setAlarmaCom(relaEvAct.getNodoDatos().getAlarmaCom());
        else {
        	setAlarmaCom(false);
        }
        
        // Activar/Desactivar/Ocultar con varios eventos
        if (CenOpeShared.getOpeRelaOcultaEvAct()) {
        	// When the hide option is off, both visibility flags are forced to true regardless of
        	// the request.
        	setActivo(relaEvAct.getNodoDatos().getActivo());
            setActivoConsulta(relaEvAct.getNodoDatos().getActivoConsulta());
        }
        else {
        	setActivo(true);
        	setActivoConsulta(true);
        }
        
        // An absent element stores false, overriding the default of true, as on insert.
        if (relaEvAct.getNodoDatos().existsIndAdm()) {
	        if (relaEvAct.getNodoDatos().getIndAdm()==1)
	        	setIndAdmAuto(true);
	        else
	        	setIndAdmAuto(false);
        }
        else {
        	setIndAdmAuto(false);
        }

		// Indicador de series relacionadas con vegetativo
		if (relaEvAct.getNodoDatos().existsIndVege()) {
	        // An absent element leaves the vegetative flag at false.
	        if (relaEvAct.getNodoDatos().getIndVege()==1)
	        	setIndVege(true);
	        else
	        	setIndVege(false);
		}

		// Indicador de envio automatico de email
		if (relaEvAct.getNodoDatos().existsIndEmailAuto()) {
	        // An absent element leaves the email flag at false.
	        if (relaEvAct.getNodoDatos().getIndEmailAuto()==1)
	        	setIndEmailAuto(true);
	        else
	        	setIndEmailAuto(false);
		}
		
		// Without the element, the priority stays "1".
		if (relaEvAct.getNodoDatos().existsPrioridad()) {
			setPrioridad(relaEvAct.getNodoDatos().getPrioridad());
		}
    }

    /**
     * Valued constructor
     * @param relaEvAct the delete request
     */
    public CenOpeRelaEvActData(CenOpeRelaEvActDelRequestDOMImpl relaEvAct) throws InvalidRequest {
        // Only the id and the lock are read, so every other field keeps its declared default: for
        // example sms stays -1, activo stays true and prioridad stays "1".
        setIdRelaEvAct(relaEvAct.getNodoDatos().getIdRelaEvAct());
        setOptimistLock(relaEvAct.getNodoDatos().getOptimistLock());
    }

    /**
     * Universal Getter
     * @return the idRelaEvAct
     */
    public long getIdRelaEvAct() {
        return idRelaEvAct;
    }

    /**
     * Universal Setter
     * @param _idRelaEvAct the id
     */
    public void setIdRelaEvAct(long _idRelaEvAct) {
        idRelaEvAct = _idRelaEvAct;
    }

    /**
     * A primitive cannot hold null, so "null" here means the default of 0, the same value an
     * insert leaves.
     */
    public void setNullIdRelaEvAct() {
        idRelaEvAct = 0L;
    }

    /**
     * Universal Getter
     * @return the codTipoApunte
     */
    public String getCodTipoApunte() {
        // Both null and the literal four-character text "null" come back as "". The check is
        // case-sensitive, so "NULL" is returned unchanged, and any other value is returned as
        // stored.
        if (codTipoApunte == null)
            return "";
        else if (codTipoApunte.compareTo("null")==0)
            return "";
        else
            return codTipoApunte;
    }

    /**
     * Universal Setter
     * @param _codTipoApunte the codTipoApunte
     */
    public void setCodTipoApunte(String _codTipoApunte) {
        codTipoApunte = _codTipoApunte;
    }

    public void setNullCodTipoApunte() {
        codTipoApunte = null;
    }

    /**
     * Universal Getter
     * @return the codTipoGeneracion
     */
    public String getCodTipoGeneracion() {
        // Applies the same null and "null" to "" mapping as getCodTipoApunte.
        if (codTipoGeneracion == null) return "";
        else if (codTipoGeneracion.compareTo("null")==0) return "";
        else return codTipoGeneracion;
    }

    /**
     * Universal Setter
     * @param _codTipoGeneracion the codTipoGeneracion
     */
    public void setCodTipoGeneracion(String _codTipoGeneracion) {
        codTipoGeneracion = _codTipoGeneracion;
    }

    public void setNullCodTipoGeneracion() {
        codTipoGeneracion = null;
    }

    /**
     * Universal Getter
     * @return the desNombreEvAct
     */
    public String getDesNombreEvAct() {
        // A stored null or "null" name is reported as "".
        if (desNombreEvAct == null) return "";
        else if (desNombreEvAct.compareTo("null")==0) return "";
        return desNombreEvAct;
    }

    /**
     * Universal Setter
     * @param _desNombreEvAct the desNombreEvAct
     */
    public void setDesNombreEvAct(String _desNombreEvAct) {
        desNombreEvAct = _desNombreEvAct;
    }

    public void setNullDesNombreEvAct() {
        desNombreEvAct = null;
    }

    /**
     * Universal Getter
     * @return the CodInstalacion
     */
    public String getCodInstalacion() {
        // A stored null or "null" installation code is reported as "".
        if (codInstalacion == null) return "";
        else if (codInstalacion.compareTo("null")==0) return "";
        return codInstalacion;
    }

    /**
     * Universal Setter
     * @param _CodInstalacion the CodInstalacion
     */
    public void setCodInstalacion(String _CodInstalacion) {
        codInstalacion = _CodInstalacion;
    }

    public void setNullCodInstalacion() {
        codInstalacion = null;
    }
    
    /**
     * Universal Getter
     * @return the codNodoAsociado
     */
    public String getCodNodoAsociado() {
        // A stored null or "null" associated node is reported as "".
        if (codNodoAsociado == null) return "";
        else if (codNodoAsociado.compareTo("null")==0) return "";
        return codNodoAsociado;
    }

    /**
     * Universal Setter
     * @param _codNodoAsociado the codNodoAsociado
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
    }

    public void setNullCodNodoAsociado() {
        codNodoAsociado = null;
    }
    
    /**
     * Universal Getter
     * @return the desPlantilla
     */
    public String getDesPlantilla() {
        // Because the constructors store null for a blank template, callers always see "" rather
        // than null for it.
        if (desPlantilla == null) return "";
        else if (desPlantilla.compareTo("null")==0) return "";
        return desPlantilla;
    }

    /**
     * Universal Setter
     * @param _desPlantilla the desPlantilla
     */
    public void setDesPlantilla(String _desPlantilla) {
        desPlantilla = _desPlantilla;
    }

    public void setNullDesPlantilla() {
        desPlantilla = null;
    }    
    
    /**
     * Universal Getter
     * @return the indActualVisible
     */
    public boolean getIndActualVisible() {
        return indActualVisible;
    }

    /**
     * Universal Setter
     * @param _indActualVisible the indActualVisible
     */
    public void setIndActualVisible(boolean _indActualVisible) {
        indActualVisible = _indActualVisible;
    }

    /**
     * Resets the flag to false, which is its declared default.
     */
    public void setNullIndActualVisible() {
        indActualVisible = false;
    }

    /**
     * Universal Getter
     * @return the indCompany
     */
    public boolean getIndCompany() {
        return indCompany;
    }

    /**
     * Universal Setter
     * @param _indCompany the indCompany
     */
    public void setIndCompany(boolean _indCompany) {
        indCompany = _indCompany;
    }

    /**
     * Resets the flag to false, the same value a modify or delete request leaves.
     */
    public void setNullIndCompany() {
        indCompany = false;
    }

    /**
     * Universal Getter
     * @return the idCompany
     */    
    public long getIdCompany() {
        return idCompany;
    }

    /**
     * Universal Setter
     * @param _idCompany the id
     */    
    public void setIdCompany(long _idCompany) {
        idCompany = _idCompany;
    }

    /**
     * Resets to 0, the value left by any constructor other than the insert one.
     */
    public void setNullIdCompany() {
        idCompany = 0L;
    }
    
    /**
     * Universal Getter
     * @return the idModule
     */    
    public long getIdModule() {
        return idModule;
    }

    /**
     * Universal Setter
     * @param _idModule the id
     */    
    public void setIdModule(long _idModule) {
        idModule = _idModule;
    }

    public void setNullIdModule() {
        idModule = 0L;
    }    

    /**
     * Universal Getter
     * @return the codUsuarioAct
     */
    public String getCodUsuarioAct() {
        // A stored null or "null" user code is reported as "".
        if (codUsuarioAct == null) return "";
        else if (codUsuarioAct.compareTo("null")==0) return "";
            return codUsuarioAct;
    }

    /**
     * Universal Setter
     * @param _codUsuarioAct the codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
    }

    /**
     * Universal Getter
     * @return the fecHorAct
     */
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Universal Setter
     * @param _fecHorAct the date
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        // The date is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored;
        // use setFecHorActExtended to keep the value exactly as given.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    }

    /**
     * Stores the date unchanged, without the conversion that setFecHorAct applies.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
    }

    /**
     * Universal Getter
     * @return the optimistLock
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Universal Setter
     * @param _optimistLock the optLock
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
    }

    /**
     * Resets the lock to 0, the value an insert leaves.
     */
    public void setNullOptimistLock() {
        optimistLock = 0L;
    }

    public long getIdEvActRef() {
		return idEvActRef;
	}

	public void setIdEvActRef(long idEvActRef) {
		this.idEvActRef = idEvActRef;
	}

	/**
	 * Resets the reference id to 0, which is also its default; no constructor assigns it.
	 */
	public void setNullIdEvActRef() {
        idEvActRef = 0L;
    }

    public boolean getIndRelevante() {
        return indRelevante;
    }

    public void setIndRelevante(boolean _indRelevante) {
        indRelevante = _indRelevante;
    }

    public boolean getIndAnomalia() {
        return indAnomalia;
    }

    public void setIndAnomalia(boolean _indAnomalia) {
        indAnomalia = _indAnomalia;
    }

    public boolean getIndAnomaliaAuto() {
        return indAnomaliaAuto;
    }

    public void setIndAnomaliaAuto(boolean _indAnomaliaAuto) {
        indAnomaliaAuto = _indAnomaliaAuto;
    }

    public boolean getIndAnomaliaObli() {
        return indAnomaliaObli;
    }

    public void setIndAnomaliaObli(boolean _indAnomaliaObli) {
        indAnomaliaObli = _indAnomaliaObli;
    }

    /**
     * Returns the stored value directly, so a blank request value shows up here as null, not "".
     */
    public String getCodEquipoAfectado() {
        return strCodEquipo;
    }

    public void setCodEquipoAfectado(String _strCodEquipo) {
        strCodEquipo = _strCodEquipo;
    }

    public boolean getIndActivado() {
        return indActivado;
    }

    public void setIndActivado(boolean _indActivado) {
        indActivado = _indActivado;
    }

    /**
     * Returns 0 unless setIdComunFormula was called, because no constructor sets this value.
     */
    public long getIdComunFormula() {
        return idComunFormula;
    }

    public void setIdComunFormula(long _idComunFormula) {
        idComunFormula = _idComunFormula;
    }

    /**
     * Returns 0 when the request had no usable formula reference.
     */
    public long getCodFor() {
        return codFor;
    }

    public void setCodFor(long _codFor) {
        codFor = _codFor;
    }

    /**
     * Returns 0 when the validation-events switch was off or the request carried no operator
     * value.
     */
    public long getValOperador() {
        return valOperador;
    }

    public void setValOperador(long _valOperador) {
        valOperador = _valOperador;
    }

    public String getCodTipoEvAct() {
       // Maps null and "null" to "", so a request without a type and one whose type reads "null"
       // look the same to callers.
       if (codTipoEvAct == null) return "";
        else if (codTipoEvAct.compareTo("null")==0) return "";
            return codTipoEvAct;
    }

    public void setCodTipoEvAct(String _codTipoEvAct) {
        codTipoEvAct = _codTipoEvAct;
    }

    public void setNullCodTipoEvAct() {
        codTipoEvAct = null;
    }

    /**
     * Returns -1 when no SMS value was supplied.
     */
    public long getSms() {
        return sms;
    }

    public void setSms(long _sms) {
        sms = _sms;
    }

    /**
     * Restores -1, the field's unset value, rather than 0.
     */
    public void setNullSms() {
        sms = -1L;
    }

    public boolean getIndBloqueoMensual() {
        return indBloqueoMensual;
    }

    public void setIndBloqueoMensual(boolean _indBloqueoMensual) {
        indBloqueoMensual = _indBloqueoMensual;    	
    }

	/**
	 * Unlike the mapping getters above, this returns null when no ODC type was stored.
	 */
	public String getCodTipoODC() {
		return codTipoODC;
	}

	public void setCodTipoODC(String codTipoODC) {
		this.codTipoODC = codTipoODC;
	}

	/**
	 * Returns null after a modify request, since only inserts fill this field.
	 */
	public String getCodTipoInstalacion() {
		return codTipoInstalacion;
	}

	public void setCodTipoInstalacion(String codTipoInstalacion) {
		this.codTipoInstalacion = codTipoInstalacion;
	}

	public boolean getIndIae() {
		return indIae;
	}

	public void setIndIae(boolean _indIae) {
		indIae = _indIae;
	}

	/**
	 * Returns null when the request's alarm type was null or "".
	 */
	public String getCodTipoAlarma() {
		return codTipoAlarma;
	}

	public void setCodTipoAlarma(String _codTipoAlarma) {
		codTipoAlarma = _codTipoAlarma;
	}

	/**
	 * Returns null when the request's alarm subtype was null or "".
	 */
	public String getCodSubtipoAlarma() {
		return codSubtipoAlarma;
	}

	public void setCodSubtipoAlarma(String _codSubtipoAlarma) {
		codSubtipoAlarma = _codSubtipoAlarma;
	}
	
	public void setIndDoce(boolean indDoce) {
		this.indDoce = indDoce;
	}
	
	public boolean getIndDoce() {
		return indDoce;
	}
	
	public void setAlarmaCom(boolean alarmaCom) {
		this.alarmaCom = alarmaCom;
	}
	
	public boolean getAlarmaCom() {
		return alarmaCom;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * Returns true unless the hide option was on and the request sent false.
	 */
	public boolean getActivo() {
		return activo;
	}
	
	public void setActivoConsulta(boolean activoConsulta) {
		this.activoConsulta = activoConsulta;
	}
	
	/**
	 * Returns true unless the hide option was on and the request sent false.
	 */
	public boolean getActivoConsulta() {
		return activoConsulta;
	}

	/**
	 * Returns true only with the default or delete constructors, or when the request sent the
	 * value 1.
	 */
	public boolean getIndAdmAuto() {
		return indAdmAuto;
	}

	public void setIndAdmAuto(boolean indAdmAuto) {
		this.indAdmAuto = indAdmAuto;
	}

	public boolean getIndVege() {
		return indVege;
	}

	public void setIndVege(boolean _indVege) {
		indVege = _indVege;
	}

	public boolean getIndEmailAuto() {
		return indEmailAuto;
	}

	public void setIndEmailAuto(boolean indEmailAuto) {
		this.indEmailAuto = indEmailAuto;
	}

	/**
	 * Returns "1" unless a priority was supplied in the request or set directly.
	 */
	public java.lang.String getPrioridad() {
		return prioridad;
	}

	public void setPrioridad(java.lang.String prioridad) {
		this.prioridad = prioridad;
	}
}
