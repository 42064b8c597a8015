/*
 * Defines the request shape for updating the destinataries of an element, built on
 * `ExchangeStructure` and `StructureArrangerNudeImpl`. The top structure registers a `Data` part
 * holding `id_elementos` and a `DestinataryMail` part holding a repeatable list of `Destinatary`
 * rows. Getters read by base offset plus a fixed index, as in the other request classes. There are
 * no `existsX` helpers, so every read can throw `InvalidRequest` to the caller.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapUpdateSismiDestinataryRequest extends Request, IValidable
{
  public Data getData() throws InvalidRequest;

  public DestinataryMail getDestinataryMail() throws InvalidRequest;

  public static class __CenSapUpdateSismiDestinatary__ extends ExchangeStructure
  {
    /**
     * Base index from `appendComplexDefinitions`; `Data` is offset + 0 and `DestinataryMail` is
     * offset + 1, following the array order below.
     */
    private int nInitialComplexDefinition;
    protected __CenSapUpdateSismiDestinatary__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
      new Data(),
      new DestinataryMail()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenSapUpdateSismiDestinatary__()
    {
      this("CenSapUpdateSismiDestinatary", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public Data getData() throws InvalidRequest
    {
      // `Data` is read as instance 0, the single instance of a non-repeatable part.
      return  (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
    public DestinataryMail getDestinataryMail() throws InvalidRequest
    {
      return  (DestinataryMail)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }
  }
  
  public static class Data extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;
    protected Data(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
      new ExchangeVariable_Long("id_elementos", "", true)};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Data()
    {
      this("Data", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public Long getIdElementos() throws InvalidRequest
    {
      // Only field of `Data`, so offset + 0.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }
  }
  
  /**
   * Wrapper around the `Destinatary` list. Its rows are counted with `getDestinataryCount` and
   * read by index from 0 to count - 1.
   */
  public static class DestinataryMail extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected DestinataryMail(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
      new Destinatary()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public DestinataryMail()
    {
      this("destinatary_mail", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public int getDestinataryCount() throws InvalidRequest
    {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Destinatary getDestinatary(int index) throws InvalidRequest
    {
      return  (Destinatary)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }
    
    public static class Destinatary extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      protected Destinatary(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        // Per the descriptions, `id_correo_electronico` and `user_id` are filled for a user,
        // `id_correo_grupo` for a group and `email` for an external user. Each getter reads its
        // own field on its own, so a caller works out the case from which values are non-null.
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_correo_electronico", "Si es un usuario, ira relleno este campo"),
        new ExchangeVariable_Long("id_correo_grupo", "Si es un grupo, ira relleno este campo"),
        new ExchangeVariable_String("email", "Si es un usuario externo, ira relleno este campo"),
        new ExchangeVariable_Long("user_id", "Si es un usuario, ira relleno este campo")};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      public Destinatary()
      {
        // Both flags are true, so the row is repeatable and also built mandatory.
        this("destinatary", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      public Long getIdCorreoElectronico() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }
      public Long getIdCorreoGrupo() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }
      public String getEmail() throws InvalidRequest
      {
        // Index 2 is the only `String` field in the row; the others are `Long`.
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }
      public Long getUserId() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
      }
    }
  }
}
