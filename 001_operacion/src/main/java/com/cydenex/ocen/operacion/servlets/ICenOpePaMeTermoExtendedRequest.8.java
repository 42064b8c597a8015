package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A request that is also IValidable. It carries two structures, PorcZolfo and Rettifiche, whose
 * layouts are identical but whose nested types are separate.
 */
public interface ICenOpePaMeTermoExtendedRequest extends Request, IValidable
{
  /****************** STRUCTURE PorcZolfo ****************/
  /*******************************************************/
  /*******************************************************/
  class PorcZolfo extends ExchangeStructure
  {
    /**
     * Base index of this structure's complex definitions. The class holds only a repeated List
     * definition and no simple fields.
     */
    private int nInitialComplexDefinition;
    
    protected PorcZolfo(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // The parameters arrive as (name, repeatable, mandatory) but go to the superclass as (name,
      // mandatory, repeatable). Both flags are plain booleans, so a swap would still compile; keep
      // this order when editing either signature.
      super(strName, bMandatory, bRepeatable);

      ExchangeStructure[] auxComplexDefinitions = { new List() };
      // The single List definition sits at offset +0 from the returned base. Every list accessor
      // relies on that offset.
      nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
    } // new
    
    public PorcZolfo()
    {
      // Only this public constructor installs StructureArrangerNudeImpl, and it does so after
      // delegating. The protected constructor never calls writeArranger.
      this("PorcZolfo", false, false);
       // Overriding structure array member by type
      writeArranger(new StructureArrangerNudeImpl(this));           
    } // new
    

    public int getListCount() throws InvalidRequest
    {
      // This counts instances of the List definition through read access only. Writes go through
      // readFinalStructureForWrite.
      return ((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstanceCount();
    } // getListCount


    public ICenOpePaMeTermoExtendedRequest.PorcZolfo.List getList(int index) throws InvalidRequest
    {
      // The cast assumes every instance under this definition is a PorcZolfo.List. Any other type
      // fails here with ClassCastException.
      return (List)(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List)(((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstance(index));
    } // getList
    

    public void addList(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List list) throws InvalidResult
    {
      ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).addInstance(list);
      // Each mutation is followed by updateComplexStructure on the same definition index used for
      // the write. add and remove must keep that pairing.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // addList
    

    public void removeList(int index) throws InvalidResult
    {
      ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // removeList
    
     /**************** STRUCTURE list ***************/
    public static class List extends ExchangeStructure
    {
      /**
       * Base indexes for the two simple fields and the one Datos definition, each kept by the
       * corresponding append call.
       */
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      protected List(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        
        // Array position fixes the offsets: desGrupo is nInitialSimpleDefinition+0 and
        // id_secuencial_elementos is +1.
        ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("desGrupo", "", true), new ExchangeVariable_Long("id_secuencial_elementos", "")};
        
        // The returned value is the base index of this block in the inherited simpleDefinitions
        // array. Accessors add a fixed offset to it instead of indexing from zero.
        nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        
        ExchangeStructure[] auxComplexDefinitions = { new Datos() };
        // Datos is the only complex definition, at offset +0 from this base.
        nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
      } // new
      
      public List()
      {
        // By this constructor's own parameter names this passes repeatable=false and
        // mandatory=true. The arranger is installed only on this path.
        this("list", false, true);
         // Overriding structure array member by type
        writeArranger(new StructureArrangerNudeImpl(this));           
      } // new
      

      public int getDatosCount() throws InvalidRequest
      {
        return ((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstanceCount();
      } // getDatosCount


      public ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos getDatos(int index) throws InvalidRequest
      {
        // The cast requires instances to be PorcZolfo.List.Datos, which addDatos enforces by its
        // parameter type.
        return (Datos)(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos)(((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstance(index));
      } // getDatos
      

      public void addDatos(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List.Datos datos) throws InvalidResult
      {
        ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).addInstance(datos);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // addDatos
      

      public void removeDatos(int index) throws InvalidResult
      {
        ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // removeDatos
      

      public String getDesGrupo() throws InvalidRequest
      {
        // Object getters pass false and return the boxed value without unboxing, so a null read
        // reaches the caller as null.
        return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
      } // getDesGrupo
      
      public void setDesGrupo(String string) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
        // Every setter pairs the write with updateSimpleStructure on the same definition. Keep
        // both calls together and at the same offset when adding fields.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      } // setDesGrupo
      

      /**
       * This id is returned as a nullable Long, unlike the primitive long ids in Datos.
       */
      public Long getIdSecuencialElementos() throws InvalidRequest
      {
        return (Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
      } // getIdSecuencialElementos
      
      public void setIdSecuencialElementos(Long linteger) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], linteger);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      } // setIdSecuencialElementos
      

       /**************** STRUCTURE datos ***************/
      public static class Datos extends ExchangeStructure
      {
        /**
         * Base index of the eight simple fields. Datos has no nested structures.
         */
        private int nInitialSimpleDefinition;
        
        protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
        {
          super(strName, bMandatory, bRepeatable);
          
          // The accessor offsets follow this array order: DesCombustible +0, unidad +1, id_tipo
          // +2, des_tipo +3, id_subtipo +4, des_subtipo +5, nivel +6, Valor +7. Inserting or
          // reordering an entry shifts every getter and setter below.
          ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true)};
          
          nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        } // new
        
        public Datos()
        {
          // This passes repeatable=false and mandatory=true. The protected constructor leaves the
          // arranger unset.
          this("datos", false, true);
           // Overriding structure array member by type
          writeArranger(new StructureArrangerNudeImpl(this));           
        } // new
        
        public String getDesCombustible() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
        } // getDesCombustible
        
        public void setDesCombustible(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        } // setDesCombustible
        
        public String getUnidad() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
        } // getUnidad
        
        public void setUnidad(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        } // setUnidad
        
        public long getIdTipo() throws InvalidRequest
        {
          // Primitive getters pass true and unbox the result. If the read yields null, longValue()
          // throws NullPointerException instead of returning 0.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true))).longValue();
        } // getIdTipo
        
        public void setIdTipo(long lint) throws InvalidResult
        {
          // Values are boxed before the write because writeFieldValueObj takes an object.
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
        } // setIdTipo
        
        public String getDesTipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false));
        } // getDesTipo
        
        public void setDesTipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
        } // setDesTipo
        
        public long getIdSubtipo() throws InvalidRequest
        {
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true))).longValue();
        } // getIdSubtipo
        
        public void setIdSubtipo(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
        } // setIdSubtipo
        
        public String getDesSubtipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false));
        } // getDesSubtipo
        
        public void setDesSubtipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
        } // setDesSubtipo
        
        public long getNivel() throws InvalidRequest
        {
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true))).longValue();
        } // getNivel
        
        public void setNivel(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
        } // setNivel
        
        public double getValor() throws InvalidRequest
        {
          // The same unboxing applies here. A null read raises NullPointerException from
          // doubleValue().
          return ((Double)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true))).doubleValue();
        } // getValor
        
        public void setValor(double ldouble) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], new Double(ldouble));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
        } // setValor
        
      } // Datos subclass
      
      /**
       * This returns a raw Iterator whose elements are PorcZolfo.List.Datos, so callers must cast.
       */
      public Iterator getDatosIterator()
      {
        return new DatosIterator(this);
      } // getDatosIterator
      
      /**
       * This is an inner class, so each iterator is also bound to an enclosing List instance
       * besides oContainer.
       */
      public class DatosIterator implements Iterator
      {
        /**
         * nActualPos is the index the next call to next() will return. It only drops below the
         * count through remove().
         */
        private int nActualPos = 0;
        private boolean bRemoved = false;
        private List oContainer;

        /**
         * The container is held explicitly. getDatosIterator always passes the List it is called
         * on.
         */
        protected DatosIterator(ICenOpePaMeTermoExtendedRequest.PorcZolfo.List oContainer)
        {
          this.oContainer = oContainer;
        } // new
        
        public boolean hasNext()
        {
          try
          {
            // The count is read again on every call, so instances added or removed through the
            // container between calls change the result.
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              return false;
            } // if
            else
            {
              return true;
            } // else
          } // try
          catch(InvalidRequest ir)
          {
            // Only the message of the InvalidRequest is kept. The original exception is not
            // attached as the cause.
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // hasNext
        
        public Object next()
        {
          try
          {
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              throw new NoSuchElementException();
            } // if
            // Clearing the flag re-enables a single remove() for the element about to be returned.
            bRemoved = false;
            // The post-increment returns the element at the current position and leaves nActualPos
            // one past it.
            return oContainer.getDatos(nActualPos++);
          } // try
          catch(InvalidRequest ir)
          {
            // A failing read surfaces here as NoSuchElementException, but in hasNext() it surfaces
            // as IllegalStateException.
            throw new NoSuchElementException(ir.getMessage());
          } // catch
        } // next
        
        public void remove()
        {
          try
          {
            // A remove() before any next() finds nActualPos at 0 and throws
            // NoSuchElementException.
            if(nActualPos <= 0)
            {
              throw new NoSuchElementException();
            } // if
            // bRemoved blocks a second remove() for the same element until next() clears it.
            if(bRemoved)
            {
              throw new IllegalStateException("Current element already removed");
            } // if
            bRemoved = true;
            // Example: after two next() calls nActualPos is 2. This deletes index 1 and leaves
            // nActualPos at 1, so the following next() returns the element that was at index 2,
            // now shifted to index 1.
            oContainer.removeDatos(--nActualPos);
          } // try
          catch(InvalidResult ir)
          {
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // remove
        
      } // DatosIterator
    } // List subclass
    
    /**
     * This returns a raw Iterator whose elements are PorcZolfo.List.
     */
    public Iterator getListIterator()
    {
      return new ListIterator(this);
    } // getListIterator
    
    /**
     * Same protocol as DatosIterator, applied to the List instances of this PorcZolfo.
     */
    public class ListIterator implements Iterator
    {
      private int nActualPos = 0;
      private boolean bRemoved = false;
      private PorcZolfo oContainer;

      protected ListIterator(ICenOpePaMeTermoExtendedRequest.PorcZolfo oContainer)
      {
        this.oContainer = oContainer;
      } // new
      
      public boolean hasNext()
      {
        try
        {
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            return false;
          } // if
          else
          {
            return true;
          } // else
        } // try
        catch(InvalidRequest ir)
        {
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // hasNext
      
      public Object next()
      {
        try
        {
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            throw new NoSuchElementException();
          } // if
          bRemoved = false;
          return oContainer.getList(nActualPos++);
        } // try
        catch(InvalidRequest ir)
        {
          throw new NoSuchElementException(ir.getMessage());
        } // catch
      } // next
      
      public void remove()
      {
        try
        {
          if(nActualPos <= 0)
          {
            throw new NoSuchElementException();
          } // if
          if(bRemoved)
          {
            throw new IllegalStateException("Current element already removed");
          } // if
          bRemoved = true;
          // The position is decremented first, so the element returned by the last next() is
          // removed and the following element is not skipped.
          oContainer.removeList(--nActualPos);
        } // try
        catch(InvalidResult ir)
        {
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // remove
      
    } // ListIterator
  } // PorcZolfo subclass
  
  /****************** STRUCTURE Rettifiche ****************/
  /********************************************************/
  /********************************************************/
  class Rettifiche extends ExchangeStructure
  {
    /**
     * Base index of the single List definition, used with offset +0 throughout.
     */
    private int nInitialComplexDefinition;
    
    protected Rettifiche(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // The repeatable and mandatory arguments are reordered here for the superclass, exactly as
      // in PorcZolfo.
      super(strName, bMandatory, bRepeatable);

      // The single List definition is at offset +0 from the returned base.
      ExchangeStructure[] auxComplexDefinitions = { new List() };
      nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
    } // new
    
    public Rettifiche()
    {
      // This passes repeatable=false and mandatory=false, then installs the arranger.
      this("Rettifiche", false, false);
       // Overriding structure array member by type
      writeArranger(new StructureArrangerNudeImpl(this));           
    } // new
    

    public int getListCount() throws InvalidRequest
    {
      return ((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstanceCount();
    } // getListCount


    public ICenOpePaMeTermoExtendedRequest.Rettifiche.List getList(int index) throws InvalidRequest
    {
      // The cast requires a Rettifiche.List. The nested List types of PorcZolfo and Rettifiche are
      // distinct classes and are not interchangeable.
      return (List)(ICenOpePaMeTermoExtendedRequest.Rettifiche.List)(((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstance(index));
    } // getList
    

    public void addList(ICenOpePaMeTermoExtendedRequest.Rettifiche.List list) throws InvalidResult
    {
      ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).addInstance(list);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // addList
    

    public void removeList(int index) throws InvalidResult
    {
      ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    } // removeList
    
     /**************** STRUCTURE list ***************/
    public static class List extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      protected List(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        
        // Array position fixes the offsets: desGrupo is +0 and id_secuencial_elementos is +1.
        ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("desGrupo", "", true), new ExchangeVariable_Long("id_secuencial_elementos", "")};
        
        nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        
        ExchangeStructure[] auxComplexDefinitions = { new Datos() };
        nInitialComplexDefinition = appendComplexDefinitions(auxComplexDefinitions);
      } // new
      
      public List()
      {
        // As in PorcZolfo.List, this passes repeatable=false and mandatory=true, and installs the
        // arranger only here.
        this("list", false, true);
         // Overriding structure array member by type
        writeArranger(new StructureArrangerNudeImpl(this));           
      } // new
      

      public int getDatosCount() throws InvalidRequest
      {
        return ((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstanceCount();
      } // getDatosCount


      public ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos getDatos(int index) throws InvalidRequest
      {
        return (Datos)(ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos)(((ExchangeStructure)(readFinalStructureForRead(nInitialComplexDefinition+0))).readInstance(index));
      } // getDatos
      

      public void addDatos(ICenOpePaMeTermoExtendedRequest.Rettifiche.List.Datos datos) throws InvalidResult
      {
        ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).addInstance(datos);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // addDatos
      

      public void removeDatos(int index) throws InvalidResult
      {
        ((ExchangeStructure)(readFinalStructureForWrite(nInitialComplexDefinition+0))).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      } // removeDatos
      

      public String getDesGrupo() throws InvalidRequest
      {
        return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
      } // getDesGrupo
      
      public void setDesGrupo(String string) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      } // setDesGrupo
      

      public Long getIdSecuencialElementos() throws InvalidRequest
      {
        return (Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
      } // getIdSecuencialElementos
      
      public void setIdSecuencialElementos(Long linteger) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], linteger);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      } // setIdSecuencialElementos
      

       /**************** STRUCTURE datos ***************/
      public static class Datos extends ExchangeStructure
      {
        private int nInitialSimpleDefinition;
        
        protected Datos(String strName, boolean bRepeatable, boolean bMandatory)
        {
          super(strName, bMandatory, bRepeatable);
          
          // The offsets +0 to +7 used by the accessors below follow this array order. Any change
          // must be mirrored in every getter and setter.
          ExchangeVariable[] auxSimpleDefinitions = { new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Long("id_tipo", "", true), new ExchangeVariable_String("des_tipo", "", true), new ExchangeVariable_Long("id_subtipo", "", true), new ExchangeVariable_String("des_subtipo", "", true), new ExchangeVariable_Long("nivel", "", true), new ExchangeVariable_Double("Valor", "", true)};
          
          nInitialSimpleDefinition = appendSimpleDefinitions(auxSimpleDefinitions);
        } // new
        
        public Datos()
        {
          // This passes repeatable=false and mandatory=true. The arranger is installed only here.
          this("datos", false, true);
           // Overriding structure array member by type
          writeArranger(new StructureArrangerNudeImpl(this));           
        } // new
        
        public String getDesCombustible() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false));
        } // getDesCombustible
        
        public void setDesCombustible(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        } // setDesCombustible
        
        public String getUnidad() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false));
        } // getUnidad
        
        public void setUnidad(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        } // setUnidad
        
        public long getIdTipo() throws InvalidRequest
        {
          // Unboxes as in PorcZolfo.Datos, so a null read throws NullPointerException.
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true))).longValue();
        } // getIdTipo
        
        public void setIdTipo(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
        } // setIdTipo
        
        public String getDesTipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false));
        } // getDesTipo
        
        public void setDesTipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
        } // setDesTipo
        
        public long getIdSubtipo() throws InvalidRequest
        {
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true))).longValue();
        } // getIdSubtipo
        
        public void setIdSubtipo(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
        } // setIdSubtipo
        
        public String getDesSubtipo() throws InvalidRequest
        {
          return (String)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false));
        } // getDesSubtipo
        
        public void setDesSubtipo(String string) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], string);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
        } // setDesSubtipo
        
        public long getNivel() throws InvalidRequest
        {
          return ((Long)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true))).longValue();
        } // getNivel
        
        public void setNivel(long lint) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], new Long(lint));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
        } // setNivel
        
        public double getValor() throws InvalidRequest
        {
          return ((Double)(readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], true))).doubleValue();
        } // getValor
        
        public void setValor(double ldouble) throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], new Double(ldouble));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
        } // setValor
        
      } // Datos subclass
      
      public Iterator getDatosIterator()
      {
        return new DatosIterator(this);
      } // getDatosIterator
      
      public class DatosIterator implements Iterator
      {
        private int nActualPos = 0;
        private boolean bRemoved = false;
        private List oContainer;

        protected DatosIterator(ICenOpePaMeTermoExtendedRequest.Rettifiche.List oContainer)
        {
          this.oContainer = oContainer;
        } // new
        
        public boolean hasNext()
        {
          try
          {
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              return false;
            } // if
            else
            {
              return true;
            } // else
          } // try
          catch(InvalidRequest ir)
          {
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // hasNext
        
        public Object next()
        {
          try
          {
            if(nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
            {
              throw new NoSuchElementException();
            } // if
            bRemoved = false;
            return oContainer.getDatos(nActualPos++);
          } // try
          catch(InvalidRequest ir)
          {
            throw new NoSuchElementException(ir.getMessage());
          } // catch
        } // next
        
        public void remove()
        {
          try
          {
            if(nActualPos <= 0)
            {
              throw new NoSuchElementException();
            } // if
            if(bRemoved)
            {
              throw new IllegalStateException("Current element already removed");
            } // if
            bRemoved = true;
            // Stepping back before removing keeps the position aligned with the shifted elements,
            // as in the PorcZolfo iterator.
            oContainer.removeDatos(--nActualPos);
          } // try
          catch(InvalidResult ir)
          {
            throw new IllegalStateException(ir.getMessage());
          } // catch
        } // remove
        
      } // DatosIterator
    } // List subclass
    
    /**
     * This returns a raw Iterator whose elements are Rettifiche.List.
     */
    public Iterator getListIterator()
    {
      return new ListIterator(this);
    } // getListIterator
    
    /**
     * Same protocol as DatosIterator, applied to the List instances of this Rettifiche.
     */
    public class ListIterator implements Iterator
    {
      private int nActualPos = 0;
      private boolean bRemoved = false;
      private Rettifiche oContainer;

      protected ListIterator(ICenOpePaMeTermoExtendedRequest.Rettifiche oContainer)
      {
        this.oContainer = oContainer;
      } // new
      
      public boolean hasNext()
      {
        try
        {
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            return false;
          } // if
          else
          {
            return true;
          } // else
        } // try
        catch(InvalidRequest ir)
        {
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // hasNext
      
      public Object next()
      {
        try
        {
          if(nActualPos >= oContainer.getListCount() || nActualPos < 0)
          {
            throw new NoSuchElementException();
          } // if
          bRemoved = false;
          return oContainer.getList(nActualPos++);
        } // try
        catch(InvalidRequest ir)
        {
          throw new NoSuchElementException(ir.getMessage());
        } // catch
      } // next
      
      public void remove()
      {
        try
        {
          if(nActualPos <= 0)
          {
            throw new NoSuchElementException();
          } // if
          if(bRemoved)
          {
            throw new IllegalStateException("Current element already removed");
          } // if
          bRemoved = true;
          // The position is decremented before removal so the next element is not skipped.
          oContainer.removeList(--nActualPos);
        } // try
        catch(InvalidResult ir)
        {
          throw new IllegalStateException(ir.getMessage());
        } // catch
      } // remove
      
    } // ListIterator
  } // Rettifiche subclass
  
} // end interface ICenOpePaMeTermoExtendedRequest
