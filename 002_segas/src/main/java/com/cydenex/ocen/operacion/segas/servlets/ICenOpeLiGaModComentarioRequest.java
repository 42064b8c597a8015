/*
 * Reads a request that carries a list of comment records. The root structure holds one
 * ComentarioList child, and that child holds repeated ComentarioReg entries of seven typed fields
 * each. A caller goes from getComentarioList to getComentarioRegCount and getComentarioReg(row),
 * then uses each record's field getters. Every structure keeps the base index returned when its
 * definitions were appended. Each accessor adds a fixed offset that matches the order of the array
 * built in its constructor.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeLiGaModComentarioRequest extends Request, IValidable
{

  /**
   * The request's only declared accessor; the nested root class has a method of the same signature
   * that reads slot 0 of its complex definitions.
   */
  public abstract ComentarioList getComentarioList() throws InvalidRequest;


  // inner class CenOpeLiGaModComentario (root)
  static class __CenOpeLiGaModComentario__ extends ExchangeStructure
  {
    /**
     * Base index returned by appendComplexDefinitions; getComentarioList adds offset 0, matching
     * the one-element array below.
     */
    private int initialComplexDefinition;

    protected __CenOpeLiGaModComentario__(String name, boolean isArray, boolean isOptional)
    {
      // The arguments are forwarded with isOptional before isArray, the reverse of this
      // constructor's parameter order.
      super(name, isOptional, isArray);
      
      final ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      { 
        new ComentarioList()
      };
      
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeLiGaModComentario__()
    {
      this("CenOpeLiGaModComentario", false, false);
      // writeArranger runs after this(...) has appended the child definitions, so the arranger is
      // built over a fully defined structure.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public ComentarioList getComentarioList() throws InvalidRequest
    {
      // Always reads instance 0 of slot 0; the ComentarioList is constructed with isArray false.
      return (ComentarioList)(readFinalStructureForRead(this.initialComplexDefinition + 0)).readInstance(0);
    }


  }


  // inner class COMENTARIOLIST
  static class ComentarioList extends ExchangeStructure
  {
    private int initialComplexDefinition;

    protected ComentarioList(String name, boolean isArray, boolean isOptional)
    {
      super(name, isOptional, isArray);
      
      final ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      { 
        new ComentarioReg()
      };
      
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ComentarioList()
    {
      this("comentarioList", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Pair with getComentarioReg: the count read here bounds the row index passed there.
     */
    public int getComentarioRegCount() throws InvalidRequest
    {
      return (readFinalStructureForRead(this.initialComplexDefinition + 0)).readInstanceCount();
    }

    public ComentarioReg getComentarioReg(int row) throws InvalidRequest
    {
      return (ComentarioReg)(readFinalStructureForRead(this.initialComplexDefinition + 0)).readInstance(row);
    }


    // inner class COMENTARIOREG
    static public class ComentarioReg extends ExchangeStructure
    {
      /**
       * Base index of the seven fields; getters add offsets 0 to 6 in array order, e.g.
       * initialField + 6 is fec_hor_comentario_ts, read as a Date.
       */
      private int initialField;

      protected ComentarioReg(String name, boolean isArray, boolean isOptional)
      {
        super(name, isOptional, isArray);
        
        // This order fixes every getter's offset, so inserting or reordering an entry shifts all
        // later getters. The two Long entries are built without the third true argument that the
        // other five receive.
        final ExchangeVariable[] fields = new ExchangeVariable[]
        { 
          new ExchangeVariable_Long("id_padi_comentarios", ""),
          new ExchangeVariable_Long("optimist_lock", ""),
          new ExchangeVariable_String("cod_nodo_asociado", "", true),
          new ExchangeVariable_String("cod_equipo", "", true),
          new ExchangeVariable_String("des_comentario", "", true),
          new ExchangeVariable_String("cod_usu_comentario", "", true),
          new ExchangeVariable_DateTime("fec_hor_comentario_ts", "", true)
        };
        
        this.initialField = appendFields(fields);
      }

      public ComentarioReg()
      {
        // Passes true for both isArray and isOptional, while the root and the list pass false for
        // both.
        this("comentarioReg", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public Long getIdPadiComentarios() throws InvalidRequest
      {
        // The Long cast must match the ExchangeVariable_Long at offset 0; changing that entry's
        // type means changing this cast too.
        return (Long)readFieldValue(super.fields[this.initialField + 0], false);
      }

      public Long getOptimistLock() throws InvalidRequest
      {
        return (Long)readFieldValue(super.fields[this.initialField + 1], false);
      }

      public String getCodNodoAsociado() throws InvalidRequest
      {
        return (String)readFieldValue(super.fields[this.initialField + 2], false);
      }

      public String getCodEquipo() throws InvalidRequest
      {
        return (String)readFieldValue(super.fields[this.initialField + 3], false);
      }

      public String getDesComentario() throws InvalidRequest
      {
        return (String)readFieldValue(super.fields[this.initialField + 4], false);
      }

      public String getCodUsuComentario() throws InvalidRequest
      {
        return (String)readFieldValue(super.fields[this.initialField + 5], false);
      }

      public Date getFecHorComentarioTs() throws InvalidRequest
      {
        return (Date)readFieldValue(super.fields[this.initialField + 6], false);
      }


    }

  }

}
