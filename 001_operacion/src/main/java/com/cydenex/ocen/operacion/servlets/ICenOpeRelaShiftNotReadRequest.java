/*
 * Describes the shape of an incoming request as nested exchange structures and reads its values
 * back out. The root structure registers one ShiftNotRead child. ShiftNotRead registers a
 * repeatable list_id_rela_apuntes child, and each entry of that list holds a single long field. A
 * reader goes top-down: getShiftNotRead takes instance 0 of the root's only child,
 * getListIdRelaApuntesCount and getListIdRelaApuntes(n) walk the list, and getIdRelaApuntes reads
 * each entry's value. Each exists method turns an InvalidRequest from its getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaShiftNotReadRequest extends Request, IValidable {

  ShiftNotRead getShiftNotRead() throws InvalidRequest;
  boolean existsShiftNotRead();


  public static class ShiftNotRead extends ExchangeStructure3
  {
    /* relaciones compuestas */
    private final int nInitialComplexDefinition;

    protected ShiftNotRead(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
  {
    super(strName, bRepeatable, bMandatory);

    /* definición de relaciones compuestas */
    ExchangeStructure[] complexDefinitions =
    {
      new ListIdRelaApuntes()
    };

    // appendComplexDefinitions returns the index at which these definitions start; storing it lets
    // the accessors below reach ListIdRelaApuntes as that index plus 0.
    this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

    public ShiftNotRead()
  {
    // ShiftNotRead is built single and optional, and the arranger is installed only after the
    // delegated constructor has appended the child definitions.
    this("ShiftNotRead", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

    

  /* accesores a relaciones compuestas */
  public int getListIdRelaApuntesCount()
    throws InvalidRequest
  {
    // The count and getListIdRelaApuntes(n) both go through the same registered child structure.
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  
  public ListIdRelaApuntes getListIdRelaApuntes(final int n)
    throws InvalidRequest
  {
    return (ListIdRelaApuntes)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
  }
  
  public boolean existsListIdRelaApuntes()
  {
    try
    {
	  // An empty list and a read that throws InvalidRequest both give false, so callers can test
	  // before iterating without handling the exception.
	  return (getListIdRelaApuntesCount() > 0);
    }
    catch(final InvalidRequest ex)
    {
        return false;
    }
  }
  

  public static class ListIdRelaApuntes extends ExchangeStructure3
  {
    /* relaciones simples */
    private final int nInitialSimpleDefinition;

    protected ListIdRelaApuntes(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      /* definición de relaciones simples */
      ExchangeVariable[] simpleDefinitions =
      {
        new ExchangeVariable_Long("id_rela_apuntes", "",true)
      };

      // Only one simple field is appended, so getIdRelaApuntes reads the definition at the
      // returned start index plus 0.
      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public ListIdRelaApuntes()
    {
      this("list_id_rela_apuntes", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    

    /* accesores a relaciones simples */
    public long getIdRelaApuntes()
      throws InvalidRequest
    {
        // The long field is read with the flag true, and the stored object is cast to Long and
        // unboxed to the primitive result.
        return ((Long) readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition + 0], true)).longValue();

    }
    public boolean existsIdRelaApuntes()
    {
        try
		{
            // The value is read only to see whether the read throws; it is discarded.
            getIdRelaApuntes();
			return true;
		}
		catch (final InvalidRequest ex)
		{
			return false;
		}
    }
  }

}
  /**
   * Clase base que representa un mensaje de intercambio.
   */
  static class __CenOpeRelaShiftNotRead__ extends ExchangeStructure3
  {

    private final int nInitialComplexDefinition;

    protected __CenOpeRelaShiftNotRead__(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions =
      {
        new ShiftNotRead()
      };

      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaShiftNotRead__()
    {
      // The root is also single and optional, and each root builds its own fresh ShiftNotRead
      // child.
      this("CenOpeRelaShiftNotRead", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

  	public ShiftNotRead getShiftNotRead() throws InvalidRequest
  	{
  	  // Only instance 0 is read, matching the non-repeatable flag ShiftNotRead is built with.
  	  return (ShiftNotRead)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  	}
    public boolean existsShiftNotRead()
    {
        try
		{
            // Presence here means a non-null instance 0, unlike the count test used for the list;
            // a failed read also gives false.
            return (getShiftNotRead() != null);
		}
		catch (final InvalidRequest ex)
		{
			return false;
		}
    }

  }
}
