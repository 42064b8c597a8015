package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Read-only view of the CenOpeInsertCause request, whose single child is Cause.
 */
public interface ICenOpeInsertCauseRequest
   extends Request, IValidable
{
   Cause getCause()
      throws InvalidRequest
   ;
   

   /**
    * Verificador de requerimiento no vacio para la estructura de mensaje secuencial <code>CenOpeInsertCause</code>.
    * @return booleano que señala si requerimiento no vacio
    */
   boolean existsCause();
   
/**
 * <p>Estructura para gestionar campo secuencial de primer nivel <code>CenOpeInsertCause</code>.</p>
 */
class __CenOpeInsertCause__
   extends ExchangeStructure3
{
   /** Indice del campo hijo primer elemento */
   private int nInitialComplexDefinition;
   
   /** sesion cuyo usuario se usa para convertir las fechas a la zona horaria del servidor */
   static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); } };

   /**
    * Estructura raiz para el mensaje <code>CenOpeInsertCause</code>.
    */
   protected __CenOpeInsertCause__(
      String strName, 
      boolean bRepeatable, 
      boolean bMandatory)
   {
      super(strName, bRepeatable, bMandatory);

      // Cause is the only child, at offset 0.
      ExchangeStructure[] complexDefinitions =
      {
         new Cause()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
   }

   /**
    * Estructura raiz para el mensaje <code>CenOpeInsertCause</code>.
    */
    public __CenOpeInsertCause__()
   {
      this("CenOpeInsertCause", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
   }

   /**
    * SESSION is static but held per thread, so this replaces the session for every Cause date
    * getter on the calling thread. It must run before getInitialDate or getEndDate is used.
    */
   void writeSession(Session oSession)
   {
      SESSION.set(oSession);
   }

   /**
    * Returns the calling thread's session. Until writeSession is called on it, this is the new
    * Session from initialValue.
    */
   Session readSession()
   {
      return SESSION.get();
   }

   /**
    * Obtiene campo hijo primer nivel <code>Cause</code>
    * @return estructura de mensaje secuencial creada 
    * @throws InvalidRequest excepcion disparada en caso de error de lectura 
    */
   public Cause getCause()
      throws InvalidRequest
   {
      // Reads instance 0 only. Cause is built non-repeatable.
      return  (Cause) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
   }
   
   /**
    * Verificador de existencia de campo hijo de primer nivel <code>Cause</code>.
    * @return booleano que señala la presencia del campo hijo
    */
   public boolean existsCause()
   {
      // Returns false both for a null Cause and for an InvalidRequest on reading.
      try{ return getCause() == null? false : true; } catch(InvalidRequest e){ return false; }
   }
}
//////////////////////////////////////////////////////////////////

/**
 * <p>Estructura para gestionar campo secuencial de segundo nivel <code>Cause</code>.</p>
 */
class Cause
   extends ExchangeStructure3
{
   /** Indice del campo hijo primer elemento */
   private int nInitialSimpleDefinition;
   

   /**
    * Estructura para el campo <code>Cause</code>.
    * @param strName nombre predefinido para la estructura 
    * @param bRepeatable flag de repeticion
    * @param bMandatory flag de obligatorio
    */
   protected Cause(
      String strName, 
      boolean bRepeatable, 
      boolean bMandatory)
   {
      super(strName, bRepeatable, bMandatory);

      // Fifteen entries at offsets 0..14, each hardcoded in a getter below. Inserting an entry
      // shifts every later offset. The two dates use ExchangeVariable_DateTime.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] 
      {
         new ExchangeVariable_String("code", "Codigo de la causa", true),
         new ExchangeVariable_String("description", "Descripcion de la causa", true),
         new ExchangeVariable_String("meaning", "Significado de la causa", true),
         new ExchangeVariable_DateTime("initial_date", "Fecha de inicio de activación o validez de la causa"),
         new ExchangeVariable_DateTime("end_date", "Fecha fin de activación o validez de la causa"),
         new ExchangeVariable_Long("id_seq_elements", "Identificador del elemento secuencial del arbol", true),
         new ExchangeVariable_Long("id_cause_father", "Identificador de la causa padre", true),
         new ExchangeVariable_Boolean("flg_update", "Indica si la causa es modificable", true),
         new ExchangeVariable_Boolean("int_opr", "Indica que las ind asociadas resultan de interes OPR"),
         new ExchangeVariable_Boolean("int_cdm", "Indica que las ind asociadas permiten Cola de Manutencion"),
         new ExchangeVariable_Boolean("cdm_def", "Indica si es la causa por defecto para Cola de Manutencion"),
         new ExchangeVariable_Boolean("gerenciable", "Indica si la causa es por responsabilidad de la empresa"),
         new ExchangeVariable_Boolean("fallo", "Indica si la causa es por fallo"),
         new ExchangeVariable_String("tipo", "Indica el tipo de la causa"),
         new ExchangeVariable_Boolean("flg_cdm", "Indica si la causa tiene activo cdm")
      };

      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
   }

   /**
    * Estructura para el campo <code>Cause</code>.
    */
    public Cause()
   {
      // Cause is created mandatory (third argument true), while the root is not.
      this("Cause", false, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
   }



    /**
     * Obtiene campo hijo segundo nivel <code>code</code>
     * @return code - Codigo de la causa
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public String getCode()
       throws InvalidRequest
    {
       return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>code</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsCode()
    {
       try{ return getCode() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>description</code>
     * @return description - Descripcion de la causa
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public String getDescription()
       throws InvalidRequest
    {
       return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>description</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsDescription()
    {
       try{ return getDescription() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>meaning</code>
     * @return meaning - Significado de la causa
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public String getMeaning()
       throws InvalidRequest
    {
       return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>meaning</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsMeaning()
    {
       try{ return getMeaning() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>initial_date</code>
     * @return initial_date - Fecha de inicio de activación o validez de la causa
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public Date getInitialDate()
       throws InvalidRequest
    {
       // Converts the raw value to server time using the user id of the static SESSION. A session
       // with a user must be in place before this runs.
       return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false), __CenOpeInsertCause__.SESSION.get().getUser().getId());    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>initial_date</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsInitialDate()
    {
       // Goes through the same conversion, so it depends on SESSION as well.
       try{ return getInitialDate() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>end_date</code>
     * @return end_date - Fecha fin de activación o validez de la causa
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public Date getEndDate()
       throws InvalidRequest
    {
       // Same conversion as getInitialDate, applied at offset 4.
       return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false), __CenOpeInsertCause__.SESSION.get().getUser().getId());    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>end_date</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsEndDate()
    {
       try{ return getEndDate() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>id_seq_elements</code>
     * @return id_seq_elements - Identificador del elemento secuencial del arbol
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public long getIdSeqElements()
       throws InvalidRequest
    {
       // Passes true to readFieldValue and returns a primitive long, so the cast result is unboxed
       // and this getter never returns null.
       return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>id_seq_elements</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsIdSeqElements()
    {
       // There is no null check because the return type is primitive. Only an InvalidRequest from
       // the getter counts as absent.
       try{ getIdSeqElements(); return true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>id_cause_father</code>
     * @return id_cause_father - Identificador de la causa padre
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public long getIdCauseFather()
       throws InvalidRequest
    {
       // Primitive return, like getIdSeqElements, at offset 6.
       return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>id_cause_father</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsIdCauseFather()
    {
       try{ getIdCauseFather(); return true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>flg_update</code>
     * @return flg_update - Indica si la causa es modificable
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public boolean getFlgUpdate()
       throws InvalidRequest
    {
       // Primitive boolean with true passed to readFieldValue. existsFlgUpdate relies on
       // InvalidRequest alone.
       return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>flg_update</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsFlgUpdate()
    {
       try{ getFlgUpdate(); return true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>int_opr</code>
     * @return int_opr - Indica que las ind asociadas resultan de interes OPR
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public Boolean getIntOpr()
       throws InvalidRequest
    {
       // Boxed Boolean read with false, so null is possible and means absent, unlike flg_update
       // and flg_cdm.
       return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>int_opr</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsIntOpr()
    {
       try{ return getIntOpr() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>int_cdm</code>
     * @return int_cdm - Indica que las ind asociadas permiten Cola de Manutencion
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public Boolean getIntCdm()
       throws InvalidRequest
    {
       return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>int_cdm</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsIntCdm()
    {
       try{ return getIntCdm() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>cdm_def</code>
     * @return cdm_def - Indica si es la causa por defecto para Cola de Manutencion
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public Boolean getCdmDef()
       throws InvalidRequest
    {
       return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>cdm_def</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsCdmDef()
    {
       try{ return getCdmDef() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>gerenciable</code>
     * @return gerenciable - Indica si la causa es por responsabilidad de la empresa
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public Boolean getGerenciable()
       throws InvalidRequest
    {
       return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>gerenciable</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsGerenciable()
    {
       try{ return getGerenciable() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>fallo</code>
     * @return fallo - Indica si la causa es por fallo
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public Boolean getFallo()
       throws InvalidRequest
    {
       return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>fallo</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsFallo()
    {
       try{ return getFallo() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>tipo</code>
     * @return tipo - Indica el tipo de la causa
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public String getTipo()
       throws InvalidRequest
    {
       // tipo is the only String after the dates and is read boxed.
       return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>tipo</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsTipo()
    {
       try{ return getTipo() == null? false : true; } catch(InvalidRequest e){ return false; }
    }
   /**
     * Obtiene campo hijo segundo nivel <code>flg_cdm</code>
     * @return flg_cdm - Indica si la causa tiene activo cdm
     * @throws InvalidRequest excepcion disparada en caso de error de lectura 
     */
    public boolean getFlgCdm()
       throws InvalidRequest
    {
       // Offset 14 is the last entry. It is a primitive boolean read with true, like flg_update.
       return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], true);
    }
    
    /**
     * Verificador de existencia de campo hijo de segundo nivel <code>flg_cdm</code>
     * @return booleano que señala la presencia del campo hijo
     */
    public boolean existsFlgCdm()
    {
       // Only an InvalidRequest from getFlgCdm makes this return false.
       try{ getFlgCdm(); return true; } catch(InvalidRequest e){ return false; }
    }

}
}
