/*
 * Describes the request for one query: a root structure with two simple values, cod_central as
 * text and fecha as a date-time, plus one nested Grupos block that holds repeatable Grupo entries
 * of six fields each. Each constructor appends its child definitions and keeps the starting index
 * the append returns. The getters then read at that index plus a fixed offset. Every existsX calls
 * its getter and turns an InvalidRequest or a null result into false. getFecha also passes the
 * stored date through a time-zone helper keyed by the session user's id, so the session should be
 * written before dates are read.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Lists the read accessors of the request; the nested root structure class further down declares
 * methods with the same signatures.
 */
public interface ICenOpePaDiCCHorasOperacionInRequest
  extends isf.servlets.Request, isf.servlets.IValidable
{
/*@region(DeclaredInterface)*/

  public Grupos getGrupos()
    throws isf.servlets.InvalidRequest;

  public boolean existsGrupos();


  public String getCodCentral()
    throws isf.servlets.InvalidRequest;

  public boolean existsCodCentral();


  public java.util.Date getFecha()
    throws isf.servlets.InvalidRequest;

  public boolean existsFecha();


/*@end*/

  public static class Grupos extends isf.servlets.ExchangeStructure3
  {
    /**
     * Registers Grupo as this block's only complex child and records where it landed, so
     * getGrupoCount and getGrupo both address it as nInitialComplexDefinition + 0.
     */
    protected Grupos(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);


  ExchangeStructure[] definitions = {
    new ICenOpePaDiCCHorasOperacionInRequest.Grupos.Grupo()
  };
  nInitialComplexDefinition = appendComplexDefinitions(definitions);



    }

    public Grupos()
    {
      // Named grupos, with repeatable and mandatory both false as passed to the protected
      // constructor.
      this("grupos", false, false);
      // The arranger is built over this object only after the delegated constructor has appended
      // the Grupo definition.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

/*@region(DeclaredStructure)*/

    private int nInitialComplexDefinition;

    public int getGrupoCount()
      throws isf.servlets.InvalidRequest
    {
      // Counts how many Grupo instances sit in the single complex slot registered by the
      // constructor.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    public ICenOpePaDiCCHorasOperacionInRequest.Grupos.Grupo getGrupo(int iItem)
      throws isf.servlets.InvalidRequest
    {
        // Returns the entry at position iItem; the cast holds because Grupo is the only definition
        // appended to this slot. No bounds check is made here.
        return (ICenOpePaDiCCHorasOperacionInRequest.Grupos.Grupo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(iItem);
    }

    public boolean existsGrupo()
    {
      try
      {
        // A read failure is treated the same as having no entries.
        return getGrupoCount() > 0;
      } catch (isf.servlets.InvalidRequest e)
      {
        return false;
      }
    }

/*@end*/
    public static class Grupo extends isf.servlets.ExchangeStructure3
    {
      protected Grupo(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);


  // The order here fixes the offsets the getters use: codigo is nInitialField + 0 and
  // pot_acreditada is + 5, so inserting or reordering a definition shifts every getter after it.
  // The three ene_neta_* doubles are the only ones built without the third argument.
  ExchangeVariable[] definitions = {
    new ExchangeVariable_String("codigo", "", true),
    new ExchangeVariable_String("descripcion", "", true),
    new ExchangeVariable_Double("ene_neta_a", ""),
    new ExchangeVariable_Double("ene_neta_d", ""),
    new ExchangeVariable_Double("ene_neta_m", ""),
    new ExchangeVariable_Double("pot_acreditada", "", true)
  };
  nInitialField = appendFields(definitions);




      }

      public Grupo()
      {
        // Named grupo and marked repeatable, which is why Grupos reads it by count and index.
        this("grupo", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

/*@region(DeclaredField)*/

      private int nInitialField;

      public String getCodigo()
        throws isf.servlets.InvalidRequest
      {
        return (String) readFieldValue(fields[nInitialField + 0], false);
      }

      public boolean existsCodigo()
      {
        try
        {
          return getCodigo() != null;
        } catch (isf.servlets.InvalidRequest e)
        {
          return false;
        }
      }

      public String getDescripcion()
        throws isf.servlets.InvalidRequest
      {
        return (String) readFieldValue(fields[nInitialField + 1], false);
      }

      public boolean existsDescripcion()
      {
        try
        {
          return getDescripcion() != null;
        } catch (isf.servlets.InvalidRequest e)
        {
          return false;
        }
      }

      public Double getEneNetaA()
        throws isf.servlets.InvalidRequest
      {
        return (Double) readFieldValue(fields[nInitialField + 2], false);
      }

      public boolean existsEneNetaA()
      {
        try
        {
          return getEneNetaA() != null;
        } catch (isf.servlets.InvalidRequest e)
        {
          return false;
        }
      }

      public Double getEneNetaD()
        throws isf.servlets.InvalidRequest
      {
        return (Double) readFieldValue(fields[nInitialField + 3], false);
      }

      public boolean existsEneNetaD()
      {
        try
        {
          return getEneNetaD() != null;
        } catch (isf.servlets.InvalidRequest e)
        {
          return false;
        }
      }

      public Double getEneNetaM()
        throws isf.servlets.InvalidRequest
      {
        return (Double) readFieldValue(fields[nInitialField + 4], false);
      }

      public boolean existsEneNetaM()
      {
        try
        {
          return getEneNetaM() != null;
        } catch (isf.servlets.InvalidRequest e)
        {
          return false;
        }
      }

      public Double getPotAcreditada()
        throws isf.servlets.InvalidRequest
      {
        // Reads the sixth appended definition; with nInitialField = 0, for example, this is
        // fields[5].
        return (Double) readFieldValue(fields[nInitialField + 5], false);
      }

      public boolean existsPotAcreditada()
      {
        try
        {
          return getPotAcreditada() != null;
        } catch (isf.servlets.InvalidRequest e)
        {
          return false;
        }
      }


/*@end*/
    }
  }

  public static class __CenOpePaDiCCHorasOperacionIn__ extends isf.servlets.ExchangeStructure3
  {
    protected __CenOpePaDiCCHorasOperacionIn__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);


  // cod_central is appended at simple offset 0 and fecha at offset 1, matching the indices read by
  // getCodCentral and getFecha.
  ExchangeVariable[] definitions = {
    new ExchangeVariable_String("cod_central", "", true),
    new ExchangeVariable_DateTime("fecha", "", true)
  };
  nInitialSimpleDefinition = appendSimpleDefinitions(definitions);

  // Grupos goes into a separate complex list with its own starting index, so simple and complex
  // offsets are counted independently.
  ExchangeStructure[] definitions2 = {
    new ICenOpePaDiCCHorasOperacionInRequest.Grupos()
  };
  nInitialComplexDefinition = appendComplexDefinitions(definitions2);



    }

    public __CenOpePaDiCCHorasOperacionIn__()
    {
      // Root named CenOpePaDiCCHorasOperacionIn, neither repeatable nor mandatory as passed in.
      this("CenOpePaDiCCHorasOperacionIn", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
		  }

/*@region(DeclaredExchangeStructure)*/

    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
		/**
		 * SESSION is held per instance, so the session written here is the one this instance uses
		 * in getFecha.
		 */
		void writeSession(isf.servlets.Session session)
		{
	    SESSION = session;
		}

		isf.servlets.Session readSession()
		{
	    return SESSION;
		}
    /**
     * Each root instance starts with its own default Session object, an anonymous subclass
     * overriding initialValue; getFecha reads the user from whatever SESSION holds at call time.
     */
    isf.servlets.Session SESSION = new isf.servlets.Session()
	{
		protected isf.servlets.Session initialValue()
		{
			return new isf.servlets.Session();
		}
	};
    public ICenOpePaDiCCHorasOperacionInRequest.Grupos getGrupos()
      throws isf.servlets.InvalidRequest
    {
      // Always reads instance 0 because Grupos was declared not repeatable; that one instance
      // holds all the Grupo entries.
      return (ICenOpePaDiCCHorasOperacionInRequest.Grupos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsGrupos()
    {
      try
      {
        return getGrupos() != null;
      } catch (isf.servlets.InvalidRequest e)
      {
        return false;
      }
    }


    public String getCodCentral()
      throws isf.servlets.InvalidRequest
    {
      // Reads from simpleDefinitions rather than fields, because cod_central was appended as a
      // simple definition.
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

    public boolean existsCodCentral()
    {
      try
      {
        return getCodCentral() != null;
      } catch (isf.servlets.InvalidRequest e)
      {
        return false;
      }
    }


    public java.util.Date getFecha()
      throws isf.servlets.InvalidRequest
    {
      // Reads the raw fecha first, then converts it with the helper's singleton for the current
      // session user's id. The raw value is handed to convertToServerDate as read, and getUser and
      // getId are evaluated on every call.
      return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), SESSION.getUser().getId());
    }

    public boolean existsFecha()
    {
      try
      {
        // Also goes through the time-zone conversion, and only InvalidRequest is caught, so any
        // other exception from the helper or the session reaches the caller.
        return getFecha() != null;
      } catch (isf.servlets.InvalidRequest e)
      {
        return false;
      }
    }


/*@end*/



  }
}
