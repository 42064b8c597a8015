/*
 * Defines an incoming request as nested exchange structures built on ExchangeStructure and
 * StructureArrangerNudeImpl. The root registers one ShiftRead child, ShiftRead registers a
 * list_id_rela_apuntes child, and each entry of that child carries one long field. A reader calls
 * getShiftRead for instance 0, then getListIdRelaApuntesCount and getListIdRelaApuntes(n), then
 * getIdRelaApuntes on each entry. None of these accessors catches InvalidRequest, so every failed
 * read reaches the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaShiftReadRequest extends Request, IValidable {

  ShiftRead getShiftRead() throws InvalidRequest;


  public static class ShiftRead extends ExchangeStructure
  {
    /* relaciones compuestas */
    private final int nInitialComplexDefinition;

    protected ShiftRead(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
  {
    super(strName, bMandatory, bRepeatable);

    /* definición de relaciones compuestas */
    ExchangeStructure[] complexDefinitions =
    {
      new ListIdRelaApuntes()
    };

    // The returned start index is kept so the accessors can reach ListIdRelaApuntes at that index
    // plus 0.
    this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

    public ShiftRead()
  {
    // Both flags are false, so their order in the super call makes no difference. The arranger is
    // set only after the child definitions exist.
    this("ShiftRead", false, false);
    writeArranger(new StructureArrangerNudeImpl(this));
  }

    

  /* accesores a relaciones compuestas */
  public int getListIdRelaApuntesCount()
    throws InvalidRequest
  {
    // The count and the indexed read both go through the same registered child, and an
    // InvalidRequest from the lookup propagates.
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  
    public ListIdRelaApuntes getListIdRelaApuntes(final int n)
    throws InvalidRequest
  {
    return (ListIdRelaApuntes)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
  }
  

  public static class ListIdRelaApuntes extends ExchangeStructure
  {
    /* relaciones simples */
    private final int nInitialSimpleDefinition;

    protected ListIdRelaApuntes(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);

      /* definición de relaciones simples */
      ExchangeVariable[] simpleDefinitions =
      {
        new ExchangeVariable_Long("id_rela_apuntes", "",true)
      };

      // There is a single long field, so getIdRelaApuntes reads at the start index plus 0.
      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public ListIdRelaApuntes()
    {
      // These defaults make the list repeatable and optional, so it may carry several entries or
      // none.
      this("list_id_rela_apuntes", true, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    

    /* accesores a relaciones simples */
    public long getIdRelaApuntes()
      throws InvalidRequest
    {
        // Reads with the flag true, casts the stored object to Long and unboxes it.
        return ((Long) readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition + 0], true)).longValue();

    }
  }

}
  /**
   * Clase base que representa un mensaje de intercambio.
   */
  static class __CenOpeRelaShiftRead__ extends ExchangeStructure
  {

    private final int nInitialComplexDefinition;

    protected __CenOpeRelaShiftRead__(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions =
      {
        new ShiftRead()
      };

      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaShiftRead__()
    {
      this("CenOpeRelaShiftRead", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

  	public ShiftRead getShiftRead() throws InvalidRequest
  	{
  	  // Only the first instance of the root's single child is read.
  	  return (ShiftRead)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  	}

  }
}
