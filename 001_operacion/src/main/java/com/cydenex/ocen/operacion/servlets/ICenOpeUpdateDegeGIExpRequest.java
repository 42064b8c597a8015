/*
 * Defines the request for the GIExp update: the root holds a repeatable list of Modify_Data
 * entries directly, with no process level in between. Each entry carries id_dege_detalle,
 * cod_indisp and exp. The root exposes a count, an indexed getter and an exists check built on the
 * count, and each entry exposes a getter and an exists check per field. Getters read by start
 * index plus the field's position in the definition array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeUpdateDegeGIExpRequest extends Request, IValidable {

    public int getModifyDataCount( ) throws InvalidRequest;
    public boolean existsModifyData( );
    public ModifyData getModifyData (int n ) throws InvalidRequest;


  /**
   * Root structure whose only complex child is the repeatable ModifyData list at offset 0.
   */
  static class __CenOpeUpdateDegeGIExp__ extends ExchangeStructure3 {

    // indice que indicara donde se deberan buscar los complexStructure
    private int nInitialComplexDefinition;
    /**
     * Per instance; writeSession replaces the session seen by that instance only.
     */
    Session SESSION = new Session() {
      protected Session initialValue() {
	return new Session();
      }
    };

    protected __CenOpeUpdateDegeGIExp__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDef[] = {
                new ModifyData ( )
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    public __CenOpeUpdateDegeGIExp__( ) {
	   this("CenOpeUpdateDegeGIExp", false, false);
           writeArranger(new StructureArrangerNudeImpl2(this));
     }
    void writeSession(Session session){
      SESSION = session;
    }
    Session readSession(){
      return SESSION;
    }


      public int getModifyDataCount( ) throws InvalidRequest {
        return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }

      /**
       * n is the zero-based entry position; read the count first and keep n below it.
       */
      public ModifyData getModifyData (int n ) throws InvalidRequest {
        return ( ModifyData ) readFinalStructureForRead(nInitialComplexDefinition+ 0).readInstance(n);
      }

      /**
       * Zero entries, or a count read that throws InvalidRequest, both give false.
       */
      public boolean existsModifyData ( ) {
        try {
            return getModifyDataCount( ) > 0;
        } catch (InvalidRequest e) {
            return false;
        }
      }


  }

public static  class ModifyData extends  ExchangeStructure3 {

        // indice que indicara donde se deberan buscar los simpledCls
        private int nInitialSimpleDefinition;

        protected ModifyData(String strName, boolean bRepeatable, boolean bMandatory) {
           super(strName, bRepeatable, bMandatory);
           ExchangeVariable simpleDef[] = {
                   new ExchangeVariable_Long("id_dege_detalle",""),
                   new ExchangeVariable_String("cod_indisp","'"),
                   new ExchangeVariable_Long("exp","")
           };
           nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);
        }

       public ModifyData( ) {
			// Flags true, false make Modify_Data repeatable and optional, so a request may carry
			// zero, one or many entries.
			this("Modify_Data", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
        }


      public Long getIdDegeDetalle( ) throws InvalidRequest {
        return (Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }

      public boolean existsIdDegeDetalle( ) {
        try {
            return getIdDegeDetalle( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      /**
       * Offset 1 is cod_indisp, the second of the three fields appended in the constructor.
       */
      public String getCodIndisp( ) throws InvalidRequest {
        return (String ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }

      public boolean existsCodIndisp( ) {
        try {
            return getCodIndisp( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      /**
       * Offset 2 is exp, the third field; a missing value yields null, so existsExp returns false.
       */
      public Long getExp( ) throws InvalidRequest {
        return (Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }

      public boolean existsExp( ) {
        try {
            return getExp( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }


     }	// ModifyData


}
