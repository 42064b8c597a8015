/*
 * Describes, as nested ExchangeStructure subclasses, a request with three repeatable record lists
 * (solicitud, peligro, precaucion), one destinatarios block holding email entries, and three
 * top-level strings: remitente, asunto and mensaje. Each constructor appends its definitions in a
 * fixed order and keeps the start index that the append call returns. Each getter reads at that
 * index plus a fixed offset, so the definition arrays and the offsets must stay in step. A caller
 * starts at __CenOpeDeInReportTarjetas__, uses a count getter to size a list and an indexed getter
 * to take one entry, and then calls that entry's string getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Every getter here may throw InvalidRequest. The nested root class declares methods with these
 * same signatures.
 */
public interface ICenOpeDeInReportTarjetasRequest extends Request, IValidable {

   /**
    * Each count getter pairs with the indexed getter below it: callers step n from 0 up to the
    * count.
    */
   public int getSolicitudCount() throws InvalidRequest;
   
   public Solicitud getSolicitud(int n) throws InvalidRequest;
   
   public int getPeligroCount() throws InvalidRequest;
   
   public Peligro getPeligro(int n) throws InvalidRequest;
   
   public int getPrecaucionCount() throws InvalidRequest;
   
   public Precaucion getPrecaucion(int n) throws InvalidRequest;
   
   /**
    * There is no count or index for destinatarios, because it is read as one block. Its individual
    * entries come from getDestinatarioCount and getDestinatario.
    */
   public Destinatarios getDestinatarios() throws InvalidRequest;
   
   /**
    * These three values are plain string definitions on the root, not nested structures.
    */
   public String getRemitente() throws InvalidRequest;
   
   public String getAsunto() throws InvalidRequest;
   
   public String getMensaje() throws InvalidRequest;
   
   /**
    * This is the root of the request tree. As a member class of an interface it is implicitly
    * public and static. Its constructor registers the simple definitions before the complex ones,
    * and it keeps a separate start index for each group.
    */
   class __CenOpeDeInReportTarjetas__ extends ExchangeStructure {
      
      /**
       * This is the index in simpleDefinitions where remitente sits. asunto and mensaje follow at
       * +1 and +2.
       */
      private int nInitialSimpleDefinition;
      /**
       * This is the index of the first complex definition. Solicitud, Peligro, Precaucion and
       * Destinatarios occupy +0 through +3, in the order of the array below.
       */
      private int nInitialComplexDefinition;
      
      protected __CenOpeDeInReportTarjetas__(String strName, boolean bRepeatable,
                                             boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] esvSimpleDefinitions = { 
           new ExchangeVariable_String("remitente", ""), 
           new ExchangeVariable_String("asunto", ""),
           new ExchangeVariable_String("mensaje", "") 
         };
         // The getters add their offsets to this stored value rather than to literal indexes.
         nInitialSimpleDefinition = appendSimpleDefinitions(esvSimpleDefinitions);
         // One prototype of each child structure is registered. Reordering this array shifts every
         // complex offset: swapping Peligro and Precaucion, for example, would make
         // getPeligroCount count the precaucion entries.
         ExchangeStructure[] estcDefinitions = { 
           new Solicitud(), 
           new Peligro(),
           new Precaucion(), 
           new Destinatarios()
         };
         nInitialComplexDefinition = appendComplexDefinitions(estcDefinitions); 
      }
      
      /**
       * This constructor uses the fixed name and both flags false, then installs a
       * StructureArrangerNudeImpl bound to this instance. The arranger call has to come after
       * this(...), which Java requires to be the first statement. The protected constructor
       * installs no arranger.
       */
      public __CenOpeDeInReportTarjetas__() {
         this("CenOpeDeInReportTarjetas", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public int getSolicitudCount() throws InvalidRequest {
         // Offset 0 is Solicitud, the first of the four complex definitions.
         return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }

      public Solicitud getSolicitud(int n) throws InvalidRequest {
         // The cast relies on slot +0 holding the Solicitud prototype registered in the
         // constructor. Any other type there would raise ClassCastException.
         return (Solicitud)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
      }

      public int getPeligroCount() throws InvalidRequest {
         return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
      }

      public Peligro getPeligro(int n) throws InvalidRequest {
         return (Peligro)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
      }

      public int getPrecaucionCount() throws InvalidRequest {
         return readFinalStructureForRead(nInitialComplexDefinition + 2).readInstanceCount();
      }

      public Precaucion getPrecaucion(int n) throws InvalidRequest {
         return (Precaucion)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(n);
      }

      public Destinatarios getDestinatarios() throws InvalidRequest {
         // This always reads instance 0, because destinatarios is a single block and its list
         // lives one level down.
         return (Destinatarios)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
      }

      public String getRemitente() throws InvalidRequest {
         // Offsets 0 to 2 follow the order remitente, asunto, mensaje in the constructor's array.
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }

      public String getAsunto() throws InvalidRequest {
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }

      public String getMensaje() throws InvalidRequest {
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }

   }
   
   /**
    * Solicitud is one repeatable entry of twelve string fields. Its public constructor passes true
    * for both flags, as Peligro and Precaucion do.
    */
   class Solicitud extends ExchangeStructure {
      
      /**
       * This is the start index returned by appendFields. The getters read fields[nInitialField +
       * k], with k from 0 to 11.
       */
      private int nInitialField;
      
      protected Solicitud(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] objFieldDefinitions = { 
           new ExchangeVariable_String("cod_descargo", ""), 
           new ExchangeVariable_String("unidad", ""),
           new ExchangeVariable_String("aparato", ""), 
           new ExchangeVariable_String("cod_func_altern", ""),
           new ExchangeVariable_String("num_tarjeta", ""), 
           new ExchangeVariable_String("pos_aislamiento", ""),
           new ExchangeVariable_String("solicitante", ""), 
           new ExchangeVariable_String("motivo", ""),
           new ExchangeVariable_String("ejecutor", ""), 
           new ExchangeVariable_String("jefe", ""),
           new ExchangeVariable_String("fecha", ""), 
           new ExchangeVariable_String("hora", "")
         };
         // The array order fixes the offsets. num_tarjeta is the fifth entry, so getNumTarjeta
         // reads +4. hora is the twelfth, so getHora reads +11.
         nInitialField = appendFields(objFieldDefinitions); 
      }
      
      public Solicitud() {
         this("solicitud", true, true);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      public String getCodDescargo() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 0], false);
      }

      public String getUnidad() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 1], false);
      }

      public String getAparato() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 2], false);
      }

      public String getCodFuncAltern() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 3], false);
      }

      public String getNumTarjeta() throws InvalidRequest {
         // Precaucion reads num_tarjeta at +5 instead, so getters cannot be copied between the two
         // classes unchanged.
         return (String) readFieldValue(fields[nInitialField + 4], false);
      }

      public String getPosAislamiento() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 5], false);
      }

      public String getSolicitante() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 6], false);
      }

      public String getMotivo() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 7], false);
      }

      public String getEjecutor() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 8], false);
      }

      public String getJefe() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 9], false);
      }

      public String getFecha() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 10], false);
      }

      public String getHora() throws InvalidRequest {
         // This is the last field. Appending a new one to the array would place it at +12.
         return (String) readFieldValue(fields[nInitialField + 11], false);
      }
      
   }
   
   /**
    * Peligro declares the same twelve fields in the same order as Solicitud, so the offsets match
    * getter for getter. The two are still distinct types, and a cast to one fails on the other.
    */
   class Peligro extends ExchangeStructure {
      
      private int nInitialField;
      
      protected Peligro(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] objFieldDefinitions = { 
           new ExchangeVariable_String("cod_descargo", ""), 
           new ExchangeVariable_String("unidad", ""),
           new ExchangeVariable_String("aparato", ""), 
           new ExchangeVariable_String("cod_func_altern", ""),
           new ExchangeVariable_String("num_tarjeta", ""), 
           new ExchangeVariable_String("pos_aislamiento", ""),
           new ExchangeVariable_String("solicitante", ""), 
           new ExchangeVariable_String("motivo", ""),
           new ExchangeVariable_String("ejecutor", ""), 
           new ExchangeVariable_String("jefe", ""),
           new ExchangeVariable_String("fecha", ""), 
           new ExchangeVariable_String("hora", "")
         };
         // The offsets below depend on this array keeping Solicitud's order.
         nInitialField = appendFields(objFieldDefinitions); 
      }
      
      public Peligro() {
         this("peligro", true, true);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      public String getCodDescargo() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 0], false);
      }

      public String getUnidad() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 1], false);
      }

      public String getAparato() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 2], false);
      }

      public String getCodFuncAltern() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 3], false);
      }

      public String getNumTarjeta() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 4], false);
      }

      public String getPosAislamiento() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 5], false);
      }

      public String getSolicitante() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 6], false);
      }

      public String getMotivo() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 7], false);
      }

      public String getEjecutor() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 8], false);
      }

      public String getJefe() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 9], false);
      }

      public String getFecha() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 10], false);
      }

      public String getHora() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 11], false);
      }
      
   }
   
   /**
    * Precaucion has ten fields. instruccion sits at offset 4, and there is no pos_aislamiento,
    * motivo or ejecutor. Its offsets therefore diverge from Solicitud's after cod_func_altern.
    */
   class Precaucion extends ExchangeStructure {
      
      private int nInitialField;
      
      protected Precaucion(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] objFieldDefinitions = { 
           new ExchangeVariable_String("cod_descargo", ""), 
           new ExchangeVariable_String("unidad", ""),
           new ExchangeVariable_String("aparato", ""), 
           new ExchangeVariable_String("cod_func_altern", ""),
           new ExchangeVariable_String("instruccion", ""), 
           new ExchangeVariable_String("num_tarjeta", ""),
           new ExchangeVariable_String("solicitante", ""), 
           new ExchangeVariable_String("jefe", ""),
           new ExchangeVariable_String("fecha", ""), 
           new ExchangeVariable_String("hora", "")
         };
         // This order gives instruccion +4, num_tarjeta +5, solicitante +6, jefe +7, fecha +8 and
         // hora +9.
         nInitialField = appendFields(objFieldDefinitions); 
      }
      
      public Precaucion() {
         this("precaucion", true, true);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      public String getCodDescargo() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 0], false);
      }

      public String getUnidad() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 1], false);
      }

      public String getAparato() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 2], false);
      }

      public String getCodFuncAltern() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 3], false);
      }

      public String getInstruccion() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 4], false);
      }

      public String getNumTarjeta() throws InvalidRequest {
         // num_tarjeta is at +5 here because instruccion comes before it.
         return (String) readFieldValue(fields[nInitialField + 5], false);
      }

      public String getSolicitante() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 6], false);
      }

      public String getJefe() throws InvalidRequest {
         // jefe is at +7 here, against +9 in Solicitud and Peligro.
         return (String) readFieldValue(fields[nInitialField + 7], false);
      }

      public String getFecha() throws InvalidRequest {
         return (String) readFieldValue(fields[nInitialField + 8], false);
      }

      public String getHora() throws InvalidRequest {
         // hora is the tenth and last field, at +9.
         return (String) readFieldValue(fields[nInitialField + 9], false);
      }
      
   }   
   
   /**
    * Destinatarios is a wrapper with no simple fields. Its only complex definition is the
    * repeatable Destinatario list.
    */
   class Destinatarios extends ExchangeStructure {
      
      /**
       * Destinatario sits at +0, the only complex slot.
       */
      private int nInitialComplexDefinition;
      
      protected Destinatarios(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] estcDefinitions = { 
           new Destinatario()
         };
         nInitialComplexDefinition = appendComplexDefinitions(estcDefinitions); 
      }
      
      public Destinatarios() {
         // Like the root, this passes false for both flags, unlike the repeatable list entries.
         this("destinatarios", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public int getDestinatarioCount() throws InvalidRequest {
         return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }

      public Destinatario getDestinatario(int n) throws InvalidRequest {
         // The cast relies on slot +0 holding the Destinatario prototype.
         return (Destinatario)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
      }
      
      /**
       * Holds a single email field. Its public constructor passes true for both
       * flags.
       */
      public static class Destinatario extends ExchangeStructure {
         
         private int nInitialField;
         
         /**
          * The email field uses the three-argument ExchangeVariable_String constructor, whereas
          * every record field above uses two arguments.
          */
         protected Destinatario(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] objFieldDefinitions = { 
              new ExchangeVariable_String("email", "", true), 
            };
            nInitialField = appendFields(objFieldDefinitions); 
         }
         
         public Destinatario() {
            this("destinatario", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
         }

         public String getEmail() throws InvalidRequest {
            // email is the only field, so the offset is always 0.
            return (String) readFieldValue(fields[nInitialField + 0], false);
         }
         
      }
      
   }
   
}
