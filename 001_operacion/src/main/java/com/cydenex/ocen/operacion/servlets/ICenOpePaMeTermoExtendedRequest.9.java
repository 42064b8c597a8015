package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface ICenOpePaMeTermoExtendedRequest
extends Request, IValidable
{
  //
  // Estructura IndicatoriDisponibilita
  //
  public static class IndicatoriDisponibilita
  extends ExchangeStructure
  {
    private int nInitialComplexDefinition;

    protected IndicatoriDisponibilita(String strName, boolean bRepeatable, boolean bMandatory)
    {
      // This constructor takes (repeatable, mandatory) but passes them to super as (mandatory,
      // repeatable).
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions =
      {
        new IndicatoriDisponibilita.Indicatore()
      };
      // appendComplexDefinitions returns the index where these definitions start. Every accessor
      // adds its fixed offset to that index.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public IndicatoriDisponibilita()
    {
      this("IndicatoriDisponibilita", false, false);
      // Only the public constructors install an arranger, after the definitions are appended. A
      // subclass using the protected constructor must set its own arranger.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getIndicatoreCount()
    throws InvalidRequest
    {
      // Offset 0 is the single Indicatore definition appended in the constructor.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Indicatore getIndicatore(int n)
    throws InvalidRequest
    {
      return (Indicatore)
        (Indicatore) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
    }
    public void addIndicatore(Indicatore indicatore)
    throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(indicatore);
      // The instance is added first, then the structure is updated so that the change is
      // registered. removeIndicatore follows the same order.
      updateComplexStructure((ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 0]);
    }
    public void removeIndicatore(int n)
    throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure((ExchangeStructure) complexDefinitions[nInitialComplexDefinition + 0]);
    }


    //
    // Estructura Indicatore
    //
    public static class Indicatore
    extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;

      protected Indicatore(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        // Getters and setters reach each field by its position in this array, offset by
        // nInitialSimpleDefinition. Descripcion is 0, nivel is 1, enero to diciembre are 2 to 13
        // and total is 14. Inserting or reordering entries shifts every later index, so the
        // accessors must change with the array.
        ExchangeVariable[] simpleDefinitions =
        {
          new ExchangeVariable_String("descripcion", "", true),
          new ExchangeVariable_Long("nivel", "", true),
          new ExchangeVariable_String("enero", "", true),
          new ExchangeVariable_String("febrero", "", true),
          new ExchangeVariable_String("marzo", "", true),
          new ExchangeVariable_String("abril", "", true),
          new ExchangeVariable_String("mayo", "", true),
          new ExchangeVariable_String("junio", "", true),
          new ExchangeVariable_String("julio", "", true),
          new ExchangeVariable_String("agosto", "", true),
          new ExchangeVariable_String("septiembre", "", true),
          new ExchangeVariable_String("octubre", "", true),
          new ExchangeVariable_String("noviembre", "", true),
          new ExchangeVariable_String("diciembre", "", true),
          new ExchangeVariable_String("total", "", true)
        };
        // Holds the start index of these fields within simpleDefinitions. Accessors use it as the
        // base for their fixed offsets.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Indicatore()
      {
        // With the order swapped at super, this passes bMandatory true and bRepeatable false.
        this("Indicatore", false, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public String getDescripcion()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }
  
      public void setDescripcion(String descripcion)
      throws InvalidResult
      {
        // Every setter writes the value, then updates the structure for that same field.
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 0], descripcion);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public long getNivel()
      throws InvalidRequest
      {
        // Only nivel is read with true and unboxed from a Long. The cast and longValue() rely on a
        // Long being returned.
        return ((Long) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }
  
      public void setNivel(long nivel)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 1], new Long(nivel));
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      public String getEnero()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }
  
      public void setEnero(String enero)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 2], enero);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

      public String getFebrero()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 3], false);
      }
  
      public void setFebrero(String febrero)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 3], febrero);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 3]);
      }

      public String getMarzo()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 4], false);
      }
  
      public void setMarzo(String marzo)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 4], marzo);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 4]);
      }

      public String getAbril()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 5], false);
      }

      public void setAbril(String abril)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 5], abril);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 5]);
      }

      public String getMayo()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 6], false);
      }

      public void setMayo(String mayo)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 6], mayo);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 6]);
      }

      public String getJunio()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 7], false);
      }
  
      public void setJunio(String junio)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 7], junio);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 7]);
      }

      public String getJulio()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 8], false);
      }
  
      public void setJulio(String julio)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 8], julio);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 8]);
      }

      public String getAgosto()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 9], false);
      }
  
      public void setAgosto(String agosto)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 9], agosto);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 9]);
      }

      public String getSeptiembre()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 10], false);
      }
  
      public void setSeptiembre(String septiembre)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 10], septiembre);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 10]);
      }

      public String getOctubre()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 11], false);
      }
  
      public void setOctubre(String octubre)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 11], octubre);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 11]);
      }

      public String getNoviembre()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 12], false);
      }
  
      public void setNoviembre(String noviembre)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 12], noviembre);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 12]);
      }

      public String getDiciembre()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 13], false);
      }
  
      public void setDiciembre(String diciembre)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 13], diciembre);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 13]);
      }

      public String getTotal()
      throws InvalidRequest
      {
        return (String) readFieldValue((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 14], false);
      }
  
      public void setTotal(String total)
      throws InvalidResult
      {
        writeFieldValueObj((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 14], total);
        updateSimpleStructure((ExchangeVariable) simpleDefinitions[nInitialSimpleDefinition + 14]);
      }

    }

    /**
     * Each call returns a new iterator that starts at index 0.
     */
    public Iterator getIndicatoreIterator()
    {
      return new IndicatoreIterator(this);
    }


    //
    // Iterator de la estructura Indicatore
    //
    public class IndicatoreIterator implements Iterator
    {
      /**
       * nActualPos is the index of the element the next call to next() will return. After a
       * successful next(), nActualPos minus one is the element that remove() acts on.
       */
      private int nActualPos = 0;
      private boolean bRemoved = false;
      private IndicatoriDisponibilita oContainer;

      protected IndicatoreIterator(IndicatoriDisponibilita oContainer)
      {
        this.oContainer = oContainer;
      }

      public boolean hasNext()
      {
        try
        {
          // The count is read on every call, so removals made directly on the container are seen
          // here.
          if (nActualPos >= oContainer.getIndicatoreCount()  ||  nActualPos < 0)
          {
            return false;
          }
          else
          {
            return true;
          }
        }
        catch (InvalidRequest ir)
        {
          // Iterator methods cannot throw checked exceptions, so InvalidRequest is rethrown
          // unchecked and keeps its message.
          throw new IllegalStateException(ir.getMessage());
        }
      }

      public Object next()
      {
        try
        {
          if (nActualPos >= oContainer.getIndicatoreCount()  ||  nActualPos < 0)
          {
            throw new NoSuchElementException();
          }
          // Re-arms remove() for the element about to be returned.
          bRemoved = false;
          return oContainer.getIndicatore(nActualPos++);
        }
        catch (InvalidRequest ir)
        {
          // Failures while reading are reported as NoSuchElementException rather than
          // IllegalStateException.
          throw new NoSuchElementException(ir.getMessage());
        }
      }

      public void remove()
      {
        try
        {
          // Until next() has returned an element there is nothing to remove, so this throws
          // NoSuchElementException.
          if (nActualPos <= 0)
          {
            throw new NoSuchElementException();
          }
          // bRemoved allows one removal per next() call. A second removal would delete a different
          // element.
          if (bRemoved)
          {
            throw new IllegalStateException("Current element already removed");
          }
          bRemoved = true;
          // Steps back first so that the element at the previous index is removed. Later elements
          // shift down one place, so the next call to next() returns the element that followed the
          // removed one. For example, after next() returns index 2, nActualPos is 3; remove
          // deletes index 2 and leaves nActualPos at 2, which now holds the former index 3.
          oContainer.removeIndicatore(--nActualPos);
        }
        catch (InvalidResult ir)
        {
          throw new IllegalStateException(ir.getMessage());
        }
      }
    }
  }
}
