/*
 * Holds one timed measure event and orders these events by time alone, ascending, so sorting them
 * lists the events chronologically.
 */
package com.cydenex.ocen.util;

public class CenOpeSortDateMeasures 
	implements Comparable	
{
	
	private long lCodMedida = 0;
	private long lTime = 0;
	private String sTipo = null;
	private long lIdAccion = 0;
	private long lIdSeco = 0;
	private String sValue = null;

	public static String _INI = "INI";
	public static String _FIN = "FIN";


	public CenOpeSortDateMeasures(long _lTime, String _sTipo, long _lIdAccion, long _lIdSeco)
	{
		lCodMedida = 0;
		lTime = _lTime;
		sTipo = new String(_sTipo);
		lIdAccion = _lIdAccion;
		lIdSeco = _lIdSeco;
		sValue = new String("");
	}

	/**
	 * The type string must be non-null because it is copied with new String; a null value becomes
	 * "".
	 */
	public CenOpeSortDateMeasures(long lMedida, long _lTime, String _sTipo, long _lIdAccion, long _lIdSeco, String sValor)
	{
		lCodMedida = lMedida;
		lTime = _lTime;
		sTipo = new String(_sTipo);
		lIdAccion = _lIdAccion;
		lIdSeco = _lIdSeco;
		if (sValor == null)
			sValue = new String("");
		else
			sValue = new String(sValor);
	}




    /**
     * Sorting reaches this method through the raw Comparable; the cast throws ClassCastException
     * for any other type. Equal times compare as 0 whatever the other fields hold.
     */
    public int compareTo(Object obj1)
    {
		CenOpeSortDateMeasures cMedida1;
		cMedida1 = (CenOpeSortDateMeasures) obj1;
		if ((this.getTime() - cMedida1.getTime()) > 0)
			return 1;
		else
	 		if ((this.getTime() - cMedida1.getTime()) < 0)
	 			return -1;
	 		else
				return 0;
    }	
    
    /**
     * Gives the same ordering, and is chosen only when the argument's static type is
     * CenOpeSortDateMeasures.
     */
    public int compareTo(CenOpeSortDateMeasures cMedida1)
    {
		if ((this.getTime() - cMedida1.getTime()) > 0)
			return 1;
		else
	 		if ((this.getTime() - cMedida1.getTime()) < 0)
	 			return -1;
	 		else
				return 0;
    }	    
    

	public long getCodMedida()
	{
		return lCodMedida;
	}
	
	public long getTime()
	{
		return lTime;
	}
	public String getTipo()
	{
		return sTipo;
	}
	public long getIdAccion()
	{
		return lIdAccion;
	}
	public long getIdSeco()
	{
		return lIdSeco;
	}
	
	public String getValue()
	{
		return sValue;
	}
	
}
