/*
 * Builds the result of an operation as a root structure, CenOpeOperEsp, whose only content is one
 * nested InfoGeneral structure with four scalar fields. The root's constructor registers an
 * InfoGeneral instance as a complex definition and keeps the base index that
 * appendComplexDefinitions returns. setInfoGeneral then passes the caller's InfoGeneral to
 * writeOnlyInstance at that index. InfoGeneral's setters fill idOperEsp, optimistLock, version and
 * codigo by offset from its own base index.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeOperEspResult extends isf.servlets.Result, isf.servlets.IValidable {
    abstract public void setInfoGeneral(InfoGeneral p_infoGeneral) throws isf.servlets.InvalidResult ;



    static class __CenOpeOperEsp__ extends isf.servlets.ExchangeStructure3 {
        private int nInitialComplexDefinition ;


        isf.servlets.Session SESSION = (new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session() ; } }) ;


        protected __CenOpeOperEsp__(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
          super(p_strName, p_bRepeatable, p_bMandatory) ;

          isf.servlets.ExchangeStructure[] complexDefinitions = { 
            new InfoGeneral()
          } ;

          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions) ;

        }

        public __CenOpeOperEsp__() {

          this("CenOpeOperEsp", false, false) ;
          writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
        }


        void writeSession(isf.servlets.Session p_screenSession) {
          SESSION = p_screenSession ;
        }

        isf.servlets.Session readSession() {
          return SESSION ;
        }


        /**
         * The write goes through readFinalStructureForWrite with an index, while the update names
         * the definition object stored at that same index in complexDefinitions, so both must keep
         * the same offset.
         */
        public void setInfoGeneral(InfoGeneral myInfoGeneral) throws isf.servlets.InvalidResult {
          readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myInfoGeneral);
          this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]) ;
        }

      }
    /**
     * Interface member classes are implicitly public and static, so callers outside this package
     * can build an InfoGeneral; unlike the root, it has no session field.
     */
    static class InfoGeneral extends  isf.servlets.ExchangeStructure3 {
          private int nInitialSimpleDefinition ;

            protected InfoGeneral(String p_strName, boolean p_bRepeatable, boolean p_bMandatory) {
              super(p_strName, p_bRepeatable, p_bMandatory) ;

              isf.servlets.ExchangeVariable[] simpleDefinitions = { 
                new isf.servlets.ExchangeVariable_Long("idOperEsp", ""), 
                new isf.servlets.ExchangeVariable_Long("optimistLock", ""), 
                new isf.servlets.ExchangeVariable_String("version", ""), 
                new isf.servlets.ExchangeVariable_String("codigo", "")
              } ;

              // Offsets follow the array order: idOperEsp 0, optimistLock 1, version 2, codigo 3.
              // If appendSimpleDefinitions returned 4, setCodigo would address
              // simpleDefinitions[7].
              nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions) ;

            }

            public InfoGeneral() {

              this("infoGeneral", false, false) ;
              writeArranger((isf.servlets.StructureArranger) new isf.servlets.StructureArrangerNudeImpl2(this)) ;
            }

            public void setIdOperEsp(long myIdOperEsp) throws isf.servlets.InvalidResult {
              this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdOperEsp)) ;
              this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]) ;
            }
            /**
             * optimistLock is boxed from a primitive, so it can never be null here, while
             * setVersion and setCodigo pass their String reference unchanged, null included.
             */
            public void setOptimistLock(long myOptimistLock) throws isf.servlets.InvalidResult {
              this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock)) ;
              this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 1]) ;
            }
            public void setVersion(String myVersion) throws isf.servlets.InvalidResult {
              this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 2], myVersion) ;
              this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 2]) ;
            }
            public void setCodigo(String myCodigo) throws isf.servlets.InvalidResult {
              this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 3], myCodigo) ;
              this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 3]) ;
            }
      }

  }
