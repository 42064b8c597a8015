/*
 * Holds one set of a module update: its group id, characteristic value, optimistic lock, optional
 * module data and an ordered list of tramo objects appended through addTramo.
 * CenOpeProcaUpdateModule builds one of these for each set in the request and adds it to the plan
 * data.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.List;
import java.util.Vector;

public class CenOpeProcaUpdateModuleCjtoData
{

    public CenOpeProcaUpdateModuleCjtoData()
    {
        // The list is created here, so getLisTramos never returns null; the capacity of 100 is
        // only an initial sizing.
        _lstTramos = new Vector(_INITIAL_SIZE);
        
    }
    
    public Long getIdProcaCjtoGrupos()
    {
        return _idProcaCjtoGrupos;
    }
    
    public String getValorCaractUp()
    {
          return _valorCaractUp;  
    }
    
    public CenOpeProcaData.Modulo getDatosModulo()
    {
        return _datosModulo;
    }
    
    public Long getOptimistLock()
    {
        return _optimistLock;
    }
    
    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public List getLisTramos()
    {
        return _lstTramos;      
    }
    
    public void setOptimistLock(Long _optimistLock) {
		this._optimistLock = _optimistLock;
	}
    
    public void setIdProcaCjtoGrupos(Long _idProcaCjtoGrupos) {
		this._idProcaCjtoGrupos = _idProcaCjtoGrupos;
	}
    
    public void setValorCaractUp(String _valorCaractUp) {
		this._valorCaractUp = _valorCaractUp;
	}
    
    public void setDatosModulo(CenOpeProcaData.Modulo _datosModulo) {
		this._datosModulo = _datosModulo;
	}
    
    public void addTramo(CenOpeProcaTramosModuleData Tramo)
	{
		_lstTramos.add(Tramo);
	}
    
    // INSTANCE VARIABLES
    private Long                        _idProcaCjtoGrupos  = null;
    private String                      _valorCaractUp      = null;
    private Long                        _optimistLock       = null;
    private CenOpeProcaData.Modulo      _datosModulo        = null;
    private List                	    _lstTramos          = null;   
    
    // CONSTANTS
    private static final int _INITIAL_SIZE = 100;

}
