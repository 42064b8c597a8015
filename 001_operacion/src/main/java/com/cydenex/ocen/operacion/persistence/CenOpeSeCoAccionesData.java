/*
 * Holds one action's values, taken from an insert, update or delete request, with a pair of flags
 * per field that record whether it was set and whether it holds SQL null. The insert and update
 * constructors copy the order number, the action id, the codes and three indicators. They wrap
 * each dependency in CenOpeSeCoDepConfigData, kept in request order. They build formula data for
 * each of two slots only when that slot holds exactly one formula, and copy its id. The update
 * constructor also reads the action's own id and lock value, and the delete constructor keeps only
 * those two.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoUpdateRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.Vector;

//T: Clase de trama. Contiene los datos usados en la trama para relleanar un objeto CenopeSecoAcciones

public class CenOpeSeCoAccionesData {
	/**
	 * Dependencies in request order, read back by index through numDependencias and
	 * getDependencia; empty for the delete constructor.
	 */
	Vector vDependencias = new Vector();
	private long idSecoAcciones;
	private boolean idSecoAccionesNull = false;
	private boolean idSecoAccionesModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;
	private long numOrden;
	private boolean numOrdenNull = false;
	private boolean numOrdenModified = false;
	private long idSecoAccion;
	/**
	 * Unlike the other null flags this one starts true, so the action id counts as null until
	 * setIdSecoAccion runs; both request constructors call it.
	 */
	private boolean idSecoAccionNull = true;
	private boolean idSecoAccionModified = false;
	private String codActFisico;
	private boolean codActFisicoNull = false;
	private boolean codActFisicoModified = false;
	private String codTipoAccion;
	private boolean codTipoAccionNull = false;
	private boolean codTipoAccionModified = false;
	private String codTipoGeneracion;
	private boolean codTipoGeneracionNull = false;
	private boolean codTipoGeneracionModified = false;
	private boolean indAparicion;
	private boolean indAparicionNull = false;
	private boolean indAparicionModified = false;
	private boolean indRelatorio;
	private boolean indRelatorioNull = false;
	private boolean indRelatorioModified = false;
	private boolean indAviso;
	private boolean indAvisoNull = false;
	private boolean indAvisoModified = false;
    private CenOpeComunFormulaData formData1 = null;
    private CenOpeComunFormulaData formData2 = null;
    /**
     * Zero stands for no formula and stays 0 unless the matching request slot held exactly one
     * formula.
     */
    private long idComunFormula1 = 0l;
    private long idComunFormula2 = 0l;

	/**
	 * Builds an action for a new sequence, so no own id or lock value is read and both stay 0 with
	 * their null flags false.
	 */
	public CenOpeSeCoAccionesData(ICenOpeSeCoInsertRequest.NodoDatos.Acciones accion)
				throws InvalidRequest {
    	setNumOrden(accion.getNumOrden());
		setIdSecoAccion(accion.getIdSecoAccion());
		if (accion.getCodActFisico()==null) {
			setNullCodActFisico();
		} else {
			setCodActFisico(accion.getCodActFisico());
		}
		setCodTipoAccion(accion.getCodTipoAccion());
		setCodTipoGeneracion(accion.getCodTipoGeneracion());
		// Indicators arrive as numbers; only 1 sets true, and any other value such as 0 or 2
		// leaves the field at its default false without marking it modified.
		if (accion.getIndAparicion()==1) {
			setIndAparicion(true);
		}
		if (accion.getIndRelatorio()==1) {
			setIndRelatorio(true);
		}
		if (accion.getIndAviso()==1) {
			setIndAviso(true);
		}
		// Each dependency node becomes its own data object, and an InvalidRequest from its
		// constructor aborts the whole action.
		for (int i=0; i<accion.getDependenciasCount(); i++) {
			CenOpeSeCoDepConfigData dependencia=new CenOpeSeCoDepConfigData(accion.getDependencias(i));
			vDependencias.addElement(dependencia);
		}

        // A slot that is absent, empty or holds two or more formulas leaves formData1 null and
        // idComunFormula1 at 0.
        if (accion.getFormula1()!=null && accion.getFormula1().getFormulaCount()==1) {
            formData1 = new CenOpeComunFormulaData(accion.getFormula1().getFormula(0));
            idComunFormula1 = formData1.getIdComunFormula();
        }

        if (accion.getFormula2()!=null && accion.getFormula2().getFormulaCount()==1) {
            formData2 = new CenOpeComunFormulaData(accion.getFormula2().getFormula(0));
            idComunFormula2 = formData2.getIdComunFormula();
        }
	}

	public CenOpeSeCoAccionesData(ICenOpeSeCoUpdateRequest.NodoDatos.Acciones accion)
				throws InvalidRequest {
		Long idSecoAcciones=accion.getIdSecoAcciones();
		// An action added inside an update request carries no id; null and 0 both end as SQL null
		// with value 0, which CenOpeSeCoAccionesHelper.updateAccion reads as a request to insert.
		if (idSecoAcciones==null || idSecoAcciones.longValue()==0) {
			setNullIdSecoAcciones();
		} else {
			setIdSecoAcciones(idSecoAcciones.longValue());
		}
    	setNumOrden(accion.getNumOrden());
		setIdSecoAccion(accion.getIdSecoAccion());
		if (accion.getCodActFisico()==null) {
			setNullCodActFisico();
		} else {
			setCodActFisico(accion.getCodActFisico());
		}
		setCodTipoAccion(accion.getCodTipoAccion());
		setCodTipoGeneracion(accion.getCodTipoGeneracion());
		if (accion.getIndAparicion()==1) {
			setIndAparicion(true);
		}
		if (accion.getIndRelatorio()==1) {
			setIndRelatorio(true);
		}
		if (accion.getIndAviso()==1) {
			setIndAviso(true);
		}
		Long optimistLock=accion.getOptimistLock();
		// Same rule as the id: null or 0 becomes SQL null, and the stored value is then 0.
		if (optimistLock==null || optimistLock.longValue()==0) {
			setNullOptimistLock();
		} else {
			setOptimistLock(optimistLock.longValue());
		}
		for (int i=0; i<accion.getDependenciasCount(); i++) {
			CenOpeSeCoDepConfigData dependencia=new CenOpeSeCoDepConfigData(accion.getDependencias(i));
			vDependencias.addElement(dependencia);
		}

        if (accion.getFormula1()!=null && accion.getFormula1().getFormulaCount()==1) {
            formData1 = new CenOpeComunFormulaData(accion.getFormula1().getFormula(0));
            idComunFormula1 = formData1.getIdComunFormula();
        }

        if (accion.getFormula2()!=null && accion.getFormula2().getFormulaCount()==1) {
            formData2 = new CenOpeComunFormulaData(accion.getFormula2().getFormula(0));
            idComunFormula2 = formData2.getIdComunFormula();
        }
	}

	/**
	 * Only the key and the lock value are copied; every other field, the dependency list and both
	 * formulas keep their defaults.
	 */
	public CenOpeSeCoAccionesData(ICenOpeSeCoUpdateRequest.NodoDatos.AccionesDelete accion)
				throws InvalidRequest {
		setIdSecoAcciones(accion.getIdSecoAcciones());
		setOptimistLock(accion.getOptimistLock());
	}

	public int numDependencias() {
		return vDependencias.size();
	}

	public CenOpeSeCoDepConfigData getDependencia(int i) {
		return (CenOpeSeCoDepConfigData)vDependencias.elementAt(i);
	}

	public long getIdSecoAcciones() {
		return idSecoAcciones;
	}

	public void setIdSecoAcciones(long _idSecoAcciones){
		idSecoAcciones = _idSecoAcciones;
		idSecoAccionesModified = true;
		idSecoAccionesNull = false;
	}

	/**
	 * Stores 0 next to the null flag, so getIdSecoAcciones returns 0 for both a null id and an id
	 * of 0.
	 */
	public void setNullIdSecoAcciones(){
		idSecoAcciones = 0;
		idSecoAccionesModified = true;
		idSecoAccionesNull = true;
	}

	public String getCodUsuarioAct() {
		// A real null and the literal text "null" both come back as "", so callers of this getter
		// never get null.
		if (codUsuarioAct==null) return "";
		if (codUsuarioAct.compareTo("null")==0) return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct){
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct){
		// Unlike setFecHorActExtended, which stores the value as given, this stores what
		// SQLLanguageHelper.simpleDateWithoutTime returns for it.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setFecHorActExtended(Date _fecHorAct){
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setNullFecHorAct(){
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock(){
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public long getNumOrden() {
		return numOrden;
	}

	public void setNumOrden(long _numOrden){
		numOrden = _numOrden;
		numOrdenModified = true;
		numOrdenNull = false;
	}

	public void setNullNumOrden(){
		numOrden = 0;
		numOrdenModified = true;
		numOrdenNull = true;
	}

	public long getIdSecoAccion() {
		return idSecoAccion;
	}

	public void setIdSecoAccion(long _idSecoAccion){
		idSecoAccion = _idSecoAccion;
		idSecoAccionModified = true;
		idSecoAccionNull = false;
	}

	public void setNullIdSecoAccion(){
		idSecoAccion = 0;
		idSecoAccionModified = true;
		idSecoAccionNull = true;
	}

	/**
	 * Same empty-string rule as getCodUsuarioAct: a null set by setNullCodActFisico reads back as
	 * "".
	 */
	public String getCodActFisico() {
		if (codActFisico==null) return "";
		if (codActFisico.compareTo("null")==0) return "";
		return codActFisico;
	}

	public void setCodActFisico(String _codActFisico){
		codActFisico = _codActFisico;
		codActFisicoModified = true;
		codActFisicoNull = false;
	}

	public void setNullCodActFisico(){
		codActFisico = null;
		codActFisicoModified = true;
		codActFisicoNull = true;
	}

	public String getCodTipoAccion() {
		if (codTipoAccion==null) return "";
		if (codTipoAccion.compareTo("null")==0) return "";
		return codTipoAccion;
	}

	public void setCodTipoAccion(String _codTipoAccion){
		codTipoAccion = _codTipoAccion;
		codTipoAccionModified = true;
		codTipoAccionNull = false;
	}

	public void setNullCodTipoAccion(){
		codTipoAccion = null;
		codTipoAccionModified = true;
		codTipoAccionNull = true;
	}

	public String getCodTipoGeneracion() {
		if (codTipoGeneracion==null) return "";
		if (codTipoGeneracion.compareTo("null")==0) return "";
		return codTipoGeneracion;
	}

	public void setCodTipoGeneracion(String _codTipoGeneracion){
		codTipoGeneracion = _codTipoGeneracion;
		codTipoGeneracionModified = true;
		codTipoGeneracionNull = false;
	}

	public void setNullCodTipoGeneracion(){
		codTipoGeneracion = null;
		codTipoGeneracionModified = true;
		codTipoGeneracionNull = true;
	}

	public boolean getIndAparicion() {
		return indAparicion;
	}

	public void setIndAparicion(boolean _indAparicion){
		indAparicion = _indAparicion;
		indAparicionModified = true;
		indAparicionNull = false;
	}

	public void setNullIndAparicion(){
		indAparicion = false;
		indAparicionModified = true;
		indAparicionNull = true;
	}

	public boolean getIndRelatorio() {
		return indRelatorio;
	}

	public void setIndRelatorio(boolean _indRelatorio){
		indRelatorio = _indRelatorio;
		indRelatorioModified = true;
		indRelatorioNull = false;
	}

	public void setNullIndRelatorio(){
		indRelatorio = false;
		indRelatorioModified = true;
		indRelatorioNull = true;
	}

	public boolean getIndAviso() {
		return indAviso;
	}

	public void setIndAviso(boolean _indAviso){
		indAviso = _indAviso;
		indAvisoModified = true;
		indAvisoNull = false;
	}

	public void setNullIndAviso(){
		indAviso = false;
		indAvisoModified = true;
		indAvisoNull = true;
	}

    public long getIdComunFormula1() {
        return idComunFormula1;
    }

    /**
     * Unlike the other setters these keep no modified or null flag; the helper writes SQL null for
     * any value not above 0.
     */
    public void setIdComunFormula1(long _idComunFormula) {
        idComunFormula1 = _idComunFormula;
    }

    public long getIdComunFormula2() {
        return idComunFormula2;
    }

    public void setIdComunFormula2(long _idComunFormula) {
        idComunFormula2 = _idComunFormula;
    }

    /**
     * Null when the request slot did not hold exactly one formula; idComunFormula1 is 0 in that
     * case.
     */
    public CenOpeComunFormulaData getFormData1() {
        return formData1;
    }

    public CenOpeComunFormulaData getFormData2() {
        return formData2;
    }
}
