/*
 * Describes the request for sending a relatorio report: the root holds one reportData with an id,
 * a subject, a body and the report text as simple fields. reportData also holds a sender and a
 * receivers list of repeatable receiver entries, each with an email id, a mail address, a code and
 * a group id. ReportData is the one structure here that registers both simple and complex
 * definitions, keeping a separate start index for each, so each getter uses the index that matches
 * the kind of member it reads. Getters add the member's position in the constructor's array to the
 * stored index. Only the public no-argument constructors install a StructureArrangerNudeImpl.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/** Petición primitiva de la java service CenOpeDeGeSendReportIn. */
public interface ICenOpeDeGeSendReportInRequest extends Request,IValidable{

  /** reportData */
  public ReportData getReportData()throws InvalidRequest;

  /** __CenOpeDeGeSendReportIn__ */
  public static class __CenOpeDeGeSendReportIn__ extends ExchangeStructure{
    private int nInitialComplexDefinition;
    protected __CenOpeDeGeSendReportIn__(String strName,boolean bRepeteable,boolean bMandatory){
      super(strName,bMandatory,bRepeteable);
      ExchangeStructure arrComplex[]={
        new ReportData()
      };
      nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
    }
    public __CenOpeDeGeSendReportIn__(){
      this("CenOpeDeGeSendReportIn",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    /** reportData */
    public ReportData getReportData()throws InvalidRequest{
      return (ReportData)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
  }

  /**
   * reportData
   * Información del relatorio
   */
  public static class ReportData extends ExchangeStructure{
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    protected ReportData(String strName,boolean bRepeteable,boolean bMandatory){
      super(strName,bMandatory,bRepeteable);
      // id_dege, subject and body use the two-argument variable constructor, while report, like
      // every field in sender and receiver, passes true as a third argument.
      ExchangeVariable arr[]={
        new ExchangeVariable_Long("id_dege",""),
        new ExchangeVariable_String("subject",""),
        new ExchangeVariable_String("body",""),
        new ExchangeVariable_String("report","",true)
      };
      // Simple definitions are appended before complex ones, and each call's result is kept in its
      // own index field.
      nInitialSimpleDefinition=appendSimpleDefinitions(arr);
      ExchangeStructure arrComplex[]={
        new Sender(),
        new Receivers()
      };
      // Sender is complex entry 0 and Receivers is entry 1, the offsets that getSender and
      // getReceivers add.
      nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
    }
    public ReportData(){
      this("reportData",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    /** sender */
    public Sender getSender()throws InvalidRequest{
      return (Sender)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    /** receivers */
    public Receivers getReceivers()throws InvalidRequest{
      return (Receivers)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }
    /** id_dege */
    public Long getIdDege()throws InvalidRequest{
      // Reads through simpleDefinitions with nInitialSimpleDefinition, not through the fields
      // array that the nested Sender and Receiver use.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
    }
    /** subject */
    public String getSubject()throws InvalidRequest{
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
    }
    /** body */
    public String getBody()throws InvalidRequest{
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
    }
    /** report */
    public String getReport()throws InvalidRequest{
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
    }

    /**
     * sender
     * Grupo remitente
     */
    public static class Sender extends ExchangeStructure{
      private int nInitialField;
      protected Sender(String strName,boolean bRepeteable,boolean bMandatory){
        super(strName,bMandatory,bRepeteable);
        ExchangeVariable arr[]={
          new ExchangeVariable_String("id_email","",true),
          new ExchangeVariable_String("email","",true)
        };
        // Sender and Receiver register their variables with appendFields and read them back from
        // fields; here the offsets are id_email 0 and email 1.
        nInitialField=appendFields(arr);
      }
      public Sender(){
        // Passes false for both flags, so the order in which they reach the superclass makes no
        // difference here.
        this("sender",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /** id_email */
      public String getIdEmail()throws InvalidRequest{
        return (String)readFieldValue(fields[nInitialField+0],false);
      }
      /** email */
      public String getEmail()throws InvalidRequest{
        return (String)readFieldValue(fields[nInitialField+1],false);
      }
    }

    /**
     * receivers
     * lista de grupos receptores
     */
    public static class Receivers extends ExchangeStructure{
      private int nInitialComplexDefinition;
      protected Receivers(String strName,boolean bRepeteable,boolean bMandatory){
        super(strName,bMandatory,bRepeteable);
        ExchangeStructure arrComplex[]={
          new Receiver()
        };
        nInitialComplexDefinition=appendComplexDefinitions(arrComplex);
      }
      public Receivers(){
        this("receivers",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Counts the receiver instances; getReceiver takes an index from 0 to this count minus one.
       */
      public int getReceiverCount()throws InvalidRequest{
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public Receiver getReceiver(int iInstance)throws InvalidRequest{
        return (Receiver)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(iInstance);
      }

      /**
       * receiver
       * Grupo receptor
       */
      public static class Receiver extends ExchangeStructure{
        private int nInitialField;
        protected Receiver(String strName,boolean bRepeteable,boolean bMandatory){
          super(strName,bMandatory,bRepeteable);
          ExchangeVariable arr[]={
            new ExchangeVariable_String("id_email","",true),
            new ExchangeVariable_String("mail","",true),
            new ExchangeVariable_String("code","",true),
            new ExchangeVariable_String("id_group","",true)
          };
          // The array order fixes the offsets the getters below use: id_email 0, mail 1, code 2,
          // id_group 3.
          nInitialField=appendFields(arr);
        }
        public Receiver(){
          // Flags here mean repeatable and mandatory; the delegated constructor passes them to
          // the superclass in reverse order.
          this("receiver",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        /** id_email */
        public String getIdEmail()throws InvalidRequest{
          return (String)readFieldValue(fields[nInitialField+0],false);
        }
        /** mail */
        public String getMail()throws InvalidRequest{
          return (String)readFieldValue(fields[nInitialField+1],false);
        }
        /** code */
        public String getCode()throws InvalidRequest{
          return (String)readFieldValue(fields[nInitialField+2],false);
        }
        /** id_group */
        public String getIdGroup()throws InvalidRequest{
          return (String)readFieldValue(fields[nInitialField+3],false);
        }
      }
    }
  }
}
