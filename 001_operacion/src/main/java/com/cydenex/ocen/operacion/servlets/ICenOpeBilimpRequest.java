/*
 * Reads the Bilimp request: a root with one Global holding seven scalar values and one Parametros
 * holding a list of cod_param strings. Every getter finds its value by adding a fixed position to
 * the offset returned when its definitions were appended, so the order of each definition array
 * decides which value a getter returns. Callers go through getGlobal, then its getters, then
 * getParametros and an indexed loop over getCodParamCount and getCodParam. No exists methods are
 * declared here, so callers handle InvalidRequest from each getter directly.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeBilimpRequest extends Request, IValidable {
  
  ICenOpeBilimpRequest.Global getGlobal() throws InvalidRequest;
  
  public static class __CenOpeBilimp__ extends ExchangeStructure {
    protected __CenOpeBilimp__(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
      super(strStructureName, bIsMandatory, bIsCollection);
      
      nInitialComplexDefinition = this.appendComplexDefinitions(new ExchangeStructure[] {
        new Global()
      });
    }
    
    public __CenOpeBilimp__() {
      this("CenOpeBilimp", false, false);
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    /**
     * Global is a single instance, read at index 0.
     */
    public ICenOpeBilimpRequest.Global getGlobal() throws InvalidRequest { return((ICenOpeBilimpRequest.Global)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0)); }
    
    private int nInitialComplexDefinition;
  }
  
  public static class Global extends ExchangeStructure {
    protected Global(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
      super(strStructureName, bIsMandatory, bIsCollection);
      
      // Getter positions follow this order, from id_secuencial_elementos at 0 to ejecucion at 6;
      // for example getCodUnidad reads nInitialSimpleDefinition + 4.
      nInitialSimpleDefinition = this.appendSimpleDefinitions(new ExchangeVariable[] {
        new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node selected", true),
        new ExchangeVariable_Long("central", "0 si no se ha seleccionado una central y si no, su c\u00f3digo", true),
        new ExchangeVariable_Date("date_initial", "", true),
        new ExchangeVariable_Date("date_end", "", true),
        new ExchangeVariable_Long("cod_unidad", "", true),
        new ExchangeVariable_Boolean("central_detail", "Se saca detalle por central o no: 1 si, 0 no", true),
        new ExchangeVariable_Boolean("ejecucion", "Verdadero si es para ejecuci\u00f3n y falso al consultar", true)
      });
      
      // Parametros is appended after the simple values and keeps its own offset, so the two
      // offsets never mix.
      nInitialComplexDefinition = this.appendComplexDefinitions(new ExchangeStructure[] {
        new Parametros()
      });
    }
    
    public Global() {
      this("Global", false, false);
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    public ICenOpeBilimpRequest.Global.Parametros getParametros() throws InvalidRequest { return((ICenOpeBilimpRequest.Global.Parametros)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0)); }
    
    private int nInitialComplexDefinition;
    
    private int nInitialSimpleDefinition;
    
    /**
     * The value is cast to Long and unboxed to long, so a null from readFieldValue would throw
     * NullPointerException here instead of returning; the same holds for every getter below that
     * returns long or boolean.
     */
    public long getIdSecuencialElementos() throws InvalidRequest { return((Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], true)); }
    public long getCentral() throws InvalidRequest { return((Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], true)); }
    /**
     * Both Date getters pass false and return the date as read, with no time-zone conversion.
     */
    public Date getDateInitial() throws InvalidRequest { return((Date)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 2], false)); }
    public Date getDateEnd() throws InvalidRequest { return((Date)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 3], false)); }
    public long getCodUnidad() throws InvalidRequest { return((Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 4], true)); }
    public boolean getCentralDetail() throws InvalidRequest { return((Boolean)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 5], true)); }
    public boolean getEjecucion() throws InvalidRequest { return((Boolean)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 6], true)); }
    
    public static class Parametros extends ExchangeStructure {
      protected Parametros(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
        super(strStructureName, bIsMandatory, bIsCollection);
        
        // cod_param is a single simple definition holding several values, read by count and index
        // rather than as a nested collection.
        nInitialSimpleDefinition = this.appendSimpleDefinitions(new ExchangeVariable[] {
          new ExchangeVariable_String("cod_param", "Criterios de la lista 'Scelta dei Parametri de Lancio'")
        });
      }
      
      public Parametros() {
        this("parametros", false, false);
        this.writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      private int nInitialSimpleDefinition;
      
      /**
       * With three codes this returns 3, and getCodParam then takes indexes 0 to 2.
       */
      public int getCodParamCount() throws InvalidRequest { return(this.simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount()); }
      public String getCodParam(int nIndex) throws InvalidRequest { return((String)this.simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex)); }
    }
  }
}
