package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request whose only content is one ListaTarjeta structure, which in turn holds the Tarjeta
 * entries.
 */
public interface ICenOpePtccTarjetaPeligroRequest extends Request, IValidable {
   /**
    * Para obtener el valor del campo complejo:&nbsp;Lista.
    * 
    * @return Valor del campo
    * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
    */
   ListaTarjeta getListaTarjeta() throws InvalidRequest;
   
   /**
    * Root structure of the request. It declares a single complex child, ListaTarjeta, reached
    * through the offset kept in nInitialComplexDefinition.
    */
   class __CenOpePtccTarjetaPeligro__ extends ExchangeStructure {
      private int nInitialComplexDefinition;
      protected __CenOpePtccTarjetaPeligro__(String strName, boolean bRepeatable, boolean bMandatory) {
         // The base constructor receives bMandatory before bRepeatable, the reverse of this
         // constructor's parameter order. The ExchangeStructure subclasses in these files all pass
         // them this way, while the ExchangeStructure3 subclasses pass bRepeatable first.
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions={
            new ListaTarjeta()
         };
         // appendComplexDefinitions returns the index where these definitions were placed. Each
         // getter adds its position in the array to that index, so reordering the array changes
         // which structure a getter reads.
         nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
      }
      public __CenOpePtccTarjetaPeligro__() {
         this("CenOpePtccTarjetaPeligro", false, false);
         // Only the no-argument constructor installs the arranger. Code that uses the protected
         // constructor has to call writeArranger itself.
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public ListaTarjeta getListaTarjeta() throws InvalidRequest {
         // Reads instance 0 only, so further ListaTarjeta instances cannot be reached through this
         // getter.
         return (ListaTarjeta) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
      }
   }
   /**
    * Container for the repeated Tarjeta entries. They are read by count and index rather than as
    * one value.
    */
   class ListaTarjeta extends ExchangeStructure {
      private int nInitialComplexDefinition;
      protected ListaTarjeta(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions={
            new Tarjeta()
         };
         // The single Tarjeta definition sits at offset 0 from the returned index. Both
         // getTarjetaCount and getTarjeta depend on that.
         nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
      }
      public ListaTarjeta() {
         this("lista_tarjeta", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Para obtener el número de exemplares del campo estructura tarjeta.
       * 
       * @return Número de exemplares del campo
       * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
       */
      public int getTarjetaCount() throws InvalidRequest {
         // Upper bound for getTarjeta: valid indexes run from 0 to this count minus one. With
         // three entries, indexes 0, 1 and 2 are valid.
         return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public Tarjeta getTarjeta(int n) throws InvalidRequest {
         // n is passed to readInstance without a range check here, so out-of-range handling is
         // left to readInstance.
         return (Tarjeta) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
      }
   
   
      /**
       * One card entry made of fifteen string fields. Each getter returns one of them by fixed
       * position.
       */
      public static class Tarjeta extends ExchangeStructure {
         private int nInitialSimpleDefinition;
         protected Tarjeta(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The getters read by position in this array, from offset 0 (cod_des) to offset 14
            // (generico). Inserting, removing or reordering an entry shifts every getter after it.
            // Every entry is a string variable, which matches the String casts in the getters.
            ExchangeVariable[] simpleDefinitions={
               new ExchangeVariable_String("cod_des", "Código Descargo"),
               new ExchangeVariable_String("unidad", "Unidad"),
               new ExchangeVariable_String("aparato", "Aparato"),
               new ExchangeVariable_String("componente", "Componente"),

               new ExchangeVariable_String("cod_pt", "Código Permiso Trabajo"),
               new ExchangeVariable_String("tarjeta", "Número Tarjeta"),
               new ExchangeVariable_String("pos_aislam", "Posicion Aislamiento"),
               new ExchangeVariable_String("solicitante", "Solicitante"),
               new ExchangeVariable_String("motivo", "Motivo"),
               new ExchangeVariable_String("jefe_turno", "Jefe de Turno"),
               new ExchangeVariable_String("area_sol", "Area Solicitante"),
               new ExchangeVariable_String("ejecutor", "Ejecutor"),
               new ExchangeVariable_String("fecha", "Fecha"),
               new ExchangeVariable_String("hora", "Hora"),
               new ExchangeVariable_String("generico", "Genérico")
            };
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
         }
         public Tarjeta() {
            // Passes bRepeatable true and bMandatory true to the protected constructor. That
            // constructor forwards them to the base class in swapped order.
            this("tarjeta", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         /**
          * Para obtener el valor del campo:&nbsp;Código Descargo.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getCodDes() throws InvalidRequest {
            // Every Tarjeta getter passes false as the second argument to readFieldValue. The
            // UpdateKey request getters pass true.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Unidad.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getUnidad() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Aparato.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getAparato() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
         }
          /**
         * Para obtener el valor del campo:&nbsp;Componente.
         * 
         * @return Valor del campo
         * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
         */
        public String getComponente() throws InvalidRequest {
           return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
        }
        
         /**
          * Para obtener el valor del campo:&nbsp;Código Permiso Trabajo.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getCodPt() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Número Tarjeta.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getTarjeta() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Posicion Aislamiento.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getPosAislam() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Solicitante.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getSolicitante() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Motivo.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getMotivo() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Jefe de Turno.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getJefeTurno() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Area Solicitante.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getAreaSol() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Ejecutor.
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getEjecutor() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Fecha.<br>
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getFecha() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Hora.<br>
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getHora() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
         }
         /**
          * Para obtener el valor del campo:&nbsp;Genérico.<br>
          * 
          * @return Valor del campo
          * @throws InvalidRequest.NullValue Si el campo es no nulable y por algún motivo es nulo
          */
         public String getGenerico() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
         }
      }
   }


   
}
