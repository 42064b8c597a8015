package com.cydenex.ocen.operacion.persistence;

import java.util.Hashtable;

/**
 * Holds consumption measures for two magnitudes, energy and mass. Each magnitude is split into six
 * gas types, with five slots per gas. addMeasureData routes each measure using the position its
 * description key maps to.
 */
public class CenOpeLiGaConsumptionData
{
	public static final int _ACID_GAS = 0;
	public static final int _FUEL_GAS = 1;
	public static final int _BOILOFF = 2;
	public static final int _PROPANE = 3;
	public static final int _ETHANE = 4;
	public static final int _CONDENSATE = 5;
	
	public static final int _ENERGY = 0;
	public static final int _MASS = 1;
	public static final int _VOLUMEN  = 2;
	
	public static final int _POS_DAY = 0;
	public static final int _POS_MONTH = 1;
	public static final int _POS_YEAR = 2;
	/**
	 * First mass position. 30 is 6 gas types times 5 slots, the size of one magnitude block.
	 */
	public static final int _POS_MASS = 30;
	
	
	/**
	 * Fixed at 2 because the constructor builds only energy and mass data. _VOLUMEN has no storage
	 * in this class.
	 */
	private int _iNumMagnituds;			// Numero total de magnitudes
	private _MagnitudeData _energyData;	// Datos de energia
	private _MagnitudeData _massData;	// Datos de masa
	
	private Hashtable htPositions;
	
	public CenOpeLiGaConsumptionData()
	{
		super();
		
		_energyData = new _MagnitudeData();
		_massData = new _MagnitudeData();
		
		_iNumMagnituds = 2;
		
		htPositions = new Hashtable();
		
		// Keys come in blocks of six, in the gas order _ACID_GAS to _CONDENSATE. So position % 6
		// is the gas type and (position % 30) / 6 is the slot in that gas array. The _E_ keys fill
		// 0 to 29 and the _M_ keys fill 30 to 59, matching _POS_MASS. Example: "ETHANE_C_M_M" is
		// 40, so gas 40 % 6 = 4 and slot (40 - 30) / 6 = 1. A key outside 0 to 59 would match no
		// case in getTipogas and would overflow the five-slot arrays.
		htPositions.put("ACIDGAS_X_E_D",	new Integer(0));
		htPositions.put("FUELGAS_X_E_D",	new Integer(1));
		htPositions.put("BOILOFF_X_E_D",	new Integer(2));
		htPositions.put("PROPANE_X_E_D",	new Integer(3));
		htPositions.put("ETHANE_X_E_D",	new Integer(4));
		htPositions.put("CONDENSATE_X_E_D",	new Integer(5));
		htPositions.put("ACIDGAS_C_E_M",	new Integer(6));
		htPositions.put("FUELGAS_C_E_M",	new Integer(7));
		htPositions.put("BOILOFF_C_E_M",	new Integer(8));
		htPositions.put("PROPANE_C_E_M",	new Integer(9));
		htPositions.put("ETHANE_C_E_M",	new Integer(10));
		htPositions.put("CONDENSATE_C_E_M",	new Integer(11));
		htPositions.put("ACIDGAS_L_E_M",	new Integer(12));
		htPositions.put("FUELGAS_L_E_M",	new Integer(13));
		htPositions.put("BOILOFF_L_E_M",	new Integer(14));
		htPositions.put("PROPANE_L_E_M",	new Integer(15));
		htPositions.put("ETHANE_L_E_M",	new Integer(16));
		htPositions.put("CONDENSATE_L_E_M",	new Integer(17));
		htPositions.put("ACIDGAS_C_E_Y",	new Integer(18));
		htPositions.put("FUELGAS_C_E_Y",	new Integer(19));
		htPositions.put("BOILOFF_C_E_Y",	new Integer(20));
		htPositions.put("PROPANE_C_E_Y",	new Integer(21));
		htPositions.put("ETHANE_C_E_Y",	new Integer(22));
		htPositions.put("CONDENSATE_C_E_Y",	new Integer(23));
		htPositions.put("ACIDGAS_L_E_Y",	new Integer(24));
		htPositions.put("FUELGAS_L_E_Y",	new Integer(25));
		htPositions.put("BOILOFF_L_E_Y",	new Integer(26));
		htPositions.put("PROPANE_L_E_Y",	new Integer(27));
		htPositions.put("ETHANE_L_E_Y",	new Integer(28));
		htPositions.put("CONDENSATE_L_E_Y",	new Integer(29));
		htPositions.put("ACIDGAS_X_M_D",	new Integer(30));
		htPositions.put("FUELGAS_X_M_D",	new Integer(31));
		htPositions.put("BOILOFF_X_M_D",	new Integer(32));
		htPositions.put("PROPANE_X_M_D",	new Integer(33));
		htPositions.put("ETHANE_X_M_D",	new Integer(34));
		htPositions.put("CONDENSATE_X_M_D",	new Integer(35));
		htPositions.put("ACIDGAS_C_M_M",	new Integer(36));
		htPositions.put("FUELGAS_C_M_M",	new Integer(37));
		htPositions.put("BOILOFF_C_M_M",	new Integer(38));
		htPositions.put("PROPANE_C_M_M",	new Integer(39));
		htPositions.put("ETHANE_C_M_M",	new Integer(40));
		htPositions.put("CONDENSATE_C_M_M",	new Integer(41));
		htPositions.put("ACIDGAS_L_M_M",	new Integer(42));
		htPositions.put("FUELGAS_L_M_M",	new Integer(43));
		htPositions.put("BOILOFF_L_M_M",	new Integer(44));
		htPositions.put("PROPANE_L_M_M",	new Integer(45));
		htPositions.put("ETHANE_L_M_M",	new Integer(46));
		htPositions.put("CONDENSATE_L_M_M",	new Integer(47));
		htPositions.put("ACIDGAS_C_M_Y",	new Integer(48));
		htPositions.put("FUELGAS_C_M_Y",	new Integer(49));
		htPositions.put("BOILOFF_C_M_Y",	new Integer(50));
		htPositions.put("PROPANE_C_M_Y",	new Integer(51));
		htPositions.put("ETHANE_C_M_Y",	new Integer(52));
		htPositions.put("CONDENSATE_C_M_Y",	new Integer(53));
		htPositions.put("ACIDGAS_L_M_Y",	new Integer(54));
		htPositions.put("FUELGAS_L_M_Y",	new Integer(55));
		htPositions.put("BOILOFF_L_M_Y",	new Integer(56));
		htPositions.put("PROPANE_L_M_Y",	new Integer(57));
		htPositions.put("ETHANE_L_M_Y",	new Integer(58));
		htPositions.put("CONDENSATE_L_M_Y",	new Integer(59));
	}
	
	/**
     * Determina la posicion en el array de una medida
     * en funcion de su descripcion.
     * @param sDesMed        Descripcion de la medida.
     * @return               Int con la posicion en al array.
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
     * Determina el tipo de gas que corresponde a una
     * determinada posicion del array.
     * @param iPos    	Posicion en el array
     * @return       	Int con el tipo de gas:<br>
     * 					0 - Acid Gas<br>
     * 					1 - Fuel Gas<br>
     * 					2 - Boil Off<br>
     * 					3 - Propane<br>
     * 					4 - Ethano<br>
     * 					5 - Condensate
     */
	public int getTipogas( int iPos )
	{
		// Positions outside 0 to 59 match no case and keep -1; this includes the -1 from
		// getPositionMeasure. For valid positions the result equals iPos % 6.
		int iTipoGas = -1;
		int iModule  = 0;
		int iNumElements = _energyData.getNumElements();
		
		switch( iPos )
		{
			case 0:
			case 6:
			case 12:
			case 18:
			case 24:
			case 30:
			case 36:
			case 42:
			case 48:
			case 54: iTipoGas = 0;
						break;
		
			case 1:
			case 7:
			case 13:
			case 19:
			case 25:
			case 31:
			case 37:
			case 43:
			case 49:
			case 55: iTipoGas = 1;
						break;
			
			case 2:
			case 8:
			case 14:
			case 20:
			case 26:
			case 32:
			case 38:
			case 44:
			case 50:
			case 56: iTipoGas = 2;
						break;
			
			case 3:
			case 9:
			case 15:
			case 21:
			case 27:
			case 33:
			case 39:
			case 45:
			case 51:
			case 57: iTipoGas = 3;
						break;
			
			case 4:
			case 10:
			case 16:
			case 22:
			case 28:
			case 34:
			case 40:
			case 46:
			case 52:
			case 58: iTipoGas = 4;
						break;
				 
			case 5:
			case 11:
			case 17:
			case 23:
			case 29:
			case 35:
			case 41:
			case 47:
			case 53:
			case 59: iTipoGas = 5;
						break;			 			 			 			 			 			 
		}	
		
		return iTipoGas;
	}
	
	/**
     * Inserta un nuevo objeto de pasto de combustible en su magnitud y gas correspondiente.
     * @param measure    	Objeto con la medida.
     * @param iPos			Posicion donde insertar el objeto.
     * @param iTipogas		Tipo de gas al que pertenece.
     */	
	public void addMeasureData( CenOpeLiGaMeasureData measure, int iPos, int iTipogas )
	{
		// Positions below 30 go to energy and the rest to mass. A negative position also lands in
		// energy, where a gas type of -1 stores nothing.
		if( iPos<_POS_MASS )
		{
			_energyData.setElementData( measure, iPos, iTipogas );
		}
		else
		{
			_massData.setElementData( measure, iPos, iTipogas );
		}
	}

	/**
     * Recupera un elemento del array determinado por su magnitud,
     * el tipo de gas y el dia del mes.
     * @param iMag    	Magnitud de la que se quiere recuperar el elemento.
     * @param iElement	Tipo de gas.
     * @param iDay		Posicion del dia dentro del mes.
     * @return       	El objeto de datos correspondiente.
     */	
	public CenOpeLiGaMeasureData extractData( int iMag, int iElement, int iDay )
	{
		CenOpeLiGaMeasureData measure = null;
		
		// Only energy and mass are stored, so any other magnitude, _VOLUMEN included, returns
		// null. iDay is the slot index 0 to 4 in the gas array; any other value throws
		// ArrayIndexOutOfBoundsException.
		if( iMag == _ENERGY )
		{
			measure = _energyData.extractData( iElement, iDay ); 
		}
		else
		{
			if( iMag == _MASS )
			{
				measure = _massData.extractData( iElement, iDay );
			}
		}
		
		return measure;
	}
		
	/**
     * Obtiene el codigo de magnitud de la magnitud determinada por el paramatro iMag.
     * @param iMag    Magnitud de la que se quiere recuperar el elemento.
     * @return        El codigo de magnitud.
     */	
	public long getMagnitud( int iMag )
	{
		// Returns 0 for a magnitude other than energy or mass. Returns -1 when no stored measure
		// carried a magnitude code.
		long lCodMag = 0;
		
		if( iMag == _ENERGY )
		{
			lCodMag = _energyData.getCodMagnitud();
		}
		else
		{
			if( iMag == _MASS )
			{
				lCodMag = _massData.getCodMagnitud();
			}
		}
		
		return lCodMag;		
	}
	
	/**
     * Obtiene el numero de elementos que corresponden a una magnitud
     * y un combustible de la misma.
     * @param iMag    Magnitud de la que se quiere recuperar el numero de elementos.
     * @iElement		combustible.
     * @return        El numero de elementos.
     */	
	public int getElementsDataForMagnitud( int iMag, int iElement )
	{
		// Always 5 for energy and mass, whatever the gas, because the slot arrays have a fixed
		// length. Other magnitudes give 0. Slots that were never filled still count and come back
		// as null from extractData.
		int iElements = 0;
		
		if( iMag == _ENERGY )
		{
			iElements = _energyData.getNumElementsData( iElement );
		}
		else
		{
			if( iMag == _MASS )
			{
				iElements = _massData.getNumElementsData( iElement );
			}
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
		// Number of gas types, 6, shared by both magnitudes.
		return _energyData.getNumElements();		
	}
	
	/**
	 * Clase interna del modelo. Es un elemento de la clase principal que es la que
	 * contiene los datos reales del modelo.
	 */
	static public class _MagnitudeData
	{
		/**
		 * Starts at -1 and is taken from the first stored measure with a non-null magnitude code.
		 * Later measures never change it.
		 */
		private long 						lCodMagnitud;		// Codigo de la magnitud
		
		private CenOpeLiGaMeasureData[]   arAcidGas;
		private CenOpeLiGaMeasureData[]   arFuelGas;
		private CenOpeLiGaMeasureData[]   arBoilOff;
		private CenOpeLiGaMeasureData[]   arPropane;
		private CenOpeLiGaMeasureData[]   arEthane;
		private CenOpeLiGaMeasureData[]   arCondensate;
		   
		
		private int		 					_iNumElements;		// Numero de combustibles
		
		public _MagnitudeData()
		{
			int aa = 0;
			
			lCodMagnitud = -1;
			// Five slots per gas, one for each key group of that gas within a magnitude. Slot 0
			// holds the X keys, then C_M, L_M, C_Y and L_Y in that order.
			arAcidGas		= new CenOpeLiGaMeasureData[5];
			for(aa=0; aa<5; aa++)
				arAcidGas[aa]		=	null;
			
			arFuelGas		= new CenOpeLiGaMeasureData[5];
			for(aa=0; aa<5; aa++)
				arFuelGas[aa]		=	null;
			
			arBoilOff		= new CenOpeLiGaMeasureData[5];
			for(aa=0; aa<5; aa++)
				arBoilOff[aa]		=	null;
			
			arPropane		= new CenOpeLiGaMeasureData[5];
			for(aa=0; aa<5; aa++)
				arPropane[aa]		=	null;
			
			arEthane		= new CenOpeLiGaMeasureData[5];
			for(aa=0; aa<5; aa++)
				arEthane[aa]		=	null;
			
			arCondensate	= new CenOpeLiGaMeasureData[5];
			for(aa=0; aa<5; aa++)
				arCondensate[aa]	=	null;
			
			_iNumElements 	= 6;
		}
		
		/**
	     * Establece un elemento de pasto de combustible en la posicion solicitada.
	     * @param measure    Objeto con la medida.
	     * @param iPos		Posicion del elemento en el array.
	     * @param iTipoGas	Tipo de gas que se quiere insertar.
	     */		
		public void setElementData( CenOpeLiGaMeasureData measure, int iPos, int iTipoGas )
		{
			int iPosReal = 0;
			
			// A null measure throws NullPointerException here until a code has been captured.
			if( lCodMagnitud < 0 && measure.getCodMagnitud() !=null )
			{
				lCodMagnitud = measure.getCodMagnitud().longValue();
			}
			
			// Las posiciones de masa se llevan al rango de las de energia
			if( iPos >= _iNumElements * 5 )
			{
				iPos -= _iNumElements * 5;
			}
				
			// iTipoGas must equal iPos % 6, as getTipogas returns. A type outside 0 to 5 stores
			// nothing. A repeated position overwrites the slot.
			switch( iTipoGas )
			{
				// Subtracting the gas type before dividing by 6 gives a slot from 0 to 4. Example:
				// PROPANE at 27 gives (27 - 3) / 6 = 4.
				case 0: iPosReal = iPos / 6 ;
						arAcidGas[iPosReal] = measure;
						break;
				
				case 1: iPosReal = (iPos - 1) / 6 ;
						arFuelGas[iPosReal] = measure;
						break;
						
				case 2: iPosReal = (iPos - 2) / 6 ;
						arBoilOff[iPosReal] = measure;
						break;
						
				case 3: iPosReal = (iPos - 3) / 6 ;
						arPropane[iPosReal] = measure;
						break;
				
				case 4: iPosReal = (iPos - 4) / 6 ;
						arEthane[iPosReal] = measure;
						break;
				
				case 5: iPosReal = (iPos - 5) / 6 ;
						arCondensate[iPosReal] = measure;
						break;
			}
		}
		
		/**
	     * Recupera un elemento del array determinado por su magnitud,
	     * el tipo de gas y el dia del mes.
	     * @param iElement		Tipo de gas.
	     * @param iDay			Posicion del dia dentro del mes.
	     * @return       		El objeto de datos correspondiente.
	     */	
		public CenOpeLiGaMeasureData extractData( int iElement, int iDay )
		{
			CenOpeLiGaMeasureData measure = null;
			int 	iPosReal;
			
			// iDay is used directly as the slot index, so valid values are 0 to 4.
			iPosReal = iDay;
			
			switch( iElement )
			{
				case 0:
					measure = arAcidGas[iPosReal];
					break;
				
				case 1:
					measure = arFuelGas[iPosReal];
					break;
				
				case 2:
					measure = arBoilOff[iPosReal];
					break;

				case 3:
					measure = arPropane[iPosReal];
					break;

				case 4:
					measure = arEthane[iPosReal];
					break;
				
				case 5:
					measure = arCondensate[iPosReal];
					break;

			}	
			
			return measure;
		}		
		
		/**
	     * Obtiene el numero de combustibles.
	     * @return        int con el numero de combustibles.
	     */	
		public int getNumElements()
		{
			return _iNumElements;
		}
		
		/**
	     * Obtiene el numero de elementos por combustible en el array
	     * para un magnitud.
	     * @param iElement		Tipo de gas.
	     * @return        int con el numero de elementos por combustible.
	     */	
		public int getNumElementsData( int iElement )
		{
			// Fixed at 5, the length of each gas array, whatever iElement is.
			return 5;
		}	
		
		/**
	     * Obtiene el codigo de magnitud que describe al array de elementos
	     * para un magnitud y un tipo de gas.
	     * @return        Long con el codigo de magnitud de los datos.
	     */	
		public long getCodMagnitud()
		{
			return lCodMagnitud;
		}					
	}
	
}
