package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Plan-level data for a module update: identity, date, lock, the conjunto list and the extra
 * fields for decadal plans.
 */
public class CenOpeProcaUpdateModuleData
{

    public CenOpeProcaUpdateModuleData()
    {
        // The list is created here, so addConjunto works on a new object without calling
        // setListCjtos first.
        _lstCjtos = new Vector(_INITIAL_SIZE);
        
        
    }
    
    public Long getIdPlan()
    {
        return _idPlan;
    }
    
    public Long getIdSecCentral()
    {
        return _idSecCentral;
    }
    
    public Date getFecPlan()
    {
          return _fecPlan;  
    }
    
    public Long getOptimistLock()
    {
        return _optimistLock;
    }
    
    public List getListCjtos()
    {
        // The live list is returned; callers that modify it change this plan's conjuntos.
        return _lstCjtos;      
    }
    
    public void setOptimistLock(Long _optimistLock) {
		this._optimistLock = _optimistLock;
	}
    
    public void setIdPlan(Long _idPlan) {
		this._idPlan = _idPlan;
	}
    
    public void setIdSecCentral(Long _idSecCentral) {
		this._idSecCentral = _idSecCentral;
	}
    
    public void setFecPlan(Date _fecPlan) {
		this._fecPlan= _fecPlan;
	}
    
    public void addConjunto(CenOpeProcaUpdateModuleCjtoData _Cjto)
	{
		_lstCjtos.add(_Cjto);
	}

	/**
	 * @return Returns the fecFin.
	 */
	public Timestamp getFecFin() {
		return fecFin;
	}

	/**
	 * @return Returns the olDecadale.
	 */
	public Long getOlDecadale() {
		return olDecadale;
	}

	/**
	 * @return Returns the fecIni.
	 */
	public Timestamp getFecIni() {
		return fecIni;
	}

	/**
	 * @param idDecadale The idDecadale to set.
	 */
	public void setIdDecadale(Long idDecadale) {
		this.idDecadale = idDecadale;
	}
	/**
	 * @param fecFin The fecFin to set.
	 */
	public void setFecFin(Timestamp fecFin) {
		this.fecFin = fecFin;
	}
	/**
	 * @param olDecadale The olDecadale to set.
	 */
	public void setOlDecadale(Long olDecadale) {
		this.olDecadale = olDecadale;
	}
	/**
	 * @param fecIni The fecIni to set.
	 */
	public void setFecIni(Timestamp fecIni) {
		this.fecIni = fecIni;
	}
	/**
	 * @param lstCjtos The _lstCjtos to set.
	 */
	public void setListCjtos(List lstCjtos) {
		_lstCjtos = lstCjtos;
	}

	/**
	 * @return Returns the idDecadale.
	 */
	public Long getIdDecadale() {
		return idDecadale;
	}

	// INSTANCE VARIABLES
    private Long                                    _idPlan          = null;
    private Long                                    _idSecCentral    = null;
    private Date                                    _fecPlan         = null;
    private Long                                    _optimistLock    = null;
    private List                                    _lstCjtos        = null;   
    
    // this information is needed for decadals plans
    private Long 			idDecadale			   = null;
    private Long 			olDecadale             = null;
    private Timestamp 		fecIni				   = null;
    private Timestamp 		fecFin                 = null;
    
    // CONSTANTS
    private static final int _INITIAL_SIZE = 100;

}
