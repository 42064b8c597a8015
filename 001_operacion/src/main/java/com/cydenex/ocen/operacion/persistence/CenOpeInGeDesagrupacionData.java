/*
 * Turns an ungroup request for an incident into a data object holding the incident id, its lock
 * value and the acting user's id as text. For each requested group it keeps a CenOpeInGeGrupoData
 * with its grouped flag, plus a motivation code. Groups and codes are appended in the same loop,
 * so index i in both lists refers to the same group. The total flag is derived once from how many
 * groups arrive marked as grouped.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeDesagrupacionRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

public class CenOpeInGeDesagrupacionData 
{
	private long 			_idIncidencia ;
	private long			_optimistLock ;
	private boolean			_isTotal ;
	private Vector			_listaGrupos ;
	private String			_codigoUsuarioAct ;
	private Vector			_motivacion ;
	
	public CenOpeInGeDesagrupacionData(ICenOpeInGeDesagrupacionRequest request) throws InvalidRequest 
	{
		_idIncidencia = 0 ;
		_optimistLock = 0 ; 
		_isTotal = false ;
		_listaGrupos = new Vector() ;
		_codigoUsuarioAct = "" ;
		_motivacion = new Vector() ;
		boolean booAgrupado = false;
		setIdIncidencia( request.getIncidencia().getId() ) ;
		setOptimistLock( request.getIncidencia().getOptimistLock() ) ;
		ICenOpeInGeDesagrupacionRequest.ListaGrupos listaGrupos = request.getListaGrupos();
		int agrupadosCount = 0 ;
		for( int i=0; i < listaGrupos.getGrupoCount(); i++ )
		{
			// Only the value 1 marks a group as grouped; 0 or any other value gives false.
			if(listaGrupos.getGrupo(i).getAgrupado() == 1 )
			{
				booAgrupado = true;
			}
			else
			{
				booAgrupado = false;
			}
			CenOpeInGeGrupoData grupo = new CenOpeInGeGrupoData(listaGrupos.getGrupo(i).getId(), booAgrupado);
			addGrupo(grupo) ;
			if( listaGrupos.getGrupo(i).getAgrupado() == 1 )
			{
				++agrupadosCount ;
			}
			// A null motivation is stored as an empty string so the motivation list stays aligned
			// with the group list.
			if( listaGrupos.getGrupo(i).getCodMotivacion() != null )
			_motivacion.addElement(listaGrupos.getGrupo(i).getCodMotivacion());
			else _motivacion.addElement("");
		}
		
		// Si el count es mayor que uno no es total
		if (agrupadosCount > 1){
			// Example: flags 1,0,1 give a count of 2, so the ungrouping is not total; flags 1,0,0
			// or all zeros give a count of 1 or 0, so it is total.
			_isTotal = false ;
		}
		else{
			_isTotal = true;	
		}
		setCodigoUsuarioAct(new Long(request.getUser().getId()).toString()) ;
		
	}
	
	public long getIdIncidencia() 
	{
		return _idIncidencia;
	}
	
	public int getListaGruposCount()
	{
		return _listaGrupos.size() ;
	}
	
	public CenOpeInGeGrupoData getGrupo( int i)
	{
		return (CenOpeInGeGrupoData)_listaGrupos.elementAt( i ) ;
	}
	
	public long getOptimistLock()
	{
		return _optimistLock ;
	}	
	
	public String getCodigoUsuarioAct()
	{
		return _codigoUsuarioAct ;
	}

	public boolean isTotal()
	{
		return _isTotal ;
	}	
	
	public Vector getVecMotivacion() {
		return _motivacion;
	}
	
	/**
	 * Index i matches getGrupo(i), because both lists are filled in the same loop.
	 */
	public String getCodMotivacion( int i) {
		return (String)_motivacion.elementAt( i );
	}
	public void setIdIncidencia(long argIdIncidencia) 
	{
		_idIncidencia = argIdIncidencia;
	}
	
	public void addGrupo(CenOpeInGeGrupoData argGrupo)
	{
		_listaGrupos.addElement( argGrupo ) ;
	}
	
	public void setOptimistLock( long argOptimistLock)
	{
		_optimistLock = argOptimistLock;
	}
	
	public void setCodigoUsuarioAct( String argCodigoUsuarioAct)
	{
		_codigoUsuarioAct = argCodigoUsuarioAct;
	}
	


	/**
	 * Overrides the value computed in the constructor.
	 */
	public void setTotal ( boolean argTotal ) 
	{
		_isTotal = argTotal;
	}
}
