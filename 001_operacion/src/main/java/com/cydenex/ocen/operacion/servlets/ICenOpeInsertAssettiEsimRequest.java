package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Read-only view of the CenOpeInsertAssettiEsim request. It holds one Global, which holds Central,
 * ElemList and Disposition.
 */
public interface ICenOpeInsertAssettiEsimRequest
   extends Request, IValidable
{
   /**
    * Throws InvalidRequest when the read fails. existsGlobal is the check that never throws.
    */
   Global getGlobal()
      throws InvalidRequest
   ;
   

   /**
    * Verificador de requerimiento no vacio para la estructura de mensaje secuencial <code>CenOpeInsertAssettiEsim</code>.
    * @return booleano que señala si requerimiento no vacio
    */
   boolean existsGlobal();
   
/**
 * <p>Estructura para gestionar campo secuencial de primer nivel <code>CenOpeInsertAssettiEsim</code>.</p>
 */
class __CenOpeInsertAssettiEsim__
   extends ExchangeStructure3
{
   /** Indice del campo hijo primer elemento */
   private int nInitialComplexDefinition;
   

   /**
    * Estructura raiz para el mensaje <code>CenOpeInsertAssettiEsim</code>.
    */
   protected __CenOpeInsertAssettiEsim__(
      String strName, 
      boolean bRepeatable, 
      boolean bMandatory)
   {
      super(strName, bRepeatable, bMandatory);

      // Each entry's position in this array fixes the offset that getters add to
      // nInitialComplexDefinition. Global is at offset 0.
      ExchangeStructure[] complexDefinitions =
      {
         new Global()
      };

      // appendComplexDefinitions returns the index where this array's first entry was stored.
      // Children are always addressed relative to that index, never absolutely.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
   }

   /**
    * Estructura raiz para el mensaje <code>CenOpeInsertAssettiEsim</code>.
    */
    public __CenOpeInsertAssettiEsim__()
   {
      // The root is named CenOpeInsertAssettiEsim and is neither repeatable nor mandatory.
      this("CenOpeInsertAssettiEsim", false, false);
      // Only the public constructor sets the arranger, after all definitions have been appended.
      // The protected constructor leaves it unset.
      writeArranger(new StructureArrangerNudeImpl2(this));
   }



   /**
    * Obtiene campo hijo primer nivel <code>Global</code>
    * @return estructura de mensaje secuencial creada 
    * @throws InvalidRequest excepcion disparada en caso de error de lectura 
    */
   public Global getGlobal()
      throws InvalidRequest
   {
      // Reads instance 0 only. Global is built non-repeatable, so that is the only instance.
      return  (Global) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
   }
   
   /**
    * Verificador de existencia de campo hijo de primer nivel <code>Global</code>.
    * @return booleano que señala la presencia del campo hijo
    */
   public boolean existsGlobal()
   {
      // Returns false both when Global is null and when reading it throws InvalidRequest, so
      // callers cannot tell these two cases apart.
      try{ return getGlobal() == null? false : true; } catch(InvalidRequest e){ return false; }
   }
}
/**
 * <p>Estructura para gestionar campo secuencial de segundo nivel <code>Global</code>.</p>
 */
class Global
   extends ExchangeStructure3
{
   /** Indice del campo hijo primer elemento */
   private int nInitialComplexDefinition;
   

   /**
    * Estructura para el campo <code>Global</code>.
    * @param strName nombre predefinido para la estructura 
    * @param bRepeatable flag de repeticion
    * @param bMandatory flag de obligatorio
    */
   protected Global(
      String strName, 
      boolean bRepeatable, 
      boolean bMandatory)
   {
      super(strName, bRepeatable, bMandatory);

      // Array order sets the offsets used below: Central 0, ElemList 1, Disposition 2. Reordering
      // or inserting entries means every "+n" in the getters must change with it.
      ExchangeStructure[] complexDefinitions =
      {
         new Central(),
         new ElemList(),
         new Disposition()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
   }

   /**
    * Estructura para el campo <code>Global</code>.
    */
    public Global()
   {
      // Non-repeatable and non-mandatory, like the root.
      this("Global", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
   }


   /*-----------------------------------------------------------------*
    |                     segundo nivel                               |
    *-----------------------------------------------------------------*/

   /**
    * Obtiene campo hijo segundo nivel <code>Central</code>
    * @return estructura de mensaje secuencial creada 
    * @throws InvalidRequest excepcion disparada en caso de error de lectura 
    */
   public Central getCentral()
      throws InvalidRequest
   {
      // Offset 0 must stay in step with Central's position in the array built by the constructor.
      return  (Central) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
   }
   
   /**
    * Verificador de existencia de campo hijo de segundo nivel <code>Central</code>.
    * @return booleano que señala la presencia del campo hijo
    */
   public boolean existsCentral()
   {
      try{ return getCentral() == null? false : true; } catch(InvalidRequest e){ return false; }
   }


   /**
    * Obtiene campo hijo segundo nivel <code>ElemList</code>
    * @return estructura de mensaje secuencial creada 
    * @throws InvalidRequest excepcion disparada en caso de error de lectura 
    */
   public ElemList getElemList()
      throws InvalidRequest
   {
      // Offset 1 is ElemList's position in the constructor's array.
      return  (ElemList) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
   }
   
   /**
    * Verificador de existencia de campo hijo de segundo nivel <code>ElemList</code>.
    * @return booleano que señala la presencia del campo hijo
    */
   public boolean existsElemList()
   {
      try{ return getElemList() == null? false : true; } catch(InvalidRequest e){ return false; }
   }


   /**
    * Obtiene campo hijo segundo nivel <code>Disposition</code>
    * @return estructura de mensaje secuencial creada 
    * @throws InvalidRequest excepcion disparada en caso de error de lectura 
    */
   public Disposition getDisposition()
      throws InvalidRequest
   {
      // Offset 2 is Disposition's position in the constructor's array.
      return  (Disposition) readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
   }
   
   /**
    * Verificador de existencia de campo hijo de segundo nivel <code>Disposition</code>.
    * @return booleano que señala la presencia del campo hijo
    */
   public boolean existsDisposition()
   {
      try{ return getDisposition() == null? false : true; } catch(InvalidRequest e){ return false; }
   }

   //--------------------------------------------------  Hijos de nivel 2  ------------------------------------------------

   /**
    * <p>Estructura para gestionar campo secuencial de tercer nivel <code>Central</code>.</p>
    */
   public static class Central
      extends ExchangeStructure3
   {
      /** Indice del campo hijo primer elemento */
      private int nInitialSimpleDefinition;
      
   
      /**
       * Estructura para el campo <code>Central</code>.
       * @param strName nombre predefinido para la estructura 
       * @param bRepeatable flag de repeticion
       * @param bMandatory flag de obligatorio
       */
      protected Central(
         String strName, 
         boolean bRepeatable, 
         boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
   
         // module_type is the only simple field, so it sits at offset 0.
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] 
         {
            new ExchangeVariable_String("module_type", "Technical characteristic of module")
         };
   
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      /**
       * Estructura para el campo <code>Central</code>.
       */
       public Central()
      {
         // The name passed to the superclass is lowercase "central" and differs from the class
         // name. Renaming the class does not change it.
         this("central", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
   
   
   
       /**
        * Obtiene campo hijo tercer nivel <code>module_type</code>
        * @return module_type - Technical characteristic of module
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public String getModuleType()
          throws InvalidRequest
       {
          // The boxed String may be null, and existsModuleType treats null as absent.
          return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>module_type</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsModuleType()
       {
          try{ return getModuleType() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
   
   }


   /**
    * <p>Estructura para gestionar campo secuencial de tercer nivel <code>ElemList</code>.</p>
    */
   public static class ElemList
      extends ExchangeStructure3
   {
      /** Indice del campo hijo primer elemento */
      private int nInitialComplexDefinition;
      
   
      /**
       * Estructura para el campo <code>ElemList</code>.
       * @param strName nombre predefinido para la estructura 
       * @param bRepeatable flag de repeticion
       * @param bMandatory flag de obligatorio
       */
      protected ElemList(
         String strName, 
         boolean bRepeatable, 
         boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
   
         // Elem is the only child, at offset 0.
         ExchangeStructure[] complexDefinitions =
         {
            new Elem()
         };
   
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
   
      /**
       * Estructura para el campo <code>ElemList</code>.
       */
       public ElemList()
      {
         // The name is lowercase "elemList", unlike the class name.
         this("elemList", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
   
   
   
       /**
        * Obtiene el numero de instancias del campo hijo tercer nivel <code>Elem</code>
        * @return numero de instancias de <code>Elem</code>
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public int getElemCount()
          throws InvalidRequest
       {
          // Counts the Elem instances. It returns 0 when the list holds none.
          return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
       }
   
       /**
        * Obtiene campo hijo tercer nivel <code>Elem</code>
        * @return estructura de mensaje secuencial creada 
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public Elem getElem(int nIndex)
          throws InvalidRequest
       {
          // nIndex is meant to be in 0..getElemCount()-1. For example, with 3 instances the valid
          // indices are 0, 1 and 2.
          return  (Elem) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
       }
   
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>Elem</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsElem()
       {
          // Uses the instance count rather than a null check, because Elem is repeatable. A read
          // error also gives false.
          try{ return getElemCount() > 0; } catch(InvalidRequest e){ return false; }
       }
   
   
   
       //--------------------------------------------------  Hijos de nivel 3  ------------------------------------------------
   
       /**
        * <p>Estructura para gestionar campo secuencial de cuarto nivel <code>Elem</code>.</p>
        */
       public static class Elem
          extends ExchangeStructure3
       {
          /** Indice del campo hijo primer elemento */
          private int nInitialSimpleDefinition;
          
       
          /**
           * Estructura para el campo <code>Elem</code>.
           * @param strName nombre predefinido para la estructura 
           * @param bRepeatable flag de repeticion
           * @param bMandatory flag de obligatorio
           */
          protected Elem(
             String strName, 
             boolean bRepeatable, 
             boolean bMandatory)
          {
             super(strName, bRepeatable, bMandatory);
       
             // Offsets 0..4 are id_sec_elem, group_type, UP, function_type and modality, and the
             // getters below hardcode them. group_type is the only entry built without the extra
             // true argument.
             ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] 
             {
                new ExchangeVariable_Long("id_sec_elem", "ID_SECUENCIAL_ELEMENTO", true),
                new ExchangeVariable_String("group_type", "Technical characteristic of group"),
                new ExchangeVariable_String("UP", "Technical characteristic of group", true),
                new ExchangeVariable_String("function_type", "Types of functions of the group", true),
                new ExchangeVariable_String("modality", "Modality value", true)
             };
       
             nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          }
       
          /**
           * Estructura para el campo <code>Elem</code>.
           */
           public Elem()
          {
             // Elem is the only structure in this file created repeatable. That is why ElemList
             // offers count and index access instead of a single getter.
             this("elem", true, false);
             writeArranger(new StructureArrangerNudeImpl2(this));
          }
       
       
       
           /**
            * Obtiene campo hijo cuarto nivel <code>id_sec_elem</code>
            * @return id_sec_elem - ID_SECUENCIAL_ELEMENTO
            * @throws InvalidRequest excepcion disparada en caso de error de lectura 
            */
           public Long getIdSecElem()
              throws InvalidRequest
           {
              // The Long cast relies on offset 0 being the ExchangeVariable_Long entry. Moving
              // entries in the array breaks the cast at run time.
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
           }
           
           /**
            * Verificador de existencia de campo hijo de cuarto nivel <code>id_sec_elem</code>
            * @return booleano que señala la presencia del campo hijo
            */
           public boolean existsIdSecElem()
           {
              try{ return getIdSecElem() == null? false : true; } catch(InvalidRequest e){ return false; }
           }
          /**
            * Obtiene campo hijo cuarto nivel <code>group_type</code>
            * @return group_type - Technical characteristic of group
            * @throws InvalidRequest excepcion disparada en caso de error de lectura 
            */
           public String getGroupType()
              throws InvalidRequest
           {
              // Offset 1 is group_type. The null check in existsGroupType is the only absence
              // test.
              return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
           }
           
           /**
            * Verificador de existencia de campo hijo de cuarto nivel <code>group_type</code>
            * @return booleano que señala la presencia del campo hijo
            */
           public boolean existsGroupType()
           {
              try{ return getGroupType() == null? false : true; } catch(InvalidRequest e){ return false; }
           }
          /**
            * Obtiene campo hijo cuarto nivel <code>UP</code>
            * @return UP - Technical characteristic of group
            * @throws InvalidRequest excepcion disparada en caso de error de lectura 
            */
           public String getUP()
              throws InvalidRequest
           {
              // Offset 2 is UP. The method name keeps the field's uppercase spelling.
              return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
           }
           
           /**
            * Verificador de existencia de campo hijo de cuarto nivel <code>UP</code>
            * @return booleano que señala la presencia del campo hijo
            */
           public boolean existsUP()
           {
              try{ return getUP() == null? false : true; } catch(InvalidRequest e){ return false; }
           }
          /**
            * Obtiene campo hijo cuarto nivel <code>function_type</code>
            * @return function_type - Types of functions of the group
            * @throws InvalidRequest excepcion disparada en caso de error de lectura 
            */
           public String getFunctionType()
              throws InvalidRequest
           {
              return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
           }
           
           /**
            * Verificador de existencia de campo hijo de cuarto nivel <code>function_type</code>
            * @return booleano que señala la presencia del campo hijo
            */
           public boolean existsFunctionType()
           {
              try{ return getFunctionType() == null? false : true; } catch(InvalidRequest e){ return false; }
           }
          /**
            * Obtiene campo hijo cuarto nivel <code>modality</code>
            * @return modality - Modality value
            * @throws InvalidRequest excepcion disparada en caso de error de lectura 
            */
           public String getModality()
              throws InvalidRequest
           {
              // Offset 4 is the last Elem field. Adding a field means appending it after modality
              // or shifting these offsets.
              return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
           }
           
           /**
            * Verificador de existencia de campo hijo de cuarto nivel <code>modality</code>
            * @return booleano que señala la presencia del campo hijo
            */
           public boolean existsModality()
           {
              try{ return getModality() == null? false : true; } catch(InvalidRequest e){ return false; }
           }
       
       }
   
   }


   /**
    * <p>Estructura para gestionar campo secuencial de tercer nivel <code>Disposition</code>.</p>
    */
   public static class Disposition
      extends ExchangeStructure3
   {
      /** Indice del campo hijo primer elemento */
      private int nInitialSimpleDefinition;
      
   
      /**
       * Estructura para el campo <code>Disposition</code>.
       * @param strName nombre predefinido para la estructura 
       * @param bRepeatable flag de repeticion
       * @param bMandatory flag de obligatorio
       */
      protected Disposition(
         String strName, 
         boolean bRepeatable, 
         boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
   
         // Offsets 0..6 run from id_sec_disposition to fec_dfv. Each getter's cast (Long, String,
         // Integer, Date) must match the variable type at its offset.
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] 
         {
            new ExchangeVariable_Long("id_sec_disposition", "ID_SEC_DISPOSITION"),
            new ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK"),
            new ExchangeVariable_String("name", "Disposition name", true),
            new ExchangeVariable_Int("default", "Default value", true),
            new ExchangeVariable_Int("priority", "Priority value", true),
            new ExchangeVariable_Date("fec_div", "start Validation Date", true),
            new ExchangeVariable_Date("fec_dfv", "end Validation Date")
         };
   
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      /**
       * Estructura para el campo <code>Disposition</code>.
       */
       public Disposition()
      {
         // The name is lowercase "disposition", non-repeatable and non-mandatory.
         this("disposition", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
   
   
   
       /**
        * Obtiene campo hijo tercer nivel <code>id_sec_disposition</code>
        * @return ID_SEC_DISPOSITION - ID_SEC_DISPOSITION
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public Long getIdSecDisposition()
          throws InvalidRequest
       {
          // Reads the boxed Long at offset 0. It may be null, which existsIdSecDisposition reports
          // as absent.
          return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>id_sec_disposition</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsIdSecDisposition()
       {
          try{ return getIdSecDisposition() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
      /**
        * Obtiene campo hijo tercer nivel <code>optimist_lock</code>
        * @return OPTIMIST_LOCK - OPTIMIST_LOCK
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public Long getOptimistLock()
          throws InvalidRequest
       {
          // Offset 1 is optimist_lock, also read as a boxed Long.
          return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>optimist_lock</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsOptimistLock()
       {
          try{ return getOptimistLock() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
      /**
        * Obtiene campo hijo tercer nivel <code>name</code>
        * @return NAME - Disposition name
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public String getName()
          throws InvalidRequest
       {
          return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>name</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsName()
       {
          try{ return getName() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
      /**
        * Obtiene campo hijo tercer nivel <code>default</code>
        * @return DEFAULT - Default value
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public Integer getDefault()
          throws InvalidRequest
       {
          // The Integer cast relies on offset 3 being ExchangeVariable_Int. Swapping entries above
          // makes this cast fail at run time.
          return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>default</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsDefault()
       {
          try{ return getDefault() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
      /**
        * Obtiene campo hijo tercer nivel <code>priority</code>
        * @return PRIORITY - Priority value
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public Integer getPriority()
          throws InvalidRequest
       {
          // Offset 4 is priority, the second ExchangeVariable_Int.
          return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>priority</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsPriority()
       {
          try{ return getPriority() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
      /**
        * Obtiene campo hijo tercer nivel <code>fec_div</code>
        * @return FEC_DIV - start Validation Date
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public Date getFecDiv()
          throws InvalidRequest
       {
          // Offset 5 is fec_div. It is read as a plain Date, with no time-zone conversion here.
          return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>fec_div</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsFecDiv()
       {
          try{ return getFecDiv() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
      /**
        * Obtiene campo hijo tercer nivel <code>fec_dfv</code>
        * @return FEC_DFV - end Validation Date
        * @throws InvalidRequest excepcion disparada en caso de error de lectura 
        */
       public Date getFecDfv()
          throws InvalidRequest
       {
          // Offset 6 is fec_dfv, the last Disposition field.
          return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
       }
       
       /**
        * Verificador de existencia de campo hijo de tercer nivel <code>fec_dfv</code>
        * @return booleano que señala la presencia del campo hijo
        */
       public boolean existsFecDfv()
       {
          try{ return getFecDfv() == null? false : true; } catch(InvalidRequest e){ return false; }
       }
   
   }


}
}
