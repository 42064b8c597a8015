/*
 * Builds the validation result, which returns a nested Presup with id_pafu_presupuesto and
 * optimist_lock but no validado variable. The outer structure holds one Presup as its complex
 * definition. setPresup writes the given Presup as that definition's instance and then updates the
 * complex structure. Presup's setters box primitive long values and write them at offsets 0 and 1.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePafuPresupValidResult extends Result, IValidable {
 
void setPresup(Presup presup) throws InvalidResult;

  /**
   * Shares its name with the request-side structure in ICenOpePafuPresupValidRequest, but it is a
   * different type because each is nested in its own interface.
   */
  public class __CenOpePafuPresupValid__ extends ExchangeStructure3 {
      private int nInitialComplexDefinition;

      protected __CenOpePafuPresupValid__(String strName, boolean bRepeatable, boolean bMandatory) {
          super( strName, bRepeatable, bMandatory );
          final ExchangeStructure[] complexDefinitions = {new Presup(),
};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);;
        }
        public __CenOpePafuPresupValid__()
          {
              this("CenOpePafuPresupValid", false, false);
              writeArranger(new StructureArrangerNudeImpl2(this));
          }

          public void setPresup(Presup presup) throws InvalidResult  {
              // Writes into the definition at offset+0, the Presup registered in the constructor,
              // then updates that same definition.
              readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(presup);
              updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
          }

    }

    /**
     * Unlike the request-side Presup it registers no validado variable, so optimist_lock sits at
     * offset+1 here rather than offset+2.
     */
    class Presup extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;

        protected Presup(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            final ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_pafu_presupuesto", "", true),
                                                                   new ExchangeVariable_Long("optimist_lock", "", true),
                                                                  };
            
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);;
            
        }
        
        public Presup() {
            // Passes false as bMandatory and uses the lower-case name presup, where the
            // request-side Presup passes true and uses Presup.
            this("presup", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
          public void setIdPafuPresupuesto(long id_pafu_presupuesto) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long( id_pafu_presupuesto));
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
          }
          
          public void setOptimistLock(long optimist_lock) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long( optimist_lock));
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
          }
    }

}
