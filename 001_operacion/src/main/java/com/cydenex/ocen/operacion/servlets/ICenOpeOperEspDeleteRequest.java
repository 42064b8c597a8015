/*
 * Reads the identifier idOperEsp from a delete request, using a structure class that holds it as a
 * single long field. getIdOperEsp reads the field at the batch's base index, casts the stored
 * object to Long and unboxes it. existsIdOperEsp turns a failed read into false instead of an
 * exception.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeOperEspDeleteRequest extends isf.servlets.Request, isf.servlets.IValidable {
    abstract public long getIdOperEsp() throws isf.servlets.InvalidRequest ;
    abstract public boolean existsIdOperEsp() ;


    static class __CenOpeOperEspDelete__ extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition ;


        /**
         * Each instance of this class keeps its own Session, and writeSession replaces it for that
         * instance only.
         */
        isf.servlets.Session SESSION = (new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session() ; } }) ;


        protected __CenOpeOperEspDelete__(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
          super(p_strName, p_bRepeatable, p_bMandatory) ;

          isf.servlets.ExchangeVariable[] simpleDefinitions = { 
            new isf.servlets.ExchangeVariable_Long("idOperEsp", "")
          } ;

          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions) ;

        }

        public __CenOpeOperEspDelete__() {

          this("CenOpeOperEspDelete", false, false) ;
          // The arranger is installed only after the protected constructor has appended the field,
          // so code that calls the protected constructor directly gets no arranger from this
          // class.
          writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
        }


        void writeSession(isf.servlets.Session p_screenSession) {
          SESSION = p_screenSession ;
        }

        isf.servlets.Session readSession() {
          return SESSION ;
        }


        public long getIdOperEsp() throws isf.servlets.InvalidRequest {
          return ((Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue() ;
        }

        /**
         * Only InvalidRequest is caught; any other exception thrown while reading or unboxing the
         * value still reaches the caller.
         */
        public boolean existsIdOperEsp() {
          try {
            getIdOperEsp() ;

            return true ;
          }

          catch(isf.servlets.InvalidRequest iex) {
            return false ;
          }
        }


      }
  }
