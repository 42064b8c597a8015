package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpDeleteFieldBalanceRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

/**
 * Clase de contenedores de la información de solicitud para la 
 * eliminación de los campos de los balances.
 * <br><B>Module:</B> COM.CYDENEX.OCEN.SHP.HELPER
 * <p>
 * CenShpDeleteFieldBalanceData.java
 */
public class CenShpDeleteFieldBalanceData 
{
	/**
	 * Constructor de la clase.
	 */
	public CenShpDeleteFieldBalanceData() 
	{ 
	}
	
	/**
	 * Constructor de la clase.
	 * 
	 * <p>
	 * Método que se encarga de almacenar en la estructura de datos de 
	 * eliminación de balances, los datos de solicitud correspondiente
	 * a los objetos seteados dentro del request suministrado a través
	 * de la API ICenShpDeleteFieldBalanceRequest y la API declarada para los balances.
	 * </p>
	 *
	 * @param dFieldBalanceRequest Objeto que contiene toda la información
	 * correspondiente al xml de solicitud.
	 * 
	 * @throws InvalidRequest Cuando el request no es valido.
	 */
	public CenShpDeleteFieldBalanceData ( ICenShpDeleteFieldBalanceRequest dFieldBalanceRequest) throws InvalidRequest
	{
		/*
		 * Objeto donde quedaran alojados los datos a guardar en la base de datos.
		 */
		CenShpOrderFieldData orderData = null;
		
		/*
		 * Arreglo de objetos donde quedaran agrupados todos los objetos
		 * orderData, uno por cada registro de carga solicitado.
		 */
		Vector vOrder = new Vector();
		
		/*
		 * Cantidad de registros de solicitud.
		 */
		int iOrder = 0;
		
		/*
		 * Objeto que contiene todos los atributos correspondientes
		 * a los nodos de eliminacion suministrados por el request.
		 */
		ICenShpDeleteFieldBalanceRequest.Delete deleteRequest = dFieldBalanceRequest.getDelete();
		
		/*
		 * Objeto que contiene todos los atributos correspondientes
		 * a las ordenes de los campos del balance eliminado suministrados por el 
		 * request.
		 */
		ICenShpDeleteFieldBalanceRequest.Order orderRequest = null;
		
		/*
		 * Chequeo si el campo idGcBalanceConfig ha sido o no suministrado por el
		 * cliente, en caso de ser así le es asignado.
		 */
		if ( deleteRequest.getIdGcBalanceConfig() != null &&
			 !deleteRequest.getIdGcBalanceConfig().equals("") )
		{
			// Balance id and lock come from the Delete node. Each is set only when non-null and
			// non-empty; otherwise it stays 0 and flagged absent.
			this.setIdGcBalanceConfig(deleteRequest.getIdGcBalanceConfig());
		}
		
		/*
		 * Chequeo si el campo optimistLock ha sido o no suministrado por el
		 * cliente, en caso de ser así le es asignado.
		 */
		if ( deleteRequest.getOptimistLock() != null &&
			 !deleteRequest.getOptimistLock().equals("") )
		{
			this.setOptimistLock(deleteRequest.getOptimistLock());
		}	

		/*
		 * Obtengo la cantidad de registros para iterar dentro del 
		 * arreglo
		 */
		iOrder = dFieldBalanceRequest.getOrderCount();
		
		/*
		 * Recorrido del arreglo
		 */
		for ( int i = 0;i < iOrder; i++ )
		{
			/*
			 * Creacion del objeto que contendrá la información que
			 * será asignada al arreglo vOrder.
			 */
			orderData = new CenShpOrderFieldData();
			
			/*
			 * Obtencion del objeto correspondiente a la posición i del 
			 * request de solicitud de carga.
			 */
			orderRequest = dFieldBalanceRequest.getOrder( i );
			
			// Order entries are read from the request root, not from the Delete node. One element
			// is added per entry even when all its fields are empty, so the list size equals
			// getOrderCount and keeps request order.
			if ( orderRequest.getIdGcBalanceConfig() != null &&
				 !orderRequest.getIdGcBalanceConfig().equals("") )
			{
				orderData.setIdGcBalanceConfig( orderRequest.getIdGcBalanceConfig() );
			}
			
			// The value from getPosicionBalance is stored as posicion.
			if ( orderRequest.getPosicionBalance() != null && 
				 !orderRequest.getPosicionBalance().equals("") )
			{
				orderData.setPosicion( orderRequest.getPosicionBalance() );
			}
			
			if ( orderRequest.getOptimistLock() != null &&
				 !orderRequest.getOptimistLock().equals("") )
			{
				orderData.setOptimistLock( orderRequest.getOptimistLock() );
			}
			
			/*
			 * Agrego el objeto al arreglo
			 */
			vOrder.addElement(orderData);
		}	
		
		/*
		 * Asigno el arreglo de objetos a la variable de clase
		 */
		this.setOrderFieldList( vOrder );
	}

	
	/**
	 * Non-static inner class, so every instance is tied to an enclosing
	 * CenShpDeleteFieldBalanceData. Each instance holds one order entry. Every value has a flag
	 * that stays true until its setter runs, and getters return 0 for absent values.
	 */
	public class CenShpOrderFieldData
	{
		/**
		 * Variable que contiene el valor correspondiente al identificador
		 * del balance suministrado por el cliente.
		 */	
		private long    _lIdGcBalanceConfig = 0L;	
		
		/**
		 * Variable que indica si _lIdGcBalanceConfig fue o no suministrado 
		 * por el cliente.
		 */
		private boolean _bIdGcBalanceConfigNull = true;
		
		/**
		 * Variable que contiene el valor correspondiente a la posición
		 * del balance declarado por el cliente.
		 */	
		private long    _lPosicion = 0L;
		
		/**
		 * Variable que indica si _lPosicion fue o no suministrado
		 * por el cliente.
		 */	
		private boolean _bPosicionNull = true;
		
		/**
		 * Variable que contiene el valor suministrado por el cliente que sirve 
		 * para llevar el control de concurrencia optimista.
		 */	
		private long    _lOptimistLock = 0L;
		
		/**
		 * Variable que indica si _lOptimistLock fue o no suministrado
		 * por el cliente.
		 */
		private boolean _bOptimistLockNull = true;		
		
		
		
		/**
		 * Define idGcBalanceConfig.
		 *
		 * @param  lData Is a numeric value of type long .
		 */
		public void setIdGcBalanceConfig(long lData) 
		{
			// Any value, 0 included, marks the field as supplied.
			this._lIdGcBalanceConfig = lData;
			this._bIdGcBalanceConfigNull = false;
		}
		
		
		/**
		 * Define optimistLock.
		 *
		 * @param  lData Is a numeric value of type long .
		 */
		public void setOptimistLock(long lData) 
		{
			this._lOptimistLock = lData;
			this._bOptimistLockNull = false;
		}
		
		/**
		 * Define posicion.
		 *
		 * @param  lData Is a numeric value of type long .
		 */
		public void setPosicion(long lData) 
		{
				this._lPosicion = lData;
				this._bPosicionNull = false;
		}
		
		
		
		/**
		 * Obtiene el valor de idGcBalanceConfig.
		 *
		 * @return    Is a value of type long
		 */
		public long getIdGcBalanceConfig()
		{
			return this._lIdGcBalanceConfig;
		}
		
		/**
		 * Obtiene el valor de optimistLock.
		 *
		 * @return    Is a value of type long
		 */
		public long getOptimistLock()
		{
			return this._lOptimistLock;
		}
		
		/**
		 * Obtiene el valor de posicion.
		 *
		 * @return    Is a value of type long
		 */
		public long getPosicion()
		{
			return this._lPosicion;
		}
		
		/**
		 * Indica si idGcBalanceConfig es o no nulo.
		 *
		 * @return    Devuelve un valor booleano
		 */
		public boolean getIdGcBalanceConfigIsNull()
		{
			return this._bIdGcBalanceConfigNull;
		}
		
	
			
		/**
		 * Indica si optimistLock es o no nulo.
		 *
		 * @return    Devuelve un valor booleano
		 */
		public boolean getOptimistLockIsNull()
		{
			return this._bOptimistLockNull;
		}
		
		/**
		 * Indica si posicion es o no nulo.
		 *
		 * @return    Devuelve un valor booleano
		 */
		public boolean getPosicionIsNull()
		{
			return this._bPosicionNull;
		}
		
	
		/**
		 * Funcion que anula el valor de idGcBalanceConfig.
		 */
		public void initIdGcBalanceConfig()
		{
			this._lIdGcBalanceConfig = 0;
			this._bIdGcBalanceConfigNull = true;
		}
	
		/**
		 * Funcion que anula el valor de optimistLock.
		 */
		public void initOptimistLock()
		{
			this._lOptimistLock = 0;
			this._bOptimistLockNull = true;
		}

		/**
		 * Funcion que anula el valor de posicion.
		 */
		public void initPosicion()
		{
			this._lPosicion = 0;
			this._bPosicionNull = true;
		}
	
		/**
		 * Anulacion de todos los campos.
		 */
		public void initAll()
		{
			// Resets the entry to the state of a new instance.
			this._lIdGcBalanceConfig = 0;
			this._lOptimistLock = 0;
			this._lPosicion = 0;
			
			this._bPosicionNull = true;
			this._bIdGcBalanceConfigNull = true;
			this._bOptimistLockNull = true;
		}
	}						
	
	/*
	 * De los atributos suministrados por el cliente uno de ellos es el identificador del balance
	 * a eliminar (_lIdGcBalanceConfig).
	 */
	private long    _lIdGcBalanceConfig = 0L;		
	/**
	 * Getters return 0 when unset. Check the matching IsNull flag to tell an absent value from 0.
	 */
	private boolean _bIdGcBalanceConfigNull = true;
	
	private long    _lOptimistLock = 0L;	
	private boolean _bOptimistLockNull = true;	
		
	/**
	 * The request constructor always sets this list, possibly empty. With the no-argument
	 * constructor it stays null, and getOrderFieldList returns null.
	 */
	private Vector _vOrderFieldList = null;	
	private boolean _bOrderFieldListNull = true;


	public void setIdGcBalanceConfig(long lData) 
	{
		this._lIdGcBalanceConfig = lData;
		this._bIdGcBalanceConfigNull = false;
	}

	


	/**
	 * Define optimistLock.
	 *
	 * @param  lData Is a numeric value of type long .
	 */
	public void setOptimistLock(long lData) 
	{
		this._lOptimistLock = lData;
		this._bOptimistLockNull = false;
	}

	
	/**
	 * Define orderFieldList.
	 *
	 * @param  vData Is a value of type Vector .
	 */
	public void setOrderFieldList(Vector vData) 
	{
		// A null vector is ignored. Otherwise the caller's Vector is kept by reference, not
		// copied.
		if ( vData != null )
		{
			this._vOrderFieldList = vData;
			this._bOrderFieldListNull = false;
		}
	}
	

	/**
	 * Obtiene el valor de idGcBalanceConfig.
	 *
	 * @return    Is a value of type long
	 */
	public long getIdGcBalanceConfig() 
	{
		return this._lIdGcBalanceConfig;
	}

	


	/**
	 * Obtiene el valor de optimistLock.
	 *
	 * @return    Is a value of type long
	 */
	public long getOptimistLock() 
	{
		return this._lOptimistLock;
	}


	/**
	 * Obtiene el valor de orderFieldList.
	 *
	 * @return    Is a value of type Vector
	 */
	public Vector getOrderFieldList() 
	{
		return this._vOrderFieldList;
	}

	
	/**
	 * Indica si idGcBalanceConfig es o no nulo.
	 *
	 * @return    Devuelve un valor booleano
	 */
	public boolean getIdGcBalanceConfigIsNull() 
	{
		return this._bIdGcBalanceConfigNull;
	}

	



	/**
	 * Indica si optimistLock es o no nulo.
	 *
	 * @return    Devuelve un valor booleano
	 */
	public boolean getOptimistLockIsNull() 
	{
		return this._bOptimistLockNull;
	}

	/**
	 * Indica si orderFieldList es o no nulo.
	 *
	 * @return    Devuelve un valor booleano
	 */
	public boolean getOrderFieldIsNull() 
	{
		// Reports _bOrderFieldListNull. It is false after the request constructor until
		// initOrderFieldList or initAll runs.
		return this._bOrderFieldListNull;
	}


	/**
	 * Funcion que anula el valor de idGcBalanceConfig.
	 */
	public void initIdGcBalanceConfig()
	{
		this._lIdGcBalanceConfig = 0;
		this._bIdGcBalanceConfigNull = true;
	}

	



	/**
	 * Funcion que anula el valor de optimistLock.
	 */
	public void initOptimistLock()
	{
		this._lOptimistLock = 0;
		this._bOptimistLockNull = true;
	}
	
	/**
	 * Funcion que anula el valor de orderFieldList.
	 */
	public void initOrderFieldList()
	{
		this._vOrderFieldList = null;
		this._bOrderFieldListNull = true;
	}

	/**
	 * Anulacion de todos los campos.
	 */
	public void initAll()
	{
		this._lIdGcBalanceConfig = 0;
		this._lOptimistLock = 0;
		// Drops the list reference only. The Vector itself is left untouched.
		this._vOrderFieldList = null;
		 
		this._bOrderFieldListNull = true;
		
		this._bIdGcBalanceConfigNull = true;
		this._bOptimistLockNull = true;
	}
}
