/*
 * Defines the shape of an incoming request whose root holds one reportData element. That element
 * carries four simple values (a long id, subject, body and report) and two nested structures: a
 * sender, and a list of repeatable receiver entries. Access is read-only: each getter finds its
 * definition by the offset its constructor stored, then returns the value or instance read from
 * the request. Callers go from getReportData down through getSender or getReceivers. They then
 * index receivers from 0 up to getReceiverCount.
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

public interface ICenOpeInGeSendReportInRequest extends Request, IValidable {
 public ReportData getReportData() throws InvalidRequest;
 /**
  * Element tagged reportData, neither repeatable nor mandatory, holding both simple fields and two
  * complex children.
  */
 public static class ReportData extends ExchangeStructure {
  public ReportData() {
   this("reportData", false, false);
   writeArranger(new StructureArrangerNudeImpl(this));
  }
  /**
   * Simple and complex definitions are appended separately, each returning its own start offset.
   * The getters add a fixed position to the matching offset, so the order of both arrays here must
   * match those getters.
   */
  protected ReportData(String strTag, boolean bRepeatable, boolean bMandatory) {
   super(strTag, bMandatory, bRepeatable);

   ExchangeVariable simpleDefinitions[] = new ExchangeVariable[4];
   simpleDefinitions[0] = new ExchangeVariable_Long("id_inge", "");
   simpleDefinitions[1] = new ExchangeVariable_String("subject", "");
   simpleDefinitions[2] = new ExchangeVariable_String("body", "");
   // Only report is built with the extra true argument; the three entries above use the
   // two-argument form.
   simpleDefinitions[3] = new ExchangeVariable_String("report", "", true);

   nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

   ExchangeStructure complexDefinitions[] = new ExchangeStructure[2];
   complexDefinitions[0] = new Sender();
   complexDefinitions[1] = new Receivers();

   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  public Sender getSender() throws InvalidRequest {
   // Reads instance 0 of the sender definition, the only index used for this non-repeatable child.
   return (Sender) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }
  public Receivers getReceivers() throws InvalidRequest {
   return (Receivers) super.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
  }
  /**
   * Returned as a boxed Long, so whatever readFieldValue yields, null included, reaches the caller
   * without an unboxing step.
   */
  public java.lang.Long getIdInge() throws InvalidRequest {
   return (java.lang.Long) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
  }
  public String getSubject() throws InvalidRequest {
   return (String) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
  }
  public String getBody() throws InvalidRequest {
   return (String) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
  }
  public String getReport() throws InvalidRequest {
   return (String) super.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
  }
  private int nInitialSimpleDefinition;
  private int nInitialComplexDefinition;
  /**
   * Built with appendFields and the fields array rather than simple definitions. Its getters index
   * fields by the offset kept in nInitialField.
   */
  public static class Sender extends ExchangeStructure {
   public Sender() {
    this("sender", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
   }
   protected Sender(String strTag, boolean bRepeatable, boolean bMandatory) {
    super(strTag, bMandatory, bRepeatable);

    ExchangeVariable fields[] = new ExchangeVariable[2];
    fields[0] = new ExchangeVariable_String("id_email", "", true);
    fields[1] = new ExchangeVariable_String("email", "", true);

    nInitialField = appendFields(fields);
   }
   public String getIdEmail() throws InvalidRequest {
    return (String) super.readFieldValue(fields[nInitialField + 0], false);
   }
   public String getEmail() throws InvalidRequest {
    return (String) super.readFieldValue(fields[nInitialField + 1], false);
   }
   private int nInitialField;
  }
  /**
   * Wrapper around the repeatable receiver list. Callers loop from 0 to getReceiverCount() minus
   * one and read each entry with getReceiver.
   */
  public static class Receivers extends ExchangeStructure {
   public Receivers() {
    this("receivers", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
   }
   protected Receivers(String strTag, boolean bRepeatable, boolean bMandatory) {
    super(strTag, bMandatory, bRepeatable);

    ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
    complexDefinitions[0] = new Receiver();

    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
   }
   /**
    * nIndex selects among the parsed receiver instances, running from 0 to getReceiverCount()
    * minus one.
    */
   public Receiver getReceiver(int nIndex) throws InvalidRequest {
    return (Receiver) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
   }
   public int getReceiverCount() throws InvalidRequest {
    return super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
   }
   private int nInitialComplexDefinition;

   /**
    * Declared both repeatable and mandatory in its public constructor, unlike the other children
    * of this request, which pass false for both.
    */
   public static class Receiver extends ExchangeStructure {
    public Receiver() {
     this("receiver", true, true);
     writeArranger(new StructureArrangerNudeImpl(this));
    }
    protected Receiver(String strTag, boolean bRepeatable, boolean bMandatory) {
     super(strTag, bMandatory, bRepeatable);

     ExchangeVariable fields[] = new ExchangeVariable[4];
     fields[0] = new ExchangeVariable_String("id_email", "", true);
     // This address field is tagged mail, while the sender's is tagged email, so each tag must be
     // matched as declared.
     fields[1] = new ExchangeVariable_String("mail", "", true);
     fields[2] = new ExchangeVariable_String("code", "", true);
     fields[3] = new ExchangeVariable_String("id_group", "", true);

     nInitialField = appendFields(fields);
    }
    /**
     * Position 0 to 3 in this class's fields array maps to getIdEmail, getMail, getCode and
     * getIdGroup in that order.
     */
    public String getIdEmail() throws InvalidRequest {
     return (String) super.readFieldValue(fields[nInitialField + 0], false);
    }
    public String getMail() throws InvalidRequest {
     return (String) super.readFieldValue(fields[nInitialField + 1], false);
    }
    public String getCode() throws InvalidRequest {
	    return (String) super.readFieldValue(fields[nInitialField + 2], false);
    }
    public String getIdGroup() throws InvalidRequest {
	    return (String) super.readFieldValue(fields[nInitialField + 3], false);
    }
    private int nInitialField;
   }
  }
 }
 /**
  * Root element tagged CenOpeInGeSendReportIn. getReportData reads its only child, reportData, at
  * instance 0.
  */
 static class __CenOpeInGeSendReportIn__ extends ExchangeStructure {
  public __CenOpeInGeSendReportIn__() {
   this("CenOpeInGeSendReportIn", false, false);
   writeArranger(new StructureArrangerNudeImpl(this));
  }
  protected __CenOpeInGeSendReportIn__(String strTag, boolean bRepeatable, boolean bMandatory) {
   super(strTag, bMandatory, bRepeatable);
   ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
   complexDefinitions[0] = new ReportData();
   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }
  public ReportData getReportData() throws InvalidRequest {
   return (ReportData) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }
  private int nInitialComplexDefinition;
 }
}
