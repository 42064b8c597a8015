package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeDeinChgOrdTarjPrecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteTarjPrecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertTarjPrecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModTarjPrecRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.ResourceBundle;

/**
 * Data Class for the Persistence CenopeDeinTarjPrec.
 */
public class CenOpeDeinTarjPrecData {


	//////// Atributos de la clase///////////
	private long idDeinTarjPrec;
	/**
	 * Every column keeps a value and two flags. Its setter marks it modified and not null. Its
	 * setNull method marks it modified and null, and resets the value to 0 or null.
	 */
	private boolean idDeinTarjPrecNull = false;
	private boolean idDeinTarjPrecModified = false;

	private String codUserAct;
	private boolean codUserActNull = false;
	private boolean codUserActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;

	private long idDeinDescargo;
	private boolean idDeinDescargoNull = false;
	private boolean idDeinDescargoModified = false;

	private long numOrden;
	private boolean numOrdenNull = false;
	private boolean numOrdenModified = false;

	private String desEtiqueta;
	private boolean desEtiquetaNull = false;
	private boolean desEtiquetaModified = false;


	////// Métodos: constructor, getters, setters ////////


	/**
	 * Inicialitza la clase amb els atributs que han de contindre valors
	 * per defecte: els booleans de null i modified han dirán false,
	 * el mateix amb els atributs específics, els que han de ser == "" les ho
	 * posaràn des del bean.
	 */
	public CenOpeDeinTarjPrecData() {
		/* No figura res perque el constructor per defecte es igual */
	}

  /**
   * Inicialitza la classe amb la informació de la petició al servlet
   * La constraclara lancara una excepció si falta algun camp obligatori de la petició.
   *
   * @ename CenOpeDeinTarjPrecInsertRequest
   * @stereotype instantiate
   * @param _tarjPrecInsertReg : element de la petició al servlet
   * @exception InvalidRequest
   */
  public CenOpeDeinTarjPrecData( ICenOpeDeinInsertTarjPrecRequest.TarjPrecInsertList.TarjPrecInsertReg _tarjPrecInsertReg )
  throws InvalidRequest {
		// Only the descargo id and the label are filled here. numOrden stays 0, so validateInsert
		// throws unless setNumOrden is called first.
		setIdDeinDescargo( _tarjPrecInsertReg.getIdDeinDescargo() );
		setDesEtiqueta( _tarjPrecInsertReg.getDesEtiqueta() );
  }


  /**
   * Inicialitza la classe amb la informació de la petició al servlet
   * La constraclara lancara una excepció si falta algun camp obligatori de la petició.
   *
   * @ename CenOpeDeinTarjPrecDeleteRequest
   * @stereotype instantiate
   * @param _tarjPrecDeleteReg : element de la petició al servlet
   * @exception InvalidRequest
   */
  public CenOpeDeinTarjPrecData( ICenOpeDeinDeleteTarjPrecRequest.TarjPrecDeleteList.TarjPrecDeleteReg _tarjPrecDeleteReg )
  throws InvalidRequest {
		// Delete carries the row id, the descargo id and the lock value. validateDelete checks
		// only the row id and the lock.
		setIdDeinTarjPrec( _tarjPrecDeleteReg.getIdDeinTarjPrec() );
		setIdDeinDescargo( _tarjPrecDeleteReg.getIdDeinDescargo() );
		setOptimistLock( _tarjPrecDeleteReg.getOptimistLock() );
  }


	/**
   * Inicialitza la classe amb la informació de la petició al servlet
   * La constraclara lancara una excepció si falta algun camp obligatori de la petició.
   *
   * @ename CenOpeDeinTarjPrecChgOrdRequest
   * @stereotype instantiate
   * @param _tarjPrecChgOrdReg : element de la petició al servlet
   * @exception InvalidRequest
   */
  public CenOpeDeinTarjPrecData( ICenOpeDeinChgOrdTarjPrecRequest.TarjPrecChgOrdList.TarjPrecChgOrdReg _tarjPrecChgOrdReg )
  throws InvalidRequest {
		setIdDeinTarjPrec( _tarjPrecChgOrdReg.getIdDeinTarjPrec() );
		setOptimistLock( _tarjPrecChgOrdReg.getOptimistLock() );
		// The new position from the request becomes numOrden, and the old position is not kept.
		setNumOrden( _tarjPrecChgOrdReg.getNumOrdenNew() );
  }


	/**
   * Inicialitza la classe amb la informació de la petició al servlet
   * La constraclara lancara una excepció si falta algun camp obligatori de la petició.
   *
   * @ename CenOpeDeinTarjPrecModRequest
   * @stereotype instantiate
   * @param _tarjPrecModReg : element de la petició al servlet
   * @exception InvalidRequest
   */
  public CenOpeDeinTarjPrecData( ICenOpeDeinModTarjPrecRequest.TarjPrecModList.TarjPrecModReg _tarjPrecModReg )
  throws InvalidRequest {
		setIdDeinTarjPrec( _tarjPrecModReg.getIdDeinTarjPrec() );
		setIdDeinDescargo( _tarjPrecModReg.getIdDeinDescargo() );
		setDesEtiqueta( _tarjPrecModReg.getDesEtiqueta() );
		setOptimistLock( _tarjPrecModReg.getOptimistLock() );
  }

	/////// GETTERS i SETTERS ///////////////

	/** Getter associat al canp idDeinTarjPrec de la taula cenope_deinTarjPrec */
	public long getIdDeinTarjPrec() {
		return idDeinTarjPrec;
	}

	/** Setter associat al canp idDeinTarjPrec de la taula cenope_deinTarjPrec */
	public void setIdDeinTarjPrec(long _idDeinTarjPrec) {
		idDeinTarjPrec = _idDeinTarjPrec;
		idDeinTarjPrecModified = true;
		idDeinTarjPrecNull = false;
	}

	/**	Indica que idDeinTarjPrec es null.*/
	public void setNullIdDeinTarjPrec() {
		// A null numeric column reads back as 0, the same as a stored 0. Only the Null flag tells
		// them apart.
		idDeinTarjPrec = 0;
		idDeinTarjPrecModified = true;
		idDeinTarjPrecNull = true;
	}

	 /**
   * Getter associat al canp codUserAct de la taula cenope_deinTarjPrec
   * @pdName getCodUserAct
   * @stereotype getter
   */
	public String getCodUserAct () {
	  /** validar si el campo es nulo para devolver un elemento vacio y no un 'null' **/
		if( codUserAct == null )
		    return "";
  		else{
    		// The text "null" is treated like a missing value, so this getter never returns null.
    		// null, "null" and "" all give "".
    		if( codUserAct.compareTo("null") == 0)
      		return "";
    		else
      		return codUserAct;
  	}

	}

	/** Setter associat al canp codUserAct de la taula cenope_deinTarjPrec */
	public void setCodUserAct(String _codUserAct) {
		codUserAct = _codUserAct;
		codUserActModified = true;
		codUserActNull = false;
	}

	/**	Indica que codUserAct es null.*/
	public void setNullCodUserAct() {
		codUserAct = null;
		codUserActModified = true;
		codUserActNull = true;
	}

	 /**
   * Getter associat al canp fecHorAct de la taula cenope_deinTarjPrec
   * @pdName getFecHorAct
   * @stereotype getter
   */
	public Date getFecHorAct() {
	  return fecHorAct;
	}

	/** Setter associat al canp fecHorAct de la taula cenope_deinTarjPrec */
 	public void setFecHorAct(Date _fecHorAct) {
 		  // The value passes through SQLLanguageHelper.simpleDateWithoutTime. setFecHorActExtended
 		  // below stores the Date unchanged.
 		  fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
		  fecHorActModified = true;
		  fecHorActNull = false;
		}

  /** Setter associat al canp fecHorAct de la taula cenope_deinTarjPrec */
 	public void setFecHorActExtended(Date _fecHorAct) {
 		fecHorAct = _fecHorAct;
 	  fecHorActModified = true;
 	  fecHorActNull = false;
 	}

	/**	Indica que fecHorAct es null.*/
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/** Getter associat al canp optimistLock de la taula cenope_deinTarjPrec */
	public long getOptimistLock() {
		return optimistLock;
	}

	/** Setter associat al canp optimistLock de la taula cenope_deinTarjPrec */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**	Indica que optimistLock es null.*/
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** Getter associat al canp idDeinDescargo de la taula cenope_deinTarjPrec */
	public long getIdDeinDescargo() {
		return idDeinDescargo;
	}

	/** Setter associat al canp idDeinDescargo de la taula cenope_deinTarjPrec */
	public void setIdDeinDescargo(long _idDeinDescargo) {
		idDeinDescargo = _idDeinDescargo;
		idDeinDescargoModified = true;
		idDeinDescargoNull = false;
	}

	/**	Indica que idDeinDescargo es null.*/
	public void setNullIdDeinDescargo() {
		idDeinDescargo = 0;
		idDeinDescargoModified = true;
		idDeinDescargoNull = true;
	}

	/** Getter associat al canp numOrden de la taula cenope_deinTarjPrec */
	public long getNumOrden() {
		return numOrden;
	}

	/** Setter associat al canp numOrden de la taula cenope_deinTarjPrec */
	public void setNumOrden(long _numOrden) {
		numOrden = _numOrden;
		numOrdenModified = true;
		numOrdenNull = false;
	}

	/**	Indica que numOrden es null.*/
	public void setNullNumOrden() {
		numOrden = 0;
		numOrdenModified = true;
		numOrdenNull = true;
	}

	/**
   * Getter associat al canp desEtiqueta de la taula cenope_deinTarjPrec
   * @pdName getDesEtiqueta
   * @stereotype getter
   */
	public String getDesEtiqueta () {
	  /** validar si el campo es nulo para devolver un elemento vacio y no un 'null' **/
		if( desEtiqueta == null )
		    return "";
  		else{
    		if( desEtiqueta.compareTo("null") == 0)
      		return "";
    		else
      		return desEtiqueta;
  	}

	}

	/** Setter associat al canp desEtiqueta de la taula cenope_deinTarjPrec */
	public void setDesEtiqueta(String _desEtiqueta) {
		desEtiqueta = _desEtiqueta;
		desEtiquetaModified = true;
		desEtiquetaNull = false;
	}

	/**	Indica que desEtiqueta es null.*/
	public void setNullDesEtiqueta() {
		desEtiqueta = null;
		desEtiquetaModified = true;
		desEtiquetaNull = true;
	}

  //////// VALIDACIONS /////////


  /** Validar la clase per a la inserció, la inserció falla si algun d'aquests camps es null:
      idDeinDescargo, numOrden, desEtiqueta
  */
  public boolean validateInsert(	ResourceBundle errorBundle  )
  throws BusinessRuleException {

		// Returns true or throws; it never returns false.
		boolean booRet = false;

		new CenOpeDeinHelper();

		// The descargo id and the order must be strictly positive, so 0 (also what setNull leaves)
		// and negatives fail. The label is checked on the raw field, so "" and the text "null"
		// pass, although getDesEtiqueta returns "" for both.
		if (idDeinDescargo > 0 && numOrden > 0 && desEtiqueta != null) {
			booRet = true;
		} else {
			// errorBundle must be a CenOpeResourceBundle or the cast throws ClassCastException.
			// Code -100 is the same one used for database errors.
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString(
			     													"MissingMandatoryFieldInRequestXML" ), -100L );
		}

		return booRet;

  }

  /** Validar la clase per a l'esborrat, l'esborrat falla si algún d'aquests camps es null:
      idDeinTarjPrec, optimistLock
  */
  public boolean validateDelete(	ResourceBundle errorBundle  )
  throws BusinessRuleException {

		boolean booRet = false;

		new CenOpeDeinHelper();

		// Both values must be strictly positive, so a lock value of 0 or a row id of 0 is rejected
		// as missing.
		if (idDeinTarjPrec > 0 && optimistLock > 0) {
			booRet = true;
		} else {
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString(
			     													"MissingMandatoryFieldInRequestXML" ), -100L );
		}

		return booRet;

  }

} // CenOpeDeinTarjPrecData
