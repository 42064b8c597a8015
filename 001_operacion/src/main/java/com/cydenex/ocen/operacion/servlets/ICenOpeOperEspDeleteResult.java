/*
 * Reports the outcome of a delete as a single long field named deleted, stored by a structure
 * class named CenOpeOperEspDelete that is not repeatable and not mandatory. The setter boxes the
 * value and writes it into the definition at the batch's base index. It then calls
 * updateSimpleStructure for that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeOperEspDeleteResult extends isf.servlets.Result, isf.servlets.IValidable {
    abstract public void setDeleted(long p_deleted) throws isf.servlets.InvalidResult ;




    /**
     * This has the same simple name as the request's nested class, but it is a separate type with
     * its own SESSION.
     */
    static class __CenOpeOperEspDelete__ extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition ;


        isf.servlets.Session SESSION = (new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session() ; } }) ;


        protected __CenOpeOperEspDelete__(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
          super(p_strName, p_bRepeatable, p_bMandatory) ;

          // This local array shadows the inherited simpleDefinitions field; the setter reads the
          // inherited field through this, at the index that appendSimpleDefinitions returned.
          isf.servlets.ExchangeVariable[] simpleDefinitions = { 
            new isf.servlets.ExchangeVariable_Long("deleted", "")
          } ;

          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions) ;

        }

        public __CenOpeOperEspDelete__() {

          this("CenOpeOperEspDelete", false, false) ;
          writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
        }


        void writeSession(isf.servlets.Session p_screenSession) {
          SESSION = p_screenSession ;
        }

        isf.servlets.Session readSession() {
          return SESSION ;
        }


        public void setDeleted(long myDeleted) throws isf.servlets.InvalidResult {
          this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myDeleted)) ;
          this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]) ;
        }

      }
  }
