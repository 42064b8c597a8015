/*
 * Defines a three-level request structure and its typed readers. The root registers one
 * ShiftListTurnos, which holds two simple fields, the boolean cerrar_intermedios and the long
 * id_tipo_turno, and a shiftList child. Each shiftList entry holds shiftReg entries, and each
 * shiftReg carries twelve typed fields. A reader takes getShiftListTurnos, loops over
 * getShiftListCount and getShiftList(n), then over getShiftRegCount and getShiftReg(n), and calls
 * the field getters on each record. Every getter indexes its definitions by a stored start offset
 * plus a fixed position, so the definition arrays and the getter offsets must change together.
 * Every exists method maps InvalidRequest to false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaShiftRequest extends Request, IValidable {

  ShiftListTurnos getShiftListTurnos() throws InvalidRequest;
  boolean existsShiftListTurnos();


  public static class ShiftListTurnos extends ExchangeStructure3
  {
    /* relaciones simples */
    private final int nInitialSimpleDefinition;
    /* relaciones compuestas */
    private final int nInitialComplexDefinition;

    protected ShiftListTurnos(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
  {
    super(strName, bRepeatable, bMandatory);

    /* definición de relaciones simples */
	ExchangeVariable[] simpleDefinitions =
    {
        new ExchangeVariable_Boolean("cerrar_intermedios", ""),
        new ExchangeVariable_Long("id_tipo_turno",  "")
    };
	// The simple definitions are appended before the complex one. Each append returns its own
	// start index, so fields and children are addressed through separate offsets.
	this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);


    /* definición de relaciones compuestas */
    ExchangeStructure[] complexDefinitions =
    {
      new ShiftList()
    };

    // The start index for ShiftList is kept so getShiftListCount and getShiftList reach it at
    // offset 0.
    this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

    public ShiftListTurnos()
  {
    // The top structure is single and optional, and its arranger is installed only after both
    // definition arrays have been appended.
    this("shiftListTurnos", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

    

  /* accesores a relaciones compuestas */
  public int getShiftListCount()
    throws InvalidRequest
  {
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  
    public ShiftList getShiftList(final int n)
    throws InvalidRequest
  {
    return (ShiftList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
  }
  public boolean existsShiftList()
  {
    try
    {
	  // An absent list and a failed read both yield false.
	  return (getShiftListCount() > 0);
    }
    catch(final InvalidRequest ex)
    {
        return false;
    }
  }
  
  public boolean getCerrarIntermedios()
    throws InvalidRequest
	{
		// cerrar_intermedios is the first simple definition, hence offset 0. The stored Boolean is
		// unboxed to the primitive.
		return ((Boolean) readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition + 0], true)).booleanValue();
	}

    public boolean existsCerrarIntermedios()
  {
  	try
  	{
       // Presence is judged only by whether the read throws InvalidRequest; the value itself is
       // ignored.
       getCerrarIntermedios();
	   return true;
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  

  public long getIdTipoTurno()
    throws InvalidRequest
	{
		// id_tipo_turno is the second simple definition, hence offset 1, and its stored Long is
		// unboxed.
		return ((Long) readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition + 1], true)).longValue();
	}

    public boolean existsIdTipoTurno()
  {
  	try
  	{
       getIdTipoTurno();
	   return true;
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }

  public static class ShiftList extends ExchangeStructure3
  {
    /* relaciones compuestas */
    private final int nInitialComplexDefinition;

    protected ShiftList(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
  {
    super(strName, bRepeatable, bMandatory);

    /* definición de relaciones compuestas */
    ExchangeStructure[] complexDefinitions =
    {
      new ShiftReg()
    };

    this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

    public ShiftList()
  {
    // shiftList entries are built repeatable and optional, so a request may carry several lists or
    // none.
    this("shiftList", true, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

    

  /* accesores a relaciones compuestas */
  public int getShiftRegCount()
    throws InvalidRequest
  {
    // Counts the shiftReg entries within this one list. A caller iterates both levels: the lists
    // first, then the records inside each list.
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  
    public ShiftReg getShiftReg(final int n)
    throws InvalidRequest
  {
    return (ShiftReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
  }
  public boolean existsShiftReg()
  {
    try
    {
	  // True only when the count can be read and at least one shiftReg is present.
	  return (getShiftRegCount() > 0);
    }
    catch(final InvalidRequest ex)
    {
        return false;
    }
  }
  

  public static class ShiftReg extends ExchangeStructure3
  {

    protected ShiftReg(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
  {
    super(strName, bRepeatable, bMandatory);

   // The order of this array fixes each getter's offset; for example, cod_tipo_apunte is the fifth
   // entry, so getCodTipoApunte reads nInitialField + 4. The first six entries pass an extra true
   // argument that the last six omit.
   ExchangeVariable[] fields =
    {
      new ExchangeVariable_String("cod_instalacion", "",true),
      new ExchangeVariable_String("cod_usuario", "",true),
      new ExchangeVariable_String("des_apunte", "",true),
      new ExchangeVariable_Long("id_rela_config_turnos", "",true),
      new ExchangeVariable_String("cod_tipo_apunte", "",true),
      new ExchangeVariable_Long("ind_total", "",true),
      new ExchangeVariable_String("cod_usu_resp_salida", ""),
      new ExchangeVariable_String("des_apunte_sal",  ""),
      new ExchangeVariable_Long("id_rela_usuario_turno",  ""),
      new ExchangeVariable_Long("optimist_lock",  ""),
      new ExchangeVariable_String("cod_ocupacion", ""),
      new ExchangeVariable_Long("cambio_tipo_turno",  "")
    };

    // appendFields returns the start index for these twelve fields. nInitialField is declared
    // further down, but as a final field it is still assigned exactly once here.
    this.nInitialField = appendFields(fields);

  }

    public ShiftReg()
  {
    // Records are built repeatable and optional within a list.
    this("shiftReg", true, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

    

  /* accesores a relaciones simples */
  final private int nInitialField;

  
  public String getCodInstalacion()
    throws InvalidRequest
	{
		// String getters pass false as the flag and return the stored object cast to String, with
		// no unboxing.
		return (String) readFieldValue(fields[this.nInitialField + 0], false);
	}

    public boolean existsCodInstalacion()
  {
  	try
  	{
	   // The field counts as absent when the read throws or returns null; the contents of the
	   // string are not examined.
	   return (getCodInstalacion() != null);
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
  public String getCodUsuario()
    throws InvalidRequest
	{
		return (String) readFieldValue(fields[this.nInitialField + 1], false);
	}

    public boolean existsCodUsuario()
  {
  	try
  	{
	   return (getCodUsuario() != null);
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
  
  public String getDesApunte()
    throws InvalidRequest
	{
		return (String) readFieldValue(fields[this.nInitialField + 2], false);
	}

    public boolean existsDesApunte()
  {
  	try
  	{
	   return (getDesApunte() != null);
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
  
  public long getIdRelaConfigTurnos()
    throws InvalidRequest
	{
		// Long getters pass true and unbox the result. Offset 3 is id_rela_config_turnos, the
		// fourth entry.
		return ((Long) readFieldValue(fields[this.nInitialField + 3], true)).longValue();
	}
    
    public boolean existsIdRelaConfigTurnos()
  {
  	try
  	{
       // For numeric fields, presence depends only on the read not throwing, because a primitive
       // result has no null to test.
       getIdRelaConfigTurnos();
	   return true;
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }

  
  
  public String getCodTipoApunte()
    throws InvalidRequest
	{
		// Offset 4 is cod_tipo_apunte, read as a string.
		return (String) readFieldValue(fields[this.nInitialField + 4], false);
	}

    public boolean existsCodTipoApunte()
  {
  	try
  	{
	   return (getCodTipoApunte() != null);
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
  public long getIndTotal()
    throws InvalidRequest
	{
		// Offset 5 is ind_total, the sixth entry, read as a long.
		return ((Long) readFieldValue(fields[this.nInitialField + 5], true)).longValue();
	}
    
    public boolean existsIndTotal()
  {
  	try
  	{
       getIndTotal();
	   return true;
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
  public String getCodUsuRespSalida()
    throws InvalidRequest
	{
		// Offset 6 is cod_usu_resp_salida, the first of the entries built without the extra true
		// argument.
		return (String) readFieldValue(fields[this.nInitialField + 6], false);
	}

    public boolean existsCodUsuRespSalida()
  {
  	try
  	{
	   return (getCodUsuRespSalida() != null);
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
   public String getDesApunteSal()
    throws InvalidRequest
	{
		// Offset 7 is des_apunte_sal, read as a string.
		return (String) readFieldValue(fields[this.nInitialField + 7], false);
	}

    public boolean existsDesApunteSal()
  {
  	try
  	{
	   return (getDesApunteSal() != null);
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
   public long getIdRelaUsuarioTurno()
    throws InvalidRequest
	{
		// Offset 8 is id_rela_usuario_turno, read as a long.
		return ((Long) readFieldValue(fields[this.nInitialField + 8], true)).longValue();
	}

    public boolean existsIdRelaUsuarioTurno()
  {
  	try
  	{
       getIdRelaUsuarioTurno();
	   return true;
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
  
   public long getOptimistLock()
    throws InvalidRequest
	{
		// Offset 9 is optimist_lock, read as a long.
		return ((Long) readFieldValue(fields[this.nInitialField + 9], true)).longValue();
	}

    public boolean existsOptimistLock()
  {
  	try
  	{
       getOptimistLock();
	   return true;
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
  
   public String getCodOcupacion()
    throws InvalidRequest
	{
		// Offset 10 is cod_ocupacion, read as a string.
		return (String) readFieldValue(fields[this.nInitialField + 10], false);
	}

    public boolean existsCodOcupacion()
  {
  	try
  	{
	   return (getCodOcupacion() != null);
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }
  
   public long getCambioTipoTurno()
    throws InvalidRequest
	{
		// Offset 11 is cambio_tipo_turno, the last of the twelve entries.
		return ((Long) readFieldValue(fields[this.nInitialField + 11], true)).longValue();
	}

    public boolean existsCambioTipoTurno()
  {
  	try
  	{
       getCambioTipoTurno();
	   return true;
  	}
  	catch (final InvalidRequest ex)
	{
		return false;
	}
  }

  }
  	
  }

}
  /**
   * Clase base que representa un mensaje de intercambio.
   */
  static class __CenOpeRelaShift__ extends ExchangeStructure3
  {

    private final int nInitialComplexDefinition;

    protected __CenOpeRelaShift__(
      final String strName,
      final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions =
      {
        new ShiftListTurnos()
      };
      
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaShift__()
    {
      this("CenOpeRelaShift", false, false);
      // The root is single and optional, and each root holds its own fresh ShiftListTurnos.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

  	public ShiftListTurnos getShiftListTurnos() throws InvalidRequest
  	{
  	  // Only instance 0 is read, matching the non-repeatable flag ShiftListTurnos is built with.
  	  return (ShiftListTurnos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  	}
    public boolean existsShiftListTurnos()
    {
        try
		{
            // Presence means a non-null instance 0; a failed read also gives false.
            return (getShiftListTurnos() != null);
		}
		catch (final InvalidRequest ex)
		{
			return false;
		}
    }
    

  }
}
