/*
 * Declares the reply sent back for a reference-table management call as a tree of
 * ExchangeStructure nodes. A root CenOpeRefTableManag node holds one Global node. Global holds a
 * long id_secuencial_elementos and five child nodes. Of those children, contadores also keeps a
 * list of medidas entries, each carrying a string des_medida. Each node registers its field and
 * child definitions in its protected constructor and keeps the base index that the append call
 * returns. Every setter then addresses a definition as that base plus a fixed position. A reply is
 * filled by creating child nodes with their public constructors, setting their values, and handing
 * them to the parent's set or add method.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRefTableManagResult
  extends Result, IValidable
{
  /**
   * Same signature as the root structure's setGlobal below; like every setter in this file it can
   * fail with InvalidResult.
   */
  void setGlobal(Global paramGlobal)
    throws InvalidResult;
  
  static class __CenOpeRefTableManag__
    extends ExchangeStructure
  {
    /**
     * Base index returned by appendComplexDefinitions for this node's single child array;
     * setGlobal adds 0 to it because Global is the only entry.
     */
    private int nInitialComplexDefinition;
    
    protected __CenOpeRefTableManag__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      // The Global created here is the definition slot that setGlobal later fills, and its
      // position in this one-element array is offset 0.
      ExchangeStructure[] complexDefinitions = { new Global() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeRefTableManag__()
    {
      this("CenOpeRefTableManag", false, false);
      
      // Installed after this(...) has appended the definitions, so the arranger is built over a
      // node whose child slots already exist; calling the protected constructor directly installs
      // no arranger.
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    public void setGlobal(Global Global)
      throws InvalidResult
    {
      // The Global slot is built with both flags false and is filled with writeOnlyInstance,
      // whereas the repeatable medidas slot uses addInstance; the update call after it must target
      // the same index, base + 0.
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(Global);
      
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
    }
  }
  
  public static class Global
    extends ExchangeStructure
  {
    /**
     * Simple and complex definitions are appended and numbered separately, so each kind keeps its
     * own base index and its own offsets starting at 0.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    
    protected Global(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_secuencial_elementos", "", true) };
      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      // Array position fixes each child's offset from nInitialComplexDefinition: Contadores 0,
      // Deges 1, Inges 2, Inin 3, Rela 4. If Inin and Rela were swapped here without changing the
      // setters, setRela would still use offset 4 and would write into the Inin slot.
      ExchangeStructure[] complexDefinitions = { new Contadores(), new Deges(), new Inges(), new Inin(), new Rela() };
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    
    public Global()
    {
      this("Global", false, false);
      
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    public void setContadores(Contadores contadores)
      throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(contadores);
      
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
    }
    
    public void setDeges(Deges deges)
      throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(deges);
      
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 1)]);
    }
    
    public void setInges(Inges inges)
      throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 2).writeOnlyInstance(inges);
      
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 2)]);
    }
    
    public void setInin(Inin inin)
      throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 3).writeOnlyInstance(inin);
      
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 3)]);
    }
    
    public void setRela(Rela rela)
      throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 4).writeOnlyInstance(rela);
      
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 4)]);
    }
    
    public void setIdSecuencialElementos(long id_secuencial_elementos)
      throws InvalidResult
    {
      // The primitive is boxed into a Long because writeFieldValueObj takes an object; since the
      // parameter is a primitive, this field can never be written as null.
      writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Long(id_secuencial_elementos));
      
      updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
    }
    
    /**
     * Holds a long id_comun_modulos at simple offset 0 and one list slot of Medidas at complex
     * offset 0, which grows and shrinks through addMedidas and removeMedidas.
     */
    public static class Contadores
      extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      protected Contadores(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_comun_modulos", "", true) };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        ExchangeStructure[] complexDefinitions = { new Medidas() };
        this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
      public Contadores()
      {
        this("contadores", false, false);
        
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void addMedidas(Medidas medidas)
        throws InvalidResult
      {
        // addInstance is used instead of writeOnlyInstance, so each call adds another entry to the
        // same slot rather than replacing the previous one.
        readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(medidas);
        
        updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
      }
      
      public void removeMedidas(int nArrayIndex)
        throws InvalidResult
      {
        // nArrayIndex is passed straight to removeInstance on the same slot that addMedidas fills,
        // and the same index is then refreshed with updateComplexStructure.
        readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(nArrayIndex);
        
        updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
      }
      
      public void setIdComunModulos(long id_comun_modulos)
        throws InvalidResult
      {
        writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Long(id_comun_modulos));
        
        updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
      }
      
      public static class Medidas
        extends ExchangeStructure
      {
        private int nInitialSimpleDefinition;
        
        protected Medidas(String strName, boolean bRepeatable, boolean bMandatory)
        {
          super(strName, bMandatory, bRepeatable);
          ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_String("des_medida", "", true) };
          this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
        public Medidas()
        {
          // Both flags are true here, the only node in this file built that way, matching the add
          // and remove methods its parent offers instead of a single setter.
          this("medidas", true, true);
          
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        
        public void setDesMedida(String des_medida)
          throws InvalidResult
        {
          // The string is written as given, with no boxing; a null argument is passed on to
          // writeFieldValueObj unchanged.
          writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], des_medida);
          
          updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
        }
      }
    }
    
    /**
     * Deges, Inges, Inin and Rela share one layout: a single long id_comun_modulos at simple
     * offset 0 and no children. They differ only in the node name passed to the superclass.
     */
    public static class Deges
      extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      
      protected Deges(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_comun_modulos", "", true) };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public Deges()
      {
        this("deges", false, false);
        
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setIdComunModulos(long id_comun_modulos)
        throws InvalidResult
      {
        writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Long(id_comun_modulos));
        
        updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
      }
    }
    
    public static class Inges
      extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      
      protected Inges(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_comun_modulos", "", true) };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public Inges()
      {
        this("inges", false, false);
        
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setIdComunModulos(long id_comun_modulos)
        throws InvalidResult
      {
        writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Long(id_comun_modulos));
        
        updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
      }
    }
    
    public static class Inin
      extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      
      protected Inin(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_comun_modulos", "", true) };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public Inin()
      {
        this("inin", false, false);
        
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setIdComunModulos(long id_comun_modulos)
        throws InvalidResult
      {
        writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Long(id_comun_modulos));
        
        updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
      }
    }
    
    public static class Rela
      extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      
      protected Rela(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_comun_modulos", "", true) };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public Rela()
      {
        this("rela", false, false);
        
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setIdComunModulos(long id_comun_modulos)
        throws InvalidResult
      {
        writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], new Long(id_comun_modulos));
        
        updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
      }
    }
  }
}
