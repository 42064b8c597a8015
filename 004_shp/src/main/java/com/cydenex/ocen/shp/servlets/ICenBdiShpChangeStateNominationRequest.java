/*
 * Declares the read-only view of a request that changes a nomination's state. It is built as an
 * outer section holding one nested Nomination_Data structure. The outer section registers a
 * NominationData prototype as a complex definition, and getNominationData returns instance 0 of it
 * cast to NominationData. NominationData appends five String and Long variables as simple
 * definitions, and its getters read them by position from their recorded start index.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Petici&oacute;n CenBdiShpChangeStateNomination.
 */
public interface ICenBdiShpChangeStateNominationRequest extends Request, IValidable
  {
  /**
   * Returns the one nested structure. Callers read the nomination fields through it rather than
   * from the request directly.
   */
  public NominationData getNominationData() throws InvalidRequest;

  /**
   * Acceso a la secci&oacute;n CenBdiShpChangeStateNomination.
   */
  @SuppressWarnings("hiding")
  static class __CenBdiShpChangeStateNomination__ extends ExchangeStructure
    {
    private int nInitialComplexDefinition;

    protected __CenBdiShpChangeStateNomination__(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      ExchangeStructure vComplexDefinition[] = { new NominationData() };
      nInitialComplexDefinition = appendComplexDefinitions(vComplexDefinition);
      }

    /**
     * Constructor.
     */
    public __CenBdiShpChangeStateNomination__()
      {
      this("CenBdiShpChangeStateNomination", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    /**
     * {@link ICenBdiShpChangeStateNominationRequest#getNominationData()}.
     */
    public NominationData getNominationData() throws InvalidRequest
      {
      // Only instance 0 is read. NominationData is built with both flags false, as Planif is in
      // the planning request.
      return( (NominationData)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance(0));
      }
    }

  /**
   * Acceso a la secci&oacute;n Nomination_Data.
   */
  @SuppressWarnings("hiding")
  static class NominationData extends ExchangeStructure
    {
    private int nInitialSimpleDefinition;

    protected NominationData(String sCodMessage, boolean isRepeatable, boolean isAdded)
      {
      super(sCodMessage, isAdded, isRepeatable);

      // Offsets are 0 Nomination_Code, 1 Final_State, 2 Comments, 3 User, 4 Optimist_Lock. User is
      // a Long here, whereas the planning request's usuario is a String, so user values from the
      // two requests need different handling.
      ExchangeVariable vSimpleDefinition[] = { new ExchangeVariable_String("Nomination_Code", "Codigo de la Nominacion"), new ExchangeVariable_Long("Final_State", "Estado al que se cambia"), new ExchangeVariable_String("Comments", "Comentarios"), new ExchangeVariable_Long("User", "Usuario que realiza la modificacion"), new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock") };
      nInitialSimpleDefinition = appendSimpleDefinitions(vSimpleDefinition);
      }

    public NominationData()
      {
      // The section code, Nomination_Data, differs from the class name by its underscore.
      this("Nomination_Data", false, false);

      writeArranger( new StructureArrangerNudeImpl( this ));
      }

    public String getNominationCode() throws InvalidRequest
      {
      return( (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false ));
      }

    public Long getFinalState() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false ));
      }

    public String getComments() throws InvalidRequest
      {
      return( (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false ));
      }

    public Long getUser() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], false ));
      }

    public Long getOptimistLock() throws InvalidRequest
      {
      return( (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 4], false ));
      }
    }
  }
