package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpeDeinTiposDescDelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinTiposDescInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinTiposDescModifRequestDOMImpl;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

/**
 * Row data for the table cenope_deinTiposDesc. Each column keeps a value, a Null flag and a
 * Modified flag. The setter sets Modified and clears Null; the setNull method sets both and resets
 * the value to 0 or null.
 */
public class CenOpeDeinTiposDescData {
	//////// Atributos de la clase///////////
	private long idDeinTiposDesc;
	private boolean idDeinTiposDescNull = false;
	private boolean idDeinTiposDescModified = false;

	private String codTipoDescUsu;
	private boolean codTipoDescUsuNull = false;
	private boolean codTipoDescUsuModified = false;

	private String codActFisico;
	private boolean codActFisicoNull = false;
	private boolean codActFisicoModified = false;

	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = false;
	private boolean codNodoAsociadoModified = false;

	private String desTipoDescargo;
	private boolean desTipoDescargoNull = false;
	private boolean desTipoDescargoModified = false;

	private long idAgrAcc;
	private boolean idAgrAccNull = false;
	private boolean idAgrAccModified = false;

	private long idAgrTarj;
	private boolean idAgrTarjNull = false;
	private boolean idAgrTarjModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;

	////// Métodos: constructor, getters, setters ////////
  /**
   * Inicialitza la clase amb els atributs que han de contindre valors
   * per defecte: els booleans de null i modified han dirán false,
   * el mateix amb els atributs específics, els que han de ser == "" les ho
   * posaràn des del bean.
   */
  public CenOpeDeinTiposDescData() {
  	/* No figura res perque el constructor per defecte es igual */
  }

  /**
   * Inicialitza la classe amb la nfromació de la petició al servlet
   * La constraclara lancara una excepció si falta algun camp obligatori de la petició.
   *
   * @ename CenOpeDeinTiposDescInsertRequest
   * @stereotype instantiate
   * @param _tipoDeDescargo : element de la petició al servlet
   * @exception InvalidRequest
   */
  public CenOpeDeinTiposDescData( CenOpeDeinTiposDescInsertRequestDOMImpl _tipoDeDescargo )
  throws InvalidRequest {
		// These three string fields go through the plain setters, so a null from the request is
		// stored with its Null flag still false. Only codTipoDescUsu is checked below.
		setCodActFisico( _tipoDeDescargo.getNodoDatos().getCodActFisico() );
		setCodNodoAsociado( _tipoDeDescargo.getNodoDatos().getCodNodoAsociado() );
		setDesTipoDescargo( _tipoDeDescargo.getNodoDatos().getDesTipoDescargo() );

		// A missing user type code is recorded as an explicit null marked modified, not left
		// untouched.
		if (_tipoDeDescargo.getNodoDatos().getCodTipoDescUsu() != null) {
			setCodTipoDescUsu( _tipoDeDescargo.getNodoDatos().getCodTipoDescUsu() );
		} else {
			setNullcodTipoDescUsu();
		}

  }

  /**
   * Inicialitza la classe amb la nfromació de la petició al servlet
   * La constraclara lancara una excepció si falta algun camp obligatori de la petició.
   *
   * @ename CenOpeDeinTiposDescModifRequest
   * @stereotype instantiate
   * @param _tipoDeDescargo : element de la petició al servlet
   * @exception InvalidRequest
   */
  public CenOpeDeinTiposDescData( CenOpeDeinTiposDescModifRequestDOMImpl _tipoDeDescargo )
  throws InvalidRequest {
    // Modify sets neither codNodoAsociado nor the user and date columns, so those stay unmodified.
    setIdDeinTiposDesc( _tipoDeDescargo.getNodoDatos().getIdDeinTiposDesc() );
	  setCodActFisico( _tipoDeDescargo.getNodoDatos().getCodActFisico() );

		if (_tipoDeDescargo.getNodoDatos().getCodTipoDescUsu() != null) {
			setCodTipoDescUsu( _tipoDeDescargo.getNodoDatos().getCodTipoDescUsu() );
		} else {
			setNullcodTipoDescUsu();
		}

		setDesTipoDescargo( _tipoDeDescargo.getNodoDatos().getDesTipoDescargo() );

 		// getAgrAcciones() is dereferenced directly, so the group must be present in the request.
 		// Only the id inside may be absent, and then the column is set to null (value 0, Null flag
 		// true).
 		Long idAgrAcc = _tipoDeDescargo.getNodoDatos().getAgrAcciones().getIdAgrAcc();
 		if ( idAgrAcc != null ) {
    	setIdAgrAcc( idAgrAcc.longValue() );
 		} else {
    	setNullIdAgrAcc();
 		}

 		// Same rule for the card group: the group must be present, and its id may be null.
 		Long idAgrTarj = _tipoDeDescargo.getNodoDatos().getAgrTarjetas().getIdAgrTarj();
 		if ( idAgrTarj != null ) {
    	setIdAgrTarj( idAgrTarj.longValue() );
 		} else {
    	setNullIdAgrTarj();
 		}

 		// The lock value is copied as sent; nothing here compares it with the stored row.
 		setOptimistLock( _tipoDeDescargo.getNodoDatos().getOptimistLock() );

  }

  /**
   * Inicialitza la classe amb la nfromació de la petició al servlet
   * La constraclara lancara una excepció si falta algun camp obligatori de la petició.
   *
   * @ename CenOpeDeinTiposDescDelRequest()
   * @stereotype instantiate
   * @param _tipoDeDescargo : element de la petició al servlet
   * @exception InvalidRequest
   */
  public CenOpeDeinTiposDescData( CenOpeDeinTiposDescDelRequestDOMImpl _tipoDeDescargo )
  throws InvalidRequest {
      // Delete fills the row id, the lock and both group ids. All other columns stay unmodified.
      setIdDeinTiposDesc( _tipoDeDescargo.getNodoDatos().getIdDeinTiposDesc() );
 		  setOptimistLock( _tipoDeDescargo.getNodoDatos().getOptimistLock() );

			// In the delete request the group ids sit directly on the data node, not inside nested
			// groups as in modify.
			Long idAgrAcc = _tipoDeDescargo.getNodoDatos().getIdAgrAcc();
 	 		if ( idAgrAcc != null ) {
    		setIdAgrAcc( idAgrAcc.longValue() );
 	 		} else {
    		setNullIdAgrAcc();
 	 		}

 	 		Long idAgrTarj = _tipoDeDescargo.getNodoDatos().getIdAgrTarj();
 	 		if ( idAgrTarj != null ) {
    		setIdAgrTarj( idAgrTarj.longValue() );
 	 		} else {
    		setNullIdAgrTarj();
 	 		}
  }


	/////// GETTERS i SETTERS ///////////////

	 /*
   * Getter associat al canp codActFisico de la taula cenope_deinTiposDesc
   * @pdName getCodActFisico
   * @stereotype getter
   */
	public String getCodActFisico () {
	  /** validar si el campo es nulo para devolver un elemento vacio y no un 'null' **/
		if( codActFisico == null )
		    return "";
  		else{
    		// The text "null" counts as missing, so this getter returns "" for null, "null" and
    		// "", and never returns null.
    		if( codActFisico.compareTo("null") == 0)
      		return "";
    		else
      		return codActFisico;
  		}
	}

	/** Setter associat al canp codActFisico de la taula cenope_deinTiposDesc */
	public void setCodActFisico(String _CodActFisico) {
		codActFisico = _CodActFisico;
		codActFisicoModified = true;
		codActFisicoNull = false;
	}

	/** Indica que codActFisico es null.*/
	public void setNullCodActFisico() {
		codActFisico = null;
		codActFisicoModified = true;
		codActFisicoNull = true;
	}

	/** Getter associat al canp idDeinTiposDesc de la taula cenope_deinTiposDesc */
	public long getIdDeinTiposDesc() {
		return idDeinTiposDesc;
	}

	/** Setter associat al canp idDeinTiposDesc de la taula cenope_deinTiposDesc */
	public void setIdDeinTiposDesc(long _idDeinTiposDesc) {
		idDeinTiposDesc = _idDeinTiposDesc;
		idDeinTiposDescModified = true;
		idDeinTiposDescNull = false;
	}

	/**	Indica que idDeinTiposDesc es null.*/
	public void setNullIdDeinTiposDesc() {
		// After this, getIdDeinTiposDesc returns 0, the same as a real 0. Only the Null flag tells
		// them apart.
		idDeinTiposDesc = 0;
		idDeinTiposDescModified = true;
		idDeinTiposDescNull = true;
	}

	 /*
   * Getter associat al canp codTipoDescUsu de la taula cenope_deinTiposDesc
   * @pdName getCodTipoDescUsu
   * @stereotype getter
   */
	public String getCodTipoDescUsu () {
	  /** validar si el campo es nulo para devolver un elemento vacio y no un 'null' **/
		if( codTipoDescUsu == null )
		    return "";
  		else{
    		if( codTipoDescUsu.compareTo("null") == 0)
      		return "";
    		else
      		return codTipoDescUsu;
  		}
	}

	/** Setter associat al canp codTipoDescUsu de la taula cenope_deinTiposDesc */
	public void setCodTipoDescUsu(String _codTipoDescUsu) {
		codTipoDescUsu = _codTipoDescUsu;
		codTipoDescUsuModified = true;
		codTipoDescUsuNull = false;
	}

	/**	Indica que codTipoDescUsu es null.*/
	public void setNullcodTipoDescUsu() {
		// Named with a lower-case c; the insert and modify constructors call it by this exact
		// name.
		codTipoDescUsu = null;
		codTipoDescUsuModified = true;
		codTipoDescUsuNull = true;
	}

	 /*
   * Getter associat al canp codNodoAsociado de la taula cenope_deinTiposDesc
   * @pdName getCodNodoAsociado
   * @stereotype getter
   */
	public String getCodNodoAsociado () {
	  /** validar si el campo es nulo para devolver un elemento vacio y no un 'null' **/
		if( codNodoAsociado == null )
		    return "";
  		else{
    		if( codNodoAsociado.compareTo("null") == 0)
      		return "";
    		else
      		return codNodoAsociado;
  		}
	}

	/** Setter associat al canp codNodoAsociado de la taula cenope_deinTiposDesc */
	public void setCodNodoAsociado(String _CodNodoAsociado) {
		codNodoAsociado = _CodNodoAsociado;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = false;
	}

	/** Indica que codNodoAsociado es null.*/
	public void setNullCodNodoAsociado() {
		codNodoAsociado = null;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = true;
	}

	 /*
   * Getter associat al canp desTipoDescargo de la taula cenope_deinTiposDesc
   * @pdName getDesTipoDescargo
   * @stereotype getter
   */
	public String getDesTipoDescargo () {
	  /** validar si el campo es nulo para devolver un elemento vacio y no un 'null' **/
		if( desTipoDescargo == null )
		    return "";
  		else{
    		if( desTipoDescargo.compareTo("null") == 0)
      		return "";
    		else
      		return desTipoDescargo;
  		}
	}

	/** Setter associat al canp desTipoDescargo de la taula cenope_deinTiposDesc */
	public void setDesTipoDescargo(String _DesTipoDescargo) {
		desTipoDescargo = _DesTipoDescargo;
		desTipoDescargoModified = true;
		desTipoDescargoNull = false;
	}

	/** Indica que desTipoDescargo es null.*/
	public void setNullDesTipoDescargo() {
		desTipoDescargo = null;
		desTipoDescargoModified = true;
		desTipoDescargoNull = true;
	}

	/** Getter associat al canp idAgrAcc de la taula cenope_deinTiposDesc */
	public long getIdAgrAcc() {
		return idAgrAcc;
	}

	/** Setter associat al canp idAgrAcc de la taula cenope_deinTiposDesc */
	public void setIdAgrAcc(long _idAgrAccion) {
		idAgrAcc = _idAgrAccion;
		idAgrAccModified = true;
		idAgrAccNull = false;
	}

	/**	Indica que idAgrAcc es null.*/
	public void setNullIdAgrAcc() {
		// Used by the modify and delete constructors when the request gives no action group id.
		idAgrAcc = 0;
		idAgrAccModified = true;
		idAgrAccNull = true;
	}

	/** Getter associat al canp idAgrTarj de la taula cenope_deinTiposDesc */
	public long getIdAgrTarj() {
		return idAgrTarj;
	}

	/** Setter associat al canp idAgrTarj de la taula cenope_deinTiposDesc */
	public void setIdAgrTarj(long _codAgrTarj) {
		idAgrTarj = _codAgrTarj;
		idAgrTarjModified = true;
		idAgrTarjNull = false;
	}

	/**	Indica que idAgrTarj es null.*/
	public void setNullIdAgrTarj() {
		idAgrTarj = 0;
		idAgrTarjModified = true;
		idAgrTarjNull = true;
	}

	 /*
   * Getter associat al canp codUsuarioAct de la taula cenope_deinTiposDesc
   * @pdName getCodUsuarioAct
   * @stereotype getter
   */
	public String getCodUsuarioAct () {
	  /** validar si el campo es nulo para devolver un elemento vacio y no un 'null' **/
		if( codUsuarioAct == null )
		    return "";
  		else{
    		if( codUsuarioAct.compareTo("null") == 0)
      		return "";
    		else
      		return codUsuarioAct;
  		}
	}

	/** Setter associat al canp codUsuarioAct de la taula cenope_deinTiposDesc */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	/** Indica que codUsuarioAct es null.*/
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/*
   * Getter associat al canp fecHorAct de la taula cenope_deinTiposDesc
   * @pdName getFecHorAct
   * @stereotype getter
   */
	public Date getFecHorAct() {
	  return fecHorAct;
	}

	/** Setter associat al canp fecHorAct de la taula cenope_deinTiposDesc */
	public void setFecHorAct(Date _fecHorAct) {
	  // The value passes through SQLLanguageHelper.simpleDateWithoutTime, while
	  // setFecHorActExtended stores it unchanged. Pick the setter by the form the column should
	  // hold.
	  fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
	  fecHorActModified = true;
	  fecHorActNull = false;
	}

  /** Setter associat al canp fecHorAct de la taula cenope_deinTiposDesc */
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

	/** Getter associat al canp optimistLock de la taula cenope_deinTiposDesc */
	public long getOptimistLock() {
		return optimistLock;
	}

	/** Setter associat al canp optimistLock de la taula cenope_deinTiposDesc */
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
}
