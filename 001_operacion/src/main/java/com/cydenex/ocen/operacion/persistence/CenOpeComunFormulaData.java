/*
 * Holds the column values of one formula row and fills them from the formula nodes of several
 * request types. Every request constructor copies the formula id (0 when absent), SQL text,
 * parameter id, operator and operand. Only the two constructors taking an ICenOpeRelaEvAct formula
 * also copy the start flag and the F operator and operand. The string getters turn both null and
 * the literal text "null" into "", and the Boolean getter turns null into false. Callers therefore
 * never get null from these getters, and CenOpeComunFormulaHelper copies their values straight
 * into the database record.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeCoUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoModifRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

public class CenOpeComunFormulaData {

	/**
	 * Fields
	 */

	private long idComunFormula;
	private String codUsuarioAct;
	private java.sql.Date fecHorAct;
	private long optimistLock;
	private long idFormula;
	private String desSql;
	private long idParametro;
	private String codOperador;
	private String desOperando;
	private Boolean inicioIndisp;
	private String codOperadorF;
	private String desOperandoF;

	/**
	 * Constructor
	 */

	public CenOpeComunFormulaData() {
	}

	/**
	 * For an insert request. The F operator and operand default to "" when missing, so the fields
	 * are never left null here.
	 */
	public CenOpeComunFormulaData(ICenOpeRelaEvActInsertRequest.NodoDatos.Formula formula) throws InvalidRequest {
		// A missing formula id becomes 0 rather than null, because the field is a primitive long.
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue()); 
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
		setInicioIndisp(formula.getInicioIndisp());
		if (formula.getCodOperadorF() != null) setCodOperadorF(formula.getCodOperadorF()); 
		else setCodOperadorF("");
		if (formula.getDesOperandoF() != null) setDesOperandoF(formula.getDesOperandoF()); 
		else setDesOperandoF("");
	}

	/**
	 * Same mapping as the insert constructor, except that a missing F operator or operand leaves
	 * the field null. getCodOperadorF and getDesOperandoF still return "" in that case, so the two
	 * constructors look the same through the getters.
	 */
	public CenOpeComunFormulaData(ICenOpeRelaEvActModifRequest.NodoDatos.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue());
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
		setInicioIndisp(formula.getInicioIndisp());
		if (formula.getCodOperadorF() != null) setCodOperadorF(formula.getCodOperadorF());
		if (formula.getDesOperandoF() != null) setDesOperandoF(formula.getDesOperandoF());
	}

	/**
	 * The constructors from here on copy only the five core values. inicioIndisp stays null, so
	 * getInicioIndisp returns false, and the F fields read as "".
	 */
	public CenOpeComunFormulaData(ICenOpeSeCoInsertRequest.NodoDatos.Acciones.Formula1.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue()); 
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	public CenOpeComunFormulaData(ICenOpeSeCoInsertRequest.NodoDatos.Acciones.Formula2.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue()); 
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	public CenOpeComunFormulaData(ICenOpeSeCoUpdateRequest.NodoDatos.Acciones.Formula1.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue());
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	public CenOpeComunFormulaData(ICenOpeSeCoUpdateRequest.NodoDatos.Acciones.Formula2.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue());
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	/* Para secciones de control de alta */
	public CenOpeComunFormulaData(ICenOpeSecoAltaRequest.SecoAlta.SecoAcciones.Formula1.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue());
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	public CenOpeComunFormulaData(ICenOpeSecoAltaRequest.SecoAlta.SecoAcciones.Formula2.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null)
			setIdFormula(formula.getIdFormula().longValue());
		else
			setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	/* Para secciones de control de modificacion */
	public CenOpeComunFormulaData(ICenOpeSecoModifRequest.SecoModif.SecoAcciones.Formula1.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue());
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	public CenOpeComunFormulaData(ICenOpeSecoModifRequest.SecoModif.SecoAcciones.Formula2.Formula formula) throws InvalidRequest {
		if (formula.getIdFormula() != null) setIdFormula(formula.getIdFormula().longValue());
		else setIdFormula(0);
		setDesSql(formula.getDesSql());
		setIdParametro(formula.getIdParametro());
		setCodOperador(formula.getCodOperador());
		setDesOperando(formula.getDesOperando());
	}

	/**
	 * Getters y setters
	 */
	// idComunFormula
	public long getIdComunFormula() {
		return idComunFormula;
	}
	public void setIdComunFormula(long _idComunFormula) {
		idComunFormula = _idComunFormula;
	}
	
	// codUsuarioAct
	public String getCodUsuarioAct() {
		// A stored null and the four-character text "null" both come back as "". For example, a
		// value of "null" read from a request yields "".
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.compareTo("null") == 0) return "";		
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
	}
	
	// fecHorAct
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// Unlike setFecHorActExtended, which stores the date unchanged, this setter first passes
		// the value through SQLLanguageHelper.simpleDateWithoutTime.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	}
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
	}
	public void setNullFecHorAct() {
		fecHorAct = null;
	}
	
	// optimistLock
	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
	}
	public void setNullOptimistLock() {
		// There is no separate null flag, so a cleared lock cannot be told apart from a real value
		// of 0.
		optimistLock = 0;
	}
	
	// idFormula
	public long getIdFormula() {
		return idFormula;
	}
	public void setIdFormula(long _idFormula) {
		idFormula = _idFormula;
	}
	
	// desSql
	public String getDesSql() {
		// Same null and "null" to "" rule as the other string getters, so an absent SQL text is
		// handed on as an empty string.
		if (desSql == null) return "";
		if (desSql.compareTo("null") == 0) return "";		
		return desSql;
	}
	public void setDesSql(String _desSql) {
		desSql = _desSql;
	}
	
	// idParametro
	public long getIdParametro() {
		return idParametro;
	}
	public void setIdParametro(long _idParametro) {
		idParametro = _idParametro;
	}
	
	// codOperador
	public String getCodOperador() {
		if (codOperador == null) return "";
		if (codOperador.compareTo("null") == 0) return "";		
		return codOperador;
	}
	public void setCodOperador(String _codOperador) {
		codOperador = _codOperador;
	}
	
	// desOperando
	public String getDesOperando() {
		if (desOperando == null) return "";
		if (desOperando.compareTo("null") == 0) return "";		
		return desOperando;
	}
	public void setDesOperando(String _desOperando) {
		desOperando = _desOperando;
	}
	
	
	// inicioIndisp
	public Boolean getInicioIndisp() {
		// Null reads as false, so formulas built by constructors that never set the flag report
		// false.
		if (inicioIndisp == null) return new Boolean(false);
		return inicioIndisp;
	}
	public void setInicioIndisp(Boolean _inicioIndisp) {
		inicioIndisp = _inicioIndisp;
	}

	// codOperadorF
	public String getCodOperadorF() {
		// Both the null left by the modification constructor and the "" set by the insert
		// constructor read back as "".
		if (codOperadorF == null) return "";
		if (codOperadorF.compareTo("null") == 0) return "";		
		return codOperadorF;
	}
	public void setCodOperadorF(String _codOperadorF) {
		codOperadorF = _codOperadorF;
	}
	
	// desOperandoF
	public String getDesOperandoF() {
		if (desOperandoF == null) return "";
		if (desOperandoF.compareTo("null") == 0) return "";		
		return desOperandoF;
	}
	public void setDesOperandoF(String _desOperandoF) {
		desOperandoF = _desOperandoF;
	}
	
	
};
