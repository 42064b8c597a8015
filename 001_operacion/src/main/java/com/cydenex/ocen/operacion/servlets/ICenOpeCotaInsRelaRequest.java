/*
 * Describes, as nested exchange structures, the request for inserting or updating a cota with
 * relatorio. The root __CenOpeCotaInsRela__ holds one CotaInsRela, which holds one Cota with the
 * acting user's code, a periodicity-record id, a relatorio indicator and an optimistic-lock value.
 * Constructors register children or fields and keep the returned start index. Getters read from
 * that index plus the member's position in the constructor's array. Only the public no-argument
 * constructors install a StructureArrangerNudeImpl.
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

/** Petición primitiva de la java service CenOpeCotaInsRela. */
public interface ICenOpeCotaInsRelaRequest extends Request,IValidable{

  public CotaInsRela getCotaInsRela()throws InvalidRequest;

  /** __CenOpeCotaInsRela__ */
  public static class __CenOpeCotaInsRela__ extends ExchangeStructure{
    private int nInitialComplexDefinition;
    protected __CenOpeCotaInsRela__(String strName,boolean bRepeteable,boolean bMandatory){
      super(strName,bMandatory,bRepeteable);
      ExchangeStructure arrComplex[]={
        new CotaInsRela()
      };
      nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
    }
    public __CenOpeCotaInsRela__(){
      this("CenOpeCotaInsRela",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public CotaInsRela getCotaInsRela()throws InvalidRequest{
      return (CotaInsRela)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
  }

  /**
   * CotaInsRela
   * Estructura con los campos correspondientes a la inserción o actualización de una cota con relatorio.
   */
  public static class CotaInsRela extends ExchangeStructure{
    private int nInitialComplexDefinition;
    protected CotaInsRela(String strName,boolean bRepeteable,boolean bMandatory){
      super(strName,bMandatory,bRepeteable);
      ExchangeStructure arrComplex[]={
        new Cota()
      };
      nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
    }
    public CotaInsRela(){
      // CotaInsRela is marked repeatable here, while getCotaInsRela and getCota both read only
      // instance 0.
      this("CotaInsRela",true,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public Cota getCota()throws InvalidRequest{
      return (Cota)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    /**
     * Cota
     * Cota a insertar
     */
    public static class Cota extends ExchangeStructure{
      private int nInitialField;
      protected Cota(String strName,boolean bRepeteable,boolean bMandatory){
        super(strName,bMandatory,bRepeteable);
        ExchangeVariable arr[]={
          new ExchangeVariable_String("cod_usuario_act","",true),
          new ExchangeVariable_Long("id_cota_periodicidad_reg","",true),
          new ExchangeVariable_Int("ind_relatorio","",true),
          new ExchangeVariable_Long("optimist_lock","",true)
        };
        // The array order fixes the getters' offsets: cod_usuario_act 0, id_cota_periodicidad_reg
        // 1, ind_relatorio 2, optimist_lock 3.
        nInitialField=appendFields(arr);
      }
      public Cota(){
        // With bRepeteable true and bMandatory false, the superclass receives "Cota", false, true.
        this("Cota",true,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /** cod_usuario_act */
      public String getCodUsuarioAct()throws InvalidRequest{
        return (String)readFieldValue(fields[nInitialField+0],false);
      }
      /** id_cota_periodicidad_reg */
      public long getIdCotaPeriodicidadReg()throws InvalidRequest{
        // Unlike getCodUsuarioAct, this passes true and unboxes a Long, so a null value would
        // raise NullPointerException.
        return ((Long)readFieldValue(fields[nInitialField+1],true)).longValue();
      }
      /** ind_relatorio */
      public int getIndRelatorio()throws InvalidRequest{
        return ((Integer)readFieldValue(fields[nInitialField+2],true)).intValue();
      }
      /** optimist_lock */
      public long getOptimistLock()throws InvalidRequest{
        return ((Long)readFieldValue(fields[nInitialField+3],true)).longValue();
      }
    }
  }
}
