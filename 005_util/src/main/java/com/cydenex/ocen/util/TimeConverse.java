package com.cydenex.ocen.util;

import java.sql.Time;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class TimeConverse{
    /**
    * Cadena que almacena el formato json correspondiente
    */
    private String _sTime;
    
	/**
	 * Valor de la hora
	 */
	private int _hours=0;
	
	/**
	 * Valor de los minutos
	 */
	private int _minutes=0;

    /**
    * valor de los segundos
    */
    private int _seconds=0;

    /**
     * Contiene la hora formateada
     */
    private Time _ttime;

    /** Crea un objeto Time a partir de la hora, los minutos y los segundos especificados
     * por los parametros enteros.
     *
     * @param horas valor que se aplicará al time. Es en horario 24 y SIN la zona horaria que le corresponda,
     *      por lo que debe ser entre 0 y 23.
     * @param minutos valor que se aplicará al time
     * @param segundos valor que se aplicará al time
     * @throws IllegalArgumentException
     */
    public TimeConverse(int horas, int minutos, int segundos)
	    throws IllegalArgumentException
	{
		_sTime = null;
        _ttime = null;

	    if ((horas >= 0) && (horas < 24))
		{
			_hours = horas;
	        
	        if (minutos >= 0)
			{
		    	/*
		    	 * Tratamiento especial
		    	 */	
			    while(minutos >= 60)
			    {
			    	_hours++;
			    	minutos -= 60;
			    }
			    _minutes=minutos;
			    	
			    if (segundos >= 0)
			    {	/*
			    	 * Tratamiento especial
			    	 */	
			    	while(segundos >= 60){
			    		if(_minutes == 59){
			    			_hours++;
			    			_minutes = 0;
			    		}
			    		else{
			    			_minutes++;
			    		}
			    			
			    		segundos -= 60;
			    	}
	
					_seconds = segundos;
					
					/*
					 * Fin tratamiento especial
					 */
					if(_hours <= 23 && _minutes <= 59 && _seconds <= 59){
						convertToString();
						long lTime = 0;
	
						lTime = (_hours * 60 * 60 * 1000) + (_minutes * 60 * 1000) + (_seconds * 1000) - TimeZone.getDefault().getRawOffset();
	
						_ttime = new Time(lTime);
					}
					else{
						throw new IllegalArgumentException();
					}
			    }
			    else
			    {
			    	throw new IllegalArgumentException();
			    }
			}
			else
			{
			    throw new IllegalArgumentException();
			}
		}
		else
		{
		    throw new IllegalArgumentException();
		}
    }

/**
     * Crea un objeto Time a partir de la hora especificada en el parámetro hora. 
     * La hora es procesada tomando su valor.
     * @param hora cadena con la hora
     * @throws IllegalArgumentException En caso de que la hora no cumpla el formato esperado
     * 			o los datos en el no sean correctos
     */
    public TimeConverse(String hora) throws IllegalArgumentException
    {
        _sTime = null;
        _ttime = null;
        if (hora == null)
	    hora = new String("00:00:00");
        else if (hora.compareTo("") == 0)
	    hora = new String("00:00:00");
        
        if ((hora != null)&&(hora.compareTo("") != 0))
	    {
	        if (hora.length() != 8)
			throw new IllegalArgumentException();
	
	
	        StringTokenizer st = new StringTokenizer(hora, ":");
	
	
	        if (st.countTokens() != 3)
			throw new IllegalArgumentException();
	
	        _hours = new Integer(st.nextToken()).intValue();
	        _minutes = new Integer(st.nextToken()).intValue();
	        _seconds = new Integer(st.nextToken()).intValue();

	        if ((_hours > 23) || (_minutes > 59) || (_seconds > 59))
				throw new IllegalArgumentException();
				
				long lTime = 0;
				
				lTime = (_hours * 60 * 60 * 1000) + (_minutes * 60 * 1000) + (_seconds * 1000) - TimeZone.getDefault().getRawOffset();

				_sTime = new String(hora);
				
				_ttime = new Time(lTime);
	
	    }
    } 

    /**
      *
      * Convierte al formato JSON para calendario las horas, minutos y segundos proprocionados
      *
      */
    private void convertToString()
    {
        _sTime = new String("");
        if(_hours < 10)
	    _sTime += "0";
			_sTime += _hours;
        if(_minutes < 10)
	    _sTime += "0";
			_sTime += _minutes;
        if(_seconds < 10)
	    _sTime += "0";
			_sTime += _seconds;
    }

    /** Obtiene en horas el offset (diferencia) actual con la hora GMT.
     */
    public static int getOffset()
    {//getOffset
      TimeZone tz = TimeZone.getDefault();
      int retorno = tz.getRawOffset() / (60 * 60 * 1000);
      return retorno;
    }


    public String toString()
    {
	return _sTime;
    }

    /**
     * Recupera el valor de horas
     */
    public long getHours()
    {
	    return _hours;
    }

    /**
     * Recupera el valor de minutos
     */
    public long getMinutes()
    {
	    return _minutes;
    }

    /**
     * Recupera el valor de segundos
     */
    public long getSeconds()
    {
	    return _seconds;
    }	

    public long getTime(){
        if (_ttime != null)
            return _ttime.getTime();
        else
            return -1;
    }
} // class TimeConverse
