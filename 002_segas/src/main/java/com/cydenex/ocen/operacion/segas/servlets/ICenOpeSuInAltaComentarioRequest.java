/*
 * Declares a request whose only content is a comment list. The root structure
 * "CenOpeSuInAltaComentario" holds one "comentarioList", which in turn holds the "comentarioReg"
 * entries. Each entry is declared as a required collection and carries an incident id, a
 * timestamp, a user code and a description. Callers get the list, ask it for the entry count and
 * then fetch each entry by index, reading its four fields at fixed offsets from the index
 * appendFields returned.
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

/**
 * Only accessor of the request; its signature matches the getter on __CenOpeSuInAltaComentario__.
 */
public interface ICenOpeSuInAltaComentarioRequest extends Request   , IValidable
{
  /**
   * Obtiene la instancia del objeto 
   */
  public ComentarioList getComentarioList() throws InvalidRequest;
  
  
  
  
  /**
   * Estructura de los datos que se recibiran dentro del SegasRequest.
   */
  static class __CenOpeSuInAltaComentario__ extends ExchangeStructure
  {
    /**
     * Index of the single child; offset 0 is the comment list.
     */
    private int nInitialComplexDefinition;
   
    /**
     * Constructor de la estructura.
     */
    protected __CenOpeSuInAltaComentario__(String name, boolean isCollection,
            boolean isRequired)
    {
      super(name, isRequired, isCollection);
      
      nInitialComplexDefinition = appendComplexDefinitions(
          new ExchangeStructure[]
          {
            new ComentarioList()

          });

    }

    /**
     * Constructor de la estructura.
     */
    public __CenOpeSuInAltaComentario__()
    {
      this("CenOpeSuInAltaComentario", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public ComentarioList getComentarioList() throws InvalidRequest
    {
      return (ComentarioList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
   
  }
  
  
  
  static class ComentarioList extends ExchangeStructure
  {
    /**
     * Index of the comentarioReg definition; both the count and the indexed getter read offset 0.
     */
    private int nInitialComplexDefinition;
    
    
    /**
     * Constructor de la estructura.
     */
    protected ComentarioList(String name, boolean isCollection,
            boolean isRequired)
    {
      super(name, isRequired, isCollection);
      
      nInitialComplexDefinition = appendComplexDefinitions(
          new ExchangeStructure[]
          {
            new ComentarioReg()
             
          });

    }

    /**
     * Constructor de la estructura.
     */
    public ComentarioList()
    {
      this("comentarioList", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getComentarioRegCount() throws InvalidRequest
    {
      // Number of comentarioReg instances received; use it to bound the index passed to
      // getComentarioReg.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    public ComentarioReg getComentarioReg(int inx) throws InvalidRequest
    {
      // Unlike the single-instance getters, this one reads instance inx, so one list can carry
      // many entries.
      return (ComentarioList.ComentarioReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(inx);
    }
    
    
    public static class ComentarioReg extends ExchangeStructure
    {
      private int nInitialField;
           
      /**
       * Constructor de la estructura.
       */
      protected ComentarioReg(String name, boolean isCollection,
              boolean isRequired)
      {
        super(name, isRequired, isCollection);
        // Offsets: the id is +0, the timestamp +1, the user code +2 and the description +3. All
        // four are declared with a third argument of true.
        nInitialField = appendFields(
            new ExchangeVariable[]
            {
                new ExchangeVariable_Long("id_suin_incidencias","",true),
                
                new ExchangeVariable_DateTime("fec_hor_comentario_ts","",true),
                new ExchangeVariable_String("cod_usu_comentario","",true),
                new ExchangeVariable_String("des_comentario","",true),
               
            });

      }

      /**
       * Constructor de la estructura.
       */
      public ComentarioReg()
      {
        // Both flags are true, so the entry is declared as a required collection, the only
        // definition in this request built that way.
        this("comentarioReg", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      
      
      public  long   getIdSuinIncidencias() throws InvalidRequest
      {
    	  // Only this field is read with true and unboxed to a primitive long, so a null result
    	  // raises NullPointerException. The other three are read with false and returned as
    	  // objects.
    	  return (long) readFieldValue(super.fields[nInitialField + 0], true);
      }
      
      public  Date   getFecHorComentarioTs() throws InvalidRequest
      {
      	  return (Date) readFieldValue(super.fields[nInitialField + 1], false);
      }
      
      public  String   getCodUsuComentario() throws InvalidRequest
      {
    	  return (String) readFieldValue(super.fields[nInitialField + 2], false);
      }
      
      public  String   getDesComentario() throws InvalidRequest
      {
    	  return (String) readFieldValue(super.fields[nInitialField + 3], false);
      }
      
    }
    
    
  }
  
  
  
  
}
