/*
 * Holds the parameters of a request to update configuration fields or state flags: the requesting
 * user id and, for each entry, a string key, a boolean value and an optimistic lock number. Either
 * constructor copies the request's entries in order and turns the numeric indicator into true when
 * it is non-zero. Each also marks every entry as not new in a parallel list, so getParameter(i)
 * and isNew(i) refer to the same entry.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeConfiguracionDescargoRedRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeReSetEstadosRequest;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;

import java.util.List;
import java.util.Vector;

public class CenOpeDeReConfigData
{
	/**return textual
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}


	private static final String _ESTADO = "";

	private static final int	_TAM_INICIAL 		= 10;	// tamaño inicial de los elementos


	public CenOpeDeReConfigData( ICenOpeConfiguracionDescargoRedRequest request ) throws InvalidRequest
	{
		int								iNumParametros = 0;
		ICenOpeConfiguracionDescargoRedRequest.ConfiguracionDescargoRed	config  = request.getConfiguracionDescargoRed();
		
		this._user = request.getUser().getId();
		
		iNumParametros = config.getParametroCount();

		for( int i=0; i<iNumParametros; i++ )
		{
			
			ICenOpeConfiguracionDescargoRedRequest.ConfiguracionDescargoRed.Parametro param = config.getParametro(i);
			// The numeric id becomes the string key, e.g. 15 gives "15"; the helpers parse it back
			// into a long to read the record.
			addParameter( ""+param.getIdDereConfigCampos(),
					  param.getObligatorio()!=0,
					  param.getOptimistLock() );				  
			// Keeps the new-flag list in step with _config; every entry added here is flagged as
			// existing.
			this._new.add( new Boolean( "false" ));
		}
	}
	
	public CenOpeDeReConfigData( ICenOpeDeReSetEstadosRequest request ) throws InvalidRequest
	{
		int					iNumParametros = 0;
		ICenOpeDeReSetEstadosRequest.EstadosDescargoRed	est  = request.getEstadosDescargoRed();
		
		this._user = request.getUser().getId();
		
		iNumParametros = est.getParametroCount();
		for( int i=0; i<iNumParametros; i++ )
		{
			
			ICenOpeDeReSetEstadosRequest.EstadosDescargoRed.Parametro param = est.getParametro(i);
			// Same mapping as the other constructor, with the report indicator as the value: 0
			// gives false and any other number gives true.
			addParameter( String.valueOf(param.getIdDereConfigEstados()),
					  param.getIndRelatorio()!=0,
					  param.getOptimistLock() );	
			this._new.add( new Boolean( "false" ));
		}
	}

	public final long getUserId()
	{
		return this._user;
	}

	public int getParameterCount()
	{
		return this._config.size();
	}
	public Parameter getParameter( int i )
	{
		// An index outside 0 to getParameterCount()-1 throws ArrayIndexOutOfBoundsException from
		// the Vector.
		return (Parameter)this._config.get( i );
	}
	public boolean isNew( int i )
	{
		return ((Boolean)this._new.get( i )).booleanValue();
	}

	
	private void addParameter( String		key,
	                           boolean		value, 
	                            long	optimistLock )
	{
		this._config.add( new Parameter( key, value, optimistLock ));
	}
	
	public class Parameter
	{
		/**return textual
		 */
		public String toString() {
			return ObjectAnalyzer.toString(this, false, true);
		}
		public Parameter()
		{
			this._key   	  = _ESTADO;
			this._value  	  = false;
			this._optimistLock = 0;
		}
		
		/**
		 * Leaves the optimistic lock at 0.
		 */
		public Parameter( String argKey, boolean argValue )
		{
			this._key   	   = argKey; 
			this._value  	   = argValue;
		}
		public Parameter( String argKey, boolean argValue, long argOptimistLock )
		{
			this._key      = argKey; 
			this._value      = argValue;
			this._optimistLock = argOptimistLock;
		}
		public final String getKey()
		{
			return this._key;
		} 
		public final boolean getValue()
		{
			return this._value;
		}
		public final long getOptimistLock()
		{
			return this._optimistLock;
		}
		
		private String   	_key;
		private boolean   	_value;
		private long _optimistLock;
	}
	
	/**
	 * Parallel lists: index i of _new holds the new flag for the parameter at index i of _config.
	 */
	private List _config = new Vector( _TAM_INICIAL );	
	private List _new = new Vector( _TAM_INICIAL );	
	private long _user = 0;
	

	
}
