package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.SQLLanguageHelper;

import java.sql.Date;

/**
  * <b>Description: </b><br>
  *  This class is used to store the temporal  data of an MAM imported register.<br> 
  *  <b>Operations:</b> <br>
 - CenOpeRelaMamData: constructor<br>
 *  <br>
 *  <b>Data types: </b><br>
 *  - String<br>
 *  - long<br>
 *  - Date<br><br>
 *  
  *<br><br><b>Exceptions:</b><br>
 * None<br><br>
 */
public class CenOpeRelaMamData {

	/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

    /**
     * The empty constructor leaves the strings and the date null and the affected element 0.
     */
    public CenOpeRelaMamData() {
     
    }

   /**
    * Constructor of the CenOpeRelaMamData class.
    * Initializes the attributes of the CenOpeRelaMamData object.
    * @param codInstalacion 
    * @param descripcion 
    * @param codUsuario
    * @param elementoAfectado affected element
    * @param fecha
    */
   public CenOpeRelaMamData(String codInstalacion
                 , String descripcion
                 , String codUsuario
                 , int elementoAfectado
                 , java.sql.Date fecha
                 ) {

        // The constructor assigns fields directly, so every Modified flag stays false and every
        // Null flag keeps its initial value.
        _codInstalacion = codInstalacion;
        _descripcion = descripcion;
        _codUsuario = codUsuario;
        // The int argument is widened to the long field.
        _elementoAfectado = elementoAfectado;
        
        // The date is stored as given, with its time part, like setFechaExtended and unlike
        // setFecha.
        _fecha = fecha;
   }
    
   /**
    * Returns the installation code; null or "null" is turned into "".
    * @return String _codInstalacion
    */
   public final String getCodInstalacion() {
       // This getter changes the field itself: null or the literal text "null" is replaced by ""
       // and stays that way. The Null flag is not changed.
       if (_codInstalacion == null || _codInstalacion.compareTo("null") == 0) {
           _codInstalacion = "";
       }
       return _codInstalacion;
   }

   /**
    * Allows to alter the installation code.
    * @param codInstalacion
    */
   public void setCodInstalacion(String codInstalacion) {
       _codInstalacion = codInstalacion;
       _codInstalacionModified = true;
       _codInstalacionNull = false;
   }

    public void setNullCodInstalacion(){
				
        // Every setNull method stores null and sets both the Modified and Null flags. The matching
        // setter clears the Null flag again.
        _codInstalacion = null;
		_codInstalacionModified = true;
		_codInstalacionNull = true;
		
	}

	public final boolean isNullCodInstalacion(){
		return _codInstalacionNull;
		
	}

   /**
    * Returns the affected element.
    * @return long elementoAfectado
    */
   public final long getElementoAfectado() {
       return _elementoAfectado;
   }


    public void setElementoAfectado(long elementoAfectado){
        
        _elementoAfectado = elementoAfectado;
        _elementoAfectadoModified = true;
        _elementoAfectadoNull = false;
        
    }
	
    public void setNullElementoAfectado(){
        
        // A primitive long cannot be null, so 0 is stored. Use isNullElementoAfectado to tell this
        // apart from a real 0.
        _elementoAfectado = 0;
        _elementoAfectadoModified = true;
        _elementoAfectadoNull = true;
        
    }

	public final boolean isNullElementoAfectado(){
		return _elementoAfectadoNull;
		
	}

   /**
    * Returns the description of the register; null or "null" is turned into "".
    * @return String descripcion
    */
   public final String getDescripcion() {
       if (_descripcion == null || _descripcion.compareTo("null") == 0) {
           _descripcion = "";
       }
       return _descripcion;
   }

    public void setDescripcion(String descripcion){
				
        _descripcion = descripcion;
		_descripcionModified = true;
		_descripcionNull = false;
		
	}

	public final boolean isNullDescripcion(){
		return _descripcionNull;
		
	}

    public void setNullDescripcion(){
				
        _descripcion = null;
		_descripcionModified = true;
		_descripcionNull = true;
		
	}

   /**
    * Returns the date of the register.
    * @return Date fecha
    */
   public final Date getFecha() {
       return _fecha;
   }

    /**
	 * Sets the date with the time part removed.
	 */
    public void setFecha(java.sql.Date fecha){
				
        _fecha = SQLLanguageHelper.simpleDateWithoutTime(fecha);
		_fechaModified = true;
		_fechaNull = false;
		
	}
	/**
		 * Sets the date keeping it as given.
		 */
		public void setFechaExtended(java.sql.Date fecha){
						
			_fecha = fecha;
			_fechaModified = true;
			_fechaNull = false;
		
		}

    public void setNullFecha(){
				
        _fecha = null;
		_fechaModified = true;
		_fechaNull = true;
		
	}

	public final boolean isNullFecha(){
		return _fechaNull;
		
	}
	
   /**
    * Returns the code of the user; null or "null" is turned into "".
    * @return String codUsuario
    */
   public final String getCodUsuario() {
       if (_codUsuario == null || _codUsuario.compareTo("null") == 0) {
           _codUsuario = "";
       }
       return _codUsuario;
   }
   
   public final String getElemType() {
	       // Same rule as the other string getters: null or "null" becomes "" and stays in the
	       // field.
	       if (_ElemType == null || _ElemType.compareTo("null") == 0) {
	           _ElemType = "";
	       }
	       return _ElemType;
	   }
   
   /**
    * Allows to alter the code of the user.
    * @param codUsuario
    */
   public void setCodUsuario(String codUsuario) {
       _codUsuario = codUsuario;
       _codUsuarioModified = true;
       _codUsuarioNull = false;
   }
   
   /**
    * Allows to alter the element type.
    * @param elemType
    */
   public void setElemType(String elemType) {
       _ElemType = elemType;
       _ElemTypeNull = false;
       _ElemTypeModified = true;
   }

    public void setNullCodUsuario(){
				
        _codUsuario = null;
		_codUsuarioModified = true;
		_codUsuarioNull = true;
		
	}
	
	/**
	 * Allows to put Element Type to null
	 */
	 public void setNullElemType(){
					
		 _ElemType = null;
		 _ElemTypeNull = true;
		 _ElemTypeModified = true;
			
	  }
	
	public final boolean isNullElemType(){
		return _ElemTypeNull;
			
    }
	  
	public final boolean isNullCodUsuario(){
		return _codUsuarioNull;
			
    }
    /**
    * Code associated to the installation.<br>
    */
    private String _codInstalacion;
    private boolean _codInstalacionNull=false;
    private boolean _codInstalacionModified=false;

    /**
    * Register Description.<br>
    */
    private String _descripcion;
    /**
     * Unlike the other flags, this one starts true. isNullDescripcion returns true until
     * setDescripcion is called, even when the constructor received a description.
     */
    private boolean _descripcionNull=true;
    private boolean _descripcionModified=false;

    /**
    * Register user.<br>
    */
    private String _codUsuario;
    private boolean _codUsuarioNull=false;
    private boolean _codUsuarioModified=false;
    
    /**
     * Register affected element.<br>
     */
    private long _elementoAfectado;
    private boolean _elementoAfectadoNull=false;
    private boolean _elementoAfectadoModified=false;
    
    /**
     * Register date.<br>
     */
    private Date _fecha;
    private boolean _fechaNull=false;
    private boolean _fechaModified=false;
    
    /**
     * Register element type.<br>
     */
    private String _ElemType;
    private boolean _ElemTypeNull=false;
    private boolean _ElemTypeModified=false;
}
