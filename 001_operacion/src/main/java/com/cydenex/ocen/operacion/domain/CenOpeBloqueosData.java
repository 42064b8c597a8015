package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

/**
 * Holds one request element while it is being processed. Each nullable long field has a matching
 * flag that tells whether it was set. Boolean flags have no null state.
 */
public class CenOpeBloqueosData 
{


	/**
	 * Override of method toString().
	 * 
	 * @return The string containing the compleate object
	 *              representation.
	 */
	public String toString()
	{
	 // Builds the text from this object's fields through ObjectAnalyzer.
	 return ObjectAnalyzer.toString( this, false, true );
	}
	
    /**
     * Get method of Field idCenopeBloqueoEntidades. Returns current object field.
     * 
     * @return CenopeBloqueoEntidades idCenopeBloqueoEntidades as long
     */
    public final long getIdCenopeBloqueoEntidades()
    {
        // Returns 0 while the id is unset, so check isNullIdCenopeBloqueoEntidades first to tell
        // "no id" from id 0.
        return _idCenopeBloqueoEntidades;
    }            
   
    /**
     * Set method of Field idCenopeBloqueoEntidades. Assigns a new value to the object field.
     * This value could be null, in this case explicit assignment is done ( see isNull...() method ).
     * 
     * @param lvalue Type: long.
     */    
    public final void setIdCenopeBloqueoEntidades(long lvalue)
    {
        _idCenopeBloqueoEntidades = lvalue;
        // Any assigned value, 0 included, counts as set.
        _idCenopeBloqueoEntidadesNull = false;
    }
    
    /**
     * Set method of Field idCenopeBloqueoEntidades as null value.
     * 
     * <STRONG>WARNING!!!:</STRONG> Use always explicit null assignment, Do not use 
     * this method until you are completely shure what you want to do.
     */
    public final void setNullIdCenopeBloqueoEntidades()
    {
        // The value is reset to 0 together with the flag, so a later getter returns 0 and not the
        // old id.
        _idCenopeBloqueoEntidades = 0;
        _idCenopeBloqueoEntidadesNull = true;
    }
    
    public final boolean isNullIdCenopeBloqueoEntidades()
    {
        return _idCenopeBloqueoEntidadesNull;
    }

    /**
     * Get method of Field idCenopeBloqueoMensual. Returns current object field.
     * 
     * @return CenopeBloqueoMensual idCenopeBloqueoMensual as long
     */
    public final long getIdCenopeBloqueoMensual()
    {
        // Returns 0 while unset. CenOpeBloqueos checks isNullIdCenopeBloqueoMensual before reading
        // the monthly row with this id.
        return _idCenopeBloqueoMensual;
    }            
   
    /**
     * Set method of Field idCenopeBloqueoMensual. Assigns a new value to the object field.
     * This value could be null, in this case explicit assignment is done ( see isNull...() method ).
     * 
     * @param lvalue Type: long.
     */    
    public final void setIdCenopeBloqueoMensual(long lvalue)
    {
        _idCenopeBloqueoMensual = lvalue;
        // Setting the id makes the monthly row count as existing, which triggers a read by this
        // id.
        _idCenopeBloqueoMensualNull = false;
    }
    
    /**
     * Set method of Field idCenopeBloqueoMensual as null value.
     * 
     * <STRONG>WARNING!!!:</STRONG> Use always explicit null assignment, Do not use 
     * this method until you are completely shure what you want to do.
     */
    public final void setNullIdCenopeBloqueoMensual()
    {
        _idCenopeBloqueoMensual = 0;
        _idCenopeBloqueoMensualNull = true;
    }
    
    public final boolean isNullIdCenopeBloqueoMensual()
    {
        return _idCenopeBloqueoMensualNull;
    }

    /**
     * Get method of Field idSecuencialElementos. Returns current object field.
     * 
     * @return CenopeBloqueoEntidades idSecuencialElementos as long
     */
    public final long getIdSecuencialElementos()
    {
        // Returns 0 while unset. This id is what is queued to retrieve the measurements to block
        // or unblock.
        return _idSecuencialElementos;
    }            
   
    /**
     * Set method of Field idSecuencialElementos. Assigns a new value to the object field.
     * This value could be null, in this case explicit assignment is done ( see isNull...() method ).
     * 
     * @param lvalue Type: long.
     */    
    public final void setIdSecuencialElementos(long lvalue)
    {
        _idSecuencialElementos = lvalue;
        _idSecuencialElementosNull = false;
    }
    
    /**
     * Set method of Field idSecuencialElementos as null value.
     * 
     * <STRONG>WARNING!!!:</STRONG> Use always explicit null assignment, Do not use 
     * this method until you are completely shure what you want to do.
     */
    public final void setNullIdSecuencialElementos()
    {
        _idSecuencialElementos = 0;
        _idSecuencialElementosNull = true;
    }
    
    public final boolean isNullIdSecuencialElementos()
    {
        return _idSecuencialElementosNull;
    }

    /**
     * Get method of Field anno. Returns current object field.
     * 
     * @return CenopeBloqueoEntidades anno as long
     */
    public final long getAnno()
    {
        // Year of the block. It returns 0 while unset, so check isNullAnno before using it.
        return _anno;
    }            
   
    /**
     * Set method of Field anno. Assigns a new value to the object field.
     * This value could be null, in this case explicit assignment is done ( see isNull...() method ).
     * 
     * @param lvalue Type: long.
     */    
    public final void setAnno(long lvalue)
    {
        _anno = lvalue;
        _annoNull = false;
    }
    
    /**
     * Set method of Field anno as null value.
     * 
     * <STRONG>WARNING!!!:</STRONG> Use always explicit null assignment, Do not use 
     * this method until you are completely shure what you want to do.
     */
    public final void setNullAnno()
    {
        _anno = 0;
        _annoNull = true;
    }
    
    public final boolean isNullAnno()
    {
        return _annoNull;
    }

    /**
     * Get method of Field mes. Returns current object field.
     * 
     * @return CenopeBloqueoEntidades mes as long
     */
    public final long getMes()
    {
        // Month of the block. It returns 0 while unset, so check isNullMes before using it.
        return _mes;
    }            
   
    /**
     * Set method of Field mes. Assigns a new value to the object field.
     * This value could be null, in this case explicit assignment is done ( see isNull...() method ).
     * 
     * @param lvalue Type: long.
     */    
    public final void setMes(long lvalue)
    {
        _mes = lvalue;
        _mesNull = false;
    }
    
    /**
     * Set method of Field mes as null value.
     * 
     * <STRONG>WARNING!!!:</STRONG> Use always explicit null assignment, Do not use 
     * this method until you are completely shure what you want to do.
     */
    public final void setNullMes()
    {
        _mes = 0;
        _mesNull = true;
    }
    
    public final boolean isNullMes()
    {
        return _mesNull;
    }
    

    /**
     * Get method of Field optLockEntidad. Returns current object field.
     * 
     * @return CenopeBloqueoEntidades optLockEntidad as long
     */
    public final long getOptLockEntidad()
    {
        // Optimistic lock value of the entity row. It returns 0 while unset.
        return _optLockEntidad;
    }            
   
    /**
     * Set method of Field optLockEntidad. Assigns a new value to the object field.
     * This value could be null, in this case explicit assignment is done ( see isNull...() method ).
     * 
     * @param lvalue Type: long.
     */    
    public final void setOptLockEntidad(long lvalue)
    {
        _optLockEntidad = lvalue;
        _optLockEntidadNull = false;
    }
    
    /**
     * Set method of Field optLockEntidad as null value.
     * 
     * <STRONG>WARNING!!!:</STRONG> Use always explicit null assignment, Do not use 
     * this method until you are completely shure what you want to do.
     */
    public final void setNullOptLockEntidad()
    {
        _optLockEntidad = 0;
        _optLockEntidadNull = true;
    }
    
    public final boolean isNullOptLockEntidad()
    {
        return _optLockEntidadNull;
    }

    /**
     * Get method of Field optLockMensual. Returns current object field.
     * 
     * @return CenopeBloqueoMensual optLockMensual as long
     */
    public final long getOptLockMensual()
    {
        // Optimistic lock value of the monthly row. It returns 0 while unset.
        return _optLockMensual;
    }            
   
    /**
     * Set method of Field optLockMensual. Assigns a new value to the object field.
     * This value could be null, in this case explicit assignment is done ( see isNull...() method ).
     * 
     * @param lvalue Type: long.
     */    
    public final void setOptLockMensual(long lvalue)
    {
        _optLockMensual = lvalue;
        _optLockMensualNull = false;
    }
    
    /**
     * Set method of Field optLockMensual as null value.
     * 
     * <STRONG>WARNING!!!:</STRONG> Use always explicit null assignment, Do not use 
     * this method until you are completely shure what you want to do.
     */
    public final void setNullOptLockMensual()
    {
        _optLockMensual = 0;
        _optLockMensualNull = true;
    }

    public final boolean isNullOptLockMensual()
    {
        return _optLockMensualNull;
    }

    /**
     * Get method of Field bloqIndisp. Returns current object field.
     * 
     * @return boolean
     */
    public final boolean getBloqIndisp()
    {
        return (_bloqIndisp);
    }

    /**
     * Get method of Field bloqIndisp as number. Returns 1 if set, 0 otherwise.
     * 
     * @return long
     */
    public final long getBloqIndispValueAsNumber(){
        // Converts the flag to a number: true gives 1, false gives 0.
        long iUsedLast=0;        
        if(_bloqIndisp){
            iUsedLast = 1;
        } else {
            iUsedLast = 0;
        }
        return iUsedLast;
    }

    /**
     * Set method of Field bloqIndisp. Assigns a new value to the object field.
     * 
     * @param bValue boolean
     */
    public final void setBloqIndisp(boolean bValue)
    {
        _bloqIndisp = bValue;
    }
    
    /**
     * Set method of Field bloqIndisp. Object field is setted with default value.
     * 
     */
    public final void setBloqIndisp()
    {
        // The no-argument setter restores the default false. It does not mark the field as null.
        _bloqIndisp = false;
    }

    /**
     * Get method of Field bloqSfioro. Returns current object field.
     * 
     * @return boolean
     */
    public final boolean getBloqSfioro()
    {
        return (_bloqSfioro);
    }

    /**
     * Get method of Field bloqSfioro as number. Returns 1 if set, 0 otherwise.
     * 
     * @return long
     */
    public final long getBloqSfioroValueAsNumber(){
        // Converts the flag to a number: true gives 1, false gives 0.
        long iUsedLast=0;        
        if(_bloqSfioro){
            iUsedLast = 1;
        } else {
            iUsedLast = 0;
        }
        return iUsedLast;
    }

    /**
     * Set method of Field bloqSfioro. Assigns a new value to the object field.
     * 
     * @param bValue boolean
     */
    public final void setBloqSfioro(boolean bValue)
    {
        _bloqSfioro = bValue;
    }
    
    /**
     * Set method of Field bloqSfioro. Object field is setted with default value.
     * 
     */
    public final void setBloqSfioro()
    {
        _bloqSfioro = false;
    }

    /**
     * Get method of Field bloqEvento. Returns current object field.
     * 
     * @return boolean
     */
    public final boolean getBloqEvento()
    {
        return (_bloqEvento);
    }

    /**
     * Get method of Field bloqEvento as number. Returns 1 if set, 0 otherwise.
     * 
     * @return long
     */
    public final long getBloqEventoValueAsNumber(){
        // Converts the flag to a number: true gives 1, false gives 0.
        long iUsedLast=0;        
        if(_bloqEvento){
            iUsedLast = 1;
        } else {
            iUsedLast = 0;
        }
        return iUsedLast;
    }

    /**
     * Set method of Field bloqEvento. Assigns a new value to the object field.
     * 
     * @param bValue boolean
     */
    public final void setBloqEvento(boolean bValue)
    {
        _bloqEvento = bValue;
    }
    
    /**
     * Set method of Field bloqEvento. Object field is setted with default value.
     * 
     */
    public final void setBloqEvento()
    {
        _bloqEvento = false;
    }

    /**
     * Get method of Field bloqImp. Returns current object field.
     * 
     * @return boolean
     */
    public final boolean getBloqImp()
    {
        return (_bloqImp);
    }

    /**
     * Get method of Field bloqImp as number. Returns 1 if set, 0 otherwise.
     * 
     * @return long
     */
    public final long getBloqImpValueAsNumber(){
        // Converts the flag to a number: true gives 1, false gives 0.
        long iUsedLast=0;        
        if(_bloqImp){
            iUsedLast = 1;
        } else {
            iUsedLast = 0;
        }
        return iUsedLast;
    }

    /**
     * Set method of Field bloqImp. Assigns a new value to the object field.
     * 
     * @param bValue boolean
     */
    public final void setBloqImp(boolean bValue)
    {
        _bloqImp = bValue;
    }
    
    /**
     * Set method of Field bloqImp. Object field is setted with default value.
     * 
     */
    public final void setBloqImp()
    {
        _bloqImp = false;
    }

    /**
     * Get method of Field bloqOpr. Returns current object field.
     * 
     * @return boolean
     */
    public final boolean getBloqOpr()
    {
        // Together with changeBOpr, this flag decides whether an element's measurements are
        // blocked or unblocked.
        return (_bloqOpr);
    }

    /**
     * Get method of Field bloqOpr as number. Returns 1 if set, 0 otherwise.
     * 
     * @return long
     */
    public final long getBloqOprValueAsNumber(){
        // Converts the flag to a number: true gives 1, false gives 0.
        long iUsedLast=0;        
        if(_bloqOpr){
            iUsedLast = 1;
        } else {
            iUsedLast = 0;
        }
        return iUsedLast;
    }

    /**
     * Set method of Field bloqOpr. Assigns a new value to the object field.
     * 
     * @param bValue boolean
     */
    public final void setBloqOpr(boolean bValue)
    {
        _bloqOpr = bValue;
    }
    
    /**
     * Set method of Field bloqOpr. Object field is setted with default value.
     * 
     */
    public final void setBloqOpr()
    {
        _bloqOpr = false;
    }
    
    /**
     * Get method of Field ChangeB. Returns current object field.
     * 
     * @return boolean
     */
    public final boolean getChangeB()
    {
        // When true, and the monthly row is not already blocked, the block interface is called for
        // this element.
        return (_changeB);
    }

    /**
     * Get method of Field ChangeB as number. Returns 1 if set, 0 otherwise.
     * 
     * @return long
     */
    public final long getChangeBValueAsNumber(){
        // Converts the flag to a number: true gives 1, false gives 0.
        long iUsedLast=0;        
        if(_changeB){
            iUsedLast = 1;
        } else {
            iUsedLast = 0;
        }
        return iUsedLast;
    }

    /**
     * Set method of Field ChangeB. Assigns a new value to the object field.
     * 
     * @param bValue boolean
     */
    public final void setChangeB(boolean bValue)
    {
        _changeB = bValue;
    }
    
    /**
     * Set method of Field ChangeB. Object field is setted with default value.
     * 
     */
    public final void setChangeB()
    {
        _changeB = false;
    }

    /**
     * Get method of Field ChangeBOpr. Returns current object field.
     * 
     * @return boolean
     */
    public final boolean getChangeBOpr()
    {
        // Read from the field spelled _channgeBOpr. The getter and setter names differ from the
        // field name.
        return (_channgeBOpr);
    }

    /**
     * Get method of Field ChangeBOpr as number. Returns 1 if set, 0 otherwise.
     * 
     * @return long
     */
    public final long getChangeBOprValueAsNumber(){
        // Converts the flag to a number: true gives 1, false gives 0.
        long iUsedLast=0;        
        if(_channgeBOpr){
            iUsedLast = 1;
        } else {
            iUsedLast = 0;
        }
        return iUsedLast;
    }

    /**
     * Set method of Field ChangeBOpr. Assigns a new value to the object field.
     * 
     * @param bValue boolean
     */
    public final void setChangeBOpr(boolean bValue)
    {
    	_channgeBOpr = bValue;
    }
    
    /**
     * Set method of Field ChangeBOpr. Object field is setted with default value.
     * 
     */
    public final void setChangeBOpr()
    {
    	_channgeBOpr = false;
    }


    /**
     * Each id, year, month and lock value starts at 0 with its null flag set to true, so a new
     * instance reports every one as unset.
     */
    private long _idCenopeBloqueoEntidades = 0;
    private boolean _idCenopeBloqueoEntidadesNull = true;
    private long _idCenopeBloqueoMensual = 0;
    private boolean _idCenopeBloqueoMensualNull = true;
    private long _idSecuencialElementos = 0;
    private boolean _idSecuencialElementosNull = true;
    private long _anno = 0;
    private boolean _annoNull = true;
    private long _mes = 0;
    private boolean _mesNull = true;
    /**
     * The boolean flags start as false and have no null flag. An unset flag cannot be told apart
     * from false.
     */
    private boolean _bloqIndisp = false;
    private boolean _bloqSfioro = false;
    private boolean _bloqEvento = false;
    private boolean _bloqImp = false;
    private boolean _bloqOpr = false;
    /**
     * The lock values use the same value-plus-null-flag pairing as the ids.
     */
    private long _optLockEntidad = 0;
    private boolean _optLockEntidadNull = true;
    private long _optLockMensual = 0;
    private boolean _optLockMensualNull = true;
    /**
     * The change flags start as false, so an element whose request leaves them false neither calls
     * the interface nor queues an operator block.
     */
    private boolean _changeB = false;
    private boolean _channgeBOpr = false;
}
