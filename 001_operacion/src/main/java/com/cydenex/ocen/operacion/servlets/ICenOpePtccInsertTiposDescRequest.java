/*
 * Describes the incoming request for inserting a description type. The outer
 * __CenOpePtccInsertTiposDesc__ structure registers one nested TiposDesc structure, and TiposDesc
 * registers seven named fields that are read back by position. Callers reach the data through
 * getTiposDesc, which fetches the first instance of the nested definition, and then through the
 * per-field getters of TiposDesc. Each exists method calls its getter and turns an InvalidRequest
 * into false, so it never throws. Positions are offsets from the index returned when the
 * definitions or fields were appended, so the array order in each constructor fixes which getter
 * reads which field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccInsertTiposDescRequest extends Request, IValidable
{

  public TiposDesc getTiposDesc() throws InvalidRequest;

  public boolean existsTiposDesc();

  class __CenOpePtccInsertTiposDesc__ extends ExchangeStructure3
  {
    /**
     * Index where this structure's complex definitions begin; getTiposDesc adds 0 to it to reach
     * the single TiposDesc definition appended in the constructor.
     */
    private int nInitialComplexDefinition;

    Session SESSION = new Session()
    {
      protected Session initialValue() {
        return new Session();
      }
    };

    protected __CenOpePtccInsertTiposDesc__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      {
        new TiposDesc()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePtccInsertTiposDesc__()
    {
      this("CenOpePtccInsertTiposDesc", false, false);
      // Only the no-argument constructor installs an arranger; the protected constructor leaves
      // that step to whichever constructor calls it.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * SESSION is held per instance, so this replaces the session of this instance only.
     */
    void writeSession(Session session)
    {
      SESSION = session;
    }

    Session readSession()
    {
      return SESSION;
    }

    public TiposDesc getTiposDesc() throws InvalidRequest
    {
      // Reads instance 0 only, so any tiposDesc instance beyond the first is not returned here.
      return  (TiposDesc)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsTiposDesc()
    {
      try
      {
       // A null instance is also reported as absent, not only a read that throws.
       return getTiposDesc() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }

  }

  class TiposDesc extends ExchangeStructure3
  {
    private int nInitialField;

    protected TiposDesc(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      // Each entry's position is its offset from nInitialField, with cod_elemento at 0 and
      // observaciones at 6, so inserting or reordering entries shifts every getter below. The
      // first six entries pass true as a third argument, which observaciones omits.
      ExchangeVariable[] fields = new ExchangeVariable[]
      {
        new ExchangeVariable_String("cod_elemento", "", true),
        new ExchangeVariable_String("cod_instalacion", "", true),
        new ExchangeVariable_String("cod_tipo_desc", "", true),
        new ExchangeVariable_String("cod_usu_act", "", true),
        new ExchangeVariable_String("des_tipo_desc", "", true),
        new ExchangeVariable_Boolean("ind_modify", "", true),
        new ExchangeVariable_String("observaciones", "")
      };

      nInitialField = appendFields(fields);
    }

    public TiposDesc()
    {
      this("tiposDesc", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public String getCodElemento() throws InvalidRequest
    {
      return (String)readFieldValue(fields[nInitialField + 0], false);
    }

    public boolean existsCodElemento()
    {
      try
      {
       return getCodElemento() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getCodInstalacion() throws InvalidRequest
    {
      return (String)readFieldValue(fields[nInitialField + 1], false);
    }

    public boolean existsCodInstalacion()
    {
      try
      {
       return getCodInstalacion() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getCodTipoDesc() throws InvalidRequest
    {
      return (String)readFieldValue(fields[nInitialField + 2], false);
    }

    public boolean existsCodTipoDesc()
    {
      try
      {
       return getCodTipoDesc() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getCodUsuAct() throws InvalidRequest
    {
      return (String)readFieldValue(fields[nInitialField + 3], false);
    }

    public boolean existsCodUsuAct()
    {
      try
      {
       return getCodUsuAct() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getDesTipoDesc() throws InvalidRequest
    {
      return (String)readFieldValue(fields[nInitialField + 4], false);
    }

    public boolean existsDesTipoDesc()
    {
      try
      {
       return getDesTipoDesc() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public boolean getIndModify() throws InvalidRequest
    {
      // This boolean field is read with the true flag, as the Long fields are elsewhere, while
      // String fields pass false; the Boolean result is unboxed to a primitive.
      return ((Boolean)readFieldValue(fields[nInitialField + 5], true)).booleanValue();
    }

    public boolean existsIndModify()
    {
      try
      {
       // A primitive boolean cannot be null, so existence here means only that the read did not
       // throw.
       getIndModify();
       return true;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getObservaciones() throws InvalidRequest
    {
      return (String)readFieldValue(fields[nInitialField + 6], false);
    }

    public boolean existsObservaciones()
    {
      try
      {
       return getObservaciones() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
  }

}
