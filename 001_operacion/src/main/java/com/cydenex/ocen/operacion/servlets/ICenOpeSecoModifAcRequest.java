/*
 * Describes, for reading only, the request tree for the modification call. A root structure holds
 * one SecoModifAc, which holds a Seco record and a list of SecoAcciones, and each SecoAcciones
 * holds a nested Modificada. Each class's protected constructor registers its child definitions in
 * array order and keeps the base index the framework returns. Each getter reads at that base plus
 * a fixed offset, so the offsets must follow the array order. Callers go getSecoModifAc, then
 * getSeco or getSecoAccionesCount and getSecoAcciones(n), then getModificada.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSecoModifAcRequest extends Request, IValidable
{
  SecoModifAc getSecoModifAc() throws InvalidRequest;
  
  class __CenOpeSecoModifAc__ extends ExchangeStructure
  {
    /**
     * Base index returned when the single SecoModifAc definition was appended; getSecoModifAc
     * reads at offset 0 from it.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeSecoModifAc__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = {new SecoModifAc()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeSecoModifAc__()
    {
      // Only this no-arg constructor installs an arranger, and it does so after the protected
      // constructor has appended the child definitions; code that calls the protected constructor
      // directly gets no arranger and must install one itself.
      this("CenOpeSecoModifAc", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public SecoModifAc getSecoModifAc() throws InvalidRequest
    {
      // Returns only instance 0 of the child definition, cast to SecoModifAc.
      return  (SecoModifAc)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }
  }
  
  class SecoModifAc extends ExchangeStructure
  {
    private int nInitialComplexDefinition;

    protected SecoModifAc(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      // Array order fixes the offsets: with base b, Seco sits at b+0 and SecoAcciones at b+1,
      // which is what getSeco and the two SecoAcciones getters use; reordering this array without
      // changing those offsets would make their casts throw ClassCastException.
      ExchangeStructure[] complexDefinitions = {new Seco(),new SecoAcciones()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public SecoModifAc()
    {
      this("SecoModifAc", true, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public Seco getSeco() throws InvalidRequest
    {
      return  (Seco)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
    }
    /**
     * Number of SecoAcciones instances read; it is the exclusive upper bound for
     * getSecoAcciones(n), so a count of 3 allows n = 0, 1 and 2.
     */
    public int getSecoAccionesCount() throws InvalidRequest
    {
      return readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstanceCount();
    }
    public SecoAcciones getSecoAcciones(int n) throws InvalidRequest
    {
      return ((SecoAcciones)readFinalStructureForRead(this.nInitialComplexDefinition + 1)
                                                                 .readInstance(n));
    }

    public static class Seco extends ExchangeStructure
    {
      private int nInitialField;

      protected Seco(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        // The getters below index the fields array at nInitialField plus the position in this
        // array, so inserting a field here shifts every later getter's offset.
        ExchangeVariable[] fields = {
          new ExchangeVariable_Long("id_seco_sec_plan", "", true),
          new ExchangeVariable_Long("optimist_lock", "", true),
          new ExchangeVariable_String("texto_acc", "", true),
          new ExchangeVariable_String("texto_fec", "", true),
          new ExchangeVariable_String("texto_sec", "", true)
        };
        this.nInitialField = appendFields(fields);
      }
      public Seco()
      {
        this("Seco", true, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public long getIdSecoSecPlan() throws InvalidRequest
      {
        // The stored object is cast to Long and unboxed, so a value of another type fails with
        // ClassCastException; the numeric getters pass true as the second argument, and the String
        // getters pass false.
        return ((Long)readFieldValue(fields[(this.nInitialField + 0)], true)).longValue();
      }
      public long getOptimistLock() throws InvalidRequest
      {
        return ((Long)readFieldValue(fields[(this.nInitialField + 1)], true)).longValue();
      }
      public String getTextoAcc() throws InvalidRequest
      {
        return (String)readFieldValue(fields[(this.nInitialField + 2)], false);
      }
      public String getTextoFec() throws InvalidRequest
      {
        return (String)readFieldValue(fields[(this.nInitialField + 3)], false);
      }
      public String getTextoSec() throws InvalidRequest
      {
        return (String)readFieldValue(fields[(this.nInitialField + 4)], false);
      }
    }
    
    public static class SecoAcciones extends ExchangeStructure
    {
      private int nInitialSimpleDefinition,nInitialComplexDefinition;

      protected SecoAcciones(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        // Simple fields and the complex Modificada go into separate lists with separate base
        // indexes, so offset 0 in getIdSecoRelEjecAcc and offset 0 in getModificada point into
        // different arrays.
        ExchangeVariable[] simpleDefinitions = {
          new ExchangeVariable_Long("id_seco_rel_ejec_acc", "", true),
          new ExchangeVariable_Long("id_seco_acciones", "", true),
          new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
          new ExchangeVariable_DateTime("fec_hor_fin_ts", ""),
          new ExchangeVariable_String("cod_estado", "", true),
          new ExchangeVariable_String("des_comentario", "")
        };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        ExchangeStructure[] complexDefinitions = {new Modificada()};
        this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public SecoAcciones()
      {
        // Unlike its parent and siblings, SecoAcciones passes true for both flags.
        this("SecoAcciones", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      public Modificada getModificada() throws InvalidRequest
      {
        return  (Modificada)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
      }

      public long getIdSecoRelEjecAcc() throws InvalidRequest
      {
        return ((Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], true)).longValue();
      }
      public long getIdSecoAcciones() throws InvalidRequest
      {
        return ((Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], true)).longValue();
      }
      public Date getFecHorIniTs() throws InvalidRequest
      {
        // Date-time fields come back through a plain cast to java.util.Date with no unboxing, and
        // false is passed as the second argument.
        return (Date)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)], false);
      }
      public Date getFecHorFinTs() throws InvalidRequest
      {
        return (Date)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 3)], false);
      }
      public String getCodEstado() throws InvalidRequest
      {
        return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 4)], false);
      }
      public String getDesComentario() throws InvalidRequest
      {
        return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 5)], false);
      }

      public static class Modificada extends ExchangeStructure
      {
        private int nInitialSimpleDefinition;

        protected Modificada(String strName, boolean bRepeatable, boolean bMandatory)
        {
          super(strName, bMandatory, bRepeatable);
          // Seven simple fields, read at offsets 0 to 6 in this order; the last three are Integer
          // values that their getters unbox to int.
          ExchangeVariable[] simpleDefinitions = {
            new ExchangeVariable_Long("id_seco_accion", "", true),
            new ExchangeVariable_String("cod_act_fisico", "", true),
            new ExchangeVariable_String("cod_tipo_accion", "", true),
            new ExchangeVariable_String("cod_tipo_generacion", "", true),
            new ExchangeVariable_Int("ind_aparicion", "", true),
            new ExchangeVariable_Int("ind_relatorio", "", true),
            new ExchangeVariable_Int("ind_aviso", "", true)
          };
          this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public Modificada()
        {
          this("Modificada", false, false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long getIdSecoAccion() throws InvalidRequest
        {
          return ((Long)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], true)).longValue();
        }
        public String getCodActFisico() throws InvalidRequest
        {
          return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], false);
        }
        public String getCodTipoAccion() throws InvalidRequest
        {
          return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)], false);
        }
        public String getCodTipoGeneracion() throws InvalidRequest
        {
          return (String)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 3)], false);
        }
        public int getIndAparicion() throws InvalidRequest
        {
          // Unboxing means the stored value for this field must be an Integer; the same holds for
          // getIndRelatorio and getIndAviso at offsets 5 and 6.
          return ((Integer)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 4)], true)).intValue();
        }
        public int getIndRelatorio() throws InvalidRequest
        {
          return ((Integer)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 5)], true)).intValue();
        }
        public int getIndAviso() throws InvalidRequest
        {
          return ((Integer)readFieldValue(this.simpleDefinitions[(this.nInitialSimpleDefinition + 6)], true)).intValue();
        }
      }
    }
  }
}
