/*
 * Describes a request input as a tree of ExchangeStructure definitions and gives read-only
 * accessors over it. The root holds one Data, Data holds one ListadoValoresAprobados, and that
 * holds itemListado entries, each with two Long fields and two Boolean fields. Each constructor
 * builds its child definitions and keeps the start index that appendComplexDefinitions or
 * appendSimpleDefinitions returns. Every getter then reads at that start index plus a fixed
 * offset. The public no-argument constructors fix the wire names and install a
 * StructureArrangerNudeImpl, and every getter can throw InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidRequest;

public interface ICenOpeAltaEventosMixtosRequest extends isf.servlets.Request, isf.servlets.IValidable {

     /**
      * Callers enter here; the root structure's getData has the same signature and reads instance
      * 0 of its only child definition.
      */
     public Data getData() throws InvalidRequest;
     
     public static class __CenOpeAltaEventosMixtos__ extends ExchangeStructure {
          /**
           * Index where this structure's child definitions begin, as returned by
           * appendComplexDefinitions; getData adds offset 0 because Data is the only child.
           */
          private int nInitialComplexDefinition;

          protected __CenOpeAltaEventosMixtos__(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);

               ExchangeStructure[] complexDefinitions = {
                    new Data()
               };
               nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }


          public __CenOpeAltaEventosMixtos__() {
               this("CenOpeAltaEventosMixtos", false, false);

               // The arranger is set in the public constructor after the delegating call has
               // registered the children, so it is created over the finished definition list.
               writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }

          /*
           * Reading Methods
           */
          public Data getData() throws InvalidRequest {
               // Reads only instance 0 of the Data definition; Data is built with both flags
               // false, and the cast relies on the registered prototype being a Data.
               return  (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }
     }

     public static class Data extends ExchangeStructure {

          
          private int nInitialComplexDefinition;

          protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);

                ExchangeStructure[] complexDefinitions = {
                    new ListadoValoresAprobados()
               };
               nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }


          public Data() {
               this("Data", false, false);

               writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }

          /*
           * Reading Methods
           */
          public ListadoValoresAprobados getListadoValoresAprobados() throws InvalidRequest {
               return  (ListadoValoresAprobados) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }


          public static class ListadoValoresAprobados extends ExchangeStructure {

          
          private int nInitialComplexDefinition;

          protected ListadoValoresAprobados(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);

                ExchangeStructure[] complexDefinitions = {
                    new ItemListado()
               };
               nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }


          public ListadoValoresAprobados() {
               this("ListadoValoresAprobados", false, false);

               writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }

          /*
           * Reading Methods
           */
          public int getItemListadoCount() throws InvalidRequest {
               // Number of itemListado entries received; it bounds getItemListado, whose index
               // runs from 0 to count minus 1.
               return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
          }

          public ItemListado getItemListado(int i) throws InvalidRequest {
               // The index goes to readInstance with no range check in this method.
               return  (ItemListado) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
          }


          public static class ItemListado extends ExchangeStructure {


               /**
                * Start of the four item variables; the getters use offsets 0 to 3 in array order
                * (idEvAct, optimistLock, aprobado, envio_AdB), so reordering the array changes
                * what each getter returns.
                */
               private int nInitialSimpleDefinition;

               protected ItemListado(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);

                    ExchangeVariable[] simpleDefinitions = {
                         new ExchangeVariable_Long("idEvAct", "", true),
                         new ExchangeVariable_Long("optimistLock", "", true),
                         new ExchangeVariable_Boolean("aprobado", "", true),
                         new ExchangeVariable_Boolean("envio_AdB", "", true)
                    };
                    
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
               }


               public ItemListado() {
                    // Unlike the structures above it, this element is built with both flags true,
                    // and it is the one counted and indexed by the list's getters.
                    this("itemListado", true, true);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
               }

               /*
                * Reading Methods
                */
               public Long getIdEvAct() throws InvalidRequest {
                    // simpleDefinitions here is the field from ExchangeStructure, not the
                    // constructor's local array of the same name.
                    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
               }

               public Long getOptimistLock() throws InvalidRequest {
                    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
               }

               public Boolean getAprobado() throws InvalidRequest {
                    return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
               }

               /**
                * Offset 3 selects the fourth variable, envio_AdB; the getter name drops the
                * underscore.
                */
               public Boolean getEnvioAdB() throws InvalidRequest {
                    return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
               }
          }
          }
     }

}
