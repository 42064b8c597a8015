/*
 * Describes the request for updating group input-parameter values and gives read-only access to
 * it. The root holds ejecutar_pro, id_par_tip, data_ready and key, plus one lis_par list whose par
 * entries carry an id, a lock value, a decoded value and an acquisition code. Constructors
 * register variables and child structures and keep the base positions that the append calls
 * return. Getters read at base plus a fixed offset and cast the value to the variable's Java type.
 * Readers take the list from getLisPar and walk it with getParCount and getPar.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiParInpValGruUpdateRequest extends Request, IValidable {
  public LisPar getLisPar() throws InvalidRequest;

  public Boolean getEjecutarPro() throws InvalidRequest;

  public Long getIdParTip() throws InvalidRequest;

  public Boolean getDataReady() throws InvalidRequest;

  public String getKey() throws InvalidRequest;

  public static class __CenOpeCeiParInpValGruUpdate__ extends ExchangeStructure {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    /**
     * The two flags reach super in the opposite order to this constructor's parameters. The root
     * passes false for both, so the order makes no difference here.
     */
    protected __CenOpeCeiParInpValGruUpdate__(String strName, boolean blnRepeatable, boolean blnMandatory) {
      super(strName, blnMandatory, blnRepeatable);
      ExchangeVariable[] exchangeVariables = {
          new ExchangeVariable_Boolean("ejecutar_pro", "Indicador de si se desea lanzar los Procesos", true),
          new ExchangeVariable_Long("id_par_tip", "Parámetro que podría necesitarse en una de las fórmulas, este nodo sólo será necesario cuando el ejecutar_pro sea true"),
          new ExchangeVariable_Boolean("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
          new ExchangeVariable_String("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
        };
      this.nInitialSimpleDefinition = appendSimpleDefinitions(exchangeVariables);
      ExchangeStructure[] complexDefinitions = {new LisPar()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCeiParInpValGruUpdate__() {
      this("CenOpeCeiParInpValGruUpdate", false, false);
      // The arranger is set only after all definitions are appended, so it sees the complete
      // structure.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public LisPar getLisPar() throws InvalidRequest {
      // The single LisPar is read as instance 0 of complex offset 0. The cast holds because LisPar
      // is the only structure registered there.
      return (LisPar)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }

    public Boolean getEjecutarPro() throws InvalidRequest {
      // Offsets 0 to 3 follow the declaration order ejecutar_pro, id_par_tip, data_ready, key, and
      // each cast matches its variable type (Boolean, Long, Boolean, String). Reordering the array
      // means changing the offsets and the casts together.
      return (Boolean)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
    }

    public Long getIdParTip() throws InvalidRequest {
      return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
    }

    public Boolean getDataReady() throws InvalidRequest {
      return (Boolean)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
    }

    public String getKey() throws InvalidRequest {
      return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
    }
  }

  public static class LisPar extends ExchangeStructure {
    private int nInitialComplexDefinition;
    protected LisPar(String strName, boolean blnRepeatable, boolean blnMandatory) {
      // Same swapped flag order as the root; with false and false the order does not matter.
      super(strName, blnMandatory, blnRepeatable);
      ExchangeStructure[] complexDefinitions = {new Par()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisPar() {
      this("lis_par", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getParCount() throws InvalidRequest {
      // Pairs with getPar to iterate the entries: for three entries the count is 3, and getPar is
      // called with 0, 1 and 2, in the same way getLisPar reads instance 0.
      return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
    }

    public Par getPar(int n) throws InvalidRequest {
      return (Par)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
    }

    public static class Par extends ExchangeStructure {
      private int nInitialSimpleDefinition;
      protected Par(String strName, boolean blnRepeatable, boolean blnMandatory) {
        super(strName, blnMandatory, blnRepeatable);
        ExchangeVariable[] exchangeVariables = {
            new ExchangeVariable_Long("id_par_inp_val", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true),
            new ExchangeVariable_String("val_par_inp_decod", "se setea a NULL el campo correspondiente de la tabla CENOPE_CEI_PAR_INP_VAL"),
            new ExchangeVariable_String("cod_par_inp_adq", "")
          };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(exchangeVariables);
      }

      public Par() {
        // Both flags are true, so the swapped order at super has no effect for this type either.
        this("par", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public Long getIdParInpVal() throws InvalidRequest {
        // Offsets 0 to 3 map to id_par_inp_val, optimist_lock, val_par_inp_decod and
        // cod_par_inp_adq; the first two are cast to Long and the last two to String.
        return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
      }

      public Long getOptimistLock() throws InvalidRequest {
        return (Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
      }

      public String getValParInpDecod() throws InvalidRequest {
        return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
      }

      public String getCodParInpAdq() throws InvalidRequest {
        return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
      }
    }
  }
}
