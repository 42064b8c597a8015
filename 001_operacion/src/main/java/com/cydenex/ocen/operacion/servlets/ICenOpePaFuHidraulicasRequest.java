/*
 * Describes a request whose root holds one nodoDatos node with twelve simple values (Long
 * identifiers and lock number, String codes and texts, Double amounts) and two entry types,
 * carac_nominales and func_min_tec, each read by count and index. Each structure registers its
 * definitions in its protected constructor and keeps the start index the append call returns.
 * Values are read at that start plus a fixed offset, so getter offsets and array order must agree.
 * The public no-arg constructors name each node and attach the arranger only after registration.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaFuHidraulicasRequest extends Request, IValidable {
  public NodoDatos getNodoDatos() throws InvalidRequest;
  /**
   * Root structure named CenOpePaFuHidraulicas with NodoDatos as its only child at complex offset
   * 0; its constructors use the same swapped flag order and late arranger attachment as the other
   * ExchangeStructure classes.
   */
  static class __CenOpePaFuHidraulicas__ extends ExchangeStructure {
    protected __CenOpePaFuHidraulicas__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions =
          new ExchangeStructure[] { new NodoDatos() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePaFuHidraulicas__() {
      this("CenOpePaFuHidraulicas", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    private int nInitialComplexDefinition;
    public NodoDatos getNodoDatos() throws InvalidRequest {
      // Built with both flags false and read as instance 0.
      return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
  }

  static class NodoDatos extends ExchangeStructure {
    protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Offsets run from id_pafu_hidraulicas +0 to optimist_lock +11. Long, String and Double
      // definitions are mixed, so each getter's cast must match the type declared at its offset.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Long("id_pafu_hidraulicas", ""),
        new ExchangeVariable_Long("id_pafu_tipos_informe", "", true),
        new ExchangeVariable_String("cod_central", "", true),
        new ExchangeVariable_String("des_ramp_hor_subir", ""),
        new ExchangeVariable_String("des_ramp_hor_bajar", ""),
        new ExchangeVariable_String("des_observaciones", ""),
        new ExchangeVariable_Double("num_pot_nom_bruta", ""),
        new ExchangeVariable_Double("num_pot_nom_neta", ""),
        new ExchangeVariable_Double("num_ten_nom_sal", ""),
        new ExchangeVariable_String("des_regula", ""),
        new ExchangeVariable_String("des_restriccion", ""),
        new ExchangeVariable_Long("optimist_lock", "")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions =
          new ExchangeStructure[] { new CaracNominales(), new FuncMinTec() };
      // CaracNominales is +0 and FuncMinTec +1. Both entry types, built with both flags true, are
      // added straight to this node with no wrapper structure, so NodoDatos itself exposes their
      // count and indexed getters.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public NodoDatos() {
      this("nodoDatos", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    private int nInitialSimpleDefinition;

    private int nInitialComplexDefinition;
    /**
     * Instance count for carac_nominales; it bounds the zero-based n given to getCaracNominales.
     */
    public int getCaracNominalesCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }

    public CaracNominales getCaracNominales(int n) throws InvalidRequest {
      return (CaracNominales)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
    }

    /**
     * Instance count for func_min_tec, bounding n for getFuncMinTec.
     */
    public int getFuncMinTecCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
    }

    public FuncMinTec getFuncMinTec(int n) throws InvalidRequest {
      return (FuncMinTec)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(n);
    }

    /**
     * Returns the boxed Long with false, so a null read passes through as null, while
     * getIdPafuTiposInforme unboxes its value.
     */
    public Long getIdPafuHidraulicas() throws InvalidRequest {
      return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
    }

    public long getIdPafuTiposInforme() throws InvalidRequest {
      // Unboxing with longValue() throws NullPointerException if readFieldValue yields null.
      return((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
    }

    public String getCodCentral() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
    }

    public String getDesRampHorSubir() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
    }

    public String getDesRampHorBajar() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
    }

    public String getDesObservaciones() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
    }

    /**
     * num_pot_nom_bruta, num_pot_nom_neta and num_ten_nom_sal at offsets 6 to 8 are the node's
     * only Double values, and all three are returned boxed.
     */
    public Double getNumPotNomBruta() throws InvalidRequest {
      return(Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
    }

    public Double getNumPotNomNeta() throws InvalidRequest {
      return(Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
    }

    public Double getNumTenNomSal() throws InvalidRequest {
      return(Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
    }

    public String getDesRegula() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
    }

    public String getDesRestriccion() throws InvalidRequest {
      return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
    }

    public long getOptimistLock() throws InvalidRequest {
      // Unboxed like getIdPafuTiposInforme, so a null read fails the same way.
      return((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], true)).longValue();
    }

    /**
     * Entry of eleven fields, built with both flags true. Offsets 0 to 7 are String definitions,
     * including the num_cap_ab and num_pro_re values, and offsets 8 to 10 are Doubles.
     */
    public static class CaracNominales extends ExchangeStructure {
      protected CaracNominales(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] fields = new ExchangeVariable[] {
          new ExchangeVariable_String("cod_grupo", ""),
          new ExchangeVariable_String("des_arranq_autonom", ""),
          new ExchangeVariable_String("num_cap_ab_pc", ""),
          new ExchangeVariable_String("num_cap_ab_mc", ""),
          new ExchangeVariable_String("num_cap_ab_mt", ""),
          new ExchangeVariable_String("num_pro_re_pc", ""),
          new ExchangeVariable_String("num_pro_re_mc", ""),
          new ExchangeVariable_String("num_pro_re_mt", ""),
          new ExchangeVariable_Double("num_pot_nom_bruta", ""),
          new ExchangeVariable_Double("num_min_tecnico", ""),
          new ExchangeVariable_Double("num_pot_nom_neta", "")
        };
        nInitialField = appendFields(fields);
      }

      public CaracNominales() {
        this("carac_nominales", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      private int nInitialField;
      public String getCodGrupo() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+0], false);
      }

      public String getDesArranqAutonom() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+1], false);
      }

      public String getNumCapAbPc() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+2], false);
      }

      public String getNumCapAbMc() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+3], false);
      }

      public String getNumCapAbMt() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+4], false);
      }

      public String getNumProRePc() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+5], false);
      }

      public String getNumProReMc() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+6], false);
      }

      public String getNumProReMt() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+7], false);
      }

      /**
       * Separate from NodoDatos's num_pot_nom_bruta: this one is read from the entry's own fields
       * at offset 8, not from the node's definitions at offset 6.
       */
      public Double getNumPotNomBruta() throws InvalidRequest {
        return(Double)readFieldValue(fields[nInitialField+8], false);
      }

      public Double getNumMinTecnico() throws InvalidRequest {
        return(Double)readFieldValue(fields[nInitialField+9], false);
      }

      public Double getNumPotNomNeta() throws InvalidRequest {
        return(Double)readFieldValue(fields[nInitialField+10], false);
      }
    }

    /**
     * Entry of three fields, built with both flags true and all three given the extra true
     * argument; the Double at offset 1 is the only value unboxed.
     */
    public static class FuncMinTec extends ExchangeStructure {
      protected FuncMinTec(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] fields = new ExchangeVariable[] {
          new ExchangeVariable_String("cod_grupo", "", true),
          new ExchangeVariable_Double("num_pot_min_posible", "", true),
          new ExchangeVariable_String("des_condicionantes", "", true)
        };
        nInitialField = appendFields(fields);
      }

      public FuncMinTec() {
        this("func_min_tec", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      private int nInitialField;
      public String getCodGrupo() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+0], false);
      }

      public double getNumPotMinPosible() throws InvalidRequest {
        // doubleValue() on a null read throws NullPointerException.
        return((Double)readFieldValue(fields[nInitialField+1], true)).doubleValue();
      }

      public String getDesCondicionantes() throws InvalidRequest {
        return(String)readFieldValue(fields[nInitialField+2], false);
      }
    }
  }
}
