/*
 * Defines the result of an exchange that carries one long, idOperEspComentario, and a structure
 * class that stores it. The no-argument constructor names the structure CenOpeOperEspComentarios,
 * not repeatable and not mandatory, and registers the field. It then installs a
 * StructureArrangerNudeImpl2 over the structure. The setter boxes the long, writes it, and calls
 * updateSimpleStructure for the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeOperEspComentariosResult extends isf.servlets.Result, isf.servlets.IValidable {
    abstract public void setIdOperEspComentario(long p_idOperEspComentario) throws isf.servlets.InvalidResult ;




    static class __CenOpeOperEspComentarios__ extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition ;


        /**
         * Each instance of this class keeps its own Session, and writeSession replaces it for that
         * instance only.
         */
        isf.servlets.Session SESSION = (new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session() ; } }) ;


        protected __CenOpeOperEspComentarios__(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
          super(p_strName, p_bRepeatable, p_bMandatory) ;

          isf.servlets.ExchangeVariable[] simpleDefinitions = { 
            new isf.servlets.ExchangeVariable_Long("idOperEspComentario", "")
          } ;

          // appendSimpleDefinitions returns the base index of this batch, and the setter adds the
          // element's position to it, so idOperEspComentario is always at base + 0.
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions) ;

        }

        public __CenOpeOperEspComentarios__() {

          this("CenOpeOperEspComentarios", false, false) ;
          writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
        }


        /**
         * This is package-private, so only classes in this package can replace the session;
         * readSession returns the last one written, or the initial anonymous Session.
         */
        void writeSession(isf.servlets.Session p_screenSession) {
          SESSION = p_screenSession ;
        }

        isf.servlets.Session readSession() {
          return SESSION ;
        }


        public void setIdOperEspComentario(long myIdOperEspComentario) throws isf.servlets.InvalidResult {
          this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdOperEspComentario)) ;
          this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]) ;
        }

      }
  }
