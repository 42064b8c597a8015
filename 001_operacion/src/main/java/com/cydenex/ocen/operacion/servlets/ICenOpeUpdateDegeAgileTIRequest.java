/*
 * Defines the request for an agile update: a root structure holding one CenOpe_Process, which
 * holds one Modify_Data carrying a tipo_indisponibilidad string and a repeatable list of
 * CenOpe_Modify_Detalle entries, each with two Long fields. Each class's protected constructor
 * appends its child definitions and stores the start index that the base class returns. Its
 * getters then read the child at that index plus a fixed offset. The public no-argument
 * constructor supplies the element name and flags, then attaches a StructureArrangerNudeImpl2.
 * Every exists method calls its getter and turns an InvalidRequest into false, so callers can
 * probe for optional parts without catching anything.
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

public interface ICenOpeUpdateDegeAgileTIRequest extends Request, IValidable {

    public CenOpeProcess getCenOpeProcess ( ) throws InvalidRequest;
    public boolean existsCenOpeProcess ( );


  /**
   * Root structure named CenOpeUpdateDegeAgileTI; its only complex child is CenOpeProcess, so the
   * getters below read definition offset 0.
   */
  static class __CenOpeUpdateDegeAgileTI__ extends ExchangeStructure3 {

    // indice que indicara donde se deberan buscar los complexStructure
    private int nInitialComplexDefinition;
    /**
     * Held per instance, so writeSession replaces it for the current request only.
     */
    Session SESSION = new Session() {
      protected Session initialValue() {
	return new Session();
      }
    };

    /**
     * Appends a single CenOpeProcess definition. The returned start index is kept so later reads
     * do not depend on how many definitions the base class already holds.
     */
    protected __CenOpeUpdateDegeAgileTI__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDef[] = {
                new CenOpeProcess ( )
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDef);
    }

    /**
     * Delegation runs the protected constructor first, so the arranger is attached only after the
     * child definitions exist; both flags false mean not repeatable and not mandatory.
     */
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
       * Reads instance 0 because the CenOpeProcess definition is not repeatable, so at most one
       * instance is expected.
       */
      public CenOpeProcess getCenOpeProcess ( ) throws InvalidRequest {
        return ( CenOpeProcess ) readFinalStructureForRead(nInitialComplexDefinition+ 0).readInstance(0);
      }

      /**
       * Returns true only when the getter returns a non-null instance without throwing.
       */
      public boolean existsCenOpeProcess ( ) {
        try {
            return getCenOpeProcess( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }


  }

/**
 * Middle level of the request tree; it holds exactly one ModifyData definition at offset 0 from
 * its own start index.
 */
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
       * Same single-instance read as the root getter, one level down.
       */
      public ModifyData getModifyData ( ) throws InvalidRequest {
        return ( ModifyData ) readFinalStructureForRead(nInitialComplexDefinition+ 0).readInstance(0);
      }

      public boolean existsModifyData ( ) {
        try {
            return getModifyData( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

public static class ModifyData extends  ExchangeStructure3 {

        // indice que indicara donde se deberan buscar los simpledCls
        private int nInitialSimpleDefinition;
        // indice que indicara donde se deberan buscar los complexStructure
        private int nInitialComplexDefinition;

        protected ModifyData(String strName, boolean bRepeatable, boolean bMandatory) {
           super(strName, bRepeatable, bMandatory);
           ExchangeVariable simpleDef[] = {
                   new ExchangeVariable_String("tipo_indisponibilidad","")
           };
           nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

           ExchangeStructure complexDef[] = {
                   new CenOpeModifyDetalle ( )
           };
           nInitialComplexDefinition = appendComplexDefinitions(complexDef);
        }

       public ModifyData( ) {
			this("Modify_Data", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
        }



      /**
       * Number of detail entries in the request; existsCenOpeModifyDetalle treats zero entries, or
       * a read that throws, as absent.
       */
      public int getCenOpeModifyDetalleCount( ) throws InvalidRequest {
        return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }

      /**
       * Index n selects one detail entry, and callers normally loop it from 0 to
       * getCenOpeModifyDetalleCount() minus one.
       */
      public CenOpeModifyDetalle getCenOpeModifyDetalle (int n ) throws InvalidRequest {
        return ( CenOpeModifyDetalle ) readFinalStructureForRead(nInitialComplexDefinition+ 0).readInstance(n);
      }

      public boolean existsCenOpeModifyDetalle ( ) {
        try {
            return getCenOpeModifyDetalleCount( ) > 0;
        } catch (InvalidRequest e) {
            return false;
        }
      }

      /**
       * Simple field at offset 0 of this structure's simple definitions; the false argument is
       * passed the same way for every nullable getter here.
       */
      public String getTipoIndisponibilidad( ) throws InvalidRequest {
        return (String ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }

      public boolean existsTipoIndisponibilidad( ) {
        try {
            return getTipoIndisponibilidad( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }


public static class CenOpeModifyDetalle extends  ExchangeStructure3 {

        // indice que indicara donde se deberan buscar los simpledCls
        private int nInitialSimpleDefinition;

        protected CenOpeModifyDetalle(String strName, boolean bRepeatable, boolean bMandatory) {
           super(strName, bRepeatable, bMandatory);
           ExchangeVariable simpleDef[] = {
                   new ExchangeVariable_Long("id_dege_detalle",""),
                   new ExchangeVariable_Long("optimist","")
           };
           nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);
        }

       public CenOpeModifyDetalle( ) {
			// Flags true, false make each detail repeatable and optional, which is why ModifyData
			// exposes a count and an indexed getter instead of a single one.
			this("CenOpe_Modify_Detalle", true, false);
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
       * Offset 1 selects optimist, the second entry appended in the constructor; offset 0 is
       * id_dege_detalle.
       */
      public Long getOptimist( ) throws InvalidRequest {
        return (Long ) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }

      public boolean existsOptimist( ) {
        try {
            return getOptimist( ) != null;
        } catch (InvalidRequest e) {
            return false;
        }
      }

     }	// CenOpeModifyDetalle

        }	// ModifyData

        }	// CenOpeProcess


}
