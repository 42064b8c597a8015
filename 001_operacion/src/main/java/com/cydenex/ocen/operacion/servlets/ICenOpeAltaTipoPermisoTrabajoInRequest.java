/*
 * Describes a request input as a definition tree with read accessors. The root holds one Data, and
 * Data carries three String fields and one Boolean plus a ListadoAcciones. That list holds
 * itemAccion entries with a String codigo_accion, a Long orden and a Long optimistLock. Data is
 * the only structure here with both simple and complex definitions, so it keeps two start indices,
 * one per kind, and each getter uses the index that matches what it reads. Each constructor
 * registers its children before the public constructor installs a StructureArrangerNudeImpl, and
 * every read can throw InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;

public interface ICenOpeAltaTipoPermisoTrabajoInRequest extends isf.servlets.Request, isf.servlets.IValidable {

     public Data getData() throws InvalidRequest;
     
     public static class __CenOpeAltaTipoPermisoTrabajoIn__ extends ExchangeStructure {
          /**
           * Start index of the single Data child; getData reads instance 0 at offset 0.
           */
          private int nInitialComplexDefinition;

          protected __CenOpeAltaTipoPermisoTrabajoIn__(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);

               ExchangeStructure[] complexDefinitions = {
                    new Data()
               };
               nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }


          public __CenOpeAltaTipoPermisoTrabajoIn__() {
               this("CenOpeAltaTipoPermisoTrabajoIn", false, false);

               writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }

          /*
           * Reading Methods
           */
          public Data getData() throws InvalidRequest {
               return  (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }
     }

     public static class Data extends ExchangeStructure {

          
          /**
           * Start of the four simple variables (tipo_permiso, descripcion_permiso, codigo_permiso,
           * se_peligro); the String and Boolean getters use offsets 0 to 3 from it.
           */
          private int nInitialSimpleDefinition;
          /**
           * Start of the complex children, kept apart from the simple index because the two kinds
           * are appended through different calls; getListadoAcciones uses offset 0.
           */
          private int nInitialComplexDefinition;

          protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);

               ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_String("tipo_permiso", "", true),
                    new ExchangeVariable_String("descripcion_permiso", "", true),
                    new ExchangeVariable_String("codigo_permiso", "", true),
                    new ExchangeVariable_Boolean("se_peligro", "", true)
               };
               
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
               ExchangeStructure[] complexDefinitions = {
                    new ListadoAcciones()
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
          public ListadoAcciones getListadoAcciones() throws InvalidRequest {
               // Returns only instance 0; ListadoAcciones is built with both flags false and
               // itself holds the repeated itemAccion entries.
               return  (ListadoAcciones) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }

          public String getTipoPermiso() throws InvalidRequest {
               return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
          }

          public String getDescripcionPermiso() throws InvalidRequest {
               return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
          }

          public String getCodigoPermiso() throws InvalidRequest {
               return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
          }

          /**
           * Returns a boxed Boolean, so a caller that unboxes it must handle null itself.
           * NodoDatos.getVigentes in the tree-select request instead returns a primitive boolean.
           */
          public Boolean getSePeligro() throws InvalidRequest {
               return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
          }


          public static class ListadoAcciones extends ExchangeStructure {

          
          /**
           * Start index of the itemAccion definition, the only child of this list.
           */
          private int nInitialComplexDefinition;

          protected ListadoAcciones(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);

                ExchangeStructure[] complexDefinitions = {
                    new ItemAccion()
               };
               nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }


          public ListadoAcciones() {
               this("ListadoAcciones", false, false);

               writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
          }

          /*
           * Reading Methods
           */
          public int getItemAccionCount() throws InvalidRequest {
               // Count of itemAccion entries; valid indices for getItemAccion run from 0 to count
               // minus 1.
               return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
          }

          public ItemAccion getItemAccion(int i) throws InvalidRequest {
               // The index goes to readInstance with no bounds check in this method.
               return  (ItemAccion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
          }


          public static class ItemAccion extends ExchangeStructure {


               /**
                * Start of the three item variables: offset 0 is codigo_accion, 1 is orden and 2 is
                * optimistLock.
                */
               private int nInitialSimpleDefinition;

               protected ItemAccion(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);

                    ExchangeVariable[] simpleDefinitions = {
                         new ExchangeVariable_String("codigo_accion", "", true),
                         new ExchangeVariable_Long("orden", "", true),
                         new ExchangeVariable_Long("optimistLock", "", true)
                    };
                    
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
               }


               public ItemAccion() {
                    // Built with both flags true, unlike its parents; this is the definition that
                    // getItemAccionCount counts.
                    this("itemAccion", true, true);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
               }

               /*
                * Reading Methods
                */
               public String getCodigoAccion() throws InvalidRequest {
                    // Reads from the ExchangeStructure field simpleDefinitions rather than the
                    // constructor's local array; offset 0 selects codigo_accion.
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
               }

               public Long getOrden() throws InvalidRequest {
                    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
               }

               public Long getOptimistLock() throws InvalidRequest {
                    // optimistLock is read for each action item here, whereas in the mixed-events
                    // request it sits on each itemListado.
                    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
               }
          }
          }
     }

}
