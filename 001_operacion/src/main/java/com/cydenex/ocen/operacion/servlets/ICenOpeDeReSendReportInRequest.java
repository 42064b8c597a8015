/*
 * Describes a request whose root holds one reportData block. That block carries five strings
 * (subject, body, sender, urlLogo, cod_dere) and two single sub-blocks, documents and receivers,
 * each wrapping a repeatable list. Each constructor appends its definitions in order and stores
 * the start index, and each getter reads at that index plus a fixed offset. A caller goes from
 * getReportData to getDocuments or getReceivers, then to the count and indexed getters, and
 * finally to the leaf string getters.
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
 * Only one accessor is exposed. Everything else is reached by walking down from ReportData.
 */
public interface ICenOpeDeReSendReportInRequest extends Request, IValidable {

   public ReportData getReportData() throws InvalidRequest;
   
   class __CenOpeDeReSendReportIn__ extends ExchangeStructure {
      
      /**
       * ReportData is the single complex definition, at +0.
       */
      private int nInitialComplexDefinition;
      
      protected __CenOpeDeReSendReportIn__(String strName, boolean bRepeatable,
                                           boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] estcDefinitions = { 
           new ReportData()
         };
         nInitialComplexDefinition = appendComplexDefinitions(estcDefinitions); 
      }
      
      public __CenOpeDeReSendReportIn__() {
         this("CenOpeDeReSendReportIn", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      public ReportData getReportData() throws InvalidRequest {
         // This reads instance 0 because reportData is a single block.
         return (ReportData)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

   }
   
   /**
    * ReportData registers five simple definitions first and then two complex ones, each group with
    * its own start index.
    */
   class ReportData extends ExchangeStructure {
      
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      protected ReportData(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] esvSimpleDefinitions = { 
           new ExchangeVariable_String("subject", ""), 
           new ExchangeVariable_String("body", ""),
           new ExchangeVariable_String("sender", "", true),
           new ExchangeVariable_String("urlLogo", ""), 
           new ExchangeVariable_String("cod_dere", "", true)
         };
         // The offsets follow this array: subject 0, body 1, sender 2, urlLogo 3, cod_dere 4.
         // sender and cod_dere use the three-argument constructor form.
         nInitialSimpleDefinition = appendSimpleDefinitions(esvSimpleDefinitions);
         ExchangeStructure[] estcDefinitions = { 
           new Documents(), 
           new Receivers()
         };
         // Documents sits at +0 and Receivers at +1. Swapping them here without changing the
         // getters would make each cast fail.
         nInitialComplexDefinition = appendComplexDefinitions(estcDefinitions); 
      }
      
      public ReportData() {
         this("reportData", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public Documents getDocuments() throws InvalidRequest {
         // This reads instance 0 only. The individual documents are reached through
         // getDocumentCount and getDocument.
         return (Documents)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

      public Receivers getReceivers() throws InvalidRequest {
         return (Receivers)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
      }
      
      public String getSubject() throws InvalidRequest {
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }

      public String getBody() throws InvalidRequest {
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }

      public String getSender() throws InvalidRequest {
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }

      public String getUrlLogo() throws InvalidRequest {
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
      }

      public String getCodDere() throws InvalidRequest {
         // cod_dere is the fifth and last simple definition, at +4.
         return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
      }

      /**
       * Documents is a static nested class, so callers name it ReportData.Documents. Its only
       * slot, +0, holds the repeatable Document list.
       */
      public static class Documents extends ExchangeStructure {
         
         private int nInitialComplexDefinition;
         
         protected Documents(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] estcDefinitions = { 
              new Document()
            };
            nInitialComplexDefinition = appendComplexDefinitions(estcDefinitions); 
         }
         
         public Documents() {
            this("documents", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         
         public int getDocumentCount() throws InvalidRequest {
            // Pair this count with getDocument(n), stepping n from 0 up to it.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
         }

         public Document getDocument(int n) throws InvalidRequest {
            return (Document)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
         }
         
         /**
          * Document is a repeatable entry. Both of its fields are declared with the three-argument
          * ExchangeVariable_String form.
          */
         public static class Document extends ExchangeStructure {
            
            private int nInitialField;
            
            protected Document(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] objFieldDefinitions = { 
                 new ExchangeVariable_String("id_docum", "", true), 
                 new ExchangeVariable_String("titulo_docum", "", true)
               };
               nInitialField = appendFields(objFieldDefinitions); 
            }
            
            public Document() {
               this("document", true, true);
               writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getIdDocum() throws InvalidRequest {
               return (String) readFieldValue(fields[nInitialField + 0], false);
            }

            public String getTituloDocum() throws InvalidRequest {
               // titulo_docum is the second field, at +1.
               return (String) readFieldValue(fields[nInitialField + 1], false);
            }
            
         }
         
      }
      
      /**
       * Receivers follows the same pattern as Documents: one repeatable child at +0 and no simple
       * fields.
       */
      public static class Receivers extends ExchangeStructure {
         
         private int nInitialComplexDefinition;
         
         protected Receivers(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] estcDefinitions = { 
              new Receiver()
            };
            nInitialComplexDefinition = appendComplexDefinitions(estcDefinitions); 
         }
         
         public Receivers() {
            this("receivers", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         
         public int getReceiverCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
         }

         public Receiver getReceiver(int n) throws InvalidRequest {
            return (Receiver)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
         }
         
         /**
          * Receiver declares mail, code and id_group at offsets 0, 1 and 2, all in the
          * three-argument form.
          */
         public static class Receiver extends ExchangeStructure {
            
            private int nInitialField;
            
            protected Receiver(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] objFieldDefinitions = { 
                 new ExchangeVariable_String("mail", "", true), 
                 new ExchangeVariable_String("code", "", true),
                 new ExchangeVariable_String("id_group", "", true)
               };
               nInitialField = appendFields(objFieldDefinitions); 
            }
            
            public Receiver() {
               this("receiver", true, true);
               writeArranger(new StructureArrangerNudeImpl(this));
            }

            public String getMail() throws InvalidRequest {
               return (String) readFieldValue(fields[nInitialField + 0], false);
            }

            public String getCode() throws InvalidRequest {
               return (String) readFieldValue(fields[nInitialField + 1], false);
            }

            public String getIdGroup() throws InvalidRequest {
               // id_group is the last field, at +2.
               return (String) readFieldValue(fields[nInitialField + 2], false);
            }
            
         }
         
      }
      
   }

}
