/*
 * Describes, as a tree of exchange structures, the request for deleting agent cotas. The root
 * __CenOpeCotaDelAgen__ holds one CotaDelAgen, which holds a Datos block with the acting user's
 * code and a Tareas list of repeatable Cota entries. Each Cota carries a receiver cota id, an
 * agenda indicator and an optimistic-lock value. Each constructor registers its children or fields
 * with the superclass and keeps the returned start index. Every getter reads from that index plus
 * the child's position in the constructor's array, so the getters depend on that array order. Only
 * the public no-argument constructors install a StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/** Petición primitiva de la java service CenOpeCotaDelAgen. */
public interface ICenOpeCotaDelAgenRequest extends Request,IValidable{

  public CotaDelAgen getCotaDelAgen()throws InvalidRequest;

  /** __CenOpeCotaDelAgen__ */
  public static class __CenOpeCotaDelAgen__ extends ExchangeStructure{
    private int nInitialComplexDefinition;
    /**
     * The name and flags reach the superclass as name, bMandatory, bRepeteable, the reverse of
     * this constructor's flag order; the public constructor below passes false for both.
     */
    protected __CenOpeCotaDelAgen__(String strName,boolean bRepeteable,boolean bMandatory){
      super(strName,bMandatory,bRepeteable);
      ExchangeStructure arrComplex[]={
        new CotaDelAgen()
      };
      // Keeps the value appendComplexDefinitions returns; getCotaDelAgen adds 0 to it because
      // CotaDelAgen is the only entry in arrComplex.
      nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
    }
    public __CenOpeCotaDelAgen__(){
      this("CenOpeCotaDelAgen",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public CotaDelAgen getCotaDelAgen()throws InvalidRequest{
      return (CotaDelAgen)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
  }

  /**
   * CotaDelAgen
   * Estructura con los campos para el borrado de una cota del agente.
   */
  public static class CotaDelAgen extends ExchangeStructure{
    private int nInitialComplexDefinition;
    protected CotaDelAgen(String strName,boolean bRepeteable,boolean bMandatory){
      super(strName,bMandatory,bRepeteable);
      ExchangeStructure arrComplex[]={
        new Datos(),
        new Tareas()
      };
      // Datos is entry 0 and Tareas is entry 1 of arrComplex, matching the +0 and +1 offsets in
      // getDatos and getTareas, so reordering the array means changing those offsets too.
      nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
    }
    public CotaDelAgen(){
      this("CotaDelAgen",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public Datos getDatos()throws InvalidRequest{
      return (Datos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public Tareas getTareas()throws InvalidRequest{
      return (Tareas)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }
    /**
     * Datos
     * Usuario que ha actualizado la cota en la base de datos
     */
    public static class Datos extends ExchangeStructure{
      private int nInitialField;
      protected Datos(String strName,boolean bRepeteable,boolean bMandatory){
        super(strName,bMandatory,bRepeteable);
        ExchangeVariable arr[]={
          new ExchangeVariable_String("cod_usuario_act","",true)
        };
        nInitialField=appendFields(arr);
      }
      public Datos(){
        // Passes bRepeteable true and bMandatory false, so the superclass receives "Datos", false,
        // true.
        this("Datos",true,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /** cod_usuario_act */
      public String getCodUsuarioAct()throws InvalidRequest{
        // Passes false as the second argument, as the String and wrapper getters in these files
        // do, while the getters that unbox to a primitive pass true.
        return (String)readFieldValue(fields[nInitialField+0],false);
      }
    }
    /**
     * Tareas
     * Lista de tareas del agente
     */
    public static class Tareas extends ExchangeStructure{
      private int nInitialComplexDefinition;
      protected Tareas(String strName,boolean bRepeteable,boolean bMandatory){
        super(strName,bMandatory,bRepeteable);
        ExchangeStructure arrComplex[]={
          new Cota()
        };
        nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
      }
      public Tareas(){
        this("Tareas",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Counts the Cota instances read; callers pass getCota an index from 0 to this count minus
       * one.
       */
      public int getCotaCount()throws InvalidRequest{
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public Cota getCota(int iInstance)throws InvalidRequest{
        return (Cota)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(iInstance);
      }
      /** Cota */
      public static class Cota extends ExchangeStructure{
        private int nInitialField;
        protected Cota(String strName,boolean bRepeteable,boolean bMandatory){
          super(strName,bMandatory,bRepeteable);
          ExchangeVariable arr[]={
            new ExchangeVariable_Long("id_cota_receptor","",true),
            new ExchangeVariable_Int("ind_agenda","",true),
            new ExchangeVariable_Long("optimist_lock","",true)
          };
          nInitialField=appendFields(arr);
        }
        public Cota(){
          // Cota is built as both repeatable and mandatory, the only structure in this request
          // built that way.
          this("Cota",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        /** id_cota_receptor */
        public long getIdCotaReceptor()throws InvalidRequest{
          // The value is cast to Long and unboxed, so a null from readFieldValue would end in
          // NullPointerException rather than InvalidRequest.
          return ((Long)readFieldValue(fields[nInitialField+0],true)).longValue();
        }
        /** ind_agenda */
        public int getIndAgenda()throws InvalidRequest{
          return ((Integer)readFieldValue(fields[nInitialField+1],true)).intValue();
        }
        /** optimist_lock */
        public long getOptimistLock()throws InvalidRequest{
          return ((Long)readFieldValue(fields[nInitialField+2],true)).longValue();
        }
      }
    }
  }
}
