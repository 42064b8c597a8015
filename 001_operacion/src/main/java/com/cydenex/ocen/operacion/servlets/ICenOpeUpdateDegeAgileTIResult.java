/*
 * Defines the result side of the agile update, built from the same shapes as the request: a root
 * holding one CenOpe_Process, which holds one Modify_Data with a single tipo_indisponibilidad
 * string. Unlike the request it has no detail list and exposes only setters. A handler fills the
 * tree from the bottom up: it sets the string on a ModifyData, passes that to
 * CenOpeProcess.setModifyData, then passes the process to the root's setCenOpeProcess.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeUpdateDegeAgileTIResult extends Result, IValidable {

    public void setCenOpeProcess(CenOpeProcess myCenOpeProcess ) throws InvalidResult;


  /**
   * Root result structure; its one complex child, CenOpeProcess, sits at offset 0 from
   * nInitialComplexDefinition.
   */
  static class __CenOpeUpdateDegeAgileTI__ extends ExchangeStructure3 {

    // indice que indicara donde se deberan buscar los complexStructure
    private int nInitialComplexDefinition;
    /**
     * Held per instance; writeSession replaces it for this result only.
     */
    Session SESSION = new Session() {
      protected Session initialValue() {
	return new Session();
      }
    };

    protected __CenOpeUpdateDegeAgileTI__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDef[] = {
                new CenOpeProcess ( )
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    public __CenOpeUpdateDegeAgileTI__( ) {
	   this("CenOpeUpdateDegeAgileTI", false, false);
           writeArranger(new StructureArrangerNudeImpl2(this));
     }
    void writeSession(Session session){
      SESSION = session;
    }
    Session readSession(){
      return SESSION;
    }


      /**
       * Stores the given process as the only instance of the child definition, then calls
       * updateComplexStructure on that same definition, so both calls always target the slot just
       * written.
       */
      public void setCenOpeProcess (CenOpeProcess myCenOpeProcess) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCenOpeProcess);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }


  }

public static class CenOpeProcess extends  ExchangeStructure3 {

        // indice que indicara donde se deberan buscar los complexStructure
        private int nInitialComplexDefinition;

        protected CenOpeProcess(String strName, boolean bRepeatable, boolean bMandatory) {
           super(strName, bRepeatable, bMandatory);
           ExchangeStructure complexDef[] = {
                   new ModifyData ( )
           };
           nInitialComplexDefinition = appendComplexDefinitions(complexDef);
        }

       public CenOpeProcess( ) {
			this("CenOpe_Process", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
        }


      /**
       * Same write-then-update pair as the root setter, applied to the single ModifyData child.
       */
      public void setModifyData (ModifyData myModifyData) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myModifyData);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

public static class ModifyData extends  ExchangeStructure3 {

        // indice que indicara donde se deberan buscar los simpledCls
        private int nInitialSimpleDefinition;

        protected ModifyData(String strName, boolean bRepeatable, boolean bMandatory) {
           super(strName, bRepeatable, bMandatory);
           ExchangeVariable simpleDef[] = {
                   new ExchangeVariable_String("tipo_indisponibilidad","")
           };
           nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

        }

       public ModifyData( ) {
			this("Modify_Data", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
        }


      /**
       * Writes the string value into simple field offset 0, then calls updateSimpleStructure on
       * that same definition, the same two-step pattern used for complex children.
       */
      public void setTipoIndisponibilidad (String myTipoIndisponibilidad) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myTipoIndisponibilidad);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }


     }	// ModifyData


        }	// CenOpeProcess


}
