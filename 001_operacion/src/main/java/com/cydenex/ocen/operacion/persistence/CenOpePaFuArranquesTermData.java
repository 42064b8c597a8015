/*
 * Holds one start-up type row for a thermal process, filled from a request node. The constructor
 * copies only the fields that the node reports as present and leaves the rest at their defaults.
 * Numeric ids and tipo pair a value with a Null flag. Setters clear the flag, and setNull methods
 * raise it while zeroing the value, so 0 alone cannot tell an absent value from zero. String
 * getters never return null: an unset value and the literal text "null" both come back as "". The
 * parent thermal id arrives as a separate argument and is treated as null when it is 0.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuTermicasRequest;

import isf.servlets.InvalidRequest;

/**
 * Contiene los datos del objeto negocio y método de llenado.
 * 
 */
public class CenOpePaFuArranquesTermData {
	/**
	 * Value/flag pair. While idPafuTipoArrNull is true the value is held at 0, and
	 * setIdPafuTipoArr and setNullIdPafuTipoArr keep both in step.
	 */
	private long idPafuTipoArr = 0;
	private boolean idPafuTipoArrNull = true;
	
  private long idPafuTermicas = 0;
  private boolean idPafuTermicasNull = true ;
  
  private String descripcion = null;
	private long tipo = 0;
	/**
	 * tipo starts null-flagged at 0. setTipo clears the flag, and setNullTipo restores both the 0
	 * and the flag.
	 */
	private boolean tipoNull = true;
	private String taParado = null;
	private String taAcop = null;
	private String tpParado = null;
	private String tpAcop = null;

	/**
	 * Unlike the ids, optimistLock has no Null flag, and the constructor does not touch it, so it
	 * reads 0 until setOptimistLock is called.
	 */
	private long optimistLock = 0; 
	
	private long idConsumo;
  private String codConcepto;
  private boolean codConceptoNull = true;
  private String inicio;
  private boolean inicioNull = true;
  private String minimo;
  private boolean minimoNull = true;
  private String total;
  private boolean totalNull = true;
  private boolean totalModified = false; 
	
	/** Constructor a partir del tipo de arranque recibido en la petición */
	public CenOpePaFuArranquesTermData(ICenOpePaFuTermicasRequest.
        NodoDatos.Arranques.Tipo paFuTipoArr,long idPafuTermicas)
        throws InvalidRequest {
    //Si el ID llega a 0 se marca como nulo; si no, se asigna
    if(idPafuTermicas == 0){
      // Example: an argument of 0 leaves getIdPafuTermicas() at 0 with isNullIdPafuTermicas()
      // true, while 42 stores 42 and clears the flag. A real id of 0 therefore cannot be recorded
      // through this constructor.
      this.setNullIdPafuTermicas();
    }else{
      this.setIdPafuTermicas(idPafuTermicas);
    }
    
		// paFuTipoArr must be non-null, since this first call dereferences it. Only this id gets
		// an explicit else branch. For the fields below, an absent value just leaves the default:
		// null strings, and tipo 0 with tipoNull true.
		if (paFuTipoArr.existsIdPafuTipoArr())	
								setIdPafuTipoArr(paFuTipoArr.getIdPafuTipoArr());
		else
								setNullIdPafuTipoArr();

		if (paFuTipoArr.existsDescripcion())		setDescripcion(paFuTipoArr.getDescripcion());
		if (paFuTipoArr.existsTipo())							setTipo(paFuTipoArr.getTipo());
		if (paFuTipoArr.existsTaParado())					setTaParado(paFuTipoArr.getTaParado());
		if (paFuTipoArr.existsTaAcop())						setTaAcop(paFuTipoArr.getTaAcop());
		if (paFuTipoArr.existsTpParado())					setTpParado(paFuTipoArr.getTpParado());
		if (paFuTipoArr.existsTpAcop())						setTpAcop(paFuTipoArr.getTpAcop());
	}
	
	public long getIdPafuTipoArr() {
		return idPafuTipoArr;
	}
	
	public void setIdPafuTipoArr(long loIdPafuTipoArr) {
		this.idPafuTipoArr = loIdPafuTipoArr;
		idPafuTipoArrNull = false;
	}

	public void setNullIdPafuTipoArr() {
		idPafuTipoArr = 0;
		idPafuTipoArrNull = true;
	}

	/**a ID_PAFU_TERMICAS. Identificador para el proceso */
	public long getIdPafuTermicas(){
	  return this.idPafuTermicas ;
	}
	
	/**  I ID_Pafu_Termicas, Identificador para el proceso */
	public void setIdPafuTermicas(long loIdPafuTermicas){
	  this.idPafuTermicas = loIdPafuTermicas;
	  this.idPafuTermicasNull = false; 
	}
	
	/**  I 'idPafuTermicas' a nulo */
  public void setNullIdPafuTermicas(){
    this.idPafuTermicas = 0 ;
    this.idPafuTermicasNull = true;
  }
  
  /*** n 'idPafuTermicas' es nulo? */
  public boolean isNullIdPafuTermicas(){
    return this.idPafuTermicasNull;
  }
	
	/** a OPTIMIST_LOCK. */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**  I OPTIMIST_LOCK. */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
	}
	
	
	/** 
	 * a DESCRIPCION
	 * Atributo descripción.
	 */
	public String getDescripcion() {
		if (descripcion == null)
		{ return ""; }

		// compareTo against "null" is exact and case-sensitive, so the text "null" reads as ""
		// while "NULL" or " null" is returned unchanged. Every String getter in this class makes
		// the same two checks.
		if (descripcion.compareTo("null") == 0)
		{ return ""; }

		return descripcion;
	}

	/**
	 * I DESCRIPCION.
	 */
	public void setDescripcion(String strDescripcion) {
		this.descripcion = strDescripcion;
	}
	
	
	/** 
	 * a TIPO
	 */
	public long getTipo() {
		return tipo;
	}

	/**
	 *  I TIPO.
	 */
	public void setTipo(long loTipo) {
		this.tipo = loTipo;
		tipoNull = false;
	}

	/**
	 *  I TIPO NULL
	 */
	public void setNullTipo() {
		tipo = 0;
		tipoNull = true;
	}
	
	/** 
	 * a TA_PARADO
	 */
	public String getTaParado() {
		if (taParado == null)
		{ return ""; }

		if (taParado.compareTo("null") == 0)
		{ return ""; }

		return taParado;
	}

	/**
	 * I TA_PARADO.
	 */
	public void setTaParado(String strTaParado) {
		this.taParado = strTaParado;
	}
	
	
	/** 
	 * a TA_ACOP
	 */
	public String getTaAcop() {
		if (taAcop == null)
		{ return ""; }

		if (taAcop.compareTo("null") == 0)
		{ return ""; }

		return taAcop;
	}

	/**
	 * I TA_ACOP.
	 */
	public void setTaAcop(String strTaAcop) {
		this.taAcop = strTaAcop;
	}
	
	/** 
	 * a TP_PARADO
	 */
	public String getTpParado() {
		if (tpParado == null)
		{ return ""; }

		if (tpParado.compareTo("null") == 0)
		{ return ""; }

		return tpParado;
	}

	/**
	 * I TP_PARADO.
	 */
	public void setTpParado(String strTpParado) {
		this.tpParado = strTpParado;
	}
	
	
	/** 
	 * a TP_ACOP
	 */
	public String getTpAcop() {
		if (tpAcop == null)
		{ return ""; }

		if (tpAcop.compareTo("null") == 0)
		{ return ""; }

		return tpAcop;
	}

	/**
	 * I TP_ACOP.
	 */
	public void setTpAcop(String strTpAcop) {
		this.tpAcop = strTpAcop;
	}

	

}
