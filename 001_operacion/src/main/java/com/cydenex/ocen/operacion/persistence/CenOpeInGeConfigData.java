/*
 * Holds a batch of state-configuration parameters read from a set-states request. Each entry pairs
 * a numeric id, kept as a string key, with a boolean report flag and a lock value; the batch also
 * records the acting user's id. The constructor fills _config and _new together, so index i in one
 * list matches index i in the other, and every entry it builds is marked not new.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeSetEstadosRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

public class CenOpeInGeConfigData
{
	/**
	 * Parameter objects in request order, read back by index through getParameter.
	 */
	private Vector		_config = new Vector() ;
	/**
	 * One Boolean per entry, parallel to _config by index; only the constructor appends to it.
	 */
	private Vector		_new = new Vector() ;
	private long		_user ;
	
	public CenOpeInGeConfigData(ICenOpeInGeSetEstadosRequest request) throws InvalidRequest
	{
	    ICenOpeInGeSetEstadosRequest.EstadosIncidenciaGeneracion	est = request.getEstadosIncidenciaGeneracion() ;
	    ICenOpeInGeSetEstadosRequest.EstadosIncidenciaGeneracion.Parametro param ;
	    
	    _user = request.getUser().getId() ;
	    
	    for( int i = 0 ; i < est.getParametroCount() ; i++ )
	    {
	        param = est.getParametro( i ) ;
			
			// The long id becomes the string key, and any non-zero report indicator becomes true,
			// so 0 gives false and 2 gives true.
			addParameter( (new Long(param.getIdIngeConfigEstados())).toString() , param.getIndRelatorio() != 0 , param.getOptimistLock() ) ;
			
			// Every entry from the request is flagged as existing, so the helper's update loops
			// treat each one as a row to update.
			_new.addElement( new Boolean("false") ) ;
	    }	
	}
	
	public void setUserId( long argUserId )
	{
		_user = argUserId ;
	}
	
	public long getUserId()
	{
		return _user ;
	}
	
	public void addParameter( String key , boolean value )
	{
		_config.addElement( new Parameter(key,value) ) ;
	}
	
	public void addParameter( String key , boolean value , long optimistLock )
	{
		_config.addElement( new Parameter(key,value,optimistLock) ) ;
	}
	
	public int getParameterCount()
	{
		return _config.size() ;
	}
	
	public Parameter getParameter( int i )
	{
		return (Parameter)_config.elementAt(i) ;
	}
	
	/**
	 * Needs an element of _new at index i; entries added later through addParameter get none, so
	 * isNew on them throws ArrayIndexOutOfBoundsException.
	 */
	public boolean isNew( int i )
	{
		return ((Boolean)_new.elementAt(i)).booleanValue() ;
	}
	
	public class Parameter
	{
		private String	_key = "" ;
		private boolean	_value = false ;
		private long	_optimistLock = 0 ;
		
		public Parameter( String argKey , boolean argValue )
		{
			_key = argKey ;
			_value = argValue ;
		}
		
		public Parameter( String argKey , boolean argValue , long argOptimistLock )
		{
			_key = argKey ;
			_value = argValue ;
			_optimistLock = argOptimistLock ;
		}
		
		public String getKey()
		{
			return _key ;
		}
		
		public boolean getValue()
		{
			return _value ;
		}
		
		public long getOptimistLock()
		{
			return _optimistLock ;
		}
	}
}
