package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.sql.Timestamp;


/**
 * Row holder in which each nullable column has a value field and a flag. A new instance reads as
 * all-null until a setter runs. Bimp and Bopr have no flag.
 */
public class CenOpeBloqueosDesviosData
{

   public String toString()
   {
      return ObjectAnalyzer.toString( this, false, true );
   }


   /**
    * returns the value of IdCenopeBloqueo setted.
    **/
   public final long getIdBloqueo() {
      // Returns 0 while the null flag is set, so check isNullIdCenopeBloqueo first when 0 could be
      // a real id.
      return _idCenopeBloqueo;

   }
 
   /**
    * Stores 'lvalue' as IdCenopeBloqueo.
    **/
   public final void setIdCenopeBloqueo( long lvalue ) {
      _idCenopeBloqueo = lvalue;
      _idCenopeBloqueoNull = false;
   }

   /**
    * Invalidates IdCenopeBloqueo value.
    **/
   public final void setNullIdCenopeBloqueo() {
      // Also resets the value to 0, so a nulled field and a stored 0 differ only in the flag.
      _idCenopeBloqueo = 0;
      _idCenopeBloqueoNull = true;
   }

   /**
    * Information about validity of IdCenopeBloqueo value.
    **/
   public final boolean isNullIdCenopeBloqueo() {
      return _idCenopeBloqueoNull;
   }
   /**
    * returns the value of IdUpSec setted.
    **/
   public final long getIdUpSec() {
      return _idUpSec;

   }
 
   /**
    * Stores 'lvalue' as IdUpSec.
    **/
   public final void setIdUpSec( long lvalue ) {
      _idUpSec = lvalue;
      _idUpSecNull = false;
   }

   /**
    * Invalidates IdUpSec value.
    **/
   public final void setNullIdUpSec() {
      _idUpSec = 0;
      _idUpSecNull = true;
   }

   /**
    * Information about validity of IdUpSec value.
    **/
   public final boolean isNullIdUpSec() {
      return _idUpSecNull;
   }
   /**
    * returns the value of FecBloqueo setted.
    **/
   public final Timestamp getFecBloqueo() {
      return _fecBloqueo;

   }
 
   /**
    * Stores 'dFecha' as FecBloqueo.
    **/
   public final void setFecBloqueo( java.sql.Timestamp dFecha ) {
      // Passing null still clears the flag, so isNullFecBloqueo can be false while getFecBloqueo
      // returns null.
      _fecBloqueo = dFecha;
      _fecBloqueoNull = false;
   }

   /**
    * Invalidates FecBloqueo value.
    **/
   public final void setNullFecBloqueo() {
      _fecBloqueo = null;
      _fecBloqueoNull = true;
   }

   /**
    * Information about validity of FecBloqueo value.
    **/
   public final boolean isNullFecBloqueo() {
      return _fecBloqueoNull;
   }
   /**
    * returns the value of OptLock setted.
    **/
   public final long getOptLock() {
      return _optLock;

   }
 
   /**
    * Stores 'lvalue' as OptLock.
    **/
   public final void setOptLock( long lvalue ) {
      _optLock = lvalue;
      _optLockNull = false;
   }

   /**
    * Invalidates OptLock value.
    **/
   public final void setNullOptLock() {
      _optLock = 0;
      _optLockNull = true;
   }

   /**
    * Information about validity of OptLock value.
    **/
   public final boolean isNullOptLock() {
      return _optLockNull;
   }
   /**
    * returns the value of Bimp setted.
    **/
   public final boolean getBimp() {
      return _bImp;
   }

   /**
    * returns Bimp as a long value [0|1]
    * This kind of value is used to update numeric database columns with the boolean value.
    **/
   public final long getBimpValueAsNumber() {
      // true maps to 1 and false to 0 for numeric columns.
      return (_bImp? 1 : 0);
   }
   
   /**
    * Stores 'bValue' as Bimp
    **/
   public final void setBimp( boolean bValue ) {
      _bImp = bValue;
   }

   /**
    * Nullifies BImp
    **/
   public final void setBimpNull() {
      // With no null flag this only stores false, so a nulled Bimp reads back as false and as 0.
      _bImp = false;
   }

   /**
    * returns the value of Bopr setted.
    **/
   public final boolean getBopr() {
      return _bOpr;
   }

   /**
    * returns Bopr as a long value [0|1]
    * This kind of value is used to update numeric database columns with the boolean value.
    **/
   public final long getBloqOprValueAsNumber() {
      return (_bOpr? 1 : 0);
   }
   
   /**
    * Stores 'bValue' as Bopr
    **/
   public final void setBloqOpr( boolean bValue ) {
      _bOpr = bValue;
   }

   /**
    * Nullifies Bopr
    **/
   public final void setBloqOprNull() {
      // As with Bimp, this stores false, which cannot be told apart from an explicit false.
      _bOpr = false;
   }
   
   
   /**
    * Identificador del bloqueo
    **/
   private long _idCenopeBloqueo = 0;      
   /**
    * Starts true so an untouched field counts as null rather than as id 0.
    */
   private boolean _idCenopeBloqueoNull = true;
   /**
    * Registro de agente
    **/
   private long _idUpSec = 0;      
   private boolean _idUpSecNull = true;
   /**
    * Fecha y hora del bloqueo 
    **/
   private java.sql.Timestamp _fecBloqueo;      
   private boolean _fecBloqueoNull = true;
   /**
    * Indicador de bloqueo por imposibilidad de calcular
    **/
   private boolean _bImp = false;      
   
   private boolean _bOpr = false;		
  /**
    * Optimistic Lock para concurrencia
    **/
   private long _optLock = 0;      
   /**
    * Starts null, so the version counter has a value only after setOptLock has run.
    */
   private boolean _optLockNull = true;

}
