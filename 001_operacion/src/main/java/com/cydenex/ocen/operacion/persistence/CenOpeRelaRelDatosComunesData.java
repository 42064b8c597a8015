/*
 * Holds one link between a common-data entry and an event-activity relation, or a list of relation
 * ids so that one entry can be linked to several. The request constructors fill the common-data id
 * and the obligatory flag, plus either a single relation id or a copied id list.
 * CenOpeRelaRelDatosComunesHelper reads these fields to build persistence rows and adds the user
 * and date itself. Absent values are kept as 0, false or null, because the class has no separate
 * null flags.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.Vector;


public class CenOpeRelaRelDatosComunesData
{

	private long idRelaEvAct;

	/**
	 * String ids of several event-activity relations; this stays null unless setvIdRelaEvAct is
	 * called, which the insert-with-list constructor does.
	 */
	private Vector vIdRelaEvAct;
    
	private long idRelaDatosComunes;
	private boolean indObligatorio;
   
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
    
   
	public CenOpeRelaRelDatosComunesData()
	{
		super();
		idRelaEvAct=0;
        vIdRelaEvAct=null;
        idRelaDatosComunes=0;
		indObligatorio=false;
        codUsuarioAct=null;
        optimistLock=0;
	}

		
    /**
     * Leaves idRelaEvAct at 0 and the id list null, so a single insert made from this object uses
     * relation id 0 unless setIdRelaEvAct is called first.
     */
    public CenOpeRelaRelDatosComunesData(ICenOpeRelaEvActInsertRequest.NodoDatos.DatosComunes datosComunes )
		throws InvalidRequest
	{
		super();
        setIdRelaDatosComunes(datosComunes.getIdRelaDatosComunes());
        // Any nonzero request value, negative included, marks the link obligatory: 0 gives false,
        // and 1 or -1 gives true.
        if(datosComunes.getIndObligatorio().longValue()==0){
            setIndObligatorio(false);
        }
        else{
            setIndObligatorio(true);
        }
	}

	public CenOpeRelaRelDatosComunesData(ICenOpeRelaEvActInsertRequest.NodoDatos.DatosComunes datosComunes,Vector vIdRelaEvAct )
    throws InvalidRequest
	{
		super();
        setIdRelaDatosComunes(datosComunes.getIdRelaDatosComunes());
        // Here only values above zero mark the link obligatory: 1 gives true, and 0 or -1 gives
        // false.
        if(datosComunes.getIndObligatorio()>0)
            setIndObligatorio(true);
        else
            setIndObligatorio(false);
            
        setvIdRelaEvAct(vIdRelaEvAct);
	}    
    
	/**
	 * The relation id comes from the caller, not from the request, and updateRelaRelDatosComunes
	 * inserts each row under the id stored here.
	 */
	public CenOpeRelaRelDatosComunesData(ICenOpeRelaEvActModifRequest.NodoDatos.DatosComunes datosComunes, long _idRelaEvAct )
		throws InvalidRequest
	{
		super();
        setIdRelaEvAct(_idRelaEvAct);
        setIdRelaDatosComunes(datosComunes.getIdRelaDatosComunes());
        if(datosComunes.getIndObligatorio().longValue()==0){
            setIndObligatorio(false);
        }
        else{
            setIndObligatorio(true);
        }
	}

	public long getIdRelaEvAct() 
	{
		return(idRelaEvAct);
	}

	public void setIdRelaEvAct(long _idRelaEvAct) 
	{
		idRelaEvAct=_idRelaEvAct;
	}

	public void setNullIdRelaEvAct() 
	{
		idRelaEvAct=0;
	}

    public Vector getvIdRelaEvAct() 
    {
        return(vIdRelaEvAct);
    }

    public void setvIdRelaEvAct(Vector _vIdRelaEvAct) 
    {
        // Always builds a fresh Vector, so later changes to the caller's vector do not reach this
        // object, and a null argument yields an empty list rather than null. Each element is cast
        // to String, so a non-String element throws ClassCastException.
        vIdRelaEvAct=new Vector() ;
        if ( _vIdRelaEvAct!=null)
        {
            for (int i=0;i<_vIdRelaEvAct.size();i++)
                vIdRelaEvAct.addElement((String)_vIdRelaEvAct.elementAt(i));
        }
    }
	public long getIdRelaDatosComunes() 
	{
		return(idRelaDatosComunes);
	}

	public void setIdRelaDatosComunes(long _idRelaDatosComunes) 
	{
		idRelaDatosComunes=_idRelaDatosComunes;
	}

	public void setNullIdRelaDatosComunes() 
	{
		idRelaDatosComunes=0;
	}

	public boolean getIndObligatorio() 
	{
		return(indObligatorio);
	}

	public void setIndObligatorio(boolean _indObligatorio) 
	{
		indObligatorio=_indObligatorio;
	}

	public void setNullIndObligatorio() 
	{
		indObligatorio=false;
	}


	public String getCodUsuarioAct() 
	{
		// Both null and the literal text "null" read back as an empty string.
		if (codUsuarioAct==null) return(""); 
		if (codUsuarioAct.compareTo("null")==0) return("");
		return(codUsuarioAct);
	}

	public void setCodUsuarioAct(String _codUsuarioAct) 
	{
		codUsuarioAct=_codUsuarioAct;
	}

	public void setNullCodUsuarioAct() 
	{
		codUsuarioAct=null;
	}


	public Date getFecHorAct() 
	{
		return(fecHorAct);
	}

	public void setFecHorAct(Date _fecHorAct) 
	{
		// Goes through SQLLanguageHelper.simpleDateWithoutTime, whereas setFecHorActExtended keeps
		// the value exactly as passed.
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	}

	public void setFecHorActExtended(Date _fecHorAct) 
	{
		fecHorAct=_fecHorAct;
	}

	public void setNullFecHorAct() 
	{
		fecHorAct=null;
	}


	public long getOptimistLock() 
	{
		return(optimistLock);
	}

	public void setOptimistLock(long _optimistLock) 
	{
		optimistLock=_optimistLock;
	}

	public void setNullOptimistLock() 
	{
		optimistLock=0;
	}

}
