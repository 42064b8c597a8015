package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeLiGaCurvCargResult;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds chart measures for three magnitudes, energy, mass and volume, each with five series. Each
 * series is a list that grows with every added measure.
 */
public class CenOpeLiGaCurvCargData
{
	public static final int _FEED_GAS = 0;
	public static final int _PLAN_GAS = 1;
	public static final int _RUNDOWN = 2;
	public static final int _AVAILABLE = 3;
	public static final int _LNG_PLAN_A = 4;
	
	public static final int _ENERGY = 0;
	public static final int _MASS = 1;
	public static final int _VOLUMEN  = 2;
	
	public static final int _POS_MASS = 5;
	public static final int _POS_VOLUMEN = 10;
	
	private int _iNumMagnituds;			// Numero total de magnitudes
	private _MagnitudeData _energyData;	// Datos de energia
	private _MagnitudeData _massData;	// Datos de masa
	private _MagnitudeData _volumenData;// Datos de volumen
	
	private Hashtable htPositions;
	
	public CenOpeLiGaCurvCargData()
	{
		super();
		
		_energyData = new _MagnitudeData();
		_massData = new _MagnitudeData();
		_volumenData = new _MagnitudeData();
		
		_iNumMagnituds = 3;
		
		htPositions = new Hashtable();
		
		// Keys come in blocks of five, in the order _FEED_GAS to _LNG_PLAN_A. The _E keys take 0
		// to 4, the _M keys 5 to 9 and the _V keys 10 to 14, matching _POS_MASS and _POS_VOLUMEN.
		// Position % 5 is the type. Example: "LNG_AVAILABLE_V" is 13, so its type is 13 % 5 = 3.
		htPositions.put("FEED_GAS_E",	new Integer(0));
		htPositions.put("PLAN_GAS_E",	new Integer(1));
		htPositions.put("LNG_RUNDOWN_E",	new Integer(2));
		htPositions.put("LNG_AVAILABLE_E",	new Integer(3));
		htPositions.put("LNG_PLAN_A_E",	new Integer(4));
		htPositions.put("FEED_GAS_M",	new Integer(5));
		htPositions.put("PLAN_GAS_M",	new Integer(6));
		htPositions.put("LNG_RUNDOWN_M",	new Integer(7));
		htPositions.put("LNG_AVAILABLE_M",	new Integer(8));
		htPositions.put("LNG_PLAN_A_M",	new Integer(9));
		htPositions.put("FEED_GAS_V",	new Integer(10));
		htPositions.put("PLAN_GAS_V",	new Integer(11));
		htPositions.put("LNG_RUNDOWN_V",	new Integer(12));
		htPositions.put("LNG_AVAILABLE_V",new Integer(13));
		htPositions.put("LNG_PLAN_A_V",	new Integer(14));
	}
	
	/**
     * Determina la posicion en el array de una medida
     * en funcion de su descripcion.
     * @param sDesMed  Descripcion de la medida.
     * @return         Int con la posicion en al array.
     */
	public int getPositionMeasure( String sDesMed )
	{
		int iPos 	 = -1;
		Integer IPosition = null;
		
		// A null description throws NullPointerException because Hashtable rejects null keys. An
		// unknown description leaves -1.
		IPosition = (Integer) htPositions.get( sDesMed );
		
		if( IPosition!=null )
		{
			iPos = IPosition.intValue();
		}
	
		return iPos;	
	}

	/**
     * Determina el tipo que corresponde a una
     * determinada posicion del array.
     * @param iPos    	Posicion en el array
     * @return       	Int con el tipo:<br>
     * 					0 - Feed Gas<br>
     * 					1 - Plan Gas<br>
     * 					2 - Rundown<br>
     * 					3 - Available<br>
     * 					4 - LNG Plan A
     */
	public int getTipogas( int iPos )
	{
		int iTipoGas = -1;
		
		// Positions outside 0 to 14, including -1, keep -1.
		switch( iPos )
		{
			case 0:
			case 5:
			case 10:	
				iTipoGas = _FEED_GAS;
				break;
			case 1:
			case 6:
			case 11:
				iTipoGas = _PLAN_GAS;
				break;
			case 2:
			case 7:
			case 12:
				iTipoGas = _RUNDOWN;
				break;
			case 3:
			case 8:
			case 13:
				iTipoGas = _AVAILABLE;
				break;
			case 4:
			case 9:
			case 14: iTipoGas = _LNG_PLAN_A;
				break;
		}		
		
		return iTipoGas;
	}

	/**
     * Inserta un nuevo objeto de medida en su magnitud y tipo correspondiente.
     * @param measure    Objeto con la medida.
     * @param iPos	Posicion donde insertar el objeto.
     * @param iTipogas	Tipo de gas al que pertenece.
     */	
	public void addMeasureData( ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg measure, int iPos, int iTipogas )
	{
		// iPos only selects the magnitude. Within a series, measures keep their order of arrival,
		// so callers must add them in the order they will later read them by index. A negative
		// position goes to energy, where a type of -1 stores nothing. Adding the same measure
		// twice appends it twice.
		if( iPos<_POS_MASS )
		{
			_energyData.setElementData( measure, iTipogas );
		}
		else if( iPos<_POS_VOLUMEN )
		{
			_massData.setElementData( measure, iTipogas );
		}
		else
		{
			_volumenData.setElementData( measure, iTipogas );
		}
	}

	/**
     * Recupera un elemento del array determinado por su magnitud,
     * el tipo de gas y el dia del mes.
     * @param iMag    	Magnitud de la que se quiere recuperar el elemento.
     * @param iType		Tipo de gas.
     * @param iDay		Posicion del dia dentro del mes.
     * @return       	El objeto de datos correspondiente.
     */	
	public ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg extractData( int iMag, int iType, int iDay )
	{
		ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg measure = null;
		
		// Any other magnitude returns null. iDay is the index in insertion order. Beyond the list
		// size, ArrayList.get throws IndexOutOfBoundsException, so bound iDay with
		// getElementsDataForMagnitud.
		if( iMag == _ENERGY )
		{
			measure = _energyData.extractData( iType, iDay ); 
		}
		else if( iMag == _MASS )
		{
			measure = _massData.extractData( iType, iDay );
		}
		else if ( iMag == _VOLUMEN )
		{
			measure = _volumenData.extractData( iType, iDay );
		}
		
		return measure;
	}
		
			
	/**
     * Obtiene el numero de elementos que corresponden a una magnitud
     * y un tipo.
     * @param iMag     Magnitud de la que se quiere recuperar el numero de elementos.
     * @iType		   Tipo.
     * @return         El numero de elementos.
     */	
	public int getElementsDataForMagnitud( int iMag, int iType )
	{
		int iElements = 0;
		
		// Returns 0 for an unknown magnitude or type, so loops driven by it read nothing.
		if( iMag == _ENERGY )
		{
			iElements = _energyData.getNumElementsData( iType );
		}
		else if( iMag == _MASS )
		{
			iElements = _massData.getNumElementsData( iType );
		}
		else if( iMag == _VOLUMEN )
		{
			return _volumenData.getNumElementsData( iType );
		}
		return iElements;		
	}
		
	/**
     * Obtiene el numero de magnitudes que hay definidas
     * en el array.
     * @return        int con el numero de magnitudes.
     */	
	public int getNumMagnituds()
	{
		return _iNumMagnituds;
	}			
		
	/**
     * Obtiene el numero de elementos que hay en el array
     * para un magnitud.
     * @return        int con el numero de elementos por magnitud.
     */	
	public int getElementsGralMagnitud()
	{
		// Number of series types, 5, shared by all three magnitudes.
		return _energyData.getNumElements();		
	}
	
	/**
	 * Clase interna del modelo. Es un elemento de la clase principal que es la que
	 * contiene los datos reales del modelo.
	 */
	static public class _MagnitudeData
	{
		private ArrayList   arFeedGas;
		private ArrayList   arPlanGas;
		private ArrayList   arRundown;
		private ArrayList   arAvailable;
		private ArrayList   arLngPlan;
		   
		private int		 				_iNumElements;		// Numero de tipos
		
		public _MagnitudeData()
		{
			arFeedGas = new ArrayList();
			arPlanGas = new ArrayList();
			arRundown = new ArrayList();
			arAvailable = new ArrayList();
			arLngPlan = new ArrayList();
			
			_iNumElements = 5;
		}
		
		/**
	     * Añade un elemento a la lista del tipo indicado.
	     * @param measure    Objeto con la medida.
	     * @param iTipoGas	Tipo de gas que se quiere insertar.
	     */		
		public void setElementData( ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg measure, int iTipoGas )
		{
			switch( iTipoGas )
			{
				case _FEED_GAS: 
					arFeedGas.add( measure );
					break;
				
				case _PLAN_GAS: 
					arPlanGas.add( measure );
					break;
						
				case _RUNDOWN: 
					arRundown.add( measure );
					break;
						
				case _AVAILABLE: 
					arAvailable.add( measure );
					break;
				case _LNG_PLAN_A:
					arLngPlan.add( measure );
					break;					
			}
		}
		
		/**
	     * Recupera un elemento del array determinado por su magnitud,
	     * el tipo de gas y el dia del mes.
	     * @param iType		Tipo de gas.
	     * @param iDay			Posicion del dia dentro del mes.
	     * @return       		El objeto de datos correspondiente.
	     */	
		public ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg extractData( int iType, int iDay )
		{
			ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg measure = null;
		
			// An unknown type returns null without reading any list.
			switch( iType )
			{
				case _FEED_GAS:
					measure = (ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arFeedGas.get(iDay);
					break;
				
				case _PLAN_GAS:
					measure = (ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arPlanGas.get(iDay);
					break;
				
				case _RUNDOWN:
					measure = (ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arRundown.get(iDay);
					break;

				case _AVAILABLE:
					measure = (ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arAvailable.get(iDay);
					break;

				case _LNG_PLAN_A:
					measure = (ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arLngPlan.get(iDay);
					break;									
			}	
			
			return measure;
		}		
		
		/**
	     * Obtiene el numero de tipos por magnitud.
	     * @return        int con el numero de tipos.
	     */	
		public int getNumElements()
		{
			return _iNumElements;
		}
		
		/**
	     * Obtiene el numero de elementos para un tipo del array
	     * para un magnitud.
	     * @param iType		Tipo.
	     * @return        int con el numero de elementos para un tipo.
	     */	
		public int getNumElementsData( int iType )
		{
			int iRet = 0;
			
			switch( iType )
			{
				case _FEED_GAS:
					iRet = arFeedGas.size();
					break;
				
				case _PLAN_GAS:
					iRet = arPlanGas.size();
					break;

				case _RUNDOWN:
					iRet = arRundown.size();
					break;

				case _AVAILABLE:
					iRet = arAvailable.size();
					break;

				case _LNG_PLAN_A:	
					iRet = arLngPlan.size();
					break;											
			}	
			
			return iRet;
		}	
	}
	
}
