package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpConfigStatesRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

/**
 * Clase de contenedores de la información del formulario Configuración > Estados > Cargar.
 * <br><B>Module:</B> COM.CYDENEX.OCEN.SHP.HELPER
 * <p>
 * CenShpConfigModuleData.java
 */
public class CenShpConfigModuleData 
{
	/**
	 * Atributo destinado a almacenar un objeto de la clase interna
	 * CenShpConfigStatesStData.
	 */
	private CenShpConfigStatesStData configStatesStData = null;
	
	/**
	 * Constructor de la clase
	 */
	public CenShpConfigModuleData() 
	{
	}

    /**
     * Obtencion de configStatesStData 
     *
     * @return     CenShpConfigStatesStData object
     */
    public CenShpConfigStatesStData getConfigStatesStData() 
    {
        return this.configStatesStData;
    }
	
	/**
	 * Constructor de la clase.
	 * 
	 * <p>
	 * Método que asigna los campo del objeto
	 * ICenShpConfigStatesRequest a los de los objetos
	 * <code> CenShpConfigStatesStData </code>,
	 * uno por cada estado suministrado en el request.
	 * </p>
	 *
	 * 
	 */
	public CenShpConfigModuleData(ICenShpConfigStatesRequest configStatesRequest) throws InvalidRequest 
	{
		/*
		 * Objeto donde quedaran alojados los datos a guardar en la base de datos.
		 */
		CenShpConfigStatesStData stData = null;
		
		/*
		 * Arreglo de objetos donde quedaran agrupados todos los objetos
		 * stData, uno por cada registro de carga solicitado.
		 */
		Vector vSt = new Vector();
		
		/*
		 * Cantidad de registros de solicitud.
		 */
		int iSt = 0;
		
		/*
		 * Arreglo de objetos que contienen toda la información de las
		 * solicitudes provenientes del request.
		 */
		ICenShpConfigStatesRequest.States statesRequest = configStatesRequest.getStates();
		
		/*
		 * Objeto donde quedaran alojados todos los campos que contienen 
		 * la información suministrada por el cliente.
		 */
		ICenShpConfigStatesRequest.States.St stRequest = null;
		
		/*
		 * Chequeo si el campo entity ha sido o no suministrado por el
		 * cliente, en caso de ser así le es asignado.
		 */
		if ( configStatesRequest.getEntity() != null && !configStatesRequest.getEntity().equals("") )
		{
			// Entity is set only when it is non-null and non-empty. Otherwise getEntity returns
			// null and getEntityIsNull stays true.
			this.setEntity(configStatesRequest.getEntity());
		}
		
		/*
		 * Obtengo la cantidad de registros para iterar dentro del 
		 * arreglo
		 */
		iSt = statesRequest.getStCount();
		
		/*
		 * Recorrido del arreglo
		 */
		for ( int i = 0;i < iSt; i++ )
		{
			/*
			 * Creacion del objeto que contendrá la información que
			 * será asignada al arreglo vSt.
			 */
			stData = new CenShpConfigStatesStData();
			
			/*
			 * Obtencion del objeto correspondiente a la posición i del 
			 * request de solicitud de carga.
			 */
			stRequest = statesRequest.getSt( i );
			
			// One element is added for every st entry, even when all its fields are null or empty.
			// The list size therefore always equals getStCount and keeps request order. Missing
			// fields stay flagged absent.
			if ( stRequest.getStateId() != null && !stRequest.getStateId().equals("") )
			{
				stData.setIdState(stRequest.getStateId());
			}
			
			if ( stRequest.getStateCode() != null && !stRequest.getStateCode().equals("") )
			{
				stData.setStateCode(stRequest.getStateCode());
			}
			
			
			// An omitted lock stays 0. configStates compares that 0 with the stored lock, so the
			// entry only passes when the stored lock is also 0.
			if ( stRequest.getOptimistLock() != null && !stRequest.getOptimistLock().equals("") )
			{
				stData.setOptimistLock(stRequest.getOptimistLock());
			}
			
			/*
			 * Agrego el objeto al arreglo
			 */
			vSt.addElement(stData);
		}	
		
		/*
		 * Asigno el arreglo de objetos a la variable de clase
		 */
		this.setStatesList(vSt);
	}
	
	/**
	 * Clase utilitaria de almacenamiento de variables.
	 * 
	 * <p>
	 * Esta clase es utilizada para almacenar los datos correspondientes 
	 * a cada registro del arreglo de carga provenientes del formulario
	 * de configuración de estados.
	 * </p>
	 * 
	 */	
	public class CenShpConfigStatesStData
	{
		/**
		 * Variable que almacena el valor suministrado por el cliente para el
		 * campo idEstado.
		 */
			private long    _lIdState = 0L;
			
		/**
		 * Variable que permite indicar si la variable _lIdState posee o no
		 * un valor asignado.
		 */
			private boolean _bIdStateNull = true;
			
		/**
		 * Variable que almacena el valor suministrado por el cliente para el
		 * campo codEstado.
		 */
			private String  _szStateCode = null;
		
		/**
		 * Variable que permite indicar si la variable _szStateCode posee o no 
		 * un valor asignado.
		 */
			private boolean _bStateCodeNull = true;
		
		/**
		 * Variable que almacena el valor suministrado por el cliente para el
		 * campo optimistLock.
		 */
			private long    _lOptimistLock = 0L;
		
		/**
		 * Variable que permite indicar si la variable _lOptimistLock posee o no 
		 * un valor asignado.
		 */	
			private boolean _bOptimistLockNull = true;	
	
	/**
	 * CenShpConfigStatesStData constructor
	 */
	public CenShpConfigStatesStData()        
	{
	}


	/**
	 * Define idState.
	 *
	 * @param  lData Is a numeric value of type long .
	 */
	public void setIdState(long lData) 
	{
		// Any value, 0 included, clears the absent flag.
		this._lIdState = lData;
		this._bIdStateNull = false;
	}
	
	/**
	 * Define stateCode.
	 *
	 * @param  szData Is a value of type String .
	 */	
	public void setStateCode(String szData)
	{
		// Null is ignored, so it never clears an existing code. initStateCode does that.
		if ( szData != null )
		{
			this._szStateCode = szData;
			this._bStateCodeNull = false;
		}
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
	 * Obtiene el valor de idState.
	 *
	 * @return    Is a value of type long
	 */
	public long getIdState() 
	{
		return this._lIdState;
	}
	
	/**
	 * Obtiene el valor de stateCode.
	 *
	 * @return    Is a value of type String
	 */
	public String getStateCode()
	{
		return this._szStateCode;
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
	 * Indica si idState es o no nulo.
	 *
	 * @return    Devuelve un valor booleano
	 */
	public boolean getIdStateIsNull()
	{
		return this._bIdStateNull;
	}
	
	/**
	 * Indica si stateCode es o no nulo.
	 *
	 * @return    Devuelve un valor booleano
	 */	
	public boolean getStateCodeIsNull()
	{
		return this._bStateCodeNull;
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
	 * Funcion que anula el valor de idState.
	 */
	public void initIdState()
	{
		this._lIdState = 0;
		this._bIdStateNull = true;
	}
	
	/**
	 * Funcion que anula el valor de stateCode.
	 */
	public void initStateCode()
	{
		this._szStateCode = null;
		this._bStateCodeNull = true;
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
	 * Anulacion de todos los campos.
	 */
	public void initAll()
	{
		// Resets the entry to the state of a new instance.
		this._lIdState = 0;
		this._bIdStateNull = true;
		
		this._szStateCode = null;
		this._bStateCodeNull = true;
		
		this._lOptimistLock = 0;
		this._bOptimistLockNull = true;
	}								
}
			
			/*
			 * Atributos de la base de datos
			 */
			
			private String  _szEntity = null;		
			/**
			 * Unlike setStatesList, setEntity accepts null and still clears this flag.
			 * getEntityIsNull can then be false while getEntity returns null.
			 */
			private boolean _bEntityNull = true;
			
			/**
			 * The request constructor always sets this list, possibly empty. With the no-argument
			 * constructor it stays null until setStatesList runs, and configStates calls size() on
			 * it.
			 */
			private Vector  _vStatesList = null;	
			private boolean _bStatesListNull = true;	


	/**
	 * Define entity.
	 *
	 * @param  szData Is a value of type String .
	 */
	public void setEntity(String szData)    
	{
		this._szEntity = szData;
		this._bEntityNull = false;
    }


	/**
	 * Define statesList.
	 *
	 * @param  vData Is a value of type Vector .
	 */
	public void setStatesList(Vector vData) 
	{
		// A null vector is ignored. Otherwise the caller's Vector is kept by reference, not
		// copied, so later changes to it show here.
		if ( vData != null )
		{
			this._vStatesList = vData;
			this._bStatesListNull = false;
		}
	}


	/**
	 * Obtiene el valor de entity.
	 *
	 * @return    Is a value of type String
	 */
	public String getEntity()
	{
		return this._szEntity;
	}



	/**
	 * Obtiene el valor de statesList.
	 *
	 * @return    Is a value of type Vector
	 */
	public Vector getStatesList() 
	{
		return this._vStatesList;
	}


	/**
	 * Indica si entity es o no nulo.
	 *
	 * @return    Devuelve un valor booleano
	 */
	public boolean getEntityIsNull() 
	{
		return this._bEntityNull;
	}

	/**
	 * Indica si statesList es o no nulo.
	 *
	 * @return    Devuelve un valor booleano
	 */
	public boolean getStatesListIsNull() 
	{
		return this._bStatesListNull;
	}


	/**
	 * Funcion que anula el valor de entity.
	 */
	public void initEntity()
	{
		this._szEntity = null;
		this._bEntityNull = true;
	}


	/**
	 * Funcion que anula el valor de statesList.
	 */
	public void initStatesList()
	{
		this._vStatesList = null;
		this._bStatesListNull = true;
	}


	/**
	 * Anulacion de todos los campos.
	 */
	public void initAll() 
	{
		// Drops the list reference only. The Vector itself is not emptied.
		this._szEntity = null;
		this._bEntityNull = true;
		  
		this._vStatesList = null;
		this._bStatesListNull = true;
	}
}
