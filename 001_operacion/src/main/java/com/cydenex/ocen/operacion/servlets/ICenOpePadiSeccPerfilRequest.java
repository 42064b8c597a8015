/*
 * Reads a section-profile request made of a CodTecno string, an IdPerfil Long and a list of
 * CodSection strings. The constructor registers three variable definitions and keeps the offset
 * appendSimpleDefinitions returns; every getter reads at that offset plus the variable's position.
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

public interface ICenOpePadiSeccPerfilRequest extends Request, IValidable {
 
String getCodTecno() throws InvalidRequest;
Long getIdPerfil() throws InvalidRequest;
int getCodSectionCount() throws InvalidRequest;
String getCodSection(int n) throws InvalidRequest;

  /**
   * Shares its name with the nested class in ICenOpePadiSeccPerfilResult, but each is a separate
   * type because each is a member of its own interface.
   */
  public class __CenOpePadiSeccPerfil__ extends ExchangeStructure {
      private int nInitialSimpleDefinition;

      protected __CenOpePadiSeccPerfil__(String strName, boolean bRepeatable, boolean bMandatory) {
          super( strName, bMandatory, bRepeatable );
          final ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_String("CodTecno","", true),
new ExchangeVariable_Long("IdPerfil","", true),
new ExchangeVariable_String("CodSection","", true),
};
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);;
        }
        public __CenOpePadiSeccPerfil__()
          {
              this("CenOpePadiSeccPerfil", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          /**
           * Passes false to readFieldValue and returns the boxed value without unboxing, unlike
           * the getters elsewhere that pass true and call longValue().
           */
          public String getCodTecno() throws InvalidRequest   {
              return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
          }
          public Long getIdPerfil() throws InvalidRequest   {
              return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
          }
          /**
           * CodSection can hold several values, so callers loop n from 0 to the count minus one;
           * with a count of 3, the valid calls are getCodSection(0) to getCodSection(2).
           */
          public int getCodSectionCount() throws InvalidRequest  { return simpleDefinitions[nInitialSimpleDefinition+2].getValueCount(); }
          public String getCodSection(int n) throws InvalidRequest { return (String) simpleDefinitions[nInitialSimpleDefinition+2].getValueObj(n); }

    }
  }
