/*
 * Carries one value, the id_seho_config_campos Long, read from a root CenOpeSeHoConfigDelete
 * structure built on ExchangeStructure3 and arranged with StructureArrangerNudeImpl2.
 * getIdSehoConfigCampos returns the boxed Long. existsIdSehoConfigCampos turns both a null value
 * and an InvalidRequest into false, so a caller can test for the id before reading it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeSeHoConfigDeleteRequest extends Request, IValidable
{
  public java.lang.Long getIdSehoConfigCampos () throws InvalidRequest;

  public boolean existsIdSehoConfigCampos ();

  public static class __CenOpeSeHoConfigDelete__ extends ExchangeStructure3
  {
    protected __CenOpeSeHoConfigDelete__ (String strName, boolean bRepeatable, boolean bMandatory)
    {
      super (strName, bRepeatable, bMandatory);

      // Initialize simple fields
      ExchangeVariable vars[] = new ExchangeVariable[1];
      vars[0] = new ExchangeVariable_Long ("id_seho_config_campos", "", true);
      nInitialSimpleDefinition = appendSimpleDefinitions (vars);
    }

    public __CenOpeSeHoConfigDelete__ ()
    {
      this ("CenOpeSeHoConfigDelete", false, false);

      // Arrange fields as needed
      writeArranger (new StructureArrangerNudeImpl2 (this));
    }

    // Simple field initial offset
    private int nInitialSimpleDefinition;

    // Field getter methods

    public java.lang.Long getIdSehoConfigCampos () throws InvalidRequest
    {
      // Returned as java.lang.Long without unboxing, so a null value reaches the caller instead of
      // raising NullPointerException; the read flag is false here, while the long getters of the
      // config-campos request pass true.
      return ((java.lang.Long)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false)));
    }

    public boolean existsIdSehoConfigCampos ()
    {
      try { return (getIdSehoConfigCampos () != null); }
      catch (InvalidRequest ex) { return false; }
    }

  }

}
