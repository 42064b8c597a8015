/*
 * Declares the result that hands one integer, salida, back to the caller through a structure
 * holding that single Int field.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeCopyDocExtResult extends isf.servlets.Result, isf.servlets.IValidable {

public void setSalida(int salida) throws
isf.servlets.InvalidResult;

static class __CenOpeDegeCopyDocExt__ extends isf.servlets.ExchangeStructure {
      private int nInitialSimpleDefinition;
      protected __CenOpeDegeCopyDocExt__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
         isf.servlets.ExchangeVariable[] simpleDefinitions = {
            new isf.servlets.ExchangeVariable_Int("salida","", true),
         };
         // The returned base offset is the only way setSalida finds salida, at base + 0.
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions); 
         }
        public __CenOpeDegeCopyDocExt__() {
            this( "CenOpeDegeCopyDocExt", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        
        public void setSalida(int salida) throws isf.servlets.InvalidResult {
            // Wraps the int as an Integer for writeFieldValueObj, then passes the same definition
            // to updateSimpleStructure. Both steps use base + 0, so the two calls must keep naming
            // the same entry.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(salida));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        
   } // of class

} // of interface
