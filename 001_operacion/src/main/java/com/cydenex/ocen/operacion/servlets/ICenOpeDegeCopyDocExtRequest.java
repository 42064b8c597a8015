/*
 * Declares the request that carries one origin id and a list of destination ids, and the exchange
 * structures that read it. The root structure registers one Long field, id_dege_origen, and one
 * nested list structure. The list registers a repeatable child that holds a single Long field, id.
 * A caller reads the origin through getIdDegeOrigen and takes the list through
 * getListaDegeDestino. It then loops n from zero to getIdDegeDestinoCount minus one, calling
 * getIdDegeDestino(n) and then getId on each entry.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeCopyDocExtRequest extends isf.servlets.Request, isf.servlets.IValidable {
public ListaDegeDestino getListaDegeDestino() throws isf.servlets.InvalidRequest;
public long getIdDegeOrigen() throws isf.servlets.InvalidRequest;
static class __CenOpeDegeCopyDocExt__ extends isf.servlets.ExchangeStructure {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      protected __CenOpeDegeCopyDocExt__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        // super receives mandatory before repeatable, the reverse of this constructor's own
        // parameter order, so callers pass (name, repeatable, mandatory).
        super(strName, bMandatory, bRepeatable);
         isf.servlets.ExchangeVariable[] simpleDefinitions = {
            new isf.servlets.ExchangeVariable_Long("id_dege_origen",""),
         };
         // The code uses the returned value as the base offset into simpleDefinitions.
         // getIdDegeOrigen reads base + 0, so inserting a definition ahead of the Long would shift
         // what it reads.
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions); 
         isf.servlets.ExchangeStructure[] complexDefinitions = {
            new ListaDegeDestino(),
         };
         // ListaDegeDestino is the only complex child, so getListaDegeDestino reads it at base +
         // 0.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        
        }
        public __CenOpeDegeCopyDocExt__() {
            this( "CenOpeDegeCopyDocExt", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        public ListaDegeDestino getListaDegeDestino() throws isf.servlets.InvalidRequest {
            // Reads only instance 0 because the list is built non-repeatable; the repetition lives
            // one level down, in its entries.
            return (ListaDegeDestino) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        
        public long getIdDegeOrigen() throws isf.servlets.InvalidRequest {
            // Passes true and unboxes to a primitive long. A null from readFieldValue would throw
            // NullPointerException here rather than reach the caller.
            return ((Long) (readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))).longValue();
        }
        
   } // of class
static class  ListaDegeDestino extends isf.servlets.ExchangeStructure {
      private int nInitialComplexDefinition;
      protected ListaDegeDestino(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
         
         isf.servlets.ExchangeStructure[] complexDefinitions = {
            new IdDegeDestino(),
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        
        }
        public ListaDegeDestino() {
            this( "lista_dege_destino", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        
        public int getIdDegeDestinoCount() throws isf.servlets.InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        /**
         * n is expected to run from 0 to getIdDegeDestinoCount() - 1. For three destinations the
         * calls are n = 0, 1 and 2.
         */
        public IdDegeDestino getIdDegeDestino(int n) throws isf.servlets.InvalidRequest {
            return (IdDegeDestino) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }
        
   public static class IdDegeDestino extends isf.servlets.ExchangeStructure {
      private int nInitialField;
      protected IdDegeDestino(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         isf.servlets.ExchangeVariable[] fields = {
            new isf.servlets.ExchangeVariable_Long("id",""),
         };
         nInitialField = appendFields(fields);
      } // of constructor
      public IdDegeDestino() {
         // Built with repeatable true and mandatory true. ListaDegeDestino reaches it
         // through a count and an index.
         this("id_dege_destino",true,true);
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      } // of constructor
      
        public long getId() throws isf.servlets.InvalidRequest {
            return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
        }
        
   } // of class

   } // of class

    
} // of interface
